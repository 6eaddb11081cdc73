/*
 * Connects MineTouristFragment's annotated fields and click handler to the views of an inflated
 * layout, and later releases them. The constructor looks up each id in the source view and casts
 * it to the field's type. It assigns every field the fragment uses, and gives each of the six
 * click targets a debouncing listener that forwards to OnClick. unbind undoes this by nulling the
 * fields, detaching the listeners and clearing target. It can run only once per instance.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CircleImageView;

public class MineTouristFragment_ViewBinding<T extends MineTouristFragment> implements Unbinder {
    /**
     * Cleared at the end of unbind; a null here is the sign that the bindings are already
     * released.
     */
    protected T target;

    /**
     * Click targets are kept here so unbind can remove their listeners, including those that have
     * no field in the fragment.
     */
    private View view2131299517;
    private View view2131299518;
    private View view2131299340;
    private View view2131298436;
    private View view2131299356;
    private View view2131297351;

    @UiThread
    public MineTouristFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup fails at once with the quoted description if the layout lacks the id,
        // instead of leaving a null field.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        // llt_other is both a field and a click target, so it is looked up once and the same view
        // is cast for the field and used for the listener.
        view2131298436 = Utils.findRequiredView(source, R.id.llt_other, "field 'lltMineOther' and method 'OnClick'");
        target.lltMineOther = Utils.castView(view2131298436, R.id.llt_other, "field 'lltMineOther'", LinearLayout.class);
        // The debouncing listener drops a second tap that arrives right after the first, so a
        // quick double tap opens the dialog once.
        view2131298436.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rlcOther = Utils.findRequiredViewAsType(source, R.id.rlv_other, "field 'rlcOther'", RecyclerView.class);
        view2131299356 = Utils.findRequiredView(source, R.id.rlt_ordinary_mine_order, "field 'rlt_ordinary_mine_order' and method 'OnClick'");
        target.rlt_ordinary_mine_order = Utils.castView(view2131299356, R.id.rlt_ordinary_mine_order, "field 'rlt_ordinary_mine_order'", LinearLayout.class);
        view2131299356.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.rlv_ordinary_mine_order = Utils.findRequiredViewAsType(source, R.id.rlv_ordinary_mine_order, "field 'rlv_ordinary_mine_order'", RecyclerView.class);
        // This id comes from the common library's R class, but it must still exist in the inflated
        // fragment layout or the lookup fails.
        target.rltback = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rlt_back, "field 'rltback'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.lltOther = Utils.findRequiredViewAsType(source, R.id.rlt_other, "field 'lltOther'", LinearLayout.class);
        target.iv_left_data = Utils.findRequiredViewAsType(source, R.id.iv_left_data, "field 'iv_left_data'", ImageView.class);
        target.viewLine = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'viewLine'");
        target.top_layout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'top_layout'", LinearLayout.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
        target.skinImgBg = Utils.findRequiredViewAsType(source, R.id.skin_img_bg, "field 'skinImgBg'", ImageView.class);
        // The remaining targets are click-only, so they are stored only in this class and never
        // assigned to the fragment.
        view2131299517 = Utils.findRequiredView(source, R.id.rlv_zhi_message, "method 'OnClick'");
        view2131299517.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131299518 = Utils.findRequiredView(source, R.id.rlv_zhi_setting, "method 'OnClick'");
        view2131299518.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131299340 = Utils.findRequiredView(source, R.id.rlt_kefu, "method 'OnClick'");
        view2131299340.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view2131297351 = Utils.findRequiredView(source, R.id.headLayout, "method 'OnClick'");
        view2131297351.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewStatusBar = null;
        target.lltMineOther = null;
        target.rlcOther = null;
        target.rlt_ordinary_mine_order = null;
        target.rlv_ordinary_mine_order = null;
        target.rltback = null;
        target.mTvTitle = null;
        target.lltOther = null;
        target.iv_left_data = null;
        target.viewLine = null;
        target.top_layout = null;
        target.ivHead = null;
        target.skinImgBg = null;

        // Removing the listeners stops the views from keeping references to the fragment through
        // the forwarding callbacks.
        view2131298436.setOnClickListener(null);
        view2131298436 = null;
        view2131299356.setOnClickListener(null);
        view2131299356 = null;
        view2131299517.setOnClickListener(null);
        view2131299517 = null;
        view2131299518.setOnClickListener(null);
        view2131299518 = null;
        view2131299340.setOnClickListener(null);
        view2131299340 = null;
        view2131297351.setOnClickListener(null);
        view2131297351 = null;

        this.target = null;
    }
}
