/*
 * Wires a RewardDetailActivity's view fields to views found by id under a source view, and routes
 * clicks on the save-image button and the back area to the activity's onClick. The constructor
 * does every lookup and registers both listeners; unbind undoes this by nulling each field and
 * detaching both listeners. Lookups are required ones: a missing id or a view of the wrong class
 * makes Utils throw, and the quoted description names the field or method in the message. A
 * binding can be unbound only once, because unbind clears the target and throws on a second call.
 */
package com.business.zhi20.v2.view.mine.myReward;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class RewardDetailActivity_ViewBinding<T extends RewardDetailActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; a null value here means the bindings are already cleared.
     */
    protected T bindingTarget;

    /**
     * Kept only so unbind can remove the listener after the activity's own field has been nulled.
     */
    private View btnSaveImgView;
    private View rltBackView;

    @UiThread
    public RewardDetailActivity_ViewBinding(final T target, View source) {
        this.bindingTarget = target;


        // Each lookup throws at construction if the id is absent or the view is not of the given
        // class, so a layout mismatch shows up here rather than later as a NullPointerException.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.bg_img = Utils.findRequiredViewAsType(source, R.id.bg_img, "field 'bg_img'", ImageView.class);
        target.QRCodeImg = Utils.findRequiredViewAsType(source, R.id.QRCodeImg, "field 'QRCodeImg'", ImageView.class);
        target.useStatusImg = Utils.findRequiredViewAsType(source, R.id.useStatusImg, "field 'useStatusImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.useStatusText = Utils.findRequiredViewAsType(source, R.id.useStatusText, "field 'useStatusText'", TextView.class);
        target.useStatusTime = Utils.findRequiredViewAsType(source, R.id.useStatusTime, "field 'useStatusTime'", TextView.class);
        target.useStatusLayout = Utils.findRequiredViewAsType(source, R.id.useStatusLayout, "field 'useStatusLayout'", LinearLayout.class);
        // Bound as a plain View, so no type check is made.
        target.content_view = Utils.findRequiredView(source, R.id.content_view, "field 'content_view'");
        // One lookup serves both the field and the click listener, and the description names both
        // uses so a missing id reports each of them.
        View view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btn_save_img' and method 'onClick'");
        target.btn_save_img = Utils.castView(view, R.id.btn_save_img, "field 'btn_save_img'", LinearLayout.class);
        btnSaveImgView = view;
        // The debouncing listener ignores clicks that follow too closely on a previous one, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This id comes from the common library's R rather than the app's, and only a listener is
        // attached here, with no field.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.bindingTarget;
        // A second unbind fails here instead of calling setOnClickListener on the already-nulled
        // view references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvTitle = null;
        target.typeLayout = null;
        target.bg_img = null;
        target.QRCodeImg = null;
        target.useStatusImg = null;
        target.title = null;
        target.subTitle = null;
        target.time = null;
        target.number = null;
        target.useStatusText = null;
        target.useStatusTime = null;
        target.useStatusLayout = null;
        target.content_view = null;
        target.btn_save_img = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // anonymous listeners that capture the target.
        btnSaveImgView.setOnClickListener(null);
        btnSaveImgView = null;
        rltBackView.setOnClickListener(null);
        rltBackView = null;

        this.bindingTarget = null;
    }
}
