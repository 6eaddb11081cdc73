/*
 * Builds and sends WeChat Open SDK share requests from a single process-wide instance that creates
 * and registers the IWXAPI when it is constructed. Callers first get a ShareContent from one of
 * the getShareContent factory methods and then pass it to shareByWebchat together with a scene, 0
 * for chat or 1 for timeline. shareByWebchat dispatches on the content's getShareType to a builder
 * that fills a WXMediaMessage, attaches a thumbnail and sends a SendMessageToWX.Req. The static
 * helpers scale thumbnails, JPEG-compress them toward a size in KB, and flatten transparent pixels
 * onto white.
 */
package com.example.commonlib.widget.wxchatshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.commonlib.R;
import com.example.commonlib.httplib.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * describe: 微信分享相关
 */
public class WechatShareManager {
    /**
     * Created on the first getInstance call; the context given then is kept for the lifetime of
     * the instance.
     */
    private static WechatShareManager mInstance;
    /**
     * Public, so callers can reach the same registered API, for example to handle SDK callbacks.
     */
    public IWXAPI mWXApi;
    private Context mContext;

    /**
     * Each of these fields holds the last content built by the matching factory method and is
     * overwritten on every call.
     */
    private ShareContent mShareContentPicture;
    private ShareContent mShareContentPictureWithText;
    private ShareContent mShareContentText;
    private ShareContent mShareContentVideo;
    private ShareContent mShareContentWebpage;

    /**
     * THUMB_SIZE is the thumbnail side length in pixels, and THUMB_SIZE_S is the KB target handed
     * to compressBitmapToData for thumbnails.
     */
    private static final int THUMB_SIZE = 80;
    private static final int THUMB_SIZE_S = 30;

    /**
     * Share-way codes returned by ShareContent.getShareType that pick the branch in
     * shareByWebchat.
     */
    public static final int WECHAT_SHARE_WAY_TEXT = 1;//分享文本
    public static final int WECHAT_SHARE_WAY_PICTURE = 2;//分享图片
    public static final int WECHAT_SHARE_WAY_WEBPAGE = 3;//分享网页
    public static final int WECHAT_SHARE_WAY_VIDEO = 4;//分享视频
    public static final int WECHAT_SHARE_WAY_PICTURE_WITH_TEXT = 5;//分享图片和文字

    /**
     * Scene codes passed unchanged as req.scene: 0 sends to a chat and 1 sends to the timeline.
     */
    public static final int WECHAT_SHARE_TYPE_TALK = 0;//分享到好友
    public static final int WECHAT_SHARE_TYPE_FRENDS = 1;//分享到朋友圈

    private WechatShareManager(Context context) {
        mContext = context;
        initWechatShare(context);
    }

