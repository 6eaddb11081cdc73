/*
 * Binds the pick-up dialog's views and clicks with Butter Knife. The constructor looks up each
 * required view in the inflated source and casts it into the matching field of the target dialog.
 * Clickable views get a debouncing listener that forwards to target.onClick, where the dialog
 * branches on the view id. The constructor also keeps each clickable view in a private field so
 * that unbind can detach its listener. unbind then nulls the dialog's view fields and this
 * binder's reference to the dialog. It works only once; a second call throws.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PickUpVersionSelectDialog_ViewBinding<T extends PickUpVersionSelectDialog> implements Unbinder {

    /**
     * Non-null from construction until unbind. unbind treats null as "already unbound".
     */
    protected T target;

    /**
     * These six fields each hold one clickable view, kept only so unbind can remove its listener.
     */
    private View view2131427433;
    private View view2131427552;
    private View view2131427637;
    private View view2131427882;
    private View view2131427883;
    private View view2131427906;

    @UiThread
    public PickUpVersionSelectDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.frame_parents, "field 'frameParent' and method 'onClick'");
        target.frameParent = Utils.castView(view, R.id.frame_parents, "field 'frameParent'", FrameLayout.class);
        view2131427552 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables on the next
        // main-thread pass. A quick double tap on confirm therefore reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_neidi, "field 'radioNeidi' and method 'onClick'");
        target.radioNeidi = Utils.castView(view, R.id.radio_neidi, "field 'radioNeidi'", RadioButton.class);
        view2131427883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_guoji, "field 'radioGuoji' and method 'onClick'");
        target.radioGuoji = Utils.castView(view, R.id.radio_guoji, "field 'radioGuoji'", RadioButton.class);
        view2131427882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131427433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_useless_tag, "field 'rlUselessTag' and method 'onClick'");
        target.rlUselessTag = Utils.castView(view, R.id.rl_useless_tag, "field 'rlUselessTag'", RelativeLayout.class);
        view2131427906 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // iv_zhi_goods takes no clicks, so it is only looked up and cast, and no listener field is
        // kept for it.
        target.iv_zhi_goods = Utils.findRequiredViewAsType(source, R.id.iv_zhi_goods, "field 'iv_zhi_goods'", ImageView.class);
        // The close icon has no field in the dialog. It is bound only for its click, which onClick
        // treats like a tap on the outer frame.
        view = Utils.findRequiredView(source, R.id.iv_pick_up_close, "method 'onClick'");
        view2131427637 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frameParent = null;
        target.radioNeidi = null;
        target.radioGuoji = null;
        target.btnConfirm = null;
        target.rlUselessTag = null;
        target.iv_zhi_goods = null;

        view2131427552.setOnClickListener(null);
        view2131427552 = null;
        view2131427883.setOnClickListener(null);
        view2131427883 = null;
        view2131427882.setOnClickListener(null);
        view2131427882 = null;
        view2131427433.setOnClickListener(null);
        view2131427433 = null;
        view2131427906.setOnClickListener(null);
        view2131427906 = null;
        view2131427637.setOnClickListener(null);
        view2131427637 = null;

        // Marks this binder as unbound, so a second unbind throws instead of touching the nulled
        // views.
        this.target = null;
    }
}
