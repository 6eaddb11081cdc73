/*
 * A centred dialog that shows a promotion's title, two formatted prices and a list of its items.
 * The caller supplies the promotion and its item list through setData, then calls showDialog with
 * a context and a FragmentManager. showDialog stores the context, which later feeds the list's
 * layout manager, the adapter and the width calculation in onStart. When the view is created,
 * initData either fills the views through initView or closes the dialog if no promotion was set.
 * The isShow flag keeps repeated showDialog or dismiss calls from showing or dismissing twice.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.PromotionGoodsListAdapter;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;

import java.util.ArrayList;
import java.util.List;

public class PromotionGoodsDetailDialog extends BaseDialog {
    /**
     * Fragment tag passed to show.
     */
    private static final String TAG = "PromotionGoodsDetailDialog";
    @BindView(R2.id.tv_promotion_title)
    TextView tv_promotion_title;
    @BindView(R2.id.rlv_promotion_goods_list)
    RecyclerView rlv_promotion_goods_list;
    @BindView(R2.id.tv_goods_total_price)
    TextView tv_goods_total_price;
    @BindView(R2.id.tv_goods_preferential_price)
    TextView tv_goods_preferential_price;
    @BindView(R2.id.rlt_total)
    RelativeLayout  rlt_total;

    /**
     * Starts empty and is replaced by the list given to setData. initView hands this same list to
     * the adapter.
     */
    private List<PromotionKitBean.DataBean.ItemBean> mListBeanList = new ArrayList<>();
    /**
     * Set by showDialog and cleared by dismiss and by onDismiss, so it tracks whether the dialog
     * is up.
     */
    private boolean isShow;

    private LinearLayoutManager layoutManager;

    private PromotionGoodsListAdapter promotionGoodsListAdapter;

    private PromotionKitBean.DataBean dataBean;

    public final static int LEFT_TYPE = 0;
    public final static int RIGHT_TYPE = 1;
    /**
     * Assigned only in showDialog, so every read of it happens after showDialog.
     */
    private Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promotion_goods_details_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Rebuilt by the system (e.g. the phone turned), the dialog has had no setData: it closes.
        if (dataBean == null) {
            dismissAllowingStateLoss();
            return;
        }
        initView();

    }

    @Override
    public void dismiss() {
        // Skips super.dismiss when the dialog is not showing, so an extra call is a no-op.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Back presses and outside touches close the dialog without going through dismiss().
        // Resetting here lets a later showDialog show it again.
        isShow = false;
    }

    public void initView() {
        // The total row is hidden, but both price texts are still filled below.
        rlt_total.setVisibility(View.GONE);
        tv_promotion_title.setText(""+dataBean.getTitle());
        // Both prices go through Long.valueOf and PriceSubstringUtil.centToYuanGrouped, and each
        // result is prefixed with the yuan sign.
        tv_goods_total_price.setText("¥"+ PriceSubstringUtil.centToYuanGrouped(Long.valueOf(dataBean.getMarket_price())));
        tv_goods_preferential_price.setText("¥"+PriceSubstringUtil.centToYuanGrouped(Long.valueOf(dataBean.getTotal_price())));
        // A fresh layout manager and adapter are made each time the view is built, using the
        // context stored by showDialog.
        layoutManager = new LinearLayoutManager(context);
        promotionGoodsListAdapter = new PromotionGoodsListAdapter(context);
        rlv_promotion_goods_list.setLayoutManager(layoutManager);
        rlv_promotion_goods_list.setAdapter(promotionGoodsListAdapter);
        promotionGoodsListAdapter.setData(mListBeanList);
    }


    @OnClick({R2.id.iv_close_dialog})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog) {
            dismiss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // STYLE_NO_FRAME drops the dialog's frame, so only the layout's own shape shows. setStyle
        // must precede super.onCreateDialog.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width is 86% of the screen; 1080 px gives (int) 928.8 = 928 px. The height wraps the
        // content.
        window.setLayout((int) (Util.getScreenWidth(context) * 0.86), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 暴露data数据
     *
     */
    public void setData(List<PromotionKitBean.DataBean.ItemBean> mListBeanList,PromotionKitBean.DataBean dataBean) {
        // Call this before showDialog. initView reads both values as soon as the view is created;
        // a dialog shown without them (one the system rebuilds) closes itself.
        this.mListBeanList = mListBeanList;
        this.dataBean = dataBean;
    }


    /**
     * Stores the context before show, so onStart and initView can use it.
     */
    public void showDialog(Context context,FragmentManager manager) {
        this.context = context;
        if (!isShow) {
            // Sets isShow straight after show, so a second call made before the fragment is added
            // does not add it twice.
            show(manager, TAG);
            isShow=true;
            }

    }


}
