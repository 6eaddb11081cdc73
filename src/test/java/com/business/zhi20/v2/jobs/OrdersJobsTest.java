package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.view.mine.orderlist.activity.CheckLogisticsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.RetentionOrderDetailActivity;
import com.business.zhi20.v2.view.performance.PerformanceOrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My orders, customers' orders, order replacement. */
public class OrdersJobsTest extends OrdersJobsBase {

    @Test
    public void o01RetailOrderListDetailAndCancel() throws Exception {
        loggedIn(3);
        // the Mine tab's "to pay" cell: its 1-based position picks the tab
        Activity list = route("/ck/MyRetailOrderListActivity", values("position", 1));
        assertTrue(sent(0), sent(0).contains("GET /api/orders?page=1&status=0"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("订单号：RT202312160001") && shown.contains("共 | 1 | 件商品，合计 | ¥199.00") && !shown.contains("确定"));
        View key = view(list, "iv_search_data"), word = withText((View) key.getParent(), "搜索");  // 搜索 on its key
        assertTrue(word != null && word.getLeft() == key.getLeft() && word.getTop() == key.getTop() && word.getWidth() == key.getWidth() && word.getHeight() == key.getHeight());
        press(list, "iv_search_data");
        assertEquals("AllOrderListSearchActivity", started());
        // each status tab lists its own orders (待付款 101, 待发货 106, 待收货 107, 已完成 105); 全部 lists them all
        String[][] tabs = {{"待付款", "RT202312160001"}, {"待发货", "RT202311280006"}, {"待收货", "RT202311250007"}, {"已完成", "RT202312010005"}};
        for (String[] tab : tabs) {
            tap(list, tab[0]);
            for (String[] other : tabs) assertEquals(tab[0] + " lists " + other[1], other == tab, onPage(list, "订单号：" + other[1]));
        }
        tap(list, "全部");
        for (String[] tab : tabs) assertTrue("全部 lists " + tab[1], onPage(list, "订单号：" + tab[1]));
        // under 全部, the finished order's row: its 查看物流 opens the order, whose 查看物流 shows its parcels
        tap(list, "查看物流");
        Activity finished = openNext();
        assertEquals(105, finished.getIntent().getIntExtra("order_id", 0));
        later(2);
        // its amounts each after their caption; its payment rows stack one under another, each as wide as the block
        assertTrue(texts(finished), texts(finished).contains("实付款 | ¥199.00 | 商品总额 | ¥199.00 | 运费 | ¥0.00"));
        assertTrue(texts(finished), texts(finished).contains("支付方式 | 组合支付 | 余额支付 | ¥150.00 | 微信支付 | ¥49.00"));
        ViewGroup payment = view(finished, "order_detail_payment_method_layout");
        for (int i = 0; i < payment.getChildCount(); i++) assertTrue("payment row " + i, payment.getChildAt(i).getWidth() == payment.getWidth()
                && (i == 0 || payment.getChildAt(i).getTop() >= payment.getChildAt(i - 1).getBottom()));
        oneLine(finished, "tv_payment_title", "tv_payment_value");  // each payment's title, then its value on the same row
        oneLine(finished, "tv_order_key", "tv_order_values", "tv_copy_order");  // 订单编号: its number, then 复制
        tap(finished, "查看物流");
        Activity logistics = openNext();
        assertEquals(CheckLogisticsActivity.class, logistics.getClass());
        assertTrue(texts(logistics), texts(logistics).contains("物流信息") && texts(logistics).contains("共 | 2 | 个包裹 | 已签收 | 物流公司：顺丰速运"));
        tap(list, "订单号：RT202312160001");
        Intent detailIntent = shadowOf(app).peekNextStartedActivity();
        assertEquals(MyRetailOrderDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals(101, detailIntent.getIntExtra("order_id", 0));
        int from = backend.requests().size();
        Activity detail = openNext();
        later(2);  // the detail loads 2 s after it opens
        assertTrue(sent(from), sent(from).contains("GET /api/order/info/101"));
        shown = texts(detail);
        assertTrue(shown, shown.contains("臻品面膜礼盒") && shown.contains("王小明"));
        tap(detail, "取消订单");
        tap(detail, "确定");
        assertTrue(sent(from), sent(from).contains("PUT /api/order/cancel/101"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void o02BookingOrderListAndDetail() throws Exception {
        loggedIn(3);
        Activity list = route("/ck/my_order_list", null);
        assertTrue(sent(0), sent(0).contains("GET /api/agency/replenish/orders?page=1"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("杭州星河服务中心") && shown.contains("待发货"));
        assertTrue(shown, withText((View) view(list, "iv_search_data").getParent(), "搜索") != null);  // 搜索 on the search key
        press(list, "iv_search_data");
        assertEquals("AllOrderListSearchActivity", started());
        tap(list, "待发货");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("MyBookingOrderDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/order/info/102"));
        assertTrue(sent(from), sent(from).contains("GET /api/user/need_level_tips") && started() == null);  // no upgrade pending: no 恭喜您升级成功 over the detail
        shown = texts(detail);
        assertTrue(shown, shown.contains("BK202312150002") && shown.contains("臻品面膜礼盒") && shown.contains("商品总额 | ¥2,980.00 | 实付款 | ¥2,960.00"));
        captioned(detail, "优惠满减", "tv_preferential_reduction_price");
        assertFalse("predict_bv 0: no points row", shown.contains("订货积分"));
        // the finished order earned points: 订货积分 before its value
        tap(list, "已完成");
        Activity earned = openNext();
        captioned(earned, "订货积分", "tv_order_scoring");
        assertEquals("120", ((TextView) view(earned, "tv_order_scoring")).getText().toString());
    }

    @Test
    public void o03PickupOrderPaysItsShippingFeeFromTheBalance() throws Exception {
        loggedIn(3);
        Activity list = route("/ck/custom_order_list", null);
        assertTrue(sent(0), sent(0).contains("GET /api/agency/take/orders?page=1"));
        // each tab lists its own status's orders (待付款 103, 待发货 7001 and 7002, none under the others); 全部 lists them all
        String[] orders = {"TK202312140003", "TK202612167001", "TK202712207002"};
        String[][] tabs = {{"待付款", orders[0]}, {"待审核", ""}, {"待发货", orders[1] + orders[2]}, {"待收货", ""}, {"已取消", ""}, {"已完成", ""}, {"全部", String.join("", orders)}};
        for (String[] tab : tabs) {
            tap(list, tab[0]);
            for (String order : orders) assertEquals(tab[0] + " lists " + order, tab[1].contains(order), onPage(list, "订单号：" + order));
        }
        // the shake's two specs (原味, 可可味) one under the other, in the list and in the order's detail, whose goods stand one under another
        tap(list, "待发货");
        stacked(withText(list.getWindow().getDecorView(), "可可味"));
        tap(list, "订单号：TK202712207002");
        Activity shakes = openNext();
        stacked(withText(shakes.getWindow().getDecorView(), "可可味"));
        ViewGroup goods = view(shakes, "goods_layout");
        assertTrue(texts(shakes), goods.getChildCount() == 2 && goods.getChildAt(1).getWidth() > 0 && goods.getChildAt(1).getTop() >= goods.getChildAt(0).getBottom());
        tap(list, "全部");
        press(list, "iv_search_data");
        assertEquals("AllOrderListSearchActivity", started());
        tap(list, "订单号：TK202312140003");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("MyDeliverOrderDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/order/info/103"));
        captioned(detail, "运费", "tv_goods_freight");
        captioned(detail, "实付款", "tv_order_price");
        tap(detail, "支付运费");
        assertTrue(sent(from), sent(from).contains("GET /api/user/paypasswords"));
        press(detail, "btn_pay_confirm");  // balance 5,688.00 covers the 12.00 fee
        for (String digit : "123456".split("")) tap(detail, digit);
        String paid = sent(from).substring(sent(from).indexOf("POST /api/agency/pay/balance"));
        assertTrue(paid, paid.startsWith("POST /api/agency/pay/balance  order_id=103&pay_password=e10adc3949ba59abbe56e057f20f883e"));
        assertTrue("the detail reloads after the success page", paid.contains("GET /api/order/info/103"));
    }

    @Test
    public void o04CustomersRetailOrdersByStatusTabAndDetail() throws Exception {
        provider();  // the confirmation reads the logged-in user's level
        Activity list = route("/ck/RetailOrderActivity", null);
        String sent = sent(0);
        assertTrue(sent, sent.contains("GET /api/cloudmall/order/statuslist/customer_retail_sign"));
        // the server's tabs; "待发货" filters by its status_code
        assertTrue(sent, sent.contains("GET /api/agency/orders/cloudmall_customer_order?page=1&status=1"));
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("零售订单 | 历史订单 | 搜索 | 全部") && shown.contains("待发货") && shown.contains("购买人：李晓红") && !shown.contains("确认收货"));
        oneLine(list, "tv_all_goods", "tv_total_number", "tv_tishi", "tv_total_price");  // 共 2 件商品，合计 ¥398.00 below the goods
        tap(list, "已完成");  // status 3: none finished
        assertFalse(onPage(list, "购买人：李晓红"));
        tap(list, "全部");
        assertTrue(onPage(list, "购买人：李晓红"));
        press(list, "tv_right");
        assertEquals("LowerLevelCustomersHistoryOrderListActivity", started());
        press(list, "right_img");
        Activity search = openNext();
        assertEquals("AllOrderListSearchActivity", search.getClass().getSimpleName());
        backend.set("GET", "/api/agency/orders/cloudmall_customer_order", "{\"status\":true,\"data\":{\"last_page\":1,\"data\":[]}}");
        type(search, "ed_input", "CR2099");
        pressKeyboardAction(view(search, "ed_input"));
        settle();
        assertTrue(texts(search), texts(search).contains("暂无相关订单") && !texts(search).contains("暂无发票"));
        assertTrue(view(search, "tv_no_data").getHeight() > 0);
        press(search, "tv_cancel");  // the box and 取消 stay on the screen with no result
        assertTrue(search.isFinishing());
        backend.set("GET", "/api/agency/orders/cloudmall_customer_order", null);
        tap(list, "臻品面膜礼盒");
        int from = backend.requests().size();
        Activity detail = openNext();
        assertEquals("RetailOrderDetailActivity", detail.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/agency/orders/cloudmall_customer_order_detail?id=104"));
        assertTrue(texts(detail), texts(detail).contains("CR202312130004") && texts(detail).contains("实付款 | ¥398.00 | 商品总额 | ¥398.00 | 运费 | ¥0.00"));
        captioned(detail, "优惠满减", "tv_preferential_reduction_price");
        assertFalse("no blank deal time outside status 14", detail.findViewById(com.business.zhi20.v2.R.id.tv_deal_time).isShown());

        // the sub-providers' replenishment orders, by the server's tabs, under the stock header
        from = backend.requests().size();
        Activity replenish = route("/ck/ReplenishmentOrderListActivity", null);
        sent = sent(from);
        assertTrue(sent, sent.contains("GET /api/order/statuslist/customer_sign") && sent.contains("GET /api/agency/distributor/orders?")
                && sent.contains("GET /api/agency/user/goods/special"));
        shown = texts(replenish);
        assertTrue(shown, shown.contains("云创补货订单") && shown.contains("云商城补货订单") && shown.contains("当前云库存(件)") && shown.contains("128")
                && shown.contains("李晓红") && shown.contains("赵敏") && shown.contains("共 | 10 | 件商品，合计 | ¥1,490.00"));
        // both orders picked for 确认收货: their goods, counts and total
        press(replenish, "tv_batch_deal");
        press(replenish, "llt_select_all");
        from = backend.requests().size();
        press(replenish, "tv_batch_deal_goods");
        Activity confirm = openNext();
        assertEquals("ConfirmBookingGoodsActivity", confirm.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/agency/distributor/goods/nodeals?order_id=211%2C212"));
        shown = texts(confirm);
        assertTrue(shown, shown.contains("臻品面膜礼盒") && shown.contains("轻体代餐奶昔") && shown.contains("1,588.00"));

        // the distribution orders, from the Mine tab's cell: a row opens its order's detail
        Activity mine = mine();
        tap(mine, "分销订单");
        Activity distribution = openNext();
        assertEquals("DistributionOrderListActivity", distribution.getClass().getSimpleName());
        tap(distribution, "轻体代餐奶昔");
        from = backend.requests().size();
        Activity order = openNext();
        assertEquals("DistributionOrderDetailActivity", order.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/order/info/212"));
        assertTrue(texts(order), texts(order).contains("购买人：赵敏") && texts(order).contains("BK202312170212"));
        captioned(order, "总计", "tv_goods_price");
        captioned(order, "优惠减免", "tv_preferential_reduction_price");
        captioned(order, "商品实付款", "tv_order_price");
        assertFalse("no blank deal time outside status 14", order.findViewById(com.business.zhi20.v2.R.id.tv_deal_time).isShown());
        // a shipment points row's order (ShippingPointsActivity opens it with its order id)
        PerformanceOrderDetailActivity.launch(mine, "101");
        Activity performance = openNext();
        captioned(performance, "运费", "tv_goods_freight");
        captioned(performance, "订货积分", "tv_order_scoring");
        // a retained order, from the workbench's floating 未处理信息 entry: its amounts after their captions
        press(mine, "rlt_workbench_frag");
        View entry = view(mine, "llt_proce_event");
        View page = (View) entry.getParent();
        Rect shows = new Rect();
        assertTrue("floats at the bottom end, in sight: " + entry.getRight() + "/" + page.getWidth() + ", " + entry.getBottom() + "/" + page.getHeight(),
                entry.getRight() == page.getWidth() && entry.getBottom() > page.getHeight() / 2 && entry.getGlobalVisibleRect(shows) && shows.height() == entry.getHeight());
        assertTrue(((ImageView) view(mine, "iv_proce_even")).getDrawable() != null && view(mine, "iv_proce_even").getWidth() > 0);
        long down = android.os.SystemClock.uptimeMillis();  // a finger's tap (the entry takes touches, to be dragged)
        entry.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 20, 20, 0));
        settle();
        tap(mine, "供货滞留订单");
        Activity retained = openNext();
        assertEquals(RetentionOrderDetailActivity.class, retained.getClass());
        assertEquals(118, retained.getIntent().getIntExtra("order_id", 0));
        captioned(retained, "商品实付款", "tv_order_price");
        captioned(retained, "商品总金额", "tv_goods_price");
    }

    /** Whether the tab's page in sight shows the text (the pages beside it are left out, as a user doesn't see them). */
    private boolean onPage(Activity list, String text) {
        return withText(list.getWindow().getDecorView(), text) != null;  // an empty page shows no list
    }

    /** The SKU row holding this text stands under the row and spacer before it, as wide as they are. */
    private static void stacked(View sku) {
        while (((View) sku.getParent()).getId() != com.business.zhi20.v2.R.id.sku_layout) sku = (View) sku.getParent();
        ViewGroup rows = (ViewGroup) sku.getParent();
        int at = rows.indexOfChild(sku);
        assertTrue("row " + at, at >= 2 && sku.getWidth() == rows.getWidth() && sku.getTop() >= rows.getChildAt(at - 1).getBottom()
                && rows.getChildAt(at - 1).getTop() >= rows.getChildAt(at - 2).getBottom());
    }

    /** The views stand on one line, left to right, as a row shows them. */
    private void oneLine(Activity screen, String... ids) {
        int[] previous = null;
        for (String id : ids) {
            View view = view(screen, id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(id + " measures " + view.getWidth(), view.getWidth() > 0);
            if (previous != null) assertTrue(id + " at " + at[0] + "," + at[1] + " after " + previous[0] + "," + previous[1], at[1] == previous[1] && at[0] >= previous[0]);
            previous = new int[]{at[0] + view.getWidth(), at[1]};
        }
    }

    /** The value stands on its caption's row, the caption on its left. */
    private void captioned(Activity screen, String caption, String id) {
        View value = view(screen, id);
        View label = withText((View) value.getParent(), caption);
        assertTrue(caption + " in " + id + "'s row: " + texts(screen), label != null);
        int[] at = new int[2], labelAt = new int[2];
        value.getLocationInWindow(at);
        label.getLocationInWindow(labelAt);
        assertTrue(caption + " at " + labelAt[0] + "," + labelAt[1] + ", " + id + " at " + at[0] + "," + at[1], value.getWidth() > 0
                && labelAt[1] == at[1] && labelAt[0] + label.getWidth() <= at[0]);
    }

    @Test
    public void o05ApplyForAReplacementFromTheOrdersButton() throws Exception {
        loggedIn(3);
        Activity list = route("/ck/MyRetailOrderListActivity", null);  // 查看全部: the finished order's row offers 申请换补, as its detail does
        tap(list, "申请换补");
        Activity detail = openNext();
        assertEquals(105, detail.getIntent().getIntExtra("order_id", 0));
        later(2);
        tap(detail, "申请换补");
        int from = backend.requests().size();
        Activity apply = openNext();
        assertEquals("ApplyReplacementActivity", apply.getClass().getSimpleName());
        assertTrue(sent(from), sent(from).contains("GET /api/replenish_apply_order/reason_text"));
        type(apply, "et_application_instructions", "收到时外盒破损，面膜漏液");
        press(apply, "btn_commit");
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        tap(apply, "换货");
        press(apply, "btn_commit");
        assertEquals("请选择您的申请原因", ShadowToast.getTextOfLatestToast());
        // the reason: picked on its own screen, handed back as the result
        press(apply, "tv_select_reason_application");
        Activity reasons = openNext();
        tap(reasons, "商品破损");
        press(reasons, "btn_commit");
        shadowOf(apply).receiveResult(reasons.getIntent(), shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        press(apply, "btn_commit");
        assertEquals("请先填写收件地址", ShadowToast.getTextOfLatestToast());
        press(apply, "rlt_select_address");
        Activity addresses = openNext();
        tap(addresses, "王*明");
        shadowOf(apply).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        from = backend.requests().size();
        press(apply, "btn_commit");
        String sent = sent(from);
        assertTrue(sent + ShadowToast.getTextOfLatestToast() + shadowOf(addresses).getResultCode(), sent.startsWith("POST /api/replenish_apply_order  "));
        for (String field : new String[]{"order_id=105", "type=1", "reason_id=11", "address_id=31"}) assertTrue(sent, sent.contains(field));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(apply.isFinishing());
    }

    @Test
    public void o01RefusedCancelKeepsTheOrderAndDeleteClosesTheDetail() throws Exception {
        loggedIn(3);
        Activity detail = open(MyRetailOrderDetailActivity.class, new Intent(app, MyRetailOrderDetailActivity.class).putExtra("order_id", 101));
        later(2);
        assertTrue(sent(0), sent(0).contains("GET /api/user/need_level_tips") && started() == null);  // nor over the retail detail
        backend.set("PUT", "/api/order/cancel/101", "{\"status\":false,\"error_code\":\"300001\",\"error_msg\":\"订单已发货，无法取消\",\"data\":false}");
        tap(detail, "取消订单");
        tap(detail, "取消");  // the dialog's own cancel: nothing is sent
        int from = backend.requests().size();
        tap(detail, "取消订单");
        tap(detail, "确定");
        assertTrue(sent(from), sent(from).contains("PUT /api/order/cancel/101"));
        assertEquals("订单已发货，无法取消", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        Activity done = open(MyRetailOrderDetailActivity.class, new Intent(app, MyRetailOrderDetailActivity.class).putExtra("order_id", 105));
        later(2);
        tap(done, "删除订单");
        assertTrue(sent(from), sent(from).contains("DELETE /api/delete/orders/105"));
        assertTrue(done.isFinishing());
    }

    @Test
    public void o03ShippingFeeBeyondTheBalanceGoesToRecharge() throws Exception {
        loggedIn(3);
        backend.set("GET", "/api/user/paypasswords", "{\"status\":true,\"data\":{\"balance\":500,\"is_exist_password\":1}}");
        Activity detail = open(MyDeliverOrderDetailActivity.class, new Intent(app, MyDeliverOrderDetailActivity.class).putExtra("order_id", 103));
        tap(detail, "支付运费");
        assertEquals("去充值", ((TextView) view(detail, "btn_pay_confirm")).getText().toString());
        press(detail, "btn_pay_confirm");
        assertEquals("RechargeListPayActivity", started());
    }

    /** A search whose answer holds no list shows 暂无相关订单, not a network error. */
    @Test
    public void o04SearchAnsweredWithNoListShowsNoOrders() throws Exception {
        provider();
        Activity list = route("/ck/RetailOrderActivity", null);
        press(list, "right_img");
        Activity search = openNext();
        backend.set("GET", "/api/agency/orders/cloudmall_customer_order", "{\"status\":true,\"data\":{\"last_page\":1}}");
        type(search, "ed_input", "CR2099");
        pressKeyboardAction(view(search, "ed_input"));
        assertTrue(texts(search), texts(search).contains("暂无相关订单"));
        assertFalse(String.valueOf(toast()), "请求失败或网络错误,请重新尝试".equals(toast()));
        backend.set("GET", "/api/agency/orders/cloudmall_customer_order", null);
    }

    /** A volume key leaves the booking order's detail open; the back key closes it. */
    @Test
    public void o02VolumeKeyKeepsTheBookingOrderDetailOpen() throws Exception {
        loggedIn(3);
        Activity list = route("/ck/my_order_list", null);
        tap(list, "待发货");
        Activity detail = openNext();
        assertEquals("MyBookingOrderDetailActivity", detail.getClass().getSimpleName());
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        settle();
        assertFalse(detail.isFinishing());
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        detail.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(detail.isFinishing());
    }

    /** A customers' order tab whose list holds one order shows that count of one on its badge, as it shows more. */
    @Test
    public void o04TabWithOneOrderShowsItsCount() throws Exception {
        provider();
        Activity list = route("/ck/RetailOrderActivity", null);  // 待发货 lists its one order (total 1)
        View tab = (View) withText(view(list, "tab_view"), "待发货").getParent();
        TextView count = tab.findViewById(com.business.zhi20.v2.R.id.tab_num);
        assertTrue(texts(list), count.isShown());
        assertEquals("1", count.getText().toString());
    }

    /** The distribution orders' 待审核 tab, answered with no order list, shows none, and the user can leave it. */
    @Test
    public void o04ReviewTabAnsweredWithNoListCanBeLeft() throws Exception {
        backend.set("GET", "/api/agency/distributor/orders", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"current_page\":1,\"last_page\":1,\"total\":0}}");
        Activity mine = mine();
        tap(mine, "分销订单");
        Activity distribution = openNext();
        assertEquals("DistributionOrderListActivity", distribution.getClass().getSimpleName());
        tap(distribution, "待审核");
        assertFalse(texts(distribution), onPage(distribution, "批量处理"));
        int from = backend.requests().size();
        tap(distribution, "全部");  // leaving the tab resets it and loads it again
        assertTrue(sent(from), sent(from).contains("GET /api/agency/distributor/orders?"));
        assertTrue(texts(distribution), onPage(distribution, "轻体代餐奶昔"));
    }

    /** The replenishment orders' 云创补货订单 tab, answered with no order list, shows none, and the user can go on to the next tab. */
    @Test
    public void o04ReplenishmentTabAnsweredWithNoListCanBeLeft() throws Exception {
        backend.set("GET", "/api/agency/distributor/orders", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"current_page\":1,\"last_page\":1,\"total\":0}}");
        Activity replenish = route("/ck/ReplenishmentOrderListActivity", null);
        assertFalse(texts(replenish), onPage(replenish, "轻体代餐奶昔"));
        int from = backend.requests().size();
        tap(replenish, "云商城补货订单");  // leaving the tab resets it and loads it again
        assertTrue(sent(from), sent(from).contains("GET /api/agency/distributor/orders?"));
        assertTrue(texts(replenish), onPage(replenish, "膳食纤维固体饮料"));
    }

    /** An order list row with no order object, first, then order 211 (¥1,490.00). */
    private static final String ORDER_WITHOUT_ITS_ORDER = "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"current_page\":1,\"last_page\":1,\"total\":2,\"data\":["
            + "{\"id\":5203,\"order_id\":213,\"status\":1,\"status_msg\":\"待发货\",\"expires_time\":0,\"user\":{\"id\":2003,\"username\":\"周婷\"},\"button\":[]},"
            + "{\"id\":5201,\"order_id\":211,\"status\":1,\"status_msg\":\"待发货\",\"expires_time\":0,\"user\":{\"id\":2001,\"username\":\"李晓红\"},"
            + "\"order\":{\"id\":211,\"type\":2,\"actual_price\":149000,\"total_price\":149000,\"total_num\":10,\"goods\":[]},\"button\":[]}]}}";

    /** The distribution orders' 待审核 tab: an order without its order object can be picked, and 全选 after one pick picks both. */
    @Test
    public void o04ReviewTabPicksAnOrderWithoutItsOrderThenAll() throws Exception {
        backend.set("GET", "/api/agency/distributor/orders", ORDER_WITHOUT_ITS_ORDER);
        Activity mine = mine();
        tap(mine, "分销订单");
        Activity distribution = openNext();
        tap(distribution, "待审核");
        press(distribution, "tv_batch_deal");
        press(distribution, "iv_select_order");  // 周婷's order, which has no order object
        assertEquals("0.00", ((TextView) view(distribution, "tv_need_payment")).getText().toString());
        press(distribution, "llt_select_all");
        assertEquals("1,490.00", ((TextView) view(distribution, "tv_need_payment")).getText().toString());
    }

    /** The replenishment orders: 全选 after picking one order picks both for 确认收货. */
    @Test
    public void o04ReplenishmentSelectAllAfterOnePickPicksBoth() throws Exception {
        Activity replenish = route("/ck/ReplenishmentOrderListActivity", null);
        press(replenish, "tv_batch_deal");
        press(replenish, "iv_select_order");  // 李晓红's order 211
        press(replenish, "llt_select_all");
        press(replenish, "tv_batch_deal_goods");
        assertEquals("211,212", shadowOf(app).peekNextStartedActivity().getStringExtra("string_ids"));
        assertEquals("ConfirmBookingGoodsActivity", started());
    }

    /** The replenishment orders: a row with no order object opens its order's detail. */
    @Test
    public void o04ReplenishmentOrderWithoutItsOrderOpensItsDetail() throws Exception {
        backend.set("GET", "/api/agency/distributor/orders", ORDER_WITHOUT_ITS_ORDER);
        Activity replenish = route("/ck/ReplenishmentOrderListActivity", null);
        tap(replenish, "共");  // 周婷's order
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName(), detail.getComponent().getClassName().endsWith(".DistributionOrderDetailActivity"));
        assertEquals(213, detail.getIntExtra("order_id", 0));
    }
}
