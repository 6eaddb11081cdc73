/*
 * Shows the learning situation for the user id passed in the "UserID" extra. initView2 wires the
 * RecyclerView, the listeners and the LiveData observers, then starts the first load through
 * StudyConditionModel. A success result becomes one flat list that the adapter renders, and an
 * error shows the load-error state with a toast. A retry action on typeLayout reloads the data.
 * Scrolling switches the title bar between transparent and opaque.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.StudyConditionAdapter
import com.elvato.commercialcollege.bean.UserLearnSituationBean
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.model.StudyConditionModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.activity_study_condition.*

/**
 * Description:学习情况页面
 **/
class StudyConditionActivity : BaseActivity() {

    // Falls back to 0 when the extra is missing; open() is the shown way to supply it.
    private val mUserId by lazy { intent.getIntExtra("UserID", 0) }  //接收的用户ID
    private val mModel by lazy { ViewModelProviders.of(this).get(StudyConditionModel::class.java) }
    // The adapter gets the same user id that is passed to the model.
    private val mAdapter by lazy { StudyConditionAdapter(mUserId) }

    private fun initListener() {
        //返回
        imgBack.setOnClickListener { finish() }
        //重新加载
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            // Every action type triggers a reload, since type is ignored.
            override fun onClickAction(type: Int) {
                loadData()
            }
        })

        //监听滑动
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is the total distance in pixels from the top. The title stays
                // transparent up to 50dp; at density 3 that is 150px, so 120px stays transparent
                // and 200px turns opaque.
                val y = recyclerView.computeVerticalScrollOffset()
                setTitleLucency(y <= Util.dip2px(this@StudyConditionActivity, 50f))
            }
        })
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        typeLayout.showLoading()
        mModel.loadData(mUserId)
    }

    // Both observers are bound to this activity's lifecycle, so updates stop when it is destroyed.
    private fun setData() {
        //成功数据
        mModel.liveInfoData.successLiveData.observe(this,
                Observer<RequestLiveData.RequestBody<UserLearnSituationBean.DataBean>> {
                    // The list mixes types: item 0 is user_course_count, followed by each entry of
                    // body.list. A null list leaves only the count item.
                    val list: MutableList<Any> = ArrayList()
                    list.add(it!!.body.user_course_count)
                    it.body.list?.forEach {
                        list.add(it)
                    }
                    mAdapter.refresh(list)
                    typeLayout.showContent()
                    // New content starts at the top, so the title returns to its transparent
                    // state.
                    setTitleLucency(true)

                })
        //失败
        mModel.liveInfoData.errorLiveData.observe(this, Observer { e ->
            typeLayout.showLoadError()
            // The toast text is the error's msg field.
            Util.showTextBToast(this, e!!.msg, false)
        })
    }

    /**
     * 设置titleTransparent
     */
    private fun setTitleLucency(isLucency: Boolean) {
        if (isLucency) {
            // Alpha is set on the background drawable: 0 is fully transparent and 255 is opaque.
            titleLayout.background.alpha = 0 //透明
            imgBack.setImageResource(R.mipmap.zhi_back_white)
            tv_title.setTextColor(Color.WHITE)
        } else {
            titleLayout.background.alpha = 255  //不透明
            imgBack.setImageResource(R.mipmap.base_iv_back)
            tv_title.setTextColor(ContextCompat.getColor(this, R.color.text_color_1))
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_study_condition)
    }

    // Observers are registered before loadData, so the first result has a receiver.
    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        loadData()
    }

    companion object {
        //打开页面
        fun open(context: Context, userId: Int) {
            // The key must match the one read by mUserId.
            val intent = Intent(context, StudyConditionActivity::class.java)
            intent.putExtra("UserID", userId)
            context.startActivity(intent)
        }
    }


}
