/*
 * Binds each LectureListData to a TeacherCardView built in code rather than inflated from a
 * layout. On every bind it passes the item to setData and the values 12f, 12f, 4f, 4f to
 * setMargin.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.view.TeacherCardView

import java.util.ArrayList

class SpecialLecturerAdapter(context: Context?, list: ArrayList<LectureListData>?) : BaseRecyclerAdapter<LectureListData>(context, list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // Uses the parent's context; a null parent makes this throw.
        return TeacherCardView(parent!!.context)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {

        (holder.itemView as TeacherCardView).setData(list!![position])
        (holder.itemView as TeacherCardView).setMargin(12f,12f,4f,4f)

    }
}
