/*
 * Binds member coupons to rows showing the amount, the spending threshold, names, an optional
 * coloured tag and either a live countdown or a fixed expiry date. Amounts are stored in
 * hundredths and formatted by getNumHandlerStr. convert only configures the countdown view. The
 * countdown is started in onViewAttachedToWindow from expire_millisecond minus the current time,
 * and stopped in onViewDetachedFromWindow, so a row that scrolls back into view resumes with the
 * correct remaining time.
 */
package com.business.zhi20.v2.member.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.DynamicConfig;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;

import java.util.List;

public class MemberShipDetail_CouponAdapter extends BaseQuickAdapter<MemberShipDetailCouponBean, BaseViewHolder> {

    public MemberShipDetail_CouponAdapter(List<MemberShipDetailCouponBean> data) {
        super(R.layout.item_memeber_detail_coupon, data);
    }

    /**
     * Divides by 100 and drops the decimals when the result is whole. 1500 gives "15" and 1550
     * gives "15.50".
     */
    private String getNumHandlerStr(long seconds) {
        double seconds2y = seconds / 100.0;
        if (seconds2y % 1 == 0) {
            return String.format("%.0f", seconds2y);
        } else {
            return String.format("%.2f", seconds2y);
        }
    }

    /**
     * Rounds only the top-left and bottom-right corners by 10dp, since the radii array is in x/y
     * pairs in the order top-left, top-right, bottom-right, bottom-left. If either colour string
     * fails to parse, the catch resets both the text and the background colour to the fixed
     * defaults.
     */
    private void setTagUI(TextView tagTextView, String tagStr, String text_color, String bg_color) {
        tagTextView.setText(tagStr);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        int dip2px = Util.dip2px(10);
        gradientDrawable.setCornerRadii(new float[]{dip2px, dip2px, 0, 0, dip2px, dip2px, 0, 0});
        try {
            gradientDrawable.setColor(Color.parseColor(bg_color));
            tagTextView.setTextColor(Color.parseColor(text_color));
            tagTextView.setBackground(gradientDrawable);
        } catch (Exception e) {
            gradientDrawable.setColor(Color.parseColor("#00CE7C"));
            tagTextView.setTextColor(Color.parseColor("#ffffff"));
            tagTextView.setBackground(gradientDrawable);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberShipDetailCouponBean bean) {

        TextView coupon_money = helper.getView(R.id.coupon_money);
        String coupon_moneyInt = "¥" + getNumHandlerStr(bean.coupon_amount);
        coupon_money.setText(CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(mContext, coupon_moneyInt, 25, "#FA4046"));

        TextView coupon_type = helper.getView(R.id.coupon_type);
        // Category 2 shows the no-threshold label. Any other category shows the threshold from
        // reach_amount, formatted the same way, so 10000 becomes "满100可用".
        coupon_type.setText(bean.category == 2 ? "无门槛" : "满" + getNumHandlerStr(bean.reach_amount) + "可用");

        helper.setText(R.id.coupon_name, bean.cname);
        helper.setText(R.id.coupon_sub, bean.two_name);

        TextView coupon_tag = helper.getView(R.id.coupon_tag);
        if (TextUtils.isEmpty(bean.tname)) {
            coupon_tag.setVisibility(View.GONE);
        } else {
            coupon_tag.setVisibility(View.VISIBLE);
            setTagUI(coupon_tag, bean.tname, bean.text_color, bean.bg_color);
        }
        CountdownView countDownView = helper.getView(R.id.count_downView);
        // Days are folded into hours, so 30 hours remaining shows as 30 hours rather than as one
        // day and six hours.
        DynamicConfig.Builder builder = new DynamicConfig.Builder();
        builder.setConvertDaysToHours(true);
        countDownView.dynamicShow(builder.build());

        TextView countText = helper.getView(R.id.count_text);
        String endTimeStr;
        // Status 1 shows the status image and the countdown with an "expires after" suffix. Any
        // other status makes the image INVISIBLE, which keeps its space, hides the countdown, and
        // shows the expiry date reformatted to minutes.
        if (bean.cp_status == 1) {
            helper.setGone(R.id.coupon_status_img, true);
            countDownView.setVisibility(View.VISIBLE);
            endTimeStr = "后过期";
        } else {
            helper.setVisible(R.id.coupon_status_img, false);
            countDownView.setVisibility(View.GONE);
            endTimeStr = DateUtil.getNewDateString(bean.expire_at, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd HH:mm") + "\t" + "前有效";
        }
        countText.setText(endTimeStr);

        // Status 2 or 3 fades the whole row. The else branch restores full opacity, because
        // recycled rows keep their alpha.
        if (bean.ncu_status == 2 || bean.ncu_status == 3) {
            helper.itemView.setAlpha(0.5f);
        } else {
            helper.itemView.setAlpha(1f);//默认不透明
        }
    }

    /**
     * getItem returns null when the holder has no valid position, for example -1, so the null
     * check skips the timer in that case. Remaining time is recomputed here on each attach instead
     * of in convert.
     */
    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (mData.size() > 0) {
            int position = holder.getAdapterPosition();
            CountdownView countDownView = holder.getView(R.id.count_downView);
            MemberShipDetailCouponBean itemBean = getItem(position);
            if (itemBean != null) {
                long millisecond = itemBean.expire_millisecond - System.currentTimeMillis();
                refreshTime(countDownView, millisecond);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        // Stops the ticking timer when its row leaves the window.
        CountdownView countDownView = holder.getView(R.id.count_downView);
        if (countDownView != null) {
            countDownView.stop();
        }
    }

    /**
     * 刷新倒计时
     */
    public void refreshTime(CountdownView countDownView, long millisecond) {
        // Zero or negative time remaining stops the timer and shows all zeros. A coupon that
        // expired 5 seconds ago passes -5000 and shows zeros.
        if (countDownView == null) return;
        if (millisecond > 0) {
            countDownView.start(millisecond);
        } else {
            countDownView.stop();
            countDownView.allShowZero();
        }
    }
}
