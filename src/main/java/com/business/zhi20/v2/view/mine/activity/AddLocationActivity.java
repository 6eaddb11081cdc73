/*
 * Shows a form for adding a new shipping address or editing an existing one, with three region
 * variants: mainland China, Hong Kong/Macau/Taiwan, and abroad. initView2 picks the mode from the
 * launching intent, then either loads the stored address or builds empty forms. updateAddressInfo
 * builds one row list per region, and updateView swaps which of those lists is copied into the
 * shared mData shown by the adapter. Rows are changed by the recognition ViewModel through
 * extractUi and by EventBus events in getAddLocationEvent and getCityPhoneEvent. On submit,
 * fillFormData checks mData and copies it into hashMap, which addAddress or editAddress sends
 * before finishing with RESULT_OK.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.model.AddressIdentifyModel;
import com.business.zhi20.v2.view.mine.adapter.AddOrEditLocationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AddressExtractBean;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.custom.MyClickButton;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registered with ARouter under this path so other screens can open it by path; callers pass the
 * "type" and "address_id" extras read in initView2.
 */
@Route(path = "/ck/addoreditaddress")
public class AddLocationActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_add_or_edit_location)
    RecyclerView rlv_add_or_edit_location;
    @BindView(R.id.iv_chinese_mainland)
    ImageView iv_chinese_mainland;
    @BindView(R.id.iv_chinese_hmt)
    ImageView iv_chinese_hmt;
    /**
     * Despite its name this is the abroad radio icon bound to iv_abroad; updateView swaps its
     * image together with the other two region icons.
     */
    @BindView(R.id.iv_abroad)
    ImageView llt_abroad;
    /**
     * Its check listener in initEvent is the only place user input changes isDef;
     * updateAddressInfo pushes isDef back into the switch when the form is rebuilt.
     */
    @BindView(R.id.slideSwitch_toggle)
    MyClickButton mSlideSwitchToggle;
    @BindView(R.id.tv_default_address)
    TextView tv_default_address;
    /**
     * Holds the free-text recognition box; updateView shows it only for the mainland region, so
     * extractUi results normally land in mainland rows.
     */
    @BindView(R.id.identify_layout)
    LinearLayout identify_layout;
    @BindView(R.id.identify_addressText)
    EditText identify_addressText;
    @BindView(R.id.btn_identify)
    Button btn_identify;

    /**
     * One prebuilt row list per region, filled by updateAddressInfo; the row objects are shared
     * with mData by reference, so edits made while a region is shown stay in that region's list
     * after switching away.
     */
    private List<AddOrEditLocationBean> chineseMainlandList = new ArrayList<>();
    private List<AddOrEditLocationBean> chineseHmtList = new ArrayList<>();
    private List<AddOrEditLocationBean> abroadList = new ArrayList<>();
    /**
     * Rows currently on screen; it is emptied and refilled from one of the three region lists by
     * updateView and updateAddressInfo, and every handler in this class looks rows up in it by
     * their logo string.
     */
    private List<AddOrEditLocationBean> mData = new ArrayList<>();
    /**
     * Request body reused by both submit paths; fillFormData clears it and refills it on each
     * attempt, so keys from a previous region never leak into the next request.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private int country_id = 1;//表示默认是国内的，1表示国内，2表示国外，3港澳台
    private int isDef = 0; // 0表示默认不是默认地址,1,表示默认地址
    private LinearLayoutManager linearLayoutManager;
    private AddOrEditLocationAdapter addOrEditLocationAdapter;
    private static final int COUNTRY_TYPE_1 = 1;//国内
    private static final int COUNTRY_TYPE_2 = 2;//国外
    private static final int COUNTRY_TYPE_3 = 3;//港澳台
    /**
     * Raw "type" extra; only the exact lowercase string "edit" selects edit mode in initView2 and
     * onViewClicked, and any other value, including null, means add mode.
     */
    private String type;
    /**
     * Server id of the address being edited; it defaults to 0 when the extra is absent and is only
     * used by getEditAddress and editAddress.
     */
    private int address_id;
    private AddressIdentifyModel addressIdentifyModel;

    /**
     * Passed as a row's mode to AddOrEditLocationAdapter: EDIT rows are typed into, while SELECT
     * rows (area and country) are filled through the item click handler in initEvent.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";//表示可编辑
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";//表示选择
    /**
     * Uses adjust-pan so the soft keyboard pans the window instead of resizing it, keeping the
     * bottom commit button layout stable while typing.
     */
    @Override
    protected void initLayout() {
        getWindow().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView (R.layout.activity_location_add_or_edit_layout);
    }

    /**
     * Registration is guarded because registering the same subscriber twice with EventBus throws;
     * onDestroy undoes it.
     */
    @Override
    protected void initView2(Bundle saveInstanceState) {
        if (!EventBus.getDefault ().isRegistered (this)) {
            EventBus.getDefault ().register (this);
        }
        // Both extras are read before the mode branch below, since the edit path needs address_id
        // for the network call.
        type = getIntent ().getStringExtra ("type");
        address_id = getIntent ().getIntExtra ("address_id", 0);
        linearLayoutManager = new LinearLayoutManager (this);
        addOrEditLocationAdapter = new AddOrEditLocationAdapter (this);
        rlv_add_or_edit_location.setLayoutManager (linearLayoutManager);
        rlv_add_or_edit_location.setAdapter (addOrEditLocationAdapter);
        // The ViewModel is scoped to this activity, so its LiveData observers registered below
        // receive each recognition result and error until the activity is destroyed.
        addressIdentifyModel = ViewModelProviders.of(this).get(AddressIdentifyModel.class);
        if (TextUtils.equals ("edit", type)) {
            mTvTitle.setText (getResources ().getString (R.string.zhi20_v2_name_133));
            // Edit mode builds nothing yet: the forms stay empty until the server reply reaches
            // getEditAddress, which sets country_id and then rebuilds the rows.
            getEditAddress (address_id);
        } else {
            mTvTitle.setText (getResources ().getString (R.string.zhi20_v2_name_134));
            // Add mode passes null so updateAddressInfo works from an empty data bean, giving
            // blank rows with default country codes; updateView(1) then selects mainland.
            updateAddressInfo(null);
            updateView (1);
        }
        // Recognition results arrive here after onViewClicked calls identifyAddress; the loading
        // dialog opened there is closed on both the success path and the error path below.
        addressIdentifyModel.addressBeanData.getSuccessLiveData().observe(this, result -> {
            hideLoading();
            extractUi(result.getBody());
        });
        addressIdentifyModel.errorLiveData.getErrorLiveData().observe(this, throwable -> {
            hideLoading();
            showError(throwable.getMsg());
        });
    }

    //识别出来的信息填充到页面中
    private void extractUi(AddressExtractBean addressExtract){
        if (addressExtract==null){
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            if ("phone".equals(mData.get(i).getLogo())) {
                if (!TextUtils.isEmpty(addressExtract.getPhone())) {
                    mData.get(i).setValues(addressExtract.getPhone());
                }
            } else if ("consignee".equals(mData.get(i).getLogo())) {
                if (!TextUtils.isEmpty(addressExtract.getConsignee())) {
                    mData.get(i).setValues(addressExtract.getConsignee());
                }
            } else if("address".equals(mData.get(i).getLogo())){
                if (!TextUtils.isEmpty(addressExtract.getAddress())) {
                    mData.get(i).setValues(addressExtract.getAddress());
                }
            } else if ("address_area".equals(mData.get(i).getLogo())) {
                // The area row is updated if at least one of the three names is present; missing
                // names become empty strings so the joined text never shows "null". For example,
                // province "P", no city and district "D" give the text "P  D", with two spaces.
                if (!TextUtils.isEmpty(addressExtract.getCity()) || !TextUtils.isEmpty(addressExtract.getProvince())||!TextUtils.isEmpty(addressExtract.getDistrict())) {
                    if (addressExtract.getProvince()==null){
                        addressExtract.setProvince("");
                    }
                    if (addressExtract.getCity()==null){
                        addressExtract.setCity("");
                    }
                    if (addressExtract.getDistrict()==null){
                        addressExtract.setDistrict("");
                    }
                    mData.get(i).setValues(addressExtract.getProvince()+" "+addressExtract.getCity()+" "+addressExtract.getDistrict());
                    mData.get(i).setPrivece(addressExtract.getProvince());
                    // The ids are copied as returned, even when only some names were recognized,
                    // and fillFormData later sends them as province_id, city_id and area_id.
                    mData.get(i).setPrivece_id(addressExtract.getProvince_id());
                    mData.get(i).setCity(addressExtract.getCity());
                    mData.get(i).setCity_id(addressExtract.getCity_id());
                    mData.get(i).setDistrict(addressExtract.getDistrict());
                    mData.get(i).setDistrict_id(addressExtract.getDistrict_id());
                }
            }
        }
        addOrEditLocationAdapter.notifyDataSetChanged();
        // After a successful fill the button is hidden; the text watcher in initEvent shows it
        // again on the next edit of the recognition box.
        btn_identify.setVisibility(View.GONE);
    }

    @Override
    protected void initEvent(Bundle saveInstanceState) {
        super.initEvent (saveInstanceState);
        // The switch only records the choice in isDef; it reaches the server through the
        // is_default key that fillFormData writes.
        mSlideSwitchToggle.setOnCheckedChangeListener (new MyClickButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(MyClickButton myButton, boolean isCheck) {
                if (isCheck) {
                    isDef = 1;
                } else {
                    isDef = 0;
                }
            }
        });
        addOrEditLocationAdapter.setOnItemClickListener (new OnItemClickListener () {
            @Override
            public void onItemClick(int position) {
                // Only the area, country and phone rows react to clicks. This method only opens
                // the picker or the PhoneBelongingActivity screen; the rows change only when
                // getAddLocationEvent or getCityPhoneEvent later receive an event.
                if (TextUtils.equals ("address_area", mData.get (position).getLogo ())){
                    Util.hideKeyBoard2(AddLocationActivity.this);
                    // The picker gets the current region and the row's current names, so it can
                    // show what is already chosen.
                    AddressManager.showPickerView(AddLocationActivity.this, country_id,"", mData.get (position).getPrivece (), mData.get (position).getCity (), mData.get (position).getDistrict ());
                } else if (TextUtils.equals ("country", mData.get (position).getLogo ())) {
                    // The selectCountry extra separates choosing a country for the abroad country
                    // row from choosing only a phone area code for the phone row.
                    startActivity(new Intent(AddLocationActivity.this, PhoneBelongingActivity.class).putExtra("selectCountry",true));
                } else if (TextUtils.equals ("phone", mData.get (position).getLogo ())) {
                    startActivity(new Intent(AddLocationActivity.this, PhoneBelongingActivity.class));
                }
            }

            @Override
            public void onItemClick(int position, View view) {
            }
        });

        identify_addressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The recognize button is visible only while the box holds text; onViewClicked
                // also checks for empty text before starting recognition.
                if (editable.length()>0){
                    btn_identify.setVisibility(View.VISIBLE);
                }else {
                    btn_identify.setVisibility(View.GONE);
                }
            }
        });
    }

    //添加地址
    @SuppressLint("CheckResult")
    public void addAddress() {
        if(fillFormData()){
            return;
        }
        showLoading (getResources ().getString (R.string.zhi20_v2_name_99));
        RetrofitManager.build (getApplicationContext ())
                .addLocation (hashMap)
                .compose (RxUtil.rxSchedulerHelper ())
                .subscribe (new Consumer<ResponseBoolBean> () {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        hideLoading ();
                        // Success is judged by the response's status flag rather than the HTTP
                        // result; on true the caller gets RESULT_OK and this screen closes.
                        if (responseBoolBean.isStatus ()) {
                            setResult (RESULT_OK);
                            finish ();
                        } else {
                            showError (responseBoolBean.getError_msg ());
                        }
                    }
                }, new Consumer<Throwable> () {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading ();
                        // Network or parsing failures are turned into a user message by
                        // HttpFailResponse, and the form stays open so the user can retry.
                        showError (HttpFailResponse.INSTANCE.exceptionInfo (throwable, MyApplication.getInstance (), AddLocationActivity.this));
                    }
                });
    }

    //编辑地址
    @SuppressLint("CheckResult")
    public void editAddress() {
        if(fillFormData()){
            return;
        }
        showLoading (getResources ().getString (R.string.zhi20_v2_name_99));
        RetrofitManager.build (getApplicationContext ())
                .updateLocation (address_id, hashMap)
                .compose (RxUtil.rxSchedulerHelper ())
                .subscribe (new Consumer<ResponseBoolBean> () {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        hideLoading ();
                        if (responseBoolBean.isStatus ()) {
                            setResult (RESULT_OK);
                            finish ();
                        } else {
                            showError (responseBoolBean.getError_msg ());
                        }
                    }
                }, new Consumer<Throwable> () {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading ();
                        showError (HttpFailResponse.INSTANCE.exceptionInfo (throwable, MyApplication.getInstance (), AddLocationActivity.this));
                    }
                });
    }

    //编辑获取数据
    @SuppressLint("CheckResult")
    public void getEditAddress(int address_id) {
        showLoading (getResources ().getString (R.string.zhi20_v2_name_99));
        RetrofitManager.build (getApplicationContext ())
                .editAddress (address_id)
                .compose (RxUtil.rxSchedulerHelper ())
                .subscribe (new Consumer<GetEditAddressBean> () {
                    @Override
                    public void accept(GetEditAddressBean getEditAddressBean) throws Exception {
                        hideLoading ();
                        if (getEditAddressBean.isStatus ()) {
                            // isDef and country_id are set before any rebuilding, because
                            // updateAddressInfo reads both when choosing the switch state and
                            // which region rows to prefill.
                            isDef = getEditAddressBean.getData().getIs_default();
                            country_id =  getEditAddressBean.getData ().getCountry_id ();
                            // Any region outside 1 to 3 falls back to mainland, so a server value
                            // of 0 or 4 still shows a valid form instead of the empty default
                            // branch of updateView.
                            if (country_id<1||country_id>3){
                                country_id = 1;
                            }
                            // updateView runs first to set the region icons and the recognition
                            // box visibility; it fills mData from lists that are still empty, and
                            // updateAddressInfo then clears mData and fills it with the real rows.
                            updateView (country_id);
                            updateAddressInfo (getEditAddressBean);
                        } else {
                            showError (getEditAddressBean.getError_msg ());
                        }
                    }
                }, new Consumer<Throwable> () {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading ();
                        // A failed load closes the screen rather than leaving an empty edit form
                        // that could overwrite the stored address.
                        finish ();
                        showError (HttpFailResponse.INSTANCE.exceptionInfo (throwable, MyApplication.getInstance (), AddLocationActivity.this));
                    }
                });
    }

    //更新地址数据
    private void updateAddressInfo(GetEditAddressBean getEditAddressBeans) {
        chineseMainlandList.clear();
        chineseHmtList.clear();
        abroadList.clear();
        mData.clear();
        GetEditAddressBean.DataBean getEditAddressBean;
        // A null argument means add mode; the empty DataBean makes every value check below fall
        // through to its blank or default branch.
        if(getEditAddressBeans==null){
            getEditAddressBean = new GetEditAddressBean.DataBean();
        }else{
            getEditAddressBean = getEditAddressBeans.getData ();
        }
        chineseMainlandList.add (new AddOrEditLocationBean ("consignee", getResources ().getString (R.string.zhi20_v2_name_127), !TextUtils.isEmpty (getEditAddressBean.getConsignee ()) && getEditAddressBean.getConsignee () != null && country_id == COUNTRY_TYPE_1? getEditAddressBean.getConsignee () + "" : "", getResources ().getString (R.string.zhi20_v2_name_128), ADDRESS_SELECT_TYPE_1));
        // A stored phone of 0 counts as no phone and shows as empty. The area code defaults to
        // "+86" for mainland, while the other two regions fall back to placeholder strings that
        // fillFormData rejects.
        chineseMainlandList.add (new AddOrEditLocationBean ("phone", getResources ().getString (R.string.zhi20_v2_name_129), getEditAddressBean.getPhone() == 0 || country_id != COUNTRY_TYPE_1 ? "" : getEditAddressBean.getPhone() + "", getResources ().getString (R.string.zhi20_v2_name_130), ADDRESS_SELECT_TYPE_1,!TextUtils.isEmpty (getEditAddressBean.getCountry_code()) && getEditAddressBean.getCountry_code() != null && country_id == COUNTRY_TYPE_1?getEditAddressBean.getCountry_code()+"" : "+86"));
        // Here the three names are joined without separators, unlike the space-joined text that
        // extractUi and getAddLocationEvent write.
        chineseMainlandList.add (new AddOrEditLocationBean ("address_area", getResources ().getString (R.string.zhi20_v2_name_135), ((!TextUtils.isEmpty (getEditAddressBean.getProvince ()) && getEditAddressBean.getProvince () != null && country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getProvince () : "") + (!TextUtils.isEmpty (getEditAddressBean.getCity ()) && getEditAddressBean.getCity () != null && country_id == COUNTRY_TYPE_1? getEditAddressBean.getCity () : "") + (!TextUtils.isEmpty (getEditAddressBean.getDistrict ()) && getEditAddressBean.getDistrict () != null && country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getDistrict () : "")) + "", "", ADDRESS_SELECT_TYPE_2, country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getProvince () : "", country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getCity () : "", country_id == COUNTRY_TYPE_1? getEditAddressBean.getDistrict () : "", country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getProvince_id () : 0, country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getCity_id () : 0, country_id == COUNTRY_TYPE_1 ? getEditAddressBean.getDistrict_id () : 0 ));
        chineseMainlandList.add (new AddOrEditLocationBean ("address", getResources ().getString (R.string.zhi20_v2_name_136), !TextUtils.isEmpty (getEditAddressBean.getAddress ()) && getEditAddressBean.getAddress () != null&&country_id == COUNTRY_TYPE_1? getEditAddressBean.getAddress () + "" : "", getResources ().getString (R.string.zhi20_v2_name_137), ADDRESS_SELECT_TYPE_1));
        abroadList.add (new AddOrEditLocationBean ("consignee", getResources ().getString (R.string.zhi20_v2_name_138), !TextUtils.isEmpty (getEditAddressBean.getConsignee ()) && getEditAddressBean.getConsignee () != null && country_id == COUNTRY_TYPE_2? getEditAddressBean.getConsignee () : "", "name", ADDRESS_SELECT_TYPE_1));
        abroadList.add (new AddOrEditLocationBean ("phone", getResources ().getString (R.string.zhi20_v2_name_139),  getEditAddressBean.getPhone() == 0 || country_id != COUNTRY_TYPE_2? "" : getEditAddressBean.getPhone()+"", "phone", ADDRESS_SELECT_TYPE_1,!TextUtils.isEmpty (getEditAddressBean.getCountry_code()) && getEditAddressBean.getCountry_code() != null && country_id == COUNTRY_TYPE_2?getEditAddressBean.getCountry_code()+"" :getResources().getString(R.string.zhi20_v2_name_318)));
        // The abroad country row carries the stored country code as well as the country name;
        // getCityPhoneEvent later replaces only the name.
        abroadList.add (new AddOrEditLocationBean ("country", getResources ().getString (R.string.zhi20_v2_name_148), !TextUtils.isEmpty(getEditAddressBean.getCountry ()) && getEditAddressBean.getCountry() != null && country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getCountry() : "", country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getCountry_code()+"" : "", ADDRESS_SELECT_TYPE_2));
        // Abroad province and city are typed fields rather than picker rows, so only the matching
        // name and id are filled and the other area slots stay empty or 0.
        abroadList.add (new AddOrEditLocationBean ("province", getResources ().getString (R.string.zhi20_v2_name_140), !TextUtils.isEmpty(getEditAddressBean.getProvince ()) && getEditAddressBean.getProvince() != null && country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getProvince() : "", "province", ADDRESS_SELECT_TYPE_1, country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getProvince() : "", "", "", country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getProvince_id() : 0, 0, 0));
        abroadList.add (new AddOrEditLocationBean ("city", getResources ().getString (R.string.zhi20_v2_name_141),  !TextUtils.isEmpty(getEditAddressBean.getCity ()) && getEditAddressBean.getCity() != null && country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getCity() : "", "city", ADDRESS_SELECT_TYPE_1, "", country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getCity() : "", "", 0, country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getCity_id() : 0, 0));
        abroadList.add (new AddOrEditLocationBean ("address", getResources ().getString (R.string.zhi20_v2_name_142), !TextUtils.isEmpty(getEditAddressBean.getAddress ()) && getEditAddressBean.getAddress() != null && country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getAddress()+"" : "", getResources ().getString (R.string.zhi20_v2_name_143), ADDRESS_SELECT_TYPE_1));
        abroadList.add (new AddOrEditLocationBean ("zip", getResources ().getString (R.string.zhi20_v2_name_149), !TextUtils.isEmpty(getEditAddressBean.getZip ()) && getEditAddressBean.getZip() != null && country_id == COUNTRY_TYPE_2 ? getEditAddressBean.getZip() : "", "zip", ADDRESS_SELECT_TYPE_1));
        chineseHmtList.add (new AddOrEditLocationBean ("consignee", getResources ().getString (R.string.zhi20_v2_name_127), !TextUtils.isEmpty (getEditAddressBean.getConsignee ()) && getEditAddressBean.getConsignee () != null && country_id == COUNTRY_TYPE_3? getEditAddressBean.getConsignee () + "" : "", getResources ().getString (R.string.zhi20_v2_name_128), ADDRESS_SELECT_TYPE_1));
        chineseHmtList.add (new AddOrEditLocationBean ("phone", getResources ().getString (R.string.zhi20_v2_name_129), getEditAddressBean.getPhone() == 0 || country_id != COUNTRY_TYPE_3 ? "" : getEditAddressBean.getPhone() + "", getResources ().getString (R.string.zhi20_v2_name_130), ADDRESS_SELECT_TYPE_1,!TextUtils.isEmpty (getEditAddressBean.getCountry_code()) && getEditAddressBean.getCountry_code() != null && country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getCountry_code()+"" :getResources().getString(R.string.zhi20_v2_name_317)));
        chineseHmtList.add (new AddOrEditLocationBean ("address_area", getResources ().getString (R.string.zhi20_v2_name_135), ((!TextUtils.isEmpty (getEditAddressBean.getProvince ()) && getEditAddressBean.getProvince () != null && country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getProvince () : "")+ (!TextUtils.isEmpty(getEditAddressBean.getCity()) && getEditAddressBean.getCity()!=null&& country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getCity() : "")+(!TextUtils.isEmpty(getEditAddressBean.getDistrict()) && getEditAddressBean.getDistrict() != null&& country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getDistrict() : "")+""), "", ADDRESS_SELECT_TYPE_2, country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getProvince () : "", country_id == COUNTRY_TYPE_3? getEditAddressBean.getCity () : "", country_id == COUNTRY_TYPE_3? getEditAddressBean.getDistrict (): "", country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getProvince_id () : 0, country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getCity_id () : 0, country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getDistrict_id () : 0));
        chineseHmtList.add (new AddOrEditLocationBean ("address", getResources ().getString (R.string.zhi20_v2_name_136), !TextUtils.isEmpty(getEditAddressBean.getAddress ()) && getEditAddressBean.getAddress () != null && country_id == COUNTRY_TYPE_3 ? getEditAddressBean.getAddress () + "" : "", getResources ().getString (R.string.zhi20_v2_name_137), ADDRESS_SELECT_TYPE_1));
        // mData is filled here directly rather than through updateView, so the region icons are
        // not touched; callers that change region also call updateView.
        if (country_id == COUNTRY_TYPE_1) {
            tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_131));
            mData.addAll (chineseMainlandList);
        } else if (country_id==COUNTRY_TYPE_3) {
            tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_131));
            mData.addAll (chineseHmtList);
        } else {
            tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_144));
            mData.addAll (abroadList);
        }
        if(isDef==1){
            mSlideSwitchToggle.setOncheck(true);
        }else{
            mSlideSwitchToggle.setOncheck(false);
        }
        // The adapter is told the region before it gets the new rows, so the rows can be drawn for
        // the correct region.
        addOrEditLocationAdapter.setCountryIdData(country_id);
        addOrEditLocationAdapter.setData (mData);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy ();
        // Balances the registration in initView2, so EventBus no longer holds this destroyed
        // activity as a subscriber.
        EventBus.getDefault ().unregister (this);
    }

    @OnClick({R.id.llt_chinese_mainland, R.id.llt_chinese_hmt, R.id.llt_abroad,R.id.rlt_back,R.id.btn_commit,R.id.btn_identify})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every click handled here, including back and region switches,
        // before the action runs.
        Util.hideKeyBoard2(AddLocationActivity.this);
        switch (view.getId ()) {
            case R.id.btn_commit:
                    // Uses the same case-sensitive "edit" check as initView2, so the submit path
                    // always matches the mode the form was opened in.
                    if(TextUtils.equals("edit", type)){
                        editAddress();
                    }else{
                        addAddress();
                    }
                break;
            case R.id.rlt_back:
                finish();
                break;
            // Switching region reuses the existing row objects and does not rebuild the lists, so
            // values entered earlier in each region are kept.
            case R.id.llt_chinese_mainland:
                updateView (COUNTRY_TYPE_1);
                break;
            case R.id.llt_chinese_hmt:
                updateView (COUNTRY_TYPE_3);
                break;
            case R.id.llt_abroad:
                updateView (COUNTRY_TYPE_2);
                break;
            case R.id.btn_identify:
                String str = identify_addressText.getText().toString();
                if(!TextUtils.isEmpty(str)){
                    // The result comes back asynchronously through the LiveData observers in
                    // initView2, which hide this loading dialog and call extractUi.
                    showLoading("识别中...");
                    addressIdentifyModel.identifyAddress(str);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets country_id, marks one region icon and refills mData from that region's list, then
     * refreshes the adapter. An unknown countryId leaves mData empty and country_id unchanged but
     * still notifies the adapter, which clears the list on screen.
     */
    private void updateView(int countryId) {
        mData.clear ();
        switch (countryId) {
            case COUNTRY_TYPE_1:
                country_id = COUNTRY_TYPE_1;
                iv_chinese_mainland.setImageResource (R.mipmap.zhi_v2_select);
                iv_chinese_hmt.setImageResource (R.mipmap.zhi_v2_unselect);
                llt_abroad.setImageResource (R.mipmap.zhi_v2_unselect);
                tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_131));
                mData.addAll (chineseMainlandList);
                // Only the mainland region shows the recognition box, since the recognition result
                // fills mainland-style rows such as address_area.
                identify_layout.setVisibility(View.VISIBLE);
                break;
            case COUNTRY_TYPE_3:
                country_id = COUNTRY_TYPE_3;
                iv_chinese_mainland.setImageResource (R.mipmap.zhi_v2_unselect);
                iv_chinese_hmt.setImageResource (R.mipmap.zhi_v2_select);
                llt_abroad.setImageResource (R.mipmap.zhi_v2_unselect);
                tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_131));
                mData.addAll (chineseHmtList);
                identify_layout.setVisibility(View.GONE);
                break;
            case COUNTRY_TYPE_2:
                country_id = COUNTRY_TYPE_2;
                iv_chinese_mainland.setImageResource (R.mipmap.zhi_v2_unselect);
                iv_chinese_hmt.setImageResource (R.mipmap.zhi_v2_unselect);
                llt_abroad.setImageResource (R.mipmap.zhi_v2_select);
                tv_default_address.setText (getResources ().getString (R.string.zhi20_v2_name_144));
                mData.addAll (abroadList);
                identify_layout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        addOrEditLocationAdapter.setCountryIdData(country_id);
        addOrEditLocationAdapter.notifyDataSetChanged ();
    }


    //填充表单
    private boolean fillFormData(){
        hashMap.clear();
        for (int i = 0; i < mData.size(); i++) {
            // The first empty row with a known logo stops validation. Because rows are checked in
            // list order, for mainland an empty consignee is reported before an empty phone.
            if (TextUtils.isEmpty(mData.get(i).getValues()) || mData.get(i).getValues() == null) {
                if ("consignee".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_145));
                    return true;
                } else if ("phone".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_76));
                    return true;
                } else if ("address_area".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_146));
                    return true;
                } else if ("address".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_147));
                    return true;
                } else if ("country".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_150));
                    return true;
                } else if ("province".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_151));
                    return true;
                } else if ("city".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_152));
                    return true;
                } else if ("zip".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_153));
                    return true;
                }
            }
            if ("phone".equals(mData.get(i).getLogo())) {
                // The phone row also needs a real area code: an empty code, or one still equal to
                // either region's placeholder, is rejected with the same message.
                if (TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_319));
                    return true;
                } else {
                    // 区号仍为默认提示文字时视为未选择
                    if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_317), mData.get(i).getCountry_code()) || TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_318), mData.get(i).getCountry_code())) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_319));
                        return true;
                    }
                }
            }
            // These two keys are written again on every pass with the same values; writing them
            // inside the loop still puts them in the map whenever the loop runs at least once.
            hashMap.put("country_id", country_id + "");
            hashMap.put("is_default", isDef + "");
            if ("address_area".equals(mData.get(i).getLogo())) {
                // Empty names are sent as a single space rather than left out, so the area keys
                // are always present; ids are sent as they are, including 0 when nothing was
                // picked.
                hashMap.put("province", !TextUtils.isEmpty(mData.get(i).getPrivece()) && mData.get(i).getPrivece() != null ? mData.get(i).getPrivece() : " ");
                hashMap.put("city", !TextUtils.isEmpty(mData.get(i).getCity()) && mData.get(i).getCity() != null ? mData.get(i).getCity() : " ");
                hashMap.put("district", !TextUtils.isEmpty(mData.get(i).getDistrict()) && mData.get(i).getDistrict() != null ? mData.get(i).getDistrict() : " ");
                hashMap.put("province_id", mData.get(i).getPrivece_id() + "");
                hashMap.put("city_id", mData.get(i).getCity_id() + "");
                // The district id is sent under the key "area_id", not "district_id".
                hashMap.put("area_id", mData.get(i).getDistrict_id() + "");
            } else if("phone".equals(mData.get(i).getLogo())) {
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                // The same area code is sent under both phone_code and country_code. A complete
                // mainland form produces 13 keys: consignee, phone, phone_code, country_code,
                // province, city, district, the three ids, address, country_id and is_default.
                hashMap.put("phone_code", !TextUtils.isEmpty(mData.get(i).getCountry_code()) && mData.get(i).getCountry_code() != null ? mData.get(i).getCountry_code() : " ");
                hashMap.put("country_code", !TextUtils.isEmpty(mData.get(i).getCountry_code()) && mData.get(i).getCountry_code() != null ? mData.get(i).getCountry_code() : " ");
            } else {
                // Every other row is sent under its logo as the key; for the abroad list that
                // gives consignee, country, province, city, address and zip, 11 keys in all with
                // the phone and shared keys.
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
            }
        }
        return false;
    }

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent addLocationEvent) {
        if (addLocationEvent != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("address_area".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(addLocationEvent.province+" "+addLocationEvent.city+" "+addLocationEvent.district);
                    mData.get(i).setPrivece(addLocationEvent.province);
                    mData.get(i).setPrivece_id(addLocationEvent.province_id);
                    mData.get(i).setCity(addLocationEvent.city);
                    mData.get(i).setCity_id(addLocationEvent.city_id);
                    mData.get(i).setDistrict(addLocationEvent.district);
                    mData.get(i).setDistrict_id(addLocationEvent.district_id);
                    // The adapter is refreshed only when a row was actually updated, and the loop
                    // stops at the first match.
                    addOrEditLocationAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent cityPhoneEvent) {
        if (cityPhoneEvent != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("country".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(cityPhoneEvent.country);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                    break;
                }else  if ("phone".equals(mData.get(i).getLogo())) {
                    mData.get(i).setCountry_code(cityPhoneEvent.phoneCode);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
