/*
 * Shows a remote document inside a Tencent TbsReaderView added under rl_root. Startup reads
 * web_link and title from the intent, creates the reader and asks for storage permissions. Once
 * they are granted, download saves the file into the app's file directory under a fixed name plus
 * the extension after the last dot of url, and displayFile opens it on the UI thread. If the
 * reader can't pre-open that type, or opening throws, OpenLocalWordUtils.download takes over with
 * the original url. Retry from the error layout and a result with request code 101 both repeat the
 * permission step.
 */
package com.business.zhi20.v2.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.DownloadUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.OpenLocalWordUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.io.File;

public class WebViewDocumentActivity extends BaseActivity implements View.OnClickListener, TbsReaderView.ReaderCallback {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String url;
    private String title;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    /**
     * Created in initView2; displayFile and onDestroy rely on it.
     */
    private TbsReaderView mTbsReaderView;

    /**
     * Opens fileSrc in the reader, where type is the extension, such as "docx" for a url ending in
     * "/a.docx". tempPath gives the reader a scratch directory. preOpen(type, false) returns false
     * when the reader can't handle the type, and then the original url goes to
     * OpenLocalWordUtils.download with a loading hint. typeLayout.showContent runs first in both
     * paths, so the loading state is replaced before the reader or the fallback takes over.
     */
    final void displayFile(String fileSrc, String type) {
        try {
            Bundle localBundle = new Bundle();
            localBundle.putString("filePath", fileSrc);
            localBundle.putString("tempPath", StorageUtils.getFileTBSDir(activity).getAbsolutePath());
            boolean bool = mTbsReaderView.preOpen(type, false);
            typeLayout.showContent();
            if (bool) {
                mTbsReaderView.openFile(localBundle);
            } else {
                showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
                // The extension is taken from url again, not from fileSrc. For "x/report.pdf",
                // lastIndexOf finds the last dot and the substring yields "pdf".
                OpenLocalWordUtils.download(url, url.substring(url.lastIndexOf(".") + 1, url.length()), this);
            }
        } catch (Exception e) {
            // Any exception from building the bundle or opening the file leads to the same
            // fallback as an unsupported type.
            typeLayout.showContent();
            showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
            OpenLocalWordUtils.download(url, url.substring(url.lastIndexOf(".") + 1, url.length()), this);

        }
    }

    /**
     * Saves loadUrl to one fixed name per extension in the app's file directory. Each download
     * with the same extension therefore targets the same path.
     */
    private void download(String loadUrl, final String types) {
        File file = StorageUtils.getFileDir(activity);
        DownloadUtil.download(loadUrl, new File(file.getAbsolutePath(), "示例商城." + types).getAbsolutePath(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                // Both outcomes touch views, so they are posted to the UI thread before
                // displayFile or the error state runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        displayFile(path, types);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(final String path) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure shows the error state, whose click action (set in initEvent)
                        // restarts from the permission request.
                        typeLayout.showLoadError();
                        MLog.d("MainActivity", "onDownloadFailed: " + path);
                    }
                });
            }
        });
    }

    /**
     * Requests write and read storage together. RxPermissions' request emits one Boolean that is
     * true only if both are granted. Denial sends the user toward the permission settings through
     * Util.jumpPerssiomSetting with an explanatory message.
     */
    @SuppressLint("CheckResult")
    private void requestAllPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    download(url, url.substring(url.lastIndexOf(".") + 1, url.length()));
                } else {
                    Util.jumpPerssiomSetting(WebViewDocumentActivity.this, "示例商城需要存储和修改系统设置，您需要在设置中打开权限");
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_webview_document_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("web_link");
        title = getIntent().getStringExtra("title");
        // An empty or missing title falls back to a fixed default title.
        if(TextUtils.isEmpty(title)){
            title="示例商城";
        }
        mTvTitle.setText(title + "");
        // The reader is built in code, with this as its ReaderCallback, and fills rl_root before
        // any file is opened.
        mTbsReaderView = new TbsReaderView(this, this);
        rl_root.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Permission comes before download, so nothing is fetched until storage access is granted.
        requestAllPermission();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Tapping the error layout's action shows loading and restarts the whole
        // permission-then-download flow.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                typeLayout.showLoading();
                requestAllPermission();
            }
        });
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o2) {

    }

    @Override
    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // The id comparison uses the common library's R, matching the binding that routes rlt_back
        // here.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView2 created the reader.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled, and it restarts the permission request.
        if (requestCode == 101) {
            requestAllPermission();
        }
    }
}
