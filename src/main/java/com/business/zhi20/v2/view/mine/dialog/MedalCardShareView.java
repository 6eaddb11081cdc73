/*
 * Lays out a list of medal items for a share card in one of three arrangements, chosen by how many
 * items there are. Three items go into a fixed three-slot layout and five into a fixed five-slot
 * layout. Any other count goes into a grid RecyclerView backed by MedalCardImageAdapter. init
 * inflates the layout and binds every child view once, and setData can then be called repeatedly.
 * Each call switches visibility so only one arrangement shows, and each slot label is built as the
 * medal name, " x", and the medal time.
 */
package com.business.zhi20.v2.view.mine.dialog;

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
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.MedalCardImageAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MedalCardShareView extends FrameLayout {
    LinearLayout threeLayout;
    RecyclerView recyclerView;
    MedalCardImage centerImg, leftImg, rightImg;
    MedalCardImageAdapter adapter;
    /**
     * Keeps the decoration added by the last grid call so the next call can remove it first;
     * RecyclerView adds the offsets of all attached decorations, so without the removal the top
     * gaps would pile up.
     */
    private RecyclerView.ItemDecoration gapDecoration;

    LinearLayout fiveLayout;
    MedalCardImage oneImg, twoImg, threeImg, fourImg, fiveImg;

    public MedalCardShareView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MedalCardShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MedalCardShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true the returned view is this FrameLayout itself, so the lookups
        // below search the freshly inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_medal_card_list_share, this, true);
        recyclerView = view.findViewById(R.id.listView);
        threeLayout = view.findViewById(R.id.three_layout);
        centerImg = view.findViewById(R.id.center_img);
        leftImg = view.findViewById(R.id.left_img);
        rightImg = view.findViewById(R.id.right_img);
        // The adapter starts empty; the grid branch of setData later replaces its data through
        // setNewData.
        adapter = new MedalCardImageAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        fiveLayout = view.findViewById(R.id.five_layout);
        oneImg = view.findViewById(R.id.one_img);
        twoImg = view.findViewById(R.id.two_img);
        threeImg = view.findViewById(R.id.three_img);
        fourImg = view.findViewById(R.id.four_img);
        fiveImg = view.findViewById(R.id.five_img);
    }

    /**
     * list must be non-null, and sizes 3 and 5 read fixed indices. The defaults of two columns, 64
     * and 0 only matter in the grid branch, where the switch overwrites the size and gap. An empty
     * list also lands in the grid branch with the default case and shows nothing.
     */
    public void setData(int type, List<ShareCardMedalContentBean> list) {
        int spanCount = 2;
        int imgSize = 64;
        int gap = 0;
        if (list.size() == 3) {
            threeLayout.setVisibility(VISIBLE);
            fiveLayout.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            // The first element goes to the center slot and the next two go to the left and right
            // slots; 72 is passed as is, without dip2px.
            centerImg.setData(type, 72, list.get(0).getMedal_img_url(), list.get(0).getMedal_name() + " x" + list.get(0).getMedal_time());
            leftImg.setData(type, 72, list.get(1).getMedal_img_url(), list.get(1).getMedal_name() + " x" + list.get(1).getMedal_time());
            rightImg.setData(type, 72, list.get(2).getMedal_img_url(), list.get(2).getMedal_name() + " x" + list.get(2).getMedal_time());
        } else if (list.size() == 5) {
            fiveLayout.setVisibility(VISIBLE);
            threeLayout.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            oneImg.setData(type, 64, list.get(0).getMedal_img_url(), list.get(0).getMedal_name() + " x" + list.get(0).getMedal_time());
            twoImg.setData(type, 64, list.get(1).getMedal_img_url(), list.get(1).getMedal_name() + " x" + list.get(1).getMedal_time());
            threeImg.setData(type, 64, list.get(2).getMedal_img_url(), list.get(2).getMedal_name() + " x" + list.get(2).getMedal_time());
            fourImg.setData(type, 64, list.get(3).getMedal_img_url(), list.get(3).getMedal_name() + " x" + list.get(3).getMedal_time());
            fiveImg.setData(type, 64, list.get(4).getMedal_img_url(), list.get(4).getMedal_name() + " x" + list.get(4).getMedal_time());
        } else {
            threeLayout.setVisibility(GONE);
            fiveLayout.setVisibility(GONE);
            recyclerView.setVisibility(VISIBLE);
            // Size 1 gives one column, image 100 and gap 64. Size 2 gives two columns, 80 and 64,
            // and size 4 gives 72 and 24. Every other count (0, 6, 7, …) gives 54 and 16, all in
            // dp before conversion.
            switch (list.size()) {
                case 1:
                    spanCount = 1;
                    imgSize = 100;
                    gap = 64;
                    break;
                case 2:
                    gap = 64;
                    imgSize = 80;
                    break;
                case 4:
                    gap = 24;
                    imgSize = 72;
                    break;
                default:
                    gap = 16;
                    imgSize = 54;
                    break;
            }

            // Kept in a separate effectively-final local because the anonymous decoration below
            // captures it.
            int finalGap = Util.dip2px(gap);
            imgSize = Util.dip2px(imgSize);
            // The flag is true only for more than four items, which here means six or more,
            // because five never reaches this branch. The same converted size is passed for both
            // image dimensions.
            adapter.setKeepRight(type, list.size() > 4, imgSize, imgSize);
            // A new GridLayoutManager is created on each call so the span count follows the
            // current list size.
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            adapter.setNewData(list);
            if (gapDecoration != null) {
                recyclerView.removeItemDecoration(gapDecoration);
            }
            recyclerView.addItemDecoration(gapDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Only the top offset is set, so the gap also appears above the first row and
                    // never below the last one.
                    outRect.top = finalGap;
                }
            });
        }
    }
}
