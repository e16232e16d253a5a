/*
 * Shows a paged list of charging piles that can be filtered by a status code, and opens a detail
 * screen for a tapped row. init builds the title bar, the filter icon, the list and the refresh
 * listener, then asks the presenter for page 1 with status "2". The presenter answers through
 * getCdzListSuccess or onErrorTip. Both close the loading dialog and the refresh animations, then
 * either replace, append or stop the list. The fields page and status are shared by
 * pull-to-refresh, load-more and the filter menu, and loadData builds every request from them.
 */
package cn.obmerix.jumao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.mvp.contract.ChargingPileListActivityContract;
import cn.obmerix.jumao.mvp.model.ChargingPileListActivityModel;
import cn.obmerix.jumao.mvp.presenter.ChargingPileListActivityPresenter;
import cn.obmerix.jumao.ui.adapter.ChargingPileAdapter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.widget.TopRightmenu.TopRightMenu;
import cn.obmerix.jumao.widget.TopRightmenu.TopRightMenuItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 桩列表
 */
public class ChargingPileListActivity extends BaseActivity<ChargingPileListActivityPresenter, ChargingPileListActivityModel> implements ChargingPileListActivityContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private BaseActivity mActivity = null;
    /**
     * Page number of the next request. It starts at 1 and is raised before a load-more is sent, so
     * a success for page 1 replaces the list and any other page appends to it.
     */
    private int page = 1;
    private int size = 10;
    private ChargingPileAdapter chargingPileAdapter;
    /**
     * Status code sent with every request; the third filter menu entry sets it back to this same
     * "2".
     */
    private String status = "2";


    private void initListener() {
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request so loadData asks for the next page; onErrorTip lowers
                // it again if that request fails, e.g. a failed page 3 returns page to 2.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to the first page so getCdzListSuccess replaces the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });
    }


    private void initRecycleView() {
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        //设置固定大小
        rvList.setHasFixedSize(true);
        // Starts with no data; rows arrive later through setNewData or addData.
        chargingPileAdapter = new ChargingPileAdapter(null);
        //设置item监听
        chargingPileAdapter.setOnItemClickListener(new ChargingPileListItemClickListener(this));
        // The adapter shows this view whenever its data is empty, such as a first page with no
        // rows.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_no_data, null);
        chargingPileAdapter.setEmptyView(view);
        //加入适配器
        rvList.setAdapter(chargingPileAdapter);
    }


    private void initTitleRightView() {

        View view = LayoutInflater.from(mActivity).inflate(R.layout.title_rightview_icon, null);
        addRightView(view);
        LinearLayout ll_rightView = view.findViewById(R.id.ll_rightView);
        ImageView iv_rightView = view.findViewById(R.id.iv_rightView);
        iv_rightView.setImageResource(R.drawable.ic_shaixuan);
        // The listener is given this activity and the icon; showStatusMenu takes such an icon as
        // the anchor of its drop-down.
        ll_rightView.setOnClickListener(new ChargingPileListClickListener(this, iv_rightView));
    }


    private void loadData() {
        // Page and size are sent as strings, e.g. page 2 and size 10 become "2" and "10", together
        // with the current status filter.
        mPresenter.getCdzList(page + "", size + "", status);
    }


    /**
     * 重置刷新和加载状态
     */
    private void resetRefresh() {
        // Only a refresh clears the no-more-data mark, so load-more works again after a
        // pull-to-refresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void getCdzListSuccess(CdzListBean cdzListBean) {
        hideLoadingDialog();
        resetRefresh();
        // Page 1 comes from init, a pull-to-refresh or a filter change, and all three replace the
        // whole list.
        if (page == 1) {
            //刷新
            chargingPileAdapter.setNewData(cdzListBean.getList());
        } else {
            // An empty later page ends paging: nothing is appended and the layout stops offering
            // load-more. page keeps that empty page's number until a refresh or a filter change
            // sets it back to 1.
            if (cdzListBean.getList().size() > 0) {
                //加载
                chargingPileAdapter.addData(cdzListBean.getList());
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
        initTitleBar("全部", "", true);
        initTitleRightView();
        initRecycleView();
        initListener();
        // getCdzListSuccess or onErrorTip closes this dialog again.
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
        // Runs after the isLoading check, because it ends the load-more state that the check
        // reads.
        resetRefresh();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }


    //弹出筛选菜单
    void showStatusMenu(ImageView imageView, View v) {
        // Menu positions map to status codes in order: 0 to "0", 1 to "1", 2 to "2". Each choice
        // also puts the item's text in the title, resets page to 1 and reloads.
        TopRightMenu mTopRightMenu = new TopRightMenu(mActivity);
        List<TopRightMenuItem> trMenuItems = new ArrayList<>();
        trMenuItems.add(new TopRightMenuItem("未购"));
        trMenuItems.add(new TopRightMenuItem("已购"));
        trMenuItems.add(new TopRightMenuItem("全部"));
        mTopRightMenu
                .setWidth(320)
                .showIcon(false)//不显示菜单图标
                .dimBackground(true)//背景变暗
                .needAnimationStyle(true)//显示动画
                .setAnimationStyle(R.style.TRMENU_ANIM_STYLE)
                .addMenuList(trMenuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        // A new filter starts a new list, which may load more again.
                        refreshLayout.resetNoMoreData();
                        switch (position) {
                            case 0:
                                initTitleBar(trMenuItems.get(position).getText(), "", true);
                                status = "0";
                                page = 1;
                                loadData();
                                break;
                            case 1:
                                initTitleBar(trMenuItems.get(position).getText(), "", true);
                                status = "1";
                                page = 1;
                                loadData();
                                break;
                            case 2:
                                initTitleBar(trMenuItems.get(position).getText(), "", true);
                                status = "2";
                                page = 1;
                                loadData();
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(imageView, 50, 30);
    }


    //跳转到桩详情
    void openChargingPileDetail(BaseQuickAdapter adapter, View view, int position) {

        // position indexes the adapter's current data. The row's id is sent as a string under
        // "product_id" and its name under "cdzName".
        CdzListBean.ListBean bean = (CdzListBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(mActivity, ChargingPileDetailActivity.class);
        intent.putExtra("cdzName", bean.getName());
        intent.putExtra("product_id", String.valueOf(bean.getId()));
        startActivity(intent);
    }

}
