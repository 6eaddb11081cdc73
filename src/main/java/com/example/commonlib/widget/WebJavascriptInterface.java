/*
 * Exposes methods that page JavaScript in a WebView can call once this object is added as a
 * JavaScript interface. Each method turns the call into an event posted on the default EventBus,
 * so the real work happens in subscribers registered elsewhere. Methods with a JSON argument parse
 * it with Gson and post the parsed object itself as the event. A parse failure is printed and the
 * event is not posted. Android runs these bridge calls off the main thread, so subscribers that
 * touch views need to run on the main thread.
 */
package com.example.commonlib.widget;

import android.webkit.JavascriptInterface;

import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.eventbus.FinishActivityEvent;
import com.example.commonlib.eventbus.HtmlShopPay;
import com.example.commonlib.eventbus.HtmlShouBaPay;
import com.example.commonlib.eventbus.IntentCallPhoneEvent;
import com.example.commonlib.eventbus.IntentCopyEvent;
import com.example.commonlib.eventbus.IntentInvoiceEvent;
import com.example.commonlib.eventbus.IntentJumpToShoubaAppEvent;
import com.example.commonlib.eventbus.IntentShareEvent;
import com.example.commonlib.eventbus.ShareWebViewEvent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class WebJavascriptInterface {

    /**
     * The callback argument is not used; only a bare share event is posted.
     */
    @JavascriptInterface
    public void native_share(String callback) {
        EventBus.getDefault().post(new IntentShareEvent());
        MLog.e("ppopopo", "native_share");
    }

    /**
     * This overload and the no-argument one both post a finish event, so page script may call
     * onCompleted with or without an argument.
     */
    @JavascriptInterface
    public void onCompleted(String callback) {
        EventBus.getDefault().post(new FinishActivityEvent());
    }

    @JavascriptInterface
    public void onCompleted() {
        EventBus.getDefault().post(new FinishActivityEvent());
    }

    @JavascriptInterface
    public void invoice_list(String invoice) {
        EventBus.getDefault().post(new IntentInvoiceEvent());
        MLog.e("ppopopo", "invoice_list");
    }

    /**
     * Unlike native_share, the callback string is passed on inside the event.
     */
    @JavascriptInterface
    public void html_share(String callback) {
        EventBus.getDefault().post(new ShareWebViewEvent(callback));
    }

    @JavascriptInterface
    public void handleCopyTxt(String copy) {
        EventBus.getDefault().post(new IntentCopyEvent(copy));
    }

    @JavascriptInterface
    public void call_phone(String phone) {
        EventBus.getDefault().post(new IntentCallPhoneEvent(phone));
        MLog.e("ppopopo", "call_phone" + phone);
    }

    @JavascriptInterface
    public void html_jump_url(String url) {
        MLog.e("ppopopo", "示例商城banner--" + url);
    }

    @JavascriptInterface
    public void html_pay_order(String callback) {
        // Malformed JSON makes Gson throw here; like the two pay methods below, the failure is
        // printed and dropped.
        try {
            HtmlShopPay htmlShopPay = new Gson().fromJson(callback, HtmlShopPay.class);
            EventBus.getDefault().post(htmlShopPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MLog.e("ppopopo", "示例商城支付回调---" + callback);
    }

    @JavascriptInterface
    public void setNewShopToken(String token) {
        MLog.e("ppopopo", "示例商城更新token--");
    }


    /**
     * The JSON is logged before parsing, so the raw payload appears even when Gson rejects it.
     */
    @JavascriptInterface
    public void html_cash_register_pay(String alipayInfo) {
        MLog.e("json-->", alipayInfo);
        try {
            HtmlShouBaPay htmlShouBaPay = new Gson().fromJson(alipayInfo, HtmlShouBaPay.class);
            EventBus.getDefault().post(htmlShouBaPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses into the same HtmlShouBaPay type as html_cash_register_pay, so both calls reach the
     * same subscribers.
     */
    @JavascriptInterface
    public void jumpAlipayMini(String alipayInfo) {
        MLog.e("json-->", alipayInfo);
        try {
            HtmlShouBaPay htmlShouBaPay = new Gson().fromJson(alipayInfo, HtmlShouBaPay.class);
            EventBus.getDefault().post(htmlShouBaPay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSON is passed on as a raw string; any parsing happens in the subscriber.
     */
    @JavascriptInterface
    public void jumpToShoubaApp(String json) {
        EventBus.getDefault().post(new IntentJumpToShoubaAppEvent(json));
    }


    /**
     * Posts the same finish event as both onCompleted overloads.
     */
    @JavascriptInterface
    public void jsCallZhi20() {
        EventBus.getDefault().post(new FinishActivityEvent());
    }
}
