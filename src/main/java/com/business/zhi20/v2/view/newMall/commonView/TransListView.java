/*
 * Shows a bottom-aligned column of user rows that rolls through a list. setData adds the first
 * rows, then handler message 0 appends the next user every 2 seconds and wraps around to the start
 * of the list. Each appended row gets a fade-in from the LayoutTransition. Its listener posts
 * message 1 to fade out the oldest row and message 2 to remove it, keeping the column near
 * maxCount rows. onStart and onStop start and stop the rolling, and clear drops every pending
 * message.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pools;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;

import java.lang.ref.WeakReference;
import java.util.List;

public class TransListView extends LinearLayout {

    List<LevelUserDanMu.KAUserBean> danMuUsers;
    Pools.SimplePool<HeadTransTextView> textViewPool;
    /**
     * The number of rows kept on screen. setData may lower it to the list size (at least 2), and
     * nothing raises it again, so a later, longer list keeps the lower value. The pool is sized
     * from the starting value of 3, before setData can change it.
     */
    private int maxCount = 3;
    MyHandler handler;
    LayoutTransition layoutTransition;
    /**
     * Index into danMuUsers of the last row added; -1 means none yet. obtainTextView reads it, so
     * it must be in range before each call.
     */
    int currentIndex = -1;

    public TransListView(@NonNull Context context) {
        super(context);
        textViewPool = new Pools.SimplePool<>(maxCount);
        init(context);
    }

    public TransListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textViewPool = new Pools.SimplePool<>(maxCount);
        init(context);
    }

    public TransListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textViewPool = new Pools.SimplePool<>(maxCount);
        init(context);
    }

    private void init (Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.BOTTOM);
        // The handler uses the looper of the thread that constructs the view, so rows are added
        // and removed on that thread.
        handler = new MyHandler(context);

        layoutTransition = new LayoutTransition();

        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(null,"alpha",0f,1f);
        enterAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // A fade-in that starts with exactly maxCount rows asks message 1 to fade out the
                // oldest row.
                if (getChildCount() == maxCount) {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A fade-in that ends with one row more than maxCount asks message 2 to remove the
                // oldest row.
                if (getChildCount() == maxCount + 1) {
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        layoutTransition.setAnimator(LayoutTransition.APPEARING, enterAnimator);

        // A removed row slides up 180 px while fading from 0.2 to 0, over the transition's
        // disappearing duration.
        PropertyValuesHolder valuesHolderAlpha = PropertyValuesHolder.ofFloat("alpha", 0.2f, 0f);
        ObjectAnimator hideAnimator = ObjectAnimator.ofPropertyValuesHolder
                ((Object) null, PropertyValuesHolder.ofFloat("translationY", 0, -180f), valuesHolderAlpha)
                .setDuration(layoutTransition.getDuration(LayoutTransition.DISAPPEARING));
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, hideAnimator);

        setLayoutTransition(layoutTransition);
    }

    private HeadTransTextView obtainTextView() {
        // acquire returns null when the pool is empty; a new row is then built with wrap-content
        // size and an 8dp bottom margin.
        HeadTransTextView textView = textViewPool.acquire();
        if (textView == null) {
            textView = new HeadTransTextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, Util.dip2px(8));
            textView.setLayoutParams(params);
        }
        // Every row, new or reused, is bound to the user at currentIndex.
        textView.setData("#cc0E2035",false,danMuUsers.get(currentIndex));
        return textView;
    }

    public void clear() {
        if (handler != null) {
            // Removes the rolling message 0 and any pending fade or removal; the rows on screen
            // stay.
            handler.removeMessages(0);
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void onStart() {
        if (handler != null) {
            // Each call queues another message 0, and each one reschedules itself, so calling
            // onStart twice without onStop runs two chains.
            handler.sendEmptyMessage(0);
        }
    }

    public void onStop() {
        if (handler != null) {
            // Only the rolling stops; a fade or removal already queued still runs.
            handler.removeMessages(0);
        }
    }

    public void setData(List<LevelUserDanMu.KAUserBean> danMuUsers){
        onStop();
        // A null or empty list only stops the rolling and leaves the previous list and rows in
        // place.
        if (danMuUsers == null || danMuUsers.size() == 0){
            return;
        }
        this.danMuUsers = danMuUsers;
        // A new list starts again from its first entry, without the rows of the previous one.
        currentIndex = -1;
        removeAllViews();
        // A short list lowers maxCount: 2 users give 2, and a single user also gives 2, so that
        // user is shown again as the next row.
        if (this.danMuUsers.size() < maxCount){
            maxCount = this.danMuUsers.size();
            if (maxCount == 1){
                maxCount = 2;
            }
        }

        onStart();
        // Adds maxCount - 1 rows here; the message 0 queued by onStart runs after this method
        // returns and adds the last one. With 5 users and maxCount 3, this shows users 0 and 1,
        // then user 2, then user 3 two seconds later.
        for (int i = 0;i < maxCount - 1;i ++){
            currentIndex ++;
            addView(obtainTextView());
        }
    }

    @SuppressLint("HandlerLeak")
    private class MyHandler extends Handler {
        private final WeakReference<Context> mContextRef;

        public MyHandler(Context context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {

            // Nothing runs before a non-empty list has been set.
            if (danMuUsers == null || danMuUsers.size() == 0){
                return;
            }

            // Also stops once the context held by the weak reference has been collected.
            if (mContextRef.get() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    currentIndex ++;
                    // Wraps back to the start: with 5 users, index 4 is followed by 0.
                    if (currentIndex == danMuUsers.size()) {
                        currentIndex = 0;
                    }

                    HeadTransTextView textView = obtainTextView();
                    addView(textView);
                    sendEmptyMessageDelayed(0, 2000);
                    break;
                case 1:
                    // Fades the oldest row to fully transparent over the appearing duration,
                    // before message 2 removes it.
                    getChildAt(0).animate().alpha(0f).setDuration(layoutTransition.getDuration
                            (LayoutTransition.APPEARING)).start();
                    break;
                case 2:
                    // Removing the first child plays the slide-up DISAPPEARING animation.
                    removeViewAt(0);
                    break;
                default:
                    break;
            }
        }
    }


}
