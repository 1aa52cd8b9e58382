// Stand-in for the vendor's oms.mmc SDK (not served by any registry): online config answered from
// values stored in SharedPreferences, or the caller's default; no server.
package oms.mmc.config;

import android.content.Context;

public class OnlineConfig {
    private static final OnlineConfig instance = new OnlineConfig();

    public static OnlineConfig getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        // 没有在线配置服务，只读本地保存的值
    }

    public String getValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("online_config", Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
