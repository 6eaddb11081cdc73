/*
 * Collects business certificate data for an individual business (type 2) or a company (type 3) and
 * submits it as one map through putUserIdCardInfo. Tapping a photo slot sets positionS and starts
 * UploadPicManager. Most slots go through InformationAuIdentActivity by sticky events before
 * upload, and the upload result comes back as an UploadPicEventBean that messageHandler turns into
 * an OCR request. postPicData fills the per-certificate field lists from OCR, and idCardAllList
 * joins them for the editable list. Company pages switch between a three-in-one layout (mData2)
 * and a separate-certificates layout (mData), and the submit path follows that flag.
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
 * Several entry points share the field state: adapter clicks, onActivityResult, EventBus
 * subscribers, messageHandler and the Rx callbacks. positionS and isThreeCertificates together
 * decide which slot list and which certificate lists each of them reads or writes. Both must
 * therefore be set before a photo flow starts and must not change while it runs.
 */
public class CommercialInfoFragment extends BaseFragment {

    /**
     * Scrolled by the OCR callback so the newly shown field list comes into view below the photo
     * grid.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    /**
     * Two-column grid of photo slots, fed by mData or mData2 depending on type and mode.
     */
    @BindView(R.id.rlv_personal_info)
    RecyclerView recyclerView;
    /**
     * Editable certificate rows, fed by businessLicenseList for type 2 and by idCardAllList for
     * companies.
     */
    @BindView(R.id.rlv_id_card_info)
    RecyclerView rlvIdCardInfo;
    /**
     * Hidden until the current mode's certificate data is complete, and hidden for good when the
     * saved record's audit status is 2.
     */
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * personalInfoAdapter shows the photo slots and personalIdCardInfoAdapter shows the recognized
     * or saved fields. Both are created in initView before initData calls setData on them, so that
     * order must be kept.
     */
    private PersonalInfoAdapter personalInfoAdapter;
    private PersonalIdCardInfoAdapter personalIdCardInfoAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request body for putUserIdCardInfo, keyed by server field names. The submit methods add to
     * it without clearing it first. It is emptied only by initData and by the two mode switches,
     * so a key written once stays until one of those runs.
     */
    private HashMap<String, Object> idCardPositionHashMap = new HashMap<>();
    /**
     * Photo slots for an individual business (two entries) or for a company with separate
     * certificates (five entries). positionS indexes this list whenever it is the one shown.
     */
    private List<InfoPersonalInfoBean> mData = new ArrayList<>();

    /**
     * 三证合一
     */
    private List<InfoPersonalInfoBean> mData2 = new ArrayList<>();
    /**
     * 营业执照
     */
    private List<InfoMyCertificateBean> businessLicenseList = new ArrayList<>();
    /**
     * 三证合一营业执照
     */
    private List<InfoMyCertificateBean> businessLicenseList_s = new ArrayList<>();
    /**
     * 组织机构
     */
    private List<InfoMyCertificateBean> organizationList = new ArrayList<>();
    /**
     * 税务登记
     */
    private List<InfoMyCertificateBean> taxRegistrationList = new ArrayList<>();
    /**
     * 开户银行
     */
    private List<InfoMyCertificateBean> openAccountList = new ArrayList<>();
    /**
     * 三证合一开户银行
     */
    private List<InfoMyCertificateBean> openAccountList_s = new ArrayList<>();
    /**
     * Joins the current company mode's certificate lists for the field adapter and the company
     * submit methods. ArrayList.addAll copies references, so an edit made through this list
     * changes the same beans held in businessLicenseList_s, openAccountList and the rest, and the
     * edit survives a mode switch.
     */
    private List<InfoMyCertificateBean> idCardAllList = new ArrayList<>();
    /**
     * Grant results of the last request with code 1020, rebuilt on each callback and compared in
     * count with uploadPicManager.mRequestPermissionCount.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    /**
     * Passed unchanged to every UploadPicManager upload call; no method in this class assigns it
     * another value.
     */
    private String path = "";
    /**
     * 2为个体工商户，3为公司
     */
    private int type;
    /**
     * Index of the tapped photo slot, or -1 when none is selected. The valid range is 0..1 for
     * type 2, 0..2 in three-in-one mode and 0..4 with separate certificates. postPicData and
     * onActivityResult branch on these exact numbers.
     */
    private int positionS = -1;
    /**
     * 是否为三证合一
     */
    private boolean isThreeCertificates = true;
    /**
     * Upload ids per certificate image. An empty value means nothing was uploaded, and "1" is set
     * by initData when the saved record already has that image. Any other value is a file id from
     * a fresh upload. The submit methods send an *_upload_url entry only for values other than
     * "1", so an unchanged saved image is not sent again.
     */
    private String business_license_upload_id = "";
    private String organization_code_upload_id = "";
    private String tax_registration_code_upload_id = "";
    private String bank_account_allow_upload_id = "";
    private String mer_hold_in_card_upload_id = "";
    /**
     * Container of the editable field list. It stays GONE until every certificate list of the
     * current mode has entries, or until a finished step is shown.
     */
    @BindView(R.id.llt_commercial_list)
    View llt_commercial_list;
    /**
     * Mode toggle buttons: the first switches to three-in-one, the second to separate
     * certificates. Their colors and backgrounds are swapped by threeCertificates and
     * unThreeCertificates.
     */
    @BindView(R.id.tv_business_licenses)
    TextView mTvBusinessLicenses;
    @BindView(R.id.tv_un_business_licenses)
    TextView mTvUnBusinessLicenses;
    /**
     * Row holding the mode toggle. It is shown only for companies and is hidden when the audit
     * status is 2.
     */
    @BindView(R.id.llt_business_licenses)
    LinearLayout lltBusinessLicenses;
    /**
     * Notice text set once in initView.
     */
    @BindView(R.id.tv_content)
    TextView mTvTContent;
    @BindView(R.id.iv_common_iv_left)
    ImageView ivCommonLeft;
    @BindView(R.id.tv_common_iv_left)
    TextView mTvCommonLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * 1-based position of this page in the step list of Constants.infoNewAreaBeanS, read from the
     * "commercial" argument. step - 1 indexes getStep(), and every access checks that range first.
     */
    private int step;
    /**
     * Organization code validity in seconds. Only the time picker sets it, from the
     * "validityperiod" row. unPutThreeCertificates rejects 0 and sends the value as
     * organization_valid_period.
     */
    private long time;

