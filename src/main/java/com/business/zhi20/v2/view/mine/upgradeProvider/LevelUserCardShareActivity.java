/*
 * Builds a shareable level card for the signed-in user and hands it to gallery saving or to share
 * helpers. The user profile from ApiUserModel fills the name, ID, level badge, QR code and a
 * background chosen by user type and level. Some share buttons render shareLayout straight to a
 * bitmap. Others save it to the gallery first and finish in the SaveFileCallBack methods, with
 * selectId naming the pending action. The background can be replaced by a cropped photo, which
 * goes to the crop page and comes back through EventBus. When the passed level bean has user type
 * 1, the screen also shows scrolling message lists and a gift pack flow.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.douyinapi.DouYinEntryActivity;
import com.business.zhi20.v2.model.ApiUserModel;
import com.business.zhi20.v2.model.LevelUserCardModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.newMall.commonView.GreatGiftPackDialogUtil;
import com.business.zhi20.v2.view.newMall.commonView.GreatGiftPackListener;
import com.business.zhi20.v2.view.newMall.commonView.HeadTransTextView;
import com.business.zhi20.v2.view.newMall.commonView.TransListView;
import com.business.zhi20.v2.view.newMall.util.TakeCheckSkuListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveFileCallBack;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.commonutil.sharesdk.DouYinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.SinaWeiboSdkUtils;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.XhsSharesSdkUtils;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.dialog.takePicture.BottomPictureEventBean;
import com.example.commonlib.dialog.takePicture.BottomTakePictureBean;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
import com.example.commonlib.httplib.bean.beanresponse.LevelCardsBackBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.SurprisedPackNestBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.service.TakePictureAfterUtils;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.custom.CircleImageView;
import com.google.zxing.WriterException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself both as the save callback of the shared SaveImgPermissionUtil instance and as
 * an EventBus subscriber, so onDestroy must undo both registrations.
 */
public class LevelUserCardShareActivity extends BaseActivity implements SaveFileCallBack {

