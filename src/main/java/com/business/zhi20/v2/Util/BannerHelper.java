/*
 * Routes a tapped banner entry to a screen. jump reads the bean's jump type. Type 1 opens an
 * http(s) link through the "/ck/TBSWebViewActivity" route, and type 3 passes the whole bean to
 * TBSWebViewActivity under the same URL check. Type 2 treats the link as a named in-app
 * destination: it parses "key=value&key=value" arguments, then posts a RouteJumpEvent on EventBus
 * and starts MainActivity, starts a specific activity, or builds an ARouter path from the link.
 * The string overload just navigates ARouter to the given path.
 */
package com.business.zhi20.v2.Util;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.activity.CircleOfFriendsActivity;
import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.business.zhi20.v2.view.mine.activity.GiftExchangeDetailActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsDetailActivity;
import com.business.zhi20.v2.view.store.activity.ForGoodsListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.interactiveslives.model.LiveHomeListModel;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BannerHelper {


    /**
     * Jump types other than 1, 2 and 3 do nothing; childFragmentManager is only handed on in the
     * "zhibo_detail" case.
     */
    public static void jump(Context context, BannerListBean.DataBean dataBean, FragmentManager childFragmentManager) {
        if (dataBean.getJump_type() == 1) {
            // This map is never filled, so the "values" extra is always an empty HashMap.
            HashMap map = new HashMap(2);
            if (!TextUtils.isEmpty(dataBean.getLink()) && dataBean.getLink() != null && (dataBean.getLink().toLowerCase().startsWith("http://") || dataBean.getLink().toLowerCase().startsWith("https://"))) {
                ARouter.getInstance().build("/ck/TBSWebViewActivity").withString("web_link", dataBean.getLink()).withString("title", dataBean.getTitle()).withSerializable("values", map).withInt("need_login",dataBean.getNeed_login()).navigation();
            }
        } else if (dataBean.getJump_type() == 2) {
            // Any exception thrown inside this branch (a null argument, a missing "=" value, a
            // non-numeric id, a bad cast) ends the jump and is only printed; steps already done,
            // such as a posted event, are not undone.
            try {
                if (dataBean.getLink() != null && !TextUtils.isEmpty(dataBean.getLink())) {
                    Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id();
                    // Matching uses the lowercased link, so "Goods_List" reaches the goods_list
                    // case; the ARouter-built cases below route on the lowercased path but keep
                    // the original case in the "link" extra.
                    switch (dataBean.getLink().toLowerCase()) {
                        case "marketing_article_list":
                            //营销记录 - 文章列表
                            String argument = dataBean.getArgument();
                            if (!TextUtils.isEmpty(argument) && argument != null) {
                                // Argument format is "type=2&x=y"; the loop stops at the first
                                // "type" key, so "type=2&type=3" posts RouteJumpEvent(2, 0, 2).
                                String[] strings = argument.split("&");
                                for (int j = 0; j < strings.length; j++) {
                                    String[] keyString = strings[j].split("=");
                                    if (TextUtils.equals("type", keyString[0])) {
                                        // A "type" pair without "=" makes keyString[1] throw,
                                        // which skips the MainActivity start below; a value other
                                        // than 1 to 3 posts nothing but MainActivity still starts.
                                        switch (keyString[1]) {
                                            case "1":
                                                //文章
                                                EventBus.getDefault().post(new RouteJumpEvent(2, 0, 1));
                                                break;
                                            case "2":
                                                //活动
                                                EventBus.getDefault().post(new RouteJumpEvent(2, 0, 2));
                                                break;
                                            case "3":
                                                //卡券
                                                EventBus.getDefault().post(new RouteJumpEvent(2, 0, 3));
                                                break;
                                        }
                                        break;
                                    }
                                }
                                // The event is posted before MainActivity is started.
                                context.startActivity(new Intent(context, MainActivity.class));
                            } else {
                                // With no argument the third event value is 0 instead of a type.
                                EventBus.getDefault().post(new RouteJumpEvent(2, 0, 0));
                                context.startActivity(new Intent(context, MainActivity.class));
                            }
                            break;
                        // These three links end the switch without any action and do not fall to
                        // the default route.
                        case "marketing_poster":
                            //营销记录 - 海报记录 (暂无跳转)
                            break;
                        case "marketing_friend_material_list":
                            //营销记录 - 朋友圈 (暂无跳转)
                            break;

                        case "marketing_friends_circle_material":
                            //营销记录 - 朋友圈素材详情 (暂无跳转)
                            break;
                        case "marketing_others_details":
                            //活动详情
                            String other_argument = dataBean.getOther_argument();
                            // Reads other_argument, not argument; every "id=..." pair opens
                            // ScratchCardActivity, so "id=5&id=6" opens it twice, and pairs with
                            // no value are skipped by the length check.
                            if (!TextUtils.isEmpty(other_argument)){
                                String[] split = other_argument.split("&");
                                for (int i = 0; i < split.length; i++) {
                                    String[] split1 = split[i].split("=");
                                    if (split1.length > 1){
                                        if(split1[0].equals("id")){
                                            String id=split1[1];
                                            ScratchCardActivity.Companion.open(context,id);
                                        }
                                    }
                                }
                            }
                            break;
                        case "marketing_others_list":
                            //营销记录 - 运营活动
                            EventBus.getDefault().post(new RouteJumpEvent(2, 2, 0));
                            context.startActivity(new Intent(context, MainActivity.class));
                            break;
                        case "marketing_offline_material_list":
                            //营销记录 - 线下课程
                            EventBus.getDefault().post(new RouteJumpEvent(2, 1, 0));
                            context.startActivity(new Intent(context, MainActivity.class));
                            break;
                        case "data_analysis_details":
                            //数据分析跳转
                            HashMap map = new HashMap<>();
                            map.put("title", context.getResources().getString(R.string.zhi20_v2_name_36));
                            // The stored token is appended directly to the analysis address, with
                            // an empty string when none is saved.
                            map.put("web_link", InterfaceAddress.ANALYSIS_INDEX + SPUtils.getParam("token", App.INSTANCE, "token", ""));
                            RouterManager.routerJump("/ck/meeting_declaration_details", map);
                            break;
                        case "ticket_reservation_list":
                            //活动预约详情

                            String arg2[] = dataBean.getArgument().split("&");
                            // The id stays "-1" when the argument has no id pair; with several id
                            // pairs the last one wins, e.g. "id=3&type=1&id=9" posts id "9".
                            String id2 = "-1";
                            String msg2 = "";
                            for (int i = 0; i < arg2.length; i++) {
                                String[] title = arg2[i].split("=");
                                if (TextUtils.equals("id", title[0])) {
                                    id2 = title[1];
                                }
                                if (TextUtils.equals("type", title[0])) {
                                    msg2 = title[1];
                                }
                            }
                            //活动
                            EventBus.getDefault().post(new RouteJumpEvent(1, 103, id2));
                            context.startActivity(new Intent(context, MainActivity.class));
                            break;
                        // Same parsing and the same RouteJumpEvent(1, 103, id) as the reservation
                        // case above.
                        case "ticket_left_list":
                            //活动预约详情

                            String arg[] = dataBean.getArgument().split("&");
                            String id = "-1";
                            String msg = "";
                            for (int i = 0; i < arg.length; i++) {
                                String[] title = arg[i].split("=");
                                if (TextUtils.equals("id", title[0])) {
                                    id = title[1];
                                }
                                if (TextUtils.equals("type", title[0])) {
                                    msg = title[1];
                                }
                            }
                            //活动
                            EventBus.getDefault().post(new RouteJumpEvent(1, 103, id));
                            context.startActivity(new Intent(context, MainActivity.class));
                            break;
                        case "goods_list":
                            String argument1 = dataBean.getArgument();
                            // No empty check here, so a null argument throws and MainActivity is
                            // not started.
                            String[] strings = argument1.split("&");
                            for (int j = 0; j < strings.length; j++) {
                                String[] args = strings[j].split("=");
                                // "type=1" posts RouteJumpEvent(1, 101, "") and "type=2" posts (1,
                                // 102, ""); without a type pair only MainActivity is started.
                                if (TextUtils.equals("type", args[0])) {
                                    switch (args[1]) {
                                        case "1":
                                            //虚拟商品
                                            EventBus.getDefault().post(new RouteJumpEvent(1, 101, ""));
                                            break;
                                        case "2":
                                            //实体商品
                                            EventBus.getDefault().post(new RouteJumpEvent(1, 102, ""));
                                            break;
                                    }
                                    break;
                                }
                            }
                            context.startActivity(new Intent(context, MainActivity.class));
                            //前往商城
                            break;

                        // The five school cases fall through to one block that routes to "/cc/"
                        // plus the lowercased link.
                        case "school_home_page":
                            //商学院首页

                        case "school_teacher_details":
                            //商学院老师详情

                        case "school_teacher_list":
                            //商学院老师列表

                        case "school_class_details":
                            //商学院课程详情

                        case "school_class_list":
                            //商学院课程列表
                            if (SpUtils.getBoolean(context, "isJumpCollege", true)) {
                                // With link "School_Class_List" the route is
                                // "/cc/school_class_list" while the "link" extra is
                                // "/cc/School_Class_List"; the "isJumpCollege" flag defaults to
                                // true, and false sends the user to the guidance screen instead.
                                ARouter.getInstance().build("/cc/" + dataBean.getLink().toLowerCase()).withString("link", "/cc/" + dataBean.getLink()).withString("parameter", dataBean.getArgument()).navigation(context, new NavCallback() {
                                    @Override
                                    public void onArrival(Postcard postcard) {
                                        MLog.e("zhao", "onArrival: 跳转完了 ");
                                    }

                                    @Override
                                    public void onInterrupt(Postcard postcard) {
                                        // Both an interrupted and an unknown route fall back to
                                        // the "/ck/findnoactivity" screen.
                                        ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                        MLog.e("zhao", "onArrival: 被拦截了 ");
                                    }

                                    @Override
                                    public void onLost(Postcard postcard) {
                                        ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                        MLog.e("zhao", "onArrival: 找不到了 ");
                                    }

                                    @Override
                                    public void onFound(Postcard postcard) {
                                        MLog.e("zhao", "onArrival: 找到了 ");
                                    }
                                });
                            } else {
                                CommercialcollegeGuidanceActivity.openActivity(context);
                            }
                            break;
                        case "school_search_class":
                            //商学院课程搜索
                            if (SpUtils.getBoolean(context, "isJumpCollege", true)) {
                                // Opens the college screen directly on index 1, gated by the same
                                // "isJumpCollege" flag.
                                Intent intent = new Intent(context, MainCollegeActivity.class);
                                intent.putExtra("type", "index");
                                intent.putExtra("index", 1);
                                context.startActivity(intent);
                            } else {
                                CommercialcollegeGuidanceActivity.openActivity(context);
                            }
                            break;
                        // Same routing and fallback pattern as the school cases but under the
                        // "/cl/" prefix and without the "isJumpCollege" check.
                        case "zhibo_lists":
                            //直播列表页
                            ARouter.getInstance().build("/cl/" + dataBean.getLink().toLowerCase()).withString("link", "/cl/" + dataBean.getLink()).withString("parameter", dataBean.getArgument()).navigation(context, new NavCallback() {
                                @Override
                                public void onArrival(Postcard postcard) {
                                    MLog.e("zhao", "onArrival: 跳转完了 ");
                                }

                                @Override
                                public void onInterrupt(Postcard postcard) {
                                    ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                    MLog.e("zhao", "onArrival: 被拦截了 ");
                                }

                                @Override
                                public void onLost(Postcard postcard) {
                                    ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                    MLog.e("zhao", "onArrival: 找不到了 ");
                                }

                                @Override
                                public void onFound(Postcard postcard) {
                                    MLog.e("zhao", "onArrival: 找到了 ");
                                }
                            });
                            break;
                        case "zhibo_detail":
                            //直播详情页
                            if (!TextUtils.isEmpty(dataBean.getArgument())) {
                                String arg1[] = dataBean.getArgument().split("&");
                                for (int i = 0; i < arg1.length; i++) {
                                    String[] title = arg1[i].split("=");
                                    if (TextUtils.equals("id", title[0])) {
                                        // The context must be a BaseActivity for this cast; any
                                        // other context throws and the jump stops.
                                        LiveHomeListModel liveHomeListModel = ViewModelProviders.of((BaseActivity) context).get(LiveHomeListModel.class);
                                        // The id must be numeric, e.g. "id=12" passes 12; "id=abc"
                                        // throws NumberFormatException and the jump stops.
                                        liveHomeListModel.getLiveVerify2(Integer.valueOf(title[1]), childFragmentManager);
                                        // Returns after the first id pair, so later pairs are
                                        // ignored.
                                        return;
                                    }
                                }
                            } else {
                                Util.showTextBToast2(App.INSTANCE, "直播不存在");
                            }
                            break;
                        // other_argument is split only on "=", and the last piece is parsed as the
                        // gift id, e.g. "id=42" gives 42; a non-numeric tail throws and the jump
                        // stops.
                        case "gift_card_link":
                            //礼品卡
                            String arg1[] = dataBean.getOther_argument().split("=");
                            if (arg1.length > 0) {
                                String last = arg1[arg1.length - 1];
                                Intent giftIntent = new Intent(context, GiftExchangeDetailActivity.class).putExtra("id", Integer.valueOf(last));
                                context.startActivity(giftIntent);
                            }
                            break;
                        case "wechat_friend_material":
                            //微信朋友圈
                            Intent wechatF = new Intent(context, CircleOfFriendsActivity.class);
                            context.startActivity(wechatF);
                            break;
                        case "exchange_detail":
                            //兑换详情
                            String[] exchangeArgs = dataBean.getArgument().split("&");
                            // When no id pair is found, "-1" is passed to the goods detail screen.
                            String id1 = "-1";
                            for (int i = 0; i < exchangeArgs.length; i++) {
                                String[] title = exchangeArgs[i].split("=");
                                if (TextUtils.equals("id", title[0])) {
                                    id1 = title[1];
                                }
                            }
                            ForGoodsDetailActivity.launch(context, id1);
                            //实体商品 兑换详情
                            break;
                        case "exchange_list":
                            ForGoodsListActivity.launch(context);
                            //实体商品列表页
                            break;
                        // Any other link is treated as a route name under "/ck/", e.g.
                        // "Order_List" goes to "/ck/order_list", with the same fallback screen
                        // when the route is interrupted or unknown.
                        default:
                            ARouter.getInstance()
                                    .build("/ck/" + dataBean.getLink().toLowerCase())
                                    .withString("link", "/ck/" + dataBean.getLink())
                                    .withString("parameter", dataBean.getArgument())
                                    .navigation(context, new NavCallback() {
                                        @Override
                                        public void onArrival(Postcard postcard) {
                                            MLog.e("zhao", "onArrival: 跳转完了 ");
                                        }

                                        @Override
                                        public void onInterrupt(Postcard postcard) {
                                            ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                            MLog.e("zhao", "onArrival: 被拦截了 ");
                                        }

                                        @Override
                                        public void onLost(Postcard postcard) {
                                            ARouter.getInstance().build("/ck/findnoactivity").navigation();
                                            MLog.e("zhao", "onArrival: 找不到了 ");
                                        }

                                        @Override
                                        public void onFound(Postcard postcard) {
                                            MLog.e("zhao", "onArrival: 找到了 ");
                                        }
                                    });
                            break;
                    }
                }
            } catch (Exception e) {
                // Only printed; the user sees no error for a failed type-2 jump.
                e.printStackTrace();
            }
        } else if (dataBean.getJump_type() == 3) {
            // Same case-insensitive http(s) check as type 1, but the whole bean is passed to the
            // web activity rather than single extras.
            if (!TextUtils.isEmpty(dataBean.getLink()) && (dataBean.getLink().toLowerCase().startsWith("http://") || dataBean.getLink().toLowerCase().startsWith("https://"))) {
                TBSWebViewActivity.open(context, dataBean);
            }
        }
    }

    /**
     * Navigates to a raw ARouter path such as "/ck/findnoactivity"; a failure is printed and
     * nothing else happens.
     */
    public static void jump(Context context, String url) {
        try {
            ARouter.getInstance()
                    .build(url)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
