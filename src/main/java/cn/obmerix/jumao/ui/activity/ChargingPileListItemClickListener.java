/*
 * Adapter item click handler passing adapter, clicked view and position unchanged through invoke
 * to ChargingPileListActivity.openChargingPileDetail; it keeps only the activity reference, so one
 * instance can serve every row.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ChargingPileListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final ChargingPileListActivity target;

  private final void invoke(BaseQuickAdapter adapter, View view, int position) {
     this.target.openChargingPileDetail(adapter, view, position);
  }

  public ChargingPileListItemClickListener(ChargingPileListActivity target) {
     this.target = target;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
     this.invoke(adapter, view, position);
  }
}
