/*
 * Drives the login and account screens through Robolectric the way a user would. Each test opens
 * an activity, types into fields and presses views found by their resource id names. It then
 * checks the requests the backend recorded, the toasts, the stored token and the activity started
 * next. Each test reads the size of backend.requests() before an action and passes it to
 * sent(from), so the checks see only the requests made after that point. Tests that change a
 * backend answer or clear the stored token do so before opening the screen that uses it. The
 * private helpers at the end check layout (views side by side), the keyboard's action key and each
 * field's clear key.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.TouristMainActivity;
import com.business.zhi20.v2.login.activity.LoginActivity;
import com.business.zhi20.v2.login.activity.PrivacyPolicyActivity;
import com.business.zhi20.v2.login.activity.newVersion.NewVersionLoginActivity;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.model.SplashScreenModel;
import com.business.zhi20.v2.view.mine.activity.SettingsActivity;
import com.business.zhi20.v2.wxapi.WXEntryActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

/** Start routing, logins, guest mode, reset password, log out. */
public class LoginJobsTest extends AccountJobsBase {

    /**
     * Opens the SMS verification-code login screen with an explicit intent; most tests start from
     * this screen.
     */
    private Activity smsLogin() throws Exception {
        return open(SMSVerificationCodeLoginActivity.class, new Intent(app, SMSVerificationCodeLoginActivity.class));
    }

    /** Phone, captcha, code as a user types them on the SMS login screen. */
    private void fill(Activity login, String phone) throws InterruptedException {
        type(login, "et_input_account_number", phone);
        // These values come back in the requests as captcha=a7k2 and verification_code=123456,
        // which is what the sent(from) checks look for.
        type(login, "edit_captcha", "a7k2");
        type(login, "et_input_verification_code", "123456");
    }

    @Test
    public void a02_smsLoginStoresTheTokenAndOpensTheMainScreen() throws Exception {
        Activity login = smsLogin();
        // The phone's clear key starts INVISIBLE rather than GONE, so before any typing it is
        // compared against View.INVISIBLE.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.clear_phone).getVisibility());  // no phone yet
        // clears leaves both fields empty, so fill then types into blank fields.
        clears(login, "clear_phone", "et_input_account_number");
        clears(login, "clear_code", "et_input_verification_code");
        fill(login, "13800138000");
        assertEquals(View.VISIBLE, login.findViewById(R.id.clear_phone).getVisibility());
        // false here because the captcha holds letters: only the text must survive the action key,
        // not a numeric input type.
        oneLine(view(login, "edit_captcha"), false);
        press(login, "login_choseImg");  // the agreement tick, as its row takes the tap
        assertTrue(view(login, "login_choseImg").isSelected());
        // The count is taken before the code is requested, so sent(from) holds the code request,
        // the login and everything after them.
        int from = backend.requests().size();
        press(login, "tv_send_verification_code");
        press(login, "btn_login");
        String sent = sent(from);
        // The code request pairs the typed captcha with key=captcha-key-1 from the image captcha;
        // phone_code=86 is the default country code, sent without its plus sign.
        assertTrue(sent, sent.contains("POST /api/sms/register_login  phone=13800138000&captcha=a7k2&key=captcha-key-1&phone_code=86"));
        assertTrue(sent, sent.contains("POST /api/user/login_register_phone  phone=13800138000&verification_code=123456&phone_code=86"));
        // After login the app fetches all_tips, whose login_step decides the next screen (see the
        // routing test).
        assertTrue(sent, sent.contains("GET /api/index/all_tips"));
        // token() gives the stored token type and token joined by a space.
        assertEquals("Bearer stand-in-access-token", token());
        // openNext opens the activity the login just started, so its views can be read.
        Activity main = openNext();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        // 工作台 (workbench) is a label on the main screen.
        assertTrue(texts(main), texts(main).contains("工作台"));
    }

    @Test
    public void a02_smsLoginChecksThePhoneTheAgreementAndTheServersAnswer() throws Exception {
        Activity login = smsLogin();
        // Ten digits, one short of the eleven used elsewhere, so the app refuses the login with
        // the wrong-number toast.
        fill(login, "1380013800");
        int from = backend.requests().size();
        press(login, "btn_login");
        assertEquals("请输入正确的手机号", toast());
        type(login, "et_input_account_number", "13800138000");
        press(login, "btn_login");
        // The agreement is not ticked yet, so nothing goes out; the consent dialog appears
        // instead.
        assertEquals("", sent(from));
        tap(login, "同意并继续");  // the consent dialog, then the login goes on
        assertTrue(sent(from), sent(from).contains("POST /api/user/login_register_phone"));

        // The token is cleared first, so the empty token checked below proves this failed login
        // stored nothing.
        SPUtils.setParam("token", App.INSTANCE, "token", "");
        // An answer with status false makes the app show error_msg as a toast and store no token.
        backend.set("POST", "/api/user/login_register_phone", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"验证码错误\"}");
        login = smsLogin();
        fill(login, "13800138000");
        // Here the agreement's whole row is pressed instead of its image; both tick it.
        press(login, "login_choseLayout");
        press(login, "btn_login");
        assertEquals("验证码错误", toast());
        assertEquals("", token());
    }

