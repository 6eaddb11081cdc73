/*
 * A link span that opens ViewAgreementActivity with the text after the last '=' of its URL, once a
 * network check passes, and draws itself in a fixed color without underline.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.utils.SPUtils;

/*
 * 自定义Span类
 */
public class TextClickableSpan extends URLSpan {

    private Context context;

    /**
     * Constructs a {@code URLSpan} from a url string.
     *
     * @param url the url string
     */
    public TextClickableSpan(String url, Context context) {
        super(url);
        this.context = context;
    }

    @Override
    public void onClick(@NonNull View widget) {
        //检查网络是否连接
        if (!NetWorkUtils.isNetworkConnected(context)) {
            Util.showTextBToast2(context, "请检查网络是否连接~");
            return;
        }
        String url = getURL();
        if (url != null) {
            // lastIndexOf returns -1 when there is no '=', so the whole URL is passed on; for
            // example "x?type=4" yields "4".
            url = url.substring(url.lastIndexOf("=") + 1, url.length());
            ViewAgreementActivity.launch(context, url);
            // Only the value "4" also stores 2 under is_record_policy_privacy in the type_file
            // preferences, after the activity launch has been requested.
            if (url.equals("4")) {
                SPUtils.setParam("type_file", context, "is_record_policy_privacy", 2);
            }

        }

    }


    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#4567EB"));
        ds.setUnderlineText(false);
    }
}
