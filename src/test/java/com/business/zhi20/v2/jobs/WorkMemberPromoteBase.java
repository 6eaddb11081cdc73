package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.MainActivity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the workbench (B), member (U) and promote (P) job tests: a user as a tap finds the screen. */
abstract class WorkMemberPromoteBase extends AppTestBase {

    /** Logged in as a user of this type and level, with the user info the app caches after GET /api/users. */
    void user(int userType, int level) {
        loggedIn(level);
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson(
                "{\"id\":9,\"username\":\"张三\",\"phone\":\"13800138000\",\"user_type\":" + userType + ",\"level_id\":" + level + "}",
                MyInfos.DataBean.class));
    }

    /** MainActivity as the app opens it after login, with the tab of this id tapped. */
    MainActivity mainOnTab(String tab) throws Exception {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        press(main, tab);
        // a loaded profile that differs from the cached one (here the bound-provider flag) has MainActivity rebuild its
        // tabs 500 ms later and tap the Mine tab again 800 ms after that (upgradeUpdataEvent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        settle();
        return main;
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The shown text view that reads this, in a dialog first. */
    TextView text(Activity activity, String text) {
        for (View root : windows(activity)) {
            View view = withText(root, text);
            if (view != null) return (TextView) view;
        }
        return null;
    }

    /** Taps the view of this id name that holds the shown text (a list row's part, as a user taps the row). */
    void tapRow(Activity activity, String text, String id) throws InterruptedException {
        View view = text(activity, text);
        assertNotNull("no \"" + text + "\" shown on " + activity.getClass().getSimpleName() + ": " + texts(activity), view);
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        while (view.getId() != res && view.getParent() instanceof View) view = (View) view.getParent();
        assertNotNull("\"" + text + "\" is not in a " + id, view.getId() == res ? view : null);
        tap(view);
    }

    /** Taps the row at this position of the shown list of this id name. */
    void tapItem(Activity activity, String list, int position) throws InterruptedException {
        android.support.v7.widget.RecyclerView recycler = view(activity, list);
        android.support.v7.widget.RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + list, row);
        tap(row.itemView);
    }

    /** The activity the app started last, opened; fails when it started none. */
    Activity next() throws Exception {
        Activity next = openNext();
        assertNotNull("no screen started", next);
        return next;
    }

    /** The requests the stand-in got from index `from` on, as "METHOD path". */
    List<String> paths(int from) {
        List<String> paths = new ArrayList<>();
        for (com.business.zhi20.v2.backend.StandInBackend.Request request : requestsFrom(from)) paths.add(request.method + " " + request.path);
        return paths;
    }

    /** The last request to "METHOD path" since `from`: its query and body; fails when there was none. */
    String sent(int from, String methodPath) {
        String found = null;
        for (com.business.zhi20.v2.backend.StandInBackend.Request request : requestsFrom(from)) {
            if ((request.method + " " + request.path).equals(methodPath)) found = request.query + " " + request.body;
        }
        assertNotNull(methodPath + " not sent; sent: " + paths(from), found);
        return java.net.URLDecoder.decode(found.replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** An answer of the app's envelope with status false and this message. */
    static String failure(String message) {
        return "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"" + message + "\",\"data\":null}";
    }

    /** The name of the next activity the app started, without opening it (null when none). */
    String nextName() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getShortClassName();
    }
}
