/*
 * Shows one goods row of a staged shipment plan: a cover image, a name, a type badge and a
 * quantity editor with plus and minus buttons. setData binds an InventoryStagingBean and a
 * PeriodStockPlansGoodBean to the row. Each quantity change from the buttons or from typing is
 * written back into the goods bean with setNum and then reported through the listener's update.
 * Editing works only when is_staging_shipments is 1 and address_disabled is not 1. Otherwise the
 * step buttons get the second background and the field is disabled. setData can be called again on
 * the same view; it replaces the click listeners and the one kept text watcher.
 */
package com.business.zhi20.v2.view.store.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.InventoryStagingClickListener;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;

public class StagingGoodView extends FrameLayout {

    RelativeLayout bottomLayout;
    LinearLayout numberChangeLayout;
    ImageView goodsIcon;
    TextView goodsName;
    TextView goodsContent;
    TextView goodTypeText;
    RelativeLayout reduceLayout;
    RelativeLayout increaseLayout;
    TextView addOneText,addTwoText,reduceText;
    TextView totalNumText;
    EditText numberEdit;
    /**
     * The watcher added by the latest setData call. It is kept so the next call can remove it
     * before adding a new one, which stops watchers bound to earlier beans from still updating
     * them.
     */
    private TextWatcher numberWatcher;

