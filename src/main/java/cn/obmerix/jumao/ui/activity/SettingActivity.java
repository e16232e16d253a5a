/*
 * Settings screen that shows the app's cache size, its version name and a login or logout button,
 * and handles taps on the feedback, cache, version and button views. The shown values are re-read
 * in onResume rather than in init, so they catch changes made while the screen was hidden. Clicks
 * reach onViewClicked through ButterKnife, which branches on view id. Cache clearing and logout
 * each go through a confirmation dialog before acting.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.dialog.CustomAlertDialog;
import cn.obmerix.jumao.utils.AppUtils;
import cn.obmerix.jumao.utils.DataCleanUtils;
import cn.obmerix.jumao.utils.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * Uses BaseActivity without presenter or model type arguments, so initPresenter has nothing to
 * wire and is left empty.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_currentVersion)
    TextView tvCurrentVersion;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    /**
     * Set to this in init; the dialogs, toasts and utility calls use it as their Context.
     */
    private BaseActivity mActivity = null;

    @SuppressLint("SetTextI18n")
    private void initView() {
        //读取缓存
        tvCache.setText(DataCleanUtils.getAppClearSize(mActivity));
        //当前版本
        tvCurrentVersion.setText("V " + AppUtils.getVersionName(mActivity));
        // The label follows the "islogin" flag in SPUtils' default preferences. A missing key
        // reads as false, so the login label shows until the flag is set to true.
        btnLogout.setText(SPUtils.getInstance().getBoolean("islogin") ? "退出登录" : "登录");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("设置", "", true);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading on every resume keeps the cache size and the button label current after the
        // user comes back from another screen.
        initView();
    }

    @OnClick({R.id.ll_feedback, R.id.ll_cache, R.id.ll_currentVersion, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_feedback:
                // The feedback screen opens only when checkIsLogin returns true; otherwise this
                // branch does nothing more.
                if (AppCommonUtils.checkIsLogin()) {
                    ActivityUtils.startActivity(FaceBackActivity.class);
                }
                break;
            case R.id.ll_cache:
                new CustomAlertDialog(mActivity).builder()
                        .setMsg("确定要清除本地缓存吗？")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {
                    // The toast is shown before cleanApplicationData runs. The size label is then
                    // read again, so it shows whatever size remains after the clean.
                    @Override
                    public void onClick(View view) {
                        // 清除本地缓存
                        ToastUtils.showToast(mActivity, "清除成功");
                        //清除app缓存
                        DataCleanUtils.cleanApplicationData(mActivity);

                        //更新UI
                        tvCache.setText(DataCleanUtils.getAppClearSize(mActivity));
                    }
                }).show();
                break;
            // The version row is bound for clicks but has no action.
            case R.id.ll_currentVersion:
                break;
            case R.id.btn_logout:
                // The confirmation dialog appears only when checkIsLogin returns true; otherwise
                // the tap ends here.
                if (AppCommonUtils.checkIsLogin()) {
                    new CustomAlertDialog(mActivity).builder().setTitle("退出登录")
                            .setMsg("确定要退出当前账号吗？")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ToastUtils.showToast(mActivity, "您已退出登录");
                            // 清除用户信息并关闭页面
                            AppCommonUtils.logoutClearUserInfo();
                            // The screen closes right after the user info is cleared, so the
                            // button label here is never switched back to the login label.
                            finish();
                        }
                    }).show();
                }
                break;
        }
    }
}
