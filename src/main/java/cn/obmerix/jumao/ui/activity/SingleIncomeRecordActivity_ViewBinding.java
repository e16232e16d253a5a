/*
 * Puts SingleIncomeRecordActivity's refresh layout and list into its refreshLayout and rvList
 * fields by id, and nulls both on unbind. The one-argument constructor looks under the window's
 * decor view, so the layout must already be set.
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
 * Binds the refresh layout and the list of SingleIncomeRecordActivity by id.
 */
public class SingleIncomeRecordActivity_ViewBinding implements Unbinder {
  private SingleIncomeRecordActivity target;

  @UiThread
  public SingleIncomeRecordActivity_ViewBinding(SingleIncomeRecordActivity target) {
    // The search starts at the decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleIncomeRecordActivity_ViewBinding(SingleIncomeRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast when the id is not in the tree or the view has another
    // type, naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleIncomeRecordActivity target = this.target;
    // A second unbind throws instead of passing quietly; target is cleared first so the activity
    // is not held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
