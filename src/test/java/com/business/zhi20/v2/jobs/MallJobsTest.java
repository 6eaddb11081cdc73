/*
 * Drives the mall's screens end to end under Robolectric: each test picks a user with user(...),
 * reaches a screen through the mall tab, a route, a hosted fragment or a direct Intent, acts on
 * views found by id name or visible text, and then checks both what the screen shows and the
 * requests the backend recorded. Several tests read a canned reply from stubs/backend, change one
 * field with String.replace and install it with backend.set before the action that reads it, so
 * the order of set and press decides which reply a screen sees. The private helpers at the end
 * assert layout rules shared by many tests: rows in sight whole, finger-sized keys, rows stacked
 * one under another.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.backend.StandInBackend;
import com.business.zhi20.v2.login.activity.newVersion.ShoubaAccountListActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.home.activity.ConfirmBookingGoodsActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.home.activity.GoodsSearchActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.newMall.MallRetailShopFragment;
import com.business.zhi20.v2.view.newMall.ServiceBuyGroupOrderConfirmationActivity;
import com.business.zhi20.v2.view.newMall.ShoubaShopH5WebActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.store.activity.ChangeSignatureActivity;
import com.business.zhi20.v2.view.store.activity.ConfirmTheGoodChangeActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsDetailActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsListActivity;
import com.business.zhi20.v2.view.store.activity.InstallmentShipmentActivity;
import com.business.zhi20.v2.view.store.activity.RetailStoreGoodsListActivity;
import com.business.zhi20.v2.view.store.activity.StoreGoodsConfirmOrderActivity;
import com.business.zhi20.v2.view.store.activity.StoreSettingActivity;
import com.business.zhi20.v2.view.store.activity.StoreShopActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.business.zhi20.v2.view.store.fragment.StoreFragment;
import com.business.zhi20.v2.view.store.tickets.activity.EdMakeSureChangeInfoActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdMakeSureOrderActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingDirectedActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingOrderListActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingSwapDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdTicketTransferStateListActivity;
import com.business.zhi20.v2.view.store.tickets.activity.TicketExchangeActivity;
import com.business.zhi20.v2.view.store.tickets.activity.TicketExchangeListActivity;
import com.business.zhi20.v2.view.store.tickets.activity.TicketExchangeWebActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingDetailsActivity;

import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mall tab, goods, orders for goods, the exchange catalogue, shops and tickets. */
public class MallJobsTest extends MallTestBase {

    /** The mall tab as MainActivity adds it on a tap of 商城 (no pending route jump). */
    private Activity mallTab() throws Exception {
        // The bundle carries only isResume; host builds StoreFragment with it, so every test that
        // calls mallTab starts from the same tab state and the same first requests.
        Bundle args = new Bundle();
        args.putBoolean("isResume", true);
        return host(StoreFragment.class, args);
    }

