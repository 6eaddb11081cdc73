package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InfoPersonalInfoBean implements Serializable {

    private String content;
    private int ivIcon;
    private String ivPic;
    private String name;
    private int type;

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
