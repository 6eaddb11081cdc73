package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.sso.Zhi20SSO;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Steps shared by the Mine-tab jobs (areas X, C, N, Z, G): a logged-in level-3 provider (the user that
 * GET /api/users answers), the Mine tab opened in MainActivity, and a user's taps and typing by id or text.
 */
abstract class MineTestBase extends AppTestBase {

    /** What the login leaves behind (CommonRequestManager.loadAllTips): token, level, the SSO user and its flags. */
    void provider() throws InterruptedException {
        loggedIn(3);
        Zhi20SSO.init(app);
        Zhi20SSO.getInstance().refreshInfo();
        for (int i = 0; i < 20 && Zhi20SSO.getInstance().getAbsUserInfo() == null; i++) settle();
        SpUtils.putInt(app, "user_type", 1);
        SpUtils.putBoolean(app, "parent_user_id", true);
    }

    /** MainActivity as the login opens it, then its Mine tab. */
    MainActivity mine() throws Exception {
        provider();
        MainActivity main = open(MainActivity.class, new Intent());
        shadowOf(app).clearNextStartedActivities();
        press(main, "rlt_mine_frag");
        return main;
    }

    /** Opens the screen the Mine tab's settings icon leads to. */
    Activity settings() throws Exception {
        MainActivity main = mine();
        press(main, "rlv_zhi_setting");
        return next();
    }

    /** The next activity the app started, opened; fails when it started none. */
    Activity next() throws Exception {
        Activity next = openNext();
        assertNotNull("no screen was opened", next);
        return next;
    }

    /** The next activity the app started, opened, of this type. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        Activity next = next();
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    private List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    <T extends View> T view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : roots(activity)) {
            View view = root.findViewById(res);
            if (view != null) return (T) view;
        }
        throw new AssertionError("no view " + id);
    }

    /** Taps the view as a user does (past the app's double-tap guard), and lets the app answer. */
    void press(Activity activity, String id) throws InterruptedException {
        tap(view(activity, id));
    }

    /** Taps the view in the fragment's page (a pager keeps its other pages laid out beside it). */
    void press(Fragment fragment, String id) throws InterruptedException {
        View view = fragment.getView().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        if (view == null) throw new AssertionError("no view " + id + " in " + fragment);
        tap(view);
    }

    /** Taps the shown text's nearest clickable view. */
    void pressText(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (View root : roots(activity)) if (view == null) view = withText(root, text);
        tapText(view, text, texts(activity));
    }

    void pressText(Fragment fragment, String text) throws InterruptedException {
        tapText(withText(fragment.getView(), text), text, null);
    }

    private void tapText(View view, String text, List<String> shown) throws InterruptedException {
        while (view != null && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("no clickable text " + text + (shown == null ? "" : " in " + shown));
        tap(view);
    }

    /** The activity's fragment of this type. */
    <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static long lastTap;

    /** A user's pace: a second between taps, so the app's double-tap guards (FastClick, on the real clock) let it through. */
    private void tap(View view) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 1001 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        lastTap = System.currentTimeMillis();
        view.performClick();
        settle();
    }

    void type(Activity activity, String id, String text) {
        ((EditText) view(activity, id)).setText(text);
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts shown on the screen and its dialogs. */
    List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : roots(activity)) collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The request the stand-in got from index `from` on with this method and path; fails when none. */
    StandInBackend.Request request(int from, String method, String path) {
        for (StandInBackend.Request request : requestsFrom(from)) {
            if (request.method.equals(method) && request.path.equals(path)) return request;
        }
        throw new AssertionError("no " + method + " " + path + " in " + requestsFrom(from));
    }

    int sent() {
        return backend.requests().size();
    }
}
