package com.business.zhi20.v2;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: mvn -B test -Dtest=StartApp -Dstart=true
 * Starts the app under Robolectric against the backend stand-in and prints each screen it reaches, with the requests
 * the stand-in got. Skipped in a plain `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void backend() throws Exception {
        Assume.assumeTrue("the start runs with -Dstart=true", Boolean.getBoolean("start"));
        StartHarness.startBackend();
    }

    @Test
    public void start() throws Exception {
        StartHarness start = new StartHarness();
        try {
            start.run();
        } finally {
            System.out.println("\n" + String.join("\n", start.log) + "\n");
        }
    }
}
