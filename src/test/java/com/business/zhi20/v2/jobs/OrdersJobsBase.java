package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Ui steps shared by the order, refund and wallet job tests: routes, taps by text or id, shown texts. */
public abstract class OrdersJobsBase extends AppTestBase {

    /** Opens a route as the Mine tab's cells do (RouterManager, the cell's values) and returns the screen. */
    protected Activity route(String path, Map<String, ?> values) throws Exception {
        if (values == null) RouterManager.routerJump(path); else RouterManager.routerJump(path, values);
        Activity next = openNext();
        assertNotNull("no screen for " + path, next);
        return next;
    }

    /** As AppTestBase's, and again while a request still comes in within half a second (a loaded machine starts the io threads late). */
    @Override
    protected void settle() throws InterruptedException {
        for (int seen = -1; seen != backend.requests().size(); ) {
            seen = backend.requests().size();
            super.settle();
            if (seen == backend.requests().size()) Thread.sleep(500);
        }
        super.settle();
    }

    /** Lets the screen's clock run on (delayed loads, count-downs), then settles. */
    protected void later(int seconds) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    /** The simple class name of the next screen the app started, without opening it; null when none. */
    protected String nextScreen() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** A cell's "values" map, as the Mine tab builds it: key, value, key, value... */
    protected static HashMap<String, Object> values(Object... keysAndValues) {
        HashMap<String, Object> values = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return values;
    }

    /** A plain screen to start others from, where the app starts them from its own screen (the Mine tab). */
    protected Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The shown windows: dialogs on top, then the activity. */
    protected List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(0, dialog.getWindow().getDecorView());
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
        // a touch goes to the first clickable view under the finger
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        settle();
    }

    /** The shown view with this id name (topmost window first). */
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

    protected void type(Activity activity, String id, String text) throws InterruptedException {
        ((EditText) view(activity, id)).setText(text);
        settle();
    }

    /** The requests from index `from` on, each as "METHOD path?query  body". */
    protected String sent(int from) {
        List<String> lines = new ArrayList<>();
        for (StandInBackend.Request request : requestsFrom(from)) lines.add(request.toString());
        return String.join("\n", lines);
    }
}
