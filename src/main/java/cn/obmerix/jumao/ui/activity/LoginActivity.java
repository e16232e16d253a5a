/*
 * Runs the phone-and-password login screen and turns a button press into a two-step sign-in
 * through the presenter. loginCheck reads and validates the inputs, the login click adds a device
 * id and calls mPresenter.login, and loginSuccess then stores the token and asks for the user
 * info. Only when userInfoSuccess receives a non-null bean does the screen mark the session as
 * logged in, save the profile and close. Errors from the presenter come back through onErrorTip as
 * toasts.
 */
package cn.obmerix.jumao.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.LoginBean;
import cn.obmerix.jumao.bean.UserInfoBean;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.mvp.contract.LoginContract;
import cn.obmerix.jumao.mvp.model.LoginModel;
import cn.obmerix.jumao.mvp.presenter.LoginPresenter;
import cn.obmerix.jumao.utils.DeviceUtil;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.met_login_phone)
    MaterialEditText metLoginPhone;
    @BindView(R.id.met_login_password)
    MaterialEditText metLoginPassword;
    @BindView(R.id.togglePwd)
    ToggleButton togglePwd;
    @BindView(R.id.btn_register)
    TextView btnRegister;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_login)
    TextView btnLogin;

    /**
     * This activity, kept as the context for toasts and device lookups; it is assigned in init, so
     * it is null before then.
     */
    private BaseActivity mActivity = null;

    /**
     * loginCheck fills both fields with trimmed input, and the login click passes them straight to
     * the presenter.
     */
    private String loginPhone, loginPassword;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this).transparentStatusBar().init();
        mActivity = this;
        initTitleBar("", "", true);
        // Html.fromHtml applies the font tag, so only the wrapped word is drawn in #F29619 and the
        // rest keeps the default text colour.
        btnRegister.setText(Html.fromHtml("还没有账号，立即<font color = '#F29619'>注册</font>"));
        tvProtocol.setText(Html.fromHtml("登录即代表您同意<font color = '#F29619'>《账户授权协议》</font>"));
        initListener();
    }

    private void initListener() {
        // Checked shows the password as plain text, and unchecked masks it again; the field's text
        // is not changed either way.
        togglePwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    metLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    metLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, which connects the annotated fields and the click
        // handlers to this layout's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which the login and userInfo calls below
        // depend on.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int code) {

    }


    @Override
    public void loginSuccess(LoginBean loginBean) {
        // A null bean ends the flow silently, with no toast and no stored token. The token is
        // written to preferences before userInfo is requested, so anything that reads "token"
        // during that request already sees it.
        if (loginBean != null) {
            SPUtils.getInstance().put("token", loginBean.getToken());
            mPresenter.userInfo();
        }
    }

    @Override
    public void userInfoSuccess(UserInfoBean userInfoBean) {
        // "islogin" is set only here, after both steps have succeeded; a null user bean leaves the
        // flag and the screen unchanged.
        if (userInfoBean != null) {
            ToastUtils.showToast(mActivity, "登录成功");
            SPUtils.getInstance().put("islogin", true);
            AppCommonUtils.saveUserInfo(userInfoBean);
            finish();
        }
    }

    @OnClick({R.id.btn_register, R.id.tv_protocol, R.id.btn_login, R.id.btn_forgetPassword})
    public void onViewClicked(final View view) {
        // Clicks on tv_protocol also arrive here but match no case, so only the separate
        // no-argument handler sees them.
        switch (view.getId()) {
            case R.id.btn_register:
                ActivityUtils.startActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                if (loginCheck()) {
                    String androidId;
                    // When no Android id is available, a fresh 32-character random string is made
                    // on each click, so repeated attempts send different ids.
                    if (!VerifyUtils.isEmpty(DeviceUtil.getAndroidId(mActivity))) {
                        androidId = DeviceUtil.getAndroidId(mActivity);
                    } else {
                        androidId = AppCommonUtils.getRandomString(32);
                    }
                    mPresenter.login(loginPhone, loginPassword, androidId);
                }
                break;
            case R.id.btn_forgetPassword:
                ActivityUtils.startActivity(ForgetPasswordActivity.class);
                break;
        }
    }

    @OnClick(R.id.tv_protocol)
    public void onViewClicked() {

    }

    /**
     * Validation stops at the first empty field, so the user sees at most one toast, and the phone
     * is checked before the password.
     */
    private boolean loginCheck() {
        loginPhone = metLoginPhone.getText().toString().trim();
        loginPassword = metLoginPassword.getText().toString().trim();
        if (VerifyUtils.isEmpty(loginPhone)) {
            ToastUtils.showToast(mActivity, "请输入手机号");
            return false;
        }
        if (VerifyUtils.isEmpty(loginPassword)) {
            ToastUtils.showToast(mActivity, "请输入密码");
            return false;
        }
        return true;
    }

}
