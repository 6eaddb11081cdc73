/*
 * Full-screen image viewer built entirely in code: a black FrameLayout holding a ViewPager and a
 * position label near the bottom. initView2 turns the "dataBean" list into strings and gives the
 * pager an adapter that creates one zoomable PhotoView per page and loads it with Glide. It then
 * jumps to the requested position and keeps the label in step through a page-change listener.
 * Tapping any image closes the activity.
 */
package com.business.zhi20.v2.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.glide.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图: "dataBean" 是图片地址列表, 从 "currentPosition" 那张开始, 左右滑动切换, 可缩放, 点图片关闭
 */
public class PhotoViewActivity extends BaseActivity {

    /**
     * Image addresses in pager order; filled once in initView2 and then read by the adapter and by
     * showIndicator.
     */
    private final List<String> urls = new ArrayList<>();
    private ViewPager viewPager;
    private TextView indicatorText;

    @Override
    protected void initLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorText = new TextView(this);
        indicatorText.setTextColor(Color.WHITE);
        indicatorText.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The label sits 30dp above the bottom edge, centred horizontally.
        lp.bottomMargin = Util.dip2px(this, 30f);
        root.addView(indicatorText, lp);
        setContentView(root);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Each non-null item is turned into a string with toString; null items are dropped, so any
        // item after a dropped one moves down one position.
        List<?> data = (List<?>) getIntent().getSerializableExtra("dataBean");
        if (data != null) {
            for (Object item : data) {
                if (item != null) {
                    urls.add(item.toString());
                }
            }
        }
        int position = getIntent().getIntExtra("currentPosition", 0);
        // Pages are created when needed and removed when destroyed; the PhotoView itself is the
        // key object, which is why isViewFromObject compares by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                GlideImgManager.glideLoader(container.getContext(), urls.get(position), photoView);
                photoView.setOnClickListener(v -> finish());
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // A position outside the list is ignored and the pager stays on its first page; e.g.
        // position 5 with 3 images shows 1/3.
        if (position >= 0 && position < urls.size()) {
            viewPager.setCurrentItem(position, false);
        }
        // Sets the label for the starting page directly, since the page-change listener runs only
        // when the selection changes.
        showIndicator(viewPager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Position is 0-based and the label 1-based: index 2 of 5 reads "3/5". With no images the
        // label is empty.
        indicatorText.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }
}
