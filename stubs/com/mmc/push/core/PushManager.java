// Stand-in for the vendor's push SDK (not served by any registry): no push service behind it.
package com.mmc.push.core;

import android.app.Activity;
import android.content.Context;

import com.mmc.core.action.messagehandle.DefaultMessageHandler;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public DefaultMessageHandler messageHandler;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void onActivityCreate(Activity activity) {
    }
}
