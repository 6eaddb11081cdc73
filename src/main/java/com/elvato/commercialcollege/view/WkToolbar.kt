/*
 * An app bar that inflates a Toolbar layout with a title view, reads its styled attributes once,
 * then sets up the title, the navigation icon and an optional divider. It then picks one of three
 * header modes: a custom layout, a search input row or the plain title. showToolbarLayout,
 * showInput and showTitle switch visibility among these three views. The input row and the custom
 * layout are inflated only on first use and then reused. When both the layout and input attributes
 * are set, the custom layout wins.
 */
package com.elvato.commercialcollege.view

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.design.widget.AppBarLayout
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.helper.WkEditTextClearHelper

class WkToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppBarLayout(context, attrs) {
    private var mTvTitle: TextView? = null
    private var mInputLayout: RelativeLayout? = null
    /**
     * Set by an id lookup during construction; the show methods assert it is non-null.
     */
    var toolbar: Toolbar? = null
    private var mToolbarLayout: View? = null
    private var mInputView: EditText? = null
    private var mDeleteImg: ImageView? = null

    private var mRootView: View? = null
    private val mAttrIsShowToolbarLayout: Boolean
    private val mAttrToolbarLayoutId: Int
    private val mAttrTitle: String?
    private var mAttrIsShowInput: Boolean = false
    private val mAttrShowInputClear: Boolean
    private val mAttrInputHint: String?
    private val mAttrInputText: String?
    private val mAttrNavigationIcon: Drawable?
    private val mAttrIsShowNavigationIcon: Boolean
    private val mAttrIsShowHeadLine: Boolean?

    val inputView: EditText?
        get() {
            // First access inflates the input row and adds it to the toolbar, even if showInput is
            // never called, without hiding the title.
            if (mInputView == null) {
                readyInputView()
            }
            return mInputView
        }

    var title: String
        get() = mTvTitle!!.text.toString()
        set(text) {
            mTvTitle!!.text = text
        }

    init {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.WkToolbar)
        mAttrIsShowToolbarLayout = typedArray.getBoolean(R.styleable.WkToolbar_qkToolBarShowLayout, false)
        // -1 means no custom layout, so showToolbarLayout falls back to title mode.
        mAttrToolbarLayoutId = typedArray.getResourceId(R.styleable.WkToolbar_qkToolbarLayout, -1)
        mAttrTitle = typedArray.getString(R.styleable.WkToolbar_qkToolBarTitle)
        mAttrIsShowInput = typedArray.getBoolean(R.styleable.WkToolbar_qkToolBarShowInput, false)
        mAttrShowInputClear = typedArray.getBoolean(R.styleable.WkToolbar_qkToolBarShowInputClear, true)
        mAttrInputHint = typedArray.getString(R.styleable.WkToolbar_qkToolBarInputHint)
        mAttrInputText = typedArray.getString(R.styleable.WkToolbar_qkToolBarInputText)
        mAttrNavigationIcon = typedArray.getDrawable(R.styleable.WkToolbar_qkToolBarNavigationIcon)
        mAttrIsShowNavigationIcon = typedArray.getBoolean(R.styleable.WkToolbar_qkToolBarShowNavigationIcon, true)
        mAttrIsShowHeadLine = typedArray.getBoolean(R.styleable.WkToolbar_isShowHeadLine, true)
        typedArray.recycle()

