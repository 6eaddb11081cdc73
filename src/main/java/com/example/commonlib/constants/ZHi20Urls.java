package com.example.commonlib.constants;

/**
 * H5 页面和支付回调的地址前缀，取自 Java 系统属性（不是编译期常量）。
 */
public class ZHi20Urls {

    /**
     * H5 页面地址：系统属性 zhi20.h5.host
     */
    public static final String ZHI20_CODE_H5 = System.getProperty("zhi20.h5.host", "https://portal.example/");

    /**
     * 支付回调接口地址：系统属性 zhi20.pay.host，默认同 Constants.HOST
     */
    public static final String URL_PAY = System.getProperty("zhi20.pay.host", Constants.HOST);
}
