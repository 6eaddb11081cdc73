/*
 * Builds and submits a personal-information form with ID photos, taking its starting values from
 * the shared Constants.infoNewAreaBeanS snapshot. initData fills a list adapter with field rows
 * and a two-column grid adapter with photos, choosing rows and label language by the type string.
 * Tapping a row opens an area picker or a country list, and their answers come back as EventBus
 * events that rewrite the matching row. A new photo goes from UploadPicManager to
 * onActivityResult, then to InformationAuIdentActivity, back as InfoAulDentEventNew to start the
 * upload, and its UploadPicEventBean result reaches the grid through uploadHandler. The commit
 * button runs fillFormData to check the rows and build hashMap, then commitData posts it.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

/***
 * 信息录入-个人信息
 *
 */
public class PersonalInfoFragmentNew extends BaseFragment {


    /**
     * Row mode stored in each InfoPersonalInfoBean2: in initData the country and area rows get
     * SELECT and every other row gets EDIT; taps in this fragment are routed by logo, not by this
     * value.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";

    @BindView(R.id.rlvInformation)
    RecyclerView rlvInformation;
    @BindView(R.id.rlvUploadPic)
    RecyclerView rlvUploadPic;
    @BindView(R.id.tvUploadPic)
    TextView tvUploadPic;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Read from the "personal" argument; only when it equals 8 does initData prefill saved values
     * and a successful commit mark step entry 1 finished.
     */
    private int step;
    private PersonalInfoFragment2Adapter personalInfoFragment2Adapter;
    private PersonlInfoFragment2UploadPicAdapter personlInfoFragment2UploadPicAdapter;
    /**
     * Picks the field set and label language; set from the saved country in initData or from
     * IdentityAreaEvent, and fillFormData accepts only "2" or "3".
     */
    private String type;

    private UploadPicManager uploadPicManager;
    private boolean isVisibleToUser;
    /**
     * Photo-flow gate: set in onActivityResult when a picture returns, it lets infoAulDentEvent
     * start one upload and uploadStatus take one result, after which uploadStatus clears it.
     */
    private boolean isShow;
    /**
     * Request body, cleared and refilled by each fillFormData call and read by commitData; values
     * are Strings except "upload_url", which holds a String array.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_personal_info_layout2, parent, false);
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // setUserVisibleHint also registers, and EventBus throws if the same subscriber registers
        // twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        // getArguments() must not be null here; a missing "personal" key gives 0, and then
        // initData never prefills.
        step = bundle.getInt("personal");
        linearLayoutManager = new LinearLayoutManager(activity);
        personalInfoFragment2Adapter = new PersonalInfoFragment2Adapter(activity);
        rlvInformation.setLayoutManager(linearLayoutManager);
        rlvInformation.setAdapter(personalInfoFragment2Adapter);

        gridLayoutManager = new GridLayoutManager(activity, 2);
        personlInfoFragment2UploadPicAdapter = new PersonlInfoFragment2UploadPicAdapter(activity);
        rlvUploadPic.setLayoutManager(gridLayoutManager);
        rlvUploadPic.setAdapter(personlInfoFragment2UploadPicAdapter);

        uploadPicManager = new UploadPicManager(activity, this, 9, true);
        uploadPicManager.setImageTYPE("oversea-userinfo");
        // Runs last because it pushes rows and photos into both adapters created above.
        initData();
    }


    /**
     * Replaced, not appended to, by each successful upload event; uploadHandler pairs them index
     * by index into loadImgBeanList.
     */
    ArrayList<String> uploadFileIds = new ArrayList<>();
    ArrayList<String> uploadFileUrls = new ArrayList<>();
    /**
     * Photos shown in the grid: saved ones carry upload id "-1", new ones the server file id; the
     * grid cell at index size() is the add button.
     */
    private List<LoadImgBean> loadImgBeanList = new ArrayList<>();
    /**
     * Grant results of the latest request 1020, compared as a whole against the manager's expected
     * count.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    private String path = "";
    /**
     * Form rows; each row's logo is both the tag used to find it and, except for the area row, the
     * key it is sent under.
     */
    private List<InfoPersonalInfoBean2> mData = new ArrayList<>();

