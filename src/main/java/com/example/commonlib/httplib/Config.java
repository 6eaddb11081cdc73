/*
 * Holds shared string constants: two pairs of action strings for file upload success and failure,
 * and keys for lists of file ids and file URLs.
 */
package com.example.commonlib.httplib;

public class Config {

    public static final String BROADCAST_ACTION_SUCCESS = "com.hanzi.alfa.uploadfile.success";   //文件上传成功
    public static final String BROADCAST_ACTION_FAILED = "com.hanzi.alfa.uploadfile.failed";     //文件上传失败

    /**
     * This pair differs from the first only by one trailing letter, so senders and receivers must
     * use the same constant.
     */
    public static final String BROADCAST_ACTION_SUCCESS_S = "com.hanzi.alfa.uploadfile.successs";   //文件上传成功
    public static final String BROADCAST_ACTION_FAILED_S = "com.hanzi.alfa.uploadfile.faileds";     //文件上传失败

    public static final String FILE_ID_LIST = "file_id_list";                   //文件id列表
    public static final String FILE_URL_LIST = "file_url_list";                 //文件地址列表

}
