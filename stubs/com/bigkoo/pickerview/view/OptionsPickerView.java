/**
 * Stand-in for Android-PickerView 4.1 (not served by Maven Central): up to three linked wheels of options (the second
 * and third lists are per item of the wheel before); submit reports the indexes under the wheels.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private int option1, option2, option3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        final View.OnClickListener submit = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickView = v;
                returnData();
                dismiss();
            }
        };
        addTitleBar(submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        wvOption1 = newWheel();
        wvOption2 = newWheel();
        wvOption3 = newWheel();
        for (WheelView wheel : new WheelView[]{wvOption1, wvOption2, wvOption3}) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions2Items != null) {
                    int opt2 = mPickerOptions.restoreItem ? 0 : wvOption2.getCurrentItem();
                    setOption2Items(index, opt2);
                    if (mOptions3Items != null) {
                        int opt3 = mPickerOptions.restoreItem ? 0 : wvOption3.getCurrentItem();
                        setOption3Items(index, wvOption2.getCurrentItem(), opt3);
                    }
                }
                notifyChange();
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (mOptions3Items != null) {
                    int opt3 = mPickerOptions.restoreItem ? 0 : wvOption3.getCurrentItem();
                    setOption3Items(wvOption1.getCurrentItem(), index, opt3);
                }
                notifyChange();
            }
        });
        wvOption3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                notifyChange();
            }
        });
    }

    private void notifyChange() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem());
        }
    }

    private void setOption2Items(int opt1, int opt2) {
        // A first index past the end of the second-level lists gives an empty second wheel here;
        // Android-PickerView looks the list up with get and would throw IndexOutOfBoundsException.
        List<T> items = opt1 < mOptions2Items.size() ? mOptions2Items.get(opt1) : null;
        wvOption2.setAdapter(new ArrayWheelAdapter<>(items));
        wvOption2.setCurrentItem(Math.max(0, Math.min(opt2, items == null ? 0 : items.size() - 1)));
    }

    private void setOption3Items(int opt1, int opt2, int opt3) {
        List<List<T>> group = opt1 < mOptions3Items.size() ? mOptions3Items.get(opt1) : null;
        List<T> items = group != null && opt2 < group.size() ? group.get(opt2) : null;
        wvOption3.setAdapter(new ArrayWheelAdapter<>(items));
        wvOption3.setCurrentItem(Math.max(0, Math.min(opt3, items == null ? 0 : items.size() - 1)));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wvOption2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wvOption3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        applySelectOptions();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        if (mOptions1Items != null) {
            applySelectOptions();
        }
    }

    private void applySelectOptions() {
        int size1 = mOptions1Items == null ? 0 : mOptions1Items.size();
        // This stub clamps the chosen first index into the list's range, so 5 on a three-item list
        // picks index 2; Android-PickerView hands the index to its wheel unchecked.
        wvOption1.setCurrentItem(Math.max(0, Math.min(option1, size1 - 1)));
        if (mOptions2Items != null) {
            setOption2Items(wvOption1.getCurrentItem(), option2);
        }
        if (mOptions3Items != null) {
            setOption3Items(wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), option3);
        }
    }

    /** Reports the indexes under the wheels to the select listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(
                    wvOption1.getCurrentItem(), wvOption2.getCurrentItem(), wvOption3.getCurrentItem(), clickView);
        }
    }
}
