/*
 * A full-screen dialog that back and outside taps cannot cancel, with two modes chosen by
 * fromType. In mode 115 it lists every spec of each gift good with a number entry and keeps
 * per-good totals in countIdHashMap. It enables commit once each good's total reaches its required
 * count, then checks exact equality before sending the chosen specs and calling the listener. In
 * any other mode it shows a single-choice spec list for one shipment, sends the chosen spec id to
 * the server and posts a ShipmentUpdateEvent. Callers set it up through the setData overload that
 * fits the mode, plus setFromType and setMsg, before it is shown.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.MyCountIdHashMap;
import com.business.zhi20.v2.view.newMall.adapter.SkuGiftSendAdapter;
import com.business.zhi20.v2.view.newMall.adapter.SkuShipmentAdapter;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.business.zhi20.v2.view.newMall.util.TakeCheckSkuListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.ShipmentUpdateEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CountInventoryBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.httplib.bean.mallBean.MallTakeCheckBean;
import com.example.commonlib.httplib.bean.mallBean.TakeSkuListPutBodyBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.popwindow.RelHeightUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class GiftSelectionSkuDialog extends BaseNiceDialog {
    /**
     * In mode 115 this is replaced in convertView and rebuilt on every number change with only the
     * rows whose num is above 0. In the other mode it is the list passed to setData and shown as
     * is.
     */
    List<MallGoodSkuBean> skuList;
    List<MallTakeCheckBean.GoodBean> goodBeans;
    String shipmentId;
    String msg;

    /**
     * In the edit mode this is the spec id that commit sends; it starts from setData and is
     * replaced on each item click.
     */
    String selectedSskuId; //选中的skuid
    int fromType = 115;//115 分配各商品的规格数量并提交, 其他值为修改已选规格

    /**
     * Keyed by goods_id, it holds each good's name and required count, filled once in convertView
     * in mode 115; a repeated goods_id keeps only the last good.
     */
    private final Map<String, CountInventoryBean> goodNumMap = new HashMap<>();
    /**
     * Rebuilt from every spec row on each number change; its value for a goods_id is what both
     * checks compare with that good's required count.
     */
    private final MyCountIdHashMap<String> countIdHashMap = new MyCountIdHashMap<>();

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sku_gift_select;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.MallGoodDialogTheme);

    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The keyboard pans the window instead of resizing it, and showViewAndKeyboardHeight
        // corrects the scroll using the height measured after layout.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog.setCancelable(false);
        // Returning true for the back key consumes it, so back cannot close the dialog; other keys
        // are passed on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            // 监听back键按下事件,此处屏蔽
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Dimming is turned off here, and the translucent background set below covers the full
        // screen instead; -1 is MATCH_PARENT for both sides.
        lp.dimAmount = 0f;
        dialogWindow.setLayout(-1, -1);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent_60);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    TakeCheckSkuListener listener;

    /**
     * Mode 115 input: the goods to split into specs and the listener whose finish() runs after
     * submission, whatever the server answers.
     */
    public GiftSelectionSkuDialog setData(List<MallTakeCheckBean.GoodBean> goodBeanList, TakeCheckSkuListener skuListener) {
        this.goodBeans = goodBeanList;
        this.listener = skuListener;
        return this;
    }

    /**
     * Edit-mode input: the specs to offer, the shipment they belong to and the spec already
     * chosen.
     */
    public GiftSelectionSkuDialog setData(List<MallGoodSkuBean> skuList, String shipmentId, String selectedSskuId) {
        this.skuList = skuList;
        this.shipmentId = shipmentId;
        this.selectedSskuId = selectedSskuId;
        return this;
    }

    public GiftSelectionSkuDialog setFromType(int type) {
        this.fromType = type;
        return this;
    }

    public GiftSelectionSkuDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }
    /**
     * Content height measured after layout through commitBtn.post; it stays 0 until that runs, and
     * the keyboard scroll math depends on it.
     */
    int height = 0;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        BaseActivity activity = (BaseActivity) getActivity();

        View outView = holder.getView(R.id.out_view);
        ImageView cancelBtn = holder.getView(R.id.cancel_btn);
        TextView tagTips = holder.getView(R.id.tag_tips);
        TextView commitBtn = holder.getView(R.id.commit_btn);
        RecyclerView recyclerView = holder.getView(R.id.recycle_list);
        // Commit starts disabled in both modes, until the totals are met in mode 115 or until a
        // spec is selected or preselected in the edit mode.
        commitBtn.setAlpha(0.5f);
        commitBtn.setEnabled(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (fromType == 115) {
            tagTips.setLines(9);
            cancelBtn.setVisibility(View.INVISIBLE);
            tagTips.setText(Html.fromHtml(msg));
            List<MallGoodSkuBean> sendList = new ArrayList<>();
            // Reset so that it holds only the specs chosen later; until a number changes it stays
            // empty and commit shows the configure-quantities toast.
            skuList=new ArrayList<>();
            for (MallTakeCheckBean.GoodBean goodBean : goodBeans) {
                CountInventoryBean inventoryBean = new CountInventoryBean();
                inventoryBean.setGoods_name(goodBean.goods_name);
                inventoryBean.setNum(goodBean.num);
                goodNumMap.put(goodBean.goods_id, inventoryBean);
                // Flattens goods into one row per spec. Each row gets its good's name and id, and
                // only the first spec of a good shows the count. maxNum and totalCount both start
                // at the good's required num: a good needing 3 with specs s1 and s2 gives two rows
                // with maxNum 3.
                for (int i = 0; i < goodBean.ssku.size(); i++) {
                    MallGoodSkuBean goodSkuBean = goodBean.ssku.get(i);
                    goodSkuBean.showCount = i == 0;
                    goodSkuBean.goods_name = goodBean.goods_name;
                    goodSkuBean.goods_id = goodBean.goods_id;
                    goodSkuBean.maxNum = goodSkuBean.totalCount = goodBean.num;
                    sendList.add(goodSkuBean);
                }
            }

            SkuGiftSendAdapter skuAdapter = new SkuGiftSendAdapter(sendList);
            skuAdapter.setDialog(getDialog());
            skuAdapter.setListener(new NumberChangeScrollListener() {
                @Override
                public void callBackNum(int pos, int num) {
                    // Records the new number, then rebuilds countIdHashMap and skuList from every
                    // row, so both follow the adapter's current data rather than adding up
                    // changes.
                    skuAdapter.getData().get(pos).num = num;
                    countIdHashMap.clear();
                    skuList.clear();
                    for (MallGoodSkuBean bean : skuAdapter.getData()) {
                        countIdHashMap.put(bean.goods_id, bean.num);
                        // Only rows with a positive num become submission entries, copied into
                        // fresh beans that carry just ssku_id, num and goods_id.
                        if (bean.num > 0) {
                            MallGoodSkuBean goodSkuBean = new MallGoodSkuBean();
                            goodSkuBean.ssku_id = bean.ssku_id;
                            goodSkuBean.num = bean.num;
                            goodSkuBean.goods_id = bean.goods_id;
                            skuList.add(goodSkuBean);
                        }
                    }
                    setCountMap(skuAdapter, commitBtn);
                }

                @Override
                public void showViewAndKeyboardHeight(int[] location, int pos, int keyBoardHeight) {
//当前可视区域-键盘高度
                    int borad = height - keyBoardHeight;
                    int border = location[1] - borad;
                    recyclerView.smoothScrollBy(0, border);
                }
            });
            recyclerView.setAdapter(skuAdapter);
        } else {
            tagTips.setLines(3);
            cancelBtn.setVisibility(View.VISIBLE);
            commitBtn.setText("确认修改");
            tagTips.setText(TextUtils.isEmpty(msg) ? "*温馨提示：考评结束后将根据预留的商品规格信息进行自动发货" : msg);
            SkuShipmentAdapter skuAdapter = new SkuShipmentAdapter(skuList);
            recyclerView.setAdapter(skuAdapter);
            skuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Stores the clicked spec as the one to send, moves the highlight and enables
                    // commit.
                    selectedSskuId = skuAdapter.getItem(position).ssku_id;
                    skuAdapter.setSelectPos(position);
                    commitBtn.setEnabled(true);
                    commitBtn.setAlpha(1f);
                }
            });
