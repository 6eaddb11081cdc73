/*
 * Singleton that builds and shows a bottom dialog of horizontally swiping medal share cards in a
 * white and a black variant. From the dialog the user can save the card on screen as an image or
 * replace the avatar on a card. shareListCard (every medal level on one card) and shareOneCard (a
 * single medal) each build two ShareCardMedalContentBean entries, wrap them in an adapter and pass
 * it to showDialog. Each then attaches a child-click listener that records the edit position and
 * asks UploadPicManager to open its picture dialog. The host must register that manager with
 * setUploadPicManager and forward onActivityResult, which takes the resulting image Uri and writes
 * it into the bean at the adapter's edit position.
 */
package com.business.zhi20.v2.view.mine.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.adapter.ShareCardMedalAdapter;
import com.business.zhi20.v2.view.mine.adapter.ShareListCardMedalAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.gravitysnaphelper.GravitySnapHelper;
import com.example.commonlib.gravitysnaphelper.ViewUtils;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;
import com.example.commonlib.sso.Zhi20SSO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MedalShareListDialog {
    /**
     * Replaced on every showDialog call, so updateImageUi always targets the adapter of the most
     * recently shown dialog.
     */
    WeakReference<BaseQuickAdapter> adapterRef;
    /**
     * Set only through setUploadPicManager; while it is null, avatar clicks do nothing and camera
     * results (request code 3) are dropped.
     */
    WeakReference<UploadPicManager> uploadPicManagerRef;

    /**
     * INSTANCE is created when getInstance first touches this holder class, and JVM class
     * initialization makes sure only one instance is built.
     */
    private static class MedalShareListDialogInstance {
        private static final MedalShareListDialog INSTANCE = new MedalShareListDialog();
    }

    public static MedalShareListDialog getInstance() {
        return MedalShareListDialogInstance.INSTANCE;
    }

    /**
     * The screen height in px is passed through px2dip before setHeight, so the dialog is sized to
     * the whole screen. Because outside taps are turned off with setOutCancel(false), the cancel
     * button is the dialog's own way to close.
     */
    private void showDialog(BaseActivity activity, BaseQuickAdapter adapter) {
        adapterRef = new WeakReference<>(adapter);
        WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);
        int dialogHeight = Util.getScreenHeight(activityRef.get());
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_medal_share)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        RecyclerView recyclerView = holder.getView(R.id.picker);
                        LinearLayout indicatorLayout = holder.getView(R.id.picker_indicatorLayout);
                        Button cancelBtn = holder.getView(R.id.btn_cancel);
                        Button saveBtn = holder.getView(R.id.btn_save);

                        // Cleared first so a second bind of the dialog view doesn't append
                        // duplicate dots; one dot is added per card, and only the first starts
                        // selected.
                        indicatorLayout.removeAllViews();
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            ImageView img = new ImageView(activityRef.get());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(6));
                            img.setImageResource(R.drawable.select_medal_share_indicator);
                            params.setMargins(0, 0, Util.dip2px(4), 0);
                            img.setSelected(i == 0);
                            img.setLayoutParams(params);
                            indicatorLayout.addView(img);
                        }

                        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef.get(), LinearLayoutManager.HORIZONTAL, false));
                        // Snapping to the start edge keeps one card aligned at the left, which
                        // lets the scroll listener treat the first fully visible item as the
                        // current card.
                        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
                        recyclerView.setAdapter(adapter);
                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                // Every card gets a 10dp left gap and only the last also gets a
                                // 10dp right gap. With two cards, card 0 gets left 10 and card 1
                                // gets left 10 and right 10.
                                outRect.left = Util.dip2px(10);
                                int position = parent.getChildAdapterPosition(view);
                                if (position == adapter.getData().size() - 1) {
                                    outRect.right = Util.dip2px(10);
                                }
                            }
                        });
                        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                            @Override
                            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // This runs on scroll state changes, not on every scrolled pixel.
                                // The current card index comes from the first completely visible
                                // position passed through ViewUtils.getCurrentPosition, and only
                                // the dot with that index is selected.
                                int position = 0;
                                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                                if (manager instanceof LinearLayoutManager) {
                                    position = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
                                    position = ViewUtils.getCurrentPosition(recyclerView, position);
                                    for (int j = 0; j < indicatorLayout.getChildCount(); j++) {
                                        ImageView img = (ImageView) indicatorLayout.getChildAt(j);
                                        // These are rebuilt with the same 6dp height and 4dp right
                                        // margin used when the dots were created.
                                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(6));
                                        params.setMargins(0, 0, Util.dip2px(4), 0);
                                        img.setSelected(j == position);
                                        img.setLayoutParams(params);
                                    }
                                }
                            }
                        });
                        saveBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The capture runs only when FastClick.isFastClick(1500) returns
                                // true.
                                if (FastClick.isFastClick(1500)) {
                                    int position = ViewUtils.getCurrentPosition(recyclerView, 0);
                                    // The index from getCurrentPosition is used to pick one of the
                                    // RecyclerView's attached children. That view is drawn into a
                                    // bitmap and handed, with the activity, to
                                    // SaveImgPermissionUtil.
                                    View view = recyclerView.getChildAt(position);
                                    Bitmap bitmap = convertViewToBitmap(view);
                                    SaveImgPermissionUtil.getInstance().saveImageToGallery(activityRef.get(), bitmap);
                                }
                            }
                        });
                        cancelBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setHeight(Util.px2dip(activityRef.get(), dialogHeight))
                .setShowBottom(true)
                .setOutCancel(false)
                .show(activityRef.get().getSupportFragmentManager());
    }

    /**
     * 用选中的图片更新当前编辑卡片的头像
     */
    private void updateImageUi(Uri uri) {
        // A null uri, from an unhandled request code, leaves the cards unchanged. Otherwise the
        // bean at the adapter's recorded edit position switches from head image type 2 (as built
        // in the share methods) to type 1 with the new uri. notifyDataSetChanged then redraws
        // every card.
        if (uri != null) {
            int position = 0;
            if (adapterRef != null) {
                if (adapterRef.get() instanceof ShareCardMedalAdapter) {
                    position = ((ShareCardMedalAdapter) adapterRef.get()).getEditPosition();
                } else {
                    position = ((ShareListCardMedalAdapter) adapterRef.get()).getEditPosition();
                }
                ShareCardMedalContentBean bean = (ShareCardMedalContentBean) adapterRef.get().getItem(position);
                bean.setHeadImgType(1);
                bean.setUri(uri);
                adapterRef.get().notifyDataSetChanged();
            }
        }
    }

    /**
     * 将View转换为Bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        try {
            // The bitmap takes the view's current laid-out size, and RGB_565 keeps no alpha
            // channel at two bytes per pixel. A view with zero width or height makes createBitmap
            // throw, which is caught here, so the method returns null.
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            return bitmap;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * Adds one bean for each level whose count is above zero, from key_5 down to key_0, with the
     * count stored as a string in medal_time. For example, key_3 = 2 and key_0 = 1 with the rest 0
     * gives two beans: the key_3 one with "2", then the key_0 one with "1". The result holds 0 to
     * 6 entries, and number must be non-null.
     */
    public List<ShareCardMedalContentBean> getImageMedalList(UserMedalBean.DataBean.MedalBean number) {
        List<ShareCardMedalContentBean> list = new ArrayList<>();
        if (number.getKey_5() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_ry);
            bean.setMedal_name("荣耀董事");
            bean.setMedal_time(number.getKey_5() + "");
            list.add(bean);
        }

        if (number.getKey_4() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_zx);
            bean.setMedal_name("执行董事");
            bean.setMedal_time(number.getKey_4() + "");
            list.add(bean);
        }

        if (number.getKey_3() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_zs);
            bean.setMedal_name("资深董事");
            bean.setMedal_time(number.getKey_3() + "");
            list.add(bean);
        }

        if (number.getKey_2() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_gj);
            bean.setMedal_name("高级董事");
            bean.setMedal_time(number.getKey_2() + "");
            list.add(bean);
        }

        if (number.getKey_1() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_zj);
            bean.setMedal_name("中级董事");
            bean.setMedal_time(number.getKey_1() + "");
            list.add(bean);
        }

        if (number.getKey_0() > 0) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setMedal_img_rid(R.mipmap.ic_my_medal_cj);
            bean.setMedal_name("初级董事");
            bean.setMedal_time(number.getKey_0() + "");
            list.add(bean);
        }
        return list;
    }

    /**
     * Levels 0 to 5 map to the same drawables that getImageMedalList uses for key_0 to key_5; any
     * other level returns 0.
     */
    public int getMedalImg(int number){
        int resId = 0;
        switch (number) {
            case 0:
                resId = R.mipmap.ic_my_medal_cj;
                break;
            case 1:
                resId = R.mipmap.ic_my_medal_zj;
                break;
            case 2:
                resId = R.mipmap.ic_my_medal_gj;
                break;
            case 3:
                resId = R.mipmap.ic_my_medal_zs;
                break;
            case 4:
                resId = R.mipmap.ic_my_medal_zx;
                break;
            case 5:
                resId = R.mipmap.ic_my_medal_ry;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Only RESULT_OK results are handled. Request code 1 takes the Uri from the returned Intent,
     * and code 3 asks the registered UploadPicManager for the Uri of the photo it took. Any other
     * code leaves uri null, so nothing changes.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            switch (requestCode) {
                case 1:
                    uri = data.getData();
                    break;
                case 3:
                    if (uploadPicManagerRef == null) {
                        return;
                    }
                    uri = uploadPicManagerRef.get().getTakeImgUri();
                    break;
                default:
                    break;
            }
            updateImageUi(uri);
        }
    }

    public void setUploadPicManager(UploadPicManager uploadPicManager) {
        this.uploadPicManagerRef = new WeakReference<>(uploadPicManager);
    }

    /**
     * With no medal above zero, only a toast is shown and no dialog opens. The card width is the
     * screen width minus 36dp; for example, a 1080px screen at density 3 gives 1080 − 108 = 972px.
     * Index 0 builds the white card (type 1) and index 1 the black card (type 2). Both carry the
     * same medal list object and the signed-in user's id, avatar and name, with head image type 2
     * until a picture is chosen.
     */
    public void shareListCard(final BaseActivity activity, UserMedalBean.DataBean.MedalBean medalBean) {
        List<ShareCardMedalContentBean> medalList = getImageMedalList(medalBean);
        if (medalList.size() == 0) {
            Util.showTextToast(activity, "暂无获得勋章");
            return;
        }
        int maxWidth = Util.getScreenWidth(activity) - Util.dip2px(activity, 36);
        //type 1 白色 2 黑色
        List<ShareCardMedalContentBean> list = new ArrayList<>();
        MyInfos.DataBean userBean = Zhi20SSO.getInstance().getAbsUserInfo();
        for (int i = 0; i < 2; i++) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setId(userBean.getId() + "");
            bean.setHeadUrl(userBean.getHeadimg());
            bean.setHeadImgType(2);
            bean.setName(userBean.getUsername());
            bean.setMedalItemList(medalList);
            //default
            int type = 1;
            if (i == 0) {
                bean.setCardBg_rid(R.mipmap.share_card_medal_white_2);
                bean.setMedal_img_rid(R.mipmap.share_card_medal_white_title);
                type = 1;
            } else {
                bean.setCardBg_rid(R.mipmap.share_card_medal_black_2);
                bean.setMedal_img_rid(R.mipmap.share_card_medal_black_title);
                type = 2;
            }
            bean.setType(type);
            list.add(bean);
        }
        ShareListCardMedalAdapter adapter = new ShareListCardMedalAdapter(list);
        adapter.setWidth(maxWidth);
        showDialog(activity, adapter);
        // The click stores which card was tapped before the picture dialog opens, so the later
        // onActivityResult updates that card.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (uploadPicManagerRef != null) {
                    adapter.setEditPosition(position);
                    uploadPicManagerRef.get().showPicDialog();
                }
            }
        });
    }

    /**
     * No empty check here, because the caller supplies the single medal. Both cards get the same
     * name, time and level drawable, and a level outside 0 to 5 gives resource id 0. The white and
     * black backgrounds used here are different resources from the ones in shareListCard, and no
     * title image is set.
     */
    public void shareOneCard(final BaseActivity activity, String medal_time, int medal_level, String medal_name) {
        int maxWidth = Util.getScreenWidth(activity) - Util.dip2px(activity, 36);
        //type 1 白色 2 黑色
        List<ShareCardMedalContentBean> list = new ArrayList<>();
        MyInfos.DataBean userBean = Zhi20SSO.getInstance().getAbsUserInfo();
        for (int i = 0; i < 2; i++) {
            ShareCardMedalContentBean bean = new ShareCardMedalContentBean();
            bean.setId(userBean.getId() + "");
            bean.setHeadUrl(userBean.getHeadimg());
            bean.setHeadImgType(2);
            bean.setName(userBean.getUsername());
            //default
            int type = 1;
            bean.setMedal_time(medal_time);
            bean.setMedal_name(medal_name);
            bean.setMedal_img_rid(getMedalImg(medal_level));
            if (i == 0) {
                bean.setCardBg_rid(R.mipmap.share_card_medal_white);
                type = 1;
            } else {
                bean.setCardBg_rid(R.mipmap.share_card_medal_black);
                type = 2;
            }
            bean.setType(type);
            list.add(bean);
        }
        ShareCardMedalAdapter adapter = new ShareCardMedalAdapter(list);
        adapter.setWidth(maxWidth);
        showDialog(activity, adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (uploadPicManagerRef != null) {
                    adapter.setEditPosition(position);
                    uploadPicManagerRef.get().showPicDialog();
                }
            }
        });
    }
}
