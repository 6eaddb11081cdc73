/*
 * Shows the details of one task badge, or of every badge in the set it belongs to, and lets the
 * user flip between them. launch packs the chosen WelfareMedalBean into the Intent. initView2 sets
 * up the toolbar and reads the bean back, then setPickerRecyclerView builds two linked horizontal
 * lists from it: a large snapping picker and, for sets, a strip of small icons. Swiping the picker
 * or tapping an icon updates the shared selection through changeViewText, which fills the text
 * views and records selectedMedal. The commit button then acts on that recorded badge.
 */
package com.business.zhi20.v2.view.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.task.adapter.WelfareDetailInfoAdapter;
import com.business.zhi20.v2.view.task.adapter.WelfareMedalDetailPickerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.gravitysnaphelper.ViewUtils;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 徽章详情和列表
 */
public class WelfareMedalDetailActivity extends BaseActivity {

    @BindView(R.id.pickerImg_bg)
    ImageView imgBg;
    @BindView(R.id.pickerList)
    RecyclerView pickerRecyclerView;
    @BindView(R.id.infoList)
    RecyclerView infoRecyclerView;
    @BindView(R.id.name)
    TextView tv_name;      //名字
    @BindView(R.id.sub)
    TextView tv_sub;      //描述
    @BindView(R.id.time)
    TextView tv_time;      //时间
    @BindView(R.id.btn_commit)
    Button btn;                //按钮
    @BindView(com.example.commonlib.R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView title_tb;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;

    /**
     * Stays null until initView2 reads the extra; setPickerRecyclerView and onClick dereference
     * it, so the Intent must carry the bean.
     */
    WelfareMedalBean medalBean;        //列表传递过来的参数，用来默认选中的
    WelfareMedalBean selectedMedal;  //记录选中的，用于当前显示的按钮点击跳转

    /**
     * 点击的跳转
     */
    public static void launch(Context context, WelfareMedalBean bean) {
        // The "medalBean" key must match the one read in initView2.
        Intent intent = new Intent(context, WelfareMedalDetailActivity.class);
        intent.putExtra("medalBean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_medal_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        title_tb.setText("任务勋章");
        setSupportActionBar(mToolbar);     //初始化  toolBar 控件
        viewStatusBar.setVisibility(View.VISIBLE);
        // Sizes the top placeholder view to the status bar height so the toolbar sits below it.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);  //沉浸式状态栏适配

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before setPickerRecyclerView, which builds both lists from this bean.
        medalBean = (WelfareMedalBean) getIntent().getSerializableExtra("medalBean");
        setPickerRecyclerView();
    }

    /**
     * 选中的默认显示
     */
    private int  selectMedalId(List<WelfareMedalBean> badges){
        // Linear search by id; if no badge in the set matches, the first one (index 0) is
        // selected.
        for (int i = 0; i < badges.size(); i++) {
            if (badges.get(i).id.equals(medalBean.id)) return i;
        }
        return 0;
    }

    /**
     * 更新当前选中勋章的显示信息
     */
    private void changeViewText(WelfareMedalBean bean) {
        // Recorded before the views change so the commit button always acts on the badge currently
        // shown.
        this.selectedMedal = bean;

        // An empty or absent description clears tv_sub.
        if(null != bean.badge_task && !TextUtils.isEmpty(bean.badge_task.description))
            tv_sub.setText(bean.badge_task.description);
        else
            tv_sub.setText("");

        tv_name.setText(bean.name);
        // is_get == 1 marks an obtained badge; any other value is treated as not yet obtained.
        if (bean.is_get == 1) {
            tv_time.setText(bean.get_at + "\t获得");
            btn.setText("\u561a\u745f\u4e00\u4e0b");
            imgBg.setVisibility(View.VISIBLE);
        } else {
            tv_time.setText("暂未获得");
            btn.setText("去获得");
            // INVISIBLE rather than GONE keeps the background's layout space, so the picker does
            // not shift between states.
            imgBg.setVisibility(View.INVISIBLE);
        }
    }

    private void setPickerRecyclerView() {
        int selectedPosition;
        int itemWidth;
        int totalMargin;     //中间间隔
        int pageMargin;      //边距
        List<WelfareMedalBean> list = new ArrayList<>();    //展示用的

        // A non-empty badge_set replaces the passed bean with the whole set; the passed bean is
        // then only used to pick the starting position.
        if (null != medalBean.badge_set && medalBean.badge_set.size() > 0) {
            list.addAll(medalBean.badge_set);     //合集
        } else {
            list.add(medalBean);          //只有自己
        }
        if (list.size() > 1) {
            selectedPosition = selectMedalId(list);     //选中的位置
        }else {
            selectedPosition = 0;
        }

        final WelfareDetailInfoAdapter adapter = new WelfareDetailInfoAdapter(list);
        final int infoMargin = Util.dip2px(activity, 24);
        if (list.size() > 1) {
            // Fits six icons across the screen: width minus 24dp on each side and five 18dp gaps,
            // divided by 6. At 1080px and density 3: (1080 - 144 - 270) / 6 = 111px.
            itemWidth = (Util.getScreenWidth(activity) - infoMargin * 2 - Util.dip2px(activity, 18) * 5) / 6;   //总的宽度 - 边距  -
            adapter.setWidth(itemWidth);
            infoRecyclerView.setVisibility(View.VISIBLE);
            infoRecyclerView.setLayoutManager( new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            infoRecyclerView.setAdapter(adapter);
            adapter.setSelectItem(selectedPosition);
        }else {
            // A single badge has nothing to switch to, so the icon strip is hidden.
            infoRecyclerView.setVisibility(View.GONE);
        }

        totalMargin = Util.dip2px(activity, 42);                       //中间一个的游标窗距离 21  总和就42
        pageMargin = Util.dip2px(activity, 52);                        //两边的留白距离
        // At 1080px and density 3 this is 1080 - 312 - 252 = 516px. With the 94dp start inset
        // added by the decoration below, the first and last cards sit centred.
        itemWidth = Util.getScreenWidth(activity) - pageMargin * 2 - totalMargin * 2;     //总的宽度 - 边距留白  =  一个界面的 显示宽度

        WelfareMedalDetailPickerAdapter pAdapter = new WelfareMedalDetailPickerAdapter(list);
        pAdapter.setWidth(itemWidth);
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        pickerRecyclerView.setLayoutManager(manager);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(pickerRecyclerView);   //使得滑动固定位置

        pickerRecyclerView.setAdapter(pAdapter);
        // Called before any scroll so the text and selectedMedal are set even if the user never
        // swipes.
        changeViewText(list.get(selectedPosition));
        // The 73dp offset plus the card's own 21dp left inset puts the card at the same 94dp start
        // as the first card. Position 0 already sits there, so it is not scrolled.
        if (selectedPosition > 0) { manager.scrollToPositionWithOffset(selectedPosition, totalMargin / 2 + pageMargin); }   //任务数大于1的才做处理

        // Copies for use inside the anonymous listeners and decorations below.
        final List<WelfareMedalBean> finalList = list;     //内部类使用
        final int finalPageMargin = pageMargin;
        final int finalTotalMargin = totalMargin;
        final LinearLayoutManager finalManager = manager;
        final WelfareDetailInfoAdapter finalAdapter = adapter;
        final WelfareMedalDetailPickerAdapter finalPAdapter = pAdapter;

        /**
         * 设置UI显示的间隔
         */
        pickerRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);     //直接获取位置
                if (finalList.size() > 1) {
                    // The outer cards get the full 94dp (42 + 52) so they can be centred; inner
                    // cards get 21dp on each side, giving a 42dp gap between neighbours.
                    outRect.left = position == 0 ? finalTotalMargin + finalPageMargin : finalTotalMargin / 2;
                    outRect.right = position == finalList.size() - 1 ? finalTotalMargin + finalPageMargin : finalTotalMargin / 2;
                }else {
                    // A lone card only needs the start inset; 94dp plus its width leaves 94dp on
                    // the right too.
                    outRect.left = finalTotalMargin + finalPageMargin ;
                }
            }
        });


