/*
 * Bottom-anchored six-digit password pad. setView builds a 3-column grid of twelve keys, and each
 * tap writes a digit, deletes one, or cancels, with currentIndex pointing at the last filled box
 * in tvList. A watcher on the sixth box joins all six digits into strPassword, blocks further
 * digits through isCanOnclick and calls the OnPasswordInputFinish listener. setPwsNumber later
 * re-enables input and shows the returned text. isShow stops showDialog and dismiss from acting
 * twice, and dismissing also dismisses the WithdrawalsDialog created in initData.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.AplyPassWordNumberAdapter;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.listener.OnPasswordInputFinish;
import com.example.commonlib.widget.itemDecoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AplyPasswordDialog extends BaseDialog implements View.OnClickListener {
    private static final String TAG = "AplyPasswordDialog";
    @BindView(R.id.gv_keybord)
    RecyclerView recyclerView;
    @BindView(R.id.layout_close)
    RelativeLayout layoutClose;
    @BindView(R.id.tv_forget_pws)
    TextView tvFrogetPws;
    @BindView(R.id.tv_pws_error_number)
    TextView tvPwsErrorNumber;
    @BindViews({R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6})
    TextView tvList[];
    private View view;
    Context context;
    /**
     * -1 means every box is empty; 0 to 5 is the index of the last filled box, so the next digit
     * goes into currentIndex + 1.
     */
    private int currentIndex = -1;//用于记录当前输入密码格位置
    /**
     * Twelve key entries rebuilt by setView; each map holds its label under "name", and the two
     * unlabeled keys get an empty map.
     */
    private ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private FragmentManager fragmentManager;
    /**
     * True from showDialog until dismiss, so a second show with the same tag and a second dismiss
     * are both skipped.
     */
    private boolean isShow;
    private AplyPassWordNumberAdapter edAplyPassWordNumberAdapter;
    private OnPasswordInputFinish onPasswordInputFinish;
    private String contentStr;
    /**
     * Created in initData, and dismissed both with this dialog and by setPwsNumber.
     */
    public WithdrawalsDialog edWithdrawalsDialog;
    /**
     * Holds the six boxes joined together, set just before inputFinish. It outlives the boxes
     * being cleared afterwards, so the listener reads it through getStrPassword.
     */
    private String strPassword;
    /**
     * Gates only the digit keys; delete and the other controls still work while it is false. It
     * becomes false once six digits are in and true again in initData and setPwsNumber.
     */
    public boolean isCanOnclick;
    private ForgetPassword forgetPassword;

    //设置点击密码得到回调接口
    public void setOnPasswordInputFinish(OnPasswordInputFinish onPasswordInputFinish) {
        this.onPasswordInputFinish = onPasswordInputFinish;
    }

    public String getStrPassword() {
        return strPassword;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(BaseDialog.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Stored in the inherited dialog field, which onStart reads to size the window.
        this.dialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        // Every key event that reaches the dialog, not only back, empties the boxes and dismisses;
        // returning false leaves the event unconsumed.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                setPasswordEmpty();
                dismiss();
                return false;
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = dialog.getWindow();
        // Pinned to the bottom edge at full width, with the height following the keypad content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //展示当前dialog
    public void showDialog(Context context, FragmentManager fragmentManager) {
        // Only the first call while hidden shows anything. The context stored here is the one
        // setView uses to build the grid.
        if (!isShow) {
            this.fragmentManager = fragmentManager;
            this.context = context;
            show(fragmentManager, TAG);
            isShow = true;
        }
    }

    @Override
    public void dismiss() {
        // Runs only while shown, so a second call does nothing. It also closes
        // edWithdrawalsDialog, which initData must already have created.
        if (isShow) {
            super.dismiss();
            isShow = false;
            edWithdrawalsDialog.dismiss();
        }
    }

    private void setView() {
        valueList.clear();

        // i runs from 1 to 12. Values 1–9 become positions 0–8 labelled 1–9, and i = 11 becomes
        // position 10 labelled 0. i = 10 and i = 12 leave empty maps at positions 9 and 11, which
        // the click handler treats as cancel and delete.
        for (int i = 1; i < 13; i++) {
            String digit = "";
            Map<String, String> map = new HashMap<>();
            if (i < 10) {
                digit = String.valueOf(i);
                map.put("name", digit);
            } else if (i == 11) {
                digit = String.valueOf(0);
                map.put("name", digit);
            }
            valueList.add(map);
        }

        // Twelve keys in three columns give four rows; the decoration adds a 0.5 dp gap, converted
        // to pixels.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(context, 0.5f), false));
        edAplyPassWordNumberAdapter = new AplyPassWordNumberAdapter(context);
        recyclerView.setAdapter(edAplyPassWordNumberAdapter);
        edAplyPassWordNumberAdapter.setData(valueList);
        edAplyPassWordNumberAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Example: with currentIndex at -1, tapping position 4 moves the index to 0 and
                // writes "5" into the first box. Once currentIndex reaches 5, further digits are
                // ignored.
                if ((position < 11) && (position != 9)) {
                    if (AplyPasswordDialog.this.isCanOnclick) {
                        if (AplyPasswordDialog.this.currentIndex >= -1
                                && AplyPasswordDialog.this.currentIndex < tvList.length - 1) {
                            tvList[++currentIndex].setText(valueList.get(position).get("name"));
                        }
                    }
                } else if (position == 11) {
                    //删除
                    if (AplyPasswordDialog.this.currentIndex - 1 >= -1) {
                        // Clears the last filled box, then steps back. With currentIndex 2, the
                        // third box is emptied and the index becomes 1; at -1 nothing happens.
                        tvList[currentIndex--].setText("");
                    }
                } else if (position == 9) {
                    // Position 9, the unlabeled key left of 0, cancels: it empties the boxes and
                    // dismisses.
                    setPasswordEmpty();
                    dismiss();
                }
            }

            @Override
            public void onItemClick(int position, View itemView) {

            }
        });

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_aply_password_layout, container, false);
        return view;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Re-enables the digit keys each time the view is built, since a finished entry leaves
        // them blocked.
        isCanOnclick = true;
        edWithdrawalsDialog = new WithdrawalsDialog();
        // Only content passed to setAplyContent before this point reaches the withdrawal dialog.
        edWithdrawalsDialog.setContentStr(contentStr);
        //关闭按钮
        layoutClose.setOnClickListener(this);
        //忘记密码
        tvFrogetPws.setOnClickListener(this);
        //错误信息提示
        tvPwsErrorNumber.setOnClickListener(this);
        //监听输入密码
        setOnFinishInput();
        // setView uses the context stored by showDialog, so the dialog is expected to be shown
        // through showDialog.
        setView();
    }

    @Override
    @OnClick({R.id.layout_close, R.id.tv_forget_pws, R.id.tv_pws_error_number})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_close:
                setPasswordEmpty();
                dismiss();
                break;
            case R.id.tv_forget_pws:
                // Relies on setForgetPassword having been called first.
                forgetPassword.setForgetPassword();
                dismiss();
                break;
            case R.id.tv_pws_error_number:

                // Tapping the error text shown by setPwsNumber clears the entry and closes the
                // dialog.
                setPasswordEmpty();
                dismiss();
                break;
        }
    }

    //初始化密码
    public void setPasswordEmpty() {
        // Leaves every box empty and currentIndex at -1, ready for a fresh entry.
        for (int i = 0; i < tvList.length; i++) {
            tvList[i].setText("");
            currentIndex = -1;
        }
    }

    //忘记密码回调
    public interface ForgetPassword {
        void setForgetPassword();
    }

    public void setForgetPassword(ForgetPassword forgetPassword) {
        this.forgetPassword = forgetPassword;
    }

    //监听输入框事件
    public void setOnFinishInput() {
        // Nothing is watched until the views are bound.
        if (tvList[5] == null) {
            return;
        }
        tvList[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires when the sixth box gets its digit. Clearing it back to "" through
                // setPasswordEmpty re-enters here with length 0 and does nothing.
                if (editable.toString().length() == 1) {
                    isCanOnclick = false;
                    strPassword = "";
                    for (int i = 0; i < 6; i++) {
                        strPassword = strPassword + tvList[i].getText().toString().trim();
                    }
                    // inputFinish runs before the boxes are cleared, so getStrPassword already
                    // works inside the callback. With no listener set, the six digits stay on
                    // screen.
                    if (onPasswordInputFinish != null) {
                        onPasswordInputFinish.inputFinish();
                        setPasswordEmpty();
                    }
                    return;
                }
            }
        });
    }

    public void setAplyContent(String content) {
         this.contentStr = content;
    }

    /**
     * Re-enables the digit keys, shows the given text under the boxes and closes the withdrawal
     * dialog. The views must already be bound, since tvPwsErrorNumber is used directly.
     */
    public void setPwsNumber(String number) {
        isCanOnclick = true;
        tvPwsErrorNumber.setVisibility(View.VISIBLE);
        tvPwsErrorNumber.setText(number);
        edWithdrawalsDialog.dismiss();
    }

}
