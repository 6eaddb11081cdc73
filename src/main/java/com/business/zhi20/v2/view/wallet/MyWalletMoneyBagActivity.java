/*
 * Drives the wallet screen: it loads wallet data through a view model, shows it in three top cards
 * and two data views, and sends the user to recharge, withdrawal, bank-card and recharge-record
 * screens. Every refresh calls getAllData. The success and error LiveData observers then fill the
 * views or show the error state, and both end the refresh. Two front cards trade places through a
 * pair of animations, and intFront records which one is in front. A third card takes their place
 * when revenue is hidden, which setWallShowRevenue switches through isCloseSY. A withdrawal shows
 * loading and asks for a contract check of type 13, and the IsMustSignContractEvent of that type
 * later hides loading and runs the bank check.
 */
package com.business.zhi20.v2.view.wallet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.model.MyWalletMoneyBagModel;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.convergePay.payManage.BankListActivity;
import com.business.zhi20.v2.view.convergePay.util.CashWithdrawalBankUtils;
import com.business.zhi20.v2.view.mine.activity.RechargeCertificateActivity;
import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagDataView;
import com.business.zhi20.v2.view.wallet.customView.WalletMoneyBagTopCardView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.mallBean.WalletManageYunShopBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * @Description: 我的钱包
 */
@Route(path = "/ck/my_wallet_details")
public class MyWalletMoneyBagActivity extends BaseActivity implements WalletMoneyBagDataView.CallBackListener {

