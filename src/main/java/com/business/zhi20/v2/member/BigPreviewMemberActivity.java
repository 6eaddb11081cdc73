/*
 * Shows a swipeable full-screen gallery of images, taken from one of five lists chosen by the
 * integer type extra, and lets the caller save the current image, ask to delete it, or replace the
 * user's avatar. initView2 reads the extras, fills MyAdapter and registers with EventBus;
 * onDestroy undoes the registration. The avatar path runs through several callbacks: the header
 * icon opens the UploadPicManager picker, and onActivityResult posts the picture as a sticky event
 * and opens CilpImageActivity. infoAulDentEvent then shows and uploads the edited bitmap,
 * uploadStatus receives the upload result, and modifyPersonalInfo stores the new URL and closes
 * the screen. picStr is shared state holding the URL that save and delete act on, refreshed by
 * page building, scrolling and syncPicStr.
 */
package com.business.zhi20.v2.member;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.UploadMaterialListBean;
import com.business.zhi20.v2.bean.UploadPicInfo;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.upgradeProvider.CilpImageActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.dialog.takePicture.BottomPictureEventBean;
import com.example.commonlib.dialog.takePicture.BottomTakePictureBean;
import com.example.commonlib.dialog.takePicture.BottomTakePictureDialogUtils;
import com.example.commonlib.dialog.takePicture.BottomTakePictureListener;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.service.TakePictureAfterUtils;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.custom.HackyViewPager;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.custom.PhotoView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoViewAttacher;

/*
 * 展示大图
 *
 * */
@Route(path = "/ck/open_big_image_list")
public class BigPreviewMemberActivity extends BaseActivity {

