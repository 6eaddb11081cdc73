/*
 * Screen where the user enters a reason for refusing an unbind request and returns it to the
 * caller. A text watcher enables submit only when there is input and shows a count out of 150.
 * Submit puts the text under "data" with RESULT_OK and closes the screen.
 */
package com.business.zhi20.v2.view.mine.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

import com.business.zhi20.v2.R
import com.example.commonlib.base.BaseActivity
import kotlinx.android.synthetic.main.activity_refuse_un_bind_service.*

/**
 * Describe：解绑申请拒绝原因
 */
class RefuseUnBindServiceActivity : BaseActivity() {

    companion object {
        /**
         * From an Activity it starts for result with code 0; from any other Context it is started
         * plainly and no result is returned.
         */
        fun open(context: Context) {
            val intent = Intent(context, RefuseUnBindServiceActivity::class.java)
            if (context is Activity)
                context.startActivityForResult(intent, 0)
            else {
                context.startActivity(intent)
            }
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_refuse_un_bind_service)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        setSupportActionBar(toolbar)
        // Hides the default title so only the layout's own content appears.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        initListener()
    }

    private fun initListener() {
        edInput.addTextChangedListener(MTextWatcher())

        toolbar.setNavigationOnClickListener {
            finish()
        }

        btnSubmit.setOnClickListener {
            val intent = Intent()
            intent.putExtra("data", edInput.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    inner class MTextWatcher : TextWatcher{
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            val value = "$s"
            // Empty input disables submit. For example, 12 characters show "12/150". The counter
            // only displays the length and does not cut off longer input.
            btnSubmit.isEnabled = !TextUtils.isEmpty(value)
            tvNum.text = "${value.length}/150"
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
