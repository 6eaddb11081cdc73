/*
 * Drives a filter drawer whose list mixes String rows (section titles, or the "price_range" marker
 * that shows two price boxes) with SortChildren option rows. The rows form an optional leading
 * section, then the kc_class section, then the sale_price section. Each section keeps at most one
 * selection in its own index field, and setSelectTvbg picks the field by comparing the clicked
 * index with section sizes read from HomeSortFragment.homeSortData. A typed price range and a
 * chosen price option exclude each other: typing clears the price selection, and choosing a price
 * option empties the typed text. Callers read the result through getSelectPosition and
 * getPriceRang.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.SortChildren
import com.elvato.commercialcollege.fragment.HomeSortFragment

import java.util.ArrayList

class SortDrawerAdapter(context: Context?, list: ArrayList<Any>?) : BaseRecyclerAdapter<Any>(context, list) {
    /**
     * Selected index in the leading section, or -1 for none; twoP and threeP do the same for the
     * class and price sections.
     */
    private var oneP = -1
    private var twoP = -1
    private var threeP = -1

    /**
     * Typed price bounds are kept here rather than read from the EditTexts, so they survive row
     * recycling and are written back on bind.
     */
    private var leftPriceTxt =""
    private var rightPriceTxt = ""

    private val leftWatcherText = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Each keystroke stores the text and drops any chosen price option, so a typed range
        // replaces it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            leftPriceTxt = s.toString()

            if(threeP!=-1){
                val clearedPosition = threeP
                threeP = -1
                // Posted rather than called directly, so RecyclerView is never notified while it
                // is binding.
                Handler().post(object :Runnable{
                    override fun run() {
                        notifyItemChanged(clearedPosition)
                    }
                })
            }
        }
    }

    private val rightWatcherText = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            rightPriceTxt = s.toString()

            if(threeP!=-1){
                val clearedPosition = threeP
                threeP = -1
                Handler().post(object :Runnable{
                    override fun run() {
                        notifyItemChanged(clearedPosition)
                    }
                })
            }
        }
    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_sort_detail_drawer_item, parent, false)
    }

    /**
     * 获取左右价格范围
     */
    fun getPriceRang(): String {
        // Builds the range string: for example, left "50" and right "100" give "50-100", only
        // right "100" gives "0-100", only left "50" gives "50", and both empty give "".
        return when {
            leftPriceTxt.isEmpty() && rightPriceTxt.isEmpty() -> {
                ""
            }
            leftPriceTxt.isEmpty() -> {
                "0-$rightPriceTxt"
            }
            rightPriceTxt.isEmpty() -> {
                leftPriceTxt
            }
            else -> {
                "$leftPriceTxt-$rightPriceTxt"
            }
        }
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Rows are recycled, so every view is first returned to its hidden, grey, unselected state
        // before this position's content is applied.
        holder.itemView.findViewById<TextView>(R.id.titleTop).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvItemContent).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.tvItemContent).setBackgroundResource(R.drawable.shape_college_all_class_gary_bg)
        holder.itemView.findViewById<TextView>(R.id.tvItemContent).setTextColor(Color.parseColor("#333333"))
        holder.itemView.findViewById<LinearLayout>(R.id.linePriceRang).visibility = View.GONE
        // Watchers come off before any setText below; otherwise filling in the saved text would
        // fire onTextChanged and clear threeP.
        holder.itemView.findViewById<EditText>(R.id.leftPrice).removeTextChangedListener(leftWatcherText)
        holder.itemView.findViewById<EditText>(R.id.rightPrice).removeTextChangedListener(rightWatcherText)

        when (val ob = list!![position]) {
            is String -> {
                if(ob =="price_range"){
                    holder.itemView.findViewById<LinearLayout>(R.id.linePriceRang).visibility = View.VISIBLE

                    holder.itemView.findViewById<EditText>(R.id.leftPrice).setText(leftPriceTxt)
                    holder.itemView.findViewById<EditText>(R.id.rightPrice).setText(rightPriceTxt)
                    // Added only after the saved text is restored, so only later edits reach the
                    // watchers.
                    holder.itemView.findViewById<EditText>(R.id.leftPrice).addTextChangedListener(leftWatcherText)
                    holder.itemView.findViewById<EditText>(R.id.rightPrice).addTextChangedListener(rightWatcherText)

                }else {
                    holder.itemView.findViewById<TextView>(R.id.titleTop).visibility = View.VISIBLE
                    holder.itemView.findViewById<TextView>(R.id.titleTop).text = ob
                }
            }
            is SortChildren -> {
                holder.itemView.findViewById<TextView>(R.id.tvItemContent).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvItemContent).text = ob.text
            }
        }

        // Only tvItemContent is recoloured, so a selected title or price-box row shows no
        // highlight, because that view stays hidden on those rows.
        if(position == oneP || position == twoP || position == threeP){
            holder.itemView.findViewById<TextView>(R.id.tvItemContent).setBackgroundResource(R.drawable.shape_college_all_class_bule_bg)
            holder.itemView.findViewById<TextView>(R.id.tvItemContent).setTextColor(Color.WHITE)

            if(position == threeP){
                // The listeners were removed above, so emptying the boxes here does not change
                // leftPriceTxt or rightPriceTxt.
                holder.itemView.findViewById<EditText>(R.id.leftPrice).setText("")
                holder.itemView.findViewById<EditText>(R.id.rightPrice).setText("")
            }
        }

    }

    /**
     * Row count of the leading section, as of the last setLastClassSortSize call; refreshPosition
     * subtracts it when shifting selections.
     */
    private var lastClassSortSize = 0
    fun setLastClassSortSize(){
        // A non-empty class section counts its children plus one row, and a non-empty price
        // section counts its children plus two rows; empty sections count 0. Throws if
        // homeSortData is null.
        val classSortSize = if(HomeSortFragment.homeSortData!!.kc_class.children.size>0){1 + HomeSortFragment.homeSortData!!.kc_class.children.size}else{0}
        val priceSize = if(HomeSortFragment.homeSortData!!.sale_price.children.size>0){2 + HomeSortFragment.homeSortData!!.sale_price.children.size}else{0}
        lastClassSortSize = list!!.size - classSortSize - priceSize

    }

    /**
     * Shifts the class and price selections by the new class row count minus lastClassSortSize,
     * and drops the leading selection. For example, lastClassSortSize 5 and newClassSize 3 give
     * classSortSize 4, so twoP 8 becomes 7.
     */
    fun refreshPosition(newClassSize: Int) {
        val classSortSize = if(newClassSize>0){
            1 + newClassSize
        }else{
            0
        }

        oneP = -1

        if(twoP!=-1)
            twoP = twoP - lastClassSortSize + classSortSize
        if(threeP!=-1)
            threeP = threeP - lastClassSortSize + classSortSize
        notifyDataSetChanged()

    }

    /**
     * Drops all three selections; the typed price text is left unchanged.
     */
    fun clearFilter() {
        oneP = -1
        twoP = -1
        threeP = -1
        notifyDataSetChanged()
    }

    fun getSelectPosition(): Triple<Int, Int, Int> {
        return Triple(oneP,twoP,threeP)
    }

    /**
     * 本地选中默认颜色，再次点击则取消默认颜色，在item布局中background写有bule、gary共两种颜色，
     * @param position 点击分类title的位置
     */
    fun setSelectTvbg(position: Int) {

        // A click on an index that is already selected clears that slot; the first matching branch
        // wins.
        when(position){
            oneP -> {
                oneP = -1
            }
            twoP -> {
                twoP = -1
            }
            threeP -> {
                threeP = -1
            }
            else -> {//第一次点击
                // Here an empty child list counts 0 rows, title included, as in
                // setLastClassSortSize.
                val classSize = if(HomeSortFragment.homeSortData!!.kc_class.children.size>0){1+HomeSortFragment.homeSortData!!.kc_class.children.size}else{0}
                val priceSize = if(HomeSortFragment.homeSortData!!.sale_price.children.size>0){2+HomeSortFragment.homeSortData!!.sale_price.children.size}else{0}
                // True when the list holds only the class and price sections, so there is no
                // leading section and oneP is cleared.
                if (list!!.size == classSize + priceSize) {
                    oneP = -1
                    if (position >= classSize) {
                        if (position < list!!.size) {
                            threeP = position
                            leftPriceTxt = ""
                            rightPriceTxt = ""
                        }
                    } else {
                        twoP = position
                    }
                }else{
                    // Example: with 20 rows, classSize 6 and priceSize 5, indices 0 to 8 set oneP,
                    // 15 to 19 set threeP, and 9 to 14 set twoP.
                    if (position < list!!.size - classSize-priceSize) {
                        oneP = position
                    } else if (position >= list!!.size - priceSize) {
                        threeP = position
                        leftPriceTxt = ""
                        rightPriceTxt = ""
                    } else {
                        twoP = position
                    }
                }

            }

        }

        // Redraws every row, since both the previously and newly selected rows may need restyling.
        notifyDataSetChanged()
    }

}
