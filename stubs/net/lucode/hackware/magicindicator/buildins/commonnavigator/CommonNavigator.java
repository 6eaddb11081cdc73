/**
 * Stand-in for MagicIndicator (not served by Maven Central): the navigator with one title per page (from its adapter) and an
 * indicator under them. In adjust mode the titles share the width by weight; otherwise they scroll sideways and the row
 * follows the selected page. Page changes select the titles, blend them while the pager scrolls, and move the indicator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private int mCurrentIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private final List<PositionData> mPositionDataList = new ArrayList<>();

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean is) {
        mAdjustMode = is;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            if (mTitleContainer != null) {
                init();
            }
        }
    }

    /** Builds the titles and the indicator from the adapter. */
    private void init() {
        removeAllViews();
        mPositionDataList.clear();
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mIndicatorContainer = new FrameLayout(context);
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        for (int i = 0, count = mAdapter.getCount(); i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                    lp.weight = mAdapter.getTitleWeight(context, i);
                } else {
                    lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                mTitleContainer.addView((View) title, lp);
            }
        }
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            mIndicatorContainer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter == null || mTitleContainer == null) {
            return;
        }
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                data.mContentLeft = view.getContentLeft();
                data.mContentTop = view.getContentTop();
                data.mContentRight = view.getContentRight();
                data.mContentBottom = view.getContentBottom();
            } else {
                data.mContentLeft = data.mLeft;
                data.mContentTop = data.mTop;
                data.mContentRight = data.mRight;
                data.mContentBottom = data.mBottom;
            }
            mPositionDataList.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0.0f, 0);
        }
    }

    private IPagerTitleView titleAt(int index) {
        if (mTitleContainer == null || index < 0 || index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    /**
     * The stub tells every title on every call and always passes true for the direction, whereas
     * the library keeps track of what each title was last told and works out whether the pages are
     * moving left to right.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null) {
            return;
        }
        int total = mTitleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = titleAt(i);
            if (title == null) {
                continue;
            }
            if (i == position) {
                if (positionOffset == 0) {
                    title.onEnter(i, total, 1.0f, true);
                } else {
                    title.onLeave(i, total, positionOffset, true);
                }
            } else if (i == position + 1 && positionOffset != 0) {
                title.onEnter(i, total, positionOffset, true);
            } else {
                title.onLeave(i, total, 1.0f, true);
            }
        }
        if (mScrollView != null && position >= 0 && position < mPositionDataList.size()) {
            PositionData current = mPositionDataList.get(position);
            PositionData next = mPositionDataList.get(Math.min(position + 1, mPositionDataList.size() - 1));
            float center = current.horizontalCenter() + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            mScrollView.scrollTo((int) (center - getWidth() / 2f), 0);
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mTitleContainer != null) {
            int total = mTitleContainer.getChildCount();
            for (int i = 0; i < total; i++) {
                IPagerTitleView title = titleAt(i);
                if (title == null) {
                    continue;
                }
                if (i == position) {
                    title.onSelected(i, total);
                } else {
                    title.onDeselected(i, total);
                }
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
