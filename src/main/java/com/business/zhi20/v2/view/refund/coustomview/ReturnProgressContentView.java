/*
 * Draws one audit entry of a refund progress record: a status icon, a title line, an optional
 * reason and an optional three-column grid of photos. ReturnProgressView creates one of these for
 * each KaNameBean and calls setData with a flag that says whether to hide the connecting line.
 * Tapping a photo opens BigPicpPreviewActivity with every photo string and the tapped index.
 * setData hides the reason and photo areas when their data is empty, so an entry may show only its
 * icon and title.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.refund.adapter.ImageShowAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;

import java.util.ArrayList;
import java.util.List;

public class ReturnProgressContentView extends FrameLayout {

    ImageView logoImage;
    TextView titleText;
    LinearLayout reasonLayout;
    TextView reasonText;
    LinearLayout imgLayout;
    View contentLine;

    ImageShowAdapter imageAdapter;

    public ReturnProgressContentView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReturnProgressContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReturnProgressContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void changView(){
        logoImage.setImageResource(R.mipmap.zhi_v2_progress_yellow);
        logoImage.setImageResource(R.mipmap.zhi_v2_progress_green);
        logoImage.setImageResource(R.mipmap.zhi_v2_progress_gray);
    }

    private void init(Context context) {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.include_progress_detail_content, this, true);
        contentLine = inflateView.findViewById(R.id.content_line);
        logoImage = inflateView.findViewById(R.id.content_logo);
        titleText = inflateView.findViewById(R.id.content_title);

        reasonLayout = inflateView.findViewById(R.id.content_reasonLayout);
        reasonText = inflateView.findViewById(R.id.content_reasonLayout_text);

        imgLayout = inflateView.findViewById(R.id.content_imgLayout);
        RecyclerView recyclerView = inflateView.findViewById(R.id.content_imgLayout_recyclerView);

        // Photos are laid out three to a row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        imageAdapter = new ImageShowAdapter(new ArrayList<>(), 82);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the preview every photo string in adapter order, together with the tapped
                // position.
                ArrayList<String> list = new ArrayList<>(imageAdapter.getData());
                BigPicpPreviewActivity.openActivity(context, position, list);
            }
        });

    }

    /**
     * bean must be non-null. hideLine can only hide contentLine; false leaves the line's
     * visibility unchanged. This works because ReturnProgressView builds a fresh view for each
     * entry.
     */
    public void setData(RefundProgressDetail.KaNameBean bean, boolean hideLine){
        if(hideLine){
            contentLine.setVisibility(View.INVISIBLE);
        }

        // The title is the username, then ":" and the audit user id when that id is above 1, then
        // the status text in parentheses. For example, username A, id 5 and status text X give
        // "A:5(X)". With id 1 the title is "A(X)", and with no texts it is "()".
        StringBuilder builder = new StringBuilder();
        if(!TextUtils.isEmpty(bean.getUsername())){
            builder.append(bean.getUsername());
        }
        if(bean.getAudit_user_id() > 1){
            builder.append(":");
            builder.append(bean.getAudit_user_id());
        }
        builder.append("(");
        if(!TextUtils.isEmpty(bean.getAudit_status_text())){
            builder.append(bean.getAudit_status_text());
        }

        // Picks the icon from the audit status: 2 uses the gray resource, 3 and 10 the green one,
        // and 0 and 1 the yellow one. Any other status keeps whatever icon is already shown.
        switch (bean.getAudit_status()){
            case 2:
                logoImage.setImageResource(R.mipmap.zhi_v2_progress_gray);
                break;
            case 3:
                logoImage.setImageResource(R.mipmap.zhi_v2_progress_green);
                break;
            case 10:
                logoImage.setImageResource(R.mipmap.zhi_v2_progress_green);
                break;
            case 0:
                logoImage.setImageResource(R.mipmap.zhi_v2_progress_yellow);
                break;
            case 1:
                logoImage.setImageResource(R.mipmap.zhi_v2_progress_yellow);
                break;
        }

        builder.append(")");
        // trim strips only outer whitespace; the parentheses always remain.
        titleText.setText(builder.toString().trim());

        if(TextUtils.isEmpty(bean.getAudit_msg())){
            reasonLayout.setVisibility(GONE);
        } else {
            reasonLayout.setVisibility(VISIBLE);
            reasonText.setText(bean.getAudit_msg());
        }

        // An empty or null photo list still gives the adapter an empty list, so earlier photos do
        // not remain when setData is called again.
        if(bean.getAudit_photo() == null || bean.getAudit_photo().size() <= 0){
            imgLayout.setVisibility(GONE);
            List<String> list = new ArrayList<>();
            imageAdapter.setNewData(list);
        } else {
            imgLayout.setVisibility(VISIBLE);
            imageAdapter.setNewData(bean.getAudit_photo());
        }

    }

}
