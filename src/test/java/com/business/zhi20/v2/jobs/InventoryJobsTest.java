/*
 * Robolectric tests for the inventory and pickup flow, old-cup exchange, staged pickup, the
 * automatic pickup address, shipment evaluation, barcode tracing and service-partner management.
 * Screens are reached from the Mine tab, through route() with an app path, or with a direct intent
 * after user() sets the profile. Each test checks the requests that reached the test backend, in
 * the order sent() lists them, together with shown texts, toasts and geometry. backend.set
 * overrides one path's response before the screen that reads it; setting null drops the override
 * again. Several tests take a started activity's intent, clear the application's start queue and
 * open that intent themselves, so later lookups see only newer starts.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.ApplyForDetailActivity;
import com.business.zhi20.v2.view.home.activity.BarCodeHistoryListActivity;
import com.business.zhi20.v2.view.home.activity.BarCodeTrackActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.activity.ServicePartnerDetailActivity;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.business.zhi20.v2.view.mine.activity.MyInventoryActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.pickupSet.PickupAddressActivity;
import com.business.zhi20.v2.view.mine.pickupSet.PickupDetailActivity;
import com.business.zhi20.v2.view.mine.pickupSet.PickupWebActivity;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.business.zhi20.v2.view.newMall.ServicePickUpOrderConfirmationActivity;
import com.business.zhi20.v2.view.performance.ShipmentHistoryActivity;
import com.business.zhi20.v2.view.shipment.ShippingProcessActivity;
import com.business.zhi20.v2.view.shipment.ShippingProcessPerformanceActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsListActivity;
import com.business.zhi20.v2.view.store.activity.InventoryConfirmationPickupActivity;
import com.business.zhi20.v2.view.store.activity.InventoryStagingActivity;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Cloud inventory and pickup, pickup address and shipment evaluation, barcode trace, service providers. */
public class InventoryJobsTest extends MallTestBase {

