/*
 * Robolectric tests that drive account screens through their own views against the StandInBackend
 * and check what each step shows and sends: the first-login steps, an agent application, binding
 * to a provider by ID or by a scanned code, account cancellation and a referrer bind. Each test
 * signs in with signedIn, opens screens, presses views by id or taps them by their words, and
 * reads the requests made after a count taken before the step through sent(from). Scans need no
 * camera: qrPicture writes a QR picture whose Uri is returned as the album's pick, and each
 * finished screen's result is handed back with receiveResult. Some tests replace a backend answer
 * with backend.set first.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.BindServiceToUserActivity;
import com.business.zhi20.v2.login.activity.InvitationCodeRegistrationActivity;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.login.activity.RegisterPasswordSettingActivity;
import com.business.zhi20.v2.login.activity.SelectIdentityActivity;
import com.business.zhi20.v2.view.mine.activity.ApplyCertificationQuasiAgentActivity;
import com.business.zhi20.v2.view.mine.activity.SecuritySettingsActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** First-login steps, agent application, bind to a provider, scan, cancel the account. */
public class AccountJobsTest extends AccountJobsBase {

    /**
     * Walks the first-login screens in turn: the password setting refuses differing passwords,
     * then sends one and goes on to MainActivity; the profile needs an avatar, uploads it and
     * saves it with the name; the identity screen needs a choice and a confirm; the security
     * settings send the code with the country code.
     */
    @Test
    public void a06_firstLoginStepsSaveThePasswordAndTheIdentity() throws Exception {
        // Level 0, with no provider bound, as signedIn stores it.
        signedIn(0, false);
        Activity password = open(RegisterPasswordSettingActivity.class, new Intent(app, RegisterPasswordSettingActivity.class));
        wordsUnderIcon(password, "tv_right2", "退出登录");
        for (String field : new String[] {"et_input_new_pwd", "et_input_new_pwd_again"}) {
            // Both password fields must hide what is typed.
            assertTrue(field, ((EditText) view(password, field)).getTransformationMethod() instanceof PasswordTransformationMethod);  // masked
        }
        type(password, "et_input_new_pwd", "abc12345");
        type(password, "et_input_new_pwd_again", "abc12346");
        // from marks the request count before the step; sent(from) then shows what the step sent,
        // and "" means nothing.
        int from = backend.requests().size();
        press(password, "btn_confirm_register");
        assertEquals("", sent(from));  // the two passwords differ
        type(password, "et_input_new_pwd_again", "abc12345");
        press(password, "btn_confirm_register");
        // The request must carry a password field while the typed value never appears in it as
        // typed.
        assertTrue(sent(from), sent(from).contains("POST /api/user/add_password  password=") && !sent(from).contains("abc12345"));
        assertTrue(sent(from), sent(from).contains("GET /api/index/all_tips"));
        // A good password loads the tips and then starts MainActivity.
        assertEquals("MainActivity", started());

        // the profile: no avatar yet, so nothing is saved; an avatar from the gallery (request code 1, as
        // UploadPicManager.choosePhoto asks for it) goes to the storage (its key from the config, then the PUT) and is saved
        Activity profile = open(com.business.zhi20.v2.login.activity.WritingMaterialsActivity.class, new Intent(app, com.business.zhi20.v2.login.activity.WritingMaterialsActivity.class));
        wordsUnderIcon(profile, "tv_right2", "退出登录");
        // The cached user's name from signedIn shows on the profile.
        assertTrue(texts(profile), texts(profile).contains("张小明"));
        for (String name : new String[] {"", "张小明"}) {  // an empty nickname comes back: its row stays, to open it again
            press(profile, "tv_username");
            Activity nick = openNext();
            type(nick, "edit_nickname", name);
            press(nick, "tv_manager");
            // receiveResult hands the nickname screen's result to the profile as the system would
            // when it finishes; the second round puts the name back, so the later save carries it.
            shadowOf(profile).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        }
        from = backend.requests().size();
        press(profile, "tv_save_info");
        // With no avatar, saving stops at a toast and sends nothing.
        assertEquals("请设置头像", toast());
        assertEquals("", sent(from));
        press(profile, "line_select_avatar");  // the photo sheet: 拍照, then 从相册选择, each a full-width row of 44dp, words centred
        android.view.View shot = withText(windows(profile).get(0), "拍照"), album = withText(windows(profile).get(0), "从相册选择");
        android.view.ViewGroup sheet = (android.view.ViewGroup) album.getParent();
        // fingerRow is 44 dp in pixels: 88 at density 2, 66 at density 1.5. rowWidth is the
        // sheet's width less its side padding, the room a full-width row takes.
        int fingerRow = Math.round(44 * album.getResources().getDisplayMetrics().density), rowWidth = sheet.getWidth() - sheet.getPaddingLeft() - sheet.getPaddingRight();
        for (android.view.View row : new android.view.View[] {shot, album}) {
            assertTrue(row.getWidth() + "x" + row.getHeight() + " of " + rowWidth, row.getWidth() == rowWidth && row.getHeight() >= fingerRow
                    && ((android.widget.TextView) row).getGravity() == android.view.Gravity.CENTER);
        }
        // Both rows share the sheet, and the 拍照 row ends at or above where the album row starts.
        assertTrue(shot.getBottom() + " " + album.getTop(), shot.getParent() == sheet && shot.getBottom() <= album.getTop());
        // Granted before the tap, so the album row goes on to the pick request checked next.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile, "从相册选择");
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        // The pick must be ACTION_PICK with request code 1.
        assertTrue(String.valueOf(asked), asked != null && Intent.ACTION_PICK.equals(asked.intent.getAction()) && asked.requestCode == 1);
        pickFromGallery(profile, null);
        // The upload fetches its config for use=headimg first, then PUTs the image under
        // app-images/yunchuang/images/.
        assertTrue(sent(from), sent(from).contains("GET /api/getUploadConf?init=0&use=headimg") && sent(from).contains("PUT /app-images/yunchuang/images/"));
        from = backend.requests().size();
        press(profile, "tv_save_info");
        // The form body is percent-encoded; decoding lets the name and the URL be compared as
        // written.
        String saved = android.net.Uri.decode(sent(from));
        // The saved path is the backend's URL plus the upload's key, so the avatar points at where
        // it was PUT.
        assertTrue(saved, saved.contains("POST /api/users  ") && saved.contains("headimg_path=" + backend.url() + "app-images/yunchuang/images/")
                && saved.contains("username=张小明"));

        Activity identity = open(SelectIdentityActivity.class, new Intent(app, SelectIdentityActivity.class));
        wordsUnderIcon(identity, "tv_right2", "退出登录");
        press(identity, "tvCommit");
        // Committing with no identity chosen stops at a toast.
        assertEquals("请选择您的身份", toast());
        press(identity, "rltRetailUser");
        press(identity, "tvCommit");
        android.view.View no = withText(windows(identity).get(0), "取消"), yes = withText(windows(identity).get(0), "提交");  // the confirm's keys side by side, finger-sized
        int[] noAt = new int[2], yesAt = new int[2];
        int finger = Math.round(44 * no.getResources().getDisplayMetrics().density);   // 44dp at the app's own density
        no.getLocationOnScreen(noAt);
        yes.getLocationOnScreen(yesAt);
        // The two keys share a top, 取消 ends at or left of where 提交 starts, and each is at least a
        // finger each way; at density 2 that is 88 by 88 px.
        assertTrue(no.getWidth() + "x" + no.getHeight() + " " + yes.getWidth() + "x" + yes.getHeight(), noAt[1] == yesAt[1] && noAt[0] + no.getWidth() <= yesAt[0]
                && Math.min(no.getHeight(), yes.getHeight()) >= finger && Math.min(no.getWidth(), yes.getWidth()) >= finger);
        from = backend.requests().size();
        tap(identity, "提交");
        // Confirming sends the identity switch.
        assertTrue(sent(from), sent(from).contains("POST /api/switch/user_type"));

        // no login password yet: 账号安全's 登录密码 opens the setting, the phone's code +86 shown and sent
        Activity security = open(SecuritySettingsActivity.class, new Intent(app, SecuritySettingsActivity.class).putExtra("phone", "13800138000").putExtra("has_pw", 0));
        press(security, "line_security_login_password");
        Activity setting = openNext();
        // The country code is shown with a plus and sent without it, as phone_code=86.
        assertEquals("+86", ((android.widget.TextView) view(setting, "tv_phone_code")).getText().toString());
        ((com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView) view(setting, "pwView")).getEditView().setText("abc12345");
        ((com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView) view(setting, "pwAgainView")).getEditView().setText("abc12345");
        type(setting, "et_input_account_number", "13800138000");
        type(setting, "captchaVerify", "a7k2");
        from = backend.requests().size();
        press(setting, "tv_send_verification_code");
        assertTrue(sent(from), sent(from).contains("POST /api/sms/forget/password") && sent(from).contains("phone_code=86"));
    }

