/*
 * Keeps one in-memory queue of course videos to cache offline and downloads them one at a time
 * with the Aliyun media downloader. Callers add records through startDownload, addDownload,
 * carryOnDownload or allStart. New records are first inserted into the local database, and the
 * encrypt assets are copied into the video folder before anything is queued. downloading() gives
 * the queue head a new downloader, fetches play auth through CollegeVideoPlayPresenter, then
 * prepares the download, picks the first track and starts it. Completion, error, pause and cancel
 * remove the affected entry, update or delete its database row and report the new queue size to
 * listeners; the next head is started while entries remain.
 */
package com.elvato.commercialcollege.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.source.VidAuth
import com.example.commonlib.commonutil.CopyAssetsFileUtil
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.ThreadUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils
import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.widget.BaseApplication
import com.tbruyelle.rxpermissions2.RxPermissions
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.VideoInfoChildren
import com.elvato.commercialcollege.bean.VideoPlayBean
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.log

import io.reactivex.Observable

import java.io.File

object DownloadVideoManager {
    /**
     * Path of encryptedApp.dat inside the same video directory that the encrypt assets are copied
     * into and that downloads are saved to.
     */
    val encryptPath = StorageUtils.getVideoDir(BaseApplication.isIntance).absolutePath + "/encryptedApp.dat"
    /**
     * Pairs a stored video record with its downloader; the downloader stays null until the entry
     * reaches the head and downloading() assigns one.
     */
    data class DownBean(var vb: VideoMediaInfoDbBean, var aliDownload: AliMediaDownloader?)

    /**
     * Status strings written to VideoMediaInfoDbBean.downloadStatus and compared by value; they
     * can only be changed inside this object.
     */
    var preparing = "preparing"
        private set
    var downloading = "downloading"
        private set
    var pause = "pause"
        private set
    var completed = "completed"
        private set
    var cancel = "cancel"
        private set


    /**
     * Nullable DAO, so every ?. call here silently skips the database write when the app database
     * is null; addDownloadItem uses the database with !! instead.
     */
    private val mDatabaseManager = BaseApplication.mAppDatabase?.videoClassDao

    /**
     * Index of the active entry; nothing in this object reassigns it, so it stays 0 and the head
     * of downloadWaitList is always the item being downloaded.
     */
    private var downLoadPosition=0

    /**
     * Callbacks for listeners registered with setOnDownloadState; progress, prepared, error and
     * completion events from the active downloader are sent to each registered listener.
     */
    interface OnDownloadState {
        fun onDownloadingProgress(videoMediaInfo: VideoMediaInfoDbBean, progress: Int)
        fun currentPaperDownloadItem(videoMediaInfo: VideoMediaInfoDbBean)
        fun pauseDownload()
        fun setOnErrorListener(videoMediaInfo: VideoMediaInfoDbBean, error: ErrorInfo)
        fun setOnCompletionListener(videoMediaInfo: VideoMediaInfoDbBean)
        fun setAllCompletionListener()
    }

    /**
     * Receives the queue size after every add or removal.
     */
    interface OnWaitDownloadNum {
        fun getWaitDownloadNum(waitNum: Int)
    }

    /**
     * Enqueuing waits for the encrypt asset copy to succeed; if the copy fails nothing is queued
     * and no status is changed.
     */
    fun downloadInit(context: Context, download: ArrayList<VideoMediaInfoDbBean>) {
        //将加密文件（解密秘钥）转移到加密软件的文件夹中
        CopyAssetsFileUtil.getInstance(context).copyAssetsToSD("encrypt", StorageUtils.getVideoDir(BaseApplication.isIntance).absolutePath)
            .setFileOperateCallback(object : CopyAssetsFileUtil.FileOperateCallback {
                override fun onSuccess() {
                    downloadPaper(context, download)
                }

                override fun onFailed(error: String?) {
                }
            })

    }
    /**
     * Appends without checking for an active download and always calls downloading(), which starts
     * the current head.
     */
    fun allStart(context: Context,waitList:ArrayList<VideoMediaInfoDbBean>) {
        val addWaitBean= arrayListOf<DownBean>()
        waitList.mapTo(addWaitBean) { DownBean(it, null) }
        downloadWaitList.addAll(addWaitBean)
        downloading(context)
    }

    /**
     * Only stops each downloader and empties the queue; stored statuses and listeners are left
     * unchanged.
     */
    fun allStopDownload() {
        downloadWaitList.forEach {
            it.aliDownload?.stop()
        }
        downloadWaitList.clear()
    }

