/*
 * Shows a member's stock summary: a flow of per-item stock labels, a list of recommendation
 * messages, and a header that opens an inventory screen when tapped. init inflates the layout,
 * hides the total-count and title text views, and wires up the list adapter and the header click.
 * setData stores the member id that the click uses and fills both areas. The whole view goes GONE
 * when the bean is null or when neither area gets content.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberShipDetailInventoryTotalListActivity;
import com.business.zhi20.v2.member.adapter.MemberDetail_InventoryAdapter;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberUserStockBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.swipereveallayout.XCFlowLayout;

import java.util.ArrayList;
import java.util.List;

//会员详情 - 库存
public class MemberDetail_InventoryView extends FrameLayout {

    XCFlowLayout flowLayout;
    TextView inventoryNumView;
    TextView inventoryTitleView;
    MemberDetail_InventoryAdapter inventoryAdapter;
    /**
     * Set by setData; until then the header click returns without doing anything, because this is
     * null.
     */
    String memberId;
    public MemberDetail_InventoryView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberDetail_InventoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberDetail_InventoryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_inventory,this,true);
        inventoryNumView = view.findViewById(R.id.inventory_num);//总库存
        inventoryTitleView = view.findViewById(R.id.inventory_title);//库存文本
        flowLayout = view.findViewById(R.id.flowLayout);
        // The flow layout is shown and the total count and its label are hidden from the start;
        // nothing later in this class shows them again.
        flowLayout.setVisibility(VISIBLE);
        inventoryNumView.setVisibility(GONE);
        inventoryTitleView.setVisibility(GONE);
        //系统自动生成的文导
        RecyclerView inventoryListView = view.findViewById(R.id.listView);
        RelativeLayout inventoryTopLayout = view.findViewById(R.id.inventory_topLayout);//库存

        inventoryAdapter = new MemberDetail_InventoryAdapter(new ArrayList<>());
        inventoryListView.setAdapter(inventoryAdapter);
        inventoryListView.setLayoutManager(new LinearLayoutManager(getContext()));


        inventoryTopLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberId == null){
                    return;
                }
                // Compares as strings: the logged-in user's numeric id is turned into text, so id
                // 42 matches memberId "42" and opens the user's own inventory screen; any other id
                // opens the member inventory list with the extra argument 1.
                if (memberId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))){
                    //自己的库存界面
                    MyMallInventoryManagementActivity.launch(context);
                }else {
                    MemberShipDetailInventoryTotalListActivity.launch(context,memberId, 1);
                }
            }
        });

    }


    public void setData(String userId, MemberShipDetailBean.UserStock data){
        memberId = userId;
        if (data != null){
            // isVis becomes true only if at least one stock label or one recommendation text is
            // added; it decides the visibility at the end.
            boolean isVis = false;
            setVisibility(VISIBLE);

            // Old labels are removed first so that repeated calls do not append to earlier ones.
            flowLayout.removeAllViews();
            if (data.getStock_list() != null && data.getStock_list().size() > 0){
                //有库存
                isVis = true;
                for (int i=0;i<data.getStock_list().size();i++){
                    // Each element is cast to MemberUserStockBean, so an element of any other type
                    // throws ClassCastException.
                    MemberUserStockBean item = (MemberUserStockBean) data.getStock_list().get(i);
                    MemberKucunView kucunView = new MemberKucunView(getContext());
                    kucunView.setTextSize(13);
                    // The flag is true for every item except the last, which puts separators
                    // between labels. With 3 items, items 0 and 1 show a separator and item 2 does
                    // not.
                    kucunView.setData(i != data.getStock_list().size() - 1,item);
                    flowLayout.addView(kucunView);

                }


            }

            // When the recommendation list is null, the adapter keeps the notes it held from an
            // earlier call.
            if (data.getRecommendation_message() != null){
                //有推荐文本
                List<String> noteList = new ArrayList<>();
                for (MemberShipDetailTypeBean item : data.getRecommendation_message()) {
                    noteList.add(item.getText());
                }
                // An empty list still reaches the adapter and clears old notes, but it does not
                // count toward visibility.
                if (noteList.size() > 0 )
                    isVis = true;
                inventoryAdapter.setNewData(noteList);
            }

            if (!isVis){
                setVisibility(GONE);
            }

        }else {
            setVisibility(GONE);
        }

    }

}
