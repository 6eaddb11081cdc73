/*
 * Runs the subclass's first-load hooks once and reports visibility changes, counting the page as
 * visible only when its user-visible hint is true and it is not hidden. Both setUserVisibleHint
 * and onHiddenChanged feed one routine, changeVisible, which keeps the two flags below. The checks
 * start only once onViewCreated has stored the root view. A hint that arrives earlier is read from
 * getUserVisibleHint at that point, so the first load waits until the view exists.
 */
package com.example.commonlib.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载 Fragment：页面第一次对用户可见时调用 onFragmentFirstVisible 和 lazyLoad（只一次），
 * 之后每次可见性变化调用 onFragmentVisibleChange。
 * 可见指 ViewPager 中被选中（setUserVisibleHint）且没有被 hide；hide/show 另外回调 onHiddenStateChanged。
 * 子类自己在 onCreateView 中给出布局。
 */
public abstract class BaseOneLoadFragment extends BaseFragment {

    /**
     * Set once, by the first onViewCreated, and cleared in onDestroy. While it is null, the hint
     * and hidden callbacks only pass through to super and do not change visibility.
     */
    private View rootView;
    /**
     * Cleared on the first visible transition, so onFragmentFirstVisible and lazyLoad run once per
     * fragment until onDestroy sets it back to true.
     */
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The later onViewCreated calls are ignored because rootView is still set. For example,
        // the first-visible check does not run again when the view is rebuilt.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint() && !isHidden()) {
                // Covers the usual ViewPager order, where setUserVisibleHint(true) comes before
                // the view exists and was dropped by the null check in setUserVisibleHint.
                changeVisible(true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootView == null) {
            return;
        }
        changeVisible(isVisibleToUser && !isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hide/show hook runs before the null check, so subclasses receive it even before the
        // view is created.
        onHiddenStateChanged(hidden);
        if (rootView == null) {
            return;
        }
        changeVisible(!hidden && getUserVisibleHint());
    }

    private void changeVisible(boolean visible) {
        if (visible) {
            // First-visible work runs before onFragmentVisibleChange(true), so a subclass's
            // visible handler can rely on the first load having started.
            if (isFirstVisible) {
                isFirstVisible = false;
                onFragmentFirstVisible();
                lazyLoad();
            }
            isFragmentVisible = true;
            // This fires on every call with true, even if the fragment was already visible.
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    /**
     * 第一次可见（只调用一次），适合初始化和第一次请求
     */
    protected void onFragmentFirstVisible() {
    }

    /**
     * 第一次可见时在 onFragmentFirstVisible 之后调用（只调用一次）
     */
    protected void lazyLoad() {
    }

    /**
     * 可见性变化
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 被 hide / show
     */
    protected void onHiddenStateChanged(boolean hidden) {
    }
}
