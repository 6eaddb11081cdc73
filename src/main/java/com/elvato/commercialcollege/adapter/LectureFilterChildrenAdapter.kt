/*
 * Binds one row's choices as equal-width text cells and makes taps single-select toggles. A tap
 * updates hashMap under key, clears the other choices, flips the tapped one, reports through
 * UpDataList and redraws. setUpDataList must come before the first tap, since the listener is
 * dereferenced with !!.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.LectureChildren
import kotlinx.android.synthetic.main.item_all_class_tv.view.*

class LectureFilterChildrenAdapter(context: Context?, list: ArrayList<LectureChildren>?, var hashMap: HashMap<String, Any>, var key: String, var drawaWidth :Int) : BaseRecyclerAdapter<LectureChildren>(context, list) {

    private var upDataList : UpDataList? = null
    private var lastPosition: Int = -1

    // State left by the previous tap on any cell; passed on as lastIsChildSelect, then updated.
    private var lastIsChildSelect = false

    fun setUpDataList(upDataList: UpDataList){
        this.upDataList = upDataList
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_all_class_tv, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.containerView
        val children = list?.get(position)

        // E.g. drawaWidth 900 with Util.dip2px returning 60 gives 900/3 - 60 = 240.
        itemView!!.tvChildTitle.layoutParams.width = drawaWidth/3 - Util.dip2px(context,20.0f)
        itemView.tvChildTitle.text = children!!.text
        if (children.isSelect){
            itemView.tvChildTitle?.setBlueTextView()
        }else{
            itemView.tvChildTitle?.setGaryTextView()
        }

        itemView.tvChildTitle.setOnClickListener {

            // Storing then removing on an already selected choice makes a second tap clear the
            // key.
            hashMap.put(key, children.value)
            if (children.isSelect){
                hashMap.remove(key)
            }

            // The tapped position is skipped so its own flag can be toggled below.
            for (i in 0 until list!!.size){
                if (list!![i].isSelect && position != i){
                    list!![i].isSelect = false
                }
            }

            children.isSelect = !children.isSelect
            // Runs before the redraw so the parent can add or remove sub-rows first.
            upDataList!!.onUpDataList(children,position, children.isSelect, lastIsChildSelect, this)

            notifyDataSetChanged()

            lastIsChildSelect = children.isSelect
            lastPosition = position
        }
    }

    interface UpDataList{
        fun onUpDataList(value: LectureChildren?, childPosition: Int, isChildSelect: Boolean, lastIsChildSelect: Boolean, childrenAdapter: LectureFilterChildrenAdapter)
    }

     fun setData(list: ArrayList<LectureChildren>?){
        this.list = list
        notifyDataSetChanged()
    }

    fun setLastPosition(lastPosition: Int){
        this.lastPosition = lastPosition
    }

}
