package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import moe.codeest.enviews.ENPlayView;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (jcenter only, needs ijkplayer's native .so;
 * plays nothing): a real view with thumb, title, back, start and fullscreen parts and the player's
 * states, but no decoder, so starting a video ends in the error state and onPlayError.
 * <p>
 * The layout of getLayoutId(), when a subclass names one, is inflated and its parts are found by
 * the library's id names (thumb, title, back, start, fullscreen); parts it lacks are built in code
 * and given those ids.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPAREING = 1, CURRENT_STATE_PLAYING = 2,
            CURRENT_STATE_PAUSE = 5, CURRENT_STATE_ERROR = 7;

    /** current state: 0 normal, 1 preparing, 2 playing, 5 paused, 7 error */
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** the start button */
    protected View mStartButton;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ViewGroup thumb;
    private View title, back, fullscreen;
    private String url, videoTitle;
    private VideoAllCallBack callBack;
    private StandardGSYVideoPlayer fullscreenOf;
    private boolean hidActionBar, hidStatusBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns 0, so nothing is inflated unless a subclass names a layout. The library's player
     * returns its own standard layout here.
     */
    public int getLayoutId() {
        return 0;
    }

    private void init(Context context) {
        if (getLayoutId() != 0) View.inflate(context, getLayoutId(), this);
        thumb = (ViewGroup) part("thumb", new FrameLayout(context), Gravity.FILL);
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        title = part("title", t, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        back = part("back", new ImageView(context), Gravity.TOP | Gravity.START);
        mStartButton = part("start", new ENPlayView(context), Gravity.CENTER);
        fullscreen = part("fullscreen", new ImageView(context), Gravity.BOTTOM | Gravity.END);
        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
                else if (url != null) startPlayLogic();
            }
        });
        updateStartImage();
    }

    private View part(String idName, View built, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View found = id != 0 ? findViewById(id) : null;
        if (found != null) return found;
        if (id != 0) built.setId(id);
        addView(built, new LayoutParams(gravity == Gravity.FILL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                gravity == Gravity.FILL ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, gravity));
        return built;
    }

    /**
     * cacheWithPlay is ignored, while the library uses it to cache the video as it plays. This
     * stub keeps only the URL and title and always returns true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.videoTitle = title;
        getTitleTextView().setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * The error is posted to the main looper rather than set at once, so onPlayError arrives after
     * this call returns; release and quitFullscreen drop it if it hasn't run yet. The library
     * would prepare the source and play it, but here nothing moves from preparing to playing.
     */
    public void startPlayLogic() {
        GSYVideoManager.setCurrent(this);
        setState(CURRENT_STATE_PREPAREING);
        main.post(new Runnable() {
            @Override
            public void run() {
                setState(CURRENT_STATE_ERROR);
                if (callBack != null) callBack.onPlayError(url, videoTitle, StandardGSYVideoPlayer.this);
            }
        });
    }

    /**
     * No code here sets the playing state, so unless a subclass sets mCurrentState this does
     * nothing. The start button then always calls startPlayLogic again, where the library would
     * pause the playing video.
     */
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) setState(CURRENT_STATE_PAUSE);
    }

    public void release() {
        main.removeCallbacksAndMessages(null);
        if (GSYVideoManager.getCurrent() == this) GSYVideoManager.setCurrent(null);
        setState(CURRENT_STATE_NORMAL);
    }

    /** updates the start button to the state: the play/pause icon when it is the library's ENPlayView */
    protected void updateStartImage() {
        if (mStartButton instanceof ENPlayView) {
            if (mCurrentState == CURRENT_STATE_PLAYING) ((ENPlayView) mStartButton).play();
            else ((ENPlayView) mStartButton).pause();
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        thumb.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
        updateStartImage();
    }

    public void setThumbImageView(View view) {
        thumb.removeAllViews();
        thumb.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getFullscreenButton() {
        return (ImageView) fullscreen;
    }

    public ImageView getBackButton() {
        return (ImageView) back;
    }

    public TextView getTitleTextView() {
        return (TextView) title;
    }

    public VideoAllCallBack getVideoAllCallBack() {
        return callBack;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Opens a player of the same class over the activity's content, with this one's source, title,
     * state and callback; its back and fullscreen buttons close it again (onQuitFullscreen).
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        final StandardGSYVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context) constructor", e);
        }
        full.fullscreenOf = this;
        full.url = url;
        full.videoTitle = videoTitle;
        full.getTitleTextView().setText(videoTitle);
        full.callBack = callBack;
        full.setState(mCurrentState);
        OnClickListener quit = new OnClickListener() {
            @Override
            public void onClick(View v) {
                full.quitFullscreen();
            }
        };
        full.getBackButton().setOnClickListener(quit);
        full.getFullscreenButton().setOnClickListener(quit);
        full.setBackgroundColor(Color.BLACK);
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            full.hidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
                full.hidActionBar = true;
            }
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return full;
    }

    private void quitFullscreen() {
        Activity activity = activityOf(getContext());
        ((ViewGroup) getParent()).removeView(this);
        if (hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (hidActionBar) ((AppCompatActivity) activity).getSupportActionBar().show();
        main.removeCallbacksAndMessages(null);
        fullscreenOf.setState(mCurrentState);
        if (callBack != null) callBack.onQuitFullscreen(url, videoTitle, this);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
