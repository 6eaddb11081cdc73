/*
 * Lists channel credit entries, one row per DataBean. Each row shows a circular avatar from the
 * entry's head image, with a default avatar resource passed along, the user name, and the monthly
 * self credit after a label. Views are looked up by id on every bind instead of being cached in
 * the holder.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.MaketQuDaoJiFenBean;

import java.util.List;

public class ChannelCreditAdapter extends BaseRecyclerAdapter<MaketQuDaoJiFenBean.DataBeanX.DataBean> {

    public ChannelCreditAdapter(Context context, List<MaketQuDaoJiFenBean.DataBeanX.DataBean> list) {
        super(context, list);
    }

    @Override
    protected View createItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_channel_credit, parent, false);
    }

    @Override
    protected void bindItem(@NonNull BaseViewHolder holder, int position) {
        ImageView iv_avatar = holder.itemView.findViewById(R.id.iv_avatar);
        TextView tv_name = holder.itemView.findViewById(R.id.tv_name);
        TextView tv_jifen = holder.itemView.findViewById(R.id.tv_jifen);

        // list and context come from BaseRecyclerAdapter, filled by the constructor.
        MaketQuDaoJiFenBean.DataBeanX.DataBean dataBean = list.get(position);
        BitmapUtil.setCircularImage(iv_avatar, dataBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
        tv_name.setText(dataBean.getUsername());
        // Concatenation formats the number, so a value of 120 shows as 积分:120.
        tv_jifen.setText("积分:" + dataBean.getSelf_integral_month());
    }
}
