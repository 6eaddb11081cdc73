/*
 * Tests of the home page, the prompts shown on entering the main screen, the guide articles,
 * refresh and paging gestures, and screens the system rebuilds. Each test signs in and sets any
 * backend answer with backend.set before the screen reads it. It then compares sent(from) with the
 * requests made after a recorded index. h05 replaces RxJava's IO scheduler and restores it in a
 * finally block. h06 and h07 send raw MotionEvents to act out a user's drag.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.google.gson.Gson;
import com.business.zhi20.v2.view.home.activity.NewGuidanceActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.sso.Zhi20SSO;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home page, the prompts on entering the main screen, guides. */
public class HomeJobsTest extends AccountJobsBase {

    @Test
    public void h01_homePageShowsTheServersSectionsAndOpensItsGrid() throws Exception {
        signedIn(3, true);
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // The index is taken before the click, so sent(from) lists only what the home tab asked
        // for.
        int from = backend.requests().size();
        // every role view hides the home tab (MainActivity.levelInitView); its handler shows HomePageFragment
        main.findViewById(app.getResources().getIdentifier("rlt_home_frag", "id", app.getPackageName())).performClick();
        settle();
        // The platform list 7,8,15 goes out form-encoded, with each comma written as %2C.
        assertTrue(sent(from), sent(from).contains("POST /api/index/resources  device_platform=7%2C8%2C15"));
        String shown = texts(main);
        for (String text : new String[]{"补货", "轻体代餐奶昔", "198.00", "夏季轻体计划：三步养成好习惯"}) assertTrue(shown, shown.contains(text));
        android.widget.ImageView share = view(main, "tv_share");  // the header's share key shows its picture
        // The failure message gives the key's size as width x height.
        assertTrue(share.getWidth() + "x" + share.getHeight(), share.getDrawable() != null && share.getWidth() > 0 && share.getHeight() > 0);
        tap(main, "订货");
        assertEquals("BookingGoodsActivity", started());
        press(main, "store_bottom_tips");  // the company link
        Activity web = openNext();
        assertEquals("TBSWebViewActivity", web.getClass().getSimpleName());
        // Both keys must be GONE and sit in the title bar's row, either directly or one layout
        // level down.
        for (View key : new View[]{web.findViewById(R.id.tv_right_share), web.findViewById(R.id.iv_share_back)})  // no share here; shown, at the title bar's end
            assertTrue(texts(web), key.getVisibility() == View.GONE && (key.getParent() == view(web, "tv_title").getParent() || key.getParent().getParent() == view(web, "tv_title").getParent()));
        // A zero-width parent shows that the wrapper holding the 分享 word collapses along with the
        // key.
        assertEquals(0, ((View) web.findViewById(R.id.iv_share_back).getParent()).getWidth());  // its 分享 word goes with it
        View promotion = view(main, "store_promotion_banner");  // the position_8 covers
        // The 120dp height is converted with the display density and rounded; at density 1.0 that
        // is 120 px, at 2.0 it is 240.
        assertEquals(Math.round(120 * main.getResources().getDisplayMetrics().density), promotion.getHeight());  // 120dp, as the guide banner
        View cover = ((ViewGroup) promotion.findViewById(com.youth.banner.R.id.bannerViewPager)).getChildAt(0);
        // The cover is scrolled on screen first so getGlobalVisibleRect can report it as visible.
        cover.requestRectangleOnScreen(new Rect(0, 0, cover.getWidth(), cover.getHeight()), true);
        assertTrue("the promotion cover shows", cover.getHeight() > 0 && cover.getBackground() != null && cover.getGlobalVisibleRect(new Rect()));
        tap(cover);
        // The banner hands its link to the started screen in the web_link extra.
        assertEquals("https://h5.example.com/invite", shadowOf(app).getNextStartedActivity().getStringExtra("web_link"));
    }

