/*
 * Screen where the user rates and reviews a course. On create it reads the class and teacher ids
 * from the intent, then asks CollegeVideoPlayPresenter for the course details, which arrive
 * through success or failure keyed by request type. A successful detail load fills the header and
 * builds one toggleable TextView per suggestion tag, and the selection is kept in suggesTagList.
 * Pressing commit reads the rating, the trimmed comment, the anonymous checkbox and the selected
 * tag values, and sends them back through the same presenter, which closes the screen with
 * RESULT_OK once the submit succeeds.
 */
package com.elvato.commercialcollege.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.ToastUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean
import com.example.commonlib.widget.custom.PageStatusView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.base.BaseActivity
import com.elvato.commercialcollege.base.IViewHttpState
import com.elvato.commercialcollege.bean.CommentDetailData
import com.elvato.commercialcollege.bean.CommentSuggesTag
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter
import com.elvato.commercialcollege.script.dip2px
import com.elvato.commercialcollege.util.Contants
import kotlinx.android.synthetic.main.activity_curriculum_evaluation.*

/*
*课程评价
 */
class CurriculumEvaluationActivity : BaseActivity(), IViewHttpState {
    // Stays -1 when the intent has no "class_id" extra, and is passed unchanged to both presenter
    // requests.
    private var classId: Int = -1
    // Created in initData, so anything that touches it (the retry button, the commit click,
    // failure, onDestroy) relies on initData having run first in onCreate.
    private lateinit var videoPlayPresenter: CollegeVideoPlayPresenter
    private var teacherId: Int = -1

