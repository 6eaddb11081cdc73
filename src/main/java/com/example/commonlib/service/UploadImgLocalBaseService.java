/*
 * Uploads a batch of local files one after another from a bound service, sending each to the
 * server in parts and reporting the batch result on the EventBus. A client binds with a "type"
 * extra, then calls startUpload on the returned binder, which resets the batch and starts the
 * first file. For each file the service first requests upload metadata. It then sends either the
 * whole file or cut parts one at a time, starting each next part only after the previous part's
 * upload is confirmed, and finally asks the server to complete the file before moving on. The
 * per-file counters and lists are shared by the network callbacks and the cutting thread, and are
 * reset at the start of every file. A rejected or failed request posts a failed event and ends the
 * chain; completing the last file posts the collected ids and urls.
 */
package com.example.commonlib.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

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

public class UploadImgLocalBaseService extends Service implements BaseView {
    private static final String TAG = "UploadImgLocalBaseService";

    /**
     * Files of the current batch, read by index through currentFilePosition.
     */
    private List<String> mFilePathList;
    /**
     * Index of the file being uploaded; it advances only after the server confirms completion, so
     * it also counts the finished files.
     */
    private int currentFilePosition;
    private String mUploadType;
     /**
      * Value of the "type" bind extra, or -1 if absent, which is echoed in every posted event.
      */
     private int type;
    /**
     * Server metadata for the current file, with the local size and path added; it is null until
     * the metadata request succeeds.
     */
    private UploadHeadUrlInfo.DataBean uploadInfo;
     /**
      * Count of confirmed parts of the current file, which is also the 0-based index into
      * upload_part_list for the next part to send.
      */
     private int uploadSuccessPart;

    /**
     * Per-part server ids for the current file, indexed by uploadSuccessPart.
     */
    private List<UploadHeadUrlInfo.ListBean> upload_part_list;

    /**
     * Guards the read of uploaded_part in cutFile; a new object is created for each file.
     */
    private Object uploadPartLock;

    /**
     * 1-based numbers of confirmed parts; its size plus one is the number of the next part to cut.
     */
    private List<Integer> uploaded_part;

