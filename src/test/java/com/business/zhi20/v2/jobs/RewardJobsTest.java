/*
 * Drives the Mine tab's lottery, reward, gift, welfare and withdrawal screens end to end under
 * Robolectric. Each test reaches a screen either through the main activity's menus or by opening
 * it directly with an intent, presses views by id or by text, and then checks two things: the
 * requests the backend recorded and the texts the screens show. Requests are checked by taking
 * sent() before an action and passing that mark to request or requestsFrom, so only calls made
 * after the mark count. Where a test needs a different answer, it calls backend.set before the
 * screen loads it. The two pullUp helpers build drag gestures by hand to trigger paging.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.view.store.fragment.StoreFragment;
import com.business.zhi20.v2.view.mine.activity.GiftExchangeDetailActivity;
import com.business.zhi20.v2.view.mine.activity.GiftMainActivity;
import com.business.zhi20.v2.view.mine.activity.GiftMainConfirmConversionActivity;
import com.business.zhi20.v2.view.mine.activity.GiftMainDetailActivity;
import com.business.zhi20.v2.view.mine.activity.ReceiveGiftsActivity;
import com.business.zhi20.v2.view.mine.lottery.ExchangeLotteryActivity;
import com.business.zhi20.v2.view.mine.lottery.MyLotteryLiveActivity;
import com.business.zhi20.v2.view.mine.lottery.MyLotteryRecordActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivityNew;
import com.business.zhi20.v2.view.mine.myReward.MyRewardListActivity;
import com.business.zhi20.v2.view.mine.myReward.RewardDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.task.WelfareCenterActivity;
import com.business.zhi20.v2.view.task.WelfareCompletionRecordActivity;
import com.business.zhi20.v2.view.task.WelfareMedalActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Lottery, rewards, gifts and welfare, each from its Mine tab menu. */
public class RewardJobsTest extends MineTestBase {

