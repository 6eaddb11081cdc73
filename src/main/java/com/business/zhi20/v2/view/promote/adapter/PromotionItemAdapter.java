/*
 * Lists promotion articles with a rounded cover image, title, click count and formatted creation
 * date, and reports item clicks with the clicked article attached to the view. setData copies a
 * supplied list into the adapter's own list and redraws. Each holder reads its article from that
 * list by its adapter position rather than by the index passed to onBindViewHolder. numSort and
 * timeSort reorder a list in place, most clicks first or newest first, and return that same list,
 * so a caller can sort before handing it to setData.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.GlideRoundTransform;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.GlideApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PromotionItemAdapter extends RecyclerView.Adapter<PromotionItemAdapter.PromotionItemViewHolder> {
    /**
     * Owned by the adapter: setData copies elements into it, so later changes to the caller's list
     * don't show until setData is called again.
     */
    private List<ArticlePromoteBean.DataBeanX.DataBean> mDataList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;
    private int number;

    public PromotionItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : number;
    }

    /**
     * Sorts by click count, highest first: counts 3, 10, 7 become 10, 7, 3. Equal counts keep
     * their relative order, since Collections.sort is stable.
     */
    public  List<ArticlePromoteBean.DataBeanX.DataBean> numSort( List<ArticlePromoteBean.DataBeanX.DataBean> newsData) {
        Collections.sort(newsData, new Comparator<ArticlePromoteBean.DataBeanX.DataBean>(){
            /**
             * int compare(p1, p2) 方法用于比较p1，p2的大小：
             * 返回负数：   p1小，p1排前面
             * 返回0：      p1, p2相等
             * 返回正数：   p1大，p2排前面
             */
            @Override
            public int compare(ArticlePromoteBean.DataBeanX.DataBean newsData1, ArticlePromoteBean.DataBeanX.DataBean newsData2) {
                return Integer.compare(newsData2.getClick_num(), newsData1.getClick_num());  //点击量
            }

        });
        return newsData;
    }

    /**
     * Sorts by creation time, largest first: values 100, 300, 200 become 300, 200, 100. Each
     * created_at is parsed with Integer.valueOf, so every value must be a decimal integer or a
     * NumberFormatException is thrown mid-sort.
     */
    public  List<ArticlePromoteBean.DataBeanX.DataBean> timeSort( List<ArticlePromoteBean.DataBeanX.DataBean> newsData) {
        Collections.sort(newsData, new Comparator<ArticlePromoteBean.DataBeanX.DataBean>(){
            /**
             * int compare(p1, p2) 方法用于比较p1，p2的大小：
             * 返回负数：   p1小，p1排前面
             * 返回0：      p1, p2相等
             * 返回正数：   p1大，p2排前面
             */
            @Override
            public int compare(ArticlePromoteBean.DataBeanX.DataBean newsData1, ArticlePromoteBean.DataBeanX.DataBean newsData2) {
                return Integer.compare(Integer.valueOf(newsData2.getCreated_at()), Integer.valueOf(newsData1.getCreated_at()));  //创建时间
            }

        });
        return newsData;
    }

    @Override
    public void onBindViewHolder(@NonNull final PromotionItemViewHolder promotionItemViewHolder, int i) {
        if (mDataList == null) {
            return;
        }
        // The holder looks up its own item by adapter position, so the index i is not passed on.
        promotionItemViewHolder.homePagerRCItemData();
    }

    @NonNull
    @Override
    public PromotionItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.rlv_item_promotion_layout, viewGroup, false);
        return new PromotionItemViewHolder(view);
    }

    /**
     * list must be non-null, since addAll is called on it; clearing first means the adapter shows
     * exactly the new items.
     */
    public void setData(List<ArticlePromoteBean.DataBeanX.DataBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setDataNumber(int number) {
        this.number = number;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class PromotionItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rltPromote;
        private ImageView ivProMote;
        private TextView tvPromoteName;
        private TextView tvPromoteBrose;
        private TextView tvPromoteData;


        public PromotionItemViewHolder(@NonNull final View itemView) {
            super(itemView);
            rltPromote = itemView.findViewById(R.id.rlt_promote);
            ivProMote = itemView.findViewById(R.id.iv_promote);
            tvPromoteName = itemView.findViewById(R.id.tv_promote_name);
            tvPromoteBrose = itemView.findViewById(R.id.tv_promote_browse);
            tvPromoteData = itemView.findViewById(R.id.tv_promote_data);
            // A listener must be set before any item is clicked, because it is called without a
            // null check. The article is stored as the view's tag so the listener can read it from
            // the view it receives.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.setTag(mDataList.get(getAdapterPosition()));
                    onClickListener.onItemClickListener(getAdapterPosition(), itemView);
                }
            });

        }

        public void homePagerRCItemData() {
            ArticlePromoteBean.DataBeanX.DataBean liveClientResponse = mDataList.get(getAdapterPosition());
            // Covers are drawn with a radius-5 rounded transform, and default_goods is shown if
            // loading fails.
            GlideApp.with(context).load(liveClientResponse.getCover())
                    .transform(new GlideRoundTransform(5))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .error(R.drawable.default_goods)
                    .into(ivProMote);
            tvPromoteName.setText(liveClientResponse.getTitle());
            // Concatenating with an empty string makes a CharSequence; passing the int directly
            // would pick the setText overload that treats it as a string resource ID.
            tvPromoteBrose.setText(liveClientResponse.getClick_num() + "");
            tvPromoteData.setText((VeDate.getStrChainYear(liveClientResponse.getCreated_at())));
        }
    }
}
