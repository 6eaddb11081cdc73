/*
 * Receives calls from JavaScript in a WebView: the page passes a JSON string to nativeFunction,
 * whose action and param fields become a JSMessage posted to the handler as a JS_CALL message, so
 * handling runs on the handler's thread.
 */
package com.elvato.interactiveslives.view.webview;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class JsApi {
    public static final int JS_CALL = 1;
    private Handler handler;
    private WebView webView;
    public JsApi(Handler handler, WebView webView){
        this.handler = handler;
        this.webView = webView;
    }

    @JavascriptInterface
    @Keep //keep from being stripped
    public void nativeFunction(String json){
        // A null handler or a null or empty string drops the call without sending anything.
        if(handler!= null && !TextUtils.isEmpty(json)){
            Message message = handler.obtainMessage(JS_CALL);
            try {
                JSONObject object = new JSONObject(json);
                String action = object.optString("action");
                String param = object.optString("param");

                JSMessage jsMessage = new JSMessage(action, param);
                message.obj = jsMessage;
                message.sendToTarget();
            }catch (JSONException e){
                // Malformed JSON is only logged, and the message obtained above is never sent.
                e.printStackTrace();
            }
        }
    }

}
