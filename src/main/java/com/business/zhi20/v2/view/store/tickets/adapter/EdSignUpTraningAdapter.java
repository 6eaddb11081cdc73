/*
 * Shows the details of a sign-up training as a list of rows, one per ExtendBean, and lays out each
 * row by its is_editor value. A row is either a plain title and text, an HTML block in a WebView,
 * or a header line with a highlighted venue. setData supplies the rows and the ticket id and
 * refreshes the list. setMeeting_apply_id_number supplies the ticket number and the gift-exchange
 * flag that header rows read. onCreateViewHolder inflates one layout for every row, and
 * onBindViewHolder hands each bean to the holder, which hides optional views first and then shows
 * those its case needs.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingPeopleActivity;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EdSignUpTraningAdapter extends RecyclerView.Adapter<EdSignUpTraningAdapter.EdSignUpTraningVieweHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<EdSignTrainingDetailInfo.DataBean.ExtendBean> mData;
    /**
     * Prepended to each HTML value before it is loaded, so text in the WebView gets these font
     * sizes and colours.
     */
    private String CSS_STYLE = "<style>* {font-size:14px;line-height:22px;} p {color:#333333;} a {color:#3E62A6;} </style>";
    private String longitude;
    private String latitude;
    /**
     * Passed on to the participants screen when View all is tapped.
     */
    private int ticket_id;
    /**
     * Shown in header rows; a null or empty value hides the whole ticket block.
     */
    private String meeting_apply_id_number;
    /**
     * A value of 1 shows the exchange label on header rows; any other value makes the label
     * INVISIBLE.
     */
    private int is_gift_exchange;

    public EdSignUpTraningAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the first run of digits in content, or the empty string when there is none; for
     * example "Hall 12, seat 305" gives "12". The loop body returns on its first pass, so at most
     * one match is read.
     */
    public static String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // Stays zero until setData supplies a list, so an adapter without data shows no rows.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EdSignUpTraningVieweHolder holder, int position) {
        // Only reached with a non-null list, because getItemCount reports zero for a null one.
        holder.setEdSignUpTraningData(mData.get(position));
    }

    @NonNull
    @Override
    public EdSignUpTraningVieweHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the view itself.
        View view = layoutInflater.inflate(R.layout.rlv_ed_item_sign_up_training_layout, parent, false);
        return new EdSignUpTraningVieweHolder(view);
    }


    //将会议地点的文字设置颜色
    public String getCoursePlaces(String nameStr) {

        // Splits the text on its first number and puts that number back once, wrapped in a
        // coloured font tag, after the first piece for Html.fromHtml. For example, "Room 203,
        // floor 2" splits into "Room " and ", floor 2" and becomes "Room <font
        // color='#4567EB'>203</font>, floor 2". Null or empty input gives an empty string.
        String returnStr = "";
        if (!TextUtils.isEmpty(nameStr)) {
            String nameRegex = getNumbers(nameStr);
            String[] split = nameStr.split(nameRegex);
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    returnStr += split[i] + "<font color='#4567EB'>" + nameRegex + "</font>";
                } else {
                    returnStr += split[i];
                }
            }
        }
        return returnStr;
    }

    /**
     * Replaces the rows and the location and ticket values, then redraws every row. The list is
     * kept by reference, not copied.
     */
    public void setData(List<EdSignTrainingDetailInfo.DataBean.ExtendBean> signTrainingDetailInfo, String longitude, String latitude, int ticket_id) {
        this.mData = signTrainingDetailInfo;
        this.longitude = longitude;
        this.latitude = latitude;
        this.ticket_id = ticket_id;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so header rows show the new values only when they are next
     * bound.
     */
    public void setMeeting_apply_id_number(String meeting_apply_id_number, int is_gift_exchange) {
        this.meeting_apply_id_number = meeting_apply_id_number;
        this.is_gift_exchange = is_gift_exchange;
    }

    /**
     * Holds one row's views, which ButterKnife binds in the constructor, and lays them out for
     * each bean it is given.
     */
    public class EdSignUpTraningVieweHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_line)
        TextView tv_line;

        @BindView(R.id.tv_course_pepole_nume)
        TextView tv_course_pepole_nume;
        @BindView(R.id.lltContent)
        LinearLayout lltContent;
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;

        @BindView(R.id.tv_course_content)
        TextView tv_course_content;

        @BindView(R.id.tv_time_status)
        TextView tv_time_status;

        @BindView(R.id.tv_remaining_ticket_id)
        TextView tvRemainingTicketId;
        @BindView(R.id.ivAddress)
        ImageView ivAddress;
        @BindView(R.id.webView_course_content)
        WebView webView;
        @BindView(R.id.ll_ticket)
        LinearLayout ll_ticketLayout;
        @BindView(R.id.tv_ticket_isChange)
        TextView tv_ticketIsChange;
        @BindView(R.id.tvViewAll)
        TextView tvViewAll;
        @BindView(R.id.rltAddress)
        RelativeLayout rltAddress;
        @BindView(com.elvato.commercialcollege.R.id.tvAddress)
        TextView tvAddress;


        @BindView(R.id.rlvPeopleNumber)
        RecyclerView rlvPeopleNumber;

        /**
         * Six columns, matching the at most six participants shown in the preview; one instance
         * per holder is reused on every bind.
         */
        private GridLayoutManager gridLayoutManager;

        public EdSignUpTraningVieweHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gridLayoutManager = new GridLayoutManager(itemView.getContext(), 6);
        }

        public void setEdSignUpTraningData(EdSignTrainingDetailInfo.DataBean.ExtendBean bean) {
            // Rows are recycled, so optional views are hidden first, and each case below shows
            // only what it needs.
            tvViewAll.setVisibility(View.GONE);
            rltAddress.setVisibility(View.GONE);
            rlvPeopleNumber.setVisibility(View.GONE);
            tv_time_status.setVisibility(View.GONE);
            ll_ticketLayout.setVisibility(View.GONE);

            // Concatenating with an empty string turns a null title into the text "null" instead
            // of failing.
            tv_item_title.setText(bean.getTitle() + "");

            // is_editor picks the layout: 1 is HTML, 2 is the header, and every other value takes
            // the default text row.
            switch (bean.getIs_editor()) {
                default:
                    tv_course_pepole_nume.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    tv_line.setVisibility(View.VISIBLE);
                    lltContent.setVisibility(View.VISIBLE);

                    tv_item_title.setTextSize(14);
                    // The address row replaces the text block with the address line; the pin icon
                    // is shown only when an address is present.
                    if ("course_address".equals(bean.getKey())) {
                        rltAddress.setVisibility(View.VISIBLE);
                        lltContent.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(bean.getValue())) {
                            ivAddress.setVisibility(View.GONE);
                            tvAddress.setText("暂无数据");
                        } else {
                            ivAddress.setVisibility(View.VISIBLE);
                            tvAddress.setText(bean.getValue() + "");
                        }
                        rltAddress.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    } else if ("people".equals(bean.getKey())) {
                        // Requires a non-null people list. With participants, up to six appear in
                        // the grid plus a View all link; with none, the text block says there is
                        // no data.
                        if (bean.getPeople_list().size() == 0) {
                            rlvPeopleNumber.setVisibility(View.GONE);
                            lltContent.setVisibility(View.VISIBLE);
                            tv_course_content.setText("暂无数据");
                        } else {
                            lltContent.setVisibility(View.GONE);
                            tvViewAll.setVisibility(View.VISIBLE);
                            rlvPeopleNumber.setVisibility(View.VISIBLE);
                            rlvPeopleNumber.setLayoutManager(gridLayoutManager);

                            EdSignUpTrainingPeopleAdapter adapter = new EdSignUpTrainingPeopleAdapter();
                            rlvPeopleNumber.setAdapter(adapter);


                            // subList gives a view of the first six entries; for example, nine
                            // participants show six and four participants show all four.
                            adapter.setData(bean.getPeople_list().size() >= 6 ? bean.getPeople_list().subList(0, 6) : bean.getPeople_list());

                        }
                        // Opens the full participant list with the whole bean and the adapter's
                        // ticket_id. The link is visible only when the list is non-empty.
                        tvViewAll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                v.getContext().startActivity(new Intent(v.getContext(), EdSignUpTrainingPeopleActivity.class).
                                        putExtra("extendBean", bean).putExtra("ticket_id", ticket_id));


                            }
                        });
                    } else {
                        if (TextUtils.isEmpty(bean.getValue())) {
                            tv_course_content.setText("暂无数据");
                        } else {
                            tv_course_content.setText(bean.getValue() + "");
                        }
                    }
                    // Checked apart from the chain above, so an enrol_time row shows its value and
                    // also its status text.
                    if ("enrol_time".equals(bean.getKey())) {
                        tv_time_status.setVisibility(View.VISIBLE);
                        tv_time_status.setText(bean.getStatus_text() + "");
                    }

                    break;
                case 1:
                    tv_course_pepole_nume.setVisibility(View.GONE);
                    lltContent.setVisibility(View.GONE);
                    tv_line.setVisibility(View.VISIBLE);
                    tv_item_title.setTextSize(15);
                    webView.setVisibility(View.VISIBLE);
                    // Scripts stay enabled so that imgReset can resize images after loading;
                    // zooming is turned off.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                    webView.getSettings().setBuiltInZoomControls(false);
                    webView.getSettings().setSupportZoom(false);
                    webView.getSettings().setDisplayZoomControls(false);
                    // Loads the value as an HTML fragment behind the CSS prefix, with no base URL.
                    webView.loadDataWithBaseURL(null, CSS_STYLE + bean.getValue(), "text/html", "utf-8", null);
                    // A new client is made on each bind and tied to this row's WebView.
                    webView.setWebViewClient(new MyWebViewClient(webView));
                    break;
                case 2:
                    webView.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    lltContent.setVisibility(View.VISIBLE);
                    tv_course_pepole_nume.setVisibility(View.VISIBLE);
                    // The ticket block appears only when the number is non-empty. INVISIBLE keeps
                    // the label's space in the block when it is hidden.
                    if (meeting_apply_id_number == null || "".equals(meeting_apply_id_number)) {
                        ll_ticketLayout.setVisibility(View.GONE);
                    } else {
                        tvRemainingTicketId.setText(meeting_apply_id_number);
                        ll_ticketLayout.setVisibility(View.VISIBLE);
                        tv_ticketIsChange.setVisibility(is_gift_exchange == 1 ? View.VISIBLE : View.INVISIBLE);
                    }

                    tv_item_title.setTextSize(18);
                    // Expects a value of the form "<text>#<places>" with at least one '#'. The
                    // part before the last '#' goes here, and the trimmed part after it goes below
                    // with its first number coloured. For example, "Course A#Room 203" gives
                    // "Course A" here and "Room 203" below, with 203 highlighted.
                    tv_course_pepole_nume.setText(bean.getValue().substring(0, bean.getValue().lastIndexOf("#")));
                    tv_course_content.setTextSize(12);
                    String coursePlaces = getCoursePlaces(bean.getValue().substring(bean.getValue().lastIndexOf("#") + 1, bean.getValue().length()).trim());
                    tv_course_content.setText(Html.fromHtml(coursePlaces));
                    break;
            }

        }
    }

    /**
     * Keeps link navigation inside the row's WebView and resizes images once a page finishes
     * loading.
     */
    private class MyWebViewClient extends WebViewClient {

        private WebView webView;

        public MyWebViewClient(WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing the URL elsewhere.
            view.loadUrl(url);
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webView == null) {
                return;
            }
            imgReset(webView);
        }

    }

    /**
     * Runs a script in the page that caps every img at the page width and sets its height to auto,
     * so wide images fit the WebView.
     */
    private void imgReset(WebView view) {
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "   img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

}
