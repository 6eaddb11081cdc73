/*
 * Presenter for the video player screen: decides whether a finished download can be played locally
 * and builds the menu shown with the player. Both methods finish synchronously on the calling
 * thread. Each passes its result to the attached view and drops it if the view is no longer
 * attached. The view field and isViewAttached come from BasePresenterImpl.
 */
package com.elvato.commercialcollege.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.base.BasePresenterImpl;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VpRecMenuBean;
import com.elvato.commercialcollege.ipresenter.VideoPlayerContact;
import com.elvato.commercialcollege.util.DownloadVideoManager;

import java.io.File;
import java.util.ArrayList;

/**
 * 描述 课程播放界面presenter
 */
public class VideoPlayerPresenter extends BasePresenterImpl<VideoPlayerContact.view> implements VideoPlayerContact.presenter {

    public VideoPlayerPresenter(Context context, VideoPlayerContact.view view) {
        super(context, view);
    }

    //检查是否有本地视频
    @Override
    public void checkHasLocalVideo(VideoInfoChildren videoInfoChildren) {
        // A local copy counts only when a media record exists, its save path is non-empty and its
        // status equals the download manager's completed value; any other case goes straight to
        // checkHasLocalVideoNot.
        if (videoInfoChildren.getVideoMediaInfoDb() != null &&
                !TextUtils.isEmpty(videoInfoChildren.getVideoMediaInfoDb().getDownloadSavePath()) &&
                videoInfoChildren.getVideoMediaInfoDb().getDownloadStatus() == DownloadVideoManager.INSTANCE.getCompleted()) {
            final String videoPath = videoInfoChildren.getVideoMediaInfoDb().getDownloadSavePath();
            // Derives a sibling directory from the file name: for "/a/b/lesson.mp4" the parts are
            // "", "a", "b", "lesson.mp4", so videoName becomes "lesson" and basePath
            // "/a/b/lesson".
            String[] paths = videoPath.split("/");
            String videoName = paths[paths.length - 1];
            // A file name with no dot returns here without calling either view callback, so the
            // view gets no answer.
            if (!videoName.contains(".")) {
                return;
            }
            // Only the text before the first dot is kept: "part.1.mp4" yields "part".
            videoName = videoName.split("\\.")[0];
            StringBuilder basePath = new StringBuilder();
            for (int i = 0; i < paths.length - 1; i++) {
                basePath.append(paths[i]).append("/");
            }
            basePath.append(videoName);
            File video = new File(basePath.toString());
            File dir = new File(videoPath);
            // Local playback is reported only when the saved path is a regular file and the
            // derived path is a directory; if either is missing the view hears there is no local
            // video.
            if (dir.exists() && dir.isFile() && video.exists() && video.isDirectory()) {//文件夹和文件均存在的情况下
                if (isViewAttached()) {
                    view.checkHasLocalVideoHas(videoPath);
                }
            } else {
                if (isViewAttached()) {
                    view.checkHasLocalVideoNot();
                }
            }
        } else {
            if (isViewAttached()) {
                view.checkHasLocalVideoNot();
            }
        }
    }

    //设置推荐菜单
    @Override
    public void initRecMenuList(int dataType, int publicType) {
        ArrayList<VpRecMenuBean> menuList = new ArrayList<VpRecMenuBean>();
        // A dataType of 0 yields only the complaint entry; any other value puts notes, cache and
        // feedback ahead of it.
        if (dataType != 0) {
            menuList.add(new VpRecMenuBean("笔记", R.drawable.college_video_take_notes));
            menuList.add(new VpRecMenuBean("缓存", R.drawable.college_video_play_download));
            // Exam appears only for dataType 2 with a non-zero publicType: (2, 1) gives five
            // entries, while (1, 1) gives four.
            if (dataType == 2 && publicType != 0) {
                menuList.add(new VpRecMenuBean("考试", R.drawable.college_video_play_exam));
            }
            menuList.add(new VpRecMenuBean("反馈", R.drawable.college_video_play_feedback));
        }
        menuList.add(new VpRecMenuBean("投诉", R.drawable.college_video_play_complaint));
        if (isViewAttached()) {
            view.initRecMenuListSuccess(menuList);
        }
    }


}
