/*
 * Application subclass used as a small service lookup: getService builds a new PayVersionManager
 * for the web pay key and returns null for any other key.
 */
package oms.mmc.app;

import android.app.Application;
import android.content.Context;

import oms.mmc.version.VersionHelper;
import oms.mmc.web.PayVersionManager;

public class MMCApplication extends Application {

    public VersionHelper versionHelper;

    public static MMCApplication from(Context context) {
        // Throws ClassCastException unless the manifest declares this class as the application.
        return (MMCApplication) context.getApplicationContext();
    }

    public Object getService(Context context, String key) {
        if ("pay_version_manager_key_web".equals(key)) {
            return new PayVersionManager();
        }
        return null;
    }
}
