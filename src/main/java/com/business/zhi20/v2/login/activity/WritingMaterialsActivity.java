/*
 * Shows one screen in two modes chosen by the "type" extra. Mode 0 lets the user set an avatar and
 * a nickname and submits them with setUserInfo; mode 1 loads, edits and saves a resident address
 * with getAddress and modifyAddress. Address data arrives from the server, from EventBus events
 * posted by the region and country pickers, and from an edit dialog. It is held in mData and in
 * the plain strings textAddress, textProvince and textCity, while the fields on screen may show a
 * mask instead. The activity registers with EventBus in initView2 and unregisters in onDestroy,
 * and avatar uploads return through UploadPicManager as an UploadPicEventBean.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.activity.ModifyNicknameActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.GetUserInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ResidentAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述： 填写资料页
 * 类名：  WritingMaterialsActivity
 */

public class WritingMaterialsActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Eye icon in the title bar, shown only in address mode, where a click toggles the address
     * fields between masked and plain text (see the iv_search_data click case).
     */
    @BindView(R.id.iv_search_data)
    ImageView rightImg;
    @BindView(R.id.tvLocal)
    TextView tvLocal;
    @BindView(R.id.lltLocal)
    LinearLayout lltLocal;
    /**
     * Logout entry in the title bar, made visible by initView2 only when the isCanExit or
     * preference condition there holds.
     */
    @BindView(R.id.tv_right2)
    TextView tv_right2;
    private LinearLayout lineSelect_2, lineSelect_3, lineRadio_1, lineRadio_2;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private TextView tvUsername, tvSelectAddress, tvSelectEnCountry;
    private EditText editInfoAddress, editProvince, editEnCity, editEnAddress;
    /**
     * Region selection for country ids 1 and 3: names and ids come from getAddress or
     * AddLocationEvent, and modifyAddress reads province, city, district and their ids from it;
     * CityPhoneEvent overwrites only its values text.
     */
    private AddOrEditLocationBean mData = new AddOrEditLocationBean();
    /**
     * Ids 1 and 3 use the region picker layout (lineRadio_1) and any other value the free-text
     * layout (lineRadio_2); onCheckedChanged sets 1, 3 or 2, and getAddress copies whatever the
     * server returns.
     */
    private int country_id = 1;
    /**
     * Last address loaded by getAddress; when present, its names preset the region picker opened
     * from line_select_2.
     */
    private ResidentAddressBean.DataBean data;
    private int type = 0;//0表示 头像和昵称的设置;1表示修改地址
    private ImageView iconAvatar;
    /**
     * Whole user-info response, kept so setUserInfo can fall back to the existing head image when
     * no new one was uploaded.
     */
    private GetUserInfoBean getUserInfoBeanS;
    private LinearLayout lineAddTopAvatar;
    private boolean register;
    /**
     * URL of the avatar on screen: the long head image URL from getUserInfo, replaced by the first
     * uploaded file URL in uploadStatus; saving in profile mode requires it to be non-empty.
     */
    private String imgUrl;
    private UploadPicManager uploadPicManager;
    /**
     * Id of the newly uploaded avatar, set only in uploadStatus; while it is empty, setUserInfo
     * sends the server's existing headimgurl instead of imgUrl.
     */
    private String uplod_id;
    private String path = "";
    /**
     * Scratch list rebuilt on each permission callback so the grant results can be counted and
     * tested together.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Read from the intent; it forces the logout button on during the first setup in initView2,
     * which then resets it to false.
     */
    private boolean isCanExit;

    /**
     * Finds the views, wires the listeners and configures the screen for the mode in type, so type
     * must already be read from the intent when this runs. In address mode the address inputs are
     * made non-focusable and each gets an EtOnTouchListener, so a tap opens the edit dialog
     * instead of the keyboard. The number passed to each listener selects which stored string the
     * dialog edits: 1 address, 2 province, 3 city.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        RadioGroup rg_address_select = findViewById(R.id.rg_address_select);
        rg_address_select.setOnCheckedChangeListener(this);
        LinearLayout line_select_avatar = findViewById(R.id.line_select_avatar);
        lineAddTopAvatar = findViewById(R.id.line_add_top_avatar);
        lineRadio_1 = findViewById(R.id.line_radio_1);
        lineRadio_2 = findViewById(R.id.line_radio_2);
        line_select_avatar.setOnClickListener(this);
        lineSelect_2 = findViewById(R.id.line_select_2);
        lineSelect_2.setOnClickListener(this);
        lineSelect_3 = findViewById(R.id.line_select_3);
        lineSelect_3.setOnClickListener(this);
        tvUsername = findViewById(R.id.tv_username);
        tvUsername.setOnClickListener(this);
        iconAvatar = findViewById(R.id.icon_avatar);
        tvSelectAddress = findViewById(R.id.tv_select_address);
        editInfoAddress = findViewById(R.id.edit_info_address);
        TextView tv_save_info = findViewById(R.id.tv_save_info);
        tv_save_info.setOnClickListener(this);
        tvSelectEnCountry = findViewById(R.id.tv_select_en_country);
        editProvince = findViewById(R.id.edit_province);
        editEnCity = findViewById(R.id.edit_en_city);
        editEnAddress = findViewById(R.id.edit_en_address);
        RelativeLayout rlt_back = findViewById(com.example.commonlib.R.id.rlt_back);
        rlt_back.setOnClickListener(this);
        tv_right2.setOnClickListener(this);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("");
        radio1 = findViewById(R.id.radio_1);
        radio2 = findViewById(R.id.radio_2);
        radio3 = findViewById(R.id.radio_3);
        AddressManager.requestAreaData();//提前加载信息
        if (type == 1) {// 1表示修改地址
            tv_title.setText("常住地址");
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(R.mipmap.see_close_icon);
            lineAddTopAvatar.setVisibility(View.GONE);
            getAddress();
            rlt_back.setVisibility(View.VISIBLE);
            tv_save_info.setText("确定保存");
            rightImg.setOnClickListener(this);
            editInfoAddress.setCursorVisible(false);
            editInfoAddress.setFocusable(false);
            editInfoAddress.setFocusableInTouchMode(false);
            editProvince.setCursorVisible(false);
            editProvince.setFocusable(false);
            editProvince.setFocusableInTouchMode(false);
            editEnCity.setCursorVisible(false);
            editEnCity.setFocusable(false);
            editEnCity.setFocusableInTouchMode(false);
            editEnAddress.setCursorVisible(false);
            editEnAddress.setFocusable(false);
            editEnAddress.setFocusableInTouchMode(false);
            // editInfoAddress and editEnAddress both use markType 1 because the two layouts share
            // the single textAddress string.
            editInfoAddress.setOnTouchListener(new EtOnTouchListener(1, editInfoAddress));
            editProvince.setOnTouchListener(new EtOnTouchListener(2, editProvince));
            editEnCity.setOnTouchListener(new EtOnTouchListener(3, editEnCity));
            editEnAddress.setOnTouchListener(new EtOnTouchListener(1, editEnAddress));
        } else {
            tv_title.setText("个人资料");
            // If this changes the check state, onCheckedChanged runs, clears the address fields
            // and sets country_id to 1.
            radio1.setChecked(true);
            rlt_back.setVisibility(View.GONE);
            tv_save_info.setText("确定");
            tvLocal.setVisibility(View.GONE);
            lltLocal.setVisibility(View.GONE);
            getUserInfo();
        }
        // The 6 passed here is the upload type that uploadStatus compares with
        // UploadPicEventBean.type, so upload events of other types are not applied to this screen.
        uploadPicManager = new UploadPicManager(this, null, 6);
        /**图片服务类型*/
        uploadPicManager.setImageTYPE("headimg");
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws an exception when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // The logout button appears when the intent asked for it or when the "isEndSelect"
        // preference is false or missing. isCanExit is cleared afterward, so the intent flag only
        // affects this first setup.
        if (isCanExit || !SpUtils.getBoolean(App.INSTANCE, "isEndSelect", false)) {
            tv_right2.setVisibility(View.VISIBLE);
            tv_right2.setText("退出登录");
            Drawable drawableRight = getResources().getDrawable(R.mipmap.zhi_v2_exit_iv);
            // setCompoundDrawables needs the drawable's bounds set first or it is not drawn;
            // passing it in the second slot places the icon above the text.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            tv_right2.setCompoundDrawables(null, drawableRight, null, null);
            isCanExit = false;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_writing_materials);
        // initView branches on type, so these extras must be read before it runs; missing extras
        // give profile mode, a false register flag and no forced logout.
        type = getIntent().getIntExtra("type", 0);
        register = getIntent().getBooleanExtra("register", false);
        isCanExit = getIntent().getBooleanExtra("isCanExit", false);
    }

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent event) {
        mData.setValues(event.province + " " + event.city + " " + event.district);
        mData.setPrivece(event.province);
        mData.setPrivece_id(event.province_id);
        mData.setCity(event.city);
        mData.setCity_id(event.city_id);
        mData.setDistrict(event.district);
        mData.setDistrict_id(event.district_id);
        tvSelectAddress.setText(mData.getValues());
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            mData.setValues(event.country);
            tvSelectEnCountry.setText(mData.getValues());
        }
    }

    //是否打开查看明文地址
    boolean isOpen = false;
    /**
     * Unmasked values of the address inputs, shared by both layouts. The visible EditTexts may
     * show ***** instead, so validation, saving and the edit dialog read these strings rather than
     * the field text.
     */
    String textAddress;
    String textProvince;
    String textCity;//编辑地址

    /**
     * 获取地址
     */
    @SuppressLint("CheckResult")
    public void getAddress() {
        // Loads the saved address and fills the screen; the loading indicator is hidden in both
        // the success and the error consumer.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this).getAddress().compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResidentAddressBean>() {
            @Override
            public void accept(ResidentAddressBean residentAddressBean) throws Exception {
                hideLoading();
                // A false status or missing data leaves the form empty with radio 1 checked.
                if (residentAddressBean.isStatus() && residentAddressBean.getData() != null) {
                    mData.setValues(residentAddressBean.getData().getProvince() + " " + residentAddressBean.getData().getCity() + " " + residentAddressBean.getData().getDistrict());
                    mData.setPrivece(residentAddressBean.getData().getProvince());
                    mData.setPrivece_id(residentAddressBean.getData().getProvince_id());
                    mData.setCity(residentAddressBean.getData().getCity());
                    mData.setCity_id(residentAddressBean.getData().getCity_id());
                    mData.setDistrict(residentAddressBean.getData().getDistrict());
                    mData.setDistrict_id(residentAddressBean.getData().getDistrict_id());
                    data = residentAddressBean.getData();
                    country_id = data.getCountry_id();
                    // For ids 1 and 3 the radio is checked before any text is written, because a
                    // changed check state runs onCheckedChanged, whose setEditNullText would wipe
                    // text set earlier. That reset does not touch mData, so the names and ids
                    // stored above survive.
                    if (country_id == 1 || country_id == 3) {
                        if (country_id == 1) {
                            radio1.setChecked(true);
                        } else if (country_id == 3) {
                            radio2.setChecked(true);
                        }
                        lineRadio_1.setVisibility(View.VISIBLE);
                        lineRadio_2.setVisibility(View.GONE);
                        if (country_id == 3) {
                            // Id 3 shows only province and city, such as "P C", while id 1 adds
                            // the district, "P C D".
                            tvSelectAddress.setText(data.getProvince() + " " + data.getCity());
                        } else {
                            tvSelectAddress.setText(data.getProvince() + " " + data.getCity() + " " + data.getDistrict());
                        }
                        textAddress = data.getAddress();
                        // With the eye closed, a non-empty address is shown as ***** and the real
                        // value stays in textAddress; an empty address returns early and leaves
                        // the field blank.
                        if (isOpen) {
                            editInfoAddress.setText(data.getAddress());
                        } else {
                            if (TextUtils.isEmpty(data.getAddress())) {
                                return;
                            }
                            editInfoAddress.setText("*****");
                        }
                    } else {
                        // Any other id checks radio 3 first for the same reason; if that changes
                        // the check state, onCheckedChanged also sets country_id to 2 whatever id
                        // the server sent.
                        radio3.setChecked(true);
                        lineRadio_1.setVisibility(View.GONE);
                        lineRadio_2.setVisibility(View.VISIBLE);
                        tvSelectEnCountry.setText(data.getCountry());
                        textAddress = data.getAddress();
                        textProvince = data.getProvince();
                        textCity = data.getCity();//打开后填充值
                        if (isOpen) {
                            editProvince.setText(data.getProvince());
                            editEnCity.setText(data.getCity());
                            editEnAddress.setText(data.getAddress());
                        } else {//未打开
                            // Each masked field shows ***** only when its stored value is
                            // non-empty, so parts that are missing stay visibly empty.
                            editProvince.setText(TextUtils.isEmpty(data.getProvince()) ? "" : "*****");
                            editEnCity.setText(TextUtils.isEmpty(data.getCity()) ? "" : "*****");
                            editEnAddress.setText(TextUtils.isEmpty(data.getAddress()) ? "" : "*****");
                        }
                    }
                } else {
                    radio1.setChecked(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WritingMaterialsActivity.this));
            }
        });

    }

    /**
     * 获取用户个人信息
     */
    @SuppressLint("CheckResult")
    public void getUserInfo() {
        // Loads the profile to show the nickname and avatar. A blank nickname leaves the current
        // text, and imgUrl takes the long head image URL, which is drawn into iconAvatar together
        // with the modify_avatar resource.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this)
                .getUserInfo()
                .compose(RxUtil.<GetUserInfoBean>rxSchedulerHelper())
                .subscribe(new Consumer<GetUserInfoBean>() {
                    @Override
                    public void accept(GetUserInfoBean getUserInfoBean) throws Exception {
                        hideLoading();
                        if (getUserInfoBean.isStatus()) {
                            getUserInfoBeanS = getUserInfoBean;
                            if (getUserInfoBean.getData().getUser_info() != null) {
                                if (!TextUtils.isEmpty(getUserInfoBean.getData().getUser_info().getNickname())) {
                                    tvUsername.setText("" + getUserInfoBean.getData().getUser_info().getNickname());
                                }
                                imgUrl = getUserInfoBean.getData().getUser_info().getLong_headimgurl();
                            }
                            BitmapUtil.setCircularImage(iconAvatar, imgUrl, R.mipmap.modify_avatar, false);
                        } else {
                            showError(getUserInfoBean.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WritingMaterialsActivity.this));
                    }
                });
    }

    /**
     * 修改头像
     */
    @SuppressLint("CheckResult")
    public void modifyPersonalInfo(final String headImg) {
        // Sends only the head image. On success with a non-empty headImg it redraws the avatar
        // from imgUrl, not from headImg, and caches imgUrl under "userHeadImg", so imgUrl must
        // already hold the new URL.
        HashMap<String, Object> params = new HashMap<>();
        params.put("headimg", headImg);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(this)
                .modifyPersonalInfo(params)
                .compose(RxUtil.<BasisAccountBean>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            if (!"".equals(headImg)) {
                                BitmapUtil.setCircularImage(iconAvatar, imgUrl, R.mipmap.modify_avatar, false);
                                SpUtils.putString(App.INSTANCE, "userHeadImg", imgUrl);
                            }
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WritingMaterialsActivity.this));
                    }
                });
    }

    /**
     * 修改用户地址
     */
    @SuppressLint("CheckResult")
    private void modifyAddress() {
        // Builds the save request from country_id. For ids 1 and 3 the names come from mData, with
        // an empty name sent as a single space, and the ids as decimal strings, so province_id 11
        // is sent as "11". Other ids send the unmasked province, city and address strings plus the
        // displayed country text. The save click runs ValueJudge before calling this.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        HashMap params = new HashMap<>();
        params.put("country_id", country_id + "");
        if (country_id == 1 || country_id == 3) {
            params.put("province", TextUtils.isEmpty(mData.getPrivece()) ? " " : mData.getPrivece() == null ? " " : mData.getPrivece());
            params.put("city", TextUtils.isEmpty(mData.getCity()) ? " " : mData.getCity() == null ? " " : mData.getCity());
            params.put("district", TextUtils.isEmpty(mData.getDistrict()) ? " " : mData.getDistrict() == null ? " " : mData.getDistrict());
            params.put("province_id", mData.getPrivece_id() + "");
            params.put("city_id", mData.getCity_id() + "");
            params.put("address", textAddress);
        } else {
            params.put("province", textProvince);
            params.put("city", textCity);
            params.put("address", textAddress);
            params.put("country", tvSelectEnCountry.getText().toString().trim());
        }
        RetrofitManager.build(this)
                .modifyAddress(params)
                .compose(RxUtil.<BasisAccountBean>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        // On success in address mode it shows a toast and closes; in any other
                        // mode it opens MainActivity carrying the register flag and then closes
                        // this screen.
                        if (basisAccountBean.isStatus()) {
                            if (type == 1) {
                                Util.showTextBToast(App.INSTANCE, "保存成功", true);
                            } else {
                                startActivity(new Intent(WritingMaterialsActivity.this, MainActivity.class).putExtra("register", register));
                            }
                            finish();
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WritingMaterialsActivity.this));
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void setUserInfo() {
        // Submits the nickname and the head image path. With no new upload (uplod_id empty) the
        // path is the server's existing headimgurl, and the call stops with a toast if there is
        // none; after an upload the path is imgUrl.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", tvUsername.getText().toString().trim());
        String headImg = null;
        if (TextUtils.isEmpty(uplod_id)) {
            if (getUserInfoBeanS == null || getUserInfoBeanS.getData().getUser_info() == null || TextUtils.isEmpty(getUserInfoBeanS.getData().getUser_info().getHeadimgurl())) {
                Util.showTextBToast2(App.INSTANCE, "请先设置头像");
                return;
            }
            headImg = getUserInfoBeanS.getData().getUser_info().getHeadimgurl();
        } else {
            headImg = imgUrl;
        }
        params.put("headimg_path", headImg);
        RetrofitManager.build(this)
                .setUserInfo(params)
                .compose(RxUtil.<ResponseBoolBean>rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean userLoginBean) throws Exception {
                        hideLoading();
                        // On success the nickname and imgUrl are cached in preferences, then
                        // refreshInfo is called on the Zhi20SSO singleton and tips are reloaded;
                        // this screen stays open.
                        if (userLoginBean.isStatus()) {
                            SpUtils.putString(App.INSTANCE, "username", tvUsername.getText().toString().trim());
                            SpUtils.putString(App.INSTANCE, "userHeadImg", imgUrl);
                            Zhi20SSO.getInstance().refreshInfo();
                            CommonRequestManager.loadAllTips(WritingMaterialsActivity.this);
                        } else {
                            showError(userLoginBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WritingMaterialsActivity.this));
                    }
                });

    }


    /**
     * 重置填写内容
     */
    private void setEditNullText(int visbleForRadio1, int visbleForRadio3) {
        // Switches which layout is visible, then clears the displayed text of both layouts and the
        // three unmasked strings; mData keeps its previous region names and ids.
        lineRadio_1.setVisibility(visbleForRadio1);
        lineRadio_2.setVisibility(visbleForRadio3);
        tvSelectAddress.setText("");
        editInfoAddress.setText("");
        tvSelectEnCountry.setText("");
        editProvince.setText("");
        editEnCity.setText("");
        editEnAddress.setText("");
        textAddress = "";
        textProvince = "";
        textCity = "";

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio to country_id: radio_1 gives 1, radio_2 gives 3 and radio_3 gives
        // 2, and ids 1 and 3 share the region picker layout. Every change also wipes the entered
        // address, including one filled by getAddress.
        switch (checkedId) {
            case R.id.radio_1:
                setEditNullText(View.VISIBLE, View.GONE);
                country_id = 1;
                break;
            case R.id.radio_2:
                setEditNullText(View.VISIBLE, View.GONE);
                country_id = 3;
                break;
            case R.id.radio_3:
                setEditNullText(View.GONE, View.VISIBLE);
                country_id = 2;
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                // Back is acted on only in address mode; initView hides the back view in profile
                // mode.
                if (type == 1) {//修改地址保存后，点击回退直接销毁
                    finish();
                }
                break;
            case R.id.iv_search_data://查看地址，打马赛克
                // Toggles isOpen. Closing replaces only non-empty fields with *****, and opening
                // writes the stored strings back only where they are non-empty.
                if (isOpen) {
                    rightImg.setImageResource(R.mipmap.see_close_icon);
                    isOpen = false;
                    if (country_id == 1 || country_id == 3) {
                        if (!TextUtils.isEmpty(editInfoAddress.getText().toString())) {
                            editInfoAddress.setText("*****");
                        }
                    } else {
                        if (!TextUtils.isEmpty(editProvince.getText().toString())) {
                            editProvince.setText("*****");
                        }
                        if (!TextUtils.isEmpty(editEnCity.getText().toString())) {
                            editEnCity.setText("*****");
                        }
                        if (!TextUtils.isEmpty(editEnAddress.getText().toString())) {
                            editEnAddress.setText("*****");
                        }
                    }
                } else {
                    rightImg.setImageResource(R.mipmap.see_open_icon);
                    isOpen = true;
                    if (country_id == 1 || country_id == 3) {
                        if (!TextUtils.isEmpty(textAddress)) {
                            editInfoAddress.setText(textAddress);
                        }
                    } else {
                        if (!TextUtils.isEmpty(textProvince)) {
                            editProvince.setText(textProvince);
                        }
                        if (!TextUtils.isEmpty(textCity)) {
                            editEnCity.setText(textCity);
                        }
                        if (!TextUtils.isEmpty(textAddress)) {
                            editEnAddress.setText(textAddress);
                        }
                    }
                }
                break;
            case R.id.tv_right2:
                // Logout is handed to CommonRequestManager.exit.
                CommonRequestManager.exit(this);
                break;
            case R.id.tv_save_info:
                // Address mode runs ValueJudge first, whose true result means a value is missing
                // and a toast was already shown. Profile mode needs an avatar URL and a non-empty
                // nickname before calling setUserInfo.
                if (type == 1) {
                    if (ValueJudge()) {//判定是否为空
                        return;
                    }//底部修改地址时执行接口
                    modifyAddress();//编辑模式
                } else if (type == 0) {
                    if (TextUtils.isEmpty(imgUrl)) {
                        Util.showTextBToast2(App.INSTANCE, "请设置头像");
                        return;
                    }
                    if (!TextUtils.isEmpty(tvUsername.getText().toString().trim())) {
                        setUserInfo();
                    } else {
                        Util.showTextBToast2(App.INSTANCE, "请设置用户昵称");
                    }
                }
                break;
            case R.id.line_select_2:
                Util.hideKeyBoard2(this);
                // Opens the region picker preset to the loaded address when there is one; the
                // chosen region returns as an AddLocationEvent.
                if (data != null) {
                    AddressManager.showPickerView(this, country_id, "", data.getProvince(), data.getCity(), data.getDistrict());
                } else {
                    AddressManager.showPickerView(this, country_id, "", "", "", "");
                }
                break;
            case R.id.line_select_3:
                // The chosen country comes back as a CityPhoneEvent, not as an activity result.
                startActivity(new Intent(this, PhoneBelongingActivity.class).putExtra("selectCountry", true));

                break;
            case R.id.line_select_avatar: //开始打开相册
                // UploadPicManager drives the permission and picture flow; permission results come
                // back through onRequestPermissionsResult, picked images through onActivityResult
                // and the upload outcome through uploadStatus.
                uploadPicManager.addPhoto("摄像头权限用于头像更换时上传图片");
                break;
            case R.id.tv_username:
                // Request code 1234 is matched in onActivityResult, which takes the new nickname
                // when the result code is 2.
                startActivityForResult(new Intent(this, ModifyNicknameActivity.class)
                        .putExtra("nickname", tvUsername.getText().toString().trim())
                        .putExtra("isRegister", true), 1234);//注册流程中修改昵称
                break;
        }
    }

    /**
     * 必填数据
     */
    public boolean ValueJudge() {
        // Returns true when a required value is missing, after showing a toast for the first
        // missing one; the checks run in order, so only one message appears per save. Ids 1 and 3
        // need the region text and textAddress, others need the country text, textProvince,
        // textCity and textAddress. The unmasked strings are checked, so a masked field passes
        // when its stored value is set.
        String changeStr = "";
        if (country_id == 1 || country_id == 3) {
            if (TextUtils.isEmpty(tvSelectAddress.getText())) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_146);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
            if (TextUtils.isEmpty(textAddress)) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_147);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
        } else {
            if (TextUtils.isEmpty(tvSelectEnCountry.getText())) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_150);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
            if (TextUtils.isEmpty(textProvince)) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_151);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
            if (TextUtils.isEmpty(textCity)) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_152);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
            if (TextUtils.isEmpty(textAddress)) {
                changeStr = getResources().getString(R.string.zhi20_v2_name_147);
                Util.showTextBToast2(App.INSTANCE, changeStr);
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK shows the loading indicator, which uploadStatus hides once the upload
        // reports back. Request code 3 goes to takePicUpload and code 1 to choosePicUplaod, both
        // given path, which stays "" in this class.
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 3:
                    uploadPicManager.takePicUpload(data, null, path, true);
                    break;
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, path, true);
                    break;
            }
        }
        // Checked separately because the nickname screen answers with result code 2 rather than
        // RESULT_OK.
        if (requestCode == 1234 && resultCode == 2) {//注册流程中修改昵称
            if (data != null) {
                tvUsername.setText(data.getStringExtra("nickname"));
            }
        }
    }

    /**
     * 权限回调接口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the upload manager's request code is handled, and an empty grantResults array does
        // nothing. Otherwise the choice waits until the number of results equals
        // mRequestPermissionCount, so with 2 requested and 2 returned it shows the picture dialog
        // if all are granted and the permission dialog if not.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case UploadPicManager.REQUEST_PERMISSION_CODE:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        mRequestPermissionResult.add(i);
                    }
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                            uploadPicManager.showPicDialog();
                        } else {
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus so no more events reach this screen after it is destroyed, and
        // releases the upload manager's connection.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean bean) {
        // Runs on the main thread because it updates views. The loading indicator is hidden for
        // every event, whatever its type, and the upload connection is released after each one.
        hideLoading();
        // Only type 6 events are applied; a success with a null or empty URL list changes nothing.
        if (bean != null && bean.type == 6) {
            if (bean.isSuccess) {
                if (bean.fileUrllist != null && bean.fileUrllist.size() > 0) {
                    // A null or empty first URL counts as failure.
                    // Setting uplod_id marks that a new avatar was uploaded, which setUserInfo
                    // checks.
                    if (bean.fileUrllist.get(0) != null && bean.fileUrllist.get(0).length() > 0) {
                        imgUrl = bean.fileUrllist.get(0);
                        uplod_id = bean.fileIdList.get(0);
                        BitmapUtil.setCircularImage(iconAvatar, imgUrl, R.mipmap.modify_avatar, false);
                    } else {
                        Util.showTextBToast(this, this.getString(R.string.upload_avatar_shibai), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    /**
     * Opens the edit dialog for one address field; its type selects which stored string the dialog
     * edits.
     */
    class EtOnTouchListener implements View.OnTouchListener {
        private EditText editText;
        private int type;

        public EtOnTouchListener(int type, EditText editText) {
            this.editText = editText;
            this.type = type;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_DOWN opens the dialog, so one tap gives one dialog and not one per move
            // or up event; returning false leaves the event to the view's own handling.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                showMarkDialog(type, editText);
            }
            return false;
        }
    }

    /**
     * 修改常住地址弹窗
     * markType 1:详细地址，2：省/州，3：城市
     */
    private void showMarkDialog(final int markType, final EditText et) {
        // Opens a dialog to edit one unmasked address string. It is prefilled from the stored
        // string rather than the field, because the field may show *****. OK rejects blank input,
        // stores the trimmed text and writes it to the field in plain or masked form according to
        // isOpen.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_address_change)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(final ViewHolder holder, BaseNiceDialog dialog) {
                        String content = et.getText().toString().trim();
                        EditText editNote = holder.getView(R.id.editNote);
                        TextView tvTipNum = holder.getView(R.id.tvTipNum);
                        TextView textView4 = holder.getView(R.id.textView4);
                        // An empty field opens a blank dialog; only markType 2 and 3 change the
                        // title, so type 1 keeps the layout's own title.
                        if (TextUtils.isEmpty(content)) {
                            editNote.setText("");
                            switch (markType) {
                                case 2:
                                    textView4.setText("修改State/Province/Region(省份)");
                                    break;
                                case 3:
                                    textView4.setText("修改City(城市)");
                                    break;
                            }
                        } else {
                            String contentStr = "";
                            switch (markType) {
                                case 1:
                                    contentStr = textAddress;
                                    break;
                                case 2:
                                    contentStr = textProvince;
                                    textView4.setText("修改State/Province/Region(省份)");
                                    break;
                                case 3:
                                    contentStr = textCity;
                                    textView4.setText("修改City(城市)");
                                    break;
                            }
                            editNote.setText(contentStr);
                            // The counter shows the length over 50, so a 12-character address
                            // shows "12/50".
                            tvTipNum.setText(contentStr.length() + "/50");
                        }
                        holder.setOnClickListener(R.id.tv_dialog_common_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_dialog_common_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String changedStr = editNote.getText().toString().trim();
                                if (TextUtils.isEmpty(changedStr)) {
                                    Util.showTextToast(activity, "请输入内容");
                                    return;
                                }
                                if (isOpen) {
                                    et.setText(changedStr);
                                } else {
                                    et.setText("*****");
                                }
                                // markType 1 and 2 map to textAddress and textProvince; any other
                                // value updates textCity.
                                switch (markType) {
                                    case 1:
                                        textAddress = changedStr;
                                        break;
                                    case 2:
                                        textProvince = changedStr;
                                        break;
                                    default:
                                        textCity = changedStr;
                                        break;
                                }
                                dialog.dismiss();
                            }
                        });
                        editNote.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Keeps the counter in step with each edit of the dialog text.
                                tvTipNum.setText(charSequence.length() + "/50");
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setMargin(18)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
