/*
 * Binds each raffle-win record to a row, filling the title, a partly highlighted prize line, a
 * prize image, the win time and a redemption badge from list[position]. Views are looked up on
 * every bind rather than kept in the holder.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.base.BaseRecyclerAdapter
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.RaffleRecordsX

class RaffleRecordsAdapter(context: Context, list: List<RaffleRecordsX>) : BaseRecyclerAdapter<RaffleRecordsX>(context, list) {

    override fun createItemView(parent: ViewGroup, viewType: Int): View {

        // Passing false for attachToRoot leaves attaching the row to the RecyclerView, while the
        // parent still supplies layout params.
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_reffle_records,parent,false)

    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView=holder.itemView
        val raffle_record=list[position]
        val raffleName=raffle_record.raffle_name
        val status=raffle_record.exchange_status
        val gift=raffle_record.prize_name
        var giftPrize="奖品："+gift
        itemView.findViewById<TextView>(R.id.tvRaffleTitle).text=raffleName
        val spannableString=SpannableString(giftPrize)
        // The span starts at index 2, so the two-character label keeps its default color and the
        // full-width colon plus the prize name are highlighted; with a four-character prize name
        // the text has length 7 and the span covers 2 to 7.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#4567EB")),2,giftPrize.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val bg=raffle_record.prize_image

        val ivGoodsImg=itemView.findViewById<ImageView>(R.id.ivGoodsImg)
        BitmapUtil.setFilletBitmap(
            ivGoodsImg,
            context,
            bg,
            Util.dip2px(context, 5f),
            R.drawable.default_goods
        )
        itemView.findViewById<TextView>(R.id.tvGift).text= spannableString
        itemView.findViewById<TextView>(R.id.tvRaffleTime).text="中奖时间: "+raffle_record.created_at
        // Only status 1 gets the unredeemed text and red badge, and any other value gets the
        // redeemed text and green badge; both branches set text and background, so a recycled row
        // never keeps the previous record's badge.
        if (status==1){
            itemView.findViewById<TextView>(R.id.tvRaffleTip).text="未兑换"
            itemView.findViewById<TextView>(R.id.tvRaffleTip).setBackgroundResource(R.drawable.shpae_reffle_record_subscript_red)
        }else{
            itemView.findViewById<TextView>(R.id.tvRaffleTip).text="已兑换"
            itemView.findViewById<TextView>(R.id.tvRaffleTip).setBackgroundResource(R.drawable.shpae_reffle_record_subscript_green)

        }

    }

}
