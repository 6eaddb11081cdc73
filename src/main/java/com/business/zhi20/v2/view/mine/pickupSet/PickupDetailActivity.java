/*
 * Shows the saved automatic-pickup address together with the agreement signed for it, and lets the
 * user open the address editor. initView2 obtains PickupAddressDetailModel, observes its success
 * and error live data, shows the loading indicator and requests the detail. The success callback
 * passes the response body to setData, which fills the text views and replaces the web container's
 * content with a new ImageWebView holding the agreement. The address from the latest response is
 * kept for the edit button. When the editor returns with result code 35, the detail is requested
 * again and the same observer refreshes the screen.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PickupAddressDetailModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupAddressDetailBean;
import com.example.commonlib.widget.custom.ImageWebView;

public class PickupDetailActivity extends BaseActivity {

    /**
     * Assigned in initView2; onActivityResult checks it for null because a result could arrive
     * before it is set.
     */
    private PickupAddressDetailModel pickupDetailModel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.phoneText)
    TextView phoneText;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.timeText)
    TextView timeText;
    @BindView(R.id.web_layout)
    LinearLayout webPrivacyContent;

    /**
     * Passes no extras: the screen fetches everything it shows by itself.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PickupDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * Last address received in setData and passed to the editor; until the first response arrives
     * it is null, and that null is what the edit button sends.
     */
    private GetEditAddressBean.DataBean addressBean;

    /**
     * Clears the container before adding a web view, because this runs again after each
     * edit-and-return; without it a second response would leave two agreement views stacked in the
     * layout.
     */
    private void setData(PickupAddressDetailBean addressBoeans) {
        GetEditAddressBean.DataBean coupons = addressBoeans.getAddress();
        addressBean = coupons;
        clearWebViews();
        nameText.setText(coupons.getConsignee());
        // Country code in parentheses directly before the number, e.g. code 86 and phone 123 give
        // "(86)123".
        phoneText.setText("(" + coupons.getCountry_code() + ")" + coupons.getPhone());
        timeText.setText("签署时间：" + addressBoeans.getProtocol().getProtocol_read_date());

        ImageWebView webView = new ImageWebView(activity);

        webView.setOriginalContent(addressBoeans.getProtocol().getContent());
        // Full width and wrap-content height, so the vertical container grows with the agreement
        // instead of clipping it.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webView.setLayoutParams(layoutParams);
        webPrivacyContent.addView(webView);

        String result;
        // Each null part becomes an empty string so the text never contains the word null; the
        // parts follow the resource prefix in the order province, city, district, street address.
        result = activity.getResources().getString(R.string.zhi20_v2_name_118) +
                (coupons.getProvince() == null ? "" : coupons.getProvince())
                + (coupons.getCity() == null ? "" : coupons.getCity())
                + (coupons.getDistrict() == null ? "" : coupons.getDistrict())
                + (coupons.getAddress() == null ? "" : coupons.getAddress());
        addressText.setText(result);
    }


    /**
     * Walks from the last child down so that removing index i never shifts a child not yet
     * visited; every child is removed, but only WebView instances are destroyed.
     */
    private void clearWebViews() {
        for (int i = webPrivacyContent.getChildCount() - 1; i >= 0; i--) {
            View child = webPrivacyContent.getChildAt(i);
            webPrivacyContent.removeViewAt(i);
            if (child instanceof WebView) {
                ((WebView) child).destroy();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the agreement web views when the screen ends, since setData only releases them
        // on the next refresh.
        clearWebViews();
        super.onDestroy();
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_pickup_detail);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("自动提货设置");
        pickupDetailModel = ViewModelProviders.of(this).get(PickupAddressDetailModel.class);

        // Both observers are registered before the request at 109 and both hide the loading
        // indicator shown at 108, whichever way the call ends.
        pickupDetailModel.pickupDetailData.getSuccessLiveData().observe(this, bean -> {
            hideLoading();
            setData(bean.getBody());
        });
        pickupDetailModel.errorLiveData.getErrorLiveData().observe(this, e1 -> {
            hideLoading();
            showError(e1.getMsg());
        });
        showLoading();
        pickupDetailModel.getPickupDetail();


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; any result of 35 reloads the
        // detail.
        if (resultCode == 35) {
            if (pickupDetailModel != null) {
                pickupDetailModel.getPickupDetail();
            }

        }
    }

    @OnClick({R.id.rlt_back, R.id.editText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.editText:
                // The editor receives the current address under "addressBean" and is started with
                // request code 35, which onActivityResult uses to reload.
                Intent intent =new Intent(activity,PickupAddressActivity.class);
                intent.putExtra("addressBean",addressBean);
                startActivityForResult(intent,35);
                break;
        }
    }
}
