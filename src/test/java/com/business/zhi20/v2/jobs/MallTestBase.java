package com.business.zhi20.v2.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the mall and inventory job tests share: the logged-in user, a host for the mall's fragments, finding and pressing views. */
@Config(qualifiers = "w360dp-h2000dp")  // a tall screen, so that lists show more than their first rows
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

    /**
     * As AppTestBase's, but also not quiet while an RxJava io thread runs (a request being built or sent): the first
     * request of a test class leaves late, while Robolectric loads OkHttp's classes.
     */
    @Override
    protected void settle() throws InterruptedException {
        for (int quiet = 0, seen = -1, round = 0; quiet < 5 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            int now = backend.requests().size();
            quiet = now == seen && backend.answering() == 0 && !ioBusy() ? quiet + 1 : 0;
            seen = now;
        }
    }

    private static boolean ioBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** Opens a screen by its ARouter path, as the home grid, banners and menus do. */
    protected Activity route(String path) throws Exception {
        ARouter.getInstance().build(path).navigation(app);
        return openNext();
    }

    /** The activity's shown dialogs, top first, then its window. */
    protected List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity || dialog.isShowing() && dialog.getOwnerActivity() == null) {
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The shown view with this id name, in a dialog or the window; null when none is shown. */
    protected View view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : windows(activity)) {
            View view = root.findViewById(res);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the shown view with this id name, as a user does, and lets the app answer. */
    protected void press(Activity activity, String id) throws InterruptedException {
        View view = view(activity, id);
        if (view == null) throw new AssertionError("no " + id + " shown on " + activity.getClass().getSimpleName() + ": " + texts(activity));
        view.performClick();
        settle();
    }

    /** Taps the shown text (or the row holding it). */
    protected void tap(Activity activity, String text) throws InterruptedException {
        for (View root : windows(activity)) {
            View view = withText(root, text);
            if (view != null) {
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                view.performClick();
                settle();
                settle();  // a page shown by the tap loads on a delayed auto refresh
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    protected void type(Activity activity, String id, String text) {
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

    /** Every shown text, dialogs first, joined by " | ". */
    protected String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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
}
