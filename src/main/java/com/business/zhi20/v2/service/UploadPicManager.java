/*
 * Lets the user pick or capture an image, or pick any file, on Android and uploads it to OSS
 * through OssALUploadUtils. Results are posted on the default EventBus rather than returned.
 * addPhoto shows a chooser dialog. A choice runs a permission prompt, and the permitted action
 * starts a system activity with request code 1 (gallery), 3 (camera) or 4 (file). The host's
 * result handler must then call choosePicUplaod, takePicUpload or chooseFileUpload, which post
 * UploadPicEventBean or UploadFileEventBean tagged with the current type. isFragment picks whether
 * the fragment or the activity launches intents; a separate path starts and binds
 * UploadImgLocalService and keeps that connection in mServiceConn until destroyConn.
 */
package com.business.zhi20.v2.service;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.business.zhi20.v2.R;
import com.example.commonlib.aliyunoss.OssALUploadUtils;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.GetFilePathFromUri;
import com.example.commonlib.commonutil.ImageCompressUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.dialog.ShowPhotoSeleteDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.dialog.takePicture.BottomPictureEventBean;
import com.example.commonlib.dialog.takePicture.BottomTakePictureBean;
import com.example.commonlib.dialog.takePicture.BottomTakePictureDialogUtils;
import com.example.commonlib.dialog.takePicture.BottomTakePictureListener;
import com.example.commonlib.eventbus.UploadFileEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.example.commonlib.service.TakePictureAfterUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UploadPicManager {

    public static final String COVER_NAME = "cover.jpg";

    /**
     * 旧版本弹框的弹框样式
     */
    public static final int DIALOG_STYLE_DEFAULT = 52;
    /**
     * 新版本的底部样式的弹框
     */
    public static final int DIALOG_STYLE_BOTTOM = 54;

    /**
     * Passed to requestPermissions in checkPermission, so the result arrives in the host's
     * permission callback under this code.
     */
    public static final int REQUEST_PERMISSION_CODE = 1020;
    /**
     * Items for the bottom dialog, handed over as is; only setStyle(int, List) assigns it, so it
     * stays null when just setStyle(int) was used.
     */
    private List<BottomTakePictureBean> bottomTakePictureBeanList;

    /**
     * Set by checkPermission to the number of permissions it had to request, e.g. 2 when both
     * camera and storage are missing for code 3.
     */
    public int mRequestPermissionCount;
    /**
     * Prefix of the message in all three permission prompts; it is set only by addPhoto, and a
     * null value is concatenated by Java as the text "null".
     */
    private String dialogText;
    /**
     * Category passed as the type argument of every OssALUploadUtils call here; changing it
     * affects only uploads started afterwards.
     */
    private String imageTYPE = "headimg";//默认是headimg
    /**
     * showPicDialog tests only for DIALOG_STYLE_BOTTOM, so the default 52 and any other value open
     * the older ShowPhotoSeleteDialog.
     */
    private int style_type = DIALOG_STYLE_DEFAULT;

    private UploadPicManagerCallBack uploadPicManagerCallBack;
    /**
     * Copied into every posted event and into the service intent extra "type"; the upload
     * callbacks read it when they fire, so setType during an upload changes the tag on its result.
     */
    public int type;
    // 拍照的文件的地址
    private Uri mCurrentPhotoPathUri;

    /**
     * activity is dereferenced by almost every method, including fragment mode, so it must be
     * non-null; only takePhoto checks for null; fragment is used only while isFragment is true.
     */
    private final Activity activity;
    private final Fragment fragment;
    private boolean isFragment;//默认为Activity的方式获取图片，  true为Fragment的方式获取图片

    /**
     * Leaves isFragment false, so every intent and permission request goes through activity and
     * fragment may be null.
     */
    public UploadPicManager(Activity activity, Fragment fragment, int type) {
        this.type = type;
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * With isFragment true, results for codes 1, 3, 4 and the permission request arrive in the
     * fragment instead of the activity.
     */
    public UploadPicManager(Activity activity, Fragment fragment, int type, boolean isFragment) {
        this.type = type;
        this.activity = activity;
        this.fragment = fragment;
        this.isFragment = isFragment;
    }

    /**
     * 检查权限
     */
    private void checkPermission(int requestCode) {
        // Code 3 (camera) needs CAMERA plus storage; code 1 (gallery) and any other code (file
        // picker) need storage only.
        List<String> list = new ArrayList<>();
        if (requestCode==3) {
            list.add(Manifest.permission.CAMERA);
        }
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only permissions not yet granted come back; if any remain, the action is not run now and
        // must be retried after the permission result.
        String[] permissionStrings =
                EPermissionUtil.checkSelfPermissionStrings(activity,list);
        if (null != permissionStrings && permissionStrings.length > 0) {
            mRequestPermissionCount = permissionStrings.length;
            for (String permissionString : permissionStrings) {
                // Each missing permission is recorded before the system request is made.
                PermissionStatusAutoUtil.savePermissionStatus(activity, permissionString);
            }
            if(isFragment){
                fragment.requestPermissions(permissionStrings, REQUEST_PERMISSION_CODE);
            }else{
                ActivityCompat.requestPermissions(activity, permissionStrings, REQUEST_PERMISSION_CODE);
            }

        } else {
            if (requestCode==3){
                takePhoto();
            }else if (requestCode==1) {
                choosePhoto();
            }else{
                intentFile();
            }
        }
    }

    /**
     * 跳转到文件夹并获取文件
     */
    private void intentFile(){
        // The chosen document's Uri comes back under request code 4, which the host passes to
        // chooseFileUpload.
        Intent choseFileIntent = new Intent(Intent.ACTION_GET_CONTENT);
        //设置文件类型
        choseFileIntent.setType("*/*");
        //添加文件类型
        choseFileIntent.addCategory(Intent.CATEGORY_OPENABLE);
        if(!isFragment) {
            activity.startActivityForResult(choseFileIntent, 4);
        }else{
            fragment.startActivityForResult(choseFileIntent, 4);
        }
    }

    /**
     * 是否 申请相册权限
     *
     * @return
     */
    private boolean lacksChosePicturePermission() {
        // Returns shouldShowRequestPermissionRationale for storage, which is true only after an
        // earlier denial without "don't ask again"; it does not report whether the permission is
        // granted.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MLog.e("iop" , "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop" , "falsefalsefalsefalse");
            return false;
        }
    }

    /**
     * 是否 拍照权限
     *
     * @return
     */
    private boolean lacksTakePhotoPermission() {
        // Same rationale check as for storage, applied to CAMERA, with the same meaning of true
        // and false.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA)) {
            MLog.e("iop" , "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop" , "falsefalsefalsefalse");
            return false;
        }
    }

    /**
     * 接口回调
     */
    public interface UploadPicManagerCallBack {
        /**
         * Called only from choosePicUplaod's Uri fallback branch, with the decoded bitmap before
         * compression; the value may be null.
         */
        void getBitmap(Bitmap takePhoto);
    }

    /**
     * 服务
     */
    public ServiceConnection mServiceConn;

    /**
     * Uploads a file by path; on success the name after the last '/' is posted together with the
     * remote URL and the local path.
     */
    private void uploadFileOss(String filePath) {
        OssALUploadUtils.getInstance()
                .setDialogVisible(false)
                .uploadOtherFileUrl(activity, filePath, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
                    @Override
                    public void onSuccess(String oss_url, String localPath) {
                        // Example: "/sdcard/doc/a.pdf" gives start 12, substring "/a.pdf",
                        // filename "a.pdf".
                        int start = filePath.lastIndexOf("/");
                        //获取文件名字
                        String substring = filePath.substring(start);
                        String filename = substring.substring(1);
                        EventBus.getDefault().post(new UploadFileEventBean(true, type, filename, oss_url, filePath));
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, String localfile) {

                    }

                    @Override
                    public void onFailure(String localPath, String errorInformation) {
                        MLog.e("PutObject", localPath);
                        // The failure event carries only the flag and type, then the shared
                        // uploader singleton is cancelled.
                        EventBus.getDefault().post(new UploadFileEventBean(false, type));
                        OssALUploadUtils.getInstance().cancel();
                    }
                });
    }

    private void uploadOss(String path, boolean isCompression) {
        //压缩图片
        int pos = path.length() - 4;
        // Example: "/x/a.jpg" has length 8, so pos is 4, pre "/x/a" and sub ".jpg"; a path shorter
        // than four characters makes substring throw.
        String pre = path.substring(0, pos);
        String sub = path.substring(pos);
        // pre + sub rejoins the split, so compressImage gets the same string as source and target;
        // the limit is 400 when isCompression is true, otherwise 3 * 1024 = 3072.
        String filePath = pre + sub;
        ImageCompressUtil.compressImage(path, filePath, isCompression ? 400 : 3 * 1024);
        OssALUploadUtils.getInstance()
                .setDialogVisible(false)
                .uploadImageUrl(activity, filePath, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
                    @Override
                    public void onSuccess(String oss_url, String localPath) {
                        // Subscribers receive one-element lists, and both lists hold the remote
                        // URL.
                        ArrayList<String> oss_urls = new ArrayList<>();
                        oss_urls.add(oss_url);
                        ArrayList<String> localPaths = new ArrayList<>();
                        localPaths.add(oss_url);
                        EventBus.getDefault().post(new UploadPicEventBean(true, type, oss_urls, localPaths));
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize, String localfile) {

                    }

                    @Override
                    public void onFailure(String localPath, String errorInformation) {
                        MLog.e("PutObject", localPath);
                        EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
                        OssALUploadUtils.getInstance().cancel();
                    }
                });
    }

    private void uploadOssByte(byte[] data) {
        // Uploads in-memory JPEG bytes, so no local file is written; the posted events have the
        // same shape as in uploadOss.
        OssALUploadUtils.getInstance().setDialogVisible(false).uploadImageByte(activity, data, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
            @Override
            public void onSuccess(String oss_url, String localPath) {
                ArrayList<String> oss_urls = new ArrayList<>();
                oss_urls.add(oss_url);
                ArrayList<String> localPaths = new ArrayList<>();
                localPaths.add(oss_url);
                EventBus.getDefault().post(new UploadPicEventBean(true, type, oss_urls, localPaths));
            }

            @Override
            public void onProgress(long currentSize, long totalSize, String localfile) {

            }

            @Override
            public void onFailure(String localPath, String errorInformation) {
                MLog.e("PutObject", localPath);
                EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
                OssALUploadUtils.getInstance().cancel();
            }
        });
    }

    /**
     * 添加图片入口
     */
    public void addPhoto(String stringBuilder) {
        // Stored before the dialog opens because each permission prompt started from it builds its
        // message from this text.
        this.dialogText = stringBuilder;
        showPicDialog();
    }

    /**
     * 选择上传文件 成功则上传文件到服务器
     *
     * @param context 上下文
     * @param data    Intent
     * @param pattern 文件类型
     */
    public void chooseFileUpload(Context context, Intent data, String pattern) {
        // data must be non-null, since getData is called on it directly; the path is resolved
        // through activity, not context.
        Uri fileUri = data.getData();
        String filePath = GetFilePathFromUri.getFileAbsolutePath(activity, fileUri);
        // An empty path ends the flow with a toast and posts no event.
        if (TextUtils.isEmpty(filePath)) {
            Util.showTextBToast2(App.INSTANCE, "获取文件路径异常");
            return;
        }
        MLog.e("FileUpload", filePath);
        // Takes the extension with its dot, e.g. ".PDF", and matches it against pattern as a
        // whole, ignoring case. A path with no '.' is matched as an empty extension.
        int dotIndex = filePath.lastIndexOf(".");
        String tempFileName = dotIndex >= 0 ? filePath.substring(dotIndex) : "";
        Pattern r = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        boolean isType = r.matcher(tempFileName).matches();
        if (isType) {
            //符合上传条件，上传文件到oss
            uploadFileOss(filePath);
        } else {
            String errorTip = "";
            // Only the exact pattern COVER_NAME_PDF gets a message; any other pattern shows an
            // empty toast.
            if (pattern.equals(COVER_NAME_PDF)) {
                errorTip = "请上传pdf格式";
            }
            Util.showTextBToast2(App.INSTANCE, errorTip);
            // hideLoading runs only on a type mismatch and only when context is a BaseActivity;
            // any exception from it is ignored.
            if (context instanceof BaseActivity) {
                try {
                    ((BaseActivity) context).hideLoading();
                } catch (Exception e) {
                }
            }
        }
    }

    public static final String COVER_NAME_PDF = ".pdf";

    /**
     * 手机相册里面获取图片
     */
    public void choosePhoto() {
        // The picked image's Uri returns under request code 1, which the host passes to
        // choosePicUplaod.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // 设置选择类型为图片类型
        intent.setType("image/*");
        if(!isFragment){
            activity.startActivityForResult(intent, 1);
        }else{
            fragment.startActivityForResult(intent, 1);
        }
    }

    /**
     * 相册选取回调	（允许无data返回）
     *
     * @param data     IntentR
     * @param bitmap   是否使用传进来的bitmap
     * @param isHeader 是否是头像处理
     */
    public void choosePicUplaod(Intent data, Bitmap bitmap, String path, boolean isHeader) {

        // The sources are tried in order: the given bitmap, a rotation-corrected decode of data,
        // then a plain decode of data's Uri; the first non-null one is uploaded.
        MLog.e("android11", "choosePicUplaod");
        try {
            // 拿到原始 未压缩图片  转换成bitmap
            //解决拍照，图片旋转
            //兼容分享过来得图片 图片旋转角度处理
            if (bitmap == null) {
                MLog.e("android11", "图片旋转角度处理");
                bitmap = TakePictureAfterUtils.getInstance().getAfterPicture(activity, data);
            }

            // 如果     图片旋转角度处理  依然是null
            if (bitmap == null && data != null && data.getData() != null) {
                // Only this branch calls the callback, so a caller that passes a bitmap or gets a
                // corrected decode is not notified.
                MLog.e("android11", "没有旋转角度的直接用uri上传");
                //没有旋转角度的直接用uri上传
                bitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                if (uploadPicManagerCallBack != null)
                    uploadPicManagerCallBack.getBitmap(bitmap);
            }

            MLog.e("android11", "choosePicUplaod22222--");
            // If all sources fail, a failure event is posted and nothing is uploaded.
            if (bitmap == null) {
                EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 applies no size limit before uploadOssByte, unlike the compressImage
            // limits in uploadOss.
            int options = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            byte[] bitmapByte = baos.toByteArray();
            uploadOssByte(bitmapByte);

        } catch (Exception e) {
            // An exception during decoding or encoding is only printed; no failure event is posted
            // for it.
            e.printStackTrace();
        }

    }

    /**
     * 选择上传文件
     */
    public void choseFile() {
        // The picker opens only when the listener reports true; false ends the flow without an
        // event.
        String pm = dialogText + "，拒绝或取消不影响您使用其他服务。";
        final String title = "示例应用需要申请存储权限";
        NewPermissionsUtils.cunChuPermissisons(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                title, pm, new PermissisonsListener() {
                    @Override
                    public void permissisonsCallBack(boolean isIntent) {
                        if (isIntent) {
                            intentFile();
                        }
                    }
        });

    }

    /**
     * 销毁服务连接
     */
    public void destroyConn() {
        // A null mServiceConn means nothing was bound, so the call does nothing.
        if (mServiceConn != null) {
            destroyServiceConn();
        }
    }

    /**
     * 停止服务连接
     */
    public void destroyServiceConn() {
        try {
            // unbindService runs first; if it throws, mServiceConn stays set and stopService is
            // skipped.
            activity.unbindService(mServiceConn);
            Intent service = new Intent(activity, UploadImgLocalService.class);
            mServiceConn = null;
            activity.stopService(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定上传服务后压缩图片并开始上传
     */
    private static class UploadImageServiceConnection implements ServiceConnection {
        /**
         * Held by a static class, so the connection keeps only the path and flag and not the
         * manager or its activity.
         */
        private String path;
        private boolean isCompression;

        public UploadImageServiceConnection(String path, boolean isCompression) {
            this.path = path;
            this.isCompression = isCompression;
        }

        /**
         * The binder is cast to UploadImgLocalService.UploadFileBinder, so this connection must
         * only be bound to that service; the upload uses the fixed category "headpic", not
         * imageTYPE.
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_168));
            UploadImgLocalService.UploadFileBinder binder = (UploadImgLocalService.UploadFileBinder) service;
            List<String> imgPaths = new ArrayList<>();
            imgPaths.add(path);
            // The list always holds one path, so the loop runs once.
            int size = imgPaths.size();
            List<String> convertedImgPaths = new ArrayList<String>();
            for (int i = 0; i < size; i++) {
                //压缩图片
                String path = imgPaths.get(i);
                // Same split as in uploadOss: pre + sub rebuilds the same string, so the source
                // and target passed to compressImage are equal.
                int pos = path.length() - 4;
                String pre = path.substring(0, pos);
                String sub = path.substring(pos);
                String filePath = pre + sub;
                convertedImgPaths.add(filePath);
                ImageCompressUtil.compressImage(path, filePath, isCompression ? 400 : 3 * 1024);
            }
            binder.startUpload(convertedImgPaths, "headpic");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }


    /*
     * 权限
     * */
    public void dialog_chose_action() {
        // Same storage prompt as choseFile, but true opens the gallery instead of the file picker.
        String pm = dialogText + "，拒绝或取消不影响您使用其他服务。";
        NewPermissionsUtils.cunChuPermissisons(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例应用需要申请存储权限", pm, new PermissisonsListener() {
                    @Override
                    public void permissisonsCallBack(boolean isIntent) {
                        if (isIntent) {
                            choosePhoto();
                        }
                    }
                });
    }

    /*
     * 开始 拍照功能
     * */
    public void dialog_take_action() {//权限的判断
        String pm = dialogText + "，拒绝或取消不影响您使用其他服务。";
        // Requests CAMERA only; the storage permission is not asked for on this path.
        NewPermissionsUtils.cunChuPermissisons(activity,
                Manifest.permission.CAMERA, "示例应用需要申请摄像头权限", pm, new PermissisonsListener() {
                    @Override
                    public void permissisonsCallBack(boolean isIntent) {
                        if (isIntent) {
                            takePhoto();
                        }
                    }
                });
    }

    /**
     * Null until takePhoto runs; a second takePhoto before the camera result replaces it.
     */
    public Uri getTakeImgUri() {
        return mCurrentPhotoPathUri;
    }

    public void setImageTYPE(String imageTYPE) {
        this.imageTYPE = imageTYPE;
    }


    /**
     * Keeps any list given earlier; only the style value changes.
     */
    public void setStyle(int type) {
        this.style_type = type;
    }

    /**
     * The list is used only when type equals DIALOG_STYLE_BOTTOM.
     */
    public void setStyle(int type, List<BottomTakePictureBean> list) {
        this.style_type = type;
        this.bottomTakePictureBeanList = list;
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Replaces any earlier callback; null disables notification.
     */
    public void setUploadPicManagerCallBack(UploadPicManagerCallBack uploadPicManagerCallBack) {
        this.uploadPicManagerCallBack = uploadPicManagerCallBack;
    }

    /**
     * 开启权限提示
     */
    public void showPermissionDialog() {
        // The cast before show requires activity to be a FragmentActivity; the cancel button runs
        // no code here, and setOutCancel(false) keeps outside touches from closing the dialog.
        CommonNiceDialog.init()
                .setViewContent(
                        "相机/相册权限未开启",
                        "相机/相册权限用于上传图片，当前无法进行图片获取，您需要前往设置中打开相机/存储权限",
                        "取消", "前往设置"
                ).setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // 跳转到系统的应用详情设置页面
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" scheme with this app's package name opens its own details
                        // page; the result returns under request code 101.
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, 101);
                    }
                }).setDimAmount(0.6f)
                .setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    /**
     * 开始 拍照
     */
    public void takePhoto() {
        // Returns silently on a null activity, even in fragment mode.
        if (activity == null) return;
        /** 创建用于存储拍照后图片的uri  **/
        Uri photoUri = null;
        // "hh" is a 12-hour field with no AM/PM marker, so 01:05:09 and 13:05:09 on one day both
        // give IMG_<date>_010509.jpg.
        String name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";

        // From Android Q on, an empty MediaStore row is inserted and its content Uri becomes the
        // camera target, so no file path is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();  //创建一个ContentValues
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);  //为插入的图片添加一个文件名
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");  //文件类型
            ContentResolver cr = activity.getContentResolver(); //创建ContentResolver
            photoUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);  //向外部存储插入一条空记录
        } else {
            File outFile = new File(activity.getExternalCacheDir().getAbsolutePath(), name);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                photoUri = FileProvider.getUriForFile(activity, App.INSTANCE.getPackageName() + ".MyFileProvider2", outFile);
            } else {
                photoUri = Uri.fromFile(outFile);
            }
        }
        // Stored before launching so takePicUpload can read the image later, because the camera
        // writes to this Uri and its result intent need not carry data.
        mCurrentPhotoPathUri = photoUri;

        /** 使用intent调用系统提供的相机功能，使用MediaStore.ACTION_IMAGE_CAPTURE作为Action **/
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        /** 指定拍照图片的保存位置 */
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoPathUri);
        if(!isFragment){
            activity.startActivityForResult(takePhotoIntent, 3);
        }else{
            fragment.startActivityForResult(takePhotoIntent, 3);
        }
    }

    /**
     * 拍照回调
     *
     * @param data    IntentR
     * @param path    文件路径
     * @param isHead  是否是头像
     */
    public void takePicUpload(Intent data, Bitmap bitmap, String path, boolean isHead) {
        MLog.e("android11", "takePicUpload---");
        //最原始的图片路径压缩
        Bitmap bitMap2 = SaveUtils.getPhotoBitmap(activity, getTakeImgUri());
        choosePicUplaod(null, bitMap2, path, isHead);

    }


    /**
     * 底部的新版的弹框
     */
    public void showPicDialog() {
        // The bottom style requires activity to be a BaseActivity; the two built-in titles start
        // the camera or gallery flow, and any other item is posted as a BottomPictureEventBean for
        // the host.
        if (style_type == DIALOG_STYLE_BOTTOM) {
            BottomTakePictureDialogUtils.getInstance().showTakePictureDialog((BaseActivity) activity, bottomTakePictureBeanList, new BottomTakePictureListener() {
                @Override
                public void clickAction(BottomTakePictureBean bean) {
                    switch (bean.title) {
                        case "拍摄":
                            dialog_take_action();
                            break;
                        case "从相册选择":
                            dialog_chose_action();
                            break;
                        default:
                            EventBus.getDefault().post(new BottomPictureEventBean(bean));
                    }
                }
            });
        } else {
            // Default style; the cast below requires a FragmentActivity, and the dialog gets both
            // hosts plus isFragment.
            final ShowPhotoSeleteDialog dialog = new ShowPhotoSeleteDialog();
            dialog.setSelectListener(new ShowPhotoSeleteDialog.SelectListener() {
                @Override
                public void chose_picture() {
                    dialog_chose_action();
                }

                @Override
                public void take_photo() {
                    dialog_take_action();
                }

                @Override
                public void take_photo_after(String imagePath) {

                }
            });

            dialog.showDialog(activity, fragment, isFragment, ((FragmentActivity) activity).getSupportFragmentManager());
        }


    }


    /**
     * 启动并绑定本地图片上传服务
     * path  本地图片地址
     * isHeader  是否压缩
     */
    public void startUploadImageService(String path, boolean isHeader) {
        // The service is started before binding, and it is bound with flags 0, which do not create
        // it, so the start keeps it alive until destroyServiceConn stops it; isHeader is passed on
        // as the compression flag.
        Intent service = new Intent(activity, UploadImgLocalService.class);
        service.putExtra("type", type);
        service.putExtra("isCompression", isHeader);
        activity.startService(service);
        try {
            // An earlier connection is unbound first so that only one is held; if that unbind
            // throws, the new connection is never bound and the old one stays in mServiceConn.
            if (mServiceConn != null) {
                activity.unbindService(mServiceConn);
                mServiceConn = null;
            }
            mServiceConn = new UploadImageServiceConnection(path, isHeader);
            activity.bindService(service, mServiceConn, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
