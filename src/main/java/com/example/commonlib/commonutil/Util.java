/*
 * Static helpers for unit conversion, screen metrics, toasts, the soft keyboard, the app's
 * settings page and small formatting tasks. Every toast variant funnels into show, which reposts
 * off-thread calls to the main thread, cancels the earlier toast and keeps the new one in a static
 * field, so only the latest message stays visible. isFastClick keeps one static last-accepted
 * click time that all callers share. Overloads without a Context use App.INSTANCE, which must
 * already be set.
 */
package com.example.commonlib.commonutil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：尺寸换算、屏幕尺寸、提示、软键盘、权限设置跳转等。
 */
public class Util {

    /**
     * 用户 ID 显示的最少位数，不足时前面补 0
     */
    private static final int ID_CHAR_NUMBER = 8;

    /**
     * 两次点击的最短间隔（毫秒）
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time in milliseconds of the last click isFastClick accepted; it starts at 0, so the first
     * call is never treated as fast.
     */
    private static long lastClickTime;

    /**
     * Most recent Toast created by show; it is read and replaced only on the main thread, because
     * show reposts calls from other threads first.
     */
    private static Toast toast;

    private Util() {
    }

    // ---------------------------------------------------------------- 尺寸换算

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px, where plain truncation would give 27.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px（用全局 Context）
     */
    public static int dip2px(float dpValue) {
        return dip2px(App.INSTANCE, dpValue);
    }

    /**
     * dp 转 px，不取整
     */
    public static float dp2px(float dpValue) {
        // Returns the unrounded float for callers that need fractional pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                App.INSTANCE.getResources().getDisplayMetrics());
    }

