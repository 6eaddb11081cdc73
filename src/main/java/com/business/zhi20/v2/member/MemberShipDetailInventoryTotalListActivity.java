/*
 * Shows a member's full inventory list and, when opened with fromType 2, a profile header above it
 * with avatar, level badge, names, tags and remark. launch packs userId and fromType into the
 * intent. initView2 reads them, binds the adapter, obtains two ViewModels, starts the stock
 * request and observes each model's success and error LiveData, so results flow either into the
 * adapter or into initHeadView. The multiple-type layout switches between loading, content and
 * error states, and its retry action requests the stock again. A remark event from the bus
 * refetches the profile, and tapping the remark row opens the remark editor with the loaded
 * profile.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.member.adapter.MemberShipDetailInventoryTotalListAdapter;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.business.zhi20.v2.model.MemberProfileModel;
import com.business.zhi20.v2.model.MemberShipDetailTotalListModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberProfileBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailUserInfoBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MemberShipDetailInventoryTotalListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.memberList)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Both ViewModels come from ViewModelProviders in initView2, so they are scoped to this
     * activity and are null before that method runs.
     */
    MemberShipDetailTotalListModel inventoryModel;
    MemberProfileModel profileModel;
    MemberShipDetailInventoryTotalListAdapter inventoryAdapter;


    @BindView(R.id.iv_head)
    CircleImageView circleImageView;
    @BindView(R.id.tv_name)
    TextView nameText;
    @BindView(R.id.tv_id)
    TextView idText;
    @BindView(R.id.tv_sub)
    TextView nicknameText;
    @BindView(R.id.headKey)
    ImageView headKeyImg;

    @BindView(R.id.userTagView)
    UserTagsView tagsView;

    @BindView(R.id.userTag_remark)
    TextView user_remarkText;
    @BindView(R.id.userTag_remark_img)
    ImageView user_remarkImg;


    /**
     * Read from the launch intent in initView2 and reused for every stock and profile request,
     * including retries and remark refreshes.
     */
    String userId;

    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.remark_layout)
    LinearLayout remarkLayout;

    /**
     * Last profile passed to initHeadView. It stays null until a profile request succeeds, and
     * onClick relies on that to ignore taps on the remark row before then.
     */
    MemberProfileBean profileBean;


    @BindView(R.id.tv_real)
    TextView tvReal;

    /**
     * fromType decides whether the profile header is fetched at all; initView2 loads it only for
     * the value 2.
     */
    public static void launch(Context context, String userId, int fromType) {
        Intent intent = new Intent(context, MemberShipDetailInventoryTotalListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("fromType", fromType);
        context.startActivity(intent);
    }


    /**
     * Gives the adapter a status view for a stock list with no items. The stock success observer
     * calls this only when the returned list is empty.
     */
    private void addEmptyView() {
        PageStatusView statusView = new PageStatusView(activity);
        statusView.showStatusPage(2);
        statusView.setTipText("暂无数据");
        statusView.setTipImg(R.mipmap.allsearch_none_icon);
        inventoryAdapter.setEmptyView(statusView);
    }

    /**
     * Fills the header from a profile response and keeps the bean in profileBean for the remark
     * row. It expects body.user_info to be non-null.
     */
    private void initHeadView(MemberProfileBean body) {
        profileBean = body;
        MemberShipDetailUserInfoBean user_info = body.user_info;
        //设置头像
        BitmapUtil.setGlideImage(circleImageView, user_info.getHeadimg(), R.mipmap.icon_default_avatar);
        //等级标志
        headKeyImg.setImageResource(LevelImgUtils.getInstance().getLevel(user_info.getUser_type(),
                user_info.getLevel_id(), user_info.getRetail_level(), user_info.getUser_level_type()));
        //id
        idText.setText("ID:" + user_info.getUser_id());
        //昵称
        nicknameText.setText("昵称：" + user_info.getUsername());
        //处理标签
        if (user_info.getUser_tags() != null && user_info.getUser_tags().size() > 0) {
            tagsView.addTagList(user_info.getUser_tags());
            tagsView.setVisibility(View.VISIBLE);
        } else {
            tagsView.setVisibility(View.GONE);
        }

        // getName chooses the display name from the id, real name, remark name and username. The
        // checks below hide the real-name and nickname rows when they would only repeat it.
        String userName = LevelImgUtils.getInstance().getName(user_info.getUser_id(),
                user_info.getReal_name(), user_info.getRemark_name(), user_info.getUsername());
        //姓名
        nameText.setText(userName);
        if (null != user_info.getReal_name() && !TextUtils.isEmpty(user_info.getReal_name())) {
            tvReal.setText("姓名：" + user_info.getReal_name());
        }

        // The real-name row is shown only when a non-empty real name differs from the display
        // name. For example, a real name equal to the display name hides the row.
        if (null != user_info.getReal_name() && !TextUtils.isEmpty(user_info.getReal_name())) {
            if (!user_info.getReal_name().equals(userName)) {
                tvReal.setVisibility(View.VISIBLE);
            } else {
                tvReal.setVisibility(View.GONE);
            }
        } else {
            tvReal.setVisibility(View.GONE);
        }

        // When the display name is the username itself, the nickname line would repeat it, so it
        // is hidden.
        if (userName.equals(user_info.getUsername())) {
            nicknameText.setVisibility(View.GONE);
        } else {
            nicknameText.setVisibility(View.VISIBLE);
        }
        //备注
        if (!TextUtils.isEmpty(body.remark)) {
            // Remarks longer than 27 characters are cut to their first 27 characters plus an
            // ellipsis, so a 30-character remark is shown as 28 characters.
            if (body.remark.length() > 27) {
                String substring = body.remark.substring(0, 27);
                String remarkStr = substring + "…";
                user_remarkText.setText(remarkStr);
            } else {
                user_remarkText.setText(body.remark);
            }
        } else {
            user_remarkText.setText("");
        }

        // The icon only signals that remark images exist; onClick passes the URLs themselves on to
        // the remark editor.
        List<String> imgs = body.remark_img_urls;
        if (null != imgs && imgs.size() != 0) {
            user_remarkImg.setVisibility(View.VISIBLE);
        } else {
            user_remarkImg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_ship_detail_total_inventory_all);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Sets the type layout's empty state: no action button, the empty tip text and the same
        // no-data icon that addEmptyView uses.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(MemberShipDetailInventoryTotalListActivity.this.getResources()
                        .getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        // Any action other than 4 shows loading and requests the stock list again. The handler
        // relies on inventoryModel and userId, which are set in initView2.
        typeLayout.setOnClickActionListener(action -> {
            if (action != 4) {
                typeLayout.showLoading();
                inventoryModel.getStockAll(userId);
            }
        });
    }

    /**
     * Runs on the main thread for each remark event. It requests the profile again, so the success
     * observer calls initHeadView with the updated remark. It is skipped until profileModel exists
     * and userId is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean eventBus) {
        if (profileModel != null) {
            if (!TextUtils.isEmpty(userId)) {
                profileModel.getUserInfo(userId);
            }
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard keeps a repeated call from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleText.setText("库存列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        inventoryAdapter = new MemberShipDetailInventoryTotalListAdapter(new ArrayList<>());
        recyclerView.setAdapter(inventoryAdapter);
        inventoryModel = ViewModelProviders.of(this).get(MemberShipDetailTotalListModel.class);
        profileModel = ViewModelProviders.of(this).get(MemberProfileModel.class);
        userId = getIntent().getStringExtra("userId");
        int fromType = getIntent().getIntExtra("fromType", 0);

        // The stock list is always requested. Only fromType 2 also requests the profile; otherwise
        // the header and remark rows are hidden and stay unfilled.
        inventoryModel.getStockAll(userId);
        if (fromType == 2) {
            profileModel.getUserInfo(userId);
        } else {
            headLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);

        }

        // The observers are attached after the requests start. LiveData hands its latest value to
        // an observer once it is active, so a fast response is still delivered.
        inventoryModel.stockListData.getSuccessLiveData().observe(this, body -> {
            typeLayout.showContent();
            if (body != null) {
                inventoryAdapter.setNewData(body.getBody());
                // The empty list is set on the adapter before the status view is attached, so the
                // old rows are cleared when nothing comes back.
                if (body.getBody().size() == 0) {
                    addEmptyView();
                }
            }
        });
        // Stock errors switch the layout to its error state, and retrying from there goes through
        // the listener set in initEvent.
        inventoryModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            typeLayout.showLoadError();
            showError(e.getMessage());
        });

        profileModel.requestDetailData.getSuccessLiveData().observe(this, body -> {
            initHeadView(body.getBody());
        });
        // Profile errors only show a message and leave the stock list's state as it is.
        profileModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> showError(loadDataException.getMessage()));
    }

    @OnClick({R.id.rlt_back, R.id.remark_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;

            // Opens the remark editor with the current remark name, text and image URLs. Nothing
            // happens until a profile has loaded.
            case R.id.remark_layout:
                if (profileBean != null) {
                    String remarkName = profileBean.user_info.getRemark_name();
                    MemberShipDetailRemarkClientActivity.launch(activity, userId, remarkName, profileBean.remark, profileBean.remark_img_urls);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
