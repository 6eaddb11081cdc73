/*
 * Moves a file from an app-private path into shared public storage so other apps can see it, then
 * deletes the source. copyFileToPublicDirectory checks that the source exists, derives a MIME type
 * from the path through MimeTypeConstants, and picks a route by API level. On Android 10+,
 * copyFileUsingMediaStore inserts a MediaStore row and streams the bytes into it. On older
 * versions, copyFileUsingTraditional writes into the public Documents folder and calls scanFile so
 * the file gets indexed. Each route reports success as a boolean and logs failures instead of
 * throwing.
 */
package com.example.commonlib.downloadUtil;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.example.commonlib.commonutil.MLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class EnhancedMediaScanner {
    
    private static final String TAG = "FileShareUtils";
    
    /**
     * 复制文件到公共目录
     */
    public static boolean copyFileToPublicDirectory(Context context, String privateFilePath, String publicFileName) {
        // Returns true only if the copy finished. Any exception not handled deeper down, such as
        // one thrown by the content resolver, is caught here and turned into false. On success the
        // private file is removed, so callers should treat this as a move rather than a copy.
        try {
            File privateFile = new File(privateFilePath);
            if (!privateFile.exists()) {
                Log.e(TAG, "私有文件不存在: " + privateFilePath);
                return false;
            }
            
            // getMimeTypeFromPath falls back to application/octet-stream instead of null, so the
            // prefix tests in the MediaStore route always get a string.
            String mimeType = MimeTypeConstants.getMimeTypeFromPath(privateFilePath);
            
            // Android 10 (Q) and later go through MediaStore; older versions write a File directly
            // into the shared external directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return copyFileUsingMediaStore(context, privateFile, publicFileName, mimeType);
            } else {
                return copyFileUsingTraditional(context, privateFile, publicFileName);
            }
            
        } catch (Exception e) {
            Log.e(TAG, "复制文件失败", e);
            return false;
        }
    }
    
    /**
     * 使用 MediaStore（Android 10+）
     */
    private static boolean copyFileUsingMediaStore(Context context, File privateFile, String publicFileName, String mimeType) {
        // The MIME prefix drives both the target folder and the collection URI. For example,
        // photo.jpg gives image/jpeg, so it lands under Pictures in the Images collection.
        // report.pdf gives application/pdf and falls through to Documents in the generic Files
        // collection.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, publicFileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        
        // 设置相对路径
        String relativePath;
        if (mimeType.startsWith("image")) {
            relativePath = Environment.DIRECTORY_PICTURES;
        } else if (mimeType.startsWith("video")) {
            relativePath = Environment.DIRECTORY_MOVIES;
        } else if (mimeType.startsWith("audio")) {
            relativePath = Environment.DIRECTORY_MUSIC;
        } else {
            relativePath = Environment.DIRECTORY_DOCUMENTS;
        }
        
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        
        // 选择合适的 URI
        Uri collectionUri;
        // These are the same prefix tests as the folder choice above, so the two chains should be
        // kept in step when a type is added.
        if (mimeType.startsWith("image")) {
            collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.startsWith("video")) {
            collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (mimeType.startsWith("audio")) {
            collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        } else {
            collectionUri = MediaStore.Files.getContentUri("external");
        }
        
        ContentResolver resolver = context.getContentResolver();
        // insert returns null when the provider refuses the row; this is checked before any bytes
        // are written.
        Uri itemUri = resolver.insert(collectionUri, values);
        
        if (itemUri == null) {
            Log.e(TAG, "创建MediaStore条目失败");
            return false;
        }
        
        // Failing to open the private file also throws an IOException here. That reaches the catch
        // below, which removes the just-inserted MediaStore row.
        try (InputStream in = new FileInputStream(privateFile);
             OutputStream out = resolver.openOutputStream(itemUri)) {
            
            if (out == null) {
                Log.e(TAG, "无法获取输出流");
                // Deletes the row just inserted so that no empty entry stays in the shared
                // collection.
                resolver.delete(itemUri, null, null);
                return false;
            }
            
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            
            MLog.d(TAG, " Android 10+文件复制成功: " + itemUri.toString());
            
            // 通知媒体扫描器
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, itemUri);
            // Announces the new content URI to the media scanner once the copy loop has run to the
            // end of the source.
            context.sendBroadcast(mediaScanIntent);
            
            // 删除私有文件
            if (privateFile.exists()) {
                // The private copy is removed only after every byte was written, which makes the
                // whole operation a move.
                privateFile.delete();
            }
            
            return true;
            
        } catch (IOException e) {
            Log.e(TAG, "文件复制失败", e);
            // Any read or write failure removes the partially written row.
            resolver.delete(itemUri, null, null);
            return false;
        }
    }
    
    /**
     * 使用传统方式（Android 5.0-9）
     */
    private static boolean copyFileUsingTraditional(Context context, File privateFile, String publicFileName) {
        // Unlike the MediaStore route, every MIME type lands in the public Documents folder here.
        // An existing file with the same name is overwritten by FileOutputStream.
        try {
            File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            if (!publicDir.exists()) {
                // mkdirs also creates missing parents; a false result aborts the copy before
                // anything is written.
                if (!publicDir.mkdirs()) {
                    Log.e(TAG, "创建公共目录失败");
                    return false;
                }
            }
            
            File publicFile = new File(publicDir, publicFileName);
            
            try (InputStream in = new FileInputStream(privateFile);
                 OutputStream out = new FileOutputStream(publicFile)) {
                
                byte[] buffer = new byte[4096];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
            
                // 通知媒体扫描器
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Hands the absolute path to scanFile so the new file shows up in media
                    // listings.
                    scanFile(context, publicFile);
                }
                
                MLog.d(TAG, "Android 5.0-9文件复制成功: " + publicFile.getAbsolutePath());
                
                // 删除私有文件
                if (privateFile.exists()) {
                    // As in the MediaStore route, the source is deleted only after the whole copy
                    // succeeded.
                    privateFile.delete();
                }
            }
            
            return true;
            
        } catch (IOException e) {
            // Stream failures return false; in this route any partially written public file is
            // left where it is.
            Log.e(TAG, "文件复制失败", e);
            return false;
        }
    }
    
    /**
     * 主动扫描文件
     */
    public static void scanFile(Context context, File file) {
        // Requests an asynchronous scan of one path. The MIME array is null, so the scanner works
        // out the type itself. The completion listener does nothing, so callers get no notice when
        // indexing ends.
        MediaScannerConnection.scanFile(
            context,
            new String[]{file.getAbsolutePath()},
            null,
            new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            }
        );
    }
}
