package cn.obmerix.jumao.ui.activity;

import android.view.View;
import android.widget.ImageView;

/**
 * Click listener that passes the captured image and the clicked view to ChargingPileListActivity.
 */
final class ChargingPileListClickListener implements View.OnClickListener {
  private final Object target;

  private final Object image;

  /**
   * The casts run on each click. target must be that activity and image an ImageView.
   */
  private final void invoke(View view) {
     ((ChargingPileListActivity) this.target).showStatusMenu(((ImageView) this.image), view);
  }

  public ChargingPileListClickListener(Object target, Object image) {
     this.target = target;
     this.image = image;
  }

  @Override
  public final void onClick(View view) {
     this.invoke(view);
  }
}
