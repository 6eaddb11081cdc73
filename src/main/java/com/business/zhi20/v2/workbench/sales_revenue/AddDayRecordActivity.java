/*
 * Screen for adding, editing or deleting one day event record, which holds a date, a status, a
 * work-content text and up to nine images. An "id" extra switches it to edit mode: the record is
 * fetched through DayRecordModel, the form is filled in, and the delete button is shown. Saving
 * checks the fields, joins the image URLs with commas, and calls either add or edit. The LiveData
 * observers set up in initEvent hide the loading view, post "RefreshEvents" on EventBus and
 * finish. Images are picked through UploadPicManager and arrive through onActivityResult and an
 * UploadPicEventBean of type 27, while contentChanged decides whether the back button asks to
 * save.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityAddDayRecordBinding;
import com.business.zhi20.v2.member.BigPreviewMemberActivity;
import com.business.zhi20.v2.member.adapter.ImageAdd_RemarkAdapter;
import com.business.zhi20.v2.model.DayRecordModel;
import com.business.zhi20.v2.service.UploadPicManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AddDayRecordCalendarDialog;
import com.example.commonlib.dialog.SingletonWheelNewDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 增加日事件
 */

public class AddDayRecordActivity extends BaseActivity {
    /**
     * Created in initView2 and observed in initEvent, so it must exist before initEvent runs or
     * the observer setup fails.
     */
    private DayRecordModel saleCalendarModel;

    private ActivityAddDayRecordBinding binding;

    /**
     * Record id from the intent; a null or empty value means add mode, and it decides between edit
     * and add in toSave and is the id passed to delete.
     */
    private String id;
    /**
     * Wheel dialog for the status; it is built on first use and reused afterwards.
     */
    private SingletonWheelNewDialog dialog;

    /**
     * 选择状态
     */
    private int getState(String button) {
        // Turns a status label into the code sent to the server, for example "已结束" gives 2; any
        // label not listed, as well as "未开始", yields 0.
        int productType = 0;
        if ("进行中".equals(button)) {
            productType = 1;
        } else if ("已结束".equals(button)) {
            productType = 2;
        } else if ("未开始".equals(button)) {
            productType = 0;
        }
        return productType;
    }

    /**
     * 选择状态
     */
    private String getState(int type) {
        // Reverse of the label mapping, used when filling in a loaded record; a code other than 0,
        // 1 or 2 falls back to the "进行中" label, for example 3 gives "进行中".
        String productType = "进行中";
        if (type == 1) {
            productType = "进行中";
        } else if (type == 2) {
            productType = "已结束";
        } else if (type == 0) {
            productType = "未开始";
        }
        return productType;
    }

