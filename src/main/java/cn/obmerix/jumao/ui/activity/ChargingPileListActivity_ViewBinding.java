/*
 * Fills ChargingPileListActivity's rvList and refreshLayout from a view tree and clears both again
 * on unbind. The one-argument constructor searches the whole window, so it must run after the
 * activity's layout is set.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ChargingPileListActivity's list and refresh layout by id.
 */
public class ChargingPileListActivity_ViewBinding implements Unbinder {
  private ChargingPileListActivity target;

  @UiThread
  public ChargingPileListActivity_ViewBinding(ChargingPileListActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingPileListActivity_ViewBinding(ChargingPileListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPileListActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
