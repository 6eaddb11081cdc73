/*
 * A bottom-aligned dialog for picking how many of a store item to buy and then confirming the
 * purchase. Callers fill it with setGoodsInfo and setCount, hook up a callback, and then call
 * showDialog; the fields must be set first because initData reads them once the view is built. The
 * minus button, the plus button and the text field all update the shared count field. Each of them
 * also switches the minus button between two backgrounds, depending on whether count is above 1.
 * Each text change reports the count through countCheck, and the buy button reports it through
 * goBuyGoods and then dismisses.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;

public class StoreGoodsBuyDialog extends BaseDialog {

	private static final String TAG = "StoreGoodsBuyDialog";
	@BindView(R2.id.iv_goods_pic)
	ImageView iv_goods_pic;
	@BindView(R2.id.tv_goods_price)
	TextView tv_goods_price;
	@BindView(R2.id.et_number)
	EditText et_number;
	@BindView(R2.id.tv_cloud_inventory)
	TextView tv_cloud_inventory;
	@BindView(R2.id.tv_reduce)
	TextView tv_reduce;


	/**
	 * Current quantity, starting at 1 unless setCount gives another value; the minus button and
	 * the text watcher keep it at 1 or more.
	 */
	private int count = 1;
	/**
	 * Only showDialog sets this and only dismiss or a cancel clears it, so each show is paired with
	 * at most one real dismiss.
	 */
	private boolean isShow;
	private String image_index;
	private String price;
	private int cloudInventory;
	private int type;
	private Context context;
	private StoreOrderDetailBean.DataBean mData;

	/**
	 * Receives countCheck on each edit and goBuyGoods on purchase; it may be null, and each call
	 * to it is null-checked.
	 */
	private StroeGoodsBuyCallBack stroeGoodsBuyCallBack;


	/**
	 * The binding class routes clicks on the three views here, and the branch is chosen by view
	 * id.
	 */
	@OnClick({R2.id.rlt_reduce, R2.id.rlt_increase, R2.id.tv_goods_buy})
	public void OnClick(View v) {
		//减号
		if (v.getId() == R.id.rlt_reduce) {
			// Decrement with a floor: from 1 the value drops to 0 and is reset to 1, so minus can
			// never go below one.
			count = count - 1;
			if (count <= 0) {
				count = 1;
			}
			// The bg2 background marks that minus is at its floor; plus and the watcher switch it
			// back to bg1 once count exceeds 1.
			if (count <= 1) {
				tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
			}
			// Setting the text fires the watcher added in initData, which parses the text back
			// into count and calls countCheck, so button changes reach the callback too.
			et_number.setText(count + "");
			EditTextUtils.setEditEditable(et_number);
		} else if (v.getId() == R.id.rlt_increase) {//加号
			// No upper limit is applied here; the caller sees each new value through countCheck.
			count = count + 1;
			if (count > 1) {
				tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
			}
			et_number.setText(count + "");
			EditTextUtils.setEditEditable(et_number);
		} else if (v.getId() == R.id.tv_goods_buy) {
			if (null != stroeGoodsBuyCallBack) {
				// Example: an empty field with count 3 sends goBuyGoods(1, 3), while a field
				// reading "5" sends 5.
				String number = et_number.getText().toString().trim();
				// 输入框为空或不大于0时按当前数量购买
				stroeGoodsBuyCallBack.goBuyGoods(1, TextUtils.isEmpty(number) || Integer.valueOf(number) <= 0 ? count : Integer.valueOf(number));
			}
			// Runs whether or not a callback is set; the overridden dismiss only acts if the
			// dialog is currently marked as shown.
			dismiss();
		}
	}

	@Override
	protected View createView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_store_goods_buy_layout, container, false);
	}

	/**
	 * Reads price, image_index, count and mData, all of which must be set before the dialog is
	 * shown.
	 */
	@Override
	protected void initData(Bundle savedInstanceState) {

		//商品价格
		tv_goods_price.setText(price + "");

		//商品图片
		BitmapUtil.setRoundedCornersImage(iv_goods_pic, image_index, R.color.transparent, 10, true);

		//是否能减
		if (count <= 1) {
			tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
		} else {
			tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
		}

		//商品数量
		if (mData != null && mData.getIs_limit() == 1) {
			if (mData.getTotal_num() <= 0) {
				tv_cloud_inventory.setText("已售罄");
			} else {
				tv_cloud_inventory.setText(mData.getTotal_num() + getResources().getString(R.string.zhi20_v2_name_587));
			}
		} else {

			tv_cloud_inventory.setText("云充足");
		}

		//购买数量文本监听
		et_number.setText(count + "");
		EditTextUtils.setEditEditable(et_number);
		et_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				EditTextUtils.setEditEditable(et_number);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text or a parsed 0 gives count 1, and any other number is taken as is; for
				// example "4" gives 4.
				if (s != null && !TextUtils.isEmpty(s) && (Integer.valueOf(s.toString()) != 0)) {
					count = Integer.valueOf(s.toString());
				} else {
					count = 1;
				}

				// Only a negative parse reaches this branch, for example "-2". The setText call
				// re-enters this method with "1", which takes the first branch and sets no text,
				// so the recursion stops after one level.
				if (count <= 0) {
					count = 1;
					et_number.setText(count + "");
				}

				if (count <= 1) {
					tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg2);
				} else {
					tv_reduce.setBackgroundResource(R.drawable.shape_tablayout_indicator_bg1);
				}

				if (stroeGoodsBuyCallBack != null) {
					// At this point count is at least 1.
					stroeGoodsBuyCallBack.countCheck(count);
				}
			}
		});


	}

	/**
	 * The guard makes repeated dismiss calls harmless after the first real one.
	 */
	@Override
	public void dismiss() {
		if (isShow) {
			super.dismiss();
			isShow = false;
		}
	}

	/**
	 * A cancel from the back key or an outside touch skips dismiss, so the flag is cleared here so
	 * that showDialog can show the dialog again.
	 */
	@Override
	public void onCancel(DialogInterface dialogInterface) {
		super.onCancel(dialogInterface);
		isShow = false;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The style must be set before super.onCreateDialog builds the dialog; the result is
		// stored in the inherited dialog field, which onStart reads.
		setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
		dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
	/**
	 * Runs each time the dialog starts. It pins the window to the bottom at full width and content
	 * height, with the common dialog animation.
	 */
	@Override
	public void onStart() {
		super.onStart();
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setWindowAnimations(R.style.CommonDialogAnim); //修改动画
	}

	/**
	 * Sets the starting quantity and the order data used for the stock text; it only has an effect
	 * if called before the view is built.
	 */
	public void setCount( int  count,StoreOrderDetailBean.DataBean mData) {
		this.count = count;
		this.mData=mData;
	}

	public void setGoodsInfo(String image_index, String price, int cloudInventory, int type) {
		this.image_index = image_index;
		this.price = price;
		this.cloudInventory = cloudInventory;
		this.type = type;
	}

	/**
	 * Shows the dialog only when it is not already marked as shown, so a second call does not add
	 * the fragment again under the same tag.
	 */
	public void showDialog(Context context, FragmentManager fm) {
		this.context = context;
		if (!isShow) {
			show(fm, TAG);
			isShow = true;
		}
	}

	public void setStroeGoodsBuyCallBack(StroeGoodsBuyCallBack stroeGoodsBuyCallBack) {
		this.stroeGoodsBuyCallBack = stroeGoodsBuyCallBack;
	}


	public interface StroeGoodsBuyCallBack {
		/**
		 * @param type  1.立即购买
		 * @param count 商品数量
		 */
		void goBuyGoods(int type, int count);

		/**
		 * Called after each text change with the resulting count, which is at least 1.
		 */
		void countCheck(int count);

	}
}