    @BindView(R.id.tv_left_back)
    TextView left_text;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_manager)
    TextView right_text;
    @BindView(R.id.share_card_img)
    ImageView shareBg_img;
    @BindView(R.id.iv_level)
    ImageView level_img;
    @BindView(R.id.content_layout_tv_level)
    TextView level_text;

    @BindView(R.id.iv_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView name_text;
    @BindView(R.id.tv_id)
    TextView id_text;
    @BindView(R.id.iv_qr)
    ImageView ivQr;

    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;

    @BindView(R.id.bottom_view)
    View bottomView;

    @BindView(R.id.tv_qr_tips)
    TextView tvQr_tips;


    @BindView(R.id.btn_save)
    TextView btnSave;

    @BindView(R.id.list_share_layout)
    LinearLayout listShareLayout;

    /**
     * Optional bean passed in by openActivity; null means the plain change-background mode, and
     * its user type and buttons decide which header actions and lists appear.
     */
    UserNeedLevelTipsBean.DataBean levelBean;
    @BindView(R.id.transView)
    TransListView transListView;

    @BindView(R.id.second_trans_layout)
    LinearLayout transLayout;

    //分享文字。
    private String shareText;
    //保存当前选中的分享id
    private int selectId = 0;
    /**
     * Background URL picked in setLevelBg; kept so the use-default-background option can reload it
     * after a custom image replaced it.
     */
    private String shareBg_url;

    /**
     * 帮助类
     */
    UploadPicManager uploadPicManager;


    /**
     * Reused buffer for the grant results of permission request 1020; it is cleared on each
     * result.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Built only after the user profile arrives, so until then the change-background tap finds a
     * null manager and does nothing. The three option titles must match the strings checked in
     * uploadSaveImg, because the chosen option is identified by its title.
     */
    private void  initUploadManager(){
        uploadPicManager=new UploadPicManager(activity,null, 26);
        uploadPicManager.setImageTYPE("headimg");
        List<BottomTakePictureBean> pictureBeanList = new ArrayList<>();
        BottomTakePictureBean takePictureBean = new BottomTakePictureBean();
        takePictureBean.title = "拍摄";
        takePictureBean.isClick = true;
        pictureBeanList.add(takePictureBean);
        BottomTakePictureBean takePictureBean1 = new BottomTakePictureBean();
        takePictureBean1.title = "从相册选择";
        takePictureBean1.isClick = true;
        pictureBeanList.add(takePictureBean1);
        BottomTakePictureBean takePictureBean2 = new BottomTakePictureBean();
        takePictureBean2.title = "使用默认背景";
        takePictureBean2.isClick = true;
        pictureBeanList.add(takePictureBean2);
        uploadPicManager.setStyle(54, pictureBeanList);
    }
    private void intUser(MyInfos.DataBean myInfoBean) {
        // The share text and the QR code both carry the same URL, made from the share base address
        // plus the user id.
        String url = InterfaceAddress.QR_CODE_SHARE + myInfoBean.getId();
        shareText = "[示例健康App]轻享减脂创业平台\n" + url;
        setLevelBg(myInfoBean);

        Bitmap qrBitmap = null;

        // A plain black QR code is drawn at once so the card is never without one. The Glide
        // callback below replaces it with a version carrying the round avatar in the centre. If
        // the avatar fails to load, the plain code stays; if encoding throws here, the view stays
        // empty until the avatar version arrives.
        try {
            qrBitmap = BitmapUtil.createQRCode(url, Util.dip2px(activity, 64.0f), "#ff000000");
            ivQr.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        GlideImgManager.glideLoader(activity, myInfoBean.getHeadimg(), circleImageView);
        name_text.setText(myInfoBean.getUsername());
        id_text.setText("ID:" + Util.setInfoIdCharNumber(myInfoBean.getId() + ""));
        // The badge depends on four fields together: user type, level id, retail level and user
        // level type.
        level_img.setImageResource(LevelImgUtils.getInstance().getShareLevelImg(myInfoBean.getUser_type(),
                myInfoBean.getLevel_id(), myInfoBean.getRetail_level(), myInfoBean.getUser_level_type()));
        GlideApp.with(activity)
                .asBitmap()
                .load(myInfoBean.getHeadimg())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Bitmap logo = BitmapUtil.createCircleImage(resource);
                        // Uses the same URL and 64dp size as the plain code, so swapping the image
                        // does not change the layout.
                        Bitmap qrBitmap = BitmapUtil.createQRImage(url, Util.dip2px(activity, 64.0f), logo);
                        ivQr.setImageBitmap(qrBitmap);
                    }
                });
        initUploadManager();

    }

    /**
     * Rows are stacked with a 16dp bottom margin; the time argument is 1 for the parent entry and
     * 2 for the user's own entry, as passed by the list observer.
     */
    private HeadTransTextView obtainTextView(LevelUserDanMu.KAUserBean kaBean, int time) {
        HeadTransTextView textView = new HeadTransTextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, Util.dip2px(16.0f));
        textView.setLayoutParams(params);
        textView.setServiceData("#cc0E2035", kaBean, levelBean, time);
        return textView;

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share_level_user_card);
    }

    public static void openActivity(Context context, String type, UserNeedLevelTipsBean.DataBean dataBean) {
        Intent intent = new Intent(context, LevelUserCardShareActivity.class);
        intent.putExtra("type_title", type);
        // When no bean is given the extra is simply absent, and the activity reads null and runs
        // in change-background mode.
        if (dataBean != null) {
            intent.putExtra("levelBean", dataBean);
        }
        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        SinaWeiboSdkUtils.getInstance().initSdk(this);
        SaveImgPermissionUtil.getInstance().setCallBackListener(this);
        // Guarded because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String typeTitle = getIntent().getStringExtra("type_title");
        levelBean = (UserNeedLevelTipsBean.DataBean) getIntent().getSerializableExtra("levelBean");

        LevelUserCardModel model = ViewModelProviders.of(this).get(LevelUserCardModel.class);
        right_text.setTextSize(15.0f);
        right_text.setTextColor(Color.parseColor("#528DFF"));
        // Cleared before the list observer appends rows, so each start begins with an empty
        // column.
        transLayout.removeAllViews();
        if (levelBean != null) {
            // A non-empty buttons list turns the header action into the real-name verification
            // entry; onClick checks the same condition to choose its target.
            if (levelBean.getButtons() != null && levelBean.getButtons().size() > 0) {
                right_text.setText("实名认证");
            }
            if (levelBean.getUser_type() == 1) {
                left_text.setVisibility(View.VISIBLE);
                left_text.setText("工作台");
                left_text.setTextSize(15.0f);
                left_text.setTextColor(Color.parseColor("#1e223b"));
                transListView.setVisibility(View.VISIBLE);
                transLayout.setVisibility(View.VISIBLE);
                //升级发货
                GreatGiftPackDialogUtil.getInstance().upgradedShipment(this, new TakeCheckSkuListener() {
                    @Override
                    public void finish() {
                        model.checkSurprisedNest();

                    }
                });
                //弹幕
                model.listDanMu();
            } else {
                transListView.setVisibility(View.GONE);
                transLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a bean the header action changes the background; setLevelBg may still hide
            // it depending on the profile's user type.
            right_text.setText("更换背景");
            transListView.setVisibility(View.GONE);
            transLayout.setVisibility(View.GONE);

        }

        circleImageView.setBorderWidth(Util.dip2px(1.0f));

        mTvTitle.setText(typeTitle);
        // The loading state is cleared by the profile observer or by the error observer, whichever
        // fires.
        showLoading();
        ApiUserModel apiUserModel = ViewModelProviders.of(this).get(ApiUserModel.class);
        apiUserModel.getMyInfo();
        apiUserModel.myInfoData.getSuccessLiveData().observe(this, myInfosLiveDataResult -> {
            hideLoading();
            intUser(myInfosLiveDataResult.getBody());
        });
        apiUserModel.errorData.getErrorLiveData().observe(this, errorData ->{
            hideLoading();
            showError(errorData.getMsg());
        });

        model.nestBeanRequestLiveData.getSuccessLiveData().observe(this, surprisedPackNestBeanLiveDataResult -> {
            //判断有没有领取
            surprisedNestBean = surprisedPackNestBeanLiveDataResult.getBody();
            // Status 0 or below does nothing. Status 2 shows the gift dialog at once. Any other
            // positive status, e.g. 1, first calls putTakeNest(0) and shows the dialog only when
            // that call succeeds.
            if (surprisedNestBean.status > 0) {

                if (surprisedNestBean.status == 2) {
                    //还没有领取。
                    showGiftDialog();
                } else {
                    showLoading();
                    model.putTakeNest(0);
                }
            }

        });
        model.putSuccessLiveData.getSuccessLiveData().observe(this, objectLiveDataResult -> {
            hideLoading();
            showGiftDialog();
        });

        // The list data feeds the scrolling view. The parent row is added before the user's own
        // row, so it appears above it whenever both are present.
        model.danMuRequestLiveData.getSuccessLiveData().observe(this, levelUserDanMuLiveDataResult -> {
            LevelUserDanMu levelUserDanMu = levelUserDanMuLiveDataResult.getBody();
            transListView.setData(levelUserDanMu.ka_list);
            if (levelUserDanMu.parent != null) {
                transLayout.addView(obtainTextView(levelUserDanMu.parent, 1));
            }
            if (levelUserDanMu.my_ka != null) {
                transLayout.addView(obtainTextView(levelUserDanMu.my_ka, 2));
            }
        });
        // Errors from either ViewModel are handled the same way: the loading state is hidden and
        // the message is shown.
        model.errorData.getErrorLiveData().observe(this, errorData -> {
            hideLoading();
            showError(errorData.getMsg());
        });
    }

    SurprisedPackNestBean surprisedNestBean;

    /**
     * Reads surprisedNestBean, so it must run after the nest observer has stored a result.
     */
    public void showGiftDialog() {
        GreatGiftPackDialogUtil.getInstance().showDialog(this, surprisedNestBean, new GreatGiftPackListener() {
            @Override
            public void take() {
            }
        });
    }

    /**
     * Receives every String posted on the bus; only the exact "selectGift_dismiss" value closes
     * the dialog and shows the claimed toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disGiftDialog(String t) {
        if (!TextUtils.isEmpty(t) && t.equals("selectGift_dismiss")) {
            //领取成功
            GreatGiftPackDialogUtil.getInstance().dismissDialog();
            Util.showTextBToast2(activity, "恭喜你大礼包已领取");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoAulDentEvent(InfoAulDentEventNew eventNew) {
        if (eventNew == null) {
            return;
        }
        // Type 2 carries the cropped image back from the crop page. Any Glide request on the view
        // is cleared first, so a slow background load cannot later overwrite the custom bitmap.
        if (eventNew.type == 2) {
            Glide.with(activity).clear(shareBg_img);
            if (eventNew.bitmap == null) {
                Util.showTextBToast2(App.INSTANCE, "图片格式错误，请重新选择");
                return;
            }
            shareBg_img.setImageBitmap(eventNew.bitmap);
            MLog.e("ffff", "infoAulDentEvent----返回图片");
        }
    }

    public static final int REQUEST_IMAGE_CROP = 1154;

    /**
     * 选图或拍照后打开剪裁页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 1 is the album pick; the picked image is decoded from the returned intent
            // data.
            case 1:
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The crop page is started once the bitmap is read. The event is posted sticky,
                // so the crop page still receives it even if it subscribes after the post.
                Bitmap albumBitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                if (albumBitmap == null) {
                    return;
                }
                CilpImageActivity.openActivity(activity);
                EventBus.getDefault().postSticky(new InfoAulDentEvent(albumBitmap, REQUEST_IMAGE_CROP, 1));

                break;

            case 3: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The camera writes to a Uri owned by the upload manager, so the photo is read
                // back from that Uri rather than from the intent.
                Bitmap photoBitmap = SaveUtils.getPhotoBitmap(activity, uploadPicManager.getTakeImgUri());
                if (photoBitmap == null) {
                    return;
                }
                CilpImageActivity.openActivity(activity);
                //发通知
                EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, REQUEST_IMAGE_CROP, 3));
            }
            break;
            // Other request codes go to the Weibo helper so it can finish a share result; a non-OK
            // album or camera result returns without reaching it.
            default:
                SinaWeiboSdkUtils.getInstance().onActivityShareResult(requestCode, resultCode, data);
        }
    }


    @OnClick({R.id.btn_save, com.example.commonlib.R.id.rlt_back, R.id.tv_manager, R.id.share_save, R.id.share_wx_chat_friend, R.id.share_wx_circle_of_friends,
            R.id.share_weibo, R.id.share_douyin, R.id.share_xhs})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
            // Save only: selectId is stored, but neither save callback has a case for these ids,
            // so the image just lands in the gallery.
            case R.id.share_save://保存到相册
                selectId = view.getId();
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, shareLayout);
                break;
            // The Xiaohongshu share needs a saved file, so it saves first and continues in
            // getSaveImgFile. It returns early when the app is not installed.
            case R.id.share_xhs:
                //小红书
                if (!XhsSharesSdkUtils.getInstance().isInstalled(activity)) {
                    return;
                }
                selectId = view.getId();
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, shareLayout);
                break;
            case R.id.share_wx_chat_friend:
                //微信好友
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 0, SaveImgPermissionUtil.getInstance().shopView(activity, shareLayout));
                break;
            case R.id.share_wx_circle_of_friends:
                //微信朋友圈
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 1, SaveImgPermissionUtil.getInstance().shopView(activity, shareLayout));
                break;
            case R.id.share_weibo:
                //微博
                if (!SinaWeiboSdkUtils.getInstance().isInstalled()) {
                    return;
                }
                // Weibo also shares the rendered bitmap directly, together with shareText.
                SinaWeiboSdkUtils.getInstance().imageWeiboShare(SaveImgPermissionUtil.getInstance().shopView(activity, shareLayout), shareText, "");
                break;
            case R.id.share_douyin:
                if (!DouYinShareSdkUtils.getInstance().isInstalled(this)) {
                    return;
                }
                //抖音
                selectId = view.getId();
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, shareLayout);

                break;
            case com.example.commonlib.R.id.rlt_back://返回
                // Users of type 1 are sent to the main screen before this one finishes; others
                // just go back.
                if (levelBean != null && levelBean.getUser_type() == 1) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                }
                activity.finish();
                break;
            case R.id.tv_manager://实名认证或更换背景
                // Same condition as the header text in initView2, so the action always matches its
                // label.
                if (levelBean != null && levelBean.getButtons() != null && levelBean.getButtons().size() > 0) {
                    startActivity(new Intent(activity, InformationCollectionActivity.class).putExtra("isStepInto", true));
                } else {
                    if (uploadPicManager != null) {
                        uploadPicManager.addPhoto("摄像头权限用于更换背景图片");
                    }
                }

                break;


        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 1020 is the one handled here. Results are compared against the upload manager's
        // expected permission count, and the explanation dialog appears only when that count is
        // reached and at least one permission was denied. An empty result array, as when the
        // request is interrupted, is ignored.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    mRequestPermissionResult.add(grantResult);
                }
                // Reads uploadPicManager without a null check, so it relies on a request 1020
                // being started only through that manager.
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount && !EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    uploadPicManager.showPermissionDialog();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The helper instance outlives this activity and holds it as its callback listener, so it
        // is cleared here.
        SaveImgPermissionUtil.getInstance().clear();
        if (transListView != null) {
            transListView.clear();
        }
        if (uploadPicManager != null) {
            // Nulled after destroying so later paths that check for null, such as the
            // change-background tap, do nothing.
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (transListView != null) {
            transListView.onStop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts scrolling only when the list is visible; for hidden lists in non-type-1 modes
        // it stays stopped.
        if (transListView != null && transListView.getVisibility() == View.VISIBLE) {
            transListView.onStart();
        }
    }

    private void setLevelBg(MyInfos.DataBean myInfoBean) {
        String levelWord;
        LevelCardsBackBean levelCardsBackBean = myInfoBean.getShop_level_cards_background();

        LevelCardsBackBean.CardContent content;
        // User type 1 uses the provider backgrounds and keeps the QR code and share row. Any other
        // type uses the retail backgrounds, hides the QR code and share row, and shows only the
        // save button.
        if (myInfoBean.getUser_type() == 1) {

            right_text.setVisibility(View.VISIBLE);
            ivQr.setVisibility(View.VISIBLE);
            tvQr_tips.setVisibility(View.VISIBLE);
            // With a bean but no buttons there is no verification target, so the header action is
            // hidden even for type 1.
            if (levelBean != null && ((levelBean.getButtons() == null || levelBean.getButtons().size() == 0))) {
                right_text.setVisibility(View.GONE);
            }
            levelWord = myInfoBean.getLevel_msg();
            // User level type 50 picks the consumer background whatever the level id. Otherwise
            // level ids 2–5 map to their own entries and anything else falls back to level 1. For
            // example, level_id 3 gives provider_3, while 0 or 7 gives provider_1.
            if (myInfoBean.getUser_level_type() == 50) {
                content = levelCardsBackBean.getProvider().getProvider_consumer();
            } else {
                switch (myInfoBean.getLevel_id()) {

                    case 2:
                        content = levelCardsBackBean.getProvider().getProvider_2();
                        break;
                    case 3:
                        content = levelCardsBackBean.getProvider().getProvider_3();
                        break;
                    case 4:
                        content = levelCardsBackBean.getProvider().getProvider_4();
                        break;
                    case 5:
                        content = levelCardsBackBean.getProvider().getProvider_5();
                        break;
                    default:
                        content = levelCardsBackBean.getProvider().getProvider_1();
                }

            }
        } else {
            btnSave.setVisibility(View.VISIBLE);
            right_text.setVisibility(View.GONE);
            listShareLayout.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the space of these views, so the card keeps its
            // layout without the QR code.
            bottomView.setVisibility(View.INVISIBLE);
            ivQr.setVisibility(View.INVISIBLE);
            tvQr_tips.setVisibility(View.INVISIBLE);
            levelWord = myInfoBean.getRetail_level_msg();
            // Retail levels 2 and 3 have their own backgrounds; any other value, such as 0 or 1,
            // uses retail_0.
            switch (myInfoBean.getRetail_level()) {
                case 2:
                    content = levelCardsBackBean.getRetail().getRetail_2();
                    break;
                case 3:
                    content = levelCardsBackBean.getRetail().getRetail_3();
                    break;
                default:
                    content = levelCardsBackBean.getRetail().getRetail_0();

            }
        }
        // Stored so the default-background option can restore this image later.
        shareBg_url = content.getBackground();
        level_text.setText(levelWord);
        GlideImgManager.glideLoader(activity, shareBg_url, shareBg_img);
    }

    @Override
    public void getSaveImgFile(File imgFile) {

        MLog.e("share", "图片保存" + imgFile.getAbsolutePath());
        switch (selectId) {
            case R.id.share_xhs:
                XhsSharesSdkUtils.getInstance().imageXhsShare(this, "", shareText, imgFile);
                break;

        }
    }

    @Override
    public void getSaveImgToAlbumUri(Uri imgUri) {
        switch (selectId) {
            case R.id.share_douyin:
                DouYinShareSdkUtils.getInstance().shareImage(this, imgUri, DouYinEntryActivity.class.getCanonicalName(), shareText);
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSaveImg(BottomPictureEventBean event) {
        if (event == null) {
            return;
        }
        String title = event.bottomTakePictureBean.title;
        switch (title) {
            case "使用默认背景":
                GlideImgManager.glideLoader(activity, shareBg_url, shareBg_img);
                break;

        }
    }
}
