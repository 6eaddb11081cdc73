package com.elvato.commercialcollege.fragment

import android.support.v4.app.Fragment
import android.view.View

/**
 * 根布局；还没有创建或已销毁时抛 IllegalStateException（support-fragment 28 的 Fragment 没有 requireView）
 */
internal fun Fragment.requireView(): View {
    return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
