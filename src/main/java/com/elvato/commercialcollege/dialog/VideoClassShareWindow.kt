package com.elvato.commercialcollege.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.ShareCourseActivity

/**
 * 课程详情页的分享入口: 挂在收藏按钮下方的小窗, 点击打开课程分享页
 */
class VideoClassShareWindow(context: Context) : PopupWindow(context) {

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_video_class_share_layout, null, false)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = false
        isFocusable = false
    }

    /**
     * @param anchor 收藏按钮
     * @param title 课程标题
     * @param courseId 课程 id
     */
    fun showShareWindow(activity: Activity, anchor: View, title: String?, courseId: Int) {
        contentView.findViewById<View>(R.id.tvShareClass).setOnClickListener {
            ShareCourseActivity.open(activity, title ?: "", courseId)
        }
        if (!activity.isFinishing) {
            showAsDropDown(anchor)
        }
    }
}
