/*
 * Shows a paged list of revenue records, fetched through the presenter ten at a time and displayed
 * by IncomeRecordAdapter. The page counter is shared state. Pull-to-refresh resets it to 1,
 * load-more increments it before the request, and getAllEarnLogsSuccess reads it to choose between
 * replacing and appending. Both success and failure stop the refresh layout's running animation
 * through resetRefresh, and an empty later page marks that no more data exists.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnLogsBean;
import cn.obmerix.jumao.mvp.contract.IncomeRecordActivityContract;
import cn.obmerix.jumao.mvp.model.IncomeRecordActivityModel;
import cn.obmerix.jumao.mvp.presenter.IncomeRecordActivityPresenter;
import cn.obmerix.jumao.ui.adapter.IncomeRecordAdapter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class IncomeRecordActivity extends BaseActivity<IncomeRecordActivityPresenter, IncomeRecordActivityModel>
        implements IncomeRecordActivityContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BaseActivity mActivity = null;
    private IncomeRecordAdapter incomeRecordAdapter;
    /**
     * Counts from 1; page 1 replaces the list and every later page appends to it.
     */
    private int page = 1;
    private int size = 10;

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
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
        // Starts empty; the first response fills it via setNewData.
        incomeRecordAdapter = new IncomeRecordAdapter(null);
        rvList.setAdapter(incomeRecordAdapter);
    }

    private void loadData() {
        // Page and size are sent as strings, so page 3 with size 10 becomes "3" and "10".
        mPresenter.getAllEarnLogs(page + "", size + "");
    }

    private void resetRefresh() {
        // Only a refresh clears the no-more-data state, so pulling down after the list has run out
        // lets load-more work again.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getAllEarnLogsSuccess(EarnLogsBean earnLogsBean) {
        hideLoadingDialog();
        resetRefresh();
        // page == 1 covers both the first load from init and every pull-to-refresh.
        if (page == 1) {
            incomeRecordAdapter.setNewData(earnLogsBean.getList());
        } else {
            // An empty later page, such as page 4 when there are 30 records, keeps the list as it
            // is and blocks load-more until the next refresh.
            if (earnLogsBean.getList().size() > 0)
                incomeRecordAdapter.addData(earnLogsBean.getList());
            else
                refreshLayout.finishLoadmoreWithNoMoreData();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_income_record;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("充电桩营收记录", "", true);
        initRecycleView();
        initListener();
        // Shows the loading dialog for the first load; both the success and error callbacks hide
        // it.
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshLayout.isLoading()) {
            page--;
        }
        resetRefresh();
        ToastUtils.showToast(mActivity, msg);
    }

}