    /**
     * Ids and urls of completed files in batch order, sent with the success event.
     */
    private ArrayList<String> fileIdList;
    private ArrayList<String> fileUrllist;
     /**
      * Runs the cutting threads and is shut down in onDestroy; the parts of one file are cut one
      * at a time because each cut waits for the previous upload.
      */
     private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        type = intent.getIntExtra("type", -1);
         return new UploadFileBinder();
    }

    public class UploadFileBinder extends Binder{

        /**
         * Overwrites all batch state and starts from file 0, so a call made while a batch is
         * running shares and replaces the same fields.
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


    @Override
    public void showError(String msg) {
        Util.showTextBToast(App.INSTANCE, msg, false);
     }

    @Override
    public void showSuccess(String msg) {

     }

    @Override
    public void tokenFailed() {

    }

    @Override
    public void onDestroy() {
        fixedThreadPool.shutdown();
        super.onDestroy();
    }



    /**
     * Resets the per-file state and asks the server how to split the file at currentFilePosition,
     * proposing parts of 1048576 bytes (1 MiB).
     */
    @SuppressLint("CheckResult")
    private void getPartSizeAndPartSum() {

        uploadInfo = null;
      uploadSuccessPart = 0;
        uploadPartLock = new Object();
        uploaded_part = new ArrayList<>();
        upload_part_list = new ArrayList<>();
        final File file = new File(mFilePathList.get(currentFilePosition));
        UploadInfoBean uploadInfoBean = new UploadInfoBean();
        final String fileSize = String.valueOf(FileTool.getFileSize(file));
        uploadInfoBean.file_type = FileTool.getMimeTypeFromFile(file);
        // getName never contains '/', so lastIndexOf returns -1 and substring(0) keeps the whole
        // name.
        int index = file.getName().lastIndexOf("/");
        uploadInfoBean.filename = file.getName().substring(index + 1, file.getName().length());
        uploadInfoBean.part_size = "1048576";
        uploadInfoBean.total_size = fileSize;
        uploadInfoBean.upload_setting = "local";
        uploadInfoBean.upload_type = mUploadType;
        RetrofitManagerUploadImg.build(this)
                .startUploadFile(uploadInfoBean)
                .compose(RxUtil.<UploadHeadUrlInfo>rxSchedulerHelper())
                .subscribe(new Consumer<UploadHeadUrlInfo>() {
                               @Override
                               public void accept(UploadHeadUrlInfo uploadHeadUrlInfo) throws Exception {
                                   if (uploadHeadUrlInfo.isStatus()) {
                                       UploadHeadUrlInfo.DataBean dataBean = uploadHeadUrlInfo.getData();
                                       // The size and path are stored on the metadata so that
                                       // cutFile and uploadFilePart need only uploadInfo.
                                       dataBean.setFile_size(Integer.valueOf(fileSize));
                                       dataBean.setFilePath(mFilePathList.get(currentFilePosition));
                                       uploadInfo = dataBean;
                                       //获取到各个分块信息
                                       upload_part_list = uploadHeadUrlInfo.getList();
                                       // A single-part file is sent whole without cutting. Zero or
                                       // negative part counts show a toast and end the batch as failed.
                                       if (uploadHeadUrlInfo.getData().getPart_num() == 1) {
                                           uploadFilePart(uploadInfo, null);
                                       } else if (uploadHeadUrlInfo.getData().getPart_num() > 1) {
                                           //开始切割文件
                                           cutFile();
                                       } else {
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
                                   showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, UploadImgLocalBaseService.this));
                               }
                           }
                );

    }


    /**
     * Cuts part number uploaded_part.size()+1 of the current file on the pool and hands the result
     * to judgeCutComplete; it stops when more parts are recorded than the file has.
     */
    private void cutFile() {
        synchronized (uploadPartLock) {
            if (uploaded_part.size() > uploadInfo.getPart_num()) {
                return;
            }
        }
        CutFileAndGetPartThread thread = new CutFileAndGetPartThread(UploadImgLocalBaseService.this, uploaded_part.size() + 1, uploadInfo.getPart_size(), uploadInfo.getPart_size(), uploadInfo.getFilePath(), new CutFileAndGetPartThread.CutFileListener() {
            @Override
            public void onSuccess(CutFileAndGetPartThread.CutPartResult cutPartResult) {
                judgeCutComplete(cutPartResult);
            }

            @Override
            public void onFail(Exception msg) {
                // A cutting error posts a failed event and sends nothing further.
                makeFailedBroadcast();
            }

            @Override
            public void onProgress(int progress) {

            }
        });
        fixedThreadPool.execute(thread);
    }



    /**
     * Passes a cut part on for upload; the method lock serialises callers but covers only the
     * start of the request, not its response.
     */
    private synchronized void judgeCutComplete(CutFileAndGetPartThread.CutPartResult cutPartResult) {

        uploadFilePart(uploadInfo, cutPartResult);
    }

    /**
     * Asks the server to join the current file's parts, with its upload_id in the path. On success
     * it records the id and url and moves to the next file. For example, in a batch of 2 files the
     * position becomes 2 after the second file, which equals the list size, so success is posted
     * with two ids and two urls.
     */
    @SuppressLint("CheckResult")
    private void completeUpload() {
        RetrofitManagerUploadImg.build(this)
                .completeUploadFile("/api/upload/localcomplete/" + uploadInfo.getUpload_id() + "")
                .compose(RxUtil.<CloudCompleteBean>rxSchedulerHelper())
                .subscribe(new Consumer<CloudCompleteBean>() {
                               @Override
                               public void accept(CloudCompleteBean cloudCompleteBean) throws Exception {
                                   if (cloudCompleteBean.isStatus()) {

                                       fileIdList.add(cloudCompleteBean.getData().getUpload_id());
                                       fileUrllist.add(cloudCompleteBean.getData().getUrl());
                                       currentFilePosition += 1;
                                       if (currentFilePosition < mFilePathList.size()) {
                                            getPartSizeAndPartSum();
                                       } else {
                                           makeSuccessBroadcast();
                                       }

                                   } else {
                                       makeFailedBroadcast();
                                       showError(cloudCompleteBean.getError_msg());
                                   }
                               }
                           }

                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                makeFailedBroadcast();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, UploadImgLocalBaseService.this));
                            }
                        });
    }
    /**
     * Sends one cut part, or the whole file when cutResult is null, using the upload_id and
     * part_now of upload_part_list entry uploadSuccessPart.
     */
    @SuppressLint("CheckResult")
    private void uploadFilePart(final UploadHeadUrlInfo.DataBean dataBean, final CutFileAndGetPartThread.CutPartResult cutResult) {
         File file;
         if (cutResult != null) {
            file = new File(cutResult.getPartFilePath());
          } else {

            file = new File(dataBean.getFilePath());
          }

        MLog.e("file.length() == ", file.length());

        // The body is always labelled image/jpeg, while the metadata request sends the mime type
        // detected from the file.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("image/jpeg"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        RequestBody upload_Id =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getUpload_id()));
        RequestBody part_Now =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getPart_now()));
        RequestBody filename =
                RequestBody.create(MediaType.parse("multipart/form-data"), file.getName());
        RetrofitManagerUploadImg.build(this)
                .uploadFile(upload_Id, part_Now, filename, body)
                .compose(RxUtil.<ResponseBoolBean>rxSchedulerHelper())
                 .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {

                        // Success is judged here by the boolean data field, not by a status flag
                        // as in the other responses.
                        if (responseBoolBean.isData()) {
                            uploadSuccessPart += 1;
                            uploaded_part.add(uploadSuccessPart);

                            // Trace for part_num 3: part 1 uses list entry 0 and sets the count to
                            // 1, so cutFile cuts part 2 with entry 1, then part 3 with entry 2;
                            // after the third confirmation the count equals 3 and completeUpload
                            // runs.
                            if (uploadSuccessPart == dataBean.getPart_num()) {//完成上传
                                completeUpload();
                            } else if (dataBean.getPart_num() == 1) {
                                uploadFilePart(dataBean, null);
                            } else if (dataBean.getPart_num() > 1) {

                                cutFile();

                            } else {
                                // This branch only shows a toast and posts no event, so listeners
                                // are not told the batch stopped.
                                Util.showTextBToast2(App.INSTANCE, "图片上传失败!");
                            }


                        } else {
                            makeFailedBroadcast();
                            showError(responseBoolBean.getError_msg());
                        }
                    }
                }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Clearing the list resets the next part number to 1;
                                // uploadSuccessPart is left as is until getPartSizeAndPartSum
                                // resets both.
                                uploaded_part.clear();
                                makeFailedBroadcast();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, UploadImgLocalBaseService.this));
                            }
                        });

    }

    private void makeFailedBroadcast() {
        // A failed event carries no lists, only the bind-time type.
        EventBus.getDefault().post(new UploadPicEventBean(false,type,null,null));
    }


    private void makeSuccessBroadcast() {
        // Posts the ids and urls of every file in the batch, in upload order.
        EventBus.getDefault().post(new UploadPicEventBean(true,type,fileIdList,fileUrllist));
    }
}
