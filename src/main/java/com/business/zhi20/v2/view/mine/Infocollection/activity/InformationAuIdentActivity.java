/*
 * Shows a chosen image with automatically detected crop corners and sends the cropped result back
 * over EventBus. The image arrives as a sticky InfoAulDentEvent, so it is delivered when initView2
 * registers this activity even if it was posted before the activity started. Corner detection runs
 * on an io thread, and the corners and image are applied on the main thread. The confirm button
 * crops in the background and posts an InfoAulDentEventNew. The toggle button switches between the
 * detected corners and a full image crop, and onDestroy unregisters from the bus.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.view.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/InformationAuIdentActivity")
public class InformationAuIdentActivity extends BaseActivity {
    /**
     * 标题
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_crop)
    CropImageView iv_crop;
    @BindView(R.id.tip_watermark)
    ImageView tipWatermark;
    @BindView(R.id.iv_share_back)
    ImageView iv_share_back;
    @BindView(R.id.iv_share_back2)
    ImageView iv_share_back2;
    /**
     * Read from the "type" intent extra, or -1 when the extra is absent, and passed back unchanged
     * in every event this screen posts.
     */
    private int type;
    /**
     * Copied from the incoming event and echoed in the events posted back.
     */
    private int select_type;
    /**
     * 传递过来的图片
     */
    private Bitmap bitmap;
    /**
     * Raw result of SmartCropper.scan, which may be null. It is kept so the toggle can put the
     * detected corners back after a full image crop.
     */
    private Point[] points;
    /**
     * 是否自动识别
     */
    private boolean isAutoIdent = true;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_info_au_ident_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check prevents registering this instance with the bus a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getIntent().getIntExtra("type", -1);
        mTvTitle.setText("自动识别图片");
        iv_share_back.setVisibility(View.VISIBLE);
        iv_share_back.setImageResource(R.mipmap.zhi_v2_auto_ident_ok_iv);
        iv_share_back2.setVisibility(View.VISIBLE);
        iv_share_back2.setImageResource(R.mipmap.zhi_v2_auto_ident_iv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @SuppressLint("CheckResult")
    public void infoAulDentEvent(InfoAulDentEvent infoAulDentEvent) {
        // Skips the event when it is null or when iv_crop is not bound, so nothing is drawn into a
        // missing view. Events whose type is not 1 are ignored.
        if (infoAulDentEvent == null || iv_crop == null) {
            return;
        }
        if (infoAulDentEvent.type == 1) {
            bitmap = infoAulDentEvent.bitmap;
            select_type = infoAulDentEvent.select_type;
            if (bitmap == null) {
                Util.showTextBToast2(App.INSTANCE, "图片格式错误，请重新选择");
                finish();
                return;
            }
            Observable.just(bitmap)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<Bitmap, Point[]>() {
                        @Override
                        public Point[] apply(Bitmap bitmap) throws Exception {
                            points = SmartCropper.scan(bitmap);
                            // A null scan result becomes an empty array because the map step
                            // cannot emit null. The main thread then sees length 0, shows a toast
                            // and closes the screen.
                            return points != null ? points : new Point[0];
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Point[]>() {
                        @Override
                        public void accept(Point[] points) throws Exception {
                            if (points.length == 0) {
                                Util.showTextBToast2(App.INSTANCE, "无法正确裁剪");
                                finish();
                                return;
                            }
                            iv_crop.setCropPoints(points);
                            iv_crop.setImageToCrop(bitmap);
                            tipWatermark.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }


    @SuppressLint("CheckResult")
    @OnClick({R.id.iv_share_back, R.id.iv_share_back2, com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_back:
                // canRightCrop chooses the path. If the current corners allow a crop, the bitmap
                // is cut in the background. Otherwise the original bitmap is posted back as an
                // InfoAulDentEvent and the screen stays open.
                if (iv_crop.canRightCrop()) {
                    showLoading("图片裁剪中，请稍后...");
                    // Disabling the button and dimming it to half opacity keeps a second tap from
                    // starting another crop while the first is running.
                    iv_share_back.setClickable(false);
                    iv_share_back.setAlpha(0.5f);
                    Observable.just(iv_crop)
                            .subscribeOn(Schedulers.io())
                            .map(new Function<CropImageView, Bitmap>() {
                                @Override
                                public Bitmap apply(CropImageView cropImageView) throws Exception {
                                    return iv_crop.crop();
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Bitmap>() {
                                @Override
                                public void accept(final Bitmap bitmap) throws Exception {
                                    hideLoading();
                                    // After the toast, the button is still re-enabled, the result
                                    // posted and the screen closed. A receiver of
                                    // InfoAulDentEventNew can therefore get a null bitmap.
                                    if (bitmap == null) {
                                        Util.showTextBToast2(App.INSTANCE, "无法正确裁剪");
                                    }
                                    iv_share_back.setClickable(true);
                                    iv_share_back.setAlpha(1.0f);
                                    EventBus.getDefault().post(new InfoAulDentEventNew(bitmap, type, select_type));
                                    finish();
                                }
                            });
                } else {
                    EventBus.getDefault().post(new InfoAulDentEvent(bitmap, type, select_type));
                }
                break;
            case R.id.iv_share_back2:
                // isAutoIdent starts true, so the first tap swaps the icon and switches to a full
                // image crop. The second tap puts the scanned corners back. If the scan returned
                // null, the second tap only shows a toast and the crop area stays on the whole
                // image.
                if (isAutoIdent) {
                    isAutoIdent = false;
                    iv_share_back2.setImageResource(R.mipmap.zhi_v2_auto_ident_iv2);
                    iv_crop.setFullImgCrop();
                } else {
                    isAutoIdent = true;
                    iv_share_back2.setImageResource(R.mipmap.zhi_v2_auto_ident_iv);
                    if (points != null) {
                        iv_crop.setCropPoints(points);
                    } else {
                        Util.showTextBToast2(App.INSTANCE, "无法正确裁剪");
                    }
                }
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so the bus stops holding this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
