/*
 * Lists the authentication steps, with a title and subtitle per row, and marks at most one row as
 * chosen. selectPos holds the chosen adapter position, and -1 means none. setSelectPos stores the
 * new position and redraws every row, so the previously chosen row loses its mark. The divider
 * under each row is hidden only on the last row.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.FaDaDaStepListBean;

import java.util.List;

public class FaDadaAuthenticationListAdapter extends BaseQuickAdapter<FaDaDaStepListBean, BaseViewHolder> {
  int selectPos=-1;
    public FaDadaAuthenticationListAdapter(@Nullable List<FaDaDaStepListBean> data) {
        super(R.layout.item_fadada_authentication, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaDaDaStepListBean item) {
        ImageView ivIsChose = helper.getView(R.id.iv_is_chose);
        View view = helper.getView(R.id.line);
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_content,item.getSub_title());
        ivIsChose.setImageResource(helper.getAdapterPosition()==selectPos?R.mipmap.ic_logout_sel:R.mipmap.ic_logout_norm);
        view.setVisibility(helper.getAdapterPosition()==mData.size()-1?View.GONE:View.VISIBLE);
    }

    public int getSelectPos() {
        return selectPos;
    }

    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        notifyDataSetChanged();
    }
}
