/*
 * A header view for the wallet bill list that shows the balance, an optional frozen-amount row,
 * recharge and withdraw buttons, and a label that opens a bottom-sheet filter dialog. The host
 * calls setSelectList to build sortList from the trade types and the current codes, and setData to
 * fill in the amounts and attach the click handlers. The dialog edits the select flags on
 * sortList. On confirm it writes the chosen codes back to the two fields, relabels the filter text
 * and reports the codes through CallBackListener, which also receives the button clicks.
 */
package com.business.zhi20.v2.view.wallet.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.MyWalletCapitalFreezeActivity;
import com.business.zhi20.v2.view.wallet.adapter.WalletBillSortAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.mallBean.WalletBillSortBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.PingFangBoldTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WalletBillListTopView extends FrameLayout {
    PingFangBoldTextView totalMoney;
    TextView allSelectText;
    TextView frozenPriceText;
    LinearLayout frozenLayout;
    View dividerLine;

    Button withdrawButton;
    Button rechargeButton;

    /**
     * Every click handler checks this listener for null, so clicks made before setCallBack are
     * ignored.
     */
    CallBackListener callBackListener;
    /**
     * 帅选的两个选中值
     */
    int selectedInOutCode = -1;
    int selectedTradeTypeCode = -1;
    /**
     * 帅选显示总队列
     */
    List<WalletBillSortBean> sortList = new ArrayList<>();

    public WalletBillListTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WalletBillListTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WalletBillListTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_wallet_bill_list_top, this, true);
        totalMoney = rootView.findViewById(R.id.total_money);

        allSelectText = rootView.findViewById(R.id.tv_all_select);

        frozenLayout = rootView.findViewById(R.id.frozenLayout);
        frozenPriceText = rootView.findViewById(R.id.tvFrozenPrice);
        dividerLine = rootView.findViewById(R.id.line);

        // These lookups go through this view rather than rootView; with attachToRoot set to true,
        // both reach the same inflated children.
        withdrawButton = findViewById(R.id.btn_withdraw);
        rechargeButton = findViewById(R.id.btn_recharge);

        // Whether the recharge button shows is read once, here in init. A user of type 2 sees it
        // only when is_recharge or is_stock equals 1; every other type always sees it.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            rechargeButton.setVisibility(View.GONE);
            if (Zhi20SSO.getInstance().getAbsUserInfo().getIs_recharge() == 1 || Zhi20SSO.getInstance().getAbsUserInfo().getIs_stock() == 1) {
                rechargeButton.setVisibility(View.VISIBLE);
            }
        } else {
            rechargeButton.setVisibility(View.VISIBLE);
        }

        rechargeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.rechargeClick();
            }
        });
        withdrawButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBackListener != null) callBackListener.withdrawClick();
            }
        });
    }

    /**
     * Builds the label from the two codes, which the confirm handler has already updated.
     * Examples: both codes -1 gives 全部交易; in-out -1 with trade 5 gives 全部 plus the trade text;
     * in-out 1 with trade -1 gives 全部收入; both codes set gives 收入, a comma, then the trade text.
     */
    private void setSelectText(String inOutText, String tradeTypeText) {
        StringBuilder sb = new StringBuilder();
        if (selectedInOutCode == -1) {
            sb.append("全部");
            sb.append(selectedTradeTypeCode == -1 ? "交易" : tradeTypeText);
        } else {
            if (selectedTradeTypeCode == -1) {
                sb.append("全部");
                sb.append(inOutText);
            } else {
                sb.append(inOutText);
                sb.append(",");
                sb.append(tradeTypeText);
            }
        }
        allSelectText.setText(sb.toString());
    }

    /**
     * Returns at once while sortList is empty, which is the case until setSelectList has run.
     */
    private void showSortDialog() {
        if (sortList == null || sortList.size() == 0) return;

        //设置选中状态
        for (WalletBillSortBean sortBean : sortList) {
            if (sortBean.getItemType() == WalletBillSortAdapter.ITEM_DEPARTMENT) {
                sortBean.setSelect(false);
                if ((sortBean.getSuperiors_code().equals("收支类型") && sortBean.getCode() == selectedInOutCode) || (sortBean.getSuperiors_code().equals("交易类型") && sortBean.getCode() == selectedTradeTypeCode))
                    sortBean.setSelect(true);
            }
        }
        // show casts the view's context to BaseActivity to reach its fragment manager, so this
        // view must sit in a BaseActivity or the cast throws ClassCastException.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_wallet_bill_sort)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView listSort = holder.getView(R.id.listSort);
                        Button btnOk = holder.getView(R.id.btn_ok);
                        ImageView close_iv = holder.getView(R.id.close_iv);
                        // The grid has three columns: headings span the whole row, and options
                        // take one cell each, so each line under a heading holds three options.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                        // Item clicks and the confirm button both read and write the select flags
                        // on the beans in sortList, the same beans this adapter draws.
                        WalletBillSortAdapter sortAdapter = new WalletBillSortAdapter(sortList);
                        listSort.setAdapter(sortAdapter);
                        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                WalletBillSortBean item = sortAdapter.getItem(position);
                                if (item.getItemType() == WalletBillSortAdapter.ITEM_TITLE) {
                                    return 3;
                                }
                                return 1;
                            }
                        });
                        listSort.setLayoutManager(gridLayoutManager);
                        listSort.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                                // Only option rows get a 10 dp bottom gap; headings keep the
                                // default offsets.
                                super.getItemOffsets(outRect, view, parent, state);
                                int itemPosition = parent.getChildAdapterPosition(view);
                                WalletBillSortBean item = sortAdapter.getItem(itemPosition);
                                if (item.getItemType() == WalletBillSortAdapter.ITEM_DEPARTMENT) {
                                    outRect.bottom= Util.dip2px(getContext(),10);
                                }
                            }
                        });
                        close_iv.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closing leaves the saved codes unchanged; any flags left on
                                // sortList are reset the next time the dialog opens.
                                dialog.dismiss();
                            }
                        });
                        btnOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Walks every flagged option, and the last flagged option in each
                                // group wins. Any option whose group is not 收支类型 is treated as a
                                // trade type.
                                int select = 0;
                                String inOutText = "";
                                String tradeTypeCodeText = "";
                                for (WalletBillSortBean sortBean : sortList) {
                                    if (!sortBean.isSelect()) continue;
                                    select++;
                                    boolean isInOut = sortBean.getSuperiors_code().equals("收支类型");
                                    if (isInOut) {
                                        selectedInOutCode = sortBean.getCode();
                                        inOutText = sortBean.getText();
                                    } else {
                                        selectedTradeTypeCode = sortBean.getCode();
                                        tradeTypeCodeText = sortBean.getText();
                                    }
                                }
                                // select counts flagged options in both groups, so the "请选择分类"
                                // toast shows only when nothing at all is flagged.
                                if (select == 0) {
                                    Util.showTextBToast2(getContext(), "请选择分类");
                                } else {
                                    setSelectText(inOutText, tradeTypeCodeText);

                                    // The trade-type code is passed first and the in-out code
                                    // second, the same order setSelectList takes them in.
                                    if (callBackListener != null)
                                        callBackListener.selectTypeClick(selectedTradeTypeCode, selectedInOutCode);
                                    dialog.dismiss();
                                }
                            }
                        });
                        sortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Tapping an option flags it and clears the other options in its
                                // group, which makes each group single-choice; tapping a heading
                                // does nothing. The adapter position is used as an index into
                                // sortList.
                                WalletBillSortBean sortBean = sortAdapter.getItem(position);
                                if (sortBean.getItemType() == WalletBillSortAdapter.ITEM_DEPARTMENT) {
                                    for (int i = 0; i < sortList.size(); i++) {
                                        WalletBillSortBean optionBean = sortList.get(i);
                                        if (i == position) optionBean.setSelect(true);
                                        else {
                                            if (sortBean.getSuperiors_code().equals(optionBean.getSuperiors_code()))
                                                optionBean.setSelect(false);
                                        }
                                    }
                                    // A full refresh is used because the flags of a whole group of
                                    // rows may have changed.
                                    sortAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.5f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(((BaseActivity) getContext()).getSupportFragmentManager());
    }

    /**
     * 添加筛选列表
     */
    private void addTop(List<TradingRecordTypeListbean.DataBean> list) {
        // 收支类型 标题
        WalletBillSortBean sortRoot = new WalletBillSortBean();
        // Appends to sortList without clearing it, since setSelectList clears first. The in-out
        // group is a heading followed by three fixed options: 全部 with -1, 支出 with 0 and 收入 with 1.
        // Each option carries 收支类型 as its group key, which the dialog code compares against.
        sortRoot.setItemType(WalletBillSortAdapter.ITEM_TITLE);
        sortRoot.setText("收支类型");
        sortList.add(sortRoot);
        String allLabel = "全部";
        String incomeLabel = "收入";
        String expenseLabel = "支出";
        for (int i = 0; i < 3; i++) {
            WalletBillSortBean sortBean = new WalletBillSortBean();
            sortBean.setItemType(WalletBillSortAdapter.ITEM_DEPARTMENT);
            sortBean.setSuperiors_code("收支类型");
            if (i == 0) {
                sortBean.setText(allLabel);
                sortBean.setCode(-1);
            } else if (i == 1) { // 支出
                sortBean.setText(expenseLabel);
                sortBean.setCode(0);
            } else if (i == 2) { //收入
                sortBean.setText(incomeLabel);
                sortBean.setCode(1);
            }
            sortList.add(sortBean);
        }

        // 交易类型 标题
        WalletBillSortBean sortRoot2 = new WalletBillSortBean();
        sortRoot2.setItemType(WalletBillSortAdapter.ITEM_TITLE);
        sortRoot2.setText("交易类型");
        sortList.add(sortRoot2);

        // The trade group starts with its own 全部 option at -1. One option follows for each server
        // entry, in list order, with getVal as its label and getKey as its code; an empty list
        // leaves only 全部.
        WalletBillSortBean sortBean = new WalletBillSortBean();
        sortBean.setItemType(WalletBillSortAdapter.ITEM_DEPARTMENT);
        sortBean.setText(allLabel);
        sortBean.setCode(-1);
        sortBean.setSuperiors_code("交易类型");
        sortList.add(sortBean);

        for (TradingRecordTypeListbean.DataBean dataBean : list) {
            WalletBillSortBean tradeTypeBean = new WalletBillSortBean();
            tradeTypeBean.setItemType(WalletBillSortAdapter.ITEM_DEPARTMENT);
            tradeTypeBean.setText(dataBean.getVal());
            tradeTypeBean.setCode(dataBean.getKey());
            tradeTypeBean.setSuperiors_code("交易类型");
            sortList.add(tradeTypeBean);
        }
    }


    public void setCallBack(CallBackListener callBack) {
        this.callBackListener = callBack;
    }

    /**
     * Sets the balance and resets the label to 全部交易, but leaves the saved codes as they are.
     */
    public void setData(WalletManageBean.DataBean dataBean) {
        totalMoney.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getBalance()));
        allSelectText.setText("全部交易");

        // The frozen amount arrives as a string, and Long.parseLong throws NumberFormatException
        // when it is null or not a whole number. Example: "1500" shows the row with the formatted
        // 1500, while "0" hides the row and its divider.
        long frozenPirce = Long.parseLong(dataBean.getUser_capital_freeze());

        if (frozenPirce > 0) {
            frozenLayout.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            frozenPriceText.setText("当前冻结金额" + "\t" + "¥" + "\t" + PriceSubstringUtil.walletCentToYuan(frozenPirce));
        } else {
            frozenLayout.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }

        // Each setData call replaces the listeners. The frozen-row listener keeps this dataBean,
        // so it opens the freeze screen with the latest amount and message.
        frozenLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletCapitalFreezeActivity.launch(getContext(), dataBean.getUser_capital_freeze(), dataBean.getUser_capital_freeze_msg());
            }
        });

        // The filter label opens the dialog only after setData has attached this listener.
        allSelectText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog();
            }
        });
    }

    /**
     * Replaces the filter options and the saved codes, and the next dialog marks the options that
     * match these codes. The label text is not changed here.
     */
    public void setSelectList(List<TradingRecordTypeListbean.DataBean> dataBeanList, int tradeTypeCode, int inOutCode) {
        this.selectedTradeTypeCode = tradeTypeCode;
        this.selectedInOutCode = inOutCode;
        sortList.clear();
        addTop(dataBeanList);
    }

    /**
     * Host callbacks for confirmed filter choices and for the two buttons; selectTypeClick fires
     * only when a confirm finds at least one flagged option.
     */
    public interface CallBackListener {
        void selectTypeClick(int selectedTradeTypeCode, int selectedInOutCode);

        void rechargeClick();

        void withdrawClick();
    }
}
