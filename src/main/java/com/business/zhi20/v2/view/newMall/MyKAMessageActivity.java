/*
 * Shows a manager's contact card built from a LevelUserDanMu.KAUserBean passed as the serializable
 * extra "ka": avatar, name, phone, WeChat account and QR code. Each optional item is hidden when
 * its value is empty, and the phone and WeChat values can be copied to the clipboard. launch is
 * the entry point that fills the extra.
 */
package com.business.zhi20.v2.view.newMall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;

/**
 * 我的专属经理(KA): 头像、姓名、手机号、微信号(可复制)、微信二维码
 */
public class MyKAMessageActivity extends BaseActivity {

    /**
     * The bean travels as a Serializable extra and is read back with getSerializableExtra in
     * initView2.
     */
    public static void launch(Context context, LevelUserDanMu.KAUserBean kaUserBean) {
        context.startActivity(new Intent(context, MyKAMessageActivity.class).putExtra("ka", kaUserBean));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_ka_message);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的专属经理");
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(v -> finish());
        LevelUserDanMu.KAUserBean userBean = (LevelUserDanMu.KAUserBean) getIntent().getSerializableExtra("ka");
        // Without a bean only the title and back button are set up; the fields and copy buttons
        // keep their layout defaults.
        if (userBean == null) {
            return;
        }
        ImageView kaHead = findViewById(R.id.ka_head);
        ImageView qrCodeImg = findViewById(R.id.qr_code_img);
        ((TextView) findViewById(R.id.ka_name)).setText(userBean.name);
        // An empty avatar URL uses the placeholder directly, while a URL is loaded with the same
        // placeholder shown while loading and on failure.
        if (TextUtils.isEmpty(userBean.headimg)) {
            kaHead.setImageResource(R.mipmap.ka_head_mo_icon);
        } else {
            GlideImgManager.glideLoader(this, userBean.headimg, kaHead, R.mipmap.ka_head_mo_icon, R.mipmap.ka_head_mo_icon);
        }
        // An empty phone hides its whole row; otherwise the number is shown after a label.
        if (TextUtils.isEmpty(userBean.phone)) {
            findViewById(R.id.phone_layout).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.ka_phone_number)).setText("手机号：" + userBean.phone);
        }
        if (TextUtils.isEmpty(userBean.wx_account)) {
            findViewById(R.id.wx_layout).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.ka_wx_number)).setText("微信号：" + userBean.wx_account);
        }
        // The QR code image is hidden when no URL is given.
        if (TextUtils.isEmpty(userBean.wx_qrcode)) {
            qrCodeImg.setVisibility(View.GONE);
        } else {
            GlideImgManager.glideLoader(this, userBean.wx_qrcode, qrCodeImg);
        }
        // The copy buttons copy the raw values, without the labels added for display.
        findViewById(R.id.copy_phone).setOnClickListener(v -> SystemUtil.CopyText(this, userBean.phone));
        findViewById(R.id.copy_wx).setOnClickListener(v -> SystemUtil.CopyText(this, userBean.wx_account));
    }
}
