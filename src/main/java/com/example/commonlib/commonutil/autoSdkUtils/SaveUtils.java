/*
 * Static helpers for photo and video storage. They choose local paths, write bitmaps as JPEG
 * files, build MediaStore rows, and add images or videos to the shared media collection. For
 * bitmaps, saveBitmapToFile and saveBitmapToFile2 name a file through createImageFile, which puts
 * it in StorageUtils.getImageDir, and compress into it. For album entries, saveImgToAlbum and
 * saveVideoToAlbum build ContentValues and insert a row. copyFileAfterQ then copies the bytes into
 * the row only on API 30+ with targetSdk 30+, and a media-scan broadcast follows. No state is kept
 * between calls.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.service.TakePictureAfterUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveUtils {

    /**
     * Four-digit year, month and day, an underscore, then hour with "时", minute with "分" and
     * seconds. It is used as the readable part of generated image names.
     */
    private static final String yyyy_MM_dd_HH_mm_ss = "yyyyMMdd_HH时mm分ss";

    private static final String TAG = "SaveImageAndVideoUtils";


    /**
     * 获取照片的本地存储目录
     * Android 7.0 以下：外部缓存目录（不可用时为外部存储根目录或内部缓存目录）
     * Android 7.0 及以上：私有目录 data/data/[packageName]/files 目录
     * 清空数据、卸载app后，数据会丢失，不能保存用户数据。
     */

    public static String cachePhotoFilePath(Context context) {
        String cachePath;
        // API 24 and above use the app's private files directory; older versions use getCachePath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cachePath = context.getFilesDir().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        } else {
            cachePath = getCachePath(context) + Environment.DIRECTORY_PICTURES + File.separator;
        }
        return cachePath;
    }

    /**
     * Android 11 及以上且 targetSdk 不低于 30 时，把文件内容复制到插入的 Uri。
     *
     * @param copyFile   原来文件
     * @param insertUri  复制到的文件
     */
    private static void copyFileAfterQ(Context context, ContentResolver resolver, File copyFile, Uri insertUri) throws IOException {
        //Android 11以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //target SDK也要在30以上
            if (context.getApplicationInfo().targetSdkVersion >= 30) {
                // Mode "w" opens the inserted row's content for writing, and the source file's
                // bytes are streamed into it.
                OutputStream out = resolver.openOutputStream(insertUri, "w");
                try {
                    Files.copy(copyFile.toPath(), out);
                } finally {
                    out.close();
                }
                //删除缓存文件
                copyFile.deleteOnExit();
            }
        }
    }

    /**
     * 创建图片文件
     */
    public static File createImageFile(Context context, String fileName) throws IOException {
        File file;
        //fileName 为空则自定义一个名字
        String imageFileName;
        // The timestamp is formatted on every call, even when a name is supplied.
        String timeStamp = new SimpleDateFormat(yyyy_MM_dd_HH_mm_ss).format(new Date());
        if (TextUtils.isEmpty(fileName)) {
            // Gives names like IMG_<timestamp>_<millis>.jpg. The millisecond suffix separates
            // files created within the same second.
            imageFileName = "IMG_" + timeStamp + "_" + System.currentTimeMillis() + ".jpg";
        } else {
            imageFileName = fileName;
        }
        File imageDir = StorageUtils.getImageDir(context);
        // Only a File object is made here. The file on disk appears when a stream opens it.
        file = new File(imageDir, imageFileName);
        return file;
    }

    /**
     * Tries, in order, the external cache directory, the external storage root when mounted, and
     * the internal cache directory.
     */
    public static String getCachePath(Context context) {

        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            return externalCacheDir.getAbsolutePath();
        }
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //外部存储可用
            cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            //外部存储不可用
            cachePath = context.getCacheDir().getAbsolutePath();
        }
        return cachePath;
    }

    public static ContentValues getImageContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        //Android 11以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+ the entry is placed under DCIM/Camera through RELATIVE_PATH; earlier
            // versions rely on the DATA path.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        }
        values.put(MediaStore.Images.Media.TITLE, file.getName());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, Long.valueOf(time));
        values.put(MediaStore.Images.Media.DATE_MODIFIED, Long.valueOf(time));
        values.put(MediaStore.Images.Media.DATE_ADDED, Long.valueOf(time));
        values.put("orientation", Integer.valueOf(0));
        // DATA is the source file's absolute path. SIZE is read at call time, and File.length
        // gives 0 when the file doesn't exist.
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.SIZE, Long.valueOf(file.length()));
        return values;
    }

    /**
     * Decodes the Uri's stream, then rotates by the angle TakePictureAfterUtils reads for it.
     * Returns null when opening or reading throws IOException.
     */
    public static Bitmap getPhotoBitmap(Context context, Uri uri) {
        Bitmap photoBitmap = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            Bitmap decodedBitmap = BitmapFactory.decodeStream(inputStream);
            int degree = TakePictureAfterUtils.getInstance().getImageRotation(context, uri);
            if (degree != 0) {
                photoBitmap = TakePictureAfterUtils.getInstance().rotateBitmapByDegree(decodedBitmap, degree);
            } else {
                photoBitmap = decodedBitmap;
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return photoBitmap;
    }

    public static ContentValues getVideoContentValues(File file, long time) {
        ContentValues values = new ContentValues();
        //Android 11以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
        }
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        // The MIME column is set by its raw name "mime_type".
        values.put("mime_type", "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, Long.valueOf(time));
        values.put(MediaStore.Video.Media.DATE_MODIFIED, Long.valueOf(time));
        values.put(MediaStore.Video.Media.DATE_ADDED, Long.valueOf(time));
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, Long.valueOf(file.length()));
        return values;
    }


    /**
     * Skips null entries and bitmaps already recycled, so passing the same bitmap twice is
     * harmless.
     */
    public static void recycleBitmap(Bitmap... bitmap) {
        if (bitmap == null) {
            return;
        }
        for (Bitmap bm : bitmap) {
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
    }


    /*
     * 保存文件，文件名为当前日期
     */
    public static File saveBitmapToFile(Context context, Bitmap bitmap) {
        String savePath;
        File filePic = null;
        MLog.e("android11", "saveBitmapToFile");
        try {
            // A null name makes createImageFile generate a timestamped one.
            filePic = createImageFile(context, null);
            savePath = filePic.getAbsolutePath();
        } catch (IOException e) {
            MLog.e("android11", e.getMessage());
            e.printStackTrace();
            return null;
        }
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savePath));
            try {
                // Written at full JPEG quality with no size limit.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            MLog.e("android11", e.getMessage());
            e.printStackTrace();
            return null;
        }
        return filePic;
    }

    /**
     * @param sizes 压缩后文件大小上限（MB）
     * @return 压缩好后的文件对象
     */
    public static File saveBitmapToFile2(Context context, Bitmap bitmap, float sizes) {
        int quality = 100;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        MLog.e("android11", "saveBitmapToFile2222");
        File filePic = null;
        try {
            filePic = createImageFile(context, null);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            // Size is measured in MB as a float. Quality steps 100, 95, …, 5, then 0 is clamped to
            // 1 and the loop ends, at most 21 encodes. For example, with sizes 0.5, a 1.2 MB
            // encode is retried until the output is at most 0.5 MB or quality reaches 1.
            while (byteArrayOutputStream.toByteArray().length / 1024f / 1024f > sizes && quality != 1) {
                byteArrayOutputStream.reset();
                quality -= 5;
                if (quality <= 0)
                    quality = 1;
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
            }
            FileOutputStream fileOutputStream = new FileOutputStream(filePic);
            try {
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            // The input bitmap is recycled only after a successful write, so callers can't use it
            // afterwards; on IOException it is left alone.
            recycleBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return filePic;
    }

    /**
     * 将图片保存到外部存储公共目录(DIRECTORY_DCIM)
     */
    public static Uri saveImgToAlbum(Context context, String imageFile) {
        MLog.d(TAG, "saveImgToAlbum() imageFile = [" + imageFile + "]");
        try {
            ContentResolver resolver = context.getContentResolver();
            //源文件
            File copyFile = new File(imageFile);
            ContentValues values = getImageContentValues(copyFile, System.currentTimeMillis());
            //insertUri 是新插入这个uri
            Uri insertUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // The file content is copied into the row only on API 30+ with targetSdk 30+.
            copyFileAfterQ(context, resolver, copyFile, insertUri);
            // The scan broadcast carries the content Uri of the new row.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri);
            context.sendBroadcast(intent);
            return insertUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将视频文件保存到外部存储公共目录(DIRECTORY_DCIM)
     */
    public static Uri saveVideoToAlbum(Context context, String videoFile) {
        MLog.d(TAG, "saveVideoToAlbum() videoFile = [" + videoFile + "]");
        try {
            ContentResolver resolver = context.getContentResolver();
            //源文件
            File copyFile = new File(videoFile);
            ContentValues values = getVideoContentValues(copyFile, System.currentTimeMillis());
            //insertUri 是新插入这个uri
            Uri insertUri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            copyFileAfterQ(context, resolver, copyFile, insertUri);
            //将视频存入相册，发送广播，更新媒体文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri);
            context.sendBroadcast(intent);
            return insertUri;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
