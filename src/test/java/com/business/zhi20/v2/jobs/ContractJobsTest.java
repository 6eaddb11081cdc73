/*
 * Robolectric tests that drive the contract and signing screens against a stubbed backend: the
 * contract list and its signing page, a company identity check, auto-signing, entity signup, and
 * the in-app web pages that handle outside links, camera permission and photo capture. Each test
 * changes the backend's stubbed replies first, because screens read them when they open. It then
 * walks the screens through the MineTestBase helpers (mine, settings, next, press, pressText). It
 * checks what the user sees and which requests went out after a mark taken with sent(). The
 * @Before step adds an identity-check row to the user profile for every test.
 */
package com.business.zhi20.v2.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.home.activity.AutoSignContactSettingActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.activity.ServiceContractDetailActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.RealInformationActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaAuthenticationSecondListActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaChoseAuthenticationListActivity;
import com.business.zhi20.v2.view.newMall.SelectionInformation_SignEntityActivity;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessBankAccountInfoFragment;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessIdentityTypeInfoFragment;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessSignCollectionActivity;
import com.example.commonlib.widget.routermanager.RouterManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Contracts and signing, from the Mine tab's settings and the app's contract list. */
public class ContractJobsTest extends MineTestBase {

    /** The settings row of the FaDaDa check, shown as for a provider whose profile asks for it. */
    @Before
    public void settingsRowsShown() throws Exception {
        // The path is relative, so the stub file is found only when the tests run from the module
        // directory that holds stubs/.
        String users = new String(Files.readAllBytes(Paths.get("stubs/backend/GET/api/users.json")), StandardCharsets.UTF_8);
        // The regex matches the opening of the data object and the replacement puts a
        // check_fdd_identify field first inside it; for example, "data": {"id":1 becomes "data":
        // {"check_fdd_identify":{...},"id":1, and the rest of the stub stays as read.
        backend.set("GET", "/api/users", users.replaceFirst("\"data\": \\{", "\"data\": {"
                + "\"check_fdd_identify\":{\"is_show\":1,\"show_text\":\"待认证\",\"status\":0},"));
    }

    /**
     * The app's own contract list, as the main screen's contract prompt opens it (/ck/my_contract_list). The settings
     * row does not lead there: it shows only with the server's set_contract, and then opens that web page.
     */
    private Activity contracts() throws Exception {
        // The Mine tab is opened first so the route below is jumped to from the running app.
        mine();
        RouterManager.routerJump("/ck/my_contract_list");
        // Tests that need a later screen call next again on top of this, as the real-information
        // test does.
        return next(MineContractActivity.class);
    }

