/*
 * Collects a merchant's business certificates for one step of a sign-up flow. The user photographs
 * each certificate, the image is uploaded, and the licence, tax and account-permit images are sent
 * for OCR; the recognised fields then appear as editable rows and are submitted. The identity type
 * read from the cached server record picks the layout: an individual business has two photo slots,
 * while a company can switch between a three-in-one licence with three slots and separate
 * certificates with five. A photo goes from onActivityResult through a confirmation screen and the
 * upload manager, comes back as EventBus events, and ends in postPicData, which files the upload
 * id by slot and fills the matching field lists. Submitting copies those keyed rows into a request
 * map and checks each required value in a fixed order. On success it marks the step finished in
 * the cache and posts an event.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoSubBankListActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalIdCardInfoAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalInfoAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.adapter.InfoCollectionAuditDialog;
import com.example.commonlib.eventbus.IndentityEvent;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * State is split by mode. mData and businessLicenseList serve the individual layout and the
 * separate-certificates company layout, while mData2 and the lists ending in _s serve the
 * three-in-one layout. idCardAllList is the concatenation shown for companies. Rows are matched by
 * string keys, so a key written by initData or the OCR callback must equal the key tested by the
 * click handler, the pickers and the submit method of the same mode.
 */
public class BusinessCommercialInfoFragment extends BaseFragment {
    /**
     * Grid of photo slots, two per row. Its adapter shows mData or mData2, and tapping a slot
     * starts a photo capture for that position.
     */
    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    /**
     * List of recognised, editable certificate fields. For an individual it shows
     * businessLicenseList and for a company idCardAllList, and click positions index into that
     * same list.
     */
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Container of the field list. It stays GONE until the current mode's lists have rows, or
     * until a finished step is prefilled.
     */
    @BindView(R.id.llt_commercial_list)
    View llt_commercial_list;
    /**
     * Submit button. It is shown once fields exist and hidden when the stored record's is_check is
     * 2.
     */
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;
    /**
     * Toggle for the three-in-one licence mode. lltBusinessLicenses, which holds both toggles, is
     * made visible only on the company branches.
     */
    @BindView(R.id.tv_business_licenses)
    TextView mTvBusinessLicenses;
    @BindView(R.id.tv_un_business_licenses)
    TextView mTvUnBusinessLicenses;
    @BindView(R.id.llt_business_licenses)
    LinearLayout lltBusinessLicenses;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Request body built at submit time. Values are Objects because strings, long timestamps and
     * int flags share the map. Keys written by one submit attempt stay until the next mode switch
     * or initData, so a later attempt reuses any key its loop does not overwrite.
     */
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    /**
     * Photo-slot rows for the individual layout (licence, shopfront photo) or for the
     * separate-certificates company layout (licence, organization code, tax registration, account
     * permit, shopfront photo). A slot's index equals its list index, and postPicData relies on
     * this.
     */
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();
    /**
     * Photo-slot rows for the three-in-one company layout: licence, account permit and shopfront
     * photo at indexes 0 to 2.
     */
    private List<InfoPersonalInfoBean> mData2 = new ArrayList<>();
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private List<InfoMyCertificateBean> businessLicenseList = new ArrayList<>();//营业执照
    private List<InfoMyCertificateBean> businessLicenseList_s = new ArrayList<>();//三证合一的营业执照
    private List<InfoMyCertificateBean> organizationList = new ArrayList<>();//组织机构
    private List<InfoMyCertificateBean> taxRegistrationList = new ArrayList<>();//税务登记
    private List<InfoMyCertificateBean> openAccountList = new ArrayList<>();//开户佐证
    private List<InfoMyCertificateBean> openAccountList_s = new ArrayList<>();//开户佐证
    /**
     * In three-in-one mode this holds licence rows then account rows; otherwise licence,
     * organization, tax and account rows. addAll copies references, so edits made through the
     * adapter change the shared bean objects and survive a rebuild from the part lists.
     */
    private List<InfoMyCertificateBean> idCardAllList = new ArrayList<>();//联合组装
    private UploadPicManager uploadPicManager;
    /**
     * Upload file ids from the last successful upload; index 0 is the id handed to postPicData.
     * The field is static, so the reference is shared by every instance of this class.
     */
    private static ArrayList<String> stringArrayListExtra = new ArrayList<>();
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Image URLs from the same upload. Index 0 becomes the preview of the tapped slot.
     */
    private ArrayList<String> stringArrayListExtra1 = new ArrayList<>();
    private String path = "";
    /**
     * Index of the photo slot being filled, or -1 when none is. It decides where an upload result
     * is stored, so it is reset on mode switches and whenever the fragment becomes visible.
     */
    private int positionS = -1;
    /**
     * Selects the company layout: true for three-in-one (mData2 and the _s lists), false for
     * separate certificates. initData sets it to true before reading the stored record.
     */
    private boolean isThreeCertificates = true;//是否是三证合一
    private boolean isVisibleToUser;
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // Goes on only with at least one id, at least one URL and a positionS inside
                    // mData. Otherwise the user is asked to upload again and the loading indicator
                    // is closed. mData.size() is the bound in both layouts.
                    if (stringArrayListExtra1 != null && stringArrayListExtra != null && stringArrayListExtra1.size() > 0 && stringArrayListExtra.size() > 0
                            && positionS >= 0 && positionS < mData.size() && mData.size() > 0) {
                        // In three-in-one company mode the slot indexes mData2, otherwise mData.
                        // The slot's label from getContent is passed so that postPicData can tell
                        // which certificate the id belongs to.
                        if (type == 3 && isThreeCertificates) {
                            mData2.get(positionS).setIvPic(stringArrayListExtra1.get(0));
                            postPicData(stringArrayListExtra.get(0), mData2.get(positionS).getContent());
                        } else {
                            mData.get(positionS).setIvPic(stringArrayListExtra1.get(0));
                            postPicData(stringArrayListExtra.get(0), mData.get(positionS).getContent());
                        }
                        // The adapter holds the list object that was just edited, so a full
                        // refresh shows the new preview.
                        personalInfoAdapter.notifyDataSetChanged();
                    } else {
                        // This path hides the loading indicator itself because postPicData, which
                        // would otherwise close it, is not reached.
                        Util.showTextBToast2(App.INSTANCE, "请重新上传证件");
                        hideLoading();
                    }
                    break;
            }
        }
    };
    /**
     * Index of this sign-up step, read from the arguments. Entry step - 1 of the cached step list
     * is the one checked by initData and marked finished after a successful submit.
     */
    private int step;
    /**
     * Identity type from the cached record. Most branches test type == 3 for a company and treat
     * any other value as an individual business. The OCR callback tests type == 2 instead.
     */
    private int type;
    /**
     * Upload id per certificate. An empty id means no image yet and blocks submission. "1" means
     * the stored record already has the image: submission accepts it but does not resend it. Any
     * other value is a fresh id, sent as the matching *_upload_url field.
     */
    private String business_license_upload_id = "";
    private String organization_code_upload_id = "";
    private String tax_registration_code_upload_id = "";
    private String bank_account_allow_upload_id = "";
    private String mer_hold_in_card_upload_id = "";
    private OptionsPickerView pvOptionsAddress;
    private TimePickerView pvCustomTime;
    /**
     * OCR kind sent with postPaperOcr: 4 for a business licence, 5 for tax registration, 7 for an
     * account permit. The OCR callback reads this field again to decide which list to fill, so the
     * value set before the request is the one the response is filed under.
     */
    private int image_type = 0;
    private Map<String, String> cityCodeMap = new HashMap<>();
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Set just before this fragment opens a confirmation screen or starts an upload, and cleared
     * by the first upload result. Upload and confirmation events that arrive at other times are
     * ignored.
     */
    private boolean isShow;
    /**
     * Organization code validity in seconds since the epoch. It is set only by the date picker on
     * the validityperiod row, and zero blocks the separate-certificates submission.
     */
    private long time;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_commercial_info_layout, container, false);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // setUserVisibleHint can register first, and EventBus throws when the same subscriber
        // registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mTvTContent.setText("登记公司的法人信息需与个人信息一致，如不一致，将无法通过审核。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实自己的身份信息");
        // The event handlers below accept only events whose type is 3, the same number passed here
        // and to the confirmation screen.
        uploadPicManager = new UploadPicManager(activity, this, 3, true);
        uploadPicManager.setImageTYPE("business-info");
        gridLayoutManager = new GridLayoutManager(activity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);
        // Two columns with 13 dp spacing and no edge spacing, matching the span count of the grid
        // layout manager.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(activity, 13), false));
        linearLayoutManager = new LinearLayoutManager(activity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(activity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);
        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        // Needs an arguments bundle. getInt returns 0 when the key is absent, and step 0 makes
        // step - 1 negative, so no cached step entry is then read or marked finished.
        step = getArguments().getInt("commercial");
        // Area data is parsed before the address picker can open. If the cached bean is null the
        // lists stay empty, and the picker requests the data on first use.
        initJsonData(Constants.areaDataBeanNew);
        // initData runs last because it binds the adapters and changes the views set up above.
        initData();
    }

    /**
     * Result of the bank list screens. bank_type "2" comes from the InfoBankListActivity launch
     * and fills the head bank row; "3" comes from the InfoSubBankListActivity launch and fills the
     * branch row. Each row keeps the name for display and the code for submission.
     */
    @Subscribe
    public void bankDataEvent(InfoBankEvent bankEvent) {
        if (bankEvent != null) {
            // With no company rows there is nothing to update, so the event is dropped.
            if (idCardAllList.size() > 0) {
                if (TextUtils.equals("2", bankEvent.bank_type)) {
                    for (int i = 0; i < idCardAllList.size(); i++) {
                        if ("opening_bank_name".equals(idCardAllList.get(i).getKey())) {
                            idCardAllList.get(i).setValues(bankEvent.bankName);
                            idCardAllList.get(i).setBank_name(bankEvent.bankName);
                            idCardAllList.get(i).setBank_code(bankEvent.bankCode);
                        }
                    }
                } else if (TextUtils.equals("3", bankEvent.bank_type)) {
                    for (int i = 0; i < idCardAllList.size(); i++) {
                        if ("opening_bank_branches".equals(idCardAllList.get(i).getKey())) {
                            idCardAllList.get(i).setValues(bankEvent.bankName);
                            idCardAllList.get(i).setBank_name(bankEvent.bankName);
                            idCardAllList.get(i).setBank_code(bankEvent.bankCode);
                        }
                    }
                } else {
                    // Unknown bank types return before the list is redrawn.
                    return;
                }
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initEvent(View rootView, Bundle savedInstanceState) {
        super.initEvent(rootView, savedInstanceState);

        // Photo slot taps. The position is stored before addPhoto because the image returns later
        // through onActivityResult and the upload events, which read positionS to know the slot.
        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }

            @Override
            public void onItemClick(int position) {
                positionS = -1;
                positionS = position;
                // The text is passed as the reason shown for the camera permission. Permission
                // answers with request code 1020 are handled in onRequestPermissionsResult below.
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
            }
        });
        // Field row taps. Positions index the list the adapter shows: idCardAllList for a company,
        // businessLicenseList otherwise. Rows with keys not tested here do nothing when tapped.
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public void onItemClick(int position) {
                if (type == 3) {
                    if ("opening_bank_city".equals(idCardAllList.get(position).getKey())) {
                        // The soft keyboard is closed before each picker or screen opens, so a
                        // field being typed into does not keep it up over them.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                        showPickerViewAddress(position);
                    } else if ("opening_bank_name".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);


                        // Passes the current head bank so the list can show it, plus bank_type
                        // "2", which returns in InfoBankEvent and routes the answer to the head
                        // bank row.
                        startActivity(new Intent(activity, InfoBankListActivity.class)
                                .putExtra("bank_name", idCardAllList.get(position).getBank_name())
                                .putExtra("bank_code", idCardAllList.get(position).getBank_code())
                                .putExtra("bank_type", "2"));
                    } else if ("validityperiod".equals(idCardAllList.get(position).getKey()) ||
                            "establish_date".equals(idCardAllList.get(position).getKey()) ||
                            "valid_period_s".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                        showTimePickerView(position);
                    } else if ("opening_bank_branches".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);

                        // A branch list needs the head bank code and the province and city codes.
                        // The loop reads them from their rows and stops with a toast if one is
                        // incomplete. For example, with a bank chosen but no city, the city row
                        // fails its check and the toast asks for the province and city first.
                        String province_id = "";
                        String city_id = "";
                        String bankCode = "";
                        for (int i = 0; i < idCardAllList.size(); i++) {
                            if ("opening_bank_name".equals(idCardAllList.get(i).getKey())) {
                                if (!TextUtils.isEmpty(idCardAllList.get(i).getBank_code()) && idCardAllList.get(i).getBank_code() != null && !TextUtils.isEmpty(idCardAllList.get(i).getBank_name()) && idCardAllList.get(i).getBank_name() != null) {
                                    bankCode = idCardAllList.get(i).getBank_code();
                                } else {
                                    Util.showTextBToast2(App.INSTANCE, "请先选择开户行");
                                    return;
                                }
                            }
                            if ("opening_bank_city".equals(idCardAllList.get(i).getKey())) {
                                if (!TextUtils.isEmpty(idCardAllList.get(i).getProvince()) && idCardAllList.get(i).getProvince() != null &&
                                        !TextUtils.isEmpty(idCardAllList.get(i).getProvince_code()) && idCardAllList.get(i).getProvince_code() != null &&
                                        !TextUtils.isEmpty(idCardAllList.get(i).getCity()) && idCardAllList.get(i).getCity() != null &&
                                        !TextUtils.isEmpty(idCardAllList.get(i).getCity_code()) && idCardAllList.get(i).getCity_code() != null) {
                                    province_id = idCardAllList.get(i).getProvince_code();
                                    city_id = idCardAllList.get(i).getCity_code();
                                } else {
                                    Util.showTextBToast2(App.INSTANCE, "请先选择开户行省市");
                                    return;
                                }
                            }
                        }
                        // bank_type "3" routes the chosen branch back to the branch row through
                        // InfoBankEvent.
                        startActivity(new Intent(activity, InfoSubBankListActivity.class)
                                .putExtra("province_id", province_id)
                                .putExtra("city_id", city_id)
                                .putExtra("bank_code", bankCode)
                                .putExtra("bank_type", "3"));
                    }
                } else {
                    // Individual rows open the date picker only from the two licence dates, with
                    // the same position used to index businessLicenseList there.
                    if ("establish_date".equals(businessLicenseList.get(position).getKey()) ||
                            "valid_period".equals(businessLicenseList.get(position).getKey())) {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                        showTimePickerView(position);
                    }
                }
            }
        });
    }

    /**
     * 解析省市区数据
     */
    private void initJsonData(InfoNewAreaBean jsonBean) {
        // Builds the province/city/district picker data. options1Items[i] is a province,
        // options2Items[i] its city names, and options3Items its district lists. cityCodeMap maps
        // each province and city code to its name, and each district code to
        // "province-city-district". For example, district D of city C in province P is stored as
        // "P-C-D". The lists are cleared first, so a repeat call does not add copies.
        if (jsonBean != null && jsonBean.getData() != null && jsonBean.getData().size() != 0) {
            options1Items.clear();
            options2Items.clear();
            options3Items.clear();
            cityCodeMap.clear();
            for (int i = 0; i < jsonBean.getData().size(); i++) {//遍历省份
                InfoNewAreaBean.DataBean provinceInfoBean = jsonBean.getData().get(i);
                options1Items.add(provinceInfoBean);
                cityCodeMap.put(provinceInfoBean.getProvince_code(), provinceInfoBean.getProvince_name());
                // Each province adds exactly one entry to options1Items, options2Items and
                // options3Items, whichever branch runs. The three lists therefore keep equal
                // sizes, and options2Items.get(options1) is valid for any picked province.
                if (provinceInfoBean != null && provinceInfoBean.getChild() != null && provinceInfoBean.getChild().size() != 0) {//遍历该省份的所有城市
                    cityNames = new ArrayList<>();//该省的城市列表（第二级）
                    districtNameLists = new ArrayList<>();//该省的所有地区列表（第三级）
                    for (int c = 0; c < provinceInfoBean.getChild().size(); c++) {
                        InfoNewAreaBean.DataBean.ChildBeanX cityInfoBean = provinceInfoBean.getChild().get(c);
                        cityNames.add(cityInfoBean.getCity_name());//添加城市
                        cityCodeMap.put(cityInfoBean.getCity_code(), cityInfoBean.getCity_name());
                        districtNames = new ArrayList<>();//该城市的所有地区列表
                        if (cityInfoBean != null && cityInfoBean.getChild() != null && cityInfoBean.getChild().size() != 0) {
                            for (int d = 0; d < cityInfoBean.getChild().size(); d++) {
                                InfoNewAreaBean.DataBean.ChildBeanX.ChildBean districtInfo = cityInfoBean.getChild().get(d);
                                districtNames.add(districtInfo.getDistrict_name());
                                cityCodeMap.put(districtInfo.getDistrict_code(), provinceInfoBean.getProvince_name() + "-" + cityInfoBean.getCity_name() + "-" + districtInfo.getDistrict_name());
                            }
                        } else {
                            // A city with no districts gets one empty district, so its index still
                            // has a third-level list.
                            districtNames.add("");
                        }
                        // 添加该省所有地区数据
                        districtNameLists.add(districtNames);
                    }
                    // One district list per city, in city order, so districtNameLists.get(c)
                    // belongs to cityNames.get(c).
                    options3Items.add(districtNameLists);
                } else {
                    // 没有城市时补一个空城市和一个空地区，保持各级列表对齐
                    cityNames = new ArrayList<>();
                    cityNames.add("");
                    districtNames = new ArrayList<>();
                    districtNames.add("");
                    districtNameLists = new ArrayList<>();
                    districtNameLists.add(districtNames);
                    options3Items.add(districtNameLists);
                }
                options2Items.add(cityNames);
            }
        }
    }

    /**
     * Scratch lists used by initJsonData. Each is replaced with a fresh instance per province or
     * city, so lists already added to the picker data are never changed later.
     */
    ArrayList<String> districtNames;
    ArrayList<String> cityNames;
    ArrayList<ArrayList<String>> districtNameLists;

    /**
     * Files an upload id under the certificate named by both the slot label and the slot index,
     * then asks the server to read the certificate's text. The shopfront photo and the
     * organization certificate are stored without OCR, so they end the method early. The OCR
     * callback fills the matching field list and, once the mode has all its parts, shows the
     * combined list and scrolls to it.
     */
    @SuppressLint("CheckResult")
    private void postPicData(String imageId, String contet) {
        if (type == 3) {
            if (isThreeCertificates) {
                // Three-in-one slots are 0 licence, 1 account permit and 2 shopfront photo.
                // Clearing the target list before OCR makes the callback's adds replace the
                // earlier result instead of appending to it.
                if ("营业执照".equals(contet) && positionS == 0) {
                    image_type = 4;
                    business_license_upload_id = imageId;
                    businessLicenseList_s.clear();
                } else if ("开户许可证或基本存款账户证照".equals(contet) && positionS == 1) {
                    image_type = 7;
                    bank_account_allow_upload_id = imageId;
                    openAccountList_s.clear();
                } else if ("门头照+人脸+身份证+营业执照".equals(contet) && positionS == 2) {
                    // The shopfront photo carries no fields, so the loading indicator is closed
                    // and the method ends without OCR.
                    hideLoading();
                    mer_hold_in_card_upload_id = imageId;
                    return;
                }
            } else {
                // Separate-certificates slots are 0 licence, 1 organization code, 2 tax
                // registration, 3 account permit and 4 shopfront photo.
                if ("营业执照".equals(contet) && positionS == 0) {
                    image_type = 4;
                    business_license_upload_id = imageId;
                    businessLicenseList.clear();
                } else if ("组织机构代码证".equals(contet) && positionS == 1) {
                    // The organization certificate is not sent for OCR. Its list gets one
                    // validityperiod row with no value, to be filled through the date picker,
                    // which also sets time. The method returns before the request, so the field
                    // list is not rebuilt here.
                    hideLoading();
                    organization_code_upload_id = imageId;
                    organizationList.clear();
                    organizationList.add(new InfoMyCertificateBean("validityperiod", ""));
                    return;
                } else if ("税务登记证".equals(contet) && positionS == 2) {
                    image_type = 5;
                    tax_registration_code_upload_id = imageId;
                    taxRegistrationList.clear();
                } else if ("开户许可证或基本存款账户证照".equals(contet) && positionS == 3) {
                    image_type = 7;
                    bank_account_allow_upload_id = imageId;
                    openAccountList.clear();
                } else if ("门头照+人脸+身份证+营业执照".equals(contet) && positionS == 4) {
                    hideLoading();
                    mer_hold_in_card_upload_id = imageId;
                    return;
                }
            }
        } else {
            // Individual slots are 0 licence and 1 shopfront photo.
            if ("营业执照".equals(contet) && positionS == 0) {
                image_type = 4;
                business_license_upload_id = imageId;
                businessLicenseList.clear();
            } else if ("门头照+人脸+身份证+营业执照".equals(contet) && positionS == 1) {
                mer_hold_in_card_upload_id = imageId;
                hideLoading();
                return;
            }
        }
        // OCR request for the uploaded image, made through RxUtil's scheduler helper. Both
        // callbacks close the loading indicator that was opened when the upload began.
        RetrofitManager.build(getContext()).postPaperOcr(imageId, image_type).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoCertificateBean>() {
                    @Override
                    public void accept(InfoCertificateBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            // The combined list is emptied on each successful response and
                            // refilled below only when the current mode has all its parts.
                            idCardAllList.clear();
                            if (image_type == 4) {
                                // Individual licence rows. Their keys are the ones putSohoData
                                // maps into the request.
                                if (type == 2) {
                                    businessLicenseList.add(new InfoMyCertificateBean("reg_num", bean.getData().getReg_num()));
                                    businessLicenseList.add(new InfoMyCertificateBean("person", bean.getData().getPerson()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_name", bean.getData().getName()));
                                    businessLicenseList.add(new InfoMyCertificateBean("type", bean.getData().getType()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_address", bean.getData().getAddress()));
                                    // Date rows keep the formatted date as the shown value plus
                                    // both raw OCR timestamps. The submit methods read
                                    // getStart_time from establish_date rows and getEnd_time from
                                    // valid-period rows.
                                    businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(bean.getData().getEstablish_date())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                    businessLicenseList.add(new InfoMyCertificateBean("valid_period", VeDate.stampToDate2(Long.valueOf(bean.getData().getValid_period())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                } else if (isThreeCertificates) {
                                    businessLicenseList_s.add(new InfoMyCertificateBean("reg_num", bean.getData().getReg_num()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("c_name", bean.getData().getName()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("type", bean.getData().getType()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("c_address_s", bean.getData().getAddress()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("person_s", bean.getData().getPerson()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(bean.getData().getEstablish_date())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                    businessLicenseList_s.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(bean.getData().getValid_period())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                } else {
                                    businessLicenseList.add(new InfoMyCertificateBean("s_reg_num", bean.getData().getReg_num()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_name", bean.getData().getName()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_type", bean.getData().getType()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_address_s", bean.getData().getAddress()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_person_s", bean.getData().getPerson()));
                                    businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(bean.getData().getEstablish_date())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                    businessLicenseList.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(bean.getData().getValid_period())), bean.getData().getEstablish_date(), bean.getData().getValid_period()));
                                }
                            } else if (image_type == 5) {
                                // Tax OCR reuses the response's reg_num field as the tax
                                // registration code.
                                taxRegistrationList.add(new InfoMyCertificateBean("tax_reg_num", bean.getData().getReg_num()));
                            } else if (image_type == 7) {
                                // OCR supplies only the permit number. The city, head bank, branch
                                // and channel-number rows start blank and are filled later through
                                // the address picker, the bank screens and the field list.
                                if (isThreeCertificates) {
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_city", "", "", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_name", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_branches", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_channel_no", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", bean.getData().getENTERPRISE_BANK_REGISTER_ID()));
                                } else {
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_city", "", "", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_name", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_branches", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_channel_no", ""));
                                    openAccountList.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", bean.getData().getENTERPRISE_BANK_REGISTER_ID()));
                                }
                            }
                            // The field list is shown only when the current mode's lists all have
                            // rows. A return here leaves the view as it was.
                            if (type == 2) {
                                if (businessLicenseList.size() > 0) {
                                    mTvCommit.setVisibility(View.VISIBLE);
                                    llt_commercial_list.setVisibility(View.VISIBLE);
                                    personalIdCardInfoAdapter.setData(businessLicenseList);
                                    // The scroll is posted so that it runs after this callback,
                                    // once the adapter has its new data. It moves the view to the
                                    // grid's bottom plus 40 dp.
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() + Util.dip2px(App.INSTANCE, 40));
                                        }
                                    });
                                } else return;
                            } else {
                                // Three-in-one needs both the licence and account lists before the
                                // field list appears, so after the first of the two uploads
                                // nothing is shown yet.
                                if (isThreeCertificates) {
                                    if (businessLicenseList_s.size() > 0 &&
                                            openAccountList_s.size() > 0) {
                                        mTvCommit.setVisibility(View.VISIBLE);
                                        llt_commercial_list.setVisibility(View.VISIBLE);

                                        idCardAllList.addAll(businessLicenseList_s);
                                        idCardAllList.addAll(openAccountList_s);
                                        personalIdCardInfoAdapter.setData(idCardAllList);
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Scrolls to half the grid's height below its top,
                                                // plus 40 dp. With a 900 px grid that is top + 450
                                                // px + 40 dp.
                                                nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() / 2 + Util.dip2px(App.INSTANCE, 40));
                                            }
                                        });
                                    } else return;
                                } else {
                                    // Separate certificates need all four lists. The organization
                                    // list is filled without OCR, so it only counts once a later
                                    // OCR response arrives.
                                    if (businessLicenseList.size() > 0 &&
                                            organizationList.size() > 0 &&
                                            taxRegistrationList.size() > 0 &&
                                            openAccountList.size() > 0) {
                                        mTvCommit.setVisibility(View.VISIBLE);
                                        llt_commercial_list.setVisibility(View.VISIBLE);

                                        idCardAllList.addAll(businessLicenseList);
                                        idCardAllList.addAll(organizationList);
                                        idCardAllList.addAll(taxRegistrationList);
                                        idCardAllList.addAll(openAccountList);
                                        personalIdCardInfoAdapter.setData(idCardAllList);
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Integer division runs first. A 1000 px grid gives
                                                // 1000 / 3 = 333, times 2 = 666 px, plus 40 dp,
                                                // below the grid's top.
                                                nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() / 3 * 2 + Util.dip2px(App.INSTANCE, 40));
                                            }
                                        });
                                    } else return;
                                }
                            }
                        } else {
                            // A false status shows the server's message. The list cleared before
                            // the request stays empty until that certificate is uploaded again.
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessCommercialInfoFragment.this));
                    }
                });
    }

    /**
     * The audit row opens an information dialog, the two toggles switch the company mode, and the
     * submit button runs the submission for the current type and mode.
     */
    @OnClick({R.id.llt_audit_info, R.id.tv_business_licenses, R.id.tv_un_business_licenses, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llt_audit_info:
                InfoCollectionAuditDialog mInfoCollectionAuditDialog = new InfoCollectionAuditDialog();
                mInfoCollectionAuditDialog.showDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager());
                break;
            case R.id.tv_business_licenses:
                threeCertificates();//三证合一
                break;
            case R.id.tv_un_business_licenses:
                unThreeCertificates();//多证
                break;
            case R.id.tv_commit://提交申请
                commitPerSonalInfo();
                break;
        }
    }

    /**
     * Switches to three-in-one mode. Pending upload results and the request map are dropped and
     * positionS is reset, so nothing from the other mode can land in this one. Data already
     * collected for this mode is kept and shown again.
     */
    private void threeCertificates() {
        mTvBusinessLicenses.setTextColor(App.INSTANCE.getResources().getColor(R.color.white));
        mTvUnBusinessLicenses.setTextColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_5));
        mTvBusinessLicenses.setBackgroundResource(R.drawable.shape_gradient_bg2);
        mTvUnBusinessLicenses.setBackgroundResource(R.drawable.shape_gradient_bg3);
        positionS = -1;
        stringArrayListExtra.clear();
        stringArrayListExtra1.clear();
        idCardPositionHashMap.clear();
        idCardAllList.clear();
        isThreeCertificates = true;
        // The combined list is rebuilt only when both the licence and account rows exist. A partly
        // filled mode shows no field list.
        if (businessLicenseList_s.size() > 0 &&
                openAccountList_s.size() > 0) {
            idCardAllList.addAll(businessLicenseList_s);
            idCardAllList.addAll(openAccountList_s);
        }
        if (idCardAllList.size() > 0) {
            llt_commercial_list.setVisibility(View.VISIBLE);
        } else {
            llt_commercial_list.setVisibility(View.GONE);
        }
        // Both adapters are rebound because the photo grid changes between the three-slot and
        // five-slot lists.
        personalInfoAdapter.setData(mData2);
        personalIdCardInfoAdapter.setData(idCardAllList);
    }

    /**
     * Mirror of threeCertificates for separate certificates. All four lists must have rows before
     * the field list is shown, and the five-slot grid is bound.
     */
    private void unThreeCertificates() {
        mTvUnBusinessLicenses.setTextColor(App.INSTANCE.getResources().getColor(R.color.white));
        mTvBusinessLicenses.setTextColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_5));
        mTvUnBusinessLicenses.setBackgroundResource(R.drawable.shape_gradient_bg4);
        mTvBusinessLicenses.setBackgroundResource(R.drawable.shape_gradient_bg5);

        positionS = -1;
        stringArrayListExtra.clear();
        stringArrayListExtra1.clear();
        idCardPositionHashMap.clear();
        idCardAllList.clear();
        isThreeCertificates = false;
        if (businessLicenseList.size() > 0 &&
                organizationList.size() > 0 &&
                taxRegistrationList.size() > 0 &&
                openAccountList.size() > 0) {
            idCardAllList.addAll(businessLicenseList);
            idCardAllList.addAll(organizationList);
            idCardAllList.addAll(taxRegistrationList);
            idCardAllList.addAll(openAccountList);
        }
        if (idCardAllList.size() > 0) {
            llt_commercial_list.setVisibility(View.VISIBLE);
        } else {
            llt_commercial_list.setVisibility(View.GONE);
        }
        personalInfoAdapter.setData(mData);
        personalIdCardInfoAdapter.setData(idCardAllList);
    }

    /**
     * 清空数据
     */
    private void clearData() {
        // Clears the collected data and photo previews of the mode that is not selected, and only
        // when every list of that mode has rows; a partly filled mode is left as it is. Both
        // adapters are refreshed afterwards.
        if (!isThreeCertificates) {
            if (businessLicenseList_s.size() > 0 &&
                    openAccountList_s.size() > 0) {
                businessLicenseList_s.clear();
                openAccountList_s.clear();
                for (int i = 0; i < mData2.size(); i++) {
                    mData2.get(i).setIvPic("");
                }
            }
        } else {
            if (businessLicenseList.size() > 0 &&
                    openAccountList.size() > 0 &&
                    organizationList.size() > 0 &&
                    taxRegistrationList.size() > 0) {
                businessLicenseList.clear();
                organizationList.clear();
                openAccountList.clear();
                taxRegistrationList.clear();
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setIvPic("");
                }
            }
        }
        personalInfoAdapter.notifyDataSetChanged();
        personalIdCardInfoAdapter.notifyDataSetChanged();
    }

    /**
     * 提交申请
     */
    private void commitPerSonalInfo() {
        // Type 3 is a company and submits by mode. Any other type uses the individual submission.
        if (type == 3) {//公司
            if (isThreeCertificates) {
                putThreeCertificates();//三证合一
            } else {
                unPutThreeCertificates();//多证
            }
        } else {//个体
            putSohoData();
        }
    }

    /**
     * Submits an individual business. Values are copied from businessLicenseList into the request
     * map and then checked in a fixed order. Each failure shows a toast and stops, and only a full
     * pass sends the request.
     */
    @SuppressLint("CheckResult")
    private void putSohoData() {
        // Each key maps to one request field. Dates take the row's raw start or end time rather
        // than the formatted text.
        for (int i = 0; i < businessLicenseList.size(); i++) {
            String key = businessLicenseList.get(i).getKey();
            if ("c_name".equals(key)) {
                idCardPositionHashMap.put("business_license_name", businessLicenseList.get(i).getValues());
            } else if ("c_address".equals(key)) {
                idCardPositionHashMap.put("business_site", businessLicenseList.get(i).getValues());
            } else if ("type".equals(key)) {
                idCardPositionHashMap.put("business_type", businessLicenseList.get(i).getValues());
            } else if ("person".equals(key)) {
                idCardPositionHashMap.put("legal_representative", businessLicenseList.get(i).getValues());
            } else if ("reg_num".equals(key)) {
                idCardPositionHashMap.put("business_reg_num", businessLicenseList.get(i).getValues());
            } else if ("establish_date".equals(key)) {
                idCardPositionHashMap.put("establish_date", businessLicenseList.get(i).getStart_time());
            } else if ("valid_period".equals(key)) {
                idCardPositionHashMap.put("valid_period", businessLicenseList.get(i).getEnd_time());
            }
        }
        // Image checks come before field checks, so a user missing both sees the upload message
        // first.
        if (TextUtils.isEmpty(business_license_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(mer_hold_in_card_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传门头照+人脸+身份证+营业执照");
            return;
        }
        // String.valueOf turns a null value into the text "null", which is not empty, so the
        // separate null test is what catches a missing key. An empty string fails through isEmpty.
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_reg_num"))) || idCardPositionHashMap.get("business_reg_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("legal_representative"))) || idCardPositionHashMap.get("legal_representative") == null) {
            Util.showTextBToast2(App.INSTANCE, "法定代表人不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_license_name"))) || idCardPositionHashMap.get("business_license_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_type"))) || idCardPositionHashMap.get("business_type") == null) {
            Util.showTextBToast2(App.INSTANCE, "公司类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_site"))) || idCardPositionHashMap.get("business_site") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业场所不能为空");
            return;
        }
        // A date may be a number, set from the picker or the stored record, where zero counts as
        // not set. Any other value is checked as text.
        if (idCardPositionHashMap.get("establish_date") instanceof Long || idCardPositionHashMap.get("establish_date") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("establish_date") == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
            Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
            return;
        }

        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("valid_period") == 0) {
                Util.showTextBToast2(App.INSTANCE, "有效期不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
            Util.showTextBToast2(App.INSTANCE, "有效期不能为空");
            return;
        }
        // An id of "1" stands for the image already on file, so its URL field is left out of the
        // request.
        if (!TextUtils.equals("1", business_license_upload_id)) {
            idCardPositionHashMap.put("business_license_upload_url", business_license_upload_id);
        }
        if (!TextUtils.equals("1", mer_hold_in_card_upload_id)) {
            idCardPositionHashMap.put("mer_hold_in_card_upload_url", mer_hold_in_card_upload_id);
        }
        // The step index is sent with the data. On success the same index marks the cached entry.
        idCardPositionHashMap.put("step", step);
        showLoading();
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            // On success the cached step entry at step - 1 is marked finished when
                            // the index is in range, so a later initData takes the prefilled path.
                            // InfoJumpStapEvent is posted after that.
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null
                                    && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                                    && step - 1 >= 0
                                    && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessCommercialInfoFragment.this));
                    }
                });
    }

    /**
     * Three-in-one submission. It reads idCardAllList, so the field list must have been built.
     * Three images, then the licence, date and bank fields, are checked in order before the
     * request is sent with is_three_in_one 1.
     */
    @SuppressLint("CheckResult")
    private void putThreeCertificates() {
        // Bank rows keep names and codes in their own fields rather than in values, so the city
        // row adds four request entries and each bank row adds two.
        for (int i = 0; i < idCardAllList.size(); i++) {
            String key = idCardAllList.get(i).getKey();
            if ("c_name".equals(key)) {
                idCardPositionHashMap.put("business_license_name", idCardAllList.get(i).getValues());
            } else if ("c_address_s".equals(key)) {
                idCardPositionHashMap.put("business_site", idCardAllList.get(i).getValues());
            } else if ("type".equals(key)) {
                idCardPositionHashMap.put("business_type", idCardAllList.get(i).getValues());
            } else if ("person_s".equals(key)) {
                idCardPositionHashMap.put("legal_representative", idCardAllList.get(i).getValues());
            } else if ("reg_num".equals(key)) {
                idCardPositionHashMap.put("unified_social_credit_code", idCardAllList.get(i).getValues());
            } else if ("ENTERPRISE_BANK_REGISTER_ID".equals(key)) {
                idCardPositionHashMap.put("bank_account_allow_num", idCardAllList.get(i).getValues());
            } else if ("opening_bank_city".equals(key)) {
                idCardPositionHashMap.put("bank_account_province_name", idCardAllList.get(i).getProvince());
                idCardPositionHashMap.put("bank_account_province_code", idCardAllList.get(i).getProvince_code());
                idCardPositionHashMap.put("bank_account_city_name", idCardAllList.get(i).getCity());
                idCardPositionHashMap.put("bank_account_city_code", idCardAllList.get(i).getCity_code());
            } else if ("opening_bank_name".equals(key)) {
                idCardPositionHashMap.put("bank_account_name", idCardAllList.get(i).getBank_name());
                idCardPositionHashMap.put("bank_account_code", idCardAllList.get(i).getBank_code());
            } else if ("opening_bank_branches".equals(key)) {
                idCardPositionHashMap.put("bank_account_son_name", idCardAllList.get(i).getBank_name());
                idCardPositionHashMap.put("bank_account_son_code", idCardAllList.get(i).getBank_code());
            } else if ("opening_bank_channel_no".equals(key)) {
                idCardPositionHashMap.put("bank_channel_no", idCardAllList.get(i).getValues());
            } else if ("establish_date".equals(key)) {
                idCardPositionHashMap.put("establish_date", idCardAllList.get(i).getStart_time());
            } else if ("valid_period_s".equals(key)) {
                idCardPositionHashMap.put("valid_period", idCardAllList.get(i).getEnd_time());
            }
        }
        if (TextUtils.isEmpty(business_license_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(bank_account_allow_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传开户许可证或基本存款账户证照");
            return;
        }
        if (TextUtils.isEmpty(mer_hold_in_card_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传门头照+人脸+身份证+营业执照");
            return;
        }
        // Here the licence number is the unified social credit code taken from the three-in-one
        // reg_num row.
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("unified_social_credit_code"))) || idCardPositionHashMap.get("unified_social_credit_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_license_name"))) || idCardPositionHashMap.get("business_license_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_type"))) || idCardPositionHashMap.get("business_type") == null) {
            Util.showTextBToast2(App.INSTANCE, "公司类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_site"))) || idCardPositionHashMap.get("business_site") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业场所不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("legal_representative"))) || idCardPositionHashMap.get("legal_representative") == null) {
            Util.showTextBToast2(App.INSTANCE, "法定代表人不能为空");
            return;
        }
        if (idCardPositionHashMap.get("establish_date") instanceof Long || idCardPositionHashMap.get("establish_date") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("establish_date") == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
            Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
            return;
        }
        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("valid_period") == 0) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
            return;
        }
        // The check is on length: the value must have exactly 12 characters. "123456789012" passes
        // and "12345" fails. A missing key becomes "null", four characters long, and fails as
        // well.
        String bank_channel_no = String.valueOf(idCardPositionHashMap.get("bank_channel_no"));
        if (TextUtils.isEmpty(bank_channel_no) || idCardPositionHashMap.get("bank_channel_no") == null
                || (!TextUtils.isEmpty(bank_channel_no) && bank_channel_no.length() != 12)) {
            Util.showTextBToast2(App.INSTANCE, "请输入12位数字组成联行号");
            return;
        }

        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_allow_num"))) || idCardPositionHashMap.get("bank_account_allow_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户许可证编号或基本存款账户编号不能为空");
            return;
        }
        // Province and city are checked as a pair, so a missing city fails even when the province
        // is set.
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_name"))) || idCardPositionHashMap.get("bank_account_province_name") == null ||
                TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_name"))) || idCardPositionHashMap.get("bank_account_city_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_code"))) || idCardPositionHashMap.get("bank_account_province_code") == null ||
                TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_code"))) || idCardPositionHashMap.get("bank_account_city_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市编码不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_name"))) || idCardPositionHashMap.get("bank_account_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户总行名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_code"))) || idCardPositionHashMap.get("bank_account_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户总行编码不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_son_name"))) || idCardPositionHashMap.get("bank_account_son_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户支行不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_son_code"))) || idCardPositionHashMap.get("bank_account_son_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户支行编码不能为空");
            return;
        }
        if (!TextUtils.equals("1", business_license_upload_id)) {
            idCardPositionHashMap.put("business_license_upload_url", business_license_upload_id);
        }
        if (!TextUtils.equals("1", bank_account_allow_upload_id)) {
            idCardPositionHashMap.put("bank_account_allow_upload_url", bank_account_allow_upload_id);
        }
        if (!TextUtils.equals("1", mer_hold_in_card_upload_id)) {
            idCardPositionHashMap.put("mer_hold_in_card_upload_url", mer_hold_in_card_upload_id);
        }
        // is_three_in_one 1 marks the record as three-in-one. initData picks the mode from the
        // stored value.
        idCardPositionHashMap.put("is_three_in_one", 1);
        idCardPositionHashMap.put("step", step);
        showLoading();
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null
                                    && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                                    && step - 1 >= 0
                                    && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessCommercialInfoFragment.this));
                    }
                });
    }

    /**
     * Separate-certificates submission. Five images, the licence and date fields, the organization
     * validity, the tax code and the bank fields are checked in order before the request is sent
     * with is_three_in_one 0 and organization_valid_period.
     */
    @SuppressLint("CheckResult")
    private void unPutThreeCertificates() {
        // Same mapping as putThreeCertificates but with this mode's licence keys plus the tax row.
        // The organization row is not read here; its date is sent from time.
        for (int i = 0; i < idCardAllList.size(); i++) {
            String key = idCardAllList.get(i).getKey();
            if ("c_name".equals(key)) {
                idCardPositionHashMap.put("business_license_name", idCardAllList.get(i).getValues());
            } else if ("c_address_s".equals(key)) {
                idCardPositionHashMap.put("business_site", idCardAllList.get(i).getValues());
            } else if ("c_type".equals(key)) {
                idCardPositionHashMap.put("business_type", idCardAllList.get(i).getValues());
            } else if ("c_person_s".equals(key)) {
                idCardPositionHashMap.put("legal_representative", idCardAllList.get(i).getValues());
            } else if ("s_reg_num".equals(key)) {
                idCardPositionHashMap.put("business_reg_num", idCardAllList.get(i).getValues());
            } else if ("tax_reg_num".equals(key)) {
                idCardPositionHashMap.put("tax_registration_code", idCardAllList.get(i).getValues());
            } else if ("ENTERPRISE_BANK_REGISTER_ID".equals(key)) {
                idCardPositionHashMap.put("bank_account_allow_num", idCardAllList.get(i).getValues());
            } else if ("opening_bank_city".equals(key)) {
                idCardPositionHashMap.put("bank_account_province_name", idCardAllList.get(i).getProvince());
                idCardPositionHashMap.put("bank_account_province_code", idCardAllList.get(i).getProvince_code());
                idCardPositionHashMap.put("bank_account_city_name", idCardAllList.get(i).getCity());
                idCardPositionHashMap.put("bank_account_city_code", idCardAllList.get(i).getCity_code());
            } else if ("opening_bank_name".equals(key)) {
                idCardPositionHashMap.put("bank_account_name", idCardAllList.get(i).getBank_name());
                idCardPositionHashMap.put("bank_account_code", idCardAllList.get(i).getBank_code());
            } else if ("opening_bank_branches".equals(key)) {
                idCardPositionHashMap.put("bank_account_son_name", idCardAllList.get(i).getBank_name());
                idCardPositionHashMap.put("bank_account_son_code", idCardAllList.get(i).getBank_code());
            } else if ("opening_bank_channel_no".equals(key)) {
                idCardPositionHashMap.put("bank_channel_no", idCardAllList.get(i).getValues());
            } else if ("establish_date".equals(key)) {
                idCardPositionHashMap.put("establish_date", idCardAllList.get(i).getStart_time());
            } else if ("valid_period_s".equals(key)) {
                idCardPositionHashMap.put("valid_period", idCardAllList.get(i).getEnd_time());
            }
        }
        if (TextUtils.isEmpty(business_license_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(organization_code_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传组织机构代码证件");
            return;
        }
        if (TextUtils.isEmpty(tax_registration_code_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传税务登记证件");
            return;
        }
        if (TextUtils.isEmpty(bank_account_allow_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传开户许可证或基本存款账户证照");
            return;
        }
        if (TextUtils.isEmpty(mer_hold_in_card_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传门头照+人脸+身份证+营业执照");
            return;
        }

        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_reg_num"))) || idCardPositionHashMap.get("business_reg_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_license_name"))) || idCardPositionHashMap.get("business_license_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "公司名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_type"))) || idCardPositionHashMap.get("business_type") == null) {
            Util.showTextBToast2(App.INSTANCE, "企业类型不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("business_site"))) || idCardPositionHashMap.get("business_site") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业场所不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("legal_representative"))) || idCardPositionHashMap.get("legal_representative") == null) {
            Util.showTextBToast2(App.INSTANCE, "法定代表人不能为空");
            return;
        }
        if (idCardPositionHashMap.get("establish_date") instanceof Long || idCardPositionHashMap.get("establish_date") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("establish_date") == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
            Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
            return;
        }
        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if ((Long) idCardPositionHashMap.get("valid_period") == 0) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
            Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
            return;
        }
        // time comes only from the date picker on the organization row.
        if (time == 0) {
            Util.showTextBToast2(App.INSTANCE, "组织机构有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("tax_registration_code"))) || idCardPositionHashMap.get("tax_registration_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "税务登记许可代码不能为空");
            return;
        }
        String bank_channel_no = String.valueOf(idCardPositionHashMap.get("bank_channel_no"));
        if (TextUtils.isEmpty(bank_channel_no) || idCardPositionHashMap.get("bank_channel_no") == null
                || (!TextUtils.isEmpty(bank_channel_no) && bank_channel_no.length() != 12)) {
            Util.showTextBToast2(App.INSTANCE, "请输入12位数字组成联行号");
            return;
        }

        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_allow_num"))) || idCardPositionHashMap.get("bank_account_allow_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户许可证编号或基本存款账户编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_name"))) || idCardPositionHashMap.get("bank_account_province_name") == null ||
                TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_name"))) || idCardPositionHashMap.get("bank_account_city_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_code"))) || idCardPositionHashMap.get("bank_account_province_code") == null ||
                TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_code"))) || idCardPositionHashMap.get("bank_account_city_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市编码不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_name"))) || idCardPositionHashMap.get("bank_account_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户总行名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_code"))) || idCardPositionHashMap.get("bank_account_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户总行编码不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_son_name"))) || idCardPositionHashMap.get("bank_account_son_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户支行不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_son_code"))) || idCardPositionHashMap.get("bank_account_son_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户支行编码不能为空");
            return;
        }
        if (!TextUtils.equals("1", business_license_upload_id)) {
            idCardPositionHashMap.put("business_license_upload_url", business_license_upload_id);
        }
        if (!TextUtils.equals("1", organization_code_upload_id)) {
            idCardPositionHashMap.put("organization_code_upload_url", organization_code_upload_id);
        }
        if (!TextUtils.equals("1", tax_registration_code_upload_id)) {
            idCardPositionHashMap.put("tax_registration_code_upload_url", tax_registration_code_upload_id);
        }
        if (!TextUtils.equals("1", bank_account_allow_upload_id)) {
            idCardPositionHashMap.put("bank_account_allow_upload_url", bank_account_allow_upload_id);
        }
        if (!TextUtils.equals("1", mer_hold_in_card_upload_id)) {
            idCardPositionHashMap.put("mer_hold_in_card_upload_url", mer_hold_in_card_upload_id);
        }
        idCardPositionHashMap.put("is_three_in_one", 0);
        idCardPositionHashMap.put("step", step);
        // Seconds value chosen in the organization date picker.
        idCardPositionHashMap.put("organization_valid_period", time);
        showLoading();
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null
                                    && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                                    && step - 1 >= 0
                                    && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessCommercialInfoFragment.this));
                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Every list derived from the record is emptied before being rebuilt, so this can run
        // again on InfoInitDataEvent or IndentityEvent without duplicating rows.
        isThreeCertificates = true;
        mData.clear();
        mData2.clear();
        idCardPositionHashMap.clear();
        idCardAllList.clear();
        businessLicenseList.clear();
        businessLicenseList_s.clear();
        taxRegistrationList.clear();
        openAccountList.clear();
        openAccountList_s.clear();
        organizationList.clear();
        // Without a cached record, the else branch shows empty slots. With one, type comes from it
        // and the step's finish flag chooses between prefilled and empty slots.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                Constants.infoNewAreaBeanS.getData().getAll() != null) {
            type = Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
            // Prefilling happens only when the cached step entry for this fragment is marked
            // finished.
            if (Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                    && step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()
                    && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
                llt_commercial_list.setVisibility(View.VISIBLE);
                InfoGetBean.DataBeanX.AllBean all = Constants.infoNewAreaBeanS.getData().getAll();
                if (all == null) return;
                //个体
                if (type == 2) {
                    mTvTitle.setText("身份类型-个体工商户");
                    // A stored image path that contains no scheme gets the image host prepended; a
                    // full URL is used as given, and a null path shows no preview.
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : !all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https") ? "http://images.example" + all.getBusiness_license_img() : all.getBusiness_license_img(), "点击上传", "营业执照", 1));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() == null ? "" : !all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https") ? "http://images.example" + all.getMer_hold_in_card_img() : all.getMer_hold_in_card_img(), "点击上传", "门头照+人脸+身份证+营业执照", 6));

                    // "1" marks the stored image, so submission does not ask for a new upload of
                    // it.
                    if (!TextUtils.isEmpty(all.getBusiness_license_img()) && all.getBusiness_license_img() != null) {
                        business_license_upload_id = "1";
                    }
                    if (!TextUtils.isEmpty(all.getMer_hold_in_card_img()) && all.getMer_hold_in_card_img() != null) {
                        mer_hold_in_card_upload_id = "1";
                    }
                    personalInfoAdapter.setData(mData);
                    businessLicenseList.add(new InfoMyCertificateBean("reg_num", all.getBusiness_reg_num()));
                    businessLicenseList.add(new InfoMyCertificateBean("person", all.getLegal_representative()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                    businessLicenseList.add(new InfoMyCertificateBean("type", all.getBusiness_type()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_address", all.getBusiness_site()));
                    // Stored dates are parsed with Long.valueOf, shown formatted, and kept as
                    // start and end times for the submit methods.
                    businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                    businessLicenseList.add(new InfoMyCertificateBean("valid_period", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                    personalIdCardInfoAdapter.setData(businessLicenseList);
                } else {
                    //公司
                    mTvTitle.setText("身份类型-公司");
                    lltBusinessLicenses.setVisibility(View.VISIBLE);
                    // When the record is three-in-one these five slots get a single space instead
                    // of an image, and mData2 below does the reverse, so only the stored mode's
                    // slots show previews.
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : all.getIs_three_in_one() == 1 ? " " : !all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https") ? "http://images.example" + all.getBusiness_license_img() : all.getBusiness_license_img(), "点击上传", "营业执照", 1));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, all.getOrganization_code_img() == null ? "" : all.getIs_three_in_one() == 1 ? " " : !all.getOrganization_code_img().contains("http") && !all.getOrganization_code_img().contains("https") ? "http://images.example" + all.getOrganization_code_img() : all.getOrganization_code_img(), "点击上传", "组织机构代码证", 2));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, all.getTax_registration_img() == null ? "" : all.getIs_three_in_one() == 1 ? " " : !all.getTax_registration_img().contains("http") && !all.getTax_registration_img().contains("https") ? "http://images.example" + all.getTax_registration_img() : all.getTax_registration_img(), "点击上传", "税务登记证", 3));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, all.getBank_account_allow_img() == null ? "" : all.getIs_three_in_one() == 1 ? " " : !all.getBank_account_allow_img().contains("http") && !all.getBank_account_allow_img().contains("https") ? "http://images.example" + all.getBank_account_allow_img() : all.getBank_account_allow_img(), "点击上传", "开户许可证或基本存款账户证照", 5));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() == null ? "" : !all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https") ? "http://images.example" + all.getMer_hold_in_card_img() : all.getMer_hold_in_card_img(), "点击上传", "门头照+人脸+身份证+营业执照", 6));
                    //公司
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : all.getIs_three_in_one() == 1 ? !all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https") ? "http://images.example" + all.getBusiness_license_img() : all.getBusiness_license_img() : " ", "点击上传", "营业执照", 1));
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, all.getBank_account_allow_img() == null ? "" : all.getIs_three_in_one() == 1 ? !all.getBank_account_allow_img().contains("http") && !all.getBank_account_allow_img().contains("https") ? "http://images.example" + all.getBank_account_allow_img() : all.getBank_account_allow_img() : " ", "点击上传", "开户许可证或基本存款账户证照", 5));
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() == null ? "" : !all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https") ? "http://images.example" + all.getMer_hold_in_card_img() : all.getMer_hold_in_card_img(), "点击上传", "门头照+人脸+身份证+营业执照", 6));

                    if (!TextUtils.isEmpty(all.getBusiness_license_img()) && all.getBusiness_license_img() != null) {
                        business_license_upload_id = "1";
                    }
                    if (!TextUtils.isEmpty(all.getOrganization_code_img()) && all.getOrganization_code_img() != null) {
                        organization_code_upload_id = "1";
                    }
                    if (!TextUtils.isEmpty(all.getTax_registration_img()) && all.getTax_registration_img() != null) {
                        tax_registration_code_upload_id = "1";
                    }
                    if (!TextUtils.isEmpty(all.getBank_account_allow_img()) && all.getBank_account_allow_img() != null) {
                        bank_account_allow_upload_id = "1";
                    }
                    if (!TextUtils.isEmpty(all.getMer_hold_in_card_img()) && all.getMer_hold_in_card_img() != null) {
                        mer_hold_in_card_upload_id = "1";
                    }

                    // The stored is_three_in_one value decides which set of lists is filled and
                    // which mode the screen opens in.
                    if (all.getIs_three_in_one() == 1) {
                        businessLicenseList_s.add(new InfoMyCertificateBean("reg_num", all.getUnified_social_credit_code()));
                        businessLicenseList_s.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                        businessLicenseList_s.add(new InfoMyCertificateBean("type", all.getBusiness_type()));
                        businessLicenseList_s.add(new InfoMyCertificateBean("c_address_s", all.getBusiness_site()));
                        businessLicenseList_s.add(new InfoMyCertificateBean("person_s", all.getLegal_representative()));
                        businessLicenseList_s.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                        businessLicenseList_s.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));

                        openAccountList_s.add(new InfoMyCertificateBean("opening_bank_city", all.getBank_account_province_name() + "-" + all.getBank_account_city_name(), all.getBank_account_province_name(), all.getBank_account_city_name(), all.getBank_account_province_code(), all.getBank_account_city_code()));
                        openAccountList_s.add(new InfoMyCertificateBean("opening_bank_name", all.getBank_account_name(), all.getBank_account_name(), all.getBank_account_code()));
                        openAccountList_s.add(new InfoMyCertificateBean("opening_bank_branches", all.getBank_account_son_name(), all.getBank_account_son_name(), all.getBank_account_son_code()));
                        openAccountList_s.add(new InfoMyCertificateBean("opening_bank_channel_no", all.getBank_channel_no()));
                        openAccountList_s.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", all.getBank_account_allow_num()));
                        isThreeCertificates = true;
                    } else {
                        businessLicenseList.add(new InfoMyCertificateBean("s_reg_num", all.getBusiness_reg_num()));
                        businessLicenseList.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                        businessLicenseList.add(new InfoMyCertificateBean("c_type", all.getBusiness_type()));
                        businessLicenseList.add(new InfoMyCertificateBean("c_address_s", all.getBusiness_site()));
                        businessLicenseList.add(new InfoMyCertificateBean("c_person_s", all.getLegal_representative()));
                        businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                        businessLicenseList.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));

                        // The organization row shows the stored validity; the time field is not
                        // set from it.
                        organizationList.add(new InfoMyCertificateBean("validityperiod", VeDate.stampToDate2(all.getOrganization_valid_period())));
                        taxRegistrationList.add(new InfoMyCertificateBean("tax_reg_num", all.getTax_registration_code()));

                        openAccountList.add(new InfoMyCertificateBean("opening_bank_city", all.getBank_account_province_name() + "-" + all.getBank_account_city_name(), all.getBank_account_province_name(), all.getBank_account_city_name(), all.getBank_account_province_code(), all.getBank_account_city_code()));
                        openAccountList.add(new InfoMyCertificateBean("opening_bank_name", all.getBank_account_name(), all.getBank_account_name(), all.getBank_account_code()));
                        openAccountList.add(new InfoMyCertificateBean("opening_bank_branches", all.getBank_account_son_name(), all.getBank_account_son_name(), all.getBank_account_son_code()));
                        openAccountList.add(new InfoMyCertificateBean("opening_bank_channel_no", all.getBank_channel_no()));
                        openAccountList.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", all.getBank_account_allow_num()));
                        isThreeCertificates = false;
                    }
                    // threeCertificates and unThreeCertificates clear idCardAllList and rebuild it
                    // from the same parts, then bind both adapters and show the field list.
                    if (isThreeCertificates) {
                        idCardAllList.addAll(businessLicenseList_s);
                        idCardAllList.addAll(openAccountList_s);
                        threeCertificates();
                    } else {
                        idCardAllList.addAll(businessLicenseList);
                        idCardAllList.addAll(organizationList);
                        idCardAllList.addAll(taxRegistrationList);
                        idCardAllList.addAll(openAccountList);
                        unThreeCertificates();
                    }
                }
            } else {
                // Step not finished: empty slots for the type. The field list and submit button
                // stay hidden until OCR results arrive, unless the is_check test below shows the
                // button.
                llt_commercial_list.setVisibility(View.GONE);
                mTvCommit.setVisibility(View.GONE);
                if (type == 3) {
                    mTvTitle.setText("身份类型-公司");
                    lltBusinessLicenses.setVisibility(View.VISIBLE);
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, "", "点击上传", "组织机构代码证", 2));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, "", "点击上传", "税务登记证", 3));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                    //公司
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                    mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));

                    // isThreeCertificates was set true at the top of this method and nothing in
                    // this branch changes it, so the three-slot grid is bound.
                    if (isThreeCertificates) {
                        personalInfoAdapter.setData(mData2);
                    } else {
                        personalInfoAdapter.setData(mData);
                    }
                } else {
                    lltBusinessLicenses.setVisibility(View.GONE);
                    mTvTitle.setText("身份类型-个体工商户");
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                    mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                    personalInfoAdapter.setData(mData);
                }
            }
            // is_check 2 hides the submit button and the mode toggles, leaving no way to submit or
            // switch mode from this screen. Any other value shows the submit button.
            if ((Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2)) {
                mTvCommit.setVisibility(View.GONE);
                lltBusinessLicenses.setVisibility(View.GONE);
            } else {
                mTvCommit.setVisibility(View.VISIBLE);
            }

        } else {
            // No cached record: the same empty layout as an unfinished step, with type keeping
            // whatever value it had before.
            llt_commercial_list.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            if (type == 3) {
                mTvTitle.setText("身份类型-公司");
                lltBusinessLicenses.setVisibility(View.VISIBLE);
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, "", "点击上传", "组织机构代码证", 2));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, "", "点击上传", "税务登记证", 3));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                //公司
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));

                if (isThreeCertificates) {
                    personalInfoAdapter.setData(mData2);
                } else {
                    personalInfoAdapter.setData(mData);
                }
            } else {
                mTvTitle.setText("身份类型-个体工商户");
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                personalInfoAdapter.setData(mData);
            }
        }
    }

    /**
     * Upload result for this fragment's uploads (type 3). It is handled only while a slot is
     * selected and isShow is set, and isShow is cleared at once, so a repeated event does nothing.
     */
    @Subscribe
    public void getInfoCollectionPicEvent(UploadPicEventBean event) {
        if (event != null && event.type == 3) {
            if (positionS != -1 && isShow) {
                isShow = false;
                if (!event.isSuccess) {
                    hideLoading();
                    Util.showTextBToast(App.INSTANCE, "上传图片失败", false);
                } else {
                    stringArrayListExtra.clear();
                    stringArrayListExtra1.clear();
                    // The event's lists replace the fields; the handler then reads index 0 of
                    // each.
                    stringArrayListExtra = event.fileIdList;
                    stringArrayListExtra1 = event.fileUrllist;
                    // Processing continues in messageHandler, which files the id and starts OCR.
                    messageHandler.sendEmptyMessage(3);
                }
                if (uploadPicManager != null) {
                    // The upload connection is closed after each handled result, whether it
                    // succeeded or failed.
                    uploadPicManager.destroyConn();
                }
            }
        }
    }

    /**
     * Answer from the confirmation screen, carrying the approved bitmap, which is uploaded only
     * while isShow is set. select_type 1 and 3 follow the gallery and camera request codes; any
     * other value ends with a toast.
     */
    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew event) {
        if (event != null && event.type == 3) {
            if (isShow) {
                showLoading();
                switch (event.select_type) {
                    case 1:
                        uploadPicManager.choosePicUplaod(null, event.bitmap, path, false);
                        break;
                    case 3:
                        uploadPicManager.takePicUpload(null, event.bitmap, path, false);
                        break;
                    default:
                        Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                        hideLoading();
                        break;
                }
            }
        }
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent event) {
        if (event != null) {
            // Rebuilds the whole screen from the cached record.
            initData();
        }
    }

    @Subscribe
    public void initSatrtData(IndentityEvent indentityEvent) {
        if (Constants.infoNewAreaBeanS != null) {
            // type is read before initData, which reads it again from the same record.
            type = Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
            initData();
        }
    }

    /**
     * Routes a returned photo by slot. Certificate slots go to setonActivityResultData, which
     * opens the confirmation screen first. The shopfront slot is uploaded directly with isShow
     * set. Request code 1 is the gallery and 3 the camera; other codes, or a slot outside the
     * layout, do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == activity.RESULT_OK) {
            if (type == 3) {//公司
                if (isThreeCertificates) {//三证合一
                    switch (positionS) {
                        case 0:
                        case 1:
                            setonActivityResultData(data, requestCode);
                            break;
                        // Shopfront slot of the three-slot layout, uploaded without a confirmation
                        // screen.
                        case 2:
                            isShow = true;
                            showLoading();
                            switch (requestCode) {
                                case 1://选择相册图片
                                    uploadPicManager.choosePicUplaod(data, null, path, false);
                                    break;
                                case 3://拍照
                                    uploadPicManager.takePicUpload(data, null, path, false);
                                    break;
                            }
                            break;
                    }
                } else {//多证
                    switch (positionS) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            setonActivityResultData(data, requestCode);
                            break;
                        // Shopfront slot of the five-slot layout.
                        case 4:
                            isShow = true;
                            showLoading();
                            switch (requestCode) {
                                case 1://选择相册图片
                                    uploadPicManager.choosePicUplaod(data, null, path, false);
                                    break;
                                case 3://拍照
                                    uploadPicManager.takePicUpload(data, null, path, false);
                                    break;
                            }
                            break;
                    }
                }
            } else {//个体
                switch (positionS) {
                    case 0:
                        setonActivityResultData(data, requestCode);
                        break;
                    // Shopfront slot of the individual layout; slot 0 is the licence.
                    case 1:
                        isShow = true;
                        showLoading();
                        switch (requestCode) {
                            case 1://选择相册图片
                                uploadPicManager.choosePicUplaod(data, null, path, false);
                                break;
                            case 3://拍照
                                uploadPicManager.takePicUpload(data, null, path, false);
                                break;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Unregisters, closes the upload connection and drops queued handler messages, so no late
     * upload result reaches a destroyed view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        if (uploadPicManager != null)
            uploadPicManager.destroyConn();
        if (messageHandler != null)
            messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 监听拍照权限
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1020 is the photo permission request. Its dialog opens only when the number of answers
        // equals the count the manager requested: all granted opens the photo chooser, otherwise
        // the permission explanation appears.
        switch (requestCode) {
            case 1020://拍照授权码,照片上传
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        mRequestPermissionResult.add(i);
                    }
                    // If the counts differ, or no results came back, nothing is shown.
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                            uploadPicManager.showPicDialog();
                        } else {
                            //说明权限都没有通过
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择年月日
     *
     * @param position
     */
    private void showTimePickerView(final int position) {
        // Date picker for a field row, opening on the current date. The selection is stored as
        // seconds by dividing milliseconds by 1000; for example 1,600,000,000,123 ms becomes
        // 1,600,000,000 s.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (type == 3) {
                    if ("validityperiod".equals(idCardAllList.get(position).getKey())) {
                        // The organization validity is kept in time for submission. Its row shows
                        // VeDate.getTime rather than stampToDate2.
                        time = date.getTime() / 1000;
                        idCardAllList.get(position).setValues(VeDate.getTime(date));
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }
                    if ("valid_period_s".equals(idCardAllList.get(position).getKey())) {
                        // valid_period_s stores the end time that putThreeCertificates and
                        // unPutThreeCertificates send as valid_period.
                        idCardAllList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        idCardAllList.get(position).setEnd_time(date.getTime() / 1000);
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }

                    // establish_date stores the start time that the company submit methods send as
                    // establish_date.
                    if ("establish_date".equals(idCardAllList.get(position).getKey())) {
                        idCardAllList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        idCardAllList.get(position).setStart_time(date.getTime() / 1000);
                    } else {
                        return;
                    }
                } else {
                    // Individual rows: establish_date sets the start time and valid_period the end
                    // time, which putSohoData reads.
                    if ("establish_date".equals(businessLicenseList.get(position).getKey())) {
                        businessLicenseList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        businessLicenseList.get(position).setStart_time(date.getTime() / 1000);
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }
                    if ("valid_period".equals(businessLicenseList.get(position).getKey())) {
                        businessLicenseList.get(position).setEnd_time(date.getTime() / 1000);
                        businessLicenseList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                    } else {
                        return;
                    }
                }
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        }).setDate(selectedDate)//缺省时间
                .setRangDate(startDate, endDate)//时间跨度
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which delivers the date to onTimeSelect, and then closes the picker;
                        // cancel only closes it.
                        final TextView tvSubmit = v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)//字体大小
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒
                .setLabel("", "", "", "", "", "")//年月日时分秒的单位
                .setLineSpacingMultiplier(2)//线间距
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)//是否只显示中间的label文字，false：每项item全部都带有label。
                .setDividerColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_1))//选择器分隔线颜色
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .build();
        pvCustomTime.show();
    }

    /**
     * 选择省市
     *
     * @param position
     */
    private void showPickerViewAddress(final int position) {
        // Province and city picker for the opening_bank_city row. The listener stores names for
        // display and codes for submission, taking the codes from the area beans at the chosen
        // indexes.
        pvOptionsAddress = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if ("opening_bank_city".equals(idCardAllList.get(position).getKey())) {
                    idCardAllList.get(position).setProvince(options1Items.get(options1).getPickerViewText());
                    idCardAllList.get(position).setCity(options2Items.get(options1).get(option2));
                    // Codes are taken from the area data at the selected positions.
                    InfoNewAreaBean.DataBean provinceBean = options1Items.get(options1);
                    idCardAllList.get(position).setProvince_code(provinceBean.getProvince_code());
                    // If the city index is beyond the province's children, the previous city code
                    // stays on the row.
                    if (provinceBean.getChild() != null && option2 < provinceBean.getChild().size()) {
                        idCardAllList.get(position).setCity_code(provinceBean.getChild().get(option2).getCity_code());
                    }
                    // A new city invalidates the chosen branch, so the branch row is emptied and
                    // must be picked again.
                    for (int i = 0; i < idCardAllList.size(); i++) {
                        if ("opening_bank_branches".equals(idCardAllList.get(i).getKey())) {
                            idCardAllList.get(i).setValues("");
                            idCardAllList.get(i).setBank_name("");
                            idCardAllList.get(i).setBank_code("");
                        }
                    }
                    // The row shows "province-city"; a province P and city C give "P-C".
                    idCardAllList.get(position).setValues(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2));
                    personalIdCardInfoAdapter.notifyDataSetChanged();
                }
            }
        }).setDividerColor(Color.GRAY)// 设置分割线的颜色
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .setOutSideCancelable(false)// 点击外部不消失
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setSubmitText("完成")//确定按钮文字
                .setLineSpacingMultiplier(2)//线间距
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

        // With no area data the list is requested and the picker is not shown. After the data
        // arrives, the user taps the row again to open it.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {//初始数据为空时，重新请求地址接口
            requestAreaData();
        } else {
            // Only two levels are set, so the district lists built by initJsonData are not shown.
            pvOptionsAddress.setPicker(options1Items, options2Items);//二级选择器
            pvOptionsAddress.show();
        }
    }

    /**
     * Loads area data from the server; it is called when the parsed lists are empty. A failure
     * only shows an error, leaving the lists empty for the next attempt.
     */
    @SuppressLint("CheckResult")
    public void requestAreaData() {
        RetrofitManager.build(getContext()).getAreaList().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoNewAreaBean>() {
            @Override
            public void accept(InfoNewAreaBean infoNewAreaBean) throws Exception {
                if (infoNewAreaBean.isStatus()) {
                    // The result is cached globally so later screens skip the request.
                    // initJsonData then rebuilds this fragment's lists from it.
                    Constants.areaDataBeanNew = infoNewAreaBean;
                    initJsonData(infoNewAreaBean);
                } else {
                    showError(infoNewAreaBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessCommercialInfoFragment.this));
            }
        });
    }

    /**
     * 公共的方法
     *
     * @param imageData
     */
    private void setonActivityResultData(Intent imageData, int requestCode) {
        // isShow is set first so the confirmation result is accepted. The confirmation screen is
        // started before the bitmap is posted, and a sticky post lets it receive the bitmap after
        // it registers. If no bitmap can be decoded, the screen is not opened.
        isShow = true;
        switch (requestCode) {
            case 1://选择相册图片
                Bitmap afterChosePicture = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, imageData);
                if (afterChosePicture == null) {
                    isShow = false;
                    return;
                }
                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 3));
                EventBus.getDefault().postSticky(new InfoAulDentEvent(afterChosePicture, 1, 1));
                break;
            case 3://拍照
                // The camera image is read from the URI the upload manager used for the capture.
                Bitmap photoBitmap = SaveUtils.getPhotoBitmap(activity, uploadPicManager.getTakeImgUri());
                if (photoBitmap == null) {
                    isShow = false;
                    return;
                }
                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 3));
                EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 3));
                break;
        }

    }

    /**
     * Hiding the fragment closes the upload connection and drops pending upload messages. Showing
     * it resets positionS and registers for events again, so a slot chosen before a hide is
     * forgotten.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            positionS = -1;
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        } else {
            if (uploadPicManager != null) {
                uploadPicManager.destroyConn();
            }
            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
