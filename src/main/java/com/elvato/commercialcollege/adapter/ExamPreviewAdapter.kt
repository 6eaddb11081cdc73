/*
 * A RecyclerView adapter for the answer-sheet grid inside ExamPreviewDialog, with one numbered
 * cell per question, styled by state from ExamOperationPresenter. Tapping a cell, when the
 * dialog's mIsClickItemEnable allows it, passes the cell's position to the dialog's
 * mOnGoBackExamPageListener and dismisses the dialog. refresh sets the data and the highlighted
 * question, and setComplete switches to review mode, where wrong answers are shown and the
 * highlight is dropped. setComplete triggers no redraw, so its effect appears only when rows are
 * next bound, for example by a following refresh.
 */
package com.elvato.commercialcollege.adapter

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.dialog.ExamPreviewDialog
import com.elvato.commercialcollege.presenter.ExamOperationPresenter

class ExamPreviewAdapter(private val mModelExamOperation: ExamOperationPresenter,
                         var mDialog: ExamPreviewDialog)
    : RecyclerView.Adapter<ExamPreviewAdapter.VH>() {

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * layoutPosition is zero-based and matches the index into mListData, so it is reported as
         * the page to go to.
         */
        override fun onClick(v: View?) {
            if (mDialog.mIsClickItemEnable) {
                mDialog.mOnGoBackExamPageListener?.onGoToPage(layoutPosition)
                mDialog.dismiss()
            }
        }
    }

    /**
     * Position whose cell gets the selected style, but only while mIsComplete is false.
     */
    private var mSelectIndex: Int = 0
    var mIsComplete: Boolean = false

    private val mListData: MutableList<ExamPagerListBean.PageBean> by lazy {
        ArrayList<ExamPagerListBean.PageBean>()
    }

    /**
     * Styles are checked in a fixed order: selected (only before completion), wrong answer (only
     * after completion), answered, then unanswered. Every state but selected has a separate
     * drawable for questions that isMarkExam reports as marked.
     */
    private fun setItemBg(holder: VH, position: Int) {
        val bgResourceId: Int
        val textColor: Int
        var txtResourceId: Int = 0
        val itemBean: ExamPagerListBean.PageBean = mListData[position]
        val isMarkExam: Boolean = mModelExamOperation.isMarkExam(itemBean.id)
        if (mSelectIndex == position && !mIsComplete) {
            //当前选中项
            bgResourceId = R.drawable.shape_exam_preview_item_select
            txtResourceId = R.color.text_color_2
        } else if (mIsComplete && mModelExamOperation.isAnswerError(itemBean)) {
            //答案错误
            txtResourceId = R.color.white
            bgResourceId = if (isMarkExam) R.drawable.shape_exam_preview_item_error_mark
            else R.drawable.shape_exam_preview_item_error
        } else if (mModelExamOperation.isAnswer(itemBean.id)) {
            //已经答题
            txtResourceId = R.color.zhi20_v2_color_3
            bgResourceId = if (isMarkExam) R.drawable.shape_exam_preview_item_answer_mark
            else R.drawable.shape_exam_preview_item_answer
        } else {
            //未答题
            txtResourceId = R.color.text_color_2
            bgResourceId = if (isMarkExam) R.drawable.shape_exam_preview_item_default_mark
            else R.drawable.shape_exam_preview_item_default
        }
        textColor = ContextCompat.getColor(holder.itemView.context, txtResourceId)
        val tvNum: TextView = holder.itemView.findViewById<TextView>(R.id.tvNum)
        tvNum.setBackgroundResource(bgResourceId)
        tvNum.setTextColor(textColor)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        // Numbers are one-based and padded to two digits below ten, so position 0 shows "01" and
        // position 11 shows "12".
        val num: Int = position + 1
        holder.itemView.findViewById<TextView>(R.id.tvNum).text =
                if (num < 10) "0$num" else num.toString()
        setItemBg(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_exam_preview_layout, parent, false)
        return VH(rootView)
    }

    /**
     * Notifies a change over the new list's full range so that every cell reapplies its style from
     * the current selection and answers.
     */
    fun refresh(selectIndex: Int, listData: List<ExamPagerListBean.PageBean>) {
        this.mListData.clear()
        this.mSelectIndex = selectIndex
        mListData.addAll(listData)
        notifyItemRangeChanged(0, mListData.size)
    }

    /**
     * Only stores the flag, without notifying, so cells already on screen keep their style until
     * they are bound again.
     */
    fun setComplete(isComplete: Boolean) {
        this.mIsComplete = isComplete
    }
}
