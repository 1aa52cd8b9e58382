// Stand-in for the vendor's login SDK (not served by any registry): the app's hook that opens its login screen.
package com.mmc.linghit.login.core;

import android.content.Context;

public interface LoginHandler {
    void goLogin(Context context);
}