    /**
     * From the Mine tab's inventory: choosing specs and counts, the pickup quote, paying the
     * freight from the balance, then 立即提货 again, the stock records and the stock screen. The
     * inventory activity stays open underneath throughout and is pressed again after other screens
     * open.
     */
    @Test
    public void i01_pickUpGoodsFromTheCloudInventory() throws Exception {
        press(mine(), "rlt_inventory");  // the Mine tab's 我的库存 row
        Activity inventory = openNext();
        assertEquals(MyMallInventoryManagementActivity.class, inventory.getClass());
        // getGlobalVisibleRect returns true only when part of the view is on screen, so the first
        // goods' key is in sight without scrolling.
        assertTrue(view(inventory, "add_style").getGlobalVisibleRect(new Rect()));  // the first goods row in sight on opening, no swipe
        assertTrue(texts(inventory).contains("轻体代餐奶昔 | 请选择规格 | 兑换 | 剩余库存：36"));  // an old cup: its exchange key's word
        press(inventory, "take_delivery_Btn");
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // 0xFF000000 is opaque black. getCurrentTextColor follows the current state, so the three
        // keys must stay black while disabled too.
        for (String key : new String[]{"take_delivery_Btn", "inventory_btn", "purchase_Btn"}) assertEquals(key, 0xFF000000, ((android.widget.TextView) view(inventory, key)).getCurrentTextColor());  // 提货 dark, disabled too, 订货 alike

        press(inventory, "add_style");  // the first goods' spec dialog, its default spec chosen
        press(inventory, "add_num");
        android.widget.TextView count = view(inventory, "count_num");  // a touch on the count opens the input, whose 确定 applies the typed count
        long t = android.os.SystemClock.uptimeMillis();
        // A raw ACTION_DOWN at (1, 1) inside the count opens its input. idleFor 350 ms runs the
        // posted work so the edit box exists before it is looked up.
        count.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        ((EditText) view(inventory, "edit")).setText("3");
        press(inventory, "btn");
        // The typed 3 replaces the earlier count; the decrease below leaves 2, hence 原味x2.
        assertEquals("3", count.getText().toString());
        press(inventory, "subtract_num");
        press(inventory, "take_delivery_add");
        assertTrue(texts(inventory).contains("已选择：原味x2"));
        press(inventory, "add_style");  // again, for its second spec
        tap(inventory, "可可味");
        // 可可味 is added at its default count of 1, so goods 12 totals 2 + 1 = 3 in the quote below.
        press(inventory, "take_delivery_add");
        View fibre = withText(inventory.getWindow().getDecorView(), "膳食纤维固体饮料");
        while (!(fibre.getParent() instanceof RecyclerView)) fibre = (View) fibre.getParent();
        View choose = shown(fibre, R.id.add_style);
        // With immediate true the list scrolls without animation, and the next check demands the
        // key's full height be visible.
        choose.requestRectangleOnScreen(new Rect(0, 0, choose.getWidth(), choose.getHeight()), true);  // a swipe up brings the second goods into sight
        Rect seen = new Rect();
        assertTrue(choose.getGlobalVisibleRect(seen) && seen.height() == choose.getHeight());
        tap(choose);  // its spec dialog too
        press(inventory, "take_delivery_add");
        press(inventory, "take_delivery_Btn");
        Activity confirm = openNext();
        assertEquals(ServicePickUpOrderConfirmationActivity.class, confirm.getClass());
        // A fresh bottom view built on the confirmation page is inspected in its default state: no
        // remark, so its clear key is gone.
        View remarkDelete = new com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationBottomView(confirm).findViewById(R.id.remark_delete);
        assertEquals(View.GONE, remarkDelete.getVisibility());  // no 清除 on an empty remark
        assertEquals(0xFF000000, ((android.widget.TextView) ((android.view.ViewGroup) remarkDelete.getParent()).getChildAt(1)).getCurrentTextColor());  // 清除 black on its grey key
        // The two goods ids are joined by a comma, which is URL-encoded as %2C.
        assertEquals("goods_ids=12%2C15", sent("GET", "/api/agency/take/stocks").get(0).query);
        // The whole JSON is compared, key order included: per goods 12 → 3 and 15 → 1, per spec
        // 1201 → 2, 1202 → 1, 1501 → 1. address_id is a string while goods ids are numbers.
        assertEquals("{\"address_id\":\"31\",\"is_international_version\":0,\"goods\":[{\"num\":3,\"goods_id\":12},{\"num\":1,\"goods_id\":15}],\"express_type\":-1,"
                + "\"ssku\":[{\"num\":2,\"goods_id\":12,\"ssku_id\":\"1201\"},{\"num\":1,\"goods_id\":12,\"ssku_id\":\"1202\"},{\"num\":1,\"goods_id\":15,\"ssku_id\":\"1501\"}]}", sent("POST", "/api/agency/take/stocks").get(0).body);
        View goods = view(confirm, "recyclerView_good");
        ViewGroup shake = (ViewGroup) shown(goods, R.id.sku_good_layout);  // the first goods' two specs, one under the other
        // Two spec children are stacked: the second has width and starts at or below the first's
        // bottom.
        assertTrue(shake.getChildCount() == 2 && shake.getChildAt(1).getWidth() > 0 && shake.getChildAt(1).getTop() >= shake.getChildAt(0).getBottom());
        // Scrolling by one row's height brings the second goods in; settle() lets the list lay it
        // out before texts is read.
        goods.scrollBy(0, ((View) shake.getParent()).getHeight());  // a swipe up brings the second goods into sight
        settle();
        assertTrue(texts(confirm), texts(confirm).contains("膳食纤维固体饮料 | 提货数量：1 | 已选择：标准装"));

        press(confirm, "payBtn");  // the freight is paid from the balance
        // The 12.00 freight is shown against the available balance, with the pay key.
        assertTrue(texts(confirm).contains("12.00 | 可用余额：¥5,688.00 | 确认支付"));
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        String body = sent("POST", "/api/agency/take/orders").get(0).body;
        // The six tapped digits reach the order body only as the fixed pay_password value,
        // together with the first spec's id.
        assertTrue(body, body.contains("\"pay_password\":\"e14fcd72fc01736928c70c08a0328de5\"") && body.contains("\"ssku_id\":\"1201\""));
        // The success page shows for a second before the order detail opens, so idling 1 s lets
        // openNext find the detail.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));  // the success page stays a second, then the detail opens
        Activity order = openNext();
        assertEquals(MyDeliverOrderDetailActivity.class, order.getClass());
        press(inventory, "clear_style");  // the first goods' 清空 brings back its 请选择规格
        press(inventory, "add_style");  // its spec sheet again: 添加 and 立即提货 two finger-sized keys, half the row each, words centred
        android.widget.TextView add = view(inventory, "take_delivery_add"), now = view(inventory, "take_delivery_immediately");
        float dp = inventory.getResources().getDisplayMetrics().density;
        String keys = add.getWidth() + "x" + add.getHeight() + " at " + add.getLeft() + ", " + now.getWidth() + "x" + now.getHeight() + " at " + now.getLeft() + " of " + ((View) add.getParent()).getWidth();
        // Both keys share a row and are at least 44 dp tall (132 px at density 3). Their widths
        // differ by 1 px at most and together fill the parent within 1 px, so each takes half.
        // Gravity is compared with ==, so any extra gravity bit fails.
        assertTrue(keys, inOneRow(add, now) && add.getHeight() >= (int) (44 * dp) && now.getHeight() >= (int) (44 * dp) && Math.abs(add.getWidth() - now.getWidth()) <= 1
                && Math.abs(add.getWidth() + now.getWidth() - ((View) add.getParent()).getWidth()) <= 1 && add.getGravity() == android.view.Gravity.CENTER && now.getGravity() == android.view.Gravity.CENTER);
        tap(inventory, "可可味");
        press(inventory, "add_num");
        press(inventory, "add_num");
        press(inventory, "subtract_num");
        // 可可味 with a count of 1 → 2 → 3 → 2 goes straight to the confirmation with that spec
        // alone.
        press(inventory, "take_delivery_immediately");  // straight to 确认提货 with that spec and count
        assertEquals(ServicePickUpOrderConfirmationActivity.class, openNext().getClass());
        List<com.business.zhi20.v2.backend.StandInBackend.Request> quotes = sent("POST", "/api/agency/take/stocks");
        // The last quote is read because the first pickup's quote is still in the list; it must
        // hold only goods 12 at 2, spec 1202.
        assertTrue(quotes.get(quotes.size() - 1).body, quotes.get(quotes.size() - 1).body.contains("\"goods\":[{\"num\":2,\"goods_id\":12}]") && quotes.get(quotes.size() - 1).body.contains("\"ssku\":[{\"num\":2,\"goods_id\":12,\"ssku_id\":\"1202\"}]"));
        press(inventory, "tv_right");  // 库存明细
        Activity records = openNext();
        // The stock records show the pickup and its -2.
        assertTrue(texts(records), texts(records).contains("轻体代餐奶昔 | 提货出库") && texts(records).contains("-2"));
        press(records, "iv_right_title_arrow");  // its filter menu
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        Activity stock = open(MyInventoryActivity.class, new Intent());  // the inventory screen with its own buttons (can_exchange 1)
        // The price view is filled, with thousands separators, even though its row stays hidden;
        // reading it proves the stock value arrived without an error.
        assertEquals("7,188.00", ((android.widget.TextView) stock.findViewById(R.id.tv_inventory_price)).getText().toString());  // its stock value arrives without an error (the code keeps its row hidden)
        press(stock, "tv_exchange_goods");  // 商品兑换
        assertEquals(ForGoodsListActivity.class, openNext().getClass());
    }

    /** Settings as a provider opens it: the Mine tab's settings icon. */
    private Activity settings() throws Exception {
        // Pressing the settings icon starts the settings activity, and openNext returns it.
        press(mine(), "rlv_zhi_setting");
        return openNext();
    }

