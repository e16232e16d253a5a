/*
 * Checks a fixed group of runtime permissions and gives one yes or no to a listener. When any
 * permission is missing, check adds a headless RequestFragment with commitNow, so the fragment is
 * attached before requestPermissions is called on it. The fragment then receives the answer,
 * reports it and removes itself. The listener reference lives only on that fragment instance.
 */
package cn.obmerix.jumao.runtimepermissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限. Reports through PermissionListener whether every permission asked for is granted.
 * Already granted permissions answer at once; otherwise Android asks the user and the answer
 * comes back through a small headless fragment, so the calling activity needs no
 * onRequestPermissionsResult of its own.
 */
public class PermissionManager {
    private static final String FRAGMENT_TAG = "PermissionManager";

    public interface PermissionListener {
        void result(boolean granted);
    }

    /**
     * 拨打电话权限
     */
    public static void checkCallPhone(FragmentActivity activity, PermissionListener listener) {
        check(activity, listener, Manifest.permission.CALL_PHONE);
    }

    /**
     * 读写存储权限（选图、拍照需要）
     */
    public static void checkMustStorage(FragmentActivity activity, PermissionListener listener) {
        check(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * If all are already granted the listener is called synchronously, before check returns;
     * otherwise it is called later, once the user answers.
     */
    private static void check(FragmentActivity activity, PermissionListener listener, String... permissions) {
        if (isGranted(activity, permissions)) {
            listener.result(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment at once; requestPermissions on a fragment not yet
        // attached to an activity would throw.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        fragment.requestPermissions(permissions, RequestFragment.REQUEST_CODE);
    }

    private static boolean isGranted(FragmentActivity activity, String... permissions) {
        for (String permission : permissions) {
            // Returns false at the first permission not granted; an empty list counts as granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Receives the user's answer, passes it on and removes itself.
     */
    public static class RequestFragment extends Fragment {
        static final int REQUEST_CODE = 1;
        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An empty result array, which Android gives when the request is interrupted, counts
            // as denied; otherwise every entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (listener != null) {
                listener.result(granted);
            }
            // commitAllowingStateLoss lets the removal go ahead even if the activity has already
            // saved its state.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
