/*
 * Shows a share account's name, ID, logo and a QR code with the account's round head image in the
 * middle. Construction starts a share-config request, and its reply goes to setShare. setShare
 * fills the texts and logo, then loads the head image to build the QR code for the share URL. The
 * request is disposed when the view leaves the window and started again when it returns, with a
 * flag making sure only a request that was cut short is repeated.
 */
package com.business.zhi20.v2.view.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.QrCodeUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MineShareConfigBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.GlideApp;

import io.reactivex.disposables.Disposable;

public class CircleOfFriendsUserBottomView extends FrameLayout {
    ImageView qrCode;
    TextView shoubaName;
    TextView shoubaId;
    ImageView shoubaLogo;
    /**
     * The running share-config request, kept so onDetachedFromWindow can cancel it.
     */
    private Disposable shoubaDisposable;
    /**
     * Set only when detaching disposed a request, so the next attach repeats the fetch once.
     */
    private boolean shoubaRequestCancelled;

    public CircleOfFriendsUserBottomView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CircleOfFriendsUserBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircleOfFriendsUserBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 获取收吧的数据
     */

    private void getShouba_data() {
        // Only a reply with status true and non-null data reaches setShare; errors are dropped,
        // leaving the views as inflated.
        shoubaDisposable = RetrofitManager.build(MyApplication.isIntance).getShareConfig().compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status) {
                        if (rsp.data != null) {
                            setShare(rsp.data.configs.shouba);
                        }
                    }
                }, err -> {

                });
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_circle_friends_user_save, this, true);
        qrCode = view.findViewById(R.id.iv_qr);
        shoubaName = view.findViewById(R.id.tv_name);
        shoubaId = view.findViewById(R.id.tv_id);
        shoubaLogo = view.findViewById(R.id.logo_sb);
        getShouba_data();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the flag before fetching, so a further attach without a detach in between does
        // not fetch again.
        if (shoubaRequestCancelled) {
            shoubaRequestCancelled = false;
            getShouba_data();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a request that is not yet disposed is cancelled and flagged, so a reattach repeats
        // only a fetch that this detach stopped.
        if (shoubaDisposable != null && !shoubaDisposable.isDisposed()) {
            shoubaDisposable.dispose();
            shoubaRequestCancelled = true;
        }
        super.onDetachedFromWindow();
    }

    private void setShare(MineShareConfigBean.MineShareConfigShouba shouba) {
        String toUrl = shouba.shouba_share_url;
        shoubaName.setText(shouba.shouba_username);
        shoubaId.setText("ID：" + shouba.shouba_id);
        BitmapUtil.setGlideImage(shoubaLogo, shouba.shouba_logo_url, R.mipmap.shou_ba_friend_save_icon);

        // The head image loads with the application context rather than this view's, and the QR
        // code is built only once that image has loaded; if the load fails, no QR bitmap is set.
        GlideApp.with(App.INSTANCE)
                .asBitmap()
                .load(shouba.shouba_headimg)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {//加载成功
                        // The head image is cropped to a circle and used as the logo of a QR code
                        // that encodes the share URL, with the size given as 50 dp converted to
                        // pixels.
                        Bitmap circleBitmap = BitmapUtil.createCircleImage(resource);
                        //生成带有头像的二维码
                        Bitmap bitmap = QrCodeUtil.createQRCodeWithLogo(toUrl,
                                Util.dip2px(getContext(), 50.0F), circleBitmap, 1);
                        qrCode.setImageBitmap(bitmap);
                    }
                });

    }
}
