/*
 * Shows the user's invitation QR code, name and id over a background image, all taken from the
 * InvitationShareConfigListBean passed in the Intent. A plain code is drawn first and then
 * replaced by one with a circular avatar once that image loads. Each share button captures
 * qrLayout as an image. The save, Douyin and Xiaohongshu paths need a saved file or album Uri,
 * which arrives later through the SaveFileCallBack methods, and `selectId` tells those callbacks
 * which button started the save. The copy button puts a text link on the clipboard instead.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.douyinapi.DouYinEntryActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveFileCallBack;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.sharesdk.DouYinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.SinaWeiboSdkUtils;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.XhsSharesSdkUtils;
import com.example.commonlib.httplib.bean.beanresponse.InvitationShareConfigListBean;
import com.example.commonlib.widget.GlideApp;
import com.google.zxing.WriterException;

import java.io.File;

public class MyQRCodeActivity extends BaseActivity implements SaveFileCallBack {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.userId)
    TextView tvInvitationCode;
    @BindView(R.id.userName)
    TextView tvUserName;

    @BindView(R.id.qrcode_bg_img)
    ImageView bg_img;//背景
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.qrcodeLayout)
    FrameLayout qrLayout;

    /**
     * Set by getSaveImgFile. Once present, the save button only shows a toast, and the Xiaohongshu
     * share uses the file directly.
     */
    private File imgFile;
    /**
     * Set by getSaveImgToAlbumUri. The Douyin share uses it without saving again.
     */
    private Uri imgUri;
    private String shareText;
    /**
     * Id of the last button that needed a saved image. It stays 0 until one is tapped, and the
     * save callbacks compare it with their own button ids.
     */
    private int selectId = 0;//选中分享途径

    //分享实体
    InvitationShareConfigListBean shareConfig;

    /**
     * The bean is read back with getParcelableExtra under the same key, so it must be Parcelable.
     */
    public static void launch(Context context, InvitationShareConfigListBean bean) {
        Intent intent = new Intent(context, MyQRCodeActivity.class);
        intent.putExtra("configShareBean", bean);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_qrcode);

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        SinaWeiboSdkUtils.getInstance().initSdk(this);
        // Makes this activity receive the saved-image callbacks. The listener is cleared in
        // onDestroy.
        SaveImgPermissionUtil.getInstance().setCallBackListener(this);
        shareConfig = getIntent().getParcelableExtra("configShareBean");
        // Without a bean the screen stays blank, and shareText stays null for the share buttons.
        if (shareConfig != null) {
            String codeUrl = shareConfig.getCode_url();
            shareText = "[优品汇App]轻盈减脂创业平台\n" + codeUrl;
            try {
                Bitmap qrCode = BitmapUtil.createQRCode(codeUrl, Util.dip2px(activity, 160f), "#ff000000");
                ivQr.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            //初始化数据
            mTitle.setText("我的" + shareConfig.getTitle());
            tvUserName.setText(shareConfig.getUserName());
            tvInvitationCode.setText(shareConfig.getIdStr());
            GlideImgManager.loadWidthImg(activity, shareConfig.getBg_url(), bg_img, R.mipmap.icon_translucent);

            //用户头像
            GlideApp.with(activity).asBitmap().load(shareConfig.getHeadImg_url()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap headImage = BitmapUtil.createCircleImage(resource);
                    Bitmap qrImage = BitmapUtil.createQRImage(codeUrl, Util.dip2px(activity, 160f), headImage);
                    ivQr.setImageBitmap(qrImage);
                }
            });
        }


    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.share_wx_chat_friend, R.id.share_wx_circle_of_friends, R.id.share_weibo, R.id.share_save, R.id.share_xhs, R.id.share_douyin, R.id.share_copy_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.share_wx_chat_friend://微信好友
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 0, SaveImgPermissionUtil.getInstance().shopView(activity, qrLayout));
                break;
            case R.id.share_wx_circle_of_friends://微信朋友圈
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 1, SaveImgPermissionUtil.getInstance().shopView(activity, qrLayout));
                break;
            case R.id.share_weibo://微博
                // Nothing happens when the Weibo helper reports the app as not installed.
                if (SinaWeiboSdkUtils.getInstance().isInstalled()) {
                    SinaWeiboSdkUtils.getInstance().imageWeiboShare(SaveImgPermissionUtil.getInstance().shopView(activity, qrLayout), shareText, "");
                }
                break;
            case R.id.share_save:
                // Recorded only so the callbacks see that this button started the save. Neither
                // callback starts a share for it.
                selectId = view.getId();
                if (imgFile != null) {
                    Util.showTextToast(activity, "图片已保存");
                } else {
                    // The save finishes later. Its results arrive in getSaveImgFile and
                    // getSaveImgToAlbumUri.
                    SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, qrLayout);
                }
                break;
            case R.id.share_douyin:
                if (DouYinShareSdkUtils.getInstance().isInstalled(this)) {
                    selectId = view.getId();
                    // On the first tap there is no Uri yet, so the image is saved instead, and
                    // getSaveImgToAlbumUri completes the share because selectId matches.
                    if (imgUri != null) {
                        DouYinShareSdkUtils.getInstance().shareImage(this, imgUri, DouYinEntryActivity.class.getCanonicalName(), shareText);
                    } else {
                        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, qrLayout);
                    }
                }
                break;
            case R.id.share_xhs:

                if (XhsSharesSdkUtils.getInstance().isInstalled(activity)) {
                    selectId = view.getId();
                    if (imgFile != null) {
                        XhsSharesSdkUtils.getInstance().imageXhsShare(this, "", shareText, imgFile);
                    } else {
                        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, qrLayout);
                    }
                }
                break;
            // A default placed before another case does not change matching, so share_copy_url is
            // still reached.
            default:
                break;

            case R.id.share_copy_url:
                if (shareConfig != null) {
                    // The bracketed prefix depends on whether the title equals one fixed value.
                    // The code link and a hint line follow it.
                    clipText("[" + (shareConfig.getTitle().equals("云创码") ? "优品汇" : "轻盈网络") + "]" + shareConfig.getCode_url() + "\n点击链接直接打开");
                }
                break;
        }
    }

    //复制文字到粘贴板
    private void clipText(String text) {
        ClipboardManager clmpt = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", text);
        // The toast is shown even when no clipboard service was returned.
        if (clmpt != null) {
            clmpt.setPrimaryClip(clipData);
        }
        Util.showTargetBToast(activity, "已复制，快去黏贴吧~", true);
    }

    @Override
    public void getSaveImgFile(File file) {
        this.imgFile = file;
        MLog.e("share", "图片保存" + file.getAbsolutePath());
        // Only a save started from the Xiaohongshu button continues into a share. A save started
        // from the save button just keeps the file.
        if (selectId == R.id.share_xhs) {
            XhsSharesSdkUtils.getInstance().imageXhsShare(this, "", shareText, file);
        }

    }

    @Override
    public void getSaveImgToAlbumUri(Uri imgUri) {
        this.imgUri = imgUri;
        // Only the Douyin button continues into a share once the album Uri arrives.
        if (selectId == R.id.share_douyin) {
            DouYinShareSdkUtils.getInstance().shareImage(this, imgUri, DouYinEntryActivity.class.getCanonicalName(), shareText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Weibo helper so it can handle the share's return.
        SinaWeiboSdkUtils.getInstance().onActivityShareResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with setCallBackListener in initView2, so the helper does not keep working with
        // this destroyed activity.
        SaveImgPermissionUtil.getInstance().clear();
    }
}
