/*
 * Click handler that hands ChargingPileListActivity.showStatusMenu both the clicked view and an
 * ImageView fixed at construction, so the menu code reaches that image whichever view was clicked.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;
import android.widget.ImageView;

final class ChargingPileListClickListener implements View.OnClickListener {
  private final ChargingPileListActivity target;

  private final ImageView image;

  private final void invoke(View view) {
     this.target.showStatusMenu(this.image, view);
  }

  public ChargingPileListClickListener(ChargingPileListActivity target, ImageView image) {
     this.target = target;
     this.image = image;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
