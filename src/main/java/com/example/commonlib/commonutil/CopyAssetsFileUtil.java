/*
 * Copies a file or a whole directory tree from the app's assets to a target directory on a new
 * background thread. Then, on the main thread, it reports success, or the first IOException, to
 * the one shared callback. copyAssets recurses through directories, making each folder under the
 * target before copying its children. Because the callback is read when the result is posted,
 * setFileOperateCallback may be called after copyAssetsToSD, as long as it runs before the copy
 * finishes.
 */
package com.example.commonlib.commonutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 assets 里的文件（或目录）复制到存储目录。复制在子线程进行，结果在主线程回调 FileOperateCallback。
 */
public class CopyAssetsFileUtil {

    /**
     * volatile lets the double-checked locking publish a fully built instance to other threads.
     */
    private static volatile CopyAssetsFileUtil instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FileOperateCallback callback;

    private CopyAssetsFileUtil(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold the
        // Activity that was passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Only the first caller's context is used. The context given in later calls is ignored.
     */
    public static CopyAssetsFileUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (CopyAssetsFileUtil.class) {
                if (instance == null) {
                    instance = new CopyAssetsFileUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param srcPath assets 中的文件或目录
     * @param sdPath  目标目录
     */
    public CopyAssetsFileUtil copyAssetsToSD(final String srcPath, final String sdPath) {
        // Each call starts its own thread, so two copies can run at once and both report to the
        // same callback.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    copyAssets(srcPath, sdPath);
                    // Posted to the main-looper handler, so the callback always runs on the UI
                    // thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    });
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFailed(e.getMessage());
                            }
                        }
                    });
                }
            }
        }).start();
        return this;
    }

    private void copyAssets(String srcPath, String sdPath) throws IOException {
        // A non-empty listing means srcPath is a directory. An empty one is treated as a file.
        String[] children = context.getAssets().list(srcPath);
        if (children != null && children.length > 0) {
            // A directory is recreated by name under the target. For example, srcPath "fonts" with
            // sdPath "/x" makes "/x/fonts", and child "a.ttf" becomes the file "/x/fonts/a.ttf".
            File dir = new File(sdPath, new File(srcPath).getName());
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            for (String child : children) {
                copyAssets(srcPath + "/" + child, dir.getAbsolutePath());
            }
            return;
        }
        File dir = new File(sdPath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        InputStream in = context.getAssets().open(srcPath);
        FileOutputStream out;
        // If the output file cannot be opened, the already opened asset stream is closed before
        // the exception is thrown again.
        try {
            out = new FileOutputStream(new File(dir, new File(srcPath).getName()));
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * One callback for the singleton. Setting a new one replaces it for every copy still running.
     */
    public void setFileOperateCallback(FileOperateCallback callback) {
        this.callback = callback;
    }

    public interface FileOperateCallback {
        void onSuccess();

        void onFailed(String error);
    }
}