    /**
     * px 转 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same +0.5 rounding as dip2px: 100 px at density 3 gives 33.33 + 0.5, cast to 33 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font-size setting, so the same sp value yields more
        // pixels when the system font is enlarged.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 按 sp 换算成 px，用于弹窗宽高等（字体缩放固定为 1 时与 dp 相同）
     */
    public static int sp2pxs(Context context, int spValue) {
        // The cast truncates instead of rounding, unlike sp2px: 15.9 px becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    // ---------------------------------------------------------------- 屏幕

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        // Reads the default display through getDisplayMetrics; getScreenWidthPixels below reads
        // the context's resource metrics instead.
        return getDisplayMetrics(context).widthPixels;
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display when the window service is available.
     */
    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            // Without a WindowManager the context's own resource metrics are returned.
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform dimension by name; an id of 0 means it was not found, and the
        // method then returns 0 px.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    // ---------------------------------------------------------------- 提示

    /**
     * 普通提示
     */
    public static void showTextToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 提示（isSuccess：成功类提示时显示得久一些）
     */
    public static void showTextBToast(Context context, String msg, boolean isSuccess) {
        // Success messages stay up longer with LENGTH_LONG; everything else uses LENGTH_SHORT.
        show(context, msg, isSuccess ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * 提示
     */
    public static void showTextBToast2(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 针对输入项的提示（isSuccess 同 showTextBToast）
     */
    public static void showTargetBToast(Context context, String msg, boolean isSuccess) {
        show(context, msg, isSuccess ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    /**
     * 同一时间只显示一条，新提示替换旧提示；非主线程调用时切到主线程
     */
    private static void show(final Context context, final String msg, final int duration) {
        // Null or empty messages are dropped before any thread switch, so no blank toast is ever
        // posted.
        if (msg == null || msg.length() == 0) {
            return;
        }
        // Off the main thread the same call is posted to the main looper and this invocation
        // returns; the reposted call then passes this check and continues.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, msg, duration);
                }
            });
            return;
        }
        // Prefers the application context, or App.INSTANCE when no context was passed; if that
        // choice is null, the passed context is used as it is.
        Context ctx = context != null ? context.getApplicationContext() : App.INSTANCE;
        if (ctx == null) {
            ctx = context;
        }
        // Cancelling the previous toast first keeps a burst of messages from queuing up and
        // showing one after another.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(ctx, msg, duration);
        toast.show();
    }

    // ---------------------------------------------------------------- 软键盘

    /**
     * 收起某个输入框的软键盘
     */
    public static void hideKeyBoard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 asks the input method to hide however the keyboard was shown; hideKeyBoard2
            // uses HIDE_NOT_ALWAYS instead.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 收起页面当前焦点的软键盘
     */
    public static void hideKeyBoard2(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view the decor view's window token is used; it still identifies
            // the activity's window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 软键盘显示时收起
     */
    public static void hideKeyBoard3(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getWindow().peekDecorView();
        // peekDecorView does not create the decor view, so nothing happens before the window has
        // one, or while no view is active in the input method.
        if (imm != null && view != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 让输入框获得焦点并弹出软键盘
     */
    public static void showKeyBoard(EditText editText) {
        if (editText == null) {
            return;
        }
        // Focusability is set first because requestFocus has no effect on a view that cannot take
        // focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 输入框获得焦点，并让页面弹出软键盘
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Requires non-null activity and editText, which are dereferenced without checks.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The window's soft-input mode also asks for the keyboard when the window gains focus, so
        // it appears even if showSoftInput below comes too early.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    // ---------------------------------------------------------------- 其它

    /**
     * 权限被拒后提示，确定后跳到本应用的系统设置页
     */
    public static void jumpPerssiomSetting(final Context context, String msg) {
        // With setCancelable(false), back and outside taps do not close the dialog; only its two
        // buttons do.
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI built from this app's package name selects this app's
                        // own details page.
                        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK; an Activity context launches in its current
                        // task.
                        if (!(context instanceof Activity)) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        context.startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        try {
            // Presence check only: getPackageInfo throws NameNotFoundException when the package is
            // not installed.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 用户 ID 按固定位数显示，不足 ID_CHAR_NUMBER 位时前面补 0
     */
    public static String setInfoIdCharNumber(String id) {
        if (id == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(id);
        // Pads on the left to eight characters: "123" becomes "00000123". IDs that already have
        // eight or more characters come back unchanged and are never cut.
        while (builder.length() < ID_CHAR_NUMBER) {
            builder.insert(0, '0');
        }
        return builder.toString();
    }

    /**
     * 用户 ID 的显示格式，同 setInfoIdCharNumber
     */
    public static String formatId(Object id) {
        // String.valueOf lets numbers and strings share the same padding: 42 becomes "00000042",
        // and null gives "".
        return setInfoIdCharNumber(id == null ? null : String.valueOf(id));
    }

    /**
     * 给富文本加上适配手机屏幕的 head（图片不超过屏幕宽）
     */
    public static String getHtmlData(String bodyHTML) {
        // The viewport meta fits the page to the device width and disables zoom; the img rule caps
        // images at the body width and keeps their aspect ratio.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head>";
        // bodyHTML is inserted unescaped, so it must already be a complete body fragment.
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public static String getNowDateShort() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * 是否连续点击（两次间隔小于 MIN_CLICK_DELAY_TIME）
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Clicks at 1000 ms and 1300 ms: the second is fast (300 < 500) and lastClickTime stays
        // 1000, so a click at 1600 is accepted. Rejected clicks never extend the waiting window.
        boolean fast = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = curClickTime;
        }
        return fast;
    }

    /**
     * 通过反射给 TabLayout 的每个 tab 设置左右边距，使指示器与文字同宽
     */
    public static void reflex(final TabLayout tabLayout, final int leftMargin, final int rightMargin) {
        // post runs the work later on the UI thread, so tabs added before this call are in place
        // when the margins are applied.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout tabStrip = null;
                    // Tries the two field names in turn and stops at the first that exists; if
                    // neither exists, tabStrip stays null and the method returns without changes.
                    for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
                        try {
                            Field field = TabLayout.class.getDeclaredField(name);
                            field.setAccessible(true);
                            tabStrip = (LinearLayout) field.get(tabLayout);
                            break;
                        } catch (NoSuchFieldException ignored) {
                        }
                    }
                    if (tabStrip == null) {
                        return;
                    }
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);
                        // Clearing the padding lets each tab's width follow its content plus the
                        // given margins.
                        tabView.setPadding(0, 0, 0, 0);
                        ViewGroup.LayoutParams lp = tabView.getLayoutParams();
                        // Margins are set only when the tab uses LinearLayout params; other tabs
                        // only get their padding reset.
                        if (lp instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                            params.leftMargin = leftMargin;
                            params.rightMargin = rightMargin;
                            tabView.setLayoutParams(params);
                        }
                        tabView.invalidate();
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
