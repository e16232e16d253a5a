package cn.obmerix.jumao.ui.fragment.MineChildFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.EarnListBean;
import cn.obmerix.jumao.mvp.contract.MyUsufructFragmentContract;
import cn.obmerix.jumao.mvp.model.MyUsufructFragmentModel;
import cn.obmerix.jumao.mvp.presenter.MyUsufructFragmentPresenter;
import cn.obmerix.jumao.ui.activity.MyUsufructDetailActivity;
import cn.obmerix.jumao.ui.adapter.MyUsufructFragmentAdapter;
import cn.obmerix.jumao.ui.fragment.BaseFragment;
import cn.obmerix.jumao.utils.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Lists earnings of one type, ten per page, with pull-to-refresh and load-more driven by the
 * shared page counter.
 */
public class MyUsufructFragment extends BaseFragment<MyUsufructFragmentPresenter, MyUsufructFragmentModel> implements MyUsufructFragmentContract.View {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Pages are 1-based. Page 1 replaces the list and any later page appends to it.
     */
    private int page = 1;
    private int size = 10;
    private MyUsufructFragmentAdapter myUsufructFragmentAdapter;
    private String type;

    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request because getEarnListSuccess checks it to decide
                // between addData and setNewData.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the next success replace the whole list.
                page = 1;
                loadData();
            }
        });
    }

    private void initRecycleView() {
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setHasFixedSize(true);
        // Starts empty, so the no-data view shows until the first page arrives.
        myUsufructFragmentAdapter = new MyUsufructFragmentAdapter(null);
        myUsufructFragmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast holds because only EarnListBean lists are ever given to this adapter.
                EarnListBean.ListBean listBean = (EarnListBean.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), MyUsufructDetailActivity.class);
                // The id is sent as a String under the key "id".
                intent.putExtra("id", String.valueOf(listBean.getId()));
                startActivity(intent);
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_no_data, null);
        myUsufructFragmentAdapter.setEmptyView(view);
        recycleView.setAdapter(myUsufructFragmentAdapter);
    }

    private void loadData() {
        // type is null when the fragment was built without arguments.
        mPresenter.getEarnList(page + "", size + "", type);
    }

    /**
     * The type is kept in the arguments Bundle so it survives fragment re-creation.
     */
    public static MyUsufructFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        MyUsufructFragment fragment = new MyUsufructFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getEarnListSuccess(EarnListBean earnListBean) {
        // Closes the dialog opened in initView. Later refreshes show only the layout's own
        // indicator.
        hideLoadingDialog();
        resetRefresh();
        if (page == 1) {
            myUsufructFragmentAdapter.setNewData(earnListBean.getList());
        } else {
            // An empty later page ends the list and disables load-more until a refresh resets it.
            if (earnListBean.getList().size() > 0) {
                myUsufructFragmentAdapter.addData(earnListBean.getList());
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // Reuses the charge-pile layout, which supplies the recycleView and refreshLayout ids
        // bound above.
        return R.layout.fragment_chargind_pile;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        // The adapter and listener are set up before the first request, whose response fills the
        // adapter.
        initRecycleView();
        initListener();
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    protected void initData() {

    }


    @Override
    public void onErrorTip(String msg) {
        // Also closed on error, so a failed first load does not leave the dialog on screen.
        hideLoadingDialog();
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
     * The no-more-data flag is reset only when a refresh finishes, not after load-more.
     */
    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
