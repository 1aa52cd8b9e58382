/*
 * Shows UserFragment on its own and listens for the login-module broadcast action while the
 * activity lives.
 */
package mmc.yiqiwen.me;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class UserActivity extends FragmentActivity {

    /**
     * 广播接收器，退出登录时关闭页面
     */
    private BroadcastReceiver loginReceiver = new UserLoginReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new UserFragment()).commit();
        // The receiver field is built when the instance is constructed, so it exists before this
        // registration.
        registerReceiver(loginReceiver, new IntentFilter("mmc.linghit.login.action"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the single registration in onCreate, so the receiver does not outlive the
        // activity.
        unregisterReceiver(loginReceiver);
    }
}
