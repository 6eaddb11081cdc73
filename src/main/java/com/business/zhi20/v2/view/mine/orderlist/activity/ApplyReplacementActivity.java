/*
 * Gathers a replacement application for one order and posts it to the server. On start it cancels
 * pending loads and fetches the application types and reasons. With isEdit set, it then loads the
 * stored application for order_id and fills in type, reason, explanation, address and images.
 * Reason and address come back from picker activities through onActivityResult, while uploaded
 * pictures arrive as an EventBus event that uploadHandler appends to the grid. Commit validates
 * the fields into hashMap and posts it; on success it broadcasts a refresh event and closes with
 * RESULT_OK.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.adapter.LoadImgListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.RefreshDataEventNew;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceOrderInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceReasonBean;
import com.example.commonlib.httplib.bean.beanresponse.BoolResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.editutil.EditTextTextNumberUtils;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申请换补
 */

public class ApplyReplacementActivity extends BaseActivity {
    @BindView(R.id.tv_select_reason_application)
    TextView tv_select_reason_application;
    @BindView(R.id.et_application_instructions)
    EditText et_application_instructions;
    @BindView(R.id.rlv_upload_pic)
    RecyclerView rlvUploadPic;
    @BindView(R.id.tv_select_address)
    TextView tv_select_address;
    @BindView(R.id.llt_address)
    LinearLayout llt_address;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.llt_exchange_goods)
    LinearLayout llt_exchange_goods;

    @BindView(R.id.tv_exchange_goods)
    TextView tv_exchange_goods;

    @BindView(R.id.iv_exchange_goods)
    ImageView iv_exchange_goods;

    @BindView(R.id.llt_replacement_product)
    LinearLayout llt_replacement_product;

    @BindView(R.id.tv_replacement_product)
    TextView tv_replacement_product;

    @BindView(R.id.iv_replacement_product)
    ImageView iv_replacement_product;

    @BindView(R.id.tv_text_number)
    TextView tv_text_number;
    @BindView(R.id.zhi20_type_layout)
    Zhi20MultipleTypeLayout zhi20_type_layout;

    @BindView(R.id.apply_smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds the two load requests from getApplyData and updateApplyData so releaseNet and
     * onDestroy can cancel them; the submit request in commitReason is not added here.
     */
    private List<Disposable> disposables = new ArrayList<>();

    /**
     * Ids from the latest successful upload event, paired index by index with fileUrls; each event
     * replaces both lists rather than extending them.
     */
    ArrayList<String> fileIds = new ArrayList<>();
    ArrayList<String> fileUrls = new ArrayList<>();

    /**
     * Passed unchanged to the upload manager in onActivityResult; nothing in this class assigns
     * it, so it stays empty.
     */
    private String path = "";

    /**
     * Grant codes from the latest permission result for request 1020, compared against the count
     * the upload manager expects.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    private UploadPicManager uploadPicManager;

    /**
     * Images shown in the grid and sent as img_ids; the adapter treats the position equal to this
     * list's size as the add cell.
     */
    private List<LoadImgBean> loadImgBeanList = new ArrayList<>();
    private LoadImgListAdapter loadImgListAdapter;
    //传递的参数
    private boolean isEdit;
    /**
     * Id of the stored application loaded in edit mode; it is sent as "id" only when isEdit is
     * true.
     */
    private int id;

    @BindView(R.id.llt_upload_title)
    LinearLayout llt_upload_title;

    private String order_id;
    /**
     * Request body for commitReason; it is cleared once in initView2 and filled by
     * verificationParameter only after every check passes.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    /**
     * Required before submit; set either from the address picker or rebuilt from the loaded
     * application in appendAddress.
     */
    private LocationManage.DataBean mSelectAddress;
    /**
     * Chosen reason, set by the reason picker or rebuilt in edit mode; its key and value become
     * reason_id and reason_text.
     */
    private ApplyReplaceReasonBean.DataBean.ReasonTextBean reasonTextBean;

    /**
     * Full response of the initial load; its reason list is handed to the reason picker.
     */
    private ApplyReplaceReasonBean applyReplaceReasonBeanS;

    /**
     * Types from the server; index 0 drives the first option row and index 1 the second.
     */
    private List<ApplyReplaceReasonBean.DataBean.TypeBean> typeList = new ArrayList<>();
    /**
     * Key of the chosen type; -1 means nothing chosen and makes verificationParameter reject the
     * submit.
     */
    private int type = -1;//申请类型

    /**
     * Appends each uploaded url/id pair to loadImgBeanList after existing images and refreshes the
     * grid. For example, urls [a, b] with ids [5, 6] add the beans (a, 5) and (b, 6).
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 15) {

                // Pairs are taken by index, so lists of different lengths are skipped entirely
                // rather than partly appended.
                if (fileUrls.size() != fileIds.size())
                    return;

                for (int i = 0; i < fileUrls.size(); i++) {
                    loadImgBeanList.add(new LoadImgBean(fileUrls.get(i), fileIds.get(i)));
                }

                loadImgListAdapter.setData(loadImgBeanList);
            }
        }
    };

    /**
     * Also used as the retry action of the error layout; releaseNet first cancels any load still
     * running so an old response cannot arrive after the new one.
     */
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        releaseNet();
        getApplyData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard stops a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tv_title.setText("申请换补");
        // The first type row starts inactive and commit starts disabled until the explanation
        // field has text.
        iv_exchange_goods.setActivated(false);
        btn_commit.setEnabled(false);
        // Recolors the counter's initial text through StringManagerUtil with the given color
        // before the counter helper takes over.
        tv_text_number.setText(Html.fromHtml(StringManagerUtil.getCoursePlaces(tv_text_number.getText().toString().trim(), "#4567EB")));

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        hashMap.clear();

        order_id = getIntent().getStringExtra("order_id");
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        // Type 15 tags this screen's uploads; the same value is checked in uploadStatus and in
        // uploadHandler.
        uploadPicManager = new UploadPicManager(ApplyReplacementActivity.this, null, 15);

        llt_upload_title.setVisibility(View.GONE);
        loadImgListAdapter = new LoadImgListAdapter(ApplyReplacementActivity.this, true);
        rlvUploadPic.setLayoutManager(new GridLayoutManager(ApplyReplacementActivity.this, 3));
        rlvUploadPic.setAdapter(loadImgListAdapter);
        loadImgListAdapter.setData(loadImgBeanList);
        // Three-column grid with 5dp spacing, converted to pixels for the current screen density.
        rlvUploadPic.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5.0f), false));

        // Binds the explanation field to the counter view with a value of 170; the helper keeps
        // its own references.
        new EditTextTextNumberUtils(170, et_application_instructions, tv_text_number);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        et_application_instructions.addTextChangedListener(inputWatcher);
        loadImgListAdapter.setOnItemClickListener(new OnItemClickListener() {
            // A position equal to the image count is the trailing add cell, which starts photo
            // capture or selection; any other position opens the full list in the preview screen
            // at that index.
            @Override
            public void onItemClick(int position) {
                //"+号点击"
                if (position == loadImgBeanList.size()) {
                    uploadPicManager.addPhoto("摄像头权限用于退货申请时上传图片");
                } else {
                    Intent intent = new Intent(ApplyReplacementActivity.this, BigPicpPreviewActivity.class);
                    intent.putExtra("picStrList", (Serializable) loadImgBeanList);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });

        zhi20_type_layout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                // Retry shows loading and restarts the whole load with a null bundle.
                zhi20_type_layout.showLoading();
                initData22(null);
            }
        });
    }

    /**
     * Only afterTextChanged acts, re-evaluating the commit button after every edit, including
     * setText calls.
     */
    TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkFrom();
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.apply_replace_ment_layout);
    }

    @OnClick({R.id.rlt_back, R.id.rlt_select_address, R.id.llt_exchange_goods, R.id.llt_replacement_product, R.id.tv_select_reason_application, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            // The type rows only set the activation of iv_exchange_goods; selectType turns that
            // flag into index 0 or 1.
            case R.id.llt_exchange_goods:
                iv_exchange_goods.setActivated(true);
                selectType();
                break;
            case R.id.llt_replacement_product:
                iv_exchange_goods.setActivated(false);
                selectType();
                break;
            case R.id.tv_select_reason_application:
                // Sends the server's reason list, or null if it has not loaded, plus the current
                // choice; the picked reason returns under request 1025.
                startActivityForResult(new Intent(ApplyReplacementActivity.this, ApplyReplaceReasonActivity.class)
                        .putExtra("data", (Serializable) ((applyReplaceReasonBeanS != null && applyReplaceReasonBeanS.getData() != null && applyReplaceReasonBeanS.getData().getReason_text() != null) ? applyReplaceReasonBeanS.getData().getReason_text() : null))
                        .putExtra("reasonTextBean", reasonTextBean), 1025);
                break;
            case R.id.rlt_select_address:
                // Opens the address list in selection mode; the picked address returns under
                // request 101.
                startActivityForResult(new Intent(ApplyReplacementActivity.this, LocationManageActivity.class).putExtra("isSelect", true), 101);
                break;
            case R.id.btn_commit:
                // Submits only when validation passes, because validation is also what fills
                // hashMap.
                if (!verificationParameter())
                    break;
                commitReason();
                break;
        }
    }

    private void selectType() {
        // Activated first row gives index 0 and inactive gives index 1; this local shadows the
        // field, which selectTypeValues sets.
        int type = iv_exchange_goods.isActivated() ? 0 : 1;
        selectTypeValues(type);
    }

    //更新状态
    private void selectTypeValues(int index) {
        if (typeList != null && typeList.size() > 0 && index == 0) {
            iv_exchange_goods.setImageResource(R.mipmap.zhi_v2_select);
            iv_replacement_product.setImageResource(R.mipmap.zhi_v2_unselect);
            type = typeList.get(0).getKey();
        } else if (typeList != null && typeList.size() >= 2 && index == 1) {
            iv_replacement_product.setImageResource(R.mipmap.zhi_v2_select);
            iv_exchange_goods.setImageResource(R.mipmap.zhi_v2_unselect);
            type = typeList.get(1).getKey();
        } else {
            return;
        }
    }

    /**
     * Enables commit at full opacity whenever the field is non-empty, or disables it at half
     * opacity otherwise. Text of only spaces passes here but fails the trimmed check in
     * verificationParameter.
     */
    private void checkFrom() {
        if (!TextUtils.isEmpty(et_application_instructions.getText())) {
            btn_commit.setAlpha(1f);
            btn_commit.setEnabled(true);
        } else {
            btn_commit.setAlpha(0.5f);
            btn_commit.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns or returns without data are ignored, so earlier choices stay in place.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1://相册选择
                    // The loading dialog is hidden by uploadStatus when the upload event arrives.
                    showLoading("请稍后，图片上传中");
                    uploadPicManager.choosePicUplaod(data, null, path, true);
                    break;

                case 3://拍照回传
                    showLoading("请稍后，图片上传中");
                    uploadPicManager.takePicUpload(data, null, path, true);
                    break;

                case 101://选择地址回调
                    mSelectAddress = (LocationManage.DataBean) data.getSerializableExtra("address");
                    updateAddress();
                    break;
                case 1025://申请原因
                    // The picked reason is read from the "mData" extra; its value replaces the
                    // hint text and switches to the normal text color.
                    reasonTextBean = (ApplyReplaceReasonBean.DataBean.ReasonTextBean) data.getSerializableExtra("mData");
                    tv_select_reason_application.setText(reasonTextBean.getValue());
                    tv_select_reason_application.setTextColor(getResources().getColor(R.color.text_color_1));
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("CheckResult")
    private void commitReason() {
        // Posts hashMap. A true status broadcasts RefreshDataEventNew(true), shows a toast,
        // returns RESULT_OK and closes the screen. A false status shows the server's message, and
        // a thrown error is turned into a message by HttpFailResponse.
        showLoading(getString(R.string.loading));
        RetrofitManager.build(ApplyReplacementActivity.this)
                .postApplyReasonText(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BoolResponseBean>() {
                    @Override
                    public void accept(BoolResponseBean boolResponseBean) throws Exception {
                        hideLoading();
                        if (boolResponseBean.isStatus()) {
                            EventBus.getDefault().post(new RefreshDataEventNew(true));
                            Util.showTextBToast2(App.INSTANCE, "提交成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showError(boolResponseBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ApplyReplacementActivity.this));
                    }
                });
    }

    //开始获取数据
    @SuppressLint("CheckResult")
    private void getApplyData() {
        // Loads types and reasons; results go to GetApplyInitDataConsumer and failures to
        // ErrorConsumer.
        Disposable disposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .getApplyReasonText()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new GetApplyInitDataConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * Disposes every tracked load still running and empties the list, so it can be called
     * repeatedly.
     */
    private void releaseNet() {
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    /**
     * Stores the response and shows one or two type rows to match the type list; for other sizes
     * the row visibility is left as it was. A missing type list shows the load error. In edit mode
     * the content layout waits for the second request; otherwise it is shown at once.
     */
    class GetApplyInitDataConsumer implements Consumer<ApplyReplaceReasonBean> {

        @Override
        public void accept(ApplyReplaceReasonBean productBeanS) {
            hideLoading();

            if (productBeanS.isStatus()) {
                applyReplaceReasonBeanS = productBeanS;
                if (applyReplaceReasonBeanS == null || applyReplaceReasonBeanS.getData() == null || applyReplaceReasonBeanS.getData().getType() == null) {
                    zhi20_type_layout.showLoadError();
                    return;
                } else {
                    typeList = applyReplaceReasonBeanS.getData().getType();
                    if (typeList.size() == 1){
                        llt_exchange_goods.setVisibility(View.VISIBLE);
                        llt_replacement_product.setVisibility(View.GONE);
                        tv_exchange_goods.setText(typeList.get(0).getValue());
                    }else if (typeList.size() == 2){
                        llt_exchange_goods.setVisibility(View.VISIBLE);
                        llt_replacement_product.setVisibility(View.VISIBLE);
                        tv_exchange_goods.setText(typeList.get(0).getValue());
                        tv_replacement_product.setText(typeList.get(1).getValue());
                    }
                    if (isEdit) {
                        updateApplyData();
                    } else {
                        zhi20_type_layout.showContent();
                    }
                }
            } else {
                zhi20_type_layout.showLoadError();
                showError(productBeanS.getError_msg());
            }
        }
    }

    private void updateApplyData() {
        // Second step in edit mode: fetches the stored application for order_id, with the same
        // error handling as the first load.
        Disposable disposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .getReplenishApplyOrderInfo(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new GetApplyInfoDataConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * Restores the stored application into the form and sets id for the later resubmit.
     */
    class GetApplyInfoDataConsumer implements Consumer<ApplyReplaceOrderInfoBean> {

        @Override
        @SuppressLint("SetTextI18n")
        public void accept(ApplyReplaceOrderInfoBean productBeanS) {
            hideLoading();

            if (productBeanS.isStatus()) {
                zhi20_type_layout.showContent();
                id = productBeanS.getData().getId();
                type = productBeanS.getData().getType();
                // Finds the index whose key matches the stored type. Index 0 activates the first
                // row; otherwise it stays inactive from initView2, and selectType re-derives the
                // key. Example: keys [3, 5] with stored 5 match at i = 1 and set type to 5 again.
                for (int i = 0; i < typeList.size(); i++) {
                    if (type == typeList.get(i).getKey()) {
                        if (i==0)
                            iv_exchange_goods.setActivated(true);
                        selectType();
                    }
                }
                // Rebuilds the reason from the stored id and text so validation passes without
                // reopening the picker.
                reasonTextBean = new ApplyReplaceReasonBean.DataBean.ReasonTextBean();
                reasonTextBean.setKey(productBeanS.getData().getReason_id());
                reasonTextBean.setValue(productBeanS.getData().getReason_text());
                tv_select_reason_application.setText(reasonTextBean.getValue());
                tv_select_reason_application.setTextColor(getResources().getColor(R.color.text_color_1));
                // This setText fires inputWatcher, which enables commit when the stored
                // explanation is not empty.
                et_application_instructions.setText(productBeanS.getData().getExplain());

                appendAddress(productBeanS);

                //图片初始化
                List<ApplyReplaceOrderInfoBean.DataBean.ImgListBean> imgList = productBeanS.getData().getImg_list();
                // Stored images are added with their long url and id as text, after any images
                // already in the list.
                if (imgList != null && imgList.size() > 0) {
                    for (int i = 0; i < imgList.size(); i++) {
                        loadImgBeanList.add(new LoadImgBean(imgList.get(i).getLongX(), imgList.get(i).getId() + ""));
                    }

                    loadImgListAdapter.setData(loadImgBeanList);
                }
            } else {
                zhi20_type_layout.showLoadError();
                showError(productBeanS.getError_msg());
            }
        }
    }

    /**
     * Builds the contact line as consignee(+code)phone, e.g. "A", "86", "1380000" become
     * "A(+86)1380000". Also rebuilds mSelectAddress so address_id can be sent without picking an
     * address again.
     */
    private void appendAddress(ApplyReplaceOrderInfoBean productBeanS) {
        StringBuffer contactLine = new StringBuffer();
        StringBuffer addressLine = new StringBuffer();
        contactLine.append(productBeanS.getData().getConsignee())
                .append("(+")
                .append(productBeanS.getData().getPhone_code())
                .append(")")
                .append(productBeanS.getData().getPhone());

        addressLine.append(productBeanS.getData().getProvince());
        addressLine.append(productBeanS.getData().getCity());
        addressLine.append(productBeanS.getData().getDistrict());
        addressLine.append(productBeanS.getData().getAddress());

        mSelectAddress = new LocationManage.DataBean();
        mSelectAddress.setId(productBeanS.getData().getAddress_id());
        mSelectAddress.setConsignee(productBeanS.getData().getConsignee());
        mSelectAddress.setCountry_code(productBeanS.getData().getPhone_code());
        mSelectAddress.setPhone(productBeanS.getData().getPhone());
        mSelectAddress.setProvince(productBeanS.getData().getProvince());
        mSelectAddress.setCity(productBeanS.getData().getCity());
        mSelectAddress.setDistrict(productBeanS.getData().getDistrict());
        mSelectAddress.setAddress(productBeanS.getData().getAddress());
        mSelectAddress.setCountry_id(productBeanS.getData().getCountry_id());

        // A null part is appended as the text "null", so the block is hidden only when all four
        // parts are empty strings; mSelectAddress is set either way.
        if (TextUtils.isEmpty(addressLine)) {
            llt_address.setVisibility(View.GONE);
        } else {
            llt_address.setVisibility(View.VISIBLE);
            tv_select_address.setText("");
            tv_user_phone.setText(contactLine);
            // For country id 2, the address text goes through StringManagerUtil.setTextViewColor
            // with a string resource and red; other ids show it plainly.
            if (productBeanS.getData().getCountry_id()== 2){
                tv_user_address.setText(StringManagerUtil.setTextViewColor(addressLine.toString(),getResources().getString(R.string.zhi20_v2_name_119),"#ff0000"));
            }else{
                tv_user_address.setText(addressLine);
            }
        }
    }

    /**
     * Shared failure path for both loads: it logs and shows the error, then shows the network
     * error layout when offline or the load error layout otherwise.
     */
    class ErrorConsumer implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ApplyReplacementActivity.this));

            if (!NetWorkUtils.isNetWorkConnect(activity)) {
                zhi20_type_layout.showNetError();
            } else {
                zhi20_type_layout.showLoadError();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateAddress() {
        // Formats the picked address the same way as appendAddress; null hides the block. String
        // concatenation turns null parts into the text "null".
        if (mSelectAddress != null) {
            llt_address.setVisibility(View.VISIBLE);
            tv_select_address.setText("");
            tv_user_phone.setText(mSelectAddress.getConsignee() + "(+" + mSelectAddress.getCountry_code() + ")" + mSelectAddress.getPhone());
            String addressStr = mSelectAddress.getProvince()+ mSelectAddress.getCity() + mSelectAddress.getDistrict() + mSelectAddress.getAddress();
            if (mSelectAddress.getCountry_id()==2){
                tv_user_address.setText(StringManagerUtil.setTextViewColor(addressStr,getResources().getString(R.string.zhi20_v2_name_119),"#ff0000"));
            }else{
                tv_user_address.setText(addressStr);
            }
        } else {
            llt_address.setVisibility(View.GONE);
            tv_select_address.setText("");
        }
    }

    //上传是否成功
    @Subscribe
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        // Hides loading and closes the upload connection on any event. Only type 15 is handled:
        // success replaces fileIds and fileUrls and posts message 15 so uploadHandler appends
        // them, while failure shows a toast.
        hideLoading();

        if (uploadPicEventBean != null && uploadPicEventBean.type == 15) {
            if (uploadPicEventBean.isSuccess) {
                fileIds = uploadPicEventBean.fileIdList;
                fileUrls = uploadPicEventBean.fileUrllist;
                uploadHandler.sendEmptyMessage(15);
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, cancels the tracked loads and drops the upload manager, whose
        // result events would otherwise reach a closed screen.
        EventBus.getDefault().unregister(this);
        releaseNet();
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    /**
     * Checks type, reason, trimmed explanation and address in that order. The first failure shows
     * a toast and returns false before hashMap changes. Otherwise it fills the request body; each
     * upload id is followed by a comma, so ids 7 and 9 give "7,9,", and img_ids is left out when
     * there are no images.
     */
    private boolean verificationParameter() {
        if (type == -1) {
            Util.showTextBToast2(App.INSTANCE, "请选择申请类型");
            return false;
        }

        if (reasonTextBean == null) {
            Util.showTextBToast2(App.INSTANCE, "请选择您的申请原因");
            return false;
        }

        if (TextUtils.isEmpty(et_application_instructions.getText().toString().trim())) {
            Util.showTextBToast2(App.INSTANCE, "请您详细填写申请说明");
            return false;
        }

        if (mSelectAddress == null) {
            Util.showTextBToast2(App.INSTANCE, "请先填写收件地址");
            return false;
        }

        if (isEdit) {
            hashMap.put("id", id);
        }
        hashMap.put("order_id", order_id);
        hashMap.put("type", type);
        hashMap.put("reason_id", reasonTextBean.getKey());
        hashMap.put("reason_text", reasonTextBean.getValue());
        hashMap.put("explain", et_application_instructions.getText().toString().trim());
        if (loadImgBeanList.size() != 0) {
            StringBuffer img = new StringBuffer();
            for (int i = 0; i < loadImgBeanList.size(); i++) {
                img.append(loadImgBeanList.get(i).getUploadId());
                img.append(",");
            }
            hashMap.put("img_ids", img.toString());
        }
        hashMap.put("address_id", mSelectAddress.getId());
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 1020 it copies the grant codes and acts only when their count equals the
        // upload manager's expected count. If all are granted it shows the picture source dialog;
        // otherwise it shows the permission dialog.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int re : grantResults) {
                    mRequestPermissionResult.add(re);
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
}
