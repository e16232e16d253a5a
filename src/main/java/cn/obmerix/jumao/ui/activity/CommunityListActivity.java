/*
 * Shows a paged list of communities with pull-to-refresh and load-more, and opens
 * CommunityDetailActivity for a tapped row. init sets up the list and the refresh listener, then
 * requests page 1 with size 10. getPlotListSuccess replaces the list for page 1 and appends later
 * pages, and onErrorTip takes back a failed load-more. The page field is shared by all these
 * paths, and loadData reads it for each request.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotListBean;
import cn.obmerix.jumao.mvp.contract.CommunityListActivityContract;
import cn.obmerix.jumao.mvp.model.CommunityListActivityModel;
import cn.obmerix.jumao.mvp.presenter.CommunityListActivityPresenter;
import cn.obmerix.jumao.ui.adapter.CommuntActivityAdapter;
import cn.obmerix.jumao.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * 小区列表
 */
public class CommunityListActivity extends BaseActivity<CommunityListActivityPresenter, CommunityListActivityModel>
    implements CommunityListActivityContract.View {
  @BindView(R.id.rv_list) RecyclerView rvList;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  private BaseActivity mActivity = null;
  /**
   * Next page to request: load-more raises it before sending, and refresh sets it back to 1.
   */
  private int page = 1;
  private int size = 10;
  private CommuntActivityAdapter communtActivityAdapter;

  private void initListener() {
    refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        page++;
        loadData();
      }

      @Override public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        loadData();
      }
    });
  }

  private void initRecycleView() {
    rvList.setLayoutManager(new LinearLayoutManager(mActivity));
    //设置固定大小
    rvList.setHasFixedSize(true);
    communtActivityAdapter = new CommuntActivityAdapter(null);
    //设置item监听
    communtActivityAdapter.setOnItemClickListener(new CommunityListItemClickListener(this));
    // The adapter shows this view while its data is empty.
    View view = LayoutInflater.from(mActivity).inflate(R.layout.view_no_data, null);
    communtActivityAdapter.setEmptyView(view);
    //加入适配器
    rvList.setAdapter(communtActivityAdapter);
  }

  private void loadData() {
    mPresenter.getPlotList(page + "", size + "");
  }

  /**
   * 重置刷新和加载状态
   */
  private void resetRefresh() {
    // Only a refresh clears the no-more-data mark, so load-more works again after a pull-down.
    if (refreshLayout.isRefreshing()) {
      refreshLayout.finishRefresh();
      refreshLayout.resetNoMoreData();
    }
    if (refreshLayout.isLoading()) {
      refreshLayout.finishLoadmore();
    }
  }

  @Override protected int getLayout() {
    return R.layout.activity_recyclerview;
  }

  @Override public void getPlotListSuccess(PlotListBean plotListBean) {
    hideLoadingDialog();
    resetRefresh();
    if (page == 1) {
      //刷新
      communtActivityAdapter.setNewData(plotListBean.getList());
    } else {
      // An empty later page ends paging: nothing is appended, and load-more stays off until the
      // next refresh.
      if (plotListBean.getList().size() > 0) {
        //加载
        communtActivityAdapter.addData(plotListBean.getList());
      } else {
        refreshLayout.finishLoadmoreWithNoMoreData();
      }
    }
  }

  @Override protected void init() {
    mActivity = this;
    initTitleBar("小区", "", true);
    initRecycleView();
    initListener();
    showLoadingDialog(false, true);
    loadData();
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override public void onErrorTip(String msg) {
    hideLoadingDialog();
    // A failed load-more gives its page back, so the next load-more asks for it again.
    if (refreshLayout.isLoading()) {
      page--;
    }
    // Must follow the isLoading check, since it ends the load-more state that the check reads.
    resetRefresh();
    ToastUtils.showToast(mActivity, msg);
  }

  @Override public void onErrorTip(String msg, int errorCode) {

  }

  //跳转到小区详情
  void openCommunityDetail(BaseQuickAdapter adapter, View view, int position) {

    // position indexes the adapter's current data. The name and id go to CommunityDetailActivity
    // as "title" and "plotId", the extras it reads in init.
    PlotListBean.ListBean bean = (PlotListBean.ListBean) adapter.getData().get(position);
    Intent intent = new Intent(mActivity, CommunityDetailActivity.class);
    intent.putExtra("title", bean.getName());
    intent.putExtra("plotId", String.valueOf(bean.getId()));
    startActivity(intent);
  }
}
