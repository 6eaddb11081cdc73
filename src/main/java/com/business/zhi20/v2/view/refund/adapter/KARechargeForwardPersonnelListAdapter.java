/*
 * Single-select version of the forwarding list with the same department and worker rows. Selecting
 * a worker sets it to 2 and resets every bean with a different ka_id to 0, so after a tap it is
 * the only selected entry. Only 2 counts as selected here; any other value, including the greyed
 * 1, is drawn as unselected and can be picked by a tap.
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
 * 退货转发人员列表 单选模式
 */
public class KARechargeForwardPersonnelListAdapter extends BaseMultiItemQuickAdapter<ForwardPersonnelBean, BaseViewHolder> {

    public static final int ITEM_DEPARTMENT  = 280;
    public static final int ITEM_WORKER  = 281;

    public KARechargeForwardPersonnelListAdapter(List<ForwardPersonnelBean> data) {
        super(data);
        addItemType(ITEM_DEPARTMENT, R.layout.item_forward_personnel_department);
        addItemType(ITEM_WORKER, R.layout.item_forward_personnel_worker);
    }

    /**
     * 选中后重置其他状态
     * @param personnelKaId 选中人员的 ka_id
     */
    private void setClearChoseItem(String personnelKaId){
        for (ForwardPersonnelBean bean : getData()){
            if (!personnelKaId.equals(bean.getKa_id())){
                bean.setSelect_type(0);
            }
        }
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
                if (item.getSelect_type() == 2){
                    iv_is_chose.setImageResource(R.mipmap.ic_logout_sel);
                }else {
                    iv_is_chose.setImageResource(R.mipmap.ic_logout_norm);
                }
                iv_is_chose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping an unselected worker selects it and then clears the rest;
                        // tapping the selected one clears it, leaving none selected.
                        if (item.getSelect_type() != 2){
                            item.setSelect_type(2);
                            //重置其他状态
                            setClearChoseItem(item.getKa_id());
                        }else {
                            item.setSelect_type(0);
                        }
                        //切换选中状态.
                        notifyDataSetChanged();
                    }
                });
                break;
            default:
        }
    }
}
