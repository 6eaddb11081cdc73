/*
 * Shows a bottom-docked keypad for a six-digit payment password as a dialog fragment. Key presses
 * from onClick flow into addData and removeData, which edit the shared StringBuilder and then
 * redraw the dots through setPassword and the highlighted box through setBgPwd. When the sixth
 * digit arrives, the registered OnResultPayPassword receives the whole string and the dialog
 * closes. The builder is only created in onViewCreated, so the input methods must not run before
 * the view exists.
 */
package com.business.zhi20.v2.view.convergePay.payManage.dialog;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.DialogBankPayKeyboardBinding;
import com.example.commonlib.widget.routermanager.RouterManager;

public class BakPayKeyboardDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Digits typed so far; its length, from 0 to 6, drives every redraw.
     */
    private StringBuilder sbr;
    private DialogBankPayKeyboardBinding binding;
    private OnResultPayPassword onResultPayPassword;

    /**
     * Creates the dialog, stores the tips text in its arguments and shows it at once, so the
     * result listener is set on the returned instance afterwards.
     */
    public static BakPayKeyboardDialog getInstance(FragmentManager fragmentManager, String tips) {
        BakPayKeyboardDialog fragment = new BakPayKeyboardDialog();
        Bundle bundle = new Bundle();
        bundle.putString("tips", tips);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, BakPayKeyboardDialog.class.getSimpleName());
        return fragment;
    }

    public void addData(String data) {
        // A seventh key press is ignored, so the string never exceeds six digits.
        if (sbr.length() == 6) {
            return;
        }
        sbr.append(data);
        setPassword(sbr.length(), binding.ivPas1, binding.ivPas2, binding.ivPas3, binding.ivPas4, binding.ivPas5, binding.ivPas6);
        setBgPwd(sbr.length());
        // The dialog closes only when a listener is set; without one the six dots stay shown and
        // further digits are ignored.
        if (sbr.length() == 6) {
            if (onResultPayPassword != null) {
                onResultPayPassword.resultPayPassword(sbr.toString());
                dismiss();
            }
        }
    }

    /**
     * Receives the six-digit string once per completed entry, just before the dialog is dismissed.
     */
    public interface OnResultPayPassword {
        void resultPayPassword(String password);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvKey1) {
            addData("1");
        } else if (v == binding.tvKey2) {
            addData("2");
        } else if (v == binding.tvKey3) {
            addData("3");
        } else if (v == binding.tvKey4) {
            addData("4");
        } else if (v == binding.tvKey5) {
            addData("5");
        } else if (v == binding.tvKey6) {
            addData("6");
        } else if (v == binding.tvKey7) {
            addData("7");
        } else if (v == binding.tvKey8) {
            addData("8");
        } else if (v == binding.tvKey9) {
            addData("9");
        } else if (v == binding.tvKey0) {
            addData("0");
        } else if (v == binding.frameKeyBack) {
            removeData();
        } else if (v == binding.ivPayBack) {
            dismiss();
        } else if (v == binding.tvForgetPws) {
            // Opens the payment-password route from the host activity, passing 1234 as the request
            // code; the dialog itself stays open.
            RouterManager.routerJump("/ck/SetPaymentPwdActivity", getActivity(), 1234);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Fullscreen and no-title are applied here, before the dialog receives its content view,
        // since window features cannot be requested after that.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_bank_pay_keyboard, container, false);
        // The binding is kept so onClick can match the clicked view against its fields by
        // identity.
        binding = (DialogBankPayKeyboardBinding) DataBindingUtil.bind(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // 去掉dialog默认的padding
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 宽度铺满，停靠在底部
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sbr = new StringBuilder();
        setClickListener(binding.tvKey0, binding.tvKey1, binding.tvKey2, binding.tvKey3, binding.tvKey4, binding.tvKey5, binding.tvKey6, binding.tvKey7, binding
          .tvKey8, binding.tvKey9, binding.frameKeyBack,binding.ivPayBack,binding.tvForgetPws);
        // Tips are read from the arguments written by getInstance.
        setTips(getArguments().getString("tips"));
    }

    public void removeData() {
        // Backspace on an empty entry does nothing.
        if (sbr.length() == 0) {
            return;
        }
        sbr.deleteCharAt(sbr.length() - 1);
        setPassword(sbr.length(), binding.ivPas1, binding.ivPas2, binding.ivPas3, binding.ivPas4, binding.ivPas5, binding.ivPas6);
        setBgPwd(sbr.length());
    }

    /**
     * Resets all six boxes to the normal background, then highlights the box whose position equals
     * the digit count; for example three digits highlight the third box, and zero also highlights
     * the first. Counts outside 0 to 6 leave every box unhighlighted.
     */
    public void setBgPwd(int index) {
        binding.flP1.setBackgroundResource(R.drawable.bg_diet_calendar9);
        binding.flP2.setBackgroundResource(R.drawable.bg_diet_calendar9);
        binding.flP3.setBackgroundResource(R.drawable.bg_diet_calendar9);
        binding.flP4.setBackgroundResource(R.drawable.bg_diet_calendar9);
        binding.flP5.setBackgroundResource(R.drawable.bg_diet_calendar9);
        binding.flP6.setBackgroundResource(R.drawable.bg_diet_calendar9);

        FrameLayout frameLayout = null;
        switch (index) {
            case 0:
            case 1:
                frameLayout = binding.flP1;
                break;
            case 2:
                frameLayout = binding.flP2;
                break;
            case 3:
                frameLayout = binding.flP3;
                break;
            case 4:
                frameLayout = binding.flP4;
                break;
            case 5:
                frameLayout = binding.flP5;
                break;
            case 6:
                frameLayout = binding.flP6;
                break;
            default:
                return;
        }
        frameLayout.setBackgroundResource(R.drawable.bg_diet_calendar10);
    }

    public void setClickListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public void setOnResultPayPassword(OnResultPayPassword onResultPayPassword) {
        this.onResultPayPassword = onResultPayPassword;
    }

    /**
     * img must hold at least six views; index 2, for example, puts the dot on the first two and
     * clears images three to six with resource 0.
     */
    public void setPassword(int index, ImageView... img) {
        for (int i = 1; i < 7; i++) {
            if (index >= i) {
                img[i - 1].setImageResource(R.drawable.shape_pay_keyboard_dot);
            } else {
                img[i - 1].setImageResource(0);
            }
        }
    }

    public void setTips(String tips) {
        // With null or empty tips nothing changes, so the tips view keeps its layout state.
        if (TextUtils.isEmpty(tips)) return;
        binding.tipsContent.setVisibility(View.VISIBLE);
        binding.tipsContent.setText(tips);
        // Tips containing "验证身份" switch the dialog to the title "解绑银行卡" and center the text.
        if(tips.contains("验证身份")){
            binding.tipsContent.setGravity(Gravity.CENTER);
            binding.titleTv.setText("解绑银行卡");
        }
    }
}
