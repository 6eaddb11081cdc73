/*
 * Keeps one loading dialog bound to one context and shows it on request. Both showProgressDialog
 * overloads go through setLoadDialog, which builds the dialog lazily. It also rebuilds the dialog
 * whenever a different context is passed in.
 */
package com.example.commonlib.aliyunoss;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.example.commonlib.dialog.LoadingDialog;

public class PrograssbarUtilis {
    private Context mContext;
    private LoadingDialog myPrograssbar;

    private void setLoadDialog(Context context, String text) {
        if (context == null) {
            return;
        }
        if (mContext == null) {
            mContext = context;
        }
        // Before switching contexts, the dialog built for the previous context is dismissed. The
        // field is then cleared so that a new dialog is built for the new context.
        if (context != mContext) {
            dismissProgressDialog();
            this.mContext = context;
            myPrograssbar = null;
        }
        try {
            if (myPrograssbar == null) {
                // A context that is not an AppCompatActivity fails this cast. The empty catch
                // swallows that failure, so nothing is shown.
                myPrograssbar = new LoadingDialog((AppCompatActivity) mContext);
                // The message is set only when the dialog is built. A later call with the same
                // context and different text keeps the old message.
                myPrograssbar.setMessage(text);
            }
            showLoading();
        }catch (Exception e){

        }

    }

    public void dismissProgressDialog() {
        Dialog myPrograssbar = this.myPrograssbar;
        if (myPrograssbar != null && myPrograssbar.isShowing()) {
            try {
                this.myPrograssbar.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a dialog already built by showProgressDialog, since myPrograssbar is dereferenced
     * without a check.
     */
    public void showLoading() {
        if (!myPrograssbar.isShowing()) {
            myPrograssbar.show();
        }
    }

    public void showProgressDialog(Context context) {
        setLoadDialog(context, "上传中，请稍侯...");
    }

    public void showProgressDialog(Context context, String text) {
        setLoadDialog(context, text);
    }


}
