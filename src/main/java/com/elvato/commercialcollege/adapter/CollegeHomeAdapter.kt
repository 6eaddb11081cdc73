/*
 * Builds the college home screen as one RecyclerView over a mixed list: a banner-and-icon header
 * at index 0, then recommended and newest course rows, one coming-soon row, and lecturer rows at
 * the tail. getItemViewType picks a row kind from the position, the list size and the caller-set
 * lecturerSize, and uses the element's runtime type for middle rows. onCreateViewHolder maps that
 * kind to a holder class, and onBindViewHolder branches on the holder class to fill it. Section
 * sizes, lecturer group titles and the tourist flag are plain fields set through setters, and the
 * position math reads them on every call. Clicks open activities with ids parsed from row data or,
 * in tourist mode, go to the TouristCollegeHomeListener given to initBack.
 */
package com.elvato.commercialcollege.adapter

import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.BitmapUtil.setCircularBitmap
import com.example.commonlib.commonutil.BitmapUtil.setCircularImage
import com.example.commonlib.commonutil.BitmapUtil.setGlideImage2
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.Util.dip2px
import com.example.commonlib.commonutil.Util.getScreenWidth
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean
import com.example.commonlib.widget.GlideApp
import com.elvato.commercialcollege.MainCollegeActivity
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.AllClassActivity
import com.elvato.commercialcollege.activity.ClassComingSoonActivity
import com.elvato.commercialcollege.activity.ClassListActivity
import com.elvato.commercialcollege.activity.CollegeWebActivity
import com.elvato.commercialcollege.activity.CourseDetailsActivity
import com.elvato.commercialcollege.activity.LecturerDetailsActivity
import com.elvato.commercialcollege.activity.SpecialLecturerActivity
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.ComingSoonData
import com.elvato.commercialcollege.bean.HomeBannerData
import com.elvato.commercialcollege.bean.HomeRecommendData
import com.elvato.commercialcollege.bean.LecturerData
import com.elvato.commercialcollege.bean.New
import com.elvato.commercialcollege.ipresenter.TouristCollegeHomeListener
import com.elvato.commercialcollege.script.formatMoney
import com.elvato.commercialcollege.script.log
import com.elvato.commercialcollege.util.Contants
import com.elvato.commercialcollege.view.OnClickCarouselListener
import com.elvato.interactiveslives.model.LiveHomeListModel
import com.elvato.interactiveslives.ui.live.activity.LiveHomeActivity

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.ivLecturerAvatar
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.lineTeacherTip
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.linelectureType
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.teacherCard
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.tvLecturerContent
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.tvLecturerName
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.tvLecturerType
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.tvStudyTip
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.tvTypeTitle
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.vlbOne
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.vlbThree
import kotlinx.android.synthetic.main.item_lecturer_introduction.view.vlbTwo
import kotlinx.android.synthetic.main.rlv_college_home_center.view.imgYxx
import kotlinx.android.synthetic.main.rlv_college_home_center.view.ivClassImg
import kotlinx.android.synthetic.main.rlv_college_home_center.view.tvClassPopularity
import kotlinx.android.synthetic.main.rlv_college_home_center.view.tvClassTitle
import kotlinx.android.synthetic.main.rlv_college_home_center.view.tvTeacherName
import kotlinx.android.synthetic.main.rlv_college_home_center.view.tvTotalTime
import kotlinx.android.synthetic.main.rlv_college_home_center.view.tvYuanPrice
import kotlinx.android.synthetic.main.rlv_college_home_coming_soon.view.lineCsTeacherTip
import kotlinx.android.synthetic.main.rlv_college_home_coming_soon.view.recyclerComingSoon
import kotlinx.android.synthetic.main.rlv_college_home_coming_soon.view.viewT
import kotlinx.android.synthetic.main.rlv_college_home_top.view.homeCarouselCardView
import kotlinx.android.synthetic.main.rlv_college_home_top.view.homeCarouselView
import kotlinx.android.synthetic.main.rlv_college_home_top.view.homeLineLayout
import kotlinx.android.synthetic.main.rlv_college_home_top.view.homeScrollView
import kotlinx.android.synthetic.main.rlv_college_home_top.view.ivArrow
import kotlinx.android.synthetic.main.rlv_college_home_top.view.lineShowNewAll
import kotlinx.android.synthetic.main.rlv_college_home_top.view.tvName
import kotlinx.android.synthetic.main.rlv_college_home_top.view.tvShowAll
import kotlinx.android.synthetic.main.rlv_college_home_top.view.viewHomeTopBg

