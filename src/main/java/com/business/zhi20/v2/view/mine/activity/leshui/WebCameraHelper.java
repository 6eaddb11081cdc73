/*
 * Answers a web page's file-upload request. When the page asks for capture, it takes a photo,
 * asking for camera permission first. Otherwise it opens a file picker. The single shared instance
 * keeps the page's callback and the pending photo Uri between starting the picker and receiving
 * its result. The caller must set mUploadCallbackAboveL before setAcceptTypesHand and must forward
 * onRequestPermissionsResult and onActivityResult. Each path ends in deliver, which hands the
 * result or null to the page once and then clears the callback.
 */
package com.business.zhi20.v2.view.mine.activity.leshui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;

import java.io.File;

/**
 * 网页里选文件/拍照上传: 网页要拍照时打开相机(先申请相机权限), 否则打开系统的文件选择;
 * 结果通过 mUploadCallbackAboveL 交回网页, 取消时交回 null。
 */
public class WebCameraHelper {

    /**
     * These codes let onActivityResult and onRequestPermissionsResult tell this helper's requests
     * apart from the activity's own; the activity must pass them through unchanged.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 0x6601;
    public static final int REQUEST_CODE_FILE_CHOOSER = 0x6602;
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 0x6603;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile WebCameraHelper instance;

    /**
     * 网页(Android 5.0 及以上)的文件选择回调
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * 拍照保存的位置
     */
    private Uri cameraUri;

    private WebCameraHelper() {
    }

    /**
     * The first check skips the lock once the instance exists; the second, under the lock, stops
     * two threads from each creating one.
     */
    public static WebCameraHelper getInstance() {
        if (instance == null) {
            synchronized (WebCameraHelper.class) {
                if (instance == null) {
                    instance = new WebCameraHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 按网页的要求处理: 要拍照就开相机, 否则打开文件选择
     */
    public void setAcceptTypesHand(Activity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        // Capture takes the camera path. If permission is missing, the photo is taken only after
        // onRequestPermissionsResult sees it granted.
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled()) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto(activity);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
            }
        } else {
            Intent intent;
            // Without params, the fallback picker asks for any openable image.
            if (fileChooserParams != null) {
                intent = fileChooserParams.createIntent();
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
            }
            try {
                activity.startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
            } catch (Exception e) {
                e.printStackTrace();
                deliver(null);
            }
        }
    }

    private void takePhoto(Activity activity) {
        // The photo goes to the external cache when one exists, else the internal cache. The
        // millisecond timestamp keeps names apart, for example web_camera_<millis>.jpg.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File photo = new File(dir, "web_camera_" + System.currentTimeMillis() + ".jpg");
        // The Uri is both the camera's output target and what onActivityResult hands back, so it
        // must stay set until the result arrives.
        cameraUri = StorageUtils.getUriForFile(activity, photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            // 没有相机应用
            e.printStackTrace();
            deliver(null);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored, so the activity can forward every permission result
        // here.
        if (requestCode != REQUEST_CODE_CAMERA_PERMISSION) {
            return;
        }
        // An empty result array, as from an interrupted request, counts as denied and ends the
        // upload with null.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto(activity);
        } else {
            deliver(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_TAKE_PHOTO) {
            // A photo counts only when the camera reports RESULT_OK and the pending Uri is still
            // set; otherwise the page gets null.
            deliver(resultCode == Activity.RESULT_OK && cameraUri != null ? new Uri[]{cameraUri} : null);
        } else if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            // parseResult gives the chosen Uris, or null when the picker was cancelled.
            deliver(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        }
    }

    /**
     * 把结果交回网页, 每次选择只交一次
     */
    private void deliver(Uri[] result) {
        // Nulling the callback after use makes a second delivery for the same request a no-op.
        // cameraUri is cleared in every case, so a stale photo cannot be reported later.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result);
            mUploadCallbackAboveL = null;
        }
        cameraUri = null;
    }
}
