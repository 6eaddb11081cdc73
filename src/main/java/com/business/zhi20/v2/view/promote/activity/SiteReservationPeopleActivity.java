/*
 * Shows the attendee names for one booked meeting-room order. launch puts a booking item in the
 * intent, and initView2 reads it back to fill the header with image, name, address, first date,
 * paired time slots, price and member count. initView2 then requests the name list by the item's
 * id and puts it into a three-column grid adapter. If the item is absent, no request is made and
 * the header stays empty.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.promote.adapter.SiteReservationPeopleAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.GetBookingMeetingroomListInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SiteReservationPeopleActivity extends BaseActivity {
    @BindView(R.id.peopleRecycler)
    RecyclerView peopleRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_site_title)
    TextView tvSiteTitle;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.tv_room_time)
    TextView tvRoomTime;
    @BindView(R.id.tv_site_address)
    TextView tvSiteAddress;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.iv_site_img)
    ImageView ivSiteImg;
    @BindView(R.id.tv_site_people)
    TextView tv_site_peopleNum;


    /**
     * Created in initView2 before getPeopleList runs, because the success callback writes straight
     * into it.
     */
    SiteReservationPeopleAdapter adapter;

    @SuppressLint("CheckResult")
    private void getPeopleList(int orderId) {
        showLoading();
        RetrofitManager.build(this)
                .getMeetRoomOrderPeopleList(orderId + "")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<List<String>>>() {
                    @Override
                    public void accept(BaseReponseRsp<List<String>> listBaseReponseRsp) throws Exception {
                        hideLoading();
                        if (listBaseReponseRsp.status) {
                            adapter.setNewData(listBaseReponseRsp.data);
                        } else {
                            showError(listBaseReponseRsp.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SiteReservationPeopleActivity.this));
                    }
                });
    }

    /**
     * Stores the item under "itemBean", the key initView2 reads with getSerializableExtra.
     */
    public static void launch(Context context, GetBookingMeetingroomListInfo.DataBeanX.DataBean bean) {

        Intent intent = new Intent(context, SiteReservationPeopleActivity.class);
        intent.putExtra("itemBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_site_reservation_people);
    }

    @OnClick({com.example.commonlib.R.id.rlt_back})
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("预约名单");
        adapter = new SiteReservationPeopleAdapter(new ArrayList<>());
        peopleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        peopleRecyclerView.setAdapter(adapter);
        GetBookingMeetingroomListInfo.DataBeanX.DataBean itemBean =
                (GetBookingMeetingroomListInfo.DataBeanX.DataBean) getIntent().getSerializableExtra("itemBean");
        if (itemBean != null) {
            getPeopleList(itemBean.getId());
            BitmapUtil.setGlideImage(ivSiteImg, itemBean.getCover(), R.drawable.default_goods);
            tvSiteTitle.setText(itemBean.getRoom_name());
            tvSiteAddress.setText(itemBean.getAddress());
            List<GetBookingMeetingroomListInfo.DataBeanX.DataBean.DetailsBean> details = itemBean.getDetails();
            // Only the first day's date is shown, and the time and date views are left unset when
            // there are no details.
            if (details.size() > 0) {
                tvStarTime.setText(details.get(0).getRoom_date());//日期只取第一天即可
                StringBuilder stringBuilder = new StringBuilder();
                int item = 0;
                // Places two time slots per line, separated by a tab. For slots A, B, C the loop
                // gives "A\t", then "B\n", then "C\t", which makes "A\tB\nC\t". For A, B, C, D it
                // ends with "D" and no newline.
                for (int i = 0; i < details.size(); i++) {
                    item = i + 1;
                    if (item % 2 == 0) {
                        stringBuilder.append(details.get(i).getRoom_time());
                        // An even-numbered slot ends its line, except for the last slot, which
                        // gets no trailing newline.
                        if (item == details.size()) {
                        } else {
                            stringBuilder.append("\n");
                        }
                    } else {
                        stringBuilder.append(details.get(i).getRoom_time()).append("\t");
                    }
                }
                tvRoomTime.setText(stringBuilder.toString());
            }
            // actual_price is formatted by PriceSubstringUtil.centToYuanGrouped and prefixed with
            // the yuan sign.
            tvTotalPrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(itemBean.getActual_price()));

            tv_site_peopleNum.setText("预约人数：" + itemBean.getShow_member_num());
        }
    }
}
