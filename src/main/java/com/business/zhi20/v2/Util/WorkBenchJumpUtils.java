/*
 * Routes a workbench item to a screen based on its type string, passing the item's id parsed as an
 * int. The instance is a lazily created holder singleton with no state, and each call finishes its
 * navigation synchronously with the given context.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;
import android.content.Intent;

import com.business.zhi20.v2.view.home.activity.CommercialcollegeGuidanceActivity;
import com.business.zhi20.v2.view.newMall.ServiceBuyGroupOrderConfirmationActivity;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingDetailsActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;

import java.lang.ref.WeakReference;

/*
 * 工作台的跳转工具类
 */
public class WorkBenchJumpUtils {
    public WorkBenchJumpUtils() {
    }

    private static class WorkBenchJumpUtilsInstance {
        private static final WorkBenchJumpUtils INSTANCE = new WorkBenchJumpUtils();
    }

    public static WorkBenchJumpUtils getInstance() {
        return WorkBenchJumpUtilsInstance.INSTANCE;
    }

    /**
     * 根据跳转的类型进行跳转
     *
     * @param context
     * @param type
     * @param id
     */
    public void skipClick(Context context, String type, String id) {
        // The weak reference is only read within this call, while the caller still holds context,
        // so each get() returns that context.
        WeakReference<Context> weakContext = new WeakReference<>(context);
        // Switching on a String throws NullPointerException when type is null; unknown types fall
        // through to default and do nothing.
        switch (type) {
            /*---跳转峰会_培训报名---*/
            case "ticket":
                // Integer.parseInt throws NumberFormatException for a non-numeric or null id in
                // every branch that opens a screen; the toast-only branches never read id. The
                // share id extra is always 0 here.
                weakContext.get().startActivity(new Intent(weakContext.get(), EdSignUpTrainingDetailsActivity.class)
                        .putExtra("ticket_id", Integer.parseInt(id)).putExtra("ticket_share_id", 0));
                break;
            /*---跳转商品---*/
            case "shop_goods":
                weakContext
                        .get()
                        .startActivity(
                                new Intent(weakContext.get(),
                                        StroeGoodsDetailActivity.class).putExtra(
                                        "goods_id", Integer.parseInt(id)));
                break;
            /*---跳转礼包---*/
            case "shop_goods_retail_comb":
                Util.showTextToast(weakContext.get(), "暂时无法购买此商品！");
                break;
            /*---跳转组合包---*/
            case "shop_goods_comb":
                ServiceBuyGroupOrderConfirmationActivity.launch(weakContext.get(), Integer.parseInt(id));
                break;
            /*---跳转培训（学院课程）---*/
            case "school_course_main":
                // isJumpCollege defaults to true when unset, so the course detail opens unless the
                // flag was saved as false, in which case the guidance screen is shown instead.
                if (SpUtils.getBoolean(weakContext.get(), "isJumpCollege", true)) {
                    CourseDetailsActivity.open(weakContext.get(), Integer.parseInt(id));

                } else {
                    CommercialcollegeGuidanceActivity.openActivity(weakContext.get());
                }
                break;
            /*---跳转文章（资讯，案例、个人形象）---*/
            case "school_article":
            // Both article types share this branch and open the same article screen with the id
            // under the "Id" extra.
            case "article_material":
                Intent intent = new Intent(weakContext.get(), ArticleContentActivity.class);
                intent.putExtra("Id", Integer.parseInt(id));
                weakContext.get().startActivity(intent);
                break;
            /*---素材分享，暂不支持---*/
            case "wechat_friend_news":
                Util.showTextToast(weakContext.get(), "暂无素材分享");
                break;
            default:
                break;
        }
    }


}
