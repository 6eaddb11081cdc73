/*
 * Shows a bottom-anchored list of meeting types and hands the tapped type back to a listener. A
 * caller supplies the list with setListData and the callback with setSelectMeetTypeListener, then
 * calls showDialog. initData then wires a RecyclerView adapter to that list and sends row taps to
 * the listener before dismissing. The isShow flag is set by showDialog and cleared by dismiss and
 * onDismiss, and it keeps show and dismiss from running twice. onCreateDialog and onStart style
 * the window as a frameless panel at the bottom, 94% of the screen wide.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.SelectMeetTypeAdapter;
import com.example.commonlib.httplib.bean.beanresponse.MeetConfigurationDataBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *    desc   : 选择会议类型dialog
 * </pre>
 */
public class SelectMeetTypeDialog extends BaseDialog {

    private static final String          TAG                 = "SelectMeetTypeDialog";
    @BindView(R2.id.rlvMeetType)
    RecyclerView                         rlvMeetType;
    @BindView(R2.id.tvCancel)
    TextView                             tvCancel;
    private   Context                    context;
    private   LinearLayoutManager        linearLayoutManager;
    private   SelectMeetTypeAdapter      selectMeetTypeAdapter;
    /**
     * Set only by showDialog and cleared whenever the dialog is dismissed, so repeated calls to either are ignored
     * while the state already matches.
     */
    private   boolean                    isShow              = false;
    /**
     * Starts empty, so initData can give the adapter a list even when setListData was never
     * called.
     */
    private   List<MeetConfigurationDataBean.DataBean.TypeListBean>   typeListBeanList       = new ArrayList<>();
    private   SelectMeetTypeListener     selectMeetTypeListener= null;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_select_meet_type_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(getActivity());
        selectMeetTypeAdapter = new SelectMeetTypeAdapter();
        rlvMeetType.setLayoutManager(linearLayoutManager);
        rlvMeetType.setAdapter(selectMeetTypeAdapter);

        // The adapter and the click handler both use typeListBeanList, so a tapped position maps
        // to the bean at the same index; position 2 returns typeListBeanList.get(2).
        selectMeetTypeAdapter.setData(typeListBeanList);
        selectMeetTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener is optional; without one, a tap only closes the dialog.
                if (selectMeetTypeListener != null)
                    selectMeetTypeListener.selectMeetType(typeListBeanList.get(position));
                dismiss();
            }

            // Only the single-argument callback reacts; this overload is left empty.
            @Override
            public void onItemClick(int position, View v) {

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }



    @Override
    public void dismiss() {
        // When isShow is already false, super.dismiss is skipped, so a second call after the
        // dialog has closed does nothing.
        if (isShow) {
            super.dismiss();
            isShow = false;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for every close, including a touch outside, so isShow is reset even when dismiss()
        // was not called and the next showDialog can show again.
        super.onDismiss(dialogInterface);
        isShow = false;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style must be set before super.onCreateDialog, which builds the Dialog with the
        // style and theme in effect at that moment.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        // Kept in the inherited dialog field because onStart reads the window from it.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        int width = Util.getScreenWidth(App.INSTANCE);
        // The width is 94% of the screen width truncated to int: 1080 px gives 1015.2, so 1015 px;
        // the height follows the content.
        window.setLayout((int) ((width * 0.94)), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setListData(List<MeetConfigurationDataBean.DataBean.TypeListBean> typeListBeanList) {
        // Stores the reference without copying, so later changes to the caller's list are seen by
        // the click handler.
        this.typeListBeanList = typeListBeanList;
    }

    public void showDialog(Context c, FragmentManager fm) {
        // context is stored on every call, even when the dialog is already showing.
        this.context = c;
        if (!isShow) {
            show(fm, TAG);
            isShow = true;
        }
    }

    public void setSelectMeetTypeListener(SelectMeetTypeListener selectMeetTypeListener) {
        this.selectMeetTypeListener = selectMeetTypeListener;
    }

    public interface SelectMeetTypeListener {
        void selectMeetType(MeetConfigurationDataBean.DataBean.TypeListBean typeListBean);
    }

}
