/*
 * A lecturer's detail page. The lecturer id is taken either from an "id=" pair in the "parameter"
 * extra, when the "link" extra equals this route, or from the int extra "id". The presenter then
 * fetches page 1, and a successful Pair fills ldList, the header data, the title and the cover
 * image. The app bar is a square one screen wide, and the lecturer's name appears in the toolbar
 * only when the bar is fully collapsed. A failure shows a status page whose button repeats the
 * same request.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.LecturerDetailsAdapter
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.LecturerDetailData
import com.elvato.commercialcollege.bean.LecturerDetailListBean
import com.elvato.commercialcollege.bean.LecturerInfoBean
import com.elvato.commercialcollege.presenter.LecturerDetailsPresenter
import kotlinx.android.synthetic.main.activity_lecturer_details.*

/**
 * 讲师详情页
 */
@Route(path = "/cc/school_teacher_details")
class LecturerDetailsActivity : BaseActivity(), IViewHttpState, BaseRecyclerAdapter.OnItemClickListener {

    // Assigned in initData; the retry callback set up in initView reads it only when clicked,
    // which is after onCreate has assigned it.
    private lateinit var detailsPresenter: LecturerDetailsPresenter
    // The same list object is handed to the adapter, and success appends to it without clearing,
    // so the adapter sees every change after notifyDataSetChanged.
    private val ldList = arrayListOf<LecturerDetailData>()
    private lateinit var lecturerDetailsAdapter: LecturerDetailsAdapter
    // page and limit never change in this class, so every request, retries included, asks for page
    // 1 with 10 items.
    private var page = 1
    private var limit = 10
    // Stays -1 when no usable id is found in the intent.
    private var lecturerId = -1
    private var link:String?=null
    private var parameter:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lecturer_details)
        initView()
        initData()
        initClick()
    }

    private fun initView() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appBar)
        // Both sides get the screen width, so the header area is square.
        appBarLayout.layoutParams.height = Util.getScreenWidth(this)
        appBarLayout.layoutParams.width = Util.getScreenWidth(this)
        link = intent.getStringExtra("link")
        parameter =intent.getStringExtra("parameter")
        // Example: parameter "id=25&type=2" splits into "id=25", which becomes ["id","25"], so
        // lecturerId is 25 and the loop stops. "id=" loses its trailing empty part, leaving
        // ["id"], so getOrNull(1) is null and the id is -1; "id=abc" also gives -1.
        if(TextUtils.equals("/cc/school_teacher_details",link)){
            if(!TextUtils.isEmpty(parameter)){
                val list=parameter?.split("&")
                for (item in list!!){
                    val tData=item.split("=".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    if(TextUtils.equals("id",tData[0])){
                        lecturerId=tData.getOrNull(1)?.toIntOrNull() ?: -1
                        break
                    }
                }
            }
        }else{
            lecturerId = intent.getIntExtra("id", -1)
        }
        // Status page 4 covers the content until success calls hideStatusPage.
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(v: View, position: Int) {
                // Only the button reported as position 1 re-runs the request, with the same page,
                // limit and id.
                if (position == 1) {
                    detailsPresenter.getAllData(page, limit, lecturerId)
                }
            }
        })
        toolBar.setContentInsetsAbsolute(0, 0)
        appBar.addOnOffsetChangedListener(object :AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // The name shows only when the absolute offset reaches totalScrollRange, that is,
                // when the bar is fully collapsed.
                tvTeacherName.visibility=if(kotlin.math.abs(verticalOffset)>=appBar.totalScrollRange){View.VISIBLE}else{View.GONE}
            }
        })
        // 2.使用recyclerView
        lecturerDetailsAdapter = LecturerDetailsAdapter(this, ldList)
        lecturerDetailsAdapter.setOnItemClickListener(this)
        val layoutManager = LinearLayoutManager(this)
        val recyclerView = findViewById<RecyclerView>(R.id.ldRecycler)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = lecturerDetailsAdapter
        ldRecycler.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // tvOpenCourse stays hidden while adapter position 0 is the first visible item,
                // and shows once it scrolls off.
                tvOpenCourse.visibility=if(layoutManager.findFirstVisibleItemPosition()==0){View.GONE}else{View.VISIBLE}
            }
        })
    }

    private fun initData() {
        detailsPresenter = LecturerDetailsPresenter(this, this)
        detailsPresenter.getAllData(page, limit, lecturerId)
    }

    private fun initClick(){
        back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
    }
    override fun startRequest() {

    }

    override fun endRequest() {
    }

    override fun success(requestType: String, any: Any) {
        if (requestType == detailsPresenter.ALL_DATA) {
            // The presenter's result is expected as a Pair of LecturerDetailListBean and
            // LecturerInfoBean; any other type throws ClassCastException here.
            val allData = any as Pair<*, *>
            val detailsListBean = allData.first as LecturerDetailListBean
            ldList.addAll(detailsListBean.data)
            val lecturerInfoBean = allData.second as LecturerInfoBean
            val lecturerInfoData = lecturerInfoBean.data
            tvTeacherName.text=lecturerInfoData.username
            BitmapUtil.setGlideImage(ivFrontCover,lecturerInfoData.header,R.drawable.default_goods)
            lecturerDetailsAdapter.setLecturerInfoData(lecturerInfoData)
            lecturerDetailsAdapter.notifyDataSetChanged()
            pageStatusView.hideStatusPage()
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {
        // Any failure, whatever the requestType, shows status page 1, whose button at position 1
        // retries.
        pageStatusView.showStatusPage(1)
    }

    override fun onItemClick(view: View, position: Int) {
        // Adapter position 0 is not a list entry, so positions are shifted by one: position 3
        // reads ldList[2].
        if (position != 0) {
            val lecturerDetailData = ldList[position - 1]
            // When auth is "1" the item's msg is shown as a toast and the course is not opened.
            if (lecturerDetailData.auth == "1") {
                Util.showTextBToast2(this, lecturerDetailData.msg)
            } else {
                CourseDetailsActivity.open(this, lecturerDetailData.id)
            }
        }
    }
}
