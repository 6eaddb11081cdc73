/*
 * Cycles a list of order notices into an AutoVerticalScrollViewSwitch on a timer. start sets
 * isRunning and submits a loop to a single-thread executor; each pass picks the next item
 * round-robin while holding the lock on mDatas, stores it in noticeBean, posts a message and
 * sleeps for duration. The handler runs on the looper of the thread that built this object and
 * pushes noticeBean into the switcher. setmDatas swaps the list and resets the counters under the
 * same lock, and stop clears the flag and shuts the executor down.
 */
package com.business.zhi20.v2.Util;

import android.os.Handler;
import android.os.Message;

import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AutoVerticalScrollUtil {


    private ExecutorService executorService;


    private static final int MESSAGE_CODE = 200;

    /**
     * Pause between items in milliseconds, read by the loop after each post.
     */
    private long duration = 2000;
    private MyHandler handler = new MyHandler(this);
    private boolean isRunning = false;

    /**
     * number counts every item shown and is never wrapped; currentPos is derived from it by
     * modulo.
     */
    private int number = 0;
    private int currentPos = 0;
    private ArrayList<OrderNoticeBean> mDatas = new ArrayList<>();

    private OnMyClickListener onMyClickListener;
    private AutoVerticalScrollViewSwitch scrollViewSwitch;

    private OrderNoticeBean noticeBean;


    public AutoVerticalScrollUtil(AutoVerticalScrollViewSwitch scrollViewSwitch) {

        this.scrollViewSwitch=scrollViewSwitch;
    }

    /**
     * Static with a weak reference, so messages still queued do not keep the util alive.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<AutoVerticalScrollUtil>mUtil;

         MyHandler(AutoVerticalScrollUtil util) {
            mUtil = new WeakReference<>(util);
        }

        @Override
        public void handleMessage(Message msg) {
            AutoVerticalScrollUtil util = mUtil.get();
            switch (msg.what) {
                case MESSAGE_CODE:
                    // next() runs only while the loop is live, but setData still runs once after
                    // the loop has stopped, so a single item is still shown.
                    if (util.isRunning) {
                        util.scrollViewSwitch.next();
                    }
                    if (util.noticeBean!=null){
                        util.scrollViewSwitch.setData(util.noticeBean);
                    }
                    break;
            }
        }
    }

    private void startThread() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With an empty list at start the flag is cleared and the loop ends without
                    // posting anything.
                    if (mDatas != null && mDatas.size() > 0) {
                        while (isRunning) {
                            synchronized (mDatas) {
                                if (mDatas.isEmpty()) {
                                    isRunning = false;
                                    break;
                                }
                                // With three items, number 0, 1, 2, 3 gives positions 0, 1, 2, 0.
                                currentPos = number % mDatas.size();
                                noticeBean = mDatas.get(currentPos);
                                number++;
                                // A single item is posted once; the loop then sleeps and exits
                                // because the flag is now false.
                                if (mDatas.size() == 1) {
                                    isRunning = false;
                                }
                            }
                            // Sent outside the lock, so the handler reads noticeBean later and may
                            // see a value written by a newer pass.
                            handler.sendEmptyMessage(MESSAGE_CODE);
                            // stop's shutdownNow interrupts this sleep, and the catch below ends
                            // the loop.
                            Thread.sleep(duration);

                        }

                    } else {
                        isRunning = false;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // A stopped executor cannot run tasks again, so a fresh one is made after stop.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadScheduledExecutor();
        }
        executorService.execute(thread);
    }


    public boolean getIsRunning() {
        return isRunning;
    }

    public AutoVerticalScrollUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnMyClickListener(final OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    /**
     * Locks the same list object the loop uses; counting restarts from index 0 on the next pass.
     */
    public AutoVerticalScrollUtil setmDatas(List<OrderNoticeBean> mDatas) {
        synchronized (this.mDatas) {
            this.mDatas.clear();
            this.number = 0;
            this.currentPos = 0;
            this.mDatas.addAll(mDatas);
        }
        return this;
    }


    /**
     * Calling start while a loop is running queues a second loop on the same single-thread
     * executor until the first ends.
     */
    public void start() {
        this.isRunning = true;

        startThread();

    }

    public void stop() {
        this.isRunning = false;
        if (executorService!=null){
            executorService.shutdownNow();
        }
    }



    public interface OnMyClickListener {

        void onMyClickListener(int position, CharSequence tag);
    }

}
