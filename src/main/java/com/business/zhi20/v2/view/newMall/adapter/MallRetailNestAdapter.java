/*
 * Renders retail package rows. Each row shows the package name, total price, saved amount, one
 * NestGoodsView per good, an optional percentage banner and a description image that can be
 * expanded. Whether a row is expanded lives in each bean's isShowImg flag, which the fragment
 * toggles through the child-click ids registered here. getMatcherSpStr turns percentages inside
 * the banner text into larger, colored, bold spans.
 */
package com.business.zhi20.v2.view.newMall.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.NestGoodsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallRetailNestAdapter extends BaseQuickAdapter<MallRetailShopNestBean.NestShopBean, BaseViewHolder> {
    public MallRetailNestAdapter(@Nullable List<MallRetailShopNestBean.NestShopBean> nestShopBeanList) {
        super(R.layout.item_mall_retail_nest, nestShopBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallRetailShopNestBean.NestShopBean retailShopBean) {
        helper.setText(R.id.nest_title_name, retailShopBean.name);
        TextView title_right = helper.getView(R.id.nest_title_right);
        ImageView spl_nest_img = helper.getView(R.id.spl_nest_img);
        TextView bottom_text = helper.getView(R.id.task_bottom_text);
        // Expanded rows mark the bottom text as selected and show the collapse label, but show the
        // image only when upgrade_desc_image is non-empty. Collapsed rows always hide the image,
        // so a recycled view never keeps an old image visible.
        if (retailShopBean.isShowImg) {
            bottom_text.setSelected(true);
            bottom_text.setText("收起");
            if (!TextUtils.isEmpty(retailShopBean.upgrade_desc_image)) {
                spl_nest_img.setVisibility(View.VISIBLE);
                GlideImgManager.loadWidthImg(mContext, retailShopBean.upgrade_desc_image, spl_nest_img);
            } else {
                spl_nest_img.setVisibility(View.GONE);
            }
        } else {
            bottom_text.setSelected(false);
            bottom_text.setText("展开查看全部权益");
            spl_nest_img.setVisibility(View.GONE);
        }

        helper.setText(R.id.nest_money,retailShopBean.total_price);
        // save_price is shown after a prefix and the yuan sign with no formatting, so "12.00"
        // appears as-is.
        helper.setText(R.id.nest_favorable,"立省：¥"+retailShopBean.save_price);
        LinearLayout nest_good_layout = helper.getView(R.id.nest_good_layout);
        LinearLayout nest_title_layout = helper.getView(R.id.nest_title_layout);
        // Goods views from the item this recycled row showed before are removed first, otherwise
        // they would pile up. goods_list must be non-null, and an empty list leaves the container
        // empty.
        nest_good_layout.removeAllViews();
        for (int i = 0; i < retailShopBean.goods_list.size(); i++) {
            NestGoodsView nestGoodsView = new NestGoodsView(mContext);
            // Only the first good gets setStyle(true), and every later good gets false.
            nestGoodsView.setStyle(i == 0);
            nestGoodsView.setData(retailShopBean.goods_list.get(i));
            nest_good_layout.addView(nestGoodsView);
        }
        // With no percent_text, both the text and the banner background are cleared, so a recycled
        // row does not keep a previous item's banner.
        if (TextUtils.isEmpty(retailShopBean.percent_text)) {
            title_right.setText("");
            nest_title_layout.setBackground(null);
        } else {
            nest_title_layout.setBackgroundResource(R.mipmap.mall_retail_list_top_bg);
            title_right.setText(getMatcherSpStr(mContext, retailShopBean.percent_text, "#4567EB", 16));
        }
        // Both ids are reported to the OnItemChildClickListener that the fragment sets on this
        // adapter.
        helper.addOnClickListener(R.id.nest_btn_layout,R.id.task_bottom_layout);
    }

    /**
     * Returns null for null or empty input. Otherwise it copies str and spans every match of
     * digits, optionally followed by a decimal part, then "%". The span gets an absolute size only
     * when fontSize is above zero, a color only when hex is non-empty, and bold always. For
     * example, "save 12.5% now" gets spans over characters 5 to 10, which is "12.5%". A string
     * with "3% and 8%" gets two separate spans.
     */
    public SpannableStringBuilder getMatcherSpStr(Context context, String str, String hex, int fontSize) {
        if (TextUtils.isEmpty(str))
            return null;
        // A plain number without "%" and a percent sign without digits are both left unstyled.
        Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?%)");
        Matcher matcher = pattern.matcher(str);
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(str);
        while (matcher.find()) {
            int start = matcher.start(); // 获取匹配到的数字开始为位置
            int end = matcher.end(); // 获取数字的结束位置
            if(fontSize>0){
                // fontSize is in sp and converted to pixels for this context before the size span
                // is created.
                spannableString.setSpan(new AbsoluteSizeSpan(Util.sp2pxs(context,fontSize)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (!TextUtils.isEmpty(hex))
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(hex)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
