/*
 * Shrinks an image file into a size-limited JPEG. It reads only the bounds to choose a
 * power-of-two sample size, decodes the downsampled bitmap, re-encodes it in memory at falling
 * quality until it fits the limit, then writes the bytes to outPath. The return value reports
 * success only for the final write.
 */
package com.example.commonlib.commonutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩
 */
public class ImageCompressUtil {

    /**
     * 把 srcPath 的图片压成 JPEG 写到 outPath，逐步降低质量直到不超过 maxSizeKb（质量最低到 10）。
     * 边长超过 1920 时先按 2 的倍数缩小。
     *
     * @return 是否写出成功
     */
    public static boolean compressImage(String srcPath, String outPath, int maxSizeKb) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills outWidth and outHeight without allocating
        // pixels.
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // Doubles until the longer side fits, e.g. 4000 px: 4000 > 1920, 2000 > 1920, then 1000
        // stops at sample 4. If the bounds could not be read, the sizes are negative and sample
        // stays 1.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1920) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        // Whole-KB integer division means 200.9 KB counts as 200. Quality steps 100, 90 … 10, so
        // there are at most ten encodes, and the output can still exceed maxSizeKb at quality 10.
        while (bos.size() / 1024 > maxSizeKb && quality > 10) {
            bos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        // Safe to recycle here because the encoded bytes already sit in bos.
        bitmap.recycle();
        File outFile = new File(outPath);
        if (outFile.getParentFile() != null && !outFile.getParentFile().exists()) {
            outFile.getParentFile().mkdirs();
        }
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            try {
                out.write(bos.toByteArray());
                out.flush();
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            MLog.e("ImageCompressUtil", "compressImage: " + e);
            return false;
        }
    }
}
