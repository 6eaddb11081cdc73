/*
 * Each adapter item is a list of privacy entries, shown as one row whose container is refilled
 * with an ItemPrivacyView per entry, each followed by a light gray divider. Tapping an entry opens
 * ViewAgreementActivity with that entry's id. setBackContent changes only rows bound after it is
 * called: it clears the container background and makes dividers 1dp instead of 0.5dp.
 */
package com.business.zhi20.v2.view.mine.exportInformation.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;

import java.util.List;

public class PrivacyListAdapter extends BaseQuickAdapter<List<PrivacyListBean>, BaseViewHolder> {

    public boolean backContent;
    public PrivacyListAdapter(@Nullable List<List<PrivacyListBean>> data) {
        super(R.layout.item_view_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, List<PrivacyListBean> item) {
        LinearLayout layout = helper.getView(R.id.layout_content);
        // Recycled holders keep the children from their previous binding, so without this the
        // entries would pile up on each rebind.
        layout.removeAllViews();
        if (backContent){
            layout.setBackground(null);
        }
        for (PrivacyListBean bean : item) {
            ItemPrivacyView itemLabelView = new ItemPrivacyView(mContext);
            // Content and color are empty, so setData leaves the content text color alone; true
            // shows the icon.
            itemLabelView.setData(bean.getTitle(), "",true,"");
            layout.addView(itemLabelView);
            View view = new View(mContext);
            // Divider height in dp, which dip2px turns into pixels.
            float val = 0.5f;
            if (backContent){
                val = 1f;
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Util.dip2px(mContext, val));
            view.setLayoutParams(params);
            view.setBackgroundColor(Color.parseColor("#F2F2F2"));

            layout.addView(view);

            itemLabelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each listener captures its own loop bean, so each entry opens its own id.
                    ViewAgreementActivity.launchForId(mContext, bean.getId());
                }
            });
        }

    }

    public void setBackContent(boolean backContent) {
        this.backContent = backContent;
    }
}
