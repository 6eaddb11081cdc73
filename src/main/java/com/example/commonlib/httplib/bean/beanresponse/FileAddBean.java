/*
 * Holds three strings that the caller sets. getFileName and getUrl return the last value passed to
 * the matching setter, or null before any set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class FileAddBean implements Serializable {

    private String fileName;
    private String filePath;
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
