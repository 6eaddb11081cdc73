package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvato.commercialcollege.MainCollegeActivity;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.elvato.interactiveslives.ui.live.activity.EncryptionLiveEnterActivity;
import com.elvato.interactiveslives.ui.live.activity.ViewPlaybackActivity;
import com.elvato.interactiveslives.ui.live.dialog.GiftDialog;

import java.net.URLDecoder;
import java.util.List;

import org.junit.Test;

/** Live broadcasts, from the college on, against the backend stand-in. */
public class LiveJobsTest extends CollegeJobsSupport {

    private static final String FAILED = "{\"status\":false,\"error_code\":\"%s\",\"error_msg\":\"%s\",\"code\":1,\"msg\":\"\",\"data\":null}";

    /** The live list, opened from the college home's 直播 icon. */
    private Activity liveHome() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        pressText(home, "直播");
        return openNext();
    }

    @Test
    public void v01_aRecordedLiveIsEnteredWithItsRoomPasswordAndOpensItsReplay() throws Exception {
        Activity lives = liveHome();
        assertShows(texts(lives), "门店旺季备货直播", "直播中", "年终复盘公开课", "社群拉新实操回放", "房间号：880503");
        android.view.View live = ((android.view.ViewGroup) view(lives, "liveHomeRecycler")).getChildAt(0);       // a 直播中 row
        android.view.View playing = live.findViewById(app.getResources().getIdentifier("ivLivePlaying", "id", app.getPackageName()));
        int small = Math.round(14 * lives.getResources().getDisplayMetrics().density);   // 14dp as the screen scales it
        assertTrue(playing.getWidth() + "x" + playing.getHeight() + " px", playing.isShown() && playing.getWidth() == small && playing.getHeight() == small);
        assertTrue("a live row fits the screen: " + live.getHeight() + " px", live.getHeight() < lives.getWindow().getDecorView().getHeight());
        press(lives, "frameLiveRecord");
        int from = mark();
        pressText(lives, "社群拉新实操回放");
        assertEquals("id=503", request(from, "POST", "/schoolapi/zb/theLiveDetailsAuth").body);
        Activity password = openNext();
        assertEquals(2, password.getIntent().getIntExtra("joinType", 0));     // a recording
        press(password, "tvNowJoin");
        assertEquals("请输入密码", toast());
        EditText field = view(password, "editPassword");
        assertTrue(field.getHint() + "", "请输入房间密码".equals(field.getHint() + "") && field.isSingleLine() && field.getTransformationMethod() instanceof PasswordTransformationMethod);
        type(password, "editPassword", "8888");
        press(password, "tvNowJoin");
        assertEquals("id=503&password=8888", request(from, "POST", "/schoolapi/zb/verifyApplyPs").body);
        Intent replay = shadowOf(app).getNextStartedActivity();
        assertEquals(ViewPlaybackActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(503, replay.getIntExtra("live_id", 0));
        assertTrue(password.isFinishing());
    }

    @Test
    public void v01_anEndedLiveSaysSoAndAWrongPasswordStays() throws Exception {
        Activity lives = liveHome();
        backend.set("POST", "/schoolapi/zb/theLiveDetailsAuth", String.format(FAILED, "apply_end", "直播已结束"));
        pressText(lives, "门店旺季备货直播");
        assertEquals(null, started());
        assertShows(texts(lives), "直播已结束");
        press(lives, "lineSearch");
        Activity search = openNext();
        assertTrue(!search.findViewById(app.getResources().getIdentifier("pageStatusView", "id", app.getPackageName())).isShown());  // no status page before a search
        search(search, "editSearchTop", "880999");                   // nothing found: the status page says so, the bar stays to search again
        assertShows(texts(search), "暂无数据");
        assertTrue(view(search, "editSearchTop").isShown() && view(search, "closeSearchAc").isShown());
        type(search, "editSearchTop", "880501");
        int asked = mark();
        pressKeyboardAction(view(search, "editSearchTop"));
        assertEquals("title=880501&page=1&limit=10", request(asked, "POST", "/schoolapi/zb/applySearch").body);
        List<String> found = rows(search, "searchRecycler");
        assertEquals("门店旺季备货直播", found.get(0));                 // that room first, and only it
        assertShows(found, "房间号:880501");
        assertTrue(found.toString(), !found.contains("社群拉新实操回放"));
        android.view.ViewGroup results = view(search, "searchRecycler");
        android.view.View playing = results.getChildAt(0).findViewById(app.getResources().getIdentifier("ivLivePlaying", "id", app.getPackageName()));
        int small = Math.round(14 * search.getResources().getDisplayMetrics().density);   // the 直播中 row's small icon, as the live list's
        assertTrue(playing.getWidth() + "x" + playing.getHeight() + " px", playing.isShown() && playing.getWidth() == small && playing.getHeight() == small);
        assertTrue(results.getChildAt(0).getHeight() + " px", results.getChildAt(0).getHeight() < results.getHeight());

        backend.set("POST", "/schoolapi/zb/verifyApplyPs", String.format(FAILED, "40001", "密码错误"));
        Activity password = open(EncryptionLiveEnterActivity.class, new Intent().putExtra("id", 503).putExtra("joinType", 2));
        type(password, "editPassword", "1234");
        press(password, "tvNowJoin");
        assertEquals("密码错误", toast());
        assertEquals(false, password.isFinishing());
        assertEquals(null, started());
    }

    /** A page of the 直播中 list: `count` rooms numbered from `first` on. */
    private static String livingPage(int first, int count) {
        StringBuilder rooms = new StringBuilder();
        for (int id = first; id < first + count; id++) {
            rooms.append(rooms.length() == 0 ? "" : ",").append(String.format("{\"id\":%d,\"purview\":1,\"is_auth\":1,\"home_num\":\"88%04d\",\"start_time\":\"2026-12-16 19:30\",\"title\":\"直播%d\",\"username\":\"王老师\"}", id, id, id));
        }
        return "{\"status\":true,\"error_code\":0,\"error_msg\":\"成功\",\"code\":0,\"msg\":\"\",\"data\":[" + rooms + "]}";
    }

    /**
     * A user's swipes up on the live list, each after the last one's fling, until the list asks for its next page (at
     * most 15): on the list's refresh layout itself, as the stand-in layout takes no pull-up through the page's outer scroll.
     */
    private void readOn(Activity lives, int from) throws InterruptedException {
        android.view.View more = view(lives, "smartLiveHome");
        for (int i = 0; i < 15 && requestsFrom(from).stream().noneMatch(r -> r.path.equals("/schoolapi/zb/goingLiveList")); i++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int m = 0; m <= 6; m++) {
                more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * m, m == 0 ? android.view.MotionEvent.ACTION_DOWN : m < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, more.getWidth() / 2, more.getHeight() - 10 - 60 * Math.min(m, 5), 0));
            }
            later(3000);
        }
    }

    @Test
    public void v01_aLivePageThatFailsEndsItsSpinnerAndIsAskedForAgainNotSkipped() throws Exception {
        backend.set("POST", "/schoolapi/zb/goingLiveList", livingPage(1, 10));
        Activity lives = liveHome();
        com.scwang.smartrefresh.layout.SmartRefreshLayout more = view(lives, "smartLiveHome");
        android.support.v7.widget.RecyclerView list = view(lives, "liveHomeRecycler");
        assertEquals(10, list.getAdapter().getItemCount());
        backend.set("POST", "/schoolapi/zb/goingLiveList", "<html>502 Bad Gateway</html>");   // page 2 fails
        int from = mark();
        readOn(lives, from);
        assertEquals("page=2&limit=10", request(from, "POST", "/schoolapi/zb/goingLiveList").body);
        assertTrue("the load-more spinner ends", !more.isLoading());
        backend.set("POST", "/schoolapi/zb/goingLiveList", livingPage(11, 10));
        from = mark();
        readOn(lives, from);                                          // read on again: page 2 again, not page 3
        assertEquals("page=2&limit=10", request(from, "POST", "/schoolapi/zb/goingLiveList").body);
        assertEquals(20, list.getAdapter().getItemCount());
        backend.set("POST", "/schoolapi/zb/goingLiveList", "<html>502 Bad Gateway</html>");   // page 3 fails
        from = mark();
        readOn(lives, from);
        assertEquals("page=3&limit=10", request(from, "POST", "/schoolapi/zb/goingLiveList").body);
        backend.set("POST", "/schoolapi/zb/goingLiveList", livingPage(21, 3));
        from = mark();
        tap(lives, "重新加载");                                        // the status page's retry: page 3, once
        assertEquals("page=3&limit=10", request(from, "POST", "/schoolapi/zb/goingLiveList").body);
        List<String> rooms = rows(lives, "liveHomeRecycler");
        assertEquals(23, list.getAdapter().getItemCount());
        assertTrue(rooms.toString(), rooms.contains("直播1") && rooms.contains("直播20") && rooms.contains("直播23") && rooms.indexOf("直播10") == rooms.lastIndexOf("直播10"));
    }

    @Test
    public void v02_aReplayAsksForItsPlayAuthAndShowsItsCourseware() throws Exception {
        user(1, 3);
        int from = mark();
        // as the room password screen opens it (ViewPlaybackActivity.open(context, 503, "8888"))
        Activity replay = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 503).putExtra("password", "8888").putExtra("showType", 1));
        assertEquals("password=8888&id=503", request(from, "POST", "/schoolapi/zb/liveDetails").body);
        assertEquals("id=503", request(from, "POST", "/schoolapi/zb/applyFilesList").body);
        assertShows(texts(replay), "社群拉新讲义");                  // the first file opens by itself
        com.tencent.smtt.sdk.WebView image = view(replay, "photoView");      // X5 without its core: the system WebView inside
        assertTrue(shadowOf((WebView) image.getView()).getLastLoadDataWithBaseURL().data.contains(backend.url() + "files/jiangyi.png"));
        android.graphics.Rect info = on(view(replay, "frameLiveInfo")), intro = on(view(replay, "frameLiveJieshao")), infoWord = on(view(replay, "tvLiveInfo")), introWord = on(view(replay, "tvLiveJieshao"));
        int finger = Math.round(44 * replay.getResources().getDisplayMetrics().density);
        assertTrue(info + " " + intro + " " + infoWord + " " + introWord, info.top == intro.top && info.right == intro.left && info.width() == intro.width() && info.height() == finger && intro.height() == finger   // 课件 | 直播介绍 side by side
                && Math.abs(infoWord.centerX() - info.centerX()) <= 1 && Math.abs(infoWord.centerY() - info.centerY()) <= 1 && Math.abs(introWord.centerX() - intro.centerX()) <= 1 && Math.abs(introWord.centerY() - intro.centerY()) <= 1);
        android.view.View videoRow = (android.view.View) withText(view(replay, "rcyDir"), "视频1").getParent();
        assertTrue(videoRow.getHeight() + " px, at least " + videoRow.getMinimumHeight(), videoRow.getMinimumHeight() == finger && videoRow.getHeight() >= finger);   // a video row finger-sized, whatever its words measure

        android.graphics.Rect player = on(view(replay, "playView")), video = on(view(replay, "videoView")), start = on(view(replay, "ivVideoStart"));
        assertTrue(player + " " + video + " " + start, player.top == 0 && player.width() == 320 && player.height() == Math.round(210 * replay.getResources().getDisplayMetrics().density)
                && video.equals(player) && Math.abs(start.centerX() - player.centerX()) <= 1 && Math.abs(start.centerY() - player.centerY()) <= 1 && replay.findViewById(app.getResources().getIdentifier("laVideoSpeed", "id", app.getPackageName())).getVisibility() == android.view.View.GONE);
        assertEquals(start, on(withText((android.view.View) view(replay, "ivVideoStart").getParent(), "播放")));   // 播放 on the play key
        press(replay, "ivVideoStart");
        assertEquals("id=503&medias=vid-zb-503", request(from, "POST", "/schoolapi/zb/applyPlayAuth").body);
        assertEquals("视频加载失败", toast());                         // the player stand-in: nothing plays here
        assertTrue(turn(replay, true) == replay);                     // turned: the player fills the window, a tap brings its bars
        tap(view(replay, "videoView"));
        android.graphics.Rect turned = on(view(replay, "playView")), top = on(view(replay, "vpFrameTopView")), bottom = on(view(replay, "vpFrameBottomView"));
        assertEquals(on(replay.getWindow().getDecorView()), turned);
        assertTrue(top + " " + bottom, top.top == 0 && top.height() > 0 && view(replay, "videoBack").isShown() && bottom.bottom == turned.bottom && bottom.height() > 0);
        assertEquals(0, withText(view(replay, "vpFrameBottomView"), "全屏").getWidth());   // no 全屏 key when full: its word collapses with it
        turn(replay, false);                                          // back: as before the turn
        assertEquals(player, on(view(replay, "playView")));
    }

    @Test
    public void v02_twoVideosStandSideBySideAndThePlayingOneGetsASmallMark() throws Exception {
        user(1, 3);
        Activity replay = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 504).putExtra("password", "8888").putExtra("showType", 1));
        android.view.View strip = view(replay, "rcyDir");
        android.graphics.Rect at = on(strip), one = on((android.view.View) withText(strip, "视频1").getParent()), two = on((android.view.View) withText(strip, "视频2").getParent());
        int high = strip.getHeight(), files = view(replay, "viewPager").getTop();   // in the page's scroll
        assertTrue(at + " " + one + " " + two, one.top == two.top && one.right <= two.left && one.left >= at.left && two.right <= at.right);   // both in sight
        tap(replay, "视频2");
        android.view.View mark = shown(strip, app.getResources().getIdentifier("ivPlaying", "id", app.getPackageName()));
        int small = Math.round(16 * replay.getResources().getDisplayMetrics().density);
        assertTrue(on(mark) + "", mark.getWidth() == small && mark.getHeight() == small);
        assertEquals(high, strip.getHeight());                        // the strip and the 课件 list keep their place
        assertEquals(files, view(replay, "viewPager").getTop());
    }

    @Test
    public void v02_theRoomsGiftCountListLoadsAndAPressedCountIsCheckedAndLooksIt() throws Exception {
        user(1, 3);
        Activity room = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 503).putExtra("password", "8888").putExtra("showType", 1));
        backend.set("GET", "/schoolapi/topUp/giftNumList", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"list\":[1,10,66]}}");
        new GiftDialog((android.support.v4.app.FragmentActivity) room, 503, "主播").show(false);   // the room's gift panel, upright (the live room screen that opens it is not in this program)
        settle();
        assertEquals("[1, 10, 66, 自定义]", rows(room, "numRecyclerView").toString());   // the counts to pick from
        tap(room, "10");
        CheckBox picked = (CheckBox) withText(view(room, "numRecyclerView"), "10"), other = (CheckBox) withText(view(room, "numRecyclerView"), "1");
        assertTrue(picked.isChecked() && !other.isChecked());
        int[] ground = new int[2];
        for (int i = 0; i < 2; i++) {
            CheckBox count = i == 0 ? picked : other;
            ground[i] = ((android.graphics.drawable.GradientDrawable) count.getBackground().getCurrent()).getColor().getDefaultColor();
            assertTrue(count.getText() + "", android.support.v4.graphics.ColorUtils.calculateContrast(count.getCurrentTextColor(), ground[i]) >= 4.5);
        }
        assertTrue(ground[0] != ground[1] && picked.getCurrentTextColor() != other.getCurrentTextColor());
    }

    @Test
    public void v02_aGiftBalanceUnderOneYuanShowsItsFen() throws Exception {
        user(1, 3);
        Activity room = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 503).putExtra("password", "8888").putExtra("showType", 1));
        backend.set("POST", "/schoolapi/topUp/findUserMoney", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"money\":50}}");   // 50 fen
        new GiftDialog((android.support.v4.app.FragmentActivity) room, 503, "主播").show(false);
        settle();
        assertEquals("0.5", ((TextView) view(room, "tvMoney")).getText().toString());
    }

    @Test
    public void v02_turnedTheReplaysBarsHideByThemselvesAndATapBringsThemBack() throws Exception {
        user(1, 3);
        Activity replay = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 503).putExtra("password", "8888").putExtra("showType", 1));
        replay = turn(replay, true);
        tap(view(replay, "videoView"));
        int top = app.getResources().getIdentifier("vpFrameTopView", "id", app.getPackageName()), bottom = app.getResources().getIdentifier("vpFrameBottomView", "id", app.getPackageName());
        assertTrue(replay.findViewById(top).isShown() && replay.findViewById(bottom).isShown());
        later(4500);                                                  // the bars' four seconds
        assertTrue("the bars hide", !replay.findViewById(top).isShown() && !replay.findViewById(bottom).isShown());
        tap(view(replay, "videoView"));
        assertTrue("a tap brings them back", replay.findViewById(top).isShown() && replay.findViewById(bottom).isShown());
    }

    /** The college's mine tab, where the live menu entries are. */
    private Activity collegeMine() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        press(home, "rdbMineLayout");
        return home;
    }

    @Test
    public void v03_applyingToHostChecksTheFormAndAnUnsignedHostGivesHisIdentityFirst() throws Exception {
        Activity mine = collegeMine();
        int from = mark();
        pressText(mine, "直播申请");
        request(from, "POST", "/schoolapi/zb/applyUerAuth");
        Activity applications = openNext();   // signed, applied before: the list of applications
        request(from, "POST", "/schoolapi/zb/applyList");
        assertShows(texts(applications), "新品陈列直播课", "年货节备货直播");
        press(applications, "tvListApplyLive");
        Activity apply = openNext();   // a new application
        later(1000);                                                  // the form shows after a second
        assertTrue(texts(apply), !texts(apply).contains("取消"));     // nothing to cancel yet
        tap(apply, "下一步");
        assertEquals("请设置头像", toast());                          // the host photo comes from the gallery or camera
        android.support.v7.widget.RecyclerView form = view(apply, "rlvApplyLiveInfo");
        int field = app.getResources().getIdentifier("etApplyInfoValues", "id", app.getPackageName());
        assertShows(texts(apply), "设置头像", "手机号码", "13800138000");
        assertEquals(false, row(form, 0).findViewById(field).isShown());     // the picture row shows no text field
        assertEquals(true, row(form, 1).findViewById(field).isShown());      // a typed row does
        // the host photo from the gallery (request code 1, as UploadPicManager.choosePhoto asks for it) goes to the
        // storage (its key from the config, then the PUT) and fills the row: the form now asks for what comes next
        android.support.v4.app.Fragment info = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvato.interactiveslives.fragmet.ApplyLiveInfoFragment) info = f;
        }
        int picked = mark();
        pickFromGallery(apply, info);
        request(picked, "GET", "/api/getUploadConf");
        assertTrue(requestsFrom(picked).toString(), storedPicture(picked) != null);
        press(apply, "lltCommit");
        assertTrue(toast(), !"请设置头像".equals(toast()));
        // the rest of the form (theme, lecturer, number, then the start time from the picker), the cover, and 确认提交:
        // a new application goes to POST applyFor, and its answer (the new id) takes the success path
        for (int r = 2; r <= 4; r++) ((android.widget.EditText) row(form, r).findViewById(field)).setText(r == 4 ? "50" : r == 2 ? "门店开业直播" : "张小明");
        pressRow(apply, "rlvApplyLiveInfo", 5);
        android.view.View arrow = row(form, 5).findViewById(app.getResources().getIdentifier("ivSelectTime", "id", app.getPackageName()));
        assertTrue(arrow.getRotation() + "°", drawn(arrow) && arrow.getRotation() != 0);   // the start time's arrow, turned while the picker is open
        tap(apply, "确定");
        press(apply, "lltCommit");
        android.support.v4.app.Fragment type = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvato.interactiveslives.fragmet.ApplyLiveTypeFragment) type = f;
        }
        assertEquals("全选", textOf(apply, "tvSelectAllUser"));         // auth_list's first entry is select-all, the levels fill the grid
        assertShows(rows(apply, "rlvLiveSelectUser"), "服务商", "准服务商");
        tap(apply, "加密");  // an encrypted live wants a fixed password, its field with a clear key
        clears(apply.getWindow().getDecorView(), "advancedUserPwsClose", "etInputAdvancedUserPws");
        type(apply, "etInputAdvancedUserPws", "8888");
        pickFromGallery(apply, type);
        android.view.View delete = view(apply, "ivDeletePic"), add = apply.findViewById(app.getResources().getIdentifier("ivAddPic", "id", app.getPackageName()));
        assertTrue(on(withText((android.view.View) delete.getParent(), "删除")).equals(on(delete)) && withText((android.view.View) add.getParent(), "添加").getWidth() == 0);   // the cover's 删除 on its key; 添加 goes with its key
        press(apply, "tvCommitReview");
        tap(apply, "确认提交");
        String applied = URLDecoder.decode(request(picked, "POST", "/schoolapi/zb/applyFor").body, "UTF-8");
        assertTrue(applied, applied.contains("title=门店开业直播") && applied.contains("student_num=50") && applied.contains("password=8888") && !applied.contains("id="));
        assertEquals(603, android.arch.lifecycle.ViewModelProviders.of(type).get(com.elvato.interactiveslives.model.AginApplyLiveModel.class)
                .getApplyLiveData().getSuccessLiveData().getValue().getBody().getData().getId());

        // a rejected application, from the list: 重新申请 makes the form editable again, and it goes again for review
        pressText(applications, "新品陈列直播课");
        Activity rejected = openNext();
        assertEquals("id=601", request(from, "POST", "/schoolapi/zb/applyDetails").body);
        assertShows(texts(rejected), "申请信息审核失败", "重新申请");
        press(rejected, "lltCommit");
        assertShows(texts(rejected), "下一步", "设置头像", "新品陈列直播课");
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) rejected).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvato.interactiveslives.fragmet.ApplyLiveInfoFragment) info = f;
        }
        pickFromGallery(rejected, info);                              // the host photo again (the rebind empties it, see the closing note)
        press(rejected, "lltCommit");
        press(rejected, "tvCommitReview");                            // 全网直播, the cover of the application
        int again = mark();
        tap(rejected, "确认提交");
        String resent = URLDecoder.decode(request(again, "POST", "/schoolapi/zb/anewApplyFor").body, "UTF-8");
        assertTrue(resent, resent.contains("id=601") && resent.contains("title=新品陈列直播课") && resent.contains("purview=3"));
        assertTrue(toast(), !"获取数据失败".equals(toast()));

        backend.set("POST", "/schoolapi/zb/applyUerAuth", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"\",\"data\":{\"is_first\":1,\"is_identity\":1,\"is_agreement\":0}}");
        pressText(mine, "直播申请");
        pressText(mine, "去签署");
        Activity identity = openNext();
        for (int i = 1; i <= 2; i++) {  // each box (160x100) holds its tick and its caption in its group
            android.view.View box = view(identity, "iv_upload_" + i);
            assertTrue("box " + i, box.getParent() == identity.findViewById(app.getResources().getIdentifier("iv_upload_tip_" + i, "id", app.getPackageName())).getParent() && withText((android.view.View) box.getParent(), i == 1 ? "身份证人像面" : "身份证国徽面") != null
                    && box.getWidth() == Math.round(160 * identity.getResources().getDisplayMetrics().density));
        }
        for (String[] f : new String[][]{{"tv_address", "住址"}, {"tv_id_name", "姓名"}, {"tv_id_number", "身份证号"}, {"tv_id_validity_period", "有效期"}, {"tv_issuing_authority", "签发机关"}, {"tv_sex", "性别"}}) {
            TextView box = view(identity, f[0]);  // the row's width, one line, its hint names it
            assertTrue(f[0], box.getWidth() == ((android.view.View) box.getParent()).getWidth() && box.getMaxLines() == 1 && box.getHint().toString().contains(f[1]));
        }
        press(identity, "tv_live_commit");
        assertEquals("真实姓名不能为空", toast());
        type(identity, "tv_id_name", "张小明");
        press(identity, "tv_sex");
        press(identity, "tv_confirm");                                 // the wheel's first choice
        type(identity, "tv_id_number", "110101199001011234");
        type(identity, "tv_address", "北京市东城区景山前街1号");
        press(identity, "tv_live_commit");
        assertEquals("发证机关不能为空", toast());
        type(identity, "tv_issuing_authority", "北京市公安局东城分局");
        press(identity, "tv_id_validity_period");
        press(identity, "tv_finish");                                  // today, from the date picker
        press(identity, "tv_live_commit");
        String sent = URLDecoder.decode(request(from, "POST", "/api/contract/save_user_info").body, "UTF-8");
        assertTrue(sent, sent.contains("name=张小明") && sent.contains("sex=男") && sent.contains("id_card=110101199001011234"));
        assertEquals("MineContractActivity", started());
    }

    @Test
    public void v04_myLivesBalanceRechargeEndsUnpaidAndWithdrawalIsChecked() throws Exception {
        Activity mine = collegeMine();
        pressText(mine, "我的直播");
        Activity lives = openNext();
        assertShows(texts(lives), "新品陈列直播课", "年货节备货直播");

        pressText(mine, "钱包余额");
        int from = mark();
        Activity balance = openNext();
        request(from, "POST", "/schoolapi/user/userBalance");
        assertShows(texts(balance), "128", "56.00", "余额充值", "+100.00");
        pressText(balance, "+100.00");                                 // the recharge's bill: each value after its caption
        Activity bill = openNext();
        assertEquals("balance_id=1", request(from, "POST", "/schoolapi/user/balanceDetail").body);
        for (String[] row : new String[][]{{"支付价格", "tv_order_money"}, {"订单号", "tv_order_bianhao"}, {"下单时间", "tv_create_time"}, {"实际支付时间", "tv_jiaoyi_time"}}) {
            TextView value = view(bill, row[1]);
            android.view.View label = withText((android.view.View) value.getParent(), row[0]);
            assertTrue(row[0] + ": " + texts(bill), label != null && label.getRight() <= value.getLeft() && label.getTop() == value.getTop() && value.length() > 0);
        }
        for (String id : new String[]{"btn_withdraw", "btn_recharge", "tv_order_number"}) {   // room for the words on one line at 1em a glyph
            TextView words = view(balance, id);
            int room = ((android.view.View) words.getParent()).getWidth() - words.getTotalPaddingLeft() - words.getTotalPaddingRight();
            assertTrue(id + ": " + room + " px", words.getLineCount() == 1 && room >= words.getTextSize() * words.length());
        }
        press(balance, "btn_recharge");
        Activity recharge = openNext();
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) view(recharge, "editRewardMoney")).getInputType());   // digits only: the adapter parses it at each key
        press(recharge, "tvRecharge");
        assertEquals("请选择或输入需要充值的金额", toast());
        pressText(recharge, "60币");
        assertShows(rows(recharge, "rcyReward"), "微信支付", "支付宝支付");
        pressRow(recharge, "rcyReward", 2, "lineSelectPay");         // 支付宝支付
        press(recharge, "tvRecharge");
        assertEquals("money=600&source=A", request(from, "POST", "/schoolapi/topUp/submitTopUpOrder").body);
        assertEquals("ordersn=TU202612160001&pay_method=2&pay_type=app", request(from, "POST", "/schoolapi/topUp/topUpOrderPay").body);
        assertEquals(false, recharge.isFinishing());                  // Alipay answers 6001: not paid
        pressText(recharge, "300币");                                  // 60币 left, 300币 chosen: both tiles' words read, centred
        android.view.View left = withText(view(recharge, "rcyReward"), "60币"), chosen = withText(view(recharge, "rcyReward"), "300币");
        for (android.view.View word : new android.view.View[]{left, chosen}) {
            android.view.View tile = (android.view.View) word.getParent();
            TextView price = tile.findViewById(app.getResources().getIdentifier("tvMoney", "id", app.getPackageName()));
            int ground = ((android.graphics.drawable.GradientDrawable) tile.getBackground()).getColor().getDefaultColor();
            double contrast = android.support.v4.graphics.ColorUtils.calculateContrast(price.getCurrentTextColor(), ground);
            assertTrue(Integer.toHexString(ground) + " " + contrast, contrast >= 2.5 && Math.abs(on(word).centerX() - on(tile).centerX()) <= 1);
        }
        assertEquals(0xFF4567EB, ((android.graphics.drawable.GradientDrawable) ((android.view.View) chosen.getParent()).getBackground()).getColor().getDefaultColor());

        press(balance, "btn_withdraw");
        Activity withdraw = openNext();
        press(withdraw, "btn_withdraw_commit");
        assertEquals("提现金额不能为空", toast());
        type(withdraw, "edit_withdraw_amount", "0");
        press(withdraw, "btn_withdraw_commit");
        assertEquals("提现金额不能为0", toast());
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, ((EditText) view(withdraw, "edit_withdraw_amount")).getInputType());
        type(withdraw, "edit_withdraw_amount", "50.5");
        press(withdraw, "btn_withdraw_commit");
        for (int key = 0; key < 6; key++) pressRow(withdraw, "gv_keybord", 0);   // the pay password keypad: 1 six times
        assertEquals("money=5050&bank_id=31&password=" + Md5Utils.md5("111111") + "&source=A",
                request(from, "POST", "/schoolapi/user/withdrawDeposit").body);
        assertEquals("提现成功", toast());
    }

    /** A tourist's code for a locked room (QRCodeJumpHelper, purview 3 and its psd) hands the room's password on with the tourist's entry. */
    @Test
    public void v01_aTouristEntersALockedRoomWithThePasswordItsCodeCarries() throws Exception {
        int from = mark();   // no login: a tourist
        open(com.elvato.interactiveslives.activity.TouristTransfersActivity.class, new Intent().putExtra("liveId", 503).putExtra("pwd", "8888"));
        assertEquals("id=503&key=8888", request(from, "POST", "/schoolapi/ykzb/ImInfo").body);
    }

    /** A host photo whose upload fails says so and closes the loading dialog, so the form can be filled on. */
    @Test
    public void v03_aHostPhotoThatFailsToUploadLeavesTheFormFree() throws Exception {
        Activity mine = collegeMine();
        pressText(mine, "直播申请");
        Activity applications = openNext();
        press(applications, "tvListApplyLive");
        Activity apply = openNext();
        later(1000);                                                  // the form shows after a second
        android.support.v4.app.Fragment info = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvato.interactiveslives.fragmet.ApplyLiveInfoFragment) info = f;
        }
        backend.set("GET", "/api/getUploadConf", String.format(FAILED, "500", "服务繁忙"));   // the storage's key can't be had: the upload fails
        pickFromGallery(apply, info);
        assertEquals("操作失败，请稍后重试", toast());
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.getClass().getSimpleName(), loading.getClass().getSimpleName().equals("LoadingDialog") && !loading.isShowing());
    }

    /** A host photo picked from the gallery that cannot be read ends its upload's loading with the failure toast. */
    @Test
    public void v03_aPickedHostPhotoThatCannotBeReadEndsTheLoading() throws Exception {
        Activity mine = collegeMine();
        pressText(mine, "直播申请");
        Activity applications = openNext();
        press(applications, "tvListApplyLive");
        Activity apply = openNext();   // a new application
        later(1000);
        android.support.v4.app.Fragment info = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) apply).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.elvato.interactiveslives.fragmet.ApplyLiveInfoFragment) info = f;
        }
        java.io.File unreadable = new java.io.File(app.getCacheDir(), "unreadable.png");   // the gallery hands back a picture that is no longer there
        unreadable.delete();
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        info.startActivityForResult(pick, 1);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(unreadable)));
        settle();
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) assertTrue("the upload's loading still shows", !dialog.isShowing());
        assertEquals("操作失败，请稍后重试", toast());
    }

    /** My replay's playback switch, flipped on, stays on when its page is made again, and the page made again sends no toggle of its own. */
    @Test
    public void v04_myReplaysPlaybackSwitchKeepsItsStateWhenItsPageIsMadeAgain() throws Exception {
        user(1, 3);
        Activity replay = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 601).putExtra("password", "").putExtra("showType", 2));
        android.support.v4.app.FragmentManager pages = ((android.support.v4.app.FragmentActivity) replay).getSupportFragmentManager();
        android.support.v4.app.Fragment mine = null;
        for (android.support.v4.app.Fragment f : pages.getFragments()) if (f instanceof com.elvato.interactiveslives.fragmet.MyLiveFragment) mine = f;
        press(replay, "clickBtn");                                    // playback on
        backend.set("POST", "/schoolapi/zb/OnOrOffPlayback", String.format(FAILED, "40001", "操作太频繁"));   // a toggle nobody asked for ends here
        int from = mark();
        pages.beginTransaction().detach(mine).commitNow();            // the pager lets the page go and makes it again
        pages.beginTransaction().attach(mine).commitNow();
        settle();
        assertEquals("", sent(from));
        assertTrue(((android.widget.Switch) view(replay, "clickBtn")).isChecked());
    }

    /** A playback toggle that the server refuses, or that can't leave offline, puts my replay's switch back; the next flip is sent once. */
    @Test
    public void v04_aPlaybackToggleThatFailsPutsMyReplaysSwitchBack() throws Exception {
        user(1, 3);
        Activity replay = open(ViewPlaybackActivity.class, new Intent().putExtra("live_id", 601).putExtra("password", "").putExtra("showType", 2));
        backend.set("POST", "/schoolapi/zb/OnOrOffPlayback", String.format(FAILED, "40001", "操作太频繁"));
        int from = mark();
        press(replay, "clickBtn");
        assertEquals("操作太频繁", toast());
        assertEquals(false, ((android.widget.Switch) view(replay, "clickBtn")).isChecked());
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);                 // offline: the request fails
        press(replay, "clickBtn");
        assertEquals(false, ((android.widget.Switch) view(replay, "clickBtn")).isChecked());
        shadowOf(network).setActiveNetworkInfo(online);
        backend.set("POST", "/schoolapi/zb/OnOrOffPlayback", null);
        press(replay, "clickBtn");
        assertEquals(2, requestsFrom(from).stream().filter(r -> r.path.equals("/schoolapi/zb/OnOrOffPlayback")).count());
        assertTrue(((android.widget.Switch) view(replay, "clickBtn")).isChecked());
    }

    /** A tab whose next page fails shows its own error page; the 直播中 tab keeps its list. */
    @Test
    public void v01_aTabWhosePageFailsLeavesTheOtherTabsTheirLists() throws Exception {
        backend.set("POST", "/schoolapi/zb/notLiveList", livingPage(601, 10));
        Activity lives = liveHome();
        press(lives, "frameNotStarted");
        backend.set("POST", "/schoolapi/zb/notLiveList", "<html>502 Bad Gateway</html>");   // 未开始's page 2 fails
        int from = mark();
        readOn(lives, from, "/schoolapi/zb/notLiveList");
        assertEquals("page=2&limit=10", request(from, "POST", "/schoolapi/zb/notLiveList").body);
        assertTrue(texts(lives), withText(lives.getWindow().getDecorView(), "重新加载") != null);
        press(lives, "frameLiving");
        android.view.View page = lives.getWindow().getDecorView();
        assertTrue(texts(lives), withText(page, "门店旺季备货直播") != null && withText(page, "重新加载") == null);
    }

    /** As readOn above, on the tab shown, until it asks for its next page at this path. */
    private void readOn(Activity lives, int from, String path) throws InterruptedException {
        android.view.View more = view(lives, "smartLiveHome");
        for (int i = 0; i < 15 && requestsFrom(from).stream().noneMatch(r -> r.path.equals(path)); i++) {
            long t = android.os.SystemClock.uptimeMillis();
            for (int m = 0; m <= 6; m++) {
                more.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * m, m == 0 ? android.view.MotionEvent.ACTION_DOWN : m < 6 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, more.getWidth() / 2, more.getHeight() - 10 - 60 * Math.min(m, 5), 0));
            }
            later(3000);
        }
    }
}
