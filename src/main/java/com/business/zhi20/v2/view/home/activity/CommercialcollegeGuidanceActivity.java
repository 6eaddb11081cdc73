/*
 * Shows a required-course guidance screen: a video player above a horizontal list of lessons, with
 * a counter of how many are finished. Startup asks the view model for the guide index; its reply
 * picks the first lesson as cmdId, loads the artwork and hands the lesson list to the presenter,
 * whose initCatalogueListSuccess callback fills the player and the adapter. Tapping another
 * lesson, or the screen stopping, submits the learned time for the current cmdId, and a submit
 * reply may open the unlock dialog that leads to the college screen. The orientation field is set
 * before each requested rotation, and onConfigurationChanged uses it to choose a full-screen or
 * portrait layout.
 */
package com.business.zhi20.v2.view.home.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.CommerGuidanceViewModel;
import com.business.zhi20.v2.presenter.contact.VideoPlayerDataContact;
import com.business.zhi20.v2.presenter.presenter.VideoPlayerDataPresenter;
import com.business.zhi20.v2.view.home.adapter.GuidanceCurriculumAdapter;
import com.business.zhi20.v2.view.home.dialog.CommercialcollegeDialog;
import com.business.zhi20.v2.view.home.dialog.UnlockingTipDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.DensityUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.data_utils.IsNumber;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.commonutil.view_and_string_utils.StringOperationUtil;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.httplib.bean.ComerGuidanceDialogBean;
import com.example.commonlib.httplib.bean.beanresponse.VideoPlayCommerGuidance;
import com.example.commonlib.model.GuideIndexBean;
import com.example.commonlib.widget.GlideApp;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.elvato.commercialcollege.bean.EncapsulationPlayBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VpRecMenuBean;
import com.elvato.commercialcollege.view.video_play.EncapsulationVideoPlayInterface;
import com.elvato.commercialcollege.view.video_play.EncapsulationVideoPlayView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the view for both the presenter contract and the player interface, so several
 * interface methods stay empty while the others route player events to the view model.
 */
public class CommercialcollegeGuidanceActivity extends BaseActivity implements View.OnClickListener, VideoPlayerDataContact.view, EncapsulationVideoPlayInterface {

    private int ucmId = -1;
    /**
     * Id of the lesson now selected; it stays -1 until the guide index returns a non-empty list,
     * and play-auth requests and play-log submissions both use it.
     */
    private int cmdId = -1;
    /**
     * Passed unchanged to initRecMenuList; nothing in this class assigns it after the initial -1.
     */
    private int userCourseLearnStatus = -1;

    /**
     * Window y position of the empty placeholder, measured after the first layout and reused as
     * the player's top margin when going back to portrait.
     */
    private int topMargin;
    /**
     * Set by initCatalogueListSuccess; while it is null, checkHasLocalVideoNot makes no play-auth
     * request.
     */
    private EncapsulationPlayBean encapsulationPlayBean = null;
    private ArrayList<VideoInfoChildren> catalogueList = new ArrayList<>();
    /**
     * Locally stored video records from the presenter, handed to initCatalogueList when the guide
     * index arrives.
     */
    private List<VideoMediaInfoDbBean> classListDBData = new ArrayList<>();
    /**
     * The orientation this screen last requested, not necessarily the one the device reports;
     * backActivity and onConfigurationChanged branch on it.
     */
    private int orientation = Configuration.ORIENTATION_PORTRAIT;

    private EncapsulationVideoPlayView mEncapsulationVideoPlayView;

    private UnlockingTipDialog mUnlockingTipDialog;
    private CommercialcollegeDialog mCommercialcollegeDialog;
    private GuidanceCurriculumAdapter mGuidanceCurriculumAdapter;

    private CommerGuidanceViewModel guidanceViewModel;
    private VideoPlayerDataPresenter mVideoPlayerPresenter;

    private TextView title;
    private TextView mTvGuidanceCurriculumCount;
    private RecyclerView mRvGuidanceCurriculum;
    private RelativeLayout rlVideoPlayer;
    private ConstraintLayout clGuidanceAll;

    private ImageView mImgGuidanceBack;
    private ImageView img_guidance_top_bg;
    private ImageView img_guidance_top_text;
    private ImageView bc_course_ticket_direct;

    private View emptyView;

    public static void openActivity(Context activity) {
        activity.startActivity(new Intent(activity, CommercialcollegeGuidanceActivity.class));
    }