    /**
     * Resuming is a normal addDownload of the same record, so the asset copy and the
     * active-download check run again.
     */
    fun carryOnDownload(videoMediaInfo: VideoMediaInfoDbBean, context: Context) {
        addDownload(context, arrayListOf(videoMediaInfo))
    }

    /**
     * An empty queue goes through the permission request first; otherwise the permission request
     * is skipped and new items are added behind the active download. The toast is shown when no
     * new selected child was found.
     */
    fun startDownload(activity: Activity, map: HashMap<String, Any>, catalogueList: ArrayList<VideoInfoChildren>) {
        if (this.downloadQueue == 0) {
            downloadInit(activity, map, catalogueList)
        } else {
            addDownloadItem(activity, map, catalogueList).compose(RxUtil.rxSchedulerHelper2()).subscribe({ list ->
                if (list.size == 0) {
                    Util.showTextBToast2(App.instance, "请选择缓存项")
                } else {
                    addDownload(activity, list)
                }
            }, {

            }, {

            })
        }
    }

    @SuppressLint("CheckResult")
    private fun downloadInit(activity: Activity, map: HashMap<String, Any>, catalogueList: ArrayList<VideoInfoChildren>) {
        val rxPermission = RxPermissions(activity)
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        ).subscribe({ aBoolean ->
            // 获取到存储权限后再加入下载队列
            if (aBoolean) {
                addDownloadItem(activity, map, catalogueList).compose(RxUtil.rxSchedulerHelper2()).subscribe({ list ->
                    if (list.size == 0) {
                        Util.showTextBToast2(App.instance, "请选择需要缓存的课程")
                    } else {
                        Util.showTextBToast2(App.instance, "开始缓存")
                        // Resolves to the public Context overload, so the asset copy runs before
                        // the list is queued.
                        downloadInit(activity, list)
                    }
                }, {

                }, {

                })

            } else {
                Util.jumpPerssiomSetting(activity, "示例学堂需要存储权限，您需要在设置中打开权限")
            }
        }
        )
    }

    /**
     * Appends every record and starts downloading() directly, without checking whether a download
     * is already active.
     */
    fun downloadPaper(context: Context, download: ArrayList<VideoMediaInfoDbBean>) {
        download.mapTo(downloadWaitList) { DownBean(it, null) }
        for (i in addOnWaitDownloadNumListener) {
            i.getWaitDownloadNum(downloadWaitList.size)
        }
        downloading(context)
    }


    /**
     * Public lists; set adds without checking duplicates, so a listener registered twice is called
     * twice until removed twice.
     */
    val addOnDownloadStateListener = arrayListOf<OnDownloadState>()
    val addOnWaitDownloadNumListener = arrayListOf<OnWaitDownloadNum>()

    fun setOnDownloadState(onDownloadState: OnDownloadState) {
        addOnDownloadStateListener.add(onDownloadState)
    }


    fun setOnWaitDownloadNum(onWaitDownloadNum: OnWaitDownloadNum) {
        addOnWaitDownloadNumListener.add(onWaitDownloadNum)
    }

    fun removeOnDownloadState(onDownloadState: OnDownloadState) {
        addOnDownloadStateListener.remove(onDownloadState)
    }


    fun removeOnWaitDownloadNum(onWaitDownloadNum: OnWaitDownloadNum) {
        addOnWaitDownloadNumListener.remove(onWaitDownloadNum)
    }

    /**
     * 下载列表
     */
    private var downloadWaitList = arrayListOf<DownBean>()

    /**
     * 当前下载队列
     */
    val downloadQueue: Int
        get() {
            // Read by startDownload, where 0 means no download is active or waiting.
            return downloadWaitList.size
        }

    /**
     * add download list
     *
     * @param context
     * @param waitList
     */
    fun addDownload(context: Context, waitList: ArrayList<VideoMediaInfoDbBean>) {
        //将加密文件（解密秘钥）转移到加密软件的文件夹中
        CopyAssetsFileUtil.getInstance(context).copyAssetsToSD("encrypt", StorageUtils.getVideoDir(BaseApplication.isIntance).absolutePath)
            .setFileOperateCallback(object : CopyAssetsFileUtil.FileOperateCallback {
                // Each record is wrapped with a null downloader; the downloader is only created
                // when the entry reaches the head.
                override fun onSuccess() {
                    val addWaitBean= arrayListOf<DownBean>()
                    waitList.mapTo(addWaitBean) { DownBean(it, null) }
                    // An entry that already has a downloader counts as active, even while it is
                    // still preparing.
                    var isDowning=false
                    this@DownloadVideoManager.downloadWaitList.forEach{
                        if(it.vb.downloadStatus== downloading || it.aliDownload != null){
                            isDowning=true
                        }
                    }
                   // Both branches append, but only an idle queue calls downloading(). Otherwise
                   // the new entries wait until a completion, error, pause or cancel starts the
                   // next head.
                   if (isDowning){
                       this@DownloadVideoManager.downloadWaitList.addAll(addWaitBean)
                   }else {
                       this@DownloadVideoManager.downloadWaitList.addAll(addWaitBean)
                       downloading(context)
                   }

                    for (i in addOnWaitDownloadNumListener) {
                        i.getWaitDownloadNum(this@DownloadVideoManager.downloadWaitList.size)
                    }
                }

                override fun onFailed(error: String?) {
                    // When the asset copy fails, every requested record is stored as paused on a
                    // background thread, and the toast is posted to the UI thread.
                    ThreadUtils.runOnSubThread {
                        waitList.forEach {
                            it.downloadStatus = pause
                            mDatabaseManager?.updataVideo(it)
                        }
                    }
                    ThreadUtils.runOnUiThread {
                        Util.showTextBToast2(App.instance, "缓存失败")
                    }
                }
            })

    }

    /**
     * add download item
     * isChildSelect 是否加入下载队列
     * @param context
     * @param map
     * @param catalogueList
     */
    internal fun addDownloadItem(context: Context, map: HashMap<String, Any>, catalogueList: ArrayList<VideoInfoChildren>): Observable<ArrayList<VideoMediaInfoDbBean>> {
        // Emits one list containing only the records created in this call.
        return Observable.create { e ->
            val addWaitBean = arrayListOf<VideoMediaInfoDbBean>()
            val isRemoveList=arrayListOf<VideoInfoChildren>()
            for (i in catalogueList) {
                // Only children that are selected and have no stored record are taken. For
                // example, with three children, two selected and one of those already linked to a
                // record, one record is created.
                if (i.isChildSelect && i.videoMediaInfoDb == null) {
                    isRemoveList.add(i)
                }
            }

            for (i in isRemoveList) {
                val info = VideoMediaInfoDbBean()
                info.vid = i.medias
                info.cid = i.id
                info.pid = i.pid
                // The map must hold courseId as Int and classTitle, thumbImg, teacherImg and
                // teacherName as String; any other type makes the cast throw inside the
                // observable.
                info.classId = map["courseId"] as Int
                info.userid = SpUtils.getString(context, "userid")
                info.downloadStatus = preparing
                info.chridTitle = i.title
                info.parentTitle = map["classTitle"] as String
                info.classSize = i.size.toFloat()
                info.setImgUrl(map["thumbImg"] as String)
                info.downloadTime = System.currentTimeMillis()
                info.classTotalTime = i.time_length
                info.lecturerAvatar = map["teacherImg"] as String
                info.lecturerTitle = map["teacherName"] as String
                // The row is inserted first so that the record has its database id; pause and
                // cancel later find queue entries by this id.
                info.id = BaseApplication.mAppDatabase!!.videoClassDao.insertClassData(info).toInt()
                // Linking the record to the child keeps a second selection from inserting a
                // duplicate row.
                i.videoMediaInfoDb = info
                addWaitBean.add(info)

            }
            e.onNext(addWaitBean)
        }
    }

    /**
     * 下载中
     *
     * @param context
     */
    internal fun downloading(context: Context) {
        // Each call creates a new downloader. The listeners below capture this local var, so they
        // always act on their own downloader, even after later calls create others.
        var aliDownload:AliMediaDownloader? = AliDownloaderFactory.create(context)

        val collegeVideoPresenter = CollegeVideoPlayPresenter(context, object : IViewHttpState {
            override fun startRequest() {

            }


            override fun success(requestType: String, any: Any) {
                // The response must be a VideoPlayBean; its medias and resource become the vid and
                // playAuth of the VidAuth source.
                val downloadBean = any as VideoPlayBean
                //准备
                aliDownload!!.prepare(paperDownload(downloadBean.data.medias, downloadBean.data.resource))
                aliDownload!!.updateSource(paperDownload(downloadBean.data.medias, downloadBean.data.resource))
            }

            override fun endRequest() {

            }

            override fun failure(requestType: String, throwable: Throwable) {
                // Matches by identity to find the entry holding this downloader; if the entry has
                // already left the queue, nothing more happens.
                val failed = downloadWaitList.firstOrNull { it.aliDownload === aliDownload } ?: return
                aliDownload?.release()
                failed.vb.downloadStatus = pause
                mDatabaseManager?.updataVideo(failed.vb)
                downloadWaitList.remove(failed)
                for (i in addOnWaitDownloadNumListener) {
                    i.getWaitDownloadNum(downloadWaitList.size)
                }
                if (downloadWaitList.size > 0) {
                    downloading(context)
                }
            }

        })

        // Order matters: the save dir is set, the downloader is attached to the head so later
        // lookups can find it, and then auth is requested. prepare is only called from the success
        // callback.
        setSaveDir(aliDownload!!)
        val vb = downloadWaitList[downLoadPosition].vb
        downloadWaitList[downLoadPosition].aliDownload = aliDownload
        collegeVideoPresenter.getPlayAuthC(vb.cid, vb.classId)
        aliDownload!!.setOnPreparedListener { mediaInfo ->
            log("下载准备.........")
            //获取到准备回调后选择要下载的分辨率
            //此处演示下载第一个分辨率
            //选择要下载的分辨率
            val trackInfo = mediaInfo.trackInfos
            // Always picks the first track offered by the media info.
            aliDownload!!.selectItem(trackInfo[0].index)
            //开始下载
            aliDownload!!.start()
            val currentThread = Thread.currentThread()
            log(currentThread.name.toString())
            // The record stays preparing until the first progress callback switches it to
            // downloading.
            vb.downloadStatus = preparing
            mDatabaseManager?.updataVideo(vb)
            for (i in addOnDownloadStateListener) {
                i.currentPaperDownloadItem(vb)
            }

        }
        /**
         * 进度更新回调
         * @param progress 进度
         */
        aliDownload!!.setOnProgressListener(object : AliMediaDownloader.OnProgressListener {
            override fun onProcessingProgress(progress: Int) {
                log("onProcessingProgress---$progress")
            }

            // Every progress callback writes the record to the database and notifies each state
            // listener.
            override fun onDownloadingProgress(progress: Int) {
                vb.downloadStatus = downloading
                vb.downloadPro = progress

                mDatabaseManager?.updataVideo(vb)
                for (i in addOnDownloadStateListener) {
                    i.onDownloadingProgress(vb, progress)
                }

                log("Progress-------$progress")
            }

        })


        /**
         * 当出现错误时会回调
         * @param errorInfo 错误码
         */
        aliDownload!!.setOnErrorListener { errorInfo ->
            log(errorInfo.msg + "------" + errorInfo.code + "------")
            // The paused status is saved on a background thread; listener calls, release and queue
            // changes run on the UI thread.
            ThreadUtils.runOnSubThread {
                vb.downloadStatus = pause
                mDatabaseManager?.updataVideo(vb)
            }

            ThreadUtils.runOnUiThread {
                for (i in addOnDownloadStateListener) {
                    i.setOnErrorListener(vb, errorInfo)
                }
                aliDownload?.stop()
                aliDownload?.release()
                if(downloadWaitList.isNotEmpty()) {
                    // Removes index 0 on the assumption that the failing downloader belongs to the
                    // head entry.
                    downloadWaitList.removeAt(0)
                    for (i in addOnWaitDownloadNumListener) {
                        i.getWaitDownloadNum(downloadWaitList.size)
                    }
                    // auto() only reads the head; downloading() then starts the next item.
                    auto(context, collegeVideoPresenter)
                    if(downloadWaitList.size>0) {
                        downloading(context)
                    }
                }
            }
        }

        /**
         * 当下载完成后回调
         */
        aliDownload!!.setOnCompletionListener {
            // The downloader's filePath is stored as downloadSavePath, which cancelDownload later
            // uses to delete the file.
            vb.downloadStatus = completed
            vb.downloadSavePath = aliDownload!!.filePath
            mDatabaseManager?.updataVideo(vb)
            // The completed item is assumed to be the head, so index 0 is removed before listeners
            // hear of the completion.
            downloadWaitList.removeAt(0)
            for (i in addOnWaitDownloadNumListener) {
                i.getWaitDownloadNum(downloadWaitList.size)
            }
            for (i in addOnDownloadStateListener) {
                i.setOnCompletionListener(vb)
            }
            aliDownload!!.release()
            // Clearing the captured reference means any later !! access on this downloader would
            // throw.
            aliDownload = null
            if(downloadWaitList.size>0) {
                downloading(context)
            }
        }
    }

    /**
     * Returns the head record with false, or (null, true) when the queue is empty; the context and
     * presenter arguments are not read.
     */
    internal fun auto(context: Context, collegeVideoPresenter: CollegeVideoPlayPresenter):Pair<VideoMediaInfoDbBean?,Boolean>{
        if(this.downloadWaitList.isNotEmpty()) {
            return Pair(downloadWaitList[downLoadPosition].vb,false)
        }else{
            return Pair(null,true)
        }
    }

    /**
     * pause the download
     */
    fun pauseDownload(context: Context,videoMediaInfo: VideoMediaInfoDbBean) {
        // Looks up the entry by database id, not by object identity, so a copy of the record also
        // matches.
        for (i in 0 until downloadWaitList.size) {
            if(downloadWaitList[i].vb.id == videoMediaInfo.id){
                if (downloadWaitList[i].aliDownload != null) {
                    downloadWaitList[i].aliDownload?.stop()
                    downloadWaitList[i].aliDownload?.release()
                }
                downloadWaitList[i].vb.downloadStatus = pause
                mDatabaseManager?.updataVideo(downloadWaitList[i].vb)
                // The loop bound was fixed before this removal, so the break below keeps the next
                // iteration from indexing past the shortened list.
                downloadWaitList.remove(downloadWaitList[i])
                for (j in addOnWaitDownloadNumListener) {
                    j.getWaitDownloadNum(downloadWaitList.size)
                }
                // When the paused item was the head, whatever is now at the head gets a new downloader.
                if(i == downLoadPosition && downloadWaitList.size>0) {
                    downloading(context)
                }
                break
            }

        }
    }

    fun cancelDownload(context: Context,videoMediaInfo: VideoMediaInfoDbBean) {
        downloadWaitList.forEach {
            log(it.vb.toString())
        }

        // An empty queue means the item is not downloading, so only its row and any saved file are
        // removed.
        if(downloadWaitList.size == 0){
           mDatabaseManager?.delete(videoMediaInfo)
            val videoMediaInfoDown= File(videoMediaInfo.downloadSavePath)
            if(videoMediaInfoDown.exists()) {
                videoMediaInfoDown.delete()
            }
            return
        }
        for(i in 0 until downloadWaitList.size){
            val vb = downloadWaitList[i].vb
            if(vb.id == videoMediaInfo.id){
                downloadWaitList[i].aliDownload?.stop()
                // The downloader's partial file is removed first, and the file at the record's
                // saved path is removed further down.
                downloadWaitList[i].aliDownload?.deleteFile()
                downloadWaitList[i].aliDownload?.release()
                mDatabaseManager?.delete(videoMediaInfo)
                downloadWaitList.removeAt(i)
                for (j in addOnWaitDownloadNumListener) {
                    j.getWaitDownloadNum(downloadWaitList.size)
                }
                // A new download is started only when the cancelled item was the head, which
                // holds the active downloader.
                if(i == downLoadPosition && downloadWaitList.size>0) {
                    downloading(context)
                }
                val videoMediaInfoDown= File(vb.downloadSavePath)
                if(videoMediaInfoDown.exists()) {
                    videoMediaInfoDown.delete()
                }

                return
            }
        }
        // Reached when the item is not queued, for example after it completed: the row and the
        // finished file are deleted.
        mDatabaseManager?.delete(videoMediaInfo)
        val videoMediaInfoDown= File(videoMediaInfo.downloadSavePath)
        if(videoMediaInfoDown.exists()) {
            videoMediaInfoDown.delete()
        }
    }

    /**
     * Removes index i and starts the next download only while the record is downloading. The file
     * and the row are deleted only when a save path is recorded.
     */
    private fun cancelDelete(videoMediaInfo: VideoMediaInfoDbBean, i: Int, context: Context) {
        if (videoMediaInfo.downloadStatus == downloading) {
            downloadWaitList.removeAt(i)
            for (j in addOnWaitDownloadNumListener) {
                j.getWaitDownloadNum(downloadWaitList.size)
            }
            if (downloadWaitList.size > 0) {
                downloading(context)
            }
        }
        if (videoMediaInfo.downloadSavePath.isNotEmpty()) {
            val videoMediaInfoDown = File(videoMediaInfo.downloadSavePath)
            if (videoMediaInfoDown.exists()) {
                videoMediaInfoDown.delete()
            }
            mDatabaseManager?.delete(videoMediaInfo)
        }
    }


    /**
     * Wraps a vid and the play auth string from the server into the source given to prepare and
     * updateSource.
     */
    internal fun paperDownload(vid: String, playerResource: String): VidAuth {
        val vidAuth = VidAuth()
        vidAuth.vid = vid
        vidAuth.playAuth = playerResource
        return vidAuth
    }


    /**
     * set mMediaDownload save dir
     *
     * @param aliDownload
     */
    private fun setSaveDir(aliDownload: AliMediaDownloader) {
        //设置存储路径
        aliDownload.setSaveDir(StorageUtils.getVideoDir(BaseApplication.isIntance).absolutePath)
    }
}
