/*
 * Shows two blocking notice dialogs built with NiceDialog on the same layout. One is a purchase
 * notice that is fetched from the server and cached; the other is a home notice that the caller
 * passes in. Each dialog keeps its confirm control unclickable until two things are true: the
 * content has been scrolled to its end (or fits without scrolling), and a per-second countdown has
 * finished. These two conditions live in the shared fields scrollDone and downTime, which every
 * show call resets. browseDone is the gate that checks both together and then enables the control.
 * Links in the HTML content are rewritten as TextClickableSpan before display.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.TextClickableSpan;
import com.business.zhi20.v2.view.mine.activity.WindowMsgDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ClickNotices;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoppingNoticeBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class BuyConfirmNiceDialogUtil {
    /**
     * Lazy holder idiom: INSTANCE is created when BuyConfirmNiceDialogUtilInstance is first
     * loaded, which happens on the first getInstance call. Class initialization makes this
     * thread-safe, and every caller shares the fields below.
     */
    public static BuyConfirmNiceDialogUtil getInstance() {
        return BuyConfirmNiceDialogUtilInstance.INSTANCE;
    }

    private static class BuyConfirmNiceDialogUtilInstance {
        private static final BuyConfirmNiceDialogUtil INSTANCE = new BuyConfirmNiceDialogUtil();
    }

    /**
     * Holds the last notice returned by puNet. Once it is set, showBuyConfirmDialog reuses it
     * instead of fetching again, and nothing in this class clears it.
     */
    private OrderShoppingNoticeBean orderShoppingNoticeBean;
    /**
     * Set to true when the current dialog's countdown completes. It is one half of the condition
     * checked in browseDone.
     */
    private boolean downTime = false;
    /**
     * Set to true once the current dialog's content has been seen to its end; it is the other half
     * of browseDone's condition. Both flags are reset at the start of each show call, so only one
     * dialog's state is tracked at a time.
     */
    boolean scrollDone = false;

    /**
     * Fetches the purchase notice. On a successful status with non-null data, it caches the bean,
     * shows the dialog when isNeedShow is true, and then reports getIs_show to the registered
     * listener. An unsuccessful status, null data or an error leaves the cache and the UI
     * untouched.
     */
    public void puNet(BaseActivity activity, boolean isNeedShow) {
        RetrofitManager.build(MyApplication.isIntance).getOrderShoppingNotice().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<OrderShoppingNoticeBean>>() {
            @Override
            public void accept(BaseReponseRsp<OrderShoppingNoticeBean> orderShoppingNoticeBeanBaseReponseRsp) throws Exception {
                if (orderShoppingNoticeBeanBaseReponseRsp.status) {
                    OrderShoppingNoticeBean data = orderShoppingNoticeBeanBaseReponseRsp.data;
                    if (data != null) {
                        orderShoppingNoticeBean = data;
                        if (isNeedShow)
                            showBuyConfirmDialog(activity);
                        if (listener!=null){
                            listener.show(orderShoppingNoticeBean.getIs_show());
                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    /**
     * Sends the given type to readNotice. Nothing from the response is stored or shown.
     */
    public void putHomeReadNet(BaseActivity activity, String type) {
        RetrofitManager.build(MyApplication.isIntance).readNotice(type).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<BaseReponseRsp<String>>() {
            @Override
            public void accept(BaseReponseRsp<String> orderShoppingNoticeBeanBaseReponseRsp) throws Exception {
                if (orderShoppingNoticeBeanBaseReponseRsp.status) {
                    String data = orderShoppingNoticeBeanBaseReponseRsp.data;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });

    }

    /**
     * Requires a cached notice. When none exists, it calls puNet with isNeedShow true; after the
     * bean is stored, puNet calls back into this method, and that second pass builds the dialog.
     */
    public void showBuyConfirmDialog(BaseActivity activity) {
        downTime = false;
        scrollDone = false;
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        if (orderShoppingNoticeBean == null) {
            puNet(reference.get(), true);
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_buy_confirm_booking_good)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvScrollTips = holder.getView(R.id.tv_scroll_tips);
                        TextView tv_title = holder.getView(R.id.tv_title);
                        LinearLayout line_i_know = holder.getView(R.id.line_i_know);
                        TextView tv_time_tips = holder.getView(R.id.tv_time_tips);
                        TextView tv_power_content = holder.getView(R.id.tv_power_content);
                        NestedScrollView ns_privacy_policy = holder.getView(R.id.ns_privacy_policy);
                        TextView tv_i_know = holder.getView(R.id.tv_i_know);
                        // The LinkMovementMethod set on the next line is what lets the spans from
                        // getClickableHtml receive taps.
                        tv_power_content.setText(getClickableHtml(reference.get(), orderShoppingNoticeBean.getContent()));
                        tv_power_content.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_title.setText(orderShoppingNoticeBean.getTitle());
                        // The scroll view's first child holds the whole content. Comparing its
                        // height with the viewport height tells whether the end has been reached.
                        View childView = ns_privacy_policy.getChildAt(0);
                        // Runs once, after the first layout. If the content is no taller than the
                        // viewport (for example 400px of text in a 600px view), no scrolling is
                        // possible, so the scroll condition is met at once and the hint is hidden.
                        // The listener then removes itself so later layouts do not repeat this.
                        ns_privacy_policy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                if (childView.getHeight() <= ns_privacy_policy.getHeight()) { //标示底部
                                    scrollDone = true;
                                    tvScrollTips.setVisibility(View.GONE);
                                    browseDone(tv_i_know, line_i_know);
                                }
                                ns_privacy_policy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        ns_privacy_policy.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                // The bottom counts as reached when scrollY plus the viewport
                                // height equals the content height. For example, content of 1500px
                                // in a 600px viewport reaches it at scrollY 900.
                                if (childView.getMeasuredHeight() == (scrollY + ns_privacy_policy.getHeight())) {
                                    if (tvScrollTips.getVisibility() == View.VISIBLE) {
                                        tvScrollTips.setVisibility(View.GONE);
                                    }
                                    scrollDone = true;
                                    browseDone(tv_i_know, line_i_know);
                                }
                            }
                        });
                        line_i_know.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // This must come after setOnClickListener, because setting a click
                        // listener makes a view clickable. browseDone turns clicking back on once
                        // both conditions hold.
                        line_i_know.setClickable(false);
                        // A negative retention time is clamped to 0, which still runs a
                        // single-tick countdown (see initDownTime).
                        int show_sec = orderShoppingNoticeBean.getRetention_time();
                        if (show_sec <= 0) {
                            show_sec = 0;
                        }
                        initDownTime(show_sec, tv_time_tips, tv_i_know, line_i_know);
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(40)
                .setOutCancel(false)
                .show(reference.get().getSupportFragmentManager());
    }

    /**
     * Shows a caller-supplied home notice in the same layout. The single confirm control is
     * swapped for a button row: an optional detail button, and a read button gated by scrolling
     * plus a fixed countdown. Returns without showing anything when the description is null or
     * empty.
     */
    public void showHomeNoticeDialog(BaseActivity activity, ClickNotices clickNotices) {
        if (TextUtils.isEmpty(clickNotices.getDescription())) {
            return;
        }
        downTime = false;
        scrollDone = false;
        WeakReference<BaseActivity> reference = new WeakReference<>(activity);
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_buy_confirm_booking_good)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvScrollTips = holder.getView(R.id.tv_scroll_tips);

                        TextView tv_title = holder.getView(R.id.tv_title);
                        LinearLayout line_i_know = holder.getView(R.id.line_i_know);
                        LinearLayout line_button_layout = holder.getView(R.id.line_button_layout);
                        LinearLayout line_button_readLayout = holder.getView(R.id.line_button_readLayout);
                        TextView line_button_readTime = holder.getView(R.id.line_button_readTime);
                        TextView line_button_detail = holder.getView(R.id.line_button_detail);
                        TextView tv_power_content = holder.getView(R.id.tv_power_content);
                        NestedScrollView ns_privacy_policy = holder.getView(R.id.ns_privacy_policy);
                        line_i_know.setVisibility(View.GONE);
                        line_button_layout.setVisibility(View.VISIBLE);
                        tv_power_content.setText(getClickableHtml(reference.get(), clickNotices.getDescription()));
                        tv_power_content.setMovementMethod(LinkMovementMethod.getInstance());
                        tv_title.setText(clickNotices.getTitle());
                        // The detail button appears only when getIs_show_content is exactly 1.
                        if (clickNotices.getIs_show_content() == 1) {
                            line_button_detail.setVisibility(View.VISIBLE);
                        } else {
                            line_button_detail.setVisibility(View.GONE);
                        }
                        View childView = ns_privacy_policy.getChildAt(0);
                        ns_privacy_policy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Here, fitting content only sets scrollDone. The read button is
                                // enabled later, by browseDone from the countdown completion or
                                // from a scroll to the bottom.
                                if (childView.getHeight() <= ns_privacy_policy.getHeight()) { //标示底部
                                    scrollDone = true;
                                    tvScrollTips.setVisibility(View.GONE);
                                }
                                ns_privacy_policy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        });
                        ns_privacy_policy.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                if (childView.getMeasuredHeight() == (scrollY + ns_privacy_policy.getHeight())) {
                                    if (tvScrollTips.getVisibility() == View.VISIBLE) {
                                        tvScrollTips.setVisibility(View.GONE);
                                    }
                                    scrollDone = true;
                                    browseDone(null, line_button_readLayout);
                                }
                            }
                        });

                        line_button_detail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Content type 1 routes through ARouter to "/ck/" plus the
                                // lower-cased link, while the "link" extra keeps the original
                                // case. Any other type opens WindowMsgDetailActivity with the
                                // notice id.
                                if (clickNotices.getContent_type() == 1) {
                                    ARouter.getInstance()
                                            .build("/ck/" + clickNotices.getLink().toLowerCase())
                                            .withString("link", "/ck/" + clickNotices.getLink()).
                                            withString("parameter", clickNotices.getOther_argument())
                                            .navigation(reference.get(), new NavCallback() {
                                                @Override
                                                public void onArrival(Postcard postcard) {
                                                    MLog.e("zhao", "onArrival: 跳转完了 ");
                                                }

                                                @Override
                                                public void onFound(Postcard postcard) {
                                                    MLog.e("zhao", "onArrival: 找到了 ");
                                                }

                                                // Both an interceptor stop and an unknown route fall
                                                // back to the "/ck/findnoactivity" page.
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
                                            });

                                } else {
                                    WindowMsgDetailActivity.launch(reference.get(), clickNotices.getId());
                                }
                            }
                        });
                        // Reports the notice as read using its id, then dismisses the dialog.
                        line_button_readLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                putHomeReadNet(reference.get(),clickNotices.getId());
                                dialog.dismiss();
                            }
                        });
                        line_button_readLayout.setClickable(false);
                        // The countdown is fixed at 5 seconds. Passing null as the text view makes
                        // browseDone enable the row by changing its background rather than a text
                        // colour.
                        int show_sec = 5;
                        initDownTime(show_sec, line_button_readTime, null, line_button_readLayout);
                    }
                })
                .setDimAmount(0.5f)
                .setMargin(40)
                .setOutCancel(false)
                .show(reference.get().getSupportFragmentManager());
    }


    /**
     * Enables the control only when both scrollDone and downTime are true. It is called from both
     * the countdown completion and the scroll callbacks, and does nothing until the later of the
     * two arrives. Given a text view, it recolours the text; given null, it applies a gradient
     * background to the layout instead.
     */
    final void browseDone(TextView tv_i_know, LinearLayout line_i_know) {
        if (scrollDone && downTime) {
            if (tv_i_know != null) {
                tv_i_know.setTextColor(Color.parseColor("#4567EB"));
            } else {
                line_i_know.setBackgroundResource(R.drawable.shape_gradient_bg_2);
            }
            line_i_know.setClickable(true);
        }
    }

    /**
     * Counts down show_sec seconds. intervalRange emits show_sec + 1 values, 0 through show_sec:
     * the first immediately, then one per second, and each is shown as show_sec minus the value.
     * For 5, the label reads (5s), (4s) ... (0s); completion follows the last value and sets
     * downTime, hides the label and re-checks browseDone. For 0, it shows (0s) once and completes
     * straight away. observeOn delivers these updates on the main thread.
     */
    final void initDownTime(final int show_sec, TextView tvTxt, TextView i_know, LinearLayout line_i_know) {
        Flowable.intervalRange(0, show_sec + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong ->
                        tvTxt.setText("(" + (show_sec - aLong.longValue()) + "s)")
                )
                .doOnComplete(() -> {
                    downTime = true;
                    tvTxt.setVisibility(View.GONE);
                    browseDone(i_know, line_i_know);
                })
                .subscribe();
    }


    /**
     * Parses the HTML with Html.fromHtml and copies it into a mutable builder. It then replaces
     * every URLSpan with a TextClickableSpan over the same range and flags. Text without links
     * comes back as a plain copy.
     */
    final CharSequence getClickableHtml(Context context, String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(context, clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(Context context, final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags must be read before removeSpan, because a removed span no longer
        // has a position in the builder.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(new TextClickableSpan(url, context), start, end, flags);
    }

    /**
     * Receives getIs_show from each successful puNet fetch. Only one listener is kept, and setting
     * a new one replaces the old.
     */
    public interface NoticeShowListener {
        void show(int isPageShow);
    }
    private NoticeShowListener listener;

    public void setNoticeShowListener(NoticeShowListener listener1) {
        listener = listener1;
    }
}
