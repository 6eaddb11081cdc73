/*
 * Builds a course header view from a Bundle of course data. It shows a horizontal lesson strip
 * with the playing lesson highlighted, a rating title and button, a courseware entry and a list of
 * comment tags, and it can open a bottom-sheet dialog with every lesson. The dialog works either
 * as a play list or as a multi-select list for downloading. Every user action is forwarded to a
 * CatalogueFragmentListener. The strip, the dialog and the select-all icon all share catalogList,
 * cmdId, learnStatus and isSelectAll, and the selection flags live on the lesson objects
 * themselves.
 */
package com.elvato.commercialcollege.activity.tourist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.system_utils.FastClick;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 封装Course头布局
 */
public class HeadTouristCourseView extends FrameLayout {
    RelativeLayout courseCheckLayout;
    RecyclerView courseRecyclerView;
    LinearLayout courseDownLayout;
    TextView fileCountText;
    TextView downloadNumText;
    TextView evaluateTitleText;
    TextView evaluateButton;
    CourseListAdapter courseListAdapter;
    CourseDialogAdapter courseDialogAdapter;
    FlowLayout flowLayout;
    Context context;
    /**
     * The lesson list behind both adapters and the dialog; row positions index straight into it,
     * and each lesson carries its own child-select flag.
     */
    ArrayList<VideoInfoChildren> catalogList;
    /**
     * Compared with 2 to decide whether the rating button shows; a value of 0 combined with
     * purview 3 blocks playback in itemClick.
     */
    int learnStatus;
    float classPrice;
    CatalogueFragmentListener catalogueListener;
    /**
     * Tracks whether every lesson is selected, and it outlives the dialog so the icon can be
     * restored when the dialog is shown again.
     */
    boolean isSelectAll = false;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Stays 0 until setNiceDialogHeight is called; it is passed to the dialog's setHeight on every
     * showing.
     */
    private int dialogHeightDp;
    /**
     * Id of the lesson now playing, set from the Bundle and replaced by updateAllList; itemClick
     * ignores taps on this id.
     */
    private int cmdId;
    private ImageView tv_offline_img;
    /**
     * A single dialog instance that is created lazily and reused on every call to showListDialog.
     */
    private NiceDialog niceDialog;
    /**
     * Rebuilt each time the dialog content is converted, and kept so updateAllList can scroll the
     * open dialog.
     */
    LinearLayoutManager dialogManager;

    /**
     * Only this constructor inflates the layout and reads the Bundle; every other method depends
     * on the views and lists it sets up.
     */
    public HeadTouristCourseView(@NonNull Context context, Bundle mBundle) {
        super(context);
        initView(context, mBundle);
    }

