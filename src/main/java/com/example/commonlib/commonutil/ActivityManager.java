/*
 * Tracks open activities in one static list, in the order they were added, and finishes them by
 * count from the top, all at once, or by class name. Every finishing method removes entries from
 * the list itself before or while calling finish, so the list is correct even before the
 * activities' own removal runs. finish is skipped for activities that are already finishing.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开中的 Activity 栈（BaseActivity 在 onCreate 中加入、onDestroy 中移除）
 */
public class ActivityManager {

    /**
     * Static, so every ActivityManager reference and the static getters share one list. The last
     * element is the most recently added activity.
     */
    private static final List<Activity> activityList = new ArrayList<>();
    private static volatile ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller change the tracked stack.
     */
    public static List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * 从 Context（可能是 ContextWrapper）中找出所在的 Activity，找不到返回 null
     */
    public static Activity scanForActivity(Context context) {
        // Unwraps nested ContextWrapper layers through getBaseContext until an Activity is found.
        // A context that is neither, such as the application context at its root, ends in null.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            } else {
                return null;
            }
        }
        return null;
    }

    public void addActivity(Activity activity) {
        // Null and duplicate adds are ignored, so an activity appears at most once.
        if (activity != null && !activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭最上面的 count 个页面
     */
    public void finishActivity(int count) {
        // Takes from the end of the list. For example, with [A, B, C] and count 2, C is finished
        // and then B. A count of 0 or less finishes nothing, and the loop stops early if the list
        // runs out.
        for (int i = 0; i < count && !activityList.isEmpty(); i++) {
            Activity activity = activityList.remove(activityList.size() - 1);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有页面
     */
    public void removeAllActivity() {
        // Works from a copy and clears the list first, so the loop runs over a list that
        // removeActivity cannot change.
        List<Activity> copy = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭除类名为 className 之外的所有页面
     */
    public void removeAllActivityExceptOne(String className) {
        // iterator.remove is used so entries can be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // Compares the fully qualified name from getName, so a simple name such as
            // "MainActivity" matches nothing and every activity is finished.
            if (!activity.getClass().getName().equals(className)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * 关闭类名为 className 的页面
     */
    public void removeActicityUseClassName(String className) {
        Iterator<Activity> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().getName().equals(className)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }
}
