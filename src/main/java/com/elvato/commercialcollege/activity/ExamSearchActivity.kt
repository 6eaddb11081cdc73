/*
 * Search screen for exams. When the keyboard's search action is pressed with some text in the
 * input, it hides the keyboard and swaps in a MineExamListFragment built from that text. Each
 * resume brings the keyboard back up after a short delay, and the cancel button closes the screen.
 */
package com.elvato.commercialcollege.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.MineExamListFragment
import kotlinx.android.synthetic.main.activity_exam_search.*

/*
*考试搜索
 */
class ExamSearchActivity : BaseActivity(), TextView.OnEditorActionListener {

    private fun initListener() {
        ed_input.setOnEditorActionListener(this)

        tv_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }

        })
    }

    // BaseActivity calls this hook, which here only registers the input and cancel listeners.
    override fun initView2(savedInstanceState: Bundle?) {
        initListener()
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputStr = v!!.text.toString()
            if (!TextUtils.isEmpty(inputStr)) {
                Util.hideKeyBoard(ed_input)
                search(inputStr)
            }
            // The search action is reported as handled even when the input is empty, so nothing
            // else reacts to it.
            return true
        }
        return false
    }

    private fun search(inputStr: String) {
        val fragment = MineExamListFragment.newInstance(1, inputStr)
        // commitNow applies the replacement at once, and each new search replaces the previous
        // result fragment in frame_layout.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, fragment).commitNow()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_exam_search)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is requested 200 ms after every resume, not only the first one.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                Util.showKeyBoard(ed_input)
            }
        }, 200)
    }

    companion object {
        /**
         * Builds a plain intent with no extras, so a search always starts from an empty input.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, ExamSearchActivity::class.java))
        }
    }
}