    /**
     * Leaves every view field and catalogList null because initView is not called, so the methods
     * below cannot be used on an instance built this way.
     */
    public HeadTouristCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadTouristCourseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the Bundle, fills the header views, sets up the strip and its click handling, and
     * scrolls the strip to the playing lesson.
     */
    private void initView(Context context, Bundle mBundle) {
        this.context = context;
        View headView = inflate(context, R.layout.view_head_course, this);
        courseCheckLayout = headView.findViewById(R.id.courseCheckLayout);
        courseRecyclerView = headView.findViewById(R.id.courseRecyclerView);
        courseDownLayout = headView.findViewById(R.id.courseDownLayout);
        fileCountText = headView.findViewById(R.id.tv_file_count);
        downloadNumText = headView.findViewById(R.id.tv_downLoad_num);
        evaluateTitleText = headView.findViewById(R.id.courseEvaluteTitle);
        evaluateButton = headView.findViewById(R.id.courseEvaluteBtn);
        flowLayout = headView.findViewById(R.id.flow);
        tv_offline_img = headView.findViewById(R.id.tv_offline_img);

        // Missing int or float keys read as 0, and a missing "evaluate_num" string reads as null,
        // so the title would show "(null)".
        String evaluateCount = mBundle.getString("evaluate_num");
        int downloadNum = mBundle.getInt("download_num");
        int is_courseware_show = mBundle.getInt("is_courseware_show");
        int fileNum = mBundle.getInt("file_num");
        learnStatus = mBundle.getInt("learn_status");
        classPrice = mBundle.getFloat("class_price");
        // This list must be present, because size() is called on it further down without a null
        // check.
        catalogList = mBundle.getParcelableArrayList("catalogInfo_FromOne");
        cmdId = mBundle.getInt("cmd_id");

        linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        courseRecyclerView.setLayoutManager(linearLayoutManager);

        courseListAdapter = new CourseListAdapter(catalogList, learnStatus, classPrice);
        courseRecyclerView.setAdapter(courseListAdapter);

        // Same visibility and icon rule as learningComplete: the rating button and the highlighted
        // offline icon appear only when learnStatus is 2.
        if (learnStatus == 2) {
            evaluateButton.setVisibility(VISIBLE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file);
        } else {
            evaluateButton.setVisibility(GONE);
            tv_offline_img.setImageResource(R.mipmap.zhi_offline_file_of);
        }

        courseDownLayout.setVisibility(is_courseware_show == 1 ? VISIBLE : GONE);
        // The value is turned into a String first, because setText(int) would treat the number as
        // a resource id.
        fileCountText.setText(fileNum + "");
        downloadNumText.setText(downloadNum + "");
        evaluateTitleText.setText("课程评价 (" + evaluateCount + ")");

        // The adapter highlights by id, and the loop scrolls to the first index with that id; when
        // nothing matches, the strip stays at its start.
        courseListAdapter.setPlayingId(cmdId);
        for (int i = 0; i < catalogList.size(); i++) {
            if (cmdId == catalogList.get(i).getId()) {
                linearLayoutManager.scrollToPosition(i);
                break;
            }
        }

        onClick();

        // Adds an 8dp right margin to the last item only. For example, with 10 lessons only
        // position 9 gets outRect.right set.
        final int left = Util.dip2px(context, 8);
        courseRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 最后一个条目右侧距离
                int position = parent.getChildAdapterPosition(view);
                if (position == catalogList.size() - 1) {
                    outRect.right = left;
                }
            }
        });
    }

    /**
     * Shared by the strip and the dialog in play mode. It drops a tap on the playing lesson and
     * blocks purview-3 lessons while learnStatus is 0; catalogueListener must already be set,
     * since it is called without a null check.
     */
    final void itemClick(VideoInfoChildren lesson) {
        if (cmdId == lesson.getId()) return;
        if (learnStatus == 0 && lesson.getPurview() == 3) {
            Util.showTextBToast2(context, "锁定视频,加入学习后才能观看");
            return;
        }
        catalogueListener.playItemVideo(lesson);
        MLog.e("percent88", "itemClick");
    }

    private void onClick() {
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid for catalogList because the adapter was built from that
                // same list.
                VideoInfoChildren lesson = catalogList.get(position);
                itemClick(lesson);
            }
        });
        evaluateButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler here goes on only when FastClick.isFastClick() returns true.
                if (!FastClick.isFastClick()) return;
                catalogueListener.submitSuggest();
            }
        });
        courseCheckLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClick.isFastClick()) return;
                // Opens the dialog in play mode, with the row for the current cmdId highlighted.
                showListDialog(cmdId, false);
            }
        });
        courseDownLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FastClick.isFastClick()) return;
                catalogueListener.jumpDownCourseFiles();
            }
        });
    }

    /**
     * 设置dialog  全选;
     */
    final void setDialogSelectAll(ImageView download, boolean select) {
        // Writes the flag onto every lesson, updates the icon, and refreshes the dialog rows if
        // the adapter exists yet.
        for (VideoInfoChildren lesson : catalogList) {
            lesson.setChildSelect(select);
        }
        download.setImageResource(select ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
        isSelectAll = select;
        if (courseDialogAdapter != null) {
            courseDialogAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the lesson dialog if one was ever created; the view itself is left as it is.
     */
    public void clearView() {
        if (niceDialog != null) {
            niceDialog.dismiss();
        }
    }

    /**
     * 评价成功
     */
    public void evaluationSuccess(String evaluateCount) {
        evaluateTitleText.setText("课程评价 (" + evaluateCount + ")");
    }

    /**
     * 学习完成
     */
    public void learningComplete(int learnStatus) {
        this.learnStatus = learnStatus;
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

    public void setCatalogueFragmentListener(CatalogueFragmentListener listener) {
        this.catalogueListener = listener;
    }

    /**
     * 相关标签(6)
     */
    public void setFlowLayoutData(List<CommentLabelData> labels) {
        // A null list leaves the current tags in place, while an empty list clears them all.
        if (labels == null) return;
        flowLayout.removeAllViews();
        for (CommentLabelData data : labels) {
            TextView tv = new TextView(context);
            tv.setBackground(context.getResources().getDrawable(R.drawable.shape_rounded_gary_bg_1));
            int horizontalPadding = StringTimeFormatScriptKt.dip2px(7f, context);
            int verticalPadding = StringTimeFormatScriptKt.dip2px(6f, context);
            tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tv.setTextSize(14);
            tv.setTextColor(context.getResources().getColor(R.color.text_color_2));
            // Each tag reads as its text followed by its count in parentheses, for example
            // "label(3)".
            tv.setText(data.getText() + "(" + data.getNum() + ")");
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            flowLayout.addView(tv);
        }
    }


    /**
     * 设置Dialog 的高度
     */
    public void setNiceDialogHeight(int headerViewHeight) {
        // Converts the header height from pixels to dp and adds 1. If px2dip divides by a density
        // of 3, a height of 300 px is stored as 101.
        this.dialogHeightDp = Util.px2dip(context, headerViewHeight) + 1;
    }

    /**
     * Shows the dialog with playingId highlighted. When selectMode is true, it shows the download
     * bar and per-row checkboxes, and row taps toggle selection instead of playing.
     */
    public void showListDialog(final int playingId, final boolean selectMode) {
        // The first call creates the dialog, and later calls dismiss the old showing before the
        // layout and listener are set again on the same instance.
        if (niceDialog == null) {
            niceDialog = NiceDialog.init();
        } else {
            niceDialog.dismiss();
        }
        // The context must be a FragmentActivity for the cast in show() to succeed; the sheet has
        // no dim and uses dialogHeightDp as its height.
        niceDialog.setLayoutId(R.layout.dialog_list_course)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView listRecyclerView = holder.getView(R.id.listRecyclerView);
                        TextView numList = holder.getView(R.id.numList);
                        LinearLayout line = holder.getView(R.id.lineDownload);
                        ImageView imgClose = holder.getView(R.id.closeImg);
                        final ImageView downloadImg = holder.getView(R.id.ivDownload);
                        TextView download_cancel = holder.getView(R.id.tvDownloadCancel);
                        TextView download_ok = holder.getView(R.id.tvDownloadOk);
                        // The header shows the total lesson count, for example "(12节)" for 12
                        // lessons.
                        numList.setText("(" + catalogList.size() + "节)");
                        imgClose.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        download_cancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The adapter is created once and reused across showings, so its playing
                        // id and status stay in sync through updateAllList and learningComplete.
                        if (courseDialogAdapter == null) {
                            courseDialogAdapter = new CourseDialogAdapter(catalogList, learnStatus, classPrice);
                        }

                        downloadImg.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Flips between all and none, based on the shared flag rather than
                                // on the current row states.
                                setDialogSelectAll(downloadImg, !isSelectAll);
                            }
                        });
                        download_ok.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (catalogueListener != null) {
                                    catalogueListener.downSelectCourses();
                                }
                                // Calls the listener first, then redraws every row 500 ms later on
                                // a Handler created on the click thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        courseDialogAdapter.notifyDataSetChanged(); //刷新
                                    }
                                }, 500);
                            }
                        });
                        // A new manager is needed because the RecyclerView is inflated again on
                        // each showing.
                        dialogManager = new LinearLayoutManager(context);
                        listRecyclerView.setLayoutManager(dialogManager);
                        listRecyclerView.setAdapter(courseDialogAdapter);
                        courseDialogAdapter.setPlayingId(playingId);
                        if (selectMode) {
                            line.setVisibility(VISIBLE);
                            courseDialogAdapter.setShowAllCkx(true);
                        } else {
                            line.setVisibility(GONE);
                            courseDialogAdapter.setShowAllCkx(false);
                        }
                        // Restores the select-all icon from the flag, because the icon view is new
                        // on each showing.
                        downloadImg.setImageResource(isSelectAll ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
                        courseDialogAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                VideoInfoChildren lesson = catalogList.get(position);
                                if (selectMode) {//选择模式
                                    lesson.setChildSelect(!lesson.isChildSelect());
                                    courseDialogAdapter.notifyItemChanged(position);
                                    // Counts the selected lessons again after each toggle so the
                                    // select-all state follows the rows.
                                    int count = 0;
                                    for (VideoInfoChildren lessonServer : catalogList) {
                                        if (lessonServer.isChildSelect()) {
                                            count++;
                                        }
                                    }
                                    // The flag and icon change only on a transition. For example,
                                    // with 5 lessons, selecting the fifth one sets "all", and
                                    // clearing any one of them while "all" is set resets it.
                                    if (!isSelectAll) {
                                        if (count == catalogList.size()) {
                                            downloadImg.setImageResource(R.mipmap.zhi_v2_select);
                                            isSelectAll = true;
                                        }
                                    } else {
                                        if (count < catalogList.size()) {
                                            downloadImg.setImageResource(R.mipmap.zhi_v2_unselect);
                                            isSelectAll = false;
                                        }
                                    }
                                } else {//点击播放该集
                                    itemClick(lesson);
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.0f)
                .setHeight(dialogHeightDp)
                .setShowBottom(true)
                .show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * 更新列表数据;
     */
    public void updateAllList(VideoInfoChildren videoInfo) {
        // Finds the new lesson's index, highlights it in both adapters, and scrolls the strip,
        // plus the dialog when it is showing.
        this.cmdId = videoInfo.getId();
        // Stays 0 when the id is not in catalogList, so both lists then scroll to their first row.
        int i_cmdId = 0;
        for (int i = 0; i < catalogList.size(); i++) {
            if (videoInfo.getId() == catalogList.get(i).getId()) {
                i_cmdId = i;
                break;
            }
        }
        if (courseListAdapter != null) {
            courseListAdapter.setPlayingId(cmdId);
            linearLayoutManager.scrollToPosition(i_cmdId);
        }
        if (courseDialogAdapter != null) {
            courseDialogAdapter.setPlayingId(cmdId);
            if (niceDialog != null) {
                // The dialog list is scrolled only while the dialog is showing; otherwise only the
                // highlight is updated.
                if (niceDialog.isVisible()) {
                    if (dialogManager != null) {
                        dialogManager.scrollToPosition(i_cmdId);
                    }
                }
            }
        }
    }
}
