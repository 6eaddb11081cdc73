/*
 * Lists the user's saved receiving addresses and lets them set a default, edit, delete or, when
 * opened for selection, pick one and hand it back to the caller. initView2 reads the launch
 * extras, registers with EventBus and attaches the adapter, and initData22 fetches the list and
 * switches typeLayout between content, empty and error states. Row actions arrive as
 * DefaultEditDeletAddressEvent posts, which defaultAddress dispatches by event type. listBeanList
 * is shared state: each fetch replaces it, events index into it by position, and deletion removes
 * from it. Adding and editing go through AddLocationActivity with request code 101, and an OK
 * result triggers a reload.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.ReceiverLocationAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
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

@Route(path = "/ck/addressmanagement")
public class LocationManageActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.local_swipeRefreshLayout)
    SmartRefreshLayout local_swipeRefreshLayout;
    @BindView(R.id.rlv_address_manager_list)
    RecyclerView mRlvReceiverList;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    /**
     * Created in initView2; initData22's success callback calls setData on it, so the view setup
     * must have run before any fetch completes.
     */
    private ReceiverLocationAdapter mReceiverLocationAdapter;
    /**
     * Holds the last fetched addresses. Event positions are looked up in this list, and
     * deleteAddress removes from it before notifying the adapter.
     */
    private List<LocationManage.DataBean> listBeanList = new ArrayList<>();
    /**
     * Read from the "isSelect" extra (default false); a type-3 event returns the tapped address to
     * the caller only when this is true.
     */
    private boolean isSelect;
    private boolean isSelectCountry;
    /**
     * Kept so deleteAddress can fetch the row view at an adapter position to animate it.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Deletion updates the list only from this animation's end callback; onDestroy clears it.
     */
    private ExplosionFieldAnimation explosionFieldAnimation;
    private int goods_type;
    /**
     * Puts the chosen address under the "address" extra, sets RESULT_OK and finishes, so the
     * caller gets it in onActivityResult; putExtra accepts DataBean only as a Parcelable or
     * Serializable.
     */
    private void returnAddress(LocationManage.DataBean receiver) {
        Intent intent = new Intent();
        intent.putExtra("address", receiver);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows message in a CommonAlertDialog set up like the delete confirmation in defaultAddress,
     * but with setBtnHidden(true) and only the last text slot filled.
     */
    private void showAddressDialog(String message){
        final CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false,true, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setBtnHidden(true);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", message, "", getResources().getString(R.string.zhi20_v2_name_244));
        commonAlertDialog.showDialog(this, fragmentManager);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {

        super.initData22(savedInstanceState);

        RetrofitManager.build(getApplicationContext()).locationManage().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LocationManage>() {
                    @Override
                    public void accept(LocationManage shipperRegisterResponses) throws Exception {
                        if (shipperRegisterResponses.isStatus()) {
                            // A successful response replaces the list wholesale; null or empty
                            // data shows the empty state plus a toast, and the result is still
                            // passed to setData.
                            listBeanList = shipperRegisterResponses.getData();
                            if (listBeanList == null || listBeanList.size() == 0) {
                                typeLayout.showEmpty();
                                Util.showTextBToast2(LocationManageActivity.this, "暂无地址");
                            }else{
                                typeLayout.showContent();
                            }
                           mReceiverLocationAdapter.setData(listBeanList);
                        } else {
                            // A response with status false shows the load-error state and the
                            // server's error_msg.
                            typeLayout.showLoadError();
                            showError(shipperRegisterResponses.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The whole layout switches to an error state only when nothing has been
                        // loaded yet; after a successful load of, say, three addresses, a failed
                        // reload leaves those three rows visible and only reports the error.
                        if (listBeanList==null||listBeanList.isEmpty()) {
                            // With no network connection the net-error state is chosen; otherwise
                            // the generic load-error state is shown.
                            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                typeLayout.showNetError();
                            } else {
                                typeLayout.showLoadError();
                            }
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LocationManageActivity.this));
                    }
                });

    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Pull-to-refresh and load-more are off; the list reloads only through the typeLayout
        // action, returned results or a default change.
        local_swipeRefreshLayout.setEnableRefresh(false);
        local_swipeRefreshLayout.setEnableLoadMore(false);
        explosionFieldAnimation = new ExplosionFieldAnimation(this, true);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        isSelectCountry = getIntent().getBooleanExtra("isSelectCountry", false);
        goods_type = getIntent().getIntExtra("type",1);
        AddressManager.requestAreaData();
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_115));
        layoutManager = new LinearLayoutManager(LocationManageActivity.this);
        mReceiverLocationAdapter = new ReceiverLocationAdapter(LocationManageActivity.this);
        mRlvReceiverList.setLayoutManager(layoutManager);
        mRlvReceiverList.setAdapter(mReceiverLocationAdapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Any action on the empty or error layout shows loading and refetches.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionStatus) {
                typeLayout.showLoading();
                initData22(null);
            }
        });

    }

    @Subscribe
    public void defaultAddress(final DefaultEditDeletAddressEvent defaultEditDeletAddressEvent) {

        if (defaultEditDeletAddressEvent != null) {
            int messgaeType = defaultEditDeletAddressEvent.type;
            final LocationManage.DataBean address = listBeanList.get(defaultEditDeletAddressEvent.position);
            switch (messgaeType) {
                case 0:
                    setDeafultAddress(address.getId());
                    break;
                case 1:
                    editAddress(address.getId());
                    break;
                case 2:
                    CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                        @Override
                        public void getCommonAlertType(int commonAlertType) {
                            // Only callback type 1 deletes; any other value leaves the address in
                            // place.
                            if (commonAlertType==1){
                                deleteAddress(address.getId(), defaultEditDeletAddressEvent.position);
                            }
                        }
                    });
                    commonAlertDialog.setType(1);
                    commonAlertDialog.setViewStyle(false,true, false);
                    commonAlertDialog.setOutOnclick(false);
                    commonAlertDialog.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                    commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_120), getResources().getString(R.string.zhi20_v2_name_121)
                            , getResources().getString(R.string.zhi20_v2_name_122));
                    commonAlertDialog.showDialog(LocationManageActivity.this, fragmentManager);
                    break;
                case 3:
                    // Outside selection mode a type-3 event does nothing.
                    if (isSelect) {
                        returnAddress(address);
                    }
                    break;
                default:
                    break;
            }
        }

    }

    @SuppressLint("CheckResult")
    public void deleteAddress(int id, final int position) {
        RetrofitManager.build(getApplicationContext()).deleteLocation(id).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                        if (responseBoolBean.isStatus()) {
                            //删除地址
                            if (explosionFieldAnimation != null) {
                                explosionFieldAnimation.setAnimationEndCallBack(new ExplosionFieldAnimation.AnimationEndCallBack() {
                                    @Override
                                    public void endAnimation() {
                                        listBeanList.remove(position);
                                        mReceiverLocationAdapter.notifyDataSetChanged();
                                        // Deleting the only remaining address leaves a count of 0,
                                        // so the empty state is shown.
                                        if (mReceiverLocationAdapter.getItemCount() == 0) {
                                            typeLayout.showEmpty();
                                        }
                                    }
                                });
                                // The row at position must currently be laid out and have a
                                // LinearLayout root; its first child is the view that gets
                                // animated.
                                explosionFieldAnimation.startExplosionFieldAnimation(((LinearLayout) layoutManager.findViewByPosition(position)).getChildAt(0));
                            }

                        } else {
                            showError(responseBoolBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LocationManageActivity.this));
                    }
                });
    }

    /**
     * Opens AddLocationActivity in edit mode with the address id; it shares request code 101 with
     * adding, so both lead to the same reload.
     */
    public void editAddress(int id) {
        Intent intent = new Intent(LocationManageActivity.this,AddLocationActivity.class);
        intent.putExtra("address_id",id);
        intent.putExtra("type","edit");
        startActivityForResult(intent, 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 101 reloads; a cancelled add or edit leaves the list as it
        // is.
        if (resultCode == RESULT_OK  && requestCode == 101) {
            typeLayout.showLoading();
            initData22(null);
        }
    }

    @OnClick({R.id.rlt_back, R.id.btn_add_address})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_address:
                // Adding starts AddLocationActivity with no extras, unlike editAddress.
                startActivityForResult(new Intent(getApplicationContext(), AddLocationActivity.class), 101);
                break;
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
        // Unregistering stops further events from reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        if (explosionFieldAnimation!=null) {
            explosionFieldAnimation.clearAnimation();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_location_address_manager_layout);
    }

    @SuppressLint("CheckResult")
    public void setDeafultAddress(int id) {
        RetrofitManager.build(getApplicationContext()).setDefaultAdress(id, "1").compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseInfo>() {
                    @Override
                    public void accept(ResponseInfo response) throws Exception {
                        if (response.isStatus()) {
                            initData22(null);
                        } else {
                            showError(response.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LocationManageActivity.this));
                    }
                });
    }
}
