/*
 * Shows ticket payment lines as key/value rows, and colours most of them through StringManagerUtil
 * and Html.fromHtml.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;

/**
 * 报名培训-门票信息
 */
public class EdSignUpTrainingTicketInfoAdapter extends BaseQuickAdapter<EdSignTainingOrderDetailInfo.DataBean.PayExtendBean, BaseViewHolder> {
    public EdSignUpTrainingTicketInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, EdSignTainingOrderDetailInfo.DataBean.PayExtendBean item) {
        // Plain text is set first, so rows skipped by the check below keep text followed by
        // extend_text, uncoloured.
        helper.setText(R.id.tv_key, item.text + item.extend_text);
        helper.setText(R.id.tv_values, item.value);

        // Rows with empty text, or whose text contains 商品总价, keep the plain version. All others
        // are rewritten with text in #333333, extend_text in #666666 and the value in #F44646.
        if (!TextUtils.isEmpty(item.text) && !item.text.contains("商品总价")) {
            TextView tv_key = helper.getView(R.id.tv_key);
            tv_key.setText(Html.fromHtml(StringManagerUtil.setTextViewColor2(item.text, "#333333")
                    + StringManagerUtil.setTextViewColor2(item.extend_text, "#666666")));

            TextView tv_values = helper.getView(R.id.tv_values);
            tv_values.setText(Html.fromHtml(StringManagerUtil.setTextViewColor2(item.value, "#F44646")));
        }

    }
}
