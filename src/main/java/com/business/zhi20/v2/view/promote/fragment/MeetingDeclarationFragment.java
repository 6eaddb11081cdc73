/*
 * Builds and submits a meeting application form, shown as a RecyclerView of MeetingDeclarationBean
 * rows that dialogs, pickers, EventBus events and an upload handler edit in place. initData(View,
 * Bundle) cancels pending requests, then fetches a notice and the form configuration in parallel.
 * The configuration consumer stores the call number, the type list and the display flag, then
 * either fetches an existing application for meet_id (editType 1 to 3) or builds an empty form.
 * Every edit writes into meetingDeclarationBeanList and refreshes one row. checkContent must run
 * before commitData or commitUpdateData, because it fills the parameter map that both serialize.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.promote.activity.MineMeetApplyOrderListActivity;
import com.business.zhi20.v2.view.promote.adapter.MeetingDeclarationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseSecondDialog;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.MeetCommitSuccessDialog;
import com.example.commonlib.dialog.NoticeDialog;
import com.example.commonlib.dialog.SelectMeetNumberDialog;
import com.example.commonlib.dialog.SelectMeetTypeDialog;
import com.example.commonlib.dialog.TicketTypeDialog;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.MeetIsShowMineApplyEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetAddSuccessDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetConfigurationDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetingDeclarationBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetingMapBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetnoticeDataBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.example.commonlib.widget.multandmanager.DateSelectManager;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elvato.commercialcollege.App;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingDeclarationFragment extends BaseFragment {

    /**
     * Switches between loading, content, network-error and load-error states; its retry action
     * reloads the whole form.
     */
    @BindView(R.id.zhi20TypeLayout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;
    @BindView(R.id.recycler_meeting_declaration)
    RecyclerView recyclerView;
    @BindView(R.id.tvMeetingCall)
    TextView tvMeetingCall;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.edInputRemark)
    EditText edInputRemark;
    /**
     * Values 1, 2 and 3 make the configuration consumer fetch an existing application by meet_id;
     * only 1 sends the final submission as an update, every other value creates a new application.
     */
    private int editType;//1编辑会议处理和申请
    /**
     * Used both to fetch an existing application and as the target of updateMeetApply; set from
     * the arguments or by getDataS.
     */
    private String meet_id;
    private boolean isSiteReservat;
    private LinearLayoutManager linearLayoutManager;
    private MeetingDeclarationAdapter meetingDeclarationAdapter;
    /**
     * Row model handed to the adapter by setData. Row order is fixed by initData, but callbacks
     * find rows by comparing getKeyType, so they do not depend on positions.
     */
    private List<MeetingDeclarationBean> meetingDeclarationBeanList = new ArrayList<>();
    /**
     * Images of an existing application, cleared on every rebuild and handed to the banner row
     * built at the end of initData.
     */
    private List<LoadImgBean> picList = new ArrayList<>();
    private UploadPicManager uploadPicManager;
    /**
     * Replaced as a whole by each successful upload event; the handler pairs the ids and the URLs
     * by index.
     */
    ArrayList<String> uploadedFileIds = new ArrayList<>();
    ArrayList<String> uploadedFileUrls = new ArrayList<>();
    /**
     * Scratch list refilled on each permission result for request code 1020 and compared against
     * the upload manager's expected count.
     */
    private List<Integer> mRequestPermissionResult = new ArrayList<>();
    /**
     * Passed unchanged to the upload manager when a picture result comes back.
     */
    private String path = "";
    /**
     * Selects which field the time picker callback writes: 1 is meeting start, 2 meeting end, 3
     * ticket sale start. It is read when the picker returns, so the value set by the latest tap
     * wins.
     */
    private int type = 0;
    /**
     * Replaced from the configuration response; while it is null or empty the type dialog refuses
     * to open and prefill finds no matching type.
     */
    private List<MeetConfigurationDataBean.DataBean.TypeListBean> typeListBeanList = new ArrayList<>();//会议类型对象集合
    /**
     * Filled by checkContent and converted to MeetingMapBean through fastjson, so its keys must
     * match that bean's property names.
     */
    private HashMap<String, Object> parameterHashMap = new HashMap<>();//请求参数
    /**
     * Holds every request's Disposable so releaseNet can cancel them on reload and in onDestroy.
     */
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * Date part picked in the calendar popup; the chosen time is appended to it after a space.
     */
    private String currentDate;
    CalendarView calendarView;
    TextView nowTextView;
    TextView dateShowView;
    /**
     * Taken from the configuration response and passed to the number dialog as its data.
     */
    private int num;//设置限号数
    ImageView preMonthView, nextMonthView;
    View mView;
    private PopupWindow popWindow;
    /**
     * Taken from the configuration response, posted to other subscribers through
     * MeetIsShowMineApplyEvent, and handed to the success dialog.
     */
    private int is_show = 0;//会议申请订单是否展示
    /**
     * A null or empty value makes the call button show a toast instead of dialing.
     */
    private String ka_phone;
    /**
     * Once created, later notice responses return early, so the dialog is built at most once per
     * fragment instance.
     */
    private NoticeDialog noticeDialog;


    /**
     * Runs on the thread that created the fragment, which moves upload results from the EventBus
     * callback onto the main thread before rows are touched. Message 11 matches the code given to
     * UploadPicManager and the event type checked in uploadStatus.
     */
    @SuppressLint("HandlerLeak")
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 11) {//图片上传完成
                hideLoading();
                // Only acts when both lists have the same length. For two uploaded files, two
                // LoadImgBean items are appended to the first banner row, and that row is
                // refreshed once per item. The inner break stops the search at the first banner
                // row.
                if (uploadedFileUrls.size() == uploadedFileIds.size()) {
                    for (int i = 0; i < uploadedFileUrls.size(); i++) {
                        for (int j = 0; j < meetingDeclarationBeanList.size(); j++) {
                            if ("banner".equals(meetingDeclarationBeanList.get(j).getKeyType())) {
                                meetingDeclarationBeanList.get(j).getPivList().add(new LoadImgBean(uploadedFileUrls.get(i), uploadedFileIds.get(i)));
                                meetingDeclarationAdapter.notifyItemChanged(j);
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Inflates the form layout without attaching it, leaving the attach step to the container.
     */
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meeting_declaration_reservation, container, false);
    }

    /**
     * Runs setup in a fixed order: EventBus registration, guarded so a recreated view does not
     * register twice, then the arguments, then the upload manager, then the adapter. The adapter
     * must exist before its map view receives savedInstanceState.
     */
    @Override
    protected void initView2(View rootView, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments the fields keep their defaults: editType 0 and meet_id null, so a new
        // empty form is built.
        if (getArguments() != null) {
            editType = getArguments().getInt("editType");
            meet_id = getArguments().getString("meet_id");
            isSiteReservat = getArguments().getBoolean("isSiteReservat", false);
        }
        // Code 11 is the value that uploadStatus and uploadHandler test for, so events from other
        // upload users are ignored here.
        uploadPicManager = new UploadPicManager(activity, this, 11, true);
        uploadPicManager.setImageTYPE("meeting-apply");
        initView();
        if (meetingDeclarationAdapter != null)
            meetingDeclarationAdapter.setMapViewOnCreate(savedInstanceState);
    }


    /**
     * Wires every row callback to the adapter created in initView, so initView must already have
     * run. Each callback mutates meetingDeclarationBeanList and then refreshes the affected row.
     */
    @Override
    protected void initEvent(View rootView, Bundle savedInstanceState) {
        super.initEvent(rootView, savedInstanceState);
        zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int statu) {
                // Whatever status is passed, the retry shows the loading state and repeats the
                // full load with null arguments.
                zhi20TypeLayout.showLoading();
                initData(null, null);
            }
        });
        // The single-argument click only acts on rows with type 1 and select type SELECT, then
        // dispatches on keyType. Each dialog result is written back into the row at the same
        // position, and the row's error flag is cleared.
        meetingDeclarationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (meetingDeclarationBeanList.get(position).getType() == 1
                        && "SELECT".equals(meetingDeclarationBeanList.get(position).getSelectType())) {//直接点击布局可选择的条目
                    if ("type".equals(meetingDeclarationBeanList.get(position).getKeyType())) {//会议类型
                        Util.hideKeyBoard2(activity);
                        // The configuration response fills this list; before it arrives, or if it
                        // held no types, a toast is shown instead of an empty dialog.
                        if (typeListBeanList == null || typeListBeanList.size() == 0) {
                            Util.showTextBToast2(com.example.commonlib.commonutil.App.INSTANCE, "会议类型数据获取失败，请重新刷新页面或联系客服");
                            return;
                        }
                        SelectMeetTypeDialog selectMeetTypeDialog = new SelectMeetTypeDialog();
                        selectMeetTypeDialog.setSelectMeetTypeListener(new SelectMeetTypeDialog.SelectMeetTypeListener() {
                            @Override
                            public void selectMeetType(MeetConfigurationDataBean.DataBean.TypeListBean typeListBean) {
                                // The label is stored as the shown text and the numeric type code
                                // separately; checkContent sends the code, not the label.
                                meetingDeclarationBeanList.get(position).setValues(typeListBean.getValue());
                                meetingDeclarationBeanList.get(position).setMeetType(typeListBean.getType());
                                meetingDeclarationBeanList.get(position).setUnSelectPosition(false);
                                meetingDeclarationAdapter.notifyItemChanged(position);
                            }
                        });
                        selectMeetTypeDialog.setListData(typeListBeanList);
                        selectMeetTypeDialog.showDialog(activity, fragmentManager);
                    } else if ("people_limit".equals(meetingDeclarationBeanList.get(position).getKeyType())) {//设置限号数
                        Util.hideKeyBoard2(activity);
                        SelectMeetNumberDialog selectMeetNumberDialog = new SelectMeetNumberDialog();
                        selectMeetNumberDialog.setSelectMeetNumberListener(new SelectMeetNumberDialog.SelectMeetNumberListener() {
                            @Override
                            public void selectMeetNumber(int number) {
                                // The number is stored as text; checkContent later sends it
                                // unchanged under people_limit through its default branch.
                                meetingDeclarationBeanList.get(position).setValues("" + number);
                                meetingDeclarationBeanList.get(position).setUnSelectPosition(false);
                                meetingDeclarationAdapter.notifyItemChanged(position);
                            }
                        });
                        selectMeetNumberDialog.setPeopleNumeData(num);
                        selectMeetNumberDialog.showDialog(activity, fragmentManager);
                    } else if ("meetAddress".equals(meetingDeclarationBeanList.get(position).getKeyType())) {//会议地址
                        Util.hideKeyBoard2(activity);
                        // The picker result does not come back here; it arrives as an
                        // AddLocationEvent handled by getAddLocationEvent, which finds the address
                        // row again by its key.
                        AddressManager.showPickerView((BaseActivity) getActivity(), 0, "",
                                meetingDeclarationBeanList.get(position).getProvinces(),
                                meetingDeclarationBeanList.get(position).getCity(),
                                meetingDeclarationBeanList.get(position).getArea());
                    } else if ("is_off_line".equals(meetingDeclarationBeanList.get(position).getKeyType())) {//售票方式
                        // The dialog starts from the row's current code, which is -1 when nothing
                        // has been chosen. Only action 2 commits: 0 and 1 set the matching label,
                        // while any other code is stored without changing the shown text.
                        new TicketTypeDialog(meetingDeclarationBeanList.get(position).getIs_off_line())
                                .setBtnOnClickEvent_2(new BaseSecondDialog.BtnOnClickEvent<Integer>() {
                                    @Override
                                    public void btnOnClick(int action, Integer object) {
                                        if (action == 2) {
                                            meetingDeclarationBeanList.get(position).setIs_off_line(object);
                                            if (object == 0) {
                                                meetingDeclarationBeanList.get(position).setValues("线上售票");
                                            } else if (object == 1) {
                                                meetingDeclarationBeanList.get(position).setValues("线下售票");
                                            }
                                            meetingDeclarationAdapter.notifyItemChanged(position);
                                        }
                                    }
                                })
                                .setIsOpenAnimation(true)
                                .setOutOnclick(false)
                                .setWindowAttributes(Gravity.CENTER,
                                        Util.dip2px(getActivity(), 320), -2,
                                        R.style.CommonDialogAnim)
                                .showDialog(getActivity(), fragmentManager);
                    }
                }
            }

            @Override
            public void onItemClick(int position, View view) {
                if ("sell_start_time".equals(meetingDeclarationBeanList.get(position).getKeyType())) {//售票时间
                    Util.hideKeyBoard2(activity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            type = 3;
                            showTimeDialog();
                        }
                    }, 100);
                }
            }
        });
        // The time and view arguments are ignored; only the chosen field, 1 for start and 2 for
        // end, is recorded before the shared picker opens.
        meetingDeclarationAdapter.setSelectMeetTimeListener(new MeetingDeclarationAdapter.SelectMeetTimeListener() {
            @Override
            public void setStartTime(String time, View view) {
                Util.hideKeyBoard2(activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        type = 1;
                        showTimeDialog();
                    }
                }, 100);
            }

            @Override
            public void setEndTime(String time, View view) {
                Util.hideKeyBoard2(activity);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        type = 2;
                        showTimeDialog();
                    }
                }, 100);
            }
        });
        // Positions refer to the banner row's image list. With two images, positions 0 and 1 open
        // the preview and position 2, equal to the list size, is the add tile that starts an
        // upload.
        meetingDeclarationAdapter.setSelectPicListener(new MeetingDeclarationAdapter.SelectPicListener() {
            @Override
            public void getPicPosition(int position) {
                Util.hideKeyBoard2(activity);
                for (int i = 0; i < meetingDeclarationBeanList.size(); i++) {
                    if ("banner".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                        if (position == meetingDeclarationBeanList.get(i).getPivList().size()) {//点击的是上传按钮
                            uploadPicManager.addPhoto("摄像头权限用于会议申报时上传图片");
                        } else {//点击已上传图片预览
                            Intent intent = new Intent(activity, BigPicpPreviewActivity.class);
                            // The preview receives the whole list and the tapped index, with type
                            // 1.
                            intent.putExtra("picStrList", (Serializable) meetingDeclarationBeanList.get(i).getPivList());
                            intent.putExtra("position", position);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Ends an address update by redrawing every row. The position, item and address arguments do
     * not change what it does.
     */
    private void getLatlon(int position, MeetingDeclarationBean item, String address) {
        meetingDeclarationAdapter.notifyDataSetChanged();

    }

    /**
     * Pull-to-refresh and load-more are both turned off, so the form only reloads through the
     * retry action or getDataS.
     */
    private void initView() {
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadMore(false);
        linearLayoutManager = new LinearLayoutManager(activity);
        meetingDeclarationAdapter = new MeetingDeclarationAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(meetingDeclarationAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * releaseNet runs first so responses from an earlier load cannot rebuild the form after a
     * newer one starts. The notice and configuration requests then run independently, and either
     * may finish first.
     */
    @Override
    protected void initData(View rootView, Bundle savedInstanceState) {
        super.initData(rootView, savedInstanceState);
        releaseNet();
        getMeetApplyNotice();
        getMeetApplyData();//获取会议相关配置和类型选择数据集
    }

    /**
     * 获取会议申报的信息
     */
    class GetMeetDataConsumer implements Consumer<MeetConfigurationDataBean> {
        @Override
        public void accept(@NonNull MeetConfigurationDataBean meetConfigurationDataBean) throws Exception {
            if (meetConfigurationDataBean.isStatus() && meetConfigurationDataBean.getData() != null) {
                zhi20TypeLayout.showContent();
                num = meetConfigurationDataBean.getData().getNum();
                is_show = meetConfigurationDataBean.getData().getIs_show();
                EventBus.getDefault().post(new MeetIsShowMineApplyEvent(is_show));
                ka_phone = meetConfigurationDataBean.getData().getKa().getKa_phone();
                typeListBeanList = meetConfigurationDataBean.getData().getType_list();
                tvMeetingCall.setText(meetConfigurationDataBean.getData().getKa().getKa_name() + "");
                tvDescription.setText(Html.fromHtml(meetConfigurationDataBean.getData().getNotice() + ""));
                // Editing modes need the existing application before the form is built; other
                // modes build an empty form at once.
                if (editType == 1 || editType == 2 || editType == 3) {
                    getMeetApplyInfoData();
                } else
                    initData(null);
            } else {//请求会议类型为后台异常 弹出错误提示框
                // A false status or missing data shows the load-error state and the server's
                // message; the form is left unbuilt.
                zhi20TypeLayout.showLoadError();
                showError(meetConfigurationDataBean.getError_msg());
            }
        }
    }

    /**
     * 获取会议申报的NTOCE弹窗数据
     */
    class GetMeetNoticeDataConsumer implements Consumer<MeetnoticeDataBean> {
        @Override
        public void accept(@NonNull MeetnoticeDataBean meetnoticeDataBean) throws Exception {
            if (meetnoticeDataBean.isStatus() && meetnoticeDataBean.getData() != null) {
                initDialog(meetnoticeDataBean.getData());
            } else {
                showError(meetnoticeDataBean.getError_msg());
            }
        }
    }

    /**
     * 初始化提示框
     *
     * @param s
     */
    private void initDialog(String s) {
        if (noticeDialog != null) {
            return;
        }
        noticeDialog = NoticeDialog.getInstance(fragmentManager, getString(R.string.site_tips_xuzhi2), s, getString(R.string.bind_tips_ok), "");
        noticeDialog.setOnOkOrCancel(new NoticeDialog.OnOkOrCancel() {
            @Override
            public void rightOk() {
                noticeDialog.dismiss();
            }

            @Override
            public void leftCancel() {
                noticeDialog.dismiss();
            }
        });
    }


    /**
     * 获取会议申报的信息
     */
    class GetMeetApplyInfoDataConsumer implements Consumer<MeetApplyInfoBean> {
        @Override
        public void accept(@NonNull MeetApplyInfoBean meetApplyInfoBean) throws Exception {
            if (meetApplyInfoBean.isStatus() && meetApplyInfoBean.getData() != null) {
                initData(meetApplyInfoBean);
            } else {
                showError(meetApplyInfoBean.getError_msg());
            }
        }
    }

    /**
     * 初始化界面
     */
    private void initData(MeetApplyInfoBean meetApplyInfoBean) {
        picList.clear();
        meetingDeclarationBeanList.clear();
        int meetType = 0;
        String meetTypeValues = "";
        // The stored type code is matched against the configured list; with no match the type row
        // keeps code 0 and empty text, and checkContent later asks the user to choose a type.
        if (meetApplyInfoBean != null && meetApplyInfoBean.getData() != null) {
            for (int i = 0; i < typeListBeanList.size(); i++) {
                if (typeListBeanList.get(i).getType() == meetApplyInfoBean.getData().getType()) {
                    meetType = typeListBeanList.get(i).getType();
                    meetTypeValues = typeListBeanList.get(i).getValue();
                    break;
                }
            }
        }
        // The trailing 1 is the row type that onItemClick checks together with the SELECT mode
        // before opening a dialog.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("会议类型", "type", meetType, meetTypeValues, "请选择会议类型", "SELECT", 1, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("会议名称", "name", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getName()) && meetApplyInfoBean.getData().getName() != null ? meetApplyInfoBean.getData().getName() : "", "请输入会议名称", "EDIT", 1, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("参会人数(位)", "people", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getPeople() > 0 ? meetApplyInfoBean.getData().getPeople() + "" : "", "请输入参会人数", "EDIT", 1, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("负责人", "leader_name", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getLeader_name()) && meetApplyInfoBean.getData().getLeader_name() != null ? meetApplyInfoBean.getData().getLeader_name() : "", "请输入负责人姓名", "EDIT", 1, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("联系电话", "leader_phone", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getLeader_phone()) && meetApplyInfoBean.getData().getLeader_phone() != null ? meetApplyInfoBean.getData().getLeader_phone() : "", "请输入联系电话", "EDIT", 1, false));
        // The stored timestamp is formatted by VeDate.stampToDate3; checkContent parses this text
        // back with the pattern "yyyy-MM-dd HH:mm".
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("售票时间", "sell_start_time", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getSell_start_time() > 0 ? "" + VeDate.stampToDate3(meetApplyInfoBean.getData().getSell_start_time()) : "", "售票时间", "SELECT", 1, false));
        // Unlike the other rows, this one has type 2 and holds separate start and end texts, which
        // the adapter's start and end callbacks and the time picker fill.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("会议日期", "meetDate", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getMeeting_start_time() > 0 ? "" + VeDate.stampToDate3(meetApplyInfoBean.getData().getMeeting_start_time()) : "", meetApplyInfoBean != null && meetApplyInfoBean.getData().getMeeting_end_time() > 0 ? "" + VeDate.stampToDate3(meetApplyInfoBean.getData().getMeeting_end_time()) : "", "会议开始时间", "会议结束时间", "SELECT", 2, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("分享嘉宾", "guest_names", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getGuest_names()) && meetApplyInfoBean.getData().getGuest_names() != null ? meetApplyInfoBean.getData().getGuest_names() : "", "请输入分享嘉宾", "EDIT", 1, false));
        // Fee is kept in cents by the server and shown as grouped yuan text, so a stored 123450
        // becomes the text that checkContent strips of commas and multiplies back by 100.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("门票费用(元)", "fee", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getFee() >= 0 ? PriceSubstringUtil.centToYuanGrouped(meetApplyInfoBean.getData().getFee()) : "", "请设置门票费用", "EDIT", 1, false));
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("限购数量", "people_limit", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getPeople_limit() > 0 ? meetApplyInfoBean.getData().getPeople_limit() + "" : "", "请选择限购数量", "SELECT", 1, false));
        // The shown text is one of two labels: 0 gives the first, any other non-negative code
        // gives the second. The row's code stays -1 when nothing is stored, which the sale mode
        // dialog uses as its starting value.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("售票方式", "is_off_line", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getIs_off_line() >= 0 ? meetApplyInfoBean.getData().getIs_off_line() == 0 ? "线上售票" : "线下售票" : "", "请选择售票方式", "SELECT", 1, meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getIs_off_line() >= 0 ? meetApplyInfoBean.getData().getIs_off_line() : -1, false));
        // The address row keeps the joined display text, the separate names and ids, the street
        // address, and latitude and longitude, which default to "0" when absent.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("举办地址", "meetAddress", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null ? meetApplyInfoBean.getData().getProvince() + "-" + meetApplyInfoBean.getData().getCity() + "-" + meetApplyInfoBean.getData().getDistrict() : "", "请选择省、市、区", "请输入详细举办地址", "SELECT",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getProvince() != null ? meetApplyInfoBean.getData().getProvince() : "",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getCity() != null ? meetApplyInfoBean.getData().getCity() : "",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getDistrict() != null ? meetApplyInfoBean.getData().getDistrict() : "",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getProvince_id() > 0 ? meetApplyInfoBean.getData().getProvince_id() : 0,
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getCity_id() > 0 ? meetApplyInfoBean.getData().getCity_id() : 0,
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getDistrict_id() > 0 ? meetApplyInfoBean.getData().getDistrict_id() : 0,
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getAddress() != null ? meetApplyInfoBean.getData().getAddress() : "",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getLatitude() != null ? meetApplyInfoBean.getData().getLatitude() : "0",
                meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getLongitude() != null ? meetApplyInfoBean.getData().getLongitude() : "0", 1, false));
        // The introduction goes into the slot that checkContent reads back through getDetailStr,
        // not getValues.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("活动介绍", "introduce", "", "请输入本场活动介绍", "EDIT", meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getIntroduce()) && meetApplyInfoBean.getData().getIntroduce() != null ? meetApplyInfoBean.getData().getIntroduce() : "", 1, false));
        if (meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getImg() != null && meetApplyInfoBean.getData().getImg().size() > 0) {
            for (int i = 0; i < meetApplyInfoBean.getData().getImg().size(); i++) {
                // getLongX is used as both the display URL and the upload id, so existing images
                // are submitted in img_list with that same value.
                picList.add(new LoadImgBean(meetApplyInfoBean.getData().getImg().get(i).getLongX(), meetApplyInfoBean.getData().getImg().get(i).getLongX()));
            }
        }
        // The banner row has type 3 and is the one row that the upload handler and the picture
        // listener search for.
        meetingDeclarationBeanList.add(new MeetingDeclarationBean("banner", picList, 3));
        // Remarks live in a separate EditText outside the list and are read at the end of
        // checkContent.
        edInputRemark.setText(meetApplyInfoBean != null && meetApplyInfoBean.getData() != null && meetApplyInfoBean.getData().getRemarks() != null && !TextUtils.isEmpty(meetApplyInfoBean.getData().getRemarks()) ? meetApplyInfoBean.getData().getRemarks() : "");
        meetingDeclarationAdapter.setData(meetingDeclarationBeanList);
    }

    /**
     * 获取会议申报的信息
     */
    private void getMeetApplyData() {
        Disposable disposable = RetrofitManager
                .getInstance(getContext())
                .getApiService(Api.class)
                .getMeetApplyData()
                .compose(RxUtil.<MeetConfigurationDataBean>rxSchedulerHelper())
                .subscribe(new GetMeetDataConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * 获取会议申报的Nitice弹窗
     */
    private void getMeetApplyNotice() {
        Disposable disposable = RetrofitManager
                .getInstance(getContext())
                .getApiService(Api.class)
                .getMeetApplyNitice()
                .compose(RxUtil.<MeetnoticeDataBean>rxSchedulerHelper())
                .subscribe(new GetMeetNoticeDataConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }


    /**
     * Needs meet_id set from the arguments or getDataS; the result prefills the form.
     */
    private void getMeetApplyInfoData() {
        Disposable disposable = RetrofitManager
                .getInstance(getContext())
                .getApiService(Api.class)
                .getMeetApplyInfo(meet_id)
                .compose(RxUtil.<MeetApplyInfoBean>rxSchedulerHelper())
                .subscribe(new GetMeetApplyInfoDataConsumer(), new ErrorConsumer());
        disposables.add(disposable);
    }

    /**
     * Shared by the three loading requests. It shows the mapped error message, then picks the
     * network-error or load-error state from connectivity at the moment of failure.
     */
    class ErrorConsumer implements Consumer<Throwable> {

        @Override
        public void accept(@NonNull Throwable throwable) throws Exception {
            throwable.printStackTrace();
            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MeetingDeclarationFragment.this));
            if (!NetWorkUtils.isNetWorkConnect(activity)) {
                zhi20TypeLayout.showNetError();
            } else {
                zhi20TypeLayout.showLoadError();
            }
        }
    }

    /**
     * 检查所有内容是否已填(true代表提交服务)
     */
    public boolean checkContent() {
        parameterHashMap.clear();
        meetingDeclarationAdapter.setIsCheck(true);
        for (int i = 0; i < meetingDeclarationBeanList.size(); i++) {//遍历找出未填写的条目
            // Clearing every flag first means that, after a failed check, only the row that failed
            // is marked.
            meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
            // Keys with no case here, guest_names and banner, stay at -1 and skip validation, so
            // those fields are optional.
            int j = -1;
            switch (meetingDeclarationBeanList.get(i).getKeyType()) {
                case "type":
                    j = 0;
                    break;
                case "name":
                    j = 1;
                    break;
                case "people":
                    j = 2;
                    break;
                case "leader_name":
                    j = 3;
                    break;
                case "leader_phone":
                    j = 4;
                    break;
                case "sell_start_time":
                    j = 5;
                    break;
                case "meetDate":
                    j = 6;
                    break;
                case "fee":
                    j = 7;
                    break;
                case "people_limit":
                    j = 8;
                    break;
                case "is_off_line":
                    j = 9;
                    break;
                case "meetAddress":
                    j = 10;
                    break;
                case "introduce":
                    j = 11;
                    break;
            }
            switch (j) {
                case 0:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请选择会议类型");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        // getChildAt(i) treats the list index as the child index, so row i must be
                        // laid out as child i of the RecyclerView for the scroll to land on it.
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 1:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请输入会议名称");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 2:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请输入参会人数");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 3:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请输入负责人姓名");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 4:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请输入联系电话");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 5:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请选择售票时间");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    } else if (VeDate.getTime(meetingDeclarationBeanList.get(i).getValues(), "yyyy-MM-dd HH:mm") < VeDate.getTime(VeDate.getStringDateShortmm(), "yyyy-MM-dd HH:mm")) {
                        Util.showTextBToast2(App.instance, "请选择正确的售票时间");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 6:
                    // The first two branches only pick the toast; the combined test that follows
                    // does the flagging and the return, so a missing start reports the start even
                    // when the end is missing too.
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) || meetingDeclarationBeanList.get(i).getStartTime() == null) {
                        Util.showTextBToast2(App.instance, "请选择会议开始日期");
                    } else if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) || meetingDeclarationBeanList.get(i).getEndTime() == null) {
                        Util.showTextBToast2(App.instance, "请选择会议结束日期");
                    }
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) || meetingDeclarationBeanList.get(i).getStartTime() == null || TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) || meetingDeclarationBeanList.get(i).getEndTime() == null) {
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    } else if (VeDate.getTime(meetingDeclarationBeanList.get(i).getStartTime(), "yyyy-MM-dd HH:mm") < VeDate.getTime(VeDate.getStringDateShortmm(), "yyyy-MM-dd HH:mm")) {
                        Util.showTextBToast2(App.instance, "请选择正确的会议开始日期");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    } else if (VeDate.getTime(meetingDeclarationBeanList.get(i).getEndTime(), "yyyy-MM-dd HH:mm") < VeDate.getTime(VeDate.getStringDateShortmm(), "yyyy-MM-dd HH:mm")
                            || VeDate.getTime(meetingDeclarationBeanList.get(i).getEndTime(), "yyyy-MM-dd HH:mm") <= VeDate.getTime(meetingDeclarationBeanList.get(i).getStartTime(), "yyyy-MM-dd HH:mm")) {
                        Util.showTextBToast2(App.instance, "请选择正确的会议结束日期");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 7:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请设置门票费用");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 8:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请选择限购数量");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 9:
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getValues()) || meetingDeclarationBeanList.get(i).getValues() == null) {
                        Util.showTextBToast2(App.instance, "请选择售票方式");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 10:
                    // Only the province and city names are required here; the district is not
                    // checked before the street address is.
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getProvinces()) || meetingDeclarationBeanList.get(i).getProvinces() == null || TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getCity()) || meetingDeclarationBeanList.get(i).getCity() == null) {
                        Util.showTextBToast2(App.instance, "请选择省、市、区");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    } else if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getDetailStr()) || meetingDeclarationBeanList.get(i).getDetailStr() == null) {
                        Util.showTextBToast2(App.instance, "请输入详细举办地址");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
                case 11:
                    // The introduction is read through getDetailStr, matching where initData
                    // stored it.
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getDetailStr()) || meetingDeclarationBeanList.get(i).getDetailStr() == null) {
                        Util.showTextBToast2(App.instance, "请输入本场活动介绍");
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                        meetingDeclarationAdapter.notifyItemChanged(i);
                        nestedScrollView.smoothScrollTo(0, recyclerView.getChildAt(i).getTop());
                        return false;
                    }
                    break;
            }
            // Once a row passes, its values are turned into request fields by keyType; rows that
            // were not validated, such as guests and banner, also reach this step.
            if ("meetDate".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                parameterHashMap.put("meeting_start_time", VeDate.getTime(meetingDeclarationBeanList.get(i).getStartTime(), "yyyy-MM-dd HH:mm"));
                parameterHashMap.put("meeting_end_time", VeDate.getTime(meetingDeclarationBeanList.get(i).getEndTime(), "yyyy-MM-dd HH:mm"));
            } else if ("meetAddress".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                parameterHashMap.put("province", meetingDeclarationBeanList.get(i).getProvinces());
                parameterHashMap.put("province_id", meetingDeclarationBeanList.get(i).getProvincesId());
                parameterHashMap.put("city", meetingDeclarationBeanList.get(i).getCity());
                parameterHashMap.put("city_id", meetingDeclarationBeanList.get(i).getCityId());
                parameterHashMap.put("district", meetingDeclarationBeanList.get(i).getArea());
                parameterHashMap.put("district_id", meetingDeclarationBeanList.get(i).getAreaId());
                parameterHashMap.put("address", meetingDeclarationBeanList.get(i).getDetailStr());
                // Longitude comes from getLocalY and latitude from getLocalX.
                parameterHashMap.put("longitude", meetingDeclarationBeanList.get(i).getLocalY());
                parameterHashMap.put("latitude", meetingDeclarationBeanList.get(i).getLocalX());
            } else if ("banner".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                // img_list holds the upload ids in display order; an empty image list sends an
                // empty array.
                String[] img_list = new String[meetingDeclarationBeanList.get(i).getPivList().size()];
                if (meetingDeclarationBeanList != null && !meetingDeclarationBeanList.isEmpty()) {
                    for (int k = 0; k < meetingDeclarationBeanList.get(i).getPivList().size(); k++) {
                        img_list[k] = meetingDeclarationBeanList.get(i).getPivList().get(k).getUploadId();
                    }
                }
                parameterHashMap.put("img_list", img_list);
            } else if ("sell_start_time".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                parameterHashMap.put("sell_start_time", VeDate.getTime(meetingDeclarationBeanList.get(i).getValues(), "yyyy-MM-dd HH:mm"));
            } else if ("type".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                // Sends the numeric type code stored by the type dialog or by prefill, not the
                // shown label.
                parameterHashMap.put("type", meetingDeclarationBeanList.get(i).getMeetType());
            } else if ("introduce".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                parameterHashMap.put("introduce", meetingDeclarationBeanList.get(i).getDetailStr());
            } else if ("fee".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                String fee = meetingDeclarationBeanList.get(i).getValues();
                if (fee.contains(",")) {
                    fee = fee.replaceAll(",", "");
                }
                // Fee text is stored in yuan and sent in whole cents. Grouping commas are stripped
                // first, then the value is scaled by 100 and rounded, so "1,234.50" becomes
                // 123450. Text that does not parse as a number throws here, after validation has
                // already passed.
                parameterHashMap.put("fee", Math.round(Double.valueOf(fee) * 100));
            } else if ("is_off_line".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                // Sends the stored sale mode code, 0 or 1 after a dialog choice.
                parameterHashMap.put("is_off_line", meetingDeclarationBeanList.get(i).getIs_off_line());
            } else {
                // name, people, leader_name, leader_phone, guest_names and people_limit are sent
                // as their raw text values.
                parameterHashMap.put(meetingDeclarationBeanList.get(i).getKeyType(), meetingDeclarationBeanList.get(i).getValues());
            }
        }
        // The trimmed remarks may be empty; they are added even though no check applies to them.
        parameterHashMap.put("remarks", edInputRemark.getText().toString().trim());
        return true;
    }


    /**
     * 提交审核数据
     */

    @SuppressLint("CheckResult")
    private void commitData() {
        // Sends the map built by checkContent as a new application. Converting the map to a JSON
        // string and parsing it into MeetingMapBean maps each key onto a bean property. Both the
        // success and the failure branch hide the loading view; a true status opens the success
        // dialog with the server text and is_show, a false one shows the server message.
        MeetingMapBean meetingMapBean = JSON.parseObject(JSON.toJSONString(parameterHashMap), MeetingMapBean.class);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        Disposable disposable = RetrofitManager.build(getContext())
                .addMeetApply(meetingMapBean)
                .compose(RxUtil.<MeetAddSuccessDataBean>rxSchedulerHelper())
                .subscribe(
                        new Consumer<MeetAddSuccessDataBean>() {
                            @Override
                            public void accept(@NonNull MeetAddSuccessDataBean meetAddSuccessBean) throws Exception {
                                hideLoading();
                                if (meetAddSuccessBean.isStatus()) {
                                    MeetCommitSuccessDialog meetCommitSuccessDialog = new MeetCommitSuccessDialog();
                                    meetCommitSuccessDialog.setMeetCommitSuccessListener(new MeetCommitSuccessDialog.MeetCommitSuccessListener() {
                                        @Override
                                        public void toHome() {
                                            // Both dialog actions start a new activity on top of
                                            // the current one.
                                            startActivity(new Intent(activity, MainActivity.class));
                                        }

                                        @Override
                                        public void mineMeetList() {
                                            startActivity(new Intent(activity, MineMeetApplyOrderListActivity.class));
                                        }
                                    });
                                    meetCommitSuccessDialog.setContent(meetAddSuccessBean.getData().getText(), is_show);
                                    meetCommitSuccessDialog.showDialog(activity, activity.getSupportFragmentManager());
                                } else {
                                    showError(meetAddSuccessBean.getError_msg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MeetingDeclarationFragment.this));
                            }
                        }
                );
        // Tracked so releaseNet can cancel the submission if the fragment is destroyed while it
        // runs.
        disposables.add(disposable);
    }

    /**
     * Requests storage and location permissions together; RxPermissions emits a single true only
     * when every one is granted, which opens the address picker for the row at position. A denial
     * sends the user toward the settings screen with an explanation.
     */
    @SuppressLint("CheckResult")
    private void requestAllPermission(final int position) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            AddressManager.showPickerView((BaseActivity) getActivity(), 0, "",
                                    meetingDeclarationBeanList.get(position).getProvinces(),
                                    meetingDeclarationBeanList.get(position).getCity(),
                                    meetingDeclarationBeanList.get(position).getArea());
                        } else {
                            Util.jumpPerssiomSetting(activity, "该功能需要定位及存储权限，您需要在设置中打开权限");
                        }
                    }
                });
    }

    /**
     * Opens the hour and minute picker. The chosen date is formatted with VeDate.dateToStrLong4
     * and written to the first row that matches the current type; other rows are skipped, and the
     * loop stops after one update. A meeting-date row only loses its error flag once both start
     * and end are set.
     */
    private void showTimeDialog() {
        DateSelectManager dateSelectManager = new DateSelectManager();
        dateSelectManager.showTimeHMPickerView(activity, false);
        dateSelectManager.setOnTimeSelectListener(new DateSelectManager.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                String time = VeDate.dateToStrLong4(date);
                for (int i = 0; i < meetingDeclarationBeanList.size(); i++) {
                    if ("meetDate".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 1) {
                        meetingDeclarationBeanList.get(i).setStartTime(time);
                        if (!TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) && meetingDeclarationBeanList.get(i).getStartTime() != null
                                && !TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) && meetingDeclarationBeanList.get(i).getEndTime() != null) {
                            meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                        }
                    } else if ("meetDate".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 2) {
                        meetingDeclarationBeanList.get(i).setEndTime(time);
                        if (!TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) && meetingDeclarationBeanList.get(i).getStartTime() != null
                                && !TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) && meetingDeclarationBeanList.get(i).getEndTime() != null) {
                            meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                        }
                    } else if ("sell_start_time".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 3) {
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                        meetingDeclarationBeanList.get(i).setValues(time);
                    } else
                        continue;
                    meetingDeclarationAdapter.notifyItemChanged(i);
                    break;
                }
            }
        });
    }

    /**
     * Builds a full-screen calendar popup with a transparent background. Outside touches do not
     * close it, but the overlay view does. A day tapped while the popup shows closes it and opens
     * the time picker, whose result is written to the row that type selects, as in showTimeDialog.
     */
    private void initPop() {
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_time, null, false);
        calendarView = popView.findViewById(R.id.calendarView);
        nowTextView = popView.findViewById(R.id.tv_now);
        dateShowView = popView.findViewById(R.id.tv_date_show);
        mView = popView.findViewById(R.id.view);
        preMonthView = popView.findViewById(R.id.iv_pre_month);
        nextMonthView = popView.findViewById(R.id.iv_next_month);
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        dateShowView.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(final Calendar calendar, boolean isClick) {
                // Programmatic selections, and selections made while the popup is hidden, are
                // ignored, so only a user tap leads to the time picker.
                if (popWindow.isShowing() && isClick) {
                    dateShowView.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
                    // Single-digit months and days get a leading zero: year Y, month 3, day 7
                    // gives "Y-03-07".
                    final String dateString = calendar.getMonth() > 9 ? calendar.getDay() > 9 ? calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " " : calendar.getYear() + "-" + calendar.getMonth() + "-0" + calendar.getDay() : calendar.getDay() > 9 ? calendar.getYear() + "-0" + calendar.getMonth() + "-" + calendar.getDay() : calendar.getYear() + "-0" + calendar.getMonth() + "-0" + calendar.getDay();
                    popWindow.dismiss();
                    final DateSelectManager dateSelectManager = new DateSelectManager();
                    dateSelectManager.showTimeHMPickerView(activity, false);
                    dateSelectManager.setOnTimeSelectListener(new DateSelectManager.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View view) {
                            currentDate = dateString;
                            // Only the time part is formatted here, with dateToStrLong3, and it is
                            // joined to the stored date after a space.
                            String time = VeDate.dateToStrLong3(date);
                            for (int i = 0; i < meetingDeclarationBeanList.size(); i++) {
                                if ("meetDate".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 1) {
                                    meetingDeclarationBeanList.get(i).setStartTime(currentDate + " " + time);
                                    if (!TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) && meetingDeclarationBeanList.get(i).getStartTime() != null
                                            && !TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) && meetingDeclarationBeanList.get(i).getEndTime() != null) {
                                        meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                                    }
                                } else if ("meetDate".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 2) {
                                    meetingDeclarationBeanList.get(i).setEndTime(currentDate + " " + time);
                                    if (!TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getStartTime()) && meetingDeclarationBeanList.get(i).getStartTime() != null
                                            && !TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getEndTime()) && meetingDeclarationBeanList.get(i).getEndTime() != null) {
                                        meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                                    }
                                } else if ("sell_start_time".equals(meetingDeclarationBeanList.get(i).getKeyType()) && type == 3) {
                                    meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                                    meetingDeclarationBeanList.get(i).setValues(currentDate + " " + time);
                                } else
                                    continue;
                                meetingDeclarationAdapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    });
                }
            }
        });
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Zero values are skipped so the header keeps its last text.
                if (year != 0 && month != 0)
                    dateShowView.setText(year + "年" + month + "月");
            }
        });
        // The shortcut back to today is hidden in this popup.
        nowTextView.setVisibility(View.GONE);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
        preMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });
        nextMonthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });
    }


    /**
     * 日历滚动到指定日期
     *
     * @param date
     */
    private void scrollToCalendar(String date) {

        if (TextUtils.isEmpty(date) || date == null || date.length() < 9) {
            calendarView.scrollToCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
        } else {
            int year = Integer.valueOf(date.substring(0, 4));
            int month = Integer.valueOf(date.substring(5, 7));
            int day = Integer.valueOf(date.substring(8, 10));
            calendarView.scrollToCalendar(year, month, day);
        }
    }

    /**
     * Only RESULT_OK is handled. Request code 1 passes a picked image to the upload manager and 3
     * a photo taken with the camera; other codes and results do nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = this.activity;
        switch (resultCode) {
            case Activity.RESULT_OK:
                reloadData();
                switch (requestCode) {
                    case 1:
                        uploadPicManager.choosePicUplaod(data, null, path, false);
                        break;
                    case 3:
                        uploadPicManager.takePicUpload(data, null, path, false);
                        break;
                }
        }
    }

    /**
     * 上传图片回调
     *
     * @param picUpLoadBan
     */
    @Subscribe
    public void uploadStatus(UploadPicEventBean picUpLoadBan) {
        hideLoading();
        if (picUpLoadBan != null && picUpLoadBan.type == 11) {//11会议
            if (picUpLoadBan.isSuccess) {
                // The event's lists replace the fields as a whole; the handler reads them when it
                // runs.
                uploadedFileIds = picUpLoadBan.fileIdList;
                uploadedFileUrls = picUpLoadBan.fileUrllist;
                uploadHandler.sendEmptyMessage(11);
            } else {
                Util.showTextBToast(com.example.commonlib.commonutil.App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_169), false);
            }
        }
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
        }
    }

    @Subscribe
    public void getAddLocationEvent(AddLocationEvent addLocationEvent) {
        if (addLocationEvent != null) {
            for (int i = 0; i < meetingDeclarationBeanList.size(); i++) {
                if ("meetAddress".equals(meetingDeclarationBeanList.get(i).getKeyType())) {
                    if (!addLocationEvent.isSelect) {
                        meetingDeclarationBeanList.get(i).setValues(addLocationEvent.province + " " + addLocationEvent.city + " " + addLocationEvent.district);
                        meetingDeclarationBeanList.get(i).setProvinces(addLocationEvent.province);
                        meetingDeclarationBeanList.get(i).setProvincesId(addLocationEvent.province_id);
                        meetingDeclarationBeanList.get(i).setCity(addLocationEvent.city);
                        meetingDeclarationBeanList.get(i).setCityId(addLocationEvent.city_id);
                        meetingDeclarationBeanList.get(i).setArea(addLocationEvent.district);
                        meetingDeclarationBeanList.get(i).setAreaId(addLocationEvent.district_id);
                    }
                    if (TextUtils.isEmpty(meetingDeclarationBeanList.get(i).getDetailStr()))
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(true);
                    else
                        meetingDeclarationBeanList.get(i).setUnSelectPosition(false);
                    getLatlon(i, meetingDeclarationBeanList.get(i), addLocationEvent.province + addLocationEvent.city + addLocationEvent.district + meetingDeclarationBeanList.get(i).getDetailStr());
                    break;
                }
            }
        }
    }

    /**
     * Lets a host switch the mode and the target application and reload; the view must already be
     * bound, because the type layout is used at once.
     */
    public void getDataS(int type, String meet_id) {
        this.editType = type;
        this.meet_id = meet_id;
        zhi20TypeLayout.showLoading();
        initData(null, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1020:
                mRequestPermissionResult.clear();
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        mRequestPermissionResult.add(result);
                    }
                    if (mRequestPermissionResult.size() == uploadPicManager.mRequestPermissionCount) {
                        if (EPermissionUtil.isAllPermissionGranted(mRequestPermissionResult)) {//如果允许了权限
                            uploadPicManager.showPicDialog();
                        } else {//权限没有通过
                            uploadPicManager.showPermissionDialog();
                        }
                    }
                }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseNet();
        if (meetingDeclarationAdapter != null)
            meetingDeclarationAdapter.setMapViewOnDestroy();
        if (uploadPicManager != null) {
            uploadPicManager.destroyConn();
            uploadPicManager = null;
        }
    }

    /**
     * 取消请求
     */
    private void releaseNet() {
        for (int i = 0; i < disposables.size(); i++) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposables.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (meetingDeclarationAdapter != null)
            meetingDeclarationAdapter.setMapViewOnResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (meetingDeclarationAdapter != null)
            meetingDeclarationAdapter.setMapViewOnSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (meetingDeclarationAdapter != null)
            meetingDeclarationAdapter.setMapViewOnPause();
    }

    @SuppressLint("CheckResult")
    @OnClick({R.id.tvMeetingCall, R.id.tvCommitReview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMeetingCall:
                if (TextUtils.isEmpty(ka_phone) || ka_phone == null) {
                    Util.showTextBToast2(com.example.commonlib.commonutil.App.INSTANCE, "您的KA电话信息未获取到，请重新刷新页面或联系客服");
                } else {
                    CheckCallPhoneDialogUtil.getInstance().check(getContext(), ka_phone);
                }
                break;
            case R.id.tvCommitReview:
                if (checkContent()) {
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int actionType) {
                            if (actionType == 1) {
                                if (editType == 1) {
                                    commitUpdateData();
                                } else {
                                    commitData();
                                }
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false, true, false);
                    commonAlertDialog.setOutOnclick(false);
                    commonAlertDialog.setDialogHW(Util.sp2pxs(com.example.commonlib.commonutil.App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_627), getResources().getString(R.string.cancel), getResources().getString(R.string.confirm));
                    commonAlertDialog.showDialog(activity, activity.getSupportFragmentManager());
                }

                break;
        }
    }

    /**
     * 编辑会议申报
     */

    @SuppressLint("CheckResult")
    private void commitUpdateData() {
        // Works like commitData, but sends the map to updateMeetApply with meet_id, so it relies
        // on the application fetched in editing mode having the same id.
        MeetingMapBean meetingMapBean = JSON.parseObject(JSON.toJSONString(parameterHashMap), MeetingMapBean.class);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        Disposable disposable = RetrofitManager.build(getContext())
                .updateMeetApply(meet_id, meetingMapBean)
                .compose(RxUtil.<MeetAddSuccessDataBean>rxSchedulerHelper())
                .subscribe(

                        new Consumer<MeetAddSuccessDataBean>() {
                            @Override
                            public void accept(@NonNull MeetAddSuccessDataBean meetAddSuccessBean) throws Exception {
                                hideLoading();
                                if (meetAddSuccessBean.isStatus()) {
                                    MeetCommitSuccessDialog meetCommitSuccessDialog = new MeetCommitSuccessDialog();
                                    meetCommitSuccessDialog.setMeetCommitSuccessListener(new MeetCommitSuccessDialog.MeetCommitSuccessListener() {
                                        @Override
                                        public void toHome() {
                                            startActivity(new Intent(activity, MainActivity.class));
                                        }

                                        @Override
                                        public void mineMeetList() {
                                            startActivity(new Intent(activity, MineMeetApplyOrderListActivity.class));
                                        }
                                    });
                                    meetCommitSuccessDialog.setContent(meetAddSuccessBean.getData().getText(), is_show);
                                    meetCommitSuccessDialog.showDialog(activity, activity.getSupportFragmentManager());
                                } else {
                                    showError(meetAddSuccessBean.getError_msg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MeetingDeclarationFragment.this));
                            }
                        }
                );
        // Registered with the other requests so onDestroy cancels an update that is still running.
        disposables.add(disposable);
    }

}
