package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.ExamPagerListBean
import com.example.commonlib.httplib.bean.beanresponse.SubmitExamBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.ExamPreviewAdapter
import com.elvato.commercialcollege.presenter.ExamOperationPresenter

//考试答题卡预览
class ExamPreviewDialog(activity: FragmentActivity) : Dialog(activity) {

    /**
     * 交卷后才可以点题号查看解析
     */
    var mIsClickItemEnable: Boolean = false

    var mOnGoBackExamPageListener: OnGoBackExamPageListener? = null

    private var examAnalysisMethod: () -> Unit = {}

    private val mAdapter: ExamPreviewAdapter

    interface OnGoBackExamPageListener {
        //返回答题
        fun onGoBackExamPage()

        //跳到第几题
        fun onGoToPage(index: Int)

        //交卷
        fun onSubmit()
    }

    init {
        setContentView(R.layout.dialog_exam_preview_layout)
        window?.setWindowAnimations(R.style.CommonDialogAnim)
        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes?.width = Util.getScreenWidth(context)

        mAdapter = ExamPreviewAdapter(ViewModelProviders.of(activity).get(ExamOperationPresenter::class.java), this)
        findViewById<RecyclerView>(R.id.rvExamPreview).apply {
            layoutManager = GridLayoutManager(context, 6)
            adapter = mAdapter
        }
        findViewById<TextView>(R.id.tvGoBackExam).setOnClickListener {
            dismiss()
            mOnGoBackExamPageListener?.onGoBackExamPage()
        }
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            mOnGoBackExamPageListener?.onSubmit()
        }
        findViewById<TextView>(R.id.tvExamAnalysis).setOnClickListener {
            examAnalysisMethod()
        }
    }

    fun setOnGoBackExamPageListener(listener: OnGoBackExamPageListener) {
        mOnGoBackExamPageListener = listener
    }

    fun setExamAnalysisListener(method: () -> Unit) {
        examAnalysisMethod = method
    }

    fun setClickItemEnable(isEnable: Boolean) {
        mIsClickItemEnable = isEnable
    }

    /**
     * 答题进度, 如 3/10
     */
    fun setProgress(progress: CharSequence) {
        findViewById<TextView>(R.id.tvProgress).text = progress
    }

    /**
     * 交卷成功: 题号按对错显示, 交卷按钮换成查看解析
     */
    fun setExamComplete(data: SubmitExamBean.DataBean) {
        mAdapter.setComplete(true)
        findViewById<TextView>(R.id.tvSubmit).visibility = View.GONE
        findViewById<TextView>(R.id.tvExamAnalysis).visibility = View.VISIBLE
    }

    /**
     * @param selectIndex 当前题
     * @param listData 全部题目
     * @param total 题目总数
     */
    fun show(selectIndex: Int, listData: List<ExamPagerListBean.PageBean>, total: Int) {
        mAdapter.refresh(selectIndex, listData)
        findViewById<TextView>(R.id.tvProgress).text = "${selectIndex + 1}/$total"
        show()
    }
}
