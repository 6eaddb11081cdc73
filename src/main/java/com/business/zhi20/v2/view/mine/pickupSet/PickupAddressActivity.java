/*
 * Screen for setting an automatic pickup address: it shows a four-row form (consignee, phone,
 * area, street address) in a RecyclerView whose rows all live in mData and are identified by their
 * logo string. Rows are edited by the adapter, by parsed free text from AddressIdentifyModel, or
 * by EventBus area/phone-code events. On commit, fillFormData validates the rows and flattens them
 * into hashMap. If an existing address was passed in, the map is saved through
 * PickupAddressTakeModel; otherwise it is handed to PickupWebActivity as the next step. The
 * adapter must exist before updateAddressInfo runs, and the EventBus registration made in
 * initView2 is released in onDestroy.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import com.business.zhi20.v2.model.PickupAddressTakeModel;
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

public class PickupAddressActivity extends BaseActivity {

    /**
     * Row kinds passed to each AddOrEditLocationBean: EDIT for rows typed into directly, SELECT
     * for the area row filled from the picker.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tip_content)
    TextView tipContent;
    @BindView(R.id.rlv_add_or_edit_location)
    RecyclerView rlv_add_or_edit_location;
    @BindView(R.id.stepsLayout)
    LinearLayout stepsLayout;

    @BindView(R.id.identify_layout)
    LinearLayout identify_layout;
    @BindView(R.id.identify_addressText)
    EditText identify_addressText;
    @BindView(R.id.btn_identify)
    Button btn_identify;

    /**
     * Scratch list the form rows are built in before being copied into mData; both are cleared on
     * every rebuild.
     */
    private List<AddOrEditLocationBean> chineseMainlandList = new ArrayList<>();

    private AddOrEditLocationAdapter addOrEditLocationAdapter;
    /**
     * The rows the adapter displays; every handler below finds its row by logo rather than by
     * position, so row order can change without breaking lookups.
     */
    private List<AddOrEditLocationBean> mData = new ArrayList<>();
    /**
     * Request parameters rebuilt from scratch by each fillFormData call; the same map object is
     * then sent by putAddress or passed to PickupWebActivity.
     */
    private HashMap<String, String> hashMap = new HashMap<>();
    /**
     * 中国
     */
    private static final int country_id = 1;
    /**
     * Address passed in through the "addressBean" extra; non-null means edit mode (save directly),
     * null means setup mode (continue to the web step).
     */
    private GetEditAddressBean.DataBean addressBean;
    private PickupAddressTakeModel pickupTakeModel;
    private AddressIdentifyModel addressIdentifyModel;

    /**
     * Copies the parsed free-text result into matching rows, skipping any field the parser left
     * empty so earlier input is kept. For the area row, null parts become "" before joining, so
     * province "P", city null, district "D" displays as "P  D" (two spaces) instead of containing
     * "null".
     */
    private void extractUi(AddressExtractBean bean) {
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
                if (TextUtils.isEmpty(bean.getCity()) && TextUtils.isEmpty(bean.getProvince()) && TextUtils.isEmpty(bean.getDistrict())) {
                    continue;
                }
                if (bean.getProvince() == null) {
                    bean.setProvince("");
                }
                if (bean.getCity() == null) {
                    bean.setCity("");
                }
                if (bean.getDistrict() == null) {
                    bean.setDistrict("");
                }
                mData.get(i).setValues(bean.getProvince() + " " + bean.getCity() + " " + bean.getDistrict());
                mData.get(i).setPrivece(bean.getProvince());

                mData.get(i).setPrivece_id(bean.getProvince_id());

                mData.get(i).setCity(bean.getCity());

                mData.get(i).setCity_id(bean.getCity_id());

                mData.get(i).setDistrict(bean.getDistrict());

                mData.get(i).setDistrict_id(bean.getDistrict_id());
            }
        }
        // Hides the identify button after a fill; the text watcher shows it again on the next edit
        // of the input box.
        addOrEditLocationAdapter.notifyDataSetChanged();
        btn_identify.setVisibility(View.GONE);
    }

    /**
     * Validates the rows in list order and builds hashMap; returns true (after a toast) at the
     * first problem so the caller aborts, false when the map is complete. With the rows built
     * here, an empty consignee is reported before an empty phone, because consignee is the first
     * row.
     */
    private boolean fillFormData() {
        hashMap.clear();
        for (int i = 0; i < mData.size(); i++) {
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
            // A phone row also needs a country code, and two specific resource strings are
            // rejected as codes, both with the same toast.
            if ("phone".equals(mData.get(i).getLogo())) {
                if (TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_319));
                    return true;
                } else if (TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_317), mData.get(i).getCountry_code()) || TextUtils.equals(getResources().getString(R.string.zhi20_v2_name_318), mData.get(i).getCountry_code())) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_319));
                    return true;
                }
            }
            hashMap.put("country_id", "" + country_id);
            if ("address_area".equals(mData.get(i).getLogo())) {
                // Empty area parts are sent as a single space, never as an empty string; the ids
                // are sent as their string form whatever their value.
                hashMap.put("province", TextUtils.isEmpty(mData.get(i).getPrivece()) || mData.get(i).getPrivece() == null ? " " : mData.get(i).getPrivece());
                hashMap.put("city", TextUtils.isEmpty(mData.get(i).getCity()) || mData.get(i).getCity() == null ? " " : mData.get(i).getCity());
                hashMap.put("district", TextUtils.isEmpty(mData.get(i).getDistrict()) || mData.get(i).getDistrict() == null ? " " : mData.get(i).getDistrict());

                hashMap.put("province_id", "" + mData.get(i).getPrivece_id());
                hashMap.put("city_id", "" + mData.get(i).getCity_id());
                hashMap.put("area_id", "" + mData.get(i).getDistrict_id());
            } else if ("phone".equals(mData.get(i).getLogo())) {
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                // The same country code value is sent under both phone_code and country_code.
                hashMap.put("phone_code", TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null ? " " : mData.get(i).getCountry_code());
                hashMap.put("country_code", TextUtils.isEmpty(mData.get(i).getCountry_code()) || mData.get(i).getCountry_code() == null ? " " : mData.get(i).getCountry_code());
            } else {
                hashMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
                MLog.e("getValues====", mData.get(i).getValues());
            }
        }
        return false;
    }

    /**
     * Starts the screen without the "addressBean" extra, so screens opened this way are always in
     * setup mode.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PickupAddressActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initLayout() {
        // ADJUST_PAN pans the window so the focused field stays visible above the soft keyboard
        // instead of resizing the list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_pickup_address);
    }


    /**
     * Rebuilds all four rows from the given address, or from an empty DataBean when null so every
     * getter has an object to read. Missing strings become "", a phone of 0 becomes "", and a
     * missing country code defaults to "+86". The area row joins its parts with no separator, e.g.
     * "P"+"C"+"D" gives "PCD", whereas picker and identify updates join with spaces ("P C D").
     */
    private void updateAddressInfo(GetEditAddressBean.DataBean bean) {
        chineseMainlandList.clear();
        mData.clear();
        GetEditAddressBean.DataBean dataBean = bean;
        if (dataBean == null) {
            dataBean = new GetEditAddressBean.DataBean();
        }


        chineseMainlandList.add(new AddOrEditLocationBean("consignee", getResources().getString(R.string.zhi20_v2_name_127), (TextUtils.isEmpty(dataBean.getConsignee()) || dataBean.getConsignee() == null) ? "" : dataBean.getConsignee() + "", getResources().getString(R.string.zhi20_v2_name_128), ADDRESS_SELECT_TYPE_1));

        chineseMainlandList.add(new AddOrEditLocationBean("phone", getResources().getString(R.string.zhi20_v2_name_129), dataBean.getPhone() == 0 ? "" : dataBean.getPhone() + "", getResources().getString(R.string.zhi20_v2_name_130), ADDRESS_SELECT_TYPE_1, (TextUtils.isEmpty(dataBean.getCountry_code()) || dataBean.getCountry_code() == null) ? "+86" : dataBean.getCountry_code() + ""));


        chineseMainlandList.add(new AddOrEditLocationBean("address_area", getResources().getString(R.string.zhi20_v2_name_135), (TextUtils.isEmpty(dataBean.getProvince()) || dataBean.getProvince() == null ? "" : dataBean.getProvince()) + (TextUtils.isEmpty(dataBean.getCity()) || dataBean.getCity() == null ? "" : dataBean.getCity()) + (TextUtils.isEmpty(dataBean.getDistrict()) || dataBean.getDistrict() == null ? "" : dataBean.getDistrict()), "", ADDRESS_SELECT_TYPE_2, dataBean.getProvince(), dataBean.getCity(), dataBean.getDistrict(), dataBean.getProvince_id(), dataBean.getCity_id(), dataBean.getDistrict_id()));

        chineseMainlandList.add(new AddOrEditLocationBean("address", getResources().getString(R.string.zhi20_v2_name_136), (TextUtils.isEmpty(dataBean.getAddress()) || dataBean.getAddress() == null) ? "" : dataBean.getAddress() + "", getResources().getString(R.string.zhi20_v2_name_137), ADDRESS_SELECT_TYPE_1));

        mData.addAll(chineseMainlandList);
        addOrEditLocationAdapter.setData(mData);
        addOrEditLocationAdapter.setCountryIdData(country_id);
        addOrEditLocationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        tipContent.setText("1.自动提货仅可填写中国内地地址；\n2.对已创建完成的订单将不生效；");
        // Area data is requested here, before any tap can open the area picker.
        AddressManager.requestAreaData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PickupAddressActivity.this);
        addOrEditLocationAdapter = new AddOrEditLocationAdapter(this);
        rlv_add_or_edit_location.setLayoutManager(linearLayoutManager);
        rlv_add_or_edit_location.setAdapter(addOrEditLocationAdapter);
        addressIdentifyModel = ViewModelProviders.of(this).get(AddressIdentifyModel.class);

        // Sets up the save observers before the mode branch so pickupTakeModel is ready for any
        // commit.
        initNet();
        //判断是新增还是修改地址跟着bean判断（修改地址传值）
        addressBean = (GetEditAddressBean.DataBean) getIntent().getSerializableExtra("addressBean");
        if (addressBean != null) {
            mTvTitle.setText("设置自动提货地址");
            btn_commit.setAlpha(1.0f);
            btn_commit.setText("确认保存");
            stepsLayout.setVisibility(View.GONE);
            updateAddressInfo(addressBean);
        } else {
            //添加地址就要判断
            mTvTitle.setText("自动提货设置");
            // In setup mode the commit button starts dimmed; it is raised to full opacity after a
            // successful identify or an area pick. The alpha is only visual, since onViewClicked
            // does not check it and fillFormData does the real gating.
            btn_commit.setAlpha(0.5f);
            btn_commit.setText("下一步");
            updateAddressInfo(null);
        }


        // A successful identify fills the form from the response body; extractUi ignores a null
        // body.
        addressIdentifyModel.addressBeanData.getSuccessLiveData().observe(this, addressExtractBeanBaseBeanResponse -> {
            hideLoading();
            btn_commit.setAlpha(1);
            extractUi(addressExtractBeanBaseBeanResponse.getBody());
        });
        addressIdentifyModel.errorLiveData.getErrorLiveData().observe(this, requestApiException -> {
            hideLoading();
            showError(requestApiException.getMsg());
        });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        addOrEditLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (TextUtils.equals("address_area", mData.get(position).getLogo())) {
                    // Hides the keyboard first so it does not cover the picker.
                    Util.hideKeyBoard2(PickupAddressActivity.this);
                    AddressManager.showPickerView(PickupAddressActivity.this, country_id, "", mData.get(position).getPrivece(), mData.get(position).getCity(), mData.get(position).getDistrict());
                } else if (TextUtils.equals("country", mData.get(position).getLogo())) {
                    startActivity(new Intent(PickupAddressActivity.this, PhoneBelongingActivity.class).putExtra("selectCountry", true));
                } else if (TextUtils.equals("phone", mData.get(position).getLogo())) {
                    startActivity(new Intent(PickupAddressActivity.this, PhoneBelongingActivity.class));
                }
            }

            @Override
            public void onItemClick(int position, View v) {

            }
        });

        // The identify button is shown only while the free-text box holds at least one character.
        identify_addressText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btn_identify.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Writes a chosen province, city and district (names and ids) into the first area row and
     * undims the commit button; does nothing if no area row exists.
     */
    @Subscribe
    public void getAddLocationEvent(AddLocationEvent addLocationEvent) {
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
                    btn_commit.setAlpha(1);
                    break;
                }
            }
        }
    }

    /**
     * Stores the chosen phone code on each phone row it passes, and stops at the first country row
     * after setting that row's value.
     */
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent addLocationEvent) {
        if (addLocationEvent != null) {
            for (int i = 0; i < mData.size(); i++) {
                if ("country".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(addLocationEvent.country);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                    break;
                } else if ("phone".equals(mData.get(i).getLogo())) {
                    mData.get(i).setCountry_code(addLocationEvent.phoneCode);
                    addOrEditLocationAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On a successful save, returns result code 35 to the caller and closes the screen; errors
     * hide the spinner and show the server message.
     */
    public void initNet() {
        pickupTakeModel = ViewModelProviders.of(this).get(PickupAddressTakeModel.class);
        pickupTakeModel.putSuccess.getSuccessLiveData().observe(this, addOrEditSuccessBeanBaseBeanResponse -> {
            hideLoading();
            setResult(35);
            finish();
        });
        pickupTakeModel.errorLiveData.getErrorLiveData().observe(this, requestApiException -> {
            hideLoading();
            showError(requestApiException.getMsg());
        });
    }

    @OnClick({R.id.rlt_back, R.id.btn_commit, R.id.btn_identify})
    public void onViewClicked(View view) {
        Util.hideKeyBoard2(PickupAddressActivity.this);
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                // fillFormData has already shown a toast when it returns true, so nothing is sent.
                if (fillFormData()) {
                    return;
                }
                if (addressBean != null) {
                    showLoading();
                    pickupTakeModel.putAddress(hashMap);
                } else {
                    PickupWebActivity.launch(activity, hashMap);
                }
                break;
            case R.id.btn_identify:
                String address = identify_addressText.getText().toString();
                // Blank input sends no identify request, so the spinner is never shown without a
                // call to clear it.
                if (!TextUtils.isEmpty(address)) {
                    showLoading("识别中...");
                    addressIdentifyModel.identifyAddress(address);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2 so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
