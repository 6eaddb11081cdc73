/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, address entry,
 * real-name status and invitation code. The profile arrives as a serialized MyInfos.DataBean extra
 * from launch and fills the views in initView2. Each edit goes through modifyPersonalInfo, which
 * posts only the changed fields and, on success, refreshes the views, the cached user info and the
 * result intent built by setRsultData. Avatar changes run in stages: a picked or captured photo
 * comes back through onActivityResult to UploadPicManager, whose upload result arrives over
 * EventBus in uploadStatus, which then calls modifyPersonalInfo with the uploaded URL. The
 * activity registers with EventBus in initView2 and unregisters in onDestroy; birthday and real
 * name stay masked until the eye icon sets isOpen.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.WritingMaterialsActivity;
import com.business.zhi20.v2.member.BigPreviewMemberActivity;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.retailcontract.RetailIdentityInformationActivity;
import com.business.zhi20.v2.view.newMall.InvitationShareCodeActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.SexSelectDialog;
import com.example.commonlib.dialog.SingletonWheelDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.multandmanager.DateSelectManager;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 个人资料
 * <p>
 */
@Route(path = "/ck/PersonalInformationActivity")
public class PersonalInformationActivity extends BaseActivity implements DateSelectManager.OnTimeSelectListener, SexSelectDialog.ResultSex {
    /**
     * Current avatar URL; replaced after a successful avatar update or a MemberRemarkEventBean,
     * and used as the single image shown in the avatar preview.
     */
    private String headimg;
    /**
     * Sex shown and sent to the server (1 male, 2 female). It is set from the picker before the
     * request and rolled back to savedSexType if the request fails.
     */
    private int sexType;
    /**
     * Last sex the server accepted, kept so a failed update can restore sexType.
     */
    private int savedSexType;
    private String username;
    private DateSelectManager dateSelectManager;
    /**
     * Unmasked birthday text; the view shows "*****" instead while isOpen is false.
     */
    public String birthday;
    public String birthdayFormat;
    private int id;
    private UploadPicManager uploadPicManager;
    /**
     * URL of the last uploaded avatar, set in uploadStatus before modifyPersonalInfo runs; that
     * method's success branch reads it.
     */
    private String imgUrl;
    MyInfos.DataBean userMessage;
    /**
     * Result code that setRsultData returns to the caller along with the edited profile extras.
     */
    public static final int RESULT_PERSONAL = 78;
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    private String path = "";
    /**
     * Request code for the nickname editor; onActivityResult matches it together with
     * ModifyNicknameActivity.RESULT_CODE.
     */
    private int requestCode = 1;
    @BindView(R.id.line_personal_sex)
    LinearLayout linePersonalSex;
    @BindView(R.id.line_real_info)
    LinearLayout lineRealInfo;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_personal_nickname)
    TextView tvPersonalNickname;
    @BindView(R.id.tv_personal_sex)
    TextView tvPersonalSex;
    @BindView(R.id.tv_personal_birthday)
    TextView tvPersonalBirthday;
    @BindView(R.id.tv_personal_invitation_code)
    TextView tvPersonalInvitationCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.line_cz_address)
    LinearLayout lineCzAddress;
    @BindView(R.id.tv_cz_address)
    TextView tvAddress;
    @BindView(R.id.line_personal_qrcode)
    LinearLayout linePersonalQrcode;
    @BindView(R.id.iv_search_data)
    ImageView rightImg;
    @BindView(R.id.tv_real_tag)
    TextView tvRealTag;
    @BindView(R.id.line_personal_modify_avatar_personal)
    LinearLayout linePersonalModifyAvatarPersonal;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.line_personal_nickname)
    LinearLayout linePersonalNickname;
    @BindView(R.id.line_personal_birthday)
    LinearLayout linePersonalBirthday;
    /**
     * Whether the eye icon has unmasked the birthday and full real name; it starts false, so both
     * open masked.
     */
    private boolean isOpen = false;

    /**
     * Starts the screen with the profile bean under the "userMessage" extra, which initView2 reads
     * back.
     */
    public static void launch(Context context, MyInfos.DataBean dataBean) {
        Intent intent = new Intent(context, PersonalInformationActivity.class);
        intent.putExtra("userMessage", dataBean);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_information);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setImageResource(R.mipmap.see_close_icon);
        Intent intent = getIntent();
        if (intent != null) {
            // Everything below reads the bean directly, so callers must always pass it through
            // launch.
            userMessage = (MyInfos.DataBean) intent.getSerializableExtra("userMessage");
            headimg = userMessage.getHeadimg();
            int userType = userMessage.getUser_type();
            int levelId = userMessage.getLevel_id();
            sexType = userMessage.getSex();
            savedSexType = sexType;
            username = userMessage.getUsername();
            birthday = userMessage.getBirthday();
            birthdayFormat = userMessage.getFormat_birthday();
            id = userMessage.getId();
            // User type 2 gets neither the QR code row nor the real-info row, and the address row
            // is given the rounded background because it becomes the last visible row. Other types
            // see the QR code row only above level 2; for example, level 3 shows it and level 1
            // hides it.
            if (userType == 2) {
                linePersonalQrcode.setVisibility(View.GONE);
                lineRealInfo.setVisibility(View.GONE);
                lineCzAddress.setBackgroundResource(R.drawable.shape_corners_bg_8);
            } else {
                lineRealInfo.setVisibility(View.VISIBLE);
                lineCzAddress.setBackgroundColor(Color.WHITE);
                if (levelId == 0 || levelId == 1 || levelId == 2) {
                    linePersonalQrcode.setVisibility(View.GONE);
                } else {
                    linePersonalQrcode.setVisibility(View.VISIBLE);
                }
            }
            BitmapUtil.setCircularImage(ivHead, headimg, R.mipmap.icon_default_avatar, false);
            // The numeric id, turned into a string, is formatted by the utility before being shown
            // as the invitation code.
            tvPersonalInvitationCode.setText(Util.setInfoIdCharNumber(id + ""));
            if (username != null) {
                tvPersonalNickname.setText(username);
            }
            // A value other than 1 or 2 leaves the sex text as the layout default.
            if (sexType == 1) {
                tvPersonalSex.setText("男");
            } else if (sexType == 2) {
                tvPersonalSex.setText("女");
            }
            if (!TextUtils.isEmpty(birthday)) {
                tvPersonalBirthday.setText("*****");
            }
            // Status 1 means verified, so only the masked name is shown; any other status, or no
            // record, shows the grey prompt to verify.
            if (userMessage.getRealname_identify() != null && userMessage.getRealname_identify().getStatus() == 1) {
                tvRealName.setText(userMessage.getRealname_identify().getName_hide());
            } else {
                tvRealTag.setVisibility(View.VISIBLE);
                tvRealName.setText("去实名认证");
                tvRealName.setTextColor(Color.parseColor("#BFC1D0"));
            }
        }
        // The 6 is the type tag that uploadStatus checks on UploadPicEventBean, so only this
        // screen's uploads are handled there.
        uploadPicManager = new UploadPicManager(this, null, 6);
        tvTitle.setText("个人资料");
        dateSelectManager = new DateSelectManager();
        dateSelectManager.setOnTimeSelectListener(this);
        uploadPicManager.setImageTYPE("headimg");
    }

    @SuppressLint("CheckResult")
    public void modifyPersonalInfo(final String headimg, final int sex, final String birthday) {
        HashMap<String, Object> requestParams = new HashMap<>();
        if (!"".equals(headimg)) {
            requestParams.put("headimg_path", headimg);
        }
        /**
         * 1:男;2:女
         */
        if (sex != -1) {
            requestParams.put("sex", sex);
        }
        if (!"".equals(birthday)) {
            requestParams.put("birthday", birthday);
        }
        // Hidden in both the success and the error callback, so every request that is issued ends
        // with the loading state cleared.
        showLoading();
        RetrofitManager.build(this)
                .modifyPersonalInfo(requestParams)
                .compose(RxUtil.<BasisAccountBean>rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        if (basisAccountBean.isStatus()) {
                            // The new birthday follows the current mask state, so a change made
                            // while masked still shows "*****".
                            if (!"".equals(birthday)) {
                                if (isOpen) {
                                    tvPersonalBirthday.setText(birthday);
                                } else {
                                    tvPersonalBirthday.setText("*****");
                                }
                                PersonalInformationActivity.this.birthday = birthday;
                            }
                            if (!"".equals(headimg)) {
                                // Shows imgUrl rather than the headimg parameter, so uploadStatus
                                // must set imgUrl before calling this method.
                                BitmapUtil.setCircularImage(ivHead, imgUrl, R.mipmap.icon_default_avatar, false);
                                // Writes the new avatar to shared preferences and to the SSO user
                                // cache so other screens read the updated value.
                                SpUtils.putString(App.INSTANCE, "userHeadImg", imgUrl);
                                PersonalInformationActivity.this.headimg = imgUrl;
                                Zhi20SSO.getInstance().getAbsUserInfo().setHeadimg(PersonalInformationActivity.this.headimg);
                                Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
                            }
                            if (sex != -1) {
                                // The optimistic sexType is now confirmed, so it becomes the
                                // rollback point for later failures.
                                savedSexType = sexType;
                                if (sexType == 1) {
                                    tvPersonalSex.setText(R.string.nan);
                                } else if (sexType == 2) {
                                    tvPersonalSex.setText(R.string.nv);
                                }
                            }
                            Util.showTextBToast(PersonalInformationActivity.this, getString(R.string.modify_success), true);
                            // Refreshes the result intent after each successful edit, so the
                            // caller receives the latest headimg, sex, username and birthday.
                            setRsultData();
                        } else {
                            if (sex != -1) {
                                // Undoes the change the picker made to sexType before sending, so
                                // the screen and later results keep the last accepted sex.
                                sexType = savedSexType;
                            }
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        if (sex != -1) {
                            sexType = savedSexType;
                        }
                        // Network or parse failure; the helper turns the throwable into a message,
                        // and the sex rollback matches the server-rejection branch.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, PersonalInformationActivity.this));
                    }
                });
    }

    /**
     * 处理返回值
     */
    private void setRsultData() {
        // Carries the raw birthday, not the formatted one, and is sent under RESULT_PERSONAL
        // rather than RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("headimg", headimg);
        intent.putExtra("sex", sexType);
        intent.putExtra("username", username);
        intent.putExtra("birthday", birthday);
        setResult(RESULT_PERSONAL, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK results come from the image picker: request 1 is a gallery pick and request 3
        // a camera shot, both handed to the upload manager, whose outcome arrives later in
        // uploadStatus.
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1:
                    uploadPicManager.choosePicUplaod(data, null, path, true);
                    break;
                case 3:
                    uploadPicManager.takePicUpload(data, null, path, true);
                    break;
                default:
                    break;
            }
        } else if (requestCode == this.requestCode && resultCode == ModifyNicknameActivity.RESULT_CODE && data != null) {
            String nickname = data.getStringExtra("nickname");
            tvPersonalNickname.setText(nickname);
            // Stores the new nickname in shared preferences and the SSO cache, then refreshes the
            // result intent so the caller sees it.
            SpUtils.putString(App.INSTANCE, "username", nickname);
            Zhi20SSO.getInstance().getAbsUserInfo().setUsername(nickname);
            Zhi20SSO.getInstance().getUserInfo().saveCache(Zhi20SSO.getInstance().getAbsUserInfo());
            username = nickname;
            setRsultData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the upload manager's connection and nulls it, so a late event cannot reach it
        // after destruction.
        if (null != uploadPicManager) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick({R.id.line_cz_address, R.id.line_personal_nickname, R.id.line_personal_sex, R.id.line_personal_modify_avatar_personal, R.id.line_personal_birthday, R.id.rlt_back, R.id.line_real_info, R.id.line_personal_qrcode, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                // The eye icon switches between masked and full values. Birthday changes only when
                // one is set, and the real name only when verification status is 1.
                if (isOpen) {
                    rightImg.setImageResource(R.mipmap.see_close_icon);
                    isOpen = false;
                    if (!TextUtils.isEmpty(birthday)) {
                        tvPersonalBirthday.setText("*****");
                    }
                    if (userMessage.getRealname_identify() != null && userMessage.getRealname_identify().getStatus() == 1) {
                        tvRealName.setText(userMessage.getRealname_identify().getName_hide());
                    }
                } else {
                    rightImg.setImageResource(R.mipmap.see_open_icon);
                    isOpen = true;
                    if (!TextUtils.isEmpty(birthday)) {
                        tvPersonalBirthday.setText(birthday);
                    }
                    if (userMessage.getRealname_identify() != null && userMessage.getRealname_identify().getStatus() == 1) {
                        tvRealName.setText(userMessage.getRealname_identify().getName());
                    }
                }
                break;
            case R.id.line_cz_address:
                // The extra type 1 opens the address editor.
                startActivity(new Intent(new Intent(this, WritingMaterialsActivity.class).putExtra("type", 1)));
                break;
            case R.id.line_personal_birthday:
                //时间选择器
                dateSelectManager.showTimePickerView(this);
                break;
            case R.id.line_personal_modify_avatar_personal:
                MLog.e("iop", "avatar");
                //头像查看
                ArrayList<String> imgList = new ArrayList<>();
                // The preview gets a one-item list holding the current avatar and is started with
                // request code 5, which onActivityResult does not handle.
                imgList.add(headimg);
                startActivityForResult(new Intent(activity, BigPreviewMemberActivity.class)
                        .putExtra("type", 2)
                        .putExtra("rightStr", "头像")
                        .putExtra("position", 0)
                        .putExtra("picStrList", imgList), 5);
                break;
            case R.id.line_personal_nickname:
                Intent intent = new Intent(this, ModifyNicknameActivity.class);
                intent.putExtra("nickname", username);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.line_personal_sex:
                List<String> stringList = new ArrayList<>();
                stringList.add("男");
                stringList.add("女");
                // The wheel offers "男" (male) and "女" (female); any choice other than "男" maps to
                // 2. sexType is set before the request so the success branch can display it.
                SingletonWheelDialog dialog = new SingletonWheelDialog(this, stringList);
                dialog.show();
                dialog.setSelectSexListener(new SingletonWheelDialog.OnSelectSexListener() {
                    @Override
                    public void onSelectSex(String sexStr) {
                        if (sexStr.equals("男")) {
                            sexType = 1;
                        } else {
                            sexType = 2;
                        }
                        modifyPersonalInfo("", sexType, "");
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.line_personal_qrcode:
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                // The 4 is the event type that onEvent waits for before opening the invitation
                // share screen. The loading shown here is hidden there.
                CommonRequestManager.checkContract(this, this, 4, true, "serviceShare");
                break;
            case R.id.line_real_info:
                // Verified users open their details. An unverified type-2 user goes to the retail
                // identity form; any other unverified user goes to information collection. Both of
                // those close this screen. With no verification record, nothing happens.
                if (userMessage != null && userMessage.getRealname_identify() != null) {
                    //已经实名认证
                    if (userMessage.getRealname_identify().getStatus() == 1) {
                        RealUserMessageActivity.openActivity(activity);
                    } else {
                        //跳零售 未实名认证
                        if (userMessage.getUser_type() == 2) {
                            RetailIdentityInformationActivity.launch(activity, userMessage.getPhone());
                            finish();
                        } else {
                            //未认证
                            Intent infoCollectionIntent = new Intent(this, InformationCollectionActivity.class);
                            startActivity(infoCollectionIntent);
                            finish();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Formats the picked date as year-month-day; for example, 3 May 1990 becomes "1990-05-03".
        // Only the birthday is then sent.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        modifyPersonalInfo("", -1, format);
    }

    /**
     * Returns the bitmap rotated to match the EXIF orientation of the file at paramString. Only
     * the 90, 180 and 270 rotation tags rotate it; every other tag, or a failed read, leaves i at
     * 0 and returns the same bitmap object. For example, ORIENTATION_ROTATE_90 gives a new bitmap
     * turned 90 degrees, with width and height swapped.
     */
    public static Bitmap loadBitmap(Bitmap bitmap, String paramString) {
        int i = 0;
        try {
            int j = new ExifInterface(paramString).getAttributeInt("Orientation",
                    ExifInterface.ORIENTATION_UNDEFINED);
            switch (j) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    i = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    i = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    i = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        }
        if (i != 0) {
            Matrix localMatrix = new Matrix();
            localMatrix.postRotate(i);
            // Builds a new bitmap with the rotation matrix over the whole source; filtering is on
            // to smooth the rotated pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), localMatrix, true);
        } else {
            return bitmap;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event) {
        // Reacts only to type 4, the value passed to checkContract by the QR code row, so contract
        // checks from other screens are ignored.
        if (event != null && 4 == event.type) {
            hideLoading();
            InvitationShareCodeActivity.launch(PersonalInformationActivity.this.activity);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean eventBean) {
        if (null != eventBean && !TextUtils.isEmpty(eventBean.headImgUrl)) {
            headimg = eventBean.headImgUrl;
            BitmapUtil.setCircularImage(ivHead, headimg, R.mipmap.icon_default_avatar, false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1020 is the code this handler checks for the upload manager's permission request. Empty
        // results, as when the request is cancelled, do nothing.
        if (requestCode == 1020) {
            mRequestPermissionResult.clear();
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    mRequestPermissionResult.add(result);
                }
                MLog.e("iop", "mRequestPermissionResult.size()" + mRequestPermissionResult.size());
                MLog.e("iop", "mRequestPermissionCount" + uploadPicManager.mRequestPermissionCount);
                // Acts only when the result count equals the number of permissions the manager
                // asked for. If all are granted it opens the picture-source dialog; otherwise it
                // opens the permission explanation dialog.
                if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                    if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {
                        uploadPicManager.showPicDialog();
                    } else {
                        uploadPicManager.showPermissionDialog();
                        MLog.e("iop", "onRequestPermissionsResult");
                    }
                }
            }

        }
    }

    @Override
    public void onResultSex(int resultSex) {
        sexType = resultSex;
        modifyPersonalInfo("", resultSex, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean eventBean) {
        if (eventBean != null && eventBean.type == 6) {
            if (eventBean.isSuccess) {
                if (null != eventBean.fileUrllist && eventBean.fileUrllist.size() > 0) {
                    if (eventBean.fileUrllist.get(0) != null && eventBean.fileUrllist.get(0).length() > 0) {
                        imgUrl = eventBean.fileUrllist.get(0);
                        modifyPersonalInfo(imgUrl, -1, "");
                    } else {
                        hideLoading();
                        Util.showTextBToast(PersonalInformationActivity.this, getResources().getString(R.string.upload_avatar_shibai), false);
                    }
                } else {
                    hideLoading();
                }
            } else {
                hideLoading();
                Util.showTextBToast(PersonalInformationActivity.this, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        } else {
            hideLoading();
        }
        // Runs after every upload event, whatever its type or result, releasing the manager's
        // connection without clearing the field, so onDestroy can still release it.
        if (null != uploadPicManager) {
            uploadPicManager.destroyConn();
        }
    }
}
