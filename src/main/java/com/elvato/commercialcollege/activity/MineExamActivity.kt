/*
 * Shows the user's exams as three tabbed pages, each a MineExamListFragment built with argument 1,
 * 2 or 3, with tab titles read from a string array. initView2 builds the fragment list first, then
 * wires the back and search buttons, then hands titles and fragments to the shared
 * TabLayoutManager, which binds them to the tab layout and view pager.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.widget.tablayoutmanager.TabLayoutManager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.MineExamListFragment

class MineExamActivity : BaseActivity() {
    // 标签
    private val tags by lazy { resources.getStringArray(R.array.c_q_83) }
    /**
     * lateinit, so initFragment must assign it before initTabs reads it, or access throws.
     */
    private lateinit var fragments: MutableList<Fragment>


    private fun initFragment() {
        // A fresh list on each call, so calling this again never adds duplicate pages.
        fragments = mutableListOf()
        fragments.add(MineExamListFragment.newInstance(1))
        fragments.add(MineExamListFragment.newInstance(2))
        fragments.add(MineExamListFragment.newInstance(3))
    }

    private fun initListener() {
        findViewById<RelativeLayout>(R.id.rlt_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        findViewById<ImageView>(R.id.imgSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The search icon opens ExamSearchActivity through its open helper.
                ExamSearchActivity.open(this@MineExamActivity)
            }
        })
    }


    private fun initView() {

    }

    private fun initTabs() {
        // Titles come from tags while pages come from fragments, so the array entries and the
        // three fragments are paired by index.
        TabLayoutManager.getInstance()
                .setTabTitleData(tags.toList())
                .setFragmentData(fragments)
                .initTabLayout(findViewById(R.id.tabLayout))
                .initViewPager(findViewById(R.id.viewPager))
                .initAttributes(15,1f, true, true,true,
                        true,true, R.color.zhi20_v2_color_3, R.color.text_color_2,0)
                .initTabLayoutView(this, supportFragmentManager, tags.size, -1,tags.size)
    }


    override fun initLayout() {
        setContentView(R.layout.activity_mine_test)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // Order matters: fragments is assigned here, before initTabs consumes it.
        initFragment()
        initView()
        initListener()
        initTabs()
    }

}
