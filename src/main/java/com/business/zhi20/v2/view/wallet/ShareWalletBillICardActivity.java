/*
 * Shows a shareable wallet-bill card for the signed-in user and sends a snapshot of it to the
 * gallery or to social apps. launch passes the profit flag and a WalletManageBean.DataBean as
 * extras. initView2 reads the flag, fills the card through setData, then adds the avatar, name, ID
 * and a QR code of the share link. In onClick, WeChat and Weibo get a bitmap of shareLayout at
 * once, while save, Xhs and DouYin first ask SaveImgPermissionUtil to save shareLayout and carry
 * on in the two save callbacks. selectId, imgFile and imgUri are the state those clicks and
 * callbacks share.
 */
package com.business.zhi20.v2.view.wallet;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityShareWalletBillCardBinding;
import com.business.zhi20.v2.douyinapi.DouYinEntryActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.QrCodeUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveFileCallBack;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.sharesdk.DouYinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.SinaWeiboSdkUtils;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.XhsSharesSdkUtils;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;

import java.io.File;

/**
 * 分享 分享账单样式
 */
public class ShareWalletBillICardActivity extends BaseActivity implements SaveFileCallBack {

    ActivityShareWalletBillCardBinding binding;
    /**
     * 真实保存的图片 sdcard uri
     */
    private Uri imgUri;
    /**
     * Set by getSaveImgFile; once it is non-null, later save and Xhs clicks reuse it instead of
     * saving shareLayout again.
     */
    private File imgFile;
    /**
     * Id of the last save, Xhs or DouYin button that started a save; the save callbacks compare it
     * with a button id to decide whether to share, and 0 means no such click yet.
     */
    private int selectId = 0;
    /**
     * Built in initView2 from the share URL, and sent as the text of the Xhs, Weibo and DouYin
     * shares.
     */
    String shareText;
    private boolean isProfit;

    /**
     * setData reads the bean back with getSerializableExtra, so it must go in as a Serializable;
     * isProfit true picks the yellow profit card, false the blue income card.
     */
    public static void launch(Context context, boolean isProfit, WalletManageBean.DataBean dataBean) {
        Intent intent = new Intent(context, ShareWalletBillICardActivity.class);
        intent.putExtra("isProfit", isProfit);
        intent.putExtra("share_data", dataBean);
        context.startActivity(intent);
    }

