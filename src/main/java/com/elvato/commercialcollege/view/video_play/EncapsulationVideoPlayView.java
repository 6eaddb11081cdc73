/*
 * Builds a self-contained course player: a VideoPlayView wrapped in overlay controls, a chapter
 * catalogue list, a grid of side-menu actions and download controls. The host supplies data in two
 * steps: setVideoPlayUrlData gives the catalogue, the course bean and the preview length, and
 * setVideoPlayCheckData gives the play credential, the resume point and the vid. The host
 * interface handles credential requests, progress reports and navigation. Player callbacks drive
 * the state: rendering start resets the counters, seeks and starts a one-second Timer that
 * accumulates playTime and posts to VideoTimeHandler, and completion marks chapters finished and
 * reports study time. The shared flags isOncePlay, isVideoPlay, isShowVideoMenu and isLock decide
 * what each click does.
 */
package com.elvato.commercialcollege.view.video_play;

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
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.dialog.VideoPlaySpeedDialog;
import com.example.commonlib.widget.custom.VideoLandscapeSpeedView;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.activity.CollegeVideoPlayActivity;
import com.elvato.commercialcollege.activity.ComplaintActivity;
import com.elvato.commercialcollege.activity.ShareCourseActivity;
import com.elvato.commercialcollege.activity.StartExamActivity;
import com.elvato.commercialcollege.activity.VideoFeedbackActivity;
import com.elvato.commercialcollege.adapter.VPCatalogueAdapter;
import com.elvato.commercialcollege.adapter.VpRecMenuAdapter;
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter;
import com.elvato.commercialcollege.bean.EncapsulationPlayBean;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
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
 * One class acts as the player callback, the seek bar listener, the catalogue item listener, the
 * seek bar touch gate and the presenter's view, so every event lands on the same fields.
 */
