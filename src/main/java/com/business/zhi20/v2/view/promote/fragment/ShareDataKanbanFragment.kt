/*
 * Fills a shareable poster layout from a data bean passed in the fragment arguments, and lets the
 * hosting poster activity capture the poster as a bitmap and fetch a share link through the
 * Screenshot interface. The bean goes in through newInstance, is read back in onViewCreated, and
 * fills text, images and a QR code. onViewCreated also sets userId, which both the QR code and
 * shareLink use, so the two always carry the same link. shot and shareLink depend on onViewCreated
 * having run first: shot needs the inflated view, and shareLink needs userId to be set.
 */
package com.business.zhi20.v2.view.promote.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.QrCodeUtil
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.constants.InterfaceAddress
import com.example.commonlib.httplib.bean.beanresponse.ShoubaDataKanbanBean
import com.example.commonlib.httplib.utils.PriceSubstringUtil

class ShareDataKanbanFragment : BaseFragment(), PosterShareActivity.Screenshot {
    /**
     * Starts empty and is only set in onViewCreated when arguments exist, so calling shareLink
     * earlier returns the bare QR_CODE_SHARE prefix.
     */
    private var userId: String = ""

    companion object {
        /**
         * Stores the bean under the key "data", which is the same key onViewCreated reads back
         * with getSerializable.
         */
        @JvmStatic
        fun newInstance(data: ShoubaDataKanbanBean.DataBean) =
            ShareDataKanbanFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("data", data)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments no field is filled and userId stays empty.
        arguments?.let {
            val shoubaDataKanbanBean = it.getSerializable("data") as ShoubaDataKanbanBean.DataBean
            // The view is non-null here because onViewCreated only runs after a view has been
            // created for the fragment.
            val tvRegisterNum = this.view!!.findViewById<TextView>(R.id.tvRegisterNum)
            tvRegisterNum.text =
                PriceSubstringUtil.getNumberFormat(shoubaDataKanbanBean.totalScaleNum)

            val tvFatLoss = this.view!!.findViewById<TextView>(R.id.tvFatLoss)
            tvFatLoss.text = PriceSubstringUtil.getNumberFormat(java.lang.Long.valueOf(shoubaDataKanbanBean.sumRedFat))

            val tvWeightLoss = this.view!!.findViewById<TextView>(R.id.tvWeightLoss)
            tvWeightLoss.text = PriceSubstringUtil.getNumberFormat(java.lang.Long.valueOf(shoubaDataKanbanBean.weightNum))

            // The toLongOrNull check guards the Long.valueOf call that follows. For example,
            // "1200" parses and is formatted, while "12.5" gives null and takes the else branch.
            if (shoubaDataKanbanBean.sumGyRedFat.toLongOrNull() != null) {
                val tvCumulativeScheme = this.view!!.findViewById<TextView>(R.id.tvCumulativeScheme)
                tvCumulativeScheme.text = PriceSubstringUtil.getNumberFormat(java.lang.Long.valueOf(shoubaDataKanbanBean.sumGyRedFat))
            }else{
                val scheme = this.view!!.findViewById<TextView>(R.id.tvCumulativeScheme)
                // a value that is not a whole number is shown as 0
                scheme.text = "0"
            }

            val tv_deadline = this.view!!.findViewById<TextView>(R.id.tv_deadline)
            tv_deadline.text = "数据截至${shoubaDataKanbanBean.date_time}"

            val tvUserName = this.view!!.findViewById<TextView>(R.id.tvUserName)
            tvUserName.text = shoubaDataKanbanBean.username

            BitmapUtil.setCircularBitmap(
                this.view!!.findViewById(R.id.iv_avatar),
                shoubaDataKanbanBean.headimg,
                R.color.transparent
            )

            // The corner radius is 10 dp, passed through Util.dip2px with the current context.
            BitmapUtil.setFilletBitmap(
                this.view!!.findViewById(R.id.ivBg),
                context,
                shoubaDataKanbanBean.bg_img,
                Util.dip2px(context, 10F),
                R.color.transparent
            )

            BitmapUtil.setGlideImage2(
                this.view!!.findViewById(R.id.ivBg2),
                shoubaDataKanbanBean.bg_img2,
                R.color.transparent
            )

            BitmapUtil.setGlideImage(
                this.view!!.findViewById(R.id.ivLogo),
                shoubaDataKanbanBean.logo,
                R.color.transparent
            )

            // The same stored "userid" value feeds the displayed ID, the QR code content and
            // shareLink.
            userId = SpUtils.getString(mActivity, "userid")
            val tvUserId = this.view!!.findViewById<TextView>(R.id.tvUserId)
            tvUserId.text = "ID:" + Util.setInfoIdCharNumber(userId)

            // The QR code encodes exactly the string that shareLink returns, with the app logo
            // bitmap decoded from resources and embedded in it.
            val qrCode =
                QrCodeUtil.createQRCodeWithLogo(InterfaceAddress.QR_CODE_SHARE + userId,
                    BitmapFactory.decodeResource(resources, R.mipmap.zhi_v2_logo))
            val ivQrCode = this.view!!.findViewById<ImageView>(R.id.ivQrCode)
            ivQrCode.setImageBitmap(qrCode)

        }
    }

    override fun shareLink(): String {
        return InterfaceAddress.QR_CODE_SHARE + userId
    }

    /**
     * Does nothing when the listener is null. Only the contentLayout card is captured, not the
     * whole fragment view, and the listener may receive null if the capture threw.
     */
    override fun shot(listener: PosterShareActivity.ScreenshotListener?) {
        listener?.let {
            val posterContentLayout = view!!.findViewById<CardView>(R.id.contentLayout)
            listener.callShot(shopView(posterContentLayout))
        }
    }

    /**
     * Takes the view's drawing cache and cuts out a region starting at 0,0 that is measuredWidth
     * by measuredHeight. Any exception, such as a null cache before layout, results in null.
     */
    private fun shopView(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            view.isDrawingCacheEnabled = true
            view.buildDrawingCache()
            bitmap = Bitmap.createBitmap(
                view.drawingCache, 0, 0, view.measuredWidth,
                view.measuredHeight
            )
            view.isDrawingCacheEnabled = false
            view.destroyDrawingCache()
        } catch (e: Exception) {
            bitmap = null
        }
        return bitmap
    }

    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container supplies the layout params, and attachToRoot is false because the fragment
        // manager adds the view itself.
        return inflater!!.inflate(R.layout.fragment_share_data_kanban, container, false)
    }

    /**
     * Left empty; all data binding happens in onViewCreated.
     */
    override fun initData(view: View?, savedInstanceState: Bundle?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
