package com.ixsatix.editor.image.api;

/**
 * setCallback and setThirdCateId affect only pages opened after they are called; each open reads
 * the current values.
 */
public interface IGDImageEditorSDK {

    /**
     * 清除 SDK 缓存。
     */
    void clearCache();

    /**
     * 关闭页面
     */
    void dismiss();

    /**
     * 打开制作完成页
     */
    void openCompletePage(String id, String templateId, String url);

    /**
     * 打开编辑器
     *
     * @param id         编辑内容的 id
     * @param editorMode 编辑器模式
     */
    void openImageEditor(String id, EditorMode editorMode);

    /**
     * 打开模板中心
     */
    void openTemplateCenter();

    /**
     * 设置回调
     *
     * @param callback Callback
     */
    void setCallback(IGDImageEditorSDKCallback callback);

    /**
     * 设置打开模板中心和编辑器时的分类 id
     *
     * @param cateId 分类 id
     */
    void setThirdCateId(String cateId);

}
