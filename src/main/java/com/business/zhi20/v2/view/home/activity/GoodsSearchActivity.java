/*
 * Search screen: pressing the keyboard's search action in the input field hides the keyboard and
 * hands non-empty text to a results fragment shown in frame_layout. The first search creates and
 * attaches the fragment, and later searches reuse it. The cancel button closes the screen.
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
import com.business.zhi20.v2.view.home.fragment.GoodsSearchFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    @BindView(R.id.ed_input)
    EditText edInput;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Null until the first search. It then decides whether to attach a new fragment or reuse the
     * existing one.
     */
    GoodsSearchFragment searchFragment;


    /**
     * On the first call the fragment is created with the query and replaces whatever is in
     * frame_layout. After that each query goes straight to the existing fragment's search method.
     */
    private void search(String text) {
        if (searchFragment == null) {
            searchFragment = GoodsSearchFragment.newInstance(text);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.frame_layout, searchFragment)
                    .commit();
        } else {
            searchFragment.search(text);
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(this);
        edInput.setOnEditorActionListener(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_goods_search);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initListener();
    }

    /**
     * Only tvCancel is registered with this listener, so any click here closes the activity.
     */
    @Override
    public void onClick(View view) {
        finish();
    }


    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {

        // Returns true for the search action even when the text is empty, which consumes the key.
        // For example, empty input searches nothing but still returns true. Other actions return
        // false and keep default editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String msg = textView.getText().toString();
            if (!TextUtils.isEmpty(msg)) {
                Util.hideKeyBoard(edInput);
                //搜索操作
                search(msg);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
