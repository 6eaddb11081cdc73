/*
 * Dialog fragment that offers to start an exam. showVideoStudyDialog packs a course id, an exam id
 * and a ucm id into the arguments bundle and shows the fragment. The start button later reads
 * those ids back to open StartExamActivity. The theme is applied in onCreateDialog and the title
 * bar removed in onCreateView. The width is stretched to the full screen in onStart, once the
 * dialog window exists.
 */
package com.elvato.commercialcollege.dialog

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.R
import com.elvato.commercialcollege.activity.StartExamActivity
import android.app.Dialog

class CollegeVideoStudyOkDialog: DialogFragment() {

    companion object {
        fun showVideoStudyDialog(
            manager: FragmentManager,
            courseId:Int,
            examId:Int,
            ucmId:Int
        ):CollegeVideoStudyOkDialog{
            val dialog = CollegeVideoStudyOkDialog()
            val args = Bundle()
            // These keys must match the ones read in onViewCreated; a missing key would make
            // getInt return 0 there.
            args.putInt("courseId",courseId)
            args.putInt("examId",examId)
            args.putInt("ucmId",ucmId)
            dialog.arguments = args
            // The fragment is shown right away, and the returned instance is already attached to
            // the manager.
            dialog.show(manager,"CollegeVideoStudyOkDialog")
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must come before super.onCreateDialog so the Dialog built there picks up this
        // theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.base_dialog_stytle)
        return super.onCreateDialog(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before content is added, and onCreateView runs
        // before the fragment puts this view into the dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(com.elvato.commercialcollege.R.layout.dialog_college_study_ok, container, false)
    }


    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        // Uses the screen width, for example 1080 px, as the dialog width while keeping the height
        // already in the window attributes.
        activity!!.windowManager.defaultDisplay.getMetrics(dm)
        val window = dialog!!.window
        window!!.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.findViewById<ImageView>(com.elvato.commercialcollege.R.id.closeStudyOk).setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(com.elvato.commercialcollege.R.id.tvStartExam).setOnClickListener {
            // The three ids are read from the bundle set in showVideoStudyDialog, and the dialog
            // is dismissed only after the activity is launched.
            StartExamActivity.open(activity!!,arguments!!.getInt("courseId"),arguments!!.getInt("examId"),arguments!!.getInt("ucmId"))
            dismiss()
        }
    }


}
