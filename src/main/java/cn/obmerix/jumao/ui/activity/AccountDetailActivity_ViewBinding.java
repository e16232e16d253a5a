/*
 * Connects AccountDetailActivity's four @BindView fields to views found under a given root, and
 * clears them again on unbind. The one-argument constructor searches the activity's whole window
 * through its decor view. A missing or wrongly typed view makes the lookup throw rather than leave
 * a field null.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  private AccountDetailActivity target;

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountDetailActivity_ViewBinding(AccountDetailActivity target, View source) {
    this.target = target;

    target.tvAccountInfo1 = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo1, "field 'tvAccountInfo1'", TextView.class);
    target.tvAccountInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo2, "field 'tvAccountInfo2'", TextView.class);
    target.cutline = Utils.findRequiredView(source, R.id.cutline, "field 'cutline'");
    target.tvAccountInfo3 = Utils.findRequiredViewAsType(source, R.id.tv_accountInfo3, "field 'tvAccountInfo3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.tvAccountInfo1 = null;
    target.tvAccountInfo2 = null;
    target.cutline = null;
    target.tvAccountInfo3 = null;
  }
}
