/*
 * Edits a member's remark name, description text and up to three pictures, then saves them through
 * MemberProfileModel. launch packs the user id, optional name and text, and a copy of the image
 * URLs; initView2 restores them into the two EditTexts and the image adapter. Tapping the empty
 * slot starts UploadPicManager's photo flow. onActivityResult passes the picked or taken image to
 * the manager, and the upload outcome returns as an UploadPicEventBean handled by uploadStatus,
 * which appends the URL. Tapping an existing image opens BigPreviewMemberActivity, whose delete
 * result removes it. contentChanged decides whether back asks to save; a successful save posts
 * MemberRemarkEventBean and finishes.
 */
package com.business.zhi20.v2.member;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.R2;
import com.business.zhi20.v2.member.adapter.ImageAdd_RemarkAdapter;
import com.business.zhi20.v2.model.MemberProfileModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberShipDetailRemarkClientActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.img_recyclerView)
    RecyclerView imgRecyclerView;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_manager)
    TextView righterText;
    @BindView(R.id.edit_name_clear)
    ImageView editName_clear;
    @BindView(R.id.edit_content_clear)
    ImageView editContent_clear;

    MemberProfileModel model;
    ImageAdd_RemarkAdapter adapter;
    UploadPicManager uploadManager;
    /**
     * Holds the grant results of the latest permission request so they can be counted and checked
     * together.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    String userId;
    /**
     * Passed to the image adapter as its picture limit; the grid below also has 3 columns.
     */
    int imageLimit = 3;
    /**
     * Set by text edits, uploads and deletions. The back button uses it to decide between the save
     * dialog and an immediate finish.
     */
    boolean contentChanged = false;


    /**
     * Name and text are added only when non-empty, so initView2 reads null for them and leaves the
     * fields blank.
     */
    public static void launch(Context context, String userId, String remarkName, String remarkStr, List<String> imgUrl) {
        Intent intent = new Intent(context, MemberShipDetailRemarkClientActivity.class);
        intent.putExtra("userId", userId);
        if (!TextUtils.isEmpty(remarkName)) {
            intent.putExtra("remarkName", remarkName);
        }
        if (!TextUtils.isEmpty(remarkStr)) {
            intent.putExtra("remarkStr", remarkStr);
        }
        // Always puts an ArrayList, empty when the input is null or empty, because the extra API
        // takes an ArrayList rather than any List.
        intent.putStringArrayListExtra("imgUrl", imgUrl == null || imgUrl.size() == 0 ? new ArrayList<String>() : new ArrayList<>(imgUrl));
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because registering an already registered subscriber throws; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleText.setText("备注与描述");
        righterText.setVisibility(View.VISIBLE);

        righterText.setText("保存");
        righterText.setTextColor(Color.parseColor("#528DFF"));
        userId = getIntent().getStringExtra("userId");

        String editNameStr = getIntent().getStringExtra("remarkName");
        String editContentStr = getIntent().getStringExtra("remarkStr");

        ArrayList<String> imgUrl = getIntent().getStringArrayListExtra("imgUrl");

        // The 25 here is the same type value that uploadStatus checks, so upload events meant for
        // other screens are ignored.
        uploadManager = new UploadPicManager(activity, null, 25);
        uploadManager.setImageTYPE("user_remark_imgs");

        List<String> imgs = new ArrayList<>();
        // Three columns with 8dp spacing, converted to pixels, and edge spacing enabled.
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);
        imgRecyclerView.setLayoutManager(mLayoutManager);
        imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(8.0f), true));

        adapter = new ImageAdd_RemarkAdapter(imgs, imageLimit);
        imgRecyclerView.setAdapter(adapter);
        adapter.refreshData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {

                // An empty string at the tapped position is treated as the add slot and starts the
                // photo flow rather than opening the preview.
                if (TextUtils.isEmpty(imgs.get(position))) {
                    if (uploadManager != null) {
                        uploadManager.addPhoto("摄像头权限用于备注用户信息时上传图片");
                    }
                    return;
                }

                // Only non-empty URLs go to the preview, so the add slot never appears in it. The
                // preview's delete result comes back through onActivityResult.
                ArrayList<String> picStrList = new ArrayList<>();
                for (String picUrl : imgs) {
                    if (!TextUtils.isEmpty(picUrl)) {
                        picStrList.add(picUrl);
                    }

                }
                /*备注的大图查看*/
                startActivityForResult(new Intent(activity, BigPreviewMemberActivity.class)
                                .putExtra("type", 2)
                                .putExtra("rightStr", "删除")
                                .putExtra("position", position)
                                .putExtra("picStrList", picStrList)
                        , 5);
            }
        });

        // The prefilled text is set before the TextChangeListeners are attached at the end of this
        // method, so it does not count as a change.
        if (!TextUtils.isEmpty(editNameStr)) {
            editName.setText(editNameStr);
        }
        if (!TextUtils.isEmpty(editContentStr)) {
            editContent.setText(editContentStr);
        }
        // Initial images are added directly without setting contentChanged, so opening and leaving
        // unchanged skips the save dialog.
        if (imgUrl != null && imgUrl.size() > 0) {
            for (String url : imgUrl) {
                adapter.addData(url);
            }
        }

        model = ViewModelProviders.of(this).get(MemberProfileModel.class);
        // A successful save ends the loading shown by the save button or dialog. It then posts the
        // event that makes the personnel list reload and closes this screen.
        model.successData.getSuccessLiveData().observe(this, result -> {
            hideLoading();

            EventBus.getDefault().post(new MemberRemarkEventBean(true));
            finish();
        });

        // On failure the screen stays open with its inputs intact so the user can retry.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMessage());
        });

        // These watchers only set contentChanged, separate from the clear-button watchers added in
        // initEvent.
        editName.addTextChangedListener(new TextChangeListener());
        editContent.addTextChangedListener(new TextChangeListener());
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the name field's clear icon only while it has text; INVISIBLE keeps its
                // space in the layout.
                editName_clear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule for the description field's clear icon.
                editContent_clear.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * 请求图片，裁剪界面返回的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent cropResult) {
        super.onActivityResult(requestCode, resultCode, cropResult);
        // The loading shown here is hidden in uploadStatus when the upload event arrives. Request
        // code 1 goes to choosePicUplaod and 3 to takePicUpload.
        if (resultCode == Activity.RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1:
                    uploadManager.choosePicUplaod(cropResult, null, "", false);
                    break;
                case 3:
                    uploadManager.takePicUpload(cropResult, null, "", false);
                    break;
            }
        }

        // The preview screen's delete result carries the deleted image's URL under "del_imgUrl".
        // Only a non-empty value removes an entry and marks the screen as changed.
        if (resultCode == BigPreviewMemberActivity.DEL_RESULT_CODE) {
            String position = cropResult.getStringExtra("del_imgUrl");
            if (!TextUtils.isEmpty(position)) {
                adapter.removeData(position);

                contentChanged = true;
            }
        }
    }

    /**
     * Captures the trimmed text once, when the dialog is built. "不保存" finishes without saving, and
     * "保存" sends the same save request as the header button.
     */
    private void showSaveDialog() {

        String editContentStr = editContent.getText().toString().trim();
        String editNameStr = editName.getText().toString().trim();

        BaseNiceDialog dialog = CommonNiceDialog.init()
                .setViewContent("", "保存本次操作", "不保存", "保存")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        finish();
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        showLoading();
                        model.postUserRemark(userId, editContentStr, editNameStr, adapter.getData());
                    }
                }).setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false);
        dialog.show(getSupportFragmentManager());

    }

    /**
     * Clear buttons only empty their fields. Their TextWatchers then hide the icons and set
     * contentChanged.
     */
    @OnClick({R2.id.rlt_back, R2.id.tv_manager, R2.id.edit_name_clear, R2.id.edit_content_clear})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.edit_name_clear:
                editName.setText("");
                break;

            case R.id.edit_content_clear:
                editContent.setText("");
                break;

            // Saving goes ahead even when nothing changed, and sends the current adapter data as
            // the image list.
            case R.id.tv_manager:
                String editContentStr = editContent.getText().toString().trim();
                String editNameStr = editName.getText().toString().trim();

                showLoading();
                model.postUserRemark(userId, editContentStr, editNameStr, adapter.getData());
                break;
            case R2.id.rlt_back:
                // Without a recorded change, back closes at once with no prompt.
                if (contentChanged) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releasing and nulling the manager makes the null checks in the click and upload handlers
        // skip it after destruction.
        if (uploadManager != null) {
            uploadManager.destroyConn();
            uploadManager = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case UploadPicManager.REQUEST_PERMISSION_CODE: {
                // Cleared first so results from an earlier request are not counted again.
                mRequestPermissionResult.clear();
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    for (int i : grantResults) {
                        mRequestPermissionResult.add(i);
                    }
                    //权限未全部授予时弹出提示
                    if (mRequestPermissionResult.size() == uploadManager.mRequestPermissionCount) {
                        // The grant check runs only when the number of results equals the number
                        // of permissions the manager asked for. If any is denied, the manager's
                        // explanation dialog is shown.
                        boolean ifAllGrant = EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult);
                        if (!ifAllGrant) {
                            uploadManager.showPermissionDialog();
                        }
                    }
                }
            }
            break;
        }
    }

    @Override
    protected void initLayout() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_member_ship_detail_remark_client);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)

    public void uploadStatus(UploadPicEventBean bean) {
        // Always hides the loading started in onActivityResult, even for events of another type.
        hideLoading();
        // A successful event with a null or empty URL list changes nothing beyond hiding the
        // loading.
        if (bean != null && bean.type == 25) {
            if (bean.isSuccess) {
                if (bean.fileUrllist != null && bean.fileUrllist.size() > 0) {
                    // Only the first returned URL is used. It is appended to the adapter and marks
                    // the screen as changed, while an empty first URL shows the failure toast.
                    if (bean.fileUrllist.get(0) != null && bean.fileUrllist.get(0).length() > 0) {
                        String fileUrl = bean.fileUrllist.get(0);
                        String id = bean.fileIdList.get(0);

                        adapter.addData(fileUrl);

                        contentChanged = true;
                    } else {
                        Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }

        // The manager's connection is closed after every upload event, whatever its type or
        // outcome.
        if (uploadManager != null) {
            uploadManager.destroyConn();
        }
    }

    /**
     * Any edit to either field marks the screen as changed. Both instances are attached only after
     * the prefilled text is set.
     */
    private class TextChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            contentChanged = true;
        }
    }
}
