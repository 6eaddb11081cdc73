/*
 * Builds web page URLs for the image editor and opens each one through
 * GDImageEditorActivity.start, together with the host's callback. Every URL starts from
 * buildBaseUri, which adds thirdParty=app_sdk. The editor and template center URLs also carry the
 * category id when one is set. setCallback and setThirdCateId only store values that later open
 * calls read, so they take effect only for pages opened after them. clearCache wipes the
 * gd_image_editor_sdk preference file.
 */
package com.ixsatix.editor.image;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.ixsatix.editor.image.api.EditorMode;
import com.ixsatix.editor.image.api.IGDImageEditorSDK;
import com.ixsatix.editor.image.api.IGDImageEditorSDKCallback;
import com.ixsatix.editor.image.endpoints.UrlConstants;
import com.ixsatix.editor.image.strings.Logger2;
import com.ixsatix.editor.image.strings.SpUtils2;

public class ImageEditorSdkImpl implements IGDImageEditorSDK {

    private final Activity activity;

    /**
     * Null until setCallback runs; whatever is stored at open time is handed to the started page.
     */
    private IGDImageEditorSDKCallback callback;

    /**
     * Added as thirdCateId to the design and template URLs only when it is non-null and non-empty.
     */
    private String thirdCateId;

    public ImageEditorSdkImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openCompletePage(String id, String templateId, String image) {
        final String url = buildBaseUri(UrlConstants.COMPLETE_URL)
                .appendQueryParameter("templateId", id)
                .appendQueryParameter("sourceId", templateId)
                .appendQueryParameter("image", image)
                .build().toString();
        Logger2.debug("GDImageEditorSDKImpl", "openCompletePage url:" + url);
        GDImageEditorActivity.start(activity, url, callback);
    }

    @Override
    public void openImageEditor(String id, EditorMode editorMode) {
        final Uri.Builder uriBuilder = buildBaseUri(UrlConstants.DESIGN_URL);

        if (!TextUtils.isEmpty(this.thirdCateId)) {
            uriBuilder.appendQueryParameter("thirdCateId", this.thirdCateId);
        }

        final String url = uriBuilder
                .appendQueryParameter("id", id)
                .appendQueryParameter("mode", editorMode.getMode())
                .build().toString();
        Logger2.debug("GDImageEditorSDKImpl", "openImageEditor url:" + url);
        GDImageEditorActivity.start(activity, url, callback);
    }

    @Override
    public void openTemplateCenter() {
        final Uri.Builder uriBuilder = buildBaseUri(UrlConstants.TEMPLATES_URL);

        if (!TextUtils.isEmpty(this.thirdCateId)) {
            uriBuilder.appendQueryParameter("thirdCateId", this.thirdCateId);
        }

        final String url = uriBuilder.build().toString();
        Logger2.debug("GDImageEditorSDKImpl", "openTemplateCenter url:" + url);
        GDImageEditorActivity.start(activity, url, callback);
    }

    @Override
    public void clearCache() {
        Logger2.debug("GDImageEditorSDKImpl", "clearCache");
        SpUtils2.getInstance(activity, "gd_image_editor_sdk").clear2();
    }

    @Override
    public void dismiss() {
        GDImageEditorActivity.start(activity, "imageeditor://dismiss", null);
    }

    @Override
    public void setCallback(IGDImageEditorSDKCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setThirdCateId(String thirdCateId) {
        this.thirdCateId = thirdCateId;
    }

    /**
     * appendQueryParameter URL-encodes each value and adds it in call order, so for id 42 the
     * editor URL reads ...design?thirdParty=app_sdk&id=42&mode=..., with thirdCateId placed before
     * id when it is set.
     */
    public Uri.Builder buildBaseUri(String url) {
        final Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("thirdParty", "app_sdk");
        return builder;
    }
}
