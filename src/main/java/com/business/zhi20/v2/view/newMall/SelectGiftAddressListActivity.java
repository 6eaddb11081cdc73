/*
 * Loads the user's saved addresses from the server into a RecyclerView and lets the user pick one
 * as the shipping address for a gift pack. A multi-state layout shows loading, empty, load-error
 * or network-error views. Row actions arrive as EventBus DefaultEditDeletAddressEvent posts that
 * carry a type and a position into listBeanList: 0 sets the default address, 1 edits, 2 deletes
 * after confirmation, and 3 confirms and submits the address through
 * LevelUserCardModel.putTakeNest. A successful submission posts "selectGift_dismiss" and closes
 * the screen. listBeanList is the shared state: each load replaces it, row events index it, and
 * deletions shrink it.
 */
package com.business.zhi20.v2.view.newMall;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.LevelUserCardModel;
import com.business.zhi20.v2.view.mine.activity.AddLocationActivity;
import com.business.zhi20.v2.view.mine.adapter.ReceiverLocationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.DefaultEditDeletAddressEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.animation.ExplosionFieldAnimation;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectGiftAddressListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rlv_address_manager_list)
    RecyclerView mRlvReceiverList;
    private ReceiverLocationAdapter mReceiverLocationAdapter;
    /**
     * Current rows. The adapter is given this same list, so the positions in row events and the
     * deletion index refer to what is on screen. Each successful load replaces it, and the server
     * may return null.
     */
    private List<LocationManage.DataBean> listBeanList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Plays the removal effect on a deleted row. Its end callback is where the row actually leaves
     * listBeanList. It is created in initView2 and cleared in onDestroy.
     */
    private ExplosionFieldAnimation explosionFieldAnimation;
    @BindView(R.id.local_swipeRefreshLayout)
    SmartRefreshLayout local_swipeRefreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Obtained in initEvent. It submits the chosen gift address and reports the outcome through
     * the two LiveData observers registered there.
     */
    private LevelUserCardModel levelUserCardModel;

    public static void launch(Context context) {
        Intent launchIntent = new Intent(context, SelectGiftAddressListActivity.class);
        context.startActivity(launchIntent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_location_address_manager_layout);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(getApplicationContext())
                .locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LocationManage>() {
                    @Override
                    public void accept(LocationManage locationManage) throws Exception {
                        if (locationManage.isStatus()) {
                            listBeanList = locationManage.getData();
                            if (listBeanList == null || listBeanList.size() == 0) {
                                // An empty result shows the empty view and a toast saying there is
                                // no address yet.
                                typeLayout.showEmpty();
                                Util.showTextBToast2(activity, "暂无地址");
                            } else {
                                typeLayout.showContent();
                            }
                            // This runs in both branches, so an empty response also clears rows
                            // left over from an earlier load. It relies on
                            // mReceiverLocationAdapter, which initView2 creates.
                            mReceiverLocationAdapter.setData(listBeanList);
                        } else {
                            typeLayout.showLoadError();
                            showError(locationManage.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (listBeanList == null || listBeanList.isEmpty()) {
                            // Offline shows the network-error view. Any other failure shows the
                            // load-error view.
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext()))
                                typeLayout.showNetError();
                            else {
                                typeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectGiftAddressListActivity.this));
                    }
                });
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-to-refresh and load-more are both off. Reloads come only from the retry action, a
        // returned add or edit, or setting a default.
        local_swipeRefreshLayout.setEnableRefresh(false);
        local_swipeRefreshLayout.setEnableLoadMore(false);

        explosionFieldAnimation = new ExplosionFieldAnimation(this, true);
        AddressManager.requestAreaData();
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_115));

        layoutManager = new LinearLayoutManager(this);

        mReceiverLocationAdapter = new ReceiverLocationAdapter(activity);
        mRlvReceiverList.setLayoutManager(layoutManager);
        mRlvReceiverList.setAdapter(mReceiverLocationAdapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Any action on the state layout, such as retrying after an error, switches to loading and
        // repeats the list request. The actionId is ignored.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionId) {
                typeLayout.showLoading();
                initData22(null);
            }
        });

        levelUserCardModel = ViewModelProviders.of(this).get(LevelUserCardModel.class);
        // After a successful gift submission this hides loading, posts the plain string event
        // "selectGift_dismiss" to EventBus and finishes.
        levelUserCardModel.putSuccessLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            EventBus.getDefault().post("selectGift_dismiss");
            finish();
        });
        // A failed submission keeps the screen open and shows the error message in a notice
        // dialog.
        levelUserCardModel.errorData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            noBuyDialog(error.getMsg());
        });
    }

    /**
     * Notice dialog that shows msg with only a confirm label. Both button callbacks are empty, and
     * touching outside may cancel it.
     */
    private void noBuyDialog(String msg) {
        CommonNiceDialog
                .init()
                .setViewContent("温馨提示", msg, "", "确定")
                .setBtnHidden(true)
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setDimAmount((float) 0.6)
                .setOutCancel(true)
                .show(getSupportFragmentManager())
        ;
    }

    @Subscribe
    public void defaultAddress(DefaultEditDeletAddressEvent deletAddressEvent) {
        if (deletAddressEvent != null) {
            int type = deletAddressEvent.type;
            LocationManage.DataBean dataBean = listBeanList.get(deletAddressEvent.position);
            switch (type) {
                // 设为默认
                case 0:
                    setDeafultAddress(dataBean.getId());
                    break;
                // 编辑
                case 1:
                    editAddress(dataBean.getId());
                    break;
                // 删除
                case 2:
                    CommonAlertDialog dialog = new CommonAlertDialog();
                    dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int type) {
                            // Callback type 1 is the confirming choice. Only then is the delete
                            // request sent, using the id and position captured from the event.
                            if (type == 1) {
                                deleteAddress(dataBean.getId(), deletAddressEvent.position);
                            }
                        }
                    });
                    dialog.setType(1);
                    dialog.setViewStyle(false, true, false);
                    dialog.setOutOnclick(false);
                    // Width is 320 passed through sp2pxs. A height of -2 is the Android
                    // WRAP_CONTENT value.
                    dialog.setDialogHW(Util.sp2pxs(this, 320), -2, Gravity.CENTER);
                    dialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_120),
                            getResources().getString(R.string.zhi20_v2_name_121),
                            getResources().getString(R.string.zhi20_v2_name_122));
                    dialog.showDialog(this, fragmentManager);
                    break;
                case 3:
                    showAddressDialog(dataBean.getId());
                    break;
            }
        }
    }

    /**
     * 删除address
     *
     * @param address_id     address_id
     * @param deletePosition position of the address in the list
     */
    @SuppressLint("CheckResult")
    public void deleteAddress(int address_id, final int deletePosition) {
        RetrofitManager.build(getApplicationContext())
                .deleteLocation(address_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseInfo) throws Exception {
                        if (responseInfo.isStatus()) {
                            if (explosionFieldAnimation != null) {
                                ExplosionFieldAnimation.AnimationEndCallBack endCallBack = new ExplosionFieldAnimation.AnimationEndCallBack() {
                                    @Override
                                    public void endAnimation() {
                                        listBeanList.remove(deletePosition);
                                        mReceiverLocationAdapter.notifyDataSetChanged();
                                        if (mReceiverLocationAdapter.getItemCount() == 0) {
                                            typeLayout.showEmpty();
                                        }
                                    }
                                };
                                explosionFieldAnimation.setAnimationEndCallBack(endCallBack);
                                // findViewByPosition returns null for rows that are not currently
                                // laid out, such as rows scrolled off screen. In that case the end
                                // callback runs directly, so the data still updates.
                                View rowView = layoutManager.findViewByPosition(deletePosition);
                                if (rowView != null) {
                                    // Animates the first child of the row, which requires the row
                                    // root to be a LinearLayout.
                                    explosionFieldAnimation.startExplosionFieldAnimation(((LinearLayout) rowView).getChildAt(0));
                                } else {
                                    endCallBack.endAnimation();
                                }
                            }
                        } else {
                            showError(responseInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectGiftAddressListActivity.this));
                    }
                });
    }

    /**
     * 修改地址
     */

    public void editAddress(int add_id) {
        Intent addAddressIntent = new Intent(SelectGiftAddressListActivity.this, AddLocationActivity.class);
        addAddressIntent.putExtra("address_id", add_id);
        addAddressIntent.putExtra("type", "edit");
        startActivityForResult(addAddressIntent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Add and edit share request code 101, so a successful return from either one shows
        // loading and reloads the whole list.
        if (resultCode == RESULT_OK && requestCode == 101) {
            typeLayout.showLoading();
            initData22(null);
        }
    }


    @OnClick({R.id.btn_add_address, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // 添加地址
            case R.id.btn_add_address:
                // Adding uses the same request code 101 but passes no extras.
                Intent addAddressIntent = new Intent(getApplicationContext(), AddLocationActivity.class);
                startActivityForResult(addAddressIntent, 101);
                break;
            // 导航栏
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (explosionFieldAnimation != null) {
            explosionFieldAnimation.clearAnimation();
        }
    }

    /**
     * 设置默认收获地址
     */

    @SuppressLint("CheckResult")
    public void setDeafultAddress(int address_id) {

        RetrofitManager.build(getApplicationContext())
                .setDefaultAdress(address_id, "1")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseInfo>() {
                    @Override
                    public void accept(ResponseInfo responseInfo) throws Exception {
                        if (responseInfo.isStatus()) {
                            initData22(null);
                        } else {
                            showError(responseInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectGiftAddressListActivity.this));
                    }
                });
    }

    /**
     * Asks the user to confirm that the gift pack will ship to the chosen address. Agreeing shows
     * loading and calls putTakeNest, and the result arrives through the observers set up in
     * initEvent. Touching outside is not allowed to cancel this dialog.
     */
    private void showAddressDialog(int address_id) {
        CommonNiceDialog
                .init()
                .setViewContent("温馨提示", "大礼包将根据您所选的地址寄出", "我再想想", "确定提交")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        showLoading();
                        levelUserCardModel.putTakeNest(address_id);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setDimAmount((float) 0.6)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
