/*
 * Shows a service contract in a WebView loaded from the "viewUrl" extra that open() passes in,
 * with an optional button that sends the "pdfUrl" extra to an external viewer. initView2 runs
 * obBundle, initView, initListener and loadUrl in that order: the extras are read first because
 * initView hides the PDF button when pdfUrl is empty and loadUrl needs viewUrl.
 * ServiceContractWebViewClient intercepts navigation, and a URL containing the contract return
 * path triggers phoneAuth. phoneAuth queries the signing status and then shows a dialog, opens
 * ApplyLiveActivity, loads the signed view, or reports failure and finishes. ContractWebClient
 * drives the loading layout from page progress, and onDestroy tears down the WebView and cancels
 * pending requests.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.view.home.dialog.CompleteSignDialog;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.AddCheckSignEvent;
import com.example.commonlib.eventbus.ApplyLiveResultBean;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.ContractSignReturnInfo;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.elvato.interactiveslives.activity.ApplyLiveActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ServiceContractDetailActivity extends BaseActivity implements View.OnClickListener {



  @BindView(R.id.rlt_back)
  View imgBack;
  @BindView(com.business.zhi20.v2.R.id.tv_title)
  TextView tvTitle;
  @BindView(com.business.zhi20.v2.R.id.web_view)
  WebView webView;
  @BindView(com.business.zhi20.v2.R.id.tv_pdf)
  TextView tvPDF;
  @BindView(com.business.zhi20.v2.R.id.type_layout)
  Zhi20MultipleTypeLayout typeLayout;

  /**
   * Holds the phoneAuth request. onDestroy clears it so a response arriving after the screen
   * closes is not delivered.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  private String pdfUrl; // 协议下载地址
  private String viewUrl; // 协议预览地址
  /**
   * Assigned in initView and read by ContractWebClient when a load reaches 100, so it must be set
   * before the first load starts.
   */
  private WebSettings settings;
  private String phone;
  private String previewUrl;

  /**
   * Starts true so the first page load that completes triggers one reload. The flag is then false,
   * so later loads finish without reloading.
   */
  private boolean isReload = true; // 是否需要重新加载问题
  private DownloadManager downloadManager;

  /**
   * Tracks page progress to switch the loading layout to content and to apply the one-time reload.
   */
  class ContractWebClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      super.onProgressChanged(view, newProgress);
      // Only full completion acts. With progress 30, then 70, then 100, only the 100 call shows
      // content; on the first such call webView.reload() starts again, and when that reload
      // reaches 100, isReload is already false.
      if (newProgress == 100) {
        settings.setBlockNetworkImage(false);
        typeLayout.showContent();
        if (isReload) {
          webView.reload();
          isReload = false;
        }
      }
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
      // Supplies the app's default_goods drawable when the platform offers no poster image for
      // video elements.
      if (super.getDefaultVideoPoster() == null) {
        return BitmapFactory.decodeResource(getResources(), com.business.zhi20.v2.R.drawable.default_goods);
      } else {
        return super.getDefaultVideoPoster();
      }
    }
  }

  /**
   * Hands pdfUrl to whatever activity handles ACTION_VIEW for that URI. initView hides the button
   * that leads here when pdfUrl is null or empty.
   */
  private void downloadPdf() {
    Uri uri = Uri.parse(pdfUrl);
    Intent intent = new Intent(Intent.ACTION_VIEW,uri);
    startActivity(intent);
  }

  private void initListener() {
    imgBack.setOnClickListener(this);
    tvPDF.setOnClickListener(this);
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initView() {
    // TextUtils.isEmpty treats null as empty, so a missing "pdfUrl" extra also hides the button.
    if (TextUtils.isEmpty(pdfUrl)) {
      tvPDF.setVisibility(View.GONE);
    }
    // 解决webview 中https和http混合问题
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    webView.setWebChromeClient(new ContractWebClient());
    settings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
    settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
    settings.setDomStorageEnabled(true);
    settings.setDefaultTextEncodingName("UTF-8");
    settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
    settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
    // 防止遭受js注入的风险
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);
    settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);// 设置默认缩放方式
    webView.setWebViewClient(new ServiceContractWebViewClient());
    // Remote debugging of the page content is switched on only when the installed app carries the
    // debuggable flag.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  private void loadUrl() {
    // The loading view stays up until ContractWebClient sees progress 100 and calls showContent.
    typeLayout.showLoading();
    webView.loadUrl(viewUrl);
  }

  /**
   * The keys must match the ones open() writes. An extra that was never put reads as null.
   */
  private void obBundle() {
    viewUrl = getIntent().getStringExtra("viewUrl");
    pdfUrl = getIntent().getStringExtra("pdfUrl");
    phone = getIntent().getStringExtra("phone");
    previewUrl = getIntent().getStringExtra("previewUrl");
  }

  /**
   * Launches this screen with the four strings as extras. Any of them may be null, which obBundle
   * and the later checks accept.
   */
  public static void open(Context context, String pdfUrl, String viewUrl, String phone, String previewUrl) {
    Intent intent = new Intent(context, ServiceContractDetailActivity.class);
    intent.putExtra("pdfUrl", pdfUrl);
    intent.putExtra("viewUrl", viewUrl);
    intent.putExtra("phone", phone);
    intent.putExtra("previewUrl", previewUrl);
    context.startActivity(intent);
  }

  /**
   * Handles certificate errors with a dialog and routes every navigation the page attempts.
   */
  class ServiceContractWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
      AlertDialog.Builder builder = new AlertDialog.Builder(ServiceContractDetailActivity.this);
      String message = "SSL Certificate error.";
      // The primary error code picks a more specific message. Codes not listed keep the generic
      // text, and every message ends with the same question.
      switch (error.getPrimaryError()) {
        case SslError.SSL_UNTRUSTED:
          message = "The certificate authority is not trusted.";
          break;
        case SslError.SSL_EXPIRED:
          message = "The certificate has expired.";
          break;
        case SslError.SSL_IDMISMATCH:
          message = "The certificate Hostname mismatch.";
          break;
        case SslError.SSL_NOTYETVALID:
          message = "The certificate is not yet valid.";
          break;
      }
      message += " Do you want to continue anyway?";
      builder.setTitle("SSL Certificate Error");
      builder.setMessage(message);
      builder.setPositiveButton("continue", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          handler.cancel();
        }
      });
      builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          handler.cancel();
        }
      });
      builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
          // Reacts only to the release of the back key, so the press event does not act twice.
          // Returning true consumes the key so the dialog's default back handling is skipped.
          if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            handler.cancel();
            dialog.dismiss();
            return true;
          }
          return false;
        }
      });
      final AlertDialog dialog = builder.create();
      dialog.show();
    }

    /**
     * The request-based overload falls back to WebViewClient's default behaviour.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Returns true for every URL, so the WebView never navigates on its own. Each URL is sent to
     * phoneAuth, handed to an external viewer, or loaded again explicitly in the same view.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // 拦截接口
      MLog.i("shouldOverrideUrl", "" + url);
      // Reaching the contract return URL means the signing flow on the page has finished, and the
      // native status check takes over.
      if (url.contains("/api/contract/return_url")) {
        phoneAuth(url);
      } else if (url.contains("/api//getdocs.action?")) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        activity.startActivity(intent);
      } else {
        view.loadUrl(url);
      }
      return true;
    }
  }

  @SuppressLint("CheckResult")
  private void phoneAuth(String url) {
    showLoading();
    // Keeps only the query string. For "…/api/contract/return_url?a=1&b=2" it passes "a=1&b=2";
    // with no "?", indexOf gives -1, so the whole URL is passed.
    String noParam = url.substring(url.indexOf("?") + 1);
    compositeDisposable.add(RetrofitManagerHeTong.getInstance(getApplicationContext())
        .getApiService(Api.class)
        .getReturnStatus(noParam)
        .compose(RxUtil.rxSchedulerHelper())
        .subscribe(new Consumer<ContractSignReturnInfo>() {
          @Override
          public void accept(ContractSignReturnInfo contractSignReturnInfo) throws Exception {
            hideLoading();
            // Success needs both a true status and non-null data. Either missing leads to the same
            // failure path: a sign-check event, a toast, and finish.
            if (contractSignReturnInfo.isStatus()) {
              if (contractSignReturnInfo.getData() != null) {
                // Status 1 means signing is complete. is_jump equal to 1 then moves on to
                // ApplyLiveActivity and closes this screen; any other value only shows a
                // completion dialog.
                if (contractSignReturnInfo.getData().getStatus() == 1) {
                  if (contractSignReturnInfo.getData().getIs_jump() == 1) {
                    EventBus.getDefault().post(new ApplyLiveResultBean());
                    startActivity(new Intent(activity, ApplyLiveActivity.class));
                    finish();
                  } else {
                    CompleteSignDialog signedDialog = new CompleteSignDialog(ServiceContractDetailActivity.this, "恭喜您已完成签署，\n合同已生效！");
                    signedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface dialog) {
                      }
                    });
                    signedDialog.show();
                  }
                } else if (contractSignReturnInfo.getData().getStatus() == 2) {
                  if (contractSignReturnInfo.getData().getParent() != null &&
                      !TextUtils.isEmpty(contractSignReturnInfo.getData().getParent().getView_url())) {
                    CompleteSignDialog parentDialog = new CompleteSignDialog(ServiceContractDetailActivity.this, contractSignReturnInfo.getData().getParent().getView_url(), contractSignReturnInfo.getData().getParent().getPhone());
                    parentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                      @Override
                      public void onDismiss(DialogInterface dialog) {

                      }
                    });
                    parentDialog.show();
                  }
                }
                // Runs for every response that has data, after whichever branch ran above. The
                // page switches to view_pdf_url and subscribers are told to recheck the sign
                // state.
                webView.loadUrl(contractSignReturnInfo.getData().getView_pdf_url());
                EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
              } else {
                EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
                Util.showTextBToast(App.INSTANCE, "签署失败", false);
                finish();
              }
            } else {
              EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
              Util.showTextBToast(App.INSTANCE, "签署失败", false);
              finish();
            }
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
            // A failed request is treated like a failed signing: the loading indicator is hidden,
            // the event is posted, a toast appears, and the screen closes.
            hideLoading();
            EventBus.getDefault().post(new AddCheckSignEvent(null, ""));
            Util.showTextBToast(App.INSTANCE, "签署失败", false);
            finish();
          }
        }));
  }

  /**
   * Shows the share dialog for previewUrl and phone, and does nothing when previewUrl is null or
   * empty.
   */
  private void showShareDialog() {
    if (!TextUtils.isEmpty(previewUrl)) {
      CompleteSignDialog shareDialog = new CompleteSignDialog(this, previewUrl, phone);
      shareDialog.show();
    }
  }

  @Override
  protected void initView2(Bundle savedInstanceState) {
    obBundle();
    // initView must come before loadUrl so the clients and settings apply to the first load.
    initView();
    initListener();
    loadUrl();
  }

  @Override
  public void onClick(View v) {
    // The back id comes from the common library's R class and the PDF id from the app's R class,
    // matching the ids used in the field bindings.
    switch (v.getId()) {
      case R.id.rlt_back:
        finish();
        break;
      case com.business.zhi20.v2.R.id.tv_pdf:
        downloadPdf();
        break;
    }
  }


  @Override
  protected void initLayout() {
    setContentView(com.business.zhi20.v2.R.layout.activity_service_contract_detail);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The WebView is detached from its parent before destroy, and the field is then nulled so this
    // block is skipped if reached again.
    if (webView != null) {
      webView.clearHistory();

      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }
    compositeDisposable.clear();
  }

  /**
   * Opens a local file as a PDF in another app. FLAG_ACTIVITY_NEW_TASK lets a non-activity context
   * start it, and a failure to start the viewer is caught and shown as a toast.
   */
  public void openPdfInNative(Context context, String localFilePath){
    // 实例化File对象，参数是文件的全路径
    File file = new File(localFilePath);
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri uri = Uri.fromFile(file);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setDataAndType(uri, "application/pdf");
    try {
      context.startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
      Util.showTextBToast(this, "打开文件失败", false);
    }
  }
}
