/*
 * Connects BindWechatActivity's annotated fields and click handler to views found under the given
 * root, and undoes that in unbind. The constructor looks up the name field, the confirm button and
 * the account field, throwing if one is missing or has the wrong type. It routes button taps to
 * onViewClicked. unbind may run once: it nulls the fields and removes the listener.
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

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  /**
   * Kept so unbind can detach the click listener from the button.
   */
  private View view2131624124;

  @UiThread
  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    View view;
    target.editRealName = Utils.findRequiredViewAsType(source, R.id.edit_realName, "field 'editRealName'", EditText.class);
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
    target.editWechatNumber = Utils.findRequiredViewAsType(source, R.id.edit_wechatNumber, "field 'editWechatNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindWechatActivity target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRealName = null;
    target.btnConfirm = null;
    target.editWechatNumber = null;

    view2131624124.setOnClickListener(null);
    view2131624124 = null;
  }
}
