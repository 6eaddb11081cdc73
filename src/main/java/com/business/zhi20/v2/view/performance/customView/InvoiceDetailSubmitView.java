/*
 * Shows the read-only submission part of an invoice application detail: upload type, applied
 * amount, application number, uploaded images, uploaded files and the express-delivery block. init
 * reuses an editable form layout and locks it for display. setDetailData fills it and decides
 * which sections are visible, and it stores the application id that the express button later
 * passes to the logistics upload screen. Tapping an image opens the image preview, and tapping a
 * file hands its URL to the system as a view intent.
 */
package com.business.zhi20.v2.view.performance.customView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.performance.InvoiceUploadLogisticsActivity;
import com.business.zhi20.v2.view.performance.adapter.FileShowAdapter;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.FileAddBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailSubmitView extends FrameLayout {

    RecyclerView imgRecyclerView;
    RecyclerView fileRecyclerView;

    TextView imgListTitle;
    TextView fileListTitle;
    ImageView choseIcon;
    EditText appliedAmountText;
    TextView choseText;
    TextView initialAmountText;

    FileShowAdapter fileAdapter;
    ImageShowAdapter imageAdapter;
    FrameLayout expressFrameLayout;
    TextView expressBtn;
    LinearLayout expressMessageLayout;
    TextView expressNumber;
    TextView expressCompany;
    TextView expressPhone;
    /**
     * Set only by setDetailData; the express button does nothing while it is null or empty.
     */
    String applyId;


    public InvoiceDetailSubmitView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InvoiceDetailSubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceDetailSubmitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_invoice_detail_submit, this, true);
        imgRecyclerView = view.findViewById(R.id.img_recyclerView);
        fileRecyclerView = view.findViewById(R.id.file_recyclerView);
        fileListTitle = view.findViewById(R.id.file_listTitle);
        imgListTitle = view.findViewById(R.id.img_listTitle);
        choseIcon = view.findViewById(R.id.choseIcon);
        choseText = view.findViewById(R.id.choseText);
        appliedAmountText = view.findViewById(R.id.appliedAmountText);
        initialAmountText = view.findViewById(R.id.initialAmountText);
        // The layout's label over the initial-amount field is retitled here, so that field shows
        // the application number (order_sn) instead.
        TextView initialAmountTitle = view.findViewById(R.id.initialAmountTitle);
        expressFrameLayout = view.findViewById(R.id.expressFrameLayout);
        expressBtn = view.findViewById(R.id.expressBtn);
        expressMessageLayout = view.findViewById(R.id.expressMessageLayout);
        expressNumber = view.findViewById(R.id.expressNumber);
        expressCompany = view.findViewById(R.id.expressCompany);
        expressPhone = view.findViewById(R.id.expressPhone);
        // Disabling the field and removing its key listener stops the user from typing into the
        // applied-amount EditText, so it shows a value only.
        appliedAmountText.setEnabled(false);
        appliedAmountText.setKeyListener(null);
        // The choice arrow is hidden and the text aligned left, so the selector row reads as a
        // plain label.
        choseText.setGravity(Gravity.LEFT);
        initialAmountTitle.setText("申请单编号");
        choseIcon.setVisibility(View.GONE);
        //文件列表
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        fileAdapter = new FileShowAdapter(new ArrayList<>());
        fileRecyclerView.setAdapter(fileAdapter);
        //图片列表
        imageAdapter = new ImageShowAdapter(new ArrayList<>());
        // Rounded image corners are requested from the adapter for this grid only.
        imageAdapter.setRound(true);
        imgRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        imgRecyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter data is copied into a new ArrayList so the preview has its own list
                // and the cast on the next line holds.
                List<String> list = new ArrayList<>(imageAdapter.getData());
                BigPicpPreviewActivity.openActivity(context, position, (ArrayList<String>) list);
            }
        });
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the file adapter's current data, which setDetailData
                // replaced. The file's URL is then opened with an ACTION_VIEW intent, so the
                // system chooses which app shows it.
                FileAddBean fileAddBean = fileAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(fileAddBean.getUrl()));
                context.startActivity(intent);
            }
        });
        expressBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setDetailData has stored an id, or when the id is empty, is
                // ignored.
                if (!TextUtils.isEmpty(applyId)){
                    InvoiceUploadLogisticsActivity.launch(context,applyId);
                }
            }
        });

        // Adds 15dp of space below the last file row only. For example, with 3 files, the row at
        // position 2 gets the bottom padding and rows 0 and 1 get none.
        fileRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == fileAdapter.getData().size() - 1) {
                    outRect.bottom = Util.dip2px(context, 15);
                }
            }
        });
    }

    /**
     * Call after construction. It may be called again, since every section either gets new data or
     * is hidden.
     */
    public void setDetailData(InvoiceApplyDetailBean dataBean) {
        applyId = dataBean.getId();
        choseText.setText(dataBean.getInvoice_upload_type_text());
        // The amount is prefixed with "¥ ", so an apply_money of 200 displays as "¥ 200".
        appliedAmountText.setText("¥ " + dataBean.getApply_money());
        initialAmountText.setText(dataBean.getOrder_sn());
        // The images title and grid are shown only for a non-null, non-empty list. Otherwise both
        // are hidden, and the adapter keeps its old data, which is then off screen.
        if (dataBean.getUpload_img_list() != null && dataBean.getUpload_img_list().size() > 0) {
            imgListTitle.setVisibility(VISIBLE);
            imgRecyclerView.setVisibility(VISIBLE);
            List<String> imageList = new ArrayList<>();
            // Only each upload's path URL is passed to the image adapter.
            for (InvoiceApplyDetailBean.InvoiceUpload upload : dataBean.getUpload_img_list()) {
                imageList.add(upload.getPath_url());
            }
            imageAdapter.setNewData(imageList);
        } else {
            imgListTitle.setVisibility(GONE);
            imgRecyclerView.setVisibility(GONE);
        }
        if (dataBean.getUpload_other_list() != null && dataBean.getUpload_other_list().size() > 0) {
            fileListTitle.setVisibility(VISIBLE);
            fileRecyclerView.setVisibility(VISIBLE);
            List<FileAddBean> fileList = new ArrayList<>();
            // Each upload is turned into a FileAddBean holding its name and URL, which is what the
            // file adapter and its click handler read.
            for (InvoiceApplyDetailBean.InvoiceUpload upload : dataBean.getUpload_other_list()) {
                FileAddBean file = new FileAddBean();
                file.setFileName(upload.getName());
                file.setUrl(upload.getPath_url());
                fileList.add(file);
            }
            fileAdapter.setNewData(fileList);
        } else {
            fileListTitle.setVisibility(GONE);
            fileRecyclerView.setVisibility(GONE);
        }
        // Audit status 2 shows the express section with only the button, so logistics can be
        // entered. Any other status shows the section only when express details exist with a
        // non-empty tracking number. For example, status 3 with tracking number "SF1" shows the
        // number, company and phone, and the button is hidden.
        if (dataBean.getAudit_status() == 2) {
            expressFrameLayout.setVisibility(VISIBLE);
            expressMessageLayout.setVisibility(GONE);
            expressBtn.setVisibility(VISIBLE);
        } else {
            // A missing express object or an empty tracking number hides the whole express
            // section.
            if (dataBean.getExpress() != null) {
                if (!TextUtils.isEmpty(dataBean.getExpress().getExpress_num())) {
                    expressFrameLayout.setVisibility(VISIBLE);
                    expressBtn.setVisibility(GONE);
                    expressMessageLayout.setVisibility(VISIBLE);
                    expressNumber.setText(dataBean.getExpress().getExpress_num());
                    expressCompany.setText(dataBean.getExpress().getExpress_name());
                    expressPhone.setText(dataBean.getExpress().getPhone());
                } else {
                    expressFrameLayout.setVisibility(GONE);
                }
            } else {
                expressFrameLayout.setVisibility(GONE);
            }
        }
    }
}
