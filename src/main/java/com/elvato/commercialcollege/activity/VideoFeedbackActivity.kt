/*
 * Feedback form for a video class. As the user types, a counter shows the length out of 200.
 * Submitting sends the trimmed text, with the class and teacher ids from the extras, through
 * CollegeVideoPlayPresenter. The presenter reports back through the IViewHttpState callbacks:
 * start and end toggle the loading dialog, success thanks the user and closes, and failure shows a
 * toast. When is_feedback is 1, a dialog that can't be cancelled appears and closes the page on
 * dismiss.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.DefaultInfoDialog
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import kotlinx.android.synthetic.main.activity_video_feedback.*

class VideoFeedbackActivity : BaseActivity(), IViewHttpState{

    private lateinit var videoPlayPresenter: CollegeVideoPlayPresenter
    //输入文本数量的监听
    private val textWatcher : TextWatcher = object :TextWatcher{
        override fun afterTextChanged(s: Editable?) { }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Counts the untrimmed text, so "  ab" shows 4/200.
            val size = charSequence.toString().length
            editNum.text = "${size}/200"
            //未输入无法提交
            commitFeedback.alpha = if (size <= 0){0.5f}else{1f}
        }

    }
    override fun endRequest() {
        heidLoadingDialog()
    }

    override fun startRequest() {
        showLoadingDialog()
    }

    // Any success, whatever its requestType, closes the page.
    override fun success(requestType: String, any: Any) {
        Util.showTextBToast2(this,"感谢您的反馈")
        finish()
    }

    override fun failure(requestType: String, throwable: Throwable) {
        Util.showTextBToast2(this,"反馈发送失败")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_feedback)
        videoPlayPresenter = CollegeVideoPlayPresenter(this,this)
        back.setOnClickListener {
            finish()
        }
        tvTitle.text = "反馈"

        editFeedback.addTextChangedListener(textWatcher)
        // Both ids default to -1 when the extras are missing.
        val classId= intent.getIntExtra("class_id",-1)
        val teacherId  = intent.getIntExtra("teacher_id",-1)
        commitFeedback.setOnClickListener {
            // Whitespace-only input is rejected here, even though the counter showed a non-zero
            // length.
            val trim = editFeedback.text.toString().trim()
            if (trim.isEmpty()){
                Util.showTextBToast2(this,"请输入您的建议或反馈")
                return@setOnClickListener
            }
            videoPlayPresenter.setSubmitfeedback(classId,teacherId,trim)
        }

        val isFeedback = intent.getIntExtra("is_feedback",-1)
        if (isFeedback == 1 ){
            // Back and outside touches can't close this dialog; only a dismiss does, and that
            // finishes the activity.
            val infoDialog: DefaultInfoDialog = DefaultInfoDialog(this).apply {
                setInfo("您的反馈我们已经收到了哦，感谢您的关注！")
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    finish()
                }
            }
            infoDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's disposables once the activity is destroyed.
        videoPlayPresenter.disposableClear()
    }

}
