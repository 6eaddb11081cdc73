/*
 * Collects the details of a live-stream application in a RecyclerView form and either submits them
 * or shows the review status of an existing application. initView sets up EventBus, the upload
 * manager and the list, and reads an optional ApplyLiveDetailBean from the arguments; loadData
 * requests the user's info; the success and error observers registered in setData both end in
 * initData, which builds the rows and, for an existing application, shows its status and locks
 * editing. The commit button then copies the link, reopens the form for another application, or
 * validates the rows and posts the collected parameters over EventBus. An avatar pick runs from an
 * item click through the permission and activity results to UploadPicManager, then back through an
 * upload event and the handler, which writes the uploaded URL into the header row.
 */
package com.elvato.interactiveslives.fragmet

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.EPermissionUtil
import com.example.commonlib.commonutil.SystemUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.VeDate
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.example.commonlib.eventbus.ApplyLiveInfoEvent
import com.example.commonlib.eventbus.UploadPicEventBean
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.service.UploadPicManager
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.example.commonlib.widget.multandmanager.DateSelectManager
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.ApplyLiveInfoAdapter
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.bean.ApplyLiveInfoBean
import com.elvato.interactiveslives.model.ApplyLiveForInfoModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Rows are found by key or position in applyLiveInfoList, so the handler, time dialog, click
 * listener and checkContent all depend on the keys set in initData.
 */
class ApplyLiveInfoFragment : BaseFragment() {
    /**
     * Existing application passed in the arguments; null means a new application, and a non-null
     * value switches initData and the commit button into status mode.
     */
    private var applyLiveDetailBean: ApplyLiveDetailBean? = null
    private var layoutmanager: LinearLayoutManager? = null
    private var uploadPicManager: UploadPicManager? = null
    /**
     * Form rows bound to the adapter; each row carries a key, a value and a type that decides how
     * a click is handled.
     */
    private var applyLiveInfoList: ArrayList<ApplyLiveInfoBean> = ArrayList()
    /**
     * Replaced as a whole by a successful upload event; the handler only uses the first URL when
     * both lists have the same size.
     */
    internal var fileIdList: ArrayList<String> = ArrayList()
    internal var fileUrllist: ArrayList<String> = ArrayList()
    private val mRequestPermissionResult = ArrayList<Int>()
    private val path = ""
    /**
     * Rebuilt by checkContent on every commit; the same instance is posted in both events, so any
     * receiver holding it sees it cleared by the next validation.
     */
    private val parameterHashMap = HashMap<String, Any?>()
    /**
     * True for a new application; initData sets it false for any status from 0 to 3, and the
     * re-apply branch of the commit click sets it true again.
     */
    private var isEditContent: Boolean = true
    private var student_level_info: String = ""
    private var phone: String = ""
    private var headimg: String = ""
    /**
     * Kept when the user-info request fails, since only the success observer overwrites it.
     */
    private var kaName: String = "暂无绑定"

    /**
     * Last time picked in the picker; it persists across dialogs, so closing a dialog without
     * picking writes the previous value back into the row.
     */
    private var selectTime: String = ""

    private val adapter: ApplyLiveInfoAdapter by lazy {
        ApplyLiveInfoAdapter()
    }

    /**
     * Scoped to this fragment, so its LiveData and the observers registered in setData share the
     * fragment's lifecycle.
     */
    private val applyLiveForInfoModel: ApplyLiveForInfoModel by lazy {
        ViewModelProviders.of(this).get(ApplyLiveForInfoModel::class.java)
    }

