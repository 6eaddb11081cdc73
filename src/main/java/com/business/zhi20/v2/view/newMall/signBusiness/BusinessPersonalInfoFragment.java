/*
 * Collects identity-card details for one step of a business signing flow and sends them to the
 * server. The user taps one of four tiles: front, back, handheld photo, or a sample screen. Front
 * and back images go through InformationAuIdentActivity by sticky events and come back as
 * InfoAulDentEventNew, while the handheld image is uploaded directly. UploadPicManager reports
 * each upload as an UploadPicEventBean, which reaches postPicData through the handler. There the
 * front and back images are sent for OCR, which fills the editable field list that
 * commitPerSonalInfo validates and submits. positionS, isShow, the three upload ids and the field
 * lists carry state between these asynchronous steps, so they must be set before each stage runs.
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
 * Fragment that owns the whole upload, recognize, edit and submit cycle; it is registered on
 * EventBus while it exists, and the events it receives only act when positionS and isShow match
 * the tile whose picture is in progress.
 */
public class BusinessPersonalInfoFragment extends BaseFragment {

    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;
    /**
     * Built in initView with request code 1 and image type "idcard"; its connection is released in
     * onDestroy, when the fragment becomes invisible, and after every upload result that onEvent
     * accepts.
     */
    private UploadPicManager uploadPicManager;
    /**
     * Grant codes from the last permission request with code 1020; they are compared by count with
     * uploadPicManager.mRequestPermissionCount before deciding which dialog to show.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Replaced wholesale by the URL list of an UploadPicEventBean; only its first entry is read,
     * as the thumbnail of the tapped tile.
     */
    private ArrayList<String> fileUrlList = new ArrayList<>();
    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The four photo tiles in fixed order: index 0 front, 1 back, 2 handheld, 3 sample; positionS
     * indexes this list and postPicData relies on the same order.
     */
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();
    /**
     * Request body for the submit call; it is filled by key on each commit attempt and is never
     * cleared, so keys from an earlier attempt stay unless overwritten.
     */
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    /**
     * Fields recognized from the front side: name, sex, num, address, in that order.
     */
    private List<InfoMyCertificateBean> idCardPositionList = new ArrayList<>();
    /**
     * Fields from the back side: issue, id_card_date, userAddress, contact_address, in that order.
     */
    private List<InfoMyCertificateBean> idCardReveseList = new ArrayList<>();
    /**
     * Front list followed by back list; this is what the field adapter shows, so a row position
     * from that adapter indexes straight into this list (for example, position 5 is id_card_date
     * when both sides are present).
     */
    private List<InfoMyCertificateBean> idCardAllList = new ArrayList<>();
    /**
     * Passed as the path argument of every upload call; nothing here assigns it.
     */
    private String path = "";
    /**
     * Index of the tapped tile, or -1 when none; it is reset to -1 whenever the fragment becomes
     * visible, and events arriving with -1 are ignored.
     */
    private int positionS = -1;
    private boolean isVisibleToUser;
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Upload state of each image: "" means nothing uploaded, "1" means the image already exists in
     * the saved data loaded by initData, and any other value is the uploaded id sent as the
     * matching *_upload_url key.
     */
    private String id_card_face_upload_id = "";
    private String id_card_back_upload_id = "";
    private String hold_id_card_upload_id = "";
    /**
     * Validity dates kept as text holding seconds since the epoch; only the end time is checked
     * and sent on commit.
     */
    private String id_card_start_time = "";
    private String id_card_end_time = "";
    @BindView(R.id.llt_pid_card_info)
    View lltIdCardInfo;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * 1 for the front side, 2 for the back; sent with the OCR request and read again in its
     * callback to decide which field list to fill.
     */
    private int image_type;
    /**
     * Static, so it is shared by every instance of this fragment; onEvent replaces it with the
     * list carried by the upload event.
     */
    private static ArrayList<String> fileIdList = new ArrayList<>();
    /**
     * One-based step number read from the "personal" argument; step - 1 indexes the step list
     * inside Constants.infoNewAreaBeanS.
     */
    private int step;
    /**
     * True from the moment a photo result is accepted until its upload event is consumed; it gates
     * both the verified-bitmap event and the upload event so stray events are dropped.
     */
    private boolean isShow;


