/*
 * Collects step 3 of an invoice application: an applied amount capped at the remaining invoiceable
 * amount, an invoice upload type, and uploaded images and files. init inflates the layout, builds
 * a three-column image grid and a file list backed by imageList and fileList with a limit of 9,
 * and creates a PostInvoiceInfoBean with step 3. The host must call setApplyData to set the cap
 * and the chooser, and set a ViewChoseChildListener and an UploadPicManager so that taps can start
 * a choice or an upload. Upload results come back through setUpImg and setUpFile, setChoseContent
 * records the upload type, and getPostBea validates everything and fills the bean.
 */
package com.business.zhi20.v2.view.performance.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.MoneyValueFilter;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.performance.adapter.FileAddAdapter;
import com.business.zhi20.v2.view.refund.adapter.ImageAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.data_utils.IsNumber;
import com.example.commonlib.eventbus.UploadFileEventBean;
import com.example.commonlib.httplib.bean.beanresponse.FileAddBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceChoseItem;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceGrantMoney;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票提交发票及补充材料自定义view
 */
public class InvoiceSubmitView extends FrameLayout {

    TextView choseTextView;
    ImageView choseIconView;
    TextView imgListTitleView, fileListTitleView;
    EditText appliedAmountEdit;
    TextView initialAmountView;
    RecyclerView imgRecyclerView, fileRecyclerView;

    ImageAddAdapter imgAdapter;
    FileAddAdapter fileAdapter;

    ViewChoseChildListener childListener;
    /**
     * Taps on the add slots in both lists do nothing while this is null.
     */
    UploadPicManager uploadPicManager;//本页需要用图片上传及文件上传，在调用类实例化完成之后，通过set方法给本类实例化对象赋值

