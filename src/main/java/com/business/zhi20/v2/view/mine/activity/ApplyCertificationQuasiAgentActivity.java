/*
 * Runs a certification application screen that first asks the server for the user's application
 * status. Depending on the returned is_passed value, it shows a result panel, closes itself, or
 * opens an editable form. The form is a RecyclerView whose rows are copied from one of three
 * prebuilt field lists, chosen by region radio rows; mData holds the active rows and country_id
 * the active region. Two EventBus subscribers write location and country choices from incoming
 * events into the matching rows. Submission needs the agreement flag, a passing fillFormData check
 * and a confirm dialog before sumbitInformation posts the map and reloads the status.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.view.mine.adapter.AddOrEditLocationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.ApplyCertificationDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.ApplyStatusEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InviteStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for the back area, the region rows and the action buttons wired in
 * initClick. Every path that calls finish first posts an ApplyStatusEvent carrying the current
 * is_passed.
 */
public class ApplyCertificationQuasiAgentActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.llt_apply_status)
    LinearLayout llt_apply_status;
    @BindView(R.id.iv_apply_statues)
    ImageView iv_apply_statues;
    @BindView(R.id.tv_apply_info_status)
    TextView tv_apply_info_status;
    @BindView(R.id.tv_apply_info_content)
    TextView tv_apply_info_content;
    @BindView(R.id.tv_start_apply)
    TextView tv_start_apply;

    @BindView(R.id.llt_go_to_apply)
    LinearLayout llt_go_to_apply;
    @BindView(R.id.iv_chinese_mainland)
    ImageView  iv_chinese_mainland;
    @BindView(R.id.iv_chinese_hmt)
    ImageView iv_chinese_hmt;
    /**
     * Despite its name, this field is bound to the iv_abroad ImageView. updateView swaps its
     * select and unselect icon the same way as the other two region images.
     */
    @BindView(R.id.iv_abroad)
    ImageView llt_abroad;
    @BindView(R.id.tv_cancel_replenishment)
    TextView tv_cancel_replenishment;
    @BindView(R.id.rlv_add_or_edit_location)
    RecyclerView rlv_add_or_edit_location;
    private AddOrEditLocationAdapter addOrEditLocationAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * These are the template rows for each region. updateAddressInfo rebuilds all three templates,
     * and updateView copies one of them into mData.
     */
    private List<AddOrEditLocationBean> chineseMainlandList = new ArrayList<>(); // 中国内地

    private List<AddOrEditLocationBean> chineseHmtList = new ArrayList<>(); // 中国港澳台
    private List<AddOrEditLocationBean> abroadList = new ArrayList<>(); // 国外
    /**
     * These are the rows the adapter displays. Click handlers look up rows by the adapter position
     * i, so mData must stay in the same order as the rows shown.
     */
    private List<AddOrEditLocationBean> mData = new ArrayList<>(); // 要填写的信息

    /**
     * Region codes passed to updateView. Code 2 selects abroadList and code 3 selects
     * chineseHmtList, and the same numbers are stored in country_id.
     */
    private static final int COUNTRY_TYPE_1 = 1;
    private static final int COUNTRY_TYPE_2 = 2;
    private static final int COUNTRY_TYPE_3 = 3;
    /**
     * Row modes handed to AddOrEditLocationBean. EDIT is used for typed fields such as name and
     * idcard; SELECT is used for address_area and country, which are filled through row clicks and
     * events.
     */
    public static final String ADDRESS_SELECT_TYPE_1="EDIT";
    public static final String ADDRESS_SELECT_TYPE_2="SELECT";

    /**
     * Result code set in initLayout when the screen is launched with the register extra set to
     * true.
     */
    public static int RESULT_CODE_REGISTER = 12;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_verification_error)
    TextView tv_verification_error;
    @BindView(R.id.tv_close_apply)
    TextView tv_close_apply;

    @BindView(R.id.iv_transation_status)
    ImageView iv_transation_status;

    /**
     * Phone number taken from the last successful status response. callPhone uses it when
     * is_passed is 2.
     */
    private String phone;
    private boolean register;
    /**
     * params
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    /**
     * country_id 1:中国大陆 2：国外 3：港澳台
     */
    private int country_id = 1;
    /**
     * Stays -1 until refreshApplyStatus succeeds, so leaving before that reports -1 in
     * ApplyStatusEvent; a successful submit can also change it locally.
     */
    private int is_passed = -1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_certification_quasiagent_layout);
        // The result is set at creation, before any user action, so the caller receives
        // RESULT_CODE_REGISTER however the screen later finishes, unless a later setResult
        // replaces it.
        register = getIntent().getBooleanExtra("register",false);
        if (register){
            setResult(RESULT_CODE_REGISTER);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tv_title.setText(getResources().getString(R.string.zhi20_v2_name_446));
        tv_cancel_replenishment.setText(getResources().getString(R.string.zhi20_v2_name_447));
        tv_cancel_replenishment.setTextColor(getResources().getColor(R.color.text_color_2));
        iv_transation_status.setImageResource(R.mipmap.zhi_v2_verified);
        initClick();

        // The area data request starts here, before any address_area row can open the picker.
        AddressManager.requestAreaData();

        linearLayoutManager = new LinearLayoutManager(this);
        addOrEditLocationAdapter = new AddOrEditLocationAdapter(this);
        rlv_add_or_edit_location.setLayoutManager(linearLayoutManager);
        rlv_add_or_edit_location.setAdapter(addOrEditLocationAdapter);
        // The loading indicator stays up until a refreshApplyStatus callback runs; the success,
        // failed-status and error branches all call hideLoading.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        refreshApplyStatus();
    }

    /**
     * Hands dialing to CheckCallPhoneDialogUtil with the phone from the last status response. It
     * is reached from tv_start_apply only when is_passed is 2.
     */
    public void callPhone(){
        CheckCallPhoneDialogUtil.getInstance().check(this,phone);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Row clicks dispatch on the row's logo. address_area opens the region picker; country
        // opens PhoneBelongingActivity with selectCountry set to true; phone opens it without the
        // extra. Rows with any other logo do nothing on click.
        addOrEditLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                if (TextUtils.equals("address_area",mData.get(i).getLogo())) {
                    Util.hideKeyBoard2(ApplyCertificationQuasiAgentActivity.this);
                    // country_id tells the picker the active region. The row's current province,
                    // city and district are passed in with it, so a second opening starts from the
                    // last choice.
                    AddressManager.showPickerView(ApplyCertificationQuasiAgentActivity.this, country_id,"", mData.get(i).getPrivece(), mData.get(i).getCity(), mData.get(i).getDistrict());
                } else if (TextUtils.equals("country",mData.get(i).getLogo())) {
                    startActivity(new Intent(ApplyCertificationQuasiAgentActivity.this, PhoneBelongingActivity.class).putExtra("selectCountry",true));
                }else if (TextUtils.equals("phone",mData.get(i).getLogo())) {
                    startActivity(new Intent(ApplyCertificationQuasiAgentActivity.this, PhoneBelongingActivity.class));
                }
            }

            @Override
            public void onItemClick(int i, View view) {

            }
        });

    }

    /**
     * 获取省市区的信息
     *
     * @param addLocationEvent
     */
    @Subscribe
    public void getAddLocationEvent(AddLocationEvent addLocationEvent) {
        // Writes the chosen names and ids into the first address_area row and stops. For example,
        // Guangdong, Shenzhen and Nanshan become the display value "Guangdong Shenzhen Nanshan".
        // The three ids stored here are what fillFormData later sends as province_id, city_id and
        // area_id.
        if (addLocationEvent != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("address_area".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(addLocationEvent.province + " " + addLocationEvent.city + " " + addLocationEvent.district);
                    mData.get(i).setPrivece(addLocationEvent.province);
                    mData.get(i).setPrivece_id(addLocationEvent.province_id);
                    mData.get(i).setCity(addLocationEvent.city);
                    mData.get(i).setCity_id(addLocationEvent.city_id);
                    mData.get(i).setDistrict(addLocationEvent.district);
                    mData.get(i).setDistrict_id(addLocationEvent.district_id);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent cityPhoneEvent) {
        // Scans rows in order. A phone row met before the country row gets the phone code. The
        // first country row gets the country name, and the scan stops there. If neither logo is
        // present, nothing changes.
        if (cityPhoneEvent != null)
            for (int i = 0; i < mData.size(); i++) {
                if ("country".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(cityPhoneEvent.country);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                    break;
                } else if ("phone".equals(mData.get(i).getLogo())) {
                    mData.get(i).setCountry_code(cityPhoneEvent.phoneCode);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                }
            }
    }

    public void initClick() {
        // rlt_back is resolved through the commonlib R class, while the other ids come from this
        // app's R.
        findViewById(com.example.commonlib.R.id.rlt_back).setOnClickListener(this);
        findViewById(R.id.tv_cancel_replenishment).setOnClickListener(this);
        findViewById(R.id.llt_chinese_mainland).setOnClickListener(this);
        findViewById(R.id.llt_chinese_hmt).setOnClickListener(this);
        findViewById(R.id.llt_abroad).setOnClickListener(this);
        findViewById(R.id.tv_commit_apply_info).setOnClickListener(this);
        findViewById(R.id.tv_close_apply).setOnClickListener(this);
        findViewById(R.id.tv_start_apply).setOnClickListener(this);
    }

    /**
     * Switches from the status panel to the form. It hides llt_apply_status and shows the form
     * container and tv_cancel_replenishment. It then resets the region to mainland, rebuilds all
     * three templates from resources and loads the mainland rows. Values typed earlier are
     * discarded, because new beans replace the old ones.
     */
    private void updateAddressInfo() {
        llt_apply_status.setVisibility(View.GONE);
        tv_cancel_replenishment.setVisibility(View.VISIBLE);
        llt_go_to_apply.setVisibility(View.VISIBLE);

        // updateView runs before the lists are refilled, so here it only resets country_id, the
        // radio icons and an empty mData. mData is filled again at the end of this method.
        updateView(1);
        chineseMainlandList.clear();
        chineseHmtList.clear();
        abroadList.clear();
        mData.clear();
        chineseMainlandList.add(new AddOrEditLocationBean("name", getResources().getString(R.string.zhi20_v2_name_426), "", getResources().getString(R.string.zhi20_v2_name_406), ADDRESS_SELECT_TYPE_1));
        chineseMainlandList.add(new AddOrEditLocationBean("idcard", getResources().getString(R.string.zhi20_v2_name_464), "", getResources().getString(R.string.zhi20_v2_name_465), ADDRESS_SELECT_TYPE_1));
        chineseMainlandList.add(new AddOrEditLocationBean("address_area", getResources().getString(R.string.zhi20_v2_name_466), "",  "", ADDRESS_SELECT_TYPE_2));

        abroadList.add(new AddOrEditLocationBean("name", getResources().getString(R.string.zhi20_v2_name_138), "", "          ", ADDRESS_SELECT_TYPE_1));
        abroadList.add(new AddOrEditLocationBean("idcard", getResources().getString(R.string.zhi20_v2_name_467), "", "              ", ADDRESS_SELECT_TYPE_1));
        abroadList.add(new AddOrEditLocationBean("country", getResources().getString(R.string.zhi20_v2_name_148), "", "           ", ADDRESS_SELECT_TYPE_2));
        abroadList.add(new AddOrEditLocationBean("province", getResources().getString(R.string.zhi20_v2_name_140), "", "            ", ADDRESS_SELECT_TYPE_1));
        abroadList.add(new AddOrEditLocationBean("city", getResources().getString(R.string.zhi20_v2_name_141), "", "           ", ADDRESS_SELECT_TYPE_1));

        chineseHmtList.add(new AddOrEditLocationBean("name", getResources().getString(R.string.zhi20_v2_name_426), "", getResources().getString(R.string.zhi20_v2_name_406), ADDRESS_SELECT_TYPE_1));
        chineseHmtList.add(new AddOrEditLocationBean("idcard", getResources().getString(R.string.zhi20_v2_name_464), "", getResources().getString(R.string.zhi20_v2_name_465), ADDRESS_SELECT_TYPE_1));
        chineseHmtList.add(new AddOrEditLocationBean("address_area", getResources().getString(R.string.zhi20_v2_name_466), "",  "", ADDRESS_SELECT_TYPE_2));
        // Only the mainland rows go into mData. setData then gives the adapter this list, and
        // later region switches in updateView only refill mData and call notifyDataSetChanged
        // without calling setData again.
        mData.addAll(chineseMainlandList);
        addOrEditLocationAdapter.setCountryIdData(country_id);
        addOrEditLocationAdapter.setData(mData);
    }

    /**
     * Replaces mData with the chosen region's template rows, moves the select icon and passes
     * country_id to the adapter. Values typed into a region's beans survive switching away and
     * back, because addAll re-adds the same bean objects; they are lost only when
     * updateAddressInfo rebuilds the templates. An unknown code leaves mData empty and country_id
     * unchanged.
     */
    private void updateView(int countryType) {
        mData.clear();
        switch (countryType) {
            case COUNTRY_TYPE_1:
                country_id = 1;
                iv_chinese_mainland.setImageResource(R.mipmap.zhi_v2_select);
                iv_chinese_hmt.setImageResource(R.mipmap.zhi_v2_unselect);
                llt_abroad.setImageResource(R.mipmap.zhi_v2_unselect);
                mData.addAll(chineseMainlandList);
                break;
            case COUNTRY_TYPE_2:
                country_id = 2;
                iv_chinese_mainland.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_chinese_hmt.setImageResource(R.mipmap.zhi_v2_unselect);
                llt_abroad.setImageResource(R.mipmap.zhi_v2_select);
                mData.addAll(abroadList);
                break;
            case COUNTRY_TYPE_3:
                country_id = 3;
                iv_chinese_mainland.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_chinese_hmt.setImageResource(R.mipmap.zhi_v2_select);
                llt_abroad.setImageResource(R.mipmap.zhi_v2_unselect);
                mData.addAll(chineseHmtList);
                break;
        }
        addOrEditLocationAdapter.setCountryIdData(country_id);
        addOrEditLocationAdapter.notifyDataSetChanged();
    }

    /**
     * Agreement flag. It stays false until an ApplyCertificationDialog callback sets it, and
     * commit is blocked while it is false.
     */
    private boolean isAgreeS = false;
    @Override
    public void onClick(View view) {
        // The keyboard is hidden on every click, before the switch runs.
        Util.hideKeyBoard2(ApplyCertificationQuasiAgentActivity.this);
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                EventBus.getDefault().post(new ApplyStatusEvent(is_passed));
                finish();
                break;
            case R.id.llt_chinese_mainland:
                updateView(COUNTRY_TYPE_1);
                break;
            case R.id.llt_chinese_hmt:
                updateView(COUNTRY_TYPE_3);
                break;
            case R.id.llt_abroad:
                updateView(COUNTRY_TYPE_2);
                break;
            case R.id.tv_commit_apply_info:
                // Without agreement, shows a toast and the agreement dialog, then returns. The
                // callback only records the choice, so the user must press commit again to
                // continue.
                if (!isAgreeS) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_606));
                    ApplyCertificationDialog applyCertificationDialog = new ApplyCertificationDialog();
                    applyCertificationDialog.setIsArgeeCallBack(new ApplyCertificationDialog.IsArgeeCallBack() {
                        @Override
                        public void isArgee(boolean isArgees) {
                            isAgreeS = isArgees;
                        }
                    });
                    applyCertificationDialog.showDialog(this, fragmentManager);
                    return;
                }
                // fillFormData returns true when a required field is empty, after showing that
                // field's toast, which stops the commit here.
                if (fillFormData()) return;
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {
                        // Only dialog result type 0 triggers the network submission; any other
                        // type sends nothing.
                        if(type == 0)sumbitInformation();
                    }
                });
                commonAlertDialog.setType(1);
                commonAlertDialog.setViewStyle(false, true, false);
                commonAlertDialog.setOutOnclick(false);
                commonAlertDialog.setBtnColor(true,getResources().getColor(R.color.zhi20_v2_color_5),getResources().getColor(R.color.zhi20_v2_color_5));
                commonAlertDialog.setDialogHW(Util.sp2pxs(this,320),ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                commonAlertDialog.setViewContent("",getResources().getString(R.string.zhi20_v2_name_593),getResources().getString(R.string.zhi20_v2_name_594),getResources().getString(R.string.zhi20_v2_name_595));
                commonAlertDialog.showDialog(this, fragmentManager);
                break;
            case R.id.tv_close_apply:
                EventBus.getDefault().post(new ApplyStatusEvent(is_passed));
                finish();
                break;
            case R.id.tv_cancel_replenishment:
                ApplyCertificationDialog applyCertificationDialog1 = new ApplyCertificationDialog();
                applyCertificationDialog1.setIsArgeeCallBack(new ApplyCertificationDialog.IsArgeeCallBack() {
                    @Override
                    public void isArgee(boolean isArgees) {
                        isAgreeS = isArgees;
                    }
                });
                applyCertificationDialog1.showDialog(this, fragmentManager);
                break;
            case R.id.tv_start_apply:
                // When is_passed is 2, the button turns into a call action. Any other status,
                // including 0, reopens a fresh mainland form through updateAddressInfo.
                if (is_passed == 2){
                    callPhone();
                }else {
                    updateAddressInfo();
                }
                break;
        }
    }

    /**
     * 填写表单信息构造参数
     */
    private boolean fillFormData() {
        // Validates and builds the parameters in one pass over mData, in row order. It returns
        // true at the first row with an empty value, so that row's message wins and the map is
        // left partly filled. It returns false when every row has a value.
        hashMap.clear();
        for (int i = 0; i < mData.size(); i++) {
            if (TextUtils.isEmpty(mData.get(i).getValues())) {
                if ("name".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_476));
                    return true;
                } else if ("idcard".equals(mData.get(i).getLogo())) {
                    // The idcard message depends on the region: abroad (country_id 2) has its own
                    // text, and mainland and HMT share another.
                    Util.showTextBToast2(App.INSTANCE,country_id == 2?getResources().getString(R.string.zhi20_v2_name_478):getResources().getString(R.string.zhi20_v2_name_477));
                    return true;
                } else if ("address_area".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_479));
                    return true;
                }else if ("country".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_480));
                    return true;
                }else if ("province".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_481));
                    return true;
                }
                else if ("city".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE,getResources().getString(R.string.zhi20_v2_name_482));
                    return true;
                }
            }
            // Written again on each iteration with the same values. type is "2" for country_id 2
            // or 3 and "1" otherwise: HMT gives type "2" and country_id "3", mainland gives "1"
            // and "1". With an empty mData neither key is written, and the method returns false
            // with an empty map.
            hashMap.put("type", country_id == 2 || country_id == 3 ? "2" : "1");
            hashMap.put("country_id",""+country_id);
            if("address_area".equals(mData.get(i).getLogo())){
                // address_area expands into six parameters. An empty or null province, city or
                // district name is sent as a single space, and the three ids are sent as their
                // string form.
                hashMap.put("province",TextUtils.isEmpty(mData.get(i).getPrivece()) || mData.get(i).getPrivece() == null ? " ": mData.get(i).getPrivece());
                hashMap.put("city",TextUtils.isEmpty(mData.get(i).getCity()) || mData.get(i).getCity() == null ? " ": mData.get(i).getCity());
                hashMap.put("area",TextUtils.isEmpty(mData.get(i).getDistrict()) || mData.get(i).getDistrict() == null ? " ": mData.get(i).getDistrict());
                hashMap.put("province_id",""+mData.get(i).getPrivece_id());
                hashMap.put("city_id",""+mData.get(i).getCity_id());
                hashMap.put("area_id",""+mData.get(i).getDistrict_id());
            }else {
                // Every other row maps straight from logo to value, for example name, idcard,
                // country, province and city.
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops a destroyed activity from receiving AddLocationEvent or
        // CityPhoneEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @SuppressLint("CheckResult")
    protected void refreshApplyStatus() {
        // On a response with status true, this records is_passed and phone, resets the layout to
        // the status panel, then branches on is_passed. A status of false, or a request error,
        // only hides loading and shows the message.
        RetrofitManager.build(getApplicationContext()).inviteStatus().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InviteStatuesInfo>() {
            @Override
            public void accept(InviteStatuesInfo inviteStatuesInfo) throws Exception {
                if (inviteStatuesInfo.isStatus()) {
                    hideLoading();
                    is_passed = inviteStatuesInfo.getData().getIs_passed();
                    phone = ""+inviteStatuesInfo.getData().getPhone();
                    // The layout is reset to the status panel before the switch, so each case
                    // starts from the same view. Case -1 then replaces it with the form through
                    // updateAddressInfo.
                    llt_go_to_apply.setVisibility(View.GONE);
                    tv_cancel_replenishment.setVisibility(View.GONE);
                    llt_apply_status.setVisibility(View.VISIBLE);
                    switch (is_passed) {
                        case -1:
                            // For -1, the agreement dialog is shown and the mainland form is built
                            // under it.
                            ApplyCertificationDialog applyCertificationDialog1 = new ApplyCertificationDialog();
                            applyCertificationDialog1.setIsArgeeCallBack(new ApplyCertificationDialog.IsArgeeCallBack() {
                                @Override
                                public void isArgee(boolean isArgees) {
                                    isAgreeS = isArgees;
                                }
                            });
                            applyCertificationDialog1.showDialog(ApplyCertificationQuasiAgentActivity.this, fragmentManager);
                            updateAddressInfo();
                            break;
                        // For 0, shows the error icon and status text, the prefix text followed by
                        // the server's failure_reason, and a button label for starting again.
                        case 0:
                            iv_apply_statues.setImageResource(R.mipmap.zhi_pay_error);
                            tv_apply_info_status.setText(getResources().getString(R.string.zhi20_v2_name_298));
                            tv_apply_info_status.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7));
                            tv_apply_info_content.setText(getResources().getString(R.string.zhi20_v2_name_473) + inviteStatuesInfo.getData().getFailure_reason());
                            tv_start_apply.setText(getResources().getString(R.string.zhi20_v2_name_470));
                            break;
                        case 1:
                            // For 1, this hides both panels, posts the status and closes at once.
                            llt_go_to_apply.setVisibility(View.GONE);
                            llt_apply_status.setVisibility(View.GONE);
                            EventBus.getDefault().post(new ApplyStatusEvent(is_passed));
                            finish();
                            break;
                        case 2:
                            // For 2, shows the success panel; onClick then routes tv_start_apply
                            // to callPhone.
                            iv_apply_statues.setImageResource(R.mipmap.zhi_pay_success);
                            tv_apply_info_status.setText(getResources().getString(R.string.zhi20_v2_name_474));
                            tv_apply_info_content.setText(getResources().getString(R.string.zhi20_v2_name_475));
                            tv_start_apply.setText(getResources().getString(R.string.zhi20_v2_name_469));
                            break;
                        default:
                            // For any other value, shows the error icon and a generic message.
                            // tv_apply_info_status keeps whatever text it already had.
                            iv_apply_statues.setImageResource(R.mipmap.zhi_pay_error);
                            tv_apply_info_content.setText(getResources().getString(R.string.zhi20_v2_name_472));
                            tv_start_apply.setText(getResources().getString(R.string.zhi20_v2_name_470));
                            break;
                    }

                } else {
                    hideLoading();
                    showError(inviteStatuesInfo.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ApplyCertificationQuasiAgentActivity.this));
            }
        });
    }

    /**
     * 提交新增或者修改情况  网络请求
     */
    @SuppressLint("CheckResult")
    public void sumbitInformation() {
        // Loading is shown before the request, and both callbacks hide it.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext()).submitCompleteInformation(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                hideLoading();
                if (responseBoolBean.isStatus()) {
                    // A status of 1 is raised to 2 locally. refreshApplyStatus then replaces
                    // is_passed with the server's value if that call succeeds; if it fails, the
                    // local value stays.
                    if (is_passed == 1) is_passed = 2;
                    refreshApplyStatus();
                } else {
                    showError(responseBoolBean.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ApplyCertificationQuasiAgentActivity.this));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts the status and finishes. super.onKeyDown still runs afterwards with
        // the same event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ApplyStatusEvent(is_passed));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
