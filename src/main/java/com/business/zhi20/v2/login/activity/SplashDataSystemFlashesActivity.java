/*
 * Shows a second splash page with a remote image and the signed-in user's avatar, name and level
 * for a configured number of seconds, then opens the main screen. The static openActivity reads
 * the splash config cached under "splashScreen_data". If that config has no entry or image URL for
 * this page, it posts an UpgradeUpdataEvent with the user's level and type and opens MainActivity
 * at once. Otherwise it packs the image URL, duration and optional colours into extras for this
 * activity. initView2 reads those extras, fills the views and starts a countdown whose finish
 * posts the same event, forwards the tips data to MainActivity and closes this page.
 */
package com.business.zhi20.v2.login.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UpgradeUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenImgBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.custom.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class SplashDataSystemFlashesActivity extends BaseActivity {
    @BindView(R.id.img_start_page)
    ImageView imgStart;
    @BindView(R.id.headImg)
    CircleImageView circleImageView;
    @BindView(R.id.nameText)
    TextView nameText;
    @BindView(R.id.welcome_text)
    TextView welText;
    /**
     * Kept in a field so onDestroy can cancel it; otherwise onFinish could still open MainActivity
     * after this page is gone.
     */
    private CountDownTimer cdTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash_data_system_flashes);
    }

    /**
     * allTipsBeanData is passed on unchanged on every path, so MainActivity receives it whether or
     * not this page is shown.
     */
    public static void openActivity(Context mContext, AllTipsBean.DataBean allTipsBeanData) {
        SplashScreenSkinBean splashScreenSkinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
        if (splashScreenSkinBean == null || splashScreenSkinBean.getSplash_screen_datasystem() == null) {
            // 直接进入到主页
            EventBus.getDefault().post(new UpgradeUpdataEvent(Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id(),
                    Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()));
            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("allTipsBeanData", allTipsBeanData));
            return;
        }
        SplashScreenImgBean splashScreenImgBean = splashScreenSkinBean.getSplash_screen_datasystem();
        // An entry with no image URL takes the same shortcut as a missing entry, since there would
        // be nothing to show.
        if (TextUtils.isEmpty(splashScreenImgBean.getSplash_screen_image())) {
            EventBus.getDefault().post(new UpgradeUpdataEvent(Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id(),
                    Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()));
            mContext.startActivity(new Intent(mContext, MainActivity.class).putExtra("allTipsBeanData", allTipsBeanData));
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("imageUrl", splashScreenImgBean.getSplash_screen_image());
        // The duration travels as the config's string of seconds and is parsed only in initView2.
        intent.putExtra("duringTime", splashScreenImgBean.getSplash_screen_during());
        intent.putExtra("allTipsBeanData", allTipsBeanData);
        // The colours are added only when non-empty, so initView2 sees null for an unset colour
        // and the layout's default colours stay.
        if (!TextUtils.isEmpty(splashScreenImgBean.getSplash_username_text_color())) {
            intent.putExtra("nameColor", splashScreenImgBean.getSplash_username_text_color());
        }
        if (!TextUtils.isEmpty(splashScreenImgBean.getSplash_welcome_text_color())) {
            intent.putExtra("welcomeColor", splashScreenImgBean.getSplash_welcome_text_color());
        }
        intent.setClass(mContext, SplashDataSystemFlashesActivity.class);
        mContext.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        String duringTime = getIntent().getStringExtra("duringTime");
        String nameColor = getIntent().getStringExtra("nameColor");
        String welcomeColor = getIntent().getStringExtra("welcomeColor");
        Glide.with(activity).load(imageUrl).into(imgStart);
        MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();
        circleImageView.setBorderWidth(Util.dip2px(1.0F));
        BitmapUtil.setGlideImage(circleImageView, dataBean.getHeadimg(), R.mipmap.icon_default_avatar);
        // The user name and the level message are joined by two tab characters.
        nameText.setText(dataBean.getUsername() + "\t\t" + dataBean.getLevel_msg());
        // Color.parseColor throws for a string it cannot read, and both calls share one try. A bad
        // name colour therefore also skips the welcome colour, and the layout defaults remain.
        try {
            if (!TextUtils.isEmpty(nameColor)) {
                nameText.setTextColor(Color.parseColor(nameColor));
            }
            if (!TextUtils.isEmpty(welcomeColor)) {
                welText.setTextColor(Color.parseColor(welcomeColor));
            }
        } catch (Exception e) {

        }
        // A missing duration leaves d at 0, so the timer finishes almost at once; "3" becomes 3 *
        // 1000 = 3000 ms.
        long d = 0;
        if (!TextUtils.isEmpty(duringTime)) {
            d = Long.parseLong(duringTime);
        }
        checkTime(d * 1000);
    }

    private void checkTime(long time) {
        // The 1000 ms tick does nothing because onTick is empty; only onFinish acts.
        cdTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                EventBus.getDefault().post(new UpgradeUpdataEvent(Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id(),
                        Zhi20SSO.getInstance().getAbsUserInfo().getUser_type()));
                // The tips data is read back from this activity's own intent, where openActivity
                // stored it.
                AllTipsBean.DataBean allTipsBeanData = (AllTipsBean.DataBean) getIntent().getSerializableExtra("allTipsBeanData");
                startActivity(new Intent(activity, MainActivity.class).putExtra("allTipsBeanData", allTipsBeanData));
                // finish takes the splash page off the back stack, so Back from the main screen
                // does not return here.
                finish();
            }
        };
        cdTimer.start();
    }

    private void stopCountDown() {
        if (cdTimer == null) return;
        cdTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // stopCountDown ignores a null timer, which covers a page destroyed before initView2
        // started one.
        stopCountDown();
    }
}
