/*
 * Second step of the automatic-pickup setup: shows the pickup agreement and submits the address
 * parameters it was launched with once the user ticks consent. launch stores the map as a
 * serializable extra; initView2 reads it back, registers the PickupAddressTakeModel observers
 * through initNet and fetches agreement content with id "25". Tapping the consent row toggles
 * isAgree and the button's opacity; tapping next either shows a toast or sends the map through
 * putAddress. A successful submit opens PickupDetailActivity and calls
 * ActivityManager.finishActivity(2). onDestroy disposes the agreement request and destroys the web
 * view.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PickupAddressTakeModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.ImageWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class PickupWebActivity extends BaseActivity {
    @BindView(R.id.img_web)
    ImageWebView webPrivacyContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_is_agreeText)
    TextView tv_is_agreeText;
    @BindView(R.id.iv_is_agree)
    ImageView iv_is_agree;
    @BindView(R.id.tv_next)
    Button btnNext;
    @BindView(R.id.web_title)
    TextView webTitle;
    @BindView(R.id.steps_one_icon)
    View steps_one_icon;
    @BindView(R.id.steps_one_title)
    TextView steps_one_title;
    @BindView(R.id.steps_two_icon)
    View steps_two_icon;
    @BindView(R.id.steps_two_title)
    TextView steps_two_title;
    @BindView(R.id.steps_one_line)
    View steps_one_line;
    @BindView(R.id.steps_two_line)
    View steps_two_line;

    /**
     * Flipped only by the consent row; it alone gates submission, since the 0.5 alpha on the
     * button is visual and clicks still reach onClick.
     */
    private boolean isAgree = false;
    /**
     * Subscription for the agreement request, disposed in onDestroy.
     */
    private Disposable disposable;
    /**
     * Request parameters from launch, passed unchanged to putAddress.
     */
    private HashMap<String, String> netHasMap;


    /**
     * Callers must go through this method, because initView2 reads the extras without a null
     * check.
     */
    public static void launch(Context context, HashMap<String, String> map) {
        Intent intent = new Intent(context, PickupWebActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("netHasMap", map);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private PickupAddressTakeModel pickupTakeModel;

    /**
     * The success observer hides the loading indicator, opens the detail screen, then calls
     * finishActivity(2).
     */
    public void initNet() {
        pickupTakeModel = ViewModelProviders.of(this).get(PickupAddressTakeModel.class);
        pickupTakeModel.putSuccess.getSuccessLiveData().observe(this, bean -> {
            hideLoading();
            PickupDetailActivity.launch(activity);
            ActivityManager.getInstance().finishActivity(2);
        });
        pickupTakeModel.errorLiveData.getErrorLiveData().observe(this, e1 -> {
            hideLoading();
            showError(e1.getMsg());
        });
    }


    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_pickup_web);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("自动提货设置");
        tv_is_agreeText.setText("我已阅读并同意《自动提货协议》");
        // Applies the highlight colour to both step lines and to the second step's title and icon;
        // the first step's views keep whatever the layout defines.
        steps_one_line.setBackgroundResource(R.color.zhi20_v2_color_4567EB);
        steps_two_line.setBackgroundResource(R.color.zhi20_v2_color_4567EB);
        steps_two_title.setTextColor(getResources().getColor(R.color.zhi20_v2_color_4567EB));
        steps_two_icon.setBackgroundResource(R.mipmap.ic_logout_sel);

        // Half opacity matches the initial isAgree of false; the consent toggle restores 1.0.
        btnNext.setAlpha(0.5F);

        // Unchecked cast of the serializable extra written by launch.
        netHasMap = (HashMap<String, String>) getIntent().getExtras().getSerializable("netHasMap");
        // Runs before the agreement request, so pickupTakeModel exists before the user can press
        // next.
        initNet();
        showLoading();
        // A true status loads the content and, for a non-empty title, shows it and puts it into
        // the consent text. For example, a title T gives 我已阅读并同意《T》. An empty title hides the
        // header and keeps the default text; a false status shows error_msg.
        disposable = RetrofitManager.build(this)
                .getAgreementContent("25")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgreementContentBean>() {
                    @Override
                    public void accept(AgreementContentBean consentTemContentBean) throws Exception {
                        hideLoading();
                        if (consentTemContentBean.isStatus()) {
                            webPrivacyContent.setOriginalContent(consentTemContentBean.getData().getContent());
                            String title = consentTemContentBean.getData().getTitle();
                            if (!TextUtils.isEmpty(title)) {
                                webTitle.setVisibility(View.VISIBLE);
                                webTitle.setText(title);
                                tv_is_agreeText.setText("我已阅读并同意《" + title + "》");
                            } else {
                                webTitle.setVisibility(View.GONE);
                            }
                        } else {
                            showError(consentTemContentBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network or parsing failures are turned into a message by
                        // HttpFailResponse before being shown.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, PickupWebActivity.this, PickupWebActivity.this));
                    }
                });

    }

    @OnClick({R.id.rlt_back, R.id.tv_next, R.id.llt_is_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            case R.id.llt_is_agree:
                if (isAgree) {
                    isAgree = false;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_norm);
                    btnNext.setAlpha(0.5F);
                } else {
                    isAgree = true;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                    btnNext.setAlpha(1.0F);
                }
                break;

            case R.id.tv_next:
                if (!isAgree) {
                    // Built from the consent text as it currently reads, so the toast names the
                    // same agreement title the server returned.
                    String protocolMsg = "请勾选" + tv_is_agreeText.getText().toString();
                    Util.showTextBToast2(activity, protocolMsg);
                    return;
                }
                showLoading();
                // Nothing is handled here; the outcome arrives through the observers set up in
                // initNet.
                pickupTakeModel.putAddress(netHasMap);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request may still be pending if the user leaves early; disposing it stops the
        // callback from touching views afterwards.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (webPrivacyContent != null) {
            webPrivacyContent.destroy();
        }

    }
}
