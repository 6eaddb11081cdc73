/*
 * Tab for one specification group: a name label plus an optional stock badge. `setData` picks the
 * styles. A chosen tab is always styled as chosen, even when out of stock, and the badge appears
 * only when `showNum` is 1. The two private helpers apply colours and rounded backgrounds for the
 * normal, chosen and out-of-stock states.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.example.commonlib.commonutil.Util;

public class SpecificationGroupTabView extends FrameLayout {

	public static final int TYPE_NORMAL = 11;//正常的
	public static final int TYPE_CHOSE = 12;//选中
	public static final int TYPE_STOCK_OUT = 13;//缺货

	TextView groupText;
	TextView numText;

	public SpecificationGroupTabView(@NonNull Context context) {
		super(context);
		init(context);
	}

	public SpecificationGroupTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SpecificationGroupTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);

	}

	/**
	 * Inflates the tab layout into this view so both text fields are available before any
	 * `setData` call.
	 */
	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View specificationGroupView = inflater.inflate(R.layout.view_specification_group_tab, this, true);
		groupText = specificationGroupView.findViewById(R.id.topGroup_text);
		numText = specificationGroupView.findViewById(R.id.topGroup_num);
	}

	private void setTabNumUI(int type) {
		numText.setTextColor(Color.parseColor("#ffffff"));
		// The red badge colour is kept for both normal and chosen. Only `TYPE_STOCK_OUT` switches
		// to grey.
		String color = "#F4554E";
		if (type == TYPE_NORMAL) {//正常的

		} else if (type == TYPE_STOCK_OUT) {//缺货
			color = "#CCCCD1";
		}
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(GradientDrawable.RECTANGLE);
		float px = Util.dip2px(8);
		// The radii come as x/y pairs for the top-left, top-right, bottom-right and bottom-left
		// corners. The first three corners get 8 dp and the bottom-left stays square.
		gradientDrawable.setCornerRadii(new float[]{px, px, px, px, px, px, 0, 0});
		gradientDrawable.setColor(Color.parseColor(color));
		numText.setBackground(gradientDrawable);
	}

	private void setTabTextUI(int type) {
		// Any type other than the three constants leaves the text style unchanged.
		switch (type) {
			case TYPE_NORMAL:
				groupText.setTextColor(Color.parseColor("#1E223B"));
				LevelImgUtils.getInstance().setBgGradientDrawable(groupText, "#F8F9FC", 15);
				break;
			case TYPE_CHOSE:
				groupText.setTextColor(Color.parseColor("#4567EB"));
				LevelImgUtils.getInstance().setBgGradientDrawable(groupText, 0, "#E2E7FC", 15, 1, "#4567EB");
				break;
			case TYPE_STOCK_OUT:
				groupText.setTextColor(Color.parseColor("#BFC1D0"));
				LevelImgUtils.getInstance().setBgGradientDrawable(groupText, "#F8F9FC", 15);
				break;
		}
	}


	public void setData(String name, boolean isChose) {
		// Zeros mean not out of stock and no badge, so only the chosen/normal style applies.
		setData(name, isChose, 0, 0, 0);
	}

	/**
	 * @param name    名称
	 * @param isChose 是否选中
	 * @param stock   是否缺货
	 * @param showNum 库存显示方式
	 * @param number  显示数量
	 */
	public void setData(String name, boolean isChose, int stock, int showNum, int number) {
		groupText.setText(name);
		// Example: `setData("A", false, 1, 1, 0)` gives grey out-of-stock text and a grey "缺货"
		// badge. `setData("A", true, 1, 1, 0)` gives the blue chosen text but still the grey
		// badge.
		if (isChose) {//选中
			setTabTextUI(TYPE_CHOSE);
		} else if (stock == 1) {//缺货
			setTabTextUI(TYPE_STOCK_OUT);
		} else {//正常
			setTabTextUI(TYPE_NORMAL);
		}

		if (showNum == 1) { //显示库存
			numText.setVisibility(VISIBLE);
			//缺货
			if (stock == 1) {
				numText.setText("缺货");
				setTabNumUI(TYPE_STOCK_OUT);
			} else {//正常
				// With stock 0 and `number` 5 the badge reads "剩5件" on red.
				numText.setText("剩" + number + "件");
				setTabNumUI(TYPE_NORMAL);
			}
		} else {//隐藏库存
			numText.setVisibility(GONE);
		}
	}
}
