/*
 * Makes newly added list items slide in from the left, while removals, moves and changes stay with
 * DefaultItemAnimator. animateAdd parks each holder off screen in pendingAdds.
 * runPendingAnimations starts the slides and moves the holders to runningAdds, and the end
 * callbacks remove them and report completion. endAnimation and endAnimations snap pending items
 * into place and cancel running ones, and isRunning counts both lists so RecyclerView waits for
 * the slides.
 */
package com.elvato.interactiveslives.view.reward.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.RecyclerView

/**
 * 打赏消息列表的动画: 新消息从左边滑入, 移除、移动同 DefaultItemAnimator
 */
class GetRewardDefaultItemAnimator : DefaultItemAnimator() {

    private val pendingAdds = ArrayList<RecyclerView.ViewHolder>()
    private val runningAdds = ArrayList<RecyclerView.ViewHolder>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        // Shifting by the item's own width puts it just past the left edge, e.g. a 300px item
        // starts at -300. An item not yet measured has width 0 and does not slide.
        holder.itemView.translationX = -holder.itemView.width.toFloat()
        pendingAdds.add(holder)
        return true
    }

    override fun runPendingAnimations() {
        // super runs the parent's removals, moves and changes; the adds below start at once rather
        // than waiting for them.
        super.runPendingAnimations()
        // A copy is iterated because pendingAdds is cleared before the animations start.
        val adds = ArrayList(pendingAdds)
        pendingAdds.clear()
        for (holder in adds) {
            val view = holder.itemView
            runningAdds.add(holder)
            view.animate().translationX(0f).setDuration(addDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchAddStarting(holder)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        // Cancelling leaves the item in place, and onAnimationEnd still follows to
                        // do the bookkeeping.
                        view.translationX = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        view.animate().setListener(null)
                        runningAdds.remove(holder)
                        dispatchAddFinished(holder)
                        // Completion of the whole animator is reported only once neither list nor
                        // the parent has anything left running.
                        if (!isRunning) dispatchAnimationsFinished()
                    }
                }).start()
        }
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        // A pending add never started, so it is placed at once and reported finished here, with no
        // animation.
        if (pendingAdds.remove(item)) {
            item.itemView.translationX = 0f
            dispatchAddFinished(item)
        }
        if (runningAdds.contains(item)) {
            item.itemView.animate().cancel()
        }
        super.endAnimation(item)
    }

    override fun endAnimations() {
        for (holder in ArrayList(pendingAdds)) {
            holder.itemView.translationX = 0f
            dispatchAddFinished(holder)
        }
        pendingAdds.clear()
        for (holder in ArrayList(runningAdds)) {
            holder.itemView.animate().cancel()
        }
        super.endAnimations()
    }

    override fun isRunning(): Boolean {
        return pendingAdds.isNotEmpty() || runningAdds.isNotEmpty() || super.isRunning()
    }
}
