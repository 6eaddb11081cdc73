/*
 * Shows a paged list of video comments, plus comment labels, for one class id, with
 * pull-to-refresh, load-more and a status page for the empty and failed states. onCreateView reads
 * the class id, and onViewCreated sets up the adapter and the refresh and load-more listeners.
 * initData then creates the presenter and requests the first page. The presenter answers through
 * success or failure, which update the shared commentList and the page counter, and choose whether
 * videoSmart or the status views are visible.
 */
package com.elvato.commercialcollege.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.VideoEvaluationAdapter
import com.elvato.commercialcollege.base.BaseFragment
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.VideoCommentBean
import com.elvato.commercialcollege.bean.VideoCommentData
import com.elvato.commercialcollege.bean.VideoCommentLabelBean
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.log
import kotlinx.android.synthetic.main.fragment_video_evaluation.*

class VideoEvaluationFragment : BaseFragment(), IViewHttpState {
    private lateinit var videoEvaluationAdapter: VideoEvaluationAdapter

    private lateinit var videoPlayPresenter: CollegeVideoPlayPresenter

    private var page = 1

    // Page size sent with every comment request.
    private val limit = 15

    private var classId = -1

    // Passed to the adapter and filled in place by success, which then calls notifyDataSetChanged.
    private val commentList = arrayListOf<VideoCommentData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The non-null assertion throws if the fragment has no arguments bundle; a bundle without
        // class_id yields -1.
        classId = arguments?.getInt("class_id", -1)!!
        return inflater.inflate(R.layout.fragment_video_evaluation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoEvaluationAdapter = VideoEvaluationAdapter(activity!!, commentList)
        videoEvaRecycler.layoutManager = LinearLayoutManager(context)
        videoEvaRecycler.adapter = videoEvaluationAdapter
        videoSmart.setOnLoadMoreListener {
            // The page is advanced before the request and failure rolls it back: a failed load of
            // page 3 returns page to 2, so the next load-more asks for 3 again.
            page++
            videoPlayPresenter.getCommentList(page, limit, classId)
        }
        videoSmart.setOnRefreshListener {
            // Resetting to 1 makes success clear the old comments and labels before adding the new
            // results.
            page = 1
            videoPlayPresenter.getCommentList(page, limit, classId)
        }
        initData()
    }

    private fun initData() {
        videoPlayPresenter = CollegeVideoPlayPresenter(activity!!, this)
        videoPlayPresenter.getCommentList(page, limit, classId)
        // Until the first response arrives the list is hidden and the status views are shown;
        // success or failure then decides which stay visible.
        videoSmart.visibility = View.GONE
        pageStatusView.visibility = View.VISIBLE
        pageScv.visibility = View.VISIBLE
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(v: View?, position: Int) {
                when (position) {
                    // Retry from the load-failed status page
                    5 -> {
                        videoPlayPresenter.getCommentList(page, limit, classId)
                    }
                }
            }
        })
    }

    override fun endRequest() {
    }

    override fun failure(requestType: String, throwable: Throwable) {
        (throwable.message ?: throwable.toString()).log()
        // Only a failed first page replaces the list with status page 5, whose button runs the
        // retry in initData; a failed later page keeps what is already shown.
        if (page == 1) {
            pageStatusView.showStatusPage(5)
            pageScv.visibility = View.VISIBLE
            videoSmart.visibility = View.GONE
        } else {
            page--
        }
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left running.
        videoSmart.finishLoadMore()
        videoSmart.finishRefresh()
    }

    override fun startRequest() {
    }

    override fun success(requestType: String, any: Any) {
        when (requestType) {
            videoPlayPresenter.VIDEO_COMMENT -> {
                // The VIDEO_COMMENT result must be a pair of comment bean and label bean; any
                // other shape throws a ClassCastException here.
                val pair = any as Pair<*, *>
                val courseBean = pair.first as VideoCommentBean
                val labelBean = pair.second as VideoCommentLabelBean
                if (page == 1) {
                    videoEvaluationAdapter.setCommentLabelData(null)
                    commentList.clear()
                }
                // The list is shown when either the comments or the labels of this response are
                // non-empty.
                if (courseBean.data.isEmpty() && labelBean.data.isEmpty()) {
                    videoSmart.visibility = View.GONE
                    pageStatusView.showStatusPage(2)
                    pageScv.visibility = View.VISIBLE
                } else {
                    videoSmart.visibility = View.VISIBLE
                    pageStatusView.hideStatusPage()
                    pageScv.visibility = View.GONE
                }
                // Labels are replaced with each response's labels, while comments are appended
                // across pages.
                videoEvaluationAdapter.setCommentLabelData(labelBean.data)
                commentList.addAll(courseBean.data)
                videoEvaluationAdapter.notifyDataSetChanged()
                videoSmart.finishLoadMore()
                videoSmart.finishRefresh()
            }
        }
    }
}
