/*
 * Shows course search results as CourseCardView rows in one of two view types chosen by mIsCard.
 * refresh replaces the whole list, and next appends a page and notifies only the inserted range.
 * Each row is bound by handing its ClassListData to the card and then setting the card's margins.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.view.CourseCardView

class CourseSearchAdapter(var mIsCard: Boolean) :
    RecyclerView.Adapter<CourseSearchAdapter.VH>() {
    private val mListData by lazy { mutableListOf<ClassListData>() }
    fun refresh(data: List<ClassListData>?) {
        // Null leaves the current rows untouched instead of clearing them.
        if (data == null) {
            return
        }
        mListData.clear()
        mListData.addAll(data)
        notifyDataSetChanged()
    }

    // 追加下一页数据
    fun next(data: List<ClassListData>?) {
        if (data == null) {
            return
        }
        val oldSize = mListData.size
        mListData.addAll(data)
        // For example, 20 existing rows plus 10 new ones notify inserts at positions 20 through
        // 29.
        notifyItemRangeInserted(oldSize, data.size)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            CourseCardView(
                parent.context,
                if (mIsCard) {
                    1
                } else {
                    2
                }
            )
        )
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setData() {
            val classData = mListData[layoutPosition]
            val cardView = itemView as CourseCardView
            cardView.setData(classData)
            // Only type 2 cards get 15 for the third margin argument; type 1 cards get 0.
            val end =   if (cardView.getViewType() == 2){
                15.0f
            }else{
                0.0f
            }
            cardView.setMargin(12.0f, 12.0f,
                end
                , 10.0f)
        }
    }

}
