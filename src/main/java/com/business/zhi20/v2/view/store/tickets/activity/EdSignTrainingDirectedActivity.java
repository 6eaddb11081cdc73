/*
 * Android screen for transferring tickets from one order to chosen recipients. launch passes the
 * order id and number; initView2 reads them, creates the view model and adds the first recipient
 * row; initData22 requests the ticket details, which the observers set up in initListener2 put on
 * the ticket card, while also storing the owned ticket count. The quantity field is held between 1
 * and that count by a stepper and a text watcher, and recipient rows can be added up to that count
 * or deleted. On commit every row is asked for its data, replies are gathered in getText, and a
 * confirm dialog then sends the transfer list whose result closes the screen.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.dialog.TicketTrainingPeopleView;
import com.business.zhi20.v2.view.store.tickets.model.TicketExchangeViewModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.httplib.bean.beanresponse.PutTicketListBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.StringUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 门票定向转让
 */
public class EdSignTrainingDirectedActivity extends BaseActivity implements TicketTrainingPeopleView.TextListener {

    /**
     * Views bound by ButterKnife from the layout set in initLayout.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ticket_img)
    ImageView ticket_img;
    @BindView(R.id.ticket_name)
    TextView ticket_name;
    @BindView(R.id.ticket_price)
    TextView ticket_price;
    @BindView(R.id.ticket_time)
    TextView ticket_time;
    @BindView(R.id.ticket_num)
    TextView ticket_num;
    @BindView(R.id.ticket_address)
    TextView ticket_address;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.assigneeList)
    LinearLayout peopleLayout;
    @BindView(R.id.iv_less)
    ImageView ivLess;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.layout_bottom)
    LinearLayout layout_bottom;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.tv_ticket_xuzhi)
    TextView ticket_xuzhi;
    @BindView(R.id.foot_add)
    TextView addText;
    private TicketExchangeViewModel viewModel;
    /**
     * Owned ticket count from the last successful info response; it caps both the quantity field
     * and the number of recipient rows.
     */
    private int ticket_count;
    /**
     * Sum of the counts reported by the rows during one commit; reset to 0 each time commit is
     * pressed.
     */
    private int input_num = 0;//用户输入的总数量
    /**
     * Index of the last recipient row, so the row count is layoutPeo + 1.
     */
    private int layoutPeo = 0;//授权门票人数布局总数
    /**
     * Number of rows that have reported through getText during the current commit; getText acts
     * once it equals the row count.
     */
    private int getDataCount = 0;//获取数据时布局的总数
    private int orderId;
    private String order_no;
    /**
     * Recipients gathered for the current commit and sent as the transferor list when the confirm
     * dialog is accepted.
     */
    private List<PutTicketListBean.PutPeopleBean> peoList = new ArrayList<>();

