/*
 * Shows the result of a lottery draw in a centered dialog. The caller passes the result bean, the
 * no-win message and the aid and oid ids through setData, then calls showDialog. initData then
 * picks a layout: a win with ptypes 1 gets the cash red-envelope panel, any other win gets the
 * product panel, and every other case gets the no-win text. The address buttons send
 * lotteryAffirmAdressList through the activity-scoped LotteryWinModel, and that model's success or
 * error LiveData then closes the dialog or shows the error. showDialog, dismiss and onCancel share
 * the isShow flag, so each showing is shown once and dismissed once.
 */
package com.elvato.interactiveslives.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.example.commonlib.base.BaseDialog
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.commercialcollege.exception.LivesLoadDataException
import com.elvato.commercialcollege.iview.RequestLivesLiveData
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ListBean
import com.elvato.interactiveslives.bean.LotteryWinBean
import com.elvato.interactiveslives.bean.LotteryWinListBean
import com.elvato.interactiveslives.model.LotteryWinModel
import kotlinx.android.synthetic.main.dialog_lottery_i_win_layout.*

/**
 * 描述: 中奖弹窗
 */
class LotteryIWinDialog:BaseDialog() {
    // Read only on the no-win path; a null or empty value falls back to the zhi20_v2_name_x_8
    // string.
    private var message: String?=""//没有中奖提示语
    // True from showNow until dismiss or cancel; it stops a second showNow and a super.dismiss on
    // a dialog that is not showing.
    private var isShow:Boolean=false
    // A null bean or null data leads to the no-win layout; the win branches use !! because
    // initData passes true only when both are present.
    private var lotteryWinBean:LotteryWinBean?=null//中奖或者不中奖
    // Scoped to the host activity, so fragments of that activity share this model and its
    // LiveData; the first use throws if the fragment has no activity.
    private val mModel by lazy { ViewModelProviders.of(getActivity()!!).get(LotteryWinModel::class.java) }
    // aid, oid and type are sent unchanged to lotteryAffirmAdressList, so the defaults go out if
    // setData was never called.
    private var aid:Int=-1//活动id
    private var type:Int=-1//地址操作--0修改地址 1确认地址
    // Set by showDialog; showLotteryWinListDialog does nothing while it is still null.
    private var managerS: FragmentManager?=null
    private var lotteryIWinListPeopleDialog:LotteryIWinListPeopleDialog?=null
    private var oid:Int=0//订单id--用于兑换
    // Set true by the address and main buttons, and cleared only when the address request fails.
    private var isShowWinList:Boolean=false//正在布局中奖列表

