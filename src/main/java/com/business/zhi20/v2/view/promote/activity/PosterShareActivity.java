/*
 * Shows a pager of share posters in one of three modes (goods, invite or data board), chosen from
 * the launch intent or from an external link whose parameter string picks the starting page. Each
 * mode loads its data through RxJava requests whose Disposables are kept in one list, so
 * releaseNet can cancel them before a reload, a retry or destruction. On success a fresh fragment
 * list is built and set as the pager adapter. The share buttons act on whichever fragment is
 * current, which must implement Screenshot: it supplies the bitmap for saving or sending to
 * WeChat, and the text for the clipboard.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.adapter.DefaultFragmentPagerAdapter;
import com.business.zhi20.v2.view.promote.fragment.ShapreGoodsFragment;
import com.business.zhi20.v2.view.promote.fragment.ShareDataKanbanFragment;
import com.business.zhi20.v2.view.store.fragment.PosterInviteShareFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PicturePopularizeBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaDataKanbanBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.bean.beanresponse.UserShopInfos;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.ViewPagerIndicator;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.transformer.ViewPagerScaleAlphaTransformer;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The route path is the same string that openBundleData compares the incoming "link" extra against
 * to tell an external launch from a normal one.
 */
@Route(path = "/ck/share")
public class PosterShareActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.type_layout)
    PageStatusView typeLayout;

    @BindView(R.id.page_indicator)
    ViewPagerIndicator pagerIndicator;

    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.iv_link)
    ImageView ivLink;
    @BindView(R.id.iv_save)
    ImageView ivSave;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.llt_share_view)
    LinearLayout llt_share_view;
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.topView)
    View viewStatusBar;

    /**
     * Replaced as a whole on each successful load; null or empty means nothing is shown yet, which
     * both ErrorConsumer and getCurrentFragment test.
     */
    private List<Fragment> fragmentList;
    private DefaultFragmentPagerAdapter fragmentPagerAdapter;

    private static final int REQUST_PERMISSION_CODE = 112;
    private IWXAPI api;//微信分享
    private String link; //外链唤醒的link
    private String parameter; //外链唤醒的参数

    /**
     * Every request adds its Disposable here; releaseNet disposes the live ones and empties the
     * list.
     */
    private List<Disposable> disposables = new ArrayList<>();//管理注册的网络请求

    /**
     * Starting page, read from the "position" extra or from the external "type" parameter;
     * initView uses it for the title and initPagerAdapter selects it only when it is within range.
     */
    private int position; //选中item位置
    /**
     * Reads -1 when the launch carried no goods_id extra, as with the position-based open().
     */
    private int goods_id;
    private String goods_name;

    /**
     * Makes the delayed pager height adjustment in onResume run once per activity instance instead
     * of on every resume.
     */
    boolean layoutPending = true;

    //分享类型
    ShareType shareType = ShareType.INVITE;

    /**
     * 打开此页面的入口开始
     *
     * @param context 上下文
     */
    public static void open(Context context, ShareType shareType, int position) {
        // This overload sends no goods fields, so goods_id becomes -1 and goods_name null on the
        // receiving side.
        Intent intent = new Intent(context, PosterShareActivity.class);
        intent.putExtra("shareType", shareType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    /**
     * This overload sends no position, so the activity starts on page 0.
     */
    public static void open(Context context, ShareType shareType, int goods_id, String goods_name) {
        Intent intent = new Intent(context, PosterShareActivity.class);
        intent.putExtra("shareType", shareType);
        intent.putExtra("goods_id", goods_id);
        intent.putExtra("goods_name", goods_name);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_poster_share);

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);

        // openBundleData must run first: it sets position, which initView reads to choose the
        // initial title, and it starts the first request.
        openBundleData();
        initView();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry from the status page. It cancels the requests tracked in disposables before
        // reloading, so an older response cannot overwrite the new one.
        typeLayout.setBtnOnClickListener(new PageStatusView.BtnOnClickListener() {
            @Override
            public void btnClick(View view, int type) {
                // The button type argument is ignored; every retry shows status page 4 and then
                // reloads according to the current shareType.
                typeLayout.showStatusPage(4);
                releaseNet();
                switch (shareType) {
                    case COMMODITY:
                        tvTitle.setVisibility(View.GONE);
                        getGoodsShareInfo();
                        break;
                    case INVITE:
                        tvTitle.setVisibility(View.VISIBLE);
                        getUserInfo();
                        break;
                    case DATA_PLANK:
                        tvTitle.setVisibility(View.GONE);
                        getDataKanban();
                        break;
                }
            }
        });
    }

    /**
     * 接受外链唤醒的参数
     */
    private void openBundleData() {
        link = getIntent().getStringExtra("link");//页面跳转Link
        parameter = getIntent().getStringExtra("parameter");//页面跳转参数，形如 "key=value&key=value"
        // Only an exact match with the route path counts as an external launch. That path forces
        // INVITE and reads only the "type" key, e.g. "a=1&type=1" splits to "a=1" and "type=1",
        // giving position 1 and stopping the loop; "type=x" is caught and leaves position 0, and a
        // bare "type" stops without changing it.
        if (TextUtils.equals("/ck/share", link)) {//外链跳转
            if (!TextUtils.isEmpty(parameter)) {
                shareType = ShareType.INVITE;
                String[] parameterSplitS = parameter.split("&");
                for (int i = 0; i < parameterSplitS.length; i++) {
                    String[] parameterS = parameterSplitS[i].split("=");
                    if (parameterS.length > 0 && TextUtils.equals("type",parameterS[0])) {
                        if (parameterS.length > 1) {
                            try {
                                position = Integer.valueOf(parameterS[1]);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    }
                }
            }
        } else {//普通跳转
            // Both open() overloads put this extra; a switch on an enum throws
            // NullPointerException when the value is null, so any other launcher must supply it
            // too.
            shareType = (ShareType) getIntent().getSerializableExtra("shareType");
            position = getIntent().getIntExtra("position", 0);//选中item位置
            goods_id = getIntent().getIntExtra("goods_id", -1);//商品ID
            goods_name = getIntent().getStringExtra("goods_name");//商品名称
        }
        // Cancels anything still registered before the first load; on a first launch the list is
        // simply empty.
        releaseNet();
        // Only invite posters have a title per page, so the other two modes hide tvTitle; the data
        // board also changes the top title.
        switch (shareType) {
            case COMMODITY:
                tvTitle.setVisibility(View.GONE);
                getGoodsShareInfo();
                break;
            case INVITE:
                tvTitle.setVisibility(View.VISIBLE);
                getUserInfo();
                break;
            case DATA_PLANK:
                tvTopTitle.setText("数据看板分享");
                tvTitle.setVisibility(View.GONE);
                getDataKanban();
                break;
        }
    }

    /**
     * 获取数据看板相关内容
     */
    @SuppressLint("CheckResult")
    private void getDataKanban() {
        // Builds a single data-board page from the response; a false status shows status page 5
        // plus the server message instead.
        Disposable subscribe = RetrofitManager.build(PosterShareActivity.this).getDataKanban().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ShoubaDataKanbanBean>() {
                    @Override
                    public void accept(ShoubaDataKanbanBean shoubaDataKanbanBean) throws Exception {
                        ShoubaDataKanbanBean.DataBean data = shoubaDataKanbanBean.getData();
                        if (shoubaDataKanbanBean.isStatus()) {
                            fragmentList = new ArrayList<>();
                            fragmentList.add(ShareDataKanbanFragment.newInstance(data));
                            fragmentPagerAdapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                            viewPager.setAdapter(fragmentPagerAdapter);
                            typeLayout.hideStatusPage();
                        } else {
                            typeLayout.showStatusPage(5);
                            showError(shoubaDataKanbanBean.getError_msg());
                        }
                    }
                }, new ErrorConsumer());
        // Registered so releaseNet can cancel it if the user retries or leaves before it returns.
        disposables.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the activity is torn down, so no callback reaches the
        // views afterwards.
        releaseNet();
        super.onDestroy();
    }

    /**
     * 网络请求失败处理
     */
    class ErrorConsumer implements Consumer<Throwable> {
        /**
         * Shared by every request. The status page is replaced only while nothing is loaded (page
         * 5 when the network is connected, page 1 otherwise), so a later failure keeps the shown
         * posters and only adds the error message.
         */
        @Override
        public void accept(Throwable e) throws Exception {
            e.printStackTrace();
            if (fragmentList == null || fragmentList.isEmpty()) {
                typeLayout.showStatusPage(NetWorkUtils.isNetWorkConnect(getApplicationContext()) ? 5 : 1);
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PosterShareActivity.this));
        }
    }

    /**
     * 获取用商品分享信息
     */
    private void getGoodsShareInfo() {
        // The goods mode chains two requests: this one, then getShopInfo from inside its consumer;
        // the second Disposable is registered only once the first response arrives.
        Disposable subscribe = RetrofitManager.build(getApplicationContext())
                .getPicturePromotion(goods_id, goods_name)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new GoodsShareInfoConsumer(), new ErrorConsumer());
        disposables.add(subscribe);
    }

    /**
     * 监听商品分享信息
     */
    class GoodsShareInfoConsumer implements Consumer<PicturePopularizeBean> {
        @Override
        public void accept(PicturePopularizeBean picturePopularizeBean) throws Exception {
            // A successful promotion response builds no pages yet; it is carried into the shop
            // request so both results feed one fragment.
            if (picturePopularizeBean.isStatus()) {
                getShopInfo(picturePopularizeBean);
            } else {
                typeLayout.showStatusPage(5);
                showError(picturePopularizeBean.getError_msg());
            }
        }
    }

    /**
     * 获取店铺信息
     */
    private void getShopInfo(PicturePopularizeBean picturePopularizeBean) {
        Disposable subscribe = RetrofitManager.build(getApplicationContext())
                .getRetailInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new ShopInfoConsumer(picturePopularizeBean), new ErrorConsumer());
        disposables.add(subscribe);
    }

    /**
     * 店铺信息监听
     */
    class ShopInfoConsumer implements Consumer<StoreShopBean> {
        /**
         * Holds the first response until the shop info arrives, so accept can build the page from
         * both.
         */
        private PicturePopularizeBean picturePopularizeBean;

        public ShopInfoConsumer(PicturePopularizeBean picturePopularizeBean) {
            this.picturePopularizeBean = picturePopularizeBean;
        }

        @Override
        public void accept(StoreShopBean storeShopBean) throws Exception {
            if (storeShopBean.isStatus()) {
                fragmentList = new ArrayList<>();
                // One goods poster page, combining the promotion data with the whole shop
                // response.
                fragmentList.add(ShapreGoodsFragment.newInstance(picturePopularizeBean.getData(), storeShopBean));
                fragmentPagerAdapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                viewPager.setAdapter(fragmentPagerAdapter);
                if (fragmentList == null || fragmentList.size() == 0) {
                    typeLayout.showStatusPage(2);
                } else {
                    typeLayout.hideStatusPage();
                }
            } else {
                typeLayout.showStatusPage(5);
                showError(storeShopBean.getError_msg());
            }
        }
    }

    /**
     * 获取个人相关信息
     */
    private void getUserInfo() {
        // Loads the user's poster background URLs; UserShareInfoConsumer turns them into pages.
        Disposable subscribe = RetrofitManager.build(getApplicationContext())
                .getUserShopInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new UserShareInfoConsumer(), new ErrorConsumer());
        disposables.add(subscribe);
    }

    /**
     * 个人信息
     */
    class UserShareInfoConsumer implements Consumer<UserShopInfos> {
        @Override
        public void accept(UserShopInfos userShopInfos) throws Exception {
            if (userShopInfos.isStatus()) {
                List<String> urls = new ArrayList<>();
                // Each URL is added only when non-empty, share background first and shop
                // background second, so with both present page 0 is the share poster and page 1
                // the shop poster; with only the shop URL it becomes page 0.
                if (userShopInfos.getData().getShare_qrcode_background_url() != null && !TextUtils.isEmpty(userShopInfos.getData().getShare_qrcode_background_url())) {
                    urls.add(userShopInfos.getData().getShare_qrcode_background_url());
                }
                if (userShopInfos.getData().getShop_qrcode_background_url() != null && !TextUtils.isEmpty(userShopInfos.getData().getShop_qrcode_background_url())) {
                    urls.add(userShopInfos.getData().getShop_qrcode_background_url());
                }
                // Runs even with no URLs, which sets an empty adapter before status page 2 is
                // shown.
                initPagerAdapter(urls, userShopInfos);
                if (urls.size() == 0) {
                    typeLayout.showStatusPage(2);
                } else {
                    typeLayout.hideStatusPage();
                }
            } else {
                typeLayout.showStatusPage(5);
                showError(userShopInfos.getError_msg());
            }
        }
    }

    /**
     * 释放掉所有注册的网络请求
     */
    private void releaseNet() {
        // Disposes only subscriptions that are still live, then clears the list so it does not
        // grow across retries.
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    /**
     * 配置ViewPager
     *
     * @param imgUrls         分享图片列表
     * @param userShopInfoDTO 商家信息
     */
    private void initPagerAdapter(List<String> imgUrls, UserShopInfos userShopInfoDTO) {
        // The third argument is 1 only for the first page when there is more than one URL, else 2;
        // e.g. two URLs give 1 then 2, a single URL gives 2.
        fragmentList = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            String url = imgUrls.get(i);
            fragmentList.add(PosterInviteShareFragment.newInstance(userShopInfoDTO, url, i == 0 && imgUrls.size() != 1 ? 1 : 2));
        }

        fragmentPagerAdapter = new DefaultFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentPagerAdapter);

        // The indicator is bound only when there is more than one page to step through; otherwise
        // it is hidden.
        if (imgUrls.size() > 1) {
            pagerIndicator.bind(viewPager);
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }
        // Out-of-range positions are ignored, e.g. position 1 with a single URL leaves page 0
        // selected.
        if (imgUrls.size() > position) {
            viewPager.setCurrentItem(position);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //显示
                if (imgUrls.size() > 1) {
                    switch (position) {
                        case 0:
                            tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_30));
                            break;
                        case 1:
                            tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_525));
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initView() {
        //设置ViewPager模式
        viewPager.setPageTransformer(false, new ViewPagerScaleAlphaTransformer(getWindowsWidth(), true, viewPager));
        // Keeps up to three pages on each side of the current one alive instead of destroying them
        // as the user swipes.
        viewPager.setOffscreenPageLimit(3);
        //设置当前标题
        switch (position) {
            case 0:
                tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_30));
                break;
            case 1:
                tvTitle.setText(getResources().getString(R.string.zhi20_v2_name_525));
                break;
            default:
                break;
        }
    }


    /**
     * my_site_reservation opens the description screen, and rlt_back finishes this activity.
     */
    @OnClick({R.id.iv_save, R.id.iv_weixin, R.id.iv_friend, R.id.iv_link, R.id.my_site_reservation, R.id.rlt_back})
    public void onClick(View v) {
        if (v.getId() == R.id.rlt_back) {
            finish();
        } else if (v.getId() == R.id.iv_save) {//保存到相册
            saveImage();
        } else if (v.getId() == R.id.iv_friend || v.getId() == R.id.iv_weixin) {//微信分享
            // iv_friend sends to the timeline scene and iv_weixin to a chat session; both go
            // through the same screenshot path.
            shareWeChat(v.getId() == R.id.iv_friend ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
        } else if (v.getId() == R.id.iv_link) {//分享链接
            // Each call looks up the fragment at the pager's current item again; nothing is done
            // when no page is loaded.
            if (getCurrentItemScreenshot() != null)
                clipText(getCurrentItemScreenshot().shareLink());
        } else if (v.getId() == R.id.my_site_reservation) {
            startActivity(new Intent(this, PosterShareDescriptionActivity.class));
        }
    }


    /**
     * The image comes back through the fragment's callback and is handed to saveImageToGallery.
     */
    private void saveImage() {
        if (getCurrentItemScreenshot() != null)
            getCurrentItemScreenshot().shot(new ScreenshotListener() {
                @Override
                public void callShot(Bitmap bitmap) {
                    saveImageToGallery(bitmap);
                }
            });
    }


    /**
     * Each ofFloat gets a single value, so the animation runs from the view's current scale to 1.1
     * (pressed) or back to 1.0 over 200 ms.
     */
    private void scaleImg(ImageView shareView, boolean scale) {
        ObjectAnimator objectAnimator = scale ? ObjectAnimator.ofPropertyValuesHolder(shareView,
                PropertyValuesHolder.ofFloat("scaleX", 1.1f),
                PropertyValuesHolder.ofFloat("scaleY", 1.1f)) :
                ObjectAnimator.ofPropertyValuesHolder(shareView,
                        PropertyValuesHolder.ofFloat("scaleX", 1f),
                        PropertyValuesHolder.ofFloat("scaleY", 1f));
        objectAnimator.setDuration(200).start();
    }


    /**
     * 分享到微信
     */
    private void shareWeChat(final int flag) {
        // The API object is created on the first share and reused on later ones.
        if (api == null) {//微信初始化
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        }
        // Stops with a toast before any screenshot is taken when the app is not installed.
        if (!api.isWXAppInstalled()) {//未安装微信
            Util.showTextBToast2(this, "请先安装微信最新版本");
            return;
        }
        if (getCurrentItemScreenshot() != null) {
            getCurrentItemScreenshot().shot(new ScreenshotListener() {
                @Override
                public void callShot(Bitmap bitmap) {
                    // A null screenshot sends nothing.
                    if (bitmap == null) {
                        return;
                    }
                    ByteArrayOutputStream output = null;
                    try {
                        WXImageObject imgObj = new WXImageObject(bitmap);
                        WXMediaMessage msg = new WXMediaMessage();
                        msg.mediaObject = imgObj;
                        //设置缩略图
                        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        bitmap.recycle();
                        output = new ByteArrayOutputStream();
                        // PNG is lossless, so Android ignores the quality value of 100 here.
                        thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, output);
                        msg.thumbData = output.toByteArray();
                        output.close();
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "img";
                        req.message = msg;
                        // flag is the scene chosen in onClick, timeline or session.
                        req.scene = flag;
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (output != null) {
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });

        }
    }

    /**
     * 复制到剪切板
     *
     * @param text 需要复制的链接
     */
    private void clipText(String text) {
        // The success toast is shown even when the clipboard service is unavailable and nothing
        // was copied.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", text);
        if (cmb != null) {
            cmb.setPrimaryClip(clip);
        }
        Util.showTextBToast(this, "复制成功", true);
    }

    /**
     * 保存到Gallery
     */
    public void saveImageToGallery(Bitmap bitmap) {
        // Delegates both the storage permission handling and the actual write to
        // SaveImgPermissionUtil.
        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, bitmap);
    }

    /**
     * 返回屏幕的宽度
     */
    private int getWindowsWidth() {
        // Width in pixels of the default display; the page transformer depends on it.
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 200 ms delay lets the pager be measured first. Its height becomes the smaller of its
        // measured height and the screen width minus 2×40dp plus 120dp (invite) or 140dp (other
        // modes); e.g. 1080px at density 3 gives 1080-240+360=1200px, so a measured 1500px shrinks
        // to 1200px.
        if (layoutPending) {
            layoutPending = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int vpWidth = Util.getScreenWidth(PosterShareActivity.this) - Util.dip2px(PosterShareActivity.this, 40) * 2;
                    int llWidth = viewPager.getMeasuredHeight();
                    llWidth = Math.min(llWidth, vpWidth + Util.dip2px(PosterShareActivity.this, shareType == ShareType.INVITE ? 120 : 140));
                    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
                    params.height = llWidth;
                    viewPager.setLayoutParams(params);
                }
            }, 200);
        }
    }

    /**
     * Indexes fragmentList with the pager's current item; returns null until a load has filled the
     * list.
     */
    private Fragment getCurrentFragment() {
        if (fragmentList != null && !fragmentList.isEmpty()) {
            return fragmentList.get(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Every fragment placed in the pager must implement Screenshot, or this cast throws
     * ClassCastException.
     */
    private Screenshot getCurrentItemScreenshot() {
        if (getCurrentFragment() != null) {
            return ((Screenshot) getCurrentFragment());
        }
        return null;
    }

    /**
     * shot delivers its bitmap through a listener, so callers act inside the callback; shareLink
     * returns the text copied by the link button.
     */
    public interface Screenshot {
        void shot(ScreenshotListener listener);

        String shareLink();
    }

    /**
     * Receives the captured bitmap; shareWeChat checks for null before using it.
     */
    public interface ScreenshotListener {
        void callShot(Bitmap bitmap);
    }

    /**
     * Only ACTION_DOWN (enlarge) and ACTION_UP (restore) animate; every other action, including
     * cancel, changes nothing.
     */
    @OnTouch({R.id.iv_weixin, R.id.iv_link, R.id.iv_save, R.id.iv_friend})
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageButton;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                switch (view.getId()) {
                    case R.id.iv_weixin:
                        imageButton = ivWeixin;
                        break;
                    case R.id.iv_link:
                        imageButton = ivLink;
                        break;
                    case R.id.iv_save:
                        imageButton = ivSave;
                        break;
                    case R.id.iv_friend:
                        imageButton = ivFriend;
                        break;
                    default:
                        return false;
                }
                //按压
                scaleImg(imageButton, true);
                break;
            case MotionEvent.ACTION_UP:
                switch (view.getId()) {
                    case R.id.iv_weixin:
                        imageButton = ivWeixin;
                        break;
                    case R.id.iv_link:
                        imageButton = ivLink;
                        break;
                    case R.id.iv_save:
                        imageButton = ivSave;
                        break;
                    case R.id.iv_friend:
                        imageButton = ivFriend;
                        break;
                    default:
                        return false;
                }
                //取消
                scaleImg(imageButton, false);
                break;
            default:

                break;
        }
        // Always false, so the touch is not consumed and the click handler still runs.
        return false;
    }

    /**
     * 分享类型：商品、个人推广、数据看板
     */
    public enum ShareType {
        /**
         * Passed through the intent as a Serializable extra; Java serializes enum constants by
         * name, so renaming a constant changes what the receiving side reads back.
         */
        COMMODITY,
        INVITE,
        DATA_PLANK
    }

}