    public InvoiceSubmitView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InvoiceSubmitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InvoiceSubmitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This is the cap for the applied amount and is set only by setApplyData; before that it is 0,
     * so any positive entry is rejected and reset.
     */
    double residueAmount;
    PostInvoiceInfoBean postBean;
    /**
     * Both lists are handed to the adapters. An entry with an empty string or empty url is treated
     * as an add slot by the click handlers and skipped by getPostBea.
     */
    List<FileAddBean> fileList = new ArrayList<>();
    List<String> imageList = new ArrayList<>();
    /**
     * The same limit of 9 is passed to both the image adapter and the file adapter.
     */
    int maxCount = 9;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_invoice_submit, this, true);
        choseTextView = view.findViewById(R.id.choseText);
        choseIconView = view.findViewById(R.id.choseIcon);
        appliedAmountEdit = view.findViewById(R.id.appliedAmountText);
        initialAmountView = view.findViewById(R.id.initialAmountText);
        imgRecyclerView = view.findViewById(R.id.img_recyclerView);
        fileRecyclerView = view.findViewById(R.id.file_recyclerView);
        fileListTitleView = view.findViewById(R.id.file_listTitle);
        imgListTitleView = view.findViewById(R.id.img_listTitle);
        fileRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        fileAdapter = new FileAddAdapter(fileList, maxCount);
        fileRecyclerView.setAdapter(fileAdapter);
        fileAdapter.refreshData();

        appliedAmountEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        imgRecyclerView.setLayoutManager(layoutManager);
        imgRecyclerView.setPadding(0, Util.dip2px(context, 5), 0, Util.dip2px(context, 2));
        // The spacing decoration uses the same span of 3 as the grid layout manager, with 10dp
        // gaps.
        GridSpacingItemDecoration itemDecorationHorizontal = new GridSpacingItemDecoration(3, Util.dip2px(context, 10), true);
        imgRecyclerView.addItemDecoration(itemDecorationHorizontal);
        imgAdapter = new ImageAddAdapter(imageList, maxCount);
        imgRecyclerView.setAdapter(imgAdapter);
        imgAdapter.refreshData();

        postBean = new PostInvoiceInfoBean();
        // Step 3 identifies this view's part of the submission.
        postBean.setStep(3);//不变


        appliedAmountEdit.setFilters(new InputFilter[]{new MoneyValueFilter()});

        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An empty entry is the add slot, so it asks for a photo; any other entry opens
                // the preview.
                if (TextUtils.isEmpty(imageList.get(position))) {
                    if (uploadPicManager != null)
                        uploadPicManager.addPhoto("摄像头权限用于开票申请时上传图片");
                } else {
                    // Only non-empty entries are passed to the preview, together with the tapped
                    // position.
                    ArrayList<String> imags = new ArrayList<>();
                    for (String item : imageList) {
                        if (!TextUtils.isEmpty(item))
                            imags.add(item);
                    }
                    BigPicpPreviewActivity.openActivity(context, position, imags);
                }

            }
        });
        fileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add slot reacts to a tap; tapping an uploaded file does nothing.
                if (TextUtils.isEmpty(fileList.get(position).getUrl())) {
                    if (uploadPicManager != null) {
                        uploadPicManager.choseFile();
                    }
                }
            }
        });
        appliedAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped so the user can clear the field. For example, with a cap
                // of 100, typing 150 shows a toast and restores "100". That setText runs this
                // watcher again, and 100 is not greater than 100, so it stops there.
                if (s.toString().length() > 0) {
                    if (Double.parseDouble(s.toString()) > residueAmount) {
                        Util.showTextToast(context, "申请金额不能大于初始金额");
                        appliedAmountEdit.setText(initialAmountView.getText().toString());
                    }
                }
            }
        });
        fileRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last file row gets the extra 15dp bottom margin.
                if (parent.getChildAdapterPosition(view) == fileAdapter.getData().size() - 1) {
                    outRect.bottom = Util.dip2px(context, 15);// item bottom
                }
            }
        });
    }

    /**
     * Checks run in order: amount present, upload type chosen (0 means none), then at least one
     * image or one file. The first failure shows a toast and returns null.
     */
    public PostInvoiceInfoBean getPostBea() {
        if (TextUtils.isEmpty(appliedAmountEdit.getText().toString())) {
            Util.showTextBToast2(App.INSTANCE, "请填写申请金额");
            return null;
        }
        if (postBean.getInvoice_upload_type() == 0) {
            Util.showTextBToast2(App.INSTANCE, "请选择发票上传方式");
            return null;
        } else {
            // Images are posted with an empty name; files keep their file names. Entries without a
            // url are left out.
            List<PostInvoiceInfoBean.uploadBean> invoice_upload_img = new ArrayList<>();
            List<PostInvoiceInfoBean.uploadBean> invoice_upload_rests = new ArrayList<>();
            for (String item : imageList) {
                if (!TextUtils.isEmpty(item)) {
                    PostInvoiceInfoBean.uploadBean bean = new PostInvoiceInfoBean.uploadBean();
                    bean.setPath_url(item);
                    bean.setName("");
                    invoice_upload_img.add(bean);
                }
            }
            for (FileAddBean item : fileList) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    PostInvoiceInfoBean.uploadBean bean = new PostInvoiceInfoBean.uploadBean();
                    bean.setPath_url(item.getUrl());
                    bean.setName(item.getFileName());
                    invoice_upload_rests.add(bean);
                }
            }
            if (invoice_upload_img.size() == 0 && invoice_upload_rests.size() == 0) {
                Util.showTextBToast2(App.INSTANCE, "请上传发票");
                return null;
            }
            // The amount is stored as the raw text of the field and is not reformatted.
            postBean.setApply_money(appliedAmountEdit.getText().toString());
            postBean.setInvoice_upload_img(invoice_upload_img);
            postBean.setInvoice_upload_rests(invoice_upload_rests);
            return postBean;
        }
    }

    /**
     * 进入申请页时赋初始值，初始金额为剩余可开票金额
     *
     * @param postData 选择项
     */
    public void setApplyData(InvoiceGrantMoney bean, List<InvoiceChoseItem> postData) {
        // The parsed value is kept for the comparison, while the original string is shown, so a
        // reset restores exactly the text the server gave.
        residueAmount = IsNumber.StringToDouble(bean.getResidue_amount());
        MLog.e("fff","---"+residueAmount);
        initialAmountView.setText(bean.getResidue_amount());
        choseTextView.setText("请选择上传方式");
        // Each call replaces the handler, which passes this call's postData and the currently
        // shown text to the listener.
        choseTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (childListener != null) {
                    childListener.clickChild(postData, choseTextView.getText().toString());
                }
            }
        });
        choseIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                choseTextView.performClick();
            }
        });
    }

    public void setChildListener(ViewChoseChildListener childListener) {
        this.childListener = childListener;
    }

    public void setUploadPicManager(UploadPicManager uploadPicManager) {
        this.uploadPicManager = uploadPicManager;
    }

    public void setChoseContent(InvoiceChoseItem bean) {
        choseTextView.setText(bean.getText());
        postBean.setInvoice_upload_type(bean.getCode());
        // Code 2 clears and hides the file list, so no files are posted; images are kept. Any
        // other code shows the list again.
        if (bean.getCode() == 2) {
            fileList.clear();
            fileListTitleView.setVisibility(View.GONE);
            fileRecyclerView.setVisibility(View.GONE);
            fileAdapter.refreshData();
        } else {
            // The views are made visible only if they are hidden now; earlier entries are not
            // restored.
            if (fileRecyclerView.getVisibility() == GONE) {
                fileListTitleView.setVisibility(VISIBLE);
                fileRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setUpFile(UploadFileEventBean uploadFileEventBean) {
        // The uploaded url is what later marks the entry as uploaded and what getPostBea submits,
        // together with the file name.
        FileAddBean bean = new FileAddBean();
        bean.setFileName(uploadFileEventBean.fileName);
        bean.setUrl(uploadFileEventBean.uploadUrl);
        bean.setFilePath(uploadFileEventBean.filePath);
        fileAdapter.addData(bean);
    }

    public void setUpImg(String imgUrl) {
        // The url is added through the adapter so that the grid shows it. getPostBea reads
        // imageList when building the bean.
        imgAdapter.addData(imgUrl);
    }
}
