/*
 * Connects the level-card layout to a LevelUserCard_ShowActivity. The constructor fills twelve
 * view fields on the activity and attaches click listeners to the back, cancel and OK views, all
 * forwarding to its onClick(View). unbind() nulls those fields, detaches the three listeners, and
 * marks the binding as spent, so a second call throws.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CircleImageView;

public class LevelUserCard_ShowActivity_ViewBinding<T extends LevelUserCard_ShowActivity> implements Unbinder {
    /**
     * Set to null by unbind(), which lets a repeated unbind() detect that the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * The three clickable views have no fields on the activity, so the binding keeps them here to
     * detach their listeners in unbind().
     */
    private View rltBackView;

    private View btnCancelView;

    private View btnOkView;

    @UiThread
    public LevelUserCard_ShowActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // text, if the id is absent or the view has the wrong class.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
        target.name_text = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name_text'", TextView.class);
        target.id_text = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'id_text'", TextView.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.tvQr_tips = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips, "field 'tvQr_tips'", TextView.class);
        target.level_text = Utils.findRequiredViewAsType(source, R.id.content_layout_tv_level, "field 'level_text'", TextView.class);
        target.level_img = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'level_img'", ImageView.class);
        target.shareBg_img = Utils.findRequiredViewAsType(source, R.id.share_card_img, "field 'shareBg_img'", ImageView.class);
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.listShareLayout = Utils.findRequiredViewAsType(source, R.id.list_share_layout, "field 'listShareLayout'", LinearLayout.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
        View view;
        // The back button's id comes from the common library's R class, because the view is
        // defined in that library's layout resources.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        // These listeners are debounced, so a second tap on any bound view within the same frame
        // is dropped before it reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, which tells them apart by view id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        btnOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a second unbind() instead of dereferencing listener views that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.circleImageView = null;
        target.name_text = null;
        target.id_text = null;
        target.ivQr = null;
        target.tvQr_tips = null;
        target.level_text = null;
        target.level_img = null;
        target.shareBg_img = null;
        target.bottomView = null;
        target.listShareLayout = null;
        target.btnLayout = null;

        // Each listener captures target, so detaching it removes the view's reference to the
        // activity. This must come before the field is nulled, or the call would throw a
        // NullPointerException.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnOkView.setOnClickListener(null);
        btnOkView = null;

        this.target = null;
    }
}
