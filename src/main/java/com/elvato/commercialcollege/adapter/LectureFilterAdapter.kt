/*
 * Shows filter rows, each with a title and a three-column grid of choices run by
 * LectureFilterChildrenAdapter. Selecting a choice that has parentData opens that row just below,
 * or replaces a same-level row already there. Deselecting, or picking a choice without parentData,
 * removes the rows opened below. hashMap and drawaWidth are handed to every grid, which records
 * picks in the map under the row's key.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.LectureChildren
import com.elvato.commercialcollege.bean.LectureSortData
import kotlinx.android.synthetic.main.include_all_class_item_filter.view.*

class LectureFilterAdapter(context: Context?, list: ArrayList<LectureSortData>?, var hashMap: HashMap<String, Any>, var drawaWidth :Int ) : BaseRecyclerAdapter<LectureSortData>(context, list) {

    // Set to the row position after each tap and only compared with -1, so a choice without
    // parentData removes sub-rows only after some earlier tap.
    private var lastPosition: Int = -1


    // Clears the selection of the row's children and removes the sub-rows opened by one of them
    private fun removeItem(position: Int):Boolean{
        list!![position].children.forEach {
            it.isSelect = false
            // A sub-row belongs to a choice when it sits right below, is deeper and has pid equal
            // to the choice's value; recursing first collapses nested chains from the bottom up.
            if (position + 1 < list!!.size && list!![position + 1].level > list!![position].level && it.value == list!![position + 1].pid) {
                removeItem(position + 1)
                list!!.remove(list!![position + 1])
                // Leaves removeItem itself, so children after the matching one keep their flags.
                return true
            }
        }
        return false
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.include_all_class_item_filter, parent, false)

    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {

        val itemView = holder.containerView
        val sortData = list?.get(position)
        itemView?.tvFilterTitle?.text = sortData!!.title

        val adapter = LectureFilterChildrenAdapter(context, sortData.children, hashMap, sortData.key , drawaWidth)

        adapter.setUpDataList(object :LectureFilterChildrenAdapter.UpDataList{

            override fun onUpDataList(value: LectureChildren?, childPosition: Int, isChildSelect: Boolean, lastIsChildSelect: Boolean, childrenAdapter: LectureFilterChildrenAdapter) {

                val parentData = sortData!!.children[childPosition].parentData

                if (parentData !=null){
                    if (isChildSelect){
                        // Inserts when the row's index differs from position, the row is last, or
                        // the next row has another level; otherwise the next row is a sibling
                        // sub-row and is replaced.
                        if (position != list!!.indexOf(sortData) || list!!.indexOf(sortData) + 1 >= list!!.size || !(parentData.level == list!![list!!.indexOf(sortData) + 1].level)){
                            list!!.add(list!!.indexOf(sortData) + 1, parentData)
                            notifyItemInserted(list!!.indexOf(sortData) + 1)
                        }else{

                            if (position + 1< list!!.size){
                                // Drops rows opened beneath the old sub-row before it is
                                // overwritten.
                                removeItem(position+1)
                            }

                            list!![list!!.indexOf(sortData) + 1].children.forEach {
                                it.isSelect =false
                            }
                            list!![list!!.indexOf(sortData) + 1] = parentData
                            notifyDataSetChanged()
                        }
                    }else{
                        removeItem(list!!.indexOf(sortData))
                        notifyDataSetChanged()
                    }
                }else if (lastPosition != -1 ){
                    removeItem(list!!.indexOf(sortData))
                    notifyDataSetChanged()
                }
                lastPosition = position
                // removeItem clears this row's flags, the tapped one included, so its new state is
                // set again here.
                value!!.isSelect = isChildSelect
            }
        })


        // Three columns match the drawaWidth/3 cell width the grid uses.
        itemView?.recyclerFilter?.layoutManager = GridLayoutManager(context, 3)
        itemView?.recyclerFilter?.adapter = adapter
    }


}
