/*
 * The target activity is fixed at construction and the clicked view is passed along unchanged
 * through invoke, so one instance can be set on several views.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

/**
 * Forwards clicks to MyUsufructDetailActivity's openIncomeRecords.
 */
final class MyUsufructDetailClickListener implements View.OnClickListener {
  private final MyUsufructDetailActivity target;

  private final void invoke(View view) {
     this.target.openIncomeRecords(view);
  }

  public MyUsufructDetailClickListener(MyUsufructDetailActivity target) {
     this.target = target;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