        /**
         * 滚动事件的监听
         */
        pickerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A single badge never changes selection, so scroll states are ignored.
                if (finalList.size() > 1) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        int first = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();    //能滑动完全的第一个
                        first = ViewUtils.getCurrentPosition(recyclerView, first);  //当前第一个可操作的
                        // Compared against the icon strip's selection so repeated state changes on
                        // the same card do not redo the update.
                        if (finalAdapter.getSelectPosition() != first) {
                            // Picker and icon strip share the same list, so one index addresses
                            // both.
                            changeViewText(finalPAdapter.getItem(first));
                            finalAdapter.setSelectItem(first);
                        }
                    }
                }
            }
        });

        /**
         * 设置UI显示的间隔
         */
        infoRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int position = parent.getChildAdapterPosition(view);     //直接获取位置
                // The 24dp ends match infoMargin in the six-icon width formula, so exactly six
                // icons span the screen.
                if (position == 0)
                    outRect.left = infoMargin;
                if (position == adapter.getItemCount() - 1)
                    outRect.right = infoMargin;
            }
        });



        /**
         * 点击
         */
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter clickedAdapter, View view, int position) {
                // Tapping the already selected icon does nothing. Otherwise the picker jumps to
                // the card with the same 73dp offset used at start-up, so it lands centred.
                if (adapter.getSelectPosition() != position) {
                    finalManager.scrollToPositionWithOffset(position, finalTotalMargin / 2 + finalPageMargin);   //一半的间隔加上  边距
                    changeViewText(finalPAdapter.getItem(position));
                    adapter.setSelectItem(position);
                }
            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:    //按钮的点击
                // selectedMedal is null until changeViewText has run once.
                if (null == selectedMedal) return;   //帮助判断空值
                if (selectedMedal.is_get == 1) {
                    // An obtained badge opens the share screen for the badge currently shown.
                    WelfareShareActivity.launch(activity, WelfareShareActivity.TYPE_FROM_TASK, selectedMedal);
                }else {
                    int defaultPosition = 1;
                    // The target position comes from the bean passed in at launch, not from the
                    // selected badge. It is 1 by default, or 2 when that bean has a badge_task
                    // whose category is not 1.
                    if (null != medalBean.badge_task && medalBean.badge_task.category != 1) defaultPosition = 2;
                    WelfareCenterActivity.launch(activity, defaultPosition);
                }
                break;
            default:
                break;
        }
    }
}
