/*
 * A dialog that collects a suggestion text and sends it to the server together with an id.
 * getInstance stores the id in the arguments and shows the dialog, and initData copies the id into
 * id_2. The confirm button runs getData, which rejects empty text and otherwise starts a request.
 * On success the input form is hidden and a second panel is shown; on failure a message is
 * displayed. The request is held in a CompositeDisposable that is cleared when the view is
 * destroyed. onStart widens the window to the display width.
 */
package com.example.commonlib.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.commonlib.R;
import com.example.commonlib.R2;
import com.example.commonlib.base.BaseDialog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class SuggestionsDialog extends BaseDialog {

    @BindView(R2.id.tv_suggestions_title)
    TextView tvSuggestionsTitle;
    @BindView(R2.id.edit_suggestion)
    EditText editSuggestion;
    @BindView(R2.id.tv_cancel)
    TextView tvCancel;
    @BindView(R2.id.tv_ok)
    TextView tvOK;
    @BindView(R2.id.view_line_1)
    View viewLine;
    @BindView(R2.id.line_suggestion_one)
    LinearLayout lineSuggestionOne;
    @BindView(R2.id.line_suggestion_two)
    LinearLayout lineSuggestionTwo;
    /**
     * Stays 0 when no arguments were supplied.
     */
    private int id_2;
    /**
     * clear, unlike dispose, leaves this container usable, so requests can be added again if the
     * view is created anew.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_suggestions, container, false);

    }

    /**
     * 创建对话框并显示
     */
    public static SuggestionsDialog getInstance(FragmentManager manager, int id) {
        SuggestionsDialog suggestionsDialog = new SuggestionsDialog();
        Bundle bundle = new Bundle();
        // Passing the id in the arguments lets it survive the fragment being recreated, unlike a
        // plain field.
        bundle.putInt("id", id);
        suggestionsDialog.setArguments(bundle);
        // show commits a fragment transaction that runs later, so the views are not yet bound when
        // this method returns.
        suggestionsDialog.show(manager, SuggestionsDialog.class.getSimpleName());
        return suggestionsDialog;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            id_2 = getArguments().getInt("id");
        }
    }
    /**
     * The subscription below is kept and cleared when the view is destroyed.
     */
    @SuppressLint("CheckResult")
    public void getData() {
        // The text is trimmed, so input made only of whitespace counts as empty: it shows a toast
        // and sends no request.
        String content = editSuggestion.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Util.showTextBToast2(getActivity(),
                    getString(R.string.please_enter_the_content));
            return;
        }
        disposables.add(RetrofitManager.build(getActivity()).sendSuggestions(id_2, content)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        // A true status hides the title, the input, the divider and the first
                        // button row, then shows the second panel; the dialog stays open.
                        if (basisAccountBean.isStatus()) {
                            tvSuggestionsTitle.setVisibility(View.GONE);
                            editSuggestion.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            lineSuggestionOne.setVisibility(View.GONE);
                            lineSuggestionTwo.setVisibility(View.VISIBLE);
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error shows a fixed failure toast no matter what the cause was.
                        Util.showTextBToast(getActivity(), getString(R.string.commite_feedback_faired), false);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing before super stops a late response from touching the view fields of a destroyed
        // view.
        disposables.clear();
        super.onDestroyView();
    }

    @OnClick({R2.id.tv_ok, R2.id.tv_cancel})
    public void onClick(View view) {
        // Cancel dismisses the dialog, and OK only submits; a successful submit does not close the
        // dialog here.
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            getData();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The frameless style has to be set before super.onCreateDialog creates the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.base_dialog_stytle);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = getActivity();
        Window window = getDialog().getWindow();
        // Skipped when the fragment is detached or has no window. Otherwise the width is set to
        // the display width in pixels and the current height is kept.
        if (null != activity && window != null) {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = window.getAttributes();
            window.setLayout((int) (dm.widthPixels), params.height);
        }
    }

}
