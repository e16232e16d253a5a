/*
 * Account-security hub: loads four status flags (real-name verification, Alipay, WeChat, bank
 * card) from the presenter and shows each as a prompt or a done label. Taps go either to a form
 * for a missing item or to AccountDetailActivity for a finished one. init shows a loading dialog
 * and calls loadData, and accountStatusSuccess stores the bean that onViewClicked later consults.
 * Forms are started for a result with the request codes below. onActivityResult reloads the flags
 * after a successful form, or closes this screen after a password change.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.AccountStatusBean;
import cn.obmerix.jumao.mvp.contract.AccountSecurityActivityContract;
import cn.obmerix.jumao.mvp.model.AccountSecurityActivityModel;
import cn.obmerix.jumao.mvp.presenter.AccountSecurityActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * @description: 账号安全
 */

public class AccountSecurityActivity extends BaseActivity<AccountSecurityActivityPresenter, AccountSecurityActivityModel> implements AccountSecurityActivityContract.View {


    @BindView(R.id.tv_mAuth)
    TextView tvMAuth;
    @BindView(R.id.tv_mAli)
    TextView tvMAli;
    @BindView(R.id.tv_mWx)
    TextView tvMWx;
    @BindView(R.id.tv_mBk)
    TextView tvMBk;
    private BaseActivity mActivity = null;
    /**
     * Last status received. It stays null until the first successful load, and onViewClicked
     * treats null the same as an item already done.
     */
    private AccountStatusBean accountStatusBean;




    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the five
     * values must stay distinct.
     */
    public static final int UPDATE_PASSWORD = 1;
    public static final int VERIFIED = 2;
    public static final int BIND_ALIPAY = 3;
    public static final int BIND_WECHAT = 4;
    public static final int BIND_BANKCARD = 5;

    private void loadData() {
        mPresenter.accountStatus();
    }

    /**
     * A flag of 0 means the item is not yet set up and shows a grey prompt; any other value shows
     * an orange done label. For example, auth 0 and ali 1 give a grey "去认证" on the first row and
     * an orange "已绑定" on the Alipay row.
     */
    private void showAccountStatus(AccountStatusBean accountStatusBean) {
        int auth = accountStatusBean.getAuth();
        int ali = accountStatusBean.getAli();
        int wx = accountStatusBean.getWx();
        int bk = accountStatusBean.getBk();

        tvMAuth.setText(auth == 0 ? "去认证" : "已认证");
        tvMAuth.setTextColor(auth == 0 ? Color.parseColor("#999999") : Color.parseColor("#F29619"));
        tvMAli.setText(ali == 0 ? "去绑定" : "已绑定");
        tvMAli.setTextColor(ali == 0 ? Color.parseColor("#999999") : Color.parseColor("#F29619"));
        tvMWx.setText(wx == 0 ? "去绑定" : "已绑定");
        tvMWx.setTextColor(wx == 0 ? Color.parseColor("#999999") : Color.parseColor("#F29619"));
        tvMBk.setText(bk == 0 ? "去绑定" : "已绑定");
        tvMBk.setTextColor(bk == 0 ? Color.parseColor("#999999") : Color.parseColor("#F29619"));
    }

    @Override
    public void accountStatusSuccess(AccountStatusBean accountStatusBean) {
        hideLoadingDialog();
        // A null response keeps both the earlier bean and the labels already on screen.
        if (accountStatusBean != null) {
            this.accountStatusBean = accountStatusBean;
            showAccountStatus(accountStatusBean);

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
        return R.layout.activity_account_security;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("账户安全", "", true);
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled forms change nothing. After a password change this screen closes too. The
        // other four forms reload the flags, so both the labels and later tap routing follow the
        // new state.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UPDATE_PASSWORD:
                    finish();
                    break;
                case VERIFIED:
                    loadData();
                    break;
                case BIND_ALIPAY:
                    loadData();
                    break;
                case BIND_WECHAT:
                    loadData();
                    break;

                case BIND_BANKCARD:
                    loadData();
                    break;
            }
        }
    }


    @OnClick({R.id.rl_updatePassword, R.id.ll_verified, R.id.ll_bindAlipay, R.id.ll_bindWechat, R.id.ll_bindBankcard, R.id.rl_twoPassword})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_updatePassword:
                // Started for a result so that a successful password change also closes this
                // screen.
                startActivityForResult(new Intent(mActivity, UpdatePasswordActivity.class), UPDATE_PASSWORD);
                break;
            case R.id.ll_verified:


                // Only a loaded bean with flag 0 opens the form. Otherwise the detail screen opens
                // with a title that must equal one of the strings
                // AccountDetailActivity.showAccountDetail checks. The Alipay, WeChat and bank-card
                // cases below follow the same pattern with their own flag and title.
                if (accountStatusBean != null && accountStatusBean.getAuth() == 0) {
                    startActivityForResult(new Intent(mActivity, VerifiedActivity.class), VERIFIED);

                } else {
                    Intent intent = new Intent(mActivity, AccountDetailActivity.class);
                    intent.putExtra("title", "实名认证");
                    startActivity(intent);
                }

                break;
            case R.id.ll_bindAlipay:
                if (accountStatusBean != null && accountStatusBean.getAli() == 0) {
                    startActivityForResult(new Intent(mActivity, BindAlipayActivity.class), BIND_ALIPAY);

                } else {
                    Intent intent = new Intent(mActivity, AccountDetailActivity.class);
                    intent.putExtra("title", "绑定支付宝");
                    startActivity(intent);
                }
                break;
            case R.id.ll_bindWechat:
                if (accountStatusBean != null && accountStatusBean.getWx() == 0) {
                    startActivityForResult(new Intent(mActivity, BindWechatActivity.class), BIND_WECHAT);

                } else {
                    Intent intent = new Intent(mActivity, AccountDetailActivity.class);
                    intent.putExtra("title", "绑定微信");
                    startActivity(intent);
                }

                break;
            case R.id.ll_bindBankcard:
                if (accountStatusBean != null && accountStatusBean.getBk() == 0) {
                    startActivityForResult(new Intent(mActivity, BindBankCardActivity.class), BIND_BANKCARD);

                } else {
                    Intent intent = new Intent(mActivity, AccountDetailActivity.class);
                    intent.putExtra("title", "绑定银行卡");
                    startActivity(intent);
                }

                break;

            // Opened without a request code, so returning from it triggers no reload.
            case R.id.rl_twoPassword:
                ActivityUtils.startActivity(TwoPasswordActivity.class);
                break;
        }
    }
}
