/*
 * Search screen: pressing the keyboard's search action with non-empty text runs a query, and the
 * cancel button closes the screen. The first query creates ServiceManagerSearchFragment with that
 * text and puts it in frame_layout. Later queries go to the same fragment's search method instead
 * of replacing it.
 */
package com.business.zhi20.v2.view.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.fragment.ServiceManagerSearchFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;

public class ServiceManagerSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    ServiceManagerSearchFragment searchFragment;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_service_manager_search);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initListener();
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        edInput.setOnEditorActionListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only tvCancel registers this listener, so every click here finishes the activity.
        finish();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed even with empty text. Nothing is searched then, and the
        // keyboard stays open. Other actions return false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String input = v.getText().toString();
            if (!TextUtils.isEmpty(input)) {
                Util.hideKeyBoard(edInput);
                search(input);
            }
            return true;
        }
        return false;
    }

    private void search(String input) {
        // The fragment reference is kept, so only the first search commits a transaction. Later
        // ones reuse the fragment already shown.
        if (searchFragment == null) {
            searchFragment = ServiceManagerSearchFragment.newInstance(input);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, searchFragment).commit();
        } else {
            searchFragment.search(input);
        }
    }

}
