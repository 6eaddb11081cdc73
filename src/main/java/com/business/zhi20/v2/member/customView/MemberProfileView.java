/*
 * Renders one profile row with a label, a value, an optional icon and, for the phone-number row, a
 * copy button. setData fills both texts, shows or hides the icon and the copy button, and attaches
 * a click listener that copies the value. setColor recolours only the value text.
 */
package com.business.zhi20.v2.member.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.SystemUtil;

public class MemberProfileView extends FrameLayout {

    TextView titleView,contentView ,copyIdView;
    ImageView iconView;


    public MemberProfileView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberProfileView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberProfileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_profile_add,this,true);
        titleView = view.findViewById(R.id.listTitle); // 内容描述
        contentView = view.findViewById(R.id.listContent);// 内容
        iconView = view.findViewById(R.id.listIcon); // 图标
        copyIdView = view.findViewById(R.id.tvCopyId);//手机号复制按钮
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, and this
     * method does not catch it.
     */
    public void setColor(String color_2){
        contentView.setTextColor(Color.parseColor(color_2));
    }

    public void setData(String title,String content,boolean isShowIcon){
        // 内容描述  内容  图标
        titleView.setText(title);
        contentView.setText(content);
        if (isShowIcon){
            iconView.setVisibility(VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift when there is no icon.
            iconView.setVisibility(INVISIBLE);
        }
        // The copy button appears only when the title equals the fixed phone label text and the
        // content is non-empty; TextUtils.isEmpty counts null as empty.
        if ("手机号码".equals(title) && !TextUtils.isEmpty(content)){
            copyIdView.setVisibility(VISIBLE);
        } else {
            copyIdView.setVisibility(GONE);
        }
        // The listener is set on every call, even while the button is hidden. It casts the context
        // to Activity, so a click throws ClassCastException unless the view was created with an
        // Activity context.
        copyIdView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtil.CopyText((Activity) getContext(), content);
            }
        });
    }

}
