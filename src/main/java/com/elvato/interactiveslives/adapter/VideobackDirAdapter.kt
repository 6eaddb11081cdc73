/*
 * Shows one row per video, labelled with its 1-based index. The row whose position matches the
 * value set by setPlayPosition shows an animated playing indicator instead of its label. Each call
 * to setPlayPosition rebinds every row, so the indicator moves to the new row.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

class VideobackDirAdapter(context: Context?, list: ArrayList<String>?) : BaseRecyclerAdapter<String>(context, list) {
    /**
     * At -1 no row matches, so every row shows its label until a position is set.
     */
    private var playPosition = -1

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return LayoutInflater.from(context).inflate(R.layout.rlv_video_back_dir_item, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseRecyclerAdapter<String>.BaseViewHolder, position: Int) {
        holder.itemView.tag = position
        // Both views are hidden first because a recycled row keeps whatever visibility it had when
        // it last showed another position.
        holder.itemView.findViewById<ImageView>(R.id.ivPlaying).visibility = View.GONE
        holder.itemView.findViewById<TextView>(R.id.videoName).visibility = View.GONE
        // For example, position 0 shows label number 1 and position 4 shows label number 5.
        holder.itemView.findViewById<TextView>(R.id.videoName).text = "视频${position + 1}"

        // The tag holds the boxed position set above, so this compares the row index with
        // playPosition.
        if (holder.itemView.tag == playPosition) {
            holder.itemView.findViewById<ImageView>(R.id.ivPlaying).visibility = View.VISIBLE
            // The drawable loads with disk caching turned off, and context must be non-null here
            // or the call throws.
            Glide.with(context!!).load(R.drawable.college_video_playing).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop().into(holder.itemView.findViewById<ImageView>(R.id.ivPlaying))
        } else holder.itemView.findViewById<TextView>(R.id.videoName).visibility = View.VISIBLE

    }


    fun setPlayPosition(playPosition: Int) {
        this.playPosition = playPosition
        notifyDataSetChanged()
    }


}
