package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.business.zhi20.v2.AppTestBase;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.backend.StandInBackend;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Steps shared by the Mine-tab jobs: a logged-in level-3 provider (the user that
 * GET /api/users answers), the Mine tab opened in MainActivity, the screens it opens, taps in a fragment's page.
 */
abstract class MineTestBase extends AppTestBase {

    /** Opens the screen the Mine tab's settings icon leads to. */
    Activity settings() throws Exception {
        MainActivity main = mine();
        press(main, "rlv_zhi_setting");
        return next();
    }

    /** The next activity the app started, opened; fails when it started none. */
    Activity next() throws Exception {
        Activity next = openNext();
        assertNotNull("no screen was opened", next);
        return next;
    }

    /** The next activity the app started, opened, of this type. */
    <T extends Activity> T next(Class<T> type) throws Exception {
        Activity next = next();
        assertEquals(type, next.getClass());
        return type.cast(next);
    }

    /** Taps the view in the fragment's page (a pager keeps its other pages laid out beside it). */
    void press(Fragment fragment, String id) throws InterruptedException {
        View view = fragment.getView().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        if (view == null) throw new AssertionError("no view " + id + " in " + fragment);
        tap(view);
    }

    /** Taps the shown text's nearest clickable view (as tap). */
    void pressText(Activity activity, String text) throws InterruptedException {
        tap(activity, text);
    }

    /** Taps the shown text's nearest clickable view in the fragment's page. */
    void pressText(Fragment fragment, String text) throws InterruptedException {
        View view = withText(fragment.getView(), text);
        while (view != null && !view.isClickable() && !view.hasOnClickListeners()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
        if (view == null) throw new AssertionError("no clickable text " + text + " in " + fragment);
        tap(view);
    }

    /** The activity's fragment of this type. */
    <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The request the stand-in got from index `from` on with this method and path; fails when none. */
    StandInBackend.Request request(int from, String method, String path) throws InterruptedException {
        for (int i = 0; i < 20; i++, settle()) {  // a picture may load a while after its screen
            for (StandInBackend.Request request : requestsFrom(from)) {
                if (request.method.equals(method) && request.path.equals(path)) return request;
            }
        }
        throw new AssertionError("no " + method + " " + path + " in " + requestsFrom(from));
    }

    /** The settings row shows its caption, then its status at the row's end on the same line, and stands as tall as the 个人资料 row. */
    void captionThenStatus(Activity settings, String row, String caption, String status) {
        android.view.ViewGroup line = view(settings, row);
        View words = withText(line, caption), value = view(settings, status);
        assertTrue(row, words != null && words.getRight() <= value.getLeft() && value.getRight() == line.getWidth() && words.getTop() < value.getBottom() && value.getTop() < words.getBottom());
        assertEquals(row, view(settings, "line_setting_personal").getHeight(), line.getHeight());
    }

    int sent() {
        return backend.requests().size();
    }

    /**
     * The stored collection (the stand-in's answer at this path) with its first four steps done and the bank step's card
     * photos, account name and number kept, but no bank: the collection opens at the bank step.
     */
    static String atTheBankStep(String path) throws IOException {
        String info = new String(Files.readAllBytes(Paths.get("stubs/backend/GET" + path + ".json")), StandardCharsets.UTF_8);
        return info.replace("\"last_step\": 1,", "\"last_step\": 4,")
                .replaceFirst("(\"name\": \"银行账户\",\\s*\"step\": 5,\\s*\"is_finish\": )0", "$11")
                .replace("\"username\": \"张小明\"", "\"username\": \"张小明\", \"bank_account\": \"6225880188888888\", \"bank_name\": \"\", \"bank_code\": \"\","
                        + " \"bank_card_face_img\": \"/files/bank-face.png\", \"hold_bank_card_img\": \"/files/bank-hold.png\"");
    }

    /** Searches the bank list that the step's 开户银行 row opens for the bank with the keyboard's action, picks it and confirms it with 提交. */
    void pickTheBank(Fragment step, String bank) throws Exception {
        pressText(step, "开户银行");
        Activity banks = next(InfoBankListActivity.class);
        type(banks, "et_search", bank);
        int from = sent();
        pressKeyboardAction(view(banks, "et_search"));
        assertEquals("bank_name=" + bank, android.net.Uri.decode(requestsFrom(from).get(0).query));
        tap(banks, bank);
        press(banks, "tv_commit");
        assertTrue(banks.isFinishing());
    }
}
