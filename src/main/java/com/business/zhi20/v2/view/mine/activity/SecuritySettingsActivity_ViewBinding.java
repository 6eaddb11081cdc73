/*
 * Connects SecuritySettingsActivity to its inflated layout for ButterKnife. The constructor finds
 * each required view under the given root, casts it to its field type and stores it in the target.
 * For the six clickable views it also attaches a debouncing listener that forwards to the target's
 * onClick, and it keeps each of those views in a field. unbind clears the target's fields, removes
 * those listeners and clears target, so a second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * Generic over the activity type, so a subclass of SecuritySettingsActivity can use the same
 * binding.
 */
public class SecuritySettingsActivity_ViewBinding<T extends SecuritySettingsActivity> implements Unbinder {
    /**
     * Set from construction until unbind; unbind checks it to detect a repeated call.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener without looking the view up again;
     * the five view fields below serve the same purpose.
     */
    private View viewRltBack;

    private View viewLineSecurityLoginPassword;

    private View viewLineSecurityLogout;

    private View viewLineSecurityTransactionPassword;

    private View viewLineBindPhone;

    private View viewLineSettingInventoryRefund;

    @UiThread
    public SecuritySettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This id comes from the common library's R imported above, matching the activity's own
        // binding; the other ids use the app's R by its full name.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        viewRltBack = view;
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a double tap does not start a child screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Title, phone number and process text are found and cast in one call and get no listener,
        // because onClick does not handle them.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_security_login_password, "field 'linSecurityLoginPassword' and method 'onClick'");
        target.linSecurityLoginPassword = Utils.castView(view, com.business.zhi20.v2.R.id.line_security_login_password, "field 'linSecurityLoginPassword'", LinearLayout.class);
        viewLineSecurityLoginPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_security_transaction_password, "field 'lineSecurityTransactionPassWord' and method 'onClick'");
        target.lineSecurityTransactionPassWord = Utils.castView(view, com.business.zhi20.v2.R.id.line_security_transaction_password, "field 'lineSecurityTransactionPassWord'", LinearLayout.class);
        viewLineSecurityTransactionPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_bind_phone, "field 'lineBindPhone' and method 'onClick'");
        target.lineBindPhone = Utils.castView(view, com.business.zhi20.v2.R.id.line_bind_phone, "field 'lineBindPhone'", LinearLayout.class);
        viewLineBindPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_security_logout, "field 'line_security_logout' and method 'onClick'");
        target.line_security_logout = Utils.castView(view, com.business.zhi20.v2.R.id.line_security_logout, "field 'line_security_logout'", RelativeLayout.class);
        viewLineSecurityLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_setting_inventory_refund, "field 'lineSettingInventoryRefund' and method 'onClick'");
        target.lineSettingInventoryRefund = Utils.castView(view, com.business.zhi20.v2.R.id.line_setting_inventory_refund, "field 'lineSettingInventoryRefund'", LinearLayout.class);
        viewLineSettingInventoryRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_process = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_process, "field 'tv_process'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this rejects clearing the bindings
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rltBack = null;
        target.tvTitle = null;
        target.linSecurityLoginPassword = null;
        target.lineSecurityTransactionPassWord = null;
        target.lineBindPhone = null;
        target.line_security_logout = null;
        target.tvPhoneNumber = null;
        target.lineSettingInventoryRefund = null;
        target.tv_process = null;

        // Removing the listeners drops the anonymous classes' references to target, so these views
        // no longer reach the activity through them.
        viewRltBack.setOnClickListener(null);
        viewRltBack = null;
        viewLineSecurityLoginPassword.setOnClickListener(null);
        viewLineSecurityLoginPassword = null;
        viewLineSecurityTransactionPassword.setOnClickListener(null);
        viewLineSecurityTransactionPassword = null;
        viewLineBindPhone.setOnClickListener(null);
        viewLineBindPhone = null;
        viewLineSecurityLogout.setOnClickListener(null);
        viewLineSecurityLogout = null;
        viewLineSettingInventoryRefund.setOnClickListener(null);
        viewLineSettingInventoryRefund = null;

        // Set last, so the null check at the start throws if unbind is called again.
        this.target = null;
    }
}
