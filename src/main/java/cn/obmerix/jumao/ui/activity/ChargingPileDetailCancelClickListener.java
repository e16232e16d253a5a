package cn.obmerix.jumao.ui.activity;

import android.app.Dialog;
import android.view.View;

import cn.obmerix.jumao.dialog.PayDialog;

/**
 * PayDialog cancel handler with no state. It dismisses the dialog it is handed.
 */
final class ChargingPileDetailCancelClickListener implements PayDialog.OnCancelClickListener {
  private final void invoke(Dialog dialog, View view) {
     dialog.dismiss();
  }

  public ChargingPileDetailCancelClickListener() {
  }

  @Override
  public final void onCancelClick(Dialog dialog, View view) {
     this.invoke(dialog, view);
  }
}