    /**
     * Rebuilds rows and photos from scratch; the clears first stop repeated calls from the init
     * events from duplicating rows or photos.
     */
    private void initData() {
        mData.clear();
        loadImgBeanList.clear();
        uploadFileUrls.clear();
        uploadFileIds.clear();
        // With an "all" block, type comes from its country and commit is hidden when is_check is
        // 2; without it the photo adapter gets "2" but the type field keeps its earlier value, so
        // a type set by IdentityAreaEvent still picks the blank rows below.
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

        // Prefill needs step 8 and a second step entry flagged is_finish 1; the 1 < size() test
        // keeps get(1) in range, so a one-entry step list falls through to the blank form.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null &&
                Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                && step == 8 && 1 < Constants.infoNewAreaBeanS.getData().getStep().size() &&
                Constants.infoNewAreaBeanS.getData().getStep().get(1).getIs_finish() == 1) {
            // Every prefilled value falls back to "" when the saved field is null or empty.
            if ("2".equals(Constants.infoNewAreaBeanS.getData().getAll().getCountry())) {
                mData.add(new InfoPersonalInfoBean2("country_name", "Country(国家)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCountry_name()) && Constants.infoNewAreaBeanS.getData().getAll().getCountry_name() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getCountry_name() : "", "Country", ADDRESS_SELECT_TYPE_2));
                mData.add(new InfoPersonalInfoBean2("province", "State/Province/Region(省份)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getProvince()) && Constants.infoNewAreaBeanS.getData().getAll().getProvince() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getProvince() : "", "State/Province/Region", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("city", "City(城市)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCity()) && Constants.infoNewAreaBeanS.getData().getAll().getCity() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getCity() : "", "City", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("true_name", "Full Name(姓名)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getTrue_name()) && Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() : "", "Full Name", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_type", "ID Type(证件类型)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_type()) && Constants.infoNewAreaBeanS.getData().getAll().getId_type() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getId_type() : "", "ID Type", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_number", "ID Number(证件号码)", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_number()) && Constants.infoNewAreaBeanS.getData().getAll().getId_number() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getId_number() : "", "ID Number", ADDRESS_SELECT_TYPE_1));
            } else {
                // Display text is province plus a space, then city and district joined with no
                // separator; province A, city B and district C give "A BC", and a missing province
                // drops its space.
                mData.add(new InfoPersonalInfoBean2("address_area", "所在区域",
                        ((!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getProvince()) && Constants.infoNewAreaBeanS.getData().getAll().getProvince() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getProvince() + " " : "") +
                                ((!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getCity()) && Constants.infoNewAreaBeanS.getData().getAll().getCity() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getCity() + "" : "") +
                                ((!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getDistrict()) && Constants.infoNewAreaBeanS.getData().getAll().getDistrict() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getDistrict() : ""), "请选择区域", ADDRESS_SELECT_TYPE_2));
                // The saved area is what the submit sends while the user does not pick it again.
                mData.get(0).setProvince(Constants.infoNewAreaBeanS.getData().getAll().getProvince());
                mData.get(0).setProvice_id(Constants.infoNewAreaBeanS.getData().getAll().getProvince_id());
                mData.get(0).setCity(Constants.infoNewAreaBeanS.getData().getAll().getCity());
                mData.get(0).setCity_id(Constants.infoNewAreaBeanS.getData().getAll().getCity_id());
                mData.add(new InfoPersonalInfoBean2("true_name", "真实姓名", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getTrue_name()) && Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getTrue_name() : "", "请输入真实姓名", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_type", "证件类型", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_type()) && Constants.infoNewAreaBeanS.getData().getAll().getId_type() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getId_type() : "", "请输入证件类型", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_number", "证件号码", (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getId_number()) && Constants.infoNewAreaBeanS.getData().getAll().getId_number() != null) ? Constants.infoNewAreaBeanS.getData().getAll().getId_number() : "", "请输入证件号码", ADDRESS_SELECT_TYPE_1));
            }
            // Saved image URLs enter the grid with upload id "-1"; uploads made here get their
            // server id in uploadHandler instead.
            if (Constants.infoNewAreaBeanS.getData().getAll().getImages_arr() != null && Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().size() > 0) {
                for (int i = 0; i < Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().size(); i++) {
                    loadImgBeanList.add(new LoadImgBean(Constants.infoNewAreaBeanS.getData().getAll().getImages_arr().get(i), "-1"));
                }
            }
        } else {
            // Blank form chosen by type alone; a null type falls to the four-row area layout with
            // Chinese labels.
            if ("2".equals(type)) {
                mData.add(new InfoPersonalInfoBean2("country_name", "Country(国家)", "", "Country", ADDRESS_SELECT_TYPE_2));
                mData.add(new InfoPersonalInfoBean2("province", "State/Province/Region(省份)", "", "State/Province/Region", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("city", "City(城市)", "", "City", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("true_name", "Full Name(姓名)", "", "Full Name", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_type", "ID Type(证件类型)", "", "ID Type", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_number", "ID Number(证件号码)", "", "ID Number", ADDRESS_SELECT_TYPE_1));
            } else {
                mData.add(new InfoPersonalInfoBean2("address_area", "所在区域", "", "请选择区域", ADDRESS_SELECT_TYPE_2));
                mData.add(new InfoPersonalInfoBean2("true_name", "真实姓名", "", "请输入真实姓名", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_type", "证件类型", "", "请输入证件类型", ADDRESS_SELECT_TYPE_1));
                mData.add(new InfoPersonalInfoBean2("id_number", "证件号码", "", "请输入证件号码", ADDRESS_SELECT_TYPE_1));
            }
        }
        // Each adapter is given the fragment's own list, so later in-place edits show after
        // notifyDataSetChanged.
        personlInfoFragment2UploadPicAdapter.setData(loadImgBeanList);
        personalInfoFragment2Adapter.setCountryIdData(type);
        personalInfoFragment2Adapter.setData(mData);
        if ("2".equals(type)) {
            tvUploadPic.setText("Upload Photoid（证件上传）");
        } else {
            tvUploadPic.setText("证件上传");
        }
    }


    @Override
    protected void initEvent(View rootView, Bundle savedInstanceState) {
        super.initEvent(rootView, savedInstanceState);
        personlInfoFragment2UploadPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on the trailing add cell starts a photo pick, blocked under the same
                // is_check == 2 condition that hides commit.
                if (position == loadImgBeanList.size()) {
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                        return;
                    }
                    uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                } else {//点击图片把，图片给放大
                    // Other cells open a full-screen preview of the whole photo list at the tapped
                    // index.
                    Intent intent = new Intent(activity, BigPicpPreviewActivity.class);
                    intent.putExtra("picStrList", (Serializable) loadImgBeanList);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(int pos, View v) {

            }
        });

        personalInfoFragment2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Hides the keyboard before a picker opens over the form.
                Util.hideKeyBoard2(activity);
                if (TextUtils.equals("address_area", mData.get(position).getLogo())) {
                    // The picker is seeded with the row's current province and city;
                    // getAddLocationEvent is the handler that writes an AddLocationEvent into this
                    // row, as getCityPhoneEvent does for the country row.
                    AddressManager.showPickerView((BaseActivity) activity, 3, "", mData.get(position).getProvince(), mData.get(position).getCity(), "");
                } else if (TextUtils.equals("country_name", mData.get(position).getLogo())) {
                    //选择国家的列表
                    startActivity(new Intent(activity, PhoneBelongingActivity.class)
                            .putExtra("selectCountry", true));
                }
            }

            @Override
            public void onItemClick(int pos, View v) {

            }
        });

    }


    /**
     * Second half of the photo flow: acts only on type 5 while isShow is set; select_type 1
     * uploads as a gallery pick and 3 as a camera shot, matching the request codes in
     * onActivityResult, and any other value toasts and drops the loading indicator.
     */
    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew infoAulDentEvent) {
        if (infoAulDentEvent != null && infoAulDentEvent.type == 5 && isShow) {
            showLoading();
            switch (infoAulDentEvent.select_type) {
                case 1://图库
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

    @Subscribe
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        // Loading is hidden for every upload event, including ones this fragment does not consume.
        hideLoading();
        // Only a type 9 event arriving while isShow is set is taken; clearing isShow makes a
        // second event for the same pick be ignored.
        if (uploadPicEventBean != null && uploadPicEventBean.type == 9 && isShow) {
            isShow = false;
            if (uploadPicEventBean.isSuccess) {
                uploadFileIds = uploadPicEventBean.fileIdList;
                uploadFileUrls = uploadPicEventBean.fileUrllist;
                // Success is handed to uploadHandler instead of changing the grid here.
                uploadHandler.sendEmptyMessage(9);
            } else {
                Util.showTextBToast(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            // The manager's connection is closed after every event, taken or not.
            uploadPicManager.destroyConn();
        }
    }


    /**
     * Bound to the looper of the thread that builds the fragment; message 9 appends the uploaded
     * URL and id pairs to the grid.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 9) {
                // Pairs are added only when both lists have the same length; two URLs with one id
                // add nothing.
                if (uploadFileUrls.size() == uploadFileIds.size()) {
                    for (int i = 0; i < uploadFileUrls.size(); i++) {
                        loadImgBeanList.add(new LoadImgBean(uploadFileUrls.get(i), uploadFileIds.get(i)));
                    }
                    personlInfoFragment2UploadPicAdapter.setData(loadImgBeanList);
                }
            }

        }
    };

    /**
     * First half of the photo flow: any result other than RESULT_OK is ignored; request 1 reads a
     * gallery pick and 3 the camera shot at the manager's take-image URI.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Activity activity = this.activity;
        if (resultCode != Activity.RESULT_OK)
            return;
        // Set before decoding so infoAulDentEvent and uploadStatus will act; each null-bitmap
        // branch clears it again.
        isShow = true;
        switch (requestCode) {
            case 1://图库
                Bitmap imgBitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                if (imgBitmap == null) {
                    isShow = false;
                    return;
                }
                // The sticky post delivers the bitmap and source code to subscribers even when
                // they register after it, as the just-started activity does.
                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 5));
                EventBus.getDefault().postSticky(new InfoAulDentEvent(imgBitmap, 1, 1));
                break;
            case 3://拍照
                Bitmap photoBitmap = SaveUtils.getPhotoBitmap(activity, uploadPicManager.getTakeImgUri());
                if (photoBitmap == null) {
                    isShow = false;
                    return;
                }
                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 5));
                EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 3));
                break;
        }
    }


    /**
     * Called only after fillFormData returns false, so hashMap holds a full body.
     */
    @SuppressLint("CheckResult")
    private void commitData() {
        // The map is turned into JSON and parsed back into OverseaUserinfo, a map that keeps every
        // key written in fillFormData.
        OverseaUserinfo overseaUserinfo = JSON.parseObject(JSON.toJSONString(hashMap), OverseaUserinfo.class);
        // The dialog opened here is closed in both the success and error callbacks.
        showLoadingDialog(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getContext())
                .userInfoChoseArea(overseaUserinfo)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean baseResponse) throws Exception {
                        hideLoading();
                        if (baseResponse.isStatus()) {
                            Util.showTextBToast2(App.INSTANCE, "信息提交成功");
                            // Same guard as initData's prefill test, so marking entry 1 finished
                            // makes a later initData show the submitted values.
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && step == 8 && 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(1).setIs_finish(1);
                            }
                            // Posted only when the server reports success; a false status shows
                            // the server's message instead.
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            showError(baseResponse.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network and parse failures become a readable message through
                        // HttpFailResponse.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PersonalInfoFragmentNew.this));
                    }
                });
    }

    /**
     * Returns true when the form is not ready, so onClick stops; for type "2" with an empty city
     * it toasts "please input city" and returns true, leaving hashMap part-filled until the next
     * call clears it.
     */
    private boolean fillFormData() {
        hashMap.clear();
        if ("2".equals(type) || "3".equals(type)) {
            if ("2".equals(type)) {
                for (int i = 0; i < mData.size(); i++) {
                    // The first empty row ends the scan, so at most one message is shown.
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
                    // For this form every row is sent under its own logo.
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
                    // The area row is sent as four keys instead of under its logo; an empty
                    // province or city name becomes a single space.
                    if ("address_area".equals(mData.get(i).getLogo())) {
                        hashMap.put("province", (!TextUtils.isEmpty(mData.get(i).getProvince()) && mData.get(i).getProvince() != null) ? mData.get(i).getProvince() : " ");
                        hashMap.put("city", (!TextUtils.isEmpty(mData.get(i).getCity()) && mData.get(i).getCity() != null) ? mData.get(i).getCity() : " ");
                        // The ids are turned into strings by concatenation.
                        hashMap.put("province_id", "" + mData.get(i).getProvice_id());
                        hashMap.put("city_id", "" + mData.get(i).getCity_id());
                    } else {
                        hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                    }
                }
            }
            // The type string is sent with the fields so the body states which form it came from.
            hashMap.put("type", type);

            List<String> upload_url = new ArrayList<>();

            // Rows with an empty upload id are left out.
            for (int i = 0; i < loadImgBeanList.size(); i++) {
                if (!TextUtils.isEmpty(loadImgBeanList.get(i).getUploadId()) && loadImgBeanList.get(i).getUploadId() != null && loadImgBeanList.get(i).getUploadId() != "-1") {
                    upload_url.add(loadImgBeanList.get(i).getUploadId());
                }
            }

            // The ids go in as a String array under "upload_url"; an empty grid sends an empty
            // array.
            String[] upload_urls = new String[upload_url.size()];
            for (int i = 0; i < upload_url.size(); i++) {
                upload_urls[i] = upload_url.get(i);
            }
            hashMap.put("upload_url", upload_urls);
            return false;
        }
        // Reached for any type other than "2" or "3", null included.
        Util.showTextBToast2(App.INSTANCE, "请重新选择身份区域");
        return true;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_commit) {
            // fillFormData returns true on failure, so the request is sent only on false.
            if (!fillFormData()) {
                commitData();
            }
        }
    }

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent addLocationEvent) {
        if (addLocationEvent != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("address_area".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(addLocationEvent.province + " " + addLocationEvent.city);
                    mData.get(i).setProvince(addLocationEvent.province);
                    mData.get(i).setProvice_id(addLocationEvent.province_id);
                    mData.get(i).setCity(addLocationEvent.city);
                    mData.get(i).setCity_id(addLocationEvent.city_id);
                    break;
                }
            }
            personalInfoFragment2Adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent city) {
        if (city != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("country_name".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(city.country);
                    personalInfoFragment2Adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }


    @Subscribe
    public void initDataEvent2(IdentityAreaEvent initDataEvent) {
        if (initDataEvent != null) {
            type = initDataEvent.type;
            initData();
        }
    }


    @Subscribe
    public void initDataEvent(InfoInitDataEvent initDataEvent) {
        if (initDataEvent != null) {
            initData();
        }
    }


    /**
     * Unregisters, drops pending upload messages so none reach the grid after destroy, and closes
     * the upload connection.
     */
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

    /**
     * On becoming visible the fragment unregisters and then registers again; when hidden it closes
     * the upload connection and drops pending upload messages.
     */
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

    /**
     * Request 1020 acts only when the number of results equals the manager's expected count: all
     * granted opens the picture dialog, otherwise the permission dialog; an empty result array
     * changes nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int j : grantResults) {
                        mRequestPermissionResult.add(j);
                    }
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        boolean result = EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult);
                        if (result) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }


}
