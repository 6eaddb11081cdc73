/*
 * Presents two identity cards and lets the user pick one, confirm it in a dialog, then hand off to
 * ConfirmAlterationTypeActivity. A result with request code 0 writes the chosen type into the SSO
 * user info. A tip request fills the banner and decides whether a "no superior" dialog is needed.
 * That dialog leads to RegisterActivity. A scanned invitation code comes back through
 * onActivityResult, is checked by CheckInvitationCodeModel, and is bound with getBindShangji. The
 * stored "isEndSelect" flag decides whether the page can be left by the back arrow or only by the
 * exit button.
 */
package com.business.zhi20.v2.view.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout

import com.business.zhi20.v2.MyApplication
import com.business.zhi20.v2.R
import com.business.zhi20.v2.Util.CommonRequestManager
import com.business.zhi20.v2.Util.QRCodeJumpHelper
import com.business.zhi20.v2.login.activity.RegisterActivity
import com.business.zhi20.v2.model.AlterationIdentityModel
import com.business.zhi20.v2.model.CheckInvitationCodeModel
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.CommonAlertDialog
import com.example.commonlib.dialog.SelectIdentityDialog
import com.example.commonlib.eventbus.IsAlterationFinishEvent
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.example.commonlib.sso.Zhi20SSO

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_alteration_identity.*
import kotlinx.android.synthetic.main.activity_alteration_identity.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
**********************************************************************
* Description:切换身份
*********************************************************************
*/
class AlterationIdentity : BaseActivity() {
    /**
     * Selection state. 0 means nothing is picked yet, 2 comes from layout1 and 1 comes from
     * layout2. The value is passed unchanged to the dialog, ConfirmAlterationTypeActivity and the
     * SSO user_type.
     */
    private var mSelectType=0
    /**
     * Request code for RegisterActivity. It keeps that result apart from the code-0 result handled
     * in onActivityResult.
     */
    private val REQUEST_REFEREE = 12
    private val mModel: AlterationIdentityModel by lazy {
        ViewModelProviders.of(this).get(AlterationIdentityModel::class.java)
    }
    private val codeModel: CheckInvitationCodeModel by lazy {
        ViewModelProviders.of(this).get(CheckInvitationCodeModel::class.java)
    }
    private var msg: String = ""
    /**
     * Stays -1 until the tip response arrives. Only a value of 0 opens the no-superior dialog.
     */
    private var is_parent_user = -1
    private var parent_user_msg: String= ""

    companion object {
        /**
         * An Activity context starts this page for a result with request code 0, so the caller's
         * onActivityResult can see RESULT_OK. Any other context just starts it and gets no result.
         */
        fun open(context: Context) {
            val intent = Intent(context, AlterationIdentity::class.java)
            if (context is Activity)
                context.startActivityForResult(intent, 0)
            else
                context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_alteration_identity)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // The guard prevents a duplicate registration if this runs again on the same instance.
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            //判断此对象是否注册了EventBus
            EventBus.getDefault().register(this)//注册
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        // The layout must contain a toolbar. Without one, the !! throws.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        initBack()
        initListener()
        initView()
        // setData attaches the LiveData observers before loadTip sends the request whose response
        // they consume.
        setData()
        mModel.loadTip()
    }


    private fun initBack() {
        // With isEndSelect true, the back arrow does not finish the page. It shows loading and
        // calls loadAllTips, and leaving then depends on that call.
        if (SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
            toolbar.setNavigationOnClickListener {
                showLoading(resources.getString(R.string.zhi20_v2_name_99))
                CommonRequestManager.loadAllTips(this@AlterationIdentity)
            }
            toolbar.setNavigationIcon(R.mipmap.base_iv_back)
        }
        // Before the selection is finished there is no back arrow. The right-hand exit button is
        // the only visible way out.
        if (!SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
            tv_right3.visibility = View.VISIBLE
            tv_right3.setOnClickListener {
                CommonRequestManager.exit(this)
            }
        } else {
            tv_right3.visibility = View.GONE
        }

    }