    private void setData() {
        // -1 when no level is stored, which counts as not level 5 below.
        int levelId = SpUtils.getInt(activity, "levelId", -1);
        WalletManageBean.DataBean dataBean = (WalletManageBean.DataBean) getIntent().getSerializableExtra("share_data");

        if (isProfit) {
            binding.shareLayout.setBackgroundResource(R.mipmap.share_wallet_bill_bg_yellow_card);
            binding.dataLayout.setBackgroundResource(R.mipmap.share_wallet_bill_bg_yellow_22);
            binding.baseTitleLayouts.tvTitle.setText("分享销售收益");

            binding.numNameTv.setText("累计销售收益 (元)");
            // Only the headline total goes through walletCentToYuan; the card values are passed to
            // setData unconverted.
            binding.numNumberTv.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getSum_profit_money()));
            binding.card1.setData("分销收益 (元)", dataBean.getTake_profit_moeny());
            binding.card2.setData("零售收益 (元)", dataBean.getRetail_profit_moeny());
            // INVISIBLE rather than GONE keeps the third card's space, so the other cards stay in
            // the same place as in the income layout.
            binding.card3.setVisibility(View.INVISIBLE);
            binding.tvName.setTextColor(Color.parseColor("#1E223B"));
            binding.tvId.setTextColor(Color.parseColor("#1E223B"));
        } else {
            binding.shareLayout.setBackgroundResource(R.mipmap.share_wallet_bill_bg_blue_card);
            binding.dataLayout.setBackgroundResource(R.mipmap.share_wallet_bill_bg_blue_bao_card);
            binding.baseTitleLayouts.tvTitle.setText("分享营收收入");
            binding.numNameTv.setText("累计营业收入 (元)");
            binding.numNumberTv.setText(PriceSubstringUtil.walletCentToYuan(dataBean.getYear_moeny()));
            binding.card1.setData("分销收入 (元)", dataBean.getTake_moeny());
            binding.card2.setData("零售收入 (元)", dataBean.getRetail_moeny());
            binding.card3.setData("其他收入 (元)", dataBean.getSubsidy());
            binding.tvName.setTextColor(Color.parseColor("#FFFFFF"));
            binding.tvId.setTextColor(Color.parseColor("#FFFFFF"));
            // The cached MainDataSecurity decides whether the subsidy card shows; with no cache,
            // card3 keeps the visibility the layout gave it.
            MainDataSecurity homeInfoMenuList = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
            if (homeInfoMenuList != null) {
                HomeDataSecurity dataSecurity = homeInfoMenuList.wallet_bazaar_subsidy;
                if (dataSecurity != null) {
                    // With the flag present but not "1", card3 is left as the layout set it; with
                    // "1", levelId 5 shows it and any other level, including -1, hides it.
                    if ("1".equals(dataSecurity.getValue())) {
                        // "其他收入" is only shown to level 5
                        if (levelId == 5) {
                            binding.card3.setVisibility(View.VISIBLE);
                        } else {
                            binding.card3.setVisibility(View.INVISIBLE);
                        }
                    }

                }
                // A missing subsidy flag always hides card3, whatever the level.
                if (homeInfoMenuList.wallet_bazaar_subsidy == null) {
                    binding.card3.setVisibility(View.INVISIBLE);
                }
            }

        }


    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_wallet_bill_card);

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        SinaWeiboSdkUtils.getInstance().initSdk(this);
        SaveImgPermissionUtil.getInstance().setCallBackListener(this);

        // Must be read before setData, which branches on it.
        isProfit = getIntent().getBooleanExtra("isProfit", false);
        setData();
        binding.ivHead.setBorderWidth(Util.dip2px(2.0F));
        MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();
        // The QR code and shareText both carry this URL, which ends with the user's id.
        String shareUrl = InterfaceAddress.QR_CODE_SHARE + dataBean.getId();
        shareText = "[示例App]示例减脂创业平台" + "\n" + shareUrl;
        // A failure while building the QR code is only logged: ivQr stays empty while the avatar,
        // name and ID still load.
        try {
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.zhi_launcher);
            int size = Util.dip2px(45.0F);
            // The QR bitmap is 45dp square with the launcher icon as its logo.
            Bitmap qrBitmap = QrCodeUtil.createQRCodeWithLogo(shareUrl, size, logoBitmap, 1);
            binding.ivQr.setImageBitmap(qrBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        GlideImgManager.glideLoader(activity, dataBean.getHeadimg(), binding.ivHead);
        binding.tvName.setText(dataBean.getUsername());
        binding.tvId.setText("ID:" + Util.setInfoIdCharNumber("" + dataBean.getId()));


    }

    /***保存文件的回调1**/
    @Override
    public void getSaveImgFile(File file) {
        // Cached even when no Xhs share follows, as after a plain save click, so the next save
        // click only shows the saved toast.
        imgFile = file;
        MLog.e("share", "图片保存" + file.getAbsolutePath());
        if (selectId == R.id.share_xhs) {
            XhsSharesSdkUtils.getInstance().imageXhsShare(this, "", shareText, file);
        }
    }

    /***保存文件的回调2：专门应用于抖音**/
    @Override
    public void getSaveImgToAlbumUri(Uri uri) {
        // Cached so later DouYin clicks share this uri straight away without saving the card
        // again.
        imgUri = uri;
        if (selectId == R.id.share_douyin) {
            DouYinShareSdkUtils.getInstance().shareImage(this, uri, DouYinEntryActivity.class.getCanonicalName(), shareText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Weibo SDK so it can finish a share started by
        // imageWeiboShare.
        SinaWeiboSdkUtils.getInstance().onActivityShareResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rlt_back, R.id.share_save, R.id.share_wx_chat_friend,
            R.id.share_wx_circle_of_friends,
            R.id.share_xhs,
            R.id.share_weibo,
            R.id.share_douyin,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.share_save:
                // selectId is set before saving so getSaveImgFile sees the save button's id and
                // does not start an Xhs share.
                selectId = view.getId();
                if (imgFile != null) {
                    Util.showTextToast(activity, "图片已保存");
                } else {
                    SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, binding.shareLayout);
                }

                break;
            case R.id.share_wx_chat_friend:
                // The second argument picks the WeChat target: 0 from the chat-friend button here,
                // 1 from the circle-of-friends button below.
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 0, SaveImgPermissionUtil.getInstance().shopView(activity, binding.shareLayout));

                break;
            case R.id.share_wx_circle_of_friends:
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 1, SaveImgPermissionUtil.getInstance().shopView(activity, binding.shareLayout));

                break;
            case R.id.share_xhs://小红书
                // If the app isn't installed, the click returns without touching selectId, so no
                // earlier save callback can trigger an Xhs share.
                if (false == XhsSharesSdkUtils.getInstance().isInstalled(activity)) {
                    return;
                }
                selectId = view.getId();
                if (imgFile != null) {
                    XhsSharesSdkUtils.getInstance().imageXhsShare(this, "", shareText, imgFile);
                    return;
                }
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, binding.shareLayout);

                break;
            case R.id.share_weibo://微博
                // When Weibo is not installed the click does nothing and shows no message.
                if (SinaWeiboSdkUtils.getInstance().isInstalled()) {
                    Bitmap bitmap = SaveImgPermissionUtil.getInstance().shopView(activity, binding.shareLayout);
                    SinaWeiboSdkUtils.getInstance().imageWeiboShare(bitmap, shareText, "");
                }
                break;
            case R.id.share_douyin:
                if (false == DouYinShareSdkUtils.getInstance().isInstalled(this)) {
                    return;
                }
                selectId = view.getId();
                // A uri from an earlier save is reused; otherwise getSaveImgToAlbumUri shares once
                // the save completes.
                if (imgUri != null) {
                    DouYinShareSdkUtils.getInstance().shareImage(this, imgUri, DouYinEntryActivity.class.getCanonicalName(), shareText);
                    return;
                }
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, binding.shareLayout);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls clear on the singleton that was given this activity as its save listener in
        // initView2.
        SaveImgPermissionUtil.getInstance().clear();
    }
}
