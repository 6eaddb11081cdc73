/*
 * Builds a tree in which the outer data wraps a DataBeanX whose own data list holds entries. Each
 * entry has text fields, an id, a list of ImgsBean paths, video fields and a num counter. num is
 * the only field with a setter, so an entry's count can be changed in place after loading while
 * everything else stays as filled. Does not extend BaseResponseBean.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class FriendCircleMaterBean implements Serializable {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String content;
            private String create_at;
            private int id;
            /**
             * Null, not empty, when never filled, so check it before iterating.
             */
            private List<ImgsBean> imgs;
            private String link;
            private int num;
            private String title;
            private String video_cover;
            private String video_url;

            public String getContent() {
                return content;
            }

            public String getCreate_at() {
                return create_at;
            }

            public int getId() {
                return id;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public String getLink() {
                return link;
            }

            public int getNum() {
                return num;
            }

            /**
             * Changes only this in-memory object, and any list or view holding the same instance
             * sees the new num.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public String getTitle() {
                return title;
            }

            public String getVideo_cover() {
                return video_cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            public static class ImgsBean implements Serializable {

                private String path;

                public String getPath() {
                    return path;
                }
            }
        }
    }
}
