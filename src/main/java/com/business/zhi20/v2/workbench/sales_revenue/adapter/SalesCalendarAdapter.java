/*
 * Binds one calendar grid cell per SaleCalendarBean. Each cell shows the day number and either up
 * to two event labels or one label plus a count label. Taps go to SalesPlanListActivity or
 * DayEventRecordDetailActivity. setSelectMonth must run before any cell is bound, because convert
 * compares each item's month field with selectMonth and passes month on to the plan list.
 * setCalenderColor optionally supplies colors, and the four color helpers fall back to fixed hex
 * values whenever that config or one of its fields is missing. Cells outside the selected month
 * are drawn grey and ignore taps.
 */
package com.business.zhi20.v2.workbench.sales_revenue.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.DayEventRecordDetailActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesPlanListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenMemberBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.List;

/**
 * 销售-销售工作台-日历适配器
 */
public class SalesCalendarAdapter extends BaseQuickAdapter<SaleCalendarBean, BaseViewHolder> {

    /**
     * Optional color config; when it is null or a field is empty, every helper uses its built-in
     * default for that case.
     */
    private SplashScreenMemberBean.CalenderColor calender;
    /**
     * Holds only the month part, the second dash-separated field, of the string given to
     * setSelectMonth; convert and the date click handler compare it with each item's month field.
     */
    private String selectMonth;
    /**
     * The full string given to setSelectMonth, forwarded unchanged to SalesPlanListActivity from
     * both the date and the count label.
     */
    private String month;

