package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.activity.AllClassActivity;
import com.elvato.commercialcollege.activity.CollegeVideoDetailActivity;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.elvato.commercialcollege.activity.CourseSearchActivity;
import com.elvato.commercialcollege.activity.CreditHourActivity;
import com.elvato.commercialcollege.activity.MineNoteActivity;
import com.elvato.commercialcollege.activity.HomeSortDetailInfoActivity;
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity;
import com.elvato.commercialcollege.fragment.HomeSearchFragment;
import com.elvato.commercialcollege.view.CarouselView;

import java.net.URLDecoder;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** The commercial college, from MainActivity's 商学院 tab on, against the backend stand-in. */
public class CollegeJobsTest extends CollegeJobsSupport {

    /** MainActivity of a logged-in provider (all_tips opens the college); its 商学院 tab pressed. */
    private MainActivity pressCollegeTab() throws Exception {
        user(1, 3);
        MainActivity main = open(MainActivity.class, new Intent());
        press(main, "rlt_school_frag");
        return main;
    }

    @Test
    public void k01_collegeTabOpensTheCollegeHomeAndItsCategoriesLeadToACourseList() throws Exception {
        MainActivity main = pressCollegeTab();
        ShadowActivity.IntentForResult college = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainCollegeActivity.class.getName(), college.intent.getComponent().getClassName());
        assertEquals(1059, college.requestCode);

