/*
 * Binds CommunityDetailActivity's five view fields to views found by id and routes clicks on the
 * address view to its onViewClicked; unbind clears those fields and detaches the listener.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.youth.banner.Banner;

public class CommunityDetailActivity_ViewBinding implements Unbinder {
  private CommunityDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the address view.
   */
  private View view2131624145;

  @UiThread
  public CommunityDetailActivity_ViewBinding(CommunityDetailActivity target) {
    // Looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDetailActivity_ViewBinding(final CommunityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvPlotName = Utils.findRequiredViewAsType(source, R.id.tv_plotName, "field 'tvPlotName'", TextView.class);
    // This view is found once and serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_plotAddress, "field 'tvPlotAddress' and method 'onViewClicked'");
    target.tvPlotAddress = Utils.castView(view, R.id.tv_plotAddress, "field 'tvPlotAddress'", TextView.class);
    view2131624145 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDetailActivity target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlotName = null;
    target.tvPlotAddress = null;
    target.banner = null;
    target.viewPager = null;
    target.tabLayout = null;

    // Detaching the listener stops the view from holding on to the activity.
    view2131624145.setOnClickListener(null);
    view2131624145 = null;
  }
}
