/*
 * Static helpers that split URLs and test whether a scanned code's URL belongs to an allowed list
 * of domains.
 */
package com.business.zhi20.v2.Util;

import android.text.TextUtils;

import com.example.commonlib.commonutil.MLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class UrlUtil {

    /** 获取URL中的协议和域名部分 */
    public static String getDomain(String url) {
        String result = "";
        if (null != url && !url.trim().equals("")) {
            try {
                URL uri = new URL(url);
                result = uri.getProtocol() + "://" + uri.getHost();
            } catch (MalformedURLException mue) {
                MLog.e("error", "url=[" + url + "] not correct! ");
            }
        }
        return result;
    }

    /** 获取URL中问号之后的参数信息 */
    public static String getParams(String url) {
        String result = "";
        try {
            // With no '?' indexOf returns -1, so the whole URL comes back; a null url throws
            // inside the try and yields "".
            result = url.substring(url.indexOf('?') + 1);
            MLog.e("fffffsrer", result);
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * 描述：判断这个url是否符合商家体系的条形码的标准.
     *
     * @param url 二维码和条形码的值
     * @return boolean 该url的域名是否在列表中
     */
    public static boolean isBarCodeUrl(String url, ArrayList<String> listUrl) {
        if (TextUtils.isEmpty(url)||listUrl==null||listUrl.size()==0) {
            return false;
        }
        MLog.e("fffffsrer", url);
        String domainValue = UrlUtil.getDomain(url);
        if (!TextUtils.isEmpty(domainValue)) {
            MLog.e("fffffsrer", domainValue);
            for (String erweima : listUrl) {
                if (domainValue.equals(erweima)) {
                    return true;
                }
            }
        }else {
            return false;
        }
        return false;
    }


}