    /**
     * Follows one prize from the lottery list through the scratch card to its exchange. The
     * scratch gesture must lead to the order_win POST for lottery 11, and the exchange must send
     * the record, award and address ids together.
     */
    @Test
    public void z01ExchangeAPrizeWonInALottery() throws Exception {
        MainActivity main = mine();
        pressText(main, "抽奖活动");
        Activity lotteries = next(MyLotteryLiveActivity.class);
        assertTrue(texts(lotteries).contains("订单抽奖：双十二刮刮乐"));
        pressText(lotteries, "去抽奖");
        Activity card = next(ScratchCardActivityNew.class);
        View scratch = view(card, "scratchView");
        // Brings the card fully into view so that touches placed at its window coordinates land on
        // it.
        scratch.requestRectangleOnScreen(new android.graphics.Rect(0, 0, scratch.getWidth(), scratch.getHeight()), true);
        int[] at = new int[2];
        // Window coordinates are used because every event goes to the root view, which works in
        // window space.
        scratch.getLocationInWindow(at);
        int from = sent();
        for (int y = 0; y < scratch.getHeight(); y += 20) {  // a finger rubs the card row by row
            long t = SystemClock.uptimeMillis();
            scratch.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1] + y, 0));
            // Each row moves in 20 px steps and ends with ACTION_UP once x reaches the width. For
            // a 100 px card the row sends MOVE at 20, 40, 60 and 80, then UP at 100 placed at
            // at[0]+99, so the last point stays inside the card's final pixel.
            for (int x = 20; x <= scratch.getWidth(); x += 20) scratch.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + x, x < scratch.getWidth() ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, at[0] + x - 1, at[1] + y, 0));
        }
        settle();
        assertEquals("lottery_id=11", request(from, "POST", "/api/order_lottery/order_win").body);
        assertTrue(texts(card), texts(card).contains("恭喜您中奖了 | 保温杯一个"));
        // The press goes to the lottery list screen, not the card, because the list carries the
        // winning-records entry.
        pressText(lotteries, "中奖记录");
        Activity records = next(MyLotteryRecordActivity.class);
        pressText(records, "去兑奖");
        Activity exchange = next(ExchangeLotteryActivity.class);
        from = sent();
        press(exchange, "tv_confirm_exchange");
        assertEquals("record_id=71&awards_id=81&address_id=31", request(from, "POST", "/api/order_lottery/confirm_exchange").body);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful exchange must also close its screen.
        assertTrue(exchange.isFinishing());
    }

    /**
     * With an empty address list, pressing exchange must only toast and send nothing, which
     * requestsFrom(from) being empty proves. The extras reuse award 81 and record 71 from the
     * first test.
     */
    @Test
    public void z01ExchangeNeedsAnAddress() throws Exception {
        backend.set("GET", "/api/user/address", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");
        ExchangeLotteryActivity exchange = open(ExchangeLotteryActivity.class,
                new android.content.Intent().putExtra("awards_id", 81).putExtra("record_id", 71));
        int from = sent();
        press(exchange, "tv_confirm_exchange");
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(requestsFrom(from).isEmpty());
    }

    @Test
    public void z02ClaimAFinishedWelfareTask() throws Exception {
        provider();
        // Keeping the controller lets the test later hand MainActivity a new intent through
        // host.newIntent and tear it down at the end.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();  // to hand it the intents a singleTask activity gets
        MainActivity main = host.get();
        settle();
        press(main, "rlt_mine_frag");
        press(main, "line_medal");
        // The medal screen must list the medal tab titles and the 进货达人 medal.
        String shown = texts(next(WelfareMedalActivity.class));
        assertTrue(shown, shown.contains("任务勋章") && shown.contains("荣誉勋章") && shown.contains("进货达人"));
        // The welfare entry is pressed on main, the screen that holds the Mine menu.
        pressText(main, "福利中心");
        Activity welfare = next(WelfareCenterActivity.class);
        shown = texts(welfare);
        // texts joins the visible texts with " | ". Splitting the result and using containsAll
        // therefore demands each label as a whole text, not just as a substring.
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("成长任务", "首次进货", "+100")));
        View firstRow = withText(welfare.getWindow().getDecorView(), "+50"), secondRow = withText(welfare.getWindow().getDecorView(), "大礼包");  // 分享海报's four awards: three, then one
        int[] upper = new int[2], lower = new int[2];
        firstRow.getLocationOnScreen(upper);
        secondRow.getLocationOnScreen(lower);
        // The second row must have width and must start at or below the bottom of the first row.
        // This shows the fourth award wraps onto its own line.
        assertTrue(secondRow.getWidth() > 0 && lower[1] >= upper[1] + firstRow.getHeight());
        View awards = (View) firstRow.getParent().getParent();  // its first three awards side by side in thirds, each picture above its value
        for (int i = 1; i <= 3; i++) {
            // The picture and value ids img1–img3 and tv1–tv3 are resolved by name at runtime.
            View pic = awards.findViewById(app.getResources().getIdentifier("img" + i, "id", app.getPackageName())), value = awards.findViewById(app.getResources().getIdentifier("tv" + i, "id", app.getPackageName()));
            int[] a = new int[2], p = new int[2], v = new int[2];
            awards.getLocationOnScreen(a);
            pic.getLocationOnScreen(p);
            value.getLocationOnScreen(v);
            // Doubling avoids halving odd widths. With awards at x=0 and 300 px wide, i=2 gives
            // 0+3*300/3=300. A 60 px picture centred there sits at p[0]=120, and 2*120+60=300.
            int middle = 2 * a[0] + (2 * i - 1) * awards.getWidth() / 3;  // twice the third's centre
            // The tolerance of 2 on doubled values allows one pixel of rounding either way. The
            // value's top must also lie at or below the picture's bottom.
            assertTrue("award " + i, pic.getHeight() > 0 && v[1] >= p[1] + pic.getHeight() && Math.abs(2 * p[0] + pic.getWidth() - middle) <= 2 && Math.abs(2 * v[0] + value.getWidth() - middle) <= 2);
        }
        backend.set("GET", "/api/data_system/workbench/task/new_badges", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"new_badge\":{\"name\":\"进货达人\",\"img\":\"\"}}}");  // the claim earns a medal
        int from = sent();
        pressText(welfare, "领取");
        // Both the check call and the claim call must carry task 101. Each lookup uses the same
        // mark, so their relative order is not tested.
        assertEquals("task_id=101", request(from, "POST", "/api/data_system/workbench/task/check_receive_award").body);
        assertEquals("task_id=101", request(from, "POST", "/api/data_system/workbench/task/receive_award").body);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        ImageView medal = view(welfare, "img_medal"), glow = view(welfare, "medal_bg");   // the new medal, centred on its glow
        View card = (View) medal.getParent().getParent();
        // 120dp becomes pixels by rounding; at density 1.5 that is 180 px, which both the medal's
        // sides and the glow's width must equal.
        int side = Math.round(120 * medal.getResources().getDisplayMetrics().density);   // the screen's own density
        assertTrue(medal.getWidth() + " px", medal.getWidth() == side && medal.getHeight() == side && glow.getDrawable() != null && glow.getLeft() == medal.getLeft() && glow.getTop() == medal.getTop() && glow.getWidth() == side);
        // A parent's left plus right equals twice its centre, so the sum equals the card width
        // only when the parent is centred. For example, a card 400 wide with the parent at
        // 100..300 gives 400.
        assertTrue(Math.abs(((View) medal.getParent()).getLeft() + ((View) medal.getParent()).getRight() - card.getWidth()) <= 1);
        backend.reset();
        press(welfare, "btn");                      // the medal dialog's 查看勋章
        next(WelfareMedalActivity.class);
        // The mark from before the claim still applies here, so a task index request made at any
        // point after the claim passes.
        request(from, "GET", "/api/data_system/workbench/task/index");
        TextView right = view(welfare, "tv_right");   // 规则 | 记录: a touch on 记录 runs its link
        Spanned links = (Spanned) right.getText();
        // The span covering the last character is the 记录 link. Its onClick is called directly on
        // the TextView.
        links.getSpans(links.length() - 1, links.length(), ClickableSpan.class)[0].onClick(right);
        Activity records = next(WelfareCompletionRecordActivity.class);
        assertTrue(texts(records), texts(records).contains("首次进货 | 完成一笔进货订单"));
        // A null result means no view with the lock id is shown anywhere in the record screen.
        assertNull(shown(records.getWindow().getDecorView(), app.getResources().getIdentifier("task_lock_layout", "id", app.getPackageName())));  // finished tasks show no lock
        tap(welfare, "去商城");
        Intent started = shadowOf(app).getNextStartedActivity();
        // The launch mode must be singleTask. That is why the intent is delivered to the open host
        // instead of starting a second MainActivity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(started.getComponent(), 0).launchMode);
        host.newIntent(started);
        settle();
        // The same main instance must switch to the store fragment after the new intent.
        assertTrue("the open MainActivity shows 商城", fragment(main, StoreFragment.class).isVisible());
        // Ends the host's lifecycle, since it was built outside the open helper.
        host.pause().stop().destroy();
    }

    /**
     * Checks the reward list's year menu and rules dialog, then opens a training-camp voucher and
     * saves its QR code.
     */
    @Test
    public void z03SeeATrainingCampRewardVoucher() throws Exception {
        MainActivity main = mine();
        pressText(main, "我的奖励");
        Activity rewards = next(MyRewardListActivity.class);
        press(rewards, "reward_right_arrow");       // the year menu drops down, its arrow turned
        // The arrow must be rotated and the latest popup must be showing.
        assertTrue(view(rewards, "reward_right_arrow").getRotation() != 0 && shadowOf(app).getLatestPopupWindow().isShowing());
        // The popup is dismissed so that later presses reach the activity.
        shadowOf(app).getLatestPopupWindow().dismiss();
        press(rewards, "tv_manager");               // 奖励规则: the rules, closed by 确定
        // The rules dialog's text must come first among the shown texts while it is open.
        assertTrue(texts(rewards), texts(rewards).startsWith("奖励规则 | 奖励券在有效期内凭二维码核销"));
        press(rewards, "dialog_btn");
        assertFalse(texts(rewards), texts(rewards).contains("奖励券在有效期内凭二维码核销"));
        pressText(rewards, "训练营奖励券");
        Activity detail = next(RewardDetailActivity.class);
        // Mark 0 checks every call recorded so far, so any detail request with id 601 passes.
        assertEquals("id=601", request(0, "GET", "/api/training_camp/detail").query);
        String shown = texts(detail);
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("进阶训练营门票一张", "编码：TC20261201")));
        assertTrue(((ImageView) view(detail, "QRCodeImg")).getDrawable() instanceof BitmapDrawable);  // the voucher's QR code
        View qr = view(detail, "QRCodeImg"), save = withText(view(detail, "btn_save_img"), "保存图片");
        // 180dp converted to pixels the same way as the medal's side.
        int side = Math.round(180 * app.getResources().getDisplayMetrics().density);
        assertTrue(qr.getWidth() + "x" + qr.getHeight(), qr.getWidth() == side && qr.getHeight() == side);   // drawn at 180dp, shown at 180dp
        android.graphics.Rect seen = new android.graphics.Rect();
        // A true result whose visible height equals the full height means the save button is on
        // screen and not clipped.
        assertTrue(save.getGlobalVisibleRect(seen) && seen.height() == save.getHeight());   // 保存图片 in the window, under the code
        assertFalse(shown, shown.contains("待使用"));   // an unused voucher shows no status panel, only its save button
        assertEquals(View.VISIBLE, view(detail, "btn_save_img").getVisibility());
        // Storage permissions are granted first so that the save path can write the picture.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        press(detail, "btn_save_img");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A voucher whose info has status 2 and a check time must show as used, with its use time, and
     * must hide the save button as GONE.
     */
    @Test
    public void z03UsedVoucherCannotBeSaved() throws Exception {
        backend.set("GET", "/api/training_camp/detail", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"qr_code\":\"TC1\","
                + "\"info\":{\"id\":\"601\",\"title\":\"训练营奖励券\",\"status\":2,\"check_time\":\"2026-12-10 10:00\"}}}");
        RewardDetailActivity detail = open(RewardDetailActivity.class, new android.content.Intent().putExtra("itemId", "601"));
        String shown = texts(detail);
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("已使用", "使用时间：2026-12-10 10:00")));
        assertEquals(View.GONE, detail.findViewById(app.getResources().getIdentifier("btn_save_img", "id", app.getPackageName())).getVisibility());
    }

    /**
     * Claims a gift to the default address, then opens a level-up card whose surprise pack leads
     * to the gift address list.
     */
    @Test
    public void z04ReceiveAGiftToTheDefaultAddress() throws Exception {
        MainActivity main = mine();
        pressText(main, "礼品兑换");
        Activity gifts = next(GiftMainActivity.class);
        assertTrue(texts(gifts).contains("年终感恩礼盒"));
        pressText(gifts, "去兑换");
        Activity intro = next(GiftExchangeDetailActivity.class);
        View gift = view(intro, "receive_gifts"), giftWord = withText((View) gift.getParent(), "领取礼品");  // its word on it
        android.graphics.Rect key = new android.graphics.Rect(), word = new android.graphics.Rect();
        // The word's visible rectangle must lie inside the key's visible rectangle.
        assertTrue(key + " " + word, gift.getGlobalVisibleRect(key) && giftWord.getGlobalVisibleRect(word) && key.contains(word));
        press(intro, "receive_gifts");
        Activity receive = next(ReceiveGiftsActivity.class);
        gift.setVisibility(View.GONE);  // as a failed load hides the key (GiftExchangeDetailActivity:128): its word goes with it
        settle();
        // After settling, the hidden key's word must no longer be visible.
        assertFalse(giftWord.getGlobalVisibleRect(word));
        assertTrue(texts(receive).contains("王小明"));
        int from = sent();
        press(receive, "tv_commit_exchange_gift");
        assertEquals("id=91&address_id=31", request(from, "POST", "/api/GiftCard/giftOrder").body);
        Activity order = next(MyDeliverOrderDetailActivity.class);
        // The order screen receives order 7001 as an int extra. The default 0 would reveal a
        // missing extra.
        assertEquals(7001, order.getIntent().getIntExtra("order_id", 0));
        request(from, "GET", "/api/order/info/7001");
        String shown = texts(order);
        assertTrue(shown, shown.contains("待发货") && shown.contains("感恩礼盒") && shown.contains("新春定制保温杯") && shown.contains("TK202612167001"));
        // the surprise pack of a level-up (its check takes no field: handed here, not to every level card), on a 300x450 picture
        backend.set("GET", "/api/suprise_comb/check", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":2,\"comb_data\":{\"title\":\"升级惊喜礼包\","
                + "\"image\":\"http://stand-in/images/share_card_bg_1.png\",\"goods_list\":[{\"goods_name\":\"感恩礼盒\",\"num\":1,\"price\":19900,\"image\":\"\"},{\"goods_name\":\"新春定制保温杯\",\"num\":1,\"price\":9900,\"image\":\"\"}]}}}");
        backend.set("GET", "/api/agency/take/change_ssku_check", "{\"status\":true,\"data\":{\"status\":0}}");  // no gift spec to pick
        from = sent();
        // The card is opened directly with a levelBean parsed by Gson from level 3 tips.
        Activity card = open(com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity.class, new Intent().putExtra("type_title", "恭喜您升级成功").putExtra("levelBean",
                new com.google.gson.Gson().fromJson("{\"level_id\":3,\"need_level_tips\":1,\"user_type\":1}", com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean.DataBean.class)));
        // The pack's picture URL must be fetched.
        request(from, "GET", "/images/share_card_bg_1.png");
        View picture = view(card, "top_img"), tips = view(card, "bottom_tips"), goods = withText(view(card, "recycler_view"), "新春定制保温杯");
        // The top picture must be exactly 160dp high whatever the picture's own size, and the tips
        // and goods rows must have height.
        assertTrue(picture.getHeight() + " px", picture.getHeight() == Math.round(160 * picture.getResources().getDisplayMetrics().density) && tips.getHeight() > 0 && goods.getHeight() > 0);
        View take = withText(view(card, "commit_btn"), "立即填写地址领取礼包");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(take.getGlobalVisibleRect(seen) && seen.height() == take.getHeight());   // the button in sight, under the scrolling pack
        press(card, "commit_btn");
        // Pressing the button must open the gift address list.
        next(com.business.zhi20.v2.view.newMall.SelectGiftAddressListActivity.class);
    }

    /**
     * Exchanges the third gift pack: detail, confirm, agreement, then a six-digit pay password,
     * after which the order opens.
     */
    @Test
    public void z04ExchangeAGiftPackForItsSetMeal() throws Exception {
        pressText(mine(), "礼品兑换");
        Activity gifts = next(GiftMainActivity.class);
        ((android.support.v7.widget.RecyclerView) view(gifts, "gift_recycler")).scrollToPosition(2);  // the third gift, below the other two
        settle();
        assertTrue(texts(gifts), texts(gifts).contains("年终感恩券包") && texts(gifts).contains("开始时间：2027-"));
        int exchange = app.getResources().getIdentifier("tv_commit_exchange", "id", app.getPackageName());
        View pack = withText(gifts.getWindow().getDecorView(), "年终感恩券包");
        while (shown(pack, exchange) == null) pack = (View) pack.getParent();
        tap(shown(pack, exchange));
        Activity detail = next(GiftMainDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("2027-12-01") && texts(detail).contains("2027-12-31") && texts(detail).contains("代餐体验套餐"));
        press(detail, "exchangeBtn");
        Activity confirm = next(GiftMainConfirmConversionActivity.class);
        press(confirm, "ok_btn");
        tap(confirm, "同意并确认兑换");
        press(confirm, "btn_pay_confirm");
        int from = sent();
        // "123456".split("") yields the six strings "1" to "6", and each is tapped by its text.
        for (String digit : "123456".split("")) tap(confirm, digit);
        String body = request(from, "POST", "/api/GiftCard/confirmGiftespeciallyAwardsOrder").body;
        // contains is used instead of equals, so the body may carry other fields besides gift_id
        // and goods_id.
        assertTrue(body, body.contains("gift_id=93") && body.contains("goods_id=5"));
        Activity order = next(MaterialOrderDetailActivity.class);
        request(from, "GET", "/api/order/info/7002");
        assertTrue(texts(order), texts(order).contains("创建时间：2027-12-") && texts(order).contains("代餐体验套餐") && texts(order).contains("TK202712207002"));
    }

    @Test
    public void z04AGiftPackWaitsForAnAddressWhenTheDefaultLiesAbroad() throws Exception {
        loggedIn(3);
        // The saved address answer is read from the working directory and its first country_id of
        // 1 is changed to 2. replaceFirst touches only that first occurrence.
        String addresses = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/user/address.json")), "UTF-8");
        backend.set("GET", "/api/user/address", addresses.replaceFirst("\"country_id\":1", "\"country_id\":2"));  // the default address lies abroad
        Activity confirm = open(GiftMainConfirmConversionActivity.class, new Intent().putExtra("id", 93).putExtra("combId", 5));
        assertTrue(texts(confirm), texts(confirm).contains("请添加收货地址"));
        press(confirm, "ok_btn");
        // The ok key must toast and keep the agreement step from appearing.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(texts(confirm), texts(confirm).contains("同意并确认兑换"));
    }

    /**
     * The second page's answer is set before the pull. The list must ask for page 2 and keep the
     * first page's item beside the new one.
     */
    @Test
    public void z05TheLotteryListShowsItsNextPage() throws Exception {
        Activity lotteries = open(MyLotteryLiveActivity.class, new Intent());
        assertTrue(texts(lotteries), texts(lotteries).contains("订单抽奖：双十二刮刮乐"));
        backend.set("GET", "/api/order_lottery/order_index_lottery", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"count\":2,\"headimg\":\"\",\"list\":["
                + "{\"lottery_id\":12,\"temp_id\":0,\"type\":1,\"name\":\"元旦刮刮乐\",\"lottery_msg\":\"订单抽奖\",\"start_time\":\"2027-01-01 00:00\",\"end_time\":\"2027-01-03 23:59\","
                + "\"background_picture\":\"\",\"marker_num\":0,\"lottery_type\":{\"code\":1,\"msg\":\"进行中\"},\"button\":[]}]}}");  // the second page
        int from = sent();
        pullUp(view(lotteries, "refreshLayout"));
        // page=2 shows that the first load counted as page 1.
        assertEquals("page=2&type=0", request(from, "GET", "/api/order_lottery/order_index_lottery").query);
        String shown = texts(lotteries);
        assertTrue(shown, shown.contains("订单抽奖：双十二刮刮乐") && shown.contains("订单抽奖：元旦刮刮乐"));
    }

    /**
     * The record list must carry lottery 11 into the page 2 query and show both pages' awards.
     */
    @Test
    public void z05TheWinningRecordsShowTheirNextPage() throws Exception {
        Activity records = open(MyLotteryRecordActivity.class, new Intent().putExtra("lottery_id", 11));
        assertTrue(texts(records), texts(records).contains("保温杯一个"));
        backend.set("GET", "/api/order_lottery/order_win_list", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[{\"record_id\":72,\"awards_id\":82,"
                + "\"awards_name\":\"定制雨伞一把\",\"lottery_name\":\"双十二刮刮乐\",\"lottery_msg\":\"订单抽奖\",\"awards_create_time\":\"2026-12-13 20:00\",\"exchange_msg\":\"\",\"img_url\":\"\","
                + "\"status\":{\"type_code\":0,\"type_msg\":\"待兑奖\"},\"button\":[]}]}");  // the second page
        int from = sent();
        pullUp(view(records, "refreshLayout"));
        assertEquals("page=2&type_code=0&lottery_id=11", request(from, "GET", "/api/order_lottery/order_win_list").query);
        String shown = texts(records);
        assertTrue(shown, shown.contains("保温杯一个") && shown.contains("定制雨伞一把"));
    }

    /** A finger pulls the list up, again once it stands at its end, as a user asks for more: until the app asks the stand-in. */
    private void pullUp(View list) throws InterruptedException {
        // Up to three drags are made, each starting 10 px above the list's bottom, and the loop
        // stops as soon as sent() changes.
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Steps are scaled by density so each one covers 60dp on any screen.
        float dp = list.getResources().getDisplayMetrics().density;
        for (int pull = 0, from = sent(); pull < 3 && sent() == from; pull++) {
            long t = SystemClock.uptimeMillis();
            // Each drag sends DOWN at i=0, MOVE for 1 to 5 and UP at 6, 20 ms apart. At density 2
            // and height 800 the y values are 790, 670, 550, 430, 310, 190, with the UP also at
            // 190 because min caps i at 5.
            for (int i = 0; i <= 6; i++) {
                list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                        at[0] + list.getWidth() / 2, at[1] + list.getHeight() - 10 - 60 * dp * Math.min(i, 5), 0));
            }
            // Lets the work the drag triggered run before sent() is checked again.
            settle();
        }
    }

    /** A failed load-more of the rewards is asked for again by the next load-more, so its rewards are not skipped. */
    @Test
    public void z03RewardsLoadMoreAsksAgainForAFailedPage() throws Exception {
        // Page 2 gets "{" as its answer, which is not valid JSON. After clearing that answer, the
        // next pull's list query must still contain page=2, so a failed page does not advance the
        // page count.
        loggedIn(3);
        MyRewardListActivity rewards = open(MyRewardListActivity.class, new Intent());
        assertTrue(texts(rewards), texts(rewards).contains("训练营奖励券"));
        backend.set("GET", "/api/training_camp/list", "{");  // page 2 fails
        pullUp(rewards);
        backend.set("GET", "/api/training_camp/list", null);
        int from = sent();
        pullUp(rewards);
        String query = request(from, "GET", "/api/training_camp/list").query;
        assertTrue(query, query.contains("page=2"));
    }

    /** A user's pull up on the list, past the footer, as a load-more starts. */
    private void pullUp(Activity activity) throws InterruptedException {
        View list = view(activity, "refreshLayout");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Unlike the View overload, this one makes a single drag with steps of 60 raw pixels and
        // no density scaling. For a list 1000 px high the y values are 990, 930, 870, 810, 750,
        // 690, 690.
        for (int i = 0; i <= 6; i++) list.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP,
                at[0] + list.getWidth() / 2, at[1] + list.getHeight() - 10 - 60 * Math.min(i, 5), 0));
        settle();
    }

    /** The welfare center opened on its honor tab (a medal's 去完成 does so) shows the achievement tasks when they are the only ones. */
    @Test
    public void z02TheWelfareCenterOpenedOnTheHonorTabShowsTheOnlyTasks() throws Exception {
        provider();
        // selectTab 2 opens the honor tab, and the growth tasks must still be shown.
        Activity welfare = open(WelfareCenterActivity.class, new Intent().putExtra("selectTab", 2));  // the stand-in has no honor tasks
        assertTrue(texts(welfare), texts(welfare).contains("成长任务"));
    }

    /** The claim key keeps its blue fill beside an unfinished task's white key, so its white word shows. */
    @Test
    public void z02TheClaimKeyStaysBlueBesideAnUnfinishedTask() throws Exception {
        provider();
        Activity welfare = open(WelfareCenterActivity.class, new Intent());
        TextView claim = (TextView) withText(welfare.getWindow().getDecorView(), "领取");
        // The key's background must be a GradientDrawable whose fill's default colour is #4567EB.
        // The cast fails for any other drawable.
        assertEquals(Color.parseColor("#4567EB"), ((GradientDrawable) claim.getBackground()).getColor().getDefaultColor());
    }

    /** The live rewards' withdrawal (钱包余额's 提现, ¥56.00 to draw) sends the cents typed, and an amount past the balance, however long, stops at the balance. */
    @Test
    public void z06AWithdrawalSendsTheCentsTypedAndStopsAtTheBalance() throws Exception {
        // Each typed amount above the ¥56.00 balance, a 21-digit one and 100.5 alike, must leave
        // the field at 56.00. An amount under the balance is then typed and submitted.
        loggedIn(3);
        Activity withdraw = open(com.elvato.interactiveslives.activity.LiveWithdrawActivity.class, new Intent());
        TextView amount = view(withdraw, "edit_withdraw_amount");
        type(withdraw, "edit_withdraw_amount", "123456789012345678901");
        assertEquals("56.00", amount.getText().toString());
        type(withdraw, "edit_withdraw_amount", "100.5");
        assertEquals("56.00", amount.getText().toString());
        type(withdraw, "edit_withdraw_amount", "19.99");
        press(withdraw, "btn_withdraw_commit");
        // The mark is taken after the submit press, so the withdrawal POST must come from the
        // keypad taps.
        int from = sent();
        View one = withText(view(withdraw, "gv_keybord"), "1");   // the pay password's keypad: 1 six times
        while (!one.hasOnClickListeners()) one = (View) one.getParent();
        for (int key = 0; key < 6; key++) tap(one);
        // 19.99 yuan is sent as 1999 cents. The password field is the MD5 of "111111", matching
        // six taps on 1.
        assertEquals("money=1999&bank_id=31&password=" + com.example.commonlib.httplib.utils.Md5Utils.md5("111111") + "&source=A",
                request(from, "POST", "/schoolapi/user/withdrawDeposit").body);
    }
}
