/*
 * Shows a paged list of the user's exam records, one row per record with a rounded image, title,
 * score status, and creation date; tapping a row opens StartExamActivity for that record. Rows
 * come from listData, which next appends to and refresh replaces, and both the binder and the
 * click handler read from it. The status text and its colour come from two helpers that branch the
 * same way on is_exam and sstatus, so the two must be kept in step.
 */
package com.elvato.commercialcollege.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineTestBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.StartExamActivity
import kotlinx.android.synthetic.main.item_mine_test_layout.view.*

class MineExamListFragmentAdapter : RecyclerView.Adapter<MineExamListFragmentAdapter.VH>() {

    // Backing rows for the adapter, created on first use; only next and refresh change it, and
    // onClick indexes into it by position.
    private val listData by lazy { mutableListOf<MineTestBean.DataBean>() }

    // Appends a page of rows and ignores null. Because only the new range is announced, existing
    // rows are not rebound: with 10 rows held and 5 arriving, the insert starts at position 10
    // with a count of 5.
    fun next(list: List<MineTestBean.DataBean>?) {
        list ?: return
        val itemCount = listData.size
        listData.addAll(list)
        notifyItemRangeInserted(itemCount, list.size)
    }

    // Replaces every row. A null list leaves the current rows in place rather than clearing them.
    fun refresh(list: List<MineTestBean.DataBean>?) {
        list ?: return
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = listData.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {

        // Holders are recycled, so the top margin is set on every bind: 12dp for the first row and
        // 0 for all others, which undoes a margin left over from an earlier first-row use.
        holder.setItemMargin(0 == position)
        val item = listData[position]

        holder.itemView.apply {
            BitmapUtil.setFilletBitmap(imgPhoto, context, item.images, 8, R.color.transparent)
            tvName.text = item.title ?: ""

            tvScore.text = getScoreStatusText(context, item)
            tvScore.setTextColor(getScoreStatusColor(context, item))

            //设置日期
            tvTime.text =
                if (item.created_at == null) {
                    // A missing creation date is shown as "-" in the same format string, so the
                    // row keeps its layout.
                    String.format(context.getString(R.string.c_q_1), "-")
                } else {
                    String.format(context.getString(R.string.c_q_1), item.created_at)
                }
        }
    }

    inner class VH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is read when the click happens, so the record looked up matches the
            // row as it is currently laid out.
            val item = listData[layoutPosition]
            val context = v!!.context
            StartExamActivity.open(
                context,
                item.cm_id,
                item.id,
                item.ucm_id
            )
        }

        /**
         * Requires the item's layout params to be MarginLayoutParams; the cast throws otherwise.
         */
        fun setItemMargin(isFirst: Boolean) {
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                if (isFirst) Util.dip2px(itemView.context, 12F) else Util.dip2px(itemView.context, 0F)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mine_test_layout, parent, false)
        )
    }

    /**
     * 获取分数显示
     */
    private fun getScoreStatusText(context: Context, item: MineTestBean.DataBean): String {
        // Score text is chosen as follows: when is_exam is 2, an sstatus of 1 uses c_q_2 and 2
        // uses c_q_3, and any other sstatus gives an empty string; any other is_exam gives c_q_4.
        // The score is converted to a float and truncated toward zero, so 87.5 shows as 87.
        return when {
            item.is_exam == 2 -> when {
                item.sstatus == 1 -> {
                    context.getString(
                        R.string.c_q_2,
                        item.score.toFloat().toInt().toString()
                    )
                }
                item.sstatus == 2 -> {
                    context.getString(R.string.c_q_3, item.score.toFloat().toInt().toString())
                }
                else -> {
                    ""
                }
            }
            else -> {
                context.getString(R.string.c_q_4)
            }
        }
    }

    // Follows the same branches as getScoreStatusText; the case that gives empty text gets a
    // transparent colour.
    private fun getScoreStatusColor(context: Context, item: MineTestBean.DataBean): Int = when {
        item.is_exam == 2 -> when {
            item.sstatus == 1 -> ContextCompat.getColor(context, R.color.zhi20_v2_color_z_32)
            item.sstatus == 2 -> ContextCompat.getColor(context, R.color.zhi20_v2_color_7)
            else -> Color.TRANSPARENT
        }
        else -> ContextCompat.getColor(context, R.color.zhi20_v2_color_7)
    }
}
