/*
 * Uploads a local file or a byte array to Alibaba Cloud OSS, or to Huawei OBS when the presenter's
 * control switch is 2, and reports progress, the final URL or an error through OssUploadCallBack.
 * Each public upload method stores the caller's context and callback on the shared singleton and
 * asks OssPresenterImpl for a remote file name. It then reuses the cached client or fetches a new
 * one, builds the object key and starts an asynchronous put. SDK callbacks wrap a UiHandlerBean in
 * a Message for UiHandler, which calls the user callback on its Looper's thread.
 */
package com.example.commonlib.aliyunoss;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.commonlib.aliyunoss.ossImpl.HuaweiObsListener;
import com.example.commonlib.aliyunoss.ossImpl.OssPresenterImpl;
import com.example.commonlib.aliyunoss.ossImpl.UiHandlerBean;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.ThreadUtils;
import com.example.commonlib.commonutil.Util;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 阿里云OSS上传工具
 */
public class OssALUploadUtils {
    /**
     * Progress dialog, shown at the start of an upload while dialogVisible is true and dismissed
     * in the completion, error and exception branches.
     */
    private PrograssbarUtilis prograssbarUtilis = new PrograssbarUtilis ();
    /**
     * Supplies the remote file name, bucket name, bucket head URL, the OSS client and the control
     * switch that picks Huawei (2) or Alibaba (any other value).
     */
    private OssPresenterImpl ossPresenter;
    /**
     * Cached client reused between uploads. It is null until the first fetch completes and again
     * after cancel(), and either case forces a refetch.
     */
    private OSSClient ossClient;
    /**
     * Context of the latest upload call, used for the dialog and the toast and checked before any
     * message is posted.
     */
    private Context context;
    /**
     * Kept across calls because the class is a singleton: once setDialogVisible(false) is called,
     * later uploads show no dialog until it is set back to true.
     */
    private boolean dialogVisible = true;

    private static final String imageCatalog = "images";
    private static final String videoCatalog = "videos";
    private static final String otherCatalog = "otherFile";
    /**
     * Root prefix of every object key. It is static but assigned in the constructor, which runs
     * only once.
     */
    private static String OSS_FILE_PATH;
    /**
     * Date folder in yyyyMMdd form, computed once when the singleton is built, so all uploads in
     * the process share the date of first use.
     */
    private String date;


    /**
     * Stamped when a client fetch starts, not when it finishes; 0 means no timed window is
     * running, and cancel() restores it.
     */
    private long OSSIntTimes = 0;   //上传文件时的初始化时间,默认为0(必须)
    /**
     * 600,000 ms. After this much time since the last fetch began, upload() fetches a fresh client
     * even if one is cached.
     */
    private static final long OSSOutTimes = 10 * 60 * 1000;   //oss初始化自动重置时长(必须)

    /**
     * Built by the no-argument Handler constructor on the thread that first calls getInstance(),
     * so it delivers on that thread's Looper; first use from the main thread puts every callback
     * on the UI thread.
     */
    private UiHandler uiHandler;

    /**
     * Private so that the only instance comes from the holder class; runs once, on the first
     * getInstance().
     */
    private OssALUploadUtils() {
        ossPresenter = new OssPresenterImpl();
        uiHandler = new UiHandler();
        date = new SimpleDateFormat ("yyyyMMdd").format(new Date());
        OSS_FILE_PATH = "yunchuang";
    }

    /**
     * Lazy holder idiom: the JVM initializes OssCP_ALUploadUtilInstance, and so builds the
     * instance, on the first call, and class-initialization locking makes that happen once.
     */
    public static OssALUploadUtils getInstance() {
        return OssCP_ALUploadUtilInstance.INSTANCE;
    }

    //============================================接口回调开始======================================================
    public interface OssUploadCallBack {
        /**
         * 上传过程回调接口
         */
        void onProgress(long currentSize, long totalSize, String tag);

        /**
         * 上传完成成功回调接口
         */
        void onSuccess(String resultFileUrl, String tag);

        /**
         * 上传完成失败回调接口
         */
        void onFailure(String errorMsg, String tag);
    }

    /**
     * Callback of the most recent upload call. Each upload method overwrites it, so results of
     * every in-flight upload reach the latest caller, and only tag tells them apart.
     */
    private OssUploadCallBack ossUploadCallBack;


