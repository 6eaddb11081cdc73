/*
 * Checks a scanned invitation code or QR link with the server and publishes the result on
 * mCheckQrCodeLiveData. checkQrCode first reduces a link to its share_from query value using
 * getInvitationCode and getRouteParams, then sends that code. When the server accepts a link whose
 * result has statusX 2, the returned parent_id is rewritten into the original link before it is
 * posted.
 */
package com.business.zhi20.v2.model

import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

class CheckInvitationCodeModel : IBaseViewModel() {

    val mCheckQrCodeLiveData: RequestLiveData<CheckInvitationCodeBean.DataBean> by lazy {
        RequestLiveData<CheckInvitationCodeBean.DataBean>()
    }

    /**
     * A null input yields an empty code. Any other text starting with "http" is treated as a link,
     * and all other text is passed through unchanged.
     */
    private fun getInvitationCode(invitationCode: String?): String {
        if (invitationCode == null) return ""
        return when {
            invitationCode.startsWith("http") -> {
                // A URL should carry a share_from parameter; without one an empty code is sent
                // and the server reports the error.
                getRouteParams(invitationCode)["share_from"] ?: ""
            }
            else -> invitationCode
        }
    }

    /**
     * Parses only the text after the first "?". Pairs are split on "&" and then on "=", and only
     * the part between the first and second "=" is kept, so "share_from=ABC&x=1" maps share_from
     * to ABC. Pairs with no value are skipped, and a repeated key keeps its last value.
     */
    private fun getRouteParams(route: String): HashMap<String, String> {
        val params = HashMap<String, String>()
        if (route.contains("?")) {
            val startIndex = route.indexOf("?") + 1
            val paramsStr = route.substring(startIndex).split("&")
            for (param in paramsStr) {
                if (param.contains("=")) {
                    val sub = param.split("=")
                    if (sub.size > 1) {
                        params[sub[0]] = sub[1]
                    }
                }
            }
        }
        return params

    }

    fun checkQrCode(invitationCode: String) {
        var isUrl = false
        // The "http" prefix test alone already catches "https". isUrl records which branch ran so
        // the reply handler knows whether there is a link to rewrite.
        val code = if (invitationCode.startsWith("http") || invitationCode.startsWith("https")) {
            isUrl = true
            getInvitationCode(invitationCode)
        } else {
            invitationCode
        }
        val disposable = RetrofitManager.build(App)
                .checkInvitationCode(code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe({
                    if (it.isStatus && it.data != null) {
                        // Example: the input "...?share_from=ABC" gives code "ABC". With a
                        // returned parent_id of "P9", parent_id becomes "...?share_from=P9".
                        if (it.data!!.statusX == 2) {
                            // Only the share_from value in the URL is replaced.
                            if (isUrl) {
                                // Put the parent id in place of the code inside the scanned URL
                                it.data!!.parent_id = invitationCode.replaceFirst("share_from=$code", "share_from=${it.data!!.parent_id}")
                            }
                        }
                        // Success carries both the reply data and the untouched input string.
                        mCheckQrCodeLiveData.sendSuccessMsg(it.data, invitationCode)
                    } else {
                        mCheckQrCodeLiveData.sendErrorMsg(LoadDataException.loadError(it.error_msg))
                    }
                }, {
                    it.printStackTrace()
                    // Network or parsing failures reach the same error channel as server-side
                    // rejections.
                    mCheckQrCodeLiveData.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, it))
                })
        // The subscription is passed to addDisposable, which the base view model provides.
        addDisposable(disposable)
    }
}
