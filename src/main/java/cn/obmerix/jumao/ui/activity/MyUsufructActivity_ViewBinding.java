/*
 * Binds MyUsufructActivity's TabLayout and ViewPager by id into its tabLayout and viewPager fields
 * and resets them to null on unbind. The one-argument constructor takes the window's decor view as
 * root.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

/**
 * Binds the tab strip and the pager of MyUsufructActivity by id.
 */
public class MyUsufructActivity_ViewBinding implements Unbinder {
  private MyUsufructActivity target;

  @UiThread
  public MyUsufructActivity_ViewBinding(MyUsufructActivity target) {
    // Works only once setContentView has run, because the decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUsufructActivity_ViewBinding(MyUsufructActivity target, View source) {
    this.target = target;

    // Throws with the field name when the id is absent or the view is not of the expected class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUsufructActivity target = this.target;
    // Unbinding a second time throws; dropping target first lets the activity be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
