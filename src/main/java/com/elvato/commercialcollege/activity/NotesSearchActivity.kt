/*
 * Provides a notes search screen. After each resume the keyboard is opened on the input field
 * following a short delay. A search action with non-empty text hides the keyboard and shows a
 * NotesFragment for that keyword, and the cancel button finishes the activity.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.NotesFragment

class NotesSearchActivity : BaseActivity(), TextView.OnEditorActionListener {

    private fun initListener() {
        findViewById<EditText>(R.id.ed_input).setOnEditorActionListener(this)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    private fun search(keyword: String) {
        // Each search replaces the previous results fragment, so only the latest keyword's list is
        // kept.
        supportFragmentManager.beginTransaction().replace(R.id.frame_layout, NotesFragment.newInstance(keyword)).commitNow()
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initListener()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_node_search)
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A search action is always consumed and returns true, even when the text is empty and
        // nothing happens. Any other action returns false so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val search = v!!.text.toString()
            if (!TextUtils.isEmpty(search)) {
                Util.hideKeyBoard(findViewById<EditText>(R.id.ed_input))
                search(search)
            }
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning to this screen reopens the keyboard after
        // 200 ms.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                Util.showKeyBoard(findViewById<EditText>(R.id.ed_input))
            }

        }, 200)
    }

}
