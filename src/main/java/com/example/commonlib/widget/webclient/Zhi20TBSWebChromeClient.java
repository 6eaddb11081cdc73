/*
 * Extends the SDK's WebChromeClient for a page hosted in an activity. It puts HTML5 video into a
 * fullscreen black overlay on the window's decor view, passes load progress to an optional
 * listener, and asks the user before granting a page's camera or microphone request. It also
 * answers a page's file input. That request is stored in mUploadCallbackAboveL and routed by its
 * first accept type to video capture, a camera-or-gallery dialog or a generic picker. It is
 * answered only when the host activity forwards onRequestPermissionsResult and onActivityResult to
 * this object, with request codes 1 photo, 2 gallery, 3 video, 4 file and 101 settings tying the
 * launched intents to their results.
 */
package com.example.commonlib.widget.webclient;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Zhi20TBSWebChromeClient extends WebChromeClient {

    /**
     * Cast in turn to BaseActivity, Activity and FragmentActivity, so the context passed in must
     * be an activity that satisfies all of these casts; any other context fails with
     * ClassCastException on the first fullscreen, file or permission call.
     */
    private Context mContext;
    /**
     * Pending answer for the page's file input; null means no chooser is open. Each path must call
     * onReceiveValue once and then drop it, either through clear() or through the reset at the end
     * of onActivityResult.
     */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    private WebView webView;
    /**
     * Target of the photo being taken, set by takePhoto and read back in onActivityResult for code
     * 1, because a camera given EXTRA_OUTPUT writes the image there and may return no data in its
     * result.
     */
    private Uri fileUri;

    public Zhi20TBSWebChromeClient(Context context, WebView webView) {
        this.mContext = context;
        this.webView = webView;
    }

    //    web全屏播放所需定义变量
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Kept so hideCustomView can tell the player the fullscreen view is gone.
     */
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        showCustomView(view, customViewCallback);
    }

    /**
     * Only one custom view is shown at a time: a second request is refused at once by telling its
     * own callback the view is hidden. Otherwise the view is wrapped in a FullscreenHolder, laid
     * over everything on the decor view, and the status bar is hidden.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        Window window = ((BaseActivity) mContext).getWindow();
        FrameLayout decor = (FrameLayout) window.getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(view, fullScreenParams);
        decor.addView(fullscreenContainer, fullScreenParams);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * setFlags masks only FLAG_FULLSCREEN: visible=false passes the flag itself and sets it,
     * visible=true passes 0 and clears it, leaving all other window flags untouched.
     */
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        ((BaseActivity) mContext).getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void onHideCustomView() {
        hideCustomView();
    }

    /**
     * Undoes showCustomView: restores the status bar, removes the holder from the decor view,
     * clears the state, then notifies the stored callback. With nothing shown it returns at once,
     * so a repeated hide does nothing.
     */
    private void hideCustomView() {
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) ((BaseActivity) mContext).getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    public void setAcceptTypesHand(Activity activity, WebChromeClient.FileChooserParams params) {
        if (isAccept(params, "video/*")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Either permission counting as previously denied is enough to show the
                // explanation dialog instead of asking again.
                if (lacksTakePhotoPermission(activity) || lacksTakeRecordPermission(activity)) {//权限不足
                    showPermissionVideoDialog(activity);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    recordVideo(activity);
                } else {
                    checkPermission(activity, 3);
                }
            } else {
                recordVideo(activity);
            }
        } else if (isAccept(params, "image/*")) {
            showOptions(activity);
        } else {
            selectFile(activity);
        }
    }

    private boolean isAccept(WebChromeClient.FileChooserParams params, String type) {
        return params != null && params.getAcceptTypes() != null
                && params.getAcceptTypes().length > 0
                && params.getAcceptTypes()[0].equals(type);
    }

    /**
     * Shared match-parent params, used both for the video inside the holder and for the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    // 视频播放全屏
    static class FullscreenHolder extends FrameLayout {
        /**
         * Black backdrop behind the fullscreen video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        /**
         * Consumes every touch that reaches the holder, so taps are not passed to the page and
         * views beneath the overlay.
         */
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Offers any openable file type; the result comes back under code 4 and is parsed like a
     * gallery pick.
     */
    private void selectFile(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        activity.startActivityForResult(intent, 4);
    }

    /**
     * Cancels the pending chooser by answering null, which the web view reads as no file chosen,
     * and drops the callback so it is never answered twice. Used by the dialog cancels and for
     * unknown result codes.
     */
    private void clear() {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * Replaces any earlier callback with the new one. Returning true tells the web view that this
     * client owns the request and will answer it later.
     */
    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        MLog.e("web", "onShowFileChooser >>> ");
        mUploadCallbackAboveL = filePathCallback;
        setAcceptTypesHand((Activity) mContext, fileChooserParams);
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100 and is forwarded only if a listener is set.
        if (null != myWebChromeClientCallBack) {
            myWebChromeClientCallBack.myWebChromeClientCallBack(newProgress);
        }
    }

    /**
     * Falls back to a bundled drawable when the SDK supplies no poster, so a video without a
     * poster still shows an image before playback.
     */
    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_goods);
        }
        return super.getDefaultVideoPoster();
    }

    /**
     * An empty full-size frame replaces the loading indicator, so nothing is drawn while video
     * buffers.
     */
    @Override
    public View getVideoLoadingProgressView() {
        FrameLayout frameLayout = new FrameLayout(mContext);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        MLog.e("onReceivedTitle >>> " + s);
    }

    /**
     * Offers camera or gallery. Backing out of the dialog fires ReOnCancelListener, which answers
     * the page with null. Picking an item dismisses the dialog without that cancel event, so the
     * chosen path must answer instead.
     */
    public void showOptions(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        ReOnCancelListener onCancelListener = new ReOnCancelListener();
        builder.setOnCancelListener(onCancelListener);
        builder.setTitle("选择操作");

        CharSequence[] items = {"相机", "相册"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//拍照
                    // The camera path mirrors the video path: a camera permission denied before
                    // goes to the settings dialog. Otherwise checkPermission with code 1 adds the
                    // storage permission and takes the photo once everything is granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (lacksTakePhotoPermission(activity)) {//权限不足
                            showPermissionDialog(activity);
                        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            takePhoto(activity);
                        } else {
                            checkPermission(activity, 1);
                        }
                    } else {
                        takePhoto(activity);
                    }
                } else {//本地图片
                    // Gallery pick from external images; its result arrives under code 2.
                    Intent intent = new Intent(
                            Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    activity.startActivityForResult(intent, 2);
                }
            }
        });
        builder.show();
    }

    /**
     * Quality 1 asks the camera app for high quality. The duration limit is in seconds, so a clip
     * stops at 10 seconds. The result comes back under code 3.
     */
    public void recordVideo(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * Resumes the flow started by checkPermission using the same code. If every permission was
     * granted, code 1 takes a photo and code 3 records video; otherwise the matching settings
     * dialog is shown. An empty result array, as when the request is interrupted, does nothing and
     * leaves the chooser callback pending.
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        List<Integer> isGranteds = new ArrayList<>();
        if (grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                isGranteds.add(grantResults[i]);
            }
            boolean isAllGranted = EPermissionUtil.isAllPermissionGranted(isGranteds);
            if (isAllGranted) {
                if (requestCode == 1) {
                    takePhoto(activity);
                } else if (requestCode == 3) {
                    recordVideo(activity);
                }
            } else {
                if (requestCode == 1) {
                    showPermissionDialog(activity);
                } else if (requestCode == 3) {
                    showPermissionVideoDialog(activity);
                }
            }
        }
    }

    // 1: 拍照, 2: 相册, 3: 录像, 4: 选择文件, 其他请求码则取消选择
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the photo, a successful capture returns the URI prepared by takePhoto; any other
        // result goes through parseResult so the page still gets an answer.
        if (requestCode == 1) {
            if (mUploadCallbackAboveL == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{fileUri});
            } else {
                mUploadCallbackAboveL.onReceiveValue(
                        android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            }
        } else if (requestCode == 2 || requestCode == 4) {
            if (mUploadCallbackAboveL == null) {
                return;
            }
            // Gallery and generic picks share parseResult, which builds the answer from the result
            // code and the returned intent.
            mUploadCallbackAboveL.onReceiveValue(
                    android.webkit.WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        } else if (requestCode == 3) {
            if (mUploadCallbackAboveL == null) {
                return;
            }
            // The video URI is read only on success: a success without data yields an array
            // holding null, while a cancel yields an empty array.
            Uri uri = data != null && resultCode == Activity.RESULT_OK ? data.getData() : null;
            if (resultCode == Activity.RESULT_OK) {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{uri});
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[0]);
            }
        } else {
            // Any other code, including 101 from the settings screen, cancels the pending chooser,
            // so after returning from settings the user has to tap the file input again.
            clear();
            return;
        }
        // Reached after every handled code, so each callback is answered at most once.
        mUploadCallbackAboveL = null;
    }

    private void takePhoto(Activity activity) {
        String tempFile = activity.getExternalCacheDir().getAbsolutePath();
        File file = new File(tempFile, System.currentTimeMillis() + "sampleapp.jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(activity, App.INSTANCE.getPackageName() + ".MyFileProvider2",
                    file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * Builds the permission list for the action: camera always, plus microphone for code 3 or
     * storage for code 1. Whatever the utility returns as still missing is requested under the
     * same code, so onRequestPermissionsResult can resume the right action. If it returns nothing,
     * the action starts at once.
     */
    private void checkPermission(Activity activity, int requestCode) {
        MLog.e("iop", "checkPermission---");
        List<String> perm = new ArrayList<>();
        perm.add(Manifest.permission.CAMERA);
        if (requestCode == 3) {
            perm.add(Manifest.permission.RECORD_AUDIO);
        } else if (requestCode == 1) {
            perm.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        String[] permissions = EPermissionUtil.checkSelfPermissionStrings(activity, perm);
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            MLog.e("iop", "requestPermissions---");
        } else if (requestCode == 1) {
            takePhoto(activity);
        } else if (requestCode == 3) {
            recordVideo(activity);
        }
    }

    /**
     * Explains the missing camera/storage permission. Going to settings opens the app details
     * screen with code 101, whose result onActivityResult treats as a cancel; Cancel answers the
     * page with null right away.
     */
    private void showPermissionDialog(final Activity activity) {
        CommonNiceDialog.init().setViewContent("相机/相册权限未开启",
                "相机/相册权限用于上传图片，当前无法进行图片获取，请前往设置中打开相机/存储权限", "取消", "前往设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 101);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        clear();
                    }
                }).setDimAmount(0.6f).setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());

    }

    /**
     * Same dialog for the video path, naming camera and microphone instead.
     */
    private void showPermissionVideoDialog(final Activity activity) {
        CommonNiceDialog.init().setViewContent("相机/麦克风权限未开启",
                "相机/麦克风权限用于人脸识别认证，当前无法进行人脸识别，请前往设置中打开相机/麦克风权限", "取消", "前往设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, 101);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        clear();
                    }
                }).setDimAmount(0.6f).setOutCancel(false)
                .show(((FragmentActivity) activity).getSupportFragmentManager());

    }

    /**
     * shouldShowRequestPermissionRationale is true only when the permission was requested and
     * denied before, without the user choosing not to be asked again. It is false both when the
     * app has never asked and when the permission is already granted, so false here does not mean
     * the permission is held.
     */
    private boolean lacksTakePhotoPermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            MLog.e("iop", "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop", "falsefalsefalsefalse");
            return false;
        }
    }


    /**
     * Same test for the microphone.
     */
    private boolean lacksTakeRecordPermission(Activity activity) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            MLog.e("iop", "truetruetruetrue");
            return true;
        } else {
            MLog.e("iop", "falsefalsefalsefalse");
            return false;
        }
    }

    /**
     * Receives page load progress from onProgressChanged.
     */
    public interface MyWebChromeClientCallBack {
        void myWebChromeClientCallBack(int newProgress);
    }

    private MyWebChromeClientCallBack myWebChromeClientCallBack;

    public void setMyWebChromeClientCallBack(MyWebChromeClientCallBack myWebChromeClientCallBack) {
        this.myWebChromeClientCallBack = myWebChromeClientCallBack;
    }

    /**
     * Cancelling the camera/gallery dialog answers the page with no file, so the file input is not
     * left waiting.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            clear();
        }
    }

    /**
     * Shows the page origin and asks the user. Allow grants exactly the resources the page listed
     * and Refuse denies the request. Below Lollipop the request is neither granted nor denied.
     */
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        MLog.e("web", "onPermissionRequest >>> ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final String[] resources = request.getResources();
            // 网页要用相机/麦克风时先问用户，用户允许才授予
            CommonNiceDialog.init().setViewContent("网页请求权限",
                    request.getOrigin() + " 请求使用相机/麦克风，是否允许？", "拒绝", "允许")
                    .setBtnListener(new CommonBtnListener() {
                        @Override
                        public void agree(BaseNiceDialog dialog) {
                            request.grant(resources);
                        }

                        @Override
                        public void cancel(BaseNiceDialog dialog) {
                            request.deny();
                        }
                    }).setDimAmount(0.6f).setOutCancel(false)
                    .show(((FragmentActivity) mContext).getSupportFragmentManager());
        }
    }

}
