/*
 * Shows a full-width drop-down popup holding a single-choice list of FilterBarBean rows and
 * reports the picked row to a listener. The caller fills it with setData, which stores an int type
 * tag and replaces the adapter's list, and then opens it with showAsDropDown. A tap on a row marks
 * only that row as chosen, redraws the list, and passes the stored type and the tapped item to the
 * OnClickOptionItemListener. The window does not dismiss itself on an item tap. Dismissal by a tap
 * on the background view or outside the window runs OptionOnDismissListener, which forwards to the
 * OnOptionDismissListener.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.refund.adapter.PopHeadListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HeadPopupWindow extends PopupWindow {

    private Activity activity;

    /**
     * Tag stored by setData and passed back unchanged with each item click; nothing else here
     * reads it.
     */
    private int type;
    private PopHeadListAdapter headListAdapter;
    private OnOptionDismissListener optionDismissListener;
    private OnClickOptionItemListener optionItemListener;

    public HeadPopupWindow(Activity context) {
        super(context);
        this.activity = context;
        // This runs before setContentView and reads activity, so the assignment above must come
        // first.
        setWindowsStyle();

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_view_list_head, null, true);
        setContentView(contentView);
        View BGView = contentView.findViewById(R.id.viewBG);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        // A zero change duration removes the change animation when notifyDataSetChanged redraws
        // the chosen flags. requireNonNull throws if the RecyclerView has no item animator.
        Objects.requireNonNull(recyclerView.getItemAnimator()).setChangeDuration(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContentView().getContext()));
        headListAdapter = new PopHeadListAdapter(new ArrayList<>());
        recyclerView.setAdapter(headListAdapter);
        headListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Sets the chosen flag on the tapped position and clears it on every other item,
                // so at most one item is chosen. The flags are written on the bean objects
                // themselves.
                for (int i = 0; i < headListAdapter.getData().size(); i++) {
                    SpecifyRolesFilterBarBean.FilterBarBean item = headListAdapter.getData().get(i);
                    if (position == i) {
                        item.setChose(true);
                    }else {
                        item.setChose(false);
                    }
                }
                // A full refresh is needed because any row's flag may have changed.
                headListAdapter.notifyDataSetChanged();

                if (optionItemListener != null) {
                    optionItemListener.onClickOptionItem(type, headListAdapter.getData().get(position));
                }
            }
        });
        // viewBG is part of the content layout, so a tap on it dismisses the popup in the same way
        // as a tap outside the window.
        BGView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void backgroundAlpha(float bgAlpha) {
    }

    private void setWindowsStyle() {
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOnDismissListener(new OptionOnDismissListener());
        this.setOutsideTouchable(true);
        this.setTouchable(true);
        this.setFocusable(true);
        // With a background drawable set, the outside-touchable setting above lets a touch outside
        // the window dismiss it.
        ColorDrawable background = new ColorDrawable(activity.getResources().getColor(R.color.transparent));
        this.setBackgroundDrawable(background);
    }

    /**
     * Stores type first so that later item clicks report it. The list replaces whatever the
     * adapter held before.
     */
    public void setData(int type,List<SpecifyRolesFilterBarBean.FilterBarBean> list) {
        this.type = type;
        if (headListAdapter != null) {
            headListAdapter.setNewData(list);
        }
    }

    public void setOptionDismissListener(OnOptionDismissListener listener) {
        this.optionDismissListener = listener;
    }

    public void setOptionItemListener(OnClickOptionItemListener listener) {
        this.optionItemListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor) {
        backgroundAlpha(0.6f);

        // Calls the overload with zero offsets, so the popup sits directly below the anchor,
        // aligned to its left edge.
        showAsDropDown(anchor, 0, 0);
    }

    public interface OnOptionDismissListener {
        void onDismiss();
    }
    public interface OnClickOptionItemListener {
        void onClickOptionItem(int type, SpecifyRolesFilterBarBean.FilterBarBean item);
    }

    /**
     * Installed in setWindowsStyle, so it runs on every dismissal. It then forwards to
     * optionDismissListener only if one is set.
     */
    class OptionOnDismissListener implements OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
            if (optionDismissListener != null) {
                optionDismissListener.onDismiss();
            }
        }
    }

}
