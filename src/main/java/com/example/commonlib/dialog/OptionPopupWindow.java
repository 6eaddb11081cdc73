/*
 * Shows a drop-down list of string options in a PopupWindow, one RadioButton row per entry in
 * tags, and tracks one selected index. The constructor styles the window, inflates the layout and
 * attaches OptionAdapter to its RecyclerView. showAsDropDown dims the host activity's window to
 * 70% alpha, and OptionOnDismissListener restores full opacity before calling the caller's dismiss
 * listener. Clicking a row moves selectPosition, rebinds the old and new rows so their backgrounds
 * swap, and reports the new index to the item listener.
 */
package com.example.commonlib.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;

public class OptionPopupWindow extends PopupWindow {

    /**
     * Option labels in display order; the adapter's item count is its length, so it must be
     * non-null.
     */
    private String[] tags;
    /**
     * Index of the highlighted row, shared by binding and the click handler; it defaults to 0, so
     * the first row starts checked.
     */
    private int selectPosition;

    /**
     * Radius in pixels for the rounded outer corners of the first and last rows, converted from
     * 10dp.
     */
    private float cornerRadii = Util.dip2px(10);

    private Activity activity;
    private OnOptionDismissListener optionDismissListener;
    private OnClickOptionItemListener optionItemListener;

    public OptionPopupWindow(Activity activity, String[] tags) {
        super(activity);

        this.activity = activity;
        this.tags = tags;
        // setWindowsStyle reads activity for the background colour, so it must run after the field
        // is assigned just above.
        setWindowsStyle();
        View contentView = LayoutInflater.from(activity).inflate(R.layout.windows_option_popup, null, true);
        setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // A zero change duration makes the checked-state swap after notifyItemChanged instant
        // instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext()));
        recyclerView.setAdapter(new OptionAdapter());
    }

    /**
     * Changes the alpha of the whole activity window, which dims everything behind the popup;
     * passing 1f undoes it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    private void setWindowsStyle(){
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dismissal goes through OptionOnDismissListener, so the dimming is undone however the
        // popup closes, including outside taps.
        setOnDismissListener(new OptionOnDismissListener());
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // A transparent background drawable is set so outside-touch dismissal works without
        // drawing a visible frame.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
    }

    public void setOptionDismissListener(OnOptionDismissListener optionDismissListener) {
        this.optionDismissListener = optionDismissListener;
    }

    public void setOptionItemListener(OnClickOptionItemListener optionItemListener) {
        this.optionItemListener = optionItemListener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        backgroundAlpha(0.7f);
        showAsDropDown(anchor, -Util.dip2px(30),0);
        MLog.e("x:",""+(int)getContentView().getX());
    }

    public interface OnOptionDismissListener{
        void onDismiss();
    }

    public interface OnClickOptionItemListener{
        void onClickOptionItem(int position);
    }

    class OptionOnDismissListener implements OnDismissListener{

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            if (optionDismissListener != null)
                optionDismissListener.onDismiss();
        }
    }

    class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder>{

        /**
         * Builds a fresh background per bind. Checked rows get color_3 at 20% alpha ((int)(255 *
         * 0.2) = 51) with matching text; others get white with color_5 text. The radii array gives
         * x/y pairs for top-left, top-right, bottom-right and bottom-left, so the first row rounds
         * only its top and the last only its bottom. With a single row both flags hold, and the
         * isLast radii are the ones kept.
         */
        private void setItemStyle(RadioButton button, boolean isCheck, boolean isFirst, boolean isLast){
            GradientDrawable drawable = new GradientDrawable();
            if (isCheck) {
                drawable.setColor(activity.getResources().getColor(R.color.zhi20_v2_color_3));
                drawable.setAlpha((int) (255 * 0.2));
                button.setTextColor(activity.getResources().getColor(R.color.zhi20_v2_color_3));
            }else {
                drawable.setColor(activity.getResources().getColor(R.color.white));
                button.setTextColor(activity.getResources().getColor(R.color.zhi20_v2_color_5));
            }
            if (isFirst)
                drawable.setCornerRadii(new float[]{cornerRadii,cornerRadii,cornerRadii,cornerRadii,0,0,0,0});
            if (isLast)
                drawable.setCornerRadii(new float[]{0,0,0,0,cornerRadii,cornerRadii,cornerRadii,cornerRadii});
            button.setBackground(drawable);
        }

        @Override
        public int getItemCount() {
            return tags.length;
        }

        @Override
        public void onBindViewHolder(@NonNull OptionAdapter.OptionHolder holder, final int position) {
            String tag = tags[position];
            holder.button.setText(tag);
            // The position is stored as the view's tag so the click handler reads the index this
            // row was last bound to, because holders are reused across positions.
            holder.button.setTag(position);
            boolean isFirst = false;
            boolean isLast = false;
            if (position == 0)
                isFirst = true;
            if (position == tags.length-1)
                isLast = true;
            if (position == selectPosition)
                setItemStyle(holder.button,true,isFirst,isLast);
            else
                setItemStyle(holder.button,false,isFirst,isLast);
        }

        @NonNull
        @Override
        public OptionPopupWindow.OptionAdapter.OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContentView().getContext()).inflate(R.layout.windows_option_popup_item,parent,false);
            return new OptionHolder(view);
        }

        class OptionHolder extends RecyclerView.ViewHolder{

            RadioButton button;

            OptionHolder(View itemView) {
                super(itemView);
                button = (RadioButton) itemView;
                button.setOnClickListener(new OptionItemClick());
            }

            class OptionItemClick implements  View.OnClickListener{

                @Override
                public void onClick(View view) {
                   // Both the previous and the new row are rebound so the old one loses its
                   // highlight; clicking the selected row again makes both calls target the same
                   // index.
                   int oldPosition = selectPosition;
                   selectPosition = (int) button.getTag() ;
                    notifyItemChanged(oldPosition);
                    notifyItemChanged(selectPosition);
                    if (optionItemListener != null)
                        optionItemListener.onClickOptionItem(selectPosition);
                }
            }
        }
    }
}
