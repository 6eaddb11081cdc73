/*
 * Shared string constants: two top-level path names and three per-file-type path names.
 */
package com.example.commonlib.aliyunoss.ossImpl;

public interface OssConfig {
    String OSS_FIRST_PACK = "yunchuang";
    String OSS_FIRST_PACK_TEST = "test";//测试包
    String OSS_IMAGE_PATH = "images";
    String OSS_VIDEO_PATH = "videos";
    String OSS_OTHER_PATH = "otherFile";
}
