/*
 * Starts the app under Robolectric against a StandInBackend and records where it gets.
 * startBackend points every host property at the backend; run then shows the launcher activity,
 * follows each activity the app starts after it, and drives the privacy, login and main screens by
 * view id. show builds and sets up each activity, settle runs the main looper until the backend
 * has gone quiet, and requests copies into the log only the backend requests past shownRequests.
 * During run a security manager turns System.exit into an Exit exception, so an exiting app ends
 * one screen rather than the JVM. startBackend has to run before a harness is built, since
 * shownRequests reads backend at construction.
 */
package com.business.zhi20.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.constants.Constants;

import java.io.File;
import java.net.URI;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone does, under Robolectric, against the backend stand-in: the manifest's application, the
 * launcher, then each activity the app starts in turn. Logs each screen (class, visible texts) and the requests the
 * stand-in got on the way. Shared by StartApp (prints) and StartTest (checks).
 */
public class StartHarness {

    /**
     * Shared by every harness in the JVM and set once, by the first startBackend call.
     */
    static StandInBackend backend;
    final List<String> log = new ArrayList<>();
    /** Each screen reached: its simple name, with " exits" when the app ended there. */
    final List<String> screens = new ArrayList<>();
    /** The activities shown, in turn. */
    final List<Activity> activities = new ArrayList<>();
    /** The requests the stand-in got during this start: method and path. */
    final List<String> requests = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests already present when this harness is built belong to earlier starts in the same
     * JVM; starting past them makes requests() log only this start's. Example: with 12 left by an
     * earlier test, the first request logged is the one at index 12.
     */
    private int shownRequests = backend.requests().size();

    /** The stand-in, and every host pointing at it; call before the app's Constants load (@BeforeClass). */
    static void startBackend() throws Exception {
        // A later test class in the same JVM keeps the running backend and the host properties
        // already set.
        if (backend != null) return;
        String host = System.getProperty("zhi20.host");
        // A zhi20.host given on the command line fixes the backend's port from its URI; without
        // one, 0 is passed as the port.
        backend = StandInBackend.start(new File("stubs/backend"), host == null ? 0 : URI.create(host).getPort());
        // Only keys left unset are pointed at the backend's URL, so a host given on the command
        // line is kept.
        for (String key : new String[]{"zhi20.host", "zhi20.upload.host", "zhi20.college.host", "zhi20.pay.host", "zhi20.h5.host", "zhi20.wx.host"}) {
            if (System.getProperty(key) == null) System.setProperty(key, backend.url());
        }
    }

