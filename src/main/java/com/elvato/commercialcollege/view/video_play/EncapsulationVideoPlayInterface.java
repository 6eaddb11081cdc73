/*
 * Declares the operations a video playback screen offers: starting playback and fetching play
 * authorization, loading video details, saving watch progress and play logs, recording a study
 * check, submitting notes, and handling back, full-screen and completion actions.
 */
package com.elvato.commercialcollege.view.video_play;

import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;

public interface EncapsulationVideoPlayInterface {
    void videoPlay();
    void getPlayAuth(int uid, int cid);
    void getVideoPlayInformation(VideoInfoChildren videoInfoChildren);
    void setVideoLookSchedule(VideoMediaInfoDbBean videoMediaInfoDbBean);
    void getSubmitPlayLog(int uid, int cid,int playTime,long createTime,long modifyTime,int isOk);
    void addStudyCheck(int uid, int cid);
    void submitNotes(int timeNode, int vode, int courseId, String content);
    void backActivity();
    void switchFullScreen();
    void learningComplete();
}
