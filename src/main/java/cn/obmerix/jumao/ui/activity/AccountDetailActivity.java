/*
 * Shows one saved account record (real-name verification, Alipay, WeChat or bank card) on a
 * read-only screen chosen by the "title" intent extra. init reads that title, puts it on the title
 * bar, shows a loading dialog and asks the presenter for the account data. The presenter answers
 * through accountSuccess or onErrorTip, and both close the dialog first. showAccountDetail then
 * maps the title to the matching getters on AccountDetailBean.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.AccountDetailBean;
import cn.obmerix.jumao.mvp.contract.AccountDetailActivityContract;
import cn.obmerix.jumao.mvp.model.AccountDetailActivityModel;
import cn.obmerix.jumao.mvp.presenter.AccountDetailActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;

/**
 * @description: 账户信息
 */

public class AccountDetailActivity extends BaseActivity<AccountDetailActivityPresenter, AccountDetailActivityModel> implements AccountDetailActivityContract.View {


    @BindView(R.id.tv_accountInfo1)
    TextView tvAccountInfo1;
    @BindView(R.id.tv_accountInfo2)
    TextView tvAccountInfo2;
    @BindView(R.id.cutline)
    View cutline;
    @BindView(R.id.tv_accountInfo3)
    TextView tvAccountInfo3;
    /**
     * Set to this in init and used as the Context for error toasts.
     */
    private BaseActivity mActivity = null;
    /**
     * Read once in init; showAccountDetail compares it against four exact strings, so callers must
     * pass one of them verbatim, as AccountSecurityActivity does.
     */
    private String title;


    @SuppressLint("SetTextI18n")
    private void showAccountDetail(AccountDetailBean accountDetailBean) {
        // The first three cases fill two rows and hide the third row and its divider; only the
        // bank-card case uses all three. For example, title "绑定银行卡" shows name, card number and
        // bank name with the cutline visible. A title matching no case leaves the views as the
        // layout defines them.
        if (title.equals("实名认证")) {
            tvAccountInfo1.setText("真实姓名：" + accountDetailBean.getReal_name());
            tvAccountInfo2.setText("身份证号：" + accountDetailBean.getId_card_num());
            tvAccountInfo3.setVisibility(View.GONE);
            cutline.setVisibility(View.GONE);
        } else if (title.equals("绑定支付宝")) {
            tvAccountInfo1.setText("真实姓名：" + accountDetailBean.getAli_real_name());
            tvAccountInfo2.setText("支付宝账号：" + accountDetailBean.getAli_num());
            tvAccountInfo3.setVisibility(View.GONE);
            cutline.setVisibility(View.GONE);
        } else if (title.equals("绑定微信")) {
            tvAccountInfo1.setText("真实姓名：" + accountDetailBean.getWx_real_name());
            tvAccountInfo2.setText("微信账号：" + accountDetailBean.getWx_num());
            tvAccountInfo3.setVisibility(View.GONE);
            cutline.setVisibility(View.GONE);
        } else if (title.equals("绑定银行卡")) {
            tvAccountInfo1.setText("真实姓名：" + accountDetailBean.getBank_real_name());
            tvAccountInfo2.setText("银行卡号：" + accountDetailBean.getBank_num());
            tvAccountInfo3.setText("开户行：" + accountDetailBean.getBank_name());
            tvAccountInfo3.setVisibility(View.VISIBLE);
            cutline.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void accountSuccess(AccountDetailBean accountDetailBean) {
        hideLoadingDialog();
        // A null bean leaves the rows without data, but the dialog is still closed above.
        if (accountDetailBean != null) {
            showAccountDetail(accountDetailBean);
        }
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int code) {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_detail;
    }

    @Override
    protected void init() {
        mActivity = this;
        title = mActivity.getIntent().getStringExtra("title");
        initTitleBar(title, "", true);
        // Shown without a message and cancelable; accountSuccess or onErrorTip closes it when the
        // request ends.
        showLoadingDialog(false, true);
        mPresenter.account();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


}
