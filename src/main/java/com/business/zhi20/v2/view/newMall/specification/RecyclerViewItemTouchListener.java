/*
 * Turns single taps on a RecyclerView into item clicks by feeding every touch event to a
 * GestureDetector. On a tap-up, it finds the child under the touch point and reports that view,
 * the event and the child's adapter position. Touches that land between children report nothing.
 */
package com.business.zhi20.v2.view.newMall.specification;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerViewItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public RecyclerViewItemTouchListener(Context context, final RecyclerView recyclerView, final RecyclerViewItemTouchListener.OnItemClickListener itemClickListener) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                View view = recyclerView.findChildViewUnder(event.getX(), event.getY());

                if (view != null && itemClickListener != null) {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the view
                    // has no adapter position at that moment, so receivers should check for it.
                    itemClickListener.onItemClick(view, event, recyclerView.getChildAdapterPosition(view));
                }
                // Returning true marks the tap as handled by the detector, even when no child was
                // hit or no listener was set.
                return true;
            }

        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Events are passed to RecyclerView here, so the detector sees each gesture from its first
        // event.
        return gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
    public interface OnItemClickListener {
        void onItemClick(View view, MotionEvent event, int position);
    }
}
