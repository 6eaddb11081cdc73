/*
 * Shows a paged list of course search results for a keyword and optional extra filters, with an
 * optional count header and loading, empty and error states. The values packed by newInstance are
 * read lazily into fields. onContentViewCreated then sets up the views, listeners and LiveData
 * observers before calling refresh for page one. Pull-to-refresh resets the page and load-more
 * advances it, and each request goes through the presenter. The presenter's result, count and
 * error LiveData then update the adapter, the refresh layout and the type layout. mPage is shared
 * state: observers use it to decide whether to replace or append rows, and they roll it back when
 * a later page fails.
 */
package com.elvato.commercialcollege.fragment

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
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
import com.elvato.commercialcollege.adapter.CourseSearchAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.CourseSearchPresenter
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import kotlinx.android.synthetic.main.fragment_course_search.*

@Suppress("UNCHECKED_CAST")
class CourseSearchFragment : BaseFragment() {

    companion object {
        private const val KEY_KEY_WORD = "keyWord"
        private const val KEY_IS_CARD = "isCard"
        private const val KEY_TITLE = "title"
        private const val KEY_OTHER_FILTER = "otherFilterMapJson"

        fun newInstance(
            keyWord: String?,
            isCard: Boolean,
            title: String,
            otherFilterMapJson: Map<String, Any>?
        ): CourseSearchFragment {
            return CourseSearchFragment().apply {
                arguments = Bundle().also {
                    it.putString(KEY_KEY_WORD, keyWord)
                    it.putBoolean(KEY_IS_CARD, isCard)
                    it.putString(KEY_TITLE, title)
                    // The filter map travels as a JSON string. When the map is null the key is
                    // left out, and mOtherFilter reads that back as null.
                    otherFilterMapJson?.also { map ->
                        it.putString(KEY_OTHER_FILTER, GsonTool.beanTojson(map))
                    }
                }
            }
        }
    }

    private val mKeyWord: String? by lazy {
        arguments?.getString(KEY_KEY_WORD)
    }

    private val mIsCard: Boolean by lazy {
        // The non-null assertion throws if the fragment was built without an arguments Bundle.
        arguments!!.getBoolean(KEY_IS_CARD,false)
    }

    // The string template turns a missing title into the text "null", so mTitle is non-empty in
    // that case and refresh still requests the count.
    private val mTitle: String by lazy {
        "${arguments!!.getString(KEY_TITLE)}"
    }

    private val mOtherFilter: Map<String, Any>? by lazy {
        arguments!!.getString(KEY_OTHER_FILTER).let {
            // Missing or empty JSON yields null, so the presenter receives no extra filters.
            if (!TextUtils.isEmpty(it)) {
                GsonTool.getGson().fromJson<Map<String, Any>>(it, object : TypeToken<Map<String, Any>>() {}.type)
            } else {
                null
            }
        }
    }

    private var mPage: Int = 1

    private val mLimit = 20

    private val mModel: CourseSearchPresenter by lazy {
        ViewModelProviders.of(this).get(CourseSearchPresenter::class.java)
    }

    private val mAdapter: CourseSearchAdapter by lazy {
        CourseSearchAdapter(mIsCard)
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener { refresh() }
        refreshLayout.setOnLoadMoreListener { next() }
        typeLayout.setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context) {
            override fun getEmptyData(): MultipleTypeDataEntity {
                return super.getEmptyData().also {
                    it.photoDrawable = context.getDrawable(R.mipmap.zhi_v2_search_data)
                    it.title = getString(R.string.c_q_82)
                }
            }
        })
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
        totalLayout.visibility = View.GONE
        if (mIsCard) {
            topLine.visibility = View.GONE
            contentView.setBackgroundResource(R.color.zhi20_v2_color_z_28)
            typeLayout.setBackgroundResource(R.color.white)
            refreshLayout.setBackgroundResource(R.color.zhi20_v2_color_z_28)
        } else {
            typeLayout.setBackgroundResource(R.color.white)
        }
    }

    private fun loadData() {
        // The full-screen loading state appears only while the list is empty. Later pages rely on
        // the refresh layout's own indicator.
        if (mAdapter.itemCount == 0) {
            typeLayout.showLoading()
        }
        mModel.loadData(mPage, mLimit, mKeyWord, mOtherFilter)
    }

    private fun next() {
        // The page is advanced before the request. The error observer steps it back when it is
        // above 1, so a failed load-more retries the same page.
        ++mPage
        loadData()
    }

    private fun refresh() {
        mPage = 1
        // The count is requested only when there is a title to show it under.
        if (!TextUtils.isEmpty(mTitle)) {
            mModel.loadListCount(mKeyWord, mOtherFilter)
        }
        loadData()
    }

    private fun resetLoadView() {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // Existing observers are cleared first, so calling setData again does not register
        // duplicate observers for this owner.
        mModel.courseCountLiveData.removeObservers(this)
        mModel.courseSearchLiveData.removeObservers(this)
        mModel.courseSearchErrorLiveData.removeObservers(this)
        mModel.courseCountLiveData.observe(this, Observer {
            if (it!! > 0) {
                totalLayout.visibility = View.VISIBLE
                val s = mTitle + "：" + it
                val style = SpannableStringBuilder(s)
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.zhi20_v2_color_3))
                // The span colors only the count after the title and the full-width colon. For
                // example, title "Courses" (7 chars) and count 42 give "Courses：42", colored from
                // index 8 to 10.
                style.setSpan(colorSpan, mTitle.length + 1, style.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvTotal.text = style
            }
        })

        mModel.courseSearchLiveData.observe(this, Observer {
            resetLoadView()
            // mPage still holds the page just requested, so page 1 replaces the rows and any later
            // page appends to them.
            if (mPage == 1) mAdapter.refresh(it!!) else mAdapter.next(it!!)
            if (mAdapter.itemCount == 0) typeLayout.showEmpty() else typeLayout.showContent()
            // A page shorter than mLimit means nothing is left to load. A page of 13 rows disables
            // load-more, while a page of 20 keeps it on.
            refreshLayout.setEnableLoadMore(it.size >= mLimit)
        })

        mModel.courseSearchErrorLiveData.observe(this, Observer {
            resetLoadView()
            Util.showTextBToast(context, it!!.msg, false)
            if (mPage > 1) {
                --mPage
            }
            // Network failures get their own view and every other error status gets the generic
            // load-error view.
            when (it.errorStatus) {
                LoadDataException.ErrorStatusEnum.NET_ERROR -> typeLayout.showNetError()
                else -> typeLayout.showLoadError()
            }
        })
    }

    // Content view hook of BaseFragment
    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_course_search, null, false)
    }

    // Called by BaseFragment once the content view exists
    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        // The first page and count are requested last, after the views, listeners and observers
        // are in place.
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
