/*
 * Wraps the Douyin open SDK in a lazily created singleton that checks whether the app is installed
 * and sends single image or video shares. initSdk passes the client key to
 * DouYinOpenApiFactory.initConfig, and every other method creates its own DouYinOpenApi from that
 * factory. Both share methods first go through isInstalled, which shows a toast when the app is
 * missing. They then build a Share.Request with the caller entry, grant read access on the media
 * Uri to three receiving packages, attach a media object holding one path and call share.
 */
package com.example.commonlib.commonutil.sharesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.init.DouYinOpenSDKConfig;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;
import com.example.commonlib.widget.BaseApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DouYinShareSdkUtils {
    /**
     * Client key that initSdk puts into the SDK config.
     */
    private static final String CLIENT_KEY = "YOUR_DOUYIN_CLIENT_KEY";

    /**
     * Holder-class idiom: the instance is created on the first call, and JVM class initialisation
     * guarantees that happens once, even across threads.
     */
    public static DouYinShareSdkUtils getInstance() {
        return DouYinShareSdkUtilsInstance.INSTANCE;
    }

    private static class DouYinShareSdkUtilsInstance {
        private static final DouYinShareSdkUtils INSTANCE = new DouYinShareSdkUtils();
    }


    /**
     * Passes the given context and CLIENT_KEY through the builder into the factory's global
     * config.
     */
    public void initSdk(Context context) {
        DouYinOpenSDKConfig config = new DouYinOpenSDKConfig.Builder()
                .context(context)
                .clientKey(CLIENT_KEY)
                .build();
        DouYinOpenApiFactory.initConfig(config);
    }

    /**
     * The SDK is asked twice: once to decide whether to show the install toast on the application
     * instance, and once for the return value. The activity is used only to create the API object.
     */
    public boolean isInstalled(BaseActivity activity) {
        WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activityWeakReference.get());
        if (!douYinOpenApi.isAppInstalled()) {
            Util.showTextToast(BaseApplication.isIntance, "请安装抖音app");
        }
        return douYinOpenApi.isAppInstalled();

    }

    public void shareImage(BaseActivity activity, Uri uri, String callEntry, String title) {
        // When the app is missing, no permission is granted and nothing is sent; the caller sees
        // only the toast from isInstalled.
        if (isInstalled(activity)) {
            WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
            // 1、构造Request
            Share.Request request = new Share.Request();
            request.callerLocalEntry = callEntry;

            ShareParam shareParam = new ShareParam();
            TitleObject titleObject = new TitleObject();
            titleObject.title = title; //可选，标题
            shareParam.titleObject = titleObject;
            request.shareParam = shareParam;

            //2、设置分享image
            ArrayList<String> imagePath = new ArrayList<>();
            // Read permission on the Uri is granted to each of the three receiving package names,
            // so whichever one handles the share can open it. The grants are made before the path
            // lookup and are not revoked here.
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.aweme.lite", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.live", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The image is sent as a file-system path resolved from the Uri, not as the Uri
            // itself; the list holds exactly one entry.
            imagePath.add(StorageUtils.getRealPathFromUri(activityWeakReference.get(), uri));
            ImageObject imageObject = new ImageObject();
            imageObject.mImagePaths = imagePath;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = imageObject;
            request.mMediaContent = mediaContent;

            // 3、调用openApi的share方法

            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activityWeakReference.get());
            request.shareToType = 1;
            douYinOpenApi.share(request);
        }

    }

    public void shareVideo(BaseActivity activity, File videoFile, String callentry) {
        if (isInstalled(activity)) {
            WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
            // 1、构造Request
            Share.Request request = new Share.Request();
            request.callerLocalEntry = callentry;

            //2、设置分享视频
            ArrayList<String> videoPath = new ArrayList<>();
            // This Uri is built only so read access can be granted on it; the request itself
            // carries the absolute path added below.
            Uri uri = StorageUtils.getUriForFile(activityWeakReference.get(), videoFile);
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.aweme.lite", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activityWeakReference.get().grantUriPermission("com.ss.android.ugc.live", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            videoPath.add(videoFile.getAbsolutePath());
            VideoObject videoObject = new VideoObject();
            videoObject.mVideoPaths = videoPath;
            MediaContent mediaContent = new MediaContent();
            mediaContent.mMediaObject = videoObject;
            request.mMediaContent = mediaContent;

            // 3、调用openApi的share方法

            DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(activityWeakReference.get());
            // shareToPublish is set to true only when the installed app reports support for it;
            // otherwise the field keeps its default.
            if (douYinOpenApi.isAppSupportShareToPublish()) {
                request.shareToPublish = true;
            }
            douYinOpenApi.share(request);
        }
    }
}
