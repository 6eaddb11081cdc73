package com.business.zhi20.v2.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;

/** What the mall and inventory job tests share: the logged-in user, a host for the mall's fragments, routes, the requests sent. */
public abstract class MallTestBase extends AppTestBase {

    /** The user a login leaves behind: token, level and the user info (Zhi20SSO) the screens read. */
    protected void user(int userType, int level) {
        loggedIn(level);
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson("{\"id\":1001,\"username\":\"张三\",\"phone\":\"13800138000\",\"user_type\":"
                + userType + ",\"level_id\":" + level + "}", MyInfos.DataBean.class));
    }

    /** The fragment shown as MainActivity shows its tabs (added into a content frame), with these arguments. */
    protected Activity host(Class<? extends Fragment> fragment, Bundle args) throws Exception {
        Activity activity = open(MallHost.class, new Intent().putExtra("fragment", fragment.getName()).putExtra("args", args));
        settle();  // lists load on an auto refresh posted 800 ms later
        return activity;
    }

    /** Opens a screen by its ARouter path, as the home grid, banners and menus do. */
    protected Activity route(String path) throws Exception {
        ARouter.getInstance().build(path).navigation(app);
        return openNext();
    }

    private int firstRequest;

    @Before
    public void countRequests() {
        firstRequest = backend.requests().size();
    }

    /** The requests this test sent to this method and path. */
    protected List<StandInBackend.Request> sent(String method, String path) {
        List<StandInBackend.Request> found = new ArrayList<>();
        for (StandInBackend.Request request : requestsFrom(firstRequest)) {
            if (request.method.equals(method) && request.path.equals(path)) found.add(request);
        }
        return found;
    }

    /** Whether the views read left to right on one line: one parent, each right of the last, their heights overlapping. */
    protected static boolean inOneRow(View... views) {
        for (int i = 1; i < views.length; i++) {
            View a = views[i - 1], b = views[i];
            if (a.getParent() != b.getParent() || a.getRight() > b.getLeft() || a.getTop() >= b.getBottom() || b.getTop() >= a.getBottom()) return false;
        }
        return true;
    }

    /** Whether the views with these ids in the row stand one under another, in this order. */
    protected static boolean oneUnderAnother(View row, int... ids) {
        for (int i = 1; i < ids.length; i++) if (row.findViewById(ids[i]).getTop() < row.findViewById(ids[i - 1]).getBottom()) return false;
        return true;
    }

    /** Whether the caption with this text reads on one line with the value of this id name beside it, in its row. */
    protected boolean captioned(Activity activity, String caption, String value) {
        for (View root : windows(activity)) {
            View label = withText(root, caption);
            if (label != null) return inOneRow(label, ((View) label.getParent()).findViewById(app.getResources().getIdentifier(value, "id", app.getPackageName())));
        }
        return false;
    }
}
