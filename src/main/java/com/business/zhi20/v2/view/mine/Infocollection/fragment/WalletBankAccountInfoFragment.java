/*
 * Lets the user edit an existing wallet bank account from a fragment. initView reads the
 * "bank_info" argument, registers on the EventBus, prefills the account name, seeds the bank
 * choice from that record and loads the area tree. Two card photos go through UploadPicManager and
 * come back as UploadPicEventBean events, stored as (URL, file ID) pairs. Once both IDs exist, OCR
 * fills the card number and the form and commit button appear. The bank choice comes back from
 * InfoBankListActivity as an InfoBankEvent, and the address comes from a three-level picker.
 * commitData sends everything to setWalletBank and reports success through the ReturnCheckStatus
 * callback, which the host must set first.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.BankTipsDialog;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;
import com.example.commonlib.httplib.bean.beanresponse.WalletModifyBankBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletBankAccountInfoFragment extends BaseFragment implements BaseView {

    /**
     * The view fields below are assigned by WalletBankAccountInfoFragment_ViewBinding, which also
     * routes their clicks to onClick.
     */
    @BindView(R.id.iv_upload_1)
    ImageView ivUpload1;
    @BindView(R.id.iv_upload_2)
    ImageView ivUpload2;
    @BindView(R.id.tv_upload_1)
    TextView tvUpload1;
    @BindView(R.id.tv_upload_2)
    TextView tvUpload2;
    @BindView(R.id.tv_bank_name)
    EditText tvBankName;
    @BindView(R.id.tv_bank_card_number)
    EditText tvBankCardNumber;
    @BindView(R.id.tv_select_bank)
    TextView tvSelectBank;
    @BindView(R.id.tv_bank_address)
    TextView tvBankAddress;
    @BindView(R.id.tv_bank_commit)
    TextView tvCommit;
    @BindView(R.id.line_bank_info)
    LinearLayout lineBankInfo;
    @BindView(R.id.info_to_i)
    ImageView infoToi;
    /**
     * Passed unchanged as the path argument to choosePicUplaod and takePicUpload; nothing in this
     * class assigns it.
     */
    private String path = "";
    /**
     * pair comes from upload type 7 and pair2 from type 8; first is the image URL used for
     * display, second is the file ID sent to OCR and to setWalletBank.
     */
    private Pair<String, String> pair, pair2;
    /**
     * Called by commitData with status 1 and the server message when the save succeeds.
     */
    private ReturnCheckStatus returnCheckStatus;
    /**
     * Province, city and district names joined without separators, shown in tvBankAddress.
     */
    private String bankAddress = "";
    private String selectBank = "";
    /**
     * Grant results for request code 1020, collected so their count can be compared with
     * uploadPicManager.mRequestPermissionCount.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Account record passed in through arguments; supplies the prefilled name, the initial bank
     * and the ID that setWalletBank updates.
     */
    private BankCardList.DataBean bankInfo;
    /**
     * Current bank choice: starts as the record's own bank with type "1", is replaced by each
     * InfoBankEvent, and supplies bank_name and bank_code on commit.
     */
    private InfoBankEvent infoBankEvent;
    private String province, city, district;
    /**
     * Codes matching the names above, set only by the address picker; province_id and city_id stay
     * null until a choice is made.
     */
    private String province_id, city_id, district_id;

    /**
     * Scratch lists rebuilt for each province inside initJsonData; the finished lists end up in
     * options2Items and options3Items.
     */
    ArrayList<String> cityNames;
    ArrayList<ArrayList<String>> districtsByCity;
    ArrayList<String> districtNames;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_banck_account_info_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // initView dereferences bankInfo straight away, so the fragment must be created with a
        // "bank_info" parcelable.
        bankInfo = getArguments().getParcelable("bank_info");
        // The check avoids a second registration if initView runs again; onDestroy unregisters
        // with the same check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        tvBankName.setText(bankInfo.getAccount_name());
        // Type "1" matches the bank_type extra sent to InfoBankListActivity, so commit works even
        // if no new bank is picked.
        infoBankEvent = new InfoBankEvent(bankInfo.getBank_name(), bankInfo.getBank_code(), "1");
        // Loaded up front so the address picker can open on the first tap.
        requestAreaData();
    }

    public void setReturnCheckStatus(ReturnCheckStatus status) {
        this.returnCheckStatus = status;
    }

    public interface ReturnCheckStatus {
        void returnStatus(int status, String msg);
    }

    /**
     * Replaced on each upload tap, so the permission and MsgEvent handlers always act on the
     * latest manager.
     */
    private UploadPicManager uploadPicManager;// 上传图片工具类

    @OnClick({R.id.info_to_i, R.id.iv_upload_1, R.id.iv_upload_2, R.id.tv_bank_name, R.id.tv_bank_card_number,
            R.id.tv_select_bank, R.id.tv_bank_address, R.id.tv_bank_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_to_i:
                new BankTipsDialog().show(fragmentManager, BankTipsDialog.class.getSimpleName());
                break;
            case R.id.iv_upload_1:
                // The third argument (7 here, 8 below) returns as UploadPicEventBean.type and
                // decides whether the result lands in pair or pair2.
                uploadPicManager = new UploadPicManager(getActivity(), null, 7);// 上传图片
                uploadPicManager.setImageTYPE("bankcard");
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                break;
            case R.id.iv_upload_2:
                uploadPicManager = new UploadPicManager(getActivity(), null, 8);// 上传图片
                uploadPicManager.setImageTYPE("bankcard");
                uploadPicManager.addPhoto("摄像头权限用于信息登记时上传图片");
                break;
            // The two edit fields are in the click list but do nothing here; typing is handled by
            // the EditText itself.
            case R.id.tv_bank_name:
                break;
            case R.id.tv_bank_card_number:
                break;
            case R.id.tv_select_bank:
                // The chosen bank does not come back as an activity result but as an InfoBankEvent
                // on the EventBus, handled by uploadStatus(InfoBankEvent).
                startActivity(new Intent(mContext, InfoBankListActivity.class)
                        .putExtra("bank_name", bankInfo.getBank_name())
                        .putExtra("bank_code", bankInfo.getBank_code())
                        .putExtra("bank_type", "1"));
                break;
            case R.id.tv_bank_commit:
                commitData();
                break;
            case R.id.tv_bank_address:
                showPickerViewAddress(0);
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void commitData() {
        // Image entries carry file IDs (pair.second, pair2.second), not URLs; HashMap accepts the
        // null province and city values present when no address was picked.
        HashMap<String, String> map = new HashMap<>();
        map.put("bank_card_face_img", pair.second);
        map.put("hold_bank_card_img", pair2.second);
        map.put("account_name", tvBankName.getText().toString().trim());
        map.put("bank_name", infoBankEvent.bankName);
        map.put("bank_code", infoBankEvent.bankCode);
        map.put("bank_account", tvBankCardNumber.getText().toString().trim());
        map.put("bank_account_province_name", this.province);
        map.put("bank_account_province_code", this.province_id);
        map.put("bank_account_city_name", this.city);
        map.put("bank_account_city_code", this.city_id);

        // bankInfo.getId() selects the record to update; a true status fires the callback, a false
        // one shows the server's error_msg, and a thrown error is turned into a message by
        // HttpFailResponse.
        RetrofitManager.build(getActivity()).setWalletBank(bankInfo.getId(), map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<WalletModifyBankBean>() {
                    @Override
                    public void accept(WalletModifyBankBean topicBean) throws Exception {
                        if (topicBean.isStatus()) {
                            returnCheckStatus.returnStatus(1, topicBean.getData().getMsg());
                        } else {
                            showError(topicBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                WalletBankAccountInfoFragment.this));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * For request code 1020, the next step runs only once the result count equals the manager's
     * requested count. If every permission is granted, the picture dialog opens; otherwise the
     * permission dialog does. An empty grantResults array, as from a cancelled request, is
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        mRequestPermissionResult.add(i);
                    }

                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        boolean hasPermission = EPermissionUtil.
                                isAllPermissionGranted(mRequestPermissionResult);
                        if (hasPermission) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }

                    }
                }
                break;
        }
    }

    /**
     * Acts only on MsgEvents whose type equals this class's simple name. The map holds an int
     * action under that same key plus the returned Intent under "data". Action 1 goes to
     * choosePicUplaod and 3 to takePicUpload; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(MsgEvent msgEvent) {
        HashMap<String, Object> objectHashMap = (HashMap<String, Object>) msgEvent.getMsg();
        if (msgEvent.getType().equals(WalletBankAccountInfoFragment.class.getSimpleName())) {
            switch ((int) objectHashMap.get(WalletBankAccountInfoFragment.class.getSimpleName())) {
                case 1: {
                    Intent intent = (Intent) objectHashMap.get("data");
                    uploadPicManager.choosePicUplaod(intent, null, path, false);
                }
                break;
                case 3: {
                    Intent data = (Intent) objectHashMap.get("data");
                    uploadPicManager.takePicUpload(data, null, path, false);
                }
                break;
            }
        }
    }

    /**
     * Each upload result is shown at once, with a placeholder if the URL is empty. For example, if
     * type 7 arrives first, pair2 is still null, so nothing else happens. When type 8 then arrives
     * with an ID, OCR runs on pair2 and the form and commit button appear. A later re-upload of
     * either image runs OCR again on that image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        if (uploadPicEventBean != null) {
            switch (uploadPicEventBean.type) {
                case 7:
                    pair = uploadReturn(uploadPicEventBean);
                    BitmapUtil.setGlideImage2(ivUpload1, pair.first, R.mipmap.info_iv_bank_privition);
                    if (pair != null && pair2 != null && !TextUtils.isEmpty(pair.second) && !TextUtils.isEmpty(pair2.second)) {
                        docTextExtraction(pair);
                        lineBankInfo.setVisibility(View.VISIBLE);
                        tvCommit.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    pair2 = uploadReturn(uploadPicEventBean);
                    BitmapUtil.setGlideImage2(ivUpload2, pair2.first, R.mipmap.info_iv_bank_revese);
                    if (pair != null && pair2 != null && !TextUtils.isEmpty(pair.second) && !TextUtils.isEmpty(pair2.second)) {
                        docTextExtraction(pair2);
                        lineBankInfo.setVisibility(View.VISIBLE);
                        tvCommit.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // The manager's connection is closed after every result, whatever its type.
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * Returns (URL, file ID) from the first list entries. On failure, or when the first URL is
     * null or empty, it shows a toast and returns ("", ""). A successful event with an empty or
     * null URL list returns ("", "") without a toast.
     */
    private Pair<String, String> uploadReturn(UploadPicEventBean uploadPicEventBean) {
        String imgUrl = "";
        String imgID = "";
        if (uploadPicEventBean.isSuccess) {
            if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                if (uploadPicEventBean.fileUrllist.get(0) == null
                        || uploadPicEventBean.fileUrllist.get(0).length() == 0) {
                    Util.showTextBToast(getActivity(), getString(R.string.upload_avatar_shibai), false);
                } else {
                    imgUrl = uploadPicEventBean.fileUrllist.get(0);
                    imgID = uploadPicEventBean.fileIdList.get(0);
                }
            }
        } else {
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
        }

        return new Pair<>(imgUrl, imgID);
    }

    // 证件文字提取
    @SuppressLint("CheckResult")
    public void docTextExtraction(Pair<String, String> responseBeanPair) {

        // Sends the file ID with type 3; on success the recognised card number overwrites whatever
        // is in tvBankCardNumber.
        RetrofitManager.build(getActivity()).postPaperOcr(responseBeanPair.second, 3)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoCertificateBean>() {
                    @Override
                    public void accept(InfoCertificateBean topicBean) throws Exception {
                        if (topicBean.isStatus()) {
                            tvBankCardNumber.setText(topicBean.getData().getCard_num());
                        } else {
                            showError(topicBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                WalletBankAccountInfoFragment.this));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(InfoBankEvent infoBankEvent) {
        this.infoBankEvent = infoBankEvent;
        tvSelectBank.setText(this.infoBankEvent.bankName);
    }

    /**
     * 选择地址数据结构
     */
    private OptionsPickerView pvOptionsAddress;
    /**
     * options1Items, options2Items and options3Items run in parallel with areaData.getData(), so
     * picker positions index straight back into the area beans. cityCodeMap maps province, city
     * and district codes to names.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private Map<String, String> cityCodeMap = new HashMap<>();
    private InfoNewAreaBean areaData;
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * 获取3级联动的数据
     */
    private void initJsonData(InfoNewAreaBean areaListBean) {//解析数据

        //遍历省份
        areaData = areaListBean;
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        cityCodeMap.clear();

        // For example, a province whose second city has no districts gives options2Items [A, B]
        // and options3Items [[d1, d2], [""]].
        for (int i = 0; i < areaListBean.getData().size(); i++) {
            InfoNewAreaBean.DataBean provinceBean = areaListBean.getData().get(i);
            options1Items.add(provinceBean.getProvince_name());
            cityCodeMap.put(provinceBean.getProvince_code(), provinceBean.getProvince_name());

            // The lists are cleared before each call, so every province appears once. A city with
            // no districts gets a single "" entry so that its picker column
            // is never empty.
            if (provinceBean != null && provinceBean.getChild() != null && provinceBean.getChild().size() != 0) {
                cityNames = new ArrayList<>();
                districtsByCity = new ArrayList<>();

                for (int c = 0; c < provinceBean.getChild().size(); c++) {
                    InfoNewAreaBean.DataBean.ChildBeanX city = provinceBean.getChild().get(c);
                    cityNames.add(city.getCity_name());
                    cityCodeMap.put(city.getCity_code(), city.getCity_name());
                    districtNames = new ArrayList<>();

                    if (city != null && city.getChild() != null && city.getChild().size() != 0) {
                        for (int i1 = 0; i1 < city.getChild().size(); i1++) {
                            InfoNewAreaBean.DataBean.ChildBeanX.ChildBean district = city.getChild().get(i1);
                            districtNames.add(district.getDistrict_name());
                            cityCodeMap.put(district.getDistrict_code(), district.getDistrict_name());
                        }
                    } else {
                        districtNames.add("");
                    }
                    districtsByCity.add(districtNames);
                }
                options3Items.add(districtsByCity);
            } else {
                // A province with no cities gets [""] and [[""]], so all three lists keep one
                // entry per province, as the picker's index lookups expect.
                cityNames = new ArrayList<>();
                cityNames.add("");
                districtNames = new ArrayList<>();
                districtNames.add("");
                districtsByCity = new ArrayList<>();
                districtsByCity.add(districtNames);
                options3Items.add(districtsByCity);
            }

            options2Items.add(cityNames);


        }
    }

    /**
     * 弹出选择器
     */
    private void showPickerViewAddress(final int place) {
        //条件选择器
        pvOptionsAddress = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1);
                city = options2Items.get(options1).get(options2);
                district = options3Items.get(options1).get(options2).get(options3);

                bankAddress = province + city + district;
                tvBankAddress.setText(bankAddress);

                // Codes are taken from the area data at the selected positions. district_id is
                // found here but commitData never sends it.
                InfoNewAreaBean.DataBean provinceBean = areaData.getData().get(options1);
                province_id = provinceBean.getProvince_code();
                // The bounds checks skip placeholder positions that have no bean behind them; in
                // that case city_id and district_id keep their earlier values.
                if (provinceBean.getChild() != null && options2 < provinceBean.getChild().size()) {
                    InfoNewAreaBean.DataBean.ChildBeanX cityBean = provinceBean.getChild().get(options2);
                    city_id = cityBean.getCity_code();
                    if (cityBean.getChild() != null && options3 < cityBean.getChild().size()) {
                        district_id = cityBean.getChild().get(options3).getDistrict_code();
                    }
                }


            }
        }).setDividerColor(Color.GRAY)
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
                })
                .build();

        // If the area data has not loaded, this only starts a new request; the picker built above
        // is not shown, so the user must tap again after loading.
        if (options1Items.size() == 0 || options2Items.size() == 0 || options3Items.size() == 0) {
            requestAreaData();
        } else {
            pvOptionsAddress.setPicker(options1Items, options2Items, options3Items);//三级选择器
            pvOptionsAddress.show();
        }
    }

    // 区域地址数据
    @SuppressLint("CheckResult")
    public void requestAreaData() {

        // showLoading is balanced by hideLoading on both the success and error paths; success
        // rebuilds every picker list through initJsonData.
        showLoading();
        RetrofitManager.build(getActivity()).getAreaList()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoNewAreaBean>() {
                    @Override
                    public void accept(InfoNewAreaBean httpResponse) throws Exception {
                        initJsonData(httpResponse);
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                                WalletBankAccountInfoFragment.this));
                    }
                });
    }

}
