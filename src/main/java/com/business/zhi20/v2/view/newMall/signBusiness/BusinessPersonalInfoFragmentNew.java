/*
 * Builds a form page that collects a person's region, name and ID details plus ID photos, and
 * posts them to the server. initView sets up a one-column list of form rows and a two-column grid
 * of photos, then initData fills both from the shared static Constants.infoNewAreaBeanS, using the
 * overseas layout when the region type is "2" and the area-picker layout otherwise. A picked or
 * shot picture is sent as a sticky event to InformationAuIdentActivity; the upload starts when
 * InfoAulDentEventNew comes back, and its result returns on the EventBus and is appended to the
 * grid through a Handler. The commit button runs fillFormData to check the rows and build hashMap,
 * then commitData sends it and, on success, marks step index 1 finished and posts
 * InfoJumpStapEvent. Area, country, init and upload results all arrive as EventBus events, so they
 * reach this fragment only while it is registered.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalInfoFragment2Adapter;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonlInfoFragment2UploadPicAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.IdentityAreaEvent;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoPersonalInfoBean2;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.bean.beanresponse.OverseaUserinfo;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.service.TakePictureAfterUtils;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 信息采集：个人信息填写与证件上传
 */
public class BusinessPersonalInfoFragmentNew extends BaseFragment {
    @BindView(R.id.rlvInformation)
    RecyclerView rlvInformation;
    @BindView(R.id.rlvUploadPic)
    RecyclerView rlvUploadPic;
    @BindView(R.id.tvUploadPic)
    TextView tvUploadPic;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private PersonalInfoFragment2Adapter personalInfoFragment2Adapter;//信息的adapter
    private PersonlInfoFragment2UploadPicAdapter personlInfoFragment2UploadPicAdapter;
    /**
     * Request parameters, rebuilt from the rows and uploaded ids by each fillFormData call and
     * serialized by commitData.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    private UploadPicManager uploadPicManager; //图片上传管理类
    /**
     * File ids of the latest upload batch; uploadStatus replaces this reference with the event's
     * list, and the handler pairs it by index with uploadFileUrls.
     */
    ArrayList<String> uploadFileIds = new ArrayList<>(); //获取的fileId集合
    ArrayList<String> uploadFileUrls = new ArrayList<>(); // 返回的图片地址
    /**
     * Photos shown in the grid. Entries loaded from saved data carry "-1" as their id, and entries
     * from a new upload carry the returned file id. A grid click at index size() is read as the
     * add-photo cell rather than a photo.
     */
    private List<LoadImgBean> loadImgBeanList = new ArrayList<>();
    /**
     * Grant codes from the last permission request 1020, compared against the count
     * UploadPicManager expects.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Passed as "" to both upload calls and not reassigned anywhere in this class.
     */
    private String path = "";
    private List<InfoPersonalInfoBean2> mData = new ArrayList<>();
    /**
     * Row modes: the country and area rows are built with SELECT, and those are the rows whose
     * click opens a picker; typed fields use EDIT.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";
    private boolean isVisibleToUser;
    /**
     * Region type: "2" selects the overseas rows and "3" the domestic area rows, and any other
     * value, null included, blocks submit in fillFormData. It is set from saved data in initData
     * or from IdentityAreaEvent.
     */
    private String type;
    /**
     * Gates the upload chain. It is set when a picture result yields a bitmap, checked by
     * infoAulDentEvent and uploadStatus, and cleared once an upload result is handled, so a second
     * result for the same picture is ignored.
     */
    private boolean isShow;

