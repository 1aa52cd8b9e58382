/*
 * Broadcast receiver that keeps YiQiWenActivity in step with login events, acting only on
 * broadcasts whose linghit_login_pkg extra names this app's own package.
 */
package mmc.yiqiwen.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.LinghitUserInFo;

final class LoginStateReceiver extends BroadcastReceiver {
    final YiQiWenActivity activity;

    LoginStateReceiver(YiQiWenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String packageName = intent.getStringExtra("linghit_login_pkg");
            // The isEmpty check comes first, so a missing package extra is ignored instead of
            // reaching equals.
            if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                // A missing type defaults to 0, which matches no branch, so the broadcast is
                // dropped.
                int loginType = intent.getIntExtra("linghit_login_type", 0);
                LoginManager manager = LoginManager.getInstance();
                // Type 1 copies user info only if the manager reports a login; type 2 just
                // refreshes; type 4 closes the activity.
                if (loginType == 1) {
                    if (manager.isLogin()) {
                        LinghitUserInFo userInfo = manager.userInfo;
                        this.activity.setUserInfo(userInfo);
                        this.activity.refreshUserState();
                    }
                } else if (loginType == 2) {
                    this.activity.refreshUserState();
                } else if (loginType == 4) {
                    this.activity.finish();
                }
            }
        }

    }
}
