package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.CircleOfFriendsActivity;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.promote.activity.DownloadMaterialActivity;
import com.business.zhi20.v2.view.promote.activity.MineMeetApplyOrderListActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.promote.activity.SiteDetailActivity;
import com.business.zhi20.v2.view.promote.activity.SiteReservationActivity;

import org.junit.Before;
import org.junit.Test;

/** The promote tab's materials, posters, meeting-room booking and meeting declaration. */
public class PromoteJobsTest extends WorkMemberPromoteBase {

    @Before
    public void serviceProvider() {
        user(1, 5);
    }

    /** The promote tab shows the data board and the menu's article list; an article and the board open. */
    @Test
    public void promoteTabShowsArticlesAndTheDataBoard() throws Exception {
        int from = backend.requests().size();
        MainActivity main = mainOnTab("rlt_promote_frag");
        assertTrue(paths(from).containsAll(java.util.Arrays.asList("GET /api/sb_kanban", "GET /api/agency/materialses/menu", "GET /api/agency/article/materials")));
        String shown = texts(main);
        assertTrue(shown, shown.contains("125,800") && shown.contains("文章素材 | 线下素材 | 营销活动") && shown.contains("夏季轻体指南"));
        assertTrue(view(main, "promote_banner").getHeight() > 0);  // the banners show
        assertEquals(android.view.View.GONE, main.findViewById(id("page_status")).getVisibility());  // online: no blank status button between banner and tabs

        tap(main, "产品介绍");
        assertTrue(sent(from, "GET /api/agency/article/materials").contains("cat_id=1"));
        android.view.View field = view(main, "ed_input"), bar = (android.view.View) field.getParent();
        android.view.View clear = bar.findViewById(id("search_clear")), word = bar.findViewById(id("search_tv"));
        assertEquals(android.view.View.GONE, clear.getVisibility());  // nothing to clear yet
        type(main, "ed_input", "轻体");
        android.graphics.Rect clearAt = new android.graphics.Rect(0, 0, clear.getWidth(), clear.getHeight());
        ((android.view.ViewGroup) bar).offsetDescendantRectToMyCoords(clear, clearAt);
        assertTrue(clear.isShown() && field.getRight() <= clearAt.left && clearAt.right <= word.getLeft() && word.getRight() <= bar.getWidth()
                && bar.getHeight() < 2 * field.getHeight());  // field, clear icon and 搜索 in one row
        android.widget.TextView clearWord = (android.widget.TextView) withText((android.view.View) clear.getParent(), "清空");
        assertTrue("清空 on the clear icon, in one line", clearWord.getLeft() == clear.getLeft() && clearWord.getTop() == clear.getTop() && clearWord.getWidth() == clear.getWidth()
                && clearWord.getHeight() == clear.getHeight() && clearWord.getLayout().getLineCount() == 1 && clearWord.getLayout().getLineWidth(0) <= clear.getWidth());
        pressKeyboardAction(view(main, "ed_input"));
        assertTrue(sent(from, "GET /api/agency/article/materials").contains("search_name=轻体"));
        press(main, "search_clear");
        assertTrue(((android.widget.EditText) field).getText().length() == 0 && clear.getVisibility() == android.view.View.GONE && clearWord.getWidth() == 0);
        tap(main, "夏季轻体指南");
        Activity article = next();
        assertEquals(ArticleContentActivity.class, article.getClass());
        assertTrue(paths(from).contains("GET /api/agency/article/materials/501"));
        assertTrue(org.robolectric.Shadows.shadowOf((android.webkit.WebView) view(article, "webView")).getLastLoadDataWithBaseURL().data.contains("夏季轻体，从一杯代餐奶昔开始"));  // the article's text

        press(main, "data_kan_ban");
        Intent board = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TBSWebViewActivity.class.getName(), board.getComponent().getClassName());
        assertTrue(board.getExtras().toString(), board.getExtras().toString().contains(backend.url() + "kanban"));

        tap(main, "朋友圈素材");
        Activity moments = next();
        assertEquals(CircleOfFriendsActivity.class, moments.getClass());
        android.view.ViewGroup tabs = view(moments, "rlv_promote_title");
        android.view.View all = tabs.getChildAt(0), next = tabs.getChildAt(1);
        assertTrue(texts(moments), texts(moments).contains("全部 | 产品介绍"));
        assertTrue(all.getRight() + " / " + next.getLeft() + " of " + tabs.getWidth(), all.getRight() <= next.getLeft() && next.getRight() < tabs.getWidth());  // side by side, each as wide as its words
        backend.set("GET", "/api/friend/newses", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"data\":[]}}");
        type(moments, "ed_input", "无此素材");
        pressKeyboardAction(view(moments, "ed_input"));
        assertFalse(texts(moments), texts(moments).contains("早餐一杯代餐奶昔"));
        backend.set("GET", "/api/friend/newses", null);
        type(moments, "ed_input", "代餐");  // the search bar stays usable after a no-match search
        pressKeyboardAction(view(moments, "ed_input"));
        assertTrue(sent(from, "GET /api/friend/newses").contains("keyword=代餐"));
        assertTrue(texts(moments), texts(moments).contains("早餐一杯代餐奶昔"));
        press(moments, "iv_left_data");
        assertTrue(moments.isFinishing());

