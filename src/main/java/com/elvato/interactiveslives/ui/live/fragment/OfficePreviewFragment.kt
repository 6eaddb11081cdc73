/*
 * Previews an office document given by URL: setupViews registers observers on the activity-scoped
 * OfficePreviewModel, asks for storage permissions, then asks the model to download the file. The
 * success observer receives a local path and calls openFile, which tries the embedded
 * TbsReaderView and otherwise hands the file to another app through ACTION_VIEW. typeLayout
 * carries the loading, content and error states, and tapping its action repeats the permission and
 * download steps. Because the model comes from the activity, any fragment in the same activity
 * that uses it sees the same download results.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.MineTypeHelper
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.autoSdkUtils.StorageUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.TbsReaderView
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.model.OfficePreviewModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_office_preview_layout.*

import java.io.File

/**
 * - description: OfficePreviewFragment --office办公软件的预览界面
 *
 *
 */
class OfficePreviewFragment : BaseFragment(), TbsReaderView.ReaderCallback {
    // 加载模块
    private val mModel by lazy { ViewModelProviders.of(activity!!).get(OfficePreviewModel::class.java) }

    /**
     * Current embedded reader, or null before the first successful open; openFile and onDestroy
     * stop it.
     */
    private var mTbsReaderView: TbsReaderView? = null

    /**
     * Read once, on first use; a missing arguments bundle or "url" key gives an empty string.
     */
    private val mUrl by lazy { arguments?.getString("url") ?: "" }

    companion object {
        /**
         * The url goes into the arguments bundle so it is still there when the framework recreates
         * the fragment.
         */
        fun newInstance(url: String): OfficePreviewFragment {
            val fragment = OfficePreviewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 下载文件
     */
    private fun downloadFile() {
        // Nothing is returned; the result arrives later through the observers registered in
        // initData.
        mModel.download(mUrl)
    }

    /**
     * 获取文件类型
     */
    private fun getFileType(filepath: String?): String {
        if (filepath != null && filepath.contains(".") && filepath.lastIndexOf(".1") < filepath.length) {
            // For "/a/b/report.docx" the last dot is at the index before "docx", so the extension
            // "docx" is returned and passed to preOpen.
            val i = filepath.lastIndexOf(".") + 1
            return filepath.substring(i)
        } else {
            return ""
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The observers follow this fragment's lifecycle and must be in place before openUrl
        // starts a download, which is why setupViews calls initData first.
        mModel.liveDownloadData.successLiveData
            .observe(this, Observer {
                // The success body is used as the local path of the downloaded file.
                openFile(it!!.body)
            })

        mModel.liveDownloadData.errorLiveData
            .observe(this, Observer {
                it!!.printStackTrace()
                // Any download error shows the error state, whose action tap retries the whole
                // flow.
                typeLayout.showLoadError()
            })
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            // Every action type, whatever its value, restarts loading, permissions and download.
            override fun onClickAction(type: Int) {
                openUrl()
            }
        })
    }

    /**
     * Scans the folders beside the app's native library folder: a sibling named "x64", "arm64-v8a"
     * or starting with "arm64" gives true. The !! on listFiles throws if that parent folder cannot
     * be listed.
     */
    private fun isX64(): Boolean {
        val libDir = File(context!!.applicationInfo.nativeLibraryDir)
        val siblingFiles = File(libDir.parent!!).listFiles()!!
        for (f in siblingFiles) {
            val s = f.name
            if ("x64" == s || "arm64-v8a" == s) {
                return true
            } else if (s.startsWith("arm64")) {
                return true
            }
        }
        return false
    }


    /**
     * 展示文件
     */
    private fun openFile(filepath: String) {
        // Stops the previous reader and clears the container so that a later success does not
        // stack a second reader on the first.
        mTbsReaderView?.onStop()
        contentLayout.removeAllViews()

        // When isX64 is true the embedded reader is skipped and the file goes straight to
        // openLocalSoft.
        if (!isX64()) {
            mTbsReaderView = TbsReaderView(context, this)
            // The reader's height is typeLayout's current height, so it is 0 if the layout has not
            // been measured yet.
            contentLayout.addView(
                mTbsReaderView!!, RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    typeLayout.height
                )
            )

            val bundle = Bundle()
            // openFile reads these two keys: the file to show and a scratch folder taken from
            // StorageUtils.
            bundle.putString("filePath", "${filepath}")
            bundle.putString(
                "tempPath", StorageUtils.getFileTBSDir(
                    mActivity
                ).absolutePath
            )

            val fileType = getFileType(filepath)
            // preOpen decides from the extension alone; false falls through to openLocalSoft.
            val result = mTbsReaderView!!.preOpen(fileType, false)
            if (result) {
                mTbsReaderView!!.openFile(bundle)
                typeLayout.showContent()
                return
            }
        }

        openLocalSoft(filepath)
    }

    /**
     * 打开手机内的软件来查看
     */
    private fun openLocalSoft(filepath: String) {
        val intent = Intent()
        val file = File(filepath)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.action = Intent.ACTION_VIEW
        val mimeType = MineTypeHelper.getMIMEType(file)
        // With no MIME type known for the file, a toast says it cannot be viewed and the error
        // state is shown; no intent is sent.
        if (TextUtils.isEmpty(mimeType)) {
            Util.showTextBToast(context,"当前文件不支持查看", false)
            typeLayout.showLoadError()
            return
        }
        intent.setDataAndType(Uri.fromFile(file), mimeType)
        startActivity(intent)

        // After the external viewer starts, a placeholder layout fills the container and the
        // content state replaces the spinner.
        LayoutInflater.from(context).inflate(R.layout.include_unkown_file, contentLayout, true)
        typeLayout.showContent()
    }

    /**
     * 查找该文件
     */
    private fun openUrl() {
        // Loading shows before the permission dialog, so the spinner stays up through both the
        // request and the download.
        typeLayout.showLoading()
        requestPermissions()
    }

    @SuppressLint("CheckResult")
    private fun requestPermissions() {
        RxPermissions(activity!!)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe(Consumer {
                downloadFile()
            }, Consumer {
                it.printStackTrace()
                // Only an error in the permission stream itself reaches this consumer.
                typeLayout.showLoadError()
            })
    }

    override fun onCallBackAction(p0: Int?, p1: Any?, p2: Any?) {

    }

    override fun inflateLayout(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_office_preview_layout, null, false)
    }

    /**
     * The order matters: listener, then observers, then the first load.
     */
    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        initListener()
        initData()
        openUrl()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The reader is stopped here as well as in openFile, so a reader still open when the
        // fragment goes away is released.
        mTbsReaderView?.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
