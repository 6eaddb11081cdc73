/*
 * Builds the catalogue for a video player screen from a GuideIndexBean and reads locally stored
 * video records, answering the view through the VideoPlayerDataContact callbacks.
 * initCatalogueList turns each video detail into a VideoInfoChildren, marks the one whose id
 * equals cid as selected, fills header info from it, and attaches a matching stored record by id.
 * getLocaVideoClassListData queries the app database through a one-shot Observable handed to the
 * inherited unifiedGetDataRequest. Both deliver results only while a view is attached.
 */
package com.business.zhi20.v2.presenter.presenter;

import android.content.Context;

import com.business.zhi20.v2.presenter.contact.VideoPlayerDataContact;
import com.example.commonlib.commonutil.data_utils.Arith;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.model.GuideIndexBean;
import com.example.commonlib.widget.BaseApplication;
import com.elvato.commercialcollege.bean.EncapsulationPlayBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.presenter.VideoPlayerPresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerDataPresenter extends VideoPlayerPresenter implements VideoPlayerDataContact.presenter {
    public VideoPlayerDataPresenter(Context context, VideoPlayerDataContact.view verView) {
        super(context, verView);
    }

    @Override
    public void initCatalogueList(final List<VideoMediaInfoDbBean> mediaInfos, final GuideIndexBean re, final int cid) {
        // A null bean or a cid of -1 or 0 ends the call with no callback to the view.
        if (re == null|| cid ==-1||cid==0) {
            return;
        }
        List<GuideIndexBean.VideoDetail> list = re.getList();

        final EncapsulationPlayBean baseInfo = new EncapsulationPlayBean();
        final ArrayList<VideoInfoChildren> relist=new ArrayList<>();
        for (GuideIndexBean.VideoDetail videoDetail : list) {
            // The loop does not stop at a match, so when several details share cid the last one
            // fills baseInfo; with no match, baseInfo keeps its defaults.
            if (cid == videoDetail.getId()) {
                baseInfo.setImages(videoDetail.getImages());
                baseInfo.setThumb(videoDetail.getThumb());
                baseInfo.setTitle(videoDetail.getTitle());
                baseInfo.setUser_course_learn_status(-1);
                baseInfo.setTeache_id("");
                baseInfo.setTeache_header("");
                baseInfo.setTeache_username("");
                baseInfo.setPaper_id(0);
                baseInfo.setUcm_id(0);
                baseInfo.setIs_feedback(-1);
            }
            // Every detail becomes one child, in list order, whether or not it matches cid.
            VideoInfoChildren children=new VideoInfoChildren(videoDetail.getIs_lock(),videoDetail.getId(),videoDetail
                    .getMedias(),videoDetail.getMedias_type(),videoDetail.getPercent(),0,
                    videoDetail.getLearning_status(),0,videoDetail.getTime_length(),videoDetail
                    .getTitle(),videoDetail.getSize(),0,false,videoDetail
                    .getVideo_progress_open(),
                    null);
            relist.add(children);
        }
        VideoInfoChildren selectBean = null;
        String selectVideoMdedias="";
        long mVideoTryTime=0;


        // Unlike the loop above, this one stops at the first child with id cid, so only that child
        // is marked selected.
        for (int index=0;index<relist.size();index++){
            if (relist.get(index).getId()!=cid){
                continue;
            }
            selectVideoMdedias = relist.get(index).getMedias();
            selectBean = relist.get(index);
            selectBean.setChildSelect(true);
            // A zero try length leaves mVideoTryTime at 0, so the view gets 0 both when nothing
            // matches and when the match has no try length.
            if (relist.get(index).getTry_time_length()!=0) {
                mVideoTryTime = selectBean.getTry_time_length();
            }
            break;
        }

        if (Arith.hasList(mediaInfos)){
            loop1:for (int i=0;i<relist.size();i++){
                // Children that already carry a record are left alone; the rest take the first
                // record with the same cid. For children 5 and 7 and records with cids 7 and 7,
                // child 7 gets the first record and child 5 stays without one.
                if (relist.get(i).getVideoMediaInfoDb()==null){
                    loop2:for (int j=0;j<mediaInfos.size();j++){
                        if (relist.get(i).getId()==mediaInfos.get(j).getCid()){
                            relist.get(i).setVideoMediaInfoDb(mediaInfos.get(j));
                            break loop2;
                        }
                    }
                }
            }
        }
        if (isViewAttached()) {
            ((VideoPlayerDataContact.view) view).initCatalogueListSuccess(relist,selectBean,baseInfo,mVideoTryTime,selectVideoMdedias);
        }
    }

    @Override
    public void getLocaVideoClassListData(final int from, final int to) {

        Observable<List<VideoMediaInfoDbBean>> observable=new Observable<List<VideoMediaInfoDbBean>>() {
            @Override
            protected void subscribeActual(Observer<? super List<VideoMediaInfoDbBean>> observer) {
                // The query runs on each subscription and emits a single list before completing;
                // from and to go to getClassListData unchanged.
                observer.onNext(BaseApplication.mAppDatabase.getVideoClassDao().getClassListData(from, to));
                observer.onComplete();
            }
        };

        Consumer<List<VideoMediaInfoDbBean>> consumer1=new Consumer<List<VideoMediaInfoDbBean>>() {
            @Override
            public void accept(List<VideoMediaInfoDbBean> list) throws Exception {
                if (isViewAttached()) {
                    ((VideoPlayerDataContact.view) view).getLocaVideoClassListDataSuccess(list);
                }
            }
        };

        Consumer<Throwable> consumer2=new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };

        Consumer<Disposable> consumer3=new Consumer<Disposable>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                // Each subscription's Disposable is registered through addDisposable.
                addDisposable(disposable);
            }
        };

        // The mapping function returns the list unchanged, so the view receives exactly what the
        // DAO returned.
        unifiedGetDataRequest(observable, new Function<List<VideoMediaInfoDbBean>, List<VideoMediaInfoDbBean>>() {
                    @Override
                    public List<VideoMediaInfoDbBean> apply(@io.reactivex.annotations.NonNull List<VideoMediaInfoDbBean> list) throws Exception {
                        return list;
                    }
        }, consumer3, consumer1, consumer2);
    }
}
