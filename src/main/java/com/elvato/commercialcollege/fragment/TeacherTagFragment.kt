/*
 * Shows the course filter tags passed in as arguments and a child TeacherSearchFragment listing
 * results for the tags still selected. Each top-level bean and its chain of `child` beans are
 * flattened into one tag row; deleting a tag records it in `mDeleteTag`, and the request
 * parameters are rebuilt from the tags not deleted. When the last tag goes, the fragment can
 * remove itself from the activity, depending on an argument. `setCloseTagFragment` must be called
 * before the first deletion for the callback to be reached.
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
import kotlinx.android.synthetic.main.fragment_course_tag_layout.*

class TeacherTagFragment : BaseFragment() {

    companion object {
        fun newInstance(
            list: ArrayList<CourseTagFragment.CourseClassTagBean>,
            isDeleteAllRemoveFragment: Boolean
        ): TeacherTagFragment {
            return TeacherTagFragment().apply {
                this.arguments = Bundle().apply {
                    this.putSerializable("data", list)
                    this.putSerializable("isDeleteAllRemoveFragment", isDeleteAllRemoveFragment)
                }
            }
        }
    }

    interface CloseTagFragment {
        fun onCloseTagFragment()
    }

    private var closeTagFragment: CourseTagFragment.CloseTagFragment? = null

    // Cast from the "data" argument; it needs `newInstance` to have supplied the arguments, or
    // `!!` throws.
    private val mTags by lazy { this.arguments!!.getSerializable("data") as List<CourseTagFragment.CourseClassTagBean> }

    // 是否删除标签后remove掉TagFragment
    private val mIsDeleteAllRemoveFragment by lazy {
        // Because this is lazy, the close callback fires only once, on the first read, which
        // happens when every tag has been deleted.
        closeTagFragment?.onCloseTagFragment()
        this.arguments!!.getBoolean("isDeleteAllRemoveFragment", false)
    }

    // 删除的标签
    private val mDeleteTag by lazy { mutableListOf<CourseTagFragment.CourseClassTagBean>() }

    fun setCloseTagFragment(closeTagFragment: CourseTagFragment.CloseTagFragment) {
        this.closeTagFragment = closeTagFragment
    }


    override fun createContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater!!.inflate(R.layout.fragment_course_tag_layout, null, false)
    }

    override fun onContentViewCreated(view: View?, savedInstanceState: Bundle?) {
        initListener()
        setTags()
        initCourseListFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 初始化CourseListFragment
     */
    private fun initCourseListFragment() {
        val data = joinParams()
        // Rebuilds the list from the current tag selection; `replace` with `commitNow` swaps in a
        // fresh child right away on each call.
        val courseListFragment = TeacherSearchFragment.newInstance("", "筛选结果", data)
        childFragmentManager.beginTransaction()
            .replace(R.id.fragmentContent, courseListFragment)
            .commitNow()
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // When every tag is deleted, the list is not refreshed: the fragment either removes itself
        // or stays as it is.
        tagView.setOnDeleteListener { _, tag, isAllDelete ->
            mDeleteTag.add(tag.tag as CourseTagFragment.CourseClassTagBean)
            if (isAllDelete) {
                if (mIsDeleteAllRemoveFragment) {
                    activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitNow()
                }
            } else initCourseListFragment()
        }
    }

    /**
     * 递归组装数据
     */
    private fun join(
        tag: CourseTagFragment.CourseClassTagBean,
        str: String
    ): String {
        // Appends this tag's id if it was not deleted, then recurses into the child. Example: 10 →
        // child 15, none deleted, gives "10,15"; with 10 deleted, "15"; with 15 deleted, "10", and
        // 15's own child is skipped too.
        var ss = str
        if (!mDeleteTag.contains(tag)) ss +=
            if (TextUtils.isEmpty(ss)) "${tag.id}" else ",${tag.id}"
        tag.child?.let {
            if (!mDeleteTag.contains(it)) ss =
                join(it, ss)
        }

        return ss
    }

    /**
     * 组装参数 key:tag.key ,value:10,15
     */
    private fun joinParams(): MutableMap<String, Any> {
        val result = mutableMapOf<String, Any>()
        mTags.forEach { tag ->
            val s = result[tag.key] as? String ?: ""
            val joinResult = join(tag, s)
            // A key whose tags were all deleted is left out of the map instead of mapped to an
            // empty string.
            if (!TextUtils.isEmpty(joinResult)) result[tag.key] = joinResult
        }
        return result
    }

    /**
     * 递归组装tag
     */
    private fun joinTag(tag: CourseTagFragment.CourseClassTagBean): List<HorizontalTextTagView.Tag> {
        val result = mutableListOf<HorizontalTextTagView.Tag>()
        // Depth-first, parent before child, so the row shows each chain in order.
        result.add(HorizontalTextTagView.Tag(tag.text, tag))
        tag.child?.let { result.addAll(joinTag(it)) }
        return result
    }

    private fun setTags() {
        val tags = mutableListOf<HorizontalTextTagView.Tag>()
        mTags.forEach {
            tags.addAll(joinTag(it))
        }
        tagView.setData(tags)
    }

}
