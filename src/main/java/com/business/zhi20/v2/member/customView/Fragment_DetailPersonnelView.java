/*
 * Inflates the member-detail personnel layout and fills it from a MemberShipDetailPersonnelBean.
 * setData stores the member id, hands the two analysis messages and three top-3 rankings to child
 * views, and splits the retail and service level lists into groups for two FourLineView rows each.
 * The into_all click handler reads the memberId that setData stores, so setData must run before
 * the user taps it. If that id is the signed-in user's, the tap opens their own member list.
 * Otherwise it reads a cached MainDataSecurity object and chooses between a web page and a native
 * total list.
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
import com.business.zhi20.v2.member.MemberShipDetailPersonnelTotalListActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailPersonnelBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.sso.Zhi20SSO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Fragment_DetailPersonnelView extends FrameLayout {

    /**
     * Each section has two rows of level figures; row 1 and row 2 receive the groups that setData
     * builds.
     */
    FourLineView retailLevelView1;
    FourLineView retailLevelView2;
    FourLineView serviceLevelView1;
    FourLineView serviceLevelView2;
    TextView retailLevelText;
    TextView serviceLevelText;
    TextView intoAll;
    MemberShipDetail_PersonnelTopView cityServiceTopView;
    MemberShipDetail_PersonnelTopView cityRetailTopView;
    MemberShipDetail_PersonnelTopView replenishmentTopView;
    TextView serviceTotalNum;
    TextView serviceText;
    TextView retailTotalNum;
    TextView retailText;
    /**
     * The member whose data is shown. Only setData sets it, and only the into_all click handler
     * reads it.
     */
    String memberId;


    public Fragment_DetailPersonnelView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public Fragment_DetailPersonnelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Fragment_DetailPersonnelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true makes the returned view this FrameLayout, so every
        // lookup below searches the inflated children.
        View view = inflater.inflate(R.layout.fragment_member_detail_personnel, this, true);
        retailText = view.findViewById(R.id.retail_text);
        retailTotalNum = view.findViewById(R.id.retail_total_num);
        retailLevelView1 = view.findViewById(R.id.retailLevelView_1);
        retailLevelView2 = view.findViewById(R.id.retailLevelView_2);
        retailLevelText = view.findViewById(R.id.retailLevelText);
        serviceText = view.findViewById(R.id.service_text);
        serviceTotalNum = view.findViewById(R.id.service_total_num);
        serviceLevelView1 = view.findViewById(R.id.serviceLevelView_1);
        serviceLevelView2 = view.findViewById(R.id.serviceLevelView_2);
        serviceLevelText = view.findViewById(R.id.serviceLevelText);
        cityServiceTopView = view.findViewById(R.id.cityServiceTopView);
        cityRetailTopView = view.findViewById(R.id.cityRetailTopView);
        replenishmentTopView = view.findViewById(R.id.replenishmentTopView);
        intoAll = view.findViewById(R.id.into_all);
        // initAdapter gets 1 for the two city rankings and 2 for the replenishment ranking. This
        // matches the setCityData and setNutritionistData calls made on these views in setData.
        cityServiceTopView.initAdapter(1);
        cityRetailTopView.initAdapter(1);
        replenishmentTopView.initAdapter(2);

        intoAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is on strings: the signed-in user's id is turned into text, so a
                // memberId of "42" matches user id 42.
                if (memberId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
                    // 我的会员
                    MemberListActivity.launch(context);
                } else {
                    // Reads the object cached under the "dataSecurity_data" key. If that object or
                    // its channel_servicer_list entry is null, the tap does nothing.
                    MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                    if (dataSecurity != null) {
                        HomeDataSecurity channelServicerList = dataSecurity.channel_servicer_list;
                        if (channelServicerList != null) {
                            // A value of "1" opens the configured URL in the web view with the
                            // member appended, as url + "?userId=42". Any other value opens the
                            // native total list for this member.
                            if ("1".equals(channelServicerList.getValue())) {
                                String url = dataSecurity.channel_servicer_list.getUrl() + "?userId=" + memberId;
                                TBSWebViewActivity.open(context, url, "渠道服务商列表", true);
                            } else {
                                MemberShipDetailPersonnelTotalListActivity.launch(context, memberId);
                            }
                        }
                    }
                }

            }
        });

    }

    /**
     * Every bound text and child view is overwritten on each call. The retail and service groups
     * are rebuilt from new lists, so repeated calls don't add up.
     */
    public void setData(String memberId, MemberShipDetailPersonnelBean data) {
        this.memberId = memberId;
        serviceLevelText.setText(data.service_analysis_msg);
        retailLevelText.setText(data.retail_analysis_msg);
        cityServiceTopView.setCityData("服务商分布城市排名 TOP3", data.service_distribution_province_ranking);
        cityRetailTopView.setCityData("零售会员分布城市排名 TOP3", data.retail_distribution_province_ranking);
        replenishmentTopView.setNutritionistData("会员进货贡献 TOP3", data.replenishment_contribution);


        // 零售等级
        List<MemberShipDetailTypeBean> retail1 = new ArrayList<>();
        List<MemberShipDetailTypeBean> retail2 = new ArrayList<>();
        // Entries are routed by type, in list order. retail_num supplies the header count and
        // label, retail_potential_num goes to the second row, and every other type goes to the
        // first row. If several retail_num entries arrive, the last one's text stays.
        Iterator<MemberShipDetailTypeBean> iterator = data.retail_level_distribution.iterator();
        while (iterator.hasNext()) {
            MemberShipDetailTypeBean bean = iterator.next();
            switch (bean.getType()) {
                case "retail_num":
                    // 零售会员数
                    retailTotalNum.setText(bean.getNum());
                    retailText.setText(bean.getText());
                    break;
                case "retail_potential_num":
                    retail2.add(bean);
                    break;
                default:
                    retail1.add(bean);
                    break;
            }
        }
        retailLevelView1.setShipDetailData(retail1);
        retailLevelView2.setShipDetailData(retail2);

        // 服务商等级
        List<MemberShipDetailTypeBean> service1 = new ArrayList<>();
        List<MemberShipDetailTypeBean> service2 = new ArrayList<>();

        // For service entries, service_num fills the header, service_3 to service_5 fill the first
        // row, and every other type, unknown ones included, goes to the second row.
        for (int i = 0; i < data.service_level_distribution.size(); i++) {
            MemberShipDetailTypeBean bean = data.service_level_distribution.get(i);
            switch (bean.getType()) {
                case "service_num":
                    // 服务商数
                    serviceTotalNum.setText(bean.getNum());
                    serviceText.setText(bean.getText());
                    break;
                case "service_3":
                case "service_4":
                case "service_5":
                    service1.add(bean);
                    break;
                default:
                    service2.add(bean);
                    break;
            }
        }
        serviceLevelView1.setShipDetailData(service1);
        // Only the second service row gets setHidden(true); the first service row and both retail
        // rows are left unchanged.
        serviceLevelView2.setHidden(true);
        serviceLevelView2.setShipDetailData(service2);

    }
}
