/*
 * Scans QR codes with the camera or from a gallery image and routes the decoded text by launch
 * type and selected scan tab. Callers start it for a result through the openActivity overloads,
 * which store the type and optional title, content, ticket and barcode-whitelist settings in the
 * intent. obBundle reads these back, and initView2 uses them to show or hide the ticket write-off
 * button and the bottom tab bar. Both a live camera read and a decoded gallery image end in
 * handleCode. It refuses ticket codes when verification is off, passes the code to
 * QRCodeJumpHelper, opens barcode tracing, or returns the code as a result, and then finishes. The
 * camera starts in onResume and stops in onPause.
 */
package com.business.zhi20.v2.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.QRCodeJumpHelper;
import com.business.zhi20.v2.Util.UrlUtil;
import com.business.zhi20.v2.model.CheckInvitationCodeModel;
import com.business.zhi20.v2.view.home.ScanBottomTitleView;
import com.business.zhi20.v2.view.home.activity.BarCodeTrackActivity;
import com.business.zhi20.v2.view.mine.myReward.ScanChoseTicketTypeActivity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.PermissionStatusAutoUtil;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.widget.QRCodeReaderViewNew;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Registers this screen under the ARouter path /ck/register, so it can be opened by path as well
 * as by class.
 */
@Route(path = "/ck/register")
public class RegisterActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {
    /**
     * 0其他 裁客界面使用
     * 1，注册前扫码注册使用
     */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_REGISTER = 1;
    /**
     * Types beyond the two documented above. Type 3 titles the screen for ticket write-off and
     * sends codes to QRCodeJumpHelper. Type 4 sets the service-person binding title and hint. Type
     * 5 titles the screen for write-off and shows the caller's title and content.
     */
    public static final int TYPE_BUTTON_MEET_WRITEOFF = 3;
    public static final int TYPE_BING = 4;
    public static final int TYPE_WRITE_OFF = 5;
    /**
     * Read from the intent only; initView2 displays title and content for TYPE_WRITE_OFF.
     */
    private String title;
    private String content;
    /*
     * 店铺码核销、门票核销、追溯码
     * */

