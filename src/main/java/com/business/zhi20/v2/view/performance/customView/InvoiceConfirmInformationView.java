/*
 * Shows the applicant's confirmation details for an invoice: user id, name, ID card number,
 * business license name and a single license image. The same fields can be filled from either of
 * two response beans, through setApplyData or setDetailData, and both use the same identity-type
 * heading rule. Tapping the license image opens the full-screen preview at that position.
 */
package com.business.zhi20.v2.view.performance.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Both data setters write the same views, so whichever was called last decides what is shown.
 */
public class InvoiceConfirmInformationView extends FrameLayout {

    /**
     * Heading above the license section; its text is chosen from the identity type in each setter.
     */
    TextView companyTitle;
    TextView idText;
    TextView nameText;
    TextView identityCardText;
    TextView companyText;

    ImageShowAdapter imageAdapter;

    public InvoiceConfirmInformationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InvoiceConfirmInformationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceConfirmInformationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_invoice_confirm_information, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.img_recyclerView);
        idText = view.findViewById(R.id.idText);
        nameText = view.findViewById(R.id.nameText);
        identityCardText = view.findViewById(R.id.identityCardText);
        companyText = view.findViewById(R.id.companyText);
        companyTitle = view.findViewById(R.id.companyTitle);

        // Starts with an empty list; each setter later swaps in a one-image list.
        imageAdapter = new ImageShowAdapter(new ArrayList<>());
        // Images are laid out in a grid with three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is copied into a fresh ArrayList, so the preview gets a list
                // of its own and the cast to ArrayList on the next line always holds.
                List<String> list = new ArrayList<>(imageAdapter.getData());
                BigPicpPreviewActivity.openActivity(context, position, (ArrayList<String>) list);
            }
        });
    }

    /**
     * Fills the views from an InvoiceApplyInfo bean, in the same way setDetailData does for the
     * detail bean.
     */
    public void setApplyData(InvoiceApplyInfo dataBean) {
        idText.setText(dataBean.getUser_id());
        nameText.setText(dataBean.getName());
        identityCardText.setText(dataBean.getId_card_no());
        companyText.setText(dataBean.getBusiness_license_name());
        List<String> imgList = new ArrayList<>();
        // The image list always has exactly one entry, the license image, so the grid shows one
        // cell.
        imgList.add(dataBean.getBusiness_license_img());
        imageAdapter.setNewData(imgList);
        // Identity type 3 picks the company heading and 2 the sole-trader heading. Any other
        // value, for example 1 or 0, falls through to the natural-person heading.
        if (dataBean.getIdentity_type()==3){
            companyTitle.setText("公司信息");
        }else if (dataBean.getIdentity_type()==2){
            companyTitle.setText("个体户信息");
        }else {
            companyTitle.setText("自然人信息");
        }
    }

    /**
     * Mirrors setApplyData field for field, but reads from an InvoiceApplyDetailBean.
     */
    public void setDetailData(InvoiceApplyDetailBean dataBean) {
        idText.setText(dataBean.getUser_id());
        nameText.setText(dataBean.getName());
        identityCardText.setText(dataBean.getId_card_no());
        companyText.setText(dataBean.getBusiness_license_name());
        List<String> imgList = new ArrayList<>();
        imgList.add(dataBean.getBusiness_license_img());
        imageAdapter.setNewData(imgList);
        // Uses the same mapping as in setApplyData: 3 is company, 2 is sole trader, and anything
        // else is natural person.
        if (dataBean.getIdentity_type()==3){
            companyTitle.setText("公司信息");
        }else if (dataBean.getIdentity_type()==2){
            companyTitle.setText("个体户信息");
        }else {
            companyTitle.setText("自然人信息");
        }
    }
}
