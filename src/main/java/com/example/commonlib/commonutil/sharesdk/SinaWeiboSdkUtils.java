/*
 * Wraps the Weibo SDK in a singleton that holds one IWBAPI and also serves as that API's
 * share-result callback. initSdk creates and registers mWBAPI from an activity. isInstalled,
 * onActivityResult and onActivityShareResult do nothing harmful while it is still null, but
 * startAuth, imageWeiboShare and doWeiboShare call it directly and so depend on initSdk having
 * run. Authorisation results are forwarded through onActivityResult. Share results are forwarded
 * through onActivityShareResult, which routes them into onComplete, onError or onCancel here to
 * toast the outcome. Each share builds a WeiboMultiMessage, fills its text, image, webpage,
 * multi-image or video parts, and sends it with shareMessage.
 */
package com.example.commonlib.commonutil.sharesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.widget.BaseApplication;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

public class SinaWeiboSdkUtils implements WbShareCallback {
    //文本
    public static final int WEIBO_SHARE_TYPE_TEXT = 10121;
    //图片
    public static final int WEIBO_SHARE_TYPE_IMAGE = 10122;
    //网页
    public static final int WEIBO_SHARE_TYPE_WEB = 10123;
    //多图分享
    public static final int WEIBO_SHARE_TYPE_MOREIMG = 10124;
    //视频分享
    public static final int WEIBO_SHARE_TYPE_VIDEO = 10125;

    /**
     * The app key and redirect URL are the two values initSdk puts into the AuthInfo it registers.
     */
    private static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "http://www.sina.com";
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";


    /**
     * Set only by initSdk and replaced on every call; null until then.
     */
    private IWBAPI mWBAPI;

    /**
     * Holder-class idiom: the single instance is built the first time this is called.
     */
    public static SinaWeiboSdkUtils getInstance() {
        return SinaWeiboSdkUtilsInstance.INSTANCE;
    }

    private static class SinaWeiboSdkUtilsInstance {
        private static final SinaWeiboSdkUtils INSTANCE = new SinaWeiboSdkUtils();
    }

    /**
     * Creates a fresh IWBAPI on every call and registers it with an AuthInfo built from APP_KEY
     * and REDIRECT_URL. The given activity is the context for both.
     */
    public void initSdk(BaseActivity activity) {
        WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
        AuthInfo authInfo = new AuthInfo(activityWeakReference.get(), APP_KEY, REDIRECT_URL, null);
        // 通过 WBAPIFactory 创建 IWBAPI 实例
        mWBAPI = WBAPIFactory.createWBAPI(activityWeakReference.get());
        mWBAPI.registerApp(activityWeakReference.get(), authInfo);

    }

    /**
     * Before initSdk this returns false without a toast. Afterwards it asks the SDK twice, showing
     * a toast on the application instance when the app is missing.
     */
    public boolean isInstalled() {
        if (mWBAPI != null) {
            if (!mWBAPI.isWBAppInstalled()) {
                Util.showTextToast(BaseApplication.isIntance, "请安装新浪微博app");
            }
            return mWBAPI.isWBAppInstalled();
        }
        return false;
    }

    /**
     * Starts authorisation through mWBAPI, so initSdk must have set it. The listener only shows a
     * toast for success, error or cancel; the Oauth2AccessToken it receives is not kept.
     */
    public void startAuth() {
        mWBAPI.authorize(new WbAuthListener() {

            @Override
            public void onComplete(Oauth2AccessToken oauth2AccessToken) {
                Util.showTextToast(BaseApplication.isIntance, "微博授权成功");

            }

            @Override
            public void onError(UiError errorMessage) {
                Util.showTextToast(BaseApplication.isIntance, "微博授权出错");

            }

            @Override
            public void onCancel() {
                Util.showTextToast(BaseApplication.isIntance, "微博授权取消");
            }
        });
    }