    @Override
    public boolean isAutoSize() {
        return false;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_commercialcollege_guidance);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        //禁止截屏录屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The presenter reports back through this activity as its view, and the view model is
        // scoped to this activity's lifecycle.
        mVideoPlayerPresenter = new VideoPlayerDataPresenter(activity, this);
        guidanceViewModel = ViewModelProviders.of(this).get(CommerGuidanceViewModel.class);


        //初始化播放控件
        mEncapsulationVideoPlayView = findViewById(R.id.encapsulationVideoPlayView);
        // The screen has its own back image, so the player's back button is hidden.
        mEncapsulationVideoPlayView.hideBackButtom();

        clGuidanceAll = findViewById(R.id.cl_guidance_all);
        rlVideoPlayer = findViewById(R.id.rl_video_player);

        img_guidance_top_bg = findViewById(R.id.img_guidance_top_bg);
        img_guidance_top_text = findViewById(R.id.img_guidance_top_text);
        bc_course_ticket_direct = findViewById(R.id.bc_bottom_bg);

        emptyView = findViewById(R.id.empty_view);
        title = findViewById(R.id.empty_title);

        mTvGuidanceCurriculumCount = findViewById(R.id.tv_guidance_curriculum_count);
        mRvGuidanceCurriculum = findViewById(R.id.rv_guidance_curriculum);
        mImgGuidanceBack = findViewById(R.id.img_guidance_back);
        mImgGuidanceBack.setOnClickListener(this);

        title.setText("< 请完成以下必修课程的学习，解锁更多看课权限 >");