    @Test
    public void c01SignAContractInTheSigningPage() throws Exception {
        Activity contracts = contracts();
        String shown = texts(contracts);
        // The shown texts are split on " | " and compared as whole entries, so "A | 待签署 | B"
        // yields [A, 待签署, B], and a longer text that only contains 待签署 would not satisfy it.
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("分销服务商合作协议", "待签署")));
        pressText(contracts, "分销服务商合作协议");
        Activity detail = next(ServiceContractDetailActivity.class);
        WebView page = view(detail, "web_view");
        // The detail page is expected to load the contract's signing URL straight from the
        // contract list stub.
        assertEquals("https://fdd.example.com/sign?contract=HT2026001", shadowOf(page).getLastLoadedUrl());
        // The mark is taken just before the redirect, so the POST looked up below is the one the
        // return URL triggers and not earlier page traffic.
        int from = sent();
        // the signing page (an outside service) ends by returning to the app's return URL
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example.com/api/contract/return_url?transaction_id=T1&result=3000");
        settle();
        // The return URL's whole query travels as a single form field: Uri.encode turns
        // transaction_id=T1&result=3000 into transaction_id%3DT1%26result%3D3000 after key=.
        assertEquals("key=" + android.net.Uri.encode("transaction_id=T1&result=3000"), request(from, "POST", "/api/contract/check_return_url").body);
        assertTrue(texts(detail).toString(), texts(detail).contains("恭喜您已完成签署，\n合同已生效！"));
        // After the check the same WebView is expected to switch to the contract's PDF view.
        assertEquals("https://fdd.example.com/pdf/HT2026001.pdf", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void c01ContractsWaitForRealInformation() throws Exception {
        // A status of 2 in the contract index is what sends the list on to the real-information
        // form checked next.
        backend.set("GET", "/api/contract/index", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":2}}");
        contracts();
        Activity real = next(RealInformationActivity.class);
        int from = sent();
        press(real, "commit_shenqing");
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // With the name empty the form stops at the toast, so no request is sent after the mark.
        assertTrue(requestsFrom(from).isEmpty());
    }

    @Test
    public void c02ChooseTheFaDaDaAuthenticationWay() throws Exception {
        Activity settings = settings();
        press(settings, "line_fdd_check");
        // The first request in the log is the identity check, and its force=1 query is asserted
        // exactly.
        assertEquals("force=1", request(0, "GET", "/api/contract/check_identify").query);
        String asked = texts(settings);
        // The split with limit -1 counts occurrences: one match gives two pieces, even at the very
        // end of the text, where the -1 keeps the trailing empty piece, so length minus 1 equals 1
        // only if the prompt appears exactly once.
        assertEquals(asked, 1, asked.split("马上完成", -1).length - 1);
        assertEquals(asked, 1, asked.split("稍后", -1).length - 1);
        pressText(settings, "马上完成");
        Activity ways = next(FaDadaChoseAuthenticationListActivity.class);
        press(ways, "btnText");
        // Pressing the button before any way is chosen only raises this toast and opens nothing.
        assertEquals("请先选择认证方式", ShadowToast.getTextOfLatestToast());
        pressText(ways, "法定代表人");
        press(ways, "btnText");
        Activity second = next(FaDadaAuthenticationSecondListActivity.class);
        assertTrue(texts(second).contains("法人扫脸认证"));
        // After the legal-representative choice the second list must offer face recognition and
        // must not offer the bank-transfer way.
        assertTrue(!texts(second).contains("对公打款认证"));
        pressText(second, "法人扫脸认证");
        int from = sent();
        press(second, "btnText");
        // The two choices are sent together as these two form fields in this exact order.
        assertEquals("company_principal_type=1&company_verified_way=11", request(from, "POST", "/api/contract/company_identify_step_save").body);
        pressText(second, "确认");
        Activity web = next(BaseOrdinaryWebActivity.class);
        // The verify URL is checked inside the intent extras as text, because the extra's key is
        // not asserted.
        assertTrue(web.getIntent().getExtras().toString().contains("https://fdd.example.com/company/verify?no=FDD20261216"));
    }

    @Test
    public void c02TurnOnAutoSigningFromTheServiceManager() throws Exception {
        mine();
        RouterManager.routerJump("/ck/service_provider_management_list");
        Activity manager = next(ServiceManagerActivity.class);
        // The caption is searched for only inside the icon's parent, so the check holds only when
        // word and icon share that container.
        android.view.View more = view(manager, "img_more"), moreWord = withText((android.view.View) more.getParent(), "更多");  // its word under it
        // The caption's top must be at or below the icon's bottom, so it sits under the icon and
        // not beside it.
        assertTrue(moreWord != null && moreWord.getTop() >= more.getBottom());
        press(manager, "img_more");
        pressText(manager, "合同签署设置");
        Activity setting = next(AutoSignContactSettingActivity.class);
        // The settings screen must show both titles and must have fetched the shop configs on
        // opening.
        assertTrue(texts(setting), texts(setting).contains("合同签署设置 | 自动签署合同") && request(0, "GET", "/api/agency/shop/configs") != null);
        android.view.View toggle = view(setting, "switch_button");  // its own size, beside its caption
        // A width above zero and under a quarter of the root's width shows the switch keeps its
        // own size, not a stretched row; the message reports the width in px on failure.
        assertTrue(toggle.getWidth() + " px", toggle.getWidth() > 0 && toggle.getWidth() < toggle.getRootView().getWidth() / 4);
        int from = sent();
        tap(toggle);  // the switch draws itself: no text, image or background for press to find
        // Turning the switch on sends profit_contract=1 as a PUT to the same configs path.
        assertEquals("profit_contract=1", request(from, "PUT", "/api/agency/shop/configs").body);
    }

    @Test
    public void c03ChooseTheCompanyEntityAndSubmitItsIdentityType() throws Exception {
        press(settings(), "line_business_sign");  // the provider's profile shows the row
        Activity entities = next(SelectionInformation_SignEntityActivity.class);
        String shown = texts(entities);
        assertTrue(shown, java.util.Arrays.asList(shown.split(" \\| ")).containsAll(java.util.Arrays.asList("自然人申请流程", "一般增值税纳税人申请流程")));
        pressText(entities, "提交资料");
        Activity collection = next(BusinessSignCollectionActivity.class);
        request(0, "GET", "/api/nature_person/company/info/get");
        // The identity-type step is reached as a fragment inside the collection activity, not as a
        // separate screen.
        BusinessIdentityTypeInfoFragment type = fragment(collection, BusinessIdentityTypeInfoFragment.class);
        pressText(type, "企业");
        int from = sent();
        press(type, "tv_commit");
        String body = request(from, "POST", "/api/nature_person/company/info/collect").body;
        // Choosing the company type and committing sends step=2 along with the collected info.
        assertTrue(body, body.contains("step=2"));

        // back later at the bank step (card photos, name and number kept): 提交 wants the bank, picked from the bank list
        backend.set("GET", "/api/nature_person/company/info/get", atTheBankStep("/api/nature_person/company/info/get"));
        press(settings(), "line_business_sign");
        pressText(next(SelectionInformation_SignEntityActivity.class), "提交资料");
        BusinessBankAccountInfoFragment bank = fragment(next(BusinessSignCollectionActivity.class), BusinessBankAccountInfoFragment.class);
        press(bank, "tv_commit");
        // Without a bank picked, committing stops at this toast.
        assertEquals("开户行不能为空", ShadowToast.getTextOfLatestToast());
        pickTheBank(bank, "中国农业银行");
        from = sent();
        press(bank, "tv_commit");
        // The body is decoded so the Chinese bank name can be compared as plain text.
        body = android.net.Uri.decode(request(from, "POST", "/api/nature_person/company/info/collect").body);
        // The picked bank is sent both by name and by code, with step=5 for the bank step.
        assertTrue(body, body.contains("bank_name=中国农业银行") && body.contains("bank_code=ABC") && body.contains("step=5"));
    }

    /** The list reloads after a signing; when the server now lists one contract fewer, the list shows just the one left. */
    @Test
    public void c01ListReloadsWithOneContractFewerAfterSigning() throws Exception {
        String index = new String(Files.readAllBytes(Paths.get("stubs/backend/GET/api/contract/index.json")), StandardCharsets.UTF_8);
        String retail = "{\"contracts_type\":1,\"contracts_status\":1,\"tip_status_text\":\"待签署\",\"is_offline\":0,"
                + "\"url\":\"https://fdd.example.com/sign?contract=HT2026002\",\"view_url\":\"https://fdd.example.com/view?contract=HT2026002\","
                + "\"view_pdf_url\":\"https://fdd.example.com/pdf/HT2026002.pdf\",\"parent_user_phone\":\"13700137000\","
                + "\"address\":[{\"value\":\"零售服务商合作协议\"}],\"extend\":[],\"button\":[]}";
        // The second contract is placed first inside the stub's contract array, ahead of the
        // entries already there.
        backend.set("GET", "/api/contract/index", index.replaceFirst("\"contract\": \\[", "\"contract\": [" + retail + ","));
        Activity contracts = contracts();
        String shown = texts(contracts);
        assertTrue(shown, shown.contains("分销服务商合作协议") && shown.contains("零售服务商合作协议"));
        pressText(contracts, "分销服务商合作协议");
        Activity detail = next(ServiceContractDetailActivity.class);
        WebView page = view(detail, "web_view");
        // The stub is changed while the detail page is open, so the reload the signing return
        // causes sees the new list; (?s) lets .* run across line breaks so the multi-line array is
        // replaced by the single retail contract.
        backend.set("GET", "/api/contract/index", index.replaceFirst("(?s)\"contract\": \\[.*\\]", "\"contract\": [" + retail + "]"));
        int from = sent();
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.example.com/api/contract/return_url?transaction_id=T1&result=3000");
        settle();
        // The reload after signing is checked to be a GET of the contract index sent after the
        // mark.
        request(from, "GET", "/api/contract/index");
        shown = texts(contracts);
        // The list activity from the start is read again, so it must have refreshed in place
        // rather than been replaced.
        assertTrue(shown, shown.contains("零售服务商合作协议") && !shown.contains("分销服务商合作协议"));
    }

    @Test
    public void c04TheFaDaDaPageOpensAnotherSitesLinkInTheBrowser() throws Exception {
        // A status of 9 turns the contract list into a prompt whose 马上完成 button opens the given
        // link.
        backend.set("GET", "/api/contract/index", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":9,"
                + "\"need_step\":0,\"msg\":\"请先完成法大大认证\",\"link\":\"http://stand-in/h5/contract/auth\"}}");
        pressText(contracts(), "马上完成");
        WebView page = view(next(BaseOrdinaryWebActivity.class), "webView");
        // The page is expected to load the backend's own base URL with the link's path, not the
        // link's host as given.
        assertEquals(backend.url() + "h5/contract/auth", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.url() + "h5/contract/step2");  // the app's own page: in place
        assertEquals(backend.url() + "h5/contract/step2", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example.net/win");  // another site: not with the page's bridges
        // A link to another site leaves the page on its last URL and does not load in this
        // WebView.
        assertEquals(backend.url() + "h5/contract/step2", shadowOf(page).getLastLoadedUrl());
        android.content.Intent browser = shadowOf(app).getNextStartedActivity();
        // Instead it goes to the system as a plain ACTION_VIEW intent carrying the outside URL.
        assertEquals(android.content.Intent.ACTION_VIEW + " https://elsewhere.example.net/win", browser.getAction() + " " + browser.getDataString());
    }

    /** 我的合同 in the settings, as for a provider with a contract to sign and the server's contract page: that page, opened. */
    private Activity myContractsPage() throws Exception {
        String users = new String(Files.readAllBytes(Paths.get("stubs/backend/GET/api/users.json")), StandardCharsets.UTF_8);
        // is_contract_sign 2 with the data_security set_contract entry makes the settings row show
        // and open the server's page.
        backend.set("GET", "/api/users", users.replaceFirst("\"data\": \\{", "\"data\": {\"check_contract\":{\"is_contract_sign\":2,\"is_contract_sign_text\":\"待签署\"},"));
        backend.set("GET", "/api/index/data_security", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"set_contract\":{\"value\":\"1\",\"url\":\"http://stand-in/h5/my_contract\"}}}");
        press(settings(), "line_setting_contract");
        return next(com.business.zhi20.v2.view.activity.TBSWebViewActivity.class);
    }

    @Test
    public void c04MyContractsPageOpensAnotherSitesLinkInTheBrowser() throws Exception {
        // The screen holds the SDK's WebView, and getView gives the platform WebView that
        // Robolectric can shadow.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) view(myContractsPage(), "web_file")).getView();
        String first = shadowOf(page).getLastLoadedUrl();
        // The first load adds deviceType and the session token to the configured URL, so only the
        // prefix is compared.
        assertTrue(first, first.startsWith(backend.url() + "h5/my_contract?deviceType=android&token="));
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, backend.url() + "h5/my_contract/detail");  // the app's own page: in place
        assertEquals(backend.url() + "h5/my_contract/detail", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example.net/win");  // another site: not with the page's bridges
        assertEquals(backend.url() + "h5/my_contract/detail", shadowOf(page).getLastLoadedUrl());
        android.content.Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW + " https://elsewhere.example.net/win", browser.getAction() + " " + browser.getDataString());
    }

    @Test
    public void c04MyContractsPageAsksTheUserBeforeItGetsTheCamera() throws Exception {
        Activity web = myContractsPage();
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) view(web, "web_file")).getView();
        java.util.List<String> answers = new java.util.ArrayList<>();
        // The fake request records every grant or deny in answers, so the test can see when and
        // how the page is answered.
        android.webkit.PermissionRequest camera = new android.webkit.PermissionRequest() {  // the page asks for the camera
            @Override public android.net.Uri getOrigin() { return android.net.Uri.parse(backend.url()); }
            @Override public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answers.add("granted " + String.join(",", resources)); }
            @Override public void deny() { answers.add("denied"); }
        };
        shadowOf(page).getWebChromeClient().onPermissionRequest(camera);
        settle();
        // Right after the page asks, nothing has answered it yet: the user is asked first.
        assertTrue(answers.toString(), answers.isEmpty());
        assertTrue(texts(web), texts(web).contains(backend.url() + " 请求使用相机/麦克风，是否允许？"));
        pressText(web, "拒绝");
        assertEquals("[denied]", answers.toString());
        // The same request is made again to check the allow path after a refusal.
        shadowOf(page).getWebChromeClient().onPermissionRequest(camera);
        settle();
        pressText(web, "允许");
        // Allowing grants exactly the video-capture resource the page asked for, appended after
        // the earlier denial.
        assertEquals("[denied, granted " + android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE + "]", answers.toString());
    }

    /** The FaDaDa page asks for a photo from the camera: the camera app gets the app's content URI to write it to, and the page gets the photo. */
    @Test
    public void c04TheFaDaDaPageTakesAPhotoWithTheCamera() throws Exception {
        backend.set("GET", "/api/contract/index", "{\"status\":true,\"error_code\":\"000000\",\"error_msg\":\"成功\",\"data\":{\"status\":9,"
                + "\"need_step\":0,\"msg\":\"请先完成法大大认证\",\"link\":\"http://stand-in/h5/contract/auth\"}}");
        pressText(contracts(), "马上完成");
        Activity web = next(BaseOrdinaryWebActivity.class);
        WebView page = view(web, "webView");
        // The camera permission is granted up front, so the chooser can go straight to the camera
        // intent.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        java.util.List<android.net.Uri[]> given = new java.util.ArrayList<>();
        // The chooser asks for an image with capture enabled, as an input with capture does;
        // given::add collects whatever the page is handed.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, given::add, new android.webkit.WebChromeClient.FileChooserParams() {  // <input capture>
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return true; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public android.content.Intent createIntent() { return null; }
        });
        android.content.Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        android.net.Uri photo = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The photo's URI must come from the app's own file provider, whose authority is the
        // package name plus .MyFileProvider2.
        assertEquals("content://" + app.getPackageName() + ".MyFileProvider2", photo.getScheme() + "://" + photo.getAuthority());
        // The result carries no data intent, so the URI handed to the page can only be the
        // EXTRA_OUTPUT one the camera was given.
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, given.size());
        // The page receives exactly one callback, and its single URI is that photo URI.
        assertEquals(photo, given.get(0)[0]);
    }
}
