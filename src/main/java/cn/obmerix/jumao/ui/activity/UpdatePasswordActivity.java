/*
 * Lets a user change the login password with an SMS code. Tapping get-code checks the phone number
 * and asks the presenter to send an SMS, and sendSmsSuccess then starts a 60-second countdown on
 * that button. Tapping confirm checks all four fields and passes them to the presenter's
 * changePsd, and changePsdSuccess clears the stored user info and finishes with RESULT_OK. The
 * check methods write the trimmed input into the phone, code and password fields, and the click
 * handler then reads those fields, so a check must run before each presenter call. Presenter
 * errors come back through onErrorTip as toasts.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.mvp.contract.UpdatePasswordActivityContract;
import cn.obmerix.jumao.mvp.model.UpdatePasswordActivityModel;
import cn.obmerix.jumao.mvp.presenter.UpdatePasswordActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 修改登录密码
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordActivityPresenter, UpdatePasswordActivityModel>
        implements UpdatePasswordActivityContract.View {

    @BindView(R.id.met_confirmPassword)
    MaterialEditText metConfirmPassword;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.met_phone)
    MaterialEditText metPhone;
    @BindView(R.id.met_newPassword)
    MaterialEditText metNewPassword;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.met_code)
    MaterialEditText metCode;

    /**
     * Set to this in init and used as the context for every toast, so it is null until init runs.
     */
    private BaseActivity mActivity = null;

    private String phone;
    private String code;
    private String newPassword;
    private String confirmPassword;

    /**
     * Created only after a successful send; onDestroy cancels it if present.
     */
    private SendSMSCountDownTimer sendSMSCountDownTimer = null;

    /**
     * Stores the trimmed phone in the phone field as a side effect, and the get-code click then
     * sends that field; an empty phone shows a toast and returns false.
     */
    private boolean getCodeCheck() {
        phone = metPhone.getText().toString().trim();
        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        return true;
    }

    /**
     * Runs the checks in this order: phone, code, new password, confirm password, then equality,
     * and shows only the first failure. Values are trimmed before they are compared, so "abc " and
     * "abc" count as the same password.
     */
    private boolean updateCheck() {
        phone = metPhone.getText().toString().trim();
        code = metCode.getText().toString().trim();
        newPassword = metNewPassword.getText().toString().trim();
        confirmPassword = metConfirmPassword.getText().toString().trim();

        if (VerifyUtils.isEmpty(phone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }

        if (VerifyUtils.isEmpty(code)) {
            ToastUtils.showToast(mActivity, "请输入验证码");
            return false;
        }

        if (VerifyUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(mActivity, "请输入新密码");
            return false;
        }

        if (VerifyUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToast(mActivity, "请输入确认密码");
            return false;
        }

        if (!newPassword.equals(confirmPassword)) {
            ToastUtils.showToast(mActivity, "两次输入的密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void changePsdSuccess(String message) {
        ToastUtils.showToast(mActivity, "密码修改成功,请重新登录");
        // Clears the saved login before finishing, so the caller gets RESULT_OK with the user
        // already logged out.
        AppCommonUtils.logoutClearUserInfo();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void init() {
        mActivity = this;
        // The annotated view fields stay null until this bind call runs.
        ButterKnife.bind(this);
        initTitleBar("修改登录密码", "", true);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish do not touch the views of a destroyed
        // activity.
        if (sendSMSCountDownTimer != null) {
            sendSMSCountDownTimer.cancel();
        }
    }

    @Override
    public void onErrorTip(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void onErrorTip(String message, int errorCode) {
        // Error code 1 turns the get-code button back on after the click disabled it for the
        // pending send.
        if (errorCode == 1) {
            tvGetCode.setEnabled(true);
        }
        ToastUtils.showToast(mActivity, message);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_getCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (updateCheck()) {
                    mPresenter.changePsd(phone, code, newPassword, confirmPassword);
                }
                break;
            case R.id.tv_getCode:
                if (getCodeCheck()) {
                    // Disabled before the request so repeated taps cannot send again while it is
                    // pending; sendSmsSuccess, or onErrorTip with code 1, turns it back on.
                    tvGetCode.setEnabled(false);
                    mPresenter.sendSms(phone, "1");
                }
                break;
        }
    }

    @Override
    public void sendSmsSuccess(String message) {
        // This enable is undone at once by the timer's constructor, which disables the button for
        // the countdown.
        tvGetCode.setEnabled(true);
        ToastUtils.showToast(mActivity, "短信验证码发送成功!");
        // A total of 60000 ms in 1000 ms steps counts the label down from about 59s, and then
        // onFinish restores the text.
        sendSMSCountDownTimer = new SendSMSCountDownTimer(60000, 1000);
        sendSMSCountDownTimer.start();
    }

    private class SendSMSCountDownTimer extends CountDownTimer {

        /**
         * Kept because onTick divides by it to turn milliseconds into whole seconds.
         */
        private long countDownInterval;

        public SendSMSCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.countDownInterval = countDownInterval;
            tvGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("获取验证码");
            tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder: 59987 ms left divided by 1000 shows "59s".
            tvGetCode.setText(String.format("%ds", millisUntilFinished / countDownInterval));
        }
    }
}
