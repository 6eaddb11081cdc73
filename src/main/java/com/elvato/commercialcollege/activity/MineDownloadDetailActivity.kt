/*
 * Shows the finished video downloads of one class and lets the user play, select and delete them.
 * The database read runs inside an Observable, and its results are appended to list and handed to
 * the adapter. Selection is spread across each bean's isSelect flag, the adapter's selectNum and
 * this activity's isSelectAll, and the adapter reports selection changes back through
 * onSelectDownloadStatus. Deleting removes a video file, a sibling folder with the file's base
 * name, the database row and the list entry. initView has to run before initEvent, because the
 * lateinit views it binds are used there.
 */
package com.elvato.commercialcollege.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.BaseApplication
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineDownLoadingDetailAdapter
import com.elvato.commercialcollege.bean.DownloadClassLocalBean
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.util.DownloadVideoManager

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_college_mine_doanload_detail_layout.*

import java.io.File

class MineDownloadDetailActivity : BaseActivity() , OnSelectDownloadAll {
    /**
     * True while manage mode is on, which means the delete bar is visible and the adapter shows
     * its selection controls.
     */
    private var isShow = false
    private var classId = -1
    /**
     * Both click positions and deletes index into this list, so it has to stay in the same order
     * as the adapter's rows.
     */
    private var list = arrayListOf<VideoMediaInfoDbBean>()
    /**
     * Mirrors the select-all icon. Both the select-all toggle and the adapter's callback keep it
     * in step.
     */
    private var isSelectAll = false
    private lateinit var tvTitle : TextView
    private val adaper by lazy { MineDownLoadingDetailAdapter() }
    private lateinit var tvManager : TextView
    private lateinit var rltBack : RelativeLayout
    private fun initData() {
        // The !! throws if the caller did not put a "local_data" extra into the intent.
        val bean = intent.getParcelableExtra<DownloadClassLocalBean>("local_data")!!
        classId = bean.classID
        tvDTitle.setText(bean.title)
        BitmapUtil.setFilletBitmap(collegeDownDetailItemImgPhoto, this@MineDownloadDetailActivity, bean.img, Util.dip2px(this@MineDownloadDetailActivity,5f), R.drawable.default_goods)
        tvTime.setText("已缓存${bean.classnum}课时")
        BitmapUtil.setCircularBitmap(tvTeacherPhoto, bean.teacherAvatar, R.mipmap.icon_default_avatar)
        tvTeacherName.setText(bean.teacherName)
        // If the dao or the query result is null, nothing is emitted, so the list stays empty.
        Observable.create(ObservableOnSubscribe<List<VideoMediaInfoDbBean>> {
            val dao = BaseApplication.mAppDatabase
                ?.getVideoClassDao()
            val allDownloadVideo = dao?.getDownloadDoneDetailAll(SpUtils.getString(this@MineDownloadDetailActivity, SpUtils.USER_ID).toInt(), DownloadVideoManager.completed, bean.classID)
            if(allDownloadVideo != null){
                it.onNext(allDownloadVideo)
            }
        })
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe(Consumer<List<VideoMediaInfoDbBean>> {
                // New rows are appended rather than replacing the old ones, so running initData a
                // second time would show duplicates.
                list.addAll(it)
                adaper.setData(list)
                zhi20MineDownDetailTypeLayout.showContent()
            })

    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvManager = findViewById(R.id.tv_manager)
        rltBack = findViewById(R.id.rlt_back)
        tvManager.visibility = View.VISIBLE
        tvManager.setText(resources.getString(R.string.c_q_68))
        tvManager.setTextColor(resources.getColor(R.color.text_color_1))
        tvManager.textSize = 15f
        tvTitle.visibility = View.GONE
        mineDownDetailRefreshLayout.setEnableRefresh(false)
        mineDownDetailRefreshLayout.setEnableLoadMore(false)
        zhi20MineDownDetailTypeLayout.showContent()
        rlvMineDownDetailData.setLayoutManager(LinearLayoutManager(this))
        rlvMineDownDetailData.setAdapter(adaper)
        adaper.setSelectDownloadAll(this)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initData()

    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        rltBack.setOnClickListener { finish() }
        tvManager.setOnClickListener {
            // Entering manage mode clears every selection so that earlier choices don't carry
            // over. Leaving it only hides the bar and keeps the beans' flags.
            if(!isShow){
                tvManager.setText(resources.getString(R.string.college_xj_text_26))
                rlvDownManager.visibility = View.VISIBLE
                isShow = true
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_unselect)
                for (videoMediaInfoDbBean in list) {
                    videoMediaInfoDbBean.isSelect = false
                }
                adaper.selectNum = 0
                isSelectAll = false
            }else{
                tvManager.setText(resources.getString(R.string.college_xj_text_25))
                rlvDownManager.visibility = View.GONE
                isShow = false
            }
            adaper.setShowDelete(isShow)

        }
        adaper.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

            }

            // The position indexes list directly, which is why list must match the adapter's
            // order.
            override fun onItemClick(position: Int) {
                val playIntent = Intent(this@MineDownloadDetailActivity, CollegeVideoDetailActivity::class.java)
                playIntent.putExtra("courseId", list[position].classId)
                playIntent.putExtra("cmdId", list[position].cid)
                startActivity(playIntent)
            }
        })
        // selectNum is set to list.size or 0 so that the adapter's count agrees with the flags
        // just written.
        lltAllSelect.setOnClickListener {
            if(!isSelectAll){
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_select)
                for (videoMediaInfoDbBean in list) {
                    videoMediaInfoDbBean.isSelect = true
                }
                adaper.selectNum = list.size
            }else{
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_unselect)
                for (videoMediaInfoDbBean in list) {
                    videoMediaInfoDbBean.isSelect = false
                }
                adaper.selectNum = 0
            }
            isSelectAll = !isSelectAll
            adaper.notifyDataSetChanged()
        }
        tvDelete.setOnClickListener {
            try {
                val deleteList = arrayListOf<VideoMediaInfoDbBean>()
                // Selected beans are collected first and removed afterwards, because removing from
                // list while iterating over it would throw ConcurrentModificationException.
                for (videoMediaInfoDbBean in list) {
                    if(videoMediaInfoDbBean.isSelect){
                        deleteList.add(videoMediaInfoDbBean)
                    }
                }
                for (videoMediaInfoDbBean in deleteList) {
                    var downloadSavePath = videoMediaInfoDbBean.downloadSavePath
                    // For example, ".../abc/video12.mp4" splits into parts ending in
                    // "video12.mp4", and the folder rebuilt below is ".../abc/video12". Only the
                    // text before the first dot is kept, so "a.b.mp4" gives a folder named "a".
                    var split = downloadSavePath.split("/")
                    var lastName = split.get(split.size - 1)
                    if(lastName.contains(".")){
                        // the folder next to the file, named like the file without its extension
                        var s = lastName.split(".").get(0)
                        var sb = StringBuilder()
                        for (i in 0 until split.size - 1) {
                            sb.append(split.get(i)).append("/")
                        }
                        sb.append(s)
                        var file = File(sb.toString())
                        if(file.exists()){
                            // deleteDirectory leaves the folder itself, and File.delete removes a
                            // directory only when it is empty, so the contents go first and the
                            // folder itself is deleted here.
                            deleteDirectory(file)
                            file.delete()
                        }
                    }
                    // The file at the full path is deleted whether or not the folder existed or
                    // had a dot in its name.
                    var file = File(downloadSavePath)
                    if(file.exists()){
                        file.delete()
                    }
                    // Each item is deleted on its own. If a later item throws, the catch shows the
                    // failure toast, but the earlier items stay deleted and notifyDataSetChanged
                    // is skipped.
                    BaseApplication.mAppDatabase.getVideoClassDao().delete(videoMediaInfoDbBean)
                    list.remove(videoMediaInfoDbBean)
                }
                // This check runs after the loop, which does nothing when no bean is selected.
                if(deleteList.isEmpty()){
                    Util.showTextBToast2(this@MineDownloadDetailActivity,"请选择需要删除的课程")
                    return@setOnClickListener
                }
                adaper.notifyDataSetChanged()
                // Once every video is gone, the activity returns a result and finishes. The
                // success toast is still shown after finish is called.
                if(list.size == 0){
                    // result code telling the caller that every download of this class was deleted
                    setResult(65670)
                    finish()
                }
                Util.showTextBToast2(this@MineDownloadDetailActivity,"课程删除成功")
            } catch (e: Exception) {
                Util.showTextBToast2(this@MineDownloadDetailActivity,"课程删除失败")
            }
        }
    }

    /**
     * The adapter calls this when the user's row choices add up to everything selected or not, so
     * the icon and isSelectAll follow taps on single rows too.
     */
    override fun onSelectDownloadStatus(status: Boolean) {
        if(status){
            isSelectAll = true
            ivSelectAll.setImageResource(R.mipmap.zhi_v2_select)
        }else{
            isSelectAll = false
            ivSelectAll.setImageResource(R.mipmap.zhi_v2_unselect)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_college_mine_doanload_detail_layout)
    }

    companion object {
        /**
         * Recurses into subdirectories and deletes their files and the subdirectories; the directory
         * passed in is left for the caller to remove.
         */
        fun deleteDirectory(file: File){
            // A plain file is deleted directly. For a directory, each child is handled first, so a
            // subdirectory is already empty when its own delete runs.
            if(file.isDirectory){
                var listFiles = file.listFiles()
                for (listFile in listFiles) {
                    deleteDirectory(listFile)
                    // Child directories are removed here after recursing into them, because the
                    // recursive call leaves the directory it was given in place.
                    if(listFile.isDirectory){
                        listFile.delete()
                    }
                }
            }else{
                file.delete()
            }
        }
    }
}
