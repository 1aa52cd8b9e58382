// Stand-in for the vendor's oms.mmc SDK (not served by any registry): debug switches and error log.
package oms.mmc.util;

import android.util.Log;

public class AppConfig {
    public static boolean debug = false;
    public static boolean isDebug = false;

    public static void logError(String message, Throwable e) {
        Log.e("MMC", message, e);
    }
}
