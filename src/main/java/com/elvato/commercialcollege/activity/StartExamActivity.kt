/*
 * Shows an exam's details and the user's past attempt records before the exam is started. The ids
 * taken from the launching intent feed loadData, which asks the StartTestPresenter view model for
 * the exam detail. When that detail arrives, the header is filled and the record list is requested
 * with ucmId. Each record-list update shows the history section and, once layout is done, decides
 * whether the app bar may scroll. A row delete goes from the adapter callback through the view
 * model, and the result removes the row. The start button passes the loaded detail to
 * ExamActivity.
 */
package com.elvato.commercialcollege.activity

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.ExamDetailsBean
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.StartExamActivityAdapter
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.RequestLiveData
import com.elvato.commercialcollege.presenter.StartTestPresenter
import com.elvato.commercialcollege.script.formatSecondExpireTime
import kotlinx.android.synthetic.main.activity_start_test.*

class StartExamActivity : BaseActivity() {

    // The callback gets the row position and record id. The position is sent along as the request
    // tag, so the delete observer can remove that same row.
    private val adapter: StartExamActivityAdapter by lazy {
        StartExamActivityAdapter { position: Int, recordId: Int ->
            showLoading()
            model.deleteRecord(recordId, position)
        }
    }

    // Assigned only by the exam detail observer. The start button reads it.
    private lateinit var examDetailBean: ExamDetailsBean.DataBean

    // Read from intent extras, with 0 when an extra is absent.
    private var cmId = 0
    private var pmId = 0
    private var ucmId = 0

    // Scoped to this activity through ViewModelProviders, so it outlives configuration changes.
    private val model by lazy {
        ViewModelProviders.of(this)[StartTestPresenter::class.java]
    }

    // The ids must be read before loadData uses them. Observers are registered in setData before
    // the first request, so its result is not missed.
    override fun initView2(savedInstanceState: Bundle?) {
        obBundle(intent)
        initView()
        initListener()
        setData()
        loadData()
    }

