/*
 * Reacts to login broadcasts for MainActivity and drops those whose package extra differs from
 * this app's. It then branches on the type extra: 1 completes the user info and refreshes the user
 * and fortune fragments, 2 hands over to the login handler, and 4 finishes the activity.
 */
package mmc.yiqiwen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mmc.linghit.login.core.LoginHandler;
import com.mmc.linghit.login.core.LoginManager;

import mmc.yiqiwen.me.UserFragment;

import oms.mmc.mingpanyunshi.ui.fragment.DestinyAnalyzeFragment;

final class LoginReceiver extends BroadcastReceiver {

    final MainActivity activity;

    LoginReceiver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // 只处理本应用的登录广播
        if (!context.getPackageName().equals(intent.getStringExtra("linghit_login_pkg"))) {
            return;
        }
        // A missing type extra reads as 0, which matches no branch, so the broadcast changes
        // nothing.
        int loginType = intent.getIntExtra("linghit_login_type", 0);
        if (loginType == 1) {
            // 登录成功：补全用户资料，刷新"我"页面，为新用户重新请求运势
            MainActivity.completeUserInfo(activity, LoginManager.getInstance().userInfo);
            // Only fragments now held by the support manager are visited, and fragments of other
            // types are skipped.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof UserFragment) {
                    ((UserFragment) fragment).refreshUser();
                } else if (fragment instanceof DestinyAnalyzeFragment) {
                    ((DestinyAnalyzeFragment) fragment).getYunShi();
                }
            }
        } else if (loginType == 2) {
            // 退出登录：重新登录
            LoginHandler loginHandler = LoginManager.getInstance().loginHandler;
            // If no login handler is registered, a logout leaves the activity as it is.
            if (loginHandler != null) {
                loginHandler.goLogin(activity);
            }
        } else if (loginType == 4) {
            // 登录页上选择退出应用
            activity.finish();
        }
    }
}
