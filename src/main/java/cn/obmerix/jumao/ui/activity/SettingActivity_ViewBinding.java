/*
 * Binds SettingActivity's views and click handlers. The constructor looks up the three TextView
 * fields and gives four views a debouncing listener, and every listener forwards to onViewClicked.
 * Each clicked view is kept in its own field so that unbind can detach its listener. unbind then
 * clears both the activity's fields and these references.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131624224;

  private View view2131624225;

  private View view2131624227;

  private View view2131624229;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binds against the window's decor view, so the content layout must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout without these ids fails when bound, not when first used.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.tvCurrentVersion = Utils.findRequiredViewAsType(source, R.id.tv_currentVersion, "field 'tvCurrentVersion'", TextView.class);
    // btn_logout is both a field and a click target, so it is looked up once, cast for the field,
    // stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
    view2131624229 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one was handled,
    // so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three row views get no field on the activity; only their listener is set, and the view
    // is kept so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onViewClicked'");
    view2131624224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onViewClicked'");
    view2131624225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_currentVersion, "method 'onViewClicked'");
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;
    target.tvCurrentVersion = null;
    target.btnLogout = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // unbound activity.
    view2131624229.setOnClickListener(null);
    view2131624229 = null;
    view2131624224.setOnClickListener(null);
    view2131624224 = null;
    view2131624225.setOnClickListener(null);
    view2131624225 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
  }
}
