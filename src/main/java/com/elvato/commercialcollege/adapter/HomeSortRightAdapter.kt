/*
 * Draws the right-hand column of the sort page. When isShowBanner is true, position 0 is a banner
 * row built from a list of HomeSortBanner stored at list index 0, and every other position is a
 * SortShrinkView bound to a list of SortChildren. Elements are held as Any and cast by position,
 * so the caller must lay out the list to match the banner flag. Taps inside a SortShrinkView go to
 * OnItemSortClickListener with the row index and the child index. Taps on child 0 also toggle
 * childPosition, which callers read through getChildPosition.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.HomeSortBanner
import com.elvato.commercialcollege.bean.SortChildren
import com.elvato.commercialcollege.view.SortShrinkView

/**
 * 分类页面右侧recyclerView adapter
 */
class HomeSortRightAdapter : BaseRecyclerAdapter<Any> {
    /**
     * View-type codes: Top is the banner row and Bottom is a SortShrinkView row.
     */
    private val Top = 0
    private val Bottom = 1
    /**
     * Must agree with whether list index 0 holds the banner list. Changing it does not notify the
     * adapter.
     */
    private var isShowBanner = true
    /**
     * -1 means no row is marked. Otherwise it holds the index of the row whose first child was
     * tapped last.
     */
    private var childPosition = -1
    private var mOnItemSortClickListener: OnItemSortClickListener? = null

    constructor(context: Context?, list: ArrayList<Any>?) : super(context, list) {}

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return if (viewType == Top) {
            LayoutInflater.from(context).inflate(R.layout.rlv_college_home_sort_right_top_banner, parent, false)
        } else {
            SortShrinkView(context)
        }
    }

    /**
     * With the banner on, positions 0, 1, 2 give Top, Bottom, Bottom. With it off, every position
     * gives Bottom.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isShowBanner) {
            if (position == 0) {
                Top
            } else {
                Bottom
            }
        } else {
            Bottom
        }
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, i: Int) {
        val itemView = holder.itemView
        val margin = Util.dip2px(context, 12f)
        // Uses 78% of the screen width as the width of this column.
        val screenWidth = Util.getScreenWidth(context) * 0.78f
        if (isShowBanner && i == 0) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // An empty banner list gives a height of 0, which hides the image. Otherwise the
            // height is (width − 2·margin) × 0.387218; for example, a width of 842.4px and a
            // margin of 36px give 298px.
            val list = list!![0] as ArrayList<HomeSortBanner>
            // 设置最上面banner图片height
            layoutParams.height = if (list.size > 0) ((screenWidth - margin * 2) * 0.387218).toInt() else 0
            layoutParams.leftMargin = margin
            layoutParams.rightMargin = margin
            layoutParams.topMargin = margin
            layoutParams.bottomMargin = Util.dip2px(context, 4f)
            itemView.findViewById<ImageView>(R.id.ivRightSort).layoutParams = layoutParams
            // The default drawable is set first, so it shows while the image loads or when there
            // is no banner.
            itemView.findViewById<ImageView>(R.id.ivRightSort).setBackgroundResource(R.drawable.default_goods)
            // Only the first banner is shown, with a 5dp corner radius.
            if (list.size > 0) BitmapUtil.setFilletBitmap(itemView.findViewById<ImageView>(R.id.ivRightSort), context, list[0].images, Util.dip2px(context, 5f), R.drawable.default_goods)
        } else {
            if (itemView is SortShrinkView) {
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                itemView.layoutParams = layoutParams

                // 设置第一个元素没有被点击没有被选中
                val sortChildrens = list!![i] as ArrayList<SortChildren>
                // This runs on every bind, so the first child's selection is cleared each time the
                // row is bound again.
                if (sortChildrens.size > 0) {
                    sortChildrens[0].isSelect = false
                }
                itemView.setData(sortChildrens)
                // The listener is replaced on every bind and captures i, the row's position at
                // bind time.
                itemView.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        mOnItemSortClickListener?.onItemSortClick(view, i, position)
                        // 判断只有position = 0 才执行
                        if (position == 0) {
                            // Tapping the first child of the same row twice sets childPosition to
                            // i and then back to -1. Tapping the first child of another row moves
                            // the mark there. The outer listener runs before this update, so it
                            // still sees the old value.
                            childPosition = if (childPosition == i) {
                                -1
                            } else {
                                i
                            }
                        }
                    }
                })
            }
        }
    }

    fun getChildPosition(): Int {
        return childPosition
    }

    /**
     * Call this before the list is refreshed so that the view types match the data.
     */
    fun setIsShowBanner(isShowBanner: Boolean) {
        this.isShowBanner = isShowBanner
    }

    fun setChildPosition(childPosition: Int) {
        this.childPosition = childPosition
    }

    fun setOnItemSortClickListener(mOnItemSortClickListener: OnItemSortClickListener) {
        this.mOnItemSortClickListener = mOnItemSortClickListener
    }

    /**
     * pos is the row index in this adapter and position is the child index inside the
     * SortShrinkView.
     */
    interface OnItemSortClickListener {
        fun onItemSortClick(view: View, pos: Int, position: Int)
    }

}
