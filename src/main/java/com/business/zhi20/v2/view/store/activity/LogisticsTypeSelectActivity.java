/*
 * Lets the user choose a delivery method from a list passed in the launching Intent, and returns
 * the choice as a result. initView2 reads the list and the current express_type, marks the
 * matching entry, shows its tip and hands the list to LogisticsTypeSelectAdapter. initEvent then
 * records the type and name of any tapped entry. The OK button returns those two values with
 * RESULT_OK, while back finishes without setting a result. initEvent uses the adapter that
 * initView2 creates, so initView2 must run first.
 */
package com.business.zhi20.v2.view.store.activity;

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
import com.business.zhi20.v2.view.store.adapter.LogisticsTypeSelectAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsTypeSelectActivity extends BaseActivity {
    @BindView(R.id.rlvLogisticsTypeSelect)
    RecyclerView rlvLogisticsTypeSelect;
    private LinearLayoutManager linearLayoutManager;
    private LogisticsTypeSelectAdapter logisticsTypeSelectAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvshunfengtishi)
    TextView tvshunfengtishi;
    /**
     * The selection starts at type 1 with the default name. Both values are replaced when an entry
     * matches or is tapped, and they are what the OK button returns.
     */
    private int express_type = 1;
    private String express_name = "默认物流";
    private List<ExpressBean.DataBean.ExpressSBean> data = new ArrayList<>();

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logistics_type_select_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tv_title.setText("配送方式");
        // This is an unchecked cast of the serializable extra. A missing extra leaves data null,
        // which skips the matching loop below.
        data = (List<ExpressBean.DataBean.ExpressSBean>) getIntent().getSerializableExtra("data");
        express_type = getIntent().getIntExtra("express_type", 1);


        // The loop has no break, so when several entries share express_type each one is checked,
        // and the last one supplies the name and the tip. If none match, express_name keeps its
        // default and the tip view is left as the layout set it.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getExpress_type() == express_type) {
                    data.get(i).setCheck(true);
                    express_name = data.get(i).getExpress_name();
                    refreshView(data.get(i).getTips_msg());
                }
            }
        }
        linearLayoutManager = new LinearLayoutManager(this);
        logisticsTypeSelectAdapter = new LogisticsTypeSelectAdapter();
        rlvLogisticsTypeSelect.setLayoutManager(linearLayoutManager);
        rlvLogisticsTypeSelect.setAdapter(logisticsTypeSelectAdapter);
        logisticsTypeSelectAdapter.setData(data);
    }

    private void refreshView(String tips_msg) {
        // A null or empty tip hides the tip view, and any other text shows it.
        if (TextUtils.isEmpty(tips_msg)) {
            tvshunfengtishi.setVisibility(View.GONE);
        } else {
            tvshunfengtishi.setVisibility(View.VISIBLE);
            tvshunfengtishi.setText(tips_msg);
        }

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        logisticsTypeSelectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap updates only the values to return and the tip. This listener does not
                // touch the check flags that initView2 set.
                express_name = data.get(position).getExpress_name();
                express_type = data.get(position).getExpress_type();
                refreshView(data.get(position).getTips_msg());
            }

            @Override
            public void onItemClick(int action, View view) {

            }
        });

    }


    @OnClick({R.id.rlt_back, R.id.tv_ok_logistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_ok_logistics:
                // The extras carry the last chosen type and name, so tapping OK with no tap on the
                // list returns the values found in initView2.
                setResult(RESULT_OK, new Intent().putExtra("express_type", express_type).putExtra("express_name", express_name));
                finish();
                break;
        }
    }
}