import org.greenrobot.eventbus.EventBus

/**
 * Expects list in a fixed layout: index 0 a HomeBannerData, then HomeRecommendData entries, then
 * New entries, then one ArrayList<ComingSoonData>, then lecturerSize LecturerData entries. For
 * example, with 10 elements and lecturerSize 3, index 6 holds the coming-soon list and 7 to 9 hold
 * lecturers. context is nullable, but the click handlers dereference it with !!, and list must be
 * non-null whenever the RecyclerView queries counts or types.
 */
class CollegeHomeAdapter(var context: Context?, var list: ArrayList<Any?>?, var fragmentManager: FragmentManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 类型
     */
    private val top = 0             //头顶轮播
    /**
     * Also the fallback kind for any middle element that is not a HomeRecommendData, so null slots
     * and unexpected types land here.
     */
    private val center = 1          //最新（条目）
    private val bottom = 2          // 老师信息
    /**
     * Only one position ever gets this kind: list.size-(lecturerSize+1), the slot just before the
     * lecturer rows.
     */
    private val comingSoon = 3      //即将开课
    private val recommend = 4       //推荐课程


    /**
     * Sets both the coming-soon position and the first lecturer position, so a wrong value shifts
     * those rows and breaks the casts in onBindViewHolder.
     */
    private var lecturerSize:Int = 0        //讲师条目数
    private var newSize:Int = 0             //最新条目数
    /**
     * Read only while binding newest-course rows, to find the first one after the recommended
     * block, where the section header goes.
     */
    private var recommendSize:Int = 0        //推荐课程

    /**
     * Takes effect on the next getItemViewType call, so rows already laid out keep their kind
     * until the adapter is notified.
     */
    fun setLecturerSize(lecturerSize: Int) {
        this.lecturerSize = lecturerSize
    }

    fun setNewSize(newSize: Int) {
        this.newSize = newSize
    }

    /**
     * Has to match the number of HomeRecommendData entries after index 0, or the newest-course
     * header appears on the wrong row.
     */
    fun setRecommendSize(recommendSize: Int) {
        this.recommendSize = recommendSize
    }

    /**
     * Stays null until initBack runs; the tourist click paths call it through ?. so they do
     * nothing when it is unset.
     */
    private var listener : TouristCollegeHomeListener?=null
    fun initBack(listener:TouristCollegeHomeListener) {
        this.listener = listener
    }
    /**
     * Throws a NullPointerException if list is null.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }


    /**
     * The checks run in order, so position 0 is always the top row, even when
     * list.size-(lecturerSize+1) is also 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position==0 -> top                      //顶部轮播图
            // With size 10 and lecturerSize 3, this matches position 6, and positions 7 to 9 match
            // the next branch.
            position== list!!.size-(lecturerSize+1) -> comingSoon//即将开课
            position> list!!.size-(lecturerSize+1) -> bottom    //讲师
            else ->{
                // Between the header and the coming-soon slot, the kind depends only on the
                // element's class.
                when (list!![position]){
                    is HomeRecommendData -> recommend        //推荐课程
                    else -> center                       //课程列表
                }
            }
        }
    }


    /**
     * Branches on the holder's class, not on the view type, so each branch assumes
     * onCreateViewHolder built the right holder for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TopViewHolder -> {
                // A null header element leaves the holder showing whatever it was last bound with.
                if (list!![0] == null) return

                //清除已添加的分类
                if (holder.containerView?.homeLineLayout?.childCount!! > 0) {
                    holder.containerView!!.homeLineLayout?.removeAllViews()
                }

                var bannerData = list!![0] as HomeBannerData
                var listImg = ArrayList<String>()         //设置图片

                // Image URLs keep banner order, so the index i passed to the carousel click maps
                // straight back to bannerData.banner[i].
                bannerData.banner.forEach { listImg.add(it.images) }

                //设置图片的宽

                var w = getScreenWidth(context) - dip2px(context, 24f)
                // The height keeps a fixed 135.5:350.5 ratio to the width. A width of 1000 px
                // gives about 386.6, which toInt truncates to 386.
                var h = w * 135.5 / 350.5f

                holder.containerView!!.homeCarouselView?.apply { layoutParams?.width = w }
                holder.containerView!!.homeCarouselView?.apply { layoutParams?.height = h.toInt() }

                holder.containerView!!.homeCarouselView?.setImgListUrls(listImg)
                holder.containerView!!.homeCarouselView?.setOnClickCarouselListener(object : OnClickCarouselListener {
                    override fun onItemCarouselClickListener(v: View?, i: Int) {
                        // In tourist mode no banner navigates; the click only notifies the
                        // listener.
                        if(isTouristType){
                            listener?.setClick()
                            return
                        }
                        val banner = bannerData.banner[i]
                        BannerListBean.DataBean().link = banner.link
                        // jump_type 2 routes inside the app by the link keyword, jump_type 1 opens
                        // link as a web page, and any other value does nothing.
                        if (banner.jump_type==2){
                            when(banner.link){
                                "course_detail" -> {  //课程详情
                                    if(!banner.other_argument.isNullOrEmpty()){
                                        // other_argument is read as "key=value" and the part after
                                        // the first "=" is parsed, so "id=42" opens course 42. A
                                        // value with no "=" or a non-numeric part throws.
                                        CourseDetailsActivity.open(context!!,banner.other_argument!!.split("=")[1].toInt())
                                    }
                                }
                                "zhibo_lists" -> { //直播列表
                                    context!!.startActivity(Intent(context, LiveHomeActivity::class.java))
                                }
                                "course_lists" -> {
                                    // Passes the raw argument string to the course list screen
                                    // unparsed.
                                    context!!.startActivity(Intent(context, AllClassActivity::class.java)
                                            .putExtra("other_argument",banner.other_argument))
                                }
                                "zhibo_detail" ->  {//直播详情
                                    if(!banner.other_argument.isNullOrEmpty()){
                                        // Splits pairs on "&" and uses the first pair whose key is
                                        // "id". For "id=7&x=1", 7 goes to getLiveVerify2. If no
                                        // pair has that key, nothing happens. Casting context to
                                        // BaseActivity throws if the adapter was built with
                                        // another context type.
                                        val str = banner.other_argument!!.split("&")
                                        for (i in str.indices) {
                                            val keyValue = str[i].split("=")
                                            if (TextUtils.equals("id", keyValue[0])) {
                                                val mModel = ViewModelProviders.of(context as BaseActivity).get(LiveHomeListModel::class.java)
                                                mModel.getLiveVerify2(keyValue[1].toInt(),fragmentManager)
                                                break
                                            }
                                        }
                                    }else{
                                        // Only an empty or null argument shows this toast; an
                                        // argument that has no id key fails silently.
                                        Util.showTextBToast2(App.INSTANCE, "直播不存在")
                                    }
                                }
                            }
                        }else if(banner.jump_type==1){
                            // A null title is passed as an empty string, so the web screen always
                            // gets a value for the extra.
                            context!!.startActivity(Intent(context, CollegeWebActivity::class.java)
                                    .putExtra("link",banner.link)
                                    .putExtra("title",banner.title?:""))
                        }

                    }
                })

                //设置分类
                for (icon in bannerData.icon) {
                    // Inflating against homeLineLayout without attaching gives the view layout
                    // params from that parent, so the next line can set their width. It is
                    // attached at the end of the loop.
                    val view = LayoutInflater.from(context).inflate(R.layout.item_college_home_top_grid_view, holder.containerView!!.homeLineLayout, false)
                    // Sizes each icon so 4.5 fit across the screen after 12dp padding on both
                    // sides. A 1080 px screen at density 3 gives (1080-72)/4.5 = 224 px.
                    view.layoutParams.width= ((getScreenWidth(context) - dip2px(context,12f)*2) /4.5f).toInt()
                    setGlideImage2(view.findViewById<ImageView>(R.id.ivClassTypeImg), icon.images, R.drawable.default_goods)
                    view.findViewById<TextView>(R.id.tvClassType).apply { text = icon.title }

                    view.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // An auth value of "1" blocks navigation and shows the icon's own
                            // message instead.
                            if(icon.auth == "1"){
                               Util.showTextBToast2(context, icon.msg)
                               return
                            }

                            if (icon.jump_type == 2){
                                when(icon.link){
                                    "course_detail" -> {  //课程详情
                                        if(!icon.other_argument.isNullOrEmpty()){
                                            CourseDetailsActivity.open(context!!,icon.other_argument!!.split("=")[1].toInt())
                                        }
                                    }
                                    "zhibo_lists" -> { //直播列表
                                        context!!.startActivity(Intent(context, LiveHomeActivity::class.java))
                                    }
                                    "course_lists" -> {
                                        // Only works when the adapter lives in
                                        // MainCollegeActivity. The value after "=" is posted as a
                                        // sticky EventBus event, so a subscriber that registers
                                        // after the tab switch still receives it. navJumpSort runs
                                        // even when there is no argument.
                                        if(context!! is MainCollegeActivity){
                                            if(!icon.other_argument.isNullOrEmpty()){
                                                EventBus.getDefault().postSticky(icon.other_argument!!.split("=")[1])
                                            }
                                            (context as MainCollegeActivity).navJumpSort()
                                        }
                                    }


                                }
                            }else if(icon.jump_type == 1){
                                context!!.startActivity(Intent(context, CollegeWebActivity::class.java)
                                        .putExtra("link",icon.link)
                                        .putExtra("title",icon.title?:""))
                            }



                        }
                    })

                    holder.containerView!!.homeLineLayout?.addView(view)
                }

                //隐藏更多
                holder.containerView!!.tvShowAll.visibility = View.GONE
                // The header's show-all link and arrow are always hidden; only the newest and
                // coming-soon sections have their own links.
                holder.containerView!!.ivArrow.visibility = View.GONE

                //轮播图下面的当第二个为推荐课程时，才显示整个周围框框
                if (list!!.size > 1) {
                    holder.containerView!!.tvShowAll.visibility = View.GONE
                     // The framed section header on the top row only shows when the next row is a
                     // recommended course, titled as that section. With a single-element list,
                     // these views keep their previous state.
                     if (list!![1] is HomeRecommendData){
                         holder.containerView!!.lineShowNewAll.visibility = View.VISIBLE
                         holder.containerView!!.viewHomeTopBg.visibility = View.VISIBLE
                         holder.containerView!!.tvName?.text = "推荐课程"
                         holder.containerView!!.tvName?.setBackgroundResource(R.drawable.shape_home_recommend_title)
                    }else{
                         holder.containerView!!.lineShowNewAll.visibility = View.GONE
                         holder.containerView!!.viewHomeTopBg.visibility = View.GONE

                     }
                }

                holder.containerView!!.apply {
                    // Hides the carousel card or the icon strip when the server sent no entries
                    // for it, so empty sections take no space.
                    if (bannerData.banner.size==0) homeCarouselCardView.visibility = View.GONE else homeCarouselCardView.visibility = View.VISIBLE
                    if (bannerData.icon.size==0) homeScrollView.visibility = View.GONE else homeScrollView.visibility = View.VISIBLE
                }
            }

            is CenterViewHolder -> {
                // A null element returns before any view or click listener is set, so the recycled
                // content and old click stay in place.
                if (list!![position] == null) return
                // Stays -1 when the element is not a New. The click listener below is set either
                // way and uses whatever value this holds.
                var classId = -1
                if(list!![position] is New){
                    var item = list!![position] as New

                    classId = item.id
                    // Loads the cover with 5dp rounded corners and a transparent placeholder
                    // color.
                    BitmapUtil.setFilletBitmap(holder.containerView?.ivClassImg, context, item.images, dip2px(context, 5f), R.color.transparent)
                    holder.containerView!!.tvClassPopularity.text = Contants.getPopularityFormat(item.popularity)+"人气"
                    holder.containerView?.tvClassTitle?.text = item.title
                    setCircularImage(holder.containerView!!.findViewById<ImageView>(R.id.ivTeacherAvatar), item.teacher_avatar, R.mipmap.icon_default_avatar, false)
                    holder.containerView?.tvTeacherName?.text = item.teacher_name
                    holder.containerView?.tvTotalTime?.text = item.total_time.toString() +"课时"

                    //原价与价格显示
                    when(item.status){
                        // Each status shows one price or progress label. The strike-through
                        // original price and the price prefix only appear for status 0. Statuses
                        // outside 0 to 3 leave the recycled views as they were.
                        0 ->{//学习课程
                            holder.containerView!!.tvYuanPrice.visibility = if(item.original_price.toInt()>0) View.VISIBLE else View.GONE
                            holder.containerView!!.tvYuanPrice.text = "¥" + formatMoney(item.original_price)
                            // ORs the strike-through bit into the existing paint flags, so the
                            // other flags on the paint are kept.
                            holder.containerView!!.tvYuanPrice.paint.flags = holder.containerView!!.tvYuanPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                            holder.containerView!!.imgYxx.visibility = View.GONE
                            if(item.price.toInt() > 0){
                                holder.containerView!!. findViewById<TextView>(R.id.tvPriceHead).visibility = View.VISIBLE
                                holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).text =formatMoney(item.price).toString()
                            }else{
                                holder.containerView!! .findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                                holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).text = "免费"
                            }
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                        }
                        1 ->{//学习中
                            holder.containerView!!.tvYuanPrice.visibility = View.GONE
                            holder.containerView!!.imgYxx.visibility = View.GONE
                            holder.containerView!! .findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).text = "课程学习中..."
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))

                        }
                        2 ->{//已学习
                            holder.containerView!!.tvYuanPrice.visibility = View.GONE
                            holder.containerView!! .findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                            holder.containerView!!.imgYxx.visibility = View.VISIBLE
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).text = "课程已学习"
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#35D277"))

                        }
                        3 ->{//未学习
                            holder.containerView!!.tvYuanPrice.visibility = View.GONE
                            holder.containerView!!.imgYxx.visibility = View.GONE
                            holder.containerView!! .findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).text = "课程未学习"
                            holder.containerView!! .findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                        }
                    }

                    // INVISIBLE rather than GONE keeps the header's layout space while hiding the
                    // link from tourists.
                    holder.containerView!!.tvShowAll.visibility = if(isTouristType) View.INVISIBLE else View.VISIBLE
                    holder.containerView!!.ivArrow.visibility = if(isTouristType) View.INVISIBLE else View.VISIBLE


                    // The first New row sits right after the recommended block. With recommendSize
                    // 2, recommended rows take positions 1 and 2, and position 3 gets the
                    // newest-course header. Every other New row hides it.
                    if(position == recommendSize + 1){
                        holder.containerView!!.tvName?.text = "最新课程"
                        holder.containerView!!.tvName?.setBackgroundResource(R.drawable.shape_home_title)
                        holder.containerView!!.viewHomeTopBg?.visibility = View.VISIBLE
                        holder.containerView!!.lineShowNewAll?.visibility = View.VISIBLE
                    }else{
                        holder.containerView!!.viewHomeTopBg?.visibility = View.GONE
                        holder.containerView!!.lineShowNewAll?.visibility = View.GONE
                    }

                    holder.containerView!!.tvShowAll.setOnClickListener(object  : View.OnClickListener{
                        override fun onClick(v: View?) {
                            // Reads the flag at click time, so it still blocks navigation if
                            // tourist mode was turned on after this row was bound.
                            if(isTouristType) return
                            context!!.startActivity(Intent(context, ClassListActivity::class.java)
                                    .putExtra("type","new"))
                        }
                    })

                }

                // Replaced on every bind, so the closure always captures the classId of the
                // element now in this row.
                holder.containerView!!.setOnClickListener {
                    if(isTouristType){
                        listener?.openVideoDetail(classId)
                        return@setOnClickListener
                    }
                    CourseDetailsActivity.open(context!!,classId)
                }

            }

            is BottomViewHolder -> {
                val itemView = (holder.itemView)

                // Throws ClassCastException if the element at a lecturer position is not a
                // LecturerData, which happens when lecturerSize does not match the list's tail.
                var item = list!![position] as LecturerData
                // The section title is set on every lecturer row, but the block holding it is only
                // visible on the first one (see the lineTeacherTip check below).
                itemView.findViewById<TextView>(R.id.tvName)?.text =  "讲师区"
                itemView.findViewById<TextView>(R.id.tvName)?.setBackgroundResource(R.drawable.shape_home_title_gree)

                //老师等级显示
                if(Contants.teacherColorList!=null && Contants.teacherColorList!!.isNotEmpty()){
                    // Picks the first color entry whose key equals the lecturer's types. With no
                    // match, neither gradient gets colors.
                    val teacher = Contants.teacherColorList!!.filter {
                        it.key ==item.types
                    }.firstOrNull()

                    // The card background is a left-to-right gradient with 7dp corners, built
                    // fresh on each bind from the color entry chosen above.
                    val mGradientDrawable = GradientDrawable()
                    mGradientDrawable.shape = GradientDrawable.RECTANGLE
                    val r = dip2px(context,7f)/1.0f
                    mGradientDrawable.cornerRadius = r
                    val bgColors = ArrayList<Int>()
                    teacher?.color?.bg_color?.forEach { bgColors.add(Color.parseColor(it)) }
                    mGradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    if (bgColors.isNotEmpty()) mGradientDrawable.colors = bgColors.toIntArray()

                    itemView.teacherCard.background = mGradientDrawable

                    val mt = GradientDrawable()
                    mt.shape = GradientDrawable.RECTANGLE
                    // Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the
                    // level badge's top-right and bottom-left corners are rounded.
                    mt.cornerRadii = floatArrayOf(0f,0f, r,r, 0f,0f, r,r)
                    val bgColors2 = ArrayList<Int>()
                    teacher?.color?.icon?.bg_color?.forEach { bgColors2.add(Color.parseColor(it)) }
                    mt.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    if (bgColors2.isNotEmpty()) mt.colors = bgColors2.toIntArray()

                    itemView.tvLecturerType.background = mt
                    // Falls back to white text when the matching entry has no icon font color.
                    itemView.tvLecturerType.setTextColor(Color.parseColor(if(teacher?.color?.icon?.font_color!=null) teacher.color!!.icon!!.font_color!! else "#ffffff"))
                }

                itemView.tvLecturerName.text = item.username

                // Two numbers are colored white, and their offsets are computed from fixed text
                // lengths. With course_num 12 and study_num 345, the text is "已开12课 / 345人学习": the
                // first span covers 2 to 4, and the second starts after the four characters "课 / "
                // at 2+2+4 = 8 and ends at 11.
                val textS = SpannableString("已开${item.course_num}课 / ${item.study_num}人学习")
                textS.setSpan(ForegroundColorSpan(Color.WHITE), 2, item.course_num.toString().length+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                textS.setSpan(ForegroundColorSpan(Color.WHITE), item.course_num.toString().length+6, (item.study_num.toString().length+item.course_num.toString().length+6), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.tvStudyTip.text = textS

                // A null or empty description is replaced by a fixed placeholder. Either way the
                // text ends in a newline before the two-line limit is applied.
                val s =  if (item.desc == null || item.desc?.length == 0)  "这位老师很神秘，什么都没有留下~\n" else item.desc!!.trim() + "\n"
                val textS2 = SpannableString("简介:$s")
                // Colors only the three-character label at the start; the description keeps the
                // view's default color.
                textS2.setSpan(ForegroundColorSpan(Color.parseColor("#333333")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.tvLecturerContent.text =textS2
                itemView.tvLecturerContent.maxLines = 2

                setCircularBitmap(itemView. ivLecturerAvatar, item.header, R.mipmap.icon_default_avatar)
                itemView.tvLecturerName.text =  item.username
                itemView.tvLecturerType.text = item.level_str


                // Opens the lecturer detail screen with this lecturer's id and logs the id.
                itemView.setOnClickListener {
                    context!!.startActivity(Intent(context, LecturerDetailsActivity::class.java)
                            .putExtra("id",item.id) )

                    log(item.id.toString())
                }

                //查看全部讲师
                itemView.tvShowAll.setOnClickListener (object :View.OnClickListener{
                    override fun onClick(v: View?) {
                        // The show-all link on lecturer rows opens the full lecturer list. It only
                        // shows on the first row, inside the tip block.
                        context!!. startActivity(Intent(context, SpecialLecturerActivity::class.java))
                    }

                })

                // Both group header views are reset before the loop, because a recycled row may
                // have shown a header for another position.
                itemView.vlbOne.visibility = View.GONE
                itemView.linelectureType.visibility = View.GONE
                // Each pair is (list position, group title). A row whose position matches gets the
                // group title, plus a divider unless it is the first group. If several pairs
                // match, the last one sets the title.
                if (teacherList!=null){
                    for (i in 0  until teacherList!!.size) {
                        if (teacherList!![i].first == position){
                            if(i!=0){
                                itemView.vlbOne.visibility = View.VISIBLE
                            }
                            itemView.linelectureType.visibility = View.VISIBLE
                            itemView.tvTypeTitle.text =  teacherList!![i].second
                        }
                    }
                }



                // The closing divider shows only under the last lecturer row.
                itemView.vlbTwo.visibility = if(position == list!!.size-1) View.VISIBLE else View.GONE

                // list.size-lecturerSize is the first lecturer position; with size 10 and
                // lecturerSize 3 that is 7, which carries the section tip and its divider.
                if(position == list!!.size-lecturerSize){
                    // 显示老师提示
                    itemView.lineTeacherTip.visibility = View.VISIBLE
                    itemView.vlbThree.visibility = View.VISIBLE
                }else {
                    itemView.lineTeacherTip.visibility = View.GONE
                    itemView.vlbThree.visibility = View.GONE
                }
            }

            is ComingSoonViewHolder -> {
                val itemView = (holder.itemView)
                // Reads the slot getItemViewType assigned to this holder rather than using
                // position. The unchecked cast to ArrayList<ComingSoonData> only fails once
                // elements are read from the list.
                if (list!![list!!.size-(lecturerSize+1)] != null){
                    val model = list!![list!!.size-(lecturerSize+1)]
                    var items = model as ArrayList<ComingSoonData>
                    // An empty list hides the whole section, so no header or strip shows.
                    if(items.isEmpty()){
                        itemView.viewT.visibility = View.GONE
                        itemView.lineCsTeacherTip.visibility = View.GONE
                        itemView.recyclerComingSoon.visibility = View.GONE
                    }else{
                        // This section has no show-all target, so the link and arrow are made
                        // invisible but keep their space.
                        itemView.findViewById<TextView>(R.id.tvShowAll)?.visibility = View.INVISIBLE
                        itemView.findViewById<ImageView>(R.id.ivArrow)?.visibility = View.INVISIBLE
                        itemView.findViewById<TextView>(R.id.tvName)?.text = "即将开课"
                        itemView.findViewById<TextView>(R.id.tvName)?.setBackgroundResource(R.drawable.shape_home_title_orange)

                        // Each bind builds a new adapter and layout manager for the horizontal
                        // strip, replacing the ones from any earlier bind.
                        val adapter = ClassComingSoonAdapter(context, items)
                        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                            // This position is the index in the coming-soon strip, not in the
                            // outer list, and picks the course id to open.
                            override fun onItemClick(view: View, position: Int) {
                                context!!. startActivity(Intent(context, ClassComingSoonActivity::class.java)
                                        .putExtra("id",items[position].id))
                            }
                        })

                        itemView.recyclerComingSoon.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        itemView.recyclerComingSoon.adapter = adapter

                        itemView.lineCsTeacherTip.visibility = View.VISIBLE

                        itemView.viewT.visibility = View.VISIBLE
                        itemView.lineCsTeacherTip.visibility = View.VISIBLE
                        itemView.recyclerComingSoon.visibility = View.VISIBLE
                    }

                }else{
                    itemView.viewT.visibility = View.GONE
                    itemView.lineCsTeacherTip.visibility = View.GONE
                    itemView.recyclerComingSoon.visibility = View.GONE
                }
            }

            is RecommendViewHolder -> {
                var classId = -1
                // Throws if a position typed as recommended does not hold a HomeRecommendData;
                // getItemViewType only assigns this kind after checking the element's class.
                val item = list!![position] as HomeRecommendData
                classId = item.id
                // Glide loads the cover with automatic disk caching and shows a transparent color
                // if loading fails.
                GlideApp.with(context!!)
                        .load(item.images)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .error(com.elvato.commercialcollege.R.color.transparent)
                        .into(holder.containerView!!.findViewById<ImageView>(R.id.ivRecommendClassImg))

                holder.containerView!!.findViewById<TextView>(R.id.tvClassTitle)?.text = item.title
                setCircularImage(holder.containerView!!.findViewById(R.id.ivTeacherAvatar), item.teacher_avatar, R.mipmap.icon_default_avatar, false)
                holder.containerView!!.findViewById<TextView>(R.id.tvTeacherName)?.text = item.teacher_name
                holder.containerView!!.findViewById<TextView>(R.id.tvTotalTime)?.text = "${item.total_time}课时"
                // Uses itemView here, which is the same view as containerView for these holders.
                holder.itemView.findViewById<TextView>(R.id.tvPopularity).text = Contants.getPopularityFormat(item.popularity)+"人气"
                //原价与价格显示
                when(item.status){
                    // The same status rules as the newest-course rows, looked up by id because
                    // this layout has no synthetic imports.
                    0 ->{//学习课程
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).visibility = if(item.original_price.toInt()>0) View.VISIBLE else View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).text = "¥" + formatMoney(item.original_price)
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).paint.flags = holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                        holder.containerView!!.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                        if(item.price.toInt() > 0){
                            holder.containerView!!.findViewById<TextView>(R.id.tvPriceHead).visibility = View.VISIBLE
                            holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).text = "${formatMoney(item.price)}"
                        }else{
                            holder.containerView!!.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                            holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).text = "免费"
                        }
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                    }
                    1 ->{//学习中
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                        holder.containerView!!.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).text = "课程学习中..."
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))

                    }
                    2 ->{//已学习
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                        holder.containerView!!.findViewById<ImageView>(R.id.imgYxx).visibility = View.VISIBLE
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).text = "课程已学习"
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#35D277"))

                    }
                    3 ->{//未学习
                        holder.containerView!!.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                        holder.containerView!!.findViewById<ImageView>(R.id.imgYxx).visibility = View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvPriceHead).visibility = View.GONE
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).text = "课程未学习"
                        holder.containerView!!.findViewById<TextView>(R.id.tvClassPrice).setTextColor(Color.parseColor("#F44646"))
                    }
                }

                // Tourist clicks go to the listener with the course id, and normal clicks open the
                // course detail screen.
                holder.itemView.setOnClickListener {
                   if(isTouristType){
                       listener?.openVideoDetail(classId)
                        return@setOnClickListener
                    }

                    CourseDetailsActivity.open(context!!,classId)
                }
            }
        }
    }

    /**
     * Every holder passes the same view as itemView and containerView. LayoutContainer lets the
     * synthetic view accessors resolve against containerView. A null view makes the !! throw.
     */
    inner class TopViewHolder(itemView: View?, override val containerView: View?) : RecyclerView.ViewHolder(itemView!!), LayoutContainer
    inner class CenterViewHolder(itemView: View?, override val containerView: View?) : RecyclerView.ViewHolder(itemView!!), LayoutContainer
    inner class BottomViewHolder(itemView: View?, override val containerView: View?) : RecyclerView.ViewHolder(itemView!!), LayoutContainer

    inner class RecommendViewHolder(itemView: View?, override val containerView: View?) : RecyclerView.ViewHolder(itemView!!), LayoutContainer
    inner class ComingSoonViewHolder(itemView: View?, override val containerView: View?) : RecyclerView.ViewHolder(itemView!!), LayoutContainer

    /**
     * Inflates all five layouts on each call and returns a holder wrapping only the one that
     * matches viewType. Unknown types get a center holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val intiCarouselCenter = View.inflate(context, R.layout.rlv_college_home_top, null)  //第一个条目当做轮播图
        val intiCenter = View.inflate(context, R.layout.rlv_college_home_center, null)
        val intiComingSoon = View.inflate(context, R.layout.rlv_college_home_coming_soon, null)  //即将开课
        val intiRecommend = View.inflate(context, R.layout.rlv_college_home_recommend, null)  //推荐
        // Only the lecturer row is inflated with the parent (not attached), so it gets
        // RecyclerView layout params. The others come from View.inflate with no parent.
        val intiBottom = LayoutInflater.from(context).inflate(R.layout.item_lecturer_introduction, parent, false)
        return  when (viewType) {
            top -> TopViewHolder(intiCarouselCenter,intiCarouselCenter)
            bottom -> BottomViewHolder(intiBottom,intiBottom)
            recommend -> RecommendViewHolder(intiRecommend,intiRecommend)
            comingSoon -> ComingSoonViewHolder(intiComingSoon,intiComingSoon)
            else -> CenterViewHolder(intiCenter,intiCenter)
        }
    }

    /**
     * Null until setTeacherZu runs; lecturer rows then show no group titles or group dividers.
     */
    private var teacherList : ArrayList<Pair<Int,String>>? = null
    fun setTeacherZu(teacherList : ArrayList<Pair<Int,String>>) {
        this.teacherList = teacherList
    }


    /**
     * Read during binding for link visibility and again inside click handlers. Rows already bound
     * keep their visibility until they are rebound, while the click checks see the current value.
     */
    private var isTouristType = false
    fun setTourist(isTouristType : Boolean) {
        this.isTouristType = isTouristType
    }
}
