/*
 * Pairs a view contract and a presenter contract for the course video screen, each extending the
 * shared VideoPlayerContact pair. Each presenter call here reports back through its matching view
 * callback.
 */
package com.elvato.commercialcollege.view.video_play.video;

import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.elvato.commercialcollege.bean.VideoInfoBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VideoInfoData;
import com.elvato.commercialcollege.ipresenter.VideoPlayerContact;

import java.util.ArrayList;
import java.util.List;

public interface VideoPlayerCourseContact {

    interface view extends VideoPlayerContact.view {

        void getLocaVideoClassListDataSuccess(List<VideoMediaInfoDbBean> infoList);

        /**
         * Receives the flattened catalogue, the entry matched in initCatalogueList (or null), the
         * course data, that entry's trial length and its medias string as jsonData.
         */
        void initCatalogueListSuccess(ArrayList<VideoInfoChildren> cataLogueList,
                                      VideoInfoChildren videoInfoChildren,
                                      VideoInfoData videoInfoData,
                                      long tryLongTime,
                                      String jsonData);


    }

    interface presenter extends VideoPlayerContact.presenter {

        /**
         * Loads one page of locally stored video records; the result arrives through
         * getLocaVideoClassListDataSuccess.
         */
        void getLocaVideoClassListData(int pageNum, int page);

        void initCatalogueList(List<VideoMediaInfoDbBean> videoMediaInfoDbList, VideoInfoBean videoInfoBean,int mUid);

    }
}
