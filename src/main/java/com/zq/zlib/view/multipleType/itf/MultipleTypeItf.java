/*
 * Switches a multi-state layout between its loading, content, error, empty and none states.
 */
package com.zq.zlib.view.multipleType.itf;

/**
 * 多类型布局: 切换展示的状态
 */
public interface MultipleTypeItf {

    void showLoading();

    void showContent();

    void showNetError();

    void showLoadError();

    void showEmpty();

    void showNone();
}
