package com.business.zhi20.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    @Test
    public void aUserLogsInOnTheLoginScreenAndReachesTheMainScreen() throws Exception {
        StartHarness start = new StartHarness();
        start.run();
        String log = String.join("\n", start.log);
        // the login screen's own checks and requests: captcha, send code, login, then the login step
        assertTrue(log, log.contains("request: POST /api/sms/register_login  phone=13800138000&captcha=a7k2&key=captcha-key-1&phone_code=86"));
        assertTrue(log, log.contains("request: POST /api/user/login_register_phone  phone=13800138000&verification_code=123456&phone_code=86"));
        assertTrue(log, start.requests.contains("GET /api/index/all_tips"));
        assertEquals(log, "MainActivity", start.screens.get(4));
        // the stand-in's user is a level-3 service provider: the main screen opens on its workbench tab
        assertTrue(log, log.contains("press rlt_workbench_frag") && log.contains("press rlt_mine_frag"));
        assertTrue(log, start.requests.contains("GET /api/data_system/workbench/index"));
        // the college is open to the user: its tab opens the college's home
        assertTrue(log, log.contains("press rlt_school_frag") && start.screens.contains("MainCollegeActivity"));
        assertTrue(log, start.requests.contains("POST /schoolapi/v5.2.0/index/indexAll"));
        assertFalse(log, log.contains("the app stops:"));
    }
}
