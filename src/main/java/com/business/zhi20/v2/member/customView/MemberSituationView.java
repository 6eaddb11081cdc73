/*
 * Shows up to four member summary items in fixed slots from the layout, plus a check-in view whose
 * click opens MemberListActivity. setData fills the slots in list order.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberListActivity;
import com.example.commonlib.httplib.bean.beanresponse.EssentialInformationBean;

import java.util.List;

public class MemberSituationView extends FrameLayout {

    public MemberSituationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberSituationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberSituationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Slots filled by list index 0 through 3.
     */
    ItemSituationView item1View, item2View, item3View, item4View;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_situation, this, true);
        TextView checkIn = view.findViewById(R.id.check_in);
        item1View = view.findViewById(R.id.item_1);
        item2View = view.findViewById(R.id.item_2);
        item3View = view.findViewById(R.id.item_3);
        item4View = view.findViewById(R.id.item_4);
        checkIn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context passed at construction, which the listener captures.
                MemberListActivity.launch(context);
            }
        });
    }

    public void setData(List<EssentialInformationBean> list) {
        // A null list leaves every slot as it was.
        if (list == null) return;
        for (int i=0; i<list.size();i++) {
            ItemSituationView view = null;
            switch (i) {
                case 0:
                    view = item1View;
                    break;
                case 1:
                    view = item2View;
                    break;
                case 2:
                    view = item3View;
                    break;
                case 3:
                    view = item4View;
                    break;
                // Items past the fourth are skipped; a list of two updates only the first two
                // slots and leaves slots three and four showing whatever they had before.
                default:
                    continue;
            }
            view.setData(list.get(i));
        }
    }
}
