/*
 * A dialog that lists two ticket sale modes, online and offline, in a RecyclerView, with the entry
 * matching the constructor's is_off_line pre-selected. On confirm it reads the selected entry from
 * the list and checks that a mode is chosen. It then dismisses and passes the button type and the
 * mode to btnOnClickEvent. Cancel dismisses and passes the current mode unchanged.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseSecondDialog;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.TicketTypeAdapter;
import com.example.commonlib.httplib.bean.beanresponse.TicketTypeBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class TicketTypeDialog extends BaseSecondDialog {
    private static final String TAG = "TicketTypeDialog";
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private TicketTypeAdapter ticketTypeAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 点击对话框按钮事件 ;
     */
    private BtnOnClickEvent<Integer> btnOnClickEvent;

    private List<TicketTypeBean> typeBeanList = new ArrayList<>();

    /**
     * is_off_line 0 线上出售 1线下售票
     */
    private int is_off_line = -1;

    @SuppressLint("ValidFragment")
    public TicketTypeDialog(int is_off_line) {
        this.is_off_line = is_off_line;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_ticket_type_layout, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 配置数据;
        initData();
        // 初始化列表;
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ticketTypeAdapter = new TicketTypeAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(ticketTypeAdapter);
        ticketTypeAdapter.setData(typeBeanList);
    }

    private void initData() {
        // The third argument marks an entry as selected when its mode matches is_off_line; with
        // -1, neither entry starts selected.
        typeBeanList.add(new TicketTypeBean("线上售票", 0, is_off_line == 0, "选择线上售票，管理员审核通过后，将会在系统内自动创建沙龙门票的购买链接，所得收入将进入钱包余额中。"));
        typeBeanList.add(new TicketTypeBean("线下售票", 1, is_off_line == 1, "选择线下售票，管理员审核通过后，系统将不会创建购买链接，服务商可线下完成售票 。"));

    }

    @Override
    protected String getDialogTag() {
        return TAG;
    }

    @OnClick({R2.id.tv_dialog_cancel, R2.id.tv_dialog_ok})
    public void onClick(View view) {
        // 1 means cancel and 2 means confirm; clicks from any other id are ignored.
        int btnType;
        if (view.getId() == R.id.tv_dialog_cancel) {
            btnType = 1;
        } else if (view.getId() == R.id.tv_dialog_ok) {
            btnType = 2;
        } else {
            return;
        }
        btnOnClick(btnType);
    }

    /**
     * 按钮点击事件
     *
     * @param type 1.取消 2.确定
     */
    private void btnOnClick(int type) {
        if (type == 2) {
            // Takes the mode of the last selected entry; if none is selected, is_off_line keeps
            // its previous value.
            for (int i = 0; i < typeBeanList.size(); i++) {
                if (typeBeanList.get(i).isSelect()) {
                    is_off_line = typeBeanList.get(i).getIs_off_line();
                }
            }
            // Example: built with -1 and nothing selected, confirm shows a toast and the dialog
            // stays open.
            if (is_off_line == -1) {
                Util.showTextBToast2(App.INSTANCE, "请选择售票方式");
                return;
            }
        }
        // The dialog is dismissed before the callback runs; on cancel the callback receives
        // whatever is_off_line currently holds.
        dismiss();
        if (btnOnClickEvent != null) {
            btnOnClickEvent.btnOnClick(type, is_off_line);
        }
    }

    // -----------------------------------链式调用
    // -------------------------------------------------------------

    /**
     * 点击事件 int: 1.取消 2.确定
     */
    @Override
    public TicketTypeDialog setBtnOnClickEvent(BtnOnClickEvent btnOnClickEvent) {
        this.btnOnClickEvent = btnOnClickEvent;
        return this;
    }
}
