/*
 * Drives the image editor reached from the promote tab, and the share screens for the invitation
 * QR card and the study record, checking both the backend calls each screen makes and what it
 * shows. The three e01 tests share one path: editorFromPromoteMenu signs in, walks the promote
 * menu, checks its two calls and returns the started editor. lastJs then reads back what the
 * editor's web view was last told to load. The s01 tests open their screens directly and inspect
 * views, toasts, text spans and the clipboard.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.view.newMall.InvitationShareCodeActivity;
import com.elvato.commercialcollege.MainCollegeActivity;
import com.ixsatix.editor.image.GDImageEditorActivity;
import com.ixsatix.editor.image.widget.JsWebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The template image editor and the sharing of cards and QR codes, against the backend stand-in. */
public class EditorShareJobsTest extends CollegeJobsSupport {

    /** The promote tab's 海报设计 menu (the stand-in's menu) pressed: the editor activity the SDK started, opened. */
    private GDImageEditorActivity editorFromPromoteMenu() throws Exception {
        user(1, 3);
        MainActivity main = open(MainActivity.class, new Intent());
        press(main, "rlt_promote_frag");
        assertShows(texts(main), "文章素材", "海报设计");               // the editor's entry among the menu's tabs
        // The mark is taken before the press, so request(from, ...) looks only at the calls the
        // press itself caused.
        int from = mark();
        pressText(main, "海报设计");
        // The dialog call must carry this exact query; the code call on the next line is then
        // required to have followed from the same press.
        assertEquals("code=materialsIxsatix", request(from, "GET", "/api/system_dialog").query);
        request(from, "GET", "/api/ixsatix/code");
        // The editor is not opened by the test but picked up as the activity the menu press
        // started.
        Activity editor = openNext();
        assertEquals(GDImageEditorActivity.class, editor.getClass());
        return (GDImageEditorActivity) editor;
    }

    /** The last javascript the editor's page got from the app. */
    private String lastJs(Activity editor) throws InterruptedException {
        // Settling first lets queued main-thread work, such as the bridge's reply, run; otherwise
        // the last URL could still be the template page.
        settle();
        // Robolectric's shadow records the last loadUrl, and that is where the bridge's javascript
        // reply lands.
        return shadowOf((JsWebView) view(editor, "gd_webview")).getLastLoadedUrl();
    }

    @Test
    public void e01_theEditorOpensTheTemplateCenterAndHandsItsPageTheAuthCode() throws Exception {
        GDImageEditorActivity editor = editorFromPromoteMenu();
        JsWebView page = view(editor, "gd_webview");
        assertEquals("https://sdk.open.editor.example/h5/templates?thirdParty=app_sdk&thirdCateId=3",
                shadowOf(page).getLastLoadedUrl());
        // The callback id sent here must come back in the reply, since the page matches replies to
        // requests by it.
        page._handleMessageFromJs("{\"handlerName\":\"get_auth_code\",\"callbackId\":\"cb_1\"}");   // as the page asks
        String answer = lastJs(editor);
        // The reply is the assertion message, so a failure prints what the page would actually
        // have received.
        assertTrue(answer, answer.contains("cb_1") && answer.contains("success") && answer.contains("gd-auth-7f3a9c"));
    }

    @Test
    public void e01_aRepeatedAnswerOfThePageIsLetGoAndTheEditorGoesOn() throws Exception {
        GDImageEditorActivity editor = editorFromPromoteMenu();
        JsWebView page = view(editor, "gd_webview");
        // No pending call has this response id; the test needs it to be dropped without stopping
        // the next request from being answered.
        page._handleMessageFromJs("{\"responseId\":\"java_cb_1\",\"responseData\":\"{}\"}");   // an answer to a call already answered
        page._handleMessageFromJs("{\"handlerName\":\"get_auth_code\",\"callbackId\":\"cb_2\"}");
        String answer = lastJs(editor);
        assertTrue(answer, answer.contains("cb_2") && answer.contains("success") && answer.contains("gd-auth-7f3a9c"));
    }

