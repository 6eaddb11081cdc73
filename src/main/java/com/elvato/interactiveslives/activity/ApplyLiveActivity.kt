/*
 * Runs a two-step live-application form in which an info fragment and a type fragment share one
 * container and only one is shown at a time. On start, a liveId from the intent makes the details
 * model load that application, and its success observer opens the info step with the loaded bean;
 * without a liveId, the empty info step opens after a one-second delay. The fragments switch steps
 * by posting ApplyLiveInfoEvent, and an ApplyLiveCommitEvent with isRefish set drops both
 * fragments and reloads. apply_status, filled in from the load result, decides whether back asks
 * before leaving, and the cancel button sends a request whose success closes the screen.
 */
package com.elvato.interactiveslives.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.CommonAlertDialog
import com.example.commonlib.eventbus.ApplyLiveCommitEvent
import com.example.commonlib.eventbus.ApplyLiveInfoEvent
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.AginApplyLiveBean
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.fragmet.ApplyLiveInfoFragment
import com.elvato.interactiveslives.fragmet.ApplyLiveTypeFragment
import com.elvato.interactiveslives.httpUtil.exception.LoadDataException
import com.elvato.interactiveslives.model.ApplyLiveCancelModel
import com.elvato.interactiveslives.model.ApplyLiveDetailsModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ApplyLiveActivity : BaseActivity() {


    /**
     * Created and added on first use and reset to null by the refresh event, so the next switch
     * builds a fresh instance.
     */
    private var applyLiveInfoFragment: ApplyLiveInfoFragment? = null
    private var applyLiveTypeFragment: ApplyLiveTypeFragment? = null

    /**
     * Lets the next switch hide whatever is visible first; null before the first switch and after
     * a refresh.
     */
    private var currentShowFragment: Fragment? = null

    /**
     * Last loaded details; stays null on the no-liveId path, so both steps then receive a null
     * bean.
     */
    private var applyLiveDetailBean: ApplyLiveDetailBean? = null
    /**
     * -1 is both the intent default and the marker that picks the delayed, load-free branch in
     * initData22.
     */
    private var liveId: Int = -1

    /**
     * Stays -1 until a load answers; success stores the server status and errors store 5, and any
     * value other than -1 lets back close without a prompt.
     */
    private var apply_status = -1


    /**
     * Both view models are scoped to this activity and created on first access.
     */
    private val mAllModel: ApplyLiveDetailsModel by lazy {
        ViewModelProviders.of(this).get(ApplyLiveDetailsModel::class.java)
    }

    private val mModel: ApplyLiveCancelModel by lazy {
        ViewModelProviders.of(this).get(ApplyLiveCancelModel::class.java)
    }

    override fun initLayout() {

        // Pans the window instead of resizing it when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setContentView(R.layout.activity_apply_live_layout)

    }


    /**
     * Also rerun with a null bundle by the retry button and the refresh event. Either it loads by
     * liveId, or after 1000 ms it shows the content and opens the info step with a null bean.
     */
    override fun initData22(savedInstanceState: Bundle?) {
        super.initData22(savedInstanceState)
        if (liveId != -1) {
            mAllModel.loadData(liveId)
        } else {
            Handler().postDelayed({
                findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showContent()
                applyLiveInfo(null)
            }, 1000)
        }
    }


    /**
     * Each step is a separate transaction: hide the current fragment, add this one if new, then
     * show it. The arguments bundle is replaced on every call. onResume is called directly because
     * hide and show on an already added fragment do not themselves trigger that callback.
     */
    private fun applyLiveInfo(applyLiveDetailBean: ApplyLiveDetailBean?) {
        currentShowFragment?.apply {
            supportFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
        }
        if (applyLiveInfoFragment == null) {
            applyLiveInfoFragment = ApplyLiveInfoFragment()
            supportFragmentManager.beginTransaction().add(R.id.applyLivefragment, applyLiveInfoFragment!!)
                    .commitAllowingStateLoss()
        }
        val bundle = Bundle()
        bundle.putSerializable("applyLiveDetailBean", applyLiveDetailBean)
        applyLiveInfoFragment!!.arguments = bundle
        currentShowFragment = applyLiveInfoFragment

        supportFragmentManager.beginTransaction().show(currentShowFragment as ApplyLiveInfoFragment).commitAllowingStateLoss()

        (currentShowFragment as ApplyLiveInfoFragment).onResume()
    }

    /**
     * Same flow as applyLiveInfo, but the bundle also carries the map that came with the switch
     * event.
     */
    private fun applyLiveType(applyLiveDetailBean: ApplyLiveDetailBean?, hashMap: HashMap<String, Any>) {
        currentShowFragment?.apply {
            supportFragmentManager.beginTransaction().hide(this).commitAllowingStateLoss()
        }
        if (applyLiveTypeFragment == null) {
            applyLiveTypeFragment = ApplyLiveTypeFragment()
            supportFragmentManager.beginTransaction().add(R.id.applyLivefragment, applyLiveTypeFragment!!)
                    .commitAllowingStateLoss()
        }
        val bundle = Bundle()
        bundle.putSerializable("applyLiveDetailBean", applyLiveDetailBean)
        bundle.putSerializable("map", hashMap)
        applyLiveTypeFragment!!.arguments = bundle
        currentShowFragment = applyLiveTypeFragment
        supportFragmentManager.beginTransaction().show(currentShowFragment as ApplyLiveTypeFragment).commitAllowingStateLoss()

        (currentShowFragment as ApplyLiveTypeFragment).onResume()
    }

    /**
     * Removes every fragment the manager holds, one transaction each, and does nothing when the
     * list is null.
     */
    private fun removeAllFramgnet() {
        val list = supportFragmentManager.fragments
        if (list != null) {
            for (framgent in list) {
                supportFragmentManager.beginTransaction().remove(framgent).commitAllowingStateLoss()
            }
        }
    }

    /**
     * The isRegistered check matters because EventBus throws when the same subscriber is
     * registered twice.
     */
    override fun initView2(savedInstanceState: Bundle?) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Restored state: drop fragments the system re-created, they are added again on load
        if (savedInstanceState != null) {
            removeAllFramgnet()
        }

        findViewById<TextView>(R.id.tv_title).text = "申请直播"

        // Read after the restored fragments are dropped; setData then attaches the observers that
        // every later load reports to.
        liveId = intent.getIntExtra("liveId", -1)

        setData()
    }


    /**
     * Success path: show content, keep the body for later step switches, open the info step and
     * record the status. Only status 0 reveals the cancel button.
     */
    private fun setData() {
        mAllModel.applyLiveDetailsData.successLiveData.observe(this,
                Observer<RequestLivesLiveData.RequestBody<ApplyLiveDetailBean>> {
                    findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showContent()
                    applyLiveDetailBean = it!!.body
                    applyLiveInfo(applyLiveDetailBean)

                    apply_status = it.body.data.apply_status

                    if (it.body.data.apply_status == 0) {
                        findViewById<TextView>(R.id.tv_cancel_replenishment).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_cancel_replenishment).setText("取消申请")
                    }
                })

        // A network error shows the net-error view and any other error shows the load-error view;
        // both set apply_status to 5 so back no longer prompts.
        mAllModel.errorApplyLiveDetailsData.errorLiveData.observe(this,
                Observer<LivesLoadDataException> {
                    if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                        findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showNetError()
                    } else {
                        findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showLoadError()
                    }
                    apply_status = 5
                    showError(it.msg)
                })


        // The activity is still registered, and a default @Subscribe handler runs synchronously on
        // post, so its own refresh handler runs before finish. The toast uses the application
        // context, so it outlives the activity.
        mModel.cancelApplyLiveData.successLiveData.observe(this,
                Observer<RequestLivesLiveData.RequestBody<AginApplyLiveBean>> {
                    EventBus.getDefault().post(ApplyLiveCommitEvent(true))
                    finish()
                    Util.showTextBToast(App, it!!.body.msg, true)
                })

        mModel.errorCancelApplyLiveData.errorLiveData.observe(this,
                Observer<LivesLoadDataException> {
                    showError(it!!.msg)
                })
    }


    override fun initEvent(savedInstanceState: Bundle?) {
        super.initEvent(savedInstanceState)

        // The dialog callback finishes only for type 1, and any other type leaves the dialog's
        // result unused.
        findViewById<View>(R.id.rlt_back).setOnClickListener {

            // Nothing has been applied for yet: ask before leaving
            if (apply_status == -1) {
                CommonAlertDialog().apply {
                    setType(1)
                    setViewStyle(false, true, false)
                    setOutOnclick(false)
                    setBtnHidden(false)
                    setDialogHW(Util.sp2pxs(App, 320), -2, Gravity.CENTER)
                    setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
                        override fun getCommonAlertType(type: Int) {
                            if (type == 1) {
                                finish()
                            }
                        }
                    })
                    setViewContent("", "是否退出当前直播申请？", "取消", "是的")
                    showDialog(this@ApplyLiveActivity.mActivity, this@ApplyLiveActivity.fragmentManager)
                }
            } else {
                finish()
            }

        }

        // Confirming sends mModel.applyLive(liveId), and its outcome lands in the
        // cancelApplyLiveData and errorCancelApplyLiveData observers set up in setData.
        findViewById<TextView>(R.id.tv_cancel_replenishment).setOnClickListener({
            CommonAlertDialog().apply {
                setType(1)
                setViewStyle(false, true, false)
                setOutOnclick(false)
                setBtnHidden(false)
                setDialogHW(Util.sp2pxs(App, 320), -2, Gravity.CENTER)
                setCommonAlertCallBack(object : CommonAlertDialog.CommonAlertCallBack {
                    override fun getCommonAlertType(type: Int) {
                        if (type == 1) {
                            mModel.applyLive(liveId)
                        }
                    }
                })
                setViewContent("", "直播申请信息审核中，是否确定取消本次直播申请？", "返回", "确认取消")
                showDialog(this@ApplyLiveActivity.mActivity, this@ApplyLiveActivity.fragmentManager)
            }
        })

        // Retry from the error or net-error view; with liveId still -1 this again waits one second
        // and opens the empty info step.
        findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(id: Int) {
                findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showLoading()
                initData22(null)
            }
        })

    }


    /**
     * Pairs with the registration in initView2, so no events reach this activity after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs only when isRefish is true. The fragment fields are cleared so the next switch adds new
     * instances. A liveId of 0 keeps the current id, while for example 12 replaces it, so
     * initData22 then loads 12 instead of taking the delayed path.
     */
    @Subscribe
    fun switchFragment(applyLiveCommitEvent: ApplyLiveCommitEvent) {
        if (applyLiveCommitEvent.isRefish) {
            removeAllFramgnet()
            currentShowFragment = null
            applyLiveInfoFragment = null
            applyLiveTypeFragment = null

            if (applyLiveCommitEvent.liveId != 0) {
                liveId = applyLiveCommitEvent.liveId
            }

            findViewById<Zhi20MultipleTypeLayout>(R.id.zhi20TypeLayoutLive).showLoading()
            initData22(null)
        }
    }


    /**
     * switch_type 1 opens the type step with the event's map and 2 returns to the info step, both
     * using the last loaded bean; other values are ignored.
     */
    @Subscribe
    fun switchFragment(applyLiveInfoEvent: ApplyLiveInfoEvent) {
        when (applyLiveInfoEvent.switch_type) {
            1 -> applyLiveType(applyLiveDetailBean, applyLiveInfoEvent.hashMap)
            2 -> applyLiveInfo(applyLiveDetailBean)
        }
    }


}
