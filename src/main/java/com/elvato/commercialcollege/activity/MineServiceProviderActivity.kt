/*
 * Shows a paged list of service providers, filtered by level, with pull-to-refresh, load-more and
 * a level drop-down. initView2 wires views and registers observers on the presenter's LiveData.
 * initData22 and the user events call the presenter with the current filter state (isSearch,
 * userName, type, limit). The results come back through those observers into setListData, which
 * fills the adapter. The page counter is kept here: load-more raises it before the request, and
 * the error and empty-page handlers lower it again so the next attempt asks for the same page.
 */
package com.elvato.commercialcollege.activity

import android.animation.ObjectAnimator
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.dialog.OptionPopupWindow
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineServiceProviderListAdapter
import com.elvato.commercialcollege.bean.MineLevelData
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX
import com.elvato.commercialcollege.dialog.MineServiceProviderDialog
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineServiceProviderPresenter
import kotlinx.android.synthetic.main.activity_service_provider_layout.*

class MineServiceProviderActivity : BaseActivity() {

    private lateinit var tvTitle: TextView
    private lateinit var rltBack: RelativeLayout
    private lateinit var ivSearchData: ImageView

    // The presenter is an activity-scoped ViewModel, so configuration changes keep the same
    // instance and its LiveData.
    val mModel by lazy { ViewModelProviders.of(this).get(MineServiceProviderPresenter::class.java) }//获取逻辑实现的viewModel
    val adapter by lazy { MineServiceProviderListAdapter() }//列表项adapter
    // Replaced on every non-empty refresh and appended to on load-more. The same list is handed to
    // the item dialog on click.
    private lateinit var serviceProviderList: ArrayList<MineServiceProviderDataDataX>
    private var optionPopupWindow: OptionPopupWindow? = null
    // Built as a linked map, so key order matches the popup rows; the item listener depends on
    // this to turn a row position into a key.
    private lateinit var optionMap: HashMap<String, Int>

    // Filled by levelLiveData and read only when the popup is first built.
    private var levelList: ArrayList<MineLevelData>? = null

    private var isSearch = false
    // One-based page index; only load-more requests pass it, refresh requests do not.
    private var page = 1
    private val limit = 20
    // A value of -1 is the "all" filter, matching the first popup entry.
    private var type = -1
    private var userName = ""//筛选服务商


    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        rltBack = findViewById(R.id.rlt_back)
        ivSearchData = findViewById(R.id.iv_search_data)
        tvTitle.text = getString(R.string.college_xj_text_9)

        //搜索图标
        ivSearchData.setImageResource(R.drawable.ic_exam_33)
        ivSearchData.visibility = View.VISIBLE

