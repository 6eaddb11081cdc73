/*
 * Requests a tourist transfer for a live session when no login token is stored, then closes the
 * screen once the request ends. open() passes the live ID and password as extras. initView2
 * attaches observers to the model's success and error LiveData, then either starts the request or
 * closes the screen at once. The loading indicator shown in loadData stays up until one of the two
 * observers hides it.
 */
package com.elvato.interactiveslives.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.SPUtils
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveIMAccountBean
import com.elvato.interactiveslives.model.TouristTransfersModel

class TouristTransfersActivity : BaseActivity() {
    /**
     * 直播ID
     */
    private val mLiveId: Int by lazy {
        // Falls back to 0 when the launching intent carries no "liveId" extra.
        intent.getIntExtra("liveId", 0)
    }
    private var mPwd = ""

    private val mModel: TouristTransfersModel by lazy {
        ViewModelProviders.of(this).get(TouristTransfersModel::class.java)
    }

    companion object {
        fun open(context: Context, liveId: Int, pwd: String) {
            val intent = Intent(context, TouristTransfersActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("pwd", pwd)
            // The new-task flag lets open() start this screen from a context that is not an
            // Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_tourist_transfers)
    }

    private fun loadData() {
        showLoading()
        mModel.loadData(mLiveId, mPwd)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // Observers are attached before the request is issued, so either outcome reaches this
        // screen.
        setData()
        val userToken = SPUtils.getParam("token", App, "token", "")
        mPwd = intent.getStringExtra("pwd").toString()
        // A stored non-empty token skips the request entirely and closes the screen.
        if (TextUtils.isEmpty(userToken as String)) {
            loadData()
        } else {
            finish()
        }
    }

    private fun setData() {
        mModel.liveTouristTransfer.successLiveData.observe(this, Observer<RequestLivesLiveData.RequestBody<LiveIMAccountBean.Data>> { body ->
            hideLoading()
            finish()
        })
        // A failure shows the exception's message as a toast, then closes the screen just as
        // success does.
        mModel.liveTouristTransfer.errorLiveData.observe(this, Observer<LivesLoadDataException> { e ->
            hideLoading()
            Util.showTextBToast2(this, e!!.msg)
            finish()
        })
    }

}
