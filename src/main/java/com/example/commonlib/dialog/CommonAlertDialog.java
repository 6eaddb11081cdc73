/*
 * Configurable prompt dialog built on BaseDialog. Callers set text, sizes, colours and flags
 * through the setters, then call showDialog, which records the context and shows the fragment
 * once. createView inflates one layout holding two alternative sections and wires the clicks, and
 * initData calls initView, which fills the text section for type 1 or the list section for type 2
 * from the stored fields. onCreateDialog decides how outside touches and the back key behave, and
 * onStart sizes and places the window from the values given to setDialogHW. Button clicks report
 * LEFT_TYPE or RIGHT_TYPE to the registered callback and may then close the dialog.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.CommonListAdapterNew;
import com.example.commonlib.widget.TextUrlClickableSpan;

import java.util.List;

/**
 * 通用提示弹窗
 */

public class CommonAlertDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "CommonAlertDialog";
    /**
     * Values passed to CommonAlertCallBack: LEFT_TYPE for the cancel button, RIGHT_TYPE for the
     * confirm button.
     */
    public static final int LEFT_TYPE = 0;
    public static final int RIGHT_TYPE = 1;

    //基础标题
    private String title;
    /**
     * The size and colour fields of the title, content and buttons are read only when
     * isUpdateStyle is set; each colour goes through getResources().getColor, so it must hold a
     * colour resource id, not a colour value.
     */
    private int titleSize;
    private int titleColor;

    //基础内容
    private String content;
    private int contentSize;
    private int contentColor;

    //左边按钮
    private String leftContent;
    private int leftContentSize;
    private int leftContentColor;

    //右边按钮
    private String rightContent;
    private int rightContentSize;
    private int rightContentColor;
    /**
     * These two go straight to setTextColor, so unlike the colour fields above they hold colour
     * values rather than resource ids.
     */
    private int leftBtnColor;
    private int rightBtnColor;

    //非常规参数配置
    private boolean isViewHidden;//是否隐藏按钮
    private boolean isOutShow;//点击外部是否禁止关闭
    /**
     * When true, a left-button click only runs the callback and leaves the dialog open; when
     * false, the click also dismisses it. The right-button flag below works the same way.
     */
    private boolean isLeftBtnDismiss;//左侧按钮点击完是否需要完成弹窗操作
    private boolean isRightBtnDismiss;//右侧按钮点击完是否需要完成弹窗操作
    private boolean isUpdateStyle;//是否改变以上新布局
    private boolean isSetBtnColor;//是否改变按钮字体颜色
    private boolean isContentHtml;//内容是否Html格式
    private boolean isHiddenClose;//是否显示关闭按钮
    private boolean isHideTitle;//是否显示标题
    private boolean isOpenAnimation;//弹框动画是否让它执行

    //混合布局
    @BindView(R.id.lly_common_alert_layout_1)
    LinearLayout lly_common_alert_layout_1;//tip类型布局
    @BindView(R.id.lly_common_alert_layout_2)
    LinearLayout lly_common_alert_layout_2;//list类型布局
    @BindView(R.id.common_view)
    View common_view;

    //底部布局
    @BindView(R.id.rlt_dialog_close)
    RelativeLayout rltDialogClose;
    @BindView(R.id.tv_dialog_common_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_common_content)
    TextView mTvContent;
    /**
     * Not bound by Butter Knife; createView looks it up directly, and initView shows it in place
     * of mTvContent for HTML content.
     */
    TextView tvHtmlContent;
    @BindView(R.id.tv_dialog_common_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_dialog_common_ok)
    TextView mTvOk;
    @BindView(R.id.tv_common_line)
    TextView mCommonLine;

    //新布局
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.llt_common_list)
    LinearLayout llt_common_list;
    @BindView(R.id.tv_title_2)
    TextView tvTitle2;
    @BindView(R.id.rlv_common2)
    RecyclerView rlvCommonList;

    /**
     * 1 selects the text section and 2 the list section; with any other value initView changes
     * nothing.
     */
    private int type;//使用那种布局进行适配器替换
    /**
     * Handed to the list adapter in the type 2 branch, so it must be set before the view is built.
     */
    private List<Object> mData;//数据
    private LinearLayoutManager layoutManager;
    private CommonListAdapterNew commonListAdapter1;

    //对话框相关参数
    private boolean isShow;
    /**
     * Window width, height and gravity used by onStart; all stay 0 until setDialogHW is called.
     */
    private int weight;
    private int height;
    private int location;

    /**
     * Set only in showDialog; the list branch of initView and the link spans use it, so the dialog
     * should be shown through showDialog.
     */
    private Context context;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clicks are wired here by hand: iv_close_2 closes the list section, and the other three
        // controls belong to the text section.
        View view = inflater.inflate(R.layout.dialog_common_alert_layout, container, false);
        view.findViewById(R.id.rlt_dialog_close).setOnClickListener(this);
        view.findViewById(R.id.iv_close_2).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_common_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_dialog_common_ok).setOnClickListener(this);
        tvHtmlContent = view.findViewById(R.id.tv_html_content);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void dismiss() {
        // Only calls through while the flag says the dialog is showing, so a second call, such as
        // a button click followed by the close icon, never reaches super.dismiss again.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Dismissals that bypass dismiss(), such as an outside touch, still clear the flag so that
        // showDialog can show the dialog again.
        isShow = false;
    }

    public void initView() {
        switch (type) {
            case 1://基础弹框（文本）
                mTvTitle.setVisibility(isHideTitle ? View.GONE : View.VISIBLE);
                mTvCancel.setVisibility(isViewHidden ? View.GONE : View.VISIBLE);
                // The divider takes base_title_color4 when the cancel button is hidden and
                // line_color1 otherwise.
                mCommonLine.setBackgroundColor(isViewHidden ? getResources().getColor(R.color.base_title_color4) : getResources().getColor(R.color.line_color1));
                lly_common_alert_layout_1.setVisibility(View.VISIBLE);
                lly_common_alert_layout_2.setVisibility(View.GONE);
                rltDialogClose.setVisibility(isHiddenClose ? View.GONE : View.VISIBLE);


                // When both flags are on, the isUpdateStyle branch keeps the button colours set
                // here.
                if (isSetBtnColor) {
                    //设置按钮字体颜色
                    mTvCancel.setTextColor(leftBtnColor);
                    mTvOk.setTextColor(rightBtnColor);
                }

                // Requires the int overload of setViewStyle to have been called first, since the
                // sizes are applied as given and the colours are looked up as resources.
                if (isUpdateStyle) {
                    //重置样式
                    mTvTitle.setTextSize(titleSize);
                    mTvTitle.setTextColor(getResources().getColor(titleColor));
                    mTvContent.setTextSize(contentSize);
                    mTvContent.setTextColor(getResources().getColor(contentColor));
                    mTvCancel.setTextSize(leftContentSize);
                    mTvOk.setTextSize(rightContentSize);
                    if (!isSetBtnColor) {
                        mTvCancel.setTextColor(getResources().getColor(leftContentColor));
                        mTvOk.setTextColor(getResources().getColor(rightContentColor));
                    }
                }

                //数据不能为空
                mTvTitle.setVisibility(isHideTitle ? View.GONE : StringManagerUtil.isEmpty(title));
                mTvTitle.setText(StringManagerUtil.isEmpty(title, "标题"));
                mTvContent.setVisibility(StringManagerUtil.isEmpty(content));
                //判断是否使用Html
                if (isContentHtml) {
                    // HTML mode swaps the views: the plain content view is hidden even if the line
                    // above made it visible, and the text goes through getClickableHtml so its
                    // links become TextUrlClickableSpan.
                    mTvContent.setVisibility(View.GONE);
                    tvHtmlContent.setVisibility(View.VISIBLE);
                    tvHtmlContent.setText(getClickableHtml(content));
                    tvHtmlContent.setMovementMethod(LinkMovementMethod.getInstance());//允许点击的形式打开上层界面
                } else {
                    // The content is parsed as HTML even without isContentHtml; API 24 and later
                    // use FROM_HTML_MODE_LEGACY, and older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mTvContent.setText(Html.fromHtml(StringManagerUtil.isEmpty(content, ""), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        mTvContent.setText(Html.fromHtml(StringManagerUtil.isEmpty(content, "")));
                    }
                }

                mTvCancel.setText(StringManagerUtil.isEmpty(leftContent, "取消"));
                mTvOk.setText(StringManagerUtil.isEmpty(rightContent, "确定"));
                break;
            case 2://清单


                lly_common_alert_layout_2.setVisibility(View.VISIBLE);
                lly_common_alert_layout_1.setVisibility(View.GONE);
                // A new manager and adapter are created on every call, and the adapter receives
                // the context stored by showDialog.
                layoutManager = new LinearLayoutManager(context);
                commonListAdapter1 = new CommonListAdapterNew(context);
                rlvCommonList.setLayoutManager(layoutManager);
                rlvCommonList.setAdapter(commonListAdapter1);
                commonListAdapter1.setData(mData);


                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both close controls only dismiss; no callback is made.
        if (id == R.id.rlt_dialog_close || id == R.id.iv_close_2) {//第二种布局关闭
            dismiss();
        } else if (id == R.id.tv_dialog_common_cancel) {
            // The callback runs before any dismissal, so it sees the dialog still showing.
            if (commonAlertCallBack != null) {
                commonAlertCallBack.getCommonAlertType(LEFT_TYPE);
            }
            if (!isLeftBtnDismiss) {
                dismiss();
            }
        } else if (id == R.id.tv_dialog_common_ok) {
            if (commonAlertCallBack != null) {
                commonAlertCallBack.getCommonAlertType(RIGHT_TYPE);
            }
            if (!isRightBtnDismiss) {
                dismiss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle comes before super.onCreateDialog because DialogFragment reads the style and
        // theme while it creates the Dialog.
        setStyle(STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Kept in the field so that onStart can reach the window.
        this.dialog = dialog;
        if (isOutShow) {
            //点击外部不关闭对话框
            dialog.setCanceledOnTouchOutside(false);
            //拦截返回按钮
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for every back-key event consumes it, so back neither cancels
                    // nor dismisses the dialog; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        } else {
            dialog.setCanceledOnTouchOutside(true);//点击外部关闭对话框
        }
        return dialog;
    }

    //设置弹框的位置和宽高属性
    @Override
    public void onStart() {
        super.onStart();
        // Relies on the dialog field set in onCreateDialog, which runs before onStart.
        Window dialogWindow = dialog.getWindow();
        //在哪个地方显示
        dialogWindow.setGravity(location);
        //设置弹框宽高
        dialogWindow.setLayout(weight, height);
        if (isOpenAnimation) {
            //动画效果
            dialogWindow.setWindowAnimations(R.style.CommonDialogAnim);
        }
    }

    /**
     * Receives LEFT_TYPE or RIGHT_TYPE from onClick; the close controls do not call it.
     */
    public interface CommonAlertCallBack {
        //弹窗类型
        void getCommonAlertType(int type);
    }

    private CommonAlertCallBack commonAlertCallBack;

    public void setCommonAlertCallBack(CommonAlertCallBack commonAlertCallBack) {
        this.commonAlertCallBack = commonAlertCallBack;
    }

    /**
     * 基础属性调整
     *
     * @param title          标题
     * @param content        内容
     * @param leftContent    左侧按钮名称
     * @param rightContent   右侧按钮名称
     */
    public void setViewContent(String title, String content, String leftContent, String rightContent) {
        this.title = title;
        this.content = content;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }

    /**
     * 基础属性调整
     *
     * @param titleSize      标题大小
     * @param contentSize    内容大小
     * @param leftContentSize  左侧按钮字体大小
     * @param rightContentSize 右侧按钮字体大小
     * @param titleColor     标题字体颜色
     * @param contentColor    内容字体颜色
     * @param leftContentColor  左侧按钮字体颜色
     * @param rightContentColor 右侧按钮字体颜色
     */
    public void setViewStyle(int titleSize, int contentSize, int leftContentSize, int rightContentSize, int titleColor, int contentColor, int leftContentColor, int rightContentColor) {
        this.titleSize = titleSize;
        this.contentSize = contentSize;
        this.leftContentSize = leftContentSize;
        this.rightContentSize = rightContentSize;
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.leftContentColor = leftContentColor;
        this.rightContentColor = rightContentColor;
    }

    /**
     * 非常规布局更改
     *
     * @param isUpdateStyle  是否改变以上新布局
     * @param isHiddenClose  是否显示关闭按钮
     * @param isOpenAnimation 底部弹框动画是否执行
     */
    public void setViewStyle(boolean isUpdateStyle, boolean isHiddenClose, boolean isOpenAnimation) {
        this.isUpdateStyle = isUpdateStyle;
        this.isHiddenClose = isHiddenClose;
        this.isOpenAnimation = isOpenAnimation;
    }

    /**
     * 左右按钮字体颜色
     *
     * @param isSetBtnColor 是否改变左右按钮字体颜色
     * @param leftColor     左按钮字体颜色
     * @param rightColor    右按钮字体颜色
     */
    public void setBtnColor(boolean isSetBtnColor, int leftColor, int rightColor) {
        this.isSetBtnColor = isSetBtnColor;
        this.leftBtnColor = leftColor;
        this.rightBtnColor = rightColor;
    }

    /**
     * 外部点击监听
     *
     * @param isOutShow 点击外部是否关闭窗口
     */
    public void setOutOnclick(boolean isOutShow) {
        this.isOutShow = isOutShow;
    }

    public void setOutOnclick(boolean isOutShow, boolean isLeftBtnDismiss, boolean isRightBtnDismiss) {
        this.isOutShow = isOutShow;
        this.isLeftBtnDismiss = isLeftBtnDismiss;
        this.isRightBtnDismiss = isRightBtnDismiss;
    }


    /**
     * 底部按钮是否隐藏
     *
     * @param isViewHidden 底部按钮是否隐藏
     */
    public void setBtnHidden(boolean isViewHidden) {
        this.isViewHidden = isViewHidden;
    }

    /**
     * 是否需要关闭X按钮
     *
     * @param isHiddenClose 是否需要关闭X按钮
     */
    public void setHiddenClose(boolean isHiddenClose) {
        this.isHiddenClose = isHiddenClose;
    }

    /**
     * 是否需要关闭标题
     *
     * @param isHideTitle 是否需要关闭标题
     */
    public void setHideTitle(boolean isHideTitle) {
        this.isHideTitle = isHideTitle;
    }

    /**
     * 设置弹窗类型
     *
     * @param type 弹窗类型（1：基础窗口，2：基础清单）
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setContentHtml(boolean isContentHtml) {
        this.isContentHtml = isContentHtml;
    }


    /**
     * 确定弹框高度和显示位置
     *
     * @param height 高度
     * @param loca   位置
     */
    public void setDialogHW(int weight, int height, int loca) {
        // The width is always 85% of the screen width of App.INSTANCE, so a 1080 px screen gives
        // 918; height and loca are stored as given and applied in onStart.
        this.weight = (int) (Util.getScreenWidth(App.INSTANCE) * 0.85);
        this.height = height;
        this.location = loca;
    }

    /**
     * 显示弹窗
     *
     * @param activity 上下文
     * @param fm       FragmentManager
     */
    public void showDialog(Context activity, FragmentManager fm) {
        this.context = activity;
        // A second call while the flag is set does nothing; the flag is set after show, so dismiss
        // works only once show has been called.
        if (!isShow) {
            //防止重复show一个弹窗
            show(fm, "CommonAlertDialog");
            isShow = true;
        }
    }

    //将Html内容中的链接替换为可点击的span
    private CharSequence getClickableHtml(String content) {
        // Parses the HTML, copies it into an editable builder and replaces each URLSpan across the
        // whole text; a single anchor over the word "open" gives one span from 0 to 4.
        Spanned spannedHtml = Html.fromHtml(content);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String strUrl = urlSpan.getURL();
        // The range and flags are read before the span is removed, because getSpanStart and
        // getSpanEnd return -1 once it is gone; the new span reuses them so the link text keeps
        // its extent.
        clickableHtmlBuilder.removeSpan(urlSpan);
        TextUrlClickableSpan clickableSpan = new TextUrlClickableSpan(strUrl, context);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }
}