    /**
     * The host activity forwards its onActivityResult here so the SDK can finish an authorise flow
     * started by startAuth. Calls made before initSdk are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mWBAPI != null) {
            mWBAPI.authorizeCallback(requestCode, resultCode, data);
        }
    }

    /**
     * doResultIntent parses the returned intent and calls onComplete, onError or onCancel on this
     * singleton. requestCode and resultCode are not consulted.
     */
    public void onActivityShareResult(int requestCode, int resultCode, Intent data) {
        if (mWBAPI!=null)
            mWBAPI.doResultIntent(data, this);
    }

    @Override
    public void onComplete() {
        Util.showTextToast(BaseApplication.isIntance, "分享成功");
    }

    @Override
    public void onError(UiError error) {
        // error.errorMessage is appended to the failure toast as given.
        Util.showTextToast(BaseApplication.isIntance, "分享失败:" + error.errorMessage);
    }

    @Override
    public void onCancel() {
        Util.showTextToast(BaseApplication.isIntance, "分享取消");
    }

    //执行分享
    public void imageWeiboShare(Bitmap resizeAndBitmap, String text, String webImgUrl) {
        //压缩图片
        Bitmap file = SaveImgPermissionUtil.getInstance().compressImage(resizeAndBitmap, 500);
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Text and image go into the same WeiboMultiMessage, so the share screen opens with both
        // filled in.
        TextObject textObject = new TextObject();
        textObject.text = text;
        weiboMessage.textObject = textObject;

        //图片
        ImageObject imageObject = new ImageObject();
        // The image data is the copy returned by compressImage with the argument 500, not the
        // caller's original bitmap.
        imageObject.setImageData(file);
        weiboMessage.imageObject = imageObject;

        // 2. 发送请求消息到微博，唤起微博分享界面
        mWBAPI.shareMessage(weiboMessage, false);
    }

    /**
     * Each if tests shareType against one WEIBO_SHARE_TYPE_* constant, so exactly one branch runs
     * for a known type. For any other value no branch runs and an empty message is still sent. The
     * text type uses a fixed string, and the image type uses the zhi_c_share_friend mipmap.
     */
    private void doWeiboShare(BaseActivity activity, int shareType) {
        //1. 初始化微博的分享消息
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();


        //分享文本消息
        TextObject textObject = new TextObject();
        // A TextObject is created for every type but attached only for the text type.
        if (shareType == WEIBO_SHARE_TYPE_TEXT) {
            textObject.text = "这里设置您要分享的内容！";
            multiMessage.textObject = textObject;
        }
        //分享图片消息
        if (shareType == WEIBO_SHARE_TYPE_IMAGE) {
            ImageObject imageObject = new ImageObject();
            Bitmap bitmapFromRes = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.zhi_c_share_friend);
            imageObject.setImageData(bitmapFromRes);
            multiMessage.imageObject = imageObject;
        }
        //分享网页消息
        if (shareType == WEIBO_SHARE_TYPE_WEB) {
            WebpageObject webpageObject = new WebpageObject();
            // A random UUID gives each webpage share its own identify value.
            webpageObject.identify = UUID.randomUUID().toString();
            webpageObject.title = "标题";
            webpageObject.description = "描述";
            Bitmap thumbBmp = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.zhi_c_share_friend);
            ByteArrayOutputStream baos = null;
            try {
                baos = new ByteArrayOutputStream();

                // The thumbnail is the same mipmap encoded as JPEG at quality 85. If encoding
                // throws, thumbData stays unset and the share still goes out; the finally block
                // closes the stream in either case.
                thumbBmp.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                webpageObject.thumbData = baos.toByteArray();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (baos != null) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            webpageObject.actionUrl = "https://weibo.com" ;
            webpageObject.defaultText = "分享网页" ;
            multiMessage.mediaObject = webpageObject;
        }

