/*
 * Hosts a course video player: it wraps VideoPlayView with its own top and bottom control bars, a
 * landscape side menu holding the catalogue list and an action grid, a portrait dropdown menu, a
 * note editor and speed pickers. A host supplies course data through setVideoPlayUrlData and
 * setAllId and a playable source through setVideoPlayCheckData, and it receives requests such as
 * getPlayAuth and getVideoPlayInformation through EncapsulationVideoPlayInterface. Player
 * callbacks drive the rest. setOnRenderingStartListener sets up the seek bar, resumes at the saved
 * position and starts a one-second Timer; that Timer advances playTime, reports watch progress
 * every ten ticks and posts UI updates to VideoTimeHandler. onCompletion marks the item done and
 * then moves to the next item or stops. playTime, cmdId, courseId, videoInfoChildren,
 * userCourseLearnStatus and the static playingId are shared across the methods, so switching items
 * must save progress before setAllId replaces the ids.
 */
package com.elvato.commercialcollege.view.video_play;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.bumptech.glide.Glide;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.dialog.VideoPlaySpeedDialog;
import com.example.commonlib.widget.NoNestedRecyclerView;
import com.example.commonlib.widget.custom.VideoLandscapeSpeedView;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.activity.ComplaintActivity;
import com.elvato.commercialcollege.activity.CourseDetailsActivity;
import com.elvato.commercialcollege.activity.ShareCourseActivity;
import com.elvato.commercialcollege.activity.StartExamActivity;
import com.elvato.commercialcollege.activity.VideoFeedbackActivity;
import com.elvato.commercialcollege.adapter.VPCatalogueAdapter;
import com.elvato.commercialcollege.adapter.VpRecMenuAdapter;
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.bean.VideoInfoData;
import com.elvato.commercialcollege.bean.VpRecMenuBean;
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll;
import com.elvato.commercialcollege.ipresenter.OnVideoPlayer;
import com.elvato.commercialcollege.ipresenter.VideoPlayerContact;
import com.elvato.commercialcollege.presenter.VideoPlayerPresenter;
import com.elvato.commercialcollege.script.StringTimeFormatScriptKt;
import com.elvato.commercialcollege.util.DownloadVideoManager;
import com.elvato.commercialcollege.view.DownloadProView;
import com.elvato.commercialcollege.view.VideoPlayView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as the player's callback target, the seek bar's change and touch listener, the catalogue
 * adapter's item-click listener, the download manager's wait-count listener and the presenter's
 * view, so all of these events land on the same fields.
 */
public class CourseVideoPlayView extends FrameLayout implements OnVideoPlayer, SeekBar.OnSeekBarChangeListener, BaseRecyclerAdapter.OnItemClickListener, View.OnTouchListener, DownloadVideoManager.OnWaitDownloadNum, VideoPlayerContact.view {

    private Context mContext;
    /**
     * Held weakly so the view does not keep its activity alive; the referent may be null, and both
     * the portrait speed dialog and downloadSelectVideo check get() before using it.
     */
    private WeakReference<AppCompatActivity> activityWeakReference = null;
    private VideoPlayView videoView;//视频播放View
    private FrameLayout videoFrame;//视频父View
    private ImageView ivVideoMore, ivPlay, vpIvSelectAll, ivVideoStart, vpIvFengmian, videoBack, vpLock, vpIvVideoSize, vpTakeNote;
    private TextView vpNowDownload, videoSpeed, vpTvPerViewTime, tvCurrentTime, tvTotalVideoTime, reloadVideo, vpTvCancelDownload, vpTvTitle, tvJoinVpStudy;
    private SeekBar vpSeekBar;
    private LinearLayout vpLineTopView, vpLineBottomView, vpLineMenu, vpLinePreviewTime, vpLineDownload, vpLineDownloadAll;
    private View vpBlankView;
    private RecyclerView vpRecMenu;
    private NoNestedRecyclerView vpDirRecycer;//嵌套滑动的RecyclerView
    private View vSplitLine1, vSplitLine2;
    private PopupWindow moreMenuWindow = null;//更多菜单弹窗
    private VideoLandscapeSpeedView laVideoLandSpeed;//横屏时使用的视频倍速View
    /**
     * Created in the constructor with this view as its view side; itemClickPlay uses it to look up
     * a local copy of the chosen catalogue item.
     */
    private final VideoPlayerPresenter mVideoPlayerPresenter;

    /**
     * Empty until the host sets it; reloadVideo and setVideoPlayCheckData refuse to start with an
     * empty vid and show a toast instead.
     */
    private String vid = "";
    /**
     * startStudyTime and endStudyTime are epoch seconds; lastPlayTime is a resume position in
     * seconds, multiplied by 1000 before seeking; playTimeTotal is the duration in milliseconds;
     * previewTime is shown to the user as a count of seconds.
     */
    private long startStudyTime = 0, endStudyTime = 0, lastPlayTime = 0, playTimeTotal = 0, previewTime = 0;
    /**
     * Stays -1 until setVideoPlayUrlData. Value 0 refuses purview-3 items, enables the preview
     * path and hides the note, exam and feedback entries; onPrepared turns 3 into 1, and
     * onCompletion turns 1 into 2 once every item is finished.
     */
    private int userCourseLearnStatus = -1;//用户学习状态
    /**
     * isVideoPlay tracks whether playback is running as far as this view knows. isOncePlay stays
     * true until a play-auth request is made, so the next play press goes through reloadVideo
     * instead of resuming.
     */
    private boolean isVideoPlay = false, isOncePlay = true;//视频是否播放
    private EncapsulationVideoPlayInterface mEncapsulationVideoPlayInterface;
    /**
     * Recreated by each videoPlayTiming call and cancelled whenever playback pauses, buffers,
     * resets or is released.
     */
    private Timer timer = null;//视频播放的计时器
    /**
     * Position in milliseconds, advanced by the timer; it is written from the Timer thread and
     * from the UI thread, and the writes lock on this view.
     */
    private long playTime = 0;//视频的播放时间
    /**
     * While locked, the overlay toggle only shows or hides the lock button itself; the top and
     * bottom bars stay hidden.
     */
    private boolean isLock = false;//是否锁定视频菜单
    private boolean isShowVideoMenu = false;//视频菜单是否显示
    /**
     * Four-second countdown built by countDownTimer(); its onFinish hides the overlay, and it is
     * restarted on each show and at the end of each seek drag.
     */
    private CountDownTimer videoMenuShowTime = null;//控制视频菜单的隐藏时间

    private VideoInfoChildren videoInfoChildren = null;//当前播放的视频数据
    private ArrayList<VideoInfoChildren> catalogueList = new ArrayList<>();// 目录列表
    private ArrayList<VpRecMenuBean> vpRecMenuList = new ArrayList<>();
    private VideoInfoData mVideoInfoData;
    private VPCatalogueAdapter vpCatalogueAdapter;
    private VpRecMenuAdapter vpRecMenuAdapter;
    private int cmdId = -1;
    /**
     * Static, so shared by every instance; initView resets it to -1, and it holds the id being
     * played or -1 when nothing plays.
     */
    public static int playingId = -1;//当前播放的id
    private int courseId = -1;
    /**
     * 1.0 means normal speed; the value also scales how much playTime advances per timer tick.
     */
    private float playSpeed = 1.0f;//视频播放速度
    private VideoTimeHandler videoTimeHandler;//更新视频播放时间

    /**
     * Read by onTouch: while false, touches on the seek bar are consumed so the user cannot drag
     * it.
     */
    private boolean isSeekSlide = false; //是否可以拖拽

    /**
     * Counts up by 1000 per timer tick; reset to 0 after each progress upload and at render start.
     */
    private long uploadStudyTime = 0;//累计播放时间，每10秒上传一次观看进度
    private DownloadVideoManager.OnDownloadState videoManagerStatusListener;//视频下载的状态改变监听
    /**
     * Receives the counts that reach this view through getWaitDownloadNum, so a host can observe
     * them.
     */
    private DownloadVideoManager.OnWaitDownloadNum onWaitDownloadNumListener;
    private boolean isShowMore = true;

