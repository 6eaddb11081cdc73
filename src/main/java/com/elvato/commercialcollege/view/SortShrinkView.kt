/*
 * Hosts one RecyclerView listing SortChildren entries, drawing the first entry as an expandable
 * header and the rest as plain options beneath it. Callers supply the list through setData and
 * receive row clicks through the listener given to setOnItemClickListener. The view never adds or
 * hides rows on its own. A position value can be stored and read back by callers, but nothing in
 * this class reads it.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.SortChildren

class SortShrinkView : FrameLayout ,BaseRecyclerAdapter.OnItemClickListener{
    /**
     * A null context throws at the !! before init runs.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private lateinit var  recyclerView: RecyclerView
    private var rlvHeight:Int=0
    private lateinit var sortAdapter: SortAdapter
    private var sortListSize:Int=0
    /**
     * Starts at -1 and changes only through setPosition.
     */
    private var position=-1
    fun getPosition():Int{
        return position
    }
    private var mOnItemClickListener:BaseRecyclerAdapter.OnItemClickListener?=null

    /**
     * Hands clicks reported by the adapter straight on; nothing is forwarded while no listener has
     * been set.
     */
    override fun onItemClick(view: View, position: Int) {
        mOnItemClickListener?.onItemClick(view,position)
    }

    /**
     * Runs from each constructor, so recyclerView and sortAdapter are assigned before setData can
     * reach them; the adapter starts with an empty list.
     */
    private fun init() {
        recyclerView=RecyclerView(context)
        recyclerView.apply {
            background=context.getDrawable(R.drawable.shape_corners_bg_5)
            layoutParams=LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutManager=LinearLayoutManager(context)
            val list= arrayListOf<SortChildren>()
            sortAdapter= SortAdapter(context,list)
            sortAdapter.setOnItemClickListener(this@SortShrinkView)
            adapter=sortAdapter
        }
        addView(recyclerView)

    }

    inner class SortAdapter(context: Context, list: ArrayList<SortChildren>) : BaseRecyclerAdapter<SortChildren>(context, list){
        override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
            // The first item is the collapsible header; the others are its options
            val itemView=holder.itemView
            // The arrow shows and the divider hides only on the header row; all other rows get the
            // reverse.
            itemView.findViewById<ImageView>(R.id.rightIv).visibility=if (position==0) View.VISIBLE else View.GONE
            itemView.findViewById<View>(R.id.vGrayLine).visibility=if (position==0) View.GONE else View.VISIBLE
            // Header text colour follows list[0].isSelect; every other row uses one fixed colour.
            itemView.findViewById<TextView>(R.id.tvRightSort).setTextColor(Color.parseColor(if (position==0) if (list!![0].isSelect) "#4567eb" else "#333333" else "#999999"))
            itemView.findViewById<TextView>(R.id.tvRightSort).text=list!![position].text
            // Defaults are reset on every bind because a recycled row may still carry the header's
            // marker or rotation; position 0 overrides them below.
            itemView.findViewById<View>(R.id.iv_right_blue).visibility= View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.rightIv).rotation=90f
            // Example: a header whose isSelect is true shows the marker and turns the arrow to 270
            // degrees, while false keeps it at 90.
            if (position==0){
                itemView.findViewById<View>(R.id.iv_right_blue).visibility=if (list!![position].isSelect) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<ImageView>(R.id.rightIv).rotation=if (list!![position].isSelect) 270f else 90f
            }
            // This row listener calls the outer listener directly, in addition to the route
            // through onItemClick.
            itemView.setOnClickListener {
                mOnItemClickListener?.onItemClick(itemView,position)
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            return LayoutInflater.from(context).inflate(R.layout.rlv_college_home_sort_right_item,parent,false)

        }
        /**
         * Replaces the list reference and redraws every row.
         */
        fun setData(sortList:ArrayList<SortChildren>){
            list = sortList
            notifyDataSetChanged()
        }

    }
    /**
     * Records the size, then passes the list to the adapter.
     */
    fun setData(sortList:ArrayList<SortChildren>){
        sortListSize=sortList.size
        sortAdapter.setData(sortList)
    }

    fun setOnItemClickListener(mOnItemClickListener:BaseRecyclerAdapter.OnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener
    }

    fun setPosition(position:Int){
        this.position=position
    }
}