    /**
     * 初始化是否中奖成功自动隐藏以前的布局
     */
    private fun initIsHaveWin(isHaveWin:Boolean){
        // Win example: ptypes 1 with utypes 0 leads to initRedEnvelopeData(false) and the
        // zhi20_v2_name_x_6 text; ptypes 3 or 4 leads to the product panel.
        if (isHaveWin){//中奖成功
            llvWin.visibility=View.VISIBLE
            llvNoWin.visibility=View.GONE
            if (lotteryWinBean!!.data.ptypes==1){//2红包 1现金
                // utypes 我是否有提现账户 0没有 1有
                // is_address 是否需要确认地址0不需要 1需要
                if (lotteryWinBean!!.data.utypes==0){//没有提现账号
                    initRedEnvelopeData(false)
                }else{// 有提现账号
                    initRedEnvelopeData(true)
                }
            }else{//4实物 3优惠券
                // The null check comes first, so initProductData(true) is only reached with a
                // non-null address.
                if (lotteryWinBean!!.data.address==null||lotteryWinBean!!.data.is_address==0){//没有地址不需要确认地址
                    initProductData(false)
                }else{//有地址需要确认地址
                    initProductData(true)
                }
            }
        }else{//未中奖自动隐藏以前的布局
            llvWin.visibility=View.GONE
            llvNoWin.visibility=View.VISIBLE
            if (message.isNullOrEmpty()){
                tvUnWin.text=resources.getString(R.string.zhi20_v2_name_x_8)
            }else{
                tvUnWin.text=message
            }
        }
    }
    /**
     * 显示有地址界面
     */
    private fun initAddressVisible() {
        llvAddress.visibility=View.VISIBLE
        llvContentOne.visibility=View.GONE
        llvButtonTwo.visibility=View.VISIBLE
        tvButtonOne.visibility=View.GONE
    }
    /**
     * 显示无地址或只有一个按钮界面
     */
    private fun initOneVisible() {
        llvAddress.visibility=View.GONE
        llvContentOne.visibility=View.VISIBLE
        llvButtonTwo.visibility=View.GONE
        tvButtonOne.visibility=View.VISIBLE
    }
    /**
     * 实物二次确认
     */
    private fun initProductData(isHaveAddress:Boolean) {
        // title, one_money and unit are joined with no separator between them.
        tvLotteryTitle.text="恭喜您获得 ${lotteryWinBean!!.data.title}${lotteryWinBean!!.data.one_money}${lotteryWinBean!!.data.unit}"
        llvMoney.visibility=View.GONE
        llvProduct.visibility=View.VISIBLE
        BitmapUtil.setGlideImage(ivZhi20Product,lotteryWinBean!!.data.images,R.color.transparent)
        if (isHaveAddress){
            initAddressVisible()
            // address is non-null here because initIsHaveWin checks it before passing true.
            tvUserInfo.text="联系方式：${lotteryWinBean!!.data.address.username} (${lotteryWinBean!!.data.address.phone})"
            tvAddress.text="收货地址：${lotteryWinBean!!.data.address.address}"
            tvContent1.text=resources.getString(R.string.zhi20_v2_name_x_1)
            tvChangeAddress.text=resources.getString(R.string.zhi20_v2_name_x_2)
            tvOkAddress.text=resources.getString(R.string.zhi20_v2_name_x_3)
        }else{
            initOneVisible()
            tvContent2.text=resources.getString(R.string.zhi20_v2_name_x_4)
            tvButtonOne.text=resources.getString(R.string.zhi20_v2_name_x_5)
        }
    }
    /**
     * 红包二次确认
     */
    private fun initRedEnvelopeData(isHaveWallet:Boolean) {
        // one_money!! throws if the amount is missing; the shown text is the cent value formatted
        // as yuan.
        tvLotteryTitle.text="恭喜您获得 现金红包${PriceSubstringUtil.centToYuanGrouped(lotteryWinBean!!.data.one_money!!)}元"
        // The text length of one_money picks the font size. A value whose text is 7 characters,
        // such as "1234.56", gets 60f, 8 characters gets 50f, and 9 or more gets 40f.
        if (lotteryWinBean!!.data.one_money.toString().length<=7){
            tvPrice.textSize=60f
            tvPrice.text= PriceSubstringUtil.centToYuanGrouped(lotteryWinBean!!.data.one_money!!)
        }else if (lotteryWinBean!!.data.one_money.toString().length>=9){
            tvPrice.textSize=40f
            tvPrice.text= PriceSubstringUtil.centToYuanGrouped(lotteryWinBean!!.data.one_money!!)

        }else{
            tvPrice.textSize=50f
            tvPrice.text= PriceSubstringUtil.centToYuanGrouped(lotteryWinBean!!.data.one_money!!)
        }
        llvMoney.visibility=View.VISIBLE
        llvProduct.visibility=View.GONE
        // The red-envelope path always uses the single-button layout and never shows the address
        // rows.
        initOneVisible()
        if (isHaveWallet){//有钱包
            tvContent2.text=resources.getString(R.string.zhi20_v2_name_x_7)
        }else{
            tvContent2.text=resources.getString(R.string.zhi20_v2_name_x_6)
        }
        tvButtonOne.text=resources.getString(R.string.zhi20_v2_name_x_5)
    }
    private fun setLisitener() {
        /**
         * 修改收货地址
         */
        tvChangeAddress.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // The loading indicator stays up until one of the observers in setModelData hides
                // it.
                type=0
                isShowWinList=true
                showLoading(resources.getString(R.string.zhi20_v2_name_99))
                mModel.lotteryAffirmAdressList(aid,oid,type)
            }

        })
        /**
         *确认收货地址
         */
        tvOkAddress.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // type 1 confirms the current address; it sends the same request as the change
                // button.
                type=1
                isShowWinList=true
                showLoading(resources.getString(R.string.zhi20_v2_name_99))
                mModel.lotteryAffirmAdressList(aid,oid,type)
            }

        })
        /**
         *点击去兑奖
         */
        tvButtonOne.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                // Closes the dialog without sending any request.
                isShowWinList=true
                dismiss()
            }

        })
        /**
         * 关闭中奖弹窗
         */
        tvButtonOne2.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }
    private fun setModelData() {
        /**
         * 获取企业中奖列表是否请求成功
         */
        mModel.lotteryWinAffrimAdressListData.successLiveData.observe(this, object :
            Observer<RequestLivesLiveData.RequestBody<ListBean>> {
            override fun onChanged(body: RequestLivesLiveData.RequestBody<ListBean>?) {
                hideLoading()
                dismiss()
            }

        })
        /**
         * 获取中奖列表是否请求失败
         */
        mModel.errorLotteryAffrimAdressData.errorLiveData.observe(this, object :
            Observer<LivesLoadDataException> {
            override fun onChanged(e: LivesLoadDataException?) {
                hideLoading()
                isShowWinList=false
                // e!! throws if the error LiveData is given a null value.
                showError(e!!.msg)
            }

        })
    }
    /**
     * 显示中奖者列表
     */
    private fun showLotteryWinListDialog(lotteryWinListBean:LotteryWinListBean) {
        if (managerS==null){
            return
        }
        // Replaces any earlier list dialog, so at most one instance is held.
        if (lotteryIWinListPeopleDialog!=null){
            lotteryIWinListPeopleDialog!!.dismiss()
            lotteryIWinListPeopleDialog=null
        }
        // The new list dialog is shown before this one is dismissed, so the hand-off leaves no
        // gap.
        lotteryIWinListPeopleDialog=LotteryIWinListPeopleDialog()
        lotteryIWinListPeopleDialog!!.showDialog(managerS!!)
        lotteryIWinListPeopleDialog!!.setData(lotteryWinListBean)
        dismiss()
    }
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_lottery_i_win_layout, container, false)
    }

    override fun initData(state: Bundle?) {
        // Both money TextViews share a font loaded from the app assets; createFromAsset fails if
        // the file is absent.
        tvMoneyUnit.typeface= Typeface.createFromAsset(activity!!.assets, "pingfang-sc-medium.TTF")
        tvPrice.typeface= Typeface.createFromAsset(activity!!.assets, "pingfang-sc-medium.TTF")
        setLisitener()
        setModelData()
        // is_prize counts only when both the bean and its data exist; for example, is_prize 0 or 2
        // shows the no-win layout.
        if (lotteryWinBean!=null){
            if (lotteryWinBean!!.data!=null){
                if (lotteryWinBean!!.data.is_prize==1){//中奖
                    initIsHaveWin(true)
                }else{
                    initIsHaveWin(false)
                }
            }else{
                initIsHaveWin(false)
            }
        }else{
            initIsHaveWin(false)
        }
    }

    override fun dismiss() {
        // A second call while isShow is false does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }
    // Back-press or an outside touch cancels the dialog without going through the dismiss
    // override, so isShow is reset here to let showDialog work again.
    override fun onCancel(dialog: DialogInterface?) {
        super.onCancel(dialog)
        isShow = false
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so the frameless theme applies to the
        // dialog it builds.
        setStyle(DialogFragment.STYLE_NO_FRAME, com.example.commonlib.R.style.base_dialog_stytle);//设置样式
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        this.dialog = dialog
        dialog.setCanceledOnTouchOutside(true)//设置超出Dialog框在框外可以取消
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has been created; it is set to full width,
        // content height and centered.
        val dialogWindow: Window = dialog.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setWindowAnimations(R.style.CommonDialogAnim2)
    }
    // Call this before showDialog, because initData reads these fields when the view is set up.
    fun setData(lotteryWinBean: LotteryWinBean?,message:String,aid:Int,oid:Int) {
        this.lotteryWinBean=lotteryWinBean
        this.message=message
        this.aid=aid
        this.oid=oid
    }
    // Clears any leftover list dialog and keeps the manager for it; showNow commits the
    // transaction immediately, and isShow blocks a second show.
    fun showDialog(manager: FragmentManager) {
        if (lotteryIWinListPeopleDialog!=null){
            lotteryIWinListPeopleDialog!!.dismiss()
            lotteryIWinListPeopleDialog=null
        }
        managerS=manager
        if (!isShow) {
            showNow(manager, TAG)
            isShow = true
        }
    }
    companion object {
        /**
         * The tag passed to showNow.
         */
        private var TAG = "LotteryIWinDialog"

    }
}