        //初始化课程适配器
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGuidanceCurriculum.setLayoutManager(manager);
        mGuidanceCurriculumAdapter = new GuidanceCurriculumAdapter();
        mRvGuidanceCurriculum.setAdapter(mGuidanceCurriculumAdapter);
        mGuidanceCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClickPlay(position);
            }
        });
        mEncapsulationVideoPlayView.setEncapsulationVideoPlayInterface(this);
        // Ten dp of side padding for portrait; onConfigurationChanged removes it in landscape and
        // restores the same value in portrait.
        int dp_10 = DensityUtils.dp2px(activity, 10);
        rlVideoPlayer.setPadding(dp_10, 0, dp_10, 0);
        // Runs last so every view the observers touch is already bound.
        initData();
    }

    //初始化数据
    private void initData() {
        // The spinner is hidden by whichever observer fires first: play auth, play-auth error,
        // guide index or the general error.
        showLoading();
        getClassDetail();
        // Answers a getPlayAuth request; the resource, end time and media list go straight to the
        // player.
        guidanceViewModel.playAuthData.getSuccessLiveData().observe(this, bodyEntity -> {
            hideLoading();
            VideoPlayCommerGuidance body = bodyEntity.getBody();
            if (null != body) {
                mEncapsulationVideoPlayView.setVideoPlayCheckData(body.getResource(), body.getEnd_time(), body.getMedias());
                MLog.e("fffffjkljkj", "playAuthData");
            }
        });

        guidanceViewModel.errorPlayAuthLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            mEncapsulationVideoPlayView.loadDataError(e.getMsg());
        });
        //guide_index接口
        guidanceViewModel.guideIndexData.getSuccessLiveData().observe(this, bodyEntity -> {
            hideLoading();
            GuideIndexBean body = bodyEntity.getBody();
            // Each image falls back to a bundled drawable if its URL fails to load.
            GlideApp.with(this).asBitmap().load(body.getSchool_guide_bg()).error(R.mipmap.bc_course_ticket_bg).into(img_guidance_top_bg);//背景图
            GlideApp.with(this).asBitmap().load(body.getSchool_guide_bg3()).error(R.mipmap.bc_course_ticket_describe).into(img_guidance_top_text);//标题描述
            GlideApp.with(this).asBitmap().load(body.getSchool_guide_bg2()).error(R.mipmap.bc_course_ticket_direct).into(bc_course_ticket_direct);//底部指引

            // Only the first lesson's id becomes cmdId; with an empty list cmdId keeps its
            // previous value, which is -1 on the first load.
            int learnCount = 0;
            int size = body.getList().size();
            if (size > 0) {
                cmdId = body.getList().get(0).getId();
            }
            mEncapsulationVideoPlayView.setCmdId(cmdId);
            // The user id is stored in preferences as a string and is converted to a number before
            // local videos for this lesson are requested.
            mVideoPlayerPresenter.getLocaVideoClassListData(IsNumber.StringToNumber(SpUtils.getString(this, "userid")), cmdId);
            // The presenter gets the local records held at this moment, the whole guide body and
            // the chosen lesson id.
            mVideoPlayerPresenter.initCatalogueList(classListDBData, body, cmdId);

            // A lesson counts as finished when learning_status is 2; for example, five lessons
            // with two at status 2 show 共5节, 已学完2节.
            for (GuideIndexBean.VideoDetail lesson : body.getList()) {
                if (lesson.getLearning_status() == 2) {
                    learnCount++;
                }
            }
            mTvGuidanceCurriculumCount.setText("必修课程 (共" + body.getList().size() + "节, 已学完" + learnCount + "节)");
        });

        //提交视频日志(播放时长)接口
        guidanceViewModel.submitData.getSuccessLiveData().observe(this, bodyEntity -> {
            ComerGuidanceDialogBean body = bodyEntity.getBody();
            // catalogueList is null after onBackPressed, so a reply that arrives while the screen
            // is closing opens no dialog.
            if (body != null && catalogueList != null) {
                showUnlockingTipDialog(body);
            }
        });

        //错误信号监听
        guidanceViewModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        //监听空的view 为了计算上部动态边距
        emptyView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // location[1] is the placeholder's top in window coordinates and becomes the
                // player's top margin.
                int[] location = new int[2];
                emptyView.getLocationInWindow(location);
                topMargin = location[1];
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlVideoPlayer.getLayoutParams();
                // The 9 dp side margins match the dp_9 that onConfigurationChanged restores in
                // portrait.
                layoutParams.setMargins(DensityUtil.dp2px(9), topMargin, DensityUtil.dp2px(9), 0);
                rlVideoPlayer.setLayoutParams(layoutParams);
                // 移除监听  防止内存泄漏
                emptyView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();

        // Sends the time learned on the current lesson each time the screen stops, with cmdId as a
        // string, so -1 is sent if no lesson was ever chosen.
        if (guidanceViewModel != null && mEncapsulationVideoPlayView != null)
            guidanceViewModel.submitPlayLog("" + cmdId, mEncapsulationVideoPlayView.getLearnTime());
    }

    //研修院提示弹窗
    private void showCommercialcollegeDialog() {
        // The dialog is built once and reused on later calls.
        if (mCommercialcollegeDialog == null) {
            mCommercialcollegeDialog = new CommercialcollegeDialog(activity);
            mCommercialcollegeDialog.setmOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        // Both lines mix plain text with a highlighted part drawn in the accent colour.
        SpannableStringBuilder top1 = StringOperationUtil.getDifferentColorComposeString("尊敬的", "董事服务商：", ContextCompat.getColor(activity, R.color.zhi20_v2_color_4567EB));
        SpannableStringBuilder top2 = StringOperationUtil.getDifferentColorComposeString("请您尽快在", "7", ContextCompat.getColor(activity, R.color.zhi20_v2_color_4567EB));
        top2.append("天内，进入研修院，完成线上必修课的学习，即可免费获赠两张线下会议门票。");
        mCommercialcollegeDialog.show(top1, top2, "马上去学习");
    }

    //解锁弹窗
    private void showUnlockingTipDialog(ComerGuidanceDialogBean dialogBean) {
        // Nothing is shown unless is_dialog equals 1; before showing, isJumpCollege is stored as
        // true in preferences.
        if (dialogBean.getIs_dialog() == 1) {
            SpUtils.putBoolean(this, "isJumpCollege", true);
            // Created once; later replies reuse it with the new description text.
            if (mUnlockingTipDialog == null) {
                mUnlockingTipDialog = new UnlockingTipDialog(activity);
                mUnlockingTipDialog.setmOnClickListener(new UnlockingTipDialog.OnClickListener() {
                    @Override
                    public void onClickBtn(View view) {
                        // Both buttons close this screen, and the main one first opens the college
                        // screen with request code 1059.
                        startActivityForResult(new Intent(CommercialcollegeGuidanceActivity.this, MainCollegeActivity.class), 1059);
                        finish();
                    }

                    @Override
                    public void onDelete() {
                        finish();
                    }
                });
            }
            mUnlockingTipDialog.show(dialogBean.getDialog_desc(), "", "", "马上去逛逛研修院");
        }
    }

    @Override
    public void success(@NotNull String tag, @NotNull Object body) {

    }

    @Override
    public void failure(@NotNull String tag, @NotNull Throwable t) {

    }

    @Override
    public void checkHasLocalVideoHas(String path) {
        MLog.e("fffffjkljkj", "checkHasLocalVideoHas===" + path);

        // A local copy was found, so the player uses the path directly and no play-auth request is
        // made.
        mEncapsulationVideoPlayView.setDataSource(path);
    }

    @Override
    public void checkHasLocalVideoNot() {
        MLog.e("fffffjkljkj", "checkHasLocalVideoNot");

        // With no local copy, play auth is fetched only after the catalogue has arrived, because
        // encapsulationPlayBean is null until then.
        if (encapsulationPlayBean != null) {
            getPlayAuth();
        }
    }

    @Override
    public void getLocaVideoClassListDataSuccess(List<VideoMediaInfoDbBean> childBean) {
        // Replaces the list reference; the guide index observer passes whichever list is held at
        // that time to initCatalogueList.
        classListDBData = childBean;
    }

    @Override
    public void getSubmitPlayLog(int userId, int ucmId, int cmdId, long startTime, long endTime, int playTime) {
        MLog.e("fffffjkljkj", "cmd_id==" + cmdId + "playTime==" + playTime);

        // Only cmdId and playTime reach the view model; the user, ucm id and time range are not
        // used here.
        guidanceViewModel.submitPlayLog("" + cmdId, playTime);
    }

    @Override
    public void getVideoPlayInformation(VideoInfoChildren videoInfoChildren) {

        MLog.e("fffffjkljkj", "getVideoPlayInformation");
        // The argument is not read; progress is recounted from catalogueList, where status 2
        // counts as finished, and then the adapter redraws.
        int learnCount = 0;
        for (VideoInfoChildren lesson : catalogueList) {
            if (lesson.getStatus() == 2) {
                learnCount++;
            }
        }
        mGuidanceCurriculumAdapter.notifyDataSetChanged();
        mTvGuidanceCurriculumCount.setText("必修课程 (共" + catalogueList.size() + "节, 已学完" + learnCount + "节)");
    }

    @Override
    public void setVideoLookSchedule(VideoMediaInfoDbBean childBean) {

    }

    @Override
    public void initCatalogueListSuccess(ArrayList<VideoInfoChildren> childBean, VideoInfoChildren videoInfoChildren, EncapsulationPlayBean encapsulationPlayBean, long seek, String uniquelyIdentifies) {

        // The same list object goes to the player and to the adapter, and itemClickPlay later
        // edits its items in place.
        this.catalogueList = childBean;
        this.encapsulationPlayBean = encapsulationPlayBean;


        mEncapsulationVideoPlayView.setVideoPlayUrlData(childBean, videoInfoChildren, encapsulationPlayBean, seek, uniquelyIdentifies);
        mGuidanceCurriculumAdapter.setNewData(catalogueList);

        // encapsulationPlayBean must be non-null here, because its paper id is read for the
        // recommendation menu request.
        mVideoPlayerPresenter.initRecMenuList(userCourseLearnStatus, encapsulationPlayBean.getPaper_id());
        mEncapsulationVideoPlayView.setVideoViewReset();
    }

    @Override
    public void initRecMenuListSuccess(ArrayList<VpRecMenuBean> lists) {

        mEncapsulationVideoPlayView.setRecMenuList(lists);
    }

    //item点击切播
    private void itemClickPlay(int position) {
        // position indexes catalogueList directly, so it must match the order of the adapter's
        // data.
        VideoInfoChildren videoInfoChildren = catalogueList.get(position);
        // Tapping the lesson that is already selected does nothing.
        if (cmdId == videoInfoChildren.getId()) {
            return;
        }
        // The switch goes ahead only when FastClick.isFastClick returns true; otherwise the tap is
        // dropped.
        if (FastClick.isFastClick()) {
            // The time for the lesson being left is submitted before cmdId changes; after the
            // change it would be credited to the new lesson.
            if (guidanceViewModel != null)
                guidanceViewModel.submitPlayLog("" + cmdId, mEncapsulationVideoPlayView.getLearnTime());


            mEncapsulationVideoPlayView.setVideoViewReset();
            videoInfoChildren.setChildSelect(true);
            // Status 0 moves to 1 on selection; other values, including 2, which counts as
            // finished, stay unchanged.
            if (videoInfoChildren.getStatus() == 0) {
                videoInfoChildren.setStatus(1);
            }
            // cmdId is updated before the presenter looks for a local file, so a later getPlayAuth
            // call asks for the new lesson.
            cmdId = videoInfoChildren.getId();
            mEncapsulationVideoPlayView.setCmdId(cmdId);
            mEncapsulationVideoPlayView.setVideoInfoChildren(videoInfoChildren);
            mVideoPlayerPresenter.checkHasLocalVideo(videoInfoChildren);

            // Every other lesson is deselected, so only the new one is highlighted after the
            // redraw.
            for (VideoInfoChildren lesson : catalogueList) {
                if (cmdId != lesson.getId()) {
                    lesson.setChildSelect(false);
                }
            }
            mGuidanceCurriculumAdapter.notifyDataSetChanged();
        }
    }

    //开始请求数据
    private void getClassDetail() {
        guidanceViewModel.getGoGuideIndex();
    }

    //获取PlayAuth
    private void getPlayAuth() {
        // Uses the cmdId field, so the request is for the lesson selected at call time.
        guidanceViewModel.getPlayAuth(cmdId);
    }

    @Override
    public void getPlayAuth(int cmdId, int ucmId) {
        // The ucmId argument is ignored, and the request uses the cmdId argument, not the field.
        guidanceViewModel.getPlayAuth(cmdId);
    }


    @Override
    public void videoPlay() {

    }

    @Override
    public void backActivity() {
        // In landscape the player's back control leaves full screen instead of closing the screen.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            orientation = Configuration.ORIENTATION_PORTRAIT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Clearing first empties the same list the adapter and player were given, then the field
        // is dropped.
        if (catalogueList != null) {
            catalogueList.clear();
            catalogueList = null;
        }
        super.onBackPressed();
    }

    @Override
    public void learningComplete() {

    }

    @Override
    public void addStudyCheck(int cmdId, int filesType) {

    }

    @Override
    public void submitNotes(int becoursewareid, int ucmId, int couId, String notesContent) {

    }

    @Override
    public void startRequest() {

    }

    @Override
    public void endRequest() {

    }

    @Override
    public void switchFullScreen() {
        MLog.e("fffff", "switchFullScreen--切换");
        // The real configuration decides the direction, and the target is written to orientation
        // before it is requested, because onConfigurationChanged lays out views by that field.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MLog.e("fffff", "切竖");

            orientation = Configuration.ORIENTATION_PORTRAIT;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            MLog.e("fffff", "切横");

            orientation = Configuration.ORIENTATION_LANDSCAPE;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.img_guidance_back) {
            // Routed through onBackPressed so the catalogue cleanup there also runs.
            onBackPressed();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mEncapsulationVideoPlayView != null) {
            // Playback pauses whenever the screen leaves the foreground.
            mEncapsulationVideoPlayView.pause();
        }
    }


    @Override
    protected void onDestroy() {

        // The dialogs and the player are released before super.onDestroy.
        if (null != mCommercialcollegeDialog)
            mCommercialcollegeDialog.onDestroy();

        if (null != mUnlockingTipDialog)
            mUnlockingTipDialog.onDestroy();


        if (mEncapsulationVideoPlayView != null) mEncapsulationVideoPlayView.release();

        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rlVideoPlayer.getLayoutParams();
        MLog.e("fffff", "onConfigurationChanged--横竖");
        // Landscape hides the header and back image, removes padding and margins, and switches the
        // window to full screen so the player fills it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            MLog.e("fffff", "横-------");

            rlVideoPlayer.setPadding(0, 0, 0, 0);
            mImgGuidanceBack.setVisibility(View.GONE);
            clGuidanceAll.setVisibility(View.GONE);
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            rlVideoPlayer.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mEncapsulationVideoPlayView.setHorizontalScreen();
        } else {//竖屏
            MLog.e("fffff", "竖屏-------");
            // Portrait restores the 10 dp padding, the 9 dp side margins and the measured
            // topMargin; setVerticalScreen gets the total horizontal inset, which at density 3 is
            // 30*2 + 27*2 = 114 px.
            int dp_10 = DensityUtils.dp2px(activity, 10);
            int dp_9 = DensityUtils.dp2px(activity, 9);
            rlVideoPlayer.setPadding(dp_10, 0, dp_10, 0);
            mImgGuidanceBack.setVisibility(View.VISIBLE);
            clGuidanceAll.setVisibility(View.VISIBLE);
            layoutParams.topMargin = topMargin;
            layoutParams.leftMargin = dp_9;
            layoutParams.rightMargin = dp_9;
            rlVideoPlayer.setLayoutParams(layoutParams);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            mEncapsulationVideoPlayView.setVerticalScreen(dp_10 * 2 + dp_9 * 2);

        }
    }
}
