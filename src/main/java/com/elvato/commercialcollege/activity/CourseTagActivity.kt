/*
 * Builds a fixed list of filter tag beans and shows it in a TeacherTagFragment placed in
 * fragmentContent.
 */
package com.elvato.commercialcollege.activity

import android.os.Bundle
import com.example.commonlib.base.BaseActivity
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.fragment.CourseTagFragment
import com.elvato.commercialcollege.fragment.TeacherTagFragment

class CourseTagActivity : BaseActivity() {
    override fun initView2(savedInstanceState: Bundle?) {
        // Each bean holds a key, a second string, a label and an optional child bean. The
        // "category_id" entry nests a child with the same key and value "3".
        val list = ArrayList<CourseTagFragment.CourseClassTagBean>()
        list.add(CourseTagFragment.CourseClassTagBean("level_id", "1", "大类条件", null))
        list.add(
            CourseTagFragment.CourseClassTagBean(
                "category_id", "2", "中类条件",
                CourseTagFragment.CourseClassTagBean(
                    "category_id", "3", "小类条件", null
                )
            )
        )
        list.add(CourseTagFragment.CourseClassTagBean("study_type", "3", "学习方式", null))
        list.add(CourseTagFragment.CourseClassTagBean("kc_class", "2", "课程类型", null))
        val fragment = TeacherTagFragment.newInstance(list, true)
        // commitNow places the fragment at once, before initView2 returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContent, fragment).commitNow()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_course_tag)
    }
}
