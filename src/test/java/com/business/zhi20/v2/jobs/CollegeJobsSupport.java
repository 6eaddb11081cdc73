package com.business.zhi20.v2.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.backend.StandInBackend;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.sso.Zhi20SSO;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What the college, live, editor and share job tests do as a user beyond the base's steps: list rows, searches, the requests sent. */
abstract class CollegeJobsSupport extends AppTestBase {

    /** The user a login leaves behind: token, level and the user info (Zhi20SSO) the screens read. */
    void user(int userType, int level) {
        loggedIn(level);
        SpUtils.putString(app, "userid", "10001");
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson("{\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\",\"user_type\":"
                + userType + ",\"level_id\":" + level + "}", MyInfos.DataBean.class));
    }

    /** Taps the view with this id name inside the one with the parent id name (for ids an included layout repeats). */
    void press(Activity activity, String parentId, String id) throws InterruptedException {
        View parent = view(activity, parentId);
        View found = shown(parent, app.getResources().getIdentifier(id, "id", app.getPackageName()));
        if (found == null) throw new AssertionError("no " + id + " shown in " + parentId);
        found.performClick();
        settle();
    }

    /** Taps the last shown view with this id name in the window: a picker laid over the screen that repeats a screen's id. */
    void pressOnTop(Activity activity, String id) throws InterruptedException {
        List<View> found = new ArrayList<>();
        all(activity.getWindow().getDecorView(), app.getResources().getIdentifier(id, "id", app.getPackageName()), found);
        found.get(found.size() - 1).performClick();
        settle();
    }

    private static void all(View view, int id, List<View> found) {
        if (!view.isShown()) return;
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** Taps the shown view whose text is this (as tap). */
    void pressText(Activity activity, String text) throws InterruptedException {
        tap(activity, text);
    }

    /** A user's swipe up, from near the window's bottom to near its top. */
    void swipeUp(Activity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, i == 0 ? MotionEvent.ACTION_DOWN : i < 6 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, root.getWidth() / 2, root.getHeight() - 10 - 60 * Math.min(i, 5), 0));
        }
        settle();
    }

    /** Types into the input and presses the keyboard's action that the input asks for. */
    void search(Activity activity, String id, String text) throws InterruptedException {
        EditText edit = view(activity, id);
        edit.setText(text);
        pressKeyboardAction(edit);
    }

    /** The text of the TextView with this id name, shown or not (e.g. behind a loading state). */
    String textOf(Activity activity, String id) {
        TextView view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        return view.getText().toString();
    }

    /** The texts of every row of the list, each row bound as the list would bind it when scrolled to. */
    @SuppressWarnings("unchecked")
    List<String> rows(Activity activity, String listId) {
        RecyclerView list = view(activity, listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            collectAll(holder.itemView, texts);
        }
        return texts;
    }

    private static void collectAll(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectAll(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Taps row `position` of the list as a user does (the row is bound and laid out first). */
    void pressRow(Activity activity, String listId, int position) throws InterruptedException {
        pressRow(activity, listId, position, null);
    }

    /** Taps the view with id name `childId` (the whole row when null) in row `position` of the list. */
    void pressRow(Activity activity, String listId, int position, String childId) throws InterruptedException {
        View row = row((RecyclerView) view(activity, listId), position);
        (childId == null ? row : row.findViewById(app.getResources().getIdentifier(childId, "id", app.getPackageName()))).performClick();
        settle();
    }

    /** Row `position` of the list, scrolled to and laid out as the list shows it. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " not laid out");
        return holder.itemView;
    }

    /** Fails, showing what is there, unless every expected text is among the texts. */
    static void assertShows(List<String> texts, String... expected) {
        for (String text : expected) {
            if (!texts.contains(text)) throw new AssertionError("\"" + text + "\" not in " + texts);
        }
    }

    /** Fails, showing what is there, unless every expected text is one of the shown texts (as texts(...) joins them). */
    static void assertShows(String shown, String... expected) {
        assertShows(Arrays.asList(shown.split(" \\| ")), expected);
    }

    /** The answer the stand-in's data folder holds for this request. */
    static String dataFile(String method, String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/backend", method, path + ".json")), StandardCharsets.UTF_8);
    }

    /** The one request the stand-in got for this path from index `from` on. */
    StandInBackend.Request request(int from, String method, String path) {
        StandInBackend.Request found = null;
        for (StandInBackend.Request request : requestsFrom(from)) {
            if (request.method.equals(method) && request.path.equals(path)) found = request;
        }
        if (found == null) throw new AssertionError("no " + method + " " + path + " in " + requestsFrom(from));
        return found;
    }

    /** Lets the app's delayed work of the next `millis` run, then its requests come back. */
    void later(long millis) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Whether the image shows its picture: shown, measured above 0 px, with a drawable. */
    static boolean drawn(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && ((android.widget.ImageView) view).getDrawable() != null;
    }

    /** The alpha of the image's picture at this fraction of its width and height. */
    static int alpha(View image, float x, float y) {
        android.graphics.Bitmap pic = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) image).getDrawable()).getBitmap();
        return android.graphics.Color.alpha(pic.getPixel((int) (x * pic.getWidth()), (int) (y * pic.getHeight())));
    }

    /** The number of requests the stand-in got so far (the `from` of a later step). */
    int mark() {
        return backend.requests().size();
    }

    /** Where the view lies in its window. */
    static Rect on(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Turns the phone, as the system does: a screen whose manifest entry handles the turn hears of it, any other is rebuilt. The screen then shown. */
    Activity turn(Activity activity, boolean landscape) throws InterruptedException {
        RuntimeEnvironment.setQualifiers(landscape ? "+land" : "+port");
        for (ActivityController<?> screen : opened) {
            if (screen.get() != activity) continue;
            screen.configurationChange();
            settle();
            return screen.get();
        }
        throw new AssertionError(activity + " is not open");
    }
}
