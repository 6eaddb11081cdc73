/*
 * Shows traceability details for one scanned code: the product image and name, the box code, up to
 * three bag codes, and a detail view filled from the same BarCodeDetailBean. initView2 reads the
 * code from the intent and requests the data right away. It then observes the success and error
 * LiveData, and a success with a body hands the bean to setUi. initEvent adds a retry action on
 * the status layout. It also adds an app-bar listener that shows the compact title group once the
 * header scrolls up past 90dp and hides it again below 40dp or on full expansion.
 */
package com.business.zhi20.v2.view.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.BarCodeTrackDetailModel;
import com.business.zhi20.v2.view.home.BarCodeOrderDetailView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeDetailBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import org.jetbrains.annotations.NotNull;

public class BarCodeTrackActivity extends BaseActivity {


    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.titleGroup)
    ViewGroup titleGroup;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.topView)
    View topView;

    @BindView(R.id.top_goodImg)
    ImageView top_goodImg;
    @BindView(R.id.top_goodName)
    TextView top_goodName;
    @BindView(R.id.top_code_1)
    TextView top_code_1;
    @BindView(R.id.top_code_title_1)
    TextView top_code_title_1;
    @BindView(R.id.top_code_2)
    TextView top_code_2;


    @BindView(R.id.barCodeDetailView)
    BarCodeOrderDetailView barCodeOrderDetailView;

    BarCodeTrackDetailModel model;
    String code;

    /**
     * Passes the code under the extra key "code", which initView2 reads back.
     */
    public static void launch(Context context, String code) {
        Intent intent = new Intent(context, BarCodeTrackActivity.class);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_bar_code_track);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("扫码追溯");
        top_code_title_1.setText("盒　码：");
        // Sizes the spacer view to the status bar height so the header content starts below the
        // status bar.
        fitStatusBar(topView);

        code = getIntent().getStringExtra("code");
        model = ViewModelProviders.of(this).get(BarCodeTrackDetailModel.class);
        // The request is sent before the observers below are attached. The same call with an empty
        // second argument is repeated by the retry handler in initEvent.
        model.getBarCodeData(code, "");

        model.barCodeDetailData.getSuccessLiveData().observe(this, response -> {
            // A null response and a null body both end on the error page; only a present body
            // reaches setUi.
            if (response != null && response.getBody() != null) {
                typeLayout.showContent();
                BarCodeDetailBean data = response.getBody();
                setUi(data);
            } else {
                typeLayout.showLoadError();
            }
        });

        model.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            typeLayout.showLoadError();
            showError(loadDataException.getMsg());
        });

    }


    /**
     * Product image and name are set only when goods is present; otherwise those views keep what
     * they showed before. The box code is always set.
     */
    private void setUi(BarCodeDetailBean data) {
        if (data.getGoods() != null) {
            Glide.with(activity).load(data.getGoods().getImage_index()).into(top_goodImg);
            top_goodName.setText(data.getGoods().getName());
        }
        top_code_1.setText(data.getBox_code());
        // Each non-empty bag code is followed by "、" and a line break. For example, bag codes
        // "A1", empty and "C3" build "A1、\nC3、\n", which is shown as "A1、\nC3...". With no bag
        // codes, the text is only "...".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getBag_code1())) {
            builder.append(data.getBag_code1());
            builder.append("、");
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(data.getBag_code2())) {
            builder.append(data.getBag_code2());
            builder.append("、");
            builder.append("\n");
        }
        if (!TextUtils.isEmpty(data.getBag_code3())) {
            builder.append(data.getBag_code3());
            builder.append("、");
            builder.append("\n");
        }
        String codes = builder.toString();
        // Drop the trailing separator and line break, if any code was added
        String trimmedCodes = codes.length() >= 2 ? codes.substring(0, codes.length() - 2) : codes;
        top_code_2.setText(trimmedCodes + "...");
        // The detail view gets the whole bean, with an empty second argument.
        barCodeOrderDetailView.setData(data, "");
    }

    /**
     * Changes the existing layout params object and then reassigns it, because the change takes
     * effect only through setLayoutParams. getLayoutParams is non-null only once the view sits in
     * the inflated layout, so this must run after setContentView.
     */
    protected void fitStatusBar(View topView) {
        ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
        layoutParams.height = Util.getStatusBarHeight(activity);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        topView.setVisibility(View.VISIBLE);
        topView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewId) {
                // Any action id other than 4 retries with the same code and empty second argument
                // as the first request; id 4 is ignored.
                if (viewId != 4) {
                    typeLayout.showLoading();
                    model.getBarCodeData(code, "");
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new CourseDetailsActivity.AppBarStateChangeListener() {
            @Override
            public void onScroll(AppBarLayout appBarLayout, int verticalOffset, State state) {
                // The app bar offset is 0 when the bar is fully expanded and grows in magnitude as
                // it collapses, so the absolute value is the scrolled distance. Between 40dp and
                // 90dp nothing changes. For example, at 60dp a visible title stays visible, and a
                // hidden one stays hidden.
                int value = Math.abs(verticalOffset);
                if (value >= Util.dip2px(activity, 90)) {
                    if (titleGroup.getVisibility() == View.GONE) {
                        titleGroup.setVisibility(View.VISIBLE);
                    }
                } else if (value <= Util.dip2px(activity, 40)) {
                    if (titleGroup.getVisibility() == View.VISIBLE) {
                        titleGroup.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // In landscape, state changes are ignored, so expansion does not hide the title
                // group there.
                if (BarCodeTrackActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //横屏时
                    return;
                }
                // Reaching the expanded state hides the title group regardless of onScroll's
                // thresholds.
                if (state == State.EXPANDED) {
                    //展开状态
                    MLog.e("opopop", "展开状态");
                    if (titleGroup.getVisibility() == View.VISIBLE) {
                        titleGroup.setVisibility(View.GONE);
                    }
                }
            }
        });


    }


    /**
     * Both back controls finish the screen.
     */
    @OnClick({R.id.goBack, R.id.whiteBack})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.goBack || id == R.id.whiteBack) {
            finish();
        }
    }

    /**
     * Turns raw app bar offsets into three states. onStateChanged is called only when the new
     * state differs from the last one, and onScroll is called on every offset.
     */
    public static abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        public enum State {
            EXPANDED, COLLAPSED, IDLE
        }

        /**
         * The listener starts as IDLE, so a first offset of 0 reports EXPANDED right away.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            State state;
            // For a total scroll range of 300px, an offset of 0 gives EXPANDED, -300 gives
            // COLLAPSED and -150 gives IDLE.
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                state = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                state = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                state = State.IDLE;
            }
            // The field is updated after onStateChanged, so during that callback mCurrentState
            // still holds the previous state.
            mCurrentState = state;
            onScroll(appBarLayout, i, mCurrentState);
        }

        public abstract void onScroll(AppBarLayout appBarLayout, int verticalOffset, State state);

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }
}
