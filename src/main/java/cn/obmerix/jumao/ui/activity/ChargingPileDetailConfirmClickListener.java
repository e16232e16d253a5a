package cn.obmerix.jumao.ui.activity;

import android.view.View;

import cn.obmerix.jumao.dialog.PayDialog;

/**
 * PayDialog confirm handler carrying a string captured at creation.
 */
final class ChargingPileDetailConfirmClickListener implements PayDialog.OnConfirmClickListener {
  private final Object target;

  private final Object text;

  /**
   * The casts run on each click, so a wrong target or text type fails only when confirm is
   * pressed.
   */
  private final void invoke(View view) {
     ((ChargingPileDetailActivity) this.target)._lambda$_cn_obmerix_jumao_ui_activity_ChargingPileDetailActivity_lambda$2(((String) this.text), view);
  }

  public ChargingPileDetailConfirmClickListener(Object target, Object text) {
     this.target = target;
     this.text = text;
  }

  @Override
  public final void onConfirmClick(View view) {
     this.invoke(view);
  }
}
