/*
 * Builds the home screen: a top banner, a promotions banner, a three-column grid of plots and a
 * paged list of charging piles, all under one SmartRefreshLayout. Every loadData sends two
 * requests, the index data for the banners and plot grid and one page of piles, and each has its
 * own success callback. The shared page field decides whether a pile reply replaces or extends the
 * list. Banner clicks open a pile detail screen when the link carries a pile_detail_id and a web
 * view of the link otherwise; grid and list taps open the matching detail activity.
 */
package cn.obmerix.jumao.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzListBean;
import cn.obmerix.jumao.bean.HomeDataBean;
import cn.obmerix.jumao.config.BannerImageLoader;
import cn.obmerix.jumao.mvp.contract.HomeFragmentContract;
import cn.obmerix.jumao.mvp.model.HomeFragmentModel;
import cn.obmerix.jumao.mvp.presenter.HomeFragmentPresenter;
import cn.obmerix.jumao.ui.activity.ChargingPileDetailActivity;
import cn.obmerix.jumao.ui.activity.ChargingPileListActivity;
import cn.obmerix.jumao.ui.activity.CommunityDetailActivity;
import cn.obmerix.jumao.ui.activity.CommunityListActivity;
import cn.obmerix.jumao.ui.activity.IntroductionActivity;
import cn.obmerix.jumao.ui.activity.MainActivity;
import cn.obmerix.jumao.ui.activity.WebViewActivity;
import cn.obmerix.jumao.ui.adapter.ChargingPileAdapter;
import cn.obmerix.jumao.ui.adapter.HomeCommuntAdapter;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description：首页
 */
