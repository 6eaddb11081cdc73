/*
 * Starts the exam screen for one clicked paper record, using the fragment only to get a context.
 */
package com.elvato.commercialcollege.fragment

import android.view.View
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.elvato.commercialcollege.activity.StartExamActivity

internal class PaperRecordClickListener(val bean: LearnIndexBean.DataBean.MyPaperRecordBean, val fragment: CollegeStudyFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The ids are passed in the order cm_id, pm_id, ucm_id, all from the bound record.
        StartExamActivity.open(fragment.context!!, bean.cm_id, bean.pm_id, bean.ucm_id)
    }
}
