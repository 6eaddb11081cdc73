/*
 * Shows a dialog that either displays a plain message or offers to share a link through WeChat,
 * copy it, or call a phone number. The public constructor that is used decides the mode: the info
 * constructor leaves link and phone empty, and the other leaves info null. Both then set the
 * window background, build the views and attach the click handlers, in that order, because the
 * handlers need the views that were found. onClick routes clicks by view id. show sets the window
 * width just before the dialog appears.
 */
package com.business.zhi20.v2.view.home.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CompleteSignDialog extends Dialog implements View.OnClickListener {

    private TextView tvInfo;
    private View layoutWeChat;
    private View layoutCopy;
    private View actionLayout;
    private View imgClose;
    private View bottomLayout;
    private View layoutPhone;

    private Activity activity;
    private String link;

    private IWXAPI api;
    private String info;
    private String phone;

    public CompleteSignDialog(@NonNull Activity activity, String info) {
        // Passes theme 0, so Dialog falls back to the default dialog theme of the context.
        this(activity, 0);
        this.activity = activity;
        this.info = info;
        // If info is null or empty, initView takes the link-and-phone branch, and these empty
        // values then hide every action row and the bottom area.
        this.link = "";
        this.phone = "";
        setWindowsStyle();
        initView();
        initListener();
    }

    public CompleteSignDialog(@NonNull Activity activity, String link, String phone) {
        // info stays null here, so initView always decides visibility from link and phone.
        this(activity, 0);
        this.activity = activity;
        this.link = link;
        this.phone = phone;
        setWindowsStyle();
        initView();
        initListener();
    }

    private CompleteSignDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    private void initListener() {
        layoutWeChat.setOnClickListener(this);
        layoutCopy.setOnClickListener(this);
        layoutPhone.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    private void initView() {
        setContentView(R.layout.dialog_complete_sign_layout);
        tvInfo = findViewById(R.id.tv_info);
        layoutPhone = findViewById(R.id.layout_phone);
        layoutWeChat = findViewById(R.id.layout_we_chat);
        layoutCopy = findViewById(R.id.layout_copy);
        actionLayout = findViewById(R.id.action_layout);
        imgClose = findViewById(R.id.img_close);
        bottomLayout = findViewById(R.id.bottom_layout);
        // The phone row is hidden when there is no phone, and the WeChat row when there is no
        // link. The whole bottom area is hidden when both are empty. The copy row is hidden along
        // with the WeChat row when there is no link.
        if (TextUtils.isEmpty(info)) {
            if (TextUtils.isEmpty(phone))
                layoutPhone.setVisibility(View.GONE);
            if (TextUtils.isEmpty(link)){
                layoutWeChat.setVisibility(View.GONE);
                layoutCopy.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(link) && TextUtils.isEmpty(phone)) {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            // A non-empty info takes priority over link and phone: the action area is hidden and
            // the message is shown instead. In the other branch, tvInfo keeps the text the layout
            // gives it.
            bottomLayout.setVisibility(View.GONE);
            tvInfo.setText(info);
        }
    }

    private void setWindowsStyle() {
        // With a transparent window background, only the layout's own drawing is visible around
        // the content.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_we_chat) {
            shareWeChat(link);
        } else if (id == R.id.layout_copy) {
            SystemUtil.CopyText(activity, link);
        } else if (id == R.id.layout_phone) {
            callPhone(phone);
        } else if (id == R.id.img_close) {
            dismiss();
        }
    }


    /**
     * 分享链接到微信
     *
     * @param link 链接
     */
    private void shareWeChat(String link) {
        // The API object is created on the first share click and reused on later clicks.
        if (api == null)
            api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);

        // 使用前先判断手机有没有安装微信，减少尴尬
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(activity, "请先安装微信最新版本");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;//链接地址
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "合同 ";
        msg.description = "你的好友分享给你一份合同，请查看！";
        // The preview image is decoded from a bundled drawable and converted into the byte array
        // that the message carries.
        msg.thumbData = com.example.commonlib.httplib.utils.Util.bmpToByteArray(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.server_contact), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "url";
        req.message = msg;
        //分享到微信好友，分享到朋友圈为WXSceneTimeline
        req.scene = SendMessageToWX.Req.WXSceneSession;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    @SuppressLint("CheckResult")
    public void callPhone(String phone) {
        // The number is passed, with the activity, to a shared singleton helper instead of being
        // dialed here.
        CheckCallPhoneDialogUtil.getInstance().check(activity, phone);
    }

    @Override
    public void show() {
        Window window = getWindow();
        // The width is written into the window's attributes before super.show, so it takes effect
        // when the dialog appears. For example, if dip2px(60) gives 180, a 1080 px screen gives a
        // 900 px dialog.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getWindowWidth() - Util.dip2px(60);
        super.show();
    }

    /**
     * 获取屏幕宽度
     */
    private int getWindowWidth() {
        Resources resources = getContext().getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // widthPixels is the current display width, so the result changes when the screen rotates.
        return displayMetrics.widthPixels;
    }

}
