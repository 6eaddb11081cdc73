/*
 * Opens the course detail screen for one clicked course, using the fragment only to get a context.
 */
package com.elvato.commercialcollege.fragment

import android.view.View
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.elvato.commercialcollege.activity.CourseDetailsActivity

internal class MyCourseClickListener(val bean: LearnIndexBean.DataBean.MyCourseBean, val fragment: CollegeStudyFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The context assertion throws if the fragment has no context when the click arrives.
        CourseDetailsActivity.open(fragment.context!!, bean.cm_id)
    }
}