        int from = mark();
        Activity home = open(MainCollegeActivity.class, college.intent);
        request(from, "POST", "/schoolapi/v5.2.0/index/indexAll");
        assertShows(rows(home, "recyclerHome"), "推荐课程", "门店运营入门", "社群营销实战", "最新课程", "顾客沟通技巧", "讲师区", "王老师");
        View top = row(view(home, "recyclerHome"), 0);   // the header's own title, not an icon cell's
        assertEquals("推荐课程", ((TextView) top.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, top.findViewById(R.id.tvShowAll).getVisibility());
        assertTrue(drawn(row(view(home, "recyclerHome"), 3).findViewById(R.id.ivArrow)));   // 最新课程's 查看全部 arrow
        later(1000);                                 // the covers come from the stand-in (or a cache of an earlier load)
        ImageView cover = row(view(home, "recyclerHome"), 1).findViewById(R.id.ivRecommendClassImg);   // 推荐课程's cover
        assertTrue(cover.getWidth() > 0 && cover.getHeight() > 0 && cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);   // its picture, not the blank
        cover = row(view(home, "recyclerHome"), 3).findViewById(R.id.ivClassImg);                // 最新课程's cover
        assertTrue(cover.getWidth() > 0 && cover.getHeight() > 0 && cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        View bar = view(home, "collegeMainLayout"), first = view(home, "rdbHomeLayout"), last = view(home, "rdbMineLayout");
        assertTrue(view(home, "homeVp").getBottom() <= bar.getTop() && bar.getBottom() == ((View) bar.getParent()).getHeight());
        assertTrue(first.getTop() == last.getTop() && first.getRight() <= last.getLeft());   // the four tabs in one row at the bottom
        tap(((CarouselView) top.findViewById(R.id.homeCarouselView)).getViewPager().getChildAt(0));   // the banner: 新店长训练营
        from = mark();
        Activity banner = openNext();
        assertEquals(CourseDetailsActivity.class, banner.getClass());
        assertEquals("cm_id=101", request(from, "GET", "/schoolapi/course_main/getdetail").query);

        press(home, "rdbSortLayout");
        pressText(home, "门店运营");           // the second level opens its third
        pressText(home, "开店入门");
        from = mark();
        Activity courses = openNext();
        assertEquals(HomeSortDetailInfoActivity.class, courses.getClass());
        String sent = request(from, "POST", "/schoolapi/course_main/courseLists").body;
        assertTrue(sent, sent.contains("level_one=1") && sent.contains("level_three=111"));
        assertShows(rows(courses, "recyclerSort"), "门店运营入门", "社群营销实战");
    }

    @Test
    public void k04_aCourseOfALevelWithNoColourIsConfirmed() throws Exception {
        backend.set("POST", "/schoolapi/order/orderAffirm", dataFile("POST", "/schoolapi/order/orderAffirm")
                .replace("\"level_str\":\"中级\",\"level_id\":2", "\"level_str\":\"高级\",\"level_id\":3"));   // a level the colour list lacks
        Activity course = courseFromHome(2, 102);
        press(course, "tvJoinStudy");
        Activity confirm = openNext();
        assertShows(texts(confirm), "确认订单", "社群营销实战", "高级");
    }

    @Test
    public void k05_anExamOfOneQuestionIsSubmittedFromItsOnlyPage() throws Exception {
        backend.set("GET", "/schoolapi/paper/getpaperlist", dataFile("GET", "/schoolapi/paper/getpaperlist")
                .replace("\"amount\":2", "\"amount\":1").replaceFirst("(?s),\\s*\\{\"types\":2.*", "]}}"));   // the first question only
        Activity exam = examFromStudyTab();
        pressText(exam, "周边人流量");
        assertEquals("交卷", textOf(exam, "tvHandle"));
        int from = mark();
        press(exam, "tvHandle");
        assertShows(texts(exam), "确定交卷吗？");
        pressText(exam, "交卷");
        String sent = URLDecoder.decode(request(from, "POST", "/schoolapi/paper/paperrecord").body, "UTF-8");
        assertTrue(sent, sent.startsWith("cm_id=101&pm_id=701&answer={\"7011\":{\"options\":\"A\"}}&ucm_id=5001"));
    }

    @Test
    public void k06_aFailedPageOfCreditsIsAskedForAgain() throws Exception {
        user(1, 3);
        String five = dataFile("POST", "/schoolapi/user/pointList").replaceFirst("(\\{\"method\".*?\\})", "$1,$1,$1,$1");   // full pages of five
        backend.set("POST", "/schoolapi/user/pointList", five);
        Activity credits = open(CreditHourActivity.class, new Intent());
        backend.set("POST", "/schoolapi/user/pointList", "<html>502 Bad Gateway</html>");   // page 2 fails
        int from = mark();
        pullUp(credits);
        assertEquals("page=2&limit=5", request(from, "POST", "/schoolapi/user/pointList").body);
        backend.set("POST", "/schoolapi/user/pointList", five);
        from = mark();
        pullUp(credits);
        assertEquals("page=2&limit=5", request(from, "POST", "/schoolapi/user/pointList").body);
    }

    /** A user's pulls up on the list, to its end and past its footer, till a load-more is asked for. */
    private void pullUp(Activity activity) throws InterruptedException {
        View list = view(activity, "refreshLayout");
        int[] at = new int[2];
        list.getLocationInWindow(at);
        for (int pull = 0, from = mark(); pull < 3 && mark() == from; pull++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 6; i++) list.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * i, i == 0 ? android.view.MotionEvent.ACTION_DOWN
                    : i < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, at[0] + list.getWidth() / 2, at[1] + list.getHeight() - 10 - 60 * Math.min(i, 5), 0));
            settle();
        }
    }

    @Test
    public void k01_anUpcomingClassIsSignedUpForOnce() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        RecyclerView comingSoon = row(view(home, "recyclerHome"), 4).findViewById(R.id.recyclerComingSoon);   // 即将开课
        ImageView cover = row(comingSoon, 0).findViewById(R.id.ivComingSoon);   // the class's card shows its picture
        settle();
        request(0, "GET", "/images/coming_soon_201.png");
        assertTrue(cover.getWidth() > 0 && cover.getHeight() > 0 && cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);   // not the transparent placeholder
        row(comingSoon, 0).performClick();
        int from = mark();
        Activity upcoming = openNext();
        assertEquals("id=201", request(from, "POST", "/schoolapi/active/activeDetails").body);
        assertShows(texts(upcoming), "已有35人报名", "立即报名");
        press(upcoming, "nowEnterName");
        assertEquals("id=201", request(from, "POST", "/schoolapi/active/userSignUp").body);
        assertEquals("报名成功", toast());
        assertTrue(drawn(view(upcoming, "ivTip")));   // the 报名成功 tick
        from = mark();
        press(upcoming, "nowEnterName");
        assertEquals("您已成功报名啦~", toast());
        assertEquals(List.of(), requestsFrom(from));
        View shareKey = view(upcoming, "ivShare"); android.view.ViewGroup keyRow = (android.view.ViewGroup) shareKey.getParent();
        assertTrue(texts(upcoming), withText(keyRow, "分享") != null && withText(keyRow, "分享") == keyRow.getChildAt(keyRow.indexOfChild(shareKey) + 1));   // the key's word beside it
        press(upcoming, "ivShare");
        Activity share = openNext();
        assertEquals("id=201", request(from, "POST", "/schoolapi/share/activeShare").body);
        ImageView shareCover = view(share, "iv_share_cover"), qr = view(share, "iv_share_qr_code"), head = view(share, "iv_share_avatar");
        for (int i = 0; i < 20 && !(head.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable); i++) settle();   // Glide loads them in the background
        request(from, "GET", "/images/active_share_qr_201.png");   // the class's share link as a QR picture
        assertTrue(shareCover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && head.getDrawable() instanceof android.support.v4.graphics.drawable.RoundedBitmapDrawable
                && qr.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && shadowOf(qr.getDrawable()).getCreatedFromResId() != R.drawable.default_goods);   // cover, head and QR, no placeholders
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        View saveKey = view(share, "iv_save"); android.view.ViewGroup saveRow = (android.view.ViewGroup) saveKey.getParent();
        assertTrue(texts(share), withText(saveRow, "保存") != null && withText(saveRow, "保存") == saveRow.getChildAt(saveRow.indexOfChild(saveKey) + 1));   // the key's word beside it
        press(share, "iv_save");                   // the share card, snapshotted
        assertEquals("保存成功", toast());
    }

    @Test
    public void k01_guideFirstWhenTheServerAsksAndClosedCategoriesOnlyTellWhy() throws Exception {
        backend.set("GET", "/schoolapi/guide/isGoGuide", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"go_guide\":1}}");
        pressCollegeTab();
        assertEquals(CommercialcollegeGuidanceActivity.class.getSimpleName(), started());
        assertEquals(null, started());            // not the college

        StringBuilder icons = new StringBuilder();             // six icons, the sixth closed to this user
        for (int i = 1; i <= 6; i++) icons.append(i > 1 ? "," : "").append(String.format("{\"id\":%d,\"images\":\"\",\"jump_type\":2,"
                + "\"link\":\"zhibo_lists\",\"other_argument\":\"\",\"title\":\"分类%d\",\"auth\":\"%d\",\"msg\":\"分类%d暂未开放\"}", i, i, i / 6, i));
        backend.set("POST", "/schoolapi/v5.2.0/index/indexAll", dataFile("POST", "/schoolapi/v5.2.0/index/indexAll")
                .replaceFirst("\"icon\":\\[[^\\]]*\\]", "\"icon\":[" + icons + "]"));
        Activity home = open(MainCollegeActivity.class, new Intent());
        pressText(home, "分类6");              // the icon row scrolls the sixth into the window
        assertEquals("分类6暂未开放", toast());
        assertEquals(null, started());
        press(home, "rdbSortLayout");
        pressText(home, "门店运营");
        pressText(home, "陈列技巧");          // auth "1": closed to this user
        assertEquals("该分类暂未开放", toast());
        assertEquals(null, started());
    }

    @Test
    public void k01_allClassesAreFilteredByAPickedTag() throws Exception {
        user(1, 3);
        backend.set("POST", "/schoolapi/v5.2.0/index/indexAll", dataFile("POST", "/schoolapi/v5.2.0/index/indexAll")
                .replace("\"course_detail\",\"other_argument\":\"id=101\"", "\"course_lists\",\"other_argument\":\"\""));  // a banner to all classes
        Activity home = open(MainCollegeActivity.class, new Intent());
        CarouselView banner = row(view(home, "recyclerHome"), 0).findViewById(R.id.homeCarouselView);
        tap(banner.getViewPager().getChildAt(0));
        Activity classes = openNext();
        assertEquals(AllClassActivity.class, classes.getClass());
        View filter = view(classes, "allClassFilter"), filterWord = withText((View) filter.getParent(), "筛选");
        assertTrue(filterWord + "", filterWord != null && on(filterWord).left >= on(filter).right);   // 筛选 beside its key
        press(classes, "allClassFilter");
        pressText(classes, "音频课");
        int from = mark();
        press(classes, "tvClassOk");
        String query = request(from, "GET", "/schoolapi/course_main/index").query;
        assertTrue(query, query.contains("type=2"));
        assertShows(texts(classes), "音频课  ×", "筛选结果：2");
        View search = classes.findViewById(R.id.search);   // the search key hides while the tag shows, its 搜索 with it
        assertTrue(search.getVisibility() == View.GONE && withText((View) search.getParent(), "搜索").getWidth() == 0);
    }

    @Test
    public void k02_searchFindsCoursesAndLecturersAndALecturerShowsHisCourses() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "tvHomeSearch");
        Activity search = openNext();
        assertShows(texts(search), "门店运营", "社群营销");   // hot searches
        int from = mark();
        search(search, "toolbarInput", "门店");
        assertEquals("title=%E9%97%A8%E5%BA%97", request(from, "POST", "/schoolapi/index/search").body);
        assertShows(rows(search, "recyclerView"), "课程：1", "门店运营入门", "讲师：1", "王老师");
        backend.set("POST", "/schoolapi/index/search", dataFile("POST", "/schoolapi/index/search").replace("\"course_list_count\":1", "\"course_list_count\":5"));
        search(search, "toolbarInput", "门店");
        assertShows(texts(search), "课程：5", "查看全部");   // more courses than the list shows
        press(search, "moreLayout");
        assertEquals(CourseSearchActivity.class, openNext().getClass());

        ARouter.getInstance().build("/cc/school_teacher_list").navigation(home);   // a banner's route
        Activity lecturers = openNext();
        assertShows(rows(lecturers, "specialLecturerRecycler"), "王老师", "李老师");
        pressText(lecturers, "王老师");
        from = mark();
        Activity lecturer = openNext();
        assertEquals("id=301", request(from, "POST", "/schoolapi/teacher/teacherDetail").body);
        assertShows(rows(lecturer, "ldRecycler"), "门店运营入门");
        swipeUp(lecturer);                          // the cover folds up into the bar, the courses come into sight
        TextView open = view(lecturer, "tvOpenCourse");   // the list has scrolled past its first row, the lecturer's card
        assertTrue(open.getHeight() + " px", "公开课".equals(open.getText().toString()) && open.getHeight() > 0);
        tap(lecturer, "门店运营入门");
        assertEquals(101, openNext().getIntent().getIntExtra("class_id", 0));
    }

    @Test
    public void k02_aSearchWithNothingFoundSaysSo() throws Exception {
        user(1, 3);
        backend.set("POST", "/schoolapi/index/search", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"\",\"data\":{\"course_list_count\":0,\"teacher_list_count\":0}}");
        Activity search = open(WkSearchCommonActivity.class, WkSearchCommonActivity.Companion.getJumpIntent(app, null, "keyWord",
                HomeSearchFragment.class, "课程名称/讲师名称", "homeSearch", null));
        search(search, "toolbarInput", "插花");
        assertShows(texts(search), "没有找到相关内容");
        android.widget.EditText field = view(search, "toolbarInput");
        assertTrue(field.getRight() - field.getTotalPaddingRight() <= view(search, "toolBarImgDelete").getLeft());   // typed words stop before the clear mark
        press(search, "toolBarImgDelete");          // the clear button shown while typing
        assertEquals("", textOf(search, "toolbarInput"));
    }

    @Test
    public void k02_aSearchShowsACourseWithNoPriceYetAndALecturerOfANewType() throws Exception {
        user(1, 3);
        backend.set("POST", "/schoolapi/index/search", dataFile("POST", "/schoolapi/index/search")
                .replace("\"sale_price\":\"0\"", "\"sale_price\":\"\"").replace("\"user_learn_status\":1", "\"user_learn_status\":0")   // not yet priced, not yet studied
                .replace("\"types\":1", "\"types\":3"));   // a lecturer type the colour list lacks
        Activity home = open(MainCollegeActivity.class, new Intent());   // the colours come first
        press(home, "tvHomeSearch");
        Activity search = openNext();
        search(search, "toolbarInput", "门店");
        assertShows(rows(search, "recyclerView"), "门店运营入门", "王老师");
    }

    /** A course page opened from the college home (which loads the level colours first), with its local records read. */
    private Activity courseFromHome() throws Exception {
        return courseFromHome(1, 101);                // 推荐课程: 门店运营入门
    }

    private Activity courseFromHome(int row, int id) throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        pressRow(home, "recyclerHome", row);
        Activity page = openNext();
        assertEquals(id, page.getIntent().getIntExtra("class_id", 0));
        Thread.sleep(500);                          // the downloads database answers on an io thread
        settle();
        return page;
    }

    @Test
    public void k03_aCourseResumesInThePlayerTakesANoteAndIsCollected() throws Exception {
        Activity course = courseFromHome();
        assertShows(texts(course), "门店运营入门", "学习中...", "记笔记", "是否继续观看上次关闭页？");
        String shown = texts(course);
        assertTrue(shown, !shown.contains("加入学习") && !shown.contains("立即下载"));   // the player's preview-ended and download bars stay hidden
        View spinner = course.findViewById(R.id.videoLoadingPro);
        assertTrue(!spinner.isShown());                 // nothing loads yet: no spinner over the player's title
        ImageView playerCover = view(course, "vpIvFengmian");   // before play the player shows the course's cover
        for (int i = 0; i < 20 && !(playerCover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); i++) settle();
        assertTrue(playerCover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        int from = mark();
        pressText(course, "确定");
        assertEquals("id=1011&cm_id=101", request(from, "POST", "/schoolapi/course_main/getPlayAuth").body);
        assertEquals("视频加载失败", toast());        // the player stand-in: nothing plays on this device
        // the player's bar (shown only while a video plays, which none does here) and lock (landscape) carry their word and picture
        assertEquals("倍速", ((TextView) course.findViewById(R.id.videoSpeed)).getText().toString());
        assertEquals(R.drawable.college_video_unlock, shadowOf(((ImageView) course.findViewById(R.id.vpLock)).getDrawable()).getCreatedFromResId());
        // the player at 320 px: the video fills its 16:9 frame, the play button in its middle plays again
        View video = view(course, "videoView");
        Rect frame = on(video), start = on(view(course, "ivVideoStart"));
        assertTrue(frame + " " + start, frame.top == 0 && frame.width() == 320 && frame.height() == 180 && frame.centerX() == start.centerX() && frame.centerY() == start.centerY());
        assertEquals(start, on(withText((View) view(course, "ivVideoStart").getParent(), "播放")));   // 播放 on the play key
        assertTrue(!course.findViewById(R.id.vpLock).isShown());   // the lock only turned
        spinner.setVisibility(View.VISIBLE);            // as the code shows it while a video loads: its own size, in the player's middle
        settle();
        Rect wheel = on(spinner);
        assertTrue(wheel + " " + frame, wheel.width() > 0 && wheel.width() < frame.width() && wheel.centerX() == frame.centerX() && wheel.centerY() == frame.centerY());
        spinner.setVisibility(View.GONE);
        press(course, "ivVideoStart");
        assertEquals("id=1011&cm_id=101", request(from, "POST", "/schoolapi/course_main/getPlayAuth").body);
        assertTrue(turn(course, true) == course);       // the phone turned: the same screen, its player fills the window
        Rect window = on(course.getWindow().getDecorView());
        assertEquals(window, on(video));
        tap(video);                                     // the bars at the top and bottom and the lock at the side come up
        assertTrue(texts(course), !texts(course).contains("全屏"));   // no 全屏 key when full, nor its word
        Rect top = on(view(course, "vpLineTopView")), bottom = on(view(course, "vpLineBottomView")), lock = on(view(course, "vpLock"));
        assertTrue(top + " " + bottom + " " + lock, top.top == 0 && top.height() > 0 && bottom.bottom == window.bottom && bottom.height() > 0
                && lock.left == 0 && lock.centerY() == window.centerY());
        assertEquals(lock, on(withText((View) view(course, "vpLock").getParent(), "锁定")));   // 锁定 on the lock
        press(course, "videoSpeed");                    // 倍速: the speed list
        tap(course, "1.5X");
        assertEquals("1.5X", textOf(course, "videoSpeed"));
        later(4000);                                    // the bars go by themselves
        tap(video);
        press(course, "vpLock");                        // locked: the bars go, the lock stays
        assertTrue(!course.findViewById(R.id.vpLineBottomView).isShown() && drawn(view(course, "vpLock")));
        press(course, "vpLock");
        assertTrue(!course.findViewById(R.id.ivMore).getGlobalVisibleRect(new Rect()));   // one "more": the player's own
        assertEquals(on(view(course, "ivVideoMore")), on(withText((View) view(course, "ivVideoMore").getParent(), "更多")));   // 更多 on it
        press(course, "ivVideoMore");                   // the player's menu: room above it, where a tap closes it
        Rect blank = on(view(course, "vpBlankView"));
        assertTrue(blank + "", blank.height() >= 44);
        touchAt(course, blank.centerX(), blank.bottom - 22);
        assertTrue(!course.findViewById(R.id.vpLineMenu).isShown() && !course.isFinishing());
        later(4000);                                    // the bars again, as before the menu
        tap(video);
        Rect arrow = on(view(course, "videoBack"));
        touchAt(course, arrow.centerX(), arrow.centerY());   // a finger on the top-left arrow: back, portrait again, on the same screen
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, course.getRequestedOrientation());
        assertTrue(!course.isFinishing());
        assertTrue(turn(course, false) == course);
        assertTrue(on(video) + "", on(video).top == 0 && on(video).height() == 180);
        backend.set("POST", "/schoolapi/course_main/getPlayAuth", "<html>502 Bad Gateway</html>");   // no play auth comes: the player waits, as if playing
        press(course, "ivVideoStart");
        later(4000);
        tap(video);                                     // its bar: 全屏 on its key, play and pause swap
        assertEquals(on(view(course, "vpIvVideoSize")), on(withText((View) view(course, "vpIvVideoSize").getParent(), "全屏")));
        View playKey = view(course, "ivPlay");
        tap(playKey);                                   // paused: a triangle pointing right
        assertTrue(alpha(playKey, .25f, .25f) > 0 && alpha(playKey, .75f, .25f) == 0);
        tap(playKey);                                   // playing: two upright bars
        assertTrue(alpha(playKey, .33f, .5f) > 0 && alpha(playKey, .5f, .5f) == 0);
        backend.set("POST", "/schoolapi/course_main/getPlayAuth", null);
        for (String id : new String[]{"goBack", "ivMore"}) {   // the page's own back and more lie in its title bar, off the player
            Rect at = new Rect();
            assertTrue(id + " " + at, !course.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).getGlobalVisibleRect(at) || !Rect.intersects(at, on(video)));
        }

        press(course, "tvJoinStudy");
        type(course, "editNote", "选址先看人流");
        press(course, "tvRecordNote");
        assertEquals("ucm_id=5001&cm_id=101&cmd_id=1011&content=%E9%80%89%E5%9D%80%E5%85%88%E7%9C%8B%E4%BA%BA%E6%B5%81",
                request(from, "POST", "/schoolapi/learn/submitnotes").body);
        press(course, "ckxCollect");
        assertEquals("cm_id=101", request(from, "POST", "/schoolapi/course_main/coursecollect").body);
        assertEquals("收藏成功", toast());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        press(course, "tvFrameDownloadVideo");     // cache for offline: all lessons
        press(course, "ivDownload");
        press(course, "tvDownloadOk");
        assertEquals("开始缓存", toast());

        // the other path: a banner's course page offers to resume, the lesson's page has its player at the top
        ARouter.getInstance().build("/cc/school_class_details").withString("link", "/cc/school_class_details").withString("parameter", "id=101").navigation(course);
        Activity banner = openNext();
        tap(banner, "评价（128）");                       // its tab titles turn its pager
        assertEquals(2, ((android.support.v4.view.ViewPager) view(banner, "videoPager")).getCurrentItem());
        pressText(banner, "确定");
        Activity lesson = openNext();
        assertEquals(CollegeVideoDetailActivity.class, lesson.getClass());
        com.tencent.smtt.sdk.WebView detail = ((View) view(lesson, "detailLine")).findViewWithTag("ImageWebView");   // the lesson's detail: its catalog content
        assertTrue(shadowOf((android.webkit.WebView) detail.getView()).getLastLoadDataWithBaseURL().data.contains("选址先看人流"));
        View player = view(lesson, "videoView");
        Rect at = on(player), play = on(view(lesson, "ivVideoStart"));
        assertTrue(at + " " + play, at.top == 0 && at.width() == 320 && at.height() == 200 && at.centerX() == play.centerX() && at.centerY() == play.centerY());
        assertEquals(play, on(withText((View) view(lesson, "ivVideoStart").getParent(), "播放")));
        assertTrue(!lesson.findViewById(R.id.laVideoLandSpeed).isShown() && !lesson.findViewById(R.id.vpLock).isShown());
        assertTrue(turn(lesson, true) == lesson);       // turned: the player fills the window, its bars over it
        window = on(lesson.getWindow().getDecorView());
        assertEquals(window, on(player));
        tap(player);
        bottom = on(view(lesson, "vpLineBottomView"));
        assertTrue(bottom + "", bottom.bottom == window.bottom && bottom.height() > 0 && bottom.height() < window.height() / 2);
        assertTrue(turn(lesson, false) == lesson);
        assertTrue(on(player) + "", on(player).top == 0 && on(player).height() == 200);
    }

    @Test
    public void k03_aFinishedCourseIsRatedWithStarsAndComplaintAndFeedbackAreSent() throws Exception {
        backend.set("GET", "/schoolapi/course_main/getdetail", dataFile("GET", "/schoolapi/course_main/getdetail")
                .replace("\"user_course_learn_status\":1", "\"user_course_learn_status\":2"));   // finished: it may be rated
        Activity course = courseFromHome();
        tap(course, "课程目录");
        press(course, "courseEvaluteBtn");
        Activity rate = openNext();
        press(rate, "commitComment");
        assertEquals("请为课程评价", toast());
        int from = mark();
        ((RatingBar) view(rate, "ratingBar")).setRating(5);
        pressText(rate, "案例实用");
        type(rate, "editComment", "很实用");
        press(rate, "commitComment");
        assertEquals("cm_id=101&teache_id=301&content=%E5%BE%88%E5%AE%9E%E7%94%A8&score=5.0&is_anonym=0&label_more=2",
                request(from, "POST", "/schoolapi/course_main/submitsuggest").body);
        assertEquals("评价成功", toast());
        assertTrue(rate.isFinishing());

        press(course, "ivVideoMore");   // the player's own more
        press(course, "lineMoreComplaints");
        Activity complaint = openNext();
        assertEquals("0/200", textOf(complaint, "tvNum"));   // the counter reads from the start
        type(complaint, "edInput", "字".repeat(210));
        assertEquals("200/200", textOf(complaint, "tvNum"));   // the text stops at 200
        type(complaint, "edInput", "");
        Rect key = on(view(complaint, "tvSubmit"));
        touchAt(complaint, key.centerX(), key.centerY());   // empty: 提交 takes no tap, nothing is sent
        assertTrue(sent(from), !sent(from).contains("/complain "));
        type(complaint, "edInput", "视频无法播放");
        press(complaint, "tvSubmit");
        assertEquals("cm_id=101&content=%E8%A7%86%E9%A2%91%E6%97%A0%E6%B3%95%E6%92%AD%E6%94%BE", request(from, "POST", "/schoolapi/course_main/complain").body);
        assertEquals("投诉已提交", toast());
        backend.set("GET", "/schoolapi/course_main/complaincause", dataFile("GET", "/schoolapi/course_main/complaincause")
                .replace("\"status\":0,\"msg\":\"\"", "\"status\":1,\"msg\":\"您已投诉过该课程\""));   // the server, once complained to
        press(course, "ivVideoMore");
        press(course, "lineMoreComplaints");
        Activity again = openNext();
        assertShows(texts(again), "您已投诉过该课程");
        TextView ok = view(again, "tv_bt");
        View notice = (View) ok.getParent();
        assertTrue(ok.getWidth() + "x" + ok.getHeight(), ok.getWidth() == notice.getWidth() - notice.getPaddingLeft() - notice.getPaddingRight()
                && ok.getHeight() >= (int) (44 * again.getResources().getDisplayMetrics().density) && ok.getGravity() == android.view.Gravity.CENTER);   // 确定 full width, finger-high, centred
        press(again, "tv_bt");
        assertTrue(again.isFinishing());

        press(course, "ivVideoMore");   // the player's own more
        press(course, "lineMoreShare");            // a lesson's share card, handed to WeChat
        Activity share = openNext();
        later(50);                                 // the pager is sized and loaded just after the first resume
        assertEquals("id=1011", request(from, "POST", "/schoolapi/share/courseMinutiaShare").body);
        request(from, "GET", "/images/course_share_qr_1011.png");   // the card's QR code, the lesson's share link as a picture
        android.graphics.drawable.Drawable qr = ((ImageView) view(share, "imgQr")).getDrawable();
        assertTrue(qr instanceof android.graphics.drawable.BitmapDrawable && shadowOf(qr).getCreatedFromResId() != R.drawable.default_goods);   // not the placeholder
        View shareKey = view(share, "iv_weixin"); android.view.ViewGroup keyRow = (android.view.ViewGroup) shareKey.getParent();
        assertTrue(texts(share), withText(keyRow, "微信") != null && withText(keyRow, "微信") == keyRow.getChildAt(keyRow.indexOfChild(shareKey) + 1));   // the key's word under it
        press(share, "iv_weixin");
        assertEquals("您还没有安装微信", toast());

        press(course, "ivVideoMore");   // the player's own more
        press(course, "lineMoreFeedback");
        Activity feedback = openNext();
        press(feedback, "commitFeedback");
        assertEquals("请输入您的建议或反馈", toast());
        type(feedback, "editFeedback", "希望增加字幕");
        press(feedback, "commitFeedback");
        assertEquals("cm_id=101&teache_id=301&content=%E5%B8%8C%E6%9C%9B%E5%A2%9E%E5%8A%A0%E5%AD%97%E5%B9%95",
                request(from, "POST", "/schoolapi/course_main/submitfeedback").body);
        assertEquals("感谢您的反馈", toast());
        Rect arrow = on(view(course, "videoBack"));
        touchAt(course, arrow.centerX(), arrow.centerY());   // in portrait the player's top-left arrow closes the page
        assertTrue(course.isFinishing());
    }

    @Test
    public void k03_theLessonsShowSideBySideAndInSightAndAnotherLessonPlays() throws Exception {
        Activity course = courseFromHome();
        pressText(course, "确定");                      // go on with lesson 1 (1.1 选址要点): it plays
        tap(course, "课程目录");
        float density = course.getResources().getDisplayMetrics().density;
        RecyclerView strip = view(course, "courseRecyclerView");   // the page's lesson strip: two cards side by side, each with its number, title and status
        Rect[] cards = new Rect[2];
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder row = strip.findViewHolderForAdapterPosition(i);
            assertTrue("lesson " + (i + 1) + " not in the strip", row != null);
            View card = row.itemView.findViewById(R.id.ll_guidance_curriculum);
            cards[i] = on(card);
            assertTrue(cards[i] + "", Math.abs(cards[i].width() - (on(strip).width() - 32 * density) / 2.2) < 3 && cards[i].height() < 200 * density);
            for (int id : new int[]{R.id.tv_guidance_curriculum_number, R.id.tv_guidance_curriculum_content, R.id.ll_guidance_curriculum_status}) {
                View part = row.itemView.findViewById(id);
                assertTrue(cards[i] + " " + on(part), part.isShown() && part.getHeight() > 0 && cards[i].contains(on(part)));
            }
            if (i == 0) {                                   // the playing card: bordered blue, a small playing mark in its status
                assertEquals(R.drawable.rectangle_blue_1dp_line_radius_10dp, shadowOf(card.getBackground()).getCreatedFromResId());
                View mark = card.findViewById(R.id.img_guidance_curriculum_status);
                assertTrue(on(mark) + "", mark.isShown() && mark.getWidth() > 0 && mark.getWidth() <= 20 * density && mark.getHeight() <= 20 * density);
            } else {                                        // the other: its mark's room, then its status words beside it
                View mark = card.findViewById(R.id.img_guidance_curriculum_status), words = card.findViewById(R.id.tv_guidance_curriculum_status);
                assertTrue(on(mark) + " " + on(words), mark.getWidth() <= 20 * density && on(mark).right <= on(words).left && on(mark).top < on(words).bottom);
            }
        }
        assertTrue(cards[0] + " " + cards[1], cards[0].right <= cards[1].left && cards[0].top == cards[1].top && cards[1].right <= on(strip).right);

        assertTrue(turn(course, true) == course);       // turned: the player's menu lists lesson 1 and lesson 2 in sight
        tap(view(course, "videoView"));
        press(course, "ivVideoMore");
        lessonsInSight(view(course, "vpDirRecycer"), R.id.tvDTitle, density);
        Rect blank = on(view(course, "vpBlankView"));
        touchAt(course, blank.centerX(), blank.bottom - 22);
        assertTrue(turn(course, false) == course);

        tap(course, "查看全部");                          // the lessons dialog: lesson 1 and lesson 2 in sight
        lessonsInSight(view(course, "listRecyclerView"), R.id.lTwoTitle, density);
        int from = mark();
        tap(course, "1.2 商品陈列");
        assertEquals("id=1012&cm_id=101", request(from, "POST", "/schoolapi/course_main/getPlayAuth").body);
    }

    /** Lesson 1 (playing, its small mark shown) wholly in the list's sight, and lesson 2's title in sight under it. */
    private static void lessonsInSight(RecyclerView list, int titleId, float density) {
        Rect sight = on(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0), second = list.findViewHolderForAdapterPosition(1);
        assertTrue(sight + " first " + (first == null ? null : on(first.itemView)) + " second " + (second == null ? null : on(second.itemView)), first != null && second != null);
        View mark = first.itemView.findViewById(R.id.ivLockView), title = second.itemView.findViewById(titleId);
        assertTrue(sight + " " + on(first.itemView) + " " + on(mark), sight.contains(on(first.itemView)) && mark.isShown()
                && mark.getWidth() > 0 && mark.getWidth() <= 20 * density && mark.getHeight() <= 20 * density);
        assertTrue(sight + " " + on(title), title.isShown() && on(title).top >= sight.top && on(title).top < sight.bottom && title.getGlobalVisibleRect(new Rect()));
    }

    /** A finger's tap at this point of the screen's window: the view on top there takes it. */
    private void touchAt(Activity activity, int x, int y) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, action, x, y, 0));
        }
        settle();
    }

    @Test
    public void k04_aPaidCourseIsOrderedAndTheCashierEndsUnpaidWithoutAPayApp() throws Exception {
        Activity course = courseFromHome(2, 102);   // 推荐课程: 社群营销实战, the stand-in's own page for it
        assertShows(texts(course), "社群营销实战", "99.00", "加入学习");
        assertTrue(texts(course), !texts(course).contains("缓存"));   // no courseware cache before joining
        int from = mark();
        press(course, "tvJoinStudy");
        assertEquals("cm_id=102", request(from, "GET", "/schoolapi/course/addStudyCheck").query);
        Activity confirm = openNext();
        assertShows(texts(confirm), "确认订单", "社群营销实战", "李老师");
        press(confirm, "tvSubmit");
        assertEquals("cm_id=102&source=A", request(from, "POST", "/schoolapi/order/submitOrder").body);
        Activity pay = openNext();
        assertEquals(90001, pay.getIntent().getIntExtra("orderId", 0));

        press(pay, "tvPay");
        assertEquals("请选择支付方式", toast());
        press(pay, "wxLayout");
        press(pay, "tvPay");
        assertEquals("您还没有安装微信", toast());
        press(pay, "zfbLayout");
        press(pay, "tvPay");
        assertEquals("order_id=90001&pay_method=2&pay_type=app&openid=", request(from, "POST", "/schoolapi/order/orderPay").body);
        assertShows(texts(pay), "支付失败");       // the Alipay SDK answers 6001: the user left the cashier
        assertEquals(false, pay.isFinishing());
    }

    @Test
    public void k04_refusedStudyOpensNoOrderAndAnUnpaidOrderCanBeCancelled() throws Exception {
        backend.set("GET", "/schoolapi/course/addStudyCheck", "{\"status\":true,\"code\":1,\"msg\":\"该课程仅对服务商开放\",\"data\":{}}");
        Activity course = courseFromHome(2, 102);
        press(course, "tvJoinStudy");
        assertEquals("该课程仅对服务商开放", toast());
        assertEquals(null, started());

        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbMineLayout");
        pressText(home, "我的订单");
        Activity orders = openNext();
        assertShows(rows(orders, "rlv_college_list"), "社群营销实战", "待支付", "¥99.00");
        int finger = Math.round(44 * orders.getResources().getDisplayMetrics().density);   // 44dp
        for (String key : new String[]{"取消订单", "去支付"}) fingerKey((TextView) withText(view(orders, "rlv_college_list"), key), finger);
        pressRow(orders, "rlv_college_list", 0);
        int from = mark();
        Activity order = openNext();
        assertEquals("order_id=90001", request(from, "POST", "/schoolapi/user/orderDetails").body);
        View number = ((RecyclerView) view(order, "rlvOrderInfo")).getChildAt(0);     // 订单编号, its value, 复制 in one line
        TextView caption = number.findViewById(R.id.tvOrderTitles), value = number.findViewById(R.id.tvOrderContent), copy = number.findViewById(R.id.tvCollegeCopyOrder);
        assertEquals("订单编号 ：SC202612160001 复制", caption.getText() + " " + value.getText() + " " + copy.getText());
        int[] copyAt = new int[2];
        copy.getLocationOnScreen(copyAt);
        assertTrue(caption.getRight() <= value.getLeft() && value.getRight() <= copy.getLeft() && copy.isShown()
                && caption.getTop() == value.getTop() && value.getTop() == copy.getTop() && value.getLineCount() == 1
                && copyAt[0] + copy.getWidth() <= order.getWindow().getDecorView().getWidth());
        View price = ((RecyclerView) view(order, "rlvOrderAmountInfo")).getChildAt(0);   // 课程价格, then its amount, on one line
        TextView priceCaption = price.findViewById(R.id.tvOrderTitle), amount = price.findViewById(R.id.tvOrderPrice);
        assertTrue(priceCaption.getText() + " " + amount.getText(), "课程价格".equals(priceCaption.getText().toString()) && amount.getText().toString().startsWith("¥")
                && priceCaption.getRight() <= amount.getLeft() && priceCaption.getTop() == amount.getTop());
        View cancel = withText(view(order, "rlvBottomButton"), "取消订单"), pay = withText(view(order, "rlvBottomButton"), "去支付");
        int[] at = new int[2], payAt = new int[2];
        cancel.getLocationOnScreen(at);
        pay.getLocationOnScreen(payAt);
        assertTrue(at[1] == payAt[1] && at[0] + cancel.getWidth() <= payAt[0] && payAt[0] + pay.getWidth() <= order.getWindow().getDecorView().getWidth());
        fingerKey((TextView) cancel, finger);
        fingerKey((TextView) pay, finger);
        pressText(order, "取消订单");
        View no = withText(windows(order).get(0), "取消"), yes = withText(windows(order).get(0), "确定");   // the dialog's keys side by side, finger-sized
        int[] noAt = new int[2], yesAt = new int[2];
        no.getLocationOnScreen(noAt);
        yes.getLocationOnScreen(yesAt);
        assertTrue(no.getWidth() + "x" + no.getHeight() + " " + yes.getWidth() + "x" + yes.getHeight(), noAt[1] == yesAt[1] && noAt[0] + no.getWidth() <= yesAt[0]
                && no.getHeight() >= finger && yes.getHeight() >= finger && no.getWidth() >= finger && ((TextView) no).getGravity() == android.view.Gravity.CENTER);
        pressText(order, "取消");
        assertTrue(sent(from), !sent(from).contains("cancelOrder"));
        pressText(order, "取消订单");
        pressText(order, "确定");
        assertEquals("order_id=90001", request(from, "POST", "/schoolapi/user/cancelOrder").body);
        assertEquals("订单已取消", toast());
    }

    /** An order key a finger can take: about 44dp high, room beside its words, the words centred. */
    private static void fingerKey(TextView key, int finger) {
        float words = key.getPaint().measureText(key.getText().toString());
        assertTrue(key.getText() + " " + key.getWidth() + "x" + key.getHeight(), key.getHeight() >= finger && key.getWidth() >= words + finger / 2 && key.getGravity() == android.view.Gravity.CENTER);
    }

    /** The exam of 门店运营入门, started from the study tab's exam record, with its questions shown. */
    private Activity examFromStudyTab() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbStudyLayout");
        pressText(home, "门店运营入门结业考试");
        int from = mark();
        Activity start = openNext();
        assertEquals("pm_id=701&cm_id=101", request(from, "POST", "/schoolapi/paper/examDetails").body);
        assertShows(texts(start), "门店运营入门结业考试", "共2道题，考试时长30分钟，总分100分，60分及格", "50分");
        press(start, "tvBtStart");
        Activity exam = openNext();
        assertEquals("ucm_id=5001", request(from, "GET", "/schoolapi/paper/pagetoken").query);   // the token comes first
        assertShows(texts(exam), "门店选址首先要看什么？（50分）", "单选题");
        return exam;
    }

    @Test
    public void k05_anExamIsAnsweredAndSubmittedWithItsToken() throws Exception {
        Activity exam = examFromStudyTab();
        pressText(exam, "周边人流量");
        press(exam, "tvHandle");                   // 下一题
        pressText(exam, "正确");
        press(exam, "tvHandle");                   // 交卷
        assertShows(texts(exam), "确定交卷吗？");
        int from = mark();
        TextView title = view(exam, "tvTitle"), back = view(exam, "tvLeft"), submit = view(exam, "tvRight");   // the title, then 再检查一下 and 交卷 side by side, finger-sized
        int finger = Math.round(44 * exam.getResources().getDisplayMetrics().density);
        assertTrue(on(title) + " " + on(back) + " " + on(submit), "再检查一下".equals(back.getText().toString()) && "交卷".equals(submit.getText().toString())
                && on(title).bottom <= on(back).top && on(back).top == on(submit).top && on(back).right <= on(submit).left && back.getWidth() == submit.getWidth()
                && back.getHeight() >= finger && submit.getHeight() >= finger && back.getWidth() >= finger
                && back.getGravity() == android.view.Gravity.CENTER && submit.getGravity() == android.view.Gravity.CENTER);
        pressText(exam, "再检查一下");               // back to the questions: the confirm closes, nothing is sent
        assertTrue(texts(exam), !texts(exam).contains("确定交卷吗？"));
        assertEquals(List.of(), requestsFrom(from));
        press(exam, "tvHandle");
        pressText(exam, "交卷");
        String sent = URLDecoder.decode(request(from, "POST", "/schoolapi/paper/paperrecord").body, "UTF-8");
        assertTrue(sent, sent.startsWith("cm_id=101&pm_id=701&answer={\"7011\":{\"options\":\"A\"},\"7012\":{\"options\":\"A\"}}&ucm_id=5001&length=")
                && sent.endsWith("&exam_token=exam-token-5001"));
        assertShows(texts(exam), "100", "答案解析");    // the result card, shown once its background picture came
        assertEquals(on(view(exam, "btShare")), on(withText((View) view(exam, "btShare").getParent(), "分享")));   // 分享 on its key
        View share = view(exam, "btShare"), word = withText((View) share.getParent(), "分享");
        long t = android.os.SystemClock.uptimeMillis();   // a drag sideways: the key moves in its row, 分享 drawn over it and moving with it
        for (int i = 0; i <= 2; i++) share.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i, i == 0 ? 0 : i == 1 ? 2 : 1, 10 + 60 * i, 10, 0));
        assertTrue(on(share) + " " + on(word), share.getTranslationX() > 0 && on(share).equals(on(word)) && word.getZ() > share.getZ());
        assertTrue(((ImageView) view(exam, "imgPhoto")).getDrawable() != null);
        press(exam, "btShare");                    // the share card: its QR and 链接 carry the answer's share_url
        ImageView qr = view(exam, "imgQr");
        qr.requestRectangleOnScreen(new Rect(0, 0, qr.getWidth(), qr.getHeight()), true);   // the card scrolls, as a user drags it, till its QR shows
        assertTrue(on(qr) + "", qr.getDrawable() != null && qr.getGlobalVisibleRect(new Rect()));
        press(exam, "iv_link");
        assertEquals("https://h5.example/school/exam?ucm_id=5001", ((android.content.ClipboardManager) app.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void k05_submittingWithQuestionsLeftAsksToBreakOff() throws Exception {
        Activity exam = examFromStudyTab();
        pressText(exam, "周边人流量");
        press(exam, "tvHandle");
        int from = mark();
        press(exam, "tvHandle");                   // 交卷 with the second question unanswered
        assertShows(texts(exam), "确定退出考试吗？", "还有1道题未作答");
        assertEquals(List.of(), requestsFrom(from));
    }

    @Test
    public void k06_theStudyAndMineTabsShowMyStudyCreditsCoursesAndMenus() throws Exception {
        user(1, 3);
        backend.set("POST", "/schoolapi/user/index", dataFile("POST", "/schoolapi/user/index").replace("\"notice\"", "\"learn_msg\":{\"id\":31,\"title\":\"您的下级李华完成了《门店运营入门》\",\"content\":\"李华已学完全部课时，快去看看吧。\"},\"notice\""));  // an unread tip
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbStudyLayout");
        assertShows(texts(home), "已学25%", "共2条笔记", "考试成绩：及格", "查看全部");
        assertTrue(texts(home), !texts(home).contains("取消"));    // no month picker's buttons on the tab
        View tab = home.getWindow().getDecorView();
        assertTrue(shown(tab, R.id.imgLeft) == null && shown(tab, R.id.imgRight) == null);   // the month arrows hide with the study record
        press(home, "scoreLayout");
        int from = mark();
        Activity credits = openNext();
        assertEquals("page=1&limit=5", request(from, "POST", "/schoolapi/user/pointList").body);
        assertShows(texts(credits), "已获得36学时", "门店运营入门", "+2.5");
        press(home, "studyLayout", "titleLayout");
        Activity courses = openNext();
        assertShows(texts(courses), "门店运营入门", "已观看25%");
        from = mark();
        press(home, "ivCheck");                     // 我的笔记's 查看全部 arrow
        Activity notes = openNext();
        assertEquals(MineNoteActivity.class, notes.getClass());
        assertEquals("title=&page=1&limit=20", request(from, "GET", "/schoolapi/learn/notesearch").query);
        assertShows(rows(notes, "recyclerView"), "门店运营入门", "共2条笔记");

        press(home, "rdbMineLayout");
        assertShows(texts(home), "张小明", "服务商", "钱包余额", "我的订单", "直播申请", "我的直播", "抽奖记录", "我的下载");
        View close = withText(view(home, "lineTipMsg"), "关闭");  // a press on the unread tip's 关闭 closes the tip, not opens its message
        int[] at = new int[2];
        close.getLocationInWindow(at);
        touchAt(home, at[0] + close.getWidth() / 2, at[1] + close.getHeight() / 2);
        assertTrue(texts(home), shown(home.getWindow().getDecorView(), R.id.lineTipMsg) == null && !texts(home).contains("我知道了"));
        int row = ((android.view.View) view(home, "iv_mine_center_icon").getParent()).getHeight();
        assertTrue(row + " px", row < 100);      // a menu row is a line with a small icon, not a screen
        float dp = home.getResources().getDisplayMetrics().density;   // the screen's own (scaled) dp
        View right = view(home, "ivRight"), line = (View) right.getParent();   // 钱包余额's arrow
        View icon = line.findViewById(R.id.iv_mine_center_icon), title = withText(line, "钱包余额");
        assertTrue(row + " " + line.getHeight(), row >= (int) (44 * dp) && line.getHeight() >= (int) (44 * dp) && Math.abs(icon.getTop() + icon.getBottom() - line.getHeight()) <= 1);   // finger-sized, centred
        assertTrue(icon.getRight() <= title.getLeft() && title.getRight() <= right.getLeft() && right.getWidth() > 0 && right.getHeight() > 0);
        assertTrue(icon.getTop() < title.getBottom() && title.getTop() < icon.getBottom() && right.getTop() < title.getBottom() && title.getTop() < right.getBottom());

        pressText(home, "联系客服");
        assertEquals("客服暂不可用，请稍后再试", toast());   // no customer-service SDK on this device
        pressText(home, "我的关注");
        Activity followed = openNext();
        assertShows(rows(followed, "rlvMineAttentionData"), "门店运营入门", "王老师", "社群营销实战", "李老师");
        View end = withText(row((RecyclerView) view(followed, "rlvMineAttentionData"), 1), "— 没有更多了 —");   // the last page's footer
        assertTrue(end != null && end.getWidth() > 0);
        pressText(home, "抽奖记录");
        assertShows(rows(openNext(), "rcyRaffle"), "新品陈列直播课", "奖品：保温杯一个", "未兑换", "年货节备货直播", "已兑换");

        backend.set("GET", "/schoolapi/learn/index", dataFile("GET", "/schoolapi/learn/index").replaceFirst("\"my_courseNotes\":\\[.*\\],", "\"my_courseNotes\":[],"));   // no notes yet
        Activity again = open(MainCollegeActivity.class, new Intent());
        press(again, "rdbStudyLayout");
        TextView none = (TextView) shown(again.getWindow().getDecorView(), R.id.tvNoData);
        assertTrue(none.getText() + " " + none.getWidth(), "暂无数据".equals(none.getText().toString()) && none.getWidth() > 0);
    }

    @Test
    public void k06_aLiveApplicationThatCannotBeCheckedSaysSo() throws Exception {
        user(1, 3);
        backend.set("POST", "/schoolapi/zb/applyUerAuth", "<html>502 Bad Gateway</html>");
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbMineLayout");
        int from = mark();
        pressText(home, "直播申请");
        request(from, "POST", "/schoolapi/zb/applyUerAuth");
        assertEquals("请求失败或网络错误,请重新尝试", toast());   // the failure told, no screen opened
        assertEquals(null, started());
    }

    @Test
    public void k01_aHomeWithoutUpcomingClassesLabelsEachLecturerGroupAtItsFirstLecturer() throws Exception {
        user(1, 3);
        String lecturer = "{\"course_num\":3,\"desc\":\"\",\"header\":\"\",\"id\":%d,\"level\":1,\"level_str\":\"\",\"score\":\"4.8\",\"students_num\":10,\"study_num\":20,\"types\":1,\"username\":\"%s\"}";
        String groups = "{\"name\":\"金牌讲师\",\"list\":[" + String.format(lecturer, 301, "王老师") + "," + String.format(lecturer, 302, "李老师") + "]},"
                + "{\"name\":\"银牌讲师\",\"list\":[" + String.format(lecturer, 303, "张老师") + "]},{\"name\":\"新锐讲师\",\"list\":[" + String.format(lecturer, 304, "赵老师") + "]}";
        backend.set("POST", "/schoolapi/v5.2.0/index/indexAll", dataFile("POST", "/schoolapi/v5.2.0/index/indexAll")
                .replaceFirst("\"kaike\":\\[[^\\]]*\\]", "\"kaike\":null").replaceFirst("\"teacher\":\\[.*\\]", "\"teacher\":[" + groups + "]"));
        Activity home = open(MainCollegeActivity.class, new Intent());
        assertShows(rows(home, "recyclerHome"), "王老师", "李老师", "张老师", "赵老师");   // no 即将开课 row to show
        RecyclerView list = view(home, "recyclerHome");
        assertEquals("银牌讲师", ((TextView) row(list, 7).findViewById(R.id.tvTypeTitle)).getText().toString());   // 张老师 heads the second group
        View zhao = row(list, 8);                                                          // 赵老师 heads the third
        assertTrue(zhao.findViewById(R.id.linelectureType).getVisibility() == View.VISIBLE && "新锐讲师".equals(((TextView) zhao.findViewById(R.id.tvTypeTitle)).getText().toString()));
        assertEquals(View.GONE, row(list, 6).findViewById(R.id.linelectureType).getVisibility());   // 李老师 heads none
    }

    @Test
    public void k01_aPickedPriceStaysPickedAndFiltersTheCourses() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbSortLayout");
        pressText(home, "门店运营");
        pressText(home, "开店入门");
        Activity courses = openNext();
        press(courses, "tvSortFilter");
        RecyclerView drawer = view(courses, "drawerRecycler");
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);   // 价格's options and the typed range in sight
        settle();
        pressText(courses, "付费");
        int from = mark();
        press(courses, "tvClassOk");
        String sent = request(from, "POST", "/schoolapi/course_main/courseLists").body;
        assertTrue(sent, sent.contains("sale_price=1"));
    }

    @Test
    public void k01_aPickInTheLastFilterRowOpensItsSubRow() throws Exception {
        user(1, 3);
        backend.set("GET", "/schoolapi/course_main/coursecategory", dataFile("GET", "/schoolapi/course_main/coursecategory").replace("\n]}",
                ",\n  {\"pid\":\"2\",\"level\":2,\"key\":\"audio_type\",\"select_type\":\"1\",\"title\":\"音频分类\",\"children\":[{\"text\":\"入门音频\",\"value\":\"21\"}]}\n]}"));   // 音频课 opens a sub-row
        Activity classes = open(AllClassActivity.class, new Intent().putExtra("other_argument", ""));
        press(classes, "allClassFilter");
        pressText(classes, "音频课");               // in 课程类型, the last row
        assertShows(rows(classes, "drawerRecycler"), "课程等级", "课程类型", "音频分类");
    }

    @Test
    public void k01_aCollegeSkinWithoutItsBottomMenuStillOpensTheCollege() throws Exception {
        user(1, 3);
        backend.set("GET", "/api/systemSkin", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"school\":{\"school_base_icon\":{\"global_info\":"
                + "{\"school_toolbar_bg_color\":\"#ffffff\",\"unchecked_colour\":\"#999999\",\"selected_colour\":\"#4567EB\"}}}}}");   // colours, but no bottom_info
        com.business.zhi20.v2.model.SplashScreenModel skin = new com.business.zhi20.v2.model.SplashScreenModel();   // what the splash stores
        skin.getSystemSkin();
        settle();
        com.example.commonlib.commonutil.SpUtils.putObject(app, "splashScreen_data", skin.splashScreenLiveData.getSuccessLiveData().getValue().getBody());
        Activity home = open(MainCollegeActivity.class, new Intent());
        assertShows(rows(home, "recyclerHome"), "推荐课程", "门店运营入门");
    }

    @Test
    public void k06_aServiceProvidersCardOpenWhenThePhoneTurnsClosesAndTheListStays() throws Exception {
        user(1, 3);
        Activity providers = open(com.elvato.commercialcollege.activity.MineServiceProviderActivity.class, new Intent());
        pressRow(providers, "rlvServiceAllData", 0, "rltServiceProviderList");
        assertShows(texts(providers), "李店长", "8.5/小时");   // the provider's card
        Activity turned = turn(providers, true);                // the system rebuilds the screen and the card on it
        assertEquals(null, ((android.support.v4.app.FragmentActivity) turned).getSupportFragmentManager().findFragmentByTag("MineServiceProviderDialog"));   // the card, with no provider to show, closed
        assertEquals(1, ((RecyclerView) turned.findViewById(R.id.rlvServiceAllData)).getAdapter().getItemCount());   // the list, asked for again
    }

    /** A course list opened with a level alone (as a task's link opens it) whose category tree fails, or is refused, closes with the failure. */
    @Test
    public void k01_aCourseListWhoseCategoriesFailClosesWithTheFailure() throws Exception {
        user(1, 3);
        backend.set("GET", "/schoolapi/course_main/courseCategoryLists", "<html>502 Bad Gateway</html>");
        Activity courses = open(HomeSortDetailInfoActivity.class, new Intent().putExtra("level_id", "1"));
        assertTrue(courses.isFinishing());
        backend.set("GET", "/schoolapi/course_main/courseCategoryLists", "{\"status\":false,\"error_code\":\"500\",\"error_msg\":\"服务繁忙\",\"data\":null}");
        courses = open(HomeSortDetailInfoActivity.class, new Intent().putExtra("level_id", "1"));
        assertEquals("服务繁忙", toast());
        assertTrue(courses.isFinishing());
    }
}
