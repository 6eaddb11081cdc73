/*
 * Callbacks the catalogue screen's host implements: send feedback, play a chosen video, download
 * selected courses, open courseware downloads.
 */
package com.elvato.commercialcollege.ipresenter;

import com.elvato.commercialcollege.bean.VideoInfoChildren;

public interface CatalogueFragmentListener {

    void submitSuggest(); //提交反馈

    void playItemVideo(VideoInfoChildren videoInfoChildren); // 播放视频

    void downSelectCourses();//批量下载并下载单个课程

    void jumpDownCourseFiles();//跳转到课件下载界面
}
