/*
 * A single notice row for the ticker. It inflates its layout, hides the delete icon and shows a
 * shortened title. When tapped, it opens a detail screen chosen by the notice's `code`. Taps do
 * nothing until `setData` has stored a notice.
 */
package com.business.zhi20.v2.member.workbench.autoscrollUtil;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SysNotificationDetailActivity;
import com.business.zhi20.v2.view.mine.activity.WebLoadSysMsgActivity;
import com.business.zhi20.v2.view.mine.activity.WindowMsgDetailActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.google.gson.Gson;

public class MsgNotificationView extends FrameLayout {

    TextView noticeText;
    ImageView deleteButton;
    private WorkBenchBean.NoticeBean data;

    public MsgNotificationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MsgNotificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgNotificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with `this` as root attaches the layout and returns this view, so the click
        // listener covers the whole row.
        View view = inflate(context, R.layout.view_msg_notification, this);
        deleteButton = view.findViewById(R.id.notice_delete);
        noticeText = view.findViewById(R.id.notice_text);
        deleteButton.setVisibility(GONE);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toDetail();
            }
        });
    }

    private void toDetail() {
        // Logs the whole notice as JSON before the null check, so the log line appears even for an
        // empty row.
        MLog.e("toDetail data = " + new Gson().toJson(data));
        if (data == null) return;
        // Only these three codes open a screen; any other code ignores the tap. `id` goes through
        // `Integer.parseInt`, so a non-numeric id throws `NumberFormatException`.
        if ("log_shop_message".equals(data.code)) {

            SysNotificationDetailActivity.launch(getContext(), Integer.parseInt(data.id), data.rests_msg_id);
        } else if ("click_notice".equals(data.code)) {
            // Copies the notice fields one by one into the bean that
            // `WindowMsgDetailActivity.launch` takes.
            WindowMsgBean bean = new WindowMsgBean();
            bean.setDescription(data.description);
            bean.setContent_type(data.content_type);
            bean.setIs_show_content(data.is_show_content);
            bean.setLink(data.link);
            bean.setPublish_time(data.publish_time);
            bean.setTitle(data.title);
            bean.setOther_argument(data.other_argument);
            WindowMsgDetailActivity.launch(getContext(), bean);
        } else if ("notice".equals(data.code)) {
            // Passes the parsed id as the int extra "msg_id".
            getContext().startActivity(new Intent(getContext(), WebLoadSysMsgActivity.class)
                    .putExtra("msg_id", Integer.parseInt(data.id)));

        }
    }

    public void setData(WorkBenchBean.NoticeBean noticeBean) {
        String title = noticeBean.title;
        // Titles longer than 26 characters are cut: a 30-character title shows its first 26
        // characters plus "...". A null title throws here, before `data` is replaced.
        String content = title.length() > 26 ? title.substring(0, 26) + "..." : title;
        noticeText.setText(content);
        data = noticeBean;
    }
}
