/*
 * Looks up CommunityFragment's list and refresh layout under the fragment's root view and stores
 * them in its fields. unbind nulls them and throws on a repeat call.
 */
package cn.obmerix.jumao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CommunityFragment's list and refresh layout to views found under source.
 */
public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    // Only this constructor exists here, so the caller must pass the fragment's inflated root view
    // as source.
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
