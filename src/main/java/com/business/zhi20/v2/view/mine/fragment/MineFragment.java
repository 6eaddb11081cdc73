/*
 * Builds the personal-center screen, whose sections and item grids depend on the cached user type
 * and level. setupView reads user_type, levelId and parent_user_id from SpUtils, registers the
 * HomeModel observers in setViewData, and then runs initView (visibility), initRecyclerView
 * (adapters and columns) and initData (item lists), in that order. getMineInfoData starts the
 * network loads from onStart, from pull-to-refresh and when the fragment is shown again. The
 * user-data answer reaches setMineInfo, which stores refund flags, rewards and task-entry flags in
 * fields that initData reads; when the type or level differs, it saves the new values and reruns
 * the same setup chain plus initListeners. EventBus events drive the upgrade-status text, the
 * invite-poster step after a contract check, and removal of scrolled order notices.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.AutoVerticalScrollUtil;
import com.business.zhi20.v2.Util.AutoVerticalScrollViewSwitch;
import com.business.zhi20.v2.Util.AutoVerticalScrollViewSwitchDataUtil;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.Util.CheckToProviderPayOrderUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.Util.facesdk.CloudFaceListener;
import com.business.zhi20.v2.Util.facesdk.FaceContantUtils;
import com.business.zhi20.v2.bean.custombean.MineBean;
import com.business.zhi20.v2.member.MemberShipDetailActivity;
import com.business.zhi20.v2.member.customView.MemberKucunView;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.business.zhi20.v2.model.HomeModel;
import com.business.zhi20.v2.model.MedalModel;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.business.zhi20.v2.view.mine.activity.SettingsActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.mine.adapter.MineAdapter;
import com.business.zhi20.v2.view.mine.lottery.MyLotteryLiveActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderListActivity;
import com.business.zhi20.v2.view.mine.pickupSet.TemSerWebActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.ConsumerConfirmBookingActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.LevelUserCardShareActivity;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.refund.SupplierReturnsApplyActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingOrderListActivity;
import com.business.zhi20.v2.view.task.WelfareMedalActivity;
import com.business.zhi20.v2.view.task.customview.TaskReceiveRewardUtil;
import com.business.zhi20.v2.view.wallet.MyWalletMoneyBagActivity;
import com.business.zhi20.v2.workbench.message.MessageActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.ApplyStatusEvent;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.MainTabScanEvent;
import com.example.commonlib.eventbus.RefreshCollegeAuthorityEvent;
import com.example.commonlib.eventbus.ScrollOrderEvent;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.LeShuiBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.MyRetailSubBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenBottomInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLastMedalBean;
import com.example.commonlib.httplib.bean.mallBean.MyStockAllBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.swipereveallayout.XCFlowLayout;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的界面
 */
