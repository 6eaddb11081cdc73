/*
 * Shows and hides a clear button with a scale-and-fade animation as an EditText becomes non-empty
 * or empty, and empties the field when the button is tapped. Nothing is wired up until init() is
 * called; it attaches the watcher and click listener. The watcher calls showDeleteView or
 * hideDeleteView after each edit. The two methods share mHideSet, so a show can interrupt a hide
 * that is still running.
 */
package com.elvato.commercialcollege.activity.search.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText

class WkEditTextClearHelper
/**
 *
 * @param mImgDelete 清除按钮
 * @param mEdContent 输入框
 */
(////清除按钮
        internal var mImgDelete: View,
        internal var mEdContent: EditText) : View.OnClickListener {

    // Latest hide animation. showDeleteView cancels it, and hideDeleteView skips starting a second
    // one while it runs.
    private var mHideSet: AnimatorSet? = null


    ///输入回调
    internal inner class TextWatcher : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Also fires for the setText("") in onClick, so tapping the button clears the field and
         * then plays the hide animation.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty())
                showDeleteView()
            else {
                hideDeleteView()
            }
        }
    }

    ///隐藏删除按钮
    fun hideDeleteView() {
        // Returns early when the button is already gone or already shrinking, so repeated edits on
        // an empty field don't restart the 300 ms animation.
        if (mImgDelete.visibility == View.GONE || mHideSet?.isRunning == true)
            return
        val animatorX = ObjectAnimator.ofFloat(mImgDelete, "scaleX", 1f, 0f)
        val animatorY = ObjectAnimator.ofFloat(mImgDelete, "scaleY", 1f, 0f)
        val alpha = ObjectAnimator.ofFloat(mImgDelete, "alpha", 1f, 0f)
        val setDel = AnimatorSet()
        setDel.play(animatorX).with(animatorY).with(alpha)
        setDel.duration = 300
        setDel.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only at the end, so the button stays on screen while it shrinks and
                // fades.
                mImgDelete.visibility = View.GONE
            }
        })
        mHideSet = setDel
        setDel.start()
    }

    ///显示删除按钮
    fun showDeleteView() {
        // Cancelling a running hide also fires its onAnimationEnd, which sets GONE. The check
        // below then sees GONE and replays the grow animation from scale 0, instead of leaving the
        // button half shrunk.
        mHideSet?.cancel()
        if (mImgDelete.visibility == View.VISIBLE)
            return
        mImgDelete.visibility = View.VISIBLE
        val animatorX = ObjectAnimator.ofFloat(mImgDelete, "scaleX", 0f, 1f)
        val animatorY = ObjectAnimator.ofFloat(mImgDelete, "scaleY", 0f, 1f)
        val alpha = ObjectAnimator.ofFloat(mImgDelete, "alpha", 0f, 1f)
        val set = AnimatorSet()
        set.play(animatorX).with(animatorY).with(alpha)
        set.duration = 300
        set.start()
    }

    ///初始化控制事件
    fun init() {
        mEdContent.addTextChangedListener(TextWatcher())
        mImgDelete.setOnClickListener(this)
        if (TextUtils.isEmpty(mEdContent.text)) {
            // If the button starts visible, this plays the 300 ms fade-out rather than hiding it
            // at once.
            hideDeleteView()
        }
    }

    override fun onClick(v: View) {
        mEdContent.setText("")
    }
}
