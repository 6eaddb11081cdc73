/*
 * Whiteboard toolbar settings that toJson writes under the customClear and toolbar keys.
 * customClear always appears, but a null toolbar leaves its key out because put drops null values.
 * A JSONException is printed, and the partial object is still returned.
 */
package com.elvato.interactiveslives.bean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能: 控制白板工具条
 */

public class WhiteBoardTools {
    //白板自定义清屏
    private boolean customClear;
    /** 白板自定义工具条 */
    private JSONArray toolbar;

    public void setCustomClear(boolean customClear) {
        this.customClear = customClear;
    }

    public void setToolbar(JSONArray toolbar) {
        this.toolbar = toolbar;
    }

    public JSONObject toJson(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("customClear", customClear);
            jsonObject.put("toolbar", toolbar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