    @Test
    public void i02_setTheAutomaticPickupAddressBySignedAgreement() throws Exception {
        // With an address already saved, 自动提货设置 goes to the detail rather than the form.
        tap(settings(), "自动提货设置");  // shown (automaticDeliverySet is_show 1); with an address set it opens the detail
        assertEquals(PickupDetailActivity.class, openNext().getClass());
        user(1, 3);
        Activity form = open(PickupAddressActivity.class, new Intent());  // as 自动提货设置 opens it with no address yet
        // An empty form stops on the first missing field, the receiver's name.
        press(form, "btn_commit");
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(form, "identify_addressText", "张三 13800138000 广东省广州市天河区体育西路100号");
        // 识别 splits the pasted line into receiver and phone, which then show under their captions.
        press(form, "btn_identify");
        assertTrue(texts(form).contains("收货人 | 张三 | 手机号码 | 13800138000"));
        press(form, "btn_commit");
        Activity agreement = openNext();
        assertEquals(PickupWebActivity.class, agreement.getClass());
        // The agreement page fetches protocol type 25.
        assertEquals("type=25", sent("GET", "/api/Protocol/protocolDetails").get(0).query);
        press(agreement, "tv_next");
        assertEquals("请勾选我已阅读并同意《服务协议》", ShadowToast.getTextOfLatestToast());
        // Without the agreement checked, the toast shows and no address is posted.
        assertTrue(sent("POST", "/api/take_examine/address").isEmpty());
        press(agreement, "llt_is_agree");
        press(agreement, "tv_next");
        String body = sent("POST", "/api/take_examine/address").get(0).body;
        // The address POST is form-encoded, so the Chinese receiver name appears percent-encoded,
        // and the recognised city arrives as city_id 440100.
        assertTrue(body, body.contains("consignee=%E5%BC%A0%E4%B8%89") && body.contains("phone=13800138000") && body.contains("city_id=440100"));
        Activity detail = openNext();
        assertEquals(PickupDetailActivity.class, detail.getClass());
        // The detail shows the phone with its (86) prefix before the address.
        assertTrue(texts(detail).contains("张三 | (86)13800138000 | 收货地址：广东省广州市天河区体育西路100号"));
        tap(detail, "修改提货地址");  // one tap opens the edit screen with the saved address
        Activity edit = openNext();
        assertEquals(PickupAddressActivity.class, edit.getClass());
        assertTrue(texts(edit), texts(edit).contains("设置自动提货地址"));
    }

    @Test
    public void i02_agreeToTheShipmentEvaluation() throws Exception {
        user(1, 3);
        backend.set("GET", "/api/take_evaluation/agree_detail", "{\"status\":true,\"data\":{\"protocol_title\":\"出货考评协议\"}}");
        // The override's detail carries no address, so 下一步 asks for one first.
        Activity process = open(ShippingProcessActivity.class, new Intent().putExtra("status", false));  // Settings' 出货考评
        press(process, "tv_next");
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // With the override dropped, the default detail applies: an address but no signature yet.
        backend.set("GET", "/api/take_evaluation/agree_detail", null);
        tap(settings(), "服务商出货考评");  // shown (take_evaluation is_show 1), not yet signed
        process = openNext();
        assertEquals(ShippingProcessActivity.class, process.getClass());
        // Address text uses tabs and a newline; the match is exact to the whitespace.
        assertTrue(texts(process).contains("张三\t\t(86)\t\t13800138000\n广东省广州市天河区体育西路100号"));
        press(process, "tv_next");
        assertEquals("请先阅读并同意\n《出货考评协议》", ShadowToast.getTextOfLatestToast());
        // Unchecked agreement: the toast contains a line break and nothing is posted.
        assertTrue(sent("POST", "/api/take_evaluation/agree_protocol").isEmpty());
        press(process, "choseLayout");
        press(process, "tv_next");
        assertEquals(1, sent("POST", "/api/take_evaluation/agree_protocol").size());
        // Once checked, a single agree POST is sent and the page closes.
        assertTrue(process.isFinishing());
        Activity performance = open(ShippingProcessPerformanceActivity.class, new Intent());  // what Settings opens once signed
        View message = withText(performance.getWindow().getDecorView(), "本轮考评截止2025-12-31");  // below this round's goal rows
        View goal = ((ViewGroup) message.getParent()).getChildAt(0);
        // The round's message sits at or below the first child of its parent, the goal rows, and
        // both have width.
        assertTrue(message.getWidth() > 0 && message.getTop() >= goal.getBottom() && goal.getWidth() > 0);
        backend.set("POST", "/api/take_evaluation/set_ssku", "{\"status\":true,\"data\":\"\"}");
        // withText returns null here: no 修改 text remains beside the edit mark.
        assertEquals(null, withText((View) view(performance, "sku_edit").getParent(), "修改"));  // the pencil alone: no word left when is_edit 0 hides it
        press(performance, "sku_edit");  // the spec's edit mark: goods 12's spec rows, 原味 and 可可味
        RecyclerView specs = view(performance, "recycle_list");
        // Both marks are looked up before any press, so the same views are checked after the list
        // changes selection.
        View first = specs.getChildAt(0).findViewById(R.id.chose_img), second = specs.getChildAt(1).findViewById(R.id.chose_img);
        press(performance, "chose_img");  // the first row's mark
        // press() reaches the first chose_img, row 0, which must be exactly 20 dp wide after
        // rounding.
        assertTrue(first.isSelected() && !second.isSelected() && first.getWidth() == Math.round(20 * performance.getResources().getDisplayMetrics().density));
        tap(performance, "可可味");
        // Tapping the second row's text moves the single selection to it and clears row 0.
        assertTrue(second.isSelected() && !first.isSelected() && second.getHeight() > 0);
        press(performance, "commit_btn");  // 确认修改
        // The form body is compared whole: goods 12 with the second spec, 1202.
        assertEquals("goods_id=12&ssku_id=1202", sent("POST", "/api/take_evaluation/set_ssku").get(0).body);

        Activity subsidy = open(MarketSubsidyActivity.class, new Intent());  // the shipping points' history, from the subsidies' 出货 tab
        press(subsidy, "rightLayout");
        // rightLayout switches the subsidies to the 出货 tab, where the history row is.
        press(subsidy, "shipment_historyLayout");
        Activity history = openNext();
        assertEquals(ShipmentHistoryActivity.class, history.getClass());
        // The months show folded: month labels but no rate yet.
        assertTrue(texts(history), texts(history).contains("2027-02 | 2027-01") && !texts(history).contains("自有出货率"));
        press(history, "history_top_layout");  // the month's row unfolds it
        // Pressing the first month's header unfolds its rate and points.
        assertTrue(texts(history), texts(history).contains("2027-02 | 自有出货率 | 65% | 自有出货积分： | 1200"));
    }