    /**
     * Switches between content, load error and loading states; its empty-state title is set in
     * initEvent.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Spacer at the top of the screen, sized to the status bar height in initView2.
     */
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)    //文本
    TextView titleText;
    @BindView(R.id.right_img_2)
    ImageView rightImg2;
    @BindView(R.id.bag_view)
    WalletMoneyBagDataView bagDataView;
    @BindView(R.id.topCardView)
    WalletMoneyBagTopCardView topCardView1;
    @BindView(R.id.topCardView_2)
    WalletMoneyBagTopCardView topCardView2;
    @BindView(R.id.topCardView_3)
    WalletMoneyBagTopCardView topCardView3;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.yunShop_view)
    WalletMoneyBagDataView yunShopView;

    /**
     * True while topCardView2 is in front and false while topCardView1 is. It starts false, which
     * matches onStartUi placing topCardView1 in the front pose.
     */
    private boolean intFront = false; // false 是第二张  //

    /**
     * Assigned in initView2; the refresh and retry listeners call getAllData on it, so it must be
     * set before any refresh fires.
     */
    MyWalletMoneyBagModel moneyBagModel;

    /**
     * After each setWallShowRevenue call, true means revenue cards are hidden and topCardView3 is
     * showing. Before the first call it is loaded from the server flag: a status of 1 makes that
     * call show the revenue cards and leave this false.
     */
    private boolean isCloseSY = false; //收益是否隐藏


    /**
     * Opens the screen with a plain intent carrying no extras.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyWalletMoneyBagActivity.class));
    }

    // 向右侧翻到第一张 // 结束后需要执行 立刻动画
    private void flipCardsBack(View view) {
        // Moves a card from front to back in two stages. With the pivot at the top-left corner, it
        // turns 0° to 60°, fades out and drops translationZ from 100 to 0 over 300 ms,
        // accelerating, and then setOnEndStart brings it back in behind.
        view.setPivotX(0);
        view.setPivotY(0);

        float startAngle = 0f;
        float endAngle = 60f;
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", startAngle, endAngle);
        rotationAnimator.setDuration(300);

        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        alphaAnimator.setDuration(300);

        final ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(view, "translationZ", 100, 0f);
        translationZAnimator.setDuration(300);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(rotationAnimator, translationZAnimator, alphaAnimator);
        set.setDuration(300);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();

        // The listener is added after start(), but the end callback still arrives because the set
        // runs on later frames.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setOnEndStart(view);
            }
        });
    }


    /**
     * 结束后立刻开始动画
     *
     * @param view 选中卡片
     */
    private void setOnEndStart(View view) {
        // Jumps the invisible card to -30° at (-32dp, 32dp), then eases it over 800 ms to -10° at
        // (-16dp, 64dp) while fading in. That end pose is the back pose that onStartUi gives
        // topCardView2 and that flipCardsFront starts from. A full swap of 300 ms plus 800 ms
        // takes 1100 ms, which stays inside the 1200 ms click guard in onClick.
        view.clearAnimation(); //清除上一次动画
        view.setRotation(-30);
        view.setTranslationY(Util.dip2px(32));
        view.setTranslationX(-Util.dip2px(32));


        // 接下来需要额外操作的事情
        float startAngle = -30f;
        float endAngle = -10f;
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", startAngle, endAngle);
        rotationAnimator.setDuration(800);

        final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", Util.dip2px(32), Util.dip2px(64));
        translationYAnimator.setDuration(800);

        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        alphaAnimator.setDuration(800);

        final ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", -Util.dip2px(32), -Util.dip2px(16));
        translationXAnimator.setDuration(800);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationXAnimator, translationYAnimator, rotationAnimator, alphaAnimator);
        set.setDuration(800);
        set.setInterpolator(new DecelerateInterpolator());
        set.start();
    }


    /**
     * 动画切换页面
     *
     * @param view 翻到前面的卡片
     */
    private void flipCardsFront(View view) {
        // Brings the back card to the front pose: -10° to 0°, x from -16dp to 0, y from 64dp to
        // 96dp over 500 ms. It raises translationZ from 0 to 100 so the card draws above the one
        // leaving. Alpha is not animated, so the card must already be fully visible, as
        // setOnEndStart leaves it.
        view.setPivotX(0);
        view.setPivotY(0);


        float startAngle = -10f;
        float endAngle = 0f;
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", startAngle, endAngle);
        rotationAnimator.setDuration(500);


        float startY = Util.dip2px(64);
        float endY = Util.dip2px(96);
        final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, "translationY", startY, endY);
        translationYAnimator.setDuration(500);


        final ObjectAnimator translationZAnimator = ObjectAnimator.ofFloat(view, "translationZ", 0, 100);
        translationZAnimator.setDuration(500);


        float startX = -Util.dip2px(16);
        float endX = 0;
        final ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(view, "translationX", startX, endX);
        translationXAnimator.setDuration(500);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationYAnimator, translationZAnimator, translationXAnimator, rotationAnimator);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());

        set.start();
    }


    /**
     * Sets the starting layout in 50 ms runs instead of static values. topCardView2 goes to the
     * back pose (-10°, -16dp, 64dp) and topCardView1 moves down to y 96dp, the front position.
     */
    private void onStartUi() {
        topCardView2.setPivotX(0);
        topCardView2.setPivotY(0);


        float startAngle = 0f;
        float endAngle = -10f;
        final ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(topCardView2, "rotation", startAngle, endAngle);
        rotationAnimator.setDuration(50);

        float startY = 0;
        float endY = Util.dip2px(64);
        final ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(topCardView2, "translationY", startY, endY);
        translationYAnimator.setDuration(50);


        float startX = 0;
        float endX = -Util.dip2px(16);
        final ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(topCardView2, "translationX", startX, endX);
        translationXAnimator.setDuration(50);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationYAnimator, rotationAnimator, translationXAnimator);
        set.setDuration(50);

        set.start();


        float frontStartY = 0;
        float frontEndY = Util.dip2px(96);
        final ObjectAnimator frontTranslationYAnimator = ObjectAnimator.ofFloat(topCardView1, "translationY", frontStartY, frontEndY);
        frontTranslationYAnimator.setDuration(50);
        frontTranslationYAnimator.start();
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_wallet_money_bag);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second registration if the view is set up again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewStatusBar.setVisibility(View.VISIBLE);
        // Gives the spacer the real status bar height so the title row sits below the system bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(this.activity);
        titleText.setText("我的钱包");

        // Must run before any card click, because both flip animations assume the poses set here.
        onStartUi();

        //需要接口请求数据
        refreshLayout.setEnableLoadMore(false);
        // ViewModelProviders returns the same model instance for this activity across
        // configuration changes.
        moneyBagModel = ViewModelProviders.of(this).get(MyWalletMoneyBagModel.class);

        bagDataView.setCallBack(this);


        //自动刷新以请求数据
        refreshLayout.autoRefresh();


        // The success body is a map whose "wallet_bg" entry is used without a null check, so every
        // successful response is expected to contain it. The "yun_shop" entry may be absent.
        moneyBagModel.moneyBagLiveData.getSuccessLiveData().observe(this, response -> {
            typeLayout.showContent();
            refreshLayout.finishRefresh();

            HashMap<String, Object> body = response.getBody();

            WalletManageBean.DataBean dataBag = (WalletManageBean.DataBean) body.get("wallet_bg");
            WalletManageYunShopBean yunShopBean = (WalletManageYunShopBean) body.get("yun_shop");


            //填充 各种数据
            bagDataView.setMoneyBagData(dataBag);
            // Only topCardView2 is given true.
            topCardView1.setData(dataBag, false);
            topCardView2.setData(dataBag, true);
            topCardView3.setData(dataBag, false);

            // 设置默认状态 隐藏 和 开放
            isCloseSY = (dataBag.getWallet_revenue_show_status() == 1);
            // Passing false applies the server's show/hide state on screen without posting it back
            // to the server.
            setWallShowRevenue(false);

            //这里一进来要判断 是显示和隐藏 完成数据显示任务
            rightImg2.setVisibility(dataBag.getButton_wallet_revenue_show() == 1 ? View.VISIBLE : View.GONE); //显示隐藏隐藏布局
            //云发购物数据显示

            if (yunShopBean != null && yunShopBean.settle != null) {
                // The extra data view is shown only when both the bean and its settle part are
                // present; otherwise it is removed from layout.
                yunShopView.setVisibility(View.VISIBLE);
                yunShopView.setYunShopData(yunShopBean.settle);
            } else {
                yunShopView.setVisibility(View.GONE);
            }
        });

        // Ends the refresh spinner on failure as well; otherwise the pull-to-refresh would keep
        // spinning.
        moneyBagModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            typeLayout.showLoadError();
            refreshLayout.finishRefresh();
            showError(error.getMsg());
        });

    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Every refresh reaches the model through this listener, whether it is pulled by hand or
        // started by autoRefresh in initView2 or onActivityResult.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                moneyBagModel.getAllData();
            }
        });

        // Keeps the layout's default empty-state entity and changes only its title.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity data = super.getEmptyData();
                data.setTitle("暂无记录");
                return data;
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Any action type other than 4 shows loading and reloads; type 4 does nothing.
                if (type != 4) {
                    typeLayout.showLoading();
                    moneyBagModel.getAllData();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the wallet when request 90 returns RESULT_OK, or when request 291 returns the
        // custom result 4660; any other result leaves the data as it is.
        if (requestCode == 90 && resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }

        if (requestCode == 291 && resultCode == 4660) {
            refreshLayout.autoRefresh();
        }

    }


    //设置收益状态
    private void setWallShowRevenue(boolean isGetEventOnBody) {
        // Flips the revenue display. For example, with isCloseSY true the revenue cards become
        // visible and the field turns false; the next tap hides them and turns it true again. The
        // server update is sent only when isGetEventOnBody is true: 1 when showing, 0 when hiding.
        if (isCloseSY) { //显示
            isCloseSY = false;
            topCardView1.setVisibility(View.VISIBLE);
            topCardView2.setVisibility(View.VISIBLE);
            topCardView3.setVisibility(View.GONE);
            rightImg2.setImageResource(R.mipmap.money_bg_set_sy_close); //点击去关闭收益视图
            if (isGetEventOnBody) moneyBagModel.setWalletShowRevenue(1);
        } else { //隐藏
            isCloseSY = true;
            // INVISIBLE rather than GONE keeps the hidden cards' layout space and leaves their
            // animated poses untouched.
            topCardView1.setVisibility(View.INVISIBLE);
            topCardView2.setVisibility(View.INVISIBLE);
            topCardView3.setVisibility(View.VISIBLE);
            rightImg2.setImageResource(R.mipmap.money_bg_set_sy_open);
            if (isGetEventOnBody) moneyBagModel.setWalletShowRevenue(0);
        }
    }


    /**
     * Handles all seven clickable views; the binding class routes their clicks here.
     */
    @OnClick({R.id.cz_layout, R.id.right_img_2, R.id.iv_back
            , R.id.topCardView, R.id.topCardView_2, R.id.right_img, R.id.bankCard_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cz_layout: //充值记录
                Intent intent = new Intent(this, RechargeCertificateActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_back: //关闭
                finish();
                break;
            case R.id.right_img: //右边 提示用户
                // Only the confirm button starts customer service; the other button just closes
                // the dialog.
                TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", true,
                        "如有疑问，请联系KA或客服",
                        "暂不联系",
                        "立即联系").setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                    @Override
                    public void btnOk() {
                        startKeFu();
                    }
                });
                break;
            case R.id.bankCard_layout: //银行卡记录
                BankListActivity.openActivity(activity);
                break;
            case R.id.right_img_2: //右边 设置收益
                // A 1000 ms guard stops rapid taps from toggling the revenue display and posting
                // to the server repeatedly.
                if (!FastClick.isFastClick(1000)) return;
                setWallShowRevenue(true);
                break;
            case R.id.topCardView: //卡片1 金钱
                // The 1200 ms guard covers the 1100 ms swap. Tapping the card that is already in
                // front does nothing because of the intFront check.
                if (!FastClick.isFastClick(1200)) return;
                if (intFront) {
                    flipCardsFront(topCardView1);
                    flipCardsBack(topCardView2);
                    intFront = false;
                }
                break;
            case R.id.topCardView_2: //卡片2 收益
                if (!FastClick.isFastClick(1200)) return;
                if (!intFront) {
                    flipCardsFront(topCardView2);
                    flipCardsBack(topCardView1);
                    intFront = true;
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ******************************************************************
     * 接入签署弹框start
     * ******************************************************************
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event) {
        // Type 13 is the same value withdrawClick passes to checkContract. Other types are
        // ignored, and the loading shown there stays up.
        if (event != null) {
            if (13 == event.type) { //提现发起方的验证合同
                hideLoading();
                CashWithdrawalBankUtils.getInstance().check(this);
            }
        }
    }
    /**
    * ******************************************************************
    * 接入签署弹框end
    * ******************************************************************
    */

    @Override
    public void rechargeClick() {
        // One user profile skips straight to recharge through the dialog; every other user opens
        // recharge directly. The dialog applies only when user type is 2, retail level is not 3
        // and the stock flag is 1.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2 && Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level() != 3 && Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1) {
            CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
            commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                @Override
                public void getCommonAlertType(int index) {
                    // Only index 1 from the dialog continues to the recharge list.
                    if (index == 1) {
                        RechargeListPayActivity.openActivity(MyWalletMoneyBagActivity.this);
                    }
                }
            });
            commonAlertDialog.setType(1);
            commonAlertDialog.setViewStyle(false, true, false);
            commonAlertDialog.setOutOnclick(false);
            commonAlertDialog.setBtnHidden(true);
            commonAlertDialog.setDialogHW(Util.sp2pxs(activity, 320), -2, Gravity.CENTER);
            commonAlertDialog.setViewContent("零售充值说明", "零售充值仅限用于运费支付，不可购买任何商品，余额不可大于3500元哦~", "", getResources().getString(com.business.zhi20.v2.R.string.c_info_20));
            commonAlertDialog.showDialog(this.activity, this.fragmentManager);
            // The return keeps recharge from opening twice when the dialog path is taken.
            return;
        }
        RechargeListPayActivity.openActivity(this);
    }

    @Override
    public void withdrawClick() {
        //提现前判断合同start
        showLoading(getResources().getString(com.business.zhi20.v2.R.string.zhi20_v2_name_99));
        CommonRequestManager.checkContract(this, this,
                13, false, "withdraw");
        //提现前判断合同end
    }

}
