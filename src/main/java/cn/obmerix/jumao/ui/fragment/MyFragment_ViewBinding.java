/*
 * Binds MyFragment's three view fields and eight click targets; each target gets a debouncing
 * listener that calls onViewClicked, and unbind reverses all of it once. The avatar is both a
 * field and a click target, so one lookup serves both: findRequiredView fetches it and castView
 * then checks its type. Every lookup is required, so a layout lacking any of these ids fails in
 * the constructor rather than on first use.
 */
package cn.obmerix.jumao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what the guard there checks.
   */
  private MyFragment target;

  /**
   * The same view as target.ivAvatar, kept here so unbind can still remove its listener after
   * clearing the fragment's field.
   */
  private View viewIvAvatar;

  private View viewLlCdzCount;

  private View viewLlCapital;

  private View viewRlUsufruct;

  private View viewRlWallet;

  private View viewRlAccountSecurity;

  private View viewRlContactKf;

  private View viewRlSetting;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.tvCapital = Utils.findRequiredViewAsType(source, R.id.tv_capital, "field 'tvCapital'", TextView.class);
    target.tvCdzCount = Utils.findRequiredViewAsType(source, R.id.tv_cdzCount, "field 'tvCdzCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    // castView throws if the view under this id is not an ImageView; the quoted text names the
    // field in that error.
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    // Debounced, so a quick double tap starts one activity rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cdzCount, "method 'onViewClicked'");
    viewLlCdzCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_capital, "method 'onViewClicked'");
    viewLlCapital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_usufruct, "method 'onViewClicked'");
    viewRlUsufruct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet, "method 'onViewClicked'");
    viewRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_accountSecurity, "method 'onViewClicked'");
    viewRlAccountSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contactKf, "method 'onViewClicked'");
    viewRlContactKf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // Unbinding twice throws here rather than failing on a view field already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCapital = null;
    target.tvCdzCount = null;
    // The avatar's field is cleared here; its listener is removed below through viewIvAvatar.
    target.ivAvatar = null;

    // Each listener captures the fragment, so detaching it lets the fragment be freed even if the
    // view lives on.
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;
    viewLlCdzCount.setOnClickListener(null);
    viewLlCdzCount = null;
    viewLlCapital.setOnClickListener(null);
    viewLlCapital = null;
    viewRlUsufruct.setOnClickListener(null);
    viewRlUsufruct = null;
    viewRlWallet.setOnClickListener(null);
    viewRlWallet = null;
    viewRlAccountSecurity.setOnClickListener(null);
    viewRlAccountSecurity = null;
    viewRlContactKf.setOnClickListener(null);
    viewRlContactKf = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
  }
}
