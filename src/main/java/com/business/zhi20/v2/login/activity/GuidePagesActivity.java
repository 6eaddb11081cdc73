/*
 * Shows a set of swipeable intro pages and then sends the user on to the next screen. Four
 * parallel arrays supply each page's image, title and tip, and the page count comes from imgs, so
 * titles, tips and the tipView dots must stay the same length as imgs. Each page change switches
 * between the dot row and the start button and highlights the dot for the current page. Pressing
 * start records the app's version code under "last_versionCode", then either calls
 * CommonRequestManager.loadAllTips or opens the SMS code login screen, depending on the isLogin
 * extra, and closes this activity.
 */
package com.business.zhi20.v2.login.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;

public class GuidePagesActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.line_1)
    LinearLayout line1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.btn_start)
    View btnStart;
    @BindView(R.id.page_guide)
    ViewPager pageGuide;
    /**
     * Dot indicators in page order. They are filled in initView2, because the bound views are null
     * until binding has run.
     */
    private View[] tipView;
    private int[] imgs = {R.mipmap.guide_pages_one, R.mipmap.guide_pages_two, R.mipmap.guide_pages_three,
            R.mipmap.guide_pages_five};
    private String[] titles = {"示例应用-全新升级", "商品快捷追踪", "云商城-全新体验", "个人管理中心"};
    private String[] tips = {"全新体验，更快、更准、更懂你", "只显示你想看的，助你快速完成任务",
            "教授专家为您赋能", "功能更明确，管理更方便"};
    /**
     * Read from the launching intent's "isLogin" extra. If the extra is absent the value is false,
     * which leads to the login screen.
     */
    private boolean isLogin = false;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_guide_pages);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        tipView = new View[]{view1, view2, view3, view5};
        pageGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the inflated page view itself as the key, so an identity
                // comparison is enough here.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is inflated fresh with a null parent and then added to the container
                // by hand; destroyItem removes it again.
                View view = View.inflate(GuidePagesActivity.this, R.layout.include_guide_pages, null);
                ImageView img_guide = view.findViewById(R.id.img_guide);
                TextView tv_title_guide = view.findViewById(R.id.tv_title_guide);
                TextView tv_tips_guide = view.findViewById(R.id.tv_tips_guide);
                img_guide.setImageResource(imgs[position]);
                tv_title_guide.setText(titles[position]);
                tv_tips_guide.setText(tips[position]);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pageGuide.addOnPageChangeListener(this);
    }

    @OnClick({R.id.btn_start})
    public void onClick(View view) {
        // The version code is stored before navigating. If the package lookup fails, the error is
        // only printed and navigation still goes ahead.
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            SpUtils.putInt(GuidePagesActivity.this, "last_versionCode", versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.btn_start:
                if (isLogin) {
                    CommonRequestManager.loadAllTips(this);
                } else {
                    SMSVerificationCodeLoginActivity.openActivity(GuidePagesActivity.this);
                }
                // Closing the guide on either path keeps it out of the back stack.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only on the last page (position 3 for four images) is the dot row hidden and the start
        // button shown. Swiping back from it reverses this.
        if (position == imgs.length - 1) {
            line1.setVisibility(View.GONE);
            btnStart.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
            btnStart.setVisibility(View.GONE);
        }
        setNavigationSelectBg(tipView[position]);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Resets all four dots to the plain background before marking the given one, so exactly one
     * dot is highlighted.
     */
    private void setNavigationSelectBg(View v) {
        view1.setBackgroundResource(R.drawable.shape_gradient_bg1);
        view2.setBackgroundResource(R.drawable.shape_gradient_bg1);
        view3.setBackgroundResource(R.drawable.shape_gradient_bg1);
        view5.setBackgroundResource(R.drawable.shape_gradient_bg1);
        v.setBackgroundResource(R.drawable.shape_gradient_bg_2);
    }
}
