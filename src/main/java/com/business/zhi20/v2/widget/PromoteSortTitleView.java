/*
 * Shows a horizontally scrolling row of single-select titles. setData stores the caller's list by
 * reference together with a style flag. notifyDataSetChanged throws away all title views and
 * builds one TextView per item, styled by the item's isSelect. A tap changes isSelect on the
 * shared items, rebuilds the row and then reports the position, so the selection state lives in
 * the data objects rather than in the views.
 */
package com.business.zhi20.v2.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.bean.custombean.PromoteDetailedTitleInfo;
import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广素材的分类/排序标题栏: 横向可滚动的一排标题, 单选, 选中的高亮; 点击回调位置
 */
public class PromoteSortTitleView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * The sole child of the scroll view, since a HorizontalScrollView hosts a single direct child;
     * all titles go inside it.
     */
    private final LinearLayout container;
    private List<PromoteDetailedTitleInfo> data = new ArrayList<>();
    /**
     * true: 分类栏(字大), false: 排序栏(字小)
     */
    private boolean isMainTitle;
    private OnItemClickListener onItemClickListener;

    public PromoteSortTitleView(Context context) {
        this(context, null);
    }

    public PromoteSortTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PromoteSortTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        // WRAP_CONTENT width lets the row grow past the screen, which is what makes it scroll
        // sideways.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param isMainTitle true 为分类栏, false 为排序栏
     * @param data        标题列表, 选中状态取自各项的 isSelect
     */
    public void setData(boolean isMainTitle, List<PromoteDetailedTitleInfo> data) {
        this.isMainTitle = isMainTitle;
        // A null list becomes empty, so the rebuild draws no titles instead of failing on
        // data.size().
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 按数据重建标题
     */
    public void notifyDataSetChanged() {
        container.removeAllViews();
        // Main titles get 12dp side padding and sort titles 10dp, converted to pixels for the
        // current screen density.
        int padding = Util.dip2px(getContext(), isMainTitle ? 12f : 10f);
        for (int i = 0; i < data.size(); i++) {
            PromoteDetailedTitleInfo info = data.get(i);
            TextView textView = new TextView(getContext());
            textView.setText(info.getTitle());
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(padding, 0, padding, 0);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, isMainTitle ? 15 : 13);
            textView.setTextColor(Color.parseColor(info.isSelect() ? "#4567EB" : "#666666"));
            // Bold is used only for the selected title in the main bar; in the sort bar, selection
            // changes only the color.
            textView.setTypeface(Typeface.defaultFromStyle(info.isSelect() && isMainTitle ? Typeface.BOLD : Typeface.NORMAL));
            // A final copy of i is needed for the lambda; each listener keeps its own position.
            final int position = i;
            textView.setOnClickListener(v -> {
                // Clearing every item before setting the tapped one keeps exactly one selected.
                // Tapping the already selected title still rebuilds the row and fires the
                // listener.
                for (PromoteDetailedTitleInfo item : data) {
                    item.setSelect(false);
                }
                data.get(position).setSelect(true);
                // The rebuild runs before the callback, so the listener already sees the new
                // highlight. The view passed to it belongs to the old row, which has just been
                // removed.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, v);
                }
            });
            container.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
