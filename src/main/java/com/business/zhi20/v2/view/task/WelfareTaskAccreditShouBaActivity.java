/*
 * Shows an authorization page for a task. It loads body text and protocol links from
 * WelfareTaskAccreditShouBaModel and requires the user to tick the agreement row before the commit
 * button submits. After a successful submit it runs the task check for the task id given to
 * launch. initView2 obtains the model and fires the index request. Three LiveData observers then
 * hide the loading view and handle, in turn, the index result, the submit result and any error.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.WelfareTaskAccreditShouBaModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.task.customview.TaskReceiveRewardUtil;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAccreditShouBaIndexBean;

import java.util.List;

public class WelfareTaskAccreditShouBaActivity extends BaseActivity {


    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.select_img)
    ImageView selectImg;
    @BindView(R.id.select_text)
    TextView selectText;


    WelfareTaskAccreditShouBaModel model;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_task_accredit_shouba);
    }

    /**
     * task_id is read back only after a successful submit, where it is passed to
     * TaskReceiveRewardUtil.taskCheck.
     */
    public static void launch(Context context, String taskId){
        Intent intent = new Intent(context,WelfareTaskAccreditShouBaActivity.class);
        intent.putExtra("task_id",taskId);
        context.startActivity(intent);
    }

    /**
     * Builds the agreement sentence with each protocol title as a blue, non-underlined link in 《》
     * that opens its URL in BaseOrdinaryWebActivity. Titles are joined with 、 except the last
     * pair, which uses 和, so titles A, B, C read 《A》、《B》和《C》. A null or empty list leaves
     * selectText unchanged.
     */
    private void textSpan(List<FaDadaAutoSignStatusBean.ProtocolBean> text){
        if (text==null||text.size()==0){
            return;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("授权代表同意轻享的");
        for (int i=0;i<text.size();i++){
             FaDadaAutoSignStatusBean.ProtocolBean item = text.get(i);
             SpannableString spannableString=new SpannableString("《"+item.getTitle()+"》");
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#528DFF"));
            spannableString.setSpan(colorSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    BaseOrdinaryWebActivity.launch(activity,item.getUrl(), item.getTitle(),true);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(spannableString);
            // A single title gets no separator. With more titles, the second-to-last gets 和, the
            // last gets nothing, and all others get 、.
            if (text.size()>1){
                if (i==text.size()-2){
                    spannableStringBuilder.append("和");
                    continue;
                }
                if (i==text.size()-1){
                    continue;
                }
                spannableStringBuilder.append("、");
            }
        }
        spannableStringBuilder.append("。另外，未注册轻享的示例科技用户，同意授权后将注册轻享账号。");
        selectText.setText(spannableStringBuilder);
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        selectText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        // Half alpha marks the commit button as inactive until the agreement row is ticked.
        btnCommit.setAlpha(0.5F);
        String taskId = getIntent().getStringExtra("task_id");
        model = ViewModelProviders.of(this).get(WelfareTaskAccreditShouBaModel.class);

        showLoading();
        model.getShouBaIndex();

        // One loading view covers both the index load and the submit, so each observer hides it.
        model.indexBean.getSuccessLiveData().observe(this,v->{
            hideLoading();
            WelfareAccreditShouBaIndexBean body = v.getBody();
            contentText.setText(body.content);
            textSpan(body.protocol_list);
        });

        model.putSuccess.getSuccessLiveData().observe(this,v->{
            hideLoading();
            Util.showTextToast(activity,"授权成功");
            // On success, the task check runs for the task id from the intent.
            TaskReceiveRewardUtil.getInstance().taskCheck(this,taskId);
        });

        model.errorLiveData.getErrorLiveData().observe(this,v->{
            hideLoading();
            showError(v.getMsg());
        });

    }

    @OnClick({R.id.left_back, R.id.btn_commit, R.id.bottom_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.btn_commit:
                // Without the tick, the click does nothing.
                if (selectImg.isSelected()) {
                    showLoading();
                    model.putNet();
                }
                break;
                // A tap on the bottom row toggles the tick and the commit button's alpha together,
                // keeping the two in step.
                case R.id.bottom_layout:
                if (selectImg.isSelected()){
                    selectImg.setSelected(false);
                    btnCommit.setAlpha(0.5F);
                }else{
                    selectImg.setSelected(true);
                    btnCommit.setAlpha(1.0F);
                }
                break;
        }
    }
}
