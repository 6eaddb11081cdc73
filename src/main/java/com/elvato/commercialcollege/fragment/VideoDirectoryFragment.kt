/*
 * Shows a course's video catalogue as an expandable list of groups and their child videos, and
 * lets the hosting play activity drive selection and downloads. onCreateView reads the catalogue
 * and exam values from the arguments and builds childList from each group's children.
 * onViewCreated then builds the adapter over those same lists, expands the catalogue groups and
 * registers this fragment with the activity for several callbacks. Selection flags live on the
 * catalogue and child beans themselves, so the select methods change them in place and then
 * redraw. Download progress, completion and error events only redraw the list.
 */
package com.elvato.commercialcollege.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.aliyun.player.bean.ErrorInfo
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.CollegeVideoPlayActivity
import com.elvato.commercialcollege.activity.StartExamActivity
import com.elvato.commercialcollege.adapter.VideoDirectoryAdapter
import com.elvato.commercialcollege.bean.VideoCatalogInfo
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.ipresenter.OnDirectorySelectItem
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.ipresenter.SetDirectorySelectPosition
import com.elvato.commercialcollege.util.DownloadVideoManager

class VideoDirectoryFragment : Fragment(), ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
    CollegeVideoPlayActivity.CheckAllDownload, SetDirectorySelectPosition, DownloadVideoManager.OnDownloadState, OnDirectorySelectItem {

    /**
     * 视频目录数据
     */
    private val catalogInfoList: ArrayList<VideoCatalogInfo> = arrayListOf()

    /**
     * Each entry is the same children list object held by the matching catalogInfoList group, not
     * a copy, so flag changes made through either list show in both.
     */
    private val childList: ArrayList<ArrayList<VideoInfoChildren>> = arrayListOf()

    /**
     * 视频目录适配器
     */
    private lateinit var videoDirectoryAdapter: VideoDirectoryAdapter

    /**
     * Set through setDirectorySelectPosition; onChildClick notifies it, and it may be null if that
     * setter was never called.
     */
    private var setDirectorySelectPosition: SetDirectorySelectPosition? = null

    /**
     * Time of the last child click in milliseconds, used for a two-second click debounce.
     */
    private var oldTime = 0L

    /**
     * 当用户课程学习状态
     */
    private var userCourseLearnStatus = -1

    /**
     * Bundle.getInt returns 0 for a missing key, so after onCreateView reads the arguments these
     * fields hold 0 rather than -1 when a key is absent.
     */
    private var examId = -1

    private var courseId = -1

    private var ucmId = -1

    private var examName = ""

    private var selectDownloadAll: OnSelectDownloadAll? = null

    /**
     *返回选中的视频下载对象
     */
    override fun getDirectorySelectItem(): ArrayList<VideoInfoChildren> {
        // Walks every group and then every child in order, collecting the selected videos; it
        // returns an empty list when nothing is selected.
        val list: ArrayList<VideoInfoChildren> = arrayListOf()
        for (j in childList.indices)
            for (i in childList[j].indices) {
                if (childList[j][i].isChildSelect)
                    list.add(childList[j][i])
            }
        return list
    }

    override fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // While the adapter shows checkboxes, returning false leaves the click to the list's
        // default handling and skips the play selection.
        if (videoDirectoryAdapter.showAllCkx) return false
        val curTime = System.currentTimeMillis()
        // Example: clicks at 10000 and 11500 are 1500 ms apart, not over 2000, so the second one
        // is ignored. oldTime is updated even for ignored clicks, so steady taps under two seconds
        // apart keep being suppressed.
        if (curTime - oldTime > 2 * 1000L)
            setDirectorySelectPosition?.directorySelectPosition(groupPosition, childPosition)
        oldTime = curTime
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        arguments?.apply {
            getParcelableArrayList<VideoCatalogInfo>("catalogInfo")?.let {
                // An empty or missing list keeps whatever catalogue was already loaded.
                if (it.isNotEmpty()) {//获取视频目录列表
                    catalogInfoList.clear()
                    catalogInfoList.addAll(it)
                }
            }
            userCourseLearnStatus = getInt("user_course_learn_status")
            examId = getInt("examId")
            courseId = getInt("class_id")
            ucmId = getInt("ucmId")
            examName = getString("examName") ?: ""
        }
        // Cleared before rebuilding so a recreated view does not duplicate groups, while the
        // static allLabelNum is only ever added to here.
        childList.clear()
        for (i in catalogInfoList.indices) {
            childList.add(catalogInfoList[i].children)
            // Example: groups with 3 and 4 children add 7 here, and onViewCreated adds 2 more for
            // the groups, giving 9.
            VideoDirectoryAdapter.allLabelNum += catalogInfoList[i].children.size
        }
        return inflater.inflate(R.layout.fragment_video_directory, container, false)
    }

    override fun onDownloadingProgress(videoMediaInfo: VideoMediaInfoDbBean, progress: Int) {
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        // Only in exam mode, a click on the group at index catalogInfoList.size, just after the
        // catalogue groups, opens the exam screen. With 3 groups that is position 3; any other
        // group click returns false so the list expands or collapses as usual.
        if (CollegeVideoPlayActivity.isExam) {
            if (groupPosition == catalogInfoList.size) {
                StartExamActivity.open(activity!!, courseId, examId, ucmId)
                return true
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ExpandableListView>(R.id.expandListView).apply {
            isNestedScrollingEnabled = true
        }
        // The adapter receives the fragment's own list instances, so in-place flag changes appear
        // after notifyDataSetChanged.
        videoDirectoryAdapter =
            VideoDirectoryAdapter(activity!!, catalogInfoList, childList, userCourseLearnStatus).apply {
                setExamValue(this@VideoDirectoryFragment.examId, this@VideoDirectoryFragment.examName)
                setSelectDownloadAll(object : OnSelectDownloadAll {
                    override fun onSelectDownloadStatus(b: Boolean) {
                        // If setSelectDownloadAll was never called, the status change is dropped.
                        this@VideoDirectoryFragment.selectDownloadAll?.onSelectDownloadStatus(b)
                    }

                })
            }
        VideoDirectoryAdapter.allLabelNum += catalogInfoList.size
        requireView().findViewById<ExpandableListView>(R.id.expandListView).setAdapter(videoDirectoryAdapter)

        //展开所有分组
        for (i in catalogInfoList.indices) {
            requireView().findViewById<ExpandableListView>(R.id.expandListView).expandGroup(i)
        }
        requireView().findViewById<ExpandableListView>(R.id.expandListView).setGroupIndicator(null)
        requireView().findViewById<ExpandableListView>(R.id.expandListView).setOnGroupClickListener(this)
        requireView().findViewById<ExpandableListView>(R.id.expandListView).setOnChildClickListener(this)
        (activity as CollegeVideoPlayActivity).run {
            setCheckAllDownload(this@VideoDirectoryFragment)
            setDirectorySelectPosition(this@VideoDirectoryFragment)
            setOnDownloadState(this@VideoDirectoryFragment)
            onDirectorySelectItem(this@VideoDirectoryFragment)
        }
    }

    /**
     * 当前下载视频项的进度状态改变
     */
    override fun currentPaperDownloadItem(videoMediaInfo: VideoMediaInfoDbBean) {
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    /**
     * The positions are not used; the whole list is redrawn.
     */
    override fun directorySelectPosition(groupPosition: Int, childPosition: Int) {
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    override fun pauseDownload() {

    }

    override fun setAllCompletionListener() {

    }

    override fun setOnCompletionListener(videoMediaInfo: VideoMediaInfoDbBean) {
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    override fun setOnErrorListener(videoMediaInfo: VideoMediaInfoDbBean, error: ErrorInfo) {
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    override fun setSelectAllDownload(b: Boolean) {
        catalogInfoList.forEach {
            it.isGroupSelect = b
            it.children.forEach { it1 ->
                it1.isChildSelect = b
            }
        }
        // When everything is selected, allLabel takes the accumulated allLabelNum; when everything
        // is cleared, it takes 0.
        videoDirectoryAdapter.allLabel = if (b) VideoDirectoryAdapter.allLabelNum else 0
        videoDirectoryAdapter.notifyDataSetChanged()
    }

    fun setDirectorySelectPosition(setDirectorySelectPosition: SetDirectorySelectPosition) {
        this.setDirectorySelectPosition = setDirectorySelectPosition
    }

    fun setSelectDownloadAll(selectDownloadAll: OnSelectDownloadAll) {
        this.selectDownloadAll = selectDownloadAll
    }

    override fun setShowAllDownload(b: Boolean) {
        // Turning checkbox mode on or off always clears every selection first. allLabel is reset
        // only when hiding the checkboxes and keeps its last value when showing them.
        videoDirectoryAdapter.showAllCkx = b
        catalogInfoList.forEach {
            it.isGroupSelect = false
            it.children.forEach { it1 ->
                it1.isChildSelect = false
            }
        }
        if (!b) {
            videoDirectoryAdapter.allLabel = 0
        }
        videoDirectoryAdapter.notifyDataSetChanged()
    }
}
