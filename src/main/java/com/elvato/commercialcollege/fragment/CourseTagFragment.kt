/*
 * Shows a row of removable filter tags built from a serialized list of tag chains. It also hosts a
 * child CourseSearchFragment whose query parameters are rebuilt from the tags not yet deleted.
 * initView wires the delete listener, fills the tag view, then creates the first child list. Each
 * deletion records its tag in mDeleteTag and recreates the child list, and deleting the last tag
 * can remove this fragment from its activity.
 */
package com.elvato.commercialcollege.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.base.BaseFragment
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.view.HorizontalTextTagView
import java.io.Serializable
import java.util.ArrayList

class CourseTagFragment : BaseFragment() {
    /**
     * Read lazily from arguments, so it only works once arguments have been set through
     * newInstance.
     */
    private val mTags by lazy { arguments!!.getSerializable("data") as List<CourseClassTagBean> }
    private val mIsDeleteAllRemoveFragment by lazy {
        closeTagFragment?.onCloseTagFragment()
        arguments!!.getBoolean("isDeleteAllRemoveFragment", false)
    }

    /**
     * Data class equality means a recorded tag matches any bean with the same key, id, text and
     * child.
     */
    private val mDeleteTag by lazy { mutableListOf<CourseClassTagBean>() }


    data class CourseClassTagBean(
        val key: String,
        var id: String,
        var text: String,
        var child: CourseClassTagBean?
    ) : Serializable

    private fun initCourseListFragment() {
        // Each call builds a fresh child with the current params, and replace drops the previous
        // one; commitNow applies it synchronously.
        val fragment = CourseSearchFragment.newInstance("", true, "筛选结果", joinParams())
        childFragmentManager.beginTransaction().replace(R.id.fragmentContent, fragment)
            .commitNow()
    }

    private fun initListener() {
        view!!.findViewById<HorizontalTextTagView>(R.id.tagView)
            .setOnDeleteListener { _, tag, iSAllDelete ->

                mDeleteTag.add(tag.tag as CourseClassTagBean)
                // The deleted bean is recorded before branching, so every later joinParams call
                // skips it.
                if (iSAllDelete) {
                    if (mIsDeleteAllRemoveFragment) {
                        activity?.supportFragmentManager?.beginTransaction()?.remove(this)
                            ?.commitNow()
                    }
                } else {
                    initCourseListFragment()
                }
            }
    }

    // Appends the ids of the tag and its children that were not deleted, comma separated
    private fun join(tag: CourseClassTagBean, v: String): String {
        var text = v
        if (!mDeleteTag.contains(tag)) {
            text = "$text${if (TextUtils.isEmpty(text)) tag.id else ",${tag.id}"}"
        }
        // A deleted child stops the walk, so its descendants are skipped too, while a deleted
        // parent still lets its child through. Example: id "3" with child "5", nothing deleted and
        // v empty gives "3", then "3,5".
        if (tag.child != null && !mDeleteTag.contains(tag.child!!)) {
            text = join(tag.child!!, text)
        }
        return text
    }

    private fun joinParams(): Map<String, Any> {
        val params = mutableMapOf<String, Any>()
        // Tags sharing a key are merged into one comma-separated value, and a key whose ids were
        // all deleted is left out of the map.
        mTags.forEach { i ->
            var paramsValue = params[i.key] as String? ?: ""
            paramsValue = join(i, paramsValue)
            if (!TextUtils.isEmpty(paramsValue)) {
                params[i.key] = paramsValue
            }
        }
        return params
    }

    private fun joinTag(tag: CourseClassTagBean): List<HorizontalTextTagView.Tag> {
        val tagList = arrayListOf<HorizontalTextTagView.Tag>()
        // The bean itself is the Tag payload, which the delete listener casts back to record the
        // deletion.
        tagList.add(HorizontalTextTagView.Tag(tag.text, tag))
        if (tag.child != null) {
            tagList.addAll(joinTag(tag.child!!))
        }
        return tagList
    }

    private fun setTags() {
        val tags = arrayListOf<HorizontalTextTagView.Tag>()
        // Each chain is flattened parent first, so a chain 3 -> 5 shows as two adjacent tags.
        mTags.forEach {
            tags.addAll(joinTag(it))
        }
        view!!.findViewById<HorizontalTextTagView>(R.id.tagView).setData(tags)
    }

    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_course_tag_layout, null, false)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        initListener()
        setTags()
        initCourseListFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(
            list: ArrayList<CourseClassTagBean>,
            isDeleteAllRemoveFragment: Boolean
        ): CourseTagFragment {
            val fragment = CourseTagFragment()
            val bundle = Bundle()
            bundle.putSerializable("data", list)
            bundle.putSerializable("isDeleteAllRemoveFragment", isDeleteAllRemoveFragment)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var closeTagFragment: CloseTagFragment? = null
    fun setCloseTagFragment(closeTagFragment: CloseTagFragment){
        this.closeTagFragment = closeTagFragment
    }
    interface CloseTagFragment{
        fun onCloseTagFragment()
    }
}