    /**
     * Index of the page to show first, read from the position extra; also used for the initial n/m
     * title.
     */
    private int position;
    /**
     * Selects the data source: 1 LoadImgBean list, 2 URL strings, 3 material ImgsBean list, 4
     * UploadPicInfo list, and any other value the friend-circle ImgsBean list; every branch on
     * type here follows that mapping.
     */
    private int type = 0;
    @BindView(R.id.tv_manager)
    TextView righterText;
    @BindView(R.id.iv_search_data)
    ImageView righterImg;

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.viewPager)
    HackyViewPager hackyViewPager;
    private List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean> picList;
    private List<LoadImgBean> loadImgBeanList;
    /**
     * URL list for type 2; emptied when an edited bitmap arrives, so that getCount falls back to
     * bitmapList.
     */
    private List<String> bigImgList;
    private List<UploadMaterialListBean.ListBean.DataBean.ImgsBean> uploadPicInfoList = new ArrayList<>();
    private List<UploadPicInfo> uploadPicInfoListTemp = new ArrayList<>();
    /**
     * URL of the current image as best known; written by instantiateItem for each page built, by
     * onPageScrolled for type 2, by syncPicStr and by a successful avatar update; read by saveImg
     * and the delete action.
     */
    private String picStr = "";
    private LayoutInflater layoutInflater;
    /**
     * Holds the edited avatar bitmap; while it is non-empty, pages draw from it instead of loading
     * URLs.
     */
    private List<Bitmap> bitmapList;
    /**
     * Result code passed to setResult by the delete action, with the removed URL under del_imgUrl.
     */
    public static final int DEL_RESULT_CODE = 510;
    /**
     * Tag carried by the sticky InfoAulDentEvent posted after a picture is picked, and checked on
     * incoming InfoAulDentEventNew events.
     */
    public static final int EDIT_IMG_RESULT_CODE = 512;
    UploadPicManager uploadManager;
    /**
     * Value of the rightStr extra; 头像 turns on the avatar-replace flow, and any other non-empty
     * text is shown as a header text action.
     */
    String rightStr = "";

    /**
     * 权限申请结果集合;
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<Integer>();


    /**
     * 初始化摄像头及相册组合工具
     */

    private void initUploadManager() {
        // 26 is also the type value uploadStatus filters UploadPicEventBean on.
        uploadManager = new UploadPicManager(activity, null, 26);
        uploadManager.setImageTYPE("headimg");
        // Three picker options in order: take photo, choose from album, save image; the last title
        // is the one uploadSaveImg matches.
        List<BottomTakePictureBean> dataLists = new ArrayList<>();
        BottomTakePictureBean item = new BottomTakePictureBean();
        item.title = "拍摄";
        item.isClick = true;
        dataLists.add(item);
        BottomTakePictureBean item1 = new BottomTakePictureBean();
        item1.title = "从相册选择";
        item1.isClick = true;
        dataLists.add(item1);
        BottomTakePictureBean item2 = new BottomTakePictureBean();
        item2.title = "保存图片";
        item2.isClick = true;
        dataLists.add(item2);
        uploadManager.setStyle(54, dataLists);
    }


    /**
     * 打开大图 position：当前显示图片位置,picStrList：图片数据集合
     */
    public static void openActivity(Context context,int position,
                                    ArrayList<String> picStrList) {
        // Launches in type 2 mode with a plain URL list and no rightStr extra, so the header shows
        // no action control.
        context.startActivity(new Intent(context, BigPreviewMemberActivity.class)
                .putExtra("type", 2)
                .putExtra("position", position)
                .putExtra("picStrList", picStrList));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_big_preciew_member);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard matters because EventBus throws when a subscriber that is already registered
        // registers again.
        if (!EventBus.getDefault().isRegistered(BigPreviewMemberActivity.this)) {
            EventBus.getDefault().register(BigPreviewMemberActivity.this);
        }
        Intent intent = getIntent();
        titleText.setText("");
        rightStr = intent.getStringExtra("rightStr");
        // Without rightStr both header controls keep their layout state; 头像 shows the icon that
        // opens the picker, and other text shows the text action that onClick routes to delete or
        // save.
        if (!TextUtils.isEmpty(rightStr)) {
            if ("头像".equals(rightStr)) {
                righterImg.setVisibility(View.VISIBLE);
                righterImg.setImageResource(R.mipmap.more_right_icon);
            } else {
                righterText.setVisibility(View.VISIBLE);
                righterText.setText(rightStr);
                righterText.setTextColor(Color.parseColor("#528DFF"));
            }
        }

        layoutInflater = LayoutInflater.from(this);
        type = intent.getIntExtra("type", 0);
        position = intent.getIntExtra("position", 0);

        // Only the list matching type is read from the shared picStrList extra; the others keep
        // their defaults, null or an empty list.
        if (type == 1) {
            loadImgBeanList = (ArrayList<LoadImgBean>) intent.getSerializableExtra("picStrList");
        } else if (type == 2) {
            bigImgList = (ArrayList<String>) intent.getSerializableExtra("picStrList");
        } else if (type == 3) {//我的素材
            uploadPicInfoList = (ArrayList<UploadMaterialListBean.ListBean.DataBean.ImgsBean>) intent.getSerializableExtra("picStrList");
        } else if (type == 4) {
            uploadPicInfoListTemp = (ArrayList<UploadPicInfo>) intent.getSerializableExtra("picStrList");
        } else {//好友圈
            picList = (ArrayList<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean>) intent.getSerializableExtra("picStrList");
        }

        // The adapter is set before setCurrentItem so the requested page exists; ViewPager clamps
        // an out-of-range position to the valid pages.
        pagerAdapter = new MyAdapter();
        hackyViewPager.setAdapter(pagerAdapter);
        hackyViewPager.setCurrentItem(position);
        // The n/m counter appears only for type 2 with more than one image; for example, position
        // 2 of 5 shows 3/5.
        if (bigImgList != null && bigImgList.size() > 1) {
            titleText.setText((position + 1) + "/" + bigImgList.size());
        }
        // onClick and onActivityResult both use the manager created here.
        initUploadManager();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        hackyViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Runs repeatedly while dragging, with i as the leftmost visible page, so the
                // counter and picStr follow that page; for type 2 this is where picStr tracks
                // scrolling, since syncPicStr skips that type.
                if (bigImgList != null && bigImgList.size() > 1) {
                    titleText.setText((i + 1) + "/" + bigImgList.size());
                    picStr = bigImgList.get(i);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Walks the pager's direct children and attaches a new PhotoViewAttacher with
                // CENTER_CROP to any child that is itself a PhotoView; errors are printed and the
                // loop continues.
                int count = hackyViewPager.getChildCount();
                for (int i = 0; i < count; i++) {
                    View child = hackyViewPager.getChildAt(i);
                    if (child != null) {
                        try {
                            if (child instanceof PhotoView) {
                                PhotoView photoView = (PhotoView) child;
                                PhotoViewAttacher attacher = new PhotoViewAttacher(photoView);
                                attacher.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /*
     * 图片操作回调
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void infoAulDentEvent(InfoAulDentEventNew iaden) {
        if (iaden != null) {
            // Only edit results are handled, and a null bitmap stops with a toast before any list
            // is touched.
            if (iaden.type == EDIT_IMG_RESULT_CODE) {
                Bitmap bitmap = iaden.bitmap;
                if (bitmap == null) {
                    Util.showTextBToast2(App.INSTANCE, "图片格式错误，请重新选择");
                    return;
                }
                if (bitmapList == null) {
                    bitmapList = new ArrayList<>();
                }
                // The edited bitmap replaces all pages: both lists are emptied and one bitmap is
                // added, so getCount returns 1 from bitmapList and POSITION_NONE makes the pager
                // rebuild.
                bitmapList.clear();
                bigImgList.clear();
                bitmapList.add(bitmap);
                pagerAdapter.notifyDataSetChanged();
                // In the avatar flow the bitmap is uploaded straight away; the outcome arrives in
                // uploadStatus, which hides the loading view.
                if ("头像".equals(rightStr) && uploadManager != null) {
                    showLoading();
                    uploadManager.choosePicUplaod(null, bitmap, "", false);
                }
            }
        }
    }


    @SuppressLint("CheckResult")
    public void modifyPersonalInfo(String imgPath) {
        HashMap<String, Object> map = new HashMap<>();
        // An empty path sends an empty map; the success branch then does nothing further and the
        // screen stays open.
        if ((!"".equals(imgPath))) {
            map.put("headimg_path", imgPath);
        }
        showLoading();
        RetrofitManager.build(BigPreviewMemberActivity.this)
                .modifyPersonalInfo(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) {
                        hideLoading();
                        // On success with a path, the URL is stored under userHeadImg, written to
                        // the SSO user info and its cache, and announced with
                        // MemberRemarkEventBean before the screen closes.
                        if (basisAccountBean.isStatus()) {
                            if ((!"".equals(imgPath))) {
                                picStr = imgPath;
                                SpUtils.putString(App.INSTANCE, "userHeadImg", imgPath);
                                Zhi20SSO.getInstance().getAbsUserInfo().setHeadimg(imgPath);
                                Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
                                EventBus.getDefault().post(new MemberRemarkEventBean(imgPath));
                                finish();
                            }
                        } else {
                            // A false status keeps the screen open and shows the server's error
                            // message.
                            showError(basisAccountBean.getError_msg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures hide the loading view and show a message.
                        hideLoading();
                        Util.showTextBToast(activity, "保存失败", false);
                    }
                });
    }

    /**
     * Created in initView2 and refreshed by infoAulDentEvent.
     */
    private MyAdapter pagerAdapter;


    /**
     * 调用系统相机和相机回来后图片的处理;
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Non-OK results are ignored; as the case labels note, request code 1 is the album and 3
        // the camera.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: // 相册
                    // For an avatar, the raw picture goes to CilpImageActivity for editing; the
                    // event is sticky, so a subscriber that registers after this post still
                    // receives it. Otherwise the picture is uploaded unchanged.
                    if ("头像".equals(rightStr)) {
                        Bitmap bitmapBefore = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                        if (bitmapBefore != null) {
                            CilpImageActivity.openActivity(activity, 111);
                            InfoAulDentEvent infoAulDentEvent = new InfoAulDentEvent(bitmapBefore, EDIT_IMG_RESULT_CODE, 1);
                            EventBus.getDefault().postSticky(infoAulDentEvent);
                        }
                    } else {
                        showLoading();
                        uploadManager.choosePicUplaod(data, null, "", false);
                    }
                    break;
                case 3: // 拍照
                    if ("头像".equals(rightStr)) {
                        // The camera image is read back from the URI held by uploadManager.
                        Bitmap afterTakePicture = SaveUtils.getPhotoBitmap(activity, uploadManager.getTakeImgUri());
                        if (afterTakePicture != null) {
                            CilpImageActivity.openActivity(activity, 111);
                            InfoAulDentEvent infoAulDentEvent = new InfoAulDentEvent(afterTakePicture, EDIT_IMG_RESULT_CODE, 3);
                            EventBus.getDefault().postSticky(infoAulDentEvent);
                        }
                        MLog.e("fdsfdf", "---" + uploadManager.getTakeImgUri().getPath());
                    } else {
                        showLoading();
                        uploadManager.takePicUpload(data, null, "", false);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2; the upload manager's connection is released
        // and the field cleared.
        EventBus.getDefault().unregister(BigPreviewMemberActivity.this);
        if (uploadManager != null) {
            uploadManager.destroyConn();
            uploadManager = null;
        }
    }

    /**
     * 动态申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_PERMISSION_CODE is the request code checked for the camera/album permission request.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            // Results are copied afresh on each call; the guide dialog opens only when the count
            // matches uploadManager's requested count and at least one permission was refused.
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    mRequestPermissionResult.add(grantResults[i]);
                }
                // the number of results differs from the number of requested permissions: return directly
                if (mRequestPermissionResult.size() != uploadManager.mRequestPermissionCount) return;
                if (!EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    //show guide
                    uploadManager.showPermissionDialog();
                }
            }

        }
    }

    /**
     * 图片上传回调;
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        // Loading is hidden first for every event, whatever its type.
        hideLoading();
        if (uploadPicEventBean != null) {
            // Only type 26 is handled; success with a non-empty first URL goes to
            // modifyPersonalInfo for an avatar or closes the screen otherwise, and failures show a
            // toast.
            if (uploadPicEventBean.type == 26) {
                if (uploadPicEventBean.isSuccess) {
                    if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                        if (uploadPicEventBean.fileUrllist.get(0) != null && uploadPicEventBean.fileUrllist.get(0).length() > 0) {
                            String path = uploadPicEventBean.fileUrllist.get(0);
                            String file_id = uploadPicEventBean.fileIdList.get(0);
                            if ("头像".equals(rightStr)) {
                                modifyPersonalInfo(path);
                            } else {
                                finish();
                            }
                        } else {//不成功
                            Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                        }
                    }
                } else {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
                }
            }
        }
        // The connection is released after any upload event, including events of other types.
        if (uploadManager != null) {
            uploadManager.destroyConn();
        }
    }

    /**
     * Builds one page per item of the list chosen by type; each page holds a PhotoView and a
     * loading view, and tapping the image closes the activity.
     */
    public class MyAdapter extends PagerAdapter {
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view = layoutInflater.inflate(R.layout.viewpage_big_pic_item, null, false);
            PhotoView mPhotoView = view.findViewById(R.id.photoView);
            PageStatusView zhi20loading = view.findViewById(R.id.zhi20loading);
            // ViewPager builds neighbouring pages ahead of time, so picStr ends up holding the URL
            // of whichever page was built or scrolled over last; for types 1, 3 and 4, saveImg and
            // the delete result read the current page's URL again through syncPicStr.
            if (type == 1) {
                picStr = loadImgBeanList.get(position).getImgUrl();
            } else if (type == 2) {
                // Once an edited bitmap is present, picStr becomes empty, so there is no URL to
                // load or save for that page.
                if (bitmapList == null || bitmapList.size() <= 0) {
                    picStr = bigImgList.get(position);
                } else {
                    picStr = "";
                }
            } else if (type == 3) {
                picStr = uploadPicInfoList.get(position).getPath();
            } else if (type == 4) {
                picStr = uploadPicInfoListTemp.get(position).getPicUrl();
            } else {
                picStr = picList.get(position).getPath();
            }

            // URL pages load through Glide capped at screen size; a failure hides the spinner and
            // shows default_goods as the background, and a success sizes the view through
            // setImageBitmap.
            if (bitmapList == null || bitmapList.size() <= 0) {
                BitmapUtil.glide(BigPreviewMemberActivity.this).asBitmap().dontAnimate()
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .override(Util.getScreenWidth(BigPreviewMemberActivity.this), Util.getScreenHeight(BigPreviewMemberActivity.this))
                        .load(picStr)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                zhi20loading.hideStatusPage();
                                mPhotoView.setBackground(getResources().getDrawable(R.drawable.default_goods));
                            }

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                zhi20loading.hideStatusPage();
                                mPhotoView.setBackground(null);
                                setImageBitmap(mPhotoView, resource);
                            }
                        });
            } else {
                // Bitmap pages skip loading and show the bitmap at this position directly.
                zhi20loading.hideStatusPage();
                mPhotoView.setBackground(null);
                setImageBitmap(mPhotoView, bitmapList.get(position));
            }

            mPhotoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The page is added and returned because isViewFromObject matches the view and the key
            // object by identity.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned as the key.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // For type 2 the bitmap list is counted only when the URL list is empty and bitmaps
            // exist; after an edit, 0 URLs and 1 bitmap give 1 page.
            List<?> pagerList = type == 1 ? loadImgBeanList : (type == 2 ?
                    (bigImgList.size() == 0 && (bitmapList != null && bitmapList.size() > 0) ? bitmapList : bigImgList) :
                    (type == 3 ? uploadPicInfoList : (type == 4 ? uploadPicInfoListTemp : picList)));
            return pagerList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as changed so notifyDataSetChanged destroys and rebuilds them all,
            // which lets the edited bitmap replace the URL pages.
            return POSITION_NONE;
        }
    }


    /**
     * Fits the image to the screen width and scales the height by the bitmap's aspect ratio; for
     * example, a 1080 screen and an 800x1200 bitmap give 1080x1620. A null bitmap leaves the view
     * unchanged.
     */
    private void setImageBitmap(ImageView imageView, Bitmap bmp) {
        if (bmp == null) return;
        int actualWidth = bmp.getWidth();
        int actualHeight = bmp.getHeight();
        int screenWidth = Util.getScreenWidth(App.INSTANCE);
        int calculatedHeight = (int) (screenWidth * (actualHeight / (float) (actualWidth * 1.0)));
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = calculatedHeight;
        params.width = screenWidth;
        imageView.setLayoutParams(params);
        imageView.setImageBitmap(bmp);
    }

    /*
     * 删除图片
     * */
    private void showDeleteDialog() {
        // Only the 删除 option acts: it refreshes picStr for the current page, returns it as
        // del_imgUrl under DEL_RESULT_CODE and closes.
        BottomTakePictureDialogUtils.getInstance().showDeleteDialog(this, new BottomTakePictureListener() {
            @Override
            public void clickAction(BottomTakePictureBean value) {
                switch (value.title) {
                    case "删除":
                        syncPicStr();
                        Intent intent = new Intent();
                        intent.putExtra("del_imgUrl", picStr);
                        setResult(DEL_RESULT_CODE, intent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_search_data, R.id.rlt_back, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            // The icon is visible only when rightStr is 头像, and it starts the picker built in
            // initUploadManager.
            case R.id.iv_search_data:
                uploadManager.addPhoto("摄像头权限用于头像更换时上传图片");
                break;
            case R.id.rlt_back:
                finish();
                break;
            // The text action deletes only when its label is exactly 删除; any other label saves the
            // current image.
            case R.id.tv_manager:
                if ("删除".equals(righterText.getText().toString())) {
                    showDeleteDialog();
                } else {
                    saveImg();
                }
                break;
            default:
                break;
        }
    }

    private void syncPicStr() {
        // Reads the current page's URL for types 1, 3 and 4; type 2 and the friend-circle default
        // keep picStr as page building or scrolling left it.
        int i = hackyViewPager.getCurrentItem();
        if (type == 1) {
            picStr = loadImgBeanList.get(i).getImgUrl();
        } else if (type == 3) {
            picStr = uploadPicInfoList.get(i).getPath();
        } else if (type == 4) {
            picStr = uploadPicInfoListTemp.get(i).getPicUrl();
        }
    }

    private void saveImg() {
        syncPicStr();
        // An empty picStr does nothing; an http or https URL, checked case-insensitively, goes to
        // the saver with exceptions turned into a toast, and anything else gets the
        // zhi20_v2_name_z_16 toast.
        if (picStr != null && !picStr.isEmpty()) {
            if (picStr.toLowerCase().startsWith("http://") || picStr.toLowerCase().startsWith("https://")) {
                try {
                    SaveImgPermissionUtil.getInstance().saveHttpUrlImage(activity, picStr);
                } catch (Exception e) {
                    Util.showTextBToast(activity, "保存失败", false);
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_z_16), false);
            }
        }
    }

    /**
     * 底部弹框选项点击回调;
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadSaveImg(BottomPictureEventBean bottomPictureEventBean) {
        // Reacts to the picker option titled 保存图片, the third entry built in initUploadManager;
        // other titles are ignored.
        if (bottomPictureEventBean != null) {
            switch (bottomPictureEventBean.bottomTakePictureBean.title) {
                case "保存图片":
                    saveImg();
                    break;
                default:
                    break;
            }
        }
    }
}
