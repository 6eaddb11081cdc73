package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InfoPersonalInfoBean implements Serializable {

    private String content;
    private int ivIcon;
    private String ivPic;
    private String name;
    private int type;

    /**
     * @param ivIcon  卡片背景（type 4 为样例图）的资源 id
     * @param ivPic   已上传图片的地址，没有时为 ""
     * @param name    卡片上的提示文字，如 "点击上传"
     * @param content 名称，如 "人像面"、"营业执照"
     * @param type    第几项，4 为拍摄样例
     */
    public InfoPersonalInfoBean(int ivIcon, String ivPic, String name, String content, int type) {
        this.ivIcon = ivIcon;
        this.ivPic = ivPic;
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getIvIcon() {
        return ivIcon;
    }

    public String getIvPic() {
        return ivPic;
    }

    public void setIvPic(String ivPic) {
        this.ivPic = ivPic;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
