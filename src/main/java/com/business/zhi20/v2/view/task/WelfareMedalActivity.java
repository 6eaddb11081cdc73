/*
 * Hosts the medal screen: a header showing the latest earned medal, and a tabbed pager of task and
 * honor medal fragments chosen from the signed-in user's center-control flags. initView2 sets up
 * the toolbar, the status-bar spacing, pulsing star animations and a page listener, then calls
 * initFragmentArray to build the tabs. Each fragment reports its latest medal through a listener
 * that stores it in taskMedal or honorMedal; page switches and these callbacks both redraw the
 * header through changeTopView. The star animators started in initView2 are cancelled in
 * onDestroy.
 */
package com.business.zhi20.v2.view.task;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.WelfareLatestListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserLastMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.jetbrains.annotations.NotNull;

/**
 * description： 福利勋章
 */
public class WelfareMedalActivity extends BaseActivity {
    @BindView(com.example.commonlib.R.id.toolbar)
    Toolbar mToolbar;

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.top_left_star)
    ImageView left_star_img;
    @BindView(R.id.top_right_star)
    ImageView right_star_img;
    @BindView(R.id.top_medal_img)
    ImageView medal_img;
    @BindView(R.id.top_tipsText)
    TextView topTipsText;
    @BindView(R.id.shade_img)
    ImageView shadeImg;
    @BindView(R.id.fl_tab_text_layout)
    LinearLayout tab_textLayout;
    @BindView(R.id.fl_tab_text_title)
    TextView tab_textTitle;
    @BindView(R.id.fl_tab_text_sub)
    TextView tab_textSub;


    @BindView(R.id.list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.list_viewpager)
    ViewPager viewPager;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.topBg)
    ImageView imageBg;
    /**
     * Both lists are filled together in initFragmentArray, so title i names fragment i.
     */
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Latest medal reported by each fragment, or null when none; page changes read these to redraw
     * the header.
     */
    WelfareMedalBean taskMedal;
    WelfareMedalBean honorMedal;
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;

    /**
     * Null shows only the hint text and hides the medal, stars, shade and captions with INVISIBLE
     * so they keep their space; a medal hides the hint with GONE, shows its name, its get_at value
     * followed by a fixed phrase, and loads its image into medal_img.
     */
    private void changeTopView(WelfareMedalBean welfareBean) {
        if (welfareBean == null) {
            topTipsText.setVisibility(View.VISIBLE);
            left_star_img.setVisibility(View.INVISIBLE);
            right_star_img.setVisibility(View.INVISIBLE);
            medal_img.setVisibility(View.INVISIBLE);
            tab_textTitle.setVisibility(View.INVISIBLE);
            tab_textSub.setVisibility(View.INVISIBLE);
            shadeImg.setVisibility(View.INVISIBLE);
        } else {
            topTipsText.setVisibility(View.GONE);
            shadeImg.setVisibility(View.VISIBLE);
            left_star_img.setVisibility(View.VISIBLE);
            right_star_img.setVisibility(View.VISIBLE);
            medal_img.setVisibility(View.VISIBLE);
            tab_textTitle.setVisibility(View.VISIBLE);
            tab_textSub.setVisibility(View.VISIBLE);
            tab_textTitle.setText(welfareBean.name);
            tab_textSub.setText(welfareBean.get_at + " 您已获得");
            BitmapUtil.setGlideImage(medal_img, welfareBean.img_url_on, R.color.transparent);
        }
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, WelfareMedalActivity.class));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        // 给topview赋予高度
        viewStatusBar.setVisibility(View.VISIBLE);
        // Sized at runtime to the device's status bar height rather than a fixed layout value.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two stars pulse in opposite phase: left goes 1 to 0.3 to 1 while right goes 0.3 to 1
        // to 0.3, each pass taking 2000 ms and repeating forever in REVERSE mode until onDestroy
        // cancels them.
        leftAnimator = ObjectAnimator.ofFloat(left_star_img, "alpha", 1, 0.3f, 1);
        leftAnimator.setDuration(2000);
        leftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        leftAnimator.setRepeatMode(ValueAnimator.REVERSE);
        leftAnimator.start();
        rightAnimator = ObjectAnimator.ofFloat(right_star_img, "alpha", 0.3f, 1, 0.3f);
        rightAnimator.setDuration(2000);
        rightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rightAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rightAnimator.start();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                WelfareMedalBean welfareBean = null;
                // Position 0 always reads taskMedal and any later position reads honorMedal; a
                // value that is still null shows the hint state.
                if (position == 0) {
                    welfareBean = taskMedal;
                } else {
                    welfareBean = honorMedal;
                }
                changeTopView(welfareBean);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Overrides only the empty state: no button, the no-data title and the same medal no-data
        // image the honor fragment uses.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity emptyData = super.getEmptyData();
                emptyData.setShowBt(false);
                emptyData.setTitle("暂无数据");
                emptyData.setPhotoDrawable(WelfareMedalActivity.this.getResources().getDrawable(R.mipmap.welfare_medal_nodata_icon));
                return emptyData;
            }
        });
        initFragmentArray();
    }

    public void initFragmentArray() {
        // Clearing first keeps the tabs from doubling if this method is called again.
        tabTitleList.clear();
        fragmentList.clear();

        UserLastMedalBean controlBean = Zhi20SSO.getInstance().getAbsUserInfo().getUser_center_control();
        // A tab is added only when its flag equals 1, and a null control bean adds none; the task
        // tab is added before the honor tab, so with both present the task tab is position 0.
        if (controlBean != null && controlBean.task_badge_entry == 1) {
            tabTitleList.add("任务勋章");
        }
        if (controlBean != null && controlBean.honor_badge_entry == 1) {
            tabTitleList.add("荣誉勋章");
        }
        // With no tabs the background image is hidden, the empty page is shown after a 500 ms
        // delay and the pager is never set up; otherwise the content is shown after the same
        // delay.
        if (tabTitleList.size() == 0) {
            imageBg.setVisibility(View.INVISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    typeLayout.showEmpty();
                }
            }, 500);
            return;
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    typeLayout.showContent();
                }
            }, 500);
        }
        // Switches on the exact title strings added above, so a title changed in one place but not
        // the other gets no fragment.
        for (String tab_title : tabTitleList) {
            switch (tab_title) {
                case "任务勋章":
                    fragmentList.add(WelfareTaskMedalFragment.getInstance(new WelfareLatestListener() {
                        @Override
                        public void getLatestMedal(WelfareMedalBean welfareBean) {
                            taskMedal = welfareBean;
                            changeTopView(taskMedal);
                        }
                    }));
                    break;
                case "荣誉勋章":
                    fragmentList.add(WelfareHonorMedalFragment.getInstance(new WelfareLatestListener() {
                        @Override
                        public void getLatestMedal(WelfareMedalBean welfareBean) {
                            honorMedal = welfareBean;
                            // The honor result updates the header at once only when it is the sole
                            // tab; with both tabs the task tab is shown first, so honorMedal is
                            // used when a later page is selected.
                            if (tabTitleList.size() == 1) {
                                changeTopView(honorMedal);
                            }
                        }
                    }));
                    break;
            }
        }
        // Wires the indicator to the pager with the titles and fragments and starts on page 0; the
        // two colors are read from resources.
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)//设置tablayout
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity,
                        fragmentManager,
                        1,
                        15,
                        getResources().getColor(R.color.white),
                        getResources().getColor(R.color.zhi20_v2_color_7b7fg3)
                );
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_medal);
    }

    @Override
    protected void onDestroy() {
        // The animators repeat forever, so they are stopped here before the activity is destroyed.
        leftAnimator.cancel();
        rightAnimator.cancel();
        super.onDestroy();
    }
}
