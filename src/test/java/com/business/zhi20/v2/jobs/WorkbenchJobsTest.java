package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.loginReview.ChurnCustomerActivity;
import com.business.zhi20.v2.loginReview.ReviewContentActivity;
import com.business.zhi20.v2.loginReview.ReviewListActivity;
import com.business.zhi20.v2.workbench.kpi_targets.KpiTargetsActivity;
import com.business.zhi20.v2.workbench.learning_manage.LearningDataActivity;
import com.business.zhi20.v2.workbench.learning_manage.LearningManageActivity;
import com.business.zhi20.v2.workbench.learning_manage.LearningRankActivity;
import com.business.zhi20.v2.workbench.ruler_center.RulerCenterActivity;
import com.business.zhi20.v2.workbench.ruler_center.RulerDetailActivity;
import com.business.zhi20.v2.workbench.sales_revenue.AddDayRecordActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesCalendarActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesRevenueActivity;
import com.business.zhi20.v2.workbench.sales_revenue.ServiceShipmentActivity;
import com.business.zhi20.v2.workbench.sales_summary.SalesSummaryActivity;
import com.elvato.commercialcollege.activity.MyTeamActivity;
import com.elvato.commercialcollege.activity.StudyConditionActivity;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The workbench tab of a service provider and the screens its cards and tools open. */
public class WorkbenchJobsTest extends WorkMemberPromoteBase {

