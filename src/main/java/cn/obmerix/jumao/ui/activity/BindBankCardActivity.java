/*
 * Collects a real name, a bank card number and a bank name from three text fields. When the
 * confirm button is tapped and all three are non-empty, it sends them to the presenter's bindBk
 * call. check() fills the realName, bankNo and bankName fields that onViewClicked then passes on,
 * so it must run before the call. The presenter answers through onErrorTip, which toasts its
 * message, or through bindBkSuccess, which toasts a fixed text, sets RESULT_OK and closes the
 * screen.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.BindBankCardActivityContract;
import cn.obmerix.jumao.mvp.model.BindBankCardActivityModel;
import cn.obmerix.jumao.mvp.presenter.BindBankCardActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends BaseActivity<BindBankCardActivityPresenter, BindBankCardActivityModel>
        implements BindBankCardActivityContract.View {

    @BindView(R.id.edit_realName)
    EditText editRealName;
    @BindView(R.id.edit_bankNo)
    EditText editBankNo;
    @BindView(R.id.edit_bank)
    EditText editBank;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Context for every toast in this screen; it is assigned in init().
     */
    private BaseActivity mActivity = null;
    private String realName, bankNo, bankName;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_bankcard;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("绑定银行卡", "", true);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so results of bindBk come back through
        // the callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Nothing is sent when a field is empty; the toast from check() is the only
                // feedback.
                if (check()) {
                    mPresenter.bindBk(realName, bankNo, bankName);
                }
                break;
        }
    }

    private boolean check() {
        // All three values are trimmed before the empty tests, so leading or trailing spaces never
        // reach the presenter.
        realName = editRealName.getText().toString().trim();
        bankNo = editBankNo.getText().toString().trim();
        bankName = editBank.getText().toString().trim();
        // Tests run in order: name, card number, then bank. The first empty one returns, so with
        // only the bank filled the user sees the name prompt alone.
        if (VerifyUtils.isEmpty(realName)) {
            ToastUtils.showToast(mActivity, "请输入真实姓名");
            return false;
        }
        if (VerifyUtils.isEmpty(bankNo)) {
            ToastUtils.showToast(mActivity, "请输入银行卡号");
            return false;
        }
        if (VerifyUtils.isEmpty(bankName)) {
            ToastUtils.showToast(mActivity, "请输入开户行");
            return false;
        }
        return true;
    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String errMsg, int errCode) {
    }

    @Override
    public void bindBkSuccess(String msg) {
        ToastUtils.showToast(mActivity, "银行卡绑定成功");
        // The starting activity receives RESULT_OK only on this path; a failure leaves the screen
        // open.
        setResult(RESULT_OK);
        finish();
    }
}
