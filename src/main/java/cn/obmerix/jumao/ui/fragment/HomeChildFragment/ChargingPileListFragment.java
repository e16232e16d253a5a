package cn.obmerix.jumao.ui.fragment.HomeChildFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.contract.ChargingPileListFragmentContract;
import cn.obmerix.jumao.mvp.model.ChargingPileListFragmentModel;
import cn.obmerix.jumao.mvp.presenter.ChargingPileListFragmentPresenter;
import cn.obmerix.jumao.ui.activity.ChargingPileDetailActivity;
import cn.obmerix.jumao.ui.adapter.ChargingPileAdapter;
import cn.obmerix.jumao.ui.fragment.BaseFragment;
import cn.obmerix.jumao.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Shows one plot's charge piles, filtered by status, ten per page. Pull-to-refresh restarts at
 * page 1 and load-more fetches the next page.
 */
public class ChargingPileListFragment extends BaseFragment<ChargingPileListFragmentPresenter, ChargingPileListFragmentModel> implements ChargingPileListFragmentContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pages are 1-based. The success callback replaces the list on page 1 and appends on any later
     * page.
     */
    private int page = 1;
    private int size = 10;
    private ChargingPileAdapter chargingPileAdapter;
    private String plotId;
    private String status;

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request because getPlotCdzListSuccess reads it
                // to choose between appending and replacing.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so the response replaces the adapter data instead of appending
                // to it.
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        // The adapter starts with no data, so the empty view stays visible until the first
        // response arrives.
        chargingPileAdapter = new ChargingPileAdapter(null);
        chargingPileAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The cast holds because the adapter is only fed CdzListBean lists in
            // getPlotCdzListSuccess.
            CdzListBean.ListBean listBean = (CdzListBean.ListBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ChargingPileDetailActivity.class);
            intent.putExtra("cdzName", listBean.getName());
            // The id travels as a String under "product_id". The detail screen must read the same
            // keys.
            intent.putExtra("product_id", String.valueOf(listBean.getId()));
            startActivity(intent);
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, null);
        chargingPileAdapter.setEmptyView(view);
        recycleView.setAdapter(chargingPileAdapter);
    }

    private void loadData() {
        // Page and size go out as strings. plotId and status are null if no arguments were set.
        mPresenter.getPlotCdzList(plotId, page + "", size + "",status);
    }

    /**
     * The values are stored in the arguments Bundle so they survive when the system re-creates the
     * fragment.
     */
    public static ChargingPileListFragment newInstance(String plotId,String status) {
        Bundle bundle = new Bundle();
        ChargingPileListFragment fragment = new ChargingPileListFragment();
        bundle.putString("plotId", plotId);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getPlotCdzListSuccess(CdzListBean cdzListBean) {
        // The refresh or load indicator is stopped first, whichever branch follows.
        resetRefresh();
        if (page == 1) {
            chargingPileAdapter.setNewData(cdzListBean.getList());
        } else {
            // An empty page after the first marks the end of the list. Load-more stays off until a
            // refresh clears it.
            if (cdzListBean.getList().size() > 0) {
                chargingPileAdapter.addData(cdzListBean.getList());
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chargind_pile;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            plotId = getArguments().getString("plotId");
            status = getArguments().getString("status");
        }
        // The adapter must exist before the listener and the first loadData, because every
        // response writes into it.
        initRecycleView();
        initListener();
        loadData();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onErrorTip(String msg) {
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (refreshLayout.isLoading()) {
            page--;
        }
        resetRefresh();
        ToastUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }
    /**
     * The no-more-data flag is cleared only on refresh, so a list that was exhausted can load more
     * again after a pull.
     */
    private void resetRefresh(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }
}