    /**
     * Walks a provider through the mall tab: the inventory key, the hot-goods list with a
     * Glide-loaded picture, a kit that skips the detail, then a goods detail, the search screen
     * and both share keys. The mall and detail activities opened early stay alive and are pressed
     * again later, so later steps act on screens already set up above.
     */
    @Test
    public void m01_browseTheGoodsSearchAndSeeAProductsDetails() throws Exception {
        // user(1, 3) is the provider account, as the comments further down in this class call it.
        user(1, 3);
        Activity mall = mallTab();
        // withText searches only under llt_scan, so equality with tv_scan means the caption is the
        // key's own child view and not a 库存 elsewhere on the page.
        assertEquals(view(mall, "tv_scan"), withText(view(mall, "llt_scan"), "库存"));  // the 库存 key: its picture, its caption under it, the word once
        press(mall, "llt_scan");
        // Only the class of the next activity is checked; the inventory screen's own content is
        // driven by the route to /ck/my_inventory_list in the exchange test.
        assertEquals(com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity.class, openNext().getClass());
        press(mall, "store_bottom_tips");  // 促销套装's company link, under its last kit
        // Only the name of the launched activity is compared here; the web page itself is not
        // driven.
        assertEquals("TBSWebViewActivity", started());
        tap(mall, "热销商品");
        // In expected texts the " | " separator stands between consecutive visible strings, so the
        // price must be the text right after the goods' name.
        assertTrue(texts(mall).contains("轻体代餐奶昔 | 198.00"));
        View goods = scrolledTo(mall, "轻体代餐奶昔");  // picture, name, price apart, the cell whole in sight
        assertTrue(oneUnderAnother(goods, R.id.iv_store_good_icon, R.id.tv_store_good_name, R.id.tv_store_good_price));
        ImageView picture = goods.findViewById(R.id.iv_store_good_icon);  // the served picture, the cell's width
        // Up to 20 settle rounds wait for the bitmap; the loop stops early once the drawable is a
        // BitmapDrawable, and the assertion after it fails if 20 rounds were not enough.
        for (int i = 0; i < 20 && !(picture.getDrawable() instanceof BitmapDrawable); i++) settle();  // Glide loads it in the background
        // The picture must be a real bitmap and exactly as wide as its cell, so it fills the cell
        // from edge to edge.
        assertTrue(picture.getDrawable() instanceof BitmapDrawable && picture.getWidth() == goods.getWidth());
        scrolledTo(mall, "纤体组合套装");  // the third goods: the page scrolls to it
        tap(mall, "纤体组合套装");  // a kit goes straight to its order
        assertEquals("StoreGoodsConfirmOrderActivity", started());
        press(mall, "store_bottom_tips");  // the company link
        assertEquals("TBSWebViewActivity", started());

        // This is the mall activity again, still on the hot-goods tab chosen above, so the first
        // goods can be tapped without switching tabs.
        tap(mall, "轻体代餐奶昔");
        Activity detail = openNext();
        assertEquals(StroeGoodsDetailActivity.class, detail.getClass());
        // Exactly one GET for goods 12: the detail asks for the goods once when it opens.
        assertEquals(1, sent("GET", "/api/goodses/12").size());
        String shown = texts(detail);
        // The expected string fixes which texts sit next to each other on the detail, in this
        // order; the message argument prints the whole screen when it fails.
        assertTrue(shown, shown.contains("198.00 | ¥268.00 | 立即订货 | 120件"));
        // Before it is pressed, the buy key must span its parent's width, be at least 40dp high
        // and centre its words.
        fingerKey(view(detail, "tv_buy_goods"));
        press(detail, "tv_buy_goods");  // a provider books the goods
        assertEquals(BookingGoodsActivity.class, openNext().getClass());

        // The search entry lives on the mall tab, not on the detail, so the press targets the mall
        // activity.
        press(mall, "centerSearchView");
        Activity search = openNext();
        assertEquals(GoodsSearchActivity.class, search.getClass());
        type(search, "ed_input", "奶昔");
        // The search is sent by the keyboard's action key; settle then lets the request go out
        // before the query is read.
        pressKeyboardAction(view(search, "ed_input"));
        settle();
        // get(0) is the first search request; its query carries the typed word URL-encoded under
        // the key search.
        assertEquals("search=%E5%A5%B6%E6%98%94", sent("GET", "/api/goods_seach").get(0).query);
        tap(search, "春季营养师培训班");  // a ticket found opens the ticket's details
        // getNextStartedActivity returns the launched Intent without building the activity, so the
        // ticket's id extra can be read directly.
        Intent next = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(EdSignUpTrainingDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The tapped result must pass its ticket id as the int extra ticket_id; 0 is the default
        // if the extra is missing, which fails the check.
        assertEquals(51, next.getIntExtra("ticket_id", 0));

        // The 分享 text is looked up among the share key's siblings, under the same parent.
        View share = view(detail, "iv_share_back"), shareWord = withText((View) share.getParent(), "分享");  // 分享 on its key
        // The word must cover the share key exactly: same left, top, width and height, so it reads
        // as the key's own label.
        assertTrue(shareWord != null && shareWord.getLeft() == share.getLeft() && shareWord.getTop() == share.getTop() && shareWord.getWidth() == share.getWidth() && shareWord.getHeight() == share.getHeight());
        press(detail, "iv_share_back");  // 分享 checks the server's dialog first
        // anyMatch, since other system_dialog requests may also be recorded; only one with this
        // code has to be among them.
        assertTrue(sent("GET", "/api/system_dialog").stream().anyMatch(r -> r.query.equals("code=goodsDetailconfirmationBuy")));
        Activity poster = openNext();  // then the goods' poster
        assertEquals(PosterShareActivity.class, poster.getClass());
        // One request for the goods' poster images, for goods 12.
        assertEquals(1, sent("GET", "/api/agency/generalize/images/12").size());
        // The poster repeats the goods' name, sale price and market price in that order.
        assertTrue(texts(poster), texts(poster).contains("轻体代餐奶昔 | ¥198.00 | ¥268.00"));
        assertTrue(((ImageView) view(poster, "img_poster")).getDrawable() != null);  // the served picture
        // shareType 1 opens the web page in its sharing form, which shows the same share key.
        Activity web = open(TBSWebViewActivity.class, new Intent().putExtra("shareType", 1));  // a page that shares
        share = view(web, "iv_share_back");
        shareWord = withText((View) share.getParent(), "分享");  // its key says 分享 too
        // Here only the size must match the key; position is not compared on the web page.
        assertTrue(shareWord != null && shareWord.getWidth() == share.getWidth() && shareWord.getHeight() == share.getHeight());
        press(web, "iv_share_back");
        assertEquals(PosterShareActivity.class, openNext().getClass());
        // The mall activity still stands behind the others, so tapping on it opens a second goods
        // detail, for goods 15.
        tap(mall, "膳食纤维固体饮料");  // the other listed goods, 15, has its detail too
        String other = texts(openNext());
        // 128.00 and ¥158.00 must sit next to each other for this goods as 198.00 and ¥268.00 did
        // for the first.
        assertTrue(other, other.contains("膳食纤维固体饮料") && other.contains("128.00 | ¥158.00"));
    }

    /**
     * Freight worked out for the first address must not carry over to an address that no delivery
     * reaches: verify for address 32 returns an empty express list, and submitting shows the
     * freight error and sends no order.
     */
    @Test
    public void m04_anAddressWithoutDeliveryOptionsStopsTheExchange() throws Exception {
        user(1, 3);
        // The exchange detail takes its id as a String extra, 21 here.
        Activity detail = open(ForGoodsDetailActivity.class, new Intent().putExtra("id", "21"));
        press(detail, "tv_exchange_goods");
        press(detail, "shopping_exchange_btn");
        // Opening the confirm screen asks for the freight once, for the default address.
        Activity confirm = openNext();  // the default address 31 has its freight worked out
        assertEquals(1, sent("POST", "/api/goods/exchange/price_cal").size());
        // Installed after the confirm screen opened, so only the verify that follows the address
        // change gets the empty express list.
        backend.set("POST", "/api/goods/exchange/verify", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"express\":[]}}");
        press(confirm, "llt_address_manager");  // another address, which no delivery reaches
        // The address picker is started for a result; its Intent is taken from the shadow so
        // receiveResult can answer it without opening the picker.
        Intent picker = shadowOf(confirm).getNextStartedActivity();
        // The picked address goes back as a Gson-built bean in the address extra, with id 32 and a
        // full set of address fields.
        shadowOf(confirm).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", new Gson().fromJson(
                "{\"id\":32,\"consignee\":\"王小明\",\"phone\":\"13800138000\",\"country_id\":1,\"province\":\"浙江省\",\"city\":\"杭州市\",\"district\":\"滨江区\",\"address\":\"江南大道1号\"}",
                com.example.commonlib.httplib.bean.beanresponse.LocationManage.DataBean.class)));
        settle();
        // last() takes the verify sent after the pick, for address 32, not the first one made for
        // address 31.
        assertEquals("address_id=32&id=21", last(sent("POST", "/api/goods/exchange/verify")).body);
        press(confirm, "tv_confirm_commit");  // the freight of the first address no longer counts
        // toast() reads the latest toast; the message asks for another delivery address.
        assertEquals("计算运费有误，请重新选择发货地址", toast());
        // No order request is sent at all when the freight no longer holds.
        assertTrue(sent("POST", "/api/goods/exchange/order_v2").isEmpty());
    }

    /**
     * Two setText calls with no settle between them mimic a second digit typed at once; the price
     * request must carry the final count, 12, not 1.
     */
    @Test
    public void m02_aCountTypedQuicklyIsPricedInFull() throws Exception {
        user(2, 0);
        Activity list = open(RetailStoreGoodsListActivity.class, new Intent());
        EditText count = view(list, "et_numbers");  // the first goods' count
        // The field is focused first, as it would be while a user types into it.
        count.requestFocus();
        count.setText("1");
        count.setText("12");  // the second digit follows at once
        settle();
        String body = last(sent("POST", "/api/goods/calculate_money_goods")).body;
        // The goods list in the JSON body holds goods 12 with num 12.
        assertTrue(body, body.contains("\"goods\":[{\"goods_id\":12,\"num\":12}]"));
        // ¥2,376.00 is 12 × 198.00, shown with a thousands separator.
        assertEquals("¥2,376.00", ((TextView) view(list, "tv_freight")).getText().toString());
    }

    /**
     * A detail opened without goods_id refuses at once with a toast and asks the server nothing; a
     * sold-out goods shows 已售罄.
     */
    @Test
    public void m01_aProductWithoutIdOrStockSaysSo() throws Exception {
        user(1, 3);
        open(StroeGoodsDetailActivity.class, new Intent());
        assertEquals("商品id错误", ShadowToast.getTextOfLatestToast());
        // No goods request at all, not even for the default goods 12.
        assertTrue(sent("GET", "/api/goodses/12").isEmpty());

        // The reply marks the goods as limited with a total of 0 and no recommended goods.
        backend.set("GET", "/api/goodses/12", "{\"status\":true,\"data\":{\"id\":12,\"name\":\"轻体代餐奶昔\",\"is_limit\":1,\"total_num\":0,\"recommend_goods\":[]}}");
        Activity detail = open(StroeGoodsDetailActivity.class, new Intent().putExtra("goods_id", 12));
        // The sold-out word must be among the visible texts.
        assertTrue(texts(detail), texts(detail).contains("已售罄"));
    }

    /**
     * Signs up for a ticket from the 门票 tab: the list's row layout and badges, a full ticket's
     * details, the order screen's contact fields edited through the keyboard, the count stepper, a
     * second coupon, and the cashier for two tickets.
     */
    @Test
    public void m07_signUpForATrainingTicketAndGoToPay() throws Exception {
        user(1, 3);
        String coupon = "{\"id\":5,\"title\":\"门票兑换券5\",\"start_time\":\"2026-03-01\",\"is_can_use\":1}";  // three coupons
        // The canned confirm_list reply has an empty gift list; three coupons are put in.
        // replace("5","6") turns every 5 in the coupon string into 6, so its id and title change
        // together, and likewise for 7.
        backend.set("POST", "/api/ticket/confirm_list", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/POST/api/ticket/confirm_list.json")), "UTF-8")
                .replace("\"gift_exchange_list\":[]", "\"gift_exchange_list\":[" + coupon + "," + coupon.replace("5", "6") + "," + coupon.replace("5", "7") + "]"));
        Activity mall = mallTab();
        // Switching to 门票 loads the ticket categories once.
        tap(mall, "门票");
        assertEquals(1, sent("GET", "/api/ticket/cate").size());
        // withText finds the title's view; its parent is the row whose layout is checked below.
        View row = (View) withText(mall.getWindow().getDecorView(), "春季营养师培训班").getParent();  // title, 余票, price, status each apart
        // Title over 余票 over price, 余票 over the status view, and the status view starting at or
        // right of the price's right edge, so the two never overlap.
        assertTrue(oneUnderAnother(row, R.id.tv_course_list_title, R.id.tv_remaining_ticket, R.id.tv_course_price) && oneUnderAnother(row, R.id.tv_remaining_ticket, R.id.tv_view_details)
                && row.findViewById(R.id.tv_view_details).getLeft() >= row.findViewById(R.id.tv_course_price).getRight());
        ImageView cover = row.findViewById(R.id.img_course_list);  // the served cover, the texts beside it
        // Same wait as for the goods picture: up to 20 settle rounds for the cover's bitmap.
        for (int i = 0; i < 20 && !(cover.getDrawable() instanceof BitmapDrawable); i++) settle();
        for (int id : new int[]{R.id.tv_course_list_title, R.id.tv_remaining_ticket, R.id.tv_course_price}) {
            // Each text must have a width and start at or right of the cover's right edge, so none
            // lies under the picture.
            assertTrue(cover.getDrawable() instanceof BitmapDrawable && row.findViewById(id).getWidth() > 0 && row.findViewById(id).getLeft() >= cover.getRight());
        }
        // shown returns the view only if it is on screen; its text is the gift-exchange tag.
        assertEquals("礼品兑换", ((TextView) shown(row, R.id.img_course_tagText)).getText().toString());  // is_gift_exchange 1
        // The badge belongs to the other ticket's row, found through its title's parent.
        ImageView mine = ((View) withText(mall.getWindow().getDecorView(), "门店经营研修营").getParent()).findViewById(R.id.img_is_me);  // is_me 1: the user's own ticket's badge
        assertTrue(mine.isShown() && mine.getDrawable() != null && mine.getWidth() > 0);
        ((android.support.design.widget.AppBarLayout) view(mall, "appBarLayout")).setExpanded(false, false);  // a swipe up folds the filter and banner away
        // settle lets the collapsed app bar lay out before the next row is scrolled to.
        settle();
        // The full ticket's row picture is kept to compare its Glide request with the detail's
        // banner below.
        ImageView listed = scrolledTo(mall, "门店经营研修营").findViewById(R.id.img_course_list);
        // 余票：0 on the row marks the ticket as full before its details are opened.
        assertEquals("余票：0", ((TextView) ((View) withText(mall.getWindow().getDecorView(), "门店经营研修营").getParent()).findViewById(R.id.tv_remaining_ticket)).getText().toString());  // full
        tap(mall, "门店经营研修营");  // the other listed ticket, 52, opens its own details: title, 已满员, the row's picture
        Activity full = openNext();
        // A ticket opened from the list sends ticket_share_id=0 with its id, 52 here.
        assertEquals("id=52&ticket_share_id=0", last(sent("GET", "/api/ticket/detail")).query);
        // The details must be the full ticket's own, not the first ticket's.
        assertTrue(texts(full), texts(full).contains("门店经营研修营") && !texts(full).contains("春季营养师培训班") && texts(full).contains("已满员"));
        // The banner library's pager is found by its own id; child 0 is the first page's
        // ImageView.
        ImageView banner = (ImageView) ((ViewGroup) view(full, "banner").findViewById(com.youth.banner.R.id.bannerViewPager)).getChildAt(0);
        for (int i = 0; i < 20 && !(banner.getDrawable() instanceof BitmapDrawable); i++) settle();
        assertTrue(banner.getDrawable() instanceof BitmapDrawable);  // the list row's picture, as Glide was asked for it (no pixels under Robolectric's legacy graphics)
        // Glide keeps its request as the ImageView's tag; reflection reads the private model field
        // of SingleRequest, the source each view was asked to load. If the field is renamed,
        // getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field model = com.bumptech.glide.request.SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        // Equal models mean the detail's banner asks for the same source as the list row's
        // picture.
        assertEquals(model.get(listed.getTag()), model.get(banner.getTag()));
        tap(mall, "春季营养师培训班");
        Activity detail = openNext();
        // Tapping the first ticket asks for ticket 51's details, again with ticket_share_id=0.
        assertEquals("id=51&ticket_share_id=0", last(sent("GET", "/api/ticket/detail")).query);
        // The served start and end dates must appear joined by 至.
        assertTrue(texts(detail).contains("2027-03-20 至 2027-03-22"));

        fingerKey(view(detail, "tv_buy_course"));
        // The buy key is checked for size before it is pressed.
        press(detail, "tv_buy_course");
        Activity order = openNext();
        assertEquals(EdMakeSureOrderActivity.class, order.getClass());
        ImageView ticket = view(order, "iv_goods_icon");  // the ticket's picture, at the rows' size
        for (int i = 0; i < 20 && !(ticket.getDrawable() instanceof BitmapDrawable); i++) settle();
        // 80×60dp scaled by density and rounded: at density 2 the picture must be exactly 160×120
        // px.
        assertTrue(ticket.getWidth() + "x" + ticket.getHeight(), ticket.getDrawable() instanceof BitmapDrawable && ticket.getWidth() == Math.round(80 * ticket.getResources().getDisplayMetrics().density)
                && ticket.getHeight() == Math.round(60 * ticket.getResources().getDisplayMetrics().density));
        assertTrue(texts(order).contains("联系人 | 张三 | 联系电话 | 13800138000"));
        // The name is edited through the field's InputConnection as a keyboard does it: select
        // all, compose, commit, then delete.
        EditText name = view(order, "et_values");  // a name typed and chosen, the keyboard still open
        InputConnection keyboard = name.onCreateInputConnection(new EditorInfo());
        keyboard.setSelection(0, name.length());
        keyboard.setComposingText("lisi", 1);
        keyboard.commitText("李四", 1);
        // setComposingText replaces the selection, commitText replaces the composition, and
        // deleting two characters before the cursor leaves the field empty.
        keyboard.deleteSurroundingText(2, 0);  // cleared with backspace: 确定 refuses it
        press(order, "tv_confirm_commit");
        // An empty name is refused with a toast before any order request.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        name.requestFocus();  // the screen has the focus, as on a phone, so the keyboard's keys reach the field
        order.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        // The field is empty here, so committing three characters and sending one DEL leaves the
        // first two as the name.
        keyboard.commitText("李四五", 1);
        keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        // settle delivers the key events while the name still has focus; moving the focus first
        // would send the DEL elsewhere.
        settle();  // the delete reaches the name before the phone takes the focus
        // The phone is the second contact row's et_values; the contact rows reuse one field id, so
        // it is found through the row.
        EditText phone = ((ViewGroup) view(order, "rlv_make_sure_order_contact")).getChildAt(1).findViewById(R.id.et_values);
        phone.requestFocus();  // the phone changed with the keyboard's keys: two deletes, then 9 9
        InputConnection keys = phone.onCreateInputConnection(new EditorInfo());
        // With the cursor at the end, DEL DEL removes the last two digits and 9 9 appends two, so
        // the phone sent must end in 99.
        keys.setSelection(phone.length(), phone.length());
        for (int key : new int[]{KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_9}) {
            keys.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            keys.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        Thread.sleep(3000);  // 确定 takes a tap 3 s (wall clock) after the last
        press(order, "rlt_increase");
        press(order, "rlt_increase");
        press(order, "rlt_reduce");  // + + -: 2
        EditText count = view(order, "et_number");
        // Two presses of + and one of - from 1 leave 2.
        assertEquals("2", count.getText().toString());
        for (String id : new String[]{"rlt_reduce", "rlt_increase"}) {  // each a 44dp square, its - or + centred
            ViewGroup key = view(order, id);
            View sign = key.getChildAt(0);
            // The message prints each key's size and its sign's position when a check fails.
            String seen = id + " " + key.getWidth() + "x" + key.getHeight() + " " + sign.getLeft() + "," + sign.getTop() + " " + sign.getWidth() + "x" + sign.getHeight();
            // The key is round(44dp) square, and the sign is centred to within 1 px: left plus
            // right equals the key width when its centre is at the middle.
            assertTrue(seen, key.getWidth() == Math.round(44 * key.getResources().getDisplayMetrics().density) && key.getHeight() == key.getWidth()
                    && Math.abs(sign.getLeft() + sign.getRight() - key.getWidth()) <= 1 && Math.abs(sign.getTop() + sign.getBottom() - key.getHeight()) <= 1);
        }
        // The three views must lie on one line in this order.
        assertTrue(inOneRow(view(order, "rlt_reduce"), count, view(order, "rlt_increase")));  // "-", count, "+"
        pressKeyboardAction(count);  // one line of digits: Enter is an action, no new line to parse
        // Checked after Enter and before the second coupon is chosen.
        assertTrue(texts(order), texts(order).contains("共1件 | 实付： | ¥680.00+兑换券x1 | 确定"));  // in the bottom bar beside 确定
        press(order, "couponLayout");
        // The coupon list is scrolled by its height so the second coupon comes into sight before
        // it is tapped.
        swipeUp(order, "listRecyclerView");
        tap(order, "门票兑换券6");  // a second coupon for the two tickets
        View ok = view(order, "btnText");
        Rect whole = new Rect();
        // A visible rect as high as the view means no part of 确定 is cut off.
        assertTrue(ok.getGlobalVisibleRect(whole) && whole.height() == ok.getHeight());  // 确定 shows whole under the list
        press(order, "btnText");
        press(order, "tv_confirm_commit");
        // 确认 in the confirmation dialog; the order request is sent only after it.
        tap(order, "确认");
        String body = sent("POST", "/api/ticket/confirm").get(0).body;
        // Appending & lets the name match when it is the last field; the two coupon ids are joined
        // by an encoded comma.
        assertTrue(body, body.contains("goods_num=2") && body.contains("id=51") && (body + "&").contains("name=%E6%9D%8E%E5%9B%9B&") && body.contains("phone=13800138099") && body.contains("gift_exchange_ids=5%2C6"));

        Activity cashier = openNext();
        assertEquals(AllOrderPayActivity.class, cashier.getClass());
        // A ticket order opens the cashier with type=ticket and the order id 9001.
        assertEquals("type=ticket&device=app&order_id=9001", sent("GET", "/api/pay_way_list").get(0).query);
        // 1,360.00 is 2 × 680.00.
        assertTrue(texts(cashier), texts(cashier).contains("1,360.00"));  // two copies
    }

    /**
     * A retail customer orders goods 12: the list's count and total, the confirm screen's address
     * and captions, a one-period installment plan, then the order and the cashier; then combo and
     * plain orders from the confirm screen, a combo's order detail, and a provider's combo order
     * from the shop.
     */
    @Test
    public void m02_placeARetailOrderAndGoToPay() throws Exception {
        user(2, 0);  // a retail customer opens goods from the home page's goods grid
        Activity detail = open(StroeGoodsDetailActivity.class, new Intent().putExtra("goods_id", 12));
        // A retail user's detail loads from the retail goods endpoint, not /api/goodses.
        assertEquals(1, sent("GET", "/api/new/retail_goods/12").size());
        press(detail, "tv_buy_goods");
        Activity list = openNext();
        assertEquals(RetailStoreGoodsListActivity.class, list.getClass());
        // The total starts at ¥0.00 with nothing chosen.
        assertEquals("¥0.00", ((TextView) view(list, "tv_freight")).getText().toString());  // nothing chosen
        // findViewById on the activity returns the first row's plus key.
        list.findViewById(R.id.rlt_increases).performClick();  // the first goods' "+"
        settle();
        // One of goods 12 makes the total ¥198.00.
        assertEquals("¥198.00", ((TextView) view(list, "tv_freight")).getText().toString());  // the total follows the count
        // Before an address is chosen the price request sends address_id 0 and an empty add-on
        // list.
        assertEquals("{\"address_id\":0,\"goods\":[{\"goods_id\":12,\"num\":1}],\"additional_goods_list\":[]}",
                last(sent("POST", "/api/goods/calculate_money_goods")).body);
        // The buy key counts the chosen goods: 1.
        assertTrue(texts(list).contains("立即购买(1)"));
        EditText many = view(list, "et_numbers");
        assertTrue(inOneRow(view(list, "rlt_reduces"), many, view(list, "rlt_increases")));  // "-", count, "+"
        // Masking the class and multi-line bits must leave a plain number class, so the count
        // takes digits on one line.
        assertEquals(InputType.TYPE_CLASS_NUMBER, many.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE));

        press(list, "tv_confirm_commit");
        Activity confirm = openNext();
        assertEquals(StoreGoodsConfirmOrderActivity.class, confirm.getClass());
        assertTrue(texts(confirm).contains("张三 | 13800138000 | 收货地址：广东省广州市天河区体育西路100号"));
        // captioned pairs each caption with the view that holds its amount.
        assertTrue(texts(confirm), captioned(confirm, "商品的总金额", "tv_goods_price") && captioned(confirm, "运费", "tv_goods_freight")
                && captioned(confirm, "订单实付金额", "tv_freight") && captioned(confirm, "订单总金额", "tv_order_price"));
        assertFalse(confirm.findViewById(R.id.rlt_logistics_type).isShown());  // no empty logistics row
        assertFalse(confirm.findViewById(R.id.tzLayout).isShown() || confirm.findViewById(R.id.tzLayout2).isShown());  // nor empty combo rows
        assertTrue(texts(confirm).contains("去分期"));  // goods 12 ships in installments: the plan comes first
        // The first commit opens the installment plan instead of placing the order.
        press(confirm, "tv_confirm_commit");
        Activity plan = openNext();
        // The plan's text must not contain null, so every served value is filled in.
        assertTrue(texts(plan), texts(plan).contains("分期发货最多可拆分3期") && !texts(plan).contains("null"));
        ((RecyclerView) view(plan, "staging_listView")).scrollToPosition(1);
        // settle lays out the second period after the scroll so its delete key can be pressed.
        settle();
        // Deleting the second period leaves one period holding the whole order.
        press(plan, "delete_text");  // one period: the whole order at once
        tap(plan, "删除");
        press(plan, "tv_confirm_commit");
        tap(plan, "我知道了");
        // The plan's result is fed back to the confirm screen by hand, since Robolectric does not
        // deliver it when the plan finishes.
        shadowOf(confirm).receiveResult(plan.getIntent(), Activity.RESULT_OK, shadowOf(plan).getResultIntent());
        settle();
        // With the plan in place the second commit places the order.
        press(confirm, "tv_confirm_commit");
        String body = sent("POST", "/api/new/confirms/retail_order").get(0).body;
        // The order body sends the address id as a string, 301, followed by the goods list.
        assertTrue(body, body.startsWith("{\"address_id\":\"301\",\"goods\":[{\"goods_id\":12,\"num\":1}]"));
        Activity cashier = openNext();
        assertEquals(AllOrderPayActivity.class, cashier.getClass());
        // A goods order opens the cashier with type=order and order id 101.
        assertEquals("type=order&device=app&order_id=101", sent("GET", "/api/pay_way_list").get(0).query);
        // isComb 1 with goods_id 31 and num 1 opens the confirm screen for a combo.
        Activity combo = open(StoreGoodsConfirmOrderActivity.class, new Intent().putExtra("isComb", 1).putExtra("goods_id", 31).putExtra("num", 1));  // as the shop's 纤体组合套装 opens it
        // A combo shows its name, its total ¥598.00 and the goods inside it.
        assertTrue(texts(combo), texts(combo).contains("纤体组合套装 | ") && texts(combo).contains("¥598.00") && texts(combo).contains("膳食纤维固体饮料"));  // a combo still shows its name, goods and price
        View box = view(combo, "goodTzLayout");  // the combo's name, its goods and its price, in one box
        // The combo's name row, its goods list and its price row stand one under another inside
        // goodTzLayout.
        assertTrue(texts(combo), box.findViewById(R.id.tzLayout2) != null && oneUnderAnother(box, R.id.tzLayout, R.id.rlv_material_goods_deliver, R.id.tzLayout2));
        // The canned order 101 is turned into a combo's order; comb_total_price 59800 is expected
        // on screen as ¥598.00.
        backend.set("GET", "/api/order/info/101", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/order/info/101.json")), "UTF-8")
                .replace("\"type\":1,", "\"type\":1,\"is_comb\":1,\"title\":\"纤体组合套装\",\"comb_total_price\":59800,"));  // a combo's order
        Activity order = open(MyRetailOrderDetailActivity.class, new Intent().putExtra("order_id", 101));
        for (int i = 0; i < 20 && sent("GET", "/api/order/info/101").isEmpty(); i++) settle();  // it loads 2 s after setup
        // tzLayout's parent is the combo's box; goods_layout must sit directly inside that same
        // box.
        View goods = view(order, "goods_layout"), named = (View) view(order, "tzLayout").getParent();  // name, goods, price one under another in one box
        assertTrue(texts(order), named == goods.getParent() && goods.getHeight() > 0 && oneUnderAnother(named, R.id.tzLayout, R.id.goods_layout, R.id.tzLayout2)
                && texts(order).contains("纤体组合套装") && view(order, "tzLayout2").isShown() && texts(order).contains("¥598.00"));

        user(1, 3);  // the stand-in's own user, a provider, buys the combo from its shop
        // The shop list is reached by its route path.
        Activity shop = route("/ck/my_shop_list");
        // Waits up to 20 settle rounds until the shop index has been asked for.
        for (int i = 0; i < 20 && sent("GET", "/api/shop/index").isEmpty(); i++) settle();
        // The combo is the third goods; the shop page must scroll it into sight before the tap.
        scrolledTo(shop, "纤体组合套装");
        tap(shop, "纤体组合套装");
        Activity mix = openNext();
        assertTrue(texts(mix), texts(mix).contains("纤体组合套装 | ") && texts(mix).contains("¥598.00") && texts(mix).contains("膳食纤维固体饮料"));
        press(mix, "tv_confirm_commit");
        // A provider's combo goes to /api/orders with type 1, not to the retail order endpoint.
        assertTrue(last(sent("POST", "/api/orders")).body.startsWith("{\"address_id\":\"301\",\"goods\":[{\"goods_id\":31,\"num\":1}],\"type\":1"));
        assertEquals(AllOrderPayActivity.class, openNext().getClass());
        ArrayList<MaterialCommitOrderBean.SkuIdBean> one = new ArrayList<>();
        one.add(new MaterialCommitOrderBean.SkuIdBean(12, 1));
        Activity plain = open(StoreGoodsConfirmOrderActivity.class, new Intent().putExtra("goodsListBean", one));  // a plain goods, as the retail shop's 立即购买 opens it
        assertTrue(texts(plain), texts(plain).contains("轻体代餐奶昔") && texts(plain).contains("张三 | 13800138000 | 收货地址：广东省广州市天河区体育西路100号"));
        press(plain, "tv_confirm_commit");
        // Two orders so far on this endpoint: the combo's and this plain one.
        assertEquals(2, sent("POST", "/api/orders").size());
        assertEquals(AllOrderPayActivity.class, openNext().getClass());
    }

    /**
     * Without any address the commit is refused and no order is sent; with an address and
     * installments the plan needs a date for every period, and deleting a period frees its slot.
     */
    @Test
    public void m02_noAddressStopsTheOrderAndInstallmentsNeedEveryPeriodsDate() throws Exception {
        user(2, 0);
        ArrayList<MaterialCommitOrderBean.SkuIdBean> goods = new ArrayList<>();
        goods.add(new MaterialCommitOrderBean.SkuIdBean(12, 3));
        Intent intent = new Intent().putExtra("goodsListBean", goods);
        // user_address is empty, so there is no address to send.
        backend.set("POST", "/api/new/confirms/retail_goods", "{\"status\":true,\"data\":{\"is_buy\":1,\"order_actual_price\":59400,"
                + "\"goods_list\":[{\"goods_id\":12,\"name\":\"轻体代餐奶昔\",\"num\":3,\"is_staging_shipments\":1}],\"user_address\":[]}}");
        Activity confirm = open(StoreGoodsConfirmOrderActivity.class, intent);
        press(confirm, "tv_confirm_commit");
        assertEquals("请选择您的收货地址", ShadowToast.getTextOfLatestToast());
        // Refused before any retail order request.
        assertTrue(sent("POST", "/api/new/confirms/retail_order").isEmpty());

        // A default address 301 and is_show_period 1 make the installment plan available for the
        // same goods.
        backend.set("POST", "/api/new/confirms/retail_goods", "{\"status\":true,\"data\":{\"is_buy\":1,\"is_show_period\":1,\"order_actual_price\":59400,"
                + "\"goods_list\":[{\"goods_id\":12,\"name\":\"轻体代餐奶昔\",\"num\":3,\"is_staging_shipments\":1}],"
                + "\"user_address\":[{\"id\":301,\"consignee\":\"张三\",\"is_default\":1}]}}");
        confirm = open(StoreGoodsConfirmOrderActivity.class, intent);
        assertTrue(texts(confirm).contains("去分期"));
        press(confirm, "tv_confirm_commit");
        Activity plan = openNext();
        assertEquals(InstallmentShipmentActivity.class, plan.getClass());
        // The plan screen asks for its configs once.
        assertEquals(1, sent("GET", "/api/period_order/configs").size());
        EditText count = view(plan, "et_numbers");  // the first period's goods row: -, count, +
        // The count must be at least 44dp wide, truncated to int, lie in one row with its keys,
        // and start at the cart's 3.
        assertTrue(count.getWidth() >= (int) (44 * plan.getResources().getDisplayMetrics().density) && inOneRow(view(plan, "rlt_reduces"), count, view(plan, "rlt_increases")) && "3".equals(count.getText().toString()));
        press(plan, "tv_confirm_commit");  // the second period has no date yet
        // The toast names the period and the missing date on two lines.
        assertEquals("第2期 分期订单\n请选择发货日期", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) view(plan, "staging_listView")).scrollToPosition(1);  // a swipe up brings the second period into sight
        settle();
        // Deleting the second period must bring back the footer that adds one.
        press(plan, "delete_text");  // its 删除 frees its slot
        tap(plan, "删除");
        assertTrue(texts(plan), texts(plan).contains("+添加分期发货") && !texts(plan).contains("第二期"));
        press(plan, "foot_add");
        // Adding a period again shows 第二期 and hides the footer.
        assertTrue(texts(plan), texts(plan).contains("第二期") && !texts(plan).contains("+添加分期发货"));
    }

    /**
     * An add-on goods counts up to its limit of two with each change priced by the server, goes
     * past the limit with no request, and is sent apart from the goods in the order.
     */
    @Test
    public void m02_addOnGoodsCountUpToTheirLimitAndGoWithTheOrder() throws Exception {
        user(2, 0);  // the cart holds a goods and an add-on goods (its a_id), as the retail shop passes them on
        ArrayList<MaterialCommitOrderBean.SkuIdBean> cart = new ArrayList<>();
        cart.add(new MaterialCommitOrderBean.SkuIdBean(12, 1));
        MaterialCommitOrderBean.SkuIdBean addOn = new MaterialCommitOrderBean.SkuIdBean(15, 1);
        // setA_id marks this cart entry as an add-on of its goods.
        addOn.setA_id("a7");
        cart.add(addOn);
        // The canned confirm reply with installments switched off, so the commit goes straight to
        // the order.
        String plain = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/POST/api/new/confirms/retail_goods.json")), "UTF-8")
                .replace("\"is_show_period\":1", "\"is_show_period\":0");  // no installments offered
        // %d is filled with the count the server reports after each change; additional_can_buy 2
        // sets the ceiling.
        String addOns = "\"additional_goods_list\":[{\"id\":15,\"goods_id\":15,\"name\":\"膳食纤维固体饮料\",\"num\":%d,\"sale_price\":12800,\"type\":2,"
                + "\"is_additional\":1,\"a_id\":\"a7\",\"additional_can_buy\":2,\"additional_goods_limit_num\":-1}]";  // two at most
        // Each reply is installed before the press it answers, so the screen shows the count the
        // server returns.
        backend.set("POST", "/api/new/confirms/retail_goods", plain.replace("\"additional_goods_list\":[]", String.format(addOns, 1)));
        Activity confirm = open(StoreGoodsConfirmOrderActivity.class, new Intent().putExtra("goodsListBean", cart));
        EditText count = view(confirm, "et_number");
        assertEquals("1", count.getText().toString());
        // barKey checks the size of the - and + keys and the shape of their bars.
        barKey(view(confirm, "rlt_reduce"), R.id.tv_reduce, true);  // "-": a short bar across a finger-sized key
        barKey(view(confirm, "rlt_increase"), R.id.tvAdd1, true);  // "+": a bar across and a bar down, crossing
        barKey(view(confirm, "rlt_increase"), R.id.tvAdd2, false);
        assertTrue(inOneRow(view(confirm, "rlt_reduce"), count, view(confirm, "rlt_increase")));  // "-", count, "+"

        // The reply for count 2 is in place before + is pressed.
        backend.set("POST", "/api/new/confirms/retail_goods", plain.replace("\"additional_goods_list\":[]", String.format(addOns, 2)));
        press(confirm, "rlt_increase");
        String body = last(sent("POST", "/api/new/confirms/retail_goods")).body;
        // The add-on goes in additional_goods_list with its a_id, not in goods.
        assertTrue(body, body.contains("\"additional_goods_list\":[{\"goods_id\":15,\"num\":2,\"a_id\":\"a7\"}]"));
        assertEquals("2", ((EditText) view(confirm, "et_number")).getText().toString());
        // The request count before the press lets the next check show that none was added.
        int asked = sent("POST", "/api/new/confirms/retail_goods").size();
        press(confirm, "rlt_increase");  // past the two: the code's own message, nothing asked
        // c_a_102 is the app's own message string for going past the limit.
        assertEquals(app.getString(R.string.c_a_102), toast());
        assertEquals(asked, sent("POST", "/api/new/confirms/retail_goods").size());
        // The reply for count 1 answers the - press.
        backend.set("POST", "/api/new/confirms/retail_goods", plain.replace("\"additional_goods_list\":[]", String.format(addOns, 1)));
        press(confirm, "rlt_reduce");
        body = last(sent("POST", "/api/new/confirms/retail_goods")).body;
        assertTrue(body, body.contains("\"additional_goods_list\":[{\"goods_id\":15,\"num\":1,\"a_id\":\"a7\"}]"));
        assertEquals("1", ((EditText) view(confirm, "et_number")).getText().toString());

        press(confirm, "tv_confirm_commit");
        // The order body carries the goods and the add-on in their own lists, with the count last
        // priced.
        body = sent("POST", "/api/new/confirms/retail_order").get(0).body;
        assertTrue(body, body.contains("\"goods\":[{\"goods_id\":12,\"num\":1}]") && body.contains("\"additional_goods_list\":[{\"goods_id\":15,\"num\":1,\"a_id\":\"a7\"}]"));
        assertEquals(AllOrderPayActivity.class, openNext().getClass());
    }

    /**
     * A provider books goods from the 普通订货 tab: the counters' layout and images, the total as
     * counts change, the confirm body, and a payment from the balance with a six-digit password
     * that ends on the order detail.
     */
    @Test
    public void m03_bookGoodsAsAProviderAndPayFromTheBalance() throws Exception {
        user(1, 3);
        // The booking screen is reached by its route path.
        Activity booking = route("/ck/promotion_package_list");
        assertEquals(BookingGoodsActivity.class, booking.getClass());
        tap(booking, "普通订货");  // the tab that lists the goods to order
        TextView total = view(booking, "tv_freight");
        assertEquals("¥0.00", total.getText().toString());  // nothing chosen
        assertTrue(view(booking, "number_ChangeView").getWidth() > 0);  // its rows' counter
        // Nothing chosen yet: the commit is refused with a toast.
        press(booking, "tv_confirm_commit");  // nothing chosen yet
        assertEquals("请选择要订购的商品", ShadowToast.getTextOfLatestToast());
        RecyclerView goods = view(booking, "rlv_booking_goods");
        int counters = 0;
        // Rows without a counter on screen are skipped; counters > 0 afterwards proves at least
        // one row was checked.
        for (int i = 0; i < goods.getChildCount(); i++) {  // each goods row's counter reads -, count, + on one line
            View counter = shown(goods.getChildAt(i), R.id.number_ChangeView);
            if (counter == null) continue;
            View less = counter.findViewById(R.id.subtract_num), count = counter.findViewById(R.id.count_num), more = counter.findViewById(R.id.add_num);
            assertTrue(less.getLeft() + "," + less.getTop() + " " + count.getLeft() + "," + count.getTop() + " " + more.getLeft() + "," + more.getTop(),
                    inOneRow(less, count, more));
            counters++;
            View stock = shown(goods.getChildAt(i), R.id.tv_free_stock), monthly = goods.getChildAt(i).findViewById(R.id.tv_average_monthly_delivery);
            assertTrue(stock + " " + monthly.getLeft(), stock != null && monthly.getLeft() > stock.getRight());  // 36 and 12 apart, not "3612"
        }
        assertTrue(counters > 0);
        // + + - on the first row leaves one goods, so the total is ¥118.00.
        press(booking, "add_num");
        press(booking, "add_num");
        press(booking, "subtract_num");
        settle();
        assertTrue(texts(booking).contains("立即订货(1)") && "¥118.00".equals(total.getText().toString()));
        // scrollBy one list height brings the lower rows into sight; settle lays them out.
        goods.scrollBy(0, goods.getHeight());  // a swipe up brings 膳食纤维固体饮料 into sight
        settle();
        View fibre = withText(goods, "膳食纤维固体饮料");
        while (fibre.getParent() != goods) fibre = (View) fibre.getParent();
        // The row is found by climbing from the name's view to the list's direct child.
        tap(fibre.findViewById(R.id.add_num));  // one of it too: their sum
        // ¥196.00 is 118.00 plus the second goods' 78.00.
        assertEquals("¥196.00", total.getText().toString());
        tap(fibre.findViewById(R.id.subtract_num));
        // The bitmaps come from the first row's keys.
        Bitmap minus = ((BitmapDrawable) ((ImageView) view(booking, "subtract_num")).getDrawable()).getBitmap();
        Bitmap plus = ((BitmapDrawable) ((ImageView) view(booking, "add_num")).getDrawable()).getBitmap();
        int w = minus.getWidth(), h = minus.getHeight();  // the - a bar across the middle, the + that bar crossed by an upright one
        // Points are taken on a 40×40 bitmap at (10,20), (20,10) and (20,30): only the first has
        // ink in the -, all three in the +.
        assertTrue(Color.alpha(minus.getPixel(w / 4, h / 2)) + " " + Color.alpha(minus.getPixel(w / 2, h / 4)) + " " + Color.alpha(plus.getPixel(w / 2, h / 4)),
                Color.alpha(minus.getPixel(w / 4, h / 2)) > 0 && Color.alpha(plus.getPixel(w / 4, h / 2)) > 0
                && Color.alpha(minus.getPixel(w / 2, h / 4)) == 0 && Color.alpha(minus.getPixel(w / 2, 3 * h / 4)) == 0
                && Color.alpha(plus.getPixel(w / 2, h / 4)) > 0 && Color.alpha(plus.getPixel(w / 2, 3 * h / 4)) > 0);
        press(booking, "tv_confirm_commit");
        Activity confirm = openNext();
        assertEquals(ConfirmBookingGoodsActivity.class, confirm.getClass());
        assertTrue(texts(confirm), captioned(confirm, "商品小计+快递费", "tv_order_price"));
        ImageView levels = view(confirm, "iv_arrow");  // the price level row's arrow
        assertTrue(levels.getDrawable() != null && levels.getWidth() > 0);
        // The confirm body sends address_id 0, buy_level 3 and the chosen goods.
        assertEquals("{\"address_id\":0,\"buy_level\":3,\"goods\":[{\"goods_id\":12,\"num\":1}]}",
                sent("POST", "/api/agency/replenish/confirmsOrderGoods").get(0).body);

        press(confirm, "tv_confirm_commit");
        // A balance of ¥5,688.00 covers 118.00, so the pay key reads 确认支付.
        assertTrue(texts(confirm).contains("118.00 | 可用余额：¥5,688.00 | 确认支付"));
        press(confirm, "btn_pay_confirm");
        // Six digits tapped on the pay dialog's keypad send the order.
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        String body = sent("POST", "/api/agency/replenish/orders").get(0).body;
        // The total goes in cents as a string, and the password as a 32-hex-digit digest.
        assertTrue(body, body.contains("\"total_order_price\":\"11800\"") && body.contains("\"goods\":[{\"goods_id\":12,\"num\":1}]")
                && body.contains("\"pay_password\":\"e14fcd72fc01736928c70c08a0328de5\""));  // MD5 of 123456, never the digits
        settle();
        Activity detail = openNext();
        assertEquals(MyBookingOrderDetailActivity.class, detail.getClass());
        // The order detail shows the number the order reply returned.
        assertTrue(texts(detail).contains("BK202312150002"));
    }

    /**
     * A provider buys a promotion kit from the mall tab: the confirm screen sends the default
     * address and the kit id, the pay key checks a dialog first, and the password pays.
     */
    @Test
    public void m03_bookAPromotionKitFromTheMallTab() throws Exception {
        user(1, 3);
        Activity mall = mallTab();  // the promotion tab comes first when kits exist
        assertTrue(texts(mall).contains("开店优选套装 | ¥1,980.00"));
        press(mall, "tv_to_buy");
        Activity confirm = openNext();
        assertEquals(ServiceBuyGroupOrderConfirmationActivity.class, confirm.getClass());
        // The kit's confirm body is form-encoded: address_id 31 and comb_id 3.
        assertEquals("address_id=31&comb_id=3", sent("POST", "/api/agency/confirm/order/combsV3").get(0).body);
        press(confirm, "payBtn");
        // Paying first asks the dialog endpoint with this code.
        assertEquals("code=confirmServiceCombOrder", sent("GET", "/api/dialog").get(0).query);
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        // The pay body leads with the digest and repeats the address and kit.
        assertEquals("pay_password=e14fcd72fc01736928c70c08a0328de5&address_id=31&comb_id=3", sent("POST", "/api/agency/post/order/combs").get(0).body);
        settle();
        assertEquals(MyBookingOrderDetailActivity.class, openNext().getClass());
    }

    /**
     * A balance below the order total turns the pay key into 去充值 and opens the recharge list
     * without sending the order.
     */
    @Test
    public void m03_aBalanceShortOfTheTotalOffersARecharge() throws Exception {
        user(1, 3);
        // balance 5000 is shown as ¥50.00, short of the 118.00 order.
        backend.set("GET", "/api/user/paypasswords", "{\"status\":true,\"data\":{\"balance\":5000,\"is_exist_password\":1}}");
        ArrayList<NormalBookingInfo.DataBeanX.DataBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{\"id\":12,\"name\":\"轻体代餐奶昔\",\"selectCount\":1,\"isSelected\":true,\"cost_price\":11800}",
                NormalBookingInfo.DataBeanX.DataBean.class));
        // The chosen goods are passed as a list of beans, and their ids as a string with a
        // trailing comma.
        Activity confirm = open(ConfirmBookingGoodsActivity.class, new Intent().putExtra("NormalBookingInfo", goods).putExtra("string_ids", "12,"));
        press(confirm, "tv_confirm_commit");
        assertTrue(texts(confirm), texts(confirm).contains("可用余额：¥50.00 | 去充值"));
        press(confirm, "btn_pay_confirm");
        // No order request is sent when the balance is short.
        assertTrue(sent("POST", "/api/agency/replenish/orders").isEmpty());
        assertEquals(RechargeListPayActivity.class, openNext().getClass());  // /ck/RechargeStyleActivity
    }

    /**
     * Exchanges inventory for catalogue goods: the detail's sheet, the verify and order bodies,
     * the order detail, then a second offer that takes either of two goods and a confirm screen
     * whose address lines scroll into sight.
     */
    @Test
    public void m04_exchangeInventoryForGoodsFromTheCatalogue() throws Exception {
        user(1, 3);
        Activity inventory = route("/ck/my_inventory_list");
        // The exchange tab on the inventory screen opens the catalogue.
        press(inventory, "tab_exchange");
        Activity list = openNext();
        assertEquals(ForGoodsListActivity.class, list.getClass());
        tap(list, "膳食纤维固体饮料");
        Activity detail = openNext();
        assertEquals("id=21", sent("GET", "/api/goods/exchange/detail").get(0).query);
        // getIdentifier turns each id name into its id; null from the activity's findViewById
        // means the view is not part of the page's own layout.
        for (String id : new String[]{"goodImg", "num", "rlt_reduce", "et_number", "et_consumption_number", "llt_price_difference", "shopping_exchange_btn", "tv_price_difference_commit"}) {
            assertEquals(id, null, detail.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())));  // the sheet's own views stay in the sheet
        }
        fingerKey(view(detail, "tv_exchange_goods"));
        press(detail, "tv_exchange_goods");
        // The amount available for the exchange is 36.
        assertTrue(texts(detail).contains("[轻体代餐奶昔]可用于兑换: 36"));
        ImageView tick = view(detail, "flowImg");  // the chosen goods' chip shows its tick
        assertTrue(tick.getWidth() + "x" + tick.getHeight(), tick.getDrawable() != null && tick.getWidth() > 0 && tick.getHeight() > 0);
        press(detail, "shopping_exchange_btn");
        Activity confirm = openNext();
        assertEquals(ConfirmTheGoodChangeActivity.class, confirm.getClass());
        // Verify sends the default address 31 and the offer id 21.
        assertEquals("address_id=31&id=21", sent("POST", "/api/goods/exchange/verify").get(0).body);
        assertTrue(texts(confirm), captioned(confirm, "剩余库存", "tv_remaining_num") && captioned(confirm, "消耗库存", "tv_consumption_of_inventory_num")
                && captioned(confirm, "兑换差价", "tv_consumption_of_pay_num") && captioned(confirm, "合计", "tv_freight") && texts(confirm).contains("运费"));
        press(confirm, "tv_confirm_commit");
        // The agreement dialog's key sends the order.
        tap(confirm, "同意并确认兑换");
        String body = sent("POST", "/api/goods/exchange/order_v2").get(0).body;
        // One goods given and one received, to address 31.
        assertTrue(body, body.contains("id=21") && body.contains("from_goods_num=1") && body.contains("to_goods_num=1") && body.contains("address_id=31"));
        tap(confirm, "我知道了");
        Activity order = openNext();
        assertEquals(MaterialOrderDetailActivity.class, order.getClass());
        assertTrue(texts(order).contains("膳食纤维固体饮料 | x1"));

        // The catalogue activity is still open behind the order, so it can be tapped again.
        tap(list, "新春定制保温杯");  // the catalogue's second offer takes either of two goods: they stand one under the other
        Activity either = openNext();
        assertEquals("id=22", last(sent("GET", "/api/goods/exchange/detail")).query);
        // stacked requires the two consumption rows, one under the other.
        stacked(view(either, "detail_top_consumptionGoodLayout"));
        press(either, "tv_exchange_goods");
        ViewGroup chips = view(either, "layout_consumption_store_tab");  // the two goods' chips read apart: padded titles, a gap between
        Rect one = new Rect(), two = new Rect();
        View second = chips.getChildAt(1).findViewById(R.id.flowTitle);
        chips.getChildAt(0).findViewById(R.id.flowLayout).getGlobalVisibleRect(one);
        second.getGlobalVisibleRect(two);
        // The gap may be across or down, since the chips can wrap to a new line.
        assertTrue(one + " " + two, second.getPaddingStart() > 0 && second.getPaddingTop() > 0 && (two.left > one.right || two.top > one.bottom));
        press(either, "shopping_exchange_btn");  // the dialog's goods scroll; 确定兑换 stays in sight
        Activity confirm2 = openNext();
        stacked(view(confirm2, "rlt_inventoryGood_type"));
        // The address lines are checked one by one after each is asked into sight.
        for (String id : new String[]{"tv_user_name", "tv_user_phone", "tv_address"}) {  // the content scrolls: each address line comes whole into sight
            View line = view(confirm2, id);
            Rect seen = new Rect();
            // requestRectangleOnScreen with true scrolls at once, without animation.
            line.requestRectangleOnScreen(new Rect(0, 0, line.getWidth(), line.getHeight()), true);
            assertTrue(id, line.getGlobalVisibleRect(seen) && seen.height() == line.getHeight() && line.getHeight() > 0);
        }
    }

    /** The layout's rows stand one under another, each with a width. */
    private static void stacked(ViewGroup rows) {
        // The layout must hold exactly two rows.
        assertTrue(rows.getChildCount() == 2);
        // The second row must have a width and start at or below the first's bottom.
        assertTrue(rows.getChildAt(1).getWidth() > 0 && rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());
    }

    /**
     * A server refusal on verify shows its message on the confirm screen, skips the price
     * calculation and keeps the commit from sending an order.
     */
    @Test
    public void m04_anAddressTheServerRejectsBlocksTheExchange() throws Exception {
        user(1, 3);
        // status false with a message: no freight can be worked out for this address.
        backend.set("POST", "/api/goods/exchange/verify", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"该地区暂不支持兑换\"}");
        Activity detail = open(ForGoodsDetailActivity.class, new Intent().putExtra("id", "21"));
        press(detail, "tv_exchange_goods");
        press(detail, "shopping_exchange_btn");
        Activity confirm = openNext();
        assertTrue(texts(confirm).contains("该地区暂不支持兑换"));
        assertTrue(sent("POST", "/api/goods/exchange/price_cal").isEmpty());
        press(confirm, "tv_confirm_commit");
        assertTrue(sent("POST", "/api/goods/exchange/order_v2").isEmpty());
    }

    /**
     * A retail customer's mall tab: the upgrade packages and a package goods' detail, then an
     * account list that cannot be left without binding, and once bound a cloud shop opened with
     * both tokens.
     */
    @Test
    public void m05_bindAShoubaAccountThenOpenTheCloudShop() throws Exception {
        user(2, 0);  // a retail customer's mall tab
        Activity mall = host(MallRetailShopFragment.class, null);
        // The fragment asks for the upgrade packages once.
        assertEquals(1, sent("GET", "/api/retail/upgrade_to_provider_comb").size());
        String shown = texts(mall);  // the packages of the first tab
        // Package prices show without ¥; the saving line shows with it.
        assertTrue(shown, shown.contains("一级服务商") && shown.contains("二级服务商") && shown.contains("一级服务商升级礼包") && shown.contains("3980.00")
                && shown.contains("立省：¥1000.00") && shown.contains("轻体代餐奶昔"));
        tap(mall, "轻体代餐奶昔");  // a package's goods opens its detail
        Activity goods = openNext();
        assertTrue(texts(goods), texts(goods).contains("轻体代餐奶昔") && sent("GET", "/api/retail/upgrade_to_provider_comb/goods_detail/12").size() == 1);
        for (String id : new String[]{"tv_goods_name", "tv_goods_price", "tv_cloud_inventory"}) {  // below the banner, in sight
            Rect seen = new Rect();
            View value = view(goods, id);
            // Each value must be in sight whole and at or below the banner's bottom.
            assertTrue(id, value.getGlobalVisibleRect(seen) && seen.height() == value.getHeight() && value.getTop() >= view(goods, "store_goods_banner").getBottom());
        }
        // The goods detail is finished so the mall stands in front again.
        goods.finish();
        swipeUp(mall, "recycler_view");
        assertTrue(texts(mall), texts(mall).contains("一级服务商体验礼包"));
        press(mall, "into_shouba_layout");
        Activity accounts = openNext();
        assertEquals(ShoubaAccountListActivity.class, accounts.getClass());
        // Back must not close the list while no account is bound.
        accounts.onBackPressed();  // can't be left without binding
        assertEquals("请选择任意一个瘦吧账号进行绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(accounts.isFinishing());
        tap(accounts, "三哥");
        // The chosen account's tick is found through its name's parent.
        ImageView tick = ((View) withText(accounts.getWindow().getDecorView(), "三哥").getParent()).findViewById(R.id.chose_img);
        assertTrue(tick.isSelected() && tick.getDrawable() != null && tick.getWidth() > 0);  // the chosen account's tick
        press(accounts, "commit_btn");
        // The bind body carries the chosen account's id.
        assertEquals("shouba_id=7002", sent("POST", "/api/bind_shouba_account").get(0).body);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A successful bind closes the list.
        assertTrue(accounts.isFinishing());

        // status 1 in the account reply and the parent_user_id flag let the press go on to the
        // cloud shop.
        backend.set("GET", "/api/get_shouba_account", "{\"status\":true,\"data\":{\"status\":1}}");
        SpUtils.putBoolean(app, "parent_user_id", true);
        press(mall, "into_shouba_layout");
        // One token request.
        assertEquals(1, sent("GET", "/api/get_shouba_token").size());
        // the cloud shop's own login with the Shouba token, then its page with both tokens
        assertEquals("token=sb-token-7001", sent("GET", "/cloudmall/api/auth/shouba-login").get(0).query);
        Intent shop = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(ShoubaShopH5WebActivity.class.getName(), shop.getComponent().getClassName());
        // web_link is the backend's base URL, the cloud mall's index path, a device channel and
        // both tokens.
        assertEquals(backend.url() + "cloudmall/h5/index?deviceChannel=yc_android&token=sb-token-7001&yc_token=yc-token-7001", shop.getStringExtra("web_link"));
    }

    /**
     * A provider's shop: its header and goods, the settings with the signature editor and the shop
     * code, then a retail customer under a shop enters it from a goods detail, sees its rows'
     * keys, and a limited goods greys the plus.
     */
    @Test
    public void m06_runMyShopSignatureAndShopCode() throws Exception {
        user(1, 3);
        Activity shop = route("/ck/my_shop_list");
        assertEquals(StoreShopActivity.class, shop.getClass());
        for (int i = 0; i < 20 && sent("GET", "/api/shop/index").isEmpty(); i++) settle();  // as the retail shop below
        // The shop header shows the owner's name and the goods count, 3.
        assertTrue(texts(shop).contains("张三 | 商品数量：3"));
        scrolledTo(shop, "纤体组合套装");  // the third goods: the page scrolls to it
        press(shop, "iv_search_data");
        Activity settings = openNext();
        assertEquals(StoreSettingActivity.class, settings.getClass());
        assertTrue(texts(settings).contains("张三的店铺 | 健康生活，从轻体开始 | 广东省 广州市"));

        press(settings, "rlt_signature");
        Activity signature = openNext();
        assertEquals(ChangeSignatureActivity.class, signature.getClass());
        // Whitespace alone is refused like an empty signature, with no PUT.
        type(signature, "et_change_signature", "  ");
        press(signature, "btn_save");
        assertEquals("请输入店铺签名", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("PUT", "/api/agency/shop/configs").isEmpty());
        type(signature, "et_change_signature", "只卖好货");
        press(signature, "btn_save");
        // The PUT body sends the signature URL-encoded under desc.
        assertEquals("desc=%E5%8F%AA%E5%8D%96%E5%A5%BD%E8%B4%A7", sent("PUT", "/api/agency/shop/configs").get(0).body);
        // A saved signature closes the editor.
        assertTrue(signature.isFinishing());

        press(settings, "rlt_store_code");  // the shop code opens once the contract check passes
        // The shop code checks this dialog code before the poster opens.
        assertEquals("code=serviceShare", sent("GET", "/api/dialog").get(0).query);
        assertEquals(PosterShareActivity.class, openNext().getClass());

        // The user changes mid-test; screens opened after this see the retail customer.
        user(2, 0);  // a retail customer under a shop enters it from a goods detail
        // The parent_user_id flag lets the detail's shop key lead into the shop.
        SpUtils.putBoolean(app, "parent_user_id", true);
        press(open(StroeGoodsDetailActivity.class, new Intent().putExtra("goods_id", 12)), "rlt_go_my_shop");
        Activity retail = openNext();
        for (int i = 0; i < 20 && sent("GET", "/api/new/retail_goods").isEmpty(); i++) settle();  // its goods load on an auto refresh 800 ms after setup
        assertTrue(texts(retail), texts(retail).contains("商品数量：3 | ") && texts(retail).contains("轻体代餐奶昔 | 198.00 | 膳食纤维固体饮料 | 128.00"));
        scrolledTo(retail, "纤体组合套装");  // the third goods that the header counts
        tap(retail, "膳食纤维固体饮料");
        Activity fibre = openNext();
        assertTrue(texts(fibre).contains("膳食纤维固体饮料") && sent("GET", "/api/new/retail_goods/15").size() == 1);
        press(fibre, "tv_buy_goods");  // the shop's goods rows, each with its own -/+ and no other counter
        ViewGroup rows = view(openNext(), "rlv_retail_goods");
        // At least two rows, a plus key on screen, and no booking counter among them.
        assertTrue(rows.getChildCount() >= 2 && shown(rows, R.id.rlt_increases) != null && shown(rows, R.id.number_ChangeView) == null);
        barKey(shown(rows, R.id.rlt_reduces), R.id.tv_reduces, true);  // "-": a short bar across a finger-sized key
        barKey(shown(rows, R.id.rlt_increases), R.id.tvAdd1s, true);  // "+": a bar across and a bar down, crossing
        barKey(shown(rows, R.id.rlt_increases), R.id.tvAdd2s, false);
        // replaceFirst changes only the first goods' limits: is_limit 1 with buy_max 0 leaves none
        // to buy.
        backend.set("GET", "/api/new/retail_choose_goods", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/new/retail_choose_goods.json")), "UTF-8")
                .replaceFirst("\"is_limit\":0,\"buy_max\":-1", "\"is_limit\":1,\"buy_max\":0"));  // the first goods is limited, none left to buy
        // A second list opened from the same detail reads the new reply.
        press(fibre, "tv_buy_goods");
        View more = shown(view(openNext(), "rlv_retail_goods"), R.id.rlt_increases);
        for (int bar : new int[] {R.id.tvAdd1s, R.id.tvAdd2s}) {
            // Both bars of the plus key must carry this solid colour from their GradientDrawable.
            assertEquals(0xFF61BCD8, ((android.graphics.drawable.GradientDrawable) more.findViewById(bar).getBackground()).getColor().getDefaultColor());  // greyed
        }
        // The greyed + keeps its upright bar's shape.
        barKey(more, R.id.tvAdd2s, false);
    }

    /** A -/+ key a finger can hit: about 44dp square, no words in it, this bar of it centred, lying across or standing up. */
    private static void barKey(View key, int barId, boolean across) {
        // The bar is looked up inside the key by its id.
        View bar = key.findViewById(barId);
        float dp = key.getResources().getDisplayMetrics().density;
        String seen = key.getWidth() + "x" + key.getHeight() + " " + bar.getLeft() + "," + bar.getTop() + " " + bar.getWidth() + "x" + bar.getHeight();
        // The key is at least 40dp and square, the bar shown and centred to within 1 px, and at
        // least three times as long as it is thick: 30×6 passes lying across, 6×30 standing up.
        assertTrue(seen, key.getWidth() >= 40 * dp && key.getHeight() == key.getWidth() && bar.isShown()
                && Math.abs(bar.getLeft() + bar.getRight() - key.getWidth()) <= 1 && Math.abs(bar.getTop() + bar.getBottom() - key.getHeight()) <= 1
                && (across ? bar.getWidth() >= 3 * bar.getHeight() && bar.getHeight() > 0 : bar.getHeight() >= 3 * bar.getWidth() && bar.getWidth() > 0));
        // Every child must be a TextView with empty text; a child of another type fails with
        // ClassCastException.
        for (int i = 0; i < ((ViewGroup) key).getChildCount(); i++) {
            assertEquals(seen, "", ((TextView) ((ViewGroup) key).getChildAt(i)).getText().toString());
        }
    }

    /** A key of words a finger can hit: the row's full width, about 44dp high, its words centred. */
    private static void fingerKey(View key) {
        // Width must equal the parent's, height at least 40dp, and gravity exactly CENTER, so no
        // other gravity flag may be combined with it.
        assertTrue(key.getWidth() + "x" + key.getHeight(), key.getWidth() == ((View) key.getParent()).getWidth() && key.getHeight() >= 40 * key.getResources().getDisplayMetrics().density
                && ((TextView) key).getGravity() == android.view.Gravity.CENTER);
    }

    /**
     * Transfers tickets of a paid order: the transferable count, a number-only field, a count
     * above the limit refused, a confirmation before the request, a reload afterwards, the ticket
     * state tabs, the order search and the unpaid order's detail.
     */
    @Test
    public void m08_transferTicketsOfAPaidOrder() throws Exception {
        user(1, 3);
        Activity orders = route("/ck/my_ticket_list");
        assertEquals(EdSignUpTrainingOrderListActivity.class, orders.getClass());
        swipeUp(orders, "rlv_retail_order");  // the paid order is the second
        assertTrue(texts(orders), texts(orders).contains("订单号：T202602200002 | 已付款 | 门店经营研修营"));
        tap(orders, "门店经营研修营");
        Activity detail = openNext();
        assertEquals(EdSignTrainingOrderDetailActivity.class, detail.getClass());
        // The detail asks for the order by its number.
        assertEquals("order_no=T202602200002", sent("GET", "/api/ticket/order_detail").get(0).query);

        tap(detail, "转让门票");
        // Three tickets can be transferred.
        assertTrue(texts(detail).contains("可转让数量：3"));
        assertTrue(texts(detail).contains("转让须知：转让的门票进入转让中"));  // what the transfer entails
        EditText quantity = view(detail, "edit_infos");
        assertEquals("请输入转让门票数量", quantity.getHint().toString());  // it takes a count, as the order parses it
        assertEquals(InputType.TYPE_CLASS_NUMBER, quantity.getInputType() & InputType.TYPE_MASK_CLASS);  // digits
        // 5 is above the 3 allowed, so it is refused and the transfer is begun again with 2.
        type(detail, "edit_infos", "5");
        press(detail, "tv_ok");
        assertEquals("最多可转让3", ShadowToast.getTextOfLatestToast());
        tap(detail, "转让门票");
        type(detail, "edit_infos", "2");
        press(detail, "tv_ok");
        // No transfer request while only the count has been entered.
        assertTrue(sent("POST", "/api/ticket/confirm_share").isEmpty());  // not before it is confirmed
        assertTrue(texts(detail).contains("确定转让?"));
        tap(detail, "确定");
        // The body carries the order number and the count, 2.
        assertEquals("order_no=T202602200002&num=2", sent("POST", "/api/ticket/confirm_share").get(0).body);
        // Two detail loads for this order: one on opening, one after the transfer.
        assertEquals(2, sent("GET", "/api/ticket/order_detail").stream().filter(r -> r.query.equals("order_no=T202602200002")).count());  // reloaded

        tap(detail, "未使用");  // the order's unused tickets
        Activity states = openNext();
        assertEquals(EdTicketTransferStateListActivity.class, states.getClass());
        assertTrue(sent("GET", "/api/ticket/ticket_status_list").stream().anyMatch(r -> r.query.equals("order_no=T202602200002&status=0")));  // the tab beside it loads too, in either order
        assertTrue(texts(states), texts(states).contains("未使用 | 已使用 | 转让中 | 已转让 | 互换中 | 已互换") && texts(states).contains("80012347"));
        // The orders activity opened at the start is checked again after the detail screens.
        assertTrue(texts(orders), withText((View) view(orders, "iv_search_data").getParent(), "搜索") != null);
        press(orders, "iv_search_data");  // the ticket orders' search
        assertEquals("AllOrderListSearchActivity", started());
        tap(orders, "春季营养师培训班");  // the unpaid order opens its own detail, as its row shows it
        Activity unpaid = openNext();
        // The unpaid order's detail shows its price, count, title, state, its two keys and its
        // number.
        assertTrue(texts(unpaid), texts(unpaid).contains("¥680.00 | x1 | 春季营养师培训班 | 待付款") && texts(unpaid).contains("去支付 | 取消订单 | 订单编号:T202603010001"));
    }

    /**
     * A directed transfer: cancelling a waiting recipient, 全部 and the stepper on the count, a
     * second recipient row with its labelled fields, and the rules page built from the served
     * HTML.
     */
    @Test
    public void m08_directATransferToTwoRecipients() throws Exception {
        user(1, 3);
        // The order detail is opened by its number directly.
        Activity order = open(EdSignTrainingOrderDetailActivity.class, new Intent().putExtra("order_no", "T202602200002"));
        // the earlier recipients: only the one still waiting offers 取消转让, which calls the transfer back
        assertTrue(texts(order), texts(order).contains("受让人1 | 取消转让 | 待接收") && texts(order).contains("受让人2 | 已接收"));
        // assignee_cancel sends the order number and the waiting recipient's share id.
        press(order, "assignee_cancel");
        assertEquals("order_no=T202602200002&ticket_share_id=601", sent("POST", "/api/ticket/appoint_cancel_share").get(0).body);
        // Once cancelled, no 取消转让 is left on the screen.
        assertTrue(texts(order), !texts(order).contains("取消转让"));
        tap(order, "定向转让");
        Activity directed = openNext();
        assertEquals(EdSignTrainingDirectedActivity.class, directed.getClass());
        View all = view(directed, "tv_select_all");
        // 全部 shares the plus key's parent and starts at or right of its right edge.
        assertTrue(all.getParent() == view(directed, "iv_add").getParent() && all.getLeft() >= view(directed, "iv_add").getRight());  // in the count row beside plus
        press(directed, "tv_select_all");  // 全部: every owned ticket
        // 全部 sets the count to every owned ticket, 3, and - brings it to 2.
        assertEquals("3", ((TextView) view(directed, "et_num")).getText().toString());
        press(directed, "iv_less");  // the stepper beside the count
        assertEquals("2", ((TextView) view(directed, "et_num")).getText().toString());
        press(directed, "foot_add");  // + 添加受让人
        ViewGroup rows = view(directed, "assigneeList");
        // foot_add adds a second recipient row.
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(1).getTop() >= rows.getChildAt(0).getBottom());  // the new recipient stands under the first
        // Each entry is a label id, its field id and the input class the field must have.
        int[][] labelFieldKind = {{R.id.tv_select_id, R.id.edit_select_id, InputType.TYPE_CLASS_NUMBER},
                {R.id.tv_select_phone, R.id.edit_select_phone, InputType.TYPE_CLASS_PHONE}, {R.id.tv_select_number, R.id.edit_select_number, InputType.TYPE_CLASS_NUMBER}};
        for (int[] each : labelFieldKind) {
            TextView label = rows.getChildAt(1).findViewById(each[0]);
            EditText field = rows.getChildAt(1).findViewById(each[1]);
            assertTrue(field.getWidth() + "x" + field.getHeight(), field.getWidth() > 0 && field.getHeight() > 0);
            // The label shares the field's parent, ends at or left of its left edge, and fits on
            // one line.
            assertTrue(label.getText() + " stands at its field", label.getParent() == field.getParent() && label.getRight() <= field.getLeft() && label.getLineCount() == 1);
            assertEquals(each[2], field.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE));  // one line of digits / a phone number
        }
        // The phone label reads 手机号.
        assertEquals("手机号", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_select_phone)).getText().toString());
        press(directed, "tv_ticket_xuzhi");
        Activity rule = openNext();
        assertEquals(TicketExchangeWebActivity.class, rule.getClass());
        assertEquals(1, sent("GET", "/api/ticket_exchange/rule").size());  // the stand-in's own rule text
        // getLastLoadDataWithBaseURL returns the HTML the rule page loaded, so the served rule
        // text can be searched in it.
        String html = shadowOf((WebView) view(rule, "mywebview")).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("定向转让：填写受让人ID及门票数量"));
    }

    /**
     * Cancelling an unpaid ticket order sends nothing until the dialog's 确定.
     */
    @Test
    public void m08_cancelAnUnpaidTicketOrder() throws Exception {
        user(1, 3);
        Activity detail = open(EdSignTrainingOrderDetailActivity.class, new Intent().putExtra("order_no", "T202603010001"));
        tap(detail, "取消订单");
        assertTrue(sent("POST", "/api/ticket/cancel").isEmpty());
        tap(detail, "确定");
        // The cancel body carries only the order number.
        assertEquals("order_no=T202603010001", sent("POST", "/api/ticket/cancel").get(0).body);
    }

    /**
     * Accepts a ticket swap from the 门票互换 tab and pays the difference from the balance with the
     * password, ending on the new ticket order.
     */
    @Test
    public void m09_acceptASwapAndPayThePriceDifference() throws Exception {
        user(1, 3);
        Activity mall = mallTab();
        tap(mall, "门票");
        tap(mall, "门票互换");
        assertEquals("", ((TextView) view(mall, "tv_bottom_content")).getText().toString());  // no tips_money, no lone ：
        tap(mall, "门店经营研修营 换 春季营养师培训班");
        Activity detail = openNext();
        assertEquals(EdSignUpTrainingSwapDetailActivity.class, detail.getClass());
        // The swap detail asks for swap 301.
        assertEquals("id=301", sent("GET", "/api/ticket_exchange/detail").get(0).query);
        press(detail, "tv_commit");
        Activity confirm = openNext();
        assertEquals(EdMakeSureChangeInfoActivity.class, confirm.getClass());
        // The difference to pay is ¥600.00.
        assertTrue(texts(confirm).contains("实付： | ¥600.00"));

        press(confirm, "tv_confirm_commit");
        // 确定并支付 in the dialog opens the pay sheet.
        tap(confirm, "确定并支付");
        assertTrue(texts(confirm).contains("600.00 | 可用余额：¥5,688.00 | 确认支付"));
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        // The swap's pay body names the digest password, not pay_password.
        assertEquals("id=301&password=e14fcd72fc01736928c70c08a0328de5", sent("POST", "/api/ticket_exchange/buy_pay").get(0).body);
        settle();
        Activity order = openNext();
        assertEquals(EdSignTrainingOrderDetailActivity.class, order.getClass());
        // The new order's number is passed to its detail as the order_no extra.
        assertEquals("T202603010003", order.getIntent().getStringExtra("order_no"));
    }

    /**
     * The swap screen's give count is capped at the tickets owned, both counts are needed, and a
     * picked ticket, a take count and an end time make the request, which ends on the tickets in
     * 互换中.
     */
    @Test
    public void m09_aSwapOffersNoMoreTicketsThanOwnedAndNeedsBothCounts() throws Exception {
        user(1, 3);
        Activity order = open(EdSignTrainingOrderDetailActivity.class, new Intent().putExtra("order_no", "T202602200002"));
        tap(order, "门票互换");
        Activity swap = openNext();
        assertEquals(TicketExchangeActivity.class, swap.getClass());
        // The order's id is sent to the swap info endpoint.
        assertEquals("order_id=9002", sent("GET", "/api/ticket_exchange/info").get(0).query);
        assertTrue(texts(swap).contains("拥有门票数量：3张"));
        for (int minus : new int[]{R.id.iv_less, R.id.iv_less_s}) {  // both counts empty: the minus keys start greyed
            // Each minus key's background must come from the greyed resource while its count is
            // empty.
            assertEquals(R.mipmap.zhi_icon_ticket_unless, shadowOf(swap.findViewById(minus).getBackground()).getCreatedFromResId());
        }
        Rect seen = new Rect();  // the ticket's picture leaves its title, time and price in sight on opening
        // The price must be in sight whole on opening, below a picture with a width.
        assertTrue(view(swap, "img_icon").getWidth() > 0 && view(swap, "tv_money").getGlobalVisibleRect(seen) && seen.height() == view(swap, "tv_money").getHeight());
        assertTrue(texts(swap), inOneRow(view(swap, "tv_time_tag"), view(swap, "tv_time")));  // caption first, on the time's line
        // Caption and value are read separately, so the caption holds 时间: and the value holds only
        // the date.
        assertEquals("时间: | 2027-03-23", ((TextView) view(swap, "tv_time_tag")).getText() + " | " + ((TextView) view(swap, "tv_time")).getText());
        assertTrue(inOneRow(view(swap, "tv_address_tag"), view(swap, "tv_address")));  // 地点: and its value on one line
        for (String value : new String[]{"tv_time", "tv_address"}) {  // each value starts where its caption ends, so a long 地点 wraps beside it
            // The caption's right edge must equal its value's left edge: no gap and no overlap.
            assertEquals(value, view(swap, value + "_tag").getRight(), view(swap, value).getLeft());
        }
        assertEquals("设置您要换出的门票数量", ((TextView) view(swap, "tv1")).getText().toString());  // the give count's caption
        assertFalse(texts(swap).contains("重新选择"));  // nothing picked yet: no 重新选择, no second ticket
        assertFalse(swap.findViewById(R.id.rl_item2).isShown() || swap.findViewById(R.id.et_num2).isShown());  // nor the take count
        assertEquals("门票转让、门票互换须知", ((TextView) view(swap, "tv_top")).getText().toString());
        press(swap, "tv_top");  // the rules link
        assertEquals("TicketExchangeWebActivity", started());
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) view(swap, "et_num")).getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        // Typing 5 is refused with a toast naming the 3 owned.
        type(swap, "et_num", "5");
        assertEquals("您要换出的门票不可大于3张", ShadowToast.getTextOfLatestToast());
        // The count is set back to 3.
        assertEquals("3", ((TextView) view(swap, "et_num")).getText().toString());
        assertTrue(inOneRow(view(swap, "iv_less"), view(swap, "et_num"), view(swap, "iv_add"), view(swap, "tv_select_all")));  // "-", count, "+", 全部
        press(swap, "iv_less");
        assertEquals("2", ((TextView) view(swap, "et_num")).getText().toString());
        press(swap, "iv_add");
        assertEquals("3", ((TextView) view(swap, "et_num")).getText().toString());
        // The keys' backgrounds are bitmaps: the pixel a quarter down the middle column is clear
        // for -, inked for +.
        Bitmap less = ((BitmapDrawable) view(swap, "iv_less").getBackground()).getBitmap(), more = ((BitmapDrawable) view(swap, "iv_add").getBackground()).getBitmap();
        assertTrue(Color.alpha(less.getPixel(less.getWidth() / 2, less.getHeight() / 4)) == 0 && Color.alpha(more.getPixel(more.getWidth() / 2, more.getHeight() / 4)) > 0);  // - a bar, + a cross
        // Commit is refused while there is no ticket to receive, and no confirm request is sent.
        press(swap, "tv_commit");  // nothing chosen to receive yet
        assertEquals("请输入要换出或换成门票的数量！", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("POST", "/api/ticket_exchange/confirm").isEmpty());
        press(swap, "tv_select");  // 选择互换门票, below the counts
        // getNextStartedActivityForResult gives the pick Intent; open then builds the list
        // activity with the same extras.
        Intent pick = org.robolectric.Shadows.shadowOf(swap).getNextStartedActivityForResult().intent;
        Activity list = open(TicketExchangeListActivity.class, pick);
        assertTrue(texts(list), inOneRow(view(list, "tv_time_tag"), view(list, "tv_time")));
        scrolledTo(list, "春季营养师培训班");  // the pick row, its picture and texts, whole on the screen
        tap(list, "春季营养师培训班");
        press(list, "tvClassOk");
        // The list's result code and Intent are handed back to the swap screen by hand.
        org.robolectric.Shadows.shadowOf(swap).receiveResult(pick, org.robolectric.Shadows.shadowOf(list).getResultCode(), org.robolectric.Shadows.shadowOf(list).getResultIntent());
        // The pick shows 重新选择 and the second ticket's row.
        assertTrue(texts(swap).contains("重新选择") && swap.findViewById(R.id.rl_item2).isShown());  // the pick shows them
        settle();
        View picked = view(swap, "rl_item2"), icon = view(swap, "img_icon2");  // its lines beside its picture, its count after it
        for (String id : new String[]{"tv_time2_tag", "tv_address2_tag", "tv_money2"}) assertTrue(id, view(swap, id).getLeft() >= icon.getRight());
        // The price sits over tv2, and the take count's row starts at or below tv2's bottom.
        assertTrue(icon.getWidth() > 0 && view(swap, "tv_title2").getWidth() > 0 && view(swap, "tv_money2").getWidth() > 0 && oneUnderAnother(picked, R.id.tv_money2, R.id.tv2) && ((View) view(swap, "et_num2").getParent()).getTop() >= view(swap, "tv2").getBottom());
        type(swap, "et_num2", "1");
        assertTrue(inOneRow(view(swap, "iv_less_s"), view(swap, "et_num2"), view(swap, "iv_add_s")));
        press(swap, "iv_add_s");
        assertEquals("2", ((TextView) view(swap, "et_num2")).getText().toString());
        press(swap, "iv_less_s");
        assertEquals("1", ((TextView) view(swap, "et_num2")).getText().toString());
        press(swap, "tv_select_time");
        // 确定 on the time picker keeps its first time, now.
        tap(swap, "确定");  // the picker's first time: now
        String end = ((TextView) view(swap, "tv_select_time")).getText().toString();
        // The end time must read as year-month-day hour:minute.
        assertTrue(end, end.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        press(swap, "tv_commit");
        tap(swap, "确定");  // 确定门票互换信息填写无误？
        String body = sent("POST", "/api/ticket_exchange/confirm").get(0).body;
        // The expire time is sent with its space as %20 and its colon as %3A.
        assertTrue(body, body.contains("ticket_id=51") && body.contains("num=3") && body.contains("buy_num=1") && body.contains("expire_time=" + end.replace(" ", "%20").replace(":", "%3A")));
        Activity swaps = openNext();  // back to the order's tickets, on 互换中
        assertEquals(EdTicketTransferStateListActivity.class, swaps.getClass());
        // 互换中 holds the 3 tickets given.
        assertTrue(texts(swaps), texts(swaps).contains("互换中门票张数：3张"));
    }

    /** The row or cell holding this text, brought into sight as a user's drag brings it; fails unless it then shows whole. */
    private View scrolledTo(Activity activity, String text) {
        // The label is found by its text anywhere in the window; the failure message prints the
        // whole screen's texts.
        View label = withText(activity.getWindow().getDecorView(), text);
        assertTrue("no " + text + ": " + texts(activity), label != null);
        // The label's parent is taken as the row or cell.
        View cell = (View) label.getParent();
        Rect seen = new Rect();
        // Asks the parents to scroll the cell's full rectangle into view at once.
        cell.requestRectangleOnScreen(new Rect(0, 0, cell.getWidth(), cell.getHeight()), true);
        // Only the height is compared, so a cell taller than its window can never pass.
        boolean whole = cell.getGlobalVisibleRect(seen) && seen.height() == cell.getHeight();
        assertTrue(text + " shows " + seen + " of " + cell.getWidth() + "x" + cell.getHeight(), whole);
        return cell;
    }

    /** Scrolls the list with this id name on by its height, as a user's swipe up brings the rows below into sight. */
    private void swipeUp(Activity activity, String list) throws InterruptedException {
        // The list is scrolled by its own height, one screenful; settle then lays out the rows
        // brought in.
        View view = view(activity, list);
        view.scrollBy(0, view.getHeight());
        settle();
    }

    private static StandInBackend.Request last(List<StandInBackend.Request> requests) {
        // Returns the newest recorded request; an empty list throws IndexOutOfBoundsException.
        return requests.get(requests.size() - 1);
    }

    /**
     * A rejected booking payment must show the server's message and leave no pay dialog spinning.
     */
    @Test
    public void m99_aRejectedOrderLeavesNoSpinningPayDialog() throws Exception {
        user(1, 3);
        // The order reply fails with a password error.
        backend.set("POST", "/api/agency/replenish/orders", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"支付密码错误\",\"data\":{}}");
        ArrayList<NormalBookingInfo.DataBeanX.DataBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{\"id\":12,\"name\":\"轻体代餐奶昔\",\"selectCount\":1,\"isSelected\":true,\"cost_price\":11800}",
                NormalBookingInfo.DataBeanX.DataBean.class));
        Activity confirm = open(ConfirmBookingGoodsActivity.class, new Intent().putExtra("NormalBookingInfo", goods).putExtra("string_ids", "12,"));
        press(confirm, "tv_confirm_commit");
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        settle();
        // The order is sent once, with no retry.
        assertEquals(1, sent("POST", "/api/agency/replenish/orders").size());
        assertEquals("支付密码错误", toast());
        assertFalse(texts(confirm), texts(confirm).contains("支付中"));  // the dialog no longer spins on 支付中…
    }

    /**
     * An empty account list takes the commit with no bind request and keeps the screen open.
     */
    @Test
    public void m05_aShoubaListWithNoAccountsTakesTheCommitWithoutBinding() throws Exception {
        user(2, 0);
        Activity mall = host(MallRetailShopFragment.class, null);
        // status 0 with an empty account list sends the press to the list screen.
        backend.set("GET", "/api/get_shouba_account", "{\"status\":true,\"data\":{\"status\":0,\"msg\":\"请选择一个进行绑定\",\"shouba_accounts\":[]}}");
        swipeUp(mall, "recycler_view");
        press(mall, "into_shouba_layout");
        Activity accounts = openNext();
        assertEquals(ShoubaAccountListActivity.class, accounts.getClass());
        press(accounts, "commit_btn");  // no account to bind: no request, the screen stays
        assertTrue(sent("POST", "/api/bind_shouba_account").isEmpty());
        assertFalse(accounts.isFinishing());
    }

    /**
     * A kit whose first confirmation failed is asked for again when pay is pressed, before any
     * password step, and the second press pays.
     */
    @Test
    public void m03_aKitWhoseConfirmationFailedIsAskedForAgainBeforePaying() throws Exception {
        user(1, 3);
        // The failing reply is in place only while the screen opens; it is replaced with null
        // before pay is pressed.
        backend.set("POST", "/api/agency/confirm/order/combsV3", "{\"status\":false,\"error_code\":\"100001\",\"error_msg\":\"网络繁忙\",\"data\":null}");
        Activity confirm = open(ServiceBuyGroupOrderConfirmationActivity.class, new Intent().putExtra("comb_id", 3));
        backend.set("POST", "/api/agency/confirm/order/combsV3", null);
        press(confirm, "payBtn");  // nothing to pay yet: the kit is asked for again, and the screen is not left loading
        // Two confirm requests: the failed one on opening and the one sent by pay.
        assertEquals(2, sent("POST", "/api/agency/confirm/order/combsV3").size());
        // No pay-password request yet, since the first pay press only asks for the kit again.
        assertTrue(sent("GET", "/api/user/paypasswords").isEmpty());
        assertFalse(texts(confirm), texts(confirm).contains("加载中"));
        // With the kit now confirmed, pay goes on to the password.
        press(confirm, "payBtn");
        press(confirm, "btn_pay_confirm");
        for (String digit : new String[]{"1", "2", "3", "4", "5", "6"}) tap(confirm, digit);
        assertEquals("pay_password=e14fcd72fc01736928c70c08a0328de5&address_id=31&comb_id=3", sent("POST", "/api/agency/post/order/combs").get(0).body);
    }

    /**
     * With no tickets owned, + leaves the give count at 0.
     */
    @Test
    public void m09_noTicketOwnedPlusLeavesTheCountAtZero() throws Exception {
        user(1, 3);
        // The canned swap info reply with ticket_count set to 0.
        backend.set("GET", "/api/ticket_exchange/info", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/ticket_exchange/info.json")), "UTF-8")
                .replace("\"ticket_count\":3", "\"ticket_count\":0"));
        Activity swap = open(TicketExchangeActivity.class, new Intent().putExtra("orderId", 9002));
        assertTrue(texts(swap), texts(swap).contains("拥有门票数量：0张"));
        press(swap, "iv_add");  // none to give: the count stays 0 and the screen stays
        assertEquals("0", ((TextView) view(swap, "et_num")).getText().toString());
    }

    /**
     * Three tickets with a coupon each, then one ticket fewer, keeps the first two coupons for the
     * order.
     */
    @Test
    public void m07_fewerTicketsKeepACouponForEachTicket() throws Exception {
        user(1, 3);
        String coupon = "{\"id\":5,\"title\":\"门票兑换券5\",\"start_time\":\"2026-03-01\",\"is_can_use\":1}";  // three coupons
        backend.set("POST", "/api/ticket/confirm_list", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/POST/api/ticket/confirm_list.json")), "UTF-8")
                .replace("\"gift_exchange_list\":[]", "\"gift_exchange_list\":[" + coupon + "," + coupon.replace("5", "6") + "," + coupon.replace("5", "7") + "]"));
        // buy_max 3 lets the count reach three.
        Activity order = open(EdMakeSureOrderActivity.class, new Intent().putExtra("ticket_id", 51).putExtra("buy_max", 3));
        press(order, "rlt_increase");
        press(order, "rlt_increase");  // three tickets, a coupon for each
        press(order, "couponLayout");
        swipeUp(order, "listRecyclerView");
        tap(order, "门票兑换券6");
        swipeUp(order, "listRecyclerView");
        tap(order, "门票兑换券7");
        press(order, "btnText");
        // Two tickets now, so coupon 7 is dropped and 5 and 6 stay.
        press(order, "rlt_reduce");  // two tickets: two of the three coupons stay
        press(order, "tv_confirm_commit");
        tap(order, "确认");
        String body = sent("POST", "/api/ticket/confirm").get(0).body;
        // The body sends two tickets and coupons 5 and 6.
        assertTrue(body, body.contains("goods_num=2") && body.contains("gift_exchange_ids=5%2C6"));
    }

    /**
     * A paid order still lists when the reply has no used entry.
     */
    @Test
    public void m08_aPaidOrderWithoutAUsedEntryStillShows() throws Exception {
        user(1, 3);
        // The used entry is cut out of the canned order list.
        backend.set("GET", "/api/ticket/order_list", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/ticket/order_list.json")), "UTF-8")
                .replace("\"used\":{\"title\":\"已使用\",\"count\":0,\"list\":[]},", ""));
        Activity orders = route("/ck/my_ticket_list");
        swipeUp(orders, "rlv_retail_order");
        assertTrue(texts(orders), texts(orders).contains("订单号：T202602200002 | 已付款 | 门店经营研修营"));
    }

    /**
     * A kit item whose goods object is missing must not stop its other contents from showing.
     */
    @Test
    public void m03_aKitWithAGoodsTakenOffTheShelfStillShowsItsContents() throws Exception {
        user(1, 3);
        // The second item's goods object is cut out of the canned combs reply.
        backend.set("GET", "/api/agency/goods/combs", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/agency/goods/combs.json")), "UTF-8")
                .replace(",\"goods\":{\"id\":15,\"image\":\"\",\"name\":\"膳食纤维固体饮料\"}", ""));  // the second item without its goods
        Activity mall = mallTab();
        // The key shows the kit's contents on the mall tab.
        press(mall, "tv_to_view_promotion");  // the kit's contents
        assertTrue(texts(mall), texts(mall).contains("轻体代餐奶昔"));
    }

    /**
     * Closing the swap's confirmation with the back key dismisses it, and the next commit asks
     * again.
     */
    @Test
    public void m09_aSwapConfirmationClosedWithBackAsksAgain() throws Exception {
        user(1, 3);
        Activity confirm = open(EdMakeSureChangeInfoActivity.class, new Intent().putExtra("id", 301));
        press(confirm, "tv_confirm_commit");
        // The latest dialog is the confirmation opened by the commit.
        android.app.Dialog asked = ShadowDialog.getLatestDialog();
        asked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        asked.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
        // The dialog is gone, so 确定并支付 is no longer on screen.
        assertFalse(texts(confirm), texts(confirm).contains("确定并支付"));
        press(confirm, "tv_confirm_commit");  // the same confirmation again
        tap(confirm, "确定并支付");
        assertTrue(texts(confirm), texts(confirm).contains("600.00 | 可用余额：¥5,688.00 | 确认支付"));
    }

    /**
     * A second tap on the booking key, while the first tap's dialog check is still pending, must
     * leave no loading dialog showing.
     */
    @Test
    public void m01_aQuickSecondTapOnBookingLeavesNoLoadingBehind() throws Exception {
        user(1, 3);
        Activity detail = open(StroeGoodsDetailActivity.class, new Intent().putExtra("goods_id", 12));
        View book = view(detail, "tv_buy_goods");
        book.performClick();
        // idle runs the main looper's due tasks without letting the background request answer.
        shadowOf(android.os.Looper.getMainLooper()).idle();  // the key takes taps again; the server's dialog check has not answered yet
        book.performClick();
        settle();
        // Both taps ask for the dialog.
        assertEquals(2, sent("GET", "/api/system_dialog").size());
        // Every dialog shown so far is checked: none may be a LoadingDialog that is still showing.
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertFalse("a loading dialog stays over the goods", shown instanceof com.example.commonlib.dialog.LoadingDialog && shown.isShowing());
    }

    /**
     * A retail customer upgrading to a provider sends an add-on goods, with its a_id, apart from
     * the chosen goods.
     */
    @Test
    public void m03_anAddOnGoodsGoesWithTheUpgradeToProviderOrder() throws Exception {
        user(2, 0);  // a retail customer picks goods to become a provider: two of one, and an add-on goods (its a_id)
        // The first goods starts at default_buy 2; the second is an add-on with a_id a7 and no
        // limit.
        backend.set("GET", "/api/retail/upgrade_to_provider_goods", "{\"status\":true,\"data\":{\"header_text\":\"自选商品升级服务商\",\"goods\":["
                + "{\"id\":12,\"name\":\"轻体代餐奶昔\",\"goods_type\":1,\"type\":2,\"sale_price\":11800,\"default_buy\":2},"
                + "{\"id\":15,\"name\":\"膳食纤维固体饮料\",\"goods_type\":1,\"type\":2,\"sale_price\":7800,\"is_additional\":1,\"a_id\":\"a7\","
                + "\"additional_can_buy\":-1,\"additional_goods_limit_num\":-1}]}}");
        // The upgrade order reply returns order 70002.
        backend.set("POST", "/api/retail/upgrade_to_provider_goods_order", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"order_id\":70002}}");
        Activity list = open(com.business.zhi20.v2.view.store.activity.RetailToProviderGoodListActivity.class, new Intent());
        RecyclerView rows = view(list, "rlv_booking_goods");
        // Adapter position 2 holds the add-on row here; it is scrolled to and laid out first.
        rows.scrollToPosition(2);
        settle();
        // findViewHolderForAdapterPosition returns null while the row is not laid out, so the
        // scroll and settle come first.
        tap(shown(rows.findViewHolderForAdapterPosition(2).itemView, R.id.rlt_increases));  // one of the add-on
        press(list, "tv_confirm_commit");
        Activity confirm = openNext();
        assertEquals(com.business.zhi20.v2.view.store.activity.ConfirmRetailToProviderBookActivity.class, confirm.getClass());
        press(confirm, "tv_confirm_commit");
        String body = sent("POST", "/api/retail/upgrade_to_provider_goods_order").get(0).body;
        // Two of goods 12 in goods and one of the add-on in additional_goods_list.
        assertTrue(body, body.contains("\"goods\":[{\"goods_id\":12,\"num\":2}]") && body.contains("\"additional_goods_list\":[{\"goods_id\":15,\"num\":1,\"a_id\":\"a7\"}]"));
        assertEquals(AllOrderPayActivity.class, openNext().getClass());
    }

    /**
     * The cloud shop loads its own pages in place and sends any other site's link to the browser.
     */
    @Test
    public void m05_theCloudShopOpensAnotherSitesLinkInTheBrowser() throws Exception {
        user(2, 0);
        Activity mall = host(MallRetailShopFragment.class, null);
        backend.set("GET", "/api/get_shouba_account", "{\"status\":true,\"data\":{\"status\":1}}");
        SpUtils.putBoolean(app, "parent_user_id", true);
        swipeUp(mall, "recycler_view");
        press(mall, "into_shouba_layout");
        Activity shop = openNext();
        assertEquals(ShoubaShopH5WebActivity.class, shop.getClass());
        // The SDK's web view wraps a platform WebView; getView returns it, so Robolectric's shadow
        // can be read.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) view(shop, "webView")).getView();
        String first = shadowOf(page).getLastLoadedUrl();
        assertTrue(first, first.startsWith(backend.url() + "cloudmall/h5/index?"));
        // shouldOverrideUrlLoading is called directly with a page on the backend's cloud mall
        // path.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.url() + "cloudmall/h5/goods/1");  // the shop's own page: in place
        assertEquals(backend.url() + "cloudmall/h5/goods/1", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example.net/win");  // another site: not with the page's bridges
        // The other site's link is not loaded in the page: the last loaded URL stays the cloud
        // mall page.
        assertEquals(backend.url() + "cloudmall/h5/goods/1", shadowOf(page).getLastLoadedUrl());
        Intent browser = shadowOf(app).getNextStartedActivity();
        // The link is opened with ACTION_VIEW and the URL as its data.
        assertEquals(Intent.ACTION_VIEW + " https://elsewhere.example.net/win", browser.getAction() + " " + browser.getDataString());
    }

    /**
     * Goods whose category ids are comma-joined strings still list on the booking tab.
     */
    @Test
    public void m03_goodsWhoseFirstCategoryIdsAreCommaJoinedAreListed() throws Exception {
        user(1, 3);
        // goods_cat_id_first and goods_cat_id_second are strings holding two ids each.
        backend.set("GET", "/api/agency/goodses", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"current_page\":1,\"last_page\":1,\"per_page\":20,\"total\":1,\"data\":["
                + "{\"id\":12,\"sku_id\":121,\"a_id\":\"\",\"name\":\"轻体代餐奶昔\",\"goods_cat_id_first\":\"1026,1028\",\"goods_cat_id_second\":\"1030,1031\",\"type\":1,\"max_buy\":-1,"
                + "\"cost_price\":11800,\"sale_price\":11800,\"show_price\":11800,\"market_price\":26800,\"stock\":500,\"stock_num\":\"36\",\"average_stock_num\":\"12\"}]}}");
        Activity booking = route("/ck/promotion_package_list");
        tap(booking, "普通订货");
        // The goods must be listed after the tab switch.
        assertTrue(texts(booking), texts(booking).contains("轻体代餐奶昔"));
    }
}