    public SalesCalendarAdapter(@Nullable List<SaleCalendarBean> data) {
        super(R.layout.item_sales_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleCalendarBean item) {
        // Holders are recycled, so the three labels are hidden first and only the branches below
        // show them again; tvReMark uses INVISIBLE so its space in the cell is kept, while the
        // other two collapse.
        TextView mDateTv = helper.getView(R.id.tvDate);
        TextView mReMarkTv = helper.getView(R.id.tvReMark);
        mReMarkTv.setVisibility(View.INVISIBLE);
        TextView mReMark2Tv = helper.getView(R.id.tvReMark_2);
        mReMark2Tv.setVisibility(View.GONE);
        TextView mMoreTv = helper.getView(R.id.tvMoreThan);
        mMoreTv.setVisibility(View.GONE);
        // item.date is expected as yyyy-MM-dd; with fewer than three dash-separated fields the
        // dateParts[2] access below throws ArrayIndexOutOfBoundsException.
        final String[] dateParts = item.date.split("-");
        // Strips a leading zero from the day: "07" shows as "7", while "17" and "30" are shown
        // unchanged because their zero is not at index 0.
        mDateTv.setText(dateParts[2].indexOf("0") == 0 ? dateParts[2].replace("0", "") : dateParts[2]);
        // Same-month check uses the month field only, so the year part of item.date is never
        // compared.
        if (selectMonth.equals(dateParts[1])) {
            // The cell counts as today when its date string equals what DateUtil returns for
            // pattern yyyy-MM-dd; today is styled like a selected day and its labels use the today
            // palette.
            boolean isToday = item.date.equals(DateUtil.getTimeStampByPattern("yyyy-MM-dd"));
            if (item.isSelect || isToday) {
                mDateTv.setBackgroundResource(R.drawable.shape_4567eb_50dp);
                mDateTv.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                mDateTv.setBackgroundResource(R.color.white);
                mDateTv.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_1E223B));
            }

            // The listener reads selectMonth when tapped, not when bound, so after the month
            // changes a stale cell ignores taps until it is bound again.
            mDateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectMonth.equals(dateParts[1])) {
                        SalesPlanListActivity.openActivity(mContext, month, item.date);
                    }
                }
            });

            // Null or empty events leave both labels hidden; the count label was already hidden at
            // the top.
            if (item.events == null || item.events.size() == 0) {
                mReMarkTv.setVisibility(View.INVISIBLE);
                mReMark2Tv.setVisibility(View.GONE);
            } else {
                mReMarkTv.setVisibility(View.VISIBLE);
                mReMarkTv.setText(item.events.get(0).short_content);
                // type must be a numeric string or Integer.parseInt throws NumberFormatException;
                // 1 and 2 pick dedicated colors, and any other value falls into the helpers'
                // default branch.
                int mType = Integer.parseInt(item.events.get(0).type);
                String bgColor = "";
                String colorNum = "";
                if (isToday) {
                    bgColor = getTodayBgColor(mType);
                    colorNum = getTodayTextStrColor(mType);
                } else {
                    bgColor = getBgColor(mType);
                    colorNum = getTextStrColor(mType);
                }
                setBgDrawable(mReMarkTv, bgColor);
                // Color.parseColor throws IllegalArgumentException if a configured string is not a
                // valid color.
                mReMarkTv.setTextColor(Color.parseColor(colorNum));
                mReMarkTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail of the first event, reading its type and id from item
                        // at tap time.
                        DayEventRecordDetailActivity.openActivity(mContext, Integer.parseInt(item.events.get(0).type), item.events.get(0).id);
                    }
                });

                // Three or more events show the count label in place of a second label; exactly
                // two show a second label; one shows only the first.
                if (item.events.size() > 2) {
                    mMoreTv.setVisibility(View.VISIBLE);
                    // The count excludes the first event, which is already shown: with 4 events
                    // the text reads 还有3项.
                    mMoreTv.setText(String.format("还有%s项", item.events.size() - 1));
                    //大于2是更多，颜色单独处理
                    String colorNum2 = "";
                    if (isToday) {
                        // Type 3 is passed only to reach the helpers' default branch, the palette
                        // meant for the count label.
                        setBgDrawable(mMoreTv, getTodayBgColor(3));
                        colorNum2 = getTodayTextStrColor(3);
                    } else {
                        setBgDrawable(mMoreTv, getBgColor(3));
                        colorNum2 = getTextStrColor(3);
                    }
                    mMoreTv.setTextColor(Color.parseColor(colorNum2));

                    mMoreTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count label opens the same day's plan list as tapping the date
                            // does.
                            SalesPlanListActivity.openActivity(mContext, month, item.date);
                        }
                    });
                } else {

                    mMoreTv.setVisibility(View.GONE);
                    if (item.events.size() == 2) {
                        mReMark2Tv.setVisibility(View.VISIBLE);
                        mReMark2Tv.setText(item.events.get(1).short_content);
                        int mType2 = Integer.parseInt(item.events.get(1).type);
                        String colorNum2 = "";
                        if (isToday) {
                            setBgDrawable(mReMark2Tv, getTodayBgColor(mType2));
                            colorNum2 = getTodayTextStrColor(mType2);
                        } else {
                            setBgDrawable(mReMark2Tv, getBgColor(mType2));
                            colorNum2 = getTextStrColor(mType2);
                        }
                        mReMark2Tv.setTextColor(Color.parseColor(colorNum2));
                        mReMark2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DayEventRecordDetailActivity.openActivity(mContext, Integer.parseInt(item.events.get(1).type), item.events.get(1).id);
                            }
                        });
                    } else {
                        mReMark2Tv.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // No labels are shown again here, and clearing the listener stops a recycled cell from
            // keeping an earlier day's tap action.
            mDateTv.setTextColor(Color.parseColor("#BFC1D0"));
            mDateTv.setBackgroundResource(R.color.white);
            mDateTv.setOnClickListener(null);
        }
    }

    /**
     * 判断背景色
     */
    private String getBgColor(int mType) {
        // Non-today background: types 1 and 2 use their config field when it is non-empty,
        // otherwise a fixed color; any other type uses the more field or fully transparent
        // #00000000.
        String bgColor = "";
        switch (mType) {
            case 1:
                if (calender == null || TextUtils.isEmpty(calender.not_today_company_bg_color)) {
                    bgColor = "#7CCEEE";
                } else {
                    bgColor = calender.not_today_company_bg_color;
                }
                break;
            case 2:
                if (calender == null || TextUtils.isEmpty(calender.not_today_event_bg_color)) {
                    bgColor = "#7FCFAC";
                } else {
                    bgColor = calender.not_today_event_bg_color;
                }
                break;
            default:
                if (calender == null || TextUtils.isEmpty(calender.not_today_more_bg_color)) {
                    bgColor = "#00000000";
                } else {
                    bgColor = calender.not_today_more_bg_color;
                }
                break;
        }
        return bgColor;
    }

    /**
     * 判断背景文字颜色
     */
    private String getTextStrColor(int mType) {
        // Non-today text color, resolved like getBgColor: the config field when present, white for
        // types 1 and 2, and dark #1E223B for all other types.
        String colorNum = "";
        switch (mType) {
            case 1:
                if (calender == null || TextUtils.isEmpty(calender.not_today_company_text_color)) {
                    colorNum = "#FFFFFF";
                } else {
                    colorNum = calender.not_today_company_text_color;
                }
                break;
            case 2:
                if (calender == null || TextUtils.isEmpty(calender.not_today_event_text_color)) {
                    colorNum = "#FFFFFF";
                } else {
                    colorNum = calender.not_today_event_text_color;
                }
                break;
            default:
                if (calender == null || TextUtils.isEmpty(calender.not_today_more_text_color)) {
                    colorNum = "#1E223B";
                } else {
                    colorNum = calender.not_today_more_text_color;
                }
                break;
        }
        return colorNum;
    }

    /**
     * 判断今天的背景色
     */
    private String getTodayBgColor(int mType) {
        // Today's background: same lookup as getBgColor but over the today_* fields, with stronger
        // default colors for types 1 and 2.
        String bgColor = "";
        switch (mType) {
            case 1:
                if (calender == null || TextUtils.isEmpty(calender.today_company_bg_color)) {
                    bgColor = "#24ADE2";
                } else {
                    bgColor = calender.today_company_bg_color;
                }
                break;
            case 2:
                if (calender == null || TextUtils.isEmpty(calender.today_event_bg_color)) {
                    bgColor = "#00A059";
                } else {
                    bgColor = calender.today_event_bg_color;
                }
                break;
            default:
                if (calender == null || TextUtils.isEmpty(calender.today_more_bg_color)) {
                    bgColor = "#00000000";
                } else {
                    bgColor = calender.today_more_bg_color;
                }
                break;
        }
        return bgColor;
    }

    /**
     * 判断今天的背景文字颜色
     */
    private String getTodayTextStrColor(int mType) {
        // Today's text color, mirroring getTextStrColor over the today_* fields with the same
        // defaults.
        String colorNum = "";
        switch (mType) {
            case 1:
                if (calender == null || TextUtils.isEmpty(calender.today_company_text_color)) {
                    colorNum = "#FFFFFF";
                } else {
                    colorNum = calender.today_company_text_color;
                }
                break;
            case 2:
                if (calender == null || TextUtils.isEmpty(calender.today_event_text_color)) {
                    colorNum = "#FFFFFF";
                } else {
                    colorNum = calender.today_event_text_color;
                }
                break;
            default:
                if (calender == null || TextUtils.isEmpty(calender.today_more_text_color)) {
                    colorNum = "#1E223B";
                } else {
                    colorNum = calender.today_more_text_color;
                }
                break;
        }
        return colorNum;
    }

    /**
     * Builds a new drawable on every call, a rectangle with radius Util.dip2px(2) filled with the
     * parsed color, so cells never share one drawable's color.
     */
    private void setBgDrawable(View view, String bgColor) {
        GradientDrawable mDrawable = new GradientDrawable();
        mDrawable.setShape(GradientDrawable.RECTANGLE);
        mDrawable.setCornerRadius(Util.dip2px(2));
        mDrawable.setColor(Color.parseColor(bgColor));
        view.setBackground(mDrawable);
    }


    /**
     * 设置日历颜色
     *
     * @param calender 日历颜色配置
     */
    public void setCalenderColor(SplashScreenMemberBean.CalenderColor calender) {
        // Only stores the config; cells already drawn keep their colors until they are bound
        // again.
        this.calender = calender;
    }

    public void setSelectMonth(String selectMonth) {
        this.month = selectMonth;
        // For a yyyy-MM input, month keeps the whole string and selectMonth gets MM; a string
        // without a dash makes split[1] throw ArrayIndexOutOfBoundsException.
        String[] split = selectMonth.split("-");
        this.selectMonth = split[1];

    }
}
