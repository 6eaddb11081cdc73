/*
 * Shows a member's study record as a headline number, an analysis text and a three-column grid of
 * study items, in an online or an offline variant. init inflates the layout, sets up the grid with
 * three spans and nested scrolling and focus off, and attaches an adapter that starts empty.
 * setData fills the texts and hands the adapter a new list, or hides the whole view when no record
 * is given. The item decoration spaces cells by column so the outer edges of the grid get a full
 * gap and inner edges half on each side.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberShipDetail_StudyAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailStudyBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.widget.CustomSpannableStringTypefaceSpanUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberShipDetailStudyView extends FrameLayout {

    public MemberShipDetailStudyView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberShipDetailStudyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberShipDetailStudyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    TextView studyTitle, studyNum, tipTitle, tipText;
    RecyclerView recyclerView;
    MemberShipDetail_StudyAdapter studyAdapter;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_study, this, true);
        studyTitle = view.findViewById(R.id.studyTitle);
        studyNum = view.findViewById(R.id.studyNum);
        tipTitle = view.findViewById(R.id.tipTitle);
        tipText = view.findViewById(R.id.tipText);
        recyclerView = view.findViewById(R.id.studyList);
        LinearLayoutManager manager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling and focus are turned off so the grid does not take scroll gestures or
        // focus from the surrounding layout.
        recyclerView.setNestedScrollingEnabled(false);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setFocusable(false);
        studyAdapter = new MemberShipDetail_StudyAdapter(new ArrayList<>());
        recyclerView.setAdapter(studyAdapter);
        // This one gap drives both the horizontal offsets and the bottom offset below.
        int spaceHorizontal = Util.dip2px(getContext(), 8);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets half the gap beneath it, so rows are separated by half a gap.
                outRect.bottom = spaceHorizontal /2;
                int p = parent.getChildAdapterPosition(view);
                // horizontal spacing depends on the column in the 3-column grid
                switch ((p+1)%3) {
                    case 0:
                        outRect.right = spaceHorizontal;
                        break;
                    case 1:
                        outRect.left = spaceHorizontal;
                        break;
                    case 2:
                        outRect.left = spaceHorizontal/2;
                        outRect.right = spaceHorizontal/2;
                        break;
                }
            }
        });
    }

    public void setData(boolean lineUp, MemberShipDetailStudyBean.StudyRecordBean studyRecordListBean) {
        // A null record hides the view; a non-null one sets it visible again in case an earlier
        // call hid it.
        if (studyRecordListBean == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        studyNum.setText(CustomSpannableStringTypefaceSpanUtils.getInstance().getMatcherSpStr(getContext(), studyRecordListBean.learn_num, 20, 0x7a));
        tipText.setText(studyRecordListBean.learn_msg);
        // true selects the online titles and passes learn_list to the adapter unchanged; false
        // selects the offline titles and converts the list first.
        if (lineUp) {
            studyTitle.setText("线上总学习时长");
            tipTitle.setText("线上学习分析：");
            studyAdapter.setNewData(studyRecordListBean.learn_list);
        } else {
            studyTitle.setText("线下学习总场次");
            tipTitle.setText("线下学习分析：");
            List<MemberShipDetailTypeBean> list = new ArrayList<>();
            // In the offline branch each entry becomes a new bean whose text is its name and whose
            // value is its num, leaving the originals untouched; learn_list must be non-null here
            // because the for-each loop dereferences it.
            for (MemberShipDetailTypeBean typeBean : studyRecordListBean.learn_list) {
                MemberShipDetailTypeBean temp = new MemberShipDetailTypeBean();
                temp.setText(typeBean.getName());
                temp.setValue(typeBean.getNum());
                list.add(temp);
            }
            studyAdapter.setNewData(list);
        }
    }
}
