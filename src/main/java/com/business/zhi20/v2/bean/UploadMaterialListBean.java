/*
 * Holds a list of material items, each wrapping a data object with its list of image paths. Every
 * level is Serializable, so the whole tree can travel in an Intent. Each level stores and returns
 * its list or object as given, so any of them is null until set.
 */
package com.business.zhi20.v2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 上传的素材列表: 每条素材带图片列表 (图片随 Intent 传给大图预览)
 */
public class UploadMaterialListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {

            private List<ImgsBean> imgs;

            /**
             * Returns the stored list itself, so changes made through it show up in this bean.
             */
            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public void setImgs(List<ImgsBean> imgs) {
                this.imgs = imgs;
            }

            public static class ImgsBean implements Serializable {
                /**
                 * path : 图片地址
                 */
                private String path;

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }
            }
        }
    }
}
