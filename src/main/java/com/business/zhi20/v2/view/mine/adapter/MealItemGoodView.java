/*
 * A FrameLayout that inflates a two-label layout into itself and shows a good's name with a
 * quantity. All three constructors run init, so the labels exist whether the view is built in code
 * or from XML, and setData can be called right away.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;

public class MealItemGoodView extends FrameLayout {

    TextView nameView;
    TextView numberView;

    public MealItemGoodView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MealItemGoodView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MealItemGoodView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot set to true, inflate returns this view itself, so the lookups search
        // the children just added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_meal_good, this, true);
        nameView = view.findViewById(R.id.name);
        numberView = view.findViewById(R.id.number);
    }

    public void setData(String name, int number) {
        this.nameView.setText(name);
        // The number follows an "x " prefix, so 3 shows as "x 3".
        this.numberView.setText("x " + number);
    }
}
