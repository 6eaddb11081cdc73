/*
 * Connects the fragment's view fields to views in its inflated layout and forwards clicks on eight
 * of them to target.onClick. The constructor looks up each view by ID, casts it to the field's
 * type and assigns it. For the clickable views, it keeps a reference and attaches a debouncing
 * listener. unbind reverses all of this once; a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WalletBankAccountInfoFragment_ViewBinding<T extends WalletBankAccountInfoFragment> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * References to the eight clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131297916;
    private View view2131297917;
    private View view2131300804;
    private View view2131300802;
    private View view2131301320;
    private View view2131300801;
    private View view2131300803;
    private View view2131297540;

    @UiThread
    public WalletBankAccountInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the ID; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_upload_1, "field 'ivUpload1' and method 'onClick'");
        target.ivUpload1 = Utils.castView(view, R.id.iv_upload_1, "field 'ivUpload1'", ImageView.class);
        view2131297916 = view;
        // DebouncingOnClickListener drops clicks until the main thread re-enables it, so a quick
        // double tap does not, for example, start two uploads or two commits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_upload_2, "field 'ivUpload2' and method 'onClick'");
        target.ivUpload2 = Utils.castView(view, R.id.iv_upload_2, "field 'ivUpload2'", ImageView.class);
        view2131297917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views have no click handler, so they are looked up and cast in one call and not
        // kept for unbind.
        target.tvUpload1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_1, "field 'tvUpload1'", TextView.class);
        target.tvUpload2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_2, "field 'tvUpload2'", TextView.class);
        // The EditTexts also receive listeners because they are in the fragment's click list,
        // though onClick does nothing for them.
        view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onClick'");
        target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", EditText.class);
        view2131300804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_card_number, "field 'tvBankCardNumber' and method 'onClick'");
        target.tvBankCardNumber = Utils.castView(view, R.id.tv_bank_card_number, "field 'tvBankCardNumber'", EditText.class);
        view2131300802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_bank, "field 'tvSelectBank' and method 'onClick'");
        target.tvSelectBank = Utils.castView(view, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
        view2131301320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_address, "field 'tvBankAddress' and method 'onClick'");
        target.tvBankAddress = Utils.castView(view, R.id.tv_bank_address, "field 'tvBankAddress'", TextView.class);
        view2131300801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_bank_commit, "field 'tvCommit'", TextView.class);
        view2131300803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The container shown once both card images have file IDs; it has no click handler.
        target.lineBankInfo = Utils.findRequiredViewAsType(source, R.id.line_bank_info, "field 'lineBankInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.info_to_i, "field 'infoToi' and method 'onClick'");
        target.infoToi = Utils.castView(view, R.id.info_to_i, "field 'infoToi'", ImageView.class);
        view2131297540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise hit null fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fragment's fields stops it holding onto views after its layout is gone.
        target.ivUpload1 = null;
        target.ivUpload2 = null;
        target.tvUpload1 = null;
        target.tvUpload2 = null;
        target.tvBankName = null;
        target.tvBankCardNumber = null;
        target.tvSelectBank = null;
        target.tvBankAddress = null;
        target.tvCommit = null;
        target.lineBankInfo = null;
        target.infoToi = null;

        // Each listener captures target, so it is removed before the reference is dropped.
        view2131297916.setOnClickListener(null);
        view2131297916 = null;
        view2131297917.setOnClickListener(null);
        view2131297917 = null;
        view2131300804.setOnClickListener(null);
        view2131300804 = null;
        view2131300802.setOnClickListener(null);
        view2131300802 = null;
        view2131301320.setOnClickListener(null);
        view2131301320 = null;
        view2131300801.setOnClickListener(null);
        view2131300801 = null;
        view2131300803.setOnClickListener(null);
        view2131300803 = null;
        view2131297540.setOnClickListener(null);
        view2131297540 = null;

        // Setting target to null is what makes a later unbind throw.
        this.target = null;
    }
}
