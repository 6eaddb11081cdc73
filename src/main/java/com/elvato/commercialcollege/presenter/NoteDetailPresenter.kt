/*
 * Holds a note's detail data and a delete outcome in lazily created LiveData, which views observe
 * once something sets them.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.httplib.bean.beanresponse.NoteDetailListBean
import com.elvato.commercialcollege.iview.IBaseViewModel

class NoteDetailPresenter : IBaseViewModel() {
    val noteDetailData: MutableLiveData<NoteDetailListBean.DataBean> by lazy { MutableLiveData<NoteDetailListBean.DataBean>() }

    /**
     * Reports a note delete outcome as a Boolean.
     */
    val noteDeleteLiveData:MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

}