//商品规格id和选择的规格id
            for (int i = 0; i < skuList.size(); i++) {
                if (skuList.get(i).ssku_id.equals(selectedSskuId)) {
                    skuAdapter.setSelectPos(i);
                    commitBtn.setEnabled(true);
                    commitBtn.setAlpha(1f);
                }
            }

            outView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only in the edit mode does a touch on the area outside the content dismiss
                    // the dialog; returning false lets the touch go on.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        dismiss();
                    }
                    return false;
                }
            });
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // Commit branches on the same fromType test as the layout setup above.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromType == 115) {
                    checkSendGoodListNet(activity, dialog);
                } else {
                    changeSku(activity, dialog, shipmentId, selectedSskuId);
                }
            }
        });
        // Posting defers the measurement until after layout. The activity check skips it if the
        // dialog has already been detached.
        commitBtn.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    height = RelHeightUtils.getContentHeight(getActivity());
                    MLog.e("bbhhh", height + "---dialog");
                }
            }
        });


    }

    /**
     * 修改提货单商品规格
     */
    @SuppressLint("CheckResult")
    private void changeSku(BaseActivity activity, BaseNiceDialog dialog, String shipmentId, String selectedSskuId) {
        activity.showLoading();
        RetrofitManager
                .build(activity)
                .changeShipmentSku(shipmentId, selectedSskuId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(objectBaseReponseRsp -> {
                    activity.hideLoading();
                    if (objectBaseReponseRsp.status) {
                        dialog.dismiss();
                        Util.showTextBToast2(activity,"修改成功");
                        EventBus.getDefault().post(new ShipmentUpdateEvent(true));
                    } else {
                        activity.showError(objectBaseReponseRsp.error_msg);

                    }

                }, throwable -> {
                    activity.hideLoading();
                    activity.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, activity));
                });

    }

    /**
     * Refuses with a toast when no spec has a positive num. Otherwise it collects one line for
     * each good whose total differs from its required count; goods with no entry in countIdHashMap
     * are not checked here. For a good needing 3 with total 2, the message reads name, the
     * equality text and 3. Since setCountMap only requires at least the count, this mainly catches
     * totals above it.
     */
    private void checkSendGoodListNet(BaseActivity activity, BaseNiceDialog dialog) {
        if (skuList.size() > 0) {

            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, CountInventoryBean> goodBeanEntry : goodNumMap.entrySet()) {
                CountInventoryBean findInventorySaleBean = goodBeanEntry.getValue();
//                已配置该商品，且配置总数与要求数量不相等
                if (countIdHashMap.get(goodBeanEntry.getKey()) != null &&
                        findInventorySaleBean.getNum() != countIdHashMap.get(goodBeanEntry.getKey())) {
                    stringBuilder.append(findInventorySaleBean.getGoods_name()).append("总数量需要等于").append(findInventorySaleBean.getNum()).append("\n");
                }
            }
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                // Drops the trailing newline left by the last appended line before showing the
                // toast.
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                Util.showTextBToast2(activity, stringBuilder.toString());
            } else {
                putTakeSkuList(activity, dialog);
            }

        } else {
            Util.showTextBToast2(activity, "请配置规格数量");
        }
    }

    /**
     * Runs 300 ms after a change. It counts the goods whose total meets or exceeds the requirement
     * and enables commit only when that count equals the number of goods. It also sets each row's
     * maxNum to totalCount minus the good's total plus the row's own num, floored at 0. With 3
     * required and rows at 1 and 1, each row's max becomes 2.
     */
    private void setCountMap(SkuGiftSendAdapter adapter, TextView commitBtn) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                for (Map.Entry<String, CountInventoryBean> goodBeanEntry : goodNumMap.entrySet()) {
                    CountInventoryBean findInventorySaleBean = goodBeanEntry.getValue();
//                已配置该商品，且配置总数达到要求数量
                    if (countIdHashMap.get(goodBeanEntry.getKey()) != null &&
                            countIdHashMap.get(goodBeanEntry.getKey()) >= findInventorySaleBean.getNum()) {
                        count++;
                    }
                }

                for (Map.Entry<String, Integer> idNumMap : countIdHashMap.entrySet()) {
                    for (MallGoodSkuBean selStandardSpecBean : adapter.getData()) {
                        if (selStandardSpecBean.goods_id.equals(idNumMap.getKey())) {//保证是同一商品
                            int countNum = selStandardSpecBean.totalCount - idNumMap.getValue() + selStandardSpecBean.num;
                            if (countNum < 0) countNum = 0;
                            selStandardSpecBean.maxNum = countNum;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                if (count == goodNumMap.size()) {
                    commitBtn.setEnabled(true);
                    commitBtn.setAlpha(1f);
                } else {
                    commitBtn.setEnabled(false);
                    commitBtn.setAlpha(0.5f);
                }
            }
        }, 300);
    }


@SuppressLint("CheckResult")
private void putTakeSkuList(BaseActivity activity, BaseNiceDialog dialog) {
    activity.showLoading();
    TakeSkuListPutBodyBean takeSkuListPutBodyBean = new TakeSkuListPutBodyBean();
    takeSkuListPutBodyBean.setSsku(skuList);
    RetrofitManager
            .build(activity)
            .putTakeSkuList(takeSkuListPutBodyBean)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(baseReponseRsp -> {
                takeTips(activity, dialog);
                if (baseReponseRsp.status) {
                    Util.showTextBToast2(activity, "提交成功");
                } else {
                    activity.showError(baseReponseRsp.error_msg);
                }
            }, throwable -> {
                takeTips(activity, dialog);
                activity.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, activity));
            });


}

    /**
     * Shared end of a mode 115 submission: it hides loading, closes the dialog and tells the
     * caller through the listener.
     */
    private void takeTips(BaseActivity activity, BaseNiceDialog dialog) {
        activity.hideLoading();
        dialog.dismiss();
        listener.finish();
    }



    /**
     * Factory for chained setup through the setters above.
     */
    public static GiftSelectionSkuDialog init() {
        return new GiftSelectionSkuDialog();
    }
}
