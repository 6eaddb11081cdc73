/*
 * Shows a search-history panel: entries stored by WkSearchHistoryTagHelper under the tag string
 * from the arguments, plus an optional list of hot words passed in the same Bundle.
 * onContentViewCreated reads the arguments, wires the RecyclerView and the clear button, and
 * builds the hot-word chips. onResume, deletions and addHistory all call initTags, which reads the
 * stored entries, reverses them, keeps at most 8, toggles section visibility and hands the list to
 * the adapter. Taps on chips or list rows send their text to the OnClickTagListener the host sets.
 */
package com.elvato.commercialcollege.activity.search.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.adapter.WkSearchHistoryAdapter
import com.elvato.commercialcollege.activity.search.helper.WkSearchHistoryTagHelper
import com.elvato.commercialcollege.view.WkFlowLayout
import java.util.ArrayList

class WkSearchHistoryFragment : BaseFragment(), View.OnClickListener {
    /**
     * Storage key for the helper, read in remoteData with "" as default; helper calls use mTag!!,
     * so they must not run before onContentViewCreated.
     */
    private var mTag: String? = null

    /**
     * Null when the fragment was made with the one-argument newFragment.
     */
    private var mHotList: List<String>? = null

    private var mClickTagListener: OnClickTagListener? = null


    /**
     * Deleting a row rebuilds the list only while resumed; otherwise the next onResume rebuilds it
     * anyway.
     */
    private val mAdapter: WkSearchHistoryAdapter by lazy {
        WkSearchHistoryAdapter(object : WkSearchHistoryAdapter.HistoryItemClickListener {
            override fun delOnly(text: String) {
                WkSearchHistoryTagHelper.delHistory(context!!, mTag!!, text)
                if (isResumed) {
                    initTags()
                }
            }

            override fun openOnly(text: String) {
                if (null != mClickTagListener) {
                    mClickTagListener!!.onClickTag(text)
                }
            }

        })
    }

    /**
     * Getter, not a cached view: each read builds a new chip with 15dp side padding, 30dp height
     * and 15dp top and 12dp right margins, whose clicks go to this fragment's onClick.
     */
    private val HisToryText: TextView
        get() {
            val tv = TextView(context)
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.setSingleLine(true)
            tv.maxLines = 1

            val dp15 = Util.dip2px(context!!, 15f)
            val dp0 = Util.dip2px(context!!, 0f)
            val wrapParams = ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)

            wrapParams.setMargins(0, Util.dip2px(context!!, 15f), Util.dip2px(context!!, 12f), 0)

