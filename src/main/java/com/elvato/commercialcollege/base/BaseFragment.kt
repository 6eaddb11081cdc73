package com.elvato.commercialcollege.base

import android.support.v4.app.Fragment

/**
 * 商学院 Fragment 基类
 */
open class BaseFragment : Fragment()
