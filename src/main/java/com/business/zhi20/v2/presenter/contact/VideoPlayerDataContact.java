/*
 * Pairs a view and a presenter interface for the video player screen, each extending its
 * VideoPlayerContact counterpart. initCatalogueList reports back through initCatalogueListSuccess,
 * and getLocaVideoClassListData through getLocaVideoClassListDataSuccess.
 */
package com.business.zhi20.v2.presenter.contact;

import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.model.GuideIndexBean;
import com.elvato.commercialcollege.bean.EncapsulationPlayBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.ipresenter.VideoPlayerContact;

import java.util.ArrayList;
import java.util.List;

public interface VideoPlayerDataContact {
    interface view extends VideoPlayerContact.view{
        /**
         * selectBean may be null and medias empty when no entry matches the requested id.
         */
        void initCatalogueListSuccess(ArrayList<VideoInfoChildren> relist,VideoInfoChildren selectBean, EncapsulationPlayBean baseInfo,long mVideoTryTime, String medias);

        void getLocaVideoClassListDataSuccess(List<VideoMediaInfoDbBean> listData);
    }

    interface presenter extends VideoPlayerContact.presenter{
        void initCatalogueList(List<VideoMediaInfoDbBean> mediaInfos, GuideIndexBean re, int cid);

        void getLocaVideoClassListData(int studentId, int tag);
    }
}
