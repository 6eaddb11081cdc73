/*
 * Collects a new delivery address during shipping and submits it. updateAddressInfo builds four
 * rows (consignee, phone with country code, area, street address) into mData, which the adapter
 * renders. Rows are filled through the adapter, through EventBus events handled in
 * getAddLocationEvent and getCityPhoneEvent, or through extractUi after AddressIdentifyModel
 * parses free text. On save, fillFormData validates mData and copies it into hashMap, which
 * ShippingProcessModel.addAddress sends. Its success observer closes the screen with result code
 * 35. initNet must run before any save click, because it creates processModel.
 */
package com.business.zhi20.v2.view.shipment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.model.AddressIdentifyModel;
import com.business.zhi20.v2.model.ShippingProcessModel;
import com.business.zhi20.v2.view.mine.adapter.AddOrEditLocationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.httplib.bean.beanresponse.AddressExtractBean;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.multandmanager.AddressManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发货流程输入新地址
 */
public class ShippingProcessAddressActivity extends BaseActivity {
    /**
     * Row type for the consignee, phone and street-address rows; the area row gets
     * ADDRESS_SELECT_TYPE_2 and opens a picker when clicked.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";
    /**
     * Sent as country_id in every save request and handed to the adapter in updateAddressInfo.
     */
    private static final int country_id = 1;

