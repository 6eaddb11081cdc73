/*
 * Runs three note requests against the college API: fetching the detail list for a ucmId/cmId
 * pair, deleting a note, and editing a note's content. Each result is published to its own
 * LiveData. Delete and edit share actionNoteErrorData for failures, while the detail load reports
 * to noteDetailErrorData. A successful edit publishes the id and content the caller passed in, not
 * values read from the response. Every subscription is handed to addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class NoteDetailListPresenter : IBaseViewModel(){

    // data
    val noteDetailData: MutableLiveData<NoteDetailListBean> by lazy { MutableLiveData<NoteDetailListBean>() }
    val noteDetailErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * Holds the id of the note that the server last confirmed as deleted.
     */
    val deleteNoteData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val actionNoteErrorData: MutableLiveData<LoadDataException> by lazy { MutableLiveData<LoadDataException>() }

    /**
     * Keys are "id" (Int) and "content" (String), both copied from the editNote arguments.
     */
    val editNoteData: MutableLiveData<Map<String, Any?>> by lazy { MutableLiveData<Map<String, Any?>>() }

    fun deleteNote(id: Int) {
        val disposable = RetrofitManagerCollege
                .build(App.instance)
                .deleteNote(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.isStatus)
                        deleteNoteData.value = id
                    else
                        actionNoteErrorData.value = LoadDataException.loadError(it.error_msg)
                }, {
                    it.printStackTrace()
                    actionNoteErrorData.value = LoadDataException.judgeStatusDefaultError()
                })
        addDisposable(disposable)
    }

    fun editNote(id: Int, content: String) {
        val disposable = RetrofitManagerCollege
                .build(App.instance)
                .editNote(id, content)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    if (it.isStatus)
                        // The response carries no updated note here, so the values sent are echoed
                        // back to observers.
                        editNoteData.value = mutableMapOf("id" to id, "content" to content)
                    else
                        actionNoteErrorData.value = LoadDataException.loadError(it.error_msg)
                }, {
                    it.printStackTrace()
                    actionNoteErrorData.value = LoadDataException.judgeStatusDefaultError()
                })
        addDisposable(disposable)
    }


    fun loadData(ucmId: Int, cmId: Int) {
        val disposable = RetrofitManagerCollege
                .build(App.instance)
                .getnotesdetail(ucmId, cmId)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe({
                    // A success status with null data is routed to the error field, so
                    // noteDetailData only ever receives responses whose data is non-null.
                    if (it.isStatus && it.data != null) {
                        noteDetailData.value = it
                    } else {
                        noteDetailErrorData.value = LoadDataException.netError(it.error_msg)
                    }
                }, {
                    // This handler does not print the stack trace, unlike the stream-error
                    // handlers in deleteNote and editNote.
                    noteDetailErrorData.value = LoadDataException.judgeStatusDefaultError()
                })
        addDisposable(disposable)
    }

}
