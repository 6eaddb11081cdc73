package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalIdCardInfoAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalInfoAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.dialog.InfoBankAccountDialog;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.adapter.InfoCollectionAuditDialog;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoMyCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoPersonalInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.service.TakePictureAfterUtils;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 信息采集-银行卡信息
 */
public class BankAccountInfoFragment extends BaseFragment {

    /**
     * Two-column grid of photo slots backed by mData through personalInfoAdapter; slot 0 is the
     * card front and slot 1, when present, the hand-held card photo.
     */
    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    /**
     * Vertical list of card fields (account name, card number, bank) backed by
     * bankCardPositionList through personalIdCardInfoAdapter.
     */
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Banner asking the user to check the card details; it stays hidden until card fields exist,
     * either prefilled from the server or filled by OCR.
     */
    @BindView(R.id.common_module_layout2)
    View viewlayout;
    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    private PersonalInfoAdapter personalInfoAdapter;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    //    上传图片
    private UploadPicManager uploadPicManager;
    //    权限请求返回的结果，需要看每个权限的结果
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    //    上传图片 获取的图片id
    private static ArrayList<String> fileIdList = new ArrayList<>();
    //    上传图片 获取的图片路径
    private ArrayList<String> fileUrllist = new ArrayList<>();

    private boolean isVisibleToUser;
    //    个人信息数据
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();
    //    提交的参数
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    //    银行卡信息数据
    private List<InfoMyCertificateBean> bankCardPositionList = new ArrayList<>();
    //    图片上传之后 的position 值的保存
    private String path = "";
    /**
     * Index of the photo slot whose picture is being replaced, or -1 when none; it is set on each
     * slot tap and reset whenever the fragment becomes visible, and every later upload step reads
     * it to decide which slot and which id to update.
     */
    private int positionS = -1;
    //    是否等待图片上传结果
    private boolean isShow;
    //    银行图片id 值
    private String bank_upload_id = "";
    //    手持银行卡图片id 值
    private String hold_bank_upload_id = "";
    //    银行卡 开户行编码
    private String bank_code = "";
    //    银行卡 开户行名称
    private String bank_name = "";
    //    step
    private int step;

