/*
 * Collects a real name and a WeChat account from two text fields and, when the confirm button is
 * tapped, sends them to the presenter's bindWx call if both are non-empty. check() fills the
 * realName and wechatNumber fields that onViewClicked then passes on, so it must run before the
 * call. The presenter answers through onErrorTip, which toasts its message, or through
 * bindWxSuccess, which toasts a fixed text, sets RESULT_OK and closes the screen.
 */
package cn.obmerix.jumao.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.BindWechatActivityContract;
import cn.obmerix.jumao.mvp.model.BindWechatActivityModel;
import cn.obmerix.jumao.mvp.presenter.BindWechatActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

/**
 * 绑定微信
 */
public class BindWechatActivity extends BaseActivity<BindWechatActivityPresenter, BindWechatActivityModel>
        implements BindWechatActivityContract.View {

    @BindView(R.id.edit_realName)
    EditText editRealName;
    @BindView(R.id.edit_wechatNumber)
    EditText editWechatNumber;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Context for every toast in this screen; it is assigned in init().
     */
    private BaseActivity mActivity = null;
    private String realName, wechatNumber;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("绑定微信", "", true);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model, so results of bindWx come back through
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
                    mPresenter.bindWx(realName, wechatNumber);
                }
                break;
        }
    }

    private boolean check() {
        // Values are trimmed before the empty test, so leading or trailing spaces never reach the
        // presenter.
        realName = editRealName.getText().toString().trim();
        wechatNumber = editWechatNumber.getText().toString().trim();
        // Fields are tested in order and the first empty one returns, so only one toast shows even
        // when both are empty.
        if (VerifyUtils.isEmpty(realName)) {
            ToastUtils.showToast(mActivity, "请输入真实姓名");
            return false;
        }
        if (VerifyUtils.isEmpty(wechatNumber)) {
            ToastUtils.showToast(mActivity, "请输入微信账号");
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
    public void bindWxSuccess(String msg) {
        ToastUtils.showToast(mActivity, "微信绑定成功");
        // The starting activity receives RESULT_OK only on this path; a failure leaves the screen
        // open.
        setResult(RESULT_OK);
        finish();
    }
}
