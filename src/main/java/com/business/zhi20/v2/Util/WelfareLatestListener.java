/*
 * Callback interface through which a caller receives the newest welfare medal data as a
 * WelfareMedalBean.
 */
package com.business.zhi20.v2.Util;

import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

public interface WelfareLatestListener {
    void getLatestMedal(WelfareMedalBean mDataBeanX);
}
