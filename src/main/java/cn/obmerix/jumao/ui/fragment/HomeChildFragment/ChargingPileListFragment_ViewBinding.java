/*
 * Finds ChargingPileListFragment's RecyclerView and SmartRefreshLayout by id under a given root
 * and assigns them to the fragment's fields. unbind sets both back to null and rejects a second
 * call.
 */
package cn.obmerix.jumao.ui.fragment.HomeChildFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ChargingPileListFragment's list and refresh layout to views found under source.
 */
public class ChargingPileListFragment_ViewBinding implements Unbinder {
  private ChargingPileListFragment target;

  @UiThread
  public ChargingPileListFragment_ViewBinding(ChargingPileListFragment target, View source) {
    this.target = target;

    // The fields named here must match the fragment's fields, and each id must exist in the layout
    // under source. Otherwise binding throws with the quoted field name in its message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingPileListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
