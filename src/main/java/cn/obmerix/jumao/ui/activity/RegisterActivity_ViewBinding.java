/*
 * Connects RegisterActivity's fields to views found under a source view. Clicks from the login
 * link, get-code button and register button all go to the single onViewClicked(View), which
 * branches on the view id. The one-argument constructor uses the window's decor view as the
 * source. unbind nulls the seven fields and detaches the three listeners, and a second call
 * throws.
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

import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners later.
   */
  private View btnGoToLoginView;
  private View tvGetRegisterCodeView;
  private View btnRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView let one looked-up view serve both as the field and as the
    // click source. The description string appears in the error if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_goToLogin, "field 'btnGoToLogin' and method 'onViewClicked'");
    target.btnGoToLogin = Utils.castView(view, R.id.btn_goToLogin, "field 'btnGoToLogin'", TextView.class);
    btnGoToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along so onViewClicked can pick its branch by id.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field, with no click handling, are looked up and cast in one step.
    target.metRegisterCode = Utils.findRequiredViewAsType(source, R.id.met_register_code, "field 'metRegisterCode'", MaterialEditText.class);
    target.metRegisterPassword = Utils.findRequiredViewAsType(source, R.id.met_register_password, "field 'metRegisterPassword'", MaterialEditText.class);
    target.metRegisterConfirmPassword = Utils.findRequiredViewAsType(source, R.id.met_register_confirmPassword, "field 'metRegisterConfirmPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getRegisterCode, "field 'tvGetRegisterCode' and method 'onViewClicked'");
    target.tvGetRegisterCode = Utils.castView(view, R.id.tv_getRegisterCode, "field 'tvGetRegisterCode'", TextView.class);
    tvGetRegisterCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metRegisterPhone = Utils.findRequiredViewAsType(source, R.id.met_register_phone, "field 'metRegisterPhone'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoToLogin = null;
    target.metRegisterCode = null;
    target.metRegisterPassword = null;
    target.metRegisterConfirmPassword = null;
    target.tvGetRegisterCode = null;
    target.btnRegister = null;
    target.metRegisterPhone = null;

    // Each listener is removed before its reference is dropped, so none of the views keeps calling
    // into the activity.
    btnGoToLoginView.setOnClickListener(null);
    btnGoToLoginView = null;
    tvGetRegisterCodeView.setOnClickListener(null);
    tvGetRegisterCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
