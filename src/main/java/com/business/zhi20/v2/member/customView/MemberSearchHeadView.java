/*
 * Shows the member search history as tappable text chips, with a delete icon that wipes the
 * history. The delete click clears the history stored under
 * "memberSearchList"/"memberSearchHistoryTag" and removes every chip. addHistoryList reads back
 * the history stored under that same key pair and rebuilds the chips, and a tap on a chip hands
 * its text to the caller's listener. The clear and the read must use identical keys, or deleting
 * would not affect what is shown next time.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.FlowLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SearchHistoryTagHelper;
import com.example.commonlib.listener.StrClickListener;

import java.util.List;

public class MemberSearchHeadView extends FrameLayout {
    public MemberSearchHeadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberSearchHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberSearchHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Holds the chips; it is assigned in init and emptied by both the delete click and every
     * rebuild.
     */
    FlowLayout flowLayout;
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_head_member_search, this, true);
        ImageView imageView = view.findViewById(R.id.imgDel);
        flowLayout = view.findViewById(R.id.flowLayout);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Storage is cleared before the chips are removed, so a later addHistoryList finds
                // an empty history and adds nothing back.
                SearchHistoryTagHelper.getInstance().clearAll(context, "memberSearchList", "memberSearchHistoryTag");
                flowLayout.removeAllViews();
            }
        });
    }

    public void addHistoryList(StrClickListener listener) {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one, normally the main thread; the rebuild then runs 200 ms later
        // instead of immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Emptying first makes repeated calls replace the chips rather than appending
                // duplicates.
                flowLayout.removeAllViews();
                List<String> list = SearchHistoryTagHelper.getInstance().getHistoryList(getContext(), "memberSearchList", "memberSearchHistoryTag");
                for (String string : list) {
                    TextView textView = new TextView(getContext());
                    textView.setBackground(getContext().getResources().getDrawable(R.drawable.shape_corners_radius_white_14));
                    int padding = Util.dip2px(12);
                    int paddingT = Util.dip2px(4);
                    textView.setPadding(padding, paddingT, padding, paddingT);
                    // setTextSize(float) takes scaled pixels, so chips use 12sp text.
                    textView.setTextSize(12);
                    textView.setTextColor(getContext().getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
                    textView.setText(string);
                    textView.setGravity(Gravity.CENTER);
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures its own loop string, so a tap reports exactly
                            // the text of that chip.
                            listener.cllBack(string);
                        }
                    });
                    flowLayout.addView(textView);
                }
            }
        }, 200);
    }
}
