/*
 * Shows medal images as square cells, with the selected position at full opacity and every other
 * cell at half. setSelectItem stores the position and rebinds all rows, and each image uses the
 * "on" or "off" URL depending on is_get. The side length starts at 0, so cells bound before
 * setWidth is called get zero size.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

import java.util.List;

public class WelfareDetailInfoAdapter extends BaseQuickAdapter<WelfareMedalBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so with no selection every image is drawn at 0.5 alpha.
     */
    int selectPosition = -1;
    int width;

    public WelfareDetailInfoAdapter(@Nullable List<WelfareMedalBean> data) {
        super(R.layout.item_welfare_detail_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareMedalBean item) {
        ImageView imageView = helper.getView(R.id.img);
        imageView.getLayoutParams().width = width;
        imageView.getLayoutParams().height = width;
        imageView.setAlpha(helper.getAdapterPosition() == selectPosition ? 1f : 0.5f);

        String url = item.is_get == 1 ? item.img_url_on : item.img_url_off;
        BitmapUtil.setGlideImage(imageView, url, R.mipmap.ic_my_medal_ry);

        // setGone shows the view when the flag is true, so img_line appears on every row except
        // the last.
        helper.setGone(R.id.img_line, helper.getAdapterPosition() != (mData.size() - 1));
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setSelectItem(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinding every row is what also dims the previously selected cell.
        notifyDataSetChanged();
    }
}
