/*
 * Shows the review note from the shared static Constants.infoNewAreaBeanS, read at the moment
 * showDialog runs, in a dialog with one button that also closes on outside tap or back press.
 */
package com.example.commonlib.dialog.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;

/**
 * 信息采集的审核信息：显示最近一次取到的采集信息（Constants.infoNewAreaBeanS）中的审核意见
 */
public class InfoCollectionAuditDialog extends CommonNiceDialog {

    public void showDialog(Context context, FragmentManager fragmentManager) {
        String msg = null;
        InfoGetBean bean = Constants.infoNewAreaBeanS;
        // Each level of the bean may be null and is checked in order; any missing level leaves msg
        // null.
        if (bean != null && bean.getData() != null && bean.getData().getOther_info() != null) {
            msg = bean.getData().getOther_info().getError_msg();
        }
        // A null or empty note shows the fallback text instead of an empty dialog.
        setViewContent("审核信息", TextUtils.isEmpty(msg) ? "暂无审核信息" : msg, "", "我知道了")
                .setBtnHidden(true)
                .setDimAmount(0.5f)
                .setOutCancel(true)
                .show(fragmentManager);
    }
}
