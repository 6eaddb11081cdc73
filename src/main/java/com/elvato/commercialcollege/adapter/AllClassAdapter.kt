/*
 * Binds one course card per ClassListData in a RecyclerView list. The cover image and teacher
 * avatar are loaded, and the title, teacher name, lesson count and popularity are filled in. The
 * state field then chooses between a price display and a study-status label. Last, the course's
 * cate_key is matched against Contants.courseColorList to paint tvTeacherSign with a two-colour
 * gradient and a font colour, or to clear it.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.GlideApp
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.ClassListData
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.util.Contants

import com.bumptech.glide.load.engine.DiskCacheStrategy

class AllClassAdapter(context: Context?, list: ArrayList<ClassListData>?) : BaseRecyclerAdapter<ClassListData>(context, list) {
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        // attachToRoot is false, so the inflated row is returned unattached and the RecyclerView
        // adds it itself.
        return LayoutInflater.from(context).inflate(R.layout.rlv_all_class_item, parent, false)
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positional destructuring: each name takes the ClassListData component at its place, so
        // reordering that class's properties silently shifts these values, and underscores skip
        // unused components. The list must be non-null here.
        val (_, slot, _, cate_key, field, price, original, _, teacher_pic, teacher_name, _, thumb, title, state, rob) = list!![position]
        val itemView = holder.containerView
        // context must be non-null. On a load error the cover shows the transparent colour, and
        // AUTOMATIC lets Glide choose what to keep in its disk cache.
        GlideApp.with(context!!)
                .load(thumb)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .error(R.color.transparent)
                .into(itemView!!.findViewById<ImageView>(R.id.ivClassImg))
        itemView.findViewById<TextView>(R.id.tvClassTitle).text = title
        BitmapUtil.setCircularBitmap(itemView.findViewById<ImageView>(R.id.ivTeacherAvatar),
                teacher_pic, R.mipmap.icon_default_avatar)
        itemView.findViewById<TextView>(R.id.tvTeacherName).text = teacher_name
        itemView.findViewById<TextView>(R.id.tvTotalTime).text = "${slot}课时"
        itemView.findViewById<TextView>(R.id.tvAllClassPopularity).text = "${Contants.getPopularityFormat(rob)}人气"
        //根据课程状态显示价格或学习状态
        when (state) {
            // State 0 shows prices, with tvYuanPrice visible only when original is above zero:
            // original 0 hides it, while original 199 shows it struck through. Every branch sets
            // the visibility of tvYuanPrice, imgYxx and tvPriceHead, because rows are reused and
            // would otherwise keep another course's layout.
            0 -> {
                itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = if (original.toInt() > 0) View.VISIBLE else View.GONE
                itemView.findViewById<TextView>(R.id.tvYuanPrice).text = "¥${original.formatMoney()}"
                // Strike-through is added to the paint's existing flags.
                itemView.findViewById<TextView>(R.id.tvYuanPrice).paint.flags =
                        itemView.findViewById<TextView>(R.id.tvYuanPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                itemView.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE

                // A price of zero or less hides the price head and shows the fixed label; any
                // positive price shows the formatted amount after the head.
                if (price.toInt() <= 0) {
                    itemView.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvClassPrice).text = "免费"
                } else {
                    itemView.findViewById<TextView>(R.id.tvPriceHead).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvClassPrice).text = "${price.formatMoney()}"
                }
                itemView.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
            }
            // States 1 to 3 hide every price view and put a status text in tvClassPrice; only
            // state 2 shows imgYxx and uses the green colour.
            1 -> {
                itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvClassPrice).text = "课程学习中..."
                itemView.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
            }
            2 -> {
                itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE

                itemView.findViewById<ImageView>(R.id.imgYxx).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvClassPrice).text = "课程已学习"
                itemView.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#35D277"))
            }

            3 -> {
                itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvClassPrice).text = "课程未学习"
                itemView.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
            }
        }

        // Keeps every entry whose key equals this course's cate_key, and only the first match is
        // used below. courseColorList must be non-null.
        val filter = Contants.courseColorList!!.filter {
            it.key == cate_key
        }

        // With no match, tvTeacherSign is cleared so a recycled row shows no earlier background or
        // text.
        if (filter.isNotEmpty()) {
            val courseTeacherTextBgDrawable = filter[0].color.icon

            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            // bg_color must hold at least two strings that Color.parseColor accepts. They become
            // the start and end colours of the gradient, which GradientDrawable runs top to bottom
            // by default.
            gradientDrawable.colors = intArrayOf(
                    Color.parseColor(courseTeacherTextBgDrawable.bg_color[0] as String),
                    Color.parseColor(courseTeacherTextBgDrawable.bg_color[1] as String)
            )

            // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so only the two bottom corners are rounded, each by
            // Util.dip2px(context, 5f).
            gradientDrawable.cornerRadii = floatArrayOf(
                    0f, 0f,//top_left
                    0f, 0f,//top_right
                    Util.dip2px(context, 5f).toFloat(), Util.dip2px(context, 5f).toFloat(),//bottom-right
                    Util.dip2px(context, 5f).toFloat(), Util.dip2px(context, 5f).toFloat()//bottom_left
            )

            val view = itemView.findViewById<TextView>(R.id.tvTeacherSign)
            view.background = gradientDrawable
            // The badge shows the course's field text in the matched entry's font_color.
            view.text = field
            view.setTextColor(Color.parseColor(courseTeacherTextBgDrawable.font_color))

        } else {
            val view = itemView.findViewById<TextView>(R.id.tvTeacherSign)
            view.background = null
            view.text = ""
        }
    }
}
