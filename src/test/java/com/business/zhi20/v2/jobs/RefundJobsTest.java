/*
 * Robolectric tests that drive the refund screens against a stubbed backend, starting from the
 * Mine tab, account security or a directly opened detail screen, then checking the logged
 * requests, shown texts and view geometry. Before an action whose requests matter, a test takes
 * backend.requests().size() and later passes it to sent, so the assertion reads only what was
 * requested from that point on. Several tests replace a backend answer with backend.set before the
 * tap that fetches it. The private helpers captioned, applicant, keys, fits and pullUp check
 * layout relations or play a touch gesture.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.view.mine.activity.SecuritySettingsActivity;
import com.business.zhi20.v2.view.refund.KAForwardDepartmentActivity;
import com.business.zhi20.v2.view.refund.KAReturnsApplyDetailActivity;
import com.business.zhi20.v2.view.refund.ReturnDetailActivity;
import com.business.zhi20.v2.view.refund.SupplierReturnsApplyDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Inventory refunds, my refunds, refund review, refund recharge notices. */
public class RefundJobsTest extends OrdersJobsBase {

    /**
     * Cancels the first refund from the list, through the server's notice, then opens that
     * refund's detail and checks each caption sits left of its value on the same row.
     */
    @Test
    public void r02MyRefundsListCancelAndDetail() throws Exception {
        tap(mine(), "退款售后");  // the Mine tab's member-orders cell
        Activity list = openNext();
        assertTrue(sent(0), sent(0).contains("GET /api/refund/applyFinishList?page=1"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("退款编号:RF202312100801") && shown.contains("¥1490.00") && shown.contains("退回钱包"));
        captioned(list, "预计退款", "refund_total_money", "¥1490.00");  // the code's own caption for the amount
        // Taken before the cancel tap, so the later checks cover the notice fetch, the dismissed
        // notice and the confirmed cancel together.
        int from = backend.requests().size();
        tap(list, "取消申请");
        assertTrue(sent(from), sent(from).contains("GET /api/refund/popMsg?type=cancel_apply_notice"));
        // Both buttons are searched in the list screen's first extra window, which is where the
        // notice dialog shows, not in the activity's own views.
        View no = withText(windows(list).get(0), "取消"), yes = withText(windows(list).get(0), "确认");
        int[] at = new int[2], at2 = new int[2];
        no.getLocationOnScreen(at);
        yes.getLocationOnScreen(at2);
        int dp44 = Math.round(44 * no.getResources().getDisplayMetrics().density);  // the app's AutoSize density (375 design units wide)
        // Passes only if both buttons share a top y, 取消 ends at or before 确认 begins, and the
        // smaller side of either button is at least dp44; with density 2.0, dp44 is 88, so a
        // 120x80 button fails on its 80 px height.
        assertTrue("取消 " + no.getWidth() + "x" + no.getHeight() + " at " + at[0] + "," + at[1] + ", 确认 " + yes.getWidth() + "x" + yes.getHeight() + " at " + at2[0] + "," + at2[1],
                at[1] == at2[1] && at[0] + no.getWidth() <= at2[0] && Math.min(Math.min(no.getWidth(), no.getHeight()), Math.min(yes.getWidth(), yes.getHeight())) >= dp44);
        tap(list, "取消");  // the notice's 取消 sends nothing and leaves the refund as it was
        // Still counted from the notice fetch, so neither opening nor dismissing the notice may
        // have posted a cancel.
        assertFalse(sent(from), sent(from).contains("cancelRefundOrder"));
        tap(list, "取消申请");
        tap(list, "确认");  // the server's notice, confirmed
        assertTrue(sent(from), sent(from).contains("POST /api/refund/cancelRefundOrder  refund_id=801"));
        assertFalse("a cancelled refund has no cancel button", texts(list).contains("取消申请"));
        tap(list, "退款编号:RF202312100801");
        // Reset after the row tap and before openNext, so only the detail screen's own requests
        // are read.
        from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("ReturnDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/refund/applyDetail?refund_id=801"));
        assertTrue(texts(detail), texts(detail).contains("RF202312100801"));
        // each value in a row after its caption
        captioned(detail, "退款编号", "detail_refund_order_refundId", "RF202312100801");
        captioned(detail, "退款数量", "detail_refund_order_totalNumber", "10件");
        captioned(detail, "申请金额", "detail_refund_order_apply_money", "¥1490.00");
        captioned(detail, "预计扣除", "detail_refund_order_predict_money", "-¥149.00");
        captioned(detail, "申请时间", "detail_refund_order_time", "2023-12-10 09:30:00");
        captioned(detail, "退款原因", "detail_refund_order_returns_reason", "库存积压，申请退回");
    }

