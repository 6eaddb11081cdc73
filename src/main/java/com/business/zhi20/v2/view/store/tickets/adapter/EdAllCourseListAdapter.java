/*
 * Shows a list of training courses or tickets in a RecyclerView and opens a course's detail screen
 * on tap. setData stores the list and a shop flag and refreshes; each row is inflated once, and
 * each bind passes the row's bean to setViewData, which fills price, status, remaining places,
 * application number, badges and image and attaches a click listener holding the row position. A
 * tap starts EdSignUpTrainingDetailsActivity with the ticket id and share id. When the shop flag
 * is set and the signed-in user has type 1 and level 3, 4 or 5, a confirmation dialog comes first
 * and the screen opens only when it reports type 1.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingDetailsActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.sso.Zhi20SSO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 课程列表适配器
 */
public class EdAllCourseListAdapter extends RecyclerView.Adapter<EdAllCourseListAdapter.AllCourseListViewHolder> {

    /**
     * Starts the detail activity and reads strings; the dialog path casts it to FragmentActivity.
     */
    private Context context;
    /**
     * Null until setData runs; getItemCount treats null as an empty list.
     */
    private List<EdSignTrainingInfo.DataBean.ListBean> courseContentList;
    private LayoutInflater layoutInflater;
    /**
     * Set by setData; chooses whether a tap may go through the confirmation dialog.
     */
    private boolean isMyShop;

