/*
 * Shows a user's learning situation as one RecyclerView built from a single flat list of mixed
 * beans: a counts row, level header rows, and course-group rows that sit under a header only while
 * it is expanded. getItemViewType picks a type from each element's class, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder calls that holder's setData.
 * setData reads its own row from mList at layoutPosition. refresh replaces the whole list. Tapping
 * a header's expand icon inserts or removes its groups in place, and tapping a group's title walks
 * back to its header and opens the course list screen.
 */
package com.elvato.commercialcollege.adapter

import android.graphics.Paint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.MineCourseListActivity
import com.elvato.commercialcollege.bean.UserLearnSituationBean
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv1
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv2
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv3
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv4
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv5
import kotlinx.android.synthetic.main.item_study_condition_layout.view.tv6
import kotlinx.android.synthetic.main.item_study_course_layout.view.contentLayout
import kotlinx.android.synthetic.main.item_study_course_layout.view.studyLayout
import kotlinx.android.synthetic.main.item_study_course_layout.view.titleLayout
import kotlinx.android.synthetic.main.item_study_course_layout.view.tvCheck
import kotlinx.android.synthetic.main.item_study_course_layout.view.tvName
import kotlinx.android.synthetic.main.item_study_course_layout.view.tvNoData
import kotlinx.android.synthetic.main.item_study_title_layout.view.colorHead
import kotlinx.android.synthetic.main.item_study_title_layout.view.imgExpand
import kotlinx.android.synthetic.main.item_study_title_layout.view.imgLock
import kotlinx.android.synthetic.main.item_study_view_layout.view.imgPhoto
import kotlinx.android.synthetic.main.item_study_view_layout.view.priceLayout
import kotlinx.android.synthetic.main.item_study_view_layout.view.progress
import kotlinx.android.synthetic.main.item_study_view_layout.view.progressLayout
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvPrice
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvPriceS
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvPriceTips
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvProgress
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvTeacherName
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvTeacherPhoto
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvTime
import kotlinx.android.synthetic.main.item_study_view_layout.view.tvTitle

/**
 * mTargetUserId is only read when a group title is tapped; because it is a var, a new value
 * applies to later taps without a refresh.
 */
