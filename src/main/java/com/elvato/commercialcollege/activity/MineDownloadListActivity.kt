/*
 * Shows the current user's completed video downloads as one row per class, and lets the user
 * select classes and delete them. initData reads the downloaded rows from the app database, keeps
 * the raw rows in dbdataList and builds one DownloadClassLocalBean per classId in listOf, which
 * the adapter displays. The manage button shows or hides the delete bar. The select-all control
 * and the adapter's onSelectDownloadStatus callback keep isSelectAll and its icon in step.
 * Deleting removes the extracted folder, the archive and the database row for every raw row of
 * each selected class, then calls initData again; a matching result from the detail screen also
 * reloads.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.widget.BaseApplication
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MineDownLoadingAdapter
import com.elvato.commercialcollege.bean.DownloadClassLocalBean
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.util.DownloadVideoManager

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList
import java.util.HashSet

import kotlin.text.split
import kotlin.text.contains

import kotlinx.android.synthetic.main.activity_college_mine_doanload_list_layout.*

class MineDownloadListActivity :BaseActivity(), OnSelectDownloadAll {

    private lateinit var tvTitle:TextView
    private lateinit var tvManager:TextView
    private lateinit var rltBack :RelativeLayout
    // True while manage mode is on (delete bar visible); only the tvManager click handler flips
    // it.
    private var isShow:Boolean = false

    // One entry per class, and it is the list handed to the adapter, so selection flags and click
    // positions refer to these items.
    val listOf: ArrayList<DownloadClassLocalBean> = ArrayList()
    // Raw rows from the last load; delete uses them to find every row belonging to a selected
    // class.
    val dbdataList: ArrayList<VideoMediaInfoDbBean> = ArrayList()
    val adaper: MineDownLoadingAdapter by lazy { MineDownLoadingAdapter(this) }

    // Mirrors the select-all icon; both the select-all click and the adapter callback write it, so
    // the next tap toggles from the real state.
    private var isSelectAll = false

    @SuppressLint("CheckResult")
    private fun initData() {
        listOf.clear()
        Observable.create<List<VideoMediaInfoDbBean>> {
            // Only rows with status DownloadVideoManager.completed for the stored userid are
            // loaded; the userid string is parsed with toInt, and if the DAO returns null nothing
            // is emitted and listOf stays cleared.
            val data = BaseApplication.mAppDatabase?.getVideoClassDao()?.getDownloadDoneAll(SpUtils.getString(this@MineDownloadListActivity, "userid").toInt(), DownloadVideoManager.completed)

            if (data != null) {
                it.onNext(data)
            }
        }.compose(  RxUtil.rxSchedulerHelper2()).subscribe(Consumer { list ->
            dbdataList.clear()
            dbdataList.addAll(list)
            // Keeps the first row seen for each classId; later rows of the same class only count
            // toward the totals below.
            val distinct = ArrayList<VideoMediaInfoDbBean>()
            val distinctId = HashSet<Int?>()
            for (videoInfo in list) {
                /**添加元素的结果赋值给isSuccess,若该元素已经存在，因为set集合中的元素不能重复，所以添加该元素失败，isSuccess的结果为false*/
                val isSuccess = distinctId.add(videoInfo.classId)
                /**若是为true,则为distinctBeans添加该元素，否则不添加*/
                if (isSuccess) {
                    distinct.add(videoInfo)
                }
            }
            // For each distinct class, collects all rows with its classId; e.g. rows (5, size
            // 100), (5, size 250), (7, size 40) give beans for class 5 with count 2 and size 350,
            // and class 7 with count 1 and size 40.
            distinct.map {
                val filter = ArrayList<VideoMediaInfoDbBean>();
                it.let { itt ->
                    it.classId.let { id ->
                        it.let { it1 ->
                            filter.clear()
                            filter.addAll(list.filter {
                                it.classId == id
                            })

                            // Image, titles and lecturer come from the first row of the class; the
                            // new bean starts unselected.
                            listOf.add(DownloadClassLocalBean(id, itt.imgUrl, it1.parentTitle, filter.size, filter.sumBy { it.classSize.toInt() }, it1.lecturerTitle, it1.lecturerAvatar, false))

                        }

                    }
                }
            }

            adaper.setData(listOf)
            // An empty result also hides the delete bar so manage mode has nothing to act on.
            if (listOf.size!=0){
                zhi20MineDownTypeLayout.showContent()
            }else{
                rlvDownManager.visibility=View.GONE
                zhi20MineDownTypeLayout.showEmpty()
            }

        })
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvManager = findViewById(R.id.tv_manager)
        rltBack =findViewById(R.id.rlt_back)

        tvManager.visibility = View.VISIBLE
        tvManager.text = resources.getString(R.string.c_q_68)
        tvManager.setTextColor(resources.getColor(R.color.text_color_1))

        tvManager.setTextSize(15f)
        tvTitle.text = getString(R.string.college_xj_text_10)
        // Pull-to-refresh and load-more are both off, so the list changes only through initData.
        mineDownRefreshLayout.setEnableRefresh(false)
        mineDownRefreshLayout.setEnableLoadMore(false)
        zhi20MineDownTypeLayout.showContent()

        rlvMineDownData.setLayoutManager(LinearLayoutManager(this))
        rlvMineDownData.setAdapter(adaper)
    }

    // initView must run first because initData's callback writes to the views and the adapter.
    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initData()


    }

    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)
        rltBack.setOnClickListener {
            finish()
        }
        tvManager.setOnClickListener {
            // Entering manage mode clears every flag and the adapter count so an earlier selection
            // cannot be deleted by mistake; leaving only hides the bar.
            if (!isShow){
                tvManager.text = resources.getString(R.string.college_xj_text_26)
                rlvDownManager.visibility = View.VISIBLE
                isShow=true
                //设置为为选中，重置状态
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_unselect)
                listOf.forEach {
                    it.isSelect = false
                }
                adaper.selectNum = 0
                isSelectAll = false

            }else{
               tvManager.text = resources.getString(R.string.c_q_68)

               rlvDownManager.visibility = View.GONE
               isShow=false
            }
            adaper.setShowDelete(isShow)
        }

        adaper.setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClick(position: Int) {
                // Request code 10086 is the one onActivityResult checks before reloading.
                startActivityForResult(Intent(this@MineDownloadListActivity, MineDownloadDetailActivity::class.java).putExtra("local_data", listOf[position]), 10086)

            }
            override fun onItemClick(position: Int, view: View?) {

            }
        })
        adaper.setSelectDownloadAll(this)
        lltAllSelect.setOnClickListener {

            // Sets every flag and selectNum to the full size or to zero, then redraws all rows.
            if (!isSelectAll){
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_select)
                listOf.forEach {
                    it.isSelect =true
                }
                adaper.selectNum = listOf.size
            }else{
                ivSelectAll.setImageResource(R.mipmap.zhi_v2_unselect)
                listOf.forEach {
                    it.isSelect =false
                }
                adaper.selectNum = 0
            }
            isSelectAll = !isSelectAll
            adaper.notifyDataSetChanged()


        }
        tvDelete.setOnClickListener {
            try{
                // For each selected class, walks every raw row with that classId, since one class
                // can hold several downloads.
                listOf.filter {
                    it.isSelect
                }.map { bean ->
                    val result = dbdataList.filter {
                        it.classId == bean.classID
                    }
                    result.map {
                        //解压缩文件路径
                        val unZipPath = it.downloadSavePath;
                        // E.g. "/a/b/course.zip" splits into "", "a", "b", "course.zip"; the text
                        // before the first dot gives "course", so the folder "/a/b/course" is
                        // removed recursively before the archive itself.
                        val basePathArr=  unZipPath.split("/");
                        val fileName = basePathArr[basePathArr.size-1]   //压缩包名字
                        if (fileName.contains(".")){

                            val filePath = fileName.split(".")[0]  //文件名字
                            var absFilePath = StringBuilder()
                            for (i in 0 until  basePathArr.size-1){
                                absFilePath.append(basePathArr[i])
                                absFilePath.append("/")
                            }
                            absFilePath=StringBuilder(absFilePath.toString()+filePath)
                            val file = File(absFilePath.toString())
                            if (file.exists())  {
                                MineDownloadDetailActivity.deleteDirectory(file)
                                file.delete()
                            }
                        }

                        // The archive and then the database row are removed even when the name has
                        // no dot and no folder was derived.
                        val zipFile= File(it.downloadSavePath)
                        if (zipFile.exists()){
                            zipFile.delete()
                        }
                        BaseApplication.mAppDatabase.getVideoClassDao().delete(it)
                    }
                }
             // Checked after the loop: with nothing selected the loop did no work, so only a
             // prompt is shown; otherwise the list is rebuilt from the database.
             if (listOf.none { it.isSelect }){
                 Util.showTextBToast2(this@MineDownloadListActivity, "请选择需要删除的课程")
                 return@setOnClickListener

             }   else{
                 initData()
                 Util.showTextBToast2(this@MineDownloadListActivity, "文件删除成功")
             }
            }catch (e:Exception){
               // Any exception stops the remaining deletions, and items already removed stay
               // removed.
               Util.showTextBToast2(this@MineDownloadListActivity, "文件删除失败")
           }
        }

    }

    override fun initLayout() {
        setContentView(R.layout.activity_college_mine_doanload_list_layout)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list reloads only for request 10086 with result code 65670; other results leave it
        // as it is.
        if (requestCode ==10086&&  resultCode == 65670){
            initData()
        }
    }

    override fun onSelectDownloadStatus(isSelect: Boolean) {
        // Copies the adapter's flag into isSelectAll and sets the matching icon, so a tap on
        // lltAllSelect after selecting rows one by one flips from the right state.
        ivSelectAll.setImageResource(if (isSelect){ isSelectAll=true ;R.mipmap.zhi_v2_select}else{ isSelectAll = false;R.mipmap.zhi_v2_unselect})
    }
}