    /**
     * Returns this so it can be chained before an upload, e.g.
     * getInstance().setDialogVisible(false).uploadImageUrl(...).
     */
    public OssALUploadUtils setDialogVisible(boolean dialogVisible) {
        this.dialogVisible = dialogVisible;
        return this;
    }

    /**
     * 上传图片文件
     *
     * @param context  上下文
     * @param filePath 文件完成路径
     * @param tag      回调标记
     */
    public void uploadImageUrl(Context context, String filePath,String localName, String tag, OssUploadCallBack ossUploadCallBack) {
        // The weak reference is dereferenced at once, so the field holds the context itself until
        // the next upload call replaces it.
        this.context = new WeakReference<> (context).get();
        this.ossUploadCallBack = ossUploadCallBack;
        // The handler must hold the callback before any result arrives, because handleMessage
        // drops messages while its callback is null.
        uiHandler.setCallBack(ossUploadCallBack);
        // A null context or a null or empty path fails synchronously on the calling thread, before
        // any dialog is shown.
        if (context != null && !TextUtils.isEmpty(filePath)) {
            // Image files always use catalog 0, so the key ends in .jpg whatever the local
            // extension is.
            nativeImage(filePath,localName, tag);
        } else {
            this.ossUploadCallBack.onFailure("上传文件路径不能为空", tag);
            MLog.e("PutObject", "上传路径不能为空");
        }
    }

    /**
     * 上传其他文件
     *
     * @param context  上下文
     * @param filePath 文件完成路径
     * @param tag      回调标记
     */
    public void uploadOtherFileUrl(Context context, String filePath,String localName, String tag, OssUploadCallBack ossUploadCallBack) {
        this.context = new WeakReference<> (context).get();
        this.ossUploadCallBack = ossUploadCallBack;
        uiHandler.setCallBack(ossUploadCallBack);
        if (context != null && !TextUtils.isEmpty(filePath)) {
            // Catalog 2 keeps the local file's own extension and stores it under the otherFile
            // folder.
            namingFileNet(filePath,localName, tag, 2);
        } else {
            this.ossUploadCallBack.onFailure("上传文件路径不能为空", tag);
            MLog.e("PutObject", "上传路径不能为空");
        }
    }

    /**
     * 上传视频文件
     *
     * @param context  上下文
     * @param filePath 文件完成路径
     * @param tag      回调标记
     */
    public void uploadVideoUrl(Context context, String filePath, String localName,String tag, OssUploadCallBack ossUploadCallBack) {
        this.context = new WeakReference<> (context).get();
        this.ossUploadCallBack = ossUploadCallBack;
        uiHandler.setCallBack(ossUploadCallBack);
        if (context != null && !TextUtils.isEmpty(filePath)) {
            // Catalog 1 keeps the local file's own extension and stores it under the videos
            // folder.
            namingFileNet(filePath,localName, tag, 1);
        } else {
            this.ossUploadCallBack.onFailure("上传文件路径不能为空", tag);
            MLog.e("PutObject", "上传路径不能为空");
        }
    }

    /**
     * 上传图片文件
     *
     * @param context 上下文
     * @param bytes   二进制文件
     * @param tag     回调标记
     */
    public void uploadImageByte(Context context, byte[] bytes, String localName, String tag, final OssUploadCallBack ossUploadCallBack) {
        this.context = new WeakReference<> (context).get();
        this.ossUploadCallBack = ossUploadCallBack;
        uiHandler.setCallBack(ossUploadCallBack);
        // bytes must not be null. An empty array takes the failure branch below, which reports the
        // path message.
        if (context != null && bytes.length != 0) {
            if (dialogVisible) {
                prograssbarUtilis.showProgressDialog(context);
            }
            // Same name-then-upload sequence as the file methods, written inline, with catalog 0
            // fixed in the callback.
            ossPresenter.getOssFileName(localName, new OssPresenterImpl.CallBackListener() {
                @Override
                public void callBack(String fileUrl) {
                    // Resolves to the private four-argument overload, not to this public method.
                    uploadImageByte(bytes, fileUrl, tag, 0);
                }

                @Override
                public void onError() {
                    prograssbarUtilis.dismissProgressDialog();
                    // Qualified because the parameter of the same name shadows the field; it reads
                    // the field, which may already hold a newer caller's callback.
                    OssALUploadUtils.this.ossUploadCallBack.onFailure("获取接口文件名出错", tag);
                    MLog.e("PutObject", "获取接口文件名出错");
                }
            });
        } else {
            this.ossUploadCallBack.onFailure("上传文件路径不能为空", tag);
            MLog.e("PutObject", "上传路径不能为空");
        }
    }
    //============================================接口回调结束======================================================