public class EncapsulationVideoPlayView extends FrameLayout implements OnVideoPlayer, SeekBar.OnSeekBarChangeListener,
        BaseRecyclerAdapter.OnItemClickListener, View.OnTouchListener, VideoPlayerContact.view {

    private ImageView ivPlay;
    private ImageView ivVideoMore;
    private ImageView ivVideoStart;
    private VideoLandscapeSpeedView laVideoLandSpeed;
    private TextView reloadVideo;
    private TextView tvCurrentTime;
    private TextView tvJoinVpStudy;
    private TextView tvTotalVideoTime;
    private View vSplitLine1;
    private View vSplitLine2;
    private ImageView videoBack;
    private FrameLayout videoFrame;
    private ProgressBar videoLoadingPro;
    private TextView videoSpeed;
    private VideoPlayView videoView;
    private View vpBlankView;
    private RecyclerView vpDirRecycer;
    private ImageView vpIvFengmian;
    private ImageView vpIvSelectAll;
    private ImageView vpIvVideoSize;
    private LinearLayout vpLineBottomView;
    private LinearLayout vpLineDownload;
    private LinearLayout vpLineDownloadAll;
    private LinearLayout vpLineMenu;
    private LinearLayout vpLinePreviewTime;
    private LinearLayout vpLineTopView;
    private ImageView vpLock;
    private TextView vpNowDownload;
    private RecyclerView vpRecMenu;
    private SeekBar vpSeekBar;
    private ImageView vpTakeNote;
    private TextView vpTvCancelDownload;
    private TextView vpTvPerViewTime;
    private TextView vpTvTitle;

    private Context mContext;
    /**
     * Filled by unwrapping the construction context. It stays empty when no AppCompatActivity is
     * found, and the download and speed-dialog handlers check for that before use.
     */
    private WeakReference<AppCompatActivity> activityWeakReference = null;
    private PopupWindow moreMenuWindow = null;
    /**
     * An empty vid makes reloadVideo and setVideoPlayCheckData show the no-course toast instead of
     * playing.
     */
    private String vid = "";//视频Id
    private String vidPlayAuto = "";

    private EncapsulationVideoPlayInterface mEncapsulationVideoPlayInterface;

    private long startStudyTime = 0;//开始学习时间
    private long endStudyTime = 0;//结束学习时间
    private long studyTime = 0;//学习时长
    /**
     * Resume point in seconds. setOnRenderingStartListener multiplies it by 1000 before seeking.
     */
    private long lastPlayTime = 0;//上次播放进度时间（秒）
    private long playTimeTotal = 0;//视频总时长
    /**
     * Preview limit in seconds. setVideoPlayCheckData forces it to 0 whenever the learn status is
     * not 0, so the player gets no preview cap.
     */
    private long previewTime = 0;//预览时长(秒)
    /**
     * Follows the status codes noted in setVideoPlayUrlData. onPrepared turns 3 into 1, and
     * onCompletion sets 2 after the last required chapter.
     */
    private int userCourseLearnStatus = -1;//学习状态，-1为未设置
    private boolean isVideoPlay = false;//视频是否播放
    /**
     * While true, a play tap asks the host for a new play credential instead of resuming.
     * resetVideoPlay and loadDataError set it back to true, and reloadVideo and the first rendered
     * frame clear it.
     */
    private boolean isOncePlay = true;//是否第一次播放
    /**
     * Each videoPlayTiming call replaces this Timer. Pausing, resetting and switching chapters
     * cancel it, so at most one task keeps ticking.
     */
    private Timer timer = null;//用来记录视频播放时长
    /**
     * Written by the Timer thread and by main-thread handlers such as seek, reset and error. That
     * is why it is volatile and why the writes are wrapped in synchronized blocks on this view.
     */
    private volatile long playTime = 0;//用于累加视频播放时长计时，单位毫秒（播完需要重置置为0）
    private boolean isLock = false;//是否锁屏
    /**
     * Tracks whether the tap-to-show overlays are up. controlVideoMenu toggles it and the
     * countdown's onFinish clears it.
     */
    private boolean isShowVideoMenu = false;//是否显示视频控制栏
    /**
     * A 4-second countdown created in initView. Its onFinish hides the overlays again.
     */
    private CountDownTimer videoMenuShowTime = null;//视频菜单栏显示时长

    private VPCatalogueAdapter vpCatalogueAdapter;
    /**
     * Current chapter. onPrepared, rendering start and every timer tick dereference it, so it must
     * be set before playback begins.
     */
    private VideoInfoChildren videoInfoChildren = null;//单前目录类
    /**
     * setVideoPlayUrlData replaces this list and hands the same instance to the adapter, so
     * positions in item clicks index this list directly.
     */
    private ArrayList<VideoInfoChildren> catalogueList = new ArrayList<>();

    private VpRecMenuAdapter vpRecMenuAdapter;
    private ArrayList<VpRecMenuBean> vpRecMenuList = new ArrayList<>();

    private VideoTimeHandler videoTimeHandler;//播放时长修改
    /**
     * Id of the current chapter. itemClickPlay keeps it equal to videoInfoChildren.getId(), and it
     * is sent with credential requests and play logs.
     */
    private int cmdId = -1;//视频播放id
    private int courseId = -1;//课程id

    /**
     * The current speed multiplier. Each timer tick adds playSpeed × 1000 ms, so playTime follows
     * media time rather than wall time.
     */
    private float playSpeed = 1.0f;//1.0x
    private EncapsulationPlayBean encapsulationPlayBean;//课程详情数据
    /**
     * Screen size is read once at construction. The orientation switches reuse these values,
     * swapped for landscape.
     */
    private int width;
    private int height;
    /**
     * Read by onTouch. When false, the seek bar swallows every touch, so the user cannot drag the
     * progress.
     */
    private boolean isSeekSlide = false;

    /**
     * Milliseconds counted since the last watch-percentage report. Each timer tick adds 1000.
     */
    private long uploadStudyTime = 0;//单位ms
    /**
     * Gates the more button and the note button in every overlay path.
     */
    private boolean isShowMore = false;
    private VideoPlayerPresenter mVideoPlayerPresenter;
    /**
     * Static, so the catalogue adapter can highlight the playing row without a reference to this
     * view. A value of -1 means no row is highlighted.
     */
    public static int playingId = -1;//正在播放的目录Id

    /**
     * Every call into the host interface checks for null first, so playback works without a host,
     * just without auth requests or reports.
     */
    public void setEncapsulationVideoPlayInterface(EncapsulationVideoPlayInterface encapsulationVideoPlayInterface) {
        mEncapsulationVideoPlayInterface = encapsulationVideoPlayInterface;
    }

    public void setDataSource(String vid) {
        videoView.setDataSource(vid);
    }

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setVideoInfoChildren(VideoInfoChildren videoInfoChildren) {
        this.videoInfoChildren = videoInfoChildren;
    }

    public VideoInfoChildren getVideoInfoChildren() {
        return videoInfoChildren;
    }

    public EncapsulationVideoPlayView(@NonNull Context context) {
        this(context, null);
    }

    public EncapsulationVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: findView must fill the view fields before initView wires adapters and
     * listeners to them, and initClick attaches click handlers last.
     */
    public EncapsulationVideoPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        activityWeakReference = new WeakReference<>(getActivityFromView(mContext));
        mVideoPlayerPresenter = new VideoPlayerPresenter(mContext, this);
        findView(context, attrs);
        initView();
        initClick();
    }

    //绑定布局控件
    private void findView(Context context, AttributeSet attrs) {
        // attachToRoot is true, so rootView is this FrameLayout and every lookup searches the
        // inflated children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.include_video_player_layout, this, true);
        videoFrame = rootView.findViewById(R.id.videoFrame);
        videoView = rootView.findViewById(R.id.videoView);
        vpIvFengmian = rootView.findViewById(R.id.vpIvFengmian);
        vpLinePreviewTime = rootView.findViewById(R.id.vpLinePreviewTime);
        tvJoinVpStudy = rootView.findViewById(R.id.tvJoinVpStudy);
        reloadVideo = rootView.findViewById(R.id.reloadVideo);
        vpLineTopView = rootView.findViewById(R.id.vpLineTopView);
        videoBack = rootView.findViewById(R.id.videoBack);
        vpTvTitle = rootView.findViewById(R.id.vpTvTitle);
        ivVideoMore = rootView.findViewById(R.id.ivVideoMore);
        vpLineBottomView = rootView.findViewById(R.id.vpLineBottomView);
        vpTvPerViewTime = rootView.findViewById(R.id.vpTvPerViewTime);
        ivPlay = rootView.findViewById(R.id.ivPlay);
        tvCurrentTime = rootView.findViewById(R.id.tvCurrentTime);
        vpSeekBar = rootView.findViewById(R.id.vpSeekBar);
        tvTotalVideoTime = rootView.findViewById(R.id.tvTotalVideoTime);
        videoSpeed = rootView.findViewById(R.id.videoSpeed);
        vpIvVideoSize = rootView.findViewById(R.id.vpIvVideoSize);
        vpLock = rootView.findViewById(R.id.vpLock);
        vpTakeNote = rootView.findViewById(R.id.vpTakeNote);
        ivVideoStart = rootView.findViewById(R.id.ivVideoStart);
        vpLineMenu = rootView.findViewById(R.id.vpLineMenu);
        vpBlankView = rootView.findViewById(R.id.vpBlankView);
        vpRecMenu = rootView.findViewById(R.id.vpRecMenu);
        vSplitLine1 = rootView.findViewById(R.id.vSplitLine1);
        vpDirRecycer = rootView.findViewById(R.id.vpDirRecycer);
        vSplitLine2 = rootView.findViewById(R.id.vSplitLine2);
        vpLineDownload = rootView.findViewById(R.id.vpLineDownload);
        vpLineDownloadAll = rootView.findViewById(R.id.vpLineDownloadAll);
        vpIvSelectAll = rootView.findViewById(R.id.vpIvSelectAll);
        vpTvCancelDownload = rootView.findViewById(R.id.vpTvCancelDownload);
        vpNowDownload = rootView.findViewById(R.id.vpNowDownload);
        laVideoLandSpeed = rootView.findViewById(R.id.laVideoLandSpeed);
        videoLoadingPro = rootView.findViewById(R.id.videoLoadingPro);
        // The more button starts hidden, and the speed label is INVISIBLE so it keeps its space in
        // the bottom bar.
        ivVideoMore.setVisibility(View.GONE);
        videoSpeed.setVisibility(View.INVISIBLE);
        width = Util.getScreenWidth(mContext);
        height = Util.getScreenHeight(mContext);
    }

    private void initClick() {
        ivVideoMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In landscape the side menu panel opens inside the player. In portrait a popup
                // window is shown under the more button instead.
                int screenNum = getResources().getConfiguration().orientation;
                MLog.i("screenNum=" + screenNum);
                if (screenNum == Configuration.ORIENTATION_LANDSCAPE) {
                    //全屏
                    vpLineMenu.setVisibility(View.VISIBLE);
                } else {
                    initMoreMenuWindow();
                }
            }
        });

        tvJoinVpStudy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.addStudyCheck(courseId, 0);
                }
            }
        });

        reloadVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts while a fresh credential is needed. reloadVideo clears isOncePlay, so
                // repeated taps are ignored until a reset sets it again.
                if (isOncePlay) {
                    reloadVideo();
                }
            }
        });
        vpNowDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // encapsulationPlayBean must already be set by setVideoPlayUrlData. The whole
                // catalogue is passed along with the course metadata.
                if (activityWeakReference.get() != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("courseId", courseId);
                    map.put("classTitle", encapsulationPlayBean.getTitle());
                    map.put("thumbImg", encapsulationPlayBean.getThumb());
                    map.put("teacherImg", encapsulationPlayBean.getTeache_header());
                    map.put("teacherName", encapsulationPlayBean.getTeache_username());
                    DownloadVideoManager.INSTANCE.startDownload(activityWeakReference.get(), map, catalogueList);
                }
            }
        });

        vpTvCancelDownload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                vSplitLine1.setVisibility(View.VISIBLE);
                vSplitLine2.setVisibility(View.GONE);
                vpRecMenu.setVisibility(View.VISIBLE);
                vpLineDownload.setVisibility(View.GONE);
                vpIvSelectAll.setImageResource(R.drawable.college_check_un_download);
                vpCatalogueAdapter.setShowDownload(false);
                VPCatalogueAdapter.Companion.setShowAllDownload(false);
                vpCatalogueAdapter.notifyDataSetChanged();
            }
        });
        vpLineDownloadAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部下载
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
                // Pauses only the player. isVideoPlay, the play icon and the timer are left as
                // they are, unlike videoPause.
                ToastUtil.toast("写笔记");
                if (isVideoPlay) {
                    videoView.pause();
                }
            }
        });

        //空白处点击
        vpBlankView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                vpLineMenu.setVisibility(View.GONE);
            }
        });

        // Tapping either the video surface or the cover image toggles the overlays.
        videoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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
                oncePlayVideo();
            }
        });


        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVideoPlay) {
                    videoPause();
                } else {
                    oncePlayVideo();
                }
            }
        });

        vpLock.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides the top bar, the note button and the bottom bar, but keeps the
                // lock icon so the user can unlock again.
                if (!isLock) {
                    //锁屏
                    vpLock.setImageResource(R.drawable.college_video_lock);
                    vpLineTopView.setVisibility(View.GONE);
                    vpTakeNote.setVisibility(View.GONE);
                    vpLineBottomView.setVisibility(View.GONE);
                    isLock = true;
                } else {
                    //解锁
                    vpLock.setImageResource(R.drawable.college_video_unlock);
                    vpLineTopView.setVisibility(View.VISIBLE);
                    // The note button only comes back when learning has started and the more
                    // option is enabled.
                    if (userCourseLearnStatus != 0 && isShowMore) {//课程未开始学习询问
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
                int screenNum = getResources().getConfiguration().orientation;
                // 2 equals Configuration.ORIENTATION_LANDSCAPE. Landscape uses the inline speed
                // panel and portrait a dialog seeded with the current speed. Both callbacks apply
                // the speed to the player and relabel the button, showing the default label at
                // 1.0.
                if (screenNum == 2) {
                    //全屏
                    laVideoLandSpeed.setVisibility(View.VISIBLE);
                    laVideoLandSpeed.setVideoPlaySpeed(new VideoLandscapeSpeedView.VideoPlayLandscapeSpeed() {
                        @Override
                        public void getVideoPlayLandscapeSpeed(float speed) {
                            playSpeed = speed;//1.0x
                            videoView.setVideoSpeed(playSpeed);
                            videoSpeed.setText(playSpeed == 1.0f ? "倍速" : playSpeed + "X");
                        }
                    });
                } else {//竖屏
                    if (activityWeakReference.get() != null) {
                        VideoPlaySpeedDialog.getInstance(
                                activityWeakReference.get().getSupportFragmentManager(), playSpeed)
                                .setVideoPlaySpeed(new VideoPlaySpeedDialog.VideoPlaySpeed() {
                                    @Override
                                    public void getVideoPlaySpeed(float speed) {
                                        playSpeed = speed;//1.0x
                                        videoView.setVideoSpeed(playSpeed);
                                        videoSpeed.setText(playSpeed == 1.0f ? "倍速" : playSpeed + "X");
                                    }
                                });
                    }
                }
            }
        });
    }

    //初始化更多菜单
    private void initMoreMenuWindow() {
        // A new popup is built on every tap. It is stored in moreMenuWindow so that
        // setHorizontalScreen can dismiss it when the screen rotates.
        PopupWindow moreWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreMenuWindow = moreWindow;
        View moreView = View.inflate(mContext, R.layout.popupwindow_college_video_more, null);
        FrameLayout frameMore = moreView.findViewById(R.id.frameMore);
        LinearLayout lineShare = moreView.findViewById(R.id.lineMoreShare);
        LinearLayout lineExam = moreView.findViewById(R.id.lineMoreExam);
        LinearLayout lineFeedback = moreView.findViewById(R.id.lineMoreFeedback);
        LinearLayout lineComplaints = moreView.findViewById(R.id.lineMoreComplaints);

        lineExam.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs encapsulationPlayBean for the paper and course-membership ids, so
                // setVideoPlayUrlData must have run.
                StartExamActivity.Companion.open(mContext, courseId, encapsulationPlayBean.getPaper_id(), encapsulationPlayBean.getUcm_id());
                moreWindow.dismiss();
            }
        });
        lineComplaints.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintActivity.Companion.open(mContext, courseId);
                moreWindow.dismiss();
            }
        });
        lineFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, VideoFeedbackActivity.class)
                        .putExtra("is_feedback", isFeedback())
                        .putExtra("class_id", courseId)//课程ID
                        .putExtra("teacher_id", encapsulationPlayBean.getTeache_id()));//老师Id
                moreWindow.dismiss();
            }
        });

        lineShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the course title, the current chapter id and two fixed arguments to the
                // share screen.
                ShareCourseActivity.Companion.open(mContext, encapsulationPlayBean.getTitle(),
                        cmdId, 0.674f, 1);

                moreWindow.dismiss();
            }
        });

        // A tap on the popup's outer frame also dismisses it.
        frameMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moreWindow.dismiss();
            }
        });

        // Before learning starts (status 0), feedback and exam are hidden. Otherwise exam
        // visibility follows the activity's isExam flag.
        if (userCourseLearnStatus == 0) {
            lineFeedback.setVisibility(View.GONE);
            lineExam.setVisibility(View.GONE);
        } else {
            lineFeedback.setVisibility(View.VISIBLE);
            lineExam.setVisibility(CollegeVideoPlayActivity.Companion.isExam() ? View.VISIBLE : View.GONE);
        }

        moreWindow.setContentView(moreView);
        moreWindow.setOutsideTouchable(true);
        // A background drawable is set so that setOutsideTouchable takes effect on older Android
        // versions.
        moreWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On Android 10 and later, the popup is told not to lay itself out in full screen
        // coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            moreWindow.setIsLaidOutInScreen(false);
        }
        moreWindow.showAsDropDown(ivVideoMore, 0, 0, Gravity.BOTTOM);
    }


    /**
     * Toggles the overlays. Showing them starts the 4-second countdown, and hiding them cancels
     * it. For example, a landscape tap with the lock off shows the lock icon, the top and bottom
     * bars and, when allowed, the note and more buttons. If nothing else happens, onFinish hides
     * them four seconds later and clears isShowVideoMenu.
     */
    private void controlVideoMenu() {
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isShowVideoMenu) {
                videoMenuShowTime.start();
                vpLock.setVisibility(VISIBLE);

                // While locked, only the lock icon appears, so the user can still unlock.
                if (!isLock) {
                    //开始学习判断，课程未开始学习
                    if (userCourseLearnStatus != 0 && isShowMore) {
                        vpTakeNote.setVisibility(VISIBLE);
                    }
                    vpLineTopView.setVisibility(VISIBLE);
                    vpLineBottomView.setVisibility(VISIBLE);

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
                // Portrait gives the top bar a gradient background while it is visible, and makes
                // it transparent again when it hides.
                vpLineTopView.setBackgroundResource(R.drawable.shape_video_class_top_gradient);
                if (isShowMore) {
                    ivVideoMore.setVisibility(View.VISIBLE);
                }
                vpLineBottomView.setVisibility(VISIBLE);
                if (vpLineTopView.getVisibility() == GONE) {
                    vpLineTopView.setVisibility(VISIBLE);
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
                // INVISIBLE rather than GONE keeps the title row's height, so the bar does not
                // shift.
                if (vpTvTitle.getVisibility() == View.VISIBLE) {
                    vpTvTitle.setVisibility(View.INVISIBLE);
                }
                isShowVideoMenu = false;
            }
        }
    }

    /**
     * Walks down the ContextWrapper chain until it reaches an AppCompatActivity. A context with no
     * activity in its chain, such as the application context, yields null.
     */
    private AppCompatActivity getActivityFromView(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Cancels any earlier timer first so only one task counts. The new task fires every 1000 ms
     * after a 1000 ms delay on the Timer's background thread. Each tick below the duration adds
     * scaled play time, reports progress every ten seconds, and posts the value to the handler for
     * display.
     */
    private void videoPlayTiming() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Counting stops once playTime reaches the reported duration, even though the
                // timer keeps firing.
                if (playTime < videoView.getDuration()) {
                    synchronized (EncapsulationVideoPlayView.this) {
                        // Example: at 1.25× speed each tick adds 1250 ms, so 8 ticks advance
                        // playTime by 10 s of media.
                        playTime += playSpeed * 1000;//单位毫秒
                    }
                    uploadStudyTime += 1000;//ms
                    // The integer division is 1 once ten 1000 ms ticks have built up. The report
                    // is skipped while the learn status is 0.
                    if (uploadStudyTime / 10000 == 1 && userCourseLearnStatus != 0) {//每10秒上报一次
                        MLog.i(playTime + "上传中");
                        VideoMediaInfoDbBean videoMediaInfoDb = videoInfoChildren.getVideoMediaInfoDb();
                        if (videoMediaInfoDb != null) {
                            // Watch percentage from millisecond values. For example, 57000 × 100 /
                            // 60000 = 95, which the next check rounds up to 100, so nearly
                            // finished chapters count as fully watched.
                            int lookSchedule = (int) (playTime * 100 / videoView.getDuration());
                            if (lookSchedule >= 95) {
                                lookSchedule = 100;
                            }
                            videoMediaInfoDb.setLookSchedule(lookSchedule);
                            if (mEncapsulationVideoPlayInterface != null) {
                                mEncapsulationVideoPlayInterface.setVideoLookSchedule(videoMediaInfoDb);
                            }
                        }
                        uploadStudyTime = 0;//单位毫秒
                    }
                    // The TimerTask runs off the main thread, so the UI update is sent as a what =
                    // 0 message carrying playTime in a Bundle.
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    message.what = 0;
                    bundle.putLong("playTime", playTime);
                    message.setData(bundle);
                    videoTimeHandler.sendMessage(message);
                }
            }
        }, 1000, 1000);
    }

    /**
     * Marks this chapter as playing and asks the host for a play credential for cmdId and
     * courseId. Clearing isOncePlay stops duplicate requests from repeated taps.
     */
    private void reloadVideo() {
        if (!TextUtils.isEmpty(vid)) {
            playingId = cmdId;//请求播放凭证
            isOncePlay = false;
            if (mEncapsulationVideoPlayInterface != null) {
                mEncapsulationVideoPlayInterface.getPlayAuth(cmdId, courseId);
            }
        } else {
            Util.showTextBToast2(mContext, "暂无课程");
        }
    }

    /**
     * 首次播放
     */
    private void oncePlayVideo() {
        // On the first play, or after any reset, a credential must be fetched. Otherwise the
        // paused player simply resumes.
        if (isOncePlay) {//需要重新请求播放凭证
            reloadVideo();
        } else {//己播放过，直接播放
            videoStart();
        }
        ivVideoStart.setVisibility(GONE);
        isVideoPlay = true;
    }

    /**
     * 播放
     */
    private void videoStart() {
        // Resuming restarts timing. videoPlayTiming replaces the old timer, so a pause and resume
        // cycle never double-counts, and playTime carries on from its kept value.
        ivVideoStart.setVisibility(GONE);
        ivPlay.setImageResource(R.drawable.college_video_pause);
        videoView.start();
        videoPlayTiming();
        isVideoPlay = true;
    }


    /**
     * 暂停
     */
    private void videoPause() {
        // Cancelling the timer freezes playTime while paused. The value is kept, so videoStart
        // continues from it.
        videoView.pause();
        if (timer != null) {
            timer.cancel();
        }
        ivVideoStart.setVisibility(VISIBLE);
        ivPlay.setImageResource(R.drawable.college_video_play);
        isVideoPlay = false;
    }

    /**
     * Updates the static highlight id and redraws the whole catalogue so the old and new rows both
     * refresh.
     */
    private void notfiyItemUpdateStatus(int id) {
        playingId = id;
        vpCatalogueAdapter.notifyDataSetChanged();
    }

    /**
     * 目录是否全部学习完成
     */
    private Boolean isStudyComplete() {
        // 2学习完成
        for (int i = 0; i < catalogueList.size(); i++) {
            // Status 2 means the chapter is complete. An empty catalogue counts as complete.
            if (catalogueList.get(i).getStatus() != 2) {
                return false;
            }
        }
        return true;//全部学习完成返回true
    }


    /**
     * 初始化各种参数
     */
    private void initView() {
        // Clears the static highlight and both ids, so a new instance does not inherit the
        // previous player's playing row.
        playingId = -1;
        courseId = -1;
        cmdId = -1;
        // Registers this view for all player callbacks, such as prepared, rendering start,
        // completion and error.
        videoView.setIVideoPlayer(this);

        vpCatalogueAdapter = new VPCatalogueAdapter(mContext, catalogueList);
        // The adapter reports select-all changes that come from individual row checks, and the
        // header icon is kept in step.
        vpCatalogueAdapter.setSelectDownloadAll(new OnSelectDownloadAll() {
            @Override
            public void onSelectDownloadStatus(boolean isSelect) {
                if (isSelect) {
                    vpIvSelectAll.setImageResource(R.mipmap.zhi_v2_select);
                } else {
                    vpIvSelectAll.setImageResource(R.drawable.college_check_un_download);
                }
            }
        });

        vpCatalogueAdapter.setOnItemClickListener(this);
        vpDirRecycer.setLayoutManager(new LinearLayoutManager(mContext));
        vpDirRecycer.setAdapter(vpCatalogueAdapter);
        vpSeekBar.setOnSeekBarChangeListener(this);
        vpSeekBar.setOnTouchListener(this);
        // Built before any tap can reach controlVideoMenu, which calls start() on it without a
        // null check.
        videoMenuShowTime = countDownTimer();
        // The handler holds only weak references to these three views.
        videoTimeHandler = new VideoTimeHandler(tvCurrentTime, vpSeekBar, vpDirRecycer);

        /**
         * 视频右侧菜单栏
         * */
        vpRecMenuAdapter = new VpRecMenuAdapter(mContext, vpRecMenuList);
        vpRecMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view,int position) {
                // Menu actions are chosen by matching the item title text, then mapped to an
                // index. A title that matches none leaves -1, and the tap does nothing.
                int menuItem = -1;
                switch (vpRecMenuList.get(position).getTitle()) {
                    case "笔记":
                        menuItem = 0;
                        break;
                    case "缓存":
                        menuItem = 1;
                        break;
                    case "考试":
                        menuItem = 2;
                        break;
                    case "反馈":
                        menuItem = 3;
                        break;
                    case "投诉":
                        menuItem = 4;
                        break;
                }
                switch (menuItem) {
                    case 0:
                        //笔记
                        vpLineMenu.setVisibility(GONE);
                        if (isVideoPlay) {
                            videoView.pause();
                        }
                        break;
                    case 1:
                        //缓存
                        vSplitLine1.setVisibility(GONE);
                        vSplitLine2.setVisibility(VISIBLE);
                        vpRecMenu.setVisibility(GONE);
                        vpLineDownload.setVisibility(VISIBLE);
                        vpCatalogueAdapter.setShowDownload(true);
                        vpCatalogueAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        //考试
                        StartExamActivity.Companion.open(mContext, courseId, encapsulationPlayBean.getPaper_id(),encapsulationPlayBean.getUcm_id());
                        break;
                    case 3:
                        //反馈
                        mContext.startActivity(new Intent(mContext, VideoFeedbackActivity.class)
                                .putExtra("is_feedback", isFeedback())
                                .putExtra("class_id", courseId)
                                .putExtra("teacher_id", encapsulationPlayBean.getTeache_id()));
                        break;
                    case 4:
                        //投诉
                        ComplaintActivity.Companion.open(mContext, courseId);
                        break;
                }
            }
        });
        // The side menu is laid out as a five-column grid.
        vpRecMenu.setLayoutManager(new GridLayoutManager(mContext, 5));
        vpRecMenu.setAdapter(vpRecMenuAdapter);
    }

    /**
     * Requires encapsulationPlayBean, so it is only valid after setVideoPlayUrlData.
     */
    private int isFeedback() {
        return encapsulationPlayBean.getIs_feedback();
    }

    /**
     * Handles clicks from catalogue rows and from their download buttons. The view id selects a
     * download action for that chapter's download record. Whichever view was clicked, the code
     * then tries to switch playback to that chapter and passes the current chapter to the host.
     */
    @Override
    public void onItemClick(@NotNull View view, int position) {
        vpTvPerViewTime.setVisibility(View.GONE);

        switch (view.getId()) {
            case R.id.tvDStart:
                DownloadVideoManager.INSTANCE.carryOnDownload(catalogueList.get(position).getVideoMediaInfoDb(), mContext);
                break;
            case R.id.tvDPause:
                DownloadVideoManager.INSTANCE.pauseDownload(mContext, catalogueList.get(position).getVideoMediaInfoDb());
                break;
            case R.id.tvDCancel:
                DownloadVideoManager.INSTANCE.cancelDownload(mContext, catalogueList.get(position).getVideoMediaInfoDb());
                catalogueList.get(position).setVideoMediaInfoDb(null);
                vpCatalogueAdapter.notifyItemChanged(position);
                DownloadVideoManager.INSTANCE.pauseDownload(mContext, catalogueList.get(position).getVideoMediaInfoDb());
                DownloadVideoManager.INSTANCE.carryOnDownload(catalogueList.get(position).getVideoMediaInfoDb(), mContext);
                break;
        }
        itemClickPlay(position);
        if (mEncapsulationVideoPlayInterface != null) {
            mEncapsulationVideoPlayInterface.getVideoPlayInformation(videoInfoChildren);
        }
    }

    /**
     * Proceeds only when FastClick.isFastClick() returns true. It stops the player, makes the
     * clicked chapter current, and lets the presenter decide between a local file and an online
     * fetch. The presenter answers through checkHasLocalVideoHas or checkHasLocalVideoNot.
     */
    private void itemClickPlay(int position) {
        if (FastClick.isFastClick()) {
            setVideoViewReset();
            videoInfoChildren = catalogueList.get(position);
            cmdId = videoInfoChildren.getId();
            mVideoPlayerPresenter.checkHasLocalVideo(videoInfoChildren);
        }
    }

    @Override
    public void checkHasLocalVideoHas(@NotNull String videoPath) {
        MLog.e("fffffjkljkj","videoView---LocalVideoHas----");
        videoView.setDataSource(videoPath);
    }

    @Override
    public void checkHasLocalVideoNot() {
        MLog.e("fffffjkljkj","videoView---chVideoNot");
        itemVideoPlay();
    }

    /**
     * No local copy, so playback is fully stopped and the host is asked for the chapter's play
     * information.
     */
    private void itemVideoPlay(){
        videoView.pause();
        videoView.stop();
        videoView.reset();
        if (timer != null) {
            timer.cancel();
        }
        if (mEncapsulationVideoPlayInterface != null) {
            mEncapsulationVideoPlayInterface.getVideoPlayInformation(videoInfoChildren);
        }
    }


    /**
     * 准备完成监听
     */
    @Override
    public void onPrepared() {
        // Hides the preview-ended panel. The cover stays visible only for audio (type 2) so the
        // screen is not blank.
        vpLinePreviewTime.setVisibility(GONE);

        if (videoInfoChildren.getMedias_type() == 1) {//视频1
            vpIvFengmian.setVisibility(GONE);
        } else if (videoInfoChildren.getMedias_type() == 2) {//音频2
            vpIvFengmian.setVisibility(VISIBLE);
        }
        if (userCourseLearnStatus == 3) {
            userCourseLearnStatus = 1;
        }
        videoView.start();
    }

    /**
     * 视频状态改变通知
     */
    @Override
    public void onStateChanged(int newState) {
    }

    /**
     * 视频加载开始
     */
    @Override
    public void onLoadingBegin() {
    }

    /**
     * 视频加载进度数据
     *
     * @param percent 加载进度百分比
     * @param kbps    加载当前网速
     */
    @Override
    public void onLoadingProgress(int percent, float kbps) {
    }

    /**
     * 视频加载结束
     */
    @Override
    public void onLoadingEnd() {
        // Playback resumes after buffering, and timing restarts with a fresh timer.
        videoView.start();

        videoPlayTiming();
        isVideoPlay = true;
        videoLoadingPro.setVisibility(GONE);
    }

    /**
     * 视频操作完成监听
     */
    @Override
    public void onSeekComplete() {//拖动进度条
        videoLoadingPro.setVisibility(View.GONE);
    }

    /**
     * 视频播放完成监听
     */
    @Override
    public void onCompletion() {
        // Reports the study session before any state is reset, then shows the full duration as the
        // current time.
        isSeekSlide = false;
        uploadStudyTime();

        tvCurrentTime.setText(StringTimeFormatScriptKt.stringForTime(videoView.getDuration()));

        int position = catalogueList.indexOf(videoInfoChildren);//获取单前目录初始位置
        // A chapter counts as complete when play time reaches the last 10 s. For example, with a
        // 300 s duration and playTime 295000 ms, 295 > 290, so it is marked with status 2.
        if (playTime / 1000 > (videoView.getDuration() / 1000) - 10) {
            //更新目录状态为学习完成
            catalogueList.get(position).setStatus(2);
            playingId = -1;
            vpCatalogueAdapter.notifyDataSetChanged();
        }

        MLog.e("fffffjkljkj","onCompletion");
        // While learning (status 1), once every chapter is complete and the course has an exam
        // paper, the host is told learning is complete and the status moves to 2.
        if (userCourseLearnStatus == 1 && isStudyComplete() && encapsulationPlayBean.getPaper_id() != 0) {
            if (mEncapsulationVideoPlayInterface != null) {
                mEncapsulationVideoPlayInterface.learningComplete();//开启了考试播放完
            }
            vpRecMenuAdapter.notifyDataSetChanged();
            userCourseLearnStatus = 2;
            resetVideoPlay();
        } else {
            MLog.e("fffffjkljkj","onCompletion33333333333333");
            // If a later chapter exists and learning has started, the host gets that next
            // chapter's information. The player is left reset, with the start button showing.
            if (position < catalogueList.size() - 1 && userCourseLearnStatus != 0) {
                //播放下一集
                ivVideoStart.setVisibility(VISIBLE);
                resetVideoPlay();
                //下一集说明
                if (mEncapsulationVideoPlayInterface != null) {
                    mEncapsulationVideoPlayInterface.getVideoPlayInformation(catalogueList.get(position + 1));
                }
                MLog.e("fffffjkljkj","mexttttt");
            } else {
                // Status 0 means a preview viewer. A nonzero preview with purview 2 shows the
                // preview hint; otherwise the preview-ended panel with the underlined reload link
                // is shown.
                if (userCourseLearnStatus == 0) {
                    //还没开始学习
                    if (previewTime != 0 && videoInfoChildren.getPurview() == 2) {
                        vpTvPerViewTime.setVisibility(VISIBLE);
                    } else {
                        vpLinePreviewTime.setVisibility(VISIBLE);

                        reloadVideo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        reloadVideo.getPaint().setAntiAlias(true); //抗锯齿
                    }
                } else {
                    ivVideoStart.setVisibility(VISIBLE);
                    notfiyItemUpdateStatus(-1);
                }
                resetVideoPlay();

                MLog.e("fffffjkljkj","试看试看");
            }
        }
    }

    @Override
    public void onError(@Nullable ErrorInfo errorInfo) {
        // Dereferences errorInfo for the log, then returns the view to its pre-play state and
        // zeroes the counted play time.
        MLog.e(EncapsulationVideoPlayView.class.getName() + "->视频播放错误：" + errorInfo.getMsg().toString());
        videoLoadingPro.setVisibility(View.GONE);
        ivVideoStart.setVisibility(VISIBLE);
        resetVideoPlay();
        synchronized (this) {
            playTime = 0;
        }
        Util.showTextBToast2(mContext, "视频加载失败");
    }

    /**
     * 视频信息
     */
    @Override
    public void onInfo(@Nullable InfoBean infoBean) {
        MLog.e(EncapsulationVideoPlayView.class.getName() + "->onInfo：" + infoBean.getExtraMsg());
    }

    /**
     * Returns the view to its pre-play state: play icon, hidden bottom bar, zero progress, stopped
     * timer and player, and cancelled menu countdown. Setting isOncePlay means the next tap
     * requests a new credential.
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
     * seekbar进度改变监听
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    /**
     * seekbar开始拖动监听
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * seekbar停止拖动监听
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {//在进度条停止拖动的时候进行更新播放视频时间
        // Releasing the seek bar restarts the 4-second overlay countdown.
        if (videoMenuShowTime != null) {
            videoMenuShowTime.start();
        }

        Message message = Message.obtain();
        message.obj = false;//在进度条停止拖动的时候进行更新播放视频时间
        message.what = 1;//在进度条停止拖动的时候进行更新播放视频时间
        synchronized (this) {
            // The seek bar counts in seconds, so progress 75 becomes 75000 ms. That value sets
            // both the label and playTime, so timing continues from the new position.
            playTime = message.arg1 = seekBar.getProgress() * 1000;
        }
        // what = 1 with obj false clears the handler's isSeekLoading and updates the time label
        // immediately.
        videoTimeHandler.sendMessage(message);
        // The loader stays up until onSeekComplete hides it.
        videoLoadingPro.setVisibility(View.VISIBLE);
        videoView.seekTo(playTime);
    }

    /**
     * 如果渲染第一帧成功，说明应该成功了
     */
    @Override
    public void setOnRenderingStartListener() {//播放中
        isSeekSlide = true;
        uploadStudyTime = 0;//单位毫秒
        if (videoInfoChildren.getMedias_type() == 1) {//视频1
            MLog.i("播放的是->视频");
        } else if (videoInfoChildren.getMedias_type() == 2) {//音频2
            MLog.i("播放的是->音频");
        }

        vpTvTitle.setText(videoInfoChildren.getTitle());
        //是否可以拖动
        if ("1".equals(videoInfoChildren.getVideo_progress_open()) || videoInfoChildren.getStatus() == 2) {
            isSeekSlide = true;
        } else {
            isSeekSlide = false;
        }

        if (userCourseLearnStatus == 0 && previewTime != 0 && videoInfoChildren.getPurview() == 2) {
            vpTvPerViewTime.setVisibility(VISIBLE);
            String perText = "试看" + previewTime + "秒，观看完整版请 加入学习";
            SpannableString spannableString = new SpannableString(perText);
            // Colours the last four characters of the banner, the join-study prompt, from length −
            // 4 to the end.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#96FF00")), perText.length() - 4, perText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            vpTvPerViewTime.setText(spannableString);
        }

        notfiyItemUpdateStatus(cmdId);

        //开始播放的时间，重置播放时间 和 学习结束时间
        synchronized (this) {
            // Each chapter's counted time starts from zero. The start time is recorded in epoch
            // seconds for the play log.
            playTime = 0;
        }
        startStudyTime = System.currentTimeMillis() / 1000;
        videoLoadingPro.setVisibility(GONE);
        if (isShowMore) {
            ivVideoMore.setVisibility(View.GONE);
        }

        vpLineTopView.setBackgroundColor(Color.TRANSPARENT);
        ivVideoStart.setVisibility(GONE);
        ivPlay.setImageResource(R.drawable.college_video_pause);
        // Duration is in milliseconds and the seek bar max in seconds. For example, 125000 ms
        // gives a max of 125.
        playTimeTotal = videoView.getDuration();//视频总时长(毫秒)
        vpSeekBar.setMax((int) (playTimeTotal / 1000));
        tvTotalVideoTime.setText(StringTimeFormatScriptKt.stringForTime(playTimeTotal));// 转换成时分秒

        isOncePlay = false;
        isVideoPlay = true;

        // && binds tighter than ||, so this seeks when either the saved position is nonzero and
        // inside the duration, or learning has started and the chapter is not complete.
        if (lastPlayTime != 0 && lastPlayTime < playTimeTotal / 1000 || (userCourseLearnStatus != 0 && videoInfoChildren.getStatus() != 2)) {//继续上次未看完目录播放
            synchronized (this) {
                playTime = lastPlayTime * 1000;
            }
            vpSeekBar.setProgress((int) (playTime / 1000));
            MLog.i("播放进度->seek=" + playTime);
            videoView.seekTo(playTime);
        }
        // Timing starts after any resume seek, so the first tick adds to the resumed position.
        videoPlayTiming();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the touch before the SeekBar sees it, which blocks dragging
        // while isSeekSlide is false.
        return !isSeekSlide;
    }

    /**
     * 切换屏幕的时候写在这里就行了
     */
    public void setHorizontalScreen() {
        videoBack.setVisibility(VISIBLE);
        videoConfigurationChanged(height, width);

        if (isShowVideoMenu) {
            vpTvTitle.setVisibility(VISIBLE);
            vpLock.setVisibility(VISIBLE);
            if (userCourseLearnStatus != 0 && isShowMore) {//课程未开始学习询问
                vpTakeNote.setVisibility(VISIBLE);
            }
        }
        vpIvVideoSize.setVisibility(View.INVISIBLE);
        ((View) vpIvVideoSize.getParent()).setVisibility(View.INVISIBLE);   // its 全屏 word with it

        if (moreMenuWindow != null && moreMenuWindow.isShowing()) {
            moreMenuWindow.dismiss();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Scales the video to the frame's current height while keeping its aspect ratio. For
        // example, a 1280×720 stream in a 540 px frame gives ratio 0.75 and a 960×540 view. The
        // parameters shadow the cached screen-size fields.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        double frameHeight = videoFrame.getHeight() * 1.0;
        double videoHeight = height;
        double ratio = frameHeight / (1.0 * videoHeight);

        lp.height = (int) (videoHeight * ratio);
        lp.width = (int) (width * ratio);
        videoView.setLayoutParams(lp);
        videoView.requestLayout();
    }

    //切换成竖屏
    public void setVerticalScreen(int srcHeight) {
        // Portrait sizing uses the cached screen width reduced by srcHeight, and a fixed height of
        // 200 dp.
        videoBack.setVisibility(GONE);
        videoConfigurationChanged(width - srcHeight, Util.dip2px(mContext, 200));
        vpIvVideoSize.setVisibility(VISIBLE);
        ((View) vpIvVideoSize.getParent()).setVisibility(VISIBLE);   // its 全屏 word with it

        // When unlocked, landscape-only panels and icons are closed so they do not linger in
        // portrait.
        if (!isLock) {
            if (vpLineMenu.getVisibility() == VISIBLE) {
                vpLineMenu.setVisibility(GONE);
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
     * Applies the same size to both the video view and its frame so they stay aligned.
     */
    private void videoConfigurationChanged(int videoWidth, int videoHeight) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.height = videoHeight;
        layoutParams.width = videoWidth;
        videoView.setLayoutParams(layoutParams);
        videoView.requestLayout();

        ViewGroup.LayoutParams videoFramLp = videoFrame.getLayoutParams();
        videoFramLp.height = videoHeight;
        videoFramLp.width = videoWidth;
        videoFrame.setLayoutParams(videoFramLp);
        videoFrame.requestLayout();
    }

    public void setRecMenuList(ArrayList<VpRecMenuBean> list) {
        // The field is replaced too, so the menu click handler indexes the same list the adapter
        // displays.
        vpRecMenuList = list;
        vpRecMenuAdapter.setList(list);
    }

    /**
     * Called once the host has play data. With a non-empty vid it clears the preview cap for
     * enrolled learners, then passes the credential, the preview length and the vid to the player.
     * The start button is hidden while loading.
     */
    public void setVideoPlayCheckData(String vidPlayAuto, long lastPlayTime, String vid) {
        this.vidPlayAuto = vidPlayAuto;
        this.lastPlayTime = lastPlayTime;
        this.vid = vid;
        ivVideoStart.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(this.vid)) {
            if (userCourseLearnStatus != 0) {
                previewTime = 0;
            }
            videoView.setDataSource(vidPlayAuto, previewTime, vid);
        } else {
            Util.showTextBToast2(mContext, "暂无课程");
        }
    }

    /**
     * Must run before playback and before any menu, download or share action, because those read
     * encapsulationPlayBean, courseId-related data and catalogueList. It also pushes the learn
     * status to the adapter so row badges and drag hints match.
     */
    public void setVideoPlayUrlData(@NotNull ArrayList<VideoInfoChildren> list, @NotNull VideoInfoChildren infoChildren,
                                    @NotNull EncapsulationPlayBean encapsulationPlayBean, long previewTime, String vid) {
        catalogueList = list;
        videoInfoChildren = infoChildren;
        this.encapsulationPlayBean = encapsulationPlayBean;
        this.previewTime = previewTime;
        this.vid = vid;
        //开始学习判断，课程未开始学习 0  1学习中  2学习完成
        userCourseLearnStatus = encapsulationPlayBean.getUser_course_learn_status();
        // 设置课程标题
        vpTvTitle.setText(encapsulationPlayBean.getTitle());
        Glide.with(this).load(encapsulationPlayBean.getImages()).dontAnimate().centerCrop().into(vpIvFengmian);
        vpCatalogueAdapter.setList(catalogueList);
        vpCatalogueAdapter.setUserCourseLearnStatus(userCourseLearnStatus);//更新下，诸如 已学习，是否可以拖动显示
        vpCatalogueAdapter.notifyDataSetChanged();
        ivVideoStart.setVisibility(View.VISIBLE);

        vpLineTopView.setVisibility(VISIBLE);
    }

    /**
     * Stops the player and the timer but leaves the flags and playTime untouched.
     */
    public void setVideoViewReset() {
        videoView.pause();
        videoView.stop();
        videoView.reset();
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * An inner Handler that turns message codes into UI updates: 0 is a timer tick, 1 is a seek
     * release, 2 is a download ring angle and 3 is a catalogue row refresh. Views are held weakly.
     */
    public class VideoTimeHandler extends Handler {

        private WeakReference<TextView> tvCurrentTime = null;
        private WeakReference<SeekBar> vpSeekBar = null;
        private WeakReference<RecyclerView> vpDirRecycer = null;
        /**
         * Set from the obj of a what = 1 message. While true, timer ticks stop moving the seek bar
         * so they do not fight a pending seek.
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
            TextView textView = tvCurrentTime.get();
            switch (msg.what) {
                case 0: //播放进度条走动 课程 播放时间 变化
                    long playTime = msg.getData().getLong("playTime");
                    SeekBar bar = vpSeekBar.get();
                    textView.setText(StringTimeFormatScriptKt.stringForTime(playTime));
                    if (!isSeekLoading) {
                        bar.setProgress((int) (playTime / 1000));
                    }
                    break;
                case 1: //seek走动或点击时改变文字
                    isSeekLoading = (boolean) msg.obj;
                    long currentTime = msg.arg1;
                    if (!isSeekLoading) {
                        textView.setText(StringTimeFormatScriptKt.stringForTime(currentTime));
                    }
                    break;
                case 2: //下载绘制圆形进度条
                    // arg2 holds the row position and arg1 the sweep angle. A position of -1 means
                    // no row, and the message is ignored.
                    if (msg.arg2 != -1) {
                        View childAt = vpDirRecycer.get().getLayoutManager().findViewByPosition(msg.arg2);
                        DownloadProView downloadPro = childAt.findViewById(R.id.downloadPro);
                        downloadPro.setSweepAngle(msg.arg1);
                    }
                    break;
                case 3: //刷新下载进度条
                    // arg1 is the adapter position to refresh, and -1 skips the refresh.
                    if (msg.arg1 != -1) {
                        RecyclerView dirRecycer = vpDirRecycer.get();
                        dirRecycer.getAdapter().notifyItemChanged(msg.arg1);
                    }
                    break;
            }
        }
    }

    //隐藏顶部返回按钮
    public void hideBackButtom() {
        videoBack.setVisibility(View.GONE);
    }

    /**
     * 视频菜单点击自动隐藏时间-4s
     */
    private CountDownTimer countDownTimer() {
        // Runs for 4000 ms. The ticks do nothing, and only onFinish matters, hiding the overlays
        // in the same way controlVideoMenu does for the current orientation.
        return new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //每一次的间隔时间
            }

            @Override
            public void onFinish() {
                //你超出时间之后调用的方法
                int screenNum = getResources().getConfiguration().orientation;
                if (screenNum == 2) {
                    //全屏
                    vpLock.setVisibility(View.GONE);

                    vpTakeNote.setVisibility(View.GONE);

                    vpLineTopView.setVisibility(View.GONE);
                    vpLineBottomView.setVisibility(View.GONE);
                    isShowVideoMenu = false;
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
        };
    }

    /**
     * 关闭视频
     */
    public void pause() {
        // Does nothing unless playing, so a host pause never shows the start button over an idle
        // player.
        if (isVideoPlay) {
            videoPause();
        }
    }

    /**
     * Releases the player and stops the timer thread. purge() drops cancelled tasks.
     */
    public void release() {
        videoView.release();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * 上报学习时长
     */
    private void uploadStudyTime() {
        // Skips the report when no session has started, meaning both timestamps are still 0.
        if (startStudyTime != 0 || endStudyTime != 0) {
            endStudyTime = System.currentTimeMillis() / 1000;
        }else {
            return;
        }
        if (mEncapsulationVideoPlayInterface != null) {
            // Seconds played are rounded up by adding 1. For example, playTime 59500 ms gives 59 +
            // 1 = 60.
            mEncapsulationVideoPlayInterface.getSubmitPlayLog(encapsulationPlayBean.getUcm_id(), courseId, cmdId, startStudyTime, endStudyTime, (int) ((playTime / 1000) + 1));
        }
    }

    public void dismissVideoLoading() {
        videoLoadingPro.setVisibility(GONE);
    }

    /**
     * 获取学习时间
     */
    public long getLearnTime() {
        // Uses the same formula as the play log, so both report the same value.
        return (int) ((playTime / 1000) + 1);
    }

    /**
     * 视频播放错误
     */
    public void loadDataError(String errMsg) {
        // Returns to the credential-needed state, so the next play tap requests auth again. The
        // playing highlight id is also cleared.
        videoLoadingPro.setVisibility(GONE);
        ivVideoStart.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errMsg)) {
            Util.showTextBToast2(mContext, errMsg);
        }
        isOncePlay = true;
        playingId = -1;
    }

    /**
     * These presenter contract callbacks are empty. Only the local-video checks affect this view.
     */
    @Override
    public void success(@NotNull String flag, @NotNull Object data) {

    }

    @Override
    public void initRecMenuListSuccess(ArrayList<VpRecMenuBean> data) {

    }

    @Override
    public void failure(@NotNull String msg, @NotNull Throwable e) {

    }

    @Override
    public void startRequest() {

    }

    @Override
    public void endRequest() {

    }

}
