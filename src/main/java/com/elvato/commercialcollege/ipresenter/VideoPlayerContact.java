/*
 * Contracts between the video player presenter and its view: the presenter checks for a downloaded
 * copy and builds the recommendation menu, and reports results through the view callbacks.
 */
package com.elvato.commercialcollege.ipresenter;

import com.elvato.commercialcollege.base.IViewHttpState;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VpRecMenuBean;

import java.util.ArrayList;

public interface VideoPlayerContact {

    interface presenter{
        void checkHasLocalVideo(VideoInfoChildren videoInfoChildren);//检查是否有本地视频

        /**
         * The two ints choose which menu entries appear; the presenter sends the finished list to
         * initRecMenuListSuccess.
         */
        void initRecMenuList(int dateType, int publicType);//设置推荐菜单
    }

    interface view extends IViewHttpState {
        void checkHasLocalVideoHas(String localVideoPath);//检查到有本地视频

        void checkHasLocalVideoNot();//没有本地视频

        void initRecMenuListSuccess(ArrayList<VpRecMenuBean> menuList);//设置推荐菜单
    }
}
