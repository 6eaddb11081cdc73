package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SysNotificationDetailActivity;
import com.business.zhi20.v2.view.mine.activity.WebLoadSysMsgActivity;
import com.business.zhi20.v2.workbench.message.MessageActivity;

import org.junit.Test;

/** Job G01 (messages and notifications), from the message icon of the Mine tab. */
public class MessageJobsTest extends MineTestBase {

    @Test
    public void g01ReadMessagesAndMarkThemRead() throws Exception {
        MainActivity main = mine();
        assertEquals(View.VISIBLE, view(main, "tvCirclePrompt4").getVisibility());
        press(main, "rlv_zhi_message");
        Activity messages = next(MessageActivity.class);
        pressText(messages, "订单发货通知");
        Activity detail = next(SysNotificationDetailActivity.class);
        assertEquals(301, detail.getIntent().getIntExtra("noticeId", 0));
        assertTrue(texts(detail).contains("2026-12-15 10:20"));
        press(messages, "tvSysMsg");
        assertTrue("the unread mark shows", unreadMarkShows(messages, "系统升级公告"));
        // the list the read reloads tells the notice read
        backend.set("GET", "/api/notices", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"data\":["
                + "{\"id\":401,\"title\":\"系统升级公告\",\"content\":\"12月20日凌晨系统升级维护\",\"created_at\":\"2026-12-14 09:00\",\"is_read\":1}]}}");
        int from = sent();
        pressText(messages, "系统升级公告");
        assertEquals("notice_id=401", request(from, "GET", "/api/notices/read").query);
        Activity notice = next(WebLoadSysMsgActivity.class);
        assertEquals(401, notice.getIntent().getIntExtra("msg_id", 0));
        assertTrue(texts(notice), texts(notice).contains("消息详情 | 系统升级公告 | 2026-12-14 09:00"));
        assertFalse("the read message has no mark", unreadMarkShows(messages, "系统升级公告"));
        from = sent();
        press(messages, "tvRightText");
        request(from, "GET", "/api/read_all_notice");
        request(from, "GET", "/api/notices");
        request(from, "GET", "/api/notice_count");
        press(messages, "tvOtherMsg");  // the pop-up messages: publish_time 2026-12-13 18:00:00 as the adapter formats it
        assertTrue(texts(messages), texts(messages).contains("年度表彰提醒 | 您有一条新的表彰提醒 | 26-12-13"));
    }

    /** Whether the list row holding this title shows its unread mark within the window. */
    private boolean unreadMarkShows(Activity messages, String title) {
        View row = (View) withText(messages.getWindow().getDecorView(), title).getParent();
        View mark = row.findViewById(R.id.vUnRead);
        return mark.isShown() && mark.getBackground() != null && mark.getGlobalVisibleRect(new Rect());
    }
}
