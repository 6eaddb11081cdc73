/*
 * Lists the accounts carried in the launching intent and binds the one the user picks.
 * openActivity puts a ShoubaAccountBean under the "account" extra, and initView2 reads it back.
 * initView2 shows the bean's msg as the title, fills the adapter from its shouba_accounts and
 * preselects the first entry. Tapping a row moves the selection, and the commit button sends the
 * selected entry's id to ShoubaAccountListModel.bind. Success LiveData closes the screen; error
 * LiveData hides the loading state and shows the message.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.adapter.ShoubaAccountAdapter;
import com.business.zhi20.v2.model.ShoubaAccountListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;

import java.util.ArrayList;
import java.util.List;

public class ShoubaAccountListActivity extends BaseActivity {


    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    @BindView(R.id.listView)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView tvTitle;

    ShoubaAccountAdapter accountAdapter;

    ShoubaAccountListModel accountListModel;

    /**
     * The bean travels as a Serializable extra, and initView2 reads it back with the same
     * "account" key.
     */
    public static void openActivity(Context context, ShoubaAccountBean accountBean){
        Intent intent = new Intent();
        intent.setClass(context,ShoubaAccountListActivity.class);
        intent.putExtra("account",accountBean);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shouba_account_list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.setVisibility(View.VISIBLE);
        // The top spacer is made visible and sized to the status bar height, so the content starts
        // below the status bar.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // The adapter starts with an empty list so it can be attached before the intent data is
        // read.
        accountAdapter = new ShoubaAccountAdapter(new ArrayList<>());
        recyclerView.setAdapter(accountAdapter);

        // The model is scoped to this activity, so the observers registered below see the results
        // of bind calls made from this screen.
        accountListModel = ViewModelProviders.of(this).get(ShoubaAccountListModel.class);

        ShoubaAccountBean accountBean = (ShoubaAccountBean) getIntent().getSerializableExtra("account");
        // Without a msg, the title keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(accountBean.msg)){
            tvTitle.setText(accountBean.msg);
        }

        List<ShoubaAccountBean> shoubaAccounts = accountBean.shouba_accounts;

        if(shoubaAccounts!=null){
            accountAdapter.setNewData(accountBean.shouba_accounts);
            // Preselecting row 0 gives commit a selected position whenever the list is non-empty.
            if(accountBean.shouba_accounts.size()>0){
                accountAdapter.setSelect(0);
            }
        }
        accountAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                accountAdapter.setSelect(position);
            }
        });

        // A successful bind shows a toast and finishes the activity, which is the only way this
        // screen closes.
        accountListModel.successData.getSuccessLiveData().observe(ShoubaAccountListActivity.this,bindingResp->{
            Util.showTextToast(App.INSTANCE,"绑定成功");
            finish();
        });
        accountListModel.errorLiveData.getErrorLiveData().observe(ShoubaAccountListActivity.this,error->{
            hideLoading();
            showError(error.getMsg());
        });
    }


    /**
     * The method does not call super, so neither the back key nor the back icon closes the screen;
     * they only show a toast.
     */
    @Override
    public void onBackPressed() {
        Util.showTextToast(activity,"请选择任意一个瘦吧账号进行绑定");
    }

    @OnClick({R.id.iv_back,R.id.commit_btn})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commit_btn:
                // An empty list has nothing to bind, so commit does nothing and no loading state
                // is shown.
                if(accountAdapter.getData().isEmpty()){
                    break;
                }
                showLoading();
                // The position comes from the adapter's selection, which initView2 and row taps
                // set through setSelect.
                int pos = accountAdapter.getSelPosition();
                accountListModel.bind(accountAdapter.getData().get(pos).id);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
