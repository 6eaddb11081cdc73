/*
 * Turns a three-field filter bar into a header whose tabs open one shared dropdown and report the
 * chosen option. Each tab's layout click reads one option list from the bean passed to setData,
 * then calls showOptionPop with a type code: 1 for shop_level, 2 for deal_way, 3 for
 * refund_apply_status. On the first open, showOptionPop creates a single HeadPopupWindow and
 * reuses it for every tab. Picking an option closes the popup and notifies the
 * OnChoseItemListener. It then rewrites the matching tab's label and its activated state.
 * Dismissing the popup clears the tabs' selected state.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;

import java.util.List;

public class SpecifyRolesReturnsListHeadView extends FrameLayout {

	private TextView             head_user;
	private TextView             head_pay;
	private TextView             head_state;
	/**
	 * Optional; when it is null, picks still update the tab labels but nobody is told.
	 */
	OnChoseItemListener          choseItemListener;
	/**
	 * Created on the first tab click, then kept, so every tab shares the same popup and listeners.
	 */
	private HeadPopupWindow      headPopupWindow;
	/**
	 * Stays null until setData is called, and while it is null every tab click is ignored.
	 */
	SpecifyRolesFilterBarBean filterBar;

	public SpecifyRolesReturnsListHeadView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public SpecifyRolesReturnsListHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SpecifyRolesReturnsListHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleRes) {
		super(context, attrs, defStyleRes);
		init(context);
	}

	/**
	 * Inflates the layout into this FrameLayout itself, so the header has no separate root view to
	 * add.
	 */
	private void init(Context context) {
		View view = LayoutInflater.from(context).inflate(R.layout.view_specify_roles_returns_list_head, this);
		head_user = view.findViewById(R.id.head_user);
		head_pay = view.findViewById(R.id.head_pay);
		head_state = view.findViewById(R.id.head_state);
		LinearLayout head_userLayout = view.findViewById(R.id.head_userLayout);
		LinearLayout head_payLayout = view.findViewById(R.id.head_payLayout);
		LinearLayout head_stateLayout = view.findViewById(R.id.head_stateLayout);
		// The whole layout row takes the click, while the TextView inside carries the selected and
		// activated state.
		head_userLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tab with no options opens nothing and keeps its selected state unchanged.
				if (filterBar != null && filterBar.getShop_level().size() > 0) {
					showOptionPop(v, 1, filterBar.getShop_level());
					head_user.setSelected(true);
				}
			}
		});
		head_payLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (filterBar != null && filterBar.getDeal_way().size() > 0) {
					showOptionPop(v, 2, filterBar.getDeal_way());
					head_pay.setSelected(true);
				}
			}
		});
		head_stateLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (filterBar != null && filterBar.getRefund_apply_status().size() > 0) {
					showOptionPop(v, 3, filterBar.getRefund_apply_status());
					head_state.setSelected(true);
				}
			}
		});
	}

	/**
	 * Type is passed through to the popup and comes back in onClickOptionItem, which uses it to
	 * decide which tab to relabel.
	 */
	private void showOptionPop(View v, int type, List<SpecifyRolesFilterBarBean.FilterBarBean> dataSource) {
		if (headPopupWindow == null) {
			// The popup is built from getContext() cast to Activity, so this view must be inflated
			// with an Activity context or a ClassCastException is thrown here.
			headPopupWindow = new HeadPopupWindow((Activity) getContext());
			headPopupWindow.setOptionDismissListener(new HeadPopupWindow.OnOptionDismissListener() {
				@Override
				public void onDismiss() {
					// Only the selected state is cleared here; the activated state, which marks an
					// applied filter, is left as the pick handler set it.
					if (head_user.isSelected()) {
						head_user.setSelected(false);
						if (head_user.isActivated()) {
							head_user.setActivated(true);
						}
					}
					if (head_pay.isSelected()) {
						head_pay.setSelected(false);
						if (head_pay.isActivated()) {
							head_pay.setActivated(true);
						}
					}
					if (head_state.isSelected()) {
						head_state.setSelected(false);
						if (head_state.isActivated()) {
							head_state.setActivated(true);
						}
					}

				}
			});
			headPopupWindow.setOptionItemListener(new HeadPopupWindow.OnClickOptionItemListener() {
				@Override
				public void onClickOptionItem(int type, SpecifyRolesFilterBarBean.FilterBarBean listBean) {
					// The popup is closed before the caller is notified and before the label
					// changes, so onDismiss clears the tab's selected state first.
					if (headPopupWindow != null) {
						headPopupWindow.dismiss();
					}
					if (choseItemListener != null){
						choseItemListener.selectItem(type,listBean);
					}
					// Type codes match the tab click handlers: 1 is the user tab, 2 the pay tab
					// and 3 the state tab.
					if (type == 1) {
						// An option with an empty value means no filter: the tab gets back its
						// fixed default label and loses the activated state.
						if (TextUtils.isEmpty(listBean.getValue())) {
							head_user.setText("用户等级");
							head_user.setActivated(false);
						} else {
							head_user.setText(strSub(listBean.getText()));
							head_user.setActivated(true);
						}

					} else if (type == 2) {
						if (TextUtils.isEmpty(listBean.getValue())) {
							head_pay.setText("结算方式");
							head_pay.setActivated(false);
						} else {
							head_pay.setText(strSub(listBean.getText()));
							head_pay.setActivated(true);
						}

					} else if (type == 3) {
						if (TextUtils.isEmpty(listBean.getValue())) {
							head_state.setText("退款状态");
							head_state.setActivated(false);
						} else {
							head_state.setText(strSub(listBean.getText()));
							head_state.setActivated(true);
						}

					}
				}
			});
		}
		// The options are set again on each open, because the shared popup may last have shown
		// another tab's list.
		headPopupWindow.setData(type, dataSource);
		headPopupWindow.showAsDropDown(v);
	}

	/**
	 * Cuts labels longer than four characters to their first four plus an ellipsis. For example,
	 * "Platinum" (8) becomes "Plat..." and "Gold" (4) is returned unchanged.
	 */
	private String strSub(String str) {
		StringBuilder temp = new StringBuilder();
		if (str.length() > 4) {
			temp.append(str.substring(0, 4));
			str = "...";
		}
		temp.append(str);
		return temp.toString();
	}

	public interface OnChoseItemListener {
		void selectItem(int type, SpecifyRolesFilterBarBean.FilterBarBean listBean);
	}

	/**
	 * Only stores the bean; nothing is redrawn, and it is read on the next tab click.
	 */
	public void setData(SpecifyRolesFilterBarBean filterBar) {
		this.filterBar = filterBar;
	}

	public void setOptionItemListener(OnChoseItemListener listener) {
		choseItemListener = listener;
	}

}
