/*
 * Loads an image from the content Uri in a camera or picker Intent and turns it upright using its
 * Exif orientation. Decoding opens the Uri twice. The first pass reads only the dimensions and
 * picks a power-of-two sample size that keeps the longer side at or under 2048 pixels; the second
 * pass decodes. getAfterPicture returns a bitmap only when rotation is needed, while
 * getAfterChosePicture returns any image that loads. The shared instance holds no state.
 */
package com.example.commonlib.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import com.example.commonlib.commonutil.MLog;

import java.io.InputStream;

/**
 * 拍照 / 选图返回后取图片，并按 Exif 方向摆正
 */
public class TakePictureAfterUtils {

    private static final String TAG = "TakePictureAfterUtils";
    /**
     * 解码时的最大边长，超过时按 2 的倍数缩小
     */
    private static final int MAX_SIDE = 2048;

    private static final TakePictureAfterUtils INSTANCE = new TakePictureAfterUtils();

    private TakePictureAfterUtils() {
    }

    public static TakePictureAfterUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 需要摆正的图片：返回摆正后的图片；没有 Uri、图片不需旋转或读取失败时返回 null
     */
    public Bitmap getAfterPicture(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        int degree = getImageRotation(context, data.getData());
        // No rotation gives null rather than a bitmap, so null means either already upright or
        // unreadable.
        if (degree == 0) {
            return null;
        }
        Bitmap bitmap = decode(context, data.getData());
        return bitmap == null ? null : rotateBitmapByDegree(bitmap, degree);
    }

    /**
     * 选中的图片（已摆正）；没有 Uri 或读取失败时返回 null
     */
    public Bitmap getAfterChosePicture(Context context, Intent data) {
        if (data == null || data.getData() == null) {
            return null;
        }
        // Decoded first. If Exif can't be read, the rotation counts as 0 and the image comes back
        // unrotated.
        Bitmap bitmap = decode(context, data.getData());
        if (bitmap == null) {
            return null;
        }
        int degree = getImageRotation(context, data.getData());
        return degree == 0 ? bitmap : rotateBitmapByDegree(bitmap, degree);
    }

    /**
     * 图片的 Exif 旋转角度（0、90、180、270）
     */
    public int getImageRotation(Context context, Uri uri) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return 0;
            }
            // Orientations other than the three plain rotations, such as mirrored ones, fall to 0.
            int orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Any read failure is treated as no rotation.
            MLog.e(TAG, "getImageRotation: " + e);
            return 0;
        } finally {
            close(in);
        }
    }

    /**
     * 顺时针旋转 degree 度
     */
    public Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // With filter true the rotated pixels are smoothed; a 90 or 270 degree turn swaps width
        // and height.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createBitmap can return the same object, so the source is recycled only when a new
        // bitmap was made. Callers must not use the bitmap they passed in afterwards.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    private Bitmap decode(Context context, Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only pass: fills outWidth and outHeight without allocating pixels. The stream
            // is then closed and reopened, because it can't be rewound.
            options.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            close(in);
            int sample = 1;
            // Example: for a 4000×3000 image, 4000/1 > 2048, so sample becomes 2, and 4000/2 =
            // 2000 ends the loop. If the bounds weren't read, outWidth is -1 and sample stays 1.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            MLog.e(TAG, "decode: " + e);
            return null;
        } finally {
            close(in);
        }
    }

    private void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
    }
}
