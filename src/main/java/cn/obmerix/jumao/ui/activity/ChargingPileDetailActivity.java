/*
 * Shows one charging pile's detail, lets the user pick an earning plan, and pays for it with
 * Alipay or WeChat. init registers on EventBus and asks the presenter for the detail.
 * getCdzDetailSuccess stores the bean and hands it to showCdzDetail, which fills the texts, the
 * banner, the plan grid and the buy button. Tapping buy opens showPayDialog, its confirm goes to
 * confirmPay and then to mPresenter.pay, and the answer comes back in paySuccess. On success the
 * dialog is dismissed, the detail is reloaded and MyUsufructActivity is opened: directly for
 * Alipay, and for WeChat through a "WXPAY" CommonEvent.
 */
package cn.obmerix.jumao.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obmerix.jumao.R;
import cn.obmerix.jumao.bean.CdzDetailBean;
import cn.obmerix.jumao.bean.WxPayBean;
import cn.obmerix.jumao.common.AppCommonUtils;
import cn.obmerix.jumao.common.eventbus.CommonEvent;
import cn.obmerix.jumao.config.BannerImageLoader;
import cn.obmerix.jumao.dialog.ActionSheetDialog;
import cn.obmerix.jumao.dialog.CustomAlertDialog;
import cn.obmerix.jumao.dialog.PayDialog;
import cn.obmerix.jumao.manager.AliPayManager;
import cn.obmerix.jumao.manager.AliPayResult;
import cn.obmerix.jumao.mvp.contract.ChargingPileDetailActivityContract;
import cn.obmerix.jumao.mvp.model.ChargingPileDetailActivityModel;
import cn.obmerix.jumao.mvp.presenter.ChargingPileDetailActivityPresenter;
import cn.obmerix.jumao.runtimepermissions.PermissionManager;
import cn.obmerix.jumao.ui.adapter.ChargingPileBuyPlanAdapter;
import cn.obmerix.jumao.ui.adapter.Decoration.RvGridSpacesDecoration;
import cn.obmerix.jumao.utils.MapOperationUtils;
import cn.obmerix.jumao.utils.ToastUtils;
import cn.obmerix.jumao.utils.VerifyUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充电桩详情
 */
