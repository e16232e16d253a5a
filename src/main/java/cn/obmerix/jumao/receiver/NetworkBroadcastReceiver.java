package cn.obmerix.jumao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.obmerix.jumao.ui.activity.BaseActivity;
import cn.obmerix.jumao.utils.NetworkUtils;

/**
 * 网络状态变化广播。On each connectivity change the current network type is passed to
 * BaseActivity.listener, the activity that was created last.
 */
public class NetworkBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int netType = NetworkUtils.getNetWorkState(context);
            if (BaseActivity.listener != null) {
                BaseActivity.listener.onChangeListener(netType);
            }
        }
    }

    /**
     * 网络状态变化接口
     */
    public interface NetChangeListener {
        /**
         * @param netType NetworkUtils.NETWORK_NONE, NETWORK_MOBILE or NETWORK_WIFI
         */
        void onChangeListener(int netType);
    }
}
