// Stand-in for the vendor's oms.mmc SDK (not served by any registry): requests the missing runtime
// permissions through a headless fragment, which hands the result back to the listener.
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {
    public PermissionListener listener;
    public Activity activity;

    public void requestPermissions(FragmentActivity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            RequestFragment fragment = new RequestFragment();
            fragment.helper = this;
            fragment.permissions = missing.toArray(new String[0]);
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commit();
        }
    }

    /**
     * 无界面的 Fragment：加入后发起请求，结果转交给 helper
     */
    public static class RequestFragment extends Fragment {
        PermissionsHelper helper;
        String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 100);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            helper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 由 RequestFragment 转交
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied.toArray(new String[0]));
        }
    }
}
