/*
 * Shows the downloadable courseware files of one course and lets the user pick files and request
 * them. initView2 reads the course id from the intent, attaches the adapter to the shared list and
 * calls requestOfflineMaterial. That request fills the header views and replaces the list
 * contents. Clicks on items or on the all-select label flip the select flags on those same list
 * items and keep isAllSelect in step. downOfflineMaterial joins the selected ids into a comma
 * string and sends it. If the last response has email_status 0, it first opens BindEmailActivity,
 * and onActivityResult retries after a BINDA_OK result.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.business.zhi20.v2.view.promote.adapter.DownloadMaterialAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.CourseDownloadMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvato.commercialcollege.util.RetrofitManagerCollege;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The same path string is compared with the "link" extra in initView2 to decide how the course id
 * is read.
 */
@Route(path = "/ck/marketing_offline_course_details")
public class CourseDownloadMaterialActivity extends BaseActivity implements OnClickListener, PageStatusView.BtnOnClickListener {
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_file_title)
    TextView tv_file_title;
    @BindView(R.id.tv_file_downLoad_num)
    TextView tv_file_downLoad_num;
    @BindView(R.id.tv_file_content)
    TextView tv_file_content;
    @BindView(R.id.tv_file_count_title)
    TextView tv_file_count_title;
    @BindView(R.id.tv_file_count)
    TextView tv_file_count;
    @BindView(R.id.tv_all_select_file)
    TextView tv_all_select_file;
    @BindView(R.id.down_smartRefreshLayout)
    SmartRefreshLayout down_smartRefreshLayout;
    @BindView(R.id.recycler_material)
    RecyclerView recyclerMaterial;
    @BindView(R.id.btn_download_material)
    Button btnDownloadMaterial;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;

    /**
     * The adapter holds the same list instance, so the list is only changed in place and then
     * notifyDataSetChanged is called.
     */
    private DownloadMaterialAdapter downloadMaterialAdapter;
    /**
     * Never reassigned: the adapter keeps a reference to this exact object, and the success
     * handler refills it with clear and addAll.
     */
    private List<DownloadMaterialBean.DataBean.FilesBean> list = new ArrayList<>();
    /**
     * Course id sent to both the detail request and the download request; stays 0 if no id can be
     * read.
     */
    private int id;
    private String link;
    private String parameter;
    /**
     * Drives the all-select icon; flipped by the all-select label and recomputed after every item
     * click.
     */
    private boolean isAllSelect;

    /**
     * Last successful-or-not detail response, kept for the email_status check in
     * downOfflineMaterial; null until the first response arrives.
     */
    private CourseDownloadMaterialBean mDownloadMaterialBean;
    /**
     * Request code for BindEmailActivity, matched again in onActivityResult.
     */
    private int BIND_EMIAL = 90;
    /**
     * Reused between download attempts and emptied at the start of each one.
     */
    private StringBuffer stringBuffer = new StringBuffer();

    /**
     * Puts the selected or unselected icon on the right side of the all-select label. setBounds is
     * required because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with
     * whatever bounds the drawable already has.
     */
    private void intiSelctView() {
        Drawable drawable_select;
        if (isAllSelect) {
            drawable_select = getResources().getDrawable(R.mipmap.zhi_v2_select);
        } else {
            drawable_select = getResources().getDrawable(R.mipmap.zhi_v2_unselect);

        }
        drawable_select.setBounds(0, 0, drawable_select.getMinimumWidth(),
                drawable_select.getMinimumHeight());
        tv_all_select_file.setCompoundDrawables(null, null, drawable_select, null);
        tv_all_select_file.setCompoundDrawablePadding(Util.dip2px(App.INSTANCE, 5));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_download_material);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        iv_top_title_line.setVisibility(View.VISIBLE);

        // The status page covers the content until a successful response with course info arrives;
        // only that path hides it.
        pageStatusView.showStatusPage(4);
        pageStatusView.setBtnOnClickListener(this);

        tvTitle.setText("下载课件");
        // Pull-to-refresh and load-more are both off, so the refresh layout only serves as a
        // container.
        down_smartRefreshLayout.setEnableRefresh(false);
        down_smartRefreshLayout.setEnableLoadMore(false);
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        // Only this route passes the id inside a query-style string, e.g. "a=2&id=37" gives id 37.
        // The first numeric "id" pair wins. With none, id keeps its field default of 0. Any other
        // caller gets the "id" extra, or -1 when it is absent.
        if (TextUtils.equals("/ck/marketing_offline_course_details", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                String idstr[] = parameter.split("&");
                for (int i = 0; i < idstr.length; i++) {
                    String id[] = idstr[i].split("=");
                    if (id.length > 1 && TextUtils.equals("id", id[0]) && TextUtils.isDigitsOnly(id[1])) {
                        this.id = Integer.valueOf(id[1]);
                        break;
                    }
                }
            }
        } else {
            this.id = getIntent().getIntExtra("id", -1);
        }

        // The activity is the item click listener, so item taps arrive in onItemClickListener.
        downloadMaterialAdapter = new DownloadMaterialAdapter(this, list);
        downloadMaterialAdapter.setOnClickListener(this);
        recyclerMaterial.setLayoutManager(new LinearLayoutManager(this));
        recyclerMaterial.setAdapter(downloadMaterialAdapter);
        requestOfflineMaterial();
    }

    @SuppressLint("CheckResult")
    public void requestOfflineMaterial() {

        // Fetches course details by id; the first consumer handles any parsed response and the
        // second handles request failures.
        RetrofitManagerCollege.build(this).getCourseFileDetail(id)
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(new Consumer<CourseDownloadMaterialBean>() {
                    @Override
                    public void accept(CourseDownloadMaterialBean bean) throws Exception {
                        mDownloadMaterialBean = bean;
                        // A false status shows the server's error_msg and switches to status page
                        // 5.
                        if (bean.isStatus()) {
                            String title;
                            String desc;
                            long downloadNum;
                            int fileCount;


                            // Missing data or course info returns early, so the status page stays
                            // visible and the list is left unchanged.
                            if (bean.getData() != null && bean.getData().getCouse_info() != null) {
                                title = bean.getData().getCouse_info().getTitle();
                                desc = bean.getData().getCouse_info().getCourseware_desc();
                                downloadNum = bean.getData().getCouse_info().getCourseware_download_num();
                                fileCount = bean.getData().getCourseware_list().size();

                            } else {
                                return;
                            }

                            tv_file_title.setText(title);
                            tv_file_downLoad_num.setText("" + downloadNum);
                            tv_file_content.setText(desc);
                            tv_file_count_title.setText(getResources().getString(R.string.zhi20_v2_name_617) + "：");
                            tv_file_count.setText("" + fileCount);


                            // This local list shadows the field; the field is cleared and refilled
                            // so the adapter keeps seeing the same object.
                            List<DownloadMaterialBean.DataBean.FilesBean> list = bean.getData().getCourseware_list();
                            CourseDownloadMaterialActivity.this.list.clear();
                            CourseDownloadMaterialActivity.this.list.addAll(list);
                            // With files, the download button is made visible; with none, the
                            // all-select label is hidden instead.
                            if (CourseDownloadMaterialActivity.this.list.size() > 0) {
                                btnDownloadMaterial.setVisibility(View.VISIBLE);
                            } else {
                                tv_all_select_file.setVisibility(View.GONE);
                            }
                            downloadMaterialAdapter.notifyDataSetChanged();
                            pageStatusView.hideStatusPage();

                        } else {
                            showError(bean.getError_msg());
                            pageStatusView.showStatusPage(5);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // No network shows status page 1, any other failure shows page 5; the
                        // message comes from HttpFailResponse in both cases.
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            pageStatusView.showStatusPage(1);
                        } else {
                            pageStatusView.showStatusPage(5);
                        }
                        String msg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CourseDownloadMaterialActivity.this);
                        showError(msg);
                    }
                });
    }

    /**
     * Retry from the status page; requestCode is ignored and the whole detail request runs again.
     */
    @Override
    public void btnClick(View view, int requestCode) {
        requestOfflineMaterial();
    }

    /**
     * Handles the back area, the download button and the all-select label, all wired through the
     * generated binding.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_download_material, R.id.tv_all_select_file})
    public void onClick(View view) {
        int i = view.getId();
        if (i == com.example.commonlib.R.id.rlt_back) {
            finish();

        } else if (i == R.id.btn_download_material) {
            downOfflineMaterial();

        } else if (i == R.id.tv_all_select_file) {
            // Flips the flag first and then copies it to every item. Example: two of three items
            // are selected, so isAllSelect is false; one press sets it true and selects all three.
            isAllSelect = !isAllSelect;
            intiSelctView();
            if (list != null && list.size() > 0) {
                for (int index = 0; index < list.size(); index++) {
                    list.get(index).setSelect(isAllSelect);
                }
            }
            downloadMaterialAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("CheckResult")
    public void downOfflineMaterial() {
        // An empty list shows the same "select material" toast as having nothing selected.
        if (list == null || list.size() == 0) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.text_select_material));
            return;
        }
        // Builds a trailing-comma id list. Example: items with ids 12 and 15 selected give
        // "12,15,".
        stringBuffer.delete(0, stringBuffer.length());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                stringBuffer.append(list.get(i).getId() + ",");
            }
        }

        if (TextUtils.isEmpty(stringBuffer)) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.text_select_material));
            return;
        }
        // An unbound email (status 0) opens BindEmailActivity for a result and stops here. The
        // check is skipped while no detail response has arrived.
        if (mDownloadMaterialBean != null) {
            if (mDownloadMaterialBean.getData().getEmail_status() == 0) {
                Intent intent = new Intent(this, BindEmailActivity.class);
                intent.putExtra("isNeedBingeMail", true);
                startActivityForResult(intent, BIND_EMIAL);
                return;
            }
        }
        // The loading dialog is shown once and hidden in both the success consumer and the failure
        // consumer.
        showLoading(getString(R.string.zhi20_v2_name_z_15));
        RetrofitManagerCollege.build(this).getCourseFileDown(id, stringBuffer.toString())
                .compose(RxUtil.rxSchedulerHelper2())
                .subscribe(new Consumer<BaseResponseBean>() {
                    @Override
                    public void accept(BaseResponseBean commonBean) throws Exception {
                        hideLoading();
                        if (commonBean.isStatus()) {
                            // A true status shows a toast from the already_send_email string.
                            Util.showTextBToast(App.INSTANCE, getString(R.string.already_send_email), true);
                        } else {
                            showError(commonBean.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        String msg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CourseDownloadMaterialActivity.this);
                        showError(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the email is bound, the download is retried with the item selections as they were
        // left.
        if (requestCode == BIND_EMIAL && resultCode == BindEmailActivity.BINDA_OK) {
            downOfflineMaterial();
        }
    }

    /**
     * Ignores positions beyond the list. Otherwise it toggles the item, counts the selected items
     * and sets isAllSelect only when every item is selected. Example: three items with two
     * selected give count 2 < 3, so false.
     */
    @Override
    public void onItemClickListener(int position, View v) {
        if (position < list.size()) {
            if (list.get(position).isSelect()) {
                list.get(position).setSelect(false);
            } else {
                list.get(position).setSelect(true);
            }
            downloadMaterialAdapter.notifyDataSetChanged();
            int count = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    count++;
                }
            }
            if (count < list.size()) {
                isAllSelect = false;
            } else {
                isAllSelect = true;
            }
            intiSelctView();
        }


    }
}