    @Test
    public void a02_theUserPicksACountryCodeFromTheList() throws Exception {
        Activity login = smsLogin();
        // Pressing the country code opens the list of codes as a new activity.
        press(login, "tv_phone_code");
        Activity codes = openNext();
        // All three rectangles are in screen coordinates, so they can be compared with each other.
        Rect key = new Rect(), name = new Rect(), code = new Rect();
        withText(codes.getWindow().getDecorView(), "S").getGlobalVisibleRect(key);
        withText(codes.getWindow().getDecorView(), "新加坡 (Singapore)").getGlobalVisibleRect(name);
        withText(codes.getWindow().getDecorView(), "+65").getGlobalVisibleRect(code);
        // Same top and the name ending left of the code put them on one row; the group letter's
        // bottom at or above the name's top places it above.
        assertTrue("the name and the code on one line, the group letter above", name.top == code.top && name.right <= code.left && key.bottom <= name.top);
        // The name's parent is the whole row, which also holds the flag.
        View row = (View) withText(codes.getWindow().getDecorView(), "新加坡 (Singapore)").getParent();  // the row shows its flag
        // getCreatedFromResId tells which drawable resource the image was made from.
        assertEquals(R.drawable.flag_sg, shadowOf(((ImageView) row.findViewById(R.id.iv_flag)).getDrawable()).getCreatedFromResId());
        tap(codes, "+65");  // 新加坡 (Singapore)
        // Picking a code finishes the list, and the login screen shows the chosen code.
        assertTrue(codes.isFinishing());
        assertEquals("+65", ((TextView) view(login, "tv_phone_code")).getText().toString());
        // An eight-digit number passes the check under +65, whereas the ten-digit number was
        // refused under +86.
        fill(login, "91234567");
        press(login, "login_choseLayout");
        int from = backend.requests().size();
        press(login, "btn_login");
        // The chosen +65 goes out as phone_code=65, without its plus sign.
        assertTrue(sent(from), sent(from).contains("POST /api/user/login_register_phone  phone=91234567&verification_code=123456&phone_code=65"));
    }

    @Test
    public void a01_afterLoginTheAppRoutesByTheLoginStep() throws Exception {
        // Each pair is a login_step value from all_tips and the simple name of the activity
        // expected after login.
        String[][] steps = {{"1", "RegisterPasswordSettingActivity"}, {"2", "WritingMaterialsActivity"}, {"3", "SelectIdentityActivity"}, {"8", "AgentReviewStatusActivity"}};
        for (String[] step : steps) {
            // The answer is built by concatenation: step "8" gives {"step":8} with a user, and
            // expects AgentReviewStatusActivity.
            backend.set("GET", "/api/index/all_tips", "{\"status\":true,\"data\":{\"login_step\":{\"step\":" + step[0] + "},\"user\":{\"id\":10001,\"level_id\":0,\"user_type\":1}}}");
            Activity login = smsLogin();
            fill(login, "13800138000");
            press(login, "login_choseLayout");
            press(login, "btn_login");
            assertEquals("step " + step[0], step[1], started());
            // Clearing the queue of started activities lets started() in the next round see only
            // that round's start.
            shadowOf(app).clearNextStartedActivities();
        }
        backend.set("GET", "/api/index/all_tips", "{\"status\":true,\"data\":{\"login_step\":{\"step\":0}}}");  // no user: back to login
        Activity login = smsLogin();
        fill(login, "13800138000");
        press(login, "login_choseImg");
        press(login, "btn_login");
        String next = started();
        // Written as "MainActivity".equals(next), so the check also passes when next is null
        // because nothing started.
        assertFalse(next, "MainActivity".equals(next));
    }