    /**
     * Moves an upload result from getInfoCollectionPicEvent into the slot list and the OCR
     * request. Message 3 is the only code it handles. Pending messages are dropped when the page
     * is hidden or destroyed, so a late result does not reach a page that is gone.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                /*处理上传照片数据*/
                case 3:
                    /*判断数据的正确性 不等于null  大于0  下标合格 为个体工商户可以 为公司 公司三证合一可以 不是三证合一也行  调用识别接口*/
                    if (stringArrayListExtra1 != null && stringArrayListExtra != null &&
                            stringArrayListExtra1.size() > 0 && stringArrayListExtra.size() > 0 && positionS >= 0 && positionS < mData.size() && mData.size() > 0) {
                        // Three-in-one company slots live in mData2, and every other case uses
                        // mData. The slot shows the uploaded URL, while the file id and the slot's
                        // title go to postPicData, which matches on both title and position.
                        if (type == 3 && isThreeCertificates) {
                            mData2.get(positionS).setIvPic(stringArrayListExtra1.get(0));
                            postPicData(stringArrayListExtra.get(0), mData2.get(positionS).getContent());
                        } else {
                            mData.get(positionS).setIvPic(stringArrayListExtra1.get(0));
                            postPicData(stringArrayListExtra.get(0), mData.get(positionS).getContent());
                        }
                        // Refreshed right away, so the new image appears before recognition
                        // returns.
                        personalInfoAdapter.notifyDataSetChanged();
                    } else {
                        Util.showTextBToast2(App.INSTANCE, "请重新上传证件");
                        hideLoading();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 清除洗数据
     */
    private void clearData() {
        // Clears the data of the mode that is not selected. With separate certificates, the
        // three-in-one lists and the mData2 images are cleared; in three-in-one mode, the separate
        // lists and the mData images are cleared. Nothing is cleared unless every list of that
        // mode has entries, but both adapters are refreshed either way.
        if (!isThreeCertificates) {
            if (businessLicenseList_s.size() > 0 && openAccountList_s.size() > 0) {
                businessLicenseList_s.clear();
                openAccountList_s.clear();
                for (int i = 0; i < mData2.size(); i++) {
                    mData2.get(i).setIvPic("");
                }
            }
        } else {
            if (businessLicenseList.size() > 0 && openAccountList.size() > 0 && organizationList.size() > 0 && taxRegistrationList.size() > 0) {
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
     * Chooses the submit path: companies by the three-in-one flag, and every other type through
     * putSohoData. Each path first copies rows into the request map, then validates in a fixed
     * order and stops at the first missing value with a toast.
     */
    private void commitPerSonalInfo() {
        if (type == 3) {
            if (isThreeCertificates) {
                putThreeCertificates();
            } else {
                unPutThreeCertificates();
            }
        } else {
            putSohoData();
        }
    }

    /**
     * Rebuilds every slot list and certificate list from the cached Constants.infoNewAreaBeanS, so
     * repeated calls from events leave no old entries. isThreeCertificates starts as true and
     * changes only when a saved company record says otherwise. Three cases follow: no cached
     * record, a finished step with saved values, and an unfinished step.
     */
    private void initData() {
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
        // Without a cached record, the type field keeps its current value, so a first call with
        // type still 0 picks the individual layout. Only empty slots are shown, and the method
        // returns before the audit-status check at the end.
        if (Constants.infoNewAreaBeanS == null || Constants.infoNewAreaBeanS.getData() == null || Constants.infoNewAreaBeanS.getData().getAll() == null) {
            llt_commercial_list.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            if (type == 3) {
                mTvTitle.setText("身份类型-公司");
                lltBusinessLicenses.setVisibility(View.VISIBLE);
                // Each slot gets an icon, an empty image, the hint text, a title and a number. The
                // titles must stay identical to the strings compared in postPicData, which picks
                // the upload id and the recognition type from them.
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, "", "点击上传", "组织机构代码证", 2));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, "", "点击上传", "税务登记证", 3));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));

                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                // isThreeCertificates was just set to true, so mData2 is the list shown here.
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
            return;
        }
        // type comes from the saved record and replaces the current value before the step check.
        type = Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
        // Saved values are shown only when this page's step is marked finished (is_finish 1). step
        // - 1 is checked against the size of the step list first; for step 2 the check reads
        // getStep().get(1).
        if (Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && (step - 1) >= 0 && (step - 1) < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
            llt_commercial_list.setVisibility(View.VISIBLE);
            InfoGetBean.DataBeanX.AllBean all = Constants.infoNewAreaBeanS.getData().getAll();
            if (all == null) return;
            if (type == 2) {
                mTvTitle.setText("身份类型-个体工商户");
                // A stored path without "http" gets a fixed host prefix in front of it, a full URL
                // is kept as is, and null becomes "". For example, a stored "/a.jpg" becomes the
                // prefix followed by "/a.jpg".
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : (!all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getBusiness_license_img()) : all.getBusiness_license_img(), "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() != null ? (!all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getMer_hold_in_card_img()) : all.getMer_hold_in_card_img() : "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                // A saved image sets its upload id to "1". That lets the upload check in
                // putSohoData pass without a new upload and keeps the saved image out of the
                // request.
                if (!TextUtils.isEmpty(all.getBusiness_license_img()) && all.getBusiness_license_img() != null) {
                    business_license_upload_id = "1";
                }
                if (!TextUtils.isEmpty(all.getMer_hold_in_card_img()) && all.getMer_hold_in_card_img() != null) {
                    mer_hold_in_card_upload_id = "1";
                }
                personalInfoAdapter.setData(mData);
                // Keys here are the individual-business set: "reg_num", "person", "c_address",
                // "type", "c_name", "establish_date" and "valid_period". These are the same keys
                // the OCR callback writes for type 2 and that putSohoData and the time picker
                // read.
                businessLicenseList.add(new InfoMyCertificateBean("reg_num", all.getBusiness_reg_num()));
                businessLicenseList.add(new InfoMyCertificateBean("person", all.getLegal_representative()));
                businessLicenseList.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                businessLicenseList.add(new InfoMyCertificateBean("type", all.getBusiness_type()));
                businessLicenseList.add(new InfoMyCertificateBean("c_address", all.getBusiness_site()));
                // Both date rows carry the establish date as start time and the validity as end
                // time. putSohoData reads start_time from the establish_date row and end_time from
                // the valid_period row. The display text comes from VeDate.stampToDate2.
                businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                businessLicenseList.add(new InfoMyCertificateBean("valid_period", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                // For type 2 the field adapter holds businessLicenseList itself, not
                // idCardAllList. The row click listener indexes businessLicenseList for type 2 for
                // this reason.
                personalIdCardInfoAdapter.setData(businessLicenseList);
            } else {
                mTvTitle.setText("身份类型-公司");
                lltBusinessLicenses.setVisibility(View.VISIBLE);
                // A company slot gets the real URL only in the list of its saved mode. mData
                // entries get a single space when the record is three-in-one, and mData2 entries
                // get a single space when it is not. The photo slot titled with the door photo is
                // in both lists and always gets the real URL.
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : (all.getIs_three_in_one() == 1) ? " " : (!all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getBusiness_license_img()) : all.getBusiness_license_img(), "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, all.getOrganization_code_img() == null ? "" : (all.getIs_three_in_one() == 1) ? " " : (!all.getOrganization_code_img().contains("http") && !all.getOrganization_code_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getOrganization_code_img()) : all.getOrganization_code_img(), "点击上传", "组织机构代码证", 2));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, all.getTax_registration_img() == null ? "" : (all.getIs_three_in_one() == 1) ? " " : (!all.getTax_registration_img().contains("http") && !all.getTax_registration_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getTax_registration_img()) : all.getTax_registration_img(), "点击上传", "税务登记证", 3));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, all.getBank_account_allow_img() == null ? "" : (all.getIs_three_in_one() == 1) ? " " : (!all.getBank_account_allow_img().contains("http") && !all.getBank_account_allow_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getBank_account_allow_img()) : all.getBank_account_allow_img(), "点击上传", "开户许可证或基本存款账户证照", 5));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() == null ? "" : (!all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getMer_hold_in_card_img()) : all.getMer_hold_in_card_img(), "点击上传", "门头照+人脸+身份证+营业执照", 6));

                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, all.getBusiness_license_img() == null ? "" : (all.getIs_three_in_one() == 1) ? (!all.getBusiness_license_img().contains("http") && !all.getBusiness_license_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getBusiness_license_img()) : all.getBusiness_license_img() : " ", "点击上传", "营业执照", 1));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, all.getBank_account_allow_img() == null ? "" : (all.getIs_three_in_one() == 1) ? (!all.getBank_account_allow_img().contains("http") && !all.getBank_account_allow_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getBank_account_allow_img()) : all.getBank_account_allow_img() : " ", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, all.getMer_hold_in_card_img() != null ? (!all.getMer_hold_in_card_img().contains("http") && !all.getMer_hold_in_card_img().contains("https")) ? ("http://zhi20.oss-cn-shenzhen.aliyuncs.com" + all.getMer_hold_in_card_img()) : all.getMer_hold_in_card_img() : "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                // Saved images set their upload ids to "1" whatever the saved mode, so the submit
                // checks for those certificates pass without new uploads.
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

                // The saved is_three_in_one value decides which certificate lists are filled and
                // sets isThreeCertificates to match, so the page opens in the saved mode.
                if (all.getIs_three_in_one() == 1) {
                    //三证合一
                    businessLicenseList_s.add(new InfoMyCertificateBean("reg_num", all.getUnified_social_credit_code()));
                    businessLicenseList_s.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                    businessLicenseList_s.add(new InfoMyCertificateBean("type", all.getBusiness_type()));
                    businessLicenseList_s.add(new InfoMyCertificateBean("c_address_s", all.getBusiness_site()));
                    businessLicenseList_s.add(new InfoMyCertificateBean("person_s", all.getLegal_representative()));
                    businessLicenseList_s.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));

                    businessLicenseList_s.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));

                    // The bank city row keeps the display text "province-city" next to separate
                    // names and codes. The submit methods read the names and codes, not the
                    // display text.
                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_city", all.getBank_account_province_name() + "-" + all.getBank_account_city_name(), all.getBank_account_province_name(), all.getBank_account_city_name(), all.getBank_account_province_code(), all.getBank_account_city_code()));
                    // Head bank and branch rows hold the name twice, once as the display value and
                    // once as the bank name, plus the bank code. bankDataEvent updates all three
                    // together.
                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_name", all.getBank_account_name(), all.getBank_account_name(), all.getBank_account_code()));
                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_branches", all.getBank_account_son_name(), all.getBank_account_son_name(), all.getBank_account_son_code()));
                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_channel_no", all.getBank_channel_no()));
                    openAccountList_s.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", all.getBank_account_allow_num()));

                    isThreeCertificates = true;
                } else {
                    // Separate-certificate keys are "s_reg_num", "c_type" and "c_person_s".
                    // unPutThreeCertificates maps these and does not read the three-in-one names.
                    businessLicenseList.add(new InfoMyCertificateBean("s_reg_num", all.getBusiness_reg_num()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_name", all.getBusiness_license_name()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_type", all.getBusiness_type()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_address_s", all.getBusiness_site()));
                    businessLicenseList.add(new InfoMyCertificateBean("c_person_s", all.getLegal_representative()));
                    businessLicenseList.add(new InfoMyCertificateBean("establish_date", VeDate.stampToDate2(Long.valueOf(all.getEstablish_date())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));
                    businessLicenseList.add(new InfoMyCertificateBean("valid_period_s", VeDate.stampToDate2(Long.valueOf(all.getValid_period())), Long.valueOf(all.getEstablish_date()), Long.valueOf(all.getValid_period())));

                    // Organization validity is kept as display text only. The time field is not
                    // set here; it changes only in the time picker.
                    organizationList.add(new InfoMyCertificateBean("validityperiod", VeDate.stampToDate2(all.getOrganization_valid_period())));

                    taxRegistrationList.add(new InfoMyCertificateBean("tax_reg_num", all.getTax_registration_code()));
                    openAccountList.add(new InfoMyCertificateBean("opening_bank_city", all.getBank_account_province_name() + "-" + all.getBank_account_city_name(), all.getBank_account_province_name(), all.getBank_account_city_name(), all.getBank_account_province_code(), all.getBank_account_city_code()));
                    openAccountList.add(new InfoMyCertificateBean("opening_bank_name", all.getBank_account_name(), all.getBank_account_name(), all.getBank_account_code()));
                    openAccountList.add(new InfoMyCertificateBean("opening_bank_branches", all.getBank_account_son_name(), all.getBank_account_son_name(), all.getBank_account_son_code()));
                    openAccountList.add(new InfoMyCertificateBean("opening_bank_channel_no", all.getBank_channel_no()));
                    openAccountList.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", all.getBank_account_allow_num()));
                    isThreeCertificates = false;
                }

                // threeCertificates and unThreeCertificates style the toggle and attach both
                // adapters. Each of them clears idCardAllList and refills it from the mode's lists
                // when all of them have entries.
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
            // Unfinished step: the field list and commit button are hidden and only empty slots
            // are shown. The audit check below may show the commit button again.
            llt_commercial_list.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
            /*判断类型*/
            if (type == 3) {
                mTvTitle.setText("身份类型-公司");
                lltBusinessLicenses.setVisibility(View.VISIBLE);
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_rganization, "", "点击上传", "组织机构代码证", 2));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_tax_registration, "", "点击上传", "税务登记证", 3));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));

                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_license, "", "点击上传", "开户许可证或基本存款账户证照", 5));
                mData2.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                if (isThreeCertificates) {
                    personalInfoAdapter.setData(mData2);
                } else {
                    personalInfoAdapter.setData(mData);
                }
            } else {
                // The mode toggle applies to companies only, so it is hidden for an individual
                // business.
                lltBusinessLicenses.setVisibility(View.GONE);
                mTvTitle.setText("身份类型-个体工商户");
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_business_license, "", "点击上传", "营业执照", 1));
                mData.add(new InfoPersonalInfoBean(R.mipmap.info_iv_door_photo, "", "点击上传", "门头照+人脸+身份证+营业执照", 6));
                personalInfoAdapter.setData(mData);
            }
        }
        // 审核状态为2时不允许再提交
        if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
            mTvCommit.setVisibility(View.GONE);
            lltBusinessLicenses.setVisibility(View.GONE);
        } else {
            mTvCommit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scratch lists used while initJsonData builds one province or city. Each is replaced by a new
     * list before use, so lists already added to the option lists are not changed afterwards.
     */
    ArrayList<String> cityNames;
    ArrayList<String> districtNames;
    ArrayList<ArrayList<String>> districtNameLists;

    private Map<String, String> cityCodeMap = new HashMap<>();
    /**
     * options1Items, options2Items and options3Items stay index-aligned: entry i of each belongs
     * to province i. showPickerViewAddress relies on this when it reads
     * options2Items.get(options1).get(option2).
     */
    private ArrayList<InfoNewAreaBean.DataBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Builds picker data from the area tree. options1Items holds the provinces, options2Items the
     * city names of each province at the same index, and options3Items the district lists for each
     * city. cityCodeMap maps every code to its name, with district codes mapped to
     * "province-city-district". The lists are cleared first, so a repeat call does not add copies.
     */
    private void initJsonData(InfoNewAreaBean areaDataBeanNew) {
        if (areaDataBeanNew == null || areaDataBeanNew.getData() == null || areaDataBeanNew.getData().size() == 0) {
            return;
        }
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityCodeMap.clear();
        for (int i = 0; i < areaDataBeanNew.getData().size(); i++) {
            InfoNewAreaBean.DataBean dataBeanX = areaDataBeanNew.getData().get(i);
            options1Items.add(dataBeanX);
            cityCodeMap.put(dataBeanX.getProvince_code(), dataBeanX.getProvince_name());//添加省份编号和名称
            // Province i adds exactly one entry to options2Items and one to options3Items in both
            // branches, which keeps the three lists the same length.
            if (dataBeanX != null && dataBeanX.getChild() != null && dataBeanX.getChild().size() != 0) {
                cityNames = new ArrayList<>();//该省的城市列表
                districtNameLists = new ArrayList<>();
                for (int g = 0; g < dataBeanX.getChild().size(); g++) {
                    InfoNewAreaBean.DataBean.ChildBeanX childBeanX = dataBeanX.getChild().get(g);
                    //城市列表
                    cityNames.add(childBeanX.getCity_name());//添加城市
                    cityCodeMap.put(childBeanX.getCity_code(), childBeanX.getCity_name());//添加城市编号和名称
                    districtNames = new ArrayList<>();//该城市所有地区列表
                    if (childBeanX != null && childBeanX.getChild() != null && childBeanX.getChild().size() != 0) {
                        for (int a = 0; a < childBeanX.getChild().size(); a++) {
                            InfoNewAreaBean.DataBean.ChildBeanX.ChildBean childBean = childBeanX.getChild().get(a);
                            districtNames.add(childBean.getDistrict_name());
                            cityCodeMap.put(childBean.getDistrict_code(), dataBeanX.getProvince_name() + "-" + childBeanX.getCity_name() + "-" + childBean.getDistrict_name());//添加地区编号和名称
                        }
                    } else {
                        // A city without districts still gets a one-element list holding "", so
                        // every city index has a district list.
                        districtNames.add("");
                    }
                    districtNameLists.add(districtNames);
                }
                options3Items.add(districtNameLists);
            } else {
                // A province without cities gets one "" city with one "" district, so the lists
                // stay aligned with options1Items.
                cityNames = new ArrayList<>();
                cityNames.add("");
                districtNames = new ArrayList<>();
                districtNames.add("");
                districtNameLists = new ArrayList<>();
                districtNameLists.add(districtNames);
                options3Items.add(districtNameLists);
            }
            // Added after either branch, so a province with no cities contributes the one-element
            // list holding "".
            options2Items.add(cityNames);
        }
    }

    /**
     * Recognition type sent with postPaperOcr and read again in its callback: 4 for a business
     * license, 5 for tax registration and 7 for a bank account license. Slots without recognition
     * return before it is used.
     */
    private int image_type = 0;

    /**
     * Records the uploaded file id as the slot's upload id and, for slots with recognition, sends
     * it to postPaperOcr. A branch runs only when both the title and positionS match. For example,
     * in three-in-one mode the title "营业执照" at position 0 sets image_type 4 and clears
     * businessLicenseList_s, so the recognized values replace the old ones rather than adding to
     * them.
     */
    @SuppressLint("CheckResult")
    private void postPicData(String fileId, String title) {
        /*适配上传接口  上传图片的时候 判断三证合一给的类型不一样*/
        if (type == 3) {
            if (isThreeCertificates) {
                if ("营业执照".equals(title) && positionS == 0) {
                    business_license_upload_id = fileId;
                    image_type = 4;
                    businessLicenseList_s.clear();
                } else if ("开户许可证或基本存款账户证照".equals(title) && positionS == 1) {
                    bank_account_allow_upload_id = fileId;
                    image_type = 7;
                    openAccountList_s.clear();
                } else if ("门头照+人脸+身份证+营业执照".equals(title) && positionS == 2) {
                    // The door photo needs no recognition; storing its id is enough, so the
                    // loading state ends here.
                    mer_hold_in_card_upload_id = fileId;
                    hideLoading();
                    return;
                }
            } else {
                if ("营业执照".equals(title) && positionS == 0) {
                    business_license_upload_id = fileId;
                    image_type = 4;
                    businessLicenseList.clear();
                } else if ("组织机构代码证".equals(title) && positionS == 1) {
                    // The organization certificate is not recognized. Its list is reset to one
                    // "validityperiod" row with an empty value for the time picker to fill. The
                    // row reaches the screen only once the other separate-certificate lists have
                    // entries too.
                    organization_code_upload_id = fileId;
//                    补上日期 方便编辑
                    organizationList.clear();
                    organizationList.add(new InfoMyCertificateBean("validityperiod", ""));
                    hideLoading();
                    return;
                } else if ("税务登记证".equals(title) && positionS == 2) {
                    tax_registration_code_upload_id = fileId;
                    image_type = 5;
                    taxRegistrationList.clear();
                } else if ("开户许可证或基本存款账户证照".equals(title) && positionS == 3) {
                    bank_account_allow_upload_id = fileId;
                    image_type = 7;
                    openAccountList.clear();
                } else if ("门头照+人脸+身份证+营业执照".equals(title) && positionS == 4) {
                    mer_hold_in_card_upload_id = fileId;
                    hideLoading();
                    return;
                }
            }
        } else {
            if ("营业执照".equals(title) && positionS == 0) {
                business_license_upload_id = fileId;
                image_type = 4;
                businessLicenseList.clear();
            } else if ("门头照+人脸+身份证+营业执照".equals(title) && positionS == 1) {
                mer_hold_in_card_upload_id = fileId;
                hideLoading();
                return;
            }
        }
        // The response goes to the first Consumer and request errors go to the second. Both end
        // the loading state first and show errors through showError.
        RetrofitManager.build(getContext())
                .postPaperOcr(fileId, image_type).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoCertificateBean>() {
                    @Override
                    public void accept(InfoCertificateBean otherCertificateBean) throws Exception {
                        hideLoading();
                        if (otherCertificateBean.isStatus()) {
                            // idCardAllList is emptied before the rebuild below. For companies it
                            // is filled again only when every list of the current mode has
                            // entries; otherwise the callback returns early.
                            idCardAllList.clear();
                            // Type 2 fills the individual key set, and companies fill the
                            // three-in-one or separate set depending on the mode. Each target list
                            // was cleared in postPicData, so a successful response leaves seven
                            // rows.
                            if (image_type == 4) {
                                if (type == 2) {
                                    businessLicenseList.add(new InfoMyCertificateBean("reg_num", otherCertificateBean.getData().getReg_num()));
                                    businessLicenseList.add(new InfoMyCertificateBean("person", otherCertificateBean.getData().getPerson()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_name", otherCertificateBean.getData().getName()));
                                    businessLicenseList.add(new InfoMyCertificateBean("type", otherCertificateBean.getData().getType()));
                                    businessLicenseList.add(new InfoMyCertificateBean("c_address", otherCertificateBean.getData().getAddress()));
                                    // The date rows keep the response's establish date and
                                    // validity as start and end time, next to the text built by
                                    // VeDate.stampToDate2.
                                    businessLicenseList.add(new InfoMyCertificateBean("establish_date", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getEstablish_date())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                    businessLicenseList.add(new InfoMyCertificateBean("valid_period", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getValid_period())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                } else {
                                    /*判断类型*/
                                    if (isThreeCertificates) {
                                        businessLicenseList_s.add(new InfoMyCertificateBean("reg_num", otherCertificateBean.getData().getReg_num()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("c_name", otherCertificateBean.getData().getName()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("type", otherCertificateBean.getData().getType()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("c_address_s", otherCertificateBean.getData().getAddress()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("person_s", otherCertificateBean.getData().getPerson()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("establish_date", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getEstablish_date())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                        businessLicenseList_s.add(new InfoMyCertificateBean("valid_period_s", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getValid_period())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                    } else {
                                        businessLicenseList.add(new InfoMyCertificateBean("s_reg_num", otherCertificateBean.getData().getReg_num()));
                                        businessLicenseList.add(new InfoMyCertificateBean("c_name", otherCertificateBean.getData().getName()));
                                        businessLicenseList.add(new InfoMyCertificateBean("c_type", otherCertificateBean.getData().getType()));
                                        businessLicenseList.add(new InfoMyCertificateBean("c_address_s", otherCertificateBean.getData().getAddress()));
                                        businessLicenseList.add(new InfoMyCertificateBean("c_person_s", otherCertificateBean.getData().getPerson()));
                                        businessLicenseList.add(new InfoMyCertificateBean("establish_date", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getEstablish_date())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                        businessLicenseList.add(new InfoMyCertificateBean("valid_period_s", (Object) VeDate.stampToDate2(Long.valueOf(otherCertificateBean.getData().getValid_period())), (Object) otherCertificateBean.getData().getEstablish_date(), (Object) otherCertificateBean.getData().getValid_period()));
                                    }
                                }
                            } else if (image_type == 5) {
                                // Tax recognition supplies only the registration number, stored
                                // under "tax_reg_num".
                                taxRegistrationList.add(new InfoMyCertificateBean("tax_reg_num", otherCertificateBean.getData().getReg_num()));
                            } else if (image_type == 7) {
                                if (isThreeCertificates) {
                                    // Bank account recognition supplies only the license number.
                                    // The city, head bank and branch rows start empty for the area
                                    // picker and the bank list pages to fill, and the channel
                                    // number row starts empty as well.
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_city", "", "", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_name", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_branches", "", "", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("opening_bank_channel_no", ""));
                                    openAccountList_s.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", otherCertificateBean.getData().getENTERPRISE_BANK_REGISTER_ID()));
                                } else {
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_city", "", "", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_name", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_branches", "", "", ""));
                                    openAccountList.add(new InfoMyCertificateBean("opening_bank_channel_no", ""));
                                    openAccountList.add(new InfoMyCertificateBean("ENTERPRISE_BANK_REGISTER_ID", otherCertificateBean.getData().getENTERPRISE_BANK_REGISTER_ID()));
                                }
                            }
                            // For type 2, only businessLicenseList must have entries before the
                            // field list and the commit button appear.
                            if (type == 2) {
                                if (businessLicenseList.size() <= 0) return;
                                mTvCommit.setVisibility(View.VISIBLE);
                                llt_commercial_list.setVisibility(View.VISIBLE);
                                personalIdCardInfoAdapter.setData(businessLicenseList);
                                // The scroll is posted to run after the current message, so the
                                // adapter update gets a chance to lay out first. It lands below
                                // the photo grid plus 40dp.
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() + Util.dip2px(App.INSTANCE, 40));
                                    }
                                });
                            } else {
                                if (isThreeCertificates) {
                                    // Three-in-one data is complete when both the license rows and
                                    // the bank rows exist. Recognizing only one of the two images
                                    // leaves the field list hidden.
                                    if (businessLicenseList_s.size() <= 0 || openAccountList_s.size() <= 0)
                                        return;
                                    mTvCommit.setVisibility(View.VISIBLE);
                                    llt_commercial_list.setVisibility(View.VISIBLE);
                                    idCardAllList.addAll(businessLicenseList_s);
                                    idCardAllList.addAll(openAccountList_s);
                                    personalIdCardInfoAdapter.setData(idCardAllList);
                                    new Handler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The offset uses half the grid height plus 40dp. With
                                            // a grid 600 px high and 40dp equal to 120 px at
                                            // density 3, the target is top + 300 + 120.
                                            nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() / 2 + Util.dip2px(App.INSTANCE, 40));
                                        }
                                    });
                                } else {
                                    // Separate mode waits for all four lists. The organization
                                    // list gets its row from postPicData without recognition, so
                                    // the order of uploads does not matter.
                                    if (businessLicenseList.size() <= 0 || organizationList.size() <= 0 || taxRegistrationList.size() <= 0 || openAccountList.size() <= 0)
                                        return;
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
                                            // Integer arithmetic divides before it multiplies: for
                                            // a grid 600 px high the offset is 600 / 3 * 2 = 400,
                                            // and a grid 601 px high also gives 400.
                                            nestedScrollView.smoothScrollTo(0, recyclerView.getTop() + recyclerView.getHeight() / 3 * 2 + Util.dip2px(App.INSTANCE, 40));
                                        }
                                    });
                                }
                            }
                        } else showError(otherCertificateBean.getError_msg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.
                                getInstance(), CommercialInfoFragment.this));
                    }
                });
    }

    /**
     * Copies the individual-business rows into the request map by key and ignores rows with other
     * keys. Values are copied before any check runs, so the map keeps them when a check fails and
     * the user tries again.
     */
    @SuppressLint("CheckResult")
    private void putSohoData() {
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
        // Upload checks run before the field checks, so a missing image is reported first.
        if (TextUtils.isEmpty(business_license_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传营业执照");
            return;
        }
        if (TextUtils.isEmpty(mer_hold_in_card_upload_id)) {
            Util.showTextBToast2(App.INSTANCE, "请上传门头照+人脸+身份证+营业执照");
            return;
        }
        // String.valueOf(null) yields "null", which is not empty, so the isEmpty test alone would
        // let a missing value through; the == null test catches it.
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
        // A numeric time of 0 counts as missing. Any other value must be non-null and non-empty as
        // text.
        if (idCardPositionHashMap.get("establish_date") instanceof Long || idCardPositionHashMap.get("establish_date") instanceof Integer) {
            if (((Long) idCardPositionHashMap.get("establish_date")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        }
        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if (((Long) idCardPositionHashMap.get("valid_period")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "有效期不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
                Util.showTextBToast2(App.INSTANCE, "有效期不能为空");
                return;
            }
        }
        // Only a fresh file id is sent as business_license_upload_url; the marker "1" for a saved
        // image is left out.
        if (!TextUtils.equals("1", business_license_upload_id)) {
            idCardPositionHashMap.put("business_license_upload_url", business_license_upload_id);
        }

        if (!TextUtils.equals("1", mer_hold_in_card_upload_id)) {
            idCardPositionHashMap.put("mer_hold_in_card_upload_url", mer_hold_in_card_upload_id);
        }
        // step tells the request which step is being submitted. On success, the cached step entry
        // is marked finished, so a later initData shows the saved values, and InfoJumpStapEvent is
        // posted.
        idCardPositionHashMap.put("step", step);
        showLoading();
        RetrofitManager.build(getContext())
                .putUserIdCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean otherCertificateBean) throws Exception {
                        hideLoading();
                        if (otherCertificateBean.isStatus()) {
                            // The cached record may be absent or shorter than step, so the mark is
                            // set only when the index exists; the event is posted either way.
                            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && (step - 1) >= 0 && (step - 1) < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            showError(otherCertificateBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.
                                getInstance(), CommercialInfoFragment.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void putThreeCertificates() {
        // Reads only the three-in-one key set from idCardAllList. Here "reg_num" becomes
        // unified_social_credit_code, whereas putSohoData sends the same key as business_reg_num.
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
        // Three uploads are required in this mode: the license, the bank account license and the
        // door photo.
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
            if (((Long) idCardPositionHashMap.get("establish_date")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        }
        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if (((Long) idCardPositionHashMap.get("valid_period")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        }
        // bank_channel_no must be exactly 12 characters long. "123456789012" passes, while 11 or
        // 13 characters fail, and a missing value becomes "null" with 4 characters. Only the
        // length is tested.
        String substring = String.valueOf(idCardPositionHashMap.get("bank_channel_no"));
        if (TextUtils.isEmpty(substring) || idCardPositionHashMap.get("bank_channel_no") == null || (!TextUtils.isEmpty(substring) && substring.length() != 12)) {
            Util.showTextBToast2(App.INSTANCE, "请输入12位数字组成联行号");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_allow_num"))) || idCardPositionHashMap.get("bank_account_allow_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户许可证编号或基本存款账户编号不能为空");
            return;
        }
        // Names and codes are checked separately. The codes come from the area picker, which sets
        // the city code only when the chosen city index exists in the province's child list.
        if ((TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_name"))) || idCardPositionHashMap.get("bank_account_province_name") == null) || TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_name"))) || idCardPositionHashMap.get("bank_account_city_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市不能为空");
            return;
        }
        if ((TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_code"))) || idCardPositionHashMap.get("bank_account_province_code") == null) || TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_code"))) || idCardPositionHashMap.get("bank_account_city_code") == null) {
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
        // Marks the request as three-in-one; unPutThreeCertificates sends 0 along with the extra
        // certificate fields.
        idCardPositionHashMap.put("is_three_in_one", 1);
        idCardPositionHashMap.put("step", step);
        showLoading();
        RetrofitManager.build(getContext()).putUserIdCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean otherCertificateBean) throws Exception {
                hideLoading();
                if (otherCertificateBean.isStatus()) {
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && (step - 1) >= 0 && (step - 1) < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                        Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                    }
                    EventBus.getDefault().post(new InfoJumpStapEvent());
                } else {
                    showError(otherCertificateBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.
                        getInstance(), CommercialInfoFragment.this));
            }
        });
    }

    @SuppressLint("CheckResult")
    private void unPutThreeCertificates() {
        // Reads the separate-certificate key set, where "tax_reg_num" adds tax_registration_code.
        // The organization validity is not read from the list but from the time field.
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
        // Five uploads are required in this mode, checked in slot order.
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
            if (((Long) idCardPositionHashMap.get("establish_date")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("establish_date"))) || idCardPositionHashMap.get("establish_date") == null) {
                Util.showTextBToast2(App.INSTANCE, "成立日期不能为空");
                return;
            }
        }
        if (idCardPositionHashMap.get("valid_period") instanceof Long || idCardPositionHashMap.get("valid_period") instanceof Integer) {
            if (((Long) idCardPositionHashMap.get("valid_period")) == 0) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("valid_period"))) || idCardPositionHashMap.get("valid_period") == null) {
                Util.showTextBToast2(App.INSTANCE, "营业期限不能为空");
                return;
            }
        }
        // Checked against the field, not the map, because only the time picker sets it; a page
        // reloaded from saved data starts with 0.
        if (time == 0) {
            Util.showTextBToast2(App.INSTANCE, "组织机构有效期不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("tax_registration_code"))) || idCardPositionHashMap.get("tax_registration_code") == null) {
            Util.showTextBToast2(App.INSTANCE, "税务登记许可代码不能为空");
            return;
        }
        String substring = String.valueOf(idCardPositionHashMap.get("bank_channel_no"));
        if (TextUtils.isEmpty(substring) || idCardPositionHashMap.get("bank_channel_no") == null || (!TextUtils.isEmpty(substring) && substring.length() != 12)) {
            Util.showTextBToast2(App.INSTANCE, "请输入12位数字组成联行号");
            return;
        }

        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_allow_num"))) || idCardPositionHashMap.get("bank_account_allow_num") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户许可证编号或基本存款账户编号不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_name"))) || idCardPositionHashMap.get("bank_account_province_name") == null || TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_name"))) || idCardPositionHashMap.get("bank_account_city_name") == null) {
            Util.showTextBToast2(App.INSTANCE, "开户省市不能为空");
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_province_code"))) || idCardPositionHashMap.get("bank_account_province_code") == null || TextUtils.isEmpty(String.valueOf(idCardPositionHashMap.get("bank_account_city_code"))) || idCardPositionHashMap.get("bank_account_city_code") == null) {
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
        // Seconds since the epoch, as stored by the time picker.
        idCardPositionHashMap.put("organization_valid_period", time);
        showLoading();
        RetrofitManager.build(getContext()).putUserIdCardInfo(idCardPositionHashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean otherCertificateBean) throws Exception {
                hideLoading();
                if (otherCertificateBean.isStatus()) {
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && (step - 1) >= 0 && (step - 1) < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                        Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                    }
                    EventBus.getDefault().post(new InfoJumpStapEvent());
                } else {
                    showError(otherCertificateBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.
                        getInstance(), CommercialInfoFragment.this));
            }
        });
    }


    /**
     * Handles permission, picking, camera capture and upload. It is created in initView with 3 as
     * its third argument, and the upload and recognition events handled here are filtered on type
     * 3.
     */
    private UploadPicManager uploadPicManager;

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_commercial_info_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The guard is needed because setUserVisibleHint may already have registered this
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTContent.setText("登记公司的法人信息需与个人信息一致，如不一致，将无法通过审核。");
        ivCommonLeft.setImageResource(R.mipmap.exclamation_mark_1);
        mTvCommonLeft.setText("请核实自己的身份信息");
        // The "business-info" image type is passed once, and every later upload through this
        // manager uses it.
        uploadPicManager = new UploadPicManager(mActivity, this, 3, true);
        uploadPicManager.setImageTYPE("business-info");
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        personalInfoAdapter = new PersonalInfoAdapter(mActivity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(personalInfoAdapter);
        // Two columns with 13dp spacing; the false argument leaves the outer edges without
        // spacing.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, Util.dip2px(mActivity, 13.0f), false));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        personalIdCardInfoAdapter = new PersonalIdCardInfoAdapter(mActivity);
        rlvIdCardInfo.setLayoutManager(linearLayoutManager);
        rlvIdCardInfo.setAdapter(personalIdCardInfoAdapter);
        // getArguments() must carry "commercial". Bundle.getInt returns 0 for a missing key, which
        // makes step - 1 negative, so initData never takes the saved-data branch.
        Bundle args = getArguments();
        step = args.getInt("commercial");
        // Picker data is built from the cached area data before initData, and both run after the
        // adapters exist.
        initJsonData(Constants.areaDataBeanNew);
        //初始化数据
        initData();

    }

    /**
     * bank_type "2" matches the extra sent to InfoBankListActivity for the head bank row, and "3"
     * the one sent to InfoSubBankListActivity for the branch row. While idCardAllList is empty, as
     * for type 2 or before the company rows exist, the event is ignored.
     */
    @Subscribe
    public void bankDataEvent(final InfoBankEvent event) {
        /*判断合法性*/
        if (event != null && idCardAllList.size() > 0) {
            if (TextUtils.equals("2", event.bank_type)) {
                for (int i = 0; i < idCardAllList.size(); i++) {
                    if ("opening_bank_name".equals(idCardAllList.get(i).getKey())) {
                        idCardAllList.get(i).setValues(event.bankName);
                        idCardAllList.get(i).setBank_name(event.bankName);
                        idCardAllList.get(i).setBank_code(event.bankCode);
                    }
                }
                // Changing the head bank leaves the branch row as it was; only the area picker
                // clears the branch.
                personalIdCardInfoAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals("3", event.bank_type)) {
                for (int i = 0; i < idCardAllList.size(); i++) {
                    if ("opening_bank_branches".equals(idCardAllList.get(i).getKey())) {
                        idCardAllList.get(i).setValues(event.bankName);
                        idCardAllList.get(i).setBank_name(event.bankName);
                        idCardAllList.get(i).setBank_code(event.bankCode);
                    }
                }
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        personalInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                // Storing the slot before addPhoto lets onActivityResult and postPicData know
                // which certificate the coming image belongs to.
                positionS = -1;
                positionS = position;
                // The argument is the reason text for the camera permission request, which may
                // come back through onRequestPermissionsResult with code 1020.
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
            }
        });

        // For companies the position indexes idCardAllList, the adapter's list in company mode;
        // for type 2 it indexes businessLicenseList.
        personalIdCardInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                if (type == 3) {
                    if ("opening_bank_city".equals(idCardAllList.get(position).getKey())) {
                        // Each branch hides the soft keyboard first, so an open text field does
                        // not cover the picker or the next page.
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        showPickerViewAddress(position);
                    } else if ("opening_bank_name".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        // The current name and code are passed with bank_type "2", which
                        // bankDataEvent uses to write the result back to the head bank row.
                        startActivity(new Intent(mActivity, InfoBankListActivity.class).putExtra("bank_name", idCardAllList.get(position).getBank_name()).putExtra("bank_code", idCardAllList.get(position).getBank_code()).putExtra("bank_type", "2"));
                    } else if ("validityperiod".equals(idCardAllList.get(position).getKey()) || "establish_date".equals(idCardAllList.get(position).getKey()) || "valid_period_s".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        showTimePickerView(position);
                    } else if ("opening_bank_branches".equals(idCardAllList.get(position).getKey())) {
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        // A branch lookup needs the head bank code and the province and city
                        // codes, so the loop returns with a toast when either row is incomplete.
                        // The values it collects go to InfoSubBankListActivity with bank_type "3".
                        String provinceId = "";
                        String cityId = "";
                        String bankCode = "";
                        for (int i = 0; i < idCardAllList.size(); i++) {
                            if ("opening_bank_name".equals(idCardAllList.get(i).getKey())) {
                                if (TextUtils.isEmpty(idCardAllList.get(i).getBank_code()) || idCardAllList.get(i).getBank_code() == null || TextUtils.isEmpty(idCardAllList.get(i).getBank_name()) || idCardAllList.get(i).getBank_name() == null) {
                                    Util.showTextBToast2(App.INSTANCE, "请先选择开户行");
                                    return;
                                }
                                bankCode = idCardAllList.get(i).getBank_code();
                            }
                            if ("opening_bank_city".equals(idCardAllList.get(i).getKey())) {
                                if (TextUtils.isEmpty(idCardAllList.get(i).getProvince()) || idCardAllList.get(i).getProvince() == null || TextUtils.isEmpty(idCardAllList.get(i).getProvince_code()) || idCardAllList.get(i).getProvince_code() == null || TextUtils.isEmpty(idCardAllList.get(i).getCity()) || idCardAllList.get(i).getCity() == null || TextUtils.isEmpty(idCardAllList.get(i).getCity_code()) || idCardAllList.get(i).getCity_code() == null) {
                                    Util.showTextBToast2(App.INSTANCE, "请先选择开户行省市");
                                    return;
                                }
                                provinceId = idCardAllList.get(i).getProvince_code();
                                cityId = idCardAllList.get(i).getCity_code();
                            }
                        }
                        startActivity(new Intent(mActivity, InfoSubBankListActivity.class).putExtra("province_id", provinceId).putExtra("city_id", cityId).putExtra("bank_code", bankCode).putExtra("bank_type", "3"));
                    }
                } else {
                    // For type 2 only the two date rows react; the other rows are edited in the
                    // adapter itself.
                    if ("establish_date".equals(businessLicenseList.get(position).getKey()) || "valid_period".equals(businessLicenseList.get(position).getKey())) {
                        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
                        showTimePickerView(position);
                    }
                }
            }
        });
    }

    /**
     * Set when this fragment starts an upload or opens the recognition page, and consumed by the
     * first matching upload event. Upload events that arrive while it is false are ignored, and
     * setonActivityResultData resets it when no bitmap can be read.
     */
    private boolean isShow;

    /**
     * 图片上传完成 接受事件
     */
    @Subscribe
    public void getInfoCollectionPicEvent(UploadPicEventBean uploadPicEventBean) {
        // Only events of type 3 with a selected slot are considered, and isShow lets just one
        // through per photo flow.
        if (uploadPicEventBean != null && uploadPicEventBean.type == 3 && positionS != -1) {
            if (isShow) {
                isShow = false;
            } else {
                return;
            }
            /*判断是否成功*/
            if (!uploadPicEventBean.isSuccess) {
                // A failed upload ends the loading state here, since no OCR request follows.
                hideLoading();
                Util.showTextBToast(App.INSTANCE, "上传图片失败", false);
            } else {
                // The old lists are cleared and the fields then point to the event's lists.
                // stringArrayListExtra is static, so every instance of this fragment shares it.
                stringArrayListExtra.clear();
                stringArrayListExtra1.clear();
                stringArrayListExtra = uploadPicEventBean.fileIdList;
                stringArrayListExtra1 = uploadPicEventBean.fileUrllist;
                // Message 3 moves the slot update and the OCR request into handleMessage.
                messageHandler.sendEmptyMessage(3);
            }
//                释放接口启动的服务  减少内存占用问题
            if (uploadPicManager != null) {
                // Each upload event releases the upload manager's connection after handling,
                // whether the upload succeeded or not.
                uploadPicManager.destroyConn();
            }
        }
    }

    /**
     * Rebuilds the page from the cached record on request, for example after that record was
     * reloaded.
     */
    @Subscribe
    public void initDataEvent(InfoInitDataEvent initDataEvent) {
        if (initDataEvent != null) {
            initData();
        }
    }

    /**
     * Reads the identity type from the cache before rebuilding, so a type chosen elsewhere reaches
     * this page even when the step is not finished.
     */
    @Subscribe
    public void initSatrtData(IndentityEvent indentityEvent) {
        if (Constants.infoNewAreaBeanS != null) {
            //如果没有身份信息 刷新一下页面
            type = Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
            initData();

        }
    }


    private static ArrayList<String> stringArrayListExtra = new ArrayList<>();//上传服务器进行识别
    private ArrayList<String> stringArrayListExtra1 = new ArrayList<>();//用于显示图片

    /**
     * 选择或拍摄图片后的回调 requestCode 1为选择图片 3为拍照
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is a picked image and 3 a camera shot. Slots with recognition go through
        // setonActivityResultData. The last slot of each layout (position 2 in three-in-one, 4
        // with separate certificates, 1 for type 2) is uploaded directly with isShow set, skipping
        // the recognition page.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (type == 3) {
                if (isThreeCertificates) {
                    switch (positionS) {
                        case 0:
                        case 1:
                            setonActivityResultData(data, requestCode);
                            break;
                        case 2:
                            isShow = true;
                            showLoading();
                            switch (requestCode) {
                                case 1:
                                    // The intent is passed and the bitmap argument is null here,
                                    // while infoAulDentEvent passes a bitmap and a null intent.
                                    uploadPicManager.choosePicUplaod(data, null, path, false);
                                    break;
                                case 3:
                                    uploadPicManager.takePicUpload(data, null, path, false);
                                    break;
                            }
                            break;
                    }
                } else {
                    switch (positionS) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            setonActivityResultData(data, requestCode);
                            break;
                        case 4:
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
                }
            } else {
                switch (positionS) {
                    case 0:
                        setonActivityResultData(data, requestCode);
                        break;
                    case 1:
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
            }

        }
    }

    /**
     * Opens the recognition page, then posts the picked or photographed bitmap as a sticky event.
     * EventBus delivers sticky events to subscribers registered after the post, so the page still
     * receives it. If no bitmap can be read, the page is not opened. The last
     * event argument repeats the request code: 1 for a picked image, 3 for the camera.
     */
    private void setonActivityResultData(Intent data, int requestCode) {
        // isShow is set before the page opens, so the InfoAulDentEventNew that follows is accepted
        // by infoAulDentEvent.
        isShow = true;
        switch (requestCode) {
            case 1:
                Bitmap afterChosePictureBtimap = TakePictureAfterUtils.getInstance().getAfterChosePicture(mActivity, data);
                if (afterChosePictureBtimap == null) {
                    isShow = false;
                    return;
                }
                // 选择图片后打开识别页面
                startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 3));
                EventBus.getDefault().postSticky(new InfoAulDentEvent(afterChosePictureBtimap, 1, 1));
                break;
            case 3:
                // A camera shot is read from the URI that uploadPicManager.getTakeImgUri()
                // returns, not from the result intent.
                Bitmap bitmap = SaveUtils.getPhotoBitmap(mActivity, uploadPicManager.getTakeImgUri());
                if (bitmap == null) {
                    isShow = false;
                    return;
                }
                // 拍照后打开识别页面
                startActivity(new Intent(mActivity, InformationAuIdentActivity.class).putExtra("type", 3));
                // 接收到图片 发送事件
                EventBus.getDefault().postSticky(new InfoAulDentEvent(bitmap, 1, 3));
                break;
        }
    }

    /**
     * Uploads the bitmap of an InfoAulDentEventNew with type 3 while isShow is set. select_type 1
     * uploads it as a chosen picture and 3 as a camera picture, matching the last argument of the
     * InfoAulDentEvent posted earlier. getInfoCollectionPicEvent handles UploadPicEventBean events
     * of type 3.
     */
    @Subscribe
    public void infoAulDentEvent(InfoAulDentEventNew event) {
        if (event != null && event.type == 3 && isShow) {
            showLoading();
            switch (event.select_type) {
                case 1:
                    uploadPicManager.choosePicUplaod(null, event.bitmap, path, false);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(null, event.bitmap, path, false);
                    break;
                default:
                    // Any other select_type ends the flow with a toast and clears the loading
                    // state started above.
                    Util.showTextBToast2(App.INSTANCE, "请检查证件格式,重新上传证件照");
                    hideLoading();
                    break;
            }
        }
    }

    /**
     * Routes the toggle buttons, the commit button and the audit info row.
     */
    @OnClick({R.id.tv_business_licenses, R.id.tv_un_business_licenses, R.id.tv_commit, R.id.llt_audit_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_business_licenses:
                threeCertificates();
                break;
            case R.id.tv_un_business_licenses:
                unThreeCertificates();
                break;
            case R.id.tv_commit:
                commitPerSonalInfo();
                break;
            case R.id.llt_audit_info:
                // The cast to FragmentActivity is needed to reach getSupportFragmentManager for
                // the dialog.
                new InfoCollectionAuditDialog().showDialog(mActivity, ((FragmentActivity) mActivity).getSupportFragmentManager());
                break;
            default:
                break;
        }
    }

    /**
     * Switches to three-in-one mode. It styles the toggle, drops the selected slot and pending
     * upload lists, and empties the request map so no separate-certificate keys go out with the
     * next submit. It then shows mData2 and whatever three-in-one data exists; the field list
     * reappears only when both three-in-one lists have entries.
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
        if (businessLicenseList_s.size() > 0 && openAccountList_s.size() > 0) {
            idCardAllList.addAll(businessLicenseList_s);
            idCardAllList.addAll(openAccountList_s);
        }
        llt_commercial_list.setVisibility(idCardAllList.size() > 0 ? View.VISIBLE : View.GONE);
        personalInfoAdapter.setData(mData2);
        personalIdCardInfoAdapter.setData(idCardAllList);
    }

    /**
     * Switches to separate-certificate mode with the same resets as threeCertificates. The field
     * list reappears only when all four separate lists have entries, and mData becomes the slot
     * list, so positionS now ranges over five slots.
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
        if (businessLicenseList.size() > 0 && organizationList.size() > 0 && taxRegistrationList.size() > 0 && openAccountList.size() > 0) {
            idCardAllList.addAll(businessLicenseList);
            idCardAllList.addAll(organizationList);
            idCardAllList.addAll(taxRegistrationList);
            idCardAllList.addAll(openAccountList);
        }
        llt_commercial_list.setVisibility(idCardAllList.size() > 0 ? View.VISIBLE : View.GONE);
        personalInfoAdapter.setData(mData);
        personalIdCardInfoAdapter.setData(idCardAllList);
    }


    /**
     * Built again on each call; only the latest instance is kept.
     */
    private OptionsPickerView pvOptionsAddress;
    // 时间选择器

    private TimePickerView pvCustomTime;

    /**
     * dialog显示地址选择
     */
    private void showPickerViewAddress(final int position) {
        // Builds a new two-level province/city picker for the bank city row. On selection it
        // writes the names and codes into the row, clears the branch row and refreshes the list.
        pvOptionsAddress = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if ("opening_bank_city".equals(idCardAllList.get(position).getKey())) {
                    idCardAllList.get(position).setProvince(options1Items.get(options1).getPickerViewText());
                    idCardAllList.get(position).setCity(options2Items.get(options1).get(option2));
                    // Codes are taken from the area data at the selected positions.
                    InfoNewAreaBean.DataBean provinceBean = options1Items.get(options1);
                    idCardAllList.get(position).setProvince_code(provinceBean.getProvince_code());
                    // The city code is set only when the chosen city index exists in the
                    // province's child list; a province without cities has one "" city and keeps
                    // its previous city code.
                    if (provinceBean.getChild() != null && option2 < provinceBean.getChild().size()) {
                        idCardAllList.get(position).setCity_code(provinceBean.getChild().get(option2).getCity_code());
                    }
                    // Changing the city clears the branch row, since the branch was chosen for the
                    // previous province, city and bank.
                    for (int i = 0; i < idCardAllList.size(); i++) {
                        if ("opening_bank_branches".equals(idCardAllList.get(i).getKey())) {
                            idCardAllList.get(i).setValues("");
                            idCardAllList.get(i).setBank_name("");
                            idCardAllList.get(i).setBank_code("");
                        }
                    }
                    // The display value joins the two names with "-", for example "A-B".
                    idCardAllList.get(position).setValues(options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(option2));
                    personalIdCardInfoAdapter.notifyDataSetChanged();
                }
            }
        })
                .setDividerColor(Color.GRAY)
                .isRestoreItem(true)
                .setOutSideCancelable(false)
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setSubmitText("完成")//确定按钮文字
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(Color.parseColor("#333333"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#333333"))  //取消按钮文字颜色
                .setContentTextSize(16)
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();

        // Without area data the picker is not shown. requestAreaData loads the data, and the user
        // has to tap the row again.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            requestAreaData();
            return;
        }
        // Only provinces and cities are passed, so options3 in the select callback stays unused.
        pvOptionsAddress.setPicker(options1Items, options2Items);//二级选择器
        pvOptionsAddress.show();
    }

    /**
     * dialog显示选择时间
     */
    private void showTimePickerView(final int position) {
        // The picker opens at the current date. Its range runs from 1900-01-01 to 2100-01-01;
        // Calendar months start at 0, so 0 is January.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);

        //时间选择器
        pvCustomTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == 3) {
                    if ("validityperiod".equals(idCardAllList.get(position).getKey())) {
                        // Dates are stored in seconds: date.getTime() / 1000 turns
                        // 1,600,000,000,123 ms into 1,600,000,000 s. The organization row shows
                        // VeDate.getTime text, while the other date rows use VeDate.stampToDate2.
                        time = date.getTime() / 1000;
                        idCardAllList.get(position).setValues(VeDate.getTime(date));
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }
                    if ("valid_period_s".equals(idCardAllList.get(position).getKey())) {
                        idCardAllList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        idCardAllList.get(position).setEnd_time(date.getTime() / 1000);
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }
                    if ("establish_date".equals(idCardAllList.get(position).getKey())) {
                        idCardAllList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        idCardAllList.get(position).setStart_time(date.getTime() / 1000);
                    }
                } else {
                    // For type 2 the position indexes businessLicenseList, matching the click
                    // listener's branch for that type.
                    if ("establish_date".equals(businessLicenseList.get(position).getKey())) {
                        businessLicenseList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                        businessLicenseList.get(position).setStart_time(date.getTime() / 1000);
                        personalIdCardInfoAdapter.notifyDataSetChanged();
                    }
                    if ("valid_period".equals(businessLicenseList.get(position).getKey())) {

                        businessLicenseList.get(position).setEnd_time(date.getTime() / 1000);
                        businessLicenseList.get(position).setValues(VeDate.stampToDate2(date.getTime() / 1000));
                    }
                }
                // The final refresh also covers the branches above that set values without
                // refreshing.
                personalIdCardInfoAdapter.notifyDataSetChanged();
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout supplies its own buttons. Finish calls returnData,
                        // which delivers the date to onTimeSelect, and then dismisses; cancel only
                        // dismisses.
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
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
                .isCenterLabel(false)
                .setDividerColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_1))
                .setTextColorCenter(Color.parseColor("#286ACB"))
                .setTextColorOut(Color.parseColor("#333333"))
                .build();

        pvCustomTime.show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1020 is handled. The picture dialog opens when every requested
        // permission is granted and the result count equals
        // uploadPicManager.mRequestPermissionCount; otherwise the permission dialog is shown.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int error : grantResults) {
                    mRequestPermissionResult.add(error);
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

    private boolean isVisibleToUser;

    /**
     * Becoming visible resets positionS so no slot from a previous visit receives a result, and
     * registers for events if needed. Becoming hidden releases the upload connection and drops
     * pending handler messages, so an upload that finishes in the background does not reach
     * handleMessage.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /*重置 需要注意*/
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            positionS = -1;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            //                释放接口启动的服务  减少内存占用问题
            if (uploadPicManager != null) {
                uploadPicManager.destroyConn();
            }
            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Unregisters from EventBus and releases the same resources as a hide, so no events or handler
     * messages arrive after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //                释放接口启动的服务  减少内存占用问题
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Loads the area tree, caches it in Constants.areaDataBeanNew for later pages and rebuilds the
     * picker lists. It does not open the picker; a status of false or a request error only shows a
     * message.
     */
    @SuppressLint("CheckResult")
    public void requestAreaData() {
        RetrofitManager.build(getContext()).getAreaList().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoNewAreaBean>() {
            @Override
            public void accept(InfoNewAreaBean areaDataBeanNew) throws Exception {
                if (areaDataBeanNew.isStatus()) {
                    Constants.areaDataBeanNew = areaDataBeanNew;
                    initJsonData(areaDataBeanNew);
                } else {
                    showError(areaDataBeanNew.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.
                        getInstance(), CommercialInfoFragment.this));
            }
        });
    }
}