    public StagingGoodView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public StagingGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StagingGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the row layout into this view and sets a starting state: tip text and bottom bar
     * hidden, quantity controls shown, and the editable-style background on all three step
     * buttons. setData overrides most of this for each bean.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rlv_item_material_goods, this, true);
        goodTypeText = view.findViewById(R.id.tvGoodType);
        bottomLayout = view.findViewById(R.id.rlt_goods_bottom);
        numberChangeLayout = view.findViewById(R.id.llt_number_changes);
        goodsIcon = view.findViewById(R.id.iv_goods_icon);
        goodsName = view.findViewById(R.id.iv_goods_name);
        goodsContent = view.findViewById(R.id.tv_goods_content);
        reduceLayout = view.findViewById(R.id.rlt_reduces);
        increaseLayout = view.findViewById(R.id.rlt_increases);
        addOneText = view.findViewById(R.id.tvAdd1s);
        addTwoText = view.findViewById(R.id.tvAdd2s);
        reduceText = view.findViewById(R.id.tv_reduces);
        totalNumText = view.findViewById(R.id.tv_total_numbers);
        numberEdit = view.findViewById(R.id.et_numbers);
        totalNumText.setText("");
        goodsContent.setVisibility(GONE);
        numberChangeLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(GONE);
        addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
    }

    /**
     * goodsBean is read and changed later by the listeners created here, so the row keeps working
     * on that same object after this call returns. Every change calls clickListener.update with
     * both beans.
     */
    public void setData(InventoryStagingBean stagingBean,PeriodStockPlansGoodBean goodsBean, InventoryStagingClickListener clickListener){
        BitmapUtil.setGlideImage(goodsIcon, goodsBean.getGoods_cover(),
                R.color.transparent);
        goodsName.setText("" + goodsBean.getGoods_name());

        goodTypeText.setVisibility(VISIBLE);
        // Type 2 and type 1 each get their own label and badge background; any other value hides
        // the badge.
        if (goodsBean.getGoods_type() == 2) {
            goodTypeText.setText("其他商品");
            goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_29);
        } else if (goodsBean.getGoods_type() == 1) {
            goodTypeText.setText("普通商品");
            goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_28);
        } else {
            goodTypeText.setVisibility(GONE);
        }

        // Both conditions must hold. For example, is_staging_shipments 1 with address_disabled 0
        // enables the field, while address_disabled 1 disables it whatever the other flag is. Each
        // listener below repeats this check because it reads the bean when the event happens.
        if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
            addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            numberEdit.setEnabled(true);
            numberEdit.setFocusable(true);
            numberEdit.setFocusableInTouchMode(true);
        }else { //不可修改
            addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            numberEdit.setEnabled(false);
            numberEdit.setFocusable(false);
        }

        // With a disabled address, the field shows zero and the bean's delivery tip appears in
        // small orange text. The bean's stored num is not changed here.
        if (goodsBean.getAddress_disabled() == 1){ //不可以修改
                numberEdit.setText(StringManagerUtil.removeZero("0"));
            goodsContent.setVisibility(View.VISIBLE);
            goodsContent.setText(goodsBean.getDelivery_tips());
            goodsContent.setTextColor(Color.parseColor("#FE9B43"));
            goodsContent.setTextSize(11);
            goodsContent.setTypeface(Typeface.DEFAULT);
        }else {
            numberEdit.setText(StringManagerUtil.removeZero("" + goodsBean.getNum()));
            goodsContent.setVisibility(View.GONE);
        }
        increaseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before stepping. The cast requires this view to sit in an
                // Activity context.
                Util.hideKeyBoard3((Activity) getContext());
                if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
                    // Steps from the bean's value, not from the field's text, and then updates the
                    // text, the bean and the listener in that order.
                    int num = goodsBean.getNum();
                    num = num+1;
                    numberEdit.setText(StringManagerUtil.removeZero("" + num));
                    goodsBean.setNum(num);
                    clickListener.update(goodsBean,stagingBean);
                }
            }
        });
        reduceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyBoard3((Activity) getContext());
                if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
                    int num = goodsBean.getNum();
                    // Sets the lower bound. In the first period, unless is_limit_period_num is 2,
                    // the quantity cannot go below 1, so num 1 stays 1. In every other case it can
                    // reach 0 (num 1 becomes 0) but never goes negative.
                    if (stagingBean.isFirst() && goodsBean.getIs_limit_period_num() != 2){ //第一期限制减小数量为1,且是首次
                        if (num>1){
                            num = num-1;
                            numberEdit.setText(StringManagerUtil.removeZero(num + ""));
                            goodsBean.setNum(num);
                            clickListener.update(goodsBean,stagingBean);
                        }
                    }else {
                        if (num>0){
                            num = num-1;
                            numberEdit.setText(StringManagerUtil.removeZero(num + ""));
                            goodsBean.setNum(num);
                            clickListener.update(goodsBean,stagingBean);
                        }
                    }
                }
            }
        });
        // Tags the field with the goods id. The listeners below compare this tag with the bound
        // bean's id before they act.
        numberEdit.setTag(goodsBean.getId());
        // Leaves the field unfocused. The watcher's updates below only act while the field has
        // focus, so only typing after the user taps the field reaches the bean.
        numberEdit.clearFocus();
        numberEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // On tap, moves the cursor to the end of any non-empty text and keeps the text
                // centred.
                if ((int) numberEdit.getTag() == goodsBean.getId() && !TextUtils.isEmpty(numberEdit.getText())) {
                    numberEdit.setSelection(numberEdit.length());
                    numberEdit.setGravity(Gravity.CENTER);
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
                    if (((int) numberEdit.getTag() == goodsBean.getId()) && numberEdit.hasFocus()) {
                        if (!editable.toString().isEmpty()) {
                            // Strips one leading zero from input of two or more characters, so
                            // "05" becomes "5". The setText call runs this watcher again, so "005"
                            // becomes "05" and then "5".
                            if (editable.toString().length() >= 2 && editable.toString().indexOf("0") == 0) {
                                numberEdit.setText(editable.toString().substring(1, editable.toString().length()));
                            }
                        }
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Posted so it runs after the edit has been applied. This puts the cursor at the
                // end of the new text, not the old text.
                numberEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
                            if ((int) numberEdit.getTag() == goodsBean.getId()) {
                                numberEdit.setSelection(numberEdit.length());
                                numberEdit.setGravity(Gravity.CENTER);
                            }
                        }
                    }
                });

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (goodsBean.getIs_staging_shipments() == 1 && goodsBean.getAddress_disabled() != 1){ //可修改
                    if (((int) numberEdit.getTag() == goodsBean.getId()) && numberEdit.hasFocus()) {
                        String numberText = numberEdit.getText().toString().trim();
                        // Empty or non-positive text sets the bean's quantity to 0, so clearing
                        // the field reports 0. Positive text is stored as typed, and typing has no
                        // lower bound of 1 like the minus button's first-period rule.
                        if (!TextUtils.isEmpty(numberText) && numberText != null && Integer.valueOf(numberText) > 0) {
                            int num = Integer.parseInt(numberText);
                            goodsBean.setNum(num);
                        } else {
                            goodsBean.setNum(0);
                        }
                        // Reports after every text change while focused, including the in-between
                        // texts produced while leading zeros are being stripped.
                        clickListener.update(goodsBean,stagingBean);
                    }
                }
            }
        };
        // Only one watcher stays attached across repeated setData calls, so an edit never updates
        // a bean from an earlier binding.
        if (numberWatcher != null) {
            numberEdit.removeTextChangedListener(numberWatcher);
        }
        numberWatcher = watcher;
        numberEdit.addTextChangedListener(watcher);

    }
}
