/*
 * Binds one hot-goods card inside a bottom section: title, image, details from the first
 * sub-title, a row of buttons built at bind time, and a divider that is hidden on the last card.
 * The card tap and each button tap pass their own code and value to WorkBenchJumpUtils.skipClick,
 * which decides where to go. Because holders are recycled, every branch sets each optional view's
 * visibility, and the button row is cleared before it is rebuilt.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.WorkBenchJumpUtils;
import com.business.zhi20.v2.member.customView.CustomButtonView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.List;

public class WorkBenchBottomItemAdapter extends BaseQuickAdapter<WorkBenchBean.HotGoodsBean, BaseViewHolder> {

    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public WorkBenchBottomItemAdapter(@Nullable List<WorkBenchBean.HotGoodsBean> data) {
        super(R.layout.item_work_bench_bottom_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkBenchBean.HotGoodsBean item) {
        // A null entry returns at once, and none of the views are rebound.
        if (item == null) {
            return;
        }
        helper.setText(R.id.title, item.title);
        RequestBuilder<Drawable> apply = Glide.with(mContext).load(item.image).dontAnimate();
        apply.into((ImageView) helper.getView(R.id.img));

        // Only the first sub-title is used; any later sub-titles are never shown.
        if (item.sub_titles != null && item.sub_titles.size() > 0) {
            helper.setText(R.id.content, item.sub_titles.get(0).text);
            helper.setVisible(R.id.content, true);

            // Only the first tag of that sub-title is shown.
            if (item.sub_titles != null && item.sub_titles.get(0).tags != null && item.sub_titles.get(0).tags.size() > 0) {
                helper.setText(R.id.tagText, item.sub_titles.get(0).tags.get(0));
                helper.setVisible(R.id.tagText, true);
            } else {
                // In this adapter library, setGone with false makes the view GONE, freeing its
                // space, while setVisible with false makes it INVISIBLE and keeps the space.
                helper.setGone(R.id.tagText, false);
            }

            if (!TextUtils.isEmpty(item.sub_titles.get(0).category)) {
                helper.setText(R.id.tvContentCategory, item.sub_titles.get(0).category);
                helper.setVisible(R.id.tvContentCategory, true);
            } else {
                helper.setGone(R.id.tvContentCategory, false);
            }
        } else {
            // With no sub-titles, the content line stays INVISIBLE so the card keeps its height,
            // while category and tag become GONE; the last call overrides the INVISIBLE set just
            // before it.
            helper.setVisible(R.id.content, false);
            helper.setGone(R.id.tvContentCategory, false);
            helper.setVisible(R.id.tagText, false);
            helper.setGone(R.id.tagText, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkBenchJumpUtils.getInstance().skipClick(mContext, item.code, item.value);
            }
        });

        LinearLayout btnLayout = helper.getView(R.id.btnLayout);
        // Buttons from an earlier bind of this recycled holder are removed first, so the row never
        // grows.
        btnLayout.removeAllViews();

        if (item.buttons != null && item.buttons.size() > 0) {

            for (int i = 0; i < item.buttons.size(); i++) {
                CustomButtonView buttonView = new CustomButtonView(mContext);

                // Copied into locals on each pass so that each button's listener uses its own code
                // and value.
                String value = item.buttons.get(i).value;
                String code = item.buttons.get(i).code;

                buttonView.setViewData(item.buttons.get(i).text, item.buttons.get(i).style, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WorkBenchJumpUtils.getInstance().skipClick(mContext, code, value);
                    }
                });
                // Every button after the first gets 8dp of left padding; with three buttons, only
                // the second and third are padded.
                if (i != 0) {
                    buttonView.setPadding(Util.dip2px(8f), 0, 0, 0);
                }

                btnLayout.addView(buttonView);

            }
        }

        View line = helper.getView(R.id.line);

        // The divider is hidden on the last position; with 3 items, position 2 gets INVISIBLE,
        // which keeps its space, and positions 0 and 1 show the line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

    }
}
