/*
 * Downloads a URL to a local file with OkHttp and reports progress, success or failure to a
 * listener. The request is enqueued asynchronously, so download returns at once and every listener
 * callback runs on OkHttp's callback thread rather than the caller's. A fresh OkHttpClient is
 * built for each call.
 */
package com.example.commonlib.commonutil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    public static void download(String url, final String filePath, final OnDownloadListener listener) {
        Request request = new Request.Builder()
                .url(url)
                .build();
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network-level failures such as a lost connection arrive here, before any
                // response exists.
                listener.onDownloadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buffer = new byte[2048];
                int len;
                FileOutputStream fos = null;
                InputStream is = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is reported as "HTTP" plus the code, and the method returns
                    // without creating the file. The finally block still closes the body stream
                    // opened just above.
                    if (!response.isSuccessful()) {
                        listener.onDownloadFailed("HTTP " + response.code());
                        return;
                    }
                    long total = response.body().contentLength();
                    File file = new File(filePath);
                    // Opening the stream creates or truncates the target file, so a failed
                    // download can leave a partial file behind.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        sum += len;
                        // Progress is the bytes so far as a share of the Content-Length: 512 of
                        // 2048 gives 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file.getPath());
                } catch (Exception e) {
                    // Any exception while reading or writing, including one thrown by the listener
                    // itself, is turned into onDownloadFailed with its message.
                    listener.onDownloadFailed(e.getMessage());
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(String path);

        /**
         * 下载进度
         *
         * @param progress
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(String error);
    }
}