    /** The start: the app's own, then, behind the signing certificate check, the screens the splash would open. */
    void run() throws Exception {
        AppTestBase.globalContextOn(app);
        // Every permission is allowed and only an exit is refused, as an Exit that show catches;
        // the finally below removes the manager, so it does not outlive this start.
        System.setSecurityManager(new SecurityManager() {  // System.exit ends the start, not the JVM
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) { throw new Exit(status); }
        });
        try {
            // A Constants.HOST that differs from the backend URL is noted in the log, which shows
            // a start whose requests go to another host.
            say("== the app's own start: application " + app.getClass().getName() + ", hosts " + Constants.HOST
                    + (Constants.HOST.equals(backend.url()) ? "" : " (NOT the stand-in " + backend.url() + ")"));
            // A null launch intent is handled by show, which logs it and returns null, so follow
            // then does nothing.
            follow(show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
            say("== behind the signing certificate check: the screen the splash opens on a first start (privacy_policy_state 0)");
            Activity privacy = show(intent("login.activity.PrivacyPolicyActivity"));
            // press is false when its view is not shown, so tv_agree is tried only when tv_i_know
            // is missing, and the chain is followed only after a tap.
            if (privacy != null && (press(privacy, "tv_i_know") || press(privacy, "tv_agree"))) follow(privacy);
            say("== behind the signing certificate check: the splash's third-party init (WYNIMClient: NIM, ARouter)");
            com.elvato.interactiveslives.WYNIMClient.getInstance().config(app);
            com.elvato.interactiveslives.WYNIMClient.getInstance().init(app);
            say("== behind the signing certificate check: the screen the splash opens with no token");
            Activity login = show(intent("login.activity.newVersion.SMSVerificationCodeLoginActivity"));
            // Without a login screen the steps below have nothing to drive, so the start ends
            // here.
            if (login == null) return;
            say("== a user logs in there: phone, agreement, captcha, send code, SMS code, login");
            type(login, "et_input_account_number", "13800138000");
            press(login, "login_choseLayout");
            type(login, "edit_captcha", "a7k2");
            press(login, "tv_send_verification_code");
            type(login, "et_input_verification_code", "123456");
            // Each press settles before returning, so the captcha and code requests are answered
            // before the next step is typed or pressed.
            press(login, "btn_login");
            follow(login);
            Activity main = null;
            // The loop keeps overwriting main, so the last MainActivity shown is the one whose
            // tabs are pressed; with none, the login did not reach it and the tabs are skipped.
            for (Activity shown : activities) if ("MainActivity".equals(shown.getClass().getSimpleName())) main = shown;
            if (main == null) return;
            say("== back on MainActivity, the user switches its tabs");
            for (String tab : new String[]{"rlt_home_frag", "rlt_store_frag", "rlt_promote_frag", "rlt_workbench_frag", "rlt_member_frag", "rlt_mine_frag", "rlt_school_frag"}) {
                // A tab's texts are logged only when it is shown and press found it.
                if (shown(main, tab) && press(main, tab)) say("   texts: " + String.join(" | ", texts(main)));
            }
            follow(main);  // the 商学院 tab opens the college's own screen
        } finally {
            // Restoring no security manager lets System.exit behave normally again once the start
            // is over.
            System.setSecurityManager(null);
        }
    }

    /**
     * Thrown in place of System.exit; its message keeps the status, e.g. "System.exit(0)", and
     * show finds it in the cause chain.
     */
    static class Exit extends SecurityException {
        Exit(int status) {
            super("System.exit(" + status + ")");
        }
    }

    private Intent intent(String name) {
        // The name is relative to the app's package: "login.activity.PrivacyPolicyActivity"
        // becomes com.business.zhi20.v2.login.activity.PrivacyPolicyActivity.
        return new Intent().setClassName(app, "com.business.zhi20.v2." + name);
    }

    /** Shows each activity the app started, in turn, until none is started or the app ends. */
    private void follow(Activity current) throws Exception {
        // Each round shows the oldest intent still queued; the chain stops when the queue is empty
        // or show returns null because the screen failed or its class is missing.
        for (Intent next; current != null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            current = show(next);
        }
    }

