/*
 * Shows a swipeable full-screen image gallery, where the "type" extra decides which of five list
 * shapes the "picStrList" extra holds. initView2 casts the extra to the matching list.
 * MyAdapter.getCount, instantiateItem and currentPicStr each branch on the same type to read image
 * strings, so type and list must agree. Each page loads through Glide at screen size, is scaled to
 * screen width, and finishes the activity on tap. The save button downloads the current http(s)
 * image through SaveImgPermissionUtil, or shows a toast for any other non-empty path.
 */
package com.business.zhi20.v2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.UploadMaterialListBean;
import com.business.zhi20.v2.bean.UploadPicInfo;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.widget.custom.HackyViewPager;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.custom.PhotoView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 大图预览页
 */
public class BigPicpPreviewActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    HackyViewPager hackyViewPager;
    @BindView(R.id.tv_save_pic)
    TextView mTvSavePic;
    /**
     * Used for type 0 and for any type outside 1 to 4.
     */
    private List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean> picList;
    private int position;
    private LayoutInflater layoutInflater;
    /**
     * Selects the list: 1 uses loadImgBeanList, 2 bigImgList, 3 uploadPicInfoList, 4
     * uploadPicInfoListTemp, anything else picList.
     */
    private int type;

    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    private List<LoadImgBean> loadImgBeanList;
    private List<String> bigImgList;
    private List<UploadMaterialListBean.ListBean.DataBean.ImgsBean> uploadPicInfoList = new ArrayList<>();
    private List<UploadPicInfo> uploadPicInfoListTemp = new ArrayList<>();

    /**
     * Always launches type 2; idx is the page shown first and must be within bigImgList.
     */
    public static void openActivity(Context context, int idx, ArrayList<String> bigImgList) {
        Intent intent = new Intent(context, BigPicpPreviewActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("position", idx);
        intent.putExtra("picStrList", bigImgList);
        context.startActivity(intent);
    }

    /**
     * Fills the screen width and scales the height to keep the aspect ratio. Example: a 1080-wide
     * screen and an 800x600 bitmap give 1080 * 0.75 = 810. The 1.0f factor avoids integer
     * division, which would give 600/800 = 0.
     */
    private void setImageBitmap(ImageView iv_image, Bitmap bitmapTemp) {
        if (bitmapTemp == null) {
            return;
        }
        Bitmap bmp = bitmapTemp;
        int picWidth = bmp.getWidth();
        int picHeight = bmp.getHeight();
        int screenWidth = Util.getScreenWidth(App.INSTANCE);
        ViewGroup.LayoutParams params = iv_image.getLayoutParams();
        int scaleHeight = (int) (screenWidth * (picHeight / (1.0f * picWidth))); // 按屏幕大小缩放高度，即高度为原来的多少倍

        params.height = scaleHeight;
        params.width = screenWidth;
        iv_image.setLayoutParams(params);
        iv_image.setImageBitmap(bmp);


    }

    /**
     * Written by instantiateItem for whichever page is being built, including neighbours the pager
     * preloads, so onClick recomputes it from currentPicStr instead of trusting it.
     */
    private String picStr = "";

    @Override
    protected void initView2(Bundle savedInstanceState) {
        layoutInflater = LayoutInflater.from(this);
        Intent intent = getIntent();
        // A missing type extra reads as 0 and falls through to picList.
        type = intent.getIntExtra("type", 0);
        position = intent.getIntExtra("position", 0);
        if (type == 1) {
            loadImgBeanList = (List<LoadImgBean>) intent.getSerializableExtra("picStrList");
        } else if (type == 2) {
            bigImgList = (List<String>) intent.getSerializableExtra("picStrList");
        } else if (type == 3) {
            uploadPicInfoList = (List<UploadMaterialListBean.ListBean.DataBean.ImgsBean>) intent.getSerializableExtra("picStrList");
        } else if (type == 4) {
            uploadPicInfoListTemp = (List<UploadPicInfo>) intent.getSerializableExtra("picStrList");
        } else {
            picList = (List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean>) intent.getSerializableExtra("picStrList");
        }

        hackyViewPager.setAdapter(new MyAdapter());
        // Set after the adapter so the starting index is checked against a real count.
        hackyViewPager.setCurrentItem(position);
    }

    public class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must choose the same list as instantiateItem, otherwise positions would index the
            // wrong list.
            return (type == 1 ? loadImgBeanList : type == 2 ? bigImgList : type == 3 ? uploadPicInfoList : type == 4 ? uploadPicInfoListTemp : picList).size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and added to container below, which destroyItem later
            // removes.
            View view = layoutInflater.inflate(R.layout.viewpage_big_pic_item, null, false);
            PhotoView photoView = view.findViewById(R.id.photoView);
            PageStatusView zhi20loading = view.findViewById(R.id.zhi20loading);//loading
            if (type == 1) {
                picStr = loadImgBeanList.get(position).getImgUrl();
            } else if (type == 2) {
                picStr = bigImgList.get(position);
            } else if (type == 3) {
                picStr = uploadPicInfoList.get(position).getPath();
            } else if (type == 4) {
                picStr = uploadPicInfoListTemp.get(position).getPicUrl();
            } else {
                picStr = picList.get(position).getPath();
            }
            // Decodes at most screen size with a transparent placeholder. On success the loading
            // view hides and the bitmap is sized by setImageBitmap; on failure the default_goods
            // drawable is shown as background.
            BitmapUtil.glide(BigPicpPreviewActivity.this).asBitmap().dontAnimate()
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .override(Util.getScreenWidth(BigPicpPreviewActivity.this), Util.getScreenHeight(BigPicpPreviewActivity.this)).load(picStr)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            zhi20loading.hideStatusPage();
                            photoView.setBackground(null);
                            setImageBitmap(photoView, resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            zhi20loading.hideStatusPage();
                            photoView.setBackground(getResources().getDrawable(R.drawable.default_goods));
                        }
                    });
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged
            // instead of reusing them.
            return PagerAdapter.POSITION_NONE;
        }


    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        hackyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//页面切换恢复原来模式
                int count = hackyViewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = hackyViewPager.getChildAt(i);
                    if (view != null) {
                        try {
                            if (view instanceof PhotoView) {
                                PhotoView image = (PhotoView) view;
                                PhotoViewAttacher mAttacher = new PhotoViewAttacher(image);
                                mAttacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Returns "" when there is no adapter or the current index is outside its count, so onClick
     * skips saving.
     */
    private String currentPicStr() {
        int i = hackyViewPager.getCurrentItem();
        if (hackyViewPager.getAdapter() == null || i < 0 || i >= hackyViewPager.getAdapter().getCount()) {
            return "";
        }
        if (type == 1) {
            return loadImgBeanList.get(i).getImgUrl();
        } else if (type == 2) {
            return bigImgList.get(i);
        } else if (type == 3) {
            return uploadPicInfoList.get(i).getPath();
        } else if (type == 4) {
            return uploadPicInfoListTemp.get(i).getPicUrl();
        }
        return picList.get(i).getPath();
    }

    @OnClick({R.id.tv_save_pic})
    public void onClick(View view) {
        picStr = currentPicStr();
        if (picStr != null && !picStr.isEmpty()) {
            if (picStr.toLowerCase().startsWith("http://") || picStr.toLowerCase().startsWith("https://")
            ) {

                SaveImgPermissionUtil.getInstance().saveHttpUrlImage(activity, picStr);
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_z_16), false);
            }
        }
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_big_pic_preciew);

    }
}
