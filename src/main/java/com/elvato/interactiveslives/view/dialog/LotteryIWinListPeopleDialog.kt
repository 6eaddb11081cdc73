/*
 * Shows a list of lottery winners in a fragment dialog two thirds of the screen tall, with refresh
 * and load-more disabled. Callers pass the data through setData and then open it with showDialog;
 * initData binds the adapter and fills it from that data, or shows a toast when there is none. The
 * isShow flag, set by showDialog, cleared by dismiss and onDismiss and kept across state saves,
 * stops the dialog from being added twice and makes dismiss do nothing when it is not showing.
 */
package com.elvato.interactiveslives.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.example.commonlib.base.BaseDialog
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.adapter.LotteryWinListPeopleAdapter
import com.elvato.interactiveslives.bean.LotteryWinListBean

/**
 * 中奖列表
 *
 */
class LotteryIWinListPeopleDialog: BaseDialog() {
    private val mAdapter: LotteryWinListPeopleAdapter by lazy {
        LotteryWinListPeopleAdapter()
    }
    /**
     * Held until initData reads it, so setData must be called before the view is created for the
     * list to be filled.
     */
    private var lotteryWinListBean: LotteryWinListBean?=null
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_lottery_i_win_list_people_layout, container, false)
    }

    private  var isShow = false

    override fun initData(savedInstanceState: Bundle?) {
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableRefresh(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smartRefreshLayout).setEnableLoadMore(false)
        setLisitener()
        initProductData()
    }

    private fun initProductData() {
        view!!.findViewById<RecyclerView>(R.id.rlvLottery).apply {
            layoutManager = LinearLayoutManager(activity)
        }.adapter = mAdapter
        // Data is set only when the bean and its list are non-null and non-empty; in every other
        // case the adapter stays empty and a toast is shown.
        if (lotteryWinListBean != null && lotteryWinListBean?.data != null&& !lotteryWinListBean?.data!!.isEmpty()) {
            mAdapter.setData(lotteryWinListBean!!.data)
        }else{
            Util.showTextBToast2(App,"暂无抽奖记录")
        }
    }


    /**
     * 关闭按钮监听
     */
    private fun setLisitener() {
        view!!.findViewById<ImageView>(R.id.ivLotteryClose).setOnClickListener {
            dismiss()
        }

    }



    override fun dismiss() {
        if (isShow) {
            super.dismiss()
            isShow = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShow = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_SHOW, isShow)
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            com.example.commonlib.R.style.base_dialog_stytle
        )
        // After recreation the saved flag is used; with no saved state the current value is kept.
        isShow = savedInstanceState?.getBoolean(KEY_IS_SHOW, isShow) ?: isShow
        dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val window = dialog.window!!
        window.setGravity(Gravity.CENTER) //可设置dialog的位置
        // Full width and 67% of the screen height, e.g. a 1920 px tall screen gives 1286 px.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (Util.getScreenHeight(context) * 0.67).toInt())
        window.setWindowAnimations(R.style.CommonDialogAnim2)
    }

    fun setData(lotteryWinListBean: LotteryWinListBean?) {
        this.lotteryWinListBean = lotteryWinListBean
    }

    fun showDialog(manager: FragmentManager) {
        // Repeated calls while already showing are ignored.
        if (!isShow) {
            show(manager, TAG)
            isShow = true
        }
    }

    companion object {
        private var TAG = "LotteryIWinListPeopleDialog"
        private const val KEY_IS_SHOW = "isShow"
    }


}
