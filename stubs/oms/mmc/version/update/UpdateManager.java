// Stand-in for the vendor's oms.mmc SDK (not served by any registry): update check; with no update
// service there is never a newer version.
package oms.mmc.version.update;

import android.content.Context;

public class UpdateManager {
    private static final UpdateManager instance = new UpdateManager();

    public static UpdateManager getInstance() {
        return instance;
    }

    public void checkUpdate(Context context, String appId) {
        // 没有更新服务，不提示更新
    }
}
