package com.business.zhi20.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.zhi20.v2.backend.StandInBackend;
import com.elvato.interactiveslives.WYNIMClient;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's Robolectric tests. Each test starts behind the splash's signing certificate check, which stays in
 * force: the backend stand-in answers on 127.0.0.1 with every host pointed at it, and the third-party init that the
 * splash runs after the check (WYNIMClient: NIM, ARouter) has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInBackend backend;
    protected Application app;
    protected final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        StartHarness.startBackend();
        backend = StartHarness.backend;
    }

    @Before
    public void behindTheSigningCheck() throws Exception {
        app = RuntimeEnvironment.getApplication();
        globalContextOn(app);
        staticOf(EventBus.class, "defaultInstance", null);  // no subscriber of an earlier test's screens
        backend.reset();
        WYNIMClient.getInstance().config(app);
        WYNIMClient.getInstance().init(app);
        staticOf(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", app);  // ARouter inits once a process
    }

    private static void staticOf(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets late answers land, then closes the screens the test opened, as ending the process would. */
    @After
    public void closeScreens() throws InterruptedException {
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that the test closed already
            }
        }
    }

    /** App.INSTANCE wraps the process's application once; under Robolectric each test has a new application. */
    static void globalContextOn(Application app) throws Exception {
        Field base = ContextWrapper.class.getDeclaredField("mBase");
        base.setAccessible(true);
        base.set(App.INSTANCE, app);
    }

    /** The token and level that a login stores (CommonRequestManager.loadAllTips). */
    protected void loggedIn(int levelId) {
        SPUtils.setParam("token", App.INSTANCE, "token", "Bearer test-token");
        SpUtils.putInt(App.INSTANCE, "levelId", levelId);
    }

    /** What the login leaves behind (CommonRequestManager.loadAllTips): token, level 3, the SSO user and its flags. */
    protected void provider() throws InterruptedException {
        loggedIn(3);
        Zhi20SSO.init(app);
        Zhi20SSO.getInstance().refreshInfo();
        for (int i = 0; i < 20 && Zhi20SSO.getInstance().getAbsUserInfo() == null; i++) settle();
        SpUtils.putInt(app, "user_type", 1);
        SpUtils.putBoolean(app, "parent_user_id", true);
    }

    /** MainActivity as the login opens it for a provider, then its Mine tab. */
    protected MainActivity mine() throws Exception {
        provider();
        MainActivity main = open(MainActivity.class, new Intent());
        press(main, "rlt_mine_frag");
        shadowOf(app).clearNextStartedActivities();  // the level tip that the tab's refresh may open
        return main;
    }

    /** The scanner as a user opens it from the Mine tab of this MainActivity: its scan icon (MainActivity asks GET /api/scanqr/auth first). */
    protected Activity scanner(MainActivity main) throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        shadowOf(app).clearNextStartedActivities();
        press(main, "iv_scan");
        return openNext();
    }

    /** Account security as a provider opens it: the Mine tab's settings icon, then 账号安全. */
    protected Activity accountSecurity() throws Exception {
        press(mine(), "rlv_zhi_setting");
        tap(openNext(), "账号安全");
        return openNext();
    }

    /** Creates, starts and resumes the activity as the system does, then lets its requests come back. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        opened.add(screen);
        screen.setup();
        settle();
        return screen.get();
    }

    /** The next activity the app started, opened; null when it started none. */
    protected Activity openNext() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /**
     * Runs the main looper while the stand-in answers and the answers come back from the io threads, until all is
     * quiet a while on both clocks (the first request of a test class leaves late, while OkHttp's classes load).
     */
    protected void settle() throws InterruptedException {
        for (int quiet = 0, seen = -1, round = 0; quiet < 8 && round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame();
            Thread.sleep(25);
            int now = backend.requests().size();
            quiet = now == seen && backend.answering() == 0 && !ioBusy() ? quiet + 1 : 0;
            seen = now;
        }
    }

    /**
     * What drawing a frame does for scrolling views (Robolectric draws none): each view of the open screens' windows
     * computes its scroll, so a pager's or a list's animated scroll moves on with the clock and ends.
     */
    private void frame() {
        for (ActivityController<?> screen : opened) {
            Activity activity = screen.get();
            if (activity.isDestroyed()) continue;
            for (View root : windows(activity)) computeScroll(root);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) computeScroll(((ViewGroup) view).getChildAt(i));
    }

    private static boolean ioBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    /** The requests the stand-in got from index `from` on, as "METHOD path". */
    protected List<StandInBackend.Request> requestsFrom(int from) {
        List<StandInBackend.Request> all = backend.requests();
        return all.subList(Math.min(from, all.size()), all.size());
    }

    /** The requests from index `from` on, one a line as "METHOD path?query  body". */
    protected String sent(int from) {
        List<String> lines = new ArrayList<>();
        for (StandInBackend.Request request : requestsFrom(from)) lines.add(request.toString());
        return String.join("\n", lines);
    }

    /** The intent with which WeChat starts the app's callback activity (through the SDK's own channel), carrying this answer. */
    protected Intent fromWechat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Hands a picture picked from the gallery back to the screen, as UploadPicManager.choosePhoto asks for it (request
     * code 1; through the fragment that asks, when one does), and lets the upload run.
     */
    protected void pickFromGallery(Activity screen, Fragment asker) throws Exception {
        File photo = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        if (asker != null) asker.startActivityForResult(pick, 1); else screen.startActivityForResult(pick, 1);
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    /** The path that the storage client PUT a picture to, among the requests from index `from` on; null when none. */
    protected String storedPicture(int from) {
        String stored = null;
        for (StandInBackend.Request r : requestsFrom(from)) if (r.method.equals("PUT") && r.path.startsWith("/app-images/yunchuang/images/")) stored = r.path;
        return stored;
    }

    /** The simple class name of the next activity the app started, taken off the queue (as openNext takes it); null when none. */
    protected String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** The text of the last toast shown. */
    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The activity's shown windows, top first: its dialogs (latest first), a showing popup's content, then its own window. */
    protected List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) roots.add(popup.getContentView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** Every text the user sees on the activity, trimmed, in window order (dialogs first), joined by " | ". */
    protected String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) collect(root, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) texts.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }

    /** The first shown text view in the view (itself or inside it) whose trimmed text is this; null when none. */
    protected static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (offPage(view, ((ViewGroup) view).getChildAt(i))) continue;
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view in the view (itself or inside it) with this id; null when none. */
    protected static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (offPage(view, ((ViewGroup) view).getChildAt(i))) continue;
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether the child is a pager's page out of sight: a user sees the page the pager turned to (settle ends its turn, see frame()). */
    private static boolean offPage(View parent, View child) {
        if (!(parent instanceof ViewPager)) return false;
        return child.getRight() <= parent.getScrollX() || child.getLeft() >= parent.getScrollX() + parent.getWidth();
    }

    /** The shown view with this id name, topmost window first; fails, with the shown texts, when there is none. */
    @SuppressWarnings("unchecked")
    protected <V extends View> V view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : windows(activity)) {
            View found = shown(root, res);
            if (found != null) return (V) found;
        }
        throw new AssertionError("no " + id + " shown on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    /**
     * Taps the shown view with this id name as a user does (see touch); fails when no user can: it measures 0 px,
     * shows nothing (no text, image or background in it or its children), or lies outside its window where its
     * scrolling parents can't bring it.
     */
    protected void press(Activity activity, String id) throws InterruptedException {
        View view = view(activity, id);
        String on = " on " + activity.getClass().getSimpleName();
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(id + " measures " + view.getWidth() + "x" + view.getHeight() + " px" + on);
        if (!showsSomething(view)) throw new AssertionError(id + " shows nothing" + on);
        inSight(view, id + on);
        touch(view);
    }

    /** Brings the view into sight through its scrolling parents, as a user scrolls; fails when it still lies outside its window. */
    private static void inSight(View view, String what) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        if (!view.getGlobalVisibleRect(new Rect())) throw new AssertionError(what + " lies outside its window");
    }

    /** Whether the view, or a shown child, shows a text, a hint, an image or a background. */
    private static boolean showsSomething(View view) {
        if (!view.isShown()) return false;
        if (view.getBackground() != null) return true;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0) return true;
            for (Drawable drawable : text.getCompoundDrawables()) if (drawable != null) return true;
        }
        if (view instanceof CompoundButton && ((CompoundButton) view).getButtonDrawable() != null) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /** Taps the shown text as a user does, topmost window first: the first clickable view holding it takes the tap. */
    protected void tap(Activity activity, String text) throws InterruptedException {
        for (View root : windows(activity)) {
            View view = withText(root, text);
            if (view == null) continue;
            inSight(view, "\"" + text + "\" on " + activity.getClass().getSimpleName());
            touch(view);
            return;
        }
        throw new AssertionError("no \"" + text + "\" shown on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    /** Taps the view as a user's unhurried tap (the app's double-tap guards keep the last tap's wall-clock time), and lets the app answer. */
    protected void tap(View view) throws InterruptedException {
        for (Class<?> guard : new Class<?>[]{Util.class, ButtonUtil.class, FastClick.class}) staticOf(guard, "lastClickTime", 0L);
        view.performClick();
        settle();
    }

    /**
     * Taps where the view shows, as a touch goes: to the view when it takes clicks, else to the first parent that does;
     * a row of a list (ListView, GridView) takes it as the list's item click.
     */
    private void touch(View view) throws InterruptedException {
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                for (Class<?> guard : new Class<?>[]{Util.class, ButtonUtil.class, FastClick.class}) staticOf(guard, "lastClickTime", 0L);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return;
            }
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The clear key in the box: hidden while its field is empty; typed text shows it with no 清除 word beside it, and its press empties the field. */
    protected void clears(View box, String key, String field) throws InterruptedException {
        View clear = box.findViewById(app.getResources().getIdentifier(key, "id", app.getPackageName()));
        TextView text = box.findViewById(app.getResources().getIdentifier(field, "id", app.getPackageName()));
        assertFalse(key, clear.isShown());
        text.setText("1");
        settle();
        assertTrue(key, clear.isShown() && withText((View) clear.getParent(), "清除") == null);
        tap(clear);
        assertEquals(key, "", text.getText().toString());
        assertFalse(key, clear.isShown());
    }

    /** Types into the EditText with this id name, or into the first EditText inside it, and lets the app answer. */
    protected void type(Activity activity, String id, String text) throws InterruptedException {
        View view = view(activity, id);
        EditText field = view instanceof EditText ? (EditText) view : firstField(view);
        assertNotNull("no field in " + id, field);
        field.setText(text);
        settle();
    }

    /** Presses the keyboard's action key that the field asks for (its EditorInfo); where that key only starts a new line, types one. */
    protected void pressKeyboardAction(EditText field) throws InterruptedException {
        EditorInfo info = new EditorInfo();
        field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) field.append("\n");
        else field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    private static EditText firstField(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstField(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Opens the revenue screen with one io thread, named as the io threads so that settle waits for it: the screen asks
     * for its top answer first and reads it when the table's comes, so the top answer arrives first, as the code expects.
     */
    protected Activity topAnswerFirst(java.util.concurrent.Callable<Activity> opening) throws Exception {
        java.util.concurrent.ExecutorService thread = java.util.concurrent.Executors.newSingleThreadExecutor(run -> new Thread(run, "RxCachedThreadScheduler-inOrder"));
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(thread));
        try {
            return opening.call();
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            thread.shutdown();
        }
    }
}
