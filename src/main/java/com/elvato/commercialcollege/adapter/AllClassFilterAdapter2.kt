/*
 * Shows a cascading filter in which each ClassSortData row gets a title and a three-column grid of
 * its children. The grid is driven by an AllClassFilterChildrenAdapter2 built fresh at each bind.
 * When a picked child carries parentData, that ClassSortData is added as the next row, or it
 * replaces the next row when that row has the same level. A deselect prunes the rows below through
 * the recursive removeItem. hashMap and lineDEndWidth are only handed through to the child
 * adapters.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.Children
import com.elvato.commercialcollege.bean.ClassSortData

import kotlinx.android.synthetic.main.include_all_class_item_filter.view.*

class AllClassFilterAdapter2(context: Context?,
                             list: ArrayList<ClassSortData>?,
                             var hashMap: HashMap<String, Any>
                             ) : BaseRecyclerAdapter<ClassSortData>(context, list) {

    private var lineDEndWidth: Int = 0
    // Stays -1 until the first callback; after that it holds the bind position of the row whose
    // child was last clicked.
    private var lastPosition: Int = -1

    // The width is read when a row binds, so a call only affects rows bound afterwards.
    fun setLineDEndWidth(lineDEndWidth: Int) {
        this.lineDEndWidth = lineDEndWidth
    }

    // Clears isSelect on this row's children. If the next row is deeper and its pid equals a
    // child's value, it first prunes below that row and then removes it. Example: with rows
    // A(level 1), B(level 2, pid x) and C(level 3, pid y), removeItem(0) recurses to 1 and then 2,
    // removes C, then B, and leaves A. The return exits removeItem itself, so children after the
    // match keep their flag.
    private fun removeItem(position: Int) : Boolean {
        list!![position].children.forEach {
            it.isSelect = false

            if (position+1 < list!!.size
                    && list!![position+1].level > list!![position].level
                    && it.value == list!![position+1].pid) {
                removeItem(position+1)
                // remove(Object) drops the first element equal to that row.
                list!!.remove(list!![position+1])
                return true
            }
        }
        return false
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.include_all_class_item_filter, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list?.get(position)

        holder.containerView?.tvFilterTitle?.text = data!!.title

        val allClassFilterChildrenAdapter = AllClassFilterChildrenAdapter2(context, data!!.children,
                hashMap, data.key, lineDEndWidth)

        allClassFilterChildrenAdapter.setUpDataList(
                object : AllClassFilterChildrenAdapter2.UpDataList{
                    override fun onUpDataList(value: Children?, childPosition: Int, isChildSelect: Boolean,
                                              lastIsChildSelect: Boolean, childrenAdapter: AllClassFilterChildrenAdapter2) {

                        // The picked child's parentData is the next-level ClassSortData; null
                        // means the child opens no further level.
                        val parentData = data.children[childPosition].parentData

                        if (parentData != null) {
                            if (isChildSelect) {
                                // The next row is replaced only when the captured bind position
                                // still equals this row's current index and that row's level
                                // matches the new one. Otherwise the new level is inserted right
                                // after this row.
                                if (position == list!!.indexOf(data) &&
                                        position+1 < list!!.size &&
                                        parentData.level == list!![list!!.indexOf(data)+1].level) {

                                    if (position+1 < list!!.size) {
                                        removeItem(position+1)
                                    }

                                    // The outgoing row's children are cleared before it is
                                    // overwritten; rows below it were already pruned just above.
                                    list!![list!!.indexOf(data)+1].children.forEach{
                                        it.isSelect = false
                                    }

                                    list!![list!!.indexOf(data)+1] = parentData
                                    // The whole list is refreshed because rows further down may
                                    // have been removed.
                                    notifyDataSetChanged()
                                } else {
                                    list!!.add(list!!.indexOf(data)+1, parentData)
                                    this@AllClassFilterAdapter2.notifyItemInserted(list!!.indexOf(data)+1)
                                }
                            } else {
                                removeItem(list!!.indexOf(data))
                                this@AllClassFilterAdapter2.notifyDataSetChanged()
                            }
                        } else {
                            // A child with no further level still closes the levels opened below
                            // this row, except on the very first callback.
                            if (lastPosition != -1) {
                                removeItem(list!!.indexOf(data))
                                this@AllClassFilterAdapter2.notifyDataSetChanged()
                            }
                        }
                        lastPosition = position

                        // Set last because removeItem clears isSelect on this row's children;
                        // value must be non-null.
                        value!!.isSelect = isChildSelect
                    }
                })
        // Each row lays out its children three per line.
        holder.containerView?.recyclerFilter?.layoutManager = GridLayoutManager(context, 3)
        holder.containerView?.recyclerFilter?.adapter = allClassFilterChildrenAdapter
    }
}
