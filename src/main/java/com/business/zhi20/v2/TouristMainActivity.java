/*
 * Runs the bottom-tab screen for tourists. Only the store, school and mine tabs stay visible, and
 * each one swaps a fragment into the tourist_fragment container. initView2 reads a cached skin
 * object that sets toolbar colours, gray mode and tab images. It then either reuses fragments that
 * the fragment manager restored or adds the mall fragment. Taps go through onClick and
 * isAddFragmentIntent, which create the school and mine fragments on first use in
 * otherIntanceFragment or switch to existing ones in showFragment. Both paths end in
 * setSelectedTab, which restyles every tab, and both record the shown tab in showFragmentId.
 */
package com.business.zhi20.v2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.view.mine.fragment.MineTouristFragment;
import com.business.zhi20.v2.view.newMall.TouristMallFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.GrayManager;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenBottomInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenGlobalInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TouristMainActivity extends BaseActivity {

    //-------------------------更新导航栏
    @BindView(R.id.tab_text_home)
    TextView tabTvHome;
    @BindView(R.id.tab_img_home)
    ImageView tabIvHome;
    @BindView(R.id.rlt_home_frag)
    RelativeLayout tabRlltHome;

    @BindView(R.id.tab_text_store)
    TextView tabTvStore;
    @BindView(R.id.tab_img_store)
    ImageView tabIvStore;
    @BindView(R.id.rlt_store_frag)
    RelativeLayout tabRlltStore;

    @BindView(R.id.tab_text_school)
    TextView tabTvSchool;
    @BindView(R.id.tab_img_school)
    ImageView tabIvSchool;
    @BindView(R.id.rlt_school_frag)
    RelativeLayout tabRlltSchool;

    @BindView(R.id.tab_textpromote)
    TextView tabTvPromote;
    @BindView(R.id.tab_img_promote)
    ImageView tabIvPromote;
    @BindView(R.id.rlt_promote_frag)
    RelativeLayout tabRlltPromote;

    @BindView(R.id.tab_text_mine)
    TextView tabTvMine;
    @BindView(R.id.tab_img_mine)
    ImageView tabIvMine;
    @BindView(R.id.rlt_mine_frag)
    RelativeLayout tabRlltMine;

    @BindView(R.id.tab_img_school_iocn)
    View tabIvSchoolIcon;

    @BindView(R.id.rlt_member_frag)
    LinearLayout tabRltMember;

    @BindView(R.id.rlt_workbench_frag)
    LinearLayout tabRltWorkbench;


    List<RelativeLayout> tabContainers = new ArrayList<>();
    @BindView(R.id.tourist_navigtion_bottom)
    ViewGroup toolBarLayout;


    FragmentManager fragmentManager2;

    //底部按钮id -> 对应fragment类名
    static final Map<Integer, String> fragmentClassNames = new HashMap<>();

    static {
        // Each value is also the tag under which that fragment is added, so showFragment can match
        // a restored or later-added fragment to its tab by class name. The home, promote, member
        // and workbench ids have no entry.
        fragmentClassNames.put(R.id.rlt_store_frag, TouristMallFragment.class.getName());
        fragmentClassNames.put(R.id.rlt_school_frag, TouristCollegeHomeFragment.class.getName());
        fragmentClassNames.put(R.id.rlt_mine_frag, MineTouristFragment.class.getName());
    }
    /**
     * Id of the tab whose fragment is showing. It starts at the store tab and changes only after a
     * switch is committed. onClick compares against it to ignore taps on the current tab.
     */
    public int showFragmentId = R.id.rlt_store_frag;

    private TouristCollegeHomeFragment collegeHomeFragment;
    private TouristMallFragment touristGoodsFragment;
    private MineTouristFragment mineTouristFragment;

    /**
     * Stays null when no cached skin is found, which makes changeTextViewColor and setSelectedTab
     * use the built-in icons and colours.
     */
    private SplashScreenInfo toolbarInfo = null;
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_tourist_main);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The skin is read from preferences under splashScreen_data, and a lament_open value of
        // exactly "1" grays the bottom bar.
        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (skinBean != null) {
            toolbarInfo = skinBean.getToolbar();
            if ("1".equals(skinBean.getLament_open())) {
                GrayManager.getInstance().setLayerGrayType(toolBarLayout);
            }
        }
        // Only store, school and mine are offered here, so the other four entries are hidden
        // before any tab is styled.
        tabRlltHome.setVisibility(View.GONE);
        tabRlltPromote.setVisibility(View.GONE);
        tabRltMember.setVisibility(View.GONE);
        tabRltWorkbench.setVisibility(View.GONE);

        tabContainers.add(tabRlltStore);
        tabContainers.add(tabRlltMine);
        fragmentManager2 = getSupportFragmentManager();

        // The lookups use the class-name tags set when each fragment was added. After a recreate
        // the manager has already reattached these fragments, and adding fresh instances would put
        // a second copy in the container.
        touristGoodsFragment = (TouristMallFragment) fragmentManager2.findFragmentByTag(TouristMallFragment.class.getName());
        collegeHomeFragment = (TouristCollegeHomeFragment) fragmentManager2.findFragmentByTag(TouristCollegeHomeFragment.class.getName());
        mineTouristFragment = (MineTouristFragment) fragmentManager2.findFragmentByTag(MineTouristFragment.class.getName());
        // Only the mall fragment is tested because it is the one always added on a fresh start;
        // school and mine may still be null and are created on their first tap.
        if (touristGoodsFragment != null) {
            // Fragments were restored with the activity: reuse them and show the default tab.
            showFragment(showFragmentId);
            return;
        }

        touristGoodsFragment = new TouristMallFragment();
        // Highlights the default store tab. The mall fragment is the only one added up front, and
        // it is tagged with its class name like the others.
        setSelectedTab(showFragmentId);

        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        fragmentTransaction.add(R.id.tourist_fragment, touristGoodsFragment, touristGoodsFragment.getClass().getName()).show(touristGoodsFragment).commit();
    }

    @OnClick({R.id.rlt_store_frag, R.id.rlt_school_frag, R.id.rlt_mine_frag})
    public void onClick(View view) {
        boolean isMatch = true;
        switch (view.getId()) {
            case R.id.rlt_store_frag:
                break;
            case R.id.rlt_school_frag:
                break;
            case R.id.rlt_mine_frag:
                break;
            default:
                isMatch = false;
        }
        //如果没匹配到任何id则跳出
        if (!isMatch) {
            return;
        }
        if (showFragmentId == view.getId()) {
            return;
        }
        isAddFragmentIntent(view.getId());
    }

    /**
     * The store fragment always exists after initView2, so it is only shown. School and mine are
     * shown if they exist and created otherwise. Any other id has no effect.
     */
    private void isAddFragmentIntent(int id) {
        switch (id) {
            case R.id.rlt_store_frag:
                showFragment(id);
                break;
            case R.id.rlt_school_frag:
                if (collegeHomeFragment != null) {
                    showFragment(id);
                } else {
                    otherIntanceFragment(id);
                }
                break;
            case R.id.rlt_mine_frag:
                if (mineTouristFragment != null) {
                    showFragment(id);
                } else {
                    otherIntanceFragment(id);
                }
                break;
        }
    }

    /**
     * Creates the school or mine fragment and adds it under its class-name tag. In the same
     * transaction it hides the mall fragment and whichever other lazily made fragment already
     * exists. touristGoodsFragment must be non-null here, which both paths of initView2 ensure.
     */
    private void otherIntanceFragment(int id) {
        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        switch (id) {
            case R.id.rlt_school_frag:
                collegeHomeFragment = new TouristCollegeHomeFragment();
                fragmentTransaction.add(R.id.tourist_fragment, collegeHomeFragment, collegeHomeFragment.getClass().getName()).show(collegeHomeFragment).hide(touristGoodsFragment);
                if (mineTouristFragment != null) {
                    fragmentTransaction.hide(mineTouristFragment);
                }
                break;
            case R.id.rlt_mine_frag:
                mineTouristFragment = new MineTouristFragment();
                fragmentTransaction.add(R.id.tourist_fragment, mineTouristFragment, mineTouristFragment.getClass().getName()).show(mineTouristFragment).hide(touristGoodsFragment);
                if (collegeHomeFragment != null) {
                    fragmentTransaction.hide(collegeHomeFragment);
                }
                break;
        }
        //允许状态丢失，activity已经onSaveInstanceState后提交也不抛异常
        fragmentTransaction.commitAllowingStateLoss();
        // Tab styling and showFragmentId are updated only after the commit call, matching
        // showFragment.
        setSelectedTab(id);
        showFragmentId = id;
    }


    /**
     * Resets all three tabs to their unselected look so that setSelectedTab can then highlight
     * one. With no skin, no global info or an empty selected colour, the built-in unselected icons
     * and btn_color_2 are used. Otherwise the skin's background and unchecked colours are parsed
     * and its unchecked images are loaded.
     */
    private void changeTextViewColor() {
        if (toolbarInfo == null
            || toolbarInfo.getGlobal_info() == null
            || TextUtils.isEmpty(toolbarInfo.getGlobal_info().getSelected_colour())) {
            //默认颜色
            tabIvStore.setImageResource(R.mipmap.zhi_un_store);
            tabTvStore.setTextColor(getResources().getColor(R.color.btn_color_2));

            tabIvSchool.setImageResource(R.mipmap.zhi_un_school);
            tabTvSchool.setTextColor(getResources().getColor(R.color.btn_color_2));

            tabIvMine.setImageResource(R.mipmap.zhi_un_mine);
            tabTvMine.setTextColor(getResources().getColor(R.color.btn_color_2));
        } else {
            SplashScreenGlobalInfo global_info = toolbarInfo.getGlobal_info();

            List<SplashScreenBottomInfo> bottom_info = toolbarInfo.getBottom_info();

            // Color.parseColor throws on a malformed colour string, and the empty catch then skips
            // every remaining step. For example, a bad background colour leaves the tab texts and
            // images as they were.
            try {
                toolBarLayout.setBackgroundColor(Color.parseColor(global_info.getToolbar_bg_color()));

                tabTvStore.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));

                tabTvSchool.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));

                tabTvMine.setTextColor(Color.parseColor(global_info.getUnchecked_colour()));

                setBottomImg(bottom_info);
            } catch (Exception e) {
            }
        }

    }

    /**
     * Matches each skin entry to a tab by its code, loads the unchecked image with the built-in
     * icon in both fallback slots, and sets the tab label from the entry. Unknown codes reach
     * continue, so curText is never used while null. If two entries share a code, the later one
     * wins.
     */
    private void setBottomImg(List<SplashScreenBottomInfo> bottom_info) {
        TextView curText = null;
        for (SplashScreenBottomInfo info : bottom_info) {
            switch (info.getCode()) {
                case "toolbar_school":
                    curText = tabTvSchool;
                    GlideImgManager.glideLoader(activity, info.getUnchecked_img(), tabIvSchool, R.mipmap.zhi_un_school, R.mipmap.zhi_un_school);
                    break;
                case "toolbar_personal":
                    curText = tabTvMine;
                    GlideImgManager.glideLoader(activity, info.getUnchecked_img(), tabIvMine, R.mipmap.zhi_un_mine, R.mipmap.zhi_un_mine);
                    break;
                case "toolbar_shop":
                    curText = tabTvStore;
                    GlideImgManager.glideLoader(activity, info.getUnchecked_img(), tabIvStore, R.mipmap.zhi_un_store, R.mipmap.zhi_un_store);
                    break;
                default:
                    continue;
            }
            curText.setText(info.getText());
        }
    }

    /**
     * Calls changeTextViewColor first so the previous tab loses its highlight, then styles only
     * the tab for id, using the same skin test. For example, switching from store to school resets
     * all three tabs, then colours only the school text and icon.
     */
    private void setSelectedTab(int id) {
        changeTextViewColor();
        if (toolbarInfo == null
            || toolbarInfo.getGlobal_info() == null
            || TextUtils.isEmpty(toolbarInfo.getGlobal_info().getSelected_colour())) {
            switch (id) {
                case R.id.rlt_store_frag:
                    tabTvStore.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    tabIvStore.setImageResource(R.mipmap.zhi_store);
                    break;
                case R.id.rlt_school_frag:
                    tabIvSchool.setImageResource(R.mipmap.zhi_school);
                    tabTvSchool.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case R.id.rlt_mine_frag:
                    tabIvMine.setImageResource(R.mipmap.zhi_mine);
                    tabTvMine.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
            }
        } else {
            // Scans every skin entry and acts only on the one whose code matches id. If none
            // matches, the tab keeps the unselected style it was just given.
            SplashScreenGlobalInfo global_info = toolbarInfo.getGlobal_info();
            List<SplashScreenBottomInfo> bottom_info = toolbarInfo.getBottom_info();
            for (SplashScreenBottomInfo info : bottom_info) {
                switch (id) {
                    case R.id.rlt_store_frag:
                        if ("toolbar_shop".equals(info.getCode())) {
                            tabTvStore.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, info.getSelected_img(), tabIvStore, -1, R.mipmap.zhi_store);
                        }
                        break;
                    case R.id.rlt_school_frag:
                        if ("toolbar_school".equals(info.getCode())) {
                            tabTvSchool.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, info.getSelected_img(), tabIvSchool, -1, R.mipmap.zhi_school);
                        }
                        break;
                    case R.id.rlt_mine_frag:
                        if ("toolbar_personal".equals(info.getCode())) {
                            tabTvMine.setTextColor(Color.parseColor(global_info.getSelected_colour()));
                            GlideImgManager.glideLoader(activity, info.getSelected_img(), tabIvMine, -1, R.mipmap.zhi_mine);
                        }
                        break;
                }
            }

        }
    }

    /**
     * Shows the fragment whose class name is mapped to fragmentId and hides every other attached
     * fragment in one transaction, which also covers fragments restored after a recreate. If
     * getFragments returns null, nothing changes, including showFragmentId. An id without a map
     * entry matches no fragment, so every fragment would be hidden.
     */
    public void showFragment(int fragmentId) {
        List<Fragment> fragments = fragmentManager2.getFragments();
        if (fragments == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            //列表中的fragment可能为null
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass().getName().equals(fragmentClassNames.get(fragmentId))) {
                fragmentTransaction.show(fragment);
            } else if (fragment != null) {
                fragmentTransaction.hide(fragment);
            }
        }
        //允许状态丢失，activity已经onSaveInstanceState后提交也不抛异常
        fragmentTransaction.commitAllowingStateLoss();
        setSelectedTab(fragmentId);
        showFragmentId = fragmentId;
    }

}
