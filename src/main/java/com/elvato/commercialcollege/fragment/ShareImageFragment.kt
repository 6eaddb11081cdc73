/*
 * Shows one courseware image for sharing. newInstance packs the image URL, the width and height
 * handed in, and a page position into the arguments bundle, and the lazy fields read them back on
 * first use. initView inflates the layout and tags it with the position, then initData sizes the
 * card and loads the image with rounded corners.
 */
package com.elvato.commercialcollege.fragment

import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

/**
 * 分享课件里面的图片
 */
class ShareImageFragment : BaseFragment() {

    /**
     * Each lazy field reads the arguments once on first access, and arguments!! throws if the
     * fragment was built without newInstance.
     */
    private val mImageUrl by lazy { "${arguments!!.getString("imageUrl")}" }
    private val mImageWidth: Int by lazy { arguments!!.getInt("imgWidth") }
    private val mImageHeight: Int by lazy { arguments!!.getInt("imgHeight") }
    private val mPosition: Int by lazy { arguments!!.getInt("position") }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater!!.inflate(R.layout.item_share_image_layout, null, false)
        // Tags the root view with the page position taken from the arguments.
        view.tag = mPosition
        return view
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        // Looks the card up through the fragment's own view rather than the parameter, so
        // this.view!! throws if no view has been created yet.
        val cardView = this.view!!.findViewById<CardView>(R.id.cardView)
        val layoutParams = cardView.layoutParams
        layoutParams.width = mImageWidth
        // The card is 10dp shorter than the height passed in, for example 500px at density 2.0
        // gives 500 - 20 = 480px, while the width is used as given.
        layoutParams.height = mImageHeight - Util.dip2px(context, 10f)
        cardView.layoutParams = layoutParams

        BitmapUtil.setRoundedCornersImage(this.view!!.findViewById(R.id.imgPhoto), mImageUrl, R.color.transparent, 8, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * @param imgWidth 透传过来的宽
         * @param imgHeight 透传过来的高
         */
        fun newInstance(imageUrl: String, imgWidth: Int, imgHeight: Int, position: Int) =
                ShareImageFragment().apply {
                    val bundle = Bundle()
                    bundle.putString("imageUrl", imageUrl)
                    bundle.putInt("imgWidth", imgWidth)
                    bundle.putInt("imgHeight", imgHeight)
                    bundle.putInt("position", position)
                    arguments = bundle
                }
    }
}
