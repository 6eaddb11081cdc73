/*
 * Registers two row types, ITEM_GOOD and ITEM_RECOMMEND, each with its own layout, and picks
 * between them by each ForwardPersonnelBean's getItemType. convert has empty branches for both, so
 * rows show only their inflated layout and no bean field is bound.
 */
package com.business.zhi20.v2.member.adapter;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MemberDetailBusinessAdapter extends BaseMultiItemQuickAdapter<ForwardPersonnelBean, BaseViewHolder> {

    public static final int ITEM_GOOD = 0x120;

    public static final int ITEM_RECOMMEND = 0x112; //推荐的商品信息

    public MemberDetailBusinessAdapter(List<ForwardPersonnelBean> data) {

        super(data);

        // Beans must report one of these two values from getItemType to get a registered layout.
        addItemType(ITEM_GOOD, R.layout.item_member_detail_business_good);
        addItemType(ITEM_RECOMMEND, R.layout.item_member_detail_business_recommend);

    }

    @Override
    protected void convert(BaseViewHolder helper, ForwardPersonnelBean item) {

        switch (item.getItemType()) {
            case ITEM_GOOD:
                break;
            case ITEM_RECOMMEND:
                break;
        }
    }

}
