/*
 * Lists material goods the user can pick, tracks the chosen quantities and passes them to an order
 * screen. loadGoods fetches the goods, fills the adapter and selects the content, empty or error
 * state. It runs again after the order screen returns, when the fragment becomes visible, and on
 * the retry action. The adapter reports selection changes through update, which totals the chosen
 * quantities, enables the buy button and rebuilds the list of id and quantity pairs that
 * jumpConfirmDelivery sends as an intent extra.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.MaterialGoodsOrderActivity;
import com.business.zhi20.v2.view.home.adapter.MaterialGoodsAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialGoodsFragment extends BaseFragment implements MaterialGoodsAdapter.IProductSelectCallback {
    @BindView(R.id.rlv_material_goods)
    RecyclerView mRlvMaterialGoods;

    @BindView(R.id.material_goods_swipeRefreshLayout)
    SmartRefreshLayout material_goods_swipeRefreshLayout;

    @BindView(R.id.btn_buy_now)
    Button mBtnBuyNow;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    private MaterialGoodsAdapter goodsAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Selected goods keyed by id as text, with the chosen count as text; cleared and refilled on
     * every update call, so a repeated id keeps only its last count.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * The last list received from the server; each successful response replaces it wholesale, even
     * with null.
     */
    private List<MaterialGoodsBean.DataBeanX.DataBean> dataBeanList = new ArrayList<>();
    /**
     * The id and quantity pairs handed to the order screen; rebuilt from map on every update.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> mGoodsBeanList = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void jumpConfirmDelivery() {
        Intent intent = new Intent(mContext, MaterialGoodsOrderActivity.class);
        // Passed as a Serializable extra, so the order screen receives its own copy and later
        // changes here do not reach it.
        intent.putExtra("GoodsBean", (Serializable) mGoodsBeanList);
        // Request code 103 is matched in onActivityResult to reload the goods when the order
        // screen closes.
        startActivityForResult(intent, 103);
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_material_goods, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void loadGoods(View containerV, Bundle savedInstanceState) {
        super.loadGoods(containerV, savedInstanceState);

        RetrofitManager.build(getContext()).materialGoods(2)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MaterialGoodsBean>() {
                    @Override
                    public void accept(MaterialGoodsBean materialGoodsBean) throws Exception {
                        if (materialGoodsBean.isStatus()) {

                            // An empty or null list hides the buy button and skips setData, so the
                            // adapter keeps whatever rows it had, while the state check below
                            // switches to the empty screen.
                            dataBeanList = materialGoodsBean.getData().getData();
                            if (dataBeanList != null && dataBeanList.size() > 0) {
                                mBtnBuyNow.setVisibility(View.VISIBLE);
                                goodsAdapter.setData(dataBeanList);
                            } else {
                                mBtnBuyNow.setVisibility(View.GONE);
                            }
                        } else
                            showError(materialGoodsBean.getError_msg());

                        if(dataBeanList == null || dataBeanList.size() == 0) {
                            typeLayout.showEmpty();
                        }else {
                            typeLayout.showContent();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        String error;
                        // HttpFailResponse turns the throwable into the message to show, given the
                        // application and this fragment.
                        error = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MaterialGoodsFragment.this);
                        showError(error);
                        // Goods already loaded stay on screen after an error; an error screen
                        // appears only when nothing is loaded. Without a connection the network
                        // error screen is shown, otherwise the load error screen.
                        if(dataBeanList == null || dataBeanList.isEmpty()) {
                            if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initComponents(View containerV, Bundle savedInstanceState) {
        // Refresh and load more are both disabled, so the swipe layout only hosts the list.
        material_goods_swipeRefreshLayout.setEnableRefresh(false);
        material_goods_swipeRefreshLayout.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(mContext);
        // bindListeners and the success callback of loadGoods both use goodsAdapter, so this must
        // have run before either of them.
        goodsAdapter = new MaterialGoodsAdapter(mContext);
        mRlvMaterialGoods.setLayoutManager(linearLayoutManager);
        mRlvMaterialGoods.setAdapter(goodsAdapter);
    }

    @Override
    protected void bindListeners(View containerV, Bundle savedInstanceState) {
        super.bindListeners(containerV, savedInstanceState);
        goodsAdapter.setIProductSelectCallback(this);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                typeLayout.showLoading();
                // Retry reloads with null arguments, which are also what the super call receives.
                loadGoods(null, null);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, so the list is fetched again even when the order
        // screen was cancelled.
        if (requestCode == 103) {
            typeLayout.showLoading();
            loadGoods(null, null);
        }
    }

    @OnClick({R.id.btn_buy_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_buy_now:
                jumpConfirmDelivery();
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded skips calls made before the fragment is attached; otherwise every time the page
        // becomes visible it shows loading and fetches again.
        if (isAdded() && isVisibleToUser) {
            typeLayout.showLoading();
            loadGoods(null, null);
        }
    }

    @Override
    public void update(List<MaterialGoodsBean.DataBeanX.DataBean> list) {
        map.clear();
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                // The cast to int keeps count an int whatever numeric type getSelectCount returns.
                count = (int) (count + list.get(i).getSelectCount());
                map.put(list.get(i).getId()+"",list.get(i).getSelectCount()+"");
            }
        }
        mBtnBuyNow.setText(getResources().getString(R.string.zhi20_v2_name_211) + "(" + count + ")");
        if (count > 0) {
            mBtnBuyNow.setAlpha(1);
            mBtnBuyNow.setClickable(true);
            mBtnBuyNow.setEnabled(true);
        } else {
            // With nothing selected the button is dimmed to half opacity and disabled, so the
            // order screen cannot be opened with an empty selection.
            mBtnBuyNow.setAlpha((float) 0.5);
            mBtnBuyNow.setClickable(false);
            mBtnBuyNow.setEnabled(false);
        }

        mGoodsBeanList.clear();
        for (Map.Entry<String, String> stringStringEntry : map.entrySet()) {
            String key = stringStringEntry.getKey();
            String value = stringStringEntry.getValue();
            // Keys and values are parsed back to ints to build each pair; the order of the pairs
            // follows the HashMap iteration, not the adapter's list.
            MaterialCommitOrderBean.SkuIdBean skuIdBean = new MaterialCommitOrderBean.SkuIdBean(Integer.parseInt(key),Integer.parseInt(value));
            mGoodsBeanList.add(skuIdBean);
        }
    }

}
