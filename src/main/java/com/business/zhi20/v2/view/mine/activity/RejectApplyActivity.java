/*
 * Screen for entering a rejection reason. It sets the page title and watches the reason field to
 * update a character counter and the commit button's opacity. Its back control closes the screen.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;

public class RejectApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.edit_reject)
    EditText editReject;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_reject_num)
    TextView tvRejectNum;


    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("拒绝理由");

        // The counter only changes on edits, so before the first change the label shows whatever
        // text the layout gives it.
        editReject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows "0/150" at half opacity. Otherwise the count is the string
                // length: for example, "abc" gives "3/150". Nothing in this code caps the length
                // at 150, and changing alpha alters only the appearance, not whether the button is
                // enabled.
                if (s.toString().isEmpty()) {
                    btnCommit.setAlpha(0.5f);
                    tvRejectNum.setText("0/150");
                } else {
                    btnCommit.setAlpha(1f);
                    tvRejectNum.setText(s.toString().length() + "/" + 150);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_title, R.id.btn_commit})
    public void onClick(View v) {
        // tv_title and btn_commit are routed here as well but match no case, so only the back
        // control has an effect.
        switch (v.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_reject_apply);
    }

}