            tv.setPadding(dp15, dp0, dp15, dp0)
            tv.height = Util.dip2px(context!!, 30f)
            tv.gravity = Gravity.CENTER
            tv.setBackgroundResource(R.drawable.wk_shape_search_histroy)
            tv.setTextColor(resources.getColor(R.color.text_color_1))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tag_size))

            tv.layoutParams = wrapParams
            tv.setOnClickListener(this)
            return tv
        }

    override fun createContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.wk_search_history_layout, null, false)
    }

    /**
     * remoteData must run first so mTag and mHotList are set before setHotTag and the listeners
     * use them; the history itself is filled later by onResume.
     */
    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        remoteData()
        initView()
        initListener()
        setHotTag()
    }

    private fun initListener() {
        val tvClean = view!!.findViewById<TextView>(R.id.tvClean)
        tvClean!!.setOnClickListener(ClickCleanListener())
    }

    inner class ClickCleanListener : View.OnClickListener {
        override fun onClick(v: View) {
            // After clearing, initTags finds an empty list and hides the header, list and clear
            // button.
            WkSearchHistoryTagHelper.clear(context, mTag!!)
            initTags()
        }
    }

    private fun initView() {
        view!!.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    private fun initTags() {
        // Can be reached from callbacks while the fragment is detached or finishing; the view!!
        // calls below need an attached view.
        if (activity == null || activity!!.isFinishing || !isAdded) {
            return
        }
        val historys = getHistorys(context)
        val showList = ArrayList<String>()
        var count = 0
        // Walks from the end, so the helper's last 8 entries show in reverse; e.g. stored a0..a9
        // gives a9, a8, …, a2.
        for (j in historys.indices.reversed()) {
            showList.add(historys[j])
            count++
            if (count == 8) {//only show 8 maximum
                break
            }
        }
        if (showList.isEmpty()) {//未搜过 隐藏“历史搜索”标签
            view!!.findViewById<LinearLayout>(R.id.headLayout).visibility = View.GONE
            view!!.findViewById<WkFlowLayout>(R.id.historyLayout).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tvClean).visibility = View.GONE
        } else {
            view!!.findViewById<LinearLayout>(R.id.headLayout).visibility = View.VISIBLE
            // historyLayout is GONE in both branches; entries are shown through the RecyclerView,
            // though setShowTags still fills the chips.
            view!!.findViewById<WkFlowLayout>(R.id.historyLayout).visibility = View.GONE
            view!!.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tvClean).visibility = View.VISIBLE
        }

        setShowTags(showList)
    }

    /**
     * Reuses chips instead of rebuilding: adds chips until there are enough, hides the surplus,
     * then shows and relabels the first showList.size ones; e.g. 5 chips and 3 entries leaves
     * chips 3 and 4 hidden.
     */
    private fun setShowTags(showList: List<String>) {
        while (view!!.findViewById<WkFlowLayout>(R.id.historyLayout).childCount < showList.size) {
            view!!.findViewById<WkFlowLayout>(R.id.historyLayout).addView(HisToryText)
        }
        if (view!!.findViewById<WkFlowLayout>(R.id.historyLayout).childCount > showList.size) {
            for (index in showList.size until view!!.findViewById<WkFlowLayout>(R.id.historyLayout).childCount) {
                view!!.findViewById<WkFlowLayout>(R.id.historyLayout).getChildAt(index).visibility = View.GONE
            }
        }

        for (index in showList.indices) {
            view!!.findViewById<WkFlowLayout>(R.id.historyLayout).getChildAt(index).visibility = View.VISIBLE
        }

        for (i in showList.indices) {
            val tagTextView = view!!.findViewById<WkFlowLayout>(R.id.historyLayout).getChildAt(i) as TextView
            tagTextView.text = showList[i]
        }
        view!!.findViewById<WkFlowLayout>(R.id.historyLayout).requestLayout()
        // The adapter gets the same capped, reversed list as the chips.
        mAdapter.refresh(showList)

    }

    private fun getHistorys(context: Context?): List<String> {
        // Copied into a list so initTags can index it backwards.
        val stringIterator = WkSearchHistoryTagHelper.getHistorys(context!!, mTag!!)
        val historys = ArrayList<String>()
        while (stringIterator.hasNext()) {
            historys.add(stringIterator.next())
        }
        return historys
    }

    /**
     * Shared by history and hot chips; any TextView sends its current text, and nothing happens if
     * no listener is set.
     */
    override fun onClick(v: View) {
        if (v is TextView) {
            val result = v.text.toString()
            if (null != mClickTagListener) {
                mClickTagListener!!.onClickTag(result)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        initTags()
    }

    /**
     * Lets the host record a search; stores it under mTag and redraws only while resumed, since
     * onResume redraws otherwise.
     */
    fun addHistory(context: Context, tag: String) {
        WkSearchHistoryTagHelper.addHistory(context, mTag!!, tag)
        if (isResumed) {
            initTags()
        }
    }

    /**
     * Appends one chip per hot word to hotLayout without removing existing children, so it relies
     * on running once per newly created view.
     */
    private fun setHotTag() {
        if (mHotList == null || mHotList!!.isEmpty()) {
            view!!.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.GONE
            return
        } else {
            view!!.findViewById<LinearLayout>(R.id.bottomLayout).visibility = View.VISIBLE
        }
        val hosListSize = mHotList!!.size
        for (i in 0 until hosListSize) {
            val hotTxt = mHotList!![i]
            //hisToryText取出来一下
            val hisToryText = HisToryText
            hisToryText.text = hotTxt

            view!!.findViewById<WkFlowLayout>(R.id.hotLayout).addView(hisToryText)
            hisToryText.setOnClickListener(this)

        }
    }



    private fun remoteData() {
        mTag = arguments!!.getString(KEY_TAG, "")
        // Unchecked cast; stays null when the key is absent.
        mHotList = arguments!!.getSerializable(KEY_HOT_ARRAY) as List<String>?
    }


    /**
     * Replaces any earlier listener; both chip clicks and adapter rows use it.
     */
    fun setClickTagListener(mClickTagListener: OnClickTagListener) {
        this.mClickTagListener = mClickTagListener
    }

    interface OnClickTagListener {
        fun onClickTag(tag: String)
    }

    companion object {
        val TAG = WkSearchHistoryFragment::class.java!!.getSimpleName()

        val KEY_TAG = "tag"
        val KEY_HOT_ARRAY = "hotArray"

        /**
         * Without a hot list, setHotTag hides the bottom section.
         */
        fun newFragment(tag: String): WkSearchHistoryFragment {
            val wkSearchHistoryFragment = WkSearchHistoryFragment()
            val arguments = Bundle()
            arguments.putString(KEY_TAG, tag)
            wkSearchHistoryFragment.arguments = arguments
            return wkSearchHistoryFragment
        }

        /**
         * Adds the list to the Bundle already created by the one-argument factory; an ArrayList is
         * used because it can be stored as Serializable.
         */
        fun newFragment(tag: String, list: ArrayList<String>): WkSearchHistoryFragment {
            val wkSearchHistoryFragment = newFragment(tag)
            val arguments = wkSearchHistoryFragment.arguments
            arguments!!.putSerializable(KEY_HOT_ARRAY, list)
            return wkSearchHistoryFragment
        }
    }
}
