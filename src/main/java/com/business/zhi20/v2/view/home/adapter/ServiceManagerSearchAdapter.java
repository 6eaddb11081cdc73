/*
 * Shows a RecyclerView list that mixes two kinds of search result: partner entries (Juniors) and
 * application entries (Apply). Each row's layout and holder are chosen by the class of its element
 * in listData. refresh and next fill listData, and binding, click handlers and status updates all
 * read from it. Application rows with time left run a CountDownUtil that rewrites the row's text
 * on each tick and removes the row when it ends. Every running timer is also kept in timerArray,
 * so cancelAllTimers can stop them all even after their holders have been rebound.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.activity.ApplyForDetailActivity;
import com.business.zhi20.v2.view.home.activity.ServicePartnerDetailActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.httplib.bean.beanresponse.ServiceManagerSearchBean;
import com.example.commonlib.widget.ServiceApplyForActionView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceManagerSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Running countdown timers, keyed by each timer's hashCode. Apply holders add and remove their
     * own entries as they rebind or finish, and cancelAllTimers clears all of them.
     */
    private final SparseArray<CountDownUtil> timerArray = new SparseArray<>();

    /**
     * 取消所有的计数器
     */
    public void cancelAllTimers() {
        if (timerArray == null) {
            return;
        }
        // Calls onDestroy on each stored timer, then empties the array.
        final int length = timerArray.size();
        int key;
        CountDownUtil timer;
        for (int i = 0; i < length; i++) {
            key = timerArray.keyAt(i);
            timer = timerArray.get(key);
            if (timer != null) {
                timer.onDestroy();
            }
        }
        timerArray.clear();
    }

    /**
     * Backing list shared by binding, clicks, timers and updates. It holds Juniors and Apply
     * objects in display order, and positions stored in holders index into it.
     */
    private List<Object> listData = new ArrayList<>();

    /**
     * Maps the element class to a view type that onCreateViewHolder and onBindViewHolder switch
     * on: Juniors gives 0 and Apply gives 1. Any other class falls back to the superclass value.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = listData.get(position);
        if (data instanceof ServiceManagerSearchBean.Data.Juniors) {
            return 0;
        } else if (data instanceof ServiceManagerSearchBean.Data.Apply) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    /**
     * 刷新数据
     */
    public void refresh(List<Object> list) {
        if (list == null) {
            return;
        }
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void next(List<Object> list) {
        if (list == null) {
            return;
        }
        // Read before addAll, so it is the index of the first appended item.
        int sizePos = listData.size();
        listData.addAll(list);
        notifyItemRangeInserted(sizePos, list.size());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.server_manager_item, viewGroup, false);
            holder = new ServiceManagerSearchPartnerHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.service_apply_for_item, viewGroup, false);
            holder = new ServiceManagerSearchApplyForHolder(view);
        }
        return holder;
    }

    /**
     * Casts the element according to the holder class. It also stores the adapter position in the
     * holder, and the holder's click and update handlers later use that position to index
     * listData.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final Object object = listData.get(position);

        if (holder instanceof ServiceManagerSearchPartnerHolder) {
            ServiceManagerSearchPartnerHolder itemHolder = (ServiceManagerSearchPartnerHolder) holder;
            ServiceManagerSearchBean.Data.Juniors juniors = (ServiceManagerSearchBean.Data.Juniors) object;
            itemHolder.setData(juniors);
            itemHolder.position = position;
        } else if (holder instanceof ServiceManagerSearchApplyForHolder) {
            ServiceManagerSearchApplyForHolder itemHolder = (ServiceManagerSearchApplyForHolder) holder;
            itemHolder.position = position;
            ServiceManagerSearchBean.Data.Apply apply = (ServiceManagerSearchBean.Data.Apply) object;
            itemHolder.setData(apply);
        }
    }

    /**
     * 渠道服务商
     */
    public class ServiceManagerSearchPartnerHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RelativeLayout rlv_level_id_bg;
        private ImageView imgPhoto;
        private TextView tvName;
        private TextView tvTag;
        private TextView tvInventory;
        private TextView tvDistributor;

        private TextView tvTagOne;
        private TextView tvTagTwo;

        private ImageView tvVipCertification;

        private TextView tvExpectedUpgrade;

        int position;

        ServiceManagerSearchPartnerHolder(View itemView) {
            super(itemView);
            rlv_level_id_bg = itemView.findViewById(R.id.rlv_level_id_bg);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvInventory = itemView.findViewById(R.id.tv_inventory);
            tvDistributor = itemView.findViewById(R.id.tv_distributor);
            tvTagOne = itemView.findViewById(R.id.tvTagOne);
            tvTagTwo = itemView.findViewById(R.id.tvTagTwo);
            tvVipCertification = itemView.findViewById(R.id.tvVipCertification);
            tvExpectedUpgrade = itemView.findViewById(R.id.tvExpectedUpgrade);
            itemView.setOnClickListener(this);
        }

        /**
         * Every view is set on each call, hidden ones included, because a holder is reused for
         * different entries.
         */
        private void setData(ServiceManagerSearchBean.Data.Juniors juniors) {

            if (!TextUtils.isEmpty(juniors.getUpgrade_lever())) {
                tvExpectedUpgrade.setText(juniors.getUpgrade_lever());
                tvExpectedUpgrade.setVisibility(View.VISIBLE);
            } else {
                tvExpectedUpgrade.setVisibility(View.GONE);
            }

            // Null avatar URL and level name become empty strings before use. A null avatar URL
            // still goes to BitmapUtil with the default avatar resource.
            String avatarUrl = juniors.getHeadimg() == null ? "" : juniors.getHeadimg();
            String level_name = juniors.getLevel_name() == null ? "" : juniors.getLevel_name();
            int stock = juniors.getStock();
            int count_junior = juniors.getCount_junior();
            String name = juniors.getName();
            tvName.setText(name);

            tvTag.setText(level_name);
            tvInventory.setText("库存：" + String.valueOf(stock));
            tvDistributor.setText("渠道服务商：" + String.valueOf(count_junior));
            BitmapUtil.setCircularBitmap(imgPhoto, avatarUrl, R.mipmap.icon_default_avatar);

            // Shows one or two tag views depending on the tip count. Only indexes 0 and 1 are
            // handled, so tips after the second are ignored.
            if (juniors.getUser_tag_tips() != null && juniors.getUser_tag_tips().size() != 0) {

                if (juniors.getUser_tag_tips().size() == 1) {
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.GONE);
                } else {
                    tvTagOne.setVisibility(View.VISIBLE);
                    tvTagTwo.setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < juniors.getUser_tag_tips().size(); i++) {
                    switch (i) {
                        case 0:
                            tvTagOne.setText(juniors.getUser_tag_tips().get(i).getMsg());
                            // The tip's color string is parsed with Color.parseColor, which throws
                            // IllegalArgumentException for text it cannot parse. The same color is
                            // used for the text and for a 1-pixel stroke on the tag's
                            // GradientDrawable background.
                            tvTagOne.setTextColor(Color.parseColor(juniors.getUser_tag_tips().get(i).getColor()));
                            ((GradientDrawable) tvTagOne.getBackground()).setStroke(1, Color.parseColor(juniors.getUser_tag_tips().get(i).getColor()));
                            break;

                        case 1:
                            tvTagTwo.setText(juniors.getUser_tag_tips().get(i).getMsg());
                            tvTagTwo.setTextColor(Color.parseColor(juniors.getUser_tag_tips().get(i).getColor()));
                            ((GradientDrawable) tvTagTwo.getBackground()).setStroke(1, Color.parseColor(juniors.getUser_tag_tips().get(i).getColor()));
                            break;
                    }
                }

            } else {
                tvTagOne.setVisibility(View.GONE);
                tvTagTwo.setVisibility(View.GONE);
            }

            // The badge is hidden first and shown again only when LevelTagUtil reports a VIP
            // service provider, so a recycled holder does not keep the previous row's badge.
            tvVipCertification.setVisibility(View.GONE);

            //设置等级
            rlv_level_id_bg.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(juniors.getUser_type(), juniors.getRetail_level(), juniors.getLevel_id()));

            if (LevelTagUtil.getInstance().isVipForServiceProvider(juniors.getUser_type(),juniors.getLevel_id())) {
                tvVipCertification.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // Looks up the entry by the position stored at bind time, then opens the detail screen
            // with its id and true.
            ServiceManagerSearchBean.Data.Juniors juniors = (ServiceManagerSearchBean.Data.Juniors) listData.get(position);
            if (juniors != null) {
                ServicePartnerDetailActivity.openActivity(v.getContext(), juniors.getId(), true);
            }
        }
    }

    /**
     * Picks the status icon for an is_passed value. TO_AUDIT and PASS have their own icons, while
     * NOT_PASS, PAST_DUE and any unmatched value share the cancel icon.
     */
    private int getStatusIcon(int is_passed) {
        if (is_passed == ServiceApplyForActionView.ApplyForType.TO_AUDIT.getType()) {
            return R.mipmap.zhi_iv_to_audit;
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.NOT_PASS.getType()) {
            return R.mipmap.zhi_v2_order_cancel;
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.PAST_DUE.getType()) {
            return R.mipmap.zhi_v2_order_cancel;
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.PASS.getType()) {
            return R.mipmap.zhi_v2_order_complete;
        } else {
            return R.mipmap.zhi_v2_order_cancel;
        }
    }

    /**
     * Returns the display name of the matching ApplyForType. Any value that matches none of the
     * four types gives "未知".
     */
    private String getTypeText(int is_passed) {
        if (is_passed == ServiceApplyForActionView.ApplyForType.NOT_PASS.getType()) {
            return ServiceApplyForActionView.ApplyForType.NOT_PASS.getName();
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.PASS.getType()) {
            return ServiceApplyForActionView.ApplyForType.PASS.getName();
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.TO_AUDIT.getType()) {
            return ServiceApplyForActionView.ApplyForType.TO_AUDIT.getName();
        } else if (is_passed == ServiceApplyForActionView.ApplyForType.PAST_DUE.getType()){
            return ServiceApplyForActionView.ApplyForType.PAST_DUE.getName();
        } else {
            return "未知";
        }
    }

    /**
     * Created on first use by formatTime and reused after that.
     */
    private SimpleDateFormat format;

    /**
     * A null time gives an empty string. Otherwise the value is read as epoch milliseconds and
     * formatted as yyyy/MM/dd HH:mm:ss.
     */
    private String formatTime(Long time) {
        if (time == null) {
            return "";
        }
        if (format == null) {
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        }
        return format.format(new Date(time));
    }

    /**
     * Turns milliseconds into the prefix followed by hh:mm:ss, each part padded to two digits. For
     * example, 3725000 gives hour 1 ("01:"), leaves 125000, gives minute 2 ("02:"), leaves 5000,
     * and gives second 5 ("05"). Hours of 100 or more print all their digits.
     */
    private String formatExpireTime(int expires_time) {
        String result = "剩余处理时间：";
        int hour = expires_time / (1000 * 60 * 60);

        if (hour > 0) {
            if (hour <= 9) {
                result = result + "0" + hour + ":";
            } else {
                result = result + hour + ":";
            }
            // Only the remainder left after taking whole hours goes on to the minute step. The
            // minute step trims the remainder for seconds the same way.
            expires_time = expires_time % (1000 * 60 * 60);
        } else {
            result = result + "00" + ":";
        }

        int minute = expires_time / (1000 * 60);
        if (minute > 0) {
            if (minute <= 9) {
                result = result + "0" + minute + ":";
            } else {
                result = result + minute + ":";
            }
            expires_time = expires_time % (1000 * 60);
        } else {
            result = result + "00" + ":";
        }

        int second = expires_time / 1000;
        if (second > 0) {
            if (second <= 9) {
                result = result + "0" + second;
            } else {
                result = result + second;
            }
        } else {
            result = result + "00";
        }

        return result;
    }

    /**
     * 服务商申请
     */
    public class ServiceManagerSearchApplyForHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener, ServiceApplyForActionView.OnUpdateTypeListener {
        TextView nameText;                                  //  申请人的姓名
        ImageView photoImage;                               //  申请人头像
        TextView expireTimeText;                            //  申请单过期时间
        TextView applyTimeText;                             //  申请时间
        TextView statusText;                                //  申请单的处理状态
        ImageView statusImage;                              //  申请单的处理状态图标
        CountDownUtil countDownTimer;                       //  计时器
        ServiceApplyForActionView actionView;               //  操作视图

        private RelativeLayout levelBackground;
        private TextView tagText;
        private ImageView vipImage;                     //  申请人是否是vip的标示


        int position;

        ServiceManagerSearchApplyForHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            photoImage = itemView.findViewById(R.id.img_photo);
            expireTimeText = itemView.findViewById(R.id.tv_time);
            applyTimeText = itemView.findViewById(R.id.tv_apply_time);
            statusText = itemView.findViewById(R.id.tv_status);
            statusImage = itemView.findViewById(R.id.img_status);
            actionView = itemView.findViewById(R.id.action_view);
            levelBackground = itemView.findViewById(R.id.rlv_level_id_bg);
            tagText = itemView.findViewById(R.id.tv_tag);
            vipImage = itemView.findViewById(R.id.tvVipCertification);
            // The holder listens to its own action view so that status changes made there update
            // the bean through updateType. The action view starts out hidden.
            actionView.setUpdateTypeListener(this);
            itemView.setOnClickListener(this);
            actionView.setVisibility(View.GONE);
        }

        /**
         * Rebinding first disposes of any timer left from the entry this holder showed before.
         * Without that, an old timer would keep writing into expireTimeText and could remove an
         * unrelated row when it finished.
         */
        private void setData(ServiceManagerSearchBean.Data.Apply apply) {
            String name = apply.getName() == null ? "" : apply.getName();
            String headImage = apply.getHeadimg() == null ? "" : apply.getHeadimg();
            int expire_time = apply.getExpires_time();
            int is_passed = apply.getIs_passed();
            nameText.setText(name);
            BitmapUtil.setCircularBitmap(photoImage, headImage, R.mipmap.icon_default_avatar);
            applyTimeText.setText(apply.getCreated_at() + "");
            statusText.setText(getTypeText(is_passed));
            statusImage.setImageResource(getStatusIcon(is_passed));


            // The level tag is hidden when there is no level name, but its background resource is
            // still set below.
            if (TextUtils.isEmpty(apply.getLevel_name())) {
                levelBackground.setVisibility(View.GONE);
            } else {
                levelBackground.setVisibility(View.VISIBLE);
                tagText.setText(apply.getLevel_name());
            }
            vipImage.setVisibility(View.GONE);

            //设置等级
            levelBackground.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(apply.getUser_type(),
                    apply.getRetail_level(), apply.getLevel_id()));

            if (LevelTagUtil.getInstance().isVipForServiceProvider(apply.getUser_type(), apply.getLevel_id())) {
                vipImage.setVisibility(View.VISIBLE);
            }

            expireTimeText.setVisibility(View.GONE);
            if (countDownTimer != null) {
                // The timer is removed from timerArray under the same hashCode key it was stored
                // with, before it is destroyed.
                timerArray.remove(countDownTimer.hashCode());
                countDownTimer.onDestroy();
                countDownTimer = null;
            }

            // A timer starts only when time remains and is_passed is not 1, 3 or 0. In every other
            // case the expiry text stays hidden.
            if (expire_time > 0 && apply.getIs_passed() != 1
                    && apply.getIs_passed() != 3
                    && apply.getIs_passed() != 0) {

                expireTimeText.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownUtil();
                // expires_time is in seconds and the timer takes milliseconds, hence the factor of
                // 1000. This is int arithmetic, so values above 2147483 seconds wrap around.
                countDownTimer.start(expire_time * 1000, new CountDownUtil.OnCountDownCallBack() {
                    @Override
                    public void onProcess(int day, int hour, int minute, int second) {
                        // Rebuilds the remaining seconds from the hour, minute and second parts,
                        // without the day part. The result is written back into the bean, so a
                        // later rebind starts from the time actually left. For example, 1 h 2 min
                        // 5 s gives 3725.
                        int expired_time = 0; //   过期时间的秒数
                        expired_time += hour * 60 * 60;
                        expired_time += minute * 60;
                        expired_time += second;
                        apply.setExpires_time(expired_time);

                        //  倒计时格式为 hh:mm:ss
                        String timeText = App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_383);
                        //  小时  00 01 02...
                        timeText += hour < 0 ? "00" : hour < 10 ? "0" + hour : hour;
                        //  分钟  00 01 02...
                        timeText += ":" + (minute < 0 ? "00" : minute < 10 ? "0" + minute : minute);
                        //  秒   00 01 02...
                        timeText += ":" + (second < 0 ? "00" : second < 10 ? "0" + second : second);
                        expireTimeText.setText(timeText);
                    }

                    @Override
                    public void onFinish() {
                        // Uses countDownTimer, the holder field, which refers to whatever timer
                        // the holder has at the moment the callback runs.
                        timerArray.remove(countDownTimer.hashCode());
                        countDownTimer.onDestroy();
                        //  这里刷新层级数据
                        if (position >= 0) {
                            apply.setExpires_time(0);
                            listData.remove(position);
                            notifyDataSetChanged();
                        }
                    }
                });
                //  保存计时器，方便之后统一取消，防止倒计时速度异常
                timerArray.put(countDownTimer.hashCode(), countDownTimer);
            }


            // Writes the starting time right away, using the same millisecond conversion. When a
            // timer is running, its onProcess callback replaces this text.
            expireTimeText.setText(formatExpireTime(expire_time * 1000));
        }

        @Override
        public void onClick(View v) {
            // Opens the application detail screen with the entry's id, name, phone, avatar, an
            // empty string and its current is_passed value.
            ServiceManagerSearchBean.Data.Apply apply = (ServiceManagerSearchBean.Data.Apply) listData.get(position);
            ApplyForDetailActivity.openActivity(v.getContext(), apply.getId(),
                    apply.getName(),
                    apply.getPhone(),
                    apply.getHeadimg(),
                    "", apply.getIs_passed());
        }

        /**
         * Called by the action view. It stores the new status in the bean at the bound position
         * and rebinds only that row, which refreshes the status text and icon and decides again
         * whether a countdown runs. The reason argument is not used here.
         */
        @Override
        public void updateType(int isPassed, String reason) {
            ServiceManagerSearchBean.Data.Apply apply = (ServiceManagerSearchBean.Data.Apply) listData.get(position);
            apply.setIs_passed(isPassed);
            notifyItemChanged(position);
        }
    }

    /**
     * 更新列表项的状态
     *
     * @param isPassed 是否过审的状态
     * @param id       id
     */
    public void updateNewType(int isPassed, int id, String reason) {
        ServiceManagerSearchBean.Data.Apply apply;
        for (int i = 0; i < listData.size(); i++) {
            if (!(listData.get(i) instanceof ServiceManagerSearchBean.Data.Apply)) {
                continue;
            }
            apply = (ServiceManagerSearchBean.Data.Apply) listData.get(i);
            if (apply.getId() == id) {
                apply.setIs_passed(isPassed);
                notifyItemChanged(i);
                return;
            }
        }
    }
}
