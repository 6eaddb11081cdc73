/*
 * Shows courseware files as rows with title and formatted size, and keeps one row selected.
 * Tapping a row passes its data to callBack, stores its position in mPosition, and redraws every
 * row so only the selected one gets the highlight color. refresh replaces the data but leaves
 * mPosition unchanged.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.httplib.utils.FileUtils
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ApplyFilesListBean
import kotlinx.android.synthetic.main.item_courseware_layout.view.*

class LiveCoursewareListAdapter(val callBack: (data: ApplyFilesListBean.DataBean) -> Unit) : RecyclerView.Adapter<LiveCoursewareListAdapter.VH>() {
    private val mList by lazy { ArrayList<ApplyFilesListBean.DataBean>() }
    // -1 matches no position, so every row uses the default color until the first tap.
    private var mPosition = -1

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (position == mPosition) {
            holder.itemView.tvTitle.setTextColor(Color.parseColor("#3E64F4"))
        } else {
            holder.itemView.tvTitle.setTextColor(Color.parseColor("#333333"))
        }
        val dataBean = mList[position]
        holder.itemView.tvTitle.text = dataBean.title
        // A null file_size is shown as length 0. FileUtils formats the length, and the result is
        // inserted into the live_z_8 string.
        holder.itemView.tvSize.text = holder.itemView.context.getString(R.string.live_z_8, FileUtils.formatFileLength(dataBean.file_size ?: 0L))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_courseware_layout, parent, false))
    }

    fun refresh(list: List<ApplyFilesListBean.DataBean>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }


    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so the callback gets the item that row
                // currently shows.
                callBack.invoke(mList[this.layoutPosition])
                mPosition = this.layoutPosition
                // A full redraw is needed so the row that was selected before is bound again and
                // loses its highlight.
                notifyDataSetChanged()
            }
        }
    }
}
