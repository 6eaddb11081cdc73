/*
 * Runs a search screen that swaps one container, fragmentContent, between three fragments: a
 * history and hot-tag fragment, an optional suggestion fragment shown while typing, and a results
 * fragment built by reflection from a class passed in the launch intent. The companion overloads
 * write the launch extras, and initData reads them back by the same keys. Text edits go to
 * afterTextChanged, which picks history or suggestions. The search key action, a tag click and
 * setInputKey all reach actionSearch, which hides the keyboard and shows results. Three flags
 * record which fragment is showing, so a repeated replace is skipped.
 */
package com.elvato.commercialcollege.activity.search.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.example.commonlib.base.BaseActivity
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.activity.search.fragment.WkSearchHistoryFragment
import com.elvato.commercialcollege.activity.search.itf.WkSearchEditChangeItf
import com.elvato.commercialcollege.view.WkToolbar

/**
 * 带历史纪录的搜索
 */
class WkSearchCommonActivity : BaseActivity(), TextView.OnEditorActionListener, WkSearchHistoryFragment.OnClickTagListener, TextWatcher {

    companion object {
        /**
         * Extra keys shared between the getJumpIntent overloads and initData; a renamed key must
         * change on both sides.
         */
        const val KEY_BUNDLE = "keyBundle"
        const val KEY_SEARCH_KEY = "keySearchKey"
        const val KEY_CLASS = "keyClass"
        const val KEY_HIDE = "inputHide"
        const val KEY_HISTORY = "history"
        const val KEY_HOT_ARRAY = "hotArray"
        const val KEY_SEARCH_CHANGE = "change"
        const val KEY_SEARCH_CHANGE_BUNDLE = "changeBundle"


        /**
         * Base overload with no history tag or change class, so the screen it opens never shows
         * history or suggestions, only results after a search.
         */
        fun getJumpIntent(context: Context, bundle: Bundle?, searchKey: String, fragmentClass: Class<out Fragment>): Intent {
            val intent = Intent(context, WkSearchCommonActivity::class.java)
            intent.putExtra(KEY_BUNDLE, bundle)
            intent.putExtra(KEY_SEARCH_KEY, searchKey)
            intent.putExtra(KEY_CLASS, fragmentClass)
            return intent
        }

        /**
         * 获取跳转搜索页面意图
         *
         * @param bundle        传递给 Fragment 参数
         * @param searchKey     搜索关键字在 Fragment 参数的 key
         * @param fragmentClass 显示搜索内容的 Fragment
         * @param inputHide     输入框内提示文本
         */
        fun getJumpIntent(context: Context, bundle: Bundle?, searchKey: String, fragmentClass: Class<out Fragment>, inputHide: String): Intent {
            val intent = getJumpIntent(context, bundle, searchKey, fragmentClass)
            intent.putExtra(KEY_HIDE, inputHide)
            return intent
        }

        /**
         * 获取跳转搜索页面意图
         *
         * @param bundle        传递给 Fragment 参数
         * @param searchKey     搜索关键字在 Fragment 参数的 key
         * @param fragmentClass 显示搜索内容的 Fragment
         * @param inputHide     输入框内提示文本
         * @param historyTag    搜索历史 Tag ,不需要历史记录功能,传入空即可
         */
        fun getJumpIntent(context: Context, bundle: Bundle?, searchKey: String, fragmentClass: Class<out Fragment>, inputHide: String, historyTag: String, hotArray: ArrayList<String>?): Intent {
            // hotArray may be null; showHistoryContent then builds the history fragment with an
            // empty list.
            val intent = getJumpIntent(context, bundle, searchKey, fragmentClass, inputHide)
            intent.putExtra(KEY_HISTORY, historyTag)
            intent.putExtra(KEY_HOT_ARRAY, hotArray)
            return intent
        }

        /**
         * 获取跳转搜索页面意图
         * 搜索页面 不显示搜索内容,而是动态提供提示内容给用户
         *
         * @param bundle        传递给 Fragment 参数
         * @param searchKey     搜索关键字在 Fragment 参数的 key
         * @param fragmentClass 显示搜索内容的 Fragment
         * @param inputHide     输入框内提示文本
         * @param historyTag    搜索历史 Tag ,不需要历史记录功能,传入空即可
         * @param changeClass   搜索内容改变 fragment 数据
         * @param changeBundle  搜索内容改变 fragment 构造时需要的参数
         */
        fun getJumpIntent(context: Context, bundle: Bundle, searchKey: String, fragmentClass: Class<out Fragment>, inputHide: String, historyTag: String, hotArray: ArrayList<String>, changeClass: Class<out WkSearchEditChangeItf>, changeBundle: Bundle): Intent {
            // Writes the history, change and hot-array extras itself rather than calling the
            // hot-array overload, then adds the suggestion class and its bundle.
            val intent = getJumpIntent(context, bundle, searchKey, fragmentClass, inputHide)
            intent.putExtra(KEY_HISTORY, historyTag)
            intent.putExtra(KEY_SEARCH_CHANGE, changeClass)
            intent.putExtra(KEY_SEARCH_CHANGE_BUNDLE, changeBundle)
            intent.putExtra(KEY_HOT_ARRAY, hotArray)

            return intent
        }
    }

