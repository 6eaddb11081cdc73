/*
 * Robolectric tests that walk the information-registration flow reached from the Mine tab's
 * settings, and the real-name and retail real-name screens. Each test presses views by id or by
 * text, then checks two things: what reached the test backend (method, path, query, body) and what
 * the screen shows (joined texts, the latest toast, view geometry). backend.set swaps the canned
 * response for one path, so it has to come before the screen that reads that path is opened. A
 * count taken with sent() just before an action marks where request lookups start, so earlier
 * traffic cannot satisfy an assertion.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.login.activity.AgentReviewStatusActivity;
import com.business.zhi20.v2.login.activity.SelectIdentityActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoSubBankListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.BankAccountInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.CommercialInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.IdentityAreaFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.IdentityTypeInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.PersonalInfoFragment;
import com.business.zhi20.v2.view.mine.Infocollection.fragment.PersonalInfoFragmentNew;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.business.zhi20.v2.view.mine.activity.RealInformationActivity;
import com.business.zhi20.v2.view.mine.activity.RealUserMessageActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailIdentityInformationActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailTrueMessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Information collection and real name, from the Mine tab's settings. */
public class InfoCollectionJobsTest extends MineTestBase {

    /**
     * One long walk in which each part reuses the activities left by the part before. It covers
     * the first entry, identity type, ID photos, the bank step, commercial info, a refused review,
     * identity switching, the branch search and the locked entry. Reordering the parts changes
     * which activity and fragment each one finds.
     */
    @Test
    public void n01SubmitTheIdentityTypeThenTheIdCardStepWantsPhotos() throws Exception {
        pressText(settings(), "信息登记");
        Activity collection = next(InformationCollectionActivity.class);
        // The query is compared whole, so any extra parameter on the info fetch fails this line.
        assertEquals("is_register=1", request(0, "GET", "/api/user/info/get").query);
        press(collection, "tv_right");  // 登记须知: the registration notice again
        assertTrue(texts(collection), texts(collection).contains("信息登记须知"));
        tap(collection, "我已阅读并同意");
        View back = view(collection, "iv_left_data");  // the page may be left: the back key and its 返回 in the title bar, asking first
        // The back arrow's grandparent must be rlt_back, so a press anywhere on that row reaches
        // one handler. Its height must be at least 48 dp: 48 px at density 1.0, 144 px at 3.0.
        assertTrue(back.getParent().getParent() == view(collection, "rlt_back") && withText((View) back.getParent(), "返回").getHeight() > 0
                && back.getHeight() >= 48 * back.getResources().getDisplayMetrics().density);  // a finger's size
        press(collection, "rlt_back");
        // texts joins the shown strings with " | ", so startsWith pins the order: the question,
        // then 取消, then 确定.
        assertTrue(texts(collection), texts(collection).startsWith("是否继续填写注册信息？ | 取消 | 确定"));
        tap(collection, "确定");
        // 确定 means "keep filling in", so the page must not be finishing after the dialog closes.
        assertTrue(!collection.isFinishing());
        IdentityTypeInfoFragment type = fragment(collection, IdentityTypeInfoFragment.class);
        pressText(type, "个体工商户");
        // The count is taken right before the commit, so the collect POST found next can only come
        // from this press; 个体工商户 must arrive as identity_type=2 with step=2.
        int from = sent();
        press(type, "tv_commit");
        String body = request(from, "POST", "/api/user/info/collect").body;
        assertTrue(body, body.contains("identity_type=2") && body.contains("step=2"));
        from = sent();
        press(fragment(collection, PersonalInfoFragment.class), "tv_commit");
        // No portrait photo yet: the toast is the validation, and the empty request list below
        // proves it runs before anything is sent.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsFrom(from).isEmpty());

        // the hand-held ID photo from the gallery (request code 1, as UploadPicManager.choosePhoto asks for it) goes to the storage
        PersonalInfoFragment personal = fragment(collection, PersonalInfoFragment.class);
        android.support.v7.widget.RecyclerView tiles = personal.getView().findViewById(app.getResources().getIdentifier("rlv_personal_info", "id", app.getPackageName()));
        // Adapter position 2 is the third tile in the order portrait, emblem, hand-held.
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, which
        // the next line turns into a readable failure.
        android.support.v7.widget.RecyclerView.ViewHolder handheld = tiles.findViewHolderForAdapterPosition(2);   // 人像面, 国徽面, 手持身份证
        assertTrue("the ID photo tiles are not laid out", handheld != null);
        tap(handheld.itemView.findViewById(app.getResources().getIdentifier("llt_id_card", "id", app.getPackageName())));
        from = sent();
        pickFromGallery(collection, personal);
        // The upload configuration must be fetched after the pick; storedPicture(from) must then
        // find a stored file among the same requests.
        request(from, "GET", "/api/getUploadConf");
        assertTrue(requestsFrom(from).toString(), storedPicture(from) != null);
        // The latest toast, whatever it is, must not be the upload-failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), !"上传图片失败".equals(ShadowToast.getTextOfLatestToast()));

        // back later at the bank step (card photos, name and number kept): 提交 wants the bank, picked from the bank list
        backend.set("GET", "/api/user/info/get", atTheBankStep("/api/user/info/get"));
        pressText(settings(), "信息登记");
        Activity later = next(InformationCollectionActivity.class);
        BankAccountInfoFragment bank = fragment(later, BankAccountInfoFragment.class);
        press(bank, "tv_commit");
        // An empty bank name is rejected by toast when 提交 is pressed.
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        // the bank list: its search says what it takes, the four hot banks all show, each letter stands above its banks
        pressText(bank, "开户银行");
        Activity banks = next(InfoBankListActivity.class);
        assertEquals("请输入银行名称", ((TextView) view(banks, "et_search")).getHint().toString());
        // The hot banks come first, then each letter header directly followed by its banks. The
        // match is on exact contiguous text, so an extra or reordered bank breaks it.
        assertTrue(texts(banks), texts(banks).contains("招商银行 | 中国工商银行 | 中国农业银行 | 中国银行 | A | 中国农业银行 | B | 中国银行 | C | "));
        View delete = banks.findViewById(R.id.iv_delete);  // the search's clear key: gone, and its word with it, while the search is empty
        // isShown false together with a zero-width 清除 label means the key and its word take no
        // space, not merely that they are invisible.
        assertTrue(!delete.isShown() && withText((View) delete.getParent(), "清除").getWidth() == 0);
        type(banks, "et_search", "中国银行");
        TextView search = view(banks, "et_search");  // typed text stops before the key
        // The text's usable right edge (right minus right padding) may not pass the clear key's
        // left edge, so typed text never runs under the key; the message prints both numbers.
        assertTrue(search.getRight() - search.getPaddingRight() + " / " + delete.getLeft(), delete.isShown() && search.getRight() - search.getPaddingRight() <= delete.getLeft());
        press(banks, "iv_delete");
        assertEquals("", search.getText().toString());
        press(banks, "rlt_back");
        pickTheBank(bank, "中国农业银行");
        from = sent();
        press(bank, "tv_commit");
        // The body is decoded so the Chinese bank name compares as typed. The picked bank must
        // bring its code ABC with it, and the step number is 5.
        body = Uri.decode(request(from, "POST", "/api/user/info/collect").body);
        assertTrue(body, body.contains("bank_name=中国农业银行") && body.contains("bank_code=ABC") && body.contains("step=5"));

        // then 工商信息, for the individual business: the licence from the gallery goes through the crop page to the
        // storage and is read; with the shop-front photo beside it, 提交 sends the step
        CommercialInfoFragment commercial = fragment(later, CommercialInfoFragment.class);
        // The commercial step's heading repeats the identity chosen on the first step.
        assertTrue(texts(later), texts(later).contains("身份类型-个体工商户"));
        tiles = commercial.getView().findViewById(app.getResources().getIdentifier("rlv_personal_info", "id", app.getPackageName()));
        tap(tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(app.getResources().getIdentifier("llt_id_card", "id", app.getPackageName())));
        pickFromGallery(later, commercial);
        from = sent();
        // A licence picked from the gallery opens the crop page first. The count is taken before
        // that, so the upload and the OCR request that follow 裁剪 both fall after it.
        Activity crop = next(InformationAuIdentActivity.class);  // 裁剪 sends the crop, 自动 switches the found corners and the whole picture
        assertTrue(withText((View) view(crop, "iv_share_back").getParent(), "裁剪") != null && withText((View) view(crop, "iv_share_back2").getParent(), "自动") != null);
        press(crop, "iv_share_back");
        assertTrue(requestsFrom(from).toString(), storedPicture(from) != null);
        request(from, "POST", "/api/user/paper/ocr");
        tap(tiles.findViewHolderForAdapterPosition(1).itemView.findViewById(app.getResources().getIdentifier("llt_id_card", "id", app.getPackageName())));
        pickFromGallery(later, commercial);
        from = sent();
        press(commercial, "tv_commit");
        body = Uri.decode(request(from, "POST", "/api/user/info/collect").body);
        // The registration number and the legal representative are never typed here, so they can
        // reach the body only from the OCR result; step 6 goes with them.
        assertTrue(body, body.contains("business_reg_num=92330106MA2CH1234X") && body.contains("legal_representative=张小明") && body.contains("step=6"));
        tap(later, "返回首页");  // the review step, waiting
        next(com.business.zhi20.v2.MainActivity.class);

        // refused in review: its button goes back to the first step, to edit
        backend.set("GET", "/api/user/info/get", atTheBankStep("/api/user/info/get").replace("\"last_step\": 4,", "\"last_step\": 6,").replace("\"is_check\": 0", "\"is_check\": 3"));
        pressText(settings(), "信息登记");
        Activity refused = next(InformationCollectionActivity.class);
        tap(refused, "去修改");
        // 去修改 on a refused review must bring the pager back to its first page, item 0.
        assertEquals(0, ((android.support.v4.view.ViewPager) view(refused, "viewPager")).getCurrentItem());
        // With is_can_change 1 the page offers 切换身份 at tv_right2, which leads back to identity
        // selection.
        backend.set("GET", "/api/user/info/get", atTheBankStep("/api/user/info/get").replace("\"is_can_change\": 0", "\"is_can_change\": 1"));
        pressText(settings(), "信息登记");
        Activity changeable = next(InformationCollectionActivity.class);
        assertEquals("切换身份", ((TextView) view(changeable, "tv_right2")).getText().toString());
        press(changeable, "tv_right2");  // is_new 1: the identity is picked again
        assertEquals(SelectIdentityActivity.class, next().getClass());
        // the provider application's review (login step 8), refused: 切换身份 there too
        Activity review = open(AgentReviewStatusActivity.class, new Intent(app, AgentReviewStatusActivity.class));
        assertTrue(texts(review), texts(review).contains("审核不通过") && texts(review).contains("切换身份"));
        press(review, "tv_right2");
        assertEquals(SelectIdentityActivity.class, next().getClass());

        // the branch list, as a company's licence step opens it for the picked bank and city: its search says what it
        // takes, and what it found
        Activity branches = open(InfoSubBankListActivity.class, new Intent(app, InfoSubBankListActivity.class)
                .putExtra("province_id", "330000").putExtra("city_id", "330100").putExtra("bank_code", "CMB").putExtra("bank_type", "3"));
        assertEquals("请输入支行名称", ((TextView) view(branches, "et_search")).getHint().toString());
        android.widget.ImageView clear = branches.findViewById(R.id.iv_delete);  // its clear key gone till text comes, the text kept from under it
        // The search field's right padding is at least the clear icon's width even while the icon
        // is hidden, so text never runs under it once it appears.
        assertTrue(!clear.isShown() && view(branches, "et_search").getPaddingRight() >= clear.getDrawable().getIntrinsicWidth());
        press(branches, "tv_search");
        // Pressing search on an empty field only shows a toast.
        assertEquals("请输入要检索的支行名称", ShadowToast.getTextOfLatestToast());
        // An empty data list must make the typed search report that nothing was found. Typing
        // alone starts the search; tv_search is not pressed.
        backend.set("GET", "/api/yee/sub/bank", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");
        type(branches, "et_search", "滨江");
        assertEquals("未检索到相关支行", ShadowToast.getTextOfLatestToast());

        // before the identity is picked for good, only 退出登录 leaves: no 返回 beside it
        com.example.commonlib.commonutil.SpUtils.putBoolean(app, "isEndSelect", false);
        Activity locked = open(InformationCollectionActivity.class, new Intent(app, InformationCollectionActivity.class));
        // The back row has zero height, so it leaves no blank corner that takes presses; only
        // tv_right4 stays.
        assertTrue(texts(locked), !locked.findViewById(R.id.iv_left_data).isShown() && withText(view(locked, "rlt_back"), "返回").getHeight() == 0 && view(locked, "tv_right4").isShown()
                && view(locked, "rlt_back").getHeight() == 0);  // no blank corner that takes presses
    }

    /**
     * Edits the real-name details from personal information, then checks the retail real-name
     * page's layout, photo uploads, typed phone and verified view.
     */
    @Test
    public void n02UpdateTheRealNameInformation() throws Exception {
        pressText(settings(), "个人资料");
        press(next(PersonalInformationActivity.class), "line_real_info");
        Activity real = next(RealUserMessageActivity.class);
        String shown = texts(real);
        // The shown texts are split on " | " and compared as a set, so order does not matter but
        // each masked value must be one whole entry. The ID keeps its first 4 and last 4
        // characters around 10 stars: 18 in all.
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("张*明", "3301**********1234", "审核通过")));
        press(real, "tv_manager");
        pressText(real, "去修改");
        Activity edit = next(RealInformationActivity.class);
        // The keyboard action on a single-line field must not insert a line break, so each field's
        // text stays as it was.
        for (String field : new String[]{"edit_zhengshi_name", "edit_zhengshi_phone", "edit_shenfen_id"}) {
            android.widget.EditText box = view(edit, field);
            String was = box.getText().toString();
            pressKeyboardAction(box);
            assertEquals(field + " is one line", was, box.getText().toString());
        }
        // Masking with TYPE_MASK_CLASS keeps only the class bits, so flags added to the phone
        // field do not affect the comparison.
        assertEquals(android.text.InputType.TYPE_CLASS_PHONE, ((TextView) view(edit, "edit_zhengshi_phone")).getInputType() & android.text.InputType.TYPE_MASK_CLASS);
        type(edit, "edit_shenfen_id", "");
        // The count is taken before the first press, which sends nothing because the ID is empty.
        // The POST after the second press is still found, and it carries the record id 21.
        int from = sent();
        press(edit, "commit_shenqing");
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        type(edit, "edit_shenfen_id", "330106199001014321");
        press(edit, "commit_shenqing");
        String body = Uri.decode(request(from, "POST", "/api/user/info_apply_update").body);
        assertTrue(body, body.contains("id_card=330106199001014321") && body.contains("id=21"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // 实名认证 (零售身份): each of the three ID photos, uploaded, shows in its tile as the storage serves it back
        Activity identity = open(RetailIdentityInformationActivity.class, new Intent(app, RetailIdentityInformationActivity.class).putExtra("phoneNumber", "13800138000"));
        assertEquals("请输入身份证号", ((TextView) view(identity, "retail_identityCard_edit")).getHint().toString());
        assertEquals("手机号", ((TextView) view(identity, "retail_phone_text")).getText().toString());
        for (String[] pair : new String[][]{{"retail_realname_text", "retail_realname_edit"}, {"retail_identityCard_text", "retail_identityCard_edit"},
                {"retail_phone_text", "retail_phone_edit"}, {"retail_text_title", "retail_identityCard_img_1"}}) {  // each caption right above its field or tiles
            android.view.View caption = view(identity, pair[0]), field = view(identity, pair[1]);
            // Caption and field share a parent, and the caption's bottom equals the field's top:
            // stacked with no gap. A width above 0 rules out a collapsed caption.
            assertTrue(pair[0], caption.getWidth() > 0 && caption.getParent() == field.getParent() && caption.getBottom() == field.getTop());
        }
        for (String[] tile : new String[][]{{"1", "身份证人像面"}, {"2", "身份证国徽面"}, {"3", "手持身份证"}, {"4", "举例"}}) {  // each tile's caption right under it
            View pic = view(identity, "retail_identityCard_img_" + tile[0]), caption = withText((View) pic.getParent(), tile[1]);
            // Each tile's caption starts exactly at the tile's bottom and ends within the parent's
            // width.
            assertTrue(tile[1], caption != null && caption.getTop() == pic.getBottom() && caption.getRight() <= ((View) pic.getParent()).getWidth());
        }
        press(identity, "retail_identityCard_img_4");  // 举例: the ID card example under its title
        Activity example = next(com.business.zhi20.v2.view.mine.Infocollection.activity.InfoIdCardCaseActivity.class);
        assertTrue(texts(example), texts(example).contains("身份证示例") && view(example, "iv_id_card_case").getHeight() > 0);
        for (String[] field : new String[][]{{"retail_realname_edit", "张小明"}, {"retail_identityCard_edit", "330106199001011234"}}) {
            type(identity, field[0], field[1]);
            pressKeyboardAction(view(identity, field[0]));
            assertEquals("one line", field[1], ((TextView) view(identity, field[0])).getText().toString());
        }
        for (int i = 1; i <= 3; i++) {
            android.widget.ImageView tile = view(identity, "retail_identityCard_img_" + i);
            press(identity, "retail_identityCard_img_" + i);
            from = sent();
            pickFromGallery(identity, null);
            String stored = storedPicture(from);
            request(from, "GET", stored);  // the tile loads it by its URL
            // The loop waits up to 20 settle rounds and stops as soon as a drawable appears; if
            // none has appeared by then, the assertion fails.
            for (int j = 0; j < 20 && tile.getDrawable() == null; j++) settle();  // Glide loads on its own threads
            assertTrue("tile " + i, tile.getDrawable() != null && tile.getWidth() > 0);
            // Robolectric's legacy decoder makes a picture of any bytes: the tile's URL must give the picked 8x8 photo
            android.graphics.Bitmap served = android.graphics.BitmapFactory.decodeStream(new java.net.URL(backend.url() + stored.substring(1)).openStream());
            assertTrue("tile " + i + " is served its photo", served != null && served.getWidth() == 8 && served.getHeight() == 8);
        }

        Activity noPhone = open(RetailIdentityInformationActivity.class, new Intent(app, RetailIdentityInformationActivity.class));  // no phone on file: the user types it
        android.widget.EditText phone = view(noPhone, "retail_phone_edit");
        // The height is taken before typing, so a field that wraps or grows after the keyboard
        // action fails the check.
        int high = phone.getHeight();
        type(noPhone, "retail_phone_edit", "13800138000");
        pressKeyboardAction(phone);
        assertTrue("phone keypad, one line", phone.isEnabled() && (phone.getInputType() & android.text.InputType.TYPE_MASK_CLASS) == android.text.InputType.TYPE_CLASS_PHONE
                && "13800138000".equals(phone.getText().toString()) && phone.getHeight() == high);

        // a verified retail customer's settings row: 已认证 beside its caption; it opens the verified view, each value after its caption
        String user = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/users.json")), "UTF-8");
        backend.set("GET", "/api/users", user.replaceFirst("\"user_type\": 1,", "\"user_type\": 2,"));
        Activity settings = settings();
        assertEquals("已认证", ((TextView) view(settings, "tv_setting_retail_realName")).getText().toString());
        captionThenStatus(settings, "line_setting_retail_realName", "零售身份-实名认证", "tv_setting_retail_realName");
        from = sent();
        pressText(settings, "零售身份-实名认证");
        Activity verified = next(RetailTrueMessageActivity.class);
        // Opening the verified view fetches authUserData; its values must show, each directly
        // after its caption.
        request(from, "GET", "/api/user/authUserData");
        assertTrue(texts(verified), texts(verified).contains("真实姓名 | 张小明 | 身份证号 | 330106199001011234 | 手机号 | 13800138000"));
    }

    @Test
    public void nH1TheHotBanksRefusedTheBankListStillShowsEveryBank() throws Exception {
        // status false with an empty list for the hot banks: the page must still fill the full
        // list, where 交通银行 is not among the hot banks seen earlier.
        backend.set("GET", "/api/yee/hot/bank", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"暂无常用银行\",\"data\":[]}");
        Activity banks = open(InfoBankListActivity.class, new Intent(app, InfoBankListActivity.class));
        assertTrue(texts(banks), texts(banks).contains("交通银行"));
    }

    @Test
    public void nH2AProvinceWithoutCitiesLeadsTheAreaList() throws Exception {
        String area = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/yee/area/list.json")), "UTF-8");
        // The replaceFirst puts a province with an empty child list first in the area data; the
        // regex escapes "[" so it matches the literal opening of the list.
        backend.set("GET", "/api/yee/area/list", area.replaceFirst("\"data\": \\[", "\"data\": [{\"province_code\": \"710000\", \"province_name\": \"台湾省\", \"child\": []},"));
        backend.set("GET", "/api/user/info/get", atTheBankStep("/api/user/info/get"));
        pressText(settings(), "信息登记");
        next(InformationCollectionActivity.class);
        // The flow is opened twice: the second opening runs with the area list already kept from
        // the first. Committing the bank step must then give the normal validation toast.
        pressText(settings(), "信息登记");  // the area list is kept by now: each step builds its pickers from it
        Activity later = next(InformationCollectionActivity.class);
        press(fragment(later, BankAccountInfoFragment.class), "tv_commit");
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nH3NoCountrySetYetTheAreaStepOpens() throws Exception {
        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/user/info/get.json")), "UTF-8");
        // Only an empty-string country is turned into null; the first step's fragment must still
        // build its view.
        backend.set("GET", "/api/user/info/get", info.replace("\"country\": \"\",", "\"country\": null,"));
        pressText(settings(), "信息登记");
        Activity collection = next(InformationCollectionActivity.class);
        assertTrue(texts(collection), fragment(collection, IdentityAreaFragment.class).getView() != null);
    }

    @Test
    public void nH4TheTypedPhoneGoesWithTheRetailRealName() throws Exception {
        Activity identity = open(RetailIdentityInformationActivity.class, new Intent(app, RetailIdentityInformationActivity.class));  // no phone on file: the user types it
        for (int i = 1; i <= 3; i++) {
            press(identity, "retail_identityCard_img_" + i);
            int from = sent();
            pickFromGallery(identity, null);
            // Each of the three photos has to reach storage before submission, or the commit stops
            // on a missing photo.
            assertTrue(requestsFrom(from).toString(), storedPicture(from) != null);
        }
        type(identity, "retail_realname_edit", "张小明");
        type(identity, "retail_identityCard_edit", "330106199001011234");
        type(identity, "retail_phone_edit", "13900139000");
        int from = sent();
        press(identity, "btn_commit");
        // The typed phone must satisfy the phone check and reach the realnameAuth body along with
        // the card number.
        assertTrue(ShadowToast.getTextOfLatestToast(), !"请填写手机号".equals(ShadowToast.getTextOfLatestToast()));
        String body = request(from, "POST", "/api/user/realnameAuth").body;
        assertTrue(body, body.contains("phone=13900139000") && body.contains("card_number=330106199001011234"));
    }

    @Test
    public void nH5TheCountryTappedOnTheNationalityStepGoesWithItsCommit() throws Exception {
        pressText(settings(), "信息登记");
        next(InformationCollectionActivity.class);  // the user's collected info, which the step reads
        android.os.Bundle args = new android.os.Bundle();
        // The fragment is hosted alone in MallHost with its step number as an argument, and it
        // reads the collected info fetched by the registration page opened just before.
        args.putInt("nationality", 2);  // the page counts its step from 2 (step 2 is the first entry)
        Activity host = open(MallHost.class, new Intent().putExtra("fragment",
                com.business.zhi20.v2.view.mine.Infocollection.fragment.NationalityInfoFragment.class.getName()).putExtra("args", args));
        tap(host, "美国 (United States)");
        int from = sent();
        press(fragment(host, com.business.zhi20.v2.view.mine.Infocollection.fragment.NationalityInfoFragment.class), "tv_commit");
        String body = request(from, "POST", "/api/user/info/collect").body;
        // Tapping the country entry must send country=6, with the step taken from the nationality
        // argument.
        assertTrue(body, body.contains("country=6") && body.contains("step=2"));
    }

    @Test
    public void nH6TheSavedAreaAndTheTypedNameGoWithTheAreaUsersPersonalStep() throws Exception {
        String info = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/user/info/get.json")), "UTF-8");
        // country becomes "3", with a saved province, city and personal details. The (?s) flag
        // lets the non-greedy pattern reach across lines but stop at the first "],", so only the
        // step list is replaced, with two finished steps.
        backend.set("GET", "/api/user/info/get", info.replace("\"country\": \"\",", "\"country\": \"3\", \"province\": \"浙江省\", \"province_id\": 330000,"
                + " \"city\": \"杭州市\", \"city_id\": 330100, \"true_name\": \"张小明\", \"id_type\": \"身份证\", \"id_number\": \"330106199001011234\",")
                .replaceFirst("(?s)\"step\": \\[.*?\\],", "\"step\": [{\"code\": \"nationality\", \"name\": \"身份区域\", \"step\": 1, \"is_finish\": 1},"
                        + " {\"code\": \"personal\", \"name\": \"个人信息\", \"step\": 8, \"is_finish\": 1}],"));
        pressText(settings(), "信息登记");
        PersonalInfoFragmentNew personal = fragment(next(InformationCollectionActivity.class), PersonalInfoFragmentNew.class);
        android.support.v7.widget.RecyclerView rows = personal.getView().findViewById(R.id.rlvInformation);  // 所在区域 (saved, not picked again), 真实姓名, ...
        ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ed_address_user_values)).setText("李小明");
        settle();
        int from = sent();
        press(personal, "tv_commit");
        String body = request(from, "POST", "/api/user/info/chose_area").body;
        // The saved ids come back as strings ("330000", not 330000), and type carries the country
        // value "3".
        assertTrue(body, body.contains("\"province\":\"浙江省\"") && body.contains("\"province_id\":\"330000\"") && body.contains("\"city\":\"杭州市\"")
                && body.contains("\"city_id\":\"330100\"") && body.contains("\"true_name\":\"李小明\"") && body.contains("\"type\":\"3\""));
    }
}
