/*
 * Relays a PayDialog confirm click, with the clicked view, to
 * ChargingPileDetailActivity.confirmPay along with a price string bound at construction.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

import cn.obmerix.jumao.dialog.PayDialog;

/**
 * PayDialog confirm handler carrying the plan price captured when the dialog opened.
 */
final class ChargingPileDetailConfirmClickListener implements PayDialog.OnConfirmClickListener {
  private final ChargingPileDetailActivity target;

  /**
   * Fixed at construction, so each new dialog price needs a new listener.
   */
  private final String money;

  private final void invoke(View view) {
     this.target.confirmPay(this.money, view);
  }

  public ChargingPileDetailConfirmClickListener(ChargingPileDetailActivity target, String money) {
     this.target = target;
     this.money = money;
  }

  @Override
  public final void onConfirmClick(View view) {
     this.invoke(view);
  }
}
