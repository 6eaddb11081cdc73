/*
 * Shows the top status block of an invoice application detail, picked by audit status. It can show
 * the mailing address, with a tip for status 2 only, the failure reason with any failure images,
 * or the granted amount. The view hides itself in init and stays hidden until setDetailData
 * receives a status it handles. The failure-image grid opens the full-screen preview on tap.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailTopView extends FrameLayout {

    /**
     * Four sections inside the block; setDetailData makes at most one of the address, reason and
     * money sections visible, and shows the tip only alongside the address.
     */
    LinearLayout moneyLayout;
    LinearLayout addressLayout;
    LinearLayout tipLayout;
    LinearLayout reasonLayout;

    TextView moneyText;
    TextView addressText;

    TextView reasonContent;
    RecyclerView reasonRecyclerView;
    ImageShowAdapter imageAdapter;

    public InvoiceDetailTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InvoiceDetailTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceDetailTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_invoice_detail_top, this, true);
        moneyLayout = view.findViewById(R.id.moneyLayout);
        addressLayout = view.findViewById(R.id.addressLayout);
        tipLayout = view.findViewById(R.id.tipLayout);
        reasonLayout = view.findViewById(R.id.reasonLayout);

        moneyText = view.findViewById(R.id.moneyText);
        addressText = view.findViewById(R.id.addressText);

        reasonContent = view.findViewById(R.id.reasonContent);
        reasonRecyclerView = view.findViewById(R.id.reason_recyclerView);
        // The adapter starts empty; only the failure case gives it images.
        imageAdapter = new ImageShowAdapter(new ArrayList<>());
        reasonRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        reasonRecyclerView.setAdapter(imageAdapter);
        // Hidden from the start, so nothing shows before setDetailData runs or for a status it
        // does not handle.
        setVisibility(GONE);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data is copied into a new ArrayList so the preview gets its own list and the
                // cast on the next line holds.
                List<String> list = new ArrayList<>(imageAdapter.getData());
                BigPicpPreviewActivity.openActivity(context, position, (ArrayList<String>) list);
            }
        });
    }

    public void setDetailData(InvoiceApplyDetailBean dataBean) {
        // The default label comes before cases 4 and 5, but Java matches labels by value, so
        // default still catches only statuses other than 2, 3, 4 and 5. For example, status 1
        // hides the whole view.
        switch (dataBean.getAudit_status()) {
            case 2://邮寄地址
            case 3:
                setVisibility(VISIBLE);
                reasonLayout.setVisibility(GONE);
                moneyLayout.setVisibility(GONE);
                addressLayout.setVisibility(VISIBLE);
                // Both 2 and 3 show the address, but only status 2 also shows the tip.
                tipLayout.setVisibility(dataBean.getAudit_status() == 2 ? View.VISIBLE : View.GONE);

                // With a null address the method returns early: the address section is visible but
                // its text is left as it was.
                if (dataBean.getAddress() == null) {
                    return;
                }
                // The address, contact name and phone are joined with single spaces, for example
                // "Street 1 Li 138".
                addressText.setText(dataBean.getAddress().getAddress() + " " + dataBean.getAddress().getName() + " " + dataBean.getAddress().getPhone());
                break;
            default:
                setVisibility(GONE);
                break;
            case 4://失败原因
                setVisibility(VISIBLE);
                reasonLayout.setVisibility(VISIBLE);
                moneyLayout.setVisibility(GONE);
                addressLayout.setVisibility(GONE);
                reasonContent.setText(dataBean.getFail_msg());
                // Failure images are shown only for a non-empty list. Otherwise the grid is hidden
                // while the reason text still shows.
                if (dataBean.getFail_img() != null && dataBean.getFail_img().size() > 0) {
                    reasonRecyclerView.setVisibility(VISIBLE);
                    imageAdapter.setNewData(dataBean.getFail_img());
                } else {
                    reasonRecyclerView.setVisibility(GONE);
                }
                break;
            case 5://展示金额
                setVisibility(VISIBLE);
                reasonLayout.setVisibility(GONE);
                moneyLayout.setVisibility(VISIBLE);
                addressLayout.setVisibility(GONE);
                // The granted amount is prefixed with "¥ ", so 100 displays as "¥ 100".
                moneyText.setText("¥ " + dataBean.getActual_grant_amount());
                break;
        }
    }
}