        //分享多图消息
        if (shareType == WEIBO_SHARE_TYPE_MOREIMG) {
            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> uris = new ArrayList<>();
            File filesDir = activity.getExternalFilesDir(null);
            File cacheDir = activity.getExternalCacheDir();

            // From API 24 (N) the pictures are passed as content Uris from the Weibo SDK's
            // FileProvider. Below that, plain file Uris are built for the same eight paths.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 通过FileProvider创建一个content类型的Uri

                // 1.添加一张外部储存空间（应用内部）图片
                File fileAaa = new File(filesDir, "aaa.png");
                String packageName = activity.getPackageName();
                // The authority is the package name plus ".fileprovider", and the same authority
                // is used for every file here and in the video branch.
                String FILE_PROVIDER = packageName + ".fileprovider";
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileAaa));
                // 2.添加一张外部储存空间（应用内部缓存目录）图片
                File fileBbb = new File(cacheDir, "bbb.jpg");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileBbb));

                // 3.添加一张外部储存空间（应用内部）图片
                File fileCcc = new File(filesDir + "/file_images/ccc.JPG");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileCcc));

                // 4.添加一张外部储存空间（应用内部）图片
                File fileDdd = new File(filesDir + "/cache_images/ddd.jpg");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileDdd));


                // 5.添加一张外部储存空间（应用内部缓存目录）内部子目录的图片.
                File fileEee = new File(cacheDir + "/file_images/eee.jpg");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileEee));

                // 6.添加一张外部储存空间（应用内部）图片
                File fileFff = new File(filesDir + "/file_images/fff.jpg");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileFff));

                // 7.添加一张外部储存空间（应用内部）图片
                File fileGgg = new File(filesDir + "/file_images/ggg.JPG");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileGgg));
                // 8.添加一张外部储存空间（应用内部）图片
                File fileHhh = new File(filesDir + "/file_images/hhhh.jpg");
                uris.add(com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, fileHhh));

            } else {
                // Builds the same eight paths in the same order as the content-Uri branch, so the
                // list describes the same pictures on every API level.
                uris.add(Uri.fromFile(new File(filesDir, "aaa.png")));
                uris.add(Uri.fromFile(new File(cacheDir, "bbb.jpg")));

                uris.add(Uri.fromFile(new File(filesDir + "/file_images/ccc.JPG")));
                uris.add(Uri.fromFile(new File(filesDir + "/cache_images/ddd.jpg")));

                uris.add(Uri.fromFile(new File(cacheDir + "/file_images/eee.jpg")));
                uris.add(Uri.fromFile(new File(filesDir + "/file_images/fff.jpg")));
                uris.add(Uri.fromFile(new File(filesDir + "/file_images/ggg.JPG")));
                uris.add(Uri.fromFile(new File(filesDir + "/file_images/hhhh.jpg")));

            }


            multiImageObject.imageList = uris;
            multiMessage.multiImageObject = multiImageObject;
        }

        //分享视频消息
        if (shareType == WEIBO_SHARE_TYPE_VIDEO) {
            VideoSourceObject fileSourceObject = new VideoSourceObject();
            Uri videoUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String videoPath = activity.getExternalFilesDir(null) + "/file_video/eeee.mp4";
                File videoFile = new File(videoPath);
                // mkdir creates only the last directory, file_video, under the external files
                // directory, and this happens only on the N and later branch.
                if (!videoFile.getParentFile().exists()) {
                    videoFile.getParentFile().mkdir();
                }
                String packageName = activity.getPackageName();
                String FILE_PROVIDER = packageName + ".fileprovider";
                videoUri = com.sina.weibo.sdk.content.FileProvider.getUriForFile(activity, FILE_PROVIDER, videoFile);
            } else {
                String videoPath = activity.getExternalFilesDir(null) + "/file_video/eeee.mp4";
                // Below N the same path is sent as a file Uri, and no directory is created.
                videoUri = Uri.fromFile(new File(videoPath));
            }
            fileSourceObject.videoPath = videoUri;
            multiMessage.videoSourceObject = fileSourceObject;
        }

        //2.发送请求消息到微博，唤起微博分享界面
        mWBAPI.shareMessage(multiMessage, false);
    }
}
