/*
 * Lets an Activity or Fragment pick, capture or choose a file and upload it through
 * OssALUploadUtils. It shows a picker dialog, asks for storage or camera permission, then launches
 * the camera, gallery or document picker with request codes 3, 1 and 4. Those results arrive in
 * the host's onActivityResult, which must pass them to takePicUpload, choosePicUplaod or
 * chooseFileUpload. Each upload outcome is posted on the default EventBus as UploadPicEventBean or
 * UploadFileEventBean and carries the field type. takePhoto stores the output URI that
 * takePicUpload reads later, so both calls must use the same instance. startUploadImageService is
 * a separate route that compresses a local file and hands it to the bound
 * UploadImgLocalBaseService.
 */
package com.example.commonlib.service;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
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

import com.example.commonlib.R;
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

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class UploadPicManager {
    public static final String COVER_NAME = "cover.jpg";
    /**
     * chooseFileUpload compares its pattern argument with this exact string to choose the
     * PDF-specific message. As a regex, the dot matches any single character.
     */
    public static final String COVER_NAME_PDF = ".pdf";

    private final Activity activity;
    private final Fragment fragment;
    /**
     * When true, permission requests and startActivityForResult go through fragment, so fragment
     * must then be non-null and its own result callbacks receive the outcome.
     */
    private boolean isFragment = false;
    /**
     * Set only by takePhoto and read back through getTakeImgUri, so it holds the most recent
     * capture target or null.
     */
    private Uri mCurrentPhotoPathUri;
    /**
     * Passed as the third argument of every OssALUploadUtils upload call made here. setImageTYPE
     * replaces it.
     */
    private String imageTYPE = "headimg";
    public static final int REQUEST_PERMISSION_CODE = 1020;
    /**
     * Set by addPhoto. The dialog_*_action methods and choseFile put it in front of the fixed
     * permission explanation text.
     */
    private String dialogText;
    /**
     * Holds the current binding to UploadImgLocalBaseService. startUploadImageService replaces it
     * and destroyServiceConn clears it.
     */
    public ServiceConnection mServiceConn;
    /**
     * Copied into every posted event and into the service intent extra "type", so listeners can
     * tell which caller an upload belongs to.
     */
    public int type;
    /**
     * Number of permissions still missing at the last checkPermission call.
     */
    public int mRequestPermissionCount;

    private UploadPicManagerCallBack uploadPicManagerCallBack;

    public void setUploadPicManagerCallBack(UploadPicManagerCallBack uploadPicManagerCallBack) {
        this.uploadPicManagerCallBack = uploadPicManagerCallBack;
    }

    /**
     * getBitmap fires only in choosePicUplaod, and only when the bitmap had to be decoded from the
     * result Intent's URI.
     */
    public interface UploadPicManagerCallBack {

        void getBitmap(Bitmap bitmap);
    }

    /**
     * Only DIALOG_STYLE_BOTTOM selects the bottom sheet. Any other value, the default 52 included,
     * shows ShowPhotoSeleteDialog.
     */
    private int style_type = DIALOG_STYLE_DEFAULT;
    /**
     * Needed only for the bottom style and set only by the two-argument setStyle. With the bottom
     * style and this left unset, null is passed to the dialog utility.
     */
    private List<BottomTakePictureBean> bottomTakePictureBeanList;

    public static final int DIALOG_STYLE_DEFAULT = 52;
    public static final int DIALOG_STYLE_BOTTOM = 54;

    /**
     * Leaves isFragment false, so intents and permission requests go through activity even when a
     * fragment is passed.
     */
    public UploadPicManager(Activity activity, Fragment fragment, int type) {

        this.type = type;
        this.activity = activity;
        this.fragment = fragment;
    }

    public UploadPicManager(Activity activity, Fragment fragment, int type, boolean isFragment) {
        this.type = type;
        this.activity = activity;
        this.fragment = fragment;
        this.isFragment = isFragment;
    }

    public void setStyle(int style_type, List<BottomTakePictureBean> bottomTakePictureBeanList) {
        this.style_type = style_type;
        this.bottomTakePictureBeanList = bottomTakePictureBeanList;
    }

    public void setStyle(int style_type) {
        this.style_type = style_type;
    }

    /**
     * The text must be stored before the dialog opens, because the action methods read it only
     * after the user taps an option.
     */
    public void addPhoto(String dialogText) {
        this.dialogText = dialogText;
        showPicDialog();
    }

    //检查并申请权限
    private void checkPermission(int type) {
        // The parameter hides the field type. Here 3 means camera, 1 means gallery, and any other
        // value means the file picker.
        List<String> permissions = new ArrayList<>();
        if (type == 3) {//需要相机权限
            permissions.add(Manifest.permission.CAMERA);
        }
        // Storage permission is requested for every choice. Camera permission is added only when a
        // photo will be taken.
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String[] per = EPermissionUtil.checkSelfPermissionStrings(activity, permissions);
        // When the helper reports permissions, they are requested and nothing is launched yet.
        // Otherwise the action runs at once, for example type 3 with both granted goes straight to
        // takePhoto.
        if (per != null && per.length > 0) {
            mRequestPermissionCount = per.length;
            for (String s : per) {
                //保存权限状态
                PermissionStatusAutoUtil.savePermissionStatus(activity, s);
            }

            if (isFragment) {
                // Fragment.requestPermissions sends the answer to the fragment's
                // onRequestPermissionsResult instead of the activity's, with request code 1020.
                fragment.requestPermissions(per, REQUEST_PERMISSION_CODE);
            } else {
                ActivityCompat.requestPermissions(activity, per, REQUEST_PERMISSION_CODE);
            }

        } else {
            if (type == 3) {
                takePhoto();
            } else if (type == 1) {
                choosePhoto();
            } else {
                intentFile();
            }
        }
    }

    private void intentFile() {
        // Request code 4 marks a document pick. CATEGORY_OPENABLE limits results to URIs that can
        // be opened as streams.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
        intent.setType("*/*");                   //选择任意文件
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (!isFragment) {
            activity.startActivityForResult(intent, 4);
        } else {
            fragment.startActivityForResult(intent, 4);
        }
    }

    /* 判断是否需要向用户解释存储权限 */
    private boolean lacksChosePicturePermission() {
        // shouldShowRequestPermissionRationale is true when Android suggests explaining the
        // permission, usually after an earlier denial that did not block further prompts. It is
        // false on the first request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MLog.e("iop", "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop", "falsefalsefalsefalse");
            return false;
        }
    }

    /* 判断是否需要向用户解释相机权限 */
    private boolean lacksTakePhotoPermission() {

        if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                Manifest.permission.CAMERA)) {
            MLog.e("iop", "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop", "falsefalsefalsefalse");
            return false;
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public void chooseFileUpload(Context mContext, Intent data, String pattern) {
        // data must be non-null. The path is resolved with the manager's activity, not mContext.
        Uri uri = data.getData();
        String filePath = GetFilePathFromUri.getFileAbsolutePath(activity, uri);
        if (TextUtils.isEmpty(filePath)) {
            Util.showTextBToast2(App.INSTANCE, "获取文件路径异常");
            return;
        }
        MLog.e("FileUpload", filePath);
        // The extension keeps its dot. For example "/sdcard/Report.PDF" gives ".PDF", and a path
        // with no dot gives "".
        String fileType = filePath.lastIndexOf(".") < 0 ? "" : filePath.substring(filePath.lastIndexOf("."));
        Pattern typePattern = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
        Matcher typeMatcher = typePattern.matcher(fileType);
        // matches() needs the whole extension to fit the pattern. With pattern ".pdf" and the
        // CASE_INSENSITIVE flag, ".PDF" is uploaded but ".pdfx" is rejected.
        if (typeMatcher.matches()) {
            uploadFileOss(filePath);
        } else {
            // For any pattern other than COVER_NAME_PDF the message stays empty, and the toast is
            // shown with that empty text.
            String showStr = "";
            if (pattern.equals(COVER_NAME_PDF)) {
                showStr = "请上传pdf格式";
            }
            Util.showTextBToast2(App.INSTANCE, showStr);

            // The loading indicator is hidden only on a mismatch. If mContext is not a
            // BaseActivity, the ClassCastException is swallowed.
            try {
                ((BaseActivity) mContext).hideLoading();
            } catch (Exception e) {
                //强转可能出异常，暂时处理一下
            }
        }

    }

    //拍照
    public void takePhoto() {
        if (activity == null) return;

        Uri fileUri = null;
        // The name comes from the current time to the second, read from a Calendar in the China
        // locale.
        String photoName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // From Android Q on, the photo goes into a new MediaStore row whose content URI the camera
        // writes through. insert can return null, and then null is stored and passed as
        // EXTRA_OUTPUT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {  //Android Q 及以上
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, photoName);
            cv.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            //此处需要现在要使用uri去写数据  不能直接使用路径去写
            fileUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        } else {
            String path = activity.getExternalCacheDir().getAbsolutePath();
            File imageFile = new File(path, photoName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileUri = FileProvider.getUriForFile(activity, App.INSTANCE.getPackageName() + ".MyFileProvider2", imageFile);
            } else {
                fileUri = Uri.fromFile(imageFile);
            }
        }

        // Stored before launching, because the camera writes to this URI and takePicUpload reads
        // the image from it afterwards.
        mCurrentPhotoPathUri = fileUri;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCurrentPhotoPathUri);

        if (!isFragment) {
            activity.startActivityForResult(intent, 3);
        } else {
            fragment.startActivityForResult(intent, 3);
        }
    }

    //选择照片
    public void choosePhoto() {
        // Request code 1 marks a gallery pick. The chosen image arrives as the result Intent's
        // data URI.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        if (!isFragment) {
            activity.startActivityForResult(intent, 1);
        } else {
            fragment.startActivityForResult(intent, 1);
        }
    }

    //上传文件到OSS
    private void uploadFileOss(String path) {
        // The file is uploaded as given, with no compression, and the uploader's progress dialog
        // is turned off.
        OssALUploadUtils.getInstance().setDialogVisible(false).uploadOtherFileUrl(activity, path, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
            @Override
            public void onSuccess(String objectKey, String resultUrl) {
                final String fileName;
                // The file name is the text after the last slash. For example "/a/b/doc.pdf" gives
                // "/doc.pdf", and dropping the first character leaves "doc.pdf".
                int index = path.lastIndexOf("/");
                String substring = path.substring(index);
                fileName = substring.substring(1);

                EventBus.getDefault().post(new UploadFileEventBean(true, type, fileName, objectKey, path));

            }

            @Override
            public void onFailure(String objectKey, String resultUrl) {
                MLog.e("PutObject", objectKey);
                EventBus.getDefault().post(new UploadFileEventBean(false, type));
                // A failure also cancels the shared uploader singleton, which affects any other
                // upload running through it.
                OssALUploadUtils.getInstance().cancel();
            }

            @Override
            public void onProgress(long currentSize, long totalSize, String resultUrl) {

            }
        });
    }

    /**
     * The bitmap comes from, in order: the argument, the result intent, then the intent's URI.
     * Only that last path reaches uploadPicManagerCallBack. Any exception, including a still-null
     * picture, is printed and a failed UploadPicEventBean is posted.
     */
    public void choosePicUplaod(Intent data, Bitmap picture, String path, boolean isCompression) {
        try {
            if (picture == null) {
                picture = TakePictureAfterUtils.getInstance().getAfterPicture(activity, data);
            }
            MLog.e("android11", "choosePicUplaod");
            //没有旋转角度的直接用uri上传
            if (picture == null && data.getData() != null) {
                MLog.e("android11", "没有旋转角度的直接用uri上传");
                picture = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                if (uploadPicManagerCallBack != null) {
                    uploadPicManagerCallBack.getBitmap(picture);
                }
            }
            MLog.e("android11", "choosePicUplaod22222--");
            // The full bitmap is encoded in memory as JPEG at quality 100 and uploaded as bytes,
            // so nothing is written to disk on this route.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            uploadOssByte(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
        }

    }

    /**
     * Reads the image from the URI stored by takePhoto rather than the result Intent, because with
     * EXTRA_OUTPUT the camera writes the photo to that URI.
     */
    public void takePicUpload(Intent intent, Bitmap bitmap, String path,boolean isCompression) {
        MLog.e("android11", "takePicUpload---");
        Uri uri = getTakeImgUri();
        choosePicUplaod(null, SaveUtils.getPhotoBitmap(activity, uri), path,isCompression);
    }

    public Uri getTakeImgUri() {
        return mCurrentPhotoPathUri;
    }

    private void uploadOss(String path, boolean isCompression) {
        // Joining the first length-4 characters with the last 4 rebuilds path unchanged, so
        // compression writes back onto the source file. A path shorter than 4 characters throws.
        String pathNew = path.substring(0, path.length() - 4) + path.substring(path.length() - 4);
        // The limit argument is 400 when isCompression is true and 3 * 1024 = 3072 otherwise.
        ImageCompressUtil.compressImage(path, pathNew, isCompression ? 400 : 3 * 1024);

        OssALUploadUtils.getInstance().setDialogVisible(false).uploadImageUrl(activity, pathNew, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
            @Override
            public void onSuccess(String objectKey, String resultUrl) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(objectKey);
                // Both lists hold the same single object key, because the success callback's
                // resultUrl is not used.
                ArrayList<String> urlPaths = new ArrayList<>(paths);
                EventBus.getDefault().post(new UploadPicEventBean(true, type, paths, urlPaths));
            }

            @Override
            public void onFailure(String objectKey, String resultUrl) {
                MLog.e("PutObject", objectKey);
                EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
                OssALUploadUtils.getInstance().cancel();
            }

            @Override
            public void onProgress(long currentSize, long totalSize, String resultUrl) {

            }
        });
    }

    private void uploadOssByte(byte[] bytes) {
        // Mirrors uploadOss, but sends raw bytes through uploadImageByte and does no file
        // compression.
        OssALUploadUtils.getInstance().setDialogVisible(false).uploadImageByte(activity, bytes, imageTYPE, "", new OssALUploadUtils.OssUploadCallBack() {
            @Override
            public void onSuccess(String objectKey, String resultUrl) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(objectKey);
                ArrayList<String> urlPaths = new ArrayList<>(paths);
                EventBus.getDefault().post(new UploadPicEventBean(true, type, paths, urlPaths));
            }

            @Override
            public void onFailure(String objectKey, String resultUrl) {
                MLog.e("PutObject", objectKey);
                EventBus.getDefault().post(new UploadPicEventBean(false, type, null, null));
                OssALUploadUtils.getInstance().cancel();
            }

            @Override
            public void onProgress(long currentSize, long totalSize, String resultUrl) {

            }
        });
    }


    public void setImageTYPE(String imageTYPE) {
        this.imageTYPE = imageTYPE;
    }


    /**
     * The file picker opens only when NewPermissionsUtils reports storage permission as granted. A
     * denial ends the flow without any event.
     */
    public void choseFile() {

        // dialogText is set by addPhoto; if it is unset it is left out of the text.
        String permissionText = (dialogText == null ? "" : dialogText) + "，拒绝或取消不影响您使用其他服务。";
        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例应用需要申请存储权限", permissionText, new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean b) {

                if (b) {
                    intentFile();
                }
            }
        });

    }

    //选择照片
    public void dialog_chose_action() {

        // Same permission gate as choseFile, but a grant opens the gallery picker with request
        // code 1.
        String permissionText = (dialogText == null ? "" : dialogText) + "，拒绝或取消不影响您使用其他服务。";
        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例应用需要申请存储权限", permissionText, new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean b) {

                if (b) {
                    choosePhoto();
                }
            }
        });
    }

    //直接拍照
    public void dialog_take_action() {

        String permissionText = (dialogText == null ? "" : dialogText) + "，拒绝或取消不影响您使用其他服务。";
        // Only camera permission is requested here, not storage. A grant calls takePhoto.
        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.CAMERA, "示例应用需要申请摄像头权限", permissionText, new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean b) {
                if (b) {
                    takePhoto();
                }
            }
        });

    }

    public void destroyConn() {
        // A no-op when no service connection was made, so it can be called from any lifecycle
        // teardown.
        if (mServiceConn != null) {

            destroyServiceConn();
        }
    }

    public void destroyServiceConn() {

        try {
            // If unbindService throws, for example when not bound, the rest of the block is
            // skipped. The service is then not stopped and mServiceConn stays set.
            activity.unbindService(mServiceConn);
            Intent intent = new Intent(activity, UploadImgLocalBaseService.class);
            mServiceConn = null;
            activity.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPermissionDialog() {

        // activity must be a FragmentActivity for the show call to work. Only the "前往设置" button
        // does anything: it opens this app's system settings page with request code 101.
        CommonNiceDialog.init()
                .setViewContent("相机/相册权限未开启", "相机/相册权限用于上传图片，当前无法进行图片获取，您需要前往设置中打开相机/存储权限",
                        "取消", "前往设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                        intent.setData(uri);
                        activity.startActivityForResult(intent, 101);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6F)
                .setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    //显示
    public void showPicDialog() {
        if (style_type == DIALOG_STYLE_BOTTOM) {//新样式
            BottomTakePictureDialogUtils.getInstance().showTakePictureDialog((BaseActivity) activity, bottomTakePictureBeanList, new BottomTakePictureListener() {
                @Override
                public void clickAction(BottomTakePictureBean bottomTakePictureBean) {
                    // Titles are matched by exact string. Any other entry is passed on as a
                    // BottomPictureEventBean for subscribers to handle, with no permission check.
                    switch (bottomTakePictureBean.title) {
                        case "拍摄":
                            dialog_take_action();
                            break;
                        case "从相册选择":
                            dialog_chose_action();
                            break;
                        default:
                            EventBus.getDefault().post(new BottomPictureEventBean(bottomTakePictureBean));
                            break;
                    }
                }
            });
        } else {
            ShowPhotoSeleteDialog showPhotoSeleteDialog = new ShowPhotoSeleteDialog();
            showPhotoSeleteDialog.setSelectListener(new ShowPhotoSeleteDialog.SelectListener() {
                @Override
                public void take_photo() {
                    dialog_take_action();
                }

                @Override
                public void take_photo_after(String type) {

                }

                @Override
                public void chose_picture() {

                    dialog_chose_action();
                }
            });

            // The cast needs activity to be a FragmentActivity, even when isFragment is true.
            showPhotoSeleteDialog.showDialog(activity, fragment, isFragment, ((FragmentActivity) activity).getSupportFragmentManager());

        }

    }


    public void startUploadImageService(String path, boolean isCompression) {
        Intent serviceIntent = new Intent(activity, UploadImgLocalBaseService.class);
        serviceIntent.putExtra("type", type);
        serviceIntent.putExtra("isCompression", isCompression);
        // The service is started before binding because bindService is called with flags 0,
        // without BIND_AUTO_CREATE. That binding only connects to a service that is already
        // running, and the start keeps it alive after unbinding.
        activity.startService(serviceIntent);
        if (mServiceConn != null) {
            try {
                // Any earlier binding is released first, so only the newest connection stays
                // registered and stored in mServiceConn.
                activity.unbindService(mServiceConn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            mServiceConn = new UploadImageServiceConnection(path, isCompression);
            activity.bindService(serviceIntent, mServiceConn, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Static, so the connection holds only the path and flag, not a reference to the manager or
     * its activity.
     */
    private static class UploadImageServiceConnection implements ServiceConnection {
        private String path;
        private boolean isCompression;

        public UploadImageServiceConnection(String path, boolean isCompression) {
            this.path = path;
            this.isCompression = isCompression;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_168));
            // The binder must be UploadImgLocalBaseService.UploadFileBinder, otherwise the cast
            // throws inside this callback.
            UploadImgLocalBaseService.UploadFileBinder uploadBinder = (UploadImgLocalBaseService.UploadFileBinder) binder;
            List<String> urls = new ArrayList<>();
            urls.add(path);
            int size = urls.size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                String url = urls.get(i);
                // Splitting at length-4 and rejoining gives the same path, for example "/a/p.png"
                // becomes "/a/p" + ".png". The list therefore carries the original path, and
                // compressImage rewrites that file in place.
                String url1 = url.substring(0, url.length() - 4);
                String url2 = url.substring(url.length() - 4);
                list.add(url1 + url2);
                String pathNew = url1 + url2;
                ImageCompressUtil.compressImage(url, pathNew, isCompression ? 400 : 3 * 1024);
            }
            // The tag "headpic" is fixed here and does not follow imageTYPE.
            uploadBinder.startUpload(list, "headpic");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
