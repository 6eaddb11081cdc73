package com.business.zhi20.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app the way StartApp does and checks the screens reached and the requests the stand-in got. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() throws Exception {
        StartHarness.startBackend();
    }

    @Test
    public void startReachesTheLoginScreenThroughTheAppsOwnCode() throws Exception {
        StartHarness start = new StartHarness();
        start.run();
        String log = String.join("\n", start.log);
        // the splash ends the app on the signing certificate check; behind it, privacy consent reopens the splash
        assertEquals(log, "[SplashScreenActivity exits, PrivacyPolicyActivity, SplashScreenActivity exits, SMSVerificationCodeLoginActivity]",
                start.screens.subList(0, Math.min(4, start.screens.size())).toString());
        assertTrue(log, log.contains("on the signing certificate check"));
        assertTrue(log, start.requests.contains("GET /api/Protocol/getProtocol"));
        assertTrue(log, start.requests.contains("GET /api/captcha"));
    }
}