    public EdAllCourseListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Before setData the list is null, so the adapter reports no rows instead of throwing.
        return courseContentList != null ? courseContentList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AllCourseListViewHolder holder, int position) {
        holder.setViewData(courseContentList.get(position));
    }

    @NonNull
    @Override
    public AllCourseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View viewInflate = layoutInflater.inflate(R.layout.rlv_ed_all_course_list_item_layout, parent, false);

        return new AllCourseListViewHolder(viewInflate);
    }

    /**
     * item点击监听
     */
    public class CourseDetailsListener implements View.OnClickListener {

        /**
         * Row position captured at bind time; the list is indexed with it only when the tap
         * happens.
         */
        private int position;

        public CourseDetailsListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // 详情
            if (isMyShop) {
                // The dialog is shown only for user type 1 together with level 3, 4 or 5; every
                // other user, and every user outside my-shop mode, goes straight to the detail
                // screen.
                if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 1
                        && (Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 3
                        || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 4
                        || Zhi20SSO.getInstance().getAbsUserInfo().getLevel_id() == 5)) {
                    showDialogTishi(position);

                } else {
                    // The detail screen receives the course id under "ticket_id" and the share id
                    // under "ticket_share_id".
                    context.startActivity(new Intent(context, EdSignUpTrainingDetailsActivity.class)
                            .putExtra("ticket_id", courseContentList.get(position).getId())
                            .putExtra("ticket_share_id", courseContentList.get(position).getTicket_share_id()));
                }

            } else {
                context.startActivity(new Intent(context, EdSignUpTrainingDetailsActivity.class)
                        .putExtra("ticket_id", courseContentList.get(position).getId())
                        .putExtra("ticket_share_id", courseContentList.get(position).getTicket_share_id()));
            }

        }
    }

    /**
     * Builds and shows a confirmation dialog; the detail screen opens only from the callback
     * below.
     */
    private void showDialogTishi(int position){
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Only callback type 1 opens the detail screen; any other type just closes without
                // navigating.
                if (type == 1) {
                    context.startActivity(new Intent(context, EdSignUpTrainingDetailsActivity.class)
                            .putExtra("ticket_id", courseContentList.get(position).getId())
                            .putExtra("ticket_share_id", courseContentList.get(position).getTicket_share_id()));
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        // Width is 320 sp converted to pixels; -2 is the numeric value of
        // ViewGroup.LayoutParams.WRAP_CONTENT.
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        commonAlertDialog.setViewContent("", context.getResources().getString(R.string.zhi20_v2_name_485), context.getResources().getString(R.string.zhi20_v2_name_121), context.getResources().getString(R.string.zhi20_v2_name_486));
        // The cast throws ClassCastException when the adapter was built with a Context that is not
        // a FragmentActivity.
        commonAlertDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * 赋值
     */
    public class AllCourseListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_course_list)
        RelativeLayout layoutCourseList;
        @BindView(R.id.img_course_list)
        ImageView imgCourse;
        @BindView(R.id.img_course_tagText)
        TextView img_tagText;
        @BindView(R.id.img_is_me)
        ImageView imgIsMe;
        @BindView(R.id.tv_course_list_title)
        TextView tvCourseTitle;
        @BindView(R.id.tv_remaining_ticket)
        TextView tvRemainingTicket;
        @BindView(R.id.tv_remaining_ticket_id)
        TextView tvRemainingTicketId;
        @BindView(R.id.tv_course_price)
        TextView tvCoursePrice;
        @BindView(R.id.tv_view_details)
        TextView tvViewDetails;

        /**
         * ButterKnife.bind runs the generated binding, so all nine view fields are set before
         * setViewData is called.
         */
        public AllCourseListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setViewData(EdSignTrainingInfo.DataBean.ListBean bean) {
            // 标题
            tvCourseTitle.setText(bean.getTitle());

            BigDecimal bigDecimal;
            long decimal64Value = 0;
            String moneyAmount = bean.getFee();
            // The fee string is parsed exactly; a null fee throws NullPointerException and a
            // non-numeric one throws NumberFormatException.
            bigDecimal = new BigDecimal(moneyAmount);
            bigDecimal = bigDecimal.multiply(BigDecimal.valueOf(100));
            // 最重要的方法，调用这个方法,返回一个精确的值
            decimal64Value = bigDecimal.longValueExact();
            // 价格
            tvCoursePrice.setText("¥" + PriceSubstringUtil.centToYuanGrouped(decimal64Value));
            // 状态
            tvViewDetails.setText(bean.getStatus_text() + "");
            // This status-based background holds only for rows with no share id; the share branch
            // below replaces it.
            if (bean.getStatus() == 1) {
                tvViewDetails.setBackgroundResource(R.drawable.shape_gradient_bg_3);
            } else {
                tvViewDetails.setBackgroundResource(R.drawable.shape_corners_bg_19);
            }

            // A nonzero share id marks a shared ticket: remaining places come from getCount and
            // the button colour follows the count, not the status.
            if (bean.getTicket_share_id() != 0) {
                if (bean.getIs_show_places() == 1) {
                    // 余票
                    tvRemainingTicket.setText(context.getResources().getString(R.string.zhi20_v2_name_400) + bean.getCount());
                } else {
                    tvRemainingTicket.setText("");
                }
                // The raw status text is checked, so an empty or null value shows the fallback
                // string instead.
                if(TextUtils.isEmpty(bean.getStatus_text())){
                    // 状态
                    tvViewDetails.setText(context.getResources().getString(R.string.zhi20_v2_name_398));
                }
                tvViewDetails.setAlpha(1f);
                // For example a count of 0 gives the corner background and a count of 3 gives the
                // gradient one.
                if (bean.getCount() > 0) {
                    tvViewDetails.setBackgroundResource(R.drawable.shape_gradient_bg_3);
                } else {
                    tvViewDetails.setBackgroundResource(R.drawable.shape_corners_bg_19);
                }
            } else {
                // Without a share id, remaining places come from getNum and the status-based
                // background stays.
                if (bean.getIs_show_places() == 1) {
                    // 余票
                    tvRemainingTicket.setText(context.getResources().getString(R.string.zhi20_v2_name_400) + bean.getNum());
                } else {
                    tvRemainingTicket.setText("");
                }

            }

            //会议申请编号
            String meeting_apply_id_number = bean.getMeeting_apply_id_number();
            // Null or empty hides the number; GONE also frees its space in the layout.
            if (meeting_apply_id_number == null || meeting_apply_id_number.equals("")) {
                tvRemainingTicketId.setVisibility(View.GONE);
            } else {
                tvRemainingTicketId.setText(meeting_apply_id_number + "");
                tvRemainingTicketId.setVisibility(View.VISIBLE);
            }

            // The is_me flag equal to 1 shows the marker image; any other value hides it.
            if (bean.is_me() == 1) {
                imgIsMe.setVisibility(View.VISIBLE);
            } else {
                imgIsMe.setVisibility(View.GONE);
            }

            // Corner radius is 3 dp converted to pixels for this context.
            BitmapUtil.setRoundedCornersImage(imgCourse, bean.getImg(), R.color.transparent, Util.dip2px(context, 3), true);

            img_tagText.setVisibility(bean.getIs_gift_exchange() == 1 ? View.VISIBLE : View.GONE);

            //item点击事件
            layoutCourseList.setOnClickListener(new CourseDetailsListener(getAdapterPosition()));
        }
    }

    /**
     * 赋值数据
     **/
    public void setData(List<EdSignTrainingInfo.DataBean.ListBean> courseContentList, boolean isMyShop) {
        // The list reference is kept as given; later changes to it show only after another
        // refresh.
        this.courseContentList = courseContentList;
        this.isMyShop = isMyShop;
        // Rebinds every visible row, which also re-creates each row's click listener.
        notifyDataSetChanged();
    }

}
