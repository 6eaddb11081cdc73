/*
 * Holds one labelled input field with key, title, hint, type and an editable value.
 */
package com.elvato.interactiveslives.bean

data class ApplyLiveInfoBean(
    val liveInfoKey: String,  //信息的下标
    val liveInfoTitle: String, //信息的标题
    var liveInfoValues: String, //信息的内容
    val liveInfoHint: String, //输入框的提示
    val liveInfoType: String,  //信息的种类
    var liveSelectTimeArrow:Boolean = false
)
