/*
 * Shows the user's wallet balances and decides whether the withdrawal and principal-redemption
 * screens may open. init shows a loading dialog, and each onResume then asks the presenter for the
 * wallet. The answer comes back through getWalletSuccess or onErrorTip, and both hide the dialog.
 * A non-null wallet is cached in walletBean and written into six text views. checkAccountReady
 * reads that cached copy when one of the two guarded rows is tapped, while the two record rows
 * open their screens without any check.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.WalletBean;
import cn.obmerix.jumao.mvp.contract.WalletActivityContract;
import cn.obmerix.jumao.mvp.model.WalletActivityModel;
import cn.obmerix.jumao.mvp.presenter.WalletActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * @what 我的钱包
 */
public class WalletActivity extends BaseActivity<WalletActivityPresenter, WalletActivityModel> implements WalletActivityContract.View {
    /**
     * Set to this activity in init and used as the context for every toast here.
     */
    private BaseActivity mActivity = null;
    @BindView(R.id.tv_frost)
    TextView tvFrost;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_txMoney)
    TextView tvTxMoney;
    @BindView(R.id.tv_yestdayEarn)
    TextView tvYestdayEarn;
    @BindView(R.id.tv_capital)
    TextView tvCapital;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    /**
     * Last wallet returned by the server. It stays null until the first non-null result, and
     * checkAccountReady treats null as ready.
     */
    private WalletBean walletBean;

    /**
     * 检查是否实名认证,绑定支付,设置二级密码
     */
    private boolean checkAccountReady() {
        // Checks run in order: real-name auth, then payment binding, then second password. The
        // first step not done is told. All done returns true, and so does a null walletBean
        // before the first load.
        if (walletBean != null && walletBean.getIs_auth() == 0) {
            ToastUtils.showToast(mActivity, "请完成实名认证");
            return false;
        } else if (walletBean != null && walletBean.getIs_bind_pay() == 0) {
            ToastUtils.showToast(mActivity, "请绑定支付方式");
            return false;
        } else if (walletBean != null && walletBean.getIs_pay_password() == 0) {
            ToastUtils.showToast(mActivity, "请设置二级密码");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Called from onResume, so the balances are fetched again each time the screen comes back
        // to the foreground, for example after returning from a withdrawal.
        mPresenter.getWallet();
    }

    /**
     * 显示钱包信息
     */
    @SuppressLint("SetTextI18n")
    private void showWalletInfo(WalletBean bean) {
        // Values are shown exactly as the bean's strings. Only cash and unfrost get a "¥" prefix,
        // so a cash of "300" shows as "¥300".
        tvCapital.setText(bean.getCapital());
        tvFrost.setText(bean.getFrost());
        tvIncome.setText(bean.getIncome());
        tvYestdayEarn.setText(bean.getYestday_earn());
        tvTxMoney.setText("¥" + bean.getCash());
        tvPrincipal.setText("¥" + bean.getUnfrost());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void getWalletSuccess(WalletBean walletBean) {
        hideLoadingDialog();
        // A null result hides the dialog but keeps the previous walletBean and the figures already
        // shown.
        if (walletBean != null) {
            this.walletBean = walletBean;
            showWalletInfo(walletBean);
        }
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("充电桩营收", "", true);
        // The dialog opened here is closed only by getWalletSuccess or the one-argument onErrorTip
        // after the load started in onResume.
        showLoadingDialog(false, true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    /**
     * Does nothing, so an error reported through this variant neither hides the loading dialog nor
     * shows a toast.
     */
    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @OnClick({R.id.ll_withdrawal, R.id.ll_principalRedemption, R.id.rl_earningsRecord, R.id.rl_withdrawalRecord})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_withdrawal:
                //营收提现
                if (checkAccountReady()) {
                    ActivityUtils.startActivity(WithdrawalActivity.class);
                } else {
                    ActivityUtils.startActivity(AccountSecurityActivity.class);
                }
                break;
            case R.id.ll_principalRedemption:
                //本金赎回
                if (checkAccountReady()) {
                    ActivityUtils.startActivity(PrincipalRedemptionActivity.class);
                } else {
                    ActivityUtils.startActivity(AccountSecurityActivity.class);
                }
                break;
            case R.id.rl_earningsRecord:
                //收益记录
                ActivityUtils.startActivity(IncomeRecordActivity.class);
                break;
            case R.id.rl_withdrawalRecord:
                //提现记录
                ActivityUtils.startActivity(WithdrawalRecordActivity.class);
                break;
        }
    }
}
