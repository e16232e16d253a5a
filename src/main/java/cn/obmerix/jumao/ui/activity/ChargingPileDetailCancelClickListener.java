package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
import android.view.View;

import cn.obmerix.jumao.dialog.PayDialog;

/**
 * PayDialog cancel handler with no state. It passes the dialog and view to a static
 * ChargingPileDetailActivity method.
 */
final class ChargingPileDetailCancelClickListener implements PayDialog.OnCancelClickListener {
  private final void invoke(Dialog dialog, View view) {
     ChargingPileDetailActivity._lambda$_cn_obmerix_jumao_ui_activity_ChargingPileDetailActivity_lambda$1(dialog, view);
  }

  public ChargingPileDetailCancelClickListener() {
  }

  @Override
  public final void onCancelClick(Dialog dialog, View view) {
     this.invoke(dialog, view);
  }
}
