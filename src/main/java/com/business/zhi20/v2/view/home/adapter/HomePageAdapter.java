/*
 * Drives the home page list: a RecyclerView adapter whose rows are fixed sections, each with its
 * own holder class. Section data sits in the shared list mDataList, where the index doubles as the
 * view type because getItemViewType returns the position: slot 0 holds menu grid entries, 1 goods,
 * 2 friend-circle data, 3 recommended classes and 4 promotion articles. setData fills all slots,
 * each update method swaps one slot and notifies that row, and onBindViewHolder calls the holder's
 * homePageData, which casts its slot back. The two banner rows also read the advertising and
 * banner lists stored through their setters.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.Util.CircleFriendTrackUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.CompanyIntroduceUtil;
import com.business.zhi20.v2.view.home.activity.CircleOfFriendsActivity;
import com.business.zhi20.v2.view.home.activity.NewGuidanceActivity;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.promote.adapter.PromotionItemAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MainSelectTabEvent;
import com.example.commonlib.httplib.bean.beanresponse.AdverisingBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeExtendDataBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeRecommend;
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenIndex;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.BannerManager;
import com.example.commonlib.widget.GlideApp;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 首页适配器
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public LayoutInflater layoutInflater;
    /**
     * Read once from shared preferences when the adapter is built. When it is non-empty it
     * replaces the text of the advertising row's bottom tip.
     */
    private String certificate_txt;
    private FragmentManager fragmentManager;
    /**
     * Row data in fixed slots, with index equal to view type. Each update method replaces an
     * existing slot and each holder casts its slot to one expected type, so the order given to
     * setData must match the section order.
     */
    private List<Object> mDataList = new ArrayList<>();
    /**
     * Banners for the promotion row. When non-empty, their covers replace the single advertising
     * image, and a banner click uses its position to pick the entry to jump to.
     */
    private List<BannerListBean.DataBean> loinBanner = new ArrayList<>();
    /**
     * Advertising entries, shared by two rows: entry 0 configures the promotion row's banner and
     * entry 1 the advertising row's banner.
     */
    private List<AdverisingBean.DataBean> adverising = new ArrayList<>();
    /**
     * Banners for the advertising row. When non-empty, their covers replace advertising entry 1's
     * image.
     */
    private List<BannerListBean.DataBean> newGuidelinesBanner = new ArrayList<>();

    public HomePageAdapter(Context context, FragmentManager fragmentManager) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
        certificate_txt = SpUtils.getString(context, "certificate_txt_data");
    }


    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never reused across sections and
        // each row keeps its own layout. onCreateViewHolder maps types 0 to 5 onto layouts.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch goes by holder class, not by position. Each holder then reads its own slot of
        // mDataList or the shared banner lists.
        if (viewHolder instanceof HomePageTopNavigationViewPage) {

            ((HomePageTopNavigationViewPage) viewHolder).homePageData();
        } else if (viewHolder instanceof HomePageRecommendCommoditiesViewPage) {
            ((HomePageRecommendCommoditiesViewPage) viewHolder).homePageData();

        } else if (viewHolder instanceof HomePageMarketingPromotionViewPage) {
            ((HomePageMarketingPromotionViewPage) viewHolder).homePageData();

        } else if (viewHolder instanceof HomePageAdvertisingViewPage) {
            ((HomePageAdvertisingViewPage) viewHolder).homePageData();
        } else if (viewHolder instanceof HomePageRecommendClassViewPage) {
            ((HomePageRecommendClassViewPage) viewHolder).homePageData();
        } else if (viewHolder instanceof HomePageCircleFriend) {
            ((HomePageCircleFriend) viewHolder).homePageData();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // The advertising row at type 5 reads nothing from mDataList, but the list still needs a
        // sixth entry for that row to exist at all.
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_top_navigation_layout, viewGroup, false);
                return new HomePageTopNavigationViewPage(view);
            case 1:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_recommend_commodities_layout, viewGroup, false);
                return new HomePageRecommendCommoditiesViewPage(view);
            case 2:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_circle_friends_new_layout, viewGroup, false);
                return new HomePageCircleFriend(view);
            case 3:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_recommend_class_layout, viewGroup, false);
                return new HomePageRecommendClassViewPage(view);
            case 4:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_marketing_promotion_layout, viewGroup, false);
                return new HomePageMarketingPromotionViewPage(view);
            case 5:
                view = layoutInflater.inflate(R.layout.rlv_item_home_page_advertising_layout, viewGroup, false);
                return new HomePageAdvertisingViewPage(view);
            default:
                break;
        }
        return null;
    }

    public void setAdverising(List<AdverisingBean.DataBean> adverisings) {
        // Stores the list without any notify call, so rows already on screen keep their old
        // banners until they are bound again.
        adverising = adverisings;
    }

    public void setData(List<Object> list) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not reach the rows until setData is called again.
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setLoinBanner(List<BannerListBean.DataBean> loinBanner) {
        this.loinBanner = loinBanner;
        // Rebinds every row, not only the promotion row, so each section's homePageData runs again
        // with the new banners in place.
        notifyItemRangeChanged(0, mDataList.size());
    }

    public void setNewGuidelinesBanner(List<BannerListBean.DataBean> newGuidelinesBanner) {
        this.newGuidelinesBanner = newGuidelinesBanner;
        // Same full-range rebind as setLoinBanner, so the advertising row rebuilds its carousel
        // from the new covers.
        notifyItemRangeChanged(0, mDataList.size());
    }

    public void updateClassData(List<LatticeBean.DataBean> bean) {
        // Replacing in place keeps both the list length and the slot order, so only row 0 needs a
        // change notice. The slot must already exist, or remove throws IndexOutOfBoundsException.
        mDataList.remove(0);
        mDataList.add(0, bean);
        notifyItemChanged(0);
    }

    //更新朋友圈数据
    public void updateExtendWxChatData(HomeExtendDataBean.NewWechatFriendBean bean) {
        // Same in-place swap for slot 2. The friend-circle holder casts this slot to
        // NewWechatFriendBean on its next bind.
        mDataList.remove(2);
        mDataList.add(2, bean);
        notifyItemChanged(2);
    }

    public void updateGoodsData(List<StoreGoodsListBean.DataBeanX.DataBean> list) {
        // Same in-place swap for the goods row at index 1.
        mDataList.remove(1);
        mDataList.add(1, list);
        notifyItemChanged(1);
    }

    public void updateMarketingData(List<ArticlePromoteBean.DataBeanX.DataBean> data) {
        // Same in-place swap for the promotion row at index 4.
        mDataList.remove(4);
        mDataList.add(4, data);
        notifyItemChanged(4);
    }

    public void updateRecommendClassData(List<HomeRecommend> homeRecommend) {
        // Same in-place swap for slot 3. Only the recommended-class holder's homePageData reads
        // this slot again; its constructor read it once at creation.
        mDataList.remove(3);
        mDataList.add(3, homeRecommend);
        notifyItemChanged(3);
    }


    public void updateUserInfo() {
        // Rebinds the header row, which reloads avatar, name, level and invite code from shared
        // preferences.
        notifyItemChanged(0);
    }

    /**
     * Advertising row: a banner carousel built from advertising entry 1 or the new-guide banners,
     * plus an underlined bottom tip that opens company content when tapped.
     */
    class HomePageAdvertisingViewPage extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner mBanner;
        TextView tvBottomTips;

        HomePageAdvertisingViewPage(View view) {
            super(view);
            mBanner = view.findViewById(R.id.store_advertising_banner);
            tvBottomTips = view.findViewById(R.id.store_bottom_tips);
        }

        void homePageData() {
            if (!TextUtils.isEmpty(certificate_txt)) {
                tvBottomTips.setText(certificate_txt);
            }
            // setFlags replaces every paint flag, which also drops antialiasing, so antialiasing
            // is switched back on in the next line.
            tvBottomTips.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvBottomTips.getPaint().setAntiAlias(true);
            tvBottomTips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts context to BaseActivity, so this click needs the adapter to have been
                    // created with such an activity.
                    CompanyIntroduceUtil.getInstance().getCompanyContent((BaseActivity) context);
                }
            });
            // Only entry 1 configures this banner, so a list with 0 or 1 entries hides it.
            if (adverising == null || adverising.isEmpty() || adverising.size() <= 1) {
                mBanner.setVisibility(View.GONE);
            } else {
                AdverisingBean.DataBean dataBean = adverising.get(1);
                if (dataBean.isIs_show()) {
                    mBanner.setVisibility(View.VISIBLE);
                    List<Object> src = new ArrayList<>();
                    // New-guide banners take priority. With three of them the carousel shows their
                    // three covers; with none it shows entry 1's image, or a bundled image when
                    // that URL is empty.
                    if (newGuidelinesBanner == null || newGuidelinesBanner.isEmpty()) {
                        String url = dataBean.getImg();
                        src.add(TextUtils.isEmpty(url) ? R.mipmap.test_charity_banner : url);
                    } else {
                        for (int i = 0; i < newGuidelinesBanner.size(); i++) {
                            src.add(newGuidelinesBanner.get(i).getCover());
                        }
                    }
                    // Every banner click ignores its position and opens the new-guide screen.
                    BannerManager.getInstance().initBanner(mBanner, src, 7f, BannerManager.ImageViewType.FIT_XY, true, true, 10)
                            .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                                @Override
                                public void getBannerPosition(int att) {
                                    context.startActivity(new Intent(context, NewGuidanceActivity.class));
                                }
                            });
                } else {
                    mBanner.setVisibility(View.GONE);
                }

            }
        }
    }


    /**
     * 市场推广
     */
    class HomePageMarketingPromotionViewPage extends RecyclerView.ViewHolder {
        private Banner mBanner;
        private TextView tvTitle;
        private LinearLayout lltInto;
        private RecyclerView rlvPromote;
        private LinearLayoutManager layoutManager;
        private PromotionItemAdapter promotionItemAdapter;

        /**
         * Builds the article list once per holder. It uses a vertical layout with nested scrolling
         * off, so it moves with the outer home list instead of scrolling on its own.
         */
        HomePageMarketingPromotionViewPage(View view) {
            super(view);
            mBanner = view.findViewById(R.id.store_promotion_banner);
            tvTitle = view.findViewById(R.id.tv_name);
            lltInto = view.findViewById(R.id.llt_right_click);
            rlvPromote = view.findViewById(R.id.rlv_goods);

            layoutManager = new LinearLayoutManager(context);
            promotionItemAdapter = new PromotionItemAdapter(context);
            rlvPromote.setLayoutManager(layoutManager);
            rlvPromote.setAdapter(promotionItemAdapter);
            rlvPromote.setNestedScrollingEnabled(false);
            promotionItemAdapter.setDataNumber(3);
            promotionItemAdapter.setOnClickListener(new OnClickListener() {

                @Override
                public void onItemClickListener(int position, View view) {
                    // The click relies on each item view's tag holding its article bean. Its id
                    // reaches ArticleContentActivity as the Id extra.
                    ArticlePromoteBean.DataBeanX.DataBean bean = (ArticlePromoteBean.DataBeanX.DataBean) view.getTag();
                    int id = bean.getId();
                    Intent intent = new Intent(context, ArticleContentActivity.class);
                    intent.putExtra("Id", id);
                    context.startActivity(intent);

                }
            });
        }

        private void homePageData() {
            // The cast only checks that slot 4 is a List. Elements of the wrong type fail later,
            // where the promotion adapter reads them.
            List<ArticlePromoteBean.DataBeanX.DataBean> list = (List<ArticlePromoteBean.DataBeanX.DataBean>) mDataList.get(4);
            tvTitle.setText(context.getResources().getString(R.string.zhi20_v2_name_11));
            promotionItemAdapter.setData(list);
            lltInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts a tab-switch event with index 2 for MainSelectTabEvent subscribers;
                    // the goods row posts index 1.
                    EventBus.getDefault().post(new MainSelectTabEvent(2));
                }
            });
            List<Object> src = new ArrayList<>();
            // Mirrors the advertising row, but with entry 0. The banner is hidden when the list is
            // empty or the entry is not flagged to show; otherwise loinBanner covers, if any,
            // replace the single image.
            if (adverising != null && !adverising.isEmpty()) {
                AdverisingBean.DataBean dataBean = adverising.get(0);
                if (dataBean.isIs_show()) {
                    mBanner.setVisibility(View.VISIBLE);
                    if (loinBanner == null || loinBanner.isEmpty()) {
                        src.add(dataBean.getImg());
                    } else {
                        for (int i = 0; i < loinBanner.size(); i++) {
                            src.add(loinBanner.get(i).getCover());
                        }
                    }
                    BannerManager.getInstance().initBanner(mBanner, src, 7f, BannerManager.ImageViewType.FIT_XY, true, true, 10)
                            .setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                                @Override
                                public void getBannerPosition(int att) {
                                    // The fields are read at click time, not at bind time. With no
                                    // loinBanner entries, a click jumps to entry 0's URL;
                                    // otherwise position att picks the matching loinBanner entry,
                                    // so att 2 opens the third.
                                    if (loinBanner == null || loinBanner.isEmpty()) {
                                        if (!adverising.isEmpty()) {
                                            AdverisingBean.DataBean banner = adverising.get(0);
                                            BannerHelper.jump(context, banner.getUrl());
                                        }
                                    } else {
                                        BannerHelper.jump(context, loinBanner.get(att), fragmentManager);

                                    }

                                }
                            });
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            } else {
                mBanner.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 推荐商品
     */
    class HomePageRecommendCommoditiesViewPage extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private LinearLayout lltInto;
        private HorizontalRecyclerView rlvGoods;
        private LinearLayoutManager layoutManager;
        private GoodsItemAdapter goodsItemAdapter;

        HomePageRecommendCommoditiesViewPage(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_name);
            lltInto = view.findViewById(R.id.llt_right_click);
            rlvGoods = view.findViewById(R.id.rlv_goods);

            // A horizontal layout inside a HorizontalRecyclerView lets goods scroll sideways
            // within the vertical home page.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            goodsItemAdapter = new GoodsItemAdapter(context);
            rlvGoods.setLayoutManager(layoutManager);
            rlvGoods.setAdapter(goodsItemAdapter);
        }

        private void homePageData() {
            // Slot 1 must hold the goods list given by setData or updateGoodsData.
            List<StoreGoodsListBean.DataBeanX.DataBean> list = (List<StoreGoodsListBean.DataBeanX.DataBean>) mDataList.get(1);
            tvTitle.setText(context.getResources().getString(R.string.zhi20_v2_name_9));
            goodsItemAdapter.setData(list);
            lltInto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new MainSelectTabEvent(1));

                }
            });
        }
    }


    /**
     * 头部菜单
     */
    class HomePageTopNavigationViewPage extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView ivHead;
        private TextView tvName;
        private TextView tvLevel;
        private TextView tvInviteCode;
        private ImageView tvShare;
        private RecyclerView rlvSelect;
        private GridLayoutManager layoutManager;
        private ImageItemAdapter imageItemAdapter;
        private RelativeLayout shareBgLayout;

        HomePageTopNavigationViewPage(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvLevel = view.findViewById(R.id.tv_level);
            tvShare = view.findViewById(R.id.tv_share);
            shareBgLayout = view.findViewById(R.id.share_bg_layout);
            tvInviteCode = view.findViewById(R.id.tv_invite_code);
            rlvSelect = view.findViewById(R.id.rlv_select);
            // Starts at four columns; homePageData lowers the count when fewer entries arrive.
            layoutManager = new GridLayoutManager(context, 4);
            imageItemAdapter = new ImageItemAdapter(context);
            rlvSelect.setAdapter(imageItemAdapter);
            rlvSelect.setLayoutManager(layoutManager);
            rlvSelect.setNestedScrollingEnabled(false);
            tvShare.setOnClickListener(this);
        }

        private void homePageData() {
            // Slot 0 must be a non-null list, because list.size() is read below for the column
            // count.
            List<LatticeBean.DataBean> list = (List<LatticeBean.DataBean>) mDataList.get(0);
            //加载头像
            BitmapUtil.setCircularImage(ivHead, SpUtils.getString(context, "userHeadImg"), R.color.transparent, true);
            //显示昵称
            tvName.setText(!TextUtils.isEmpty(SpUtils.getString(context, "username")) && SpUtils.getString(context, "username") != null ? SpUtils.getString(context, "username") : Util.setInfoIdCharNumber(SpUtils.getString(context, "userid")));

            // A missing levelId reads as -1, which getLevelName maps to its default label unless
            // the user level type is 50.
            tvLevel.setText(getLevelName(SpUtils.getInt(context, "levelId", -1)));
            tvInviteCode.setText("ID：" + Util.setInfoIdCharNumber(SpUtils.getString(context, "userid")));
            // With fewer than four entries, the column count shrinks to the entry count so the
            // cells fill the width. For example, 3 entries give 3 columns. An empty list gives 0,
            // which GridLayoutManager rejects, so at least one column is kept. Four or more entries
            // give four columns again.
            if (list.size() < 4) {
                layoutManager.setSpanCount(Math.max(1, list.size()));
            } else {
                layoutManager.setSpanCount(4);
            }
            imageItemAdapter.setData(list);

            // The share button image and card background come from the cached splash-screen data;
            // without it the layout's own images stay. The background loads asynchronously and is
            // applied in onResourceReady, after this bind has returned.
            SplashScreenSkinBean versionBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
            if (versionBean != null && versionBean.getIndex() != null && versionBean.getIndex().getUser_share_show() != null) {
                SplashScreenIndex index = versionBean.getIndex();
                Glide.with(App.INSTANCE).load(index.getUser_share_show().getUser_card_share_btn_img()).into(tvShare);
                GlideApp.with(App.INSTANCE)
                        .asBitmap()
                        .load(index.getUser_share_show().getUser_card_bg())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                                shareBgLayout.setBackground(drawable);
                            }
                        });
            }

            // Passes the current user info from Zhi20SSO as it is at click time, not at bind time.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PersonalInformationActivity.launch(context, Zhi20SSO.getInstance().getAbsUserInfo());
                }
            });
        }

        /**
         * User level type 50 overrides levelId completely. Otherwise ids 2 to 5 each have a label
         * and any other id, including -1, gets the default one; for example, levelId 3 returns
         * SVIP.
         */
        private String getLevelName(int levelId) {
            if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_level_type() == 50) {
                return "消费商";
            } else {
                switch (levelId) {
                    case 2:
                        return "VIP优惠";
                    case 3:
                        return "SVIP";
                    case 4:
                        return "分销服务商";
                    case 5:
                        return "董事服务商";
                    default:
                        return "准服务商";
                }
            }

        }

        @Override
        public void onClick(View v) {
            // The context must be a BaseActivity, for the loading dialog, and is also passed to
            // checkContract as a BaseView, with the tag serviceShare.
            if (v.getId() == R.id.tv_share) {
                ((BaseActivity) context).showLoading(context.getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.checkContract(context, (BaseView) context, 2, true, "serviceShare");
            }
        }
    }

    class HomePageRecommendClassViewPage extends RecyclerView.ViewHolder {
        private RecyclerView rlvRecommendClass;
        private RecommendClassItemAdapter recommendClassItemAdapter;

        HomePageRecommendClassViewPage(View view) {
            super(view);
            rlvRecommendClass = view.findViewById(R.id.rcyRecommendClass);
            // Reads slot 3 while the holder is created, so that slot must already be filled when
            // this row first appears; homePageData later replaces the adapter's data.
            List<HomeRecommend> listData = (List<HomeRecommend>) mDataList.get(3);
            recommendClassItemAdapter = new RecommendClassItemAdapter(context, listData);
            final GridLayoutManager manager = new GridLayoutManager(context, 2);
            // Position 0 spans both columns as a full-width header; every other item takes one
            // column.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
            // Offsets for the two-column grid. The full-width first item gets 12dp above and
            // below. Single-span items get 12dp on their outer side, 6dp on the inner side and
            // 12dp below, so the gap between columns is 6 + 6 = 12dp, the same as the outer
            // margins.
            rlvRecommendClass.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
                    int spanSize = spanSizeLookup.getSpanSize(position);
                    int spanIndex = spanSizeLookup.getSpanIndex(position, 2);
                    if (position == 0 && spanSize == 2) {
                        outRect.bottom = Util.dip2px(context, 12);
                        outRect.top = Util.dip2px(context, 12);

                    }

                    if (spanSize == 1) {
                        switch (spanIndex) {
                            case 0:
                                outRect.left = Util.dip2px(context, 12);
                                outRect.bottom = Util.dip2px(context, 12);
                                outRect.right = Util.dip2px(context, 6);
                                break;
                            case 1:
                                outRect.right = Util.dip2px(context, 12);
                                outRect.left = Util.dip2px(context, 6);
                                outRect.bottom = Util.dip2px(context, 12);
                                break;
                            default:
                                break;
                        }
                    }


                }
            });
            rlvRecommendClass.setLayoutManager(manager);
            rlvRecommendClass.setAdapter(recommendClassItemAdapter);
            rlvRecommendClass.setNestedScrollingEnabled(false);
        }

        private void homePageData() {
            List<HomeRecommend> listData = (List<HomeRecommend>) mDataList.get(3);
            // The first entry appears twice: once as the full-width header and again in the grid.
            // For example, [A, B, C] becomes [A, A, B, C], so A spans both columns and then A, B
            // and C each fill one cell.
            List<HomeRecommend> recommends = new ArrayList<>();
            if (listData.size() > 0) {
                recommends.add(listData.get(0));
            }
            recommends.addAll(listData);

            recommendClassItemAdapter.setData(recommends);
            recommendClassItemAdapter.notifyDataSetChanged();
        }
    }

    class HomePageCircleFriend extends RecyclerView.ViewHolder {

        private LinearLayout enterCircleFriendLayout;
        private RecyclerView enterCircleFriendRecyclerView;
        private HomeCircleFriendPagerAdapter homeCircleFriendPagerAdapter;

        HomePageCircleFriend(View view) {
            super(view);
            enterCircleFriendRecyclerView = view.findViewById(R.id.enter_circle_friend_recyclerView);
            enterCircleFriendLayout = view.findViewById(R.id.enter_circle_friend_Layout);
            // Three columns; the decoration below adds 10dp to the right of every item, including
            // the last one in each row.
            enterCircleFriendRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));

            homeCircleFriendPagerAdapter = new HomeCircleFriendPagerAdapter(context, new ArrayList<>());
            enterCircleFriendRecyclerView.setAdapter(homeCircleFriendPagerAdapter);

            int  spacing  = Util.dip2px(context, 10);
            enterCircleFriendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);

                    outRect.right = spacing;
                }

            });
            // Tapping anywhere on the row opens the friend-circle screen and records an entry
            // event through CircleFriendTrackUtil.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, CircleOfFriendsActivity.class));
                    CircleFriendTrackUtil.getInstance().tracKEntry();
                }
            });
            // an item click behaves like a click on the whole card
            homeCircleFriendPagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                    view.performClick();
                }
            });


        }

        private void homePageData() {
            HomeExtendDataBean.NewWechatFriendBean data = (HomeExtendDataBean.NewWechatFriendBean) mDataList.get(2);

            // The section shows only when slot 2 is non-null, flagged to show and has at least one
            // image; otherwise it collapses with GONE and the adapter keeps its previous images.
            if (data != null && data.isIs_show() && data.getImages() != null && data.getImages().size() > 0) {
                enterCircleFriendLayout.setVisibility(View.VISIBLE);
                homeCircleFriendPagerAdapter.setNewData(data.getImages());
            } else {
                enterCircleFriendLayout.setVisibility(View.GONE);
            }

        }
    }
}
