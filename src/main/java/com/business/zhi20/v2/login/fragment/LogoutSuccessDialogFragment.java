/*
 * Bottom-sheet dialog that inflates the account-cancellation success layout and nothing more. It
 * sets no listeners and loads no data, so its view and data hooks are left empty.
 */
package com.business.zhi20.v2.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseBottomSheetDialogFragment;

/**
 * 注销成功
 * */
public class LogoutSuccessDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * The argument bundle is empty, so the fragment carries no state. The factory only follows the
     * usual setArguments pattern.
     */
    public static LogoutSuccessDialogFragment newInstance() {
        Bundle args = new Bundle();
        LogoutSuccessDialogFragment fragment = new LogoutSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dialog_logout_success, container, false);
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }




}
