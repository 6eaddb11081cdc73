/*
 * Holds the fields that describe one upload as public strings, sizes included, so any numeric use
 * needs parsing first.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class UploadInfoBean {

    public String upload_type;
    public String file_type;
    public String filename;
    public String total_size;
    public String part_size;
    public String upload_setting;
    public String file_id;
    public String file_path;

}
