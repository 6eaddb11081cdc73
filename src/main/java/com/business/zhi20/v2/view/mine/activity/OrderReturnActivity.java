/*
 * Collects a written reason and at least one proof image for returning an order, submits them, and
 * opens the after-sales detail screen on success. The order id arrives as an intent extra. Images
 * come from UploadPicManager: uploadStatus receives a type 6 UploadPicEventBean and hands the
 * finished batch to uploadHandler, which appends it to loadImgBeanList and refreshes the grid.
 * Tapping the trailing grid cell starts another upload, other cells open a preview, and permission
 * and activity results are routed back to the manager. returnOrder joins the image ids and posts
 * them with the reason.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.adapter.LoadImgListAdapter;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyAfterSalesOrderDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请退货
 */
@Route(path = "/ck/OrderReturnActivity")
public class OrderReturnActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_return_order_reason)
    EditText edit_return_order_reason;//填写具体退货原因
    @BindView(R.id.tv_edit_number)
    TextView tv_edit_number;
    @BindView(R.id.rlv_upload_pic)
    RecyclerView rlv_upload_pic;//上传凭证图片
    private LoadImgListAdapter loadImgListAdapter;
    /**
     * Ids and URLs of the latest finished upload batch, replaced by each successful event and
     * paired by index in uploadHandler.
     */
    ArrayList<String> uploadFileIds = new ArrayList<>();
    ArrayList<String> uploadFileUrls = new ArrayList<>();
    private String order_id;
    private UploadPicManager uploadPicManager;
    /**
     * Grant codes from the last permission request with code 1020, rebuilt on every result.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Images already uploaded and shown in the grid; the same list instance is handed to the
     * adapter and to the preview screen, and submitting requires it to be non-empty.
     */
    private List<LoadImgBean> loadImgBeanList = new ArrayList<>();
    private String path = "";

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_return);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws when an already registered subscriber registers again;
        // the matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_396));
        order_id = getIntent().getStringExtra("order_id");

        // The 6 given here is the same value that uploadStatus and uploadHandler test, so only
        // events and messages with that value update the list.
        uploadPicManager = new UploadPicManager(this, null, 6);
        loadImgListAdapter = new LoadImgListAdapter(this);
        rlv_upload_pic.setLayoutManager(new GridLayoutManager(this, 3));
        rlv_upload_pic.setAdapter(loadImgListAdapter);
        loadImgListAdapter.setData(loadImgBeanList);
        rlv_upload_pic.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5.0F), false));
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Limits the reason to 100, and the callback below shows the running count in
        // tv_edit_number.
        EditTextUtils.setEditLimiteNumberWords(edit_return_order_reason,100);
        EditTextUtils.setEditTextCallBack(new EditTextUtils.EditTextCallBack() {
            @Override
            public void setLimitWords(String size) {
                //改变输入字数
                tv_edit_number.setText(size);
            }
        });

        loadImgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A position equal to the image count is the cell after the last image and acts as
                // the add button; e.g. with 2 images, position 2 starts a new upload while
                // positions 0 and 1 open the preview at that page.
                if (position == loadImgBeanList.size()) { //添加
                    uploadPicManager.addPhoto("\u6444\u50cf\u5934\u6743\u9650\u7528\u4e8e\u9000\u8d27\u7533\u8bf7\u65f6\u4e0a\u4f20\u56fe\u7247");
                } else {
                    //进入预览状态
                    Intent intent = new Intent(OrderReturnActivity.this, BigPicpPreviewActivity.class);
                    // The whole list is passed so the preview can page through every image,
                    // starting at the tapped one.
                    intent.putExtra("picStrList", (Serializable) loadImgBeanList);
                    intent.putExtra("position", position);//默认选中第几页
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemClick(int position, View view) {
            }
        });
    }

    @OnClick({R.id.btn_commit_return_order, R.id.rlt_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit_return_order:
                // Checks run in order: a non-blank reason, at least one image, then a non-empty
                // order id. The first failing check shows its own toast, and the request is sent
                // only when all of them pass.
                Util.hideKeyBoard(edit_return_order_reason);
                if (TextUtils.isEmpty(edit_return_order_reason.getText().toString().trim())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_394));
                } else if (loadImgBeanList.size() == 0) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_z_5));
                } else if (TextUtils.isEmpty(order_id) || order_id == null) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_366));
                } else {
                    returnOrder();
                }

                break;
        }
    }

    @SuppressLint("CheckResult")
    private void returnOrder() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        // Builds the comma-separated id list with a trailing comma, e.g. uploads 12 and 34 give
        // "12,34,".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < loadImgBeanList.size(); i++) {
            stringBuffer.append(Integer.valueOf(loadImgBeanList.get(i).getUploadId()));
            stringBuffer.append(",");
        }
        // The reason is trimmed the same way as in the blank check, so leading and trailing spaces
        // are not sent.
        RetrofitManager.build(getApplicationContext())
                .recoverGoods(order_id, stringBuffer.toString(), edit_return_order_reason.getText().toString().trim())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        hideLoading();
                        // On success the detail screen opens with isReturnList set and this screen
                        // closes; on a false status the server message is shown and the form stays
                        // open for another try.
                        if (responseBoolBean.isStatus()) {
                            startActivity(new Intent(OrderReturnActivity.this, MyAfterSalesOrderDetailActivity.class)
                                    .putExtra("order_id", Integer.valueOf(order_id))
                                    .putExtra("isReturnList", true));
                            finish();
                        } else {
                            showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Loading is hidden on both paths so a failed request does not leave the
                        // spinner showing.
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), OrderReturnActivity.this));
                    }
                });
    }

    //上传完成后刷新图片列表
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 6 is posted by uploadStatus after it stores a successful batch, so list and
            // adapter changes happen here on the looper this handler was created on.
            if (msg.what == 6) {
                // Ids and URLs are paired by index, so a batch with unequal counts is dropped
                // entirely; a matching batch is appended, so images accumulate across uploads.
                if (uploadFileUrls.size() == uploadFileIds.size()) {
                    for (int i = 0; i < uploadFileUrls.size(); i++) {
                        loadImgBeanList.add(new LoadImgBean(uploadFileUrls.get(i), uploadFileIds.get(i)));
                    }
                    loadImgListAdapter.setData(loadImgBeanList);
                }
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 goes to the pick-and-upload call and 3 to the camera-upload call; other
        // codes and results that are not RESULT_OK are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //展示选择的图片
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, path, true);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(data, null, path, true);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so uploadHandler cannot change the list or adapter after
        // the screen is gone, and the manager's connection is closed and released before EventBus
        // is unregistered.
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();//取消上传
            uploadPicManager = null;
        }
        EventBus.getDefault().unregister(this);//注销
    }

    //监听权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the number of results equals the manager's mRequestPermissionCount, the picture
        // dialog opens if all were granted and the permission dialog opens otherwise.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            // An empty result array, as when the request is interrupted, leaves the list empty and
            // shows nothing.
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    mRequestPermissionResult.add(grantResult);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager.showPicDialog();
                    } else {
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }


    @Subscribe
    public void uploadStatus(UploadPicEventBean eventBean) {
        // Events of other types are ignored; a failed type 6 upload only shows a toast and keeps
        // the current list.
        if (eventBean != null) {
            if (eventBean.type == 6) {
                if (eventBean.isSuccess) {

                    uploadFileIds = eventBean.fileIdList;
                    uploadFileUrls = eventBean.fileUrllist;
                    uploadHandler.sendEmptyMessage(6);
                } else {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
                }
            }
        }

        // The manager's connection is closed after every event, whatever its type or result.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();//取消上传
        }
    }
}
