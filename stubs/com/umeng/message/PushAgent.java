// Stand-in for the umeng push SDK (not served by any registry): no push service behind it, so the device never
// gets a registration id; an alias is taken as bound.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public String getRegistrationId() {
        return "";
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, alias);
    }
}
