/*
 * Shows a list of tickets handed over by the calling screen, lets the user pick one, and returns
 * the pick to the caller as an activity result. initView2 reads the "ticketInfos" parcelable list
 * from the launching Intent and gives it to the adapter. After 300 ms it switches the type layout
 * to either its content or its empty state. An item click stores the chosen bean and marks it as
 * selected. The confirm button stays disabled until that click; pressing it puts the bean into the
 * result Intent under "ticketInfoBean" and finishes.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.adapter.TicketExchangeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.utils.StringUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class TicketExchangeListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tvClassOk)
    TextView tvClassOk;

    private TicketExchangeAdapter mAdapter;
    /**
     * Null when the launching Intent has no "ticketInfos" extra.
     */
    private List<TicketExchangeBean.DataBean.TicketInfoBean> ticketInfoBeans;
    /**
     * Set only by an item click, which is also the only place in this class that enables the
     * confirm button.
     */
    private TicketExchangeBean.DataBean.TicketInfoBean mTicketInfoBean;

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("选择想要换成的门票");
        ticketInfoBeans = getIntent().getParcelableArrayListExtra("ticketInfos");
        mAdapter = new TicketExchangeAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.zhi20_v2_color_4));
        recyclerView.setAdapter(mAdapter);
        // In the empty case the confirm button is left as the layout defines it, and only the
        // empty state is shown.
        if (StringUtils.isListEmpty(ticketInfoBeans)) {
            // The Handler is created on the thread running initView2, so the state switch runs on
            // that same thread 300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    typeLayout.showEmpty();
                }
            }, 300);
        } else {
            mAdapter.setNewData(ticketInfoBeans);
            tvClassOk.setVisibility(View.VISIBLE);
            // Disabled and faded to alpha 50 of 255 until a pick is made; the cast requires the
            // button's background to be a GradientDrawable.
            tvClassOk.setEnabled(false);
            ((GradientDrawable) tvClassOk.getBackground()).setAlpha(50);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    typeLayout.showContent();
                }
            }, 300);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the same list instance
                // given to setNewData.
                TicketExchangeBean.DataBean.TicketInfoBean mbean = mAdapter.getData().get(position);
                mTicketInfoBean = mbean;
                // Selection is decided by id: every row whose id matches the clicked one gets
                // isSelect 1, and every other row gets 0. For example, clicking the row with id 7
                // in rows with ids 3, 7, 9 leaves the flags at 0, 1, 0.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if (mbean.id == mAdapter.getData().get(i).id) {
                        mAdapter.getData().get(i).isSelect = 1;
                    } else {
                        mAdapter.getData().get(i).isSelect = 0;
                    }
                }

                // Refreshes the whole list because any row's flag may have changed, not just the
                // clicked one.
                mAdapter.notifyDataSetChanged();
                // Re-enables the button and restores full opacity (255), undoing the faded state
                // set when the list loaded.
                tvClassOk.setEnabled(true);
                ((GradientDrawable) tvClassOk.getBackground()).setAlpha(255);
            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvClassOk})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                break;
            case R.id.tvClassOk:
                Intent intent = new Intent();
                // The bean travels as a Parcelable, the same way the list arrived.
                intent.putExtra("ticketInfoBean", mTicketInfoBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ticket_list);
    }
}