    @Test
    public void a01_thePrivacyDialogOnAFirstStartOffersToRefuse() throws Exception {
        Activity privacy = open(PrivacyPolicyActivity.class, new Intent(app, PrivacyPolicyActivity.class));
        View explain = view(privacy, "web_power_content");
        ViewGroup box = (ViewGroup) explain.getParent();
        assertTrue(box.indexOfChild(explain) < box.indexOfChild(view(privacy, "tv_i_know")));  // the explanation above 我知道了 and 不同意
        // The shadow WebView keeps the HTML passed to loadDataWithBaseURL, so the shown policy
        // text can be read.
        assertTrue(shadowOf((WebView) explain).getLastLoadDataWithBaseURL().data.contains("我们非常重视您的个人信息和隐私保护"));
        assertEquals("不同意", ((TextView) view(privacy, "tv_i_dont")).getText().toString());
        // Pressing 不同意 (disagree) opens a second dialog; texts joins the shown strings with " | ",
        // so its two keys read 退出应用 | 再想想.
        press(privacy, "tv_i_dont");
        assertTrue(texts(privacy), texts(privacy).contains("退出应用 | 再想想"));
    }

    @Test
    public void a02_passwordLoginSendsTheEncryptedPassword() throws Exception {
        Activity login = open(NewVersionLoginActivity.class, new Intent(app, NewVersionLoginActivity.class));
        ImageView eye = view(login, "see_pwd");
        assertTrue(eye.isShown());
        // The closed eye means the password starts masked.
        assertEquals(R.mipmap.see_close_icon, shadowOf(eye.getDrawable()).getCreatedFromResId());  // the closed eye
        assertEquals(View.INVISIBLE, login.findViewById(R.id.clear_pwd).getVisibility());  // no password yet
        assertEquals(View.INVISIBLE, login.findViewById(R.id.clear_phone).getVisibility());  // nor a phone
        // getGlobalVisibleRect returns false when no part of the view is visible, so the captcha's
        // clear word is hidden while the captcha is empty.
        assertFalse(withText(view(login, "captchaVerify"), "清除").getGlobalVisibleRect(new Rect()));  // nor the captcha's clear key and word
        clears(login, "clear_phone", "et_input_account_number");
        clears(login, "clear_pwd", "et_input_password");
        type(login, "et_input_account_number", "13800138000");
        type(login, "et_input_password", "abc12345");
        assertEquals(View.VISIBLE, view(login, "clear_pwd").getVisibility());
        press(login, "see_pwd");
        assertEquals(R.mipmap.see_open_icon, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // Typed in capitals, yet the request below carries captcha=a7k2, so the captcha is
        // lower-cased before it is sent.
        type(login, "edit_captcha", "A7K2");
        Rect key = new Rect(), word = new Rect();  // the captcha's clear key shows its word on it
        view(login, "iv_captcha_clear").getGlobalVisibleRect(key);
        withText(view(login, "captchaVerify"), "清除").getGlobalVisibleRect(word);
        // Rect.contains is true only when the word's bounds lie wholly inside the key's.
        assertTrue(key + " " + word, key.contains(word));
        eye.getGlobalVisibleRect(key);  // the eye shows 显示 on it
        withText((View) eye.getParent(), "显示").getGlobalVisibleRect(word);
        assertTrue(key + " " + word, key.contains(word));
        press(login, "login_choseImg");  // the agreement tick
        assertTrue(view(login, "login_choseImg").isSelected());
        int from = backend.requests().size();
        press(login, "btn_login");
        String sent = sent(from);
        // The phone and the lower-cased captcha go out in the form body of POST /api/logins.
        assertTrue(sent, sent.contains("POST /api/logins") && sent.contains("phone=13800138000") && sent.contains("captcha=a7k2"));
        // The plain password never appears in the request.
        assertFalse(sent, sent.contains("abc12345"));
        // md5 of the password, AES-encrypted with the image captcha's passphrase (GET /api/captcha), then Base64
        assertTrue(sent, sent.contains("password=MeyKfEOfTlqUag5qczopUMAbaIA1TSUfhuH3xcU2fDvHcLOSUR%2F%2FftAWC9N82Nqh") && sent.contains("key=captcha-key-1"));
        // The token from the answer is stored, and the main screen starts next.
        assertEquals("Bearer stand-in-access-token", token());
        assertEquals("MainActivity", started());

        // This answer succeeds with access_token "t" but sets is_recover_user_disable to 1, the
        // case checked after the login below.
        backend.set("POST", "/api/logins", "{\"status\":true,\"data\":{\"access_token\":\"t\",\"token_type\":\"Bearer\",\"is_recover_user_disable\":1,"
                + "\"is_recover_user_disable_end\":\"2026-12-31\",\"is_recover_user_disable_time\":\"30\"}}");
        // The earlier login's token is cleared, so an empty token afterwards shows this login
        // stored none.
        SPUtils.setParam("token", App.INSTANCE, "token", "");
        login = open(NewVersionLoginActivity.class, new Intent(app, NewVersionLoginActivity.class));
        type(login, "et_input_account_number", "13800138000");
        type(login, "et_input_password", "abc12345");
        type(login, "edit_captcha", "a7k2");
        press(login, "login_choseLayout");
        press(login, "btn_login");
        assertEquals("", token());  // an account in its cancellation rest period is not logged in

        login = open(LoginActivity.class, new Intent(app, LoginActivity.class));  // the older login screen's clear keys
        // The older screen's clear keys follow the same rules as the new screen's.
        clears(login, "account_close", "et_input_phone_or_email");
        clears(login, "pwd_close", "et_input_pwd_login");
    }

    @Test
    public void a03_wechatLoginEndsWhereWechatIsNotInstalled() throws Exception {
        Activity login = smsLogin();
        for (String[] way : new String[][]{{"iv_login_by_password", "密码登录"}, {"iv_login_by_wechat", "微信登录"}}) {  // the login ways under 登录, each word under its key
            // The word sits in the same parent as its key, and that parent's parent is the row
            // holding all the login ways.
            View key = view(login, way[0]), word = withText((View) key.getParent(), way[1]), row = (View) key.getParent().getParent();
            // Each word must start at or below its key's bottom, and the whole row must sit below
            // the login button.
            assertTrue(way[1], word != null && word.getTop() >= key.getBottom() && row.getTop() >= view(login, "btn_login").getBottom());
        }
        // The agreement is ticked first, so the tap reaches the check for an installed WeChat.
        press(login, "login_choseLayout");
        press(login, "iv_login_by_wechat");
        assertEquals("请先安装微信最新版本", toast());
        // Only the toast appears; started() gives null because no activity was started.
        assertEquals(null, started());
    }

    @Test
    public void a03_wechatsAuthorisationLogsInWithTheUsersProfile() throws Exception {
        Activity login = smsLogin();
        // Builds the authorisation response WeChat's SDK would deliver, carrying the code the app
        // exchanges.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        int from = backend.requests().size();
        // fromWechat builds an intent carrying resp; WXEntryActivity handles it and then finishes.
        Activity entry = open(WXEntryActivity.class, fromWechat(WXEntryActivity.class, resp));
        assertTrue(entry.isFinishing());
        String sent = sent(from);
        // The code from resp goes into the token request as code=wx-code-1, with
        // grant_type=authorization_code.
        assertTrue(sent, sent.contains("GET /sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=wx-code-1&grant_type=authorization_code"));
        // The access token and openid from the token answer are used to fetch the user's profile.
        assertTrue(sent, sent.contains("GET /sns/userinfo?access_token=ACCESS_TOKEN_7Q2&openid=o6_bmjrPTlm6_2sgVt7hMZOPfL2M"));
        // The profile is then handed to the app's own backend through a cache_key.
        assertTrue(sent, sent.contains("POST /api/user/login_wechat  cache_key="));
        // The login screen stays open behind the entry activity.
        assertFalse(login.isFinishing());
        // a WeChat account bound to no account yet: on to binding a phone
        assertEquals("还未绑定账号", toast());
        Activity bind = openNext();
        assertEquals("MobileBindVersionPhoneCodeActivity", bind.getClass().getSimpleName());
        beside(bind, "tv_phone_code", "et_input_account_number");  // +86 in the phone's row
        type(bind, "et_input_account_number", "13800138000");
        // true because the phone field must use the numeric input class.
        oneLine(view(bind, "et_input_account_number"), true);
        type(bind, "edit_captcha", "a7k2");
        press(bind, "send_btn");
        Activity verify = openNext();  // the code's six boxes, typed into one field
        oneLine(view(verify, "et_input"), true);
        type(verify, "et_input", "1234567");  // a 7th digit is not taken; the boxes side by side on one row, each a box showing its digit
        // The field keeps only six characters, so the typed seventh digit is dropped.
        assertEquals("123456", ((EditText) view(verify, "et_input")).getText().toString());
        beside(verify, "item_view1", "item_view2");
        beside(verify, "item_view5", "item_view6");
        View last = view(verify, "item_view6");
        // The last box has a background and shows the sixth digit.
        assertTrue(last.getBackground() != null && withText(last, "6") != null);
        from = backend.requests().size();
        press(verify, "login_bind");
        // Binding logs in with the same phone-login request, carrying the six digits typed into
        // the boxes.
        assertTrue(sent(from), sent(from).contains("POST /api/user/login_register_phone") && sent(from).contains("verification_code=123456"));
    }

    @Test
    public void a04_guestBrowsesTheMallAndIsSentToLoginToBuy() throws Exception {
        SplashScreenModel skin = new SplashScreenModel();  // what a launcher start's splash stores of GET /api/systemSkin
        // getSystemSkin runs in the background; settle lets its answer arrive before the body is
        // read from the LiveData.
        skin.getSystemSkin();
        settle();
        // The skin body is stored under "splashScreen_data" before the login opens, as a launcher
        // start would have done.
        SpUtils.putObject(App.INSTANCE, "splashScreen_data", skin.splashScreenLiveData.getSuccessLiveData().getValue().getBody());
        Activity login = smsLogin();
        press(login, "btn_youke");
        // The count is taken before openNext, so the package request made while the guest screen
        // opens is included.
        int from = backend.requests().size();
        Activity guest = openNext();
        assertEquals("TouristMainActivity", guest.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/tourist/upgrade_to_provider_comb"));
        String shown = texts(guest);
        assertTrue(shown, shown.contains("商城") && shown.contains("我的"));
        assertTrue(shown, shown.contains("一级服务商升级礼包"));  // the packages, by tab
        View tab1 = view(guest, "shop_tab_1"), tab2 = view(guest, "shop_tab_2");  // side by side, sharing the width
        // Same top, no overlap and equal widths mean the two tabs share the row.
        assertTrue(tab1.getTop() == tab2.getTop() && tab1.getRight() <= tab2.getLeft() && tab1.getWidth() == tab2.getWidth());
        ImageView mark = view(guest, "tab_select_iv");  // the chosen tab's mark, its title centred, its line under the title
        View title = tab1.findViewById(R.id.tab_tv), line = tab1.findViewById(R.id.tab_line);
        // Centred means left plus right equals the width within one pixel: a 540-wide tab with the
        // title from 220 to 320 gives 220 + 320 - 540 = 0.
        assertTrue(mark.getDrawable() != null && mark.getWidth() > 0 && line.getBackground() != null && line.getTop() >= title.getBottom()
                && Math.abs(title.getLeft() + title.getRight() - tab1.getWidth()) <= 1);
        tap(guest, "二级服务商");
        // Switching tabs loads the second tier's package.
        assertTrue(texts(guest), texts(guest).contains("二级服务商升级礼包"));
        from = backend.requests().size();
        tap(guest, "轻体代餐奶昔");  // a package's goods opens its detail
        Activity goods = openNext();
        // The tapped goods has id 12, which ends the detail request's path.
        assertTrue(sent(from), sent(from).contains("GET /api/tourist/upgrade_to_provider_comb/goods_detail/12"));
        assertTrue(texts(goods), texts(goods).contains("轻体代餐奶昔") && texts(goods).contains("120"));
        from = backend.requests().size();
        press(guest, "rlt_school_frag");  // the guest's college: free courses
        assertTrue(sent(from), sent(from).contains("GET /schoolapi/tourist/indexAll"));
        shown = texts(guest);
        assertTrue(shown, shown.contains("门店运营入门") && shown.contains("轻体代餐产品知识"));
        from = backend.requests().size();
        tap(guest, "门店运营入门");  // a free course opens its detail, with its reviews
        Activity course = openNext();
        assertEquals("CourseTouristDetailsActivity", course.getClass().getSimpleName());
        assertFalse(course.findViewById(R.id.videoLoadingPro).isShown());  // nothing loads yet: no spinner over the player's title
        // The detail page loads the course with cm_id 101 and, alongside it, its review labels.
        assertTrue(sent(from), sent(from).contains("GET /schoolapi/tourist/course_main/getdetail?cm_id=101")
                && sent(from).contains("GET /schoolapi/tourist/course_main/suggestlabel"));
        shown = texts(course);
        assertTrue(shown, shown.contains("营销课程") && shown.contains("免费") && shown.contains("讲得清楚(36)"));  // the review labels come with the reviews
        ImageView cover = view(course, "vpIvFengmian");  // the player's cover, as the stand-in serves it (or Glide's cache, after the college's tests)
        // Up to twenty settles wait for Glide to deliver a BitmapDrawable; the loop stops as soon
        // as one arrives.
        for (int i = 0; i < 20 && !(cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();  // Glide loads it in the background
        // The recorded requests serve as the failure message, to show whether the cover was
        // requested.
        assertTrue(sent(from), cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        tap(course, "课程目录");
        press(course, "courseCheckLayout");  // the course list, closed by its close mark
        press(course, "closeImg");
        // Entries in the course list contain "节)", so their absence shows the list closed.
        assertFalse(texts(course), texts(course).contains("节)"));
        from = backend.requests().size();
        View play = view(course, "ivVideoStart"), playWord = withText((View) play.getParent(), "播放");   // 播放 on the play key
        // The 播放 (play) word takes exactly the play key's bounds on all four sides.
        assertTrue(playWord.getLeft() == play.getLeft() && playWord.getTop() == play.getTop() && playWord.getRight() == play.getRight() && playWord.getBottom() == play.getBottom());
        press(course, "ivVideoStart");  // play: the guest's play auth, then the player stand-in (nothing plays on this device)
        // The play auth carries the video id 1011 with the course's cm_id 101.
        assertTrue(sent(from), sent(from).contains("POST /schoolapi/tourist/course_main/getPlayAuth  id=1011&cm_id=101"));
        // No video plays here, so the player reports the failure toast and keeps its spinner
        // hidden.
        assertEquals("视频加载失败", toast());
        assertFalse(course.findViewById(R.id.videoLoadingPro).isShown());
        press(course, "videoBack");  // the player's own arrow closes the page
        assertTrue(course.isFinishing());
        ((android.support.v7.widget.RecyclerView) view(guest, "recyclerHome")).scrollToPosition(3);  // as a user scrolls to the newest course
        settle();
        // Each pair is a course title and its cm_id, so each page can be matched to its own
        // request.
        for (String[] other : new String[][]{{"轻体代餐产品知识", "104"}, {"顾客沟通技巧", "103"}}) {
            from = backend.requests().size();
            tap(guest, other[0]);  // each guest course opens its own page
            course = openNext();
            shown = texts(course);
            assertTrue(shown, shown.contains(other[0]) && !shown.contains("门店运营入门"));
            // The request must name this course's cm_id and not course 101, opened earlier.
            assertTrue(sent(from), sent(from).contains("getdetail?cm_id=" + other[1]) && !sent(from).contains("=101"));
            press(course, "videoBack");
        }
        press(guest, "rlt_mine_frag");
        assertTrue(texts(guest), texts(guest).contains("待付款 | 待发货 | 待收货"));  // its order entries
        // withText returns null when no view shows the text, so the data key is absent for a
        // guest.
        assertTrue(texts(guest), withText(guest.getWindow().getDecorView(), "数据") == null);  // the data key, hidden with rlt_back
        // A guest tapping 待付款 (awaiting payment) gets a prompt whose 马上登录 (log in now) opens the
        // SMS login.
        tap(guest, "待付款");
        tap(guest, "马上登录");
        assertEquals("SMSVerificationCodeLoginActivity", started());
    }

    @Test
    public void a05_resetPasswordByPhoneCodeThenBackToLogin() throws Exception {
        Activity login = open(NewVersionLoginActivity.class, new Intent(app, NewVersionLoginActivity.class));
        press(login, "login_choseImg");  // the agreement tick
        press(login, "tv_forger_pw");
        Activity find = openNext();
        tap(find, "收不到验证码？");  // the tips dialog, closed by its 我知道了
        assertTrue(texts(find), texts(find).startsWith("收不到验证码？ | 1. 可能是通信网络异常引起"));
        // The dialog's ok key closes it, so its 我知道了 text is no longer shown.
        press(find, "ok");
        assertFalse(texts(find), texts(find).contains("我知道了"));
        press(find, "layout_email");  // the e-mail tab, then back to the phone
        // The e-mail tab swaps the account field's hint to the e-mail one.
        assertEquals(getString("zhi20_v2_name_83"), ((android.widget.TextView) view(find, "et_input_account_number")).getHint().toString());
        press(find, "layout_phone");
        Rect tab = new Rect(), code = new Rect(), phone = new Rect();
        view(find, "layout_phone").getGlobalVisibleRect(tab);
        view(find, "tv_phone_code").getGlobalVisibleRect(code);
        view(find, "et_input_account_number").getGlobalVisibleRect(phone);
        // The overlap of the two vertical ranges puts +86 and the phone on one row, with the code
        // on the left.
        assertTrue("the tabs above, +86 beside the phone", tab.bottom <= phone.top && code.right <= phone.left && code.top < phone.bottom && phone.top < code.bottom);
        beside(find, "et_input_sms_code", "tv_send_verification_code");  // the code key beside the code field
        clears(find, "clear_iv", "et_input_account_number");
        type(find, "et_input_account_number", "13800138000");
        int from = backend.requests().size();
        press(find, "tv_send_verification_code");
        // Without a captcha the code request is refused with the please_input_captcha toast.
        assertEquals(getString("please_input_captcha"), toast());
        type(find, "edit_captcha", "a7k2");
        press(find, "tv_send_verification_code");
        type(find, "et_input_sms_code", "654321");
        oneLine(view(find, "et_input_sms_code"), true);
        press(find, "btn_commit");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/sms/forget/password") && sent.contains("phone=13800138000"));
        assertTrue(sent, sent.contains("POST /api/user/forget/passwords") && sent.contains("654321"));
        // (?s) lets .* cross lines, while [^\n]* keeps phone_code on the same request line as the
        // path.
        assertTrue(sent, sent.matches("(?s).*POST /api/sms/forget/password [^\n]*phone_code=86.*"));    // the shown +86
        assertTrue(sent, sent.matches("(?s).*POST /api/user/forget/passwords [^\n]*phone_code=86.*"));
        Activity reset = openNext();
        assertEquals("ResetPwdActivity", reset.getClass().getSimpleName());
        // The reset screen receives the code as the "+86" extra, with its plus, while the requests
        // carry 86.
        assertEquals("+86", reset.getIntent().getStringExtra("phone_code"));
        assertEquals(View.INVISIBLE, reset.findViewById(R.id.clear_pwd).getVisibility());  // no password yet
        clears(reset, "clear_pwd", "et_input_new_pwd");
        type(reset, "pwView", "abc123");
        // beside also asserts both views are visible, so the eye and the clear key show once text
        // is typed.
        beside(reset, "et_input_new_pwd", "see_pwd");  // the eye and the clear button beside the field
        beside(reset, "see_pwd", "clear_pwd");
        EditText password = view(reset, "et_input_new_pwd");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);  // masked
        press(reset, "see_pwd");
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The six-character abc123 is refused with the password_login_tip toast; abc12345 below
        // goes through.
        press(reset, "btn_confirm_change");
        assertEquals(getString("password_login_tip"), toast());
        type(reset, "pwView", "abc12345");
        type(reset, "pwAgainView", "abc12345");
        from = backend.requests().size();
        press(reset, "btn_confirm_change");  // step 2 of the same path answers a flag
        assertTrue(sent(from), sent(from).contains("POST /api/user/forget/passwords  step=2"));
        // Once the flag comes back, the app goes to the SMS login.
        assertEquals("SMSVerificationCodeLoginActivity", started());

        // The find screen is still open, so the same screen is reused for the e-mail path.
        press(find, "layout_email");  // by e-mail: both steps on their own path
        type(find, "et_input_account_number", "zhang@example.com");
        type(find, "edit_captcha", "a7k2");
        from = backend.requests().size();
        press(find, "tv_send_verification_code");  // the code goes by e-mail, and the picture code stands
        assertTrue(sent(from), sent(from).contains("POST /api/email/user/forget_password") && sent(from).contains("zhang"));
        assertEquals(getString("zhi20_v2_name_107"), toast());
        // No new image captcha is fetched after the e-mail code is sent.
        assertFalse(sent(from), sent(from).contains("/api/captcha"));
        press(find, "btn_commit");
        reset = openNext();
        type(reset, "pwView", "abc12345");
        type(reset, "pwAgainView", "abc12345");
        press(reset, "btn_confirm_change");
        // Both steps go to the e-mail path; step 1 is sent when btn_commit is pressed, within this
        // count.
        assertTrue(sent(from), sent(from).contains("POST /api/user/forget/passwords/by/emails  step=1") && sent(from).contains("POST /api/user/forget/passwords/by/emails  step=2"));
        assertEquals("SMSVerificationCodeLoginActivity", started());
    }

    @Test
    public void a11_logOutClearsTheTokenOnlyWhenTheServerAgrees() throws Exception {
        // Starts signed in with the token test-token, as checked below.
        signedIn(3, true);
        // A status false answer to the logout.
        backend.set("GET", "/api/logouts", "{\"status\":false,\"error_code\":\"1\",\"error_msg\":\"\"}");
        Activity settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        press(settings, "btn_setting_exit_account");
        // The refused logout keeps the token.
        assertEquals("Bearer test-token", token());
        // After reset the logout answer no longer refuses, so the second press clears the token
        // and returns to the SMS login.
        backend.reset();
        int from = backend.requests().size();
        press(settings, "btn_setting_exit_account");
        assertTrue(sent(from), sent(from).contains("GET /api/logouts"));
        assertEquals("", token());
        assertEquals("SMSVerificationCodeLoginActivity", started());
    }

    /** The two views stand side by side on one row, the first on the left. */
    private void beside(Activity screen, String left, String right) {
        // Both views must be visible: getGlobalVisibleRect returns false otherwise, and its
        // message names the missing one.
        Rect a = new Rect(), b = new Rect();
        assertTrue(left, view(screen, left).getGlobalVisibleRect(a));
        assertTrue(right, view(screen, right).getGlobalVisibleRect(b));
        // a ends at or before b starts, and their vertical ranges overlap; for example a
        // (0,100)-(200,150) and b (210,90)-(300,160) pass, since 200 <= 210, 100 < 160 and 90 <
        // 150.
        assertTrue(left + " " + a + " beside " + right + " " + b, a.right <= b.left && a.top < b.bottom && b.top < a.bottom);
    }

    /** Presses the keyboard's key on a code or number field: it stays one line; digits where asked. */
    private void oneLine(EditText field, boolean digits) throws InterruptedException {
        String text = field.getText().toString();
        // Sends the editor action as the keyboard's key would; a multi-line field would take it as
        // a new line and change the text.
        pressKeyboardAction(field);
        assertEquals(text, field.getText().toString());
        // TYPE_MASK_CLASS keeps only the class bits, so number flags such as signed still compare
        // equal to TYPE_CLASS_NUMBER.
        if (digits) assertEquals(InputType.TYPE_CLASS_NUMBER, field.getInputType() & InputType.TYPE_MASK_CLASS);
    }

    /** The field's clear key: hidden, with no word left beside it, while the field is empty; typed text shows it, and it clears the field. */
    private void clears(Activity screen, String key, String field) throws InterruptedException {
        // The id is looked up by name at run time, so the key can be named as a string like the
        // other helpers.
        View clear = screen.findViewById(app.getResources().getIdentifier(key, "id", app.getPackageName()));
        assertFalse(key, clear.isShown());
        // No 清除 (clear) word may show beside the key while the field is empty.
        assertEquals(key, null, withText((View) clear.getParent(), "清除"));
        // One character is enough to make the key show before it is pressed.
        type(screen, field, "1");
        press(screen, key);
        assertEquals(key, "", ((TextView) view(screen, field)).getText().toString());
        assertFalse(key, clear.isShown());
    }

    private String getString(String name) {
        // Looks up a string resource by its name, for comparing toasts and hints with the app's
        // own texts.
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    @Test
    public void a05_aRefusedCodeRequestLetsTheUserAskAgainAtOnce() throws Exception {
        // Opens the password-setting screen directly, with every field filled before the code is
        // asked for.
        Activity setting = open(com.business.zhi20.v2.login.activity.newVersion.NewVersionPasswordSettingActivity.class,
                new Intent(app, com.business.zhi20.v2.login.activity.newVersion.NewVersionPasswordSettingActivity.class));
        type(setting, "et_input_account_number", "13800138000");
        type(setting, "pwView", "abc12345");
        type(setting, "pwAgainView", "abc12345");
        type(setting, "captchaVerify", "a7k2");
        // The code request is refused with a status false answer.
        backend.set("POST", "/api/sms/forget/password", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"图形验证码错误\",\"data\":null}");
        int from = backend.requests().size();
        press(setting, "tv_send_verification_code");
        assertTrue(sent(from), sent(from).contains("POST /api/sms/forget/password"));
        TextView send = view(setting, "tv_send_verification_code");  // no countdown: the code can be asked for again
        // The button keeps its resting label instead of a countdown, since no code was sent.
        assertEquals(getString("zhi20_v2_name_85"), send.getText().toString());
        assertTrue(send.isClickable());
    }

    /** WeChat's token answer that is no JSON (a proxy's error page): the app does not crash, and asks nothing more. */
    @Test
    public void a03_wechatsAnswerThatIsNoJsonEndsThereWithoutACrash() throws Exception {
        smsLogin();
        backend.set("GET", "/sns/oauth2/access_token", "<html>502 Bad Gateway</html>");
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // The previous handler is kept and restored in finally, so later tests keep their usual
        // crash handling.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));  // what kills the app's process on a phone
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        int from = backend.requests().size();
        try {
            // Opening the entry activity runs the token request that gets the HTML answer.
            open(WXEntryActivity.class, fromWechat(WXEntryActivity.class, resp));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // An empty list prints as "[]", so the message shows any crash that was caught.
        assertEquals("[]", crashes.toString());
        // After the answer that is not JSON, the profile request is never made.
        assertTrue(sent(from), sent(from).contains("GET /sns/oauth2/access_token") && !sent(from).contains("/sns/userinfo"));
    }
}
