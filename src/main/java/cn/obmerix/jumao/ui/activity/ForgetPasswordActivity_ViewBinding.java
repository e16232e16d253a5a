/*
 * Finds ForgetPasswordActivity's seven views and sends clicks on three of them to the shared
 * onViewClicked(View), which switches on the view's id. For those three, one lookup serves both
 * the field and the listener. findRequiredView fetches the view, castView checks its type, and the
 * raw view is kept in a field so unbind can remove its listener. unbind nulls every bound field,
 * clears the listeners and refuses to run a second time.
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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View view7f0900bd;

  private View view7f0900be;

  private View view7f0900b8;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Binding to the decor view searches the whole window for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, so changing the widget type in the layout
    // fails here at bind time.
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    view7f0900bd = view;
    // Debouncing drops rapid repeat taps, so a quick double tap results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metNewPassword = Utils.findRequiredViewAsType(source, R.id.met_newPassword, "field 'metNewPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_goToLogin, "field 'btnGoToLogin' and method 'onViewClicked'");
    target.btnGoToLogin = Utils.castView(view, R.id.btn_goToLogin, "field 'btnGoToLogin'", TextView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'metPhone'", MaterialEditText.class);
    target.metConfirmPassword = Utils.findRequiredViewAsType(source, R.id.met_confirmPassword, "field 'metConfirmPassword'", MaterialEditText.class);
    target.metCode = Utils.findRequiredViewAsType(source, R.id.met_code, "field 'metCode'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A null target means unbind already ran, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetCode = null;
    target.metNewPassword = null;
    target.btnGoToLogin = null;
    target.btnConfirm = null;
    target.metPhone = null;
    target.metConfirmPassword = null;
    target.metCode = null;

    // Each anonymous listener holds the activity through the captured final target, so removing
    // the listeners drops that reference from the views.
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
