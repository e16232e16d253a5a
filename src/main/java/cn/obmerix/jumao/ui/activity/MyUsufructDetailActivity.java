/*
 * Shows the details of a single purchase, given by the "id" intent extra. init shows a loading
 * dialog and asks the presenter for the detail. getCdzSaleDetailSuccess or onErrorTip then hides
 * the dialog, and a non-null result is stored and drawn into the banner and text views. The stored
 * bean gates the two actions on this screen: opening the income records and the map chooser both
 * do nothing until a detail has loaded. The banner's auto-play follows onStart and onStop.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzSaleDetailBean;
import cn.obmerix.jumao.config.BannerImageLoader;
import cn.obmerix.jumao.dialog.ActionSheetDialog;
import cn.obmerix.jumao.mvp.contract.MyUsufructDetailActivityContract;
import cn.obmerix.jumao.mvp.model.MyUsufructDetailActivityModel;
import cn.obmerix.jumao.mvp.presenter.MyUsufructDetailActivityPresenter;
import cn.obmerix.jumao.utils.MapOperationUtils;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

public class MyUsufructDetailActivity extends BaseActivity<MyUsufructDetailActivityPresenter, MyUsufructDetailActivityModel> implements MyUsufructDetailActivityContract.View {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_cdzPlotName)
    TextView tvCdzPlotName;
    @BindView(R.id.tv_cdzPlotAddress)
    TextView tvCdzPlotAddress;
    @BindView(R.id.tv_cdzPayPrice)
    TextView tvCdzPayPrice;
    @BindView(R.id.tv_cdzTotalCapital)
    TextView tvCdzTotalCapital;
    @BindView(R.id.tv_cdzTodayCapital)
    TextView tvCdzTodayCapital;
    @BindView(R.id.tv_cdzBuyTime)
    TextView tvCdzBuyTime;
    @BindView(R.id.tv_cdzEndTime)
    TextView tvCdzEndTime;
    @BindView(R.id.tv_cdzRemarkBuy)
    TextView tvCdzRemarkBuy;
    @BindView(R.id.tv_cdzRemarkEarn)
    TextView tvCdzRemarkEarn;
    @BindView(R.id.tv_cdzCutoffTime)
    TextView tvCdzCutoffTime;

    /**
     * This activity, used as the context for inflating views, starting activities, dialogs and
     * toasts.
     */
    private BaseActivity mActivity = null;
    /**
     * Purchase id read from the "id" extra in init and sent to the presenter by loadData.
     */
    private String id;
    /**
     * Stays null until a non-null detail arrives; the records and map actions check it before they
     * read from it.
     */
    private CdzSaleDetailBean cdzSaleDetailBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_usufruct_detail;
    }

    @Override
    protected void init() {
        mActivity = this;
        initTitleBar("详情", "", true);
        initTitleRightView();
        // The extra is read as a string, so a caller must put it with putExtra("id", String).
        id = mActivity.getIntent().getStringExtra("id");
        showLoadingDialog(false, true);
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the activity is visible and is stopped again in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    private void initTitleRightView() {
        // The view is inflated without a parent and then handed to addRightView, which places it
        // in the title bar.
        View mTopRightView = LayoutInflater.from(mActivity).inflate(R.layout.title_rightview_text, null);
        addRightView(mTopRightView);
        LinearLayout ll_rightView = mTopRightView.findViewById(R.id.ll_rightView);
        TextView tv_rightview = mTopRightView.findViewById(R.id.tv_rightView);
        tv_rightview.setText("营收记录");
        // The listener is given this activity.
        ll_rightView.setOnClickListener(new MyUsufructDetailClickListener(this));
    }

    /**
     * Package-visible, so other classes in this package can call it. It sends the loaded bean's
     * id, converted to a string, under the "log_id" key.
     */
    void openIncomeRecords(View v) {
        // detail not loaded yet
        if (cdzSaleDetailBean == null)
            return;
        Intent intent = new Intent(mActivity, SingleIncomeRecordActivity.class);
        intent.putExtra("log_id",String.valueOf(cdzSaleDetailBean.getId()));
        startActivity(intent);
    }


    private void loadData() {
        mPresenter.getCdzSaleDetail(id);
    }

    @SuppressLint("SetTextI18n")
    private void showCdzSaleDetail(CdzSaleDetailBean cdzSaleDetailBean) {
        initBanner(cdzSaleDetailBean);
        tvCdzPlotName.setText(cdzSaleDetailBean.getPlot_name());
        tvCdzPlotAddress.setText(cdzSaleDetailBean.getAddress());
        // Each amount is the getter's value with "¥" in front, with no formatting of its own.
        tvCdzPayPrice.setText("¥"+cdzSaleDetailBean.getPay_price());
        tvCdzTotalCapital.setText("¥"+cdzSaleDetailBean.getTotal_capital());
        tvCdzTodayCapital.setText("¥"+cdzSaleDetailBean.getToday_capital());
        tvCdzBuyTime.setText("购买时间："+cdzSaleDetailBean.getCtime_date());
        tvCdzEndTime.setText("到期时间："+cdzSaleDetailBean.getEtime_date());
        // An empty remark is replaced by the placeholder "无", so the line is never blank.
        tvCdzRemarkBuy.setText(VerifyUtils.isEmpty(cdzSaleDetailBean.getRemark_buy())?"无":cdzSaleDetailBean.getRemark_buy());
        tvCdzRemarkEarn.setText(VerifyUtils.isEmpty(cdzSaleDetailBean.getRemark_earn())?"无":cdzSaleDetailBean.getRemark_earn());
        // Uses the same etime_date value as the end-time line, with a different label.
        tvCdzCutoffTime.setText("截止日期："+cdzSaleDetailBean.getEtime_date());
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
    public void onErrorTip(String msg, int code) {

    }


    @Override
    public void getCdzSaleDetailSuccess(CdzSaleDetailBean cdzSaleDetailBean) {
        // The dialog is hidden before the null check, so it closes even when the result is null. A
        // null result keeps any previously shown detail.
        hideLoadingDialog();
        if (cdzSaleDetailBean != null) {
            this.cdzSaleDetailBean=cdzSaleDetailBean;
            showCdzSaleDetail(cdzSaleDetailBean);
        }
    }


    public void initBanner(CdzSaleDetailBean cdzSaleDetailBean) {
        List<String> images = new ArrayList<>();
        // Only a non-empty image_url is added. With no images the banner is never configured or
        // started, so it stays empty.
        if (!VerifyUtils.isEmpty(cdzSaleDetailBean.getImage_url())) {
            images.add(cdzSaleDetailBean.getImage_url());
        }
        if (images.size() > 0) {
            // A single image is shown without an indicator and loaded through BannerImageLoader.
            banner.setImages(images)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .start();
        }
    }


    @OnClick(R.id.tv_cdzMap)
    public void onViewClicked() {
        if(cdzSaleDetailBean == null)
            return;
        // Both coordinate strings must be non-empty before the chooser opens; otherwise the tap
        // does nothing.
        if(VerifyUtils.isEmpty(cdzSaleDetailBean.getJin_du())||VerifyUtils.isEmpty(cdzSaleDetailBean.getWei_du()))
            return;
        // The chooser cannot be dismissed by the back key or by touching outside it, so the user
        // has to pick an entry or use the dialog's own controls.
        new ActionSheetDialog(mActivity).builder().setTitle("请选择地图").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Both map calls pass wei_du before jin_du. Baidu takes the coordinates first and
                // then the name and address, while Gaode takes the name first and no address.
                MapOperationUtils.openBaiduMap(mActivity, Double.parseDouble(cdzSaleDetailBean.getWei_du()),Double.parseDouble(cdzSaleDetailBean.getJin_du()), cdzSaleDetailBean.getPlot_name(), cdzSaleDetailBean.getAddress());
            }
        }).addSheetItem("高德地图", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                MapOperationUtils.openGaoDeMap(mActivity, cdzSaleDetailBean.getPlot_name(),Double.parseDouble(cdzSaleDetailBean.getWei_du()),Double.parseDouble(cdzSaleDetailBean.getJin_du()));
            }
        }).show();
    }


}
