/*
 * Shows one filter group's options as radio buttons and tracks a single chosen row in mCheckIndex.
 * refresh copies the group's strings and default index. Binding checks a row only when its
 * position equals mCheckIndex. Tapping a row moves the index and redraws the old and new rows.
 * reset goes back to the group default, and getCheckData reports the title with the chosen string.
 */
package com.business.zhi20.v2.view.home.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton

import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.home.dialog.ServerManagerFilterDialog

/**
 * 筛选对话框中一组筛选项的列表
 */
class ServerMangerFilterAdapter : RecyclerView.Adapter<ServerMangerFilterAdapter.VH>() {
    /**
     * 篩選數據
     */
    var mData: ServerManagerFilterDialog.ServerMangerFilterBean? = null

    val bindData: ServerManagerFilterDialog.ServerMangerFilterBean?
        get() = mData

    /**
     * 當前選中下标
     */
    var mCheckIndex = 0

    /**
     * This is a private copy of the option strings filled by refresh; mData.list is read directly
     * only by getCheckData.
     */
    private val mListData: MutableList<String> by lazy { mutableListOf<String>() }
    override fun getItemCount(): Int {
        return mListData.size;
    }

    override fun onBindViewHolder(holder: VH, position: Int) {

        holder.ra.text = mListData[position];
        // 绑定时先移除监听，避免设置选中状态触发选择变化
        holder.ra.setOnCheckedChangeListener(null)
        // Only the row at mCheckIndex ends up checked, so with index 2, rows 0, 1 and 3 are forced
        // off even when a recycled holder still shows an older check.
        if (position == mCheckIndex) {
            if (!holder.ra.isChecked) {
                holder.ra.isChecked = true
            }
        } else {
            holder.ra.isChecked = false
        }
        holder.ra.setOnCheckedChangeListener(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        var v: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_service_manager_filter_select_tiem_layout, parent, false)
        return VH(v)
    }

    /**
     * Clearing first keeps repeated calls from appending. A null bean or a null list leaves the
     * group empty with index 0.
     */
    fun refresh(bean: ServerManagerFilterDialog.ServerMangerFilterBean?) {
        mData = bean
        mListData.clear()
        mCheckIndex = 0
        if (bean != null) {
            mCheckIndex = bean.defaultSelectIndex

            var data = bean.list
            if (data != null) {
                mListData.addAll(data)
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Only the previous row and the default row are redrawn; moving from 3 back to default 0
     * notifies rows 3 and 0.
     */
    fun reset() {
        var oldIndex = mCheckIndex
        mCheckIndex = mData?.defaultSelectIndex ?: 0;
        notifyItemChanged(oldIndex)
        notifyItemChanged(mCheckIndex)
    }

    /**
     * A null mData or a null list yields an empty title or option string.
     */
    fun getCheckData(): ServerManagerFilterDialog.ServerManagerSelectBean {
        var title = mData?.title ?: ""
        var data = mData?.list?.get(mCheckIndex) ?: ""
        return ServerManagerFilterDialog.ServerManagerSelectBean(title, mutableListOf(data), mData)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), CompoundButton.OnCheckedChangeListener {
        var ra = itemView as RadioButton

        init {
            ra.setOnCheckedChangeListener(this)
        }

        /**
         * The new index is this row's layout position, and an old index of -1 is treated as no row
         * to redraw.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            var oldIndex = mCheckIndex;
            mCheckIndex = layoutPosition
            if (oldIndex != -1) {
                notifyItemChanged(oldIndex)
            }
            notifyItemChanged(mCheckIndex)
        }
    }
}
