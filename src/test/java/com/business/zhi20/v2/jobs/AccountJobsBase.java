package com.business.zhi20.v2.jobs;

import com.business.zhi20.v2.AppTestBase;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

/** What the login, account and home job tests share: the signed-in user and the stored token. */
public abstract class AccountJobsBase extends AppTestBase {

    /** The state a login leaves (CommonRequestManager.loadAllTips): token, level, the cached user, bound or not. */
    protected void signedIn(int levelId, boolean bound) {
        loggedIn(levelId);
        SpUtils.putBoolean(App.INSTANCE, "parent_user_id", bound);
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson("{\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\","
                + "\"user_type\":1,\"level_id\":" + levelId + ",\"upnum\":" + (bound ? 1 : 0) + "}", MyInfos.DataBean.class));
    }

    protected static String token() {
        return (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
    }
}
