/*
 * Runs an Alipay payment off the main thread and reports the outcome to a listener. startPay
 * passes the order string to AliPayAsyncTask, whose doInBackground calls the SDK's blocking payV2.
 * Its onPostExecute then runs on the main thread, wraps the map in AliPayResult, compares the
 * status with STATUS_SUCCESS and calls the matching listener method.
 */
package cn.obmerix.jumao.manager;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 支付宝支付管理器
 */
public class AliPayManager {

  private AliPayManager() {

  }

  public static AliPayManager getInstance() {
    // Returns a new instance on each call; the manager keeps no fields.
    return new AliPayManager();
  }

  /**
   * 开始支付
   */
  public void startPay(String orderInfo, Activity activity, PayResultListener resultListener) {
    new AliPayAsyncTask(activity, resultListener).execute(orderInfo);
  }

  public interface PayResultListener {
    void onPaySuccess(AliPayResult aliPayResult);

    void onPayFailed(AliPayResult aliPayResult);
  }

  public static final String STATUS_SUCCESS = "9000";

  public static class AliPayAsyncTask extends AsyncTask<String, Void, Map<String, String>> {
    /**
     * Weak references let a task that outlives its screen skip its work instead of keeping the
     * activity and listener alive, so callers must hold the listener strongly themselves.
     */
    final Reference<Activity> activityReference;
    final Reference<PayResultListener> payResultListenerReference;

    public AliPayAsyncTask(Activity activity, PayResultListener payResultListener) {
      this.activityReference = new WeakReference<>(activity);
      this.payResultListenerReference = new WeakReference<>(payResultListener);
    }

    @Override
    protected Map<String, String> doInBackground(String... strings) {
      if (null == strings) {
        return null;
      }
      // Only the first argument is used as the order string; with none, the null result means no
      // payment and no callback.
      if (strings.length <= 0) {
        return null;
      }

      Activity activity = activityReference.get();
      if (null == activity) {
        return null;
      }

      PayTask payTask = new PayTask(activity);
      // payV2 blocks until the pay flow ends, which is why it runs in doInBackground.
      Map<String, String> map = payTask.payV2(strings[0], true);
      return map;
    }

    @Override
    protected void onPostExecute(Map<String, String> resultMap) {
      if (null == resultMap) {
        return;
      }

      AliPayResult aliPayResult = new AliPayResult(resultMap);
      //对于支付结果，请商户依赖服务端的异步通知结果做约好订单状态的处理
      String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息

      String resultStatus = aliPayResult.getResultStatus();

      AliPayManager.PayResultListener payResultListener = payResultListenerReference.get();
      // If the listener was collected, the result is dropped with no toast either.
      if (null == payResultListener) {
        return;
      }

      //判断resultStatus 为9000则代表支付成功
      if (TextUtils.equals(resultStatus, STATUS_SUCCESS)) {
        //该笔订单是否真实支付成功，需要依赖服务端的异步通知。
        payResultListener.onPaySuccess(aliPayResult);
        ToastUtils.showShort("支付成功 " + aliPayResult.getMemo());

      } else {
        //该笔订单真实的支付结果，需要依赖服务端的异步通知。
        payResultListener.onPayFailed(aliPayResult);
        ToastUtils.showShort("支付失败 " + aliPayResult.getMemo());
      }
    }
  }
}
