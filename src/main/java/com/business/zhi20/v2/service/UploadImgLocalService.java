/*
 * Uploads a list of local image files one after another in parts, and reports the outcome on
 * EventBus. A bound client calls startUpload on the binder. getPartSizeAndPartSum then asks the
 * server to open an upload for the current file and stores its part list. uploadFilePart sends
 * each part, and completeUpload closes the file and moves on to the next path. When a file has
 * more than one part, a CutFileAndGetPartThread on a five-thread pool cuts each part and hands it
 * back through judgeCutComplete; a failure at any step posts a failure event and stops the chain.
 */
package com.business.zhi20.v2.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CutFileAndGetPartThread;
import com.example.commonlib.commonutil.FileTool;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManagerUploadImg;
import com.example.commonlib.httplib.bean.beanresponse.CloudCompleteBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.UploadHeadUrlInfo;
import com.example.commonlib.httplib.bean.beanresponse.UploadInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound service that is also the BaseView it passes to HttpFailResponse.exceptionInfo, so request
 * errors end up as toasts through showError.
 */
public class UploadImgLocalService extends Service implements BaseView {
    private static final String TAG = "UploadImgLocalService";

    public class UploadFileBinder extends Binder {
        /**
         * Replaces the path list and upload type, drops ids and urls from an earlier run and
         * restarts at index 0. The list must hold at least one path, because the first step reads
         * index 0.
         */
        public void startUpload(List<String> filePathList, String uploadType) {
            mFilePathList = filePathList;
            mUploadType = uploadType;
            fileIdList = new ArrayList<>();
            fileUrllist = new ArrayList<>();
            currentFilePosition = 0;
            getPartSizeAndPartSum();
        }
    }

    /**
     * Runs the part-cutting tasks; it is shut down in onDestroy.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
    /**
     * Number of parts of the current file the server has accepted, which is also the index into
     * upload_part_list of the next part to send.
     */
    private int uploadSuccessPart;
    /**
     * Gets 1, 2, 3... as parts are accepted; its size plus one is the part number cutFile asks for
     * next.
     */
    private List<Integer> uploaded_part;
    /**
     * Per-part entries from the start response; entry i supplies the upload id and part_now sent
     * with the i-th part.
     */
    private List<UploadHeadUrlInfo.ListBean> upload_part_list;
    private UploadHeadUrlInfo.DataBean uploadInfo;
    /**
     * Lock used by cutFile and created anew for each file in getPartSizeAndPartSum, so cutFile
     * must not run before that method.
     */
    private Object uploadPartLock;
    /**
     * Read from the binding intent and copied into every event, so receivers can tell uploads
     * apart.
     */
    private int type;
    private int currentFilePosition;
    private List<String> mFilePathList;
    private String mUploadType;
    /**
     * Upload ids and urls of finished files, appended in path order, so index i of both lists
     * belongs to path i.
     */
    private ArrayList<String> fileIdList;
    private ArrayList<String> fileUrllist;

