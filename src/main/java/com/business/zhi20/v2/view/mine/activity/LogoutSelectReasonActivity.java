/*
 * Runs the account logout reason screen from the LogoutInfo in its launch intent: two HTML texts
 * go into WebViews and the reason options into a two-column multi-select grid. At creation it asks
 * LogoutModel for cash data, which the notice link later passes on, and shows loading until that
 * reply arrives; any error on msgErrorLiveData closes the screen. Each grid tap rebuilds the
 * comma-terminated reasonSelectId, and the item flagged is_other shows or hides a free-text box.
 * Next checks agreement, reasons and free text in that order, then submits; the reply opens code
 * verification or a failure screen, and this screen finishes.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.LogoutFailActivity;
import com.business.zhi20.v2.login.activity.VerifyCodeLogoutActivity;
import com.business.zhi20.v2.model.LogoutModel;
import com.business.zhi20.v2.view.mine.adapter.LogoutReasonAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.CashMsg;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmit;

import java.util.List;

public class LogoutSelectReasonActivity extends BaseActivity implements View.OnClickListener  {
    @Override
    protected void initView2(Bundle savedInstanceState) {
        // A launch without this extra leaves info null, and initView then fails on info.title;
        // start always supplies it.
        info = (LogoutInfo) getIntent().getSerializableExtra(KEY_DATA);
        initView();
        initModel();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("若继续申请注销则表示自愿放弃账户内的所有权益和资产，同意了解并执行《示例应用账户注销须知》内的所有事项。");
        // The span runs from length-19 to length-7: the sentence ends with seven characters after
        // the closing bracket, and the twelve before them are the bracketed notice title, so only
        // that title is coloured and clickable; editing the text means recomputing both offsets.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#4567EB")), spannableStringBuilder.length() - 19, spannableStringBuilder.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Raised so that onClick can swallow the prompt's own click for the same tap
                // instead of toggling agreement.
                noticeLinkClicked = true;
                // Passes cashMsg as last set by the msgReq success observer in initModel.
                LogoutAccountStatusActivity.start(activity, cashMsg);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, spannableStringBuilder.length() - 19, spannableStringBuilder.length() - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no touches.
        tvPrompt.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrompt.setText(spannableStringBuilder);
    }

    @Override
    public void onClick(View v) {
        // Consumes the flag set by the notice link, so one tap doesn't both open the notice and
        // flip the checkbox.
        if (v.getId() == R.id.tv_prompt && noticeLinkClicked) {
            noticeLinkClicked = false;
            return;
        }
        // Returns before any action when ButtonUtil.isFastDoubleClick reports true for this view
        // id and a 500 ms window.
        if (ButtonUtil.isFastDoubleClick(v.getId(), 500L)) {
            return;
        }
        // Hides the soft keyboard, which the free-text box may have opened, before acting on the
        // click.
        Util.hideKeyBoard2(this);
        String toastStr;
        switch (v.getId()) {
            case R.id.rlt_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_next:
                // The first failing check shows a toast and stops, so the user sees one message at
                // a time: agreement first, then at least one reason, then free text.
                if (!isAgree) {
                    toastStr = "请先勾选同意“《示例应用账户注销须知》";
                    ToastUtil.toast(toastStr);
                    return;
                }
                // reasonSelectId is empty exactly when no grid item is selected, because the item
                // click handler rebuilds it from selected items only.
                if (TextUtils.isEmpty(reasonSelectId)) {
                    toastStr = "请填写注销原因";
                    ToastUtil.toast(toastStr);
                    return;
                }
                // The edit frame is visible only while the is_other item is selected, so free text
                // is required just in that case.
                if (frame_edit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(ev_other_reason.getText().toString())) {
                    toastStr = "请输入注销原因";
                    ToastUtil.toast(toastStr);
                    return;
                }
                // The submitReq success observer in initModel hides this loading and moves on to
                // the next screen.
                showLoading();
                // Sends ids as a comma-terminated list such as "3,7," together with the free text,
                // which is cleared whenever the is_other item is deselected.
                logoutModel.reqSubmit(reasonSelectId, ev_other_reason.getText().toString());
                break;
            case R.id.iv_is_agree:
            // Tapping the prompt text outside the notice link or the checkbox row toggles
            // agreement just like the checkbox.
            case R.id.tv_prompt:
            case R.id.llt_is_agree:
                // The flag and the checkbox image change together, so the picture always matches
                // what the next-button check reads.
                if (isAgree) {
                    isAgree = false;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_norm);
                } else {
                    isAgree = true;
                    iv_is_agree.setImageResource(R.mipmap.ic_logout_sel);
                }
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_select_reason);
    }

    private ImageView iv_is_agree;
    private RecyclerView rv;
    private LogoutReasonAdapter mAdapter;
    /**
     * Starts false, so next is blocked until the user ticks agreement.
     */
    private boolean isAgree = false;
    /**
     * Set by the notice link's ClickableSpan and cleared by onClick for the same tap.
     */
    private boolean noticeLinkClicked = false;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    private LogoutModel logoutModel;
    /**
     * Intent extra key for the Serializable LogoutInfo that start attaches.
     */
    public static final String KEY_DATA = "KEY_DATA";
    private LogoutInfo info;
    private WebView web;
    private EditText ev_other_reason;
    private FrameLayout frame_edit;
    /**
     * Comma-terminated ids of the selected reasons in list order, rebuilt on each grid click;
     * empty means none chosen.
     */
    public String reasonSelectId = "";
    private TextView tv_word_count;
    private GridLayoutManager layoutManager;
    private String outReasonMark;
    private WebView tv_logout_condition;
    private boolean isSelectOtherReason;
    private NestedScrollView nested_scroll;
    /**
     * Filled by the msgReq success observer and handed to LogoutAccountStatusActivity from the
     * notice link.
     */
    private CashMsg cashMsg;

    private void initModel() {
        // Scoped to this activity, so the observers and the request calls below share one model
        // instance.
        logoutModel = ViewModelProviders.of(this).get(LogoutModel.class);
        logoutModel.msgReq.getSuccessLiveData().observe(this, reqInfo -> {
            cashMsg = reqInfo.getBody();
            hideLoading();
        });
        // Any error posted here, including a failure of the initial request, shows its message and
        // closes the screen.
        logoutModel.msgErrorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
            finish();
        });
        logoutModel.submitReq.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            LogoutSubmit logoutSubmit = body.getBody();
            // Only step_status 5 goes on to code verification; any other value sends the whole
            // reply to LogoutFailActivity.
            if (logoutSubmit.step_status == 5) {
                // 下一步验证
                VerifyCodeLogoutActivity.start(LogoutSelectReasonActivity.this,
                        logoutSubmit.phone,
                        logoutSubmit.phone_code,
                        logoutSubmit.email,
                        logoutSubmit.phone_hide,
                        logoutSubmit.email_hide);
            } else {
                // 注销失败
                Intent intent = new Intent(LogoutSelectReasonActivity.this, LogoutFailActivity.class);
                intent.putExtra(LogoutFailActivity.KEY_DATA, logoutSubmit);
                startActivity(intent);
            }
            // Finishes in both branches, so going back from the next screen doesn't return here.
            LogoutSelectReasonActivity.this.finish();
        });
        // Issued after the observers are registered; loading stays up until the msgReq success or
        // error observer hides it.
        showLoading();
        logoutModel.reqLogoutMsg();
    }

    private void initView() {
        tv_logout_condition = findViewById(R.id.tv_logout_condition);
        tv_word_count = findViewById(R.id.tv_word_count);
        ev_other_reason = findViewById(R.id.ev_other_reason);
        ev_other_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                outReasonMark = s.toString();
                // Shows the current length out of 200, e.g. 15 characters give "15/200".
                tv_word_count.setText(String.format("%d/200", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.llt_is_agree).setOnClickListener(this);
        findViewById(R.id.tv_prompt).setOnClickListener(this);

        iv_is_agree = findViewById(R.id.iv_is_agree);
        iv_is_agree.setOnClickListener(this::onClick);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("注销账号");
        // Falls back to the default title when info.title is null or empty.
        if (!TextUtils.isEmpty(info.title)) {
            tv_title.setText(info.title);
        }
        mAdapter = new LogoutReasonAdapter(R.layout.rlv_item_loutgout_select_reason);
        rv = findViewById(R.id.rlv_logout_reason);
        web = findViewById(R.id.webView);
        layoutManager = new GridLayoutManager(this, 2);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(mAdapter);
        // Lets the outer NestedScrollView do all scrolling, since the grid sits inside it.
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With two columns, even adapter positions (left column) get a 6 dp right inset
                // and odd ones a 6 dp left inset, so positions 0 and 1 end up 12 dp apart.
                int space = (int) Util.dp2px(6);
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.right = space;
                } else {
                    outRect.left = space;
                }
            }
        });
        findViewById(R.id.rlt_back).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        iv_is_agree.setOnClickListener(this);
        nested_scroll = findViewById(R.id.nested_scroll);
        frame_edit = findViewById(R.id.frame_edit);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<LogoutSubInfo> data = adapter.getData();
                // Ignores clicks on an empty list or at a position past its end.
                if (data == null || data.size() == 0 || position > data.size() - 1) {
                    return;
                }
                //清空上次选择的记录
                reasonSelectId = "";
                // Toggles rather than sets, so several reasons can be selected at once.
                data.get(position).isSelect = !data.get(position).isSelect;
                if (data.get(position).is_other == 1) {
                    // 此段代码只针对于存在类型为其他，且存在编辑框
                    if (data.get(position).isSelect) {
                        frame_edit.setVisibility(View.VISIBLE);
                        // scrollToEnd brings the newly shown box into view.
                        scrollToEnd();
                        isSelectOtherReason = true;
                    } else {
                        frame_edit.setVisibility(View.GONE);
                        // Clearing the text keeps a later submit without the other item from
                        // sending stale free text.
                        ev_other_reason.setText("");
                        isSelectOtherReason = false;
                    }
                }
                // Rebuilds the id list from every selected item; items with ids 3 and 7 give
                // "3,7," with a trailing comma.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isSelect) {
                        reasonSelectId = reasonSelectId + data.get(i).id + ",";
                    }
                }
                // Redraws all items so each one shows its current isSelect state.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.rlt_back).setOnClickListener(this::onClick);
        findViewById(R.id.tv_next).setOnClickListener(this::onClick);
        // The grid starts from info.select, and selection state lives in those LogoutSubInfo
        // objects.
        mAdapter.setNewData(info.select);
        initWebView();
    }


    /**
     * Both WebViews render HTML built by Util.getHtmlData from info fields, with a null base URL
     * and the same settings: JavaScript on, zoom off and text zoom fixed at 100 percent.
     */
    private void initWebView() {
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        // Loads info.msg here; info.tis_msg goes into tv_logout_condition below.
        web.loadDataWithBaseURL(null, Util.getHtmlData(info.msg), "text/html", "utf-8", null);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default SSL error handling.
                super.onReceivedSslError(view, handler, error);
            }
        });
        tv_logout_condition.setHorizontalScrollBarEnabled(false);
        tv_logout_condition.setVerticalScrollBarEnabled(false);
        // Colour 0 is fully transparent, and the alpha call below keeps the background drawable
        // transparent too, so the page blends into the screen.
        tv_logout_condition.setBackgroundColor(0); //设置背景色
        tv_logout_condition.getBackground().setAlpha(0); //设置填充透明度 范围：0-255
        WebSettings webSettings = tv_logout_condition.getSettings();
        //设置文字大小
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        //隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);
        tv_logout_condition.loadDataWithBaseURL(null, Util.getHtmlData(info.tis_msg), "text/html", "utf-8", null);
        tv_logout_condition.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * 自动滚动到底部
     */
    private void scrollToEnd() {
        // Posting delays the scroll until after the pending layout, so the just-shown edit frame
        // counts toward the scroll range.
        nested_scroll.post(new Runnable() {
            @Override
            public void run() {
                nested_scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Callers must pass a non-null LogoutInfo; it is stored as a Serializable extra under
     * KEY_DATA.
     */
    public static void start(Context context, LogoutInfo logoutInfo) {
        Intent intent = new Intent(context, LogoutSelectReasonActivity.class);
        intent.putExtra(KEY_DATA, logoutInfo);
        context.startActivity(intent);
    }

}
