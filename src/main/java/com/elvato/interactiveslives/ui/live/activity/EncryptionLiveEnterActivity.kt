/*
 * Asks for a live-room password, sends it with the room id through the view model, and reacts to
 * the model's success and error LiveData. open() supplies id and joinType as extras, and initView2
 * reads them in initData before initClick wires up the join button. On success, only recorded
 * rooms (joinType lubo) open playback with the entered password, and the screen then closes in
 * both cases.
 */
package com.elvato.interactiveslives.ui.live.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.FrameLayout
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.EditTextWithDel
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.model.LiveHomeListModel

class EncryptionLiveEnterActivity:BaseActivity() {

    private val mModel by lazy { ViewModelProviders.of(this).get(LiveHomeListModel::class.java) }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK allows callers to pass a context that is not an Activity.
         */
        fun open(context: Context, id: Int, joinType: Int) {
            context.startActivity(Intent(context, EncryptionLiveEnterActivity::class.java)
                    .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("id", id).putExtra("joinType",joinType))
        }
        //房间类型-直播
        const val zhibo = 1
        //房间类型-录播
        const val lubo = 2
    }

    /**
     * -1 is the fallback when the extra is absent, and it is then sent to the model unchanged.
     */
    private var id = -1
    private var joinType = -1

    override fun initLayout() {
        setContentView(R.layout.activity_encryption_live_enter)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvTitle).text = "直播间密码"
        initData()
        initClick()
    }

    private fun initClick() {
        findViewById<TextView>(R.id.tvNowJoin).setOnClickListener {
            // The text is trimmed, so a password made only of spaces counts as empty.
            val password = findViewById<EditTextWithDel>(R.id.editPassword).text.toString().trim()
            if (password.isEmpty()) {
                Util.showTextBToast(this, "请输入密码", false)
            } else {
                // The loading indicator stays up until one of the two observers in initData hides
                // it.
                showLoading()
                mModel.getLiveRoomPassword(id, password)
            }
        }
        findViewById<FrameLayout>(R.id.back).setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        id = intent.getIntExtra("id", -1)
        joinType = intent.getIntExtra("joinType", -1)
        findViewById<EditTextWithDel>(R.id.editPassword).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This only dims the button, which stays clickable, and it tests the untrimmed
                // text, so spaces alone make it fully opaque.
                findViewById<TextView>(R.id.tvNowJoin).alpha = if (s.toString().isNotEmpty()) 1F else 0.5F
            }
        })
        mModel.mLiveRoomPswData.observe(this, Observer {
            if (it!!.status) {
                // The field is read again when the response arrives, so edits made after the click
                // are what playback receives.
                val password = findViewById<EditTextWithDel>(R.id.editPassword).text.toString().trim()
                // For zhibo or -1, nothing is opened and the screen just finishes.
                if (joinType == lubo) {
                    ViewPlaybackActivity.open(this, id, password)
                }
                finish()
            } else {
                Util.showTextBToast2(this, it.error_msg)
            }
            hideLoading()
        })
        mModel.mLiveRoomPswErrorData.observe(this, Observer {
            hideLoading()
            Util.showTextBToast2(this, it?.msg!!)
        })
    }

}
