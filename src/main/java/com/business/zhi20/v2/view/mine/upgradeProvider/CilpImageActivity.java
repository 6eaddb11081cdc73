/*
 * Lets the user crop a bitmap and returns the result through EventBus. The source image arrives as
 * a sticky InfoAulDentEvent once initView2 registers the activity. That event also sets
 * request_type and select_type, which go back unchanged. initView2 sizes the crop area from the
 * launch extra "type". The finish button crops the image, then after 300 ms posts an
 * InfoAulDentEventNew and closes the screen; cancel only closes it.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.cilpimage.CilpImageLayout;
import com.example.commonlib.commonutil.cilpimage.Options;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  图片裁剪
 */
public class CilpImageActivity extends BaseActivity {

    /**
     * With this type the crop is square: minimum and maximum height both equal the screen width.
     * Any other value, including the default 0 from the one-argument openActivity, gives the tall
     * crop.
     */
    public static final int EDIT_AVATAR_TYPE = 111;

    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.cilp_layout)
    CilpImageLayout layout;


    private Bitmap bitmap;
    /**
     * Both stay 0 until the sticky event arrives. They are posted back unchanged in the result
     * event.
     */
    private int request_type;
    private int select_type;

    public static void openActivity(Context context) {
        context.startActivity(new Intent(context, CilpImageActivity.class));
    }

    public static void openActivity(Context context, int type) {
        Intent intent = new Intent(context, CilpImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_cilpimage_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check avoids a second registration, which EventBus rejects with an exception. A
        // sticky event can be delivered during register, so layout must already be bound at this
        // point.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        int type = getIntent().getIntExtra("type",0);
        int height = 0;
        Options options = new Options();
        if(type==EDIT_AVATAR_TYPE){
            height = Util.getScreenWidth(activity);
            options.max_height = height;
            options.min_height = height;
            layout.setStretchModification(true);
        }else{
            // Uses integer arithmetic, multiplying before dividing. For a screen 1080 px wide:
            // 1080*112 = 120960, and 120960/75 = 1612 px. The minimum height is then 160 dp
            // converted to pixels.
            height = Util.getScreenWidth(activity) * 112/75;
            options.max_height = height;
            options.min_height = Util.dip2px(160.0F);
        }
        options.paddingHeight = Util.dip2px(50.0F);
        options.paddingWidth = 0;
        options.cilpHeight = height;
        options.iconClick = 60;
        layout.setOptions(options);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_finish:
                getImage();
                break;
        }
    }

    /**
     * 获取图片
     */
    public void getImage() {
        // This local variable shadows the bitmap field, so the cropped image is what gets posted,
        // not the original.
        Bitmap bitmap = layout.cilpBitmap();
        /**
         * 裁剪完成后跳转到用户卡片展示页
         */
        if (request_type == 1154){
            LevelUserCard_ShowActivity.openActivity(activity);
        }
        // The Handler binds to the main looper. The card screen, if any, has already been started
        // when the result is posted and the activity finishes 300 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new InfoAulDentEventNew(bitmap,request_type,select_type));
                finish();
            }
        }, 300);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void infoAulDentEvent(InfoAulDentEvent event) {
        if (event == null) {
            return;
        }
        bitmap = event.bitmap;
        select_type = event.select_type;
        request_type = event.type;
        // A null bitmap shows an error toast and closes the screen, so the crop layout is never
        // given a null image.
        if(bitmap == null){
            Util.showTextBToast2(App.INSTANCE,"图片格式错误，请重新选择");
            finish();
            return;
        }
        layout.setImageBitmap(bitmap);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView2.
        EventBus.getDefault().unregister(this);
    }
}
