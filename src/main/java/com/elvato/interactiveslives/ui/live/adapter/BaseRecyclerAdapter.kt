/*
 * Generic RecyclerView adapter base where subclasses build the row view in createItemView and fill
 * it in onBaseBindViewHolder, while the base attaches click and long-click handling on every bind.
 * A click goes first to the overridable itemClick hook and reaches the registered
 * OnItemClickListener only when that hook returns false. A long click goes to the
 * OnItemLongClickListener and is always reported as consumed. The item count is read straight from
 * list, so list must be non-null before the adapter is attached.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import kotlinx.android.extensions.LayoutContainer

/**
 * ================================================
 * 常用适配器
 * ================================================
 */
abstract class BaseRecyclerAdapter<T>(
    /**
     * 上下文
     */
    protected var context: Context?,
    /**
     * 映射列表
     */
    var list: ArrayList<T>?
) : RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder>() {

    /**
     * 点击事件监听接口
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * 长按事件监听接口
     */
    interface OnItemLongClickListener {

        fun onItemLongClick(view: View, position: Int)
    }

    /**
     * 创建视图
     */
    abstract fun createItemView(parent: ViewGroup?, viewType: Int): View

    /**
     * 点击事件
     */
    open fun itemClick(itemView: View, position: Int): Boolean {
        return false
    }

    /**
     * 绑定视图
     */
    abstract fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int)

    /**
     * item 点击事件监听
     */
    protected var mOnItemClickListener: OnItemClickListener? = null

    /**
     * item 长按事件监听
     */
    protected var mOnItemLongClickListener: OnItemLongClickListener? = null
        private set


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = createItemView(parent, viewType)
        return BaseViewHolder(view, view)
    }

    /**
     * Listeners are reattached on every bind, so a recycled row reports the position it was last
     * bound to; after that the subclass binds the row's content.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (itemClick(holder.itemView, position)) {
                    return
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(holder.itemView, position)
                }
            }
        })
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (this@BaseRecyclerAdapter.mOnItemLongClickListener != null) {
                    this@BaseRecyclerAdapter.mOnItemLongClickListener!!.onItemLongClick(holder.itemView, position)
                }
                // Returning true consumes the long press, so no ordinary click follows it even
                // when no listener is set.
                return true
            }
        })
        this.onBaseBindViewHolder(holder, position)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }


    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    fun setOnItemLongClickListener(mOnItemLongClickListener: OnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener
    }

    /**
     * The same view is both the holder root and containerView, so synthetic view lookups in
     * subclasses search inside the row.
     */
    inner class BaseViewHolder(itemView: View, override val containerView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer
}
