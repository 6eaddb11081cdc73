/*
 * Drives a vertical notice ticker. A background task walks the notice list in a loop and picks the
 * next notice every `duration` milliseconds. For each pick it posts a message to a handler, which
 * advances the view switcher with that notice. The list, the counters and the current notice are
 * shared between the caller's thread and the worker; list resets and each index step run under
 * this instance's lock. Callers set the data and duration and then call `start`; `stop` clears the
 * running flag and shuts the executor down with `shutdownNow`, which interrupts the sleeping
 * worker.
 */
package com.business.zhi20.v2.member.workbench.autoscrollUtil;

import android.os.Handler;
import android.os.Message;

import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 驱动 AutoVerticalScrollWorkBenchViewSwitch 上下循环滚动显示通知的工具类
 * 使用：
 * mAutoUtil = new AutoVerticalScrollWorkBenchUtil(scrollView);
 * mAutoUtil.setmDatas(datas).setDuration(3000);
 * * 用于开始滚动
 * mAutoUtil.start();
 * * 用于停止滚动
 * mAutoUtil.stop();
 */
public class AutoVerticalScrollWorkBenchUtil {

    private AutoVerticalScrollWorkBenchViewSwitch scrollViewSwitch;
    // 自动滚动时间间隔
    private long duration = 2000;
    /**
     * `Handler()` binds to the looper of the constructing thread, so this object must be built on
     * a looper thread, normally the UI thread, for the view calls in `handleMessage` to run there.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Only loop control for the worker: `start` sets it, `stop` clears it, and the worker clears
     * it itself on an empty list or a single notice.
     */
    private boolean isRunning = false;
    private final static int MESSAGE_CODE = 200;
    // 待显示的数据
    private ArrayList<WorkBenchBean.NoticeBean> mDatas = new ArrayList<>();
    private OnMyClickListener onMyClickListener;
    //存放正在显示的数据
    private WorkBenchBean.NoticeBean noticeBean;

    public interface OnMyClickListener {
        void onMyClickListener(int position, CharSequence tv);
    }

    // 记录当前显示的数据是第几条数据
    private int number = 0;
    // 当前显示的是第几个tv的数据
    private int currentPos = 0;
    private ExecutorService executorService;

    /**
     * Holds the utility through a weak reference so that a queued message alone does not keep it
     * reachable.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<AutoVerticalScrollWorkBenchUtil> mUtil;

        MyHandler(AutoVerticalScrollWorkBenchUtil util) {
            mUtil = new WeakReference<AutoVerticalScrollWorkBenchUtil>(util);
        }

        @Override
        public void handleMessage(Message msg) {
            AutoVerticalScrollWorkBenchUtil util = mUtil.get();
            if (msg.what == MESSAGE_CODE) {
                // `next()` only reinstalls the animations; the visible switch happens in `setData`
                // below, which still runs after the worker has cleared `isRunning`, so a lone
                // notice is shown once.
                if (util.isRunning) {
                    util.scrollViewSwitch.next();
                }
                //设置新数据
                if (util.noticeBean != null) {
                    // `noticeBean` is read when the message is handled, not when it was sent.
                    util.scrollViewSwitch.setData(util.noticeBean);
                }


            }
        }

    }

    public AutoVerticalScrollWorkBenchUtil(AutoVerticalScrollWorkBenchViewSwitch view) {
        this.scrollViewSwitch = view;
    }

    /**
     * 开启线程完成数据的动态变换
     */
    private void startThread() {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // With an empty list the loop never starts and the flag is cleared, so
                    // `getIsRunning` reports false.
                    if (null != mDatas && mDatas.size() > 0) {
                        // 当开启为true
                        while (isRunning) {
                            // Uses the same lock as the synchronized `setmDatas`, so a list swap
                            // and counter reset are never seen half done.
                            synchronized (AutoVerticalScrollWorkBenchUtil.this) {
                            // 数据被清空时与开始时一样结束循环
                            if (mDatas.isEmpty()) {
                                isRunning = false;
                                break;
                            }
                            // The counter only grows and the modulo wraps it; with 3 notices,
                            // `number` 0,1,2,3,4 gives positions 0,1,2,0,1.
                            currentPos = number % mDatas.size();

                            noticeBean = mDatas.get(currentPos);
                            // 每一次循环记录变为下一个位置
                            number = number + 1;

                            // 如果只有一条数据，设置不需要动画唯一显示一次
                            if (mDatas.size() == 1) { // 只有一条数据只显示一次，不用循环启动
                                // One notice: the flag is cleared after this pick, so the loop
                                // ends after one message and one sleep.
                                isRunning = false;
                            }
                            }
                            // 用于通知主线程重新启动动画 设置新数据
                            handler.sendEmptyMessage(MESSAGE_CODE);
                            // `stop` interrupts this sleep through `shutdownNow`, which ends the
                            // task via the catch below.
                            Thread.sleep(duration);
                        }
                    } else {
                        // 如果刚开始一条数据都没有，设置不需要动画
                        isRunning = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        // A new single-thread executor is created after `stop` has shut the old one down, so
        // `start` can be called again after `stop`.
        if (executorService == null || executorService.isShutdown()) {
            executorService = Executors.newSingleThreadScheduledExecutor();
        }
        executorService.execute(thread);
    }

    /**
     * Returns the notice the worker picked most recently, or null before the first pick.
     */
    public WorkBenchBean.NoticeBean getCurrentData() {
        return noticeBean;
    }

    public boolean getIsRunning() {
        return isRunning;
    }

    public AutoVerticalScrollWorkBenchUtil setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public void setOnMyClickListener(OnMyClickListener onMyClickListener) {
        this.onMyClickListener = onMyClickListener;
    }

    /**
     * Clears the old list and resets both counters so the next cycle begins at the first notice;
     * returns `this` for chaining. A null argument throws from `addAll` after the old data is
     * already gone.
     */
    public synchronized AutoVerticalScrollWorkBenchUtil setmDatas(List<WorkBenchBean.NoticeBean> datas) {
        mDatas.clear();
        //每次设置数据都重置状态
        number = 0;
        currentPos = 0;
        mDatas.addAll(datas);
        return this;
    }

    public void start() {
        // The flag must be true before the task starts, because the loop tests it on entry and
        // would exit at once.
        isRunning = true;
        startThread();
    }

    public void stop() {
        isRunning = false;
        if (executorService != null)
            executorService.shutdownNow();
    }

}