class StudyConditionAdapter(
    var mTargetUserId: Int
) : RecyclerView.Adapter<StudyConditionAdapter.BaseVH>() {

    /**
     * Holds the rows in display order, shared by every inner holder; any element of a class other
     * than the three bean types makes getItemViewType throw.
     */
    private val mList: MutableList<Any> by lazy { mutableListOf<Any>() }

    /**
     * Keys must match a header title exactly; an unknown or null title falls back to shape_exam_9
     * in TitleVH.setData.
     */
    private val mTitleColor = mutableMapOf(
        "公开课" to R.drawable.shape_exam_9,
        "初阶入门" to R.drawable.shape_exam_10,
        "中阶菁英" to R.drawable.shape_exam_11,
        "高阶领袖" to R.drawable.shape_exam_12
    )


    /**
     * Holders get no item argument, so mList must already contain the row at layoutPosition when
     * setData runs.
     */
    abstract inner class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun setData()

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * These numbers must match the branches of onCreateViewHolder: 0 is the counts row, 1 a level
     * header, 2 a course group.
     */
    override fun getItemViewType(position: Int): Int {
        return when (mList[position]) {
            is UserLearnSituationBean.DataBean.UserCourseCountBean -> 0
            is UserLearnSituationBean.DataBean.ListBeanX -> 1
            is UserLearnSituationBean.DataBean.ListBeanX.LearnBean -> 2
            else -> throw  RuntimeException("not find type")
        }
    }


    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // position is not used; the holder finds its row through layoutPosition instead.
        holder.setData()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_condition_layout, parent, false)
                UserInfoVH(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_title_layout, parent, false)
                TitleVH(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_course_layout, parent, false)
                CourseVH(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_study_title_layout, parent, false)
                TitleVH(view)
            }
        }
    }


    /**
     * Headers keep the isExpand flag stored in their beans, so a header passed in already expanded
     * shows the expanded icon; its groups appear only if the caller's list also contains them.
     */
    fun refresh(list: List<Any>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    inner class UserInfoVH(itemView: View) : BaseVH(itemView) {

        override fun setData() {
            // The cast holds because only type 0 rows get a UserInfoVH.
            val item = mList[layoutPosition] as UserLearnSituationBean.DataBean.UserCourseCountBean
            itemView.tv1.text = item.can_course_count.toString()
            itemView.tv2.text = item.accomplish_course_count.toString()
            itemView.tv3.text = item.course_notice_count.toString()
            itemView.tv4.text = item.course_learn_length.toString()
            itemView.tv5.text = item.going_course_count.toString()
            itemView.tv6.text = item.not_course_count.toString()
        }
    }


    inner class TitleVH(itemView: View) : BaseVH(itemView), View.OnClickListener {

        init {
            // Only the expand icon toggles. setData disables it for locked levels, so those
            // headers cannot be opened by a tap.
            itemView.imgExpand.setOnClickListener(this)

        }

        override fun onClick(v: View?) {
            val item = mList[layoutPosition] as UserLearnSituationBean.DataBean.ListBeanX
            if (item.isExpand) {
                item.isExpand = false
                // Each group is removed by equality, and only its first match in mList goes; a
                // null group matches nothing, so nothing is removed for it.
                mList.remove(item.learn_not_start)
                mList.remove(item.learn_going)
                mList.remove(item.learn_finished)
                // Removing rows shifts positions, so the whole list is redrawn rather than
                // notifying single ranges.
                notifyDataSetChanged()
            } else {
                item.isExpand = true
                // Null groups are skipped. For example, a header at index 3 with all three groups
                // inserts them at 4, 5 and 6 and notifies a range of 3 starting at 4; with
                // learn_going null, the range is 2.
                val newList = mutableListOf<Any>()
                item.learn_not_start?.let { newList.add(it) }
                item.learn_going?.let { newList.add(it) }
                item.learn_finished?.let { newList.add(it) }
                // indexOf finds the first element equal to the header and uses that index as the
                // insertion point.
                val idx = mList.indexOf(item)
                mList.addAll(idx + 1, newList)
                notifyItemRangeInserted(idx + 1, newList.size)
                // Rebinding the header swaps its icon to the expanded image.
                notifyItemChanged(idx)
            }


        }

        override fun setData() {
            val item = mList[layoutPosition] as UserLearnSituationBean.DataBean.ListBeanX
            itemView.tvTitle.text = item.title ?: ""
            itemView.colorHead.setBackgroundResource(mTitleColor[item.title] ?: R.drawable.shape_exam_9)
            // An is_auth of 0 shows the lock and disables expanding; any other value allows it.
            if (item.is_auth == 0) {
                itemView.imgLock.visibility = View.VISIBLE
                itemView.imgExpand.isEnabled = false
            } else {
                itemView.imgLock.visibility = View.GONE
                itemView.imgExpand.isEnabled = true
            }
            if (item.isExpand) {
                itemView.imgExpand.setImageResource(R.mipmap.icon_select_list)
            } else {
                itemView.imgExpand.setImageResource(R.mipmap.icon_default_list)
            }

        }

    }


    inner class CourseVH(itemView: View) : BaseVH(itemView), View.OnClickListener {

        init {
            (itemView.studyLayout as CardView).cardElevation = 0f

            itemView.titleLayout.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val item = mList[layoutPosition] as UserLearnSituationBean.DataBean.ListBeanX.LearnBean

            // walk back to the level header this course group belongs to
            var idx = layoutPosition - 1
            // Example: a group at position 5 whose header is at 3 skips the group at 4 and stops
            // at 3. If no header lies above, the loop ends and nothing opens.
            while (idx >= 0) {
                if (mList[idx] is UserLearnSituationBean.DataBean.ListBeanX) {
                    val parent = mList[idx] as UserLearnSituationBean.DataBean.ListBeanX

                    val context = v!!.context
                    // Passes the group's learn_status plus one, the fixed 100, the target user and
                    // the header's level_id.
                    MineCourseListActivity.open(context, item.learn_status + 1, 100, mTargetUserId, parent.level_id)

                    return
                }
                idx--
            }
        }


        override fun setData() {
            val item = mList[layoutPosition] as UserLearnSituationBean.DataBean.ListBeanX.LearnBean
            itemView.tvName.text = "${item.name}（${item.count}门）"
            // Children are rebuilt on every bind; clearing first keeps a recycled holder from
            // showing the previous group's courses.
            itemView.contentLayout.removeAllViews()
            itemView.tvCheck.text = "查看更多"
            // A null or empty course list shows the no-data view in place of the content area.
            if (item.list == null || item.list.isEmpty()) {

                itemView.contentLayout.visibility = View.GONE
                itemView.tvNoData.visibility = View.VISIBLE
            } else {
                itemView.contentLayout.visibility = View.VISIBLE
                itemView.tvNoData.visibility = View.GONE
                // Each course gets a fresh child view, so flags and visibility set below never
                // carry over from an earlier bind.
                item.list.forEach { data ->
                    val child = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.item_study_view_layout, itemView.contentLayout, false)
                    itemView.contentLayout.addView(child)


                    BitmapUtil.setCircularBitmap(child.tvTeacherPhoto, data.header, R.mipmap.icon_default_avatar)

                    child.tvTitle.text = data.title ?: ""
                    child.tvTeacherName.text = data.username ?: ""

                    child.tvTime.text = itemView.context.getString(R.string.c_q_80, data.course_num)

                    BitmapUtil.setFilletBitmap(child.imgPhoto, itemView.context, data.thumb, 8, R.color.transparent)


                    // Any exception thrown while reading percent is printed, and 0 is used
                    // instead.
                    val percent = try {
                        data.percent
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0f
                    }
                    // When is_buy equals 2, the progress row shows and the price row hides; any
                    // other value does the reverse.
                    if (data.is_buy == 2) {
                        child.progressLayout.visibility = View.VISIBLE
                        child.priceLayout.visibility = View.GONE
                    } else {
                        child.progressLayout.visibility = View.GONE
                        child.priceLayout.visibility = View.VISIBLE
                    }
                    // The reference price shows only when it is positive, drawn with strikethrough
                    // by adding that flag to the paint's existing flags.
                    if (data.shop_price > 0) {
                        child.tvPriceS.visibility = View.VISIBLE
                        child.tvPriceS.paint.flags = child.tvPriceS.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        child.tvPriceS.text = PriceSubstringUtil.centToYuanGrouped(data.shop_price)
                    } else {
                        child.tvPriceS.visibility = View.GONE
                    }
                    // A zero sale price shows a fixed label in place of a converted amount and
                    // hides the price tips.
                    if (data.sale_price == 0L) {
                        child.tvPrice.text = "免费"
                        child.tvPriceTips.visibility = View.GONE
                    } else {
                        child.tvPrice.text = PriceSubstringUtil.centToYuanGrouped(data.sale_price)
                        child.tvPriceTips.visibility = View.VISIBLE
                    }

                    // toInt truncates, so a percent of 66.9 shows as 66 both in the text and on
                    // the progress bar.
                    child.tvProgress.text = itemView.context.getString(R.string.c_q_81, percent.toInt())

                    child.progress.progress = percent.toInt()

                }

            }

        }


    }


}
