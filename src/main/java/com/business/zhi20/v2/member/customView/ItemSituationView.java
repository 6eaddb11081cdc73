/*
 * A tappable tile that shows a count and a caption from an EssentialInformationBean, with an arrow
 * that is visible only when getIs_skip() is 1. In that case a tap opens MemberListActivity with 2
 * and the bean's getOther_screen_arr(). ItemMemberShipView instead passes 1 and getScreen_arr().
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberListActivity;
import com.example.commonlib.httplib.bean.beanresponse.EssentialInformationBean;
import com.example.commonlib.widget.PingFangBoldTextView;

public class ItemSituationView extends FrameLayout {

    PingFangBoldTextView numText;
    TextView subTitleText;
    ImageView rightImage;
    LinearLayout intentLayout;

    public ItemSituationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemSituationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSituationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.view_item_situation, this, true);
        intentLayout = contentView.findViewById(R.id.intentLayout);
        numText = contentView.findViewById(R.id.num);
        subTitleText = contentView.findViewById(R.id.sub_title);
        rightImage = contentView.findViewById(R.id.img_right);
    }

    public void setData(final EssentialInformationBean info) {
        numText.setText("" + info.getNum());
        subTitleText.setText(info.getText());
        // INVISIBLE, unlike GONE, keeps the arrow's space, so the tile's layout doesn't shift
        // between items with and without an arrow.
        rightImage.setVisibility(info.getIs_skip() == 1 ? VISIBLE : INVISIBLE);
        intentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at tap time against the same bean as the arrow above, so only
                // tiles that show an arrow react to taps.
                if (info.getIs_skip() == 1) {
                    MemberListActivity.launch(getContext(), 2, info.getOther_screen_arr());
                }
            }
        });
    }
}