    private fun initListener() {
        layout1.setOnClickListener{
            // Restyling runs only when layout1 was not already selected. For example, a first tap
            // moves 0 to 2 and restyles, while a second tap leaves it at 2 with no change. layout2
            // is reset to its unselected look every time.
            if (mSelectType!=2){
                layout1.setBackgroundResource(R.mipmap.ic_common_14)
                layout1.tvName.setTextColor(Color.WHITE)
                layout1.tvContent.setTextColor(Color.WHITE)
                layout1.imgPhoto.setImageResource(R.mipmap.ic_common_15_1)

                layout2.tvName.setTextColor(ContextCompat.getColor(this,R.color.text_color_1))
                layout2.tvContent.setTextColor(ContextCompat.getColor(this,R.color.text_color_2))
                layout2.setBackgroundResource(R.mipmap.ic_common_12)
                layout2.imgPhoto.setImageResource(R.mipmap.ic_common_16_2)
            }
            // Once any card is chosen, the confirm button becomes fully opaque.
            tvConfirm.alpha=1.0f
            mSelectType=2
        }
        layout2.setOnClickListener{
            if (mSelectType!=1){
                layout2.setBackgroundResource(R.mipmap.ic_common_13)
                layout2.tvName.setTextColor(Color.WHITE)
                layout2.tvContent.setTextColor(Color.WHITE)
                layout2.imgPhoto.setImageResource(R.mipmap.ic_common_16_1)

                layout1.tvName.setTextColor(ContextCompat.getColor(this,R.color.text_color_1))
                layout1.tvContent.setTextColor(ContextCompat.getColor(this,R.color.text_color_2))
                layout1.setBackgroundResource(R.mipmap.ic_common_12)
                layout1.imgPhoto.setImageResource(R.mipmap.ic_common_15_2)
            }
            tvConfirm.alpha=1.0f
            mSelectType=1
        }
        tvConfirm.setOnClickListener{
            // With nothing chosen, confirm only shows a toast. The dialog's callback is the only
            // path to confirm().
            if (mSelectType==0){
                Util.showTextBToast2(App.INSTANCE, "请选择身份!")
            }else{
                val selectIdentityDialog = SelectIdentityDialog()
                selectIdentityDialog.setSelectIdentityCallBack(object : SelectIdentityDialog.SelectIdentityCallBack{
                    override fun getIdentityCallBack() {
                        selectIdentityDialog.dismiss()
                        confirm()
                    }

                })
                selectIdentityDialog.showDialog(this@AlterationIdentity, fragmentManager)
                // setType is called after showDialog. The dialog receives the current selection
                // plus msg and isShow, which come from the tip response. They keep their initial
                // values until that response arrives.
                selectIdentityDialog.setType(mSelectType,true,msg,isShow)
            }

        }
    }

    private fun confirm(){
        ConfirmAlterationTypeActivity.open(this,mSelectType)
    }

    private fun initView() {//初始化视图
        layout2.tvName.text=getString(R.string.c_a_34)
        layout2.tvContent.text=getString(R.string.c_a_33)
        layout2.imgPhoto.setImageResource(R.mipmap.ic_common_16_2)
    }

