/*
 * A quantity stepper with minus and plus icons around a count text. The count is bounded below by
 * minNum and above by maxNum, where -1 means no upper limit. Each accepted change goes through
 * setData(int), which stores the count and recolors the icons, and is reported as (position,
 * newCount) to the NumberChangeScrollListener. Tapping the count opens the soft keyboard and, 300
 * ms later, an input popup placed just above it. A global layout listener on the host window's
 * decor view tracks the keyboard height, hides transYView while the keyboard is up and dismisses
 * the popup when the keyboard closes. setDecorViewContext must run before the count is tapped,
 * because the popup is only shown once decorView is set.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.newVersion.customView.KeyboardUtils;
import com.business.zhi20.v2.view.newMall.util.NumberChangeScrollListener;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.popwindow.CustomPopWindow;

public class NumberChangeView extends FrameLayout {
    TextView countText;
    ImageView subtractIcon;
    ImageView addIcon;
    /**
     * Receives every accepted count change and the popup's position data; may be null, so every
     * use is null-checked.
     */
    NumberChangeScrollListener scrollListener;
    /**
     * Rebuilt each time the popup is shown; the layout listener and the confirm button dismiss the
     * most recent one.
     */
    CustomPopWindow popWindow;
    /**
     * Kept so the listener can be removed again; at most one is registered on decorView at a time.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    String tips;
    // 默认最多减一
    int minNum = 1;
    //默认不限
    int maxNum = -1;
    int count = 0;
    /**
     * Passed back unchanged in every callback so the listener can tell which item changed.
     */
    int position = 0;
    /**
     * The last measured gap between the root view height and the bottom of the visible frame. It
     * stays -1 until the first layout callback, and it is used as the popup's bottom offset.
     */
    int mPreviousKeyboardHeight = -1;
    View decorView = null;
    View transYView = null;
    /**
     * Set when the count is tapped and cleared 500 ms after the popup appears. While set, a
     * keyboard-closed reading neither dismisses the popup nor shows transYView again.
     */
    boolean touchLock = false;
    /**
     * When true, all three controls only show a toast instead of changing the count.
     */
    boolean tipsEnabled = false;

    public NumberChangeView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NumberChangeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberChangeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Requires decorView to be set. Any earlier listener is removed first so callbacks do not pile
     * up.
     */
    private void getGlobalLayoutDecorView() {
        if (layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                //回调该方法时，一般是键盘有变化，我们就需要重新布局
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int screenHeight = decorView.getRootView().getHeight();
                //计算出可见屏幕的高度
                int displayHeight = r.bottom;
                //获得屏幕整体的高度差
                int heightDifference = screenHeight - displayHeight;
                MLog.e("ffff", "onGlobalLayout--" + mPreviousKeyboardHeight);
                //当键盘弹出时
                if (heightDifference > screenHeight / 4) {
                    MLog.e("ffff", "键盘弹出--");
                    mPreviousKeyboardHeight = heightDifference;
                    setChangeTransYView(false);
                } else {

                    mPreviousKeyboardHeight = heightDifference;
                    MLog.e("ffff", "键盘收起--");
                    // A layout pass while the tap is still opening the keyboard must not close the
                    // popup or show transYView again.
                    if (!touchLock) {
                        if (popWindow != null) {
                            popWindow.dissmiss();
                        }
                        setChangeTransYView(true);
                    }
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_change, this, true);
        countText = view.findViewById(R.id.count_num);
        subtractIcon = view.findViewById(R.id.subtract_num);
        addIcon = view.findViewById(R.id.add_num);
        subtractIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsEnabled) {
                    showTips(context, tips);
                    return;
                }
                int newCount = count - 1;
                // For example, with count 1 and minNum 1, newCount 0 is below the minimum and the
                // tap is ignored.
                if (newCount < minNum) {
                    return;
                }
                setData(newCount);
                if (scrollListener != null) {
                    scrollListener.callBackNum(position, newCount);
                }
            }
        });

        addIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsEnabled) {
                    showTips(context, tips);
                    return;
                }
                int newCount = count + 1;
                // A negative maxNum means unbounded. With maxNum 5 and count 5, newCount 6 is
                // rejected.
                if (maxNum >= 0) {
                    if (newCount > maxNum) {
                        return;
                    }
                    setData(newCount);
                    if (scrollListener != null) {
                        scrollListener.callBackNum(position, newCount);
                    }
                } else {
                    setData(newCount);
                    if (scrollListener != null) {
                        scrollListener.callBackNum(position, newCount);
                    }
                }
            }
        });

        countText.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN acts. Returning false lets the TextView's own touch handling
                // continue.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MLog.e("ffff", "OnTouch");
                    if (tipsEnabled) {
                        showTips(context, tips);
                    } else {
                        KeyboardUtils.showKeyboard(countText);
                        touchLock = true;
                        // The delay gives the keyboard time to open, so the layout listener has
                        // likely recorded its height before the popup is positioned with it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (decorView != null) {
                                    MLog.e("ffff", "showPopWindow");
                                    int[] location = new int[2];
                                    // The on-screen location of this stepper is passed along with
                                    // a 50dp height and the keyboard height.
                                    getLocationOnScreen(location);
                                    showPopWindow(context);
                                    if (scrollListener != null) {
                                        scrollListener.showViewAndKeyboardHeight(location, Util.dip2px(50), mPreviousKeyboardHeight);
                                    }
                                }
                            }
                        }, 300);
                    }

                }
                return false;
            }

        });

    }

    /**
     * Showing is delayed by 200 ms, while hiding happens at once when the keyboard opens.
     */
    private void setChangeTransYView(boolean bool) {
        if (bool) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (transYView != null) {
                        transYView.setVisibility(VISIBLE);
                    }
                }
            }, 200);
        } else {
            if (transYView != null) {
                transYView.setVisibility(GONE);
            }
        }
    }

    /**
     * No range check is done here; callers enforce minNum and maxNum before calling. For example,
     * with min 1, max 5 and count 5, subtract turns blue and add turns gray.
     */
    private void setData(int newCount) {
        count = newCount;
        if (count <= minNum) {
            subtractIcon.setImageResource(R.mipmap.gray_subtract_number_icon);
        } else {
            subtractIcon.setImageResource(R.mipmap.blue_subtract_number_icon);
        }
        if (maxNum >= 0) {
            if (count >= maxNum) {
                addIcon.setImageResource(R.mipmap.gray_add_number_icon);
            } else {
                addIcon.setImageResource(R.mipmap.blue_add_number_icon);
            }
        } else {
            addIcon.setImageResource(R.mipmap.blue_add_number_icon);
        }
        countText.setText(String.valueOf(count));
    }

    /**
     * A new popup is built on each call and anchored to the bottom of decorView, offset by the
     * keyboard height so it sits just above the keyboard.
     */
    final void showPopWindow(final Context context) {
        //加载弹出框的布局
        View pop = LayoutInflater.from(context).inflate(R.layout.pop_view_input, null);
        final EditText input = pop.findViewById(R.id.edit);
        Button btn = pop.findViewById(R.id.btn);
        input.setFocusable(true);
        input.requestFocus();
        //按钮的点击事件
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                String number = input.getText().toString().trim();
                // Empty input is ignored and the popup stays open. Text that is not a valid int
                // is ignored the same way.
                if (!TextUtils.isEmpty(number)) {
                    // Text that does not parse as an int, including values outside int range,
                    // returns early and leaves the popup open.
                    try {
                        Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A value below the minimum shows a toast and keeps the popup open so the user
                    // can correct it.
                    if (Integer.parseInt(number) < minNum) {
                        Util.showTextBToast2(context, "不能小于" + minNum);
                    } else {
                        if (maxNum >= 0) {
                            if (Integer.parseInt(number) > maxNum) {
                                // showTips shows the stored tips text instead of this message
                                // whenever tips is non-empty.
                                showTips(context, "不能大于" + maxNum);
                            } else {
                                // The listener is notified before setData here, the reverse of the
                                // order the icon buttons use.
                                if (scrollListener != null) {
                                    scrollListener.callBackNum(position, Integer.parseInt(number));
                                }
                                setData(Integer.parseInt(number));
                                if (popWindow != null) {
                                    popWindow.dissmiss();
                                }
                            }
                        } else {
                            if (scrollListener != null) {
                                scrollListener.callBackNum(position, Integer.parseInt(number));
                            }
                            setData(Integer.parseInt(number));
                            if (popWindow != null) {
                                popWindow.dissmiss();
                            }
                        }
                    }
                }

            }
        });
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(pop)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //显示大小
                .setFocusable(true)//获取焦点
                .setOutsideTouchable(true)
                .create()
                .showAtLocation(decorView, Gravity.BOTTOM, 0, mPreviousKeyboardHeight);
        // Any dismissal, whether from the button, the layout listener or an outside touch, hides
        // the keyboard.
        popWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MLog.e("ffff", "onDismiss--");
                KeyboardUtils.hideKeyboard(countText);
            }
        });

        // Releases the lock only after the popup and keyboard have settled, so keyboard-closed
        // readings are acted on again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                touchLock = false;
            }
        }, 500);
    }

    /**
     * Prefers the configured tips text and falls back to tipsContent only when tips is empty.
     */
    final void showTips(Context context, String tipsContent) {
        Util.showTextBToast2(context, TextUtils.isEmpty(tips) ? tipsContent : tips);
    }


    /**
     * Only the listener is removed; decorView stays set, so later setDecorViewContext calls have
     * no effect.
     */
    public void clear() {
        if (layoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

        }
    }

    /**
     * The icons are not recolored here, so call this before setData. Pass -1 as max for no upper
     * limit. Returns this for chaining.
     */
    public NumberChangeView setControlsNum(int max, int min) {
        maxNum = max;
        minNum = min;
        return this;
    }

    /**
     * Enabling tips grays both icons; disabling them leaves the icons unchanged until the next
     * setData.
     */
    public void setControlsNumTips(boolean bool, String shopTips) {
        tips = shopTips;
        tipsEnabled = bool;
        if (tipsEnabled) {
            subtractIcon.setImageResource(R.mipmap.gray_subtract_number_icon);
            addIcon.setImageResource(R.mipmap.gray_add_number_icon);
        }

    }

    public void setData(int click, int num, NumberChangeScrollListener listener) {
        scrollListener = listener;
        position = click;
        setData(num);
    }


    /**
     * Only the first call of any setDecorViewContext overload takes effect, because later calls
     * find decorView already set.
     */
    public void setDecorViewContext(Dialog dialog) {
        if (decorView == null) {
            decorView = dialog.getWindow().getDecorView();
            getGlobalLayoutDecorView();
        }
    }

    public void setDecorViewContext(Dialog dialog, View v) {
        if (decorView == null) {
            decorView = dialog.getWindow().getDecorView();
            getGlobalLayoutDecorView();
            // transYView is also set only on the first call, together with decorView.
            this.transYView = v;
        }
    }

    public void setDecorViewContext(Context context) {
        if (decorView == null) {
            // Uses the Activity found from the given context to reach its window's decor view.
            decorView = ActivityManager.scanForActivity(context).getWindow().getDecorView();
            getGlobalLayoutDecorView();
        }
    }

}
