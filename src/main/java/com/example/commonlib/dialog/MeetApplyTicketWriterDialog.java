/*
 * A dialog fragment that shows a three-column grid of ids and, on ok, uploads them for a meeting.
 * setData fills the list and stores the meeting id before the dialog is shown, and initData gives
 * that list to the adapter. On ok, entries equal to "-1" are skipped and the rest are joined, each
 * followed by a comma, then posted through addVerification while a loading indicator shows. A true
 * status passes the filtered ids to the callback and closes the dialog; any other result shows an
 * error and leaves the dialog open. The isShow flag limits showDialog to one show at a time.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.MeetApplySetingTicketWriterAdapter;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MeetApplyTicketWriterDialog extends BaseDialog {

    private static final String TAG = "MeetApplyTicketWriterDialog";
    /**
     * True from showDialog until dismiss or onDismiss resets it.
     */
    private boolean isShow;
    private MeetApplyTicketWriterCallBack meetApplyTicketWriterCallBack;
    private MeetApplySetingTicketWriterAdapter meetApplySetingTicketWriterAdapter;
    /**
     * This list object never changes; setData replaces its contents, and the upload reads it.
     */
    private List<String> meetApplyTicketList = new ArrayList<>();
    private int meet_id;

    @BindView(R2.id.tvCancel)
    TextView tvCancel;
    @BindView(R2.id.tvOk)
    TextView tvOk;
    @BindView(R2.id.rlv_meet_user_id)
    RecyclerView rlvMeetUserId;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_meet_apply_ticket_writer_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setMeetApplySeting();
            }
        });

        meetApplySetingTicketWriterAdapter = new MeetApplySetingTicketWriterAdapter();
        // Spacing for three columns, 10dp converted to pixels, which matches the three-span grid
        // layout below.
        rlvMeetUserId.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(App.INSTANCE, 10), false));
        rlvMeetUserId.setAdapter(meetApplySetingTicketWriterAdapter);
        rlvMeetUserId.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        meetApplySetingTicketWriterAdapter.setData(meetApplyTicketList);
    }

    @Override
    public void dismiss() {
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // onDismiss runs however the dialog closes, including an outside touch or back, so the
        // flag resets even when dismiss was not called.
        isShow = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches close this dialog, and onDismiss then clears isShow.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // 85% of the screen width, for example 918 of 1080 pixels. The application context is
        // used, so no activity is needed.
        window.setLayout((int) (Util.getScreenWidth(App.INSTANCE) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(List<String> meetApplyTicketList, int meet_id) {
        // Clearing first means repeated calls replace the entries instead of appending to them.
        this.meetApplyTicketList.clear();
        this.meet_id = meet_id;
        this.meetApplyTicketList.addAll(meetApplyTicketList);
    }

    @SuppressLint("CheckResult")
    public void setMeetApplySeting() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        int i = 0;
        // Example: ["12","-1","34"] gives "12,34,", with a comma after each kept entry. An empty
        // list, or one holding only "-1", gives an empty string.
        String verification = "";
        while (i < meetApplyTicketList.size()) {
            if (!meetApplyTicketList.get(i).equals("-1")) {
                verification += meetApplyTicketList.get(i) + ",";
            }
            i++;
        }
        RetrofitManager.build(getActivity())
                .addVerification(meet_id, verification)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        // Both handlers hide the loading indicator first, so it goes away on
                        // success, on a false status and on a request failure alike.
                        hideLoading();
                        if (responseBoolBean.isStatus()) {
                            if (meetApplyTicketWriterCallBack != null) {
                                // Rebuilds the filtered ids from the current list contents, using
                                // the same "-1" rule as the upload string.
                                List<String> meetApplyTickets = new ArrayList<>();
                                for (int i = 0; i < meetApplyTicketList.size(); i++) {
                                    if(!meetApplyTicketList.get(i).equals("-1")){
                                        meetApplyTickets.add(meetApplyTicketList.get(i));
                                    }
                                }
                                meetApplyTicketWriterCallBack.setMeetUserId(meetApplyTickets);
                            }
                            // Dismisses only on success; on a false status the dialog stays open
                            // so the user can try again.
                            dismiss();

                        } else {
                            showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A failed request also leaves the dialog open and shows the message built
                        // from the throwable.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, MeetApplyTicketWriterDialog.this));
                    }
                });
    }

    public interface MeetApplyTicketWriterCallBack {
        void setMeetUserId(List<String> meetApplyTicketList);
    }

    public void setMeetApplyTicketWriterCallBack(MeetApplyTicketWriterCallBack meetApplyTicketWriterCallBack) {
        this.meetApplyTicketWriterCallBack = meetApplyTicketWriterCallBack;
    }

    public void showDialog(Context context, FragmentManager fragmentManager) {
        // Ignored while the dialog is already showing.
        if (!isShow) {
            super.show(fragmentManager, TAG);
            isShow = true;
        }
    }
}