    /**
     * The application screen opens on a failed review with its reason and no submit button; the
     * region choice, then a drag on the province wheel, picks the area; submitting sends nothing
     * until the agreement, then, after two fields and a confirm, sends the three area ids.
     */
    @Test
    public void a07_agentApplicationShowsTheReviewAndAsksForTheAgreement() throws Exception {
        signedIn(0, false);
        Activity apply = open(ApplyCertificationQuasiAgentActivity.class, new Intent(app, ApplyCertificationQuasiAgentActivity.class));
        assertTrue(texts(apply), texts(apply).contains("审核失败") && texts(apply).contains("证件照片不清晰") && !texts(apply).contains("提交"));
        press(apply, "tv_start_apply");
        // 国外 adds a 国家 row before 中国大陆 is chosen.
        tap(apply, "国外");
        assertTrue(texts(apply), texts(apply).contains("国家"));
        tap(apply, "中国大陆");
        tap(apply, "所在地区");  // the area row opens the picker
        // a finger drags the province wheel up a little over a row: 浙江省 comes under the line, its first city and district with it
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(windows(apply));
        // Breadth first through all the windows' views; the first shown WheelView reached is the
        // one dragged.
        android.view.View wheel = null;
        while (wheel == null && !views.isEmpty()) {
            android.view.View v = views.poll();
            if (v instanceof com.contrarywind.view.WheelView && v.isShown()) wheel = v;
            else if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.add(((android.view.ViewGroup) v).getChildAt(i));
        }
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // The touch point is the wheel's centre in window coordinates and a row is a seventh of
        // its height: a 700 px wheel gives 100 px rows, with the centre 350 px below its top.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, row = wheel.getHeight() / 7f;  // seven rows show
        long t = android.os.SystemClock.uptimeMillis();
        // Events go to the root view, so they reach the wheel through the normal touch dispatch.
        wheel.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves 20 ms apart, each a quarter row higher, then the lift at 120 ms: the finger
        // ends 1.25 rows up, 125 px with 100 px rows.
        for (int i = 1; i <= 5; i++) wheel.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y - row * i / 4, 0));
        wheel.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - row * 5 / 4, 0));
        // Runs the looper so the wheel's scroll finishes before 确定 reads the choice.
        settle();
        tap(apply, "确定");
        // The area row's label followed by the three picked names, as joined in the texts.
        assertTrue(texts(apply), texts(apply).contains("所在地区 | 浙江省 杭州市 西湖区"));
        int from = backend.requests().size();
        press(apply, "tv_commit_apply_info");
        assertEquals("", sent(from));  // nothing is sent before the agreement
        press(apply, "tv_apply_know");
        // The first two rows of the form list are filled through their ed_address_user_values
        // fields.
        RecyclerView rows = view(apply, "rlv_add_or_edit_location");
        ((EditText) rows.getChildAt(0).findViewById(R.id.ed_address_user_values)).setText("张三");
        ((EditText) rows.getChildAt(1).findViewById(R.id.ed_address_user_values)).setText("440106199001011234");
        press(apply, "tv_commit_apply_info");
        // A filled form asks for confirmation before anything is sent.
        assertTrue(texts(apply), texts(apply).contains("确定提交认证信息吗？"));
        tap(apply, "确认提交");  // the confirm dialog's submitting button
        // The request carries the three ids of the picked area.
        assertTrue(sent(from), sent(from).contains("province_id=330000") && sent(from).contains("city_id=330100") && sent(from).contains("area_id=330106"));
    }

    /**
     * With no provider bound, MainActivity shows a bind button; its screen offers scanning,
     * refuses an empty ID, looks up the typed ID, and binding from the detail stores the bound
     * flag and finishes; the invitation-code screen's skip goes on to binding with an empty code.
     */
    @Test
    public void a08_bindToAProviderByIdThenConfirm() throws Exception {
        signedIn(0, false);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // Cleared so the queue holds only what the button below starts.
        shadowOf(app).clearNextStartedActivities();
        android.view.View key = view(main, "no_service_btn"), word = withText((android.view.View) key.getParent(), "绑定\n服务商");  // its word on it, over its picture
        // The word's view must cover the button exactly: same left, top, width and height.
        assertTrue(word != null && word.getLeft() == key.getLeft() && word.getTop() == key.getTop() && word.getWidth() == key.getWidth() && word.getHeight() == key.getHeight());
        press(main, "no_service_btn");  // shown while no provider is bound
        Activity bind = openNext();
        assertEquals(BindServiceToUserActivity.class, bind.getClass());
        // The camera permission is granted before the scan path is pressed.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        assertEquals("扫码绑定", ((android.widget.TextView) view(bind, "btn_change")).getText().toString());
        press(bind, "btn_change");  // the visible scan path opens the scanner
        // The scanner is RegisterActivity, started for a result.
        assertEquals(RegisterActivity.class.getName(), shadowOf(bind).getNextStartedActivityForResult().intent.getComponent().getClassName());
        shadowOf(app).clearNextStartedActivities();
        press(bind, "btn_commit");
        // An empty ID stops at a toast.
        assertEquals("请输入服务人ID/手机号码", toast());
        type(bind, "et_input_account_number", "10002");
        int from = backend.requests().size();
        press(bind, "btn_commit");
        assertTrue(sent(from), sent(from).contains("GET /api/user/servicer/10002"));
        Activity detail = openNext();
        assertTrue(texts(detail), texts(detail).contains("李晓华"));
        press(detail, "bind_commit");
        assertTrue(sent(from), sent(from).contains("POST /api/invitations"));
        // The bind leaves parent_user_id true, the flag signedIn set false.
        assertTrue(SpUtils.getBoolean(App.INSTANCE, "parent_user_id", false));
        assertTrue(detail.isFinishing());
        // the login's registration by invitation code: 跳过 goes on to binding with no code
        Activity register = open(InvitationCodeRegistrationActivity.class, new Intent(app, InvitationCodeRegistrationActivity.class));
        assertEquals("跳过", ((android.widget.TextView) view(register, "btn_change")).getText().toString());
        wordsUnderIcon(register, "tv_right", "扫码注册");
        press(register, "btn_change");
        Intent binding = shadowOf(app).getNextStartedActivity();
        // The greedy pattern drops everything up to the last dot, leaving the simple class name.
        assertEquals("BindAccountNewActivity", binding.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertEquals("", binding.getStringExtra("invitationCode"));
        // The registration screen finishes as it moves on.
        assertTrue(register.isFinishing());
    }

    /**
     * A level-3 user with no provider bound scans a personal code picked from the album and binds
     * from the detail, then scans a goods code, a plain text and a store code from MainActivity.
     */
    @Test
    public void a09_scanAPersonalCodeToBindTheProviderThenAGoodsCodeOpensTheGoods() throws Exception {
        signedIn(3, false);
        String user = "\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\",\"user_type\":1,\"level_id\":3,\"upnum\":0";  // no provider bound
        // Both profile answers give upnum 0, so the loaded user stays unbound.
        backend.set("GET", "/api/users", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{" + user + "}}");
        backend.set("GET", "/api/user/all_user", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"users\":{" + user + "}}}");
        // The controller is kept, so newIntent and the final destroy reach this same MainActivity.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        settle();
        MainActivity main = home.get();
        press(main, "rlt_mine_frag");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300));  // the tabs rebuilt for the loaded profile
        settle();
        int from = backend.requests().size();
        Activity scanner = scanner(main);
        // Opening the scanner first asks scanqr/auth.
        assertTrue(sent(from), sent(from).contains("GET /api/scanqr/auth"));
        assertEquals(RegisterActivity.class, scanner.getClass());
        press(scanner, "tv_qr_album");  // a picture of the code, picked from the album
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album's answer is a file Uri of a QR picture, as a gallery pick would return.
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture("https://shop.example.com/personal?yc_code=10002")));
        settle();
        assertTrue(scanner.isFinishing());
        // The finished scanner's result is handed to MainActivity by hand, as the system would.
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
        assertTrue(sent(from), sent(from).contains("GET /api/user/servicer/10002"));
        Activity detail = openNext();
        assertEquals("BindServiceDetailActivity", detail.getClass().getSimpleName());
        press(detail, "bind_commit");  // bound now, so a goods code opens the goods
        press(main, "rlt_mine_frag");  // the binding brought MainActivity back to the workbench

        scan(main, "https://h5.example.com/goodsdetail?id=12&share_from=10002");
        Activity goods = openNext();
        assertEquals(StroeGoodsDetailActivity.class, goods.getClass());
        // The goods id from the code's query is the one fetched.
        assertTrue(sent(from), sent(from).contains("GET /api/goodses/12"));
        assertTrue(texts(goods), texts(goods).contains("轻体代餐奶昔"));

        scanner = scanner(main);
        ((RegisterActivity) scanner).onQRCodeRead("某个文本", null);  // the camera library's callback
        // A text that is no app code opens no screen, only the toast checked next.
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("请扫描正确的星禾码", toast());

        scan(main, "https://h5.example.com/store/index?share_from=10002");  // a store code: the open MainActivity (singleTask) gets the start
        // The started intent's component is looked up in the manifest to confirm singleTask, so
        // delivering it as newIntent to the open controller matches what the system does.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(start.getComponent(), 0).launchMode);
        home.newIntent(start);
        settle();
        assertTrue(texts(main), texts(main).contains("店铺商品"));  // on the mall tab
        home.pause().stop().destroy();
    }

    /** The title bar's text shows its words under its icon: the bar leaves the words room (0 px with a 48 px icon). */
    private void wordsUnderIcon(Activity screen, String id, String words) {
        // Index 1 of the compound drawables is the top one, the icon the words sit under.
        android.widget.TextView text = view(screen, id);
        assertEquals(words, text.getText().toString());
        // The compound paddings take in the top icon and its padding; the words fit when what is
        // left is at least the text size. Example: 120 px tall with 70 px top and 10 px bottom
        // compound padding leaves 40 px, enough for a 36 px text size.
        int room = text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom();  // under the icon, in the bar
        assertTrue(room + " px for the words", text.getCompoundDrawables()[1] != null && room >= text.getTextSize());
    }

    /** Scans a picture of this code with the scanner opened from MainActivity, which gets the scanner's answer. */
    private void scan(MainActivity main, String code) throws Exception {
        // The same album path a09 takes, ending with the scanner's result delivered to
        // MainActivity.
        Activity scanner = scanner(main);
        press(scanner, "tv_qr_album");
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(code)));
        settle();
        shadowOf(main).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    /** A picture of a QR code that reads this text, as the album hands it over. */
    private Uri qrPicture(String text) throws Exception {
        // The matrix is asked for at 240 by 240, and each of its cells becomes one pixel, black
        // when set.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        // Every call writes the same cache file, so each picture must be read before the next call
        // replaces it.
        File file = new File(app.getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the code's pixels are stored exactly whatever the quality
            // argument.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Cancelling asks for the agreement first, then a reason; after submitting, verification with
     * a captcha and a numeric code succeeds, and the app logs out after the success sheet.
     */
    @Test
    public void a10_cancelTheAccountAfterReasonsAndAgreement() throws Exception {
        Activity security = accountSecurity();
        assertEquals(SecuritySettingsActivity.class, security.getClass());
        press(security, "line_security_logout");
        Activity reasons = openNext();
        assertTrue(texts(reasons), texts(reasons).contains("已有其他账号"));
        int from = backend.requests().size();
        press(reasons, "tv_next");
        // The agreement is checked before the reason.
        assertTrue(toast(), toast().startsWith("请先勾选同意"));
        press(reasons, "iv_is_agree");
        press(reasons, "tv_next");
        assertEquals("请填写注销原因", toast());
        tap(reasons, "已有其他账号");
        Thread.sleep(500);  // the screen drops a second tap on the same button within 500 ms
        press(reasons, "tv_next");
        // On failure the message shows the last toast and the screen's texts.
        assertTrue(toast() + " " + texts(reasons), sent(from).contains("POST /api/user_logout/apply_submit"));
        Activity verify = openNext();
        // The verify screen shows the phone masked, after its country code.
        assertTrue(texts(verify), texts(verify).contains("请先进行账号验证：+86 138****8000"));
        type(verify, "edit_captcha", "a7k2");
        press(verify, "tv_captcha");
        type(verify, "et_verify_code", "112233");
        EditText code = view(verify, "et_verify_code");
        pressKeyboardAction(code);  // one line, digits
        assertEquals("112233", code.getText().toString());
        // Masking the input type keeps only its class, which must be number.
        assertEquals(InputType.TYPE_CLASS_NUMBER, code.getInputType() & InputType.TYPE_MASK_CLASS);
        press(verify, "tv_logout");
        assertTrue(sent(from), sent(from).contains("POST /api/user_logout/send_code") && sent(from).contains("POST /api/user_logout/code_submit"));
        assertTrue(texts(verify), texts(verify).startsWith("注销成功 | 您的账号已注销，即将退出登录"));   // the sheet, before the app logs out
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));  // the success dialog, then the app logs out
        settle();
        assertTrue(sent(from), sent(from).contains("GET /api/logouts"));
        // After logout the stored token no longer starts with "Bearer".
        assertFalse(token(), token().startsWith("Bearer"));
    }

    /**
     * After the screen turns, the bound-phone dialog still opens the change screen.
     */
    @Test
    public void a10_aTurnedScreenStillChangesTheBoundPhone() throws Exception {
        Activity security = accountSecurity();
        press(security, "line_bind_phone");  // the bound number, with its change button
        opened.get(opened.size() - 1).recreate();  // the screen turns: the dialog comes back with it
        settle();
        // get() gives the activity recreate built, whose restored dialog holds tv_change_bind.
        press(opened.get(opened.size() - 1).get(), "tv_change_bind");
        assertEquals("ModifyBindPhoneActivity", started());
    }

    /**
     * A failing referrer check shows the server's error_msg and leaves no loading text; a passing
     * one binds, and only the bind's own toast shows, not the check's msg.
     */
    @Test
    public void a11_aReferrerCodeCheckSaysWhyItFailsAndABindSaysOnlyThatItBound() throws Exception {
        signedIn(3, false);
        backend.set("GET", "/api/switch/user_type/text", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"text\":\"切换身份须知\",\"msg\":\"\",\"isShow\":0,"
                + "\"is_parent_user\":0,\"parent_user_msg\":\"您还没有推荐人，请先绑定\"}}");  // no referrer yet: the screen asks for one
        backend.set("GET", "/api/user/check_invitation_code", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"邀请码不存在\",\"data\":null}");
        Activity identity = open(com.business.zhi20.v2.view.mine.activity.AlterationIdentity.class, new Intent(app, com.business.zhi20.v2.view.mine.activity.AlterationIdentity.class));
        assertTrue(texts(identity), texts(identity).contains("您还没有推荐人，请先绑定"));
        int from = backend.requests().size();
        referrerCode(identity, "https://shop.example.com/personal?yc_code=10002");
        // The yc_code in the scanned URL is the code checked.
        assertTrue(sent(from), sent(from).contains("GET /api/user/check_invitation_code?invitation_code=10002"));
        assertEquals("邀请码不存在", toast());  // the server's reason
        assertTrue(texts(identity), !texts(identity).contains("加载中"));
        backend.set("GET", "/api/user/check_invitation_code", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":0,\"msg\":\"可以绑定\",\"parent_id\":\"10002\"}}");
        referrerCode(identity, "https://shop.example.com/personal?yc_code=10002");
        // After a passing check the same code is bound.
        assertTrue(sent(from), sent(from).contains("POST /api/invitations  invitation_code=10002"));
        assertEquals("绑定分销伙伴成功", toast());
        assertFalse("the check's own words are not shown over the bind", org.robolectric.shadows.ShadowToast.showedToast("可以绑定"));
    }

    /** The referrer prompt's 去绑定, then a picture of this code from the scanner's album, handed back to the screen. */
    private void referrerCode(Activity screen, String code) throws Exception {
        // Both the permission and the camera feature are set before 去绑定 is tapped, so it opens the
        // scanner.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        // Cleared so openNext returns the scanner.
        shadowOf(app).clearNextStartedActivities();
        tap(screen, "去绑定");
        Activity scanner = openNext();
        assertEquals(RegisterActivity.class, scanner.getClass());
        press(scanner, "tv_qr_album");
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(qrPicture(code)));
        settle();
        // The scanner's result goes back to the screen that asked for it.
        shadowOf(screen).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }
}
