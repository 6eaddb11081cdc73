/*
 * Fills each row of a promotional feed list with an item's text, publish time, optional underlined
 * link, a three-column image grid and an optional video cover, and wires up the row's save and
 * copy buttons. Saving images first checks that external storage is mounted and asks for the
 * storage permission. It then downloads every image path on OkHttp's background threads, decodes
 * each one and hops back to the main thread to store it and show a toast. Saving a video only
 * hands the item id to the listener set through setCircleFriendSaveListener. After their work, the
 * save and copy handlers report the item id to CircleFriendTrackUtil.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CircleFriendSaveListener;
import com.business.zhi20.v2.Util.CircleFriendTrackUtil;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.home.CircleFriendsItemVideoView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.GlideRoundTransform;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;
import com.example.commonlib.widget.GlideApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CircleOfFriendsAdapter extends BaseRecyclerAdapter<FriendCircleMaterBean.DataBeanX.DataBean> {

    View saveView;
    CircleFriendSaveListener saveListener;

    public CircleOfFriendsAdapter(Context context, List<FriendCircleMaterBean.DataBeanX.DataBean> data) {

        super(context, data);
    }


    /**
     * Runs on the main thread once a download has been decoded, and hands the decoded image to
     * BitmapUtil.saveCircleFriends together with the adapter's context.
     */
    void concatenateBitmapsVertically(Bitmap bitmap1, Bitmap bitmap2) {


        BitmapUtil.saveCircleFriends(context, bitmap1);
        // 保存Bitmap到相册

    }

    // 辅助方法：在主线程中执行操作
    void runOnUiThread(Runnable runnable) {
        // OkHttp callbacks arrive on a background thread, so toasts and saving are routed through
        // here. An Activity context uses Activity.runOnUiThread, which runs at once when already
        // on the main thread. Any other context posts the task to the main looper.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * Starts one independent download per image. Each finishes on its own, so N images give N
     * separate success or failure toasts, and they are stored in the order the network completes,
     * not list order.
     */
    private void save(BaseActivity activity, List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean> imgs) {
        for (int i = 0; i < imgs.size(); i++) {
            saveUrlImage(context, imgs.get(i).getPath(), null);
        }

    }

    /**
     * Entry point for image saving. The list is saved only when the callback reports that
     * everything was granted; on refusal nothing is saved and no toast is shown here.
     */
    private void savePermission(BaseActivity activity, List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean> imgs) {
        NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "示例应用需要申请存储权限", "存储权限用于保存素材，拒绝或取消不影响您使用其他服务。", new PermissisonsListener() {
                    @Override
                    public void permissisonsCallBack(boolean isAllok) {
                        if (isAllok) {

                            save(activity, imgs);
                        }
                    }
                });
    }


    /**
     * A new OkHttpClient is built for each image and the call is queued, so this returns at once
     * and results arrive on an OkHttp worker thread.
     */
    private void saveUrlImage(Context context, String imageUrl, Bitmap bitmap2) {

        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(imageUrl)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理失败情况
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Util.showTextToast(context, "保存失败");

                    }
                });
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx responses take the else branch, which closes the response and shows the
                // failure toast.
                if (response.isSuccessful()) {
                    // Reading and decoding stay on the worker thread so the main thread is not
                    // blocked. decodeByteArray returns null when the bytes are not a decodable
                    // image, and that null is passed on unchanged.
                    byte[] bytes = response.body().bytes();
                    final Bitmap bitmap1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                    // 在主线程中保存图片
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            concatenateBitmapsVertically(bitmap1, bitmap2);
                            Util.showTextBToast(context, context.getString(R.string.img_save_success), true);
                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Util.showTextToast(context, "保存失败");

                        }
                    });

                }
            }
        });
    }

    /**
     * Keeps the aspect ratio: a 400x300 bitmap scaled to width 200 gets ratio 0.5 and height
     * round(300*0.5) = 150.
     */
    private Bitmap scaleBitmapToWidth(Bitmap bitmap, int width) {
        float aspectRatio = (float) width / bitmap.getWidth();
        int height = Math.round(bitmap.getHeight() * aspectRatio);
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    @Override
    protected View createItemView(@NonNull ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_cricle_of_friends, viewGroup, false);
    }

    /**
     * Rows are recycled, so every view is reset on each bind: visibility is set in both branches,
     * and both grids are emptied before children are added.
     */
    @Override
    protected void bindItemView(@NonNull BaseRecyclerAdapter.BaseViewHolder holder, final int i) {
        View topView = holder.itemView.findViewById(R.id.view_top);
        TextView tv_cricle_content = holder.itemView.findViewById(R.id.tv_cricle_content);
        TextView tv_num = holder.itemView.findViewById(R.id.tv_num);
        TextView tv_link = holder.itemView.findViewById(R.id.tv_link);
        Button btn_save_img = holder.itemView.findViewById(R.id.btn_save_img);
        Button btn_now_share = holder.itemView.findViewById(R.id.btn_now_share);
        GridLayout grid_layout = holder.itemView.findViewById(R.id.grid_layout);
        GridLayout video_layout = holder.itemView.findViewById(R.id.video_layout);

        final FriendCircleMaterBean.DataBeanX.DataBean item = dataList.get(i);
        if (TextUtils.isEmpty(item.getContent())) {
            tv_cricle_content.setVisibility(View.GONE);
        } else {
            tv_cricle_content.setText(item.getContent());
            tv_cricle_content.setVisibility(View.VISIBLE);

        }
        if (item.getCreate_at() != null) {
            tv_num.setText("发布于 " + item.getCreate_at());
        } else {
            tv_num.setText("");
        }
        // The top spacer is hidden only for the first row.
        if (i == 0) {
            topView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(item.getLink())) {
            tv_link.setVisibility(View.GONE);
        } else {
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setText(item.getLink());
            // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to
            // be switched back on right after.
            tv_link.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_link.getPaint().setAntiAlias(true);//抗锯齿
            // Opens the link in TBSWebViewActivity, passing the link as web_link and the item
            // title as title.
            tv_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    context.startActivity(new Intent(context, TBSWebViewActivity.class)
                            .putExtra("web_link", item.getLink())
                            .putExtra("title", item.getTitle()));
                }
            });
        }

        // Visibility follows the video URL, while the cover view below is added only when a cover
        // URL exists. A URL without a cover therefore leaves a visible but empty container.
        if (TextUtils.isEmpty(item.getVideo_url())) {
            video_layout.setVisibility(View.GONE);
        } else {
            video_layout.setVisibility(View.VISIBLE);
        }

        // Cell size is the screen width minus 24dp on each side, split in three. On a 1080px
        // screen where dip2px gives 72 for 24, wh = 1080 - 144 = 936 and each cell is 312px
        // square.
        int wh = Util.getScreenWidthPixels(context) - Util.dip2px(context, 24) * 2;
        int w = wh / 3;

        final List<FriendCircleMaterBean.DataBeanX.DataBean.ImgsBean> imgs = item.getImgs();
        if (grid_layout.getChildCount() > 0) {
            grid_layout.removeAllViews();
        }
        // An item with no images hides the grid, but it still builds the empty paths list used
        // further down.
        if (imgs.size() == 0) {
            grid_layout.setVisibility(View.GONE);
        } else {
            grid_layout.setVisibility(View.VISIBLE);
        }
        final ArrayList<String> paths = new ArrayList<>();
        for (int k = 0; k < imgs.size(); k++) {

            ImageView imageView = new ImageView(context);
            paths.add(imgs.get(k).getPath());
            int row = 0;


            // Indices 0-2 go to row 0, 3-5 to row 1, and every later index to row 2. The column is
            // k % 3, so k = 4 lands at row 1, column 1.
            if (k < 3) {
                row = 0;
            } else if (k < 6) {
                row = 1;
            } else {
                row = 2;
            }


            //设置子控件要摆放的位置
            GridLayout.Spec rowSpec = GridLayout.spec(row);//设置子控件所在的行
            GridLayout.Spec columnSpec = GridLayout.spec(k % 3);//设置子控件所在的列
            GridLayout.LayoutParams gridLayoutParam = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gridLayoutParam.height = gridLayoutParam.width = w;
            gridLayoutParam.setMargins(2, 2, 2, 2);

            // The placeholder shows until Glide finishes, and Glide shows the same drawable on a
            // load error.
            imageView.setImageResource(R.drawable.default_goods);
            grid_layout.addView(imageView, gridLayoutParam);


            GlideApp.with(context).load(imgs.get(k).getPath()).transform(new GlideRoundTransform(5)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).error(R.drawable.default_goods).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The anonymous listener needs a final copy of k. By the time any click happens, paths
            // holds every image, so the preview can page through the whole set starting at the
            // tapped one.
            final int finalK = k;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BigPicpPreviewActivity.openActivity(context, finalK, paths);
                }
            });

        }


        if (video_layout.getChildCount() > 0) {
            video_layout.removeAllViews();
        }
        // The video cover takes the top-left cell, at the same size as an image cell.
        if (!TextUtils.isEmpty(item.getVideo_cover())) {

            CircleFriendsItemVideoView video_view = new CircleFriendsItemVideoView(context);

            GridLayout.Spec rowSpec = GridLayout.spec(0);//设置子控件所在的行
            GridLayout.Spec columnSpec = GridLayout.spec(0);//设置子控件所在的列
            GridLayout.LayoutParams gridLayoutParam = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gridLayoutParam.height = gridLayoutParam.width = w;
            gridLayoutParam.setMargins(2, 2, 2, 2);

            video_view.setImgUrl(w, item.getVideo_cover());
            video_layout.addView(video_view, gridLayoutParam);

            //item点击播放
            video_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (TextUtils.isEmpty(item.getVideo_url())) {
                        return;
                    }
                    // The MIME type comes from the URL's file extension. For an unknown or missing
                    // extension, getMimeTypeFromExtension gives null and the intent is sent with a
                    // null type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(item.getVideo_url());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    //创建一个指定行动和数据的Intent
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    //这里需要指定Uri和Data MINI类型。
                    intent.setDataAndType(Uri.parse(item.getVideo_url()), mimeType);


                    context.startActivity(intent);

                }
            });

        }
        // The save button appears when there is at least one image or a video URL.
        if (paths.size() == 0 && TextUtils.isEmpty(item.getVideo_url())) {
            btn_save_img.setVisibility(View.GONE);
        } else {
            btn_save_img.setVisibility(View.VISIBLE);
            btn_save_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast to BaseActivity requires the adapter's context to be one. Any
                    // exception from that cast or from the calls below lands in the catch and
                    // shows the save-failed toast.
                    try {
                        if (imgs.size() > 0) {
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                savePermission((BaseActivity) context, imgs);

                            } else {

                                Util.showTextBToast(context, "外部存储不可用", false);

                            }
                        }
                        // Video saving is not done here: the item id goes to the listener, and
                        // nothing happens if none is set. An item with both images and a video
                        // does both.
                        if (!TextUtils.isEmpty(item.getVideo_url())) {

                            if (saveListener != null) {
                                saveListener.saveEmail(item.getId() + "");
                            }
                        }

                        CircleFriendTrackUtil.getInstance().tracKSave(item.getId() + "");

                    } catch (Exception e) {
                        Util.showTextBToast(context, context.getString(R.string.img_save_shibai), false);

                    }
                }
            });
        }


        // Copies the item's text to the clipboard via SystemUtil.CopyText2, then confirms with a
        // toast. The cast requires the context to be an Activity.
        btn_now_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.CopyText2((Activity) context, dataList.get(i).getContent());
                Util.showTextBToast(context, context.getString(R.string.copy_text_tips), true);
                CircleFriendTrackUtil.getInstance().tracKCopy(item.getId() + "");
            }
        });

    }


    /**
     * The listener receives the item id as a string whenever a row with a video URL is saved.
     */
    public void setCircleFriendSaveListener(CircleFriendSaveListener saveListener) {
        this.saveListener = saveListener;
    }


    public void setCircleFriendSaveView(View saveView) {
        this.saveView = saveView;
    }

}
