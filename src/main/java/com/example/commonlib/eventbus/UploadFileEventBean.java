/*
 * Reports an upload outcome with a numeric type. The two-argument constructor leaves fileName,
 * uploadUrl and filePath null, so only the five-argument form carries file details.
 */
package com.example.commonlib.eventbus;

public class UploadFileEventBean {
    public boolean isSuccess;
    public String fileName;
    public int type;
    public String uploadUrl;
    public String filePath;

    public UploadFileEventBean(boolean isSuccess, int type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }

    public UploadFileEventBean(boolean isSuccess, int type, String fileName, String uploadUrl, String filePath) {
        this.isSuccess = isSuccess;
        this.type = type;
        this.fileName = fileName;
        this.uploadUrl = uploadUrl;
        this.filePath = filePath;
    }
}
