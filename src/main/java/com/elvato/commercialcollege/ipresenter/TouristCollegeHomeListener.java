package com.elvato.commercialcollege.ipresenter;

/**
 * 描述 游客学院首页callback
 */
public interface TouristCollegeHomeListener {

    void openVideoDetail(int position);//打开课程大纲
    void setClick();//点击
}
