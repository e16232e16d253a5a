/*
 * Screen for setting a second-level password after SMS verification. The user enters a phone
 * number, a code, the password and its confirmation, and the presenter answers with
 * sendSmsSuccess, payPsdSuccess or onErrorTip. The get-code button is disabled while a send
 * request is pending and during a 60-second countdown after a successful send; an error with code
 * 1 enables it again. The countdown is an inner CountDownTimer that writes the remaining seconds
 * into the button and is cancelled in onDestroy.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.TwoPasswordActivityContract;
import cn.obmerix.jumao.mvp.model.TwoPasswordActivityModel;
import cn.obmerix.jumao.mvp.presenter.TwoPasswordActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.rengwuxian.materialedittext.MaterialEditText;

public class TwoPasswordActivity extends BaseActivity<TwoPasswordActivityPresenter, TwoPasswordActivityModel> implements TwoPasswordActivityContract.View {
    @BindView(R.id.met_confirmTwoPassword)
    MaterialEditText metConfirmTwoPassword;
    @BindView(R.id.met_code)
    MaterialEditText metCode;
    @BindView(R.id.met_twoPassword)
    MaterialEditText metTwoPassword;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    private BaseActivity mActivity = null;
    /**
     * Filled by check or getCodeCheck from the trimmed field text just before each presenter call.
     */
    private String code, twoPassword, phone;
    private String confirmTwoPassword;
    @BindView(R.id.met_phone)
    MaterialEditText metPhone;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;//发送验证码倒计时器

    /**
     * Reads all four fields, then tests them in the order phone, code, password, confirmation, and
     * toasts only the first one found empty. The password and its confirmation are both passed to
     * payPsd as entered.
     */
    private boolean check() {
        phone = metPhone.getText().toString().trim();
        code = metCode.getText().toString().trim();
        twoPassword = metTwoPassword.getText().toString().trim();
        confirmTwoPassword = metConfirmTwoPassword.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        } else if (VerifyUtils.isEmpty(code)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        } else if (VerifyUtils.isEmpty(twoPassword)) {
            ToastUtils.showToast(mActivity, "请输入二级密码");
            return false;
        } else if (VerifyUtils.isEmpty(confirmTwoPassword)) {
            ToastUtils.showToast(mActivity, "请输入确认密码");
            return false;
        }
        return true;
    }

    /**
     * Requesting a code needs only a non-empty phone number.
     */
    private boolean getCodeCheck() {
        phone = metPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_two_password;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("二级密码", "", true);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer stays null until the first successful send. Cancelling it stops onTick and
        // onFinish from touching the button after the activity is destroyed.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {
        // Only errorCode 1 enables the get-code button again, so the user can retry the send;
        // other codes just show the message.
        if (errorCode == 1) {
            tvGetCode.setEnabled(true);
        }
        ToastUtils.showToast(mActivity, msg);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (check()) {
                    mPresenter.payPsd(phone, code, twoPassword, confirmTwoPassword);
                }
                break;
            case R.id.tv_getCode:
                if (getCodeCheck()) {
                    // Disabled before the request so repeated taps do not send several SMS
                    // requests. It is enabled again on success or on an error with code 1.
                    tvGetCode.setEnabled(false);
                    mPresenter.sendSms(phone, "2");
                }
                break;
        }
    }

    @Override
    public void payPsdSuccess(String msg) {
        ToastUtils.showToast(mActivity, "二级密码设置成功");
        finish();
    }

    @Override
    public void sendSmsSuccess(String msg) {
        // Enabled here, then disabled again at once by the timer's constructor, so the button
        // stays unusable until onFinish.
        tvGetCode.setEnabled(true);
        ToastUtils.showToast(mActivity, "短信验证码发送成功!");
        // 获取验证码倒计时
        sendSMSCountDownTimer = new SendSMSCountDownTimer(60000, 1000);
        sendSMSCountDownTimer.start();
    }

    private class SendSMSCountDownTimer extends CountDownTimer {

        /**
         * Kept so onTick can turn the remaining milliseconds into whole ticks.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            // Disabling here ties the button's locked state to the timer's lifetime.
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // The original label comes back and the button becomes usable again.
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 45300 ms left with a 1000 ms interval shows
            // "45s".
            tvGetCode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }
    }
}
