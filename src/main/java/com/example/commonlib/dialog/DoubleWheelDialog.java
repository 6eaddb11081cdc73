/*
 * Bottom-sheet picker with two wheels. The public constructor stores two string lists, and init
 * attaches them to the wheels, starting the first wheel on its last entry and the second on the
 * entry that matches the current month. Confirm reads both wheel positions, passes the two
 * selected strings to the listener and closes the dialog; cancel only closes it. show pins the
 * window to the bottom at full width before displaying it.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.example.commonlib.R;
import com.example.commonlib.commonutil.TimeUtil;

import java.util.List;

public class DoubleWheelDialog extends Dialog{
    private WheelView wheelView;
    private WheelView wheelViewSecond;
    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvTitle;
    private List<String> listData;
    private List<String> listDataSecond;
    private OnSelectSexListener selectSexListener;
    private String curDate;

    /**
     * Builds the views, makes both wheels non-cyclic and wires the buttons, but sets no adapters;
     * the public constructor calls init for that.
     */
    DoubleWheelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_double_wheel_layout);
        tvCancel= findViewById(R.id.tv_cancel);
        tvConfirm= findViewById(R.id.tv_confirm);
        tvTitle = findViewById(R.id.tv_title);
        wheelView =  findViewById(R.id.wheel_view);
        wheelView.setCyclic(false);
        wheelViewSecond = findViewById(R.id.wheel_view_second);
        wheelViewSecond.setCyclic(false);
        initListener();
    }

    public DoubleWheelDialog(@NonNull Context context, List<String> listData,List<String>listDataSecond) {
        this(context, 0);
        this.listData = listData;
        this.listDataSecond =listDataSecond;
        init();
    }

    private void init() {

        // Neither adapter keeps a copy; each call reads the list currently held in the field.
        wheelView.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return listData.get(index);
            }

            @Override
            public int getItemsCount() {
                return listData.size();
            }

            @Override
            public int indexOf(Object o) {
                return listData.indexOf(o);
            }
        });
        wheelViewSecond.setAdapter(new WheelAdapter() {
            @Override
            public Object getItem(int index) {
                return listDataSecond.get(index);
            }

            @Override
            public int getItemsCount() {
                return listDataSecond.size();
            }

            @Override
            public int indexOf(Object o) {
                return listDataSecond.indexOf(o);
            }
        });
        // Starts on the last entry, so a list of five items selects index 4.
        wheelView.setCurrentItem(listData.size()-1);
        // curDate is the value from TimeUtil.getNowMonth followed by 月; if that value is 3 it
        // gives "3月", which matches an entry written exactly that way but not "03月".
        curDate = String.format("%s月",TimeUtil.getNowMonth());
        // The loop does not stop at a match, so with duplicates the last one wins; with no match
        // the second wheel keeps its initial position.
        for (int i = 0; i < listDataSecond.size(); i++) {
            if (curDate.equals(listDataSecond.get(i))){
                wheelViewSecond.setCurrentItem(i);
            }
        }
    }

    private void initListener() {
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectFirstPos = 0;
                int selectSecondPos = 0;
                // The positions index straight into the lists, so each must lie within its list's
                // size.
                selectFirstPos = wheelView.getCurrentItem();
                selectSecondPos = wheelViewSecond.getCurrentItem();
                if(null != selectSexListener) {
                    selectSexListener.onSelectSex(listData.get(selectFirstPos),listDataSecond.get(selectSecondPos));
                }
                // Closes whether or not a listener is set.
                DoubleWheelDialog.this.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleWheelDialog.this.dismiss();
            }
        });
    }

    public void setSelectSexListener(OnSelectSexListener selectSexListener){
        this.selectSexListener = selectSexListener;
    }

    @Override
    public void show() {
        // The layout is set before super.show, so the dialog opens already full width at the
        // bottom of the screen.
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.width= WindowManager.LayoutParams.MATCH_PARENT;
        lp.height= WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(lp);
        super.show();
    }

    public void showTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    public interface OnSelectSexListener {
        void onSelectSex(String sex,String month);
    }


}
