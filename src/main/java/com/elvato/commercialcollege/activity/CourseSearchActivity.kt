/*
 * Course search screen. A "keyword" extra is put in the input and searched at once; with no
 * keyword, the keyboard opens shortly after each resume. Each search replaces the fragment in
 * fragmentLayout with a CourseSearchFragment built from the keyword and the "isCard" and "title"
 * extras. The IME search action starts a search and hides the keyboard. isCard also picks the
 * background colour.
 */
package com.elvato.commercialcollege.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.CourseSearchFragment
import kotlinx.android.synthetic.main.activity_course_search2.*

class CourseSearchActivity : BaseActivity(), TextView.OnEditorActionListener {
    companion object {
        fun open(context: Context, keyword: String?, isCard: Boolean, title: String) {
            val intent = Intent(context, CourseSearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            intent.putExtra("isCard", isCard)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private val mIsCard by lazy { intent.getBooleanExtra("isCard", false) }
    // getStringExtra returns null when the extra is absent, and Kotlin's null.toString() gives the
    // text "null".
    private val mTitle by lazy { intent.getStringExtra("title").toString() }

    inner class MWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val length = s!!.length
            // The clear button is shown only while the input holds text.
            imgClear.visibility = if (length > 0) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    private fun initListener() {
        ed_input.setOnEditorActionListener(this)
        tv_cancel.setOnClickListener { finish() }
        ed_input.addTextChangedListener(MWatcher())
        imgClear.setOnClickListener { ed_input.setText("") }
    }

    private fun obBundle() {
        val keyword = intent.getStringExtra("keyword")
        // Both null and empty keywords skip the prefill and the search.
        if (!TextUtils.isEmpty(keyword)) {
            ed_input.setText(keyword)
            // Puts the cursor after the prefilled text.
            ed_input.setSelection(keyword!!.length)
            search(keyword)
        }
    }

    // commitNow applies the replacement at once, dropping the previous result fragment; empty
    // keywords do nothing.
    private fun search(keyword: String) {
        if (!TextUtils.isEmpty(keyword))
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentLayout, CourseSearchFragment.newInstance(keyword, mIsCard, mTitle, null))
                .commitNow()
    }

    private fun setBg() {
        // Card mode uses the zhi20_v2_color_z_28 background, otherwise white.
        contentView.setBackgroundResource(if (mIsCard) R.color.zhi20_v2_color_z_28 else R.color.white)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initListener()
        obBundle()
        setBg()
    }

    // The search action is consumed even when the input is empty, so the IME does no default
    // handling. Other actions return false and keep it.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = v!!.text.toString()
            if (!TextUtils.isEmpty(keyword)) {
                Util.hideKeyBoard(ed_input)
                search(keyword)
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not just the first. The keyboard request is posted 200 ms later
        // to the current thread's Handler.
        if (TextUtils.isEmpty(intent.getStringExtra("keyword"))) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    Util.showKeyBoard(ed_input)
                }
            }, 200)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_course_search2)
    }

}
