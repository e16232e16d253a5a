/*
 * Collects the user's feedback text and passes it to the presenter. Once feedbackSuccess is called
 * back, it shows a toast and closes the screen. The input is trimmed and checked for emptiness
 * before any request is made. Presenter failures reported through the one-argument onErrorTip
 * appear as a toast.
 */
package cn.obmerix.jumao.ui.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.mvp.contract.FaceBackActivityContract;
import cn.obmerix.jumao.mvp.model.FaceBackActivityModel;
import cn.obmerix.jumao.mvp.presenter.FaceBackActivityPresenter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

public class FaceBackActivity extends BaseActivity<FaceBackActivityPresenter, FaceBackActivityModel>
        implements FaceBackActivityContract.View {

    @BindView(R.id.edit_faceBack)
    EditText editFaceBack;
    /**
     * Set in init, and every toast uses it as its context.
     */
    private BaseActivity mActivity = null;
    private String faceBack;

    @Override
    public void feedbackSuccess(String msg) {
        ToastUtils.showToast(mActivity, "您的意见反馈成功");
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_faceback;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("意见反馈", "", true);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and model; onViewClicked depends on this when it calls
        // feedback.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @Override
    public void onErrorTip(String msg) {
        ToastUtils.showToast(mActivity, msg);
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // Because of the trim, input that is only whitespace counts as empty and shows the prompt
        // instead of being sent.
        faceBack = editFaceBack.getText().toString().trim();
        if (!VerifyUtils.isEmpty(faceBack)) {
            mPresenter.feedback(faceBack);
        } else {
            ToastUtils.showToast(mActivity, "请输入您的意见");
        }
    }
}
