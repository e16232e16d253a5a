/*
 * Shows a paged list of plots in a RecyclerView under a SmartRefreshLayout. initView sets up the
 * list and the refresh listener, then asks the presenter for page 1; pull-down resets page to 1
 * and pull-up advances it. getPlotListSuccess replaces the list on page 1 and appends otherwise,
 * while onErrorTip rolls back a failed load-more. The shared page field ties the request sent to
 * how its reply is applied. Taps open CommunityDetailActivity with the plot's name and id.
 */
package cn.obmerix.jumao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.contract.CommunityFragmentContract;
import cn.obmerix.jumao.mvp.model.CommunityFragmentModel;
import cn.obmerix.jumao.mvp.presenter.CommunityFragmentPresenter;
import cn.obmerix.jumao.ui.activity.CommunityDetailActivity;
import cn.obmerix.jumao.ui.adapter.CommuntActivityAdapter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * @Description：社区首页
 */
public class CommunityFragment extends BaseFragment<CommunityFragmentPresenter, CommunityFragmentModel>
        implements CommunityFragmentContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CommuntActivityAdapter communtActivityAdapter;

    /**
     * getInstance returns this one shared fragment until it is destroyed. Its page number and
     * adapter contents last as long as that instance.
     */
    private static CommunityFragment communityFragment = null;

    /**
     * Lazily makes the shared instance; the second check inside the lock keeps two racing callers
     * from each creating one.
     */
    public static CommunityFragment getInstance() {
        if (communityFragment == null) {
            synchronized (CommunityFragment.class) {
                if (communityFragment == null) {
                    communityFragment = new CommunityFragment();
                }
            }
        }
        return communityFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed with its host: the next getInstance makes a new one, so this one's views
        // and activity are neither kept nor added to a new host.
        communityFragment = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {
        // A new view starts a new, empty list at page 1.
        page = 1;
        initRecycleView();
        initListener();
        // The dialog is hidden by whichever callback answers loadData, success or error.
        showLoadingDialog(false,true);
        loadData();
    }

    /**
     * page is 1-based; size stays 10 for every request.
     */
    private int page = 1, size = 10;
    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {// 上拉加载
                // Advanced before the request so getPlotListSuccess sees a page above 1 and
                // appends.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 下拉刷新
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setHasFixedSize(true);
        // Starts with no data, so the empty view set below shows until the first page arrives.
        communtActivityAdapter = new CommuntActivityAdapter(null);
        communtActivityAdapter.setOnItemClickListener(new CommunityItemClickListener(this));

        View view= LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data,null);
        communtActivityAdapter.setEmptyView(view);

        rvList.setAdapter(communtActivityAdapter);
    }

    /**
     * Reached from CommunityItemClickListener; position indexes the adapter's data, and the plot
     * id is passed on as a string.
     */
    void handleCommunityItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlotListBean.ListBean bean=(PlotListBean.ListBean) adapter.getData().get(position);

        Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
        intent.putExtra("title", bean.getName());
        intent.putExtra("plotId", String.valueOf(bean.getId()));
        startActivity(intent);
    }

    private void loadData() {
        // Page and size travel as strings, e.g. page 2 becomes "2" and size "10".
        mPresenter.getPlotList(page + "", size + "");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshLayout.isLoading()) {
            page--;
        }
        // Finishing comes after the page check above, which reads the load-more state this call
        // ends.
        resetRefresh();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @Override
    public void getPlotListSuccess(PlotListBean bean) {
        hideLoadingDialog();
        resetRefresh();
        // On page 1 the reply replaces the list; later pages append, and an empty later page, e.g.
        // page 4 with 0 items, marks the footer as having no more data.
        if (page == 1) {
            communtActivityAdapter.setNewData(bean.getList());
        } else {
            if (bean.getList().size() > 0) {
                communtActivityAdapter.addData(bean.getList());
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            // After a refresh, resetNoMoreData lets load-more work again once an earlier empty
            // page had stopped it.
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void initPresenter() {
        // Runs in onCreateView before initView, so loadData finds the presenter already holding
        // this view and the model.
        mPresenter.setVM(this, mModel);
    }
}
