/*
 * Sets up a bottom payment sheet in its constructor: content view, a full-width window at the
 * bottom, and the cancel and confirm buttons. The caller supplies listeners, shows an amount with
 * setMoney and reads the chosen method from getPayType, which maps the checked radio button to a
 * constant.
 */
package cn.obmerix.jumao.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.obmerix.jumao.R;

import java.util.Locale;

/**
 * 选择支付方式 at the bottom of the screen. getPayType gives 1 for Alipay, 2 for WeChat and -1
 * while neither is chosen. Confirm does not close the dialog; the caller dismisses it.
 */
public class PayDialog extends Dialog {
    /**
     * Returned when no radio button is checked, so a caller can tell "no choice" apart from a real
     * choice.
     */
    public static final int PAY_TYPE_NONE = -1;
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    private TextView tvPayMoney;
    private RadioGroup rgPayType;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public PayDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_pay);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPayMoney = findViewById(R.id.tv_payMoney);
        rgPayType = findViewById(R.id.rg_payDialogType);
        findViewById(R.id.btn_payCancel).setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                // Passes the dialog itself so the listener can dismiss it; this handler does not
                // close it.
                onCancelClickListener.onCancelClick(PayDialog.this, v);
            }
        });
        findViewById(R.id.btn_payConfirm).setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(v);
            }
        });
    }

    /**
     * 显示金额, e.g. 12.5 shows as "¥12.50".
     */
    public void setMoney(double money) {
        // Locale.CHINA fixes the decimal point and the format forces two decimals, e.g. 100 shows
        // as ¥100.00.
        tvPayMoney.setText(String.format(Locale.CHINA, "¥%.2f", money));
    }

    public int getPayType() {
        // RadioGroup gives -1 when nothing is checked, which matches neither id and falls through
        // to PAY_TYPE_NONE.
        int checkedId = rgPayType.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_payAlipay) {
            return PAY_TYPE_ALIPAY;
        } else if (checkedId == R.id.rb_payWechat) {
            return PAY_TYPE_WECHAT;
        }
        return PAY_TYPE_NONE;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.onCancelClickListener = listener;
    }

    /**
     * Only one confirm listener is kept; setting it again replaces the earlier one.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    public interface OnCancelClickListener {
        void onCancelClick(Dialog dialog, View v);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(View v);
    }
}