    @BindView(R.id.qrdecoderview)
    QRCodeReaderView qrdecoderview;
    @BindView(R.id.qrdecoderview2)
    QRCodeReaderViewNew qrdecoderview2;
    @BindView(R.id.tv_qr_album)
    TextView tvQRAlbum;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tvScanCodeTitle)
    TextView tvScanCodeTitle;
    @BindView(R.id.tvBarcode)
    ScanBottomTitleView tvBarcode;
    @BindView(R.id.tvScan)
    ScanBottomTitleView tvScan;
    @BindView(R.id.bottom_titleLayout)
    LinearLayout bottom_titleLayout;
    @BindView(R.id.bottom_titleLayout_twoLayout)
    LinearLayout bottom_titleLayout_twoLayout;
    @BindView(R.id.tvMeetApplyWriteOff)
    TextView tvMeetApplyWriteOff;
    private CheckInvitationCodeModel codeModel;
    /**
     * Request code for the image picker, matched in onActivityResult. CODE_SCAN_GALLERY below is
     * instead the result code handed back to the caller with the scanned text.
     */
    private int REQUEST_CODE_SCAN_GALLERY = 123;
    public static int CODE_SCAN_GALLERY = 124;
    private int type;
    @BindView(R.id.tvWritePffContent)
    TextView tvWritePffContent;
    @BindView(R.id.tvWritePffCode)
    TextView tvWritePffCode;
    /**
     * Flags from the home-screen launch: 1 allows ticket verification or barcode tracing, and 0,
     * also the intent default, does not.
     */
    private int is_ticket_verification=0;
    private int is_barcode_tracing_whitelist=0;
    private Boolean isHomeEnter=false;
    /**
     * Message toasted when a ticket code is refused; obBundle replaces a missing value with an
     * empty string.
     */
    private String is_ticket_verification_msg;
    /**
     * List passed to UrlUtil.isBarCodeUrl when codes are matched in the barcode tab.
     */
    private ArrayList<String> barcodeList;


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_register_layout);
    }


    private void handleCode(String code) {
        MLog.e("fffffsrer", "handleCode==" + code);
        // Ticket codes are refused only for home-screen launches with verification off. For
        // example, isHomeEnter true, is_ticket_verification 0 and a code beginning
        // ticket/verification shows the message and finishes without setting a result.
        if (isHomeEnter && !code.isEmpty() && code.startsWith("ticket/verification") && is_ticket_verification == 0) {
            /** 解除门票核销功能 **/
            Util.showTextBToast2(App.INSTANCE, is_ticket_verification_msg);
            finish();
        } else {
            // Type 3 takes precedence over the tab selection. Otherwise the barcode tab (choseItem
            // 1) tries tracing, and any other code is returned to the caller.
            if (type == TYPE_BUTTON_MEET_WRITEOFF) {
                new QRCodeJumpHelper().open(this, code, TYPE_BUTTON_MEET_WRITEOFF);
            }else {
                if (choseItem==1){
                    try{
                        intentBarCode(code);
                    }catch (Exception e){
                        Util.showTextBToast2(activity, "请扫描正确的云创码");
                    }
                }else {
                    resultIntent(code);
                }
            }
            // Every path that is not refused closes the scanner after dispatching, including a
            // barcode that did not match.
            finish();
        }
    }

    private void intentBarCode(String code) {
        // Tracing opens only when the code matches the barcode list; the parameters taken from the
        // code URL are passed to BarCodeTrackActivity.
        if (UrlUtil.isBarCodeUrl(code,barcodeList)){
            BarCodeTrackActivity.launch(RegisterActivity.this.activity, UrlUtil.getParams(code));
        }else {
            Util.showTextBToast2(activity, "请扫描正确的云创码");
        }
    }

    private void isTicketCancellation() {
        tvScanCodeTitle.setText("门票核销");
    }

    private void obBundle() {
        // The int and boolean extras have defaults, but the strings and the list are null when
        // absent. Only a null message is replaced, below.
        is_ticket_verification = getIntent().getIntExtra("is_ticket_verification",0);
        is_barcode_tracing_whitelist = getIntent().getIntExtra("is_barcode_tracing_whitelist",0);
        isHomeEnter = getIntent().getBooleanExtra("isHomeEnter",false);
        is_ticket_verification_msg = getIntent().getStringExtra("is_ticket_verification_msg");
        barcodeList = getIntent().getStringArrayListExtra("netList");
        if (is_ticket_verification_msg==null)is_ticket_verification_msg="";
        type = getIntent().getIntExtra("type", TYPE_OTHER);
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
    }

    /**
     * @param type     0其他 裁客界面使用 1，注册前扫码注册使用 3//门店核销使用;4绑定邀请码使用
     */
    public static void openActivity(Activity activity, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);

        // Every overload starts for a result with request code 10. The caller receives
        // CODE_SCAN_GALLERY and the invitationCode extra when a code is returned.
        activity.startActivityForResult(intent, 10);
    }

    /**
     * @param type     0其他 裁客界面使用 1，注册前扫码注册使用
     *                 核销使用
     */
    public static void openActivity(Activity activity, int type, String title, String content) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("content", content);

        activity.startActivityForResult(intent, 10);
    }


    /** 首页启动Activity**/
    public static void openActivity(Activity activity, int type,ArrayList<String> barcodeList,int is_barcode_tracing_whitelist,int is_ticket_verification,String is_ticket_verification_msg,boolean isHomeEnter) {
        // Only this overload sets isHomeEnter, the whitelist flag, the ticket flags and the
        // barcode list; the other two leave them at 0, false and null.
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isHomeEnter", isHomeEnter);
        intent.putExtra("is_barcode_tracing_whitelist", is_barcode_tracing_whitelist);
        intent.putStringArrayListExtra("netList", barcodeList);
        intent.putExtra("is_ticket_verification", is_ticket_verification);
        intent.putExtra("is_ticket_verification_msg", is_ticket_verification_msg);
        activity.startActivityForResult(intent, 10);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        codeModel = ViewModelProviders.of(this).get(CheckInvitationCodeModel.class);
        // obBundle must run before the layout choices below, which all read type and the flags it
        // fills.
        obBundle();


        qrdecoderview.setOnQRCodeReadListener(this);
        qrdecoderview.setQRDecodingEnabled(true);
        // Decoding, a 2000 ms autofocus interval and the torch are set here; the camera itself
        // starts in onResume.
        qrdecoderview.setAutofocusInterval(2000L);
        qrdecoderview.setTorchEnabled(true);
        qrdecoderview.setFrontCamera();
        qrdecoderview.setBackCamera();
        AddressManager.requestAreaData();
        qrdecoderview2.setIsShowText(false);
        //普通扫码
        tvScan.setUI("扫一扫", true);
        //条形码
        tvBarcode.setUI("扫码追溯", false);
        // && binds tighter than ||, so the write-off button shows for type 0 with ticket
        // verification 1, or for type 3 whatever the flag. For example, type 3 with verification 0
        // still shows it.
        if (is_ticket_verification==1&&type == TYPE_OTHER || type == TYPE_BUTTON_MEET_WRITEOFF) {
            tvMeetApplyWriteOff.setVisibility(View.VISIBLE);
            bottom_titleLayout.setVisibility(View.VISIBLE);
            // In this branch the tab bar is always shown, and only its second layout depends on
            // the whitelist flag. With the flag at 0 it stays INVISIBLE and keeps its space.
            if(is_barcode_tracing_whitelist==1) {
                bottom_titleLayout_twoLayout.setVisibility(View.VISIBLE);
                qrdecoderview2.setShowText("");
                qrdecoderview2.setIsShowText(true);
            }else {
                bottom_titleLayout_twoLayout.setVisibility(View.INVISIBLE);
            }

        } else {
            tvMeetApplyWriteOff.setVisibility(View.GONE);
            //不能核销 屏蔽
            if (is_barcode_tracing_whitelist==1) {
                bottom_titleLayout.setVisibility(View.VISIBLE);
                bottom_titleLayout_twoLayout.setVisibility(View.VISIBLE);
                qrdecoderview2.setShowText("");
                qrdecoderview2.setIsShowText(true);
            }else {
                bottom_titleLayout_twoLayout.setVisibility(View.GONE);
                bottom_titleLayout.setVisibility(View.GONE);
            }
        }


        // These type checks run after the visibility block, so the titles and texts they set
        // override its defaults.
        if (type == TYPE_BUTTON_MEET_WRITEOFF) {
            isTicketCancellation();
        }

        if (type == TYPE_WRITE_OFF) {
            isTicketCancellation();
            tvWritePffCode.setText(""+title);
            tvWritePffContent.setText(""+content);
        }

        if (type==TYPE_REGISTER){
            qrdecoderview2.setIsShowText(true);
        }

        if (type == TYPE_BING) {
            tvScanCodeTitle.setText("请绑定您的服务人");
            //绑定邀请码
            qrdecoderview2.setShowText("扫服务人云创码进行绑定");
            qrdecoderview2.setIsShowText(true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, including a cancelled pick, shows the album-open
        // failure toast.
        if (requestCode == REQUEST_CODE_SCAN_GALLERY && resultCode == Activity.RESULT_OK) {
            MLog.e("iop", "onActivityResult");
            Uri uri = data.getData();
            if (uri != null) {
                showLoading("识别中，请稍候...");
                // The image is decoded on an io thread (subscribeOn) and the result is delivered
                // on the main thread (observeOn), so handleCode and the UI calls run there.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        String imagePath = BitmapUtil.syncDecodeQRCode(activity, uri);
                        emitter.onNext(imagePath);
                        emitter.onComplete();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                hideLoading();
                                handleCode(s);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                // On a decode error the loader is hidden and the parse-failure
                                // message shown; the screen stays open for another try.
                                showError(getString(R.string.Image_parsing_failed));
                            }
                        });
            } else {
                Util.showTextBToast(this, getString(R.string.get_img_failed), false);
            }
        } else {
            Util.showTextBToast(this, getString(R.string.open_ablum_failed), false);
        }
    }


    @OnClick({R.id.tv_qr_album, com.example.commonlib.R.id.rlt_back,R.id.tvMeetApplyWriteOff,R.id.tvBarcode,R.id.tvScan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qr_album:
                // The system image picker opens directly; no permission is requested on this path.
                requestAllPermission();
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            //门票核销
            case R.id.tvMeetApplyWriteOff:
                ScanChoseTicketTypeActivity.launch(RegisterActivity.this.activity);
                break;
            case R.id.tvBarcode:
                // Tab switches change only choseItem, the selection state and the hint text. The
                // next decoded code is routed by whichever tab is selected at that moment.
                choseItem=1;
                tvScan.setSelect(false);
                tvBarcode.setSelect(true);
                qrdecoderview2.setShowText("扫描商品二维码");
                break;
            case R.id.tvScan:
                choseItem=0;
                tvScan.setSelect(true);
                tvBarcode.setSelect(false);
                qrdecoderview2.setShowText("");
                break;
        }
    }

    private void requestAllPermission() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
    }

    private void resultIntent(String code) {
        Intent intent = new Intent();
        intent.putExtra("invitationCode", code);
        // Only records the result; handleCode's finish() then delivers it to the caller with the
        // decoded text under invitationCode.
        setResult(CODE_SCAN_GALLERY, intent);
    }

    /**
     * 权限提示，
     */
    private void showPermissionTips() {
        CommonNiceDialog.init()
                .setViewContent("相册权限未开启", "相册权限用于扫描图片二维码绑定服务人，您需要前往设置中打开存储权限", "取消", "打开")
                .setBtnListener(new CommonBtnListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // The storage permission status is saved whether or not it is granted. A
                        // grant opens the image picker with the same request code, and a denial
                        // sends the user to settings with an explanation.
                        RxPermissions rxPermissions = new RxPermissions(RegisterActivity.this);
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .subscribe(new Consumer<Permission>() {
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        PermissionStatusAutoUtil.savePermissionStatus(RegisterActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_PICK);
                                            intent.setType("image/*");
                                            startActivityForResult(intent, REQUEST_CODE_SCAN_GALLERY);
                                        } else {
                                            Util.jumpPerssiomSetting(RegisterActivity.this, "扫描图片二维码绑定服务人需要存储权限，您需要在设置中打开权限");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 当前扫码的类型 0 普通二维码 1 条形码
     */
    private int choseItem = 0;

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the screen pauses and restarted in onResume, so
        // returning from the picker or from tracing reopens it.
        if (qrdecoderview != null)
            qrdecoderview.stopCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        MLog.e("fffffsrer", "onQRCodeRead==" + text);
        // The camera is stopped before dispatch so it does not keep running after a code has been
        // read.
        if (qrdecoderview != null) qrdecoderview.stopCamera();
        handleCode(text);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Use this function to enable the continuous scanning
        if (qrdecoderview != null) qrdecoderview.startCamera();

    }

}
