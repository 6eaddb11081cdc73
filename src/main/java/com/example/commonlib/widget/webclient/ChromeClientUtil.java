package com.example.commonlib.widget.webclient;

/**
 * 调取相机，相册，视频格式，
 */
public interface ChromeClientUtil {
    //requestCode
    int TYPE_CAMERA = 1;    //拍照
    /**
     * These are used as request codes, so they must stay distinct from each other and from 101.
     */
    int TYPE_GALLERY = 2;   //从图库中选择图片
    int TYPE_VIDEO = 3;     //视频
    int TYPE_FILE = 4;      //任意文件
    int TYPE_REQUEST_PERMISSION = 101;  /* Request permission in app*/

    //设置accept类型, 这里可以分别替换成"image/*"、"video/*"、"*/*"等
    //调起相机只要"image/*"类型就可以了
    String ACCEPT_TYPES_IMAGE ="image/*";
    String ACCEPT_TYPES_VIDEO ="video/*";
    String ACCEPT_TYPES_FILE ="*/*";
}
