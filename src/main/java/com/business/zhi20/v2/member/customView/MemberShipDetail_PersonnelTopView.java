/*
 * Shows a headline count above a list that is either a three-column grid of city entries or a
 * single-column list of nutritionist entries with thin dividers. init inflates the shared layout,
 * hides its title and right-hand image, and turns off nested scrolling and focus on the list.
 * initAdapter must be called with the list type before setCityData or setNutritionistData, because
 * those setters only fill an adapter that initAdapter has created. Without it they still set the
 * count and visibility but show no rows. Either setter hides the whole view when its list is null
 * or empty.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberShipDetail_PersonnelTopCityAdapter;
import com.business.zhi20.v2.member.adapter.MemberShipDetail_PersonnelTopNutritionistAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.adapter.CustomDividerItemDecoration;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailUserInfoBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MemberShipDetail_PersonnelTopView extends FrameLayout {

    public MemberShipDetail_PersonnelTopView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberShipDetail_PersonnelTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberShipDetail_PersonnelTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    TextView inventoryNum, inventoryTitle;
    RecyclerView recyclerView;
    MemberShipDetail_PersonnelTopNutritionistAdapter nutritionistAdapter;
    MemberShipDetail_PersonnelTopCityAdapter cityAdapter;

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_inventory, this, true);
        inventoryNum = view.findViewById(R.id.inventory_num);
        inventoryTitle = view.findViewById(R.id.inventory_title);
        recyclerView = view.findViewById(R.id.listView);
        ImageView img = view.findViewById(R.id.rightImg);
        inventoryTitle.setVisibility(GONE);
        img.setVisibility(GONE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * viewType 1 builds the city grid and any other value builds the nutritionist list; each
     * branch runs only while its adapter is still null, so repeating the same type neither
     * replaces the adapter nor stacks another decoration.
     */
    public void initAdapter(int viewType) {
        if (viewType == 1) {
            if (cityAdapter == null) {
                int spaceVertical = Util.dip2px(getContext(), 12);
                int spaceHorizontal = Util.dip2px(getContext(), 8);
                cityAdapter = new MemberShipDetail_PersonnelTopCityAdapter(new ArrayList<>());
                LinearLayoutManager manager = new GridLayoutManager(getContext(), 3);
                recyclerView.setLayoutManager(manager);
                manager.setSmoothScrollbarEnabled(true);
                recyclerView.setAdapter(cityAdapter);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Every cell gets the full vertical gap above and below, so two stacked
                        // rows sit two gaps apart and the first row has one gap above it.
                        outRect.top = outRect.bottom = spaceVertical;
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
        } else {
            if (nutritionistAdapter == null) {
                nutritionistAdapter = new MemberShipDetail_PersonnelTopNutritionistAdapter(new ArrayList<>());
                // A plain vertical LinearLayoutManager makes this variant a single-column list,
                // with rows separated by the 0.5 dip line added below.
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(manager);
                manager.setSmoothScrollbarEnabled(true);
                recyclerView.setAdapter(nutritionistAdapter);
                CustomDividerItemDecoration decoration = new CustomDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, Util.dip2px(getContext(), 0.5f), Color.parseColor("#E4E5ED"));
                recyclerView.addItemDecoration(decoration);
            }
        }
    }

    public void setCityData(String nums, List<MemberShipDetailTypeBean> list) {
        // The count is set before the emptiness check, so it updates even when the view ends up
        // hidden.
        inventoryNum.setText(nums);
        if (list != null && list.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        // If initAdapter(1) was never called, cityAdapter is null and the rows are skipped
        // although the view has just been made visible.
        if (cityAdapter != null) {
            cityAdapter.setNewData(list);
        }
    }

    public void setNutritionistData(String nums, List<MemberShipDetailUserInfoBean> list) {
        // Same flow as setCityData, but it relies on initAdapter having been called with a type
        // other than 1.
        inventoryNum.setText(nums);
        if (list != null && list.size() > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            return;
        }
        if (nutritionistAdapter != null) {
            nutritionistAdapter.setNewData(list);
        }
    }
}
