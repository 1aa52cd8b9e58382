/*
 * Broadcast receiver for UserActivity that reacts only to login broadcasts naming this app's
 * package in linghit_login_pkg; a type 2 event closes the screen.
 */
package mmc.yiqiwen.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mmc.linghit.login.core.LoginManager;

final class UserLoginReceiver extends BroadcastReceiver {
    final UserActivity activity;

    UserLoginReceiver(final UserActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent != null) {
            final String packageName = intent.getStringExtra("linghit_login_pkg");
            // A missing, empty or foreign package ends handling early, so login events meant for
            // other apps are ignored.
            if (TextUtils.isEmpty(packageName) || !packageName.equals(context.getPackageName())) {
                return;
            }
            final int loginType = intent.getIntExtra("linghit_login_type", 0);
            final LoginManager manager = LoginManager.getInstance();
            // Type 1 leaves the screen as it is; any type other than 1 or 2, including the default
            // 0, is ignored.
            if (loginType == 1) {
                manager.isLogin();
                return;
            }
            if (loginType == 2) {
                activity.finish();
            }
        }
    }
}
