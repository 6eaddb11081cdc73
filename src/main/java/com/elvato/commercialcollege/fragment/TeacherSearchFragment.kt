/*
 * Shows teacher search results as a paged pull-to-refresh list, using the keyword, title and
 * filter map that newInstance packs into the arguments. When the view is created it sets up the
 * list, the listeners and three presenter LiveData observers, then calls refresh. Refresh resets
 * to page 1, requests the total count and loads the first page, and load-more moves to the next
 * page. Replies replace or append the adapter's items depending on mPage, and an error moves back
 * one page and shows a network or load error state.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.GsonTool
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.google.gson.reflect.TypeToken
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.TeacherSearchAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.TeacherSearchPresenter
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import kotlinx.android.synthetic.main.fragment_teacher_search.*

/**
 * 讲师搜索
 */

class TeacherSearchFragment : BaseFragment() {

    private val mKeyWord: String? by lazy { arguments?.getString("keyWord") }
    // Gson parses the JSON argument into a map, or the value is null when that string is null or
    // empty.
    private val mOtherFilter: Map<String, Any>? by lazy {
        with(arguments!!.getString("otherFilterMapJson")) {
            if (!isNullOrEmpty()) {
                GsonTool.getGson().fromJson(
                    this,
                    object : TypeToken<Map<String, Any>>() {}.type
                ) as Map<String, Any>?
            } else {
                null
            }
        }
    }
    private val mModel: TeacherSearchPresenter by lazy {
        ViewModelProviders.of(this).get(TeacherSearchPresenter::class.java)
    }

    private val mAdapter: TeacherSearchAdapter by lazy {
        TeacherSearchAdapter()
    }

    private val mLimit = 20
    // This is a 1-based page number. The observers read it when a reply arrives to decide between
    // replacing and appending, so it is changed before each request is sent.
    private var mPage = 1
    private var tvTitle = ""

    companion object {
        fun newInstance(
            keyWord: String,
            title: String = "",
            otherFilterMapJson: Map<String, Any>? = emptyMap()
        ): TeacherSearchFragment {
            val fragment = TeacherSearchFragment()
            val bundle = Bundle()
            bundle.putString("keyWord", keyWord)
            bundle.putString("title", title)
            // When the caller passes null, no key is stored and mOtherFilter becomes null. The
            // default empty map is serialised and stored.
            otherFilterMapJson?.let {
                bundle.putString("otherFilterMapJson", GsonTool.beanTojson(otherFilterMapJson))
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener {
            refresh()
        }
        refreshLayout.setOnLoadMoreListener {
            next()
        }
        typeLayout.setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(
            getContext()
        ) {
            override fun getEmptyData(): MultipleTypeDataEntity {
                return super.getEmptyData().apply {
                    photoDrawable = context.getDrawable(R.mipmap.zhi_v2_search_data)
                    title = getString(R.string.c_q_82)
                }
            }
        })
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(getContext())
        recyclerView.adapter = mAdapter
        arguments?.let {
            // A non-empty title is used in place of the string resource when the count text is
            // built.
            tvTitle = it.getString("title").toString()
        }
    }

    private fun loadData() {
        // The loading state shows only over an empty list, so a refresh or page load over existing
        // items keeps them visible.
        if (mAdapter.itemCount == 0) {
            typeLayout.showLoading()
        }
        mModel.loadData(mPage, mLimit, mKeyWord, mOtherFilter)
    }

    /**
     * 下一页
     */
    private fun next() {
        // If this page fails, the error observer decrements mPage again, so the next load-more
        // asks for the same page.
        mPage++
        loadData()
    }

    /**
     * 从第一页刷新
     */
    private fun refresh() {
        mPage = 1
        // The count banner stays hidden until the count observer receives a positive total.
        totalLayout.visibility = View.GONE
        mModel.loadListCount(mKeyWord, mOtherFilter)
        loadData()
    }

    /**
     * 重制刷新和加载更多的状态
     */
    private fun resetLoadView() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    private fun setData() {

        mModel.teacherCountLiveData.observe(this, Observer {
            it!!.let {
                if (it > 0) {
                    totalLayout.visibility = View.VISIBLE
                    var text = if (tvTitle.isNotEmpty()) "$tvTitle:$it" else getString(
                        R.string.c_q_115,
                        it
                    )
                    val stringBuilder = SpannableStringBuilder(text)
                    // Colours the text from character index 5 to its end, whichever branch built
                    // the text.
                    stringBuilder.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(context!!, R.color.zhi20_v2_color_3)
                        ), 5, stringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvTotal.text = stringBuilder
                }
            }
        })

        mModel.teacherSearchLiveData.observe(this, Observer {
            resetLoadView()
            // On page 1 the whole list is replaced by the reply. On any later page the reply is
            // appended.
            if (mPage == 1) {
                mAdapter.refresh(it!!)
            } else {
                mAdapter.next(it!!)
            }
            if (mAdapter.itemCount == 0) {
                typeLayout.showEmpty()
            } else {
                typeLayout.showContent()
            }
            // Load-more stays enabled only after a full page. For example, 20 items keeps it on
            // and 13 items turns it off.
            refreshLayout.setEnableLoadMore(it.size >= mLimit)
        })

        mModel.teacherSearchErrorLiveData.observe(this, Observer {
            resetLoadView()
            Util.showTextBToast(getContext(), it!!.msg, false)
            // Page 1 is never decremented. A failed later page is rolled back so that it can be
            // retried.
            if (mPage > 1) {
                mPage--
            }
            if (it.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
        })

    }

    override fun inflateContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, and its root becomes the fragment's content
        // view.
        return inflater!!.inflate(R.layout.fragment_teacher_search, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        // This runs last because refresh touches totalLayout and typeLayout, and the observers
        // must be registered before results arrive.
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
