/*
 * Provides a fragment with a fixed layout and no data or behaviour.
 */
package com.business.zhi20.v2.view.store.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.business.zhi20.v2.R
import com.example.commonlib.base.BaseFragment

class EmptyFragment : BaseFragment() {
    override fun initView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root layout params from the layout file are not resolved against
        // any container.
        return inflater!!.inflate(R.layout.fragment_empty_layout, null, false)
    }

    override fun initData(view: View?, savedInstanceState: Bundle?) {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}
