/*
 * Public entry point that forwards every interface call unchanged to an ImageEditorSdkImpl built
 * from the same Activity. It keeps no state of its own, so the callback and category id set here
 * live in that delegate and are read when a page is opened.
 */
package com.ixsatix.editor.image.api;

import android.app.Activity;

import com.ixsatix.editor.image.ImageEditorSdkImpl;

public class GDImageEditorSDK implements IGDImageEditorSDK {

    /**
     * Created once per instance; every call on this object goes to the same delegate.
     */
    private final ImageEditorSdkImpl mImageEditor;

    public GDImageEditorSDK(final Activity activity) {
        mImageEditor = new ImageEditorSdkImpl(activity);
    }

    @Override
    public void clearCache() {
        mImageEditor.clearCache();
    }

    @Override
    public void dismiss() {
        mImageEditor.dismiss();
    }

    @Override
    public void openCompletePage(String id, String sourceId, String image) {
        mImageEditor.openCompletePage(id, sourceId, image);
    }

    @Override
    public void openImageEditor(String id, EditorMode editorMode) {
        mImageEditor.openImageEditor(id, editorMode);
    }

    @Override
    public void openTemplateCenter() {
        mImageEditor.openTemplateCenter();
    }

    @Override
    public void setCallback(IGDImageEditorSDKCallback callback) {
        mImageEditor.setCallback(callback);
    }

    @Override
    public void setThirdCateId(String cateId) {
        mImageEditor.setThirdCateId(cateId);
    }
}
