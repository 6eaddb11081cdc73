/*
 * Binds the views of a recharge screen into fields of a RechargeStyleActivity and routes every
 * clickable one to the activity's single OnClick(View) method. The constructor looks each view up
 * by resource id from a source view, casts it where the field has a narrower type, and attaches a
 * debouncing click listener to the clickable ones. It also keeps its own reference to each
 * clickable view so that unbind can later detach those listeners. The intended order is one
 * constructor call while the layout exists, then one unbind; the target fields are usable only
 * between the two.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

/**
 * Generic over T so that the same binding works for subclasses of the activity, because every
 * field is written through target's declared type.
 */
public class RechargeStyleActivity_ViewBinding<T extends RechargeStyleActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is what marks the
   * binding as already released.
   */
  protected T target;

  /**
   * Each of the twelve ...ClickView fields keeps the exact view that received a listener, so
   * unbind can call setOnClickListener(null) on it even after the target's own fields are nulled.
   */
  private View rightTextClickView;

  private View payYibaoClickView;

  private View payWechatClickView;

  private View payYibaoOfflineClickView;

  private View payPaypalClickView;

  private View payAlipayClickView;

  private View payManualRefillVoucherClickView;

  private View payAlipayHuabeiClickView;

  private View payUppayClickView;

  private View payUppay2ClickView;

  /**
   * The back view has no matching field on the target, so this reference is the only handle unbind
   * has to remove its listener.
   */
  private View backClickView;

  /**
   * Like backClickView, the pay button is bound only for its click, with no target field to reach
   * it later.
   */
  private View button2clickView;

  /**
   * Must run on the main thread because it reads the view tree and installs listeners; every
   * lookup fails fast if the id is absent, so a layout missing any one of these ids stops
   * construction with an exception.
   */
  @UiThread
  public RechargeStyleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each view that is both a field and a click source, so the lookup
    // happens once and the same object gets the cast and the listener.
    View view;
    // The quoted text is not a lookup key; the library puts it into the error message to name
    // which field could not be found.
    target.topGroup = Utils.findRequiredView(source, R.id.topLayout, "field 'topGroup'");
    // This id comes from the shared common library's R class rather than the app's own, so the
    // included top bar must supply it.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // findRequiredView returns a plain View here because the same result is first stored for the
    // listener and then cast separately on the next line.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'OnClick'");
    // castView throws with the given description if the view under tv_right is not a TextView,
    // rather than failing later with a ClassCastException.
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    // The debouncing listener drops a second click that arrives before its re-enable step has run,
    // so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call the same OnClick, so the activity must tell sources apart by
        // v.getId(); adding a new clickable view here needs a matching case there.
        target.OnClick(v);
      }
    });
    // Views bound only for display use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.tv_now_blance = Utils.findRequiredViewAsType(source, R.id.tv_now_blance, "field 'tv_now_blance'", TextView.class);
    target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
    // Each payment option repeats one pattern: a clickable container, an icon and a label, with
    // only the container getting a listener.
    view = Utils.findRequiredView(source, R.id.rlt_pay_yibao, "field 'rlt_pay_yibao' and method 'OnClick'");
    target.rlt_pay_yibao = Utils.castView(view, R.id.rlt_pay_yibao, "field 'rlt_pay_yibao'", RelativeLayout.class);
    payYibaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_yibao = Utils.findRequiredViewAsType(source, R.id.iv_pay_yibao, "field 'iv_pay_yibao'", ImageView.class);
    target.mTvYibao = Utils.findRequiredViewAsType(source, R.id.tv_yibao, "field 'mTvYibao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_pay_wechat, "field 'rlt_pay_wechat' and method 'OnClick'");
    target.rlt_pay_wechat = Utils.castView(view, R.id.rlt_pay_wechat, "field 'rlt_pay_wechat'", RelativeLayout.class);
    payWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mIvPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'mIvPayWechat'", ImageView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_pay_yibao_offline, "field 'rlt_pay_yibao_offline' and method 'OnClick'");
    target.rlt_pay_yibao_offline = Utils.castView(view, R.id.rlt_pay_yibao_offline, "field 'rlt_pay_yibao_offline'", RelativeLayout.class);
    payYibaoOfflineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_yibao_offline = Utils.findRequiredViewAsType(source, R.id.iv_pay_yibao_offline, "field 'iv_pay_yibao_offline'", ImageView.class);
    target.mTvYibaoOffline = Utils.findRequiredViewAsType(source, R.id.tv_yibao_offline, "field 'mTvYibaoOffline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_pay_iv_paypal, "field 'rlt_pay_iv_paypal' and method 'OnClick'");
    target.rlt_pay_iv_paypal = Utils.castView(view, R.id.rlt_pay_iv_paypal, "field 'rlt_pay_iv_paypal'", RelativeLayout.class);
    payPaypalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_paypal = Utils.findRequiredViewAsType(source, R.id.iv_pay_paypal, "field 'iv_pay_paypal'", ImageView.class);
    target.mTvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'mTvPaypal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_pay_alipay, "field 'rlt_pay_alipay' and method 'OnClick'");
    target.rlt_pay_alipay = Utils.castView(view, R.id.rlt_pay_alipay, "field 'rlt_pay_alipay'", RelativeLayout.class);
    payAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.mIvPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'mIvPayAlipay'", ImageView.class);
    target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_pay_manual_refill_voucher, "field 'rlt_pay_manual_refill_voucher' and method 'OnClick'");
    target.rlt_pay_manual_refill_voucher = Utils.castView(view, R.id.rlt_pay_manual_refill_voucher, "field 'rlt_pay_manual_refill_voucher'", RelativeLayout.class);
    payManualRefillVoucherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_manual_refill_voucher = Utils.findRequiredViewAsType(source, R.id.iv_pay_manual_refill_voucher, "field 'iv_pay_manual_refill_voucher'", ImageView.class);
    target.mTvManual = Utils.findRequiredViewAsType(source, R.id.tv_manual_refill_voucher, "field 'mTvManual'", TextView.class);
    // This option's container is a LinearLayout rather than a RelativeLayout, so changing its
    // layout type requires changing the cast class here as well.
    view = Utils.findRequiredView(source, R.id.lt_pay_alipay_huabei, "field 'lt_pay_alipay_huabei' and method 'OnClick'");
    target.lt_pay_alipay_huabei = Utils.castView(view, R.id.lt_pay_alipay_huabei, "field 'lt_pay_alipay_huabei'", LinearLayout.class);
    payAlipayHuabeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_alipay_huabei = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay_huabei, "field 'iv_pay_alipay_huabei'", ImageView.class);
    // Only this option binds an extra RecyclerView, which sits alongside its icon and label.
    target.huabeiRlv = Utils.findRequiredViewAsType(source, R.id.rlv_huabei, "field 'huabeiRlv'", RecyclerView.class);
    target.mTvAlipayHuabei = Utils.findRequiredViewAsType(source, R.id.tv_alipay_huabei, "field 'mTvAlipayHuabei'", TextView.class);
    // The id and the field name differ here; the description string carries the field name so that
    // error messages point at the Java field, not the id.
    view = Utils.findRequiredView(source, R.id.rlt_pay_uppay, "field 'rlt_payUppLayout' and method 'OnClick'");
    target.rlt_payUppLayout = Utils.castView(view, R.id.rlt_pay_uppay, "field 'rlt_payUppLayout'", RelativeLayout.class);
    payUppayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_uppay = Utils.findRequiredViewAsType(source, R.id.iv_pay_uppay, "field 'iv_pay_uppay'", ImageView.class);
    target.mTvUPPay = Utils.findRequiredViewAsType(source, R.id.tv_uppay, "field 'mTvUPPay'", TextView.class);
    // A second option of the same kind uses the ...2 ids and the _second fields; it keeps its own
    // click view so both can be unbound independently.
    view = Utils.findRequiredView(source, R.id.rlt_pay_uppay2, "field 'rlt_payUppLayout_second' and method 'OnClick'");
    target.rlt_payUppLayout_second = Utils.castView(view, R.id.rlt_pay_uppay2, "field 'rlt_payUppLayout_second'", RelativeLayout.class);
    payUppay2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_pay_uppay_second = Utils.findRequiredViewAsType(source, R.id.iv_pay_uppay2, "field 'iv_pay_uppay_second'", ImageView.class);
    target.mTvUPPay_second = Utils.findRequiredViewAsType(source, R.id.tv_uppay2, "field 'mTvUPPay_second'", TextView.class);
    // Bound with the custom layout class from the common library, so a layout using a different
    // widget under type_layout fails the cast at bind time.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvFreezeFee = Utils.findRequiredViewAsType(source, R.id.tv_freeze_fee, "field 'tvFreezeFee'", TextView.class);
    // The description mentions only the method because nothing on the target receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The pay button is the last view bound; any id missing before this point means this listener
    // is never attached.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'OnClick'");
    button2clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can be cleared through it while this.target is still set
    // until the final line.
    T target = this.target;
    // A second call to unbind throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field releases the views from the activity; code in the activity that
    // touches these fields after unbind will see null.
    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.rightText = null;
    target.tv_now_blance = null;
    target.mEtInputMoney = null;
    target.rlt_pay_yibao = null;
    target.iv_pay_yibao = null;
    target.mTvYibao = null;
    target.rlt_pay_wechat = null;
    target.mIvPayWechat = null;
    target.mTvWechat = null;
    target.rlt_pay_yibao_offline = null;
    target.iv_pay_yibao_offline = null;
    target.mTvYibaoOffline = null;
    target.rlt_pay_iv_paypal = null;
    target.iv_pay_paypal = null;
    target.mTvPaypal = null;
    target.rlt_pay_alipay = null;
    target.mIvPayAlipay = null;
    target.mTvAlipay = null;
    target.rlt_pay_manual_refill_voucher = null;
    target.iv_pay_manual_refill_voucher = null;
    target.mTvManual = null;
    target.lt_pay_alipay_huabei = null;
    target.iv_pay_alipay_huabei = null;
    target.huabeiRlv = null;
    target.mTvAlipayHuabei = null;
    target.rlt_payUppLayout = null;
    target.iv_pay_uppay = null;
    target.mTvUPPay = null;
    target.rlt_payUppLayout_second = null;
    target.iv_pay_uppay_second = null;
    target.mTvUPPay_second = null;
    target.typeLayout = null;
    target.tvFreezeFee = null;

    // Listeners are removed before the references are dropped, since each listener's inner class
    // captures target and would otherwise keep it reachable from the views.
    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
    payYibaoClickView.setOnClickListener(null);
    payYibaoClickView = null;
    payWechatClickView.setOnClickListener(null);
    payWechatClickView = null;
    payYibaoOfflineClickView.setOnClickListener(null);
    payYibaoOfflineClickView = null;
    payPaypalClickView.setOnClickListener(null);
    payPaypalClickView = null;
    payAlipayClickView.setOnClickListener(null);
    payAlipayClickView = null;
    payManualRefillVoucherClickView.setOnClickListener(null);
    payManualRefillVoucherClickView = null;
    payAlipayHuabeiClickView.setOnClickListener(null);
    payAlipayHuabeiClickView = null;
    payUppayClickView.setOnClickListener(null);
    payUppayClickView = null;
    payUppay2ClickView.setOnClickListener(null);
    payUppay2ClickView = null;
    // The back and pay views are cleaned up here like the others even though the activity never
    // held them.
    backClickView.setOnClickListener(null);
    backClickView = null;
    button2clickView.setOnClickListener(null);
    button2clickView = null;
    // Clearing target last is what arms the already-cleared check for any later call.
    this.target = null;
  }
}
