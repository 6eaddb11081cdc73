/*
 * Dialog content for choosing one SKU of a goods item and a quantity. It then either passes the
 * choice to a SelectionSpecificationListener or opens the pickup order confirmation screen with
 * it. setData loads the goods, picks the first SKU and shows the bottom buttons for the caller's
 * fromType. The SKU tag row in groupInventoryView reports taps through its ItemClick callback,
 * which updates skuId, skuName and cover_img, and NumberChangeView reports the quantity through
 * callBackNum. setDecorViewContext supplies the hosting Dialog, which the cancel and
 * immediate-pickup buttons dismiss.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.view.newMall.ServicePickUpOrderConfirmationActivity;
import com.business.zhi20.v2.view.newMall.adapter.MallGoodSelectionSpecificationRuleAdapter;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodParticularsButtonView;
import com.business.zhi20.v2.view.newMall.commonView.NumberChangeView;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.httplib.bean.mallBean.MallSpecificationGood;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

//商城产品规格选择界面
public class MallGoodSelectionSpecificationView extends FrameLayout implements NumberChangeScrollListener {

    /**
     * Rule list adapter; it is created empty and only carries groupInventoryView as its footer.
     */
    MallGoodSelectionSpecificationRuleAdapter leftAdapter;
    MallGoodSelectionSpecification_GroupInventoryView groupInventoryView;
    //底部
    FrameLayout bottomLayout;
    //数量选择View
    NumberChangeView numberChangeView;
    //底部两个按钮
    MallGoodParticularsButtonView buttonLayout;
    //底部添加按钮
    TextView addText;
    //我要取件
    LinearLayout takeDeliveryLayout;
    TextView takeDeliveryAddText, takeDeliveryImmediatelyText;
    ImageView image;
    TextView nameText, leftNumText, selectText;
    Dialog dialog;
    SelectionSpecificationListener listener;
    /**
     * Kept from setData; the layout choice itself is applied at once by setFromTypeUI.
     */
    int fromType;
    //数量
    int selectNum = 1;
    //可选最大数量
    int stock;
    /**
     * Set only inside the SKU tap callback in setData, so they stay null until some SKU is
     * selected or preselected.
     */
    String skuName, cover_img;
    //回收的禁用原因
    String recover_disable_tips;

    public MallGoodSelectionSpecificationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallGoodSelectionSpecificationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodSelectionSpecificationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binds the inflated layout and wires the buttons; the quantity and SKU stay empty until
     * setData runs.
     */
    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_mall_selection_specification, this, true);
        RecyclerView recyclerView = v.findViewById(R.id.listView_rule);
        numberChangeView = v.findViewById(R.id.number_ChangeView);
        bottomLayout = v.findViewById(R.id.bottom_layout);
        buttonLayout = v.findViewById(R.id.btn_layout);
        addText = v.findViewById(R.id.specification_add);
        ImageView cancel = v.findViewById(R.id.cancel_btn);
        takeDeliveryLayout = v.findViewById(R.id.take_delivery_layout);
        takeDeliveryAddText = v.findViewById(R.id.take_delivery_add);
        takeDeliveryImmediatelyText = v.findViewById(R.id.take_delivery_immediately);
        image = v.findViewById(R.id.specification_img);
        leftNumText = v.findViewById(R.id.specification_leftNum);
        selectText = v.findViewById(R.id.specification_select_text);
        nameText = v.findViewById(R.id.specification_name);
        // The rule list must exist before setData, because setData fills the SKU tags in the
        // footer view created here.
        initRuleUi(recyclerView);
        LevelImgUtils.getInstance().setBgGradientDrawable(selectText, "#F5F6F9", 2);

        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        addText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addSku();
            }
        });
        takeDeliveryAddText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                addSku();
            }
        });
        // Checks run in a fixed order, and the first failure shows a toast and stops:
        // recycle-disabled tip, then missing SKU or quantity, then quantity over stock, then a
        // missing Activity.
        takeDeliveryImmediatelyText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(recover_disable_tips)) {
                    Util.showTextBToast2(getContext(), recover_disable_tips);
                    return;
                }
                // skuId is empty only when setData found no SKU to preselect and none has been
                // tapped yet.
                if (TextUtils.isEmpty(skuId) || selectNum <= 0) {
                    Util.showTextBToast2(getContext(), "请选择规格");
                    return;
                }
                // For example, with stock 3 and selectNum 5 the toast shows the limit 3 and
                // nothing is launched.
                if (selectNum > stock) {
                    Util.showTextBToast2(getContext(), "不能大于剩余库存" + stock);
                    return;
                }
                // The context may be a wrapper, so the Activity is looked up from it; without one,
                // the tap silently does nothing.
                Activity activity = ActivityManager.scanForActivity(getContext());
                if (activity == null) {
                    return;
                }
                if (selectNum > 0) {
                    List<ConfirmDeliverGoodsBean.DataBean> list = new ArrayList<>();
                    ConfirmDeliverGoodsBean.DataBean dataBean = new ConfirmDeliverGoodsBean.DataBean();
                    dataBean.setGoods_name(nameText.getText().toString().trim());
                    // parseInt throws NumberFormatException when goodsId is null or not a decimal
                    // integer.
                    dataBean.setGoods_id(Integer.parseInt(goodsId));
                    dataBean.setNum(stock);
                    dataBean.setSku_totalCount_select(selectNum);
                    List<MallGoodSkuBean> skuBeans = new ArrayList<>();
                    MallGoodSkuBean skuBean = new MallGoodSkuBean();
                    skuBean.ssku_id = skuId;
                    skuBean.name = skuName;
                    skuBean.num = selectNum;
                    skuBean.cover_img = cover_img;
                    skuBeans.add(skuBean);
                    dataBean.setSkuList_select(skuBeans);
                    list.add(dataBean);
                    // Relies on setDecorViewContext having supplied the dialog before this button
                    // can be tapped; the dialog closes before the next screen opens.
                    dialog.dismiss();
                    ServicePickUpOrderConfirmationActivity.launch(activity, list);
                }
            }
        });

    }

    /**
     * Sets up a vertical list whose only added view is the SKU footer, plus spacing between rows.
     */
    private void initRuleUi(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new MallGoodSelectionSpecificationRuleAdapter(new ArrayList<>());
        recyclerView.setAdapter(leftAdapter);
        int rightPadding = Util.dip2px(12F);
        int leftPadding = Util.dip2px(16F);

        groupInventoryView = new MallGoodSelectionSpecification_GroupInventoryView(getContext());
        groupInventoryView.setPadding(leftPadding, 0, leftPadding, 0);
        leftAdapter.addFooterView(groupInventoryView);


        // Offsets apply only while the data list is non-empty. Position 0 gets a 16dp top gap, the
        // position equal to size-1 gets a 16dp bottom gap, and every other position gets 12dp.
        // With three rows, the bottoms are 12, 12 and 16dp.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                List list = leftAdapter.getData();
                if (list.size() > 0) {
                    int index = parent.getChildAdapterPosition(view);
                    //第一个需要top的间距
                    if (index == 0) {
                        outRect.top = leftPadding;
                    }
                    //最后一个需要bottom的间距
                    outRect.bottom = index == list.size() - 1 ? leftPadding : rightPadding;
                }
            }
        });
    }

    //规格从哪里来
    private void setFromTypeUI(int fromType) {
        // Each listed case makes exactly one of the three bottom areas visible; any other value
        // leaves the visibility as the layout set it.
        switch (fromType) {
            //显示底部两个按钮
            case 257:
                buttonLayout.setVisibility(VISIBLE);
                addText.setVisibility(GONE);
                takeDeliveryLayout.setVisibility(GONE);
                buttonLayout.setData("", new ParticularsButtonListener() {
                    @Override
                    public void addShop() {
                    }

                    @Override
                    public void buyNow() {
                    }
                });
                break;
            //只显示添加按钮
            case 258:
            case 259:
                buttonLayout.setVisibility(GONE);
                takeDeliveryLayout.setVisibility(GONE);
                addText.setVisibility(View.VISIBLE);
                break;
            //我要取件
            case 260:
                buttonLayout.setVisibility(GONE);
                addText.setVisibility(GONE);
                takeDeliveryLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    //数量改变
    @Override
    public void callBackNum(int num, int value) {
        // Only the new value is kept; it is the quantity that addSku and the pickup button read.
        selectNum = value;
    }

    /**
     * 清空所有
     */
    public void clear() {
        // Resets only the number widget; selectNum keeps its last value until the next callBackNum
        // or setData.
        if (numberChangeView != null) {
            numberChangeView.clear();
        }
    }

    /**
     * skuId is the currently chosen SKU; goodsId is copied from setData and sent unchanged to the
     * listener and the pickup bean.
     */
    String skuId, goodsId;

    //已选择的skuid
    String skuIdSelect = null;

    /**
     * @param fromType     来自于哪里
     * @param specificationGood         数据
     * @param listener   监听
     */
    public void setData(int fromType, MallSpecificationGood specificationGood, SelectionSpecificationListener listener) {
        // Must run after setDecorViewContext if the pickup path is used. Each call overwrites the
        // listener, stock and quantity of the previous one.
        this.fromType = fromType;
        this.listener = listener;
        goodsId = specificationGood.goods_id;
        stock = specificationGood.num;
        recover_disable_tips = specificationGood.recover_disable_tips;

        // A prior choice counts only when both a positive quantity and a SKU id exist; otherwise
        // the quantity falls back to 1.
        if (specificationGood.select_skuNum > 0 && !TextUtils.isEmpty(specificationGood.select_skuId)) {
            //已选择规格
            selectNum = specificationGood.select_skuNum;
            skuId = specificationGood.select_skuId;
            skuIdSelect = skuId;
        } else {
            //没有选择规格,默认第一个未被选择的
            selectNum = 1;
            // SKUs marked isSelect are skipped, so the default is the first one not yet chosen;
            // for example, flags [true, false, false] preselect the second SKU.
            for (MallGoodSkuBean bean : specificationGood.skuList) {
                if (!bean.isSelect) {
                    skuId = bean.ssku_id;
                    break;
                }
            }
        }

        // Applies the fromType given in this call, not any earlier one.
        setFromTypeUI(fromType);

        // Passes this view as the NumberChangeScrollListener, which is how callBackNum later
        // updates selectNum.
        numberChangeView.setControlsNum(stock, 1).setData(0, selectNum, this);
        // The goods cover is loaded first, so a preselected SKU's own cover, loaded in the
        // callback below, replaces it.
        GlideImgManager.glideLoader(getContext(), specificationGood.goods_cover, image, R.drawable.default_goods);

        nameText.setText(specificationGood.goods_name);
        leftNumText.setText("剩余库存：" + stock);

        //组合分类项目
        groupInventoryView.addTagList(specificationGood.skuList, skuId, skuIdSelect, new MallGoodSelectionSpecification_GroupInventoryView.ItemClick() {
            @Override
            public void selectItem(MallGoodSkuBean bean) {
                // Also runs synchronously from addTagList when skuId matches a tag, so the
                // preselected SKU fills skuName, cover_img and the selected label before setData
                // returns.
                skuId = bean.ssku_id;
                skuName = bean.name;
                cover_img = bean.cover_img;
                if (!TextUtils.isEmpty(cover_img)) {
                    GlideImgManager.glideLoader(getContext(), bean.cover_img, image, R.drawable.default_goods);
                }
                selectText.setText("已选择：" + skuName);
            }
        });
    }

    private void addSku() {
        // Shared by both add buttons; it only validates the SKU and a positive quantity, not
        // stock.
        if (TextUtils.isEmpty(skuId) || selectNum <= 0) {
            Util.showTextBToast2(getContext(), "请选择规格");
            return;
        }
        if (listener != null) {
            // A null listener makes the tap a no-op. skuIdSelect tells the receiver which SKU was
            // chosen before this dialog opened.
            listener.selectItem(selectNum, skuName, goodsId, "", cover_img, skuId, skuIdSelect);
        }
    }

    //关联上级View
    public void setDecorViewContext(Dialog dialog) {
        // The dialog is also forwarded so the number widget can attach to it.
        this.dialog = dialog;
        if (numberChangeView != null) {
            numberChangeView.setDecorViewContext(dialog);
        }
    }

    @Override
    public void showViewAndKeyboardHeight(int[] xy, int height, int heightKeyboard) {
        // Only logs the keyboard height; the view does not resize for the keyboard.
        MLog.e("showViewAndKeyboardHeight", heightKeyboard + "---");
    }


}
