/*
 * Builds a confirmation dialog from options set by chained setters on an instance from init(),
 * then applies them to the inflated R.layout.dialog_scroll_view in convertView. The body is either
 * HTML in an ImageWebView or plain or span text in a TextView, and one of two button rows is
 * shown. Optional countdowns run on RxJava timers that relabel a button every second and block its
 * click until they finish. Their subscriptions share one CompositeDisposable, which onDestroyView
 * clears. Text, visibility and colour setters take effect only if called before convertView runs.
 */
package com.example.commonlib.dialog.nicedialog;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.TextUrlClickableSpan;
import com.example.commonlib.widget.custom.ImageWebView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @description: 显示通用Dialog
 */
public class CommonNiceDialog extends BaseNiceDialog {

    private String title;              //标题
    private String content;             //内容
    /**
     * Shown only when content is empty and the body is not HTML.
     */
    private SpannableStringBuilder content_span;//内容，带点击
    private String leftContent;         //左按钮
    private String rightContent;        //右按钮
    private boolean isShowClose;        //是否显示关闭按钮
    private boolean isShowBtnTowLayout; //是否显示两个按钮
    private boolean isViewHide;         //是否隐藏按钮
    private boolean isHideTitle;        //是否隐藏标题
    private boolean isContentHtml;      //内容是否是html
    /**
     * May stay null; every button handler checks it before calling it.
     */
    CommonBtnListener btnListener;

    /**
     * Colour values, not resource ids; 0 means keep the layout's colour, so fully transparent
     * black cannot be chosen.
     */
    private int titleColor;             //标题颜色值
    private int contentcolor;           //内容颜色值
    private int leftContentcolor;       //左按钮颜色值
    private int rightContentcolor;      //右按钮颜色值
    private int titleSize;              //标题字体
    private int contentSize;            //内容字体
    private int leftContentSize;        //左按钮字体
    private int rightContentSize;       //右按钮字体
    private boolean isSetBtnColor;      //是否设置按钮的颜色和字体大小
    /**
     * Seconds. A value above 0 starts a timer in convertView and makes the matching click handler
     * return early; the timer sets it back to 0 when it completes.
     */
    private int countdownLeftTime;      //左按钮计时
    private int countdownRightTime;     //右按钮计时
    /**
     * In dp; 0 or less keeps the layout's own WebView height.
     */
    private int webViewHeight;//webView高度

    /**
     * Kept as a field so the layout listener and onDestroyView can reach it after convertView
     * returns.
     */
    ImageWebView webView;

    /**
     * Holds both countdown subscriptions so one clear() in onDestroyView stops them together.
     */
    private final CompositeDisposable countdownDisposables = new CompositeDisposable();

    /**
     * Starts a builder chain; each setter returns this instance.
     */
    public static CommonNiceDialog init() {
        return new CommonNiceDialog();
    }

