/*
 * Shows a list of exam score records, each row with a score, a duration and a start time, and lets
 * the user open or delete an entry. Data comes in through refresh, which replaces the whole list,
 * and each row is bound by its position in the private list. A tap opens ExamActivity with the
 * row's id. A long press shows a popup at the touch point, and its delete action passes the
 * position and id to deleteCall; deletePos then removes that row.
 */
package com.elvato.commercialcollege.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.httplib.bean.beanresponse.ExamScoreListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.ExamActivity
import com.elvato.commercialcollege.dialog.NotesActionOptionPopupWindow
import com.elvato.commercialcollege.script.formatSecondExpireTime
import kotlinx.android.synthetic.main.item_start_test_layout.view.*

class StartExamActivityAdapter(

    var deleteCall: (Int, Int) -> Unit

) : RecyclerView.Adapter<StartExamActivityAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnLongClickListener {

        /**
         * Horizontal coordinate of the latest touch on the row. onLongClick reads it to place the
         * popup under the finger.
         */
        private var x = 0f

        init {

            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)

            itemView.setOnTouchListener { _, event ->

                x = event.x

                // Returning false leaves the event unconsumed, so the click and long-click
                // listeners still fire after x is recorded.
                return@setOnTouchListener false

            }

        }

        /**
         * This runs on every bind because holders are recycled, so both branches must set the
         * background and the divider's visibility again.
         */
        fun obItemBg(isLastItem: Boolean) {
            itemView.apply {

                if (isLastItem) {
                    setBackgroundResource(R.drawable.shape_corners_bottom_5)
                    line.visibility = View.GONE
                } else {
                    setBackgroundColor(Color.WHITE)
                    line.visibility = View.VISIBLE
                }

            }
        }

        /**
         * The bean is looked up by layoutPosition when the click happens, so the id belongs to the
         * row currently shown.
         */
        override fun onClick(v: View?) {

            val checkScoreBean = listData[layoutPosition]
            ExamActivity.open(itemView.context, checkScoreBean.id)

        }

        override fun onLongClick(v: View?): Boolean {
            NotesActionOptionPopupWindow(itemView.context, true).apply {

                showAsDropDown(itemView, x.toInt(), 0)

                val popWindow = this

                // The delete action does not change listData; the row stays until deletePos is
                // called with the reported position.
                setOnDeleteListener {

                    popWindow.dismiss()

                    val checkScoreBean = listData[layoutPosition]

                    deleteCall(layoutPosition, checkScoreBean.id)

                }

            }
            return true
        }
    }

    private val listData: MutableList<ExamScoreListBean.DataBean> by lazy { arrayListOf<ExamScoreListBean.DataBean>() }

    fun deletePos(position: Int) {
        listData.removeAt(position)
        notifyItemRemoved(position)
    }

    // A null list is ignored and leaves the current rows in place, while an empty list clears
    // them.
    fun refresh(list: List<ExamScoreListBean.DataBean>?) {
        if (list == null) return

        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        return listData.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {

        holder.obItemBg(position == itemCount - 1)

        val checkScoreBean = listData[position]

        holder.itemView.apply {

            tvScore.text = this.context.getString(R.string.x_minute)
                .format(checkScoreBean.score.toInt().toString())

            tvTime.text = formatSecondExpireTime(
                checkScoreBean.time_length.toString()
            )

            tvCreateTime.text = checkScoreBean.start_time

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_start_test_layout,
                parent, false
            )
        return VH(view)
    }
}
