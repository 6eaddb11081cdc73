/*
 * Shows a list of service contracts in a RecyclerView, with each row giving a name, creation time,
 * status text and icon, and a round avatar. A shared isSelect flag switches the adapter between
 * normal mode, where tapping a row posts a ServiceContractEventS on EventBus, and multiple-choice
 * mode, where tapping toggles a per-item check flag stored in the data beans. Callers enter the
 * mode with multipleChoice, may use allCheck, then collect the result with getChoice, which also
 * leaves the mode. Data arrives through refresh and next, and signResult drops rows whose ids are
 * reported as signed.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.eventbus.ServiceContractEventS;
import com.example.commonlib.httplib.bean.beanresponse.ServiceContractListBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Descriptions: 服务合同列表适配器
 */
public class ServiceContractListFragmentAdapter extends RecyclerView.Adapter<ServiceContractListFragmentAdapter.ServiceContractListFragmentAdapterHolder> {

    /**
     * Rows are read from this list by index. refresh replaces its contents, next appends to it,
     * and signResult filters it.
     */
    private List<ServiceContractListBean.ListBean.DataBean> listData = new ArrayList<>();

    /**
     * Multiple-choice flag. Binding reads it to show or hide checkboxes, and holder clicks read it
     * to choose between toggling and posting an event.
     */
    private boolean isSelect;


    /**
     * 多选模式下全部选中或全部取消
     *
     * @param select 是否选中
     */
    public void allCheck(boolean select) {
        // Outside multiple-choice mode the call does nothing, so the check flags stay as they are.
        if (!isSelect) {
            return;
        }

        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setCheck(select);
        }

