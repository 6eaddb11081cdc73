/*
 * Lists live-platform type choices as tappable rows, each with a text label and an icon, and
 * highlights the row whose value equals purview. purview starts at 1 and is changed through
 * setPurviewData, which binds all rows again; setData replaces the list the same way. The same
 * purview also picks one icon size that is applied to every row, so it controls both which row is
 * highlighted and how large all the icons are. A click listener must be registered before binding.
 * The holder reports taps only as its adapter position, so the highlight moves only when the owner
 * calls setPurviewData.
 */
package com.elvato.interactiveslives.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.ApplyLiveForInfoBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.interactiveslives.R

class ApplyLiveSelectTypeAdapter : RecyclerView.Adapter<ApplyLiveSelectTypeAdapter.ApplyLiveSelectTypeViewHolder>() {

    /**
     * The list is stored by reference from setData and starts empty, which gives zero rows.
     */
    private var applyLiveTypeList = ArrayList<ApplyLiveForInfoBean.DataBean.ApplyTypeBean.TypeListBean>()
    /**
     * This must be set before the first onBindViewHolder, or reading the lateinit throws.
     */
    private lateinit var onItemClickListener: OnItemClickListener
    /**
     * This value is compared with each item's value to choose the highlighted row, and bind also
     * uses it to pick the icon size. It defaults to 1.
     */
    private var purview = 1

    override fun getItemCount() = applyLiveTypeList.size

    override fun onBindViewHolder(holder: ApplyLiveSelectTypeViewHolder, position: Int) {
        if (applyLiveTypeList[position] == null) return
        holder.onItemClickListener = onItemClickListener
        applyLiveTypeList[position].let { holder.setApplyInfoData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyLiveSelectTypeViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.rlv_apply_live_select_type_item_layout,
            parent, false)
        return ApplyLiveSelectTypeViewHolder(itemView)
    }

    fun setData(applyLiveTypeList: ArrayList<ApplyLiveForInfoBean.DataBean.ApplyTypeBean.TypeListBean>) {
        this.applyLiveTypeList = applyLiveTypeList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * A new purview can move the highlight and change every icon's size, so all rows are
     * refreshed, not only the old and new selected ones.
     */
    fun setPurviewData(purview: Int) {
        this.purview = purview
        notifyDataSetChanged()
    }

    inner class ApplyLiveSelectTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var onItemClickListener: OnItemClickListener

        override fun onClick(p0: View?) {
            // The position is read when the tap happens, so it reflects any changes made to the
            // list since the bind.
            onItemClickListener.onItemClick(adapterPosition)
        }

        fun setApplyInfoData(applyTypeBean: ApplyLiveForInfoBean.DataBean.ApplyTypeBean.TypeListBean) {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tvLivePlatform).text = applyTypeBean.text
            // icon size depends on the current purview
            when(purview){
                // The width and height come from Util.dip2px on fixed pairs: purview 1 uses 24 by
                // 27, 2 uses 28 by 26 and 3 uses 25 by 25. Any other purview skips resizing, so
                // the icon keeps the size from the layout or from the row's previous bind.
                1 ->{
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.width =
                        Util.dip2px(
                            App.INSTANCE,
                            24F
                        )
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.height =
                        Util.dip2px(
                            App.INSTANCE,
                            27F
                        )
                }
                2 ->{
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.width =
                        Util.dip2px(
                            App.INSTANCE,
                            28F
                        )
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.height =
                        Util.dip2px(
                            App.INSTANCE,
                            26F
                        )
                }
                3 ->{
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.width =
                        Util.dip2px(
                            App.INSTANCE,
                            25F
                        )
                    itemView.findViewById<ImageView>(R.id.ivLivePlatform).layoutParams.height =
                        Util.dip2px(
                            App.INSTANCE,
                            25F
                        )
                }
            }
            // Example: with purview 2 and items valued 1, 2 and 3, only the item valued 2 gets the
            // bg_25 background, white text and icon_ckecked. The other two get bg_5, text_color_1
            // and icon, and all three icons use the 28 by 26 pair.
            if (purview == applyTypeBean.value) {
                itemView.findViewById<LinearLayout>(R.id.lltApplyLivePlatform)
                    .setBackgroundResource(R.drawable.shape_corners_bg_25)
                itemView.findViewById<TextView>(R.id.tvLivePlatform)
                    .setTextColor(itemView.resources.getColor(R.color.white))
                // The checked icon is loaded through BitmapUtil.setGlideImage2, with
                // R.color.transparent passed as its third argument.
                BitmapUtil.setGlideImage2(itemView.findViewById(R.id.ivLivePlatform),
                    applyTypeBean.icon_ckecked,
                    R.color.transparent)
            } else {
                // Both branches set the background, the text colour and the image, so a recycled
                // row does not keep the previous item's highlight.
                itemView.findViewById<LinearLayout>(R.id.lltApplyLivePlatform)
                    .setBackgroundResource(R.drawable.shape_corners_bg_5)
                itemView.findViewById<TextView>(R.id.tvLivePlatform)
                    .setTextColor(itemView.resources.getColor(R.color.text_color_1))
                BitmapUtil.setGlideImage2(itemView.findViewById(R.id.ivLivePlatform),
                    applyTypeBean.icon,
                    R.color.transparent)
            }
        }
    }
}
