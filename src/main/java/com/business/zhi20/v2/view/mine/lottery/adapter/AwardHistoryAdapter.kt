/*
 * Shows a list of won awards, one row per entry with a rounded photo, a "type：name" title and a
 * block of extra label/value lines. One backing list feeds every row: refresh replaces its
 * contents and redraws everything, and next appends a page and inserts only the new rows. Each row
 * reads its item by position when it is bound and again when it is clicked. Tapping a row opens
 * AwardPreviewDialog with that row's image.
 */
package com.business.zhi20.v2.view.mine.lottery.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.mine.lottery.dialog.AwardPreviewDialog
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.httplib.bean.beanresponse.WinListBean.DataBeanX.ListBean.DataBean
import com.elvato.commercialcollege.script.setTextHighlight

class AwardHistoryAdapter : RecyclerView.Adapter<AwardHistoryAdapter.VH>() {
    /**
     * Shared by refresh, next, binding and clicks, so every change to it must be followed by a
     * notify call or positions go out of step with the views.
     */
    private val mListData: MutableList<DataBean> by lazy { mutableListOf<DataBean>() }

    override fun getItemCount(): Int = mListData.size


    /**
     * Appends after the current rows, so with 10 rows and a page of 5 the new rows take positions
     * 10 to 14; a null page is ignored.
     */
    fun next(list: List<DataBean>?) {
        if (list == null) return
        val old = mListData.size
        mListData.addAll(list)
        notifyItemRangeInserted(old, list.size)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val edit = mListData[position]
        val photo = edit.award_img
        val tittle = edit.type_name + "：" + edit.name

        val builder = SpannableStringBuilder()
        // Writes one "text：value" line per extend entry, with a newline only between entries, so
        // two entries give "a：1\nb：2"; a null or empty extend leaves the builder empty.
        edit.exend?.forEachIndexed { index, exendBean ->

            if (builder.isNotEmpty())
                builder.append("\n")

            builder.append(exendBean.text + "：" + exendBean.value)
        }

        holder.itemView.findViewById<TextView>(R.id.tvName).text = tittle
        BitmapUtil.setFilletBitmap(holder.itemView.findViewById<ImageView>(R.id.imgPhoto), holder.itemView.context, photo, 8, R.color.transparent)

        // setTextHighlight is used only when there is at least one entry and win_id is not 0, and
        // it gets the first entry's value; the return skips the plain assignment below.
        if (edit.exend != null && !edit.exend.isEmpty()) {
            if (edit.win_id != 0) {
                holder.itemView.findViewById<TextView>(R.id.tvInfo).setTextHighlight(builder.toString(), edit.exend[0].value, false, ContextCompat.getColor(holder.itemView.context, R.color.zhi20_v2_color_3), false, 0)
                return
            }
        }
        // Every other path sets plain text, so a recycled row never keeps the previous item's
        // text.
        holder.itemView.findViewById<TextView>(R.id.tvInfo).text = builder.toString()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.item_award_history_layout, parent, false))

    /**
     * A null list keeps the current rows; otherwise all contents are replaced and every row is
     * redrawn.
     */
    fun refresh(list: List<DataBean>?) {
        if (list == null) return
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
    }


    inner class VH(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val edit = mListData[layoutPosition]
            val photo = edit.award_img
            AwardPreviewDialog(v!!.context).setImage(photo).show()
        }
    }
}