    /**
     * Validates the form in a fixed order, stops at the first failure with a toast, then builds
     * idCardPositionHashMap and sends it.
     */
    @SuppressLint("CheckResult")
    private void commitPerSonalInfo() {
        // All three images must be present before any field is checked; the order is front, back,
        // handheld.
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
            // The "1" marker means the image is already stored from the loaded data, so no URL key
            // is added for it; a fresh upload puts its id under the URL key.
            if (!TextUtils.equals("1", id_card_face_upload_id)) {
                idCardPositionHashMap.put("id_card_face_upload_url", id_card_face_upload_id);
            }
            if (!TextUtils.equals("1", id_card_back_upload_id)) {
                idCardPositionHashMap.put("id_card_back_upload_url", id_card_back_upload_id);
            }
            if (!TextUtils.equals("1", hold_id_card_upload_id)) {
                idCardPositionHashMap.put("hold_id_card_upload_url", hold_id_card_upload_id);
            }
            // Copies the edited rows into the request under server key names: name to username,
            // num to id_card_no, address to id_card_addr, issue to id_card_issue; id_card_date and
            // userAddress rows are not copied because their values come from id_card_end_time and
            // the region fields.
            for (int i = 0; i < idCardAllList.size(); i++) {
                String key = idCardAllList.get(i).getKey();
                if ("name".equals(key)) {
                    idCardPositionHashMap.put("username", idCardAllList.get(i).getValues());
                } else if ("sex".equals(key)) {
                    // The sex label is turned into a code: "男" gives "1", "女" gives "2", and
                    // anything else, including an empty label, gives "", which the check below
                    // rejects.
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
                    idCardPositionHashMap.put("contact_address", idCardAllList.get(i).getValues() == null ? "" : idCardAllList.get(i).getValues());
                }
            }
//            username：用户真实姓名；id_card_no：身份证号码；sex：性别（1.男；2.女）；id_card_date：身份证时间（1单独复制，2身份证正背面，其他单独复制）；id_card_addr：身份证的现在居住地址；id_card_issue：身份证签发机关；
//            id_card_face_img：身份证正面照；id_card_back_img：身份证反面照；hold_id_card_img：手持身份证照。
//            occupation_name：职业名称，请通过职业接口获取完整的数据。
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("username"))) || idCardPositionHashMap.get("username") == null) {
                Util.showTextBToast2(App.INSTANCE, "真实姓名不能为空");
                return;
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("sex"))) || idCardPositionHashMap.get("sex") == null) {
                Util.showTextBToast2(App.INSTANCE, "性别不能为空");
                return;
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_no"))) || idCardPositionHashMap.get("id_card_no") == null) {
                Util.showTextBToast2(App.INSTANCE, "身份证号码不能为空");
                return;
            } else if (TextUtils.isEmpty(id_card_end_time)) {
                Util.showTextBToast2(App.INSTANCE, "身份证有效期不能为空");
                return;
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_addr"))) || idCardPositionHashMap.get("id_card_addr") == null) {
                Util.showTextBToast2(App.INSTANCE, "身份证地址不能为空");
                return;
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("id_card_issue"))) || idCardPositionHashMap.get("id_card_issue") == null) {
                Util.showTextBToast2(App.INSTANCE, "发证机关不能为空");
                return;
            } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
                Util.showTextBToast2(App.INSTANCE, "省市区不能为空");
                return;
            } else if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("contact_address"))) || idCardPositionHashMap.get("contact_address") == null) {
                Util.showTextBToast2(App.INSTANCE, "详细地址不能为空");
                return;
            }
            // These keys are added only after every check has passed, so a rejected attempt leaves
            // them as they were.
            idCardPositionHashMap.put("id_card_end_time", id_card_end_time);
            idCardPositionHashMap.put("province", province);
            idCardPositionHashMap.put("province_id", province_id);
            idCardPositionHashMap.put("city", city);
            idCardPositionHashMap.put("city_id", city_id);
            idCardPositionHashMap.put("district", district);
            idCardPositionHashMap.put("district_id", district_id);
            idCardPositionHashMap.put("step", step);
            // The loading indicator is hidden in both the success and the error callback.
            showLoading();
            RetrofitManager.build(getContext()).putBusinessSignCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
                @Override
                public void accept(InfoExtractBoolBean result) throws Exception {
                    hideLoading();
                    if (result.isStatus()) {
                        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                                && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {
                            // Marks the step finished in the shared step list; with step 2 the
                            // element at index 1 is updated, and an out-of-range step skips the
                            // marking but still posts the jump event.
                            if (step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                        }
                        // Posted only on a successful save, after the shared step state has been
                        // updated.
                        EventBus.getDefault().post(new InfoJumpStapEvent());
                    } else {
                        // A response with status false shows the server's message and leaves the
                        // form as it is.
                        showError(result.getError_msg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessPersonalInfoFragment.this));
                }
            });
        }
    }

    /**
     * Only message 1 is handled; onEvent sends it after the upload lists have been replaced.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Stops with a toast if the upload returned nothing or positionS no longer names a
                // tile, since the lines below index all three lists.
                if (fileUrlList == null || fileIdList == null || fileUrlList.size() <= 0 || fileIdList.size() <= 0 || positionS < 0 || positionS >= mData.size() || mData.size() <= 0) {
                    Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_573));
                    hideLoading();
                    return;
                }
                // The tile shows the first uploaded URL, and the first file id goes to postPicData
                // together with the tile's label, which postPicData matches against the label and
                // position.
                mData.get(positionS).setIvPic(fileUrlList.get(0));
                personalInfoAdapter.notifyDataSetChanged();
                postPicData(fileIdList.get(0), mData.get(positionS).getContent());
            }
        }
    };

    /**
     * Builds the tiles and field rows from the saved data when this step is already finished;
     * otherwise shows blank tiles with the field list and submit button hidden.
     */
    private void initData() {
        MLog.e("3", positionS);
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {
            // A finished step means saved data exists, so the field list is shown and every list
            // is rebuilt from it.
            if (step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
                lltIdCardInfo.setVisibility(View.VISIBLE);
                mData.clear();
                idCardPositionList.clear();
                idCardReveseList.clear();
                idCardAllList.clear();
                InfoGetBean.DataBeanX.AllBean result_data = Constants.infoNewAreaBeanS.getData().getAll();
                // Returning here skips the adapter update at the end, leaving the lists just
                // cleared.
                if (result_data == null) return;
                // A saved image path that already contains "http" is used as is, a relative path
                // gets the media host prefixed, and a null path gives "", so the tile shows its
                // placeholder.
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_positive, result_data.getId_card_face_img() == null ? "" : result_data.getId_card_face_img().contains("http") || result_data.getId_card_face_img().contains("https") ? result_data.getId_card_face_img() : "http://media.example" + result_data.getId_card_face_img(), "点击上传", "人像面", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_reverse, result_data.getId_card_back_img() == null ? "" : result_data.getId_card_back_img().contains("http") || result_data.getId_card_back_img().contains("https") ? result_data.getId_card_back_img() : "http://media.example" + result_data.getId_card_back_img(), "点击上传", "国徽面", 2));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_handheld, result_data.getHold_id_card_img() == null ? "" : result_data.getHold_id_card_img().contains("http") || result_data.getHold_id_card_img().contains("https") ? result_data.getHold_id_card_img() : "http://media.example" + result_data.getHold_id_card_img(), "点击上传", "手持身份证", 3));
                // The fourth tile never carries an image; its type 4 makes a tap open the sample
                // screen.
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_case, "", "点击上传", "点击查看拍摄样例", 4));
                idCardPositionList.add(new InfoMyCertificateBean("name", result_data.getUsername()));
                // Sex code 1 becomes "男", 2 becomes "女", anything else an empty label, the reverse
                // of the mapping in commitPerSonalInfo.
                if (result_data.getSex() == 1) {
                    idCardPositionList.add(new InfoMyCertificateBean("sex", "男"));
                } else if (result_data.getSex() == 2) {
                    idCardPositionList.add(new InfoMyCertificateBean("sex", "女"));
                } else {
                    idCardPositionList.add(new InfoMyCertificateBean("sex", ""));
                }

                idCardPositionList.add(new InfoMyCertificateBean("num", result_data.getId_card_no()));
                idCardPositionList.add(new InfoMyCertificateBean("address", result_data.getId_card_addr()));
                idCardReveseList.add(new InfoMyCertificateBean("issue", result_data.getId_card_issue()));
                // The end time is parsed as a long and formatted for display, while the raw value
                // is kept in id_card_end_time below.
                idCardReveseList.add(new InfoMyCertificateBean("id_card_date", VeDate.stampToDate2(Long.valueOf(result_data.getId_card_end_time()))));
                // Joins the non-empty region names with "-": province "P", city "C", district "D"
                // gives "P-C-D", and an empty city gives "P-D".
                idCardReveseList.add(new InfoMyCertificateBean("userAddress", (result_data.getProvince() != null && !TextUtils.isEmpty(result_data.getProvince()) ? result_data.getProvince() + "-" : "") + (result_data.getCity() != null && !TextUtils.isEmpty(result_data.getCity()) ? result_data.getCity() + "-" : "") + (result_data.getDistrict() != null && !TextUtils.isEmpty(result_data.getDistrict()) ? result_data.getDistrict() : "")));
                idCardReveseList.add(new InfoMyCertificateBean("contact_address", result_data.getContact_address()));
                // Marks each saved image with "1" so the commit checks pass without a new upload.
                if (result_data.getId_card_face_img() != null && !TextUtils.isEmpty(result_data.getId_card_face_img())) {
                    id_card_face_upload_id = "1";
                }
                if (result_data.getId_card_back_img() != null && !TextUtils.isEmpty(result_data.getId_card_back_img())) {
                    id_card_back_upload_id = "1";
                }

                if (result_data.getHold_id_card_img() != null && !TextUtils.isEmpty(result_data.getHold_id_card_img())) {
                    hold_id_card_upload_id = "1";
                }
                id_card_start_time = result_data.getId_card_start_time() + "";
                id_card_end_time = result_data.getId_card_end_time() + "";
                // Loads the region names and ids so the commit checks pass without reopening the
                // area picker.
                province = result_data.getProvince();
                city = result_data.getCity();
                district = result_data.getDistrict();
                province_id = result_data.getProvince_id() + "";
                city_id = result_data.getCity_id() + "";
                district_id = result_data.getDistrict_id() + "";
                // With is_check 2 the submit button is hidden and the loaded data is shown without
                // a way to resend it.
                if (result_data.getIs_check() == 2) {
                    mTvCommit.setVisibility(View.GONE);
                } else {
                    mTvCommit.setVisibility(View.VISIBLE);
                }
                // Front rows first, then back rows, giving the eight-row order that the field
                // click handler and the pickers index into.
                idCardAllList.addAll(idCardPositionList);
                idCardAllList.addAll(idCardReveseList);
                personalIdCardInfoAdapter.setData(idCardAllList);
            } else {
                // Step not finished yet: start from blank tiles and hide the fields until OCR has
                // filled both sides.
                lltIdCardInfo.setVisibility(View.GONE);
                mTvCommit.setVisibility(View.GONE);
                initPicData();
            }
        } else {
            lltIdCardInfo.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            initPicData();

        }
        // The tile adapter is refreshed in every branch that reaches this point.
        personalInfoAdapter.setData(mData);
    }

    /**
     * Scratch lists reused by initJsonData while building one province at a time.
     */
    ArrayList<String> cityNames;
    ArrayList<ArrayList<String>> districtLists;
    ArrayList<String> districts;

    /**
     * Rebuilds the three picker lists and cityCodeMap from the area data. A null or empty
     * result changes nothing.
     */
    private void initJsonData(InfoNewAreaBean result) {//解析数据 
        if (result == null || result.getData() == null || result.getData().size() == 0) {
            return;
        }
        // Cleared first so that loading the area data again rebuilds the lists instead of
        // appending to them.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityCodeMap.clear();
        for (int i = 0; i < result.getData().size(); i++) {//遍历省份
            InfoNewAreaBean.DataBean provinceModel = result.getData().get(i);
            options1Items.add(provinceModel);//添加省份
            // cityCodeMap keys are area codes and values are names joined with "-" by depth: one
            // part for a province, two for a city, three for a district; showPickerViewAddress
            // splits the values to find codes.
            cityCodeMap.put(provinceModel.getProvince_code(), provinceModel.getProvince_name());
            if (null == provinceModel || null == provinceModel.getChild() || provinceModel.getChild().size() == 0) {
                // 没有城市数据时补一个空城市和一个空地区，保持各级列表对齐
                cityNames = new ArrayList<>();
                // One empty city and one empty district keep this province's indexes aligned
                // across the three levels.
                cityNames.add("");
                districts = new ArrayList<>();
                districts.add("");
                districtLists = new ArrayList<>();
                districtLists.add(districts);
                options3Items.add(districtLists);
            } else {

                cityNames = new ArrayList<>();
                districtLists = new ArrayList<>();
                // Each city adds one name and one district list, so index c means the same city in
                // options2Items and options3Items.
                for (int c = 0; c < provinceModel.getChild().size(); c++) {//遍历该省份的所有城市
                    InfoNewAreaBean.DataBean.ChildBeanX cityModel = provinceModel.getChild().get(c);
                    cityNames.add(cityModel.getCity_name());//添加城市
                    cityCodeMap.put(cityModel.getCity_code(), provinceModel.getProvince_name() + "-" + cityModel.getCity_name());
                    districts = new ArrayList<>();//该城市的所有地区列表
                    if (cityModel == null || null == cityModel.getChild() || cityModel.getChild().size() == 0) {
                        // A city with no districts gets one empty district so the third picker
                        // column still has an entry at this index.
                        districts.add("");
                        districtLists.add(districts);
                        continue;
                    }
                    for (int d = 0; d < cityModel.getChild().size(); d++) {//该城市对应地区所有数据
                        InfoNewAreaBean.DataBean.ChildBeanX.ChildBean districtModel = cityModel.getChild().get(d);
                        districts.add(districtModel.getDistrict_name());
                        cityCodeMap.put(districtModel.getDistrict_code(), provinceModel.getProvince_name() + "-" + cityModel.getCity_name() + "-" + districtModel.getDistrict_name());
                    }

                    //添加城市对应的地区数据
                    districtLists.add(districts);
                }

                options3Items.add(districtLists);
            }
            // Added once per province, keeping options2Items aligned by index with options1Items.
            options2Items.add(cityNames);
        }
    }

    /**
     * Resets the four tiles to empty images; types 1 to 4 match the order described for mData.
     */
    private void initPicData() {
        mData.clear();
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_positive, "", "点击上传", "人像面", 1));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_reverse, "", "点击上传", "国徽面", 2));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_handheld, "", "点击上传", "手持身份证", 3));
        mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_id_card_case, "", "点击上传", "点击查看拍摄样例", 4));
    }

    /**
     * Records the uploaded id for the tapped tile and, for the front or back, sends it for OCR and
     * shows the recognized fields.
     */
    @SuppressLint("CheckResult")
    private void postPicData(String imageURl, String type) {
        // Both the tile label and positionS must agree; the front clears its old fields and
        // selects OCR type 1, the back does the same with type 2.
        if ("人像面".equals(type) && positionS == 0) {
            id_card_face_upload_id = imageURl;
            image_type = 1;
            idCardPositionList.clear();
        } else if ("国徽面".equals(type) && positionS == 1) {
            id_card_back_upload_id = imageURl;
            image_type = 2;
            idCardReveseList.clear();
        } else if ("手持身份证".equals(type) && positionS == 2) {
            // The handheld photo needs no recognition, so storing its id ends the flow and the
            // loading indicator is hidden here.
            hold_id_card_upload_id = imageURl;
            hideLoading();
            return;
        }
        // If neither branch above matched, image_type keeps its previous value and that type is
        // sent.
        RetrofitManager.build(getContext()).postPaperOcr(imageURl, image_type).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoCertificateBean>() {
            @Override
            public void accept(InfoCertificateBean result) throws Exception {
                hideLoading();
                if (result.isStatus()) {
                    // The combined list is rebuilt from both side lists after the side that was
                    // just recognized is refilled.
                    idCardAllList.clear();
                    if (image_type == 1) {
                        idCardPositionList.add(new InfoMyCertificateBean("name", result.getData().getName()));
                        idCardPositionList.add(new InfoMyCertificateBean("sex", result.getData().getSex()));
                        idCardPositionList.add(new InfoMyCertificateBean("num", result.getData().getNum()));
                        idCardPositionList.add(new InfoMyCertificateBean("address", result.getData().getAddress()));
                    } else if (image_type == 2) {
                        idCardReveseList.add(new InfoMyCertificateBean("issue", result.getData().getIssue()));
                        // The OCR end date is parsed as a long for display; the raw text is also
                        // kept as id_card_end_time for the commit.
                        idCardReveseList.add(new InfoMyCertificateBean("id_card_date", VeDate.stampToDate2(Long.valueOf(result.getData().getEnd_date()))));
                        // Same region joining as in initData: empty parts and their dash are left
                        // out.
                        idCardReveseList.add(new InfoMyCertificateBean("userAddress", (!TextUtils.isEmpty(result.getData().getProvince()) && result.getData().getProvince() != null ? result.getData().getProvince() + "-" : "") + (!TextUtils.isEmpty(result.getData().getCity()) && result.getData().getCity() != null ? result.getData().getCity() + "-" : "") + (!TextUtils.isEmpty(result.getData().getDistrict()) && result.getData().getDistrict() != null ? result.getData().getDistrict() : "")));
                        idCardReveseList.add(new InfoMyCertificateBean("contact_address", result.getData().getContact_address()));
                        id_card_start_time = result.getData().getStart_date();
                        id_card_end_time = result.getData().getEnd_date();
                    }
                    idCardAllList.addAll(idCardPositionList);
                    idCardAllList.addAll(idCardReveseList);
                    // Fields and the submit button appear only once both sides are recognized;
                    // after a front-only upload the back list is empty, so they stay hidden.
                    if (idCardPositionList.size() > 0 && idCardReveseList.size() > 0) {
                        mTvCommit.setVisibility(View.VISIBLE);
                        lltIdCardInfo.setVisibility(View.VISIBLE);
                        personalIdCardInfoAdapter.setData(idCardAllList);
                        // Posted rather than run directly so the scroll happens on a later
                        // message, after the field list has been given its new data; it scrolls to
                        // the tile grid's top plus half its height plus 40dp.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() / 2 + Util.dip2px(App.INSTANCE, 40));
                            }
                        });
                    }

                } else {
                    showError(result.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The error is printed and then shown; the tile keeps the new thumbnail and the
                // stored upload id.
                throwable.printStackTrace();
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessPersonalInfoFragment.this));
            }
        });
    }

    /**
     * Picker columns for provinces, cities and districts; the city and district lists are indexed
     * by province, then by city, as built in initJsonData.
     */
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Region chosen in the picker or loaded in initData; the names are checked and all six values
     * are sent on commit.
     */
    private String province_id = "";
    private String province = "";
    private String city_id = "";
    private String city = "";
    private String district = "";
    private String district_id = "";
    private OptionsPickerView pvOptionsAddress;
    /**
     * Maps each area code to its joined name path, used to look up codes from the chosen names.
     */
    private Map<String, String> cityCodeMap = new HashMap<>();


    /**
     * Options for the sex picker, refilled with two labels on each opening.
     */
    private List<String> dataList = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * 性别选择
     */
    private void showPickerView(int position) {
        // Cleared so that reopening the picker does not duplicate the two labels.
        dataList.clear();
        // 弹出选择器
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes dataList, so picking the second entry writes "女" into the
                // clicked row; commitPerSonalInfo later converts it to "2".
                idCardAllList.get(position).setValues(dataList.get(options1));
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        })
                .setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(0xffffffff)
                .setSubmitText("完成")
                .setLineSpacingMultiplier(3)//item 间距
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // The labels are added after the builder has run but before setPicker, which is what the
        // picker displays.
        dataList.add("男");
        dataList.add("女");
        pvOptions.setPicker(dataList);
        //设置数据
        pvOptions.show();
    }

    /**
     * 省市区
     */
    private void showPickerViewAddress(int position) {
        // Builds the picker each time; it is only shown once the three option lists hold data.
        pvOptionsAddress = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three wheel indexes choose a province bean, then a city name in that
                // province, then a district name in that city, using the alignment kept by
                // initJsonData.
                province = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                district = options3Items.get(options1).get(option2).get(options3);
                idCardAllList.get(position).setValues(province + "-" + city + "-" + district);
                personalIdCardInfoAdapter.notifyDataSetChanged();
                // Finds codes by matching names: the province by a whole value, the city by a
                // two-part value, the district by a three-part value; for "P-C" with province P
                // and city C the key becomes city_id, and when nothing matches the earlier id
                // remains.
                for (Map.Entry<String, String> entry : cityCodeMap.entrySet()) {
                    if (province != null && province.equals(entry.getValue())) {
                        province_id = entry.getKey();
                    }
                    if (city != null) {
                        String[] str = entry.getValue().split("-");
                        if (str.length == 2 && (TextUtils.equals(str[0], province) && TextUtils.equals(str[1], city))) {
                            city_id = entry.getKey();
                        }
                    }
                    if (district != null) {
                        String[] str = entry.getValue().split("-");
                        if (str.length == 3 && (TextUtils.equals(str[0], province) && TextUtils.equals(str[1], city) && TextUtils.equals(str[2], district))) {
                            district_id = entry.getKey();
                        }
                    }
                }
            }
        })
                .setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(0xffffffff)
                .setSubmitText("完成")
                .setLineSpacingMultiplier(2)//item 间距
                .setSubmitColor(Color.parseColor("#333333"))
                .setCancelColor(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();
        // Without area data the picker is not shown on this tap; requestAreaData loads the lists
        // so a later tap can show it.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            requestAreaData();
        } else {
            pvOptionsAddress.setPicker(options1Items, options2Items, options3Items);//设置数据
            pvOptionsAddress.show();
        }
    }

    private TimePickerView pvCustomTime;

    //选择时间
    private void showTimePickerView(int position) {//时间选择器
        // Opens on today's date, with the range limited to 1 January 1900 through 1 January 2100.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);

        pvCustomTime = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Milliseconds are divided by 1000 to get seconds, the same unit stampToDate2
                // receives in initData and in the OCR callback.
                id_card_end_time = date.getTime() / 1000 + "";
                idCardAllList.get(position).setValues(VeDate.stampToDate2(Long.valueOf(id_card_end_time)));
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                /**
                 * 自定义布局监听，或者选择器布局其他用途
                 */
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {//自定义布局
                        // The custom layout has its own buttons: finish calls returnData, which
                        // triggers onTimeSelect above, then closes; cancel only closes.
                        TextView tvFinish = v.findViewById(R.id.tv_finish); //选择监听
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);//取消监听
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，显示的类型
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(2)//item 间距
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_1))
                .setTextColorCenter(Color.parseColor("#286ACB"))//选中项的颜色
                .setTextColorOut(Color.parseColor("#333333"))//未选中的颜色
                .build();
        pvCustomTime.show();
    }


    /**
     * Inflates the layout whose views the bound fields refer to.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_personal_info_layout, container, false);

    }

    /**
     * Sets up both lists and their adapters before calling initData, which passes data into those
     * adapters.
     */
    @Override
    protected void initView(View inflateView, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("身份证照片上传");
        mTvTContent.setText("拍摄照片时，手持身份证照片要确保面部的清晰与完整，身份证边框完整、字迹清晰、不能有遮挡。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实自己的身份信息");
        // The image type "idcard" is set on the manager before any photo can be chosen.
        uploadPicManager = new UploadPicManager(activity, this, 1, true);
        uploadPicManager.setImageTYPE("idcard");
        gridLayoutManager = new GridLayoutManager(activity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(activity, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(activity, 13), false));
        linearLayoutManager = new LinearLayoutManager(activity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(activity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);
        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        // Reads the step from the fragment arguments, so this fragment expects a "personal" int
        // when it is created.
        step = getArguments().getInt("personal");
        // Uses the cached area data if present; a null cache leaves the picker lists empty until
        // requestAreaData runs.
        initJsonData(Constants.areaDataBeanNew);
        initData();
    }

    @Override
    protected void initEvent(View inflateView, Bundle savedInstanceState) {
        super.initEvent(inflateView, savedInstanceState);

        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public void onItemClick(int position) {
                // Stores the tapped tile so the later activity result, upload event and
                // postPicData know which image they belong to.
                positionS = -1;
                positionS = position;
                MLog.e("4", positionS);
                // Tiles of types 1 to 3 start a photo choice with the given permission reason
                // text; the sample tile opens the example screen instead.
                if (mData.get(position).getType() != 4) {
                    uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                } else {
                    startActivity(new Intent(activity, InfoIdCardCaseActivity.class));
                }
            }
        });
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
            }

            @Override
            public void onItemClick(int position) {
                // Only the region, sex and date rows open a picker; a tap on any other row does
                // nothing here.
                if ("userAddress".equals(idCardAllList.get(position).getKey())) {
                    // Hides the soft keyboard first so it does not cover the picker.
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    showPickerViewAddress(position);
                } else if ("sex".equals(idCardAllList.get(position).getKey())) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    showPickerView(position);
                } else if ("id_card_date".equals(idCardAllList.get(position).getKey())) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
                    showTimePickerView(position);
                }
            }
        });
    }

    /**
     * Receives the verified bitmap back from the identification screen; only events of type 2 are
     * handled, and only while a front or back photo is in progress.
     */
    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew infoAulDentEvent) {
        if (infoAulDentEvent != null && infoAulDentEvent.type == 2 && isShow) {
            showLoading();
            // select_type 1 uploads as a gallery pick and 3 as a camera shot; any other value is
            // treated as a bad image and stops the loading indicator.
            switch (infoAulDentEvent.select_type) {
                case 1:
                    uploadPicManager.choosePicUplaod(null, infoAulDentEvent.bitmap, path, false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(null, infoAulDentEvent.bitmap, path, false);
                    MLog.e("ffffff", "takePicUpload");
                    break;
                default:
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                    hideLoading();
                    break;
            }
        }
    }

    /**
     * Rebuilds the tiles and fields from the shared saved data whenever that event is posted.
     */
    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent) {
        if (infoInitDataEvent != null) {
            initData();
            MLog.e("infoInitDataEvent----123");
        }
    }

    /**
     * Only successful results are handled; request code 1 is a gallery pick and 3 a camera shot,
     * matching the select types used for the verified-bitmap event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                // Front and back images go to InformationAuIdentActivity first; any other tile is
                // uploaded straight away.
                switch (positionS) {
                    case 0:
                    case 1:
                        isShow = true;
                        switch (requestCode) {
                            case 1:

                                Bitmap bitmap = TakePictureAfterUtils.getInstance().getAfterChosePicture(activity, data);
                                // A missing bitmap cancels the flow and clears isShow so later
                                // events are ignored.
                                if (bitmap == null) {
                                    isShow = false;
                                    return;
                                }
                                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 2));
                                // Sticky, so the started activity still receives the bitmap if it
                                // registers with EventBus after this post.
                                EventBus.getDefault().postSticky(new InfoAulDentEvent(bitmap, 1, 1));
                                break;
                            case 3:
                                MLog.e("ffffff", "onActivityResulttakePicUpload");
                                Bitmap photoBitmap = SaveUtils.getPhotoBitmap(activity, uploadPicManager.getTakeImgUri());
                                if (photoBitmap == null) {
                                    isShow = false;
                                    return;
                                }
                                startActivity(new Intent(activity, InformationAuIdentActivity.class).putExtra("type", 2));
                                EventBus.getDefault().postSticky(new InfoAulDentEvent(photoBitmap, 1, 3));
                                break;
                        }
                        break;
                    default:
                        // The handheld tile is uploaded directly from the result intent; the
                        // loading indicator stays until the upload event arrives.
                        isShow = true;
                        showLoading();
                        switch (requestCode) {
                            case 1:
                                uploadPicManager.choosePicUplaod(data, null, path, false);
                                break;

                            case 3:
                                uploadPicManager.takePicUpload(data, null, path, false);
                                break;
                        }
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }


    /**
     * The submit button runs validation and sending; the audit row opens an information dialog.
     */
    @OnClick({R.id.tv_commit, R.id.llt_audit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                commitPerSonalInfo();
                break;
            case R.id.llt_audit_info:
                new InfoCollectionAuditDialog().showDialog(activity, ((FragmentActivity) activity).getSupportFragmentManager());
                break;
        }
    }

    /**
     * Unregisters from EventBus, releases the upload connection and drops any pending message 1 so
     * no handler work runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Handles an upload result; it needs type 1, a selected tile and isShow, and clears isShow so
     * the same upload is not handled twice.
     */
    @Subscribe
    public void onEvent(UploadPicEventBean info) {
        if (info == null) {
            return;
        }
        MLog.e("1", positionS);
        if (info.type != 1 || positionS == -1 || !isShow) {
            return;
        }
        isShow = false;
        if (!info.isSuccess) {
            hideLoading();
            // On failure the tile keeps its previous image and nothing is sent for recognition.
            Util.showTextBToast(App.INSTANCE, "上传图片失败", false);
        } else {
            fileIdList.clear();
            fileUrlList.clear();
            // A new front or back upload after both sides were recognized resets the fields and
            // all four tiles, so recognition starts again from empty side lists.
            if (positionS < 2) {
                if (idCardPositionList.size() > 0 && idCardReveseList.size() > 0) {
                    idCardPositionList.clear();
                    idCardReveseList.clear();
                    idCardAllList.clear();
                    personalIdCardInfoAdapter.setData(idCardAllList);
                    initPicData();
                    lltIdCardInfo.setVisibility(View.GONE);
                    mTvCommit.setVisibility(View.GONE);
                }
            }
            // The event's lists replace the current ones, then message 1 updates the tile and
            // starts postPicData.
            fileIdList = info.fileIdList;
            fileUrlList = info.fileUrllist;
            MLog.e("infoInitDataEvent----123" + info.fileUrllist);
            handler.sendEmptyMessage(1);
        }
        // The connection is released after every event that got past the guard, whether the upload
        // succeeded or not.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1020 is handled; the dialog is chosen only when the number of results
        // equals the number of permissions the manager asked for.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length <= 0) {
                return;
            }
            for (int item : grantResults) {
                mRequestPermissionResult.add(item);
            }
            if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                // All granted opens the photo source dialog; otherwise the manager's permission
                // dialog is shown again.
                if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                    uploadPicManager.showPicDialog();
                } else {
                    //重新申请权限
                    uploadPicManager.showPermissionDialog();
                }
            }
        }
    }

    /**
     * Loads the area list, caches it in Constants.areaDataBeanNew for later instances and rebuilds
     * the picker lists; it does not open the picker.
     */
    @SuppressLint("CheckResult")
    public void requestAreaData() {
        RetrofitManager.build(getContext())
                .getAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoNewAreaBean>() {
                    @Override
                    public void accept(InfoNewAreaBean result) throws Exception {
                        Constants.areaDataBeanNew = result;
                        initJsonData(result);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the lists stay as they were, so the next region tap requests
                        // the data again.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessPersonalInfoFragment.this));
                    }
                });
    }

    /**
     * Becoming visible registers on EventBus and forgets the last tapped tile; becoming hidden
     * releases the upload connection and drops a pending message 1.
     */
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
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
