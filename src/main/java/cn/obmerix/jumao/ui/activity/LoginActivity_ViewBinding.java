/*
 * Connects LoginActivity's annotated fields and click handlers to the views of its window, using
 * ButterKnife's binding helpers. The constructor looks up each required view, stores it in the
 * activity's field and attaches a debouncing click listener that forwards to onViewClicked. unbind
 * reverses this by clearing the fields and detaching the listeners, and it may be called only
 * once.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that state to detect a second call.
   */
  private LoginActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including the
   * forget-password view, which has no field in the activity.
   */
  private View btnRegisterView;

  private View tvProtocolView;

  private View btnLoginView;

  private View btnForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Without an explicit source view, the lookup runs over the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, so each id
    // used here must exist in activity_login.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // released, which keeps a fast double tap from sending two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.togglePwd = Utils.findRequiredViewAsType(source, R.id.togglePwd, "field 'togglePwd'", ToggleButton.class);
    target.metLoginPhone = Utils.findRequiredViewAsType(source, R.id.met_login_phone, "field 'metLoginPhone'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol', method 'onViewClicked', and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    tvProtocolView = view;
    // This view has two annotated handlers, so each click calls onViewClicked(View) first and then
    // the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TextView.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metLoginPassword = Utils.findRequiredViewAsType(source, R.id.met_login_password, "field 'metLoginPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgetPassword, "method 'onViewClicked'");
    btnForgetPasswordView = view;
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
    LoginActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.togglePwd = null;
    target.metLoginPhone = null;
    target.tvProtocol = null;
    target.btnLogin = null;
    target.metLoginPassword = null;

    // Clearing the listeners removes the views' references back to the activity through the
    // anonymous listeners.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnForgetPasswordView.setOnClickListener(null);
    btnForgetPasswordView = null;
  }
}
