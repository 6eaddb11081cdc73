package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Ui steps of the login, account and home job tests: the signed-in user, taps and typing by id or text, shown texts. */
public abstract class AccountJobsBase extends AppTestBase {

    /** The state a login leaves (CommonRequestManager.loadAllTips): token, level, the cached user, bound or not. */
    protected void signedIn(int levelId, boolean bound) {
        loggedIn(levelId);
        SpUtils.putBoolean(App.INSTANCE, "parent_user_id", bound);
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson("{\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\","
                + "\"user_type\":1,\"level_id\":" + levelId + ",\"upnum\":" + (bound ? 1 : 0) + "}", MyInfos.DataBean.class));
    }

    /** As AppTestBase.settle, waiting longer for quiet: a login answer starts the next request from the main thread. */
    @Override
    protected void settle() throws InterruptedException {
        for (int quiet = 0, seen = -1, round = 0; quiet < 10 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            int now = backend.requests().size();
            quiet = now == seen && backend.answering() == 0 ? quiet + 1 : 0;
            seen = now;
        }
    }

    protected static String token() {
        return (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
    }

    /** The shown windows: dialogs on top, then the activity. */
    protected List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Every text the user sees, in window order. */
    protected String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown view with this text (topmost window first), as a user does. */
    protected void tap(Activity activity, String text) throws InterruptedException {
        View view = null;
        for (View root : windows(activity)) if (view == null) view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown in: " + texts(activity), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();  // the row that takes the tap
        view.performClick();
        settle();
    }

    /** The shown view with this id name (topmost window first). */
    @SuppressWarnings("unchecked")
    protected <V extends View> V view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : windows(activity)) {
            View view = root.findViewById(res);
            if (view != null && view.isShown()) return (V) view;
        }
        throw new AssertionError("no " + id + " shown in: " + texts(activity));
    }

    protected void press(Activity activity, String id) throws InterruptedException {
        view(activity, id).performClick();
        settle();
    }

    /** Types into the view with this id, or into the first field inside it. */
    protected void type(Activity activity, String id, String text) {
        View view = view(activity, id);
        ((EditText) (view instanceof EditText ? view : firstField((ViewGroup) view))).setText(text);
    }

    private static View firstField(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return child;
            if (child instanceof ViewGroup && firstField((ViewGroup) child) != null) return firstField((ViewGroup) child);
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class of the next activity the app started (left in the queue for openNext), or "none". */
    protected String started() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next == null ? "none" : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The requests from index `from` on, each as "METHOD path?query  body". */
    protected String sent(int from) {
        List<String> lines = new ArrayList<>();
        for (StandInBackend.Request request : requestsFrom(from)) lines.add(request.toString());
        return String.join("\n", lines);
    }
}
