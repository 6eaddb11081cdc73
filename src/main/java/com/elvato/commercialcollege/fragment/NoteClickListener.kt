/*
 * Opens the detail screen for one clicked note, using the fragment only to get a context.
 */
package com.elvato.commercialcollege.fragment

import android.view.View
import com.example.commonlib.httplib.bean.beanresponse.LearnIndexBean
import com.elvato.commercialcollege.activity.NotesDetailActivity

internal class NoteClickListener(val bean: LearnIndexBean.DataBean.MyCourseNotesBean, val fragment: CollegeStudyFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both ids come from the bound bean and are passed as ucm_id first, then cm_id.
        NotesDetailActivity.open(fragment.context!!, bean.ucm_id, bean.cm_id)
    }
}
