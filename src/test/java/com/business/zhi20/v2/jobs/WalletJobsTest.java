/*
 * Drives the app's money screens under Robolectric against a scripted backend and checks both what
 * each screen shows and which requests it sends. Each test first signs in, either through signedIn
 * or through the account security screen, then opens a screen by route or by intent and presses or
 * taps views by id or by their words. Requests are checked by noting backend.requests().size()
 * before an action and reading only the requests sent after that index. backend.set replaces one
 * path's answer for the rest of a test, and passing null drops the replacement again. Besides the
 * request log, the tests share the shadow application's queue of started activities and the latest
 * toast, so each check has to run right after the action it follows.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.wallet.MyWalletMoneyBagActivity;
import com.business.zhi20.v2.wxapi.WXPayEntryActivity;
import com.example.commonlib.sso.Zhi20SSO;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Wallet, recharge, withdraw, bank cards, cashier, pay password, subsidies and invoices. */
public class WalletJobsTest extends OrdersJobsBase {

    /** Logged in, with the user's profile (GET /api/users) in hand as after the login. */
    private void signedIn() throws Exception {
        // Signs in with the base class's login; the profile refresh below depends on it.
        loggedIn(3);
        // settle is called after the refresh so the profile answer has arrived before any screen
        // reads it.
        Zhi20SSO.getInstance().refreshInfo();
        settle();
    }

