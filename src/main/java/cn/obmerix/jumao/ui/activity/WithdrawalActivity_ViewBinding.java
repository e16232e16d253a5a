/*
 * Looks up WithdrawalActivity's widgets by id under a root view, stores them in the activity's
 * fields and wires the confirm button to onViewClicked; unbind undoes both. The constructor runs
 * on the UI thread and must finish before the activity uses those fields. unbind clears the stored
 * target first, so a second call throws instead of running twice.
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

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    /**
     * Kept only so unbind can detach the confirm button's click listener.
     */
    private View btnConfirmView;

    @UiThread
    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be in place
        // or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class; the quoted string
        // names the field in the error raised when the view is missing or of another type.
        target.rbBankCardPay = Utils.findRequiredViewAsType(source, R.id.rb_bankCardPay, "field 'rbBankCardPay'", RadioButton.class);
        target.ivBankCardPay = Utils.findRequiredViewAsType(source, R.id.iv_bankCardPay, "field 'ivBankCardPay'", ImageView.class);
        target.rbAliPay = Utils.findRequiredViewAsType(source, R.id.rb_aliPay, "field 'rbAliPay'", RadioButton.class);
        target.tvKtxAmount = Utils.findRequiredViewAsType(source, R.id.tv_ktxAmount, "field 'tvKtxAmount'", TextView.class);
        target.editTwoPassword = Utils.findRequiredViewAsType(source, R.id.edit_twoPassword, "field 'editTwoPassword'", EditText.class);
        target.rbWxPay = Utils.findRequiredViewAsType(source, R.id.rb_wxPay, "field 'rbWxPay'", RadioButton.class);
        target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.iv_aliPay, "field 'ivAliPay'", ImageView.class);
        target.tvWithdrawalRemark = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalRemark, "field 'tvWithdrawalRemark'", TextView.class);
        target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
        target.rgPayType = Utils.findRequiredViewAsType(source, R.id.rg_payType, "field 'rgPayType'", RadioGroup.class);
        target.editTxAmount = Utils.findRequiredViewAsType(source, R.id.edit_txAmount, "field 'editTxAmount'", EditText.class);
        target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wxPay, "field 'ivWxPay'", ImageView.class);
        // The button is not stored on the activity; only its click is bound, and the message names
        // the method for the missing-view error.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView = view;
        // The debouncing listener ignores a second tap that arrives before the first is handled,
        // so onViewClicked is not run twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawalActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the activity stop holding its views after unbind.
        target.rbBankCardPay = null;
        target.ivBankCardPay = null;
        target.rbAliPay = null;
        target.tvKtxAmount = null;
        target.editTwoPassword = null;
        target.rbWxPay = null;
        target.ivAliPay = null;
        target.tvWithdrawalRemark = null;
        target.tvTaxes = null;
        target.rgPayType = null;
        target.editTxAmount = null;
        target.ivWxPay = null;

        // Removing the listener stops the button from keeping the anonymous listener, which
        // captures the activity.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
    }
}
