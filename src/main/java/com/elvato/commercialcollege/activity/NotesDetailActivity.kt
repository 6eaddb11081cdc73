/*
 * Shows the detail screen for one note collection, identified by the two integer extras that
 * open() puts in the intent. The header is filled from the presenter's LiveData, and the note list
 * itself is left to a NotesDetailListFragment built from the same ids. initView2 fixes the order:
 * it hides the app bar, subscribes to the data, attaches the fragment and then wires the back
 * button. A delete event does not reload anything; it lowers the cached count and redraws the
 * header.
 */
package com.elvato.commercialcollege.activity

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import com.example.commonlib.base.BaseActivity
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.NotesDetailListFragment
import com.elvato.commercialcollege.presenter.NoteDetailPresenter
import com.elvato.commercialcollege.script.logE
import kotlinx.android.synthetic.main.activity_note_detail.*

class NotesDetailActivity : BaseActivity() {

    // Both ids fall back to 0 when the extra is missing, and each is read from the intent on first
    // use.
    private val mUcmId by lazy { intent.getIntExtra("ucm_id", 0) }
    private val mCmId by lazy { intent.getIntExtra("cm_id", 0) }
    private var mData: NoteDetailListBean.DataBean? = null
    // The presenter is obtained through ViewModelProviders scoped to this activity, so it outlives
    // configuration changes.
    private val mModel: NoteDetailPresenter by lazy {
        ViewModelProviders.of(this).get(NoteDetailPresenter::class.java)
    }

    private fun initFragment() {
        // commitNow attaches the fragment synchronously, so it exists before initListener runs.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout, NotesDetailListFragment.newInstance(mUcmId, mCmId)).commitNow()
    }

    override fun initView2(savedInstanceState: Bundle?) {
        initView()
        setData()
        initFragment()
        initListener()
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rlt_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    private fun initView() {
        // The bar stays hidden until setViewData receives the first non-null detail, so an empty
        // header is never shown.
        appBarLayout.visibility = View.GONE
        // Show the title info bar once the header has scrolled past 110dp
        appBarLayout.addOnOffsetChangedListener { appBarLayout, i ->
            if (mData != null) {
                logE("${Math.abs(i)}")
                logE("${Util.dip2px(this, 150f)}")
                // The offset i is zero when the bar is fully expanded and grows negative as it
                // collapses. With i = -400, abs gives 400, which is compared with the threshold
                // from Util.dip2px(this, 110f). Offset events are ignored until mData is set.
                if (Math.abs(i) > Util.dip2px(this, 110f)) {
                    titleInfoLayout.visibility = View.VISIBLE
                } else {
                    titleInfoLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun setData() {
        mModel.noteDetailData.observe(this, Observer {
            if (it != null) {
                mData = it
                setViewData(it)
            }
        })
        // The emitted value is not read. The count drops by one and the header is redrawn from the
        // cached bean, but only if a detail has already loaded.
        mModel.noteDeleteLiveData.observe(this, Observer {
            if (mData != null) {
                mData!!.num--
                setViewData(mData!!)
            }
        })
    }

    private fun setViewData(data: NoteDetailListBean.DataBean) {
        appBarLayout.visibility = View.VISIBLE
        tvTitle.text = data.title ?: ""
        tvTeacherName.text = data.teache_username ?: ""
        BitmapUtil.setCircularBitmap(imgPhoto, data.teache_header, R.mipmap.icon_default_avatar)
        BitmapUtil.setFilletBitmap(imgPhoto2, this, data.thumb, 8, R.color.transparent)
        // Both the header and the collapsed title bar show the same formatted count.
        tvNoteNum.text = getString(R.string.c_q_58, data.num)
        tvInfo.text = getString(R.string.c_q_58, data.num)
        tv_title.text = data.title ?: ""
    }

    override fun initLayout() {
        setContentView(R.layout.activity_note_detail)
    }

    companion object {
        /**
         * This is the entry point, and it writes the two ids under the keys that the lazy fields
         * read.
         */
        fun open(context: Context, ucmId: Int, cmId: Int) {
            val intent = Intent(context, NotesDetailActivity::class.java)
            intent.putExtra("ucm_id", ucmId)
            intent.putExtra("cm_id", cmId)
            context.startActivity(intent)
        }
    }
}