    @SuppressLint("CheckResult")
    private void completeUpload() {
        // Asks the server to finish the current upload by its upload id. On success it records the
        // id and url, then either opens the next path or, after the last one, posts the success
        // event with both lists.
        RetrofitManagerUploadImg.build(this).completeUploadFile("/api/upload/localcomplete/" + uploadInfo.getUpload_id()).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<CloudCompleteBean>() {
            @Override
            public void accept(CloudCompleteBean cloudCompleteBean) throws Exception {
                if (cloudCompleteBean.isStatus()) {
                    fileIdList.add(cloudCompleteBean.getData().getUpload_id());
                    fileUrllist.add(cloudCompleteBean.getData().getUrl());
                    currentFilePosition += 1;
                    if (currentFilePosition < mFilePathList.size()) {
                        getPartSizeAndPartSum();
                    } else {
                        //最后一张图片
                        makeSuccessBroadcast();
                    }
                } else {
                    makeFailedBroadcast();
                    showError(cloudCompleteBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                makeFailedBroadcast();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalService.this));
            }
        });
    }

    /**
     * Queues a cut of the next part of the current file. The guard, checked under the per-file
     * lock, returns only when more parts are recorded than part_num.
     */
    private void cutFile() {
        synchronized (uploadPartLock) {
            if (uploaded_part.size() > uploadInfo.getPart_num()) {
                return;
            }
        }

        // The part number is uploaded_part.size() + 1, so after two accepted parts the task cuts
        // part 3. A cutting error only posts a failure event.
        CutFileAndGetPartThread thread = new CutFileAndGetPartThread(this, uploaded_part.size() + 1, uploadInfo.getPart_size(), uploadInfo.getPart_size(), uploadInfo.getFilePath(), new CutFileAndGetPartThread.CutFileListener() {
            @Override
            public void onProgress(int i) {
            }

            @Override
            public void onSuccess(CutFileAndGetPartThread.CutPartResult cutPartResult) {
                judgeCutComplete(cutPartResult);
            }

            @Override
            public void onFail(Exception e) {
                makeFailedBroadcast();
            }

        });

        // Queued on the pool, so at most five cut tasks run at once.
        fixedThreadPool.execute(thread);
    }

    @SuppressLint("CheckResult")
    private void getPartSizeAndPartSum() {
        // Clears all per-file state before the start request, so counts and part lists restart for
        // each path.
        uploadInfo = null;
        uploadSuccessPart = 0;
        uploadPartLock = new Object();
        uploaded_part = new ArrayList<>();
        upload_part_list = new ArrayList<>();
        final File file = new File(mFilePathList.get(currentFilePosition));
        final UploadInfoBean uploadInfoBean = new UploadInfoBean();
        final String fileSize = String.valueOf(FileTool.getFileSize(file));
        uploadInfoBean.file_type = FileTool.getMimeTypeFromFile(file);
        // File.getName holds no '/', so index is -1 and the whole name is kept.
        int index = file.getName().lastIndexOf("/");
        uploadInfoBean.filename = file.getName().substring(index + 1, file.getName().length());
        // Asks for parts of 1048576 bytes (1024 * 1024); the server's answer sets the part_size
        // and part_num used afterwards.
        uploadInfoBean.part_size = "1048576";
        uploadInfoBean.total_size = fileSize;
        uploadInfoBean.upload_setting = "local";
        uploadInfoBean.upload_type = mUploadType;
        RetrofitManagerUploadImg.build(this).startUploadFile(uploadInfoBean).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<UploadHeadUrlInfo>() {
            @Override
            public void accept(UploadHeadUrlInfo uploadHeadUrlInfo) throws Exception {
                if (uploadHeadUrlInfo.isStatus()) {
                    UploadHeadUrlInfo.DataBean dataBean = uploadHeadUrlInfo.getData();
                    // Size and path are stored on the response so cutFile and uploadFilePart read
                    // them from uploadInfo.
                    dataBean.setFile_size(Integer.valueOf(fileSize));
                    dataBean.setFilePath(mFilePathList.get(currentFilePosition));
                    uploadInfo = dataBean;
                    upload_part_list = uploadHeadUrlInfo.getList();
                    //当只是要上传一个part时
                    if (uploadHeadUrlInfo.getData().getPart_num() == 1) {
                        // A single part is sent as the whole file, with no cutting.
                        uploadFilePart(uploadInfo, null);
                    } else if (uploadHeadUrlInfo.getData().getPart_num() > 1) {
                        cutFile();
                    } else {
                        // A part_num of zero or less shows a toast and posts a failure event.
                        makeFailedBroadcast();
                        Util.showTextBToast2(App.INSTANCE, "图片上传失败!");
                    }
                } else {
                    makeFailedBroadcast();
                    showError(uploadHeadUrlInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                makeFailedBroadcast();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalService.this));
            }
        });
    }

    /**
     * Synchronized on the service, so cut parts handed back from the pool start their uploads one
     * at a time.
     */
    private synchronized void judgeCutComplete(CutFileAndGetPartThread.CutPartResult cutPartResult) {
        uploadFilePart(uploadInfo, cutPartResult);
    }

    /**
     * Carries no ids or urls; only the success event carries the lists.
     */
    private void makeFailedBroadcast() {
        EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
    }

    private void makeSuccessBroadcast() {
        EventBus.getDefault().post(new UploadPicEventBean(true, type, fileIdList, fileUrllist));
    }

    @SuppressLint("CheckResult")
    private void uploadFilePart(final UploadHeadUrlInfo.DataBean dataBean, CutFileAndGetPartThread.CutPartResult cutPartResult) {
        final File file;
        if (cutPartResult != null) {
            file = new File(cutPartResult.getPartFilePath());
        } else {
            file = new File(dataBean.getFilePath());
        }
        MLog.e("file.length() == ", file.length());
        // Every part is labelled image/jpeg, whatever the file's type.
        final RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        final MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        // Both ids come from entry uploadSuccessPart, so the first send uses entry 0 and the third
        // uses entry 2.
        RequestBody uploadId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getUpload_id()));
        RequestBody upload_id_index = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getPart_now()));
        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());

        RetrofitManagerUploadImg.build(this).uploadFile(uploadId, upload_id_index, uuid, photo).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                // A false result shows the message and posts a failure event. No further part
                // is sent.
                if (responseBoolBean.isData()) {
                    uploadSuccessPart += 1;
                    uploaded_part.add(uploadSuccessPart);
                    // With part_num 3, the third accepted part makes uploadSuccessPart 3, which
                    // triggers completeUpload.
                    if (uploadSuccessPart == dataBean.getPart_num()) {
                        //验证上传完成  合并文件
                        completeUpload();
                    } else {
                        if (dataBean.getPart_num() == 1) {
                            uploadFilePart(dataBean, null);
                        } else if (dataBean.getPart_num() > 1) {
                            cutFile();
                        } else {
                            Util.showTextBToast2(App.INSTANCE, "图片上传失败!");
                        }
                    }
                } else {
                    makeFailedBroadcast();
                    showError(responseBoolBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport error drops the record of sent parts before reporting the failure.
                uploaded_part.clear();
                makeFailedBroadcast();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalService.this));
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Defaults to -1 when the intent has no type extra. Each bind returns a new binder over
        // the same service fields.
        type = intent.getIntExtra("type", -1);
        return new UploadFileBinder();
    }

    @Override
    public void onDestroy() {
        // Stops the pool from taking new cut tasks; tasks already queued still run.
        fixedThreadPool.shutdown();
        super.onDestroy();
    }

    @Override
    public void showSuccess(String str) {
    }

    @Override
    public void showError(String str) {
        Util.showTextBToast(App.INSTANCE, str, false);
    }

    @Override
    public void tokenFailed() {

    }
}