    /**
     * 先获取文件名
     *
     * @param filePath  本地路径
     * @param fileName  文件名
     * @param tag       标识
     * @param catalog   上传文件目录 0:图片文件 1:视频文件 2:其他文件
     */
    private void namingFileNet(String filePath, String fileName, String tag, int catalog) {
        // The dialog shows while the presenter produces the name. On a name error the dialog is
        // closed and onFailure fires with the tag, and upload() is never reached.
        if (dialogVisible) {
            prograssbarUtilis.showProgressDialog(context);
        }
        ossPresenter.getOssFileName(fileName, new OssPresenterImpl.CallBackListener() {
            @Override
            public void callBack(String fileUrl1) {
                // catalog passes through unchanged: 1 from uploadVideoUrl, 2 from
                // uploadOtherFileUrl.
                upload(filePath, fileUrl1, tag, catalog);
            }

            @Override
            public void onError() {
                prograssbarUtilis.dismissProgressDialog();
                ossUploadCallBack.onFailure("获取接口文件名出错", tag);
                MLog.e("PutObject", "获取接口文件名出错");
            }
        });
    }

    /**
     * 先获取文件名,再按图片目录上传
     *
     * @param filePath  本地路径
     * @param fileName  文件名
     * @param tag       标识
     */
    private void nativeImage(String filePath, String fileName, String tag) {
        // Same as namingFileNet, but with catalog fixed at 0.
        if (dialogVisible) {
            prograssbarUtilis.showProgressDialog(context);
        }
        ossPresenter.getOssFileName(fileName, new OssPresenterImpl.CallBackListener() {
            @Override
            public void callBack(String fileUrl1) {
                upload(filePath, fileUrl1, tag, 0);
            }

            @Override
            public void onError() {
                prograssbarUtilis.dismissProgressDialog();
                ossUploadCallBack.onFailure("获取接口文件名出错", tag);
                MLog.e("PutObject", "获取接口文件名出错");
            }
        });
    }

    /**
     * 根据所输入的类型判断上传文件的地址
     *
     * @param flag     上传文件目录 0:图片文件 1:视频文件 2:其他文件
     * @param filePath 本地路径,用于取后缀名
     * @param fileUrl  接口起的文件名
     * @return 服务端的存储路径
     */
    private String appendFilePath(int flag, String filePath, String fileUrl) {
        // Example: with fileUrl "abc" and flag 0 the key is yunchuang/images/<yyyyMMdd>/abc.jpg;
        // with flag 1 and filePath "/sdcard/clip.mp4" it is yunchuang/videos/<yyyyMMdd>/abc.mp4.
        // Any flag other than 0 or 1 goes to otherFile.
        String objectName = "";
        if (flag == 0) {
            objectName = imageCatalog + "/" + date + "/" + fileUrl + ".jpg";                     //图片
        } else if (flag == 1) {
            // The extension is everything from the last '.' in the file name. With none, no
            // extension is appended.
            objectName = videoCatalog + "/" + date + "/" + (fileUrl + fileSuffix(filePath));   //视频
        } else {
            objectName = otherCatalog + "/" + date + "/" + (fileUrl + fileSuffix(filePath));   //其他文件
        }
        // The root prefix is added last, so every key starts with yunchuang/.
        objectName = OSS_FILE_PATH + "/" + objectName;
        return objectName;
    }

