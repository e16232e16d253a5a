package cn.obmerix.jumao.ui.activity;

import android.view.View;

import cn.obmerix.jumao.dialog.PayDialog;

/**
 * PayDialog confirm handler carrying a string captured at creation.
 */
final class ChargingPileDetailConfirmClickListener implements PayDialog.OnConfirmClickListener {
  private final ChargingPileDetailActivity target;

  private final String text;

  private final void invoke(View view) {
     this.target.confirmPay(this.text, view);
  }

  public ChargingPileDetailConfirmClickListener(ChargingPileDetailActivity target, String text) {
     this.target = target;
     this.text = text;
  }

  @Override
  public final void onConfirmClick(View view) {
     this.invoke(view);
  }
}
