/*
 * Hosts MyTeamFragment in the fragmentLayout container and wires up a back button and a search
 * icon, while open() starts the screen from any Context. The search icon launches
 * WkSearchCommonActivity through getJumpIntent, passing "keyWord", the MyTeamFragment class and a
 * hint string.
 */
package com.elvato.commercialcollege.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.example.commonlib.base.BaseActivity
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity
import com.elvato.commercialcollege.fragment.MyTeamFragment
import kotlinx.android.synthetic.main.activity_my_team.*

class MyTeamActivity : BaseActivity() {
    /**
     * 初始化事件
     */
    private fun initListener() {


        imgSearch.setOnClickListener {
            startActivity(
                WkSearchCommonActivity.getJumpIntent(
                    this,
                    null,
                    "keyWord",
                    MyTeamFragment::class.java,
                    "请输入服务商昵称/姓名/ID"
                )
            )
        }
        rlt_back.setOnClickListener { finish() }
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, MyTeamActivity::class.java)
            context.startActivity(intent)

        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_my_team)
    }


    // The fragment is replaced rather than added, and commitAllowingStateLoss lets the commit go
    // through even after the activity state has been saved.
    override fun initView2(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentLayout, MyTeamFragment())
            .commitAllowingStateLoss()
        initListener()
    }


}
