/*
 * Shows one goods row of an installment order: picture, name, a type tag and a quantity editor
 * with plus, minus and a text box. setData fills the row and wires every control so that each
 * quantity change is written into the goods bean with setNum, then reported through
 * listener.update together with the installment. Editing works only when the goods allow staged
 * shipping (is_staging_shipments is 1). Otherwise the controls are greyed and all handlers return
 * early. On the first installment, the goods' period minimum sets the lowest quantity the minus
 * button and the text box will store.
 */
package com.business.zhi20.v2.view.store.activity;

import android.app.Activity;
import android.content.Context;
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
import com.business.zhi20.v2.widget.InstallmentClickListener;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;

public class OrderGoodView extends FrameLayout {


    ImageView goodsIcon;
    TextView goodsName;
    TextView goodsContent;
    RelativeLayout reduceLayout;
    RelativeLayout increaseLayout;
    TextView addOneText;
    TextView addTwoText;
    TextView reduceText;
    TextView totalNumberText;
    EditText numberEdit;
    /**
     * The watcher added by the last setData call, kept so that a later call can remove it before
     * adding a new one.
     */
    private TextWatcher numberWatcher;
    TextView goodTypeText;
    RelativeLayout bottomLayout;
    LinearLayout numberChangesLayout;

    public OrderGoodView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the row layout into this frame, attached to it, and looks up every child view. It
     * starts with an empty total and the number controls shown in their enabled style.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.rlv_item_material_goods, this, true);
        goodTypeText = view.findViewById(R.id.tvGoodType);
        bottomLayout = view.findViewById(R.id.rlt_goods_bottom);
        numberChangesLayout = view.findViewById(R.id.llt_number_changes);
        goodsIcon = view.findViewById(R.id.iv_goods_icon);
        goodsName = view.findViewById(R.id.iv_goods_name);
        goodsContent = view.findViewById(R.id.tv_goods_content);
        reduceLayout = view.findViewById(R.id.rlt_reduces);
        increaseLayout = view.findViewById(R.id.rlt_increases);
        addOneText = view.findViewById(R.id.tvAdd1s);
        addTwoText = view.findViewById(R.id.tvAdd2s);
        reduceText = view.findViewById(R.id.tv_reduces);
        totalNumberText = view.findViewById(R.id.tv_total_numbers);
        numberEdit = view.findViewById(R.id.et_numbers);
        totalNumberText.setText("");
        //隐藏库存和商品规格的显示
        goodsContent.setVisibility(GONE);
        numberChangesLayout.setVisibility(VISIBLE);
        bottomLayout.setVisibility(GONE);
        addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
        reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
    }

    /**
     * Needs non-null goods, installment and listener, because the handlers below use them without
     * checks. The click handlers call hideKeyBoard3 with getContext() cast to Activity, so the
     * view must be built with an Activity context or a tap throws ClassCastException.
     */
    public void setData(final InstallmentOrderBean installment, final ConfirmOrder.DataBean.GoodsListBean goods, final InstallmentClickListener listener) {
        //加载商品图
        BitmapUtil.setGlideImage(goodsIcon, goods.getCover(), R.color.transparent);
        //商品名称
        goodsName.setText(goods.getName() + "");
        goodTypeText.setVisibility(VISIBLE);
        // An add-on item (is_additional 1) gets the add-on tag whatever its type. Otherwise type 2
        // and type 1 get their own tags, and any other type hides the tag.
        if (goods.getIs_additional() == 1) {
            goodTypeText.setText("加购商品");
            goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_102);
        } else {
            if (goods.getType() == 2) {
                goodTypeText.setText("其他商品");
                goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_29);
            } else if (goods.getType() == 1) {
                goodTypeText.setText("普通商品");
                goodTypeText.setBackgroundResource(R.drawable.shape_corners_bg_28);
            } else {
                goodTypeText.setVisibility(GONE);
            }
        }
        // Staged shipping 1 gives the enabled style and an editable box. Any other value gives the
        // grey style and a box that can't be focused, and every handler below then returns at
        // once.
        if (goods.getIs_staging_shipments() == 1) {
            addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
            numberEdit.setEnabled(true);
            numberEdit.setFocusable(true);
            numberEdit.setFocusableInTouchMode(true);
        } else {
            addOneText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            addTwoText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            reduceText.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
            numberEdit.setEnabled(false);
            numberEdit.setFocusable(false);
        }
        // The quantity passes through removeZero before display, and the same call is used
        // wherever the box is rewritten.
        numberEdit.setText(StringManagerUtil.removeZero(goods.getNum() + ""));
        increaseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.hideKeyBoard3((Activity) getContext());
                if (goods.getIs_staging_shipments() != 1) {
                    return;
                }
                // Example: num 3 becomes 4, the box shows 4, the bean stores 4 and the listener is
                // told. There is no upper limit here.
                int number = goods.getNum();
                number++;
                numberEdit.setText(StringManagerUtil.removeZero(number + ""));
                goods.setNum(number);
                listener.update(goods, installment);
            }
        });
        reduceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.hideKeyBoard3((Activity) getContext());
                if (goods.getIs_staging_shipments() != 1) {
                    return;
                }
                int number;
                // On the first installment the floor is the period minimum when it is above 0,
                // else 1. With minimum 3 and num 3 a toast asks for at least 3 and nothing
                // changes; with num 4 the value drops to 3.
                if (installment.isFirst()) {
                    //有起购数量限制
                    int startCount = 1;
                    if (goods.getPeriod_goods_min_num() > 0) {
                        //已经设置了起购数量
                        startCount = goods.getPeriod_goods_min_num();
                    }
                    if (goods.getNum() <= startCount) {
                        Util.showTextBToast2(getContext(), "第一期发货数量需至少" + startCount);
                        return;
                    } else {
                        number = goods.getNum() - 1;
                        numberEdit.setText(StringManagerUtil.removeZero(number + ""));
                        goods.setNum(number);
                        listener.update(goods, installment);
                    }
                } else {
                    // Later installments can go down to 0 and stop there silently.
                    if (goods.getNum() <= 0) {
                        return;
                    } else {
                        number = goods.getNum() - 1;
                        numberEdit.setText(StringManagerUtil.removeZero(number + ""));
                        goods.setNum(number);
                        listener.update(goods, installment);
                    }
                }
            }
        });
        // The goods id is stored as the box's tag, and each listener below acts only when the tag
        // still matches the goods it was built for.
        numberEdit.setTag(goods.getId());
        numberEdit.clearFocus();
        numberEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if ((Integer) numberEdit.getTag() == goods.getId()) {
                    if (!TextUtils.isEmpty(numberEdit.getText())) {
                        // Tapping the box moves the cursor to the end of a non-empty number and
                        // centres the text.
                        numberEdit.setSelection(numberEdit.length());
                        numberEdit.setGravity(Gravity.CENTER);
                    }
                }
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, int start, int count, int after) {
                // Posted, so it runs after the pending change has been applied, putting the cursor
                // after the new last digit.
                numberEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        if (goods.getIs_staging_shipments() != 1) {
                            return;
                        }
                        if ((Integer) numberEdit.getTag() == goods.getId()) {
                            numberEdit.setSelection(numberEdit.length());
                            numberEdit.setGravity(Gravity.CENTER);
                        }
                    }
                });
            }

            @Override
            public void onTextChanged(CharSequence s, final int start, int before, final int count) {
                if (goods.getIs_staging_shipments() != 1) {
                    return;
                }
                if ((Integer) numberEdit.getTag() == goods.getId()) {
                    // Only changes typed by the user, with the box focused, are stored. Text set
                    // from code while the box has no focus is left alone.
                    if (numberEdit.hasFocus()) {
                        String gd = numberEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(gd) && gd != null) {
                            if (Integer.valueOf(gd) > 0) {
                                int num = Integer.parseInt(gd);
                                // First installment with minimum 5: typing 3 stores 5 in the bean,
                                // and typing 7 stores 7.
                                if (installment.isFirst()) {
                                    //限制第一期最少发货数
                                    if ((goods.getPeriod_goods_min_num() > 0) && (num < goods.getPeriod_goods_min_num())) {
                                        num = goods.getPeriod_goods_min_num();
                                    }
                                }
                                goods.setNum(num);

                            } else {
                                // A value of zero, or an empty box, stores 0, or the minimum in the
                                // first installment when one is set.
                                goods.setNum(installment.isFirst() && goods.getPeriod_goods_min_num() > 0 ? goods.getPeriod_goods_min_num() : 0);
                            }
                        } else {
                            goods.setNum(installment.isFirst() && goods.getPeriod_goods_min_num() > 0 ? goods.getPeriod_goods_min_num() : 0);
                        }
                        // Every focused edit is reported, including the fallback value for an
                        // empty box.
                        listener.update(goods, installment);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (goods.getIs_staging_shipments() != 1) {
                    return;
                }
                if ((Integer) numberEdit.getTag() == goods.getId()) {
                    if (numberEdit.hasFocus()) {
                        // A leading zero is cut off, and the setText re-enters this watcher, so
                        // "007" becomes "07" and then "7". A lone "0" is kept because its length
                        // is 1.
                        if (!s.toString().isEmpty() && s.toString().length() >= 2) {
                            if (s.toString().indexOf("0") == 0) {
                                numberEdit.setText(s.toString().substring(1, s.toString().length()));
                            }
                        }
                    }
                }
            }
        };
        // Without this removal, each call to setData would stack one more watcher on the same box,
        // and old goods beans would still receive updates.
        if (numberWatcher != null) {
            numberEdit.removeTextChangedListener(numberWatcher);
        }
        numberWatcher = watcher;
        numberEdit.addTextChangedListener(watcher);
    }
}
