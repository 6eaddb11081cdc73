/*
 * Shows a bar chart of income, earnings and refund trends, with a row of source tabs and three
 * series toggles. A tab click stores a source key, restyles the tabs and passes the key to the
 * registered OnClickSourceInterface. A toggle click flips the selected flag on one icon and maps
 * the three flags to a chart type. setData turns the list into three value series, a list of
 * y-axis labels and a max and min for SalesRevenueChartBarView.
 */
package com.business.zhi20.v2.workbench.sales_revenue.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutDistributionAnalysisBinding;
import com.business.zhi20.v2.widget.SalesRevenueChartBarView;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述: 分销趋势analysis
 */
public class DistributionTrendAnalysisView extends ConstraintLayout implements View.OnClickListener {

    private LayoutDistributionAnalysisBinding binding;


    /**
     * Filled in setContentView, then looped by changceUi to highlight the tab whose id matches and
     * reset the others.
     */
    private List<TextView> tabViews = new ArrayList<>();

    public DistributionTrendAnalysisView(Context context) {
        super(context);
        setContentView(context);
    }

    public DistributionTrendAnalysisView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    public DistributionTrendAnalysisView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentView(context);
    }

    /**
     * Holds the current source key. It must be set before changceUi is called, because changceUi
     * passes this field to the listener.
     */
    private String source = "all";

    /**
     * Gives the matching tab the highlight color and white 3dp shape, and gives the others the
     * plain color and background. An id not in the list leaves every tab plain. It then reports
     * source to the listener if one is set, so every tab click fires it, even on the tab already
     * selected.
     */
    private void changceUi(int id) {
        for (int i = 0; i < tabViews.size(); i++) {
            if (id == tabViews.get(i).getId()) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
                tabViews.get(i).setBackgroundResource(R.drawable.shape_white_3dp);
            } else {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.zhi20_v2_color_1E223B));
                tabViews.get(i).setBackgroundResource(R.color.zhi20_v2_color_f2f4fa);
            }
        }

        if (onClickSourceInterface != null) {
            onClickSourceInterface.onClickSource(source);
        }
    }


    /**
     * 根据三个选中状态的组合设置图表类型
     */
    private void setCharViewType() {
        // Each of the eight flag combinations maps to one type. A single series gives 1 to 3 in
        // the order revenue, income, refund. The pairs give 4 for revenue and income, 5 for
        // revenue and refund, and 6 for income and refund. All three give 0 and none gives -1. For
        // example, turning off refund while the other two stay on gives 4.
        if (binding.ivRevenueSelect.isSelected() && !binding.ivIncomeSelect.isSelected() && !binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(1);
        else if (!binding.ivRevenueSelect.isSelected() && binding.ivIncomeSelect.isSelected() && !binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(2);
        else if (!binding.ivRevenueSelect.isSelected() && !binding.ivIncomeSelect.isSelected() && binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(3);
        else if (binding.ivRevenueSelect.isSelected() && binding.ivIncomeSelect.isSelected() && !binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(4);
        else if (binding.ivRevenueSelect.isSelected() && !binding.ivIncomeSelect.isSelected() && binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(5);
        else if (!binding.ivRevenueSelect.isSelected() && binding.ivIncomeSelect.isSelected() && binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(6);
        else if (binding.ivRevenueSelect.isSelected() && binding.ivIncomeSelect.isSelected() && binding.ivReturnSelect.isSelected())
            binding.chartBarView.setType(0);
        else
            binding.chartBarView.setType(-1);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_distribution_analysis, this, true);
        tabViews.add(binding.tvPlatFromAll);
        tabViews.add(binding.tvYunChuang);
        tabViews.add(binding.tvShouBa);
        tabViews.add(binding.tvYunShop);
        tabViews.add(binding.tvYHuangQiuGou);

        // All three toggles start selected, but setCharViewType is not called here, so this code
        // first sets the chart type on the first toggle click.
        binding.ivRevenueSelect.setSelected(true);
        binding.ivIncomeSelect.setSelected(true);
        binding.ivReturnSelect.setSelected(true);

        // The order here differs from tabViews, which does not matter because onClick dispatches
        // by id.
        setOnClicks(binding.tvPlatFromAll, binding.tvYunChuang, binding.tvShouBa, binding.tvYHuangQiuGou
                , binding.llEarning, binding.llIncome, binding.tvYunShop, binding.llReturn);
    }

    private void setOnClicks(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (ButtonUtil.isFastDoubleClick500()) return;
        switch (v.getId()) {
            case R.id.tvPlatFromAll:
                source = "all";
                changceUi(v.getId());
                break;
            case R.id.tvYunChuang:
                source = "yc";
                changceUi(v.getId());
                break;
            case R.id.tvShouBa:
                source = "sb";

                changceUi(v.getId());
                break;
            case R.id.tvYHuangQiuGou:
                source = "osm";

                changceUi(v.getId());
                break;

            case R.id.tvYunShop:
                source = "ysc";
                changceUi(v.getId());
                break;
            case R.id.llEarning:
                // The flag is flipped before the icon is chosen and before setCharViewType reads
                // it, so both see the new state.
                binding.ivRevenueSelect.setSelected(!binding.ivRevenueSelect.isSelected());
                binding.ivRevenueSelect.setImageResource(
                        binding.ivRevenueSelect.isSelected() ? R.mipmap.icon_sale_chart_select_blue : R.mipmap.icon_sale_chart_select_normal);
                setCharViewType();
                break;
            case R.id.llIncome:
                binding.ivIncomeSelect.setSelected(!binding.ivIncomeSelect.isSelected());
                binding.ivIncomeSelect.setImageResource(
                        binding.ivIncomeSelect.isSelected() ? R.mipmap.icon_sale_chart_select_green : R.mipmap.icon_sale_chart_select_normal);
                setCharViewType();
                break;
            case R.id.llReturn:
                binding.ivReturnSelect.setSelected(!binding.ivReturnSelect.isSelected());
                binding.ivReturnSelect.setImageResource(
                        binding.ivReturnSelect.isSelected() ? R.mipmap.icon_sale_chart_select_puper : R.mipmap.icon_sale_chart_select_normal);
                setCharViewType();
                break;
            default:
                break;
        }
    }


    /**
     * An empty trendSource takes 0 as max and min, because Collections.max and Collections.min
     * throw NoSuchElementException on an empty list; the chart then draws nothing.
     */
    public void setData(List<SaleRevenueBean> trendSource, boolean isShow) {
        List<Float> shouru = new ArrayList<>();
        List<Float> shouyi = new ArrayList<>();
        List<Float> tuikuan = new ArrayList<>();
        // Each entry adds one value to each of the three lists, so the lists stay index-aligned
        // with trendSource.
        for (int i = 0; i < trendSource.size(); i++) {
            shouru.add(Float.valueOf(trendSource.get(i).income));
            shouyi.add(Float.valueOf(trendSource.get(i).earnings));
            tuikuan.add(Float.valueOf(trendSource.get(i).refund));
        }
        List<Float> allData = new ArrayList<>();
        allData.addAll(shouru);
        allData.addAll(shouyi);
        allData.addAll(tuikuan);
        //当前最大值
        float maxScal = allData.isEmpty() ? 0 : Collections.max(allData);
        // Despite its name, this holds the smallest value across all three series and is passed to
        // the chart after the max.
        float average = allData.isEmpty() ? 0 : Collections.min(allData);

        // The axis has six steps, rounded up to an int. For max 1300 the step is 217 and the labels
        // are 1302, 1085, …, 0, so the top label does not sit below the max. A max of 0 gives step
        // 0, and the labels fall back to 0 to 600 in steps of 100.
        int total = (int) Math.ceil(maxScal / 6);
        //y轴刻度
        ArrayList<String> pvByHour = new ArrayList<>();
        // Builds seven labels, from 0 up to six steps. Reversing puts the largest first, so a step
        // of 50 gives 300, 250, …, 0.
        for (int z = 0; z < 7; z++) {
            pvByHour.add(String.valueOf(total == 0 ? 100 * z : total * z));
        }
        Collections.reverse(pvByHour);

        binding.chartBarView.setData(trendSource, pvByHour, maxScal, average);


        // vHideShow is made visible only when isShow is false, and gone otherwise.
        binding.vHideShow.setVisibility(isShow ? GONE : VISIBLE);
    }

    /**
     * Holds at most one listener. Setting a new one replaces the old, and null stops callbacks.
     */
    private OnClickSourceInterface onClickSourceInterface;

    public void setOnClickSourceInterface(OnClickSourceInterface onClickSourceInterface) {
        this.onClickSourceInterface = onClickSourceInterface;
    }

    public interface OnClickSourceInterface {
        void onClickSource(String source);
    }

    public void setTitle(String dateType) {
        binding.tvTitle.setText(dateType);
    }

    /**
     * Restores the all-sources tab and, as a tab click would, also fires the listener with "all".
     */
    public void toReset() {
        source = "all";
        changceUi(R.id.tvPlatFromAll);
    }
}
