/*
 * Teacher search screen. A keyword comes either from the "keyword" extra or from the search action
 * of the input field. Each non-empty keyword replaces the fragmentLayout container with a new
 * TeacherSearchFragment. Listeners are attached before the extra is read, so prefilling the text
 * also updates the clear button. The keyboard pops up on resume only when no keyword extra was
 * given.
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
import com.elvato.commercialcollege.fragment.TeacherSearchFragment
import kotlinx.android.synthetic.main.activity_teacher_search.*

/**
 * Description:老师搜索页面
 **/
class TeacherSearchActivity : BaseActivity(), TextView.OnEditorActionListener {

    private fun initListener() {
        //搜索
        ed_input.setOnEditorActionListener(this)
        //取消
        tv_cancel.setOnClickListener { finish() }
        //监听输入
        ed_input.addTextChangedListener(MWatcher())
        //清空
        imgClear.setOnClickListener {
            ed_input.setText("")
        }

    }

    // Prefills the input, places the caret at the end and searches right away.
    private fun obBundle() {
        val keyword = intent.getStringExtra("keyword")
        if (!TextUtils.isEmpty(keyword)) {
            ed_input.setText(keyword)
            // TextUtils.isEmpty treats null as empty, so keyword is non-null here.
            ed_input.setSelection(keyword!!.length)
            search(keyword) //执行搜索
        }

    }

    private fun search(keyword: String) {
        if (!TextUtils.isEmpty(keyword)) {
            // commitNow applies the replacement synchronously, and each search discards the
            // previous result fragment.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout,
                    TeacherSearchFragment.newInstance(keyword)).commitNow()
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_teacher_search)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initListener()
        obBundle()
    }

    // The search action is consumed even when the text is empty. Any other action returns false so
    // the default handling runs.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val keyword = v!!.text.toString()
            if (!TextUtils.isEmpty(keyword)) {
                Util.hideKeyBoard(ed_input) //隐藏键盘
                search(keyword)//执行搜索

            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume. The 200ms delay lets the window settle before the keyboard is
        // requested.
        if (TextUtils.isEmpty(intent.getStringExtra("keyword"))) {
            //弹出键盘
            Handler().postDelayed({
                Util.showKeyBoard(ed_input)
            }, 200)
        }
    }


    //监听输入
    inner class MWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The clear button is visible only while the text is non-empty.
            imgClear.visibility = if (s!!.isNotEmpty()) View.VISIBLE else View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


        }

    }

    companion object {
        //打开页面
        fun open(context: Context, keyword: String) {
            val intent = Intent(context, TeacherSearchActivity::class.java)
            intent.putExtra("keyword", keyword)
            context.startActivity(intent)
        }
    }


}
