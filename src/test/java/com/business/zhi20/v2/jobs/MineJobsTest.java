/*
 * Robolectric tests drive the Mine tab of MainActivity and the settings, profile, address,
 * security, commission and privacy screens reached from it, against a recorded backend whose JSON
 * answers come from files under stubs/backend and are edited per test through backend.set. Each
 * test reads the request count with sent() before an action, then looks only at requests from that
 * count on, so earlier traffic cannot satisfy a check. Checks cover request bodies and queries,
 * toasts, the next activity opened and the laid-out geometry of views. The shared helpers are lit
 * for the switch pictures, top for window coordinates and md5 for the expected password hashes.
 * Tests that need an empty Glide cache call Glide.tearDown first, because the cache otherwise
 * outlives a test.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.member.CouponSettingActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.AboutActivity;
import com.business.zhi20.v2.view.mine.activity.AddLocationActivity;
import com.business.zhi20.v2.view.mine.activity.ApplyForUnBindConfirmActivity;
import com.business.zhi20.v2.view.mine.activity.ApplyForUnBindServiceActivity;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyLoginPasswordActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyNicknameActivity;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.business.zhi20.v2.view.mine.activity.ReferrerActivity;
import com.business.zhi20.v2.view.mine.activity.SecuritySettingsActivity;
import com.business.zhi20.v2.view.mine.activity.SubCommissionSettingActivity;
import com.business.zhi20.v2.view.mine.exportInformation.PrivacyEmailActivity;
import com.business.zhi20.v2.view.mine.exportInformation.PrivacyEmailSuccessActivity;
import com.business.zhi20.v2.view.mine.exportInformation.PrivacyInformationActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.CilpImageActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCard_ShowActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.business.zhi20.v2.login.activity.newVersion.customView.PassWordInputView;
import com.example.commonlib.widget.custom.CaptchaView;

import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings and Mine, each from the Mine tab of MainActivity. */
public class MineJobsTest extends MineTestBase {

