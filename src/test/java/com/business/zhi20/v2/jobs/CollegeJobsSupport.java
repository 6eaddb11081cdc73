package com.business.zhi20.v2.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the college, live, editor and share job tests do as a user: find views by id name, tap, type, read. */
abstract class CollegeJobsSupport extends AppTestBase {

    /** The user a login leaves behind: token, level and the user info (Zhi20SSO) the screens read. */
    void user(int userType, int level) {
        loggedIn(level);
        SpUtils.putString(app, "userid", "10001");
        Zhi20SSO.getInstance().getUserInfo().saveCache(new Gson().fromJson("{\"id\":10001,\"username\":\"张小明\",\"phone\":\"13800138000\",\"user_type\":"
                + userType + ",\"level_id\":" + level + "}", MyInfos.DataBean.class));
    }

    /** As the base's, twice over with a pause between: answers that the io threads hand back late still arrive. */
    @Override
    protected void settle() throws InterruptedException {
        super.settle();
        Thread.sleep(100);
        super.settle();
    }

    /** The activity's window with its shown dialogs and popup, top first. */
    List<View> windows(Activity activity) {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null) roots.add(popup.getContentView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == activity) roots.add(0, dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    /** The shown view with this id name, in the top window that has one. */
    @SuppressWarnings("unchecked")
    <V extends View> V view(Activity activity, String id) {
        int res = app.getResources().getIdentifier(id, "id", app.getPackageName());
        for (View root : windows(activity)) {
            View found = shown(root, res);
            if (found != null) return (V) found;
        }
        throw new AssertionError("no " + id + " shown on " + activity.getClass().getSimpleName() + ": " + texts(activity));
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view with this id name, as a user does, and lets the app answer. */
    void press(Activity activity, String id) throws InterruptedException {
        view(activity, id).performClick();
        settle();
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

    /** Taps the shown view whose text is this. */
    void pressText(Activity activity, String text) throws InterruptedException {
        for (View root : windows(activity)) {
            View found = withText(root, text);
            if (found != null) {
                while (!found.isClickable() && found.getParent() instanceof View) found = (View) found.getParent();
                found.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" shown: " + texts(activity));
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    void type(Activity activity, String id, String text) {
        EditText edit = view(activity, id);
        edit.setText(text);
    }

    /** Types into the input and presses the keyboard's search key. */
    void search(Activity activity, String id, String text) throws InterruptedException {
        EditText edit = view(activity, id);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The text of the TextView with this id name, shown or not (e.g. behind a loading state). */
    String textOf(Activity activity, String id) {
        TextView view = activity.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        return view.getText().toString();
    }

    /** The texts shown on the activity and its dialogs. */
    List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View root : windows(activity)) collect(root, texts);
        return texts;
    }

    static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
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

    /** The answer the stand-in's data folder holds for this request. */
    static String dataFile(String method, String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs/backend", method, path + ".json")), StandardCharsets.UTF_8);
    }

    /** The last toast's text. */
    String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started (not opened). */
    Intent started() {
        return shadowOf(app).getNextStartedActivity();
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

    /** The number of requests the stand-in got so far (the `from` of a later step). */
    int mark() {
        return backend.requests().size();
    }
}
