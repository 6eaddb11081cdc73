/*
 * Turns the host's auth result into a JSON reply for the H5 page: success carries the code,
 * failure an empty code, and both go through respond.
 */
package com.ixsatix.editor.image

import com.ixsatix.editor.image.api.IGDImageEditorSDKCallback
import com.ixsatix.editor.image.widget.JsWebView
import org.json.JSONException
import org.json.JSONObject

/**
 * 把宿主拿到的授权码回给 H5 (get_auth_code)
 */
class AuthCodeCallback(private val responseCallback: JsWebView.ResponseCallback?) :
    IGDImageEditorSDKCallback.AuthCallback {

    override fun onFailure() {
        respond("fail", "")
    }

    override fun onSuccess(authCode: String) {
        respond("success", authCode)
    }

    private fun respond(status: String, code: String) {
        // The reply has the shape {"status": "success" or "fail", "code": ...}.
        val result = JSONObject()
        try {
            result.put("status", status)
            result.put("code", code)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // With no responseCallback, the result is built and then dropped.
        responseCallback?.respond(result)
    }
}
