package com.elvato.commercialcollege.activity.tourist;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.data_utils.IsNumber;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.activity.ConfirmOrderActivity;
import com.elvato.commercialcollege.activity.CurriculumEvaluationActivity;
import com.elvato.commercialcollege.activity.NotesDetailActivity;
import com.elvato.commercialcollege.base.IViewHttpState;
import com.elvato.commercialcollege.bean.UserCourseStatusBean;
import com.elvato.commercialcollege.bean.VideoInfoBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VideoInfoData;
import com.elvato.commercialcollege.bean.VideoPlayBean;
import com.elvato.commercialcollege.bean.VideoPlayData;
import com.elvato.commercialcollege.bean.VpRecMenuBean;
import com.elvato.commercialcollege.dialog.CollegeVideoStudyOkDialog;
import com.elvato.commercialcollege.dialog.LoadingDialog;
import com.elvato.commercialcollege.dialog.VideoClassShareWindow;
import com.elvato.commercialcollege.fragment.VideoClassDetailFragment;
import com.elvato.commercialcollege.ipresenter.CatalogueFragmentListener;
import com.elvato.commercialcollege.script.MoneyFormatScriptKt;
import com.elvato.commercialcollege.util.Contants;
import com.elvato.commercialcollege.util.DownloadVideoManager;
import com.elvato.commercialcollege.view.ColorTransitionPagerTitleView2;
import com.elvato.commercialcollege.view.LinePagerIndicator2;
import com.elvato.commercialcollege.view.video_play.CourseVideoPlayView;
import com.elvato.commercialcollege.view.video_play.EncapsulationVideoPlayInterface;
import com.elvato.commercialcollege.view.video_play.video.VideoPlayerCourseContact;
import com.elvato.commercialcollege.view.video_play.video.VideoPlayerCoursePresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.jetbrains.annotations.NotNull;

/**
 * 课程详情(游客模式)
 */
public class CourseTouristDetailsActivity extends AppCompatActivity implements IViewHttpState, VideoPlayerCourseContact.view, CatalogueFragmentListener, EncapsulationVideoPlayInterface, DownloadVideoManager.OnWaitDownloadNum {

