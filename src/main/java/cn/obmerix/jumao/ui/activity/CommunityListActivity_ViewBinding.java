/*
 * Assigns CommunityListActivity's rvList and refreshLayout by id from a given view tree and sets
 * them back to null on unbind. The one-argument form looks them up under the whole window, after
 * the layout is in place.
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
 * Binds CommunityListActivity's list and refresh layout by id.
 */
public class CommunityListActivity_ViewBinding implements Unbinder {
  private CommunityListActivity target;

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityListActivity_ViewBinding(CommunityListActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is not found or the view is of another class, with the field
    // name in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityListActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped first so the activity is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