    @Before
    public void serviceProvider() {
        user(1, 5);
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** The data card's caption and its amount, siblings, do not cross (the amount stands beside its caption). */
    private void apart(Activity screen, String caption, String amount) {
        View card = view(screen, "revenueDataView"), c = card.findViewById(id(caption)), a = card.findViewById(id(amount));
        android.graphics.Rect at = new android.graphics.Rect(a.getLeft(), a.getTop(), a.getRight(), a.getBottom());
        assertFalse(caption + " crosses " + at, at.intersect(c.getLeft(), c.getTop(), c.getRight(), c.getBottom()));
    }

    private static android.graphics.Rect at(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new android.graphics.Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** A wheel dialog's 取消 and 确定 stand at the two ends of its title row, the title between, each finger-sized. */
    private void wheelKeys(Activity screen) {
        View cancel = view(screen, "tv_cancel"), title = view(screen, "tv_title"), ok = view(screen, "tv_confirm"), row = (View) title.getParent();
        android.graphics.Rect c = at(cancel), t = at(title), o = at(ok), r = at(row);
        int finger = (int) (44 * cancel.getResources().getDisplayMetrics().density);
        assertTrue(c + " " + t + " " + o + " in " + r, cancel.getParent() == row && ok.getParent() == row && c.left == r.left && o.right == r.right
                && c.right <= t.left && t.right <= o.left && Math.min(c.height(), o.height()) >= finger && Math.min(c.width(), o.width()) >= finger);
    }

    /** The workbench shows the server's figures, tools and targets; "所有目标" opens this year's targets. */
    @Test
    public void workbenchShowsFiguresAndOpensYearlyTargets() throws Exception {
        com.example.commonlib.commonutil.SpUtils.putString(app, "certificate_txt_data", com.example.commonlib.httplib.RetrofitManager.build(app)
                .allTips(new java.util.HashMap<>()).blockingFirst().getData().getCertificate_txt());  // what the login keeps of GET /api/index/all_tips
        int from = backend.requests().size();
        MainActivity main = mainOnTab("rlt_workbench_frag");
        String shown = texts(main);
        assertTrue(paths(from).contains("GET /api/data_system/workbench/index"));
        for (String text : new String[]{"张三", "1280.00", "28.6", "销售日历", "2024年 6 月业绩目标", "李四 今日新关注了你"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        android.widget.ImageView arrow = view(main, "bench_right_icon");
        assertTrue(arrow.getDrawable() != null && arrow.getWidth() > 0);
        View head = view(main, "iv_head");  // a head picture's size, whether or not its picture came
        int size = Math.round(48 * head.getResources().getDisplayMetrics().density);
        assertTrue(head.getWidth() + "x" + head.getHeight(), head.getWidth() == size && head.getHeight() == size);
        assertTrue(((android.widget.ImageView) head).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);  // the user's head picture, as the stand-in serves it
        android.view.ViewGroup followers = ((View) text(main, "潜在客户 2 位").getParent()).findViewById(id("benchContentImgLayout"));  // today's two new followers: their served pictures
        for (int i = 0; i < 20 && !(((android.widget.ImageView) followers.getChildAt(1)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        for (int i = 0; i < 2; i++) assertTrue(((android.widget.ImageView) followers.getChildAt(i)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable && followers.getChildAt(i).getWidth() > 0);
        assertTrue(view(main, "llt_proce_event").getBackground() != null);  // 未处理信息 floats on its own white
        press(main, "work_revenue_iv");  // the eye masks the figures
        assertEquals("******", ((android.widget.TextView) view(main, "tvDaySales")).getText().toString());

        tap(main, "所有目标");
        Activity kpi = next();
        assertEquals(KpiTargetsActivity.class, kpi.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/performance_target/year_detail").contains("year=" + today("yyyy")));
        assertTrue(texts(kpi), texts(kpi).contains("复投目标 | 600000 | 复投业绩 | 已完成 | 320000 | 复投完成率 | 当前进度 | 53% | 销售目标 | 3600 | 销售业绩 | 已完成 | 4000 | 销售完成率 | 超额完成"));
        assertTrue(texts(kpi), texts(kpi).contains("6 业绩目标") && texts(kpi).contains("进货目标"));  // the month's row, below the two cards
        android.widget.ImageView done = view(kpi, "ivComplete2");  // 111%: the 完成 badge
        assertTrue(done.getDrawable() != null && done.getWidth() > 0);
        int pulled = backend.requests().size();
        View title = view(kpi, "tvYearKpiTargets");  // the page pulled down from its top reloads the year
        int[] at = new int[2];
        title.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) title.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN : i < 11 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, at[0] + 10, at[1] + 5 + 30 * Math.min(i, 10), 0));
        settle();
        assertTrue(sent(pulled, "GET /api/data_system/workbench/performance_target/year_detail").contains("year=" + today("yyyy")));
        press(kpi, "btn_adjust");
        assertEquals("请联系专属KA或客服调整\n业绩目标！", toast());

        press(main, "work_bottom_tips");  // the company link, in words, opens the company's page
        assertTrue(paths(from).contains("GET /api/company"));
        assertEquals(".view.activity.TBSWebViewActivity", nextName());
    }

    /** A workbench the server refuses shows the load error and its message. */
    @Test
    public void workbenchRefusedShowsTheLoadError() throws Exception {
        backend.set("GET", "/api/data_system/workbench/index", failure("工作台数据暂不可用"));
        MainActivity main = mainOnTab("rlt_workbench_frag");
        assertTrue(texts(main), texts(main).contains("加载失败"));
        assertEquals("工作台数据暂不可用", toast());
    }

    /** The day tile opens the revenue by day with its ranking; the month tab asks again by month. */
    @Test
    public void revenueByDayThenByMonth() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        int from = backend.requests().size();
        press(main, "vToDay");
        Activity revenue = topAnswerFirst(this::next);
        assertEquals(SalesRevenueActivity.class, revenue.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/marketing_income/detail").contains("dateType=day&date=" + today("yyyy-MM-dd")));
        String shown = texts(revenue);
        assertTrue(shown, shown.contains("28.6万") && shown.contains("服务商贡献榜") && shown.contains("李四") && shown.contains("服务商退货"));
        assertTrue(shown, shown.contains("分销趋势分析") && shown.contains("分销营收/收益分析"));  // the page opens on distribution
        for (String[] line : new String[][]{{"营收", "ivRevenueSelect"}, {"收益", "ivIncomeSelect"}, {"退货", "ivReturnSelect"}}) {
            assertTrue(line[1], ((android.widget.ImageView) view(revenue, line[1])).getDrawable() != null);  // ticked from the start
            tap(revenue, line[0]);  // the trend's lines, each toggled off by its word
            assertFalse(line[0], view(revenue, line[1]).isSelected());
        }
        View scroll = view(revenue, "scrollView"), figures = view(revenue, "top_layout");
        assertTrue(scroll.getHeight() + " px of " + revenue.getWindow().getDecorView().getHeight(), scroll.getHeight() > revenue.getWindow().getDecorView().getHeight() / 2);
        scroll.scrollTo(0, 1000000);  // the figures scroll away with the ranking; the day/month/year row stays
        assertTrue(!figures.getGlobalVisibleRect(new android.graphics.Rect()) && view(revenue, "tvDay").getGlobalVisibleRect(new android.graphics.Rect()));

        from = backend.requests().size();
        press(revenue, "tvMonth");
        assertTrue(sent(from, "GET /api/data_system/workbench/marketing_income/chart_data").contains("dateType=month&date=" + today("yyyy-MM")));
        android.widget.ImageView titleArrow = view(revenue, "ivTitleArrow");  // a month's title opens its picker
        assertTrue(titleArrow.getDrawable() != null && titleArrow.getWidth() > 0);
        View card = view(revenue, "revenueDataView");  // the headline under the title alone; 上月营收 before last month's amount, in its row
        android.graphics.Rect caption = at(card.findViewById(id("text2"))), headline = at(card.findViewById(id("tvTodayRevenue"))), last = at(card.findViewById(id("tvYesTodayRevenue")));
        assertTrue(caption + " " + headline + " " + last, caption.top >= headline.bottom && caption.right <= last.left && Math.abs(caption.centerY() - last.centerY()) <= 1);
        for (String tab : new String[]{"tvYear", "tvDay", "tvMonth"}) {  // each tab: 收益's amount beside its caption
            press(revenue, tab);
            apart(revenue, "text8", "tvTodayInCome");
        }
        for (String tab : new String[]{"tvMonth", "tvYear"}) {  // a past month, then a past year, picked on the title's wheel: the card with its amount
            press(revenue, tab);
            press(revenue, "ivTitleArrow");
            wheelKeys(revenue);
            ((com.contrarywind.view.WheelView) view(revenue, "wheel_view")).setCurrentItem(0);  // 2020
            press(revenue, "tv_confirm");
            String title = ((android.widget.TextView) view(revenue, "text1")).getText().toString(), amount = ((android.widget.TextView) view(revenue, "tvTodayRevenue")).getText().toString();
            assertTrue(title + " " + amount, title.startsWith("2020年") && amount.startsWith("¥ ") && view(revenue, "tvTodayRevenue").getHeight() > 0);
            assertFalse(title, view(revenue, "revenueDataView").findViewById(id("text2")).isShown());  // no other period's caption
        }

        tap(revenue, "李四");  // a ranked provider's records: seven columns, each cell's words within its row
        Activity records = next();
        android.support.v7.widget.RecyclerView orders = view(records, "rvOrderList");
        for (int r = 0; r < 3; r++) {  // the captions and two orders
            android.view.ViewGroup row = (android.view.ViewGroup) orders.findViewHolderForAdapterPosition(r).itemView;
            for (int c = 0; c < row.getChildCount(); c++) {
                android.widget.TextView cell = (android.widget.TextView) row.getChildAt(c);
                float size = cell.getTextSize(), words = 0;  // this sandbox's legacy graphics measure no words: a CJK character is as wide as the text size, others 0.6 of it
                for (char ch : cell.getText().toString().toCharArray()) words += ch >= 0x2E80 ? size : size * 0.6f;
                double high = Math.ceil(words / cell.getWidth()) * size * 1.45;  // its lines, each 1.45 text sizes high
                assertTrue(cell.getText() + ": " + high + " px in " + row.getHeight(), high <= row.getHeight());
                assertTrue(cell.getText() + ": " + words + " px in " + cell.getWidth(), cell.getId() != id("tvCreatedTime") || r == 0 || words <= cell.getWidth());  // the date on one line
            }
        }
        from = backend.requests().size();
        tapItem(records, "rvOrderList", 1);  // a record opens its earnings
        assertEquals(".view.mine.activity.BillingDetailsActivity", nextName());
        next();
        assertTrue(paths(from).toString(), paths(from).contains("GET /api/agency/logs/earnings_detail/9101"));
    }

    /** Refresh clears the server's cache and reloads; "刷新太频繁" only toasts, any other failure shows the error page. */
    @Test
    public void revenueRefreshClearsTheCache() throws Exception {
        Activity revenue = topAnswerFirst(() -> open(SalesRevenueActivity.class, new Intent(app, SalesRevenueActivity.class).putExtra("dateType", "day")));
        press(revenue, "ivEye");  // amounts hidden: the chart shows its mask
        android.widget.ImageView mask = view(revenue, "vHideShow");
        assertTrue(mask.getDrawable() != null && mask.getWidth() > 0);
        int from = backend.requests().size();
        press(revenue, "tvRefresh");
        assertTrue(paths(from).contains("POST /api/data_system/workbench/clear_cache"));
        assertTrue(paths(from).contains("GET /api/data_system/workbench/marketing_income/detail"));

        backend.set("GET", "/api/data_system/workbench/marketing_income/detail", failure("刷新太频繁，请稍后再试"));
        press(revenue, "tvRefresh");
        assertEquals("刷新太频繁，请稍后再试", toast());
        assertFalse(texts(revenue).contains("加载失败"));

        backend.set("GET", "/api/data_system/workbench/marketing_income/detail", failure("服务器繁忙"));
        press(revenue, "tvRefresh");
        assertTrue(texts(revenue), texts(revenue).contains("加载失败"));
    }

    /** The revenue opened on the month asks for this month's figures. */
    @Test
    public void revenueOpenedOnTheMonthAsksForTheMonth() throws Exception {
        int from = backend.requests().size();
        topAnswerFirst(() -> open(SalesRevenueActivity.class, new Intent(app, SalesRevenueActivity.class).putExtra("dateType", "month")));
        assertTrue(sent(from, "GET /api/data_system/workbench/marketing_income/detail").contains("dateType=month&date=" + today("yyyy-MM")));
    }

    /** When the top totals fail, the revenue screen stays open, and sharing waits for the totals. */
    @Test
    public void revenueWithoutItsTopTotals() throws Exception {
        backend.set("GET", "/api/data_system/workbench/marketing_income/index", failure("服务器繁忙"));
        Activity revenue = topAnswerFirst(() -> open(SalesRevenueActivity.class, new Intent(app, SalesRevenueActivity.class).putExtra("dateType", "day")));
        press(revenue, "share_card_icon");
        assertNull(nextName());
    }

    /** The goods-sales tool lists the goods sold today, then this month; the shipment tool shows the provider figures. */
    @Test
    public void goodsSalesAndShipmentStatistics() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        int from = backend.requests().size();
        tap(main, "商品销售");
        Activity summary = next();
        assertEquals(SalesSummaryActivity.class, summary.getClass());
        assertTrue(texts(summary), texts(summary).contains("轻体代餐奶昔") && texts(summary).contains("7560.00"));
        tap(summary, "本月");
        assertTrue(sent(from, "GET /api/data_system/workbench/goods_sale_summary").contains("dateType=month&date=" + today("yyyy-MM")));

        tap(main, "出货榜单");
        Activity shipment = next();
        assertEquals(ServiceShipmentActivity.class, shipment.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/shipment_statistics/index").contains("date_type=day"));
        assertTrue(texts(shipment), texts(shipment).contains("15600.00") && texts(shipment).contains("服务商销售榜"));
        for (String tab : new String[]{"tvMonth", "tvYear", "tvDay"}) {  // each tab: the amount beside its caption
            apart(shipment, "llDate", "llTodayRevenue");
            press(shipment, tab);
        }
        assertTrue(texts(shipment), texts(shipment).contains("¥ | 15600.00"));  // the amount's unit
        for (String tab : new String[]{"tvMonth", "tvYear"}) {  // a past month, then a past year, picked on the caption's wheel: the card with its amount
            press(shipment, tab);
            press(shipment, "llDate");
            ((com.contrarywind.view.WheelView) view(shipment, "wheel_view")).setCurrentItem(0);  // 2020
            press(shipment, "tv_confirm");
            String title = ((android.widget.TextView) view(shipment, "text1")).getText().toString();
            assertTrue(title + ": " + texts(shipment), title.matches("(\\d+月|2020年)销售额") && texts(shipment).contains("¥ | 15600.00"));
            View date = view(shipment, "llDate"), amount = view(shipment, "llTodayRevenue");  // the amount beside its caption, as on 日
            assertTrue(at(date) + " " + at(amount), Math.abs(date.getTop() + date.getBottom() - amount.getTop() - amount.getBottom()) <= 4);
        }
        press(shipment, "ivEye");  // figures hidden: the chart shows its mask
        android.widget.ImageView mask = view(shipment, "vHideShow");
        assertTrue(mask.getDrawable() != null && mask.getWidth() > 0);
    }

    /** A period without trend data shows the shipment figures with an empty chart. */
    @Test
    public void shipmentWithoutTrendData() throws Exception {
        backend.set("GET", "/api/data_system/workbench/shipment_statistics/chart_data", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":[]}");
        Activity shipment = open(ServiceShipmentActivity.class, new Intent(app, ServiceShipmentActivity.class));
        assertTrue(texts(shipment), texts(shipment).contains("15600.00"));
    }

    /** The sales calendar shows plans, targets and records; a day record is added with its date, state and content. */
    @Test
    public void salesCalendarAddsADayRecord() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        tap(main, "销售日历");
        Activity calendar = next();
        assertEquals(SalesCalendarActivity.class, calendar.getClass());
        String shown = texts(calendar);
        assertTrue(shown, shown.contains("公司年中大促") && shown.contains("拜访老客户") && shown.contains("进货目标"));
        android.widget.ImageView planArrow = view(calendar, "ivArrow");  // beside 查看全部
        assertTrue(planArrow.getDrawable() != null && planArrow.getWidth() > 0);
        int opened = backend.requests().size();
        tap(calendar, "拜访老客户");
        Activity record = next();
        assertTrue(paths(opened).toString(), paths(opened).contains("GET /api/data_system/workbench/sales_calendar/event_show/301"));
        assertTrue(texts(record), texts(record).contains("日事录详情") && texts(record).contains("2024-06-18") && texts(record).contains("已结束"));
        opened = backend.requests().size();
        tap(calendar, "公司年中大促");
        Activity event = next();
        assertTrue(paths(opened).toString(), paths(opened).contains("GET /api/data_system/workbench/sales_calendar/company_event_show/401"));
        assertTrue(texts(event), texts(event).contains("事件详情") && texts(event).contains("2024-06-20") && texts(event).contains("未开始"));

        tap(calendar, "添加补录");
        Activity add = next();
        assertEquals(AddDayRecordActivity.class, add.getClass());
        for (String arrow : new String[]{"ivArrow", "ivArrowSecond"}) assertTrue(arrow, ((android.widget.ImageView) view(add, arrow)).getDrawable() != null);
        int from = backend.requests().size();
        press(add, "timeLayout");
        View ok = view(add, "tv_confirm"), box = (View) ok.getParent();  // the calendar's 确定 under the days, full width and finger-high
        assertTrue(at(ok) + " under " + at(view(add, "calendarView")), at(ok).top >= at(view(add, "calendarView")).bottom && ok.getWidth() == box.getWidth() - box.getPaddingLeft() - box.getPaddingRight()
                && ok.getHeight() >= (int) (44 * ok.getResources().getDisplayMetrics().density) && ((android.widget.TextView) ok).getGravity() == android.view.Gravity.CENTER);
        press(add, "tv_confirm");   // the calendar dialog: today
        press(add, "statusLayout");
        wheelKeys(add);
        press(add, "tv_confirm");   // the state wheel: its last state
        clears(add.getWindow().getDecorView(), "edit_content_clear", "edContent");
        assertTrue(((View) view(add, "edContent")).getPaddingRight() >= (int) (24 * app.getResources().getDisplayMetrics().density));  // typed lines stop short of the clear key
        type(add, "edContent", "拜访新客户");
        press(add, "tv_manager");
        assertEquals("{\"start_date\":\"" + today("yyyy-MM-dd") + "\",\"end_date\":\"" + today("yyyy-MM-dd")
                + "\",\"content\":\"拜访新客户\",\"status\":2,\"img_urls\":\"\"}", sent(from, "POST /api/data_system/workbench/sales_calendar/event_add").trim().replace("null ", ""));
        assertTrue(add.isFinishing());
        assertTrue(paths(from).contains("GET /api/data_system/workbench/sales_calendar/events_v2"));  // the calendar reloads its records
    }

    /** A day record needs a date, a state and content, checked in that order, before anything is sent. */
    @Test
    public void dayRecordChecksItsFields() throws Exception {
        Activity add = open(AddDayRecordActivity.class, new Intent(app, AddDayRecordActivity.class));
        int from = backend.requests().size();
        press(add, "tv_manager");
        assertEquals("请选择日期", toast());
        press(add, "timeLayout");
        press(add, "tv_confirm");
        press(add, "tv_manager");
        assertEquals("请选择状态", toast());
        press(add, "statusLayout");
        press(add, "tv_confirm");
        press(add, "tv_manager");
        assertEquals("请填写工作事项", toast());
        assertTrue(paths(from).isEmpty());
    }

    /** Learning management shows the team's learning; it opens the rankings, the learning data of the week and a team member's study page. */
    @Test
    public void learningManagementRankingsAndData() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        tap(main, "学习管理");
        Activity learning = next();
        assertEquals(LearningManageActivity.class, learning.getClass());
        assertTrue(texts(learning), texts(learning).contains("第5名") && texts(learning).contains("产品知识"));
        android.view.ViewGroup cards = view(learning, "rvCourse");
        assertEquals(2, cards.getChildCount());
        for (int i = 0; i < cards.getChildCount(); i++) {  // each category card: its counts captioned, its name stopping before 共 N
            View card = cards.getChildAt(i), name = card.findViewById(id("tvClassName"));
            String counts = ((android.widget.TextView) card.findViewById(id("tvCompleted"))).getText() + " " + ((android.widget.TextView) card.findViewById(id("tvLearning"))).getText();
            assertTrue(counts + " " + name.getRight(), counts.equals("已完成 学习中") && name.getRight() <= card.findViewById(id("tvClassNameNum")).getLeft());
        }

        press(learning, "llToRank");
        Activity rank = next();
        assertEquals(LearningRankActivity.class, rank.getClass());
        assertTrue(texts(rank), texts(rank).contains("本周学习6.5小时") && texts(rank).contains("1 | 赵六 | 12小时 | 2 | 钱七 | 10小时"));
        tap(rank, "钱七");  // the second entry scrolls into sight

        int from = backend.requests().size();
        press(learning, "vClickOne");
        Activity data = next();
        assertEquals(LearningDataActivity.class, data.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/learn/range_data").contains("dateType=week"));
        assertTrue(texts(data), texts(data).contains("学习时长趋势") && texts(data).contains("新品上市培训"));

        assertTrue(texts(learning), texts(learning).contains("完成率 | 68 | % | 我的团队 | 26 | 人 | 我的笔记 | 12 | 条"));
        for (String[] line : new String[][]{{"完成率", "tvCompletedRateVal", "tvUnit"}, {"我的团队", "tvMyTeamVal", "tvUnit2"}, {"我的笔记", "tvMyNoteVal", "tvUnit3"}}) {
            View caption = withText(view(learning, "clTop"), line[0]);   // caption, value and unit in one line
            assertTrue(line[0], view(learning, line[1]).getLeft() == caption.getRight() && view(learning, line[2]).getRight() <= view(learning, "clTop").getWidth());
        }
        press(learning, "vClickTeam");
        Activity myTeam = next();
        assertEquals(MyTeamActivity.class, myTeam.getClass());
        android.widget.TextView tag = view(myTeam, "serviceLevelView");  // the level tag as wide as its name, not across the row
        assertTrue(tag.getText() + " " + tag.getWidth(), tag.getText().toString().equals("准服务商") && tag.getWidth() < ((View) tag.getParent()).getWidth());
        assertEquals(android.view.Gravity.CENTER, tag.getGravity());  // the name in the middle of its bar
        java.util.Set<Integer> grounds = new java.util.HashSet<>();
        for (int i = 1; i <= 9; i++) {  // the nine level tags: flat rounded bars, each its own colour, the white name 4.5:1 on it
            android.graphics.Bitmap bar = android.graphics.BitmapFactory.decodeResource(app.getResources(), app.getResources().getIdentifier("icon_level_" + i, "mipmap", app.getPackageName()));
            int ground = bar.getPixel(bar.getWidth() / 2, bar.getHeight() / 2);
            assertTrue(i + " " + Integer.toHexString(ground), android.support.v4.graphics.ColorUtils.calculateContrast(android.graphics.Color.WHITE, ground) >= 4.5 && grounds.add(ground)
                    && bar.getPixel(0, bar.getHeight() / 2) == ground && bar.getPixel(bar.getWidth() / 2, 0) == ground && android.graphics.Color.alpha(bar.getPixel(0, 0)) < 255 && bar.getWidth() > 2 * bar.getHeight());
        }
        tap(myTeam, "李店长");
        Activity study = next();
        assertEquals(StudyConditionActivity.class, study.getClass());
        assertTrue(texts(study), texts(study).contains("学习情况") && texts(study).contains("可学课程 | 12 | 已完成 | 3 | 课程笔记 | 5 | 学习时长 | 36 | 学习中 | 2 | 未开始 | 7"));
        int[] first = new int[2], bar = new int[2];
        withText(view(study, "recyclerView"), "可学课程").getLocationInWindow(first);
        view(study, "titleLayout").getLocationInWindow(bar);
        assertTrue(first[1] >= bar[1] + view(study, "titleLayout").getHeight());   // the counts start below the bar
    }

    /** The rule center lists the first type's rules; a rule opens its detail. */
    @Test
    public void ruleCenterOpensARule() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        int from = backend.requests().size();
        tap(main, "规章制度");
        Activity rules = next();
        assertEquals(RulerCenterActivity.class, rules.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/rule_center/list").contains("type_id=1&code=system"));
        tap(rules, "价格管理规定");
        Activity detail = next();
        assertEquals(RulerDetailActivity.class, detail.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/rule_center/detail").contains("id=12&code=system"));
        assertTrue(texts(detail), texts(detail).contains("357"));
    }

    /** Yesterday's reviews by date; a review shows revenue and regrets; the regret opens the churned customers of that day. */
    @Test
    public void yesterdayReviewAndChurnedCustomers() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        press(main, "rlToList");
        Activity list = next();
        assertEquals(ReviewListActivity.class, list.getClass());
        tap(list, "2024年06月17日");
        Activity review = next();
        assertEquals(ReviewContentActivity.class, review.getClass());
        assertTrue(texts(review), texts(review).contains("¥2500.00") && texts(review).contains("有客户流失，请及时回访"));
        int from = backend.requests().size();
        press(review, "regret_layout");
        Activity churn = next();
        assertEquals(ChurnCustomerActivity.class, churn.getClass());
        assertTrue(sent(from, "GET /api/data_system/workbench/yesterday_review/unbind_users").contains("date=2024-06-17"));
        assertTrue(texts(churn), texts(churn).contains("孙八") && texts(churn).contains("建议回访"));
    }

    /** After login MainActivity opens yesterday's review by itself for a provider above level 2, only when the server says to show it. */
    @Test
    public void reviewOpensAfterLoginOnlyWhenShown() throws Exception {
        AllTipsBean.DataBean tips = new Gson().fromJson("{\"login_step\":{\"step\":0},\"user\":{\"id\":9,\"user_type\":1,\"level_id\":3}}", AllTipsBean.DataBean.class);
        CommonRequestManager.checkReviewYesterday();
        settle();
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("allTipsBeanData", tips));
        assertEquals(".loginReview.ReviewContentActivity", nextName());
        Activity review = next();
        assertTrue(texts(review), texts(review).contains("2024年06月17日"));
        View distribution = text(review, "分销营收"), retail = text(review, "零售营收");  // the revenue rows one under another
        int[] above = new int[2], below = new int[2];
        distribution.getLocationInWindow(above);
        retail.getLocationInWindow(below);
        assertTrue(retail.getWidth() + " px at " + below[1], distribution.getWidth() > 0 && retail.getWidth() > 0 && below[1] >= above[1] + distribution.getHeight());
        assertEquals(View.INVISIBLE, review.findViewById(id("iv_back")).getVisibility());  // no way back but its button

        backend.set("GET", "/api/data_system/workbench/show_yesterday_review", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"is_show\":0,\"yesterday_date\":\"2024-06-17\"}}");
        CommonRequestManager.checkReviewYesterday();
        settle();
        org.robolectric.Shadows.shadowOf(app).clearNextStartedActivities();
        open(MainActivity.class, new Intent(app, MainActivity.class).putExtra("allTipsBeanData", tips));
        assertNull(nextName());
    }

    /** Figures the eye masked stay masked when a pull-down reloads the workbench. */
    @Test
    public void maskedFiguresStayMaskedAfterARefresh() throws Exception {
        MainActivity main = mainOnTab("rlt_workbench_frag");
        press(main, "work_revenue_iv");
        int from = backend.requests().size();
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = view(main, "smartrefreshlayout");
        pull.autoRefresh(0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000));
        settle();
        assertTrue(paths(from).contains("GET /api/data_system/workbench/index"));
        for (String id : new String[]{"tvDaySales", "tvMonthSales", "tvAllSales"}) {
            assertEquals(id, "******", ((android.widget.TextView) view(main, id)).getText().toString());
        }
    }

    /** The month plan's picture, tapped (the page calls the imagelistener bridge with its address), opens the big picture on it. */
    @Test
    public void monthPlanPictureOpensTheBigPicture() throws Exception {
        String picture = backend.url() + "files/jiangyi.png";
        backend.set("GET", "/api/data_system/workbench/sales_calendar/index_v2", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"important\":{\"id\":\"1\",\"content\":\"<p><img src='" + picture + "'></p>\",\"effective_month\":\"2024-06\"},\"system_events\":[]}}");
        tap(mainOnTab("rlt_workbench_frag"), "销售日历");
        Activity calendar = next();
        com.tencent.smtt.sdk.WebView plan = (com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) view(calendar, "webLayout")).getChildAt(0);
        Object bridge = org.robolectric.Shadows.shadowOf((android.webkit.WebView) plan.getView()).getJavascriptInterface("imagelistener");
        ((com.example.commonlib.widget.webclient.ImageWebJavaScripteInterface) bridge).openImage(picture);
        Intent big = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.business.zhi20.v2.member.BigPreviewMemberActivity [" + picture + "]", big.getComponent().getClassName() + " " + big.getSerializableExtra("picStrList"));
    }
}
