/*
 * Shows one image from a URL inside a `WebView` by wrapping it in an HTML `img` tag. `newInstance`
 * stores the URL in the fragment arguments. `mUrl` reads it back lazily, and `initView` escapes it
 * and loads the markup.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.base.BaseFragment
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.elvato.interactiveslives.R

class ImagePreviewFragment: BaseFragment() {

    companion object {
        /**
         * The URL goes into the arguments bundle under "url", which `mUrl` reads back with the
         * same key.
         */
        fun newInstance(url: String) : ImagePreviewFragment {
            val bundle = Bundle()
            bundle.putString("url", url)
            val fragment = ImagePreviewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * If the arguments or the key are missing, the result is an empty string, which gives an `img`
     * tag with an empty src.
     */
    private val mUrl by lazy {
        arguments?.getString("url") ?: ""
    }

    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's own `layout_` attributes are not applied from a
        // container.
        return inflater!!.inflate(R.layout.fragment_image_preview_layout, null, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        val webSettings: WebSettings = getView()!!.findViewById<WebView>(R.id.photoView).getSettings()
        webSettings.javaScriptEnabled = true
        // escape the url so it cannot break out of the src attribute
        val safeUrl = mUrl.replace("&", "&amp;").replace("\"", "&quot;")
            .replace("<", "&lt;").replace(">", "&gt;")
        // A `max-width` of 100% shrinks wide images to the view width. Auto width and height keep
        // the aspect ratio.
        val data = "<img src=\"$safeUrl\" style=\"max-width: 100%; width:auto; height:auto;\">"
        getView()!!.findViewById<WebView>(R.id.photoView).loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
