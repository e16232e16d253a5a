/*
 * Connects BindBankCardActivity's annotated fields and click handler to views found under the
 * given root, and undoes that in unbind. The constructor looks up the confirm button and the three
 * text fields, throwing if one is missing or has the wrong type. It routes button taps to
 * onViewClicked. unbind may run once: it nulls every bound field and removes the listener.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131624124;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(final BindBankCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    view2131624124 = view;
    // Debouncing drops a tap that arrives before the previous one is handled, so a double tap
    // sends one bind request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editBankNo = Utils.findRequiredViewAsType(source, R.id.edit_bankNo, "field 'editBankNo'", EditText.class);
    target.editBank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'editBank'", EditText.class);
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_realName, "field 'editRealName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.editBankNo = null;
    target.editBank = null;
    target.editRealName = null;

    // Removing the listener drops its reference to the activity held by the button.
    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
