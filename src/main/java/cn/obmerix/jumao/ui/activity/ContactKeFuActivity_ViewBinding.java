/*
 * Binds ContactKeFuActivity's three TextViews and sends clicks from three layout rows to its
 * single onViewClicked(View) handler. The clicked view is passed along, so the handler can tell
 * the rows apart. The constructor finds every view under a source root. unbind undoes this by
 * nulling the activity's fields and removing the listeners. The listener-holding views are kept in
 * fields only so unbind can reach them, and unbind can succeed once per binding.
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

public class ContactKeFuActivity_ViewBinding implements Unbinder {
  private ContactKeFuActivity target;

  private View view7f0900b3;

  private View view7f0900b5;

  private View view7f0900b7;

  @UiThread
  public ContactKeFuActivity_ViewBinding(ContactKeFuActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactKeFuActivity_ViewBinding(final ContactKeFuActivity target, View source) {
    this.target = target;

    View view;
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'tvKf'", TextView.class);
    // findRequiredView throws if the id is absent, and its error message names the quoted
    // description, so a missing row fails at bind time.
    view = Utils.findRequiredView(source, R.id.ll_qq, "method 'onViewClicked'");
    view7f0900b3 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kf, "method 'onViewClicked'");
    view7f0900b7 = view;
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
    ContactKeFuActivity target = this.target;
    // Clearing target before anything else marks the binding as spent, so a second unbind throws
    // here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWx = null;
    target.tvQq = null;
    target.tvKf = null;

    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}
