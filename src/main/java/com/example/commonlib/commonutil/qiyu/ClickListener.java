/*
 * Callback for a click that carries no view or data.
 */
package com.example.commonlib.commonutil.qiyu;

/**
 * 无参点击回调
 */
public interface ClickListener {

    void onClick();
}
