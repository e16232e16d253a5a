/*
 * Connects PrincipalRedemptionActivity's annotated fields to views found under a source view, and
 * sends btn_confirm clicks to onViewClicked. The one-argument constructor uses the window's decor
 * view as that source. unbind undoes both steps by nulling the fields and removing the click
 * listener, and it can succeed only once.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.obmerix.jumao.R;

public class PrincipalRedemptionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private PrincipalRedemptionActivity target;

  /**
   * Kept so unbind can detach the listener from the confirm button, which has no field of its own
   * in the activity.
   */
  private View btnConfirmView;

  @UiThread
  public PrincipalRedemptionActivity_ViewBinding(PrincipalRedemptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrincipalRedemptionActivity_ViewBinding(final PrincipalRedemptionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the given type. The quoted text names
    // the field in the error raised when the view is missing or has another type.
    target.editTwoPassword = Utils.findRequiredViewAsType(source, R.id.edit_twoPassword, "field 'editTwoPassword'", EditText.class);
    target.tvWithdrawalRemark = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalRemark, "field 'tvWithdrawalRemark'", TextView.class);
    target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wxPay, "field 'rbWxPay'", RadioButton.class);
    target.editTxAmount = Utils.findRequiredViewAsType(source, R.id.edit_txAmount, "field 'editTxAmount'", EditText.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
    target.ivBankCardPay = Utils.findRequiredViewAsType(source, R.id.iv_bankCardPay, "field 'ivBankCardPay'", ImageView.class);
    target.tvKshAmount = Utils.findRequiredViewAsType(source, R.id.tv_kshAmount, "field 'tvKshAmount'", TextView.class);
    target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
    target.rbBankCardPay = Utils.findRequiredViewAsType(source, R.id.rb_bankCardPay, "field 'rbBankCardPay'", RadioButton.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
    target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_payType, "field 'rgPayType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    // The debouncing listener ignores repeated clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrincipalRedemptionActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTwoPassword = null;
    target.tvWithdrawalRemark = null;
    target.rbWxPay = null;
    target.editTxAmount = null;
    target.ivAliPay = null;
    target.ivBankCardPay = null;
    target.tvKshAmount = null;
    target.rbAliPay = null;
    target.tvTaxes = null;
    target.rbBankCardPay = null;
    target.ivWxPay = null;
    target.rgPayType = null;

    // Removing the listener drops the click handler's reference to the activity.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
