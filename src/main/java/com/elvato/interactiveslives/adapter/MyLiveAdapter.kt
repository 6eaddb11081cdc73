/*
 * Binds the user's own live sessions into rows showing a rounded cover, an access label, the title
 * and the start time. BaseRecyclerAdapter calls the two overridden hooks to inflate and bind rows.
 * It also supplies the context and the list passed to the constructor.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.MyLiveX
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

class MyLiveAdapter(
        context: Context?,
        list: java.util.ArrayList<MyLiveX>)
    : BaseRecyclerAdapter<MyLiveX>(context, list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_my_live, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseRecyclerAdapter<MyLiveX>.BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        // The base list must be non-null at bind time, or list!! throws NullPointerException.
        val data = list!![position]
        //设置视频图片
        BitmapUtil.setFilletBitmap(itemView.findViewById(R.id.ivCover), context, data.images, Util.dip2px(context, 5f), R.color.transparent)
        //配置
        val purview = data.purview
        // A purview of 1 shows "加密" and 2 shows "平台". Every other value, including 0 or an unknown
        // code, falls through to "全网".
        itemView.findViewById<TextView>(R.id.tvTip).text = when(purview){
            1 -> "加密"
            2 -> "平台"
            else -> "全网"
        }
        //  标题
        itemView.findViewById<TextView>(R.id.tvMyLiveTitle).text = data.title
        //时间
        itemView.findViewById<TextView>(R.id.tvMyStartTime).text = "开始时间：${data.start_time}"

    }
}
