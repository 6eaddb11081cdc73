/*
 * Shows the current user's site reservations as tabs, one per status returned by the server.
 * getList fetches the status list and passes it to listFragment, which builds a fragment per
 * status and hands titles and fragments to a MagicIndicatorManager that links the tab indicator to
 * the ViewPager. The fragments at index 0 and 1 are kept in fields so their callbacks can update
 * the badges on tabs 0 and 1, and so they can be refreshed when a started activity returns. From
 * the second resume on, the list is refetched after a one-second delay, and any pending refetch is
 * cancelled on pause.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.fragment.SiteReservationStatusFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomStatusListBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

@Route(path = "/ck/SiteReservationStatusActivity")
public class SiteReservationStatusActivity extends BaseActivity {
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_manager)
    TextView tvMySite;
    @BindView(R.id.site_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.site_status_pager)
    ViewPager siteStatusPager;
    /**
     * Fragment for the tab at index 0; its callback drives that tab's badge.
     */
    private SiteReservationStatusFragment instance;
    /**
     * Fragment for the tab at index 1; its callback drives that tab's badge.
     */
    private SiteReservationStatusFragment instanceStart;
    /**
     * Replaced with a new instance on every listFragment call, so callbacks from older fragments
     * check it for null but otherwise update whichever manager is current.
     */
    private MagicIndicatorManager magicIndicatorManager;


    /**
     * Shows the loading state, then requests the status list on the schedulers set by RxUtil. Tabs
     * are built only when the response status is true; a false status just hides the loading
     * state, and a thrown error shows the message that HttpFailResponse builds from it.
     */
    @SuppressLint("CheckResult")
    private void getList() {
        showLoading();
        RetrofitManager.build(this).getMeetRoomList().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<List<MeetRoomStatusListBean>>>() {
                    @Override
                    public void accept(BaseReponseRsp<List<MeetRoomStatusListBean>> response) throws Exception {
                        hideLoading();
                        if (response.status) {
                            listFragment(response.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(), SiteReservationStatusActivity.this));
                    }
                });
    }

    /**
     * Builds a new set of fragments and titles in server order on every call, so each reload
     * replaces the earlier tabs. For example, with three statuses, index 0 is stored in instance,
     * index 1 in instanceStart with its count shown as the tab 1 badge, and index 2 is only added
     * to the list.
     */
    private void listFragment(List<MeetRoomStatusListBean> data) {
        magicIndicatorManager = new MagicIndicatorManager();
        List<String> titleList = new ArrayList<>();
        List<Fragment> viewList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SiteReservationStatusFragment fragment;
            MeetRoomStatusListBean meetRoomStatusListBean = data.get(i);
            titleList.add(meetRoomStatusListBean.getText());
            if (i == 0) {
                instance = SiteReservationStatusFragment.getInstance(meetRoomStatusListBean.getStatus_code());
                fragment = instance;
            } else if (i != 1) {
                fragment = SiteReservationStatusFragment.getInstance(meetRoomStatusListBean.getStatus_code());
            } else {
                instanceStart = SiteReservationStatusFragment.getInstance(meetRoomStatusListBean.getStatus_code());
                fragment = instanceStart;
                // Tab 1 starts with the count sent by the server; tab 0 gets a badge only once its
                // fragment reports a number through the callback.
                magicIndicatorManager.updataConrseMarke2(1, meetRoomStatusListBean.getCount());
            }
            viewList.add(fragment);
        }
        if (instance != null) {
        instance.setSiteReservationStatusCallBack(new SiteReservationStatusFragment.SiteReservationStatusCallBack() {
            @Override
            public void setSubscript(int number) {
                if (magicIndicatorManager == null) {
                    return;
                }
                magicIndicatorManager.updataConrseMarke2(0, number);
            }
        });
        }
        if (instanceStart != null) {
        instanceStart.setSiteReservationStatusCallBack(new SiteReservationStatusFragment.SiteReservationStatusCallBack() {
            @Override
            public void setSubscript(int number) {
                if (magicIndicatorManager == null) {
                    return;
                }
                magicIndicatorManager.updataConrseMarke2(1, number);
            }
        });
        }

        // Fragments and titles share indices, so tab i shows fragment i; the two colours are
        // passed after the numeric arguments.
        magicIndicatorManager
                .setMagicIndicator(magicIndicator)
                .setViewPager(siteStatusPager)
                .setTitleList(titleList)
                .setFragmentList(viewList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3),
                        getResources().getColor(R.color.text_color_2));
        // Opens the page named by the "defPage" intent extra, or page 0 if it is absent, without a
        // scroll animation.
        siteStatusPager.setCurrentItem(getIntent().getIntExtra("defPage", 0),false);
    }

    /**
     * Lets the first onResume only clear this flag, so delayed reloads start from the second
     * resume.
     */
    private boolean isFirstResume = true;
    /**
     * Created on the thread that builds the activity, so reloadRunnable and the getList it calls
     * run on that thread.
     */
    private final Handler reloadHandler = new Handler();
    private final Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            getList();
        }
    };

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.my_site_reservation);
        tvMySite.setVisibility(View.VISIBLE);
        tvMySite.setText(R.string.site_reservation);
        tvMySite.setTextColor(getResources().getColor(R.color.text_color_2));
        tvMySite.setTextSize(14f);

        // Initial load; later loads come only from the delayed reload in onResume.
        getList();
    }

    /**
     * Refreshes both kept fragments after any result, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (instance != null) {
            instance.reRefreshData();
        }
        if (instanceStart != null) {
            instanceStart.reRefreshData();
        }
    }

    /**
     * Back closes the screen; the manager text opens SiteReservationActivity and closes this
     * screen, so returning does not land here.
     */
    @OnClick({R.id.rlt_back, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager:
                startActivity(new Intent(this, SiteReservationActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {
            // Waits 1000 ms before refetching; an onPause within that time cancels the reload.
            reloadHandler.postDelayed(reloadRunnable, 1000);
            MLog.e("rrrr", "onResume");
        }
        isFirstResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes a pending reload so it does not fire while the activity is paused.
        reloadHandler.removeCallbacks(reloadRunnable);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_site_reservation_status);
    }

    // Sizes each tab to its text width (read via reflection) and applies the given side margins.
    public void setTabWidth(final TabLayout tabLayout, final int margin) {
        // Posting defers the work until the TabLayout has been laid out. Each tab view must have a
        // private field named mTextView; if it is missing or unreadable, the stack trace is
        // printed and any tabs not yet processed keep their size.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout mTabStrip = (LinearLayout) tabLayout
                            .getChildAt(0);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        Field mTextViewField = tabView.getClass()
                                .getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField
                                .get(tabView);
                        // Removes padding so the tab is exactly as wide as its text.
                        tabView.setPadding(0, 0, 0, 0);
                        int width = mTextView.getWidth();
                        // A width of 0 means the text has not been laid out yet; measure(0, 0)
                        // passes unspecified specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView
                                .getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