    private fun setData() {
        // Each successful tip response shows the tip layout, stores the fields the confirm dialog
        // and the no-superior dialog need, and then re-evaluates showNoPresentDialog.
        mModel.mTipLiveData.successLiveData.observe(this, Observer {
            layoutTip.visibility=View.VISIBLE
            tvTip.text= it!!.body.text
            msg=it.body.msg
            isShow=it.body.isShow()
            is_parent_user=it.body.is_parent_user
            parent_user_msg=it.body.parent_user_msg
            showNoPresentDialog()
        })

        codeModel.mCheckQrCodeLiveData.successLiveData.observe(this, Observer {
            hideLoading()
            // statusX picks the outcome. 0 binds the code carried in the tag. 1 shows the server
            // message and exits. 2 asks whether to bind parent_id instead.
            when (it!!.body.statusX) {
                0 -> {
                    // The tag must be a decimal integer string. For example, "1024" becomes 1024
                    // and is passed to bindShangji.
                    val invitation_code = it.tag.toString().toInt()
                    bindShangji(invitation_code)
                }
                1 -> {
                    Util.showTextBToast(this@AlterationIdentity, it.body.msgX, false)
                    CommonRequestManager.exit(this@AlterationIdentity)
                }
                2 -> {
                    val msg = it.body.msgX
                    val newCode = it.body.parent_id
                    showAddressDialog(msg, newCode)
                }
            }
        })

        codeModel.mCheckQrCodeLiveData.errorLiveData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast(this@AlterationIdentity, it!!.msg, false)
        })


    }

    /**
     * Kept as a field so a successful bind and onDestroy can dismiss the no-superior dialog.
     */
    private var commonAlertDialog: CommonAlertDialog? = null
    private var isShow: Int = 0

    /**
     * This confirm dialog is local, so a successful bind does not dismiss it. Button type 0 only
     * closes it. Type 1 binds newCode, which must parse as an integer.
     */
    private fun showAddressDialog(msg: String, newCode: String) {
        val bindConfirmDialog = CommonAlertDialog()
        bindConfirmDialog.setType(1)
        bindConfirmDialog.setViewStyle(false, true, false)
        bindConfirmDialog.setOutOnclick(false)
        bindConfirmDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        bindConfirmDialog.setViewContent("",msg, "取消", "继续绑定")
        bindConfirmDialog.setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
            override fun getCommonAlertType(mType: Int) {
                if (mType == 0) {
                    bindConfirmDialog.dismiss()
                } else if (mType==1){
                   bindShangji(newCode.toInt())
                }
            }
        })
        bindConfirmDialog.showDialog(this@AlterationIdentity, fragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 0 is the one used in open(). The selected type is written into the SSO user
        // info and the cache is refreshed. The page closes itself only while isEndSelect is false.
        // Otherwise it stays open until the finish event or a back action.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            Zhi20SSO.getInstance().absUserInfo.user_type = mSelectType
            Zhi20SSO.getInstance().refreshCache()
            if (!SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
                finish()
            }

        } else if (requestCode == REQUEST_REFEREE && resultCode == RegisterActivity.CODE_SCAN_GALLERY && data != null) {
            val openQrCodeActivity: String = QRCodeJumpHelper().open(this, data.getStringExtra("invitationCode"), 1)
            codeModel.checkQrCode(openQrCodeActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in initView2.
        EventBus.getDefault().unregister(this)
        if (commonAlertDialog != null) {
            commonAlertDialog!!.dismiss()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The Back key-down is consumed here, so the back key never reaches
        // super and cannot close this page. Leaving goes through the toolbar arrow, the exit
        // button or the finish event.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @SuppressLint("CheckResult")
    private fun bindShangji( invitation_code:Int) {
        showLoading("绑定中...")
        RetrofitManager.build(this@AlterationIdentity).getBindShangji(invitation_code).compose(RxUtil.rxSchedulerHelper()).subscribe(Consumer {
            hideLoading()
            if (it.isStatus) {
                commonAlertDialog?.dismiss()
                Util.showTextBToast(this@AlterationIdentity, getString(R.string.bind_fenxiao_huob), true)
            } else {
                showError(it.error_msg)
            }
        }, Consumer<Throwable> { e ->
            hideLoading()
            showError(HttpFailResponse.exceptionInfo(e, MyApplication.getInstance(), this@AlterationIdentity))
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // isEndSelect may have changed since creation, so a reused instance rebuilds the back
        // arrow and exit button from the current flag.
        initBack()
    }

    /**
     * 收到切换完成事件后关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updataApkDialogEvent(mEvent: IsAlterationFinishEvent?) {
        // Only a non-null event closes the page.
        if (mEvent != null) {
            finish()
        }
    }

    private fun showNoPresentDialog() {
        // Shown only when the tip says is_parent_user is 0. Button 0 exits the app session. Button
        // 1 opens RegisterActivity with type 4 for a result under REQUEST_REFEREE, which leads
        // into the invitation-code check.
        if (is_parent_user == 0) {
            commonAlertDialog = CommonAlertDialog()
            commonAlertDialog!!.setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
                override fun getCommonAlertType(mType: Int) {
                    when (mType) {
                        0 -> CommonRequestManager.exit(this@AlterationIdentity)
                        1 -> {
                            val intent = Intent(this@AlterationIdentity, RegisterActivity::class.java)
                            intent.putExtra("type", 4)
                            startActivityForResult(intent, REQUEST_REFEREE)
                        }
                    }
                }
            })

            commonAlertDialog!!.setType(1)
            commonAlertDialog!!.setViewStyle(false, true, false)
            commonAlertDialog!!.setOutOnclick(true,false,true)
            commonAlertDialog!!.setDialogHW(Util.sp2pxs(this, 320), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            commonAlertDialog!!.setViewContent("", parent_user_msg,
                    resources.getString(R.string.zhi20_v2_name_121),
                    resources.getString(R.string.zhi20_v2_name_8))
            commonAlertDialog!!.showDialog(this, fragmentManager)
        }
    }
}
