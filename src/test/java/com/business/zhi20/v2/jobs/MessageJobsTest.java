package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SysNotificationDetailActivity;
import com.business.zhi20.v2.view.mine.activity.WebLoadSysMsgActivity;
import com.business.zhi20.v2.workbench.message.MessageActivity;

import org.junit.Test;

/** Messages and notifications, from the message icon of the Mine tab. */
public class MessageJobsTest extends MineTestBase {

    @Test
    public void g01ReadMessagesAndMarkThemRead() throws Exception {
        MainActivity main = mine();
        assertEquals(View.VISIBLE, view(main, "tvCirclePrompt4").getVisibility());
        press(main, "rlv_zhi_message");
        Activity messages = next(MessageActivity.class);
        Rect title = new Rect(), readAll = new Rect();
        view(messages, "tv_title").getGlobalVisibleRect(title);
        view(messages, "tvRightText").getGlobalVisibleRect(readAll);
        assertTrue(title + " 全部已读 " + readAll, readAll.left >= title.right);  // the title bar's words beside its title
        ViewGroup right = view(messages, "rlt_other");  // and alone at its end: no empty or idle view shown there (the gone eye's wrapper measures 0)
        for (int i = 0; i < right.getChildCount(); i++) assertTrue(right.getChildAt(i).toString(), !right.getChildAt(i).isShown() || right.getChildAt(i).getWidth() == 0 || right.getChildAt(i).getId() == R.id.tvRightText);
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
        backend.set("GET", "/api/agency/messages", "{\"status\":false,\"error_code\":\"500000\",\"error_msg\":\"服务器繁忙\"}");
        press(messages, "tvAllMsg");  // a failed list closes the loading dialog and tells why
        assertEquals("服务器繁忙", toast());
        assertFalse(texts(messages), texts(messages).contains("加载中…"));
        ((com.example.commonlib.base.BaseActivity) messages).showLoading();  // the loading dialog a tab shows: spinner and words on one row inside it
        settle();
        View spinner = view(messages, "pb_loading"), words = view(messages, "tv_message"), box = (View) spinner.getParent();
        assertTrue(spinner.getHeight() + " " + words.getHeight() + " in " + box.getHeight(), spinner.getHeight() > 0 && spinner.getBottom() <= box.getHeight()
                && words.getLeft() >= spinner.getRight() && words.getHeight() >= ((TextView) words).getLineHeight() && words.getBottom() <= box.getHeight());
        assertTrue(words.getWidth() + " px", "加载中…".equals(((TextView) words).getText().toString()) && words.getWidth() > 0);  // the words beside the spinner
    }

    /** Whether the list row holding this title shows its unread mark within the window. */
    private boolean unreadMarkShows(Activity messages, String title) {
        View row = (View) withText(messages.getWindow().getDecorView(), title).getParent();
        View mark = row.findViewById(R.id.vUnRead);
        return mark.isShown() && mark.getBackground() != null && mark.getGlobalVisibleRect(new Rect());
    }
}
