// Stand-in for the vendor's oms.mmc SDK (not served by any registry): requests the missing runtime
// permissions and answers the listener.
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsHelper {
    public PermissionListener listener;
    public Activity activity;

    public void requestPermissions(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        }
    }

    /**
     * 由 Activity 的 onRequestPermissionsResult 转交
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