    @Test
    public void h02_promptsOnEnteringTheMainScreen() throws Exception {
        signedIn(3, true);
        // This answer carries a password tip with is_pop set, and the main screen must show its
        // message.
        backend.set("GET", "/api/index/all_tips", "{\"status\":true,\"data\":{\"login_step\":{\"step\":0},\"user\":{\"id\":10001,\"level_id\":3,\"user_type\":1},"
                + "\"change_login_password_tips\":{\"is_pop\":true,\"message\":\"您的登录密码过于简单，请修改\"}}}");
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        assertTrue(texts(main), texts(main).contains("您的登录密码过于简单，请修改"));
        tap(main, "立即修改");
        assertEquals("ModifyLoginPasswordActivity", started());
        // The level bean is built from JSON with Gson so the card gets the same extra that the
        // level tip passes.
        Activity card = open(LevelUserCardShareActivity.class, new Intent().putExtra("type_title", "恭喜您升级成功")  // as the level tip opens it
                .putExtra("levelBean", new Gson().fromJson("{\"level_id\":3,\"need_level_tips\":1,\"user_type\":1}", UserNeedLevelTipsBean.DataBean.class)));
        // Tapping the congratulation line shows the KA card that the following checks inspect.
        tap(card, "您的专属KA 王经理 发来祝贺");
        View content = view(card, "share_content_layout");  // what 保存 stores: the KA's head, name and contact
        assertTrue(content.getHeight() > 0 && shown(content, R.id.ka_head) != null && shown(content, R.id.ka_name) != null);
        for (String[] row : new String[][]{{"ka_phone_number", "copy_phone"}, {"ka_wx_number", "copy_wx"}}) {  // 复制 beside each number
            TextView number = view(card, row[0]), copy = view(card, row[1]);
            // Each 复制 key must share its number's parent and start at or after the number's right
            // edge, so it sits beside the number.
            assertTrue(row[1], "复制".equals(copy.getText().toString()) && copy.getParent() == number.getParent() && copy.getLeft() >= number.getRight());
        }
        press(card, "copy_wx");
        // Pressing copy_wx must leave exactly the WeChat number on the clipboard.
        assertEquals("wangjl139", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        press(card, "ka_close_iv");  // the close picture under the card
        assertTrue(texts(card), !texts(card).contains("复制"));
        Activity gift = open(LevelUserCardShareActivity.class, card.getIntent());  // the gift's spec sheet (type 115) hides its close key: no 关闭 left alone
        // withText returns null here, meaning no view with 关闭 is found under tag_tips' parent.
        assertEquals(texts(gift), null, withText((View) view(gift, "tag_tips").getParent(), "关闭"));

        // A second answer, this time with check_phone at step 5, is read when the main screen
        // opens again.
        backend.set("GET", "/api/index/all_tips", "{\"status\":true,\"data\":{\"login_step\":{\"step\":0},\"user\":{\"id\":10001,\"level_id\":3,\"user_type\":1},"
                + "\"check_phone\":{\"step\":5,\"msg\":\"账号已在其他设备登录\"}}}");
        int from = backend.requests().size();
        open(MainActivity.class, new Intent(app, MainActivity.class));
        assertTrue(ShadowToast.showedToast("账号已在其他设备登录"));
        // The step 5 prompt must end with a logout request.
        assertTrue(sent(from), sent(from).contains("GET /api/logouts"));  // step 5 logs the user out
    }

    @Test
    public void h03_guidesFromCategoryToArticle() throws Exception {
        signedIn(3, true);
        Activity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(app.getResources().getIdentifier("rlt_home_frag", "id", app.getPackageName())).performClick();  // the hidden home tab, as h01
        settle();
        // Earlier starts are cleared so that openNext after the banner tap finds the guide screen.
        shadowOf(app).clearNextStartedActivities();
        View page = ((ViewGroup) view(main, "store_advertising_banner").findViewById(com.youth.banner.R.id.bannerViewPager)).getChildAt(0);
        page.requestRectangleOnScreen(new Rect(0, 0, page.getWidth(), page.getHeight()), true);  // scrolled to, as a user scrolls
        assertTrue("the guide banner's page shows", page.getGlobalVisibleRect(new Rect()));
        tap(page);
        Activity guides = openNext();
        assertEquals(NewGuidanceActivity.class, guides.getClass());
        tap(guides, "新手入门");
        // A single index covers both the list's request and the article's, since sent(from) keeps
        // growing.
        int from = backend.requests().size();
        Activity list = openNext();
        assertTrue(sent(from), sent(from).contains("GET /api/helps?cat=1&page=1"));
        tap(list, "如何完善个人资料");
        Activity article = openNext();
        assertTrue(sent(from), sent(from).contains("GET /api/helps/11"));
        assertTrue(texts(article), texts(article).contains("326"));
    }

    @Test
    public void h04_mainScreenWithoutACachedUserOpensItsTabOnceTheUserArrives() throws Exception {
        loggedIn(3);
        // The flag is stored before logout, and logout removes the cached user so the screen must
        // fetch it.
        SpUtils.putBoolean(App.INSTANCE, "parent_user_id", true);
        Zhi20SSO.getInstance().logout();  // no cached user: MainActivity asks GET /api/users for it
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // sent(0) covers every request made since the test began.
        assertTrue(sent(0), sent(0).contains("GET /api/users"));
        // a provider of level 3 gets the service view, which opens the workbench (MainActivity.setServiceUserView)
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("WorkBenchPageFragment") != null);
    }

