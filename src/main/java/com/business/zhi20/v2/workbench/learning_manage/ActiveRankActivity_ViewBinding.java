/*
 * ButterKnife binder for ActiveRankActivity. The constructor finds the back view and the vHelper
 * view in source and forwards their clicks to onClick through debouncing listeners. Each view is
 * kept in a field so unbind can detach its listener and drop the reference.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ActiveRankActivity_ViewBinding<T extends ActiveRankActivity> implements Unbinder {
	protected T target;

	private View view2131299306;

	private View view2131301586;

	@UiThread
	public ActiveRankActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// rlt_back is looked up through commonlib's R and vHelper through the app's R; a missing
		// id makes findRequiredView throw.
		view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
		view2131299306 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.vHelper, "method 'onClick'");
		view2131301586 = view;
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
		// Calling unbind twice throws, because the first call leaves target null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");


		view2131299306.setOnClickListener(null);
		view2131299306 = null;
		view2131301586.setOnClickListener(null);
		view2131301586 = null;

		this.target = null;
	}
}
