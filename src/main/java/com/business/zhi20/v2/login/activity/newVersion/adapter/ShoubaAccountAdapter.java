/*
 * Binds ShoubaAccountBean items into item_shouba_account_list rows, each showing the nickname, an
 * id label, an avatar loaded with a default fallback, a choice icon and a tips label. One selected
 * row is tracked as an adapter position. setSelect stores that position and redraws every row, so
 * convert marks the choice icon only on the row whose position matches.
 */
package com.business.zhi20.v2.login.activity.newVersion.adapter;

import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.widget.custom.CircleImageView;

import java.util.List;

public class ShoubaAccountAdapter extends BaseQuickAdapter<ShoubaAccountBean, BaseViewHolder> {

    /**
     * -1 means no row is chosen, so no choice icon is selected until setSelect is called.
     */
    private int                     position = -1;

    public ShoubaAccountAdapter(List<ShoubaAccountBean> dataList) {
        super(R.layout.item_shouba_account_list, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoubaAccountBean item) {
        helper.setText(R.id.tv_name, item.nickname);
        helper.setText(R.id.tv_id, "瘦吧ID：" + item.id);
        BitmapUtil.setGlideImage((CircleImageView) helper.getView(R.id.iv_head), item.portrait, R.mipmap.icon_default_avatar);
        ((ImageView) helper.getView(R.id.chose_img)).setSelected(position == helper.getAdapterPosition());
        // The tips label depends only on status: status 2 takes the first branch, while 1 or 0
        // take the second. Both branches must set it, because convert runs again on recycled rows
        // that may hold an earlier item's state.
        if (item.status > 1) {
            helper.setGone(R.id.tv_tips, true);
        } else {
            helper.setGone(R.id.tv_tips, false);
        }
    }

    /**
     * Returns -1 until a row has been chosen, so callers must check it before indexing the data
     * list.
     */
    public int getSelPosition() {
        return position;
    }

    /**
     * A full refresh rebinds the previously selected row as well, which clears its choice icon.
     */
    public void setSelect(int position) {
        this.position = position;
        notifyDataSetChanged();
    }
}
