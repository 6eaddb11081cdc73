/*
 * Wires the main activity's bottom tab bar to its views. The constructor looks up each required
 * view in the given source view and stores it in the target's fields. For seven tab containers it
 * also keeps the view in a private field and attaches a debounced click listener that forwards to
 * target.onClick. unbind reverses this: it clears the target's view fields, detaches the seven
 * listeners and drops the target. So the constructor runs first, and unbind works only once; a
 * second call throws.
 */
package com.business.zhi20.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over T so one binder serves MainActivity or any subclass; the target must have fields
 * with the names assigned below and an onClick(View) method.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared as the last step of unbind; null here marks the bindings
     * as already released.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on the home tab container; the six fields
     * below follow the same pattern.
     */
    private View homeTabView;

    private View storeTabView;

    private View schoolTabView;

    private View promoteTabView;

    private View mineTabView;

    private View memberTabView;

    private View workbenchTabView;

    /**
     * Must run on the UI thread. A required id missing from source, or a view of the wrong type,
     * makes the Butter Knife lookup throw, and the quoted string names the field in that error.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.main_navigtion_bottom, "field 'toolBarLayout'", ViewGroup.class);
        View view;
        // The view is looked up once, cast for the field, then reused as the listener host, so the
        // field and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.rlt_home_frag, "field 'tabRlltHome' and method 'onClick'");
        target.tabRlltHome = Utils.castView(view, R.id.rlt_home_frag, "field 'tabRlltHome'", RelativeLayout.class);
        homeTabView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still
        // pending, so a fast double tap reaches target.onClick once; all seven tabs share this one
        // handler and pass the clicked View through unchanged.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvHome = Utils.findRequiredViewAsType(source, R.id.tab_img_home, "field 'tabIvHome'", ImageView.class);
        target.tabTvHome = Utils.findRequiredViewAsType(source, R.id.tab_text_home, "field 'tabTvHome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_store_frag, "field 'tabRlltStore' and method 'onClick'");
        target.tabRlltStore = Utils.castView(view, R.id.rlt_store_frag, "field 'tabRlltStore'", RelativeLayout.class);
        storeTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvStore = Utils.findRequiredViewAsType(source, R.id.tab_img_store, "field 'tabIvStore'", ImageView.class);
        target.tabTvStore = Utils.findRequiredViewAsType(source, R.id.tab_text_store, "field 'tabTvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_school_frag, "field 'tabRlltSchool' and method 'onClick'");
        target.tabRlltSchool = Utils.castView(view, R.id.rlt_school_frag, "field 'tabRlltSchool'", RelativeLayout.class);
        schoolTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvSchool = Utils.findRequiredViewAsType(source, R.id.tab_img_school, "field 'tabIvSchool'", ImageView.class);
        target.tabTvSchool = Utils.findRequiredViewAsType(source, R.id.tab_text_school, "field 'tabTvSchool'", TextView.class);
        // tabIvSchoolIcon is bound as a plain View with no type check, unlike the image fields
        // next to it.
        target.tabIvSchoolIcon = Utils.findRequiredView(source, R.id.tab_img_school_iocn, "field 'tabIvSchoolIcon'");
        view = Utils.findRequiredView(source, R.id.rlt_promote_frag, "field 'tabRlltPromote' and method 'onClick'");
        target.tabRlltPromote = Utils.castView(view, R.id.rlt_promote_frag, "field 'tabRlltPromote'", RelativeLayout.class);
        promoteTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvPromote = Utils.findRequiredViewAsType(source, R.id.tab_img_promote, "field 'tabIvPromote'", ImageView.class);
        target.tabTvPromote = Utils.findRequiredViewAsType(source, R.id.tab_textpromote, "field 'tabTvPromote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_mine_frag, "field 'tabRlltMine' and method 'onClick'");
        target.tabRlltMine = Utils.castView(view, R.id.rlt_mine_frag, "field 'tabRlltMine'", RelativeLayout.class);
        mineTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvMine = Utils.findRequiredViewAsType(source, R.id.tab_img_mine, "field 'tabIvMine'", ImageView.class);
        target.tabTvMine = Utils.findRequiredViewAsType(source, R.id.tab_text_mine, "field 'tabTvMine'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlt_member_frag, "field 'tabRltMember' and method 'onClick'");
        // The member and workbench containers are cast to LinearLayout, while the five tabs above
        // are cast to RelativeLayout.
        target.tabRltMember = Utils.castView(view, R.id.rlt_member_frag, "field 'tabRltMember'", LinearLayout.class);
        memberTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvMember = Utils.findRequiredViewAsType(source, R.id.tab_img_member, "field 'tabIvMember'", ImageView.class);
        target.tabTvMember = Utils.findRequiredViewAsType(source, R.id.tab_text_member, "field 'tabTvMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_workbench_frag, "field 'tabRltWorkbench' and method 'onClick'");
        target.tabRltWorkbench = Utils.castView(view, R.id.rlt_workbench_frag, "field 'tabRltWorkbench'", LinearLayout.class);
        workbenchTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvWorkbench = Utils.findRequiredViewAsType(source, R.id.tab_img_workbench, "field 'tabIvWorkbench'", ImageView.class);
        target.tabTvWorkbench = Utils.findRequiredViewAsType(source, R.id.tab_text_workbench, "field 'tabTvWorkbench'", TextView.class);
        // noServiceBtn gets no listener, so unbind has nothing to detach for it.
        target.noServiceBtn = Utils.findRequiredViewAsType(source, R.id.no_service_btn, "field 'noServiceBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first; the null check makes a repeated unbind fail with
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field set in the constructor stops the activity from holding these views
        // after unbinding.
        target.toolBarLayout = null;
        target.tabRlltHome = null;
        target.tabIvHome = null;
        target.tabTvHome = null;
        target.tabRlltStore = null;
        target.tabIvStore = null;
        target.tabTvStore = null;
        target.tabRlltSchool = null;
        target.tabIvSchool = null;
        target.tabTvSchool = null;
        target.tabIvSchoolIcon = null;
        target.tabRlltPromote = null;
        target.tabIvPromote = null;
        target.tabTvPromote = null;
        target.tabRlltMine = null;
        target.tabIvMine = null;
        target.tabTvMine = null;
        target.tabRltMember = null;
        target.tabIvMember = null;
        target.tabTvMember = null;
        target.tabRltWorkbench = null;
        target.tabIvWorkbench = null;
        target.tabTvWorkbench = null;
        target.noServiceBtn = null;

        // Each listener is an anonymous class that captures target, so removing it breaks the link
        // from the view back to the activity before the view reference is dropped.
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        storeTabView.setOnClickListener(null);
        storeTabView = null;
        schoolTabView.setOnClickListener(null);
        schoolTabView = null;
        promoteTabView.setOnClickListener(null);
        promoteTabView = null;
        mineTabView.setOnClickListener(null);
        mineTabView = null;
        memberTabView.setOnClickListener(null);
        memberTabView = null;
        workbenchTabView.setOnClickListener(null);
        workbenchTabView = null;

        // Cleared last, so the guard above trips only after all earlier clearing has completed.
        this.target = null;
    }
}
