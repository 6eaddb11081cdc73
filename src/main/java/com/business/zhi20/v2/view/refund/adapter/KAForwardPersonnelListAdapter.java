/*
 * Multi-select list of people to forward to, mixing department header rows and worker rows by each
 * bean's item type. Worker rows show name, role and avatar plus a check icon whose image follows
 * the bean's select_type. Tapping the icon flips that bean between unselected and selected in
 * place and redraws the whole list, so the selection is held in the data beans themselves.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.view.View;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;

import java.util.List;

/**
 * 转发人员列表
 */
public class KAForwardPersonnelListAdapter extends BaseMultiItemQuickAdapter<ForwardPersonnelBean, BaseViewHolder> {

    /**
     * Item-type keys; a bean's getItemType must return one of them for a layout to be found, and
     * they match the keys of the single-select adapter.
     */
    public static final int ITEM_DEPARTMENT  = 280;
    public static final int ITEM_WORKER  = 281;

    public KAForwardPersonnelListAdapter(List<ForwardPersonnelBean> data) {
        super(data);
        addItemType(ITEM_DEPARTMENT, R.layout.item_forward_personnel_department);
        addItemType(ITEM_WORKER, R.layout.item_forward_personnel_worker);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ForwardPersonnelBean item) {
        int mineType = item.getItemType();
        switch (mineType) {
            case ITEM_DEPARTMENT:
                helper.setText(R.id.name, item.getRole_position());
                break;
            case ITEM_WORKER:
                final ImageView img = helper.getView(R.id.img_photo);
                final ImageView iv_is_chose = helper.getView(R.id.iv_is_chose);
                helper.setText(R.id.text_name, item.getUsername());
                helper.setText(R.id.text_name2, item.getRole_name());
                //网络加载头像
                BitmapUtil.setCircularImage(img,item.getHeadimg(), R.mipmap.icon_default_avatar, false);
                //选中样式.
                switch (item.getSelect_type()) {
                    case 0://未选中样式.
                        iv_is_chose.setImageResource(R.mipmap.ic_logout_norm);
                        break;
                    case 1://置灰.
                        iv_is_chose.setImageResource(R.mipmap.ic_logout_gray);
                        break;
                    case 2://选中样式.
                        iv_is_chose.setImageResource(R.mipmap.ic_logout_sel);
                        break;
                    default:
                }
                iv_is_chose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only 0 and 2 toggle; a greyed-out bean with 1 ignores taps, so it cannot
                        // be picked.
                        switch (item.getSelect_type()) {
                            case 0://切换选中.
                                item.setSelect_type(2);
                                break;
                            case 2://切换非选中.
                                item.setSelect_type(0);
                                break;
                            default:
                        }
                        // Redraws every row; the listener is created anew on each bind, so it
                        // always refers to the item now shown.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
        }
    }
}