    @Test
    public void e01_withoutACodeTheEditorStillOpensAndItsAuthorisationFails() throws Exception {
        // Set before the menu is pressed, so the editor's code request gets status false and null
        // data.
        backend.set("GET", "/api/ixsatix/code", "{\"status\":false,\"error_code\":\"500\",\"error_msg\":\"服务繁忙\",\"data\":null}");
        GDImageEditorActivity editor = editorFromPromoteMenu();
        JsWebView page = view(editor, "gd_webview");
        page._handleMessageFromJs("{\"handlerName\":\"get_auth_code\",\"callbackId\":\"cb_1\"}");
        String answer = lastJs(editor);
        // The editor still opened, since editorFromPromoteMenu checked its class, but the reply
        // must report failure.
        assertTrue(answer, answer.contains("cb_1") && answer.contains("fail"));
    }

    @Test
    public void s01_theInvitationQrCardIsCopiedAndItsShareButtonsMeetNoInstalledApps() throws Exception {
        user(1, 3);
        int from = mark();
        Activity cards = open(InvitationShareCodeActivity.class, new Intent());
        request(from, "GET", "/api/agency/share_configs");
        assertShows(rows(cards, "list_card"), "云创码");
        // The item view id is looked up by name through getIdentifier, then found inside the first
        // bound row.
        ImageView qr = row((RecyclerView) view(cards, "list_card"), 0).findViewById(app.getResources().getIdentifier("iv_qr", "id", app.getPackageName()));
        // A BitmapDrawable shows that a QR image was actually produced for the card.
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);      // the card's QR code, drawn from the user's share link
        pressRow(cards, "list_card", 0);
        Activity card = openNext();
        assertShows(texts(card), "我的云创码", "张小明");

        // No other apps are installed under Robolectric, so each of the four share keys must
        // answer with its own install prompt.
        press(card, "share_wx_chat_friend");
        assertEquals("请先安装微信最新版本", toast());
        press(card, "share_weibo");
        assertEquals("请安装新浪微博app", toast());
        press(card, "share_douyin");
        assertEquals("请安装抖音app", toast());
        press(card, "share_xhs");
        assertEquals("请安装小红书app", toast());
        // A null started() means none of the four presses sent an intent out of the app.
        assertEquals(null, started());                                // nothing handed to another app

        press(card, "share_copy_url");
        assertEquals("已复制，快去黏贴吧~", toast());
        // The copy key's result is read from the first item of the primary clip.
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text must both begin with the bracketed prefix and carry 10001.
        assertTrue(copied, copied.startsWith("[优品汇]") && copied.contains("10001"));
    }

    @Test
    public void s01_theStudyShareColoursItsDaysMinutesAndPercentInItsWords() throws Exception {
        user(1, 3);
        Activity home = open(MainCollegeActivity.class, new Intent());
        // The study tab must be selected first, or btShare is not the study share key.
        press(home, "rdbStudyLayout");
        int from = mark();
        press(home, "btShare");                                       // 学习 -> 分享
        Activity share = openNext();
        // Opening the share screen posts id=1 as its body.
        assertEquals("id=1", request(from, "POST", "/schoolapi/share/study").body);
        List<String> coloured = new ArrayList<>();
        // The spans are collected view by view, tv1 then tv2 then tv3, so the list's order follows
        // the texts' order.
        for (String id : new String[]{"tv1", "tv2", "tv3"}) {
            Spanned words = (Spanned) ((TextView) view(share, id)).getText();
            for (ForegroundColorSpan span : words.getSpans(0, words.length(), ForegroundColorSpan.class)) {
                coloured.add(words.subSequence(words.getSpanStart(span), words.getSpanEnd(span)).toString());
            }
        }
        assertShows(texts(share), "我在商学院学习了15天", "已经连续学习了7天", "累计学习时长达到了360分钟，超过了全站学员的92.2%");
        // Traced: tv1 gives 15, tv2 gives 7, and tv3 gives 360 and then 92.2%; the list matches
        // only if each number is coloured, percent sign included, and nothing else is.
        assertEquals(List.of("15", "7", "360", "92.2%"), coloured);
        View card = view(share, "contentView");                        // the card saved as a JPEG: white, its background picture filling it
        ImageView background = view(share, "imgBg");
        // The card's background picture is fetched from the backend.
        request(from, "GET", "/images/share_card_bg_1.png");
        assertEquals(Color.WHITE, ((ColorDrawable) card.getBackground()).getColor());
        // The background must have a bitmap and a size equal to the card's, with the card's height
        // above zero, so it fills the card.
        assertTrue(background.getDrawable() instanceof BitmapDrawable && card.getHeight() > 0 && background.getWidth() == card.getWidth() && background.getHeight() == card.getHeight());
    }
}
