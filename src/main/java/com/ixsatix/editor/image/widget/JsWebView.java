/*
 * A WebView that carries a JSON message bridge between Java and a page script named
 * WebViewJavascriptBridge. Outgoing calls build a map with data, an optional handlerName and an
 * optional callbackId, escape its JSON into a single-quoted JavaScript string and post a
 * javascript: URL onto the view's thread. Incoming messages arrive through _handleMessageFromJs. A
 * message with a responseId resolves a pending Java callback; any other message goes to a
 * registered handler or the default one. callFunctionInJs chooses between the bridge and a direct
 * function call based on the bridge flag.
 */
package com.ixsatix.editor.image.widget;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ixsatix.editor.image.R;
import com.ixsatix.editor.image.strings.Logger2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWebView extends WebView {

    public static final String TAG = "JsWebView";
    /**
     * Fallback for messages that have no handlerName or whose name has no registered handler.
     */
    private MessageHandler _messageHandler;
    private Map<String, MessageHandler> _messageHandlers;
    /**
     * Pending Java callbacks by id, added when sending and removed when a reply arrives. Replies
     * are read on the JavaScript interface thread, so the map is concurrent.
     */
    private Map<String, ResponseCallback> _responseCallbacks;

    /**
     * Incremented before use, so ids run java_cb_1, java_cb_2 and so on; it is reset only in init.
     */
    private long _uniqueId;
    /**
     * False by default, which makes callFunctionInJs call page functions directly until
     * setJsBridgeEnable(true) is called.
     */
    private boolean mIsJsBridgeEnable = false;

    public JsWebView(Context context) {
        super(context);
        init();
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JsWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Answers a request that came from the page by sending a message whose responseId is the
     * page's own callbackId.
     */
    private void _callbackJs(String callbackId, Object responseData) {
        Map<String, Object> message = new HashMap<>();
        message.put("responseId", callbackId);
        message.put("responseData", responseData);
        _dispatchMessage(message);
    }

    private void _dispatchMessage(Map<String, Object> message) {
        JSONObject jsonObject = new JSONObject(message);
        String messageJSON = jsonObject.toString();
        Logger2.debug(TAG, "sending:" + messageJSON);
        // Escaping lets the JSON sit inside the single-quoted argument; without it, a value such
        // as it's would end the string early.
        final String javascriptCommand = String.format("javascript:WebViewJavascriptBridge._handleMessageFromJava('%s');", doubleEscapeString(messageJSON));
        Logger2.debug(TAG, "sending javascriptCommand:" + javascriptCommand);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    JsWebView.this.loadUrl(javascriptCommand);
                } catch (Exception e) {
                }
            }
        });
    }

    private void _sendData(Object data, ResponseCallback callback, String handlerName) {
        Map<String, Object> message = new HashMap<>();
        message.put("data", data);

        // Only requests with a callback register an id. A later incoming message whose responseId
        // equals that id resolves the callback.
        if (callback != null) {
            String callbackId = "java_cb_" + (++_uniqueId);
            _responseCallbacks.put(callbackId, callback);
            message.put("callbackId", callbackId);
        }

        if (handlerName != null) {
            message.put("handlerName", handlerName);
        }
        _dispatchMessage(message);
    }

    private static String convertStreamToString(InputStream is) {
        String s = "";
        try {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty stream leaves s unchanged.
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                s = scanner.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    private void dispatchMessageByImage(String handlerName, String data) {
        StringBuilder stringBuilder = new StringBuilder();
        // The JSON is assembled by hand with data inserted as is, so data must already be valid
        // JSON text, and handlerName is not escaped.
        stringBuilder.append("{").append("\"").append("handlerName").append("\"").append(":").append("\"")
                .append(handlerName).append("\"").append(",").append("\"").append("data").append("\"")
                .append(":").append(data).append("}");
        final String javascriptCommand = "javascript:WebViewJavascriptBridge._handleMessageFromJava('"
                + doubleEscapeString(stringBuilder.toString()) + "');";
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    JsWebView.this.loadUrl(javascriptCommand);
                } catch (Exception e) {
                }
            }
        });
    }

    private String doubleEscapeString(String javascript) {
        // Backslashes are doubled first, so the backslashes added by the later replacements are
        // not doubled again.
        return javascript
                .replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\f", "\\f");
    }

    private void init() {
        _messageHandler = createDefaultWVJBHandler();
        _messageHandlers = new HashMap<>();
        _responseCallbacks = new ConcurrentHashMap<>();
        _uniqueId = 0;
        // JavaScript must be enabled and this object exposed as _WebViewJavascriptBridge before
        // any page can call _handleMessageFromJs.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "_WebViewJavascriptBridge");
    }

    @JavascriptInterface
    public void _handleMessageFromJs(String message) {
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            Logger2.error(TAG, "_handleMessageFromJs: " + e);
            return;
        }

        // The null fallback tells a reply (responseId set) from a request. responseData and data
        // fall back to empty strings and are passed on as strings, not as parsed JSON.
        String responseId = jsonObject.optString("responseId", null);
        String responseData = jsonObject.optString("responseData");
        String callbackId = jsonObject.optString("callbackId", null);
        String handlerName = jsonObject.optString("handlerName", null);
        final String data = jsonObject.optString("data");

        if (responseId != null) {
            ResponseCallback responseCallback = _responseCallbacks.get(responseId);
            if (responseCallback != null) {
                responseCallback.respond(responseData);
            }
            // The entry is removed even when no callback matched, so each id is answered at most
            // once.
            _responseCallbacks.remove(responseId);
        } else {
            // A callbackId from the page gets a JsResponseCallback, so the handler's reply travels
            // back as a responseId message.
            final ResponseCallback callback = callbackId != null ? new JsResponseCallback(callbackId) : null;
            // An unregistered handlerName yields null here, and the posted task then falls back to
            // the default handler. Handlers run on the view's thread, not on the interface thread
            // that called this method.
            final MessageHandler handler = (handlerName != null) ? _messageHandlers.get(handlerName) : _messageHandler;

            try {
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            handler.handle(data, callback);
                        } else {
                            _messageHandler.handle(data, callback);
                        }
                    }
                });
            } catch (Exception e) {
                Logger2.error(TAG, "_handleMessageFromJs: WARNING: java handler threw. " + e.getMessage());
            }
        }
    }

    public void callFunctionInJs(String className, final String name, final String jsonData) {
        Logger2.debug(TAG, "callFunctionInJs() - path = " + className + " , methodName = " + name
                + " , data = " + jsonData);
        if (isJsBridgeEnable()) {
            // pickImagesFinished skips JSON parsing and sends jsonData raw through
            // dispatchMessageByImage.
            if (name.equals("pickImagesFinished")) {
                dispatchMessageByImage(name, jsonData);
            } else {
                JSONObject jsonData4JsonObject = null;
                // Empty or unparseable jsonData is sent as an empty JSON object rather than null.
                if (!TextUtils.isEmpty(jsonData)) {
                    try {
                        jsonData4JsonObject = new JSONObject(jsonData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (jsonData4JsonObject == null) {
                    callHandler(name, new JSONObject());
                } else {
                    callHandler(name, jsonData4JsonObject);
                }
            }
        } else {
            // Without the bridge, the call is the plain concatenation of className, name and the
            // argument: className app. with name init and jsonData {} gives
            // javascript:app.init({}).
            loadJsUrl("javascript:" + className + name + "(" + jsonData + ")");
        }

    }

    public void callHandler(String handlerName) {
        callHandler(handlerName, null, null);
    }

    public void callHandler(String handlerName, Object data) {
        callHandler(handlerName, data, null);
    }

    public void callHandler(String handlerName, Object data, ResponseCallback callback) {
        _sendData(data, callback, handlerName);
    }

    public MessageHandler createDefaultWVJBHandler() {
        return new DefaultMessageHandler();
    }

    public boolean isJsBridgeEnable() {
        return mIsJsBridgeEnable;
    }

    /**
     * Injects the bridge script from the webviewjavascriptbridge raw resource into the current
     * page.
     */
    public void loadJavascriptBridge() {
        loadUrl("javascript:" + convertStreamToString(getContext().getResources()
                .openRawResource(R.raw.webviewjavascriptbridge)));
        loadUrl("javascript:document.getElementById('J_BrandInput').focus()" );
        addJavascriptInterface(this, "_WebViewJavascriptBridge");
    }

    public void loadJsUrl(String url) {
        // evaluateJavascript exists from API 19 and reports a result, which is only logged; older
        // versions fall back to loadUrl.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    Logger2.debug(TAG, "loadJsUrl : onReceiveValue() - " + value);
                }
            });
        } else {
            loadUrl(url);
        }
    }

    /**
     * Replaces any handler already registered under the same name.
     */
    public void registerHandler(String handlerName, MessageHandler handler) {
        _messageHandlers.put(handlerName, handler);
    }

    public void send(Object data) {
        send(data, null);
    }

    public void send(Object data, ResponseCallback callback) {
        _sendData(data, callback, null);
    }

    public void setJsBridgeEnable(boolean enable) {
        mIsJsBridgeEnable = enable;
    }

    public interface MessageHandler {
        void handle(Object data, ResponseCallback callback);
    }

    public interface ResponseCallback {
        void respond(Object responseData);
    }

    private class JsResponseCallback implements ResponseCallback {

        private final String callbackId;

        public JsResponseCallback(String callbackId) {
            this.callbackId = callbackId;
        }

        @Override
        public void respond(Object data) {
            _callbackJs(callbackId, data);
        }
    }

    /**
     * Logs the message and, when the page asked for a reply, answers with a fixed text.
     */
    class DefaultMessageHandler implements MessageHandler {
        @Override
        public void handle(Object data, ResponseCallback callback) {
            Logger2.debug(TAG, "handle js message:" + data);
            if (callback != null) {
                callback.respond("handle js message : Android.");
            }
        }
    }
}