public class ChargingPileDetailActivity extends BaseActivity<ChargingPileDetailActivityPresenter,
        ChargingPileDetailActivityModel> implements ChargingPileDetailActivityContract.View {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_buyRemark)
    TextView tvBuyRemark;
    @BindView(R.id.tv_cdzNumber)
    TextView tvCdzNumber;
    @BindView(R.id.tv_earnRemark)
    TextView tvEarnRemark;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.rv_buyPlan)
    RecyclerView rvBuyPlan;
    @BindView(R.id.tv_cdzPlotAddress)
    TextView tvCdzPlotAddress;
    @BindView(R.id.tv_cdzPlotName)
    TextView tvCdzPlotName;
    /**
     * Set to this activity in init and used as the context for dialogs, toasts, permission checks
     * and intent extras.
     */
    private BaseActivity mActivity = null;
    private String cdzName;
    private String product_id;
    private ChargingPileBuyPlanAdapter chargingPileBuyPlanAdapter;
    private CdzDetailBean cdzDetailBean;
    private PayDialog payDialog;
    /**
     * Copied from the pay dialog in confirmPay and read again in paySuccess, where 1 takes the
     * Alipay branch and 2 the WeChat branch.
     */
    private int payType;
    /**
     * -1 means no plan is chosen. It becomes 0 when the grid is built and follows taps through
     * selectBuyPlan, and it is sent as the plan index in the pay request.
     */
    private int earn_index = -1;
    /**
     * Assigned only when the loaded list is non-empty; showPayDialog reads the price at earn_index
     * from it.
     */
    private List<CdzDetailBean.EarnListBean> earnListBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_chargingpile_detail;
    }

    @Override
    protected void init() {
        mActivity = this;
        // Registered before any payment can start, so the WeChat success event reaching
        // wxPaySuccess is not missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        cdzName = mActivity.getIntent().getStringExtra("cdzName");
        product_id = mActivity.getIntent().getStringExtra("product_id");
        initTitleBar(cdzName, "", true);
        // The loading dialog stays up until getCdzDetailSuccess or the one-argument onErrorTip
        // hides it.
        showLoadingDialog(false, true);
        loadData();
    }

    /**
     * 初始化收益方案
     */
    private void initEarnRecycleView(List<CdzDetailBean.EarnListBean> mList) {
        // Two-column grid of plans; nested scrolling is off so the list scrolls together with the
        // rest of the page.
        rvBuyPlan.setLayoutManager(new GridLayoutManager(mActivity, 2));
        rvBuyPlan.setHasFixedSize(true);
        rvBuyPlan.setNestedScrollingEnabled(false);
        // Added once: a reload after payment builds the grid again.
        if (rvBuyPlan.getItemDecorationCount() == 0) {
            rvBuyPlan.addItemDecoration(new RvGridSpacesDecoration(50, 2));
        }
        chargingPileBuyPlanAdapter = new ChargingPileBuyPlanAdapter(mList);
        // The first plan is preselected and earn_index matches it, so buying without tapping a
        // plan uses plan 0.
        chargingPileBuyPlanAdapter.setCheckedPosition(0);
        earn_index = 0;
        chargingPileBuyPlanAdapter.setOnItemClickListener(new ChargingPileDetailItemClickListener(this));
        rvBuyPlan.setAdapter(chargingPileBuyPlanAdapter);
    }

    /**
     * Stores the tapped index for showPayDialog and the pay request, moves the adapter's checked
     * mark, and redraws the whole list so the old and new marks both update.
     */
    void selectBuyPlan(BaseQuickAdapter adapter, View view, int position) {
        earn_index = position;
        chargingPileBuyPlanAdapter.setCheckedPosition(position);
        adapter.notifyDataSetChanged();
    }

    private void loadData() {
        mPresenter.getCdzDetail(product_id);
    }

    private void showCdzDetail(CdzDetailBean cdzDetailBean) {
        initBanner(cdzDetailBean);
        tvCdzPlotName.setText(cdzDetailBean.getPlot_name());
        tvCdzNumber.setText(cdzDetailBean.getNumber());
        tvCdzPlotAddress.setText(cdzDetailBean.getAddress());
        // An empty remark is shown as "无".
        tvBuyRemark.setText(VerifyUtils.isEmpty(cdzDetailBean.getRemark_buy()) ? "无" : cdzDetailBean.getRemark_buy());
        tvEarnRemark.setText(VerifyUtils.isEmpty(cdzDetailBean.getRemark_earn()) ? "无" : cdzDetailBean.getRemark_earn());

        // With an empty plan list, neither the grid nor earnListBeanList is touched, so earn_index
        // keeps its earlier value.
        if (cdzDetailBean.getEarn_list().size() > 0) {
            earnListBeanList = cdzDetailBean.getEarn_list();
            initEarnRecycleView(cdzDetailBean.getEarn_list());
        }

        // A buyer_id of 0 leaves the pile purchasable. Any other value disables the button and
        // greys it out, so the btn_buy case in onViewClicked cannot run.
        if (cdzDetailBean.getBuyer_id() == 0) {
            btnBuy.setText("购买");
            btnBuy.setEnabled(true);
            btnBuy.setBackgroundColor(Color.parseColor("#F29619"));
        } else {
            btnBuy.setText("已被购买");
            btnBuy.setEnabled(false);
            btnBuy.setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    private void showPayDialog() {
        // Example: with earn_index 1 and that plan priced "99.00", the dialog shows 99.0 and the
        // confirm listener gets the text "99.00".
        String money = earnListBeanList.get(earn_index).getPrice();
        payDialog = new PayDialog(ChargingPileDetailActivity.this);
        payDialog.setOnCancelClickListener(new ChargingPileDetailCancelClickListener());
        payDialog.setOnConfirmClickListener(new ChargingPileDetailConfirmClickListener(this, money));
        // The parsed value is only used for display; the pay request sends the string.
        payDialog.setMoney(Double.parseDouble(money));
        payDialog.show();
    }

    /**
     * A payType of -1 means the dialog has no payment method chosen; a toast is shown and the
     * dialog stays open. Otherwise, for the example above with WeChat, this calls pay("99.00",
     * "2", product_id, "1").
     */
    void confirmPay(String money, View v) {
        payType = payDialog.getPayType();
        if (payType == -1) {
            ToastUtils.showToast(mActivity, "请选择支付方式!");
        } else {
            showLoadingDialog(false, true);
            mPresenter.pay(money,
                    String.valueOf(payType),
                    product_id,
                    String.valueOf(earn_index));
        }
    }

    /**
     * At most one URL is used. When image_url is empty the banner is never started, and onStart
     * only toggles autoplay on it.
     */
    public void initBanner(CdzDetailBean cdzDetailBean) {
        List<String> urls = new ArrayList<>();
        if (!VerifyUtils.isEmpty(cdzDetailBean.getImage_url())) {
            urls.add(cdzDetailBean.getImage_url());
        }

        if (urls.size() > 0) {
            banner.setImages(urls)
                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                    .setImageLoader(new BannerImageLoader())
                    .start();
        }
    }

    /**
     * The dialog cannot be cancelled, so its only exit is to log in again. That clears the stored
     * user info, opens MainActivity and finishes this screen.
     */
    private void showTokenFailure(String message) {
        new CustomAlertDialog(mActivity)
                .builder()
                .setMsg(message)
                .setCancelable(false)
                .setPositiveButton("重新登录", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppCommonUtils.logoutClearUserInfo();
                        ActivityUtils.startActivity(MainActivity.class);
                        mActivity.finish();
                    }
                }).show();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onStart() {
        // Autoplay runs only while the screen is visible, stopped again in onStop.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅微信支付成功的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(CommonEvent event) {
        // Only events tagged "WXPAY" are handled. They repeat the Alipay success steps: dismiss
        // the dialog, reload so the button turns to the sold state, and open MyUsufructActivity.
        if (event.getTag().equals("WXPAY")) {
            payDialog.dismiss();
            loadData();
            ActivityUtils.startActivity(MyUsufructActivity.class);
        }
    }

    @OnClick({R.id.tv_cdzPlotAddress, R.id.iv_telphone, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cdzPlotAddress:
                // Map choices are offered only when the detail has loaded and both coordinates are
                // non-empty; otherwise tapping the address does nothing.
                if (cdzDetailBean != null && !VerifyUtils.isEmpty(cdzDetailBean.getJin_du()) &&
                        !VerifyUtils.isEmpty(cdzDetailBean.getWei_du())) {
                    new ActionSheetDialog(mActivity).
                            builder()
                            .setTitle("请选择地图")
                            .setCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .addSheetItem("百度地图", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // The Baidu helper takes wei_du, jin_du, then name and
                                            // address. The Gaode helper below takes the name
                                            // first, then the same two coordinates.
                                            MapOperationUtils.openBaiduMap(mActivity,
                                                    Double.parseDouble(cdzDetailBean.getWei_du()),
                                                    Double.parseDouble(cdzDetailBean.getJin_du()),
                                                    cdzDetailBean.getPlot_name(),
                                                    cdzDetailBean.getAddress());
                                        }
                                    })
                            .addSheetItem("高德地图",
                                    ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            MapOperationUtils.openGaoDeMap(mActivity,
                                                    cdzDetailBean.getPlot_name(),
                                                    Double.parseDouble(cdzDetailBean.getWei_du()),
                                                    Double.parseDouble(cdzDetailBean.getJin_du()));
                                        }
                                    }).show();
                }

                break;
            case R.id.iv_telphone:
                new CustomAlertDialog(mActivity)
                        .builder()
                        .setMsg("是否拨打电话？")
                        .setCancelable(true)
                        .setPositiveButton("呼叫", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The call is placed only after permission is granted. An empty
                                // service number, or a detail that never loaded, places no call.
                                PermissionManager.checkCallPhone(mActivity, new PermissionManager.PermissionListener() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void result(boolean isAllow) {
                                        if (isAllow) {
                                            String mobile = cdzDetailBean == null ? null : cdzDetailBean.getService_mobile();
                                            if (!VerifyUtils.isEmpty(mobile)) {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                                                startActivity(intent);
                                            }
                                        } else {
                                            ToastUtils.showToast(mActivity, "请在应用管理中打开拨打电话权限");
                                        }
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                        .show();
                break;
            case R.id.btn_buy:
                // When the user is not logged in, this branch does nothing further.
                if (AppCommonUtils.checkIsLogin()) {
                    // earn_index is -1 until a non-empty plan list has loaded, and this check runs
                    // first, so showPayDialog is never reached without a chosen index.
                    if (earn_index == -1 || earnListBeanList.size() <= 0) {
                        ToastUtils.showToast(mActivity, "请选择营销方案");
                    } else {
                        showPayDialog();
                    }
                }

                break;
        }
    }

    /**
     * This two-argument error path leaves the loading dialog as it is.
     */
    @Override
    public void onErrorTip(String message, int code) {

    }

    /**
     * Hides the loading dialog started by init or confirmPay and shows the presenter's message.
     */
    @Override
    public void onErrorTip(String message) {
        hideLoadingDialog();
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void paySuccess(String requestResult) {
        hideLoadingDialog();
        // The response is an envelope of code, msg and data; data holds the order string for
        // Alipay or a JSON object for WeChat.
        JSONObject baseJsonObject = JSON.parseObject(requestResult);
        int code = baseJsonObject.getInteger("code");
        String msg = baseJsonObject.getString("msg");
        String responseData = baseJsonObject.getString("data");
        // A code of 0 is success, and the payment SDK is then picked by the payType saved in
        // confirmPay.
        if (code == 0) {
            switch (payType) {
                case 1:
                    // A failed Alipay payment leaves the pay dialog open with nothing else done.
                    AliPayManager.getInstance().startPay(responseData, this, new AliPayManager.PayResultListener() {
                        @Override
                        public void onPaySuccess(AliPayResult aliPayResult) {
                            //支付成功后刷新详情并跳转到我的使用权页面
                            payDialog.dismiss();
                            loadData();
                            ActivityUtils.startActivity(MyUsufructActivity.class);
                        }

                        @Override
                        public void onPayFailed(AliPayResult aliPayResult) {

                        }
                    });
                    break;
                case 2:
                    // data is parsed into WxPayBean and copied field by field into a PayReq. The
                    // timestamp becomes a string by concatenation. The result arrives later as a
                    // CommonEvent handled by wxPaySuccess.
                    WxPayBean bean = JSON.parseObject(responseData, WxPayBean.class);
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, null);
                    msgApi.registerApp(bean.getAppid());

                    PayReq request = new PayReq();
                    request.appId = bean.getAppid();
                    request.partnerId = bean.getPartnerid();
                    request.prepayId = bean.getPrepayid();
                    request.packageValue = bean.getPackage_str();
                    request.nonceStr = bean.getNoncestr();
                    request.timeStamp = "" + bean.getTimestamp();
                    request.sign = bean.getSign();
                    msgApi.sendReq(request);
                    break;
            }
        } else if (code == 1001) {//token登录已过期
            payDialog.dismiss();
            showTokenFailure("登录超时，请重新登录");
        } else if (code == 1002) {//被服务器踢
            payDialog.dismiss();
            showTokenFailure("您的账号在其他设备登录，请重新登录");
        } else {
            // Any other code shows the server's msg, and the pay dialog stays open for another
            // try.
            ToastUtils.showToast(mActivity, msg);
        }
    }

    @Override
    public void getCdzDetailSuccess(CdzDetailBean cdzDetailBean) {
        hideLoadingDialog();
        // A null bean leaves the earlier state unchanged; the loading dialog is still hidden
        // above.
        if (cdzDetailBean != null) {
            this.cdzDetailBean = cdzDetailBean;
            showCdzDetail(cdzDetailBean);
        }
    }
}