@Route(path = "/ck/MineFragment")
public class MineFragment extends BaseFragment {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltback;
    @BindView(R.id.iv_left_data)
    ImageView iv_left_data;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_zhi_setting)
    ImageView ivZhiSetting;


    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.headKey)
    ImageView headKeyImg;
    @BindView(R.id.rlt_head)
    RelativeLayout rltHead;
    @BindView(R.id.tv_consumer_img)
    ImageView consumer_img;
    @BindView(R.id.tv_apply_upgrade)
    TextView tv_apply_upgrade;
    @BindView(R.id.iv_medal_img)
    ImageView ivMedalImg;
    @BindView(R.id.tv_medal_content)
    TextView tvMedalContent;
    @BindView(R.id.lit_apply_upgrade)
    RelativeLayout lit_apply_upgrade;
    @BindView(R.id.tv_apply_upgrade_content)
    TextView tv_apply_upgrade_content;
    @BindView(R.id.lit_apply_consumer)
    RelativeLayout lit_apply_consumer;
    /**
     * Shows the scrolling order notices for consumers (user_type 2); autoScrollOrderView picks
     * this view or scrollViewSwitch2 from the same test.
     */
    @BindView(R.id.scrollViewSwitch)
    AutoVerticalScrollViewSwitch scrollViewSwitch1;
    /**
     * Scrolling notice view used for every user_type other than 2.
     */
    @BindView(R.id.scrollViewSwitch2)
    AutoVerticalScrollViewSwitch scrollViewSwitch2;

    /**
     * Grid for the member's own orders. It starts with 4 columns and is switched to 5 when a
     * refund entry is added in the level 3–5 branch of initData.
     */
    @BindView(R.id.rlv_mine_order)
    RecyclerView rlcMineOrder;//会员中心1
    /**
     * Grid for customer orders. Its column count is set in initRecyclerView (3 for consumers, 4
     * for levels 3–5) and becomes 5 when the refund-review entry is added.
     */
    @BindView(R.id.rlv_customer_order)
    RecyclerView rlcCustomersOrder;//顾客订单2
    @BindView(R.id.rlt_customer_order)
    LinearLayout lltCustomerOrder;
    /**
     * Grid for the "other services" entries, two columns in most branches, which is why initData
     * pads its list to an even size there.
     */
    @BindView(R.id.rlv_other)
    RecyclerView rlcOther;//其他服务3
    /**
     * Vertical list of distribution-manager entries, filled only for levels 3–5.
     */
    @BindView(R.id.rlv_distribution_manager)
    RecyclerView rlcDistributionManager;//分销管理4
    @BindView(R.id.tv_mine_wallet)
    TextView tvMineWallet;
    @BindView(R.id.tv_mine_order)
    TextView tvMineOrder;


    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.llt_all)
    LinearLayout lltAll;

    @BindView(R.id.rlv_ordinary_mine_order)
    RecyclerView rlv_ordinary_mine_order;//普通订单
    @BindView(R.id.rlv_ticket_mine_order)
    RecyclerView rlv_ticket_mine_order;


    @BindView(R.id.tv_inventory)
    TextView tvInventory;


    /**
     * Shows the wallet balance, or a fixed mask string while isWalletExp is true after the toggle
     * in onClick.
     */
    @BindView(R.id.tv_carry)
    TextView tvLltcarry;
    @BindView(R.id.tv_carry_name)
    TextView tvLltcarryName;
    @BindView(R.id.llt_carry)
    LinearLayout lltIncarry;

    @BindView(R.id.tv_invite_year)
    TextView tvInviteYear;
    @BindView(R.id.userTagView)
    UserTagsView tagsView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.iv_wallet_arrow)
    ImageView ivWalletArrow;
    @BindView(R.id.line_medal)
    LinearLayout lineMedal;

    @BindView(R.id.rlt_mine_order)
    LinearLayout lltMineOrder;//会员中心
    @BindView(R.id.rlt_ticket_mine_order)
    LinearLayout rlt_ticket_mine_order;
    @BindView(R.id.rlt_wallet)
    LinearLayout lltWallet;//钱包
    @BindView(R.id.llt_inventory_number)
    LinearLayout lltInventoryNumber;
    @BindView(R.id.tv_inventory_number)
    TextView tvInventoryNumber;
    @BindView(R.id.rlt_inventory)
    LinearLayout rltInventory;//动力池
    @BindView(R.id.iv_top_title_line)
    View viewLine;

    /**
     * Holds one MemberKucunView per stock entry from the stock observer. It is emptied and
     * refilled on each answer and hidden when the list is empty.
     */
    @BindView(R.id.flow_layout)
    XCFlowLayout flowLayout;
    @BindView(R.id.skin_img_bg)
    ImageView skinImgBg;
    @BindView(R.id.share_text)
    ImageView serviceShare;
    @BindView(R.id.tv_kefu)
    TextView tvMineKefu;
    @BindView(R.id.rlt_kefu)
    RelativeLayout rltMineKefu;

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.rlt_ordinary_mine_order)
    LinearLayout rlt_ordinary_mine_order;//普通订单

    @BindView(R.id.tv_ordinary_mine_order)
    TextView tv_ordinary_mine_order;
    @BindView(R.id.tv_ticket_mine_order)
    TextView tv_ticket_mine_order;
    @BindView(R.id.tv_distribution_manager)
    TextView tvDistributionManager;
    @BindView(R.id.rlt_distribution_manager)
    LinearLayout lltDistributionManager;//分销商管理邀请
    @BindView(R.id.llt_other)
    LinearLayout lltMineOther;

    @BindView(R.id.tv_customer_order)
    TextView tvCustomerOrder;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_individual)
    ImageView ivIndividual;
    @BindView(R.id.tv_check_all_ordinary_order)
    TextView tv_check_all_ordinary_order;
    @BindView(R.id.tv_check_all_ticket_order)
    TextView tv_check_all_ticket_order;
    @BindView(com.example.commonlib.R.id.layoutTip)
    View layoutTip;
    @BindView(com.example.commonlib.R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.tvCirclePrompt4)
    TextView tvCirclePrompt4;
    @BindView(R.id.tvCirclePrompt5)
    TextView tvCirclePrompt5;

    /**
     * Banner filled by setBannerData from the mine-banner load, and hidden when that list is null
     * or empty.
     */
    @BindView(R.id.mine_banner)
    Banner mBanner;//广告位

    private LinearLayoutManager mineDistributionManager;

    /**
     * Replaced with a new 5-column manager when a refund entry is added, so the grid's column
     * count follows the number of entries.
     */
    private GridLayoutManager mineOrderGridManager;
    private GridLayoutManager mineOtherGridManager;
    private GridLayoutManager customersOrderGridManager;
    /**
     * Declared as LinearLayoutManager but assigned a GridLayoutManager, which is a subclass, so
     * the ordinary-order grid gets 4 columns.
     */
    private LinearLayoutManager mineOrdinaryOrderManager;
    private LinearLayoutManager mineTicketOrderManager;

    /**
     * mData1 to mData6 each back the MineAdapter with the same number. The click listeners index
     * these lists by adapter position, so a list must hold exactly the items last passed to its
     * adapter's setData.
     */
    private List<MineBean> mData1 = new ArrayList<>();
    private List<MineBean> mData2 = new ArrayList<>();
    private List<MineBean> mData3 = new ArrayList<>();
    private List<MineBean> mData4 = new ArrayList<>();
    private List<MineBean> mData5 = new ArrayList<>();
    private List<MineBean> mData6 = new ArrayList<>();

    /**
     * These adapters stay null until initRecyclerView creates the ones needed by the current user
     * type and level. Any code that touches them checks for null first.
     */
    private MineAdapter mineAdapter1;
    private MineAdapter mineAdapter2;
    private MineAdapter mineAdapter3;
    private MineAdapter mineAdapter4;
    private MineAdapter mineAdapter5;//普通订单
    private MineAdapter mineAdapter6;//票务订单

    /**
     * Set to true by the balance toggle in onClick while the amount is masked; setWalletViewAnim
     * flips the same flag when it runs its height animation.
     */
    private boolean isWalletExp = false;//钱包是否展开
    private HomeModel mModel;
    /**
     * Measured height of the wallet block, taken once in the first global layout pass; it stays 0
     * until then.
     */
    private int walletHeight = 0;
    /**
     * Cached level from SpUtils, -1 when absent, which sends initView, initRecyclerView and
     * initData to their default branches. setMineInfo overwrites it with the server value.
     */
    private int levelId;
    /**
     * Holds whether the user has an upline: setMineInfo sets it to true when getUpnum() is not 0
     * and saves it under "parent_user_id".
     */
    private boolean parent_user_id;
    /**
     * Value 2 selects the consumer layout everywhere in this class; any other value goes through
     * the levelId switches.
     */
    private int user_type;
    /**
     * One count per medal icon, read by index in setMedalView and replaced with six keys by the
     * medal observer.
     */
    private List<Integer> mMedalList = new ArrayList<>();//勋章list
    private HashMap<String, String> parameterMap = new HashMap<>();
    /**
     * Reused for every ordinary-order click; it is cleared first so only the current "position"
     * value is passed to the router.
     */
    private HashMap<String, Integer> parameterMapInt = new HashMap<>();
    /**
     * Upgrade-application state from the apply-status observer; -1 until the first answer arrives.
     */
    private int is_passed = -1;
    /**
     * When 1, initData adds the rewards entry to the other-services list; setMineInfo sets it from
     * each user-data answer.
     */
    private int my_rewards = 0;
    /**
     * Refund button flags from the latest user data. Each entry is shown only when its button
     * object exists and getIs_show() is 1, so null hides all refund entries.
     */
    private RefundInfos refund_info;

    /**
     * Compared with the server value in setMineInfo. The -10 set in setupView when no cached user
     * exists makes the first comparison differ, so the view is refreshed and UpdateStoreGoodsEvent
     * is posted.
     */
    private int retail_level;
    /**
     * Notices shown by the vertical scroller; filled by the fetch in setMineInfo and reduced by
     * ScrollOrderEvent before the scroller is refreshed.
     */
    private List<OrderNoticeBean> noticeBeanList = new ArrayList<>();
    /**
     * Raw balance from the earnings load, formatted with centToYuanGrouped whenever the unmasked
     * amount is shown.
     */
    private long myBalanceNum = 0L;
    private LeShuiBean leshui;
    /**
     * Server flags for the task area: badge_entry 1 shows the medal row and task_entry 1 adds the
     * welfare-center entry in initData.
     */
    private UserLastMedalBean showTaskMedal;
    private boolean onceInvalidate = true;
    /**
     * Web link passed to TBSWebViewActivity after face verification on the data icon; set only
     * when the server sends a non-empty value.
     */
    private String white_user_url;
    private String gillis_href;
    /**
     * Latest user data from setMineInfo. Head and name clicks do nothing while it is null, and
     * setLevelBg reads it without a check.
     */
    private MyInfos.DataBean informationBeanData;
    /**
     * Created on the first non-empty notice list and bound to the scroll view chosen by user_type
     * at that moment; later calls reuse it.
     */
    private AutoVerticalScrollUtil autoVerticalScrollUtil;

    MedalModel medalModel = null;

    /**
     * 获取ViewModel实例
     */
    private MedalModel getMedalModel() {
        // Looked up once per fragment through ViewModelProviders, so every LiveData and load call
        // below uses the same MedalModel instance.
        if (medalModel == null) {
            medalModel = ViewModelProviders.of(this).get(MedalModel.class);
        }
        return medalModel;
    }

    /**
     * Rebuilds the item lists for the current user_type and levelId from the cached skin config,
     * the refund flags and the other fields, hands them to the adapters, and then attaches the
     * MedalModel observers. The adapters it uses must already exist, so initRecyclerView has to
     * run first.
     */
    private void initData() {
        mMedalList.add(0);
        mMedalList.add(0);
        mMedalList.add(0);
        mMedalList.add(0);
        mMedalList.add(0);
        // The lists are cleared because initData runs again from setMineInfo; without this, every
        // refresh would append a second copy of each entry.
        mData1.clear();
        mData2.clear();
        mData3.clear();
        mData4.clear();
        mData5.clear();
        mData6.clear();
        // Skin settings cached under "splashScreen_data". When they or their personal block are
        // missing, the info objects stay null and each section falls back to built-in labels and
        // icons.
        SplashScreenSkinBean fittingsInfo = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        SplashScreenInfo info = null;//我的订单
        SplashScreenInfo info1 = null;//消费者订单
        SplashScreenInfo info2 = null;//零售订单
        String card_background = "";
        String card_share_btn_img = "";
        String wallet_background = "";
        String wallet_text_color = "";
        if (fittingsInfo != null && fittingsInfo.getPersonal() != null) {
            info = fittingsInfo.getPersonal().getMy_order();//会员中心
            info1 = fittingsInfo.getPersonal().getRetail_my_order();//消费者订单
            info2 = fittingsInfo.getPersonal().getCustomer_order();//零售订单
            card_background = fittingsInfo.getPersonal().getCard_background();
            card_share_btn_img = fittingsInfo.getPersonal().getCard_share_btn_img();
            wallet_background = fittingsInfo.getPersonal().getWallet_background();
            wallet_text_color = fittingsInfo.getPersonal().getWallet_text_color();
            // An empty URL leaves the layout's own background in place; otherwise the image is
            // loaded with skin_top_member_bg_icon as the placeholder.
            if (!TextUtils.isEmpty(card_background)) {
                GlideImgManager.loadWidthImg(mActivity, card_background, skinImgBg, R.mipmap.skin_top_member_bg_icon);
            }
            if (!TextUtils.isEmpty(card_share_btn_img)) {
                GlideImgManager.loadWidthImg(mActivity, card_share_btn_img, serviceShare);
            }
            // Color.parseColor throws IllegalArgumentException on a malformed color string. The
            // catch skips the rest of this block, so a bad text color also prevents the wallet
            // background load below.
            try {
                if (!TextUtils.isEmpty(wallet_text_color)) {
                    tvMineWallet.setTextColor(Color.parseColor(wallet_text_color));
                    tvAll.setTextColor(Color.parseColor(wallet_text_color));
                    tvLltcarry.setTextColor(Color.parseColor(wallet_text_color));
                    tvLltcarryName.setTextColor(Color.parseColor(wallet_text_color));
                }
                if (!TextUtils.isEmpty(wallet_background)) {
                    // The load is tied to the fragment's lifecycle, so it is cleared when the
                    // fragment is destroyed and the drawable is applied only while it is attached.
                    GlideApp.with(this).asBitmap().load(wallet_background).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                            lltWallet.setBackground(bitmapDrawable);
                        }
                    });
                }
            } catch (Exception e) {

            }


        }
        // Consumer branch: fills the ordinary-order row (mData5), the two-column other-services
        // grid (mData3) and, when allowed, the refund-review item for customer orders (mData2).
        if (user_type == 2) {
            if (info1 != null) {
                // All entries in this section share the single color from the config's global
                // info; each bottom item supplies its own text and image.
                String material_order_colour = info1.getGlobal_info().getColour();
                for (SplashScreenBottomInfo splashScreenBottomInfo : info1.getBottom_info()) {
                    // Server codes are mapped to routes in the server's order. "order_success" is
                    // dropped on purpose, and unknown codes add nothing, so the row can have fewer
                    // than four entries.
                    switch (splashScreenBottomInfo.getCode()) {
                        case "order_wait_pay":
                            mData5.add(new MineBean("/ck/MyRetailOrderListActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_v2_mine_ordinary_no_pay, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                            break;
                        case "order_wait_delivery":
                            mData5.add(new MineBean("/ck/MyRetailOrderListActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_v2_mine_ordinary_delivered, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                            break;
                        case "order_wait_receipt":
                            mData5.add(new MineBean("/ck/MyRetailOrderListActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_v2_mine_ordinary_receipt, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                            break;
                        case "order_success":
                            break;
                        case "order_others":
                            mData5.add(new MineBean("/ck/my_material_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_v2_mine_ordinary_other, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                            break;
                    }
                }
            } else {
                // Built-in fallback with the same four routes, used when no skin config is cached.
                mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_262)), R.mipmap.zhi_v2_mine_ordinary_no_pay, "", 1));
                mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_263)), R.mipmap.zhi_v2_mine_ordinary_delivered, "", 1));
                mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_264)), R.mipmap.zhi_v2_mine_ordinary_receipt, "", 1));
                mData5.add(new MineBean("/ck/my_material_list", (getResources().getString(R.string.zhi20_v2_name_21)), R.mipmap.zhi_v2_mine_ordinary_other, "", 1));
            }
            mineAdapter5.setData(mData5);
            //其他服务
            mData3.add(new MineBean("/ck/addressmanagement", getResources().getString(R.string.zhi20_v2_name_112), R.mipmap.zhi_mine_address_manager, (getResources().getString(R.string.zhi20_v2_name_113)), 3));
            mData3.add(new MineBean("/ck/SiteReservationStatusActivity", (getResources().getString(R.string.q_info_7)), R.mipmap.icon_common_1, (getResources().getString(R.string.q_info_8)), 3));
            if (my_rewards == 1) {
                mData3.add(new MineBean("/ck/MyRewardListActivity", "我的奖励", R.mipmap.mine_reward_icon, "查看我的奖励", 3));
            }
            if (showTaskMedal != null && showTaskMedal.task_entry == 1) {
                mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "福利中心", R.mipmap.mine_welfare_center_icon, "完成任务获得更多福利", 3));
            }
            if (refund_info != null && refund_info.getKa_view_audit_button() != null && refund_info.getKa_view_audit_button().getIs_show() == 1) {
                mData3.add(new MineBean("/ck/my_refund_ALL_kaList", "查看退款", R.mipmap.zhi_mine_refund_ka_view_audit, "查看服务商退款", 3));

            }
            if (refund_info != null && refund_info.getRecharge_notice_button() != null && refund_info.getRecharge_notice_button().getIs_show() == 1) {
                mData3.add(new MineBean("/ck/my_refund_recharge_list", "通知充值", R.mipmap.zhi_mine_refund_recharge, "通知服务商充值", 3));
            }
            // The other-services grid has two columns. An odd count gets a blank cell with an
            // empty name; for example, three entries become four, and the click listener ignores
            // the blank one because its name is empty.
            if (mData3.size() % 2 != 0) {
                mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "", R.color.white, "", 3));
            }
            mineAdapter3.setData(mData3);
            // The customer-order block is shown only when the service-audit button exists and its
            // is_show is 1; in every other case it is hidden if currently visible.
            if (refund_info != null && refund_info.getService_audit_button() != null) {
                if (refund_info.getService_audit_button().getIs_show() == 1) {//是否显示
                    lltCustomerOrder.setVisibility(View.VISIBLE);
                    if (info2 != null) {
                        String service_order_colour = info2.getGlobal_info().getColour();
                        for (SplashScreenBottomInfo splashScreenBottomInfo : info2.getBottom_info()) {
                            // Only the "customer_refund_audit_btn" code is used here; all other
                            // bottom items in this config are ignored for consumers.
                            if ("customer_refund_audit_btn".equals(splashScreenBottomInfo.getCode())) {
                                mData2.add(new MineBean("/ck/my_refund_supplier_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_refund_green, splashScreenBottomInfo.getImg(), service_order_colour, 1));
                            }
                        }
                    } else {
                        mData2.add(new MineBean("/ck/my_refund_supplier_list", "退款审核", R.mipmap.zhi_mine_refund_green, "", 1));

                    }
                    mineAdapter2.setData(mData2);
                } else {
                    if (lltCustomerOrder.getVisibility() == View.VISIBLE) {
                        lltCustomerOrder.setVisibility(View.GONE);
                    }
                }
            } else {
                if (lltCustomerOrder.getVisibility() == View.VISIBLE) {
                    lltCustomerOrder.setVisibility(View.GONE);
                }
            }
        } else {
            // Levels 0–2 get my orders plus other services, levels 3–5 add customer orders and
            // distribution management, and any other level (including the -1 default) gets the
            // ordinary-order row and a single address entry.
            switch (levelId) {
                case 0:
                case 1:
                case 2:
                    if (info != null) {
                        String material_order_colour = info.getGlobal_info().getColour();
                        // Same code-to-route mapping as the consumer branch, but for the member's
                        // own orders; unknown codes are skipped.
                        for (SplashScreenBottomInfo splashScreenBottomInfo : info.getBottom_info()) {
                            switch (splashScreenBottomInfo.getCode()) {
                                case "purchase_order":
                                    mData1.add(new MineBean("/ck/my_order_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_order, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "material_order":
                                    mData1.add(new MineBean("/ck/my_material_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_material, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "take_order":
                                    mData1.add(new MineBean("/ck/custom_order_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_lift_order, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "ticket_order":
                                    mData1.add(new MineBean("/ck/my_ticket_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_ticket, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                            }
                        }
                    } else {
                        mData1.add(new MineBean("/ck/my_order_list", (getResources().getString(R.string.zhi20_v2_name_20)), R.mipmap.zhi_mine_order, "", 1));
                        mData1.add(new MineBean("/ck/my_material_list", (getResources().getString(R.string.zhi20_v2_name_21)), R.mipmap.zhi_mine_material, "", 1));
                        mData1.add(new MineBean("/ck/custom_order_list", (getResources().getString(R.string.zhi20_v2_name_22)), R.mipmap.zhi_mine_lift_order, "", 1));
                        mData1.add(new MineBean("/ck/my_ticket_list", (getResources().getString(R.string.zhi20_v2_name_24)), R.mipmap.zhi_mine_ticket, "", 1));
                    }
                    mineAdapter1.setData(mData1);
                    mData3.add(new MineBean("/ck/addressmanagement", getResources().getString(R.string.zhi20_v2_name_112), R.mipmap.zhi_mine_address_manager, (getResources().getString(R.string.zhi20_v2_name_113)), 3));
                    mData3.add(new MineBean("/ck/MineMeetApplyOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_42)), R.mipmap.zhi_mine_meeting, (getResources().getString(R.string.zhi20_v2_name_43)), 3));
                    mData3.add(new MineBean("/ck/SiteReservationStatusActivity", (getResources().getString(R.string.zhi20_v2_name_44)), R.mipmap.zhi_mine_appointment, (getResources().getString(R.string.zhi20_v2_name_45)), 3));
                    mData3.add(new MineBean("/ck/SiteReservationStatusActivity", (getResources().getString(R.string.q_info_7)), R.mipmap.icon_common_1, (getResources().getString(R.string.q_info_8)), 3));
                    //礼品兑换
                    mData3.add(new MineBean("/ck/GiftExchangeListActivity", (getResources().getString(R.string.zdl_gift_exchange_title)), R.mipmap.zhi_mine_gift_exchange, (getResources().getString(R.string.zdl_gift_exchange_child_title)), 3));
                    if (my_rewards == 1) {
                        mData3.add(new MineBean("/ck/MyRewardListActivity", "我的奖励", R.mipmap.mine_reward_icon, "查看我的奖励", 3));
                    }
                    if (showTaskMedal != null && showTaskMedal.task_entry == 1) {
                        mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "福利中心", R.mipmap.mine_welfare_center_icon, "完成任务获得更多福利", 3));
                    }
                    if (refund_info != null && refund_info.getKa_view_audit_button() != null && refund_info.getKa_view_audit_button().getIs_show() == 1) {
                        mData3.add(new MineBean("/ck/my_refund_ALL_kaList", "查看退款", R.mipmap.zhi_mine_refund_ka_view_audit, "查看服务商退款", 3));
                    }
                    if (refund_info != null && refund_info.getRecharge_notice_button() != null && refund_info.getRecharge_notice_button().getIs_show() == 1) {
                        mData3.add(new MineBean("/ck/my_refund_recharge_list", "通知充值", R.mipmap.zhi_mine_refund_recharge, "通知服务商充值", 3));
                    }
                    // Same even-count padding as in the consumer branch, since this grid also has
                    // two columns.
                    if (mData3.size() % 2 != 0) {
                        mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "", R.color.white, "", 3));
                    }
                    mineAdapter3.setData(mData3);
                    break;
                case 3:
                case 4:
                case 5:
                    if (info != null) {
                        String material_order_colour = info.getGlobal_info().getColour();
                        for (SplashScreenBottomInfo splashScreenBottomInfo : info.getBottom_info()) {
                            switch (splashScreenBottomInfo.getCode()) {
                                case "purchase_order":
                                    mData1.add(new MineBean("/ck/my_order_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_order, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "material_order":
                                    mData1.add(new MineBean("/ck/my_material_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_material, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "take_order":
                                    mData1.add(new MineBean("/ck/custom_order_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_lift_order, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                case "ticket_order":
                                    mData1.add(new MineBean("/ck/my_ticket_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_ticket, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    break;
                                // The refund entry is added only when the user refund button is
                                // shown. The grid then switches to 5 columns so that, for example,
                                // the four order types plus refund fit in a single row.
                                case "refund_btn":
                                    if (refund_info != null && refund_info.getUser_refund_button() != null && refund_info.getUser_refund_button().getIs_show() == 1) {
                                        mineOrderGridManager = new GridLayoutManager(mActivity, 5);
                                        rlcMineOrder.setLayoutManager(mineOrderGridManager);//1
                                        mData1.add(new MineBean("/ck/my_refund_after_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_refundafter, splashScreenBottomInfo.getImg(), material_order_colour, 1));
                                    }
                                    break;
                            }
                        }
                    } else {
                        mData1.add(new MineBean("/ck/my_order_list", (getResources().getString(R.string.zhi20_v2_name_20)), R.mipmap.zhi_mine_order, "", 1));
                        mData1.add(new MineBean("/ck/my_material_list", (getResources().getString(R.string.zhi20_v2_name_21)), R.mipmap.zhi_mine_material, "", 1));
                        mData1.add(new MineBean("/ck/custom_order_list", (getResources().getString(R.string.zhi20_v2_name_22)), R.mipmap.zhi_mine_lift_order, "", 1));
                        mData1.add(new MineBean("/ck/my_ticket_list", (getResources().getString(R.string.zhi20_v2_name_24)), R.mipmap.zhi_mine_ticket, "", 1));
                        if (refund_info != null && refund_info.getUser_refund_button() != null && refund_info.getUser_refund_button().getIs_show() == 1) {
                            mineOrderGridManager = new GridLayoutManager(mActivity, 5);
                            rlcMineOrder.setLayoutManager(mineOrderGridManager);//1
                            mData1.add(new MineBean("/ck/my_refund_after_list", "退款售后", R.mipmap.zhi_mine_refundafter, "", 1));
                        }

                    }
                    mineAdapter1.setData(mData1);
                    // Customer-order entries for levels 3–5. The refund-review item also needs the
                    // service-audit flag and switches that grid to 5 columns when added.
                    if (info2 != null) {
                        String service_order_colour = info2.getGlobal_info().getColour();
                        for (SplashScreenBottomInfo splashScreenBottomInfo : info2.getBottom_info()) {
                            switch (splashScreenBottomInfo.getCode()) {
                                case "customer_refund_audit_btn":
                                    if (refund_info != null && refund_info.getService_audit_button() != null && refund_info.getService_audit_button().getIs_show() == 1) {
                                        customersOrderGridManager = new GridLayoutManager(mActivity, 5);
                                        rlcCustomersOrder.setLayoutManager(customersOrderGridManager);//2
                                        mData2.add(new MineBean("/ck/my_refund_supplier_list", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_refund_green, splashScreenBottomInfo.getImg(), service_order_colour, 1));
                                    }
                                    break;
                                case "customer_retail_order_btn":
                                    mData2.add(new MineBean("/ck/RetailOrderActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_retail_order, splashScreenBottomInfo.getImg(), service_order_colour, 1));
                                    break;
                                case "customer_overseamall_order":
                                    mData2.add(new MineBean("/ck/RetailHQGlobalOrderActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_retail_order_hq, splashScreenBottomInfo.getImg(), service_order_colour, 1));
                                    break;
                                case "customer_purchase_order":
                                    mData2.add(new MineBean("/ck/DistributionOrderListActivity", splashScreenBottomInfo.getText(), R.mipmap.zhi_mine_distribution_order, splashScreenBottomInfo.getImg(), service_order_colour, 1));
                                    break;
                            }
                        }
                    } else {
                        // Fallback order differs from the config loop: distribution orders come
                        // first, then retail, then refund review if enabled.
                        mData2.add(new MineBean("/ck/DistributionOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_25)), R.mipmap.zhi_mine_distribution_order, "", 1));
                        mData2.add(new MineBean("/ck/RetailOrderActivity", (getResources().getString(R.string.zhi20_v2_name_26)), R.mipmap.zhi_mine_retail_order, "", 1));
                        if (refund_info != null && refund_info.getService_audit_button() != null && refund_info.getService_audit_button().getIs_show() == 1) {
                            customersOrderGridManager = new GridLayoutManager(mActivity, 5);
                            rlcCustomersOrder.setLayoutManager(customersOrderGridManager);//2
                            mData2.add(new MineBean("/ck/my_refund_supplier_list", "退款审核", R.mipmap.zhi_mine_refund_green, "", 1));
                        }

                    }
                    mineAdapter2.setData(mData2);
                    //其他服务
                    mData3.add(new MineBean("/ck/addressmanagement", getResources().getString(R.string.zhi20_v2_name_112), R.mipmap.zhi_mine_address_manager, (getResources().getString(R.string.zhi20_v2_name_113)), 3));
                    // The data-analysis entry is added only when the cached security config marks
                    // it "1". Its router field holds a URL, which the click listener opens in a
                    // web view after matching the entry by display name.
                    if (mainDataSecurity != null && mainDataSecurity.personal_center_data_analysis != null && "1".equals(mainDataSecurity.personal_center_data_analysis.getValue())) {
                        mData3.add(new MineBean(mainDataSecurity.personal_center_data_analysis.getUrl(), (getResources().getString(R.string.zhi20_v2_name_36)), R.mipmap.zhi_mine_analysis, (getResources().getString(R.string.zhi20_v2_name_37)), 3));
                    }
                    mData3.add(new MineBean("/ck/my_shop_list", (getResources().getString(R.string.zhi20_v2_name_38)), R.mipmap.zhi_mine_store, (getResources().getString(R.string.zhi20_v2_name_39)), 3));
                    mData3.add(new MineBean("/ck/MineMeetApplyOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_42)), R.mipmap.zhi_mine_meeting, (getResources().getString(R.string.zhi20_v2_name_43)), 3));
                    mData3.add(new MineBean("/ck/SiteReservationStatusActivity", (getResources().getString(R.string.zhi20_v2_name_44)), R.mipmap.zhi_mine_appointment, (getResources().getString(R.string.zhi20_v2_name_45)), 3));
                    mData3.add(new MineBean("/ck/SiteReservationStatusActivity", (getResources().getString(R.string.q_info_7)), R.mipmap.icon_common_1, (getResources().getString(R.string.q_info_8)), 3));

                    //礼品兑换
                    mData3.add(new MineBean("/ck/GiftExchangeListActivity", (getResources().getString(R.string.zdl_gift_exchange_title)), R.mipmap.zhi_mine_gift_exchange, (getResources().getString(R.string.zdl_gift_exchange_child_title)), 3));
                    if (my_rewards == 1) {
                        mData3.add(new MineBean("/ck/MyRewardListActivity", "我的奖励", R.mipmap.mine_reward_icon, "查看我的奖励", 3));
                    }
                    if (showTaskMedal != null && showTaskMedal.task_entry == 1) {
                        mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "福利中心", R.mipmap.mine_welfare_center_icon, "完成任务获得更多福利", 3));
                    }
                    // Only levels 3–5 can get the KA refund-audit entry. Its display name matches
                    // the one the other-services listener checks before opening
                    // SupplierReturnsApplyActivity with mode 2.
                    if (refund_info != null && refund_info.getKa_audit_button() != null && refund_info.getKa_audit_button().getIs_show() == 1) {
                        mData3.add(new MineBean("/ck/my_refund_KA_list", "退款审核", R.mipmap.zhi_mine_refund_ka, "服务商的退款审核", 3));
                    }
                    if (refund_info != null && refund_info.getKa_view_audit_button() != null && refund_info.getKa_view_audit_button().getIs_show() == 1) {
                        mData3.add(new MineBean("/ck/my_refund_ALL_kaList", "查看退款", R.mipmap.zhi_mine_refund_ka_view_audit, "查看服务商退款", 3));
                    }
                    if (refund_info != null && refund_info.getRecharge_notice_button() != null && refund_info.getRecharge_notice_button().getIs_show() == 1) {
                        mData3.add(new MineBean("/ck/my_refund_recharge_list", "通知充值", R.mipmap.zhi_mine_refund_recharge, "通知服务商充值", 3));
                    }
                    // Pads to an even count for the two-column grid, after every optional entry
                    // above has been added.
                    if (mData3.size() % 2 != 0) {
                        mData3.add(new MineBean("/ck/MyWelfareCenterActivity", "", R.color.white, "", 3));
                    }
                    mineAdapter3.setData(mData3);
                    // When the facilitator block is enabled, only child entries whose value is "1"
                    // and whose code is one of the two known codes become rows. When it is
                    // disabled, the distribution section is hidden.
                    if (mainDataSecurity != null && mainDataSecurity.personal_center_facilitator != null) {
                        if ("1".equals(mainDataSecurity.personal_center_facilitator.getValue())) {
                            List<HomeDataSecurity> personal_center_facilitator = mainDataSecurity.personal_center_facilitator.getSon();
                            for (HomeDataSecurity homeDataSecurity : personal_center_facilitator) {
                                if ("1".equals(homeDataSecurity.getValue())) {
                                    switch (homeDataSecurity.getCode()) {
                                        case "facilitator_partner":
                                            mData4.add(new MineBean(homeDataSecurity.getUrl(), (getResources().getString(R.string.zhi20_v2_name_28)), R.mipmap.zhi_mine_distribution_partners, (getResources().getString(R.string.zhi20_v2_name_29)), 2));
                                            break;
                                        case "facilitator_contract":
                                            mData4.add(new MineBean(homeDataSecurity.getUrl(), (getResources().getString(R.string.zhi20_v2_name_32)), R.mipmap.zhi_mine_contract, (getResources().getString(R.string.zhi20_v2_name_33)), 2));
                                            break;
                                    }
                                }
                            }
                        } else {
                            lltDistributionManager.setVisibility(View.GONE);
                        }
                    }
                    // A missing facilitator block also hides the section; when mainDataSecurity
                    // itself is null, visibility is left as initView set it.
                    if (mainDataSecurity != null && mainDataSecurity.personal_center_facilitator == null) {
                        lltDistributionManager.setVisibility(View.GONE);
                    }
                    // The invite entry is appended in every level 3–5 case. The distribution
                    // listener recognises it by display name and starts the contract check before
                    // sharing.
                    mData4.add(new MineBean("/ck/share", (getResources().getString(R.string.zhi20_v2_name_30)), R.mipmap.zhi_mine_invite, (getResources().getString(R.string.zhi20_v2_name_31)), 2));

                    mineAdapter4.setData(mData4);
                    break;
                // Other levels use a one-column other-services grid (see initRecyclerView), so
                // this list is not padded.
                default:
                    mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_262)), R.mipmap.zhi_v2_mine_ordinary_no_pay, "", 1));
                    mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_263)), R.mipmap.zhi_v2_mine_ordinary_delivered, "", 1));
                    mData5.add(new MineBean("/ck/MyRetailOrderListActivity", (getResources().getString(R.string.zhi20_v2_name_264)), R.mipmap.zhi_v2_mine_ordinary_receipt, "", 1));
                    mData5.add(new MineBean("/ck/my_material_list", (getResources().getString(R.string.zhi20_v2_name_21)), R.mipmap.zhi_v2_mine_ordinary_other, "", 1));
                    mineAdapter5.setData(mData5);
                    mData3.add(new MineBean("/ck/addressmanagement", getResources().getString(R.string.zhi20_v2_name_112), R.mipmap.zhi_mine_address_manager, (getResources().getString(R.string.zhi20_v2_name_113)), 3));
                    mineAdapter3.setData(mData3);
                    break;
            }

        }

        // These observers are tied to the fragment's lifecycle, so they stop delivering when the
        // fragment is destroyed. The earlier run's observers are removed first, so each answer is
        // handled once. The null checks are needed because each adapter exists only for the user
        // types whose branch in initRecyclerView created it.
        getMedalModel().getLoadMyRetailLiveData().getSuccessLiveData().removeObservers(this);
        getMedalModel().getLoadRedPointLiveData().getSuccessLiveData().removeObservers(this);
        getMedalModel().getMessageCountLiveData().getSuccessLiveData().removeObservers(this);
        getMedalModel().getLoadMyRetailLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<MyRetailSubBean.DataBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<MyRetailSubBean.DataBean>> response) {
                // mineAdapter5 exists only for consumers and for the default level branch, so
                // answers for other users are dropped.
                if (response != null && mineAdapter5 != null) {
                    List<MyRetailSubBean.DataBean> listParam = response.getBody();
                    mineAdapter5.setSubData(listParam);
                }
            }
        });
        getMedalModel().getLoadRedPointLiveData().getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<RedPointBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<RedPointBean.DataBean> response) {
                if (response != null && response.getBody() != null) {
                    // The settings dot follows the setting flag; the same data is passed to each
                    // adapter that exists so they can mark their own entries.
                    tvCirclePrompt5.setVisibility(response.getBody().getSetting() == 1 ? View.VISIBLE : View.GONE);
                    if (mineAdapter1 != null) {
                        mineAdapter1.setRedPointData(response.getBody());
                    }
                    if (mineAdapter2 != null) {
                        mineAdapter2.setRedPointData(response.getBody());
                    }
                    if (mineAdapter3 != null) {
                        mineAdapter3.setRedPointData(response.getBody());
                    }
                    if (mineAdapter4 != null) {
                        mineAdapter4.setRedPointData(response.getBody());
                    }
                }
            }
        });

        // The message dot is shown when any of the three unread counts is above zero, for example
        // 0, 2, 0, and hidden when all three are 0.
        getMedalModel().getMessageCountLiveData().getSuccessLiveData().observe(this, response -> {
            MessageTabCountRemindBean dataBean = response.getBody();
            tvCirclePrompt4.setVisibility((dataBean.shop_message_count > 0 || dataBean.click_notice_count > 0 || dataBean.system_notice_count > 0) ? View.VISIBLE : View.GONE);
        });
    }


    /**
     * Sets section visibility from user_type, levelId and parent_user_id, and resets the header to
     * its state before user data arrives. setMineInfo reruns it whenever the type, level or retail
     * level changes.
     */
    private void initView() {
        rltback.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        iv_left_data.setImageResource(R.mipmap.zhi_v2_mine_data_report);
        mTvTitle.setText("");
        ivHead.setVisibility(View.GONE);
        tvInviteCode.setVisibility(View.GONE);
        if (user_type == 2) {//消费者隐藏部分视图
            serviceShare.setVisibility(View.GONE);
            // Without cached SSO user info, the wallet, tip and inventory views keep whatever
            // visibility they had.
            if (Zhi20SSO.getInstance().getAbsUserInfo() != null) {
                if (Zhi20SSO.getInstance().getAbsUserInfo().getIs_balance() == 1) {
                    lltWallet.setVisibility(View.VISIBLE);
                } else {
                    lltWallet.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(Zhi20SSO.getInstance().getAbsUserInfo().getUser_type_tips_text())) {
                    layoutTip.setVisibility(View.GONE);
                } else {
                    tvTip.setText(Zhi20SSO.getInstance().getAbsUserInfo().getUser_type_tips_text());
                    layoutTip.setVisibility(View.VISIBLE);

                }
                if (Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1) {
                    rltInventory.setVisibility(View.VISIBLE);
                } else {
                    rltInventory.setVisibility(View.GONE);
                }
            }
            lltMineOrder.setVisibility(View.GONE);
            lltCustomerOrder.setVisibility(View.GONE);
            lltDistributionManager.setVisibility(View.GONE);
            rlt_ticket_mine_order.setVisibility(View.GONE);
            lineMedal.setVisibility(View.GONE);
            rlt_ordinary_mine_order.setVisibility(View.VISIBLE);
            lltMineOther.setVisibility(View.VISIBLE);
        } else {
            serviceShare.setVisibility(View.VISIBLE);
            lit_apply_upgrade.setVisibility(View.GONE);
            rlt_ordinary_mine_order.setVisibility(View.GONE);
            rlt_ticket_mine_order.setVisibility(View.GONE);
            if (levelId == 0 || levelId == 1 || levelId == 2) {
                lltCustomerOrder.setVisibility(View.GONE);
                lltDistributionManager.setVisibility(View.GONE);
                // A level-0 member without an upline gets only the ordinary-order section. The
                // early return skips the wallet, inventory and other-services visibility settings
                // below.
                if (!parent_user_id && levelId == 0) {
                    lltWallet.setVisibility(View.GONE);
                    rltInventory.setVisibility(View.GONE);
                    lltMineOrder.setVisibility(View.GONE);
                    rlt_ordinary_mine_order.setVisibility(View.VISIBLE);
                    return;
                }
                lltWallet.setVisibility(View.VISIBLE);
                rltInventory.setVisibility(View.VISIBLE);
                lltMineOrder.setVisibility(View.VISIBLE);
                lltMineOther.setVisibility(View.VISIBLE);
            } else if (levelId == 3 || levelId == 4 || levelId == 5) {
                lltWallet.setVisibility(View.VISIBLE);
                rltInventory.setVisibility(View.VISIBLE);
                lltMineOrder.setVisibility(View.VISIBLE);
                lltMineOther.setVisibility(View.VISIBLE);
                lltCustomerOrder.setVisibility(View.VISIBLE);
                lltDistributionManager.setVisibility(View.VISIBLE);
            } else {
                lltWallet.setVisibility(View.GONE);
                rltInventory.setVisibility(View.GONE);
                lltMineOrder.setVisibility(View.GONE);
                lltCustomerOrder.setVisibility(View.GONE);
                lltDistributionManager.setVisibility(View.GONE);
                rlt_ordinary_mine_order.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Creates new adapters and layout managers for the sections the current user can see,
     * replacing any earlier ones. The new adapters have no click listeners until initListeners
     * runs again, which setMineInfo does right after initData.
     */
    private void initRecyclerView() {
        if (user_type == 2) {//消费者
            mineAdapter5 = new MineAdapter(mActivity);
            mineOrdinaryOrderManager = new GridLayoutManager(mActivity, 4);
            rlv_ordinary_mine_order.setLayoutManager(mineOrdinaryOrderManager);//1
            rlv_ordinary_mine_order.setAdapter(mineAdapter5);
            mineAdapter2 = new MineAdapter(mActivity);
            // Consumers get a 3-column customer-order grid; initData may add a single
            // refund-review item to it.
            customersOrderGridManager = new GridLayoutManager(mActivity, 3);
            rlcCustomersOrder.setLayoutManager(customersOrderGridManager);//2
            rlcCustomersOrder.setAdapter(mineAdapter2);
            mineAdapter3 = new MineAdapter(mActivity);
            mineOtherGridManager = new GridLayoutManager(mActivity, 2);
            rlcOther.setLayoutManager(mineOtherGridManager);//3
            rlcOther.setAdapter(mineAdapter3);
        } else {
            switch (levelId) {
                case 0:
                case 1:
                case 2:
                    mineAdapter1 = new MineAdapter(mActivity);
                    mineOrderGridManager = new GridLayoutManager(mActivity, 4);
                    rlcMineOrder.setLayoutManager(mineOrderGridManager);//1
                    rlcMineOrder.setAdapter(mineAdapter1);
                    mineAdapter3 = new MineAdapter(mActivity);
                    mineOtherGridManager = new GridLayoutManager(mActivity, 2);
                    rlcOther.setLayoutManager(mineOtherGridManager);//3
                    rlcOther.setAdapter(mineAdapter3);
                    break;
                case 3:
                case 4:
                case 5:
                    mineAdapter1 = new MineAdapter(mActivity);
                    mineOrderGridManager = new GridLayoutManager(mActivity, 4);
                    rlcMineOrder.setLayoutManager(mineOrderGridManager);//1
                    rlcMineOrder.setAdapter(mineAdapter1);

                    mineAdapter2 = new MineAdapter(mActivity);
                    customersOrderGridManager = new GridLayoutManager(mActivity, 4);
                    rlcCustomersOrder.setLayoutManager(customersOrderGridManager);//2
                    rlcCustomersOrder.setAdapter(mineAdapter2);
                    mineAdapter3 = new MineAdapter(mActivity);
                    mineOtherGridManager = new GridLayoutManager(mActivity, 2);
                    rlcOther.setLayoutManager(mineOtherGridManager);//3
                    rlcOther.setAdapter(mineAdapter3);

                    mineAdapter4 = new MineAdapter(mActivity);
                    mineDistributionManager = new LinearLayoutManager(mActivity);
                    rlcDistributionManager.setLayoutManager(mineDistributionManager);//4
                    rlcDistributionManager.setAdapter(mineAdapter4);


                    break;
                default:
                    mineAdapter5 = new MineAdapter(mActivity);
                    mineOrdinaryOrderManager = new GridLayoutManager(mActivity, 4);
                    rlv_ordinary_mine_order.setLayoutManager(mineOrdinaryOrderManager);//1
                    rlv_ordinary_mine_order.setAdapter(mineAdapter5);
                    mineAdapter3 = new MineAdapter(mActivity);
                    // The default branch uses a one-column other-services grid, so initData adds
                    // no blank padding cell for it.
                    mineOtherGridManager = new GridLayoutManager(mActivity, 1);
                    rlcOther.setLayoutManager(mineOtherGridManager);//3
                    rlcOther.setAdapter(mineAdapter3);
                    break;
            }
        }

    }

    /**
     * 加载经销商库存
     */
    @SuppressLint("CheckResult")
    private void loadStock() {
        // Fetches the total goods count on the IO scheduler and shows it on the main thread;
        // failures are only printed.
        RetrofitManager.build(getActivity())
                .getMineGoods()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MineGoodsNumBean>() {
                    @Override
                    public void accept(MineGoodsNumBean data) throws Exception {
                        // The text is the count followed by a unit string. The span covers index 0
                        // up to length − 1, so every character except the last gets the accent
                        // color.
                        String content = data.getData().getSum() + getString(R.string.jianshu);
                        SpannableString spanSys = new SpannableString(content);
                        spanSys.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")),
                                0, spanSys.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvInventoryNumber.setText(spanSys);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Shows a one-button information dialog with HTML content. It cannot be closed by tapping
     * outside or pressing back, and the callback ignores the button type.
     */
    private void showTisDialog(String title, String tips) {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        //设置点击周围和返回键不消失弹窗
        dialog.setOutOnclick(false, false, false);
        //内容使用html
        dialog.setContentHtml(true);
        // Width is 320 sp converted to pixels; height wraps the content.
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent(title, tips, "", "知道了");
        dialog.setBtnHidden(true);
        //隐藏关闭标识,true表示隐藏
        dialog.setHiddenClose(true);
        dialog.showDialog(getActivity(), mFragmentManager);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zhi_mine_layout, container, false);
    }

    /**
     * Order matters: setViewData registers the observers, initView sets visibility,
     * initRecyclerView creates the adapters, and initData fills them. initData calls setData on
     * adapters that must already exist.
     */
    @Override
    protected void setupView(View rootView, Bundle savedInstanceState) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(mActivity);
        mModel = ViewModelProviders.of(this).get(HomeModel.class);
        // The isRegistered guard is needed because EventBus throws if the same subscriber
        // registers twice; the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ivHead.setBorderWidth(Util.dip2px(1.0F));
        if (Zhi20SSO.getInstance().getAbsUserInfo() != null) {
            // With no cached SSO user, retail_level gets the -10 value, which guarantees a
            // mismatch on the first user-data answer in setMineInfo, and the SSO instance is
            // initialised.
            retail_level = Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level();
        } else {
            retail_level = -10;
            Zhi20SSO.init(mActivity.getApplication());
        }
        // Updates only the avatar and name from the SSO user LiveData. The name falls back to the
        // numeric id when the username is empty.
        Zhi20SSO.getInstance().getUserInfo().observe(this, new Observer<MyInfos.DataBean>() {
            @Override
            public void onChanged(@Nullable MyInfos.DataBean dataBean) {
                BitmapUtil.setGlideImage(ivHead, dataBean.getHeadimg(), R.mipmap.icon_default_avatar);
                tvName.setText(!TextUtils.isEmpty(dataBean.getUsername()) && dataBean.getUsername() != null ? dataBean.getUsername() : String.valueOf(dataBean.getId()));
            }
        });
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(false);
        MLog.e("pppppp", "init");
        // Cached values from the last session decide the first layout. The -1 defaults select the
        // default branches until setMineInfo supplies server values.
        levelId = SpUtils.getInt(mActivity, "levelId", -1);
        parent_user_id = SpUtils.getBoolean(mActivity, "parent_user_id", false);
        user_type = SpUtils.getInt(mActivity, "user_type", -1);
        mainDataSecurity = (MainDataSecurity) SpUtils.getObject(getActivity(), "dataSecurity_data");
        setViewData();
        initView();
        initRecyclerView();
        initData();
        // Captures the wallet block height once after the first layout, when getMeasuredHeight is
        // valid. The listener removes itself so later layouts, such as those during the height
        // animation, do not overwrite it.
        lltWallet.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        walletHeight = lltWallet.getMeasuredHeight();//获取高度
                        lltWallet.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Cached security config, read once in setupView; initData reads it to decide on the
     * data-analysis and facilitator entries.
     */
    private MainDataSecurity mainDataSecurity;

    /**
     * Attaches the refresh listener and the click listener of each adapter that currently exists.
     * setMineInfo calls it again with null arguments after recreating adapters, so the new
     * adapters get listeners too.
     */
    @Override
    protected void initListeners(View views, Bundle savedInstanceState) {
        super.initListeners(views, savedInstanceState);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                EventBus.getDefault().post(new RefreshCollegeAuthorityEvent());
                // The refresh indicator is closed after a 1000 ms delay, regardless of when the
                // loads started by getMineInfoData finish.
                refreshLayout.finishRefresh(1000);
                getMineInfoData();
            }
        });
        if (mineAdapter1 != null) {
            mineAdapter1.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {
                    // Positions are checked against the list because the adapter could report a
                    // position outside the current list after a rebuild.
                    if (mData1 != null && mData1.size() > 0) {
                        if (pos >= 0 && pos < mData1.size()) {
                            RouterManager.routerJump(mData1.get(pos).getRouter());
                        }
                    }
                }
            });
        }
        if (mineAdapter2 != null) {
            mineAdapter2.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {
                    if (mData2 != null && mData2.size() > 0) {
                        if (pos >= 0 && pos < mData2.size()) {
                            // The refund-review entry is matched by its display name and opens
                            // SupplierReturnsApplyActivity with mode 1. The other-services list
                            // uses the same name with mode 2.
                            if ("退款审核".equals(mData2.get(pos).getName())) {
                                SupplierReturnsApplyActivity.launch(mActivity, 1);
                            } else {
                                RouterManager.routerJump(mData2.get(pos).getRouter());
                            }
                        }
                    }
                }
            });
        }
        if (mineAdapter3 != null) {
            mineAdapter3.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {
                    if (mData3 != null && mData3.size() > 0) {
                        if (pos >= 0 && pos < mData3.size()) {
                            // Entries are recognised by display name. The data-analysis entry
                            // opens its URL in a web view, and the q_info_7 entry opens
                            // MyLotteryLiveActivity even though its router is also set.
                            if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_36), mData3.get(pos).getName())) {
                                TBSWebViewActivity.open(getActivity(), mData3.get(pos).getRouter(), getResources().getString(R.string.zhi20_v2_name_36), true);
                            } else if (TextUtils.equals(getResources().getString(R.string.q_info_7), mData3.get(pos).getName())) {
                                startActivity(new Intent(getContext(), MyLotteryLiveActivity.class));
                            } else {
                                // Blank padding cells added by initData have an empty name, so
                                // tapping them does nothing.
                                if (!TextUtils.isEmpty(mData3.get(pos).getName())) {
                                    if (TextUtils.equals("退款审核", mData3.get(pos).getName())) {
                                        SupplierReturnsApplyActivity.launch(mActivity, 2);
                                    } else {
                                        RouterManager.routerJump(mData3.get(pos).getRouter());
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        if (mineAdapter4 != null) {
            mineAdapter4.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {
                    if (mData4 != null && mData4.size() > 0) {
                        if (pos >= 0 && pos < mData4.size()) {
                            // The invite entry shows a loading view and starts a contract check
                            // with type 10. The IsMustSignContractEvent handler for type 10 hides
                            // it and opens the invite poster.
                            if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_30), mData4.get(pos).getName())) {
                                ((BaseActivity) getActivity()).showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                                CommonRequestManager.checkContract(mActivity, (BaseView) mActivity, 10, true, "serviceShare");
                            } else if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_32), mData4.get(pos).getName())
                                    || TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_28), mData4.get(pos).getName())) {
                                TBSWebViewActivity.open(getActivity(), mData4.get(pos).getRouter(), "服务商管理", true);
                            } else {
                                RouterManager.routerJump(mData4.get(pos).getRouter());
                            }
                        }
                    }
                }
            });
        }
        if (mineAdapter5 != null) {
            mineAdapter5.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {
                    if (mData5 != null && mData5.size() > 0) {
                        if (pos >= 0 && pos < mData5.size()) {
                            // Passes a 1-based position to the order list. For example, tapping
                            // the second cell (pos 1) sends position 2.
                            parameterMapInt.clear();
                            parameterMapInt.put("position", pos + 1);
                            RouterManager.routerJump(mData5.get(pos).getRouter(), parameterMapInt);
                        }
                    }
                }
            });
        }
        if (mineAdapter6 != null) {
            mineAdapter6.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int pos, View v) {

                }

                @Override
                public void onItemClick(int pos) {

                }
            });
        }
    }


    @OnClick({R.id.rlv_message, R.id.iv_scan, R.id.rlv_zhi_setting, R.id.tv_mine_wallet, R.id.iv_wallet_arrow, R.id.rlv_zhi_message,
            R.id.name_ll, R.id.tv_check_all_ordinary_order, R.id.tv_check_all_ticket_order, R.id.share_text, R.id.line_medal,
            R.id.llt_all, R.id.rlt_kefu, R.id.rlt_inventory,
            R.id.iv_head, R.id.lit_apply_upgrade, R.id.lit_apply_consumer, R.id.iv_individual, R.id.iv_left_data
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_data://数据
                // The loading view is hidden in both the success and the failure callback of the
                // face check; the report page opens only after a successful check.
                showLoadingView();
                FaceContantUtils.getInstance().openCloudFaceService((BaseActivity) getActivity(), new CloudFaceListener() {
                    @Override
                    public void verifySuccess() {
                        hideLoadingView();
                        startActivity(new Intent(mActivity, TBSWebViewActivity.class).putExtra("web_link", white_user_url)
                                .putExtra("isReportData", true).putExtra("title", getResources().getString(R.string.zhi20_v2_name_613)));

                    }

                    @Override
                    public void verifyFailed(String errorCode) {
                        hideLoadingView();
                    }

                    @Override
                    public void getFaceSdkInfo(boolean isInitSdk, CloudFaceBean cloudFaceBean) {

                    }
                });
                break;
            case R.id.iv_individual:
                // The tax entry acts only when shown. Unsigned users get TemSerWebActivity; signed
                // users with agency 1 get the skip URL; the others get the contract page and the
                // agency tip toast.
                if (leshui != null && leshui.getIs_show() == 1) {
                    if (leshui.getIs_sign_temporary_supply() == 1) {
                        if (leshui.getAgency() == 1) {
                            startActivity(new Intent(requireContext(), WebLeShuiActivity.class).putExtra("url", leshui.getSkip_url()));
                        } else {
                            // Reads the security config again from SpUtils into a local variable
                            // that hides the field, so this path uses the latest cached value.
                            MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(mActivity, "dataSecurity_data");
                            if (mainDataSecurity != null && mainDataSecurity.set_contract != null) {
                                TBSWebViewActivity.open(requireContext(), mainDataSecurity.set_contract.getUrl(), "我的合同", true);
                            } else {
                                startActivity(new Intent(requireContext(), MineContractActivity.class));
                            }
                            Util.showTextBToast2(requireContext(), leshui.getAgency_tips());
                        }
                    } else {
                        TemSerWebActivity.launch(mActivity);
                    }
                }
                break;
            case R.id.iv_head:
            case R.id.name_ll:
                // User type 1 opens the membership detail by id; any other type opens personal
                // information with request code 112. Before the first user data nothing happens.
                if (informationBeanData != null) {
                    if (informationBeanData.getUser_type() == 1) {
                        MemberShipDetailActivity.launch(mActivity, informationBeanData.getId() + "");
                    } else {
                        Intent i = new Intent(getActivity(), PersonalInformationActivity.class);
                        i.putExtra("userMessage", informationBeanData);
                        startActivityForResult(i, 112);
                    }
                }
                break;
            case R.id.iv_wallet_arrow:
            case R.id.tv_mine_wallet:
                //切换余额显示
                if (!isWalletExp) {
                    tvLltcarry.setText("******");
                    ivWalletArrow.setImageResource(R.mipmap.mine_eys_white_close);
                    isWalletExp = true;
                } else {
                    tvLltcarry.setText(PriceSubstringUtil.centToYuanGrouped(myBalanceNum));
                    ivWalletArrow.setImageResource(R.mipmap.mine_eys_white);
                    isWalletExp = false;
                }
                break;
            case R.id.line_medal:
                WelfareMedalActivity.launch(mActivity);
                break;
            case R.id.rlv_zhi_message:
                MessageActivity.openActivity(mActivity);
                break;
            case R.id.rlv_zhi_setting:
                // Started through the activity, so request code 111 is delivered to the activity's
                // onActivityResult, not to this fragment's.
                getActivity().startActivityForResult(new Intent(getContext(), SettingsActivity.class), 111);
                break;
            case R.id.llt_all:
                MyWalletMoneyBagActivity.launch(mActivity);
                break;
            case R.id.lit_apply_upgrade:
                CheckToProviderPayOrderUtil.getInstance().check((BaseActivity) getActivity());
                break;
            case R.id.lit_apply_consumer:
                ConsumerConfirmBookingActivity.launch(mActivity);
                break;
            case R.id.share_text:
                LevelUserCardShareActivity.openActivity(mActivity, "分享我的等级", null);
                break;
            case R.id.rlt_kefu:
                startKeFu();
                break;
            case R.id.rlt_inventory:
                MyMallInventoryManagementActivity.launch(mActivity);
                break;
            case R.id.tv_check_all_ordinary_order:
                startActivity(new Intent(mActivity, MyRetailOrderListActivity.class));
                break;
            case R.id.tv_check_all_ticket_order:
                startActivity(new Intent(mActivity, EdSignUpTrainingOrderListActivity.class));
                break;
            case R.id.iv_scan:
                // When FastClick.isFastClick(1500) returns false the tap is dropped; otherwise the
                // scan event is posted and the case falls through into default, which only breaks.
                if (!FastClick.isFastClick(1500)) {
                    return;
                }
                org.greenrobot.eventbus.EventBus.getDefault().post(new MainTabScanEvent(true));

            default:
                break;
        }
    }

    /**
     * 钱包展开收起动画
     */
    private void setWalletViewAnim() {
        if (getActivity() == null) {
            return;
        }
        AnimatorSet animSetXY = new AnimatorSet();
        ObjectAnimator objectAnimatorRotation;
        ValueAnimator vAnim;
        if (!isWalletExp) {
            objectAnimatorRotation = ObjectAnimator.ofFloat(ivWalletArrow, "rotation", new float[]{0.0F, 180.0F});
            // Collapsing goes from walletHeight to 50 dp; the else branch reverses both the height
            // range and the 180–360 degree rotation.
            vAnim = ValueAnimator.ofInt(walletHeight, Util.dip2px(getActivity(), 50));
            isWalletExp = true;
        } else {
            objectAnimatorRotation = ObjectAnimator.ofFloat(ivWalletArrow, "rotation", new float[]{180.0F, 360.0F});
            vAnim = ValueAnimator.ofInt(Util.dip2px(getActivity(), 50), walletHeight);
            isWalletExp = false;
        }
        vAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value into the layout params height, so the block
                // resizes during the 300 ms run.
                int h = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams vl = lltWallet.getLayoutParams();
                vl.height = h;
                lltWallet.setLayoutParams(vl);
                lltWallet.requestLayout();
            }
        });
        animSetXY.playTogether(
                objectAnimatorRotation,
                vAnim
        );
        animSetXY.setDuration(300).start();
    }

    /**
     * Registers the HomeModel observers once from setupView. Each load started by getMineInfoData
     * then reaches the UI through these callbacks, tied to the fragment lifecycle.
     */
    private void setViewData() {
        mModel.getLiveUserData().getSuccessLiveData().observe(this, response -> {
            // The user data is cached in the SSO holder before setMineInfo runs, so other screens
            // reading the SSO cache see the same answer.
            Zhi20SSO.getInstance().getUserInfo().saveCache(response.getBody());
            MLog.e("datadata", "netnetnet");
            setMineInfo(response.getBody());
        });
        mModel.getLiveEarningsData().getSuccessLiveData().observe(this, response -> {
            myBalanceNum = response.getBody().getBalance();
            tvLltcarry.setText(PriceSubstringUtil.centToYuanGrouped(myBalanceNum));
            tvLltcarry.setTypeface(Typeface.createFromAsset(getResources().getAssets(), "pingfang-sc-medium.TTF"));

        });
        // A non-empty stock list becomes one MemberKucunView per entry. Otherwise the special
        // total is shown as text, and when that is also missing the text is cleared.
        mModel.getLiveMyStockData().getSuccessLiveData().observe(this, response -> {
            MyStockAllBean data = response.getBody();
            if (data.getStock_list() != null && data.getStock_list().size() > 0) {
                flowLayout.removeAllViews();
                for (int i = 0; i < data.getStock_list().size(); i++) {
                    MemberUserStockBean mData = data.getStock_list().get(i);
                    MemberKucunView mView = new MemberKucunView(mActivity);
                    mView.setTextSize(13);
                    mView.setTextColor("#7B7F93", "#4567EB");
                    // The first argument is true for every entry except the last, so only the
                    // final view gets false.
                    mView.setData((i != data.getStock_list().size() - 1), mData);
                    flowLayout.addView(mView);
                }
                flowLayout.setVisibility(View.VISIBLE);
            } else {
                flowLayout.setVisibility(View.GONE);
                MineGoodsNumBean.DataBean mData = data.getSpecial();
                if (mData != null) {
                    String content = mData.getSum() + getString(R.string.jianshu);
                    SpannableString spanSys = new SpannableString(content);
                    spanSys.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")),
                            0, spanSys.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvInventoryNumber.setText(spanSys);
                    // Returns early so the clear below runs only when both the stock list and the
                    // special total are missing.
                    return;
                }
            }
            tvInventoryNumber.setText("");
        });
        // Replaces the counts with six medal keys in icon order, matching the six icons that
        // setMedalView reads by index.
        mModel.getLiveMedalData().getSuccessLiveData().observe(this, response -> {
            if (response != null && response.getBody() != null) {
                if (response.getBody().getMedal() != null) {
                    mMedalList.clear();
                    mMedalList.add(response.getBody().getMedal().getKey_0());
                    mMedalList.add(response.getBody().getMedal().getKey_1());
                    mMedalList.add(response.getBody().getMedal().getKey_2());
                    mMedalList.add(response.getBody().getMedal().getKey_3());
                    mMedalList.add(response.getBody().getMedal().getKey_4());
                    mMedalList.add(response.getBody().getMedal().getKey_5());
                }
            }
        });
        mModel.getLiveApplyStatus().getSuccessLiveData().observe(this, applyStatusBeanRequestBody -> {
            is_passed = applyStatusBeanRequestBody.getBody().getIs_passed();
            String text = applyStatusBeanRequestBody.getBody().getImg_text();
            String text_desc = applyStatusBeanRequestBody.getBody().getImg_text_desc();
            // The server's upgrade text is shown only to consumers with an upline; other users
            // keep the texts set elsewhere.
            if (user_type == 2 && parent_user_id) {
                tv_apply_upgrade.setText(text);
                tv_apply_upgrade_content.setText(text_desc);
            }
        });
        mModel.getLiveMineBanner().getSuccessLiveData().observe(this, response -> {
            setBannerData(response.getBody());
        });

    }

    /**
     * 根据数据设置广告位
     */
    private void setBannerData(List<BannerListBean.DataBean> bannerList) {
        // Builds the image list from each banner's cover in the same order, so the clicked
        // position maps back to the matching bannerList entry.
        if (bannerList != null && bannerList.size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            List<Object> listBanner = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                listBanner.add(bannerList.get(i).getCover());
            }
            // Passes the cover list with a 6.0 ratio value, fit-XY scaling and two true flags,
            // plus a 6 dp value converted to pixels.
            BannerManager.getInstance().initBanner(mBanner, listBanner, 6.0f, BannerManager.ImageViewType.FIT_XY, true, true, Util.dip2px(6.0f))
                    .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                        @Override
                        public void getBannerPosition(int position) {
                            BannerListBean.DataBean dataBean = bannerList.get(position);
                            BannerHelper.jump(getContext(), dataBean, mFragmentManager);
                        }
                    });
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Applies one user-data answer: header texts, notices, entry flags and cached identity. When
     * the type or level differs from the fields, it saves the new values to SpUtils and rebuilds
     * all sections in setup order before wiring listeners again.
     */
    private void setMineInfo(MyInfos.DataBean dataBean) {
        informationBeanData = dataBean;
        if (dataBean.getLast_medal() != null) {
            String content = dataBean.getLast_medal().date_format + "\t获得\t" + dataBean.getLast_medal().name + "\t勋章";
            // The medal line is cut to its first 23 characters plus "..."; for example, a
            // 30-character line shows characters 0–22 and the ellipsis.
            if (content.length() > 23) {
                tvMedalContent.setText(content.substring(0, 23) + "...");
            } else {
                tvMedalContent.setText(content);
            }
            BitmapUtil.setGlideImage(ivMedalImg, dataBean.getLast_medal().img_url_on, R.mipmap.zhi_launcher);
        }
        // Fetches order notices on each user-data answer. An error empties the list, so
        // autoScrollOrderView hides the scroller and stops it.
        AutoVerticalScrollViewSwitchDataUtil.getInstance().getNetData((BaseActivity) mActivity, new AutoVerticalScrollViewSwitchDataUtil.ViewSwitchListener() {
            @Override
            public void onError() {
                noticeBeanList.clear();
                autoScrollOrderView();

            }

            @Override
            public void onNetData(List<OrderNoticeBean> orderNoticeBeans) {
                noticeBeanList.clear();
                noticeBeanList.addAll(orderNoticeBeans);
                autoScrollOrderView();
            }
        });
        // An empty value keeps the previous gillis_href instead of clearing it.
        if (!TextUtils.isEmpty(dataBean.getGillis_href()) && dataBean.getGillis_href() != null) {
            gillis_href = dataBean.getGillis_href();
        }
        // The back/data area is shown only when a white-user URL is present; that URL is what the
        // data click opens after face verification.
        if (!TextUtils.isEmpty(dataBean.getWhite_user_url()) && dataBean.getWhite_user_url() != null) {
            white_user_url = dataBean.getWhite_user_url();
            rltback.setVisibility(View.VISIBLE);
        } else {
            rltback.setVisibility(View.GONE);
        }
        // A null value leaves the icon's visibility unchanged; only an explicit is_show decides
        // between showing it with the loaded image and hiding it.
        leshui = dataBean.getLeshui();
        if (leshui != null) {
            if (leshui.getIs_show() == 1) {
                ivIndividual.setVisibility(View.VISIBLE);
                Glide.with(this).load(leshui.getGongshang_img()).into(ivIndividual);
            } else {
                ivIndividual.setVisibility(View.GONE);
            }
        }

        showTaskMedal = dataBean.getUser_center_control();
        if (showTaskMedal != null && showTaskMedal.badge_entry == 1) {
            lineMedal.setVisibility(View.VISIBLE);
        } else {
            lineMedal.setVisibility(View.GONE);
        }
        refund_info = dataBean.getRefund_button();
        my_rewards = dataBean.getMy_rewards();
        // A type or level change saves the new identity and rebuilds every section. initListeners
        // must follow, because initRecyclerView created new adapters without click listeners.
        if (user_type != dataBean.getUser_type() || levelId != dataBean.getLevel_id()) {
            user_type = dataBean.getUser_type();
            levelId = dataBean.getLevel_id();
            parent_user_id = dataBean.getUpnum() != 0;
            SpUtils.putBoolean(App.INSTANCE, "parent_user_id", parent_user_id);
            SpUtils.putString(App.INSTANCE, "userid", "" + dataBean.getId());//存userid
            SpUtils.putString(App.INSTANCE, "username", "" + (dataBean.getUsername() == null ? Util.setInfoIdCharNumber(dataBean.getId() + "") : dataBean.getUsername()));
            SpUtils.putString(App.INSTANCE, "userHeadImg", "" + dataBean.getHeadimg());//存头像
            SpUtils.putInt(App.INSTANCE, "user_type", dataBean.getUser_type());//存用户type
            SpUtils.putInt(App.INSTANCE, "user_sex", dataBean.getSex());//存性别
            SpUtils.putString(App.INSTANCE, "user_birthday", "" + dataBean.getBirthday());//生日
            SpUtils.putInt(App.INSTANCE, "levelId", dataBean.getLevel_id());//存等级
            initView();
            initRecyclerView();
            initData();
            initListeners(null, null);
        }

        // After the block above, user_type already matches, so this runs on a retail-level change.
        // For example, the -10 value from setupView against a server value of 0 refreshes
        // visibility and posts UpdateStoreGoodsEvent.
        if (user_type != dataBean.getUser_type() || retail_level != dataBean.getRetail_level()) {
            user_type = dataBean.getUser_type();
            retail_level = dataBean.getRetail_level();
            initView();
            EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
        }
        // The upgrade prompt appears only for consumers the server marks as able to upgrade; the
        // texts set here replace any from the apply-status observer.
        if (dataBean.getUser_type() == 2 && dataBean.getCan_up_to_provider() == 1) {
            tv_apply_upgrade.setText(getResources().getString(R.string.zhi20_v2_name_444));
            tv_apply_upgrade_content.setText(getResources().getString(R.string.zhi20_v2_name_445));
            lit_apply_upgrade.setVisibility(View.VISIBLE);
        } else {
            lit_apply_upgrade.setVisibility(View.GONE);
        }
        ivZhiSetting.setVisibility(View.VISIBLE);
        ivHead.setVisibility(View.VISIBLE);
        tvInviteCode.setVisibility(View.VISIBLE);
        MLog.e("UpgradeUpdataEvent", "postEven");
        MLog.e("datadata", "mmmmId=" + dataBean.getLevel_id());
        MLog.e("datadata", "mmmmtype=" + dataBean.getUser_type());
        EventBus.getDefault().post(new UpgradeUpdataEvent(dataBean.getLevel_id(), dataBean.getUser_type(), R.id.rlt_mine_frag));
        BitmapUtil.setCircularImage(ivHead, informationBeanData.getHeadimg(), R.mipmap.icon_default_avatar, false);
        String infoId = Util.setInfoIdCharNumber(String.valueOf(informationBeanData.getId()));
        tvName.setText(!TextUtils.isEmpty(informationBeanData.getUsername()) && informationBeanData.getUsername() != null ? informationBeanData.getUsername() : infoId);
        tvInviteCode.setText(getString(R.string.mine_id_text) + infoId);
        // Runs initData again so the refund, reward and welfare entries follow the flags just
        // stored; initData clears its lists first, so entries are not duplicated.
        if (refund_info != null) {
            initData();
        }
        SpUtils.putInt(getActivity(), "levelId", dataBean.getLevel_id());
        lit_apply_consumer.setVisibility(dataBean.getConsumer_up_to_provider() == 1 ? View.VISIBLE : View.GONE);
        Glide.with(this).load(dataBean.getConsumer_up_to_provider_img()).into(consumer_img);
        tvInviteYear.setText(dataBean.getJoin_day());
        if (dataBean.getUser_tags() != null) {
            tagsView.addTagList(dataBean.getUser_tags());
        }
        // The header badge is chosen from the user type, level, retail level and level type
        // together.
        headKeyImg.setImageResource(LevelImgUtils.getInstance().getMyCenter(dataBean.getUser_type(), dataBean.getLevel_id(), dataBean.getRetail_level(), dataBean.getUser_level_type()));
        if (TextUtils.isEmpty(dataBean.getUser_type_tips_text())) {
            layoutTip.setVisibility(View.GONE);
        } else {
            tvTip.setText(dataBean.getUser_type_tips_text());
            layoutTip.setVisibility(View.VISIBLE);

        }
        if (dataBean.getIs_stock() == 1) {
            rltInventory.setVisibility(View.VISIBLE);
        } else {
            rltInventory.setVisibility(View.GONE);
        }
    }

    /**
     * Shows and runs the notice scroller when notices exist, otherwise hides it and stops the
     * scroller. It is called after each notice fetch and after a ScrollOrderEvent removes an
     * entry.
     */
    private void autoScrollOrderView() {
        MLog.e("ooopop", "orderNoticeBeanList.size");
        if (noticeBeanList != null && noticeBeanList.size() > 0) {
            MLog.e("ooopop", noticeBeanList.size());

            AutoVerticalScrollViewSwitch autoVerticalScrollViewSwitch = user_type == 2 ? scrollViewSwitch1 : scrollViewSwitch2;
            autoVerticalScrollViewSwitch.setVisibility(View.VISIBLE);
            if (autoVerticalScrollUtil == null) {
                autoVerticalScrollUtil = user_type == 2 ? new AutoVerticalScrollUtil(scrollViewSwitch1) : new AutoVerticalScrollUtil(scrollViewSwitch2);
                autoVerticalScrollUtil.setDuration(5000);
            }
            // A running scroller only gets the new list; start is called only when it is not
            // running, so repeated refreshes do not start it twice.
            if (autoVerticalScrollUtil.getIsRunning()) {
                autoVerticalScrollUtil.setmDatas(noticeBeanList);
            } else {
                autoVerticalScrollUtil.setmDatas(noticeBeanList).start();
            }
        } else {
            AutoVerticalScrollViewSwitch autoVerticalScrollViewSwitch = user_type == 2 ? scrollViewSwitch1 : scrollViewSwitch2;
            autoVerticalScrollViewSwitch.setVisibility(View.GONE);
            if (autoVerticalScrollUtil != null) {
                autoVerticalScrollUtil.stop();
            }
        }
    }


    /**
     * 设置等级背景
     */
    private void setLevelBg(ImageView img, TextView tvName, TextView tvReMark, int type, int level_id, int user_type, int retail_level) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rltHead.getLayoutParams();
        if (user_type == 2) {
            switch (retail_level) {
                case 0:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_putong, R.string.c_a_35, R.string.text_level_vip, "#cc212469", "#b3212469", user_type, type);
                    break;
                case 2:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_vip, R.string.text_level_vip, R.string.c_a_71, "#cc74491E", "#cc74491E", user_type, type);
                    break;
                case 3:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_family, R.string.text_level_shengfenx, R.string.c_a_71, "#cc74491E", "#cc74491E", user_type, type);
                    break;
            }
            layoutParams.setMargins(0, Util.dip2px(mActivity, 17), 0, 0);
            rltHead.setLayoutParams(layoutParams);
            rltHead.requestLayout();//重新布局
        } else {
            layoutParams.setMargins(0, Util.dip2px(mActivity, 41), 0, 0);
            rltHead.setLayoutParams(layoutParams);
            rltHead.requestLayout();//重新布局
            switch (type) {
                case 0:
                case 1:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_zhunfuwus, R.string.text_level_zhunfuwus, R.string.text_level_shengfenx, "#cc364685", "#b3364685", user_type, type);
                    break;
                case 2:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_zhunfuwus_vip, R.string.text_level_empty, R.string.text_level_empty, "#cc364685", "#b3364685", user_type, type);
                    break;
                case 3:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_shengfenx, R.string.text_level_shengfenx, R.string.text_level_zongfenx, "#cc446A0B", "#b3446A0B", user_type, type);
                    break;
                case 4:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_zongfenx, R.string.text_level_zongfenx, R.string.text_level_putongdongshi, "#ccA22031", "#b3A22031", user_type, type);
                    break;
                case 5:
                    setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_dongshix, R.string.dongshi_putong, R.string.dongshi_chuji, "#cc290B42", "#b3290B42", user_type, type);
                    break;
            }
            // A user level type of 50 replaces whatever the level switch set with the consumer
            // image; it reads informationBeanData, which must already be set.
            if (informationBeanData.getUser_level_type() == 50) {
                setUserInfoBg(img, tvName, tvReMark, R.mipmap.zhi_level_consumer, R.string.dongshi_putong, R.string.dongshi_chuji, "#cc290B42", "#b3290B42", user_type, type);
            }
        }
    }

    /**
     * Applies the image, the two string resources and the two parsed colors, then sets both text
     * views to GONE in either branch of the type test.
     */
    private void setUserInfoBg(ImageView img, TextView tvName, TextView tvReMark,
                               int imgUrl, int strName, int strReMark, String colorNamw, String colorReMarkw, int type, int level) {
        img.setImageResource(imgUrl);
        tvName.setText(strName);
        tvReMark.setText(strReMark);
        tvName.setTextColor(Color.parseColor(colorNamw));
        tvReMark.setTextColor(Color.parseColor(colorReMarkw));
        if (type == 2) {
            tvName.setVisibility(View.GONE);
            tvReMark.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.GONE);
            tvReMark.setVisibility(View.GONE);
        }

    }

    /**
     * Starts every refresh load: user data, banner, red points, message counts and, for consumers
     * with an upline, the retail sub-orders. The results arrive through the observers registered
     * in setViewData and initData.
     */
    @SuppressLint("CheckResult")
    public void getMineInfoData() {
        mModel.loadAllUser();
        mModel.loadMineBanner();
        MLog.e("UpgradeUpdataEvent", "loadAllUser");
        // The user type is read from SpUtils here, so it reflects the value setMineInfo last saved
        // rather than the field.
        if (SpUtils.getInt(mActivity, "user_type", -1) == 2 && parent_user_id) {
            getMedalModel().loadRetailSubMedal();
        }
        getMedalModel().loadRedPointMedal();
        getMedalModel().getTabMsgRemind();
        TaskReceiveRewardUtil.getInstance().taskMissionMedalDialog((BaseActivity) getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        MLog.e("UpgradeUpdataEvent", "onStart");
        // Refreshes each time the fragment becomes started, so returning from another activity
        // reloads the data.
        getMineInfoData();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            MLog.e("UpgradeUpdataEvent", "onHiddenChanged");
            // Show/hide switches do not call onStart, so becoming visible again triggers the same
            // refresh here.
            getMineInfoData();
        }
    }

    private void saveImageToGallery(Bitmap bmp) {
        SaveImgPermissionUtil.getInstance().saveImageToGallery(mActivity, bmp);
    }

    /**
     * Builds six equal-weight columns, each with a medal icon and an "x" count taken from
     * mMedalList at the same index, so the list needs at least six entries.
     */
    private void setMedalView() {
        int padding_num = Util.dip2px(mActivity, 3);
        int padding_num1 = Util.dip2px(mActivity, 7);
        lineMedal.setPadding(0, padding_num, 0, padding_num1);
        lineMedal.removeAllViews();
        int[] m = {R.mipmap.icon_cj_director_medal,
                R.mipmap.icon_zj_director_medal,
                R.mipmap.icon_gj_director_medal,
                R.mipmap.icon_zs_director_medal,
                R.mipmap.icon_zx_director_medal,
                R.mipmap.icon_ry_director_medal,};
        if (lineMedal.getChildCount() > 0) {
            lineMedal.removeAllViews();
        }
        for (int i = 0; i < m.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A weight of 1 on each column splits the row width evenly across the six medals.
            params.weight = 1;
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            ImageView img = new ImageView(getContext());
            img.setImageResource(m[i]);
            TextView tv = new TextView(getContext());
            tv.setText("x" + String.valueOf(mMedalList.get(i)));
            tv.setTextSize(9);
            tv.setTextColor(Color.parseColor("#E1B389"));

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.gravity = Gravity.CENTER;
            linearLayout.addView(img, params2);
            linearLayout.addView(tv, params2);
            lineMedal.addView(linearLayout, params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScrollOrderEvent event) {
        if (event != null && event.noticeBean != null) {
            // Removes the notice by equals, then refreshes the scroller after 200 ms; when no
            // notices are left, it is hidden and stopped.
            noticeBeanList.remove(event.noticeBean);
            // The Handler is created on the main thread because this subscriber runs in MAIN mode,
            // so the delayed refresh also runs on the UI thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    autoScrollOrderView();
                }
            }, 200);

        }
    }

    @Override
    public void onDestroyView() {
        // The scroller is stopped before the views go away so it does not keep updating a detached
        // scroll view.
        if (autoVerticalScrollUtil != null) {
            autoVerticalScrollUtil.stop();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in setupView; unregistering in onDestroy keeps events
        // arriving while the view is rebuilt.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * 申请升级状态
     */
    @Subscribe
    public void updataApplyStatusEvent(ApplyStatusEvent applyStatusEvent) {
        if (applyStatusEvent != null) {
            if (user_type == 2 && parent_user_id) {

                // Status -1 and 1 share the apply text, 2 uses a second title, and every other
                // value uses the third title and description.
                switch (applyStatusEvent.is_passed) {
                    case -1:
                    case 1:
                        tv_apply_upgrade.setText(getResources().getString(R.string.zhi20_v2_name_444));
                        tv_apply_upgrade_content.setText(getResources().getString(R.string.zhi20_v2_name_445));
                        break;
                    case 2:
                        tv_apply_upgrade.setText(getResources().getString(R.string.zhi20_v2_name_483));
                        tv_apply_upgrade_content.setText(getResources().getString(R.string.zhi20_v2_name_445));
                        break;
                    default:
                        tv_apply_upgrade.setText(getResources().getString(R.string.zhi20_v2_name_484));
                        tv_apply_upgrade_content.setText(getResources().getString(R.string.zhi20_v2_name_286));
                        break;

                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        // Type 10 is the contract check started from the invite entry. Its answer hides that
        // loading view and opens the invite poster.
        if (event != null && 10 == event.type) {
            ((BaseActivity) getActivity()).hideLoading();
            PosterShareActivity.open(mActivity, PosterShareActivity.ShareType.INVITE, 0);
        }
    }

}
