/*
 * Shows search results as one scrolling list that mixes section headers, lecture entries and class
 * entries, all held in a single list of Any. getItemViewType picks a type code from each element's
 * runtime class, and onCreateViewHolder builds the matching holder for that code. Each holder
 * reads its own item back from the shared list by layoutPosition and casts it to the expected
 * class. refresh replaces the whole list and redraws every row, and tapping a header runs that
 * header's action lambda.
 */
package com.elvato.commercialcollege.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.view.CourseCardView
import com.elvato.commercialcollege.view.TeacherCardView

class HomeSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds headers, LectureListData and ClassListData in display order. Holders index into it by
     * layoutPosition, so it should change only through refresh, which notifies the adapter.
     */
    private val mListData: MutableList<Any> by lazy { ArrayList<Any>() }

    override fun getItemCount(): Int = mListData.size
    /**
     * The codes must match the branches in onCreateViewHolder: 1 is a header, 2 a lecture shown as
     * a teacher card, and 3 a class shown as a course card. For example, the list [header,
     * lecture, class] gives the types 1, 2, 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mListData[position]) {
            is HomeSearchTitle -> 1
            is LectureListData -> 2
            is ClassListData -> 3
            else -> super.getItemViewType(position)
        }
    }

    /**
     * position is not used here because each holder looks up its own item by layoutPosition.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (vh) {
            is TitleVH -> vh.setData()
            is TeacherVH -> vh.setData()
            is CourseVH -> vh.setData()
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(view.context)
        return when (viewType) {
            1 -> {
                TitleVH(inflate.inflate(R.layout.item_home_search_title, view, false))
            }
            2 -> {
                // Card views are built in code rather than inflated, so they get no layout params
                // from the parent at this point.
                TeacherVH(TeacherCardView(view.context))
            }
            3 -> {
                CourseVH(CourseCardView(view.context, CourseCardView.VIEW_TYPE_DEFAULT))
            }
            else -> {
                CourseVH(inflate.inflate(R.layout.item_home_search_title, view, false))
            }
        }
    }

    /**
     * The whole header row is clickable and forwards the tap to the header's action.
     */
    inner class TitleVH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition follows the latest layout, so the tap reaches the header that is
            // drawn at that spot now.
            val mListDatum = mListData[layoutPosition]
            val homeSearchTitle = mListDatum as HomeSearchTitle
            homeSearchTitle.action()
        }

        fun setData() {
            val homeSearchTitle = mListData[layoutPosition] as HomeSearchTitle
            // Both branches set visibility because a recycled row keeps whatever state it had
            // before.
            if (homeSearchTitle.isMore) {
                itemView.findViewById<LinearLayout>(R.id.moreLayout).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.moreLayout).visibility = View.GONE
            }
            if (homeSearchTitle.isShowLine) {
                itemView.findViewById<View>(R.id.line).visibility = View.VISIBLE
            } else {
                itemView.findViewById<View>(R.id.line).visibility = View.GONE
            }
            // Builds "title：count" with a full-width colon. A null title is appended as the text
            // "null".
            val builder = StringBuilder().apply {
                append(homeSearchTitle.title)
                append("：")
                append(homeSearchTitle.count)
            }.toString().let { SpannableStringBuilder(it) }
            val foregroundColorSpan =
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.zhi20_v2_color_3
                    )
                )
            // The span starts just after the title and colon, so only the count is coloured. For
            // example, a 6-character title plus the colon gives a start of 7, and a count of 12
            // colours characters 7 to 9.
            builder.setSpan(
                foregroundColorSpan,
                StringBuilder().apply {
                    append(homeSearchTitle.title)
                    append("：")
                }.toString().length,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemView.findViewById<TextView>(R.id.tvTitle).text = builder
        }
    }

    inner class CourseVH(view: View) : RecyclerView.ViewHolder(view) {
        fun setData() {
            // The item at this position must be a ClassListData, because view type 3 is only
            // produced for that class.
            mListData[layoutPosition].let {
                val classListData = it as ClassListData
                (itemView as CourseCardView).run {
                    setData(classListData)
                    setMargin(12f, 12f, 15f, 10f)
                }
            }
        }
    }

    inner class TeacherVH(view: View) : RecyclerView.ViewHolder(view) {

        fun setData() {
            // The item at this position must be a LectureListData, matching view type 2.
            mListData[layoutPosition].let {
                val lectureListData = it as LectureListData
                (itemView as TeacherCardView).run {
                    setData(lectureListData)
                    setMargin(12f, 12f, 4f, 4f)
                }
            }
        }
    }

    /**
     * A null list leaves the adapter empty. notifyDataSetChanged rebinds every row, whatever
     * changed.
     */
    fun refresh(list: List<Any>?) {
        mListData.clear()
        list?.let {
            mListData.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * A header row. Equality as a data class also compares the action lambda, so two headers with
     * the same text but different lambdas are not equal.
     */
    data class HomeSearchTitle(
            var title: String?,
            var isShowLine: Boolean,
            val isMore: Boolean,
            var count: Int,
            val action: () -> Unit
    )
}
