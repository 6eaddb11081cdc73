/*
 * Shows a paged list of lecturers with a right-hand drawer of filter categories and opens a detail
 * screen when a row is tapped. onCreate builds the views, then asks the presenter for the first
 * page and the category tree in one request. The presenter answers through success and failure,
 * which branch on the request type. The shared page counter, slList and hasMap feed every later
 * getLectureList call made by refresh, load-more, retry and reset. Confirming the drawer turns the
 * selected options into chains of tag beans shown in a TeacherTagFragment.
 */
package com.elvato.commercialcollege.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.LectureFilterAdapter
import com.elvato.commercialcollege.adapter.SpecialLecturerAdapter
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.LectureListBean
import com.elvato.commercialcollege.bean.LectureListData
import com.elvato.commercialcollege.bean.LectureSortBean
import com.elvato.commercialcollege.bean.LectureSortData
import com.elvato.commercialcollege.fragment.CourseTagFragment
import com.elvato.commercialcollege.fragment.TeacherTagFragment
import com.elvato.commercialcollege.presenter.SpecialLecturePresenter
import com.elvato.commercialcollege.script.log
import kotlinx.android.synthetic.main.activity_special_lecturer.*

//特邀讲师
@Route(path = "/cc/school_teacher_list")
class SpecialLecturerActivity : BaseActivity(), IViewHttpState, BaseRecyclerAdapter.OnItemClickListener {
    private lateinit var specialLecturePresenter: SpecialLecturePresenter
    private lateinit var specialLecturerAdapter: SpecialLecturerAdapter
    private lateinit var lectureFilterAdapter: LectureFilterAdapter

