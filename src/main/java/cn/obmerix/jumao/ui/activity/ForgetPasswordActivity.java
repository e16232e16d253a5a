/*
 * Runs a password reset: the user requests an SMS code for a phone number, then submits the phone,
 * the code and a new password typed twice. Each action reads the edit fields into instance fields,
 * validates them and passes them to the presenter. Results come back through sendSmsSuccess,
 * changePsdSuccess or onErrorTip. The get-code button stays disabled while an SMS request is
 * pending and, after a successful send, during a 60-second countdown that shows the seconds left.
 * onDestroy cancels the timer so it stops updating the text view once the activity is gone.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.ForgetPasswordActivityContract;
import cn.obmerix.jumao.mvp.model.ForgetPasswordActivityModel;
import cn.obmerix.jumao.mvp.presenter.ForgetPasswordActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordActivityPresenter, ForgetPasswordActivityModel>
        implements ForgetPasswordActivityContract.View {

    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.met_newPassword)
    MaterialEditText metNewPassword;
    @BindView(R.id.btn_goToLogin)
    TextView btnGoToLogin;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.met_phone)
    MaterialEditText metPhone;
    @BindView(R.id.met_confirmPassword)
    MaterialEditText metConfirmPassword;
    @BindView(R.id.met_code)
    MaterialEditText metCode;
    private BaseActivity mActivity = null;
    //获取验证码倒计时
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;
    private String phone;
    private String code;
    private String newPwd;
    private String confirmPwd;

    @Override
    public void changePsdSuccess(String msg) {
        ToastUtils.showToast(mActivity, "密码修改成功");
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("", "", true);
        // Html.fromHtml renders the font tag, so only the text inside it takes the accent colour.
        btnGoToLogin.setText(Html.fromHtml("去<font color = '#F29619'>登录</font>"));

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful SMS send, hence the null check.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {
        // Error code 1 re-enables the get-code button, which onViewClicked disables before calling
        // sendSms; any other code only shows the message.
        switch (errorCode) {

            case 1:
                tvGetCode.setEnabled(true);
                break;
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @OnClick({R.id.tv_getCode, R.id.btn_goToLogin, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_getCode:
                if (getCodeCheck()) {
                    // Disabling the button before the request blocks repeat sends while it is
                    // pending; sendSmsSuccess, or onErrorTip with code 1, turns it back on.
                    tvGetCode.setEnabled(false);
                    mPresenter.sendSms(phone,"1");
                }
                break;
            case R.id.btn_goToLogin:
                finish();
                break;
            case R.id.btn_confirm:
                if (resetPwdCheck()) {
                    // resetPwdCheck has just refreshed all four fields, so the presenter gets the
                    // current trimmed input.
                    mPresenter.changePsd(phone, code, newPwd, confirmPwd);
                }
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String msg) {
        // The button is enabled here, but the timer constructor disables it again, so it stays
        // disabled until onFinish.
        tvGetCode.setEnabled(true);
        ToastUtils.showToast(mActivity, "短信验证码发送成功!");
        // 60000 ms with a 1000 ms interval gives about one tick per second for one minute.
        sendSMSCountDownTimer = new SendSMSCountDownTimer(60000, 1000);
        sendSMSCountDownTimer.start();
    }

    private boolean getCodeCheck() {
        // Phone is stored in the field because the sendSms call in onViewClicked reads it.
        phone = metPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号!");
            return false;
        }
        return true;
    }

    /**
     * Reads all four fields before checking any of them. It then reports only the first rule that
     * fails, in this order: phone, code, new password, confirmation, then equality. The comparison
     * uses trimmed text, so " abc" and "abc" match.
     */
    private boolean resetPwdCheck() {
        phone = metPhone.getText().toString().trim();
        code = metCode.getText().toString().trim();
        newPwd = metNewPassword.getText().toString().trim();
        confirmPwd = metConfirmPassword.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        if (VerifyUtils.isEmpty(code)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        }
        if (VerifyUtils.isEmpty(newPwd)) {
            ToastUtils.showToast(mActivity, "请输入新密码");
            return false;
        }
        if (VerifyUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(mActivity, "请输入确认密码");
            return false;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtils.showToast(mActivity, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    //发送验证码倒计时
    private class SendSMSCountDownTimer extends CountDownTimer {
        /**
         * Stored so onTick can turn the remaining milliseconds into whole intervals.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disables the button as soon as the timer is built, before start is called.
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the button's label and lets the user request another code.
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: 59,600 ms left divided by 1000 gives "59s", so even
            // the first tick can show 59 rather than 60.
            tvGetCode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }
    }
}
