/*
 * Shows the "mine" screen as a RecyclerView list whose rows come in three kinds, chosen by each
 * MineBean's type (1, 2 or 3). Every kind inflates the same row layout, and each holder shows one
 * of its three sections (order, distribution manager or other) while hiding the other two. Binding
 * fills icon, name and content, then decides whether to show red-dot and count badges. Those
 * badges come from a RedPointBean.DataBean given to setRedPointData and a MyRetailSubBean list
 * given to setSubData. Each of setData, setRedPointData and setSubData triggers a full rebind, so
 * the three may arrive in any order.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.MineBean;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.MyRetailSubBean;
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

/**
 * 我的
 *
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row models, kept by reference from setData. While this is null the adapter reports zero
     * items.
     */
    private List<MineBean> mData;

    private LayoutInflater layoutInflater;
    private Context context;

    private OnItemClickListener onItemClickListener;
    /**
     * Red-dot flags read by every holder type during binding, where a value of 1 shows a dot for
     * the matching row name. While this is null, no red dot is shown.
     */
    private RedPointBean.DataBean pointBean;
    /**
     * Per-entry counts, used only by type-1 rows to show a numeric badge when an entry's text
     * equals the row name.
     */
    private List<MyRetailSubBean.DataBean> dataBeanList;

    public MineAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Turns a count into badge text: 5 gives "5", 99 gives "99", 150 gives "99+", and 0 or any
     * negative gives an empty string.
     */
    private String formatBadgeNumber(int count) {
        if (count <= 0) {
            return "";
        }
        String tempCount;
        if (count < 100) {
            tempCount = Integer.toString(count);
        } else {
            tempCount = "99+";
        }
        return tempCount;
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means getItemViewType and onBindViewHolder are not reached
        // before setData supplies rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type feeds onCreateViewHolder, where 1, 2 and 3 select the three holder
        // classes.
        return mData.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class shows which row kind was created for this view type. The adapter-wide
        // listener is copied into each holder on every bind, so a listener set after binding takes
        // effect on the next rebind.
        if (holder instanceof MineViewHolder) {
            MineViewHolder mineViewHolder = (MineViewHolder) holder;
            mineViewHolder.mOItemClickListener = onItemClickListener;
            mineViewHolder.setMineData(mData.get(position));
        } else if (holder instanceof MineViewHolder1) {
            MineViewHolder1 mineViewHolder1 = (MineViewHolder1) holder;
            mineViewHolder1.mOItemClickListener = onItemClickListener;
            mineViewHolder1.setMineData(mData.get(position));
        } else if (holder instanceof MineViewHolder2) {
            MineViewHolder2 mineViewHolder2 = (MineViewHolder2) holder;
            mineViewHolder2.mOItemClickListener = onItemClickListener;
            mineViewHolder2.setMineData(mData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = null;
        // All three row kinds share this single layout. The holder constructors switch its
        // sections on and off, so recycled views keep the right section because RecyclerView
        // reuses holders only within the same view type.
        inflate = layoutInflater.inflate(R.layout.rlv_item_mine_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 maps to MineViewHolder, 2 to MineViewHolder1 and 3 to MineViewHolder2.
        switch (viewType) {
            case 1:
                viewHolder = new MineViewHolder(inflate);
                break;
            case 2:
                viewHolder = new MineViewHolder1(inflate);
                break;
            case 3:
                viewHolder = new MineViewHolder2(inflate);
                break;
        }
        return viewHolder;
    }

    /**
     * Replaces the rows and redraws the whole list.
     */
    public void setData(List<MineBean> list) {
        this.mData = list;
        notifyDataSetChanged();
    }

    /**
     * Type-1 row: an icon with a name below it inside the order section, which can carry a count
     * badge and a red dot.
     */
    public class MineViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lltOrder;// 我的订单
        private RelativeLayout rltDistributionManager;// 分销商管理
        private RelativeLayout rltOther;// 其他
        private ImageView ivIcon;
        private TextView tvIconName;
        private OnItemClickListener mOItemClickListener;
        private TextView tvCirclePrompt1;
        private TextView tvCirclePrompt;

        public MineViewHolder(View itemView) {
            super(itemView);
            lltOrder = itemView.findViewById(R.id.llt_order);
            rltDistributionManager = itemView.findViewById(R.id.distribution_manager);
            rltOther = itemView.findViewById(R.id.rlt_other);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvIconName = itemView.findViewById(R.id.tv_icon_name);
            tvCirclePrompt1 = itemView.findViewById(R.id.tvCirclePrompt1);
            tvCirclePrompt = itemView.findViewById(R.id.tvCirclePrompt);
            // The section choice is fixed per holder, so it is set once here and not on every
            // bind.
            rltDistributionManager.setVisibility(View.GONE);
            rltOther.setVisibility(View.GONE);
            lltOrder.setVisibility(View.VISIBLE);
        }

        public void setMineData(MineBean mineBean) {
            // A remote icon URL is loaded with the local icon resource as placeholder and error
            // image. Without a URL, the local resource is used directly.
            if (!TextUtils.isEmpty(mineBean.getIconUrl())) {
                GlideImgManager.glideLoader(context,
                        mineBean.getIconUrl(),
                        ivIcon,
                        mineBean.getIcon(),
                        mineBean.getIcon());
            } else {
                BitmapUtil.setGlideImage2(ivIcon, mineBean.getIcon(), mineBean.getIcon());
            }
            tvIconName.setText(StringManagerUtil.isEmpty(mineBean.getName(), " "));
            // The colour is applied only when one is given. Otherwise a recycled view keeps
            // whatever colour it had from an earlier bind.
            if (!TextUtils.isEmpty(mineBean.getTextColor())) {
                tvIconName.setTextColor(Color.parseColor(mineBean.getTextColor()));
            }
            // Both badges are reset first because the holder may be recycled from a row that
            // showed them.
            tvCirclePrompt1.setVisibility(View.GONE);
            tvCirclePrompt.setVisibility(View.GONE);
            if (dataBeanList != null && dataBeanList.size() > 0) {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    // An entry counts only when its count is positive and its text equals the row
                    // name. The loop does not stop at a match, so if several entries match, the
                    // last one's count is shown.
                    if (dataBeanList.get(i).getCount() > 0 && TextUtils.equals(mineBean.getName(), dataBeanList.get(i).getText())) {
                        tvCirclePrompt.setText(formatBadgeNumber(dataBeanList.get(i).getCount()));
                        tvCirclePrompt.setVisibility(View.VISIBLE);
                    }
                }

            }
            if (pointBean != null) {
                // Row names are tested in order against four string resources, and only the first
                // match decides, using its own flag. Name 22 uses take, 24 uses ticket, 25 uses
                // supplier_purchase and 26 uses supplier_retail. A name matching none of them
                // shows no dot.
                if (TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_22), mineBean.getName())
                        ? pointBean.getTake() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_24), mineBean.getName())
                        ? pointBean.getTicket() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_25), mineBean.getName())
                        ? pointBean.getSupplier_purchase() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_26), mineBean.getName())
                        && pointBean.getSupplier_retail() == 1
                ) {
                    tvCirclePrompt1.setVisibility(View.VISIBLE);
                }
            }
            // The listener field is read at click time and the position is taken from
            // getAdapterPosition then, so a click reports the row's current position rather than
            // the one it had at bind time.
            lltOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOItemClickListener != null) {
                        mOItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Type-2 row in the distribution manager section: an icon, a name, a content line, a divider
     * and a red dot.
     */
    public class MineViewHolder1 extends RecyclerView.ViewHolder {
        private LinearLayout lltOrder;// 我的订单
        private RelativeLayout rltOther;// 其他
        private RelativeLayout rltDistributionManager;// 分销商管理
        private ImageView ivIcon;
        private TextView tvIconName;
        private TextView tvIconContent;
        private View viewLine;
        private OnItemClickListener mOItemClickListener;
        private TextView tvCirclePrompt2;

        public MineViewHolder1(View itemView) {
            super(itemView);
            lltOrder = itemView.findViewById(R.id.llt_order);
            rltOther = itemView.findViewById(R.id.rlt_other);
            rltDistributionManager = itemView.findViewById(R.id.distribution_manager);
            ivIcon = itemView.findViewById(R.id.iv_distribution_manager_icon);
            tvIconName = itemView.findViewById(R.id.tv_distribution_manager_name);
            tvIconContent = itemView.findViewById(R.id.tv_distribution_manager_content);
            viewLine = itemView.findViewById(R.id.distribution_manager_line);
            tvCirclePrompt2 = itemView.findViewById(R.id.tvCirclePrompt2);
            lltOrder.setVisibility(View.GONE);
            rltOther.setVisibility(View.GONE);
            rltDistributionManager.setVisibility(View.VISIBLE);
        }

        public void setMineData(MineBean mineBean) {
            tvCirclePrompt2.setVisibility(View.GONE);
            // The divider is hidden only under the last item in the list. For example, with 8 rows
            // the row at position 7 has no line.
            if (getAdapterPosition() == mData.size() - 1) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            BitmapUtil.setGlideImage(ivIcon, mineBean.getIcon(), R.color.transparent);
            tvIconName.setText(StringManagerUtil.isEmpty(mineBean.getName(), " "));
            tvIconContent.setText(StringManagerUtil.isEmpty(mineBean.getContent(), " "));
            if (pointBean != null) {
                // A row named by resource 28 gets a dot when either provider or
                // apply_provider_list is 1. A row named by resource 32 gets one when contract is
                // 1, and any other name gets none.
                if (TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_28), mineBean.getName())
                        ? pointBean.getProvider() == 1 || pointBean.getApply_provider_list() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_32), mineBean.getName())
                        && pointBean.getContract() == 1
                ) {
                    tvCirclePrompt2.setVisibility(View.VISIBLE);
                }
            }
            rltDistributionManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOItemClickListener != null) {
                        mOItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Type-3 row in the "other" section, which forces a white item background. The icon is always
     * a local resource.
     */
    public class MineViewHolder2 extends RecyclerView.ViewHolder {
        private LinearLayout lltOrder;// 我的订单
        private RelativeLayout rltDistributionManager;// 分销商管理
        private RelativeLayout rltOther;// 其他
        private ImageView ivIcon;
        private TextView tvIconName;
        private TextView tvIconContent;
        private View viewLineLeft;
        private View viewLineRight;
        private OnItemClickListener mOItemClickListener;
        private TextView tvCirclePrompt3;

        public MineViewHolder2(View itemView) {
            super(itemView);
            lltOrder = itemView.findViewById(R.id.llt_order);
            rltDistributionManager = itemView.findViewById(R.id.distribution_manager);
            rltOther = itemView.findViewById(R.id.rlt_other);
            ivIcon = itemView.findViewById(R.id.iv_other_icon);
            tvIconName = itemView.findViewById(R.id.tv_other_name);
            tvIconContent = itemView.findViewById(R.id.tv_other_content);
            viewLineLeft = itemView.findViewById(R.id.other_line_left);
            viewLineRight = itemView.findViewById(R.id.other_line_right);
            tvCirclePrompt3 = itemView.findViewById(R.id.tvCirclePrompt3);
            lltOrder.setVisibility(View.GONE);
            rltDistributionManager.setVisibility(View.GONE);
            rltOther.setVisibility(View.VISIBLE);
            itemView.setBackgroundResource(R.color.white);
        }

        public void setMineData(MineBean mineBean) {
            tvCirclePrompt3.setVisibility(View.GONE);
            // Resource 42 is tied to meeting_apply, 44 to meeting_root and q_info_7 to lottery.
            // Each tested name uses only its own flag.
            if (pointBean != null) {
                if (TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_42), mineBean.getName())
                        ? pointBean.getMeeting_apply() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_44), mineBean.getName())
                        ? pointBean.getMeeting_root() == 1
                        : TextUtils.equals(App.INSTANCE.getResources().getString(R.string.q_info_7), mineBean.getName())
                        && pointBean.getLottery() == 1
                ) {
                    tvCirclePrompt3.setVisibility(View.VISIBLE);
                }
            }
            ivIcon.setImageResource(mineBean.getIcon());
            tvIconName.setText(StringManagerUtil.isEmpty(mineBean.getName(), " "));
            tvIconContent.setText(StringManagerUtil.isEmpty(mineBean.getContent(), " "));
            rltOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOItemClickListener != null) {
                        mOItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Stored here and handed to holders at bind time, not at creation.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Red-dot flags affect rows of all three types, so every row is rebound.
     */
    public void setRedPointData(RedPointBean.DataBean dataBean) {
        this.pointBean = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Only type-1 rows read these counts, but the whole list is still redrawn.
     */
    public void setSubData(List<MyRetailSubBean.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
}
