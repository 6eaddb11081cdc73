/*
 * Binds rows of picture items, each shown either as an image card or as a sample block. Rows whose
 * bean type is 4 show the sample block with its icon and content text. Every other row shows the
 * card, whose inner layout depends on the adapter-wide type given to the constructor (1 or 2) and
 * on whether the row's content equals the business-licence label. Pictures load through Glide. A
 * click on either block passes the adapter position to the listener unless the shared
 * Constants.infoNewAreaBeanS state reports is_check 2.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.httplib.bean.beanresponse.InfoPersonalInfoBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class PersonalInfoAdapter extends RecyclerView.Adapter<PersonalInfoAdapter.PersonalInfoViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<InfoPersonalInfoBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Fixed for the adapter's lifetime: 1 selects the llt_id_card_s container and 2 the commercial
     * one, while any other value leaves both sub-containers as they were and sets only the name
     * and content.
     */
    private int type;

    public PersonalInfoAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(final PersonalInfoViewHolder holder, final int position) {
        // The listener is copied into the holder on each bind, so a listener set later reaches a
        // row only once it is rebound.
        holder.mOnItemClickListener = onItemClickListener;
        holder.setData(mData.get(position));
    }

    @Override
    public PersonalInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.info_rlv_item_personal_info_layout, parent, false);
        return new PersonalInfoViewHolder(view);
    }

    public void setData(List<InfoPersonalInfoBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class PersonalInfoViewHolder extends RecyclerView.ViewHolder {
        private OnItemClickListener mOnItemClickListener;
        private LinearLayout lltIdCard;
        private ImageView ivIcon, ivIconWatermark, iv_icon2, ivIconWatermark2;
        private TextView tvName;
        private TextView tvContent;
        ///////////////案例//////////////////////////
        private LinearLayout lltIconCase;
        private ImageView ivIconCase;
        private TextView tvContentCase;
        private LinearLayout lltIdCard_S;
        private LinearLayout llt_id_card_commercial_s;//营业执照头像部分
        private ImageView iv_icon_commercial, iv_icon_commercial2;


        public PersonalInfoViewHolder(View view) {
            super(view);
            lltIdCard = view.findViewById(R.id.llt_id_card);
            lltIdCard_S = view.findViewById(R.id.llt_id_card_s);
            ivIcon = view.findViewById(R.id.iv_icon);
            ivIconWatermark = view.findViewById(R.id.iv_icon_watermark);
            ivIconWatermark2 = view.findViewById(R.id.iv_icon_watermark2);
            iv_icon2 = view.findViewById(R.id.iv_icon2);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            //////////////案例//////////////////////////
            lltIconCase = view.findViewById(R.id.llt_icon_case);
            ivIconCase = view.findViewById(R.id.iv_icon_case);
            tvContentCase = view.findViewById(R.id.tv_case_content);
            llt_id_card_commercial_s = view.findViewById(R.id.llt_id_card_commercial_s);
            iv_icon_commercial = view.findViewById(R.id.iv_icon_commercial);
            iv_icon_commercial2 = view.findViewById(R.id.iv_icon_commercial2);

        }

        public void setData(InfoPersonalInfoBean bean) {
            // Shadows the field and points at whichever text view the chosen layout uses, so the
            // single setText after the branches fills the right one.
            TextView tvContent;
            if (bean.getType() != 4) {
                lltIdCard.setVisibility(View.VISIBLE);
                lltIconCase.setVisibility(View.GONE);
                // Type 1 puts the licence row into iv_icon2 with no watermark, and every other row
                // into ivIcon with a watermark. The watermark hides only when getIvPic() is
                // exactly the empty string, so a null picture still shows it. The label check
                // reads mData at getAdapterPosition().
                if (type == 1) {
                    lltIdCard_S.setVisibility(View.VISIBLE);
                    llt_id_card_commercial_s.setVisibility(View.GONE);
                    // getIvIcon() serves as a background resource here, and in the sample branch
                    // it is the Glide source.
                    lltIdCard_S.setBackgroundResource(bean.getIvIcon());
                    if (!TextUtils.equals("营业执照", mData.get(getAdapterPosition()).getContent())) {
                        iv_icon2.setVisibility(View.GONE);
                        ivIcon.setVisibility(View.VISIBLE);
                        if ("".equals(bean.getIvPic())) {
                            ivIconWatermark.setVisibility(View.GONE);
                        } else {
                            ivIconWatermark.setVisibility(View.VISIBLE);
                        }
                        // Loads with no transition animation, cropped to fill the view.
                        Glide.with(context).load(bean.getIvPic()).dontAnimate().centerCrop().into(ivIcon);
                    } else {
                        iv_icon2.setVisibility(View.VISIBLE);
                        ivIcon.setVisibility(View.GONE);
                        ivIconWatermark.setVisibility(View.GONE);
                        Glide.with(context).load(bean.getIvPic()).dontAnimate().centerCrop().into(iv_icon2);
                    }

                } else if (type == 2) {
                    if ("".equals(bean.getIvPic())) {
                        ivIconWatermark2.setVisibility(View.GONE);
                    } else {
                        ivIconWatermark2.setVisibility(View.VISIBLE);
                    }
                    lltIdCard_S.setVisibility(View.GONE);
                    llt_id_card_commercial_s.setVisibility(View.VISIBLE);
                    llt_id_card_commercial_s.setBackgroundResource(bean.getIvIcon());
                    if (TextUtils.equals("营业执照", mData.get(getAdapterPosition()).getContent())) {
                        iv_icon_commercial2.setVisibility(View.GONE);
                        iv_icon_commercial.setVisibility(View.VISIBLE);
                        Glide.with(context).load(bean.getIvPic()).dontAnimate().centerCrop().into(iv_icon_commercial);
                    } else {
                        iv_icon_commercial2.setVisibility(View.VISIBLE);
                        iv_icon_commercial.setVisibility(View.GONE);

                        Glide.with(context).load(bean.getIvPic()).dontAnimate().centerCrop().into(iv_icon_commercial2);
                    }

                }

                tvName.setText(bean.getName());
                tvContent = this.tvContent;
            } else {
                // Sample rows hide the card and load only the icon, without centerCrop, into
                // ivIconCase.
                lltIconCase.setVisibility(View.VISIBLE);
                lltIdCard.setVisibility(View.GONE);
                Glide.with(context).load(bean.getIvIcon())
                        .dontAnimate()
                        .into(ivIconCase);
                tvContent = tvContentCase;
            }
            tvContent.setText(bean.getContent());

            // Both click listeners are set again on each bind. At click time the callback is
            // skipped only when getAll() is non-null and its is_check equals 2, so a null getAll()
            // lets the click through. The reported position is read when clicked.
            lltIdCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constants.infoNewAreaBeanS.getData().getAll() == null || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() != 2) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }

                }
            });

            // Applies the same rule as the card block; a row shows only one of the two blocks.
            lltIconCase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constants.infoNewAreaBeanS.getData().getAll() == null || Constants.infoNewAreaBeanS.getData().getAll().getIs_check() != 2) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getAdapterPosition());
                        }
                    }


                }
            });
        }
    }
}