    public CourseVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public CourseVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: the presenter and the download-manager registration need this instance, and
     * findView must inflate the layout before initView and initClick touch the child views.
     */
    public CourseVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // Resolves the hosting AppCompatActivity once; the reference holds null if the context
        // chain contains none.
        activityWeakReference = new WeakReference<>(getActivityFromView(context));
        mVideoPlayerPresenter = new VideoPlayerPresenter(mContext, this);
        // Registers this view with the shared download manager as its wait-count listener;
        // getWaitDownloadNum then forwards each count to onWaitDownloadNumListener.
        DownloadVideoManager.INSTANCE.setOnWaitDownloadNum(this);
        findView(context, attrs);
        initView();
        initClick();
    }


    /**
     * Sizes both the player and its parent frame to the given pixels; used for the first 16:9
     * layout and for orientation switches. The cast requires videoView's layout params to be
     * FrameLayout.LayoutParams.
     */
    private void videoConfigurationChanged(int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        videoView.setLayoutParams(layoutParams);
        videoView.requestLayout();

        ViewGroup.LayoutParams layoutParams1 = videoFrame.getLayoutParams();
        layoutParams1.height = height;
        layoutParams1.width = width;
        videoFrame.setLayoutParams(layoutParams1);
        videoFrame.requestLayout();
    }


    /**
     * Toggles the control overlay. In landscape, showing reveals the lock button and, unless
     * locked, the bars, the more button and the title, plus the note button when learn status is
     * not 0 and isShowMore is set; hiding removes the lock and, unless locked, the bars. In
     * portrait, showing paints the gradient behind the top bar and shows the bottom bar only when
     * not paused; hiding clears that background and makes the title INVISIBLE so its space is
     * kept.
     */
    private void controlVideoMenu() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isShowVideoMenu) {
                // The auto-hide countdown runs even while locked, and its onFinish hides the lock
                // button too, so it disappears after four seconds.
                videoMenuShowTime.start();
                vpLock.setVisibility(View.VISIBLE);
                if (!isLock) {
                    if (userCourseLearnStatus != 0 && isShowMore) {
                        vpTakeNote.setVisibility(View.VISIBLE);
                    }
                    vpLineTopView.setVisibility(View.VISIBLE);
                    vpLineBottomView.setVisibility(View.VISIBLE);
                    if (isShowMore) {
                        ivVideoMore.setVisibility(View.VISIBLE);
                    }
                    if (vpTvTitle.getVisibility() == View.INVISIBLE) {
                        vpTvTitle.setVisibility(View.VISIBLE);
                    }
                    if (isShowMore && ivVideoMore.getVisibility() == View.INVISIBLE) {
                        ivVideoMore.setVisibility(View.VISIBLE);
                    }
                }
                isShowVideoMenu = true;
            } else {
                if (videoMenuShowTime != null) {
                    videoMenuShowTime.cancel();
                }
                vpLock.setVisibility(View.GONE);
                if (!isLock) {
                    vpTakeNote.setVisibility(View.GONE);
                    vpLineTopView.setVisibility(View.GONE);
                    vpLineBottomView.setVisibility(View.GONE);
                }
                isShowVideoMenu = false;
            }
        } else {
            if (!isShowVideoMenu) {
                videoMenuShowTime.start();
                vpLineTopView.setBackgroundResource(R.drawable.shape_video_class_top_gradient);
                if (isShowMore) {
                    ivVideoMore.setVisibility(View.VISIBLE);
                }
                // isPause() is true while the big start button shows, and the bottom bar stays
                // hidden in that state.
                if (!isPause()) {
                    vpLineBottomView.setVisibility(View.VISIBLE);
                }
                if (vpLineTopView.getVisibility() == View.GONE) {
                    vpLineTopView.setVisibility(View.VISIBLE);
                }
                isShowVideoMenu = true;
            } else {
                if (videoMenuShowTime != null) {
                    videoMenuShowTime.cancel();
                }
                vpLineTopView.setBackgroundColor(Color.TRANSPARENT);
                if (isShowMore) {
                    ivVideoMore.setVisibility(View.GONE);
                }
                vpLineBottomView.setVisibility(View.GONE);
                if (vpTvTitle.getVisibility() == View.VISIBLE) {
                    vpTvTitle.setVisibility(View.INVISIBLE);
                }
                isShowVideoMenu = false;
            }
        }
    }


    /**
     * Inflates the player layout directly into this FrameLayout, caches every child view and
     * applies the first size.
     */
    private void findView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(com.elvato.commercialcollege.R.layout.include_video_player_layout, this, true);
        videoFrame = view.findViewById(R.id.videoFrame);
        videoView = view.findViewById(R.id.videoView);//视频播放View
        vpIvFengmian = view.findViewById(R.id.vpIvFengmian);//视频封面
        vpLinePreviewTime = view.findViewById(R.id.vpLinePreviewTime);//视频预览结束View
        tvJoinVpStudy = view.findViewById(R.id.tvJoinVpStudy);//预览结束加入学习button
        reloadVideo = view.findViewById(R.id.reloadVideo);//预览结束重新播放视频TextView
        vpLineTopView = view.findViewById(R.id.vpLineTopView);//视频播放控制的头View
        videoBack = view.findViewById(R.id.videoBack);//退出视频页面Button
        vpTvTitle = view.findViewById(R.id.vpTvTitle);
        ivVideoMore = view.findViewById(R.id.ivVideoMore);//更多按钮
        vpLineBottomView = view.findViewById(R.id.vpLineBottomView);//视频控制底部布局
        vpTvPerViewTime = view.findViewById(R.id.vpTvPerViewTime);//视频预览倒计时TextView
        ivPlay = view.findViewById(R.id.ivPlay);//视频控制的播放按钮
        tvCurrentTime = view.findViewById(R.id.tvCurrentTime);//视频控制的当前播放时间
        vpSeekBar = view.findViewById(R.id.vpSeekBar);//视频控制中间的进度条
        tvTotalVideoTime = view.findViewById(R.id.tvTotalVideoTime);//视频控制的总时间
        videoSpeed = view.findViewById(R.id.videoSpeed);//视频控制的倍速
        vpIvVideoSize = view.findViewById(R.id.vpIvVideoSize);//视频控制的全屏按钮
        vpLock = view.findViewById(R.id.vpLock);//锁定
        vpTakeNote = view.findViewById(R.id.vpTakeNote);//视频控制的记笔记
        ivVideoStart = view.findViewById(R.id.ivVideoStart);//视频的播放按钮不显示时的按钮

        vpLineMenu = view.findViewById(R.id.vpLineMenu);//更多弹窗菜单
        vpBlankView = view.findViewById(R.id.vpBlankView);//更多弹窗菜单中间的空白区域点击事件
        vpRecMenu = view.findViewById(R.id.vpRecMenu);//菜单的RecyclerView
        vSplitLine1 = view.findViewById(R.id.vSplitLine1);//菜单中间的分割线
        vpDirRecycer = view.findViewById(R.id.vpDirRecycer);// 目录列表
        vSplitLine2 = view.findViewById(R.id.vSplitLine2);//菜单中间的分割线
        vpLineDownload = view.findViewById(R.id.vpLineDownload);//开始下载所在的layout
        vpLineDownloadAll = view.findViewById(R.id.vpLineDownloadAll);//全选下载layout
        vpIvSelectAll = view.findViewById(R.id.vpIvSelectAll);//显示全选的状态ImageView
        vpTvCancelDownload = view.findViewById(R.id.vpTvCancelDownload);//下载取消TextView
        vpNowDownload = view.findViewById(R.id.vpNowDownload);//立即下载TextView
        laVideoLandSpeed = view.findViewById(R.id.laVideoLandSpeed);//横屏时的视频播放速度
        videoLoadingPro = view.findViewById(R.id.videoLoadingPro);

        // Sets a 16:9 box at full screen width; integer division truncates, so a width of 1080
        // gives 1080 * 9 / 16 = 607.
        int screenWidth = Util.getScreenWidth(context);
        int height = screenWidth * 9 / 16;
        //首次加载确定大小
        videoConfigurationChanged(screenWidth, height);
        MLog.e("height", height + "---videoConfigurationChanged");
    }

    /**
     * Spinner shown while loading, seeking or buffering; hidden on render start, seek completion,
     * error, load failure or dismissVideoLoading.
     */
    private ProgressBar videoLoadingPro;

    //获取activity
    private AppCompatActivity getActivityFromView(Context context) {
        // Walks the ContextWrapper chain through getBaseContext until an AppCompatActivity is
        // found; returns null for a null context or for a chain that ends without one.
        if (context == null) return null;
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * @return 当前课程信息
     */
    private VideoInfoData getVideoInfoData() {
        return mVideoInfoData;
    }


    /**
     * Wires every control's click handler; each handler reads the shared fields at click time, not
     * at wiring time.
     */
    private void initClick() {
        ivVideoMore.setOnClickListener(new OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void onClick(View v) {
                // In landscape the inline side menu opens; in portrait a dropdown anchored under
                // the more button is built afresh on each press.
                int screenNum = getResources().getConfiguration().orientation;
                MLog.i("screenNum=" + screenNum);
                if (screenNum == Configuration.ORIENTATION_LANDSCAPE) {
                    vpLineMenu.setVisibility(View.VISIBLE);
                } else {
                    initMoreMenuWindow(ivVideoMore);
                }
            }
        });
        tvJoinVpStudy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEncapsulationVideoPlayInterface != null) {
                    // Delegates the join button on the preview-end panel to the host's
                    // addStudyCheck with the current courseId.
                    mEncapsulationVideoPlayInterface.addStudyCheck(courseId, 0);
                }
            }
        });
        reloadVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay from the preview-end panel works only while isOncePlay is set, which
                // resetVideoPlay and loadDataError both restore.
                if (isOncePlay) {
                    reloadVideo();
                }
            }
        });

        vpNowDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadSelectVideo();
                // Redraws the catalogue half a second after the download request so that rows pick
                // up whatever state the download manager has set by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (vpCatalogueAdapter != null) {
                            vpCatalogueAdapter.notifyDataSetChanged();
                        }
                    }
                }, 500);
            }
        });

        // Leaves download-selection mode: restores the action grid and the first divider, hides
        // the download bar and clears both the per-row download flag and the select-all flag.
        vpTvCancelDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vSplitLine1.setVisibility(View.VISIBLE);
                vSplitLine2.setVisibility(View.GONE);
                vpRecMenu.setVisibility(View.VISIBLE);
                vpLineDownload.setVisibility(View.GONE);
                vpIvSelectAll.setImageResource(R.drawable.college_check_un_download);
                vpCatalogueAdapter.setShowDownload(false);
                // The select-all flag lives on the adapter's companion object, so it is shared
                // beyond this adapter instance and has to be reset here explicitly.
                VPCatalogueAdapter.Companion.setShowAllDownload(false);
                vpCatalogueAdapter.notifyDataSetChanged();
            }
        });

        vpLineDownloadAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the shared select-all flag together with its check icon, then redraws
                // every row so each one reads the new flag.
                if (VPCatalogueAdapter.Companion.getShowAllDownload()) {
                    vpIvSelectAll.setImageResource(R.drawable.college_check_un_download);
                    VPCatalogueAdapter.Companion.setShowAllDownload(false);
                } else {
                    vpIvSelectAll.setImageResource(R.mipmap.zhi_v2_select);
                    VPCatalogueAdapter.Companion.setShowAllDownload(true);
                }
                vpCatalogueAdapter.notifyDataSetChanged();
            }
        });

        vpTakeNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses first so the note editor opens over a stopped player.
                pause();
                initVPTakeNoteWindow();
            }
        });

        vpBlankView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vpLineMenu.setVisibility(View.GONE);
            }
        });

        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the video surface and on the cover both toggle the overlay.
                controlVideoMenu();
            }
        });
        vpIvFengmian.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                controlVideoMenu();
            }
        });
        videoBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.backActivity();
                }
            }
        });

        vpIvVideoSize.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.switchFullScreen();
                }
            }
        });
        ivVideoStart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // oncePlayVideo requests a fresh play authorization on the first press and only
                // resumes on later ones; the host's videoPlay is called in both cases.
                oncePlayVideo();
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.videoPlay();
                }
            }
        });
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works as a play/pause toggle based on isVideoPlay; the host's videoPlay is
                // called after either action.
                if (isVideoPlay) {
                    videoPause();
                } else {
                    oncePlayVideo();
                }
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.videoPlay();
                }
            }
        });
        vpLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking swaps the icon and hides the top bar, the bottom bar and the note
                // button; unlocking shows them again, with the note button only when learn status
                // is not 0 and isShowMore holds.
                if (!isLock) {
                    vpLock.setImageResource(R.drawable.college_video_lock);
                    vpLineTopView.setVisibility(View.GONE);
                    vpTakeNote.setVisibility(View.GONE);
                    vpLineBottomView.setVisibility(View.GONE);
                    isLock = true;
                } else {
                    vpLock.setImageResource(R.drawable.college_video_unlock);
                    vpLineTopView.setVisibility(View.VISIBLE);
                    if (userCourseLearnStatus != 0 && isShowMore) {
                        vpTakeNote.setVisibility(View.VISIBLE);
                    }
                    vpLineBottomView.setVisibility(View.VISIBLE);
                    isLock = false;
                }
            }
        });
        videoSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Landscape uses the inline speed view; portrait opens VideoPlaySpeedDialog seeded
                // with the current speed. Both callbacks store the speed, apply it to the player
                // and relabel the button: the fixed speed label at 1.0, otherwise the value
                // followed by X, so 1.5 shows as 1.5X.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    laVideoLandSpeed.setVisibility(View.VISIBLE);
                    laVideoLandSpeed.setVideoPlaySpeed(new VideoLandscapeSpeedView.VideoPlayLandscapeSpeed() {

                        @Override
                        public void getVideoPlayLandscapeSpeed(float videoSpeed) {
                            playSpeed = videoSpeed;
                            videoView.setVideoSpeed(playSpeed);
                            CourseVideoPlayView.this.videoSpeed.setText(playSpeed == 1.0f ? "倍速" : playSpeed + "X");
                        }
                    });

                } else {
                    // Skipped silently when the activity is gone, since the dialog needs the
                    // activity's FragmentManager.
                    if (activityWeakReference.get() != null)
                        VideoPlaySpeedDialog.getInstance(activityWeakReference.get().getSupportFragmentManager(), playSpeed).setVideoPlaySpeed(new VideoPlaySpeedDialog.VideoPlaySpeed() {

                            @Override
                            public void getVideoPlaySpeed(float videoSpeed) {
                                playSpeed = videoSpeed;
                                videoView.setVideoSpeed(playSpeed);
                                CourseVideoPlayView.this.videoSpeed.setText(playSpeed == 1.0f ? "倍速" : playSpeed + "X");
                            }
                        });
                }
            }
        });

    }


    // 下载选中的视频
    public void downloadSelectVideo() {
        // Sends the course metadata as a map, together with the whole catalogue list, to
        // DownloadVideoManager. mVideoInfoData must already be set by setVideoPlayUrlData; nothing
        // happens once the activity reference is cleared.
        if (activityWeakReference.get() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("courseId", courseId);
            map.put("classTitle", mVideoInfoData.getTitle());
            map.put("thumbImg", mVideoInfoData.getThumb());
            map.put("teacherImg", mVideoInfoData.getTeache_header());
            map.put("teacherName", mVideoInfoData.getTeache_username());

            DownloadVideoManager.INSTANCE.startDownload(activityWeakReference.get(), map, catalogueList);
        }
    }

    /**
     * Opens a full-screen, focusable note editor prefilled from the shared
     * CourseDetailsActivity.noteContent and raises the keyboard. Saving rejects empty text with a
     * toast and otherwise hands the text to the host's submitNotes with the ucm id, courseId and
     * cmdId. Saving or tapping the note background closes the editor and resumes playback only if
     * isVideoPlay is still set. vpRecMenu serves only as the window anchor, and mContext must be
     * an Activity for the keyboard cast.
     */
    private void initVPTakeNoteWindow() {
        final PopupWindow popupVpTakeNote = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = View.inflate(mContext, R.layout.include_video_play_take_note, null);
        final EditText vpEditTakeNote = contentView.findViewById(R.id.vpEditTakeNote);
        TextView vpSaveNote = contentView.findViewById(R.id.vpSaveNote);
        LinearLayout vpLineNote = contentView.findViewById(R.id.vpLineNote);
        vpEditTakeNote.setText(CourseDetailsActivity.noteContent);
        vpSaveNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = vpEditTakeNote.getText().toString().trim();
                // The trimmed text is stored before the emptiness check, so clearing the editor
                // and pressing save also clears the shared note.
                CourseDetailsActivity.noteContent = trim;
                if (trim.isEmpty()) {
                    Util.showTextBToast2(mContext, "请输入笔记内容");
                    return;
                }
                mEncapsulationVideoPlayInterface.submitNotes(mVideoInfoData.getUcm_id(), courseId, cmdId, trim);
                popupVpTakeNote.dismiss();
                if (isVideoPlay) {
                    videoView.start();
                }
            }
        });

        vpLineNote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupVpTakeNote.dismiss();
                if (isVideoPlay) {
                    videoView.start();
                }
            }
        });


        popupVpTakeNote.setContentView(contentView);
        popupVpTakeNote.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupVpTakeNote.setOutsideTouchable(true);
        popupVpTakeNote.setFocusable(true);
        popupVpTakeNote.showAtLocation(vpRecMenu, Gravity.NO_GRAVITY, 0, 0);
        Util.showSoftInputFromWindow((Activity) mContext, vpEditTakeNote);
    }

    /**
     * 判断是否完成整个课程的学习
     *
     * @return
     */
    private Boolean isStudyComplete() {
        // Returns true only when every catalogue item has status 2, stopping at the first item
        // with another status; an empty list counts as complete.
        boolean isComplete = true;
        for (int i = 0; i < catalogueList.size(); i++) {
            if (catalogueList.get(i).getStatus() == 2) {
                continue;
            }
            isComplete = false;
            break;
        }
        return isComplete;
    }


    /**
     * Resets the ids, including the static playingId, registers this view as the player's
     * listener, and builds the catalogue list and the five-column action grid. It must run after
     * findView has cached the child views.
     */
    private void initView() {
        playingId = -1;
        courseId = -1;
        cmdId = -1;
        videoView.setIVideoPlayer(this);
        vpCatalogueAdapter = new VPCatalogueAdapter(mContext, catalogueList);
        // The adapter reports select-all changes back through this callback so the check icon
        // follows them.
        vpCatalogueAdapter.setSelectDownloadAll(new OnSelectDownloadAll() {

            @Override
            public void onSelectDownloadStatus(boolean isDownload) {
                vpIvSelectAll.setImageResource(isDownload ? R.mipmap.zhi_v2_select : R.drawable.college_check_un_download);
            }
        });
        vpCatalogueAdapter.setOnItemClickListener(this);
        vpDirRecycer.setLayoutManager(new LinearLayoutManager(mContext));
        vpDirRecycer.setAdapter(vpCatalogueAdapter);
        vpDirRecycer.setNestedEnable(false);
        vpSeekBar.setOnSeekBarChangeListener(this);
        vpSeekBar.setOnTouchListener(this);
        // Created once and reused; controlVideoMenu, onStopTrackingTouch and resetVideoPlay all
        // start or cancel this same instance.
        videoMenuShowTime = countDownTimer();
        // The handler is bound to the looper of the thread that constructs the view; the Timer
        // thread reaches the views only through its messages.
        videoTimeHandler = new VideoTimeHandler(tvCurrentTime, vpSeekBar, vpDirRecycer);
        vpRecMenuAdapter = new VpRecMenuAdapter(mContext, vpRecMenuList);
        vpRecMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view, int position) {
                // Maps the item's title text to an index from 0 to 4 (note, cache, exam, feedback,
                // complaint); any other title stays at -1 and the click does nothing.
                int title = -1;
                switch (vpRecMenuList.get(position).getTitle()) {
                    case "笔记":
                        title = 0;
                        break;
                    case "缓存":
                        title = 1;
                        break;
                    case "考试":
                        title = 2;
                        break;
                    case "反馈":
                        title = 3;
                        break;
                    case "投诉":
                        title = 4;
                        break;
                    default:
                        break;
                }
                switch (title) {
                    case 0:
                        vpLineMenu.setVisibility(View.GONE);
                        initVPTakeNoteWindow();
                        pause();
                        break;
                    // Cache enters download-selection mode: the bar and the second divider replace
                    // the grid and the first divider, and rows show their download controls.
                    case 1:
                        vSplitLine1.setVisibility(View.GONE);
                        vSplitLine2.setVisibility(View.VISIBLE);
                        vpRecMenu.setVisibility(View.GONE);
                        vpLineDownload.setVisibility(View.VISIBLE);
                        vpCatalogueAdapter.setShowDownload(true);
                        vpCatalogueAdapter.notifyDataSetChanged();
                        break;
                    // Exam and feedback read mVideoInfoData, so setVideoPlayUrlData must have run;
                    // complaint needs only the course id.
                    case 2:
                        StartExamActivity.Companion.open(mContext, courseId, mVideoInfoData.getPaper_id(), mVideoInfoData.getUcm_id());
                        break;
                    case 3:
                        mContext.startActivity(new Intent(mContext, VideoFeedbackActivity.class)
                                .putExtra("is_feedback", isFeedback())
                                .putExtra("class_id", courseId)
                                .putExtra("teacher_id", mVideoInfoData.getTeache_id()));
                        break;
                    case 4:
                        ComplaintActivity.Companion.open(mContext, courseId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Five columns, so up to five menu entries share one row.
        vpRecMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        vpRecMenu.setAdapter(vpRecMenuAdapter);
    }


    // 点击目录列表中的item项,开始播放视频
    private void itemClickPlay(int position) {
        // Proceeds only when FastClick.isFastClick() returns true. Clicking the item whose id
        // equals cmdId does nothing, and purview-3 items are refused with a toast while learn
        // status is 0.
        if (FastClick.isFastClick()) {
            VideoInfoChildren videoInfoChildren = catalogueList.get(position);
            if (videoInfoChildren.getId() == cmdId) {//点击的是当前正在播放的视频
                return;
            }
            if (userCourseLearnStatus == 0 && videoInfoChildren.getPurview() == 3) {
                Util.showTextBToast2(getContext(), "锁定视频,加入学习后才能观看");
                return;
            }
            // The order is required. Progress and study time are recorded while cmdId,
            // videoInfoChildren and playTime still describe the old item. The player is then
            // reset, and updateList swaps in the new ids through setAllId before the presenter
            // looks up the new item.
            repreItemViewPercent();
            uploadStudyTime();
            setVideoViewReset();
            updateList(videoInfoChildren.getId());
            mVideoPlayerPresenter.checkHasLocalVideo(videoInfoChildren);
            vpLineMenu.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the host for playback information about videoInfoChildren, which by this point is the
     * item chosen through setAllId.
     */
    private void itemVideoPlay() {
        if (mEncapsulationVideoPlayInterface != null) {
            mEncapsulationVideoPlayInterface.getVideoPlayInformation(videoInfoChildren);
        }
    }


    // 通知当前播放item项更新状态
    private void notfiyItemUpdateStatus(int cmdId) {
        // Sets the static playingId and redraws the whole catalogue; passing -1 marks nothing as
        // playing.
        playingId = cmdId;
        vpCatalogueAdapter.notifyDataSetChanged();
    }

    // 第一次点击播放
    private void oncePlayVideo() {
        // Either path leaves the start button hidden and isVideoPlay set, even though a first play
        // only starts once the host supplies a source.
        if (isOncePlay) {//如果是第一次播放
            reloadVideo();
        } else {
            videoStart();
        }
        ivVideoStart.setVisibility(View.GONE);
        isVideoPlay = true;
    }

    /**
     * With a non-empty vid, marks cmdId as playing, clears isOncePlay so that later presses resume
     * instead, and asks the host for a play authorization for cmdId and courseId.
     */
    private void reloadVideo() {
        //判断视频vid是否为空
        if (!TextUtils.isEmpty(vid)) {
            int cmdId = this.cmdId;
            playingId = cmdId;
            isOncePlay = false;
            if (mEncapsulationVideoPlayInterface != null)
                mEncapsulationVideoPlayInterface.getPlayAuth(cmdId, courseId);
        } else {
            Util.showTextBToast2(mContext, "暂无课程");
        }
    }

    /**
     * Requires mVideoInfoData; the int result travels as the is_feedback extra to the feedback
     * screen.
     */
    private int isFeedback() {
        return mVideoInfoData.is_feedback();
    }

    /**
     * Stops and resets the player, stops the timer and the auto-hide countdown, zeroes the seek
     * bar and sets isOncePlay so the next play press requests authorization again. playTime itself
     * is not cleared here.
     */
    private void resetVideoPlay() {
        ivPlay.setImageResource(R.drawable.college_video_play);
        vpLineBottomView.setVisibility(View.GONE);
        if (isShowMore) {
            ivVideoMore.setVisibility(View.VISIBLE);
        }
        vpSeekBar.setProgress(0);
        if (timer != null) {
            timer.cancel();
        }
        videoView.stop();
        videoView.reset();
        if (videoMenuShowTime != null) {
            videoMenuShowTime.cancel();
        }
        isVideoPlay = false;
        isOncePlay = true;
    }

    /**
     * Starts a fresh Timer that ticks every second after a one-second delay. On each tick, while
     * playTime is below the duration, it adds playSpeed * 1000 ms to playTime, so at 1.5x one real
     * second adds 1500 ms. The new value is then posted to videoTimeHandler as message 0.
     */
    private void videoPlayTiming() {
        if (timer != null) {
            // The previous timer is cancelled and purged so that two timers never advance playTime
            // together.
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Once playTime reaches the duration, ticks keep firing but change nothing and
                // post no messages.
                if (playTime < videoView.getDuration()) {
                    synchronized (CourseVideoPlayView.this) {
                        playTime += (playSpeed * 1000);//按播放速度累加每秒的播放时间
                    }

                    uploadStudyTime += 1000;
                    // uploadStudyTime climbs by 1000 per tick, so after ten ticks it reaches
                    // 10000, the division yields 1, progress is reported and the counter resets.
                    // Progress is playTime as a percentage of the duration, raised to 100 from 95
                    // up: 57000 of 60000 ms gives 95 and is stored as 100, while 30000 gives 50.
                    // Only items that carry a VideoMediaInfoDbBean are reported.
                    if (uploadStudyTime / 10000 == 1 && userCourseLearnStatus != 0) {//每累计10秒上传一次观看进度
                        MLog.i(playTime + "上传中");
                        VideoMediaInfoDbBean videoMediaInfoDb = videoInfoChildren.getVideoMediaInfoDb();
                        if (videoMediaInfoDb != null) {
                            int lookProgress = (int) (playTime * 100 / videoView.getDuration());
                            videoMediaInfoDb.setLookSchedule(lookProgress >= 95 ? 100 : lookProgress);
                            if (mEncapsulationVideoPlayInterface != null) {
                                mEncapsulationVideoPlayInterface.setVideoLookSchedule(videoMediaInfoDb);
                            }
                        }
                        uploadStudyTime = 0;//上传完就重置0
                    }

                    // Message 0 carries playTime in its bundle; VideoTimeHandler updates the clock
                    // and the seek bar on its own thread.
                    Message uiMessage = Message.obtain();
                    Bundle bundle = new Bundle();
                    uiMessage.what = 0;
                    bundle.putLong("playTime", playTime);
                    uiMessage.setData(bundle);
                    videoTimeHandler.sendMessage(uiMessage);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Builds the four-second auto-hide countdown. Ticks do nothing; onFinish hides, per
     * orientation, the same views as the hide branch of controlVideoMenu, but in landscape it
     * hides them regardless of isLock.
     */
    private CountDownTimer countDownTimer() {
        CountDownTimer countDownTimer = new CountDownTimer(4000, 1000) {

            @Override
            public void onFinish() {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    vpLock.setVisibility(View.GONE);
                    vpTakeNote.setVisibility(View.GONE);
                    vpLineTopView.setVisibility(View.GONE);
                    vpLineBottomView.setVisibility(View.GONE);
                } else {
                    vpLineTopView.setBackgroundColor(Color.TRANSPARENT);
                    if (isShowMore) {
                        ivVideoMore.setVisibility(View.GONE);
                    }
                    vpLineBottomView.setVisibility(View.GONE);
                    if (vpTvTitle.getVisibility() == View.VISIBLE) {
                        vpTvTitle.setVisibility(View.INVISIBLE);
                    }
                }
                isShowVideoMenu = false;
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        return countDownTimer;
    }

    /**
     * --视频播放--
     */
    private void videoStart() {
        // Resumes the current source, shows the pause icon and restarts the progress timer; no
        // authorization is requested here.
        ivVideoStart.setVisibility(View.GONE);
        ivPlay.setImageResource(R.drawable.college_video_pause);
        videoView.start();
        videoPlayTiming();
        isVideoPlay = true;
    }

    /**
     * --视频暂停--
     */
    private void videoPause() {
        // Stopping the timer keeps playTime frozen while paused, and showing ivVideoStart is what
        // isPause() later reports.
        videoView.pause();
        if (timer != null) {
            timer.cancel();
        }
        ivVideoStart.setVisibility(View.VISIBLE);
        ivPlay.setImageResource(R.drawable.college_video_play);
        isVideoPlay = false;
    }

    /**
     * 更多菜单弹窗
     *
     * @param moreMenu 弹窗依附的View
     */
    public void initMoreMenuWindow(View moreMenu) {
        // Builds a new dropdown under the given anchor on each call and replaces moreMenuWindow.
        // Share, exam, feedback and complaint each open their screen and close the popup, and
        // tapping the frame just closes it. Exam and feedback are hidden when learn status is 0;
        // otherwise exam also follows CourseDetailsActivity.isExam.
        moreMenuWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = View.inflate(mContext, R.layout.popupwindow_college_video_more, null);
        FrameLayout frameMore = contentView.findViewById(R.id.frameMore);
        LinearLayout lineShare = contentView.findViewById(R.id.lineMoreShare);
        LinearLayout lineExam = contentView.findViewById(R.id.lineMoreExam);
        LinearLayout lineFeedback = contentView.findViewById(R.id.lineMoreFeedback);
        LinearLayout lineComplaints = contentView.findViewById(R.id.lineMoreComplaints);

        lineExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StartExamActivity.Companion.open(mContext, courseId, mVideoInfoData.getPaper_id(), mVideoInfoData.getUcm_id());
                moreMenuWindow.dismiss();
            }
        });
        lineComplaints.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintActivity.Companion.open(mContext, courseId);
                moreMenuWindow.dismiss();
            }
        });
        lineFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VideoFeedbackActivity.class)
                        .putExtra("is_feedback", isFeedback())
                        .putExtra("class_id", courseId)
                        .putExtra("teacher_id", mVideoInfoData.getTeache_id()));
                moreMenuWindow.dismiss();
            }
        });
        lineShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareCourseActivity.Companion.open(mContext,
                        mVideoInfoData.getTitle(),
                        cmdId,
                        0.674f,
                        1);
                moreMenuWindow.dismiss();
            }
        });
        frameMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                moreMenuWindow.dismiss();
            }
        });
        if (userCourseLearnStatus != 0) {
            lineFeedback.setVisibility(View.VISIBLE);
            lineExam.setVisibility(CourseDetailsActivity.isExam ? View.VISIBLE : View.GONE);
        } else {
            lineExam.setVisibility(View.GONE);
            lineFeedback.setVisibility(View.GONE);
        }
        moreMenuWindow.setContentView(contentView);
        moreMenuWindow.setOutsideTouchable(true);
        moreMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setIsLaidOutInScreen exists only from Android Q onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            moreMenuWindow.setIsLaidOutInScreen(false);
        }
        moreMenuWindow.showAsDropDown(moreMenu, 0, 0, Gravity.BOTTOM);
    }


    /**
     * Scales the reported video size so its height matches the current frame height, keeping the
     * aspect ratio: a 608 px frame and a 1280 x 720 video give a scale of 608 / 720 ≈ 0.844 and a
     * size of about 1080 x 608.
     */
    @Override
    public void onVideoSizeChanged(int width, int height) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        double frameHeight = (videoFrame.getHeight() * 1.0);
        double videoHeight = (1.0 * height);
        double scale = frameHeight / videoHeight;
        layoutParams.height = (int) (height * scale);
        layoutParams.width = (int) (width * scale);
        videoView.setLayoutParams(layoutParams);
        videoView.requestLayout();
    }

    /**
     * 设置数据源
     *
     * @param path
     */
    public void setDataSource(String path) {
        // Passes a plain path straight to the player; checkHasLocalVideoHas uses the same call for
        // local copies.
        videoView.setDataSource(path);
    }

    /**
     * Runs when playback ends: locks the seek bar, reports study time and shows the full duration.
     * The item is marked finished when playTime is more than duration minus ten seconds, so for a
     * 300000 ms video 295000 ms counts and 280000 ms does not.
     */
    @Override
    public void onCompletion() {
        isSeekSlide = false;
        uploadStudyTime();
        tvCurrentTime.setText(StringTimeFormatScriptKt.stringForTime(videoView.getDuration()));
        // The position of the current item decides whether a next item exists.
        int indexOf = catalogueList.indexOf(videoInfoChildren);
        if (playTime > (videoView.getDuration() - 10000)) {//播放时长大于视频长度10秒说明，视频已经播放完成
            catalogueList.get(indexOf).setStatus(2);
            playingId = -1;
            vpCatalogueAdapter.notifyDataSetChanged();
        }
        MLog.e("fffffjkljkj", "onCompletion");
        // The host is told, the grid is redrawn, the status becomes 2 and the player stops.
        if (userCourseLearnStatus == 1 && isStudyComplete()) {//如果加入学习完成且全部学完了
            if (mEncapsulationVideoPlayInterface != null) {
                mEncapsulationVideoPlayInterface.learningComplete();
            }
            vpRecMenuAdapter.notifyDataSetChanged();
            userCourseLearnStatus = 2;
            resetVideoPlay();
        } else {
            MLog.e("fffffjkljkj", "onCompletion33333333333333");
            // When a next item exists and the status is not 0, the player is reset, the host is
            // asked for the next item and the adapter marks that item as playing.
            if (indexOf < catalogueList.size() - 1 && userCourseLearnStatus != 0) {//播放下一个
                ivVideoStart.setVisibility(VISIBLE);
                resetVideoPlay();
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.getVideoPlayInformation(catalogueList.get(indexOf + 1));//播放下一个
                }
                vpCatalogueAdapter.setPlayingId(catalogueList.get(indexOf + 1).getId());
                vpCatalogueAdapter.notifyDataSetChanged();
                MLog.e("fffffjkljkj", "mexttttt");
            } else {//------------------------取消当前播放状态----------------
                // Last item or status 0. With status 0, a non-zero previewTime and purview 2, the
                // preview notice shows; other status-0 cases show the preview-end panel with an
                // underlined replay link. Any other status shows nothing playing and sends null to
                // the host.
                if (userCourseLearnStatus == 0) {
                    if (previewTime != 0 && videoInfoChildren.getPurview() == 2) {
                        vpTvPerViewTime.setVisibility(VISIBLE);
                    } else {
                        vpLinePreviewTime.setVisibility(View.VISIBLE);
                        reloadVideo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        reloadVideo.getPaint().setAntiAlias(true);//抗锯齿
                    }
                } else {
                    ivVideoStart.setVisibility(View.VISIBLE);
                    notfiyItemUpdateStatus(-1);
                    if (mEncapsulationVideoPlayInterface != null) {
                        mEncapsulationVideoPlayInterface.getVideoPlayInformation(null);//当前没有播放
                    }
                }
                resetVideoPlay();
                MLog.e("fffffjkljkj", "试看试看");
            }
        }
    }

    /**
     * 更新播放时间、进度条和下载列表
     */
    public class VideoTimeHandler extends Handler {
        private WeakReference<TextView> tvCurrentTime = null;
        private WeakReference<SeekBar> vpSeekBar = null;
        private WeakReference<RecyclerView> vpDirRecycer = null;
        /**
         * While true, timer ticks update only the clock text and leave the seek bar alone.
         */
        private boolean isSeekLoading = false;

        public VideoTimeHandler(TextView tvCurrentTime, SeekBar vpSeekBar, RecyclerView vpDirRecycer) {
            this.tvCurrentTime = new WeakReference<>(tvCurrentTime);
            this.vpSeekBar = new WeakReference<>(vpSeekBar);
            this.vpDirRecycer = new WeakReference<>(vpDirRecycer);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            TextView tvCurrentTime = this.tvCurrentTime.get();
            switch (msg.what) {
                case 0:
                    long time = msg.getData().getLong("playTime");
                    SeekBar vpSeekBar = this.vpSeekBar.get();
                    tvCurrentTime.setText(StringTimeFormatScriptKt.stringForTime(time));
                    if (!isSeekLoading) {
                        // Progress is in seconds because setOnRenderingStartListener sets the seek
                        // bar's max to the duration divided by 1000.
                        vpSeekBar.setProgress((int) (time / 1000));
                    }
                    break;
                case 1:
                    isSeekLoading = (boolean) msg.obj;
                    long currentTime = msg.arg1;
                    if (!isSeekLoading) {
                        tvCurrentTime.setText(StringTimeFormatScriptKt.stringForTime(currentTime));
                    }
                    break;
                case 2://更新下载进度
                    if (msg.arg2 != -1) {
                        // The row at arg2 must be laid out, because findViewByPosition returns
                        // only views that are currently on screen.
                        DownloadProView proView = vpDirRecycer.get().getLayoutManager().findViewByPosition(msg.arg2).findViewById(R.id.downloadPro);
                        proView.setSweepAngle(msg.arg1);
                    }
                    break;
                case 3:
                    if (msg.arg1 != -1) {
                        vpDirRecycer.get().getAdapter().notifyItemChanged(msg.arg1);
                    }
                    break;
            }
        }
    }

    /**
     * 视频播放出现问题
     */
    public void loadDataError(String message) {
        // Returns to idle after a load failure: spinner off, start button on, isOncePlay set so
        // the next press requests authorization again, and nothing marked playing. An empty
        // message shows no toast.
        videoLoadingPro.setVisibility(GONE);
        ivVideoStart.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            Util.showTextBToast2(mContext, message);
        }
        isOncePlay = true;
        playingId = -1;
    }


    public void hideBackButtom() {
        videoBack.setVisibility(GONE);
    }

    /**
     * Clearing isShowMore also stops later overlay toggles, lock changes and orientation switches
     * from showing the more button and the note button.
     */
    public void hideMoreButton() {
        isShowMore = false;
        ivVideoMore.setVisibility(GONE);
    }

    public void dismissVideoLoading() {
        videoLoadingPro.setVisibility(GONE);
    }

    /**
     * The player is ready: the preview-end panel is hidden, the cover is hidden for media type 1
     * and shown for type 2, learn status 3 becomes 1, and playback starts.
     */
    @Override
    public void onPrepared() {
        vpLinePreviewTime.setVisibility(View.GONE);
        if (videoInfoChildren.getMedias_type() == 1) {//视频
            vpIvFengmian.setVisibility(View.GONE);
        } else if (videoInfoChildren.getMedias_type() == 2) {//音频
            vpIvFengmian.setVisibility(View.VISIBLE);
        }
        if (userCourseLearnStatus == 3) {
            userCourseLearnStatus = 1;
        }
        videoView.start();
    }

    @Override
    public void onSeekComplete() {
        videoLoadingPro.setVisibility(GONE);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * On release of a drag, restarts the auto-hide countdown and sets playTime from the seek bar's
     * seconds (progress 90 gives 90000 ms). It then sends message 1 with loading false so the
     * clock shows the new time, shows the spinner and seeks; onSeekComplete hides the spinner.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (videoMenuShowTime != null) {
            videoMenuShowTime.start();
        }
        Message uiMessage = Message.obtain();
        uiMessage.obj = false;
        uiMessage.what = 1;
        synchronized (this) {
            playTime = seekBar.getProgress() * 1000;
        }
        uiMessage.arg1 = (int) playTime;
        videoTimeHandler.sendMessage(uiMessage);
        videoLoadingPro.setVisibility(VISIBLE);
        videoView.seekTo(playTime);
    }


    /**
     * Returning true consumes the event before the SeekBar sees it, so dragging works only while
     * isSeekSlide is true.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return !isSeekSlide;
    }

    /**
     * Dispatches by the clicked child's id. Cancel drops the row's media record and redraws the
     * row, cancelling and then pausing any existing download. Pause pauses an existing download,
     * start resumes it through carryOnDownload, and any other id plays the row through
     * itemClickPlay. Every click first hides the preview notice.
     */
    @Override
    public void onItemClick(@NotNull View view, int position) {
        vpTvPerViewTime.setVisibility(GONE);
        int id = view.getId();
        VideoMediaInfoDbBean videoMediaInfoDb = catalogueList.get(position).getVideoMediaInfoDb();
        if (id == R.id.tvDCancel) {//下载取消
            if (videoMediaInfoDb != null) {
                DownloadVideoManager.INSTANCE.cancelDownload(mContext, videoMediaInfoDb);
            }
            catalogueList.get(position).setVideoMediaInfoDb(null);
            vpCatalogueAdapter.notifyItemChanged(position);
            if (videoMediaInfoDb == null) {
                return;
            }
            DownloadVideoManager.INSTANCE.pauseDownload(mContext, videoMediaInfoDb);
        } else if (id != R.id.tvDPause) {//下载开始
            if (id != R.id.tvDStart) {
                itemClickPlay(position);
                return;
            } else if (videoMediaInfoDb == null) {
                return;
            }
        } else {//下载暂停
            if (videoMediaInfoDb == null) {
                return;
            }
            DownloadVideoManager.INSTANCE.pauseDownload(mContext, videoMediaInfoDb);
            return;
        }
        DownloadVideoManager.INSTANCE.carryOnDownload(videoMediaInfoDb, mContext);
    }


    /**
     * 将视频信息赋值给各个控件
     *
     * @param catalogueList     视频播放列表
     * @param videoInfoChildren 当前播放的视频
     * @param videoInfoData     课程信息
     * @param previewTime       试看时间
     * @param vid               视频vid
     */
    public void setVideoPlayUrlData(ArrayList<VideoInfoChildren> catalogueList, VideoInfoChildren videoInfoChildren, VideoInfoData videoInfoData, long previewTime, String vid) {
        // Keeps the caller's list by reference, so status and percent changes made here appear in
        // that list. Learn status comes from the course data and is pushed into the adapter with
        // cmdId as the playing id. getSale_price() must parse as a float, or parseFloat throws.
        // The method ends in the idle state with the start button and top bar visible.
        this.catalogueList = catalogueList;
        this.videoInfoChildren = videoInfoChildren;
        mVideoInfoData = videoInfoData;
        this.previewTime = previewTime;
        this.vid = vid;
        userCourseLearnStatus = videoInfoData.getUser_course_learn_status();
        vpTvTitle.setText(videoInfoData.getTitle());
        Glide.with(this).load(videoInfoData.getImages()).dontAnimate().centerCrop().into(vpIvFengmian);//加载视频封面
        vpCatalogueAdapter.setList(catalogueList);
        vpCatalogueAdapter.setUserCourseLearnStatus(userCourseLearnStatus);
        vpCatalogueAdapter.setPlayingId(cmdId);
        vpCatalogueAdapter.setClassPrice(Float.parseFloat(videoInfoData.getSale_price()));
        vpCatalogueAdapter.notifyDataSetChanged();
        ivVideoStart.setVisibility(View.VISIBLE);
        vpLineTopView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the resume position in seconds and the vid, then hands the url, previewTime and vid
     * to the player. For any learn status other than 0, previewTime is cleared first, so only
     * status 0 passes a non-zero preview time. An empty vid shows a toast instead.
     */
    public void setVideoPlayCheckData(String url, long startPlayTime, String vid) {
        lastPlayTime = startPlayTime;
        this.vid = vid;
        ivVideoStart.setVisibility(GONE);
        if (!TextUtils.isEmpty(this.vid)) {
            if (userCourseLearnStatus != 0) {
                previewTime = 0;
            }
            videoView.setDataSource(url, previewTime, this.vid);
        } else {
            Util.showTextBToast2(mContext, "暂无课程");
        }
    }

    /**
     * First frame rendered. Resets the counters, updates the title, sets seek permission and shows
     * the preview notice when it applies. It also marks cmdId as playing, stamps the study start,
     * sets the seek bar range, may seek to lastPlayTime and starts the timer.
     */
    @Override
    public void setOnRenderingStartListener() {
        isSeekSlide = true;
        uploadStudyTime = 0;
        if (videoInfoChildren.getMedias_type() == 1) {
            MLog.i("播放的是->视频");
        } else if (videoInfoChildren.getMedias_type() == 2) {
            MLog.i("播放的是->音频");
        }
        vpTvTitle.setText(videoInfoChildren.getTitle());
        // Seeking is allowed when video_progress_open is "1" or the item is finished (status 2),
        // and blocked otherwise.
        isSeekSlide = !"1".equals(videoInfoChildren.getVideo_progress_open()) && videoInfoChildren.getStatus() != 2 ? false : true;//true可以拖动进度

        // The preview notice appears only for status 0, a non-zero previewTime and purview 2; the
        // previewTime value is put into the text, and the span colors its last four characters.
        if (userCourseLearnStatus == 0 && previewTime != 0 && videoInfoChildren.getPurview() == 2) {
            vpTvPerViewTime.setVisibility(View.VISIBLE);
            String perText = "试看" + previewTime + "秒，观看完整版请 加入学习";
            SpannableString spannableString = new SpannableString(perText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#96FF00"));
            int length = perText.length();
            spannableString.setSpan(foregroundColorSpan, length - 4, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vpTvPerViewTime.setText(spannableString);
        }
        notfiyItemUpdateStatus(cmdId);
        synchronized (this) {
            playTime = 0;
        }
        // Epoch seconds; uploadStudyTime sends this as the start of the session.
        startStudyTime = System.currentTimeMillis() / 1000;
        videoLoadingPro.setVisibility(GONE);
        if (isShowMore) {
            ivVideoMore.setVisibility(GONE);
        }
        vpLineTopView.setBackgroundColor(Color.TRANSPARENT);
        ivVideoStart.setVisibility(GONE);
        ivPlay.setImageResource(R.drawable.college_video_pause);// 显示暂停图标
        playTimeTotal = videoView.getDuration();
        // The seek bar works in whole seconds, so a 125400 ms video gives a max of 125.
        vpSeekBar.setMax((int) (playTimeTotal / 1000));
        tvTotalVideoTime.setText(StringTimeFormatScriptKt.stringForTime(playTimeTotal));
        isOncePlay = false;
        isVideoPlay = true;
        // Resumes at lastPlayTime (in seconds) when it is non-zero and shorter than the video, so
        // 40 within a 125-second video seeks to 40000 ms. It also seeks when the status is not 0
        // and the item is unfinished; with lastPlayTime 0 that is a seek to 0.
        if ((lastPlayTime != 0 && lastPlayTime < playTimeTotal / 1000)
                || (userCourseLearnStatus != 0 && videoInfoChildren.getStatus() != 2)) {
            synchronized (this) {
                playTime = lastPlayTime * 1000;
            }
            vpSeekBar.setProgress((int) (playTime / 1000));
            MLog.i("播放进度->seek=" + playTime);
            videoView.seekTo(playTime);
        }
        videoPlayTiming();
    }

    /**
     * 视频播放的过程中突然暂停会出现加载，重新开始播放的时候会取消加载
     */
    @Override
    public void onLoadingBegin() {
        // Buffering pauses the player and the timer so that stalled time is not counted into
        // playTime, and shows the spinner; onLoadingEnd reverses each of these steps.
        videoView.pause();
        if (timer != null) {
            timer.cancel();
        }
        isVideoPlay = false;
        videoLoadingPro.setVisibility(VISIBLE);
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {

    }

    /**
     * Restarts the player and a fresh timer, sets isVideoPlay and hides the spinner.
     */
    @Override
    public void onLoadingEnd() {
        videoView.start();
        videoPlayTiming();
        isVideoPlay = true;
        videoLoadingPro.setVisibility(GONE);
    }

    /**
     * 加载中的时候显示
     */
    public void setVideoLoadingPro(int cmdId, int courseId) {
        // Shows the spinner and adopts the new ids; through setAllId this also selects
        // videoInfoChildren from the catalogue.
        videoLoadingPro.setVisibility(VISIBLE);
        setAllId(cmdId, courseId);
    }

    /**
     * 重置播放器的参数
     */
    public void setVideoViewReset() {
        // Pauses, stops and resets the player and stops the timer, without touching the controls,
        // playTime or isOncePlay.
        videoView.pause();
        videoView.stop();
        videoView.reset();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 刷新listView
     */
    public void updateList(int cmdId) {
        // Keeps the current courseId, switches to cmdId and marks that row as playing.
        setVideoLoadingPro(cmdId, this.courseId);//加载视频
        vpCatalogueAdapter.setPlayingId(cmdId);
        vpCatalogueAdapter.notifyDataSetChanged();
    }

    /**
     * 记录当前视频的观看百分比
     */
    public void repreItemViewPercent() {
        // Saves how far the current item got before switching away. For unfinished items, percent
        // is playTime in seconds over getTime_length(), so 90000 ms of a length of 300 gives 30.
        // The stored percent only grows, the status becomes 1 and the catalogue then shows nothing
        // playing. Finished items (status 2) are left unchanged, and a null item returns at once.
        if (videoInfoChildren == null) {
            return;
        }
        MLog.e("percent88", "repreItemViewPercent");
        MLog.e("percent88", "videoInfoChildren.getStatus()" + videoInfoChildren.getStatus());
        if (videoInfoChildren.getStatus() != 2) {
            int percent = (int) (playTime / 1000.0 / videoInfoChildren.getTime_length() * 100.0);
            MLog.e("percent88", "进度==" + percent);
            MLog.e("percent88", "playTime==" + playTime);
            MLog.e("percent88", "time_Leng==" + videoInfoChildren.getTime_length());
            if (videoInfoChildren.getPercent() < percent) {
                videoInfoChildren.setPercent(percent);
            }
            videoInfoChildren.setStatus(1);
            playingId = -1;
            vpCatalogueAdapter.setPlayingId(playingId);
            vpCatalogueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Relays each count from the download manager to the listener set through
     * setDownloadVideoManagerWaitDownloadNumListener, if any.
     */
    @Override
    public void getWaitDownloadNum(int downloadNum) {
        if (onWaitDownloadNumListener != null) {
            onWaitDownloadNumListener.getWaitDownloadNum(downloadNum);
        }
    }

    @Override
    public void startRequest() {

    }

    @Override
    public void success(@NotNull String message, @NotNull Object response) {

    }

    @Override
    public void failure(@NotNull String tag, @NotNull Throwable msg) {

    }

    @Override
    public void endRequest() {

    }

    /**
     * A local copy exists, so it is played directly by path with no play-auth request.
     */
    @Override
    public void checkHasLocalVideoHas(@NonNull String videoUrl) {
        MLog.e("fffffjkljkj", "videoView---LocalVideoHas----");
        videoView.setDataSource(videoUrl);
    }

    /**
     * No local copy, so the host is asked for playback information about the chosen item.
     */
    @Override
    public void checkHasLocalVideoNot() {
        MLog.e("fffffjkljkj", "videoView---chVideoNot");
        itemVideoPlay();
    }

    @Override
    public void initRecMenuListSuccess(@NotNull ArrayList<VpRecMenuBean> vpRecMenuList) {

    }

    @Override
    public void onInfo(@Nullable InfoBean infoBean) {
        MLog.e(CourseVideoPlayView.class.getName() + "->onInfo：" + infoBean.getExtraMsg());
    }

    /**
     * Any player error returns to idle: spinner off, start button on, player reset, playTime
     * zeroed under the same lock the timer uses, and a failure toast.
     */
    @Override
    public void onError(@Nullable ErrorInfo errorInfo) {
        MLog.e(CourseVideoPlayView.class.getName() + "->视频播放错误：" + errorInfo.getMsg().toString());
        videoLoadingPro.setVisibility(GONE);
        ivVideoStart.setVisibility(View.VISIBLE);
        resetVideoPlay();
        synchronized (this) {
            playTime = 0;
        }
        Util.showTextBToast2(mContext, "视频加载失败");
    }

    /**
     * State 3 only syncs the icons when the start button is still showing; every other state is
     * only logged.
     */
    @Override
    public void onStateChanged(int stateCode) {
        MLog.e(CourseVideoPlayView.class.getName() + "->state：" + stateCode);
        if (stateCode == 3 && ivVideoStart.getVisibility() == VISIBLE) {//状态3:播放中
            ivVideoStart.setVisibility(GONE);
            ivPlay.setImageResource(R.drawable.college_video_pause);// 显示暂停图标
        }
    }

    /**
     * Uses the start button's visibility as the paused flag, so it follows whichever code last
     * showed or hid that button.
     */
    public boolean isPause() {
        return ivVideoStart.getVisibility() == View.VISIBLE;
    }

    /**
     * Whole seconds played plus one: 59500 ms gives 60, and 0 gives 1. The int cast truncates
     * before the value widens back to long.
     */
    public long getLearnTime() {
        return (int) (playTime / 1000 + 1);
    }

    // 暂停视频播放
    public void pause() {
        // Does nothing unless isVideoPlay is set, so a call while already paused changes nothing.
        if (isVideoPlay) {
            videoPause();
        }
    }

    // 释放播放器和计时器
    public void release() {
        // Closes the portrait menu if it is open, releases the player and stops the timer.
        if (moreMenuWindow != null && moreMenuWindow.isShowing()) {
            moreMenuWindow.dismiss();
        }
        videoView.release();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    // 清空视图
    public void clearView() {
        // Closes the landscape side menu and the portrait dropdown if either is showing; playback
        // is left as it is.
        if (vpLineMenu != null && vpLineMenu.getVisibility() == View.VISIBLE) {
            vpLineMenu.setVisibility(View.GONE);
        }
        if (moreMenuWindow != null && moreMenuWindow.isShowing()) {
            moreMenuWindow.dismiss();
        }
    }

    public void setVideoInfoChildren(VideoInfoChildren videoInfoChildren) {
        this.videoInfoChildren = videoInfoChildren;
    }

    public void setEncapsulationVideoPlayInterface(EncapsulationVideoPlayInterface mEncapsulationVideoPlayInterface) {
        this.mEncapsulationVideoPlayInterface = mEncapsulationVideoPlayInterface;
    }

    //上传学习时长
    public void uploadStudyTime() {
        // Skips when no session has started, that is, when both times are 0. Otherwise it stamps
        // endStudyTime in epoch seconds and sends the ucm id, courseId, cmdId, start, end and
        // played seconds plus one to the host, provided the host and course data are set. After
        // the first upload endStudyTime stays non-zero, so later calls send again.
        if (startStudyTime != 0 || endStudyTime != 0) {
            endStudyTime = System.currentTimeMillis() / 1000;
            if (mEncapsulationVideoPlayInterface != null && mVideoInfoData != null) {
                mEncapsulationVideoPlayInterface.getSubmitPlayLog(mVideoInfoData.getUcm_id(), courseId, cmdId, startStudyTime, endStudyTime, (int) (playTime / 1000 + 1));
            }
        }
    }

    public void setDownloadVideoManagerStatusListener(DownloadVideoManager.OnDownloadState videoManagerStatusListener) {
        this.videoManagerStatusListener = videoManagerStatusListener;
    }

    public void setDownloadVideoManagerWaitDownloadNumListener(DownloadVideoManager.OnWaitDownloadNum onWaitDownloadNumListener) {
        this.onWaitDownloadNumListener = onWaitDownloadNumListener;
    }

    /**
     * Also pushes the status into the catalogue adapter and redraws it, so row locks follow the
     * new status.
     */
    public void setUserCourseLearnStatus(int userCourseLearnStatus) {
        this.userCourseLearnStatus = userCourseLearnStatus;
        if (vpCatalogueAdapter != null) {
            vpCatalogueAdapter.setUserCourseLearnStatus(userCourseLearnStatus);
            vpCatalogueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list that the grid click handler reads titles from, so the handler and the
     * adapter stay on the same list.
     */
    public void setRecMenuList(ArrayList<VpRecMenuBean> vpRecMenuList) {
        this.vpRecMenuList = vpRecMenuList;
        vpRecMenuAdapter.setList(vpRecMenuList);
    }

    public VideoInfoChildren getVideoInfoChildren() {
        return videoInfoChildren;
    }

    /**
     * Fills the whole screen and shows the back button; when the overlay is up it also shows the
     * title, the lock and, where allowed, the note button. It hides the full-screen toggle
     * together with its parent and closes the portrait dropdown.
     */
    public void setHorizontalScreen() {
        videoBack.setVisibility(View.VISIBLE);
        videoConfigurationChanged(Util.getScreenWidth(mContext), Util.getScreenHeight(mContext));
        if (isShowVideoMenu) {
            vpTvTitle.setVisibility(View.VISIBLE);
            vpLock.setVisibility(View.VISIBLE);
            if (userCourseLearnStatus != 0 && isShowMore) {
                vpTakeNote.setVisibility(View.VISIBLE);
            }
        }
        vpIvVideoSize.setVisibility(View.INVISIBLE);
        ((View) vpIvVideoSize.getParent()).setVisibility(View.INVISIBLE);   // its 全屏 word with it
        if (moreMenuWindow != null && moreMenuWindow.isShowing()) {
            moreMenuWindow.dismiss();
        }
    }

    /**
     * The width is the screen width minus videoRvWidth, at the given height. Unless locked, it
     * closes the side menu and the landscape speed view, and when the overlay is up it hides the
     * title, lock and note button.
     */
    public void setVerticalScreen(int videoRvWidth, int height) {
        videoBack.setVisibility(View.VISIBLE);
        videoConfigurationChanged(Util.getScreenWidth(mContext) - videoRvWidth, height);
        vpIvVideoSize.setVisibility(View.VISIBLE);
        ((View) vpIvVideoSize.getParent()).setVisibility(View.VISIBLE);   // its 全屏 word with it
        if (!isLock) {
            if (vpLineMenu.getVisibility() == VISIBLE) {
                vpLineMenu.setVisibility(View.GONE);
            }
            if (isShowVideoMenu) {
                vpTvTitle.setVisibility(View.INVISIBLE);
                vpLock.setVisibility(View.GONE);
                vpTakeNote.setVisibility(View.GONE);
            }
            laVideoLandSpeed.setVisibility(View.GONE);
        }
    }

    /**
     * Stores both ids, marks cmdId as playing and selects the catalogue item with that id as
     * videoInfoChildren; with no match the previous item stays, and with duplicate ids the last
     * match wins.
     */
    public void setAllId(int cmdId, int courseId) {
        this.cmdId = cmdId;
        this.courseId = courseId;
        playingId = cmdId;
        if (catalogueList != null) {
            for (VideoInfoChildren info : catalogueList) {
                if (info.getId() == cmdId) {
                    videoInfoChildren = info;
                }
            }
        }
    }

}