    @SuppressLint("HandlerLeak")
    internal var handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // 12 matches the type given to UploadPicManager in initView and the type filtered
                // in uploadStatus.
                12 -> {
                    dismissLoading()
                    // Example: one uploaded picture gives one id and one URL, so the header row
                    // takes that URL and only that row is redrawn; unequal or empty lists just
                    // hide the loading view.
                    if (fileUrllist.size == fileIdList.size) {
                        if (fileUrllist.size > 0) {
                            for (ii in applyLiveInfoList.indices) {
                                if ("header" == applyLiveInfoList[ii].liveInfoKey) {
                                    applyLiveInfoList[ii].liveInfoValues = fileUrllist[0]
                                    adapter.notifyItemChanged(ii)
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apply_live_info_layout, container, false)
    }

    override fun loadData(view: View?, bundle: Bundle?) {
        super.loadData(view, bundle)
        // Results arrive through the observers registered in setData, not through a return value.
        applyLiveForInfoModel.applyLiveForInfo()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The 12 passed here is the type later checked in uploadStatus and sent to the handler.
        uploadPicManager = UploadPicManager(mActivity, this, 12, true)

        uploadPicManager!!.setImageTYPE("live-info")

        layoutmanager = LinearLayoutManager(mActivity)
        requireView().findViewById<RecyclerView>(R.id.rlvApplyLiveInfo).apply {
            layoutManager = layoutmanager
            adapter = this@ApplyLiveInfoFragment.adapter
        }

        // Throws if the fragment has no arguments; a missing key gives a null bean and the
        // new-application path.
        applyLiveDetailBean = arguments!!.getSerializable("applyLiveDetailBean") as ApplyLiveDetailBean?

        setData()
    }

    private fun setData() {
        // On success the user's phone, avatar and KA name are stored before initData, so rows
        // without a detail bean use them as defaults.
        applyLiveForInfoModel.applyLiveForInfoData.successLiveData.observe(this, Observer {
            requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20InfoTypeLayout).showContent()
            phone = it!!.body.data.user_info.phone
            headimg = it.body.data.user_info.headimg
            kaName = it.body.data.user_info.ka_username

            initData()
        })
        // On error the form is still built, with empty phone and avatar and the default KA name,
        // and the message is shown.
        applyLiveForInfoModel.errorapplyLiveForInfoData.errorLiveData.observe(this, Observer {
            requireView().findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20InfoTypeLayout).showContent()
            initData()
            showError(it!!.msg)
        })
    }

    private fun initData() {
        // The first argument is the key matched elsewhere, the third the value and the fifth the
        // type the click listener checks; a value from the detail bean wins over the user info.
        applyLiveInfoList.add(ApplyLiveInfoBean("header", "设置头像", applyLiveDetailBean?.data?.header ?: headimg, "", "SELECT", false))
        applyLiveInfoList.add(ApplyLiveInfoBean("mobile", "手机号码", applyLiveDetailBean?.data?.mobile ?: phone, "请输入手机号码", "EDIT", false))
        applyLiveInfoList.add(ApplyLiveInfoBean("title", "直播主题", applyLiveDetailBean?.data?.title ?: "", "请输入本次直播主题", "EDIT", false))
        applyLiveInfoList.add(ApplyLiveInfoBean("username", "主讲人", applyLiveDetailBean?.data?.username ?: "", "请输入本次直播讲师", "EDIT", false))
        // Converted to text because every row value is a string.
        applyLiveInfoList.add(ApplyLiveInfoBean("student_num", "人数", applyLiveDetailBean?.data?.student_num?.toString()
                ?: "", "请设置本次直播人数限制", "EDIT", false))
        applyLiveInfoList.add(ApplyLiveInfoBean("start_time", "开始时间", applyLiveDetailBean?.data?.start_time ?: "", "请设置本次直播开始时间", "EDIT", false))
        applyLiveInfoList.add(ApplyLiveInfoBean("ka_username", "所属KA", applyLiveDetailBean?.data?.ka_username ?: kaName, "我的KA", "EDIT", false))

        // Any status from 0 to 3 locks the form; another status leaves it editable but still
        // applies the purview and level display below.
        if (applyLiveDetailBean != null) {
            when (applyLiveDetailBean!!.data.apply_status) {
                //申请结果类型（0=申请中，1=审核成功，2=审核失败,3=审核取消）
                0 -> {
                    isEditContent = false
                    requireView().findViewById<LinearLayout>(R.id.lltLiveSetting).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).text = "申请信息审核中"
                    // While under review the commit row is dimmed to half opacity and made
                    // non-clickable.
                    requireView().findViewById<LinearLayout>(R.id.lltCommit).isClickable = false
                    requireView().findViewById<LinearLayout>(R.id.lltCommit).alpha = 0.5f
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        text = "复制直播间链接"
                    }
                    // setCompoundDrawables draws a drawable only within the bounds it already has,
                    // so the bounds are set to the drawable's minimum size first.
                    resources.getDrawable(R.mipmap.zhi20_v2_live_link_copy_iv).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvCommit).setCompoundDrawables(this, null, null, null)
                    }
                    resources.getDrawable(R.mipmap.zhi_iv_to_audit).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvApprovalStatus).setCompoundDrawables(this, null, null, null)
                    }
                }
                1 -> {
                    isEditContent = false
                    requireView().findViewById<LinearLayout>(R.id.lltLiveSetting).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvPrompt).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).text = "申请信息已通过"
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        text = "复制直播间链接"
                    }
                    resources.getDrawable(R.mipmap.zhi20_v2_live_link_copy_iv).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvCommit).setCompoundDrawables(this, null, null, null)
                    }
                    resources.getDrawable(R.mipmap.zhi_v2_order_complete).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvApprovalStatus).setCompoundDrawables(this, null, null, null)
                    }
                }
                // Failed and cancelled applications offer "apply again" and drop the copy icon
                // from the button text.
                2 -> {
                    isEditContent = false
                    requireView().findViewById<LinearLayout>(R.id.lltLiveSetting).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).text = "申请信息审核失败"
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        text = "重新申请"
                    }
                    resources.getDrawable(R.mipmap.zhi_v2_order_cancel).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvApprovalStatus).setCompoundDrawables(this, null, null, null)
                    }
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        setCompoundDrawables(null, null, null, null)
                    }
                }
                3 -> {
                    isEditContent = false
                    requireView().findViewById<LinearLayout>(R.id.lltLiveSetting).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvApprovalStatus).text = "申请信息审核已取消"
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        text = "重新申请"
                    }
                    resources.getDrawable(R.mipmap.zhi_v2_order_cancel).apply {
                        setBounds(0, 0, this.minimumWidth, this.minimumHeight)
                        requireView().findViewById<TextView>(R.id.tvApprovalStatus).setCompoundDrawables(this, null, null, null)
                    }
                    requireView().findViewById<TextView>(R.id.tvCommit).apply {
                        setCompoundDrawables(null, null, null, null)
                    }
                }
            }

            // 1 and 2 show the viewer-permission row and 3 hides it; any other value leaves the
            // type label and the row unchanged.
            when (applyLiveDetailBean!!.data.purview) {
                1 -> {
                    requireView().findViewById<TextView>(R.id.tvLiveType).text = "加密直播"
                    requireView().findViewById<RelativeLayout>(R.id.rltUserAuthority).visibility = View.VISIBLE
                }
                2 -> {
                    requireView().findViewById<TextView>(R.id.tvLiveType).text = "平台直播"
                    requireView().findViewById<RelativeLayout>(R.id.rltUserAuthority).visibility = View.VISIBLE
                }
                3 -> {
                    requireView().findViewById<TextView>(R.id.tvLiveType).text = "全网直播"
                    requireView().findViewById<RelativeLayout>(R.id.rltUserAuthority).visibility = View.GONE
                }
            }

            // Example: ["A", "B"] builds "A、B、" and the substring drops the trailing separator to
            // give "A、B"; an empty list leaves the text untouched.
            if (applyLiveDetailBean!!.data.student_level_info != null) {
                student_level_info = ""
                for (s in applyLiveDetailBean!!.data.student_level_info!!) {
                    student_level_info = "$student_level_info$s、"
                }
                if (student_level_info.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.tvLiveAuthority).text = student_level_info.substring(0, student_level_info.length - 1)
                }
            }
        }

        // The edit flag is set before the data so the adapter binds the rows in the right mode.
        adapter.setIsEditContent(isEditContent)
        adapter.setData(applyLiveInfoList)
    }

    override fun initListeners(view: View?, savedInstanceState: Bundle?) {
        super.initListeners(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.lltCommit).setOnClickListener {
            // Only a locked existing application takes this branch; a new or reopened form goes to
            // validation.
            if (applyLiveDetailBean != null && !isEditContent) {
                when (applyLiveDetailBean!!.data.apply_status) {
                    // Clicks during review do nothing.
                    0 -> {

                    }
                    1 -> {
                        SystemUtil.CopyText(context as Activity, applyLiveDetailBean!!.data.link)
                    }
                    // Reopens the form for editing and relabels the button "next step", so the
                    // next click takes the validation branch, and checkContent then adds the
                    // application id.
                    2, 3 -> {
                        isEditContent = true
                        requireView().findViewById<LinearLayout>(R.id.lltLiveSetting).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvApprovalStatus).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tvCommit).apply {
                            text = "下一步"
                        }

                        adapter.setIsEditContent(isEditContent)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                // Both events receive the same parameter map, and only after every required row
                // has a value.
                if (checkContent()) {
                    EventBus.getDefault().post(ApplyLiveCommitEvent(false, parameterHashMap))
                    EventBus.getDefault().post(ApplyLiveInfoEvent(1, parameterHashMap))
                }
            }
        }

        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // A SELECT row starts the photo flow with the camera rationale text; the
                // start_time row opens the time picker; clicks on other rows are ignored here.
                if ("SELECT" == applyLiveInfoList[position].liveInfoType) {
                    Util.hideKeyBoard2(mActivity)
                    uploadPicManager!!.addPhoto("摄像头权限用于信息登记时上传图片")
                } else if ("EDIT" == applyLiveInfoList[position].liveInfoType && "start_time" == applyLiveInfoList[position].liveInfoKey) {
                    Util.hideKeyBoard2(mActivity)
                    showTimeDialog()
                }
            }

            override fun onItemClick(position: Int, clickView: View?) {

            }
        })
    }

    /**
     * A new DateSelectManager is built on each call; the select listener stores the formatted
     * time, and the dismiss listener copies it into the start_time row, clears that row's arrow
     * flag and refreshes the whole list.
     */
    private fun showTimeDialog() {
        val dateSelectManager = DateSelectManager()
        dateSelectManager.showTimeHMPickerView(mActivity, true)

        dateSelectManager.timePickerView.setOnDismissListener {
            for (i in applyLiveInfoList.indices) {
                if ("start_time" == applyLiveInfoList[i].liveInfoKey) {
                    applyLiveInfoList[i].liveSelectTimeArrow = false
                    applyLiveInfoList[i].liveInfoValues = selectTime
                    adapter.notifyDataSetChanged()
                    break
                }
            }
        }
        dateSelectManager.setOnTimeSelectListener { date, v ->
            selectTime = VeDate.dateToStrLong4(date)
        }
    }

    /**
     * Rows are checked in list order and the first empty required value stops with its toast, so
     * with both title and speaker blank only the title message appears; TextUtils.isEmpty already
     * treats null as empty.
     */
    private fun checkContent(): Boolean {
        parameterHashMap.clear()
        for (bean in applyLiveInfoList) {
            when (bean.liveInfoKey) {
                "header" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请设置头像")
                        return false
                    }
                }
                "mobile" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请输入手机号码")
                        return false
                    }
                }
                "title" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请输入本次直播主题")
                        return false
                    }
                }
                "username" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请输入本次直播讲师")
                        return false
                    }
                }
                "start_time" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请设置本次直播开始时间")
                        return false
                    }
                }

                "student_num" -> {
                    if (TextUtils.isEmpty(bean.liveInfoValues) || bean.liveInfoValues == null) {
                        Util.showTextBToast2(App.INSTANCE, "请设置本次直播人数限制")
                        return false
                    }
                }
            }
            // The KA name is shown but never sent; every other row, including unchecked keys, is
            // copied into the map.
            if (!TextUtils.equals("ka_username", bean.liveInfoKey)) {
                parameterHashMap[bean.liveInfoKey] = bean.liveInfoValues
            }
        }

        //编辑重新申请传递申请Id
        if (applyLiveDetailBean != null) {
            // Only failed or cancelled applications send the id, so resubmitting refers to the
            // existing record.
            when (applyLiveDetailBean!!.data.apply_status) {
                2, 3 -> {
                    parameterHashMap["id"] = applyLiveDetailBean!!.data.id
                }
            }
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Loading stays visible until the handler or the failure branch of uploadStatus hides it
        // once the upload finishes.
        if (resultCode == Activity.RESULT_OK) {
            showLoading()
            when (requestCode) {
                3 -> //拍照
                    uploadPicManager!!.takePicUpload(data, null, path, false)
                1 -> //相册选择
                    uploadPicManager!!.choosePicUplaod(data, null, path, false)
            }
        }
    }

    /**
     * Unregisters from EventBus and releases the upload connection; the field is nulled so later
     * checks skip it.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

        if (uploadPicManager != null) {
            uploadPicManager!!.destroyConn()
            uploadPicManager = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only request 1020 is handled; the picker or the permission dialog is shown once the number
     * of results equals the count the upload manager expects, and an empty result array is
     * ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1020) {
            mRequestPermissionResult.clear()

            if (grantResults.isNotEmpty()) {
                for (grantResult in grantResults) {
                    mRequestPermissionResult.add(grantResult)
                }
                if (mRequestPermissionResult.size == uploadPicManager!!.mRequestPermissionCount) {
                    // All permissions granted opens the picture chooser; any denial shows the
                    // permission dialog.
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager!!.showPicDialog()
                    } else {
                        uploadPicManager!!.showPermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * Only events of type 12 touch this form, but the upload connection is released for every
     * event received, whatever its type.
     */
    @Subscribe
    fun uploadStatus(msg: UploadPicEventBean?) {
        if (msg != null && msg.type == 12) {
            if (msg.isSuccess) {
                fileIdList = msg.fileIdList
                fileUrllist = msg.fileUrllist
                handlers.sendEmptyMessage(12)
            } else {
                // Hiding the loading view is posted to the handler so it runs on the handler's
                // thread, not on the thread that posted the event.
                handlers.post { dismissLoading() }
                Util.showTextBToast(App.INSTANCE, resources.getString(R.string.zhi20_v2_name_169), false)
            }
        }

        if (uploadPicManager != null) {
            uploadPicManager!!.destroyConn()
        }
    }
}
