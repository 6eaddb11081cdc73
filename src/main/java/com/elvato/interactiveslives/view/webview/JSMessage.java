/*
 * Immutable holder of one message from page script, with the action name and its parameter string
 * set once in the constructor.
 */
package com.elvato.interactiveslives.view.webview;

/**
 * 页面脚本调用 nativeFunction 传来的消息: action 和它的参数
 */
public class JSMessage {

    private String action;
    private String param;

    public JSMessage(String action, String param) {
        this.action = action;
        this.param = param;
    }

    public String getAction() {
        return action;
    }

    public String getParam() {
        return param;
    }
}
