/*
 * Downloads an image over HTTP and writes it either to an app-specific pictures folder or to the
 * shared photo album. Both paths use open, which sets 15-second connect and read timeouts, and
 * copy, which moves 8 KB chunks; the calls block. From API 29 the album entry is created through
 * MediaStore and deleted again if the download or write fails. Older versions save a file first,
 * then ask the media scanner to index it.
 */
package com.example.commonlib.commonutil;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 分享前把网络图片下载到本地（阻塞，需在子线程调用）
 */
public class WxchatTools {

    /**
     * 下载图片到应用的图片目录，返回文件
     */
    public static File saveImageToSdCard(Context context, String imageUrl) throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable; a "share" folder
        // in internal storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "share");
        }
        if (!dir.exists()) {
            // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
            // constructor below throws.
            dir.mkdirs();
        }
        // The millisecond timestamp keeps successive saves from overwriting each other unless two
        // happen in the same millisecond.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        // The connection is opened before the file is created, so a failed request leaves no empty
        // file behind.
        InputStream in = open(imageUrl);
        OutputStream out;
        try {
            out = new FileOutputStream(file);
        } catch (IOException | RuntimeException e) {
            in.close();
            throw e;
        }
        try {
            copy(in, out);
        } finally {
            in.close();
            out.close();
        }
        return file;
    }

    /**
     * 下载图片并保存到系统相册
     */
    public static void saveImageToAlbum(Context context, String imageUrl) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the entry under the shared Pictures directory.
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("cannot create album entry");
            }
            try {
                InputStream in = open(imageUrl);
                OutputStream out;
                try {
                    out = context.getContentResolver().openOutputStream(uri);
                } catch (IOException | RuntimeException e) {
                    in.close();
                    throw e;
                }
                if (out == null) {
                    in.close();
                    throw new IOException("cannot open album entry");
                }
                try {
                    copy(in, out);
                } finally {
                    in.close();
                    out.close();
                }
            } catch (IOException | RuntimeException e) {
                // Any failure after the insert deletes the row, so the album is not left with an
                // empty image entry.
                context.getContentResolver().delete(uri, null, null);
                throw e;
            }
        } else {
            File file = saveImageToSdCard(context, imageUrl);
            // The scanner broadcast asks the system to index the new file so it can appear in
            // gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    private static InputStream open(String imageUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
        // Both limits are 15000 ms; a stalled server raises SocketTimeoutException, an IOException
        // that reaches the caller.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        // getInputStream throws an IOException for HTTP error statuses, so error pages are not
        // saved as images.
        return connection.getInputStream();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at the end of the stream; only len bytes are written because the last
        // chunk may fill the buffer only partly.
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }
}
