/*
 * Screen where a service provider reviews a shipping agreement, sets a delivery address and
 * confirms. initView2 observes three LiveData streams on ShippingProcessModel, then calls
 * getDetail, whose result feeds setData with the address, top message and agreement HTML. The user
 * must set an address with a consignee and tick the agreement before tv_next calls putNet. On
 * success, the screen either loads tips (when opened with status true) or finishes. Returning from
 * the address screen with result code 35 reloads the detail.
 */
package com.business.zhi20.v2.view.shipment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.model.ShippingProcessModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessBean;
import com.example.commonlib.widget.custom.ImageWebView;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.elvato.commercialcollege.exception.LoadDataException;

/**
 * 服务商出货考评
 */
public class ShippingProcessActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips)
    TextViewDrawable textViewDrawable;
    @BindView(R.id.receiveAddress)
    TextView addressText;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.web_layout)
    LinearLayout webPrivacyContent;
    @BindView(R.id.tv_next)
    Button btnNext;
    @BindView(R.id.choseText)
    TextView tv_is_agreeText;
    @BindView(R.id.choseImg)
    ImageView iv_is_agree;

    /**
     * Toggled by choseLayout; the next button's alpha only mirrors it, and the real check happens
     * in the tv_next branch.
     */
    private boolean isAgree = false;
    private String address_msg;
    private GetEditAddressBean.DataBean addressBean;
    private ShippingProcessModel processModel;
    /**
     * Read from the "status" extra set by launch; it changes what happens after submitting, on
     * back press and when the address screen is opened.
     */
    private boolean loginStatus = false;

    /**
     * Starts this screen; status becomes loginStatus and defaults to false when the extra is
     * missing.
     */
    public static void launch(Context context, boolean status) {
        Intent intent = new Intent(context, ShippingProcessActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the agreement area from scratch on each detail load, including reloads after the
     * address screen returns.
     */
    private void setData(ShippingProcessBean body) {
        address_msg = body.getAddress_button_msg();
        updateAddress(body.getAddress());
        // Clears out the previous web view so that repeated loads do not stack several copies of
        // the agreement.
        webPrivacyContent.removeAllViews();
        // An empty protocol title keeps whatever title was shown before.
        if (!TextUtils.isEmpty(body.getProtocol_title())){
            webTitle.setText(body.getProtocol_title());
        }
        textViewDrawable.setText(body.getTop_msg());
        ImageWebView webPrivacy = new ImageWebView(activity);
        webPrivacy.setOriginalContent(body.getProtocol_content());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webPrivacy.setLayoutParams(layoutParams);
        webPrivacyContent.addView(webPrivacy);
    }

    /**
     * The bean is stored even when it has no consignee, but the address text is only rewritten
     * when a consignee is present, so an empty address leaves the old text on screen.
     */
    private void updateAddress(GetEditAddressBean.DataBean addressBean) {
        this.addressBean = addressBean;
        if (this.addressBean != null && !TextUtils.isEmpty(this.addressBean.getConsignee())) {
            // The dialing code is country_code when it is non-empty, otherwise phone_code,
            // otherwise blank. For example, consignee "Li", empty country_code, phone_code "86"
            // and phone "5550100" give "Li\t\t(86)\t\t5550100", then a newline and province, city,
            // district and address run together, with null parts skipped.
            String info = this.addressBean.getConsignee() + "\t\t(" + (TextUtils.isEmpty(this.addressBean.getCountry_code()) ? (TextUtils.isEmpty(this.addressBean.getPhone_code()) ? "" : this.addressBean.getPhone_code()) : this.addressBean.getCountry_code()) + ")\t\t" + this.addressBean.getPhone() + "\n" + (this.addressBean.getProvince() == null ? "" : this.addressBean.getProvince()) + (this.addressBean.getCity() == null ? "" : this.addressBean.getCity()) + (this.addressBean.getDistrict() == null ? "" : this.addressBean.getDistrict()) + (this.addressBean.getAddress() == null ? "" : this.addressBean.getAddress());
            addressText.setText(info);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shipping_process);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("服务商出货考评");
        btnNext.setAlpha(0.5f);//设灰色背景
        tv_is_agreeText.setText("我已阅读并同意");
        processModel = ViewModelProviders.of(this).get(ShippingProcessModel.class);
        // Must be read before the observers below fire, because the success handler branches on
        // it.
        loginStatus = getIntent().getBooleanExtra("status",false);
        processModel.processBeanData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            setData(body.getBody());
        });
        // The submit result from putNet; in login mode tips are loaded and the screen stays open,
        // otherwise it closes.
        processModel.successData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            if (loginStatus){
                CommonRequestManager.loadAllTips(this);
            }else {
                finish();
            }
        });
        processModel.errorLiveData.getErrorLiveData().observe(this, (LoadDataException loadDataException) -> {
            hideLoading();
            showError(loadDataException.getMsg());
        });
        // The spinner is hidden by whichever observer fires next, whether success or error.
        showLoading();
        processModel.getDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any return with result code 35 reloads the detail,
        // which refreshes the address shown here.
        if (resultCode == 35 && processModel != null){
            processModel.getDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // In login mode, the SMS code login screen is opened before the default back handling
        // closes this one.
        if (loginStatus){
            SMSVerificationCodeLoginActivity.openActivity(activity);
        }
        super.onBackPressed();
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.receiveLayout, R.id.choseLayout, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                onBackPressed();
                break;
            case R.id.receiveLayout://跳转到服务商地址页面
                Intent intentAddress = new Intent(activity, ShippingProcessAddressActivity.class);
                // The current address is handed over for editing only outside login mode and only
                // when it has a consignee; the button message is always passed.
                if (!loginStatus) {
                    if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
                        intentAddress.putExtra("addressBean", addressBean);
                    }
                }
                intentAddress.putExtra("address_msg", address_msg);
                startActivityForResult(intentAddress, 35);
                break;
            case R.id.choseLayout:
                // Each tap flips the agreement flag and swaps the tick image, and the next
                // button's alpha shows the new state.
                if (isAgree) {
                    isAgree = false;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_norm);
                    btnNext.setAlpha(0.5f);
                } else {
                    isAgree = true;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                    btnNext.setAlpha(1f);
                }
                break;
            case R.id.tv_next:
                // The address is checked before the agreement, so a user who is missing both sees
                // only the address toast.
                if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
                    if (isAgree) {
                        showLoading();
                        processModel.putNet();
                    } else {
                        Util.showTextBToast(activity, "请先阅读并同意\n《" + webTitle.getText().toString() + "》", false);
                    }
                } else {
                    Util.showTextBToast(activity, "请添加收货地址", false);
                }
                break;
            default:
                break;
        }
    }
}
