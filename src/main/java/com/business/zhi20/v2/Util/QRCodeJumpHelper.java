/*
 * Turns a scanned QR string into an in-app action: it may open a screen, start a server lookup,
 * bind the current user to a referrer, or show an error toast. open first handles ticket write-off
 * codes. It then splits a web URL into a route path and a query map. A yc_code parameter goes to
 * openPersonalFromShouba, and other paths on the app host go to jump, which picks a branch by
 * QRRouteInfo prefix. Many branches read the stored parent_user_id flag, which bindPeople sets to
 * true after a successful bind. The live, coming-soon, bind and detail lookups are asynchronous
 * and act on the result in their callbacks.
 */
package com.business.zhi20.v2.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.BindServiceDetailActivity;
import com.business.zhi20.v2.view.promote.activity.MeetApplySelectWriteOffActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.BindSuperiorEvent;
import com.example.commonlib.eventbus.MainSelectTabEvent;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.activity.ClassComingSoonActivity;
import com.elvato.commercialcollege.activity.CollegeVideoDetailActivity;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.elvato.commercialcollege.bean.ComingSoonQRBean;
import com.elvato.commercialcollege.bean.ComingSoonQRData;
import com.elvato.commercialcollege.util.RetrofitManagerCollege;
import com.elvato.interactiveslives.activity.TouristTransfersActivity;
import com.elvato.interactiveslives.bean.JoinLiveVerifyBean;
import com.elvato.interactiveslives.bean.LiveDetailsBean;
import com.elvato.interactiveslives.httpUtil.RetrofitManagerLive;
import com.elvato.interactiveslives.ui.live.activity.EncryptionLiveEnterActivity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class QRCodeJumpHelper {

    /**
     * Caller contexts passed as startType. openPersonal and openPersonalFromShouba use them to
     * choose an action: BIND_REFERRER and REGISTER_ACCOUNT only return the scanned id, HOME opens
     * the referrer detail, and AGENT_REVIEW binds directly.
     */
    public final static int BIND_REFERRER = 1;
    public final static int REGISTER_ACCOUNT = 2;
    public final static int HOME = 3;
    public final static int AGENT_REVIEW = 4;

    private static Pattern httpPattern = Pattern.compile("(http|https)://.+(\\.(com|net|cn))/");


    /**
     * 获取扫码对应的功能
     *
     * @param context
     * @param content
     */
    public String open(Context context, String content, int startType) {

        // Empty or null content returns an empty string without any toast.
        if (TextUtils.isEmpty(content))
            return "";

        /*核销门票*/
        if (content.startsWith(QRRouteInfo.QR_WRITE_OFF_TICKET.path) && SpUtils.getBoolean(context, "parent_user_id", false)) {
            if (content.contains("?")) {
                // Everything after the first ? is handed over unparsed as jsonStr. A code without
                // ? shows the wrong-code toast instead.
                String str = content.substring(content.indexOf("?") + 1);
                Intent intent = new Intent(context, MeetApplySelectWriteOffActivity.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("jsonStr", str);
                context.startActivity(intent);
                return "";
            }
            Util.showTextBToast2(context, "请扫描正确的星禾码");
            return "";
        }

        // When the URL pattern does not match, path is empty and so is params, so the content ends
        // in the wrong-code toast.
        String path = getRoutePath(content);
        Map<String, String> params = getRouteParams(path);
        // yc_code takes priority over the route path and is not gated on Constants.CODE_HOST. Any
        // URL matching the pattern with a non-empty yc_code goes to openPersonalFromShouba.
        if (!params.isEmpty() && !TextUtils.isEmpty(params.get("yc_code"))) {
            String ycCode = params.get("yc_code");
            return openPersonalFromShouba(context, ycCode, startType);
        } else {
            // Otherwise the content must contain the app's host constant and yield a non-empty
            // path before jump routes it.
            if (content.contains(Constants.CODE_HOST) && !TextUtils.isEmpty(path)) {
                return jump(context, path, params, startType);
            } else {
                Util.showTextBToast2(context, "请扫描正确的星禾码");
            }
        }
        return "";
    }

    /**
     * Returns everything after the matched host prefix, query included, or an empty string when no
     * prefix is found.
     */
    public String getRoutePath(String content) {
        Matcher matcher = httpPattern.matcher(content);
        if (matcher.find()) {
            int end = matcher.end();
            return content.substring(end);
        }
        return "";
    }

    /**
     * Builds a map from the query after the first ?. Pairs without = or with an empty value are
     * skipped, and a repeated key keeps its last value. For example, a?x=1&y&z=&x=2 gives {x=2}.
     */
    public Map<String, String> getRouteParams(String path) {
        Map<String, String> params = new HashMap<>();
        if (path.contains("?")) {
            String sub = path.substring(path.indexOf("?") + 1);
            String[] paramsItem = sub.split("&");
            for (String item : paramsItem) {
                if (item.contains("=")) {
                    String[] keyValue = item.split("=");
                    if (keyValue.length > 1) {
                        params.put(keyValue[0], keyValue[1]);
                    }
                }
            }
        }
        return params;
    }

    /**
     * 跳转到对应界面
     *
     * @param context
     * @param path
     * @param paramsMap
     */
    @SuppressLint("CheckResult")
    private String jump(Context context, String path, Map<String, String> paramsMap, int startType) {
        // Only the goods-detail and study branches fill intent; it is started after the branch
        // chain, which then returns the path. Branches that start screens themselves or return
        // early leave it null.
        Intent intent = null;

        // openPersonal reads the same flag again, and bindPeople sets it after a successful bind.
        boolean isBind = SpUtils.getBoolean(context, "parent_user_id", false);


        // Unbound users scanning store or school codes are routed through openPersonal with the
        // scanned params, so these codes also act as referrer codes through their share_from
        // parameter.
        if (path.startsWith(QRRouteInfo.QR_CLOUD_STORE.path)) { // 如果用户没有绑定上级伙伴，跳转到个人二维码界面
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else {
                // Bound users land on MainActivity, and MainSelectTabEvent(1) is posted on the
                // default EventBus for tab index 1.
                Intent goHome = new Intent(context, MainActivity.class);
                context.startActivity(goHome);
                EventBus.getDefault().post(new MainSelectTabEvent(1));
            }
        } else if (path.startsWith(QRRouteInfo.QR_CLOUD_STORE_GOODS.path) || path.startsWith(QRRouteInfo.QR_STORE_GOODS.path) || path.startsWith(QRRouteInfo.QR_GOODS_DETAIL.path)) {
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else {
                //如果用户类型不为 2，扫描商品二维码后,直接跳到对应的商品界面
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() != 2) {
                    intent = new Intent(context, StroeGoodsDetailActivity.class);
                    intent.putExtra("goods_id", paramsMap.get("id") != null ? Integer.valueOf(paramsMap.get("id")) : "");
                } else {
                    Intent goHome = new Intent(context, MainActivity.class);
                    context.startActivity(goHome);
                    EventBus.getDefault().post(new MainSelectTabEvent(1));
                }
            }
        } else if (path.startsWith(QRRouteInfo.QR_PERSONAL.path) || path.startsWith(QRRouteInfo.QR_REGISTER.path) || path.startsWith(QRRouteInfo.QR_PERSONAL_S.path)) //个人码 || 用户分享的二维码图片
        {
            return openPersonal(context, paramsMap, startType);
        }
        else if (path.startsWith(QRRouteInfo.QR_SCHOOL_STUDY.path)) { //学习
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else if (MainActivity.isOpenCollege) {
                //跳到商学院
                intent = new Intent(context, MainCollegeActivity.class);
                // Opens the college home with index 2 selected.
                intent.putExtra("type", "index");
                intent.putExtra("index", 2);
            } else {
                Util.showTextBToast2(context, "抱歉，该等级暂时无法查看该课程");
            }
        } else if (path.startsWith(QRRouteInfo.QR_SCHOOL_COURSE.path) && "course".equals(paramsMap.get("stype"))) { //课程
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else if (MainActivity.isOpenCollege) {
                String cm_id = paramsMap.get("cm_id");
                // An empty or non-numeric cm_id leaves course_id at 0, and
                // CourseDetailsActivity.open still runs with that value.
                int course_id = 0;
                try {
                    if (!TextUtils.isEmpty(cm_id))
                        course_id = Integer.valueOf(cm_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CourseDetailsActivity.open(context, course_id);
            } else {
                Util.showTextBToast2(context, "抱歉，该等级暂时无法查看该课程");
            }
        } else if (path.startsWith(QRRouteInfo.QR_SCHOOL_SMALL_COURSE.path) && "course_detail".equals(paramsMap.get("stype"))) {//课程小节
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else if (MainActivity.isOpenCollege) {
                String cm_id = paramsMap.get("cm_id");
                String cmd_id = paramsMap.get("id");
                try {
                    // Both cm_id and id must be present and numeric. Otherwise no screen opens and
                    // no toast is shown, and jump still returns the path.
                    if (!TextUtils.isEmpty(cm_id) && !TextUtils.isEmpty(cmd_id)) {
                        int course_id = Integer.parseInt(cm_id);
                        int cmdId = Integer.parseInt(cmd_id);

                        Intent videoDetailIntent = new Intent(context, CollegeVideoDetailActivity.class);
                        videoDetailIntent.putExtra("courseId", course_id);
                        videoDetailIntent.putExtra("cmdId", cmdId);
                        context.startActivity(videoDetailIntent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Util.showTextBToast2(context, "抱歉，该等级暂时无法查看该课程");
            }
        } else if (path.startsWith(QRRouteInfo.QR_COMING_SOON.path)) { //即将开课
            if (!isBind) {
                return openPersonal(context, paramsMap, startType);
            } else if (MainActivity.isOpenCollege) {
                // The id is checked on the server before choosing a screen; see
                // verifyIsComingSoon.
                String activeId = paramsMap.get("id");
                try {
                    if (!TextUtils.isEmpty(activeId))
                        verifyIsComingSoon(Integer.parseInt(activeId), context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Util.showTextBToast2(context, "抱歉，该等级暂时无法查看该课程");
            }
        } else if (path.startsWith(QRRouteInfo.QR_WATCH_WHILE_NETWORK_LIVE.path)) { //直播观看
            // Live codes skip the bind check and always return an empty string.
            String id = paramsMap.get("id");
            String psd = paramsMap.get("psd");
            String purViewTxt = paramsMap.get("purview");
            // The token is only tested for emptiness here, as a sign of a logged-in user; this
            // method does not send it.
            String token = String.valueOf(SPUtils.getParam("token", App.INSTANCE, "token", ""));
            if (TextUtils.isEmpty(psd))
                psd = "";

            // id and purview are both required; if either is missing, the ended-or-missing toast
            // is shown. For example, purview=1 with a stored token calls getLiveVerify, while
            // purview=1 without a token shows the no-permission toast. purview=3 or any other
            // value calls getliveDetailYK.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(purViewTxt)) {
                int liveId = Integer.valueOf(id);
                switch (purViewTxt) {
                    case "1"://加密
                    case "2"://课程直播
                        //说明存在token
                        if (!TextUtils.isEmpty(token)) {
                            getLiveVerify(liveId, purViewTxt, psd);
                        } else {
                            Util.showTextBToast2(App.INSTANCE, "暂无权限进入直播间或尝试登陆星禾观看");
                        }
                        break;
                    case "3"://游客
                        getliveDetailYK(liveId, purViewTxt, psd);
                        break;
                    default:
                        getliveDetailYK(liveId, purViewTxt, psd);
                        break;

                }
            } else {
                String msg = "抱歉，该直播可能不存在或已结束";
                Util.showTextBToast2(context, msg);
            }
            return "";
        } else {
            // Any path with no matching prefix ends here, including course paths with an
            // unexpected stype.
            Util.showTextBToast2(context, "请扫描正确的星禾码");
            return "";
        }
        if (intent != null)
            context.startActivity(intent);
        return path;
    }

    //查询直播详情，判断是否可以进入直播间
    public void getliveDetailYK(int liveId, String purViewTxt, String psd) {
        RetrofitManagerLive.build(App.INSTANCE).liveDetailYK(liveId)
                .compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<LiveDetailsBean>() {
            @Override
            public void accept(LiveDetailsBean data) throws Exception {
                if (data.isStatus()) {
                    int zhibo_status = data.getData().getZhibo_status();
                    //0未开始 1、2进入直播 3已结束
                    switch (zhibo_status) {
                        case 0:
                            Util.showTextBToast2(App.INSTANCE, "直播未开始");
                            break;
                        case 1:
                        case 2:
                            // psd is the password from the code, or an empty string when jump
                            // found none.
                            TouristTransfersActivity.Companion.open(App.INSTANCE, liveId, psd);
                            break;
                        case 3:
                            Util.showTextBToast2(App.INSTANCE, "哎呀～你来迟咯！\n直播结束了，下次记得准时报道哦～");
                            break;
                    }
                } else {
                    // A false status shows the server's error_msg.
                    Util.showTextBToast2(App.INSTANCE, data.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Util.showTextBToast2(App.INSTANCE, "网络错误");
            }
        });
    }


    /**
     * Asks the server whether the current user may join the live. On success, purview 3 opens the
     * tourist screen. Purview 1 opens the encrypted-live entry with mode 1, but only when is_first
     * is 1. A false status shows error_msg, and a request error is logged and then toasted.
     */
    public void getLiveVerify(int live_id, String purViewTxt, String psd) {
        RetrofitManagerLive.build(App.INSTANCE).getLiveJionVerify(live_id)
                .compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<JoinLiveVerifyBean>() {
            @Override
            public void accept(JoinLiveVerifyBean data) throws Exception {
                if (data.getStatus()) {
                    int is_first = data.getData().is_first();
                    if (!purViewTxt.equals("2")) {
                        if (purViewTxt.equals("3")) {//游客
                            TouristTransfersActivity.Companion.open(App.INSTANCE, live_id, psd);
                        } else if (purViewTxt.equals("1") && is_first == 1) {//加密直播
                            EncryptionLiveEnterActivity.Companion.open(App.INSTANCE, live_id, 1);
                        }
                    }
                } else {
                    Util.showTextBToast2(App.INSTANCE, data.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                MLog.i("zxcv", "accept: " + throwable.getMessage());
                Util.showTextBToast2(App.INSTANCE, "网络错误");
            }
        });
    }

    /**
     * 判断是否是即将开课
     *
     * @param id
     */
    @SuppressLint("CheckResult")
    public void verifyIsComingSoon(int id, Context context) {
        // Fetches the coming-soon record for the scanned id. The captured context starts the next
        // screen once the response arrives.
        RetrofitManagerCollege.build(App.INSTANCE).getActiveVerify(id)
                .compose(RxUtil.rxSchedulerHelper2()).subscribe(new Consumer<ComingSoonQRBean>() {
            @Override
            public void accept(ComingSoonQRBean data) throws Exception {
                if (data.getStatus()) {
                    ComingSoonQRData comingSoonData = data.getData();
                    // Status 1 opens the course details for the returned cm_id; any other status
                    // opens ClassComingSoonActivity with the scanned id.
                    if (comingSoonData.getStatus() == 1) {
                        CourseDetailsActivity.open(context, comingSoonData.getCm_id());
                    } else {
                        context.startActivity(new Intent(context, ClassComingSoonActivity.class).putExtra("id", id));
                    }
                } else {
                    // A false response status shows the same network-error toast as a request
                    // error.
                    Util.showTextBToast2(App.INSTANCE, "网络错误");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Util.showTextBToast2(App.INSTANCE, "网络错误");
            }
        });
    }

    /**
     * 打开个人二维码，首先检测是否已绑定上级伙伴
     *
     * @param context
     */
    private String openPersonal(Context context, Map<String, String> paramsMap, int startType) {
        // Returns share_from, which is null when the code has none. For HOME, an already bound
        // user only gets a toast, and an unbound user gets the referrer detail lookup.
        // AGENT_REVIEW binds even when the flag is already set. BIND_REFERRER, REGISTER_ACCOUNT
        // and any other startType just return the id to the caller.
        String userId = paramsMap.get("share_from");
        // 如果是绑定推荐人
        if (startType == HOME || startType == AGENT_REVIEW) {
            boolean isBind = SpUtils.getBoolean(context, "parent_user_id", false);
            // Because of the AGENT_REVIEW exclusion, only HOME stops here.
            if (isBind && startType != AGENT_REVIEW) {
                Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getString(R.string.bind_shangji_huoban));
                return userId;
            }

            // HOME passes share_from to intentPeopleDetail as the code. The remaining case,
            // AGENT_REVIEW, calls bindPeople, which needs a numeric id.
            if (startType == HOME) // 如果是首页分销，跳转到详情
                intentPeopleDetail(context, userId, startType);
            else
                bindPeople(context, userId, startType);

        } else if (startType == BIND_REFERRER || startType == REGISTER_ACCOUNT)// 注册账号扫码否则就是绑定推荐人，直接返回，进行注册登陆或者赋值Token
        {
            return userId;
        }
        return userId;
    }

    /**
     * 打开个人二维码，首先检测是否已绑定上级伙伴
     *
     * @param context
     */
    private String openPersonalFromShouba(Context context, String ycCode, int startType) {
        // 如果是绑定推荐人
        if (startType == HOME || startType == AGENT_REVIEW) {
            // Same branching as openPersonal, but the id comes from yc_code. That id is never
            // empty here, because open checks it before calling.
            boolean isBind = SpUtils.getBoolean(context, "parent_user_id", false);
            if (isBind && startType != AGENT_REVIEW) {
                Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getString(R.string.bind_shangji_huoban));
                return ycCode;
            }

            if (startType == HOME) // 如果是首页分销，跳转到详情
                intentPeopleDetail(context, ycCode, startType);
            else
                bindPeople(context, ycCode, startType);

        } else if (startType == BIND_REFERRER || startType == REGISTER_ACCOUNT)// 注册账号扫码否则就是绑定推荐人，直接返回，进行注册登陆或者赋值Token
        {
            return ycCode;
        }
        return ycCode;
    }


    /**
     * 绑定推荐人
     *
     * @param context
     * @param userId
     */
    @SuppressLint("CheckResult")
    private void bindPeople(Context context, String userId, int startType) {
        // userId is parsed before the request is built; a value that is not a decimal integer
        // shows the failure message instead.
        int bindId;
        try {
            bindId = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            Util.showTextBToast(App.INSTANCE, App.INSTANCE.getString(R.string.bind_fenx_huob_shibai), false);
            return;
        }
        // Binds the current user under bindId. On success the stored parent_user_id flag becomes
        // true, which later scans read as isBind, and BindSuperiorEvent and UpgradeUpdataEvent(0,
        // true) are posted on the default EventBus. The success toast appears only for HOME. A
        // false status shows the server's error_msg, and a request error shows the bind-failed
        // string.
        RetrofitManager.build(context).getBindShangji(bindId).compose(RxUtil.rxSchedulerHelper()).
                subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean bean) throws Exception {
                        if (bean.isStatus()) {
                            SpUtils.putBoolean(App.INSTANCE, "parent_user_id", true);
                            //发送绑定成功事件
                            EventBus.getDefault().post(new BindSuperiorEvent());
                            EventBus.getDefault().post(new UpgradeUpdataEvent(0, true));
                            if (startType == HOME)
                                Util.showTextBToast(App.INSTANCE, App.INSTANCE.getString(R.string.bind_fenxiao_huob), true);
                        } else {
                            Util.showTextBToast(App.INSTANCE, bean.getError_msg(), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Util.showTextBToast(App.INSTANCE, App.INSTANCE.getString(R.string.bind_fenx_huob_shibai), false);
                    }
                });
    }

    /**
     * 跳转到下级详情
     *
     * @param context
     * @param ycCode
     */
    @SuppressLint("CheckResult")
    private void intentPeopleDetail(Context context, String ycCode, int startType) {
        // Looks up the bind detail for the scanned code. BindServiceDetailActivity opens only when
        // status is true and data is present; otherwise the server's error_msg is shown. A request
        // error shows the bind-failed string.
        RetrofitManager.build(context).getServiceBindDetail(ycCode).compose(RxUtil.rxSchedulerHelper()).
                subscribe(new Consumer<BaseReponseRsp<BindDetailServiceBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<BindDetailServiceBean> bean) throws Exception {
                        if (bean.status && bean.data != null) {
                            BindServiceDetailActivity.launch(context, bean.data);
                        } else {
                            Util.showTextBToast(App.INSTANCE, bean.error_msg, false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Util.showTextBToast(App.INSTANCE, App.INSTANCE.getString(R.string.bind_fenx_huob_shibai), false);
                    }
                });
    }


    /**
     * Route prefixes that jump compares with startsWith against the path after the host. jump
     * tests its branches in its own order, so a new prefix that extends an existing one needs a
     * parameter check, as stype does for the course routes. The first constructor argument is a
     * readable label; matching uses only path.
     */
    enum QRRouteInfo {

        QR_PERSONAL("个人码", "personal/index"),
        QR_PERSONAL_S("个人码", "personal/application"),
        QR_CLOUD_STORE("云商城码", "store/index"),
        QR_CLOUD_STORE_GOODS("云商城商品码", "store/details"),
        QR_STORE_GOODS("店铺商品码", "personal/shop/details"),
        QR_REGISTER("用户分享的二维码图片", "distribution/register"),
        QR_GOODS_DETAIL("商品分享", "goodsdetail"),

        QR_SCHOOL_STUDY("学习", "collegeLearn/index"),
        QR_SCHOOL_COURSE("课程", "collegeLearn/video"),
        QR_WRITE_OFF_TICKET("核销门票", "ticket/verification"),
        QR_WATCH_WHILE_NETWORK_LIVE("直播", "collegeLearn/live/play"),
        QR_SCHOOL_SMALL_COURSE("课程小结", "collegeLearn/video/player"),
        QR_COMING_SOON("即将开课", "schoolapi/active/activeVerify");


        private QRRouteInfo(String name, String path) {
            this.name = name;
            this.path = path;
        }

        private String name;

        private String path;
    }


}
