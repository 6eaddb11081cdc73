/*
 * Overlays a page with one of several status screens: network failure, empty data, no bank card,
 * load error, empty search, or a loading spinner. init inflates the layout into this frame and
 * wires the single button to onClick. showStatusPage makes the view visible, switches which icon,
 * text, button and progress bar appear, and records the status in type. onClick reads type to
 * decide whether to switch to the loading screen before handing the click and type to the
 * registered listener. hideStatusPage removes the view from layout.
 */
package com.example.commonlib.widget.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.commonlib.R;

/**
 * <p>描述：界面状态view</p>
 */
public class PageStatusView extends FrameLayout implements View.OnClickListener {
    /**
     * Status codes accepted by showStatusPage and passed back through BtnOnClickListener.
     */
    public static final int NO_NETWORK = 1;
    public static final int NO_DATA = 2;
    public static final int NO_BANK = 3;
    public static final int LOADING = 4;
    public static final int ERROR_LOADING = 5;
    public static final int NO_SEARCH_CONTENT = 6;
    private LinearLayout pageBg;
    private ImageView ivStatus;
    private TextView tvStatus;
    private Button btnStatus;
    private ProgressBar progress;
    /**
     * Last status set by showStatusPage; it is 0 until the first call, which matches no code, and
     * LOADING leaves it unchanged.
     */
    public int type;

    public PageStatusView(@NonNull Context context) {
        this(context, null);
    }

    public PageStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot is true, so the inflated children are added to this frame and the returned
        // view is this frame itself.
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.base_page_status, this, true);
        ivStatus = convertView.findViewById(R.id.iv_status);
        tvStatus = convertView.findViewById(R.id.tv_status);
        btnStatus = convertView.findViewById(R.id.btn_status);
        progress = convertView.findViewById(R.id.progress);
        pageBg = convertView.findViewById(R.id.page_bg);
        btnStatus.setOnClickListener(this);
    }

    /**
     * Shows or hides only the icon and message; each case sets the button and progress bar
     * separately.
     */
    private void visibilityView(int visibility) {
        ivStatus.setVisibility(visibility);
        tvStatus.setVisibility(visibility);
    }

    /**
     * 根据输入框的输入情况设置按钮状态
     */
    public void editToBtnBg(final EditText edit, final Button button) {
        // Dims the button before any text arrives; the watcher below sets alpha to 1 once the
        // field holds at least one character and back to 0.5 when it is emptied. Only alpha
        // changes, and each call adds another watcher to the field.
        button.setAlpha(0.5f);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().length() > 0) {
                    button.setAlpha(1f);
                } else {
                    button.setAlpha(0.5f);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 隐藏页面状态页
     */
    public void hideStatusPage() {
        setVisibility(View.GONE);
    }

    public void setTipImg(int drawable) {
        ivStatus.setImageDrawable(getContext().getDrawable(drawable));
    }

    public void setTipText(String text) {
        tvStatus.setText(text);
    }

    @Override
    public void onClick(View view) {
        // After a retry from NO_NETWORK or ERROR_LOADING the view switches to the spinner, but
        // LOADING does not overwrite type, so the listener still receives the original code, for
        // example NO_NETWORK.
        if (type == NO_NETWORK || type == ERROR_LOADING)
            showStatusPage(LOADING);
        if (btnOnClickListener != null)
            btnOnClickListener.btnClick(view, type);
    }

    /**
     * 设置透明背景
     */
    public void setBgTransparentColor() {
        pageBg.setBackgroundColor(Color.TRANSPARENT);
    }

    public interface BtnOnClickListener {
        void btnClick(View view, int type);
    }

    private BtnOnClickListener btnOnClickListener;

    public void setBtnOnClickListener(BtnOnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
    }

    public void showStatusPage(int statusType) {
        setVisibility(View.VISIBLE);
        // Each status starts from a transparent background; only LOADING paints it white, so the
        // spinner covers the page underneath.
        pageBg.setBackgroundColor(Color.TRANSPARENT);
        // A code outside the six constants leaves the view visible, with the previous children and
        // type unchanged.
        switch (statusType) {
            case NO_NETWORK:
                type = NO_NETWORK;
                visibilityView(View.VISIBLE);
                btnStatus.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_status_net_error));
                tvStatus.setText(R.string.network_shibai);
                btnStatus.setText(getContext().getString(R.string.now_refresh));
                break;
            // The spinner replaces the icon, text and button; type is not updated here, so onClick
            // and the listener keep seeing the status shown before loading.
            case LOADING:
                pageBg.setBackgroundColor(Color.WHITE);
                btnStatus.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                visibilityView(View.GONE);
                break;
            case NO_DATA:
                type = NO_DATA;
                visibilityView(View.VISIBLE);
                btnStatus.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_status_empty));
                tvStatus.setText(getContext().getString(R.string.temporarily_no_data));
                break;
            case NO_BANK:
                type = NO_BANK;
                visibilityView(View.VISIBLE);
                btnStatus.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.zhi_no_bank_card));
                tvStatus.setText(R.string.no_bank_card);
                btnStatus.setText(R.string.add_bank_tips);
                break;
            case ERROR_LOADING:
                type = ERROR_LOADING;
                visibilityView(View.VISIBLE);
                btnStatus.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_status_empty));
                tvStatus.setText(R.string.load_data_error);
                btnStatus.setText(getContext().getString(R.string.now_refresh));
                break;
            case NO_SEARCH_CONTENT:
                type = NO_SEARCH_CONTENT;
                visibilityView(View.VISIBLE);
                btnStatus.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getContext().getDrawable(R.mipmap.icon_status_empty_search_no));
                tvStatus.setText("暂无搜索结果");
                break;
        }

    }

}