    private var mToolbar: WkToolbar? = null


    /**
     * Must name a Fragment with a no-argument constructor, since showSearchContent creates it with
     * newInstance and casts it to Fragment.
     */
    private var mFragmentClass: Class<*>? = null
    private var mFragmentBundle: Bundle? = null

    /**
     * 当完成一次跳转搜索后,搜索栏显示的内容
     */
    fun setInputKey(text: String?) {
        // The text watcher is still attached, so setText fires afterTextChanged first and commits
        // history or suggestions before actionSearch commits the results.
        val inputView = mToolbar!!.inputView
        inputView?.setText(text ?: "")
        if (text != null) {
            // Moves the cursor to the end of the new text; a null text leaves the field empty and
            // needs no selection.
            inputView?.setSelection(text.length)
        }
        actionSearch()
    }

    private var mSearchKey: String? = null


    private var mHistoryTag: String? = null
    private var mSearchChangeClass: Class<*>? = null
    private var mSearchChangeFragment: WkSearchEditChangeItf? = null
    private var mHistoryFragment: WkSearchHistoryFragment? = null
    private var mChangeBundle: Bundle? = null
    private var mHotArray: MutableList<String>? = null

    private var mInputHide: String? = null

    /**
     * After any successful replace exactly one flag is true; before the first replace all three
     * are false.
     */
    private var mCurrentIsShowHistory: Boolean = false
    private var mCurrentIsShowContent: Boolean = false
    private var mCurrentIsShowSearchChange: Boolean = false
    override fun initLayout() {
        setContentView(R.layout.wk_activity_search_common)
    }

    override fun initView2(savedInstanceState: Bundle?) {
        // initView must run before initListener because mToolbar stays null until it is found, and
        // initData must run before showHistoryContent, which reads mHistoryTag and mHotArray.
        initView()
        initListener()
        initData()
        showHistoryContent()

        setSupportActionBar(mToolbar!!.toolbar)

        //搜索关键字长度限制
        mToolbar!!.inputView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(100))

