/*
 * Shows video comments beneath a header row of comment labels, built on BaseRecyclerAdapter.
 * Position 0 always holds the header layout, and every later position shows the comment at index
 * position minus one. setCommentLabelData only stores the labels, and they reach the screen when
 * the header is next bound.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.commonutil.BitmapUtil
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.CommentLabelData
import com.elvato.commercialcollege.bean.VideoCommentData
import com.elvato.commercialcollege.script.dip2px
import kotlinx.android.synthetic.main.rlv_college_video_evaluation_item.view.*
import kotlinx.android.synthetic.main.rlv_college_video_evaluation_top.view.*

class VideoEvaluationAdapter(
    context: Context,
    list: ArrayList<VideoCommentData>
) : BaseRecyclerAdapter<VideoCommentData>(context, list) {

    private var commentLabelData: List<CommentLabelData>? = null

    private var isShowLabel = false

    // View type ids. getItemViewType returns them and createItemView checks them to pick the
    // header or the comment layout.
    private var top = 0
    private val bottom = 1

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return if (viewType == top) {
            LayoutInflater.from(context).inflate(
                R.layout.rlv_college_video_evaluation_top, parent, false
            )
        } else {
            LayoutInflater.from(context).inflate(
                R.layout.rlv_college_video_evaluation_item, parent, false
            )
        }
    }

    override fun getItemCount(): Int {
        // Adds one row for the header, so three comments give four rows.
        return list!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) top else bottom
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {

        if (position == 0) {

            val labelDataList = commentLabelData // 标签数据

            // Labels are rebuilt on every header bind, so later setCommentLabelData calls and
            // freshly created header views show the current labels.
            if (labelDataList != null) {



                // Clears earlier label views before adding new ones, so binding the same header
                // again does not duplicate the labels.
                holder.itemView.flow.also {

                    if (it.childCount > 0) {
                        it.removeAllViews()
                    }

                    for (item in labelDataList) {

                        val textview = TextView(context)

                        textview.setBackground(
                            context!!.resources.getDrawable(R.drawable.shape_rounded_gary_bg_1)
                        )

                        // Padding is converted from dp to pixels so the label chips keep the same
                        // size across screen densities.
                        textview.setPadding(
                            dip2px(7f, context!!),
                            dip2px(6f, context!!),
                            dip2px(7f, context!!),
                            dip2px(6f, context!!)
                        )

                        // Each chip shows the label text followed by its count in parentheses,
                        // e.g. text Clear with num 12 shows Clear(12).
                        textview.text = "${item.text}(${item.num})"
                        textview.textSize = 14f
                        textview.setTextColor(
                            context!!.resources.getColor(
                                R.color.text_color_2
                            )
                        )

                        it.addView(textview)

                    }

                }

                isShowLabel = true

            }

            // The header carries no comment data, so binding stops here whether or not labels are
            // present.
            return
        }

        holder.itemView.apply {

            // Shifts the index by one to skip the header, so position 1 reads the first comment.
            val bean = list!![position - 1]

            BitmapUtil.setCircularBitmap(
                ivAvatar,
                bean.avatar,
                R.mipmap.icon_default_avatar
            )
            tvUserName.text = if (bean.anonymous == 1) {



                // Anonymous comments show only the first character of the name followed by three
                // asterisks, e.g. Chen becomes C***. When no name is present they show six
                // asterisks.
                if (!TextUtils.isEmpty(bean.originalName)) {
                    "${bean.originalName!!.substring(0, 1)}***"
                } else {
                    "******"
                }


            } else {
                bean.originalName
            }

            tvCommentTime.text = bean.time

            tvCommentContent.text = bean.content

            ratingBar.rating = bean.rating.toFloat()

            // The reply view is hidden or shown on every bind, since a recycled view may still
            // carry the state of a previous comment.
            if (bean.reply == null || bean.reply.isEmpty()) {

                tvReviewReply.visibility = View.GONE

            } else {

                tvReviewReply.visibility = View.VISIBLE

                val sp = SpannableString("回复：${bean.reply}")

                val colorSpan = ForegroundColorSpan(Color.parseColor("#333333"))
                // The span covers characters 0 to 3, exactly the three-character reply prefix, so
                // only the prefix takes this color and the reply body keeps the view's own text
                // color.
                sp.setSpan(colorSpan, 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvReviewReply.text = sp

            }

        }

    }

    // Only stores the labels and does not notify the adapter, so the header changes on its next
    // bind.
    fun setCommentLabelData(commentLabelData: List<CommentLabelData>?) {
        this.commentLabelData = commentLabelData
    }

}
