/*
 * Connects WalletActivity's annotated fields and click handler to the views in its layout. The
 * one-argument constructor searches the activity's decor view. The two-argument constructor looks
 * up six TextViews by id and writes them straight into the activity's package-visible fields. It
 * then attaches a debouncing listener to each of the four clickable rows, and every listener
 * forwards to onViewClicked. The row views are kept so that unbind can detach their listeners, and
 * unbind may succeed only once.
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

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private WalletActivity target;

  /**
   * These rows are held only so unbind can remove the listeners set on them.
   */
  private View viewWithdrawal;
  private View viewPrincipalRedemption;
  private View viewEarningsRecord;
  private View viewWithdrawalRecord;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // The decor view covers the whole window, so this must run after the activity's content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the id is missing or the
    // view has a different type.
    target.tvFrost = Utils.findRequiredViewAsType(source, R.id.tv_frost, "field 'tvFrost'", TextView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvTxMoney = Utils.findRequiredViewAsType(source, R.id.tv_txMoney, "field 'tvTxMoney'", TextView.class);
    target.tvYestdayEarn = Utils.findRequiredViewAsType(source, R.id.tv_yestdayEarn, "field 'tvYestdayEarn'", TextView.class);
    target.tvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_withdrawal, "method 'onViewClicked'");
    viewWithdrawal = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap cannot open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_principalRedemption, "method 'onViewClicked'");
    viewPrincipalRedemption = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_earningsRecord, "method 'onViewClicked'");
    viewEarningsRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawalRecord, "method 'onViewClicked'");
    viewWithdrawalRecord = view;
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
    WalletActivity target = this.target;
    // A second call fails here instead of reaching the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrost = null;
    target.tvPrincipal = null;
    target.tvTxMoney = null;
    target.tvYestdayEarn = null;
    target.tvCapital = null;
    target.tvIncome = null;

    // Each listener is removed before its view reference is dropped, so the rows stop holding
    // listeners that point back at the activity.
    viewWithdrawal.setOnClickListener(null);
    viewWithdrawal = null;
    viewPrincipalRedemption.setOnClickListener(null);
    viewPrincipalRedemption = null;
    viewEarningsRecord.setOnClickListener(null);
    viewEarningsRecord = null;
    viewWithdrawalRecord.setOnClickListener(null);
    viewWithdrawalRecord = null;
  }
}
