/*
 * Binds a list of strings to specification-rule rows. Each row shows fixed text: a purchase-limit
 * line, a red tag with white text and an underlined link label. Tapping the link opens
 * WebviewLoadActivity with a fixed "web_link" extra and uses the link's own text as the "title"
 * extra.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.activity.WebviewLoadActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MallGoodSelectionSpecificationRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MallGoodSelectionSpecificationRuleAdapter(@Nullable List<String> data) {
        super(R.layout.item_specification_rule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.good_plan_text,"单人购买上限x5");

        TextView tvTag = helper.getView(R.id.good_tag);
        TextView plan_link = helper.getView(R.id.plan_link);
        plan_link.setText("赠送规则");
        // setFlags replaces the paint's flags with the underline flag so the label reads as a
        // link.
        plan_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTag.setText("立享等级价");
        tvTag.setTextColor(Color.parseColor("#ffffff"));
        // The tag background is a red gradient drawable applied on every bind.
        LevelImgUtils.getInstance().setBgGradientDrawable(tvTag, "#FF4B45", 2);
        // A new listener is set on every bind, so a recycled row never keeps a stale one.
        plan_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title extra is read from the link's displayed text when tapped, so the
                // opened page's title matches the label.
                mContext.startActivity(new Intent(mContext, WebviewLoadActivity.class)
                        .putExtra("web_link", "xx陈小春")
                        .putExtra("title", plan_link.getText().toString()));
            }
        });

    }
}
