/*
 * A course search screen. Typing into ed_input shows or hides the clear icon, and tapping it
 * empties the field. The keyboard's search action hides the keyboard and puts a HomeSearchFragment
 * for the typed keyword into fragmentLayout. Cancel closes the screen, and the keyboard is raised
 * again each time the screen resumes.
 */
package com.elvato.commercialcollege.activity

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
import com.elvato.commercialcollege.fragment.HomeSearchFragment
import kotlinx.android.synthetic.main.activity_course_search.*

/**
 * 课程搜索activity
 */
class HomeSearchActivity:BaseActivity(), TextView.OnEditorActionListener {
    override fun initView2(savedInstanceState: Bundle?) {
        initListener()
    }
    override fun onResume() {
        super.onResume()
        // The keyboard is requested 200 ms after resume, not at once; Handler() binds to the main
        // looper here, so the Runnable runs on the UI thread.
        Handler().postDelayed(object :Runnable{
            override fun run() {
                Util.showKeyBoard(ed_input)
            }
        },200)
    }
    override fun initLayout() {
        setContentView(R.layout.activity_course_search)
    }
    private fun initListener(){
        ed_input.setOnEditorActionListener(this)
        tv_cancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                finish()
            }
        })
        ed_input.addTextChangedListener(MWatcher())
        imgClear.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                ed_input.setText("")
            }
        })
    }
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed: it returns true even when the keyword is empty, so
        // that press is swallowed without searching, while any other action returns false and
        // keeps its default handling.
        if(actionId== EditorInfo.IME_ACTION_SEARCH){
            val keyword=v!!.text.toString()
            if(!TextUtils.isEmpty(keyword)){
                Util.hideKeyBoard(ed_input)
                search(keyword)
            }
            return true
        }
        return false
    }
    private fun search(keyword:String){
        if(!TextUtils.isEmpty(keyword)){
            // replace drops any earlier result fragment, so only the latest keyword's results stay
            // on screen, and commitNow applies the swap before this method returns.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout,HomeSearchFragment.newInstance(keyword)).commitNow()
        }
    }
    inner class MWatcher:TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // The clear icon is visible only while the field holds at least one character;
            // clearing through imgClear also lands here and hides it again.
            imgClear.visibility=if(s!!.length>0){View.VISIBLE}else{View.GONE}
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }
}
