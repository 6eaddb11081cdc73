/*
 * Hosts two tabs in one container, a site-booking list and a meeting-declaration form, and
 * switches between them by hiding the fragment on show and showing the other, which is added only
 * the first time it is needed. initView2 picks the starting tab either from a route link with an
 * "a=b&c=d" parameter string or from intent extras, and it first clears fragments restored after
 * recreation. The btnType flag records the active tab and sends the "mine" text link to one of two
 * list screens. Two EventBus subscribers receive edit requests and link-visibility flags for the
 * declaration tab while the activity is registered, from initView2 until onDestroy.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.fragment.MeetingDeclarationFragment;
import com.business.zhi20.v2.view.promote.fragment.SiteReservationFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.MeetApplyEditBean;
import com.example.commonlib.eventbus.MeetIsShowMineApplyEvent;
import com.example.commonlib.widget.multandmanager.AddressManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The same path string is compared with the "link" extra in initView2 to decide how the starting
 * tab is read.
 */
@Route(path = "/ck/room_booking_list")
public class SiteReservationActivity extends BaseActivity {
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.my_site_reservation)
    TextView tvMySiteReserVation;
    /**
     * Set to true only by a MeetIsShowMineApplyEvent with is_show 1 and never reset, so the link
     * stays visible on later returns to the declaration tab.
     */
    private boolean isShowDeclaration;
    private boolean btnType = true;//true为预约场地，false为会议申报
    private boolean isSiteReservat = false;//是否跳转申报列表
    private int editType = -1;//编辑类型，为1、2、3时加载会议数据
    private String meet_id;

    private MeetingDeclarationFragment meetingDeclarationFragment;
    private SiteReservationFragment siteReservationFragment;
    private Fragment currentShowFragment;
    private String link, parameter;

    /**
     * Switches to the declaration tab: highlights the right button, hides the current fragment,
     * adds the declaration fragment to R.id.meetfragment on first use, refreshes its arguments,
     * and then shows it.
     */
    private void initMeetingDeclarationFragment() {
        btnType = false;
        btnRight.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
        btnLeft.setBackgroundColor(Color.TRANSPARENT);

        btnLeft.setTextColor(getResources().getColor(R.color.text_color_1));
        btnRight.setTextColor(Color.WHITE);
        // The link stays hidden until an event has enabled it, but its text is still set so it
        // reads correctly once shown.
        if (!isShowDeclaration) {
            tvMySiteReserVation.setVisibility(View.GONE);
        }
        tvMySiteReserVation.setText(getResources().getString(R.string.my_meet_declaration));
        // Both fragments share one container, so the shown one is hidden first and only one is
        // visible at a time.
        if (currentShowFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentShowFragment)
                    .commitAllowingStateLoss();

        }
        if (meetingDeclarationFragment == null) {

            meetingDeclarationFragment = new MeetingDeclarationFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.meetfragment, meetingDeclarationFragment)
                    .commitAllowingStateLoss();
        }
        // The bundle is rebuilt on every switch, so the fragment sees the latest editType, meet_id
        // and isSiteReservat from the intent or from setMeetEdit.
        Bundle bundle = new Bundle();
        bundle.putInt("editType", editType);
        bundle.putString("meet_id", meet_id);
        bundle.putBoolean("isSiteReservat", isSiteReservat);
        meetingDeclarationFragment.setArguments(bundle);

        currentShowFragment = meetingDeclarationFragment;
        getSupportFragmentManager().beginTransaction()
                .show(currentShowFragment)
                .commitAllowingStateLoss();
        // Hide and show do not rerun lifecycle callbacks, so onResume is called directly to let
        // the fragment refresh on each tab switch.
        currentShowFragment.onResume();
    }

    /**
     * Mirror of the declaration switch for the booking tab: the left button is highlighted, the
     * link is always shown, and the fragment gets no arguments.
     */
    private void initSiteReservationFragment() {
        btnType = true;
        btnLeft.setBackground(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
        btnRight.setBackgroundColor(Color.TRANSPARENT);

        btnLeft.setTextColor(Color.WHITE);
        btnRight.setTextColor(getResources().getColor(R.color.text_color_1));
        tvMySiteReserVation.setVisibility(View.VISIBLE);
        tvMySiteReserVation.setText(getResources().getString(R.string.my_site_reservation));
        if (currentShowFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .hide(currentShowFragment)
                    .commitAllowingStateLoss();

        }
        if (siteReservationFragment == null) {
            siteReservationFragment = new SiteReservationFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.meetfragment, siteReservationFragment)
                    .commitAllowingStateLoss();
        }
        currentShowFragment = siteReservationFragment;
        getSupportFragmentManager().beginTransaction()
                .show(currentShowFragment)
                .commitAllowingStateLoss();
        currentShowFragment.onResume();
    }

    //规避fragment重复叠加bug
    private void removeAllFramgnet() {
        // After recreation the manager restores the old fragments while both fragment fields start
        // as null, so each is removed here before the init methods add fresh copies to the
        // container.
        List<Fragment> it = getSupportFragmentManager().getFragments();
        if (it != null) {
            for (Fragment f : it) {
                getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
            }
        }
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        // Route path: the first "type" key decides the tab. With "type=1&x=2", msss is
        // ["type","1"], so isSiteReservat is false and the booking tab opens. With "type=2" or a
        // bare "type", it is true and the declaration tab opens. With no type key, it stays false.
        // On this path editType stays -1 and meet_id stays null.
        if (TextUtils.equals("/ck/room_booking_list", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                String mss[] = parameter.split("&");
                for (int i = 0; i < mss.length; i++) {
                    String[] msss = mss[i].split("=");
                    if (TextUtils.equals("type", msss[0])) {
                        if (msss.length > 1 && TextUtils.equals("1",msss[1])){
                            isSiteReservat = false;
                            break;
                        }else {
                            isSiteReservat = true;
                            break;
                        }
                    }
                }
            }
        } else {
            // Without the route link, the values come from extras, and editType defaults to 0 when
            // absent.
            isSiteReservat = getIntent().getBooleanExtra("isSiteReservat", false);
            editType = getIntent().getIntExtra("editType", 0);
            meet_id = getIntent().getStringExtra("meet_id");
        }
        AddressManager.requestAreaData();
        if (savedInstanceState != null) {
            removeAllFramgnet();
        }

        // A false isSiteReservat opens the booking tab and a true one opens the declaration tab.
        if (!isSiteReservat) {
            initSiteReservationFragment();
        } else {
            initMeetingDeclarationFragment();
        }


    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_left, R.id.btn_right, R.id.my_site_reservation})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_left://预约场地
                initSiteReservationFragment();
                break;
            case R.id.btn_right://会议申报
                initMeetingDeclarationFragment();
                break;
            case R.id.my_site_reservation:
                Intent intent;
                // btnType is true on the booking tab, which opens the booking status list;
                // otherwise the declaration order list opens.
                if (btnType) {
                    intent = new Intent(this, SiteReservationStatusActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(activity, MineMeetApplyOrderListActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        //键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_site_reservation);
    }

    @Subscribe
    public void setMeetEdit(MeetApplyEditBean meetApplyEditBean) {
        if (meetingDeclarationFragment != null && meetApplyEditBean != null) {
            isSiteReservat = meetApplyEditBean.isSiteReservat;
            editType = meetApplyEditBean.editType;
            meet_id = meetApplyEditBean.meet_id;
            if (editType == 1 || editType == 2 || editType == 3) {
                meetingDeclarationFragment.getDataS(editType, meet_id);
            }
        }
    }

    @Subscribe
    public void setMeetEdit(MeetIsShowMineApplyEvent meetIsShowMineApplyEvent) {
        // Acts only while the declaration tab is active, and only turns the link on.
        // isShowDeclaration keeps it visible on later switches back.
        if (meetingDeclarationFragment != null && meetIsShowMineApplyEvent != null && !btnType) {
            if (meetIsShowMineApplyEvent.is_show == 1) {
                isShowDeclaration = true;
                tvMySiteReserVation.setVisibility(View.VISIBLE);
            }
        }
    }


}
