/*
 * Turns BaseQuickAdapter's item-click callback into a call on HomeFragment.openChargingPileDetail,
 * passing the adapter, clicked view and position unchanged.
 */
package cn.obmerix.jumao.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards adapter item clicks to HomeFragment.openChargingPileDetail.
 */
final class HomeChargingPileItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  /**
   * Holds the fragment strongly for as long as the adapter keeps this listener.
   */
  private final HomeFragment target;

  public HomeChargingPileItemClickListener(HomeFragment target) {
    super();
    this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    dispatchClick(adapter, view, position);
  }

  private final void dispatchClick(BaseQuickAdapter adapter, View view, int position) {
    target.openChargingPileDetail(adapter, view, position);
  }
}
