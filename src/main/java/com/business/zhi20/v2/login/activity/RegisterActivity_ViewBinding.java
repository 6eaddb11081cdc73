/*
 * Connects the views of the scan screen's layout to RegisterActivity's fields and sends clicks to
 * its onClick. The constructor looks up each view by id in the given root view and stores it on
 * the target. For the five clickable views it also installs a debouncing listener and keeps the
 * view in a private field. unbind must run at most once after construction: it clears the target's
 * view fields, detaches those five listeners and drops the target, and a second call throws.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.ScanBottomTitleView;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.example.commonlib.widget.QRCodeReaderViewNew;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity whose view fields are filled in; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each of these five fields holds a clickable view only so that unbind can remove its listener
   * later.
   */
  private View viewTvBarcode;

  private View viewRltBack;

  private View viewTvMeetApplyWriteOff;

  private View viewTvScan;

  private View viewTvQRAlbum;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field's name in the message if the layout lacks the id or
    // the view has another type, so the layout and these fields must change together.
    target.tvScanCodeTitle = Utils.findRequiredViewAsType(source, R.id.tvScanCodeTitle, "field 'tvScanCodeTitle'", TextView.class);
    target.tvWritePffCode = Utils.findRequiredViewAsType(source, R.id.tvWritePffCode, "field 'tvWritePffCode'", TextView.class);
    target.tvWritePffContent = Utils.findRequiredViewAsType(source, R.id.tvWritePffContent, "field 'tvWritePffContent'", TextView.class);
    // Clickable views are first found as plain View and then cast, so one lookup serves both the
    // field and the listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_qr_album, "field 'tvQRAlbum' and method 'onClick'");
    target.tvQRAlbum = Utils.castView(view, R.id.tv_qr_album, "field 'tvQRAlbum'", TextView.class);
    viewTvQRAlbum = view;
    // The debouncing listener ignores clicks that follow too closely on one already delivered.
    // Every clickable view here forwards to the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button's id comes from the shared library's resources rather than this app's R, so
    // the layout must include that library view.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two reader views are bound, one from the external QR library and one from the shared
    // library, and both ids must be present in the layout.
    target.qrdecoderview = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrdecoderview'", QRCodeReaderView.class);
    target.qrdecoderview2 = Utils.findRequiredViewAsType(source, R.id.qrdecoderview2, "field 'qrdecoderview2'", QRCodeReaderViewNew.class);
    target.bottom_titleLayout = Utils.findRequiredViewAsType(source, R.id.bottom_titleLayout, "field 'bottom_titleLayout'", LinearLayout.class);
    target.bottom_titleLayout_twoLayout = Utils.findRequiredViewAsType(source, R.id.bottom_titleLayout_twoLayout, "field 'bottom_titleLayout_twoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvMeetApplyWriteOff, "field 'tvMeetApplyWriteOff' and method 'onClick'");
    target.tvMeetApplyWriteOff = Utils.castView(view, R.id.tvMeetApplyWriteOff, "field 'tvMeetApplyWriteOff'", TextView.class);
    viewTvMeetApplyWriteOff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvScan, "field 'tvScan' and method 'onClick'");
    // tvScan and tvBarcode are cast to ScanBottomTitleView, so their layout entries must be of
    // that type or the cast check throws.
    target.tvScan = Utils.castView(view, R.id.tvScan, "field 'tvScan'", ScanBottomTitleView.class);
    viewTvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBarcode, "field 'tvBarcode' and method 'onClick'");
    target.tvBarcode = Utils.castView(view, R.id.tvBarcode, "field 'tvBarcode'", ScanBottomTitleView.class);
    viewTvBarcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here stops listeners being detached from
    // views that were already released.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.tvScanCodeTitle = null;
    target.tvWritePffCode = null;
    target.tvWritePffContent = null;
    target.tvQRAlbum = null;
    target.rltBack = null;
    target.qrdecoderview = null;
    target.qrdecoderview2 = null;
    target.bottom_titleLayout = null;
    target.bottom_titleLayout_twoLayout = null;
    target.tvMeetApplyWriteOff = null;
    target.tvScan = null;
    target.tvBarcode = null;

    // Each listener holds the target, so removing it keeps the activity from staying reachable
    // through its views.
    viewTvQRAlbum.setOnClickListener(null);
    viewTvQRAlbum = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvMeetApplyWriteOff.setOnClickListener(null);
    viewTvMeetApplyWriteOff = null;
    viewTvScan.setOnClickListener(null);
    viewTvScan = null;
    viewTvBarcode.setOnClickListener(null);
    viewTvBarcode = null;

    this.target = null;
  }
}
