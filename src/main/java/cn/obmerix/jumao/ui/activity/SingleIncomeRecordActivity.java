/*
 * Shows a paged list of earning log entries for the log_id passed in the launching intent. A
 * presenter answers with getEarnLogsSuccess or onErrorTip. page is the shared cursor:
 * pull-to-refresh resets it to 1, load-more raises it before the request, and the success callback
 * reads it to choose between replacing and appending the adapter's data. resetRefresh ends
 * whichever refresh or load-more state is active once a response arrives.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.SingleEarnLogsBean;
import cn.obmerix.jumao.mvp.contract.SingleIncomeRecordActivityContract;
import cn.obmerix.jumao.mvp.model.SingleIncomeRecordActivityModel;
import cn.obmerix.jumao.mvp.presenter.SingleIncomeRecordActivityPresenter;
import cn.obmerix.jumao.ui.adapter.SingleIncomeRecordAdapter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SingleIncomeRecordActivity extends BaseActivity<SingleIncomeRecordActivityPresenter, SingleIncomeRecordActivityModel> implements SingleIncomeRecordActivityContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private BaseActivity mActivity = null;
    private SingleIncomeRecordAdapter singleIncomeRecordAdapter;
    /**
     * The first page is 1; each request asks for size items, 10 here.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Read from the intent extra in init and passed to getEarnLogs unchanged; it is null if the
     * extra is absent.
     */
    private String log_id;

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request, so the response handler sees the page that was asked
                // for. For example, after page 1 the next load-more requests page 2.
                page += 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, so the success handler replaces the list
                // instead of appending to it.
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setHasFixedSize(true);
        // Starts with no data; the inflated no-data view is set as the adapter's empty view.
        singleIncomeRecordAdapter = new SingleIncomeRecordAdapter(null);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_no_data, null);
        singleIncomeRecordAdapter.setEmptyView(view);
        rvList.setAdapter(singleIncomeRecordAdapter);
    }

    private void loadData() {
        // page and size are sent as strings, for example "2" and "10".
        mPresenter.getEarnLogs(log_id, page + "", size + "");
    }

    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            // The no-more-data state is cleared only after a refresh, so load-more works again on
            // the reloaded list.
            refreshLayout.resetNoMoreData();//重置状态重新进入没有更多数据
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void getEarnLogsSuccess(SingleEarnLogsBean bean) {
        hideLoadingDialog();
        resetRefresh();
        // Page 1 always replaces the list, even with an empty result. Later pages append, and an
        // empty later page marks the end so no further load-more is offered.
        if (page == 1) {
            singleIncomeRecordAdapter.setNewData(bean.getList());
        } else {
            //大于0说明有数据，没有数据修改状态为没有更多数据
            if (bean.getList().size() > 0) {
                singleIncomeRecordAdapter.addData(bean.getList());
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("营收记录", "", true);
        log_id = mActivity.getIntent().getStringExtra("log_id");
        //recycleView----->
        initRecycleView();

        //监听----->
        initListener();

        // The loading dialog covers only this first request; both getEarnLogsSuccess and
        // onErrorTip hide it.
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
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

    @Override
    public void onErrorTip(String msg, int code) {

    }
}
