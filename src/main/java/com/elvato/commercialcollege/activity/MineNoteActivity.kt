/*
 * Lists the user's notes by placing one NotesFragment in the layout's fragment container, with a
 * back button that closes the screen and a search icon that starts NotesSearchActivity.
 */
package com.elvato.commercialcollege.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.commonlib.base.BaseActivity
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.NotesFragment

class MineNoteActivity : BaseActivity() {

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rlt_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.imgSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startActivity(Intent(this@MineNoteActivity, NotesSearchActivity::class.java))
            }
        })
    }

    override fun initLayout() {
        setContentView(R.layout.activity_mine_note)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // commitNow runs the replace synchronously, so the fragment is attached before the
        // listeners are set; replace also removes any fragment already held in fragmentLayout.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout, NotesFragment.newInstance("")).commitNow()

        initListener()
    }

}
