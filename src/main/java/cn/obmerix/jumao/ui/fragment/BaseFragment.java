/*
 * Base for fragments built on a presenter and model: onCreateView inflates the layout from
 * getLayoutId, binds views with ButterKnife, obtains the presenter and model through TUtil.getT,
 * then calls initPresenter, initView and initData in that order. onDestroy releases the presenter
 * and unbinds the views. It also shows and hides a loading dialog built on the host activity.
 */
package cn.obmerix.jumao.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.obmerix.jumao.mvp.base.BaseModel;
import cn.obmerix.jumao.mvp.base.BasePresenter;
import cn.obmerix.jumao.mvp.base.BaseView;
import cn.obmerix.jumao.utils.TUtil;

import com.android.tu.loadingdialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
    /**
     * Runs before initView, so a subclass wires mPresenter and mModel here before any view code
     * loads data.
     */
    public abstract void initPresenter();
    public M mModel;
    public P mPresenter; // MVP中的P
    private Unbinder bind;

    private View rootView;
    public Activity activity;

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private LoadingDialog loadingDialog;
    private Disposable disposable;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured on attach; the loading dialogs below use it as their context.
        activity=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept while the fragment lives, so a repeated onCreateView reuses it
        // and only rebinds ButterKnife.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        bind = ButterKnife.bind(this, rootView);
        //泛型中获取Presenter实例化
        mPresenter = TUtil.getT(this, 0);
        // mPresenter and mModel are both set before initPresenter runs below.
        mModel = TUtil.getT(this, 1);
        //View
        initPresenter();
        //初始化控件
        initView();
        //初始化数据
        initData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
            mPresenter = null;
            mModel = null;
            System.gc();
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroy();
        bind.unbind();
        // A shared instance (getInstance) added again to a new activity inflates afresh, so its
        // views do not keep the destroyed activity as their context.
        rootView = null;
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String msg, boolean cancelable) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.setMessage(msg).setCancelable(cancelable);
        // Each call builds a new dialog and replaces the stored one, so hideLoadingDialog
        // dismisses only the most recent.
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(boolean isShowMessage, boolean cancelable) {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(activity);
        builder.setShowMessage(isShowMessage).setCancelable(cancelable);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoadingDialog() {
        // Does nothing if no dialog has been shown yet.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
