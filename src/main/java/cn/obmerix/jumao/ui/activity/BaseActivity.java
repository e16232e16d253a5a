/*
 * Shared base for the app's screens. It hosts each subclass layout inside a common frame with a
 * title bar, creates and links an MVP presenter and model, manages one loading dialog and tracks
 * connectivity broadcasts. onCreate runs a fixed sequence: listener and receiver registration,
 * base layout, subclass layout, activity registry, status bar, view binding, presenter and model
 * creation, initPresenter, then init. Subclasses can therefore rely on bound views and a linked
 * presenter inside init. onDestroy undoes these steps and closes any open dialog.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.manager.AppManager;
import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.receiver.NetworkBroadcastReceiver;
import cn.obmerix.jumao.utils.LogUtils;
import cn.obmerix.jumao.utils.TUtil;

import com.android.tu.loadingdialog.LoadingDialog;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements NetworkBroadcastReceiver.NetChangeListener {


    private RelativeLayout mTitleBar;

    private FrameLayout frameLayoutContent;
    public TextView baseTitle;
    public TextView tv_left;
    private LinearLayout layoutLeftBack;
    private LinearLayout layout_right;
    private Unbinder bind;
    /**
     * Filled in onCreate; subclasses link it to mModel in initPresenter and call it from init.
     */
    public P mPresenter;
    public M mModel;
    private Disposable disposable;
    private LoadingDialog loadingDialog;

    /**
     * The field is static, so it holds whichever activity ran onCreate last, until that one is
     * destroyed.
     */
    public static NetworkBroadcastReceiver.NetChangeListener listener;//网络状态监听接口
    private NetworkBroadcastReceiver netBroadcastReceiver;//网络广播

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        //注册网络状态变化接口实现类
        listener = this;
        // The receiver is registered only on API 24 and above, and onDestroy unregisters it under
        // the same condition, so the two checks must stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //大于等于24版本时，在onCreate中注册网络监听广播
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            netBroadcastReceiver = new NetworkBroadcastReceiver();

            this.registerReceiver(netBroadcastReceiver, intentFilter);
        }

        // The base layout must be set before initBaseView looks up the title bar and content
        // frame.
        setContentView(R.layout.activity_base);
        initBaseView();
        // A getLayout of 0 skips inflation and leaves the content frame empty.
        if (getLayout() != 0) {
            setContentLayout(getLayout());
        }

        AppManager.getInstance().addActivity(this);

        ImmersionBar.with(this).statusBarColor(R.color.main_status_color).statusBarDarkFont(true).init();
        // Binding runs after both layouts are in place, because the subclass's @BindView ids live
        // in the inflated content.
        bind = ButterKnife.bind(this);
        // Index 0 supplies mPresenter and index 1 supplies mModel, the same order as the type
        // parameters P and M.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // initPresenter must come before init, because init implementations such as
        // AccountDetailActivity's call mPresenter at once.
        initPresenter();
        init();
    }

    /**
     * @param netType
     * @description //手机网络连接监听
     */
    @Override
    public void onChangeListener(int netType) {
        // Only logs the network type; subclasses override this to react.
        LogUtils.i("BaseActivity--网络状态netType", "netType:" + netType);

    }


    protected abstract int getLayout();

    protected abstract void init();

    public abstract void initPresenter();

    private void initBaseView() {

        frameLayoutContent = findViewById(R.id.fl_baseContent);
        mTitleBar = findViewById(R.id.title_bar);
        tv_left = findViewById(R.id.tv_left);
        baseTitle = findViewById(R.id.tv_title);
        layoutLeftBack = findViewById(R.id.layout_left);
        layout_right = findViewById(R.id.layout_right);


    }

    /**
     * 添加右边View
     *
     * @param view
     */
    public void addRightView(View view) {
        // Clearing first means each call replaces whatever the right-hand container held.
        layout_right.removeAllViews();
        layout_right.addView(view);
    }

    public TextView getBaseTitle() {
        return baseTitle;
    }

    public FrameLayout getFrameLayoutContent() {
        return frameLayoutContent;
    }

    public LinearLayout getLayoutLeftBack() {
        return layoutLeftBack;
    }

    protected boolean hasTitle() {

        return true;
    }

    public void initTitleBar(String title, String left_title, boolean isShowBackIcon) {
        // An empty left_title keeps the text the layout gives tv_left. An empty title likewise
        // keeps the current title text.
        if (isShowBackIcon) {
            layoutLeftBack.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(left_title)) {
                tv_left.setText(left_title);

            }


            // Each call sets a new listener, replacing the previous one.
            layoutLeftBack.setOnClickListener(new BaseActivityClickListener(this));
        } else {
            layoutLeftBack.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            baseTitle.setText(title);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs in this order: pending work, the presenter with its model, view bindings
        // and the status bar, the receiver and registries, and finally the dialog.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
            mModel = null;
        }

        //解除绑定
        bind.unbind();
        ImmersionBar.with(this).destroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //注销广播
            this.unregisterReceiver(netBroadcastReceiver);
        }
        AppManager.getInstance().finishActivity(this);
        // Cleared only if no later activity has replaced it since this one's onCreate.
        if (listener == this) {
            listener = null;
        }
        hideLoadingDialog();

    }

    public void setContentLayout(int layoutResId) {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout parameters are set here in code to make the
        // view fill the frame.
        View view = inflater.inflate(layoutResId, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Subclasses override hasTitle to return false to hide the title bar. It is read only when
        // content is added.
        if (hasTitle())
            mTitleBar.setVisibility(View.VISIBLE);
        else
            mTitleBar.setVisibility(View.GONE);
        frameLayoutContent.addView(view);
    }


    /**
     * 带message的显示加载框（转圈进度）
     * @param msg
     */
    public void showLoadingDialog(String msg, boolean cancelAble) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setMessage(msg).
        // 是否可关闭
                setCancelable(cancelAble);
        // 创建; one still showing is closed first, so none is left without a reference
        hideLoadingDialog();
        loadingDialog = builder.create();
        // 显示弹窗
        loadingDialog.show();
    }

    /**
     * 显示加载框，可选是否显示提示文字
     */
    public void showLoadingDialog(boolean isShowMessage,boolean cancelAble) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setShowMessage(isShowMessage).
                // 是否可关闭
                        setCancelable(cancelAble);
        // 创建; one still showing is closed first, so none is left without a reference
        hideLoadingDialog();
        loadingDialog = builder.create();
        // 显示弹窗
        loadingDialog.show();
    }

    /**
     * 加载框消失
     */
    public void hideLoadingDialog() {
        // dismiss keeps the reference, so this check only covers the case where no dialog has been
        // shown yet.
        if (loadingDialog!=null){
            loadingDialog.dismiss();

        }

    }


}
