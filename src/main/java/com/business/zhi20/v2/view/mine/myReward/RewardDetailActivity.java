/*
 * Shows one reward's detail: a background image, a QR code built from the reward's code string,
 * the reward's text fields, and a status stamp. onCreate reads the id passed by launch, asks
 * MyRewardDetailModel for the detail, and observes the result; a success shows the content and
 * calls setUi, and a failure shows the error view with a retry. For a reward still waiting to be
 * used, the save button can capture the content view as a bitmap and hand it to
 * SaveImgPermissionUtil.
 */
package com.business.zhi20.v2.view.mine.myReward;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyRewardDetailModel;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StatusBarUtilNew;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.httplib.bean.beanresponse.RewardDetail;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.google.zxing.WriterException;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import org.jetbrains.annotations.NotNull;

public class RewardDetailActivity extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.QRCodeImg)
    ImageView QRCodeImg;
    /**
     * The view that is captured into a bitmap when the save button is tapped.
     */
    @BindView(R.id.content_view)
    View content_view;
    /**
     * Hidden by setUi unless the status is 1.
     */
    @BindView(R.id.btn_save_img)
    LinearLayout btn_save_img;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    //内部
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.useStatusLayout)
    LinearLayout useStatusLayout;
    @BindView(R.id.useStatusImg)
    ImageView useStatusImg;
    @BindView(R.id.useStatusText)
    TextView useStatusText;
    @BindView(R.id.useStatusTime)
    TextView useStatusTime;

    /**
     * The "itemId" extra key must match the one read in onCreate.
     */
    public static void launch(Context context, String itemId) {
        Intent intent = new Intent(context, RewardDetailActivity.class);
        intent.putExtra("itemId", itemId);
        context.startActivity(intent);
    }


    private void saveImageToGallery(final Bitmap bitmap) {
        SaveImgPermissionUtil.getInstance().saveImageToGallery(RewardDetailActivity.this, bitmap);
    }

    @SuppressLint("SetTextI18n")
    private void setUi(RewardDetail body) {

        if (body == null) {
            return;
        }

        // Loading at the image's original size, together with adjustViewBounds set in onCreate,
        // keeps the background at its own aspect ratio instead of being cropped to a fixed box.
        Glide.with(this).load(body.getBackground_img()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(bg_img);

        try {
            // The QR bitmap is 180dp square in pixels for this screen's density and drawn in
            // #333333.
            Bitmap qrBitmap = BitmapUtil.createQRCode(body.getQr_code(), Util.dip2px(this, 180), "#333333");
            BitmapDrawable drawable = new BitmapDrawable(qrBitmap);
            Glide.with(this).load(drawable).into(QRCodeImg);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        if (body.getInfo() != null) {
            title.setText(body.getInfo().getTitle());
            subTitle.setText(body.getInfo().getName());
            time.setText("有效期至：" + body.getInfo().getEffective_time());
            number.setText("编码：" + body.getInfo().getCode());
            // With no check time, status 4 shows a fixed "unavailable" notice in the default
            // typeface, and any other status hides the line as INVISIBLE, which keeps its space in
            // the layout. With a check time, the use time is shown.
            if (TextUtils.isEmpty(body.getInfo().getCheck_time())) {
                if (body.getInfo().getStatus() == 4) {
                    useStatusTime.setVisibility(View.VISIBLE);
                    useStatusTime.setText("奖励为不可用状态，如有疑问请联系KA");
                    useStatusTime.setTypeface(Typeface.DEFAULT);
                } else {
                    useStatusTime.setVisibility(View.INVISIBLE);
                }
            } else {
                useStatusTime.setVisibility(View.VISIBLE);
                useStatusTime.setText("使用时间：" + body.getInfo().getCheck_time());
            }
            // Hidden first so that only the status 1 case below makes it visible again.
            btn_save_img.setVisibility(View.GONE);
            // Status 1 hides the stamp layout and allows saving. Status 2 shows the used stamp,
            // status 3 the expired stamp, and any other value the "不可用" text with the expired
            // stamp.
            switch (body.getInfo().getStatus()) {
                case 1:
                    useStatusText.setText("待使用");
                    useStatusImg.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                    useStatusLayout.setVisibility(View.GONE);
                    btn_save_img.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    useStatusText.setText("已使用");
                    useStatusImg.setImageResource(R.mipmap.reward_o_detail);
                    useStatusLayout.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    useStatusText.setText("已失效");
                    useStatusImg.setImageResource(R.mipmap.reward_x_detail);
                    useStatusLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    useStatusText.setText("不可用");
                    useStatusImg.setImageResource(R.mipmap.reward_x_detail);
                    useStatusLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * view转bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        // Draws the view at its current laid-out width and height into an RGB_565 bitmap, which
        // has no alpha. createBitmap throws for a zero or negative size, and any exception here
        // makes the method return null.
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @OnClick({R.id.btn_save_img, R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_img:
                // Captures content_view exactly as it is currently drawn, including the loaded
                // background and QR image.
                Bitmap bitmap = convertViewToBitmap(content_view);
                saveImageToGallery(bitmap);
                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_reward);
        StatusBarUtilNew.setStatusTextColor(true, this);
        ButterKnife.bind(this);
        mTvTitle.setText("奖励详情");
        Intent intent = getIntent();
        String itemId = intent.getStringExtra("itemId");
        // Lets the ImageView resize to the loaded image's aspect ratio.
        bg_img.setAdjustViewBounds(true);// 保持ImageView宽高比

        MyRewardDetailModel viewModel = ViewModelProviders.of(this).get(MyRewardDetailModel.class);
        // The request is sent before the observers are attached; LiveData gives a new observer its
        // latest value, so a fast response still reaches them.
        viewModel.getRewardDetail(itemId);
        viewModel.detailData.getSuccessLiveData().observe(this, rsp -> {
            typeLayout.showContent();
            setUi(rsp.getBody());
        });
        // Any failure swaps the content for the error view; the retry listener below reloads.
        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> typeLayout.showLoadError());
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                return entity;
            }
        });

        // Any action type other than 4 shows loading and requests the same reward id again.
        typeLayout.setOnClickActionListener(type -> {
            if (type != 4) {
                typeLayout.showLoading();
                viewModel.getRewardDetail(itemId);
            }
        });
    }
}
