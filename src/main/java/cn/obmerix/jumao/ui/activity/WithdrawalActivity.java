/*
 * A form for withdrawing revenue. init masks the password field, attaches the listeners and calls
 * beforeDraw. beforeDrawSuccess stores the returned limits and fills in the available amount,
 * minimum, fee rate, remark and the payment choices the user has bound. While an amount is typed,
 * the fee line is recomputed from the stored fee rate, and the radio group sets payType. On
 * confirm, check validates the fields against the stored limits, and only when it passes is
 * applyDraw sent; applyDrawSuccess then closes the screen.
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
import cn.obmerix.jumao.mvp.contract.WithdrawalActivityContract;
import cn.obmerix.jumao.mvp.model.WithdrawalActivityModel;
import cn.obmerix.jumao.mvp.presenter.WithdrawalActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import java.text.DecimalFormat;

/**
 * @what 营收提现
 */
public class WithdrawalActivity extends BaseActivity<WithdrawalActivityPresenter, WithdrawalActivityModel> implements WithdrawalActivityContract.View {
    /**
     * Set in init and used as the context for toasts.
     */
    private BaseActivity mActivity = null;
    @BindView(R.id.tv_ktxAmount)
    TextView tvKtxAmount;
    @BindView(R.id.edit_txAmount)
    EditText editTxAmount;
    @BindView(R.id.tv_taxes)
    TextView tvTaxes;
    @BindView(R.id.rb_bankCardPay)
    RadioButton rbBankCardPay;
    @BindView(R.id.rb_aliPay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_wxPay)
    RadioButton rbWxPay;
    @BindView(R.id.iv_bankCardPay)
    ImageView ivBankCardPay;
    @BindView(R.id.iv_aliPay)
    ImageView ivAliPay;
    @BindView(R.id.iv_wxPay)
    ImageView ivWxPay;
    @BindView(R.id.rg_payType)
    RadioGroup rgPayType;
    @BindView(R.id.edit_twoPassword)
    EditText editTwoPassword;
    @BindView(R.id.tv_withdrawalRemark)
    TextView tvWithdrawalRemark;
    /**
     * Stays null until beforeDraw returns a non-null result. Both check and the fee watcher depend
     * on it.
     */
    private BeforeDrawBean beforeDrawBean;
    //1 银行卡 2 支付宝 3 微信
    private String payType = "";
    /**
     * check fills these two fields and onViewClicked reads them right after, so check must run
     * before applyDraw.
     */
    private String txAmount, twoPassword;

    /**
     * 检测数据
     */
    private boolean check() {
        txAmount = editTxAmount.getText().toString().trim();
        twoPassword = editTwoPassword.getText().toString().trim();
        // Nothing is sent before the limits have loaded.
        if (beforeDrawBean == null) {
            ToastUtils.showToast(mActivity, "网络访问错误，请稍后再试");
            return false;
        }
        //minAmount最低提现金额
        int minAmount = Integer.parseInt(beforeDrawBean.getDraw_config().getDraw().getMin_amount());
        if (VerifyUtils.isEmpty(txAmount)) {
            ToastUtils.showToast(mActivity, "请输入营收金额");
            return false;
        } else if (Integer.parseInt(txAmount) < minAmount) {
            ToastUtils.showToast(mActivity, "营收金额不低于" + minAmount + "元");
            return false;
        } else if (Integer.parseInt(txAmount) % 100 != 0) {
            //请输入100的整数
            ToastUtils.showToast(mActivity, "请输入100的整数");
            return false;
        } else if (VerifyUtils.isEmpty(payType)) {
            ToastUtils.showToast(mActivity, "请选择到账方式");
            return false;
        } else if (VerifyUtils.isEmpty(twoPassword)) {
            ToastUtils.showToast(mActivity, "请输入二级密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        editTxAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing before beforeDraw returns, or after it failed, leaves the tax line as it is.
                if (beforeDrawBean == null) {
                    return;
                }
                if (VerifyUtils.isEmpty(s.toString())) {
                    tvTaxes.setText("扣除¥0.00税费（税率" + beforeDrawBean.getDraw_config().getDraw().getFee() + "%）");
                } else {
                    //计算税费
                    Double ratio = Double.valueOf(beforeDrawBean.getDraw_config().getDraw().getFee()) / 100;
                    double amount = Double.parseDouble(s.toString());
                    double tax = ratio * amount;
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");//最多保留两位小数
                    tvTaxes.setText("扣除¥" + decimalFormat.format(tax) + "税费（税率" + beforeDrawBean.getDraw_config().getDraw().getFee() + "%）");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rgPayType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked id is compared with the three buttons. Any other id leaves payType
                // unchanged.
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

    /**
     * 显示信息
     */
    @SuppressLint("SetTextI18n")
    private void showInfo(BeforeDrawBean bean) {
        tvKtxAmount.setText("可取营收金额：¥" + bean.getCash().getCash());
        //最低提现金额
        editTxAmount.setHint("最低" + bean.getDraw_config().getDraw().getMin_amount() + "元起");
        //手续费
        tvTaxes.setText("扣除¥0.00税费（税率" + bean.getDraw_config().getDraw().getFee() + "%）");
        // An empty remark is shown as "无".
        tvWithdrawalRemark.setText(VerifyUtils.isEmpty(bean.getDraw_config().getDraw().getRemark()) ? "无" : bean.getDraw_config().getDraw().getRemark());
        // Each payment option is shown only when its account number is non-empty. If user_detail
        // is null, all three options keep their layout visibility.
        if (bean.getUser_detail() != null) {
            String bankNum = bean.getUser_detail().getBank_num();
            String aliNum = bean.getUser_detail().getAli_num();
            String wxNum = bean.getUser_detail().getWx_num();
            //1 银行卡 2 支付宝 3 微信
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
    public void applyDrawSuccess(String data) {
        ToastUtils.showToast(mActivity, "提现申请成功");
        // Closing returns to the wallet screen, which reloads its balances in onResume.
        finish();
    }

    @Override
    public void beforeDrawSuccess(BeforeDrawBean beforeDrawBean) {
        // A null result keeps beforeDrawBean null, so check keeps refusing with the network error
        // toast.
        if (beforeDrawBean != null) {
            this.beforeDrawBean = beforeDrawBean;
            showInfo(beforeDrawBean);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("营收", "", true);
        //二级密码隐藏
        editTwoPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        initListener();
        // Requested once, after the listeners are attached.
        mPresenter.beforeDraw();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        // Errors from either request are only shown as a toast, and the form stays open for
        // another try.
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The values check just read are sent with the fixed type "2", in the order amount, type,
        // payType, password.
        if (check()) {
            //2 营收
            mPresenter.applyDraw(txAmount, "2", payType, twoPassword);
        }
    }
}
