/*
 * Shows one rule's detail: title, creation time, read count and content in a web view. The id and
 * code arrive as intent extras and are read in initView22. initData22 uses them to request the
 * detail, and the retry action of the multiple-type layout uses them again. A successful response
 * fills the header and rebuilds the web view after a short delay. Any error from the model
 * switches the layout to its load-error state. The back key first steps back through the web
 * view's history before closing the screen.
 */
package com.business.zhi20.v2.workbench.ruler_center;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivityWebDetailBinding;
import com.business.zhi20.v2.model.RulerCenterModel;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterListBean;
import com.example.commonlib.widget.custom.ImageWebView;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

/**
 * <b>类描述：</b> 规则中心详情页 <br/>
 */
public class RulerDetailActivity extends BaseActivity {

    private ActivityWebDetailBinding binding;

    private RulerCenterModel rulerCenterModel;


    /**
     * Identifiers read from the intent. An empty or missing id means no detail request is made.
     */
    private String id;
    private String title;
    private String code;

    /**
     * The current content view. It is created only when a detail arrives, so it may still be null
     * in onDestroy and onKeyDown.
     */
    private ImageWebView webView;

    /**
     * Created with the main thread's looper when the activity is built. It carries the delayed web
     * view creation so onDestroy can cancel it.
     */
    private final Handler handler = new Handler();

    /**
     * Puts id and code under the keys initView22 reads.
     */
    public static void openActivity(Context context, String id,String code) {
        Intent mIntent = new Intent();
        mIntent.putExtra("id", id);
        mIntent.putExtra("code", code);
        mIntent.setClass(context, RulerDetailActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Skips the request when id is empty or null, so no detail is loaded.
        if(!TextUtils.isEmpty(id)){
            rulerCenterModel.getRulerDetail(id,code);
        }
    }

    @Override
    protected void initView22(Bundle savedInstanceState) {
        rulerCenterModel = ViewModelProviders.of(this).get(RulerCenterModel.class);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        binding.baseTitleLayout.tvTitle.setText("规则中心");


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        binding.zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionTyp) {
                // The action type is ignored; any action retries the same request when an id
                // exists.
                if (!TextUtils.isEmpty(id)) {
                    rulerCenterModel.getRulerDetail(id,code);
                }
            }
        });

        rulerCenterModel.respReqDetail.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<RulerCenterListBean>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<RulerCenterListBean> rulerDetailBeanRequestBody) {
                RulerCenterListBean body = rulerDetailBeanRequestBody.getBody();
                // A null body skips filling the views but still reaches showContent below, leaving
                // the content view empty.
                if(body != null){
                    binding.tvTitle.setText(body.title);
                    binding.tvTime.setText(body.created_at_format);
                    binding.tvEyeNum.setText(body.read_num);
                    initWebView(body.content);
                }
                binding.zhi20TypeLayout.showContent();
            }
        });

        rulerCenterModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable LoadDataException loadDataException) {
                // Shows the load-error state; the retry action above can request the detail again
                // from there.
                binding.zhi20TypeLayout.showLoadError();
            }
        });
    }

    private void initWebView(String url) {
        // 清空容器后延迟创建新的WebView并加载内容
        binding.webLayout.removeAllViews();
        // The runnable goes through handler, so onDestroy can cancel it if the screen closes
        // within the 200 ms. Each response builds a new ImageWebView, replacing the previous
        // content rather than adding to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                webView = new ImageWebView(activity);
                // Full width with wrapped height, so the web view grows with its content inside
                // webLayout.
                webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                webView.setOriginalContent(url);
                binding.webLayout.addView(webView);
            }
        }, 200);
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_web_detail);
    }

    @Override
    protected void onDestroy() {
        // Pending web view creation is removed first, so the runnable cannot add a view after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (webView != null) {
            // Clears history on the last created web view and destroys it to release its
            // resources.
            webView.clearHistory();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the previous web page when there is one and consumes the key; otherwise
            // normal back handling closes the screen.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