public class HomeFragment extends BaseFragment<HomeFragmentPresenter, HomeFragmentModel>
        implements HomeFragmentContract.View, OnBannerListener {

    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    @BindView(R.id.rv_chargingPile)
    RecyclerView rvChargingPile;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * getInstance returns this one shared fragment until it is destroyed, so page and adapter
     * state persist across uses.
     */
    private static HomeFragment homeFragment = null;

    /**
     * Lazily makes the shared instance; the second check inside the lock keeps two racing callers
     * from each creating one.
     */
    public static HomeFragment getInstance() {
        if (homeFragment == null) {
            synchronized (HomeFragment.class) {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
            }
        }
        return homeFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed with its host: the next getInstance makes a new one, so this one's views
        // and activity are neither kept nor added to a new host.
        homeFragment = null;
    }

    private HomeCommuntAdapter homeCommuntAdapter;
    private ChargingPileAdapter chargingPileAdapter;
    /**
     * Set in initView from getActivity; used as context for the layout managers and toasts.
     */
    private MainActivity mMainActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // The host must be MainActivity, or this cast throws ClassCastException; the list setup
        // below uses it as context.
        mMainActivity = (MainActivity) getActivity();
        initCommunityRv();
        initChargingPileRv();
        // A new view starts a new, empty pile list at page 1.
        page = 1;
        initListener();
        showLoadingDialog(false,true);
        // The dialog is hidden by the first callback to answer, so it can close while the other
        // request is still out.
        loadData();
    }

    private int page = 1, size = 10;
    private void initListener() {
        // Both pull-down and pull-up call loadData, so the banners and plot grid are fetched again
        // along with each pile page.
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {// 上拉加载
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

    private void initChargingPileRv() {
        rvChargingPile.setLayoutManager(new LinearLayoutManager(mMainActivity));
        rvChargingPile.setNestedScrollingEnabled(false);
        chargingPileAdapter = new ChargingPileAdapter(null);
        chargingPileAdapter.setOnItemClickListener(new HomeChargingPileItemClickListener(this));
        rvChargingPile.setAdapter(chargingPileAdapter);
    }

    /**
     * Reached from HomeChargingPileItemClickListener; position indexes the adapter's data and the
     * pile id goes out as a string under product_id.
     */
    void openChargingPileDetail(BaseQuickAdapter adapter, View view, int position) {
        CdzListBean.ListBean bean=(CdzListBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(getActivity(), ChargingPileDetailActivity.class);
        intent.putExtra("cdzName", bean.getName());
        intent.putExtra("product_id", String.valueOf(bean.getId()));
        startActivity(intent);
    }

    private void initCommunityRv() {
        // Plot items from the index reply fill rows of three.
        rvCommunity.setLayoutManager(new GridLayoutManager(mMainActivity, 3));
        rvCommunity.setHasFixedSize(true);
        rvCommunity.setNestedScrollingEnabled(false);
        homeCommuntAdapter = new HomeCommuntAdapter(null);
        homeCommuntAdapter.setOnItemClickListener(new HomeCommunityItemClickListener(this));
        rvCommunity.setAdapter(homeCommuntAdapter);
    }

    /**
     * Reached from HomeCommunityItemClickListener; the item is a HomeDataBean plot, opened with
     * the same extras CommunityFragment sends.
     */
    void openCommunityDetail(BaseQuickAdapter adapter, View view, int position) {
        HomeDataBean.PlotListBean bean=(HomeDataBean.PlotListBean) adapter.getData().get(position);

        Intent intent = new Intent(getActivity(), CommunityDetailActivity.class);
        intent.putExtra("title", bean.getName());
        intent.putExtra("plotId", String.valueOf(bean.getId()));
        startActivity(intent);
    }

    private void loadData() {
        mPresenter.getIndexList();
        // The trailing "0" is passed unchanged on every call; page and size go as strings, e.g.
        // "2" and "10".
        mPresenter.getCdzList(page + "", size + "", "0");
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        // Ends the spinner. The page stays: both requests report here, and a pile page that
        // still arrives reads it.
        resetRefresh();
        ToastUtils.showToast(mMainActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    @OnClick({R.id.btn_communityMore, R.id.btn_chargingPileMore, R.id.ll_xiaoqu
            , R.id.ll_cdz, R.id.ll_jianjie})
    public void onViewClicked(View view) {
        // The two More buttons open the same list screens as the plot and station tiles.
        switch (view.getId()) {
            case R.id.ll_xiaoqu://小区
                ActivityUtils.startActivity(CommunityListActivity.class);
                break;
            case R.id.ll_cdz://充电站
                ActivityUtils.startActivity(ChargingPileListActivity.class);
                break;
            case R.id.ll_jianjie://简介
                ActivityUtils.startActivity(IntroductionActivity.class);
                break;

            case R.id.btn_communityMore://社区列表
                ActivityUtils.startActivity(CommunityListActivity.class);
                break;
            case R.id.btn_chargingPileMore://充电桩列表
                ActivityUtils.startActivity(ChargingPileListActivity.class);
                break;
        }
    }


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_promotions)
    Banner bannerPromotions;

    /**
     * Holds the index reply behind the top banner; OnBannerClick reads its banner_list.
     */
    private HomeDataBean homeDataBean;

    @Override
    public void getIndexListSuccess(HomeDataBean bean) {
        hideLoadingDialog();
        // A null reply leaves both banners and the grid as they were. This callback does not end
        // the refresh spinner; getCdzListSuccess or onErrorTip does.
        if (bean != null) {
            initBanner(bean);

            // The grid shows plot_list in full, replacing earlier entries.
            homeCommuntAdapter.setNewData(bean.getPlot_list());
        }

    }

    @Override
    public void getCdzListSuccess(CdzListBean bean) {
        hideLoadingDialog();
        resetRefresh();
        // Page 1 replaces the pile list; a later page appends, and an empty later page, e.g. page
        // 3 with 0 items, marks no more data.
        if (page == 1) {
            chargingPileAdapter.setNewData(bean.getList());
        } else {
            if (bean.getList().size() > 0) {
                chargingPileAdapter.addData(bean.getList());
            } else {
                refreshLayout.finishLoadmoreWithNoMoreData();
            }
        }
    }

    private void resetRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
            // Lets load-more resume after a refresh when an earlier empty page had stopped it.
            refreshLayout.resetNoMoreData();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void OnBannerClick(int i) {
        // homeDataBean is set only when initBanner builds the top banner. Index i is a position in
        // banner_list, the same order initBanner used to build the images.
        if (homeDataBean.getBanner_list().size() > 0) {
            HomeDataBean.BannerListBean bean = homeDataBean.getBanner_list().get(i);
            if (!VerifyUtils.isEmpty(bean.getUrl())) {

                // The id is everything after the first pile_detail_id=, e.g.
                // "detail?pile_detail_id=42" gives "42", and "detail?pile_detail_id=42&a=1" gives
                // "42&a=1".
                if (bean.getUrl().contains("pile_detail_id=")) {//包含充电桩
                    String itemId = bean.getUrl().substring(bean.getUrl().indexOf("pile_detail_id=") +
                            "pile_detail_id=".length());
                    Intent intent = new Intent(getActivity(), ChargingPileDetailActivity.class);
                    intent.putExtra("cdzName", "充电桩");
                    intent.putExtra("product_id", itemId);
                    startActivity(intent);
                } else {
                    // Any other non-empty link opens in the web view with the banner's title.
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra("pathUrl", bean.getUrl());
                    startActivity(intent);
                }
            }
        }
    }

    public void initBanner(HomeDataBean bean) {
        List<String> images = new ArrayList<>();
        List<String> imagesPromotions = new ArrayList<>();
        // The top banner is set up, and homeDataBean assigned, only when banner_list has entries;
        // otherwise both stay as before.
        if (bean.getBanner_list() != null && bean.getBanner_list().size() > 0) {
            for (int i = 0; i < bean.getBanner_list().size(); i++) {
                images.add(bean.getBanner_list().get(i).getImage_url());
            }
            // Clicks read the list that the banner shows.
            homeDataBean = bean;
            //轮播图
            banner.setImages(images)
                    .setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }

        // The cast needs the promotions banner to sit in a LinearLayout; its height is set to a
        // fifth of the screen width, e.g. 1080 px wide gives 216 px.
        LinearLayout.LayoutParams promotionsParams = (LinearLayout.LayoutParams) bannerPromotions.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth();
        promotionsParams.height = screenWidth / 5;

        // With no bottom entries the promotions banner is hidden; otherwise it is shown without an
        // indicator.
        if (bean.getBaner_list_bottom() != null && bean.getBaner_list_bottom().size() > 0) {
            bannerPromotions.setVisibility(View.VISIBLE);
            // The click listener receives this bean, so promotion clicks index its
            // baner_list_bottom rather than homeDataBean.
            for (int i = 0; i < bean.getBaner_list_bottom().size(); i++) {
                imagesPromotions.add(bean.getBaner_list_bottom().get(i).getImage_url());
            }
            //下方优惠
            bannerPromotions.setImages(imagesPromotions)
                    .setImageLoader(new BannerImageLoader())
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setOnBannerListener(new HomeBannerClickListener(this, bean))
                    .start();
        } else {
            bannerPromotions.setVisibility(View.GONE);
        }
    }

    /**
     * Called with the bean captured when the promotions banner was built; the link rules match
     * OnBannerClick: a pile_detail_id link opens the pile detail with the text after it, and any
     * other non-empty link opens the web view.
     */
    void handlePromotionBannerClick(HomeDataBean bean, int index) {
        if (bean.getBaner_list_bottom().size() > 0) {
            HomeDataBean.BannerListBean data = bean.getBaner_list_bottom().get(index);
            if (!VerifyUtils.isEmpty(data.getUrl())) {

                if (data.getUrl().contains("pile_detail_id=")) {//包含充电桩
                    String itemId = data.getUrl().substring(data.getUrl().indexOf("pile_detail_id=") +
                            "pile_detail_id=".length());
                    Intent intent = new Intent(getActivity(), ChargingPileDetailActivity.class);
                    intent.putExtra("cdzName", "充电桩");
                    intent.putExtra("product_id", itemId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("title", data.getTitle());
                    intent.putExtra("pathUrl", data.getUrl());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the top banner's autoplay follows onStart and onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
}