    /**
     * Takes upload results onto the main thread, so the adapter refresh and the follow-up request
     * start from the UI thread even if the upload event was posted elsewhere.
     */
    @SuppressLint("HandlerLeak")
    Handler picUploadHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                // Only the first uploaded file is used, and only while positionS still points into
                // mData; otherwise the user is asked to upload again and the loading indicator set
                // by the upload start is cleared.
                case 2:
                    //更新UI
                    if (fileUrllist != null && fileIdList != null && fileUrllist.size() > 0 && fileIdList.size() > 0
                            && positionS >= 0 && positionS < mData.size() && mData.size() > 0) {
//                        刷新这条数据
                        mData.get(positionS).setIvPic(fileUrllist.get(0));
                        personalInfoAdapter.notifyDataSetChanged();
                        postPicData(fileIdList.get(0), mData.get(positionS).getContent());
                    } else {
                        Util.showTextBToast(App.INSTANCE, "请重新上传证件", false);
                        hideLoading();
                    }
                    break;
            }
        }
    };

    /**
     * Builds idCardPositionHashMap in a fixed order (photo ids, then account name and number, then
     * bank name and code, then step) and stops with a toast at the first missing value, so no
     * request goes out with a gap; the map is a field, so entries from an earlier attempt remain.
     */
    @SuppressLint("CheckResult")
    private void commitPerSonalInfo() {
        if (TextUtils.isEmpty(bank_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传银行卡正面照");
            return;
        } else {
            // A value of "1" means the image already exists on the server (set in initData), so a
            // photo is required but no new url is sent for it.
            if (!TextUtils.equals("1", bank_upload_id)) {
                idCardPositionHashMap.put("bank_upload_url", bank_upload_id);
            }
        }
        // The hand-held photo is required only when identity_type is known and is not 3; if the
        // identity data is missing this check is skipped entirely.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() != 3) {
            if (TextUtils.isEmpty(hold_bank_upload_id)) {
                Util.showTextBToast2(App.INSTANCE, "请上传手持银行卡照");
                return;
            } else {
                if (!TextUtils.equals("1", hold_bank_upload_id)) {
                    idCardPositionHashMap.put("hold_bank_upload_url", hold_bank_upload_id);
                }
            }
        }
        // Copies the account name and card number out of the field list by key; the bank row is
        // not copied here because bank_name and bank_code are tracked separately.
        for (int i = 0; i < bankCardPositionList.size(); i++) {
            String key = bankCardPositionList.get(i).getKey();
            if ("accountName".equals(key)) {
                idCardPositionHashMap.put("account_name", bankCardPositionList.get(i).getValues());
            } else if ("card_num".equals(key)) {
                idCardPositionHashMap.put("bank_account", bankCardPositionList.get(i).getValues());
            }
        }
        // String.valueOf(null) yields the text "null", which is not empty, so the explicit null
        // test is what catches a key that was never put; an empty string is caught by the isEmpty
        // test.
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("account_name"))) || idCardPositionHashMap.get("account_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "账户名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account"))) || idCardPositionHashMap.get("bank_account") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户卡号不能为空");
            return;
        }

        if (TextUtils.isEmpty(bank_name)) {
            Util.showTextBToast2(App.INSTANCE, "开户行不能为空");
            return;
        }
        if (TextUtils.isEmpty(bank_code)) {
            Util.showTextBToast2(App.INSTANCE, "开户行编码不能为空");
            return;
        }
        // Step is sent as text, for example step 3 becomes "3".
        idCardPositionHashMap.put("bank_name", bank_name);
        idCardPositionHashMap.put("bank_code", bank_code);
        idCardPositionHashMap.put("step", step + "");
        showLoading();
        // Loading is shown before the request and hidden in both the success and failure
        // consumers.
        RetrofitManager.build(getContext()).putUserIdCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean infoExtractBoolBean) throws Exception {
                hideLoading();
                if (infoExtractBoolBean.isStatus()) {
                    // Step is 1-based: with step 3 the entry at index 2 of the cached step list
                    // gets is_finish 1, so initData treats this step as completed next time.
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                            Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                            && step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                        Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                    }

                    // Only after a successful save does the flow move on; a status of false shows
                    // the server's error message instead.
                    EventBus.getDefault().post(new InfoJumpStapEvent());
                } else {
//                    保存失败
                    showError(infoExtractBoolBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BankAccountInfoFragment.this));
            }
        });
    }

    /**
     * Rebuilds the photo slots and, for a finished step, the card fields from the cached
     * Constants.infoNewAreaBeanS; it runs at start-up and again on each InfoInitDataEvent.
     */
    private void initData() {
        mData.clear();
        // The first branch covers every case where this step cannot be shown as finished: missing
        // cache, a step out of range, or is_finish other than 1. For example, step 2 with a
        // three-entry list whose index 1 has is_finish 0 lands here and shows empty upload slots.
        if (Constants.infoNewAreaBeanS == null || Constants.infoNewAreaBeanS.getData() == null || Constants.infoNewAreaBeanS.getData().getAll() == null ||
                Constants.infoNewAreaBeanS.getData().getStep() == null || Constants.infoNewAreaBeanS.getData().getStep().size() <= 0 ||
                step - 1 < 0 || step - 1 >= Constants.infoNewAreaBeanS.getData().getStep().size() || Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() != 1) {
//            是否没填写过或者填写未通过 需要重新填写
            viewlayout.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            // Empty slots carry a placeholder image and no picture url; the hand-held slot is
            // added only when identity_type is available and not 3, so with missing identity data
            // only the front slot appears.
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_privition, "", "点击上传", "银行卡正面", 1));
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                    Constants.infoNewAreaBeanS.getData().getAll() != null) {
                if (Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() != 3) {
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_revese, "", "点击上传", "手持银行卡", 2));
                    mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
                } else {
                    mTvTContent.setText("拍摄照片时，确保银行卡边框完整、字迹清晰、不能有遮挡。");
                }
            }
        } else {
            // Finished step: the slots and field list are prefilled from the stored record so the
            // user can review or resubmit.
            bankCardPositionList.clear();
            InfoGetBean.DataBeanX.AllBean all = Constants.infoNewAreaBeanS.getData().getAll();
            if (all == null) {
                return;
            }
            // Stored paths without "http" are treated as relative and prefixed with the CDN host;
            // a null path leaves the slot without a picture.
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_privition,
                    all.getBank_card_face_img() == null ? "" : (!all.getBank_card_face_img().contains("http") && !all.getBank_card_face_img().contains("https") ? "http://cdn.example" + all.getBank_card_face_img() : all.getBank_card_face_img()),
                    "点击上传", "银行卡正面", 1));
            if (all.getIdentity_type() != 3) {
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_revese,
                        all.getHold_bank_card_img() == null ? "" : (!all.getHold_bank_card_img().contains("http") && !all.getHold_bank_card_img().contains("https") ? "http://cdn.example" + all.getHold_bank_card_img() : all.getHold_bank_card_img()),
                        "点击上传", "手持银行卡", 2));
                mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
            } else {
                mTvTContent.setText("拍摄照片时，确保银行卡边框完整、字迹清晰、不能有遮挡。");
            }
            bankCardPositionList.add(new InfoMyCertificateBean("accountName", all.getUsername()));
            bankCardPositionList.add(new InfoMyCertificateBean("card_num", all.getBank_account()));
            bankCardPositionList.add(new InfoMyCertificateBean("openAccountBanck", all.getBank_name()));
            viewlayout.setVisibility(View.VISIBLE);
            // An is_check of 2 hides the submit button, leaving the data read-only.
            mTvCommit.setVisibility(all.getIs_check() == 2 ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(all.getBank_card_face_img()) && all.getBank_card_face_img() != null) {
                // Marks the existing images with the "1" sentinel so commitPerSonalInfo accepts
                // them without sending a new url.
                bank_upload_id = "1";
            }
            if (!TextUtils.isEmpty(all.getHold_bank_card_img()) && all.getHold_bank_card_img() != null) {
                hold_bank_upload_id = "1";
            }
            // String concatenation turns the stored code into text whatever its type, matching how
            // bank_code is compared and sent later.
            bank_code = "" + all.getBank_code();
            bank_name = all.getBank_name();
            personalIdCardInfoAdapter.setData(bankCardPositionList);
        }
        personalInfoAdapter.setData(mData);
    }

    /**
     * Maps each area code to its display path: a province name, "province-city", or
     * "province-city-district"; the picker callback searches these values to turn the picked names
     * back into codes.
     */
    private Map<String, String> cityCodeMap = new HashMap<>();
    //    解析城市保存到集合
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();
    ArrayList<String> cityNames;
    /**
     * options1Items, options2Items and options3Items stay index-aligned: entry i in each list
     * belongs to province i, which is what lets the picker index them with the same positions.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    ArrayList<ArrayList<String>> districtNames;
    ArrayList<String> districtList;

    /**
     * Flattens the area tree into the three picker lists and cityCodeMap, clearing old contents
     * first; a null or empty response leaves the previous lists untouched.
     */
    private void initJsonData(InfoNewAreaBean data) {//解析数据
        if (data == null || data.getData() == null || data.getData().size() == 0) {
            return;
        }
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityCodeMap.clear();
//            存储地区数据

//      省份
        for (int i = 0; i < data.getData().size(); i++) {//遍历省份
            InfoNewAreaBean.DataBean dataBean = data.getData().get(i);
            options1Items.add(dataBean);
            cityCodeMap.put(dataBean.getProvince_code(), dataBean.getProvince_name());
            //      城市
            if (dataBean == null || dataBean.getChild() == null || dataBean.getChild().size() == 0) {
                // A province without cities still gets a one-element city list and district list
                // holding "", so the indexes of later provinces do not shift.
                cityNames = new ArrayList<>();
                cityNames.add("");
                options2Items.add(cityNames);
                districtNames = new ArrayList<>();
                districtList = new ArrayList<>();
                districtList.add("");
                districtNames.add(districtList);
                options3Items.add(districtNames);
            } else {
                cityNames = new ArrayList<>();
                districtNames = new ArrayList<>();
                for (int c = 0; c < dataBean.getChild().size(); c++) {
                    InfoNewAreaBean.DataBean.ChildBeanX childBeanX = dataBean.getChild().get(c);
                    cityNames.add(childBeanX.getCity_name());
                    // City values join province and city with "-"; for example a city under a
                    // province produces "Province-City", which the picker callback later splits
                    // into two parts.
                    cityCodeMap.put(childBeanX.getCity_code(), dataBean.getProvince_name() + "-" + childBeanX.getCity_name());
                    districtList = new ArrayList<>();
//                  地区
                    if (childBeanX == null || childBeanX.getChild() == null || childBeanX.getChild().size() == 0) {
                        districtList.add("");
                    } else {
                        for (int k = 0; k < childBeanX.getChild().size(); k++) {
                            InfoNewAreaBean.DataBean.ChildBeanX.ChildBean childBean = childBeanX.getChild().get(k);
                            districtList.add(childBean.getDistrict_name());
                            cityCodeMap.put(childBean.getDistrict_code(), dataBean.getProvince_name() + "-" + childBeanX.getCity_name() + "-" + childBean.getDistrict_name());
                        }
                    }
//                      保存地区
                    districtNames.add(districtList);

                }
                // cityNames and districtNames are created fresh for each province, so each
                // province keeps its own lists even though the fields are reused as loop
                // variables.
                options2Items.add(cityNames);
                options3Items.add(districtNames);
            }

        }

    }

    //上传图片 返回的数据
    @SuppressLint("CheckResult")
    private void postPicData(String fileId, String title) {
//        处理为证件图片状态
        if ("银行卡正面".equals(title) && positionS == 0) {
            // Front slot: its new file id becomes bank_upload_id, and the code goes on to OCR the
            // image to read the card details.
            bank_upload_id = fileId;
        } else if ("手持银行卡".equals(title) && positionS == 1) {
            // Hand-held slot: only the id is stored and no OCR runs, so the field list is left as
            // it was.
            hold_bank_upload_id = fileId;
            hideLoading();
            return;
        }
        // The id is sent for recognition with type 3; on success the recognised card number and
        // bank replace the field list.
        RetrofitManager.build(getContext()).postPaperOcr(fileId, 3)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoCertificateBean>() {
            @Override
            public void accept(InfoCertificateBean infoCertificateBean) throws Exception {
                hideLoading();
                if (infoCertificateBean.isStatus()) {
                    // A new card may belong to another bank, so the previously chosen bank code
                    // and name are cleared and must be picked again before submitting.
                    bank_code = "";
                    bank_name = "";
                    bankCardPositionList.clear();
                    // The account name is not read from the card; it comes from the username in
                    // the cached profile, or stays empty if that is missing.
                    bankCardPositionList.add(new InfoMyCertificateBean("accountName", Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null ? Constants.infoNewAreaBeanS.getData().getAll().getUsername() : ""));
                    bankCardPositionList.add(new InfoMyCertificateBean("card_num", infoCertificateBean.getData().getCard_num()));
                    bankCardPositionList.add(new InfoMyCertificateBean("openAccountBanck", infoCertificateBean.getData().getOpenAccountBanck()));
                    if (bankCardPositionList.size() > 0) {
                        mTvCommit.setVisibility(View.VISIBLE);
                        viewlayout.setVisibility(View.VISIBLE);
                        personalIdCardInfoAdapter.setData(bankCardPositionList);
                        // The view scrolls to the fields only once a hand-held id is also present,
                        // so a user who has not finished uploading stays at the photo slots.
                        if (!TextUtils.isEmpty(hold_bank_upload_id)) {
//                    滚动到银行卡信息
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // The scroll is posted so it runs after the refreshed list has
                                    // laid out; the target is just below the photo grid plus 40dp.
                                    nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() + Util.dip2px(App.INSTANCE, 40));
                                }
                            });
                        }
                    }

                } else {
//                    上传证件失败
                    showError(infoCertificateBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BankAccountInfoFragment.this));
            }
        });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every view bound above and the tv_commit and llt_audit_info
        // click targets.
        return inflater.inflate(R.layout.info_fragment_banck_account_info_layout2, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // setUserVisibleHint may already have registered this fragment, and registering twice with
        // EventBus throws, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("银行卡照片上传");
        mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实银行卡信息");
        // The manager is built with 2, the same number getInfoCollectionPicEvent expects as the
        // event type, and tags its images as "bankcard".
        uploadPicManager = new UploadPicManager(activity, this, 2, true);
        uploadPicManager.setImageTYPE("bankcard");
        gridLayoutManager = new GridLayoutManager(activity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(activity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(activity, 13), false));

        linearLayoutManager = new LinearLayoutManager(activity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(activity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);

        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        // The step number comes from the "bankAccount" argument and must be set before initData,
        // which uses step - 1 as an index.
        step = getArguments().getInt("bankAccount");
        // Area data is parsed from the cached Constants.areaDataBeanNew; if that is still empty,
        // the address picker fetches it on first use.
        initJsonData(Constants.areaDataBeanNew);
        initData();
    }

    /**
     * Applies a bank chosen in InfoBankListActivity; bank_type "1" matches the extra this fragment
     * sends, and the event is ignored while the field list is empty, so a bank picked before OCR
     * or prefill is dropped.
     */
    @Subscribe
    public void bankDataEvent(InfoBankEvent bankEvent) {
        if (bankEvent != null && TextUtils.equals("1", bankEvent.bank_type) && bankCardPositionList.size() > 0) {
            bank_code = bankEvent.bankCode;
            bank_name = bankEvent.bankName;
            for (int i = 0; i < bankCardPositionList.size(); i++) {
                if ("openAccountBanck".equals(bankCardPositionList.get(i).getKey())) {
                    bankCardPositionList.get(i).setValues(bank_name);
                }
            }
            personalIdCardInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListeners(View view, Bundle savedInstanceState) {
        super.initListeners(view, savedInstanceState);
        // A tap on a photo slot remembers its index and starts the permission check and picture
        // chooser for it.
        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
//                点击哪个图片信息
                positionS = -1;
                positionS = position;
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch by row key: the bank row opens the bank list, an address row opens the
                // area picker, and the account-name row opens a dialog; the keyboard is hidden
                // first so it does not cover the new screen.
                if ("openAccountBanck".equals(bankCardPositionList.get(position).getKey())) {
//                    开户行信息
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // Current name and code go along so the list can show the present choice; the
                    // result comes back through bankDataEvent.
                    startActivity(new Intent(activity, InfoBankListActivity.class).putExtra("bank_name", bank_name).putExtra("bank_code", bank_code).putExtra("bank_type", "1"));
                } else if ("openAccountAddress".equals(bankCardPositionList.get(position).getKey())) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    showPickerViewAddress(position);
                } else if ("accountName".equals(bankCardPositionList.get(position).getKey())) {
                    Util.hideKeyBoard2(activity);
                    InfoBankAccountDialog infoBankAccountDialog = new InfoBankAccountDialog();
                    infoBankAccountDialog.setInfoBankAccountCallBack(new InfoBankAccountDialog.InfoBankAccountCallBack() {
                        @Override
                        public void getInfoBankAccount(int isJump) {
                            // 0 keeps the user on this step to edit, and 1 asks the flow to jump
                            // ahead through InfoJumpStapEvent(1, true).
                            if (isJump == 0) {//编辑资料
                            } else if (isJump == 1) {//是 跳转到后一步
                                EventBus.getDefault().post(new InfoJumpStapEvent(1, true));
                            }
                        }
                    });
                    infoBankAccountDialog.showDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager());
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    /**
     * Receives the upload result from UploadPicManager.
     */
    @Subscribe
    public void getInfoCollectionPicEvent(UploadPicEventBean picEventBean) {
        // Acts only on type 2 results while a slot is selected and an upload is awaited; isShow is
        // cleared at once, so a second event for the same upload is ignored.
        if (picEventBean != null && picEventBean.type == 2 && positionS != -1 && isShow) {
            isShow = false;
            if (!picEventBean.isSuccess) {
                hideLoading();
                Application application = App.INSTANCE;
                Util.showTextBToast(application, application.getResources().getString(R.string.zhi20_v2_name_169), false);
            } else {
                // fileIdList is static, so its latest ids are shared by every instance of this
                // fragment.
                fileIdList.clear();
                fileUrllist.clear();
                fileIdList = picEventBean.fileIdList;
                fileUrllist = picEventBean.fileUrllist;
                // Hands the result to picUploadHandler so the slot update and follow-up request
                // run on the main thread.
                picUploadHandler.sendEmptyMessage(2);
            }
            if (null != uploadPicManager) {
                // The manager's connection is released after each handled result, success or
                // failure.
                uploadPicManager.destroyConn();
            }
        }
    }

    /**
     * Latest picker selection as names and, once looked up in cityCodeMap, as codes.
     */
    private String province;
    private String city;
    private String district;
    private String province_id;
    private String city_id;
    private String district_id;


    private OptionsPickerView pvOptionsAddress;

    //省市区选择功能
    private void showPickerViewAddress(final int position) {
        // On confirm, the picked indexes are read back from the three aligned lists and the row at
        // position is set to "province-city".
        pvOptionsAddress = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
//                返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                bankCardPositionList.get(position).setValues(province + "-" + city);
                personalIdCardInfoAdapter.notifyDataSetChanged();
//                遍历 城市字符串 赋值城市 code
                for (Map.Entry<String, String> entry : cityCodeMap.entrySet()) {
                    if (province != null && province.equals(entry.getValue())) {
                        province_id = entry.getKey();
                    }
                    if (city != null) {
                        String[] arr = entry.getValue().split("-");
                        if (arr.length == 2 && TextUtils.equals(arr[0], province) && TextUtils.equals(arr[1], city)) {
                            city_id = entry.getKey();
                        }
                    }
                    if (district != null) {
                        String[] arr = entry.getValue().split("-");
                        if (arr.length == 3 && TextUtils.equals(arr[0], province) && TextUtils.equals(arr[1], city) && TextUtils.equals(arr[2], district)) {
                            district_id = entry.getKey();
                        }
                    }
                }
            }

        }).setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(0xFFFFFFFF)
                .setSubmitText("完成")
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Without parsed area data the picker is not shown; the data is requested instead, and the
        // user must tap again once it has arrived.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
//            没有获取到数据  重新获取数据 进行初始化操作
            requestAreaData();
            return;
        }
        // Only the province and city levels are given to the picker.
        pvOptionsAddress.setPicker(options1Items, options2Items);
        pvOptionsAddress.show();
    }

    /**
     * Request code 1 is a picture chosen from the gallery and 3 a photo taken with the camera; any
     * other code, or a result other than OK, is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = super.activity;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
//       图片操作
        if (positionS == 0) {
            // isShow is set before anything starts, so the later upload events are accepted.
            isShow = true;
            Bitmap bitmap;
            switch (requestCode) {
                case 1:
                    // Gallery pick: the bitmap is read from the returned intent.
                    bitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(super.activity, data);
                    // If no bitmap can be read, nothing is posted and the recognition screen is not
                    // opened.
                    if (bitmap == null) {
                        isShow = false;
                        break;
                    }
                    // The recognition screen is opened with type 4, and the bitmap goes as a
                    // sticky event so it is still delivered if that screen subscribes after the
                    // post; select type 1 records that it came from the gallery.
                    startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 4));
                    EventBus.getDefault().postSticky(new InfoAulDentEvent(bitmap, 1, 1));
                    break;
                case 3:
                    // Camera: the image is read from the uri the manager prepared for the capture,
                    // not from the intent.
                    bitmap = SaveUtils.getPhotoBitmap(super.activity, uploadPicManager.getTakeImgUri());
                    if (bitmap == null) {
                        isShow = false;
                        break;
                    }
                    startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 4));
                    EventBus.getDefault().postSticky(new InfoAulDentEvent(bitmap, 1, 3));
                    break;
                default:
                    break;
            }

        } else {
            // Other slots are uploaded directly from the returned intent, with loading shown until
            // the upload event or the handler clears it.
            isShow = true;
            showLoading();
            switch (requestCode) {
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, path, false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(data, null, path, false);
                    break;
                default:
                    break;
            }
        }
    }

    //    infoAulDentEvent 不同类型的图片 所触发的不同的事件
    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew infoAulDentEvent) {
        // Uploads the bitmap carried by a type 4 event, but only while isShow marks an upload as
        // awaited; select_type 1 or 3 picks the gallery or camera upload path, matching the
        // request codes in onActivityResult.
        if (infoAulDentEvent != null && infoAulDentEvent.type == 4 && isShow) {
            showLoading();
            switch (infoAulDentEvent.select_type) {
                case 1:
                    uploadPicManager.choosePicUplaod(null, infoAulDentEvent.bitmap, path, false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(null, infoAulDentEvent.bitmap, path, false);
                    break;
                default:
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                    hideLoading();
                    break;
            }
        }
    }

    //接受到刷新信息数据源的数据
    @Subscribe
    public void initDataEvent(InfoInitDataEvent initDataEvent) {
        // Rebuilds the slots and fields from the cached data whenever this event is posted.
        if (initDataEvent != null) {
            initData();
        }
    }

    /**
     * 获取地区数据
     */
    @SuppressLint("CheckResult")
    public void requestAreaData() {
        // Fetches the area list, stores it in Constants.areaDataBeanNew for other screens and
        // rebuilds the picker lists; failures are only reported with showError.
        RetrofitManager.build(getContext()).getAreaList().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoNewAreaBean>() {
            @Override
            public void accept(InfoNewAreaBean areaDataBeanNew) throws Exception {
                Constants.areaDataBeanNew = areaDataBeanNew;
                initJsonData(areaDataBeanNew);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BankAccountInfoFragment.this));
            }
        });
    }

    /**
     * Submit goes through commitPerSonalInfo; the audit entry opens an information dialog.
     */
    @OnClick({R.id.tv_commit, R.id.llt_audit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            //            提交接口
            case R.id.tv_commit:
//                信息采集提交
                commitPerSonalInfo();
                break;
            case R.id.llt_audit_info:
                new InfoCollectionAuditDialog().showDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager());
                break;
            default:
                break;
        }

    }

    /**
     * Unregisters, releases the upload connection and drops pending handler messages so no
     * callback touches views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration happens whenever the fragment is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != uploadPicManager) {
            uploadPicManager.destroyConn();
        }
        if (null != picUploadHandler) {
            picUploadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Request code 1020 is the permission request made for picking a picture.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length <= 0) {
                    return;
                }
                for (int grantResult : grantResults) {
                    mRequestPermissionResult.add(grantResult);
                }
                // Acts only when the number of results equals the count the manager asked for; all
                // granted opens the photo or gallery chooser, anything else shows the manager's
                // permission dialog.
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        //                    权限拿到之后，拍照OR选择图片
                        uploadPicManager.showPicDialog();
                    } else {
                        uploadPicManager.showPermissionDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Becoming visible clears any stale slot selection and makes sure events are received;
     * becoming hidden releases the upload connection and drops pending upload messages, so a
     * result that arrives while hidden is not applied.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            positionS = -1;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (null != uploadPicManager) {
                uploadPicManager.destroyConn();
            }
            if (null != picUploadHandler) {
                picUploadHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
