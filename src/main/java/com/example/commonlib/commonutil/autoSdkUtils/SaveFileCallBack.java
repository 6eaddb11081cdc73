/*
 * Receives the saved image File and, separately, its album entry Uri.
 */
package com.example.commonlib.commonutil.autoSdkUtils;

import android.net.Uri;

import java.io.File;

/**
 * 保存图片的结果：先回调保存到的文件，再回调写入相册后的 Uri
 */
public interface SaveFileCallBack {

    void getSaveImgFile(File file);

    void getSaveImgToAlbumUri(Uri uri);
}
