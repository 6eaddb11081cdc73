/*
 * Shows the current user's notes as a paged list, optionally filtered by a search keyword passed
 * in when the fragment is created. Pull-to-refresh, load-more and the retry button on the status
 * layout all update the shared `page` counter and then call `loadData`, which asks
 * `MineNotePresenter` for `limit` items. The results come back through the presenter's LiveData
 * fields: a first page replaces the list, a later page is appended, and a failure shows an error
 * state and steps the page back. `setData` must run before the first `loadData` so that the
 * observers are in place when results arrive.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.httplib.bean.beanresponse.MineNoteListBean
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.NoteFragmentAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.MineNotePresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity

class NotesFragment: BaseFragment() {

    /**
     * The adapter gets the keyword, or an empty string when there is none, and is created on first
     * use.
     */
    private val mAdapter by lazy { NoteFragmentAdapter(keyword?:"") }
    private val mModel by lazy { ViewModelProviders.of(this).get(MineNotePresenter::class.java) }

    /**
     * One-based page number shared by all loaders: refresh resets it to 1, load-more raises it
     * before loading, and a failed load-more lowers it again.
     */
    private var page = 1
    private val limit = 20

    companion object {
        fun newInstance(keyword: String): NotesFragment{
            val fragment = NotesFragment()
            val b = Bundle()
            b.putString("keyword", keyword)
            fragment.arguments = b
            return fragment
        }
    }

    /**
     * Read lazily from the arguments set in `newInstance`; it is null if the fragment has no
     * arguments.
     */
    private val keyword by lazy { arguments?.getString("keyword") }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_note_layout, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()

        loadData()
    }

    private fun initListener(){
        // Retry from an empty or error screen shows the loading state and reloads the current page
        // without resetting it.
        view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener{
            override fun onClickAction(type: Int) {
                view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
                loadData()
            }
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                loadData()
            }
        })

        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadData()
            }
        })

        // The search-specific empty screen, with its own image and title, is used only when a
        // keyword is present; otherwise the layout keeps its default empty data.
        if (!TextUtils.isEmpty(keyword)){
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context){
                override fun getEmptyData(): MultipleTypeDataEntity {
                    val data = super.getEmptyData()
                    data.photoDrawable = context.getDrawable(R.mipmap.zhi_v2_search_data)
                    data.title = getString(R.string.c_q_82)
                    return data
                }
            })
        }
    }

    private fun initView(){
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    private fun judgeLoadMore(data: List<MineNoteListBean.DataBean>?){
        // Load-more stays enabled only after a full page: with `limit` 20, a result of 20 items
        // enables it, while 19 items, an empty list or null disables it.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(data != null && !data.isEmpty() && data.size >= limit)
    }

    private fun loadData(){
        mModel.loadData(page, limit, keyword?:"")
    }

    /**
     * Both are finished because the same observers handle refresh and load-more results, and the
     * code does not track which one is running.
     */
    private fun resetSmartRefreshStatus(){
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
    }

    private fun setData(){
        // The observers follow the fragment, so a recreated view keeps the ones already attached.
        if (mModel.nextPageListData.hasObservers()) return
        mModel.nextPageListData.observe(this, Observer {
            resetSmartRefreshStatus()
            mAdapter.next(it)
            judgeLoadMore(it)
        })

        mModel.refreshPageListData.observe(this, Observer {
            resetSmartRefreshStatus()

            judgeLoadMore(it)
            // An empty first page switches to the empty screen and leaves the adapter's old items
            // unchanged.
            if (it == null || it.isEmpty())
                view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showEmpty()
            else{
                view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
                mAdapter.refresh(it)
            }
        })

        // The total is shown only in search mode.
        mModel.totalCountData.observe(this, Observer { totalCount ->
            if (!TextUtils.isEmpty(keyword)){
                view!!.findViewById<LinearLayout>(R.id.totalLayout).visibility = View.VISIBLE
                val sumTip = getString(R.string.c_1_156, totalCount)
                val builder = SpannableStringBuilder(sumTip)
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.zhi20_v2_color_3))
                // The colour covers the formatted text from index 3 to the end, so the first three
                // characters keep their default colour.
                builder.setSpan(colorSpan, 3, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view!!.findViewById<TextView>(R.id.tvTotal).text = builder
            }
        })

        mModel.loadDataError.observe(this, Observer {
            it?.printStackTrace()
            resetSmartRefreshStatus()
            // Error screens replace the list only when there is nothing to show; if items are
            // already loaded, they stay visible after a failed request.
            if (mAdapter.itemCount == 0){
                if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR)
                    view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showNetError()
                else
                    view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
            }
            // When the error's tag is true and page is above 1, page is stepped back so that the
            // next load-more asks for the same page again.
            if (it!!.tag == true && page > 1)
                page--
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
