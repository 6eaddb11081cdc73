/*
 * Shows the signed-in user's medal as two swipeable share cards, one dark and one light, and lets
 * the user share or save whichever card is in view. A caller starts the screen with one of the
 * launch overloads. initView2 reads the extras and builds either a single-medal card set through
 * shareOneCard or a multi-medal set through shareListCard. Both builders hand their adapter to
 * setData, which wires the horizontal snapping RecyclerView and its dot indicators. Tapping a
 * card's child view records that card as the edit position and opens the picture dialog of
 * uploadPicManager. The picked or captured image comes back through onActivityResult, and
 * updateImageUi puts it on that card.
 */
package com.business.zhi20.v2.view.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.service.UploadPicManager;
import com.business.zhi20.v2.view.mine.adapter.ShareCardMedalAdapter;
import com.business.zhi20.v2.view.mine.adapter.ShareListCardMedalAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.EPermissionUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.commonutil.sharesdk.WeiXinShareSdkUtils;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.gravitysnaphelper.GravitySnapHelper;
import com.example.commonlib.gravitysnaphelper.ViewUtils;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.ShareCardMedalContentBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.sso.Zhi20SSO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WelfareShareActivity extends BaseActivity {

    @BindView(R.id.picker)
    RecyclerView recyclerView;
    @BindView(R.id.picker_indicatorLayout)
    LinearLayout indicatorLayout;
    @BindView(com.example.commonlib.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.toolbar_title)
    TextView title_tb;

    /**
     * Single medal read from the "medalBean" extra. It is null when the list overload started the
     * screen, and initView2 uses that to choose between the one-medal and list cards on the honor
     * path.
     */
    private WelfareMedalBean shareBean;
    /**
     * Gap in pixels, 46dp, that the item decoration in setData puts before the first card and
     * after the last card, and splits in half between neighbours. shareCardWidth is the screen
     * width minus two such gaps. For example, if 46dp is 138px on a 1080px-wide screen, each card
     * is 804px wide.
     */
    private int paddingWidth;
    private int shareCardWidth;

    /**
     * Adapter currently shown, either a ShareCardMedalAdapter or a ShareListCardMedalAdapter. It
     * is kept so updateImageUi can find the card being edited.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Head image picker created in initView2. Its take-photo Uri is read back for request code 3,
     * and its mRequestPermissionCount is compared in onRequestPermissionsResult.
     */
    private UploadPicManager uploadPicManager;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_share);
    }

    /**
     * Starts the screen for one medal. The bean is stored under "medalBean", which initView2 reads
     * first.
     */
    public static void launch(Context context, int fromType, WelfareMedalBean bean) {
        Intent intent = new Intent(context, WelfareShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("medalBean", bean);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Starts the screen for several medals under "list". The cast to Serializable means the caller
     * must pass a serializable List such as ArrayList; otherwise the call throws
     * ClassCastException.
     */
    public static void launch(Context context, int fromType, List<WelfareMedalBean> list) {
        Intent intent = new Intent(context, WelfareShareActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Installs an adapter in several steps. It rebuilds one indicator dot per adapter item, with
     * the first dot selected. It then sets a horizontal LinearLayoutManager with start-gravity
     * snapping, adds a spacing decoration, and adds a scroll listener that moves the selected dot.
     */
    private void setData(BaseQuickAdapter data) {
        this.baseQuickAdapter = data;
        // Old dots are cleared first so the row holds exactly one dot per item.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < data.getData().size(); i++) {
            ImageView view = new ImageView(activity);
            // Each dot is 6dp tall with a 4dp right margin. The selected flag set here is what the
            // scroll listener later moves from dot to dot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(6));
            view.setImageResource(R.drawable.select_medal_share_indicator);
            params.setMargins(0, 0, Util.dip2px(4), 0);
            view.setSelected(i == 0);
            view.setLayoutParams(params);
            indicatorLayout.addView(view);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Snapping to the start edge lines one card up, so findFirstCompletelyVisibleItemPosition
        // refers to the card in view.
        GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(data);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // With two cards, card 0 gets paddingWidth on the left and half of it on the
                // right, and card 1 gets half on the left and paddingWidth on the right. Adjacent
                // cards are therefore one paddingWidth apart, and the outer cards sit paddingWidth
                // from the edges.
                outRect.left = (position == 0) ? paddingWidth : paddingWidth / 2;
                outRect.right = (position == data.getData().size() - 1) ? paddingWidth : paddingWidth / 2;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    // The current position is computed only when the scroll state changes, for
                    // example when a snap settles, not on every scrolled pixel.
                    int currentPosition = ViewUtils.getCurrentPosition(recyclerView, ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition());

                    for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
                        ImageView view = (ImageView) indicatorLayout.getChildAt(i);
                        // Params are rebuilt with the same 6dp height and 4dp margin as in the
                        // setup loop, so only the selected flag differs between dots.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Util.dip2px(6));
                        params.setMargins(0, 0, Util.dip2px(4), 0);
                        view.setSelected(i == currentPosition);
                        view.setLayoutParams(params);
                    }
                }
            }
        });
    }

    /**
     * 更新imageView
     */
    private void updateImageUi(Uri imgUri) {
        // Nothing happens when the picker returned no Uri or no adapter has been set yet.
        if (imgUri != null && baseQuickAdapter != null) {
            // Each adapter type keeps its own edit position, set by the child-click listener
            // before the picker opens. This makes the image land on the card that was tapped.
            int editPosition = baseQuickAdapter instanceof ShareCardMedalAdapter ?
                    ((ShareCardMedalAdapter) baseQuickAdapter).getEditPosition() : ((ShareListCardMedalAdapter) baseQuickAdapter).getEditPosition();
            ShareCardMedalContentBean itemBean = (ShareCardMedalContentBean) baseQuickAdapter.getItem(editPosition);
            // The card is switched from head image type 2, which it was built with alongside the
            // profile head URL, to type 1 alongside the picked Uri.
            itemBean.setHeadImgType(1);
            itemBean.setUri(imgUri);
            // The whole list is redrawn; both builders create exactly two cards.
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The action bar's own title is turned off so title_tb carries the title. The status-bar
        // spacer is sized to the real status bar height.
        setSupportActionBar(mToolbar);
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // medalBean is absent when the list overload started the screen.
        Bundle bundle = getIntent().getExtras();
        shareBean = (WelfareMedalBean) bundle.getSerializable("medalBean");
        int type = bundle.getInt("fromType", 0);
        uploadPicManager = new UploadPicManager(this, null, 6);
        uploadPicManager.setImageTYPE("headimg");
        // The card width is fixed before any cards are built, because both builders pass
        // shareCardWidth to their adapter.
        paddingWidth = Util.dip2px(46);
        shareCardWidth = Util.getScreenWidth(activity) - paddingWidth * 2;
        // Task medals take the single-card path with the task backgrounds. Any other fromType
        // shows the honor title and uses the single card when a medal bean was passed, or the list
        // card otherwise.
        if (type == TYPE_FROM_TASK) {
            title_tb.setText("任务勋章");
            shareOneCard(type, shareBean.img_url_on, shareBean.name, shareBean.get_at);
        } else {
            title_tb.setText("荣誉勋章");
            if (shareBean != null) {
                shareOneCard(type, shareBean.img_url_on, shareBean.name, shareBean.get_at);
            } else {
                List<WelfareMedalBean> list = (List<WelfareMedalBean>) bundle.getSerializable("list");
                shareListCard(list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the cards untouched.
        if (resultCode == RESULT_OK) {
            Uri imgUri = null;
            // Request code 1 is the album result, with the Uri carried in data. Code 3 is the
            // camera result, whose Uri was kept by uploadPicManager. Any other code leaves imgUri
            // null, which updateImageUi ignores.
            switch (requestCode) {
                //相册图片返回
                case 1:
                    imgUri = data.getData();
                    break;
                case 3:
                    //拍照返回
                    if (uploadPicManager == null) {
                        return;
                    }
                    imgUri = uploadPicManager.getTakeImgUri();
                    break;
            }
            updateImageUi(imgUri);
        }
    }


    @OnClick({R.id.share_wx_circle_of_friends, R.id.share_saveImg, R.id.share_wx_chat_friend})
    public void onClick(View v) {
        // The card shared or saved is the one snapped into view. Its item view is passed to
        // SaveImgPermissionUtil, and the result of shopView is what gets shared.
        int currentPosition = ViewUtils.getCurrentPosition(recyclerView, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        View view = recyclerView.getLayoutManager().findViewByPosition(currentPosition);
        switch (v.getId()) {
            case R.id.share_wx_circle_of_friends:
                // The second argument selects the share target: 1 for the circle-of-friends button
                // and 0 for the chat-friend button.
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 1, SaveImgPermissionUtil.getInstance().shopView(activity, view));
                break;
            case R.id.share_wx_chat_friend:
                WeiXinShareSdkUtils.getInstance().shareWeChatImg(activity, 0, SaveImgPermissionUtil.getInstance().shopView(activity, view));
                break;
            case R.id.share_saveImg:
                // Saving is gated on FastClick.isFastClick(1500). When that call returns false,
                // the click is dropped.
                if (!FastClick.isFastClick(1500)) {
                    return;
                }
                SaveImgPermissionUtil.getInstance().saveImageToGallery(activity, view);
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Result codes are copied into a list because EPermissionUtil.isAllPermissionGranted takes
        // a List.
        List<Integer> mPermissionList = new ArrayList<>();
        if (grantResults.length > 0) {
            for (int every : grantResults) {
                mPermissionList.add(every);
            }

            // A result is acted on only when its size matches the count uploadPicManager
            // requested. If all permissions were granted, the picture dialog reopens; otherwise
            // the permission dialog is shown.
            if (mPermissionList.size() == uploadPicManager.mRequestPermissionCount) {
                if (EPermissionUtil.isAllPermissionGranted(mPermissionList))
                    uploadPicManager.showPicDialog();
                else {
                    uploadPicManager.showPermissionDialog();
                    MLog.e("iop", "onRequestPermissionsResult");
                }

            }
        }
    }


    /**
     * These are the fromType values for launch. Any value other than TYPE_FROM_TASK, including
     * TYPE_FROM_HONOR, takes the honor title and the non-task backgrounds.
     */
    public static final int TYPE_FROM_TASK = 12;
    public static final int TYPE_FROM_HONOR = 13;

    /**
     * Builds the two-card set for several medals, where every card shares one medal item list. An
     * empty input list shows a toast and returns without installing an adapter.
     */
    public void shareListCard(List<WelfareMedalBean> medalBeanList) {
        List<ShareCardMedalContentBean> medalItemList = new ArrayList<>();
        for (WelfareMedalBean welfareMedalBean : medalBeanList) {
            ShareCardMedalContentBean medalItem = new ShareCardMedalContentBean();
            medalItem.setMedal_img_url(welfareMedalBean.img_url_on);
            medalItem.setMedal_name(welfareMedalBean.name);
            // num is turned into the item's time text by string concatenation, so 3 becomes "3".
            medalItem.setMedal_time(welfareMedalBean.num + "");
            medalItemList.add(medalItem);
        }
        if (medalItemList.size() == 0) {
            Util.showTextToast(activity, "暂无获得勋章");
            return;
        }
        List<ShareCardMedalContentBean> contentBeanList = new ArrayList<>();
        MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();
        // Exactly two cards are built: index 0 is the dark card (type 2) and index 1 is the light
        // card (type 1). Both start with the profile head URL and head image type 2.
        for (int i = 0; i < 2; i++) {
            ShareCardMedalContentBean contentBean = new ShareCardMedalContentBean();
            contentBean.setId(dataBean.getId() + "");
            contentBean.setHeadUrl(dataBean.getHeadimg());
            contentBean.setHeadImgType(2);
            contentBean.setName(dataBean.getUsername());
            contentBean.setMedalItemList(medalItemList);
            if (i == 0) {
                contentBean.setCardBg_rid(R.mipmap.share_card_medal_black_2);
                contentBean.setMedal_img_rid(R.mipmap.share_card_medal_black_title);
                contentBean.setType(2); //黑色背景
            } else {
                contentBean.setCardBg_rid(R.mipmap.share_card_medal_white_2);
                contentBean.setMedal_img_rid(R.mipmap.share_card_medal_white_title);
                contentBean.setType(1); //白色背景
            }
            contentBeanList.add(contentBean);
        }
        ShareListCardMedalAdapter adapter = new ShareListCardMedalAdapter(contentBeanList);
        adapter.setWidth(shareCardWidth);
        setData(adapter);
        // The listener stores the tapped card's position and opens the picker. The result returns
        // through onActivityResult to updateImageUi.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (uploadPicManager != null) {
                    adapter.setEditPosition(position);
                    uploadPicManager.showPicDialog();
                }
            }
        });
    }

    /**
     * Same two-card layout for a single medal. Only TYPE_FROM_TASK selects the _3 backgrounds.
     * medalTime is shown as passed; initView2 fills it from get_at.
     */
    public void shareOneCard(int type, String imgUrl, String medalName, String medalTime) {
        List<ShareCardMedalContentBean> contentBeanList = new ArrayList<>();
        MyInfos.DataBean dataBean = Zhi20SSO.getInstance().getAbsUserInfo();
        for (int i = 0; i < 2; i++) {
            ShareCardMedalContentBean contentBean = new ShareCardMedalContentBean();
            contentBean.setId(dataBean.getId() + "");
            contentBean.setHeadUrl(dataBean.getHeadimg());
            contentBean.setHeadImgType(2);
            contentBean.setName(dataBean.getUsername());
            contentBean.setMedal_time(medalTime);
            contentBean.setMedal_name(medalName);
            contentBean.setMedal_img_url(imgUrl);
            if (i == 0) {
                contentBean.setCardBg_rid(type == TYPE_FROM_TASK ? R.mipmap.share_card_medal_black_3 : R.mipmap.share_card_medal_black);
                contentBean.setType(2); //黑色背景
            } else {
                contentBean.setCardBg_rid(type == TYPE_FROM_TASK ? R.mipmap.share_card_medal_white_3 : R.mipmap.share_card_medal_white);
                contentBean.setType(1); //白色背景
            }
            contentBeanList.add(contentBean);
        }
        ShareCardMedalAdapter adapter = new ShareCardMedalAdapter(contentBeanList);
        adapter.setWidth(shareCardWidth);
        setData(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                if (uploadPicManager != null) {
                    adapter.setEditPosition(position);
                    uploadPicManager.showPicDialog();
                }
            }
        });
    }

}
