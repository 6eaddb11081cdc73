/*
 * Uploads a list of local image files one at a time. Each file is split into parts that are read
 * straight from the file and sent in order, and the outcome is reported on EventBus. startUpload
 * on the binder begins with getPartSizeAndPartSum, which opens an upload for the current path and
 * stores the server's part list. uploadFilePart then sends one part per call and calls itself from
 * its success callback until part_num parts are accepted. completeUpload closes that file and
 * either opens the next path or posts the success event; any failure posts a failure event and
 * ends the chain.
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
import com.example.commonlib.commonutil.FileTool;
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
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

//一张一张上传
public class UploadImgLocalServiceNew extends Service implements BaseView {
    private static final String TAG = "UploadImgLocalService2 ";

    /**
     * Handle returned by onBind. startUpload replaces the path list and type, drops ids and urls
     * from an earlier run and restarts at index 0; the list must hold at least one path.
     */
    public class UploadFileBinder extends Binder {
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
     * Count of parts accepted for the current file. It is also the index of the next part, both
     * into upload_part_list and into the file's bytes.
     */
    private int uploadSuccessPart;
    /**
     * Numbers 1, 2, 3... of accepted parts, cleared on a transport error.
     */
    private List<Integer> uploaded_part;
    /**
     * Per-part entries from the start response; entry i gives the upload id and part_now sent with
     * part i.
     */
    private List<UploadHeadUrlInfo.ListBean> upload_part_list;
    /**
     * Start response data for the current file, with its path and size filled in locally;
     * uploadFilePart reads part_size, file_size and part_num from it.
     */
    private UploadHeadUrlInfo.DataBean uploadInfo;
    /**
     * Read from the binding intent and copied into every event.
     */
    private int type;
    private int currentFilePosition;
    private List<String> mFilePathList;
    private String mUploadType;
    private ArrayList<String> fileIdList;
    private ArrayList<String> fileUrllist;

    @SuppressLint("CheckResult")
    private void completeUpload() {
        // Ids and urls are appended in the order of mFilePathList, so index i of both lists
        // belongs to path i. A false status posts a failure event and shows the message, and the
        // remaining files are not sent.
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
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalServiceNew.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getPartSizeAndPartSum() {
        // Resets per-file state so the part count restarts at 0 for each path.
        uploadInfo = null;
        uploadSuccessPart = 0;
        uploaded_part = new ArrayList<>();
        upload_part_list = new ArrayList<>();
        final File file = new File(mFilePathList.get(currentFilePosition));
        final UploadInfoBean uploadInfoBean = new UploadInfoBean();
        final String fileSize = String.valueOf(FileTool.getFileSize(file));
        uploadInfoBean.file_type = FileTool.getMimeTypeFromFile(file);
        // File.getName holds no '/', so index is -1 and the full name is kept.
        int index = file.getName().lastIndexOf("/");
        uploadInfoBean.filename = file.getName().substring(index + 1, file.getName().length());
        // 1048576 is 1024 * 1024 bytes. The server answers with the part size and count that
        // uploadFilePart splits the file by.
        uploadInfoBean.part_size = "1048576";
        uploadInfoBean.total_size = fileSize;
        uploadInfoBean.upload_setting = "local";
        uploadInfoBean.upload_type = mUploadType;
        RetrofitManagerUploadImg.build(this).startUploadFile(uploadInfoBean).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<UploadHeadUrlInfo>() {
            @Override
            public void accept(UploadHeadUrlInfo uploadHeadUrlInfo) throws Exception {
                if (uploadHeadUrlInfo.isStatus()) {
                    UploadHeadUrlInfo.DataBean dataBean = uploadHeadUrlInfo.getData();
                    // file_size is what uploadFilePart uses to size the last part.
                    dataBean.setFile_size(Integer.valueOf(fileSize));
                    dataBean.setFilePath(mFilePathList.get(currentFilePosition));
                    uploadInfo = dataBean;
                    upload_part_list = uploadHeadUrlInfo.getList();
                    // Sends part 0 at once. part_num is not checked here, only when accepted parts
                    // are counted.
                    uploadFilePart(uploadInfo);
                } else {
                    makeFailedBroadcast();
                    showError(uploadHeadUrlInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                makeFailedBroadcast();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalServiceNew.this));
            }
        });
    }

    private void makeFailedBroadcast() {
        EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
    }

    private void makeSuccessBroadcast() {
        EventBus.getDefault().post(new UploadPicEventBean(true, type, fileIdList, fileUrllist));
    }

    @SuppressLint("CheckResult")
    private void uploadFilePart(final UploadHeadUrlInfo.DataBean dataBean) throws IOException {
        // Each call sends one part: the file's bytes from uploadSuccessPart * part_size on, at most
        // part_size of them.
        final File file = new File(dataBean.getFilePath());
        // The name after the last '/', sent both as the form file name and as the uuid field.
        int index = dataBean.getFilePath().lastIndexOf("/");
        String fileName = dataBean.getFilePath().substring(index + 1, dataBean.getFilePath().length());
        // Example: with file_size 2621440, part_size 1048576 and two parts accepted, partStart is
        // 2097152 and the buffer is min(1048576, 524288) = 524288 bytes, the last part.
        long partStart = (long) uploadSuccessPart * dataBean.getPart_size();
        byte[] partBytes = new byte[(int) Math.min(dataBean.getPart_size(), dataBean.getFile_size() - partStart)];
        // readFully fills the whole buffer or throws. The file is opened again for every part and
        // closed by try-with-resources.
        try (RandomAccessFile partFile = new RandomAccessFile(file, "r")) {
            partFile.seek(partStart);
            partFile.readFully(partBytes);
        }
        // The part is sent from memory, labelled image/jpeg whatever the file's type.
        final RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), partBytes);
        final MultipartBody.Part photo = MultipartBody.Part.createFormData("file", fileName, photoRequestBody);
        // Ids come from entry uploadSuccessPart, the same index that chose the byte offset above.
        RequestBody uploadId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getUpload_id()));
        RequestBody upload_id_index = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(upload_part_list.get(uploadSuccessPart).getPart_now()));
        RequestBody uuid = RequestBody.create(MediaType.parse("multipart/form-data"), fileName);

        RetrofitManagerUploadImg.build(this).uploadFile(uploadId, upload_id_index, uuid, photo).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                // A false result posts a failure event and shows the message, and the chain
                // stops.
                if (responseBoolBean.isData()) {
                    uploadSuccessPart += 1;
                    uploaded_part.add(uploadSuccessPart);
                    // Once the count reaches part_num the file is closed. Otherwise the next call
                    // reads the following range, since uploadSuccessPart has just grown.
                    if (uploadSuccessPart == dataBean.getPart_num()) {
                        //验证上传完成  合并文件
                        completeUpload();
                    } else {
                        uploadFilePart(dataBean);
                    }
                } else {
                    makeFailedBroadcast();
                    showError(responseBoolBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport error drops the record of accepted parts and ends the chain; the
                // part is not retried.
                uploaded_part.clear();
                makeFailedBroadcast();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), UploadImgLocalServiceNew.this));
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // -1 when the intent carries no type extra.
        type = intent.getIntExtra("type", -1);
        return new UploadFileBinder();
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
