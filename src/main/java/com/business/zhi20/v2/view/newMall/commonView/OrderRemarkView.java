/*
 * Collects an order's remark text and, when the order carries protocols, the buyer's consent to
 * them. setAgreement decides whether the consent row is shown and builds its clickable protocol
 * titles. isAgreeShipment is the check the caller runs before going on. Both it and the protocol
 * links can mark consent through a ShipmentPickUtil dialog. Consent is held only in the selected
 * state of choseImg, and the host context must be a BaseActivity because the dialogs cast
 * getContext() to it.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.ShipmentPickUtil;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;

import java.util.List;

public class OrderRemarkView extends FrameLayout {

    EditText markInput;
    TextView agreementText;
    ImageView choseImg;
    LinearLayout choseLayout;

    public OrderRemarkView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderRemarkView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderRemarkView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_remark_confirm,this,true);
        choseLayout = view.findViewById(R.id.choseLayout);
        markInput = view.findViewById(R.id.et_input_mark);
        ImageView clearImg = view.findViewById(R.id.clear_tv);
        choseImg = view.findViewById(R.id.choseImg);
        agreementText = view.findViewById(R.id.agreement_text);

        // The consent row starts hidden, so isAgreeShipment returns true until setAgreement
        // receives a non-empty list.
        choseLayout.setVisibility(GONE);
        markInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the field is empty the clear icon is INVISIBLE rather than GONE, so it
                // keeps its space in the layout.
                int vis = INVISIBLE;
                if (s.length() > 0){
                    vis = VISIBLE;
                }
                clearImg.setVisibility(vis);
            }
        });

        clearImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear icon again.
                markInput.setText("");
            }
        });

        choseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips consent on or off.
                choseImg.setSelected(choseImg.isSelected()?false:true);
            }
        });
    }

    public String getRemarkStr () {
        return markInput.getText().toString().trim();
    }

    /**
     * Returns true when the consent row is hidden or consent is already given. Otherwise it shows
     * a reminder dialog and returns false, even if the user then agrees, so the caller has to
     * check again. The dialog's agree callback only selects choseImg.
     */
    public boolean isAgreeShipment() {
        if (choseLayout.getVisibility() == GONE){
            return true;
        } else if (choseImg.isSelected()){
            return true;
        } else {
            ShipmentPickUtil.getInstance().showInfoDialog((BaseActivity)getContext(), "温馨提示", "请先阅读并同意相关协议与政策", false,"我再想想",
                    new BtnClickListener() {
                        @Override
                        public void agree() {
                            choseImg.setSelected(true);
                        }

                        @Override
                        public void refuse() {
                        }
                    });
            return false;
        }
    }


    public void setAgreement(List<MallNestOrderConfirm.protocolBean> data) {
        // A null or empty list hides the consent row and leaves agreementText as it was.
        if (data== null || data.size() == 0){
            choseLayout.setVisibility(GONE);
            return;
        }
        choseLayout.setVisibility(VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意");
        for (MallNestOrderConfirm.protocolBean protocolBean : data) {
            // Each title is wrapped in 《》 and appended with no separator, so the titles A and B
            // give 我已阅读并同意《A》《B》.
            SpannableString string = new SpannableString("《" + protocolBean.title + "》");
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#528DFF")), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new ClickableSpan() {
                               @Override
                               public void onClick(@NonNull View widget) {
                                   // Opens a dialog with this protocol's title and content;
                                   // agreeing there also gives consent.
                                   ShipmentPickUtil.getInstance().showInfoDialog((BaseActivity) getContext(), protocolBean.title, protocolBean.content, true, null,
                                           new BtnClickListener() {
                                               @Override
                                               public void agree() {
                                                   choseImg.setSelected(true);
                                               }

                                               @Override
                                               public void refuse() {
                                               }
                                           });
                               }

                               @Override
                               public void updateDrawState(@NonNull TextPaint ds) {
                                   // Keeps the colour from the ForegroundColorSpan but drops the
                                   // underline that ClickableSpan draws by default.
                                   ds.setUnderlineText(false);
                               }
                           }
                    , 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(string);
        }

        agreementText.setText(builder);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
