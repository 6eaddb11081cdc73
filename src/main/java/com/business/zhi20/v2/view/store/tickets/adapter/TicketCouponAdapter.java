/*
 * Drives a list of coupons that the user can tick against a ticket exchange. setMoneyText must run
 * first: it stores the discount text and the cap, then marks incoming selections by id. setSelect
 * and setIndexSelect then change the per-row flags kept on the beans in mData. convert reads those
 * flags on every bind, and getSelectCouponList and getSelectedCount read the same flags back.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeCouponBean;

import java.util.ArrayList;
import java.util.List;

public class TicketCouponAdapter extends BaseQuickAdapter<TicketExchangeCouponBean, BaseViewHolder> {

    /**
     * Shown after "减" on every selected usable row, so all selected rows show the same amount; it
     * is null until setMoneyText runs.
     */
    private String money;
    /**
     * Stays 0 until setMoneyText is called, and setSelect then refuses every new selection, since
     * a count of 0 is already >= 0.
     */
    private int mMaxSelectCount; // 最大可兑换数量
    private OnSelectLimitListener mSelectLimitListener;

    public TicketCouponAdapter(@Nullable List<TicketExchangeCouponBean> data) {
        super(R.layout.item_ticket_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketExchangeCouponBean item) {
        BitmapUtil.setGlideImage((ImageView) helper.getView(R.id.coupon_img), item.getImage_url(), R.color.transparent);
        helper.setText(R.id.coupon_name, item.getTitle());
        helper.setText(R.id.coupon_startTime, "开始时间：" + item.getStart_time());
        // && binds tighter than ||, so an empty start time always shows the raw end time.
        // Otherwise, an end time of "0" or an empty one reads as long-term; for example, end "0"
        // with a non-empty start gives "结束时间：长期有效".
        helper.setText(R.id.coupon_endTime, TextUtils.isEmpty(item.getStart_time()) || !TextUtils.isEmpty(item.getEnd_time()) && !TextUtils.equals("0", item.getEnd_time())
                ? "结束时间：" + item.getEnd_time() : "结束时间：长期有效");
        TextView coupon_money = helper.getView(R.id.coupon_money);
        ImageView imgStatus = helper.getView(R.id.coupon_select_status);
        // Only is_can_use == 1 counts as usable; any other value greys the row out and shows the
        // server's reason text.
        if (item.getIs_can_use() == 1) {
            if (item.isSelectCoupon()) {
                imgStatus.setImageResource(R.mipmap.zhi_v2_select);
                coupon_money.setText("减\t" + money);
                coupon_money.setVisibility(View.VISIBLE);
            } else {
                imgStatus.setImageResource(R.mipmap.login_xieyi_unselect);
                coupon_money.setVisibility(View.INVISIBLE);
            }
            helper.setTextColor(R.id.coupon_name, Color.parseColor("#1E223B"));
        } else {
            imgStatus.setImageResource(R.drawable.shape_circle_dfe0e5);
            coupon_money.setVisibility(View.INVISIBLE);
            helper.setTextColor(R.id.coupon_name, Color.parseColor("#BFC1D0"));
            helper.setText(R.id.coupon_reason, item.getMsg());
        }
        // setGone's flag means "visible", so the reason text and the divider show only on unusable
        // rows.
        helper.setGone(R.id.coupon_reason, item.getIs_can_use() != 1);
        helper.setGone(R.id.coupon_line, item.getIs_can_use() != 1);
    }

    // 超出可选数量时的回调
    public interface OnSelectLimitListener {
        void onOverLimit(String msg);
    }

    public void setOnSelectLimitListener(OnSelectLimitListener listener) {
        this.mSelectLimitListener = listener;
    }

    /**
     * Selections are matched by id, not by object identity, so beans from an earlier response
     * still map onto the current rows.
     */
    public void setMoneyText(String money, List<TicketExchangeCouponBean> selectedItems, int maxCount) {
        this.money = money;
        this.mMaxSelectCount = maxCount;

        // 重置所有选中状态（但不刷新UI）
        clearAllSelect(false);

        // 初始化选中状态（受maxCount限制）
        if (selectedItems != null && !selectedItems.isEmpty()) {
            // Only the first maxCount entries are applied; for example, 3 preselected items with
            // maxCount 2 restore just the first two. A negative maxCount skips the loop.
            int size = Math.min(selectedItems.size(), maxCount); // 取最小值
            for (int i = 0; i < size; i++) {
                TicketExchangeCouponBean item = selectedItems.get(i);
                long targetId = item.getId();
                // 在整个数据源中查找匹配项
                for (int j = 0; j < mData.size(); j++) {
                    if (mData.get(j).getId() == targetId) {
                        setSelectNoNotify(j, true);
                        break;
                    }
                }
            }
            // 统一刷新列表
            notifyDataSetChanged();
        }
    }

    /**
     * 非通知方式设置选中状态
     */
    private void setSelectNoNotify(int position, boolean isSelect) {
        if (mData != null && position >= 0 && position < mData.size()) {
            mData.get(position).setSelectCoupon(isSelect);
        }
    }

    // 默认选中第一个可用项
    public void setIndexSelect() {
        if (mData == null)
            return;
        for (TicketExchangeCouponBean bean : mData) {
            if (bean.getIs_can_use() == 1) {
                bean.setSelectCoupon(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

    // 获取已选中项
    public List<TicketExchangeCouponBean> getSelectCouponList() {
        // Returns null, not an empty list, when there is no data; with data but nothing ticked it
        // returns an empty list.
        if (mData == null || mData.size() == 0) {
            return null;
        } else {
            List<TicketExchangeCouponBean> mlist = new ArrayList<>();
            for (int i = 0; i < mData.size(); i++) {
                boolean isSelect = mData.get(i).isSelectCoupon();
                if (isSelect) {
                    mlist.add(mData.get(i));
                }
            }
            return mlist;
        }
    }


    public void clearAllSelect(boolean isNotify) {
        if (mData == null || mData.isEmpty())
            return;
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelectCoupon(false);
        }
        if (isNotify)
            notifyDataSetChanged();
    }


    /**
     * Unticking is always allowed; ticking is refused once getSelectedCount reaches
     * mMaxSelectCount, and the listener, if set, gets the message.
     */
    public void setSelect(int mPosition) {
        if (mData != null && mPosition >= 0 && mPosition < mData.size()) {
            TicketExchangeCouponBean bean = mData.get(mPosition);

            // 当前未选中 + 已达上限 → 禁止操作
            if (!bean.isSelectCoupon() && getSelectedCount() >= mMaxSelectCount) {
                if (mSelectLimitListener != null) {
                    mSelectLimitListener.onOverLimit("超出可兑换数量");
                }
                return;
            }
            // 切换选中状态
            bean.setSelectCoupon(!bean.isSelectCoupon());
            notifyDataSetChanged();

        }
    }

    /**
     * 获取当前已选中项数量
     */
    public int getSelectedCount() {
        // Rescans every row on each call, so the count always matches the flags that convert
        // draws.
        if (mData == null) return 0;
        int count = 0;
        for (TicketExchangeCouponBean item : mData) {
            if (item.isSelectCoupon()) {
                count++;
            }
        }
        return count;
    }
}
