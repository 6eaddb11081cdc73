/*
 * Shows a list of Children as tappable text labels in which at most one item is selected at a
 * time. A tap records the tapped child's value in the shared hashMap under key, or removes that
 * entry when the tap deselects the item. The tap also clears every other selection and flips the
 * tapped item. It then reports the change through UpDataList and redraws the list, so
 * setUpDataList must be called before the first tap.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.Children

import java.util.ArrayList
import java.util.HashMap

class AllClassFilterChildrenAdapter2(context: Context?, list: ArrayList<Children>?,   var hashMap: HashMap<String, Any>,var key :String, var lineDEndWidth :Int) : BaseRecyclerAdapter<Children>(context, list) {
    /**
     * Set by taps and by setLastPosition; nothing in this adapter reads it.
     */
    private var lastPosition = -1
    /**
     * Selection state produced by the previous tap on any row; it is passed to the listener before
     * being overwritten.
     */
    private var lastIsChildSelect = false
    private var upDataList: UpDataList? = null
    override fun onBaseBindViewHolder(holder: BaseViewHolder, d: Int) {
        var containerView = holder.containerView
        var child = list?.get(d)
        // Each label is a third of lineDEndWidth minus 20dp; for example, 1080 / 3 = 360, so the
        // label is 300px if 20dp converts to 60px.
        containerView!!.findViewById<TextView>(R.id.tvChildTitle).layoutParams.width =  lineDEndWidth/3- Util.dip2px(context,20f)
        containerView.findViewById<TextView>(R.id.tvChildTitle).setText(child!!.text)
        if(child.isSelect) containerView.findViewById<TextView>(R.id.tvChildTitle)?.let {
            it.setBlueTextView()
        }
        else {
            containerView.findViewById<TextView>(R.id.tvChildTitle)?.let {
                it.setGaryTextView()
            }
        }
        containerView.findViewById<TextView>(R.id.tvChildTitle).setOnClickListener {
            // Put first, then remove if already selected, so a selected child ends with no entry
            // for key and an unselected child stores its value.
            hashMap.put(key,child.value)
            if(child.isSelect){
                hashMap.remove(key)
            }
            // Clears every other row so that at most one child is selected after the toggle below.
            for(i in 0 until list!!.size){
                if( list!![i].isSelect && d!=i) {
                    list!![i].isSelect = false


                }
            }
            child.isSelect = !child.isSelect
            upDataList!!.onUpDataList(child, d, child.isSelect, lastIsChildSelect, this)
            notifyDataSetChanged()
            // Updated after the callback so the listener receives the state from the previous tap.
            lastIsChildSelect = child.isSelect
            lastPosition = d
        }


    }



    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.item_all_class_tv, parent, false)
    }

    fun setData(list: ArrayList<Children>?){
        this.list = list
        notifyDataSetChanged()
    }

    fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    fun setUpDataList(upDataList: UpDataList) {
        this.upDataList = upDataList
    }

    interface UpDataList {
        fun onUpDataList(value: Children?,childPosition: Int, isChildSelect: Boolean, lastIsChildSelect : Boolean, childrenAdapter:AllClassFilterChildrenAdapter2)
    }
}
