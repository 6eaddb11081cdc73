/*
 * A BetterRecyclerView whose descendants cannot stop it from intercepting touch events, because it
 * swallows the disallow request and never passes it to the parent class.
 */
package com.business.zhi20.v2.loginReview.coustomview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class FeedRootRecyclerView extends BetterRecyclerView{
    public FeedRootRecyclerView(Context context) {
        super(context);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs) {
        // Goes through the three-argument super constructor with a defStyleAttr of 0.
        super(context, attrs, 0);
    }

    public FeedRootRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Children may not stop this list from intercepting touch events.
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        return;
    }
}
