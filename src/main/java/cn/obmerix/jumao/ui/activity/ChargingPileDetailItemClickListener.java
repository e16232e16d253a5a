/*
 * Adapter item click handler that passes the adapter, clicked view and position unchanged through
 * invoke to ChargingPileDetailActivity.selectBuyPlan; it holds no state besides the activity.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ChargingPileDetailItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final ChargingPileDetailActivity target;

  private final void invoke(BaseQuickAdapter adapter, View view, int position) {
     this.target.selectBuyPlan(adapter, view, position);
  }

  public ChargingPileDetailItemClickListener(ChargingPileDetailActivity target) {
     this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
     this.invoke(adapter, view, position);
  }
}
