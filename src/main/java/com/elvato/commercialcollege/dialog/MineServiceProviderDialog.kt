/*
 * Shows a centered popup that pages through a list of service providers, one card per entry,
 * starting at a chosen index. setListData must supply the list and start index before showDialog.
 * initData then attaches the adapter, jumps to that index, sets the arrow images and wires the
 * listeners. positionS is the shared cursor: arrow taps move it and set the pager's current item,
 * and pager scrolling writes it back, after which initView swaps the arrow images. isShow keeps
 * show and dismiss from running twice.
 */
package com.elvato.commercialcollege.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.base.BaseDialog
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.LevelTagUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.widget.custom.ContentViewPager
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX

class MineServiceProviderDialog : BaseDialog() {
    /**
     * Read by the adapter and the arrow logic; lateinit, so initData checks isInitialized before
     * anything touches it.
     */
    private lateinit var serviceProviderList: ArrayList<MineServiceProviderDataDataX>
    private val TAG = "MineServiceProviderDialog"
    /**
     * Set in showDialog and cleared in dismiss, so repeated calls to either one do nothing.
     */
    private var isShow = false// 是否显示
    /**
     * Index of the page the arrows treat as current; seeded by setListData and kept in step with
     * the pager.
     */
    private var positionS: Int = 0
    /**
     * Kept from onCreateDialog so onStart can size and position the window.
     */
    private var mDialog: Dialog? = null

    /**
     * Picks active or dimmed arrow images from positionS. With 3 items: index 0 gives a dimmed
     * left and an active right, index 2 gives an active left and a dimmed right, and index 1 gives
     * both active. A single item dims both, whatever positionS is.
     */
    private fun initView() {
        if (serviceProviderList.size == 1) {
            view!!.findViewById<ImageView>(R.id.ivViewPageLeft).setImageResource(R.mipmap.college_viewpage_un_left_iv)
            view!!.findViewById<ImageView>(R.id.ivViewPageRight).setImageResource(R.mipmap.college_viewpage_un_right_iv)
            return
        } else if (positionS <= 0) {
            view!!.findViewById<ImageView>(R.id.ivViewPageLeft).setImageResource(R.mipmap.college_viewpage_un_left_iv)
            view!!.findViewById<ImageView>(R.id.ivViewPageRight).setImageResource(R.mipmap.college_viewpage_right_iv)
        } else if (positionS >= serviceProviderList.size - 1) {
            view!!.findViewById<ImageView>(R.id.ivViewPageLeft)
                .setImageResource(R.mipmap.college_viewpage_left_iv)
            view!!.findViewById<ImageView>(R.id.ivViewPageRight)
                .setImageResource(R.mipmap.college_viewpage_un_right_iv)
        } else if (positionS in 1..(serviceProviderList.size - 1)) {
            view!!.findViewById<ImageView>(R.id.ivViewPageLeft).setImageResource(R.mipmap.college_viewpage_left_iv)
            view!!.findViewById<ImageView>(R.id.ivViewPageRight).setImageResource(R.mipmap.college_viewpage_right_iv)
        }
    }

