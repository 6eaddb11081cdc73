/*
 * Binds each BusinessSignBean to a row offering a signing entity, with a title, a subtitle, a
 * button label and an icon chosen by type. An optional bottom link and its divider appear only
 * when leshui is present. Clicks on the button and on that link go to the adapter's child-click
 * listener rather than being handled here.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.mallBean.BusinessSignBean;

import java.util.List;

/**
 * 选择签约实体adapter
 */
public class SelectionInformation_SignAdapter extends BaseQuickAdapter<BusinessSignBean, BaseViewHolder> {
    public SelectionInformation_SignAdapter(@Nullable List<BusinessSignBean> data) {
        super(R.layout.item_selection_information_sign_entity, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BusinessSignBean item) {
        ImageView business_img = holder.getView(R.id.business_img);

        TextView business_title = holder.getView(R.id.business_title);
        TextView business_sub = holder.getView(R.id.business_sub);
        TextView business_btn = holder.getView(R.id.business_btn);
        TextView business_bottom_view = holder.getView(R.id.business_bottom_view);
        View business_line = holder.getView(R.id.business_line);

        business_title.setText(item.title);
        business_sub.setText(item.sub_title);
        // item.btn is dereferenced without a check, so every bean must carry a non-null btn,
        // unlike leshui.
        business_btn.setText(item.btn.text);

        //按类型加载图片
        business_img.setImageResource(item.type == 1 ? R.mipmap.selection_information_sign_entity_company : R.mipmap.selection_information_sign_entity_geren);

        // Both views are set in each branch, so a recycled row never keeps a link from a previous
        // item.
        if (item.leshui == null) {
            business_bottom_view.setVisibility(View.GONE);
            business_line.setVisibility(View.GONE);
        } else {
            business_bottom_view.setVisibility(View.VISIBLE);
            business_line.setVisibility(View.VISIBLE);
            // A tab and ">" are appended after the text from leshui.
            business_bottom_view.setText(item.leshui.text + "\t>");
        }
        // Registered on every bind; the host tells the two clicks apart by the view id it
        // receives.
        holder.addOnClickListener(R.id.business_btn, R.id.business_bottom_view);
    }
}
