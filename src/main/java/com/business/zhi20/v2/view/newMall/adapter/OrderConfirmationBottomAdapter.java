/*
 * Binds each OrderConfirmationBottomBean to one title and content row in the order confirmation
 * footer. Both texts take their colour from the bean's colour strings, falling back to a dark
 * default, and turn bold from its style flags. Content containing "线下支付" is swapped for a fixed
 * two-tone string. The content's alignment follows the style_line field, which is set through
 * setStyle_line. An optional action label appears only when copyStr is non-empty, and it copies
 * the content when the label reads "复制".
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.httplib.bean.OrderConfirmationBottomBean;

import java.util.List;

public class OrderConfirmationBottomAdapter extends BaseQuickAdapter<OrderConfirmationBottomBean, BaseViewHolder> {

    /**
     * style_line
     * 1 内容左对齐
     * 其他 内容右对齐
     */
    private int style_line = 0;

    public OrderConfirmationBottomAdapter(@Nullable List<OrderConfirmationBottomBean> data) {
        super(R.layout.item_confirmation_order_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderConfirmationBottomBean bean) {
        TextView bottom_title = holder.getView(R.id.bottom_title);
        TextView bottom_content = holder.getView(R.id.bottom_content);
        TextView bottom_content_copy = holder.getView(R.id.bottom_content_copy);
        bottom_title.setText(bean.title);
        // Color.parseColor throws IllegalArgumentException for a non-empty string it cannot parse,
        // so titleColorStr must hold a valid colour such as "#RRGGBB". A null or empty value falls
        // back to the default colour.
        bottom_title.setTextColor(!TextUtils.isEmpty(bean.titleColorStr) ? Color.parseColor(bean.titleColorStr) : Color.parseColor("#1E223B"));
        bottom_title.setTypeface(!bean.titleStyle ? Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) : Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        CharSequence str = bean.content;
        // bean.content must be non-null, because contains is called on it directly. Any content
        // that contains the phrase is replaced as a whole by the fixed text, not just recoloured.
        if (bean.content.contains("线下支付")) {
            SpannableString spannableString = new SpannableString("线下支付（审核通过）");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#45C621"));
            // The span starts at index 4, just past the four characters of "线下支付", and runs to the
            // end. In the ten-character string, only the bracketed part is drawn green.
            spannableString.setSpan(colorSpan, 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            str = spannableString;
        }

        bottom_content.setText(str);
        bottom_content.setTextColor(!TextUtils.isEmpty(bean.contentColorStr) ? Color.parseColor(bean.contentColorStr) : Color.parseColor("#1E223B"));
        bottom_content.setTypeface(!bean.contentStyle ? Typeface.create(Typeface.DEFAULT, Typeface.NORMAL) : Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Gravity is set on every bind because views are recycled; without it, a row could keep
        // the alignment of an earlier item.
        bottom_content.setGravity(style_line == 1 ? Gravity.START : Gravity.END);//如果设置单行为左对齐

        // Visibility is set in both branches so that a recycled row never shows a label left over
        // from another item.
        if (TextUtils.isEmpty(bean.copyStr)) {
            bottom_content_copy.setVisibility(View.GONE);
        } else {
            bottom_content_copy.setVisibility(View.VISIBLE);
            bottom_content_copy.setText(bean.copyStr);
            // Size, colour, background and padding are forced on each bind, overriding whatever
            // the item layout declares for this view.
            bottom_content_copy.setTextSize(13);
            bottom_content_copy.setTextColor(Color.parseColor("#528DFF"));
            bottom_content_copy.setBackground(null);
            bottom_content_copy.setPadding(0, 0, 0, 0);
            bottom_content_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check compares against the literal label, so other copyStr values still
                    // show the label but copy nothing. mContext is cast to Activity, which throws
                    // ClassCastException if the adapter's context is not an Activity.
                    if ("复制".equals(bean.copyStr)) {
                        SystemUtil.CopyText((Activity) mContext, bean.content);
                    } else if ("凭证".equals(bean.copyStr)) {

                    }
                }
            });
        }

    }

    public void setStyle_line(int style_line) {
        this.style_line = style_line;
    }
}