        // Every row is rebound so the visible checkboxes match the new flags.
        notifyItemRangeChanged(0, listData.size());
    }

    public List<ServiceContractListBean.ListBean.DataBean> getChoice() {
        // Checked beans are gathered in list order.
        List<ServiceContractListBean.ListBean.DataBean> choiceList = new ArrayList<>();
        for (int i = 0; i < listData.size(); i++) {
            ServiceContractListBean.ListBean.DataBean dataBean = listData.get(i);
            if (dataBean.isCheck()) {
                choiceList.add(dataBean);
            }
        }
        // Leaving the mode clears every check flag. The returned list holds the same bean objects,
        // so they will report isCheck() false afterwards.
        cancelMultipleChoice();

        return choiceList;
    }

    public void cancelMultipleChoice() {
        // Repeated calls outside the mode skip the clearing and the rebind.
        if (!isSelect) {
            return;
        }

        isSelect = false;
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setCheck(false);
        }
        notifyItemRangeChanged(0, listData.size());
    }

    public boolean isMultipleChoice() {
        return isSelect;
    }


    public void multipleChoice() {
        if (isSelect) {
            return;
        }

        isSelect = true;
        // Rows are rebound so each one shows its checkbox in its stored state.
        notifyItemRangeChanged(0, listData.size());
    }

    public void signResult(String id) {
        if (TextUtils.isEmpty(id)) return;

        // The ids are expected comma-separated, for example "3,7" removes the items with id 3 and
        // 7. Each piece goes through Integer.valueOf, so a piece with spaces or letters throws
        // NumberFormatException.
        String[] split = id.split(",");
        List<ServiceContractListBean.ListBean.DataBean> nextList = new ArrayList<>();

        for (int i = 0; i < listData.size(); i++) {
            ServiceContractListBean.ListBean.DataBean dataBean = listData.get(i);
            boolean signed = false;
            for (String s : split) {
                if (dataBean.getId() == Integer.valueOf(s)) {
                    signed = true;
                    break;
                }
            }
            //不在已签署列表中
            if (!signed) {
                nextList.add(dataBean);
            }
        }

        // The list is rebuilt from the kept items, and the whole data set is notified because the
        // removed rows may be scattered.
        listData.clear();
        listData.addAll(nextList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceContractListFragmentAdapterHolder holder, int position) {
        holder.setFirstItemMargin(position == 0);
        // The listeners use this stored index to find the bean for the row.
        holder.position = position;

        ServiceContractListBean.ListBean.DataBean dataBean = listData.get(position);

        // A null name or time is shown as empty text.
        String name = dataBean.getName() == null ? "" : dataBean.getName();
        int status = dataBean.getStatusX();
        String time = dataBean.getCreated_at() == null ? "" : dataBean.getCreated_at();
        String photo = dataBean.getHeadimg();

        holder.nameView.setText(name);
        holder.statusView.setText(getStatusText(status));
        holder.timeView.setText(time);
        BitmapUtil.setCircularBitmap(holder.photoView, photo, R.mipmap.icon_default_avatar);
        holder.statusIcon.setImageResource(getStatusIcon(status));

        // 是否多选
        if (isSelect) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The listener is detached first so that restoring the stored state does not fire
            // onCheckedChanged.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(dataBean.isCheck());
            holder.checkBox.setOnCheckedChangeListener(holder);
        } else {
            // The hidden checkbox keeps whatever listener and state it had before.
            holder.checkBox.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public ServiceContractListFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int arg) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.service_contract_item, viewGroup, false);
        return new ServiceContractListFragmentAdapterHolder(itemView);
    }

    public void next(List<ServiceContractListBean.ListBean.DataBean> list) {
        if (list == null) {
            return;
        }

        int currentSize = listData.size();
        listData.addAll(list);
        // Only the appended range is notified. For example, 10 existing rows plus 5 new ones give
        // an insert at 10 with a count of 5.
        notifyItemRangeInserted(currentSize, list.size());
    }

    public void refresh(List<ServiceContractListBean.ListBean.DataBean> list) {
        if (list == null) {
            return;
        }

        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    private int getStatusIcon(int status) {
        int icon;
        // Status 1 maps to the completed icon, and 0 or any other value maps to the audit icon.
        switch (status) {
            case 1:
                icon = R.mipmap.zhi_v2_order_complete;
                break;
            case 0:
            default:
                icon = R.mipmap.zhi_iv_to_audit;
                break;
        }
        return icon;
    }

    private String getStatusText(int status) {
        String text;
        switch (status) {
            case 1:
                text = "已通过";
                break;
            case 0:
                text = "待签署";
                break;
            // Unknown statuses get empty text, even though the icon still falls back to the status
            // 0 image.
            default:
                text = "";
                break;
        }
        return text;
    }

    class ServiceContractListFragmentAdapterHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {


        HorizontalScrollView scrollView;
        TextView nameView;
        TextView timeView;
        TextView statusView;
        ImageView statusIcon;
        ImageView photoView;
        CheckBox checkBox;
        /**
         * Index of the bound item, updated on every bind.
         */
        int position;

        @SuppressLint("ClickableViewAccessibility")
        ServiceContractListFragmentAdapterHolder(View itemView) {
            super(itemView);

            scrollView = itemView.findViewById(R.id.scroll_view);
            nameView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            statusView = itemView.findViewById(R.id.tv_status);
            statusIcon = itemView.findViewById(R.id.img_status);
            photoView = itemView.findViewById(R.id.img_photo);
            checkBox = itemView.findViewById(R.id.checkbox);

            View viewById = itemView.findViewById(R.id.item_content);
            ViewGroup.LayoutParams layoutParams = viewById.getLayoutParams();
            // The content width is set to the screen width minus 24dp, so the content fills a
            // screen's width inside the horizontal scroll view.
            layoutParams.width = Util.getScreenWidth(itemView.getContext()) - Util.dip2px(24);
            viewById.setLayoutParams(layoutParams);

            // Only the content view reacts to taps, not the whole item.
            viewById.setOnClickListener(this);

            // Returning true consumes every touch, which stops the user from scrolling this view
            // by hand.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }

        /**
         * 设置第一个item顶部间距距离
         *
         * @param flag 是否为第一个item
         */
        private void setFirstItemMargin(boolean flag) {
            // 设置item 外边距
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
            // The first row gets an extra 5dp top margin, and all rows get a 10dp bottom margin.
            if (flag) {
                margin.setMargins(0, Util.dip2px(5), 0, Util.dip2px(10));
            } else {
                margin.setMargins(0, 0, 0, Util.dip2px(10));
            }
            itemView.setLayoutParams(margin);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The state is written into the bean, so it survives view recycling and getChoice can
            // read it.
            ServiceContractListBean.ListBean.DataBean dataBean = listData.get(position);
            dataBean.setCheck(isChecked);
        }

        @Override
        public void onClick(View v) {
            if (isSelect) {
                // Toggling the checkbox fires onCheckedChanged, which updates the bean.
                checkBox.setChecked(!checkBox.isChecked());
            } else {

                // The event is posted only when FastClick.isFastClick(1500) returns true.
                // Otherwise the tap is dropped.
                if (!FastClick.isFastClick(1500)) {
                    return;
                }
                // The tapped bean is posted with the flag true.
                EventBus.getDefault().post(new ServiceContractEventS(listData.get(position),true));
            }
        }
    }
}
