/*
 * Shows a review card with two three-column grids, each filled from a list of level and count
 * items, with a row under each grid showing the sum of that list's counts. Every constructor calls
 * init, which inflates the layout and builds both grids with their own adapter and gap decoration,
 * so it runs before any setData call. setData takes one response object, hides or shows the whole
 * card, and rebuilds whichever of the two lists is present. The service list feeds adapter1 and
 * commonText1, and the retail list feeds adapter2 and commonText2.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.adapter.ReviewContentDataAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentCommonItemBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.httplib.bean.beanresponse.ReviewTowTextBean;

import java.util.ArrayList;
import java.util.List;

public class ExtensionReView extends FrameLayout {
    TextView titleText;
    TextView tipText;

    CommonTextContentReview commonText1;
    CommonTextContentReview commonText2;

    ReviewContentDataAdapter adapter1;
    ReviewContentDataAdapter adapter2;

    public ExtensionReView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ExtensionReView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExtensionReView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View root = LayoutInflater.from(context).inflate(R.layout.view_review_extension, this, true);
        titleText = root.findViewById(R.id.review_top_title);
        tipText = root.findViewById(R.id.review_top_tip);
        commonText1 = root.findViewById(R.id.extension_commonText_1);
        commonText2 = root.findViewById(R.id.extension_commonText_2);
        RecyclerView list1 = root.findViewById(R.id.extension_list_1);
        RecyclerView list2 = root.findViewById(R.id.extension_list_2);
        // spacing is the gap Util.dip2px returns for 8; it is final so the decorations below can
        // read it.
        final int spacing = Util.dip2px(context, 8);
        // Cell width for three columns after taking off two gaps per column, e.g. a 1080 screen
        // and a spacing of 16 give (1080 - 96) / 3 = 328; both adapters get this value.
        int item = (Util.getScreenWidth(context) - spacing * 2 * 3) / 3;
        list1.setLayoutManager(new GridLayoutManager(context, 3));
        // Each adapter starts empty, and setData replaces its contents whole through setNewData.
        adapter1 = new ReviewContentDataAdapter(new ArrayList<>());
        list1.setAdapter(adapter1);
        adapter1.setBgColor(item, "#f8f9fc");
        list2.setLayoutManager(new GridLayoutManager(context, 3));
        adapter2 = new ReviewContentDataAdapter(new ArrayList<>());
        list2.setAdapter(adapter2);
        adapter2.setBgColor(item, "#f8f9fc");

        list1.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets the gap on its right and bottom only, so the grid's left and top
                // edges stay flush.
                outRect.right = outRect.bottom = spacing;
            }
        });
        list2.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = outRect.bottom = spacing;
            }
        });
    }
    /**
     * Null hides the card, and a later non-null call shows it again. When data, service or retail
     * is null, that part keeps whatever it showed before.
     */
    public void setData(ReviewContentNetBen.ReviewContentTalk sale_expend_talk) {
        if(sale_expend_talk == null){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleText.setText("昨日拓客");
        tipText.setText(sale_expend_talk.suggest_msg);
        if(sale_expend_talk.data != null){
            if(sale_expend_talk.data.service != null){
                // Each service item becomes one grid cell with the level name on top and its count
                // below, while tmp adds up the counts, e.g. counts 2, 3 and 5 give three cells and
                // a total of 10.
                List<ReviewTowTextBean> data = new ArrayList<>();
                int tmp = 0;
                for(ReviewContentCommonItemBean item : sale_expend_talk.data.service){
                    ReviewTowTextBean reviewTowTextBean = new ReviewTowTextBean();
                    reviewTowTextBean.topStr = item.getLevel_name();
                    reviewTowTextBean.bottomStr = item.getCount() + "";
                    tmp += item.getCount();
                    data.add(reviewTowTextBean);
                }
                // The new list replaces the old grid contents, so an empty list clears the grid
                // and the total becomes 0.
                adapter1.setNewData(data);
                commonText1.setData("服务商",  tmp + "", false);
            }
            if(sale_expend_talk.data.retail != null){
                // Same build as above for the retail list, feeding the second grid and its total
                // row.
                List<ReviewTowTextBean> data = new ArrayList<>();
                int tmp = 0;
                for(ReviewContentCommonItemBean item : sale_expend_talk.data.retail){
                    ReviewTowTextBean reviewTowTextBean = new ReviewTowTextBean();
                    reviewTowTextBean.topStr = item.getLevel_name();
                    reviewTowTextBean.bottomStr = item.getCount() + "";
                    tmp += item.getCount();
                    data.add(reviewTowTextBean);
                }
                adapter2.setNewData(data);
                commonText2.setData("零售会员",  tmp + "", false);
            }
        }

    }

}