    // Reuses the observers that are already attached. Only the ids are refreshed before reloading.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        obBundle(intent)
        loadData()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_start_test)
    }

    private fun initListener() {
        findViewById<View>(R.id.rlt_back).setOnClickListener { finish() }
        // Hands over the detail loaded for this exam, then finishes so this screen leaves the back
        // stack.
        findViewById<View>(R.id.tvBtStart).setOnClickListener { v: View? ->
            ExamActivity.open(this@StartExamActivity, pmId, cmId, ucmId, examDetailBean)
            finish()
        }
        // Any retry action on the state layout reloads everything, whatever its type.
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener { type: Int -> loadData() }
    }

    private fun initView() {
        // Begins with the app bar pinned. Both calls clear the scroll flags.
        banAppBarScroll(false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        setAppbarLayoutScrollEnable(false)
    }

    private fun loadData() {
        findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        model.refreshExamDetail(pmId, cmId)
    }

    // A null intent keeps the previous ids.
    private fun obBundle(intent: Intent?) {
        if (intent != null) {
            cmId = intent.getIntExtra("cmId", 0)
            pmId = intent.getIntExtra("pmId", 0)
            ucmId = intent.getIntExtra("ucmId", 0)
        }
    }

    /**
     * 开启时设置 scroll|exitUntilCollapsed，关闭时只清除标志位
     */
    private fun banAppBarScroll(isScroll: Boolean) {
        val mAppBarChildAt = findViewById<AppBarLayout>(R.id.appBarLayout).getChildAt(0)
        val mAppBarParams = mAppBarChildAt.layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            mAppBarParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            mAppBarChildAt.layoutParams = mAppBarParams
        } else {
            mAppBarParams.scrollFlags = 0
        }
    }

    // Unlike banAppBarScroll, enabling sets only SCROLL. It also assigns the params back in both
    // branches, so the change takes effect.
    private fun setAppbarLayoutScrollEnable(isScroll: Boolean) {
        val appBarLayoutChild = findViewById<AppBarLayout>(R.id.appBarLayout).getChildAt(0)
        val appBarLayoutParams = appBarLayoutChild.layoutParams as AppBarLayout.LayoutParams
        if (isScroll) {
            appBarLayoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            appBarLayoutParams.scrollFlags = 0
        }
        findViewById<AppBarLayout>(R.id.appBarLayout).getChildAt(0).layoutParams = appBarLayoutParams
    }

    /**
     * 展示历史记录
     */
    private fun showHistoryList() {
        findViewById<View>(R.id.historyTitleLayout).visibility = View.VISIBLE
        findViewById<View>(R.id.recyclerView).visibility = View.VISIBLE
        // The record-list observer overrides this later with a measured setting.
        banAppBarScroll(true)
    }

    /**
     * 隐藏历史记录
     */
    private fun hideHistoryList() {
        findViewById<View>(R.id.historyTitleLayout).visibility = View.GONE
        findViewById<View>(R.id.recyclerView).visibility = View.GONE
        setAppbarLayoutScrollEnable(false)
    }

    @SuppressLint("SetTextI18n")
    private fun setData() {
        // The tag holds the adapter position given by the delete callback.
        model.deleteRecordLiveData.successLiveData.observe(this, Observer<RequestLiveData.RequestBody<Boolean>> {
            hideLoading()
            if (it!!.body) {
                Util.showTextBToast(this@StartExamActivity, "删除成功", true)
                adapter.deletePos(it.tag as Int)
                // Removing the last record hides the history and pins the app bar again.
                if (adapter.itemCount == 0) {
                    hideHistoryList()
                }
            } else {
                Util.showTextBToast(this@StartExamActivity, "删除失败", false)
            }
        })
        model.deleteRecordLiveData.errorLiveData.observe(this, Observer<LoadDataException?> {
            hideLoading()
            Util.showTextBToast(this@StartExamActivity, it!!.msg, false)
        })

        model.valueRecordList.observe(this, Observer { list ->
            showHistoryList()
            adapter.refresh(list)

            // 列表内容超出可见区域时才允许 AppBar 随之滚动
            Handler().post {
                val recyclerViewHeight = recyclerView.y
                val typeLayoutHeight = typeLayout.height

                // Each laid-out row overwrites result, so the last row found decides. Example:
                // recyclerViewHeight 300, row y 400 and height 100 give 800, which is at least a
                // typeLayout height of 700, so the bar may scroll. With no rows laid out, result
                // stays true.
                var result = true
                for (i in 0 until adapter.itemCount) {
                    val view = recyclerView.layoutManager!!.findViewByPosition(i)
                    if (view != null) {
                        result = view.y + recyclerViewHeight + view.height >= typeLayoutHeight
                    }
                }
                setAppbarLayoutScrollEnable(result)
            }
        })

        // Network errors show the network-error state. Any other error shows the load error and a
        // toast with its message.
        model.valueExamDetailError.observe(this, Observer { e ->
            if (e?.errorStatus == LoadDataException.ErrorStatusEnum.NET_ERROR) {
                typeLayout.showNetError()
            } else {
                typeLayout.showLoadError()
                Util.showTextBToast(this, e!!.msg, false)
            }
        })
        // The record list is requested only after the detail has arrived.
        model.valueExamDetail.observe(this, Observer { value ->
            examDetailBean = value!!
            setExamData(examDetailBean)
            model.refreshRecordList(ucmId)
            typeLayout.showContent()
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setExamData(detail: ExamDetailsBean.DataBean) {
        BitmapUtil.setCircularBitmap(findViewById(R.id.imgPhoto), detail.headimg, R.mipmap.icon_default_avatar)

        tvName.text = detail.username ?: ""

        tvTestName.text = detail.title ?: ""

        BitmapUtil.setFilletBitmap(imgTestPhoto, this, detail.images, 8, R.color.transparent)

        // The value picks one of three texts. Zero or less uses the text without a time. A value
        // of 60 or more is divided by 60 and truncated, so 150 gives 2. A value from 1 to 59 is
        // shown as is. Scores are truncated to Int.
        if (detail.time_length <= 0) {
            tvTestInfo.text = getString(R.string.c_q_161, detail.amount, detail.sum_score.toInt(), detail.standard_score.toInt())
        } else if (detail.time_length >= 60) {
            val hour = if (detail.time_length > 0) (detail.time_length / 60.0f).toInt() else 0
            tvTestInfo.text = getString(R.string.c_q_21, detail.amount, hour, detail.sum_score.toInt(), detail.standard_score.toInt())
        } else {
            tvTestInfo.text = getString(R.string.c_q_160, detail.amount, detail.time_length, detail.sum_score.toInt(), detail.standard_score.toInt())
        }

        tvTip.text = detail.hint ?: ""

        // An is_exam of 1 shows the status icon: pass when sstatus is "1", otherwise not passed. A
        // null best_time is passed to the string as null.
        if (detail.is_exam == 1) {
            imgStatus.visibility = View.VISIBLE
            imgStatus.setImageResource(if (detail.sstatus == "1") R.drawable.ic_exam_pass else R.drawable.ic_exam_not_pass)
            tvInfo.text = getString(R.string.c_q_25, detail.best_score, detail.best_time?.let { formatSecondExpireTime(it) })
        } else {
            imgStatus.visibility = View.GONE
            tvInfo.text = getString(R.string.c_q_26)
        }
    }

    companion object {
        /**
         * Puts the extras under the same keys that obBundle reads.
         */
        fun open(context: Context, cmId: Int, pmId: Int, ucmId: Int) {
            val intent = Intent(context, StartExamActivity::class.java)
            intent.putExtra("cmId", cmId)
            intent.putExtra("pmId", pmId)
            intent.putExtra("ucmId", ucmId)
            context.startActivity(intent)
        }
    }
}
