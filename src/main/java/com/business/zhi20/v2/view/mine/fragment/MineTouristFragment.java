/*
 * Builds the "mine" page shown to a visitor who is not logged in, where every tappable part only
 * asks the user to log in. initView relies on the annotated view fields already being bound, then
 * sets up the header and fills two grids through MineAdapter. The order grid comes from the skin
 * settings cached under "splashScreen_data" when present, and from built-in defaults otherwise.
 * The bound click targets and both grids' item clicks all end in the same NoLoginDialogUtil
 * dialog, so no click navigates anywhere.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.NoLoginDialogUtil;
import com.business.zhi20.v2.bean.custombean.MineBean;
import com.business.zhi20.v2.view.mine.adapter.MineAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenBottomInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenInfo;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:零售版我的------未登陆
 */
public class MineTouristFragment extends BaseFragment {

    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.llt_other)
    LinearLayout lltMineOther;
    @BindView(R.id.rlv_other)
    RecyclerView rlcOther;
    @BindView(R.id.rlt_ordinary_mine_order)
    LinearLayout rlt_ordinary_mine_order;
    @BindView(R.id.rlv_ordinary_mine_order)
    RecyclerView rlv_ordinary_mine_order;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltback;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlt_other)
    LinearLayout lltOther;
    @BindView(R.id.iv_left_data)
    ImageView iv_left_data;
    @BindView(R.id.iv_top_title_line)
    View viewLine;
    @BindView(R.id.titleLayout)
    LinearLayout top_layout;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.skin_img_bg)
    ImageView skinImgBg;


    /**
     * All six ids share this handler, and it ignores which view was tapped, so each of them shows
     * the same login prompt.
     */
    @OnClick({R.id.rlv_zhi_message, R.id.rlv_zhi_setting, R.id.rlt_kefu, R.id.llt_other, R.id.rlt_ordinary_mine_order,R.id.headLayout})
    public void OnClick(View v) {
        NoLoginDialogUtil.getInstance().showDialog(getActivity());
    }


    @Override
    protected View createView(LayoutInflater li, ViewGroup c, Bundle b) {
        return li.inflate(R.layout.fragment_tourist_mine, c, false);
    }


    @Override
    protected void initView(View v, Bundle b) {

        top_layout.setBackgroundResource(R.color.transparent);
        // Sizes the placeholder view to the device's status bar height so the transparent header
        // below it is not drawn under the status bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(getContext());
        rlt_ordinary_mine_order.setVisibility(View.VISIBLE);
        lltMineOther.setVisibility(View.VISIBLE);
        rltback.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        lltOther.setVisibility(View.VISIBLE);
        iv_left_data.setImageResource(R.mipmap.zhi_v2_mine_data_report);
        mTvTitle.setText("");
        ivHead.setBorderWidth(Util.dip2px(1));

        /**
         * 我的订单
         */
        MineAdapter myadapter = new MineAdapter(mContext);
        // Three columns, so the three order-state entries fill one row.
        GridLayoutManager mo = new GridLayoutManager(mContext, 3);
        rlv_ordinary_mine_order.setLayoutManager(mo);
        rlv_ordinary_mine_order.setAdapter(myadapter);

        /**
         * 其他功能
         */
        MineAdapter adapter = new MineAdapter(mContext);
        // Two columns for the two fixed entries built further down.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rlcOther.setLayoutManager(manager);
        rlcOther.setAdapter(adapter);

        /**
         * 获取后台数据，判断是否显示不同的样式
         */

        SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        // This stays null when nothing is cached or the skin has no order section, and that sends
        // the code to the built-in default entries.
        SplashScreenInfo retail_my_order = null;
        if (skinBean != null) {
            retail_my_order = skinBean.getPersonal().getRetail_my_order();

            //头部背景图
            String card_background = skinBean.getPersonal().getCard_background();
            // With an empty URL nothing is loaded and the layout's own background stays; otherwise
            // the mipmap resource is passed as the image placeholder.
            if (!TextUtils.isEmpty(card_background)) {
                GlideImgManager.loadWidthImg(mContext, card_background, skinImgBg, R.mipmap.skin_top_member_bg_icon);
            }

        }

        List<MineBean> listMyOrder = new ArrayList<>();
        // The defaults take their labels from string resources and an empty image URL, so only the
        // local mipmap icons are available to them.
        if (retail_my_order == null) {
            listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", getResources().getString(R.string.zhi20_v2_name_262), R.mipmap.zhi_v2_mine_ordinary_no_pay, "", 1));
            listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", getResources().getString(R.string.zhi20_v2_name_263), R.mipmap.zhi_v2_mine_ordinary_delivered, "", 1));
            listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", getResources().getString(R.string.zhi20_v2_name_264), R.mipmap.zhi_v2_mine_ordinary_receipt, "", 1));
        } else {
            // One colour from the global info is applied to every entry built from the server
            // list.
            String colour = retail_my_order.getGlobal_info().getColour();
            // Entries follow the server's order, and unknown codes are skipped, so a list with no
            // known code leaves the order grid empty. A code that is repeated adds repeated
            // entries.
            for (SplashScreenBottomInfo info : retail_my_order.getBottom_info()) {
                switch (info.getCode()) {
                    case "order_wait_pay":
                        listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", info.getText(), R.mipmap.zhi_v2_mine_ordinary_no_pay, info.getImg(), colour, 1));
                        break;
                    case "order_wait_delivery":
                        listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", info.getText(), R.mipmap.zhi_v2_mine_ordinary_delivered, info.getImg(), colour, 1));
                        break;
                    case "order_wait_receipt":
                        listMyOrder.add(new MineBean("/ck/MyRetailOrderListActivity", info.getText(), R.mipmap.zhi_v2_mine_ordinary_receipt, info.getImg(), colour, 1));
                        break;
                }
            }
        }
        // The adapter gets its list only after it is attached to the RecyclerView, so the list it
        // shows is this final one.
        myadapter.setData(listMyOrder);


        List<MineBean> list = new ArrayList<>();
        // Fixed entries that do not depend on the skin settings; they use type 3, while the order
        // entries use 1.
        list.add(new MineBean("/ck/addressmanagement", getResources().getString(R.string.zhi20_v2_name_112), R.mipmap.zhi_mine_address_manager, getResources().getString(R.string.zhi20_v2_name_113), 3));
        list.add(new MineBean("/ck/SiteReservationStatusActivity", getResources().getString(R.string.q_info_7), R.mipmap.icon_common_1, getResources().getString(R.string.q_info_8), 3));
        adapter.setData(list);


        /**
         * 策略运营位点击事件
         */

        myadapter.setOnItemClickListener(new OnItemClickListener() {
            // Tapping an order entry only shows the login prompt and never uses its route.
            @Override
            public void onItemClick(int position) {
                NoLoginDialogUtil.getInstance().showDialog(getActivity());
            }

            // Left empty, so only the position-only callback reacts to taps.
            @Override
            public void onItemClick(int position, View view) {

            }
        });

        // The second grid gets the same treatment: its routes are also never followed for a
        // visitor.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NoLoginDialogUtil.getInstance().showDialog(getActivity());
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });

    }


}
