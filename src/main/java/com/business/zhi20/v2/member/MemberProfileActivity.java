/*
 * Shows one member's basic profile: a header with avatar, level badge, id, display name, nickname,
 * real name and tags, then a stack of label/value rows built from the loaded profile. The member
 * id comes from the launch intent. MemberProfileModel is asked for the profile each time the
 * screen starts and again whenever a MemberRemarkEventBean is posted, and each successful response
 * redraws the header and the rows. Several parts change when the viewed id equals the logged-in
 * user's id: the remark section is hidden, the contract row becomes clickable, and tapping the
 * message area opens the personal information editor instead of an image preview.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.customView.MemberProfileView;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.business.zhi20.v2.model.MemberProfileModel;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MemberProfileBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailUserInfoBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberProfileActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_id)
    TextView idText;
    @BindView(R.id.tv_invite_name)
    TextView nicknameText;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.list_addLayout)
    LinearLayout addLayout;
    @BindView(R.id.headKey)
    ImageView headKeyImg;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;
    @BindView(R.id.userTag_remark)
    TextView user_remarkText;
    @BindView(R.id.userTag_remark_img)
    ImageView user_remarkImg;
    @BindView(R.id.tv_real)
    TextView tvReal;

    @BindView(R.id.tagLayout)
    LinearLayout tag_layout;
    @BindView(R.id.userTagView)
    UserTagsView tagsView;

    /**
     * Member id from the "userId" extra. It is compared as a string with the logged-in user's
     * numeric id to decide whether this is the viewer's own profile.
     */
    String userId;
    MemberProfileModel viewModel;

    /**
     * Starts the screen only when FastClick.isFastClick() returns true; otherwise the call does
     * nothing.
     */
    public static void launch(Context context, String userId) {
        if (FastClick.isFastClick()) {
            Intent intent = new Intent(context, MemberProfileActivity.class);
            intent.putExtra("userId", userId);
            context.startActivity(intent);
        }
    }

    /**
     * Last successful response body. It stays null until the first load finishes, which is why the
     * click handlers check it before use.
     */
    MemberProfileBean profileBean;

    /**
     * Fills the header from the user info. The display name comes from LevelImgUtils.getName, and
     * the real-name and nickname lines are shown or hidden by comparing them with that name.
     */
    private void initHeadView(MemberShipDetailUserInfoBean data) {
        BitmapUtil.setGlideImage(circleImageView, data.getHeadimg(), R.mipmap.icon_default_avatar);

        headKeyImg.setImageResource(LevelImgUtils.getInstance().getLevel(data.getUser_type(), data.getLevel_id(), data.getRetail_level(), data.getUser_level_type()));
        idText.setText("ID:" + data.getUser_id());
        nicknameText.setText("昵称：" + data.getUsername());

        // The tag row is hidden when the list is null or empty, so a missing tags field leaves no
        // blank space.
        if (data.getUser_tags() != null && data.getUser_tags().size() > 0) {
            tag_layout.setVisibility(View.VISIBLE);
            tagsView.addTagList(data.getUser_tags());
        } else {
            tag_layout.setVisibility(View.GONE);
        }
        String name = LevelImgUtils.getInstance().getName(data.getUser_id(), data.getReal_name(), data.getRemark_name(), data.getUsername());
        nameText.setText(name);

        // The text is set only when a real name exists. When the name is empty the line is hidden
        // just below, so any earlier text is never visible.
        if (!TextUtils.isEmpty(data.getReal_name())) {
            tvReal.setText("姓名：" + data.getReal_name());
        }

        // For example, real name "A" with display name "A" is hidden as a duplicate, while real
        // name "A" with display name "B" is shown.
        if (TextUtils.isEmpty(data.getReal_name()) || data.getReal_name().equals(name)) {
            tvReal.setVisibility(View.GONE);
        } else {
            tvReal.setVisibility(View.VISIBLE);
        }

        // The nickname line is hidden when the display name already is the username, so the same
        // text never appears twice.
        if (name.equals(data.getUsername())) {
            nicknameText.setVisibility(View.GONE);
        } else {
            nicknameText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the remark preview and the detail rows. Each row is added only when its value is
     * present, so the number of rows varies between members.
     */
    private void initListView(MemberProfileBean profileBean) {


        // Clears the rows from the previous load; without this, every reload from onStart or a
        // remark event would append a second copy of each row.
        addLayout.removeAllViews();

        /** 用户备注描述 */
        if (!TextUtils.isEmpty(profileBean.remark)) {
            // Remarks longer than 27 characters are cut. A 30-character remark shows its first 27
            // characters followed by "…", while a remark of exactly 27 characters is shown whole.
            if (profileBean.remark.length() > 27) {
                String truncatedRemark = profileBean.remark.substring(0, 27);
                user_remarkText.setText(truncatedRemark + "…");
            } else {
                user_remarkText.setText(profileBean.remark);
            }
        } else {
            // Cleared explicitly so that a remark removed since the last load does not linger on
            // screen.
            user_remarkText.setText("");
        }

        /** 用户备注描述   是否展示图片 小标识 */
        if (profileBean.remark_img_urls == null || profileBean.remark_img_urls.size() == 0) {
            // The small image marker appears only when the remark has at least one attached image
            // URL.
            user_remarkImg.setVisibility(View.GONE);
        } else {
            user_remarkImg.setVisibility(View.VISIBLE);
        }


        // Each row is a MemberProfileView given a fixed label and a value. The third argument is
        // false for plain rows and true for the upgrade-path row, and for the contract row on the
        // viewer's own profile.
        if (!TextUtils.isEmpty(profileBean.user_info.getKa_name())) {
            MemberProfileView nameView = new MemberProfileView(activity);
            nameView.setData("所属KA", profileBean.user_info.getKa_name(), false);
            addLayout.addView(nameView);
        }

        if (!TextUtils.isEmpty(profileBean.user_info.getPhone())) {
            MemberProfileView tel = new MemberProfileView(activity);
            tel.setData("手机号码", profileBean.user_info.getPhone(), false);
            addLayout.addView(tel);
        }
        if (!TextUtils.isEmpty(profileBean.identity_text)) {
            MemberProfileView identity = new MemberProfileView(activity);
            identity.setData("用户身份", profileBean.identity_text, false);
            addLayout.addView(identity);
        }

        if (!TextUtils.isEmpty(profileBean.user_info.getRegistration_time())) {
            MemberProfileView registerView = new MemberProfileView(activity);
            registerView.setData("注册时间", profileBean.user_info.getRegistration_time(), false);
            addLayout.addView(registerView);
        }
        if (!TextUtils.isEmpty(profileBean.user_info.getAddress())) {
            MemberProfileView address = new MemberProfileView(activity);
            address.setData("所在地区", profileBean.user_info.getAddress(), false);
            addLayout.addView(address);
        }
        /**
         * 合同
         */
        if (profileBean.check_contract != null) {
            MemberProfileView contract = new MemberProfileView(activity);
            // The third argument is true only on the viewer's own profile, which is the same case
            // in which the row gets a click listener below.
            contract.setData("合同签署", profileBean.check_contract.getIs_contract_sign_text(), userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId())));
            int is_contract_sign = profileBean.check_contract.getIs_contract_sign();
            // Sign-status colour: 2 gives orange #FE8739, 3 gives green #26CD4C, and every other
            // value, including 1 or unknown codes, keeps red #F44646.
            String color = "#F44646";
            switch (is_contract_sign) {
                case 2:
                    color = "#FE8739";
                    break;
                case 3:
                    color = "#26CD4C";
                    break;
            }
            contract.setColor(color);
            addLayout.addView(contract);
            if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
                contract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the cached MainDataSecurity stored under "dataSecurity_data". When
                        // it carries a set_contract, that contract's URL opens in the web view;
                        // otherwise the contract list screen opens.
                        MainDataSecurity object = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
                        if (object != null && object.set_contract != null && object.set_contract != null) {
                            //展示h5合同
                            TBSWebViewActivity.open(activity, object.set_contract.getUrl(), "我的合同", true);
                        } else {
                            //列表
                            startActivity(new Intent(activity, MineContractActivity.class));
                        }
                    }
                });
            }
        }

        // The real-name row appears only when the server sends this block and is_show equals 1;
        // any other value leaves the row out.
        if (profileBean.check_fdd_identify != null && profileBean.check_fdd_identify.getIs_show() == 1) {  //是否展示实名认证，1:是
            MemberProfileView realname = new MemberProfileView(activity);
            realname.setData("实名认证", profileBean.check_fdd_identify.getShow_text(), false);
            addLayout.addView(realname);
        }


        if (!TextUtils.isEmpty(profileBean.user_info.getUpgrade_path())) {
            MemberProfileView pathView = new MemberProfileView(activity);
            pathView.setData("升级路径", profileBean.user_info.getUpgrade_path(), true);
            // Tapping opens the upgrade-path screen for the same member id.
            pathView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberUpgradePathActivity.launch(activity, userId);
                }
            });
            addLayout.addView(pathView);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_profile);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so this check protects against a
        // repeated call of this method.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MLog.e("okl", "init");

        userId = getIntent().getStringExtra("userId");
        //查看自己的资料时隐藏备注
        if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
            // Both branches set the same title; only the visibility of the remark section depends
            // on whether the viewed id is the viewer's own.
            titleText.setText("基础资料");
            remarkLayout.setVisibility(View.GONE);
        } else {
            titleText.setText("基础资料");
            remarkLayout.setVisibility(View.VISIBLE);
        }

        circleImageView.setBorderWidth(Util.dip2px(activity, 1));

        // Only the observers are set up here. The request itself is sent from onStart, so data
        // arrives after the screen becomes visible and again each time it returns to the
        // foreground.
        viewModel = ViewModelProviders.of(this).get(MemberProfileModel.class);
        // Each success stores the body, then draws the header before the rows; both read
        // profileBean.user_info.
        viewModel.requestDetailData.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            profileBean = data.getBody();
            initHeadView(profileBean.user_info);
            initListView(profileBean);
        });
        // A failure only hides the spinner and shows the message; the screen keeps whatever the
        // previous load drew.
        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMessage());
        });

    }

    /**
     * All four views reach this method through the generated binding.
     */
    @OnClick({R.id.rlt_back, R.id.messageLayout, R.id.remark_layout, R.id.tvCopyId})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.messageLayout:
                // On the viewer's own profile, this opens the personal information screen with the
                // logged-in user's info and request code 112. For other members it previews the
                // avatar at index 0; before the first load, the preview list is empty.
                if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
                    Intent intent = new Intent(activity, PersonalInformationActivity.class);
                    intent.putExtra("userMessage", Zhi20SSO.getInstance().getAbsUserInfo());
                    startActivityForResult(intent, 112);
                } else {
                    ArrayList<String> picUrl = new ArrayList<>();
                    if (profileBean != null) {
                        picUrl.add(profileBean.user_info.getHeadimg());
                    }
                    BigPreviewMemberActivity.openActivity(activity, 0, picUrl);
                }
                break;
            case R.id.remark_layout:
                // Ignored until a profile has loaded, because the remark editor is opened with the
                // current remark name, remark text and image URLs.
                if (profileBean != null) {
                    MemberShipDetailRemarkClientActivity.launch(activity, userId, profileBean.user_info.getRemark_name(), profileBean.remark, profileBean.remark_img_urls);
                }
                break;
            //复制Id
            case R.id.tvCopyId:
                // Copies the member's id to the clipboard, but only once the profile and its user
                // info exist.
                if (profileBean != null)
                    if (profileBean.user_info != null) {
                        SystemUtil.CopyText(this, profileBean.user_info.getUser_id());
                    }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with result MemberProfileRemarkActivity.CODE_DATA (123) is handled.
        // A non-empty returned remark replaces the preview text directly, without the 27-character
        // cut; an empty one leaves the preview unchanged.
        if (requestCode == 10 && resultCode == MemberProfileRemarkActivity.CODE_DATA) {
            if (data != null) {
                String remark = data.getStringExtra("remark");
                if (!TextUtils.isEmpty(remark)) {
                    user_remarkText.setText(remark);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so the destroyed activity stops receiving
        // remark events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        MLog.e("okl", "onStart");
        // Runs on every start, so returning from another screen reloads the profile. It is skipped
        // if the view model has not been created yet or the id is empty.
        if (viewModel != null && !TextUtils.isEmpty(userId)) {
            showLoading();
            viewModel.getUserInfo(userId);
        }
    }


    /**
     * Delivered on the main thread, so it can show the loading indicator and run the same reload
     * as onStart whenever a remark change is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean data) {
        //备注更新后重新加载用户信息
        if (viewModel != null && !TextUtils.isEmpty(userId)) {
            showLoading();
            viewModel.getUserInfo(userId);
        }
    }
}