    /**
     * Only the last path segment is examined, so dots in folder names are ignored: archive.tar.gz
     * gives .gz, README gives "", and .hidden gives .hidden because its dot is at index 0.
     */
    private String fileSuffix(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot) : "";
    }

    /**
     * 开始执行上传过程(文件路径)
     *
     * @param filePath 本地地址
     * @param fileUrl  接口起的文件名
     * @param tag      回调标识
     * @param catalog  存储目录
     */
    private void upload(String filePath, String fileUrl, String tag, int catalog) {
        if (dialogVisible) {
            prograssbarUtilis.showProgressDialog(context);
        }
        final long currentTimes = Calendar.getInstance().getTimeInMillis();
        // Reuses the cached client when it exists and either no window is running (OSSIntTimes is
        // 0) or the last fetch began under ten minutes ago. Example: with a fetch stamped at
        // 1,000,000 ms, an upload at 1,500,000 is 500,000 ms later and reuses the client; one at
        // 1,700,000 is 700,000 ms later and refetches.
        if (isSuccessInit() && (OSSIntTimes <= 0 || (currentTimes - OSSIntTimes) < OSSOutTimes)) {
            MLog.e("upload", "ossClient-复用复用==" + currentTimes);
            asyncPutObjectFromLocalFile(ossClient, ossPresenter.getBucketName(), ossPresenter.getBucketHeadUrl(), fileUrl, filePath, tag, catalog);
        } else {
            MLog.e("upload", "ossClient-null-null==" + currentTimes);
            // Stamped before the asynchronous fetch, so the window is measured from the request,
            // and the stamp remains even if the fetch fails.
            OSSIntTimes = currentTimes;
            ossPresenter.getCallBack(new OssPresenterImpl.CallBackListener() {
                @Override
                public void callBack(String fileUrl1) {
                    MLog.e("upload", "nonono");
                    // The string passed to callBack is not used; once the presenter signals
                    // readiness, the new client is read from it.
                    ossClient = ossPresenter.getOSSClient();
                    asyncPutObjectFromLocalFile(ossClient, ossPresenter.getBucketName(), ossPresenter.getBucketHeadUrl(), fileUrl, filePath, tag, catalog);
                }

                @Override
                public void onError() {
                    prograssbarUtilis.dismissProgressDialog();
                    // A client fetch error ends the upload here, before any put is started.
                    ossUploadCallBack.onFailure("读取ossClient参数接口出错", tag);
                }
            });
        }
    }

    /**
     * 开始执行上传过程(二进制文件)
     *
     * @param bytes   二进制
     * @param fileUrl 接口起的文件名
     * @param tag     回调标识
     * @param catalog 存储目录
     */
    private void uploadImageByte(byte[] bytes, String fileUrl, String tag, int catalog) {
        if (dialogVisible) {
            prograssbarUtilis.showProgressDialog(context);
        }
        final long currentTimes = Calendar.getInstance().getTimeInMillis();
        // Same reuse-or-refetch rule as upload(), ending in the byte-array put.
        if (isSuccessInit() && (OSSIntTimes <= 0 || (currentTimes - OSSIntTimes) < OSSOutTimes)) {
            MLog.e("upload", "ossClient-复用复用==" + currentTimes);
            asyncPutObjectFromLocalByte(ossClient, ossPresenter.getBucketName(), ossPresenter.getBucketHeadUrl(), fileUrl, bytes, tag, catalog);
        } else {
            MLog.e("upload", "ossClient-null-null==" + currentTimes);
            OSSIntTimes = currentTimes;
            ossPresenter.getCallBack(new OssPresenterImpl.CallBackListener() {
                @Override
                public void callBack(String fileUrl1) {
                    MLog.e("upload", "nonono");
                    ossClient = ossPresenter.getOSSClient();
                    asyncPutObjectFromLocalByte(ossClient, ossPresenter.getBucketName(), ossPresenter.getBucketHeadUrl(), fileUrl, bytes, tag, catalog);
                }

                @Override
                public void onError() {
                    prograssbarUtilis.dismissProgressDialog();
                    ossUploadCallBack.onFailure("读取ossClient参数接口出错", tag);
                }
            });
        }
    }


    /**
     * 异步上传文件，上传文件回调方法
     *
     * @param ossClient        阿里上传工具客戶端
     * @param bucketName       阿里桶名
     * @param bucketHeadUrl    阿里头部地址,拼接最终返回给后台显示的地址
     * @param fileUrl          文件名，注意；里面可以包含阿里云的文件目录
     * @param localFile        本地上传文件真实路径
     * @param tag              当使用相同OssPutUtil进行多次上传时，使用此值做标志区分回调是否同一内容
     * @param catalog          上传文件目录 0:图片文件 1:视频文件 2:其他文件
     */
    private void asyncPutObjectFromLocalFile(OSSClient ossClient, String bucketName, String bucketHeadUrl, final String fileUrl,
                                             String localFile, final String tag, int catalog) {
        // Any exception thrown while building or starting the request, for example while reading
        // the file for its MD5, is caught below and reported to onFailure directly on the current
        // thread, not through UiHandler. A missing file counts as size 0, so missing and empty
        // files both stop at the size check with a toast and onFailure.
        try {
            // 检测是否有文件
            if (getFileSize(localFile) <= 0) {
                prograssbarUtilis.dismissProgressDialog();
                Util.showTextBToast(context, "您上传的文件存在问题，请选择其他有效文件", false);
                ossUploadCallBack.onFailure("您上传的文件存在问题，请选择其他有效文件", tag);
                return;
            }
            // The key uses the extension of the local path and the name from the presenter; the
            // same key forms the success URL.
            final String remotePath = appendFilePath(catalog, localFile, fileUrl);
            MLog.e("PutObject", "本地路径:" + localFile);
            MLog.e("PutObject", "服务的路径:" + remotePath);

            //开关为2时走华为云上传
            if (ossPresenter.getControlSwitch() == 2) {
                // The key and the local path go to Huawei OBS, and its listener reports through
                // huaweiYunHandlerCallBack instead of the OSS callbacks below.
                huaweiYun_putFile(bucketName, bucketHeadUrl, remotePath, localFile, tag);
                return;
            }

            ObjectMetadata objectMetadata = null;
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, remotePath, localFile);
            // 计算文件md5值
            final String md5 = BinaryUtil.calculateBase64Md5 (localFile);
            objectMetadata = new ObjectMetadata();      //文件验证
            objectMetadata.setContentType("application/octet-stream");
            // Content-MD5 lets the service reject a body that does not match the hash of the local
            // file; the same hash is returned in the success bean as contentMD5.
            objectMetadata.setContentMD5(md5);
            put.setMetadata(objectMetadata);
            // 传入对应的上传回调参数
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // SDK progress is handed to UiHandler as message type 1 rather than passed to
                    // the user callback here, so the callback runs on the handler's thread.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    handlerBean.messageType = 1;
                    handlerBean.currentSize = currentSize;
                    handlerBean.totalSize = totalSize;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    message.setData(bundle);
                    // Posting requires a context. After cancel(), messages still post but are
                    // dropped while the handler's callback is null.
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(message);
                    }
                }
            });
            // 上传(异步)
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    prograssbarUtilis.dismissProgressDialog();
                    MLog.e("PutObject", "UploadSuccess");
                    MLog.e("ETag", result.getETag());
                    MLog.e("RequestId", result.getRequestId());
                    // The public URL is the bucket head URL joined to the key with a slash: head H
                    // and key K give H/K.
                    String uploadUrl = bucketHeadUrl + "/" + remotePath;
                    MLog.e("uploadUrl", uploadUrl);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    handlerBean.messageType = 2;
                    handlerBean.resultUrl = uploadUrl;
                    handlerBean.contentMD5 = md5;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    message.setData(bundle);
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    prograssbarUtilis.dismissProgressDialog();
                    // If both exceptions are set, the service message wins because it is assigned
                    // second; with neither set, the error message stays empty.
                    String errorMessage = "";
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        errorMessage = clientExcepion.getMessage();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        MLog.e("ErrorCode", serviceException.getErrorCode());
                        MLog.e("RequestId", serviceException.getRequestId());
                        MLog.e("HostId", serviceException.getHostId());
                        MLog.e("RawMessage", serviceException.getRawMessage());
                        errorMessage = "阿里服务异常";
                    }
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    handlerBean.messageType = 3;
                    handlerBean.errorMessage = errorMessage;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    msg.setData(bundle);
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(msg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            prograssbarUtilis.dismissProgressDialog();
            // Reported directly rather than through UiHandler, so this onFailure runs on whichever
            // thread reached the put.
            ossUploadCallBack.onFailure("上传文件出错", tag);
        }
    }

    /**
     * 异步上传文件，上传文件回调方法
     *
     * @param ossClient        阿里上传工具客戶端
     * @param bucketName       阿里桶名
     * @param bucketHeadUrl    阿里头部地址,拼接最终返回给后台显示的地址
     * @param fileUrl          文件名，注意；里面可以包含阿里云的文件目录
     * @param bytesFile        上传的二进制数据
     * @param tag              当使用相同OssPutUtil进行多次上传时，使用此值做标志区分回调是否同一内容
     * @param catalog          上传文件目录 0:图片文件 1:视频文件 2:其他文件
     */
    private void asyncPutObjectFromLocalByte(OSSClient ossClient, String bucketName, String bucketHeadUrl, final String fileUrl,
                                             byte[] bytesFile, final String tag, int catalog) {
        try {
            // 检测是否有文件
            if (bytesFile.length <= 0) {
                // An empty array here dismisses the dialog and shows a toast but calls no
                // callback; the public entry already rejects empty arrays before this point.
                prograssbarUtilis.dismissProgressDialog();
                Util.showTextBToast(context, "您上传的文件存在问题，请选择其他有效文件", false);
                return;
            }
            // There is no path for raw bytes, so this is only valid with catalog 0. Catalogs 1 and
            // 2 would get no extension from "".
            final String remotePath = appendFilePath(catalog, "", fileUrl);
            MLog.e("PutObject", "服务的路径:" + remotePath);

            //开关为2时走华为云上传
            if (ossPresenter.getControlSwitch() == 2) {
                // With switch 2 the bytes go to Huawei OBS under the same key.
                huaweiYun_putByte(bucketName, bucketHeadUrl, remotePath, bytesFile, tag);
                return;
            }

            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest(bucketName, remotePath, bytesFile);
            // 传入对应的上传回调参数
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Same type-1 progress message as in the file upload.
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    handlerBean.messageType = 1;
                    handlerBean.currentSize = currentSize;
                    handlerBean.totalSize = totalSize;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    message.setData(bundle);
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(message);
                    }
                }
            });
            // 异步上传文件到阿里云
            ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    prograssbarUtilis.dismissProgressDialog();
                    MLog.e("PutObject", "UploadSuccess");
                    MLog.e("ETag", result.getETag());
                    MLog.e("RequestId", result.getRequestId());
                    String uploadUrl = bucketHeadUrl + "/" + remotePath;
                    MLog.e("uploadUrl", uploadUrl);
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    // No MD5 is computed for raw bytes, so contentMD5 stays unset in this bean.
                    handlerBean.messageType = 2;
                    handlerBean.resultUrl = uploadUrl;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    message.setData(bundle);
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // Error handling matches the file variant: a service exception replaces the
                    // client message, and the result reaches the user as message type 3.
                    prograssbarUtilis.dismissProgressDialog();
                    String errorMessage = "";
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                        errorMessage = clientExcepion.getMessage();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        MLog.e("ErrorCode", serviceException.getErrorCode());
                        MLog.e("RequestId", serviceException.getRequestId());
                        MLog.e("HostId", serviceException.getHostId());
                        MLog.e("RawMessage", serviceException.getRawMessage());
                        errorMessage = "阿里服务异常";
                    }
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    UiHandlerBean handlerBean = new UiHandlerBean();
                    handlerBean.messageType = 3;
                    handlerBean.errorMessage = errorMessage;
                    handlerBean.tag = tag;
                    bundle.putSerializable("keyMessage", handlerBean);
                    msg.setData(bundle);
                    if (context != null && uiHandler != null) {
                        uiHandler.sendMessage(msg);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            prograssbarUtilis.dismissProgressDialog();
            ossUploadCallBack.onFailure("上传文件出错", tag);
        }
    }

    /**
     * 取消上传
     */
    public void cancel() {
        // Zeroing the stamp and nulling the client make the next upload fetch a fresh client.
        OSSIntTimes = 0;
        if (ossClient != null) {
            ossClient = null;
        }
        // Huawei OBS is closed on every cancel, whichever service the switch selects.
        HuaweiYunObsUtils.getInstance().close();    //关闭华为云

        if (uiHandler != null) {
            // Removing queued messages and clearing the callback drops results already posted; any
            // message posted later is ignored while the callback stays null.
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.setCallBack(null);
        }
    }

    /**
     * 判断ossClient是否创建成功
     *
     * @return true成功 false初始化失败
     */
    private boolean isSuccessInit() {
        // With switch 2, readiness means the Huawei OBS client exists; otherwise it means the
        // cached OSS client exists.
        if (ossPresenter.getControlSwitch() == 2) {
            return HuaweiYunObsUtils.getInstance().getObsClient() != null;
        }
        return ossClient != null;
    }

    /**
     * 华为云上传(文件)
     */
    private void huaweiYun_putFile(final String bucketName, final String bucketHeadUrl, final String remotePath, final String filePath, final String tag) {
        // huaweiNet is forwarded unchanged as the result URL; this class does not build it from
        // bucketHeadUrl.
        HuaweiYunObsUtils.getInstance().putFile(bucketName, bucketHeadUrl, remotePath, filePath, new HuaweiObsListener() {
            @Override
            public void onSuccess(final String huaweiNet, String resultDesc1, String resultDesc2) {
                huaweiYunHandlerCallBack(true, huaweiNet, tag);
            }

            @Override
            public void onError(final String errorMessage, final String errorCode) {
                huaweiYunHandlerCallBack(false, errorMessage, tag);
            }
        });
    }

    /**
     * 华为云上传(byte)
     */
    private void huaweiYun_putByte(final String bucketName, final String bucketHeadUrl, final String remotePath, final byte[] bytesFile, final String tag) {
        HuaweiYunObsUtils.getInstance().putByte(bucketName, bucketHeadUrl, remotePath, bytesFile, new HuaweiObsListener() {
            @Override
            public void onSuccess(final String huaweiNet, String resultDesc1, String resultDesc2) {
                huaweiYunHandlerCallBack(true, huaweiNet, tag);
            }

            @Override
            public void onError(final String errorMessage, final String errorCode) {
                huaweiYunHandlerCallBack(false, errorMessage, tag);
            }
        });
    }

    /**
     * Shared by both Huawei paths. Dismissing the dialog is posted to the UI thread through
     * ThreadUtils, while the result goes through UiHandler as type 2 (result is the URL) or type 3
     * (result is the error message); the listener's errorCode is not forwarded.
     */
    private void huaweiYunHandlerCallBack(final boolean success, final String result, String tag) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                prograssbarUtilis.dismissProgressDialog();
            }
        });
        Message msg = new Message();
        Bundle bundle = new Bundle();
        UiHandlerBean handlerBean = new UiHandlerBean();
        handlerBean.tag = tag;
        if (success) {
            handlerBean.messageType = 2;
            handlerBean.resultUrl = result;
        } else {
            handlerBean.messageType = 3;
            handlerBean.errorMessage = result;
        }
        bundle.putSerializable("keyMessage", handlerBean);
        msg.setData(bundle);
        if (context != null && uiHandler != null) {
            uiHandler.sendMessage(msg);
        }
    }


    /**
     * 获取文件的大小,文件不存在时为0
     */
    private long getFileSize(String fileUrl) {
        File file = new File(fileUrl);
        long size = 0;
        if (file.exists()) {
            size = file.length();
        }
        return size;
    }


    /**
     * 安全单例模式初始化
     */
    private static class OssCP_ALUploadUtilInstance {
        private static final OssALUploadUtils INSTANCE = new OssALUploadUtils();
    }


    /**
     * 创建Handler,处理子线程传递过来的参数(上传过程中)
     */
    private static class UiHandler extends Handler {
        /**
         * Target of delivered results. Because UiHandler is a static nested class it holds no
         * reference to the outer object and knows the callback only through setCallBack.
         */
        private OssUploadCallBack callBack;

        private void setCallBack(OssUploadCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg != null && msg.getData() != null) {
                Bundle bundle = msg.getData();
                UiHandlerBean handlerBean = (UiHandlerBean) bundle.getSerializable("keyMessage");
                // A message without a bean, and any message while the callback is null, is
                // dropped.
                if (handlerBean != null && callBack != null) {
                    // Values other than 1, 2 and 3 match no case and produce no call.
                    switch (handlerBean.messageType) {
                        case 1:        //上传时动态回调
                            callBack.onProgress(handlerBean.currentSize, handlerBean.totalSize, handlerBean.tag);
                            break;
                        case 2:        //上传完成成功回调
                            callBack.onSuccess(handlerBean.resultUrl, handlerBean.tag);
                            break;
                        case 3:        //上传完成失败回调
                            callBack.onFailure(handlerBean.errorMessage, handlerBean.tag);
                            break;
                    }
                }
            }
        }
    }
}