    // Updates the character counter on every edit and sets the commit button's alpha from the
    // comment length alone, ignoring the rating.
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val length = s.toString().length
            // Typing "hello" shows "5/1000"; the count is the raw length, whitespace included,
            // while submit sends the trimmed text.
            editNum.text = length.toString() + "/1000"
            if (length > 0) {
                // Alpha is only a visual cue: the button stays clickable either way, and the click
                // handler does its own rating check.
                commitComment.alpha = 1f
            } else {
                commitComment.alpha = 0.5f
            }
        }
    }

    private fun initClick() {
        commitComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val score = ratingBar.rating
                // A zero rating stops submission with a toast before the loading dialog appears,
                // so an empty comment with a rating is still accepted.
                if (score == 0f) {
                    ToastUtil.toast("请为课程评价")
                    return
                }
                showLoadingDialog()
                val comment = editComment.text.toString().trim()
                val sb = StringBuilder()


                var selectedTags = ArrayList<CommentSuggesTag>()
                // Tag selection lives on the CommentSuggesTag objects themselves, toggled by the
                // tag views built in success.
                for (suggesTag in suggesTagList) {
                    if (suggesTag.isSelectLabel) {
                        selectedTags.add(suggesTag)
                    }
                }


                // Joins the selected tag values with commas and no trailing separator, so values
                // "a" and "b" become "a,b".
                for (i in 0 until selectedTags.size) {
                    val item = selectedTags[i].value
                    if (i != 0)
                        sb.append(",")
                    sb.append(item)
                }
                // The anonymous flag goes as 1 when the checkbox is ticked and 0 otherwise; the
                // result comes back through success or failure as SUBMIT_SUGGEST.
                videoPlayPresenter.submitSuggest(classId, teacherId, comment, score, if (ckxAnonymous.isChecked) 1 else 0, sb.toString())
            }
        })
    }

    // Replaced wholesale by the loaded tag list in success; before that it is empty, so submitting
    // sends no tags.
    var suggesTagList = ArrayList<CommentSuggesTag>()
    private fun initData() {
        videoPlayPresenter = CollegeVideoPlayPresenter(this, this)
        videoPlayPresenter.getSuggestinfo(classId)
    }

    private fun initView() {
        classId = intent.getIntExtra("class_id", -1)
        teacherId = intent.getIntExtra("teacher_id", -1)
        pageStatusView.visibility = View.VISIBLE
        // Shows status page 4 until the detail request finishes; success hides it and failure
        // switches it to status 5.
        pageStatusView.showStatusPage(4)
        pageStatusView.setBtnOnClickListener(object : PageStatusView.BtnOnClickListener {
            override fun btnClick(v: View?, pageStatus: Int) {
                // Only status 5, which failure sets for a failed detail load, retries the request;
                // clicks in other states do nothing.
                if (pageStatus == 5) {
                    videoPlayPresenter.getSuggestinfo(classId)
                }
            }
        })

        tvTitle.text = "课程评价"
        editComment.addTextChangedListener(textWatcher)
        // A positive rating always brightens the button, but a zero rating only dims it when the
        // trimmed comment is also empty.
        ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (rating > 0) commitComment.alpha = 1f
            else {
                val commData = editComment.text.toString().trim()
                if (commData.isEmpty())
                    commitComment.alpha = 0.5f
            }
        }
        back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun endRequest() {
    }

    override fun failure(requestType: String, throwable: Throwable) {
        when (requestType) {
            // A failed detail load switches to status page 5, whose button retries via
            // getSuggestinfo.
            videoPlayPresenter.GET_SUGGEST_INFO -> {
                pageStatusView.showStatusPage(5)
            }
            videoPlayPresenter.SUBMIT_SUGGEST -> {
                // A failed submit only closes the loading dialog, leaving the screen open so the
                // user can press commit again.
                heidLoadingDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_curriculum_evaluation)
        // initView must run before initData so classId is read from the intent before the first
        // request uses it.
        initView()
        initData()
        initClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's pending work so no callbacks reach this activity after it is
        // gone.
        videoPlayPresenter.disposableClear()
    }

    override fun startRequest() {
    }

    override fun success(requestType: String, any: Any) {
        when (requestType) {
            videoPlayPresenter.GET_SUGGEST_INFO -> {
                // The cast assumes the presenter delivers CommentDetailData for this request type;
                // any other type throws ClassCastException.
                val body = any as CommentDetailData
                //课程头像
                BitmapUtil.setFilletBitmap(ivClassIcon,this, body.thumb, Util.dip2px(this,5.0f),R.drawable.default_goods)
                tvClassTitle.text = body.title
                //老师头像
                BitmapUtil.setCircularBitmap(ivTeacherAvatar, body.teache_header, R.mipmap.icon_default_avatar)
                tvTeacherName.text = body.teache_username
                tvClassTime.text = "${body.course_num}课时"
                //难易程度
                var result: CourseLevelColorBean.CourseLevelColorLevel? = null
                val courseColorList = Contants.courseColorList
                if (courseColorList != null) {
                    // Takes the first level whose key equals the course's level_id; with no list
                    // or no match the level label and its background stay unchanged.
                    result = courseColorList.firstOrNull {
                        it.key == body.level_id
                    }
                }
                if (result != null) {
                    tvClassLevel.setText(result.value)
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    // Color.parseColor throws IllegalArgumentException if bg_color is not a colour
                    // string it accepts.
                    drawable.setColor(ColorStateList.valueOf(Color.parseColor(result.color.icon_d.bg_color)))
                    drawable.cornerRadius = Util.dip2px(this, 2.0f).toFloat()
                    tvClassLevel.background = drawable
                }
                //评价标签
                this.suggesTagList = body.sugges_tag
                // Each click listener captures its own index i and TextView, so toggling a view
                // flips the matching entry in suggesTagList.
                for (i in 0 until suggesTagList.size) {
                    val text = suggesTagList[i].text
                    val tv = TextView(this)
                    tv.background = resources.getDrawable(R.drawable.shape_rounded_gary_bg_1)
                    val hDimen = dip2px(7.0f, this)
                    val vDimen = dip2px(6.0f, this)
                    tv.setPadding(hDimen, vDimen, hDimen, vDimen)
                    tv.text = text
                    tv.textSize = 14.0f
                    tv.setTextColor(resources.getColor(R.color.text_color_2))
                    flow.addView(tv)

                    tv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(p0: View?) {

                            val state = suggesTagList[i].isSelectLabel
                            if (state) {
                                tv.background = resources.getDrawable(R.drawable.shape_rounded_gary_bg_1)
                            } else {
                                tv.background = resources.getDrawable(R.drawable.shape_rounded_bule_bg_1)
                            }
                            // The colours follow the state before the flip: an unselected tag
                            // turns blue with white text, a selected one returns to grey.
                            tv.setTextColor(resources.getColor(if (state) R.color.text_color_2 else R.color.white))
                            suggesTagList[i].isSelectLabel = !state
                        }
                    })
                }

                pageStatusView.hideStatusPage()
            }
            videoPlayPresenter.SUBMIT_SUGGEST -> {
                heidLoadingDialog()
                // RESULT_OK lets a caller that started this screen for a result know the review
                // was saved.
                setResult(RESULT_OK)
                Util.showTextBToast2(this, "评价成功")
                finish()
            }
        }

    }
}
