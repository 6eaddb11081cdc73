/*
 * Shows a ranking list whose condition row opens a wheel picker, and writes the picked option into
 * the condition text. The list adapter starts with no data. The picker is built on the first tap
 * and then reused, so its option list and listener are set up only once.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutActiveRankBinding;
import com.business.zhi20.v2.workbench.learning_manage.adapter.LearningRankListAdapter;
import com.example.commonlib.dialog.SingletonWheelNewDialog;

import java.util.Arrays;

public class ActiveRankView extends ConstraintLayout {

    private LayoutActiveRankBinding binding;

    private LearningRankListAdapter learningRankListAdapter;

    private boolean isClick = false;
    /**
     * Created on first use in showTimeDialog and kept for later taps, so the same picker instance
     * is shown each time.
     */
    private SingletonWheelNewDialog dialog;

    public ActiveRankView(Context context) {
        super(context);
        setContentView(context);
    }

    public ActiveRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(final Context context) {
        // Inflating with attachToParent true adds the layout to this view; the binding must exist
        // before the adapter and listener are wired to its children.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_active_rank, this, true);
        learningRankListAdapter = new LearningRankListAdapter(null);
        binding.rvList.setAdapter(learningRankListAdapter);

        setListener();
    }

    private void setListener() {
        binding.clCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog();
            }
        });
    }

    private void showTimeDialog() {
        // Only the first call builds the picker and registers its listener; later calls just show
        // the existing instance.
        if (dialog == null) {
            dialog = new SingletonWheelNewDialog(getContext(), Arrays.asList(
                    "全部",
                    "瘦吧减脂服务包 基础版",
                    "keep balance 复合益生菌固体饮料1组（1组4盒",
                    "天饮高端智能净水机V7000-i",
                    "瘦吧智能蓝牙体脂秤"));
            dialog.showTitle("");
            dialog.setSelectSexListener(new SingletonWheelNewDialog.OnSelectSexListener() {
                @Override
                public void onSelectSex(String selectedOption) {
                    // The chosen option replaces the condition text, and the picker closes right
                    // after.
                    binding.tvVal.setText(selectedOption);
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
}
