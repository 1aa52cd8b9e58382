/*
 * Permission listener that does nothing on grant and, on denial, shows one short toast per denied
 * permission name, each followed by a refusal message.
 */
package mmc.yiqiwen.me;

import android.app.Activity;
import android.widget.Toast;

import oms.mmc.permissionshelper.PermissionListener;

public final class PermissionCallback implements PermissionListener {
    final Activity activity;

    public PermissionCallback(final Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
    }

    @Override
    public final void onDenied(final String[] array) {
        for (int i = 0; i < array.length; ++i) {
            Toast.makeText(activity, array[i] + " 权限被拒绝", Toast.LENGTH_SHORT).show();
        }
    }
}
