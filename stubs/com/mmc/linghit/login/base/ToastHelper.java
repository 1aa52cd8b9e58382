// Stand-in for the vendor's login SDK (not served by any registry): shows the SDK's toasts.
package com.mmc.linghit.login.base;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static final ToastHelper instance = new ToastHelper();

    public static ToastHelper getInstance() {
        return instance;
    }

    public void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