    /**
     * Starts this screen with the order id and order number that initView2 reads back under the
     * same extra keys.
     */
    public static void launch(Context context, int orderId, String order_no) {
        Intent intent = new Intent(context, EdSignTrainingDirectedActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("order_no", order_no);
        context.startActivity(intent);
    }


    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // The request needs the view model created in initView2; if this runs before that, nothing
        // is requested.
        if (viewModel != null) {
            viewModel.getTicketExchangeInfo(orderId);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        //门票无加载更多
        refreshLayout.setEnableLoadMore(false);
        tvTitle.setText("门票定向转让");
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        ticket_xuzhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        layout_bottom.setVisibility(View.GONE);
        ticket_xuzhi.setVisibility(View.GONE);
        //先清空数据
        peopleLayout.removeAllViews();
        viewModel = ViewModelProviders.of(this).get(TicketExchangeViewModel.class);
        // Falls back to order id 0 when the extra is missing.
        orderId = getIntent().getIntExtra("orderId", 0);
        order_no = getIntent().getStringExtra("order_no");
        EdSignTrainingDirectedActivity.MyTextWatcher watcher = new EdSignTrainingDirectedActivity.MyTextWatcher(etNum);
        etNum.addTextChangedListener(watcher);
        // The first recipient row always exists and gets index 0.
        TicketTrainingPeopleView peopleView = new TicketTrainingPeopleView(activity);
        peopleView.setData(layoutPeo);
        peopleView.setListener(this);
        peopleLayout.addView(peopleView);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int actionType) {
                //点击问题页面后重新请求
                typeLayout.showLoading();
                // Retry from the error page: show loading again and repeat the info request.
                initData22(null);
            }
        });
    }

    @Override
    protected void initListener2(Bundle savedInstanceState) {
        super.initListener2(savedInstanceState);
        // Ticket info loaded: show the content and bottom bar, then fill the card from the
        // response data.
        viewModel.getTicketExchangeLiveData().getSuccessLiveData().observe(this, baseBody -> {
            typeLayout.showContent();
            ticket_xuzhi.setVisibility(View.VISIBLE);
            layout_bottom.setVisibility(View.VISIBLE);
            if (baseBody != null && baseBody.getBody() != null) {
                if (baseBody.getBody().data != null) {
                    TicketExchangeBean.DataBean dataBean = baseBody.getBody().data;
                    ticket_count = dataBean.ticket_count;

                    // With no tickets the plus icon is drawn disabled from the start.
                    if (ticket_count <= 0) {
                        ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_unplus);
                    }

                    // The first row already exists, so the add link only matters when more than
                    // one ticket is owned.
                    addText.setVisibility(ticket_count > 1 ? View.VISIBLE : View.GONE);
                    ticket_num.setText("拥有门票数量：" + ticket_count + "张");
                    TicketExchangeBean.DataBean.TicketInfoBean ticket_info = dataBean.ticket_info;
                    if (ticket_info != null) {
                        BitmapUtil.setRoundedCornersImage(ticket_img, ticket_info.img, R.mipmap.ic_common_11, Util.dip2px(3.0f), true);
                        ticket_name.setText(ticket_info.title);
                        ticket_price.setText("¥" + ticket_info.fee);
                        // The first extend entry goes to the time line; each later entry
                        // overwrites the address line, so with three entries the address shows the
                        // third.
                        if (!StringUtils.isListEmpty(ticket_info.extend)) {
                            for (int i = 0; i < ticket_info.extend.size(); i++) {
                                String name = ticket_info.extend.get(i).text;
                                String content = ticket_info.extend.get(i).value;
                                if (i == 0) {
                                    ticket_time.setText(name + ":" + content);
                                } else {
                                    ticket_address.setText(name + ":" + content);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Load failure: show the network error page when offline, otherwise the generic load
        // error, then toast the message if one exists.
        viewModel.ticketSwapListLiveData.getErrorLiveData().observe(this, apiException -> {
            if (!NetWorkUtils.isNetWorkConnect(EdSignTrainingDirectedActivity.this)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            if (apiException == null || TextUtils.isEmpty(apiException.getMsg())) {
                return;
            }
            Util.showTextBToast(EdSignTrainingDirectedActivity.this, apiException.getMsg(), false);
        });

        //发布转让
        viewModel.putTrainingSuccess.getSuccessLiveData().observe(this, baseBody -> {
            hideLoading();
            Util.showTextToast(activity, "门票转让信息已发布成功～");
            EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
            finish();
        });

        // Transfer failed: drop the loading indicator and toast the server message.
        viewModel.putTrainingSuccess.getErrorLiveData().observe(this, apiException -> {
            hideLoading();
            Util.showTextBToast(activity, apiException.getMsg(), false);
        });
    }

    /**
     * Row callback: removes the row at position num, then renumbers the remaining rows so each
     * row's index again equals its position, and shows the add link since a row slot is free
     * again.
     */
    @Override
    public void delete(int num) {
        peopleLayout.removeViewAt(num);
        layoutPeo--;
        //刷新还需删除的布局position
        for (int i = 0; i < peopleLayout.getChildCount(); i++) {
            TicketTrainingPeopleView trainingPeopleView = (TicketTrainingPeopleView) peopleLayout.getChildAt(i);
            trainingPeopleView.setData(i);
        }
        //显示加号
        if (addText.getVisibility() == View.GONE) {
            addText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row callback collecting one recipient per call. Once every row has reported, the summed
     * counts must equal the quantity field, e.g. quantity 3 with rows of 1 and 2 opens the confirm
     * dialog, while 1 and 1 opens the mismatch dialog.
     */
    @Override
    public void getText(String account, String phone, String num) {
        input_num = input_num + Integer.parseInt(num);
        getDataCount++;
        PutTicketListBean.PutPeopleBean peopleBean = new PutTicketListBean.PutPeopleBean();
        peopleBean.setUser_id(account);
        peopleBean.setNum(num);
        // An empty phone is stored as an empty string.
        if (TextUtils.isEmpty(phone)) {
            peopleBean.setPhone("");
        } else {
            peopleBean.setPhone(phone);
        }
        peoList.add(peopleBean);
        if (getDataCount == peopleLayout.getChildCount()) {
            //判断受让人数量之和与转让的门票数量是否相等
            if (input_num == Integer.parseInt(etNum.getText().toString().trim())) {
                StringBuilder builder = new StringBuilder();
                builder.append("确认将").append(ticket_name.getText().toString()).append("定向转让给\n").append("【");
                for (PutTicketListBean.PutPeopleBean bean : peoList) {
                    builder.append(bean.getUser_id()).append("、");
                }
                // Drops the trailing separator after the last account, so accounts a and b read
                // 【a、b】 once the bracket is added.
                String accountStr = builder.substring(0, builder.length() - 1);
                showCommitDialog(accountStr + "】");
            } else {
                //弹出数量不一致
                showNumberDialog();
            }
        }
    }

    @OnClick({R.id.rlt_back, R.id.iv_less, R.id.iv_add, R.id.tv_cancel, R.id.tv_commit, R.id.tv_select_all,
            R.id.tv_ticket_xuzhi, R.id.foot_add, R.id.llt_contact_customer_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_less:
                // Minus button; the watcher disables its icon at 1.
                setEditTextNumber(etNum, true);
                break;
            case R.id.iv_add:
                setEditTextNumber(etNum, false);
                break;
            case R.id.tv_commit:
                // An empty quantity cannot be compared with the row totals, so commit stops here.
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    Util.showTextBToast2(activity, "请输入您要转让的门票数量");
                    return;
                }
                // Clears the previous attempt; otherwise old recipients and counts would add up
                // and getDataCount would never match the row count again.
                peoList.clear();
                input_num = 0;
                getDataCount = 0;
                //获取输入转让人的数据
                for (int i = 0; i < peopleLayout.getChildCount(); i++) {
                    TicketTrainingPeopleView peopleView = (TicketTrainingPeopleView) peopleLayout.getChildAt(i);
                    peopleView.getData();
                }
                break;
            case R.id.tv_select_all:
                // Sets the quantity to all owned tickets; the watcher then updates the icons.
                setTextSelection(etNum, ticket_count + "");
                break;
            case R.id.tv_ticket_xuzhi:
                //门票定向转让须知
                startActivity(new Intent(EdSignTrainingDirectedActivity.this, TicketExchangeWebActivity.class));
                break;
            case R.id.foot_add:
                // Rows are capped at ticket_count: with 3 tickets, layoutPeo goes 0 to 1 to 2,
                // giving three rows, and the link is hidden once 2 + 1 reaches 3.
                if (layoutPeo + 1 >= ticket_count) {
                    return;
                }
                layoutPeo++;
                TicketTrainingPeopleView trainingPeopleView = new TicketTrainingPeopleView(activity);
                trainingPeopleView.setData(layoutPeo);
                trainingPeopleView.setListener(this);
                peopleLayout.addView(trainingPeopleView);
                if (layoutPeo + 1 >= ticket_count) {
                    addText.setVisibility(View.GONE);
                }
                break;
            case R.id.llt_contact_customer_service:
                //联系客服
                startKeFu();
                break;
        }
    }

    /**
     * Steps the quantity by one; free true means decrement. An empty field counts as 0, so plus
     * gives 1, and minus never goes below 1; the upper limit is left to the watcher.
     */
    private void setEditTextNumber(EditText view, boolean free) {
        int num = TextUtils.isEmpty(view.getText().toString()) ? 0 : Integer.valueOf(view.getText().toString());
        if (free) {
            //-
            if (num <= 1) {
                return;
            }
            num--;
        } else {
            //+
            num++;
        }
        setTextSelection(view, String.valueOf(num));
    }

    /**
     * Replacing the text fires the watcher; the cursor is then moved to the end of the new text.
     */
    private void setTextSelection(EditText view, String text) {
        view.setText(text);
        String trim = view.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            view.setSelection(trim.length());
        }
    }

    /**
     * Confirm dialog showing the recipient list; accepting builds the request from peoList, the
     * order number and the quantity, and the outcome arrives through the putTrainingSuccess
     * observers.
     */
    private void showCommitDialog(String lt) {
        CommonNiceDialog.init()
                .setViewContent("确认定向转让", lt, "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        showLoading();
                        PutTicketListBean bean = new PutTicketListBean();
                        bean.setTransferor(peoList);
                        bean.setOrder_no(order_no);
                        bean.setNum(etNum.getText().toString().trim());
                        viewModel.transferList(bean);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Information-only dialog about the count mismatch; both button handlers do nothing, and the
     * title and buttons are hidden.
     */
    private void showNumberDialog() {
        CommonNiceDialog.init()
                .setViewContent("", "转让门票数量与受让人数量不一致", "取消", "我已知晓")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setHideTitle(true)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_trainingretail_directed);
    }

    /**
     * Watches the quantity field to keep it within 1..ticket_count and to switch the stepper icons
     * between enabled and disabled.
     */
    private class MyTextWatcher implements TextWatcher {
        private EditText view;

        public MyTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty field: minus shown disabled, plus enabled.
            if (TextUtils.isEmpty(s.toString())) {
                ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
            } else {
                // Values outside 1..ticket_count are rewritten through setTextSelection, except
                // that 0 stays when no ticket is owned. This
                // fires afterTextChanged again with the clamped value, and then this call goes on
                // to set the icons from the original number.
                int number = Integer.parseInt(s.toString());
                if (number <= 0 && ticket_count > 0) {
                    setTextSelection(etNum, "1");
                    Util.showTextBToast(activity, "您要转让的门票不可小于1张", false);
                } else if (number <= ticket_count) {
                    ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_less);
                    ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_plus);
                } else {
                    setTextSelection(etNum, ticket_count + "");
                    Util.showTextBToast(activity, "您要转让的门票不可大于" + ticket_count + "张", false);
                }
                // Icons for the limits: e.g. with 5 tickets, 1 disables minus and 5 disables plus,
                // while 3 leaves both enabled from the branch above.
                if (number <= 1) {
                    ivLess.setBackgroundResource(R.mipmap.zhi_icon_ticket_unless);
                }

                if (number >= ticket_count) {
                    ivAdd.setBackgroundResource(R.mipmap.zhi_icon_ticket_unplus);
                }
            }
        }
    }
}
