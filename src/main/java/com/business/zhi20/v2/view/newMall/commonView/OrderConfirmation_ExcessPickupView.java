/*
 * Collects the excess-pickup details: a reason text with a length counter, a three-column image
 * grid backed by imgUrls, and a tip label. An empty entry in imgUrls is the add slot, and tapping
 * it asks uploadPicManager for a photo. Tapping a filled image opens a preview of the non-empty
 * URLs. Uploaded URLs come in through setUpImg. getImgUrlList and getReasonText hand the result to
 * order submission. setUploadPicManager must be called for the add slot to react.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单填写内容
 */
public class OrderConfirmation_ExcessPickupView extends FrameLayout {

    RecyclerView imgRecyclerView;

    EditText reasonEdit;

    ImageAddAdapter imgAddAdapter;

    TextView tipsText;


    public OrderConfirmation_ExcessPickupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderConfirmation_ExcessPickupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderConfirmation_ExcessPickupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The imgUrls and maxImgCount initializers run right after super(), so they are already set
     * when this calls addImgUI.
     */
    private void init(Context context) {
        //设置xml
        View view = LayoutInflater.from(context).inflate(R.layout.view_excess_pickup_order_confirmation, this, true);
        imgRecyclerView = view.findViewById(R.id.img_recyclerView);
        reasonEdit = view.findViewById(R.id.excess_reason_text);
        // The counter is local and only the watcher below touches it.
        TextView reasoneNumberText = view.findViewById(R.id.excess_reason_number);
        tipsText = view.findViewById(R.id.excess_tips);

        addImgUI();
        reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 100. Example: 12 characters display
                // "12/100".
                reasoneNumberText.setText(editable.length() + "/100");
            }
        });
    }

    /**
     * 获取超额信息传递到提交订单的图片集合
     */
    public List<String> getImgUrlList() {

        // Empty entries are skipped so the add slot never reaches the submitted list.
        List<String> urlList = new ArrayList<>();
        for (String url : imgUrls) {
            if (!TextUtils.isEmpty(url))
                urlList.add(url);
        }
        return urlList;
    }

    /**
     * 获取超额信息传递到提交订单的文字
     */
    public String getReasonText() {
        // Trimmed, so whitespace-only input returns an empty string.
        return reasonEdit.getText().toString().trim();
    }

    public void setTips(String tips) {
        // A null or empty tip leaves the label's existing text.
        if (!TextUtils.isEmpty(tips))
            tipsText.setText(tips);
    }

    //上传图片
    List<String> imgUrls = new ArrayList<>();
    //上传图片个数
    int maxImgCount = 9;
    //上传图片管理类
    UploadPicManager uploadPicManager;

    /**
     * 设置图片上传
     */
    private void addImgUI() {
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        imgRecyclerView.setLayoutManager(manager);
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(8), true));
        // The grid holds at most maxImgCount (9) images, with each cell sized 100dp.
        imgAddAdapter = new ImageAddAdapter(imgUrls, maxImgCount, Util.dip2px(100));
        imgRecyclerView.setAdapter(imgAddAdapter);
        imgAddAdapter.refreshData();
        imgAddAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The empty add slot triggers the upload flow, and nothing happens while no
                // manager has been set.
                if (TextUtils.isEmpty(imgUrls.get(position))) {
                    if (uploadPicManager != null)
                        uploadPicManager.addPhoto("摄像头权限用于超额自提商品时上传图片");
                } else {
                    // The preview list drops empty entries, while position is passed as the grid's
                    // index.
                    ArrayList<String> urls = new ArrayList<>();
                    for (String url : imgUrls) {
                        if (!TextUtils.isEmpty(url))
                            urls.add(url);
                    }
                    BigPicpPreviewActivity.openActivity(getContext(), position, urls);
                }
            }
        });
    }

    public void setUpImg(String url) {
        // The URL goes to the adapter, which backs the grid built on imgUrls.
        imgAddAdapter.addData(url);
    }

    public void setUploadPicManager(UploadPicManager uploadPicManager) {
        this.uploadPicManager = uploadPicManager;
    }

}
