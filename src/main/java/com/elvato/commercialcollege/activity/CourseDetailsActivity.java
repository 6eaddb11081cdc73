/*
 * Shows one course's detail page. A course id is read from the launch intent, and course details
 * are requested. The "getClassDetail" success fills the header, price and bottom bar, then gives
 * local download records to the playback presenter, which calls back into initCatalogueListSuccess
 * to build the two pager tabs and feed the player. Every network result comes back through success
 * or failure, keyed by request name, and endRequest hides the loading dialog. An AppBarLayout
 * offset listener moves the single player view between a header container and a floating one, and
 * an orientation change switches the container between full screen and a 16:9 strip.
 */
package com.elvato.commercialcollege.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.commonutil.data_utils.IsNumber;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.elvato.commercialcollege.R;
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
import com.elvato.commercialcollege.fragment.CourseCatalogueEvaluationFragment;
import com.elvato.commercialcollege.fragment.VideoClassDetailFragment;
import com.elvato.commercialcollege.ipresenter.CatalogueFragmentListener;
import com.elvato.commercialcollege.presenter.CollegeVideoPlayPresenter;
import com.elvato.commercialcollege.script.MoneyFormatScriptKt;
import com.elvato.commercialcollege.util.Contants;
import com.elvato.commercialcollege.util.DownloadVideoManager;
import com.elvato.commercialcollege.view.ColorTransitionPagerTitleView2;
import com.elvato.commercialcollege.view.LinePagerIndicator2;
import com.elvato.commercialcollege.view.video_play.CourseVideoPlayView;
import com.elvato.commercialcollege.view.video_play.EncapsulationVideoPlayInterface;
import com.elvato.commercialcollege.view.video_play.video.VideoPlayerCourseContact;
import com.elvato.commercialcollege.view.video_play.video.VideoPlayerCoursePresenter;

import io.reactivex.functions.Consumer;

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
 * Acts as the view for both presenters, the callback target of the catalogue fragment and of the
 * player view, and the listener for the waiting-download count, so most public methods here are
 * called from those collaborators rather than from this class.
 */
public class CourseDetailsActivity extends AppCompatActivity implements IViewHttpState, VideoPlayerCourseContact.view, CatalogueFragmentListener, EncapsulationVideoPlayInterface, DownloadVideoManager.OnWaitDownloadNum {
    private TextView tvPriceLabel;
    private FrameLayout bottomFrameLayout;

    /**
     * Height of the root layout in pixels. It is measured in a post() from onCreate, so it reads 0
     * until the first layout pass. It is static, so the last measured instance wins.
     */
    public static int windowHeight;
    /**
     * Height handed to the catalogue fragment for its dialogs. It starts as windowHeight minus
     * videoHeight and is recomputed on every app bar scroll.
     */
    private int dialogHeight;