    /** Creates and shows the intent's activity as the system would; null when the app ended or it can't be shown. */
    private Activity show(Intent intent) throws Exception {
        // An intent without an explicit component can't be mapped to a class here, so it is logged
        // as not this app's.
        String name = intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null) {
            say("-> " + (intent == null ? "no launcher activity in the manifest" : intent + ": no activity of this app"));
            return null;
        }
        // Everything after the last dot; with no dot, lastIndexOf is -1 and the whole name is
        // kept.
        String simple = name.substring(name.lastIndexOf('.') + 1);
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            say("-> " + simple + ": not in the build");
            screens.add(simple + " missing");
            return null;
        }
        try {
            // setup takes the activity through its visible lifecycle; settle then lets its first
            // requests be answered before the texts are read.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            screens.add(simple);
            activities.add(activity);
            say("-> " + simple + (activity.isFinishing() ? " (finishing)" : ""));
            say("   texts: " + String.join(" | ", texts(activity)));
            return activity;
        } catch (Throwable t) {
            // Failures from lifecycle methods can arrive wrapped, so the chain is walked down to
            // an Exit or to its innermost cause.
            Throwable cause = t;
            while (!(cause instanceof Exit) && cause.getCause() != null) cause = cause.getCause();
            boolean exit = cause instanceof Exit;
            String stack = Arrays.toString(cause.getStackTrace());
            // The signing check is recognised from the stack: any failure passing through
            // getSHA1Signature, or an exit raised from SplashScreenActivity.initView2.
            boolean check = stack.contains("getSHA1Signature") || exit && stack.contains("SplashScreenActivity.initView2");
            // Activities queued before the failure are dropped, so follow does not go on past an
            // ended app.
            shadowOf(app).clearNextStartedActivities();  // the process has ended
            screens.add(simple + " exits");
            say("-> " + simple + ": the app " + (exit ? "exits (" + cause.getMessage() + ")" : "stops")
                    + (check ? " on the signing certificate check" : "") + (exit ? "" : ": " + cause));
            return null;
        } finally {
            // In the finally, so a screen that failed still logs what it sent.
            requests();
        }
    }

    /** Runs the main looper while the stand-in answers and the answers come back from the io threads. */
    private void settle() throws InterruptedException {
        // Stops after 10 rounds in a row with no new request and none being answered, or after 300
        // rounds; each round advances the looper by 100 ms and sleeps 20 ms of real time for the
        // io threads. Example: a screen that sends two requests in its first two rounds ends near
        // round 12; the cap is 30 s of looper time.
        for (int quiet = 0, seen = -1, round = 0; quiet < 10 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            int now = backend.requests().size();
            // seen starts at -1, so the first round never counts as quiet, even with no requests
            // at all.
            quiet = now == seen && backend.answering() == 0 ? quiet + 1 : 0;
            seen = now;
        }
    }

    private void requests() {
        List<StandInBackend.Request> all = backend.requests();
        // The subList bounds are read before shownRequests moves to the current size, so each call
        // logs exactly the requests made since the previous call.
        for (StandInBackend.Request request : all.subList(shownRequests, shownRequests = all.size())) {
            requests.add(request.method + " " + request.path);
            say("   request: " + request);
        }
    }

    /** The activity's window and its shown dialogs, top first. */
    private List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context can be a wrapper around the activity, so wrappers are unwrapped
            // until an Activity or a non-wrapper context is left.
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // Inserting at 0 puts each dialog found later ahead of those found earlier; the
            // activity's own window is added last.
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // whole.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so an empty field logs its prompt; blank
            // values are dropped and line breaks become spaces to keep one log line per screen.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) texts.add(shown.toString().trim().replace('\n', ' '));
        }
        if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
            // HTML loaded as data is logged as its text with the head cut out first; a WebView
            // that only loaded a URL logs the URL instead.
            String html = shadowOf((WebView) view).getLastLoadDataWithBaseURL().data.replaceAll("(?s)<head>.*?</head>", "");
            texts.add("[web] " + Html.fromHtml(html).toString().trim().replace('\n', ' '));
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            texts.add("[web] " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Looks only in the activity's own window, unlike find, which also searches shown dialogs.
     */
    private boolean shown(Activity activity, String id) {
        View view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        return view != null && view.isShown();
    }

    private View find(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        // Windows are searched top first, so a view in a shown dialog wins over one with the same
        // id beneath it.
        for (View root : windows(activity)) {
            View view = root.findViewById(res);
            if (view != null && view.isShown()) return view;
        }
        say("   (no " + id + " shown)");
        return null;
    }

    /** Taps the view, as a user does, and lets the app answer. */
    boolean press(Activity activity, String id) throws InterruptedException {
        View view = find(activity, id);
        if (view == null) return false;
        say("   press " + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // performClick runs the listener at once; settle then lets its requests and answers
        // through before they are logged.
        view.performClick();
        settle();
        requests();
        return true;
    }

    void type(Activity activity, String id, String text) {
        View view = find(activity, id);
        // A view that is missing or not an EditText is left alone and not logged as typed.
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            say("   type " + id + " \"" + text + "\"");
        }
    }

    private void say(String line) {
        log.add(line);
    }
}
