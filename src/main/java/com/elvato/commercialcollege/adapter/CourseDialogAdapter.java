/*
 * Renders each lesson of a course as a row in one of two modes. In the normal mode a row shows the
 * playing animation, or else a trial label, lock icon, duration, watch progress or finished mark
 * chosen from the learner status, the lesson's purview and the class price. In the selection mode,
 * switched by setShowAllCkx, it shows the lesson size, a checkbox and the download state, with
 * progress and start, pause and cancel buttons. playingId, userCourseLearnStatus, classPrice and
 * showAllCkx apply to every row; the setters for the first two rebind the list, while
 * setShowAllCkx leaves the rebind to the caller. The buttons change the row's views at once,
 * update the download record, pass it to DownloadVideoManager and then rebind every row.
 */
package com.elvato.commercialcollege.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.db.VideoMediaInfoDbBean;
import com.elvato.commercialcollege.R;
import com.elvato.commercialcollege.bean.VideoInfoChildren;
import com.elvato.commercialcollege.script.StringTimeFormatScriptKt;
import com.elvato.commercialcollege.util.DownloadVideoManager;
import com.elvato.commercialcollege.view.DownloadProView;

import java.util.List;

public class CourseDialogAdapter extends BaseQuickAdapter<VideoInfoChildren, BaseViewHolder> {

    /**
     * These values are compared with VideoMediaInfoDbBean.getDownloadStatus() in the
     * selection-mode switch; the buttons also write pause and preparing back into the record.
     */
    private static final String cancel = "cancel";//用户取消
    private static final String downloading = "downloading";//下载中
    private static final String pause = "pause";//下载暂停
    private static final String completed = "completed";//下载完成
    private static final String preparing = "preparing";//准备下载
    /**
     * True in download-selection mode. It is read on every bind, so the list must be refreshed
     * after it changes.
     */
    private boolean showAllCkx;

    /**
     * 0 selects the purview-based labels and any other value selects the per-lesson progress
     * labels; it is -1 only until the constructor sets it.
     */
    private int userCourseLearnStatus = -1;
    /**
     * Id of the lesson being played; -1 matches no row until setPlayingId is called.
     */
    private int playingId = -1;
    /**
     * Only compared with zero, and only for purview-1 lessons: a positive price makes them show a
     * trial label instead of their duration.
     */
    private float classPrice = 0.0f;


