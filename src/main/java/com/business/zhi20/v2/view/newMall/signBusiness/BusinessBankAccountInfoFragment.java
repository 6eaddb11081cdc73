/*
 * Runs the bank-card step of a business sign-up flow: a two-column grid of photo slots (card
 * front, plus a hand-held card photo unless identity type is 3) and a list of text rows for
 * account name, card number and opening bank. initData fills both from the cached
 * Constants.infoNewAreaBeanS, prefilling only when this step is already marked finished. A photo
 * starts from a slot tap, returns through onActivityResult and EventBus events, and reaches
 * picHandler, which shows it and hands the file id to postPicData; the front photo is then run
 * through OCR to fill the rows. commitPerSonalInfo checks the collected values, sends them, marks
 * the cached step finished and posts InfoJumpStapEvent so the flow moves on.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 银行卡信息
 */
public class BusinessBankAccountInfoFragment extends BaseFragment {


    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.common_module_layout2)
    View viewlayout;

    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    private UploadPicManager uploadPicManager;
    /**
     * Collects the grant results for permission request 1020; they are acted on only once their
     * count equals uploadPicManager.mRequestPermissionCount.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Replaced by the URL list from each successful upload event; only element 0 is read, for the
     * slot preview.
     */
    private ArrayList<String> fileUrlList = new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this fragment; it is replaced by the upload
     * event's id list, and only element 0 is used.
     */
    private static ArrayList<String> fileIdList = new ArrayList<>();
    /**
     * Photo slots backing personalInfoAdapter: index 0 is the card front, and index 1 is the
     * hand-held photo when identity type is not 3; positionS indexes into this list.
     */
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();
    /**
     * Request body built up by commitPerSonalInfo; keys put on one attempt stay for the next,
     * because the map is only ever added to.
     */
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    /**
     * Rows backing personalIdCardInfoAdapter, keyed "accountName", "card_num" and
     * "openAccountBanck"; values are edited in place and then notifyDataSetChanged redraws them.
     */
    private List<InfoMyCertificateBean> bankCardPositionList = new ArrayList<>();
    private String path = "";
    /**
     * Set true only when a picture result for this fragment comes back; the upload and crop events
     * below are handled only while it is true, which keeps broadcasts meant for other screens out.
     */
    private boolean isShow;
    /**
     * Index of the slot the user tapped, or -1 when none; it picks both the slot that shows the
     * new picture and which upload id postPicData fills.
     */
    private int positionS = -1;
    /**
     * Holds the uploaded file id, or "1" when initData found an image already on the server;
     * commit sends the key only when the value is not "1".
     */
    private String bank_upload_id = "";//上传银行卡正面
    private String hold_bank_upload_id = "";//手持银行卡
    private String bank_code = "";  //银行编码
    private String bank_name = ""; //开户行
    /**
     * 1-based step number from the "bankAccount" argument; step - 1 indexes the cached step list,
     * and the value is sent as "step".
     */
    private int step;
    @SuppressLint("HandlerLeak")
    Handler picHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2://上传图片成功
                    // Both lists must be non-empty and positionS must be inside mData; otherwise
                    // the user is asked to upload again and loading is hidden.
                    if (fileUrlList == null || fileIdList == null || fileUrlList.size() <= 0 || fileIdList.size() <= 0 || (positionS < 0 || positionS >= mData.size()) || mData.size() <= 0) {
                        Util.showTextBToast(App.INSTANCE, "请重新上传证件", false);
                        hideLoading();
                        return;
                    }
                    mData.get(positionS).setIvPic(fileUrlList.get(0));
                    personalInfoAdapter.notifyDataSetChanged();
                    //ocr上传证件照
                    postPicData(fileIdList.get(0), mData.get(positionS).getContent());
                    break;
            }
        }
    };

    private boolean isVisibleToUser;//当前fragment是否被用户可见

    public BusinessBankAccountInfoFragment() {
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_banck_account_info_layout2, container, false);
    }

    @Override
    protected void initView2(View rootView, Bundle savedInstanceState) {
        // The guard is needed because setUserVisibleHint can register this fragment first, and a
        // second register call would fail.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("银行卡照片上传");
        mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实银行卡信息");
        // Type 2 here matches the uploadPicEventBean.type == 2 check, so only upload results from
        // this manager are accepted.
        uploadPicManager = new UploadPicManager(activity, this, 2, true);
        uploadPicManager.setImageTYPE("bankcard");
        gridLayoutManager = new GridLayoutManager(activity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(activity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);
        // Two columns with 13dp spacing, matching the grid's span count of 2.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(activity, 13), false));

        linearLayoutManager = new LinearLayoutManager(activity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(activity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);
        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        // The arguments bundle must be present; if the "bankAccount" key is missing, step becomes
        // 0, so step - 1 is -1 and both the prefill path and the finish marking are skipped.
        Bundle bankAccountInfo = getArguments();
        step = bankAccountInfo.getInt("bankAccount");
        // Builds the province/city picker lists from the cached area data; when that data is null
        // the lists stay empty and the picker fetches them on first use.
        initJsonData(Constants.areaDataBeanNew);
        initData();
    }

    @Subscribe
    public void bankDataEvent(InfoBankEvent infoBankEvent) {
        if (infoBankEvent == null || !TextUtils.equals("1", infoBankEvent.bank_type) || bankCardPositionList.size() <= 0) {
            return;
        }
        bank_code = infoBankEvent.bankCode;
        bank_name = infoBankEvent.bankName;
        for (int i = 0; i < bankCardPositionList.size(); i++) {
            // Only the visible row text is updated here; the code and name are kept in fields for
            // commit.
            if ("openAccountBanck".equals(bankCardPositionList.get(i).getKey())) {
                bankCardPositionList.get(i).setValues(bank_name);
            }
        }
        personalIdCardInfoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        //图片的点击事件
        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                positionS = -1;
                positionS = position;
                // The argument text explains the camera permission to the user if it has to be
                // requested.
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
        //银行卡信息的点击事件
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch depends on the row key, so the adapter position must line up with
                // bankCardPositionList.
                if ("openAccountBanck".equals(bankCardPositionList.get(position).getKey())) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // The current name and code go to the list screen, and bank_type "1" makes its
                    // InfoBankEvent come back to bankDataEvent here.
                    startActivity(new Intent(activity, InfoBankListActivity.class).putExtra("bank_name", bank_name).putExtra("bank_code", bank_code).putExtra("bank_type", "1"));
                } else if ("openAccountAddress".equals(bankCardPositionList.get(position).getKey())) {
                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    // The row position is passed so the picker writes the chosen "province-city"
                    // text into that row.
                    showPickerViewAddress(position);
                } else if ("accountName".equals(bankCardPositionList.get(position).getKey())) {
                    Util.hideKeyBoard2(activity);
                    InfoBankAccountDialog infoBankAccountDialog = new InfoBankAccountDialog();
                    infoBankAccountDialog.setInfoBankAccountCallBack(new InfoBankAccountDialog.InfoBankAccountCallBack() {
                        @Override
                        public void getInfoBankAccount(int type) {
                            // Only a callback of type 1 moves the flow, by posting
                            // InfoJumpStapEvent(1, true); any other type just closes the dialog.
                            if (type == 1) {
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

    @Subscribe
    public void getInfoCollectionPicEvent(UploadPicEventBean uploadPicEventBean) {

        if (uploadPicEventBean != null) {
            if (uploadPicEventBean.type == 2) {
                if (positionS != -1 && isShow) {
                    // isShow is cleared first, so a repeated or late broadcast of the same result
                    // is ignored.
                    isShow = false;
                    if (!uploadPicEventBean.isSuccess) {
                        hideLoading();
                        Util.showTextBToast(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_169), false);
                    } else {
                        fileIdList.clear();
                        fileUrlList.clear();
                        // The fields now point at the event's own lists, so picHandler reads
                        // exactly the ids and URLs of this upload.
                        fileIdList = uploadPicEventBean.fileIdList;
                        fileUrlList = uploadPicEventBean.fileUrllist;
                        picHandler.sendEmptyMessage(2);
                    }
                    // The upload connection is closed after every accepted result, whether it
                    // succeeded or failed.
                    if (uploadPicManager != null) {
                        uploadPicManager.destroyConn();
                    }
                }
            }
        }

    }

    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew infoAuldentDevent) {
        if (infoAuldentDevent != null) {
            if (infoAuldentDevent.type == 4) {
                if (isShow) {
                    showLoading();
                    switch (infoAuldentDevent.select_type) {
                        // select_type 1 means album and 3 means camera, the same codes
                        // onActivityResult passes on; any other value is treated as a bad picture.
                        case 1://相册
                            uploadPicManager.choosePicUplaod(null, infoAuldentDevent.bitmap, path, false);
                            break;
                        case 3://拍摄
                            uploadPicManager.takePicUpload(null, infoAuldentDevent.bitmap, path, false);
                            break;
                        default:
                            Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                            hideLoading();
                            break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent) {
        // Any non-null InfoInitDataEvent rebuilds slots and rows from the cached data.
        if (infoInitDataEvent != null) {
            initData();
        }

    }


    @SuppressLint("CheckResult")
    private void commitPerSonalInfo() {
        if (TextUtils.isEmpty(bank_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传银行卡正面照");
            return;
        }
        // "1" means the image already exists on the server, so the URL key is left out of the
        // request.
        if (!TextUtils.equals("1", bank_upload_id)) {
            idCardPositionHashMap.put("bank_upload_url", bank_upload_id);
        }

        // The hand-held photo is required only when identity type is not 3; if the cached data is
        // missing, this check is skipped altogether.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() != 3) {
            if (TextUtils.isEmpty(hold_bank_upload_id)) {
                Util.showTextBToast2(App.INSTANCE, "请上传手持银行卡照");
                return;
            }
            if (!TextUtils.equals("1", hold_bank_upload_id)) {
                idCardPositionHashMap.put("hold_bank_upload_url", hold_bank_upload_id);
            }
        }
        for (int i = 0; i < bankCardPositionList.size(); i++) {
            String key = bankCardPositionList.get(i).getKey();
            if ("accountName".equals(key)) {
                idCardPositionHashMap.put("account_name", bankCardPositionList.get(i).getValues());
            } else if ("card_num".equals(key)) {
                idCardPositionHashMap.put("bank_account", bankCardPositionList.get(i).getValues());
            }
        }
        // String.valueOf(null) returns "null", which is not empty, so a missing key is caught by
        // the null test on the right, while an empty string is caught by isEmpty.
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("account_name"))) || idCardPositionHashMap.get("account_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "账户名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account"))) || idCardPositionHashMap.get("bank_account") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户卡号不能为空");
            return;
        }
        // After an OCR run bank_name and bank_code are empty, so commit fails here until the user
        // picks a bank from the list screen.
        if (TextUtils.isEmpty(bank_name)) {
            Util.showTextBToast2(App.INSTANCE, "开户行不能为空");
            return;
        }
        if (TextUtils.isEmpty(bank_code)) {
            Util.showTextBToast2(App.INSTANCE, "开户行编码不能为空");
            return;
        }

        idCardPositionHashMap.put("bank_name", bank_name);
        idCardPositionHashMap.put("bank_code", bank_code);
        idCardPositionHashMap.put("step", step + "");
        showLoading();
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean infoExtractBoolBean) throws Exception {
                hideLoading();
                if (infoExtractBoolBean.isStatus()) {
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {
                        // Marks the cached entry finished so initData later shows the prefilled
                        // state; for step 3 this sets index 2, and an index out of range is
                        // skipped.
                        if ((step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size())) {
                            Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                        }
                    }
                    // The no-argument event asks the host flow to go on to the next step.
                    EventBus.getDefault().post(new InfoJumpStapEvent());
                } else {
                    showError(infoExtractBoolBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessBankAccountInfoFragment.this));
            }
        });
    }

    private void initData() {
        // Rebuilds the photo slots on each call; rows and the visible sections depend on whether
        // this step is already finished in the cache.
        mData.clear();
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {
            if ((step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1)) {
                bankCardPositionList.clear();
                InfoGetBean.DataBeanX.AllBean allBean = Constants.infoNewAreaBeanS.getData().getAll();
                if (allBean == null) return;
                // A stored image path containing "http" is used as it is; any other path gets the
                // image host put in front, so "/a.jpg" becomes host + "/a.jpg". A null path leaves
                // the slot empty.
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_privition, allBean.getBank_card_face_img() == null ? "" :
                        allBean.getBank_card_face_img().contains("http") || allBean.getBank_card_face_img().contains("https") ? allBean.getBank_card_face_img() : "http://images.example" + allBean.getBank_card_face_img(), "点击上传", "银行卡正面", 1));
                // Identity type 3 gets only the front slot and the shorter hint without the face
                // requirement.
                if (allBean.getIdentity_type() != 3) {
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_revese, allBean.getHold_bank_card_img() == null ? "" :
                            allBean.getHold_bank_card_img().contains("http") || allBean.getHold_bank_card_img().contains("https") ? allBean.getHold_bank_card_img() : "http://images.example" + allBean.getHold_bank_card_img(), "点击上传", "手持银行卡", 2));
                    mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
                } else {
                    mTvTContent.setText("拍摄照片时，确保银行卡边框完整、字迹清晰、不能有遮挡。");
                }
                bankCardPositionList.add(new InfoMyCertificateBean("accountName", allBean.getUsername()));
                bankCardPositionList.add(new InfoMyCertificateBean("card_num", allBean.getBank_account()));
                bankCardPositionList.add(new InfoMyCertificateBean("openAccountBanck", allBean.getBank_name()));
                viewlayout.setVisibility(View.VISIBLE);
                // When is_check is 2 the commit button is hidden, so saved data is shown
                // read-only.
                mTvCommit.setVisibility(allBean.getIs_check() == 2 ? View.GONE : View.VISIBLE);
                // Existing images are marked "1" so commit passes its photo checks without sending
                // their URLs again.
                if (!TextUtils.isEmpty(allBean.getBank_card_face_img()) && allBean.getBank_card_face_img() != null) {
                    bank_upload_id = "1";//正面
                }
                if (!TextUtils.isEmpty(allBean.getHold_bank_card_img()) && allBean.getHold_bank_card_img() != null) {
                    hold_bank_upload_id = "1";//手持
                }
                // Appending "" turns the getter's value into text so it can go into bank_code.
                bank_code = allBean.getBank_code() + "";
                bank_name = allBean.getBank_name();
                personalIdCardInfoAdapter.setData(bankCardPositionList);
            } else {
                // Step not finished: rows and commit stay hidden until OCR on the front photo
                // fills them in postPicData.
                viewlayout.setVisibility(View.GONE);
                mTvCommit.setVisibility(View.GONE);
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_privition, "", "点击上传", "银行卡正面", 1));
                if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                    if (Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() != 3) {
                        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_revese, "", "点击上传", "手持银行卡", 2));
                        mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
                    } else {
                        mTvTContent.setText("拍摄照片时，确保银行卡边框完整、字迹清晰、不能有遮挡。");
                    }
                }
            }
        } else {
            viewlayout.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_privition, "", "点击上传", "银行卡正面", 1));
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                if (Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type() != 3) {
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_bank_revese, "", "点击上传", "手持银行卡", 2));
                    mTvTContent.setText("拍摄照片时，手持银行卡照片要确保面部的清晰与完整，银行卡边框完整、字迹清晰、不能有遮挡。");
                } else {
                    mTvTContent.setText("拍摄照片时，确保银行卡边框完整、字迹清晰、不能有遮挡。");
                }
            }
        }
        // mData is built in full before the adapter gets it, so the grid always sees a complete
        // slot list.
        personalInfoAdapter.setData(mData);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Activity activity = this.activity;
        if (resultCode == Activity.RESULT_OK) {
            // The card front (slot 0) goes to InformationAuIdentActivity first, and its answer
            // comes back as InfoAulDentEventNew; every other slot is uploaded straight away.
            if (positionS == 0) {
                Bitmap photoBitmap = null;
                // Set before the bitmap is read so the events that follow are accepted; it is
                // cleared again if the bitmap cannot be read.
                isShow = true;
                switch (requestCode) {
                    case 1://相册选择
                        photoBitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(this.activity, data);
                        if (photoBitmap == null) {
                            isShow = false;
                            return;
                        }
                        startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 4));
                        // Posted sticky so the activity started on the line before still receives
                        // the bitmap once it subscribes; the last argument is the source code, 1
                        // for album and 3 for camera.
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 1));
                        break;
                    case 3://拍照
                        photoBitmap = SaveUtils.getPhotoBitmap(this.activity, uploadPicManager.getTakeImgUri());
                        if (photoBitmap == null) {
                            isShow = false;
                            return;
                        }
                        startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 4));
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 3));
                        break;
                }
            } else {
                // The upload result for these slots arrives later as UploadPicEventBean in
                // getInfoCollectionPicEvent.
                isShow = true;
                showLoading();
                switch (requestCode) {
                    case 1://相册选择
                        uploadPicManager.choosePicUplaod(data, null, path, false);
                        break;
                    case 3://拍照
                        uploadPicManager.takePicUpload(data, null, path, false);
                        break;
                }
            }
        }
    }

    @OnClick({R.id.llt_audit_info, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_audit_info://审核信息
                // Opens the audit information dialog; tv_commit runs the checks and the submit.
                new InfoCollectionAuditDialog().showDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager());
                break;
            case R.id.tv_commit://提交
                commitPerSonalInfo();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
        if (picHandler != null) {
            picHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    mRequestPermissionResult.add(result);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {//完全允许打开照相
                        uploadPicManager.showPicDialog();/* 判断是否已打开照相*/
                    } else {
                        uploadPicManager.showPermissionDialog();/* 判断是否已拒绝打开照相*/
                    }
                }
            }
        }
    }

    /**
     * Builds three index-aligned lists for the picker (provinces, cities per province, districts
     * per city) and cityCodeMap from each code to "province", "province-city" or
     * "province-city-district".
     */
    private void initJsonData(InfoNewAreaBean data) {
        if (data != null && data.getData() != null && data.getData().size() != 0) {
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
            cityCodeMap.clear();
            for (int i = 0; i < data.getData().size(); i++) {//遍历省份
                InfoNewAreaBean.DataBean provinceBean = data.getData().get(i);
                options1Items.add(provinceBean);
                cityCodeMap.put(provinceBean.getProvince_code(), provinceBean.getProvince_name());
                if (provinceBean != null && provinceBean.getChild() != null && provinceBean.getChild().size() != 0) {
                    // New lists are made for each province, so entries in options2Items and
                    // options3Items never share a list.
                    cityNameList = new ArrayList<>();
                    districtNameLists = new ArrayList<>();
                    for (int j = 0; j < provinceBean.getChild().size(); j++) {//遍历该省份的所有城市
                        InfoNewAreaBean.DataBean.ChildBeanX childBean = provinceBean.getChild().get(j);
                        cityNameList.add(childBean.getCity_name());//添加城市
                        cityCodeMap.put(childBean.getCity_code(), provinceBean.getProvince_name() + "-" + childBean.getCity_name());
                        districtNames = new ArrayList<>();
                        if (childBean != null && childBean.getChild() != null && childBean.getChild().size() != 0) {
                            for (int k = 0; k < childBean.getChild().size(); k++) {//遍历城市所有地区
                                InfoNewAreaBean.DataBean.ChildBeanX.ChildBean childDBean = childBean.getChild().get(k);
                                districtNames.add(childDBean.getDistrict_name());//添加区县
                                cityCodeMap.put(childDBean.getDistrict_code(), provinceBean.getProvince_name() + "-" + childBean.getCity_name() + "-" + childDBean.getDistrict_name());
                            }
                        } else {
                            // A city without districts gets one "" district, so index
                            // options3Items[p][c][0] still exists.
                            districtNames.add("");
                        }
                        districtNameLists.add(districtNames);
                    }
                    options3Items.add(districtNameLists);
                } else {
                    // A province without cities gets one "" city and one "" district, keeping all
                    // three lists the same length.
                    cityNameList = new ArrayList<>();
                    cityNameList.add("");
                    districtNames = new ArrayList<>();
                    districtNames.add("");
                    districtNameLists = new ArrayList<>();
                    districtNameLists.add(districtNames);
                    options3Items.add(districtNameLists);
                }
                options2Items.add(cityNameList);
            }
        }
    }


    @SuppressLint("CheckResult")
    private void postPicData(String fileId, String positionS) {
        if ("银行卡正面".equals(positionS) && this.positionS == 0)
            bank_upload_id = fileId;
        else if ("手持银行卡".equals(positionS) && this.positionS == 1) {
            // The hand-held photo needs no OCR: its id is stored, loading is hidden, and the
            // method returns.
            hold_bank_upload_id = fileId;
            hideLoading();
            return;
        }
        // Sends the front photo's file id for OCR with type 3; the response fills the card number
        // and bank rows.
        RetrofitManager.build(getContext()).postPaperOcr(fileId, 3).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoCertificateBean>() {
            @Override
            public void accept(InfoCertificateBean infoCertificateBean) throws Exception {
                hideLoading();
                if (infoCertificateBean.isStatus()) {
                    // Code and name are cleared because OCR gives only the bank's display name, so
                    // the user must confirm the bank through the list screen before commit can
                    // pass.
                    bank_code = "";
                    bank_name = "";
                    bankCardPositionList.clear();
                    // The account name comes from the cached user info, not from OCR; it is ""
                    // when that data is missing.
                    bankCardPositionList.add(new InfoMyCertificateBean("accountName", Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null ? Constants.infoNewAreaBeanS.getData().getAll().getUsername() : ""));
                    bankCardPositionList.add(new InfoMyCertificateBean("card_num", infoCertificateBean.getData().getCard_num()));
                    bankCardPositionList.add(new InfoMyCertificateBean("openAccountBanck", infoCertificateBean.getData().getOpenAccountBanck()));
                    if (bankCardPositionList.size() > 0) {
                        mTvCommit.setVisibility(View.VISIBLE);
                        viewlayout.setVisibility(View.VISIBLE);
                        personalIdCardInfoAdapter.setData(bankCardPositionList);
                        // When the hand-held photo is already uploaded, the view scrolls to just
                        // below the photo grid plus 40dp; the scroll is posted so it runs after
                        // the adapter update.
                        if (!TextUtils.isEmpty(hold_bank_upload_id)) {
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() + Util.dip2px(App.INSTANCE, 40));
                                }
                            });
                        }
                    }
                } else {
                    showError(infoCertificateBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessBankAccountInfoFragment.this));
            }
        });

    }


    //  地址列表存取
    private Map<String, String> cityCodeMap = new HashMap<>();
    /**
     * Parallel picker lists filled by initJsonData; the same indexes p and c address a province,
     * its cities and their districts.
     */
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();//省份
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//城市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//地区
    /**
     * Working references reused by initJsonData while it builds each province and city.
     */
    ArrayList<String> cityNameList;
    ArrayList<ArrayList<String>> districtNameLists;
    ArrayList<String> districtNames;
    private OptionsPickerView pvOptionsAddress;
    /**
     * Area ids and names set by a picker selection, found by matching names against cityCodeMap.
     */
    private String city_id;// 市id
    private String district_id;// 地区id
    private String province_id;// 省份id
    private String province;// 省份名
    private String city;// 城市名
    private String district;//县
    /**
     * Builds a new picker on every call; with empty area lists it only starts requestAreaData and
     * returns, so the picker opens on the next tap once the lists are filled.
     */
    private void showPickerViewAddress(int pos) {
        //条件选择器
        pvOptionsAddress = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);
                // The row shows only "province-city", for example "A-B", even though a district is
                // also read.
                bankCardPositionList.get(pos).setValues(province + "-" + city);

                personalIdCardInfoAdapter.notifyDataSetChanged();
                //返回的分别是三个级别的选中位置
                //取出区域对应的ID
                Iterator iter = cityCodeMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    if (province != null && province.equals(entry.getValue())) {
                        province_id = (String) entry.getKey();
                    }
                    if (city != null) {
                        String[] strings = ((String) entry.getValue()).split("-");
                        if (strings.length == 2) {
                            if (TextUtils.equals(strings[0], province) && TextUtils.equals(strings[1], city)) {
                                city_id = (String) entry.getKey();
                            }
                        }
                    }
                    if (district != null) {
                        String[] strings = ((String) entry.getValue()).split("-");
                        if (strings.length == 3) {
                            if (TextUtils.equals(strings[0], province) && TextUtils.equals(strings[1], city) && TextUtils.equals(strings[2], district)) {
                                district_id = (String) entry.getKey();
                            }
                        }
                    }
                }
            }
        }).setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                //设置标题背景颜色
                .setTitleBgColor(Color.WHITE)
                //确定按钮文字
                .setSubmitText("完成")
                .setLineSpacingMultiplier(2.0f)//设置间距
                //确定按钮文字颜色
                .setSubmitColor(Color.parseColor("#333333"))
                //取消按钮文字颜色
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
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            requestAreaData();
        } else {
            //二级联动 选择地址
            pvOptionsAddress.setPicker(options1Items, options2Items);
            pvOptionsAddress.show();
        }
    }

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
            if (uploadPicManager != null) {
                uploadPicManager.destroyConn();
            }
            if (picHandler != null) {
                picHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestAreaData() {
        RetrofitManager.build(getContext()).getAreaList().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoNewAreaBean>() {
            @Override
            public void accept(InfoNewAreaBean data) throws Exception {
                Constants.areaDataBeanNew = data;
                initJsonData(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessBankAccountInfoFragment.this));
            }
        });
    }
}
