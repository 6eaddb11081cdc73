/*
 * Lists lecturer search results as TeacherCardView rows. The data comes either from refresh, which
 * replaces it, or from next, which appends a further page and notifies only the added range.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.view.TeacherCardView

class TeacherSearchAdapter : RecyclerView.Adapter<TeacherSearchAdapter.VH>() {

    private val mListData: MutableList<LectureListData> by lazy { arrayListOf<LectureListData>() }

    inner class VH(view: View) : RecyclerView.ViewHolder(view) {

        fun setData() {

            val lectureListData = mListData[layoutPosition]

            // The cast holds because onCreateViewHolder always builds the item view as a
            // TeacherCardView.
            val itemView = itemView as TeacherCardView

            itemView.setData(lectureListData)

            // The first row passes 0 instead of 6 as the third margin value, and every later row
            // uses the same four values.
            if (layoutPosition == 0) {

                itemView.setMargin(12f, 12f, 0f, 6f)

            } else {

                itemView.setMargin(12f, 12f, 6f, 6f)

            }

        }

    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    fun next(list: List<LectureListData>?) {
        if (list == null) return
        val size = mListData.size
        mListData.addAll(list)
        // Notifies only the appended range: with 10 rows loaded and 5 new ones, items 10 through
        // 14 are reported as inserted.
        notifyItemRangeInserted(size, list.size)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        val view =  TeacherCardView(parent.context)

        return VH(view)

    }

    fun refresh(list: List<LectureListData>?) {
        if (list == null) return
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
    }
}
