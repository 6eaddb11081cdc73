/*
 * Binds a member list screen's title, search icon, title and filter lists, refresh layout, member
 * list, state layout and total count to fields of MemberListActivity. It also sends clicks from
 * the search icon and the back area to the activity's onClick. The fields are valid only between
 * construction and unbind. unbind nulls all eight fields, removes both listeners and clears
 * target, after which a further call throws.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity_ViewBinding<T extends MemberListActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener installed on the search icon.
     */
    private View searchClick;

    private View backClick;

    @UiThread
    public MemberListActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The search icon is looked up once, then cast into its field and given the click
        // listener, so both refer to the same view.
        view2 = Utils.findRequiredView(view, R.id.iv_search_data, "field 'iv_search' and method 'onClick'");
        target.iv_search = Utils.castView(view2, R.id.iv_search_data, "field 'iv_search'", ImageView.class);
        searchClick = view2;
        // ButterKnife's debouncing listener lets one tap through and ignores an immediate repeat,
        // so a quick double tap does not run onClick twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each of these views must exist in the layout with the stated type; a missing or
        // mismatched view fails right here, with the field name in the message.
        target.titleListView = Utils.findRequiredViewAsType(view, R.id.titleRecyclerView, "field 'titleListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshFindShopCouponLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.memberList, "field 'recyclerView'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(view, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.totalCountText = Utils.findRequiredViewAsType(view, R.id.memberTotal_count, "field 'totalCountText'", TextView.class);
        target.screenSelectRecyclerView = Utils.findRequiredViewAsType(view, R.id.screen_select_list, "field 'screenSelectRecyclerView'", RecyclerView.class);
        // The back area is taken from the shared library's ids and gets a listener without any
        // field.
        view2 = Utils.findRequiredView(view, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.iv_search = null;
        target.titleListView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.typeLayout = null;
        target.totalCountText = null;
        target.screenSelectRecyclerView = null;

        // Removing the listeners drops the anonymous classes' hold on the activity once it is
        // unbound.
        searchClick.setOnClickListener(null);
        searchClick = null;
        backClick.setOnClickListener(null);
        backClick = null;

        this.target = null;
    }
}
