/*
 * Shows a bottom-sheet picker of share channels for a banner and sends the chosen share through
 * WechatShareManager, from one shared instance. shareBanner turns the banner's share_channel
 * entries into ShareBean rows and its text, link and bitmap into a ShareData, then calls
 * shareDialog. In the dialog, a tap on a row of type 1 or 2 calls shareWX, and every tap dismisses
 * it. shareWX checks that the app is installed before building the webpage content and choosing
 * the scene.
 */
package com.business.zhi20.v2.Util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.widget.wxchatshare.WechatShareManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图分享逻辑
 */
public class ShareWebUtils {

    /**
     * These values must match the numeric channel values parsed in shareBanner, since the row type
     * is compared against them on tap.
     */
    public static final int TYPE_SHARE_WX = 1;//分享渠道：微信
    public static final int TYPE_SHARE_WX_FRIEND = 2;//分享渠道：微信朋友圈

    private static class ShareWebUtilsInstance {
        private static final ShareWebUtils INSTANCE = new ShareWebUtils();
    }

    public static ShareWebUtils getInstance() {
        return ShareWebUtilsInstance.INSTANCE;
    }


    /**
     * Index 0 is the icon for type 1 and index 1 the icon for type 2.
     */
    private final int[] shareListIcon = new int[]{
            R.mipmap.zhi_share_weixin,
            R.mipmap.zhi_share_friend
    };


    /**
     * 轮播图信息分享服务
     *
     * @param activity 上下文
     * @param bannerBean 轮播图点击后的信息
     */
    public void shareBanner(AppCompatActivity activity, BannerListBean.DataBean bannerBean, Bitmap bitmap){
        // No banner, no channel list or an empty one returns silently, so the dialog never opens
        // with zero rows.
        if (bannerBean == null || bannerBean.getShare_channel() == null || bannerBean.getShare_channel().size() == 0)return;
        ShareData info = new ShareData();
        info.title = bannerBean.getShare_main_title();
        info.content = bannerBean.getShare_sub_title();
        info.shareUrl = bannerBean.getLink();
        info.bitmap = bitmap;

        int type;
        List<ShareBean> shareBeanList = new ArrayList<>();
        for (BannerListBean.DataBean.ShareChannel shareChannel : bannerBean.getShare_channel()) {
            // Each channel value must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException and no dialog is shown.
            type = Integer.parseInt(shareChannel.getValue());
            ShareBean shareBean = new ShareBean();
            shareBean.title = shareChannel.getText();
            shareBean.type = type;
            // Types other than 1 and 2 keep imgRes at its default 0 and are still listed; tapping
            // them only dismisses the dialog.
            switch (type){
                case 1:shareBean.imgRes = shareListIcon[0];break;
                case 2:shareBean.imgRes = shareListIcon[1];break;
            }

            shareBeanList.add(shareBean);
        }
        shareDialog(activity, shareBeanList, info);
    }


    /**
     * 选择分享方式弹窗
     *
     * @param activity 上下文
     */
    public void shareDialog(AppCompatActivity activity, final List<ShareBean> list, final ShareData data) {

        // The activity is held weakly so the dialog's callbacks do not keep it alive.
        final WeakReference<AppCompatActivity> reference = new WeakReference<>(activity);
        NiceDialog.init().setLayoutId(R.layout.dialog_share_web_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView shareRecyclerView = holder.getView(R.id.shareRecyclerView);

                        final int size = list.size();
                        // Columns are capped at five: 2 channels give 2 columns, 7 give 5 columns
                        // over two rows. The list must not be empty, because GridLayoutManager
                        // rejects a span count of 0.
                        final int lineNum = size > 5 ? 5 : size;
                        shareRecyclerView.setLayoutManager(new GridLayoutManager(reference.get(), lineNum));

                        BaseQuickAdapter<ShareBean, BaseViewHolder> adapter = new ShareAdapter(list);
                        shareRecyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The adapter shows this same list, so the clicked position
                                // indexes it directly.
                                final ShareBean shareBean = (ShareBean) list.get(position);
                                final int type = shareBean.type;
                                switch (type) {
                                    case TYPE_SHARE_WX:
                                    case TYPE_SHARE_WX_FRIEND:
                                        shareWX(reference.get(), data, shareBean.type);
                                        break;
                                    default:
                                        break;
                                }
                                // The dialog closes after any tap, including rows whose type is
                                // not shared.
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .show(reference.get().getSupportFragmentManager());
    }

    /**
     * 微信分享 微信好友，和朋友圈
     *
     * @param context    上下文
     * @param shareType  分享类型 TYPE_SHARE_WX 分享到微信好友 TYPE_SHARE_WX_FRIEND 分享到微信朋友圈
     */
    public void shareWX(Context context, ShareData info, int shareType) {
        // Without the app, only a toast is shown and no share content is built.
        boolean wxAppInstalledAndSupported = Util.isWXAppInstalledAndSupported(context);
        if (!wxAppInstalledAndSupported) {
            Util.showTextBToast(context, "请先安装微信", false);
            return;
        }
        WechatShareManager wechatShareManager = WechatShareManager.getInstance(context);
        // getShareContentWebpag2 returns a general type, which is cast to ShareContentWebpage for
        // shareByWebchat.
        WechatShareManager.ShareContentWebpage webpage = (WechatShareManager.ShareContentWebpage) wechatShareManager.getShareContentWebpag2(
                info.title,
                info.content,
                info.shareUrl,
                info.bitmap
        );


        // Scene 0 is used for a friend share and scene 1 for a moments share; any other shareType
        // sends nothing.
        switch (shareType) {
            case TYPE_SHARE_WX://本地微信好友
                wechatShareManager.shareByWebchat(webpage, 0, "");
                break;
            case TYPE_SHARE_WX_FRIEND://本地微信朋友圈
                wechatShareManager.shareByWebchat(webpage, 1, "");
                break;
        }
    }

}