    /**
     * 设置窗口显示文本内容
     *
     * @param title        标题
     * @param content      内容
     * @param leftContent  左按钮
     * @param rightContent 右按钮
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setViewContent(String title, String content, String leftContent, String rightContent) {
        // The same two labels are written to both button rows, so they apply whichever row is
        // visible.
        this.title = title;
        this.content = content;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
        return this;
    }

    /**
     * 设置窗口文本样式(Sp,R.dimen.dimen_font_xxx)
     *
     * @param titleSize        标题
     * @param contentSize      内容
     * @param leftContentSize  左按钮
     * @param rightContentSize 右按钮
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setViewStyle(int titleSize, int contentSize, int leftContentSize, int rightContentSize) {
        this.titleSize = titleSize;
        this.contentSize = contentSize;
        this.leftContentSize = leftContentSize;
        this.rightContentSize = rightContentSize;
        return this;
    }

    /**
     * 设置窗口左右按钮功能监听
     *
     * @param btnListener btnListener
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setBtnListener(CommonBtnListener btnListener) {
        this.btnListener = btnListener;
        return this;
    }

    /**
     * 按钮是否隐藏
     *
     * @param isViewHide 是否隐藏
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setBtnHidden(boolean isViewHide) {
        this.isViewHide = isViewHide;
        return this;
    }

    /**
     * 是否显示关闭按钮
     *
     * @param isShowClose 是否显示
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setShowClose(boolean isShowClose) {
        this.isShowClose = isShowClose;
        return this;
    }

    /**
     * 是否隐藏标题
     *
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setHideTitle(boolean isHideTitle) {
        this.isHideTitle = isHideTitle;
        return this;
    }

    /**
     * 是否显示两个按钮的布局
     *
     * @param isShowBtnTowLayout 是否显示
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setShowBtnTowLayout(boolean isShowBtnTowLayout) {
        this.isShowBtnTowLayout = isShowBtnTowLayout;
        return this;
    }

    /**
     * 是否html内容
     *
     * @param contentHtml 是否显示
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setContentHtml(boolean contentHtml) {
        isContentHtml = contentHtml;
        return this;
    }

    /**
     * 是否html内容
     *
     * @param contentHtml 是否显示
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setContentHtml(boolean contentHtml , int webViewHeight) {
        isContentHtml = contentHtml;
        // Applied in convertView only when greater than 0, after conversion from dp.
        this.webViewHeight = webViewHeight;
        return this;
    }

    /**
     * 内容文字颜色
     *
     * @param titleColor 标题颜色色值
     * @param contentcolor 内容颜色色值
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setContentColor(int titleColor, int contentcolor) {
        this.titleColor = titleColor;
        this.contentcolor = contentcolor;
        return this;
    }

    /**
     * 取消按钮,确定按钮的 文字颜色
     *
     * @param isSetBtnColor        是否设置该属性
     * @param leftContentcolor     左按钮的颜色
     * @param rightContentcolor    右按钮的颜色
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setBtnColor(boolean isSetBtnColor, int leftContentcolor, int rightContentcolor) {
        this.isSetBtnColor = isSetBtnColor;
        this.leftContentcolor = leftContentcolor;
        this.rightContentcolor = rightContentcolor;
        return this;
    }

    /**
     * 设置内容可点击和超链接
     *
     * @param content_span 内容
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setContentSpan(SpannableStringBuilder content_span) {
        // Used only when content is empty; it is then shown with LinkMovementMethod so clickable
        // spans respond to taps.
        this.content_span = content_span;
        return this;
    }

    /**
     * 设置左按钮倒计时
     *
     * @param countdownTime 倒计时时间
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setCountdownLeftBtn(int countdownTime) {
        // In seconds; 0 or less means no countdown.
        this.countdownLeftTime = countdownTime;
        return this;
    }

    /**
     * 设置右按钮倒计时
     *
     * @param countdownRightTime 倒计时时间
     * @return CommonNiceDialog
     */
    public CommonNiceDialog setCountdownRightBtn(int countdownRightTime) {
        this.countdownRightTime = countdownRightTime;
        return this;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_scroll_view;

    }

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
         // Dialog width is 85% of the screen width; for a 1080 px screen that is 918 px, which is
         // converted with px2dip before it is passed to setWidth.
         int width = (int) (Util.getScreenWidth(App.INSTANCE) * 0.85);
         setWidth(Util.px2dip(getActivity(),width));
        //普通内容
        TextView tv_title = holder.getView(R.id.tv_dialog_common_title);
        TextView tv_content = holder.getView(R.id.tv_dialog_common_content);
        //html内容
        LinearLayout web_power_Layout = holder.getView(R.id.web_power_Layout);
        webView = holder.getView(R.id.web_power_content);

        //按钮
        LinearLayout layout_btn = holder.getView(R.id.layout_btn);
        LinearLayout layout_btn_2 = holder.getView(R.id.layout_btn_2);
        TextView cancel = holder.getView(R.id.tv_dialog_common_cancel);
        TextView confirm = holder.getView(R.id.tv_dialog_common_ok);
        TextView tv_common_line = holder.getView(R.id.tv_common_line);