    // Backing list of specialLecturerAdapter: each page of results is appended here, and it is
    // cleared on refresh and reset.
    private var slList = ArrayList<LectureListData>()
    private var filterList = ArrayList<LectureSortData>()
    // Created in initView before any request is made. The same instance is handed to the filter
    // adapter and to every getLectureList call.
    private lateinit var hasMap: HashMap<String, Any>
    var fragment: TeacherTagFragment? = null
    // Starts at 1. Load-more increments it, while refresh and reset put it back to 1.
    private var page = 1
    private var limit = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_special_lecturer)

        // initView must run first so that hasMap and the list adapter exist before the request
        // started in initData can reach success.
        initView()
        initData()
        initClick()
    }

    private fun initClick() {
        tvClassOk.setOnClickListener {
            val classs = ArrayList<CourseTagFragment.CourseClassTagBean>()
            val chooseClass = ArrayList<Triple<String, String, String>>()
            // Collects every selected child as (category key, option value, option text), in the
            // order of filterList and then of each category's children.
            filterList.forEach { data ->
                data.children.forEach {
                    if (it.isSelect) {
                        chooseClass.add(Triple(data.key, it.value, it.text))
                    }
                }
            }
            if (chooseClass.isEmpty()) {
                Util.showTextBToast2(this, "请选择筛选条件")
                return@setOnClickListener
            }
            // Groups options by key. An option whose key differs from the last bean's key starts a
            // new bean; otherwise it is appended to the end of that bean's child chain. For
            // example, selections (A,1), (A,2), (B,3) give bean A1 with child A2, then a separate
            // bean B3.
            for (i in 0 until chooseClass.size) {
                if (i == 0) {
                    classs.add(CourseTagFragment.CourseClassTagBean(chooseClass[i].first, chooseClass[i].second, chooseClass[i].third, null))
                } else {
                    if (chooseClass[i].first == classs[classs.size - 1].key) {
                        val child = classs[classs.size - 1].child
                        if (child == null) {
                            classs[classs.size - 1].child = CourseTagFragment.CourseClassTagBean(chooseClass[i].first, chooseClass[i].second, chooseClass[i].third, null)
                        } else {
                            searchChird(child, CourseTagFragment.CourseClassTagBean(chooseClass[i].first, chooseClass[i].second, chooseClass[i].third, null))
                        }
                    } else {
                        classs.add(CourseTagFragment.CourseClassTagBean(chooseClass[i].first, chooseClass[i].second, chooseClass[i].third, null))
                    }
                }
            }
            // The fragment replaces whatever is in frameTag. The title stays hidden until the
            // fragment's close callback shows it again.
            fragment = TeacherTagFragment.newInstance(classs, true)
            fragment!!.setCloseTagFragment(object : CourseTagFragment.CloseTagFragment {
                override fun onCloseTagFragment() {
                    tvTitle.visibility = View.VISIBLE
                }
            })
            tvTitle.visibility = View.GONE
            supportFragmentManager.beginTransaction().replace(R.id.frameTag, fragment!!).commit()
            slDrawer.closeDrawer(Gravity.END)
        }

        // Clears every selection flag, removes the tag fragment and empties hasMap. It then
        // reloads page 1 with an empty hasMap.
        tvResat.setOnClickListener {
            filterList.forEach {
                it.children.forEach {
                    it.isSelect = false
                }
            }
            // The filter adapter only exists once the category data has arrived and
            // setDrawerContent has run after layout, so reset can be pressed before it is
            // initialized.
            if (::lectureFilterAdapter.isInitialized) {
                lectureFilterAdapter.notifyDataSetChanged()
            }
            if (fragment != null) {
                supportFragmentManager.beginTransaction().remove(fragment!!).commit()
            }
            hasMap.clear()
            page = 1
            slList.clear()
            smart.visibility = View.GONE
            pageStatusView.showStatusPage(4)
            tvTitle.visibility = View.VISIBLE
            specialLecturePresenter.getLectureList(page, limit, hasMap)
            slDrawer.closeDrawer(Gravity.END)
        }

        back.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        specialLecturePresenter = SpecialLecturePresenter(this, this)
        specialLecturePresenter.getAllData(page, limit)
    }

    private fun initView() {
        search.visibility = View.GONE
        hasMap = HashMap()

        tvTitle.text = "研修院讲师"
        allClassFilter.setOnClickListener {
            if (slDrawer.isDrawerOpen(Gravity.END)) {
                slDrawer.closeDrawer(Gravity.END)
            } else {
                slDrawer.openDrawer(Gravity.END)
            }
        }

        smart.visibility = View.GONE
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            //多布局点击监听

            override fun btnClick(view: View, state: Int) {
                // Retries only for state 1, the status page that failure() shows, repeating the
                // list request with the current page and hasMap.
                if (state == 1) {
                    specialLecturePresenter.getLectureList(page, limit, hasMap)
                }
            }
        })

        specialLecturerAdapter = SpecialLecturerAdapter(this, slList)
        specialLecturerAdapter.apply {
            setOnItemClickListener(this@SpecialLecturerActivity)
        }
        specialLecturerRecycler.layoutManager = LinearLayoutManager(this)
        specialLecturerRecycler.adapter = specialLecturerAdapter

        smart.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                page = 1
                // Clears the list and redraws before requesting, because success appends to slList
                // rather than replacing it.
                slList.clear()
                specialLecturerAdapter.notifyDataSetChanged()
                specialLecturePresenter.getLectureList(page, limit, hasMap)
            }
        })

        smart.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(layout: RefreshLayout) {
                // Advances the page before the request so that success appends the next page to
                // the existing rows.
                page += 1
                specialLecturePresenter.getLectureList(page, limit, hasMap)
            }
        })
    }


    override fun onItemClick(view: View, position: Int) {
        // position indexes slList directly, and the lecturer's id is passed under the key "id".
        startActivity(Intent(this, LecturerDetailsActivity::class.java).putExtra("id", slList[position].id))
    }

    //处理分类数据
    private fun setDrawerContent(sortList: List<LectureSortData>) {
        // Building the filter adapter waits for layout because it needs lineDEnd's measured width.
        // The listener removes itself at the end, so the work runs only once.
        lineDEnd.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                sortList.forEach {
                    it.children.forEach {
                        // Links each child to the first sort entry whose pid equals the child's
                        // value, which lets a child reach its next level of options.
                        val result = sortList.filter { it2 -> it2.pid == it.value }
                        if (result.isNotEmpty()) {
                            it.parentData = result[0]
                        }
                    }
                }

                filterList.clear()
                // Only level-1 entries become rows of the drawer; deeper levels are reached
                // through parentData.
                filterList.addAll(sortList.filter { it2 -> it2.level == 1 })
                lectureFilterAdapter = LectureFilterAdapter(this@SpecialLecturerActivity, filterList, hasMap, lineDEnd.measuredWidth)
                drawerRecycler.layoutManager = LinearLayoutManager(this@SpecialLecturerActivity)
                drawerRecycler.adapter = lectureFilterAdapter
                lineDEnd.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }


    //搜索标签列表
    fun searchChird(ch: CourseTagFragment.CourseClassTagBean, cch: CourseTagFragment.CourseClassTagBean): CourseTagFragment.CourseClassTagBean {
        // Walks the child chain recursively to its last bean and attaches cch there. It returns
        // the head ch, which the caller in initClick ignores.
        if (ch.child == null) {
            ch.child = cch
        } else {
            searchChird(ch.child!!, cch)
        }
        return ch
    }

    override fun onDestroy() {
        super.onDestroy()
        specialLecturePresenter.disposableClear()
    }

    override fun startRequest() {

    }

    override fun endRequest() {

    }

    override fun success(requestType: String, any: Any) {
        // A plain list result appends to slList. The empty-state page is shown only when the first
        // page came back with no rows at all.
        if (requestType == specialLecturePresenter.LECTURE_LIST) {
            val lectureList = any as LectureListBean
            slList.addAll(lectureList.data)

            if (page == 1 && slList.size == 0) {
                smart.visibility = View.GONE
                pageStatusView.showStatusPage(2)
            } else {
                smart.visibility = View.VISIBLE
                pageStatusView.hideStatusPage()
            }

            specialLecturerAdapter.notifyDataSetChanged()
            // Stops both the refresh and the load-more indicators, whichever one started the
            // request.
            smart.finishRefresh()
            smart.finishLoadMore()
        } else if (requestType == specialLecturePresenter.LECTURE_SORT) {

        } else  if (requestType == specialLecturePresenter.ALL_DATA) {
            // The combined request from initData delivers the first page and the category tree as
            // a Pair; the cast is unchecked.
            val allData = any as Pair<LectureListBean, LectureSortBean>
            val lectureList = allData.first
            val sortData = allData.second
            slList.addAll(lectureList.data)

            if (page == 1 && slList.size == 0) {
                pageStatusView.showStatusPage(2)
                smart.visibility = View.GONE
            } else {
                smart.visibility = View.VISIBLE
                // This branch hides the status view by its visibility, while the list branch calls
                // hideStatusPage.
                pageStatusView.visibility = View.GONE
            }

            specialLecturerAdapter.notifyDataSetChanged()
            // Builds the drawer only from this combined result; the branch for the separate sort
            // request does nothing.
            setDrawerContent(sortData.data)
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {
        log(throwable.message ?: throwable.toString())
        smart.finishRefresh()
        smart.finishLoadMore()
        // Every failure ends both indicators and shows status page 1, whose button triggers the
        // retry set up in initView.
        pageStatusView.showStatusPage(1)
    }
}
