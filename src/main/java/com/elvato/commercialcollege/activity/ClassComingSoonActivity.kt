/*
 * Shows one upcoming class, whose id comes from the "id" intent extra, and lets the user sign up
 * for it. ClassComingSoonPresenter runs the requests and reports back through the IViewHttpState
 * callbacks. Those callbacks tell the two replies apart by comparing requestType with
 * ACTIVE_DETAILS and ENTER_NAME. The details reply sets the sign-up state, the count and the
 * embedded content, and the sign-up reply only switches the state to signed up.
 */
package com.elvato.commercialcollege.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.ActiveDetailBean
import com.elvato.commercialcollege.fragment.VideoClassDetailFragment
import com.elvato.commercialcollege.presenter.ClassComingSoonPresenter

import kotlinx.android.synthetic.main.activity_class_coming_soon.*

class ClassComingSoonActivity : BaseActivity() ,IViewHttpState {
    private lateinit var comingSoonPresenter: ClassComingSoonPresenter
    // 0 means not signed up, and only then does the sign-up button send a request. The details
    // reply sets this value, and a successful sign-up forces it to 1.
    private var isSignUp = 0
    // Stays -1 when the intent has no "id" extra, and that -1 is still sent to the presenter.
    private var classId = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_coming_soon)
        // initData must run first because it creates the presenter that the listeners set up in
        // initView call.
        initData()
        initView()
    }

    private fun initData(){
        classId = intent.getIntExtra("id",-1)
        comingSoonPresenter = ClassComingSoonPresenter(this,this)
        comingSoonPresenter.onActiveDetail(classId)
    }

    private fun initView(){
        tvTitle.text = "即将开课 "
        back.setOnClickListener {
            finish()
        }
        nowEnterName.setOnClickListener {
            if(isSignUp == 0){
                // The dialog is hidden again on both success and failure of ENTER_NAME.
                showLoadingDialog()
                comingSoonPresenter.ComingSoonEnterName(classId)

            }else{
                Util.showTextBToast2(this,"您已成功报名啦~")
            }
        }

        pageStatusView.showStatusPage(4)
        // Retry reloads the details whatever status the page is showing.
        pageStatusView.setBtnOnClickListener { _, _ ->
            comingSoonPresenter.onActiveDetail(classId)
        }

        ivShare.setOnClickListener {
            startActivity(Intent(this,ComingSoonShareActivity::class.java)
                    .putExtra("share_id",classId))
        }
    }

    override fun startRequest() {

    }

    override fun success(requestType: String, any: Any) {
        if (requestType ==comingSoonPresenter.ACTIVE_DETAILS){
            val bean = any as ActiveDetailBean
            val s = "已有${bean.data.report_num}人报名"
            val string = SpannableString(s)
            // Colours only the count: the span skips the two leading characters and the three
            // trailing ones. For report_num 15 the text has 7 characters, so the span covers
            // indices 2 to 4, which are the two digits.
            string.setSpan(ForegroundColorSpan(Color.parseColor("#FF6000")), 2, s.length-3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvEnterName.text = string
            isSignUp = bean.data.is_sign_up
            // Values other than 0 and 1 leave the tip views as they were.
            when(isSignUp) {
                //未报名
                0 -> {
                    ivTip.visibility = View.GONE
                    tvEnterNameTip.text = "立即报名"
                }
                //已报名
                1 -> {
                    ivTip.visibility = View.VISIBLE
                    tvEnterNameTip.text = "报名成功"
                }
            }
            val videoClassDetailFragment = VideoClassDetailFragment()
            val bundle = Bundle()
            bundle.putString("classInfo",bean.data.content)
            videoClassDetailFragment.arguments = bundle
            // Each details reply replaces the fragment in webFrame, so a retry does not stack
            // copies.
            supportFragmentManager.beginTransaction().replace(R.id.webFrame,videoClassDetailFragment).commit()
            pageStatusView.hideStatusPage()
        }else if (requestType == comingSoonPresenter.ENTER_NAME){
            isSignUp = 1
            ivTip.visibility = View.VISIBLE
            tvEnterNameTip.text = "报名成功"
            Util.showTextBToast2(this,"报名成功")
            heidLoadingDialog()
        }
    }

    override fun failure(requestType: String, throwable: Throwable) {
        if (requestType == comingSoonPresenter.ACTIVE_DETAILS){
            pageStatusView.showStatusPage(5)
        }else if (requestType == comingSoonPresenter.ENTER_NAME){
            heidLoadingDialog()
        }
    }

    override fun endRequest() {

    }
}
