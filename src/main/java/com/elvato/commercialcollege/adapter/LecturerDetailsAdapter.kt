/*
 * Feeds a RecyclerView with one lecturer header row followed by one row per course in the list.
 * Position 0 maps to the header view type, and every later position n maps to list item n-1, so
 * the item count is the list size plus one. The header stays hidden until setLecturerInfoData
 * stores lecturer data, and it is redrawn only on its next bind. Badge and course-tag colours are
 * looked up by key in the shared colour lists held on Contants, and the views keep their layout
 * styling when those lists are empty.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.LecturerDetailData
import com.elvato.commercialcollege.bean.LecturerInfoData
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.util.Contants

class LecturerDetailsAdapter(context: Context?, list: ArrayList<LecturerDetailData>?) : BaseRecyclerAdapter<LecturerDetailData>(context, list) {

    /**
     * top and bottom are the two view-type codes: getItemViewType returns them and createItemView
     * checks them.
     */
    private var top = 0
    private val bottom = 1
    /**
     * Stays null until setLecturerInfoData is called, and while null the header row is bound as
     * GONE.
     */
    private var lecturerInfoData: LecturerInfoData? = null
    /**
     * Any type other than top gets the course layout, so only the header needs an exact match.
     */
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        lateinit var view: View
        if (viewType == top) {
            //顶部
            view = LayoutInflater.from(context).inflate(R.layout.inculde_lecturer_details_top_item, parent, false)
        } else {
            //课程
            view = LayoutInflater.from(context).inflate(R.layout.rlv_lecturer_detail_item, parent, false)

        }
        return view
    }

    override fun getItemCount(): Int {
        // The extra one is the header row, so three courses give a count of 4; a null list throws
        // NullPointerException instead of returning 0.
        return list?.let { it.size + 1 } ?: throw NullPointerException()
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so course rows must be offset by one when reading the
        // list.
        return if (position == 0) {
            top
        } else {
            bottom
        }
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val view: View = holder.itemView
        if (position == 0) {
            //顶部
            if (lecturerInfoData == null) {
                // The header still takes position 0 while hidden, so course rows keep their index
                // offset.
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                lecturerInfoData?.let { data ->
                    view.findViewById<TextView>(R.id.tvTeacherName).text = data.username
                    // Badge colouring runs only when teacherColorList is non-null and non-empty;
                    // otherwise tvLecturerType keeps whatever background and text colour it
                    // already has.
                    if (Contants.teacherColorList != null && Contants.teacherColorList!!.isNotEmpty()) {
                        // Takes the first entry whose key equals data.types, or null when none
                        // matches; then the gradient gets no colours and the text colour falls
                        // back to white.
                        val teacherTypesColorLevel = Contants.teacherColorList?.asSequence()
                                ?.filter { it.key == data.types }
                                ?.firstOrNull()
                        val shape = GradientDrawable()
                        //设置形状
                        shape.shape = GradientDrawable.RECTANGLE
//            	值是一个数组长度为8的float数组。代表着左上角和右上角，右下角左下角的x,y轴半径。我们设置的时候可以这么写：
                        val dpRadius: Float = Util.dip2px(context, 7f).toFloat()
                        // Only the top-right and bottom-left corners get the 7dp radius; the other
                        // two stay square.
                        shape.cornerRadii = floatArrayOf(0f, 0f, dpRadius, dpRadius, 0f, 0f,
                                dpRadius, dpRadius)
                        val gradientColors = ArrayList<Int>()
                        // Each bg_color string goes through Color.parseColor, which throws
                        // IllegalArgumentException if the string is not a colour it can parse.
                        teacherTypesColorLevel?.color?.icon?.bg_color?.forEach { info ->
                            gradientColors.add(Color.parseColor(info))
                        }
                        shape.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        // With LEFT_RIGHT orientation, the colours blend horizontally in the order
                        // they appear in bg_color.
                        shape.colors = gradientColors.toIntArray()
                        view.findViewById<TextView>(R.id.tvLecturerType).background = shape
                        view.findViewById<TextView>(R.id.tvLecturerType).setTextColor(Color.parseColor(teacherTypesColorLevel?.color?.icon?.font_color
                                ?: "#ffffff"))
                    }
                    // The level text is set whether or not colour data was found.
                    view.findViewById<TextView>(R.id.tvLecturerType).text = data.level_str
                    view.findViewById<TextView>(R.id.tvClassFor).text = "课程: ${data.course_num}    学员: ${data.study_num}"
                    val teacherIntroduction: SpannableString = if (data.desc.isNullOrEmpty()) {
                        SpannableString("简介：这位老师很神秘，什么都没有留下~")
                    } else {
                        SpannableString("简介:${data.desc}")
                    }
                    // Both prefixes, "简介：" and "简介:", are three characters long, so the grey span
                    // from index 3 leaves the label in the layout colour and greys only the
                    // description or placeholder.
                    teacherIntroduction.setSpan(ForegroundColorSpan(Color.parseColor("#999999")), 3, teacherIntroduction.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    view.findViewById<TextView>(R.id.tvTeacherIntroduction).text = teacherIntroduction
                }
            }


        } else {
            //课程
            list!!.let { data ->
                val videoInfoData = data[position - 1]
                // position - 1 undoes the header offset, so position 1 reads list index 0.
                videoInfoData.apply {
                    // Passes the cover URL, a 5dp corner radius in pixels and
                    // R.drawable.default_goods to BitmapUtil.setFilletBitmap.
                    BitmapUtil.setFilletBitmap(view.findViewById<ImageView>(R.id.ivClassImg), context, pic_url
                            , Util.dip2px(context, 5f), R.drawable.default_goods)
                    view.findViewById<TextView>(R.id.tvClassTitle).text = title
                    view.findViewById<TextView>(R.id.tvStudyNum).text = "学习次数:$study_num"
                    // tvStudyNum is hidden, so study_num reaches the user only through the
                    // popularity label that Contants.getPopularityFormat builds.
                    view.findViewById<TextView>(R.id.tvStudyNum).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tvPopularity).text = "${Contants.getPopularityFormat(study_num)}人气"
                    // status picks the price area: 0 shows the sale price, 1 shows in-progress
                    // text, 2 shows the learned text in green with imgYxx visible, and 3 shows the
                    // not-learned text.
                    when (status) {
                        0 -> {
                            view.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                            // The struck-through original price shows only when
                            // original_price.toInt() is above 0.
                            view.findViewById<TextView>(R.id.tvYuanPrice).visibility = if (original_price.toInt() > 0) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            view.findViewById<TextView>(R.id.tvYuanPrice).text = "¥${formatMoney(original_price)}"
                            // OR-ing keeps the existing paint flags, and applying the
                            // strike-through again on a rebind changes nothing.
                            view.findViewById<TextView>(R.id.tvYuanPrice).paint.flags = view.findViewById<TextView>(R.id.tvYuanPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                            // A positive price shows the formatted amount and the tvCTip view;
                            // otherwise the row reads 免费 and tvCTip is hidden.
                            if (price.toInt() > 0) {
                                view.findViewById<TextView>(R.id.tvClassPrice).text = formatMoney(price).toString()
                                view.findViewById<TextView>(R.id.tvCTip).visibility = View.VISIBLE
                            } else {
                                view.findViewById<TextView>(R.id.tvCTip).visibility = View.GONE
                                view.findViewById<TextView>(R.id.tvClassPrice).text = "免费"
                            }

                            // Set in every branch, because recycled rows may still carry the green
                            // colour from status 2.
                            view.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                        }
                        1 -> {
                            view.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                            view.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvClassPrice).text = "课程学习中..."
                            view.findViewById<TextView>(R.id.tvCTip).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                        }
                        2 -> {
                            view.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                            view.findViewById<ImageView>(R.id.imgYxx).visibility = View.VISIBLE
                            view.findViewById<TextView>(R.id.tvClassPrice).text = "课程已学习"
                            view.findViewById<TextView>(R.id.tvCTip).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#35D277"))
                        }
                        3 -> {
                            view.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                            view.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvCTip).visibility = View.GONE
                            view.findViewById<TextView>(R.id.tvClassPrice).text = "课程未学习"
                            view.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                        }
                    }
                    view.findViewById<TextView>(R.id.tvClassTime).text = "$video_time" + "课时"
                    view.findViewById<TextView>(R.id.tvClassTip).text = tips
                    // Tag styling runs only for a non-empty courseColorList; if the list is null
                    // or empty, tvClassTip keeps its previous background and visibility.
                    if (Contants.courseColorList != null && Contants.courseColorList!!.isNotEmpty()) {
                        // Takes the first entry whose key equals color_key; with no match, the tip
                        // is hidden below.
                        val courseColorLevel = Contants.courseColorList?.filter { it.key == color_key }!!.firstOrNull()
                        if (courseColorLevel != null && Contants.courseColorList!!.contains(courseColorLevel)) {
                            val shape = GradientDrawable()
                            //设置形状
                            shape.shape = GradientDrawable.RECTANGLE
                            // Fills the tag with the icon_d bg_color and rounds it by 2dp;
                            // Color.parseColor throws if that string is not a colour it can parse.
                            shape.setColor(ColorStateList.valueOf(Color.parseColor(courseColorLevel.color.icon_d.bg_color)))
                            shape.cornerRadius = Util.dip2px(context, 2f).toFloat()
                            view.findViewById<TextView>(R.id.tvClassTip).background = shape
                            view.findViewById<TextView>(R.id.tvClassTip).visibility = View.VISIBLE
                        } else {
                            view.findViewById<TextView>(R.id.tvClassTip).visibility = View.GONE
                        }
                    }

                    // RatingBar takes a Float, so rating is converted before it is assigned.
                    view.findViewById<RatingBar>(R.id.ratingBar).rating = rating.toFloat()
                }
            }
        }

    }

    /**
     * Only stores the data without notifying the adapter, so the header shows it once position 0
     * is bound again.
     */
    fun setLecturerInfoData(lecturerInfoData: LecturerInfoData) {
        this.lecturerInfoData = lecturerInfoData
    }
}
