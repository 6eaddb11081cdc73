/*
 * Models a course's notes as a tree: DataBean holds course fields and a list of chapters. Each
 * chapter holds catalog entries, and each catalog entry holds a notes list. Every level is read
 * through getters, and only num and a note's content have setters. That lets callers change a
 * count or edit one note's text in place, and the change shows through the same tree.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class NoteDetailListBean extends BaseResponseBean {

    /**
     * Stays null when no data object was written into the response, so check it before walking the
     * tree.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Has a setter, unlike the other course fields, so a caller can change the count after
         * loading without reloading the tree.
         */
        private int num;
        private String teache_header;
        private String teache_username;
        private String thumb;
        private String title;
        /**
         * Top level of the chapter, catalog and note tree; each level's list stays null rather
         * than empty when no value was written into it.
         */
        private List<NoteBean> list;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getTeache_header() {
            return teache_header;
        }

        public String getTeache_username() {
            return teache_username;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public List<NoteBean> getList() {
            return list;
        }

        public static class NoteBean implements Serializable {

            private String chapter_name;
            private List<CatalogListBean> catalog_list;

            public String getChapter_name() {
                return chapter_name;
            }

            public List<CatalogListBean> getCatalog_list() {
                return catalog_list;
            }

            /**
             * Second level of the tree: one named catalog entry and the notes under it.
             */
            public static class CatalogListBean implements Serializable {

                private String catalog_name;
                private List<NotesListBean> notes_list;

                public String getCatalog_name() {
                    return catalog_name;
                }

                public List<NotesListBean> getNotes_list() {
                    return notes_list;
                }

                /**
                 * Leaf of the tree; id stays fixed while content can be replaced through
                 * setContent.
                 */
                public static class NotesListBean implements Serializable {

                    private String content;
                    private int id;

                    public String getContent() {
                        return content;
                    }

                    /**
                     * Replaces the text in this object only; the other notes in the tree are not
                     * touched.
                     */
                    public void setContent(String content) {
                        this.content = content;
                    }

                    public int getId() {
                        return id;
                    }
                }
            }
        }
    }
}
