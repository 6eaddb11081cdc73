/*
 * A form for applying to host a live stream. It collects an access type (purview), a cover image,
 * a password and the viewer levels allowed to watch, writes them into a shared request map, and
 * submits that map after a confirmation dialog. initView reads the arguments, sets up two grids
 * and calls setData, which registers LiveData observers. The info request from initData then fills
 * both grids and decides which sections are shown. EventBus delivers two things: fields from other
 * form steps, which are merged into the map, and upload results, which a Handler turns into the
 * displayed cover.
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
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.EPermissionUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.CommonAlertDialog
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.example.commonlib.eventbus.UploadPicEventBean
import com.example.commonlib.httplib.bean.beanresponse.ApplyLiveForInfoBean
import com.example.commonlib.listener.OnItemClickListener
import com.example.commonlib.service.UploadPicManager
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.ApplyLiveSelectTypeAdapter
import com.elvato.interactiveslives.adapter.ApplyLiveTypeAdapter
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import com.elvato.interactiveslives.model.AginApplyLiveModel
import com.elvato.interactiveslives.model.ApplyLiveForInfoModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.fragment_apply_live_type_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApplyLiveTypeFragment : BaseFragment() {

    /**
     * The application passed in through the arguments, if any. When present it seeds purview, the
     * cover path and the viewer levels that start out selected, and its apply_status picks which
     * submit call is used.
     */
    private var applyLiveDetailBean: ApplyLiveDetailBean? = null
    private var layoutmanagerSelectType: GridLayoutManager? = null
    private var layoutmanager: GridLayoutManager? = null
    private val selectTypeadapter by lazy {
        ApplyLiveSelectTypeAdapter()
    }
    private val adapter by lazy {
        ApplyLiveTypeAdapter()
    }

    private var applyLiveForInfoBean: ApplyLiveForInfoBean? = null
    private val applyLiveForInfoModel: ApplyLiveForInfoModel by lazy {
        ViewModelProviders.of(this).get(ApplyLiveForInfoModel::class.java)
    }
    private val aginApplyModel: AginApplyLiveModel by lazy {
        ViewModelProviders.of(this).get(AginApplyLiveModel::class.java)
    }
    /**
     * The request body that is finally submitted. Other steps add their entries through
     * switchFragment, and the commit handler adds purview, password, images and student_level.
     */
    private var map: HashMap<String, Any>? = null
    private var uploadPicManager: UploadPicManager? = null
    /**
     * Access types returned by the info request. A clicked type's value becomes purview.
     */
    private var allSelectLiveTypeList =
        ArrayList<ApplyLiveForInfoBean.DataBean.ApplyTypeBean.TypeListBean>()
    /**
     * The full viewer-level list. Its first entry is used as the "all" entry: its text labels
     * tvSelectAllUser, and its value alone is sent when everything is selected.
     */
    private var allApplyLiveTypeList = ArrayList<ApplyLiveForInfoBean.DataBean.AuthListBean>()
    /**
     * A subList view of allApplyLiveTypeList starting at index 1, so it shares the same entry
     * objects. Toggling isSelect here also changes the full list, and the "all" entry never
     * appears in the grid.
     */
    private var applyLiveTypeList = listOf<ApplyLiveForInfoBean.DataBean.AuthListBean>()
    /**
     * Set when every viewer level is chosen. Submit then sends only the first entry's value.
     */
    private var isSelectAll = false
    /**
     * Set when the director group is chosen as a whole. Submit then sends only the "allDirector"
     * entry's value in place of the separate type "5" entries.
     */
    private var isSelectAllDirector = false
    /**
     * Replaced wholesale by uploadStatus. The Handler shows a cover only when both lists have the
     * same size.
     */
    internal var fileIdList = ArrayList<String>()
    internal var fileUrllist = ArrayList<String>()


    /**
     * Grant results copied from the last permission callback with request code 1020.
     */
    private val mRequestPermissionResult = ArrayList<Int>()


    /**
     * URL of the current cover image. An empty string means there is no cover, and submit refuses
     * it.
     */
    private var path = ""
    /**
     * Defaults to 2 until it is taken from the existing application or from a clicked type. Values
     * 1, 2 and 3 each switch the password and viewer-selection sections differently.
     */
    private var purview = 2


    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_apply_live_type_layout, container, false)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {
        super.initData(view, savedInstanceState)
        // Starts the info fetch. The retry listener on liveTypeLayout calls this again; results
        // arrive through the observers registered in setData.
        applyLiveForInfoModel.applyLiveForInfo()
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // arguments must be present. Both entries may be absent; a missing map starts empty.
        applyLiveDetailBean =
            arguments!!.getSerializable("applyLiveDetailBean") as ApplyLiveDetailBean?
        map =
            arguments!!.getSerializable("map") as HashMap<String, Any>? ?: HashMap()
        // Reuses the access type of an existing application so the type grid opens on it.
        applyLiveDetailBean?.let {
            purview = it.data.purview
        }

        // Tag 13 is the same value uploadStatus and the Handler check for. Events carrying another
        // type are ignored.
        uploadPicManager = UploadPicManager(mActivity, this, 13, true)
        uploadPicManager!!.setImageTYPE("live-info")

        // The access-type grid has three columns and the viewer-level grid below has four.
        layoutmanagerSelectType = GridLayoutManager(mActivity, 3)
        rlvSelectLiveType.layoutManager = layoutmanagerSelectType!!
        rlvSelectLiveType.adapter = selectTypeadapter

        layoutmanager = GridLayoutManager(mActivity, 4)
        rlvLiveSelectUser.layoutManager = layoutmanager
        rlvLiveSelectUser.adapter = adapter

        // Must run after the adapters are attached, because its observers push data into them.
        setData()
    }

    override fun initListener(view: View?, savedInstanceState: Bundle?) {
        super.initListener(view, savedInstanceState)
        // A retry from the error or empty page shows loading and repeats the info request.
        liveTypeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                liveTypeLayout.showLoading()
                initData(null, null)
            }
        })
        selectTypeadapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Each purview value toggles the viewer-selection and advanced-password sections
                // and sets the hint text. A value outside 1 to 3 is still stored, but the
                // visibility stays as it was.
                purview = allSelectLiveTypeList[position].value
                when (purview) {
                    3 -> {
                        lltSelectUser.visibility = View.GONE
                        lltAdvancedUserPws.visibility = View.GONE
                        tvLiveTypePrompt.text = "任何人都可以用链接创建直播，直播将对外公开开放。"
                    }
                    1 -> {
                        lltSelectUser.visibility = View.VISIBLE
                        lltAdvancedUserPws.visibility = View.VISIBLE
                        tvLiveTypePrompt.text = "支持英文和数字，不区分大小写，不支持特殊符号"
                    }
                    2 -> {
                        lltSelectUser.visibility = View.VISIBLE
                        lltAdvancedUserPws.visibility = View.GONE
                        tvLiveTypePrompt.text = "任何人都可以用链接创建直播，直播将对平台学员开放。"
                    }
                }
                // Tells the type grid which value to highlight.
                selectTypeadapter.setPurviewData(purview)
            }

            override fun onItemClick(position: Int, view: View?) {

            }
        })

        // For each password field, the clear icon is shown only while the text is non-empty,
        // hidden when focus leaves, and clicking it empties the field.
        etInputAdvancedUserPws.addTextChangedListener(TW(advancedUserPwsClose))
        etInputAdvancedUserPws.onFocusChangeListener = FC(advancedUserPwsClose, etInputAdvancedUserPws)
        advancedUserPwsClose.setOnClickListener(CC(etInputAdvancedUserPws))

        etInputGeneralUserPws.addTextChangedListener(TW(generalUserPwsClose))
        etInputGeneralUserPws.onFocusChangeListener = FC(generalUserPwsClose, etInputGeneralUserPws)
        generalUserPwsClose.setOnClickListener(CC(etInputGeneralUserPws))
        // Removing the cover empties path, so a new image must be added before submit passes.
        ivDeletePic.setOnClickListener {
            fileUrllist.clear()
            fileIdList.clear()
            path = ""
            ivDeletePic.visibility = View.GONE//图片删除按钮
            ivAddPic.visibility = View.VISIBLE//图片添加按钮
            BitmapUtil.setRoundedCornersImage(ivLiveCover, "", com.example.commonlib.R.color.transparent, Util.dip2px(com.example.commonlib.commonutil.App, 5.0f), false)
        }
        ivAddPic.setOnClickListener {
            //添加图片
            uploadPicManager!!.addPhoto("摄像头权限用于信息登记时上传图片")
        }
        tvPrevious.setOnClickListener { }
        // Checks run in this order: password depending on groupid, then cover, then viewer levels.
        // The first failure shows a toast and returns before the dialog, but values already
        // written, such as purview, stay in the map.
        tvCommitReview.setOnClickListener {
            //提交
            map!!["purview"] = purview.toInt()

            when {
                // Requires the info response to have arrived. groupid 0 always needs the general
                // password, groupid 1 needs the advanced password only for purview 1, and any
                // other groupid skips passwords.
                applyLiveForInfoBean!!.data.apply_type.groupid == 0 -> {
                    //普通用户需要设置一个固定密码
                    if (TextUtils.isEmpty(etInputGeneralUserPws.text.toString().trim())) {
                        Util.showTextBToast2(App, "请设置一个固定密码")
                        return@setOnClickListener
                    }
                    map!!["password"] = etInputGeneralUserPws.text.toString().trim()
                }
                applyLiveForInfoBean!!.data.apply_type.groupid == 1 -> {
                    //白名单用户选择类型1时需要设置固定密码
                    if (purview == 1) {
                        if (TextUtils.isEmpty(etInputAdvancedUserPws.text.toString().trim())) {
                            Util.showTextBToast2(App, "请设置一个固定密码")
                            return@setOnClickListener
                        }
                        map!!["password"] = etInputAdvancedUserPws.text.toString().trim()
                    }
                }
            }

            if (TextUtils.isEmpty(path)) {
                Util.showTextBToast2(App, "请设置直播封面图")
                return@setOnClickListener
            }
            map!!["images"] = path

            // Select-all sends a single value, taken from the first entry of the full list.
            if (isSelectAll) {
                //全选
                map!!["student_level"] = allApplyLiveTypeList[0].value
            } else {
                // Purview 3 sends no student_level from this click. Any value already in the map
                // from an earlier entry is left as it is.
                if (purview != 3) {
                    // Builds a string of values each followed by "@". For example, with
                    // isSelectAllDirector set, an allDirector entry "d", two type "5" entries and
                    // a selected entry "x" give "d@x@", because the type "5" entries are skipped
                    // in that case.
                    var selectAuthority = ""
                    for (it in applyLiveTypeList) {
                        if (TextUtils.equals("allDirector", it.type) || TextUtils.equals("5", it.type)) {
                            if (isSelectAllDirector) {
                                if (TextUtils.equals("allDirector", it.type)) {
                                    selectAuthority += "${it.value}@"
                                }
                            } else {
                                if (it.isSelect) {
                                    selectAuthority += "${it.value}@"
                                }
                            }
                        } else {
                            if (it.isSelect) {
                                selectAuthority += "${it.value}@"
                            }
                        }
                    }
                    if (selectAuthority.isEmpty()) {
                        Util.showTextBToast2(App, "请设置学员观看权限")
                        return@setOnClickListener
                    }
                    map!!["student_level"] = selectAuthority
                }
            }

            // Confirmation dialog. Only callback type 1 submits.
            CommonAlertDialog().apply {
                setType(1)
                setViewStyle(false, true, false)
                setOutOnclick(false)
                setBtnHidden(false)
                setDialogHW(Util.sp2pxs(App, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
                setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
                    override fun getCommonAlertType(type: Int) {
                        if (type == 1) {
                            // An existing application with apply_status 2 or 3 is re-submitted
                            // through aginApplyLive. Any other status, or no prior application,
                            // goes through applyLive.
                            applyLiveDetailBean.let {
                                if (it != null && (it.data.apply_status == 2 || it.data.apply_status == 3)) {
                                    map?.let {
                                        aginApplyModel.aginApplyLive(it)
                                    }
                                } else {
                                    //提交审核
                                    map?.let {
                                        aginApplyModel.applyLive(it)
                                    }
                                }
                            }
                        }
                    }
                })

                setViewContent("", "请确定申请无误后再提交，审核时间会在24小时之内完成，具体审核状态以短信通知为准，一旦审核通过内容将不可修改。", "返回", "确认提交")
            }.showDialog(mActivity, this.fragmentManager)
        }
        // Flips both flags together and sets every grid entry to match. The "all" entry at index 0
        // of the full list is not part of applyLiveTypeList, so its isSelect is not changed here.
        tvSelectAllUser.setOnClickListener {
            if (isSelectAll) {
                isSelectAll = false
                isSelectAllDirector = false
                tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_24)
                tvSelectAllUser.setTextColor(resources.getColor(R.color.text_color_2))
                applyLiveTypeList.forEach {
                    it.isSelect = false
                }
            } else {
                isSelectAll = true
                isSelectAllDirector = true
                tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_23)
                tvSelectAllUser.setTextColor(resources.getColor(R.color.white))
                applyLiveTypeList.forEach {
                    it.isSelect = true
                }
            }
            adapter.notifyDataSetChanged()
        }

        // Toggles the clicked entry and then restores agreement between the entry, the
        // director-group entry and the select-all state.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                applyLiveTypeList[position].isSelect = !applyLiveTypeList[position].isSelect
                // Clicking the director-group entry copies its new state onto every type "5"
                // entry.
                if (applyLiveTypeList[position].isAllType) {//点击全选导员
                    isSelectAllDirector = applyLiveTypeList[position].isSelect
                    applyLiveTypeList.forEach {
                        if (TextUtils.equals("5", it.type)) {
                            it.isSelect = applyLiveTypeList[position].isSelect
                        }
                    }
                } else {
                    // Clicking a single type "5" entry recomputes the director-group entry. The
                    // decision is remade on every loop pass, and by the last pass the count covers
                    // the whole list. So if the group entry exists, it ends selected only when no
                    // type "5" entry is unselected.
                    if (TextUtils.equals("5", applyLiveTypeList[position].type)) {
                        var isNoSelectDirEctor = 0
                        var allTypeAuthor: ApplyLiveForInfoBean.DataBean.AuthListBean? = null
                        for (it in applyLiveTypeList) {
                            if (TextUtils.equals("5", it.type)) {
                                if (!it.isSelect) {
                                    isNoSelectDirEctor++
                                }
                            }
                            if (it.isAllType) {
                                allTypeAuthor = it
                            }

                            allTypeAuthor?.let {
                                if (isNoSelectDirEctor > 0) {
                                    it.isSelect = false
                                    isSelectAllDirector = false
                                } else {
                                    isSelectAllDirector = true
                                    it.isSelect = true
                                }
                            }
                        }
                    }
                }

                // A deselection always clears select-all. A selection counts unselected entries,
                // and the decision made on the last pass wins. For example, if 4 of 4 entries are
                // selected the count stays 0 and select-all turns on; if 3 of 4 are selected it
                // stays off.
                if (!applyLiveTypeList[position].isSelect) {
                    isSelectAll = false
                    tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_24)
                    tvSelectAllUser.setTextColor(resources.getColor(R.color.text_color_2))
                } else {
                    var numberSelectAll = 0
                    for (i in applyLiveTypeList) {
                        if (!i.isSelect) {
                            numberSelectAll++
                        }

                        if (numberSelectAll > 0) {
                            isSelectAll = false
                            tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_24)
                            tvSelectAllUser.setTextColor(resources.getColor(R.color.text_color_2))

                        } else {
                            isSelectAll = true
                            tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_23)
                            tvSelectAllUser.setTextColor(resources.getColor(R.color.white))
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            }

            override fun onItemClick(position: Int, view: View?) {

            }
        })
    }

    /**
     * Only RESULT_OK is handled. Request 3 returns a camera photo and request 1 an album pick, and
     * both hand the result to the upload manager, whose outcome comes back through uploadStatus.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK -> {
                onResultSuccess()
                //判断是否有图片路径的返回
                when (requestCode) {
                    3//拍照
                    -> {
                        uploadPicManager!!.takePicUpload(data, null, path, false)
                    }
                    1//相册
                    -> {
                        uploadPicManager!!.choosePicUplaod(data, null, path, false)
                    }
                }
            }
        }
    }

    /**
     * Unregisters from EventBus and releases the upload connection. The null check on
     * uploadPicManager stops a second release from running.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        uploadPicManager?.let {
            it.destroyConn()
            uploadPicManager = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("HandlerLeak")
    internal var handlers: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                13//图片上传成功
                -> {
                    hideLoading()
                    if (fileUrllist.size == fileIdList.size) {
                        if (fileUrllist.size > 0) {
                            ivDeletePic.visibility = View.VISIBLE//图片删除按钮
                            ivAddPic.visibility = View.GONE//图片添加按钮
                            path = fileUrllist[0]
                            BitmapUtil.setRoundedCornersImage(ivLiveCover, fileUrllist[0], com.example.commonlib.R.color.transparent, Util.dip2px(com.example.commonlib.commonutil.App, 1.0f), false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Request 1020 is the upload manager's permission request. An empty result array, as when the
     * request is interrupted, is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            1020 -> {
                val length: Int = grantResults.size
                if (length == 0) {
                    return
                }
                mRequestPermissionResult.clear()
                for (i in 0 until length) {
                    val result = grantResults[i]
                    mRequestPermissionResult.add(result)
                }

                //如果是请求权限的回调，那这个数量应该跟我申请的数量是相同的
                if (mRequestPermissionResult.size == uploadPicManager!!.mRequestPermissionCount) {//已确定权限申请
                    //判断权限是否允许,允许就走下一步
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager!!.showPicDialog()
                    } else {
                        //权限申请失败
                        uploadPicManager!!.showPermissionDialog()
                    }
                }
            }
        }
    }

    /**
     * Merges fields sent by other steps into the request map unless the event is flagged isRefish.
     * Keys already present are overwritten.
     */
    @Subscribe
    public fun switchFragment(applyLiveCommitEvent: ApplyLiveCommitEvent) {
        if (!applyLiveCommitEvent.isRefish) {
            map?.let {
                it.putAll(applyLiveCommitEvent.hashMap)
            }
        }
    }


    @Subscribe
    public fun uploadStatus(msg: UploadPicEventBean?) {
        msg?.let {
            when (it.type) {
                13//上传图片返回的结果
                -> {
                    if (msg.isSuccess) {//全部上传成功
                        fileIdList = it.fileIdList
                        fileUrllist = it.fileUrllist
                        handlers.sendEmptyMessage(13)//通知显示封面图
                    } else {
                        Util.showTextBToast(App, this.resources.getString(R.string.zhi20_v2_name_169), false)//图片上传失败
                    }
                }
                else -> {}
            }
        }

        uploadPicManager?.destroyConn()
    }

    /**
     * Preselects viewer levels from the existing application's student_level. Matching entries are
     * marked selected, an "allDirector" match sets the director flag, and an "all" match sets both
     * flags. Flags set partway through only affect entries visited after them, and setData later
     * applies select-all to the grid entries.
     */
    private fun compareSelectAuthority() {
        // With no level list, no prior application or no stored levels, everything starts selected
        // by default.
        if (allApplyLiveTypeList.size > 0 && applyLiveDetailBean != null && applyLiveDetailBean!!.data != null && applyLiveDetailBean!!.data.student_level!!.isNotEmpty()) {
            allApplyLiveTypeList.forEach {
                applyLiveDetailBean!!.data.student_level!!.forEach { it2 ->
                    if (TextUtils.equals(it.value, it2)) {
                        it.isSelect = true

                        if (TextUtils.equals("allDirector", it.type)) {//全选导员
                            isSelectAllDirector = true
                        }
                        if (TextUtils.equals("all", it.type)) {//全选 所有权限都是ture
                            isSelectAll = true
                            isSelectAllDirector = true
                            tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_23)
                            tvSelectAllUser.setTextColor(resources.getColor(R.color.white))
                        }
                    }
                }

                if (isSelectAll) {
                    it.isSelect = true
                } else {
                    if (isSelectAllDirector && TextUtils.equals("5", it.type)) {
                        it.isSelect = true
                    }
                }
            }
        } else {
            //默认点击全选学员
            isSelectAll = true
            isSelectAllDirector = true
            tvSelectAllUser.setBackgroundResource(R.drawable.shape_corners_bg_23)
            tvSelectAllUser.setTextColor(resources.getColor(R.color.white))
        }
    }

    private fun setData() {
        // Shows the existing cover and keeps its URL as path, so an unchanged cover passes the
        // submit check.
        applyLiveDetailBean?.let {
            path = it.data.images
            BitmapUtil.setGlideImage3(ivLiveCover, applyLiveDetailBean!!.data.images, R.color.transparent)
        }

        if (TextUtils.isEmpty(path)) {
            ivDeletePic.visibility = View.GONE//图片删除按钮
            ivAddPic.visibility = View.VISIBLE//图片添加按钮
        } else {
            ivDeletePic.visibility = View.VISIBLE//图片删除按钮
            ivAddPic.visibility = View.GONE//图片添加按钮
        }

        // Handles the info response. It fills the lists, applies prior selections, splits off the
        // "all" entry and decides which sections are visible from groupid.
        applyLiveForInfoModel.applyLiveForInfoData.successLiveData.observe(this, object : Observer<RequestLivesLiveData.RequestBody<ApplyLiveForInfoBean>> {
            override fun onChanged(body: RequestLivesLiveData.RequestBody<ApplyLiveForInfoBean>?) {
                liveTypeLayout.showContent()
                applyLiveForInfoBean = body!!.body
                // The casts require the parsed lists to actually be ArrayList instances.
                allSelectLiveTypeList = body.body.data.apply_type.type_list as ArrayList<ApplyLiveForInfoBean.DataBean.ApplyTypeBean.TypeListBean>
                allApplyLiveTypeList = body.body.data.auth_list as ArrayList<ApplyLiveForInfoBean.DataBean.AuthListBean>
                compareSelectAuthority()

                if (allApplyLiveTypeList.size > 0) {
                    // With only one entry, subList(1, 1) leaves the grid empty. With an empty
                    // list, applyLiveTypeList keeps its previous value.
                    applyLiveTypeList = allApplyLiveTypeList.subList(1, allApplyLiveTypeList.size)
                    tvSelectAllUser.text = allApplyLiveTypeList[0].text
                }

                // Makes sure every grid entry shows as selected when select-all came from prior
                // levels or from the default.
                if (isSelectAll) {
                    for (it in applyLiveTypeList){
                        it.isSelect = true
                    }
                }


                adapter.setData(applyLiveTypeList)
                selectTypeadapter.setData(allSelectLiveTypeList)
                // Highlights the current purview before groupid is checked. For groupid 0 the type
                // grid is hidden and purview is forced to 1 afterwards.
                selectTypeadapter.setPurviewData(purview)

                if (body.body.data.apply_type.groupid == 0) {//普通用户
                    purview = 1
                    lltSelectLiveType.visibility = View.GONE
                    lltGeneralUserLive.visibility = View.VISIBLE
                } else if (body.body.data.apply_type.groupid == 1) {//白名单用户
                    lltSelectLiveType.visibility = View.VISIBLE //显示直播类型选择相关控件
                    lltGeneralUserLive.visibility = View.GONE

                    when (purview) {
                        1 -> {
                            lltSelectUser.visibility = View.VISIBLE
                            lltAdvancedUserPws.visibility = View.VISIBLE
                            tvLiveTypePrompt.text = "支持英文和数字，不区分大小写，不支持特殊符号"
                        }
                        2 -> {
                            lltSelectUser.visibility = View.VISIBLE
                            lltAdvancedUserPws.visibility = View.GONE
                            tvLiveTypePrompt.text = "任何人都可以用链接创建直播，直播将对平台学员开放。"
                        }
                        3 -> {
                            lltSelectUser.visibility = View.GONE
                            lltAdvancedUserPws.visibility = View.GONE
                            tvLiveTypePrompt.text = "任何人都可以用链接创建直播，直播将对外公开开放。"
                        }
                    }

                } else {
                    Util.showTextBToast(App, "用户类型错误", false)
                    liveTypeLayout.showLoadError()
                }


            }

        })

        // A network error shows the network page and any other error shows the load-error page;
        // both also show the message.
        applyLiveForInfoModel.errorapplyLiveForInfoData.errorLiveData.observe(this, object : Observer<LivesLoadDataException> {
            override fun onChanged(e: LivesLoadDataException?) {
                //网络错误与其他错误显示不同的页面
                if (e!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                    liveTypeLayout.showNetError()
                } else {
                    liveTypeLayout.showLoadError()
                }
                showError(e.msg)

            }
        })

        //再次申请直播项目
        aginApplyModel.aginApplyLiveData.successLiveData.observe(this, Observer { })

        aginApplyModel.applyLiveData.successLiveData.observe(this, Observer { })
        // A failed submit only shows the error message. The form stays as it is so the user can
        // try again.
        aginApplyModel.erroraginApplyLiveData.errorLiveData.observe(this, object : Observer<LivesLoadDataException> {
            override fun onChanged(t: LivesLoadDataException?) {
                showError(t!!.msg)
            }

        })

    }

    /**
     * Clears the given field when clicked.
     */
    inner class CC(var input: EditText) : View.OnClickListener {
        override fun onClick(v: View) {
            input.setText("")
        }
    }

    /**
     * Shows the clear icon only while the field has focus and text. It hides with INVISIBLE,
     * whereas TW hides with GONE.
     */
    inner class FC(var viewClose: View, var input: EditText) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (hasFocus) {
                if (!TextUtils.isEmpty(input.text.toString())) {
                    viewClose.visibility = View.VISIBLE
                } else {
                    viewClose.visibility = View.INVISIBLE
                }
            } else {
                viewClose.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Shows the clear icon whenever the text is non-empty, whether or not the field has focus.
     */
    inner class TW(private var viewClose: View) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                viewClose.visibility = View.VISIBLE
            } else {
                viewClose.visibility = View.GONE
            }
        }
    }

}
