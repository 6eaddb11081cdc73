/*
 * Builds the header of a course screen from a Bundle: a horizontal strip of lesson videos, a
 * course rating title with label chips, an entry to the courseware download page, and a bottom
 * dialog that lists every lesson and can switch into a multi-select download mode. Taps on lessons
 * in the strip or the dialog go through itemClick and on to the CatalogueFragmentListener. The
 * other actions also go to that listener, so it must be set before the user can tap. Both adapters
 * are built from courseList, and selection flags are written onto its beans. cmdId tracks the
 * playing video, and download-manager callbacks refresh the dialog list only while it is showing.
 */
package com.elvato.commercialcollege.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.internal.FlowLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.player.bean.ErrorInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.adapter.CourseDialogAdapter;
import com.elvato.commercialcollege.adapter.CourseListAdapter;
import com.elvato.commercialcollege.bean.CommentLabelData;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.ipresenter.CatalogueFragmentListener;
import com.elvato.commercialcollege.script.StringTimeFormatScriptKt;
import com.elvato.commercialcollege.util.DownloadVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HeadCourseView extends FrameLayout implements DownloadVideoManager.OnDownloadState {
    RelativeLayout courseCheckLayout;
    RecyclerView courseRecycler;
    LinearLayout courseDownLayout;
    TextView fileCountView;
    TextView downloadNumView;
    TextView evaluateTitle;
    TextView evaluateButton;
    Context context;
    private NiceDialog niceDialog;
    private LinearLayoutManager linearLayoutManager;
    LinearLayoutManager dialogManager;

    CourseListAdapter courseListAdapter;
    CourseDialogAdapter courseDialogAdapter;
    FlowLayout tagFlowLayout;

    /**
     * Whether the dialog's select-all icon is on. setDialogSelectAll sets it directly, and taps on
     * dialog items recompute it from the beans' selection flags.
     */
    boolean isSelectAll = false;
    /**
     * The lesson list passed to both adapters. Item click positions index straight into it, and
     * the selection flags set on its beans are what the dialog adapter draws.
     */
    ArrayList<VideoInfoChildren> courseList;
    CatalogueFragmentListener catalogueListener;
    /**
     * Value 2 shows the evaluate button and the active offline-file icon. Value 0 blocks playback
     * of items whose purview is 3.
     */
    int learnStatus;

    private ImageView tv_offline_img;
    /**
     * Id of the video currently playing. itemClick ignores taps on it, and updateAllList replaces
     * it.
     */
    private int cmdId;
    float classPrice;
    /**
     * Dialog height in dp, set by setNiceDialogHeight and applied each time showListDialog runs.
     */
    private int dialogHeightDp;

    /**
     * Only this constructor inflates the layout and reads the Bundle. The two AttributeSet
     * constructors build nothing, so every child view stays null.
     */
    public HeadCourseView(@NonNull Context context, Bundle bundle) {
        super(context);
        initView(context, bundle);
    }

    public HeadCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context, Bundle bundle) {
        // Registers this view to receive download callbacks from the shared DownloadVideoManager,
        // so its progress and completion events can refresh the dialog list.
        DownloadVideoManager.INSTANCE.setOnDownloadState(this);

        this.context = context;
        View itemView = FrameLayout.inflate(context, R.layout.view_head_course, this);
        courseCheckLayout = itemView.findViewById(R.id.courseCheckLayout);
        courseRecycler = itemView.findViewById(R.id.courseRecyclerView);
        courseDownLayout = itemView.findViewById(R.id.courseDownLayout);
        fileCountView = itemView.findViewById(R.id.tv_file_count);
        downloadNumView = itemView.findViewById(R.id.tv_downLoad_num);
        evaluateTitle = itemView.findViewById(R.id.courseEvaluteTitle);
        evaluateButton = itemView.findViewById(R.id.courseEvaluteBtn);
        tagFlowLayout = itemView.findViewById(R.id.flow);
        tv_offline_img = itemView.findViewById(R.id.tv_offline_img);

        // The Bundle must carry the catalogInfo_FromOne list, because the loop and item decoration
        // below call size() on courseList.
        String evaluateNum = bundle.getString("evaluate_num");
        int downloadNum = bundle.getInt("download_num");
        int isCoursewareShow = bundle.getInt("is_courseware_show");
        int fileNum = bundle.getInt("file_num");
        learnStatus = bundle.getInt("learn_status");
        classPrice = bundle.getFloat("class_price");
        courseList = bundle.getParcelableArrayList("catalogInfo_FromOne");
        cmdId = bundle.getInt("cmd_id");
        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseRecycler.setLayoutManager(linearLayoutManager);
        courseListAdapter = new CourseListAdapter(courseList, learnStatus, classPrice);
        courseRecycler.setAdapter(courseListAdapter);

        // The same branch is repeated in learningComplete, so a later status change gives the same
        // look as the initial one.
        if (learnStatus == 2) {
            evaluateButton.setVisibility(VISIBLE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file);
        } else {
            evaluateButton.setVisibility(GONE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file_of);
        }
        // Courseware download entry shows only when the flag is exactly 1. Any other value,
        // including a missing key read as 0, hides it.
        courseDownLayout.setVisibility(isCoursewareShow == 1 ? VISIBLE : GONE);
        // Concatenating with an empty string passes a CharSequence. setText(int) would treat the
        // number as a string resource id.
        fileCountView.setText("" + fileNum);
        downloadNumView.setText("" + downloadNum);
        evaluateTitle.setText("课程评价 (" + evaluateNum + ")");

        courseListAdapter.setPlayingId(cmdId);
        //定位到当前播放的视频
        for (int i = 0; i < courseList.size(); i++) {
            if (cmdId == courseList.get(i).getId()) {
                linearLayoutManager.scrollToPosition(i);
                break;
            }
        }

        // Listeners are attached only after the adapter exists, because onClick registers the item
        // listener on courseListAdapter.
        onClick();

        // Adds an 8dp right inset to the last item only. With 5 lessons, position 4 gets the
        // inset, so the strip ends with a gap instead of touching the edge.
        courseRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == courseList.size() - 1) {
                    outRect.right = Util.dip2px(context, 8.0F);
                }
            }
        });
    }

    /**
     * 点击条目，播放对应视频
     */
    final void itemClick(VideoInfoChildren item) {
        // Tapping the video that is already playing does nothing.
        if (cmdId == item.getId()) return;
        // A locked item (purview 3) cannot be played while learnStatus is 0; a toast is shown
        // instead. Other statuses let it through.
        if (learnStatus == 0 && item.getPurview() == 3) {
            Util.showTextBToast2(context, "锁定视频,加入学习后才能观看");
            return;
        }
        catalogueListener.playItemVideo(item);
        MLog.e("percent88", "itemClick");
    }

    private void onClick() {
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The adapter position is used directly as an index into courseList, so the
                // adapter must show that list in order with no extra rows before it.
                VideoInfoChildren item = courseList.get(i);
                itemClick(item);
            }
        });
        evaluateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action below runs only when FastClick.isFastClick() returns true.
                if (FastClick.isFastClick()) {
                    catalogueListener.submitSuggest();
                }
            }
        });
        courseCheckLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClick.isFastClick()) {
                    // Opens the lesson dialog in browse mode: no download bar, and a tap plays the
                    // lesson.
                    showListDialog(cmdId, false);
                }
            }
        });
        courseDownLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FastClick.isFastClick()) {
                    //跳转到下载页面
                    catalogueListener.jumpDownCourseFiles();
                }
            }
        });
    }


    /**
     * Sets every lesson's selection flag to the same value, swaps the icon, and remembers the
     * state. The dialog adapter is refreshed only if it has been created.
     */
    final void setDialogSelectAll(ImageView ivDownload, boolean selectAll) {
        for (VideoInfoChildren bean : courseList) {
            bean.setChildSelect(selectAll);
        }
        if (selectAll) {
            ivDownload.setImageResource(R.mipmap.zhi_v2_select);
        } else {
            ivDownload.setImageResource(R.mipmap.zhi_v2_unselect);
        }
        isSelectAll = selectAll;
        if (courseDialogAdapter != null) {
            courseDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Dismisses the lesson dialog if one has ever been created.
     */
    public void clearView() {
        if (niceDialog != null) {
            niceDialog.dismiss();
        }
    }

    /**
     * 完成评价后，更新评价人数等信息
     */
    public void evaluationSuccess(String evaluateNum) {
        evaluateTitle.setText("课程评价 (" + evaluateNum + ")");
    }

    /**
     * Updates the stored status and the views that depend on it. It then pushes the status to
     * whichever adapters exist, so lock rules change without rebuilding the lists.
     */
    public void learningComplete(int status) {
        learnStatus = status;
        if (learnStatus == 2) {
            evaluateButton.setVisibility(VISIBLE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file);
        } else {
            evaluateButton.setVisibility(GONE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file_of);
        }
        if (courseListAdapter != null) {
            courseListAdapter.setUserCourseLearnStatus(learnStatus);
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.setUserCourseLearnStatus(learnStatus);
        }
    }

    public void setCatalogueFragmentListener(CatalogueFragmentListener catalogueListener) {
        this.catalogueListener = catalogueListener;
    }

    /**
     * A null list leaves the existing chips in place. Otherwise every chip is removed and one is
     * rebuilt per label, shown as its text followed by the count in brackets.
     */
    public void setFlowLayoutData(List<CommentLabelData> lables) {
        if (lables == null) return;
        tagFlowLayout.removeAllViews();

        for (CommentLabelData commentLabelData : lables) {
            TextView textView = new TextView(context);
            textView.setBackground(context.getResources().getDrawable(R.drawable.shape_rounded_gary_bg_1));
            // Padding is given in dp and converted to pixels, so chips keep the same size across
            // screen densities.
            int horizontalPadding = StringTimeFormatScriptKt.dip2px(7.0F, context);
            int verticalPadding = StringTimeFormatScriptKt.dip2px(6.0F, context);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(R.color.text_color_2));
            textView.setText(commentLabelData.getText() + "(" + commentLabelData.getNum() + ")");
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tagFlowLayout.addView(textView);
        }
    }

    @Override
    public void onDownloadingProgress(@NotNull VideoMediaInfoDbBean bean, int percent) {
        // Download progress refreshes the whole dialog list, but only while the dialog exists and
        // is visible. Events that arrive while it is hidden are dropped, and the list is redrawn
        // when the dialog is next shown.
        if (niceDialog == null || !niceDialog.isVisible()) {
            return;
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setOnErrorListener(@NotNull VideoMediaInfoDbBean bean, @NotNull ErrorInfo info) {

    }

    @Override
    public void setOnCompletionListener(@NotNull VideoMediaInfoDbBean bean) {
        // Same visibility guard as progress: a finished download redraws the dialog list only
        // while it is on screen.
        if (niceDialog == null || !niceDialog.isVisible()) {
            return;
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void currentPaperDownloadItem(@NotNull VideoMediaInfoDbBean bean) {
        // The item currently downloading is reported here and redraws the visible dialog list,
        // like the other events.
        if (niceDialog == null || !niceDialog.isVisible()) {
            return;
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAllCompletionListener() {

    }

    @Override
    public void pauseDownload() {

    }

    /**
     * Takes a height in pixels, converts it to dp and adds 1. On a screen with density 3, h = 900
     * gives 300 + 1 = 301. Call this before showListDialog, since the stored value is applied when
     * the dialog is shown.
     */
    public void setNiceDialogHeight(int h) {
        dialogHeightDp = Util.px2dip(context,h)+1;
    }

    /**
     * Reuses one NiceDialog, dismissing it first if it already exists, then reconfigures and shows
     * it. The context must be a FragmentActivity, because it is cast to one to get the fragment
     * manager. playingId marks the highlighted row, and isShowDownload chooses between
     * download-select mode and play mode.
     */
    public void showListDialog(int playingId, boolean isShowDownload) {
        if (niceDialog == null) {
            niceDialog = NiceDialog.init();
        }else {
            niceDialog.dismiss();
        }
        // The dialog has no dim behind it, sits at the bottom, and uses the stored dialogHeightDp.
        // convertView runs when the dialog builds its content view.
        niceDialog.setLayoutId(R.layout.dialog_list_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        RecyclerView listRecyclerView = holder.getView(R.id.listRecyclerView);
                        TextView numList = holder.getView(R.id.numList);
                        LinearLayout lineDownload = holder.getView(R.id.lineDownload);
                        ImageView closeImg = holder.getView(R.id.closeImg);
                        ImageView ivDownload = holder.getView(R.id.ivDownload);
                        TextView tvDownloadCancel = holder.getView(R.id.tvDownloadCancel);
                        TextView tvDownloadOk = holder.getView(R.id.tvDownloadOk);
                        // Shows the lesson count, for example 12 lessons as "(12节)".
                        numList.setText("(" + courseList.size() + "节)");
                        closeImg.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        tvDownloadCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The dialog adapter is created once and reused on later openings, so the
                        // playing id and learn status pushed to it carry over.
                        if (courseDialogAdapter == null) {
                            courseDialogAdapter = new CourseDialogAdapter(courseList, learnStatus, classPrice);
                        }

                        ivDownload.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                setDialogSelectAll(ivDownload, !isSelectAll);
                            }
                        });
                        tvDownloadOk.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The download confirm action is the only one here that checks for
                                // a missing listener before calling it.
                                if (catalogueListener!=null) {
                                    catalogueListener.downSelectCourses();
                                }
                            }
                        });
                        // A fresh layout manager is made each time the dialog view is built and
                        // kept in a field, so updateAllList can scroll the list that is currently
                        // visible.
                        dialogManager = new LinearLayoutManager(context);
                        listRecyclerView.setLayoutManager(dialogManager);
                        listRecyclerView.setAdapter(courseDialogAdapter);

                        courseDialogAdapter.setPlayingId(playingId);
                        // Download mode reveals the bottom bar and tells the adapter to show its
                        // checkboxes. Play mode hides both.
                        if (isShowDownload) {
                            lineDownload.setVisibility(VISIBLE);
                            courseDialogAdapter.setShowAllCkx(true);
                        } else {
                            lineDownload.setVisibility(View.GONE);
                            courseDialogAdapter.setShowAllCkx(false);
                        }
                        // The icon is restored from the remembered select-all state, because the
                        // dialog view is rebuilt on each show.
                        if (isSelectAll) {
                            ivDownload.setImageResource(R.mipmap.zhi_v2_select);
                        } else {
                            ivDownload.setImageResource(R.mipmap.zhi_v2_unselect);
                        }

                        courseDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                                // In download mode a tap toggles that lesson's selection and then
                                // recounts all selections to keep the select-all icon in step.
                                // With 5 lessons all selected, deselecting one gives a count of 4
                                // < 5, which clears select-all. Selecting the last of 5 gives a
                                // count of 5, which sets it. Outside download mode the tap plays
                                // the lesson through itemClick.
                                VideoInfoChildren bean = courseList.get(i);
                                if (isShowDownload) {
                                    bean.setChildSelect(!bean.isChildSelect());
                                    courseDialogAdapter.notifyItemChanged(i);
                                    int count = 0;
                                    for (VideoInfoChildren bean1 : courseList) {
                                        if (bean1.isChildSelect())
                                            count++;
                                    }
//                        如果当前全选状态
                                    if (isSelectAll) {
//                            当前未全选，恢复非全选的样式
                                        if (count < courseList.size()) {
                                            ivDownload.setImageResource(R.mipmap.zhi_v2_unselect);
                                            isSelectAll = false;
                                        }
                                    } else {
//                            当前是全选状态，更换样式
                                        if (count == courseList.size()) {
                                            ivDownload.setImageResource(R.mipmap.zhi_v2_select);
                                            isSelectAll = true;
                                        }
                                    }
                                } else {
                                    itemClick(bean);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0)
                .setHeight(dialogHeightDp)
                .setShowBottom(true)
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Records the new playing video and finds its index in courseList. If its id is not in the
     * list, the index stays 0 and the strip scrolls to the first lesson.
     */
    public void updateAllList(VideoInfoChildren bean) {
        cmdId = bean.getId();

        int position = 0;
        //定位到当前播放的视频
        for (int i = 0; i < courseList.size(); i++) {
            if (bean.getId() == courseList.get(i).getId()) {
                position = i;
                break;
            }
        }

        // The strip is scrolled only if its adapter exists. The dialog list is scrolled only while
        // the dialog is visible and its layout manager has been created.
        if (courseListAdapter != null) {
            courseListAdapter.setPlayingId(cmdId);
            linearLayoutManager.scrollToPosition(position);
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.setPlayingId(cmdId);
            if (niceDialog != null && niceDialog.isVisible()) {
                if (dialogManager != null) {
                    dialogManager.scrollToPosition(position);
                }
            }
        }
    }
}