    /**
     * The extra is only put when id is non-empty, so passing "" opens the screen in add mode
     * exactly as null does.
     */
    public static void openActivity(Context activity, String id) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
        }
        intent.setClass(activity, AddDayRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Order of the choices shown in the status wheel; each label must match the strings in
     * getState exactly, or saving sends 0.
     */
    private List<String> states = Arrays.asList(
            "未开始",
            "进行中",
            "已结束"
    );

    private AddDayRecordCalendarDialog addDayRecordCalendarDialog;

    private void showCalendarDialog() {
        // Built once and reused; choosing a date writes it to tvDate and marks the form as
        // changed.
        if (addDayRecordCalendarDialog == null) {
            addDayRecordCalendarDialog = new AddDayRecordCalendarDialog(activity);
            addDayRecordCalendarDialog.setSelectSexListener(new AddDayRecordCalendarDialog.OnSelectSexListener() {
                @Override
                public void onSelectSex(String selectedDate) {
                    binding.tvDate.setText(selectedDate);
                    contentChanged = true;
                    addDayRecordCalendarDialog.dismiss();
                }
            });
        }
        addDayRecordCalendarDialog.show();
    }

    private void showSaveDialog() {
        // Shown when leaving with unsaved edits: "保存" runs toSave, which closes the screen only
        // once a success observer fires, while "不保存" finishes at once and drops the edits.
        CommonNiceDialog.init().setViewContent("", "保存本次操作", "不保存", "保存").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog niceDialog) {
                toSave();
            }

            @Override
            public void cancel(BaseNiceDialog niceDialog) {
                finish();
            }
        }).setHideTitle(true).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    private void showStateDialog() {
        if (dialog == null) {
            dialog = new SingletonWheelNewDialog(activity, states);
            dialog.showTitle("选择状态");
            dialog.setSelectSexListener(new SingletonWheelNewDialog.OnSelectSexListener() {
                @Override
                public void onSelectSex(String selectedState) {
                    binding.tvState.setText(selectedState);
                    contentChanged = true;
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void toSave() {
        // Checks run in order date, status, content; the first empty one shows a toast and returns
        // before any loading view or request starts.
        if (TextUtils.isEmpty(binding.tvDate.getText().toString())) {
            ToastUtil.show(activity, "请选择日期");
            return;
        }
        if (TextUtils.isEmpty(binding.tvState.getText().toString())) {
            ToastUtil.show(activity, "请选择状态");
            return;
        }
        if (TextUtils.isEmpty(binding.edContent.getText().toString())) {
            ToastUtil.show(activity, "请填写工作事项");
            return;
        }
        // Every adapter entry is followed by a comma and the final comma is cut off, so ["a","b"]
        // becomes "a,b"; with no entries the value stays "".
        String imgsList = "";
        if (imageAdapter.getData().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String url : imageAdapter.getData()) {
                builder.append(url);
                builder.append(",");
            }
            imgsList = builder.substring(0, builder.length() - 1);
        }
        showLoading();
        // The same tvDate text is given for both of the first two constructor arguments.
        AddSaleCalendarEventBean eventBean = new AddSaleCalendarEventBean(binding.tvDate.getText().toString(),
                binding.tvDate.getText().toString(),
                binding.edContent.getText().toString(),
                getState(binding.tvState.getText().toString()),
                imgsList);
        // Add and edit report through different LiveData, but both observers hide the loading view
        // shown just above and close the screen.
        if (!TextUtils.isEmpty(id)) {
            saleCalendarModel.editSaleCalendarDayEventData(id, eventBean);
        } else {
            saleCalendarModel.addSaleCalendarDayEventData(eventBean);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The check stops a second registration, which EventBus rejects; registration is what lets
        // uploadStatus receive upload results.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding.baseTitleLayouts.tvManager.setVisibility(View.VISIBLE);
        binding.baseTitleLayouts.tvManager.setTextSize(15);
        binding.baseTitleLayouts.tvManager.setTextColor(Color.parseColor("#528DFF"));
        binding.baseTitleLayouts.tvManager.setText("保存");
        saleCalendarModel = ViewModelProviders.of(this).get(DayRecordModel.class);
        id = getIntent().getStringExtra("id");
        // In edit mode the detail request starts here, and its result fills the form in the
        // observer set up in initEvent.
        if (!TextUtils.isEmpty(id)) {
            binding.baseTitleLayouts.tvTitle.setText("编辑日事录");
            saleCalendarModel.getSaleCalendarDayEventDetailData(id);
            binding.tvDelete.setVisibility(View.VISIBLE);
        } else {
            binding.baseTitleLayouts.tvTitle.setText("添加日事录");
            binding.tvDelete.setVisibility(View.GONE);
        }

        // Type 27 here matches the only event type that uploadStatus handles.
        uploadManager = new UploadPicManager(activity, null, 27);
        uploadManager.setImageTYPE("user_calender_event_imgs");
        uploadManager.setStyle(54);

        /*选择图片*/
        List<String> imageList = new ArrayList<>();
        // Three-column grid with 8dp spacing between the image cells.
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(this.activity, 3);
        binding.imgRecyclerView.setLayoutManager(mLinearLayoutManager);
        binding.imgRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(8f), true));
        // maxImageCount is already 9 here because field initializers run before this method.
        imageAdapter = new ImageAdd_RemarkAdapter(imageList, maxImageCount);
        binding.imgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.refreshData();
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add slot and opens the photo picker; a real URL opens the
                // preview with only the non-empty URLs, using request code 5, and a delete there
                // comes back as result 510 in onActivityResult.
                if (TextUtils.isEmpty(imageList.get(position))) {
                    if (uploadManager != null) {
                        uploadManager.addPhoto("摄像头权限用于开票申请时上传图片");
                    }
                } else {
                    ArrayList<String> imageurl = new ArrayList<>();
                    for (String url : imageList) {
                        if (!TextUtils.isEmpty(url)) {
                            imageurl.add(url);
                        }
                    }
                    startActivityForResult(new Intent(activity, BigPreviewMemberActivity.class)
                            .putExtra("type", 2)
                            .putExtra("rightStr", "删除")
                            .putExtra("position", position)
                            .putExtra("picStrList", imageurl), 5);
                }
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is hidden, not removed, when the text is empty, so the layout
                // does not shift; any edit, including a programmatic setText, marks the form as
                // changed.
                int visibility = View.VISIBLE;
                if (s.length() <= 0) {
                    visibility = View.INVISIBLE;
                }
                binding.editContentClear.setVisibility(visibility);
                contentChanged = true;
            }
        });
        saleCalendarModel.respReqEventData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<SaleCalendarBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<SaleCalendarBean> eventBeanRequestBody) {
                // Filling the fields fires the listeners that set contentChanged, so a runnable
                // posted 300 ms later resets it to false, and loaded data alone does not trigger
                // the save prompt.
                SaleCalendarBean.SystemEventsBean model = eventBeanRequestBody.getBody().event;
                binding.tvDate.setText(model.start_date);
                binding.tvState.setText(getState(model.status));
                binding.edContent.setText(model.short_content);
                List<String> imageList = model.img_urls;
                if (imageList != null) {
                    if (imageList.size() > 0) {
                        for (String url : model.img_urls) {
                            imageAdapter.addData(url);
                        }
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentChanged = false;
                    }
                }, 300);
            }
        });
        // "RefreshEvents" is posted as a plain string so that subscribers elsewhere can reload
        // their event lists.
        saleCalendarModel.respReqAddEvent.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> o) {
                hideLoading();
                ToastUtil.show(activity, "保存成功");
                EventBus.getDefault().post("RefreshEvents");
                finish();
            }
        });
        saleCalendarModel.respReqEditEvent.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> o) {
                hideLoading();
                ToastUtil.show(activity, "保存成功");
                EventBus.getDefault().post("RefreshEvents");
                finish();
            }
        });

        // Delete success takes the same path as save: hide loading, toast, broadcast the refresh,
        // close.
        saleCalendarModel.respReqDeleteEvent.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> o) {
                hideLoading();
                ToastUtil.show(activity, "删除成功");
                EventBus.getDefault().post("RefreshEvents");
                finish();
            }
        });
        // One error stream serves detail, add, edit and delete, so any failure clears the loading
        // view and shows the server's message.
        saleCalendarModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                ToastUtil.show(activity, e.getMsg());
            }
        });
    }

    /**
     * Set in initView2 and set to null in onDestroy, which is why callers check it for null.
     */
    UploadPicManager uploadManager;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the gallery and 3 is the camera; the upload finishes later in uploadStatus,
        // which is what hides the loading view shown here.
        if (resultCode == RESULT_OK) {
            showLoading();
            switch (requestCode) {
                case 1://相册
                    uploadManager.choosePicUplaod(data, null, "", false);
                    break;
                case 3://相机
                    uploadManager.takePicUpload(data, null, "", false);
                    break;
            }
        }
        // Result 510 comes from the preview screen's delete action and carries the URL to remove
        // from the adapter.
        if (resultCode == 510) {
            String delUrl = data.getStringExtra("del_imgUrl");
            if (!TextUtils.isEmpty(delUrl)) {
                imageAdapter.removeData(delUrl);
                contentChanged = true;
            }
        }
    }

    ImageAdd_RemarkAdapter imageAdapter;
    int maxImageCount = 9;

    @Override
    protected void initLayout() {
        // The binding is created here and every view access in initView2 and initEvent goes
        // through it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_day_record);
    }

    private List<Integer> mRequestPermissionResult = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are gathered, and the permission dialog appears only when their count
        // matches what uploadManager asked for and at least one was denied.
        if (requestCode == UploadPicManager.REQUEST_PERMISSION_CODE) {
            mRequestPermissionResult.clear();
            //检测是否所有的权限都已经授权
            if (grantResults.length > 0) {
                for (int result : grantResults) {
                    mRequestPermissionResult.add(result);
                }
                if (mRequestPermissionResult.size() == uploadManager.mRequestPermissionCount) {
                    if (!EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult))
                        uploadManager.showPermissionDialog();
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean uploadPicEventBean) {
        // Loading is hidden for every event; only type 27 adds an image, using the first URL, and
        // a failed upload or an empty first URL shows a toast instead.
        hideLoading();
        if (uploadPicEventBean != null) {
            switch (uploadPicEventBean.type) {
                case 27:
                    if (uploadPicEventBean.isSuccess) {
                        if (uploadPicEventBean.fileUrllist != null && uploadPicEventBean.fileUrllist.size() > 0) {
                            if (uploadPicEventBean.fileUrllist.get(0) != null && uploadPicEventBean.fileUrllist.get(0).length() > 0) {
                                String url = uploadPicEventBean.fileUrllist.get(0);
                                String fileId = uploadPicEventBean.fileIdList.get(0);
                                imageAdapter.addData(url);
                                contentChanged = true;
                            } else {
                                Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_169), false);
                            }
                        }
                    } else {
                        Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
                    }
                    break;
            }
        }
        // The upload connection is released after every upload event, not only on success.
        if (uploadManager != null) {
            uploadManager.destroyConn();
        }
    }

    /**
     * True once the user edits the date, status, text or images; read only by the back button.
     */
    boolean contentChanged = false;

    @OnClick({
            R.id.rlt_back, R.id.statusLayout, R.id.timeLayout, R.id.tv_manager, R.id.tvDelete, R.id.edit_content_clear
    })
    public void onClick(View view) {
        // Clicks that ButtonUtil.isFastDoubleClick500 reports as a repeat are dropped before any
        // action runs.
        if (ButtonUtil.isFastDoubleClick500()) return;
        switch (view.getId()) {
            case R.id.rlt_back:
                // Back asks about saving only when something changed; otherwise it closes at once.
                if (contentChanged) {
                    showSaveDialog();
                } else {
                    finish();
                }
                break;
            case R.id.statusLayout:
                showStateDialog();
                break;
            case R.id.timeLayout:
                showCalendarDialog();
                break;
            case R.id.tv_manager:
                toSave();
                break;
            // The delete button is visible only in edit mode, so id here is the loaded record's
            // id.
            case R.id.tvDelete:
                showLoading();
                saleCalendarModel.deleteSaleCalendarDayEventData(id);
                break;
            case R.id.edit_content_clear:
                // Clearing through setText fires the text watcher, which hides this button and
                // marks the form as changed.
                binding.edContent.setText("");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in initView2; the upload manager is
        // released and set to null.
        EventBus.getDefault().unregister(this);
        if (uploadManager != null) {
            uploadManager.destroyConn();
            uploadManager = null;
        }
    }
}
