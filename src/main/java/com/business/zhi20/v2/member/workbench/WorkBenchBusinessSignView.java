/*
 * Shows two optional cards, one for business signing and one for the company brand contract. init
 * inflates the layout, looks up each card's views, and reads a stored MainDataSecurity object once
 * under the key "dataSecurity_data". setData shows or hides each card depending on whether its
 * bean is null, fills the card's text, and sets its button action. The brand button uses that
 * stored object to choose between opening a contract web page and opening MineContractActivity.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.mallBean.BusinessSignBean;

public class WorkBenchBusinessSignView extends FrameLayout {
    RelativeLayout businessLayout, companyBrandLayout;
    TextView businessTitle, companyBrandTitle, businessSub, companyBrandSub,
            businessButton, companyBrandButton;
    /**
     * This field is assigned only in init, so the click handler below sees the value that was
     * stored when the view was built.
     */
    MainDataSecurity dataSecurity;

    public WorkBenchBusinessSignView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchBusinessSignView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchBusinessSignView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View inflate = inflate(context, R.layout.view_work_bench_business_sign, this);
        businessLayout = inflate.findViewById(R.id.business_layout);
        companyBrandLayout = inflate.findViewById(R.id.company_brand_layout);
        businessTitle = inflate.findViewById(R.id.business_title);
        businessSub = inflate.findViewById(R.id.business_sub);
        businessButton = inflate.findViewById(R.id.business_btn);
        companyBrandTitle = inflate.findViewById(R.id.company_brand_title);
        companyBrandSub = inflate.findViewById(R.id.company_brand_sub);
        companyBrandButton = inflate.findViewById(R.id.company_brand_btn);

        // The click handler checks this field for null, so a missing stored object leads to the
        // activity fallback rather than the web page.
        dataSecurity = (MainDataSecurity) SpUtils.getObject(getContext(), "dataSecurity_data");


    }

    public void setData(BusinessSignBean signBean, BusinessSignBean brandBean) {
        // A non-null signBean must also have a non-null btn, because btn.text is read without a
        // check.
        if (signBean != null) {
            businessLayout.setVisibility(VISIBLE);
            businessTitle.setText(signBean.title);
            businessSub.setText(signBean.sub_title);
            businessButton.setText(signBean.btn.text);
            // Each call to setData sets a new listener, which replaces the previous one.
            businessButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectionInformation_SignEntityActivity.launch(getContext());
                }
            });
        } else {
            // GONE also frees the card's space, so the brand card moves up into its place.
            businessLayout.setVisibility(GONE);
        }

        if (brandBean != null) {
            companyBrandLayout.setVisibility(VISIBLE);
            companyBrandTitle.setText(brandBean.title);
            companyBrandSub.setText(brandBean.sub_title);
            // As with signBean, brandBean.btn must not be null here.
            companyBrandButton.setText(brandBean.btn.text);

            companyBrandButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check runs at click time, so a null set_contract falls back to the
                    // activity screen even when the card is shown.
                    if (dataSecurity != null && dataSecurity.set_contract != null) {
                        TBSWebViewActivity.open(getContext(), dataSecurity.set_contract.getUrl(),
                                "我的合同", true);

                    }else {
                        getContext().startActivity(new Intent(getContext(), MineContractActivity.class));
                    }
                }
            });

        } else {
            companyBrandLayout.setVisibility(GONE);
        }
    }
}
