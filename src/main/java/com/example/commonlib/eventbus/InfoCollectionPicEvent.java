/*
 * Holds a success flag, an int type and two string lists, fileIdList and fileUrllist, all set by
 * the single constructor.
 */
package com.example.commonlib.eventbus;

import java.util.ArrayList;

public class InfoCollectionPicEvent {
    public boolean isSuccess;
    public int type;
    public ArrayList<String> fileIdList;
    public ArrayList<String> fileUrllist;

    /**
     * Keeps both lists by reference, and nothing here checks whether they are null or of equal
     * length.
     */
    public InfoCollectionPicEvent(boolean isSuccess, int type, ArrayList<String> fileIdList, ArrayList<String> fileUrllist) {
        this.isSuccess = isSuccess;
        this.type = type;
        this.fileIdList = fileIdList;
        this.fileUrllist = fileUrllist;
    }
}
