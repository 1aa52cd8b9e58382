// Stand-in for the vendor's oms.mmc SDK (not served by any registry): the device serial (ANDROID_ID).
package oms.mmc.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {

    public static String getDeviceSn(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
