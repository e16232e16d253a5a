package cn.obmerix.jumao.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.obmerix.jumao.common.eventbus.CommonEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调. WeChat opens this activity with the result of the PayReq sent by
 * ChargingPileDetailActivity. A successful payment is posted as CommonEvent("WXPAY", errCode),
 * which ChargingPileDetailActivity.wxPaySuccess treats as paid; then this screen closes.
 * The app id is not fixed in the app (each order's WxPayBean carries it), so the api is created
 * without one, as ChargingPileDetailActivity does.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent WeChat did not send gets no callback, so the screen closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * errCode 0 is success; -1 (error) and -2 (cancelled) post nothing, so the pay dialog stays
     * open for another try.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new CommonEvent("WXPAY", String.valueOf(resp.errCode)));
        }
        finish();
    }
}