    /**
     * Scratch list where updateAddressInfo builds the rows before copying them into mData; it is
     * emptied on each call.
     */
    private List<AddOrEditLocationBean> chineseMainlandList = new ArrayList<>();
    private AddOrEditLocationAdapter addOrEditLocationAdapter;//添加或编辑页面中的中国大陆adapter
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_commit)
    Button btn_commit;//确认按钮
    @BindView(R.id.tip_content)
    TextView tipContent;//提醒
    @BindView(R.id.rlv_add_or_edit_location)
    RecyclerView rlv_add_or_edit_location;
    @BindView(R.id.stepsLayout)
    LinearLayout stepsLayout;
    @BindView(R.id.receiveAddress)
    TextView receiveAddressText;

    @BindView(R.id.identify_layout)
    LinearLayout identify_layout;
    @BindView(R.id.identify_addressText)
    EditText identify_addressText;
    @BindView(R.id.btn_identify)
    Button btn_identify;

    /**
     * The rows the adapter displays and every handler reads. Handlers find a row by its logo, not
     * by its position, so reordering the rows in updateAddressInfo does not break them.
     */
    private List<AddOrEditLocationBean> mData = new ArrayList<AddOrEditLocationBean>();
    private ShippingProcessModel processModel;
    /**
     * Request parameters for addAddress; fillFormData clears and refills them on each save
     * attempt.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    private AddressIdentifyModel addressIdentifyModel;//识别地址

    @Override
    protected void initLayout() {
        // ADJUST_PAN shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_shipping_process_address);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws if the same subscriber registers twice; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        String address_msg = getIntent().getStringExtra("address_msg");//提示语
        mTvTitle.setText("请填写收货信息");
        if (!TextUtils.isEmpty(address_msg)) {
            tipContent.setText(address_msg);
        }
        AddressManager.requestAreaData();
        // Half alpha only looks disabled: onViewClicked still handles btn_commit and relies on
        // fillFormData to block an incomplete form. Alpha returns to 1 after an area is picked or
        // an address is identified.
        btn_commit.setAlpha(0.5f);
        btn_commit.setText("确认保存");

        LinearLayoutManager manager = new LinearLayoutManager(ShippingProcessAddressActivity.this);
        addOrEditLocationAdapter = new AddOrEditLocationAdapter(ShippingProcessAddressActivity.this);
        rlv_add_or_edit_location.setLayoutManager(manager);
        rlv_add_or_edit_location.setAdapter(addOrEditLocationAdapter);

        addressIdentifyModel = ViewModelProviders.of(this).get(AddressIdentifyModel.class);

        // An optional existing address, shown only as a read-only summary in stepsLayout; the form
        // is not prefilled from it, since updateAddressInfo gets null below.
        GetEditAddressBean.DataBean dataBean = (GetEditAddressBean.DataBean) getIntent().getSerializableExtra("addressBean");

        // Must come before any save click: it creates processModel and attaches its observers.
        initNet();

        if (dataBean != null) {
            stepsLayout.setVisibility(View.VISIBLE);

            // The country code falls back to the phone code, then to "", so the brackets never
            // show "null".
            String s = dataBean.getCountry_code();
            if (TextUtils.isEmpty(s)) {
                s = TextUtils.isEmpty(dataBean.getPhone_code()) ? "" : dataBean.getPhone_code();
            }
            // Example: consignee "Li", code "+86", phone 123, province "P", city "C", district
            // null, address "Rd" gives "Li\t\t(+86)\t\t123\nPCRd". Missing area parts simply drop
            // out.
            String receiveAddress = dataBean.getConsignee() + "\t\t(" + s
                    + ")" + "\t\t" + dataBean.getPhone() + "\n"
                    + (dataBean.getProvince() == null ? "" : dataBean.getProvince())
                    + (dataBean.getCity() == null ? "" : dataBean.getCity())
                    + (dataBean.getDistrict() == null ? "" : dataBean.getDistrict())
                    + (dataBean.getAddress() == null ? "" : dataBean.getAddress());

            receiveAddressText.setText(receiveAddress);
        } else {
            stepsLayout.setVisibility(View.GONE);
        }

        // With null, every row starts empty and the phone row's code defaults to "+86".
        updateAddressInfo(null);

        // A successful parse hides the spinner shown in onViewClicked, restores full alpha on
        // commit and fills the matching rows; extractUi ignores a null body.
        addressIdentifyModel.addressBeanData.getSuccessLiveData().observe(this, addressExtractBeanDataResultBean -> {
            hideLoading();
            btn_commit.setAlpha(1);
            extractUi(addressExtractBeanDataResultBean.getBody());
        });

        // A failed identify only hides the spinner and shows the message; the rows stay unchanged.
        addressIdentifyModel.errorLiveData.getErrorLiveData().observe(this, errorException -> {
            hideLoading();
            showError(errorException.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Dispatches on the clicked row's logo; only the area, country and phone rows react here.
        addOrEditLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }

            @Override
            public void onItemClick(int position) {
                if (TextUtils.equals("address_area", mData.get(position).getLogo())) {//选择地址
                    // The keyboard is hidden first so it does not cover the picker, which is
                    // seeded with the row's current names.
                    Util.hideKeyBoard2(ShippingProcessAddressActivity.this);
                    AddressManager.showPickerView(ShippingProcessAddressActivity.this, 1, "",
                            mData.get(position).getPrivece(), mData.get(position).getCity(), mData.get(position).getDistrict());
                } else if (TextUtils.equals("country", mData.get(position).getLogo())) {//所在国家
                    // The selectCountry extra tells country selection apart from phone-code
                    // selection; both open the same screen. getCityPhoneEvent updates rows when a
                    // CityPhoneEvent arrives.
                    startActivity(new Intent(ShippingProcessAddressActivity.this, PhoneBelongingActivity.class).putExtra("selectCountry", true));
                } else if (TextUtils.equals("phone", mData.get(position).getLogo())) {//手机区号
                    startActivity(new Intent(ShippingProcessAddressActivity.this, PhoneBelongingActivity.class));
                }
            }
        });

        identify_addressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The identify button appears only while the text box has content; extractUi hides
                // it again after a parse.
                btn_identify.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 地址识别并提取成功后更新界面
     */
    private void extractUi(AddressExtractBean bean) {
        // Copies each non-empty parsed field into the row with the matching logo. A parsed field
        // that is empty leaves the row's current value alone.
        if (bean == null) return;
        for (int i = 0; i < mData.size(); i++) {

            if ("phone".equals(mData.get(i).getLogo())) {
                if (TextUtils.isEmpty(bean.getPhone())) continue;
                mData.get(i).setValues(bean.getPhone());
            } else if ("consignee".equals(mData.get(i).getLogo())) {
                if (TextUtils.isEmpty(bean.getConsignee())) continue;
                mData.get(i).setValues(bean.getConsignee());
            } else if ("address".equals(mData.get(i).getLogo())) {
                if (TextUtils.isEmpty(bean.getAddress())) continue;
                mData.get(i).setValues(bean.getAddress());
            } else if ("address_area".equals(mData.get(i).getLogo())) {
                // The area is taken if any one of its three names is present. Nulls become "" so
                // the label never holds "null". Example: province "P", city null, district "D"
                // gives "P  D" with two spaces. The IDs are copied as returned.
                if (!TextUtils.isEmpty(bean.getCity()) || !TextUtils.isEmpty(bean.getProvince()) || !TextUtils.isEmpty(bean.getDistrict())) {
                    if (bean.getProvince() == null) bean.setProvince("");
                    if (bean.getCity() == null) bean.setCity("");
                    if (bean.getDistrict() == null) bean.setDistrict("");
                    mData.get(i).setValues(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                    mData.get(i).setPrivece(bean.getProvince());
                    mData.get(i).setPrivece_id(bean.getProvince_id());
                    mData.get(i).setCity(bean.getCity());
                    mData.get(i).setCity_id(bean.getCity_id());
                    mData.get(i).setDistrict(bean.getDistrict());
                    mData.get(i).setDistrict_id(bean.getDistrict_id());
                }
            }
        }
        addOrEditLocationAdapter.notifyDataSetChanged();
        btn_identify.setVisibility(View.GONE);
    }


    @Subscribe
    public void getAddLocationEvent(AddLocationEvent event) {
        // Writes a picked area into the area row as "province city district" and stores the names
        // and ids that fillFormData sends later; it stops at the first area row.
        if (event == null) return;

        for (int i = 0; i < mData.size(); i++) {
            if ("address_area".equals(mData.get(i).getLogo())) {
                mData.get(i).setValues(event.province + " " + event.city + " " + event.district);
                mData.get(i).setPrivece(event.province);
                mData.get(i).setPrivece_id(event.province_id);
                mData.get(i).setCity(event.city);
                mData.get(i).setCity_id(event.city_id);
                mData.get(i).setDistrict(event.district);
                mData.get(i).setDistrict_id(event.district_id);
                addOrEditLocationAdapter.notifyDataSetChanged();

                // Picking an area is one of the two places that raise the commit button to full
                // alpha.
                btn_commit.setAlpha(1);

                break;
            }
        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event == null) return;

        // Puts the country name into a "country" row and stops there. Before that, it copies the
        // phone code into each "phone" row it passes. The rows from updateAddressInfo have no
        // country row, so the loop runs to the end and only the phone row changes.
        for (int i = 0; i < mData.size(); i++) {
            if ("country".equals(mData.get(i).getLogo())) {
                mData.get(i).setValues(event.country);
                addOrEditLocationAdapter.notifyDataSetChanged();
                break;
            } else if ("phone".equals(mData.get(i).getLogo())) {
                mData.get(i).setCountry_code(event.phoneCode);
                addOrEditLocationAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 添加地址
     */
    public void initNet() {
        // ViewModelProviders returns the same model instance for this activity across
        // configuration changes.
        processModel = ViewModelProviders.of(this).get(ShippingProcessModel.class);
        processModel.successData.getSuccessLiveData().observe(this, booleanDataResultBean -> {
            hideLoading();
            // The caller receives result code 35 only on this success path.
            setResult(35);
            finish();
        });
        processModel.errorLiveData.getErrorLiveData().observe(this, errorException -> {
            hideLoading();
            showError(errorException.getMsg());
        });
    }

    /**
     * 编辑或添加地址界面的的所有内容
     */
    private void updateAddressInfo(GetEditAddressBean.DataBean dataBean) {
        // Both lists are cleared, so repeated calls never duplicate rows.
        chineseMainlandList.clear();
        mData.clear();
        GetEditAddressBean.DataBean data = dataBean;
        if (data == null)
            data = new GetEditAddressBean.DataBean();

        AddOrEditLocationBean bean;

        chineseMainlandList.add(bean = new AddOrEditLocationBean(
                "consignee",
                getResources().getString(R.string.zhi20_v2_name_127),
                TextUtils.isEmpty(data.getConsignee()) || data.getConsignee() == null ? "" : "" + data.getConsignee(),
                getResources().getString(R.string.zhi20_v2_name_128),
                ADDRESS_SELECT_TYPE_1));

        // A phone of 0 counts as no number and shows empty; the country code defaults to "+86"
        // when missing.
        chineseMainlandList.add(new AddOrEditLocationBean(
                "phone",
                getResources().getString(R.string.zhi20_v2_name_129),
                data.getPhone() == 0 ? "" : "" + data.getPhone(),
                getResources().getString(R.string.zhi20_v2_name_130),
                ADDRESS_SELECT_TYPE_1,
                TextUtils.isEmpty(data.getCountry_code()) || data.getCountry_code() == null ? "+86" : "" + data.getCountry_code()));

        // The area label joins the names with no separator, unlike the space-separated labels set
        // by the events and by extractUi.
        chineseMainlandList.add(new AddOrEditLocationBean(
                "address_area",
                getResources().getString(R.string.zhi20_v2_name_135),
                (TextUtils.isEmpty(data.getProvince()) || data.getProvince() == null ? "" : data.getProvince()) +
                        (TextUtils.isEmpty(data.getCity()) || data.getCity() == null ? "" : data.getCity()) +
                        (TextUtils.isEmpty(data.getDistrict()) || data.getDistrict() == null ? "" : data.getDistrict()),
                "",
                ADDRESS_SELECT_TYPE_2,
                data.getProvince(),
                data.getCity(),
                data.getDistrict(),
                data.getProvince_id(),
                data.getCity_id(),
                0));
        chineseMainlandList.add(new AddOrEditLocationBean(
                "address",
                getResources().getString(R.string.zhi20_v2_name_136),
                TextUtils.isEmpty(data.getAddress()) || data.getAddress() == null ? "" : "" + data.getAddress(),
                getResources().getString(R.string.zhi20_v2_name_137),
                ADDRESS_SELECT_TYPE_1));

        mData.addAll(chineseMainlandList);

        // Handlers later change mData rows in place and call notifyDataSetChanged to redraw them.
        addOrEditLocationAdapter.setData(mData);
        addOrEditLocationAdapter.setCountryIdData(country_id);//中国的国家id:1

        addOrEditLocationAdapter.notifyDataSetChanged();
    }

    /**
     * 检查所有填写的数据是否真确
     */
    private boolean fillFormData() {

        // Returns true when a check fails, after showing a toast, and false when hashMap is ready;
        // callers stop on true. Clearing first drops keys from an earlier attempt, but a failure
        // still leaves hashMap partly filled.
        hashMap.clear();
        //判断数据填写规范
        for (int i = 0; i < mData.size(); i++) {
            // The first empty row in list order wins, so each attempt shows only one toast.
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
                // The phone code must be non-empty and must equal neither of two resource strings;
                // otherwise the save stops.
                if (TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null ||
                        TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_317), mData.get(i).getCountry_code()) ||
                        TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_318), mData.get(i).getCountry_code())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_319));
                    return true;
                }
            }
            // Put again for each row; the key always keeps the same value.
            hashMap.put("country_id", "" + country_id);
            if ("address_area".equals(mData.get(i).getLogo())) {
                // Empty names are sent as a single space rather than left out. IDs are sent as
                // decimal text, so 0 becomes "0".
                hashMap.put("province", TextUtils.isEmpty(mData.get(i).getPrivece()) || mData.get(i).getPrivece() == null ? " " : mData.get(i).getPrivece());
                hashMap.put("city", TextUtils.isEmpty(mData.get(i).getCity()) || mData.get(i).getCity() == null ? " " : mData.get(i).getCity());
                hashMap.put("district", TextUtils.isEmpty(mData.get(i).getDistrict()) || mData.get(i).getDistrict() == null ? " " : mData.get(i).getDistrict());

                hashMap.put("province_id", "" + mData.get(i).getPrivece_id());
                hashMap.put("city_id", "" + mData.get(i).getCity_id());
                hashMap.put("area_id", "" + mData.get(i).getDistrict_id());
            } else if ("phone".equals(mData.get(i).getLogo())) {
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());

                // The same code is sent under both phone_code and country_code.
                hashMap.put("phone_code", TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null ? " " : mData.get(i).getCountry_code());
                hashMap.put("country_code", TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null ? " " : mData.get(i).getCountry_code());
            } else {
                // The consignee and street-address rows are keyed by their logo, so the logo
                // doubles as the parameter name.
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());

                MLog.e("getValues====", mData.get(i).getValues());
            }
        }
        return false;
    }

    @OnClick({R.id.btn_identify, R.id.btn_commit, com.example.commonlib.R.id.rlt_back})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click, including back.
        Util.hideKeyBoard2(this);
        switch (view.getId()) {
            case R.id.btn_identify://识别备注中的地址信息
                String address = identify_addressText.getText().toString();
                // Blank text is ignored without a toast.
                if (!TextUtils.isEmpty(address)) {
                    showLoading("识别中...");
                    addressIdentifyModel.identifyAddress(address);
                }
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit://确认保存
                // A true result means a toast was already shown and nothing is sent. Either
                // observer in initNet hides the spinner.
                if (fillFormData()) return;
                showLoading();
                processModel.addAddress(hashMap);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView2, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