        //关闭按钮
        RelativeLayout rlt_dialog_close = holder.getView(R.id.rlt_dialog_close);
        //两个(不需要,知道)
        Button tv_i_dont = holder.getView(R.id.tv_i_dont);
        Button tv_i_know = holder.getView(R.id.tv_i_know);
        //关闭按钮是否显示
        rlt_dialog_close.setVisibility(isShowClose ? View.VISIBLE : View.GONE);
        //标题是否隐藏
        tv_title.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
        //左按钮是否隐藏
        cancel.setVisibility(isViewHide ? View.GONE : View.VISIBLE);
        //按钮中间分隔线的颜色
        tv_common_line.setBackgroundColor(isViewHide ? getResources().getColor(R.color.base_title_color4) : getResources().getColor(R.color.line_color1));
        // 为控件添加属性：调用addOnGlobalLayoutListener方法，复写onGlobalLayout方法
        web_power_Layout.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(web_power_Layout,Util.dip2px(getContext(),280)));
        //内容
        if (!isShowClose && TextUtils.isEmpty(title)) {
            // The title is hidden when empty, unless the close button is shown. This step only
            // hides, so setHideTitle(true) still wins.
            tv_title.setVisibility(View.GONE);
        }
        tv_title.setText(title);
        cancel.setText(leftContent);
        confirm.setText(rightContent);
        tv_i_dont.setText(leftContent);
        tv_i_know.setText(rightContent);

        // HTML branch: the text goes to the WebView, and the plain TextView is hidden.
        if (isContentHtml){
            //是否是html内容
            // 将内容放入WebView做适配
            webView.setOriginalContent(content);
            webView.setVisibility(View.VISIBLE);
            web_power_Layout.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            //自定义webView高度

            if (webViewHeight > 0){
                // A custom height replaces the layout height before the 280 dp cap listener below
                // can shrink it further.
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = Utils.dp2px(getContext(),webViewHeight);
                webView.setLayoutParams(params);
            }

            // 为控件添加属性：调用addOnGlobalLayoutListener方法，复写onGlobalLayout方法
           webView.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(webView,Util.dip2px(getContext(),280)));
        } else {
            webView.setVisibility(View.GONE);
            tv_content.setVisibility(View.VISIBLE);
            // When content is empty, the span text is used instead; non-empty content always wins
            // over content_span.
            if (TextUtils.isEmpty(content)) {
                tv_content.setText(content_span);
                tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tv_content.setText(content);
                // Plain text scrolls inside the TextView instead of growing the dialog.
                tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }

        //自定义颜色
        if (titleColor != 0) {
            // Applied after the text is set; skipped for 0, so the layout colour stays.
            tv_title.setTextColor(titleColor);
        }
        if (contentcolor != 0) {
            tv_content.setTextColor(contentcolor);
        }
        //左按钮倒计时
        if (countdownLeftTime > 0) {
            // Runs after the labels are set, so the timer's "(Ns)" prefix overwrites the plain
            // label until it completes.
            initDownTime(countdownLeftTime, true, leftContent, cancel);
        }

        //右按钮倒计时
        if (countdownRightTime > 0) {
            initDownTime(countdownRightTime, false, rightContent, confirm);
        }

        //单一按钮还是双个按钮的布局显示
        if (isShowBtnTowLayout) {
            // The two-button row (tv_i_dont / tv_i_know) replaces the cancel/confirm row; only one
            // row is ever visible.
            layout_btn_2.setVisibility(View.VISIBLE);
            layout_btn.setVisibility(View.GONE);
        } else {
            layout_btn_2.setVisibility(View.GONE);
            layout_btn.setVisibility(View.VISIBLE);
        }

        //按钮监听
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while the left countdown runs; the field is reset to 0 when the timer
                // completes.
                if (countdownLeftTime > 0) return;
                // Dismisses first, then reports cancel with the same dialog instance.
                dialog.dismiss();
                if (btnListener != null) {
                    btnListener.cancel(dialog);
                }
            }
        });
        // This row has no countdown guard; countdowns only relabel and block cancel and confirm.
        tv_i_dont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (btnListener != null) {
                    btnListener.cancel(dialog);
                }
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the right countdown reaches its end and sets the field to 0.
                if (countdownRightTime > 0) return;
                dialog.dismiss();
                if (btnListener != null) {
                    btnListener.agree(dialog);
                }
            }
        });

        //关闭
        rlt_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses without calling btnListener.
                dialog.dismiss();
            }
        });
        tv_i_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (btnListener != null) {
                    btnListener.agree(dialog);
                }
            }
        });
    }

    /**
     * Caps a view's height after layout: once the measured height exceeds maxHeight, it shrinks
     * the view to maxHeight and stops listening.
     */
    public class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        private View view;
        /**
         * This default is always replaced by the constructor argument; convertView passes 280 dp
         * in pixels.
         */
        private int  maxHeight = 500;

        public OnViewGlobalLayoutListener(View view, int maxHeight) {
            this.view = view;
            this.maxHeight = maxHeight;
        }

        @Override
        public void onGlobalLayout() {
            // 获取控件实际高度
            int scrollHeight = view.getHeight();

            // 比较高度
            if (scrollHeight > maxHeight) {
                // 高度大于最大高度 重新设置高度
                view.getLayoutParams().height = maxHeight;
                // The cap is also applied to webView, whichever view this listener watches.
                ViewGroup.LayoutParams params = webView.getLayoutParams();
                params.height = maxHeight;
                webView.setLayoutParams(params);
                // 移除监听
                view.getViewTreeObserver().removeGlobalOnLayoutListener(
                        this);
            }
        }
    }

    /***
     * 倒计时方法
     * @param countTime  倒计时时间
     * @param isLeftBtn  左按钮还是右按钮
     * @param text       按钮文字
     * @param btn        按钮控件
     */
    private void initDownTime(int countTime, final boolean isLeftBtn, final String text, final TextView btn) {
        // Emits 0 to countTime, one value per second, starting at once, so there are countTime + 1
        // ticks. For countTime 3 the label reads (3s), (2s), (1s), (0s), and then completion
        // restores the plain text.
        countdownDisposables.add(Flowable.intervalRange(0, countTime + 1, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Remaining seconds are countTime minus the tick value, shown in front of
                        // the original label in grey.
                        btn.setText("(" + (countTime - aLong) + "s)" + text);
                        btn.setTextColor(Color.parseColor("#999999"));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        btn.setText(text);
                        if (isLeftBtn) {
                            // Setting this to 0 lifts the early return in the cancel click
                            // handler; the confirm branch below does the same for the right
                            // button.
                            countdownLeftTime = 0;
                            btn.setTextColor(Color.parseColor("#666666"));
                        } else {
                            countdownRightTime = 0;
                            btn.setTextColor(Color.parseColor("#4567eb"));
                        }

                    }
                })
                .subscribe());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing disposes running timers, so no tick or completion touches views after they are
        // destroyed.
        countdownDisposables.clear();
        if (webView != null) {
            webView.destroy();
        }
    }

//*********************************转换内容为 html内容，可点击*******************************************

    private CharSequence getClickableHtml(String html) {
        // Parses the HTML, then swaps each URLSpan for a TextUrlClickableSpan so taps go through
        // that span's own handling.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0,spannedHtml.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        // The old span is removed first so the range keeps only one link span; the new one reuses
        // its start, end and flags.
        clickableHtmlBuilder.removeSpan(urlSpan);
        TextUrlClickableSpan span = new TextUrlClickableSpan(url,getContext());
        clickableHtmlBuilder.setSpan(span, start, end, flags);
    }

}
