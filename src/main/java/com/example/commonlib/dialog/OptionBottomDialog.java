/*
 * A plain Dialog that shows a list of text options at the bottom of the screen, with a separate
 * cancel label. The constructor builds the window, the list and the adapter. The adapter reads the
 * options array only when the list asks for items, so an array set just after the delegated
 * constructor is in place before show. Each row reports its index and text to the optional
 * OnClickOptionListener without closing the dialog, while cancel only dismisses. Row backgrounds
 * round the top of the first row and the bottom of the last.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.Util;

public class OptionBottomDialog extends Dialog implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView tvCancel;
    private String[] options;
    /**
     * Defaults to true, so the first option uses zhi20_v2_color_3 instead of zhi20_v2_color_5
     * unless the three-argument constructor passes false.
     */
    private boolean changeTvColor = true;

    public OptionBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        // A transparent window background lets the rounded row shapes show without a rectangle
        // behind them.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_bottom_option_layout);

        recyclerView = findViewById(R.id.recycler_view);
        tvCancel = findViewById(R.id.tvCancel);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new OptionBottomDialogAdapter());

        initListener();
    }

    public OptionBottomDialog(@NonNull Context context, String[] options) {
        // Theme id 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
        this.options = options;
    }

    /**
     * @param context     上下文
     * @param options     选项数组
     * @param changeColor 第一个选项是否要改变颜色
     */
    public OptionBottomDialog(@NonNull Context context, String[] options, boolean changeColor) {
        this(context, 0);
        this.options = options;
        this.changeTvColor = changeColor;
    }

    @Override
    public void show() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is set on each show to 90 percent of the screen width, so 1080 px gives 972
        // px.
        lp.width = (int) (Util.getScreenWidth(getContext()) * 0.9f);
        getWindow().setAttributes(lp);

        super.show();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    class OptionBottomDialogAdapter extends RecyclerView.Adapter<OptionBottomDialogAdapter.OptionBottomDialogAdapterHolder> {

        @NonNull
        @Override
        public OptionBottomDialogAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_bottom_option_layout, parent, false);
            return new OptionBottomDialogAdapterHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull OptionBottomDialogAdapterHolder holder, int position) {
            // The holder remembers its row so the click handler knows which option was tapped;
            // rebinding a recycled holder updates the value.
            holder.position = position;
            String option = options[position];
            holder.tvName.setText(option);
            if (position == 0 && changeTvColor){
                holder.tvName.setTextColor(getContext().getResources().getColor(R.color.zhi20_v2_color_3));
            } else {
                holder.tvName.setTextColor(getContext().getResources().getColor(R.color.zhi20_v2_color_5));
            }

            setBg(holder, position);
        }

        private void setBg(OptionBottomDialogAdapterHolder holder, int position) {
            // The condition is false only when position 0 is also the last index, that is a single
            // option, which gets rounded corners on top and bottom. With three options, row 0 gets
            // top corners and a divider, row 1 a white background and a divider, and row 2 bottom
            // corners and no divider.
            if (position != 0 || position != getItemCount() - 1) {
                if (position == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_corners_top_10);
                    holder.lineView.setVisibility(View.VISIBLE);
                } else if (position == getItemCount() - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.shape_corners_bottom_10);
                    holder.lineView.setVisibility(View.GONE);
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                    holder.lineView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_corners_top_bottom_10);
                holder.lineView.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the array length; an empty array shows only the cancel label.
            return options.length;
        }

        class OptionBottomDialogAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView tvName;
            View lineView;
            int position;

            OptionBottomDialogAdapterHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                lineView = itemView.findViewById(R.id.line);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                if (onClickOptionListener != null) {
                    // Passes the index stored at bind time and the matching string. The dialog
                    // stays open, so the listener decides whether to dismiss it.
                    onClickOptionListener.onClickOption(position, options[position]);
                }
            }
        }
    }

    private OnClickOptionListener onClickOptionListener;

    public void setOnClickOptionListener(OnClickOptionListener onClickOptionListener) {
        this.onClickOptionListener = onClickOptionListener;
    }

    public interface OnClickOptionListener {
        void onClickOption(int position, String optionName);
    }
}
