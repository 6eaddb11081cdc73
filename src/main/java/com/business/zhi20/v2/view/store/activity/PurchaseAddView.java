/*
 * Shows a titled, vertical list of add-on goods. The list is built once, empty, when the view is
 * constructed. setData then puts in the title and goods from an AdditionalActBean. Taps on an
 * item's add button are passed to the caller as that item's PurchaseShopAddGoodBean through
 * AddGoodListener.
 */
package com.business.zhi20.v2.view.store.activity;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.adapter.PurchaseRecommendListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseShopAddGoodBean;

import java.util.ArrayList;

public class PurchaseAddView extends FrameLayout {


    /**
     * Created once in initView with an empty list, and filled by each setData call.
     */
    PurchaseRecommendListAdapter adapter;
    TextView titleText;

    public PurchaseAddView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PurchaseAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PurchaseAddView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_shop_purchase_layout, this, true);
        titleText = view.findViewById(R.id.add_purchase_title);
        RecyclerView recyclerView = view.findViewById(R.id.goodRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty, so the list has nothing to show until setData is called.
        adapter = new PurchaseRecommendListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each call replaces the goods list and the child-click listener, so only the listener from
     * the latest call is used. bean and listener are used without checks.
     */
    public void setData(final AdditionalActBean bean, final AddGoodListener listener) {
        titleText.setText(bean.getTitle());
        adapter.setNewData(bean.getGoods());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the add button in an item is acted on; taps on other child views with click
                // listeners are ignored.
                if (view.getId() == R.id.add_purchase_btn) {
                    // The field is reached as PurchaseAddView.this.adapter because the callback's
                    // parameter named adapter hides it. position picks the item in the list set by
                    // the latest setData.
                    listener.addShop(PurchaseAddView.this.adapter.getItem(position));
                }
            }
        });
    }

    /**
     * Put in place by the caller to receive the goods the user chose to add.
     */
    public interface AddGoodListener {
        void addShop(PurchaseShopAddGoodBean data);
    }

}
