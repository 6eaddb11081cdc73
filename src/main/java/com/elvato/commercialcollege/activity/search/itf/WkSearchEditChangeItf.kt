/*
 * Base fragment for search pages that follow the activity's current query. onTextChange stores it
 * in mText and forwards it to onEditChange only while the fragment is attached. onViewCreated
 * replays a non-empty stored query, so text that arrives before the view exists still reaches the
 * page.
 */
package com.elvato.commercialcollege.activity.search.itf

import android.os.Bundle
import android.view.View
import com.example.commonlib.base.BaseFragment
import com.elvato.commercialcollege.activity.search.activity.WkSearchCommonActivity

///搜索输入变化基类
abstract class WkSearchEditChangeItf : BaseFragment() {

    var mText = ""

    abstract fun onEditChange(text: String);

    /**
     * Sends s to the host activity; does nothing when detached or when the host is not a
     * WkSearchCommonActivity.
     */
    fun update(s: String) {
        var activity = activity
        if (activity != null) {
            if (activity is WkSearchCommonActivity) {
                activity.setInputKey(s)
            }
        }
    }

    ///当数据基数变化时需要调用此方法
    fun onTextChange(text: String) {
        mText = text
        if ((isAdded && activity != null)) {
            onEditChange(mText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (mText.isNotEmpty()) {
            onEditChange(mText)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
