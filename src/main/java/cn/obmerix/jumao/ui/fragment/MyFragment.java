/*
 * Shows the user's avatar and two figures, a count and a capital amount, and opens other
 * activities from its rows. Login state is read from shared preferences each time the data is
 * shown. onResume and a MainToRefreshMyFragment event both call showData. When logged in, showData
 * asks the presenter for the figures, which arrive through getAboutMeSuccess; when logged out, it
 * resets them to zero with the default avatar. The instance is a shared singleton cleared in
 * onDestroy, and the event-bus subscription lasts from initView to onDestroyView.
 */
package cn.obmerix.jumao.ui.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.AboutMeBean;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.common.eventbus.CommonEvent;
import cn.obmerix.jumao.mvp.contract.MyFragmentContract;
import cn.obmerix.jumao.mvp.model.MyFragmentModel;
import cn.obmerix.jumao.mvp.presenter.MyFragmentPresenter;
import cn.obmerix.jumao.ui.activity.AccountSecurityActivity;
import cn.obmerix.jumao.ui.activity.ContactKeFuActivity;
import cn.obmerix.jumao.ui.activity.MyUsufructActivity;
import cn.obmerix.jumao.ui.activity.PersonalInfoActivity;
import cn.obmerix.jumao.ui.activity.SettingActivity;
import cn.obmerix.jumao.ui.activity.WalletActivity;
import cn.obmerix.jumao.utils.GlideUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyFragmentPresenter, MyFragmentModel> implements MyFragmentContract.View{

    /**
     * Set by getInstance and reset in onDestroy; being static, it holds the fragment until that
     * reset.
     */
    private static MyFragment myFragment = null;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_cdzCount)
    TextView tvCdzCount;
    @BindView(R.id.tv_capital)
    TextView tvCapital;

    /**
     * Returns one shared instance, created on the first call while none is alive. The second null
     * check inside the lock stops two threads from each creating one.
     */
    public static MyFragment getInstance() {
        if (myFragment == null) {
            synchronized (MyFragment.class) {
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
            }
        }
        return myFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed with its host: the next getInstance makes a new one, so this one's views
        // and activity are neither kept nor added to a new host.
        myFragment = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so the result of getAboutMe can come back
        // through getAboutMeSuccess.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so events arrive only while the views that
        // showData touches exist; EventBus throws if this object is registered twice without that
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout done in another activity shows here on
        // return.
        showData();
    }

    private void showData() {
        // A missing key reads as false, so a device with no saved login shows the logged-out
        // state.
        boolean isLogin = SPUtils.getInstance().getBoolean("islogin");
        String headImgUrl = SPUtils.getInstance().getString("head_img_url");
        if (isLogin) {
            // This only starts the request; the two figures keep their old text until
            // getAboutMeSuccess runs.
            mPresenter.getAboutMe();
            if (!VerifyUtils.isEmpty(headImgUrl)) {
                GlideUtils.loadCircleImage(getActivity(), headImgUrl, ivAvatar);
            } else {
                // Replaces any earlier avatar, so a previous user's picture is not left on screen.
                ivAvatar.setImageResource(R.drawable.ic_detault_avtar);
            }
        } else {
            ivAvatar.setImageResource(R.drawable.ic_detault_avtar);
            // No request is made when logged out, so both figures are reset here directly.
            tvCdzCount.setText("0个");
            tvCapital.setText("¥0");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getAboutMeSuccess(AboutMeBean bean) {
        // A null bean gets the same zeros as the logged-out state; if getCdz_cnt returns 3, the
        // first text reads 3个.
        if (bean != null) {
            tvCdzCount.setText(bean.getCdz_cnt() + "个");
            tvCapital.setText("¥" + bean.getCapital());
        } else {
            tvCdzCount.setText("0个");
            tvCapital.setText("¥0");
        }

    }

    /**
     * Both error callbacks do nothing, so after a failed request the figures keep whatever they
     * last showed.
     */
    @Override
    public void onErrorTip(String msg) {

    }

    @Override
    public void onErrorTip(String msg, int code) {

    }

    @OnClick({R.id.iv_avatar, R.id.ll_cdzCount, R.id.ll_capital, R.id.rl_usufruct, R.id.rl_wallet, R.id.rl_accountSecurity, R.id.rl_contactKf, R.id.rl_setting})
    public void onViewClicked(View view) {
        // Rows guarded by AppCommonUtils.checkIsLogin open nothing when it returns false; the
        // contact and settings rows open without that check.
        switch (view.getId()) {
            case R.id.iv_avatar: //头像
                if (AppCommonUtils.checkIsLogin()) {
                    ActivityUtils.startActivity(PersonalInfoActivity.class);
                }

                break;
            // These two ids fall through to one branch, so the count and its row open the same
            // activity.
            case R.id.ll_cdzCount: //充电桩数量
            case R.id.rl_usufruct: //我的受益
                if (AppCommonUtils.checkIsLogin()) {
                    ActivityUtils.startActivity(MyUsufructActivity.class);
                }

                break;
            case R.id.ll_capital: //我建的钱
            case R.id.rl_wallet: //我的钱包
                if (AppCommonUtils.checkIsLogin()) {
                    ActivityUtils.startActivity(WalletActivity.class);
                }

                break;
            case R.id.rl_accountSecurity: //帐户安全
                if (AppCommonUtils.checkIsLogin()) {
                    ActivityUtils.startActivity(AccountSecurityActivity.class);
                }

                break;
            case R.id.rl_contactKf: //联系客服
                ActivityUtils.startActivity(ContactKeFuActivity.class);
                break;
            case R.id.rl_setting: //设置
                ActivityUtils.startActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so showData can update views even when the event is posted
     * from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(CommonEvent event) {
        // Only this exact tag triggers a reload; CommonEvents with any other tag are ignored.
        if (event.getTag().equals("MainToRefreshMyFragment")) {
            showData();
        }
    }
}
