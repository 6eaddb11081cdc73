/*
 * A plain Dialog; the one-argument constructor passes theme 0, so Dialog applies its default
 * theme.
 */
package com.example.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

public class InfoDialog extends Dialog {

     public InfoDialog(@NonNull Context context) {
          this(context, 0);
     }

     public InfoDialog(@NonNull Context context, int themeResId) {
          super(context, themeResId);
     }

}
