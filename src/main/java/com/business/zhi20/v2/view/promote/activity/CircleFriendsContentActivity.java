/*
 * Shows one shareable promotion item: it reads an item id from a deep-link parameter string or
 * from intent extras, fetches the item through Retrofit and RxJava, then fills in the text, a
 * counter and an image scaled to the screen width. Until a successful response arrives, the scroll
 * content and share bar stay hidden behind the status view, whose retry button calls requestData
 * again. The save and share buttons both use the response that requestData stored and bump the
 * displayed counter. Both pick an image in the same order: the response's share image, then the
 * share_position_img extra, then a fallback. The request's Disposable is kept in a field and
 * released in onDestroy.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.WXShareManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.dialog.SuggestionsDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleContentBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.custom.PageStatusView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 朋友圈内容详情页
 */

public class CircleFriendsContentActivity extends BaseActivity implements PageStatusView.BtnOnClickListener {
    /**
     * Bound to tv_manager and set up in initView2 as the suggestions entry; clicking it opens
     * SuggestionsDialog for the current id.
     */
    @BindView(R.id.tv_manager)
    TextView tvTouSu;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_show_sucai)
    ImageView ivShowSucai;
    @BindView(R.id.btn_save_img)
    Button btnSaveImg;
    @BindView(R.id.btn_now_share)
    Button btnNowShare;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.line_share)
    LinearLayout lineShare;

    /**
     * Last successful response, set only in requestData's success branch and read by both button
     * handlers to update the counter.
     */
    private FriendCircleContentBean friendCircleContentBeanS;
    /**
     * Item id sent to the detail request, the click report and the suggestions dialog; it is -1
     * when the intent has no "id" extra, and it stays at its current value when a deep link
     * carries no numeric id.
     */
    private int id;
    /**
     * Replaced with a new Glide target on every share click.
     */
    private SimpleTarget<Bitmap> simpleTarget;
    /**
     * Share image URL from the latest response; it starts as an empty string, so the image
     * fallbacks apply before any data arrives.
     */
    private String shareImg = "";
    private static final int REQUST_PERMISSION_CODE = 1112;
    /**
     * Fallback image URL from the intent; it is read only on the non-deep-link path, so it stays
     * null for deep links.
     */
    private String share_position_img;
    private String link;
    private String parameter;
    /**
     * Subscription from the most recent requestData call.
     */
    private Disposable disposable;

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a pending success or error callback from touching
        // the views of a finished activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The content and share bar stay hidden until requestData receives a successful response.
        pageStatusView.showStatusPage(4);
        nsvScroll.setVisibility(View.GONE);
        lineShare.setVisibility(View.GONE);
        pageStatusView.setBtnOnClickListener(this);
        // A link equal to the material route selects the parameter parsing below; any other link,
        // including null, falls through to the plain intent extras.
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");

        tvTouSu.setVisibility(View.VISIBLE);
        tvTouSu.setText(R.string.suggestions_title);
        tvTouSu.setTextColor(getResources().getColor(R.color.text_color_2));
        tvTouSu.setTextSize(14f);
        tvTitle.setText(R.string.share_sucai);

        // Deep-link path. The id is parsed from a query-like string, e.g. "type=2&id=37" gives id
        // 37. The first numeric "id" key wins. If none is found, id keeps its current value (0 on a
        // fresh activity).
        if(TextUtils.equals("/ck/marketing_friends_circle_material", link)){
            if(!TextUtils.isEmpty(parameter)){
                String[] idStr = parameter.split("&");
                for (int i = 0; i < idStr.length; i++) {
                    String[] idSpl = idStr[i].split("=");
                    // A pair is used only when it has both halves, an exact "id" key and an
                    // all-digit value, so "id=" or "id=abc" are skipped.
                    if(idSpl.length > 1 && TextUtils.equals("id", idSpl[0]) && TextUtils.isDigitsOnly(idSpl[1])){
                        id = Integer.valueOf(idSpl[1]);
                        break;
                    }
                }
            }
        }else{
            // Without an "id" extra the id becomes -1, and that value is still sent to the
            // request.
            if (getIntent() != null) {
                id = getIntent().getIntExtra("id", -1);
                share_position_img = getIntent().getStringExtra("share_position_img");
            }
        }
        requestData();
    }

    @Override
    public void btnClick(View view, int type) {
        requestData();
    }

    @OnClick({R.id.btn_save_img, R.id.btn_now_share, com.example.commonlib.R.id.rlt_back, R.id.tv_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_img:
                // Reports the click, then increments the counter only in the stored response and
                // its label.
                CommonRequestManager.promoteClick(-1, id);
                // Any exception thrown in this block, from the counter update or from starting the
                // save, shows the save-failed toast instead of propagating.
                try {
                    friendCircleContentBeanS.getData().setNum(friendCircleContentBeanS.getData().getNum() + 1);
                    tvNum.setText("" + friendCircleContentBeanS.getData().getNum());
                    // Image choice order: shareImg, then share_position_img, then the shown logo.
                    String img = !TextUtils.isEmpty(shareImg) ? shareImg : share_position_img;
                    if (TextUtils.isEmpty(img)) {
                        // With no URL available, the bitmap currently shown in ivShowSucai is
                        // saved instead of a downloaded one.
                        SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, ivShowSucai);
                    } else {
                        SaveImgPermissionUtil.getInstance().saveHttpUrlImage(activity, img);
                    }
                }catch (Exception e){
                    Util.showTextBToast(this,getString(R.string.img_save_shibai),false);
                }
                break;
            case R.id.btn_now_share:
                CommonRequestManager.promoteClick(-1, id);
                friendCircleContentBeanS.getData().setNum(friendCircleContentBeanS.getData().getNum() + 1);
                tvNum.setText("" + friendCircleContentBeanS.getData().getNum());
                //复制图片下面的文案
                simpleTarget = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        new WXShareManager().shareImg(resource, 1,CircleFriendsContentActivity.this);
                        // The caption under the image is copied to the clipboard alongside the
                        // image share, and the toast tells the user so.
                        SystemUtil.CopyText2(CircleFriendsContentActivity.this, tvContent.getText().toString());
                        Util.showTextBToast(CircleFriendsContentActivity.this, getString(R.string.copy_text_tips),true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Util.showTextBToast(CircleFriendsContentActivity.this,"加载图片失败",false);
                    }
                };
                // Uses the same source order as saving, but the last fallback is the bundled logo
                // rather than the on-screen bitmap; src stays "" when both URLs are empty.
                String src = "";
                if(TextUtils.isEmpty(shareImg) || shareImg == null) {
                    if(!TextUtils.isEmpty(share_position_img)){
                        src = share_position_img == null ? "" : share_position_img;
                    }
                }else{
                    src = shareImg;
                }
                RequestBuilder<Bitmap> load;
                if ("".equals(src)) {
                    load = GlideApp.with(this).asBitmap()
                            .load(R.mipmap.zhi_logo);
                } else {
                    load = GlideApp.with(this).asBitmap()
                            .load(src);
                }
                load.into(simpleTarget);
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager:
                //投诉建议
                SuggestionsDialog.getInstance(getSupportFragmentManager(), id);
                break;
        }
    }

    @Override
    protected void initLayout() {
        // Every id bound in the view binding must exist in this layout, because each lookup there
        // is required.
        setContentView(R.layout.activity_circle_friends_content);
    }

    @SuppressLint("CheckResult")
    public void requestData() {
        // The returned Disposable is kept and disposed in onDestroy.
        disposable = RetrofitManager.build(this).friendsPromoteDeatil(id).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<FriendCircleContentBean>() {
                    @Override
                    public void accept(FriendCircleContentBean friendCircleContentBean) throws Exception {
                        // A response with a false status hides the content just like a request
                        // error does, but shows the server's own message.
                        if (friendCircleContentBean.isStatus()) {
                            friendCircleContentBeanS = friendCircleContentBean;
                            tvContent.setText(friendCircleContentBean.getData().getContent());
                            tvNum.setText("" + friendCircleContentBean.getData().getNum());
                            // Kept so that later save and share clicks use the same image that is
                            // displayed here.
                            shareImg = friendCircleContentBean.getData().getShare_image();
                            //请求图片成功，加载图片
                            RequestBuilder<Bitmap> load;
                            String src = "";
                            // Takes the first non-empty value of shareImg and share_position_img;
                            // otherwise "" makes the load below use the logo resource.
                            if(!TextUtils.isEmpty(shareImg) && shareImg != null){
                                src = shareImg;
                            }else{
                                if(!TextUtils.isEmpty(share_position_img) && share_position_img != null){
                                    src = share_position_img;
                                }else{
                                    src = "";
                                }
                            }
                            load = GlideApp.with(CircleFriendsContentActivity.this)
                                    .asBitmap()
                                    .load(TextUtils.isEmpty(src) ? (Object) R.mipmap.zhi_logo : src);
                            // This anonymous target is not stored, and the image arrives
                            // asynchronously, so it is set after the page has already been
                            // revealed below.
                            load.into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    float height = resource.getHeight(); // 图片原高
                                    float width = resource.getWidth(); // 图片原宽
                                    // The image is fitted to the screen width minus 12dp on each
                                    // side, keeping its aspect ratio; for example, on a 1080px
                                    // screen where 12dp is 36px the width is 1008px, and a 504x800
                                    // bitmap gives bili 2.0 and a height of 1600px.
                                    int screenWidth = Util.getScreenWidth(CircleFriendsContentActivity.this) - Util.dip2px(CircleFriendsContentActivity.this,12f) * 2;
                                    float bili = screenWidth / width;
                                    // LinearLayout params are created here to match the cast
                                    // below; the MATCH_PARENT values are replaced at once by the
                                    // computed size.
                                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                    int i = (int) (bili * height);
                                    params.width = screenWidth;
                                    params.height = i;
                                    ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER_HORIZONTAL;
                                    ivShowSucai.setLayoutParams(params);
                                    ivShowSucai.requestLayout();
                                    ivShowSucai.setImageBitmap(resource);
                                }
                            });

                            // The page is revealed as soon as the text is set, without waiting for
                            // the image load.
                            pageStatusView.hideStatusPage();
                            nsvScroll.setVisibility(View.VISIBLE);
                            lineShare.setVisibility(View.VISIBLE);
                        } else {
                            pageStatusView.showStatusPage(1);
                            nsvScroll.setVisibility(View.GONE);
                            lineShare.setVisibility(View.GONE);
                            showError(friendCircleContentBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures hide the content and show the message that
                        // HttpFailResponse builds from the throwable.
                        pageStatusView.showStatusPage(1);
                        nsvScroll.setVisibility(View.GONE);
                        lineShare.setVisibility(View.GONE);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CircleFriendsContentActivity.this));
                    }
                });
    }

}
