/*
 * Shows a RecyclerView list of identity choices, each row styled by its bean's select flag and
 * type code. The owner passes the list through setData and a listener through
 * setOnItemClickListener. onBindViewHolder copies the listener into each holder before filling it,
 * so a listener set after binding reaches a row only on its next bind. A row tap reports the
 * adapter position to the listener unless the shared Constants.infoNewAreaBeanS record has an
 * "all" part whose is_check is 2. Selection is not changed here: the listener's owner updates the
 * beans and refreshes the adapter, for example through setData.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.InfoIdentityTypeBean;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class IdentityTypeAdapter extends RecyclerView.Adapter<IdentityTypeAdapter.IdentityTypeViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound against a
     * missing list.
     */
    private List<InfoIdentityTypeBean> mData;

    //    点击事件 需要重写接口
    private OnItemClickListener onItemClickListener;

    public IdentityTypeAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    /**
     * Holders are recycled, so the listener is handed over on every bind; the click handler reads
     * the holder's own field, not the adapter's.
     */
    @Override
    public void onBindViewHolder(IdentityTypeViewHolder holder, int position) {
//        点击的时候 接口
        holder.mOnItemClickListener = onItemClickListener;
//        数据刷新
        holder.setData(mData.get(position));
    }

    @Override
    public IdentityTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.info_rlv_identity_type_layout, parent, false);
        return new IdentityTypeViewHolder(view);
    }

    /**
     * Keeps the caller's list reference and redraws every row; passing null empties the list.
     */
    public void setData(List<InfoIdentityTypeBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    //    设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class IdentityTypeViewHolder extends RecyclerView.ViewHolder {
        //        定义UI空间
        private ImageView ivStart;
        private TextView tvName;
        private TextView tvSub;
        private ImageView ivEnd;
        private OnItemClickListener mOnItemClickListener;
        private RelativeLayout rltNaturalPerson;

        /**
         * Looks up the row views once per holder, so setData only has to update them.
         */
        public IdentityTypeViewHolder(View itemView) {
            super(itemView);

            rltNaturalPerson = itemView.findViewById(R.id.rlt_natural_person);
            ivStart = itemView.findViewById(R.id.iv_start);
            ivEnd = itemView.findViewById(R.id.iv_end);
            tvName = itemView.findViewById(R.id.tv_name);
            tvSub = itemView.findViewById(R.id.tv_sub);
        }


        /**
         * Both branches set colours, end icon and background, so a recycled row never keeps the
         * previous row's look. A type other than 1, 2 or 3 leaves ivStart with whatever icon it
         * last had.
         */
        public void setData(InfoIdentityTypeBean infoIdentityTypeBean) {

            tvName.setText(infoIdentityTypeBean.getName());
            tvSub.setText(infoIdentityTypeBean.getSubName());

            if (infoIdentityTypeBean.isSelect()) {
                tvName.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                tvSub.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                ivEnd.setImageResource(R.mipmap.zhi_v2_select);
                rltNaturalPerson.setBackgroundResource(R.drawable.shape_btn103);
                // Picks the start icon by type code in its selected form; the else branch uses the
                // matching unselected icons.
                switch (infoIdentityTypeBean.getType()) {
                    case 1:
                        ivStart.setImageResource(R.mipmap.info_iv_natural_person);
                        break;
                    case 2:
                        ivStart.setImageResource(R.mipmap.info_iv_soho);
                        break;
                    case 3:
                        ivStart.setImageResource(R.mipmap.info_iv_company);
                        break;
                }
            } else {
                tvName.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
                tvSub.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
                ivEnd.setImageResource(R.mipmap.zhi_v2_unselect);
                rltNaturalPerson.setBackgroundResource(R.drawable.shape_btn104);
                switch (infoIdentityTypeBean.getType()) {
                    case 1:
                        ivStart.setImageResource(R.mipmap.info_iv_un_natural_person);
                        break;
                    case 2:
                        ivStart.setImageResource(R.mipmap.info_iv_unsoho);
                        break;
                    case 3:
                        ivStart.setImageResource(R.mipmap.info_iv_uncompany);
                        break;
                }
            }

            // A new click listener is set on each bind and replaces the one from the row's
            // previous bind.
            rltNaturalPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
//                    点击事件，已审核通过时不可切换
                    if (Constants.infoNewAreaBeanS.getData().getAll() == null || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() != 2) {
                        if (mOnItemClickListener != null) {
                            // The position is read at tap time, so it matches the row's current
                            // place, not the place it was bound at. RecyclerView can return
                            // NO_POSITION (-1) here while the layout is changing.
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }

                    }

                }
            });
        }
    }
}
