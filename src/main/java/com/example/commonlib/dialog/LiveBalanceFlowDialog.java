/*
 * A full-screen dialog fragment that lists trading record types and reports the row the user taps.
 * getInstance puts the list into the fragment arguments under "list" and shows the dialog.
 * initData copies those arguments into the list field and gives it to a TranRecordAdapter, with
 * this dialog as the item listener. Tapping a row passes its position, key and value to the
 * UpdateTranRecord callback and then closes the dialog, while the tv_all view only closes it. The
 * callback must be set through setUpdateTranRecord before any row is tapped.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.dialog.adapter.TranRecordAdapter;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;

public class LiveBalanceFlowDialog extends BaseDialog implements OnItemClickListener {

    /**
     * Filled once from the arguments and shared with the adapter, so an adapter position indexes
     * the same entry here in onItemClick.
     */
    private ArrayList<TradingRecordTypeListbean.DataBean> list = new ArrayList<>();

    private UpdateTranRecord updateTranRecord;

    @BindView(R2.id.tran_recycler)
    RecyclerView tranRecycler;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fully transparent background (alpha 0), so only the inflated layout draws over the
        // full-screen theme.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        return inflater.inflate(R.layout.dialog_transaction_record_select, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ArrayList<TradingRecordTypeListbean.DataBean> listbeans = bundle.getParcelableArrayList("list");
            list.addAll(listbeans);
        }
        // The recycler field must already be bound when this runs, or the layout manager and
        // adapter calls below fail.
        TranRecordAdapter recordAdapter = new TranRecordAdapter(getActivity(), list);
        recordAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        tranRecycler.setLayoutManager(layoutManager);
        tranRecycler.setAdapter(recordAdapter);
    }

    @OnClick({R2.id.tv_all})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tv_all) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The key and val are read from the entry at the adapter's position, and the callback runs
        // before dismiss.
        updateTranRecord.updateTranRecord(position, list.get(position).getKey(), list.get(position).getVal());
        dismiss();
    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style has to be set before super builds the dialog, because the theme is read when
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Stored in the inherited dialog field, which onStart later reads to set the window
        // animations.
        dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static LiveBalanceFlowDialog getInstance(FragmentManager fragmentManager, ArrayList<TradingRecordTypeListbean.DataBean> list) {
        LiveBalanceFlowDialog flowDialog = new LiveBalanceFlowDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        flowDialog.setArguments(bundle);
        // Shows at once, tagged with the class's simple name, and returns the instance so the
        // caller can register the callback on it.
        flowDialog.show(fragmentManager, LiveBalanceFlowDialog.class.getSimpleName());
        return flowDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart because the dialog window exists by this point.
        dialog.getWindow().setWindowAnimations(R.style.CommonDialogAnim);
    }

    public interface UpdateTranRecord {
        void updateTranRecord(int position, int key, String val);
    }

    public void setUpdateTranRecord(UpdateTranRecord UpdateTranRecord) {
        updateTranRecord = UpdateTranRecord;
    }
}
