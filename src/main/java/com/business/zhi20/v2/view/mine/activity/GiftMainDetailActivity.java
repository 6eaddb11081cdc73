/*
 * Shows a single gift's details. It reads the gift id from the launching intent and requests the
 * detail from GiftMainModel. On success it fills the header texts and builds one pager page per
 * package, adding a dot indicator when there are two or more pages. Errors hide the loader and
 * pass the error message to showLoading. The exchange button sends the gift id and the visible
 * page's package id to the confirm screen. The page listener and initCirclePoint share
 * fragmentList and the indicator's children, so dot index, page index and list index must stay
 * aligned.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftMainModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftMainDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.iv_gift_img)
    ImageView giftImg;
    @BindView(R.id.tv_gift_title)
    TextView giftTitle;
    @BindView(R.id.tv_gift_start_time)
    TextView startTime;
    @BindView(R.id.tv_gift_end_time)
    TextView endTime;
    @BindView(R.id.tv_is_exchange)
    TextView changeText;
    @BindView(R.id.line_icon)
    LinearLayout magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds the pager pages in adapter order, so a ViewPager position is also an index into this
     * list and into the indicator's children.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * This is 0 when the intent carries no "id" extra.
     */
    int giftId;
    /**
     * Set from the detail's gift_rules on success; it stays null before the first response
     * arrives.
     */
    private String ruleURl;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTitle.setText("兑换商品");
        // launch stores the id under this same "id" key.
        giftId = getIntent().getIntExtra("id", 0);

        GiftMainModel model = ViewModelProviders.of(this).get(GiftMainModel.class);

        // Both observers are bound to this activity's lifecycle; each one hides the loader that
        // was shown before the request.
        model.itemDetailBeanData
                .getSuccessLiveData()
                .observe(GiftMainDetailActivity.this, response -> {
                    hideLoading();
                    initView(response.getBody());
                });
        model.errorLiveData
                .getErrorLiveData()
                .observe(GiftMainDetailActivity.this, apiException -> {
                    hideLoading();
                    showLoading(apiException.getMsg());
                });
        showLoading();
        model.getRetailGiftDetail(giftId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
                //位置指示器圆点
                if (fragmentList.size() > 1) {
                    for (int i = 0; i < magicIndicator.getChildCount(); i++) {
                        ImageView view = (ImageView) magicIndicator.getChildAt(i);
                        // For example, with 3 pages and position 1, child 1 gets the 4567eb circle
                        // and children 0 and 2 get the dfe0e5 circle.
                        view.setBackgroundResource(i == position ? R.drawable.shape_circle_4567eb : R.drawable.shape_circle_dfe0e5);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * 位置指示器圆点
     */
    private void initCirclePoint() {
        LinearLayout.LayoutParams params;
        // Old dots are removed before the size check, so going from several packages to one leaves
        // no dots.
        magicIndicator.removeAllViews();
        // Dots are 5dp wide with a 6dp left margin, converted to pixels for the screen density.
        int size = Util.dip2px(activity, 5);
        int left = Util.dip2px(activity, 6);
        if (fragmentList.size() <= 1) {
            return;
        }
        // All dots share this single LayoutParams instance.
        params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(left, 0, 0, 0);
        for (int i = 0; i < fragmentList.size(); i++) {
            ImageView view = new ImageView(this);
            view.setLayoutParams(params);
            // The first dot starts highlighted because the new adapter opens on page 0.
            view.setBackgroundResource(i == 0 ? R.drawable.shape_circle_4567eb : R.drawable.shape_circle_dfe0e5);
            magicIndicator.addView(view);
        }

    }

    //初始化布局
    private void initView(GiftMainItemDetailBean giftMainDetailBean) {
        ruleURl = giftMainDetailBean.getGift_rules();
        // Clearing the list first means a repeated response replaces the pages instead of
        // appending to them.
        fragmentList.clear();
        //添加套餐内容
        for (GiftMainItemDetailBean.CombItemBean combItemBean : giftMainDetailBean.getCombList()) {
            fragmentList.add(GiftMainSetMealFragment.newInstance(combItemBean));
        }
        viewPager.setAdapter(new MagicIndicatorViewPagerAdapter(fragmentManager, fragmentList));
        initCirclePoint();

        giftImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideImgManager.glideLoader(activity, giftMainDetailBean.getGift().getImage_url(), giftImg);
        giftTitle.setText(giftMainDetailBean.getGift().getTitle());
        startTime.setText(giftMainDetailBean.getGift().getStart_time());
        // Shows the long-term-valid label only when a start time exists and the end time is empty
        // or "0". If the start time is empty, the raw end time is shown even when it is "0".
        if (!TextUtils.isEmpty(giftMainDetailBean.getGift().getStart_time()) && (TextUtils.isEmpty(giftMainDetailBean.getGift().getEnd_time()) || TextUtils.equals("0", giftMainDetailBean.getGift().getEnd_time()))) {
            endTime.setText("结束时间：长期有效");
        } else {
            endTime.setText(giftMainDetailBean.getGift().getEnd_time());
        }
        String result = "兑换状态：";
        // is_get 0 shows exchangeable and 1 shows exchanged; any other value, such as 2 or -1,
        // shows expired.
        switch (giftMainDetailBean.getGift().getIs_get()) {
            case 0:
                result += "可兑换";
                break;
            case 1:
                result += "已兑换";
                break;
            default:
                result += "已失效";
                break;
        }
        changeText.setText(result);
    }

    @OnClick({R.id.rlt_back, R.id.exchangeBtn, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.exchangeBtn:
                // Every page must be a GiftMainSetMealFragment; nothing happens when none exists. The
                // visible page decides which package is exchanged.
                if (fragmentList.isEmpty()) {
                    break;
                }
                // getCurrentItem can index fragmentList directly because the adapter was built
                // from this same list.
                GiftMainSetMealFragment fragment = (GiftMainSetMealFragment) fragmentList.get(viewPager.getCurrentItem());
                GiftMainConfirmConversionActivity.launch(activity, giftId, fragment.getComId());
                break;
            case R.id.tv_rule:
                // The click does nothing while the rule URL is null (before the detail loads) or
                // empty.
                if (!TextUtils.isEmpty(ruleURl)){
                    BaseOrdinaryWebActivity.launch(activity, ruleURl, "兑换规则", true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLayout() {
        this.setContentView(R.layout.activity_gift_main_detail);
    }

    /**
     * Entry point for this screen; initView2 reads the id back under the "id" key.
     */
    public static void launch(Context context, int id) {
        Intent intent = new Intent(context, GiftMainDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