        //设置列表项
        rlvServiceAllData.layoutManager =
            LinearLayoutManager(this@MineServiceProviderActivity)
        rlvServiceAllData.adapter = adapter
    }


    /**
     * 旋转箭头
     */
    private fun rotateArrow(isOpen: Boolean) {
        // Animates to an absolute angle, so repeated opens or closes do not add up the rotation.
        val animator = if (isOpen) {
            ObjectAnimator.ofFloat<View>(ivServiceAllPeople, View.ROTATION, -180f)
        } else {
            ObjectAnimator.ofFloat<View>(ivServiceAllPeople, View.ROTATION, 0f)
        }
        animator.duration = 200
        animator.start()
    }


    private fun setData() {
        mModel.refreshPage.observe(this, Observer {
            tvServiceProvider.text = "${it!!.total}人"
            setListData(true, it.data as ArrayList<MineServiceProviderDataDataX>)
        })
        mModel.nextPage.observe(this, Observer { setListData(false, it!!.data as ArrayList<MineServiceProviderDataDataX>) })
        mModel.levelLiveData.observe(this, Observer {
            levelList = it as ArrayList<MineLevelData>
        })
        mModel.loadPageError.observe(this, Observer {
            showError(it?.msg)
            rlvServiceRefreshLayout.finishRefresh()
            rlvServiceRefreshLayout.finishLoadMore()
            if (it?.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                zhi20TypeLayout.showNetError()
            } else {
                zhi20TypeLayout.showLoadError()
            }
            if (it != null) {
                val tag = it.tag
                // A tag above 1 means a load-more request failed, so page is lowered to undo the
                // increment; a failure while loading page 3 sets page back to 2, and the next
                // load-more asks for 3 again.
                if (tag != null && tag.toString().toInt() > 1) {
                    page--
                }
            }
        })
        mModel.levelLoadPageError.observe(this, Observer {
            showError(it?.msg)
        })
    }


    /**
     * 更新列表数据
     */
    private fun setListData(isRefresh: Boolean, list: ArrayList<MineServiceProviderDataDataX>) {
        // A page shorter than limit is treated as the last page: 20 items leaves load-more open, 7
        // items closes it.
        var isLast = true
        if (isRefresh) {
            // An empty refresh shows the empty state and returns early, so neither the list nor
            // the adapter is updated.
            if (list.isEmpty()) {
                rlvServiceRefreshLayout.finishRefresh()
                zhi20TypeLayout.showEmpty()
                return
            }
            zhi20TypeLayout.showContent()
            rlvServiceRefreshLayout.finishRefresh()
            serviceProviderList = list
            isLast = list.size < limit
        } else {
            rlvServiceRefreshLayout.finishLoadMore()
            // An empty next page undoes the increment made in the load-more listener.
            if (list.isEmpty())  page--
            serviceProviderList.addAll(list)
            isLast = list.size < limit
        }
        adapter.setData(serviceProviderList, isLast)
    }


    private fun showOption() {
        // The popup is built once, so levels that arrive after the first open never replace the
        // built-in fallback options.
        if (optionPopupWindow == null) {
            optionMap = linkedMapOf()
            optionMap["全部"] = -1
            if (levelList == null || levelList!!.size == 0) {
                optionMap["VIP优惠"] = 2
                optionMap["服务商"] = 1
                optionMap["SVIP"] = 3
                optionMap["分销服务商"] = 4
                optionMap["董事服务商"] = 5
            } else {
                for (data in levelList!!) {
                    optionMap[data.text] = data.value
                }
            }
            val optionItems = optionMap.keys.toTypedArray()
            optionPopupWindow = OptionPopupWindow(this@MineServiceProviderActivity, optionItems)
            optionPopupWindow!!.setOptionDismissListener {
                rotateArrow(false)
            }
            //设置item监听
            optionPopupWindow!!.setOptionItemListener { position ->
                val key = optionMap.keys.toTypedArray()[position]
                // The lookup uses a key taken from the map itself, so the non-null assertion
                // holds.
                val value = optionMap[key]!!
                tvServiceAllPeople.text = key
                optionPopupWindow!!.dismiss()
                type = value
                zhi20TypeLayout.showLoading()
                // Changing the filter starts again from the first page.
                page = 1
                mModel.refreshPageList(isSearch,userName,type,limit)
            }
        }
        rotateArrow(true)
        optionPopupWindow!!.showAsDropDown(lltServiceAllPeople)
    }


    override fun initData22(savedInstanceState: Bundle?) {
        super.initData22(savedInstanceState)
        // The first load uses no search, an empty userName and type -1 (all).
        mModel.refreshPageList(isSearch, userName, type,limit)
        //层级列表
        mModel.getLevelData()
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        setData()
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)

        rltBack.setOnClickListener { finish() }
        //重新加载时按当前筛选条件刷新
        zhi20TypeLayout.setOnClickActionListener { _ ->
            zhi20TypeLayout.showLoading()
            // Retrying from the status layout reloads both the list and the level data, since
            // either request may have failed.
            mModel.refreshPageList(isSearch,userName,type,limit)
            mModel.getLevelData()
        }


        tvServiceAllPeople.setOnClickListener { showOption() }

        //下拉刷新/加载
        rlvServiceRefreshLayout.setOnRefreshListener {
            page = 1
            mModel.refreshPageList(isSearch,userName, type,limit)
        }
        rlvServiceRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; the empty-page and error handlers lower it
            // again.
            page++
            mModel.nextPageList(isSearch,userName, type, page,limit)
            // Hides the adapter's bottom view while the next page is loading.
            adapter.setIsShowBottomView(false)
        }

        //搜索数据
        ivSearchData.setOnClickListener {
            startActivity(Intent(this@MineServiceProviderActivity,MineServiceProviderSearchActivity::class.java))
        }
        adapter.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(position: Int) {
                val dialog = MineServiceProviderDialog()
                dialog.showDialog(this@MineServiceProviderActivity,
                    this@MineServiceProviderActivity.supportFragmentManager)
                // The dialog gets the whole current list plus the clicked position, not just the
                // single item.
                dialog.setListData(position,serviceProviderList)
            }

            override fun onItemClick(position: Int, view: View?) {
            }
        })
    }

    override fun initLayout() {
        setContentView(R.layout.activity_service_provider_layout)
    }
}
