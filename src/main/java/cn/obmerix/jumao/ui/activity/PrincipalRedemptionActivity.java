/*
 * Runs the withdrawal form for a purchase amount. init attaches the amount watcher and the channel
 * listener, then asks the presenter for beforeDraw data. beforeDrawSuccess stores that bean and
 * fills in the balance, minimum hint, fee line, remark and visible payout channels. Each edit of
 * the amount recomputes the fee preview from the stored fee percentage. A confirm tap runs check,
 * which reads both fields and validates them against the stored minimum, and only then calls
 * applyDraw. applyDrawSuccess closes the screen, and the stored bean, payType and the two read
 * strings are shared by these callbacks.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.BeforeDrawBean;
import cn.obmerix.jumao.mvp.contract.PrincipalRedemptionActivityContract;
import cn.obmerix.jumao.mvp.model.PrincipalRedemptionActivityModel;
import cn.obmerix.jumao.mvp.presenter.PrincipalRedemptionActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import java.text.DecimalFormat;

/**
 * Form that loads draw limits and the fee rate through beforeDraw, previews the tax on the typed
 * amount, and submits it with a payout channel and the secondary password.
 */
public class PrincipalRedemptionActivity extends BaseActivity<PrincipalRedemptionActivityPresenter,
        PrincipalRedemptionActivityModel> implements PrincipalRedemptionActivityContract.View {

    @BindView(R.id.edit_txAmount)
    EditText editTxAmount;
    @BindView(R.id.edit_twoPassword)
    EditText editTwoPassword;
    @BindView(R.id.tv_kshAmount)
    TextView tvKshAmount;
    @BindView(R.id.tv_taxes)
    TextView tvTaxes;
    @BindView(R.id.rb_bankCardPay)
    RadioButton rbBankCardPay;
    @BindView(R.id.iv_bankCardPay)
    ImageView ivBankCardPay;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R.id.rb_wxPay)
    RadioButton rbWxPay;
    @BindView(R.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R.id.rg_payType)
    RadioGroup rgPayType;
    @BindView(R.id.tv_withdrawalRemark)
    TextView tvWithdrawalRemark;
    /**
     * Context for every toast on this screen, assigned at the start of init.
     */
    private BaseActivity mActivity = null;
    /**
     * Holds the limits and fee rate from beforeDraw. It stays null until beforeDrawSuccess
     * receives a non-null bean, and both the amount watcher and check stop early while it is null.
     */
    private BeforeDrawBean beforeDrawBean;
    /**
     * Payout channel code written by the radio group listener: "1" for rb_bankCardPay, "2" for
     * rb_aliPay, "3" for rb_wxPay. It stays empty until a button is checked, and check rejects the
     * empty value.
     */
    private String payType = "";
    /**
     * shAmount and twoPassword are refilled by check on every confirm tap, and onViewClicked then
     * sends them unchanged.
     */
    private String shAmount;
    private String twoPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_principal_redemption;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("购买到期", "", true);
        editTwoPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The listeners are attached before the fetch, so they already exist when
        // beforeDrawSuccess fills the form.
        initListener();
        mPresenter.beforeDraw();
    }

    private void initListener() {
        editTxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // beforeDrawBean is assigned only in beforeDrawSuccess, and only with a non-null
                // bean. Until then the tax line stays as it is.
                if (beforeDrawBean == null) {
                    return;
                }
                if (VerifyUtils.isEmpty(s.toString())) {
                    tvTaxes.setText("扣除¥0.00税费（税率" + beforeDrawBean.getDraw_config().getRecepit().getFee() + "%）");
                } else {
                    // The fee is a percentage string, so dividing by 100 gives the ratio. For
                    // example, fee "5" with amount "200" gives 0.05 * 200 = 10, and fee "3" with
                    // amount "150" gives 4.5.
                    Double ratio = Double.valueOf(beforeDrawBean.getDraw_config().getRecepit().getFee()) / 100;
                    double amount = Double.parseDouble(s.toString());
                    double tax = ratio * amount;
                    // "#.##" prints at most two decimals and drops trailing zeros, so 10.0 shows
                    // as "10" and 4.5 as "4.5".
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    tvTaxes.setText("扣除¥" + decimalFormat.format(tax) + "税费（税率" + beforeDrawBean.getDraw_config().getRecepit().getFee() + "%）");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each of the three button ids maps to a fixed code. A checked id that matches none of
        // them leaves payType as it was.
        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbBankCardPay.getId()) {
                    payType = "1";
                } else if (checkedId == rbAliPay.getId()) {
                    payType = "2";
                } else if (checkedId == rbWxPay.getId()) {
                    payType = "3";
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void showInfo(BeforeDrawBean bean) {
        // The balance, minimum hint and zero-fee line are all read from the same bean, and the
        // remark falls back to "无" when it is empty.
        tvKshAmount.setText("可取购买金额：¥" + bean.getCash().getUnfrost());
        editTxAmount.setHint("最低" + bean.getDraw_config().getRecepit().getMin_amount() + "元起");
        tvTaxes.setText("扣除¥0.00税费（税率" + bean.getDraw_config().getRecepit().getFee() + "%）");
        tvWithdrawalRemark.setText(VerifyUtils.isEmpty(bean.getDraw_config().getRecepit().getRemark())?"无":bean.getDraw_config().getRecepit().getRemark());
        // Channel visibility changes only when user_detail is present, so without it the buttons
        // keep their layout defaults. Each channel shows its icon and radio button only when its
        // matching account number is non-empty.
        if (bean.getUser_detail() != null) {
            String bankNum = bean.getUser_detail().getBank_num();
            String aliNum = bean.getUser_detail().getAli_num();
            String wxNum = bean.getUser_detail().getWx_num();
            if (!VerifyUtils.isEmpty(bankNum)) {
                ivBankCardPay.setVisibility(View.VISIBLE);
                rbBankCardPay.setVisibility(View.VISIBLE);
            } else {
                ivBankCardPay.setVisibility(View.GONE);
                rbBankCardPay.setVisibility(View.GONE);
            }
            if (!VerifyUtils.isEmpty(aliNum)) {
                ivAliPay.setVisibility(View.VISIBLE);
                rbAliPay.setVisibility(View.VISIBLE);
            } else {
                ivAliPay.setVisibility(View.GONE);
                rbAliPay.setVisibility(View.GONE);
            }
            if (!VerifyUtils.isEmpty(wxNum)) {
                ivWxPay.setVisibility(View.VISIBLE);
                rbWxPay.setVisibility(View.VISIBLE);
            } else {
                ivWxPay.setVisibility(View.GONE);
                rbWxPay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @Override
    public void beforeDrawSuccess(BeforeDrawBean beforeDrawBean) {
        // A null bean is ignored. The form then keeps its hints, and check goes on refusing to
        // submit.
        if (beforeDrawBean != null) {
            this.beforeDrawBean = beforeDrawBean;
            showInfo(beforeDrawBean);
        }
    }

    @Override
    public void applyDrawSuccess(String msg) {
        // The server's message is not shown. A fixed success toast appears instead, and finish
        // closes the form.
        ToastUtils.showToast(mActivity, "购买到期申请成功");
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        if (check()) {
            // The second argument is always the fixed string "3". It is separate from payType,
            // which can also be "3".
            mPresenter.applyDraw(shAmount, "3", payType, twoPassword);
        }
    }

    /**
     * Runs its checks in this order: data loaded, amount non-empty, at least the minimum, a
     * multiple of 100, channel chosen, password non-empty. The first failure shows a toast and
     * returns false. With a minimum of 100, "250" passes the minimum but fails because 250 % 100 =
     * 50, while "300" passes both.
     */
    private boolean check() {
        shAmount = editTxAmount.getText().toString().trim();
        twoPassword = editTwoPassword.getText().toString().trim();
        // Nothing is sent before the limits have loaded.
        if (beforeDrawBean == null) {
            ToastUtils.showToast(mActivity, "网络访问错误，请稍后再试");
            return false;
        }
        // The minimum comes from the bean's min_amount string and is parsed before the amount is
        // checked for emptiness.
        int minAmount = Integer.parseInt(beforeDrawBean.getDraw_config().getRecepit().getMin_amount());
        if (VerifyUtils.isEmpty(shAmount)) {
            ToastUtils.showToast(mActivity, "请输入购买金额");
            return false;
        }
        if (Integer.parseInt(shAmount) < minAmount) {
            ToastUtils.showToast(mActivity, "购买金额不低于" + minAmount + "元");
            return false;
        }
        if (Integer.parseInt(shAmount) % 100 != 0) {
            ToastUtils.showToast(mActivity, "请输入100的整数");
            return false;
        }
        if (VerifyUtils.isEmpty(payType)) {
            ToastUtils.showToast(mActivity, "请选择到账方式");
            return false;
        }
        if (VerifyUtils.isEmpty(twoPassword)) {
            ToastUtils.showToast(mActivity, "请输入二级密码");
            return false;
        }
        return true;
    }
}
