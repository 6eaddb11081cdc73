/*
 * Shows the user's invitation share cards in a list; tapping one opens the QR code screen for it.
 * During view setup the activity builds an empty adapter, asks the view model for the share config
 * and observes its success and error live data, showing a loading indicator until either arrives.
 * On success getShareList builds the cards: a personal card is always built, from the signed-in
 * user's info and a QR code of the share prefix plus user id. A second card is added only when the
 * config carries a shouba section. The back button closes the screen.
 */
package com.business.zhi20.v2.view.newMall;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InvitationShareCodeModel;
import com.business.zhi20.v2.view.mine.activity.MyQRCodeActivity;
import com.business.zhi20.v2.view.newMall.adapter.InvitationShareCodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.InterfaceAddress;
import com.example.commonlib.httplib.bean.beanresponse.InvitationShareConfigListBean;
import com.example.commonlib.httplib.bean.beanresponse.MineShareConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 邀约二维码
 *
 */
public class InvitationShareCodeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.list_card)
    RecyclerView recyclerView;

    /**
     * Created in initView2 with an empty list; getShareList later swaps in the built cards.
     */
    InvitationShareCodeAdapter adapter;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_qrcode_invitation_share);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTitle.setText("邀约分享");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InvitationShareCodeAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // ViewModelProviders scopes the model to this activity, so the same instance and its live
        // data survive configuration changes.
        InvitationShareCodeModel viewModel = ViewModelProviders.of(this).get(InvitationShareCodeModel.class);
        showLoading();
        // The request is sent before the observers below are attached; LiveData hands its current
        // value to an observer when it becomes active, so a result that lands first is still
        // delivered.
        viewModel.getShareConfig();
        viewModel.configRequestLiveData.getSuccessLiveData().observe(this, resp -> {
            hideLoading();
            getShareList(resp.getBody());
        });
        // Errors only hide the loading indicator and show the message; the list stays as it was,
        // empty on first load.
        viewModel.errorData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter shadows the field; its items are the cards
                // built in getShareList, so the cast holds.
                MyQRCodeActivity.launch(activity, (InvitationShareConfigListBean) adapter.getData().get(position));
            }
        });
    }


    /**
     * Builds the card list from the config body and the cached user info, then replaces the
     * adapter's data in one step.
     */
    private void getShareList(MineShareConfigBean body){
        List<InvitationShareConfigListBean> beanList = new ArrayList<>();
        MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();

        // Stays null if encoding fails; the card is still added, just without a QR bitmap.
        Bitmap bitmap = null;
        // The QR text is the share prefix followed by the user id; for id 123 it is the prefix
        // with "123" appended. The same string is stored as the card's code URL.
        String userCode = InterfaceAddress.QR_CODE_SHARE + dataBean.getId();
        try {
            // The code is rendered at 76dp, converted to pixels for this screen, in opaque black.
            bitmap = BitmapUtil.createQRCode(userCode, Util.dip2px(activity, 76f), "#ff000000");
        } catch (WriterException e) {
            e.printStackTrace();
        }

        InvitationShareConfigListBean personalBean = new InvitationShareConfigListBean();
        personalBean.setTitle("云创码");
        personalBean.setSubTitle("云创码用于拓展服务商团队");
        personalBean.setBg_url(body.configs.qrcode_background_url.personal);
        personalBean.setCode_url(userCode);
        personalBean.setCode_bitmap(bitmap);
        // The id text is the id run through Util.setInfoIdCharNumber, with "ID:" in front.
        personalBean.setIdStr("ID:"+ Util.setInfoIdCharNumber(""+dataBean.getId()));
        personalBean.setUserName(dataBean.getUsername());
        personalBean.setHeadImg_url(dataBean.getHeadimg());
        beanList.add(personalBean);

        MineShareConfigBean.MineShareConfigShouba shoubaBean = body.configs.shouba;
        // Without a shouba section the list holds only the personal card.
        if(null!=shoubaBean){
            Bitmap shoubaQrCode = null;
            try {
                // Same size and color as the personal code, but encodes the share URL from the
                // config.
                shoubaQrCode = BitmapUtil.createQRCode(shoubaBean.shouba_share_url, Util.dip2px(activity, 76f), "#ff000000");
            } catch (WriterException e) {
                e.printStackTrace();
            }

            InvitationShareConfigListBean shoubaShareBean = new InvitationShareConfigListBean();
            shoubaShareBean.setTitle("瘦吧码");
            shoubaShareBean.setSubTitle("瘦吧码用于拓展零售顾客");
            shoubaShareBean.setBg_url(shoubaBean.shouba_share_background);
            shoubaShareBean.setCode_url(shoubaBean.shouba_share_url);
            shoubaShareBean.setCode_bitmap(shoubaQrCode);
            shoubaShareBean.setIdStr("ID:"+Util.setInfoIdCharNumber(shoubaBean.shouba_id));
            shoubaShareBean.setUserName(shoubaBean.shouba_username);
            shoubaShareBean.setHeadImg_url(shoubaBean.shouba_headimg);
            beanList.add(shoubaShareBean);
        }
        // setNewData replaces the list rather than appending, so a repeated success does not
        // duplicate cards.
        adapter.setNewData(beanList);
    }

    /**
     * Starts this screen from any context; no extras are needed, since everything is loaded after
     * launch.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, InvitationShareCodeActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {

        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

}