    @Test
    public void h05_aGuideListWhoseFirstPageFailedAsksForPageOneOnRetry() throws Exception {
        signedIn(3, true);
        Activity guides = open(NewGuidanceActivity.class, new Intent());
        tap(guides, "新手入门");
        // An HTML body where JSON is expected makes the first page fail.
        backend.set("GET", "/api/helps", "<html>502 Bad Gateway</html>");  // the first page fails
        // as over a phone's network, its answer comes once the list is drawn (an error that comes before shows nothing)
        java.util.concurrent.CountDownLatch drawn = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.ExecutorService network = java.util.concurrent.Executors.newSingleThreadExecutor(run -> new Thread(run, "RxCachedThreadScheduler-network"));
        // This first task takes the single thread, so any IO work queued after it waits for
        // countDown.
        network.execute(() -> {
            try {
                drawn.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        // RxJava's io() scheduler is routed onto the held executor, delaying every IO subscription
        // in the screen.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.from(network));
        // The list screen is built from the intent that tapping 新手入门 started.
        org.robolectric.android.controller.ActivityController<?> screen = org.robolectric.Robolectric.buildActivity(
                com.business.zhi20.v2.view.home.activity.NewGuidanceListActivity.class, shadowOf(app).getNextStartedActivity());
        opened.add(screen);
        try {
            screen.setup();
            // Running the main looper for 100 ms draws the list while its request is still held
            // back.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            // Releasing the thread lets the failed answer arrive; settle then delivers it to the
            // drawn list.
            drawn.countDown();
            settle();
        } finally {
            // The finally block restores the default IO scheduler and stops the executor even if
            // setup throws, so later tests do not inherit the held thread.
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            network.shutdown();
        }
        Activity list = (Activity) screen.get();
        // The failing answer is cleared before the retry.
        backend.set("GET", "/api/helps", null);
        int from = backend.requests().size();
        tap(list, "重新加载");
        // The retry must ask for page 1 again, not for the page after the failed one.
        assertTrue(sent(from), sent(from).contains("GET /api/helps?cat=1&page=1"));
        assertTrue(texts(list), texts(list).contains("如何完善个人资料") && !texts(list).contains("重新加载"));
    }

    @Test
    public void h06_pullingTheKitsDownStoresTheLevelOfThePriceStandard() throws Exception {
        signedIn(3, true);
        android.os.Bundle args = new android.os.Bundle();
        args.putBoolean("isRefresh", true);  // as the mall's store tab shows them, with pull-to-refresh
        Activity kits = open(MallHost.class, new Intent().putExtra("fragment", com.business.zhi20.v2.view.home.fragment.PromotionSuitFragment.class.getName()).putExtra("args", args));
        assertTrue(texts(kits), texts(kits).contains("开店优选套装"));
        // The price standard's answer gives level_id 4, which the refresh must store.
        backend.set("GET", "/api/agency/goods/setting", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"is_perfect\":1,\"level_id\":4,\"total_order_price\":0,\"setting\":{}}}");
        View layout = view(kits, "promotion_swipeRefreshLayout");
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        int from = backend.requests().size();
        long t = android.os.SystemClock.uptimeMillis();
        // Seven events, 20 ms apart, make up the pull: a DOWN 10 px below the layout's top, five
        // MOVEs each 80 px lower, and an UP where the last MOVE was, because Math.min caps the
        // step at 5; the drag is 400 px in all.
        for (int i = 0; i <= 6; i++) {  // a user's pull down from the list's top
            layout.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP,
                    at[0] + layout.getWidth() / 2, at[1] + 10 + 80 * Math.min(i, 5), 0));
        }
        settle();
        assertTrue(sent(from), sent(from).contains("GET /api/agency/goods/combs?is_all=0"));  // the kits asked for again
        assertTrue(texts(kits), texts(kits).contains("开店优选套装"));
        // The stored level must equal the 4 from the refreshed answer, and -1 would mean nothing
        // was stored.
        assertEquals(4, SpUtils.getInt(App.INSTANCE, "levelId", -1));  // the level the price standard answered
    }

    @Test
    public void h07_theProviderContractsAskForTheirNextPageOnAPullUp() throws Exception {
        signedIn(3, true);
        // With last_page 2, there is a second page left to load.
        backend.set("GET", "/api/contract/sign_list", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"last_page\":2,\"total\":3,\"data\":["
                + "{\"id\":31,\"name\":\"赵六\",\"phone\":\"13800000031\",\"status\":0,\"created_at\":\"2026-12-01 10:00\"},"
                + "{\"id\":32,\"name\":\"钱七\",\"phone\":\"13800000032\",\"status\":0,\"created_at\":\"2026-12-02 10:00\"}]}}}");
        // The manager screen is reached through its ARouter path.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ck/service_provider_management_list").navigation(app);
        Activity manager = openNext();
        tap(manager, "服务商合同");
        assertTrue(texts(manager), texts(manager).contains("赵六"));
        View layout = view(manager, "smart_refresh");
        int[] at = new int[2];
        layout.getLocationInWindow(at);
        int from = backend.requests().size();
        // The gesture is tried at most three times and stops as soon as any sign_list request
        // appears.
        for (int pull = 0; pull < 3 && !sent(from).contains("GET /api/contract/sign_list"); pull++) {  // a user's pulls up past the list's end
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 6; i++) {
                // Each pull starts 10 px above the layout's bottom and moves up 60 px per step,
                // ending 310 px up, where the UP is sent.
                layout.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP,
                        at[0] + layout.getWidth() / 2, at[1] + layout.getHeight() - 10 - 60 * Math.min(i, 5), 0));
            }
            settle();
        }
        // The next page keeps the status filter: status=0 and page 2.
        assertTrue(sent(from), sent(from).contains("GET /api/contract/sign_list?status=0&page=2"));
    }

    @Test
    public void h08_aServiceSearchRestoredAndClosedBeforeItShowsClosesWithoutACrash() throws Exception {
        Class<com.business.zhi20.v2.view.home.activity.ServiceManagerSearchActivity> type = com.business.zhi20.v2.view.home.activity.ServiceManagerSearchActivity.class;
        Activity search = open(type, new Intent());
        android.widget.EditText input = view(search, "ed_input");
        input.setText("张");
        pressKeyboardAction(input);  // the results come in a fragment
        android.os.Bundle saved = new android.os.Bundle();
        // The last opened screen's state, results included, is saved into the bundle the way the
        // system would keep it.
        opened.get(opened.size() - 1).saveInstanceState(saved);  // the system keeps the screen, results included
        // A new instance is created from the saved state and destroyed without being started; the
        // test passes if nothing throws.
        org.robolectric.Robolectric.buildActivity(type, new Intent()).create(saved).destroy();  // brought back, then closed before it shows
    }

    @Test
    public void h09_aKitsItemsOpenWhenThePhoneTurnsCloseWithoutACrash() throws Exception {
        signedIn(3, true);
        Activity kits = open(MallHost.class, new Intent().putExtra("fragment", com.business.zhi20.v2.view.home.fragment.PromotionSuitFragment.class.getName()));
        tap(kits, "查看商品");
        assertTrue(texts(kits), texts(kits).contains("膳食纤维固体饮料"));  // the kit's items
        // recreate on the controller swaps in a new activity instance, as a rotation does.
        opened.get(opened.size() - 1).recreate();  // the phone turns: the system rebuilds the screen and the items on it
        settle();
        Activity turned = opened.get(opened.size() - 1).get();
        // The rebuilt screen must be a new instance, and the items view must be gone from it.
        assertTrue(texts(turned), turned != kits && !texts(turned).contains("膳食纤维固体饮料"));  // the items, with no kit to show, closed
    }
}
