/*
 * Shows AuthListBean items as tappable text labels, styled as selected or unselected from each
 * item's isSelect flag. The adapter only reads isSelect. To move the highlight, whoever handles
 * the click must change the flag and refresh the rows through setData or a notify call. Binding
 * also writes back to each item, setting setAllType from whether its type is "allDirector".
 */
package com.elvato.interactiveslives.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.httplib.bean.beanresponse.ApplyLiveForInfoBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.interactiveslives.R

class ApplyLiveTypeAdapter : RecyclerView.Adapter<ApplyLiveTypeAdapter.ApplyLiveTypeViewHolder>() {

    /**
     * The list is nullable, so getItemCount reports 0 for null. The !! in onBindViewHolder relies
     * on rows being bound only while that count is above zero, and setData accepts only non-null
     * lists.
     */
    private var applyLiveTypeList: List<ApplyLiveForInfoBean.DataBean.AuthListBean>? = ArrayList()
    /**
     * This must be set before the first bind, or reading the lateinit throws.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount() = if (applyLiveTypeList != null) applyLiveTypeList!!.size else 0

    override fun onBindViewHolder(holder: ApplyLiveTypeViewHolder, position: Int) {
        if (applyLiveTypeList!![position] == null) return
        holder.onItemClickListener = onItemClickListener
        applyLiveTypeList!![position].let { holder.setApplyInfoData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyLiveTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rlv_apply_live_type_item_layout,
            parent, false)
        return ApplyLiveTypeViewHolder(itemView)
    }

    fun setData(applyLiveTypeList: List<ApplyLiveForInfoBean.DataBean.AuthListBean>) {
        this.applyLiveTypeList = applyLiveTypeList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ApplyLiveTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var onItemClickListener: OnItemClickListener

        override fun onClick(p0: View?) {
            // The position is read at click time, so the listener gets the item's current index.
            onItemClickListener.onItemClick(adapterPosition)
        }

        fun setApplyInfoData(authListBean: ApplyLiveForInfoBean.DataBean.AuthListBean) {
            itemView.setOnClickListener(this)
            // This is recomputed on every bind and stored on the bean, so items that are never
            // bound do not get the flag from this adapter. TextUtils.equals is case-sensitive, and
            // because the literal is non-null, a null type yields false.
            authListBean.setAllType(TextUtils.equals(
                "allDirector",
                authListBean.type
            ))
            itemView.findViewById<TextView>(R.id.tvLiveSelect).text = authListBean.text
            // Both branches set the background and the text colour, so a recycled label does not
            // keep another item's style.
            if (authListBean.isSelect) {
                itemView.findViewById<TextView>(R.id.tvLiveSelect)
                    .setBackgroundResource(R.drawable.shape_corners_bg_23)
                itemView.findViewById<TextView>(R.id.tvLiveSelect)
                    .setTextColor(itemView.resources.getColor(R.color.white))
            } else {
                itemView.findViewById<TextView>(R.id.tvLiveSelect)
                    .setBackgroundResource(R.drawable.shape_corners_bg_24)
                itemView.findViewById<TextView>(R.id.tvLiveSelect)
                    .setTextColor(itemView.resources.getColor(R.color.text_color_2))
            }
        }
    }
}
