/*
 * Bottom-anchored filter dialog that builds one titled four-column radio grid per
 * ServerMangerFilterBean and passes the chosen options to a callback. The constructor sets the
 * layout first, then wires the buttons, then builds the grids. It keeps one adapter per bean in
 * mAdapterList, in mData order. The default button resets every adapter before reporting, while
 * confirm reports the current choices; neither button closes the dialog.
 */
package com.business.zhi20.v2.view.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.home.adapter.ServerMangerFilterAdapter
import com.example.commonlib.commonutil.Util

class ServerManagerFilterDialog(context: Context,
                                val mData: List<ServerMangerFilterBean>) : Dialog(context) {
    private val mAdapterList: MutableList<ServerMangerFilterAdapter> by lazy { mutableListOf<ServerMangerFilterAdapter>() }
    /**
     * It starts as a no-op, so pressing a button before a listener is set reports to nobody.
     */
    private var mOnSelectFilterListener: ((List<ServerManagerSelectBean>) -> Unit) = {}

    init {
        // This must run first because initListener and resetLayout look up views inside this
        // content.
        setContentView(R.layout.dialog_service_manager_filter_layout)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setWindowAnimations(R.style.CommonDialogAnim)
        // MATCH_PARENT width lets the bottom-anchored dialog span the whole window.
        var lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        window?.setGravity(Gravity.BOTTOM)

        initListener()
        resetLayout()
    }


    /**
     * It yields one ServerManagerSelectBean per adapter, in mData order, each with a single-entry
     * selects list.
     */
    private fun callListener() {
        var selectList = ArrayList<ServerManagerSelectBean>()
        mAdapterList.forEach { adapter ->
            selectList.add(adapter.getCheckData())
        }
        mOnSelectFilterListener(selectList)
    }

    fun setOnSelectFilterListener(method: (List<ServerManagerSelectBean>) -> Unit) {
        mOnSelectFilterListener = method
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvDefault).setOnClickListener {
            mAdapterList.forEach { adapter ->
                adapter.reset()
            }
            callListener()
        }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            callListener()
        }
    }

    /**
     * Removing old rows and adapters first keeps a rebuild from duplicating groups or reporting
     * stale adapters.
     */
    private fun resetLayout() {
        var inflater: LayoutInflater = LayoutInflater.from(context)
        findViewById<LinearLayout>(R.id.filterLayout).removeAllViews()
        mAdapterList.clear()
        mData.forEach { bean ->
            var view = inflater.inflate(R.layout.dialog_service_manager_filter_item_layout, findViewById<LinearLayout>(R.id.filterLayout), false)
            findViewById<LinearLayout>(R.id.filterLayout).addView(view)
            var tvTitle = view.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = bean.title
            var adapter = ServerMangerFilterAdapter()
            view.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(context, 4)
            view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpaceItemDecoration(Util.dip2px(context, 10f)))
            // A zero change duration makes the notifyItemChanged calls triggered by a tap swap the
            // radio state without a fade.
            view.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator!!.changeDuration = 0;
            view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            adapter.refresh(bean)

            mAdapterList.add(adapter)
        }
    }

    /**
     * defaultSelectIndex defaults to 0, the first entry of list.
     */
    data class ServerMangerFilterBean(var title: String, var list: List<String>?, var defaultSelectIndex: Int = 0);
    data class ServerManagerSelectBean(var title: String, var selects: List<String>, var data: ServerMangerFilterBean?);

    /**
     * Every cell gets bottom spacing, and every cell except those in the first column gets left
     * spacing. The modulo 4 matches the span count of 4 set in resetLayout, so position 4 gets no
     * left gap while position 5 does.
     */
    class SpaceItemDecoration constructor(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = space
            outRect.left = space
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0
            }
        }
    }
}
