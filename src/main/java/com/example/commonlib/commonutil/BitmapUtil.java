/*
 * Image helpers for an Android app. They cover sampled decoding from file paths and content URIs,
 * JPEG quality reduction and Base64 encoding, circular cropping, QR code creation and decoding,
 * saving to app storage and the gallery, and Glide loading into ImageViews with placeholders and
 * circle or rounded shapes. The QR read path runs syncDecodeQRCode(uri) → decodeQRFromUri (a
 * bounds pass, then a sample size, then an RGB_565 decode) → preprocessBitmapForQR thresholding →
 * QRCodeDecoder. encode chains getSmallBitmap → compressImage → Base64. Every method is static and
 * no fields are kept; saveBitmap, saveCircleFriends and encode recycle the bitmaps they use.
 */
package com.example.commonlib.commonutil;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.commonlib.R;
import com.example.commonlib.commonutil.autoSdkUtils.QRCodeDecoder;
import com.example.commonlib.commonutil.autoSdkUtils.SaveFileCallBack;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.widget.custom.PhotoView;
import com.google.zxing.WriterException;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * Holds no state of its own; besides its arguments, the only outside value read is App.INSTANCE in
 * setImageBitmap.
 */
public class BitmapUtil {

    /**
     * 计算采样率以减少内存使用
     *
     * @param options   选项
     * @param reqWidth  请求宽度
     * @param reqHeight 请求高度
     * @return int
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Reads outWidth and outHeight, so options must come from a bounds-only decode; the value
        // stays 1 when the image already fits both limits.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算最大的内存不溢出的采样率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Takes the smaller rounded ratio so the tighter side stays near its target; e.g.
            // 3000x3000 against 480x800 gives widthRatio 6 and heightRatio 4, so 4. The result
            // need not be a power of two.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        return inSampleSize;
    }

    /**
     * 计算采样率以减少内存使用（输出流用的）
     *
     * @param options   选项
     * @param reqWidth  请求宽度
     * @param reqHeight 请求高度
     * @return int
     */
    private static int calculateOutInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        Log.d("QRCodeDecoder", "计算采样率以减少内存使用");

        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        // The result is a power of two: 1, 2, 4 and so on.
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // 计算最大的内存不溢出的采样率
            final int halfHeight = height / 2;
            // Doubles while half of each side divided by the factor still reaches the target; e.g.
            // 4000x3000 against 1200x1200 gives halves 2000 and 1500, factor 1 passes and becomes
            // 2, then 1500/2=750 fails, so 2 is returned and the image decodes at 2000x1500.
            final int halfWidth = width / 2;

