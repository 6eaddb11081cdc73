/*
 * Lists the user's contracts in a RecyclerView. Each row shows a status label, a name and detail
 * lines from the extend values, an optional return address, and up to three action buttons set by
 * the bean's button codes. Data enters only through refreshData, which copies it into the
 * adapter's own list. Each holder records its bound position, and one shared click handler uses it
 * to look up the bean: buttons open a phone check, a signing dialog or the mailing-number screen,
 * and a tap on the row opens the contract detail unless the contract is offline.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.view.home.activity.ServiceContractDetailActivity;
import com.business.zhi20.v2.view.home.dialog.CompleteSignDialog;
import com.business.zhi20.v2.view.mine.activity.FillMailingNumberActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.DefaultInfoDialog;
import com.example.commonlib.httplib.bean.beanresponse.ContactIndexListBean;

import java.util.ArrayList;
import java.util.List;

public class MineContractActivityAdapter extends RecyclerView.Adapter<MineContractActivityAdapter.MineContractViewHolder> {

    /**
     * Owned by the adapter and never null, so getItemCount works before any refresh.
     */
    private List<ContactIndexListBean.DataBeanX.DataBean> listData = new ArrayList<>();

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show until the next refresh.
     */
    public void refreshData(List<ContactIndexListBean.DataBeanX.DataBean> listData) {
        this.listData.clear();
        this.listData.addAll(listData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MineContractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_conteact_layout, parent, false);
        return new MineContractViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MineContractViewHolder holder, int position) {
        // Margins are set on every bind because holders are recycled between the first position
        // and the others.
        holder.applyItemMargins(position == 0);
        // onClick reads this to find the bean, so it must be updated on each bind.
        holder.itemPosition = position;
        ContactIndexListBean.DataBeanX.DataBean dataBean = listData.get(position);
        int contracts_status = dataBean.getContracts_status();
        String parent_view_url = dataBean.getParent_view_url();
        String tip_status_text = dataBean.getTip_status_text();//状态
        List<ContactIndexListBean.DataBeanX.DataBean.ExtendBean> extend = dataBean.getExtend();
        String parent_user_phone = dataBean.getParent_user_phone();


        // Status 1 gets one background drawable and every other status gets the other.
        holder.tvStatus.setBackgroundResource(getStatusColor(contracts_status));
        holder.tvStatus.setText(TextUtils.isEmpty(tip_status_text) ? "" : tip_status_text);

        //按钮
        holder.tvLink.setVisibility(View.GONE);
        // All three buttons start hidden because the holder may be recycled; the button loop below
        // shows only those the bean lists.
        holder.tvContact.setVisibility(View.GONE);
        holder.tvFillMailingNumber.setVisibility(View.GONE);

        //离线
        int is_offline = dataBean.getIs_offline();
        // Offline contracts show a tag in place of the arrow, which matches onClick ignoring row
        // taps for them.
        if (is_offline == 1) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.ivInto.setVisibility(View.GONE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.ivInto.setVisibility(View.VISIBLE);
        }

        if (dataBean.getButton() != null) {
            // Code 1 shows the contact button, 2 the signing link and 3 the mailing-number button,
            // and codes other than these are ignored. Each visible button stores its ButtonBean as
            // a tag for onClick. If a code repeats, the later entry overwrites the earlier text
            // and tag.
            for (ContactIndexListBean.DataBeanX.DataBean.ButtonBean buttonBean : dataBean.getButton()) {
                int code = buttonBean.getCode();
                if (code == 1) {
                    holder.tvContact.setVisibility(View.VISIBLE);
                    holder.tvContact.setText("" + buttonBean.getText());
                    holder.tvContact.setTag(buttonBean);
                } else if (code == 2) {
                    holder.tvLink.setVisibility(View.VISIBLE);
                    holder.tvLink.setText("" + buttonBean.getText());
                    holder.tvLink.setTag(buttonBean);
                } else if (code == 3) {
                    holder.tvFillMailingNumber.setVisibility(View.VISIBLE);
                    holder.tvFillMailingNumber.setText("" + buttonBean.getText());
                    holder.tvFillMailingNumber.setTag(buttonBean);
                }
            }
        }
        // The button bar is hidden only when none of the three buttons became visible.
        if (holder.tvContact.getVisibility() == View.GONE && holder.tvLink.getVisibility() == View.GONE &&
                holder.tvFillMailingNumber.getVisibility() == View.GONE) {
            holder.btLayout.setVisibility(View.GONE);
        } else {
            holder.btLayout.setVisibility(View.VISIBLE);
        }
        //收货地址
        if (dataBean.getAddress() != null && dataBean.getAddress().size() > 0) {
            holder.addressInfoLayout.setVisibility(View.VISIBLE);
            //地址
            holder.tvContactTitle.setText(dataBean.getAddress().get(0).getValue());
            // The first address entry becomes the title, and the remaining entries are joined with
            // newlines and no trailing break. For example, entries A, B, C give title A and
            // address "B\nC". A single entry gives an empty address.
            StringBuilder addredss = new StringBuilder();
            if (dataBean.getAddress().size() > 1) {
                for (int i = 1; i < dataBean.getAddress().size(); i++) {
                    addredss.append(dataBean.getAddress().get(i).getValue());
                    if (i != dataBean.getAddress().size() - 1) {
                        addredss.append("\n");
                    }
                }
            }
            holder.tvAddress.setText(addredss);
        } else {
            holder.addressInfoLayout.setVisibility(View.GONE);
        }

        //动作layout显示
        if (holder.btLayout.getVisibility() == View.GONE && holder.addressInfoLayout.getVisibility() == View.GONE) {
            // The action area disappears only when both the button bar and the address block are
            // hidden, which avoids an empty gap.
            holder.actionLayout.setVisibility(View.GONE);
        } else {
            holder.actionLayout.setVisibility(View.VISIBLE);
        }
        // The first extend value becomes the name, and the rest are joined with newlines. For
        // example, N, X, Y gives name N and info "X\nY". A separator is added only once the
        // builder already has text.
        if (extend != null && !extend.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < extend.size(); i++) {
                String value = extend.get(i).getValue();
                if (i == 0) {
                    holder.tvName.setText(value);
                } else {
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("\n");
                    }
                    stringBuilder.append(value);
                }
            }
            holder.tvInfo.setText(stringBuilder.toString());
        } else {
            holder.tvInfo.setText("");
            holder.tvName.setText("");
        }
    }

    /**
     * Drawable resource used as the status label background.
     */
    private int getStatusColor(int contracts_status) {
        if (contracts_status == 1) {
            return R.drawable.shape_fill_26cd4c_bg;
        }
        return R.drawable.shape_fill_fe9b43_bg;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Binds one contract row and handles all of its clicks in one place, telling the clicked view
     * apart by its id.
     */
    class MineContractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvInfo;
        TextView tvStatus;
        TextView tvFillMailingNumber;
        TextView tvContact;
        ImageView imgPhoto;
        ImageView ivInto;
        TextView tvLink;
        Context context;
        View actionLayout;
        TextView tvContactTitle;// 收货地址数据
        View btLayout;
        TextView tvAddress;// 收货地址
        View addressInfoLayout;
        TextView tvTag;
        int itemPosition;

        MineContractViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            tvContactTitle = itemView.findViewById(R.id.tvContactTitle);
            btLayout = itemView.findViewById(R.id.btLayout);
            tvAddress = itemView.findViewById(com.elvato.commercialcollege.R.id.tvAddress);
            addressInfoLayout = itemView.findViewById(R.id.addressInfoLayout);
            tvTag = itemView.findViewById(R.id.tvTag);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            ivInto = itemView.findViewById(R.id.ivInto);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvFillMailingNumber = itemView.findViewById(R.id.tv_fill_mailing_number);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvLink = itemView.findViewById(R.id.tv_link);
            actionLayout = itemView.findViewById(R.id.action_layout);

            itemView.setOnClickListener(this);
            tvLink.setOnClickListener(this);
            tvContact.setOnClickListener(this);
            tvFillMailingNumber.setOnClickListener(this);
            // The return-address area only opens an information dialog about where the signed
            // contract is sent.
            itemView.findViewById(R.id.receLayout).setOnClickListener(v1 -> {
                DefaultInfoDialog dialog = new DefaultInfoDialog(itemView.getContext());
                dialog.setInfo("合同签署后将通过该回寄地址寄回，\n如需修改请联系客服");
                dialog.show();
            });
        }

        /**
         * The first item gets 10dp above and below, and later items get 10dp only below. The list
         * therefore starts with a 10dp gap and has 10dp between rows.
         */
        void applyItemMargins(boolean isFirstItem) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

            if (isFirstItem) {
                params.setMargins(0, Util.dip2px(10.0F), 0, Util.dip2px(10.0F)); // 第一个 item 设置上下 margin
            } else {
                params.setMargins(0, 0, 0, Util.dip2px(10.0F)); // 其他 item 设置 margin
            }

            itemView.setLayoutParams(params);
        }

        /**
         * An empty number shows a toast; otherwise the number goes to the shared phone check
         * dialog.
         */
        public void callPhone(String phone) {
            if (TextUtils.isEmpty(phone)) {
                Util.showTextBToast(context, "手机号不存在", false);
            } else {
                CheckCallPhoneDialogUtil.getInstance().check(context, phone);
            }
        }

        @Override
        public void onClick(View v) {
            //根据当前位置取出数据
            ContactIndexListBean.DataBeanX.DataBean dataBean = listData.get(itemPosition);
            // The bean is looked up through the position recorded at bind time, so the holder must
            // have been bound first.
            int id = v.getId();
            if (id == R.id.tv_contact) {//联系客服
                ContactIndexListBean.DataBeanX.DataBean.ButtonBean tag = (ContactIndexListBean.DataBeanX.DataBean.ButtonBean) v.getTag();
                callPhone(tag.getPhone());
            } else if (id == R.id.tv_link) {//去签署
                ContactIndexListBean.DataBeanX.DataBean.ButtonBean tag = (ContactIndexListBean.DataBeanX.DataBean.ButtonBean) v.getTag();
                String url = tag.getView();
                String phone = tag.getPhone();
                // The view's context is cast to Activity for the dialog. The URL and phone come
                // from the button's tag, not from the row's bean.
                new CompleteSignDialog((Activity) v.getContext(), url, phone).show();
            } else if (id == R.id.tv_fill_mailing_number) {
                FillMailingNumberActivity.openActivity(v.getContext());
            } else {
                //离线合同直接返回
                if (dataBean.getIs_offline() == 1) {
                    // Taps on an offline row do nothing, matching the hidden arrow.
                    return;
                }

                //进入合同详情
                int statusType = dataBean.getContracts_status();
                String viewPdfUrl = dataBean.getView_pdf_url();
                String contactPhone = dataBean.getParent_user_phone();
                String chatGroupId = dataBean.getParent_user_phone();
                String viewUrl;
                // Statuses 1 and 4 open the bean's url, 2 and 3 open its view_url, and any other
                // status passes an empty URL.
                switch (statusType) {
                    case 4: {
                        viewUrl = dataBean.getUrl();
                        break;
                    }
                    case 2:
                    case 3: {
                        viewUrl = dataBean.getView_url();
                        break;
                    }
                    case 1: {
                        viewUrl = dataBean.getUrl();
                        break;
                    }
                    default: {
                        viewUrl = "";
                        break;
                    }
                }

                // The detail screen gets the PDF URL, the chosen view URL and the two phone values
                // read above.
                ServiceContractDetailActivity.open(v.getContext(), viewPdfUrl, viewUrl, contactPhone, chatGroupId);
            }
        }
    }
}
