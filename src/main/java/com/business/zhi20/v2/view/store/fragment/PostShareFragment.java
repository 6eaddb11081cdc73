/*
 * Inflates the poster card layout and binds cardView with ButterKnife. The Unbinder created in
 * onCreateView is released in onDestroyView, so the bound view references are cleared when the
 * fragment's view is torn down, while the fragment itself may live on.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.business.zhi20.v2.R;

/**
 * 分享海报: 展示一张海报卡片
 */
public class PostShareFragment extends Fragment {

    @BindView(R.id.card_view)
    CardView cardView;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_post_share, container, false);
        // Keep the Unbinder; onDestroyView needs it, and the null check there covers a view that
        // was never created.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