    @Test
    public void i03_traceAProductByItsBarcode() throws Exception {
        Activity scanner = scanner(mine());
        press(scanner, "tvBarcode");  // the barcode tab, shown to whitelisted users
        ((RegisterActivity) scanner).onQRCodeRead("https://trace.example.com/t?ZQ0012A0001", null);  // the camera library's callback
        Activity trace = openNext();
        assertEquals(BarCodeTrackActivity.class, trace.getClass());
        assertEquals("code=ZQ0012A0001", sent("GET", "/api/barcode_tracing/info").get(0).query);
        String shown = texts(trace);
        assertTrue(shown, shown.contains("轻体代餐奶昔 | BX20260301001") && shown.contains("提货订单 | TK202603010088")
                && shown.contains("运单号：SF1234567890") && shown.contains("已签收，签收人：张三"));
        press(trace, "order_list_inter");
        Activity history = openNext();
        assertEquals(BarCodeHistoryListActivity.class, history.getClass());
        // The history is asked for by the box code from the trace, not by the scanned code.
        assertEquals("code=BX20260301001", sent("GET", "/api/barcode_tracing/list").get(0).query);  // the box the bag came in
        ((RecyclerView) view(history, "returnMyAfterList")).scrollToPosition(1);  // the box's own order, below the bag's
        settle();
        assertTrue(texts(history), texts(history).contains("BK202602100061"));
    }

