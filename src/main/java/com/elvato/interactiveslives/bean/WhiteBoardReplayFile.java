/*
 * Metadata for one whiteboard replay file, filled by setters and read back only as JSON.
 * WhiteBoardReplayInfo.toJson puts one of these objects per file into its files array.
 */
package com.elvato.interactiveslives.bean;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteBoardReplayFile {
    private String account;
    private String url;
    private String uid;
    private String cid;
    private long timestamp;
    private int chunk;
    private boolean mixed;
    private String type;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setChunk(int chunk) {
        this.chunk = chunk;
    }

    public void setMixed(boolean mixed) {
        this.mixed = mixed;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keys match the field names. Android's JSONObject.put drops a key whose value is null, so
     * unset string fields are left out, while numbers and booleans always appear; for example, an
     * unset chunk is written as 0.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("account", account);
            jsonObject.put("url", url);
            jsonObject.put("uid", uid);
            jsonObject.put("cid", cid);
            jsonObject.put("timestamp", timestamp);
            jsonObject.put("chunk", chunk);
            jsonObject.put("mixed", mixed);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
