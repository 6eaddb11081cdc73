/*
 * Sends analytics events to the server. Each named method picks a fixed event code and calls
 * track, which builds a form map and posts it through trackCircleFriend. Results and errors are
 * both ignored, so tracking has no effect on the rest of the app. The shared instance comes from a
 * holder-class singleton and keeps no state.
 */
package com.business.zhi20.v2.Util;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.utils.RxUtil;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class CircleFriendTrackUtil {

    //朋友圈文案进入首页
    private static final String CODE_CIRCLE_FRIEND_ENTRY = "wechat_friends_newses.entry";
    //保存按钮
    private static final String CODE_CIRCLE_FRIEND_SAVE = "wechat_friends_newses.newes.save";
    //复制按钮
    private static final String CODE_CIRCLE_FRIEND_COPY = "wechat_friends_newses.newes.copy_text";
    //打开app
    private static final String CODE_OPEN_APP_START = "app.open";

    public CircleFriendTrackUtil() {
    }

    public static CircleFriendTrackUtil getInstance() {
        return CircleFriendTrackUtilInstance.INSTANCE;
    }

    /**
     * 朋友圈文案保存
     *
     * @param eventId
     */
    public void tracKSave(String eventId) {
        // eventId identifies the saved item; event data is empty, so it is left out of the
        // request.
        track(CODE_CIRCLE_FRIEND_SAVE, eventId, "");
    }

    /**
     * 朋友圈文案复制
     *
     * @param eventId
     */
    public void tracKCopy(String eventId) {
        track(CODE_CIRCLE_FRIEND_COPY, eventId, "");
    }

    /**
     * 朋友圈文案进入首页
     *
     */
    public void tracKEntry() {
        // Empty id and data mean only event_code is sent.
        track(CODE_CIRCLE_FRIEND_ENTRY, "", "");
    }

    /**
     * app启动
     */
    public void tracKOpenApp() {
        JsonObject mJsonObject = new JsonObject();
        // The data becomes the JSON string {"app":1,"platform":2}, sent as event_data.
        mJsonObject.addProperty("app",1);
        mJsonObject.addProperty("platform",2);
        track(CODE_OPEN_APP_START, "", mJsonObject.toString());
    }

    /**
     * 通用提交接口
     *
     * @param eventCode
     * @param eventId
     * @param eventData
     */
    public void track(String eventCode, String eventId, String eventData) {
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("event_code", eventCode);
        // Null or empty id and data are left out of the map rather than sent as empty fields,
        // while event_code is always put in.
        if (!TextUtils.isEmpty(eventId))
            mHashMap.put("event_id", eventId);
        if (!TextUtils.isEmpty(eventData))
            mHashMap.put("event_data", eventData);
        // The request is fire-and-forget: the Disposable is not kept, so it is never cancelled.
        RetrofitManager.build(MyApplication.isIntance).trackCircleFriend(mHashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> response) throws Exception {
                        if (response.status) {
                            //提交成功 无操作
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //数据不管，无论是否提交成功，均不影响app
                    }
                });

    }

    private static class CircleFriendTrackUtilInstance {
        private static final CircleFriendTrackUtil INSTANCE = new CircleFriendTrackUtil();
    }
}
