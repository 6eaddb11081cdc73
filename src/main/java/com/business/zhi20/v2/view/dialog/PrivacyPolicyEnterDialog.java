/*
 * Shows the privacy policy as a full-screen, transparent-backed dialog that neither the back key
 * nor an outside touch can close. getInstance stores the HTML in the fragment's arguments and
 * shows the dialog at once. onViewCreated reads the HTML back, loads it into the OpenWebView and
 * intercepts every link tap, passing the text after the link's last "=" to ViewAgreementActivity
 * as the agreement type. The two buttons report to the BtnClickListener, which the caller sets
 * through setBtnClickListener on the instance getInstance returns. getClickableHtml and
 * setLinkClickable turn the anchors of parsed HTML into TextClickableSpan ranges.
 */
package com.business.zhi20.v2.view.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.TextClickableSpan;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.custom.OpenWebView;

/**
 * 隐私政策弹窗
 */
public class PrivacyPolicyEnterDialog extends DialogFragment {

    /**
     * Kept so onDestroy can destroy the web view; stays null until onViewCreated runs.
     */
    private OpenWebView webPowerContent;
    private BtnClickListener btnListener;

    /**
     * Parses the HTML into styled text and copies it into a mutable builder, then swaps each
     * URLSpan for a TextClickableSpan via setLinkClickable; the fragment must be attached, since
     * that call uses requireActivity.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * The content goes in under the key "powerExplainContent", the same key onViewCreated reads,
     * so it survives a fragment re-creation; the dialog is already showing when this returns, and
     * the listener is set afterwards on the returned instance.
     */
    public static PrivacyPolicyEnterDialog getInstance(FragmentManager fm, String powerExplainContent) {
        PrivacyPolicyEnterDialog powerTipDialog = new PrivacyPolicyEnterDialog();
        Bundle bundle = new Bundle();
        bundle.putString("powerExplainContent", powerExplainContent);
        powerTipDialog.setArguments(bundle);
        powerTipDialog.show(fm, PrivacyPolicyEnterDialog.class.getSimpleName());
        return powerTipDialog;

    }

    // 设置超链接文本可点击
    private void setLinkClickable(SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan because a removed span no longer has a
        // position in the builder; the new span then covers exactly the same range with the same
        // flags.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(new TextClickableSpan(url, requireActivity()), start, end, flags);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes it, so the dialog cannot be cancelled
                // that way; every other key is passed on.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_privacy_policy_enter, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the view was never created, so only a web view that exists is destroyed.
        if (webPowerContent != null) {
            webPowerContent.destroy();
        }
    }

    @Override
    public void onViewCreated(@NonNull View convertView, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        String powerContent = bundle.getString("powerExplainContent");
        webPowerContent = convertView.findViewById(R.id.web_power_content);
        Button tv_i_know = convertView.findViewById(R.id.tv_i_know);
        Button tv_i_dont = convertView.findViewById(R.id.tv_i_dont);
        if (powerContent != null) {
            // Replaces every occurrence of the word, so a style such as
            // "text-decoration:underline" becomes "text-decoration:none"; the same word in plain
            // text is changed too.
            powerContent = powerContent.replace("underline", "none");
            webPowerContent.setContent(powerContent, new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // When offline a tap only shows a toast, and returning true keeps the web view
                    // from trying to load the link.
                    if (!NetWorkUtils.isNetworkConnected(requireContext())) {
                        Util.showTextBToast2(requireContext(), "请检查网络是否连接~");
                        return true;
                    }
                    if (url != null) {
                        // The type is everything after the last "=": a link ending in "?type=4"
                        // gives "4"; a link with no "=" gives lastIndexOf -1, so the substring
                        // starts at 0 and the whole URL becomes the type.
                        String type = url.substring(url.lastIndexOf("=") + 1, url.length());
                        ViewAgreementActivity.launch(requireActivity(), type);
                        // Opening type "4" also stores the value 2 under
                        // "is_record_policy_privacy" in the "type_file" preferences.
                        if (type.equals("4")) {
                            SPUtils.setParam("type_file", requireActivity(), "is_record_policy_privacy", 2);
                        }
                    }
                    // Every link tap is handled here, so the web view itself never navigates away
                    // from the policy text.
                    return true;
                }
            });
        }
        // 我知道了
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnListener != null) {
                    btnListener.agree();
                }
                // Agree notifies the listener first and then closes the dialog.
                dismiss();
            }
        });
        // 我不同意
        tv_i_dont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse only notifies the listener; the dialog stays open, so closing it or
                // leaving the screen is up to the listener.
                if (btnListener != null) {
                    btnListener.refuse();
                }
            }
        });
    }

    public void setBtnClickListener(BtnClickListener listener) {
        btnListener = listener;
    }
}
