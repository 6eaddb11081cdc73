package com.business.zhi20.v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import com.business.zhi20.v2.backend.StandInBackend;
import com.elvato.interactiveslives.WYNIMClient;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.utils.SPUtils;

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

/**
 * Base of the app's Robolectric tests. Each test starts behind the splash's signing certificate check, which stays in
 * force: the backend stand-in answers on 127.0.0.1 with every host pointed at it, and the third-party init that the
 * splash runs after the check (WYNIMClient: NIM, ARouter) has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInBackend backend;
    protected Application app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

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

    private static void staticOf(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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
            Thread.sleep(25);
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

    /** The requests the stand-in got from index `from` on, as "METHOD path". */
    protected List<StandInBackend.Request> requestsFrom(int from) {
        List<StandInBackend.Request> all = backend.requests();
        return all.subList(Math.min(from, all.size()), all.size());
    }
}
