/*
 * A URL span that, after checking the network, routes to the agreement screen instead of opening
 * the link, passing the text after the URL's last "=" as agreement_type. It draws its text in a
 * fixed blue with no underline.
 */
package com.example.commonlib.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;

public class TextUrlClickableSpan extends URLSpan {
    private Context context;

    public TextUrlClickableSpan(String url,Context context) {
        super(url);
        this.context=context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // With no connection it shows a toast and does not navigate.
        if (!NetWorkUtils.isNetworkConnected(context)) {
            Util.showTextBToast2(context, "请检查网络是否连接~");
            return;
        }
        String url = getURL();

        if (null != url) {
            // Example: "...?type=privacy" gives "privacy". With no "=", lastIndexOf returns -1 and
            // the whole URL is passed.
            String agreementType = url.substring(url.lastIndexOf("=") + 1, url.length());
            ARouter.getInstance().build("/ck/ViewAgreementActivity").withString("agreement_type", agreementType).navigation();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Super is not called, so the theme's link color is replaced by this fixed blue.
        ds.setColor(Color.parseColor("#4567EB"));
        ds.setUnderlineText(false);//去掉下划线
    }
}
