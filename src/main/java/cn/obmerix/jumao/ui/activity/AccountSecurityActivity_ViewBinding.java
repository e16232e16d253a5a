/*
 * Links AccountSecurityActivity's four status TextViews and its six tappable rows to views under
 * the given root. Each row gets a debouncing click listener that forwards the tapped view to
 * onViewClicked, which tells the rows apart by view id. The row views are kept in fields so unbind
 * can detach their listeners. unbind then nulls the activity's fields and its own, and it may run
 * only once.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Held only so unbind can reach each row again to remove its listener.
   */
  private View updatePasswordView;
  private View verifiedView;
  private View alipayView;
  private View wechatView;
  private View bankcardView;
  private View twoPasswordView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Without an explicit root, lookups search the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.tvMAuth = Utils.findRequiredViewAsType(source, R.id.tv_mAuth, "field 'tvMAuth'", TextView.class);
    target.tvMAli = Utils.findRequiredViewAsType(source, R.id.tv_mAli, "field 'tvMAli'", TextView.class);
    target.tvMWx = Utils.findRequiredViewAsType(source, R.id.tv_mWx, "field 'tvMWx'", TextView.class);
    target.tvMBk = Utils.findRequiredViewAsType(source, R.id.tv_mBk, "field 'tvMBk'", TextView.class);
    // The description string names the bound method in the exception thrown when the id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.rl_updatePassword, "method 'onViewClicked'");
    updatePasswordView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not start the
    // same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_verified, "method 'onViewClicked'");
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindAlipay, "method 'onViewClicked'");
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindWechat, "method 'onViewClicked'");
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bindBankcard, "method 'onViewClicked'");
    bankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_twoPassword, "method 'onViewClicked'");
    twoPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Guards against a second unbind, after which target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Status fields are nulled before the row listeners are removed; the two groups are
    // independent of each other.
    target.tvMAuth = null;
    target.tvMAli = null;
    target.tvMWx = null;
    target.tvMBk = null;

    // Removing each listener drops the reference to the activity that the captured target holds.
    updatePasswordView.setOnClickListener(null);
    updatePasswordView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    bankcardView.setOnClickListener(null);
    bankcardView = null;
    twoPasswordView.setOnClickListener(null);
    twoPasswordView = null;
  }
}
