/*
 * Shows a yearly statistics header: a year title plus three percentage figures, with a year picker
 * behind the title. setData fills the texts and refreshes yearList. Tapping the title opens a
 * wheel dialog built from yearList, and only if that list is non-empty. A year chosen in the
 * dialog goes to the registered CallBackYearListener, which can then load that year's data and
 * call setData again.
 */
package com.business.zhi20.v2.view.performance.customView;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.dialog.SingletonWheelDialog;
import com.example.commonlib.httplib.bean.beanresponse.ShippingHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class HistoryHeadView extends FrameLayout {

    /**
     * Shows the year text from setData and acts as the tap target that opens the year picker.
     */
    TextView yearTitle;
    TextView number1Text;
    TextView number2Text;
    TextView number3Text;

    SingletonWheelDialog wheelDialog;
    /**
     * Filled by setData and read by the title's click handler. This same list object is handed to
     * the wheel dialog when the dialog is first created.
     */
    List<String> yearList = new ArrayList<>();

    public HistoryHeadView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public HistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_history_head, this, true);
        yearTitle = view.findViewById(R.id.yearTitle);
        number1Text = view.findViewById(R.id.head_number1);
        number2Text = view.findViewById(R.id.head_number2);
        number3Text = view.findViewById(R.id.head_number3);
        // Each of the three rate texts loads the same asset font separately.
        number1Text.setTypeface(Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF"));
        number2Text.setTypeface(Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF"));
        number3Text.setTypeface(Typeface.createFromAsset(context.getAssets(), "pingfang-sc-medium.TTF"));
        yearTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list stays empty until setData supplies a non-null search-year list, so taps
                // before that do nothing.
                if (yearList.size() > 0) {
                    showTimeDialog(yearList);
                }
            }
        });
    }

    private void showTimeDialog(List<String> yearList) {
        // The dialog and its selection listener are created on the first tap only; later taps just
        // show the existing dialog again.
        if (wheelDialog == null) {
            wheelDialog = new SingletonWheelDialog(getContext(), yearList);
            wheelDialog.showTitle("选择查看年度");
            wheelDialog.setSelectSexListener(new SingletonWheelDialog.OnSelectSexListener() {
                @Override
                public void onSelectSex(String year) {
                    // The listener is optional, but the dialog is dismissed after a pick whether
                    // or not one is set.
                    if (callBackListener != null) {
                        callBackListener.SelectYear(year);
                    }
                    wheelDialog.dismiss();
                }
            });
        }
        wheelDialog.show();
    }

    public interface CallBackYearListener {
        void SelectYear(String date);
    }

    private CallBackYearListener callBackListener;

    public void setCallBackListener(CallBackYearListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Must run after construction, since it writes to the views looked up in init; it can be
     * called again to show another year.
     */
    public void setData(ShippingHistoryBean dataBean) {
        yearTitle.setText(dataBean.getYear_text());
        // If the statistics object is null, all three rate texts keep whatever they showed before.
        if (dataBean.getYear_statistics() != null) {
            number1Text.setText(dataBean.getYear_statistics().getSelf_take_rate() + "%");
            number2Text.setText(dataBean.getYear_statistics().getDirectly_channel_take_rate() + "%");
            String number = dataBean.getYear_statistics().getManage_channel_take_rate();
            // An empty or null managed-channel rate is shown as "0%"; a value such as "12" is
            // shown as "12%".
            if (TextUtils.isEmpty(number)) {
                number = "0";
            }
            number3Text.setText(number + "%");
        }
        // Clearing first makes repeated calls replace the year choices instead of adding to them.
        yearList.clear();
        if (dataBean.getSearch_year_list() != null) {
            yearList.addAll(dataBean.getSearch_year_list());
        }
    }
}
