/*
 * Renders one lecturer card from a LectureListData record. setData stores the record, and
 * resetViewData fills the avatar, name, counts, intro, level label and background gradients on the
 * inflated item_teacher_card layout. Gradient colours come from the shared
 * Contants.teacherColorList entry whose key matches the record's types. Tapping the card opens
 * LecturerDetailsActivity with the record's id, but only once setData has run. setMargin adjusts
 * the inner card's margins independently of the data.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.CardView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.LecturerDetailsActivity
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.util.Contants

class TeacherCardView:FrameLayout {
    /**
     * All three constructors inflate the same layout and install the same click handler. The
     * handler reads mData at click time, so a later setData changes where a tap leads.
     */
    constructor(context: Context):super(context){
        //初始化布局
        addView(LayoutInflater.from(context).inflate(R.layout.item_teacher_card,this,false))
        setOnClickListener {
            mData?.let {
                context.startActivity(
                    Intent(context, LecturerDetailsActivity::class.java)
                        .putExtra("id", it.id)
                )
            }
        }
    }
    constructor(context: Context,atts:AttributeSet):super(context,atts){
        addView(LayoutInflater.from(context).inflate(R.layout.item_teacher_card,this,false))
        setOnClickListener {
            mData?.let {
                context.startActivity(
                    Intent(context, LecturerDetailsActivity::class.java)
                        .putExtra("id", it.id)
                )
            }
        }
    }
    constructor(context: Context,atts:AttributeSet,defInt: Int):super(context,atts,defInt){
        addView(LayoutInflater.from(context).inflate(R.layout.item_teacher_card,this,false))
        setOnClickListener {
            mData?.let {
                context.startActivity(
                    Intent(context, LecturerDetailsActivity::class.java)
                        .putExtra("id", it.id)
                )
            }
        }
    }

    private fun resetViewData() {
        // Returns without touching any view when no data has been set.
        val data=this.mData?:return
        val info=context.getString(R.string.c_q_106,data.course_num,data.study_num)
        val spa=SpannableString(info)
        // The span offsets assume the formatted text puts the course count at index 2 and the
        // study count four characters after it ends. Example: course_num 12 and study_num 345
        // colour indices 2 to 4 and 8 to 11.
        spa.setSpan(ForegroundColorSpan(Color.WHITE), 2, data.course_num.toString().length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spa.setSpan(ForegroundColorSpan(Color.WHITE), data.course_num.toString().length + 6, data.course_num.toString().length + data.study_num.toString().length + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // A null desc falls back to a fixed text, and the first three characters of the result are
        // recoloured.
        val intro = context.getString(R.string.c_q_107,data.desc?:"这位老师很神秘，什么都没有留下~")
        val spaIntro=SpannableString(intro)
        spaIntro.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_color_1)),0,3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val gradualColor= GradientDrawable()
        val teacherColorList=Contants.teacherColorList
        // Colours are only applied when the teacher colour list is available
        if (teacherColorList!=null && teacherColorList.isNotEmpty()) {
            // Takes the first entry whose key equals data.types; if none matches, teacherType is
            // null and the colour lists below stay empty.
            val teacherType=teacherColorList.firstOrNull {
                it.key==data.types
            }
            gradualColor.shape = GradientDrawable.RECTANGLE
            val radius=Util.dip2px(context,7f).toFloat()
            gradualColor.cornerRadius = radius
            val colors = mutableListOf<Int>()
            teacherType?.color?.bg_color?.forEach {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which aborts the rest of the refresh.
                colors.add(Color.parseColor(it))
            }
            gradualColor.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // A gradient needs at least two colours, so a single colour becomes a solid fill and
            // an empty list leaves the drawable unfilled.
            if (colors.size == 1) gradualColor.setColor(colors[0]) else if (colors.size > 1) gradualColor.colors = colors.toIntArray()

            val icon= GradientDrawable()
            icon.shape = GradientDrawable.RECTANGLE
            // The pairs are x/y radii for top-left, top-right, bottom-right and bottom-left, so
            // only the top-right and bottom-left corners are rounded.
            icon.cornerRadii = floatArrayOf(0f,0f,radius,radius,0f,0f,radius,radius)// 设置四个角的半径
            val iconColors = mutableListOf<Int>()
            teacherType?.color?.icon?.bg_color?.forEach {
                iconColors.add(Color.parseColor(it))
            }
            icon.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            if (iconColors.size == 1) icon.setColor(iconColors[0]) else if (iconColors.size > 1) icon.colors = iconColors.toIntArray()
            findViewById<TextView>(R.id.tvLecturerType).apply {
                background=icon//设置背景渐变色
                // Without a matching font colour, the label text falls back to the given literal.
                setTextColor(Color.parseColor(teacherType?.color?.icon?.font_color?:"#ffffff"))
            }
        }
        findViewById<ImageView>(R.id.ivLecturerAvatar).apply {
            // teache_header is preferred, and header is used when it is null; the name below uses
            // the same fallback with teache_username and username.
            BitmapUtil.setCircularImage(this,data.teache_header?:data.header,R.mipmap.icon_default_avatar,false)
        }
        findViewById<TextView>(R.id.tvLecturerName).apply {
            text = data.teache_username?:data.username
        }
        findViewById<TextView>(R.id.tvStudyTip).apply {
            text = spa
        }

        findViewById<TextView>(R.id.tvLecturerContent).apply {
            text = spaIntro
            maxLines=3
        }

        findViewById<FrameLayout>(R.id.cardContent).apply {
            // Set even when the colour list was missing, in which case gradualColor carries no
            // fill.
            setBackground(gradualColor)
        }

        // A null level_str clears the label instead of leaving old text.
        findViewById<TextView>(R.id.tvLecturerType).text = data.level_str?:""


    }

    fun setData(data: LectureListData) {
        this.mData = data
        resetViewData()
    }

    /**
     * Holds the record for both rendering and the click handler; it stays null until setData runs.
     */
    private var mData: LectureListData?=null

    fun setMargin(left: Float, right: Float,top: Float,bottom: Float) {
        // Reuses the card's existing params when present, and those must be MarginLayoutParams or
        // the cast fails. Otherwise it builds match-parent by wrap-content params. Each margin
        // argument goes through Util.dip2px before it is applied.
        val params = if (findViewById<CardView>(R.id.teacherCard).layoutParams==null)
            MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        else findViewById<CardView>(R.id.teacherCard).layoutParams as MarginLayoutParams

        (params as MarginLayoutParams).topMargin=Util.dip2px(context,top)
        (params as MarginLayoutParams).marginStart=Util.dip2px(context,left)
        (params as MarginLayoutParams).marginEnd=Util.dip2px(context,right)
        (params as MarginLayoutParams).bottomMargin=Util.dip2px(context,bottom)
        // Reassigning layoutParams makes the card pick up the new margins.
        findViewById<CardView>(R.id.teacherCard).layoutParams = params
    }
}
