/*
 * Shows a paged list of team members, fetched through MyTeamModel and filtered by an optional
 * search keyword and by a level type picked from a drop-down. initData asks for level data, wires
 * views and listeners, registers the LiveData observers and requests the first page. Results then
 * arrive asynchronously through those observers. mPage, mPageBeforeRefresh and type are shared by
 * the refresh, load-more, filter and error paths: each path sets them before calling loadData, and
 * the error observer rolls them back. Row actions go from the adapter callbacks to the model and
 * report back through their own observers.
 */
package com.elvato.commercialcollege.fragment

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.Util
import com.example.commonlib.dialog.OptionPopupWindow
import com.example.commonlib.widget.Zhi20MultipleTypeLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.MyTeamAdapter
import com.elvato.commercialcollege.bean.MineLevelData
import com.elvato.commercialcollege.model.MyTeamModel
import com.zq.zlib.view.multipleType.MultipleTypeLayout

class MyTeamFragment:BaseFragment(),OnRefreshListener,OnLoadMoreListener{

    /**
     * The model is scoped to the host activity, so fragments of the same activity share one
     * instance and its LiveData; activity must be a FragmentActivity when this is first read.
     */
    private val mModel:MyTeamModel by lazy { ViewModelProviders.of(activity as FragmentActivity).get(MyTeamModel::class.java) }

    /**
     * The first callback passes its two values to stickUser in swapped order. Both callbacks show
     * a loading overlay that only the matching success or error observers in setData dismiss.
     */
    private val mAdapter:MyTeamAdapter by lazy { MyTeamAdapter({s,id->
        showLoading()
        mModel.stickUser(id,s)
    },{
        showLoading()
        mModel.subordinateRemind(it)
    }) }

    companion object {
        /**
         * The keyword is stored under "keyWord", the key mKeyWord reads back; an empty keyword
         * turns off the search-result title and keeps the filter row hidden.
         */
        fun newInstance(keyword:String):MyTeamFragment{
            val args = Bundle()
            args.putString("keyWord",keyword)
            val fragment = MyTeamFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mPage = 1
    /**
     * Zero means no refresh is pending; otherwise it holds the page that was current before
     * onRefresh reset mPage to 1.
     */
    private var mPageBeforeRefresh = 0
    private val mLimit = 20
    /**
     * -1 is the same code the first popup entry maps to, so the first request uses that entry's
     * code.
     */
    private var type = -1
    private val mKeyWord by lazy { arguments?.getString("keyWord") ?: "" }
    private var mOptionBeanInfos: List<MineLevelData>? = null
    private var optionPopupWindow:OptionPopupWindow? = null
    /**
     * mutableMapOf keeps insertion order, which onClickOptionItem relies on to turn a popup
     * position back into a key.
     */
    private val optionMap by lazy { mutableMapOf<String,Int>() }



    override fun createContentView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        return layoutInflater!!.inflate(R.layout.fragment_my_team_layout,null,false)
    }


    /**
     * setData registers the observers before loadData sends the first request, and initView
     * installs the adapter before loadData reads its item count.
     */
    override fun initData(view: View?, bundle: Bundle?) {
        mModel.getLevelData()
        initView()
        initListener()
        setData()
        loadData()
    }

    private fun initView(){
        // The filter row stays hidden until level data arrives, and the level-data observer shows
        // it only when there is no keyword.
        view!!.findViewById<LinearLayout>(R.id.lltServiceAllPeople).visibility = View.GONE
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context!!)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // Load-more is switched on only once a page of at least mLimit rows has arrived.
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)

