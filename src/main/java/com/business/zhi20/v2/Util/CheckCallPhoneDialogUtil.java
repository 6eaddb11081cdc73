/*
 * Opens the phone dialer prefilled with a number, or shows a short toast when the number is empty.
 * A single shared instance is reached through getInstance, and check hands the context and number
 * to intentPhone.
 */
package com.business.zhi20.v2.Util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.example.commonlib.commonutil.Util;

import java.lang.ref.WeakReference;

public class CheckCallPhoneDialogUtil {

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes that creation thread-safe.
     */
    public static CheckCallPhoneDialogUtil getInstance() {
        return CheckCallPhoneDialogUtilInstance.INSTANCE;
    }

    private static class CheckCallPhoneDialogUtilInstance {
        private static final CheckCallPhoneDialogUtil INSTANCE = new CheckCallPhoneDialogUtil();
    }

    /**
     * Returns true exactly when the permission is granted.
     */
    private boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    @SuppressLint("CheckResult")
    public void check(Context context, String phone) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        Context mContext = weakReference.get();
        intentPhone(mContext, phone);
    }

    private void intentPhone(Context context, String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // ACTION_DIAL only opens the dialer with the number filled in, e.g. "10086" becomes
            // "tel:10086"; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            context.startActivity(intent);
        } else {
            Util.showTextBToast(context, "电话号码未找到",false);
        }
    }
}