        initView()
    }

    private fun initView() {
        mRootView = LayoutInflater.from(context).inflate(R.layout.wk_toolbar_layout, this, true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 the app bar's elevation is driven by a state list animator loaded from a
            // drawable resource.
            this.stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.drawable.wk_select_app_toolbar_layout)
        }

        // Added after the inflated content, so it appears below the toolbar in the vertical app
        // bar.
        if (mAttrIsShowHeadLine!!) {
            addView(WkSplitLineView(context))
        }
        mTvTitle = mRootView!!.findViewById<TextView>(R.id.toolbarTitle)
        toolbar = mRootView!!.findViewById<Toolbar>(R.id.toolBar)

        if (!TextUtils.isEmpty(mAttrTitle)) {
            mTvTitle!!.text = mAttrTitle
            mTvTitle!!.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        if (mAttrNavigationIcon != null) {
            toolbar!!.navigationIcon = mAttrNavigationIcon
        }
        // Runs after the icon is set, so turning the icon off wins over a supplied icon.
        if (!mAttrIsShowNavigationIcon) {
            toolbar!!.navigationIcon = null
        }
        if (mAttrIsShowToolbarLayout) {
            // Clears the input flag so the input row is not inflated over the custom layout.
            mAttrIsShowInput = false;
            showToolbarLayout()
        }
        if (mAttrIsShowInput) {
            showInput()
        }
    }

    private fun readToolbarLayout() {
        if (mToolbarLayout == null) {
            // Inflated with the toolbar as parent only for its layout params, then attached by
            // hand; the null check keeps it to one inflation.
            mToolbarLayout = LayoutInflater.from(context).inflate(mAttrToolbarLayoutId, toolbar, false)
            toolbar!!.addView(mToolbarLayout)
        }
    }

    private fun readyInputView() {
        if (mInputView == null && toolbar != null) {
            mInputLayout = LayoutInflater.from(context).inflate(R.layout.wk_toolbar_input_layout, null) as RelativeLayout

            val inputHeight = resources.getDimension(R.dimen.wk_toolbar_input_height).toInt()
            val layoutParams = Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, inputHeight)
            // The start margin is 12 passed through Util.dip2px.
            layoutParams.marginStart = Util.dip2px(context, 12f)

            mInputLayout!!.layoutParams = layoutParams
            mInputView = mInputLayout!!.findViewById<EditText>(R.id.toolbarInput)
            mDeleteImg = mInputLayout!!.findViewById<ImageView>(R.id.toolBarImgDelete)

            // The clear button is either wired to the field by WkEditTextClearHelper or hidden for
            // good.
            if (mAttrShowInputClear) {
                WkEditTextClearHelper(mDeleteImg!!, mInputView!!).init()
            } else {
                mDeleteImg!!.visibility = View.GONE
            }
            toolbar!!.addView(mInputLayout)


            // The hint and the starting text are set only when their attributes are non-empty.
            if (!TextUtils.isEmpty(mAttrInputHint)) {
                mInputView!!.hint = mAttrInputHint
            }
            if (!TextUtils.isEmpty(mAttrInputText)) {
                mInputView!!.setText(mAttrInputText)
            }
        }
    }


    private fun showToolbarLayout() {
        if (mAttrToolbarLayoutId == -1) {
            //仅显示标题
            showTitle()
            return
        }
        readToolbarLayout()
        if (mInputLayout != null) {
            mInputLayout!!.visibility = View.GONE
        }
        mTvTitle!!.visibility = View.GONE
        mToolbarLayout!!.visibility = View.VISIBLE
    }

    fun showInput() {
        if (mInputView == null) {
            readyInputView()
        }
        if (mToolbarLayout != null) {
            mToolbarLayout!!.visibility = View.GONE
        }
        // Input mode removes the navigation icon; showTitle later sets a fixed back icon instead
        // of restoring the attribute icon.
        toolbar!!.navigationIcon = null
        mInputLayout!!.visibility = View.VISIBLE
        mTvTitle!!.visibility = View.GONE
    }

    fun showTitle() {
        if (mInputLayout != null) {
            mInputLayout!!.visibility = View.GONE
        }
        if (mToolbarLayout != null) {
            mToolbarLayout!!.visibility = View.GONE
        }
        // Always the base_iv_back icon, whatever the navigation icon attributes were.
        toolbar!!.setNavigationIcon(R.mipmap.base_iv_back)
        mTvTitle!!.visibility = View.VISIBLE
    }
}
