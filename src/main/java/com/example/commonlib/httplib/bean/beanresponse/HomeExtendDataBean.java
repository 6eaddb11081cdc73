/*
 * Holds two optional home-page blocks, stored in the fields wechat_friend and
 * wechat_friend_20220107, and defines three nested types. WechatFriendBean holds one image string,
 * a title and a show flag. NewWechatFriendBean holds a show flag and a list of WechatFriendImgBean
 * entries, each with a name and a path. Nothing is computed: each getter returns the value last
 * stored, so a block that was never set reads back as null and a flag as false.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

/**
 * 首页扩展信息
 */
public class HomeExtendDataBean {
    private WechatFriendBean wechat_friend;
    private NewWechatFriendBean wechat_friend_20220107;

    public WechatFriendBean getWechat_friend() {
        return wechat_friend;
    }

    /**
     * Reads and writes the wechat_friend_20220107 field, but the accessor pair drops the trailing
     * digits. Code that binds by accessor name therefore sees the property as wechat_friend_20220,
     * while the field keeps the longer name.
     */
    public NewWechatFriendBean getWechat_friend_20220() {
        return wechat_friend_20220107;
    }

    public void setWechat_friend(WechatFriendBean wechat_friend) {
        this.wechat_friend = wechat_friend;
    }

    public void setWechat_friend_20220(NewWechatFriendBean home_new_wx_friend) {
        this.wechat_friend_20220107 = home_new_wx_friend;
    }


    public static class WechatFriendBean {
        private String img_url;
        private boolean is_show;
        private String title;

        public String getImg_url() {
            return img_url;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    public static class NewWechatFriendBean {
        private List<WechatFriendImgBean> images;
        private boolean is_show;

        public List<WechatFriendImgBean> getImages() {
            return images;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public void setImages(List<WechatFriendImgBean> images) {
            this.images = images;
        }

        public void setIs_show(boolean is_show) {
            this.is_show = is_show;
        }
    }

    public static class WechatFriendImgBean {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
