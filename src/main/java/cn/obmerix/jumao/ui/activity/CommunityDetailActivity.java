/*
 * Shows one residential community: a banner image, its name and address, and three tabs of
 * charging piles for it. The community id and title come from the launching intent, as
 * CommunityListActivity puts them. The tabs are built at once from that id, while the name,
 * address and image arrive later from the presenter through getPlotDetailSuccess. The loaded
 * detail is kept in a field so that a tap on the address can offer two map choices using its
 * coordinates. Banner autoplay follows onStart and onStop.
 */
package cn.obmerix.jumao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.PlotDetailBean;
import cn.obmerix.jumao.config.BannerImageLoader;
import cn.obmerix.jumao.dialog.ActionSheetDialog;
import cn.obmerix.jumao.mvp.contract.CommunityDetailActivityContract;
import cn.obmerix.jumao.mvp.model.CommunityDetailActivityModel;
import cn.obmerix.jumao.mvp.presenter.CommunityDetailActivityPresenter;
import cn.obmerix.jumao.ui.adapter.TabLayoutPagerAdapter;
import cn.obmerix.jumao.ui.fragment.HomeChildFragment.ChargingPileListFragment;
import cn.obmerix.jumao.utils.MapOperationUtils;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 小区详情
 */
public class CommunityDetailActivity extends BaseActivity<CommunityDetailActivityPresenter, CommunityDetailActivityModel> implements CommunityDetailActivityContract.View {

    @BindView(R.id.tv_plotName)
    TextView tvPlotName;
    @BindView(R.id.tv_plotAddress)
    TextView tvPlotAddress;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    private BaseActivity mActivity = null;
    private String title;
    private String plotId;
    private PlotDetailBean plotDetailBean;

    /**
     * Titles and fragments are matched by index, so both lists must stay in the same order. Each
     * fragment gets the community id and a status code, "2", "0" or "1", the same codes that
     * ChargingPileListActivity's menu gives to the same three texts.
     */
    private void initTabLayout() {

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("全部") ;
        titles.add("未购") ;
        titles.add("已购") ;
        fragments.add(ChargingPileListFragment.newInstance(plotId,"2")) ;
        fragments.add(ChargingPileListFragment.newInstance(plotId,"0")) ;
        fragments.add(ChargingPileListFragment.newInstance(plotId,"1")) ;
        TabLayoutPagerAdapter adapter = new TabLayoutPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }


    private void loadData() {
        // The answer arrives in getPlotDetailSuccess, or in onErrorTip on failure.
        mPresenter.getPlotDetail(plotId);
    }


    /**
     * Fills the header from the loaded detail; getPlotDetailSuccess calls it only with a non-null
     * bean.
     */
    private void showPlotInfo(PlotDetailBean plotDetailBean) {
        //显示Banner
        initBanner(plotDetailBean);
        //小区名称
        tvPlotName.setText(plotDetailBean.getName());
        //小区地址
        tvPlotAddress.setText(plotDetailBean.getAddress());

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_communt_detail;
    }

    @Override
    public void getPlotDetailSuccess(PlotDetailBean plotDetailBean) {
        hideLoadingDialog();
        // A null result only closes the dialog. The header stays empty, and the address tap does
        // nothing because plotDetailBean stays null.
        if (plotDetailBean != null) {
            this.plotDetailBean = plotDetailBean;
            showPlotInfo(plotDetailBean);
        }
    }

    @Override
    protected void init() {
        mActivity = this;
        // Both extras are read before initTabLayout, which passes plotId to every tab.
        title = mActivity.getIntent().getStringExtra("title");
        plotId = mActivity.getIntent().getStringExtra("plotId");
        initTitleBar(title, "", true);
        initTabLayout();
        showLoadingDialog(false, true);
        loadData();
    }


    /**
     * Holds at most one image, the detail's image_url; when that is empty the banner is never
     * given images or started.
     */
    public void initBanner(PlotDetailBean plotDetailBean) {
        List<String> images = new ArrayList<>();
        if (!VerifyUtils.isEmpty(plotDetailBean.getImage_url())) {
            images.add(plotDetailBean.getImage_url());
        }
        if (images.size() > 0) {
            banner.setImages(images)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .start();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onErrorTip(String msg) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, msg);
    }

    @Override
    public void onErrorTip(String msg, int errorCode) {

    }

    /**
     * Autoplay runs only while the activity is started, and it is switched on here even before the
     * banner has images.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * Does nothing until the detail has loaded with both jin_du and wei_du set. The check only
     * rules out empty strings; both values are parsed to doubles when a map item is tapped.
     */
    @OnClick({R.id.tv_plotAddress})
    public void onViewClicked() {
        //坐标
        if (plotDetailBean != null && !VerifyUtils.isEmpty(plotDetailBean.getJin_du()) && !VerifyUtils.isEmpty(plotDetailBean.getWei_du())) {
            //导航
            new ActionSheetDialog(mActivity).builder()
                    .setTitle("请选择地图")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // openBaiduMap takes wei_du, then jin_du, then the name and
                                    // the address.
                                    MapOperationUtils.openBaiduMap(mActivity
                                            , Double.parseDouble(plotDetailBean.getWei_du())
                                            , Double.parseDouble(plotDetailBean.getJin_du())
                                            , plotDetailBean.getName()
                                            , plotDetailBean.getAddress());
                                }
                            })
                    .addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // openGaoDeMap takes the name first, then wei_du and jin_du,
                                    // so its argument order differs from openBaiduMap's.
                                    MapOperationUtils.openGaoDeMap(mActivity,
                                            plotDetailBean.getName(),
                                            Double.parseDouble(plotDetailBean.getWei_du()),
                                            Double.parseDouble(plotDetailBean.getJin_du()));
                                }
                            }).show();
        }
    }
}