        if (!TextUtils.isEmpty(mInputHide)) {
            mToolbar!!.inputView?.hint = mInputHide
        }
    }


    private fun initData() {
        val hotArray = intent.getSerializableExtra(KEY_HOT_ARRAY)
        if (hotArray != null) {
            // Unchecked cast; the list arrives as the Serializable ArrayList that getJumpIntent
            // put in.
            mHotArray = hotArray as MutableList<String>?
        }

        val keyClass = intent.getSerializableExtra(KEY_CLASS)
        if (keyClass != null)
            mFragmentClass = keyClass as Class<*>?

        val change = intent.getSerializableExtra(KEY_SEARCH_CHANGE)
        if (change != null)
            mSearchChangeClass = change as Class<*>

        mFragmentBundle = intent.getBundleExtra(KEY_BUNDLE)
        mSearchKey = intent.getStringExtra(KEY_SEARCH_KEY)

        mHistoryTag = intent.getStringExtra(KEY_HISTORY)

        mChangeBundle = intent.getBundleExtra(KEY_SEARCH_CHANGE_BUNDLE)

        mInputHide = intent.getStringExtra(KEY_HIDE)
    }

    private fun initListener() {
        mToolbar!!.inputView?.setOnEditorActionListener(this)
        mToolbar!!.inputView?.addTextChangedListener(this)
    }

    private fun initView() {
        mToolbar = findViewById(R.id.kxToolbar)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.wk_common_search_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.searchMenuCancel) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            actionSearch()
        }
        // Returning false leaves the default editor action handling in place.
        return false
    }

    private fun search() {

        // Without a key name there is nowhere in the bundle to put the term, so no results are
        // shown and no history is recorded.
        if (TextUtils.isEmpty(mSearchKey)) {
            return
        }

        val view = mToolbar!!.inputView
        val key = view?.text.toString()
        showSearchContent(key)

        if (mHistoryFragment != null) {
            // History is only recorded once the history fragment exists, which requires a
            // non-empty history tag.
            mHistoryFragment!!.addHistory(this, key)
        }
    }

    private fun actionSearch() {
        try {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)  //隐藏输入法
            }
        } catch (ignored: Exception) {

        }

        search()

    }

    private fun showSearchContent(key: String?) {
        // The launch bundle is reused and the term is written into it under mSearchKey. For
        // example, with searchKey "keyword" and input "math", the results fragment receives
        // keyword = "math".
        var bundle = mFragmentBundle
        if (bundle == null) {
            bundle = Bundle()
        }
        bundle.putString(mSearchKey, key)

        try {
            // A reflection failure is caught below and leaves both the previous fragment and the
            // flags unchanged.
            val fragment = mFragmentClass!!.newInstance() as Fragment
            fragment.arguments = bundle

            supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragmentContent, fragment)
                    .commit()

            mCurrentIsShowContent = true
            mCurrentIsShowHistory = false
            mCurrentIsShowSearchChange = false

        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

    }

    override fun onClickTag(tag: String) {

        showSearchContent(tag)

        // The watcher is detached while the tag is written so afterTextChanged does not switch to
        // suggestions, then it is re-attached for later typing.
        mToolbar!!.inputView?.removeTextChangedListener(this)
        mToolbar!!.inputView?.setText(tag)
        mToolbar!!.inputView?.setSelection(tag.length)
        mToolbar!!.inputView?.addTextChangedListener(this)
        actionSearch()

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * 已经改变内容的情况下
     * 1.上次是显示历史的,则改变显示的 Fragment 和 Flag
     * 2.实时显示提示类型的搜索 交给 fragment
     */
    override fun afterTextChanged(s: Editable) {
        val key = s.toString()
        // An empty field returns to history, and does nothing if history is disabled; any other
        // text goes to suggestions.
        if (TextUtils.isEmpty(key)) {
            showHistoryContent()
        } else {
            showSearchChangeContent(key)
        }
    }

    /**
     * Creates the suggestion fragment once and caches it, so later calls return true at once. The
     * class must be a Fragment that implements WkSearchEditChangeItf; a failed construction or
     * cast is caught and gives false.
     */
    private fun isShowSearchChangeContent(): Boolean {
        if (mSearchChangeClass == null) {
            return false
        }

        try {
            if (mSearchChangeFragment != null) {
                return true
            }

            val fragment = mSearchChangeClass!!.newInstance() as Fragment
            if (mChangeBundle != null) {
                fragment.arguments = mChangeBundle
            }

            mSearchChangeFragment = fragment as WkSearchEditChangeItf

            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

    private fun showSearchChangeContent(key: String) {
        if (!isShowSearchChangeContent()) {
            return
        }
        // The fragment is replaced only when switching from history or results; while it is
        // already showing, keystrokes only forward the text.
        if (!mCurrentIsShowSearchChange) {
            try {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.fragmentContent, mSearchChangeFragment!!)
                        .commit()

                mCurrentIsShowHistory = false
                mCurrentIsShowContent = false
                mCurrentIsShowSearchChange = true

            } catch (e: Exception) {
                e.printStackTrace()
                // A failed commit leaves the flags unchanged and does not forward the text.
                return
            }

        }

        // Passes the current text to the suggestion fragment on each change, including the first
        // one that brings it onto the screen.
        mSearchChangeFragment!!.onTextChange(key)
    }

    /**
     * 如果支持历史纪录
     * 1.没有创建过 则创建
     * 2.上次显示的是历史 则不再进行替换显示操作
     */
    private fun showHistoryContent() {
        if (!isShowHistoryContent()) {
            return
        }

        // The history fragment is built once and reused across switches rather than rebuilt each
        // time.
        if (mHistoryFragment == null) {
            if (mHotArray == null) {
                mHotArray = ArrayList()
            }
            // mHistoryTag is non-empty here because isShowHistoryContent passed.
            mHistoryFragment = WkSearchHistoryFragment.newFragment(mHistoryTag!!, mHotArray as ArrayList<String>)
            mHistoryFragment!!.setClickTagListener(this)
        }

        // Already showing history, so the fragment is not replaced again.
        if (mCurrentIsShowHistory) {
            return
        }

        try {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContent, mHistoryFragment!!)
                    .commit()

            mCurrentIsShowHistory = true
            mCurrentIsShowContent = false
            mCurrentIsShowSearchChange = false

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun isShowHistoryContent(): Boolean {
        // A null or empty tag turns off history, so the container stays empty until the first
        // search or suggestion.
        return !TextUtils.isEmpty(mHistoryTag)
    }
}
