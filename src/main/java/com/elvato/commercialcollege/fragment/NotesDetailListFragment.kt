/*
 * Shows a list of notes grouped under chapter and catalog headings, loaded through a presenter
 * scoped to this fragment, with the loaded data also copied into a presenter scoped to the
 * activity. newInstance stores two ids in the arguments, and they are read lazily when loading.
 * initData sets up the list, the retry listener and the LiveData observers before it requests the
 * first load. Results are flattened into one mixed list of heading objects and note beans. The
 * public deleteNote and editNote go through the presenter, and their observers hide the loading
 * dialog, show a toast and update the adapter in place.
 */
package com.elvato.commercialcollege.fragment

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.adapter.NoteDetailListFragmentAdapter
import com.elvato.commercialcollege.bean.NoteOneTitle
import com.elvato.commercialcollege.bean.NoteTwoTitle
import com.elvato.commercialcollege.dialog.NotesModifyDialog
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.presenter.NoteDetailListPresenter
import com.elvato.commercialcollege.presenter.NoteDetailPresenter
import com.zq.zlib.view.multipleType.MultipleTypeLayout
import kotlinx.android.synthetic.main.fragment_note_detail_list.*

class NotesDetailListFragment : BaseFragment() {
    // Scoped to the host activity, so the loaded data and the delete flag posted here reach other
    // observers of the same activity; activity!! throws if this is read before the fragment is
    // attached.
    private val mActivityModel: NoteDetailPresenter by lazy {
        ViewModelProviders.of(activity!!).get(NoteDetailPresenter::class.java)
    }

    private val mModel: NoteDetailListPresenter by lazy {
        ViewModelProviders.of(this).get(NoteDetailListPresenter::class.java)
    }

    private val mAdapter: NoteDetailListFragmentAdapter by lazy {
        NoteDetailListFragmentAdapter(this@NotesDetailListFragment)
    }

    // getInt gives 0 for a missing key, and null only when there are no arguments, which the !! in
    // loadData would turn into a crash.
    private val ucmId: Int? by lazy {
        arguments?.getInt("ucmId")
    }

    private val cmId: Int? by lazy {
        arguments?.getInt("cmId")
    }

    companion object {
        /**
         * Sets both ids that loadData needs; a fragment built with the plain constructor has no
         * arguments.
         */
        fun newInstance(ucmId: Int, cmId: Int): NotesDetailListFragment {
            val fragment = NotesDetailListFragment()
            val bundle = Bundle().apply {
                putInt("ucmId", ucmId)
                putInt("cmId", cmId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun initListener() {
        typeLayout.setOnClickActionListener(object : MultipleTypeLayout.OnClickActionListener {
            // Every action type from the state layout, such as retry after an error, simply
            // reloads.
            override fun onClickAction(type: Int) {
                loadData()
            }
        })
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(this.context)
        recyclerView.adapter = mAdapter
    }

    private fun loadData() {
        typeLayout.showLoading()
        // The result arrives later through noteDetailData or noteDetailErrorData, so the observers
        // from setData must already be attached.
        mModel.loadData(ucmId!!, cmId!!)
    }

    private fun setData() {
        // The observers follow the fragment, so a recreated view keeps the ones already attached.
        if (mModel.noteDetailData.hasObservers()) return
        mModel.noteDetailData.observe(this, Observer {
            setListData(it!!)
        })

        mModel.noteDetailErrorData.observe(this, Observer {
            // LOAD_ERROR shows the load-error state, and any other status is shown as a network
            // error.
            if (it!!.errorStatus == LoadDataException.ErrorStatusEnum.LOAD_ERROR) {
                typeLayout.showLoadError()
            } else {
                typeLayout.showNetError()
            }
        })

        mModel.actionNoteErrorData.observe(this, Observer { ex ->
            hideLoadingDialog()
            Util.showTextBToast(context, ex?.msg, false)
        })

        mModel.deleteNoteData.observe(this, Observer { id ->
            hideLoadingDialog()
            Util.showTextBToast(context, getString(R.string.c_q_69), true)
            // Tells observers at activity level that a note was removed.
            mActivityModel.noteDeleteLiveData.value = true
            mAdapter.deleteNote(id!!)
        })

        mModel.editNoteData.observe(this, Observer { map ->
            hideLoadingDialog()
            Util.showTextBToast(context, "编辑成功", true)
            // The edit result is a map holding id and content; either cast throws if its key is
            // missing or has another type.
            val id = map!!.get("id") as Int
            val content = map.get("content") as String
            mAdapter.updateNote(id, content)
        })
    }

    private fun setListData(it: NoteDetailListBean) {
        if (it.isStatus && it.data != null) {
            mActivityModel.noteDetailData.value = it.data
            // For one chapter with two catalogs holding 1 and 0 notes, the list becomes
            // [NoteOneTitle, NoteTwoTitle, note, NoteTwoTitle].
            val list = mutableListOf<Any>()
            val data = it.data
            data.list.forEach { bean ->
                val chapter_name = bean.chapter_name ?: ""
                list.add(NoteOneTitle(chapter_name))
                if (bean.catalog_list != null) {
                    bean.catalog_list.forEach { mutableBean ->
                        list.add(NoteTwoTitle(mutableBean.catalog_name))
                        if (mutableBean.notes_list != null) {
                            mutableBean.notes_list.forEach { notesBean ->
                                list.add(notesBean)
                            }
                        }
                    }
                }
            }
            // Each chapter adds at least a heading, so the list is empty only when data.list has
            // no entries.
            if (list.isEmpty()) {
                typeLayout.showEmpty()
            } else {
                typeLayout.showContent()
            }
            mAdapter.refresh(list)
        } else {
            // A false status or null data gets the same screen as a LOAD_ERROR failure.
            typeLayout.showLoadError()
        }
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater!!.inflate(R.layout.fragment_note_detail_list, null, false)
    }

    // The views must exist before the listener and observers use them, and the observers must be
    // attached before loading.
    override fun initData(view: View?, savedInstanceState: Bundle?) {
        initView()
        initListener()
        setData()
        loadData()
    }

    fun deleteNote(id: Int) {
        // The deleteNoteData or actionNoteErrorData observer hides this dialog.
        showLoadingDialog()
        mModel.deleteNote(id)
    }

    fun editNote(id: Int, content: String?) {
        // A null content opens the dialog with empty text.
        val safeContent = content ?: ""
        val dialog = NotesModifyDialog(context!!, safeContent)
        dialog.setOnClickSaveListener { text: String ->
            when {
                // Empty input keeps the dialog open and shows a toast; valid input closes it, and
                // the loading dialog stays until the edit observer or the action-error observer
                // runs.
                TextUtils.isEmpty(text) -> Util.showTextBToast2(context, getString(R.string.c_q_93))
                else -> {
                    dialog.dismiss()
                    showLoadingDialog()
                    mModel.editNote(id, text)
                }
            }
        }
        dialog.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
