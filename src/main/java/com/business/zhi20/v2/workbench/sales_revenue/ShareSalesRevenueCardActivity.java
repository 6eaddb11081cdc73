/*
 * Shows a shareable card of a user's sales revenue and sends its image to chat, social or album
 * targets. openActivity packs the period type, date, total and a SaleRevenueBean into extras,
 * which initView2 reads back to fill the figures and a period label, beside the signed-in user's
 * avatar, name, ID and a QR code for their share link. WeChat and Weibo taps pass the image from
 * shopView straight to their helper. Douyin, Xhs and save taps record the button in selectId and
 * ask SaveImgPermissionUtil to save the card; its callbacks cache the file or uri and finish the
 * share that selectId names. The activity registers itself as that singleton's listener in
 * initView2 and clears it in onDestroy.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.PingFangBoldTextView;
import com.example.commonlib.widget.custom.CircleImageView;
import com.google.zxing.WriterException;

import java.io.File;

public class ShareSalesRevenueCardActivity extends BaseActivity implements SaveFileCallBack {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.share_card_img)
    ImageView shareBg_img;
    @BindView(R.id.iv_head)
    CircleImageView circleImageView;

    @BindView(R.id.tv_name)
    TextView  name_text;
    @BindView(R.id.tv_id)
    TextView  id_text;
    @BindView(R.id.time_date)
    TextView time_date_tv;

    @BindView(R.id.tv_total_money)
    PingFangBoldTextView total_money;

    @BindView(R.id.data_all_money)
    PingFangBoldTextView data_all_money;
    @BindView(R.id.distribution_num)
    PingFangBoldTextView data_distribution_tv;
    @BindView(R.id.retail_num)
    PingFangBoldTextView data_retail_tv;

    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Set by getSaveImgFile; once non-null, Xhs and save taps reuse it instead of saving again.
     */
    private File            imgFile;
    /**
     * Set by getSaveImgToAlbumUri; once non-null, Douyin taps share it directly.
     */
    private Uri             imgUri;
    /**
     * Built in initView2 from a fixed caption and the QR link; passed to the Weibo, Douyin and Xhs
     * helpers.
     */
    private String          shareText;
    /**
     * The last Douyin, Xhs or save button tapped; the save callbacks compare against it, and 0
     * (before any such tap) matches none of them.
     */
    private int             selectId = 0;

    /**
     * The bundle keys here must match the ones initView2 reads; dateType is expected to be
     * "month", "year" or "day", which selects how date is formatted.
     */
    public static void openActivity(Context context, String dateType, String date, String total, SaleRevenueBean detail_bean) {
        Intent intent = new Intent(context, ShareSalesRevenueCardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dateType", dateType);
        bundle.putString("date", date);
        bundle.putString("totalStr", total);
        bundle.putSerializable("detail_bean", detail_bean);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with setCallBackListener(this) in initView2 on the same singleton.
        SaveImgPermissionUtil.getInstance().clear();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share_sales_revenue_card);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        //初始化新浪微博SDK
        SinaWeiboSdkUtils.getInstance().initSdk(this);
        //注册图片保存回调
        SaveImgPermissionUtil.getInstance().setCallBackListener(this);
        mTvTitle.setText("分享销售营收");

        circleImageView.setBorderWidth(Util.dip2px(2.0F));
        final MyInfos.DataBean absUserInfo = Zhi20SSO.getInstance().getAbsUserInfo();
        // One link feeds both the QR image and shareText, so the code and the caption point at the
        // same user ID.
        final String qrContent = InterfaceAddress.QR_CODE_SHARE+absUserInfo.getId();
        shareText = "[示例App]轻盈减脂创业平台\n"+qrContent;
        try {
            // A plain black 80dp code is drawn first so the card has a QR before the avatar
            // arrives; if encoding throws, ivQr keeps its layout image until the avatar load below
            // replaces it.
            Bitmap qrImage = BitmapUtil.createQRCode(qrContent, Util.dip2px(activity,80.0F),"#ff000000");
            ivQr.setImageBitmap(qrImage);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        GlideImgManager.glideLoader(activity, absUserInfo.getHeadimg(), circleImageView);
        name_text.setText(absUserInfo.getUsername());
        id_text.setText("ID:" + Util.setInfoIdCharNumber(absUserInfo.getId() + ""));
        // Loaded with this activity, so the request follows this activity's lifetime and is
        // cleared when it is destroyed.
        GlideApp.with(activity)
                .asBitmap()
                .load(absUserInfo.getHeadimg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Redraws the code at the same 80dp size with a circular crop of the
                        // avatar embedded, replacing the plain one set earlier.
                        Bitmap bmp = BitmapUtil.createCircleImage(resource);
                        Bitmap qrImage = BitmapUtil.createQRImage(qrContent, Util.dip2px(activity,80.0F),bmp);
                        ivQr.setImageBitmap(qrImage);
                    }
                });

        // Without extras the figures and period label keep their layout defaults.
        if (getIntent().getExtras()!=null){
            String aDate = getIntent().getExtras().getString("dateType");
            String aTime = getIntent().getExtras().getString("date");
            String aTotal = getIntent().getExtras().getString("totalStr");

            SaleRevenueBean detail_bean = (SaleRevenueBean) getIntent().getExtras().getSerializable("detail_bean");
            total_money.setText(aTotal);
            data_all_money.setText(detail_bean.total_user_income);
            data_distribution_tv.setText(detail_bean.total_user_distribution_income);
            data_retail_tv.setText(detail_bean.total_user_retail_income);

            // Stays empty for any dateType other than the three cases, leaving the label as just
            // the suffix.
            String finalTime = "";
            switch (aDate){
                case "month":
                    // Reparses a year-month string from yyyy-MM into yyyy年MM月; the day case does
                    // the same with the day added.
                    finalTime =  DateUtil.getNewDateString(aTime, "yyyy-MM", "yyyy年MM月");
                    break;
                case "year":
                    // The year value is used as given, with only the 年 suffix appended and no
                    // parsing.
                    finalTime = aTime + "年";
                    break;
                case "day":
                    finalTime =  DateUtil.getNewDateString(aTime, "yyyy-MM-dd", "yyyy年MM月dd日");
                    break;
            }

            time_date_tv.setText(finalTime+" 销售营收数据");
        }
    }

    @Override
    public void getSaveImgFile(File file) {
        // Runs after a save started by a Douyin, Xhs or save tap; only an Xhs tap goes on to
        // share, while the others just leave the file cached for later taps.
        imgFile = file;
        MLog.e("share", "图片保存" + file.getAbsolutePath());
        if (selectId == R.id.share_xhs) {
            XhsSharesSdkUtils.getInstance().imageXhsShare(this,"",shareText,file);
        }
    }

    @Override
    public void getSaveImgToAlbumUri(Uri uri) {
        // Only a pending Douyin tap shares the album uri; otherwise it is only cached.
        imgUri = uri;
        if (selectId == R.id.share_douyin) {
            DouYinShareSdkUtils.getInstance().shareImage(this, uri, DouYinEntryActivity.class.getCanonicalName(), shareText);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Weibo helper so it can process the outcome of a share it
        // started.
        SinaWeiboSdkUtils.getInstance().onActivityShareResult(requestCode, resultCode, data);
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.share_wx_chat_friend, R.id.share_wx_circle_of_friends, R.id.share_douyin,  R.id.share_xhs, R.id.share_weibo, R.id.share_save})
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.share_wx_chat_friend) {
            // The second argument picks the target: 0 for the chat-friend button here, 1 for the
            // circle button below; both pass the image shopView builds from the scroll view at tap
            // time.
            WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 0, SaveImgPermissionUtil.getInstance().shopView(activity, scrollView));
        } else if (id == R.id.share_wx_circle_of_friends) {
            WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 1, SaveImgPermissionUtil.getInstance().shopView(activity, scrollView));
        } else if (id == R.id.share_weibo) {
            // Without the app installed the tap returns here, leaving selectId and the cached
            // image untouched.
            if (!SinaWeiboSdkUtils.getInstance().isInstalled()) {
                return;
            }
            SinaWeiboSdkUtils.getInstance().imageWeiboShare(SaveImgPermissionUtil.getInstance().shopView(this.activity, scrollView), shareText, "");
        } else if (id == R.id.share_douyin) {
            if (!DouYinShareSdkUtils.getInstance().isInstalled(this)) {
                return;
            }
            // Recorded before the save starts so getSaveImgToAlbumUri knows to share once the uri
            // arrives.
            selectId = view.getId();
            if (imgUri != null) {
                DouYinShareSdkUtils.getInstance().shareImage(this, imgUri, DouYinEntryActivity.class.getCanonicalName(), shareText);
                return;
            }
            SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, scrollView);
        } else if (id == R.id.share_xhs) {
            if (XhsSharesSdkUtils.getInstance().isInstalled(activity)) {
                // As with Douyin, selectId is set before saving so getSaveImgFile completes the
                // share.
                selectId = view.getId();
                if (imgFile != null) {
                    XhsSharesSdkUtils.getInstance().imageXhsShare(this, "",shareText, imgFile);
                    return;
                }else{
                    SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, scrollView);
                }
            }
        } else if (id == R.id.share_save) {
            // Setting selectId to this button makes both save callbacks only cache, so saving
            // never triggers a share.
            selectId = view.getId();
            if (imgFile != null) {
                Util.showTextToast(activity, "图片已保存");
                return;
            }
            SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, scrollView);
        }

    }

}
