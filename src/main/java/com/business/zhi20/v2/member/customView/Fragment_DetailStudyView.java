/*
 * Inflates a layout with two MemberShipDetailStudyView children and fills them from a
 * MemberShipDetailStudyBean. The session view is passed false and the duration view true. setData
 * hides the whole view when there is nothing to show.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailStudyBean;

public class Fragment_DetailStudyView extends FrameLayout {

    MemberShipDetailStudyView studySessionView;
    MemberShipDetailStudyView studyDurationView;


    public Fragment_DetailStudyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public Fragment_DetailStudyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Fragment_DetailStudyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.fragment_member_detail_study, this, true);
        studySessionView = view.findViewById(R.id.studyRecordLayout_1);
        studyDurationView = view.findViewById(R.id.studyRecordLayout_2);
    }


    /**
     * Both children first receive their data, which may be null. If either analysis is present,
     * the method returns and leaves visibility as it is. A null bean, or one with both analyses
     * null, sets the view GONE. No path sets VISIBLE, so a later call with data does not undo an
     * earlier GONE.
     */
    public void setData(MemberShipDetailStudyBean studyBean) {
        if (studyBean != null) {
            studySessionView.setData(false, studyBean.learn_session_analysis);
            studyDurationView.setData(true, studyBean.learn_duration_analysis);
            if (studyBean.learn_session_analysis != null ||
                    studyBean.learn_duration_analysis != null) {
                return;
            }
        }
        setVisibility(GONE);
    }
}
