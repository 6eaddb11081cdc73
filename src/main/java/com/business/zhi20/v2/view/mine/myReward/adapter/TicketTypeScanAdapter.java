/*
 * Binds each scanned ticket type's title and background image into an item_ticket_type_scan row,
 * with no click handling of its own.
 */
package com.business.zhi20.v2.view.mine.myReward.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.httplib.bean.beanresponse.ScanTicketTypeBean;

import java.util.List;

public class TicketTypeScanAdapter extends BaseQuickAdapter<ScanTicketTypeBean.TicketType, BaseViewHolder> {

    public TicketTypeScanAdapter(@Nullable List<ScanTicketTypeBean.TicketType> data) {
        super(R.layout.item_ticket_type_scan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanTicketTypeBean.TicketType item) {
        helper.setText(R.id.ticket_name, item.getTitle());
        ImageView img = helper.getView(R.id.ticket_img);
        // Glide is given the application-wide App.INSTANCE instead of the adapter's context, so
        // loads follow the application's lifecycle rather than the activity's. SIZE_ORIGINAL
        // decodes the image at its full pixel size instead of scaling it to the view.
        Glide.with(App.INSTANCE)
                .load(item.getBackground_img())
                .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                        com.bumptech.glide.request.target.Target.SIZE_ORIGINAL)
                .into(img);

    }
}