    /**
     * The translucent-status flag is cleared and the system-bar-backgrounds flag is added first,
     * because setStatusBarColor has no visible effect without them.
     */
    public void initStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
    }

    /**
     * Reset in initData. Set to true only when the course is finished (status 2) and has a
     * non-zero paper id.
     */
    public static boolean isExam;
    /**
     * Sale price parsed from the details. It is assigned only for users who have not joined, so it
     * stays 0 for joined users, and it is passed to the catalogue fragment as "class_price".
     */
    public static float classPrice;

    private View lineTip1;
    private View lineTip2;
    private TextView tvVideoTitle;
    private TextView tvClassLevel;
    private TextView tvStudyNum;
    private TextView tvClassMore;
    private TextView ratingBarText;
    private TextView tvOldPrice;
    private RatingBar ratingBar;
    private CheckBox ckxCollect;
    private TextView tvCourseLength;
    private LinearLayout tvJoinStudy;
    private TextView tvPrice;
    private FrameLayout tvFrameDownloadVideo;
    private LinearLayout lineDownload;
    private LinearLayout lineBottomStatus;


    private LinearLayout lineTopView;
    private ViewPager videoPager;
    private MagicIndicator magicIndicator;
    private LinearLayout noVideoLayout;

    private ImageView ivNoteTips;

    private TextView tvClickType;

    private TextView vpTvDownloadNum;


    private VideoInfoData videoInfoData;
    private String evaluateNumber;
    private int userCourseLearnStatus = -1;//当前登录用户课程的学习状态值(0未加入学习,1学习中,2已学完,3课程未学习)
    /**
     * Courseware download flag from the details. jumpDownCourseFiles allows the jump only when
     * this is 1 and the learn status is 2.
     */
    private int downStatus = -1;
    private int cmdId;//播放对应的视频id,详情接口返回的视频id
    private int courseId;
    private VideoPlayerCoursePresenter mVideoPlayerPresenter;//播放课程相关的P层
    private CollegeVideoPlayPresenter videoPlayPresenter;//非播放课程相关的P层
    /**
     * The full details response is kept so getLocaVideoClassListDataSuccess can pass it to the
     * playback presenter.
     */
    private VideoInfoBean videoInfo;
    /**
     * Index 0 is the introduction fragment and index 1 is the catalogue fragment. Every cast of
     * get(1) is guarded by size() > 1, because the list stays empty until initFragmentView runs.
     */
    private final List<Fragment> fragmentsList = new ArrayList<>();
    /**
     * One shared instance, so initFragmentView can remove it before adding it and repeated
     * rebuilds never stack listeners.
     */
    private final onPageChangeListener pageChangeListener = new onPageChangeListener();
    /**
     * Tab titles in the same order as fragmentsList. The navigator takes its count from this
     * array, not from the fragment list.
     */
    private static final String[] titleList = {"课程介绍", "课程目录"};
    /**
     * Height of the in-header player: 16:9 of the screen width, fixed in onCreate.
     */
    private int videoHeight;
    private LoadingDialog loadDialog;//加载进度dialog
    private VideoClassShareWindow shareWindow = null;//分享弹窗
    /**
     * Static note draft shared across instances. It is pre-filled into the note editor, set when a
     * note is submitted, and cleared only on the "submitNotes" success.
     */
    public static String noteContent = "";//笔记内容

    private FrameLayout videoViewLayout;
    /**
     * Floating container that holds the player while the header is partly scrolled and video is
     * playing. It stays INVISIBLE and empty otherwise.
     */
    private FrameLayout videoViewOutLayout;
    private CourseVideoPlayView videoPlayView;
    /**
     * Empty until initCatalogueListSuccess replaces it with the presenter's list.
     * getVideoPlayInformation counts finished lessons from it.
     */
    private ArrayList<VideoInfoChildren> catalogueList;
    private AppBarLayout appBarLayout;
    private LinearLayout titleGroup;
    private ImageView goBack, ivMore;
    private TextView tvTitle;


    /**
     * Resets the static fields and reads the course id, then creates the presenters. The detail
     * request that drives the rest of the page is sent only for an id other than -1, and
     * videoPlayPresenter exists only in that case.
     */
    private void initData() {
        isExam = false;
        classPrice = 0;
        catalogueList = new ArrayList<>();
        //接收意图
        Intent intent = getIntent();
        String link = intent.getStringExtra("link");
        String parameter = intent.getStringExtra("parameter");
        // A push link carries the id inside a query-style string. For example, "id=42&from=x"
        // splits on "&" to "id=42", the key is "id", and "42" is all digits, so courseId becomes
        // 42. Only the first "id" pair is read; a non-numeric value leaves courseId at its field
        // value.
        if (TextUtils.equals("/cc/school_class_details", link)) {
            //推送消息跳转
            //解析出动态跳转后的ID
            if (!TextUtils.isEmpty(parameter)) {
                String[] params = parameter.split("&");
                for (String param : params) {
                    String key = param.split("=")[0];
                    if (TextUtils.equals("id", key)) {
                        String[] kv = param.split("=");
                        if (kv.length > 1 && kv[1].matches("\\d+")) courseId = Integer.valueOf(kv[1]);
                        break;
                    }
                }
            }
        } else {
            // With no extra, courseId is -1, which skips the detail request below.
            courseId = intent.getIntExtra("class_id", -1);
        }

        // The playback presenter is always created. The other presenter is created only with a
        // usable id, which is why several later calls check it for null.
        mVideoPlayerPresenter = new VideoPlayerCoursePresenter(this, this);
        // The player reports back through the EncapsulationVideoPlayInterface methods of this
        // class, such as backActivity, switchFullScreen and videoPlay.
        videoPlayView.setEncapsulationVideoPlayInterface(this);//设置播放器和应用直接的接口关联

        if (courseId != -1) {
            videoPlayPresenter = new CollegeVideoPlayPresenter(this, this);
            // The loading dialog is closed by endRequest when the detail request finishes.
            showLoadingDialog();
            videoPlayPresenter.getClassDetail(courseId);
        }
    }

    /**
     * Rebuilds both tabs from scratch each time the catalogue is loaded, including after
     * learningComplete reloads the details. The catalogue fragment's arguments are a snapshot of
     * cmdId, userCourseLearnStatus, classPrice and catalogueList at call time; later changes reach
     * it only through direct method calls such as updateList or learningComplete.
     */
    private void initFragmentView(VideoInfoData videoInfoData) {
        fragmentsList.clear();
        Fragment videoDetailFragment = new VideoClassDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classInfo", videoInfoData.getContent());
        videoDetailFragment.setArguments(bundle);
        fragmentsList.add(videoDetailFragment);

        CourseCatalogueEvaluationFragment courseCatalogueFragment = new CourseCatalogueEvaluationFragment();
        Bundle catalogueBundle = new Bundle();
        catalogueBundle.putInt("class_id", courseId);
        catalogueBundle.putInt("cmd_id", cmdId);
        catalogueBundle.putInt("is_courseware_show", videoInfoData.is_courseware_show());
        catalogueBundle.putInt("learn_status", userCourseLearnStatus);
        catalogueBundle.putFloat("class_price", classPrice);
        catalogueBundle.putParcelableArrayList("catalogInfo_FromOne", catalogueList);
        catalogueBundle.putString("evaluate_num", videoInfoData.getEvaluate_num_str());
        // Reads two counts from getCoursewareinfo(), so these lines expect the details to include
        // courseware info.
        catalogueBundle.putInt("download_num", videoInfoData.getCoursewareinfo().getCourseware_download_num());
        catalogueBundle.putInt("file_num", videoInfoData.getCoursewareinfo().getCoursewareNum());
        courseCatalogueFragment.setCatalogueFragmentListener(this);//目录评论具体操作回调
        courseCatalogueFragment.setNiceDialogHeight(dialogHeight);
        courseCatalogueFragment.setArguments(catalogueBundle);
        fragmentsList.add(courseCatalogueFragment);

        // Setting the offscreen limit to the fragment count keeps both pages attached while the
        // user switches tabs.
        videoPager.setOffscreenPageLimit(fragmentsList.size());
        // A fresh adapter on each rebuild. Its getItemPosition returns POSITION_NONE, so the pager
        // drops fragments from earlier builds.
        videoPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Removing before adding keeps exactly one page listener after any number of rebuilds.
        videoPager.removeOnPageChangeListener(pageChangeListener);
        videoPager.addOnPageChangeListener(pageChangeListener);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorAdapter());
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager so that swipes and title taps stay in step.
        ViewPagerHelper.bind(magicIndicator, videoPager);

    }


    /**
     * Builds a new full-screen note popup each time it is opened, pre-filled with the shared
     * draft. Saving stores the trimmed text as the draft and submits it. Tapping the lineNote area
     * or "show all" closes the popup without changing the draft.
     */
    private void initTakeNoteWindow() {
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View popupWindowView = View.inflate(this, R.layout.popupwindow_college_video_take_notes, null);
        EditText editNote = popupWindowView.findViewById(R.id.editNote);
        //显示全部笔记
        TextView tvShowAllNote = popupWindowView.findViewById(R.id.tvShowAllNote);
        TextView tvTipNum = popupWindowView.findViewById(R.id.tvTipNum);
        TextView tvRecordNote = popupWindowView.findViewById(R.id.tvRecordNote);
        LinearLayout lineNote = popupWindowView.findViewById(R.id.lineNote);

        editNote.setText(noteContent);

        tvShowAllNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notes list for this course. The popup is dismissed after
                // startActivity, so it is gone when the user comes back.
                startActivity(new Intent(CourseDetailsActivity.this, NotesDetailActivity.class)
                        .putExtra("ucm_id", videoInfoData.getUcm_id())
                        .putExtra("cm_id", courseId));
                popupWindow.dismiss();
            }
        });

        editNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Live counter, for example 15 characters shows "15/200". The 200 limit is not
                // enforced in this listener.
                tvTipNum.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvRecordNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before the check, so input made only of spaces is rejected with a toast
                // and the popup stays open.
                String inputText = editNote.getText().toString().trim();
                if (inputText.isEmpty()) {
                    Util.showTextBToast2(CourseDetailsActivity.this, "请输入笔记内容");
                    return;
                }
                // The draft is stored before the request goes out. Only the "submitNotes" success
                // clears it, so after a failed submit the text reappears the next time the popup
                // opens.
                noteContent = inputText;
                submitNotes(videoInfoData.getUcm_id(), courseId, cmdId, inputText);
                popupWindow.dismiss();
            }
        });

        lineNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setContentView(popupWindowView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(false);
        // Focusable so the EditText inside the popup can take keyboard input.
        popupWindow.setFocusable(true);
        // With NO_GRAVITY and offsets 0,0 the popup sits at the window's top-left.
        // lineBottomStatus only supplies the window to attach to.
        popupWindow.showAtLocation(lineBottomStatus, Gravity.NO_GRAVITY, 0, 0);

    }


    /**
     * Shows a one-button notice that all lessons are done and the courseware can be downloaded. It
     * then reports the event through courseAfterBusiness, if the detail presenter exists. A click
     * type of 1 closes the dialog.
     */
    private void showCourseDialog() {
        CommonAlertDialog alertDialog = new CommonAlertDialog();
        alertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int clickType) {
                if (clickType == 1) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setType(1);
        alertDialog.setViewStyle(false, true, false);
        alertDialog.setOutOnclick(false, false, false);
        // The width is taken from sp2pxs applied to 320, and the height wraps the dialog's
        // content.
        int setWidth = Util.sp2pxs(App.INSTANCE, 320);
        alertDialog.setDialogHW(setWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        alertDialog.setViewContent("", "您已学习完全部课程啦，\n" +
                "可以去下载课程课件了。", "", "知道了");
        alertDialog.setBtnHidden(true);
        alertDialog.showDialog(this, getSupportFragmentManager());
        if (videoPlayPresenter != null)
            videoPlayPresenter.courseAfterBusiness(courseId);
    }

    /**
     * A non-zero paper id takes precedence and shows the study-complete dialog with the exam
     * paper. Otherwise the courseware notice appears only when courseware_dialog is 1.
     */
    private void showLearnDialog(int courseware_dialog) {
        if (videoInfoData.getPaper_id() != 0) {
            CollegeVideoStudyOkDialog.Companion.showVideoStudyDialog(getSupportFragmentManager(), courseId, videoInfoData.getPaper_id(), videoInfoData.getUcm_id());
        } else if (courseware_dialog == 1) {
            showCourseDialog();
        }
    }


    /**
     * 显示进度dialog
     */
    private void showLoadingDialog() {
        loadDialog = LoadingDialog.Companion.showLoading(getSupportFragmentManager());
    }

    /**
     * Closes the dialog stored by the latest showLoadingDialog call; each show replaces
     * loadDialog. Called from endRequest after each request.
     */
    private void heidLoadingDialog() {
        loadDialog.dismiss();
    }

    /**
     * 存储权限未开启提示
     */
    private void showPermissionTips() {
        CommonNiceDialog.init()
                .setViewContent("存储权限未开启", "存储权限用于保存课程，您需要前往设置中打开存储权限", "取消", "打开")
                .setBtnListener(new CommonBtnListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        new RxPermissions(CourseDetailsActivity.this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        PermissionStatusAutoUtil.savePermissionStatus(CourseDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        if (permission.granted) {
                                            if (videoPlayView != null)
                                                videoPlayView.downloadSelectVideo();
                                        } else {
                                            Util.jumpPerssiomSetting(CourseDetailsActivity.this, "您可通过缓存功能保存课程，需授权存储权限，您需要在设置中打开权限");
                                        }
                                    }
                                });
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
     * True while the player sits in the floating videoViewOutLayout rather than in the header's
     * videoViewLayout.
     */
    private boolean isShowSuspensionVideoView = false;//是否要显示视频悬浮效果

    /**
     * Wires the top bar, bottom bar and collect buttons, plus the app bar listener that moves the
     * player between containers as the header scrolls.
     */
    private void onclick() {
        //返回键
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //视频更多功能
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPlayView != null) {
                    videoPlayView.initMoreMenuWindow(v);
                }
            }
        });

        tvJoinStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 means the user has not joined, so the button starts the join check. Any
                // other status turns the same button into "take notes", matching the label set in
                // swiftBottomLine.
                if (userCourseLearnStatus == 0) {
                    addStudyCheck(courseId, 0);
                } else {
                    initTakeNoteWindow();
                }
            }
        });
        ckxCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled itself when onClick runs. A tap within 1000 ms
                // of the last accepted one is undone and sends nothing. For example, taps at 0,
                // 600 and 1200 ms send requests at 0 and 1200 only, since oldTime moves only on
                // accepted taps.
                long currTime = System.currentTimeMillis();
                if (currTime - oldTime <= 1000) {
                    ckxCollect.setChecked(!ckxCollect.isChecked());
                    return;
                }
                oldTime = currTime;
                // The checkbox already shows the new state. The "courseCollect" success only
                // updates the label, and the failure toggles the checkbox back.
                videoPlayPresenter.courseCollect(courseId);
            }
        });
        tvFrameDownloadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打开下载弹窗
                if (!FastClick.isFastClick()) return;
                // The download choice lives in the catalogue fragment. This button only opens its
                // full course list dialog for the current lesson.
                if (fragmentsList.size() > 1) {
                    ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).showAllCourseListDialog(cmdId, true);
                }
            }
        });

        //滚动监听
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            // Recomputes the space left below the player for the catalogue dialogs. For example,
            // with windowHeight 2000, videoHeight 600 and 50dp = 150px: offset 200 gives 2000 -
            // 400 = 1600, any offset of 450 or more gives 1850, and while floating it is 2000 -
            // 600 = 1400. The fragment is told only when the value changes.
            @Override
            public void onScroll(AppBarLayout appBarLayout, int offset, State state) {
                int verticalOffset = Math.abs(offset);
                int newHeight = 0;
                if (!isShowSuspensionVideoView) {
                    if (verticalOffset < videoHeight - Util.dip2px(50)) {
                        newHeight = windowHeight - (videoHeight - verticalOffset);
                    } else {
                        newHeight = windowHeight - Util.dip2px(50);
                    }
                } else {
                    newHeight = windowHeight - videoHeight;
                }
                if (newHeight != dialogHeight) {
                    dialogHeight = newHeight;
                    if (fragmentsList.size() > 1)
                        ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).setNiceDialogHeight(dialogHeight);
                }
            }

            // Runs only on state transitions and is skipped in landscape, where the player fills
            // the screen and app bar dragging is turned off.
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {


                Configuration mConfiguration = getResources().getConfiguration();
                int ori = mConfiguration.orientation; //获取屏幕方向
                if (ori == Configuration.ORIENTATION_LANDSCAPE) return;
                // Fully expanded: the title bar is hidden and the player returns to the header
                // container unless it is already there. If video is playing in the floating
                // container, it stays there. If it is paused, the floating copy is removed before
                // re-adding.
                if (state == State.EXPANDED) {
                    //展开
                    MLog.e("opopop", "展开状态");
                    isAscending = false;
                    if (titleGroup.getVisibility() == View.VISIBLE) {
                        titleGroup.setVisibility(View.GONE);
                    }
                    if (!videoPlayView.isPause()) {
                        //播放视频
                        if (isShowSuspensionVideoView) return;//如果显示则不做处理
                        if (videoViewLayout.getChildCount() != 0) return;
                        // A view can have only one parent, and addView throws if the view is still
                        // attached elsewhere. Both containers are therefore cleared before the
                        // single player view is added below.
                        videoViewLayout.removeAllViews();//避免重复添加
                        videoViewOutLayout.removeAllViews();
                        videoViewOutLayout.setVisibility(View.INVISIBLE);
                    } else {
                        //暂停
                        if (videoViewOutLayout.getChildCount() > 0 || isShowSuspensionVideoView) {
                            videoViewOutLayout.setVisibility(View.INVISIBLE);
                            videoViewOutLayout.removeAllViews();
                            if (videoViewLayout.getChildCount() != 0) return;
                            videoViewLayout.removeAllViews();
                        } else {
                            return;
                        }
                    }
                    // Reached only when the header container was empty, so the player is never
                    // added to it twice.
                    videoViewLayout.addView(videoPlayView);
                    isShowSuspensionVideoView = false;
                } else if (state == State.COLLAPSED) {
                    //折叠
                    MLog.e("opopop", "折叠状态");
                    // Collapsed only records that the bar went all the way up. A later mid-range
                    // state with paused video then consumes this flag instead of moving the
                    // player.
                    isAscending = true;
                } else {
                    //中间
                    MLog.e("opopop", "中间状态");
                    // Mid-range while playing: the player moves once into the floating container,
                    // which is shown, and the title bar is hidden. Later mid-range events find the
                    // container occupied and change nothing.
                    if (!videoPlayView.isPause()) {
                        isAscending = false;
                        if (videoViewOutLayout.getChildCount() == 0) {
                            videoViewOutLayout.removeAllViews();
                            videoViewLayout.removeAllViews();
                            videoViewOutLayout.addView(videoPlayView);
                            videoViewOutLayout.setVisibility(View.VISIBLE);
                            isShowSuspensionVideoView = true;
                            titleGroup.setVisibility(View.GONE);
                            MLog.e("opopop", "中间状态==播放--add");
                        }
                        MLog.e("opopop", "中间状态==播放");
                    } else {
                        MLog.e("opopop", "中间状态==暂停");
                        //暂停
                        if (isAscending) {
                            isAscending = false;
                            return;
                        }
                        // Paused with the player floating: the player goes back into the header.
                        // The title bar is shown once the player is no longer floating.
                        if (videoViewOutLayout.getChildCount() > 0) {
                            videoViewOutLayout.removeAllViews();
                            videoViewLayout.removeAllViews();
                            videoViewOutLayout.setVisibility(View.INVISIBLE);
                            videoViewLayout.addView(videoPlayView);
                            isShowSuspensionVideoView = false;
                        }
                        if (!isShowSuspensionVideoView) {
                            if (titleGroup.getVisibility() == View.GONE) {
                                titleGroup.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * 提交学习检查并跳转到订单确认页面
     */
    @Override
    public void addStudyCheck(int classId, int userType) {
        showLoadingDialog();
        videoPlayPresenter.addStudyCheck(courseId, 0);
    }

    @Override
    public void submitSuggest() {
        // Request code 1638 is the one onActivityResult matches to update the review count.
        startActivityForResult(new Intent(this, CurriculumEvaluationActivity.class)
                .putExtra("class_id", courseId)
                .putExtra("teacher_id", videoInfoData.getTeache_id()), 1638);
    }

    /**
     * Entry point that sets the same "class_id" extra that initData reads for non-push launches.
     */
    public static void open(Context context, int courseId) {
        Intent intent = new Intent(context, CourseDetailsActivity.class);
        intent.putExtra("class_id", courseId);
        context.startActivity(intent);
    }

    /**
     * 重点——屏幕旋转
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MLog.e("fffff", "onConfigurationChanged--横竖");
        // Landscape: app bar dragging is disabled, and window flags switch to full screen. If the
        // player is in the header, the surrounding views are hidden and its container fills the
        // screen. The share window is dismissed and set to null so setShareWindow can build a new
        // one on the way back.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏时禁止AppBar拖动
            setAppBarDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return false;
                }
            });
            if (isShowSuspensionVideoView) {
                noVideoLayout.setVisibility(View.GONE);
            } else {
                lineTopView.setVisibility(View.GONE);
                videoPager.setVisibility(View.GONE);
                bottomFrameLayout.setVisibility(View.GONE);
                tvClassMore.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams1 = videoViewLayout.getLayoutParams();
                layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoViewLayout.setLayoutParams(layoutParams1);
            }
            appBarLayout.setOnDragListener(new View.OnDragListener() {
                @Override
                public boolean onDrag(View v, DragEvent event) {
                    return false;
                }
            });
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            videoPlayView.setHorizontalScreen();
            if (shareWindow != null) {
                shareWindow.dismiss();
                shareWindow = null;
            }

        } else {
            // Portrait: a null callback restores default dragging. The header container goes back
            // to the 16:9 height. tvClassMore reappears only under the same status-0 rule used
            // when the details load.
            setAppBarDragCallback(null);
            if (isShowSuspensionVideoView) {
                noVideoLayout.setVisibility(View.VISIBLE);
            } else {
                lineTopView.setVisibility(View.VISIBLE);
                videoPager.setVisibility(View.VISIBLE);
                bottomFrameLayout.setVisibility(View.VISIBLE);
                if (videoInfoData != null && videoInfoData.getHour_end_info().getStatus() == 0) {
                    tvClassMore.setVisibility(View.VISIBLE);
                }
                ViewGroup.LayoutParams layoutParams2 = videoViewLayout.getLayoutParams();
                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams2.height = videoHeight;
                videoViewLayout.setLayoutParams(layoutParams2);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            videoPlayView.setVerticalScreen(0, videoHeight);
            setShareWindow();
        }
    }

    /**
     * Expects appBarLayout's CoordinatorLayout params to carry an AppBarLayout.Behavior, since the
     * cast has no fallback.
     */
    private void setAppBarDragCallback(AppBarLayout.Behavior.DragCallback dragCallback) {
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        behavior.setDragCallback(dragCallback);
    }

    /**
     * Views are bound and the player is created before initData, because initData passes
     * videoPlayView into the presenter wiring. The root height is read in a post() because it is
     * still 0 before the first layout pass.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);

        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防止截屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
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

        //最外层布局
        appBarLayout = findViewById(R.id.appBarLayout);
        titleGroup = findViewById(R.id.titleGroup);
        goBack = findViewById(R.id.goBack);
        ivMore = findViewById(R.id.ivMore);
        tvTitle = findViewById(R.id.tvTitle);
        //视频布局
        videoViewLayout = findViewById(R.id.videoViewLayout);
        videoViewOutLayout = findViewById(R.id.videoViewOutLayout);
        // The one player instance for this page, created in code and first placed in the header
        // container. The app bar listener later moves it between containers.
        videoPlayView = new CourseVideoPlayView(this);
        videoPlayView.setDownloadVideoManagerWaitDownloadNumListener(this);
        videoViewLayout.addView(videoPlayView);
        // For example, a 1080px-wide screen gives 1080 * 9 / 16 = 607 with integer division.
        videoHeight = Util.getScreenWidth(this) * 9 / 16;

        ViewGroup.LayoutParams layoutParams = videoViewLayout.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoViewLayout.setLayoutParams(layoutParams);

        initData();//初始化数据
        onclick();
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                windowHeight = rootLayout.getHeight();
                dialogHeight = windowHeight - videoHeight;
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (shareWindow != null) {
            shareWindow.dismiss();
        }
        if (videoPlayView != null) {
            videoPlayView.release();
        }
        super.onDestroy();
        MLog.e("fffff", "onDestroy");
        if (videoPlayPresenter != null)
            videoPlayPresenter.disposableClear();


    }

    @Override
    protected void onPause() {
        // Pausing here also matters to the app bar logic, which treats a paused player differently
        // when the header scrolls.
        super.onPause();
        MLog.e("fffff", "onPause");
        if (videoPlayView != null)
            videoPlayView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MLog.e("fffff", "onStop");
        // Study time is uploaded only when the detail presenter exists, which needs a usable
        // course id at launch.
        if (videoPlayView != null && videoPlayPresenter != null) {
            videoPlayView.uploadStudyTime();
        }
    }

    /**
     * 点击切换课程
     *
     * @param children
     */
    @Override
    public void playItemVideo(VideoInfoChildren children) {
        MLog.e("percent88", "playItemVideo");
        videoPlayView.repreItemViewPercent();//还原
        videoPlayView.uploadStudyTime();
        videoPlayView.setVideoViewReset();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cmdId = children.getId();
                videoPlayView.updateList(cmdId);
                mVideoPlayerPresenter.checkHasLocalVideo(children);
                if (fragmentsList.size() > 1)
                    ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).updateList(children);
            }
        }, 300);
    }

    /**
     * 获取网络视频地址
     *
     * @param cmd_id
     * @param moduel_id
     */
    @Override
    public void getPlayAuth(int cmd_id, int moduel_id) {
        // Both ids are overwritten from the caller before the request, so a later play-log or
        // details call uses the moduel_id passed here as the course id. The "getPlayAuth" success
        // then hands the resource to the player.
        this.cmdId = cmd_id;
        this.courseId = moduel_id;
        videoPlayPresenter.getPlayAuth(cmd_id, moduel_id);
        videoPlayView.setVideoLoadingPro(cmd_id, moduel_id);
    }


    /**
     * 有本地视频，直接播放本地文件
     *
     * @param localUrl
     */
    @Override
    public void checkHasLocalVideoHas(String localUrl) {
        MLog.e("fffffjkljkj", "checkHasLocalVideoHas===" + localUrl);
        // A downloaded copy exists, so the file path is played directly and no play auth is
        // requested.
        videoPlayView.setDataSource(localUrl);
    }

    /**
     * 没有本地视频
     */
    @Override
    public void checkHasLocalVideoNot() {
        MLog.e("fffffjkljkj", "checkHasLocalVideoNot");
        // No local copy, so playback falls back to the network path with the ids already stored.
        getPlayAuth(cmdId, courseId);
    }

    @Override
    public void backActivity() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            MLog.e("backActivity", "hhhhhhhhhhhhhhhh");
        } else {
            finish();
            MLog.e("backActivity", "finish");
        }
    }

    @Override
    public void switchFullScreen() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void getSubmitPlayLog(int submitCmdId, int ucm_id, int timeType, long lastDuration, long currentDuration, int videoDuration) {
        MLog.e("fffffjkljkj", "cmd_id==" + timeType + "playTime==" + videoDuration);
        videoPlayPresenter.getSubmitPlayLog(submitCmdId, ucm_id, timeType, lastDuration, currentDuration, videoDuration);

    }

    @Override
    public void setVideoLookSchedule(VideoMediaInfoDbBean bean) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1638) {
            if (resultCode == RESULT_OK) {
                if (fragmentsList.size() > 1) {
                    try {
                        int tvCommentCount = Integer.parseInt(evaluateNumber);
                        evaluateNumber = String.valueOf(++tvCommentCount);
                    } catch (Exception e) {
                        evaluateNumber = "999+";
                    }
                    ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).evaluationSuccess(evaluateNumber);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MLog.e("fffff", "onWindowFocusChanged");
        if (hasFocus) {
            //初始化分享弹窗
            setShareWindow();
        }
    }

    /**
     * The title falls back to an empty string while the details have not loaded yet. The collect
     * checkbox is used as the window's anchor.
     */
    private void setShareWindow() {
        if (shareWindow == null) {
            shareWindow = new VideoClassShareWindow(this);//初始化分享
            String title = "";
            if (videoInfoData != null)
                title = videoInfoData.getTitle();
            shareWindow.showShareWindow(this, ckxCollect, title, courseId);
        }
    }

    @Override
    public void downSelectCourses() {
        NewPermissionsUtils.cunChuPermissisons(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, "学苑App需要申请存储权限", "存储权限用于缓存功能保存课程视频，拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
            @Override
            public void permissisonsCallBack(boolean isHasPermission) {
                if (isHasPermission) {
                    if (videoPlayView != null)
                        videoPlayView.downloadSelectVideo();
                }
            }
        });
    }

    @Override
    public void submitNotes(int class_id, int ucm_id, int cm_id, String notesInfo) {
        showLoadingDialog();
        videoPlayPresenter.submitNotes(class_id + "", ucm_id + "", cm_id + "", notesInfo);
    }

    @Override
    public void initCatalogueListSuccess(ArrayList<VideoInfoChildren> newlist, VideoInfoChildren freeVideoGroup, VideoInfoData videoInfoData, long playTime, String userId) {
        MLog.e("fffffjkljkj", "initCatalogueListSuccess-----" + catalogueList.size());
        this.catalogueList = newlist;
        this.videoInfoData = videoInfoData;
        initFragmentView(this.videoInfoData);
        videoPlayView.setVideoPlayUrlData(catalogueList, freeVideoGroup, videoInfoData, playTime, userId);
        mVideoPlayerPresenter.initRecMenuList(userCourseLearnStatus, videoInfoData.getPaper_id());
        videoPlayView.setVideoViewReset();
        if (userCourseLearnStatus == 1 && cmdId != 0) {
            TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", false, "是否继续观看上次关闭页？", "取消", "确定").setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                @Override
                public void btnOk() {
                    getPlayAuth(cmdId, courseId);
                }
            });
        }
    }


    /**
     * 线下
     */

    @Override
    public void jumpDownCourseFiles() {
        // The offline course page opens only when the course is finished and courseware download
        // is enabled; otherwise a toast says every lesson must be finished first.
        if (userCourseLearnStatus == 2 && downStatus == 1) {
            ARouter.getInstance()
                    .build("/ck/marketing_offline_course_details")
                    .withInt("id", courseId)
                    .navigation();
        } else {
            Util.showTextBToast2(this, "完成所有课程才可以下载哦");
        }
    }

    @Override
    public void initRecMenuListSuccess(ArrayList<VpRecMenuBean> recMenuList) {
        videoPlayView.setRecMenuList(recMenuList);
    }

    @Override
    public void learningComplete() {
        MLog.e("fffffjkljkj", "learningComplete");
        videoPlayView.clearView();
        if (fragmentsList.size() > 1)
            ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).clearView();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog();
                if (videoPlayPresenter != null)
                    videoPlayPresenter.getClassDetail(courseId);
            }
        }, 800);
    }

    @Override
    public void getVideoPlayInformation(VideoInfoChildren checkLearnResChild) {
        MLog.e("fffffjkljkj", "getVideoPlayInformation");
        if (checkLearnResChild != null) {
            this.cmdId = checkLearnResChild.getId();
            getPlayAuth(cmdId, courseId);
            if (fragmentsList.size() > 1)
                ((CourseCatalogueEvaluationFragment) fragmentsList.get(1)).updateList(checkLearnResChild);
        }
        int finishSum = 0;
        for (VideoInfoChildren children : catalogueList) {
            if (children.getStatus() == 2) {
                finishSum++;
            }
        }
        String courseSum = "";
        if (finishSum == catalogueList.size()) {
            courseSum = "";
        } else {
            courseSum += "已学习" + finishSum + "个课时/";
        }
        courseSum += videoInfoData.getCourse_num() + "课时";
        tvCourseLength.setText(courseSum);
    }

    @Override
    public void getLocaVideoClassListDataSuccess(List<VideoMediaInfoDbBean> beans) {
        MLog.e("fffffjkljkj", "getLocaVideoClassListDataSuccess-----" + beans.size());
        mVideoPlayerPresenter.initCatalogueList(beans, videoInfo, cmdId);
    }

    @Override
    public void getWaitDownloadNum(int num) {
        if (num > 0) {
            vpTvDownloadNum.setVisibility(View.VISIBLE);
            vpTvDownloadNum.setText(num + "");
        } else {
            vpTvDownloadNum.setVisibility(View.GONE);
        }
    }

    /**
     * Time of the last collect tap that sent a request. It is 0 at start, so the first tap always
     * goes through.
     */
    private long oldTime = 0L;

    @Override
    public void videoPlay() {
        //播放
        if (!isShowSuspensionVideoView) {
            appBarLayout.setExpanded(true);
        }
    }

    @Override
    public void startRequest() {

    }

    @Override
    public void endRequest() {
        heidLoadingDialog();
    }

    @Override
    public void failure(@NotNull String key, @NotNull Throwable error) {
        // Only a failed collect toggle is handled. The checkbox still shows the attempted state,
        // so the toast wording follows it, and the box is then flipped back. Other failures are
        // left to endRequest, which hides the loading dialog.
        switch (key) {
            case "courseCollect":
                Util.showTextBToast2(this, (ckxCollect.isChecked() ? "收藏失败" : "取消收藏失败"));
                ckxCollect.setChecked(!ckxCollect.isChecked());
                break;
        }
    }

    @Override
    public void success(@NotNull String key, @NotNull Object data) {
        switch (key) {
            case "getClassDetail":
                // Casts the response, takes the canonical course id from it, and derives learn and
                // download status before filling the views.
                videoInfo = (VideoInfoBean) data;
                videoInfoData = videoInfo.getData();
                courseId = videoInfoData.getId();
                userCourseLearnStatus = videoInfoData.getUser_course_learn_status();
                downStatus = videoInfoData.is_courseware_download();
                lineTip1.setVisibility(View.VISIBLE);
                lineTip2.setVisibility(View.VISIBLE);
                tvVideoTitle.setText(videoInfoData.getTitle());
                tvTitle.setText(videoInfoData.getTitle());
                evaluateNumber = videoInfoData.getEvaluate_num_str();

                int bgColorInt;
                // If the color list is null or no level key matches, level stays null and the
                // access throws. The catch then uses the default blue, as it does for an
                // unparsable color string.
                try {
                    CourseLevelColorBean.CourseLevelColorLevel level = null;
                    if (Contants.INSTANCE.getCourseColorList() != null) {
                        for (CourseLevelColorBean.CourseLevelColorLevel levelColorLevel : Contants.INSTANCE.getCourseColorList()) {
                            if (videoInfoData.getLevel_id() == levelColorLevel.getKey()) {
                                level = levelColorLevel;
                                break;
                            }
                        }
                    }
                    bgColorInt = Color.parseColor(level.getColor().getIcon_d().getBg_color());
                } catch (Exception e) {
                    bgColorInt = Color.parseColor("#4567ED");
                }
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(ColorStateList.valueOf(bgColorInt));
                gradientDrawable.setCornerRadius(Util.dip2px(this, 2f));
                tvClassLevel.setBackground(gradientDrawable);

                tvClassLevel.setText(videoInfoData.getBig_type_title());
                tvClassLevel.setVisibility(View.VISIBLE);
                tvStudyNum.setText(Contants.INSTANCE.getPopularityFormat(videoInfoData.getRead_num()) + "人气");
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

                // Statuses 1 to 3 mean the user has joined: the price is replaced by a progress
                // label and the lesson progress. Status 2 shows the planned lesson count instead
                // and sets isExam from the paper id.
                if (userCourseLearnStatus == 1 || userCourseLearnStatus == 2 || userCourseLearnStatus == 3) {
                    tvPriceLabel.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.GONE);
                    String courseSum = "已学习" + videoInfoData.getLearn_class_num() + "个课时/" + videoInfoData.getCourse_num() + "课时";
                    tvCourseLength.setText(courseSum);
                    if (userCourseLearnStatus == 2) {
                        isExam = videoInfoData.getPaper_id() != 0;
                        tvPrice.setText("已完成");
                        tvPrice.setTextColor(Color.parseColor("#38D379"));
                        tvCourseLength.setText(videoInfoData.getCourse_num_plan() + "课时");
                    } else if (userCourseLearnStatus == 1) {
                        tvPrice.setText("学习中...");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                    } else if (userCourseLearnStatus == 3) {
                        tvPrice.setText("课程未学习");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                    }

                } else {
                    // Not joined: a positive sale price is shown formatted, with the shop price
                    // struck through next to it. A price of 0 or less shows the free label with no
                    // old price.
                    tvCourseLength.setVisibility(View.VISIBLE);
                    classPrice = Float.parseFloat(videoInfoData.getSale_price());
                    if (classPrice > 0) {
                        tvPrice.setText(MoneyFormatScriptKt.formatMoney(videoInfoData.getSale_price()));
                        tvPriceLabel.setVisibility(View.VISIBLE);
                        tvOldPrice.setVisibility(View.VISIBLE);
                        tvOldPrice.setText(MoneyFormatScriptKt.formatMoney(videoInfoData.getShop_price()));
                        tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        tvPrice.setText("免费");
                        tvPriceLabel.setVisibility(View.GONE);
                        tvOldPrice.setVisibility(View.GONE);
                    }

                    tvCourseLength.setText(videoInfoData.getCourse_num_plan() + "课时");
                }
                swiftBottomLine(lineBottomStatus);
                // The resume point comes from the learning history. If it is 0 or less, the first
                // lesson of the first catalogue group is used. For example, with history 0 and
                // first-group lessons 501 and 502, cmdId becomes 501.
                cmdId = videoInfoData.getHistory_plan().getCmd_id();
                if (cmdId <= 0 && videoInfoData.getCatalog_info().size() != 0 && videoInfoData.getCatalog_info().get(0).getChildren().size() != 0) {
                    cmdId = videoInfoData.getCatalog_info().get(0).getChildren().get(0).getId();
                }
                videoPlayView.setAllId(cmdId, courseId);
                // Looks up locally stored videos for the saved user id and this course, which
                // leads to getLocaVideoClassListDataSuccess.
                mVideoPlayerPresenter.getLocaVideoClassListData(IsNumber.StringToNumber(SpUtils.getString(this, "userid")), courseId);
                lineTopView.setVisibility(View.VISIBLE);
                break;

            case "getPlayAuth":
                VideoPlayBean videoPlayBean = (VideoPlayBean) data;
                VideoPlayData videoPlayData = videoPlayBean.getData();
                // A successful auth passes the resource, end time and media list to the player;
                // otherwise the server message is shown in the player. The first successful play
                // of a not-yet-started course (status 3) moves it to 1 and tells both the player
                // and the catalogue.
                if (videoPlayBean.getStatus() && videoPlayData != null) {
                    videoPlayView.setVideoPlayCheckData(videoPlayData.getResource(), videoPlayData.getEnd_time(), videoPlayData.getMedias());
                    if (userCourseLearnStatus == 3) {
                        tvPrice.setText("学习中...");
                        tvPrice.setTextColor(Color.parseColor("#F44646"));
                        userCourseLearnStatus = 1;
                        if (fragmentsList.size() > 1) {
                            CourseCatalogueEvaluationFragment fragment = (CourseCatalogueEvaluationFragment) fragmentsList.get(1);
                            videoPlayView.setUserCourseLearnStatus(userCourseLearnStatus);
                            fragment.learningComplete(userCourseLearnStatus);
                        }
                    }
                } else {
                    videoPlayView.loadDataError(videoPlayBean.getMsg());
                }
                break;

            case "addStudyCheck":
                if ((Boolean) data) {
                    ConfirmOrderActivity.Companion.open(CourseDetailsActivity.this, courseId);
                }
                break;

            case "submitNotes":
                CourseDetailsActivity.noteContent = "";
                break;

            case "courseCollect":
                // The label follows the checkbox, which already shows the state the request set.
                if (ckxCollect.isChecked()) {
                    Util.showTextBToast2(this, "收藏成功");
                    ckxCollect.setText("已收藏");
                } else {
                    Util.showTextBToast2(this, "取消收藏成功");
                    ckxCollect.setText("收藏");
                }
                break;
            case "usercoursestatus": {
                // With paper_hint 1 the learn dialog decides between the exam and courseware
                // notices. Otherwise only the courseware notice can appear, when courseware_dialog
                // is 1.
                UserCourseStatusBean bean = (UserCourseStatusBean) data;
                if (bean.getData().getPaper_hint() == 1) {
                    showLearnDialog(bean.getData().getCourseware_dialog());
                } else {
                    if (bean.getData().getCourseware_dialog() == 1) {
                        showCourseDialog();
                    }
                }
                break;
            }
            case "getSubmitPlayLog":
                break;
        }
    }

    /**
     * 底部状态
     *
     * @param lineBottomStatus
     */
    private void swiftBottomLine(View lineBottomStatus) {
        // Status 0 shows the join label and hides the download button. Any other status shows the
        // note icon and label and the download button. The bottom bar is made visible in both
        // cases.
        if (userCourseLearnStatus == 0) {
            ivNoteTips.setVisibility(View.GONE);
            tvClickType.setText("加入学习");
            tvFrameDownloadVideo.setVisibility(View.GONE);//隐藏缓存课件
        } else {
            ivNoteTips.setVisibility(View.VISIBLE);
            tvClickType.setText("记笔记");
            tvFrameDownloadVideo.setVisibility(View.VISIBLE);//显示缓存课件
        }
        lineDownload.setVisibility(View.GONE);
        tvJoinStudy.setVisibility(View.VISIBLE);
        lineBottomStatus.setVisibility(View.VISIBLE);
    }


    /**
     * Turns raw app bar offsets into three states. An offset of 0 is EXPANDED, an absolute offset
     * at or past the total scroll range is COLLAPSED, and anything in between is IDLE.
     * onStateChanged fires only on a change of state, while onScroll fires on every offset.
     * Because the start state is IDLE, the first offset of 0 reports EXPANDED, but a first
     * mid-range offset reports no state change.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,   //展开状态

            COLLAPSED,  //折叠状态

            IDLE        //中间状态
        }

        private State mCurrentState = State.IDLE;

        /**
         * Final so subclasses cannot bypass the state tracking; they implement the two abstract
         * hooks instead.
         */
        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            State nowState;
            if (i == 0) {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                nowState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                nowState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                nowState = State.IDLE;
            }
            this.mCurrentState = nowState;
            onScroll(appBarLayout, i, this.mCurrentState);
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

        public abstract void onScroll(AppBarLayout appBarLayout, int i, State state);

    }

    /**
     * Set when the bar collapses and cleared by the next expand or mid-range event, so a paused
     * player is not moved back by the first mid-range event after a collapse.
     */
    private boolean isAscending = false;//是否往上滑连动的暂停播放

    /**
     * Builds one tab title per entry in titleList, with a shared underline indicator.
     */
    private class NavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return titleList.length;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator2 linePagerIndicator2 = new LinePagerIndicator2(context);
            linePagerIndicator2.setMode(2);
            linePagerIndicator2.setColors(Color.parseColor("#4567eb"));
            return linePagerIndicator2;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ColorTransitionPagerTitleView2 transitionPagerTitleView = new ColorTransitionPagerTitleView2(context);
            transitionPagerTitleView.setNormalColor(Color.parseColor("#999999"));
            transitionPagerTitleView.setSelectedColor(Color.parseColor("#4567eb"));
            transitionPagerTitleView.setTextSize(16.0f);
            transitionPagerTitleView.setText(titleList[index]);
            // Tapping a title selects the matching page, and the bound indicator follows.
            transitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoPager.setCurrentItem(index);
                }
            });
            return transitionPagerTitleView;
        }
    }

    /**
     * Serves pages straight from fragmentsList. Returning POSITION_NONE makes the pager treat
     * every page as changed, so the freshly built fragments replace the old ones.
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
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

    }

    private class onPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            try {
                if (videoInfoData != null) {
                    if (videoInfoData.getHour_end_info().getStatus() == 0) {
                        tvClassMore.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
