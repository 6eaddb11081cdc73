/*
 * Holds one downloadable material record and its attached files as plain data. The response keeps
 * a single DataBean, which carries counters, text and date strings plus a list of FilesBean
 * entries. The accessors only read and replace fields, so nothing ties file_count to the size of
 * files or enforces any range.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

public class DownloadMaterialBean extends BaseResponseBean {

    /**
     * A single record rather than a list; it stays null until set.
     */
    private DataBean data;
    /**
     * Untyped list, so its elements can only be used after a cast.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean {

        /**
         * Counters are stored as ints with no check, and a value never set reads 0.
         */
        private int click_num;
        private String content;
        /**
         * Timestamps are kept as the strings given; nothing here parses or validates them.
         */
        private String created_at;
        private int download_num;
        /**
         * Stored separately from files, so it can disagree with files.size(); callers should
         * choose one source deliberately.
         */
        private int file_count;
        private int id;
        /**
         * An int flag kept as is; this class attaches no meaning to particular values.
         */
        private int is_show;
        private String title;
        private String updated_at;
        private List<FilesBean> files;

        public int getClick_num() {
            return click_num;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDownload_num() {
            return download_num;
        }

        public int getFile_count() {
            return file_count;
        }

        /**
         * Returns the held list, not a copy, so changes made through it alter this record.
         */
        public List<FilesBean> getFiles() {
            return files;
        }

        public int getId() {
            return id;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setClick_num(int click_num) {
            this.click_num = click_num;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDownload_num(int download_num) {
            this.download_num = download_num;
        }

        public void setFile_count(int file_count) {
            this.file_count = file_count;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        /**
         * One file within the material, with its own download count, paths and type codes.
         */
        public static class FilesBean {
            private String des;
            private int download_num;
            private String extension;
            private int file_type;
            private int id;
            private String image;
            /**
             * Links the file to a material id; nothing here checks that it equals the parent
             * DataBean id.
             */
            private int materials_id;
            private String path;
            /**
             * The size is text, not a number, so any arithmetic needs parsing by the caller.
             */
            private String size;
            private String title;
            private int type;
            /**
             * Selection state that starts false on each new instance and changes only through
             * setSelect in this class.
             */
            private boolean isSelect;

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Accepts any boolean and overwrites the previous value; no other field changes with
             * it.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getDes() {
                return des;
            }

            public int getDownload_num() {
                return download_num;
            }

            public String getExtension() {
                return extension;
            }

            public int getFile_type() {
                return file_type;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public int getMaterials_id() {
                return materials_id;
            }

            public String getPath() {
                return path;
            }

            public String getSize() {
                return size;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public void setDownload_num(int download_num) {
                this.download_num = download_num;
            }

            public void setExtension(String extension) {
                this.extension = extension;
            }

            public void setFile_type(int file_type) {
                this.file_type = file_type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setMaterials_id(int materials_id) {
                this.materials_id = materials_id;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
