/*
 * Shows the user's medal summary and medal list, and lets the user share them through a shared
 * dialog instance. Setup in initialize prepares the toolbar and an upload manager that the share
 * dialog reuses, then registers listeners, configures the list, subscribes to the model's success
 * and error LiveData, and starts a load. Each load switches typeLayout to loading, and the
 * observers later switch it to content or to an error state. Activity and permission results are
 * passed on to the share dialog and the upload manager.
 */
package com.business.zhi20.v2.view.mine.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.business.zhi20.v2.R
import com.business.zhi20.v2.model.MedalModel
import com.business.zhi20.v2.service.UploadPicManager
import com.business.zhi20.v2.view.mine.adapter.MyMedalAdapter
import com.business.zhi20.v2.view.mine.dialog.MedalShareListDialog
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.EPermissionUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.exception.LoadDataException
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.activity_my_medal.*

class MyMedalActivity : BaseActivity() {

    private val mAdapter by lazy { MyMedalAdapter(this) }
    private val mModel by lazy { ViewModelProviders.of(this).get(MedalModel::class.java) }
    // Lazily created, then handed to the share dialog in initialize; permission results for
    // request code 1020 are checked against its mRequestPermissionCount.
    private val uploadPicManager by lazy { UploadPicManager(this, null, 6) }


    private fun addEmptyView() {

        // Clearing first keeps repeated empty loads from stacking several status views in the
        // container.
        noDateLayout.removeAllViews()//清空所有提示布局
        val mView = PageStatusView(mActivity)
        mView.showStatusPage(2)
        mView.setTipText("暂无数据")
        mView.setTipImg(R.mipmap.allsearch_none_icon)
        noDateLayout.addView(mView)
        noDateLayout.visibility = View.VISIBLE
    }

    private fun initListener() {

        toolbar.setNavigationOnClickListener { finish() }
        // Every click action reloads, whatever type is passed, so this works as the retry for both
        // error states.
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            override fun onClickAction(type: Int) {
                loadData()
            }
        })
    }

    private fun initView() {
        my_medal_recycler.layoutManager = LinearLayoutManager(this)
        my_medal_recycler.adapter = mAdapter
        toolbar_share.setOnClickListener {
            val dialog = MedalShareListDialog.getInstance()
            dialog.shareListCard(this,mAdapter.getHeadData())
        }
        // Adds a 16dp bottom gap only below the last item, and only when there is more than one
        // item; with 5 items, position 4 gets the gap, while a single item gets none.
        my_medal_recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (mAdapter.itemCount > 1 && parent.getChildAdapterPosition(view) == mAdapter.itemCount - 1) {
                    outRect.bottom = Util.dip2px(mActivity, 16f)
                }
            }
        })
    }

    private fun loadData() {
        typeLayout.showLoading()
        mModel.loadMedal()
    }

    private fun setData() {
        // Header data is set before the list is refreshed, and an empty list adds the empty view
        // while still switching to content.
        mModel.mModelLiveData.successLiveData.observe(this, Observer {
            mAdapter.setHeadData(it!!.body.medal)
            mAdapter.refresh(it.body.list)
            if (it.body.list.size == 0) {
                addEmptyView()
            }
            typeLayout.showContent()
            // Each count shows with an x prefix, so a key_0 of 3 reads "x3".
            tvCjNum.text = "x${it.body.medal.key_0}"
            tvZjNum.text = "x${it.body.medal.key_1}"
            tvGjNum.text = "x${it.body.medal.key_2}"
            tvZsNum.text = "x${it.body.medal.key_3}"
            tvZxNum.text = "x${it.body.medal.key_4}"
            tvRyNum.text = "x${it.body.medal.key_5}"
        })

        mModel.mModelLiveData.errorLiveData.observe(this, Observer {
            // Only NET_ERROR shows the network error page; every other status shows the general
            // load error.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
            }
        })
    }

    override fun initialize(savedInstanceState: Bundle?) {
        topView.layoutParams.height = Util.getStatusBarHeight(this)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        uploadPicManager.setImageTYPE("headimg")
        MedalShareListDialog.getInstance().setUploadPicManager(uploadPicManager)

        // setData runs before loadData, so the observers exist before any result is posted.
        initListener()
        initView()
        setData()
        loadData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the shared dialog can handle results of screens it started from this
        // activity.
        MedalShareListDialog.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Acts only when grantResults is non-empty and its size equals the expected count; with
        // two permissions both granted, the picture dialog opens, and if either is denied, the
        // permission dialog opens.
        if (requestCode == 1020) {
            val list = ArrayList<Int>()
            if (grantResults.isNotEmpty()) {
                grantResults.forEach {
                    list.add(it)
                }
                if (list.size == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(list))
                        uploadPicManager.showPicDialog()
                    else
                        uploadPicManager.showPermissionDialog()
                }
            }
        }
    }

    override fun initLayout() {

        setContentView(R.layout.activity_my_medal)
    }

}