    /**
     * The caption is looked up only inside the value view's parent, so a matching text in another
     * row cannot satisfy it; the caption must end at or left of the value's left edge and share
     * its top. For example, caption right 120 and value left 130, both at top 40, pass; a caption
     * stacked above at top 20 fails. The null check comes first so a missing caption fails the
     * assertion instead of throwing.
     */
    private void captioned(Activity screen, String caption, String id, String value) {
        TextView shown = view(screen, id);
        View label = withText((View) shown.getParent(), caption);
        assertTrue(caption + ": " + texts(screen), label != null && label.getRight() <= shown.getLeft() && label.getTop() == shown.getTop()
                && value.equals(shown.getText().toString()));
    }

    /**
     * A supplier approves refund 802 with a remark, after closing and reopening the remark dialog
     * once.
     */
    @Test
    public void r03SupplierApprovesARefundWithARemark() throws Exception {
        tap(mine(), "退款审核");  // the Mine tab's customer-orders cell (above the KA's own)
        Activity list = openNext();
        assertTrue(sent(0), sent(0).contains("GET /api/refund/applyAuditList?page=1"));
        // Checks that the second row's time line is drawn whole, so at least two rows fit on the
        // screen.
        assertTrue("two rows fit", fits(list, "申请时间:2023-12-12 15:30:00"));
        captioned(list, "申请退款金额", "returnName_value_3", "¥2980.00");
        tap(list, "李晓红:2001");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("SupplierReturnsApplyDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/refund/applyAuditDetail?refund_id=802"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("RF202312110802") && shown.contains("¥2980.00") && shown.contains("-¥298.00") && shown.contains("库存积压，申请退回部分库存"));
        captioned(detail, "申请金额", "detail_refund_order_apply_money", "¥2980.00");
        captioned(detail, "预计扣除", "detail_refund_order_predict_money", "-¥298.00");
        captioned(detail, "退款编号", "detail_refund_order_refundId", "RF202312110802");
        captioned(detail, "申请时间", "detail_refund_order_time", "2023-12-11 10:00:00");
        captioned(detail, "退款原因", "detail_refund_order_returns_reason", "库存积压，申请退回部分库存");
        tap(detail, "同意退款");
        press(detail, "closeBtn");  // the remark dialog closes, and opens again
        assertFalse(texts(detail), texts(detail).contains("填写备注"));
        tap(detail, "同意退款");
        // From was taken before the detail opened, so this passes if either tap on 同意退款 sent the
        // verify request.
        assertTrue(sent(from), sent(from).contains("GET /api/refund/auditRefundVerify?refund_id=802"));
        type(detail, "editNote", "同意退回库存");
        press(detail, "tvCommit");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/refund/auditRefund  "));
        // Each field is checked on its own, so their order in the form body does not matter;
        // audit_msg= checks only that the key is sent, not its value.
        for (String field : new String[]{"refund_id=802", "code=11", "audit_msg="}) assertTrue(sent, sent.contains(field));
    }

