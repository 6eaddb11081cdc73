/*
 * Shows three groups of tags, each in its own flow list with its own FlowAdapter, so every group
 * keeps a separate selection. A tap on a tag goes through upDataAdapter. It ignores out-of-stock
 * tags, deselects a selected tag, and otherwise makes the tapped tag the only selected one in that
 * group. addTagList titles the groups and fills all three with the same fixed set of eight tags,
 * as independent copies. Selection lives only in the beans' isSelect flags; this view reports no
 * choice to any listener.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.mallBean.MallSpecificationGroupBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MallGoodSelectionSpecification_GroupListView extends FrameLayout {

    RecyclerView flowOneList, flowTwoList, flowThreeList;

    TextView titleOne, titleTwo, titleThree;

    FlowAdapter oneAdapter, twoAdapter, threeAdapter;

    public MallGoodSelectionSpecification_GroupListView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallGoodSelectionSpecification_GroupListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodSelectionSpecification_GroupListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.view_mall_selection_specification_group_list, this, true);
        flowOneList = v.findViewById(R.id.flowLayout_one);
        flowTwoList = v.findViewById(R.id.flowLayout_two);
        flowThreeList = v.findViewById(R.id.flowLayout_three);
        titleOne = v.findViewById(R.id.title_one);
        titleTwo = v.findViewById(R.id.title_two);
        titleThree = v.findViewById(R.id.title_three);

        oneAdapter = new FlowAdapter(new ArrayList<>());
        flowOneList.setLayoutManager(new FlowLayoutManager());
        flowOneList.setAdapter(oneAdapter);

        twoAdapter = new FlowAdapter(new ArrayList<>());
        flowTwoList.setLayoutManager(new FlowLayoutManager());
        flowTwoList.setAdapter(twoAdapter);

        threeAdapter = new FlowAdapter(new ArrayList<>());
        flowThreeList.setLayoutManager(new FlowLayoutManager());
        flowThreeList.setAdapter(threeAdapter);

        // Listeners are attached once, before any data arrives; each one reads its adapter's
        // current list when tapped, so later setNewData calls need no rewiring.
        setClick();

        //padding 边距
        int padding = Util.dip2px(4F);

        flowOneList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = outRect.left = padding;
            }
        });
        flowTwoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = outRect.left = padding;
            }
        });
        flowThreeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = outRect.left = padding;
            }
        });
    }

    private void setClick() {
        oneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                upDataAdapter(oneAdapter, position);
            }
        });
        twoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                upDataAdapter(twoAdapter, position);
            }
        });
        threeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                upDataAdapter(threeAdapter, position);
            }
        });
    }

    /**
     * Works on a single group's adapter and never touches the other two groups. With tag 0
     * selected, tapping tag 3 clears 0 and selects 3; tapping 3 again leaves the group with no
     * selection; tapping the out-of-stock tag 5 changes nothing.
     */
    private void upDataAdapter(FlowAdapter adapter, int position) {
        MallSpecificationGroupBean bean = (MallSpecificationGroupBean) adapter.getData().get(position);
        //库存为0，直接返回不作反应
        if (bean.is_out_of_stock == 1) {
            return;
        }
        //已选中，取消选中
        if (bean.isSelect) {
            bean.isSelect = false;
            // The whole group is redrawn, because the bean's flag is the only selection state the
            // adapter reads.
            adapter.notifyDataSetChanged();
            return;
        }
        //没选中，本组其他取消选中，操作选中
        for (int i = 0; i < adapter.getData().size(); i++) {
            ((MallSpecificationGroupBean) adapter.getData().get(i)).isSelect = i == position;
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Copies field by field into new beans. upDataAdapter changes isSelect on the beans
     * themselves, so shared beans would make a tap in one group flip the same tag in the others.
     */
    private List<MallSpecificationGroupBean> copyList(List<MallSpecificationGroupBean> src) {
        List<MallSpecificationGroupBean> copy = new ArrayList<>();
        for (MallSpecificationGroupBean b : src) {
            MallSpecificationGroupBean c = new MallSpecificationGroupBean();
            c.isSelect = b.isSelect;
            c.id = b.id;
            c.text = b.text;
            c.is_out_of_stock = b.is_out_of_stock;
            copy.add(c);
        }
        return copy;
    }

    /**
     * Fills all three groups with fixed data. Each of the three adapters gets its own copy of
     * the list and its items.
     */
    public void addTagList() {
        titleOne.setText("颜色");
        titleTwo.setText("尺码");
        titleThree.setText("包装");
        // Each adapter gets its own type value: 1, 2 and 3 for the three groups.
        oneAdapter.setType(1);
        twoAdapter.setType(2);
        threeAdapter.setType(3);

        List<MallSpecificationGroupBean> list = new ArrayList<>();
        // Eight tags with ids 0 to 7; tag 0 starts selected and tag 5 is out of stock, so taps on
        // it are ignored.
        for (int i = 0; i < 8; i++) {
            MallSpecificationGroupBean bean = new MallSpecificationGroupBean();
            bean.isSelect = i==0;
            bean.id = i;
            bean.text = "88";
            if (i == 5) {
                bean.is_out_of_stock = 1;
            }
            list.add(bean);
        }
        oneAdapter.setNewData(list);
        twoAdapter.setNewData(copyList(list));
        threeAdapter.setNewData(copyList(list));
    }
}
