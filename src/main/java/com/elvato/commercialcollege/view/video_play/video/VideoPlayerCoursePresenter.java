/*
 * Reads local video records and prepares the course catalogue for the view.
 * getLocaVideoClassListData wraps a database query in an Observable and routes it through the
 * parent's unifiedGetDataRequest, passing its subscription to addDisposable. initCatalogueList
 * works synchronously on data already fetched. Both deliver results through the
 * VideoPlayerCourseContact.view callbacks, and only while a view is attached.
 */
package com.elvato.commercialcollege.view.video_play.video;

import android.content.Context;

import com.example.commonlib.commonutil.data_utils.Arith;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.widget.BaseApplication;
import com.elvato.commercialcollege.bean.VideoCatalogInfo;
import com.elvato.commercialcollege.bean.VideoInfoBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VideoInfoData;
import com.elvato.commercialcollege.presenter.VideoPlayerPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerCoursePresenter extends VideoPlayerPresenter implements VideoPlayerCourseContact.presenter {

    public VideoPlayerCoursePresenter(Context context, VideoPlayerCourseContact.view view) {
        super(context, view);
    }


    @Override
    public void getLocaVideoClassListData(int pageNum, int page) {
        // The query runs inside subscribeActual, so nothing touches the database until
        // unifiedGetDataRequest subscribes; the page is emitted once, then the stream completes.
        Observable observable = new Observable<List<VideoMediaInfoDbBean>>() {
            @Override
            protected void subscribeActual(Observer<? super List<VideoMediaInfoDbBean>> observer) {

                List<VideoMediaInfoDbBean> videoMediaInfoDbBeans = BaseApplication.mAppDatabase.getVideoClassDao().getClassListData(pageNum, page);

                observer.onNext(videoMediaInfoDbBeans);
                observer.onComplete();

            }
        };


        Consumer<List<VideoMediaInfoDbBean>> onSuccess = new Consumer<List<VideoMediaInfoDbBean>>() {
            @Override
            public void accept(List<VideoMediaInfoDbBean> videoMediaInfoDbBeans) throws Exception {
                // The view may have detached while the query ran, so the callback is skipped in
                // that case.
                if (isViewAttached()) {
                    ((VideoPlayerCourseContact.view) view).getLocaVideoClassListDataSuccess(videoMediaInfoDbBeans);
                }
            }
        };
        // An error ends the request without any call on the view.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        };


        Consumer<Disposable> disposable = new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
                // Passes the subscription to the parent's addDisposable as soon as it is created.
                addDisposable(disposable);
            }
        };


        // The mapping function returns the list unchanged; it only fills the slot that
        // unifiedGetDataRequest takes.
        unifiedGetDataRequest(observable, new Function<List<VideoMediaInfoDbBean>, List<VideoMediaInfoDbBean>>() {
            @Override
            public List<VideoMediaInfoDbBean> apply(@NonNull List<VideoMediaInfoDbBean> videoMediaInfoDbBeans) throws Exception {
                return videoMediaInfoDbBeans;
            }
        }, disposable, onSuccess, onError);


    }

    @Override
    public void initCatalogueList(List<VideoMediaInfoDbBean> videoMediaInfoDbList, VideoInfoBean videoInfoBean,int mUid) {
        VideoInfoData videoInfoData = videoInfoBean.getData();
        ArrayList<VideoInfoChildren> cataLogueList = new ArrayList<>();
        // Flattens every catalogue section's children into one list, keeping section order and
        // then child order.
        for (VideoCatalogInfo videoCatalogList : videoInfoData.getCatalog_info()) {
            cataLogueList.addAll(videoCatalogList.getChildren());
        }
        String medias="";
        VideoInfoChildren childList = null;
        long tryLongTime =0;
        // Picks the first child whose id equals mUid and takes its trial length and medias. With
        // no match, childList stays null, tryLongTime stays 0 and medias stays an empty string.
        for(int i =0;i<cataLogueList.size();i++){
            if(cataLogueList.get(i).getId()==mUid){
                childList = cataLogueList.get(i);
                if(childList!=null){
                    tryLongTime=childList.getTry_time_length();
                    medias = childList.getMedias();
                }
                break;
            }
        }

        //TODO 学习记录，本地已经下载了的视频，也设置为已学习
        if (Arith.hasList(videoMediaInfoDbList)) {
            // Attaches a local record only to children that have none yet, using the first record
            // whose cid equals the child id; for example, child id 12 with records of cid 7 and 12
            // gets the second record.
            for (int i = 0; i < cataLogueList.size(); i++) {
                if (cataLogueList.get(i).getVideoMediaInfoDb() == null) {
                    for (int j = 0; j < videoMediaInfoDbList.size(); j++) {
                        if (cataLogueList.get(i).getId() == videoMediaInfoDbList.get(j).getCid()) {
                            cataLogueList.get(i).setVideoMediaInfoDb(videoMediaInfoDbList.get(j));
                            break;
                        }
                    }

                }
            }
        }

        // The whole flattened list goes to the view, not just the matched child.
        if (isViewAttached()) {
            ((VideoPlayerCourseContact.view) view).initCatalogueListSuccess(cataLogueList,childList,videoInfoData,tryLongTime,medias);
        }


    }
}
