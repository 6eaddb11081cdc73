/*
 * Shows the profile of one service partner identified by the userId intent extra, with a tabbed
 * pager holding an inventory page and, for first-level partners, channel-service and
 * order-register pages as well. onCreate reads the extras, wires the listeners and starts a single
 * network request. A successful result flows through PersonInfoConsumer into setPersonInfo, which
 * fills the header views and only then builds the fragments and tabs; a failure flows through
 * ErrorConsumer into an error state whose retry action repeats the request. The isOneLevel flag
 * decides both how many pages exist and which header parts stay visible, and the loaded bean is
 * kept in childInfo for the contract button.
 */
package com.business.zhi20.v2.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.view.home.fragment.ChannelServiceFragment;
import com.business.zhi20.v2.view.home.fragment.InventoryFragment;
import com.business.zhi20.v2.view.home.fragment.OrderRegisterFragment;
import com.business.zhi20.v2.view.promote.adapter.DefaultFragmentPagerAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ChildInfoBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ServicePartnerDetailActivity extends BaseActivity {
    @BindView(R.id.tvExpectedUpgrade)
    TextView tvExpectedUpgrade;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.coordinator)
    View coordinatorLayout;
    @BindView(R.id.rlv_level_id_bg)
    View rlv_level_id_bg;
    @BindView(R.id.phone_layout)
    View phoneLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_sign_contract)
    View tvSignContract;
    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tvTagOne)
    TextView tvTagOne;
    @BindView(R.id.tvTagTwo)
    TextView tvTagTwo;
    @BindView(R.id.tvVipCertification)
    ImageView tvVipCertification;

    /**
     * Partner id read from the extras, or -1 when the extra is absent; it is passed to the request
     * and to every page fragment.
     */
    private int userId;
    /**
     * Defaults to true when the extra is missing; false limits the pager to the inventory page and
     * hides the ID, the phone row and the lower header parts.
     */
    private boolean isOneLevel;
    /**
     * Set only from loaded data, and replaced by an empty string when the response has none; it
     * stays null before a successful load, and callPhone passes it on as it is.
     */
    private String phone;
    /**
     * Tab titles are indexed by page position, so each array must be as long as the fragment list
     * built for the same isOneLevel value: three pages for first-level partners, one otherwise.
     */
    private String[] tags = new String[]{"库存","渠道服务商","订货记录"};
    private String[] tags2 = new String[]{"库存"};
    private List<Fragment> fragmentList;
    /**
     * Holds the latest request subscription; a retry replaces the reference, and onDestroy
     * disposes whichever one is current.
     */
    private Disposable personInfoDisposable;
    /**
     * Holds the last bean accepted by setPersonInfo; it is null until then, which makes a contract
     * click do nothing.
     */
    ChildInfoBean childInfo;

    /**
     * Returns "0.00" for null; otherwise longValue truncates the decimal to a long, dropping any
     * fraction, before centToYuanGrouped formats it.
     */
    private String formatMoney(BigDecimal money) {
        if (money == null) {
            return "0.00";
        }
        return PriceSubstringUtil.centToYuanGrouped(money.longValue());
    }

    /**
     * Called from setPersonInfo after a successful load, so the pages appear only once data has
     * arrived; each call builds a fresh list and adapter.
     */
    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentList.add(InventoryFragment.newInstance(userId));
        if (isOneLevel){
            fragmentList.add(ChannelServiceFragment.newInstance(userId));
            fragmentList.add(OrderRegisterFragment.newInstance(userId));
        }
        DefaultFragmentPagerAdapter adapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        initTab();
    }

    private void initListener() {
        findViewById(R.id.rlt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * setupWithViewPager fills the tabs from the adapter's page titles; they are then removed and
     * rebuilt with the local titles, one per fragment. For example, isOneLevel false gives one
     * fragment and one tab, titled from tags2.
     */
    private void initTab() {
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.removeAllTabs();
        String[] targetTags = isOneLevel ? tags : tags2;
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(targetTags[i]);
            tabLayout.addTab(tab);
        }
    }

    private void initView() {
        // A limit of 3 keeps all three pages of the first-level layout alive instead of recreating
        // them while swiping.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        findViewById(R.id.iv_top_title_line).setVisibility(View.GONE);
        // The action button of the error state retries the request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                loadPersonInfo();
            }
        });
        phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone();
            }
        });
    }

    /**
     * Shows the loading state, requests the partner info for userId, and routes the response to
     * PersonInfoConsumer and failures to ErrorConsumer; the subscription is stored for onDestroy.
     */
    private void loadPersonInfo() {
        typeLayout.showLoading();
        personInfoDisposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .getServiceChildInfo(userId)
                .compose(RxUtil.<ChildInfoBean>rxSchedulerHelper())
                .subscribe(new PersonInfoConsumer(), new ErrorConsumer());
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

    }

    /**
     * A response with status false shows the load error without touching the header; status true
     * shows the content even if setPersonInfo then finds no data.
     */
    class PersonInfoConsumer implements Consumer<ChildInfoBean> {
        @Override
        public void accept(ChildInfoBean bean) throws Exception {
            if (bean.isStatus()) {
                typeLayout.showContent();
                setPersonInfo(bean);
            } else {
                typeLayout.showLoadError();
            }
        }
    }

    public void callPhone() {
        CheckCallPhoneDialogUtil.getInstance().check(this, phone);
    }

    /**
     * Picks the state from connectivity at the time of failure: with no connection it shows the
     * network error, otherwise the generic load error, and both offer the retry action.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            hideLoading();
            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
        }
    }

    /**
     * A photo tap starts the call check. A contract tap opens the contract page only after loaded
     * data has supplied a non-empty contract URL.
     */
    @OnClick({R.id.img_photo, R.id.tv_sign_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                callPhone();
                break;
            case R.id.tv_sign_contract:
                if (childInfo != null && childInfo.getData() != null &&
                        !TextUtils.isEmpty(childInfo.getData().getContract_view_url())) {
                    ServiceContractDetailActivity.open(ServicePartnerDetailActivity.this, "", childInfo
                            .getData().getContract_view_url(), "", "");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the extras must be read before the request uses userId, and the
        // retry listener is set before the first load can fail.
        super.onCreate(savedInstanceState);
        obBundle();
        initListener();
        initView();
        loadPersonInfo();
    }

    /**
     * Replaces the level text set earlier in setPersonInfo with the bean's level_name. The VIP
     * badge is only ever made visible here and never hidden, so its hidden state comes from the
     * layout.
     */
    private void setLevelIdBg(String levelName, int userType, int retailLevel, int levelId) {
        tvLevel.setText(levelName);
        rlv_level_id_bg.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(userType, retailLevel, levelId));
        if (LevelTagUtil.getInstance().isVipForServiceProvider(userType, levelId)){
            tvVipCertification.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignores a null bean or null data, leaving childInfo, phone and the pager unchanged.
     */
    private void setPersonInfo(ChildInfoBean bean) {
        if (bean != null && bean.getData() != null) {
            this.childInfo = bean;
            ChildInfoBean.DataBean data = bean.getData();

            if (!TextUtils.isEmpty(bean.getData().getUpgrade_lever())){
                tvExpectedUpgrade.setText(bean.getData().getUpgrade_lever());
                tvExpectedUpgrade.setVisibility(View.VISIBLE);
            } else {
                tvExpectedUpgrade.setVisibility(View.GONE);
            }

            String photo = data.getHeadimg();
            String name = data.getUsername();
            String nickname = data.getNickname();
            // Stored in the field for callPhone; it is replaced below by an empty string when
            // absent.
            phone = data.getPhone();
            int id = data.getId();
            String money = PriceSubstringUtil.centToYuanGrouped(data.getMoney());
            String level_name = "";
            // Falls back to an empty level name when any link in the shop_user, level or name
            // chain is missing.
            if (data.getShop_user() != null && data.getShop_user().getLevel() != null &&
                    !TextUtils.isEmpty(data.getShop_user().getLevel().getName())) {
                level_name = data.getShop_user().getLevel().getName();
            }
            if (TextUtils.isEmpty(bean.getData().getContract_view_url())) {
                tvSignContract.setVisibility(View.GONE);
            } else {
                tvSignContract.setVisibility(View.VISIBLE);
            }
            // Null fields become empty strings so the label concatenations below never show
            // "null".
            name = name == null ? "" : name;
            photo = photo == null ? "" : photo;
            phone = phone == null ? "" : phone;
            nickname = nickname == null ? "" : nickname;

            tvNickname.setText("昵称："+nickname);
            tvName.setText(name);
            tvLevel.setText(level_name);
            tvId.setText("ID:" + Util.setInfoIdCharNumber("" + id));
            tvMoney.setText("营业收入：\n￥" + money);
            BitmapUtil.setCircularBitmap(imgPhoto, photo, R.mipmap.icon_default_avatar);
            setLevelIdBg(data.getLevel_name(),data.getUser_type(),data.getRetail_level(),data.getLevel_id());
            // For partners who are not first-level, the ID, the phone row and the bLayout and line
            // views are hidden, and nothing here shows them again.
            if (!isOneLevel) {
                tvId.setVisibility(View.GONE);
                phoneLayout.setVisibility(View.GONE);
                findViewById(R.id.bLayout).setVisibility(View.GONE);
                findViewById(R.id.line).setVisibility(View.GONE);
            }

            // At most two tag tips are shown. None hides both labels, one shows only the first,
            // and two or more show both; for example, three tips fill labels one and two, while
            // the third matches no case in the loop.
            if (bean.getData().getUser_tag_tips()==null||bean.getData().getUser_tag_tips().size()==0){
                tvTagOne.setVisibility(View.GONE);
                tvTagTwo.setVisibility(View.GONE);
            }else{
                if (bean.getData().getUser_tag_tips().size()==1){
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.GONE);
                }else{
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.VISIBLE);
                }
                for (int i=0;i<bean.getData().getUser_tag_tips().size();i++){
                    switch (i){
                        case 0:
                            tvTagOne.setText(bean.getData().getUser_tag_tips().get(i).getMsg());
                            // Color.parseColor throws IllegalArgumentException for a color string
                            // it cannot parse. The cast below needs the label background to be a
                            // GradientDrawable, whose 1px stroke takes the same color.
                            tvTagOne.setTextColor(Color.parseColor(bean.getData().getUser_tag_tips().get(i).getColor()));
                            GradientDrawable myGrad = (GradientDrawable)tvTagOne.getBackground();
                            myGrad.setStroke(1,Color.parseColor(bean.getData().getUser_tag_tips().get(i).getColor()));
                            break;
                        case 1:
                            tvTagTwo.setText(bean.getData().getUser_tag_tips().get(i).getMsg());
                            tvTagTwo.setTextColor(Color.parseColor(bean.getData().getUser_tag_tips().get(i).getColor()));
                            GradientDrawable myGrad2 = (GradientDrawable)tvTagTwo.getBackground();
                            myGrad2.setStroke(1,Color.parseColor(bean.getData().getUser_tag_tips().get(i).getColor()));
                            break;
                    }
                }

            }
            // The pages are built last, after the header, so the fragments receive userId only
            // once the info has loaded.
            initFragment();
        }
    }

    private void obBundle() {
        userId = getIntent().getIntExtra("userId", -1);
        isOneLevel = getIntent().getBooleanExtra("isOneLevel", true);
    }

    /**
     * Starts this screen with the two extras under the keys that obBundle reads.
     */
    public static void openActivity(Context context, int userId, boolean isOneLevel) {
        Intent intent = new Intent(context, ServicePartnerDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isOneLevel", isOneLevel);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_partner_detail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late response from calling the consumers after the activity is
        // destroyed.
        if (personInfoDisposable != null && !personInfoDisposable.isDisposed()) {
            personInfoDisposable.dispose();
        }
    }
}
