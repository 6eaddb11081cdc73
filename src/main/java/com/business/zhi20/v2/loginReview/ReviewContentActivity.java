/*
 * Shows one day's review. It reads a "yyyy-MM-dd" date from the launching Intent, formats it into
 * the header and asks ReviewContentModel for that day's detail. It then hands each section of the
 * response to its own custom view. The success and error observers registered in initView2 choose
 * between the content, an empty state and the load-error page. The empty state is either a
 * configured image URL read from SharedPreferences or the layout's built-in empty page. initEvent
 * customizes that empty page and wires retry to request the same date again.
 */
package com.business.zhi20.v2.loginReview;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.coustomview.AddedReView;
import com.business.zhi20.v2.loginReview.coustomview.ExtensionReView;
import com.business.zhi20.v2.loginReview.coustomview.GrowthReView;
import com.business.zhi20.v2.loginReview.coustomview.InventoryReView;
import com.business.zhi20.v2.loginReview.coustomview.RegretReView;
import com.business.zhi20.v2.loginReview.coustomview.RevenueReView;
import com.business.zhi20.v2.loginReview.coustomview.ShipReView;
import com.business.zhi20.v2.model.ReviewContentModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class ReviewContentActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.iv_back)
    LinearLayout backLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.noDataImg)
    ImageView noDataImgView;

    @BindView(R.id.time)
    TextView timeTitle;

    @BindView(R.id.review_growth)
    GrowthReView growthReView;

    @BindView(R.id.review_added)
    AddedReView addedReView;

    @BindView(R.id.review_revenue)
    RevenueReView revenueReView;

    @BindView(R.id.review_ship)
    ShipReView shipReView;

    @BindView(R.id.review_extension)
    ExtensionReView extensionReView;

    @BindView(R.id.review_inventory)
    InventoryReView inventoryReView;
    @BindView(R.id.review_regret)
    RegretReView regretReView;

    /**
     * Assigned in initView2 and used again by the retry listener in initEvent, so it must be set
     * before any retry click can arrive.
     */
    private ReviewContentModel contentModel;

    /**
     * The raw "yyyy-MM-dd" string from the "date" extra, kept as received so that every retry
     * requests the same day; regretReView also receives it.
     */
    private String date;

    /**
     * Treats the response as empty when the body is null or all seven section fields are null, and
     * switches to setEmptyView. If even one section is present, all seven setData calls run, so
     * views for missing sections receive null.
     */
    private void intViewData(ReviewContentNetBen body) {

        if (body == null
                || (body.yesterday_stock == null
                && body.yesterday_hope_fail == null
                && body.yesterday_talk == null
                && body.yesterday_out == null
                && body.yesterday_task == null
                && body.yesterday_revenue == null
                && body.yesterday_add == null
        )
        ) {
            setEmptyView();
            return;
        }
        typeLayout.setVisibility(View.VISIBLE);
        typeLayout.showContent();
        // Sections are not paired by name: yesterday_revenue goes to shipReView and yesterday_out
        // goes to revenueReView; keep this mapping if sections are added or moved.
        growthReView.setData(body.yesterday_task);
        addedReView.setData(body.yesterday_add);
        shipReView.setData(body.yesterday_revenue);
        revenueReView.setData(body.yesterday_out);
        extensionReView.setData(body.yesterday_talk);
        inventoryReView.setData(body.yesterday_stock);
        regretReView.setData(body.yesterday_hope_fail, date);
    }

    /**
     * Login entry point. It reads the cached JSON from preference file "review_login_date", key
     * "review_yesterday_json", and returns without starting anything when that value is empty or
     * is_show is not 1 (e.g. is_show 0). Otherwise it launches with the stored yesterday date and
     * isLogin true.
     */
    public static void openActivity(Context context) {
        String reviewYesterdayJson = (String) SPUtils.getParam("review_login_date", context, "review_yesterday_json", "");
        if (TextUtils.isEmpty(reviewYesterdayJson)) {
            return;
        }
        RefundInfos.ButtonInfo buttonInfo = GsonTool.getGson().fromJson(reviewYesterdayJson, RefundInfos.ButtonInfo.class);
        if (buttonInfo.getIs_show() != 1) {
            return;
        }
        Intent i = new Intent();
        i.putExtra("date", buttonInfo.getYesterday_date());
        i.putExtra("isLogin", true);
        i.setClass(context, ReviewContentActivity.class);
        context.startActivity(i);
    }

    /**
     * Opens a given date without the isLogin flag, so the back button stays usable;
     * ReviewListActivity uses this for row taps.
     */
    public static void openActivity(Context activity, String date) {
        Intent i = new Intent();
        i.putExtra("date", date);
        i.setClass(activity, ReviewContentActivity.class);
        activity.startActivity(i);
    }


    /**
     * If the cached JSON carries a non-empty no_data_image, the type layout is hidden and that URL
     * is loaded into noDataImgView with a transparent placeholder. Otherwise the layout's empty
     * page is shown on white with 8dp side margins and a 16dp bottom margin.
     */
    private void setEmptyView() {
        //检查是否有 暂无数据的图片
        String reviewYesterdayJson = (String) SPUtils.getParam("review_login_date", activity, "review_yesterday_json", "");
        String url = "";
        if (!TextUtils.isEmpty(reviewYesterdayJson)) {
            RefundInfos.ButtonInfo buttonInfo = GsonTool.getGson().fromJson(reviewYesterdayJson, RefundInfos.ButtonInfo.class);
            if (!TextUtils.isEmpty(buttonInfo.getNo_data_image())) {
                url = buttonInfo.getNo_data_image();
            }
        }
        if (TextUtils.isEmpty(url)) {
            typeLayout.setVisibility(View.VISIBLE);
            typeLayout.showEmpty();
            typeLayout.setBackgroundResource(R.color.white);
            // The cast requires typeLayout's parent in activity_review_content to be a
            // RelativeLayout; any other parent throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) typeLayout.getLayoutParams();
            layoutParams.setMargins(Util.dip2px(8), 0, Util.dip2px(8), Util.dip2px(16));

        } else {
            typeLayout.setVisibility(View.GONE);
            noDataImgView.setVisibility(View.VISIBLE);
            BitmapUtil.setGlideImage(noDataImgView, url, R.color.transparent);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_review_content);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // Sizes the top spacer to the system status bar height so the title bar starts below it.
        viewStatusBar.getLayoutParams().height  = Util.getStatusBarHeight(this);
        viewStatusBar.setVisibility(View.VISIBLE);
        mTvTitle.setText("昨日回顾");
        tvRight.setVisibility(View.GONE);

        date = getIntent().getStringExtra("date");
        boolean isLogin = getIntent().getBooleanExtra("isLogin", false);
        // INVISIBLE rather than GONE hides back on the login path while keeping its space, so the
        // title does not shift.
        if (isLogin) {
            backLayout.setVisibility(View.INVISIBLE);
        }
        // Reformats the header, turning "yyyy-MM-dd" into "yyyy年MM月dd日" prefixed by "昨日" and a
        // tab. A null or unparsable date throws inside the try, and the header keeps its layout
        // text.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // This local Date shadows the String field, hence this.date on the parse call.
            Date date = sdf.parse(this.date);
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String format = sdf.format(date);
            timeTitle.setText("昨日\t" + format);
        } catch (Exception e) {
            e.printStackTrace();
        }

        contentModel = ViewModelProviders.of(this).get(ReviewContentModel.class);
        // The request is sent before the observers are attached. LiveData still hands an already
        // posted latest value to an observer once the activity is active.
        contentModel.getYesterdayDetail(date);
        contentModel.yesterdayDetailData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<ReviewContentNetBen>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<ReviewContentNetBen> body) {
                // showContent runs before the null check, so a null body first flips to content
                // and is then replaced by setEmptyView's choice.
                typeLayout.showContent();
                if (body == null || body.getBody() == null) {
                    setEmptyView();
                    return;
                }
                intViewData(body.getBody());
            }
        });

        contentModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                // Making the layout VISIBLE here also keeps the delayed fallback below from
                // calling showContent over the error page.
                typeLayout.setVisibility(View.VISIBLE);
                typeLayout.showLoadError();
                showError(e.getMsg());
            }
        });
        // The type layout stays GONE until a response makes it visible through intViewData,
        // setEmptyView or the error observer. The delayed showContent runs after 200 ms only if
        // no response has made the layout visible yet.
        typeLayout.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (typeLayout.getVisibility() != View.VISIBLE) {
                    typeLayout.showContent();
                }
            }
        }, 200);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Customizes the page shown by typeLayout.showEmpty() in setEmptyView: no button, a fixed
        // message and a fixed icon.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity pageData = super.getEmptyData();
                pageData.setShowBt(false);
                pageData.setTitle("很遗憾哦，昨日没有新的改变。\n今日又是新的一天，加油！");
                pageData.setPhotoDrawable(getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return pageData;
            }
        });

        // For any action type other than 4, shows loading and re-requests the stored date; results
        // come back through the observers set up in initView2.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                if (viewType != 4) {
                    typeLayout.showLoading();
                    contentModel.getYesterdayDetail(date);
                }
            }
        });
    }


    /**
     * Back finishes this screen. tv_right and btn_commit ask ActivityManager to remove every
     * activity except the one named by MainActivity's class name.
     */
    @OnClick({R.id.iv_back, R.id.tv_right,R.id.btn_commit, R.id.share_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
            case R.id.btn_commit:
                ActivityManager.getInstance().removeAllActivityExceptOne(MainActivity.class.getName());
                break;
        }
    }
}