            // 计算出实际宽高和目标宽高的比率
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public static ByteArrayOutputStream compressImage(ByteArrayOutputStream baos, Bitmap image) {
        // Null input gives null instead of an exception, so callers must check the result.
        if (baos == null || image == null) {
            return null;
        }
        // Starts at full JPEG quality and steps down by 10 while the output is over 1024 bytes.
        // That is at most 11 encodings (100 down to 0), and the quality-0 result is returned even
        // if it is still over 1024 bytes.
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // 质量不能低于 0
        while (baos.toByteArray().length > 1024 && options > 0) {
            options = options - 10;
            // Clearing the stream makes toByteArray measure only the latest encoding, not all
            // attempts appended together.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Returns the same stream that was passed in, now holding the last encoding.
        return baos;
    }

    /**
     * 圆形头像
     *
     * @param sourceBitmap 原始bitmap
     * @return 圆形Bitmap
     */
    public static Bitmap createCircleImage(Bitmap sourceBitmap) {
        // The output square uses the shorter edge; a 300x500 source gives 300x300.
        int length = sourceBitmap.getWidth() < sourceBitmap.getHeight() ? sourceBitmap.getWidth() : sourceBitmap.getHeight();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Bitmap targetBitmap = Bitmap.createBitmap(length, length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(targetBitmap);
        // The opaque circle drawn first works as a mask. With SRC_IN the source is kept only where
        // the circle's pixels are, and the corners stay transparent.
        canvas.drawCircle(length / 2, length / 2, length / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawn unscaled at the origin, so the kept area is the top-left length-by-length region;
        // for a 300x500 source, rows 300 to 499 are dropped.
        canvas.drawBitmap(sourceBitmap, 0, 0, paint);
        return targetBitmap;
    }

    /**
     * 创建不带logo的二维码
     *
     * @param url        二维码字符串
     * @param size       生成的尺寸
     * @param characters 二维码深色模块的颜色，如 "#ff000000"
     * @return bitmap
     * @throws WriterException 编写器例外
     */
    public static Bitmap createQRCode(String url, int size, String characters) throws WriterException {
        // Passes the arguments straight to QrCodeUtil, with characters as the colour string for
        // the dark modules.
        return QrCodeUtil.createQRCode(url, size, characters);
    }

    /**
     * 创建带 logo头像 的二维码
     *
     * @param url  二维码字符串
     * @param size 编写
     * @param logo 标识
     * @return {@link Bitmap}
     */
    public static Bitmap createQRImage(String url, final int size, Bitmap logo) {
        return QrCodeUtil.createQRCodeWithLogo(url, size, logo, 4);
    }

    /**
     * 从本地图片URI解码二维码（优化版）
     *
     * @param application 应用程序
     * @param uri         统一资源标识符
     * @return {@link Bitmap}
     */
    private static Bitmap decodeQRFromUri(Context application, Uri uri) {

        // The same options object is reused for both passes; the bounds pass fills outWidth and
        // outHeight for the sample size calculation.
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 第一次解码设置inJustDecodeBounds为true，只获取图片的尺寸
        options.inJustDecodeBounds = true;

        // Declared outside the try so finally closes whichever stream is current, including one
        // reopened after a failed reset.
        InputStream inputStream = null;
        try {
            // 1. 获取原始流
            inputStream = application.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                Log.e("QRCodeDecoder", "无法从URI获取输入流");
                return null;
            } else {
                Log.d("QRCodeDecoder", "图片Uri处理");
            }

            // 2. 确保流支持标记/重置
            if (!inputStream.markSupported()) {
                // Resolver streams may not support mark and reset; the buffered wrapper adds them
                // so the bounds pass and the full decode can share one stream.
                inputStream = new BufferedInputStream(inputStream);
            }

            // 3. 标记当前位置
            inputStream.mark(1024);

            // 4. 第一次解码：只获取图片尺寸
            BitmapFactory.decodeStream(inputStream, null, options);

            // 5. 检查图片尺寸是否有效
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                // A failed bounds decode leaves a width or height of -1 or 0, so the method stops
                // before computing a sample size from bad numbers.
                Log.e("QRCodeDecoder", "无效的图像尺寸");
                return null;
            }

            // 6. 重置流位置
            try {
                // The mark set before the bounds pass is only valid for the next 1024 bytes. If
                // that pass read further, reset throws and the catch reopens the URI from the
                // start.
                inputStream.reset();
            } catch (IOException e) {
                // 如果流不支持重置，重新创建
                Log.e("QRCodeDecoder", "流重置失败，尝试重新打开", e);
                // The old stream is closed before the variable is replaced so it is not leaked;
                // the reopened stream starts at offset 0, which the second decode needs.
                inputStream.close();
                inputStream = application.getContentResolver().openInputStream(uri);
                if (inputStream == null) {
                    Log.e("QRCodeDecoder", "无法重新打开输入流");
                    return null;
                }
            }

            // 7. 计算合适的采样率

            options.inSampleSize = calculateOutInSampleSize(options, 1200, 1200);

            // 8. 第二次解码：获取实际Bitmap
            options.inJustDecodeBounds = false;
            // Uses the power-of-two sample size against 1200x1200 set just above. RGB_565 halves
            // memory compared with ARGB_8888, and colour precision does not matter because
            // preprocessing reduces every pixel to black or white.
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // Second pass: it reads the reset or reopened stream and returns real pixels, now
            // downsampled.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            if (bitmap == null) {
                Log.e("QRCodeDecoder", "Bitmap解码失败");
                return null;
            }

            // 9. 预处理Bitmap以提高识别率
            bitmap = preprocessBitmapForQR(bitmap);

            // Returns the thresholded copy from preprocessBitmapForQR rather than the decoded
            // bitmap.
            return bitmap;

        } catch (Exception e) {
            // Any exception from opening, reading or decoding is logged and turned into null, the
            // same result as the explicit failure cases.
            Log.e("QRCodeDecoder", "解码过程中发生异常", e);
            return null;
        } finally {
            // 10. 确保流被关闭
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.e("QRCodeDecoder", "关闭输入流时发生错误", e);
                }
            }
        }
    }

    /**
     * 预处理Bitmap以提高二维码识别率
     */
    private static Bitmap preprocessBitmapForQR(Bitmap original) {

        Log.d("QRCodeDecoder", "预处理图像以提高二维码识别率");

        int width = original.getWidth();
        int height = original.getHeight();

        // One int per pixel; a 2000x1500 bitmap needs 3,000,000 ints, about 12 MB, which is why
        // decodeQRFromUri samples before this step.
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);

        // 简单的二值化处理（提高对比度）
        for (int i = 0; i < pixels.length; i++) {
            // Pulls the red, green and blue bytes out of the ARGB int; alpha is ignored.
            int r = (pixels[i] >> 16) & 0xFF;
            int g = (pixels[i] >> 8) & 0xFF;
            int b = pixels[i] & 0xFF;
            int avg = (r + g + b) / 3;

            // 阈值化处理
            int threshold = 128;
            // A grey average above 128 becomes opaque white and anything else opaque black; e.g.
            // 0xFF808080 averages exactly 128 and turns black, while 0xFF818181 averages 129 and
            // turns white.
            pixels[i] = avg > threshold ? 0xFFFFFFFF : 0xFF000000;
        }

        // 创建处理后的Bitmap
        Bitmap processed = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        // The result is a new bitmap; the original is not recycled here.
        processed.setPixels(pixels, 0, width, 0, 0, width, height);

        return processed;
    }

    /**
     * 图片转码
     *
     * @param path 路径
     * @return {@link String}
     */
    public static String encode(String path) {
        // Decodes a downsampled copy via getSmallBitmap; an unreadable path yields an empty
        // string, not null.
        Bitmap bitmap = getSmallBitmap(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        baos.reset();
        // Both arguments are non-null here, so compressImage returns the same stream, holding a
        // JPEG of at most 1024 bytes unless quality already reached 0.
        baos = compressImage(baos, bitmap);
        byte[] bytes = baos.toByteArray();
        // The bitmap was created in this method, so recycling it after the bytes are taken affects
        // no caller.
        bitmap.recycle();
        // Base64.DEFAULT inserts line breaks into the output, so the returned string can span
        // several lines.
        byte[] encode = android.util.Base64.encode(bytes, android.util.Base64.DEFAULT);

        return new String(encode);
    }

    @SuppressLint("CheckResult")
    public static void getCacheBitmap(Context context, Object model, CacheBitmapCall call) {
        // Runs on the io scheduler because submit(...).get() blocks until Glide finishes; the
        // result is then delivered on the main thread.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    Bitmap bitmap = null;
                    // Asks Glide for a drawable sized for a 768 by 1024 target and waits for it.
                    Drawable drawable = BitmapUtil.glide(context).load(model).submit(768, 1024).get();
                    if (drawable != null) {
                        // Copies the drawable into a bitmap of its intrinsic size. It uses
                        // ARGB_8888 when the drawable reports any transparency and RGB_565 when it
                        // is opaque.
                        bitmap = Bitmap.createBitmap(
                                drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight(),
                                drawable.getOpacity() != PixelFormat.OPAQUE ?
                                        Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);

                        // Bounds are set to the full intrinsic size so draw fills the whole new
                        // bitmap.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        drawable.draw(canvas);
                    }
                    emitter.onNext(bitmap);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Runs on the main thread, so the callback may touch views directly.
                        call.cacheBitmap(bitmap);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors are only logged; cacheBitmap is not called, so a caller
                        // relying on it gets no signal.
                        Log.e("BitmapUtil", "图片加载失败", throwable);
                    }
                });
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//仅解码边界
        options.inPurgeable = true;
        BitmapFactory.decodeFile(filePath, options);
        // Targets 480x800; e.g. a 1920x3200 file gives ratios 4 and 4, so 4, and decodes at
        // 480x800.
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // ARGB_4444 stores 2 bytes per pixel, half of ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inJustDecodeBounds = false;
        // Returns null when the file cannot be decoded, which encode checks for.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 获取 Glide 的 RequestManager
     *
     * @param context the context
     * @return 请求
     */
    public static RequestManager glide(Context context) {
        // Glide.with ties requests made through the returned manager to the lifecycle of context.
        return Glide.with(context);
    }

    public static String guessMimeType(String path) {
        // Looks the path up by file extension in the JDK file name map; the file need not exist.
        String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(path);
        if (contentTypeFor == null) {
            // Unknown extensions fall back to the generic binary type, so the result is never
            // null.
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        saveBitmap(context, bitmap);
    }

    public static void saveBitmap(Context context, Bitmap bitmap) {
        // The bitmap is recycled only when a file was written, so after a failed save the caller
        // still holds a usable bitmap.
        File saveImgToFile = SaveUtils.saveBitmapToFile(context, bitmap);
        if (saveImgToFile != null) {
            SaveUtils.saveImgToAlbum(context, saveImgToFile.getAbsolutePath());
            bitmap.recycle();
        }
    }

    public static void saveBitmap(Context context, Bitmap bitmap, SaveFileCallBack callBack) {
        File saveImgToFile = SaveUtils.saveBitmapToFile(context, bitmap);
        if (saveImgToFile != null) {
            // On success the callback gets the file first, then the album Uri as SaveUtils
            // returned it; when the file save returns null, neither callback runs.
            callBack.getSaveImgFile(saveImgToFile);
            Uri uri = SaveUtils.saveImgToAlbum(context, saveImgToFile.getAbsolutePath());
            callBack.getSaveImgToAlbumUri(uri);
            bitmap.recycle();
        }
    }

    public static void saveCircleFriends(Context context, Bitmap bitmap) {
        //路径，外部存储
        String path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        FileOutputStream fos = null;
        try {
            //文件名
            String fileName = System.currentTimeMillis() + "circle_friends.jpg";
            //创建file对象，用于存储图片
            File outputImage = new File(path + "/" + fileName);
            // The file name is the current milliseconds followed by circle_friends.jpg, so
            // repeated saves do not overwrite each other.
            fos = new FileOutputStream(outputImage);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //保持到相册
            MediaStore.Images.Media.insertImage(context.getContentResolver(), outputImage.getAbsolutePath(), fileName, null);
            //发送广播更新相册
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.parse("file://" + outputImage.getAbsolutePath());
            intent.setData(uri);
            context.sendBroadcast(intent);
            // Closed here on success; finally closes it again, which FileOutputStream treats as a
            // no-op.
            fos.close();
        } catch (IOException e) {
            // A FileNotFoundException from opening the output file gets its own toast, apart from
            // other I/O errors.
            if (e instanceof FileNotFoundException) {
                Util.showTextBToast2(context, "未找到下载目录，前检查应用权限");
            } else {
                Util.showTextBToast2(context, "保存失败");
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Log.e("BitmapUtil", "关闭输出流时发生错误", e);
                }
            }
            // The bitmap is recycled on every path, success or failure, so callers must not use it
            // after this call.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * bitmap 装圆
     *
     * @param imageView        图片
     * @param imageUri         图片的Uri
     * @param defRoundDrawable 默认图
     */
    public static void setCircularBitmap(final ImageView imageView,
                                         Uri imageUri,
                                         @DrawableRes int defRoundDrawable) {
        // With no disk caching, each load goes back to the source. The same drawable serves as
        // both placeholder and error image.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageUri)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(defRoundDrawable)
                .error(defRoundDrawable);
        requestBuilder.into(new BitmapImageViewTarget(imageView) {

            @Override
            protected void setResource(Bitmap resource) {
                // Overrides setResource so the centre-cropped bitmap is wrapped in a
                // RoundedBitmapDrawable; setCircular(true) clips it to a circle on the shorter
                // side.
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                // Uses getMinimumHeight for both width and height, giving square bounds.
                circularBitmapDrawable.setBounds(0, 0, circularBitmapDrawable.getMinimumHeight(), circularBitmapDrawable.getMinimumHeight());
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * bitmap 装圆
     *
     * @param imageView        图片
     * @param imageUrl         图片的Url
     * @param defRoundDrawable 默认图
     */
    public static void setCircularBitmap(final ImageView imageView,
                                         String imageUrl,
                                         @DrawableRes int defRoundDrawable) {
        // Same as the Uri overload except dontAnimate, which shows the result without a
        // transition.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(imageView.getContext())
                .asBitmap()
                .load(imageUrl)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(defRoundDrawable)
                .error(defRoundDrawable)
                .dontAnimate();
        requestBuilder.into(new BitmapImageViewTarget(imageView) {

            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(imageView.getContext().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                circularBitmapDrawable.setBounds(0, 0, circularBitmapDrawable.getMinimumHeight(), circularBitmapDrawable.getMinimumHeight());
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * @param imageView  圆形图片
     * @param image      图片
     * @param drawableId 占位图drawableId
     */
    public static void setCircularImage(ImageView imageView, Uri image, @DrawableRes int drawableId, boolean isUseGlide) {
        // Both branches end in a circle crop; the flag only picks between bitmapTransform(new
        // CircleCrop()) and circleCropTransform(), and the rest of the chain matches.
        RequestBuilder<Drawable> requestBuilder;
        if (isUseGlide) {
            requestBuilder = Glide.with(imageView.getContext())
                    .load(image)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(drawableId)
                    .placeholder(drawableId)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else {
            RequestOptions options = RequestOptions.circleCropTransform();
            requestBuilder = Glide.with(imageView.getContext())
                    .load(image)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(drawableId)
                    .placeholder(drawableId)
                    .apply(options);
        }
        requestBuilder.into(imageView);
    }

    /**
     * @param imageView  圆形图片
     * @param imageUrl   图片的Url
     * @param defCircula 默认图
     */
    public static void setCircularImage(ImageView imageView, Object imageUrl, @DrawableRes int defCircula, boolean isUseGlide) {
        // Like the Uri overload, but DiskCacheStrategy.ALL keeps both the source data and the
        // cropped result on disk.
        RequestBuilder<Drawable> requestBuilder;
        if (isUseGlide) {
            requestBuilder = Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(defCircula)
                    .placeholder(defCircula)
                    .dontAnimate()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()));
        } else {
            RequestOptions options = RequestOptions.circleCropTransform();
            requestBuilder = Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(defCircula)
                    .placeholder(defCircula)
                    .apply(options);
        }
        requestBuilder.into(imageView);
    }

    /**
     * 圆角图片
     *
     * @param view        景色
     * @param context     上下文
     * @param imgUrl      图片url
     * @param round       圆
     * @param normalImage 正常的图片
     */
    public static void setFilletBitmap(ImageView view, Context context, String imgUrl, int round, int normalImage) {
        // Applies GlideRoundTransform with round. There is an error image but no placeholder, and
        // AUTOMATIC lets Glide pick the caching per source.
        Glide.with(context).load(imgUrl)
                .transform(new GlideRoundTransform(round))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(normalImage)
                .into(view);
    }

    /**
     * 图并使图片适应屏幕宽度
     *
     * @param context   上下文
     * @param photoView photo对象
     * @param imgUrl    图片url
     */
    public static void setGlideImage(Context context, PhotoView photoView, String imgUrl) {
        // Decodes to a bitmap limited to screen width by screen height, so large originals are
        // downsampled before reaching the view; a transparent colour shows while loading.
        BitmapUtil.glide(context)
                //加载网络原图处理
                .asBitmap()
                .dontAnimate()
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .override(Util.getScreenWidth(context), Util.getScreenHeight(context))
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // On failure no bitmap is set, so default_goods is shown as the background
                        // instead.
                        photoView.setBackground(context.getResources().getDrawable(R.drawable.default_goods));
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Clears the failure background, then setImageBitmap resizes the view to
                        // the bitmap's aspect ratio.
                        photoView.setBackground(null);
                        BitmapUtil.setImageBitmap(photoView, resource);
                    }
                });
    }

    /**
     * 设置 Glide 的图片
     *
     * @param imageView 形象视图
     * @param imagePath 图像路径
     * @param res       资源
     */
    public static void setGlideImage(ImageView imageView,
                                     Object imagePath,
                                     @DrawableRes int res) {
        // Centre-crops into the view, with no disk cache and one drawable for placeholder and
        // error.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(res)
                .placeholder(res)
                .centerCrop()
                .into(imageView);
    }

    public static void setGlideImage2(ImageView imageView, Object obj, @DrawableRes int placeHoldId) {
        // Same as the ImageView overload of setGlideImage but without centerCrop, so the view's
        // own scale type decides the fit.
        Glide.with(imageView.getContext())
                .load(obj)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeHoldId)
                .placeholder(placeHoldId)
                .into(imageView);
    }

    public static void setGlideImage3(ImageView imageView, Object obj, @DrawableRes int errorId) {
        // Sets only an error image: no placeholder is set, and dontAnimate is not applied.
        Glide.with(imageView.getContext())
                .load(obj)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(errorId)
                .into(imageView);
    }

    /**
     * 设置 Bitmap
     *
     * @param imageView 形象视图
     * @param bitmap    bitmap
     */
    private static void setImageBitmap(ImageView imageView, Bitmap bitmap) {
        // A null bitmap leaves the view and its layout untouched.
        if (bitmap == null) {
            return;
        }
        //bitmap的宽度
        int imageWidth = bitmap.getWidth();
        int imageHeight = bitmap.getHeight();
        // Uses the application instance for screen metrics, so this works even when only a view is
        // at hand.
        int screenWidth = Util.getScreenWidth(App.INSTANCE);
        //根据屏幕大小来进行对比，按比例进行缩放
        int displayWidth = screenWidth - Util.dip2px(App.INSTANCE, 46.0f);
        //根据bitmap的宽高比算出缩放后的高度
        float ratio = imageHeight / (imageWidth * 1.0f);
        // The height keeps the bitmap's aspect ratio at the reduced width; e.g. screen 1080 with
        // 46dp converted to 138 gives 942, and an 800x600 bitmap gives ratio 0.75 and a height of
        // 706.
        int displayHeight = (int) (displayWidth * ratio);

        //根据计算出来的宽度和高度从新设置显示的
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // getLayoutParams must be non-null, so the view needs layout params from a parent or an
        // earlier assignment.
        params.height = displayHeight;
        params.width = displayWidth;
        imageView.setLayoutParams(params);

        imageView.setImageBitmap(bitmap);
    }

    /**
     * 设置 RoundedCorners 的图片
     *
     * @param imageView         形象视图
     * @param imagePath         图像路径
     * @param res               资源
     * @param radian            弧
     * @param skipMemoryCache   跳过内存缓存
     */
    public static void setRoundedCornersImage(ImageView imageView,
                                              Object imagePath, @DrawableRes int res, int radian,
                                              boolean skipMemoryCache) {
        // 圆角大小
        RoundedCorners roundedCorners = new RoundedCorners(radian);

        // 指定圆角和图片加载大小
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners)
                .override(300, 300)
                .skipMemoryCache(skipMemoryCache);
        // The options fix the decoded size at 300x300 and carry RoundedCorners with radian.
        // Passing true for skipMemoryCache bypasses the memory cache, while disk caching stays
        // ALL.
        Glide.with(imageView.getContext())
                .load(imagePath)
                .dontAnimate()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(res)
                .placeholder(res)
                .apply(options)
                .into(imageView);
    }

    /**
     * 同步信号从uri
     *
     * @param application 应用程序
     * @param uri         统一资源标识符
     * @return {@link String}
     */
    public static String syncDecodeQRCode(Context application, Uri uri) {
        // decodeQRFromUri returns a downsampled black-and-white bitmap or null, and that value is
        // passed on unchanged.
        Bitmap bitmap = decodeQRFromUri(application, uri);
        return syncDecodeQRCode(bitmap);
    }

    /**
     * 同步信号
     *
     * @param bitmap bitmap
     * @return {@link String}
     */
    public static String syncDecodeQRCode(Bitmap bitmap) {
        // Decoding of the prepared bitmap is left entirely to QRCodeDecoder.
        return QRCodeDecoder.enhancedDecodeQRCode(bitmap);
    }

    /**
     * getCacheBitmap calls this on the main thread once the bitmap copy is ready.
     */
    public interface CacheBitmapCall {

        void cacheBitmap(Bitmap bitmap);

    }

}
