/*
 * Connects the update-password layout to the activity. The constructor finds each required view
 * under source, casts it to the field's type and stores it on the activity. The confirm and
 * get-code views get listeners that forward clicks to onViewClicked, and those two views are kept
 * here so unbind can remove the listeners. unbind clears the activity's view fields and can run
 * only once.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View btnConfirmView;

  private View tvGetCodeView;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.metConfirmPassword = Utils.findRequiredViewAsType(source, R.id.met_confirmPassword, "field 'metConfirmPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    btnConfirmView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metPhone = Utils.findRequiredViewAsType(source, R.id.met_phone, "field 'metPhone'", MaterialEditText.class);
    target.metNewPassword = Utils.findRequiredViewAsType(source, R.id.met_newPassword, "field 'metNewPassword'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.metCode = Utils.findRequiredViewAsType(source, R.id.met_code, "field 'metCode'", MaterialEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.metConfirmPassword = null;
    target.btnConfirm = null;
    target.metPhone = null;
    target.metNewPassword = null;
    target.tvGetCode = null;
    target.metCode = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
