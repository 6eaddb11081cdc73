package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.business.zhi20.v2.AppTestBase;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** What the order, refund and wallet job tests share: routes as the Mine tab's cells open them, the screen's clock. */
public abstract class OrdersJobsBase extends AppTestBase {

    /** Opens a route as the Mine tab's cells do (RouterManager, the cell's values) and returns the screen. */
    protected Activity route(String path, Map<String, ?> values) throws Exception {
        if (values == null) RouterManager.routerJump(path); else RouterManager.routerJump(path, values);
        Activity next = openNext();
        assertNotNull("no screen for " + path, next);
        return next;
    }

    /** Lets the screen's clock run on (delayed loads, count-downs), then settles. */
    protected void later(int seconds) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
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
}
