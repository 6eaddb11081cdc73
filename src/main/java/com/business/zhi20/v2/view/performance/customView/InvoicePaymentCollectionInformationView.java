/*
 * Shows the payee's bank details and the chosen grant type for step 2 of an invoice application,
 * and collects them into one PostInvoiceInfoBean. init inflates the layout and creates that bean
 * with step 2. setApplyData, setChangeBankMessage and setChoseContent all write into the same
 * bean, and getPostBea hands it back once a grant type is set. Picking a grant type is passed to
 * the host's ViewChoseChildListener, which is expected to report the pick back through
 * setChoseContent. setInvoiceDetailData instead turns the view into a read-only display and leaves
 * the bean untouched.
 */
package com.business.zhi20.v2.view.performance.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.performance.PaymentCollectionListActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyInfo;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceChoseItem;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;

/**
 * 开票提交收款信息自定义view
 */
public class InvoicePaymentCollectionInformationView extends FrameLayout {

    TextView payeeTextView, bankCardTitleView;
    TextView bankTitleView, payeeTitleView;
    TextView bankNameView, bankCardTextView;
    TextView choseTextView, changeButton;
    ImageView choseIconView;

    /**
     * Null until setChildListener is called; taps on the grant-type text do nothing while it is
     * null.
     */
    ViewChoseChildListener childListener;

    /**
     * The one bean that every setter fills and getPostBea returns; it stays the same instance for
     * the life of the view.
     */
    PostInvoiceInfoBean postInvoiceInfo;

    public InvoicePaymentCollectionInformationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InvoicePaymentCollectionInformationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoicePaymentCollectionInformationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root and attachToRoot true adds the layout under this
        // FrameLayout, so the lookups below find views inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_invoice_payment_collection_information, this, true);
        choseTextView = view.findViewById(R.id.choseText);
        payeeTextView = view.findViewById(R.id.payeeText);
        bankNameView = view.findViewById(R.id.bankText);
        bankCardTextView = view.findViewById(R.id.bankCardText);
        bankCardTitleView = view.findViewById(R.id.bankCardTitle);
        bankTitleView = view.findViewById(R.id.bankTitle);
        payeeTitleView = view.findViewById(R.id.payeeTitle);
        choseIconView = view.findViewById(R.id.choseIcon);
        changeButton = view.findViewById(R.id.change_btn);
        postInvoiceInfo = new PostInvoiceInfoBean();
        // Step is fixed at 2 here, while InvoiceSubmitView uses 3 for its own bean.
        postInvoiceInfo.setStep(2);
        changeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only opens the account list; the shown and posted bank details change
                // only when setChangeBankMessage is called.
                PaymentCollectionListActivity.launch(context);
            }
        });
    }

    /**
     * A grant type id of 0 counts as "not chosen", so the method shows a toast and returns null;
     * callers must check for null. Bank fields are not validated.
     */
    public PostInvoiceInfoBean getPostBea() {
        if (postInvoiceInfo.getGrant_type_id() == 0) {
            Util.showTextBToast2(App.INSTANCE, "请选择发放方式");
            return null;
        }
        return postInvoiceInfo;
    }


    /**
     * @param isHasChose 是否使用申请信息中已有的发放方式作为初始选择
     * @param bean       申请信息（收款人、开户行、银行卡号等）
     * @param postData   申请时 ，如果有指定的发放方式，初始选择就是这个指定的选项，不可切换
     */
    public void setApplyData(boolean isHasChose, InvoiceApplyInfo bean, InvoiceChoseItem postData) {
        payeeTextView.setText(bean.getBank_account_name());
        bankNameView.setText(bean.getBank_name());
        bankCardTextView.setText(bean.getBank_account());
        // A nonzero specified grant type locks the choice: it is stored at once, the arrow icon is
        // hidden, and the click handler below ignores taps.
        if (postData.getSpecify_grant_type_id() != 0) {
            choseTextView.setText(postData.getSpecify_grant_type_text());
            postInvoiceInfo.setGrant_type_id(postData.getSpecify_grant_type_id());
            choseIconView.setVisibility(GONE);
        } else {
            choseIconView.setVisibility(VISIBLE);
            choseTextView.setText("请选择发放方式");
            // With isHasChose false the placeholder stays and the id stays unset, so getPostBea
            // fails until setChoseContent records a pick.
            if (isHasChose) {
                choseTextView.setText(bean.getGrant_type_text());
                postInvoiceInfo.setGrant_type_id(bean.getGrant_type_id());
            }
        }
        // The handler reads postData as captured by this call. A new handler replaces the old one
        // on each call, and the current text is passed as the default selection.
        choseTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postData.getSpecify_grant_type_id() == 0) {
                    if (childListener != null) {
                        childListener.clickChild(postData.getList(), choseTextView.getText().toString());
                    }
                }
            }
        });
        choseIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarding to the text's click makes the icon behave exactly like the text,
                // including the lock check.
                choseTextView.performClick();
            }
        });

        // The bank details are copied into the bean whichever grant-type branch ran above.
        postInvoiceInfo.setBank_account(bean.getBank_account());
        postInvoiceInfo.setBank_account_name(bean.getBank_account_name());
        postInvoiceInfo.setBank_name(bean.getBank_name());
        postInvoiceInfo.setBank_id(bean.getBank_id());
    }

    public void setChangeBankMessage(InvoicePaymentInfoBean bean) {
        payeeTextView.setText(bean.getBank_account_name());
        bankNameView.setText(bean.getBank_name());
        bankCardTextView.setText(bean.getBank_account());
        postInvoiceInfo.setBank_account(bean.getBank_account());
        postInvoiceInfo.setBank_account_name(bean.getBank_account_name());
        postInvoiceInfo.setBank_name(bean.getBank_name());
        // The bank id comes from the account's getId here, whereas setApplyData uses getBank_id
        // from the application.
        postInvoiceInfo.setBank_id(bean.getId());
    }

    public void setChildListener(ViewChoseChildListener childListener) {
        this.childListener = childListener;
    }

    /**
     * The item's code becomes the grant type id, so any nonzero code passes getPostBea. Nothing
     * here checks the lock set up by setApplyData.
     */
    public void setChoseContent(InvoiceChoseItem bean) {
        choseTextView.setText(bean.getText());
        postInvoiceInfo.setGrant_type_id(bean.getCode());
    }


    /**
     * Read-only mode sets the field titles, hides the change button and the arrow icon, and fills
     * only the views; postInvoiceInfo is not updated.
     */
    public void setInvoiceDetailData(InvoiceApplyDetailBean bean) {
        payeeTitleView.setText("收款人");
        bankTitleView.setText("开户行");
        bankCardTitleView.setText("银行卡号");
        choseTextView.setGravity(Gravity.LEFT);
        changeButton.setVisibility(GONE);
        choseIconView.setVisibility(GONE);
        payeeTextView.setText(bean.getBank_account_name());
        bankNameView.setText(bean.getBank_name());
        bankCardTextView.setText(bean.getBank_account());
        choseTextView.setText(bean.getGrant_type_text());
    }
}
