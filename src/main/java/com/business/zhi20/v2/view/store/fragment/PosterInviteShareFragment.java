/*
 * Builds a shareable poster for an invite or a shop share and hands it to PosterShareActivity as a
 * bitmap. newInstance packs the user's and the upline's details into arguments. initView reads
 * them back, setUserData decides whose name, ID, avatar and QR code to show, and loadImage fetches
 * the poster background. The activity then calls shareLink for the link and shot to capture
 * contentLayout, which works only after that view has been laid out and drawn.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.QrCodeUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.UserShopInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.GlideApp;

/**
 * 用户邀请 海报截屏功能
 */
public class PosterInviteShareFragment extends BaseFragment implements PosterShareActivity.Screenshot {

    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.tv_share_name)
    TextView tvShareName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.iv_share_qr)
    ImageView ivShareQr;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.llt_content_share)
    LinearLayout llt_content_share;

    /**
     * Start as the current user's values and may be overwritten with the parent values in
     * setUserData.
     */
    String userName, userHeading, imagePath;
    private int parent_id;
    private String parent_name;
    private String parent_img;
    int userId, levelId;
    public static final int TYPE_INVITE = 1;
    public static final int TYPE_SHOP_SHARE = 2;
    /**
     * Overwritten in initView; a missing type argument reads as 0, which both the QR code and
     * shareLink treat the same way as TYPE_SHOP_SHARE.
     */
    private int type = TYPE_INVITE;

    private void loadImage() {
        // Uses the App.INSTANCE context instead of the fragment, so the request is not tied to
        // this fragment's lifecycle; the bitmap is set on imgPoster whenever it arrives.
        GlideApp.with(App.INSTANCE)
                .asBitmap()
                .load(imagePath)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imgPoster.setImageBitmap(resource);
                    }
                });
    }

    /**
     * infos.getData() must be non-null. The upline id comes from getUpnum and is stored under
     * parent_id.
     */
    public static PosterInviteShareFragment newInstance(UserShopInfos infos, String path, int type) {
        PosterInviteShareFragment fragment = new PosterInviteShareFragment();
        // 设置参数
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putInt("type", type);
        args.putInt("level_id", infos.getData().getLevel_id());
        args.putString("userName", infos.getData().getUsername());
        args.putInt("userId", infos.getData().getUser_id());
        args.putString("userHeading", infos.getData().getHeadimg());
        args.putString("parent_name", infos.getData().getParent_name());
        args.putInt("parent_id", infos.getData().getUpnum());
        args.putString("parent_img", infos.getData().getParent_headimg());
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        return inflater.inflate(R.layout.fragment_zhi_poster_invite_share_fragment, container, false);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        // Without arguments nothing is read, and the name, ID, avatar, QR code and poster all stay
        // unset.
        if (getArguments() != null) {
            levelId = getArguments().getInt("level_id");
            imagePath = getArguments().getString("path");
            type = getArguments().getInt("type");//分享类型
            userName = getArguments().getString("userName");
            userId = getArguments().getInt("userId");
            userHeading = getArguments().getString("userHeading");
            parent_name = getArguments().getString("parent_name");
            parent_id = getArguments().getInt("parent_id");
            parent_img = getArguments().getString("parent_img");
            setUserData();//设置用户数据
            loadImage();
        }
    }

    private void setUserData() {
        // 用户类型为2或等级不在3-5之间时显示上级的数据
        // 传递过来的用户  userId userName  userHeading  ， --》 上级  parent_name  parent_id parent_img
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2 || levelId < 3 || levelId > 5) {
            userId = parent_id;
            userName = parent_name;
            userHeading = parent_img;
        }

        // A null name falls back to the formatted ID.
        tvShareName.setText(userName != null ? userName : Util.setInfoIdCharNumber("" + userId));
        tvId.setText("ID:" + Util.setInfoIdCharNumber("" + userId));
        BitmapUtil.setCircularBitmap(imgPhoto, userHeading, R.mipmap.icon_default_avatar);

        //创建二维码
        Bitmap img = QrCodeUtil.createQRCodeWithLogo((type == TYPE_INVITE) ? InterfaceAddress.QR_CODE_SHARE3 + userId : InterfaceAddress.QR_CODE_SHARE4 + userId
                , BitmapFactory.decodeResource(getResources(), R.mipmap.zhi_v2_logo));
        ivShareQr.setImageBitmap(img);

    }

    @Override
    public String shareLink() {
        // Reads the id from shared preferences rather than the userId field, so the link ignores
        // the upline substitution made in setUserData.
        String Userid = SpUtils.getString(getContext(), "userid");
        return type == TYPE_INVITE ? InterfaceAddress.QR_CODE_SHARE + Userid : InterfaceAddress.QR_CODE_SHARE4 + Userid;
    }

    @Override
    public void shot(PosterShareActivity.ScreenshotListener listener) {
        listener.callShot(shopView(contentLayout));
    }

    /**
     * 截屏，卡片区域背景
     */
    private Bitmap shopView(View v) {
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap drawingCache = v.getDrawingCache();
        // Crops the drawing cache to the measured size. With a zero width or height createBitmap
        // throws, so contentLayout must already be measured. The cache is turned off and destroyed
        // afterwards so it does not stay allocated.
        Bitmap bitmap = Bitmap.createBitmap(drawingCache, 0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        v.setDrawingCacheEnabled(false);
        v.destroyDrawingCache();
        return bitmap;
    }

}
