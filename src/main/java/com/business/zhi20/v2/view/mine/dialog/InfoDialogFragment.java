/*
 * Bottom-sheet dialog that shows the text passed in its arguments on the tv_confirm view and
 * dismisses itself when that view is tapped.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseBottomSheetDialogFragment;

public class InfoDialogFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    public static final String KEY_CONTENT = "KEY_CONTENT";
    private String content = null;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated view is returned unattached and the caller
        // decides where it goes.
        return inflater.inflate(R.layout.dialog_info, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(View container, Bundle savedInstanceState) {
        // Arguments must be set before showing. The text is read under KEY_CONTENT and
        // defaults to empty.
        Bundle bundle = getArguments();
        content = bundle.getString(KEY_CONTENT, "");
        // The same view both shows the text and closes the sheet, through onClick below.
        container.findViewById(R.id.tv_confirm).setOnClickListener(this);
        ((TextView) container.findViewById(R.id.tv_confirm)).setText(content);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
