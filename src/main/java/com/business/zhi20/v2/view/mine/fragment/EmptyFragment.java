/*
 * A placeholder fragment that shows fragment_empty_layout and does nothing in initView. The layout
 * is inflated with attachToRoot false, so the layout itself is returned for the container's owner
 * to attach.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseFragment;

public class EmptyFragment extends BaseFragment {

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_empty_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
}
