/*
 * Runs a two-part payment list in one RecyclerView. Position 0 is a header with a three-column
 * grid of preset amounts and a free-entry amount field. Positions 1 to list.size are
 * payment-method rows built from the list's Pairs, whose first element is the method key. Grid
 * taps, text edits and row taps all update the shared state (rAmount, moneyLastPosition, payType,
 * lastPosition) and then report the amount and key through OnRechargeAmount. setTopLiveRewardMoney
 * must run before position 0 is bound, and setLinearManager must receive the list's manager before
 * rows can show their selection icon.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveRewardMoney
import com.elvato.interactiveslives.bean.LiveRewardMoneyData
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

class RewardRechargeAdapter(context: Context?, list: ArrayList<Pair<*,*>>?) :
    BaseRecyclerAdapter<Pair<*,*>>(context, list) {

    /**
     * View-type codes returned by getItemViewType and matched in createItemView.
     */
    private val TOP = 1
    private val RECHARGE_TYPE = 2
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Adapter position, not list index, of the chosen payment row; -1 until a row is tapped.
     */
    private var lastPosition = -1
    /**
     * Amount last reported: either a preset's money value or the typed number times 100.
     */
    private var rAmount = 0L
    private var rewardMoneyData: LiveRewardMoneyData? = null
    private var rechargeAmount: OnRechargeAmount? = null
    /**
     * Grid index of the highlighted preset, or -1 when none is highlighted, for example after the
     * user types an amount.
     */
    private var moneyLastPosition = -1
    private var payType="";
    /**
     * Kept so the next header bind can remove the previous decoration and watcher first; otherwise
     * each rebind would stack more offsets and another listener.
     */
    private var amountDecoration: RecyclerView.ItemDecoration? = null
    private var rewardTextWatcher: TextWatcher? = null
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {

        if (viewType == TOP) {
            return LayoutInflater.from(context).inflate(R.layout.item_reward_top_view, parent, false)
        } else {
            return LayoutInflater.from(context).inflate(R.layout.item_reward_recharge_type_view, parent, false)
        }

    }

    override fun getItemCount(): Int {

        // One extra slot for the header: four methods give five items, with the methods at
        // positions 1 to 4.
        return list!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {

        var viewType = RECHARGE_TYPE
        if (position == 0) {
            viewType = TOP
        }
        return viewType
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {

        val itemView = holder.itemView

        // The grid adapter is rebuilt from rewardMoneyData on every header bind, so the !! throws
        // if setTopLiveRewardMoney has not been called.
        if (position == 0) {
            val rewardMoneyAdapter = LiveRewardMoneyAdapter(
                    context,
                    rewardMoneyData!!.money
            )

            val gridLayoutManager = GridLayoutManager(context, 3)
            itemView.findViewById<RecyclerView>(R.id.rcyRechargeAmount).layoutManager = gridLayoutManager
            amountDecoration?.let { itemView.findViewById<RecyclerView>(R.id.rcyRechargeAmount).removeItemDecoration(it) }
            itemView.findViewById<RecyclerView>(R.id.rcyRechargeAmount)
                    .addItemDecoration(object : RecyclerView.ItemDecoration() {
                        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                            val position = parent!!.getChildLayoutPosition(view);
                            val spanCount = 3;
                            // The span index picks the column. Outer columns get 2.5dp only on
                            // their inner side and the middle column gets it on both sides, so
                            // each gap between columns is 5dp (2.5 + 2.5) and every cell has 6dp
                            // above it.
                            val spanIndex:Int = (parent.layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount);
                            //系统并没有提供直接的API获取spanIndex，不过我们可以使用GridLayoutManager.SpanSizeLookup来获取
                            when (spanIndex) {
                                0->{
                                    //左边item
                                    outRect.top=Util.dip2px(context,6F)
                                    outRect.right=Util.dip2px(context,2.5F)
                                }
                                1->{
                                    //中间item
                                    outRect.left=Util.dip2px(context,2.5F)
                                    outRect.right=Util.dip2px(context,2.5F)
                                    outRect.top=Util.dip2px(context,6F)

                                }
                                2->{
                                    //右边item
                                    outRect.top=Util.dip2px(context,6F)
                                    outRect.left=Util.dip2px(context,2.5F)

                                }
                            }
                        }
                    }.also { amountDecoration = it })
            itemView.findViewById<RecyclerView>(R.id.rcyRechargeAmount).adapter = rewardMoneyAdapter

            rewardTextWatcher?.let { itemView.findViewById<EditText>(R.id.editRewardMoney).removeTextChangedListener(it) }
            itemView.findViewById<EditText>(R.id.editRewardMoney).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {

                    // Clearing the field calls onTextChanged again with empty text, which sets
                    // rAmount to 0 and notifies the listener.
                    if (editable!=null&&editable.isNotEmpty()) {
                        if (editable[0].toString()=="0") {
                            //不能以0开始
                            itemView.findViewById<EditText>(R.id.editRewardMoney).setText("")
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

                    //输入了金额
                    //取消掉已经选择的选项
                    if (moneyLastPosition!=-1){
                        val view=gridLayoutManager.findViewByPosition(moneyLastPosition)
                        if (view!=null) {
                            view.findViewById<LinearLayout>(R.id.lineMoney)
                                ?.setBackgroundResource(R.drawable.shape_reward_money_grey_bg)
                            view.findViewById<TextView>(R.id.tvAnAnBi)?.setTextColor(Color.parseColor("#333333"))
                            view.findViewById<TextView>(R.id.tvMoney)?.setTextColor(Color.parseColor("#999999"))
                        }
                        moneyLastPosition=-1
                    }

                    if (sequence!!.isNotEmpty()) {
                        itemView.findViewById<TextView>(R.id.tvEditRewardMoneyTip).setTextColor(Color.parseColor("#4567EB"))
                        itemView.findViewById<TextView>(R.id.tvEditRewardMoneyTip).text = "价值：${sequence}安安币"
                        // The typed value is scaled by 100 before it is reported, so entering 12
                        // reports 1200; a preset reports its money field unscaled.
                        rAmount = sequence.toString().toLong() * 100
                    } else {
                        itemView.findViewById<TextView>(R.id.tvEditRewardMoneyTip).setTextColor(Color.parseColor("#999999"))
                        itemView.findViewById<TextView>(R.id.tvEditRewardMoneyTip).text = "价值：0安安币"
                        rAmount = 0
                    }
                    // Reports on every change, deletions included, together with whichever method
                    // key is current.
                    rechargeAmount?.getRechargeAmount(rAmount,payType)

                }
            }.also { rewardTextWatcher = it })
            rewardMoneyAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {

                    var select=position;
                    // Tapping the highlighted preset again deselects it and reports 0.
                    if (moneyLastPosition==select){
                        //去掉选择
                        val view=gridLayoutManager.findViewByPosition(position)
                        if (view!=null) {
                            //修改背景颜色
                            view.findViewById<LinearLayout>(R.id.lineMoney)?.setBackgroundResource(R.drawable.shape_reward_money_grey_bg)
                            //修改文字颜色
                            view.findViewById<TextView>(R.id.tvAnAnBi)?.setTextColor(Color.parseColor("#333333"))
                            view.findViewById<TextView>(R.id.tvMoney)?.setTextColor(Color.parseColor("#999999"))
                        }
                        select=-1
                        rAmount=0L
                    }else{
                        //先把之前选中的去掉
                        val lastView=gridLayoutManager.findViewByPosition(moneyLastPosition)
                        if(lastView!=null){
                            lastView.findViewById<TextView>(R.id.tvAnAnBi)?.setTextColor(Color.parseColor("#333333"))
                            lastView.findViewById<TextView>(R.id.tvMoney)?.setTextColor(Color.parseColor("#999999"))
                            lastView.findViewById<LinearLayout>(R.id.lineMoney)?.setBackgroundResource(R.drawable.shape_reward_money_grey_bg)
                        }
                        val view=gridLayoutManager.findViewByPosition(select)
                        if (view!=null) {
                            view.findViewById<LinearLayout>(R.id.lineMoney)?.setBackgroundResource(R.drawable.shape_reward_money_blue_bg)
                            view.findViewById<TextView>(R.id.tvAnAnBi)?.setTextColor(Color.WHITE)
                            view.findViewById<TextView>(R.id.tvMoney)?.setTextColor(Color.WHITE)
                        }
                        // Clearing the field calls onTextChanged, which zeroes rAmount, may reset
                        // moneyLastPosition and reports. rAmount and moneyLastPosition are
                        // assigned after this call, so the final state and the last report reflect
                        // the tapped preset.
                        val editMoney=itemView.findViewById<EditText>(R.id.editRewardMoney)
                        if (editMoney.text.toString().isNotEmpty())
                        {
                            itemView.findViewById<EditText>(R.id.editRewardMoney).setText("")
                            itemView.findViewById<TextView>(R.id.tvEditRewardMoneyTip).text = "价值：0安安币"
                        }
                        rAmount=rewardMoneyData!!.money[select].money
                    }
                    moneyLastPosition=select
                    rechargeAmount?.getRechargeAmount(rAmount,payType)
                }
            })
        } else {
            // Method rows map back to the list with a one-slot offset for the header.
            val payTypeData=list?.get(position-1)
            itemView.findViewById<TextView>(R.id.tvTopPayTip).visibility=View.GONE
            var imgResource=-1
            var payName=""
            // The row's shape follows its position: the first row shows the tip with a rounded
            // top, the last row gets a rounded bottom and the rest are plain white. With four
            // methods that is row 1, rows 2-3 and row 4; a single method gets only the top style
            // because the first check wins.
            if (position==1){
                itemView.findViewById<TextView>(R.id.tvTopPayTip).visibility=View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.lineParent).setBackgroundResource(R.drawable.shape_corners_top_10)
            }else if(position==list!!.size){
                itemView.findViewById<LinearLayout>(R.id.lineParent).setBackgroundResource(R.drawable.shape_corners_bottom_10)
            }else{
                itemView.findViewById<LinearLayout>(R.id.lineParent).setBackgroundColor(Color.WHITE)
            }
            // A key not listed here leaves payName empty and imgResource at -1.
            when (payTypeData?.first) {
                "reward_pay"->{
                    imgResource=R.mipmap.icon_live_income_pay
                    payName="打赏收入"
                }
                "alipay" -> {
                    imgResource=R.mipmap.zhi_v2_zhifubao_play
                    payName="支付宝支付"
                }
                "wechatpay" -> {
                    imgResource=R.mipmap.zhi_v2_weichat_play
                    payName="微信支付"
                }
                "yeepay" -> {
                    imgResource=R.mipmap.zhi_v2_yibao_play
                    payName="易宝快捷支付"
                }
                "paypal" -> {
                    imgResource=R.mipmap.zhi_v2_paypal
                    payName="PayPal"
                }
            }
            itemView.findViewById<TextView>(R.id.tvPayTypeText).text=payName
            itemView.findViewById<ImageView>(R.id.ivPayIcon).setImageResource(imgResource)
            // The listener captures the bound position, and lastPosition is updated only after
            // selectPayType so that the previous row can still be cleared.
            itemView.findViewById<LinearLayout>(R.id.lineSelectPay).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    selectPayType(lastPosition, position)
                    lastPosition = position
                }

            })
        }

    }

    /**
     * selectPayType finds rows through this manager and skips the icon changes while it is null.
     */
    fun setLinearManager(linearLayoutManager: LinearLayoutManager) {

        this.linearLayoutManager = linearLayoutManager
    }

    /**
     * A repeated tap on the same row returns without reporting. Otherwise the old row's icon is
     * set to unselected and the new one to selected, only for rows that currently have views.
     * payType is then read from list[currPosition - 1], so tapping position 2 picks list[1], and
     * the amount is reported again with the new key.
     */
    private fun selectPayType(lastPosition: Int, currPosition: Int) {
        if (lastPosition == currPosition) {
            return
        }
        val lastView = linearLayoutManager?.findViewByPosition(lastPosition)
        if (lastView!=null) {
            lastView.findViewById<ImageView>(R.id.ivSelectPay)?.setImageResource(R.mipmap.zhi_v2_unselect)
        }
        val currentView = linearLayoutManager?.findViewByPosition(currPosition)
        if (currentView!=null) {
            currentView.findViewById<ImageView>(R.id.ivSelectPay)?.setImageResource(R.mipmap.zhi_v2_select)
        }
        payType=list!![currPosition-1].first as String
        rechargeAmount?.getRechargeAmount(rAmount,payType)
    }

    fun setRechargeAmount(rechargeAmount: OnRechargeAmount) {
        this.rechargeAmount = rechargeAmount
    }

    /**
     * Receives the current amount and method key whenever the amount or the chosen method changes.
     */
    interface OnRechargeAmount {
        fun getRechargeAmount(amount: Long,payType:String)
    }

    /**
     * Supplies the preset amounts; the header reads them on bind and on each preset tap.
     */
    fun setTopLiveRewardMoney(rewardMoneyData: LiveRewardMoneyData) {

        this.rewardMoneyData = rewardMoneyData
    }
}
