/*
 * Shows the courseware files for the id passed to newInstance and previews one of them in place of
 * the list. loadListData asks the activity-scoped LiveCoursewareListModel for the files; its
 * success LiveData feeds setData, which refills the adapter, sets the status layout and opens the
 * first item. showPreview hides the refresh list and shows the preview pane, which hosts an image
 * or office child fragment chosen by URL suffix. hidePreview reverses this and removes that child;
 * the back button, pull-to-refresh and the status layout's action all lead back to the list.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ApplyFilesListBean
import com.elvato.interactiveslives.model.ChatRoomModel
import com.elvato.interactiveslives.model.LiveCoursewareListModel
import com.elvato.interactiveslives.model.LiveSteamingModel
import com.elvato.interactiveslives.ui.live.adapter.LiveCoursewareListAdapter
import com.zq.zlib.view.multipleType.MultipleTypeLayout

class LiveCoursewareListFragment : BaseFragment() {
    private var clickFirst = false

    private var mLoadDataCount: Int = 0

    /**
     * Read once on first access; a missing argument bundle or key gives -1, which is still passed
     * to applyFilesList.
     */
    private val mId: Int by lazy { arguments?.getInt("id", -1) ?: -1 }

    companion object {
        fun newInstance(id: Int): LiveCoursewareListFragment {
            return LiveCoursewareListFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                }
            }
        }
    }

    private val mAdapter by lazy { LiveCoursewareListAdapter { showPreview(it) } }

    /**
     * All three models are scoped to the host activity, so their data is shared with it and with
     * other fragments of that activity; first access needs the fragment attached, or activity!!
     * throws.
     */
    private val mActivityModel: LiveSteamingModel by lazy {
        ViewModelProviders.of(activity!!).get(LiveSteamingModel::class.java)
    }

    private val mModel: LiveCoursewareListModel by lazy {
        ViewModelProviders.of(activity!!).get(LiveCoursewareListModel::class.java)
    }

    private val mChatModel: ChatRoomModel by lazy {
        ViewModelProviders.of(activity!!).get(ChatRoomModel::class.java)
    }


    override fun onCreateContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_live_courseware_layout, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
        loadListData()
    }

    /**
     * The flag is set even when the method returns early. Otherwise it clicks the row view at
     * adapter position 0, but only if that row is currently laid out; findViewByPosition returns
     * null otherwise and nothing happens.
     */
    fun clickFirst() {
        clickFirst = true
        if (!isAdded) {
            return
        }

        if (mAdapter.itemCount <= 0) {
            return
        }

        view!!.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager!!.findViewByPosition(0)?.performClick()
        }

    }

    private fun initData() {
        // Observers use the fragment as lifecycle owner, so results arrive only while it is at
        // least started; a null body or message would throw on the !! unwrap.
        mModel.liveCoursewareListData.successLiveData.observe(this, Observer {
            val list = it!!.body
            setData(list)
        })

        mModel.liveCoursewareListData.errorLiveData.observe(this, Observer {
            // On failure the status layout shows its error state, whose action reloads via
            // initListener.
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
            view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            Util.showTextBToast(context, it!!.msg, false)

        })
    }

    private fun initView() {
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            // Only pull-to-refresh is used; the list is loaded in one request with no paging.
            setEnableLoadMore(false)
        }
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@LiveCoursewareListFragment.context)
            adapter = mAdapter
        }
    }

    private fun initListener() {
        view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadListData()
            }
        })
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadListData()
            }

        })

        view!!.findViewById<LinearLayout>(R.id.imgBack).setOnClickListener { hidePreview() }
    }

    private var mCurrentShowPreviewFragment: Fragment? = null
    private fun showPreview(data: ApplyFilesListBean.DataBean) {

        // With zero or one item the back button is hidden; with two or more it is shown.
        if (mAdapter.itemCount <= 1) {
            view!!.findViewById<LinearLayout>(R.id.imgBack).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.imgBack).visibility = View.VISIBLE
        }
        view!!.findViewById<View>(R.id.previewLayout).visibility = View.VISIBLE

        view!!.findViewById<ViewGroup>(R.id.refreshLayout).visibility = View.GONE

        view!!.findViewById<TextView>(R.id.tvDoubleTitle).text = data.title

        val fragment: BaseFragment
        // The suffix test is case-sensitive, so a URL ending in ".PNG" goes to
        // OfficePreviewFragment; a null URL becomes an empty string.
        fragment = if (data.url.isImage()) {
            ImagePreviewFragment.newInstance(data.url ?: "")
        } else {
            OfficePreviewFragment.newInstance(data.url ?: "")
        }
        // Kept so hidePreview can remove exactly this child later.
        mCurrentShowPreviewFragment = fragment
        // commitAllowingStateLoss lets the swap run even after the fragment's state is saved, for
        // example from the posted callback in setData.
        childFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment).commitAllowingStateLoss()

        // Reports false to the activity's toolbar-expansion LiveData each time a preview opens.
        mActivityModel.liveExpandedToolbarData.sendSuccessMsg(false)

    }

    fun loadListData() {
        // Skips loading when detached or the activity is gone, because the view and activity
        // lookups below would throw.
        if (!isAdded || activity == null) {
            return
        }
        if (activity!!.isDestroyed) {
            return
        }
        mLoadDataCount++
        hidePreview()
        //如果没有数据，则显示正在加载
        if (mAdapter.itemCount == 0) {
            // The full loading state is used only when nothing is listed yet; with existing rows
            // the content stays visible while the request runs.
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        } else {
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
        }
        mModel.applyFilesList(mId)
    }

    private fun hidePreview() {
        view!!.findViewById<View>(R.id.previewLayout).visibility = View.GONE
        view!!.findViewById<ViewGroup>(R.id.refreshLayout).visibility = View.VISIBLE
        // Does nothing when no preview is open, so it can be called from every reload.
        mCurrentShowPreviewFragment?.let {
            childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            mCurrentShowPreviewFragment = null
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun String?.isImage(): Boolean {
        if (this == null) {
            return false
        }
        if (endsWith(".jpg") || endsWith(".png") || endsWith(".gif") || endsWith(".jpeg") || endsWith(".bmp")) {
            return true
        }
        return false
    }

    /**
     * An empty list shows the empty state; the refresh spinner is stopped in both cases.
     */
    fun setData(list: List<ApplyFilesListBean.DataBean>) {
        mAdapter.refresh(list)
        if (mAdapter.itemCount == 0) {
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showEmpty()
        } else {
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()

        // Posting waits until the RecyclerView has handled the refresh; the count is checked again
        // because the adapter may have changed before the callback runs.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).post {
            if (mAdapter.itemCount > 0) {
                showPreview(list[0])
            }
        }
    }


}