        if (!TextUtils.isEmpty(mKeyWord)){
            view!!.findViewById<TextView>(R.id.tvServiceAllTitle).text = "搜索结果："
        }
    }

    private fun initListener(){
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadMoreListener(this)
        view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).setOnClickActionListener(object:MultipleTypeLayout.OnClickActionListener{
            override fun onClickAction(type: Int) {
                loadData()
            }
        })
        view!!.findViewById<LinearLayout>(R.id.lltServiceAllPeople).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showOption()
            }
        })
    }

    private fun loadData(){

        // The full-screen loading state is shown only while the list is empty; with rows already
        // shown, the refresh header or footer shows progress instead.
        if (mAdapter.itemCount == 0){
            view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
        }
        mModel.loadBelowStratum(mKeyWord,type,mLimit,mPage)
    }

    private fun resetRefreshStatus(){
        // 重置刷新状态
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


    /**
     * true turns the arrow to -180 degrees and false turns it back to 0, over 200 ms; showOption
     * opens it and the popup's dismiss listener closes it.
     */
    private fun rotateArrow(open:Boolean){
        val anim = if (open){
            ObjectAnimator.ofFloat(view!!.findViewById<ImageView>(R.id.ivServiceAllPeople), View.ROTATION,-180f)
        }else{
            ObjectAnimator.ofFloat(view!!.findViewById<ImageView>(R.id.ivServiceAllPeople), View.ROTATION,0f)
        }
        anim.duration = 200
        anim.start()
    }

    @SuppressLint("SetTextI18n")
    private fun setData(){

        // This can run more than once, but the popup in showOption is built only once, so later
        // values change mOptionBeanInfos without changing the options shown.
        mModel.liveLevelData.successLiveData.observe(this, android.arch.lifecycle.Observer {
            mOptionBeanInfos = it!!.body

            if (TextUtils.isEmpty(mKeyWord)){
                view!!.findViewById<LinearLayout>(R.id.lltServiceAllPeople).visibility = View.VISIBLE
            }
        })

        mModel.liveSubordinateRemindData.successLiveData.observe(this, android.arch.lifecycle.Observer {
            dismissLoading()
            Util.showTextBToast(context,"提醒成功",true)
        })

        mModel.liveSubordinateRemindData.errorLiveData.observe(this, android.arch.lifecycle.Observer {
            dismissLoading()
            Util.showTextBToast(context,it!!.msg,false)
        })


        mModel.liveStickUserData.successLiveData.observe(this, android.arch.lifecycle.Observer {
            dismissLoading()
            // After the adapter's stick call the list scrolls to the top so the first row is in
            // view.
            mAdapter.stick(it!!.body)
            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        })
        mModel.liveStickUserData.errorLiveData.observe(this, android.arch.lifecycle.Observer {
            dismissLoading()
            Util.showTextBToast(context,it!!.msg,false)
        })

        mModel.liveTotalCountData.successLiveData.observe(this, android.arch.lifecycle.Observer {

            view!!.findViewById<TextView>(R.id.tvServiceProvider).text = "${it!!.body}人"
        })



        // A tag of 1 replaces the rows and any other tag appends them. With mLimit 20, a page of
        // 20 rows keeps load-more on and a page of 7 turns it off. Clearing mPageBeforeRefresh
        // here makes a finished refresh final, so a later error does not jump back.
        mModel.liveBelowStratumData.successLiveData.observe(this, android.arch.lifecycle.Observer {
            if (it != null){
                mPageBeforeRefresh = 0
                if (it.tag == 1){
                    mAdapter.refresh(it.body)
                }else{
                    mAdapter.next(it.body)
                }

                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(it.body.size >= mLimit)
                resetRefreshStatus()

                if (mAdapter.itemCount == 0){
                    view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showEmpty()
                }else{
                    view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
                }
            }
        })

        mModel.liveBelowStratumData.errorLiveData   .observe(this, android.arch.lifecycle.Observer {
          // Undoes the increment from onLoadMore so the same page is asked for again. It is
          // clamped at 1 so it cannot go to 0. A failed refresh goes back to the page it left.
          if (mPageBeforeRefresh > 0){
              mPage = mPageBeforeRefresh
              mPageBeforeRefresh = 0
          }else{
          mPage--
            if (mPage <= 0){
                mPage = 1
            }
          }

            resetRefreshStatus()

            Util.showTextBToast(context,it!!.msg,false)

            // On an empty list the retry screen is shown; tapping it calls loadData with the page
            // restored above.
            if (mAdapter.itemCount == 0){
                view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoadError()
            }else{
                view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showContent()
            }

        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        mPage++
        loadData()

    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // The old page is kept so the error observer can go back to it if the refresh fails.
        mPageBeforeRefresh = mPage
        mPage = 1
        loadData()
    }


    private fun showOption(){

        // The options are fixed at first open. If level data has not arrived yet, only the "全部"
        // entry exists. Two levels with the same text collapse into one key, and the later value
        // wins.
        if (optionPopupWindow == null){
            // 添加全部选项
            optionMap["全部"] = -1
            mOptionBeanInfos?.run {
                forEach {
                   optionMap[it.text] = it.value
                }
            }

            optionPopupWindow = OptionPopupWindow(activity,optionMap.keys.toTypedArray())

            optionPopupWindow!!.apply {

                setOptionDismissListener(object:OptionPopupWindow.OnOptionDismissListener{
                    override fun onDismiss() {
                        rotateArrow(false)
                    }
                })

                setOptionItemListener(object:OptionPopupWindow.OnClickOptionItemListener{
                    override fun onClickOptionItem(position: Int) {

                        // The keys come out in the same order the popup was built with, so
                        // position 0 is "全部" and maps to -1.
                        val itemNames =  optionMap.keys.toTypedArray()
                        val itemName = itemNames[position]
                        val itemCode = optionMap[itemName]

                        view!!.findViewById<TextView>(R.id.tvServiceAllPeople).text = itemName
                        optionPopupWindow!!.dismiss()
                        type = itemCode!!
                        view!!.findViewById<Zhi20MultipleTypeLayout>(R.id.typeLayout).showLoading()
                        // A new filter starts again from page 1; mPageBeforeRefresh is left
                        // unchanged.
                        mPage = 1
                        loadData()
                    }
                })


            }
        }


        rotateArrow(true)
        optionPopupWindow!!.showAsDropDown(view!!.findViewById<LinearLayout>(R.id.lltServiceAllPeople))
    }
}
