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
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's Robolectric tests. Each test starts behind the splash's signing certificate check, which stays in
 * force: the backend stand-in answers on 127.0.0.1 with every host pointed at it, and the third-party init that the
 * splash runs after the check (WYNIMClient: NIM, ARouter) has run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInBackend backend;
    protected Application app;

    @BeforeClass
    public static void startBackend() throws Exception {
        StartHarness.startBackend();
        backend = StartHarness.backend;
    }

    @Before
    public void behindTheSigningCheck() throws Exception {
        app = RuntimeEnvironment.getApplication();
        globalContextOn(app);
        backend.reset();
        WYNIMClient.getInstance().config(app);
        WYNIMClient.getInstance().init(app);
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
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The next activity the app started, opened; null when it started none. */
    protected Activity openNext() throws Exception {
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    /** Runs the main looper while the stand-in answers and the answers come back from the io threads. */
    protected void settle() throws InterruptedException {
        for (int quiet = 0, seen = -1, round = 0; quiet < 5 && round < 200; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            int now = backend.requests().size();
            quiet = now == seen && backend.answering() == 0 ? quiet + 1 : 0;
            seen = now;
        }
    }

    /** The requests the stand-in got from index `from` on, as "METHOD path". */
    protected List<StandInBackend.Request> requestsFrom(int from) {
        List<StandInBackend.Request> all = backend.requests();
        return all.subList(Math.min(from, all.size()), all.size());
    }
}