    @Test
    public void x01MinePageShowsProfileBalanceAndMenus() throws Exception {
        // The stored answer is edited as text, not parsed, so the insertion only takes effect if
        // the file writes the data object's opening exactly as "data":{ with no space.
        String security = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/index/data_security.json")), "UTF-8");
        backend.set("GET", "/api/index/data_security", security.replace("\"data\":{", "\"data\":{\"personal_center_facilitator\":{\"value\":\"1\",\"son\":[{\"code\":\"facilitator_partner\",\"value\":\"1\"},{\"code\":\"facilitator_contract\",\"value\":\"1\"}]},"));  // 服务商伙伴, 服务商合同 shown
        // Every tip flag is 1, so each prompt dot checked below has a reason to show.
        backend.set("GET", "/api/user_status_tips/get_tips", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"take\":1,\"provider\":1,\"lottery\":1,\"setting\":1}}");
        MainActivity main = mine();
        // Index 0 searches every request recorded so far, so this only proves that all_user was
        // asked for at some point while the tab opened.
        request(0, "GET", "/api/user/all_user");
        for (String dot : new String[]{"tvCirclePrompt1", "tvCirclePrompt2", "tvCirclePrompt3"}) {  // red dots without words, each seen
            View seen = view(main, dot);
            // The dots carry no words, so a positive size and a background drawable are what make
            // one visible at all.
            assertTrue(dot, seen.getWidth() > 0 && seen.getHeight() > 0 && seen.getBackground() != null);
        }
        for (String[] row : new String[][]{{"tvCirclePrompt5", "设置"}, {"tvCirclePrompt4", "消息列表"}}) {  // the settings and message dots, after their dark words, centred on them
            View dot = view(main, row[0]);
            TextView word = (TextView) withText((View) dot.getParent(), row[1]);
            // Centring is checked by comparing sums of top and bottom, which are twice each
            // centre: a word from 10 to 40 sums to 50, a dot from 19 to 31 also sums to 50, and
            // the difference of 0 passes; the tolerance of 1 absorbs odd heights. The colour check
            // compares against opaque #333333.
            assertTrue(row[1], dot.getWidth() > 0 && dot.getBackground() != null && dot.getLeft() >= word.getRight() && Math.abs(dot.getTop() + dot.getBottom() - word.getTop() - word.getBottom()) <= 1 && word.getCurrentTextColor() == 0xFF333333);
        }
        for (String row : new String[]{"服务商伙伴", "服务商合同", "邀请好友"}) {  // each row's icon about 24dp square, its picture in it
            // The icon is looked up by id inside the parent of the row's words, so the icon and
            // the words must share that parent.
            android.widget.ImageView icon = ((View) withText(main.getWindow().getDecorView(), row).getParent()).findViewById(com.business.zhi20.v2.R.id.iv_distribution_manager_icon);
            // The loop is bounded at 20 settles and then falls through to the assertion, which
            // fails if the picture is still not a bitmap.
            for (int i = 0; i < 20 && !(icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();  // Glide loads it in the background
            // The lower bound of 20 dp leaves room under the nominal 24 dp: at density 2 the icon
            // must be at least 40 px wide, and its height must equal that width exactly.
            assertTrue(row + " " + icon.getWidth() + "x" + icon.getHeight(), icon.getWidth() >= 20 * icon.getResources().getDisplayMetrics().density && icon.getHeight() == icon.getWidth()
                    && icon.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        }
        // Splitting on the escaped " | " separator and using containsAll demands each value as a
        // whole shown item, so a text that merely contains "张小明" would not pass.
        String shown = texts(main);
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("张小明", "12,888.00", "地址管理", "礼品兑换", "我的奖励", "福利中心", "抽奖活动")));
        java.util.List<View> cells = new java.util.ArrayList<>();  // 其他服务: on a phone its icon stands taller than its two lines of words
        // getTouchables returns only views that can be touched, and isShown also drops cells whose
        // ancestors are hidden, so only on-screen service cells are collected.
        for (View cell : main.getWindow().getDecorView().getTouchables()) if (cell.getId() == com.business.zhi20.v2.R.id.rlt_other && cell.isShown()) cells.add(cell);
        assertTrue(cells.size() + " cells", cells.size() >= 7);
        for (View cell : cells) {  // (this host's words are taller: the icon is given their height and 5 px)
            android.graphics.drawable.ShapeDrawable tall = new android.graphics.drawable.ShapeDrawable();
            tall.setIntrinsicWidth(41);
            // The forced icon height is the words' bottom minus the cell's top plus 5: with the
            // cell at 300 and the words ending at 360, the icon is 65 px tall, so it surely
            // outgrows the words whatever the host's font metrics are.
            tall.setIntrinsicHeight(top(cell.findViewById(com.business.zhi20.v2.R.id.tv_other_content), 1) - top(cell, 0) + 5);
            ((android.widget.ImageView) cell.findViewById(com.business.zhi20.v2.R.id.iv_other_icon)).setImageDrawable(tall);
        }
        settle();
        for (View cell : cells) {  // the lines below both the icon and the words
            // The line must begin below the lower of the two, whichever of icon and words reaches
            // further down.
            int bottom = Math.max(top(cell.findViewById(com.business.zhi20.v2.R.id.iv_other_icon), 1), top(cell.findViewById(com.business.zhi20.v2.R.id.tv_other_content), 1));
            assertTrue(((TextView) cell.findViewById(com.business.zhi20.v2.R.id.tv_other_name)).getText() + "", top(cell.findViewById(com.business.zhi20.v2.R.id.other_line_left), 0) >= bottom);
        }
        ((android.support.v7.widget.RecyclerView) cells.get(0).getParent().getParent()).getAdapter().notifyDataSetChanged();  // their own icons again
        // Settling lets the adapter rebind every cell, so the forced shapes are gone before the
        // wallet checks.
        settle();
        // The first press masks the balance and the second shows it again, so the toggle is
        // checked in both directions.
        press(main, "tv_mine_wallet");
        assertEquals("******", ((TextView) view(main, "tv_carry")).getText().toString());
        press(main, "tv_mine_wallet");
        assertEquals("12,888.00", ((TextView) view(main, "tv_carry")).getText().toString());
        android.widget.ImageView eye = view(main, "iv_wallet_arrow");  // the open eye beside the balance hides it too
        assertTrue(withText((View) eye.getParent(), "显示") != null && withText((View) view(main, "iv_scan").getParent(), "扫一扫") != null);
        // The Robolectric shadow records the resource a drawable was created from, which tells the
        // open eye from the closed one.
        assertEquals(com.business.zhi20.v2.R.mipmap.mine_eys_white, shadowOf(eye.getDrawable()).getCreatedFromResId());
        press(main, "iv_wallet_arrow");
        assertEquals("******", ((TextView) view(main, "tv_carry")).getText().toString());
        assertEquals(com.business.zhi20.v2.R.mipmap.mine_eys_white_close, shadowOf(eye.getDrawable()).getCreatedFromResId());
        // The banner's ViewPager is found by the banner library's own id; its first child is the
        // page shown first.
        View page = ((ViewGroup) view(main, "mine_banner").findViewById(com.youth.banner.R.id.bannerViewPager)).getChildAt(0);
        // Passing true asks the ancestors to scroll at once rather than animate, so the visibility
        // check right after sees the final position.
        page.requestRectangleOnScreen(new Rect(0, 0, page.getWidth(), page.getHeight()), true);  // scrolled to, as a user scrolls
        assertTrue("the banner's page shows", page.getGlobalVisibleRect(new Rect()));
        // From here on only requests sent by the tap count, so the goods request below must come
        // from the banner page.
        int from = sent();
        tap(page);
        next(StroeGoodsDetailActivity.class);
        request(from, "GET", "/api/goodses/12");
        press(main, "iv_individual");               // leshui shown: the individual-business icon, not yet signed
        // started() is compared with a class's simple name, so this checks which screen the press
        // launched without that screen being created here.
        assertEquals("TemSerWebActivity", started());
        assertTrue(withText(view(main, "rlv_zhi_setting"), "设置") != null);  // the settings row says 设置
        press(main, "rlv_zhi_setting");
        Activity settings = next();
        // This is the same not-yet-signed case as the Mine icon, reached through the settings list
        // instead.
        press(settings, "line_setting_info_individual");  // 个体信息, for the leshui block: not yet signed
        assertEquals("TemSerWebActivity", started());
        tap(settings, "我的KA");                       // the user's KA, from the settings
        Activity ka = next(com.business.zhi20.v2.view.newMall.MyKAMessageActivity.class);
        press(ka, "copy_wx");
        // The copy key must put the stored account name on the system clipboard as the first
        // item's text.
        assertEquals("wangjl139", ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void x01DataReportOpensOnlyAfterFaceVerification() throws Exception {
        MainActivity main = mine();
        for (String[] k : new String[][]{{"iv_left_data", "数据"}, {"share_text", "分享"}}) {  // each key's word on it, over its picture
            View key = view(main, k[0]), word = withText((View) key.getParent(), k[1]);
            // The word must cover its key exactly, with the same left, top, width and height, so
            // it sits on the picture rather than beside it.
            assertTrue(k[1], word != null && word.getLeft() == key.getLeft() && word.getTop() == key.getTop() && word.getWidth() == key.getWidth() && word.getHeight() == key.getHeight());
        }
        // Identity, not equality: the data key's grandparent must be the title's back slot itself.
        assertTrue(view(main, "rlt_back") == view(main, "iv_left_data").getParent().getParent());  // 数据 in the title's slot, shown with a report link
        int from = sent();
        press(main, "iv_left_data");
        // The first answer for the face check is the stored one, and with it the press must open
        // nothing.
        request(from, "GET", "/api/face/zend");
        assertNull("the face check failed on this phone: no report", openNext());
        // With faceOpen set to 0, the next press goes straight to the report page.
        backend.set("GET", "/api/face/zend", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"faceOpen\":0}}");
        press(main, "iv_left_data");
        Activity report = next(TBSWebViewActivity.class);
        // The report address is passed to the web page as the web_link extra.
        assertEquals("https://report.example.com/user/10001", report.getIntent().getStringExtra("web_link"));
    }

    @Test
    public void x01ShareMyLevelShowsTheLevelCard() throws Exception {
        com.bumptech.glide.Glide.tearDown();  // a new process: no earlier test's card background in Glide's cache
        MainActivity main = mine();
        int from = sent();
        press(main, "share_text");
        Activity card = next(LevelUserCardShareActivity.class);
        // The card's background must be fetched through the recorded backend, which works only
        // because the cache was cleared first.
        request(from, "GET", "/images/level_card_provider.png");  // the level-3 provider's card background
        String words = texts(card);
        // The equal indexes allow at most one 返回 (or none), while 分享我的等级 must be present and
        // neither dialog key may be.
        assertTrue(words, words.contains("分享我的等级") && words.indexOf("返回") == words.lastIndexOf("返回") && !words.contains("取消") && !words.contains("确定"));  // one 返回; no unbound buttons
        // Storage permissions are granted before saving, so the save can write the picture without
        // asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        press(card, "share_save");                  // the card, its words on its picture, captured
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        press(card, "share_wx_chat_friend");
        press(card, "tv_manager");                  // 更换背景, from the album
        tap(card, "从相册选择");
        pickFromGallery(card, null);
        Activity crop = next(CilpImageActivity.class);
        // Clicking the view directly, rather than through press, leaves the delayed post to run as
        // the next screen opens.
        view(crop, "btn_finish").performClick();    // 完成 opens the card's preview at once, posts the picture 300 ms later
        Activity preview = next(LevelUserCard_ShowActivity.class);
        assertTrue(texts(preview), texts(preview).contains("取消") && texts(preview).contains("确定"));
        // The preview's bitmap is kept so the card can be shown to display that very picture after
        // confirming.
        Object picked = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view(preview, "share_card_img")).getDrawable()).getBitmap();
        press(preview, "btn_ok");
        // Confirming must close the preview and hand the picture back to the card.
        assertTrue(preview.isFinishing());
        assertEquals(picked, ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view(card, "share_card_img")).getDrawable()).getBitmap());
    }

    @Test
    public void x01LevelUpCardShowsBothCongratulations() throws Exception {
        provider();
        // The level bean is built from JSON with Gson, just as a server answer would be, with
        // level 3, user type 1 and the tips flag on.
        Activity card = open(LevelUserCardShareActivity.class, new android.content.Intent().putExtra("type_title", "恭喜您升级成功").putExtra("levelBean",
                new com.google.gson.Gson().fromJson("{\"level_id\":3,\"need_level_tips\":1,\"user_type\":1}", com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean.DataBean.class)));
        ViewGroup notices = view(card, "second_trans_layout");
        // Both congratulation notices must be present as the two children of the layout.
        assertEquals(2, notices.getChildCount());
        assertTrue(withText(view(card, "tv_left_back"), "工作台") != null);  // user type 1's back label
        for (int i = 0; i < 2; i++) {
            View notice = notices.getChildAt(i);
            // Each notice is scrolled into view before its visible rectangle is read, because the
            // second one may start below the screen.
            notice.requestRectangleOnScreen(new Rect(0, 0, notice.getWidth(), notice.getHeight()), true);  // dragged into sight
            assertTrue("notice " + i + " is " + notice.getHeight() + " px high", notice.getHeight() > 0 && notice.getGlobalVisibleRect(new Rect()));
        }
        // The two notices carry different senders, so both texts must appear together.
        assertTrue(texts(card), texts(card).contains("服务人发来祝贺") && texts(card).contains("您的专属KA 王经理 发来祝贺"));
    }

    @Test
    public void x01RetailCustomersMineTabCountsTheirUnpaidOrder() throws Exception {
        for (String path : new String[]{"/api/users", "/api/user/all_user"}) {  // the same user, as a retail customer
            String user = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET" + path + ".json")), "UTF-8");
            // The regex keeps whatever whitespace the file has between the two fields through the
            // $1 group: "user_type": 1,\n    "level_id": 3, becomes "user_type": 2,\n
            // "level_id": 0,.
            backend.set("GET", path, user.replaceFirst("\"user_type\": 1,(\\s*)\"level_id\": 3,", "\"user_type\": 2,$1\"level_id\": 0,"));
        }
        provider();
        // The stored user type matches the edited answers, so the app starts from the same retail
        // state the server reports.
        com.example.commonlib.commonutil.SpUtils.putInt(app, "user_type", 2);  // as the login stores it for this user
        MainActivity main = open(MainActivity.class, new android.content.Intent());
        press(main, "rlt_mine_frag");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1300));  // the tabs rebuilt for a retail customer, and Mine tapped again
        settle();
        // This order status list is the retail customer's, so its request shows the retail layout
        // was chosen.
        request(0, "GET", "/api/order/statuslist/retail_sign");
        // The badge must appear as its own item between the two status words, in that order.
        assertTrue(texts(main), texts(main).contains("待付款 | 1 | 待发货"));  // the unpaid order's badge
    }

    @Test
    public void x02ChangeNicknameFromPersonalInformation() throws Exception {
        pressText(settings(), "个人资料");
        Activity personal = next(PersonalInformationActivity.class);
        assertTrue(texts(personal).contains("张小明"));
        assertTrue(texts(personal), texts(personal).contains("常住地址") && texts(personal).contains("昵称 | 张小明"));
        press(personal, "line_personal_nickname");
        Activity nickname = next(ModifyNicknameActivity.class);
        assertEquals("请输入新昵称", ((TextView) view(nickname, "edit_nickname")).getHint().toString());
        // An empty nickname must be rejected by a toast with no request sent.
        type(nickname, "edit_nickname", "");
        int from = sent();
        press(nickname, "tv_manager");
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsFrom(from).isEmpty());
        type(nickname, "edit_nickname", "小明同学");
        // Pressing the keyboard's action key must not insert a line break into the single-line
        // field.
        pressKeyboardAction(view(nickname, "edit_nickname"));
        assertEquals("one line: the keyboard's key adds no line", "小明同学", ((TextView) view(nickname, "edit_nickname")).getText().toString());
        press(nickname, "tv_manager");
        // The body is form-encoded, so the Chinese nickname is expected percent-encoded, exactly
        // as Uri.encode writes it.
        assertEquals("username=" + Uri.encode("小明同学"), request(from, "POST", "/api/users").body);
        assertTrue(nickname.isFinishing());
        // The nickname screen's result is delivered by hand to the profile screen, which must then
        // show the new name.
        shadowOf(personal).receiveResult(nickname.getIntent(), shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertTrue(texts(personal).contains("小明同学"));

        // a new avatar from the gallery (request code 1, as UploadPicManager.choosePhoto asks for it): the storage
        // config (the storage client takes STS credentials on the first upload), the picture's PUT, then the profile keeps the stored picture's address
        from = sent();
        pickFromGallery(personal, null);
        request(from, "GET", "/api/getUploadConf");
        String stored = storedPicture(from);
        // The stored name must end in 12 lowercase hex characters and .jpg, the form the upload
        // config's key gives it.
        assertTrue(requestsFrom(from).toString(), stored != null && stored.matches(".*/[0-9a-f]{12}\\.jpg"));  // the config's key names it
        String saved = Uri.decode(request(from, "POST", "/api/users").body);
        // The saved address is the backend's base URL joined with the stored path minus its first
        // character.
        assertTrue(saved, saved.contains("headimg_path=" + backend.url() + stored.substring(1)));
    }

    @Test
    public void x03ChangeLoginPasswordChecksTheNewOneAndLogsOut() throws Exception {
        pressText(settings(), "账号安全");
        Activity security = next(SecuritySettingsActivity.class);
        press(security, "line_security_login_password");
        ModifyLoginPasswordActivity password = next(ModifyLoginPasswordActivity.class);
        PassWordInputView old = view(password, "pwView"), fresh = view(password, "pwAgainView"), again = view(password, "pwThirdView");
        int from = sent();
        // Setting text on each input's inner edit view fills the three password fields the way
        // typing would.
        old.getEditView().setText("old12345");
        fresh.getEditView().setText("abcdefgh");
        again.getEditView().setText("abcdefgh");
        // A new password made only of letters fails the letters-and-digits rule before any request
        // is made.
        press(password, "btn_modify_commit");
        assertEquals("密码须同时包含字母和数字", ShadowToast.getTextOfLatestToast());
        fresh.getEditView().setText("abcd1234");
        // Now the new password passes the rule but differs from its repetition, so the mismatch
        // toast comes next.
        press(password, "btn_modify_commit");
        assertEquals("登录密码不一致，请确认后再次输入", ShadowToast.getTextOfLatestToast());
        // Neither rejected attempt may reach the server.
        assertTrue(requestsFrom(from).isEmpty());
        again.getEditView().setText("abcd1234");
        press(password, "btn_modify_commit");
        // Both passwords are sent as lowercase hex MD5, computed here by md5 from their UTF-8
        // bytes.
        assertEquals("old_password=" + md5("old12345") + "&new_password=" + md5("abcd1234"), request(from, "POST", "/api/user/passwords").body);
        // After the change the user is logged out to the SMS code login.
        assertEquals(SMSVerificationCodeLoginActivity.class, next().getClass());
    }

    @Test
    public void x04AddAnAddressByRecognisingPastedText() throws Exception {
        MainActivity main = mine();
        pressText(main, "地址管理");
        Activity manage = next(LocationManageActivity.class);
        press(manage, "btn_add_address");
        Activity add = next(AddLocationActivity.class);
        tap(add, "港澳台");                          // the region choosers read their words
        // The select mark's resource shows which region chooser is active.
        assertEquals(com.business.zhi20.v2.R.mipmap.zhi_v2_select, shadowOf(((android.widget.ImageView) view(add, "iv_chinese_hmt")).getDrawable()).getCreatedFromResId());
        tap(add, "国外");                             // an overseas name, typed on the keyboard, keeps its spaces
        android.widget.EditText name = ((android.support.v7.widget.RecyclerView) view(add, "rlv_add_or_edit_location")).getChildAt(0).findViewById(com.business.zhi20.v2.R.id.ed_address_user_values);
        // Committing through an input connection is how a keyboard enters text, so spaces between
        // the name's parts must survive any input filter.
        name.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText("Tan Mei Ling", 1);
        assertEquals("Tan Mei Ling", name.getText().toString());
        tap(add, "中国大陆");
        int from = sent();
        press(add, "btn_commit");
        // The form was never filled in, so committing must stop at the first required field, the
        // consignee's name.
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(add, "identify_addressText", "张三 13800138000 广东省广州市天河区体育西路100号");
        press(add, "btn_identify");
        // Recognition sends the pasted text to the server, which splits it into the form's fields.
        request(from, "POST", "/api/address/extract_address");
        TextView label = view(add, "tv_default_address");
        View toggle = view(add, "slideSwitch_toggle");
        assertEquals("设为默认地址", label.getText().toString());
        // The switch must share its label's row, start at or after the label's right edge and be
        // narrower than the label.
        assertTrue("the switch ends its label's row", toggle.getParent() == label.getParent() && toggle.getLeft() >= label.getRight() && toggle.getWidth() < label.getWidth());
        tap(toggle);
        press(add, "btn_commit");
        String body = Uri.decode(request(from, "POST", "/api/user/address").body);
        // Every part of the recognised text must arrive in its own field, with the default flag
        // set by the tap on the switch.
        assertTrue(body, body.contains("is_default=1") && body.contains("consignee=张三") && body.contains("phone=13800138000") && body.contains("city=广州市") && body.contains("address=体育西路100号"));
        assertTrue(add.isFinishing());
        // a listed address: 编辑 opens its form filled in; 删除, confirmed, takes its row away
        press(manage, "tv_edit");
        Activity edit = next(AddLocationActivity.class);
        request(from, "GET", "/api/user/address/31");
        String shown = texts(edit);
        assertTrue(shown, shown.contains("王小明") && shown.contains("13800138000") && shown.contains("浙江省杭州市西湖区"));
        ((android.support.v7.widget.RecyclerView) view(edit, "rlv_add_or_edit_location")).scrollToPosition(3);  // as a user scrolls the form
        settle();
        assertTrue(texts(edit), texts(edit).contains("文三路100号"));
        from = sent();
        press(edit, "btn_commit");
        // An existing address is saved with PUT to its own id, not POSTed as a new one.
        assertTrue(Uri.decode(request(from, "PUT", "/api/user/address/31").body).contains("address=文三路100号"));
        assertTrue("saved: the form closes", edit.isFinishing());
        from = sent();
        press(manage, "tv_delete");
        // Deletion waits for the dialog's confirmation, and only then is the DELETE sent.
        tap(manage, "确定");
        request(from, "DELETE", "/api/user/address/31");
        // The deleted address's row is gone while the other listed address stays.
        assertTrue(texts(manage), !texts(manage).contains("文三路100号") && texts(manage).contains("江南大道588号"));
    }

    @Test
    public void x05ApplyToUnbindFromTheReferrer() throws Exception {
        pressText(settings(), "推荐人");
        Activity referrer = next(ReferrerActivity.class);
        assertTrue(texts(referrer).contains("李大华"));
        press(referrer, "tv_manager");
        Activity apply = next(ApplyForUnBindServiceActivity.class);
        assertTrue(texts(apply), texts(apply).contains("申请解绑"));
        // The submit key stays disabled until a reason is typed.
        assertTrue("提交 waits for a reason", !view(apply, "btnSubmit").isEnabled());
        type(apply, "edInput", "长期联系不上服务商");
        assertTrue(view(apply, "btnSubmit").isEnabled());
        press(apply, "btnSubmit");
        Activity confirm = next(ApplyForUnBindConfirmActivity.class);
        int from = sent();
        press(confirm, "tv_send_verification_code");
        // Asking for a code with the captcha left empty must send nothing.
        assertTrue(requestsFrom(from).isEmpty());
        ((CaptchaView) view(confirm, "captcha_verify")).getEditText().setText("a7k2");
        press(confirm, "tv_send_verification_code");
        // With the captcha filled in, the code request is sent.
        request(from, "POST", "/api/apply/unlock/captcha");
        type(confirm, "et_input_sms_code", "123456");
        press(confirm, "tvConfirm");
        String body = Uri.decode(request(from, "POST", "/api/apply/unlock").body);
        // Both the reason typed two screens earlier and the SMS code must reach the unbinding
        // request.
        assertTrue(body, body.contains("长期联系不上服务商") && body.contains("123456"));
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The confirm screen's result is passed back by hand so the apply screen can switch to its
        // submitted state.
        shadowOf(apply).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        // After submitting, the state text shows and 提交 must no longer appear as a whole shown
        // item.
        assertTrue(texts(apply), texts(apply).contains("申请已提交 | 等待审核中") && !java.util.Arrays.asList(texts(apply).split(" \\| ")).contains("提交"));
        android.support.v7.widget.Toolbar bar = view(apply, "toolbar");
        // The toolbar's navigation icon is an ImageButton child, so tapping that child acts as the
        // back arrow.
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) tap(bar.getChildAt(i));  // the back arrow
        assertTrue(apply.isFinishing());
    }

    @Test
    public void x06SwitchSubCommissionGiftingOnAndOff() throws Exception {
        Activity settings = settings();
        // The settings screen starts with gifting off.
        assertEquals("已关闭", ((TextView) view(settings, "tv_setting_commission")).getText().toString());
        pressText(settings, "佣金转赠");
        Activity commission = next(SubCommissionSettingActivity.class);
        int from = sent();
        press(commission, "openBtn");
        // Opening sends status 1; closing sends status 2 further on.
        assertEquals("switch_status=1", request(from, "POST", "/api/commission/commission_switch").body);
        assertTrue(view(commission, "openBtn").isSelected());
        lit(commission, "activity_sub_commission_setting", "on", "off");  // the pressed switch is lit, the other grey
        // Comparing pixel (1,1) of the two decoded pictures checks that the lit open button uses
        // the same colour as the coupon screen's.
        assertEquals(android.graphics.BitmapFactory.decodeResource(app.getResources(), com.business.zhi20.v2.R.drawable.activity_member_coupon_setting_open_on).getPixel(1, 1),  // lit 开启 the coupon screen's green, 3:1 on the page
                android.graphics.BitmapFactory.decodeResource(app.getResources(), com.business.zhi20.v2.R.drawable.activity_sub_commission_setting_open_on).getPixel(1, 1));
        // The settings screen below must update its label while the commission screen is still
        // open.
        assertEquals("已开启", ((TextView) view(settings, "tv_setting_commission")).getText().toString());
        from = sent();
        press(commission, "closeBtn");
        // Pressing close only asks first, and nothing is sent until the dialog's confirmation.
        assertTrue(requestsFrom(from).isEmpty());
        pressText(commission, "确定关闭");
        assertEquals("switch_status=2", request(from, "POST", "/api/commission/commission_switch").body);
        assertTrue(view(commission, "closeBtn").isSelected());
        lit(commission, "activity_sub_commission_setting", "off", "on");
        press(settings, "line_coupon_set");
        Activity coupons = next(CouponSettingActivity.class);
        from = sent();
        for (Activity screen : new Activity[]{commission, coupons}) for (String[] k : new String[][]{{"openBtn", "开启"}, {"closeBtn", "关闭"}}) {  // each switch's word, what it does, under it
            View on = view(screen, k[0]), word = withText((View) on.getParent(), k[1]);
            // For both screens, each button's word must start at or below the button's bottom
            // edge.
            assertTrue(screen + k[1], word != null && word.getTop() >= on.getBottom());
        }
        // The open button's group must start below the end of the close button's group, leaving
        // space between them.
        for (Activity screen : new Activity[]{commission, coupons}) assertTrue(((View) view(screen, "openBtn").getParent()).getTop() > ((View) view(screen, "closeBtn").getParent()).getBottom());  // two groups, space between
        press(coupons, "openBtn");
        // The coupon switch uses its own endpoint with the same status values.
        assertEquals("switch_status=1", request(from, "POST", "/api/coupon/switch").body);
        assertTrue(view(coupons, "openBtn").isSelected());
        lit(coupons, "activity_member_coupon_setting", "on", "off");
    }

    /** The switch pair's pictures: open and close each show their picture for that state. */
    private void lit(Activity screen, String pictures, String open, String close) {
        // The expected picture names are built from the state words: open "on" means open_on,
        // close "off" means close_off.
        for (String[] k : new String[][]{{"openBtn", "open_" + open}, {"closeBtn", "close_" + close}}) {
            // getCurrent gives the drawable a state list is showing, so the selected state's
            // picture is what is checked.
            android.graphics.drawable.Drawable shown = ((android.widget.ImageView) view(screen, k[0])).getDrawable().getCurrent();
            // With "activity_sub_commission_setting" and "off", "on", the expected names are
            // activity_sub_commission_setting_open_off and
            // activity_sub_commission_setting_close_on; getIdentifier gives 0 when no such
            // drawable exists, which then fails the comparison.
            assertEquals(k[1], app.getResources().getIdentifier(pictures + "_" + k[1], "drawable", app.getPackageName()), shadowOf(shown).getCreatedFromResId());
        }
    }

    @Test
    public void x03BindingWeChatNeedsTheWeChatApp() throws Exception {
        String user = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/users.json")), "UTF-8");
        // The pattern only removes objects with no nested braces, each followed by a comma, so
        // those three rows have no data.
        backend.set("GET", "/api/users", user.replaceAll("\"(automaticDeliverySet|take_evaluation|leshui)\": \\{[^}]*},", ""));  // a user the server shows none of the rows
        Activity settings = settings();
        // With no data for them, the pickup, shipping and individual-information rows must be
        // hidden, not merely empty.
        for (int row : new int[]{com.business.zhi20.v2.R.id.line_pick_up_take, com.business.zhi20.v2.R.id.line_shipping_process, com.business.zhi20.v2.R.id.line_setting_info_individual}) assertFalse(settings.findViewById(row).isShown());
        // "微信 | " with nothing after the separator means the WeChat row shows an empty value for
        // an unbound account.
        assertTrue(texts(settings), texts(settings).contains("微信 | ") && texts(settings).contains("邮箱 | xiaoming@example.com"));
        int from = sent();
        pressText(settings, "微信");
        // With no WeChat client installed, binding stops at a toast before any request.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsFrom(from).isEmpty());
        pressText(settings, "zhangsan02");  // the bound 瘦吧 account: its ID and name, closed by 确定
        // The dialog's texts come first in the shown order, so startsWith checks the dialog's
        // contents.
        assertTrue(texts(settings), texts(settings).startsWith("ID：7002 | zhangsan02 | 确定"));
        press(settings, "detail_btn");
        // The detail key closes the dialog.
        assertTrue(texts(settings), !texts(settings).contains("ID：7002"));

        // bound to WeChat (is_band_wechat 1): 解除微信绑定 asks in a dialog about 280dp wide, its question above 取消|确定 side by side, finger-sized
        String configs = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/agency/shop/configs.json")), "UTF-8");
        backend.set("GET", "/api/agency/shop/configs", configs.replace("\"is_band_wechat\":0", "\"is_band_wechat\":1"));
        // A fresh settings screen is opened so it reads the edited configs answer.
        Activity bound = settings();
        assertTrue(texts(bound), texts(bound).contains("微信 | 张三"));
        for (String key : new String[]{"取消", "确定"}) {
            // The count is taken anew on each round, so after the loop only requests from the
            // confirm round count.
            from = sent();
            pressText(bound, "微信");
            // The keys are found in the first root returned by windows(), and the dialog is taken
            // as the grandparent of 取消.
            View root = windows(bound).get(0), no = withText(root, "取消"), yes = withText(root, "确定"), dialog = (View) no.getParent().getParent();
            float density = no.getResources().getDisplayMetrics().density;
            // The allowed width is 280 dp within 16 dp: at density 3 the dialog must be between
            // 792 and 888 px.
            assertTrue(dialog.getWidth() + " px wide", Math.abs(dialog.getWidth() - 280 * density) <= 16 * density);
            assertTrue(no.getWidth() + "x" + no.getHeight() + " " + yes.getWidth() + "x" + yes.getHeight(), no.getTop() == yes.getTop() && no.getRight() <= yes.getLeft()
                    && Math.min(no.getHeight(), yes.getHeight()) >= Math.round(44 * density) && Math.min(no.getWidth(), yes.getWidth()) >= Math.round(44 * density));
            TextView ask = (TextView) withText(root, "确定解除微信绑定吗？");  // the question, centred above the keys
            // The text's centre is its left edge plus total left padding plus the midpoint of the
            // first line's left and right; since the question's parent is the dialog, this must
            // lie within one dp of half the dialog's width.
            assertTrue(texts(bound), texts(bound).startsWith("确定解除微信绑定吗？ | 取消 | 确定") && ask.getParent() == dialog && ask.getBottom() <= ((View) no.getParent()).getTop()
                    && ask.getLineCount() == 1 && Math.abs(ask.getLeft() + ask.getTotalPaddingLeft() + (ask.getLayout().getLineLeft(0) + ask.getLayout().getLineRight(0)) / 2 - dialog.getWidth() / 2f) <= density);
            pressText(bound, key);
            // Either key must close the dialog.
            assertFalse(texts(bound), texts(bound).contains("取消"));
            // Cancelling must leave the account bound and send nothing.
            if (key.equals("取消")) assertTrue(requestsFrom(from) + " " + texts(bound), requestsFrom(from).isEmpty() && texts(bound).contains("微信 | 张三"));  // closes only
        }
        // After 确定, the unbind request carries the user's id.
        assertTrue(request(from, "POST", "/api/user/unbind_wechat").body.startsWith("user_id="));
        assertTrue(texts(bound), texts(bound).contains("微信 | 未绑定"));
    }

    @Test
    public void x03BindAnEmailWithTheCodeSentToIt() throws Exception {
        provider();
        Activity bind = open(com.business.zhi20.v2.view.mine.activity.BindEmailActivity.class, new android.content.Intent());
        type(bind, "et_input_account_number", "xiaoming@example.com");
        type(bind, "edit_captcha", "a7k2");
        int from = sent();
        press(bind, "tv_send_verification_code");
        String query = request(from, "GET", "/api/email/add_msgs").query;
        // The code request goes out as a GET, with both the address and the typed captcha in its
        // query.
        assertTrue(query, query.contains("email=xiaoming") && query.contains("captcha=a7k2"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(bind, "edit_code", "123456");
        press(bind, "btn_bind_email_commit");
        // The @ in the address is expected percent-encoded as %40 in the form body.
        assertEquals("email=xiaoming%40example.com&verification_code=123456", request(from, "POST", "/api/user/emails").body);
        assertEquals("邮箱绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void x07ExportMyPersonalDataToMyEmail() throws Exception {
        Activity settings = settings();
        assertEquals("未开户", ((TextView) view(settings, "tv_setting_tax_registration")).getText().toString());
        captionThenStatus(settings, "line_setting_tax_registration", "税务登记", "tv_setting_tax_registration");
        captionThenStatus(settings, "line_setting_shoubaAccount", "瘦吧账户", "tv_setting_shoubaAccount");
        for (String row : new String[]{"我的KA", "优惠券设置", "隐私政策"}) {  // the rows of ItemPrivacyView, as tall as the others
            ViewGroup line = (ViewGroup) withText(settings.getWindow().getDecorView(), row).getParent();
            // Each of these rows must be exactly as tall as the personal information row.
            assertEquals(row, view(settings, "line_setting_personal").getHeight(), line.getHeight());
            View value = line.findViewById(com.business.zhi20.v2.R.id.tv_setting_content), icon = line.findViewById(com.business.zhi20.v2.R.id.tv_setting_icon);
            // The value must end exactly where the arrow begins, and the arrow, drawn and with
            // some width, must end at the row's right padding.
            assertTrue(row + ": its value, then its arrow, at the row's end", value.getRight() == icon.getLeft() && ((android.widget.ImageView) icon).getDrawable() != null && icon.getWidth() > 0 && icon.getRight() == line.getWidth() - line.getPaddingRight());
        }
        pressText(settings, "税务登记");
        // The tax page opens in the web view with its title passed as an extra.
        assertEquals("税务登记", next(TBSWebViewActivity.class).getIntent().getStringExtra("title"));
        int asked = sent();
        pressText(settings, "隐私政策");  // the agreement list's second row
        Activity policy = next(com.business.zhi20.v2.login.activity.ViewAgreementActivity.class);
        // The privacy policy is the agreement with id 2.
        assertTrue(request(asked, "GET", "/api/Protocol/protocolDetails").query.contains("id=2"));
        assertTrue(texts(policy), texts(policy).contains("隐私政策"));
        pressText(settings, "个人信息");
        Activity privacy = next(PrivacyInformationActivity.class);
        // The phone number first shows masked.
        assertTrue(texts(privacy).contains("138****8000"));
        android.view.ViewGroup rows = view(privacy, "information_layout");  // item, divider, item...: one under another, full width
        // From the second child on, each child must start at or below the one before and span the
        // full width.
        for (int i = 1; i < rows.getChildCount(); i++) assertTrue(i + "", rows.getChildAt(i).getTop() >= rows.getChildAt(i - 1).getBottom() && rows.getChildAt(i).getWidth() == rows.getWidth());
        press(privacy, "iv_search_data");
        // The search key reveals the full number.
        assertTrue(texts(privacy).contains("13800138000"));
        // The scrolling view is the rows' grandparent, and the child before the last is the row
        // that must come into view.
        View scroll = (View) rows.getParent().getParent(), last = rows.getChildAt(rows.getChildCount() - 2);
        // Each group of four events is a press at y 250, moves to 150 and then 50, and a release
        // at 50, 50 ms apart (actions 0, 2, 2, 1); twenty events make five drags upward.
        for (int i = 0; i < 20; i++) scroll.dispatchTouchEvent(android.view.MotionEvent.obtain(0, i * 50, new int[]{0, 2, 2, 1}[i % 4], 100, new int[]{250, 150, 50, 50}[i % 4], 0));  // five finger drags up
        settle();
        Rect seen = new Rect();
        // A visible height equal to the full height means the row is wholly in view, not clipped
        // at the bottom.
        assertTrue("the last row, dragged into sight", last.getGlobalVisibleRect(seen) && seen.height() == last.getHeight());
        // Every even child, counting from the first, must be at least as tall as the first, so no
        // item is squeezed.
        for (int i = 0; i < rows.getChildCount(); i += 2) assertTrue(i + ": whole", rows.getChildAt(i).getHeight() >= rows.getChildAt(0).getHeight());
        press(privacy, "information_export");
        Activity email = next(PrivacyEmailActivity.class);
        // The bound address is passed to the email screen as an extra.
        assertEquals("xiaoming@example.com", email.getIntent().getStringExtra("email"));
        int from = sent();
        press(email, "btn_put");
        // Exporting sends the request and moves on to the success screen.
        request(from, "GET", "/api/privacy/user/detail/export");
        assertEquals(PrivacyEmailSuccessActivity.class, next().getClass());

        from = sent();
        pressText(settings, "个人信息收集清单");
        Activity collected = next(com.business.zhi20.v2.view.mine.activity.collection.PersonalInformationCollectionListActivity.class);
        request(from, "GET", "/api/info_collect/objects");
        String shown = texts(collected);
        assertTrue(shown, shown.contains("用户基本信息") && shown.contains("手机号码") && shown.contains("用户使用过程信息") && shown.contains("收货地址"));
        pressText(collected, "手机号码");
        Activity item = next(com.business.zhi20.v2.view.mine.activity.collection.PersonalCollectionSituationActivity.class);
        // Opening an item asks for that item's data by its collect code.
        assertTrue(request(from, "GET", "/api/info_collect/object_data").query.contains("collect_code=phone"));
        shown = texts(item);
        // The item shows its purpose, its count and the masked number together.
        assertTrue(shown, shown.contains("用于账号注册、登录及订单通知") && shown.contains("3次") && shown.contains("138****8000"));
        assertEquals("选择时间范围", ((android.widget.TextView) view(item, "tv_number")).getHint().toString());  // blank until a range is picked
        press(item, "tv_number");
        from = sent();
        tap(item, "近30天");
        // Picking a range asks again with the range in days and shows the chosen label.
        assertTrue(request(from, "GET", "/api/info_collect/object_data").query.contains("select_time=30"));
        assertEquals("近30天", ((android.widget.TextView) view(item, "tv_number")).getText().toString());
    }

    @Test
    public void x08CheckForAnUpdateFromAbout() throws Exception {
        pressText(settings(), "关于我们");
        Activity about = next(AboutActivity.class);
        press(about, "btn_about_check_update");
        // The check asks the version endpoint, and the stored answer offers an update whose notes
        // must show.
        request(0, "GET", "/api/appVersion");
        assertTrue(texts(about).toString(), texts(about).contains("1. 优化个人中心\n2. 修复已知问题"));
    }

    @Test
    public void x08NoDialogWhenTheAppIsCurrent() throws Exception {
        // The answer names the app's own version with no update flag.
        backend.set("GET", "/api/appVersion", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"version\":\"1.0.0\",\"is_update\":0,\"content\":\"\"}}");
        pressText(settings(), "关于我们");
        Activity about = next(AboutActivity.class);
        // The tip is absent before the check, so the text found afterwards comes from the press.
        assertTrue(texts(about), !texts(about).contains("当前已是最新版本"));
        press(about, "btn_about_check_update");
        assertEquals(View.VISIBLE, view(about, "tv_about_tips").getVisibility());
        assertTrue(texts(about), texts(about).contains("当前已是最新版本"));
    }

    @Test
    public void x08VersionsAreComparedPartByPart() throws Exception {
        // is_update is 0 here and in the second answer, so the outcome rests on comparing versions
        // alone.
        backend.set("GET", "/api/appVersion", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"version\":\"0.12.5\",\"is_update\":0,\"content\":\"旧版本说明\"}}");
        pressText(settings(), "关于我们");
        Activity about = next(AboutActivity.class);
        // The first parts decide: 0 is below 1, so 0.12.5 is older even though 12 is larger than
        // any part of 1.0.0.
        press(about, "btn_about_check_update");  // 0.12.5 is older than the app's 1.0.0: nothing to update to
        assertTrue(texts(about), texts(about).contains("当前已是最新版本") && !texts(about).contains("旧版本说明"));
        backend.set("GET", "/api/appVersion", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"version\":\"1.1\",\"is_update\":0,\"content\":\"新版本说明\"}}");
        // The first parts are both 1 and the second parts are 1 and 0, so 1.1 is newer however
        // many parts follow.
        press(about, "btn_about_check_update");  // 1.1 is newer than 1.0.0: the update is offered
        assertTrue(texts(about), texts(about).contains("新版本说明"));
    }

    @Test
    public void x04TheAreaPickerOpensOnTheFirstTapWhileTheAreasLoad() throws Exception {
        // The empty area list stands for the early load finding nothing, so the picker has no
        // areas until it asks again.
        backend.set("GET", "/api/area", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");  // the address list's early load of the areas got none
        MainActivity main = mine();
        pressText(main, "地址管理");
        Activity manage = next(LocationManageActivity.class);
        press(manage, "tv_edit");
        Activity edit = next(AddLocationActivity.class);
        backend.set("GET", "/api/area", null);
        int from = sent();
        // The tap must itself trigger the area request and still open the picker on this first
        // tap.
        tap(edit, "浙江省杭州市西湖区");  // the area row: the areas are loaded now, and the picker opens at the address's own area
        request(from, "GET", "/api/area");
        tap(edit, "确定");
        press(edit, "btn_commit");
        String body = Uri.decode(request(from, "PUT", "/api/user/address/31").body);
        // All three area names must reach the saved address after the picker is confirmed.
        assertTrue(body, body.contains("浙江省") && body.contains("杭州市") && body.contains("西湖区"));
    }

    /** The view's top (or, with 1, its bottom) in its window. */
    static int top(View view, int bottom) {
        int[] at = new int[2];
        // getLocationInWindow fills x then y, so index 1 is the top in window coordinates.
        view.getLocationInWindow(at);
        // With the view at y 120 and 40 px high, bottom 0 gives 120 and bottom 1 gives 160; other
        // values scale the height the same way.
        return at[1] + bottom * view.getHeight();
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        // %02x keeps each byte's leading zero, so the result is always 32 lowercase hex characters
        // for the text's UTF-8 bytes.
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    @Test
    public void x03AnAccountWithoutAPhoneOpensPhoneBinding() throws Exception {
        String users = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/users.json")), "UTF-8");
        // The phone field becomes JSON null, so the account has no phone bound.
        backend.set("GET", "/api/users", users.replace("\"phone\": \"13800138000\"", "\"phone\": null"));  // no phone bound
        pressText(settings(), "账号安全");
        Activity security = next(SecuritySettingsActivity.class);
        press(security, "line_bind_phone");
        // The bind-phone row must start the phone binding screen, named by its simple class name.
        assertEquals("BindPhoneActivity", started());
    }

    @Test
    public void x04EditingAnAddressKeepsItsDistrictWhenTheAreaIsNotPickedAgain() throws Exception {
        String address = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/user/address/31.json")), "UTF-8");
        // The district's id is added to the stored address, giving the form an id it can keep
        // without the picker.
        backend.set("GET", "/api/user/address/31", address.replace("\"district\":\"西湖区\",", "\"district\":\"西湖区\",\"district_id\":330106,"));  // the stored address with its district's id
        MainActivity main = mine();
        pressText(main, "地址管理");
        Activity manage = next(LocationManageActivity.class);
        press(manage, "tv_edit");
        Activity edit = next(AddLocationActivity.class);
        int from = sent();
        // Saving without touching the area must keep every id, with the district's id sent as
        // area_id.
        press(edit, "btn_commit");  // saved as it is, the area not picked again
        String body = Uri.decode(request(from, "PUT", "/api/user/address/31").body);
        assertTrue(body, body.contains("district=西湖区") && body.contains("province_id=330000") && body.contains("city_id=330100") && body.contains("area_id=330106"));
        // The same address with country_id 3 must keep its district id too.
        backend.set("GET", "/api/user/address/31", address.replace("\"country_id\":1", "\"country_id\":3").replace("\"district\":\"西湖区\",", "\"district\":\"西湖区\",\"district_id\":330106,"));  // the same, filed under Hong Kong/Macau/Taiwan
        press(manage, "tv_edit");
        edit = next(AddLocationActivity.class);
        from = sent();
        press(edit, "btn_commit");
        body = Uri.decode(request(from, "PUT", "/api/user/address/31").body);
        assertTrue(body, body.contains("country_id=3") && body.contains("area_id=330106"));
    }

    @Test
    public void x09EachPullRedrawsTheOrderRowsAsOftenAsTheFirst() throws Exception {
        MainActivity main = mine();
        // Arrays are used so the anonymous observer can change the counts from inside.
        int[] redraws = {0}, each = new int[2];
        ((android.support.v7.widget.RecyclerView) view(main, "rlv_mine_order")).getAdapter().registerAdapterDataObserver(new android.support.v7.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only whole-list changes are counted; item-range notifications do not call
                // onChanged.
                redraws[0]++;
            }
        });
        for (int pull = 0; pull < 2; pull++) {  // the user pulls the page down twice: the same answers, the same work
            // Each pull is counted from zero, so the two totals can be compared.
            redraws[0] = 0;
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) view(main, "smartRefreshLayout")).autoRefresh(0);
            // The main looper is advanced a second so the refresh's delayed work runs before
            // settling.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
            settle();
            each[pull] = redraws[0];
        }
        // The first pull must redraw at least once, and the second exactly as many times.
        assertTrue(each[0] + " then " + each[1], each[0] > 0 && each[0] == each[1]);
    }

    @Test
    public void x09LeavingBeforeTheWalletPictureComesClosesCleanly() throws Exception {
        com.bumptech.glide.Glide.tearDown();  // a new process: the wallet's picture not loaded yet
        String skin = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/systemSkin.json")), "UTF-8");
        // The wallet background is given a picture address so the Mine page has an image to load.
        backend.set("GET", "/api/systemSkin", skin.replace("\"wallet_background\": \"\"", "\"wallet_background\": \"http://stand-in/images/goods_12.png\""));
        com.business.zhi20.v2.model.SplashScreenModel stored = new com.business.zhi20.v2.model.SplashScreenModel();  // what the splash stores
        stored.getSystemSkin();
        settle();
        // The skin is stored under the splash key, as the splash screen would, so MainActivity
        // reads it at start.
        com.example.commonlib.commonutil.SpUtils.putObject(app, "splashScreen_data", stored.splashScreenLiveData.getSuccessLiveData().getValue().getBody());
        provider();
        MainActivity main = open(MainActivity.class, new android.content.Intent());
        int from = sent();
        view(main, "rlt_mine_frag").performClick();  // the Mine tab opens and asks for the wallet's picture
        // Tasks run one at a time, at most 100, and stop as soon as MineFragment has a view, so
        // the picture's load has started but not yet finished.
        for (int i = 0; i < 100 && (main.getSupportFragmentManager().findFragmentByTag("MineFragment") == null
                || main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView() == null); i++) shadowOf(android.os.Looper.getMainLooper()).runOneTask();
        // The last opened controller is taken through pause, stop and destroy before the picture
        // arrives.
        opened.get(opened.size() - 1).pause().stop().destroy();  // the user leaves before it comes
        // Settling continues, up to 20 times, until the picture's request is seen.
        for (int i = 0; i < 20 && !sent(from).contains("GET /images/goods_12.png"); i++) settle();
        settle();  // the picture comes: nothing touches the closed page
        // The activity must end destroyed, with the late picture's arrival throwing nothing.
        assertTrue(main.isDestroyed());
    }

    @Test
    public void x03EmailCodesThatStartWithZeroGoAsTyped() throws Exception {
        provider();
        Activity bind = open(com.business.zhi20.v2.view.mine.activity.BindEmailActivity.class, new android.content.Intent());
        type(bind, "et_input_account_number", "xiaoming@example.com");
        type(bind, "edit_code", "012345");
        int from = sent();
        press(bind, "btn_bind_email_commit");
        // The code goes out as the typed text, keeping its leading zero, not as the number 12345.
        assertEquals("email=xiaoming%40example.com&verification_code=012345", request(from, "POST", "/api/user/emails").body);
        Activity change = open(com.business.zhi20.v2.view.mine.activity.ModifyBindEmailActivity.class, new android.content.Intent().putExtra("email", "xiaoming@example.com"));
        type(change, "edit_old_verify_code", "012345");
        type(change, "et_input_account_number", "xiaohong@example.com");
        type(change, "edit_new_verify_code", "006789");
        press(change, "btn_commit");
        // Both the old and the new code keep their leading zeros in the PUT body.
        assertEquals("email=xiaohong%40example.com&old_verification_code=012345&new_verification_code=006789", request(from, "PUT", "/api/user/emails").body);
    }
}
