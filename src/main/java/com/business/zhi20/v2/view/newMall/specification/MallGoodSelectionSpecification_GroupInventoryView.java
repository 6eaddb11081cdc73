/*
 * Shows the goods' SKUs as one row of tappable tags under the title "规格"; the second and third
 * rows of the shared layout stay hidden. addTagList loads the list and preselects the tag whose
 * ssku_id equals skuId, reporting it at once through the ItemClick callback. Taps on a SKU already
 * marked isSelect are refused with a toast unless it is the SKU passed as skuIdSelect. Any other
 * tap moves the adapter's selection and reports that SKU.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MallGoodSelectionSpecification_GroupInventoryView extends FrameLayout {

    RecyclerView flowOneList, flowTwoList, flowThreeList;

    TextView titleOne, titleTwo, titleThree;

    GroupInventoryAdapter adapter;

    public MallGoodSelectionSpecification_GroupInventoryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallGoodSelectionSpecification_GroupInventoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallGoodSelectionSpecification_GroupInventoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
        // Only the first row is used by this view, so the other rows and their titles are hidden
        // once here.
        flowTwoList.setVisibility(View.GONE);
        flowThreeList.setVisibility(View.GONE);
        titleTwo.setVisibility(View.GONE);
        titleThree.setVisibility(View.GONE);

        adapter = new GroupInventoryAdapter(new ArrayList<>());
        flowOneList.setLayoutManager(new FlowLayoutManager());
        flowOneList.setAdapter(adapter);
        titleOne.setText("规格");

        int rightPadding = Util.dip2px(8F);
        int TopPadding = Util.dip2px(13F);


        // Every tag gets a 13dp top gap and an 8dp right gap, which spaces both the wrapped lines
        // and neighbouring tags.
        flowOneList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = TopPadding;
                outRect.right = rightPadding;
            }
        });
    }


    /**
     * Calling it again replaces the data and the click listener, so taps use the latest skuList,
     * skuIdSelect and callback.
     */
    public void addTagList(List<MallGoodSkuBean> skuList,
                           String skuId,
                           String skuIdSelect,
                           ItemClick click) {
        adapter.setNewData(skuList);
        // With an empty skuId, no tag is preselected and the callback is not fired.
        if (!TextUtils.isEmpty(skuId)) {
            for (int i = 0; i < skuList.size(); i++) {
                if (skuId.equals(skuList.get(i).ssku_id)) {
                    adapter.setSelectPos(i);
                    // click must be non-null here whenever a tag matches.
                    click.selectItem(adapter.getItem(i));
                    break;
                }
            }
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A SKU marked isSelect can be tapped only when it is the one given as
                // skuIdSelect. With skuIdSelect "A", tapping a marked "B" shows the toast, tapping
                // a marked "A" selects it, and tapping an unmarked "C" selects it.
                if (skuList.get(position).isSelect) {
                    if (TextUtils.isEmpty(skuIdSelect)) {
                        Util.showTextBToast2(getContext(), "你已选择过该规格");
                        return;
                    }
                    if (!skuIdSelect.equals(skuList.get(position).ssku_id)) {
                        Util.showTextBToast2(getContext(), "你已选择过该规格");
                        return;
                    }
                }
                // The outer field is named explicitly because the callback's adapter parameter
                // shadows it.
                MallGoodSelectionSpecification_GroupInventoryView.this.adapter.setSelectPos(position);
                click.selectItem(MallGoodSelectionSpecification_GroupInventoryView.this.adapter.getItem(position));
            }
        });
    }

    public interface ItemClick{
        void selectItem(MallGoodSkuBean bean);
    }
}
