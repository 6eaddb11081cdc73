/*
 * ButterKnife binder for KpiTargetsActivity. The constructor looks up the status bar spacer and
 * title views and routes clicks on the back button and the year label to onClick through
 * debouncing listeners; unbind reverses all of this.
 */
package com.business.zhi20.v2.workbench.kpi_targets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class KpiTargetsActivity_ViewBinding<T extends KpiTargetsActivity> implements Unbinder {
	protected T target;

	/**
	 * Holds the back button so unbind can remove its listener.
	 */
	private View view2131297744;

	/**
	 * Holds the year label so unbind can remove its listener.
	 */
	private View view2131300719;

	@UiThread
	public KpiTargetsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is missing from source, naming the field in its
		// message.
		target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
		target.tvtTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvtTitle'", TextView.class);
		view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
		view2131297744 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvYearKpiTargets, "method 'onClick'");
		view2131300719 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one leaves target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		target.viewStatusBar = null;
		target.tvtTitle = null;

		view2131297744.setOnClickListener(null);
		view2131297744 = null;
		view2131300719.setOnClickListener(null);
		view2131300719 = null;

		this.target = null;
	}
}