    /**
     * Walks the inventory refund from account security through code verification, the stock list
     * and the identity upload.
     */
    @Test
    public void r01InventoryRefundPassesTheCodeCheck() throws Exception {
        // the user's profile shows the inventory refund button; account security is opened from the settings
        Activity security = accountSecurity();
        assertEquals(SecuritySettingsActivity.class, security.getClass());
        press(security, "line_setting_inventory_refund");
        // Read from the start of the log, since the tap came before any from was taken.
        assertTrue(sent(0), sent(0).contains("GET /api/refund/applyStockRefundVerify"));
        int from = backend.requests().size();
        Activity verify = openNext();
        assertEquals("ReturnApplyForVerificationActivity", verify.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/users"));
        assertEquals("修改绑定手机", ((TextView) view(verify, "btn_change")).getText().toString());
        type(verify, "edit_captcha", "a7k2");
        press(verify, "tv_sendVerificationCode");
        // The typed captcha must travel with the SMS request.
        assertTrue(sent(from), sent(from).contains("GET /api/refund/send_sms?") && sent(from).contains("captcha=a7k2"));
        press(verify, "btn_commit");
        // Committing before any code is typed shows this toast; the smsVerify request is only
        // looked for after a code is entered.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(verify, "editCode", "123456");
        press(verify, "btn_commit");
        assertTrue(sent(from), sent(from).contains("GET /api/refund/smsVerify?type=phone&verification_code=123456"));
        from = backend.requests().size();
        Activity list = openNext();
        assertEquals("ReturnListActivity", list.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/refund/applyStockList"));
        assertTrue(texts(list), texts(list).contains("BK202311200011"));
        assertEquals("the footer counts the goods", "10件", ((TextView) view(list, "total_money")).getText().toString());

        // the identity: both sides of the ID card from the gallery (request code 1, as UploadPicManager.choosePhoto
        // asks for it) go to the storage, then the details are sent; the face check (WeBank) follows
        press(list, "tv_apply_return");
        Activity identity = openNext();
        assertEquals("ReturnAuthenticationInformationActivity", identity.getClass().getSimpleName());
        captioned(identity, "用户ID", "apply_ID_text", "10001");
        captioned(identity, "用户名", "apply_name_text", "张小明");
        captioned(identity, "库存数量", "apply_kucun_text", "120件");
        assertEquals("请输入身份证号", ((TextView) view(identity, "apply_identityCard_edit")).getHint().toString());
        // Each photo's box is the image's parent, and its caption is searched one level higher;
        // the caption's top must equal the box's bottom, so it sits directly under the photo with
        // no gap.
        for (String[] side : new String[][]{{"apply_identityCard_img_1", "身份证人像面"}, {"apply_identityCard_img_2", "身份证国徽面"}}) {  // each photo's caption under it
            View box = (View) view(identity, side[0]).getParent(), caption = withText((View) box.getParent(), side[1]);
            assertTrue(side[1], caption != null && caption.getTop() == box.getBottom());
        }
        from = backend.requests().size();
        // For each side the photo chooser is pressed and a gallery result returned; the side's
        // tick view, named by appending _icon, must be visible and its visible rectangle must lie
        // inside the photo's.
        for (String side : new String[]{"apply_identityCard_img_1", "apply_identityCard_img_2"}) {
            press(identity, side);
            pickFromGallery(identity, null);
            Rect photo = new Rect(), tick = new Rect();
            view(identity, side).getGlobalVisibleRect(photo);
            assertTrue(side + "'s tick shows on it", view(identity, side + "_icon").getGlobalVisibleRect(tick) && photo.contains(tick));
        }
        // Uploading needs the upload config first, then a PUT of the image into the storage path.
        assertTrue(sent(from), sent(from).contains("GET /api/getUploadConf?init=") && sent(from).contains("PUT /app-images/yunchuang/images/"));
        type(identity, "apply_realname_edit", "张小明");
        type(identity, "apply_identityCard_edit", "330106199001011234");
        type(identity, "apply_reason_editText", "门店调整，库存积压");
        press(identity, "btn_commit");
        // Decoding the logged form turns percent escapes back into characters, so the stored URL
        // prefix can be matched as plain text.
        String body = android.net.Uri.decode(sent(from));
        // Both photo URLs must start with the test backend's own address and the images path.
        String stored = backend.url() + "app-images/yunchuang/images/";
        assertTrue(body, body.contains("POST /api/refund/refundIdentity  ") && body.contains("idcard_front=" + stored) && body.contains("idcard_back=" + stored)
                && body.contains("user_idcard=330106199001011234"));
        // each side is its own stored picture
        String front = body.replaceAll("(?s).*idcard_front=([^&\n]*).*", "$1"), back = body.replaceAll("(?s).*idcard_back=([^&\n]*).*", "$1");
        assertTrue(front + " / " + back, !front.equals(back));
        // The face check is fetched after the identity details are sent.
        assertTrue(body, body.contains("GET /api/refund/faceRefundIndex"));
    }

    /**
     * Adds a remark to recharge notice 901, where too short a remark is refused first.
     */
    @Test
    public void r04RefundRechargeNoticeGetsARemark() throws Exception {
        tap(mine(), "通知充值");  // the Mine tab's other-services cell
        Activity list = openNext();
        assertTrue(sent(0), sent(0).contains("GET /api/refund/debt/list?page=1"));
        assertTrue("a row fits", fits(list, "申请时间:2023-12-11 02:00:00"));
        tap(list, "李晓红:2001");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("SupplierReturnRechargeNotificationDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/refund/debt/info?audit_id=901"));
        captioned(detail, "欠款金额", "detail_recharge_order_totalNumber", "¥1,000.00");
        captioned(detail, "申请时间", "detail_recharge_order_time", "2023-12-11 10:00:00");
        // The two keys must be in this left-to-right order, tall enough and not overlapping.
        keys(detail, "备注", "转交");
        tap(detail, "备注");
        Activity remarks = openNext();
        type(remarks, "reject_editText", "已电话联系");
        press(remarks, "btn_commit");
        // The first remark is under 15 characters, so it is refused with this toast and nothing is
        // posted.
        assertEquals("请输入备注，不少于15个字", ShadowToast.getTextOfLatestToast());
        from = backend.requests().size();
        type(remarks, "reject_editText", "已电话联系服务商，对方承诺三日内完成充值");
        press(remarks, "btn_commit");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/refund/debt/addLog  ") && sent.contains("audit_id=901"));
        // A posted remark closes the remarks screen.
        assertTrue(remarks.isFinishing());
    }

    /**
     * Opens refund 802 directly, then checks that a low-balance answer offers recharge and that a
     * rejection needs a long enough reason.
     */
    @Test
    public void r03BalanceCheckOffersRechargeAndARejectionNeedsAReason() throws Exception {
        loggedIn(3);
        Activity detail = open(SupplierReturnsApplyDetailActivity.class, new Intent(app, SupplierReturnsApplyDetailActivity.class).putExtra("refundId", "802"));
        // Set after the detail has loaded, so only the verify call on 同意退款 gets the code 10020
        // answer.
        backend.set("GET", "/api/refund/auditRefundVerify", "{\"status\":true,\"data\":{\"code\":10020,\"title\":\"\",\"msg\":\"余额不足，请先充值\"}}");
        tap(detail, "同意退款");
        assertTrue(texts(detail), texts(detail).contains("余额不足 | 余额不足，请先充值"));
        tap(detail, "立即充值");
        assertEquals("RechargeListPayActivity", started());
        tap(detail, "拒绝");
        Activity reject = openNext();
        assertEquals("ReasonForRejectionActivity", reject.getClass().getSimpleName());
        type(reject, "reject_editText", "库存数量不符");
        // Taken before the refused commit, so the later check also proves the refused commit
        // posted nothing with code 12.
        int from = backend.requests().size();
        press(reject, "btn_commit");
        assertEquals("请填写拒绝原因，不少于15个字", ShadowToast.getTextOfLatestToast());
        type(reject, "reject_editText", "申请退回的库存数量与实际出货记录不符");
        press(reject, "btn_commit");
        String sent = sent(from);
        assertTrue(sent, sent.contains("POST /api/refund/auditRefund  ") && sent.contains("code=12") && sent.contains("refund_id=802"));
    }

    /**
     * Checks the KA's pending, forwarded and view-only lists, including forwarding refund 804 to a
     * colleague chosen by department.
     */
    @Test
    public void r03KaForwardsARefundToAColleague() throws Exception {
        // the Mine tab's KA "退款审核" cell; its 待审核 tab holds 803, its 转发审核 tab the applications handed to the KA
        Activity main = mine();
        tap(main, "服务商的退款审核");
        Activity list = openNext();
        tap(list, "待审核");
        tap(list, "李晓红:2001");  // 802, the default answer: its ID photos and number too
        // The detail opened here is checked and left open; later taps go back to the list through
        // its own reference.
        applicant(openNext(), "330102199005061829");
        tap(list, "赵敏:2002");
        Activity pending = openNext();
        applicant(pending, "320106199208153428");  // 803: both ID photos and the ID number
        tap(pending, "同意退款");  // code 21: the remark dialog
        type(pending, "editNote", "同意退回库存");
        int at = backend.requests().size();
        press(pending, "tvCommit");
        // Cuts out only the auditRefund line, so code= and refund_id= cannot match text from any
        // other request.
        String approved = sent(at).replaceAll("(?s).*(POST /api/refund/auditRefund  [^\n]*).*", "$1");
        assertTrue(approved, approved.startsWith("POST /api/refund/auditRefund  ") && approved.contains("code=21") && approved.contains("refund_id=803"));
        tap(list, "转发审核");
        // Read from the start of the log: switching tabs must have requested the list with
        // status=30.
        assertTrue(sent(0), sent(0).contains("status=30"));
        tap(list, "李晓红:2001");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals(KAReturnsApplyDetailActivity.class, detail.getClass());
        assertTrue(sent(from), sent(from).contains("GET /api/refund/applyAuditDetail?refund_id=804"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("退货系数(100%)") && shown.contains("同意退款 | 驳回 | 转交"));
        for (String[] row : new String[][]{{"退款数量", "detail_refund_order_number", "20件"}, {"退款金额", "detail_refund_order_total_all", "¥2682.00"},
                {"申请金额", "detail_refund_order_apply_money", "¥2980.00"}, {"预计扣除", "detail_refund_order_predict_money", "-¥298.00"},
                {"退款编号", "detail_refund_order_refundId", "RF202701150804"}, {"申请时间", "detail_refund_order_time", "2027-01-15 10:00:00"}}) captioned(detail, row[0], row[1], row[2]);
        ImageView front = view(detail, "apply_img_1"), back = view(detail, "apply_img_2");
        // Waits on the back photo only, for at most 20 settle rounds; the assertion below still
        // requires both photos.
        for (int i = 0; i < 20 && !(back.getDrawable() instanceof BitmapDrawable); i++) settle();  // Glide loads the ID photos in the background
        Rect f = new Rect(), b = new Rect();
        int[] row = new int[2];
        view(detail, "btnLayout").getLocationInWindow(row);
        // Each photo's visible height must equal its full height, the two tops must match, and the
        // key row's top must be at or below the front photo's bottom.
        assertTrue("both ID photos in sight side by side, the keys below", front.getDrawable() instanceof BitmapDrawable && back.getDrawable() instanceof BitmapDrawable
                && front.getGlobalVisibleRect(f) && f.height() == front.getHeight() && back.getGlobalVisibleRect(b) && b.height() == back.getHeight() && f.top == b.top && row[1] >= f.bottom);
        keys(detail, "同意退款", "驳回", "转交");
        applicant(detail, "330102199005061829");
        tap(detail, "同意退款");  // code 21: the remark dialog
        type(detail, "editNote", "同意退回库存");
        press(detail, "tvCommit");
        assertTrue(sent(from), sent(from).contains("POST /api/refund/auditRefund  ") && sent(from).contains("code=21") && sent(from).contains("refund_id=804"));
        tap(detail, "驳回");  // code 22
        assertEquals("ReasonForRejectionActivity", openNext().getClass().getSimpleName());
        // Each key opens its own screen here: 驳回 the rejection reason, 转交 the department list.
        tap(detail, "转交");  // code 23
        Activity departments = openNext();
        assertEquals(KAForwardDepartmentActivity.class, departments.getClass());
        tap(departments, "华东大区");
        Activity people = openNext();
        // Read from the start of the log; the department choice must request the KA list for
        // refund 804 with department_id=31.
        assertTrue(sent(0), sent(0).contains("GET /api/refund/kaList?refund_id=804&department_id=31"));
        press(people, "iv_is_chose");  // 周经理
        press(people, "btn_commit");
        type(people, "editNote", "请区域经理复核退回数量");
        from = backend.requests().size();
        press(people, "tvCommit");
        // startsWith makes kaTransfer the first request after the commit, and the chosen person's
        // id 701 must appear in what was logged.
        assertTrue(sent(from), sent(from).startsWith("POST /api/refund/kaTransfer  ") && sent(from).contains("701"));
        // The list screen is still reachable by its reference, so its other row is tapped
        // directly.
        tap(list, "赵敏:2002");  // 805, handed to the KA
        applicant(openNext(), "320106199208153428");
        tap(main, "查看服务商退款");  // the KA's 查看退款: 802
        tap(openNext(), "李晓红:2001");
        applicant(openNext(), "330102199005061829");
    }

    /** The applicant's block: both ID photos loaded (Glide, in the background) and the ID number. */
    private void applicant(Activity detail, String idNumber) throws InterruptedException {
        // Both ImageViews are read once; their drawables become BitmapDrawable when loading ends.
        ImageView front = view(detail, "apply_img_1"), back = view(detail, "apply_img_2");
        // Stops as soon as both photos are bitmaps, otherwise gives up after 20 settle rounds and
        // lets the assertion fail with the screen's class name.
        for (int i = 0; i < 20 && !(front.getDrawable() instanceof BitmapDrawable && back.getDrawable() instanceof BitmapDrawable); i++) settle();
        assertTrue(detail.getClass().getSimpleName(), front.getDrawable() instanceof BitmapDrawable && back.getDrawable() instanceof BitmapDrawable);
        assertEquals(idNumber, ((TextView) view(detail, "apply_ID_text")).getText().toString());
    }

    /** The screen's keys, left to right: each at least 32dp high and apart from the one before it. */
    private void keys(Activity screen, String... words) {
        int[] at = new int[2];
        int end = Integer.MIN_VALUE;
        for (String word : words) {
            View key = withText(screen.getWindow().getDecorView(), word);
            key.getLocationInWindow(at);
            assertTrue(word + " " + key.getHeight() + " px at " + at[0] + " after " + end, key.getHeight() >= 32 * key.getResources().getDisplayMetrics().density && at[0] > end);
            end = at[0] + key.getWidth();
        }
    }

    /** Whether the shown text lies whole inside its window, as the rows above it leave room. */
    private boolean fits(Activity activity, String text) {
        // Only the vertical extent is compared, so a row clipped only at its sides still counts as
        // fitting; a text not found gives false.
        View view = withText(activity.getWindow().getDecorView(), text);
        Rect seen = new Rect();
        return view != null && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    /**
     * The stock verify answer picks the outcome: code 10011 shows a dialog leading to my
     * after-sales list, code 10013 only a toast.
     */
    @Test
    public void r01TheServersRefundStatusDecides() throws Exception {
        // the user's profile shows the inventory refund button; account security is opened from the settings
        Activity security = accountSecurity();
        assertEquals(SecuritySettingsActivity.class, security.getClass());
        backend.set("GET", "/api/refund/applyStockRefundVerify", "{\"status\":true,\"data\":{\"code\":10011,\"title\":\"\",\"msg\":\"您有一笔库存退款正在处理中\"}}");
        press(security, "line_setting_inventory_refund");
        assertTrue(texts(security), texts(security).contains("库存退款申请中... | 您有一笔库存退款正在处理中"));
        tap(security, "查看详情");
        assertEquals("ReturnMyAfterListActivity", started());
        backend.set("GET", "/api/refund/applyStockRefundVerify", "{\"status\":true,\"data\":{\"code\":10013,\"msg\":\"当前账号暂不支持库存退款\"}}");
        press(security, "line_setting_inventory_refund");
        assertEquals("当前账号暂不支持库存退款", ShadowToast.getTextOfLatestToast());
        // For the 10013 answer no screen may be started.
        assertEquals(null, started());
    }

    /**
     * With a notice answer that carries no data, tapping cancel must post the cancel directly.
     */
    @Test
    public void r05MyRefundCancelsWhenTheServerHasNoNotice() throws Exception {
        backend.set("GET", "/api/refund/popMsg", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\"}");
        tap(mine(), "退款售后");
        Activity list = openNext();
        int from = backend.requests().size();
        tap(list, "取消申请");  // no notice to confirm: the cancel goes straight on
        assertTrue(sent(from), sent(from).contains("POST /api/refund/cancelRefundOrder  refund_id=801"));
    }

    @Test
    public void r03AKaRefundNotYetAuditedShowsItsDetail() throws Exception {
        loggedIn(3);
        // The stored stub answer for refund 804 is read as UTF-8 text so it can be edited before
        // being served.
        String answer = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/refund/applyAuditDetail@refund_id=804.json")), "UTF-8");
        // The pattern matches only an audit_data object with no nested braces, and removes the
        // first one with its leading comma.
        backend.set("GET", "/api/refund/applyAuditDetail", answer.replaceFirst(",\\s*\"audit_data\":\\{[^}]*\\}", ""));  // no audit_data yet
        Activity detail = open(KAReturnsApplyDetailActivity.class, new Intent(app, KAReturnsApplyDetailActivity.class).putExtra("refundId", "804"));
        captioned(detail, "退款编号", "detail_refund_order_refundId", "RF202701150804");
        captioned(detail, "申请金额", "detail_refund_order_apply_money", "¥2980.00");
    }

    /** A refund cancelled before any audit (status 101, no audit_info) opens its detail. */
    @Test
    public void r02ARefundCancelledBeforeAnyAuditShowsItsDetail() throws Exception {
        // The exact status text of the stored stub is swapped; if the stub's spacing differed,
        // replace would change nothing.
        loggedIn(3);
        String answer = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/refund/applyDetail.json")), "UTF-8");
        backend.set("GET", "/api/refund/applyDetail", answer.replace("\"apply_status\": 0, \"apply_status_text\": \"待提交\"", "\"apply_status\": 101, \"apply_status_text\": \"售后取消\""));  // no audit_info
        Activity detail = open(ReturnDetailActivity.class, new Intent(app, ReturnDetailActivity.class).putExtra("refundId", "801"));
        captioned(detail, "退款编号", "detail_refund_order_refundId", "RF202312100801");
    }

    /** A failed load-more of the refunds to review is asked for again by the next load-more, so its refunds are not skipped. */
    @Test
    public void r03RefundsToReviewLoadMoreAsksAgainForAFailedPage() throws Exception {
        tap(mine(), "退款审核");
        Activity list = openNext();
        // A lone { cannot be parsed as JSON, so the second page fails.
        backend.set("GET", "/api/refund/applyAuditList", "{");  // page 2 fails
        pullUp(list);
        // Cleared before the next pull, so the retried page can load.
        backend.set("GET", "/api/refund/applyAuditList", null);
        int from = backend.requests().size();
        pullUp(list);
        // The retried load-more must ask for page 2 again rather than page 3.
        assertTrue(sent(from), sent(from).contains("GET /api/refund/applyAuditList?page=2"));
    }

    /** A user's pull up on the shown list, past the footer, as a load-more starts. */
    private void pullUp(Activity activity) throws InterruptedException {
        // The gesture starts 10 px above the refresh layout's bottom, at its horizontal centre, in
        // window coordinates.
        View list = view(activity, "refreshLayout");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Seven events 20 ms apart: DOWN at step 0, MOVE for steps 1 to 5, UP at step 6, each 60
        // px higher until step 5. With the layout at y 100 and 1000 px tall, y runs 1090, 1030 and
        // on to 790, and UP lands at 790, where the last MOVE was.
        for (int i = 0; i <= 6; i++) list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                at[0] + list.getWidth() / 2, at[1] + list.getHeight() - 10 - 60 * Math.min(i, 5), 0));
        // Lets the load-more that the gesture starts run before the caller checks requests.
        settle();
    }
}
