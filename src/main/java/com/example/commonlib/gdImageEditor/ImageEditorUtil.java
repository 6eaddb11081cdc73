/*
 * Opens a third-party image editor's template center for an activity after first fetching an auth
 * code from the server. The public openSdk requests the code and passes it to the private openSdk.
 * On a false status, null data or an error it passes an empty string instead. The private openSdk
 * builds the SDK object, applies the shared thirdCateId and installs a callback. That callback's
 * getAuthCode hands the fetched code back to the SDK through getOkHttpAuthCode, so an empty code
 * ends in onFailure.
 */
package com.example.commonlib.gdImageEditor;

import android.app.Activity;
import android.text.TextUtils;

import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ImageEditorSdkCodeBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.ixsatix.editor.image.api.EditorMode;
import com.ixsatix.editor.image.api.GDImageEditorSDK;
import com.ixsatix.editor.image.api.IGDImageEditorSDKCallback;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class ImageEditorUtil {

    /**
     * Category id given to each new editor instance; because there is one shared instance, a value
     * set for one caller also applies to later callers.
     */
    private String thirdCateId = "508";

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and JVM class
     * initialization runs that creation once.
     */
    private static class ImageEditorUtilInstance {
        private static final ImageEditorUtil INSTANCE = new ImageEditorUtil();
    }

    public static ImageEditorUtil getInstance() {
        return ImageEditorUtilInstance.INSTANCE;
    }

    //获取code
    private void getOkHttpAuthCode(String userCode, IGDImageEditorSDKCallback.AuthCallback callback) {
        MLog.e("ggdd", "getOkHttpAuthCode");
        // With a null callback there is no one to tell; with an empty code, for example the ""
        // passed after a failed server request, the SDK is told auth failed.
        if (callback == null || TextUtils.isEmpty(userCode)) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        // The code is handed over synchronously, before this method returns.
        callback.onSuccess(userCode);
        MLog.e("ggdd", userCode);
    }


    private void openSdk(Activity activity, String userCode) {

        MLog.e("ggdd", "openSdk" + userCode);

        // The reference is read at once for the constructor, so the SDK receives the activity
        // itself; the later callbacks reread it and get null if the activity has been collected.
        WeakReference<Activity> weakReference = new WeakReference<>(activity);

        GDImageEditorSDK gdImageEditorSDK = new GDImageEditorSDK(weakReference.get());
        gdImageEditorSDK.setThirdCateId(thirdCateId);
        gdImageEditorSDK.setCallback(new IGDImageEditorSDKCallback() {
            @Override
            public void onEditCompleted(String templateId, String sourceId, String image) {
                // After editing, moves the same SDK instance on to its completion page with the
                // template, source and image values.
                gdImageEditorSDK.openCompletePage(templateId, sourceId, image);
            }

            @Override
            public void onDownloadEditResult(String editResult) {
                MLog.d("ImageEditorUtil", "onDownloadEditResult:" + editResult);
                // Saving goes ahead only when FastClick.isFastClick() returns true; otherwise the
                // download event is dropped.
                if (!FastClick.isFastClick())
                    return;
                // Any exception from starting the save becomes a failure toast rather than
                // escaping the SDK callback.
                try {
                    //保存图片
                    SaveImgPermissionUtil.getInstance().saveHttpUrlImage(weakReference.get(), editResult);
                } catch (Exception e) {
                    Util.showTextBToast(weakReference.get(), "保存失败", false);
                }
            }

            @Override
            public void onTemplateClick(String
                                                templateId, EditorMode editorMode) {
                // Choosing a template opens the editor directly in the mode the SDK reports.
                gdImageEditorSDK.openImageEditor(templateId, editorMode);
            }

            // Answers with the code captured when this private openSdk was called, not a fresh
            // request.
            @Override
            public void getAuthCode(
                    AuthCallback callback) {
                //获取code
                getOkHttpAuthCode(userCode, callback);
            }

            @Override
            public void onEditorDestroyed() {

            }
        });
        // Called after setCallback, so SDK events raised from the template center already have a
        // handler.
        gdImageEditorSDK.openTemplateCenter();
    }

    /**
     * 设置三级分类ID
     * @param thirdCateId
     */
    public void setThirdCateId(String thirdCateId) {
        // Takes effect on the next openSdk call; an editor already open keeps the earlier id.
        this.thirdCateId = thirdCateId;
    }

    /**
     * 点击进入物料库
     */
    public void openSdk(Activity activity) {
        // The returned Disposable is not kept; results arrive on the schedulers
        // RxUtil.rxSchedulerHelper applies.
        RetrofitManager.build(App.INSTANCE).getGDImageEditorSdkCode()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ImageEditorSdkCodeBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ImageEditorSdkCodeBean> response) throws Exception {
                        // Only a true status with non-null data supplies a real code; every other
                        // outcome still opens the editor, whose auth request then fails.
                        if (response.status && response.data != null) {
                            //打开图片编辑器
                            openSdk(activity, response.data.getCode());
                        } else {
                            openSdk(activity, "");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable localException) throws Exception {
                        // Request errors take the same path as a bad response: the editor opens
                        // with an empty code.
                        openSdk(activity, "");
                    }
                });
    }
}
