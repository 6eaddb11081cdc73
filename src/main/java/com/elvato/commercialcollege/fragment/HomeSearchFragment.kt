/*
 * Shows combined search results for a keyword: a course section and then a teacher section. The
 * keyword comes from the fragment arguments or from onEditChange. loadData passes it to the
 * presenter, and the presenter's two LiveData streams feed the result or error handlers.
 * setListData flattens the result into section titles and items for the adapter, while typeLayout
 * switches between loading, content, empty and error screens. onViewCreated2 fixes the call order:
 * read the keyword, set up views, attach listeners and observers, then make the first request.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CourseSearchActivity
import com.elvato.commercialcollege.activity.HomeSearchActivity
import com.elvato.commercialcollege.activity.TeacherSearchActivity
import com.elvato.commercialcollege.activity.search.fragment.WkSearchChangeFragment
import com.elvato.commercialcollege.adapter.HomeSearchAdapter
import com.elvato.commercialcollege.bean.HomeSearchDataBean
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.HomeSearchPresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity
import kotlinx.android.synthetic.main.fragment_home_search.*

class HomeSearchFragment : WkSearchChangeFragment() {

    // The presenter is scoped to this fragment through ViewModelProviders and is created on first
    // access.
    private val mModel: HomeSearchPresenter by lazy { ViewModelProviders.of(this).get(HomeSearchPresenter::class.java) }

    private val mAdapter: HomeSearchAdapter by lazy { HomeSearchAdapter() }

    // This is null until obBundle runs, and both section click handlers force-unwrap it.
    private var mKeyWord: String? = null

    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_home_search, null, false)
    }

    override fun onViewCreated2(view: View?, savedInstanceState: Bundle?) {
        obBundle()
        initView()
        initListener()
        setData()
        loadData()
    }

    private fun initListener() {
        refreshLayout.setOnRefreshListener { loadData() }
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadData()
            }
        })
        typeLayout.setMultipleTypeData(object : Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(context) {
            override fun getEmptyData(): MultipleTypeDataEntity {
                return super.getEmptyData().apply {
                    photoDrawable = context.getDrawable(R.mipmap.zhi_v2_search_data)
                    title = getString(R.string.c_q_82)
                }
            }
        })
    }

    private fun initView() {
        refreshLayout.setEnableLoadMore(false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        // The full-screen loading state appears only when no results are shown yet; otherwise the
        // existing list stays visible during the reload.
        if (mAdapter.itemCount == 0) typeLayout.showLoading()
        mModel.loadData(mKeyWord)
    }

    private fun obBundle() {
        mKeyWord = arguments?.getString("keyWord")
    }

    private fun setData() {
        // Clearing this owner's earlier observers first keeps a repeated setData call from adding
        // duplicate callbacks, which would finish refreshes and rebuild the list twice.
        mModel.indexSearchLiveData.removeObservers(this)
        mModel.indexSearchErrorLiveData.removeObservers(this)
        mModel.indexSearchLiveData.observe(this, Observer<HomeSearchDataBean> {
            refreshLayout.finishRefresh()
            setListData(it!!)
        })
        mModel.indexSearchErrorLiveData.observe(this, Observer<LoadDataException> {
            refreshLayout.finishRefresh()
            // A network error and any other error lead to different error screens, and the
            // exception message is toasted in both cases.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
            Util.showTextBToast(context, it.msg, false)
        })
    }

    private fun setListData(data: HomeSearchDataBean) {
        val list = ArrayList<Any>()
        if (data.course_list_count > 0 && data.course_list != null) {
            val intent = Intent(context, HomeSearchActivity::class.java)
            // The third argument is whether the count exceeds 3, so 5 courses gives true and
            // exactly 3 gives false. The lambda opens the full course search with the current
            // keyword.
            val courseTitle = HomeSearchAdapter.HomeSearchTitle("课程", true, data.course_list_count > 3, data.course_list_count) {
                CourseSearchActivity.open(context!!, mKeyWord!!, false, "课程")
            }
            list += courseTitle
            list.addAll(data.course_list)
        }
        if (data.teacher_list_count > 0 && data.teacher_list != null) {
            val teacherTitle = HomeSearchAdapter.HomeSearchTitle("讲师", false, data.teacher_list_count > 3, data.teacher_list_count) {
                TeacherSearchActivity.open(context!!, mKeyWord!!)
            }
            list += teacherTitle
            list.addAll(data.teacher_list)
        }
        // The resulting order is course title, courses, teacher title, teachers. A section is
        // skipped when its count is zero or its list is null, so if both are skipped the empty
        // state is shown.
        mAdapter.refresh(list)
        if (list.size > 0) typeLayout.showContent() else typeLayout.showEmpty()
    }

    /**
     * 输入框事件变化
     */
    override fun onEditChange(text: String) {
        // autoRefresh fires the refresh listener set in initListener, which reloads with this new
        // keyword.
        mKeyWord = text
        refreshLayout.autoRefresh()
    }

    companion object {
        /**
         * The keyword is stored under "keyWord", the same key obBundle reads back.
         */
        fun newInstance(keyWord: String): HomeSearchFragment {
            return HomeSearchFragment().apply {
                val bundle = Bundle()
                bundle.putString("keyWord", keyWord)
                arguments = bundle
            }
        }
    }
}
