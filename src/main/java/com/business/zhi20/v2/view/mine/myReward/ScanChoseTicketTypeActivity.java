/*
 * Lists ticket types fetched through ScanTicketTypeModel and sends a tap to a flow that depends on
 * the type; it also submits a scanned code for checking when one returns as an activity result.
 * initView2 creates the adapter, gets the view model, starts the list request and observes four
 * LiveData streams. List success fills the adapter, check success shows a toast, and both error
 * streams show the message. Every observer hides the loading indicator first, which pairs with the
 * showLoading call made before checkTickCode.
 */
package com.business.zhi20.v2.view.mine.myReward;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.model.ScanTicketTypeModel;
import com.business.zhi20.v2.view.mine.myReward.adapter.TicketTypeScanAdapter;
import com.business.zhi20.v2.view.promote.activity.MeetApplySelectWriteOffActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ScanTicketTypeBean;

import java.util.ArrayList;

/**
 * 扫码后选择门票类型
 */
public class ScanChoseTicketTypeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tickList)
    RecyclerView recyclerView;

    /**
     * Stored as a field because onActivityResult calls checkTickCode on it after initView2 has
     * run.
     */
    ScanTicketTypeModel viewModel;

    /**
     * Starts the screen with no extras; the list is loaded from the view model, not passed in.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ScanChoseTicketTypeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {

        setContentView(R.layout.activity_scan_chose_ticket);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("选择门票类型");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the list-success observer replaces its data through setNewData.
        TicketTypeScanAdapter ticketAdapter = new TicketTypeScanAdapter(new ArrayList<>());
        recyclerView.setAdapter(ticketAdapter);

        // ViewModelProviders scopes the model to this activity, so the observers below and
        // onActivityResult all use the same instance.
        viewModel = ViewModelProviders.of(this).get(ScanTicketTypeModel.class);
        viewModel.getTypeTickList();

        viewModel.typeListData.getSuccessLiveData().observe(this, model -> {
            hideLoading();
            // Replaces the whole adapter list with the list from the response body.
            ticketAdapter.setNewData(model.getBody().getList());
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

        // This stream and checkError respond to checkTickCode, not to the list request.
        viewModel.checkSuccess.getSuccessLiveData().observe(this, model -> {
            hideLoading();
            Util.showTextBToast(this, "核销成功", true);
        });
        viewModel.checkError.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScanTicketTypeBean.TicketType item = ticketAdapter.getItem(position);
                // Only two type strings lead anywhere; any other type falls to default and the tap
                // does nothing.
                switch (item.getType()) {
                    case "training_camp":
                        RegisterActivity.openActivity(ScanChoseTicketTypeActivity.this,
                                5, "", item.getTitle());
                        break;
                    case "ticket":
                        // The isSelect extra is set to true when opening the write-off selection
                        // screen.
                        startActivity(new Intent(ScanChoseTicketTypeActivity.this,
                                MeetApplySelectWriteOffActivity.class).putExtra("isSelect", true));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A code is submitted only when requestCode is 10, resultCode equals
        // RegisterActivity.CODE_SCAN_GALLERY and data is non-null. Any other result is ignored
        // without a message.
        if (requestCode == 10) {
            if (resultCode == RegisterActivity.CODE_SCAN_GALLERY) {
                if (data != null) {
                    String result = data.getStringExtra("invitationCode");
                    // The loading indicator shown here stays up until the checkSuccess or
                    // checkError observer hides it.
                    showLoading(getString(R.string.zhi20_v2_name_99));
                    viewModel.checkTickCode(result);
                }
            }
        }
    }

    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        // The id is compared against the common library's R; a match closes the screen.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
