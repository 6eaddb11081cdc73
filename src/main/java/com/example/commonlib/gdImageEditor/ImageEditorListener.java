/*
 * Single-method callback that receives a path string for a downloaded edit result.
 */
package com.example.commonlib.gdImageEditor;

public interface ImageEditorListener {
    //下载回调
    void onDownloadEditResult(String filePath);
}
