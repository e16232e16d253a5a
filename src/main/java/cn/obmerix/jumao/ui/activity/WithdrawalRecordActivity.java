/*
 * Shows a paged list of withdrawal records fetched through the presenter, with pull-to-refresh and
 * load-more. The page field is the shared state: refresh resets it to 1, load-more raises it
 * before asking, and an error during load-more lowers it back. Both the success and the error
 * callback hide the loading dialog and end whichever refresh or load-more gesture is running. Page
 * 1 replaces the list, later pages are appended, and an empty later page marks the end of the
 * data.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.DrawLogsBean;
import cn.obmerix.jumao.mvp.contract.WithdrawalRecordActivityContract;
import cn.obmerix.jumao.mvp.model.WithdrawalRecordActivityModel;
import cn.obmerix.jumao.mvp.presenter.WithdrawalRecordActivityPresenter;
import cn.obmerix.jumao.ui.adapter.WithdrawalRecordAdapter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class WithdrawalRecordActivity extends BaseActivity<WithdrawalRecordActivityPresenter, WithdrawalRecordActivityModel> implements WithdrawalRecordActivityContract.View {


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private WithdrawalRecordAdapter withdrawalRecordAdapter;

    private BaseActivity mActivity = null;

    /**
     * One-based; onLoadmore raises it before loadData, so it always names the page being
     * requested.
     */
    private int page = 1;

    private int size = 10;

    @Override
    protected int getLayout() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void init() {
        // Set first because initRecycleView uses it as the layout manager's context.
        mActivity = this;
        initTitleBar("提现记录", "", true);
        initRecycleView();
        initListener();
        // Shown before the first request and hidden again in drawLogsSuccess or onErrorTip.
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setHasFixedSize(true);
        // Starts with no data; the first successful load fills it through setNewData.
        withdrawalRecordAdapter = new WithdrawalRecordAdapter(null);
        rvList.setAdapter(withdrawalRecordAdapter);
    }

    private void loadData() {
        // Both values go as strings, e.g. the first load-more sends "2" and "10".
        mPresenter.drawLogs(page + "", size + "");
    }


    @Override
    public void onErrorTip(String errorMessage) {
        hideLoadingDialog();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshLayout.isLoading()) {
            page--;
        }
        // Must come after the isLoading check, because finishing load-more here would make that
        // check false and keep the failed page number.
        resetRefresh();
        ToastUtils.showToast(mActivity, errorMessage);
    }

    @Override
    public void onErrorTip(String errorMessage, int errorCode) {

    }

    @Override
    public void drawLogsSuccess(DrawLogsBean data) {
        hideLoadingDialog();
        resetRefresh();
        // Page 1 means the first load or a refresh, so the list is replaced even when the result
        // is empty.
        if (page == 1) {
            withdrawalRecordAdapter.setNewData(data.getList());
        } else {
            if (data.getList().size() > 0) {
                withdrawalRecordAdapter.addData(data.getList());
            } else {
                // Stops further load-more until a refresh clears the no-more-data state in
                // resetRefresh.
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            // Only a refresh clears the no-more-data state, so after pulling down, load-more works
            // again.
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
