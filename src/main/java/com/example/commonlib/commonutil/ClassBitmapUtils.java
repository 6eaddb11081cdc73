/*
 * Shrinks and re-encodes images. calculateInSampleSize turns the bounds from a bounds-only decode
 * and a requested size into a sampling factor. getSmallBitmap and getSmallFile use that factor for
 * a second, full decode of the same path. Both first check the path and the storage card; on
 * failure they show a toast and return null. compressBmpToFile is separate: it re-encodes a bitmap
 * as JPEG, lowering the quality until the size in whole megabytes is within the limit, then writes
 * the bytes to a file.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ClassBitmapUtils {

    /**
     * Reads only outWidth and outHeight, so the options must already hold the bounds from a decode
     * with inJustDecodeBounds set; otherwise both are unset.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {


        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;


        // Sampling is applied only when a dimension exceeds its target. Example: a 2000x3000 image
        // with a 1000x1000 request gives ratios of 2 (width) and 3 (height), and the smaller
        // ratio, 2, is chosen.
        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽度和目标宽度的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }


        // Stays 1 when the image already fits in both dimensions, which decodes at full size.
        return inSampleSize;

    }


    /**
     * Encodes as JPEG, starting at quality 80 and lowering it by 10 until the size fits
     * maxFileSize. The bytes go to the given file. Any exception is only printed.
     */
    public static void compressBmpToFile(Context context, Bitmap bmp, File file, int maxFileSize) {

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int options = 80;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // Integer division counts whole mebibytes only. With a limit of 1, 1,500,000 bytes
            // gives 1, which is not above 1, so the loop stops at that size.
            while (baos.toByteArray().length / 1024 / 1024 > maxFileSize) {
                // Without the reset, the next encode would be appended to the earlier bytes and
                // the measured size would keep growing.
                baos.reset();// 重置baos即清空baos
                options -= 10;// 每次都减少10
                bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中

            }
            // Only the final encoding is written, replacing any existing content of the file.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                // Runs in finally so the stream is closed even when write or flush throws.
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 根据路径获得图片并压缩返回bitmap用于显示
     */
    public static Bitmap getSmallBitmap(String filePath, int width, int height, File currentFile, int multiple) {
        // A null or empty path shows a retry toast and returns null before anything is decoded.
        if (TextUtils.isEmpty(filePath) || filePath == null) {
            Util.showTextBToast(App.INSTANCE, "获取图片失败，请重试", false);
            return null;
        }
        // Decoding runs only when FileTool.hasSdcard() is true; otherwise control falls through to
        // the missing-card toast below.
        if (FileTool.hasSdcard()) {
            // 首先不加载图片,仅获取图片尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();

            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;

            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象

            BitmapFactory.decodeFile(filePath, options);

            // 计算缩放比例

            options.inSampleSize = ClassBitmapUtils.calculateInSampleSize(options, width, height);

            // 当inJustDecodeBounds设为false时,BitmapFactory.decodeFile会将图片
            // 构建成bitmap对象

            options.inJustDecodeBounds = false;


            // The second decode applies inSampleSize and returns the smaller bitmap. BitmapFactory
            // returns null if the file can't be decoded, so callers must handle a null result.
            final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);


            MLog.d("tag", "getSmallBitmap: 生成bitmap----" + filePath + "//" + bitmap);
            return bitmap;
        }

        Util.showTextBToast(App.INSTANCE, "未找到存储卡，无法存储照片！", false);

        return null;

    }


    /**
     * 根据路径解码图片，返回传入的文件
     */
    public static File getSmallFile(String filePath, int width, int height, File currentFile, int multiple) {
        if (TextUtils.isEmpty(filePath) || filePath == null) {
            Util.showTextBToast(App.INSTANCE, "获取图片失败，请重试", false);
            return null;
        }
        if (FileTool.hasSdcard()) {
            // 首先不加载图片,仅获取图片尺寸
            final BitmapFactory.Options options = new BitmapFactory.Options();

            // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
            options.inJustDecodeBounds = true;

            // 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象

            BitmapFactory.decodeFile(filePath, options);

            // 计算缩放比例

            options.inSampleSize = ClassBitmapUtils.calculateInSampleSize(options, width, height);

            // 当inJustDecodeBounds设为false时,BitmapFactory.decodeFile会将图片
            // 构建成bitmap对象

            options.inJustDecodeBounds = false;


            final Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);

            MLog.d("tag", "getSmallBitmap: 生成bitmap----" + filePath + "//" + bitmap);


            // The result is the currentFile argument as passed in, not a file derived from
            // filePath.
            return currentFile;
        }

        Util.showTextBToast(App.INSTANCE, "未找到存储卡，无法存储照片！", false);

        return null;

    }

}
