/*
 * Keeps an ordered list of gift messages and shows each one as a GetRewardView row in a
 * RecyclerView. New gifts are appended at the tail, removeGift drops the oldest at the head, and
 * checkOutTimeGift drops every gift whose showTime is older than a timeout. Each list change is
 * paired with the matching notifyItem call, so the item animator can run the slide animations in
 * VH, where rows slide to x = 0 on add and slide left by their own width on remove.
 */
package com.elvato.interactiveslives.view.reward.adapter

import android.support.v4.view.ViewCompat
import android.support.v4.view.ViewPropertyAnimatorListener
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elvato.interactiveslives.bean.GiftMessageBean
import com.elvato.interactiveslives.view.reward.GetRewardView
import jp.wasabeef.recyclerview.animators.holder.AnimateViewHolder

class GetRewardGroupAdapter : RecyclerView.Adapter<GetRewardGroupAdapter.VH>() {


    private val mData: MutableList<GiftMessageBean> by lazy { ArrayList<GiftMessageBean>() }

    /**
     * 添加礼物显示记录，默认在最后一个
     */
    fun addGift(gift: GiftMessageBean) {
        mData.add(gift)
        // The new item's index is size - 1 only because it was just appended at the tail.
        notifyItemInserted(mData.size - 1)
    }

    /**
     * 移除礼物记录，默认在第一个
     */
    fun removeGift() {
        // Calling this on an empty list does nothing.
        if (mData.size > 0) {
            mData.removeAt(0)
            notifyItemRemoved(0)
        }
    }

    fun checkOutTimeGift(outTime: Long) {
        // Expired items are gathered first and removed afterwards, because removing from mData
        // while iterating it would throw a ConcurrentModificationException.
        val out = ArrayList<GiftMessageBean>()
        for (item in mData) {
            // For example, with outTime 3000, an item shown 5000 ms ago is removed and one shown
            // 1000 ms ago stays.
            if (System.currentTimeMillis() - item.showTime > outTime) {
                out.add(item)
            }
        }

        for (item in out) {
            // The index is looked up again for each item because earlier removals shift the
            // positions of later items.
            val index = mData.indexOf(item)
            mData.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(GetRewardView(parent.context))


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), AnimateViewHolder {

        val getRewardView = itemView as GetRewardView


        fun setData() {
            // Reads the bean at the holder's current layout position, so the row shows whatever
            // item sits at that slot now.
            val bean = mData[layoutPosition]

            getRewardView.setData(bean)
        }

        override fun animateAddImpl(
            holder: RecyclerView.ViewHolder?,
            listener: ViewPropertyAnimatorListener?
        ) {
            val vpa = ViewCompat.animate(itemView)
            vpa.translationX(0f)
            vpa.alpha(1F)
            vpa.setDuration(300L)
            vpa.setListener(listener)
            vpa.start()
        }

        override fun animateRemoveImpl(
            holder: RecyclerView.ViewHolder?,
            listener: ViewPropertyAnimatorListener?
        ) {
            val vpa = ViewCompat.animate(this.itemView)
            vpa.translationX(-itemView.width.toFloat())
            vpa.alpha(1F)
            vpa.setDuration(300L)
            vpa.setListener(listener)
            vpa.start()
        }

        override fun preAnimateAddImpl(holder: RecyclerView.ViewHolder?) {
            ViewCompat.setTranslationX(itemView, -itemView.height.toFloat())
            ViewCompat.setAlpha(this.itemView, 1F)
        }

        override fun preAnimateRemoveImpl(holder: RecyclerView.ViewHolder?) {

        }

    }

}
