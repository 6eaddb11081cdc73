/*
 * Connects MineFragment's view fields and click handling to an inflated layout, and later
 * disconnects them. The constructor looks up each id under the given root view, casts it to the
 * field's declared type and stores it on the fragment. For nineteen views it also installs a
 * debouncing click listener that forwards to the fragment's single onClick(View). Those nineteen
 * clickable views are also kept in this object's own fields, five of them only here, so unbind()
 * can detach their listeners after it has nulled every field it set on the fragment. Construction
 * must come before unbind(), and unbind() may run only once per instance.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.AutoVerticalScrollViewSwitch;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.example.commonlib.swipereveallayout.XCFlowLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Typed on T so a subclass of MineFragment can be bound by the same class. Every field written on
 * target is accessed directly, so MineFragment must declare those fields non-private and visible
 * from this package.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * The fragment being bound. It is non-null from the constructor until unbind() ends, and its
     * null state is what makes a second unbind() fail.
     */
    protected T target;

    /**
     * Each View field from here to the constructor holds one clickable view found there. This lets
     * unbind() clear its listener without reading the fragment's fields, which unbind() will
     * already have set to null.
     */
    private View viewIvLeftData;

    private View viewIvHead;

    private View viewLineMedal;

    private View viewIvIndividual;

    private View viewTvMineWallet;

    private View viewIvWalletArrow;

    private View viewLltAll;

    private View viewRltInventory;

    private View viewLitApplyUpgrade;

    private View viewLitApplyConsumer;

    private View viewTvCheckAllOrdinaryOrder;

    private View viewTvCheckAllTicketOrder;

    private View viewRltKefu;

    private View viewShareText;

    /**
     * This and the next four fields have no matching field on the fragment. Only this object keeps
     * them, and the only thing wired to them is a click listener.
     */
    private View viewRlvZhiMessage;

    private View viewRlvZhiSetting;

    private View viewNameLl;

    private View viewIvScan;

    private View viewRltTopLayout;

    /**
     * Must run on the main thread with source already holding the inflated layout. Every lookup is
     * required: if an id is absent from source, or the view found is not of the requested class,
     * the Utils call throws an IllegalStateException whose message includes the quoted
     * description. Binding then stops at that line, and fields assigned earlier stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view. The view is found once, cast into the
        // fragment field, copied into this object's own field, then given its listener.
        View view;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        // rlt_back, and later tvTip and layoutTip, resolve through the shared library's R class
        // rather than this app's. The layout under source must therefore contain views carrying
        // those library ids.
        target.rltback = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rlt_back, "field 'rltback'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Found as a plain View first so the same instance can be both cast for the fragment field
        // and kept in viewIvLeftData. The description names both the field and onClick, so a
        // failure message points at both uses.
        view = Utils.findRequiredView(source, R.id.iv_left_data, "field 'iv_left_data' and method 'onClick'");
        target.iv_left_data = Utils.castView(view, R.id.iv_left_data, "field 'iv_left_data'", ImageView.class);
        viewIvLeftData = view;
        // DebouncingOnClickListener shares one enabled flag among all its instances. After one
        // click is delivered, later clicks on any of these nineteen views are dropped until the
        // main thread runs the posted re-enable. Every listener here forwards to the same onClick,
        // which must tell the views apart by the view or its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by this anonymous listener,
                // so the view keeps the fragment reachable until unbind() removes the listener.
                target.onClick(v);
            }
        });
        // viewLine and viewStatusBar are stored as plain View with no cast, so a view of any type
        // under these ids is accepted.
        target.viewLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'viewLine'");
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.rltHead = Utils.findRequiredViewAsType(source, R.id.rlt_head, "field 'rltHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        viewIvHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The view under tv_name must be an AppCompatTextView or a subclass of it, otherwise the
        // cast check throws.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.tvInviteYear = Utils.findRequiredViewAsType(source, R.id.tv_invite_year, "field 'tvInviteYear'", TextView.class);
        // Field name and id differ here: tagsView is read from userTagView and headKeyImg from
        // headKey. Renaming either side means editing the matching line.
        target.tagsView = Utils.findRequiredViewAsType(source, R.id.userTagView, "field 'tagsView'", UserTagsView.class);
        target.headKeyImg = Utils.findRequiredViewAsType(source, R.id.headKey, "field 'headKeyImg'", ImageView.class);
        target.tvMedalContent = Utils.findRequiredViewAsType(source, R.id.tv_medal_content, "field 'tvMedalContent'", TextView.class);
        target.ivMedalImg = Utils.findRequiredViewAsType(source, R.id.iv_medal_img, "field 'ivMedalImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.line_medal, "field 'lineMedal' and method 'onClick'");
        // lineMedal is the clickable view for the medal area, while ivMedalImg and tvMedalContent
        // above are bound without any listener.
        target.lineMedal = Utils.castView(view, R.id.line_medal, "field 'lineMedal'", LinearLayout.class);
        viewLineMedal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_individual, "field 'ivIndividual' and method 'onClick'");
        target.ivIndividual = Utils.castView(view, R.id.iv_individual, "field 'ivIndividual'", ImageView.class);
        viewIvIndividual = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // lltWallet is read from rlt_wallet and checked as a LinearLayout, so an id prefix here
        // does not indicate the required type.
        target.lltWallet = Utils.findRequiredViewAsType(source, R.id.rlt_wallet, "field 'lltWallet'", LinearLayout.class);
        // Wallet text and wallet arrow each get their own listener, so onClick receives two
        // different views for tv_mine_wallet and iv_wallet_arrow and must handle both.
        view = Utils.findRequiredView(source, R.id.tv_mine_wallet, "field 'tvMineWallet' and method 'onClick'");
        target.tvMineWallet = Utils.castView(view, R.id.tv_mine_wallet, "field 'tvMineWallet'", TextView.class);
        viewTvMineWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallet_arrow, "field 'ivWalletArrow' and method 'onClick'");
        target.ivWalletArrow = Utils.castView(view, R.id.iv_wallet_arrow, "field 'ivWalletArrow'", ImageView.class);
        viewIvWalletArrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llt_all, "field 'lltAll' and method 'onClick'");
        target.lltAll = Utils.castView(view, R.id.llt_all, "field 'lltAll'", LinearLayout.class);
        viewLltAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        // lltIncarry is read from llt_carry, and tvLltcarry and tvLltcarryName from tv_carry and
        // tv_carry_name.
        target.lltIncarry = Utils.findRequiredViewAsType(source, R.id.llt_carry, "field 'lltIncarry'", LinearLayout.class);
        target.tvLltcarry = Utils.findRequiredViewAsType(source, R.id.tv_carry, "field 'tvLltcarry'", TextView.class);
        target.tvLltcarryName = Utils.findRequiredViewAsType(source, R.id.tv_carry_name, "field 'tvLltcarryName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.tvTip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_inventory, "field 'rltInventory' and method 'onClick'");
        // rltInventory must be a LinearLayout despite the rlt prefix of both its field and its id.
        target.rltInventory = Utils.castView(view, R.id.rlt_inventory, "field 'rltInventory'", LinearLayout.class);
        viewRltInventory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvInventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        target.lltInventoryNumber = Utils.findRequiredViewAsType(source, R.id.llt_inventory_number, "field 'lltInventoryNumber'", LinearLayout.class);
        target.tvInventoryNumber = Utils.findRequiredViewAsType(source, R.id.tv_inventory_number, "field 'tvInventoryNumber'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", XCFlowLayout.class);
        // layoutTip comes from the library's R and, like viewLine, is stored as a plain View
        // without a type check.
        target.layoutTip = Utils.findRequiredView(source, com.example.commonlib.R.id.layoutTip, "field 'layoutTip'");
        view = Utils.findRequiredView(source, R.id.lit_apply_upgrade, "field 'lit_apply_upgrade' and method 'onClick'");
        // Both apply entries are checked as RelativeLayout, and each gets its own forwarding
        // listener.
        target.lit_apply_upgrade = Utils.castView(view, R.id.lit_apply_upgrade, "field 'lit_apply_upgrade'", RelativeLayout.class);
        viewLitApplyUpgrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_apply_upgrade = Utils.findRequiredViewAsType(source, R.id.tv_apply_upgrade, "field 'tv_apply_upgrade'", TextView.class);
        target.tv_apply_upgrade_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_upgrade_content, "field 'tv_apply_upgrade_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lit_apply_consumer, "field 'lit_apply_consumer' and method 'onClick'");
        target.lit_apply_consumer = Utils.castView(view, R.id.lit_apply_consumer, "field 'lit_apply_consumer'", RelativeLayout.class);
        viewLitApplyConsumer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // consumer_img is checked as an ImageView even though its id starts with tv_.
        target.consumer_img = Utils.findRequiredViewAsType(source, R.id.tv_consumer_img, "field 'consumer_img'", ImageView.class);
        target.rlt_ordinary_mine_order = Utils.findRequiredViewAsType(source, R.id.rlt_ordinary_mine_order, "field 'rlt_ordinary_mine_order'", LinearLayout.class);
        target.tv_ordinary_mine_order = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_mine_order, "field 'tv_ordinary_mine_order'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_all_ordinary_order, "field 'tv_check_all_ordinary_order' and method 'onClick'");
        target.tv_check_all_ordinary_order = Utils.castView(view, R.id.tv_check_all_ordinary_order, "field 'tv_check_all_ordinary_order'", TextView.class);
        viewTvCheckAllOrdinaryOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The order, distribution and other lists are only located here as RecyclerViews. This
        // class sets no adapter or layout manager on any of them.
        target.rlv_ordinary_mine_order = Utils.findRequiredViewAsType(source, R.id.rlv_ordinary_mine_order, "field 'rlv_ordinary_mine_order'", RecyclerView.class);
        target.rlt_ticket_mine_order = Utils.findRequiredViewAsType(source, R.id.rlt_ticket_mine_order, "field 'rlt_ticket_mine_order'", LinearLayout.class);
        target.tv_ticket_mine_order = Utils.findRequiredViewAsType(source, R.id.tv_ticket_mine_order, "field 'tv_ticket_mine_order'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_check_all_ticket_order, "field 'tv_check_all_ticket_order' and method 'onClick'");
        target.tv_check_all_ticket_order = Utils.castView(view, R.id.tv_check_all_ticket_order, "field 'tv_check_all_ticket_order'", TextView.class);
        viewTvCheckAllTicketOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlv_ticket_mine_order = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_mine_order, "field 'rlv_ticket_mine_order'", RecyclerView.class);
        // lltMineOrder is read from rlt_mine_order and rlcMineOrder from rlv_mine_order; the rlc
        // fields below likewise read rlv ids.
        target.lltMineOrder = Utils.findRequiredViewAsType(source, R.id.rlt_mine_order, "field 'lltMineOrder'", LinearLayout.class);
        target.tvMineOrder = Utils.findRequiredViewAsType(source, R.id.tv_mine_order, "field 'tvMineOrder'", TextView.class);
        target.rlcMineOrder = Utils.findRequiredViewAsType(source, R.id.rlv_mine_order, "field 'rlcMineOrder'", RecyclerView.class);
        target.lltCustomerOrder = Utils.findRequiredViewAsType(source, R.id.rlt_customer_order, "field 'lltCustomerOrder'", LinearLayout.class);
        target.tvCustomerOrder = Utils.findRequiredViewAsType(source, R.id.tv_customer_order, "field 'tvCustomerOrder'", TextView.class);
        target.rlcCustomersOrder = Utils.findRequiredViewAsType(source, R.id.rlv_customer_order, "field 'rlcCustomersOrder'", RecyclerView.class);
        target.lltDistributionManager = Utils.findRequiredViewAsType(source, R.id.rlt_distribution_manager, "field 'lltDistributionManager'", LinearLayout.class);
        target.tvDistributionManager = Utils.findRequiredViewAsType(source, R.id.tv_distribution_manager, "field 'tvDistributionManager'", TextView.class);
        target.rlcDistributionManager = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_manager, "field 'rlcDistributionManager'", RecyclerView.class);
        target.lltMineOther = Utils.findRequiredViewAsType(source, R.id.llt_other, "field 'lltMineOther'", LinearLayout.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.rlcOther = Utils.findRequiredViewAsType(source, R.id.rlv_other, "field 'rlcOther'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rlt_kefu, "field 'rltMineKefu' and method 'onClick'");
        // rltMineKefu is read from rlt_kefu. tvMineKefu on the next line gets no listener of its
        // own.
        target.rltMineKefu = Utils.castView(view, R.id.rlt_kefu, "field 'rltMineKefu'", RelativeLayout.class);
        viewRltKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMineKefu = Utils.findRequiredViewAsType(source, R.id.tv_kefu, "field 'tvMineKefu'", TextView.class);
        target.tvCirclePrompt4 = Utils.findRequiredViewAsType(source, R.id.tvCirclePrompt4, "field 'tvCirclePrompt4'", TextView.class);
        target.tvCirclePrompt5 = Utils.findRequiredViewAsType(source, R.id.tvCirclePrompt5, "field 'tvCirclePrompt5'", TextView.class);
        target.ivZhiSetting = Utils.findRequiredViewAsType(source, R.id.iv_zhi_setting, "field 'ivZhiSetting'", ImageView.class);
        // scrollViewSwitch1 binds the id scrollViewSwitch, with no digit, while scrollViewSwitch2
        // binds scrollViewSwitch2.
        target.scrollViewSwitch1 = Utils.findRequiredViewAsType(source, R.id.scrollViewSwitch, "field 'scrollViewSwitch1'", AutoVerticalScrollViewSwitch.class);
        target.scrollViewSwitch2 = Utils.findRequiredViewAsType(source, R.id.scrollViewSwitch2, "field 'scrollViewSwitch2'", AutoVerticalScrollViewSwitch.class);
        target.skinImgBg = Utils.findRequiredViewAsType(source, R.id.skin_img_bg, "field 'skinImgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_text, "field 'serviceShare' and method 'onClick'");
        // The share button's field is serviceShare, but its id is share_text and its required type
        // is ImageView.
        target.serviceShare = Utils.castView(view, R.id.share_text, "field 'serviceShare'", ImageView.class);
        viewShareText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'mBanner'", Banner.class);
        // From here on the description names only the method. These five views have no fragment
        // field, so viewRlvZhiMessage and the next four fields are the only handles unbind() has
        // on them.
        view = Utils.findRequiredView(source, R.id.rlv_zhi_message, "method 'onClick'");
        viewRlvZhiMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlv_zhi_setting, "method 'onClick'");
        viewRlvZhiSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_ll, "method 'onClick'");
        viewNameLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding. If any lookup up to here throws, the constructor never completes, so no
        // Unbinder reaches the caller and unbind() cannot run for the fields and listeners already
        // set.
        view = Utils.findRequiredView(source, R.id.rlt_top_layout, "method 'onClick'");
        viewRltTopLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or any call after target was cleared, throws instead of silently doing
        // nothing. The check must come before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears each fragment field the constructor assigned, in the same order, so the fragment
        // holds none of these views afterwards. The five listener-only views had no fragment field
        // and are not listed.
        target.smartRefreshLayout = null;
        target.rltback = null;
        target.mTvTitle = null;
        target.iv_left_data = null;
        target.viewLine = null;
        target.viewStatusBar = null;
        target.rltHead = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvInviteCode = null;
        target.tvInviteYear = null;
        target.tagsView = null;
        target.headKeyImg = null;
        target.tvMedalContent = null;
        target.ivMedalImg = null;
        target.lineMedal = null;
        target.ivIndividual = null;
        target.lltWallet = null;
        target.tvMineWallet = null;
        target.ivWalletArrow = null;
        target.lltAll = null;
        target.tvAll = null;
        target.lltIncarry = null;
        target.tvLltcarry = null;
        target.tvLltcarryName = null;
        target.tvTip = null;
        target.rltInventory = null;
        target.tvInventory = null;
        target.lltInventoryNumber = null;
        target.tvInventoryNumber = null;
        target.flowLayout = null;
        target.layoutTip = null;
        target.lit_apply_upgrade = null;
        target.tv_apply_upgrade = null;
        target.tv_apply_upgrade_content = null;
        target.lit_apply_consumer = null;
        target.consumer_img = null;
        target.rlt_ordinary_mine_order = null;
        target.tv_ordinary_mine_order = null;
        target.tv_check_all_ordinary_order = null;
        target.rlv_ordinary_mine_order = null;
        target.rlt_ticket_mine_order = null;
        target.tv_ticket_mine_order = null;
        target.tv_check_all_ticket_order = null;
        target.rlv_ticket_mine_order = null;
        target.lltMineOrder = null;
        target.tvMineOrder = null;
        target.rlcMineOrder = null;
        target.lltCustomerOrder = null;
        target.tvCustomerOrder = null;
        target.rlcCustomersOrder = null;
        target.lltDistributionManager = null;
        target.tvDistributionManager = null;
        target.rlcDistributionManager = null;
        target.lltMineOther = null;
        target.tvOther = null;
        target.rlcOther = null;
        target.rltMineKefu = null;
        target.tvMineKefu = null;
        target.tvCirclePrompt4 = null;
        target.tvCirclePrompt5 = null;
        target.ivZhiSetting = null;
        target.scrollViewSwitch1 = null;
        target.scrollViewSwitch2 = null;
        target.skinImgBg = null;
        target.serviceShare = null;
        target.mBanner = null;

        // Listeners are removed through this object's copies, not the fragment fields, which were
        // nulled just above. Each setOnClickListener(null) drops the anonymous listener and, with
        // it, the fragment it captured.
        viewIvLeftData.setOnClickListener(null);
        viewIvLeftData = null;
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewLineMedal.setOnClickListener(null);
        viewLineMedal = null;
        viewIvIndividual.setOnClickListener(null);
        viewIvIndividual = null;
        viewTvMineWallet.setOnClickListener(null);
        viewTvMineWallet = null;
        viewIvWalletArrow.setOnClickListener(null);
        viewIvWalletArrow = null;
        viewLltAll.setOnClickListener(null);
        viewLltAll = null;
        viewRltInventory.setOnClickListener(null);
        viewRltInventory = null;
        viewLitApplyUpgrade.setOnClickListener(null);
        viewLitApplyUpgrade = null;
        viewLitApplyConsumer.setOnClickListener(null);
        viewLitApplyConsumer = null;
        viewTvCheckAllOrdinaryOrder.setOnClickListener(null);
        viewTvCheckAllOrdinaryOrder = null;
        viewTvCheckAllTicketOrder.setOnClickListener(null);
        viewTvCheckAllTicketOrder = null;
        viewRltKefu.setOnClickListener(null);
        viewRltKefu = null;
        viewShareText.setOnClickListener(null);
        viewShareText = null;
        // These five views are reachable only through this object. Leaving them out here would
        // keep their listeners calling into the fragment.
        viewRlvZhiMessage.setOnClickListener(null);
        viewRlvZhiMessage = null;
        viewRlvZhiSetting.setOnClickListener(null);
        viewRlvZhiSetting = null;
        viewNameLl.setOnClickListener(null);
        viewNameLl = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewRltTopLayout.setOnClickListener(null);
        viewRltTopLayout = null;

        // Cleared last, so the guard above trips on any later unbind() and this binding no longer
        // keeps the fragment reachable.
        this.target = null;
    }
}