    /**
     * Opens the wallet from the Mine tab, then its tip, the bill list and one bill's detail. It
     * checks both the requests each screen sends when it opens and the captions placed beside each
     * value.
     */
    @Test
    public void w01WalletBalanceAndBills() throws Exception {
        com.business.zhi20.v2.MainActivity main = mine();
        // Counting requests first lets sent(start) see only those caused by the press below, not
        // the login's or the Mine tab's.
        int start = backend.requests().size();
        press(main, "llt_all");  // the Mine tab's 我的钱包
        Activity wallet = openNext();
        assertEquals("MyWalletMoneyBagActivity", wallet.getClass().getSimpleName());
        String sent = sent(start);
        assertTrue(sent, sent.contains("GET /api/agency/user/earnings") && sent.contains("GET /api/cloudmall/distributor/earnings"));
        // The balance is held in cents and shown in yuan with grouping, so 568800 reads as
        // 5,688.00.
        assertTrue(texts(wallet), texts(wallet).contains("5,688.00"));
        // The tip key's word has to sit in the same parent as the key's image.
        assertTrue(texts(wallet), withText((View) view(wallet, "right_img").getParent(), "说明") != null);  // the tip key's word
        press(wallet, "right_img");  // 提示用户
        assertTrue(texts(wallet), texts(wallet).contains("如有疑问，请联系KA或客服"));
        tap(wallet, "暂不联系");
        // The bill list is started by the tap, so the index is taken after it but before openNext
        // brings the screen up.
        tap(wallet, "账单");
        int from = backend.requests().size();
        Activity bills = openNext();
        assertEquals("MyWalletBillListActivity", bills.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/user/balance/logs?page=1"));
        String shown = texts(bills);
        assertTrue(shown, shown.contains("订单RT202312150009收益") && shown.contains("+199.00元"));
        // A null value only checks that the time is filled in and sits right of its caption on the
        // same row.
        captioned(bills, "时间", "tv_time", null);
        tap(bills, "订单RT202312150009收益");
        from = backend.requests().size();
        Activity bill = openNext();
        assertEquals("BillingDetailsActivity", bill.getClass().getSimpleName());
        // type=2 comes from the bill list's row, and 9001 is the tapped record's id in the path.
        assertTrue(sent(from), sent(from).contains("GET /api/agency/logs/earnings_detail/9001?type=2"));
        shown = texts(bill);
        assertTrue(shown, shown.contains("零售订单收益") && shown.contains("199.00") && shown.contains("RT202312150009") && shown.contains("李华"));
        // Each pair is a caption and the id of its value; passing null skips the text check and
        // keeps only the layout and non-empty checks.
        for (String[] row : new String[][]{{"支付价格", "tv_order_money"}, {"订单号", "tv_order_bianhao"}, {"下单时间", "tv_create_time"}, {"实际支付时间", "tv_jiaoyi_time"}}) captioned(bill, row[0], row[1], null);
    }

    /** The value shows in one row after its caption (and reads the value, where one is given). */
    private void captioned(Activity screen, String caption, String id, String value) {
        // The caption is looked for among the views under the value's parent, so a caption placed
        // in another row fails the check.
        TextView shown = view(screen, id);
        View label = withText((View) shown.getParent(), caption);
        // Same top and caption's right edge at or before the value's left edge means one row with
        // the caption first; a null value skips the exact text match.
        assertTrue(caption + ": " + texts(screen), label != null && label.getRight() <= shown.getLeft() && label.getTop() == shown.getTop()
                && shown.length() > 0 && (value == null || value.equals(shown.getText().toString())));
    }

    /**
     * A recharge paid through Alipay that comes back cancelled leaves the screen up. A second
     * recharge goes by bank transfer and uploads a proof picture. The proof list's entry under
     * review can then be uploaded again.
     */
    @Test
    public void w02RechargeByAlipayEndsUnpaid() throws Exception {
        signedIn();
        installAlipay();
        Activity recharge = route("/ck/RechargeStyleActivity", null);
        // sent(0) covers every request since the test began, which includes the pay way list the
        // recharge screen loads.
        assertTrue(sent(0), sent(0).contains("GET /api/pay_way_list?type=recharge&device=app"));
        EditText money = view(recharge, "et_input_money");
        // The input type must be exactly number plus decimal, so any other flag such as signed
        // makes the equality fail.
        assertTrue("one line of decimal digits", money.getInputType() == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL) && money.getMaxLines() == 1);
        type(recharge, "et_input_money", "200");
        tap(recharge, "支付宝");
        int from = backend.requests().size();
        press(recharge, "btn_pay");
        String sent = sent(from);
        // The typed 200 yuan goes to the server in cents, 200 × 100 = 20000. The two spaces after
        // the path separate the request line from its form body in the sent text.
        assertTrue(sent, sent.contains("POST /api/pay  ") && sent.contains("pay_type=alipay") && sent.contains("amount=20000"));
        // Alipay answers 6001 (cancelled); a recharge's selection holds no order number to check, so the app
        // asks the user straight away
        assertTrue(texts(recharge), texts(recharge).contains("暂未收到支付结果，请确认是否已完成支付 | 未完成支付 | 已完成支付"));
        assertFalse("unpaid: the recharge screen stays", recharge.isFinishing());

        // by transfer: the proof screen shows the company's account to transfer to
        recharge = route("/ck/RechargeStyleActivity", null);
        type(recharge, "et_input_money", "200");
        tap(recharge, "线下转账");
        from = backend.requests().size();
        press(recharge, "btn_pay");
        Activity proof = openNext();
        assertEquals("ViewCredentialsActivity", proof.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/agency/public/account"));
        assertTrue(texts(proof), texts(proof).contains("户名：广州星河科技有限公司") && texts(proof).contains("账号：3602 0012 0920 0168 888"));
        // no proof yet: the button uploads one; the picture goes to the storage, then to the review
        assertEquals("上传凭证", ((TextView) view(proof, "btn_upload_credentials")).getText().toString());
        android.widget.ImageView sample = view(proof, "iv_defaulde_credentials");
        // Width and height above zero prove the sample picture was laid out, not just set.
        assertTrue("the default proof picture shows", sample.getDrawable() != null && sample.getWidth() > 0 && sample.getHeight() > 0);
        press(proof, "btn_upload_credentials");
        assertTrue(texts(proof), texts(proof).startsWith("拍照 | 从相册选择"));
        from = backend.requests().size();
        pickFromGallery(proof, null);
        // The picture is stored first, and the review then posts upload_id=0 with the stored URL.
        assertTrue(sent(from), storedPicture(from) != null && sent(from).contains("POST /api/agency/image/review  upload_id=0&upload_url="));
        assertTrue("reviewed: the wallet opens", proof.isFinishing());
        String opened = "";  // the gallery's pick, then the wallet
        Intent walletOpened = null;
        // Drains the started-activity queue: each non-null intent is appended to opened, and only
        // after the body runs is walletOpened set to it. When the queue is empty, walletOpened
        // holds the last activity started, which is the wallet.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; walletOpened = next) opened += next.getComponent() + " ";
        assertTrue(opened, opened.contains(".MyWalletMoneyBagActivity}"));
        // the wallet's 充值记录 lists the proofs; the one under review (check 0) is uploaded again
        press(open(MyWalletMoneyBagActivity.class, walletOpened), "cz_layout");
        from = backend.requests().size();
        Activity proofs = openNext();
        // Opening the proof list asks for page 1 of the reviews.
        assertTrue(sent(from), sent(from).contains("GET /api/agency/image/review?page=1"));
        assertTrue(texts(proofs), texts(proofs).contains("充值凭证 | 审核中 | 审核通过"));
        tap(proofs, "审核中");
        proof = openNext();
        assertEquals("重新上传", ((TextView) view(proof, "btn_upload_credentials")).getText().toString());
        press(proof, "btn_upload_credentials");
        from = backend.requests().size();
        pickFromGallery(proof, null);
        // Uploading again for an entry under review is a PUT on that entry's path rather than a
        // new POST.
        assertTrue(sent(from), sent(from).contains("PUT /api/agency/image/review/1202  upload_id=0&upload_url="));
        // The proof screen returns RESULT_OK, so the list it came from can tell the submission
        // succeeded.
        assertTrue("submitted: back to the list", proof.isFinishing() && shadowOf(proof).getResultCode() == Activity.RESULT_OK);
    }

    /**
     * Withdraws 100 yuan to the bound card by entering the six digits on the pay password keypad.
     * It also checks the title bar of the older withdraw page with and without the isReturn extra.
     */
    @Test
    public void w03WithdrawToTheBankCardWithThePayPassword() throws Exception {
        signedIn();
        Activity wallet = route("/ck/my_wallet_details", null);
        int from = backend.requests().size();
        tap(wallet, "提现");
        // The check request goes out before the withdrawal screen opens; the info request checked
        // below is sent by that screen itself.
        assertTrue(sent(from), sent(from).contains("GET /api/user/capital/v2/withdraws/check"));
        Activity withdraw = openNext();
        assertEquals("CashWithdrawalBankCardActivity", withdraw.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/user/capital/v2/withdraws/info"));
        View clear = withdraw.findViewById(com.business.zhi20.v2.R.id.clear_iv);  // no amount: its clear key gone, and its word with it
        // With no amount typed, the clear key is hidden and its 清除 word takes no width.
        assertTrue(!clear.isShown() && withText((View) clear.getParent(), "清除").getWidth() == 0);
        type(withdraw, "edit_withdraw_amount", "100");
        press(withdraw, "tvCommit");
        // In current Java, split("") on "123456" yields the six one-character strings "1" to "6"
        // with no leading empty string, so each tap enters one digit.
        for (String digit : "123456".split("")) tap(withdraw, digit);
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/user/capital/v2/withdraws/createWithdraw  "));
        // 100 yuan goes as 10000 cents to card 61, with the pay password sent hashed rather than
        // as the typed digits.
        for (String field : new String[]{"amount=10000", "user_bank_card_id=61", "pay_password=e14fcd72fc01736928c70c08a0328de5"}) assertTrue(sent, sent.contains(field));
        assertTrue(withdraw.isFinishing());
        // the older withdraw page, not in the leave-the-account mode (isReturn 1): no 退出, the back key with its 返回 in the title bar
        Activity older = open(com.business.zhi20.v2.view.mine.activity.WalletWithdrawActivity.class, new Intent(app, com.business.zhi20.v2.view.mine.activity.WalletWithdrawActivity.class));
        View back = view(older, "iv_left_data");
        // The back icon's grandparent has to be rlt_back, so the icon and its 返回 word share one
        // back area.
        assertTrue(texts(older), withText(view(older, "rlt_back"), "返回") != null && back.getParent().getParent() == view(older, "rlt_back") && withText(older.getWindow().getDecorView(), "退出") == null);
        // The page reads isReturn from a HashMap extra called values, and the key's value is the
        // string "1".
        java.util.HashMap<String, String> values = new java.util.HashMap<>();  // isReturn 1: only 退出, and no blank back corner that takes presses
        values.put("isReturn", "1");
        Activity leaving = open(com.business.zhi20.v2.view.mine.activity.WalletWithdrawActivity.class, new Intent(app, com.business.zhi20.v2.view.mine.activity.WalletWithdrawActivity.class).putExtra("values", values));
        // In this mode rlt_back is collapsed to zero height, so no blank back area is left that
        // still takes presses.
        assertTrue(texts(leaving), withText(leaving.getWindow().getDecorView(), "退出") != null && view(leaving, "rlt_back").getHeight() == 0 && back.getHeight() >= 48 * back.getResources().getDisplayMetrics().density);
    }

    /**
     * Opens a retail order, closes its part-time tip, then pays the order at the cashier through
     * Alipay. After the cancelled answer, the cashier asks the server about the order's payment
     * and keeps the screen up with its unpaid question.
     */
    @Test
    public void w05CashierHandsTheOrderToAlipayAndChecksTheUnpaidAnswer() throws Exception {
        signedIn();
        installAlipay();
        // this order comes with the 瘦吧 part-time tip (a test's own answer: on file it would cover order 101 in every test)
        backend.set("GET", "/api/agency/orders/getOrderPopTips/101", "{\"status\":true,\"data\":{\"is_pop\":1,\"is_show\":true,\"jumpUrl\":\"\",\"msg\":\"http://stand-in/images/share_card_bg_1.png\"}}");
        Activity detail = open(MyRetailOrderDetailActivity.class, new Intent(app, MyRetailOrderDetailActivity.class).putExtra("order_id", 101));
        // later(2) lets the tip's delayed request and its dialog arrive before the dialog's words
        // are read.
        later(2);
        assertTrue(texts(detail), texts(detail).startsWith("跳转 | 忽略"));
        View tip = view(detail, "dialog_img"), ignore = view(detail, "dialog_bottomBtn");  // the whole picture in sight (but the px that the code's and the window's roundings differ by), 忽略 over its lower part
        android.graphics.Rect seen = new android.graphics.Rect(), over = new android.graphics.Rect();
        // One pixel of width may be lost to rounding, but the height must match exactly, and the
        // picture must be taller than it is wide.
        assertTrue(seen.toString(), tip.getGlobalVisibleRect(seen) && seen.width() >= tip.getLayoutParams().width - 1 && seen.height() == tip.getLayoutParams().height && tip.getHeight() > tip.getWidth());
        // The ignore key must lie wholly inside the picture and start below the picture's middle.
        assertTrue(over.toString(), ignore.getGlobalVisibleRect(over) && seen.contains(over) && over.top > seen.centerY());
        press(detail, "dialog_bottomBtn");  // 忽略 closes it
        assertFalse(texts(detail), texts(detail).contains("忽略"));
        tap(detail, "去支付");
        int from = backend.requests().size();
        Activity cashier = openNext();
        assertEquals("AllOrderPayActivity", cashier.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/pay_way_list?"));
        assertTrue(texts(cashier), texts(cashier).contains("199.00"));
        // The cashier gets the price of 199.00 and has to show it beside its caption.
        captioned(cashier, "支付金额", "top_money", "199.00");
        tap(cashier, "支付宝");
        press(cashier, "btn_pay");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/pay  ") && sent.contains("pay_type=alipay") && sent.contains("order_id=101"));
        // Unlike a recharge, an order payment has an order number, so a cancelled Alipay answer
        // leads to a check_pay_order request before the question.
        assertTrue(sent, sent.contains("POST /api/pay/check_pay_order"));
        assertTrue(texts(cashier), texts(cashier).contains("暂未收到支付结果，请确认是否已完成支付"));
        assertFalse("unpaid: the cashier stays", cashier.isFinishing());
    }

    /**
     * Walks the add-card path: the card list, then the bank list and card type, then number
     * recognition, filling in the card's details and SMS signing. It ends on the replace-card form
     * and an empty card list.
     */
    @Test
    public void w04AddAPaymentCardFromTheBankList() throws Exception {
        signedIn();
        // the wallet's 银行卡记录 lists the bound cards; its 添加银行卡 opens the bank list as the cashier does (type 0)
        press(route("/ck/my_wallet_details", null), "bankCard_layout");
        Activity cards = openNext();
        // The exact method and path are compared because a text search for /api/user/bankcards
        // would also match its longer sub-paths sent later.
        assertTrue(sent(0), requestsFrom(0).stream().anyMatch(r -> r.method.equals("GET") && r.path.equals("/api/user/bankcards")));
        // Two cards are bound in the default answer, so the count reads 共2张 and each card shows
        // its bank, type and masked last four digits.
        assertTrue(texts(cards), texts(cards).contains("共2张") && texts(cards).contains("招商银行 储蓄卡 | **** 8888 | 中国工商银行 储蓄卡 | **** 6688"));
        press(cards, "lltAddBank");
        Activity banks = openNext();
        assertTrue(sent(0), sent(0).contains("GET /api/user/bank_list"));
        assertTrue(texts(banks), texts(banks).contains("支持2家银行") && texts(banks).contains("中国工商银行"));
        press(banks, "use_card");  // a listed bank's 添加银行卡: its card type, then on to the card's details
        assertTrue(texts(banks), texts(banks).startsWith("选择银行卡类型") && texts(banks).contains("招商银行"));
        press(banks, "tvCommit");
        // Confirming the card type starts the detail screen directly, and the test does not open
        // it.
        assertEquals("BankRefineInfoActivity", started());
        press(banks, "lltBankInput");
        Activity add = openNext();
        assertEquals("BankAddActivity", add.getClass().getSimpleName());
        int from = backend.requests().size();
        // A number with an unrecognised prefix is kept in the field, but no bank name fills in and
        // the card type prompt stays.
        type(add, "evBankNumber", "6999991234567890");   // a prefix the stand-in's table lacks: the number stays, the bank is asked for
        assertEquals("6999991234567890", ((android.widget.TextView) view(add, "evBankNumber")).getText().toString());
        assertTrue(texts(add), texts(add).contains("请选择银行卡类型") && ((android.widget.TextView) view(add, "tvBankName")).getText().length() == 0);
        type(add, "evBankNumber", "6222021234567890");   // the user's own 工商 card: kept, its bank shown, and carried on
        assertEquals("6222021234567890", ((android.widget.TextView) view(add, "evBankNumber")).getText().toString());
        assertTrue(texts(add), texts(add).contains("中国工商银行 储蓄卡"));
        press(add, "tvCommit");
        // Uri.encode percent-encodes the bank name as UTF-8, which is how it appears in the sent
        // form body.
        assertTrue(sent(from), sent(from).contains("bank_card_num=6222021234567890") && sent(from).contains("bank_name=" + android.net.Uri.encode("中国工商银行")));
        Intent own = shadowOf(app).getNextStartedActivity();
        // getShortClassName can carry a package part, so everything up to the last dot is dropped.
        // For example, .view.convergePay.payManage.BankRefineInfoActivity becomes
        // BankRefineInfoActivity.
        assertEquals("BankRefineInfoActivity", own.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("6222021234567890", own.getStringExtra("card_num"));
        Activity ownForm = open(com.business.zhi20.v2.view.convergePay.payManage.BankRefineInfoActivity.class, own);
        assertTrue(texts(ownForm), texts(ownForm).contains("6222021234567890") && texts(ownForm).contains("中国工商银行 储蓄卡"));
        from = backend.requests().size();
        // The add screen is still alive, so typing a second number sends a new identification
        // request on it.
        type(add, "evBankNumber", "6225880188888888");
        assertTrue(sent(from), sent(from).contains("POST /api/user/bankcards/identifyCardNumber  ") && sent(from).contains("bank_account=6225880188888888"));
        assertTrue(texts(add), texts(add).contains("招商银行 储蓄卡"));
        press(add, "tvCommit");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/user/bankcards/submitUserBankcard  "));
        // Type 1 is the type the identification returned for this number and shows as a debit
        // card.
        for (String field : new String[]{"bank_card_num=6225880188888888", "bank_card_type=1"}) assertTrue(sent, sent.contains(field));
        Intent refine = shadowOf(app).getNextStartedActivity();
        assertEquals("BankRefineInfoActivity", refine.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("6225880188888888", refine.getStringExtra("card_num"));
        from = backend.requests().size();
        Activity form = open(com.business.zhi20.v2.view.convergePay.payManage.BankRefineInfoActivity.class, refine);
        // The detail form loads what the server already has for the card number passed in the
        // intent.
        assertTrue(sent(from), sent(from).contains("GET /api/user/bankcards/getPerfectBankCardInfo?bank_card_num=6225880188888888"));
        assertTrue(texts(form), texts(form).contains("招商银行 储蓄卡") && texts(form).contains("张小明"));
        // withText returning null means no view with the clear word exists in that row at all.
        assertEquals(null, withText(view(form, "bankTypeView"), "清除"));  // 卡类型 takes no input: no clear key, no word
        clears(view(form, "identifyView"), "clear_iv", "et_input_all");  // 身份证号
        type(form, "identifyView", "330106199001011234");
        assertTrue(texts(form), texts(form).contains("我已阅读并同意相关协议"));
        // The press goes to the checkbox's id, but the row is what handles it; isSelected below
        // shows it was ticked.
        press(form, "cbBankInfo");   // the agreement's box: the row takes the tap
        assertTrue("the agreement is ticked", view(form, "cbBankInfo").isSelected());
        press(form, "tvCommit");
        sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/user/bankcards/perfectBankCard  "));
        for (String field : new String[]{"bank_card_type=1", "bank_name=" + android.net.Uri.encode("招商银行"), "bank_account_name=" + android.net.Uri.encode("张小明"), "bank_phone=13800138000"}) assertTrue(sent, sent.contains(field));
        Intent bind = shadowOf(app).getNextStartedActivity();
        assertEquals("BankBindActivity", bind.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The bind screen gets the new card id as a string extra, "801", not as an int.
        assertEquals("801", bind.getStringExtra("user_bank_card_id"));
        from = backend.requests().size();
        Activity signing = open(com.business.zhi20.v2.view.convergePay.payManage.BankBindActivity.class, bind);
        assertTrue(sent(from), sent(from).contains("GET /api/user/bankcards/getBankSignInfo?user_bank_card_id=801"));
        type(signing, "phone_sendView", "a7k2");
        press(signing, "tv_right_put");   // 发送验证码, in the code's row
        // The picture code typed into the phone row goes as captcha with the request for the SMS.
        assertTrue(sent(from), sent(from).contains("POST /api/user/bankcards/getBankSignMsg  ") && sent(from).contains("captcha=a7k2"));
        clears(view(signing, "msg_sendView"), "clear_iv", "et_input_all");
        type(signing, "msg_sendView", "246810");
        press(signing, "tvCommit");   // 确认绑定
        sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/user/bankcards/proceedBankSign  "));
        // The SMS order id from the sign info is sent back with the typed code and the card id to
        // confirm the binding.
        for (String field : new String[]{"user_bank_card_id=801", "sms_sign_order_id=SG202612160801", "sms_code=246810"}) assertTrue(sent, sent.contains(field));
        assertTrue(signing.isFinishing());
        // An empty card bean stands for a card with no photos yet.
        Activity replace = open(com.business.zhi20.v2.view.mine.activity.ReplaceBankCardActivity.class, new Intent(app, com.business.zhi20.v2.view.mine.activity.ReplaceBankCardActivity.class)
                .putExtra("bank_info", new com.example.commonlib.httplib.bean.beanresponse.BankCardList.DataBean()));  // 申请更换银行卡: 提交 and the form wait for both card photos
        // Both 提交 and the card info block stay hidden until both photos are taken.
        assertTrue(texts(replace), !texts(replace).contains("提交") && replace.findViewById(com.business.zhi20.v2.R.id.line_bank_info).getVisibility() == View.GONE);
        // An empty data array replaces the default answer, so the card list opened next has
        // nothing to show.
        backend.set("GET", "/api/user/bankcards", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");  // no card left
        press(route("/ck/my_wallet_details", null), "bankCard_layout");
        Activity none = openNext();
        assertTrue(texts(none), texts(none).contains("共0张 | 您还没有绑定银行卡"));
        android.widget.ImageView empty = view(none, "ivNoBank");
        // The shadow drawable records the resource it was made from, which shows that the empty
        // list uses the no-card picture.
        assertEquals(com.business.zhi20.v2.R.mipmap.zhi_no_bank_card, shadowOf(empty.getDrawable()).getCreatedFromResId());
    }

    /**
     * Sets the pay password with a picture code and an SMS code. A five-digit password is refused
     * before anything is sent, and the six-digit one is sent as a PUT.
     */
    @Test
    public void w06SetThePayPasswordWithTheSmsCode() throws Exception {
        tap(accountSecurity(), "交易密码");
        Activity pwd = openNext();
        assertEquals("SetPaymentPwdActivity", pwd.getClass().getSimpleName());
        // No signedIn here: the account security path itself loads the profile, and the password
        // screen checks whether a password exists.
        assertTrue(sent(0), sent(0).contains("GET /api/users") && sent(0).contains("GET /api/user/paypasswords"));
        type(pwd, "edit_captcha", "a7k2");
        int from = backend.requests().size();
        press(pwd, "tv_send_verification_code");
        assertTrue(sent(from), sent(from).contains("GET /api/sms/user/paypassword?") && sent(from).contains("captcha=a7k2"));
        type(pwd, "et_code", "5678");
        type(pwd, "edit_input_transaction_password", "12345");
        press(pwd, "btn_commit");
        // "12345" has five digits, so commit sends no PUT; counting PUTs rather than searching
        // text avoids any match on earlier requests.
        assertEquals("only 6 digits pass", 0, requestsFrom(from).stream().filter(r -> r.method.equals("PUT")).count());
        type(pwd, "edit_input_transaction_password", "123456");
        type(pwd, "edit_input_again_transaction_password", "123456");
        press(pwd, "btn_commit");
        // The whole body is compared, field order included, with the password hashed and the SMS
        // code as typed.
        assertTrue(sent(from), sent(from).contains("PUT /api/user/paypasswords  type=phone&pay_password=e14fcd72fc01736928c70c08a0328de5&verification_code=5678"));
        assertTrue(pwd.isFinishing());
    }

    /**
     * Opens the subsidies from the workbench's day revenue and an order from a points row. It then
     * goes through the invoice list, a detail, its logistics form, the SMS check and the three
     * steps of a new invoice application.
     */
    @Test
    public void w07SubsidiesThenAnInvoiceApplicationPassesTheSmsCheck() throws Exception {
        signedIn();
        // the workbench's day revenue shows the subsidy tile (show_subsidy 1), which opens the subsidies
        com.business.zhi20.v2.MainActivity main = open(com.business.zhi20.v2.MainActivity.class, new Intent(app, com.business.zhi20.v2.MainActivity.class));
        // Clearing the queue drops whatever the main screen started on opening, so openNext gets
        // the revenue screen.
        shadowOf(app).clearNextStartedActivities();
        press(main, "vToDay");
        press(topAnswerFirst(this::openNext), "clPerk");
        Activity subsidy = openNext();
        assertEquals(MarketSubsidyActivity.class, subsidy.getClass());
        String sent = sent(0);
        // The subsidy screen loads two statistics: the bonus and what has been taken.
        assertTrue(sent, sent.contains("GET /api/agency/bonus/statistics") && sent.contains("GET /api/agency/bonus/take/statistics"));
        assertTrue(texts(subsidy), texts(subsidy).contains("中级董事服务商"));
        for (String[] row : new String[][]{{"升级自有补贴", "tv_ziyou"}, {"升级直属渠道补贴", "tv_zhishuqd"}, {"升级管理渠道补贴", "tv_guanliqd"}, {"自有补贴", "tv_now_ziyou"}}) captioned(subsidy, row[0], row[1], null);
        // a shipment points row's order (ShippingPointsActivity opens it with its order id)
        com.business.zhi20.v2.view.performance.PerformanceOrderDetailActivity.launch(subsidy, "101");
        Activity order = openNext();
        captioned(order, "商品总金额", "tv_goods_price", "¥199.00");
        captioned(order, "商品实付款", "tv_order_price", "¥199.00");
        press(subsidy, "line_invoice_independent");
        int from = backend.requests().size();
        Activity invoices = openNext();
        assertEquals("ApplyInvoiceListActivity", invoices.getClass().getSimpleName());
        // The invoice list loads page 1 of the applications and whether the user may apply.
        assertTrue(sent(from), sent(from).contains("GET /api/autonomy_invoice/applyList?page=1") && sent(from).contains("GET /api/autonomy_invoice/applyStatus"));
        assertTrue(texts(invoices), texts(invoices).contains("IV202311300041"));
        captioned(invoices, "开票流水号", "apply_serialNumber", "IV202311300041");
        captioned(invoices, "开票金额", "apply_money", null);
        // the listed application's detail: its sections one under another, each value after its caption; 上传物流信息 opens the logistics form
        tap(invoices, "IV202311300041");
        Activity detail = openNext();
        assertEquals("ApplyInvoiceDetailActivity", detail.getClass().getSimpleName());
        // 41 is the tapped application's id, taken from the list's answer.
        assertTrue(sent(from), sent(from).contains("GET /api/autonomy_invoice/applyDetail?id=41"));
        String shown = texts(detail).replace(" | 选择", "").replace(" | 删除", "");  // the words of the keys the detail hides, 0 px
        assertTrue(shown, shown.contains("已通过 | 时间：2027-01-05 10:30 | 邮寄地址 | 广东省广州市天河区体育西路100号 广州星河科技有限公司 财务部 020-38880168")
                && shown.contains("用户ID | 10001 | 姓名 | 张小明") && shown.contains("收款人 | 张小明 | 开户行 | 招商银行")
                && shown.contains("上传方式 | 纸质发票 | 申请金额 | ¥ 3200.00 | 申请单编号 | IV202311300041 | 发票图片 | 上传物流信息"));
        for (String[] pair : new String[][]{{"moneyText", "发放金额"}, {"reasonContent", "驳回原因"}, {"expressNumber", "物流单号"}, {"expressCompany", "物流公司"}, {"expressPhone", "联系电话"}}) {
            // getIdentifier finds the view id from its name, so the test does not need the
            // generated R field for each one.
            View value = detail.findViewById(app.getResources().getIdentifier(pair[0], "id", app.getPackageName()));
            ViewGroup row = (ViewGroup) value.getParent();
            // The caption is the child right before the value in the same row, found by the
            // value's index minus one.
            assertEquals(pair[0], pair[1], ((TextView) row.getChildAt(row.indexOfChild(value) - 1)).getText().toString());
        }
        press(detail, "expressBtn");
        Activity logistics = openNext();
        assertEquals("InvoiceUploadLogisticsActivity", logistics.getClass().getSimpleName());
        assertTrue(texts(logistics), texts(logistics).contains("上传物流信息 | 物流单号* | 物流公司* | 联系电话 | 提交"));
        assertEquals("请输入物流单号", ((EditText) view(logistics, "editNumber")).getHint().toString());
        for (String[] field : new String[][]{{"物流单号*", "editNumber", "SF1402270105"}, {"物流公司*", "editCompany", "顺丰速运"}, {"联系电话", "editPhone", "13800138000"}}) {
            EditText edit = view(logistics, field[1]);
            // The title is the first child of the row that holds the field.
            View title = ((ViewGroup) edit.getParent()).getChildAt(0);
            assertTrue(field[1] + " beside its title", field[0].equals(((TextView) title).getText().toString()) && title.getRight() <= edit.getLeft());
            type(logistics, field[1], field[2]);
            // Pressing the keyboard's action key must not add a new line, so the text stays
            // exactly as typed.
            pressKeyboardAction(edit);
            assertEquals("one line", field[2], edit.getText().toString());
        }
        // Masking with TYPE_MASK_CLASS compares only the class bits, ignoring variations and
        // flags.
        assertEquals(InputType.TYPE_CLASS_PHONE, ((EditText) view(logistics, "editPhone")).getInputType() & InputType.TYPE_MASK_CLASS);
        press(logistics, "btn_commit");
        // The logistics form submits the typed tracking number for the application.
        assertTrue(sent(from), sent(from).contains("POST /api/autonomy_invoice/submitExpress  ") && sent(from).contains("express_num=SF1402270105"));
        assertTrue(logistics.isFinishing());
        // The invoice list is still alive under the detail, so its commit key can be pressed
        // directly.
        press(invoices, "btn_commit");  // allowed to invoice (is_open 1)
        Activity verify = openNext();
        assertEquals("IndependentInvoice_ValidationActivity", verify.getClass().getSimpleName());
        type(verify, "edit_captcha", "a7k2");
        press(verify, "tv_send_verification_code");
        assertTrue(sent(from), sent(from).contains("POST /api/autonomy_invoice/send_sms  "));
        press(verify, "btn_commit");
        // Committing with no code typed is stopped on the screen with a toast, before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) view(verify, "edit_code")).getInputType() & InputType.TYPE_MASK_CLASS);
        type(verify, "edit_code", "2468");
        press(verify, "btn_commit");
        assertTrue(sent(from), sent(from).contains("POST /api/autonomy_invoice/applyVerify  sms_code=2468"));
        assertTrue(verify.isFinishing());
        // a new application on the stand-in's data: step 1 shows the user, 提交 goes on to the grant type picker, then (step 3) the upload type picker
        Activity invoice = openNext();
        assertEquals("IndependentInvoiceActivity", invoice.getClass().getSimpleName());
        assertTrue(texts(invoice), texts(invoice).contains("确认信息 | 收款信息 | 提交发票 | 用户ID | 10001 | 姓名 | 张小明 | 身份证号 | 330106199001011234"));
        View licence = view(invoice, "ivAddPic");  // the licence photo's cell: 100 dp high, not the screen's height
        // The cell is 100 dp, so its height in pixels is 100 times the density, rounded; at
        // density 2 that is 200 px.
        assertEquals(Math.round(100 * invoice.getResources().getDisplayMetrics().density), licence.getHeight());
        View mark = view(invoice, "steps_one_icon"), title = view(invoice, "steps_one_title");
        // The mark must be under a tenth of its row's width, share its row with the title, and end
        // where the title starts or before.
        assertTrue("a step's mark is a small dot beside its title", mark.getWidth() * 10 < ((View) mark.getParent()).getWidth() && mark.getParent() == title.getParent() && mark.getRight() <= title.getLeft());
        press(invoice, "btn_commit");
        // Each step posts the application as JSON, and the first one ends with step 1.
        assertTrue(sent(from), sent(from).contains("POST /api/autonomy_invoice/apply  ") && sent(from).contains("\"step\":1}"));
        assertTrue(texts(invoice), texts(invoice).contains("发放方式 | 请选择发放方式 | 选择 | 收款人 | 张小明 | 开户行 | 招商银行 | 银行卡号 | 6225880188888888"));
        assertTrue("step 2 shows the back and forward pair, not 提交", texts(invoice).endsWith("上一步 | 下一步"));
        tap(invoice, "请选择发放方式");
        assertTrue(texts(invoice), texts(invoice).startsWith("取消 | 确定 | 银行卡发放 | 余额发放 | "));
        tap(invoice, "余额发放");
        // The tick is looked for inside the row that holds the 余额发放 words in the picker's window.
        View picked = (View) withText(windows(invoice).get(0), "余额发放").getParent();
        android.widget.ImageView tick = picked.findViewById(app.getResources().getIdentifier("choseImg", "id", app.getPackageName()));
        assertTrue("the picked way's tick shows", tick.isSelected() && tick.getDrawable() != null && tick.getWidth() > 0);
        press(invoice, "commit");
        assertFalse(texts(invoice), texts(invoice).contains("确定"));
        assertTrue(texts(invoice), texts(invoice).contains("余额发放"));
        press(invoice, "btn_right");
        // Going to step 3 posts the choice, and 余额发放 goes as grant type 2.
        assertTrue(sent(from), sent(from).contains("POST /api/autonomy_invoice/apply  ") && sent(from).contains("\"grant_type_id\":2,"));
        tap(invoice, "请选择上传方式");
        assertTrue(texts(invoice), texts(invoice).startsWith("取消 | 确定 | 电子发票 | 纸质发票 | "));
        tap(invoice, "纸质发票");
        press(invoice, "commit");
        // After confirming, the picked type replaces the prompt in the same row.
        assertTrue(texts(invoice), texts(invoice).contains("上传方式 | 纸质发票") && !texts(invoice).contains("请选择上传方式"));
        assertTrue(texts(invoice), texts(invoice).contains("申请金额 | 初始金额 | ") && texts(invoice).contains("发票图片"));
        // the invoice picture: its slot offers the camera or the gallery; a picture from the gallery goes to the storage and takes the slot
        press(invoice, "ivAddLogo");
        assertTrue(texts(invoice), texts(invoice).startsWith("拍照 | 从相册选择"));
        from = backend.requests().size();
        pickFromGallery(invoice, null);
        // requestsFrom is printed on failure so the requests sent after the pick can be read.
        assertTrue(requestsFrom(from).toString(), storedPicture(from) != null);
        assertTrue("the picture shows with its delete mark", view(invoice, "ivDeletepic").isShown());
        // The add cell's 删除 word is looked for two levels up, in the cell that holds the add
        // image.
        View del = view(invoice, "ivDeletepic"), delWord = withText((View) del.getParent(), "删除"), addWord = withText((View) view(invoice, "ivAddLogo").getParent().getParent(), "删除");
        // The word must cover the mark exactly and fit on one line within its width, while the add
        // cell's word takes no width.
        assertTrue("删除 on the mark, in one line; none on the add cell", delWord.getLeft() == del.getLeft() && delWord.getTop() == del.getTop() && delWord.getWidth() == del.getWidth() && delWord.getHeight() == del.getHeight()
                && ((TextView) delWord).getLayout().getLineCount() == 1 && ((TextView) delWord).getLayout().getLineWidth(0) <= del.getWidth() && addWord.getWidth() == 0);
        // With an amount typed, step 3's right key submits the application and closes the screen.
        type(invoice, "appliedAmountText", "500.00");
        press(invoice, "btn_right");  // 提交审核
        assertTrue(invoice.isFinishing());
    }

    /**
     * Opens the cashier with an order's price in cents and walks its refusals: no way picked, no
     * Alipay installed, no WeChat installed, and no pay password set. Then, with a password, it
     * pays from the balance with the keypad.
     */
    @Test
    public void w05CashierChecksTheChannelTheAppsAndThePayPassword() throws Exception {
        signedIn();
        Activity cashier = open(AllOrderPayActivity.class, new Intent(app, AllOrderPayActivity.class)
                .putExtra("price", "19900").putExtra("type", 1).putExtra("order_id", "101"));
        ViewGroup ways = view(cashier, "pay_way_layout");  // the pay ways one under another, each the list's width
        // Each pay way must fill the list's width and start at or below the previous one's bottom;
        // the first has nothing above it to compare with.
        for (int i = 0; i < ways.getChildCount(); i++) assertTrue("pay way " + i, ways.getChildAt(i).getWidth() == ways.getWidth() && (i == 0 || ways.getChildAt(i).getTop() >= ways.getChildAt(i - 1).getBottom()));
        // Four ways are listed, and with no saved cards there is no add-card entry.
        assertTrue(texts(cashier), ways.getChildCount() == 4 && !texts(cashier).contains("添加银行卡"));
        press(cashier, "btn_pay");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(cashier, "支付宝");
        press(cashier, "btn_pay");
        // This test does not call installAlipay, so the phone has no Alipay app.
        assertEquals("a phone without Alipay", "请先安装支付宝！", ShadowToast.getTextOfLatestToast());
        tap(cashier, "微信支付");
        press(cashier, "btn_pay");
        assertEquals("a phone without WeChat", "请先安装微信最新版本", ShadowToast.getTextOfLatestToast());
        // balance pay with no pay password set: the dialog offers to set one
        backend.set("GET", "/api/user/paypasswords", "{\"status\":true,\"data\":{\"balance\":568800,\"is_exist_password\":0}}");
        tap(cashier, "余额支付");
        press(cashier, "btn_pay");
        assertEquals("设置支付密码", ((TextView) view(cashier, "btn_pay_confirm")).getText().toString());
        press(cashier, "btn_pay_confirm");
        assertEquals("SetPaymentPwdActivity", started());
        // Going to set the password leaves the cashier open.
        assertFalse(cashier.isFinishing());
        // with a pay password set: six digits pressed on the shown keypad pay from the balance
        backend.set("GET", "/api/user/paypasswords", null);
        int from = backend.requests().size();
        press(cashier, "btn_pay");
        // The price extra "19900" is cents, 199.00 yuan, and 568800 cents is well above it.
        press(cashier, "btn_pay_confirm");  // balance 5,688.00 covers 199.00
        for (String digit : "123456".split("")) tap(cashier, digit);
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/pay  ") && sent.contains("pay_type=balance") && sent.contains("order_id=101")
                && sent.contains("pay_password=e14fcd72fc01736928c70c08a0328de5"));
        // A paid balance order starts the order's detail screen.
        assertEquals("paid: the order's detail", "MyRetailOrderDetailActivity", started());
    }

    /**
     * A WeChat answer reaching the WeChat pay entry screen with a prepay id closes that screen and
     * the open cashier. The cashier ends with RESULT_OK and a success toast.
     */
    @Test
    public void w05WechatsPaidAnswerEndsTheCashier() throws Exception {
        signedIn();
        Activity cashier = open(AllOrderPayActivity.class, new Intent(app, AllOrderPayActivity.class)
                .putExtra("price", "19900").putExtra("type", 1).putExtra("order_id", "101"));
        // The response's error code is left at its default of 0, which the WeChat SDK uses for
        // success.
        PayResp resp = new PayResp();
        resp.prepayId = "wx-prepay-1";
        // fromWechat builds the intent the WeChat app would deliver to the entry screen, carrying
        // this response.
        Activity entry = open(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, resp));
        assertTrue(entry.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(cashier.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cashier).getResultCode());
    }

    /**
     * Walks the recharge screen's refusals: no amount, no channel, an amount of zero, and the
     * balance picked as the channel.
     */
    @Test
    public void w02RechargeAmountAndChannelChecks() throws Exception {
        signedIn();
        Activity recharge = route("/ck/RechargeStyleActivity", null);
        press(recharge, "btn_pay");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        // "0" passes the empty check, so the next refusal shown is the missing channel.
        type(recharge, "et_input_money", "0");
        press(recharge, "btn_pay");
        assertEquals("请选择充值方式", ShadowToast.getTextOfLatestToast());
        tap(recharge, "支付宝");
        int from = backend.requests().size();
        press(recharge, "btn_pay");
        // Zero is not paid: the field is emptied and no pay request goes out.
        assertEquals("an amount of 0 is cleared, nothing is paid", "", ((TextView) view(recharge, "et_input_money")).getText().toString());
        assertFalse(sent(from), sent(from).contains("POST /api/pay"));
        // balance can't pay a recharge
        type(recharge, "et_input_money", "50");
        tap(recharge, "余额支付");
        press(recharge, "btn_pay");
        // The balance way is listed, but a recharge refuses it with this toast.
        assertEquals("当前支付渠道暂不可用，请选择其他支付渠道", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Covers the withdrawal's checks: no bound card, an amount above what can be withdrawn, one
     * under the minimum, and a first withdrawal that needs confirming.
     */
    @Test
    public void w03WithdrawalRules() throws Exception {
        signedIn();
        // check_status 0 with pass_type 2 keeps the withdrawal screen from opening; started() is
        // null because nothing was started.
        backend.set("GET", "/api/user/capital/v2/withdraws/check", "{\"status\":true,\"data\":{\"check_status\":0,\"pass_type\":2}}");
        Activity wallet = route("/ck/my_wallet_details", null);
        tap(wallet, "提现");
        assertEquals("no card yet: the add-card prompt, no withdrawal screen", null, started());
        backend.set("GET", "/api/user/capital/v2/withdraws/check", null);
        Activity withdraw = route("/ck/wallet_withraw", null);
        // 6000 yuan is 600000 cents, above the 568800 cents available in the default info answer,
        // so the toast shows.
        type(withdraw, "edit_withdraw_amount", "6000");
        press(withdraw, "tvCommit");
        assertEquals("输入金额超过可提现金额", ShadowToast.getTextOfLatestToast());
        // 5 yuan is below the 10.00 yuan minimum, which appears as a notice on the screen rather
        // than a toast.
        type(withdraw, "edit_withdraw_amount", "5");
        press(withdraw, "tvCommit");
        assertTrue(texts(withdraw), texts(withdraw).contains("单笔提现金额不能低于10.00元"));
        // the first withdrawal asks for a confirmation, confirmed by the server, before the pay password
        backend.set("GET", "/api/user/capital/v2/withdraws/info", new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/GET/api/user/capital/v2/withdraws/info.json")), "UTF-8").replace("\"is_first_withdraw\":0", "\"is_first_withdraw\":1"));
        withdraw = route("/ck/wallet_withraw", null);
        int from = backend.requests().size();
        type(withdraw, "edit_withdraw_amount", "100");
        press(withdraw, "tvCommit");
        // Confirming first posts the confirmation, and only then is the pay password step reached,
        // which checks for a password.
        tap(withdraw, "确认");
        assertTrue(sent(from), sent(from).contains("POST /api/user/capital/v2/withdraws/confirmFirstWithdraw"));
        assertTrue(sent(from), sent(from).contains("GET /api/user/paypasswords"));
    }

    /**
     * Setting the pay password is refused without an SMS code and when the two passwords differ.
     * When the server rejects the code, its message is shown and the screen stays open.
     */
    @Test
    public void w06PayPasswordsMustMatch() throws Exception {
        tap(accountSecurity(), "交易密码");
        Activity pwd = openNext();
        assertEquals("SetPaymentPwdActivity", pwd.getClass().getSimpleName());
        press(pwd, "btn_commit");
        // With nothing typed, the missing code is the first check to fail.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(pwd, "et_code", "5678");
        type(pwd, "edit_input_transaction_password", "123456");
        type(pwd, "edit_input_again_transaction_password", "654321");
        int from = backend.requests().size();
        press(pwd, "btn_commit");
        assertEquals("两次输入的交易密码不一致", ShadowToast.getTextOfLatestToast());
        // the server refuses the code: its message shows, the screen stays
        backend.set("PUT", "/api/user/paypasswords", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"验证码错误\",\"data\":false}");
        type(pwd, "edit_input_again_transaction_password", "123456");
        press(pwd, "btn_commit");
        assertTrue(sent(from), sent(from).contains("PUT /api/user/paypasswords"));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(pwd.isFinishing());
    }

    /** A phone with the Alipay app: the SDK stand-in then answers 6001, cancelled. */
    private void installAlipay() {
        // An installed package with Alipay's package name is enough for the app's installed check
        // to pass.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
    }

    /**
     * 0.29 yuan must go as 29 cents. Multiplying the double 0.29 by 100 gives slightly less than
     * 29, so a truncating conversion would send 28.
     */
    @Test
    public void w02RechargeSendsTheTypedCents() throws Exception {
        signedIn();
        installAlipay();
        Activity recharge = route("/ck/RechargeStyleActivity", null);
        int from = backend.requests().size();
        type(recharge, "et_input_money", "0.29");
        tap(recharge, "支付宝");
        press(recharge, "btn_pay");
        String sent = sent(from);
        assertTrue(sent, sent.contains("GET /api/pay_way_list?") && sent.contains("POST /api/pay  ") && sent.contains("amount=29") && !sent.contains("amount=28"));
    }

    /**
     * With 1000 cents, exactly the 10.00 minimum, available, 5 yuan still shows the minimum notice
     * and never reaches the pay password step.
     */
    @Test
    public void w03WithdrawalBelowTheMinimumWhenTheBalanceIsTheMinimum() throws Exception {
        signedIn();
        backend.set("GET", "/api/user/capital/v2/withdraws/info", new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/backend/GET/api/user/capital/v2/withdraws/info.json")), "UTF-8").replace("\"available_balance\":568800", "\"available_balance\":1000"));
        Activity withdraw = route("/ck/wallet_withraw", null);
        int from = backend.requests().size();
        type(withdraw, "edit_withdraw_amount", "5");
        press(withdraw, "tvCommit");
        assertTrue(texts(withdraw), texts(withdraw).contains("单笔提现金额不能低于10.00元"));
        assertFalse(sent(from), sent(from).contains("GET /api/user/paypasswords"));
    }

    /**
     * A refused balance payment replaces the paying state with the failure: 支付中… is gone and 支付失败
     * shows.
     */
    @Test
    public void w05RefusedBalancePaymentShowsTheFailure() throws Exception {
        signedIn();
        Activity cashier = open(AllOrderPayActivity.class, new Intent(app, AllOrderPayActivity.class)
                .putExtra("price", "19900").putExtra("type", 1).putExtra("order_id", "101"));
        // The POST to /api/pay answers with status false and an error message.
        backend.set("POST", "/api/pay", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"支付密码错误\",\"data\":null}");
        tap(cashier, "余额支付");
        press(cashier, "btn_pay");
        press(cashier, "btn_pay_confirm");
        for (String digit : "123456".split("")) tap(cashier, digit);
        assertTrue(texts(cashier), texts(cashier).contains("支付失败") && !texts(cashier).contains("支付中…"));
    }

    /**
     * Withdrawing while leaving the account, when the available amount is under the minimum,
     * withdraws the whole balance once the notice is confirmed and the password entered. The
     * capital is not given up.
     */
    @Test
    public void w08LeavingTheAccountWithdrawAllAfterTheMinimumNoticeWithdraws() throws Exception {
        signedIn();
        // In cents: the balance is 900, 600 is available and the minimum is 1000, so both amounts
        // are below 10.00.
        backend.set("GET", "/api/user/capital/withdraws/create", "{\"status\":true,\"data\":{\"balance\":900,\"available_balance\":\"600\",\"status\":1,"
                + "\"max_withdraw\":5000000,\"min_withdraw\":1000,\"fee\":\"6\",\"freeze_fee\":\"0\",\"bank\":{\"name\":\"王小明\",\"card_num\":\"6225880188888888\",\"bank_name\":\"招商银行\"}}}");
        Activity withdraw = open(com.business.zhi20.v2.login.activity.LogoutWithdrawActivity.class, new Intent(app, com.business.zhi20.v2.login.activity.LogoutWithdrawActivity.class));
        press(withdraw, "btn_withdraw_commit");  // 6.00 of 9.00, under the 10.00 minimum: the notice offers to withdraw all
        tap(withdraw, "确定");
        int from = backend.requests().size();
        for (String digit : "123456".split("")) tap(withdraw, digit);
        String sent = sent(from);
        // The withdrawal carries the whole balance of 900, not the 600 available, and no give-up
        // request is sent.
        assertTrue(sent, sent.contains("POST /api/user/capital/withdraws") && sent.contains("900"));
        assertFalse(sent, sent.contains("/api/user_logout/give_up_capital"));
    }

    /**
     * A bill record whose user_id is 0 has no payer, yet tapping its order number opens the retail
     * order with the record's order id.
     */
    @Test
    public void w01AnEarningWithoutAPayerOpensItsOrderFromTheOrderNumber() throws Exception {
        signedIn();
        backend.set("GET", "/api/agency/logs/earnings_detail/9003", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"id\":9003,\"type\":3,\"type_msg\":\"零售订单收益\","
                + "\"is_plus\":1,\"get_money\":19900,\"pay_type\":\"余额\",\"dec\":\"零售订单收益入账\",\"source\":\"yc\",\"created_at\":\"1702635600\",\"order_id\":109,\"user_id\":0,"
                + "\"order\":{\"id\":109,\"order_id\":109,\"order_sn\":\"RT202312150009\",\"type\":1,\"actual_price\":19900,\"created_at\":\"1702632000\",\"pay_time\":1702632300,\"goods\":[]}}}");
        Activity bill = open(com.business.zhi20.v2.view.mine.activity.BillingDetailsActivity.class, new Intent(app, com.business.zhi20.v2.view.mine.activity.BillingDetailsActivity.class).putExtra("id", 9003).putExtra("type", 2));  // a record with no payer
        TextView number = view(bill, "tv_order_bianhao");
        assertEquals("RT202312150009", number.getText().toString());
        // The point is the middle of the first line of text, offset by the view's total padding,
        // so the touch lands on the number's own characters.
        float x = number.getTotalPaddingLeft() + number.getLayout().getLineWidth(0) / 2, y = number.getTotalPaddingTop() + number.getLayout().getLineBottom(0) / 2f;
        // A DOWN followed 50 ms later by an UP at the same point makes a tap on the number's link.
        long t = android.os.SystemClock.uptimeMillis();
        number.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));  // the order number's link
        number.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals("RetailOrderDetailActivity", order.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The order id 109 comes from the record's order and goes as an int extra.
        assertEquals(109, order.getIntExtra("order_id", 0));
    }

    /** A failed load-more of the bills is asked for again by the next load-more, so its bills are not skipped. */
    @Test
    public void w01BillsLoadMoreAsksAgainForAFailedPage() throws Exception {
        signedIn();
        com.business.zhi20.v2.view.wallet.MyWalletBillListActivity bills = open(com.business.zhi20.v2.view.wallet.MyWalletBillListActivity.class, new Intent());
        assertTrue(texts(bills), texts(bills).contains("订单RT202312150009收益"));
        // "{" is not valid JSON, so the page 2 answer fails to parse.
        backend.set("GET", "/api/user/balance/logs", "{");  // page 2 fails
        bills.onLoadMore(null);
        settle();
        backend.set("GET", "/api/user/balance/logs", null);
        int from = backend.requests().size();
        // Page 2 must be asked for again, not page 3, so the failed page's bills are not skipped.
        bills.onLoadMore(null);
        settle();
        assertTrue(sent(from), sent(from).contains("GET /api/user/balance/logs?page=2"));
    }

    /** The subsidies' history: a month whose bonus amounts come in yuan with decimals shows them. */
    @Test
    public void w07TheSubsidiesHistoryShowsAMonthsBonusWithDecimals() throws Exception {
        signedIn();
        backend.set("POST", "/api/agency/bonuses", "{\"status\":true,\"error_code\":\"00000\",\"error_msg\":\"\",\"data\":{\"hint_msg\":\"该收益为您的综合奖励\",\"list\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"bonus_month_total\":\"4.52\",\"first_integral\":\"7\",\"first_integral_bonus\":\"0.00\",\"id\":10375006,\"my_first_integral\":\"7\",\"my_integral\":\"11\",\"my_second_integral\":\"0\","
                + "\"second_integral\":\"0\",\"second_integral_bonus\":\"0.00\",\"self_integral\":\"15\",\"talent_scout_bonus\":\"1.76\",\"yc_bonus\":\"3.5000000000\",\"year_month\":\"2023-02\"}]}}}");
        Activity history = open(com.business.zhi20.v2.view.mine.activity.MarketHistoricalRecordActivity.class, new Intent());
        // The month's total "4.52" shows beside its month as sent.
        assertTrue(texts(history), texts(history).contains("2023-02 | 4.52"));
        tap(history, "2023-02");  // the month's row unfolds it
        // After unfolding, one of the bonus lines, "1.76", is shown.
        assertTrue(texts(history), texts(history).contains("1.76"));
    }

    /** The bills: a record whose table_id comes as an empty string is listed with the others. */
    @Test
    public void w01BillsListARecordWithAnEmptyTableId() throws Exception {
        signedIn();
        backend.set("GET", "/api/user/balance/logs", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"data\":{\"sum\":568800},\"list\":{\"current_page\":1,\"last_page\":1,\"data\":["
                + "{\"date\":\"2023-12-15\",\"in\":0,\"list\":[{\"id\":9002,\"amount\":1615,\"get_money\":1615,\"after_amount\":\"570415\",\"source\":\"hglzs\",\"content\":\"自购回馈\","
                + "\"created_at\":\"2023-12-15 18:23:00\",\"time\":\"18:23\",\"is_plus\":1,\"type\":1,\"balance\":570415,\"table\":\"ztks\",\"table_id\":\"\",\"log_sn\":\"BL202312150002\"}]}]}}}");
        Activity bills = open(com.business.zhi20.v2.view.wallet.MyWalletBillListActivity.class, new Intent());
        // The amount is 1615 cents, shown as +16.15元.
        assertTrue(texts(bills), texts(bills).contains("自购回馈") && texts(bills).contains("+16.15元"));
    }

    /**
     * Recreating the order detail after its tip is closed asks for the tip again. The rebuilt
     * screen must show one tip, with 忽略 only once.
     */
    @Test
    public void w09ATurnedOrderDetailShowsThePartTimeTipOnce() throws Exception {
        signedIn();
        backend.set("GET", "/api/agency/orders/getOrderPopTips/101", "{\"status\":true,\"data\":{\"is_pop\":1,\"is_show\":true,\"jumpUrl\":\"\",\"msg\":\"http://stand-in/images/share_card_bg_1.png\"}}");
        Activity detail = open(MyRetailOrderDetailActivity.class, new Intent(app, MyRetailOrderDetailActivity.class).putExtra("order_id", 101));
        later(2);
        press(detail, "dialog_bottomBtn");  // 忽略 closes the tip
        // opened holds the controllers of the opened screens; the last one is the detail, and
        // recreate rebuilds it as turning the phone would.
        opened.get(opened.size() - 1).recreate();  // the screen turns: it asks for the order's tip again
        later(2);
        String shown = texts(opened.get(opened.size() - 1).get());
        // The first and last 忽略 being at the same index means the word appears exactly once.
        assertTrue(shown, shown.startsWith("跳转 | 忽略") && shown.indexOf("忽略") == shown.lastIndexOf("忽略"));  // one tip, not the earlier answer's too
    }

    /**
     * With PayPal as the only way, paying opens the currency choice. Recreating the cashier while
     * the choice is up gives a new cashier without the choice and without a crash.
     */
    @Test
    public void w09APaypalCurrencyChoiceOpenWhenThePhoneTurnsClosesWithoutACrash() throws Exception {
        signedIn();
        // Only PayPal is listed, with no saved cards.
        backend.set("GET", "/api/pay_way_list", "{\"status\":true,\"data\":{\"is_pay_way_show_all\":1,\"user_bankcard_list\":[],\"pay_way\":["
                + "{\"code\":\"paypal\",\"show_name\":\"PayPal\",\"logo\":\"\",\"tips_text\":\"\",\"is_show\":true,\"is_default_check\":0}]}}");
        // Three currencies are offered, each with its amounts and rate.
        backend.set("GET", "/api/user/recharge/exchangerates", "{\"status\":true,\"data\":{"
                + "\"USD\":{\"before_amount\":\"2900\",\"after_amount\":\"2900\",\"rate\":6.86,\"currency\":\"USD\"},"
                + "\"HKD\":{\"before_amount\":\"22500\",\"after_amount\":\"22500\",\"rate\":0.88,\"currency\":\"HKD\"},"
                + "\"TWD\":{\"before_amount\":\"90000\",\"after_amount\":\"90000\",\"rate\":0.22,\"currency\":\"TWD\"}}}");
        Activity cashier = open(AllOrderPayActivity.class, new Intent(app, AllOrderPayActivity.class)
                .putExtra("price", "19900").putExtra("type", 1).putExtra("order_id", "101"));
        tap(cashier, "PayPal");
        press(cashier, "btn_pay");
        assertTrue(texts(cashier), texts(cashier).contains("选择支付的货币种类"));  // the currency choice
        opened.get(opened.size() - 1).recreate();  // the phone turns: the system rebuilds the cashier and the choice on it
        settle();
        Activity turned = opened.get(opened.size() - 1).get();
        // The rebuilt cashier is a new instance, and the choice is no longer shown on it.
        assertTrue(texts(turned), turned != cashier && !texts(turned).contains("选择支付的货币种类"));  // the choice, with no rates to show, closed
    }

    /**
     * An SMS code starting with 0 must go as the typed text "012345", not as the number 12345.
     */
    @Test
    public void w06APayPasswordCodeThatStartsWithZeroGoesAsTyped() throws Exception {
        tap(accountSecurity(), "交易密码");
        Activity pwd = openNext();
        type(pwd, "et_code", "012345");
        type(pwd, "edit_input_transaction_password", "123456");
        type(pwd, "edit_input_again_transaction_password", "123456");
        int from = backend.requests().size();
        press(pwd, "btn_commit");
        assertTrue(sent(from), sent(from).contains("PUT /api/user/paypasswords  type=phone&pay_password=e14fcd72fc01736928c70c08a0328de5&verification_code=012345"));
    }
}
