/*
 * Shows the signed-in user's level card with a QR code, and lets the user confirm a background
 * image chosen elsewhere. On start, the activity registers with EventBus, hides the share list,
 * shows the cancel/OK buttons, and fills the card from the cached user info. The QR content is a
 * share address followed by the user id: a plain QR code is drawn first, then redrawn with the
 * round avatar once Glide delivers it. A type-1154 event supplies the background bitmap, and OK
 * posts that bitmap back as a type-2 event. The activity unregisters from EventBus in onDestroy.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
import com.example.commonlib.httplib.bean.beanresponse.LevelCardsBackBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.custom.CircleImageView;
import com.google.zxing.WriterException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LevelUserCard_ShowActivity extends BaseActivity {

    /**
     * The intent carries no extras, because everything shown is read from Zhi20SSO's cached user
     * info.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, LevelUserCard_ShowActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView name_text;
    @BindView(R.id.tv_id)
    TextView id_text;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_qr_tips)
    TextView tvQr_tips;
    @BindView(R.id.content_layout_tv_level)
    TextView level_text;
    @BindView(R.id.iv_level)
    ImageView level_img;
    @BindView(R.id.share_card_img)
    ImageView shareBg_img;
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.list_share_layout)
    LinearLayout listShareLayout;
    /**
     * btn_layout is bound only by this activity's binding, and it holds the cancel and OK buttons
     * handled in onClick.
     */
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_share_level_user_card);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this guard keeps a repeated
        // initView2 call from failing. The matching unregister happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("");
        // These steps hide the share controls and show the confirm buttons and the QR area.
        bottomView.setVisibility(View.INVISIBLE);
        listShareLayout.setVisibility(View.GONE);
        btnLayout.setVisibility(View.VISIBLE);
        circleImageView.setBorderWidth(Util.dip2px(1.0F));
        ivQr.setVisibility(View.VISIBLE);
        tvQr_tips.setVisibility(View.VISIBLE);
        final MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();
        // For example, a user id of 123 gives QR_CODE_SHARE followed by "123". The plain code and
        // the avatar version both encode this same string.
        final String qrContent = InterfaceAddress.QR_CODE_SHARE + dataBean.getId();
        setLevelBg(dataBean);
        try {
            // The plain black 64dp code is shown immediately. If encoding throws WriterException,
            // the error is only printed, and ivQr stays empty unless the avatar version below
            // succeeds.
            final Bitmap createQRCodeBitmap = BitmapUtil.createQRCode(qrContent, Util.dip2px(this.activity, 64.0F), "#ff000000");
            ivQr.setImageBitmap(createQRCodeBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        GlideImgManager.glideLoader(this.activity, dataBean.getHeadimg(), circleImageView);
        name_text.setText(dataBean.getUsername());
        // The displayed id is the user id passed through Util.setInfoIdCharNumber, with "ID:" put
        // in front.
        id_text.setText("ID:" + Util.setInfoIdCharNumber("" + dataBean.getId()));
        // The level badge is chosen from four user fields together: user_type, level_id,
        // retail_level and user_level_type.
        level_img.setImageResource(LevelImgUtils.getInstance().getShareLevelImg(dataBean.getUser_type(), dataBean.getLevel_id(), dataBean.getRetail_level(), dataBean.getUser_level_type()));

        // Once the avatar is loaded, redraw the QR code with the round avatar in it
        GlideApp.with(activity).asBitmap().load(dataBean.getHeadimg()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resources, @Nullable Transition<? super Bitmap> transition) {
                // Uses the same content and 64dp size as the plain code. If the avatar never
                // loads, this never runs and the plain code stays. The load follows this
                // activity's lifecycle.
                Bitmap roundedAvatarBitmap = BitmapUtil.createCircleImage(resources);
                Bitmap ivXXCodeQR = BitmapUtil.createQRImage(qrContent, Util.dip2px(LevelUserCard_ShowActivity.this.activity, 64.0F), roundedAvatarBitmap);
                ivQr.setImageBitmap(ivXXCodeQR);
            }
        });
    }

    /**
     * Sets level_text from level_msg when user_type is 1, and from retail_level_msg for any other
     * user_type.
     */
    private void setLevelBg(MyInfos.DataBean dataBean) {
        String level_msg;
        LevelCardsBackBean levelCardsBackBean = dataBean.getShop_level_cards_background();
        if (dataBean.getUser_type() == 1) {
            level_msg = dataBean.getLevel_msg();
            switch (dataBean.getLevel_id()) {
                case 0:
                case 1:
                    levelCardsBackBean.getProvider().getProvider_1().getText_color();
                    levelCardsBackBean.getProvider().getProvider_1().getBackground();
                    break;
                case 2:
                    levelCardsBackBean.getProvider().getProvider_2().getText_color();
                    levelCardsBackBean.getProvider().getProvider_2().getBackground();
                    break;
                case 3:
                    levelCardsBackBean.getProvider().getProvider_3().getText_color();
                    levelCardsBackBean.getProvider().getProvider_3().getBackground();
                    break;
                case 4:
                    levelCardsBackBean.getProvider().getProvider_4().getText_color();
                    levelCardsBackBean.getProvider().getProvider_4().getBackground();
                    break;
                case 5:
                    levelCardsBackBean.getProvider().getProvider_5().getText_color();
                    levelCardsBackBean.getProvider().getProvider_5().getBackground();
                    break;
            }
        } else {
            level_msg = dataBean.getRetail_level_msg();
        }
        level_text.setText(level_msg);
    }

    /*背景图片*/
    private Bitmap bitmap;
    /**
     * select_type comes from the last type-1154 event and is passed back unchanged in the OK
     * event.
     */
    private int select_type;
    private int request_type;

    /**
     * MAIN thread mode lets this handler touch views directly, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoAulDentEvent(InfoAulDentEventNew iaden) {
        if (iaden == null) {
            return;
        }
        // Only type 1154 is handled, so the type-2 event this activity posts on OK is ignored here
        // even though it is still registered.
        if (iaden.type == 1154) {
            // The stored fields are overwritten before the null check. An event with a null bitmap
            // therefore clears any earlier image, and OK does nothing until a valid image arrives,
            // although shareBg_img keeps showing the previous picture.
            bitmap = iaden.bitmap;
            select_type = iaden.select_type;
            request_type = iaden.type;
            if (bitmap == null) {
                // The toast is shown through App.INSTANCE instead of the activity context.
                Util.showTextBToast2(App.INSTANCE, "图片格式错误，请重新选择");
                return;
            }
            shareBg_img.setImageBitmap(bitmap);
        }
    }

    /**
     * The back button and the cancel button both just finish without posting anything.
     */
    @OnClick({R.id.rlt_back, R.id.btn_cancel, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ok:
                // With no bitmap received yet, OK is ignored and the activity stays open.
                if (bitmap == null) {
                    return;
                }
                // The event posts before finish(), and subscribers on the main thread receive it
                // while this activity is still alive.
                EventBus.getDefault().post(new InfoAulDentEventNew(bitmap, 2, select_type));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register call in initView2, so no events are delivered to a
        // destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
