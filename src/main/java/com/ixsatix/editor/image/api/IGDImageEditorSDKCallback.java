/*
 * Abstract host-side callback for the editor. The host must answer auth requests and receive
 * completion, template click and download events, while the editor-destroyed hook is optional and
 * does nothing by default.
 */
package com.ixsatix.editor.image.api;

import android.os.Binder;

/**
 * Extending Binder lets an instance be placed in a Bundle as an IBinder.
 */
public abstract class IGDImageEditorSDKCallback extends Binder {

    /**
     * 获取用户授权
     *
     * @param callback AuthCallback
     */
    public abstract void getAuthCode(AuthCallback callback);

    /**
     * 编辑器销毁回调
     */
    public void onEditorDestroyed() {
    }

    /**
     * 编辑完成回调
     */
    public abstract void onEditCompleted(String templateId, String sourceId, String image);

    /**
     * 点击模板事件回调
     *
     * @param templateId 模板 id
     * @param editMode   编辑模式
     */
    public abstract void onTemplateClick(String templateId, EditorMode editMode);

    /**
     * 下载编辑结果的事件回调
     */
    public abstract void onDownloadEditResult(String message);

    public static interface AuthCallback {

        void onFailure();

        void onSuccess(String authCode);

    }

}