    /**
     * Not synchronized; the first caller's context wins, and contexts passed to later calls are
     * ignored.
     */
    public static WechatShareManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new WechatShareManager(context);
        }
        return mInstance;
    }

    /**
     * The prefix is followed by the current millisecond clock; a null type yields the bare clock
     * value. Two requests of the same type in the same millisecond get the same transaction.
     */
    private String buildTransaction(String type) {
        if (type == null){
            return  String.valueOf(System.currentTimeMillis());
        }else {
            return type+System.currentTimeMillis();
        }
    }

    /**
     * The thumbnail is always the bundled logo scaled to 80 x 80, whatever the video; only the URL
     * comes from shareContent, and title and description are null for ShareContentVideo.
     */
    private void shareVideo(ShareContent shareContent, int type) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = shareContent.getUrl();

        WXMediaMessage msg = new WXMediaMessage(video);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();

        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.zhi_v2_logo);
        Bitmap thumbScaled = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbScaled, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = type;
        mWXApi.sendReq(req);
    }

    /**
     * Uses the content's bitmap if it has one and otherwise decodes its resource id. When both
     * give nothing, a toast is shown and the request is still sent without a thumbnail.
     */
    private void shareWebPage(ShareContent shareContent, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareContent.getUrl();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareContent.getTitle();
        msg.description = shareContent.getContent();

        Bitmap bitmap = shareContent.getBitmap();
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareContent.getPictureResource());

        if (bitmap == null)
        {
            Toast.makeText(mContext,"图片不能为空",Toast.LENGTH_SHORT).show();
        }else {
            //透明像素与白色混合
            bitmap = changeColor(bitmap);
            // JPEG keeps no alpha, so pixels are blended onto white first. The thumbnail is then
            // scaled to 80 x 80 and compressed to under 30 KB.
            msg.thumbData = compressBitmapToData(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), THUMB_SIZE_S);
        }

        // Sent in both branches above, so a missing image never stops the webpage share.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        mWXApi.sendReq(req);
    }


    /**
     * With an empty path the full image is the bitmap itself; otherwise the SDK is given the file
     * path instead. Either way the thumbnail is scaled from the bitmap, so a bitmap or a valid
     * resource is still required. No title or description is set on the message.
     */
    private void sharePictureWithText(ShareContent shareContent, int type, String imagePath) {
        Bitmap bitmap = shareContent.getBitmap();
        if (bitmap == null)
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareContent.getPictureResource());

        WXImageObject imgObjMsg;
        if (TextUtils.isEmpty(imagePath))
            imgObjMsg = new WXImageObject(bitmap);
        else {
            imgObjMsg = new WXImageObject();
            imgObjMsg.setImagePath(imagePath);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObjMsg;
        // This thumbnail is 80 x 80 but goes through bmpToByteArray rather than
        // compressBitmapToData, so no KB target is applied here.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;
        mWXApi.sendReq(req);
    }


    /**
     * An explicit bitmap takes precedence over the resource id. The full bitmap is embedded in the
     * message, and only the thumbnail is compressed toward 30 KB.
     */
    private void sharePicture(ShareContent shareContent, int type) {
        Bitmap bitmap;
        if (shareContent.getBitmap() != null)
            bitmap = shareContent.getBitmap();
        else
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), shareContent.getPictureResource());

        WXImageObject imgObjMsg = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObjMsg;
        msg.thumbData = compressBitmapToData(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true), THUMB_SIZE_S);

        com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
        req.transaction = buildTransaction("imgshareappdata");
        req.message = msg;
        req.scene = type;
        mWXApi.sendReq(req);
    }


    /**
     * The same string is used both as the text payload and as the message description.
     */
    private void shareText(ShareContent shareContent, int type) {
        String text = shareContent.getContent();
        WXTextObject obj = new WXTextObject();
        obj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = obj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("textshare");
        req.message = msg;
        req.scene = type;
        mWXApi.sendReq(req);
    }

    /**
     * Guarded by the null check, so the API is created and registered with the app id only once
     * for each instance.
     */
    private void initWechatShare(Context context) {
        if (mWXApi == null) {
            mWXApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
            mWXApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    /**
     * A share type matching none of the cases sends nothing. imagePath is read only for the
     * picture-with-text way.
     */
    public void shareByWebchat(ShareContent shareContent, int type, String imagePath) {
        switch (shareContent.getShareType()) {
            case WECHAT_SHARE_WAY_TEXT:
                shareText(shareContent, type);
                break;
            case WECHAT_SHARE_WAY_PICTURE:
                sharePicture(shareContent, type);
                break;
            case WECHAT_SHARE_WAY_WEBPAGE:
                shareWebPage(shareContent, type);
                break;
            case WECHAT_SHARE_WAY_VIDEO:
                shareVideo(shareContent, type);
                break;
            case WECHAT_SHARE_WAY_PICTURE_WITH_TEXT:
                sharePictureWithText(shareContent, type, imagePath);
                break;
        }
    }



    /**
     * The content classes are inner classes and need an instance of this manager, which is why the
     * contents are built through these factory methods.
     */
    public ShareContent getShareContentText(String content) {
        mShareContentText = new ShareContentText(content);
        return ((ShareContentText) mShareContentText);
    }

    public ShareContent getShareContentPicture(int pictureRes) {
        mShareContentPicture = new ShareContentPicture(pictureRes);
        return ((ShareContentPicture) mShareContentPicture);
    }

    public ShareContent getShareContentPicture(Bitmap bitmap) {
        mShareContentPicture = new ShareContentPicture(bitmap);
        return ((ShareContentPicture) mShareContentPicture);
    }

    public ShareContent getShareContentPictureWithText(Bitmap bitmap) {
        mShareContentPictureWithText = new ShareContentPictureWithText(bitmap);
        return ((ShareContentPictureWithText) mShareContentPictureWithText);
    }

    /**
     * Builds webpage content with a resource thumbnail; getShareContentWebpag2 builds the same
     * content with a bitmap instead.
     */
    public ShareContent getShareContentWebpag(String title, String description, String url, int pictureRes) {
        mShareContentWebpage = new ShareContentWebpage(title, description, url, pictureRes);
        return ((ShareContentWebpage) mShareContentWebpage);
    }

    public ShareContent getShareContentWebpag2(String title, String description, String url, Bitmap bitmap) {
        mShareContentWebpage = new ShareContentWebpage(title, description, url, bitmap);
        return ((ShareContentWebpage) mShareContentWebpage);
    }

    public ShareContent getShareContentVideo(String url) {
        mShareContentVideo = new ShareContentVideo(url);
        return ((ShareContentVideo) mShareContentVideo);
    }

    /**
     * Scales each axis independently to 99 px, so the aspect ratio is not kept; for example, a 198
     * x 396 bitmap gets scales 0.5 and 0.25 and becomes 99 x 99.
     */
    public Bitmap createBitmapThumbnail(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = 99;
        int newHeight = 99;
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * Compresses at quality 100, then, while the size in whole KB is at least targetSize,
     * recompresses at 100, 95, 90, down to 5, and finally at 1. Because the size is divided by
     * 1024 with integer division, a target of 30 stops the loop once the output is below 30720
     * bytes: 31000 bytes counts as 30 and continues, 30719 counts as 29 and stops. Returns null if
     * compression throws.
     */
    public static byte[] compressBitmapToData(Bitmap bitmap, float targetSize) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data=null;
        try {
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            while (outputStream.toByteArray().length / 1024 >= targetSize) {

                outputStream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

                // The loop exits after the quality-1 attempt even if the output is still above the
                // target, so the result can exceed targetSize.
                if (quality==1){
                    break;
                }

                quality -= 5;

                // Steps from 5 to 0, and that 0 is raised to 1 so the last attempt uses the lowest
                // valid JPEG quality.
                if (quality <= 0) {
                    quality = 1;
                }
            }

            data = outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //释放资源
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Same loop with steps of 10: 100, 100, 90, ..., 10, then 1. If quality 1 is still not below
     * targetSize, that JPEG is decoded at half size and the whole procedure repeats on the decoded image.
     */
    public static byte[] compressBitmapToData2(Bitmap bitmap, float targetSize) {

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] data = null;
        try {
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

            while (outputStream.toByteArray().length / 1024 >= targetSize) {

                outputStream.reset();

                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);

                if (quality == 1) {
                    break;
                }

                quality -= 10;

                if (quality <= 0) {
                    quality = 1;
                }
            }
            data = outputStream.toByteArray();

            //仍超过目标大小时，解码后再次压缩
            int fileSizeKb = outputStream.toByteArray().length / 1024;

            if (fileSizeKb >= targetSize) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

                return compressBitmapToData2(bitmap, targetSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //释放资源
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Blends one channel over white in integer math: (255 - alpha) + color * alpha / 255. For
     * example, color 0 at alpha 128 gives 127 + 0 = 127, alpha 0 gives 255, and alpha 255 keeps
     * the color unchanged.
     */
    private static int getSingleMixtureWhite(int color, int alpha) {
        int newColor = (255 - alpha) + color * alpha / 255;
        newColor = newColor > 255 ? 255 : newColor;
        return newColor;
    }

    /**
     * The result is built with Color.rgb and is therefore fully opaque.
     */
    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = getSingleMixtureWhite(red, alpha);
        green = getSingleMixtureWhite(green, alpha);
        blue = getSingleMixtureWhite(blue, alpha);
        return Color.rgb(red, green, blue);
    }

    /**
     * Walks the pixels row by row, replaces each with its white-blended opaque color, and builds a
     * new ARGB_8888 bitmap of the same size; the input bitmap is left untouched, and a null input
     * returns null.
     */
    public static Bitmap changeColor(Bitmap oldBitmap) {
        if (oldBitmap == null)
            return null;
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        int[] colorArray = new int[width * height];
        int count = 0;
        int color;
        for (int i = 0; i < height; i++)
            for (int k = 0; k < width; k++) {
                color = oldBitmap.getPixel(k, i);
                colorArray[count] = getMixtureWhite(color);
                count++;
            }

        return Bitmap.createBitmap(colorArray, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The resource constructor leaves bitmap null, so shareWebPage falls back to the resource; the
     * bitmap constructor leaves pictureResource at 0.
     */
    public class ShareContentWebpage extends ShareContent {
        private String title, content, url;
        private int pictureResource;
        private Bitmap bitmap;

        public ShareContentWebpage(String title, String content, String url, int pictureResource) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.pictureResource = pictureResource;
        }

        public ShareContentWebpage(String title, String content, String url, Bitmap bitmap) {
            this.title = title;
            this.content = content;
            this.url = url;
            this.bitmap = bitmap;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected int getPictureResource() {
            return pictureResource;
        }

        @Override
        protected Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected int getShareType() {
            return WECHAT_SHARE_WAY_WEBPAGE;
        }
    }

    /**
     * Only the URL is used by shareVideo; the null title and content and the -1 resource are what
     * it receives for the other fields.
     */
    public class ShareContentVideo extends ShareContent {
        private String url;

        public ShareContentVideo(String url) {
            this.url = url;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected int getPictureResource() {
            return -1;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected int getShareType() {
            return WECHAT_SHARE_WAY_VIDEO;
        }
    }

    /**
     * shareText reads only getContent; the other getters return null or -1.
     */
    public class ShareContentText extends ShareContent {
        private String content;

        public ShareContentText(String content) {
            this.content = content;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getContent() {
            return content;
        }

        @Override
        protected int getPictureResource() {
            return -1;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected int getShareType() {
            return WECHAT_SHARE_WAY_TEXT;
        }
    }

    /**
     * The bitmap constructor leaves pictureResource at 0, but sharePicture checks the bitmap
     * first, so that 0 is not used while the bitmap is non-null.
     */
    public class ShareContentPicture extends ShareContent {
        private int pictureResource;
        private Bitmap bitmap;

        public ShareContentPicture(int pictureResource) {
            this.pictureResource = pictureResource;
        }

        public ShareContentPicture(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected int getPictureResource() {
            return pictureResource;
        }

        @Override
        protected Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected int getShareType() {
            return WECHAT_SHARE_WAY_PICTURE;
        }
    }

    /**
     * Same fields and fallback order as ShareContentPicture; the image path is supplied separately
     * to shareByWebchat, not stored here.
     */
    public class ShareContentPictureWithText extends ShareContent {
        private int pictureResource;
        private Bitmap bitmap;

        public ShareContentPictureWithText(int pictureResource) {
            this.pictureResource = pictureResource;
        }

        public ShareContentPictureWithText(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getContent() {
            return null;
        }

        @Override
        protected int getPictureResource() {
            return pictureResource;
        }

        @Override
        protected Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected int getShareType() {
            return WECHAT_SHARE_WAY_PICTURE_WITH_TEXT;
        }
    }


    /**
     * 各种类型的分享
     */
    public abstract class ShareContent {
        /**
         * A private constructor means only classes nested in WechatShareManager can extend
         * ShareContent.
         */
        private ShareContent() {}

        protected abstract String getTitle();

        protected abstract String getContent();

        protected abstract int getPictureResource();

        protected abstract Bitmap getBitmap();

        protected abstract String getUrl();

        /**
         * The returned value is what shareByWebchat switches on to choose the builder.
         */
        protected abstract int getShareType();

    }
}
