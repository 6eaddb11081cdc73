/*
 * Runs an identity-verification screen that fills its form from photos of both sides of an ID card
 * and then submits the form. Tapping an upload image sets uploadType and asks UploadPicManager for
 * a photo. Camera or gallery results come back through onActivityResult, and picture events arrive
 * on the EventBus. The upload result arrives in onEvent, which passes the first file id to
 * postPicData; that method stores the id for the current side, calls the OCR endpoint and copies
 * the recognised fields into the form. Once both sides have ids, the commit section is shown, and
 * commitInfo validates the fields and submits them with both ids.
 */
package com.elvato.interactiveslives.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.EPermissionUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.commonutil.VeDate
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils
import com.example.commonlib.dialog.SingletonWheelDialog
import com.example.commonlib.eventbus.InfoAulDentEvent
import com.example.commonlib.eventbus.InfoAulDentEventNew
import com.example.commonlib.eventbus.UploadPicEventBean
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.RetrofitManagerHeTong
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.service.TakePictureAfterUtils
import com.example.commonlib.service.UploadPicManager
import com.example.commonlib.widget.routermanager.RouterManager
import com.elvato.interactiveslives.R

import java.util.Calendar

import kotlinx.android.synthetic.main.activity_live_authentication.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LiveAuthenticationActivity : BaseActivity() {

    private var pvCustomTime: TimePickerView? = null

    private var uploadPicManager: UploadPicManager? = null
    /**
     * Refilled from grantResults on each permission callback and compared against
     * UploadPicManager's expected count.
     */
    private val mRequestPermissionResult = ArrayList<Int>()
    /**
     * Replaced, not merged, by the lists carried in each successful upload event; only the first
     * element of each is used.
     */
    private var uploadedFileIds = ArrayList<String>()
    private var uploadedFileUrls = ArrayList<String>()
    private val path = ""

    private var id_card_face_upload_id = ""
    private var id_card_face_upload_path = ""
    private var id_card_back_upload_id = ""
    private var id_card_back_upload_path = ""

    /**
     * 1 means the portrait side and 2 means the emblem side. It stays -1 until an upload button is
     * tapped, and postPicData stores an id only for 1 or 2.
     */
    private var uploadType = -1 //区分正反面

    /**
     * Checks name, sex, ID number, address, issuing authority and validity in that order; the
     * first empty one shows a toast and stops the submit.
     */
    private fun commitInfo() {

        val name = tv_id_name.text.toString();
        if (TextUtils.isEmpty(name.trim())) {
            Util.showTextBToast2(this, "真实姓名不能为空");
            return;
        }

        val sex = tv_sex.text;
        if (TextUtils.isEmpty(sex)) {
            Util.showTextBToast2(App.INSTANCE, "性别不能为空");
            return;
        }

        val id_card = tv_id_number.text.toString();
        if (TextUtils.isEmpty(id_card.trim())) {
            Util.showTextBToast2(App.INSTANCE, "身份证号码不能为空");
            return;
        }


        val id_card_address = tv_address.text.toString();
        if (TextUtils.isEmpty(id_card_address.trim())) {
            Util.showTextBToast2(App.INSTANCE, "身份证地址不能为空");
            return;
        }

        val id_card_issue = tv_issuing_authority.text.toString();
        if (TextUtils.isEmpty(id_card_issue.trim())) {
            Util.showTextBToast2(App.INSTANCE, "发证机关不能为空");
            return;
        }

        val id_card_end_time = tv_id_validity_period.text
        if (TextUtils.isEmpty(id_card_end_time)) {
            Util.showTextBToast2(App.INSTANCE, "身份证有效期不能为空");
            return;
        }

        // Name, ID number and issuing authority are sent trimmed, while sex, address and validity
        // are sent as displayed. The two upload ids are whatever postPicData last stored and are
        // empty strings if a side was never recognised.
        val request = HashMap<String, String>()
        request["name"] = tv_id_name.text.toString().trim()
        request["sex"] = tv_sex.text.toString()
        request["id_card"] = tv_id_number.text.toString().trim()
        request["id_card_address"] = tv_address.text.toString()
        request["id_card_end_time"] = tv_id_validity_period.text.toString()
        request["id_card_issue"] = id_card_issue.trim()
        request["id_card_face_upload_id"] = id_card_face_upload_id
        request["id_card_back_upload_id"] = id_card_back_upload_id
        showLoading()
        // On a true status it routes to the contract list and closes this screen; otherwise it
        // shows the server's error message. hideLoading runs in both branches and also on a
        // network failure.
        RetrofitManagerHeTong.build(this@LiveAuthenticationActivity)
                .getTicketListPeople(request)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ bean: BasisAccountBean ->
                    if (bean.isStatus) {
                        RouterManager.routerJump("/ck/my_contract_list")
                        this@LiveAuthenticationActivity.finish()

                    } else {
                        showError(bean.error_msg)
                    }
                    hideLoading()

                }, { e: Throwable ->
                    hideLoading()
                    showError(HttpFailResponse.exceptionInfo(e, this@LiveAuthenticationActivity, this)!!)
                })

    }

    /**
     * Both upload buttons share one picker flow and differ only in the uploadType they set first,
     * which later decides where the uploaded id and OCR fields go.
     */
    private fun initClick() {
        this.iv_upload_1.setOnClickListener {
            uploadType = 1
            uploadPicManager?.addPhoto("摄像头权限用于信息登记时上传图片")
        }

        this.iv_upload_2.setOnClickListener {
            uploadType = 2
            uploadPicManager?.addPhoto("摄像头权限用于信息登记时上传图片")
        }

        this.tv_sex.setOnClickListener {

            val data: MutableList<String?>? = mutableListOf()
            data?.add("男")
            data?.add("女")
            // Offers exactly two fixed choices; the chosen string is written straight into tv_sex,
            // which commitInfo later sends unchanged.
            val dialog = SingletonWheelDialog(this, data)
            dialog.show()

            dialog.setSelectSexListener { select_sex ->
                tv_sex.text = select_sex
                dialog.dismiss()
            }
        }

        back.setOnClickListener {
            finish()
        }

        this.tv_id_validity_period.setOnClickListener {
            showTimePickerView()
        }

        this.tv_live_commit.setOnClickListener {
            commitInfo()
        }
    }

    /**
     * Returns early only when both the id and the path are empty; if just one is empty, the call
     * still goes ahead with it.
     */
    private fun postPicData(upolod_id: String, picPath: String) {

        if (upolod_id.isEmpty() && picPath.isEmpty()) {
            Util.showTextBToast2(this, "获取数据失败，请重试")
            hideLoading()
            return
        }

        // The id is stored before the OCR call, so a side keeps its upload id even if recognition
        // fails or returns a false status.
        if (uploadType == 1) {
            id_card_face_upload_id = upolod_id
        } else if (uploadType == 2) {
            id_card_back_upload_id = upolod_id
        }

        // uploadType is read again when the response arrives, not captured at call time, so it
        // must still name the side that started this upload.
        RetrofitManager.build(this@LiveAuthenticationActivity)
                .postPaperOcr(upolod_id, uploadType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({ bean: InfoCertificateBean ->

                    hideLoading()
                    if (bean.isStatus) {

                        val data = bean.data

                        // The portrait side supplies name, sex, number and address; the emblem
                        // side supplies issuing authority and the validity end date, passed to
                        // stampToDate2 as a Long parsed from the string.
                        if (uploadType == 1) {
                            tv_id_name.setText(data.name)
                            tv_sex.text = data.sex
                            tv_id_number.setText(data.num)
                            tv_address.setText(data.address)
                            BitmapUtil.setGlideImage2(iv_upload_1, picPath, R.color.transparent)
                            iv_upload_tip_1.visibility = View.VISIBLE

                        } else if (uploadType == 2) {
                            tv_issuing_authority.setText(data.issue)
                            tv_id_validity_period.text = VeDate.stampToDate2(java.lang.Long.valueOf(data.end_date))
                            BitmapUtil.setGlideImage2(iv_upload_2, picPath, R.color.transparent)
                            iv_upload_tip_2.visibility = View.VISIBLE
                        }

                        // The commit section appears only after both sides have a stored id,
                        // whichever side finished last.
                        if (id_card_back_upload_id.isNotEmpty() && id_card_face_upload_id.isNotEmpty()) {
                            line_bank_info.visibility = View.VISIBLE
                            tv_live_commit.visibility = View.VISIBLE
                        }

                    } else {

                        showError(bean.error_msg)
                    }
                }, { e: Throwable ->
                    e.printStackTrace()
                    hideLoading()
                    showError(HttpFailResponse.exceptionInfo(e, this@LiveAuthenticationActivity, this)!!)
                })
    }

    /**
     * Opens a date-only picker limited to 1 Jan 1900 through 1 Jan 2100 (Calendar months are
     * zero-based, so 0 is January), starting at today.
     */
    private fun showTimePickerView() {
        val selectedDate = Calendar.getInstance()//系统当前时间

        val startDate = Calendar.getInstance()
        startDate.set(1900, 0, 1)

        val endDate = Calendar.getInstance()
        endDate.set(2100, 0, 1)

        //时间选择器 ，自定义布局
        pvCustomTime = TimePickerBuilder(activity, OnTimeSelectListener { date, _ ->

            val exp_date = date.time / 1000

            // The picked Date is converted from milliseconds to seconds before formatting, e.g.
            // 1,700,000,000,000 ms becomes 1,700,000,000.
            tv_id_validity_period.text = VeDate.stampToDate2(java.lang.Long.valueOf("" + exp_date))
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, CustomListener {
                    // The click handlers below dereference pvCustomTime only when tapped, which is
                    // after build() has returned and been assigned to it.
                    val tvSubmit = it.findViewById<TextView>(R.id.tv_finish)
                    val ivCancel = it.findViewById<TextView>(R.id.tv_cancel)

                    tvSubmit.setOnClickListener { //确定
                        // returnData hands the current wheel values to the OnTimeSelectListener
                        // above, which writes the validity text; the picker is then closed.
                        pvCustomTime!!.returnData()
                        pvCustomTime!!.dismiss()
                    }
                    ivCancel.setOnClickListener { //取消
                        pvCustomTime!!.dismiss()
                    }
                })
                .setContentTextSize(16)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(App.INSTANCE.resources.getColor(R.color.zhi20_v2_color_1))
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setLineSpacingMultiplier(2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .build()

        // The year, month and day wheels are the only ones enabled by setType above; no labels are
        // drawn.
        pvCustomTime!!.show()
    }

    /**
     * Guards the registration because EventBus throws if the same subscriber registers twice.
     */
    override fun initView2(savedInstanceState: Bundle?) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        tvTitle.text = "身份认证"

        var uploadHint = SpannableString("点击上传 人像面")
        // Colours indices 5 to 7: the four-character prefix plus the space take indices 0 to 4,
        // and the exclusive end 8 stops after the three-character side name.
        uploadHint.setSpan(ForegroundColorSpan(Color.parseColor("#4567EB")), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_upload_1.text = uploadHint

        uploadHint = SpannableString("点击上传 国徽面")
        uploadHint.setSpan(ForegroundColorSpan(Color.parseColor("#4567EB")), 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_upload_2.text = uploadHint

        // The 14 given here is the type that onEvent filters on, so upload results from other
        // managers are ignored.
        uploadPicManager = UploadPicManager(this, null, 14, false)
        uploadPicManager?.setImageTYPE("idcard")

        initClick()
    }

    @Subscribe
    fun infoAulDentEvent(infoAulDentEvent: InfoAulDentEventNew?) {

        //照片
        if (infoAulDentEvent != null) {
            showLoading()
            // 3 uploads through takePicUpload and 1 through choosePicUplaod; any other type shows
            // a toast and clears the loading indicator that was just shown.
            when (infoAulDentEvent.select_type) {
                3 -> {
                    uploadPicManager?.takePicUpload(null, infoAulDentEvent.bitmap, path, false)

                }
                1 -> {
                    uploadPicManager?.choosePicUplaod(null, infoAulDentEvent.bitmap, path, false)

                }
                else -> {
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照")
                    hideLoading()
                }
            }
        }
    }

    /**
     * Handles only RESULT_OK; for request codes 1 and 3 it opens another route and then posts the
     * bitmap as a sticky InfoAulDentEvent, so a subscriber registering after the post still
     * receives it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    if (data == null) {
                        return
                    }

                    // Any exception while reading the chosen picture is printed and swallowed,
                    // leaving no event posted.
                    try {

                        RouterManager.routerJump("/ck/InformationAuIdentActivity")
                        val bit = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data)
                        if (bit != null) {
                            EventBus.getDefault().postSticky(InfoAulDentEvent(bit, 1, 1))
                        }


                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                3 -> {//调用摄像头照的相

                    RouterManager.routerJump("/ck/InformationAuIdentActivity")
                    // Reads the photo from the URI the upload manager kept when it launched the
                    // camera; nothing is posted if no bitmap is decoded.
                    val photoBitmap = SaveUtils.getPhotoBitmap(activity, uploadPicManager!!.takeImgUri)
                    if (photoBitmap != null) { //如果根据返回的Uri有正常获取到图片

                        EventBus.getDefault().postSticky(InfoAulDentEvent(photoBitmap, 1, 3))
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
        // Also called after every upload result in onEvent; here it releases the manager when the
        // screen goes away.
        uploadPicManager?.destroyConn()
    }

    /**
     * 图片上传回调
     */
    @Subscribe
    fun onEvent(uploadPicEventBean: UploadPicEventBean?) {
        if (null != uploadPicEventBean) {
            // Events for other upload types are dropped before any loading state is touched.
            if (uploadPicEventBean.type != 14) return
            if (!uploadPicEventBean.isSuccess) {
                hideLoading()
                Util.showTextBToast(App.INSTANCE, "上传图片失败", false)
            } else {
                uploadedFileIds.clear()
                uploadedFileUrls.clear()
                uploadedFileIds = uploadPicEventBean.fileIdList
                uploadedFileUrls = uploadPicEventBean.fileUrllist
                // Sends only the first id and URL, matching one picture per tap; the failure
                // branch just hides loading and shows a toast.
                postPicData(uploadedFileIds[0], uploadedFileUrls[0])
            }
            // Runs after both success and failure, once the result for this upload has been
            // handled.
            uploadPicManager?.destroyConn()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The copied results are acted on only once their count matches the permission count
            // the upload manager requested; an empty or partial result returns without showing
            // anything.
            1020 -> {

                if (grantResults.isEmpty()) {
                    return
                }
                mRequestPermissionResult.clear()
                for (result in grantResults) {
                    mRequestPermissionResult.add(result)
                }

                val resultCount = mRequestPermissionResult.size
                if (null == uploadPicManager) {
                    return
                }
                if (resultCount != uploadPicManager!!.mRequestPermissionCount) { // 权限没全返回
                    return
                }

                // 权限请求返回后，判断权限是否全部被允许
                if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    // 打开选择对话框
                    uploadPicManager?.showPicDialog()
                } else {
                    // Any denied permission leads to the manager's permission dialog instead of
                    // the picture chooser.
                    uploadPicManager?.showPermissionDialog()
                }
            }
        }
    }

    override fun initLayout() =
            setContentView(R.layout.activity_live_authentication)

}
