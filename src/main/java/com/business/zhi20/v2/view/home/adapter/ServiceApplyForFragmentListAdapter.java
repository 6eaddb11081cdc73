/*
 * Shows service applications in a RecyclerView: applicant info, apply time, review status text and
 * icon, level badge, an action view and, for some statuses, a live countdown. Rows arrive through
 * refresh or next, and each bind calls the holder's setData. setData stops any timer the recycled
 * holder was running, then may start a new CountDownUtil registered in timerArray under its
 * hashCode. A running timer writes the remaining seconds back into its bean and removes the row
 * when it finishes. Status changes arrive either from the action view through the holder's
 * updateType or from outside through updateNewType by user_id; cancelAllTimers stops every timer
 * still registered.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ServiceApplyForListBean;
import com.example.commonlib.widget.ServiceApplyForActionView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceApplyForFragmentListAdapter extends RecyclerView.Adapter<ServiceApplyForFragmentListAdapter.ServiceApplyForFragmentAdapterHolder> {
    private List<ServiceApplyForListBean.DataBeanX.ListBean.DataBean> listData;
    /**
     * Keyed by each timer's hashCode so cancelAllTimers can reach every running timer.
     */
    private SparseArray<CountDownUtil> timerArray;
    /**
     * Created on the first call to formatTime and reused after that. It uses 24-hour
     * year/month/day time.
     */
    private SimpleDateFormat format;
    private Context context;

    public ServiceApplyForFragmentListAdapter(Context context){
        this.context = context;
        timerArray = new SparseArray<>();
        listData = new ArrayList<>();
    }

    /**
     * Expects milliseconds since the epoch. setData multiplies the seconds-based created_at by
     * 1000 before calling it.
     */
    private String formatTime(long time){
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * PASS and TO_AUDIT each have their own icon. NOT_PASS, PAST_DUE and any unmatched status
     * share the cancel icon.
     */
    private int getStatusIcon(int status){
        if (status == ServiceApplyForActionView.ApplyForType.TO_AUDIT.getType()){
            return R.mipmap.zhi_iv_to_audit;
        }
        if (status == ServiceApplyForActionView.ApplyForType.NOT_PASS.getType()){
            return R.mipmap.zhi_v2_order_cancel;
        }
        if (status == ServiceApplyForActionView.ApplyForType.PASS.getType()){
            return R.mipmap.zhi_v2_order_complete;
        }
        if (status == ServiceApplyForActionView.ApplyForType.PAST_DUE.getType()){
            return R.mipmap.zhi_v2_order_cancel;
        }
        return R.mipmap.zhi_v2_order_cancel;
    }

    /**
     * Any status outside the four known types falls back to the fixed text.
     */
    private String getTypeText(int status){
        if (status == ServiceApplyForActionView.ApplyForType.NOT_PASS.getType()){
            return ServiceApplyForActionView.ApplyForType.NOT_PASS.getName();
        }
        if (status == ServiceApplyForActionView.ApplyForType.PASS.getType()){
            return ServiceApplyForActionView.ApplyForType.PASS.getName();
        }
        if (status == ServiceApplyForActionView.ApplyForType.TO_AUDIT.getType()){
            return ServiceApplyForActionView.ApplyForType.TO_AUDIT.getName();
        }
        if (status == ServiceApplyForActionView.ApplyForType.PAST_DUE.getType()){
            return ServiceApplyForActionView.ApplyForType.PAST_DUE.getName();
        }
        return "未知";
    }

    /**
     * Calls onDestroy on each registered timer but leaves the entries in timerArray. A later
     * setData or onFinish still removes its own entry by key.
     */
    public void cancelAllTimers(){
        if (timerArray == null) return;
        CountDownUtil keyCountDownUtil;
        int key;
        for (int i = 0, nums = timerArray.size(); i < nums; i++) {
            key = timerArray.keyAt(i);
            keyCountDownUtil = timerArray.get(key);
            if (keyCountDownUtil != null) {
                keyCountDownUtil.onDestroy();
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void next(List<ServiceApplyForListBean.DataBeanX.ListBean.DataBean> list){
        if (list == null){
            return;
        }
        // Start index of the appended page. For example, 8 rows plus 4 new ones notifies an
        // insertion at 8 with count 4. A null list is ignored.
        int position = listData.size();
        listData.addAll(list);
        notifyItemRangeInserted(position, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceApplyForFragmentAdapterHolder holder, int position) {
        // The timer callbacks started in setData read holder.position only when they fire, and by
        // then the next line has set it.
        holder.setData(listData.get(position));
        holder.setFirstItemMargin(position == 0);
        holder.position = position;
    }

    @NonNull
    @Override
    public ServiceApplyForFragmentAdapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.service_apply_for_item, parent, false);
        return new ServiceApplyForFragmentAdapterHolder(view);
    }

    /**
     * Replaces all rows and redraws them. A null list keeps the old rows, while an empty list
     * clears them.
     */
    public void refresh(List<ServiceApplyForListBean.DataBeanX.ListBean.DataBean> list) {
        if (list == null){
            return;
        }
        this.listData.clear();
        this.listData.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Besides showing a row, listens for status changes from its action view and for row clicks.
     */
    class ServiceApplyForFragmentAdapterHolder extends RecyclerView.ViewHolder implements
            ServiceApplyForActionView.OnUpdateTypeListener,View.OnClickListener {
        int position;
        private TextView nameView;
        private ImageView photoView;
        private TextView timeView;
        private TextView applyTimeView;
        private TextView statusView;
        private ImageView statusIconView;
        private ServiceApplyForActionView actionView;
        private FrameLayout callPhoneView;
        private RelativeLayout levelBgView;
        private TextView tagView;
        private ImageView vipView;
        /**
         * The one timer this holder owns. It is set to null when stopped so the next bind knows
         * nothing is running.
         */
        private CountDownUtil countDownUtil;

        /**
         * Registers the holder as listener on the action view and on the row once per holder. Both
         * callbacks then use the saved position.
         */
        private ServiceApplyForFragmentAdapterHolder(View itemView) {
            super(itemView);
            callPhoneView = itemView.findViewById(R.id.frame_call_phones);
            nameView = itemView.findViewById(R.id.tv_name);
            photoView = itemView.findViewById(R.id.img_photo);
            timeView = itemView.findViewById(R.id.tv_time);
            applyTimeView = itemView.findViewById(R.id.tv_apply_time);
            statusView = itemView.findViewById(R.id.tv_status);
            statusIconView = itemView.findViewById(R.id.img_status);
            actionView = itemView.findViewById(R.id.action_view);
            levelBgView = itemView.findViewById(R.id.rlv_level_id_bg);
            tagView = itemView.findViewById(R.id.tv_tag);
            vipView = itemView.findViewById(R.id.tvVipCertification);
            actionView.setUpdateTypeListener(this);
            itemView.setOnClickListener(this);
        }

        private void setFirstItemMargin(boolean isFirstItem){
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
            // Opens the detail screen with user_id passed twice, the failure reason and the
            // current status of the row at the saved index.
            ServiceApplyForListBean.DataBeanX.ListBean.DataBean bean = listData.get(position);
            ApplyForDetailActivity.openActivity(
                    v.getContext(),
                    bean.getUser_id(),
                    bean.getUser_id(),
                    bean.getFailure_reason(),
                    bean.getIs_passed()
            );
        }

        public void setData(ServiceApplyForListBean.DataBeanX.ListBean.DataBean data) {
            String userName = "";
            String headImg = "";
            if (data.getName() != null) {
                userName = data.getName();
            }
            if (data.getHeadimg() != null){
                headImg = data.getHeadimg();
            }

            // expire_time is the remaining seconds. created_at is in seconds and is converted to
            // milliseconds for formatTime.
            int expire_time = data.getExpire_time();
            long createdAt = data.getCreated_at() * 1000L;
            int is_passed = data.getIs_passed();

            nameView.setText(userName);
            BitmapUtil.setCircularBitmap(photoView,headImg,R.mipmap.icon_default_avatar);
            applyTimeView.setText("申请时间: " + formatTime(createdAt));
            statusView.setText(getTypeText(is_passed));
            statusIconView.setImageResource(getStatusIcon(is_passed));

            if (TextUtils.isEmpty(data.getLevel_name())) {
                levelBgView.setVisibility(View.GONE);
            } else {
                levelBgView.setVisibility(View.VISIBLE);
                tagView.setText(data.getLevel_name());
            }

            vipView.setVisibility(View.GONE);
            levelBgView.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(
                    data.getUser_type(), data.getRetail_level(),data.getLevel_id()));
            if (LevelTagUtil.getInstance().isVipForServiceProvider(data.getUser_type(), data.getLevel_id())) {
                vipView.setVisibility(View.VISIBLE);
            }

            // INVISIBLE rather than GONE, so the time slot keeps its space even when no countdown
            // runs.
            timeView.setVisibility(View.INVISIBLE);
            // Stop the timer this recycled holder was running before binding the new row,
            // so only one timer writes to this row.
            if (countDownUtil != null) {
                countDownUtil.onDestroy();
                // Removed under the same hashCode key used when the timer was put into timerArray.
                timerArray.remove(countDownUtil.hashCode());
                countDownUtil = null;
            }
            // A countdown runs only when time remains and is_passed is not 0, 1 or 3. In every
            // other case timeView stays invisible.
            if (expire_time > 0){

                if(data.getIs_passed() == 1||data.getIs_passed() == 3||data.getIs_passed() == 0){
                    // 这些状态不显示倒计时
                }else{
                    // 剩余时间大于0，开启倒计时
                    timeView.setVisibility(View.VISIBLE);
                    countDownUtil = new CountDownUtil();
                    // The duration is given in milliseconds; for example, an expire_time of 3723
                    // starts the timer with 3723000.
                    countDownUtil.start(expire_time * 1000, new CountDownUtil.OnCountDownCallBack() {
                        @Override
                        public void onFinish() {
                            // Stops and unregisters this timer. It then removes the row at the
                            // holder's current position and redraws the whole list, because every
                            // later row shifts up by one.
                            countDownUtil.onDestroy();
                            timerArray.remove(countDownUtil.hashCode());
                            // Zeroing expire_time keeps a rebind from restarting the timer.
                            if (position >= 0) {
                                data.setExpire_time(0);
                                listData.remove(position);
                                notifyDataSetChanged();
                            }
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onProcess(int day, int hour, int minute, int second) {
                            // Writing the remaining seconds back lets a rebind resume from where
                            // the countdown is now. 1h 2m 3s stores 3723. CountDownUtil always
                            // reports day 0 and keeps whole days in the hours, e.g. 26h for 1d 2h.
                            data.setExpire_time(hour * 60 * 60 + minute * 60 + second);
                            // Each part is padded to two digits and a negative shows as 00. For
                            // example, 5h 7m 30s prints "05:07:30" after the prefix text, and 100
                            // or more hours print three digits.
                            timeView.setText(context.getResources().getString(R.string.zhi20_v2_name_383)
                                    + (hour < 0?"00":hour < 10? "0" + hour:hour )
                                    + ":" + (minute < 0?"00":minute < 10? "0" + minute:minute)
                                    + ":" + (second < 0?"00":second < 10? "0" + second:second));//剩余时间
                        }
                    });
                    // Registered only after start, under the hashCode key that onFinish and the
                    // next rebind use to remove it.
                    timerArray.put(countDownUtil.hashCode(), countDownUtil);
                }
            }

            // The action view is reinitialised on every bind with this row's status, user id and
            // failure reason.
            actionView.init(is_passed, data.getUser_id(), data.getFailure_reason());
            // The listener captures this bind's data, so a recycled row always dials the current
            // applicant. An empty or null phone does nothing.
            callPhoneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(data.getPhone())){
                        // 检查拨打电话
                        CheckCallPhoneDialogUtil.getInstance()
                                .check(context,data.getPhone());
                    }
                }
            });
        }

        @Override
        public void updateType(int type,String reason) {
            if (changeRedPosition != null){
                changeRedPosition.changeRedPosition();
            }
            ServiceApplyForListBean.DataBeanX.ListBean.DataBean bean = listData.get(position);
            bean.setIs_passed(type);
            bean.setFailure_reason(reason);
            notifyItemChanged(position);
        }
    }

    /**
     * Optional outside listener. While it is null, updateType skips the callback.
     */
    private ChangeRedPosition changeRedPosition;
    public void setChangeRedPosition(ChangeRedPosition changeRedPosition){
        this.changeRedPosition = changeRedPosition;
    }
    public interface ChangeRedPosition{
        void changeRedPosition();
    }

    /**
     * Scans the list in order and updates only the first row whose user_id matches. If no row
     * matches, nothing changes and nothing is notified.
     */
    public void updateNewType(int type,int user_id,String reason){
        // 按 user_id 找到对应 item，只刷新该项
        ServiceApplyForListBean.DataBeanX.ListBean.DataBean bean;
        for (int i = 0;i< listData.size();i++){
            bean = listData.get(i);
            if (bean.getUser_id() == user_id){
                bean.setIs_passed(type);
                bean.setFailure_reason(reason);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
