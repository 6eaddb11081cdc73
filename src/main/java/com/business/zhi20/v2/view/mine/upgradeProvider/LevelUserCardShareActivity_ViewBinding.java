/*
 * Connects an inflated share-card layout to a LevelUserCardShareActivity. The constructor looks up
 * seventeen views by id and stores them in the activity's fields. It also attaches click listeners
 * to nine views, and every listener forwards to the activity's single onClick(View). The binding
 * keeps its own references to those nine clickable views, and unbind() uses them to detach the
 * listeners after clearing the activity's fields. A binding is meant to be constructed once and
 * unbound once, and a second unbind() throws.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.TransListView;
import com.example.commonlib.widget.custom.CircleImageView;

public class LevelUserCardShareActivity_ViewBinding<T extends LevelUserCardShareActivity> implements Unbinder {
    /**
     * The activity whose fields get filled. unbind() sets this to null, and a later unbind() call
     * uses that null to detect that the bindings are already cleared.
     */
    protected T target;

    /**
     * Each private View field below holds one view that has a listener attached. Some of these
     * views, such as rlt_back and the share_* entries, have no field on the activity, so the
     * binding must keep them itself to detach their listeners later.
     */
    private View tvManagerView;

    private View btnSaveView;

    private View rltBackView;

    private View shareSaveView;

    private View shareWxChatFriendView;

    private View shareWxCircleOfFriendsView;

    private View shareXhsView;

    private View shareWeiboView;

    private View shareDouyinView;

    @UiThread
    public LevelUserCardShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view is not of the given class. The quoted description names the field in that
        // message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        // tv_manager is both a field and a click source, so it is looked up once with
        // findRequiredView. castView then casts it for the field, and the same untyped view
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'right_text' and method 'onClick'");
        target.right_text = Utils.castView(view, R.id.tv_manager, "field 'right_text'", TextView.class);
        tvManagerView = view;
        // ButterKnife's DebouncingOnClickListener shares one static enabled flag across all its
        // instances and re-enables it on the next main-thread post. As a result, a second tap on
        // any bound view within the same frame is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call the same target.onClick, so that method must tell the
                // sources apart by v.getId().
                target.onClick(v);
            }
        });
        target.left_text = Utils.findRequiredViewAsType(source, R.id.tv_left_back, "field 'left_text'", TextView.class);
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
        target.name_text = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name_text'", TextView.class);
        target.id_text = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'id_text'", TextView.class);
        target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
        target.tvQr_tips = Utils.findRequiredViewAsType(source, R.id.tv_qr_tips, "field 'tvQr_tips'", TextView.class);
        target.level_text = Utils.findRequiredViewAsType(source, R.id.content_layout_tv_level, "field 'level_text'", TextView.class);
        target.level_img = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'level_img'", ImageView.class);
        target.shareBg_img = Utils.findRequiredViewAsType(source, R.id.share_card_img, "field 'shareBg_img'", ImageView.class);
        // bottom_view is stored as a plain View, so no type check or cast is applied to it.
        target.bottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.listShareLayout = Utils.findRequiredViewAsType(source, R.id.list_share_layout, "field 'listShareLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.transListView = Utils.findRequiredViewAsType(source, R.id.transView, "field 'transListView'", TransListView.class);
        target.transLayout = Utils.findRequiredViewAsType(source, R.id.second_trans_layout, "field 'transLayout'", LinearLayout.class);
        // The back button's id comes from the common library's R class, not the app's R, because
        // the view is defined in that library's layout resources.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
        shareSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wx_chat_friend, "method 'onClick'");
        shareWxChatFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wx_circle_of_friends, "method 'onClick'");
        shareWxCircleOfFriendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_xhs, "method 'onClick'");
        shareXhsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
        shareWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_douyin, "method 'onClick'");
        shareDouyinView = view;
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
        // A second unbind() reaches this check with a null target and fails fast instead of
        // touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the view tree be released even if the activity
        // object itself is still referenced.
        target.mTvTitle = null;
        target.right_text = null;
        target.left_text = null;
        target.shareLayout = null;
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
        target.btnSave = null;
        target.transListView = null;
        target.transLayout = null;

        // Each listener is an anonymous class that captures target, so clearing it removes the
        // view-to-activity reference. Each listener must be detached before its field is nulled,
        // or the next call would throw a NullPointerException.
        tvManagerView.setOnClickListener(null);
        tvManagerView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        shareSaveView.setOnClickListener(null);
        shareSaveView = null;
        shareWxChatFriendView.setOnClickListener(null);
        shareWxChatFriendView = null;
        shareWxCircleOfFriendsView.setOnClickListener(null);
        shareWxCircleOfFriendsView = null;
        shareXhsView.setOnClickListener(null);
        shareXhsView = null;
        shareWeiboView.setOnClickListener(null);
        shareWeiboView = null;
        shareDouyinView.setOnClickListener(null);
        shareDouyinView = null;

        // This is cleared last so that the guard above only trips after a complete unbind.
        this.target = null;
    }
}