    /**
     * Stays -1 until the course detail arrives; the branches here treat 0 as not joined, 1 as
     * learning, 2 as finished and 3 as not started, and a successful play auth moves 3 to 1.
     */
    private int userCourseLearnStatus = -1;//用户课程学习状态
    /**
     * Copied from is_courseware_download; jumpDownCourseFiles opens the courseware page only when
     * this is 1 and the learn status is 2.
     */
    private int downStatus = -1;//课程下载状态
    private LinearLayout tvJoinStudy;//去学习
    private TextView tvClickType;//底部按钮，加入学习or记笔记
    private ImageView ivNoteTips;//onteTips
    private CheckBox ckxCollect;//收藏
    /**
     * Static, so a note draft survives closing the note popup and even a new instance of the page;
     * it is filled just before a note is submitted and emptied by the "submitNotes" success
     * branch.
     */
    public static String noteContent = "";
    /**
     * Reset to false in initData and set true only when the course is finished (status 2) and has
     * a non-zero paper id.
     */
    public static boolean isExam;
    private ImageView goBack;
    private FrameLayout videoViewLayout, videoViewOutLayout;
    private CourseVideoPlayView videoPlayView;
    private LinearLayout lineBottomStatus, lineDownload, lineTopView, titleGroup, noVideoLayout;//lineDownload已学完--课件下载，lineBottomStatus未学完--加入学习
    private View lineTip1, lineTip2;
    private TextView vpTvDownloadNum;
    private FrameLayout tvFrameDownloadVideo;//课件下载（数量）
    private TextView tvStudyNum, tvClassMore;
    private FrameLayout bottomFrameLayout;
    private AppBarLayout appBarLayout;
    /**
     * Id of the catalogue child (lesson) that is current or about to play; set from the history
     * plan, from catalogue clicks and by getPlayAuth.
     */
    private int cmdId;
    private int courseId;
    /**
     * Inline player height, computed once in onCreate as screen width * 9 / 16.
     */
    private int videoHeight;
    private VideoInfoData videoInfoData;
    private VideoInfoBean videoInfo;
    private TextView tvCourseLength, tvTitle, tvOldPrice, tvPriceLabel, tvVideoTitle;
    private TextView tvClassLevel, tvPrice, ratingBarText;
    private RatingBar ratingBar;
    private MagicIndicator magicIndicator;
    private ViewPager videoPager;
    /**
     * Tab titles; NavigatorAdapter takes its count from this array, so its order must match
     * fragmentsList (intro first, catalogue second).
     */
    private final static String[] titleList = new String[]{"课程介绍", "课程目录"};
    /**
     * Index 0 is the intro fragment and index 1 the catalogue/evaluation fragment; every caller
     * checks size() > 1 before casting index 1.
     */
    private final List<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Kept as the server sent it, so it may not be numeric; onActivityResult falls back to "999+"
     * when it can't parse it.
     */
    private String evaluateNumber;//评价数量
    /**
     * Static and reset in initData; it is parsed from the sale price only when the learn status is
     * not 1, 2 or 3, and passed to the catalogue fragment.
     */
    public static float classPrice = 0;//课程价格
    private ImageView ivMore;
    private VideoClassShareWindow shareWindow = null;
    /**
     * Time of the last collect click that was accepted, used for the 1000 ms debounce.
     */
    private long oldTime = 0;
    /**
     * Height handed to the catalogue fragment's dialog; first set after layout in onCreate, then
     * recomputed on every AppBar offset change.
     */
    private int dialogHeight;
    private CollegeTouristVideoPlayPresenter videoPlayPresenter;
    private LoadingDialog loadDialog;
    private VideoPlayerCoursePresenter mVideoPlayerPresenter;
    private ArrayList<VideoInfoChildren> catalogueList;
    /**
     * True while the player view sits in videoViewOutLayout (the floating container) instead of
     * videoViewLayout.
     */
    private boolean isShowSuspensionVideoView = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles only the return from the evaluation screen that submitSuggest opens with request
        // code 1638, and only on RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1638 && resultCode == RESULT_OK) {
            //课程评价成功
            if (fragmentsList.size() > 1) {
                // Adds one to the shown count: "12" becomes "13"; a null or non-numeric value such
                // as "999+" makes parseInt throw and the catch sets "999+".
                try {
                    //更新评价数量
                    int i = Integer.parseInt(evaluateNumber);
                    i++;
                    evaluateNumber = String.valueOf(i);
                } catch (Exception e) {
                    evaluateNumber = "999+";
                }
                ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).evaluationSuccess(evaluateNumber);
            }
        }
    }

    /**
     * 我们自己模拟的AppBar状态
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * AppBar状态
         */
        public enum State {
            /**
             * 展开
             */
            EXPANDED,
            /**
             * 折叠
             */
            COLLAPSED,
            /**
             * 中间状态
             */
            IDLE
        }

        /**
         * Starts at IDLE, so the first offset of 0 is reported to onStateChanged as a change to
         * EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
            onScroll(appBarLayout, i, mCurrentState);
        }

        /**
         * 列表滑动
         *
         * @param appBarLayout
         * @param i
         * @param state
         */
        public abstract void onScroll(AppBarLayout appBarLayout, int i, State state);

        /**
         * 状态改变
         *
         * @param appBarLayout
         * @param state
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * Must run after videoPlayView has been created, because it registers this activity as the
     * player's interface before any data is requested.
     */
    private void initData() {
        // Resets the static fields so values left by an earlier course page don't leak into this
        // one.
        isExam = false;
        classPrice = 0;
        catalogueList = new ArrayList<>();
        //初始化CMD_ID
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        String parameter = intent.getStringExtra("parameter");
        //参数中找不到id时保持原值
        int courseId = this.courseId;
        if (TextUtils.equals("/cc/school_class_details", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                // Splits a query-like string: "id=42&from=x" yields 42. Only the first "id" key is
                // looked at; "id=abc" or "id" with no value stops the loop without changing the
                // id.
                String[] params = parameter.split("&");
                for (String s : params) {
                    String[] kv = s.split("=");
                    if (TextUtils.equals("id", kv[0])) {
                        if (kv.length > 1 && kv[1].matches("\\d+")) courseId = Integer.valueOf(kv[1]);
                        break;
                    }
                }
            }
        } else {
            // Any launch without the link form, such as open(), must pass the id as the "class_id"
            // extra; if it is missing the id is -1.
            courseId = getIntent().getIntExtra("class_id", -1);
        }
        this.courseId = courseId;
        // Created before the id check, so later callbacks can use the local-record presenter even
        // when no detail is requested.
        mVideoPlayerPresenter = new VideoPlayerCoursePresenter(CourseTouristDetailsActivity.this, this);
        videoPlayView.setEncapsulationVideoPlayInterface(this);
        // With an id of -1 no CollegeTouristVideoPlayPresenter is created and no detail request is
        // made, so nothing loads.
        if (this.courseId != -1) {
            videoPlayPresenter = new CollegeTouristVideoPlayPresenter(this, this);
            // The loading dialog is dismissed in endRequest when the request finishes.
            showLoadingDialog();
            videoPlayPresenter.getClassDetail(this.courseId);
        }
    }

    /**
     * Passes the id as the "class_id" extra, which initData reads in its non-link branch.
     */
    public static void open(Context context, int classId) {
        context.startActivity(new Intent(context, CourseTouristDetailsActivity.class).putExtra("class_id", classId));
    }

    private void onclick() {
        //返回
        goBack.setOnClickListener(v -> finish());
        //更多
        ivMore.setOnClickListener(v -> {
            if (videoPlayView != null) {
                videoPlayView.initMoreMenuWindow(v);
            }
        });
        //加入学习/记笔记按钮
        tvJoinStudy.setOnClickListener(v -> {
            // Status 0 treats the bottom button as "join study"; any other status, including -1
            // before data arrives, opens the note popup.
            if (userCourseLearnStatus == 0) {
                //加入学习
                addStudyCheck(courseId, 0);
            } else {
                //提交笔记
                initTakeNoteWindow();
            }

        });
        //收藏点击事件
        ckxCollect.setOnClickListener(view -> {
            //快速点击判断
            long nowTime = System.currentTimeMillis();
            // The CheckBox has already toggled itself when this runs, so a second click within
            // 1000 ms of the last accepted one is undone and no request is sent. Example: clicks
            // at 0 ms and 600 ms leave the box as the first click set it. oldTime moves only on
            // accepted clicks.
            if (nowTime - oldTime <= 1000) {
                ckxCollect.setChecked(!ckxCollect.isChecked());
                return;
            } else {
                oldTime = nowTime;
            }
            //收藏课程
            videoPlayPresenter.courseCollect(courseId);
        });
        //课件下载
        tvFrameDownloadVideo.setOnClickListener(v -> {
            // Continues only when FastClick.isFastClick returns true, then opens the catalogue
            // fragment's full-list dialog.
            if (FastClick.isFastClick()) {
                if (fragmentsList.size() > 1) {
                    //全部课程目录
                    ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).showAllCourseListDialog(cmdId, true);
                }
            }
        });
        //AppBar监听（滑动）
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onScroll(AppBarLayout appBarLayout, int i, AppBarStateChangeListener.State state) {
                // Works out how tall the catalogue dialog should be for the part of the player
                // still on screen. With windowHeight 1800, videoHeight 608 and 50 dp = 150 px:
                // offset 200 gives 1800 - 408 = 1392; offset 500 is past 458, so 1800 - 150 =
                // 1650; while the player floats it is 1800 - 608 = 1192. windowHeight is 0 until
                // the post in onCreate runs.
                int verticalOffset = Math.abs(i);
                //刷新目录列表的位置
                int dialogH;
                if (!isShowSuspensionVideoView) {
                    if (verticalOffset < videoHeight - Util.dip2px(50)) {
                        dialogH = windowHeight - (videoHeight - verticalOffset);
                    } else {
                        dialogH = windowHeight - Util.dip2px(50);
                    }
                } else {
                    dialogH = windowHeight - videoHeight;
                }
                // Pushes the height only when it changes, so the fragment isn't updated on every
                // scroll frame.
                if (dialogH != dialogHeight) {
                    dialogHeight = dialogH;
                    if (fragmentsList.size() > 1) {
                        ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).setNiceDialogHeight(dialogHeight);
                    }
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                //横屏时不处理
                if (CourseTouristDetailsActivity.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    return;
                }

                // On full expansion the player returns to the inline container. While playing, it
                // is left alone if it is floating or already inline. While paused, nothing happens
                // when the floating container is empty and the floating flag is false; otherwise
                // the floating container is hidden and emptied, and the player is re-added inline
                // unless it is already there.
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    MLog.e("opopop", "展开状态");
                    isAscending = false;
                    //展开状态标题消失，视频普通播放
                    if (titleGroup.getVisibility() == View.VISIBLE) {
                        titleGroup.setVisibility(View.GONE);
                    }
                    if (!videoPlayView.isPause()) {
                        if (isShowSuspensionVideoView) {
                            return;
                        }
                        //播放中,判断视频父布局是否有子view
                        if (videoViewLayout.getChildCount() != 0) {
                            return;
                        }
                        // Both containers are emptied before addView because a View can have only
                        // one parent; adding it while it is still attached elsewhere throws
                        // IllegalStateException.
                        videoViewLayout.removeAllViews();
                        videoViewOutLayout.removeAllViews();
                        videoViewOutLayout.setVisibility(View.INVISIBLE);
                    } else {
                        //暂停中
                        //判断视频悬浮父布局是否有子view
                        if (videoViewOutLayout.getChildCount() <= 0) {
                            if (!isShowSuspensionVideoView) {
                                return;
                            }
                        }
                        videoViewOutLayout.setVisibility(View.INVISIBLE);
                        videoViewOutLayout.removeAllViews();

                        //视频父布局已有子view
                        if (videoViewLayout.getChildCount() != 0) {
                            return;
                        }
                        videoViewLayout.removeAllViews();
                    }
                    videoViewLayout.addView(videoPlayView);
                    isShowSuspensionVideoView = false;
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    MLog.e("opopop", "折叠状态");
                    // Collapsing only sets this flag; the next intermediate-state callback while
                    // paused consumes it and returns early once.
                    isAscending = true;
                } else {
                    MLog.e("opopop", "中间状态");
                    // In the intermediate state a playing video moves into the floating container
                    // if that container is empty, and the title bar is hidden.
                    if (!videoPlayView.isPause()) {
                        //正在播放中
                        isAscending = false;
                        if (videoViewOutLayout.getChildCount() == 0) {
                            //添加悬浮视频
                            videoViewOutLayout.removeAllViews();
                            videoViewLayout.removeAllViews();
                            //悬浮b布局增加子view
                            videoViewOutLayout.addView(videoPlayView);
                            //悬浮布局显示
                            videoViewOutLayout.setVisibility(View.VISIBLE);
                            isShowSuspensionVideoView = true;
                            //隐藏标题
                            titleGroup.setVisibility(View.GONE);
                            MLog.e("opopop", "中间状态==播放--add");
                        }
                        MLog.e("opopop", "中间状态==播放");
                    } else {
                        //暂停中
                        MLog.e("opopop", "中间状态==暂停");
                        // Skips one intermediate-state callback after a collapse, so a paused
                        // player isn't moved back as the bar starts to expand from collapsed.
                        if (isAscending) {
                            isAscending = false;
                            return;
                        }
                        //判断悬浮父布局是否有子view
                        if (videoViewOutLayout.getChildCount() > 0) {
                            videoViewOutLayout.removeAllViews();
                            videoViewLayout.removeAllViews();
                            //悬浮布局隐藏
                            videoViewOutLayout.setVisibility(View.INVISIBLE);
                            videoViewLayout.addView(videoPlayView);
                            isShowSuspensionVideoView = false;
                        }
                        // The title is shown only when the player is inline.
                        if (!isShowSuspensionVideoView) {
                            //暂停显示标题
                            if (titleGroup.getVisibility() == View.GONE) {
                                titleGroup.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public void getWaitDownloadNum(int num) {
        // Shows the pending-download badge with the count, and hides it at zero or below.
        if (num > 0) {
            vpTvDownloadNum.setVisibility(View.VISIBLE);
            vpTvDownloadNum.setText(num + "");
        } else {
            vpTvDownloadNum.setVisibility(View.GONE);
        }
    }

    /**
     * 学习项目点击事件
     *
     * @param videoInfoChildren 课程信息
     */
    @Override
    public void playItemVideo(VideoInfoChildren videoInfoChildren) {
        // Saves progress for the lesson that is ending first: refresh its percent, upload study
        // time, reset the view. After 300 ms on the main-thread Handler it switches cmdId and
        // checks for a local file, which ends in checkHasLocalVideoHas (play the file) or
        // checkHasLocalVideoNot (request play auth).
        MLog.e("percent88", "playItemVideo");
        videoPlayView.repreItemViewPercent();
        videoPlayView.uploadStudyTime();
        videoPlayView.setVideoViewReset();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cmdId = videoInfoChildren.getId();
                videoPlayView.updateList(cmdId);
                mVideoPlayerPresenter.checkHasLocalVideo(videoInfoChildren);
                if (fragmentsList.size() > 1) {
                    //更新课程目录
                    ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).updateList(videoInfoChildren);
                }
            }
        }, 300);
    }

    /**
     * 获取推荐课程数据成功
     */
    @Override
    public void initRecMenuListSuccess(ArrayList<VpRecMenuBean> dataList) {
        //推荐课程
        videoPlayView.setRecMenuList(dataList);
    }

    @Override
    public void jumpDownCourseFiles() {
        // Navigates through ARouter to the courseware page with the course id only when the course
        // is finished (status 2) and downloads are allowed (1); otherwise shows a toast.
        if (userCourseLearnStatus == 2 && downStatus == 1) {
            ARouter.getInstance().build("/ck/marketing_offline_course_details")
                    .withInt("id", courseId)
                    .navigation();
        } else {
            Util.showTextBToast2(this, "完成所有课程才可以下载哦");
        }
    }

    /**
     * The parameter shadows the field of the same name. Status 0 shows the join text and hides the
     * note tip and the courseware entry; any other status shows note mode. lineDownload is hidden
     * in both cases.
     */
    private void swiftBottomLine(View lineBottomStatus) {
        if (userCourseLearnStatus == 0) {
            //学习按钮
            ivNoteTips.setVisibility(View.GONE);
            tvClickType.setText("加入学习");
            tvFrameDownloadVideo.setVisibility(View.GONE);
        } else {
            ivNoteTips.setVisibility(View.VISIBLE);
            tvClickType.setText("记笔记");
            tvFrameDownloadVideo.setVisibility(View.VISIBLE);
        }
        lineDownload.setVisibility(View.GONE);
        tvJoinStudy.setVisibility(View.VISIBLE);
        //底部布局显示
        lineBottomStatus.setVisibility(View.VISIBLE);
    }

    /**
     * 记笔记弹窗
     */
    private void initTakeNoteWindow() {
        // A full-screen popup holding the note editor; a new one is built each time it opens.
        PopupWindow takeNoteWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        View contentView = View.inflate(this, R.layout.popupwindow_college_video_take_notes, null);
        EditText editNote = contentView.findViewById(R.id.editNote);
        TextView tvShowAllNote = contentView.findViewById(R.id.tvShowAllNote);
        TextView tvTipNum = contentView.findViewById(R.id.tvTipNum);
        TextView tvRecordNote = contentView.findViewById(R.id.tvRecordNote);
        LinearLayout lineNote = contentView.findViewById(R.id.lineNote);

        // Pre-fills the editor with any unsent draft kept in the static noteContent.
        editNote.setText(noteContent);
        tvShowAllNote.setOnClickListener(operation -> {
            //查看所有笔记
            startActivity(new Intent(CourseTouristDetailsActivity.this, NotesDetailActivity.class).putExtra("ucm_id", videoInfoData.getUcm_id()).putExtra("cm_id", courseId));
            takeNoteWindow.dismiss();
        });
        editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates the "n/200" counter from the current text length after each change.
                tvTipNum.setText("" + charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvRecordNote.setOnClickListener(operation -> {

            // Input that is empty after trimming shows a toast and keeps the popup open.
            String note_content = editNote.getText().toString().trim();
            if (note_content.isEmpty()) {
                Util.showTextBToast2(this, "请输入笔记内容");
                return;
            }
            // The draft is saved before submitting, so it is still there if the request fails;
            // only the "submitNotes" success branch clears it.
            noteContent = note_content;
            submitNotes(videoInfoData.getUcm_id(), courseId, cmdId, note_content);
            takeNoteWindow.dismiss();
        });
        // Tapping lineNote, the popup's outer area, closes it.
        lineNote.setOnClickListener(operation -> takeNoteWindow.dismiss());
        takeNoteWindow.setContentView(contentView);
        // 设置背景
        takeNoteWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置用外部点击是否可以关闭popupWindow
        takeNoteWindow.setOutsideTouchable(false);
        // Focusable so the EditText can take keyboard input.
        takeNoteWindow.setFocusable(true);
        // lineBottomStatus only provides the window token; with NO_GRAVITY at 0,0 the full-size
        // popup covers the screen.
        takeNoteWindow.showAtLocation(lineBottomStatus, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Pages come straight from fragmentsList, which initFragmentView rebuilds before it sets a new
     * adapter.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentsList.get(i);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and recreate every page whenever the data set
            // changes, instead of keeping stale fragments.
            return POSITION_NONE;
        }
    }

    /**
     * Builds the tab strip from titleList; tapping a title selects the page with the same index.
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {
        @Override
        public int getCount() {
            return titleList.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
            indicator.setMode(2);
            indicator.setColors(Color.parseColor("#4567eb"));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView2 simplePagerTitleView = new ColorTransitionPagerTitleView2(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#4567eb"));
            simplePagerTitleView.setTextSize(16);
            simplePagerTitleView.setText(titleList[index]);
            simplePagerTitleView.setOnClickListener(v -> videoPager.setCurrentItem(index));
            return simplePagerTitleView;
        }
    }

    private class onPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                if (videoInfoData != null) {
                    //课程备案提示底部展示
                    if (videoInfoData.getHour_end_info().getStatus() == 0) {
                        tvClassMore.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * 初始化页面
     *
     * @param videoInfoData
     */
    private void initFragmentView(VideoInfoData videoInfoData) {
        // Rebuilds both pages each time a catalogue load succeeds, including the reload after
        // learningComplete.
        fragmentsList.clear();
        VideoClassDetailFragment videoClassHonestyDetailFragment = new VideoClassDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classInfo", videoInfoData.getContent());
        videoClassHonestyDetailFragment.setArguments(bundle);
        fragmentsList.add(videoClassHonestyDetailFragment);

        CourseTouristCatalogueEvaluationFragment courseTouristCatalogueEvaluationFragment = new CourseTouristCatalogueEvaluationFragment();
        Bundle touristBundle = new Bundle();
        // The catalogue fragment gets the values current at this moment (ids, learn status, price,
        // catalogue, courseware counts); later changes reach it only through its direct method
        // calls.
        touristBundle.putInt("class_id", courseId);
        touristBundle.putInt("cmd_id", cmdId);
        touristBundle.putInt("is_courseware_show", videoInfoData.is_courseware_show());
        touristBundle.putInt("learn_status", userCourseLearnStatus);
        touristBundle.putFloat("class_price", classPrice);
        touristBundle.putParcelableArrayList("catalogInfo_FromOne", catalogueList);
        touristBundle.putString("evaluate_num", videoInfoData.getEvaluate_num_str());
        touristBundle.putInt("download_num", videoInfoData.getCoursewareinfo().getCourseware_download_num());
        touristBundle.putInt("file_num", videoInfoData.getCoursewareinfo().getCoursewareNum());
        courseTouristCatalogueEvaluationFragment.setCatalogueFragmentListener(CourseTouristDetailsActivity.this);
        courseTouristCatalogueEvaluationFragment.setNiceDialogHeight(dialogHeight);
        courseTouristCatalogueEvaluationFragment.setArguments(touristBundle);
        fragmentsList.add(courseTouristCatalogueEvaluationFragment);
        // An offscreen limit equal to the page count keeps both pages attached once they are
        // created.
        videoPager.setOffscreenPageLimit(fragmentsList.size());
        videoPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Clears old listeners so repeated rebuilds don't stack page-change listeners.
        videoPager.clearOnPageChangeListeners();
        videoPager.addOnPageChangeListener(new onPageChangeListener());

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, videoPager);
    }

    /**
     * 设置状态栏颜色
     */
    private void initStatusBarColor() {
        // FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
        // because setStatusBarColor has no effect without them; the bar becomes opaque black.
        Window window = getWindow();
        //clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //finally change the color
        window.setStatusBarColor(0xFF000000);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views are found, the player is created and placed inline, and only then
        // do initData (which registers the player callback and requests data) and onclick (which
        // wires listeners) run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
        //禁止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        //改变状态栏颜色
        initStatusBarColor();

        FrameLayout rootLayout = findViewById(R.id.rootLayout);
        lineTip1 = findViewById(R.id.lineTip1);
        lineTip2 = findViewById(R.id.lineTip2);
        tvVideoTitle = findViewById(R.id.tvVideoTitle);
        tvClassLevel = findViewById(R.id.tvClassLevel);
        tvStudyNum = findViewById(R.id.tvStudyNum);
        tvClassMore = findViewById(R.id.tvClassMore);
        ratingBarText = findViewById(R.id.ratingBarText);
        tvPriceLabel = findViewById(R.id.tvPriceLabel);
        tvOldPrice = findViewById(R.id.tvOldPrice);
        ratingBar = findViewById(R.id.ratingBar);
        ckxCollect = findViewById(R.id.ckxCollect);
        tvCourseLength = findViewById(R.id.tvCourseLength);
        tvJoinStudy = findViewById(R.id.tvJoinStudy);
        tvPrice = findViewById(R.id.tvPrice);
        tvFrameDownloadVideo = findViewById(R.id.tvFrameDownloadVideo);
        lineDownload = findViewById(R.id.lineDownload);
        lineBottomStatus = findViewById(R.id.lineBottomStatus);
        lineTopView = findViewById(R.id.lineTopView);
        videoPager = findViewById(R.id.videoPager);
        magicIndicator = findViewById(R.id.magicIndicator);
        noVideoLayout = findViewById(R.id.noVideoLayout);

        ivNoteTips = findViewById(R.id.ivNoteTips);
        tvClickType = findViewById(R.id.tvClickType);
        vpTvDownloadNum = findViewById(R.id.vpTvDownloadNum);
        bottomFrameLayout = findViewById(R.id.bottomFrameLayout);
        appBarLayout = findViewById(R.id.appBarLayout);
        titleGroup = findViewById(R.id.titleGroup);
        goBack = findViewById(R.id.goBack);
        ivMore = findViewById(R.id.ivMore);
        tvTitle = findViewById(R.id.tvTitle);
        videoViewLayout = findViewById(R.id.videoViewLayout);
        videoViewOutLayout = findViewById(R.id.videoViewOutLayout);
        //初始化视频播放
        videoPlayView = new CourseVideoPlayView(this);
        videoPlayView.setDownloadVideoManagerWaitDownloadNumListener(this);
        videoViewLayout.addView(videoPlayView);
        // Integer math: a 1080 px wide screen gives 1080 * 9 / 16 = 607.
        videoHeight = Util.getScreenWidth(this) * 9 / 16;
        ViewGroup.LayoutParams layoutParams = videoViewLayout.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        videoViewLayout.setLayoutParams(layoutParams);
        initData();
        onclick();
        videoPlayView.hideMoreButton();
        ivMore.setVisibility(View.GONE);
        bottomFrameLayout.setVisibility(View.GONE);
        // The root height is known only after layout, so it is read in a post; until then
        // windowHeight is 0.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                //获取当前view高度
                windowHeight = rootLayout.getHeight();
                dialogHeight = windowHeight - videoHeight;
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        MLog.e("fffff", "onStop");
        // Study time is uploaded only when the detail presenter exists, which happens only for a
        // valid course id.
        if (videoPlayView != null && videoPlayPresenter != null) {
            videoPlayView.uploadStudyTime();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MLog.e("fffff", "onPause");
        if (videoPlayView != null) {
            // Pauses playback whenever the page loses the foreground.
            videoPlayView.pause();
        }
    }

    /**
     * Set on COLLAPSED and consumed by the next intermediate-state callback while paused.
     */
    private boolean isAscending = false;

    @Override
    protected void onDestroy() {
        // The share window and the player are released before super.onDestroy, and the presenter's
        // pending work is cleared after it.
        if (shareWindow != null) {
            shareWindow.dismiss();
        }
        if (videoPlayView != null) {
            videoPlayView.release();
        }
        super.onDestroy();
        MLog.e("fffff", "onDestroy");
        if (videoPlayPresenter != null) {
            videoPlayPresenter.disposableClear();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MLog.e("fffff", "onWindowFocusChanged");
        // Runs setShareWindow each time the window regains focus.
        if (hasFocus) {
            setShareWindow();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MLog.e("fffff", "onConfigurationChanged--横竖");
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape a DragCallback that returns false stops the user from dragging the
            // AppBar.
            setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull @NotNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
            //横屏
            if (isShowSuspensionVideoView) {
                noVideoLayout.setVisibility(View.GONE);
            } else {
                lineTopView.setVisibility(View.GONE);
                videoPager.setVisibility(View.GONE);

                bottomFrameLayout.setVisibility(View.GONE);
                tvClassMore.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = videoViewLayout.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                videoViewLayout.setLayoutParams(layoutParams);
            }
            appBarLayout.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return false;
                }
            });
            // Swaps FORCE_NOT_FULLSCREEN for FULLSCREEN to hide the status bar in landscape; the
            // portrait branch does the reverse.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayView.setHorizontalScreen();
            //分享界面销毁
            if (shareWindow != null) {
                // The share window is dismissed and dropped when the screen rotates to landscape.
                shareWindow.dismiss();
                shareWindow = null;
            }
        } else {
            //竖屏
            setAppBarDragCallback(null);
            if (isShowSuspensionVideoView) {
                noVideoLayout.setVisibility(View.VISIBLE);
            } else {
                lineTopView.setVisibility(View.VISIBLE);
                videoPager.setVisibility(View.VISIBLE);

                bottomFrameLayout.setVisibility(View.GONE);
                // The filing notice comes back only when the loaded course has hour_end_info
                // status 0.
                if (videoInfoData != null && videoInfoData.getHour_end_info().getStatus() == 0) {
                    tvClassMore.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams = videoViewLayout.getLayoutParams();
                layoutParams.height = videoHeight;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                videoViewLayout.setLayoutParams(layoutParams);
            }

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // Puts the player back to portrait at the inline height.
            videoPlayView.setVerticalScreen(0, videoHeight);
            setShareWindow();
        }
    }

    /**
     * Static, set from the root layout's height after the first layout pass; 0 before that.
     */
    public static int windowHeight;

    private void setAppBarDragCallback(AppBarLayout.Behavior.DragCallback dragCallback) {
        // The cast needs appBarLayout to be a direct child of a CoordinatorLayout whose behavior
        // is an AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) p.getBehavior();
        behavior.setDragCallback(dragCallback);
    }

    /**
     * 设置分享界面
     */
    private void setShareWindow() {
        if (shareWindow == null) {
            return;
        }
    }

    @Override
    public void getVideoPlayInformation(VideoInfoChildren catalogueInfo) {
        // When a catalogue item is given, it becomes the current lesson and play auth is requested
        // for it.
        MLog.e("fffffjkljkj", "getVideoPlayInformation");
        if (catalogueInfo != null) {
            cmdId = catalogueInfo.getId();
            getPlayAuth(cmdId, courseId);
            if (fragmentsList.size() > 1) {
                //更新课程目录
                ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).updateList(catalogueInfo);
            }
        }
        //已完成个数
        int completeNum = 0;
        // Counts lessons with status 2. With 5 lessons and 2 finished the text reads "已学习2个课时/"
        // plus the course count and "课时"; when all are finished, or the catalogue is empty (0 ==
        // 0), only the course count is shown. videoInfoData must already be loaded.
        for (int i = 0; i < catalogueList.size(); i++) {
            if (catalogueList.get(i).getStatus() == 2) {
                completeNum += 1;
            }
        }
        String studyLearn;
        if (completeNum == catalogueList.size()) {
            studyLearn = "";
        } else {
            studyLearn = "已学习" + completeNum + "个课时/";
        }
        studyLearn = studyLearn + videoInfoData.getCourse_num() + "课时";
        tvCourseLength.setText(studyLearn);
    }

    /**
     * 返回：横屏时切回竖屏，否则关闭页面
     */
    @Override
    public void backActivity() {
        // In landscape, back only asks for portrait, and onConfigurationChanged restores the
        // layout; in portrait it closes the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            MLog.e("backActivity", "hhhhhhhhhhhhhhhh");
        } else {
            finish();
            MLog.e("backActivity", "finish");
        }
    }

    /**
     * 点击了加入学习
     * @param classId
     * @param random
     */
    @Override
    public void addStudyCheck(int classId, int random) {
    }

    @Override
    public void setVideoLookSchedule(VideoMediaInfoDbBean videoMediaInfoDbBean) {
    }

    @Override
    public void getSubmitPlayLog(int course_id, int cm_id, int cmd_id, long secondTokenTime, long secondTemporaryTime, int playCount) {
        // Only logs the play log values here.
        MLog.e("fffffjkljkj", "cmd_id==" + cmd_id + "playTime==" + playCount);
    }

    @Override
    public void initCatalogueListSuccess(ArrayList<VideoInfoChildren> catalogueList, VideoInfoChildren children, VideoInfoData videoInfoData, long mPlayerPosition, String current_title) {
        // Logs the size of the previous list before it is replaced; initData has already set it to
        // an empty list, so it is never null here.
        MLog.e("fffffjkljkj", "initCatalogueListSuccess-----" + this.catalogueList.size());
        this.catalogueList = catalogueList;
        this.videoInfoData = videoInfoData;
        //初始化页面
        initFragmentView(this.videoInfoData);
        videoPlayView.setVideoPlayUrlData(this.catalogueList, children, this.videoInfoData, mPlayerPosition, current_title);
        mVideoPlayerPresenter.initRecMenuList(userCourseLearnStatus, this.videoInfoData.getPaper_id());
        videoPlayView.setVideoViewReset();
        // Only for a course in progress (status 1) with a known lesson does it show the dialog;
        // confirming requests play auth for that lesson.
        if (userCourseLearnStatus == 1 && cmdId != 0) {//当前课程存在未学习课时
            TipsNoticeDialog.getInstance(getSupportFragmentManager(),
                    "", false,
                    "是否继续观看上次关闭页？",
                    "取消", "确定").
                    setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                        @Override
                        public void btnOk() {
                            getPlayAuth(cmdId, courseId);
                        }
                    });
        }
    }

    @Override
    public void checkHasLocalVideoHas(String url) {
        MLog.e("fffffjkljkj", "checkHasLocalVideoHas===" + url);
        // A local file was found for the lesson, so its path is played directly without play auth.
        videoPlayView.setDataSource(url);
    }

    //屏幕切换按钮点击事件
    @Override
    public void switchFullScreen() {
        // Requests the opposite orientation; the layout change itself happens in
        // onConfigurationChanged.
        int currentOrientation = getResources().getConfiguration().orientation;
        setRequestedOrientation(currentOrientation == Configuration.ORIENTATION_LANDSCAPE ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void videoPlay() {
        // Expands the AppBar so the inline player is visible, unless the player is floating.
        if (!isShowSuspensionVideoView) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void submitSuggest() {
        // Request code 1638 is the one onActivityResult checks; videoInfoData must be loaded for
        // the teacher id.
        startActivityForResult(new Intent(this, CurriculumEvaluationActivity.class).putExtra("class_id", courseId).putExtra("teacher_id", videoInfoData.getTeache_id()), 1638);
    }

    @Override
    public void submitNotes(int ucmId, int classId, int cmdId, String content) {
    }

    @Override
    public void downSelectCourses() {
        if (videoPlayView != null) {
            videoPlayView.downloadSelectVideo();
        }
    }

    @Override
    public void getLocaVideoClassListDataSuccess(List<VideoMediaInfoDbBean> videoStudyTimes) {
        MLog.e("fffffjkljkj", "getLocaVideoClassListDataSuccess-----" + videoStudyTimes.size());
        mVideoPlayerPresenter.initCatalogueList(videoStudyTimes, videoInfo, cmdId);
    }

    @Override
    public void learningComplete() {
        MLog.e("fffffjkljkj", "learningComplete");
        // Clears the player and the catalogue, then after 800 ms reloads the course detail, which
        // runs the whole load chain again.
        videoPlayView.clearView();
        if (fragmentsList.size() > 1) {
            ((CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1)).clearView();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
                if (videoPlayPresenter != null) {
                    videoPlayPresenter.getClassDetail(courseId);
                }
            }
        }, 800);
    }

    @Override
    public void getPlayAuth(int cmd_id, int class_id) {
        // The ids are stored before the request so that the "getPlayAuth" success branch and the
        // player both refer to this lesson.
        this.cmdId = cmd_id;
        this.courseId = class_id;
        // Needs videoPlayPresenter, which exists only when initData had a valid course id.
        videoPlayPresenter.getPlayAuth(cmd_id, class_id);
        //设置即将播放的界面
        videoPlayView.setVideoLoadingPro(cmd_id, class_id);
    }

    @Override
    public void checkHasLocalVideoNot() {
        MLog.e("fffffjkljkj", "checkHasLocalVideoNot");
        // No local file was found, so it falls back to requesting play auth for the current
        // lesson.
        getPlayAuth(cmdId, courseId);
    }

    private void showLearnDialog(int num) {
        // A course with a paper shows the study-complete dialog; a course without one shows the
        // "all lessons done" dialog only when num is 1.
        if (videoInfoData.getPaper_id() != 0) {//有试卷
            CollegeVideoStudyOkDialog.Companion.showVideoStudyDialog(getSupportFragmentManager(), courseId, videoInfoData.getPaper_id(), videoInfoData.getUcm_id());
        } else {
            if (num == 1) {
                showCourseDialog();
            }
        }
    }

    /**
     * 获取数据失败
     *
     * @param msg   回调标识，用来区分接口回调
     * @param throwable 异常抛出提示信息
     */
    @Override
    public void failure(@NotNull String msg, @NotNull Throwable throwable) {
        // Only the collect request is handled here. The message is chosen before the revert: a box
        // that is still checked means collecting failed; the box is then flipped back to its state
        // before the click.
        switch (msg) {
            case "courseCollect":
                //网络异常提示
                Util.showTextBToast2(this, ckxCollect.isChecked() ? "收藏失败" : "取消收藏失败");
                ckxCollect.setChecked(!ckxCollect.isChecked());
                break;
        }
    }

    /**
     * 请求开始
     */
    @Override
    public void startRequest() {

    }

    /**
     * 请求结束
     */
    @Override
    public void endRequest() {
        // Dismisses the dialog stored by showLoadingDialog, so a loading dialog must have been
        // shown first.
        heidLoadingDialog();
    }

    private void showLoadingDialog() {
        // Replaces the stored reference; calling this again before a dismiss leaves only the
        // newest dialog reachable.
        loadDialog = LoadingDialog.Companion.showLoading(getSupportFragmentManager());
    }

    private void heidLoadingDialog() {
        loadDialog.dismiss();
    }

    /**
     * 已学完全部课程弹框
     */
    private void showCourseDialog() {
        // The button callback with type 1 dismisses the dialog. The width is 320 sp converted to
        // pixels, and after showing it the course's follow-up request is sent.
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                if (type == 1) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        int dialogWidth = Util.sp2pxs(App.INSTANCE, 320);
        dialog.setDialogHW(dialogWidth,  WindowManager.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", "您已学习完全部课程啦，\n可以去下载课程课件了。", "", "知道了");
        dialog.setBtnHidden(true);
        dialog.showDialog(CourseTouristDetailsActivity.this, getSupportFragmentManager());
        if (videoPlayPresenter != null) {
            videoPlayPresenter.courseAfterBusiness(courseId);
        }
    }

    /**
     * 请求成功回调
     *
     * @param msg 回调标识，用来区分接口回调
     */
    @Override
    public void success(@NotNull String msg, @NotNull Object datas) {
        // Dispatches on the tag the presenter passes; each case casts datas to the type that
        // request returns.
        switch (msg) {
            case "getClassDetail":
                //课程详情--填充
                videoInfo = (VideoInfoBean) datas;
                videoInfoData = videoInfo.getData();
                // The id the server returns replaces the one parsed from the intent.
                courseId = videoInfoData.getId();
                userCourseLearnStatus = videoInfoData.getUser_course_learn_status();
                downStatus = videoInfoData.is_courseware_download();
                lineTip1.setVisibility(View.VISIBLE);
                lineTip2.setVisibility(View.VISIBLE);

                tvVideoTitle.setText(videoInfoData.getTitle());
                tvTitle.setText(videoInfoData.getTitle());
                //评价数量
                evaluateNumber = videoInfoData.getEvaluate_num_str();
                //标签颜色设置
                int deColor;
                // Looks up the tag color by level id. A null list or no match leaves level null,
                // and the resulting exception, like any parse error, falls back to the default
                // color.
                try {
                    //按课程等级查找标签颜色，找不到时使用默认颜色
                    CourseLevelColorBean.CourseLevelColorLevel level = null;
                    if (Contants.INSTANCE.getCourseColorList() != null) {
                        for (CourseLevelColorBean.CourseLevelColorLevel item : Contants.INSTANCE.getCourseColorList()) {
                            if (videoInfoData.getLevel_id() == item.getKey()) {
                                level = item;
                                break;
                            }
                        }
                    }
                    deColor = Color.parseColor(level.getColor().getIcon_d().getBg_color());
                } catch (Exception e) {
                    deColor = Color.parseColor("#4567ED");
                }
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setColor(ColorStateList.valueOf(deColor));
                shape.setCornerRadius(Util.dip2px(this, 2));
                tvClassLevel.setBackground(shape);
                tvClassLevel.setText(videoInfoData.getBig_type_title());
                tvClassLevel.setVisibility(View.VISIBLE);
                tvStudyNum.setText(Contants.INSTANCE.getPopularityFormat(videoInfoData.getRead_num()) + "人气");
                //课程备案
                if (videoInfoData.getHour_end_info().getStatus() == 0) {
                    tvClassMore.setVisibility(View.VISIBLE);
                    tvClassMore.setText(videoInfoData.getHour_end_info().getMsg());
                } else {
                    tvClassMore.setVisibility(View.GONE);
                }

                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(Float.parseFloat(videoInfoData.getCourse_score()));
                ratingBarText.setText(videoInfoData.getCourse_score());

                ckxCollect.setChecked(videoInfoData.is_collect() == 1);
                ckxCollect.setText(videoInfoData.is_collect() == 1 ? "已收藏" : "收藏");

                // Statuses 1, 2 and 3 show progress instead of a price; status 2 then overrides
                // the progress text with the planned lesson count.
                if (userCourseLearnStatus == 1 || userCourseLearnStatus == 2 || userCourseLearnStatus == 3) {
                    //文字隐藏
                    tvPriceLabel.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.GONE);
                    String learnedText = "已学习" + videoInfoData.getLearn_class_num() + "个课时/" + videoInfoData.getCourse_num() + "课时";
                    tvCourseLength.setText(learnedText);
                    if (userCourseLearnStatus == 2) {
                        //已完成
                        isExam = videoInfoData.getPaper_id() != 0;
                        tvPrice.setText("已完成");
                        tvPrice.setTextColor(Color.parseColor("#38D379"));
                        tvCourseLength.setText(videoInfoData.getCourse_num_plan() + "课时");
                    } else if (userCourseLearnStatus == 1) {
                        //学习中
                        tvPrice.setText("学习中...");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                    } else if (userCourseLearnStatus == 3) {
                        //未学习状态（被动转换）
                        tvPrice.setText("课程未学习");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                    }
                } else {
                    // Not joined: a sale price of "0.00" parses to 0 and shows the free label;
                    // "99" shows the formatted sale price with the shop price struck through.
                    tvCourseLength.setVisibility(View.VISIBLE);
                    //文字显示
                    classPrice = Float.parseFloat(videoInfoData.getSale_price());
                    if (classPrice > 0) {
                        //显示金额
                        tvPrice.setText(MoneyFormatScriptKt.formatMoney(videoInfoData.getSale_price()));
                        tvPriceLabel.setVisibility(View.VISIBLE);
                        //原价
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.setText(MoneyFormatScriptKt.formatMoney(videoInfoData.getShop_price()));
                        // setPaintFlags replaces the existing paint flags with the strike-through
                        // flag alone.
                        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPrice.setText("免费");
                        tvPriceLabel.setVisibility(View.GONE);
                        tvOldPrice.setVisibility(View.GONE);
                    }
                    tvCourseLength.setText(videoInfoData.getCourse_num_plan() + "课时");
                }
                //切换底部布局数据
                swiftBottomLine(lineBottomStatus);
                // Resumes from the history lesson; when that id is 0 or less, it uses the first
                // child of the first chapter, and if either list is empty it keeps the history
                // value.
                cmdId = videoInfoData.getHistory_plan().getCmd_id();
                if (cmdId <= 0 && videoInfoData.getCatalog_info().size() != 0) {
                    if (videoInfoData.getCatalog_info().get(0).getChildren().size() != 0) {
                        cmdId = videoInfoData.getCatalog_info().get(0).getChildren().get(0).getId();
                    }
                }
                videoPlayView.setAllId(cmdId, courseId);
                // The stored user id string is turned into a number and used to look up local play
                // records, which continues the load chain.
                mVideoPlayerPresenter.getLocaVideoClassListData(IsNumber.StringToNumber((String) SpUtils.getString(CourseTouristDetailsActivity.this, "userid")), courseId);
                lineTopView.setVisibility(View.VISIBLE);
                break;
            case "courseCollect":
                //收藏
                if (ckxCollect.isChecked()) {
                    Util.showTextBToast2(this, "收藏成功");
                    ckxCollect.setText("已收藏");
                } else {
                    Util.showTextBToast2(this, "取消收藏成功");
                    ckxCollect.setText("收藏");
                }
                break;
            case "getPlayAuth":
                VideoPlayBean videoPlayBean = (VideoPlayBean) datas;
                VideoPlayData data = videoPlayBean.getData();
                // A valid auth gives the player its resource, end time and media. A course still
                // at status 3 becomes 1, and the player and the catalogue fragment are told.
                if (videoPlayBean.getStatus() && data != null) {
                    videoPlayView.setVideoPlayCheckData(data.getResource(), data.getEnd_time(), data.getMedias());
                    if (userCourseLearnStatus == 3) {
                        //课程未学习
                        tvPrice.setText("学习中...");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                        userCourseLearnStatus = 1;
                        if (fragmentsList.size() > 1) {
                            CourseTouristCatalogueEvaluationFragment courseTouristCatalogueEvaluationFragment = (CourseTouristCatalogueEvaluationFragment) fragmentsList.get(1);
                            videoPlayView.setUserCourseLearnStatus(userCourseLearnStatus);
                            courseTouristCatalogueEvaluationFragment.learningComplete(userCourseLearnStatus);
                        }
                    }
                } else {
                    videoPlayView.loadDataError(videoPlayBean.getMsg());
                }
                break;
            case "addStudyCheck":
                //加入学习
                boolean flag = (Boolean) datas;
                // A true result opens order confirmation for this course.
                if (flag) {
                    //加入学习，去下单
                    ConfirmOrderActivity.Companion.open(this, courseId);
                }
                break;
            case "submitNotes":
                //提交笔记
                noteContent = "";
                break;
            case "usercoursestatus":
                UserCourseStatusBean userCourseStatusBean = (UserCourseStatusBean) datas;
                // With paper_hint 1 the courseware_dialog value decides inside showLearnDialog;
                // otherwise the "all lessons done" dialog is shown only when courseware_dialog is
                // 1.
                if (userCourseStatusBean.getData().getPaper_hint() == 1) {
                    showLearnDialog(userCourseStatusBean.getData().getCourseware_dialog());
                } else {
                    if (userCourseStatusBean.getData().getCourseware_dialog() == 1) {
                        showCourseDialog();
                    }
                }
                break;
        }
    }
}
