/*
 * Shows one offline material item by id, lists its files for selection, and sends the selected
 * files either through a server request or to local download through DownloadService. initView2
 * takes the id from the route parameter or an int extra, loads the detail with
 * requestOfflineMaterial, starts the download service and registers a receiver for its progress
 * broadcasts. Selection state lives on each FilesBean in list and is mirrored by isAllSelect.
 * downOfflineMaterial gathers the selected ids into stringBuffer and counts them in
 * downloading_size. Progress broadcasts raise callBack_size through updateTaskProgress, which
 * closes the loading dialog once callBack_size equals downloading_size or a file fails.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.downloadUtil.DownloadHandlerUtils;
import com.example.commonlib.downloadUtil.DownloadService;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载素材
 */
@Route(path = "/ck/marketing_offline_material_details")
public class DownloadMaterialActivity extends BaseActivity implements OnClickListener, PageStatusView.BtnOnClickListener {
    /**
     * 返回按钮
     */
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //标题
    @BindView(R.id.tv_file_title)
    TextView tv_file_title;
    //文件下载数
    @BindView(R.id.tv_file_downLoad_num)
    TextView tv_file_downLoad_num;
    //文件内容
    @BindView(R.id.tv_file_content)
    TextView tv_file_content;
    //文件数量标题
    @BindView(R.id.tv_file_count_title)
    TextView tv_file_count_title;
    //文件数
    @BindView(R.id.tv_file_count)
    TextView tv_file_count;
    //全选
    @BindView(R.id.tv_all_select_file)
    TextView tv_all_select_file;
    //刷新布局
    @BindView(R.id.down_smartRefreshLayout)
    SmartRefreshLayout down_smartRefreshLayout;
    @BindView(R.id.recycler_material)
    RecyclerView recyclerMaterial;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.btn_download_material)
    Button btnDownloadMaterial;
    @BindView(R.id.page_status)
    PageStatusView pageStatusView;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    /**
     * Route path from the launching intent; when it equals this activity's route, id is parsed
     * from parameter instead of read from the id extra.
     */
    private String link;
    private String parameter;
    private DownloadMaterialAdapter downloadMaterialAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place, and every
     * change to it needs notifyDataSetChanged.
     */
    private List<DownloadMaterialBean.DataBean.FilesBean> list = new ArrayList<>();


    /**
     * Stays 0 if the route parameter has no numeric id pair, and is -1 if an intent launch carries
     * no id extra.
     */
    private int id;//离线素材id
    /**
     * Recomputed after each item toggle; it is true only when every file in list is selected.
     */
    private boolean isAllSelect;//是否全选中状态
    /**
     * Request code for BindEmailActivity; onActivityResult retries the email download when that
     * screen returns BINDA_OK.
     */
    private int BIND_EMIAL = 90;
    /**
     * Comma-joined ids of the selected files, rebuilt on each download attempt with a trailing
     * comma: ids 3 and 7 give "3,7,".
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private int downloading_size=0;//正在下载的文件数量
    /**
     * Compared with downloading_size in updateTaskProgress; both are reset to 0 at the start of
     * each download attempt.
     */
    private int callBack_size=0;//返回的数量

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_download_material);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        iv_top_title_line.setVisibility(View.VISIBLE);
        pageStatusView.showStatusPage(4);
        pageStatusView.setBtnOnClickListener(this);
        tvTitle.setText(R.string.download_material);
        // Pull-to-refresh and load-more are turned off, so the list loads only here or again
        // through btnClick.
        down_smartRefreshLayout.setEnableRefresh(false);
        down_smartRefreshLayout.setEnableLoadMore(false);
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        // When launched through the route, parameter is a query string. For example,
        // "id=12&from=x" gives 12. Only the first numeric id pair is used; without one id stays 0.
        if (TextUtils.equals("/ck/marketing_offline_material_details", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                String[] split = parameter.split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] pair = split[i].split("=");
                    if (pair.length > 1 && TextUtils.equals("id", pair[0]) && TextUtils.isDigitsOnly(pair[1])) {
                        id = Integer.valueOf(pair[1]);
                        break;
                    }
                }
            }
        } else {
            // Any other launch passes the id as an int extra.
            id = getIntent().getIntExtra("id", -1);
        }
        downloadMaterialAdapter = new DownloadMaterialAdapter(this, list);
        downloadMaterialAdapter.setOnClickListener(this);
        recyclerMaterial.setLayoutManager(new LinearLayoutManager(this));
        recyclerMaterial.setAdapter(downloadMaterialAdapter);
        // The request is asynchronous, so the service setup and receiver registration below run
        // before the list arrives.
        requestOfflineMaterial();

        // The handler is initialized here, before any addTask call can queue files on it.
        DownloadHandlerUtils.getInstance().init(activity);
        ensureDownloadServiceRunning();

        // Forwards progress broadcasts from the download service to updateTaskProgress, and
        // restarts the service when it reports that it has stopped.
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MLog.e("dddd","onReceive--"+intent.getAction());
                if ("ACTION_UPDATE_PROGRESS".equals(intent.getAction())) {
                    String taskId = intent.getStringExtra("EXTRA_TASK_ID");
                    int progress = intent.getIntExtra("EXTRA_PROGRESS", 0);
                    int status = intent.getIntExtra("EXTRA_TASK_STATUS", -1);
                    String fileName = intent.getStringExtra("EXTRA_TASK_FILE_NAME");
                    MLog.e("dddd","onReceive--status=="+status);
                    updateTaskProgress(taskId, progress, status,fileName);
                } else if ("ACTION_SERVICE_OVER".equals(intent.getAction())) {
                    // Service stopped, make sure it is running again
                    ensureDownloadServiceRunning();
                }
            }
        };

        // 注册广播接收器
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_PROGRESS");
        filter.addAction("ACTION_SERVICE_OVER");
        // Registered here and unregistered in onDestroy, so broadcasts reach this screen only
        // while it exists.
        registerReceiver(progressReceiver, filter);

    }

    @Override
    public void btnClick(View view, int type) {
        // The retry button on the status page reloads the material with the same id.
        requestOfflineMaterial();

    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tv_all_select_file, R.id.btn_download_app, R.id.btn_download_material})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tv_all_select_file:
                // Toggles every item together: the icon is updated first, then each bean's flag,
                // then the adapter redraws the whole list.
                isAllSelect = !isAllSelect;
                intiSelctView();
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(isAllSelect);
                    }
                }
                downloadMaterialAdapter.notifyDataSetChanged();
                break;
            // The app button downloads to the device through addTask and the material button asks
            // the server to deliver the files; both go through downOfflineMaterial, which branches
            // on the view id.
            case R.id.btn_download_app:
                /**
                 * 申请存储权限
                 */
                downOfflineMaterial(view);
                break;
            case R.id.btn_download_material:
                downOfflineMaterial(view);
                break;

        }
    }

    @SuppressLint("CheckResult")
    public void requestOfflineMaterial() {
        RetrofitManager.build(this)
                .showDownOfflineMaterial(id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<DownloadMaterialBean>() {
                    @Override
                    public void accept(DownloadMaterialBean downloadMaterialBean) throws Exception {
                        if (downloadMaterialBean.isStatus()) {
                            tv_file_title.setText("" + downloadMaterialBean.getData().getTitle());
                            tv_file_downLoad_num.setText("" + downloadMaterialBean.getData().getDownload_num());
                            tv_file_content.setText("" + downloadMaterialBean.getData().getContent());
                            tv_file_count_title.setText(getResources().getString(R.string.zhi20_v2_name_617) + "：");
                            tv_file_count.setText("" + downloadMaterialBean.getData().getFile_count());
                            List<DownloadMaterialBean.DataBean.FilesBean> newslist = downloadMaterialBean.getData().getFiles();
                            // The list is replaced rather than appended to, so a retry does not
                            // duplicate files.
                            list.clear();
                            list.addAll(newslist);
                            // With files, the button bar is shown; with none, the select-all
                            // toggle is hidden.
                            if (list.size() > 0)
                                btnLayout.setVisibility(View.VISIBLE);
                            else
                                tv_all_select_file.setVisibility(View.GONE);
                            downloadMaterialAdapter.notifyDataSetChanged();
                            pageStatusView.hideStatusPage();
                        } else {
                            showError(downloadMaterialBean.getError_msg());
                            pageStatusView.showStatusPage(5);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            pageStatusView.showStatusPage(1);
                        } else {
                            pageStatusView.showStatusPage(5);
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), DownloadMaterialActivity.this));
                    }
                });

    }

    /**
     * 下载离线素材
     *
     * @param view
     */
    @SuppressLint("CheckResult")
    public void downOfflineMaterial(View view) {
        if (null != list && list.size() != 0) {
            // Resets the id buffer and both counters so an earlier attempt does not carry over.
            // Selecting files 3 and 7 gives stringBuffer "3,7," and downloading_size 2.
            stringBuffer.delete(0, stringBuffer.length());
            downloading_size=0;
            callBack_size=0;
            List<DownloadMaterialBean.DataBean.FilesBean> downLoadingMaterial=new ArrayList<>();
            for (DownloadMaterialBean.DataBean.FilesBean bean : list) {
                if (bean.isSelect()) {
                    stringBuffer.append(bean.getId() + ",");
                    downLoadingMaterial.add(bean);
                    downloading_size++;
                }
            }
            // With no selected file the buffer stays empty, so only a hint toast appears and
            // nothing is requested.
            if (TextUtils.isEmpty(stringBuffer)) {
                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.text_select_material));
                return;
            }

            //下载APP素材
            if (view.getId() == R.id.btn_download_app){
                // Local download path; the server request below is skipped.
                addTask(downLoadingMaterial);
                return;
            }

            showLoading(getString(R.string.zhi20_v2_name_z_15));
            RetrofitManager.build(DownloadMaterialActivity.this)
                    .downOfflineMaters(id, stringBuffer.toString())
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<DownofferlineMaterBean>() {
                        @Override
                        public void accept(DownofferlineMaterBean downofferlineMaterBean) throws Exception {
                            hideLoading();
                            if (downofferlineMaterBean.isStatus()) {
                                DownofferlineMaterBean.DataBean data = downofferlineMaterBean.getData();
                                if (data.getStatus() == 0) {//需要绑定邮箱
                                    Intent intent = new Intent(DownloadMaterialActivity.this, BindEmailActivity.class);
                                    intent.putExtra("isNeedBingeMail", true);
                                    // The result returns in onActivityResult, which repeats this
                                    // request after a successful bind.
                                    startActivityForResult(intent, BIND_EMIAL);
                                } else if (data.getStatus() == 1) {
                                    Util.showTextBToast(App.INSTANCE, getString(R.string.already_send_email), true);
                                }
                            } else
                                showError(downofferlineMaterBean.getError_msg());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), DownloadMaterialActivity.this));
                        }
                    });
        } else
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.text_select_material));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the material button so the view id check takes the server path again; the
        // selection is read afresh from list.
        if (requestCode == BIND_EMIAL && resultCode == BindEmailActivity.BINDA_OK) {
            downOfflineMaterial(btnDownloadMaterial);
        }
    }

    /**
     * 初始化全选状态
     */
    private void intiSelctView() {
        // Bounds must be set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws nothing without them.
        Drawable drawable = getResources().getDrawable(isAllSelect ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_all_select_file.setCompoundDrawables(null, null, drawable, null);
        tv_all_select_file.setCompoundDrawablePadding(Util.dip2px(App.INSTANCE, 5.0f));

    }

    @Override
    public void onItemClickListener(int position, View view) {
        // Positions at or past list.size() are ignored.
        if (position < list.size()) {
            if (list.get(position).isSelect())
                list.get(position).setSelect(false);
            else
                list.get(position).setSelect(true);
            downloadMaterialAdapter.notifyDataSetChanged();
            // Counts the selected items to keep select-all in sync: with 4 files and 3 selected
            // isAllSelect becomes false, and selecting the fourth makes it true.
            int selectCount = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect())
                    selectCount++;
            }
            if (selectCount < list.size())
                isAllSelect = false;
            else
                isAllSelect = true;

            intiSelctView();
        }
    }


    // UI Progress Receiver
    private BroadcastReceiver progressReceiver = null;


    /**
     * Matches running services by class name. From Android 8.0 getRunningServices returns only the
     * caller's own services, which is all this check needs.
     */
    private boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("CheckResult")
    private void inCountAdd(){
        // Reports one more download of this material to the server; both the result and any error
        // are ignored.
        RetrofitManager.build(DownloadMaterialActivity.this).increaseDownloadCount(id + "").compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> response) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Asks for storage permission before queuing; on denial nothing is queued and no loading
     * dialog opens. On grant, the dialog stays open until updateTaskProgress reports that every
     * file finished or one failed.
     */
    private void addTask(List<DownloadMaterialBean.DataBean.FilesBean> downLoadingMaterial){

        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, "示例云商需要申请存储权限", "下载素材需要存储权限，拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean isAllow) {
                if (isAllow) {
                    showLoading("正在下载，请稍后...");
                    // Files are queued under the material title currently shown on screen.
                    DownloadHandlerUtils.getInstance().addTaskList(activity,tv_file_title.getText().toString(),downLoadingMaterial);
                    // The count is raised when the files are queued, not when they finish.
                    inCountAdd();
                }
            }
        });
    }


    /**
     * Handles one progress broadcast. With downloading_size 2, the first status 3 makes
     * callBack_size 1 and the second makes it 2, which closes the dialog with a success toast.
     * Status 5 closes it at once and names the failed file.
     */
    private void updateTaskProgress(String taskId, int progress, int status, String taskName) {
        if (status == 3) {//下载完成
            callBack_size++;
            if (downloading_size == callBack_size){//所有文件下载完成
                hideLoading();
                Util.showTextBToast2(activity, "下载成功");
            }
        } else if (status == 5) {//下载失败
            hideLoading();
            Util.showTextBToast2(activity, taskName + "下载失败，请重新下载");
        }

        // Every broadcast, whatever its status, is also passed on to the handler.
        DownloadHandlerUtils.getInstance().updateTaskProgress(taskId, progress, status);
    }


    private void ensureDownloadServiceRunning() {
        // Starts the service only when it is not listed as running. This is called on create, on
        // each resume and on a service-over broadcast.
        if (!isServiceRunning(DownloadService.class)) {
            Intent serviceIntent = new Intent(this, DownloadService.class);
            startService(serviceIntent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ensureDownloadServiceRunning();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister receiver
        if (progressReceiver != null) {
            // The null check covers the case where initView2 never assigned the receiver.
            unregisterReceiver(progressReceiver);
        }

    }
}
