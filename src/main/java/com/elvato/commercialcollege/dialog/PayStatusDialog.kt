/*
 * A payment-status dialog with three states: loading, failure and success. Each state first stops
 * any running spin. It then swaps the image background, shows or hides the centre image, and sets
 * the text and its colour before calling show(). Only the loading state creates an animator, which
 * spins the image container. Dismissal and detachment both stop that spin and reset the
 * container's rotation.
 */
package com.elvato.commercialcollege.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

class PayStatusDialog(context: Context): Dialog(context, 0) {
    /**
     * This stays null until the first showLoading call. Each later showLoading call replaces it
     * with a new animator.
     */
    private var mLoadingAnimation: ObjectAnimator? = null

    init {
        setContentView(R.layout.dialog_pay_status)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.attributes?.width = (Util.getScreenWidth(context) * 0.8).toInt()
    }

    /**
     * The animator is paused, not discarded. The rotation is then reset to 0 so the next state
     * starts upright. This works even when no animator exists yet.
     */
    private fun releaseLoadingAnimation(){
        if (null != mLoadingAnimation) {
            mLoadingAnimation!!.pause()
        }
        findViewById<FrameLayout>(R.id.imgLayout).rotation = 0F
    }

    /**
     * The spin is stopped both here and on detach, so it ends whichever way the dialog goes away.
     */
    override fun dismiss() {
        super.dismiss()
        releaseLoadingAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseLoadingAnimation()
    }

    /**
     * 显示失败
     */
    fun showFault(){
        // The spin is stopped first, so the failure image does not keep rotating if the dialog was
        // loading.
        releaseLoadingAnimation()
        findViewById<FrameLayout>(R.id.imgLayout).setBackgroundResource(R.mipmap.zhi_pay_error)
        findViewById<ImageView>(R.id.imgCenter).visibility = View.GONE
        findViewById<TextView>(R.id.tvText).text = context.getString(R.string.c_q_146)
        findViewById<TextView>(R.id.tvText).setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_z_25))
        show()
    }

    /**
     * 显示加载
     */
    fun showLoading(){
        releaseLoadingAnimation()

        findViewById<FrameLayout>(R.id.imgLayout).setBackgroundResource(R.mipmap.zhi_pay_load_two)
        findViewById<ImageView>(R.id.imgCenter).visibility = View.VISIBLE
        // Each turn runs from 0 to 359 degrees over 800 ms at constant speed. With 1000 repeats it
        // plays 1001 passes, about 800.8 s, and then stops.
        mLoadingAnimation = ObjectAnimator.ofFloat(findViewById<FrameLayout>(R.id.imgLayout), View.ROTATION, 0.0F, 359F)
        mLoadingAnimation!!.setDuration(800)
        mLoadingAnimation!!.setRepeatCount(1000)
        mLoadingAnimation!!.setInterpolator(LinearInterpolator())
        mLoadingAnimation!!.setRepeatMode(ValueAnimator.RESTART)
        mLoadingAnimation!!.start()
        findViewById<TextView>(R.id.tvText).text = context.getString(R.string.c_q_148)
        findViewById<TextView>(R.id.tvText).setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_z_17))

        show()
    }

    /**
     * 显示成功
     */
    fun showSuccess(){
        releaseLoadingAnimation()
        // Success hides the centre image that loading made visible and uses the same text colour
        // as loading.
        findViewById<FrameLayout>(R.id.imgLayout).setBackgroundResource(R.mipmap.zhi_pay_success)
        findViewById<ImageView>(R.id.imgCenter).visibility = View.GONE
        findViewById<TextView>(R.id.tvText).text = context.getString(R.string.c_q_147)
        findViewById<TextView>(R.id.tvText).setTextColor(ContextCompat.getColor(context, R.color.zhi20_v2_color_z_17))
        show()
    }
}
