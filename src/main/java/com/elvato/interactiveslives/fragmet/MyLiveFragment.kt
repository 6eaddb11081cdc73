/*
 * Shows the details of one of the user's own lives, read from the ApplyLiveDetailsData passed in
 * the fragment arguments, and lets the user turn playback on or off. onViewCreated fills the text
 * rows, hides rows by purview and by gift status, and wires up the playback switch and the reward
 * row. onCreate, which runs before any view exists, registers the two observers on the fragment's
 * MyLiveModel. huifangStatus is the state they share: the switch listener compares against it to
 * tell a user flip from a set made in code, the success observer flips it, and the error observer
 * restores the switch from it.
 */
package com.elvato.interactiveslives.fragmet

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.activity.LiveRewardHistoryActivity
import com.elvato.interactiveslives.bean.ApplyLiveDetailsData
import com.elvato.interactiveslives.model.MyLiveModel
import com.elvato.interactiveslives.script.stringForTime

class MyLiveFragment : Fragment() {

    /**
     * Created on first use through ViewModelProviders, so every later use returns the same
     * MyLiveModel held for this fragment.
     */
    private val mModel: MyLiveModel by lazy {
        ViewModelProviders.of(this).get(MyLiveModel::class.java)
    }

    private fun initClick(liveInfo: ApplyLiveDetailsData) {
        // The row is only visible when zhibo_gift_status is "1"; a tap opens the reward history
        // for this live's id.
        view!!.findViewById<LinearLayout>(R.id.lineRewardDetail).setOnClickListener {
            LiveRewardHistoryActivity.open(activity!!, liveInfo.id)
        }
    }

    /**
     * Stays -1 until the first onViewCreated copies huifang_status; a view made again keeps the
     * toggled value. The value 1 means playback is on.
     */
    private var huifangStatus = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed once per fragment, not per view: a view made again (the pager's detach and
        // attach) neither adds observers nor gets the last answer replayed.
        initOpenPlayback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "live_info" argument must be present and hold an ApplyLiveDetailsData, or this line
        // throws.
        val liveInfo = arguments!!.getSerializable("live_info") as ApplyLiveDetailsData
        val purview = liveInfo.purview
        // purview 1 加密直播 2 平台直播 其他 全网直播

        view.findViewById<TextView>(R.id.tvRealLookNum).text = liveInfo.user_count.toString()
        // live_length is multiplied by 1000 before formatting, so 90 becomes 90000.
        view.findViewById<TextView>(R.id.tvTotalTime).text =
                stringForTime(liveInfo.live_length.toLong() * 1000)
        view.findViewById<TextView>(R.id.tvEndTime).text = liveInfo.acture_end_time
        view.findViewById<TextView>(R.id.tvPhoneNumber).text = liveInfo.mobile
        view.findViewById<TextView>(R.id.tvLiveType).text = when (purview) {
            1 -> {
                "加密直播"
            }
            2 -> {
                "平台直播"
            }
            else -> {
                "全网直播"
            }
        }
        view.findViewById<TextView>(R.id.tvLivePassword).text = liveInfo.password
        view.findViewById<TextView>(R.id.tvLookNum).text = liveInfo.student_num.toString()
        val student_level_info = liveInfo.student_level_info
        var levelText = ""
        // Joins the levels with 、 and adds a line break after every second one, with nothing after
        // the last: [A, B, C] gives "A、B、\nC". An empty list leaves the text empty, and a null
        // list throws here.
        for ((i, value) in student_level_info!!.withIndex()) {
            levelText += if ((i + 1) % 2 == 0) {
                if (i != student_level_info.size - 1) {
                    "$value、" + "\n"
                } else {
                    value
                }
            } else {
                if (i != student_level_info.size - 1) {
                    "$value、"
                } else {
                    value
                }
            }
        }
        if (liveInfo.zhibo_gift_status == "1") {
            view.findViewById<View>(R.id.view4).visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.lineRewardDetail).visibility =
                    View.VISIBLE
        } else {
            view.findViewById<View>(R.id.view4).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.lineRewardDetail).visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.tvStudentLevel).text = levelText
        if (huifangStatus == -1) huifangStatus = liveInfo.huifang_status
        view.findViewById<Switch>(R.id.clickBtn).isChecked = huifangStatus == 1
        // Only a change away from huifangStatus (the user's flip) sends the live id; the sets in
        // initOpenPlayback, which show huifangStatus, send nothing.
        view.findViewById<Switch>(R.id.clickBtn).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked != (huifangStatus == 1)) mModel.onOrOffPlayback(liveInfo.id)
        }
        setVisPurview(purview)
        initClick(liveInfo)
    }

    private fun initOpenPlayback() {
        // The emitted Boolean is not read. Any success flips huifangStatus between 0 and 1, and
        // the switch is then set to match it, so the listener sends nothing.
        mModel.mOpenPlaybackData.observe(this, Observer<Boolean> {
            huifangStatus = if (huifangStatus == 1) {
                0
            } else {
                1
            }
            view!!.findViewById<Switch>(R.id.clickBtn).isChecked = huifangStatus == 1
        })
        mModel.mOpenPlaybackErrorData.observe(this, Observer<LivesLoadDataException> {
            // On failure a toast is shown, huifangStatus is left unchanged and the switch shows it
            // again.
            Util.showTextBToast2(context, it!!.msg)
            view!!.findViewById<Switch>(R.id.clickBtn).isChecked = huifangStatus == 1
        })
    }

    private fun setVisPurview(purview: Int) {
        // Purview 2 hides the password row and view2. Purview 3 hides those and also the student
        // level row and view3. Any other value, 1 included, leaves every row visible.
        when (purview) {
            2 -> {
                view!!.findViewById<View>(R.id.view2).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.lineLivePassword).visibility =
                        View.GONE
            }
            3 -> {
                view!!.findViewById<View>(R.id.view2).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.lineLivePassword).visibility =
                        View.GONE
                view!!.findViewById<View>(R.id.view3).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.lineStudentLevel).visibility =
                        View.GONE
            }
        }
    }

}
