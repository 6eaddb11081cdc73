package com.example.commonlib.constants;

import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;

/**
 * 全局常量和页面间共享的状态。
 *
 * 服务器地址取自 Java 系统属性（不是编译期常量），这样运行和测试时可以指到别的机器，例如
 * -Dzhi20.host=http://127.0.0.1:8080/ 。只设 zhi20.host 时，上传、商学院接口也跟着它。
 */
public class Constants {

    /**
     * 主接口地址（RetrofitManager 等）：系统属性 zhi20.host
     */
    public static final String HOST = System.getProperty("zhi20.host", "http://api.example/");

    /**
     * 图片上传接口地址（RetrofitManagerUploadImg）：系统属性 zhi20.upload.host，默认同 HOST
     */
    public static final String IMG_UPLOAD_HOST = System.getProperty("zhi20.upload.host", HOST);

    /**
     * 商学院接口地址（RetrofitManagerCollege）：系统属性 zhi20.college.host，默认同 HOST
     */
    public static final String ZHI20_COLLEGE_URL = System.getProperty("zhi20.college.host", HOST);

    /**
     * 二维码（星禾码）内容里应包含的 H5 地址（只与扫到的内容比较，不发请求）：系统属性 zhi20.code.host
     */
    public static final String CODE_HOST = System.getProperty("zhi20.code.host", "https://h5.example.com/");

    /**
     * 微信登录授权
     */
    public static final String WX_SCOPE = "snsapi_userinfo";
    public static final String WX_STATE = "zhi20_wx_login";

    /**
     * 微信开放平台接口地址（登录授权换取用户信息，WXEntryActivity）：系统属性 zhi20.wx.host
     */
    public static final String WX_API_HOST = System.getProperty("zhi20.wx.host", "https://api.weixin.qq.com/");

    /**
     * 微信授权的用途：0 登录，1 设置页绑定微信
     */
    public static int bindWeiXinType = 0;

    /**
     * 是否从验证码登录页发起
     */
    public static boolean VERIFY_LOGIN = false;

    /**
     * 发起支付的页面：1 订单支付，2 充值，3 商城 H5
     */
    public static int PAY_STYLE_TYPE = 0;

    /**
     * 支付的订单类型和订单 id，支付回调时使用
     */
    public static int PAY_TYPE = 0;
    public static String ORDER_ID = "";

    /**
     * 搜索框提示文字
     */
    public static String searchContent = "";

    /**
     * 分享链接里的用户 id
     */
    public static String user_id = "";

    /**
     * 信息采集：最近一次取到的采集信息（步骤、已填内容）
     */
    public static InfoGetBean infoNewAreaBeanS;

    /**
     * 最近一次取到的省市区数据
     */
    public static InfoNewAreaBean areaDataBeanNew;
}
