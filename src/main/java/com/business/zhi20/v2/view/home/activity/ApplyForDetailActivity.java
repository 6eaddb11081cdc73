/*
 * Shows the details of a user's application. The screen has a header (avatar, ID, name, nickname,
 * level badge, phone), an action panel or relation block, and an order-record list fragment.
 * openActivity packs intent extras, which initView2 unpacks through obBundle before wiring
 * listeners and choosing panels by type. When user_id is -1 the list shows at once; otherwise
 * getServiceChildInfo is fetched, and PersonInfoConsumer fills the fields and header before
 * attaching the list. The list's first successful load reveals contentView. Status changes from
 * the action panel are posted as ApplyForEvent on EventBus, and the pending request is disposed in
 * onDestroy.
 */
package com.business.zhi20.v2.view.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.view.home.fragment.OrderRegisterFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.DefaultInfoDialog;
import com.example.commonlib.eventbus.ApplyForEvent;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ChildInfoBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.ServiceApplyForActionView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请详情
 */
public class ApplyForDetailActivity extends BaseActivity
        implements View.OnClickListener, ServiceApplyForActionView.OnUpdateTypeListener, OrderRegisterFragment.OnFirstLoadDataSuccessListener {


    @BindView(R.id.action_view)
    ServiceApplyForActionView applyForActionView;
    @BindView(com.example.commonlib.R.id.rlt_back)
    View backView;
    @BindView(R.id.content_view)
    View contentView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.img_photo)
    ImageView imgPhoto;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvVipCertification)
    ImageView tvVipCertification;
    @BindView(R.id.relation_layout)
    View relationLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.bottom_line)
    View bottomLine;

    @BindView(R.id.tvNickname)
    TextView tvNickname;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rlv_level_id_bg)
    View levelBg;

    @BindView(R.id.phone_layout)
    View phoneLayout;


    /**
     * Comes from the launcher and feeds the list fragment, the ApplyForEvent and the header ID
     * fallback.
     */
    private int id;
    private String username;
    private String phone;
    private String failureReason;
    private String imgUrl;
    /**
     * -1 means there is no user to look up. This value decides between fetching profile data and
     * showing the list directly.
     */
    private int user_id;
    /**
     * Chooses the panel in initView: -2 shows the relation block, and any other value shows the
     * action view. updateType overwrites it.
     */
    private int type;

    /**
     * These start at sentinel values, so setLevelIdBg hides the badge until a response supplies a
     * level id and a non-empty name.
     */
    int levelId = -1;
    private String nickName;
    int userType = -1;
    int retailLevel = -1;
    String levelName = "";


    /**
     * Held so onDestroy can stop the request and keep the consumers from touching views after the
     * activity is gone.
     */
    private Disposable personInfoDisposable;


    private void initListener() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // All three views share this activity's onClick, so tapping any of them starts the phone
        // check.
        tvContact.setOnClickListener(this);
        imgPhoto.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);

        // Retrying from the error state reruns the profile request, which shows loading again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int currentType) {
                //重新加载数据
                loadPersonInfo();
            }
        });
    }

    private void initView() {
        if (type == -2) {
            //隐藏申请处理，展示关系
            applyForActionView.setVisibility(View.GONE);
            relationLayout.setVisibility(View.VISIBLE);

        } else {
            applyForActionView.setVisibility(View.VISIBLE);
            relationLayout.setVisibility(View.GONE);

            applyForActionView.setUpdateTypeListener(this);
            // The listener is set before init, so any type update the panel reports reaches
            // updateType.
            applyForActionView.init(type, user_id, failureReason);
        }

        View ivLine = findViewById(R.id.iv_top_title_line);
        ivLine.setVisibility(View.GONE);
    }

    private void loadPersonInfo(){
        typeLayout.showLoading();

        // The inner consumers split success from failure. The returned Disposable replaces any
        // earlier one held in the field.
        personInfoDisposable = RetrofitManager.getInstance(this)
                .getApiService(Api.class)
                .getServiceChildInfo(user_id)
                .compose(RxUtil.<ChildInfoBean>rxSchedulerHelper())
                .subscribe(new PersonInfoConsumer(), new ErrorConsumer());
    }


    private void obBundle() {
        // Missing ints fall back to -1, which later code treats as absent; missing strings arrive
        // as null.
        id = getIntent().getIntExtra("id", -1);
        user_id = getIntent().getIntExtra("user_id", -1);
        username = getIntent().getStringExtra("username");
        phone = getIntent().getStringExtra("phone");
        imgUrl = getIntent().getStringExtra("imgUrl");
        failureReason = getIntent().getStringExtra("failureReason");
        type = getIntent().getIntExtra("type", -1);
    }


    /**
     * This form passes no username, phone or image, so the profile request must fill them. A
     * user_id of -1 skips that request, leaving them null.
     */
    public static void openActivity(Context context, int id, int user_id,String failureReason,int type) {
        Intent intent = new Intent(context, ApplyForDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("user_id", user_id);
        intent.putExtra("type", type);
        intent.putExtra("failureReason", failureReason);
        context.startActivity(intent);
    }

    /**
     * This form also uses id as user_id, so it loads the profile whenever id is not -1. The
     * fetched data then overwrites the passed name, phone and image.
     */
    public static void openActivity(Context context, int id, String username, String phone, String imgUrl,String failureReason,int type) {
        Intent intent = new Intent(context, ApplyForDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("user_id", id);
        intent.putExtra("username", username);
        intent.putExtra("phone", phone);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("type", type);
        intent.putExtra("failureReason", failureReason);
        context.startActivity(intent);
    }

    private void setHeadView() {
        // Prefers user_id for the shown ID and falls back to id when it is -1.
        if (user_id != -1) {
            tvId.setText("ID:" + Util.formatId(user_id) + "");
        }else {
            tvId.setText("ID:" + Util.formatId(id) + "");
        }

        // An empty phone hides the call row and pops a notice each time the header is built.
        if (TextUtils.isEmpty(phone)){
            phoneLayout.setVisibility(View.GONE);

            DefaultInfoDialog defaultInfoDialog = new DefaultInfoDialog(this);
            defaultInfoDialog.setInfo("该用户暂未绑定手机号码");
            defaultInfoDialog.show();

        }else {
            phoneLayout.setVisibility(View.VISIBLE);
        }

        tvName.setText(username);
        tvNickname.setText("昵称：" + nickName);
        setLevelIdBg();
        BitmapUtil.setCircularBitmap(imgPhoto, imgUrl, R.color.transparent);
    }

    /**
     * 设置用户等级
     */
    private void setLevelIdBg(){
        // The badge needs both a level id and a name. Its background comes from LevelTagUtil using
        // user type, retail level and level id. The VIP mark is only ever shown here, never
        // hidden.
        if (levelId != -1 && !TextUtils.isEmpty(levelName)){
            tvLevel.setText(levelName + "");
            levelBg.setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(userType,retailLevel,levelId));

            if (LevelTagUtil.getInstance().isVipForServiceProvider(userType,levelId)){
                tvVipCertification.setVisibility(View.VISIBLE);
            }
        }else {
            levelBg.setVisibility(View.GONE);
        }
    }

    private void showListContent() {
        // Replace rather than add, so frame_layout holds a single list fragment when this runs
        // again after a retry.
        OrderRegisterFragment fragment = OrderRegisterFragment.newInstance(id, "下单记录：",R.mipmap.icon_record);
        fragment.setFirstLoadDataSuccessListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout, fragment)
                .commit();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_apply_for_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Extras must be read before initView, which uses type, user_id and failureReason.
        obBundle();
        initListener();
        initView();

        // With no user_id the header stays as laid out, and only the list loads.
        if (user_id == -1) {
            //不需要加载用户信息，直接显示列表
            showListContent();
        }else {
            loadPersonInfo();
        }

        // Runs after initView, which has already handed type, user_id and failureReason to the
        // panel through init.
        applyForActionView.initListener();
    }

    public void callPhone(){
        CheckCallPhoneDialogUtil.getInstance().check(this,phone);
    }

    @Override
    public void onClick(View v) {
        callPhone();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (personInfoDisposable != null && !personInfoDisposable.isDisposed()) {
            personInfoDisposable.dispose();
        }
    }

    /**
     * The event carries id, not user_id, together with the new type and reason.
     */
    @Override
    public void updateType(int type,String failureReason) {
        this.type = type;
        EventBus.getDefault().post(new ApplyForEvent(type, id, failureReason));
    }


    /**
     * The content area stays hidden until the fragment reports its first successful load.
     */
    @Override
    public void onFirstLoadData() {
        contentView.setVisibility(View.VISIBLE);
    }

    class PersonInfoConsumer implements Consumer<ChildInfoBean>{

        @Override
        public void accept(ChildInfoBean childInfoBean) throws Exception {
            // Fields are assigned before setHeadView because it reads them all. A false status or
            // null data shows the load error and attaches no list.
            if (childInfoBean.isStatus() && childInfoBean.getData() != null) {
                imgUrl = childInfoBean.getData().getHeadimg();
                username = childInfoBean.getData().getUsername();
                nickName = childInfoBean.getData().getNickname();
                levelId = childInfoBean.getData().getLevel_id();
                userType = childInfoBean.getData().getUser_type();
                retailLevel = childInfoBean.getData().getRetail_level();
                levelName = childInfoBean.getData().getLevel_name();
                phone = childInfoBean.getData().getPhone();
                setHeadView();
                typeLayout.showContent();

                showListContent();

            }else {
                typeLayout.showLoadError();
            }
        }
    }

    class ErrorConsumer implements Consumer<Throwable>{
        @Override
        public void accept(Throwable throwable) throws Exception {
            // Connectivity decides the error page: no network shows the network error, otherwise
            // the generic load error. Both offer the retry wired in initListener.
            throwable.printStackTrace();
            hideLoading();
            if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())){
                typeLayout.showNetError();
            }else {
                typeLayout.showLoadError();
            }
        }
    }

}
