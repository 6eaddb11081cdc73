/*
 * Shows a paged list of the user's followed courses, with pull-to-refresh and load-more, backed by
 * a lifecycle-scoped presenter. Requests go to the presenter with the current page and limit.
 * Results come back through three LiveData streams, observed in setData. First-page results
 * replace the list and later pages are appended, both through setListData. Load errors switch the
 * status layout or roll back the page counter. The page field is shared by the load-more listener
 * and both rollback paths, so it always names the last page that loaded successfully.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineAttentionAdapter
import com.elvato.commercialcollege.bean.MineAttentionDataBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineAttentionPresenter
import kotlinx.android.synthetic.main.activity_mine_attention_layout.*

class MineAttentionActivity : BaseActivity() {
    // Being obtained through ViewModelProviders ties the presenter to this activity's lifecycle,
    // so its LiveData survives configuration changes.
    val mModel: MineAttentionPresenter by lazy {
        ViewModelProviders.of(this).get(MineAttentionPresenter::class.java)
    }
    /**
     * 用于刷新
     */
    private var page: Int = 1
    /**
     * 用于刷新
     */
    private val limit: Int = 20
    //我的收藏数据列表
    private var mineAttentionList: ArrayList<MineAttentionDataBean> = arrayListOf()
    //我的收藏课程的适配器
    val adapter: MineAttentionAdapter by lazy {
        MineAttentionAdapter()
    }
    //标题
    private lateinit var tvTitle:TextView
    //返回
    private lateinit var rltBack:RelativeLayout

    override fun initLayout() {
        setContentView(R.layout.activity_mine_attention_layout)
    }

    override fun initData22(savedInstanceState: Bundle?) {
        super.initData22(savedInstanceState)
        //进到页面后可以直接刷新课程数据
        mModel.refreshPageList(limit = limit)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        setData()
    }

    private fun initView() {
        //标题文本
        tvTitle= findViewById(R.id.tv_title)
        //返回按钮
        rltBack= findViewById(R.id.rlt_back)
        //标题
        tvTitle.text=getString(R.string.college_xj_text_8)
        //课程列表控件
        val mineCourseRecyclerView: RecyclerView = findViewById(R.id.rlvMineAttentionData)
        mineCourseRecyclerView.layoutManager = LinearLayoutManager(this)
        mineCourseRecyclerView.adapter = adapter
    }

    private fun setData() {
        // The refreshPage stream replaces the list and the nextPage stream appends to it; both
        // assume the presenter emits an ArrayList.
        mModel.refreshPage.observe(this, Observer<List<MineAttentionDataBean>> { list ->
            setListData(true, list as ArrayList<MineAttentionDataBean>)
        })
        mModel.nextPage.observe(this, Observer<List<MineAttentionDataBean>> { list ->
            setListData(false, list as ArrayList<MineAttentionDataBean>)
        })
        mModel.mineAttentionLoadError.observe(this, Observer<LoadDataException> { exception ->
            showError(exception?.msg)
            attentionRefreshLayout.finishRefresh()
            attentionRefreshLayout.finishLoadMore()
            // The error screen appears only when nothing is displayed yet; otherwise already
            // loaded items stay visible and only the message is shown.
            if (adapter.itemCount == 0) {
                if (exception?.errorStatus === LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                    zhi20AttentionTypeLayout.showLoadError()
                } else {
                    zhi20AttentionTypeLayout.showNetError()
                }
            }
            // The tag carries the page number of the failed request, and a value above 1 means
            // load-more. For example, if page 3 fails, page drops back to 2, so the next load-more
            // asks for 3 again.
            if (exception != null && exception.tag != null && exception.tag!!.toString().toInt() > 1) {//说明加载更多错误
                page--
            }
        })
    }

    /**
     * 页面显示课程数据
     */
    private fun setListData(isRefresh: Boolean, list: ArrayList<MineAttentionDataBean>) {
        if (isRefresh) {//第一次进页面，刷新
            if (list.isEmpty()) {
                zhi20AttentionTypeLayout.showEmpty()
                attentionRefreshLayout.finishRefresh()
                return
            } else {
                zhi20AttentionTypeLayout.showContent()
                attentionRefreshLayout.finishRefresh()
            }
            // This list becomes the base that later load-more pages are appended to with addAll.
            mineAttentionList = list

            // The second argument is true when the page came back short, e.g. 12 items against a
            // limit of 20, marking the end of the data.
            adapter.setData(mineAttentionList, list.size < limit)
        } else {//加载更多
            attentionRefreshLayout.finishLoadMore()
            if (list.size == 0) {
                // An empty next page undoes the increment made before the request, so a later
                // load-more retries the same page number.
                page--
            }
            mineAttentionList.addAll(list)

            adapter.setData(mineAttentionList, list.size < limit)
        }
    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        //返回
        rltBack.setOnClickListener({ finish() })
        //课程列表点击监听
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {

            }

            // The position indexes mineAttentionList, the same list handed to the adapter, so they
            // must stay in sync.
            override fun onItemClick(position: Int) {
                //跳转到课程详情的页面
                startActivityForResult(Intent(this@MineAttentionActivity, CourseDetailsActivity::class.java)
                        .putExtra("class_id", mineAttentionList[position].id), 0x03fd)
            }
        })
        //异常状态的点击监听
        zhi20AttentionTypeLayout.setOnClickActionListener { _ ->
            //刷新该页面的数据
            zhi20AttentionTypeLayout.showLoading()
            mModel.refreshPageList(limit = limit)
        }
        //设置刷新和加载更多的监听
        attentionRefreshLayout.setOnRefreshListener {
            page = 1
            mModel.refreshPageList(limit = limit)
        }
        attentionRefreshLayout.setOnLoadMoreListener { _ ->
            adapter.setIsShowBottomView(false)
            // The pre-increment sends the new value, e.g. page 1 becomes 2 and page 2 is
            // requested.
            mModel.nextPageList(page = ++page, limit = limit)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This matches the request code used when opening course details, so returning from that
        // screen triggers a refresh. The refresh listener resets page to 1.
        if (requestCode == 0x03fd) {
            //刷新课程的状态
            attentionRefreshLayout.autoRefresh(1000)
        }
    }

}
