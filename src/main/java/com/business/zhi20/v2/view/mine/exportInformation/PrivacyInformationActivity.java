/*
 * Shows the signed-in user's personal details as ten labelled rows and lets them start an email
 * export of that data. initView2 asks PrivacyInformationModel for the details and observes its
 * success and error LiveData; a success stores the body in privacyDetailBean and calls
 * setLayoutUi, which rebuilds every row from that bean and the isOpen flag. The eye icon flips
 * isOpen and rebuilds, switching birthday, phone and address between their plain getters and their
 * format_ getters. The export button opens an email screen for a result, and onActivityResult
 * writes a returned email back into the bean and into the email row kept in emailItemView.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PrivacyInformationModel;
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.business.zhi20.v2.view.mine.activity.ModifyBindEmailActivity;
import com.business.zhi20.v2.view.mine.exportInformation.coustomview.ItemPrivacyView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyDetailMessageBean;

public class PrivacyInformationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;                                  //标题
    @BindView(R.id.iv_search_data)
    ImageView rightImg;                                 //眼睛
    @BindView(R.id.iv_head)
    ImageView iv_head;                                  //头像
    @BindView(R.id.information_layout)
    LinearLayout information_layout;                    //数据布局

    /**
     * ---------------------------- 数据 ---------------------------
     */
    PrivacyDetailMessageBean privacyDetailBean;
    /**
     * Request code shared by startActivityForResult in onClick and the check in onActivityResult;
     * both export targets use it, so results are told apart by resultCode instead.
     */
    private static final int CODE_RESULT = 2;

    /**
     * Starts the screen with no extras; all data is loaded by the screen itself in initView2.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PrivacyInformationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_information);
    }

    //空
    private String setEmptyStr(int type, String str) {
        if (TextUtils.isEmpty(str)) {
            if (type == 2) {
                return "未绑定";
            } else if (type == 3) {
                return "暂无地址信息";
            } else {
                return "暂未设置";
            }
        } else {
            return str;
        }
    }

    //颜色
    private String setColorStr(String str) {
        if (TextUtils.isEmpty(str)) {
            return "#999999";
        }
        return "#333333";
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息");
        rightImg.setVisibility(View.VISIBLE);
        // The closed icon matches the initial isOpen value of false.
        rightImg.setImageResource(R.mipmap.see_close_icon);

        PrivacyInformationModel model = ViewModelProviders.of(this).get(PrivacyInformationModel.class);
        // Both observers below call hideLoading, so the spinner ends on either a result or an
        // error.
        showLoading();
        model.getPrivacyMessage();
        // LiveData hands its latest value to an observer once it becomes active, so registering
        // after the request still receives a result that arrives first.
        model.privacyDetail.getSuccessLiveData().observe(this, privacyDetailMessageBeanBasicResponse -> {
            hideLoading();
            // If the body is null, privacyDetailBean stays null and setLayoutUi returns without
            // drawing anything.
            privacyDetailBean = privacyDetailMessageBeanBasicResponse.getBody();
            setLayoutUi();
        });
        model.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            hideLoading();
            showError(loadDataException.getMsg());
        });
    }

    @OnClick({R.id.information_export, com.example.commonlib.R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_data:
                // The sensitive rows pick their getter only while being built, so after flipping
                // the flag and icon the whole list must be rebuilt.
                if (isOpen) {
                    isOpen = false;
                    rightImg.setImageResource(R.mipmap.see_close_icon);
                } else {
                    isOpen = true;
                    rightImg.setImageResource(R.mipmap.see_open_icon);
                }
                setLayoutUi();
                break;
            case R.id.information_export://导出信息
                // Export does nothing until the details have loaded, because the choice below
                // depends on the stored email.
                if (privacyDetailBean == null) {
                    break;
                }
                Intent intent;
                // No email yet leads to the bind-email screen; otherwise the email is passed as
                // the "email" extra to the export screen.
                if (TextUtils.isEmpty(privacyDetailBean.getEmail())) {
                    intent = new Intent(this, BindEmailActivity.class);
                } else {
                    intent = new Intent(this, PrivacyEmailActivity.class);
                    intent.putExtra("email", privacyDetailBean.getEmail());
                }
                startActivityForResult(intent, CODE_RESULT);
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

    /**
     * False shows the format_ values for birthday, phone and address, true shows the plain values;
     * toggled only by the eye icon.
     */
    private boolean isOpen = false;//是否打开

    /**
     * Row showing the email, reassigned on every rebuild so onActivityResult can update it without
     * rebuilding; it is set whenever privacyDetailBean is non-null, since every assignment of the
     * bean is followed by setLayoutUi.
     */
    private ItemPrivacyView emailItemView;

    private void setLayoutUi() {
        if (privacyDetailBean == null) {
            return;
        }
        // Clearing first keeps rebuilds from stacking rows; each call adds twenty children, ten
        // rows and ten dividers.
        information_layout.removeAllViews();
        BitmapUtil.setCircularImage(iv_head, privacyDetailBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
        // The index selects the row, so the case order below is the display order from top to
        // bottom.
        for (int i = 0; i < 10; i++) {
            ItemPrivacyView itemPrivacyView = new ItemPrivacyView(activity);
            String title = "";
            String content = "";
            // Default grey stays for the cases that never overwrite it, such as an unset sex or an
            // unbound WeChat account.
            String color = "#999999";
            switch (i) {
                case 0://我的ID
                    title = "我的ID";
                    content = setEmptyStr(1, privacyDetailBean.getId());
                    color = setColorStr(privacyDetailBean.getId());
                    break;
                case 1://昵称
                    title = "昵称";
                    content = setEmptyStr(1, privacyDetailBean.getUsername());
                    color = setColorStr(privacyDetailBean.getUsername());

                    break;
                case 2://性别
                    title = "性别";
                    // Sex 1 shows "男" and 2 shows "女"; any other value, including 0, falls to the
                    // grey placeholder.
                    if (privacyDetailBean.getSex() == 1) {
                        content = "男";
                        color = "#333333";
                    } else if (privacyDetailBean.getSex() == 2) {
                        content = "女";
                        color = "#333333";
                    } else {
                        content = "暂未设置";
                    }
                    break;
                case 3://生日
                    title = "生日";
                    if (isOpen) {
                        content = setEmptyStr(1, privacyDetailBean.getBirthday());
                        color = setColorStr(privacyDetailBean.getBirthday());
                    } else {
                        content = setEmptyStr(1, privacyDetailBean.getFormat_birthday());
                        color = setColorStr(privacyDetailBean.getFormat_birthday());
                    }
                    break;
                case 4://手机号码
                    title = "手机号码";
                    if (isOpen) {
                        content = setEmptyStr(2, privacyDetailBean.getPhone());
                        color = setColorStr(privacyDetailBean.getPhone());
                    } else {
                        content = setEmptyStr(2, privacyDetailBean.getFormat_phone());
                        color = setColorStr(privacyDetailBean.getFormat_phone());
                    }
                    break;
                case 5://微信账号
                    title = "微信账号";
                    // Only the value 1 counts as bound; every other value shows "未绑定".
                    if (privacyDetailBean.getIs_bound_wechat() == 1) {
                        content = "已绑定";
                        color = "#333333";
                    } else {
                        content = "未绑定";
                    }
                    break;
                case 6://邮箱地址
                    title = "邮箱地址";
                    content = setEmptyStr(2, privacyDetailBean.getEmail());
                    color = setColorStr(privacyDetailBean.getEmail());
                    emailItemView = itemPrivacyView;
                    break;
                case 7://所在地区
                    title = "所在地区";
                    content = setEmptyStr(3, privacyDetailBean.getArea_text());
                    color = setColorStr(privacyDetailBean.getArea_text());
                    break;
                case 8://常住地址
                    title = "常住地址";
                    if (isOpen) {
                        content = setEmptyStr(3, privacyDetailBean.getAddress_text());
                        color = setColorStr(privacyDetailBean.getAddress_text());
                    } else {
                        content = setEmptyStr(3, privacyDetailBean.getFormat_address());
                        color = setColorStr(privacyDetailBean.getFormat_address());
                    }
                    break;
                case 9://云创版本
                    title = "云创版本";
                    // The version is shown as returned, without a placeholder, and always in dark
                    // grey.
                    content = privacyDetailBean.getApp_version();
                    color = "#333333";
                    break;
            }
            itemPrivacyView.setData(title, content, false, color);
            information_layout.addView(itemPrivacyView);
            View view = new View(activity);
            // Divider is full width and 0.5dp tall, converted to pixels by Util.dip2px; one
            // follows every row, including the last.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(activity, 0.5f)));
            view.setBackgroundColor(Color.parseColor("#f3f3f3"));
            information_layout.addView(view);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is applied only for this request and only for the success codes of the
        // modify-email or bind-email screens.
        if (requestCode == CODE_RESULT) {
            if (resultCode == ModifyBindEmailActivity.resultCode || resultCode == BindEmailActivity.BINDA_OK) {
                // A non-null bean here also means setLayoutUi has run, so emailItemView is already
                // set.
                if (data != null && privacyDetailBean != null) {
                    String email = data.getStringExtra("email");
                    privacyDetailBean.setEmail(email);
                    // Updates the bean and the existing row in place, always in dark grey, instead
                    // of rebuilding the list.
                    emailItemView.setData("邮箱地址", email, false, "#333333");
                }
            }
        }
    }
}
