/*
 * Shows a list of prospective customers in a RecyclerView, each row with avatar, name, order
 * count, level badge, an optional VIP mark and a call button. The list field is the only store of
 * rows: refresh replaces it and redraws everything, while next appends a page and notifies only
 * the new range. onBindViewHolder fills a recycled row and saves its index in the holder. The
 * holder's own row click uses that index to look up the bean and open the detail screen.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.view.home.activity.ApplyForDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ServiceProspectiveCustomerListBean;

import java.util.ArrayList;
import java.util.List;

public class ServerProspectiveCustomerFragmentAdapter extends RecyclerView.Adapter<ServerProspectiveCustomerFragmentAdapter.ServerProspectiveCustomerFragmentAdapterHolder> {
    /**
     * Backing list for all rows. Only refresh and next change it. getItemCount, binding and the
     * row click all read it by index.
     */
    List<ServiceProspectiveCustomerListBean.DataBeanX.DataBean> items = new ArrayList<>();
    private Context context;

    public ServerProspectiveCustomerFragmentAdapter(Context context){
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public void next(List<ServiceProspectiveCustomerListBean.DataBeanX.DataBean> items){
        if (items == null){
            return;
        }
        // Start index of the new page, taken before addAll. For example, 10 existing rows plus 5
        // new ones notifies an insertion at 10 with count 5, so the existing rows are not rebound.
        // An empty page notifies a zero-size range.
        int position = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(position,items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ServerProspectiveCustomerFragmentAdapterHolder holder, int position) {
        // Only the first row gets a 5dp top margin. Every other row gets 0.
        holder.setFirstItemMargin(position == 0);
        // Saved so the holder's row click can find its bean later. It is the index at bind time.
        holder.position = position;
        final ServiceProspectiveCustomerListBean.DataBeanX.DataBean bean = items.get(position);
        // A null name or avatar falls back to an empty string, so setText and BitmapUtil get
        // non-null values; BitmapUtil is also given the default avatar resource.
        String userName = "";
        String headImg = "";
        if (bean.getUsername() != null) {
            userName = bean.getUsername();
        }
        if (bean.getHeadimg() != null){
            headImg = bean.getHeadimg();
        }
        //订单数量
        int order_count = bean.getOrder_count();
        holder.countView.setText(holder.itemView.getContext().getString(R.string.order_count) + order_count);
        holder.nameView.setText(userName);
        BitmapUtil.setCircularBitmap(holder.photoView,headImg,R.mipmap.icon_default_avatar);

        // The badge is hidden when the level name is null or empty. Its background is still
        // assigned below even while it is hidden.
        if (TextUtils.isEmpty(bean.getLevel_name())) {
            holder.levelBgView.setVisibility(View.GONE);
        } else {
            holder.levelBgView.setVisibility(View.VISIBLE);
            holder.tagView.setText(bean.getLevel_name());
        }

        // Reset to GONE on every bind because a recycled row may still show the mark from its
        // previous customer. It is shown again only when LevelTagUtil reports VIP.
        holder.vipView.setVisibility(View.GONE);
        holder.levelBgView.setBackgroundResource(
                LevelTagUtil.getInstance().getLevelResId(
                        bean.getUser_type(),
                        bean.getRetail_level(),
                        bean.getLevel_id()
                )
        );
        if (LevelTagUtil.getInstance().isVipForServiceProvider(bean.getUser_type(), bean.getLevel_id())) {
            holder.vipView.setVisibility(View.VISIBLE);
        }

        // The listener captures this bind's final bean, so each rebind replaces it with one for
        // the current customer. A null or empty phone makes the tap do nothing.
        holder.callPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(bean.getPhone())){
                    // 检查拨打电话
                    CheckCallPhoneDialogUtil.getInstance()
                            .check(context,bean.getPhone());
                }
            }
        });
    }

    @NonNull
    @Override
    public ServerProspectiveCustomerFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the root RecyclerView layout params.
        // Those extend MarginLayoutParams, which setFirstItemMargin casts to.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prospective_customer_item, viewGroup, false);
        return new ServerProspectiveCustomerFragmentAdapterHolder(view);
    }

    /**
     * Replaces every row and redraws all of them. A null list is ignored and keeps the old rows,
     * while an empty list clears them.
     */
    public void refresh(List<ServiceProspectiveCustomerListBean.DataBeanX.DataBean> items) {
        if (items == null){
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Looks up the row's child views once per holder and handles the row click itself.
     */
    class ServerProspectiveCustomerFragmentAdapterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        TextView nameView;
        ImageView photoView;
        TextView countView;
        FrameLayout callPhoneView;
        RelativeLayout levelBgView;
        TextView tagView;
        ImageView vipView;

         ServerProspectiveCustomerFragmentAdapterHolder(View itemView) {
            super(itemView);
            callPhoneView = itemView.findViewById(R.id.frame_call_phoness);
            nameView = itemView.findViewById(R.id.tv_name);
            photoView = itemView.findViewById(R.id.img_photo);
            countView = itemView.findViewById(R.id.tv_count);// 订单量
            levelBgView = itemView.findViewById(R.id.rlv_level_id_bg);
            tagView = itemView.findViewById(R.id.tv_tag);
            vipView = itemView.findViewById(R.id.tvVipCertification);
            itemView.setOnClickListener(this);
        }

        private void setFirstItemMargin(boolean isFirstItem){
            // Margins are set again on every bind because a recycled holder may have been the
            // first row earlier. Calling setLayoutParams applies the change.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            if (isFirstItem){
                params.setMargins(Util.dip2px(14.0F),Util.dip2px(5.0F),Util.dip2px(14.0F),Util.dip2px(14.0F));
            }else{
                params.setMargins(Util.dip2px(14.0F),0,Util.dip2px(14.0F),Util.dip2px(14.0F));
            }
            itemView.setLayoutParams(params);
        }

        @Override
        public void onClick(View v) {
            // Reads the bean at the index saved at bind time. It passes id, name, phone and
            // avatar, followed by an empty string and -2, to the detail screen.
            ServiceProspectiveCustomerListBean.DataBeanX.DataBean bean = items.get(position);
            ApplyForDetailActivity.openActivity(
                    v.getContext(),
                    bean.getId(),
                    bean.getUsername(),
                    bean.getPhone(),
                    bean.getHeadimg(),
                    "",
                    -2
            );
        }
    }
}
