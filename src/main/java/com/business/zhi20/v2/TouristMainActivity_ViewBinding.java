/*
 * Connects TouristMainActivity's annotated fields to views found under a source view, and wires
 * the store, school and mine containers to the activity's onClick. The constructor assigns every
 * field and keeps the three clickable views. unbind reverses this by nulling the fields, detaching
 * the listeners and dropping the target, and it may run only once.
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

public class TouristMainActivity_ViewBinding<T extends TouristMainActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared only by unbind; its null state is how unbind detects a
     * second call.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listeners set in the constructor.
     */
    private View storeView;
    private View schoolView;
    private View mineView;


    @UiThread
    public TouristMainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field when the id is missing from
        // the layout or the view has the wrong type, so the layout must keep every one of these
        // ids.
        target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tourist_navigtion_bottom, "field 'toolBarLayout'", ViewGroup.class);

        target.tabRlltHome = Utils.findRequiredViewAsType(source, R.id.rlt_home_frag, "field 'tabRlltHome'", RelativeLayout.class);
        target.tabIvHome = Utils.findRequiredViewAsType(source, R.id.tab_img_home, "field 'tabIvHome'", ImageView.class);
        target.tabTvHome = Utils.findRequiredViewAsType(source, R.id.tab_text_home, "field 'tabTvHome'", TextView.class);

        // The store container is both a field and a click source, so one lookup feeds both the
        // cast and the listener.
        View view = Utils.findRequiredView(source, R.id.rlt_store_frag, "field 'tabRlltStore' and method 'onClick'");
        target.tabRlltStore = Utils.castView(view, R.id.rlt_store_frag, "field 'tabRlltStore'", RelativeLayout.class);
        storeView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick once.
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
        schoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvSchool = Utils.findRequiredViewAsType(source, R.id.tab_img_school, "field 'tabIvSchool'", ImageView.class);
        target.tabTvSchool = Utils.findRequiredViewAsType(source, R.id.tab_text_school, "field 'tabTvSchool'", TextView.class);
        // Bound with a plain lookup because the field is declared as View, so no cast is needed.
        target.tabIvSchoolIcon = Utils.findRequiredView(source, R.id.tab_img_school_iocn, "field 'tabIvSchoolIcon'");

        target.tabRlltPromote = Utils.findRequiredViewAsType(source, R.id.rlt_promote_frag, "field 'tabRlltPromote'", RelativeLayout.class);
        target.tabIvPromote = Utils.findRequiredViewAsType(source, R.id.tab_img_promote, "field 'tabIvPromote'", ImageView.class);
        target.tabTvPromote = Utils.findRequiredViewAsType(source, R.id.tab_textpromote, "field 'tabTvPromote'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rlt_mine_frag, "field 'tabRlltMine' and method 'onClick'");
        target.tabRlltMine = Utils.castView(view, R.id.rlt_mine_frag, "field 'tabRlltMine'", RelativeLayout.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tabIvMine = Utils.findRequiredViewAsType(source, R.id.tab_img_mine, "field 'tabIvMine'", ImageView.class);
        target.tabTvMine = Utils.findRequiredViewAsType(source, R.id.tab_text_mine, "field 'tabTvMine'", TextView.class);

        target.tabRltMember = Utils.findRequiredViewAsType(source, R.id.rlt_member_frag, "field 'tabRltMember'", LinearLayout.class);
        target.tabRltWorkbench = Utils.findRequiredViewAsType(source, R.id.rlt_workbench_frag, "field 'tabRltWorkbench'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws instead of touching views that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
        target.tabRltWorkbench = null;

        // The listeners are removed through the kept view references, which still hold the
        // containers after the target's fields are nulled.
        storeView.setOnClickListener(null);
        storeView = null;
        schoolView.setOnClickListener(null);
        schoolView = null;
        mineView.setOnClickListener(null);
        mineView = null;

        // Clearing target last marks the binding as spent for the check at the top.
        this.target = null;
    }
}