    /**
     * Value of the "personal" argument. Only 8 lets saved data prefill the form, and only 8 lets a
     * successful submit mark step index 1 finished.
     */
    private int step;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_personal_info_layout2, container, false);
    }

    @Override
    protected void initView(View mContentView, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be non-null here; a missing "personal" key gives 0, which never
        // prefills.
        step = getArguments().getInt("personal");  //初始化参数
        //个人信息部分
        linearLayoutManager = new LinearLayoutManager(mActivity);
        personalInfoFragment2Adapter = new PersonalInfoFragment2Adapter(mActivity);
        rlvInformation.setLayoutManager(linearLayoutManager);
        rlvInformation.setAdapter(personalInfoFragment2Adapter);
        //证件上传部分
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        personlInfoFragment2UploadPicAdapter = new PersonlInfoFragment2UploadPicAdapter(mActivity);
        rlvUploadPic.setLayoutManager(gridLayoutManager);
        rlvUploadPic.setAdapter(personlInfoFragment2UploadPicAdapter);
        //初始化图片上传
        uploadPicManager = new UploadPicManager(mActivity, this, 9, true);
        //上传照片时，imageType要改为oversea-userinfo
        uploadPicManager.setImageTYPE("oversea-userinfo");
        // initData writes to both adapters and to tv_commit, so it must run after they are set up
        // above.
        initData();
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent event) {
        if (event != null) {
            // Any InfoInitDataEvent reloads the rows and photos from the current shared data,
            // dropping unsaved edits and uploads.
            initData();
        }
    }

    @Subscribe
    public void initDataEvent2(IdentityAreaEvent event) {
        if (event != null) {
            // initData overwrites type with the saved country when area data is present, so the
            // event's value only lasts when that data is absent.
            type = event.type;
            initData();
        }
    }

    /**
     * Resets the rows, photos and upload lists, then rebuilds them. Saved values are used only
     * when step is 8 and step index 1 has is_finish 1; otherwise blank rows are built for the
     * current type. For example, with country "3", province "A", city "B" and empty district, the
     * area row shows "A B", followed by name, ID type and ID number rows.
     */
    private void initData() {
        mData.clear();
        loadImgBeanList.clear();
        uploadFileUrls.clear();
        uploadFileIds.clear();
        //根据区域类型设置上传图片的adapter
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            type = Constants.infoNewAreaBeanS.getData().getAll().getCountry();
            personlInfoFragment2UploadPicAdapter.seType(type);
            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                tv_commit.setVisibility(View.GONE);
            } else {
                tv_commit.setVisibility(View.VISIBLE);
            }
        } else {
            personlInfoFragment2UploadPicAdapter.seType("2");
            tv_commit.setVisibility(View.VISIBLE);
        }
        // get(1) needs at least two step entries, which the 1 < size() check ensures before the
        // index is read.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && step == 8 && 1 < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(1).getIs_finish() == 1) {
            // Overseas layout: six rows, each falling back to "" when the saved value is empty.
            if ("2".equals(Constants.infoNewAreaBeanS.getData().getAll().getCountry())) {
                this.mData.add(new InfoPersonalInfoBean2("country_name", "Country(国家)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCountry_name()) && Constants.infoNewAreaBeanS.getData().getAll().getCountry_name() != null ? Constants.infoNewAreaBeanS.getData().getAll().getCountry_name() : "", "Country", ADDRESS_SELECT_TYPE_2));
                this.mData.add(new InfoPersonalInfoBean2("province", "State/Province/Region(省份)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getProvince()) && Constants.infoNewAreaBeanS.getData().getAll().getProvince() != null ? Constants.infoNewAreaBeanS.getData().getAll().getProvince() : "", "State/Province/Region", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("city", "City(城市)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCity()) && Constants.infoNewAreaBeanS.getData().getAll().getCity() != null ? Constants.infoNewAreaBeanS.getData().getAll().getCity() : "", "City", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("true_name", "Full Name(姓名)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getTrue_name()) && Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() != null ? Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() : "", "Full Name", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_type", "ID Type(证件类型)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_type()) && Constants.infoNewAreaBeanS.getData().getAll().getId_type() != null ? Constants.infoNewAreaBeanS.getData().getAll().getId_type() : "", "ID Type", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_number", "ID Number(证件号码)", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_number()) && Constants.infoNewAreaBeanS.getData().getAll().getId_number() != null ? Constants.infoNewAreaBeanS.getData().getAll().getId_number() : "", "ID Number", ADDRESS_SELECT_TYPE_1));
            } else {
                // Domestic layout: one area row whose text joins province, a space, city and
                // district; its province and city fields are filled below.
                this.mData.add(new InfoPersonalInfoBean2("address_area", "所在区域", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getProvince()) && Constants.infoNewAreaBeanS.getData().getAll().getProvince() != null ? Constants.infoNewAreaBeanS.getData().getAll().getProvince() + " " : "") + (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCity()) && Constants.infoNewAreaBeanS.getData().getAll().getCity() != null ? Constants.infoNewAreaBeanS.getData().getAll().getCity() : "") + (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getDistrict()) && Constants.infoNewAreaBeanS.getData().getAll().getDistrict() != null ? Constants.infoNewAreaBeanS.getData().getAll().getDistrict() : ""), "请选择区域", ADDRESS_SELECT_TYPE_2));
                // The saved area is what the submit sends while the user does not pick it again.
                this.mData.get(0).setProvince(Constants.infoNewAreaBeanS.getData().getAll().getProvince());
                this.mData.get(0).setProvice_id(Constants.infoNewAreaBeanS.getData().getAll().getProvince_id());
                this.mData.get(0).setCity(Constants.infoNewAreaBeanS.getData().getAll().getCity());
                this.mData.get(0).setCity_id(Constants.infoNewAreaBeanS.getData().getAll().getCity_id());
                this.mData.add(new InfoPersonalInfoBean2("true_name", "真实姓名", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getTrue_name()) && Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() != null ? Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() : "", "请输入真实姓名", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_type", "证件类型", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_type()) && Constants.infoNewAreaBeanS.getData().getAll().getId_type() != null ? Constants.infoNewAreaBeanS.getData().getAll().getId_type() : "", "请输入证件类型", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_number", "证件号码", !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_number()) && Constants.infoNewAreaBeanS.getData().getAll().getId_number() != null ? Constants.infoNewAreaBeanS.getData().getAll().getId_number() : "", "请输入证件号码", ADDRESS_SELECT_TYPE_1));
            }
            // Saved images get the id "-1", which marks them as already stored rather than freshly
            // uploaded.
            if (Constants.infoNewAreaBeanS.getData().getAll().getImages_arr() != null && Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().size() > 0) {
                for (int i = 0; i < Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().size(); i++) {
                    loadImgBeanList.add(new LoadImgBean(Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().get(i), "-1"));
                }
            }
        } else {
            // Blank layout, chosen by the type field, which may come from saved data or from
            // IdentityAreaEvent.
            if ("2".equals(type)) {
                this.mData.add(new InfoPersonalInfoBean2("country_name", "Country(国家)", "", "Country", ADDRESS_SELECT_TYPE_2));
                this.mData.add(new InfoPersonalInfoBean2("province", "State/Province/Region(省份)", "", "State/Province/Region", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("city", "City(城市)", "", "City", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("true_name", "Full Name(姓名)", "", "Full Name", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_type", "ID Type(证件类型)", "", "ID Type", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_number", "ID Number(证件号码)", "", "ID Number", ADDRESS_SELECT_TYPE_1));
            } else {
                this.mData.add(new InfoPersonalInfoBean2("address_area", "所在区域", "", "请选择区域", ADDRESS_SELECT_TYPE_2));
                this.mData.add(new InfoPersonalInfoBean2("true_name", "真实姓名", "", "请输入真实姓名", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_type", "证件类型", "", "请输入证件类型", ADDRESS_SELECT_TYPE_1));
                this.mData.add(new InfoPersonalInfoBean2("id_number", "证件号码", "", "请输入证件号码", ADDRESS_SELECT_TYPE_1));
            }
        }
        //上传图片和个人信息
        personlInfoFragment2UploadPicAdapter.setData(loadImgBeanList);
        personalInfoFragment2Adapter.setCountryIdData(type);
        personalInfoFragment2Adapter.setData(mData);
        tvUploadPic.setText("2".equals(type) ? "Upload Photoid（证件上传）" : "证件上传");
    }

    @Override
    protected void initEvent(View mContentView, Bundle savedInstanceState) {
        super.initEvent(mContentView, savedInstanceState);
        //图片上传
        personlInfoFragment2UploadPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The grid shows one cell past the photos; a click at index size() is the add
                // button, and any lower index is a photo.
                if (position == loadImgBeanList.size()) {
                    // When is_check is 2, adding is locked but existing photos can still be
                    // previewed.
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                        return;
                    }
                    //上传
                    uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                } else { //跳转到大图预览
                    Intent intent = new Intent(mActivity, BigPicpPreviewActivity.class);
                    // The whole photo list is sent so the preview can page from the clicked index.
                    intent.putExtra("picStrList", (Serializable) loadImgBeanList);
                    intent.putExtra("position", position);//选择了第几张图片
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int pos, View view) {
            }
        });
        //个人信息部分
        personalInfoFragment2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Hides the keyboard first so it does not cover the picker.
                Util.hideKeyBoard2(mActivity);
                // The area picker is seeded with the row's current province and city;
                // getAddLocationEvent is what writes a picked area back into this row.
                if (TextUtils.equals("address_area", mData.get(position).getLogo())) {
                    //地区
                    AddressManager.showPickerView((BaseActivity) mActivity, 3, "", mData.get(position).getProvince(), mData.get(position).getCity(), "");
                } else if (TextUtils.equals("country_name", mData.get(position).getLogo())) {
                    // getCityPhoneEvent is what writes the chosen country back into the country
                    // row.
                    startActivity(new Intent(mActivity, PhoneBelongingActivity.class).putExtra("selectCountry", true));
                }
            }

            @Override
            public void onItemClick(int pos, View view) {
            }
        });
    }

    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //判断是哪种类型的上传
            if (msg.what == 9) {
                //判断这两个集合是否上传到了足够的长度
                if (uploadFileUrls.size() == uploadFileIds.size()) {
                    for (int i = 0; i < uploadFileUrls.size(); i++) {
                        loadImgBeanList.add(new LoadImgBean(uploadFileUrls.get(i), uploadFileIds.get(i)));
                    }
                    personlInfoFragment2UploadPicAdapter.setData(loadImgBeanList);
                }
            }
        }
    };

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent event) {
        if (event != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("address_area".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(event.province + " " + event.city);
                    mData.get(i).setProvince(event.province);
                    mData.get(i).setProvice_id(event.province_id);
                    mData.get(i).setCity(event.city);
                    mData.get(i).setCity_id(event.city_id);
                    break;
                }
            }

            personalInfoFragment2Adapter.notifyDataSetChanged();

        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("country_name".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(event.country);
                    personalInfoFragment2Adapter.notifyDataSetChanged(); //刷新数据
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit: {
                // 保存
                if (!fillFormData()) {
                    // fillFormData returns true when it stopped on a missing field and has already
                    // shown a toast, so the request is sent only on false.
                    commitData();
                }
                break;
            }
        }
    }

    /**
     * 提交个人信息
     */
    @SuppressLint("CheckResult")
    private void commitData() {
        // Round-trips the map through fastjson to build the request body. Map keys come from row
        // logos plus "type" and "upload_url", and OverseaUserinfo, a map, keeps them all.
        OverseaUserinfo overseaUserinfo = JSON.parseObject(JSON.toJSONString(hashMap), OverseaUserinfo.class);
        showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getContext()).userInfoChoseArea(overseaUserinfo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean bean) throws Exception {
                        dismissLoading();
                        if (bean.isStatus()) {
                            Util.showTextBToast2(App.INSTANCE, "信息提交成功");
                            // Marking index 1 finished in the shared data is what makes a later
                            // initData, with step 8, prefill the form with saved values.
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && step == 8 && 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(1).setIs_finish(1); //标记该步骤已完成
                            }
                            // Another subscriber moves the flow on; this fragment does not change
                            // its own view here.
                            EventBus.getDefault().post(new InfoJumpStapEvent());//通知跳转下一步
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        dismissLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessPersonalInfoFragmentNew.this));
                    }
                });
    }

    /**
     * Validates rows in list order and stops at the first empty one with its own toast, returning
     * true. On success it fills hashMap and returns false. Overseas rows map logo to value. The
     * domestic area row expands into province, city, province_id and city_id, with a missing name
     * sent as a single space.
     */
    private boolean fillFormData() {
        hashMap.clear();
        // A type that is neither "2" nor "3", such as null when there is no saved area and no
        // IdentityAreaEvent, asks the user to pick the region again.
        if ("2".equals(type) || "3".equals(type)) {
            if ("2".equals(type)) {
                for (int i = 0; i < mData.size(); i++) {
                    if (TextUtils.isEmpty(mData.get(i).getValues()) || mData.get(i).getValues() == null) {
                        if ("country_name".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input country");
                            return true;
                        } else if ("province".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input province");
                            return true;
                        } else if ("city".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input city");
                            return true;
                        } else if ("true_name".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input true name");
                            return true;
                        } else if ("id_type".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input  ID Type(证件类型)");
                            return true;
                        } else if ("id_number".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "please input  ID Number(证件号码)");
                            return true;
                        }
                    }
                    // An empty row whose logo matches none of the checks above is still put into
                    // the map.
                    hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                }
            } else if ("3".equals(type)) {
                for (int i = 0; i < mData.size(); i++) {
                    if (TextUtils.isEmpty(mData.get(i).getValues()) || mData.get(i).getValues() == null) {
                        if ("address_area".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_146));
                            return true;
                        } else if ("true_name".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "真实姓名不能为空");
                            return true;
                        } else if ("id_type".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "证件类型不能为空");
                            return true;
                        } else if ("id_number".equals(mData.get(i).getLogo())) {
                            Util.showTextBToast2(App.INSTANCE, "证件号码不能为空");
                            return true;
                        }
                    }
                    if ("address_area".equals(mData.get(i).getLogo())) {
                        hashMap.put("province", !TextUtils.isEmpty(mData.get(i).getProvince()) && mData.get(i).getProvince() != null ? mData.get(i).getProvince() : " ");
                        hashMap.put("city", !TextUtils.isEmpty(mData.get(i).getCity()) && mData.get(i).getCity() != null ? mData.get(i).getCity() : " ");
                        // Appending "" turns the id into its string form, for example 44 becomes
                        // "44".
                        hashMap.put("province_id", mData.get(i).getProvice_id() + "");
                        hashMap.put("city_id", mData.get(i).getCity_id() + "");
                    } else {
                        hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                    }
                }
            }
        } else {
            Util.showTextBToast2(App.INSTANCE, "请重新选择身份区域");
            return true;
        }

        // type and upload_url are added after the rows, so they replace any row with the same
        // logo.
        hashMap.put("type", type);
        List<String> images_arr = new ArrayList<>();
        // Photo upload ids are copied into a String array; with no photos, upload_url is an empty
        // array.
        for (int i = 0; i < loadImgBeanList.size(); i++) {
            if (!TextUtils.isEmpty(loadImgBeanList.get(i).getUploadId()) && loadImgBeanList.get(i).getUploadId() != null && loadImgBeanList.get(i).getUploadId() != "-1") {
                images_arr.add(loadImgBeanList.get(i).getUploadId());
            }
        }
        String[] str = new String[images_arr.size()];
        for (int j = 0; j < images_arr.size(); j++) {
            str[j] = images_arr.get(j);
        }
        hashMap.put("upload_url", str);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity mActivity = this.mActivity;
        if (resultCode == Activity.RESULT_OK) {
            // Each handled case overwrites this with whether a bitmap was obtained; any other
            // request code leaves it true.
            isShow = true;
            switch (requestCode) {
                case 1:  //选择照片
                    Bitmap mBitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(this.mActivity, data);
                    isShow = mBitmap != null;
                    if (mBitmap != null) {//不为null
                        startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 5));
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(mBitmap, 1, 1));
                    }
                    break;
                case 3: //拍摄照片
                    // The camera image is read back from the uri UploadPicManager gave the capture
                    // intent.
                    Bitmap photoBitmap = SaveUtils.getPhotoBitmap(this.mActivity, uploadPicManager.getTakeImgUri());
                    isShow = photoBitmap != null;
                    if (photoBitmap != null) {//不为null
                        startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 5));
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 3));
                    }
                    break;
            }
        }
    }

    //权限申请返回
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only on request 1020 and only when the number of results equals the count
        // UploadPicManager expects. If all are granted the picture dialog opens; otherwise a
        // permission explanation dialog opens. An empty result array does nothing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int i : grantResults) {
                    mRequestPermissionResult.add(i);
                }
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager.showPicDialog();
                    } else {
                        //权限弹出提示对话框
                        uploadPicManager.showPermissionDialog();
                    }
                }
            }
        }
    }

    @Subscribe
    public void uploadStatus(UploadPicEventBean event) {
        dismissLoading();
        if (event != null && event.type == 9) {
            if (isShow) {
                isShow = false;
                if (event.isSuccess) {
                    // The event's lists are taken by reference, and the handler reads them when
                    // message 9 runs.
                    uploadFileIds = event.fileIdList;
                    uploadFileUrls = event.fileUrllist;
                    uploadHandler.sendEmptyMessage(9);
                } else {
                    Util.showTextBToast(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_169), false);
                }
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew event) {
        if (event != null && event.type == 5 && isShow) {
            showProgress();
            switch (event.select_type) {
                case 1://选择照片
                    uploadPicManager.choosePicUplaod(null, event.bitmap, path, false);
                    break;
                case 3://拍摄照片
                    uploadPicManager.takePicUpload(null, event.bitmap, path, false);
                    break;
                default:
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                    dismissLoading();
                    break;
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            EventBus.getDefault().unregister(this);
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (uploadPicManager != null) {
                uploadPicManager.destroyConn();
            }
            if (uploadHandler != null) {
                uploadHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (uploadHandler != null) {
            uploadHandler.removeCallbacksAndMessages(null);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }
}