    public CourseDialogAdapter(@Nullable List<VideoInfoChildren> data, int userCourseLearnStatus, float classPrice) {
        super(R.layout.video_drectory_child_item, data);
        this.userCourseLearnStatus = userCourseLearnStatus;
        this.classPrice = classPrice;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoInfoChildren item) {
        TextView tvTitle = helper.getView(R.id.lTwoTitle);
        TextView tvTipVideo = helper.getView(R.id.tvTipVideo);
        TextView tvStatusTip = helper.getView(R.id.tvStatusTip);
        ImageView ivLockView = helper.getView(R.id.ivLockView);
        DownloadProView downPro = helper.getView(R.id.downloadPro);
        tvTitle.setText(item.getTitle());
        // The title color is reset at the start of every bind because row views are recycled and
        // an earlier bind may have given them the playing color.
        tvTitle.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
        tvTipVideo.setText(item.getMedias_type() == 1 ? "视频" : item.getMedias_type() == 2 ? "音频" : "");
        tvTipVideo.setTextColor(mContext.getResources().getColor(R.color.text_color_1));
        tvTipVideo.setBackgroundResource(R.drawable.shape_college_all_class_gary_bg);
        tvTipVideo.setVisibility(View.GONE);
        downPro.setGaryBgColor("#EBECF1");
        // The playing row takes precedence over all status labels and reuses ivLockView for the
        // animated playing image; DiskCacheStrategy.NONE keeps this local drawable out of Glide's
        // disk cache.
        if (playingId == item.getId()) {
            tvTitle.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_3));
            ivLockView.setVisibility(View.VISIBLE);
            tvStatusTip.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.college_video_playing).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().into(ivLockView);
        } else {
            // Cleared by the branches that set their own lock and tip visibility, so that the
            // shared step after the switches does not overwrite them.
            boolean showStatusTip = true;
            if (0 == userCourseLearnStatus) {
                switch (item.getPurview()) {
                    case 1:
                        // Example: a purview-1 video in a class priced 9.9 reads "可试看", while the
                        // same lesson in a free class shows its formatted length.
                        if (classPrice > 0) {
                            if (item.getMedias_type() == 1) {
                                tvStatusTip.setText("可试看");
                            } else if (item.getMedias_type() == 2) {
                                tvStatusTip.setText("可试听");
                            }
                            tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_3));
                        } else {
                            tvStatusTip.setText(StringTimeFormatScriptKt.stringForTime(item.getTime_length() * 1000));
                            tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
                        }
                        break;
                    // Purview 2 shows the trial label whatever the class price.
                    case 2:
                        if (item.getMedias_type() == 1) {
                            tvStatusTip.setText("可试看");
                        } else if (item.getMedias_type() == 2) {
                            tvStatusTip.setText("可试听");
                        }
                        tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_3));
                        break;
                    case 3:
                        ivLockView.setVisibility(View.VISIBLE);
                        ivLockView.setImageResource(R.drawable.college_item_class_lock);
                        tvStatusTip.setVisibility(View.GONE);
                        showStatusTip = false;
                        break;
                    default:
                        showStatusTip = false;
                        break;
                }
            } else {
                // When the learner status is not 0, the label follows the lesson's own progress:
                // status 0 shows the formatted length, 1 the watched percentage (for example
                // "观看至35%" when getPercent() is 35), and 2 the finished mark in green. Any other
                // status leaves the earlier text in place but still makes the tip visible.
                switch (item.getStatus()) {
                    case 0:
                        tvStatusTip.setText(StringTimeFormatScriptKt.stringForTime(item.getTime_length() * 1000));
                        tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
                        break;
                    case 1:
                        tvStatusTip.setText("观看至" + item.getPercent() + "%");
                        tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
                        break;
                    case 2:
                        tvStatusTip.setText("已学习");
                        tvStatusTip.setTextColor(Color.parseColor("#38D37A"));
                        break;
                }
            }
            //加锁或未知权限的条目保留各自的显示状态
            if (showStatusTip) {
                ivLockView.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.VISIBLE);
            }
        }
        // Selection mode replaces whatever the status branches wrote with the lesson size, so a
        // size of 12 shows "12M"; the download block below may override this again.
        if (showAllCkx) {
            tvStatusTip.setText(String.valueOf(item.getSize()) + "M");
            tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
            ivLockView.setVisibility(View.GONE);
            tvStatusTip.setVisibility(View.VISIBLE);
        }
        // BaseViewHolder toggles the checkbox here; the branches below can still hide it with
        // GONE.
        helper.setVisible(R.id.ivChildSelect, showAllCkx);
        VideoMediaInfoDbBean videoMediaInfoDb = item.getVideoMediaInfoDb();
        ImageView ivChildSelect = helper.getView(R.id.ivChildSelect);
        ImageView ivDownloadOk = helper.getView(R.id.ivDownloadOk);
        TextView tvDCancel = helper.getView(R.id.tvDCancel);
        TextView tvDPause = helper.getView(R.id.tvDPause);
        TextView tvDStart = helper.getView(R.id.tvDStart);
        if (showAllCkx) {
            // The stored progress goes straight to the progress view's sweep angle, and only when
            // a download record exists.
            if (item.getVideoMediaInfoDb() != null) {
                downPro.setSweepAngle(item.getVideoMediaInfoDb().getDownloadPro());
            }
            if (videoMediaInfoDb != null) {
                // Each case sets every download-related view explicitly, so a recycled row keeps
                // no buttons from another state. Completed shows the done mark and "已缓存"; paused
                // or cancelled shows progress with cancel and start; downloading or preparing
                // shows progress with cancel and pause. A status that matches none of the cases
                // leaves these views as they were.
                switch (videoMediaInfoDb.getDownloadStatus()) {
                    case completed://下载完成
                        ivChildSelect.setVisibility(View.GONE);
                        ivDownloadOk.setVisibility(View.VISIBLE);
                        tvStatusTip.setVisibility(View.VISIBLE);
                        downPro.setVisibility(View.GONE);
                        tvDCancel.setVisibility(View.GONE);
                        tvDPause.setVisibility(View.GONE);
                        tvDStart.setVisibility(View.GONE);
                        ivLockView.setVisibility(View.GONE);
                        tvStatusTip.setText("已缓存");
                        tvStatusTip.setTextColor(Color.parseColor("#38D37A"));
                        break;
                    case pause:
                    case cancel:
                        ivChildSelect.setVisibility(View.GONE);
                        ivDownloadOk.setVisibility(View.GONE);
                        tvStatusTip.setVisibility(View.GONE);
                        downPro.setVisibility(View.VISIBLE);
                        tvDCancel.setVisibility(View.VISIBLE);
                        tvDPause.setVisibility(View.GONE);
                        tvDStart.setVisibility(View.VISIBLE);
                        ivLockView.setVisibility(View.GONE);
                        break;
                    case downloading:
                    case preparing://准备下载
                        ivChildSelect.setVisibility(View.GONE);
                        ivDownloadOk.setVisibility(View.GONE);
                        tvStatusTip.setVisibility(View.GONE);
                        downPro.setVisibility(View.VISIBLE);
                        tvDCancel.setVisibility(View.VISIBLE);
                        tvDPause.setVisibility(View.VISIBLE);
                        tvDStart.setVisibility(View.GONE);
                        ivLockView.setVisibility(View.GONE);
                        break;
                }

            } else {
                // Without a record the row is only selectable: it shows the size label with no
                // progress or buttons, and the checkbox stays as set above.
                tvStatusTip.setVisibility(View.VISIBLE);
                downPro.setVisibility(View.GONE);
                tvDCancel.setVisibility(View.GONE);
                tvDPause.setVisibility(View.GONE);
                tvDStart.setVisibility(View.GONE);
                ivLockView.setVisibility(View.GONE);
                ivDownloadOk.setVisibility(View.GONE);
                tvStatusTip.setText(String.valueOf(item.getSize()) + "M");
                tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
            }
        } else {
            // Normal mode hides all download controls, while tvStatusTip and ivLockView keep what
            // the status branches set.
            ivChildSelect.setVisibility(View.GONE);
            downPro.setVisibility(View.GONE);
            tvDCancel.setVisibility(View.GONE);
            tvDPause.setVisibility(View.GONE);
            tvDStart.setVisibility(View.GONE);
            ivDownloadOk.setVisibility(View.GONE);
        }
        ivChildSelect.setBackgroundResource(item.isChildSelect() ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);

        // Listeners are created on each bind and capture this row's views, item and record. Start
        // marks the record as preparing before resuming, so the rebind shows the pause button.
        tvDStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downPro.setVisibility(View.VISIBLE);
                tvDCancel.setVisibility(View.VISIBLE);
                tvDPause.setVisibility(View.VISIBLE);
                tvDStart.setVisibility(View.GONE);
                if (videoMediaInfoDb != null) {
                    videoMediaInfoDb.setDownloadStatus(preparing);
                    DownloadVideoManager.INSTANCE.carryOnDownload(videoMediaInfoDb, mContext);
                }
                // Rebinding every row redraws each one from the updated status, so the direct view
                // changes above only give immediate feedback.
                notifyDataSetChanged();
            }
        });
        tvDPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downPro.setVisibility(View.VISIBLE);
                tvDCancel.setVisibility(View.VISIBLE);
                tvDPause.setVisibility(View.GONE);
                tvDStart.setVisibility(View.VISIBLE);
                if (videoMediaInfoDb != null) {
                    videoMediaInfoDb.setDownloadStatus(pause);
                    DownloadVideoManager.INSTANCE.pauseDownload(mContext, videoMediaInfoDb);
                }
                notifyDataSetChanged();
            }
        });
        // Cancel stores pause in the record before cancelling, then clears the selection and
        // detaches the record. On the rebind the row therefore falls into the no-record branch and
        // shows only its size and an unchecked box.
        tvDCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downPro.setVisibility(View.GONE);
                tvDCancel.setVisibility(View.GONE);
                tvDPause.setVisibility(View.GONE);
                tvDStart.setVisibility(View.GONE);
                ivChildSelect.setVisibility(View.VISIBLE);
                ivLockView.setVisibility(View.GONE);
                tvStatusTip.setVisibility(View.VISIBLE);
                tvStatusTip.setText(String.valueOf(item.getSize()) + "M");
                tvStatusTip.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_5));
                if (videoMediaInfoDb != null) {
                    videoMediaInfoDb.setDownloadStatus(pause);
                    DownloadVideoManager.INSTANCE.cancelDownload(mContext, videoMediaInfoDb);
                }
                item.setChildSelect(false);
                item.setVideoMediaInfoDb(null);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * A full refresh redraws both the previously playing row and the newly playing row.
     */
    public void setPlayingId(int playingId) {
        this.playingId = playingId;
        notifyDataSetChanged();
    }

    /**
     * Switches every row between purview labels and progress labels.
     */
    public void setUserCourseLearnStatus(int userCourseLearnStatus) {
        this.userCourseLearnStatus = userCourseLearnStatus;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; call notifyDataSetChanged afterwards so the rows switch mode.
     */
    public void setShowAllCkx(boolean showAllCkx) {
        this.showAllCkx = showAllCkx;
    }
}
