/*
 * Whiteboard replay settings gathered through setters and turned into one JSONObject by toJson,
 * which nests each WhiteBoardReplayFile's own JSON under files. The mode string is written as
 * given, with no check against WhiteBoardMode.
 */
package com.elvato.interactiveslives.bean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardReplayInfo {
    /*** 兼容Android平台初始化与重置 */
    private boolean isCompatible;
    /** 当前视图模式 见{@link WhiteBoardMode#INTERACTION}*/
    private String mode;
    /** 白板接口日志开关 */
    private boolean debug;
    /** 本人uid*/
    private String account;
    /** 身份 */
    private String identity;
    /** 管理员uid*/
    private String ownerAccount;
    /** 回放文件列表 */
    private List<WhiteBoardReplayFile> fileList;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCompatible(boolean compatible) {
        isCompatible = compatible;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setFileList(List<WhiteBoardReplayFile> fileList) {
        this.fileList = fileList;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // String fields left null are dropped from the output, because put removes the key for a
        // null value.
        try {
            /** 房间模式 */
            jsonObject.put("mode", mode);
            /* 调试开关 */
            jsonObject.put("debug", debug);
            /**本人uid*/
            jsonObject.put("account", account);
            /**身份*/
            jsonObject.put("identity", identity);
            /**管理员uid*/
            jsonObject.put("ownerAccount", ownerAccount);
            /** 兼容Android平台初始化与重置 */
            jsonObject.put("isCompatible", isCompatible);
            // files is always written: a null or empty fileList yields an empty array rather than
            // a missing key, and two files give a two-element array in list order.
            JSONArray jsonArray = new JSONArray();
            if (fileList != null && fileList.size() > 0) {
                for (WhiteBoardReplayFile modeFile : fileList) {
                    jsonArray.put(modeFile.toJson());
                }
            }
            jsonObject.put("files", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
