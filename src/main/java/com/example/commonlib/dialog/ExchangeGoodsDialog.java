/*
 * Shows an offer to exchange an old cup for a new one: initData requests price data for cupId, and
 * the response fills in both cups, the per-unit difference and a starting quantity. A TextWatcher
 * on the quantity field rejects negative values, caps the quantity at the available num, updates
 * the control looks and recomputes actualPrice as quantity times diff_price. The reduce and
 * increase buttons only rewrite the text and leave limits and totals to the watcher. On confirm
 * the total and quantity go to PayResultCallBack and the dialog closes. setId and
 * setPayResultCallBack return this for chaining and must be called before showDialog.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupDataBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ExchangeGoodsDialog extends BaseDialog {
    private static final String TAG = "ExchangeGoodsDialog";
    private Context context;
    private boolean isShow;
    /**
     * Receives the total and the quantity on confirm; while it is null the confirm button does
     * nothing.
     */
    private PayResultCallBack payResultCallBack;

    @BindView(R2.id.ivOldGoods)
    ImageView ivOldGoods;

    @BindView(R2.id.ivNewGoods)
    ImageView ivNewGoods;

    @BindView(R2.id.tv_reduce)
    TextView tv_reduce;
    @BindView(R2.id.tv_increase1)
    TextView tv_increase1;
    @BindView(R2.id.tv_increase2)
    TextView tv_increase2;

    @BindView(R2.id.tvOldGoodsName)
    TextView tvOldGoodsName;
    @BindView(R2.id.ivOldGoodsPrice)
    TextView ivOldGoodsPrice;
    @BindView(R2.id.et_number)
    EditText et_number;

    @BindView(R2.id.ivNewGoodsName)
    TextView ivNewGoodsName;

    @BindView(R2.id.ivNewGoodsPrice)
    TextView ivNewGoodsPrice;
    @BindView(R2.id.tvSpreadPrice)
    TextView tvSpreadPrice;//差价

    @BindView(R2.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R2.id.tvGoodsTitle)
    TextView tvGoodsTitle;
    @BindView(R2.id.tvGoodAllPrice)
    TextView tvGoodAllPrice;


    @BindView(R2.id.exProgressBar)
    ProgressBar exProgressBar;

    @BindView(R2.id.llyExchange)
    LinearLayout llyExchange;

    /**
     * Must be set through setId before showing, since initData requests prices for this id.
     */
    private int cupId;
    /**
     * Quantity times diff_price, recomputed by the text watcher on each edit and handed to the
     * callback on confirm, e.g. a diff price of 1500 and quantity 3 give 4500.
     */
    private long actualPrice;//更换杯子实际价格

    public ExchangeGoodsDialog setId(int id) {
        this.cupId = id;
        return this;
    }

    public ExchangeGoodsDialog setPayResultCallBack(PayResultCallBack payResultCallBack) {
        this.payResultCallBack = payResultCallBack;
        return this;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_exchange_goods_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Starts the reduce control in the look the watcher uses for a control at its limit, until
        // the price response sets a quantity.
        tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
        // Asynchronous; replaceCupDataBeanS stays null until a successful response arrives.
        replaceCupPrice(cupId);


        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                et_number.setGravity(Gravity.CENTER);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text or a negative value, including non-numeric text that starts with a
                // minus sign, resets the quantity to 1 with a total of one diff price. That
                // setText runs this method again with 1, which takes the other branch.
                if (TextUtils.isEmpty(et_number.getText().toString().trim()) || et_number.getText().toString().trim() == null || parseQuantity(et_number.getText().toString().trim()) < 0) {
                    actualPrice = replaceCupDataBeanS.getData().getDiff_price() * 1;
                    et_number.setText("1");
                    tvGoodAllPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice));
                    tvAllPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice));
                    tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                } else {
                    // Quantity 1 puts the reduce control in its limit look; anything else gives
                    // the active look.
                    if (TextUtils.equals("1", et_number.getText().toString().trim())) {
                        tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                    } else {
                        tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                    }
                    // Above the available num the text is clamped to num, e.g. num 5 and input 8
                    // become 5 with a toast; that setText runs the watcher again, so the total
                    // below is computed twice, both times from the current text.
                    if (parseQuantity(et_number.getText().toString().trim()) <= replaceCupDataBeanS.getData().getNum()) {
                        tv_increase1.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                        tv_increase2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
                    } else {
                        et_number.setText(Integer.valueOf(replaceCupDataBeanS.getData().getNum()).toString());
                        tv_increase1.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                        tv_increase2.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
                        Util.showTextBToast2(App.INSTANCE, "超过可兑换的总数量");
                    }
                    // Reads the text again so a clamped value is used; 0 passes through here and
                    // gives a total of 0, which the confirm button then rejects.
                    actualPrice = Integer.valueOf(et_number.getText().toString().trim()) * replaceCupDataBeanS.getData().getDiff_price();
                    tvGoodAllPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice));
                    tvAllPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(actualPrice));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero, e.g. 05 becomes 5; because setText runs the watcher
                // again, 005 goes to 05 and then to 5. The cursor is then moved to the end, since
                // setText moves it to the start.
                if (!s.toString().isEmpty()) {
                    if (s.toString().length() >= 2) {
                        if (s.toString().indexOf("0") == 0) {
                            et_number.setText(s.toString().substring(1, s.toString().length()));
                        }
                    }
                    et_number.setSelection(et_number.length());
                }
            }
        });
    }

    /**
     * Never throws: text that is not a valid int maps by its sign, so -abc gives
     * Integer.MIN_VALUE, which resets to 1, and 99999999999 gives Integer.MAX_VALUE, which is
     * clamped to num.
     */
    private static int parseQuantity(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return text.startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        }
    }

    /**
     * 更换杯子获取差价
     *
     * @param id
     */
    @SuppressLint("CheckResult")
    private void replaceCupPrice(int id) {
        // The progress bar is hidden when a response arrives; a true status keeps the response for
        // the watcher and fills the views, while a false status or a failed request dismisses the
        // dialog and shows the error text.
        RetrofitManager.build(getActivity()).replaceCupGetPrice(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ReplaceCupDataBean>() {
                    @Override
                    public void accept(ReplaceCupDataBean replaceCupDataBean) throws Exception {
                        exProgressBar.setVisibility(View.GONE);
                        if (replaceCupDataBean.isStatus()) {
                            replaceCupDataBeanS = replaceCupDataBean;
                            setInitViewData();
                        } else {
                            dismiss();
                            showError(replaceCupDataBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismiss();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, ExchangeGoodsDialog.this));
                    }
                });
    }

    /**
     * Set only by a successful price response; read by setInitViewData and the quantity watcher.
     */
    private ReplaceCupDataBean replaceCupDataBeanS;

    private void setInitViewData() {
        ReplaceCupDataBean.DataBean data = replaceCupDataBeanS.getData();
        if (replaceCupDataBeanS == null || data == null) {
            dismiss();
            return;
        }
        // Starts the quantity at the full available num; the setText runs the watcher, which
        // computes the first total, e.g. num 4 and a diff price of 500 give 2000.
        et_number.setText(replaceCupDataBeanS.getData().getNum() + "");
        llyExchange.setVisibility(View.VISIBLE);
        tvGoodsTitle.setText(data.getOld_cup().getName() + "更换新杯");
        BitmapUtil.setGlideImage(ivOldGoods, data.getOld_cup().getImage_index(), R.drawable.default_goods);
        tvOldGoodsName.setText(data.getOld_cup().getName() + "");
        ivOldGoodsPrice.setText("价格：¥" + PriceSubstringUtil.centToYuanGrouped(data.getOld_cup().getPrice()));

        // Uses the context saved by showDialog to convert 7 dp to pixels for the rounded image.
        BitmapUtil.setRoundedCornersImage(ivNewGoods, data.getNew_cup().getImage_index(),
                R.color.transparent,
                Util.dip2px(context, 7), true);
        ivNewGoodsName.setText(data.getNew_cup().getName() + "");
        ivNewGoodsPrice.setText("价格：¥" + PriceSubstringUtil.centToYuanGrouped(data.getNew_cup().getPrice()));
        tvSpreadPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(data.getDiff_price()));
    }


    @OnClick({R2.id.ivCloseExchange, R2.id.tvCommitPay, R2.id.rlt_reduce, R2.id.rlt_increase})
    public void onClick(View view) {
        if (view.getId() == R.id.ivCloseExchange) {
            dismiss();
        } else if (view.getId() == R.id.tvCommitPay) {//立即兑换
            // Blocks a quantity of 0, which the watcher lets through.
            if (Integer.valueOf(et_number.getText().toString()) <= 0) {
                Util.showTextBToast2(App.INSTANCE, "请选择兑换数量");
                return;
            }
            // Without a callback the dialog stays open and no payment starts.
            if (payResultCallBack == null) return;
            payResultCallBack.startPay(actualPrice, Integer.valueOf(et_number.getText().toString().trim()));
            dismiss();
        } else if (view.getId() == R.id.rlt_reduce) {
            int number = Integer.valueOf(et_number.getText().toString().trim());
            number = number - 1;
            // Never goes below 1, e.g. 1 becomes 0 and is raised back to 1.
            if (number <= 1) {
                number = 1;
            }
            et_number.setText(number + "");
        } else if (view.getId() == R.id.rlt_increase) {
            int number = Integer.valueOf(et_number.getText().toString().trim());
            // No upper bound here; the watcher clamps a value above num and shows the toast.
            number = number + 1;
            et_number.setText(number + "");
        }
    }

    @Override
    public void dismiss() {
        // Only the first dismiss after showDialog reaches super, so a second call, e.g. from an
        // error that arrives after the user closed the dialog, does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle2);
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches cancel the dialog.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Centered at 85% of the screen width with the shared dialog animation.
        dialogWindow.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setWindowAnimations(R.style.CommonDialogAnim);
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // Keeps a second call from adding the fragment again; the stored context is used for the
        // dp conversion in setInitViewData.
        if (!isShow) {
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

    /**
     * Called on confirm with actualPrice and the chosen quantity.
     */
    public interface PayResultCallBack {
        void startPay(long actualPrice, int num);
    }
}
