/*
 * Runs one step of an identity-collection flow: the user uploads the front, back and handheld
 * photos of an ID card, text recognition fills the card fields, the user corrects sex, expiry date
 * and region in pickers, and the whole set is submitted. Tapping a grid cell records its index in
 * positionS and opens the camera or gallery through UploadPicManager. Front and back pictures go
 * through InformationAuIdentActivity before upload, while the handheld picture uploads directly.
 * The upload result arrives as an UploadPicEventBean and passes through uiHandler into
 * postPicData, which runs recognition. Every path shares positionS, isShow, the three upload ids
 * and the field lists, and the value "1" in an upload id marks an image the server already holds.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoIdCardCaseActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalIdCardInfoAdapter;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.PersonalInfoAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.commonutil.autoSdkUtils.SaveUtils;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.adapter.InfoCollectionAuditDialog;
import com.example.commonlib.eventbus.InfoAulDentEvent;
import com.example.commonlib.eventbus.InfoAulDentEventNew;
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
 * Subscribes to EventBus from initViews or setUserVisibleHint and unsubscribes in onDestroy, and
 * reads its step number from the "personal" argument, so it must be created with arguments.
 */
public class PersonalInfoFragment extends BaseFragment {
    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.llt_pid_card_info)
    View lltIdCardInfo;
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;

    /**
     * Built in initViews with image type "idcard". Its connection is closed after every handled
     * upload result, when the fragment is hidden and in onDestroy.
     */
    private UploadPicManager uploadPicManager;
    /**
     * Collects grant results for request code 1020. The dialog choice is made only when their
     * count equals uploadPicManager.mRequestPermissionCount.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private boolean isVisibleToUser;
    /**
     * File ids of the last upload, of which index 0 goes to postPicData. The field is static, so
     * all instances of this fragment share it, and onEvent replaces it with the event's own list.
     */
    private static ArrayList<String> stringArrayListExtra = new ArrayList<>();
    /**
     * File URLs of the last upload. uiHandler shows index 0 as the picture of the active grid
     * cell.
     */
    private ArrayList<String> stringArrayListExtra1 = new ArrayList<>();
    /**
     * The four grid cells, with indexes 0 to 3 holding front, back, handheld and sample and types
     * 1 to 4. The index checks on positionS in postPicData and onActivityResult rely on this
     * order.
     */
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();
    /**
     * Request body for putUserIdCardInfo. Code here only adds or overwrites entries, so a key
     * written on an earlier commit attempt stays in the map.
     */
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    /**
     * Fields read from the front side, keyed name, sex, num and address, in that order.
     */
    private List<InfoMyCertificateBean> idCardPositionList = new ArrayList<>();
    /**
     * Fields read from the back side, keyed issue, id_card_date, userAddress and contact_address.
     */
    private List<InfoMyCertificateBean> idCardReveseList = new ArrayList<>();
    /**
     * Front fields followed by back fields. This list backs personalIdCardInfoAdapter, so picker
     * callbacks and item clicks index straight into it by adapter position.
     */
    private List<InfoMyCertificateBean> idCardAllList = new ArrayList<>();
    /**
     * Passed unchanged as the path argument to every UploadPicManager upload call.
     */
    private String path = "";

    /**
     * Grid index of the cell whose photo is being handled, with -1 meaning none. onEvent ignores
     * upload results while it is -1, and it is reset on each tap and whenever the fragment becomes
     * visible.
     */
    private int positionS = -1;
    /**
     * The three upload ids share one meaning. Empty means nothing is uploaded, "1" means initData
     * found an image already on the server, and any other value is a file id from a fresh upload
     * that commit sends as the matching url field.
     */
    private String id_card_face_upload_id = "";
    private String id_card_back_upload_id = "";

    private String hold_id_card_upload_id = "";
    /**
     * The side sent to recognition, 1 for front and 2 for back. postPicData sets it and its
     * callback reads it to decide which field list to refill.
     */
    private int image_type;

    /**
     * Both times are seconds since the epoch held as strings. The end time is required for commit
     * and comes from server data, the recognition result or the date picker.
     */
    private String id_card_start_time = "";
    private String id_card_end_time = "";
    /**
     * 1-based step number. The code indexes the cached step list with step - 1, so step 1 reads
     * element 0, and the same number is sent with the commit.
     */
    private int step;
    /**
     * Set true only in onActivityResult, and it gates both InfoAulDentEventNew and
     * UploadPicEventBean handling. onEvent clears it on the first matching result, so one picture
     * result is processed once.
     */
    private boolean isShow;

    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (stringArrayListExtra1 != null && stringArrayListExtra != null && stringArrayListExtra1.size() > 0 && stringArrayListExtra.size() > 0 && positionS >= 0 && positionS < mData.size() && mData.size() > 0) {
                    mData.get(positionS).setIvPic(stringArrayListExtra1.get(0));
                    personalInfoAdapter.notifyDataSetChanged();
                    // The cell's content label, such as "人像面" for cell 0, is passed as type_icon,
                    // and postPicData accepts it only when it agrees with positionS.
                    postPicData(stringArrayListExtra.get(0), mData.get(positionS).getContent());
                } else {
                    Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_573));
                    hideLoading();
                }
            }
        }
    };

    @OnClick({R.id.tv_commit, R.id.llt_audit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitPerSonalInfo();
                break;
            case R.id.llt_audit_info:
                new InfoCollectionAuditDialog().showDialog(mActivity, ((FragmentActivity) mActivity).getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void commitPerSonalInfo() {
        if (TextUtils.isEmpty(id_card_face_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_574));
            return;
        } else if (TextUtils.isEmpty(id_card_back_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传身份证背面照");
            return;
        } else if (TextUtils.isEmpty(hold_id_card_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传手持身份证照");
            return;
        } else {
            // An id of "1" means the image came from the server in initData, so its url key is
            // left out and only freshly uploaded file ids are sent.
            if (!TextUtils.equals("1", id_card_face_upload_id)) {
                idCardPositionHashMap.put("id_card_face_upload_url", id_card_face_upload_id);
            }
            if (!TextUtils.equals("1", id_card_back_upload_id)) {
                idCardPositionHashMap.put("id_card_back_upload_url", id_card_back_upload_id);
            }
            if (!TextUtils.equals("1", hold_id_card_upload_id)) {
                idCardPositionHashMap.put("hold_id_card_upload_url", hold_id_card_upload_id);
            }
            // Translates the display keys into request keys. The id_card_date and userAddress
            // entries are not copied, because the date comes from id_card_end_time and the region
            // from the province, city and district fields.
            for (int i = 0; i < idCardAllList.size(); i++) {
                String key = idCardAllList.get(i).getKey();
                if ("name".equals(key)) {
                    idCardPositionHashMap.put("username", idCardAllList.get(i).getValues());
                } else if ("sex".equals(key)) {
                    // The sex value is shown as text, so "男" is sent as "1", "女" as "2" and
                    // anything else as an empty string, which then fails the sex check below.
                    if (TextUtils.equals("男", idCardAllList.get(i).getValues().toString())) {
                        idCardPositionHashMap.put("sex", "1");
                    } else if (TextUtils.equals("女", idCardAllList.get(i).getValues().toString())) {
                        idCardPositionHashMap.put("sex", "2");
                    } else {
                        idCardPositionHashMap.put("sex", "");
                    }
                } else if ("num".equals(key)) {
                    idCardPositionHashMap.put("id_card_no", idCardAllList.get(i).getValues());
                } else if ("address".equals(key)) {
                    idCardPositionHashMap.put("id_card_addr", idCardAllList.get(i).getValues());
                } else if ("issue".equals(key)) {
                    idCardPositionHashMap.put("id_card_issue", idCardAllList.get(i).getValues());
                } else if ("contact_address".equals(key)) {
                    idCardPositionHashMap.put("contact_address", idCardAllList.get(i).getValues() != null ? idCardAllList.get(i).getValues() : "");
                }
            }
            // Each check is tried only after the one before it passes, so exactly one toast
            // appears. For example, with a name present and sex blank, only the sex message is
            // shown.
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("username"))) || idCardPositionHashMap.get("username") == null) {
                Util.showTextBToast2(App.INSTANCE, "真实姓名不能为空");
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("sex"))) || idCardPositionHashMap.get("sex") == null) {
                Util.showTextBToast2(App.INSTANCE, "性别不能为空");
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_no"))) || idCardPositionHashMap.get("id_card_no") == null) {
                Util.showTextBToast2(App.INSTANCE, "身份证号码不能为空");
            } else if (TextUtils.isEmpty(id_card_end_time)) {
                Util.showTextBToast2(App.INSTANCE, "身份证有效期不能为空");
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_addr"))) || idCardPositionHashMap.get("id_card_addr") == null) {
                Util.showTextBToast2(App.INSTANCE, "身份证地址不能为空");
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_issue"))) || idCardPositionHashMap.get("id_card_issue") == null) {
                Util.showTextBToast2(App.INSTANCE, "发证机关不能为空");
            } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                Util.showTextBToast2(App.INSTANCE, "省市区不能为空");
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("contact_address"))) || idCardPositionHashMap.get("contact_address") == null) {
                Util.showTextBToast2(App.INSTANCE, "详细地址不能为空");
            } else {
                // These values are added only after validation passes, so a rejected attempt
                // leaves the earlier region and step values in the map.
                idCardPositionHashMap.put("id_card_end_time", id_card_end_time);
                idCardPositionHashMap.put("province", province);
                idCardPositionHashMap.put("province_id", province_id);
                idCardPositionHashMap.put("city", city);
                idCardPositionHashMap.put("city_id", city_id);
                idCardPositionHashMap.put("district", district);
                idCardPositionHashMap.put("district_id", district_id);
                idCardPositionHashMap.put("step", step);
                showLoading();
                RetrofitManager.build(getContext())
                        .putUserIdCardInfo(idCardPositionHashMap)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<InfoExtractBoolBean>() {
                            @Override
                            public void accept(InfoExtractBoolBean bean) throws Exception {
                                hideLoading();
                                // On success the cached step at index step - 1 is marked finished,
                                // so a later initData shows the stored data, and InfoJumpStapEvent
                                // is posted for whoever moves the flow on.
                                if (bean.isStatus()) {
                                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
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
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PersonalInfoFragment.this));
                            }
                        });
            }
        }
    }

    /**
     * Region names and codes, filled either from server data in initData or from the address
     * picker. The codes are found by reverse lookup in cityCodeMap.
     */
    private String province_id = "";
    private String province = "";
    private String city_id = "";
    private String city = "";
    private String district = "";
    private String district_id = "";

    /**
     * Builds the screen in one of two modes. If the cached step at index step - 1 is finished, it
     * fills the grid and fields from the server's "all" data; otherwise it shows four empty cells
     * and hides the field panel and the commit button. It is called from initViews and on
     * InfoInitDataEvent.
     */
    private void initData() {
        MLog.e("3", positionS);
        // Every link in the chain is checked before use. For step = 2 the step list needs at least
        // two entries and element 1 must have is_finish equal to 1.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
            lltIdCardInfo.setVisibility(View.VISIBLE);
            mData.clear();
            idCardPositionList.clear();
            idCardReveseList.clear();
            idCardAllList.clear();
            InfoGetBean.DataBeanX.AllBean data = Constants.infoNewAreaBeanS.getData().getAll();
            // Returning here skips the grid adapter update at the end of the method.
            if (data == null) {
                return;
            }
            // A picture value containing "http" is kept as it is, null becomes an empty string,
            // and any other value is treated as a path and given a fixed host prefix.
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_positive,
                    (data.getId_card_face_img() != null && (data.getId_card_face_img().contains("http")||data.getId_card_face_img().contains("https")))?data.getId_card_face_img():(data.getId_card_face_img()==null?"":"http://storage.example"+data.getId_card_face_img()),
                    "点击上传",
                    "人像面",
                    1));
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_reverse, (data.getId_card_back_img() != null && (data.getId_card_back_img().contains("http")||data.getId_card_back_img().contains("https")))?data.getId_card_back_img():(data.getId_card_back_img()==null?"":"http://storage.example"+data.getId_card_back_img()), "点击上传", "国徽面", 2));
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_handheld, (data.getHold_id_card_img() != null && (data.getHold_id_card_img().contains("http")||data.getHold_id_card_img().contains("https")))?data.getHold_id_card_img():(data.getHold_id_card_img()==null?"":"http://storage.example"+data.getHold_id_card_img()), "点击上传", "手持身份证", 3));
            mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_case, "", "点击上传", "点击查看拍摄样例", 4));
            idCardPositionList.add(new InfoMyCertificateBean("name", data.getUsername()));
            // The server sex code 1 is shown as "男", 2 as "女" and any other value as blank, which
            // mirrors the mapping in commitPerSonalInfo.
            if (data.getSex() == 1) {
                idCardPositionList.add(new InfoMyCertificateBean("sex", "男"));
            } else if (data.getSex() == 2) {
                idCardPositionList.add(new InfoMyCertificateBean("sex", "女"));
            } else {
                idCardPositionList.add(new InfoMyCertificateBean("sex", ""));
            }
            idCardPositionList.add(new InfoMyCertificateBean("num", data.getId_card_no()));
            idCardPositionList.add(new InfoMyCertificateBean("address", data.getId_card_addr()));
            idCardReveseList.add(new InfoMyCertificateBean("issue", data.getId_card_issue()));
            // The stored end time is parsed as seconds and formatted by VeDate.stampToDate2 for
            // display.
            idCardReveseList.add(new InfoMyCertificateBean("id_card_date", VeDate.stampToDate2(Long.valueOf(data.getId_card_end_time()))));
            // Joins the non-empty parts with dashes. For example, province "A", an empty city and
            // district "C" give "A-C", and all-empty parts give "".
            idCardReveseList.add(new InfoMyCertificateBean("userAddress", (TextUtils.isEmpty(data.getProvince()) || data.getProvince() == null ? "" : (data.getProvince() + "-")) + (TextUtils.isEmpty(data.getCity()) || data.getCity() == null ? "" : (data.getCity() + "-")) + (TextUtils.isEmpty(data.getDistrict()) || data.getDistrict() == null ? "" : data.getDistrict())));
            idCardReveseList.add(new InfoMyCertificateBean("contact_address", data.getContact_address()));
            // Marks each image that already exists on the server with "1", so commit's upload
            // check passes without a new upload and the url key is left out.
            if (!TextUtils.isEmpty(data.getId_card_face_img()) && data.getId_card_face_img() != null) {
                id_card_face_upload_id = "1";
            }
            if (!TextUtils.isEmpty(data.getId_card_back_img()) && data.getId_card_back_img() != null) {
                id_card_back_upload_id = "1";
            }
            if (!TextUtils.isEmpty(data.getHold_id_card_img()) && data.getHold_id_card_img() != null) {
                hold_id_card_upload_id = "1";
            }
            // Converted with + "" because every time and id is held as a string.
            id_card_start_time = data.getId_card_start_time() + "";
            id_card_end_time = data.getId_card_end_time() + "";
            province = data.getProvince();
            city = data.getCity();
            district = data.getDistrict();
            province_id = data.getProvince_id() + "";
            city_id = data.getCity_id() + "";
            district_id = data.getDistrict_id() + "";
            // A check value of 2 hides the commit button, and every other value shows it.
            if (data.getIs_check() == 2) {
                mTvCommit.setVisibility(View.GONE);
            } else {
                mTvCommit.setVisibility(View.VISIBLE);
            }
            // Front fields come before back fields, the same order postPicData uses, so adapter
            // positions line up with the list keys.
            idCardAllList.addAll(idCardPositionList);
            idCardAllList.addAll(idCardReveseList);
            personalIdCardInfoAdapter.setData(idCardAllList);
        } else {
            // With no finished step, the panel and the commit button stay hidden until both sides
            // have been recognised.
            lltIdCardInfo.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            initPicData();
        }
        // Both modes end by refreshing the grid with mData.
        personalInfoAdapter.setData(mData);
    }

    /**
     * Scratch lists reused while initJsonData builds each province and city entry.
     */
    ArrayList<String> cityNames;
    ArrayList<ArrayList<String>> districtLists;
    ArrayList<String> districtNames;
    /**
     * Maps area codes to names in three shapes: a province code maps to "P", a city code to "P-C"
     * and a district code to "P-C-D". The address picker tells them apart by the number of
     * dash-separated parts.
     */
    private Map<String, String> cityCodeMap = new HashMap<>();

    /**
     * Builds the three parallel picker lists, so options2Items.get(i) holds the cities of province
     * i and options3Items.get(i).get(j) holds the districts of city j. Null or empty input returns
     * early and keeps the earlier lists.
     */
    private void initJsonData(InfoNewAreaBean beans) {
        if (beans == null || beans.getData() == null || beans.getData().size() == 0) {
            return;
        }
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityCodeMap.clear();
        for (int i = 0; i < beans.getData().size(); i++) {
            InfoNewAreaBean.DataBean bean = beans.getData().get(i);
            options1Items.add(bean);
            cityCodeMap.put(bean.getProvince_code(), bean.getProvince_name());
            if (bean == null || bean.getChild() == null || bean.getChild().size() == 0) {
                // no cities: a single "" city with a single "" district keeps the lists aligned
                cityNames = new ArrayList<>();
                cityNames.add("");
                options2Items.add(cityNames);
                districtLists = new ArrayList<>();
                districtNames = new ArrayList<>();
                districtNames.add("");
                districtLists.add(districtNames);
                options3Items.add(districtLists);
            } else {
                // Each city gets its own district list, with a "" placeholder when it has none, so
                // options3Items.get(i).get(j) exists for every valid city index j.
                cityNames = new ArrayList<>();
                districtLists = new ArrayList<>();
                for (int j = 0; j < bean.getChild().size(); j++) {
                    InfoNewAreaBean.DataBean.ChildBeanX beanX = bean.getChild().get(j);
                    cityNames.add(beanX.getCity_name());
                    // The city value is stored as "province-city", two dash-separated parts.
                    cityCodeMap.put(beanX.getCity_code(), bean.getProvince_name() + "-" + beanX.getCity_name());
                    districtNames = new ArrayList<>();
                    if (beanX == null || beanX.getChild() == null || beanX.getChild().size() == 0) {
                        districtNames.add("");
                    } else {
                        for (int k = 0; k < beanX.getChild().size(); k++) {
                            InfoNewAreaBean.DataBean.ChildBeanX.ChildBean bb = beanX.getChild().get(k);
                            districtNames.add(bb.getDistrict_name());
                            // The district value is stored as "province-city-district", three
                            // dash-separated parts.
                            cityCodeMap.put(bb.getDistrict_code(), bean.getProvince_name() + "-" + beanX.getCity_name() + "-" + bb.getDistrict_name());
                        }
                    }
                    districtLists.add(districtNames);
                }
                // Districts and cities are appended together for each province, which keeps all
                // three lists the same length.
                options3Items.add(districtLists);
                options2Items.add(cityNames);
            }
        }
    }

    /**
     * Resets the grid to four empty cells. Types 1 to 3 start a photo upload when tapped, and type
     * 4 opens the sample screen.
     */
    private void initPicData() {
        mData.clear();
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_positive, "", "点击上传", "人像面", 1));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_reverse, "", "点击上传", "国徽面", 2));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_handheld, "", "点击上传", "手持身份证", 3));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_case, "", "点击上传", "点击查看拍摄样例", 4));
    }

    @SuppressLint("CheckResult")
    private void postPicData(final String id_card_face_upload_id, String type_icon) {
        if ("人像面".equals(type_icon) && positionS == 0) {
            this.id_card_face_upload_id = id_card_face_upload_id;
            image_type = 1;
            idCardPositionList.clear();
        } else if ("国徽面".equals(type_icon) && positionS == 1) {
            this.id_card_back_upload_id = id_card_face_upload_id;
            image_type = 2;
            idCardReveseList.clear();
        } else if ("手持身份证".equals(type_icon) && positionS == 2) {
            hold_id_card_upload_id = id_card_face_upload_id;
            hideLoading();
            return;
        }
        // Sends the file id and side to recognition. The callback refills the side selected by
        // image_type.
        RetrofitManager.build(getContext())
                .postPaperOcr(id_card_face_upload_id, image_type)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoCertificateBean>() {
                    @Override
                    public void accept(InfoCertificateBean infoCertificateBean) throws Exception {
                        hideLoading();

                        if (infoCertificateBean.isStatus()) {
                            // The merged list is rebuilt from both side lists after the new side's
                            // fields are added, front first.
                            idCardAllList.clear();
                            if (image_type == 1) {
                                idCardPositionList.add(new InfoMyCertificateBean("name", infoCertificateBean.getData().getName()));
                                idCardPositionList.add(new InfoMyCertificateBean("sex", infoCertificateBean.getData().getSex()));
                                idCardPositionList.add(new InfoMyCertificateBean("num", infoCertificateBean.getData().getNum()));
                                idCardPositionList.add(new InfoMyCertificateBean("address", infoCertificateBean.getData().getAddress()));
                            } else if (image_type == 2) {
                                idCardReveseList.add(new InfoMyCertificateBean("issue", infoCertificateBean.getData().getIssue()));
                                // The recognised end date is parsed as seconds for display, and
                                // the raw string is kept below for commit.
                                idCardReveseList.add(new InfoMyCertificateBean("id_card_date", VeDate.stampToDate2(Long.valueOf(infoCertificateBean.getData().getEnd_date()))));
                                idCardReveseList.add(new InfoMyCertificateBean("userAddress", (TextUtils.isEmpty(infoCertificateBean.getData().getProvince()) || infoCertificateBean.getData().getProvince() == null ? "" : (infoCertificateBean.getData().getProvince() + "-")) + (TextUtils.isEmpty(infoCertificateBean.getData().getCity()) || infoCertificateBean.getData().getCity() == null ? "" : (infoCertificateBean.getData().getCity() + "-")) + (TextUtils.isEmpty(infoCertificateBean.getData().getDistrict()) || infoCertificateBean.getData().getDistrict() == null ? "" : infoCertificateBean.getData().getDistrict())));
                                idCardReveseList.add(new InfoMyCertificateBean("contact_address", infoCertificateBean.getData().getContact_address()));
                                id_card_start_time = infoCertificateBean.getData().getStart_date();
                                id_card_end_time = infoCertificateBean.getData().getEnd_date();
                            }
                            idCardAllList.addAll(idCardPositionList);
                            idCardAllList.addAll(idCardReveseList);
                            // The panel and commit button appear only after both sides have
                            // fields. After a front-only upload, the back list is still empty and
                            // nothing changes on screen.
                            if (idCardPositionList.size() > 0 && idCardReveseList.size() > 0) {
                                mTvCommit.setVisibility(View.VISIBLE);
                                lltIdCardInfo.setVisibility(View.VISIBLE);
                                personalIdCardInfoAdapter.setData(idCardAllList);

                                // Posting delays the scroll until the next message loop, after the
                                // new rows are laid out. The target is the grid's top plus half
                                // its height plus 40dp.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + (recyclerView.getHeight() / 2) + Util.dip2px(App.INSTANCE, 40));
                                    }
                                });
                            }
                        } else {
                            showError(infoCertificateBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PersonalInfoFragment.this));
                    }
                });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_personal_info_layout, container, false);
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("身份证照片上传");
        mTvTContent.setText("拍摄照片时，手持身份证照片要确保面部的清晰与完整，身份证边框完整、字迹清晰、不能有遮挡。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实自己的身份信息");
        uploadPicManager = new UploadPicManager(mActivity, this, 1, true);
        uploadPicManager.setImageTYPE("idcard");
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(mActivity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 13), false));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(mActivity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);
        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        step = getArguments().getInt("personal");
        initJsonData(Constants.areaDataBeanNew);
        initData();
    }

    @Override
    protected void setListeners(View view, Bundle savedInstanceState) {
        super.setListeners(view, savedInstanceState);
        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // positionS is recorded before addPhoto, so the later activity result and upload
                // event are tied to this cell.
                positionS = -1;
                positionS = position;
                MLog.e("4", positionS);
                // The sample cell, type 4, opens InfoIdCardCaseActivity instead of the photo flow.
                if (mData.get(position).getType() != 4) {
                    uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                } else {
                    startActivity(new Intent(mActivity, InfoIdCardCaseActivity.class));
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only userAddress, sex and id_card_date open a picker, and the soft keyboard is
                // hidden first so the picker is not covered. Other keys do nothing here.
                if ("userAddress".equals(idCardAllList.get(position).getKey())) {
                    InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                    showPickerViewAddress(position);
                } else if ("sex".equals(idCardAllList.get(position).getKey())) {
                    InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                    showPickerView(position);
                } else if ("id_card_date".equals(idCardAllList.get(position).getKey())) {
                    InputMethodManager im = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                    showTimePickerView(position);
                }
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew event) {
        if (event != null && event.type == 2 && isShow) {
            showLoading();
            switch (event.select_type) {
                case 1:
                    uploadPicManager.choosePicUplaod(null, event.bitmap, path, false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(null, event.bitmap, path, false);
                    MLog.e("ffffff", "takePicUpload");
                    break;
                default:
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                    hideLoading();
                    break;
            }
        }
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent event) {
        if (event != null) {
            initData();
            MLog.e("infoInitDataEvent----123");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (positionS == 0 || positionS == 1) {
                isShow = true;
                switch (requestCode) {
                    case 3:
                        MLog.e("ffffff", "onActivityResulttakePicUpload");
                        Bitmap bitmap = SaveUtils.getPhotoBitmap(mActivity, uploadPicManager.getTakeImgUri());
                        if (bitmap == null) {
                            isShow = false;
                            return;
                        }
                        startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 2));
                        // Posted sticky so the activity started on the line above still gets the
                        // bitmap when it registers after the post.
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(bitmap, 1, 3));
                        break;
                    case 1:
                        Bitmap afterChosePicture = TakePictureAfterUtils.getInstance().getAfterChosePicture(mActivity, data);
                        if (afterChosePicture == null) {
                            isShow = false;
                            return;
                        }
                        startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 2));
                        EventBus.getDefault().postSticky(new InfoAulDentEvent(afterChosePicture, 1, 1));
                        break;
                    default:
                        break;
                }
            } else {
                isShow = true;
                showLoading();
                switch (requestCode) {
                    case 3:
                        uploadPicManager.takePicUpload(data, null, path, false);
                        break;
                    case 1:
                        uploadPicManager.choosePicUplaod(data, null, path, false);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Subscribe
    public void onEvent(UploadPicEventBean event) {
        if (event != null) {
            MLog.e("1", positionS);
            if (event.type == 1 && positionS != -1 && isShow) {
                isShow = false;
                if (!event.isSuccess) {
                    hideLoading();
                    Util.showTextBToast(App.INSTANCE, "上传图片失败", false);
                } else {
                    stringArrayListExtra.clear();
                    stringArrayListExtra1.clear();
                    // Re-uploading the front or back after both sides were recognised throws away
                    // all recognised fields and resets the grid. Both sides must then be
                    // recognised again before commit reappears.
                    if (positionS < 2 && idCardPositionList.size() > 0 && idCardReveseList.size() > 0) {
                        idCardPositionList.clear();
                        idCardReveseList.clear();
                        idCardAllList.clear();
                        personalIdCardInfoAdapter.setData(idCardAllList);
                        initPicData();
                        lltIdCardInfo.setVisibility(View.GONE);
                        mTvCommit.setVisibility(View.GONE);
                    }

                    // The event's lists are assigned directly, so later changes to them are seen
                    // here.
                    stringArrayListExtra = event.fileIdList;
                    stringArrayListExtra1 = event.fileUrllist;
                    MLog.e("infoInitDataEvent----123" + event.fileUrllist);
                    uiHandler.sendEmptyMessage(1);
                }
                if (uploadPicManager != null) {
                    uploadPicManager.destroyConn();
                }
            }
        }
    }

    //创建条件选择器
    private OptionsPickerView pvOptions;
    private TimePickerView pvCustomTime;
    /**
     * Choices for the sex picker, refilled on each opening so that index 0 is "男" and index 1 is
     * "女".
     */
    private ArrayList<String> dataList = new ArrayList<>();

    /**
     * desc: 性别选择器
     */

    private void showPickerView(final int position) {// 弹出选择器
        dataList.clear();
        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                idCardAllList.get(position).setValues(dataList.get(options1));
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        })
                .setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.WHITE)
                .setSubmitText("完成")
                .setLineSpacingMultiplier(3.0f)
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();
        dataList.add("男");
        dataList.add("女");
        pvOptions.setPicker(dataList);
        pvOptions.show();
    }

    /**
     * Filled by initJsonData in parallel: provinces, then cities by province, then districts by
     * city and province.
     */
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * desc: 城市地址
     */
    private OptionsPickerView pvOptionsAddress;

    /**
     * On selection, stores the names, shows "P-C-D" in the row and scans cityCodeMap for the
     * codes. For province "P", city "C" and district "D", the entry valued "P" gives province_id,
     * "P-C" gives city_id and "P-C-D" gives district_id.
     */
    private void showPickerViewAddress(final int position) {// 弹出选择器
        pvOptionsAddress = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                idCardAllList.get(position).setValues(province + "-" + city + "-" + district);
                personalIdCardInfoAdapter.notifyDataSetChanged();
                // A province value has no dash, so its single part never matches the two- or
                // three-part city and district tests.
                for (Map.Entry<String, String> stringStringEntry : cityCodeMap.entrySet()) {
                    if (province != null) {
                        if (province.equals(stringStringEntry.getValue())) {
                            province_id = stringStringEntry.getKey();
                        }
                    }
                    if (city != null) {
                        String[] split = stringStringEntry.getValue().split("-");
                        if (split.length == 2) {
                            if (TextUtils.equals(split[0], province) && TextUtils.equals(split[1], city)) {
                                city_id = stringStringEntry.getKey();
                            }
                        }
                    }
                    if (district != null) {
                        String[] split = stringStringEntry.getValue().split("-");
                        if (split.length == 3) {
                            if (TextUtils.equals(split[0], province) && TextUtils.equals(split[1], city) && TextUtils.equals(split[2], district)) {
                                district_id = stringStringEntry.getKey();
                            }
                        }
                    }
                }
            }
        })
                .setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(Color.WHITE)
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
                }).build();
        // With no area data, this call only requests it. requestAreaData fills the lists but does
        // not open the picker, so the next tap shows it.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            requestAreaData();
        } else {
            pvOptionsAddress.setPicker(options1Items, options2Items, options3Items);
            pvOptionsAddress.show();
        }
    }

    /**
     * Date-only picker for the ID card's end date, running from 1900-01-01 to 2100-01-01 and
     * opening on today. The custom finish button calls returnData, which fires onTimeSelect,
     * before dismissing, while cancel only dismisses.
     */
    private void showTimePickerView(final int position) {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        pvCustomTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //时间选择后回调
                id_card_end_time = date.getTime() / 1000 + "";
                idCardAllList.get(position).setValues(VeDate.stampToDate2(Long.valueOf(id_card_end_time)));
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_1))
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .build();
        pvCustomTime.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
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

    @SuppressLint("CheckResult")
    public void requestAreaData() {
        RetrofitManager.build(getContext())
                .getAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoNewAreaBean>() {
                    @Override
                    public void accept(InfoNewAreaBean areaNewBeans) throws Exception {
                        Constants.areaDataBeanNew = areaNewBeans;
                        initJsonData(areaNewBeans);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), PersonalInfoFragment.this));
                    }
                });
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
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            positionS = -1;
            MLog.e("2", positionS);
        } else {
            if (uploadPicManager != null) {
                uploadPicManager.destroyConn();
            }
            if (uiHandler != null) {
                uiHandler.removeCallbacksAndMessages(null);
            }
        }
    }
}
