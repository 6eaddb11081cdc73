package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.MainActivity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/** Helpers shared by the workbench (B), member (U) and promote (P) job tests: a user as a tap finds the screen. */
abstract class WorkMemberPromoteBase extends AppTestBase {

    /**
     * As the base's, then a further quiet spell on the wall clock: on a busy machine an answer the stand-in has sent
     * can take a while to be parsed on the io threads and handed to the main looper.
     */
    @Override
    protected void settle() throws InterruptedException {
        super.settle();
        for (int quiet = 0, seen = backend.requests().size(), round = 0; quiet < 8 && round < 100; round++) {
            Thread.sleep(30);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            int now = backend.requests().size();
            quiet = now == seen && backend.answering() == 0 ? quiet + 1 : 0;
            seen = now;
        }
    }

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
        return main;
    }

    /** The activity's window and its shown dialogs, top first. */
    static List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** The shown view of this id name, in a dialog first. */
    View view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : windows(activity)) {
            View view = find(root, v -> v.getId() == res);
            if (view != null) return view;
        }
        return null;
    }

    /** The shown text view that reads exactly this. */
    TextView text(Activity activity, String text) {
        for (View root : windows(activity)) {
            View view = find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
            if (view != null) return (TextView) view;
        }
        return null;
    }

    private static View find(View view, java.util.function.Predicate<View> match) {
        if (!view.isShown()) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view of this id name and lets the app answer. */
    void press(Activity activity, String id) throws InterruptedException {
        View view = view(activity, id);
        assertNotNull("no " + id + " shown on " + activity.getClass().getSimpleName() + ": " + texts(activity), view);
        click(view);
    }

    private static long lastTap;

    /** A user's taps are more than half a second apart (the app drops faster ones, on the wall clock). */
    void click(View view) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        view.performClick();
        settle();
    }

    /** Taps the shown text (or the clickable view holding it) and lets the app answer. */
    void tap(Activity activity, String text) throws InterruptedException {
        View view = text(activity, text);
        assertNotNull("no \"" + text + "\" shown on " + activity.getClass().getSimpleName() + ": " + texts(activity), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        click(view);
    }

    /** Taps the view of this id name that holds the shown text (a list row's part, as a user taps the row). */
    void tapRow(Activity activity, String text, String id) throws InterruptedException {
        View view = text(activity, text);
        assertNotNull("no \"" + text + "\" shown on " + activity.getClass().getSimpleName() + ": " + texts(activity), view);
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        while (view.getId() != res && view.getParent() instanceof View) view = (View) view.getParent();
        assertNotNull("\"" + text + "\" is not in a " + id, view.getId() == res ? view : null);
        click(view);
    }

    /** Taps the row at this position of the shown list of this id name. */
    void tapItem(Activity activity, String list, int position) throws InterruptedException {
        android.support.v7.widget.RecyclerView recycler = (android.support.v7.widget.RecyclerView) view(activity, list);
        assertNotNull("no list " + list + " shown on " + activity.getClass().getSimpleName(), recycler);
        android.support.v7.widget.RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in " + list, row);
        click(row.itemView);
    }

    void type(Activity activity, String id, String text) {
        View view = view(activity, id);
        assertNotNull("no " + id + " shown", view);
        ((EditText) view).setText(text);
    }

    /** Every shown text of the activity and its dialogs, joined by " | ". */
    static String texts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        for (View root : windows(activity)) collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.append(((TextView) view).getText().toString().trim()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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

    /** The text of the last toast shown. */
    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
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
