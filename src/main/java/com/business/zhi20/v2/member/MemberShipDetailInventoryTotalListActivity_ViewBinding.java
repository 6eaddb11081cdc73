/*
 * Binds the activity's view fields to views in a source hierarchy and routes clicks on the back
 * button and the remark row to the activity's onClick. The constructor looks up each required id
 * and assigns the view to the matching field of target. A missing view or a wrong type makes the
 * lookup throw, with the given field description in the message. unbind reverses this: it nulls
 * every bound field, detaches both click listeners and clears target, so it can succeed only once
 * per binding.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;

public class MemberShipDetailInventoryTotalListActivity_ViewBinding<T extends MemberShipDetailInventoryTotalListActivity> implements Unbinder {
    protected T target;

    /**
     * Both views are kept only so that unbind can remove the click listeners set on them.
     */
    private View remarkLayoutView;
    private View backView;

    @UiThread
    public MemberShipDetailInventoryTotalListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.memberList, "field 'recyclerView'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        //Head View
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
        target.idText = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idText'", TextView.class);
        target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'nicknameText'", TextView.class);
        target.headKeyImg = Utils.findRequiredViewAsType(source, R.id.headKey, "field 'headKeyImg'", ImageView.class);
        target.tagsView = Utils.findRequiredViewAsType(source, R.id.userTagView, "field 'tagsView'", UserTagsView.class);
        target.user_remarkText = Utils.findRequiredViewAsType(source, R.id.userTag_remark, "field 'user_remarkText'", TextView.class);
        target.user_remarkImg = Utils.findRequiredViewAsType(source, R.id.userTag_remark_img, "field 'user_remarkImg'", ImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
        // The remark row is both a field and a click target. It is fetched once as a plain View,
        // cast for the field and kept for its listener.
        View view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'onClick'");
        target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
        remarkLayoutView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, then forwards to the
        // activity's onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });


        target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);

        // The back button is only a click target, so no activity field holds it.
        view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        backView = view;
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
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleText = null;
        target.recyclerView = null;
        target.typeLayout = null;
        target.circleImageView = null;
        target.nameText = null;
        target.idText = null;
        target.nicknameText = null;
        target.headKeyImg = null;
        target.tagsView = null;
        target.user_remarkText = null;
        target.user_remarkImg = null;
        target.headLayout = null;
        target.remarkLayout = null;

        target.tvReal = null;

        // The listeners are removed so the views no longer reach the activity through the
        // forwarding callbacks.
        remarkLayoutView.setOnClickListener(null);
        remarkLayoutView = null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
