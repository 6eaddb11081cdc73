/*
 * Feeds InfoCollectListDetailBean rows to a RecyclerView as either section titles or content
 * entries, chosen by each bean's item type. Content rows also read a second code, getViewBgType,
 * which picks the background of the row's container. With this, consecutive entries can draw as
 * one rounded block: top and bottom pieces, a single standalone piece, or plain white in between.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;

import java.util.List;

public class PersonalInformationCollectionListAdapter extends BaseMultiItemQuickAdapter<InfoCollectListDetailBean, BaseViewHolder> {
    //标题
    public static final int ITEM_TITLE = 277;
    //内容
    public static final int ITEM_DEPARTMENT = 278;
    //内容第一个item
    public static final int ITEM_DEPARTMENT_TOP = 279;
    //内容最后一个item
    public static final int ITEM_DEPARTMENT_BOTTOM = 280;
    /**
     * Like TOP and BOTTOM, this value is compared against getViewBgType, never registered as an
     * item type; convert gives it shape_corners_bg_5.
     */
    public static final int ITEM_DEPARTMENT_ONE = 290;
    //内容全部
    public static final int ITEM_DEPARTMENT_ALL = 281;

    public PersonalInformationCollectionListAdapter(List<InfoCollectListDetailBean> infoCollectListDetailBeans) {
        super(infoCollectListDetailBeans);
        // Only these two item types get layouts, so a bean whose getItemType returns any other
        // value has no layout registered here.
        addItemType(ITEM_DEPARTMENT, R.layout.item_collection_personal_list_content);
        addItemType(ITEM_TITLE, R.layout.item_collection_personal_list_title);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoCollectListDetailBean item) {
        // Beans of any item type other than these two fall through without being bound.
        switch (item.getItemType()) {
            case ITEM_DEPARTMENT://内容
                LinearLayout line = helper.getView(R.id.tv_subBg);
                helper.setText(R.id.tv_subTitle, item.getName());
                // ITEM_DEPARTMENT_ALL has no case here, so 281, like any unmatched value, lands in
                // default and gets a white background.
                switch (item.getViewBgType()){
                    case ITEM_DEPARTMENT_BOTTOM:
                        line.setBackgroundResource(R.drawable.shape_corners_bg_8);
                        break;
                    case ITEM_DEPARTMENT_TOP:
                        line.setBackgroundResource(R.drawable.shape_corners_bg_7);
                        break;
                    case ITEM_DEPARTMENT_ONE:
                        line.setBackgroundResource(R.drawable.shape_corners_bg_5);
                        break;
                    default:
                        line.setBackgroundResource(R.color.white);
                        break;
                }
                break;
            case ITEM_TITLE://标题
                helper.setText(R.id.tv_title, item.getName());
                break;
        }
    }
}