    @Test
    public void i04_seeMyPartnersAndApproveAnApplication() throws Exception {
        user(1, 3);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // The delayed tab rebuild needs 1.3 s of idle time before the member tab exists with the
        // loaded profile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));  // the tabs rebuilt for the loaded profile
        settle();
        press(main, "rlt_member_frag");
        // The start queue is cleared so the next started activity read below is the one from
        // tv_right.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(texts(main), texts(main).contains("服务商合同"));  // index_facilitator is "1"
        press(main, "tv_right");  // the member tab's entry to the service providers
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(TBSWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("服务商管理", page.getStringExtra("title"));
        // The web link is the backend's base URL followed by "facilitator".
        assertEquals(backend.url() + "facilitator", page.getStringExtra("web_link"));
        Activity manager = route("/ck/service_provider_management_list");  // as the page's link opens the list
        assertEquals(ServiceManagerActivity.class, manager.getClass());
        assertTrue(texts(manager), texts(manager).contains("准服务商") && texts(manager).contains("王五 | 库存：36 | 渠道服务商：3"));
        tap(manager, "王五");
        Activity partner = openNext();
        assertEquals(ServicePartnerDetailActivity.class, partner.getClass());
        assertEquals("user_id=2001", sent("GET", "/api/agency/child_info").get(0).query);
        // Opening a partner fetches both its profile and its goods stocks by the same user_id.
        assertEquals("user_id=2001", sent("GET", "/api/agency/user/goods/stocks").get(0).query);
        int filtered = backend.requests().size();
        press(manager, "img_arrow");  // the level filter
        tap(manager, "SVIP");
        // Picking SVIP restarts the list at page 1 with level_id=3 and user_type=2, and parent_id
        // left empty.
        assertTrue(sent(filtered), sent(filtered).contains("GET /api/agency/juniors?parent_id=&page=1&level_id=3&user_type=2"));

        tap(manager, "申请列表");
        tap(manager, "孙七");
        Activity application = openNext();
        assertEquals(ApplyForDetailActivity.class, application.getClass());
        assertTrue(texts(application), texts(application).contains("孙七 | 昵称：孙七 | 经销商"));  // the applicant's own profile
        View records = view(application, "frame_layout");  // 下单记录, in the detail's scrolling column
        RecyclerView orders = records.findViewById(R.id.recycler_view);
        // The record list holds 7 rows and the last one's bottom fits the list's height, so all
        // records show without scrolling inside it.
        assertTrue(records.getHeight() + " px: " + texts(application), records.getHeight() > 0 && orders.getChildCount() == 7 && orders.getChildAt(6).getBottom() <= orders.getHeight()
                && texts(application).contains("下单记录：") && texts(application).contains("供货商：杭州智二零总仓") && texts(application).contains("供货商：上海华东分仓"));
        // A record lists its goods, then its amount and count: 4 × 199 + 2 × 128 = 1,052 for 6
        // items, and 3 × 199 = 597 for 3.
        assertTrue(texts(application), texts(application).contains("轻体代餐奶昔 | X4 | ¥199.00 | 膳食纤维固体饮料 | X2 | ¥128.00 | ¥1,052.00 | 6")  // a record's goods, then its amount and count
                && texts(application).contains("轻体代餐奶昔 | X3 | ¥199.00 | ¥597.00 | 3"));
        View pass = view(application, "tv_pass"), reject = view(application, "tv_not_pass");  // 通过 and 拒绝 side by side, finger-sized
        float dp = application.getResources().getDisplayMetrics().density;
        assertTrue(inOneRow(pass, reject) && pass.getHeight() >= (int) (44 * dp) && reject.getHeight() >= (int) (44 * dp) && reject.getWidth() >= (int) (44 * dp));
        press(application, "tv_not_pass");  // the reason dialog: its title, the field, then 取消 and 确定 side by side
        View title = view(application, "tv_dialog_common_title"), field = view(application, "ed_input");
        View cancel = view(application, "tv_dialog_common_cancel"), ok = view(application, "tv_dialog_common_ok");
        int[] t = new int[2], f = new int[2], k = new int[2];
        title.getLocationOnScreen(t);
        field.getLocationOnScreen(f);
        cancel.getLocationOnScreen(k);
        int width = ((View) field.getParent()).getWidth();
        // Screen y positions put the title above the field and the field above the keys. The
        // dialog is 280 dp wide, give or take 20 dp: 520 to 600 px at density 2.
        assertTrue(width + " px", t[1] + title.getHeight() <= f[1] && f[1] + field.getHeight() <= k[1] && inOneRow(cancel, ok) && ok.getHeight() >= (int) (44 * dp) && Math.abs(width - 280 * dp) <= 20 * dp);
        press(application, "tv_dialog_common_ok");  // no reason typed
        assertEquals("拒绝理由不能为空", toast());
        // An empty reason stops at the toast, with no PUT sent.
        assertTrue(sent("PUT", "/api/agency/applys/3001").isEmpty());
        press(application, "tv_dialog_common_cancel");
        press(application, "tv_pass");
        assertEquals("code=serciceDetailAudit", sent("GET", "/api/dialog").get(0).query);
        // 通过 first checks the audit dialog code, then sends is_passed=1 with the encoded reason
        // text.
        assertEquals("is_passed=1&failure_reason=%E9%80%9A%E8%BF%87", sent("PUT", "/api/agency/applys/3001").get(0).body);

        press(manager, "img_more");
        tap(manager, "搜索");
        Activity search = openNext();
        type(search, "ed_input", "王五");
        pressKeyboardAction(view(search, "ed_input"));
        // The keyword goes out percent-encoded as the query.
        assertEquals("keyword=%E7%8E%8B%E4%BA%94", sent("GET", "/api/seach_customer").get(0).query);
        assertTrue(texts(search), texts(search).contains("搜索结果：1") && texts(search).contains("王五 | 库存：36 | 渠道服务商：3") && !texts(search).contains("赵六"));
        type(search, "ed_input", "周八");  // an application, found alone
        pressKeyboardAction(view(search, "ed_input"));
        // An application name finds only that application, with no partner rows.
        assertTrue(texts(search), texts(search).contains("搜索结果：1") && texts(search).contains("周八") && !texts(search).contains("王五"));
        type(search, "ed_input", "张三");  // nobody
        pressKeyboardAction(view(search, "ed_input"));
        // With nothing found, neither the previous result nor a result count stays on screen.
        assertTrue(texts(search), !texts(search).contains("周八") && !texts(search).contains("搜索结果"));
    }

    @Test
    public void i01_chooseHowManyOfEachGoodsToPickUp() throws Exception {
        user(2, 3);
        Activity pickups = route("/ck/MyPickpUpGoodsActivity");  // as the home grid's 我的提货 opens it
        assertEquals(MyPickpUpGoodsActivity.class, pickups.getClass());
        assertTrue(texts(pickups), texts(pickups).contains("轻体代餐奶昔 | 剩余库存: 36"));  // the stand-in's own inventory
        EditText count = view(pickups, "et_number");
        // Masking with the class and the multi-line flag gives exactly the number class with no
        // multi-line flag.
        assertEquals(InputType.TYPE_CLASS_NUMBER, count.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        assertEquals(EditorInfo.IME_ACTION_DONE, count.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // The confirm screen's own count field shares the row layout but is hidden here.
        assertEquals(View.GONE, ((View) count.getParent()).findViewById(R.id.et_number1).getVisibility());  // ConfirmDeliveryAdapter's own field
        assertTrue(inOneRow(view(pickups, "rlt_reduce"), count, view(pickups, "rlt_increase")));  // "-", count, "+"
        ViewGroup rows = view(pickups, "rlv_mine_my_pick_up");
        float dp = pickups.getResources().getDisplayMetrics().density;
        assertEquals(2, rows.getChildCount());  // the stand-in's two goods
        for (int i = 0; i < rows.getChildCount(); i++) {  // each row's - and + keys finger-sized, the - a bar and the + centred in them, the count between them
            View reduce = rows.getChildAt(i).findViewById(R.id.rlt_reduce), increase = rows.getChildAt(i).findViewById(R.id.rlt_increase);
            View bar = reduce.findViewById(R.id.tv_reduce), plus = ((ViewGroup) increase).getChildAt(0);
            String seen = reduce.getWidth() + "x" + reduce.getHeight() + " " + bar.getWidth() + "x" + bar.getHeight() + " at " + bar.getLeft() + "," + bar.getTop()
                    + "; " + increase.getWidth() + "x" + increase.getHeight() + " + at " + plus.getLeft() + "," + plus.getTop() + "; count " + rows.getChildAt(i).findViewById(R.id.et_number).getWidth();
            for (View key : new View[] {reduce, increase}) assertTrue(seen, key.getWidth() >= (int) (44 * dp) && key.getHeight() >= (int) (44 * dp));
            // A centred child has left + right equal to the key's width within 1 px; for example a
            // bar at 20–40 in a 60 px key. The minus bar is at least three times as wide as it is
            // tall.
            assertTrue(seen, bar.getBackground() != null && bar.getHeight() > 0 && bar.getWidth() >= 3 * bar.getHeight() && "+".equals(((android.widget.TextView) plus).getText().toString())
                    && Math.abs(bar.getLeft() + bar.getRight() - reduce.getWidth()) <= 1 && Math.abs(bar.getTop() + bar.getBottom() - reduce.getHeight()) <= 1
                    && Math.abs(plus.getLeft() + plus.getRight() - increase.getWidth()) <= 1 && Math.abs(plus.getTop() + plus.getBottom() - increase.getHeight()) <= 1
                    && rows.getChildAt(i).findViewById(R.id.et_number).getWidth() >= (int) (44 * dp));
        }
        press(pickups, "rlt_increase");
        press(pickups, "rlt_increase");
        press(pickups, "rlt_reduce");
        // One press is one step, so +, +, − from 0 leaves 1.
        assertEquals("1", ((EditText) view(pickups, "et_number")).getText().toString());
        press(pickups, "tv_commit");
        Intent one = shadowOf(pickups).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        // The chosen count travels in the intent's serialized goods list.
        assertEquals(1, ((MyStocksDetailBean.DataBean.GoodsDataBean) ((List<?>) one.getSerializableExtra("goodsListData")).get(0)).getSelectCount());
        // The intent taken from the pickups page is opened as the confirmation screen itself.
        Activity take = open(Class.forName(one.getComponent().getClassName()).asSubclass(Activity.class), one);  // 确认提货
        String quoted = sent("POST", "/api/agency/take/stocks").get(sent("POST", "/api/agency/take/stocks").size() - 1).body;
        assertTrue(quoted, quoted.contains("\"goods\":[{\"num\":1,\"goods_id\":12}]"));
        assertTrue(view(take, "rlt_reduce").getHeight() >= (int) (44 * dp) && view(take, "rlt_increase").getWidth() >= (int) (44 * dp));  // the same row's keys
        press(take, "rlt_increase");  // its + raises the count as before
        quoted = sent("POST", "/api/agency/take/stocks").get(sent("POST", "/api/agency/take/stocks").size() - 1).body;
        // The confirmation's + re-quotes at once: the latest quote carries 2, and its own count
        // field shows 2.
        assertTrue(quoted, quoted.contains("\"goods\":[{\"num\":2,\"goods_id\":12}]") && "2".equals(((EditText) view(take, "et_number1")).getText().toString()));
        count = view(pickups, "et_number");
        // Focus comes first so the typed 4 replaces the field's value before commit.
        count.requestFocus();
        type(pickups, "et_number", "4");
        press(pickups, "tv_commit");
        Intent picked = shadowOf(pickups).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        assertEquals(4, ((MyStocksDetailBean.DataBean.GoodsDataBean) ((List<?>) picked.getSerializableExtra("goodsListData")).get(0)).getSelectCount());
    }

    @Test
    public void i01_exchangeOldCupsForNewOnes() throws Exception {
        press(mine(), "rlt_inventory");  // the Mine tab's 我的库存 row: the stand-in's first goods is an old cup
        Activity inventory = openNext();
        View mark = view(inventory, "ivOldToNew"), word = ((ViewGroup) mark.getParent()).getChildAt(1);  // its word 兑换 beside it
        assertTrue(word.isShown() && "兑换".equals(((android.widget.TextView) word).getText().toString()) && word.getHeight() > 0 && word.getLeft() >= mark.getRight());
        press(inventory, "ivOldToNew");  // the old cup's exchange mark
        // The old cup's row id, 401, goes with the price request.
        assertTrue(sent("POST", "/api/replace_cup/get_price").get(0).body.contains("id=401"));
        assertTrue(texts(inventory), texts(inventory).contains("价格：¥118.00") && texts(inventory).contains("价格：¥143.00"));  // the exchange with its prices
        EditText count = view(inventory, "et_number");
        // The count opens at 3, the most this row may exchange.
        assertEquals("3", count.getText().toString());  // all it may exchange
        View reduce = view(inventory, "rlt_reduce"), increase = view(inventory, "rlt_increase");
        View[] bars = {reduce.findViewById(R.id.tv_reduce), increase.findViewById(R.id.tv_increase1), increase.findViewById(R.id.tv_increase2)};
        float dp = inventory.getResources().getDisplayMetrics().density;
        String seen = reduce.getWidth() + "x" + reduce.getHeight() + " " + increase.getWidth() + "x" + increase.getHeight();
        for (View bar : bars) seen += "; " + bar.getWidth() + "x" + bar.getHeight() + " at " + bar.getLeft() + "," + bar.getTop() + " \"" + ((android.widget.TextView) bar).getText() + "\"";
        for (View key : new View[] {reduce, increase}) assertTrue(seen, key.getWidth() >= (int) (44 * dp) && key.getHeight() >= (int) (44 * dp));
        for (int i = 0; i < 3; i++) {  // "-" a bar across its key, "+" a bar across and one down, crossing; all centred, no words
            View bar = bars[i], key = (View) bar.getParent();
            assertTrue(seen, bar.getBackground() != null && ((android.widget.TextView) bar).getText().length() == 0
                    && Math.abs(bar.getLeft() + bar.getRight() - key.getWidth()) <= 1 && Math.abs(bar.getTop() + bar.getBottom() - key.getHeight()) <= 1
                    && (i < 2 ? bar.getHeight() > 0 && bar.getWidth() >= 3 * bar.getHeight() : bar.getWidth() > 0 && bar.getHeight() >= 3 * bar.getWidth()));
        }
        assertTrue(seen, inOneRow(reduce, count, increase));  // "-", count, "+"
        press(inventory, "rlt_increase");  // past the three: the code's own message
        assertEquals("超过可兑换的总数量", toast());
        // One past 3 is refused with a toast and the count stays at 3.
        assertEquals("3", count.getText().toString());
        for (int i = 0; i < 3; i++) press(inventory, "rlt_reduce");
        assertEquals("1", count.getText().toString());
        // Three decreases go 3 → 2 → 1 → 1, so 1 is the floor; the total, 143 − 118 = 25, is one
        // cup's difference.
        assertTrue(texts(inventory), texts(inventory).contains("¥25.00"));  // the total follows: one cup's 差价
        press(inventory, "tvCommitPay");  // 提交
        assertTrue(texts(inventory), texts(inventory).contains("25.00 | 可用余额：¥5,688.00 | 确认支付"));
        press(inventory, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(inventory, digit);
        String body = sent("POST", "/api/replace_cup/confirm").get(0).body;
        // The confirm body begins with the row's id and ends with the count 1.
        assertTrue(body, body.startsWith("id=401&") && body.endsWith("&num=1"));  // the row's id and the count
    }

    @Test
    public void i04_anUnsignedContractStopsTheApproval() throws Exception {
        user(1, 3);
        // is_require 1 with tips makes 通过 show the tips instead of sending the approval.
        backend.set("GET", "/api/dialog", "{\"status\":true,\"data\":{\"is_require\":1,\"tips\":\"请先签署服务商合同\"}}");
        Activity application = open(ApplyForDetailActivity.class, new Intent().putExtra("id", 3001).putExtra("user_id", 3001).putExtra("type", 2));
        press(application, "tv_pass");
        assertTrue(texts(application).contains("请先签署服务商合同"));
        assertTrue(sent("PUT", "/api/agency/applys/3001").isEmpty());
    }

    @Test
    public void i01_stagedPickupOfTheRemainingStock() throws Exception {
        user(1, 3);
        Activity confirm = open(InventoryConfirmationPickupActivity.class, new Intent());  // as the main screen's 立即处理 prompt opens it
        // The first plan quote carries the default address 31 and no periods.
        assertEquals("{\"address_id\":\"31\",\"period_goods_list\":[]}", sent("POST", "/api/period_order/stock_plans").get(0).body);
        assertTrue(texts(confirm), captioned(confirm, "运费：", "tv_freight"));
        press(confirm, "staging_backImg");  // the row's arrow
        ShadowActivity.IntentForResult started = shadowOf(confirm).getNextStartedActivityForResult();
        shadowOf(app).clearNextStartedActivities();
        // The staging page is opened with the intent the confirmation page started for a result.
        Activity staging = open(InventoryStagingActivity.class, started.intent);
        assertTrue(texts(staging), texts(staging).contains("第一期") && texts(staging).contains("发货时间 | 2026-03-20"));
        EditText count = view(staging, "et_numbers");  // the period's goods row: -, count, +
        assertTrue(count.getWidth() >= (int) (44 * staging.getResources().getDisplayMetrics().density) && inOneRow(view(staging, "rlt_reduces"), count, view(staging, "rlt_increases")));
        press(staging, "rlt_increases");
        assertEquals("7", ((EditText) view(staging, "et_numbers")).getText().toString());
        press(staging, "rlt_reduces");
        press(staging, "rlt_reduces");
        // The count goes 6 → 7 → 6 → 5 with no failure toast, and the period row shows its amount
        // and adjustment.
        assertTrue(texts(staging) + " " + toast(), "5".equals(((EditText) view(staging, "et_numbers")).getText().toString()) && !String.valueOf(toast()).contains("失败") && texts(staging).contains("第一期 | ¥15.00 | -¥3.00"));
        press(staging, "tv_confirm_commit");  // 5 of the 6
        // Each goods' staged total must equal its stock, here 6.
        assertEquals("轻体代餐奶昔总数量需要等于6", toast());
        press(staging, "rlt_increases");
        press(staging, "tv_confirm_commit");
        // The staging result is handed to the confirmation page by hand; settle() lets it
        // re-quote.
        shadowOf(confirm).receiveResult(started.intent, shadowOf(staging).getResultCode(), shadowOf(staging).getResultIntent());
        settle();
        // The second quote carries the period, with address_id numeric inside the period and a
        // string outside it.
        assertEquals("{\"address_id\":\"31\",\"period_goods_list\":[{\"address_id\":31,\"goods_list\":[{\"goods_id\":12,\"num\":6}],\"plan_at\":\"2026-03-20\"}]}",
                sent("POST", "/api/period_order/stock_plans").get(1).body);
        assertTrue(texts(confirm).contains("已设置分期发货"));

        press(confirm, "tv_confirm_commit");
        tap(confirm, "确认");
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        String body = sent("POST", "/api/period_order/stock_add_plans").get(0).body;
        // The staged order carries the plan date and the fixed pay_password value.
        assertTrue(body, body.contains("\"plan_at\":\"2026-03-20\"") && body.contains("e14fcd72fc01736928c70c08a0328de5"));
    }

    @Test
    public void i04_aPartnerRowWithoutItsUserStillLists() throws Exception {
        user(1, 3);
        backend.set("GET", "/api/agency/juniors", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"list\":{\"current_page\":1,\"last_page\":1,\"per_page\":20,\"total\":1,\"data\":["
                + "{\"user_id\":2003,\"level_id\":1,\"level_name\":\"经销商\",\"retail_level\":0,\"user_type\":1,\"stock\":5,\"count_junior\":0,\"upgrade_lever\":\"\",\"user_tag_tips\":[]}]}}}");
        Activity manager = route("/ck/service_provider_management_list");  // the first partner came without its user record
        assertTrue(texts(manager), texts(manager).contains("经销商 | 拨打电话 | 库存：5 | 渠道服务商：0"));
    }

    @Test
    public void i04_reloadAfterAFailedFirstPartnerPageAsksForPageOne() throws Exception {
        user(1, 3);
        // An HTML body is not the expected JSON, so the first page fails.
        backend.set("GET", "/api/agency/juniors", "<html>502 Bad Gateway</html>");  // the first request fails
        Activity manager = route("/ck/service_provider_management_list");
        backend.set("GET", "/api/agency/juniors", null);
        int from = backend.requests().size();
        tap(manager, "重新加载");
        // After the override is dropped, 重新加载 asks for page 1 again, and the partner list fills.
        assertTrue(sent(from), sent(from).contains("GET /api/agency/juniors?parent_id=&page=1&"));
        assertTrue(texts(manager), texts(manager).contains("王五 | 库存：36 | 渠道服务商：3"));
    }

    @Test
    public void i04_anApplicationPassedFromTheSearchShowsPassedThere() throws Exception {
        user(1, 3);
        Activity manager = route("/ck/service_provider_management_list");
        press(manager, "img_more");
        tap(manager, "搜索");
        Activity search = openNext();
        // The search returns a partner before an application, so the application's row is not the
        // first in the list.
        backend.set("GET", "/api/seach_customer", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"juniors\":["
                + "{\"id\":2002,\"name\":\"赵六\",\"phone\":\"13600136000\",\"headimg\":\"\",\"level_id\":1,\"level_name\":\"经销商\",\"retail_level\":0,\"user_type\":1,\"stock\":8,\"count_junior\":0,\"user_tag_tips\":[]}],\"apply\":["
                + "{\"id\":3001,\"name\":\"孙七\",\"phone\":\"13500135000\",\"headimg\":\"\",\"level_id\":1,\"level_name\":\"经销商\",\"retail_level\":0,\"user_type\":1,\"is_passed\":2,\"created_at\":\"2027/03/20 10:00:00\",\"expires_time\":0}]}}");
        type(search, "ed_input", "经销商");  // a partner listed before an application
        pressKeyboardAction(view(search, "ed_input"));
        tap(search, "孙七");
        Activity application = openNext();
        assertEquals(ApplyForDetailActivity.class, application.getClass());
        press(application, "tv_pass");
        assertEquals(1, sent("PUT", "/api/agency/applys/3001").size());
        View row = withText(search.getWindow().getDecorView(), "孙七");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // Passing from the detail must update the search page's row to 已通过.
        assertEquals("已通过", ((android.widget.TextView) row.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void i01_aPickupWithItsFreightWaivedIsSentWithoutThePayDialog() throws Exception {
        user(1, 3);
        // is_free_shipping 1 with a quoted express_price of 1200.
        backend.set("POST", "/api/agency/take/stocks", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"address_disabled\":0,\"delivery_tips\":\"\",\"express_check\":1,"
                + "\"express_price\":1200,\"is_free_shipping\":1,\"is_goods_international\":0,\"is_over\":0,\"is_postage_to_pay\":0,\"is_real_delivery\":1,\"over_goods\":[],"
                + "\"express\":[{\"express_name\":\"顺丰快递\",\"express_type\":1,\"tips_msg\":\"\",\"check\":1}]}}");
        java.util.ArrayList<com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean.DataBean> goods = new java.util.ArrayList<>();
        // Gson builds one selected goods line, spec 1201 × 1, as the pickup page would pass it.
        goods.add(new com.google.gson.Gson().fromJson("{\"goods_id\":12,\"sku_totalCount_select\":1,\"skuList_select\":[{\"ssku_id\":\"1201\",\"num\":1}]}",
                com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean.DataBean.class));
        Activity confirm = open(ServicePickUpOrderConfirmationActivity.class, new Intent().putExtra("select_list", goods));
        assertTrue(texts(confirm), texts(confirm).contains("包邮"));
        press(confirm, "payBtn");  // the freight is waived: the pickup goes out at once, no pay dialog
        assertEquals(1, sent("POST", "/api/agency/take/orders").size());
        assertEquals(MyDeliverOrderDetailActivity.class, openNext().getClass());
    }

    @Test
    public void i01_aFreeShippingPickupWithAQuotedFreightIsOrdered() throws Exception {
        user(2, 3);
        String quote = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/POST/api/agency/take/stocks.json")), "UTF-8");
        // The stub's free-shipping flag is set to 1; the target must match the file's spacing with
        // no blanks, or replace changes nothing.
        backend.set("POST", "/api/agency/take/stocks", quote.replace("\"is_free_shipping\":0", "\"is_free_shipping\":1"));  // free shipping, its freight still quoted
        Activity pickups = route("/ck/MyPickpUpGoodsActivity");
        press(pickups, "rlt_increase");
        press(pickups, "tv_commit");
        Intent one = shadowOf(pickups).getNextStartedActivityForResult().intent;
        shadowOf(app).clearNextStartedActivities();
        Activity take = open(Class.forName(one.getComponent().getClassName()).asSubclass(Activity.class), one);  // 确认提货
        assertTrue(texts(take), texts(take).contains("包邮"));
        press(take, "tv_confirm_commit");  // no freight to pay: the order goes at once
        assertEquals(1, sent("POST", "/api/agency/take/orders").size());
        assertEquals(MyDeliverOrderDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void i01_aSwipeUpAtTheEndOfThePickupGoodsAsksForTheNextPage() throws Exception {
        user(2, 3);
        Activity pickups = route("/ck/MyPickpUpGoodsActivity");
        View list = view(pickups, "swipeRefreshLayout"), root = pickups.getWindow().getDecorView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // For example, a list 1000 px tall gives step 196: the touch starts 10 px above its bottom
        // and, after five moves, ends 990 − 980 = 10 px below its top.
        float x = at[0] + list.getWidth() / 2f, bottom = at[1] + list.getHeight() - 10, step = (list.getHeight() - 20) / 5f;
        int from = backend.requests().size();
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {  // a user's swipe up over the list, from its bottom to its top
            // Seven events 20 ms apart: one DOWN, five MOVEs and an UP at the last move's
            // position.
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, x, bottom - step * Math.min(i, 5), 0));
        }
        settle();
        // Reaching the end of page 1 asks for page 2 of type 1.
        assertTrue(sent(from), sent(from).contains("GET /api/agency/goods/stocks?page=2&type=1"));
    }

    @Test
    public void i01_theStockLeftFollowsTheCountPicked() throws Exception {
        user(2, 3);
        Activity pickups = route("/ck/MyPickpUpGoodsActivity");
        press(pickups, "rlt_increase");  // one of the 36 picked
        // One picked leaves 36 − 1 = 35 shown as left.
        assertTrue(texts(pickups), texts(pickups).contains("轻体代餐奶昔 | 剩余库存: 35"));
    }

    @Test
    public void i01_aPickupWithoutADefaultAddressStillGoesOut() throws Exception {
        user(1, 3);
        backend.set("GET", "/api/user/address", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");  // no address saved yet
        Activity confirm = open(InventoryConfirmationPickupActivity.class, new Intent());
        // With no saved address, the plan quote omits address_id altogether.
        assertEquals("{\"period_goods_list\":[]}", sent("POST", "/api/period_order/stock_plans").get(0).body);
        press(confirm, "tv_confirm_commit");
        tap(confirm, "确认全部发出");  // no staging: all at once
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        String body = sent("POST", "/api/period_order/stock_add_plans").get(0).body;
        // The final order still goes out, with address_id an empty string.
        assertTrue(body, body.contains("\"address_id\":\"\"") && body.contains("e14fcd72fc01736928c70c08a0328de5"));
    }

    @Test
    public void i04_seeingThePotentialCustomersClearsTheirRedDot() throws Exception {
        user(1, 3);
        Activity manager = route("/ck/service_provider_management_list");
        int from = backend.requests().size();
        tap(manager, "潜在客户");
        // The expected string puts two spaces between a POST's path and its body; the tab's
        // code_type must be sent.
        assertTrue(sent(from), sent(from).contains("POST /api/user_status_tips/add_tips  code_type=potential_investor"));
    }

    @Test
    public void i04_aRefusedContractCheckTakesTheLoadingDown() throws Exception {
        user(1, 3);
        backend.set("GET", "/api/dialog", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"系统繁忙\",\"msg\":\"系统繁忙，请稍后再试\",\"data\":null}");
        Activity application = open(ApplyForDetailActivity.class, new Intent().putExtra("id", 3001).putExtra("user_id", 3001).putExtra("type", 2));
        press(application, "tv_pass");  // the check before the approval says no: its words, and the screen is not left loading
        // A refused check shows its msg field, not error_msg.
        assertEquals("系统繁忙，请稍后再试", toast());
        assertTrue(texts(application), !texts(application).contains("加载中"));
        // The loading text is gone and no approval is sent.
        assertTrue(sent("PUT", "/api/agency/applys/3001").isEmpty());
    }

    @Test
    public void i02_savingThePickupAddressUnchangedKeepsItsDistrict() throws Exception {
        user(1, 3);
        String detail = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/take_examine/address_detail.json")), "UTF-8");
        // district_id is added right after district, so the saved address carries its district's
        // id.
        backend.set("GET", "/api/take_examine/address_detail", detail.replace("\"district\":\"天河区\",", "\"district\":\"天河区\",\"district_id\":440106,"));  // the saved address with its district's id
        Activity pickup = open(PickupDetailActivity.class, new Intent());  // as Settings' 自动提货设置 opens it with an address set
        tap(pickup, "修改提货地址");
        Activity edit = openNext();
        assertEquals(PickupAddressActivity.class, edit.getClass());
        press(edit, "btn_commit");  // 确认保存, the area not picked again
        String body = android.net.Uri.decode(sent("POST", "/api/take_examine/address").get(0).body);
        // Saving unchanged must send the saved district as area_id with the province and city ids.
        assertTrue(body, body.contains("district=天河区") && body.contains("province_id=440000") && body.contains("city_id=440100") && body.contains("area_id=440106"));
    }
}
