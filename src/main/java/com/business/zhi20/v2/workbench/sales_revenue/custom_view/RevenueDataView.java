/*
 * Renders the sales-revenue summary card: current and previous revenue, earnings, an optional
 * subsidy block and refunds, each with a period-over-period change, and any amount can be masked.
 * setData stores the date type and date first, relabels every caption through setTextShow, and
 * then fills in the amounts. Four selectable cards report a distribution or retail choice through
 * OnClickTypeInterface, and the selected card is highlighted by setUi. Tapping the title opens a
 * year or month picker whose result goes to callBackInterface. setShowYester shows or hides the
 * previous-period rows, re-anchors the headline figures and reports the change to
 * _callBackInterface as "show-1" or "show-0".
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutRevenueDataBinding;
import com.business.zhi20.v2.view.mine.activity.MarketSubsidyActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.dialog.DoubleWheelDialog;
import com.example.commonlib.dialog.SingletonWheelNewDialog;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.listener.CallBackInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RevenueDataView extends ConstraintLayout implements View.OnClickListener {
    private LayoutRevenueDataBinding binding;
    /**
     * Holds the four selectable cards in a fixed order. setUi walks this list to decide which card
     * is highlighted.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Current-period amounts are masked with the six-star string. Previous-period amounts use the
     * five-star string, which is still wrapped in the currency prefix.
     */
    private String hideString6 = "******";
    private String hideString5 = "*****";
    private OnClickTypeInterface onClickTypeInterface;
    private String dateType;
    private CallBackInterface callBackInterface, _callBackInterface;

    private List<String> years = new ArrayList<>();
    /**
     * Wheel entries for the month picker. Their lengths, two characters for months 1 to 9 and
     * three for 10 to 12, drive the zero-padding in showMonthDialog.
     */
    private List<String> months = Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
    private String date;

    public RevenueDataView(Context context) {
        super(context);
        setContentView(context);
    }

    public RevenueDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public RevenueDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    /**
     * Adds the yuan sign and a space, so "12.50" becomes "¥ 12.50".
     */
    private String getNewString(String newString) {
        return String.format("¥ %s", newString);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_revenue_data, this, true);
        viewList.add(binding.clLeft);
        viewList.add(binding.clLeft2);
        viewList.add(binding.clRight);
        viewList.add(binding.clRight2);
        binding.clLeft.setOnClickListener(this);
        binding.clLeft2.setOnClickListener(this);
        binding.clRight.setOnClickListener(this);
        binding.clRight2.setOnClickListener(this);

        // Fills the picker's year list from this fixed start year through the current year,
        // inclusive. If the current year is three past the start, the list has four entries.
        int startYear = 2020;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = startYear; i < currentYear + 1; i++) {
            years.add(String.valueOf(i));
        }

        binding.llTitle.setOnClickListener(this);
        binding.clPerk.setOnClickListener(this);
    }

    /**
     * Relies on dateType and date having been set already. For "year" the date is compared with
     * the first 4 characters of the current short date, and for "month" with the first 7. A match
     * selects the "this year/this month" captions and turns on the previous-period rows. Any other
     * date type falls through to the daily captions, and setShowYester is not called there, so the
     * previous-period rows keep whatever visibility they last had.
     */
    private void setTextShow() {
        String currentRevenueLabel;
        String previousRevenueLabel;
        String previousReturnLabel;
        String previousIncomeLabel;
        String currentIncomeLabel;
        String subsidyLabel;
        String currentReturnLabel;
        // The picker arrow is hidden by default and shown again only in the year and month
        // branches, matching the title click handler, which opens a picker only for those two
        // types.
        binding.ivTitleArrow.setVisibility(GONE);
        if ("year".equals(dateType)) {
            boolean isNowYear = date.equals(TimeUtil.getNowDateShort().substring(0, 4));
            if (isNowYear) {
                setShowYester(true);
                currentRevenueLabel = "本年营收";
                currentIncomeLabel = "本年收益";
            } else {
                setShowYester(false);
                currentRevenueLabel = String.format("%s年营收", date);
                currentIncomeLabel = String.format("%s年收益", date);
            }

            binding.ivTitleArrow.setVisibility(VISIBLE);
            previousRevenueLabel = "去年营收";
            previousIncomeLabel = "去年收益";
            subsidyLabel = "去年补贴";
            currentReturnLabel = isNowYear ? "本年退货" : String.format("%s年退货", date);
            previousReturnLabel = "去年退货";
        } else if ("month".equals(dateType)) {
            boolean isNowMonth = date.equals(TimeUtil.getNowDateShort().substring(0, 7));
            if (isNowMonth) {
                setShowYester(true);
                currentRevenueLabel = "本月营收";
                currentIncomeLabel = "本月收益";
            } else {
                setShowYester(false);
                // A month date is expected in year-month form split by "-": "2023-05" gives "2023"
                // and "05" for the caption.
                currentRevenueLabel = String.format("%s年%s月营收", date.split("-")[0], date.split("-")[1]);
                currentIncomeLabel = String.format("%s年%s月收益", date.split("-")[0], date.split("-")[1]);
            }

            binding.ivTitleArrow.setVisibility(VISIBLE);
            previousRevenueLabel = "上月营收";
            previousIncomeLabel = "上月收益";
            subsidyLabel = "上月补贴";
            currentReturnLabel = isNowMonth ? "本月退货" : String.format("%s年%s月退货", date.split("-")[0], date.split("-")[1]);
            previousReturnLabel = "上月退货";
        } else {
            currentRevenueLabel = "今日营收";
            currentIncomeLabel = "今日收益";
            previousRevenueLabel = "昨日营收";
            previousIncomeLabel = "昨日收益";
            subsidyLabel = "上月补贴";
            currentReturnLabel = "今日退货";
            previousReturnLabel = "昨日退货";
        }

        binding.text1.setText(currentRevenueLabel);
        binding.text8.setText(currentIncomeLabel);

        // The same previous-revenue caption is written to three separate views, one each for the
        // total, distribution and retail rows. The income captions below follow the same pattern.
        binding.text2.setText(previousRevenueLabel);
        binding.text5.setText(previousRevenueLabel);
        binding.text7.setText(previousRevenueLabel);

        binding.text9.setText(previousIncomeLabel);
        binding.text14.setText(previousIncomeLabel);
        binding.text13.setText(previousIncomeLabel);

        binding.text17.setText(subsidyLabel);

        binding.returnText.setText(currentReturnLabel);
        binding.llYesterdayReturnTitle.setText(previousReturnLabel);
    }

    /**
     * Highlights the card whose id matches and resets every other card. An id that is not one of
     * the four cards, such as the title or the subsidy area, leaves all four unhighlighted.
     */
    private void setUi(int id) {
        for (int i = 0; i < viewList.size(); i++) {
            if (id == viewList.get(i).getId()) {
                viewList.get(i).setBackgroundResource(R.drawable.shape_sales_reven_click);
            } else {
                viewList.get(i).setBackgroundResource(R.drawable.shape_sales_reven_no_click);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtil.isFastDoubleClick500()) {
            return;
        }
        // The highlight is updated before dispatch, so it changes even when no
        // OnClickTypeInterface is set.
        setUi(v.getId());
        // clLeft and clLeft2 report "distribution" and clRight and clRight2 report "retail". The
        // boolean separates the two cards that share a type: false for clLeft and clRight, true
        // for clLeft2 and clRight2.
        switch (v.getId()) {
            case R.id.clLeft:
                if (onClickTypeInterface != null) {
                    onClickTypeInterface.clickType("distribution", false);
                }
                break;
            case R.id.clLeft2:
                if (onClickTypeInterface != null) {
                    onClickTypeInterface.clickType("distribution", true);
                }
                break;
            case R.id.clRight:
                if (onClickTypeInterface != null) {
                    onClickTypeInterface.clickType("retail", false);
                }
                break;
            case R.id.clRight2:
                if (onClickTypeInterface != null) {
                    onClickTypeInterface.clickType("retail", true);
                }
                break;
            case R.id.llTitle:
                // A daily date type opens no picker here.
                if ("year".equals(dateType)) {
                    showYearDialog();
                } else if ("month".equals(dateType)) {
                    showMonthDialog();
                }
                break;

            case R.id.clPerk:
                getContext().startActivity(new Intent(getContext(), MarketSubsidyActivity.class));
                break;
        }
    }

    /**
     * Implemented by the host to learn which card was picked. The boolean follows the fixed
     * mapping in onClick.
     */
    public interface OnClickTypeInterface {
        /**
         * @param type retail—零售  distribution—分销
         */
        void clickType(String type, boolean isLeft);
    }

    private void showMonthDialog() {
        DoubleWheelDialog doubleWheelDialog = new DoubleWheelDialog(getContext(), years, months);
        doubleWheelDialog.setSelectSexListener(new DoubleWheelDialog.OnSelectSexListener() {
            @Override
            public void onSelectSex(String year, String month) {
                // Pads single-digit months before the unit character is stripped: "5月" has length
                // 2, becomes "05月" and then "05", while "11月" simply becomes "11". Picking year
                // "2023" and "5月" therefore sends "2023-05", the same form setTextShow splits.
                if (month.length() == 2) {
                    month = String.format("0%s", month);
                }
                month = month.replace("月", "");
                String tempDate = String.format("%s-%s", year, month);
                // callBackInterface must have been given through setCallBackInterface before the
                // title is tapped, because both pickers call it directly.
                callBackInterface.callbackAny(tempDate);
            }
        });
        doubleWheelDialog.show();
    }

    private void showYearDialog() {
        SingletonWheelNewDialog wheelNewDialog = new SingletonWheelNewDialog(
                getContext(), years);
        wheelNewDialog.showTitle("");
        wheelNewDialog.setSelectSexListener(new SingletonWheelNewDialog.OnSelectSexListener() {
            @Override
            public void onSelectSex(String year) {
                callBackInterface.callbackAny(year);
                // This picker is dismissed here after reporting the year, while the month picker's
                // listener does not dismiss its dialog.
                wheelNewDialog.dismiss();
            }
        });
        wheelNewDialog.show();
    }

    public void setOnClickTypeInterface(OnClickTypeInterface onClickTypeInterface) {
        this.onClickTypeInterface = onClickTypeInterface;
    }

    public void setCallBackInterface(CallBackInterface callBackInterface, CallBackInterface _callBackInterface) {
        this.callBackInterface = callBackInterface;
        this._callBackInterface = _callBackInterface;
    }

    /**
     * Runs setTextShow first, because it may call setShowYester and re-anchor the layout before
     * the amounts are written. Every later line reads fields of saleRevenueBean, so a null bean or
     * a null ratio string throws and goes to the catch block.
     */
    public void setData(SaleRevenueBean saleRevenueBean, String dateType, String date, boolean isShowMoney) {
        try {
            this.dateType = dateType;
            this.date = date;
            setTextShow();
            binding.tvTodayRevenue.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_income) : hideString6);
            // The minus sign is stripped for display, and the check below uses it to choose the
            // falling or rising color, arrow and caption. "-12.5" shows as "12.5%" and falling,
            // "8" as "8%" and rising.
            binding.tvIncomeChain.setText(String.format("%s%%", saleRevenueBean.ratio_user_income.replace("-", "")));
            // Because the masked value is still wrapped by getNewString, a hidden previous amount
            // reads "¥ *****", while a hidden current amount is bare "******".
            binding.tvYesTodayRevenue.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_income : hideString5));
            if (saleRevenueBean.ratio_user_income.contains("-")) {//下降
                binding.tvIncomeChain.setTextColor(Color.parseColor("#45C621"));
                binding.ivArrow.setImageResource(R.mipmap.icon_sale_green_down_arrow);
                binding.text3.setText("环比下降");
            } else {//上升
                binding.tvIncomeChain.setTextColor(Color.parseColor("#fff4554e"));
                binding.text3.setText("环比上升");
                binding.ivArrow.setImageResource(R.mipmap.icon_sale_red_up_arrow);
            }
            // When the amounts are masked, the ratio and its arrow are hidden and the tvHide
            // placeholder takes their place. The earnings and refund blocks below repeat this.
            binding.tvHide.setVisibility(isShowMoney ? GONE : VISIBLE);
            binding.tvIncomeChain.setVisibility(isShowMoney ? VISIBLE : GONE);
            binding.ivArrow.setVisibility(isShowMoney ? VISIBLE : GONE);

            binding.tvDistributionRevenueVal.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_distribution_income) : hideString6);
            binding.tvYesTodayRevenue2.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_distribution_income : hideString5));
            binding.tvRetailRevenueVal.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_retail_income) : hideString6);
            binding.tvYesTodayRevenue3.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_retail_income : hideString5));


            //收益
            binding.tvTodayInCome.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_earnings) : hideString6);
            binding.tvYesTodayInCome2.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_earnings : hideString5));

            binding.tvIncomeChain2.setText(String.format("%s%%", saleRevenueBean.ratio_user_earnings.replace("-", "")));
            if (saleRevenueBean.ratio_user_earnings.contains("-")) {//下降
                binding.tvIncomeChain2.setTextColor(Color.parseColor("#45C621"));
                binding.ivArrow2.setImageResource(R.mipmap.icon_sale_green_down_arrow);
                binding.text10.setText("环比下降");
            } else {//上升
                binding.tvIncomeChain2.setTextColor(Color.parseColor("#fff4554e"));
                binding.ivArrow2.setImageResource(R.mipmap.icon_sale_red_up_arrow);
                binding.text10.setText("环比上升");
            }
            binding.tvHide2.setVisibility(isShowMoney ? GONE : VISIBLE);
            binding.tvIncomeChain2.setVisibility(isShowMoney ? VISIBLE : GONE);
            binding.ivArrow2.setVisibility(isShowMoney ? VISIBLE : GONE);

            binding.tvDistributionIncomeVal.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_distribution_earnings) : hideString6);
            binding.tvYesTodayInCome3.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_distribution_earnings : hideString5));
            binding.tvRetailIncomeVal.setText(isShowMoney ? getNewString(saleRevenueBean.total_user_retail_earnings) : hideString6);
            binding.tvYesTodayInCome4.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_user_retail_earnings : hideString5));

            // The subsidy block is shown only when show_subsidy is exactly 1; any other value
            // hides it. The inner visibility check always passes right after the view is set to
            // VISIBLE.
            if (saleRevenueBean.show_subsidy == 1) {
                binding.clPerk.setVisibility(VISIBLE);
                if (binding.clPerk.getVisibility() == VISIBLE) {
                    binding.tvPerkVal.setText(isShowMoney ? getNewString(saleRevenueBean.bonus) : hideString6);
                    binding.tvYesTodayPerkVal.setText(getNewString(isShowMoney ? saleRevenueBean.yester_bonus : hideString5));
                }
            } else {
                binding.clPerk.setVisibility(GONE);
            }

            //退货
            binding.tvTodayReturn.setText(isShowMoney ? getNewString(saleRevenueBean.total_refund_price) : hideString6);
            binding.tvIncomeChainReturn.setText(String.format("%s%%", saleRevenueBean.ratio_refund_price.replace("-", "")));
            binding.llYesterdayReturnNum.setText(getNewString(isShowMoney ? saleRevenueBean.yester_total_refund_price : hideString5));
            if (saleRevenueBean.ratio_refund_price.contains("-")) {//下降
                binding.tvIncomeChainReturn.setTextColor(Color.parseColor("#45C621"));
                binding.ivArrow3.setImageResource(R.mipmap.icon_sale_green_down_arrow);
                binding.returnText2.setText("环比下降");
            } else {//上升
                binding.tvIncomeChainReturn.setTextColor(Color.parseColor("#fff4554e"));
                binding.returnText2.setText("环比上升");
                binding.ivArrow3.setImageResource(R.mipmap.icon_sale_red_up_arrow);
            }
            binding.tvHide3.setVisibility(isShowMoney ? GONE : VISIBLE);
            binding.tvIncomeChainReturn.setVisibility(isShowMoney ? VISIBLE : GONE);
            binding.ivArrow3.setVisibility(isShowMoney ? VISIBLE : GONE);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("报错了-------------" + e.getMessage() + "----" + e.getCause());
        }
    }

    /**
     * Public and also driven by setTextShow. The host hears "show-1" or "show-0" through
     * _callBackInterface before the seven previous-period rows are toggled.
     */
    public void setShowYester(boolean isShowYesterDay) {
        if (_callBackInterface != null) {
            _callBackInterface.callbackAny(String.format("show-%s", isShowYesterDay ? 1 : 0));
        }
        int isShow = isShowYesterDay ? VISIBLE : GONE;
        binding.llYesterday2.setVisibility(isShow);
        binding.llYesterday3.setVisibility(isShow);
        binding.llYesterday4.setVisibility(isShow);
        binding.llYesterday5.setVisibility(isShow);
        binding.llYesterday6.setVisibility(isShow);
        binding.llYesterday7.setVisibility(isShow);
        binding.llYesterday8.setVisibility(isShow);
        // Re-anchors the headline revenue figure's bottom edge to the title when the previous rows
        // are shown and to the ratio caption when they are hidden. The earnings figure below
        // switches between its caption and its ratio caption in the same way.
        ConstraintLayout.LayoutParams incomeLayoutParams = (LayoutParams) binding.tvTodayRevenue.getLayoutParams();
        incomeLayoutParams.bottomToBottom = isShowYesterDay ? R.id.llTitle : R.id.text3;
        binding.tvTodayRevenue.setLayoutParams(incomeLayoutParams);

//收益
        ConstraintLayout.LayoutParams inComeLayoutParams2 = (LayoutParams) binding.tvTodayInCome.getLayoutParams();
        inComeLayoutParams2.bottomToBottom = isShowYesterDay ? R.id.text8 : R.id.text10;
        binding.tvTodayInCome.setLayoutParams(inComeLayoutParams2);
    }

    /**
     * Restores the default selection by highlighting the first card, without notifying
     * OnClickTypeInterface.
     */
    public void toReset() {
        setUi(R.id.clLeft);
    }
}
