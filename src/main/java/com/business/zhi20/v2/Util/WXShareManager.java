/*
 * Sends web pages, images and text to WeChat through the OpenSDK, with the chat, timeline and
 * favorite constants passed as the request scene. Every share method first calls wxApi, which
 * creates the IWXAPI on first use and stops the share with a toast when WeChat is not installed.
 * Images are scaled to half size and flattened onto white by changeColor before sending.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/*
 * 微信分享的工具类
 */
public class WXShareManager {

    /*---转发到会话---*/
    public static final int wxSceneSession = 0;
    /*---转发到朋友圈---*/
    public static final int wxSceneTimeline = 1;
    /*---收藏后转发---*/
    public static final int wxSceneFavorite = 2;

    /**
     * 将图片的透明部分与白色背景混合
     *
     * @param mBitmap 要处理的图片
     * @return 重新处理过的图片
     */
    public static Bitmap changeColor(Bitmap mBitmap) {
        // Composites every pixel over a white background and returns a new, fully opaque ARGB_8888
        // bitmap, leaving the source as it is. Pixels are read one by one with getPixel in
        // row-major order, which matches the layout createBitmap expects for the data array.
        if (mBitmap == null) {
            return null;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        int[] data = new int[w * h];
        int index = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int color = mBitmap.getPixel(x, y);


                data[index] = getMixtureWhite(color);
                index++;
            }
        }
        return Bitmap.createBitmap(data, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Color.rgb forces alpha to 255, so the blended channels become the final opaque color.
        return Color.rgb(getSingleMixtureWhite(r, alpha), getSingleMixtureWhite(g, alpha), getSingleMixtureWhite(b, alpha));
    }

    private static int getSingleMixtureWhite(int colorValue, int alpha) {
        // Alpha blend over white in integer math: c*a/255 + (255-a). With a=0 the channel becomes
        // 255, with a=255 it is unchanged, and c=100, a=128 gives 50 + 127 = 177; the cap holds
        // the result at 255.
        int newColorValue = ((colorValue * alpha / 255) + 255 - alpha);
        return newColorValue > 255 ? 255 : newColorValue;
    }


    private IWXAPI api;

    /**
     * Returns true when sharing must stop, that is when WeChat is missing. The api is created once
     * with the first context, and later contexts do not recreate it.
     */
    private boolean wxApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER", true);
        }
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(context, "请先安装微信最新版本");
            return true;
        }
        return false;

    }

    /*---分享微信网页---*/
    public void shareWebHtml(String url, String title, String description, int model, Context context) {
        if (wxApi(context)) return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // 缩略图使用应用的微信logo
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhi_logo_weixin);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The PNG bytes of the app's WeChat logo become the link thumbnail; PNG is lossless, so
        // the quality value 100 has no effect.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos);
        msg.thumbData = baos.toByteArray();

        SendMessageToWX.Req req = new SendMessageToWX.Req();

        req.transaction = "webpage";
        req.message = msg;
        req.scene = model;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";
        api.sendReq(req);
    }

    /**
     * 分享图片
     *
     * @param mBitmap
     * @param model
     */
    public void shareImg(Bitmap mBitmap, int model, Context context) {
        if (wxApi(context)) return;
        Matrix matrix = new Matrix();
        // Halves width and height with filtering before changeColor, so its per-pixel loop runs on
        // a quarter of the pixels. mBitmap must be non-null here, because its size is read before
        // changeColor's null check.
        matrix.setScale(0.5f, 0.5f);
        Bitmap decodeResource = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        decodeResource = changeColor(decodeResource);
        WXImageObject imageObject = new WXImageObject(decodeResource);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = mediaMessage;
        req.scene = model;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";
        api.sendReq(req);
    }

    /**
     * 发送文本消息到微信  API直接转发文本消息给你正在登录的微信客户端去处理
     */
    public void shareText(String text, int model, Context context) {
        if (wxApi(context)) return;
        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        //发送文本类型的消息时，title字段不起作用
        msg.description = text;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";  //transaction字段用于唯一标识这个请求，可自定义
        req.message = msg;
        req.scene = model;//wxSceneTimeline 是发送朋友圈，wxSceneSession 是发送微信好友
        api.sendReq(req);
    }
}