        tap(main, "营销活动");  // the tools: each tile is its picture
        android.widget.ImageView tile = view(main, "iv_tools");
        for (int i = 0; i < 20 && !(tile.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();  // Glide loads on its own threads
        assertTrue(String.valueOf(tile.getDrawable()), tile.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);  // the stand-in's picture (Glide keeps it in memory between tests)
        android.support.v7.widget.RecyclerView tools = view(main, "recycler_tools");
        android.widget.ImageView second = tools.findViewHolderForAdapterPosition(1).itemView.findViewById(id("iv_tools"));
        for (int i = 0; i < 20 && !(second.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        android.graphics.Bitmap one = ((android.graphics.drawable.BitmapDrawable) tile.getDrawable()).getBitmap(), two = ((android.graphics.drawable.BitmapDrawable) second.getDrawable()).getBitmap();
        assertTrue(one.getPixel(1, 1) + " / " + two.getPixel(1, 1), one.getPixel(1, 1) != two.getPixel(1, 1));  // 夏季刮刮乐 has its own picture

        tapItem(main, "recycler_tools", 1);  // 夏季刮刮乐: a scratch card; the win is shared as a card
        Activity lottery = next();
        assertEquals(com.business.zhi20.v2.view.mine.lottery.ScratchCardActivity.class, lottery.getClass());
        android.widget.ImageView page = view(lottery, "imgBg");  // the lottery's background picture, as the stand-in serves it
        for (int i = 0; i < 20 && !(page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        assertTrue(page.getWidth() + "x" + page.getHeight(), page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && page.getWidth() > 0 && page.getHeight() > 0);
        shareTheWin(lottery);
        android.view.View card = view(lottery, "cardView");
        assertTrue(card.getHeight() + " px", card.getHeight() > text(lottery, "张三").getHeight() && withText(card, "张三") != null);  // the card holds its content
        android.view.View bg = view(lottery, "imgBg"), qr = view(lottery, "imgQr"), info = view(lottery, "tvInfo");
        android.view.View head = view(lottery, "imgHead");
        assertTrue(card.getTop() + head.getTop() >= bg.getTop() && card.getTop() + info.getBottom() <= bg.getBottom() && qr.getWidth() > 0 && qr.getWidth() < bg.getWidth() / 2 && head.getWidth() > 0
                && info.getHeight() > 0 && ((android.widget.TextView) info).getText().toString().contains("保温杯"));  // head, QR and win on the card's background
        android.view.View link = view(lottery, "iv_link"), save = view(lottery, "iv_save"), weixin = view(lottery, "iv_weixin");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(link.getTop() == weixin.getTop() && link.getRight() <= save.getLeft() && save.getRight() <= weixin.getLeft() && weixin.getGlobalVisibleRect(seen) && seen.height() == weixin.getHeight());  // 复制链接, 保存, 微信 in one row on screen
        android.view.ViewGroup keys = (android.view.ViewGroup) link.getParent();
        assertTrue(texts(lottery), withText(keys, "链接") == keys.getChildAt(1) && withText(keys, "保存") == keys.getChildAt(3) && withText(keys, "微信") == keys.getChildAt(5));  // each key's word beside it
        press(lottery, "iv_link");
        assertEquals("已复制到剪贴板", toast());
        assertTrue(((android.widget.ImageView) view(lottery, "imgBack")).getDrawable() != null);
        press(lottery, "imgBack");
        assertTrue(texts(lottery), text(lottery, "张三") == null);  // the card is closed
        tap(lottery, "确定");  // no scratch left: back, and the lottery once more
        press(lottery, "imgBack");
        tapItem(main, "recycler_tools", 1);
        Activity again = next();
        shareTheWin(again);
        android.view.View linkWord = text(again, "链接"), window = linkWord.getRootView();
        int[] at = new int[2];
        linkWord.getLocationInWindow(at);
        for (float x : new float[]{at[0] + linkWord.getWidth() / 2f, at[0] + linkWord.getWidth() + 3}) {  // a tap on 链接's word, or between the keys, keeps the card (it closes by 返回)
            touchAt(window, x, at[1] + linkWord.getHeight() / 2f);
            assertTrue(texts(again), text(again, "张三") != null);
        }
        press(again, "imgBack");
        tap(again, "中奖记录");  // the wins: two rows, and a row opens its prize's picture
        Activity wins = next();
        android.support.v7.widget.RecyclerView list = view(wins, "recyclerView");
        assertTrue(texts(wins), list.getAdapter().getItemCount() == 2 && texts(wins).contains("实物奖品：保温杯一个 | 领取状态：待领取"));
        list.scrollToPosition(1);  // the second win, scrolled to
        settle();
        assertTrue(texts(wins), texts(wins).contains("实物奖品：轻体代餐奶昔一盒 | 领取状态：已领取"));
        tapItem(wins, "recyclerView", 1);
        android.widget.ImageView prize = view(wins, "imgPhoto");  // the preview's, topmost
        for (int i = 0; i < 20 && !(prize.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        assertTrue(texts(wins), view(wins, "imgClose") != null && prize.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(null);  // offline: the status page stands beside the hidden refresh layout
        MainActivity offline = mainOnTab("rlt_promote_frag");
        assertTrue(texts(offline), texts(offline).contains("网络连接失败，请检查网络后重试 | 重新加载"));
        for (String status : new String[]{"iv_status", "tv_status"}) {  // picture and words centred on the page
            android.view.View v = view(offline, status);
            assertTrue(status + " " + v.getLeft() + "-" + v.getRight(), v.getLeft() > 0 && Math.abs(v.getLeft() + v.getRight() - ((android.view.View) v.getParent()).getWidth()) <= 1);
        }
        org.robolectric.Shadows.shadowOf(network).setActiveNetworkInfo(online);
        tap(offline, "重新加载");
        assertTrue(texts(offline), texts(offline).contains("夏季轻体指南") && !texts(offline).contains("重新加载"));
    }

    private void touchAt(android.view.View window, float x, float y) throws InterruptedException {  // a finger's tap at this point of the window
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0));
        settle();
    }

    /** Rubs the lottery's scratch card row by row as a finger does, and shares the win: its card shows once Glide has its background. */
    private void shareTheWin(Activity lottery) throws InterruptedException {
        android.view.View scratch = view(lottery, "scratchView");
        scratch.requestRectangleOnScreen(new android.graphics.Rect(0, 0, scratch.getWidth(), scratch.getHeight()), true);
        int[] at = new int[2];
        scratch.getLocationInWindow(at);
        for (int y = 0; y < scratch.getHeight(); y += 20) {  // a finger rubs the card row by row
            long t = android.os.SystemClock.uptimeMillis();
            scratch.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, at[0], at[1] + y, 0));
            for (int x = 20; x <= scratch.getWidth(); x += 20) scratch.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + x, x < scratch.getWidth() ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, at[0] + x - 1, at[1] + y, 0));
        }
        settle();
        tap(lottery, "分享");
        for (int i = 0; i < 20 && text(lottery, "张三") == null; i++) settle();
    }

    /** An offline material's files are sent by e-mail once picked; none picked is refused; no bound e-mail asks to bind one. */
    @Test
    public void offlineMaterialIsSentByEmail() throws Exception {
        MainActivity main = mainOnTab("rlt_promote_frag");
        tap(main, "线下素材");
        tap(main, "2024产品手册");
        Activity material = next();
        assertEquals(DownloadMaterialActivity.class, material.getClass());
        assertTrue(texts(material), texts(material).contains("产品手册.pdf") && texts(material).contains("2.1M · PDF"));
        android.widget.ImageView play = view(material, "iv_play");  // the video's row
        assertTrue(play.getDrawable() != null && play.getWidth() > 0);
        android.view.View icon = view(material, "iv_icon_type");  // the file's key, pressable before its thumbnail loads
        assertTrue(icon.getWidth() > 1 && icon.getHeight() == icon.getWidth() && icon.getBackground() != null);

        int from = backend.requests().size();
        tap(material, "发送到邮箱");
        assertEquals("请选择要下载的素材", toast());
        press(material, "tv_all_select_file");
        tap(material, "发送到邮箱");
        assertTrue(sent(from, "PUT /api/agency/materialses/601").contains("file_ids=7001,7002,7003,"));
        assertEquals("已发送至您的邮箱，请注意查收", toast());

        backend.set("PUT", "/api/agency/materialses/601", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":0}}");
        tap(material, "发送到邮箱");
        assertEquals(".view.mine.activity.BindEmailActivity", nextName());
    }

    /** The Mine invite cell, past the contract check, shows the invite posters; WeChat is not on this phone; the link is copied. */
    @Test
    public void invitePosterSharesItsLink() throws Exception {
        MainActivity main = mainOnTab("rlt_mine_frag");
        int from = backend.requests().size();
        tap(main, "邀请好友");
        assertTrue(sent(from, "GET /api/dialog").contains("code=serviceShare"));
        Activity poster = next();
        assertEquals(PosterShareActivity.class, poster.getClass());
        assertTrue(paths(from).contains("GET /api/agency/shop/configs"));
        assertTrue(texts(poster), !texts(poster).contains("暂无数据"));  // the stand-in's two backgrounds: two posters

        for (String[] key : new String[][]{{"iv_weixin", "微信"}, {"iv_link", "分享链接"}, {"iv_save", "保存到相册"}}) {  // each key's word under it
            android.view.View shareKey = view(poster, key[0]); android.view.ViewGroup cell = (android.view.ViewGroup) shareKey.getParent();
            assertTrue(texts(poster), withText(cell, key[1]) != null && withText(cell, key[1]) == cell.getChildAt(cell.indexOfChild(shareKey) + 1));
        }
        press(poster, "iv_weixin");
        assertEquals("请先安装微信最新版本", toast());
        press(poster, "iv_link");
        assertEquals("复制成功", toast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().startsWith(com.example.commonlib.constants.InterfaceAddress.QR_CODE_SHARE));

        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        press(poster, "iv_save");
        assertEquals("保存成功", toast());
        java.io.File[] saved = com.example.commonlib.commonutil.autoSdkUtils.StorageUtils.getImageDir(app).listFiles();
        assertTrue("no poster saved", saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    /** A meeting room is booked for a time slot with the explanation service; the order goes to the cashier unpaid. */
    @Test
    public void meetingRoomIsBooked() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        ARouter.getInstance().build("/ck/room_booking_list").navigation(main);
        Activity rooms = next();
        assertEquals(SiteReservationActivity.class, rooms.getClass());
        android.widget.TextView prices = text(rooms, "查看赔偿价目表");  // the notice's left button: its words on one line
        int words = (int) Math.ceil(prices.getPaint().measureText("查看赔偿价目表")) + prices.getTotalPaddingLeft() + prices.getTotalPaddingRight();
        assertTrue(prices.getWidth() + " px for " + words + " px of words", prices.isShown() && prices.getLineCount() == 1 && prices.getWidth() >= words);
        tap(rooms, "同意并预约");
        tap(rooms, "总部一号会议室");
        Activity room = next();
        assertEquals(SiteDetailActivity.class, room.getClass());
        press(room, "tv_site_time");  // the month picker: a tap on 下月 or 上月, in full sight, turns the month and the picker stays
        for (String turn : new String[]{"下月", "上月"}) {
            android.widget.TextView day = view(room, "tv_date_show"), word = text(room, turn);
            String before = day.getText().toString();
            int[] at = new int[2];
            word.getLocationInWindow(at);
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue(turn, word.getGlobalVisibleRect(seen) && seen.height() == word.getHeight());
            touchAt(word.getRootView(), at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f);
            assertTrue(before + " " + texts(room), text(room, turn) == word && !before.equals(day.getText().toString()));
        }
        android.view.View outside = view(room, "view");  // a tap above the panel closes it
        touchAt(outside.getRootView(), outside.getWidth() / 2f, outside.getHeight() / 2f);
        assertTrue(texts(room), text(room, "上月") == null);
        assertTrue(texts(room), texts(room).contains("¥200.00") && texts(room).contains("09:00-12:00"));
        assertTrue(texts(room), texts(room).contains("讲解服务") && !texts(room).contains("添加人员"));  // no sign-up: the people section is hidden
        android.widget.EditText peopleField = room.findViewById(id("editNote"));  // the number of people, parsed as a number
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, peopleField.getInputType() & android.text.InputType.TYPE_MASK_CLASS);

        int from = backend.requests().size();
        press(room, "btn_now_reservation");
        assertEquals("请选择预约时段", toast());
        android.widget.TextView slot = text(room, "09:00-12:00");  // unpicked: dark words in a white box, not the picked blue
        assertTrue(((android.graphics.drawable.GradientDrawable) slot.getBackground()).getColor().getDefaultColor() == 0xFFFFFFFF && slot.getCurrentTextColor() == 0xFF1E223B);
        android.widget.TextView closed = text(room, "14:00-17:00");  // closed (已约满): white words that read on their grey
        int ground = ((android.graphics.drawable.ColorDrawable) closed.getBackground()).getColor();
        assertTrue(Integer.toHexString(ground), closed.getCurrentTextColor() == 0xFFFFFFFF && android.support.v4.graphics.ColorUtils.calculateContrast(0xFFFFFFFF, ground) >= 4.5);
        tap(room, "09:00-12:00");
        press(room, "btn_now_reservation");
        assertEquals("请选择是否需要讲解服务", toast());
        press(room, "service_yes");
        press(room, "btn_now_reservation");
        String body = sent(from, "POST /api/meetingroom/order/buy");
        assertTrue(body, body.contains("room_id=8") && body.contains("details_id=81") && body.contains("is_explain=1"));
        Activity cashier = next();
        assertEquals(AllOrderPayActivity.class, cashier.getClass());
        assertEquals("9001", cashier.getIntent().getStringExtra("order_id"));
        from = backend.requests().size();
        press(rooms, "my_site_reservation");  // 我的场地预约: the bookings by status
        Activity mine = next();
        assertTrue(texts(mine), texts(mine).contains("待付款 | 1 | 待开始 | 1 | 已完成 | 已取消"));
        assertTrue(paths(from).toString(), requestsFrom(from).stream().anyMatch(r -> r.path.equals("/api/meetingroom/order/list") && r.query.contains("status=0")));  // the first tab's list
        assertTrue(texts(mine), texts(mine).contains("总部一号会议室") && texts(mine).contains("取消支付"));  // the unpaid booking
        android.view.View list = view(mine, "recycler_site_status"), card = ((android.view.ViewGroup) list).getChildAt(0);
        assertTrue(card.getTop() + ".." + card.getBottom() + " of " + list.getHeight(), card.getTop() >= 0 && card.getBottom() <= list.getHeight() && texts(mine).contains("预约名单"));  // a whole card: title, status and the 取消支付/预约名单 bar
        tap(mine, "预约名单");
        Activity people = next();
        assertTrue(texts(people), texts(people).contains("王小明") && texts(people).contains("李晓红"));
        press(mine, "btn_cancel");
        assertTrue(texts(mine), texts(mine).contains("是否确认取消支付"));
    }

    /** An application from "my meeting declarations" is edited and sent again as it stands. */
    @Test
    public void meetingDeclarationIsResubmitted() throws Exception {
        MainActivity main = mainOnTab("rlt_mine_frag");
        tap(main, "会议申报");
        Activity list = next();
        assertEquals(MineMeetApplyOrderListActivity.class, list.getClass());
        tap(list, "编辑");
        Activity form = next();
        assertEquals(SiteReservationActivity.class, form.getClass());
        tap(form, "我知道了");
        assertTrue(texts(form), texts(form).contains("深圳夏季招商会") && texts(form).contains("线上售票"));
        assertTrue(texts(form), texts(form).contains("| * |"));  // the required fields' marker
        android.widget.ImageView into = view(form, "ivInto"), time = view(form, "ivSelectTime");
        assertTrue(into.getDrawable() != null && into.getWidth() > 0 && time.getDrawable() != null && time.getWidth() > 0);

        int from = backend.requests().size();
        press(form, "tvCommitReview");
        assertTrue(texts(form), texts(form).contains("确定提交该会议申报吗？"));
        press(form, "tv_dialog_common_ok");
        String body = sent(from, "PUT /api/meeting_apply/55");
        assertTrue(body, body.contains("\"name\":\"深圳夏季招商会\"") && body.contains("\"fee\":9900") && body.contains("\"people\":\"80\""));
        assertTrue(texts(form), texts(form).contains("您的会议申报已提交，请等待审核"));
    }

    /** A new declaration needs its meeting type first; nothing is sent. */
    @Test
    public void newDeclarationNeedsItsType() throws Exception {
        Activity form = open(SiteReservationActivity.class, new Intent(app, SiteReservationActivity.class).putExtra("isSiteReservat", true));
        tap(form, "我知道了");
        int from = backend.requests().size();
        press(form, "tvCommitReview");
        assertEquals("请选择会议类型", toast());
        assertTrue(paths(from).isEmpty());
        // the two tabs show their words; 场地预约 switches to the reservations and back
        assertEquals("会议申报", ((android.widget.TextView) view(form, "btn_right")).getText().toString());
        press(form, "btn_left");
        assertEquals("场地预约", ((android.widget.TextView) view(form, "btn_left")).getText().toString());
        assertTrue(texts(form), texts(form).contains("我的场地预约"));
        press(form, "btn_right");
        assertFalse(texts(form), texts(form).contains("我的场地预约"));
    }

    /** The scanner's 门票核销 lists the ticket types; a ticket code it read lists the sessions to verify, 下午场 picked; verifying scans again. */
    @Test
    public void scannedTicketCodeListsSessionsToVerify() throws Exception {
        com.example.commonlib.commonutil.SpUtils.putBoolean(app, "parent_user_id", true);
        MainActivity main = mainOnTab("rlt_mine_frag");
        Activity scanner = scanner(main);
        press(scanner, "tvMeetApplyWriteOff");
        Activity types = next();
        assertEquals(com.business.zhi20.v2.view.mine.myReward.ScanChoseTicketTypeActivity.class, types.getClass());
        assertTrue(texts(types), texts(types).contains("会议门票"));

        int from = backend.requests().size();
        ((com.business.zhi20.v2.login.activity.RegisterActivity) scanner).onQRCodeRead("ticket/verification?ticket_sn=T9001", null);  // the camera library's callback
        org.robolectric.Shadows.shadowOf(main).receiveResult(scanner.getIntent(), org.robolectric.Shadows.shadowOf(scanner).getResultCode(), org.robolectric.Shadows.shadowOf(scanner).getResultIntent());
        settle();
        Activity sessions = next();
        assertEquals(com.business.zhi20.v2.view.promote.activity.MeetApplySelectWriteOffActivity.class, sessions.getClass());
        assertTrue(sent(from, "POST /api/verification/scan").contains("jsonStr=ticket_sn=T9001"));
        assertTrue(texts(sessions), texts(sessions).contains("深圳夏季招商会 上午场"));
        tap(sessions, "深圳夏季招商会 下午场");
        press(sessions, "tvWriteOffMeet");
        Activity again = next();
        assertEquals(com.business.zhi20.v2.login.activity.RegisterActivity.class, again.getClass());

        from = backend.requests().size();
        ((com.business.zhi20.v2.login.activity.RegisterActivity) again).onQRCodeRead("ticket/verification?ticket_sn=T9002", null);
        org.robolectric.Shadows.shadowOf(sessions).receiveResult(again.getIntent(), org.robolectric.Shadows.shadowOf(again).getResultCode(), org.robolectric.Shadows.shadowOf(again).getResultIntent());
        settle();
        assertTrue(sent(from, "POST /api/verification/scan").contains("ticket_id=3002"));
        Activity result = next();
        assertEquals(com.business.zhi20.v2.view.promote.activity.MeetApplyWriteOffActivity.class, result.getClass());
        assertTrue(texts(result), texts(result).contains("核销成功") && texts(result).contains("深圳夏季招商会 下午场 1张"));
        tap(result, "继续核销");  // the next ticket: the scanner opens again
        org.robolectric.Shadows.shadowOf(sessions).receiveResult(result.getIntent(), org.robolectric.Shadows.shadowOf(result).getResultCode(), null);
        assertEquals(com.business.zhi20.v2.login.activity.RegisterActivity.class, next().getClass());

        tap(main, "会议申报");  // the meeting's ticket sales, as a user reaches them
        Activity list = next();
        from = backend.requests().size();
        tap(list, "深圳夏季招商会");
        Activity detail = next();
        assertEquals(com.business.zhi20.v2.view.promote.activity.MeetApplyDetailActivity.class, detail.getClass());
        sent(from, "GET /api/meeting_apply/55");
        assertTrue(texts(detail), texts(detail).contains("深圳夏季招商会") && ((android.widget.ImageView) view(detail, "ivMeetInto")).getDrawable() != null);
        press(detail, "lltMeetDetail");
        Activity sales = next();
        assertEquals(com.business.zhi20.v2.view.promote.activity.MeetApplyNuclearSalesActivity.class, sales.getClass());
        android.widget.TextView title = view(sales, "tvTotalTitle"), number = view(sales, "tvTotalNumber"), userId = view(sales, "tvUserId");
        assertTrue(texts(sales), "已售出门票：".contentEquals(title.getText()) && title.getTop() == number.getTop() && title.getRight() <= number.getLeft());  // caption and number, one line
        android.widget.TextView idCaption = (android.widget.TextView) ((android.view.ViewGroup) userId.getParent()).getChildAt(0);
        android.widget.ImageView vip = view(sales, "tvVipCertification");  // 王小明, a VIP provider
        assertTrue(texts(sales), "ID：".contentEquals(idCaption.getText()) && idCaption.getRight() <= userId.getLeft() && vip.getDrawable() != null && vip.getWidth() > 0);
    }

    /** A failed load-more is asked for again by the next load-more, so its items are not skipped. */
    @Test
    public void momentsLoadMoreAsksAgainForAFailedPage() throws Exception {
        CircleOfFriendsActivity moments = open(CircleOfFriendsActivity.class, new Intent());
        settle();
        backend.set("GET", "/api/friend/newses", "{");  // page 2 fails
        moments.onLoadMore(null);
        settle();
        backend.set("GET", "/api/friend/newses", null);
        int from = backend.requests().size();
        moments.onLoadMore(null);
        settle();
        assertTrue(sent(from, "GET /api/friend/newses"), sent(from, "GET /api/friend/newses").contains("page=2"));
    }

    /** A promote banner that routes to a course's courseware by its id argument asks for that course's files. */
    @Test
    public void courseMaterialBannerAsksForItsCourse() throws Exception {
        MainActivity main = mainOnTab("rlt_promote_frag");
        com.example.commonlib.httplib.bean.beanresponse.BannerListBean.DataBean banner = new com.google.gson.Gson().fromJson(
                "{\"jump_type\":2,\"link\":\"marketing_offline_course_details\",\"argument\":\"id=37\"}", com.example.commonlib.httplib.bean.beanresponse.BannerListBean.DataBean.class);
        int from = backend.requests().size();
        com.business.zhi20.v2.Util.BannerHelper.jump(main, banner, main.getSupportFragmentManager());
        Activity material = next();
        assertEquals(com.business.zhi20.v2.view.promote.activity.CourseDownloadMaterialActivity.class, material.getClass());
        assertTrue(sent(from, "GET /schoolapi/course_main/materialsFileList"), sent(from, "GET /schoolapi/course_main/materialsFileList").contains("cm_id=37"));
    }

    /** A ticket code's sessions that come in two pages all stay listed once the second page loads. */
    @Test
    public void ticketSessionsOfEveryLoadedPageStayListed() throws Exception {
        Activity sessions = open(com.business.zhi20.v2.view.promote.activity.MeetApplySelectWriteOffActivity.class,
                new Intent(app, com.business.zhi20.v2.view.promote.activity.MeetApplySelectWriteOffActivity.class).putExtra("jsonStr", "ticket_sn=T9001"));
        assertTrue(texts(sessions), texts(sessions).contains("深圳夏季招商会 上午场"));
        backend.set("POST", "/api/verification/scan", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"error_code\":1,\"message\":\"\",\"msg\":\"\","
                + "\"list\":[{\"id\":\"3003\",\"title\":\"深圳夏季招商会 晚场\",\"type_text\":\"会议门票\",\"course_start_date\":\"2030-01-04 19:00\",\"img\":\"\"}]}}");
        int from = backend.requests().size();
        dragUp(sessions, "smartRefreshLayout", from, "POST /api/verification/scan");
        assertTrue(sent(from, "POST /api/verification/scan").contains("page=2"));
        assertTrue(texts(sessions), texts(sessions).contains("深圳夏季招商会 上午场") && texts(sessions).contains("深圳夏季招商会 晚场"));
    }

    /** A page of visitors that failed to load is asked for again on the next load-more. */
    @Test
    public void aFailedPageOfVisitorsIsAskedForAgain() throws Exception {
        Activity people = open(com.business.zhi20.v2.view.promote.activity.SiteReservationPeopleAddActivity.class,
                new Intent(app, com.business.zhi20.v2.view.promote.activity.SiteReservationPeopleAddActivity.class).putExtra("selList", new java.util.ArrayList<>()));
        assertTrue(texts(people), texts(people).contains("王小明"));
        backend.set("GET", "/api/meetingroom_members", failure("网络繁忙"));
        int from = backend.requests().size();
        dragUp(people, "refreshLayout", from, "GET /api/meetingroom_members");  // page 2 fails
        assertTrue(sent(from, "GET /api/meetingroom_members").contains("page=2"));
        backend.set("GET", "/api/meetingroom_members", null);
        from = backend.requests().size();
        dragUp(people, "refreshLayout", from, "GET /api/meetingroom_members");
        assertTrue(sent(from, "GET /api/meetingroom_members"), sent(from, "GET /api/meetingroom_members").contains("page=2"));
    }

    /** Drags the refresh layout of this id name up from its bottom, as a user does at a list's end, until the app sends this request. */
    private void dragUp(Activity screen, String layoutId, int from, String request) throws InterruptedException {
        android.view.View root = screen.getWindow().getDecorView(), layout = view(screen, layoutId);
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        for (int n = 0; n < 6 && !paths(from).contains(request); n++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 6; i++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP,
                        at[0] + layout.getWidth() / 2, at[1] + layout.getHeight() - 10 - 80 * Math.min(i, 5), 0));
            }
            settle();
        }
    }

    /** A promote menu that fails to load leaves the tab with a retry, and the retry builds the tabs. */
    @Test
    public void promoteMenuThatFailsToLoadOffersARetry() throws Exception {
        backend.set("GET", "/api/agency/materialses/menu", "{");
        MainActivity main = mainOnTab("rlt_promote_frag");
        assertTrue(texts(main), texts(main).contains("加载失败，请稍后重试 | 重新加载"));
        backend.set("GET", "/api/agency/materialses/menu", null);
        tap(main, "重新加载");
        assertTrue(texts(main), texts(main).contains("文章素材 | 线下素材 | 营销活动") && !texts(main).contains("重新加载"));
    }

    /** Two quick taps on the moments' category titles, the second before the strip is laid out again: the first category's list loads, no crash. */
    @Test
    public void momentsTitlesTakeTwoQuickTaps() throws Exception {
        CircleOfFriendsActivity moments = open(CircleOfFriendsActivity.class, new Intent());
        android.support.v7.widget.RecyclerView tabs = view(moments, "rlv_promote_title");
        android.view.View product = tabs.findViewHolderForAdapterPosition(1).itemView.findViewById(id("llt_title"));
        android.view.View all = tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(id("llt_title"));
        int from = backend.requests().size();
        long t = android.os.SystemClock.uptimeMillis();
        product.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        all.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        settle();
        assertTrue(sent(from, "GET /api/friend/newses"), sent(from, "GET /api/friend/newses").contains("cat_id=1"));
    }

    /** Two quick taps on the declaration's picture deletes, the second before the grid is laid out again: one picture goes, no crash, and the other is sent. */
    @Test
    public void declarationPictureDeletesTakeTwoQuickTaps() throws Exception {
        backend.set("GET", "/api/meeting_apply/info/55", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/backend/GET/api/meeting_apply/info/55.json")), java.nio.charset.StandardCharsets.UTF_8)
                .replace("\"img\":[]", "\"img\":[{\"long\":\"pic-1\"},{\"long\":\"pic-2\"}]"));
        MainActivity main = mainOnTab("rlt_mine_frag");
        tap(main, "会议申报");
        tap(next(), "编辑");
        Activity form = next();
        tap(form, "我知道了");
        android.support.v7.widget.RecyclerView grid = view(form, "rlvUploadPic");
        android.view.View first = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(id("ivDeleteMeetpic"));
        android.view.View second = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(id("ivDeleteMeetpic"));
        first.performClick();
        second.performClick();
        settle();
        assertEquals(2, grid.getAdapter().getItemCount());  // one picture and the add cell
        int from = backend.requests().size();
        press(form, "tvCommitReview");
        press(form, "tv_dialog_common_ok");
        String body = sent(from, "PUT /api/meeting_apply/55");
        assertTrue(body, body.contains("\"img_list\":[\"pic-2\"]"));
    }

    /** A material file whose earlier download was cut off is downloaded again: the server sends it whole, and it is saved as sent. */
    @Test
    public void offlineMaterialCutOffEarlierIsSavedWhole() throws Exception {
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        backend.set("GET", "/files/manual.pdf", "manual: every page of it");
        java.io.File part = new java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS), "2024产品手册_产品手册.pdf.pdf");
        java.nio.file.Files.write(part.toPath(), "manual: ev".getBytes("UTF-8"));   // what the earlier, cut-off download left
        java.io.ByteArrayOutputStream saved = new java.io.ByteArrayOutputStream();  // the copy the download service puts in the public documents
        for (int id = 0; id < 10; id++) org.robolectric.Shadows.shadowOf(app.getContentResolver()).registerOutputStream(android.net.Uri.parse("content://media/external/file/" + id), saved);
        org.robolectric.Robolectric.buildService(com.example.commonlib.downloadUtil.DownloadService.class).create();  // as the screen starts it
        MainActivity main = mainOnTab("rlt_promote_frag");
        tap(main, "线下素材");
        tap(main, "2024产品手册");
        Activity material = next();
        press(material, "tv_all_select_file");
        press(material, "btn_download_app");
        // The service reports the download done before it copies the file out, on the download's own thread.
        for (int i = 0; i < 20 && (!"下载成功".equals(toast()) || saved.size() == 0); i++) settle();
        assertEquals("下载成功", toast());
        assertEquals("manual: every page of it", saved.toString("UTF-8"));
    }

    /** A picture larger than one part goes up in the parts the server assigns: each part carries its own bytes, then the parts are merged. */
    @Test
    public void pictureLargerThanOnePartGoesUpPartByPart() throws Exception {
        backend.set("POST", "/api/upload", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"upload_id\":\"77\",\"part_num\":2,\"part_size\":1048576,\"upload_setting\":\"local\"},"
                + "\"list\":[{\"upload_id\":77,\"part_now\":1},{\"upload_id\":77,\"part_now\":2}]}");
        backend.set("POST", "/api/files", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":true}");
        byte[] bytes = new byte[1048576 + 1000];  // one full part of a, then 1000 bytes of b
        java.util.Arrays.fill(bytes, 0, 1048576, (byte) 'a');
        java.util.Arrays.fill(bytes, 1048576, bytes.length, (byte) 'b');
        java.io.File picture = new java.io.File(app.getCacheDir(), "big.jpg");
        java.nio.file.Files.write(picture.toPath(), bytes);
        Intent intent = new Intent(app, com.business.zhi20.v2.service.UploadImgLocalServiceNew.class).putExtra("type", 1);
        com.business.zhi20.v2.service.UploadImgLocalServiceNew service = org.robolectric.Robolectric.buildService(com.business.zhi20.v2.service.UploadImgLocalServiceNew.class, intent).create().get();
        int from = backend.requests().size();
        ((com.business.zhi20.v2.service.UploadImgLocalServiceNew.UploadFileBinder) service.onBind(intent)).startUpload(java.util.Collections.singletonList(picture.getPath()), "1");
        settle();
        java.util.List<String> parts = new java.util.ArrayList<>();
        for (com.business.zhi20.v2.backend.StandInBackend.Request request : requestsFrom(from)) if (request.path.equals("/api/files")) parts.add(request.body);
        assertEquals(paths(from).toString(), 2, parts.size());
        assertTrue("part 1 is the first 1048576 bytes", parts.get(0).contains(new String(bytes, 0, 1048576, "UTF-8")) && !parts.get(0).contains("bbbbbbbbbb"));
        assertTrue("part 2 is the last 1000 bytes", parts.get(1).contains(new String(bytes, 1048576, 1000, "UTF-8")) && !parts.get(1).contains("aaaaaaaaaa"));
        assertTrue(paths(from).toString(), paths(from).contains("PUT /api/upload/localcomplete/77"));
    }
}
