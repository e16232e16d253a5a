/*
 * Registers a new account. The get-code button checks the phone field, disables itself and asks
 * the presenter to send an SMS. sendSmsSuccess then starts a 60-second countdown that keeps the
 * button disabled and shows the seconds left, and onFinish restores its label. The register button
 * checks four fields, requires the two passwords to match and then calls register, and
 * registerSuccess closes the screen. onDestroy cancels any running countdown so its callbacks stop
 * changing the label after the screen is gone.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.RegisterActivityContract;
import cn.obmerix.jumao.mvp.model.RegisterActivityModel;
import cn.obmerix.jumao.mvp.presenter.RegisterActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.gyf.barlibrary.ImmersionBar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterActivity extends BaseActivity<RegisterActivityPresenter, RegisterActivityModel>
        implements RegisterActivityContract.View {

    @BindView(R.id.btn_goToLogin)
    TextView btnGoToLogin;
    @BindView(R.id.met_register_phone)
    MaterialEditText metRegisterPhone;
    @BindView(R.id.met_register_code)
    MaterialEditText metRegisterCode;
    @BindView(R.id.met_register_password)
    MaterialEditText metRegisterPassword;
    @BindView(R.id.met_register_confirmPassword)
    MaterialEditText metRegisterConfirmPassword;
    @BindView(R.id.tv_getRegisterCode)
    TextView tvGetRegisterCode;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    private BaseActivity mActivity = null;
    private String registerPhone;
    private String registerCode;
    private String registerPassword;
    private String registerConfirmPassword;
    /**
     * Stays null until the first successful send, and each later success replaces it with a new
     * timer.
     */
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();
        mActivity = this;
        initTitleBar("", "", true);
        // Html.fromHtml renders the font tag, so only the last word appears in the given color.
        btnGoToLogin.setText(Html.fromHtml("已有账号，立即<font color = '#F29619'>登录</font>"));
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on this screen's views.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int code) {
        // A code of 1 re-enables the code button, which is disabled while a send is pending.
        // Other codes only show the toast.
        if (code == 1) {
            tvGetRegisterCode.setEnabled(true);
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @OnClick({R.id.btn_goToLogin, R.id.tv_getRegisterCode, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goToLogin:
                finish();
                break;
            case R.id.tv_getRegisterCode:
                if (getCodeCheck()) {
                    // The button is disabled before the request so repeated taps cannot send
                    // twice. It is re-enabled by sendSmsSuccess or by onErrorTip with a code of
                    // 1.
                    tvGetRegisterCode.setEnabled(false);
                    // The second argument is always the fixed string "0".
                    mPresenter.sendSms(registerPhone, "0");
                }
                break;
            case R.id.btn_register:
                if (registerCheck()) {
                    mPresenter.register(registerPhone, registerCode, registerPassword, registerConfirmPassword);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String msg) {
        // The button is enabled here, but the timer's constructor disables it again at once, and
        // start begins the ticks.
        tvGetRegisterCode.setEnabled(true);
        ToastUtils.showToast(mActivity, "短信验证码发送成功!");
        // 60,000 ms in total with a tick every 1,000 ms, so the label counts down from about 60.
        sendSMSCountDownTimer = new SendSMSCountDownTimer(60 * 1000, 1000);
        sendSMSCountDownTimer.start();
    }

    private boolean getCodeCheck() {
        registerPhone = metRegisterPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(registerPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * Reads all four fields fresh and checks them in order. The first empty field, or a password
     * mismatch, shows a toast and returns false.
     */
    private boolean registerCheck() {
        registerPhone = metRegisterPhone.getText().toString().trim();
        registerCode = metRegisterCode.getText().toString().trim();
        registerPassword = metRegisterPassword.getText().toString().trim();
        registerConfirmPassword = metRegisterConfirmPassword.getText().toString().trim();
        if (VerifyUtils.isEmpty(registerPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        if (VerifyUtils.isEmpty(registerCode)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        }
        if (VerifyUtils.isEmpty(registerPassword)) {
            ToastUtils.showToast(mActivity, "请输入密码");
            return false;
        }
        if (VerifyUtils.isEmpty(registerConfirmPassword)) {
            ToastUtils.showToast(mActivity, "请输入确认密码");
            return false;
        }
        // The comparison runs on trimmed text, so "abc " and "abc" count as matching.
        if (!registerPassword.equals(registerConfirmPassword)) {
            ToastUtils.showToast(mActivity, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void registerSuccess(String msg) {
        ToastUtils.showToast(mActivity, "注册成功");
        finish();
    }

    /**
     * 短信验证码倒计时
     */
    private class SendSMSCountDownTimer extends CountDownTimer {
        /**
         * Stored so onTick can turn the remaining milliseconds into whole intervals for the label.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disabling the button in the constructor keeps it off for the whole countdown, until
            // onFinish.
            tvGetRegisterCode.setEnabled(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Uses integer division: 59,400 ms left with a 1,000 ms interval shows "59s".
            tvGetRegisterCode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }

        @Override
        public void onFinish() {
            // Restores the original label and makes the button tappable again so a new code can be
            // requested.
            tvGetRegisterCode.setText("获取验证码");
            tvGetRegisterCode.setEnabled(true);
        }
    }
}
