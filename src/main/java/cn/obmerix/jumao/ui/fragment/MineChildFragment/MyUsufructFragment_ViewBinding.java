/*
 * Looks up MyUsufructFragment's list and refresh layout under its root view and stores them in the
 * fragment's fields. unbind releases both references, and calling it twice throws
 * IllegalStateException.
 */
package cn.obmerix.jumao.ui.fragment.MineChildFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and the refresh layout of MyUsufructFragment inside its root view.
 */
public class MyUsufructFragment_ViewBinding implements Unbinder {
  private MyUsufructFragment target;

  @UiThread
  public MyUsufructFragment_ViewBinding(MyUsufructFragment target, View source) {
    // target is kept so unbind can reach the fragment's fields later, and a null target tells it
    // that unbinding already happened.
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUsufructFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.refreshLayout = null;
  }
}
