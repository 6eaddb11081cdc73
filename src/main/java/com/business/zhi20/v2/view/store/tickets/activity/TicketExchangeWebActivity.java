/*
 * Shows the ticket transfer and exchange notice as HTML fetched through TicketExchangeViewModel.
 * initView2 sets the title and obtains the ViewModel, and initListener2 observes its success and
 * error LiveData. initData22 starts the request only if the ViewModel already exists. On success
 * the content and the close button appear, and any non-empty HTML is loaded into the web view. On
 * error the layout shows a network or load error depending on connectivity, plus a toast when a
 * message is present.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.model.TicketExchangeViewModel;
import com.business.zhi20.v2.widget.MyWebView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

/**
 * 门票转让、门票互换须知
 */
public class TicketExchangeWebActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tvClassOk)
    TextView tvClassOk;
    @BindView(R.id.mywebview)
    MyWebView mywebview;

    /**
     * Null until initView2 runs; initListener2 uses it without a check, so it needs initView2 to
     * have run first.
     */
    private TicketExchangeViewModel viewModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ticket_webview);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Skips the request when initView2 has not yet created the ViewModel.
        if (viewModel != null) {
            viewModel.getTicketExchangeWeb();
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("门票转让、门票互换须知");
        // ViewModelProviders.of(this) returns the same instance for this activity across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(TicketExchangeViewModel.class);
    }

    @Override
    protected void initListener2(Bundle savedInstanceState) {
        super.initListener2(savedInstanceState);
        // With this activity as the lifecycle owner, the callbacks run only while it is started
        // and are removed when it is destroyed.
        viewModel.getTicketExchangeWebLiveData().getSuccessLiveData().observe(this, body -> {
            typeLayout.showContent();
            tvClassOk.setVisibility(View.VISIBLE);
            // Content and the button are shown even when the HTML is empty; the web view then
            // simply stays blank.
            if (body != null && body.getBody() != null && !TextUtils.isEmpty(body.getBody().data)) {
                // There is no base URL, so relative links in the HTML have nothing to resolve
                // against.
                mywebview.loadDataWithBaseURL(null, mywebview.getHtmlData(body.getBody().data), "text/html", "utf-8", null);
            }
        });

        viewModel.getTicketExchangeWebLiveData().getErrorLiveData().observe(this, e -> {
            // No connectivity selects the network error state; any other failure selects the
            // generic load error.
            if (!NetWorkUtils.isNetWorkConnect(this)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            if (e != null && !TextUtils.isEmpty(e.getMsg())) {
                Util.showTextBToast(this, e.getMsg(), false);
            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvClassOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            // Both buttons only close the screen, and no result is set.
            case R.id.tvClassOk:
                finish();
                break;
        }
    }
}
