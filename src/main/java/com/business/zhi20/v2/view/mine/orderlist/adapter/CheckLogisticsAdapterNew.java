/*
 * Lists the shipments of an order, one row each, and lets the user expand one row at a time to see
 * that shipment's tracking timeline. setData supplies the shipment beans. Each bind writes the
 * status label, carrier, waybill number and logo, then reads the bean's is_open flag to flip the
 * arrow and show or hide the nested list. The nested list gets a new CheckLogisticsAdapter with
 * that shipment's events and sign status. Tapping a row header rewrites is_open on the beans and
 * rebinds every row, so expansion state lives in the beans, not in the views.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.CheckLogisticsBean;

import java.util.List;

public class CheckLogisticsAdapterNew extends RecyclerView.Adapter<CheckLogisticsAdapterNew.CheckLogisticsViewHolder> {


    private Context context;
    /**
     * Held by reference; the click handler writes is_open into these beans, so the owner of the
     * list sees the changes.
     */
    private List<CheckLogisticsBean.DataBeanX> expressList;

    private LayoutInflater layoutInflater;

    public CheckLogisticsAdapterNew(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return expressList != null ? expressList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CheckLogisticsViewHolder holder, int position) {
        holder.setCheckLogisticsViewHolderData(expressList.get(position));
    }

    @NonNull
    @Override
    public CheckLogisticsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_check_logistics2, parent, false);
        return new CheckLogisticsViewHolder(view);
    }

    /**
     * Any is_open flags already set on the beans take effect on the rebind this triggers.
     */
    public void setData(List<CheckLogisticsBean.DataBeanX> expressList) {
        this.expressList = expressList;
        notifyDataSetChanged();
    }


    public class CheckLogisticsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rlt_logistics_details)
        RelativeLayout rlt_logistics_details;

        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_company)
        TextView tv_company;
        @BindView(R.id.tv_waybill_code)
        TextView tv_waybill_code;

        @BindView(R.id.iv_logo)
        ImageView iv_logo;
        @BindView(R.id.img_drop_down)
        ImageView img_drop_down;

        @BindView(R.id.rlv_logistics_details)
        RecyclerView rlv_logistics_details;
        @BindView(R.id.rlt_details)
        RelativeLayout rlt_details;


        public CheckLogisticsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCheckLogisticsViewHolderData(CheckLogisticsBean.DataBeanX bean) {
            // Uses the same code-to-label table as the timeline header in CheckLogisticsAdapter,
            // but shows text only, with no icon.
            if (bean.getSign_status() == 0) {
                tv_status.setText("在途中");
            } else if (bean.getSign_status() == 1) {
                tv_status.setText("已揽件");
            } else if (bean.getSign_status() == 2) {
                tv_status.setText("疑难");
            } else if (bean.getSign_status() == 3) {
                tv_status.setText("已签收");
            } else if (bean.getSign_status() == 4) {
                tv_status.setText("退签");
            } else if (bean.getSign_status() == 5) {
                tv_status.setText("同城派送中");
            } else if (bean.getSign_status() == 6) {
                tv_status.setText("退回");
            } else if (bean.getSign_status() == 7) {
                tv_status.setText("转单");
            } else {
                tv_status.setText("请联系客服");
            }

            // Label strings from resources are put in front of the carrier name and the waybill
            // number.
            tv_company.setText(context.getResources().getString(R.string.zhi20_v2_name_389) + bean.getExpress_name());
            tv_waybill_code.setText(context.getResources().getString(R.string.zhi20_v2_name_390) + bean.getExpress_num());
            BitmapUtil.setGlideImage(iv_logo, bean.getExpress_logo(), R.color.transparent);

            // An open row shows the arrow turned 180 degrees. The rotation is set directly, not
            // animated, so after a rebind the arrow is already at its final angle.
            if (bean.isIs_open()) {
                img_drop_down.setRotation(180);
                rlv_logistics_details.setVisibility(View.VISIBLE);
            } else {
                img_drop_down.setRotation(0);
                rlv_logistics_details.setVisibility(View.GONE);
            }
            // This check runs after the is_open block. When there are no events, it hides the
            // arrow and sets the list to GONE even if the bean is marked open.
            CheckLogisticsBean.DataBeanX.DataContentBean dataContentBean = bean.getData_content();
            if (dataContentBean != null && dataContentBean.getLastResult() != null) {

                List<CheckLogisticsBean.DataBeanX.DataContentBean.LastResultBean.DataBean> dataBeans = dataContentBean.getLastResult().getData();
                if (dataBeans != null && dataBeans.size() != 0) {
                    img_drop_down.setVisibility(View.VISIBLE);
                    // A new layout manager and a new CheckLogisticsAdapter are created on every
                    // bind, so the nested list always shows the events of the bean now bound to
                    // this holder.
                    rlv_logistics_details.setLayoutManager(new LinearLayoutManager(context));
                    CheckLogisticsAdapter checkLogisticsAdapter = new CheckLogisticsAdapter(context);

                    rlv_logistics_details.setAdapter(checkLogisticsAdapter);
                    checkLogisticsAdapter.setData(dataBeans, bean.getSign_status());
                } else {
                    img_drop_down.setVisibility(View.GONE);
                    rlv_logistics_details.setVisibility(View.GONE);
                }
            } else {
                img_drop_down.setVisibility(View.GONE);
                rlv_logistics_details.setVisibility(View.GONE);
            }

            // Toggle this item open/closed and close all other items
            rlt_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Example: three rows with row 0 open. Tapping row 2 opens row 2 and closes
                    // rows 0 and 1, so at most one row is open at a time. Tapping row 0 instead
                    // closes it and leaves no row open.
                    for (int i = 0; i < expressList.size(); i++) {
                        // getAdapterPosition is read when the click happens, so it reflects the
                        // row's current index rather than its index at bind time.
                        if (i == getAdapterPosition()) {
                            if (expressList.get(getAdapterPosition()).isIs_open()) {
                                ImageView imageView = v.findViewById(R.id.img_drop_down);
                                expressList.get(getAdapterPosition()).setIs_open(false);
                            } else {
                                ImageView imageView = v.findViewById(R.id.img_drop_down);
                                expressList.get(getAdapterPosition()).setIs_open(true);
                            }
                        } else {
                            expressList.get(i).setIs_open(false);
                        }
                    }
                    // A full rebind is needed because the row that was open before also changes,
                    // and the arrow and nested list follow only the flags.
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Creates a new animator that turns the view's rotation property from 0 to angle over 400 ms.
     */
    public void startRotation(View target, float angle) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "rotation", 0.0F, angle);
        mAnimator.setDuration(400);
        mAnimator.start();
    }

    /**
     * The reverse of startRotation: turns the rotation from angle back to 0 over the same 400 ms.
     */
    public void endRotation(View target, float angle) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(target, "rotation", angle, 0.0F);
        mAnimator.setDuration(400);
        mAnimator.start();
    }
}