    /**
     * Both arrows route through updateView. The pager listener copies the scroll position back
     * into positionS so the arrows match swipes.
     */
    private fun setListener() {
        view!!.findViewById<ImageView>(R
                .id.ivViewPageLeft).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                updateView(false)
            }

        })
        view!!.findViewById<ImageView>(R.id.ivViewPageRight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                updateView(true)
            }
        })
        view!!.findViewById<ContentViewPager>(R.id.serviceViewPage).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // onPageScrolled fires on every frame of a drag and reports the leftmost visible
                // page, so positionS and the arrows update continuously, not only when a page
                // settles.
                positionS = position
                initView()
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Steps positionS by one and clamps it at both ends. With 3 items and positionS 2, a right tap
     * leaves it at 2, and the pager is set to the same item again.
     */
    private fun updateView(isAdd: Boolean) {
        if (isAdd) {
            if (positionS < serviceProviderList.size - 1) {
                positionS += 1
            }
        } else {
            if (positionS > 0) {
                positionS -= 1
            }
        }

        // With an empty list the range is 0..-1, so the pager is never touched.
        if (positionS in 0..(serviceProviderList.size - 1)) {
            view!!.findViewById<ContentViewPager>(R.id.serviceViewPage).currentItem = positionS
        }
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.dialog_service_provider_layout, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Rebuilt by the system (e.g. the phone turned), the dialog has had no setListData: it closes.
        if (!::serviceProviderList.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        // A new adapter reads the current list. The current item is set after it, because the
        // pager needs a count to accept the index.
        view!!.findViewById<ContentViewPager>(R.id.serviceViewPage).adapter = MyServiceProviderAdapter()
        // 设置当前显示的页卡
        view!!.findViewById<ContentViewPager>(R.id.serviceViewPage).currentItem = positionS
        initView()
        setListener()
    }

    /**
     * Only calls super when this instance marked itself shown, then resets the flag so the dialog
     * can be shown again.
     */
    override fun dismiss() {
        if (isShow) {
            super.dismiss()
            isShow = false
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the Dialog, or it would not
        // apply.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.example.commonlib.R.style.base_dialog_stytle)
        mDialog = super.onCreateDialog(savedInstanceState)
        // A tap outside cancels the dialog.
        mDialog!!.setCanceledOnTouchOutside(true)
        return mDialog as Dialog
    }

    override fun onStart() {
        super.onStart()
        // Assumes onCreateDialog already ran. The width is 85% of the screen, for example 1080 px
        // gives 918 px, and the height wraps the content.
        val win = mDialog!!.window!!
        win.setGravity(Gravity.CENTER)// 设置显示的位置
        // 设置宽高
        win.setLayout((Util.getScreenWidth(App) * 0.85).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** 设置数据源 */
    fun setListData(position: Int, serviceProviderList: ArrayList<MineServiceProviderDataDataX>) {
        // Must be called before showDialog(). initData() and the adapter read serviceProviderList;
        // a dialog shown without it (one the system rebuilds) closes itself.
        positionS = position
        this.serviceProviderList = serviceProviderList
    }

    /** 显示Dialog */
    fun showDialog(context: Context, manager: FragmentManager) {
        if (!isShow) {
            // Shown under TAG. The flag is raised right after the call.
            show(manager, TAG)
            isShow = true
        }
    }

    /*** 服务商*/
    inner class MyServiceProviderAdapter : PagerAdapter() {
        override fun getCount(): Int {
            // One page per list entry; an empty list gives no pages.
            return serviceProviderList.size
        }

        /** 是否关联对象*/
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Each page's key object is its own root view, returned from instantiateItem.
            return view == `object`
        }

        /** 创建页面 */
        override fun instantiateItem(container: ViewGroup, position: Int): View {
            // Inflated without a parent, then attached to the container at the end of this method.
            val view = layoutInflater.inflate(R.layout.dialog_viewpager_service_provider_layout, null, false)
            // 头像
            BitmapUtil.setCircularBitmap(
                view.findViewById<ImageView>(R.id.ivDialogUserHeading),
                serviceProviderList[position].headimg,
                R.mipmap.icon_default_avatar
            )
            // 设置等级标签
            view.findViewById<TextView>(R.id.tvDialogLevelBg)
                .text = serviceProviderList[position].type
            view.findViewById<TextView>(R.id.tvDialogLevelBg).setBackgroundResource(
                LevelTagUtil.getInstance(
                ).getLevelResId(
                    serviceProviderList[position].user_type,
                    serviceProviderList[position].retail_level,
                    serviceProviderList.get(position).level_id
                )
            )
            // The VIP badge is only ever made visible here; otherwise it keeps the visibility set
            // in the layout.
            if (LevelTagUtil.getInstance().isVipForServiceProvider(
                    serviceProviderList[position].user_type,
                    serviceProviderList[position].level_id
                )
            ) {
                view.findViewById<ImageView>(R.id.tvVipCertification).findViewById<ImageView>(R.id.tvVipCertification).visibility =
                    View.VISIBLE
            }
            // ID
            view.findViewById<TextView>(R.id.tvDialogUserId).text = "ID:" + Util.setInfoIdCharNumber(serviceProviderList[position].user_id.toString())
            // 账号
            view.findViewById<TextView>(R.id.tvDialogUserName).text = if (serviceProviderList[position].username.isNullOrEmpty()) {
                Util.setInfoIdCharNumber(serviceProviderList[position].user_id.toString())
            } else {
                serviceProviderList[position].username
            }

            // 姓名
            view.findViewById<TextView>(R.id.tvDialogUserRealName).text = if (serviceProviderList[position].name.isNullOrEmpty()) {
                Util.setInfoIdCharNumber(serviceProviderList[position].user_id.toString())
            } else {
                serviceProviderList[position].name
            }
            // 上课
            view.findViewById<TextView>(R.id.tvDialogStudyCourse).text = serviceProviderList[position].study_pm_num.toString() + "/门"
            // 练题
            view.findViewById<TextView>(R.id.tvDialogTest).text = serviceProviderList[position].test_pm_num.toString() + "/门"
            // 笔记
            view.findViewById<TextView>(R.id.tvDialogNote).text = serviceProviderList[position].note_number.toString() + "/条"
            // 学习时间
            view.findViewById<TextView>(R.id.tvDialogStudyTime).text = serviceProviderList[position].study_time.toString() + "/小时"
            // The view is added to the container before it is returned as the key, as
            // isViewFromObject expects.
            container.addView(view)
            return view
        }

        /** 页面销毁时执行 */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the page only when the key is a View, which every key from instantiateItem
            // is.
            if (`object` is View) {
                container.removeView(`object`)
            }
        }

        /** 更新数据时执行 */
        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, not reuse the existing
            // ones.
            return POSITION_NONE
        }
    }
}
