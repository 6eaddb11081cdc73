package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.util.List;

/**
 * Adds a data object and a list to the fields inherited from BaseResponseBean, carrying upload
 * settings from the server. DataBean holds the upload id, part count and size, upload setting,
 * complete_url, a file path and a long file size. Each ListBean carries one part's entry: access
 * id, host, policy, signature, expiry, callback, directory, file name, guid, multi flag and type.
 * All three classes override toString to print every field, so logging any of them writes out the
 * signature and policy values too.
 */
public class UploadHeadUrlInfo extends BaseResponseBean {
    /**
     * Stays null until setData is called, and toString then prints it as null.
     */
    private DataBean data;
    private List<ListBean> list;

    public DataBean getData() {
        return data;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Builds text of the form TaskResultBean{, data=..., list=...}, where data contributes its own
     * toString output.
     */
    @Override
    public String toString() {
        return "TaskResultBean{" +
                ", data=" + data +
                ", list=" + list +
                '}';
    }

    public static class DataBean {

        /**
         * Held as a String here, while ListBean keeps upload_id as an int, so comparing the two
         * needs a conversion.
         */
        private String upload_id;
        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int part_num;
        private int part_size;
        private String upload_setting;
        private String complete_url;
        private String filePath;
        /**
         * A long, so sizes past Integer.MAX_VALUE (2147483647 bytes, about 2 GB) fit, while
         * part_size is an int.
         */
        private long file_size;

        public String getUpload_id() {
            return upload_id;
        }

        public int getPart_num() {
            return part_num;
        }

        public int getPart_size() {
            return part_size;
        }

        public String getUpload_setting() {
            return upload_setting;
        }

        public String getComplete_url() {
            return complete_url;
        }

        public String getFilePath() {
            return filePath;
        }

        public long getFile_size() {
            return file_size;
        }

        public void setUpload_id(String upload_id) {
            this.upload_id = upload_id;
        }

        public void setPart_num(int part_num) {
            this.part_num = part_num;
        }

        public void setPart_size(int part_size) {
            this.part_size = part_size;
        }

        public void setUpload_setting(String upload_setting) {
            this.upload_setting = upload_setting;
        }

        public void setComplete_url(String complete_url) {
            this.complete_url = complete_url;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }

        /**
         * Prints under the name PageBean, quoting String fields in single quotes and leaving
         * numbers bare; a null path, for example, prints as filePath='null'.
         */
        @Override
        public String toString() {
            return "PageBean{" +
                    "upload_id='" + upload_id + '\'' +
                    ", part_num=" + part_num +
                    ", part_size=" + part_size +
                    ", upload_setting='" + upload_setting + '\'' +
                    ", complete_url='" + complete_url + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", file_size=" + file_size +
                    '}';
        }
    }

    public static class ListBean {

        /**
         * An int here, unlike the String upload_id in DataBean.
         */
        private int upload_id;
        private int part_now;
        private String accessid;
        private String host;
        private String policy;
        private String signature;
        /**
         * A 32-bit int, so it holds at most 2147483647.
         */
        private int expire;
        private String callback;
        private String dir;
        private String filename;
        private String guid;
        /**
         * Primitive int flag that reads 0 when never set.
         */
        private int is_multi;
        private String type;

        public int getUpload_id() {
            return upload_id;
        }

        public int getPart_now() {
            return part_now;
        }

        public String getAccessid() {
            return accessid;
        }

        public String getHost() {
            return host;
        }

        public String getPolicy() {
            return policy;
        }

        public String getSignature() {
            return signature;
        }

        public int getExpire() {
            return expire;
        }

        public String getCallback() {
            return callback;
        }

        public String getDir() {
            return dir;
        }

        public String getFilename() {
            return filename;
        }

        public String getGuid() {
            return guid;
        }

        public int getIs_multi() {
            return is_multi;
        }

        public String getType() {
            return type;
        }

        public void setUpload_id(int upload_id) {
            this.upload_id = upload_id;
        }

        public void setPart_now(int part_now) {
            this.part_now = part_now;
        }

        public void setAccessid(String accessid) {
            this.accessid = accessid;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public void setPolicy(String policy) {
            this.policy = policy;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        public void setCallback(String callback) {
            this.callback = callback;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setIs_multi(int is_multi) {
            this.is_multi = is_multi;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Prints all thirteen fields in declaration order, with String fields in single quotes and
         * a null one shown as 'null'.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "upload_id=" + upload_id +
                    ", part_now=" + part_now +
                    ", accessid='" + accessid + '\'' +
                    ", host='" + host + '\'' +
                    ", policy='" + policy + '\'' +
                    ", signature='" + signature + '\'' +
                    ", expire=" + expire +
                    ", callback='" + callback + '\'' +
                    ", dir='" + dir + '\'' +
                    ", filename='" + filename + '\'' +
                    ", guid='" + guid + '\'' +
                    ", is_multi=" + is_multi +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
