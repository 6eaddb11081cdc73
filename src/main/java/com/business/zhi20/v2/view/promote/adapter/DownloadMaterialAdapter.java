/*
 * Shows downloadable material files as rows with a title, a description, a rounded thumbnail, a
 * play badge for videos and a selection mark. Tapping the mark only forwards the row position to
 * the inherited item click listener, so the host decides selection and rebinds. Tapping the
 * thumbnail opens the file by type code: 1 opens an image preview and 2 a document web page. Codes
 * 4 and 5 open video and audio in an external viewer, with an in-app player as fallback. Any other
 * code shows a notice dialog.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BigPicpPreviewActivity;
import com.business.zhi20.v2.view.activity.WebViewDocumentActivity;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;
import com.elvato.commercialcollege.activity.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class DownloadMaterialAdapter extends BaseRecyclerAdapter<DownloadMaterialBean.DataBean.FilesBean> {
    public DownloadMaterialAdapter(Context context, List<DownloadMaterialBean.DataBean.FilesBean> data) {
        super(context, data);
    }

    @Override
    protected View createItemView(@NonNull ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_download_material, viewGroup, false);
    }

    @Override
    protected void bindItemView(@NonNull BaseViewHolder holder, int i) {
        ImageView imageView = holder.itemView.findViewById(R.id.iv_icon_type);
        ImageView play_bt = holder.itemView.findViewById(R.id.iv_play);
        TextView iv_icon_name = holder.itemView.findViewById(R.id.tv_icon_name);
        TextView iv_file_size_and_type = holder.itemView.findViewById(R.id.tv_file_size_and_type);
        ImageView imageSelect = holder.itemView.findViewById(R.id.iv_select_file);

        // Appending an empty string makes a null title or description show as the text null rather
        // than throw.
        iv_icon_name.setText(dataList.get(i).getTitle() + "");
        iv_file_size_and_type.setText(dataList.get(i).getDes() + "");
        // Unless the image URL already carries an x-oss-process parameter, image/resize,l_4096 is
        // appended as a query, so a.jpg becomes a.jpg?x-oss-process=image/resize,l_4096.
        BitmapUtil.setRoundedCornersImage(imageView, dataList.get(i).getImage().contains("x-oss-process") ? dataList.get(i).getImage() : dataList.get(i).getImage() + "?x-oss-process=image/resize,l_4096", R.color.transparent, Util.dip2px(App.INSTANCE, 5), false);
        // 类型4为视频
        if (dataList.get(i).getType() == 4) {
            play_bt.setVisibility(View.VISIBLE);
        } else {
            play_bt.setVisibility(View.GONE);
        }

        // The mark only mirrors the bean's isSelect flag; this adapter never changes that flag
        // itself.
        imageSelect.setImageResource(dataList.get(i).isSelect() ? R.mipmap.zhi_v2_select : R.mipmap.zhi_v2_unselect);
        // A new listener is made on each bind, capturing the position at bind time.
        imageSelect.setOnClickListener(new DownFileOnClick(i));
        imageView.setOnClickListener(new OpenFileOnClick(i));


    }

    /**
     * Forwards the click, with the captured position, to the listener inherited from
     * BaseRecyclerAdapter. When none is set the tap does nothing.
     */
    public class DownFileOnClick implements View.OnClickListener {

        private int position;

        public DownFileOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {


            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(position, v);
            }

        }
    }

    public class OpenFileOnClick implements View.OnClickListener {

        private int position;

        public OpenFileOnClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // 1:图片 2:文档 4:视频 5:音频，其他类型弹窗提示
            int type = dataList.get(position).getType();
            // The type is read when the thumbnail is tapped, from the row's current bean.
            if (type == 1) {

                ArrayList<String> imgs = new ArrayList<>();
                // The same resize rule as the thumbnail is applied. The preview gets a one-element
                // list, opened at index 0 with type 2.
                imgs.add(dataList.get(position).getPath().contains("x-oss-process") ? dataList.get(position).getPath() : dataList.get(position).getPath() + "?x-oss-process=image/resize,l_4096");
                Intent intent = new Intent(v.getContext(), BigPicpPreviewActivity.class);
                intent.putExtra("picStrList", imgs);
                intent.putExtra("position", 0);
                intent.putExtra("type", 2);
                v.getContext().startActivity(intent);
            } else if (type == 2) {
                // Documents open in WebViewDocumentActivity, with the file path passed as
                // web_link.
                Intent intent = new Intent(v.getContext(), WebViewDocumentActivity.class)
                        .putExtra("title", dataList.get(position).getTitle())
                        .putExtra("web_link", dataList.get(position).getPath());
                v.getContext().startActivity(intent);
            } else if (type == 4) {
                String url = dataList.get(position).getPath();

                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimeType == null) {
                    //默认视频类型
                    mimeType = "video/*";
                }
                //创建一个指定行动和数据的Intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //这里需要指定Uri和Data MINI类型。
                intent.setDataAndType(Uri.parse(dataList.get(position).getPath()), mimeType);

                // If no app can view the URI, startActivity throws ActivityNotFoundException. The
                // catch then plays the file in VideoPlayerActivity with isVideo true.
                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                    v.getContext().startActivity(new Intent(v.getContext(), VideoPlayerActivity.class)
                            .putExtra("title", dataList.get(position).getTitle())
                            .putExtra("play_url", dataList.get(position).getPath()).putExtra("isVideo", true));
                }


            } else if (type == 5) {
                //创建一个指定行动和数据的Intent
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //这里需要指定Uri和Data MINI类型。
                intent.setDataAndType(Uri.parse(dataList.get(position).getPath()), "audio/*");
                try {
                    context.startActivity(intent);
                } catch (Exception e) {

                    v.getContext().startActivity(new Intent(v.getContext(), VideoPlayerActivity.class)
                            .putExtra("title", dataList.get(position).getTitle())
                            .putExtra("play_url", dataList.get(position).getPath()).putExtra("isVideo", false));
                }
            } else {
                // Every other type code gets a dialog with no bottom buttons saying the format
                // can't be previewed. Its callback ignores the result.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {

                    }
                });
                commonAlertDialog.setType(1);
//                2.设置布局组件显示隐藏 标题  内容  底部按钮
                commonAlertDialog.setViewStyle(false, true, false);
//                3.设置外部按钮点击是否关闭弹窗
                commonAlertDialog.setOutOnclick(false, false, false);
//                    4.设置是否显示底部按钮
                commonAlertDialog.setBtnHidden(true);
//                    5.设置弹窗大小 对齐
                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
//                    6.设置内容
                commonAlertDialog.setViewContent("", "该格式暂不支持预览，可下载后进行查看", "", App.INSTANCE.getString(R.string.zhi20_v2_name_244));
                // The clicked view's context must be a FragmentActivity, whose support fragment
                // manager hosts the dialog.
                commonAlertDialog.showDialog(context, ((FragmentActivity) v.getContext()).getSupportFragmentManager());

            }

        }
    }


}
